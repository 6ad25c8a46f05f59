/*
 * Holds process-wide static settings and lookup tables shared by the framework: the application
 * name, a default timeout, the log and legacy-mode switches, and maps from state key to state
 * class name plus the command map. loadApplicationInfo overwrites the settings from a map keyed by
 * EApplicationInfo, and keeps the current value when a key is absent or its timeout does not
 * parse. The load methods build the three tables. reloadStateAndCommandList fills only the tables
 * that are still null, so it never replaces a table that is already loaded.
 */
package phoebe.eqx.icarus.control;

import ec02.af.interfaces.IAFState;

import java.util.HashMap;
import java.util.Map;

import phoebe.eqx.icarus.applicationinterface.ApplicationState;
import phoebe.eqx.icarus.enums.EApplicationInfo;

public class ApplicationInfo {
	public static String FRAMEWORK_NAME = "Icarus";
	public static String APPLICATION_NAME = "Application";
	/**
	 * Fallback timeout used by Blackbox when the timeout manager is switched off or fails;
	 * loadApplicationInfo can overwrite it.
	 */
	public static long DEFAULT_TIMEOUT = 10;
	public static boolean BLACKBOX_LOG_ENABLE = true;
	public static boolean APPLICATION_LOG_ENABLE = true;
	public static boolean LEGACY_MODE_ENABLE = false;
	/**
	 * Maps each state key to the canonical class name of its state object; it stays null until a
	 * load method runs, and reloadStateAndCommandList treats null as "not yet loaded".
	 */
	public static Map<String, String> stateList;
	public static Map<String, String> legacyStateList;
	public static Map<String, String> commandList;

	public static void loadApplicationInfo(
			Map<EApplicationInfo, String> applicationInfo) {
		// A null map leaves every setting at its current value.
		if (applicationInfo == null) {
			return;
		}
		String applicationName = applicationInfo
				.get(EApplicationInfo.APPLICATION_NAME);
		if (applicationName != null) {
			APPLICATION_NAME = applicationName;
		}

		String defaultTimeout = applicationInfo
				.get(EApplicationInfo.DEFAULT_TIEMOUT);
		// A value such as "30" sets the timeout to 30, while "abc" throws NumberFormatException,
		// which is swallowed so the previous timeout stays.
		if (defaultTimeout != null) {
			try {
				DEFAULT_TIMEOUT = Long.parseLong(defaultTimeout);
			} catch (NumberFormatException nfe) {
			}
		}

		try {
			if (applicationInfo.get(EApplicationInfo.BLACKBOX_LOG_ENABLE) != null) {
				// Boolean.parseBoolean returns true only for "true" in any letter case, so any
				// other present value, such as "yes", turns the flag off.
				boolean frameworkLogEnable = Boolean
						.parseBoolean(applicationInfo
								.get(EApplicationInfo.BLACKBOX_LOG_ENABLE));
				BLACKBOX_LOG_ENABLE = frameworkLogEnable;
			}
		} catch (Exception e) {

		}
		try {
			if (applicationInfo.get(EApplicationInfo.APPLICATION_LOG_ENABLE) != null) {
				boolean applicationLogEnable = Boolean
						.parseBoolean(applicationInfo
								.get(EApplicationInfo.APPLICATION_LOG_ENABLE));
				APPLICATION_LOG_ENABLE = applicationLogEnable;
			}
		} catch (Exception e) {
		}

		try {
			if (applicationInfo.get(EApplicationInfo.LEGACY_MODE_ENABLE) != null) {
				boolean legacyModeEnable = Boolean
						.parseBoolean(applicationInfo
								.get(EApplicationInfo.LEGACY_MODE_ENABLE));
				LEGACY_MODE_ENABLE = legacyModeEnable;
			}
		} catch (Exception e) {
		}
	}

	public static void reloadStateAndCommandList(
			Map<String, ApplicationState> stateMap,
			Map<String, IAFState> legacyStateMap,
			Map<String, String> commands) {
		// Each table is loaded only while it is null; to force fresh tables, call the single load
		// methods, as verifyAFConfiguration does.
		if (stateList == null) {
			loadStateList(stateMap);
		}
		if (legacyStateList == null) {
			loadLegacyStateList(legacyStateMap);
		}

		if (commandList == null) {
			loadCommandList(commands);
		}
	}

	public static void loadStateList(Map<String, ApplicationState> stateMap) {
		// The table is replaced before the null check, so a null stateMap leaves an empty table
		// rather than the previous one; each entry value must be non-null because its class name
		// is read.
		stateList = new HashMap<String, String>();
		if (stateMap == null) {
			return;
		}
		for (Map.Entry<String, ApplicationState> entry : stateMap.entrySet()) {
			String key = entry.getKey();
			ApplicationState value = entry.getValue();
			stateList.put(key, value.getClass().getCanonicalName());
		}
	}

	public static void loadLegacyStateList(Map<String, IAFState> stateMap) {
		legacyStateList = new HashMap<String, String>();
		if (stateMap == null) {
			return;
		}
		for (Map.Entry<String, IAFState> entry : stateMap.entrySet()) {
			String key = entry.getKey();
			IAFState value = entry.getValue();
			legacyStateList.put(key, value.getClass().getCanonicalName());
		}
	}

	public static void loadCommandList(Map<String, String> commands) {
		if (commands == null) {
			commandList = new HashMap<String, String>();
		} else {
			// The caller's map is stored itself, so later changes to it show through commandList.
			commandList = commands;
		}
	}

}
