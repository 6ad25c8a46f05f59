/*
 * Runs one round of an Equinox application. getOutput restores the session's GlobalInstance from
 * the compressed JSON instance and lets the application pre-process. It then hands the round
 * either to LegacyStateManager or to process. process turns raw messages, E01 data and timer
 * output into IncomingMessages, picks a state for each one through StateManager, and dispatches it
 * by event type. It then records the next state for each invoke the Transmitter reports, picks the
 * timeout and the END or NORMAL return, writes the common logs, and compresses the GlobalInstance
 * back into the instance message. verifyAFConfiguration loads settings and configuration and, on
 * success, rebuilds the state and command tables and sets the reload flag that getOutput checks.
 */
package phoebe.eqx.icarus.control;

import ec02.af.abstracts.AbstractAF;
import ec02.af.data.AFDataFactory;
import ec02.af.exception.ActionProcessException;
import ec02.af.utils.EquinoxUtils;
import ec02.data.enums.EEquinoxMessage;
import ec02.data.interfaces.ECDialogue;
import ec02.data.interfaces.EquinoxPropertiesAF;
import ec02.data.interfaces.EquinoxRawData;
import ec02.data.interfaces.GlobalData;
import ec02.data.interfaces.InstanceData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import phoebe.eqx.icarus.applicationinterface.ApplicationState;
import phoebe.eqx.icarus.applicationinterface.ObserverInput;
import phoebe.eqx.icarus.communication.Transmitter;
import phoebe.eqx.icarus.configuration.Config;
import phoebe.eqx.icarus.configuration.ConfigurationFacade;
import phoebe.eqx.icarus.database.E01Manager;
import phoebe.eqx.icarus.enums.EApplicationInfo;
import phoebe.eqx.icarus.enums.EEquinoxEvent;
import phoebe.eqx.icarus.generic.Current;
import phoebe.eqx.icarus.instance.ApplicationInstance;
import phoebe.eqx.icarus.instance.GlobalInstance;
import phoebe.eqx.icarus.instance.MessageInstance;
import phoebe.eqx.icarus.json.JsonHandler;
import phoebe.eqx.icarus.log.CommonLogHandler;
import phoebe.eqx.icarus.log.Logger;
import phoebe.eqx.icarus.timeout.TimeoutManager;
import phoebe.eqx.icarus.timeout.TimeoutTimerData;
import phoebe.eqx.icarus.timeout.TimerBeanBuffer;
import phoebe.eqx.icarus.userbean.ConfigurationUnit;
import phoebe.eqx.icarus.userbean.IncomingMessage;
import phoebe.eqx.icarus.utility.Assistance;
import phoebe.eqx.icarus.utility.Coder;
import phoebe.eqx.icarus.utility.PropertyManager;
import phoebe.externalib.cauldron.eqx.log.CommonLog;

public class Blackbox {
	/**
	 * Application callbacks that define states, commands and configuration and do pre- and
	 * post-processing; both public entry points rely on it being set through the public
	 * constructor.
	 */
	private ObserverInput input;
	/**
	 * Static and shared by all instances: when it is false, the timeout manager neither rewrites
	 * the raw message list nor supplies the instance timeout, so DEFAULT_TIMEOUT is used.
	 */
	public static boolean enableTimeoutManagerFlag = true;

	@SuppressWarnings("unused")
	private Blackbox() {
	};

	public Blackbox(ObserverInput input) {
		this();
		this.input = input;
	}

