/*
 * Loads configuration text, splits it into warm and cold maps, and checks them against a list of
 * ConfigurationUnit rules. loadConfigAndGetResult is the entry point: it parses, validates each
 * unit, and registers the AF with Config only when all checks pass. Config itself reads values
 * through the AF, not from this facade's maps. The maps here serve validation and are exposed
 * through the getters afterwards.
 */
package phoebe.eqx.icarus.configuration;

import com.sun.org.apache.xerces.internal.dom.ElementNSImpl;

import ec02.af.abstracts.AbstractAF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import phoebe.eqx.icarus.log.Logger;
import phoebe.eqx.icarus.userbean.ConfigurationUnit;
import phoebe.eqx.icarus.xml.Converter;

public class ConfigurationFacade {
    private AbstractAF af;
	
	/**
	 * Warm maps each name to all of its values in document order. Cold maps each name to the
	 * attributes of its element.
	 */
	private Map<String,List<String>> warmConfig = new HashMap<String, List<String>>();
	private Map<String,Map<String,String>> coldConfig = new HashMap<String, Map<String,String>>();
	
	public ConfigurationFacade(AbstractAF af){
		this.af = af;
	}
	
	/**
	 * Returns true when the unit list is null or every unit passes. On failure Config keeps
	 * whatever AF it had before, which may still be null.
	 */
	public boolean loadConfigAndGetResult(List<ConfigurationUnit> configurationUnits,String configurationFile){
		boolean isValidateConfigPassed = verifyAFConfigurationResult(configurationUnits,configurationFile);
		if(isValidateConfigPassed){
		    Config.loadConfig(af);
			Logger.blackBoxInfo("Load all configuraion passed.");
		}
		else{
			Logger.blackBoxError("Load configuraion failed.");
		}			
		return isValidateConfigPassed;
	}
	
	

	private boolean verifyAFConfigurationResult(List<ConfigurationUnit> configurationUnits,String configurationFile){
		// Each section is parsed from the text separately, so the text is parsed twice. A failed
		// parse leaves an empty map, so mandatory units then fail and optional ones pass.
		this.warmConfig = getWarmConfigFromConfigFile(configurationFile);
		this.coldConfig = getColdConfigFromConfigFile(configurationFile);
		
		boolean result = true;
		
		// verify by type
		if(configurationUnits!=null){
			for(ConfigurationUnit configurationUnit 	: configurationUnits){
				
				EConfigType configType   = configurationUnit.getConfigType();
				String configurationName = configurationUnit.getName();
				boolean isMandatory      = configurationUnit.isMandatory();
				boolean isMultiple       = configurationUnit.isMultiple();
				String regExFormat       = configurationUnit.getPattern();
				
				// A unit with a null name or pattern is skipped and counts as passing.
				if(configurationName==null || regExFormat==null){
					continue;
				}				
				// &= evaluates isValidConfig for every unit even after a failure, so every problem
				// gets logged, not just the first.
				result &= isValidConfig(configType,configurationName,isMandatory,isMultiple,regExFormat);
			}
			return result;
		}
		else{
			return result;
		}
	}
	
