/*
 * Supplies the tests' application to the framework through ObserverInput. Its fields are
 * package-visible maps that tests change before start. The getters return those same maps, so what
 * a test puts in before starting is what the framework sees. Each raw data's command is read from
 * its "command" attribute, and a raw data without that attribute yields null. preProcessing
 * returns null and postProcessing does nothing.
 */
package phoebe.eqx.icarus;

import ec02.af.abstracts.AbstractAF;
import ec02.af.interfaces.IAFState;
import ec02.data.interfaces.EquinoxRawData;
import ec02.data.interfaces.GlobalData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import phoebe.eqx.icarus.applicationinterface.ApplicationState;
import phoebe.eqx.icarus.applicationinterface.ObserverInput;
import phoebe.eqx.icarus.configuration.EConfigType;
import phoebe.eqx.icarus.configuration.EPattern;
import phoebe.eqx.icarus.enums.EApplicationInfo;
import phoebe.eqx.icarus.userbean.ConfigurationUnit;
import phoebe.eqx.icarus.utility.Assistance;

/**
 * The tests' application: command Start goes to FirstState, and a raw data's command attribute
 * names its command. Each test changes what it needs.
 */
public class TestInput implements ObserverInput {

	final Map<EApplicationInfo, String> applicationInfo = new HashMap<EApplicationInfo, String>();
	final Map<String, ApplicationState> states = new HashMap<String, ApplicationState>();
	final Map<String, IAFState> legacyStates = new HashMap<String, IAFState>();
	final Map<String, String> commands = new HashMap<String, String>();
	final List<ConfigurationUnit> units = new ArrayList<ConfigurationUnit>();

	TestInput() {
		applicationInfo.put(EApplicationInfo.APPLICATION_NAME, "TestApp");
		// Values are text; the framework parses them when it loads, so "7" becomes the default
		// timeout.
		applicationInfo.put(EApplicationInfo.DEFAULT_TIEMOUT, "7");
		states.put("First", new FirstState());
		states.put("Next", new NextState());
		commands.put("Start", "First");
		// Arguments are type, name, mandatory, multiple and pattern: Timeout is mandatory and
		// single, Peers is optional and may repeat, and the cold Service is optional.
		units.add(new ConfigurationUnit(EConfigType.WARM, "Timeout", true, false, EPattern.NUMBER));
		units.add(new ConfigurationUnit(EConfigType.WARM, "Peers", false, true, EPattern.ANY_TEXT));
		units.add(new ConfigurationUnit(EConfigType.COLD, "Service", false, false, EPattern.ANY_TEXT));
	}

	public Map<EApplicationInfo, String> getApplicationInfo() {
		return applicationInfo;
	}

	public Map<String, ApplicationState> defineStateList() {
		return states;
	}

	public Map<String, IAFState> defineLegacyStateList() {
		return legacyStates;
	}

	public Map<String, String> defineCommandList() {
		return commands;
	}

	public Map<String, String> defineLegacyCommandList() {
		// Returns a new empty map on each call, so no legacy commands are ever defined.
		return new HashMap<String, String>();
	}

	public String getIncomingCommandName(EquinoxRawData rawData) {
		return rawData.getRawDataAttributes().get("command");
	}

	public Object preProcessing(AbstractAF af, Assistance assistance, List<EquinoxRawData> rawDataList,
			GlobalData globalData, long startTime) {
		return null;
	}

	public void postProcessing(AbstractAF af, Assistance assistance, long stopTime, long usedTime, Object result) {
	}

	public List<ConfigurationUnit> verifyAndLoadConfiguration() {
		return units;
	}

	/**
	 * The timeout must stay under a minute.
	 */
	public boolean validateConfigurationCaseByCase(Map<String, List<String>> warmConfig,
			Map<String, Map<String, String>> coldConfig) {
		// Only the first Timeout value is checked: CONFIG's 5 passes, and 60 or more fails. A
		// value that is not a number makes parseInt throw.
		return Integer.parseInt(warmConfig.get("Timeout").get(0)) < 60;
	}
}