	public ECDialogue getOutput(AbstractAF abstractAF,
			List<EquinoxRawData> eqxRawDataList, InstanceData instance)
			throws ActionProcessException {

		// The instance text is decompressed to JSON and parsed; when no object results, a new
		// GlobalInstance starts the session state.
		String jsonString = Coder.deCompressInstance(instance.toString());

		GlobalInstance globalInstance = JsonHandler
				.getObjectFromJsonString(jsonString, GlobalInstance.class);

		if (globalInstance == null) {
			globalInstance = new GlobalInstance();
		}

		// These conversions pair with the BeforeCompose calls at the end of process, which run
		// just before the object is serialised again.
		globalInstance.convertUserInstanceAfterExtract();

		globalInstance.convertMessageInstanceAfterExtract();

		// After a successful verifyAFConfiguration, configuration is reloaded, any state or
		// command table that is still null is filled, and the common-log settings are loaded.
		if (CommonLogInfo.configurationReloaded) {
			Config.loadConfig(abstractAF);
			ApplicationInfo.reloadStateAndCommandList(input.defineStateList(),
					input.defineLegacyStateList(), input.defineCommandList());

			CommonLogInfo.loadCommonLogConfiguration(input
					.getApplicationInfo());
		}

		// This single startTime is stored in the instance, passed to preProcessing, used for a new
		// common log and used to compute usedTime.
		long startTime = getTime();
		globalInstance.setStartRequestTime(startTime);

		EquinoxUtils equinoxUtils = abstractAF.getEquinoxUtils();

		Assistance assistance = new Assistance(equinoxUtils);

		// Whatever preProcessing returns is stored in the instance and handed to every state
		// handler and to postProcessing.
		Object userData = input.preProcessing(abstractAF, assistance,
				eqxRawDataList, equinoxUtils.getGlobalData(), startTime);
		globalInstance.setUserData(userData);

		ECDialogue ecDialogue = null;
		// In legacy mode the state comes from the Equinox properties and LegacyStateManager works
		// on the raw instance, so this method does not serialise the GlobalInstance built above.
		if (ApplicationInfo.LEGACY_MODE_ENABLE) {
			Logger.blackBoxInfo("### Process in Legacy Mode!! ###");

			LegacyStateManager legacyStateManager = new LegacyStateManager(
					abstractAF.getEquinoxProperties().getState());
			ecDialogue = legacyStateManager.doProcess(abstractAF, instance,
					eqxRawDataList);
		} else {
			ecDialogue = process(abstractAF, assistance, eqxRawDataList,
					globalInstance, startTime);
		}
		return ecDialogue;
	}

	private long getTime() {
		return Calendar.getInstance().getTimeInMillis();
	}

	private List<IncomingMessage> extractRawData(GlobalData globalData,
			GlobalInstance globalInstance, List<EquinoxRawData> rawDatas) {

		List<IncomingMessage> incomingMessages;

		// A null GlobalData counts as no E01 data.
		boolean isRecieveE01Data = globalData == null ? false : globalData
				.isReceive();

		if (isRecieveE01Data) {
			// E01 records are appended to the caller's list, so they go through the same event
			// mapping and conversion as the other messages.
			rawDatas.addAll(E01Manager.convertE01ToRawData(globalData));
		}

		TimeoutManager timeOutManager = globalInstance.getTimeoutManager();
		Logger.blackBoxDebug("enableTimeoutManagerFlag is : "
				+ enableTimeoutManagerFlag);
		if (enableTimeoutManagerFlag) {
			// The returned list replaces rawDatas, so whatever the timeout manager adds or
			// removes, using the timer buffer, is what gets converted.
			rawDatas = timeOutManager.getTimeoutMessage(rawDatas,
					globalInstance.getApplicationInstance().getTimerBuffer());
		}
		incomingMessages = new ArrayList<IncomingMessage>();

		int rawDatasSize = rawDatas.size();
		for (int counter = 0; counter < rawDatasSize; counter++) {
			EquinoxRawData rawData = rawDatas.get(counter);
			String ret = rawData.getRet();
			// Each ret code maps to its event description, and an empty ret counts as NORMAL; a
			// ret that matches none leaves the event type unchanged, and process sends any unknown
			// description to handleUnknownEvent.
			if (EEquinoxEvent.NORMAL.getRet().equals(ret) || "".equals(ret)) {
				rawData.setRawEventType(EEquinoxEvent.NORMAL.getDescription());
			} else if (EEquinoxEvent.REJECT.getRet().equals(ret)) {
				rawData.setRawEventType(EEquinoxEvent.REJECT.getDescription());
			} else if (EEquinoxEvent.TIMEOUT.getRet().equals(ret)) {
				rawData.setRawEventType(EEquinoxEvent.TIMEOUT.getDescription());
			} else if (EEquinoxEvent.ERROR.getRet().equals(ret)) {
				rawData.setRawEventType(EEquinoxEvent.ERROR.getDescription());
			} else if (EEquinoxEvent.ABORT.getRet().equals(ret)) {
				rawData.setRawEventType(EEquinoxEvent.ABORT.getDescription());
			} else if (EEquinoxEvent.AGED.getRet().equals(ret)) {
				rawData.setRawEventType(EEquinoxEvent.AGED.getDescription());
			} else if (EEquinoxEvent.SHUTDOWN.getRet().equals(ret)) {
				rawData.setRawEventType(EEquinoxEvent.SHUTDOWN.getDescription());
			}

			IncomingMessage incomingMessage = PropertyManager
					.convertEquinoxRawDataIntoIncomingMessage(rawData);
			incomingMessage.setCommandNameForFramework(input
					.getIncomingCommandName(rawData));

			if (isRecieveE01Data) {
				E01Manager.setE01DataBeansToIncomingMessage(globalData,
						incomingMessage);
			}

			Logger.blackBoxDebug(ApplicationInfo.APPLICATION_NAME
					+ " receive "
					+ incomingMessage.getCommandNameForFramework()
					+ " Command.");

			incomingMessages.add(incomingMessage);
		}

		// The converted list is stored in the instance as well as returned.
		globalInstance.setIncomingRawMessage(incomingMessages);

		return incomingMessages;
	}

