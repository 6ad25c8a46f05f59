/*
 * Describes the balance application to the framework. It supplies the application settings, the
 * two states, the command map and the two configuration keys. A message's root element names its
 * command, and GetBalance maps to RequestState. RequestState then names ReplyState as the state
 * that receives the back end's answer, so the state keys here must match the NAME constants that
 * the states pass when they send. The configuration needs BackendTimeout as a warm number no
 * greater than 60. BackendService is an optional cold text value.
 */
package phoebe.eqx.example;

import ec02.af.abstracts.AbstractAF;
import ec02.af.interfaces.IAFState;
import ec02.data.interfaces.EquinoxRawData;
import ec02.data.interfaces.GlobalData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import phoebe.eqx.icarus.applicationinterface.ApplicationState;
import phoebe.eqx.icarus.applicationinterface.ObserverInput;
import phoebe.eqx.icarus.configuration.EConfigType;
import phoebe.eqx.icarus.configuration.EPattern;
import phoebe.eqx.icarus.enums.EApplicationInfo;
import phoebe.eqx.icarus.userbean.ConfigurationUnit;
import phoebe.eqx.icarus.utility.Assistance;

/**
 * A balance inquiry: GetBalance asks a back end, and the back end's reply answers the caller.
 */
public class ExampleObserverInput implements ObserverInput {

	/**
	 * Used as the session's starting root element, and also as the command name when RequestState
	 * asks the back end and when ReplyState answers the caller.
	 */
	public static final String COMMAND = "GetBalance";
	/**
	 * Warm key: the number of seconds RequestState waits for the back end.
	 * validateConfigurationCaseByCase caps it at 60.
	 */
	public static final String BACKEND_TIMEOUT = "BackendTimeout";
	/**
	 * Cold key: the back end's service name. RequestState.backendService falls back to "backend"
	 * when it is absent.
	 */
	public static final String BACKEND_SERVICE = "BackendService";

	/**
	 * Matches a '<' with optional spaces, then a name made of word characters, dots and hyphens. A
	 * '<' followed by '?' or '!' fails, so find moves on to the next one. For example, "<?xml
	 * version=\"1.0\"?><GetBalance>" gives GetBalance.
	 */
	private static final Pattern ROOT_ELEMENT = Pattern.compile("<\\s*([\\w.-]+)");

	@Override
	public Map<EApplicationInfo, String> getApplicationInfo() {
		Map<EApplicationInfo, String> applicationInfo = new HashMap<EApplicationInfo, String>();
		applicationInfo.put(EApplicationInfo.APPLICATION_NAME, "BalanceExample");
		applicationInfo.put(EApplicationInfo.DEFAULT_TIEMOUT, "10");
		applicationInfo.put(EApplicationInfo.COMMONLOG_DETAIL_LOG_ENABLE, "true");
		applicationInfo.put(EApplicationInfo.COMMONLOG_SUMMARY_LOG_ENABLE, "true");
		return applicationInfo;
	}

	@Override
	public Map<String, ApplicationState> defineStateList() {
		// Keyed by the NAME constants, which are the same strings RequestState passes as its next
		// state.
		Map<String, ApplicationState> states = new HashMap<String, ApplicationState>();
		states.put(RequestState.NAME, new RequestState());
		states.put(ReplyState.NAME, new ReplyState());
		return states;
	}

	@Override
	public Map<String, IAFState> defineLegacyStateList() {
		// No legacy states; this application uses ApplicationState only.
		return new HashMap<String, IAFState>();
	}

	@Override
	public Map<String, String> defineCommandList() {
		Map<String, String> commands = new HashMap<String, String>();
		// GetBalance is the only command listed.
		commands.put(COMMAND, RequestState.NAME);
		return commands;
	}

	@Override
	public Map<String, String> defineLegacyCommandList() {
		return new HashMap<String, String>();
	}

	/**
	 * The name of the message's root element, e.g. GetBalance for {@code <GetBalance>...}.
	 */
	@Override
	public String getIncomingCommandName(EquinoxRawData rawData) {
		Matcher matcher = ROOT_ELEMENT.matcher(rawData.getRawDataMessage());
		// No element found, for example in an empty message, gives "", which matches no command in
		// defineCommandList.
		return matcher.find() ? matcher.group(1) : "";
	}

	@Override
	public Object preProcessing(AbstractAF af, Assistance assistance, List<EquinoxRawData> rawDataList,
			GlobalData globalData, long startTime) {
		// Needs no pre-processing, and postProcessing below does nothing.
		return null;
	}

	@Override
	public void postProcessing(AbstractAF af, Assistance assistance, long stopTime, long usedTime,
			Object preProcessingResult) {
	}

	@Override
	public List<ConfigurationUnit> verifyAndLoadConfiguration() {
		List<ConfigurationUnit> units = new ArrayList<ConfigurationUnit>();
		// BackendTimeout is warm and must be a whole number. BackendService is cold and may be any
		// non-empty text.
		units.add(new ConfigurationUnit(EConfigType.WARM, BACKEND_TIMEOUT, true, false, EPattern.NUMBER));
		units.add(new ConfigurationUnit(EConfigType.COLD, BACKEND_SERVICE, false, false, EPattern.ANY_TEXT));
		return units;
	}

	/**
	 * The back end must answer within a minute.
	 */
	@Override
	public boolean validateConfigurationCaseByCase(Map<String, List<String>> warmConfig,
			Map<String, Map<String, String>> coldConfig) {
		// Only the first warm value is read. "60" passes; "90" makes the configuration fail.
		return Integer.parseInt(warmConfig.get(BACKEND_TIMEOUT).get(0)) <= 60;
	}
}