	@SuppressWarnings("rawtypes")
	private boolean isValidConfig(EConfigType configType,String configurationName,boolean isMandatory,boolean isMultiple,String regExFormat){
		// Any type other than COLD, including null, is checked as warm.
		if(configType==EConfigType.COLD){
			// cold config only have 1 value
			Map configCold = coldConfig.get(configurationName);
			if(configCold == null){
				if(isMandatory){
					Logger.blackBoxError(configurationName+" cold configuration is missing!");
					return false;
				}				
				return true;
			}
			
			Object constrainedFormatValue = configCold.get("value");
			if(isMandatory && constrainedFormatValue==null){
				Logger.blackBoxError(configurationName+" cold configuration is missing!");
				return false;
			}
			// A mandatory cold value must match the pattern. An optional value that does not match
			// is accepted silently: "abc" against "\\d+" passes without a log.
			if(constrainedFormatValue!=null) {
				String value = (String) constrainedFormatValue;
				// String.matches requires the whole value to match, not just a substring.
				if(value.matches(regExFormat)){
					Logger.blackBoxInfo("Read "+configurationName 
								   + " cold configuration with value=\""+value+"\"" 
								   +" Success!");
				}				
				else if(isMandatory){
					Logger.blackBoxError(configurationName
							+" cold configuration has wrong value format! (must be \""+regExFormat+"\")");
					return false;
				}
			}
		}
		else{
			// check available
			List matchedValues = warmConfig.get(configurationName);
			// A missing warm name is treated as an empty list, so the checks below see size zero.
			if(matchedValues==null){
				matchedValues = new ArrayList();
			}
			
			// A mandatory warm entry needs at least one value, and none of its values may be
			// empty.
			if(isMandatory){
				if(matchedValues.isEmpty()){
					Logger.blackBoxError(configurationName+" configuration is missing!");
					return false;
				}
				for(Object eachValue:matchedValues){
					if("".equals(eachValue)){
						Logger.blackBoxError(configurationName+" configuration value is empty!");
						return false;
					}
				}
			}
			
			// check multiple
			if(!isMultiple && matchedValues.size()>1){
				Logger.blackBoxError(configurationName+" configuration must not be multiple value!");
				return false;
			}
			
			// check format
			for(Object eachValue:matchedValues){
				
				String value = (String) eachValue;
				// Empty optional values are skipped, but a non-empty value must match even when
				// optional, unlike cold. For example, an optional warm "abc" against "\\d+" fails.
				if(!value.isEmpty() && value.matches(regExFormat)){
					Logger.blackBoxInfo("Read "+configurationName 
										   + " configuration with value=\""+value+"\"" 
										   +" Success!");
				}
				else{
					if(isMandatory || !value.isEmpty()){
						Logger.blackBoxError(configurationName
								+" configuration has wrong value format! (must be \""+regExFormat+"\")");
						return false;
					}
				}		
			}
		}
		return true;
	}
	
	
	private Map<String,List<String>> getWarmConfigFromConfigFile(String config){
		Map<String,List<String>> warmConfig = new HashMap<String,List<String>>();
		
		try {
			ConfigurationEC02 configurationEC02 = (ConfigurationEC02)Converter.parseXMLToObject(config,ConfigurationEC02.class);		
			
			for(ElementNSImpl element:configurationEC02.getConfiguration().getWarm().getAllElement()){
				// read config name	
				String configName = element.getNodeName();
				String configValue = element.getAttribute("value"); 
				
				// Repeated element names append to the same list, which is how one name gets
				// multiple values.
				if(warmConfig.containsKey(configName)){
					List<String> configValueList = warmConfig.get(configName);
					configValueList.add(configValue);
				}
				else{
					List<String> configValueList = new ArrayList<String>();
					configValueList.add(configValue);
					warmConfig.put(configName, configValueList);
				}
			}
		} catch (Exception e) {
			Logger.blackBoxDebug("Cannot Read Warm Config!!");
			Logger.blackBoxDebug(e.toString());
		}
		return warmConfig;
	}
	
	private Map<String,Map<String,String>> getColdConfigFromConfigFile(String config){
		Map<String,Map<String,String>> coldConfig = new HashMap<String,Map<String,String>>();
		
		try {
			ConfigurationEC02 configurationEC02 = (ConfigurationEC02)Converter.parseXMLToObject(config,ConfigurationEC02.class);		
			
			for(ElementNSImpl element:configurationEC02.getConfiguration().getCold().getAllElement()){
				// read config Cold Config
				String configName = element.getNodeName();
				NamedNodeMap namedNodeMap = element.getAttributes();
				HashMap<String,String> valueMap = new HashMap<String,String>();
				// Every attribute is copied, but validation and Config read only the "value" key.
				for(int counter=0;counter<namedNodeMap.getLength();counter++){
					Node item = namedNodeMap.item(counter);				
					String attName = item.getNodeName();
					String attValue= item.getNodeValue();							
					valueMap.put(attName,attValue);
				}				
				// If a cold name appears more than once, the later element replaces the earlier
				// one.
				coldConfig.put(configName, valueMap);
			}
		} catch (Exception e) {
			Logger.blackBoxDebug("Cannot Read Cold Config!!");
			Logger.blackBoxDebug(e.toString());
		}
		return coldConfig;
	}
	
	/**
	 * Returns the internal map itself, which is empty until validation has run.
	 */
	public Map<String,List<String>> getWarmConfig(){
		return warmConfig;
	}
	
	public Map<String,Map<String,String>> getColdConfig(){
		return coldConfig;
	}
}