	private ECDialogue process(AbstractAF abstractAF, Assistance assistance,
			List<EquinoxRawData> eqxRawDataList,
			GlobalInstance globalInstance, long startTime)
			throws ActionProcessException {

		EquinoxUtils equinoxUtils = abstractAF.getEquinoxUtils();
		List<IncomingMessage> incomingMessages = extractRawData(
				equinoxUtils.getGlobalData(), globalInstance, eqxRawDataList);

		// StateManager reads these collections to pick states, and the loop below adds the new
		// invoke ids, next states, command names and forget messages to them.
		List<String> forgetMessageList = globalInstance.getForgetMessageList();
		Map<String, String> invokeCommandNameMap = globalInstance
				.getInvokeCommandNameMap();
		Map<String, String> invokeStateMap = globalInstance.getInvokeStateMap();

		TimeoutManager timeoutManager = globalInstance.getTimeoutManager();

		ApplicationInstance applicationInstance = globalInstance
				.getApplicationInstance();
		
		String sessionId = abstractAF.getEquinoxProperties().getSession();
		applicationInstance.setSessionId(sessionId);
		// The application instance gets the session id and the same invokeStateMap and timeout
		// manager, giving state handlers access to them.
		applicationInstance.setInvokeStateMap(invokeStateMap);
		applicationInstance.setTimeoutManager(timeoutManager);

	
		// One Transmitter serves the whole batch; radiate is read after each message and once more
		// when the timeout is chosen.
		Transmitter transmitter = new Transmitter(equinoxUtils);
		Object userData = globalInstance.getUserData();

		int incomingMessagesSize = incomingMessages.size();
		for (int counter = 0; counter < incomingMessagesSize; counter++) {
			IncomingMessage incomingMessage = incomingMessages.get(counter);
			String event = incomingMessage.getRawEventType();

			ApplicationState selectedState = StateManager.getState(
					globalInstance, incomingMessage,
					invokeStateMap,
					globalInstance.getMessageInstances(),
					invokeCommandNameMap,
					forgetMessageList);

			Logger.blackBoxDebug("Process in state : "
					+ selectedState.getClass().getSimpleName()
					+ " with event : " + event);

			// The common log is created only when the application instance has none, using the
			// initial invoke of the message being processed and this round's startTime.
			if (applicationInstance.getCommonLog() == null) {
				String initialInvoke = incomingMessage.getMessageInstance()
						.getInitialInvoke();
				CommonLog commonLog = new CommonLog(sessionId, initialInvoke,
						startTime);
				applicationInstance.setCommonLog(commonLog);
			}

			// Dispatch matches the description set in extractRawData; any other value, null
			// included, goes to handleUnknownEvent.
			if (EEquinoxEvent.NORMAL.getDescription().equals(event)) {
				selectedState.handleNormalEvent(abstractAF,
						applicationInstance, incomingMessage, transmitter,
						assistance, userData);
			} else if (EEquinoxEvent.ERROR.getDescription().equals(event)) {
				selectedState.handleErrorEvent(abstractAF, applicationInstance,
						incomingMessage, transmitter, assistance, userData);
			} else if (EEquinoxEvent.REJECT.getDescription().equals(event)) {
				selectedState.handleRejectEvent(abstractAF,
						applicationInstance, incomingMessage, transmitter,
						assistance, userData);
			} else if (EEquinoxEvent.ABORT.getDescription().equals(event)) {
				selectedState.handleAbortEvent(abstractAF, applicationInstance,
						incomingMessage, transmitter, assistance, userData);
			} else if (EEquinoxEvent.TIMEOUT.getDescription().equals(event)) {
				selectedState.handleTimeoutEvent(abstractAF,
						applicationInstance, incomingMessage, transmitter,
						assistance, userData);
			} else if (EEquinoxEvent.AGED.getDescription().equals(event)) {
				selectedState.handleAgedEvent(abstractAF, applicationInstance,
						incomingMessage, transmitter, assistance, userData);
			} else if (EEquinoxEvent.SHUTDOWN.getDescription().equals(event)) {
				selectedState.handleShutdownEvent(abstractAF,
						applicationInstance, incomingMessage, transmitter,
						assistance, userData);
			} else {
				selectedState.handleUnknownEvent(abstractAF,
						applicationInstance, incomingMessage, transmitter,
						assistance, userData);
			}

			// For each invoke id sent while handling this message, the next state is recorded, and
			// the incoming message's MessageInstance, stamped with the send time, is stored under
			// that id.
			Current<String, String, Integer, String> current = transmitter
					.radiate();

			Set<String> invokeSet = current.getInvokeSet();
			for (String invoke : invokeSet) {
				String nextState = current.getNextState(invoke);
				invokeStateMap.put(invoke, nextState);

				MessageInstance outgoingMessageInstance = incomingMessage
						.getMessageInstance();
				Date currentDate = new Date();
				outgoingMessageInstance.setMessageSendTime(currentDate
						.getTime());

				globalInstance.putInstance(invoke, outgoingMessageInstance);

				String commandName = current.getCommand(invoke);
				// A null command name leaves any earlier mapping for that invoke in place.
				if (commandName != null) {
					invokeCommandNameMap.put(invoke, commandName);
				}

				Logger.blackBoxDebug("### Set next state to " + nextState
						+ " ###");

				// The forget messages are added once per invoke, so a handler that sends invokes A
				// and B adds the list twice, and one that sends nothing adds none.
				forgetMessageList
						.addAll(assistance.getAllForgetMessage());
			}

		}

		// Every buffered timer also becomes an invoke entry, so invokeStateMap is non-empty and
		// the round returns NORMAL while a timer is pending.
		if (applicationInstance.hasTimer()) { 

			List<TimerBeanBuffer> timerBuffers = applicationInstance
					.getTimerBuffer();
			int timerBuffersSize = timerBuffers.size();
			for (int counter = 0; counter < timerBuffersSize; counter++) {
				TimerBeanBuffer timerBeanBuffer = timerBuffers.get(counter);
				String invokeId = timerBeanBuffer.getInvokeId();
				String nextState = timerBeanBuffer.getNextState();
				MessageInstance messageInstance = timerBeanBuffer
						.getMessageInstance();

				invokeStateMap.put(invokeId, nextState);
				globalInstance.getMessageInstances()
						.put(invokeId, messageInstance);
			}

		}
		// DEFAULT_TIMEOUT stays when the flag is off or getInstanceTimeout throws.
		long timeout = ApplicationInfo.DEFAULT_TIMEOUT;
		try {
			if (enableTimeoutManagerFlag) {
				timeout = timeoutManager.getInstanceTimeout(transmitter
						.radiate());
				Logger.blackBoxDebug("Set Timeout = " + timeout);
			}
		} catch (Exception e) {
			Logger.blackBoxDebug("Use default Timeout = " + timeout);
		}

		EquinoxPropertiesAF newEquinoxPropertiesAF = AFDataFactory.createEquinoxProperties(
				ApplicationInfo.APPLICATION_NAME, String.valueOf(timeout));
		Map<String, TimeoutTimerData> timer = timeoutManager.getTimerDatas();

		// END is returned only when no invoke awaits a reply and no timer data remains; for
		// example, one pending invoke gives NORMAL.
		if ((invokeStateMap.isEmpty()) && (timer.isEmpty())) {
			newEquinoxPropertiesAF.setRet(EEquinoxMessage.Ret.END);
		} else {
			newEquinoxPropertiesAF.setRet(EEquinoxMessage.Ret.NORMAL);
		}

		long stopTime = getTime();
		globalInstance.setStopProcessTime(stopTime);
		// Both times are Calendar milliseconds, so a start of 1000 and a stop of 1250 give a
		// usedTime of 250.
		long usedTime = stopTime - startTime;

		input.postProcessing(abstractAF, assistance, stopTime, usedTime,
				userData);

		if (!ApplicationInfo.LEGACY_MODE_ENABLE) {
			CommonLog commonLog = globalInstance.getApplicationInstance()
					.getCommonLog();
			// Detail and summary logs are written only when their CommonLogInfo switches are on,
			// using the start and stop times of this round.
			if(CommonLogInfo.COMMONLOG_DETAIL_LOG_ENABLE){
				CommonLogHandler.writeDetailLog(abstractAF,
						commonLog.getDetailLog(), startTime, stopTime);
			}
			if(CommonLogInfo.COMMONLOG_SUMMARY_LOG_ENABLE){
				CommonLogHandler.writeSummaryLog(abstractAF,
						commonLog.getSummaryLog(), stopTime);
			}
		}

		Logger.blackBoxDebug("Application total used time = " + usedTime);

		// Reverse the conversions made in getOutput, then serialise and compress the instance so
		// that the next getOutput can decompress it.
		globalInstance.convertUserInstanceBeforeCompose();
		globalInstance.convertMessageInstanceBeforeCompose();

		String instanceMessage = JsonHandler
				.getStringJsonFromObject(globalInstance);

		String compressedInstance = Coder.compressInstance(instanceMessage);

		equinoxUtils.setInstanceMessage(compressedInstance);

		ECDialogue ecDialogue = AFDataFactory.createECDialogue(newEquinoxPropertiesAF);

		return ecDialogue;
	}

