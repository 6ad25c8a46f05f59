package phoebe.eqx.icarus.control;

import java.util.Date;
import java.util.List;
import java.util.Map;

import phoebe.eqx.icarus.applicationinterface.ApplicationState;
import phoebe.eqx.icarus.defaultstate.Forget;
import phoebe.eqx.icarus.defaultstate.Unknown;
import phoebe.eqx.icarus.instance.GlobalInstance;
import phoebe.eqx.icarus.instance.MessageInstance;
import phoebe.eqx.icarus.log.Logger;
import phoebe.eqx.icarus.userbean.IncomingMessage;

/**
 * Purpose : to define state for each incoming message
 *
 */
public class StateManager {

	/**
	 * Purpose : to return current state based on incoming message
	 *
	 * @param incomingMessage
	 * @return
	 */
	public static ApplicationState getState(GlobalInstance globalInstance, IncomingMessage incomingMessage, Map<String,String> invokeStateMap, Map<String, MessageInstance> messageInstances,Map<String,String> invokeCommandNameMap, List<String> forgetMessageInvokeList) {
		// An invoke found in invokeStateMap is the reply to a message sent earlier. Any other
		// invoke is a new command, looked up by name in commandList.
		ApplicationState currentState = null;

		String command = incomingMessage.getCommandNameForFramework();
		String incomingInvoke = incomingMessage.getInvoke();
		String stateName = null;

		if (invokeStateMap.containsKey(incomingInvoke)) {

			//Response Type
			stateName = invokeStateMap.get(incomingInvoke);

			// messageInstances must hold an entry for every invoke in invokeStateMap, or reading
			// the send time below throws NullPointerException.
			MessageInstance incomingMessageInstance = messageInstances.get(incomingInvoke);
			incomingMessage.setMessageInstance(incomingMessageInstance);//set incoming message instance

			//Current Date
			Date currentDate = new Date();
			long currentTimeInMillisec = currentDate.getTime();

			//Last Update
			long messageSendTime = incomingMessageInstance.getMessageSendTime();
			long responseTime = currentTimeInMillisec - messageSendTime;
			// A send time of 0 and a negative difference are both skipped. For example, sent at
			// 1000 and received at 1250 gives 250 ms.
			if (responseTime >= 0 && messageSendTime != 0) //ignore if responseTime below 0
				incomingMessage.setResponseTime(responseTime);

			if (invokeCommandNameMap.containsKey(incomingInvoke)) {
				String commandName = invokeCommandNameMap.get(incomingInvoke);
				// Puts back the command name that was stored for this invoke.
				incomingMessage.setCommand(commandName); //set back orign command
			}

			// All three entries are dropped, so an invoke is matched once only. A second reply
			// with the same invoke takes the command path.
			invokeCommandNameMap.remove(incomingInvoke);
			messageInstances.remove(incomingInvoke);
			invokeStateMap.remove(incomingInvoke);
		} else {

			//Command Type
			if (ApplicationInfo.commandList != null) {
				// An unlisted command leaves stateName null and ends as Unknown. When commandList
				// is null, no MessageInstance is attached.
				stateName = ApplicationInfo.commandList.get(command);
				MessageInstance messageInstance = new MessageInstance();

				//Initial Origin
				String initialOrig = incomingMessage.getOrig();

				//Initial Invoke
				messageInstance.setInitialInvoke(incomingInvoke);
				messageInstance.setInitialOrig(initialOrig);

				//Link MessageInstance with IncomingMessage
				incomingMessage.setMessageInstance(messageInstance);

				//Current command: received and accept command
				globalInstance.getApplicationInstance().setCurrentCommand(command);
				incomingMessage.setCommand(command);
			}
		}

		if (stateName != null) {
			currentState = getCurrentState(currentState, stateName);
		}

		//message marked to be forgotten
		if (forgetMessageInvokeList.contains(incomingInvoke)) {
			currentState = new Forget();
			Logger.blackBoxDebug("Forget this message in state : " + stateName);
			forgetMessageInvokeList.remove(incomingInvoke);
		}

		// Never returns null.
		currentState = currentState != null ? currentState : new Unknown();

		Logger.blackBoxDebug("currentState ========= : " + currentState.getClass().getSimpleName());
		return currentState;
	}



	/**
	 * Purpose : To get current state for this task
	 *
	 * @param currentState
	 * @param stateName
	 * @return
	 */
	private static ApplicationState getCurrentState(
			ApplicationState currentState, String stateName) {
		// Any failure here keeps the state that was passed in.
		try {
			// get state from all state list
			String stateClassName = ApplicationInfo.stateList.get(stateName);
			Class<?> classFromStateName = Class.forName(stateClassName);
			currentState = (ApplicationState) classFromStateName.newInstance();

		} catch (Exception e) {
			// keep the given state when the class cannot be created
			Logger.blackBoxDebug("Cannot map current state : " + stateName);
		}

		return currentState;
	}

}
