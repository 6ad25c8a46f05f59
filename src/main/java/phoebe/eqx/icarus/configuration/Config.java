/*
 * Static accessors for warm and cold configuration values, read from the AF that loadConfig
 * stores. loadConfig must run first; until then af is null, each lookup throws, and the getter
 * returns its fallback. Warm entries are lists of strings per name, and the single-value getters
 * read the first element. Cold entries are attribute maps, and the getters read only "value".
 * Every failure turns into a fallback instead of an exception: null for strings, -1 for ints,
 * false for booleans, and an empty list for the list getters.
 */
package phoebe.eqx.icarus.configuration;

import ec02.af.abstracts.AbstractAF;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Configuration class for loading all configurations at runtime.
 * 
 */
public class Config{
	
	/**
	 * (WARM) configuration name
	 * @param configName name of configuration
	 * @return {@code List<String>} if we have multiple configuration
	 */
	public static List<String> getMultipleWarmConfigAsString(String configName){
		// Returns a copy of the stored list. When the name is missing, copying from null throws
		// and an empty list is returned instead.
		return getArrayStringConfig(configName);
	}
	
	/**
	 * (WARM) configuration name
	 * @param configName name of configuration
	 * @return {@code List<Integer>} if we have multiple configuration
	 */
	public static List<Integer> getMultipleWarmConfigAsInteger(String configName){
		return getArrayIntegerConfig(configName);
	}	
	/**
	 * (WARM) configuration name
	 * @param configName name of configuration
	 * @return {@code List<Boolean>} if we have multiple configuration
	 */
	public static List<Boolean> getMultipleWarmConfigAsBoolean(String configName){
		return getArrayBooleanConfig(configName);
	}
	
	private static String getStringConfig(String configName){
		String result = null;
		try {
			result = getWarmConfig(configName);
		} catch (Exception e) {
			result = null;
		}
		return result;
	}
	/**
	 * -1 comes back both for a missing or unparsable value and for a configured "-1", so callers
	 * cannot tell these apart.
	 */
	private static int getIntConfig(String configName){
		int i = -1;
		try {
			i = Integer.parseInt(getWarmConfig(configName));
		} catch (Exception e) {
			i = -1;
		}
		return i;
	}
	/**
	 * Boolean.parseBoolean gives true only for "true" in any case, so text such as "yes" yields
	 * false without an exception. The catch only covers lookup failures.
	 */
	private static boolean getBooleanConfig(String configName){
		boolean b = false;
		try {
			b = Boolean.parseBoolean(getWarmConfig(configName));
		} catch (Exception e) {
			b = false;
		}
		return b;
	}	
	private static List<String> getArrayStringConfig(String configName){
		List<String> result = null;
		try {
			result = new ArrayList<String>(getWarmConfigList(configName));
		} catch (Exception e) {
			result = new ArrayList<String>();
		}
		return result;
	}
	/**
	 * Parsing stops at the first bad entry but keeps the entries parsed before it. For
	 * ["1","x","3"] the result is [1].
	 */
	private static List<Integer> getArrayIntegerConfig(String configName){
		List<Integer> result = new ArrayList<Integer>();
		try {
			List<String> stringList = getWarmConfigList(configName);
			for(String s: stringList){
				result.add(Integer.parseInt(s));
			}
		} catch (Exception e) {
			// do nothing
		}
		return result;
	}
	
	/**
	 * No entry can fail here, because every text other than "true" becomes false. For
	 * ["true","yes"] the result is [true,false].
	 */
	private static List<Boolean> getArrayBooleanConfig(String configName){
		List<Boolean> result = new ArrayList<Boolean>();
		try {
			List<String> stringList = getWarmConfigList(configName);
			for(String s: stringList){
				result.add(Boolean.parseBoolean(s));
			}
		} catch (Exception e) {
			// do nothing
		}
		return result;
	}
	
	/**
	 * State shared by all static getters. It stays null until loadConfig runs, and a later call
	 * replaces it.
	 */
	private static AbstractAF af = null;
	public static void loadConfig(AbstractAF abstractAF) {	
		af = abstractAF;
	}
	
	public static AbstractAF getAF() {	
		return af;
	}
	public static String getWarmConfigAsString(String configName){
		return getStringConfig(configName);
	}
	
	public static int getWarmConfigAsInt(String configName){
		return getIntConfig(configName);
	}
	
	public static boolean getWarmConfigAsBoolean(String configName){
		return getBooleanConfig(configName);
	}
	
	@SuppressWarnings("rawtypes")
	private static String getWarmConfig(String configName) throws Exception{
		// Takes only the first value of a warm entry and ignores the rest. An empty or missing
		// list throws, and the caller turns that into its fallback.
		return (String) ((List) af.getEquinoxUtils().getHmWarmConfig().get(configName)).get(0);
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static List<String> getWarmConfigList(String configName) throws Exception{
		return (List) af.getEquinoxUtils().getHmWarmConfig().get(configName);
	}	
	
	public static String getColdConfigAsString(String configName){
		return getStringColdConfig(configName);
	}
	
	public static int getColdConfigAsInt(String configName){
		return getIntColdConfig(configName);
	}
	
	public static boolean getColdConfigAsBoolean(String configName){
		return getBooleanColdConfig(configName);
	}
	private static String getStringColdConfig(String configName){
		String result = null;
		try {
			result = getColdConfig(configName);
		} catch (Exception e) {
			result = null;
		}
		return result;
	}
	private static int getIntColdConfig(String configName){
		int i = -1;
		try {
			i = Integer.parseInt(getColdConfig(configName));
		} catch (Exception e) {
			i = -1;
		}
		return i;
	}
	private static boolean getBooleanColdConfig(String configName){
		boolean b = false;
		try {
			b = Boolean.parseBoolean(getColdConfig(configName));
		} catch (Exception e) {
			b = false;
		}
		return b;
	}	
	
	@SuppressWarnings("rawtypes")
	private static String getColdConfig(String configName) throws Exception{
		// Each cold entry is a map from attribute name to attribute value. A missing name makes
		// the Map cast target null, and the call throws.
		return (String) ((Map) af.getEquinoxUtils().getHmColdConfig().get(configName)).get("value");
	}
	
}