	public boolean verifyAFConfiguration(AbstractAF abstractAF,
			String configFile) {

		Logger.blackBoxDebug("Loading ApplicationInfo...");
		Map<EApplicationInfo, String> applicationInfo = input
				.getApplicationInfo();
		// Settings are loaded before verification, so they take effect even when verification
		// fails.
		ApplicationInfo.loadApplicationInfo(applicationInfo);
		Logger.blackBoxDebug("Finish Loading ApplicationInfo");

		Logger.blackBoxDebug("Start verifyConfig...");
		ConfigurationFacade facadeConfigurator = new ConfigurationFacade(
				abstractAF);

		List<ConfigurationUnit> configurationUnits = input
				.verifyAndLoadConfiguration();
		boolean validateNormalConfig = facadeConfigurator
				.loadConfigAndGetResult(configurationUnits, configFile);

		// When the normal configuration fails, case-by-case validation is never run.
		if (!validateNormalConfig) {
			Logger.blackBoxDebug("Verify ConfigurationUnit Fail");
			return false;
		}

		Logger.blackBoxDebug("Finish verify ConfigurationUnit");

		boolean validateCaseByCaseConfig = input
				.validateConfigurationCaseByCase(
						facadeConfigurator.getWarmConfig(),
						facadeConfigurator.getColdConfig());
		boolean verifyConfigResult = validateNormalConfig
				&& validateCaseByCaseConfig;

		Logger.blackBoxDebug("Finish verify case by case configuration");
		// This prints only the case-by-case result, which equals the overall result here because
		// the normal check has already passed.
		Logger.blackBoxDebug("All verify result : "
				+ (validateCaseByCaseConfig ? "SUCCESS" : "FAIL"));

		// On success all three tables are rebuilt outright, and the flag makes the next getOutput
		// reload configuration and common-log settings.
		if (verifyConfigResult) {
			CommonLogInfo.configurationReloaded = true;
			ApplicationInfo.loadStateList(input.defineStateList());
			ApplicationInfo.loadLegacyStateList(input.defineLegacyStateList());
			ApplicationInfo.loadCommandList(input.defineCommandList());
		}

		return verifyConfigResult;
	}
}
