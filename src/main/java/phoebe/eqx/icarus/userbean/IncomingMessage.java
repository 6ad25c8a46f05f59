package phoebe.eqx.icarus.userbean;

import ec02.data.enums.EEventTypeDefault;

import java.util.ArrayList;

import phoebe.eqx.icarus.instance.MessageInstance;
import phoebe.externalib.cauldron.eqx.log.DetailLog;

/**
 * Holds the information of one transaction.
 * <br>Can hold command name, raw data, next state, message instance, input data beans and response time.
 *
 */
public class IncomingMessage extends RefinedData {
	private String command;
	private String commandNameForFramework;
	private String nextState;
	private MessageInstance messageInstance;
	/**
	 * contains application specific input messages.
	 * <br><b>note:</b> value can be null
	 */
	private ArrayList<E01DataBean> e01DataBeans;
	/**
	 * Stays 0 until setResponseTime is called; getInput passes it on unchanged.
	 */
	private long responseTime;

	public IncomingMessage() {
		// Repeats values the RefinedData constructor has already set, since that constructor runs
		// first; rawEventType "Unknown" and the empty attribute map also come from there.
		eventType = EEventTypeDefault.UNKNOWN;
		rawDataMessage = "";
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getCommandNameForFramework() {
		return commandNameForFramework;
	}

	public String getNextState() {
		return nextState;
	}

	public MessageInstance getMessageInstance() {
		return messageInstance;
	}

	public void setCommandNameForFramework(String commandNameForFramework) {
		this.commandNameForFramework = commandNameForFramework;
	}

	public void setNextState(String nextState) {
		this.nextState = nextState;
	}

	public void setMessageInstance(MessageInstance messageInstance) {
		this.messageInstance = messageInstance;
	}

	public ArrayList<E01DataBean> getE01DataBeans() {
		return e01DataBeans;
	}

	public void setE01DataBeans(ArrayList<E01DataBean> e01DataBeans) {
		this.e01DataBeans = e01DataBeans;
	}

	/**
	 * return response time- time difference between request and response for current transaction.
	 * 
	 * @return time difference between request and response for current transaction
	 */
	public long getResponseTime() {
		return responseTime;
	}

	/**
	 * set response time time difference between request and response for current transaction
	 * 
	 * @param responseTime
	 */
	public void setResponseTime(long responseTime) {
		this.responseTime = responseTime;
	}

	/**
	 * return Detail log Input object for current transaction.
	 * <br>The raw data is the string form of the input data beans when present, else the raw data message.
	 * 
	 * @return Input object
	 */
	public DetailLog.Input getInput() {
		String rawData = getRawDataMessage();
		// An empty list is treated like null, so the raw data message is logged instead of "[]".
		if(e01DataBeans != null && !e01DataBeans.isEmpty()) {
			rawData = e01DataBeans.toString();
		}
		// invoke, orig and type come from the attribute map and are empty strings when unset;
		// command may still be null.
		DetailLog.Input input = new DetailLog.Input(getInvoke(), rawData, getOrig(), command, getType(), responseTime);
		return input;
	}



}
