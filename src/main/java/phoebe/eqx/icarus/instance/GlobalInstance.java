/*
 * Gathers the state of one request: incoming messages, the ApplicationInstance, two string maps, a
 * TimeoutManager, user data, message instances keyed by string, a list of message names and two
 * raw timestamps. The collection and helper getters create empty objects on first use, so callers
 * can add to them without null checks. The BeforeCompose methods fill the JSON string fields of
 * the user objects from the live objects. The AfterExtract methods rebuild objects from those
 * strings, so a rebuild only has something to parse after the string was filled.
 */
package phoebe.eqx.icarus.instance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import phoebe.eqx.icarus.timeout.TimeoutManager;
import phoebe.eqx.icarus.userbean.IncomingMessage;

public class GlobalInstance {
	
	private List<IncomingMessage> incomingRawMessage;
	
	private ApplicationInstance applicationInstance;
	
	private Map<String, String> invokeStateMap;
	
	private Map<String, String> invokeCommandNameMap;
	
	private TimeoutManager timeoutManager;
	
	private Object userData;
	private Map<String, MessageInstance> messageInstances;
	private List<String> forgetMessageList;
	
	private long startRequestTime;
	private long stopProcessTime;
	
	/**
	 * Like the other collection and helper getters, this creates an empty instance on first
	 * access, so it never returns null, even after a setter was given null.
	 */
	public List<IncomingMessage> getIncomingRawMessage() {
		if (incomingRawMessage == null) {
			incomingRawMessage = new ArrayList<IncomingMessage>();
		}
		return incomingRawMessage;
	}
	
	public ApplicationInstance getApplicationInstance() {
		if (applicationInstance == null) {
			applicationInstance = new ApplicationInstance();
		}
		return applicationInstance;
	}
	
	public Map<String, String> getInvokeStateMap() {
		if (invokeStateMap == null) {
			invokeStateMap = new HashMap<String, String>();
		}
		return invokeStateMap;
	}
	
	public Map<String, MessageInstance> getMessageInstances() {
		if (messageInstances == null) {
			messageInstances = new HashMap<String, MessageInstance>();
		}
		return messageInstances;
	}
	
	public Map<String, String> getInvokeCommandNameMap() {
		if (invokeCommandNameMap == null) {
			invokeCommandNameMap = new HashMap<String, String>();
		}
		return invokeCommandNameMap;
	}
	
	public TimeoutManager getTimeoutManager() {
		if (timeoutManager == null) {
			timeoutManager = new TimeoutManager();
		}
		return timeoutManager;
	}
	
	public long getStartRequest() {
		return startRequestTime;
	}
	
	public long getStopProcess() {
		return stopProcessTime;
	}
	
	public void setIncomingRawMessage(List<IncomingMessage> incomingRawMessage) {
		this.incomingRawMessage = incomingRawMessage;
	}
	
	public void setApplicationInstance(ApplicationInstance applicationInstance) {
		this.applicationInstance = applicationInstance;
	}
	
	/**
	 * Only a HashMap is accepted, though the getter hands it back as a Map; passing null makes the
	 * next getter call create a fresh empty map.
	 */
	public void setInvokeStateMap(HashMap<String, String> invokeStateMap) {
		this.invokeStateMap = invokeStateMap;
	}
	
	public void setMessageInstances(HashMap<String, MessageInstance> messageInstances) {
		this.messageInstances = messageInstances;
	}
	
	public void setInvokeCommandNameMap(HashMap<String, String> invokeCommandNameMap) {
		this.invokeCommandNameMap = invokeCommandNameMap;
	}
	
	public void setTimeoutManager(TimeoutManager timeoutManager) {
		this.timeoutManager = timeoutManager;
	}
	
	public void setStartRequestTime(long startRequestTime) {
		this.startRequestTime = startRequestTime;
	}
	
	public void setStopProcessTime(long stopProcessTime) {
		this.stopProcessTime = stopProcessTime;
	}
	
	public Object getUserData() {
		return userData;
	}
	
	public void setUserData(Object userData) {
		this.userData = userData;
	}
	
	/**
	 * Creates the map if needed, as getMessageInstances does; a repeated key replaces the earlier
	 * instance.
	 */
	public void putInstance(String key, MessageInstance messageInstance) {
		if (messageInstances == null)
			messageInstances = new HashMap<String, MessageInstance>();
		messageInstances.put(key, messageInstance);
	}
	
	public List<String> getForgetMessageList() {
		if (forgetMessageList == null)
			forgetMessageList = new ArrayList<String>();
		return forgetMessageList;
	}
	
	public void setForgetMessageList(List<String> forgetMessageList) {
		this.forgetMessageList = forgetMessageList;
	}

	public void convertUserInstanceBeforeCompose() {
		// Nothing is converted when there is no user object, so the JSON string keeps whatever
		// value it held before.
		if (applicationInstance == null || applicationInstance.getUserInstance() == null) {
			return;
		}
		
		applicationInstance.convertUserInstanceIntoStringJson();
	}
	
	public void convertUserInstanceAfterExtract() {
		if (applicationInstance == null) {
			return;
		}
		
		// ApplicationInstance itself skips the rebuild when no class name was recorded.
		applicationInstance.convertJsonStringIntoUserInstance();
	}
	
	public void convertMessageInstanceBeforeCompose() {
		if (messageInstances == null)
			return;
		// Each entry is serialized even when its user object is null, and Gson writes that as the
		// text null.
		for (Map.Entry<String, MessageInstance> entry : messageInstances.entrySet()) {
			MessageInstance messageInstance = entry.getValue();
			messageInstance.convertUserMessageInstanceIntoStringJson();
		}
	}
	
	public void convertMessageInstanceAfterExtract() {
		if (messageInstances == null)
			return;
		// MessageInstance itself skips entries whose class name was cleared by
		// removeUserMessageInstance.
		for (Map.Entry<String, MessageInstance> entry : messageInstances.entrySet()) {
			MessageInstance messageInstance = entry.getValue();
			messageInstance.convertJsonStringIntoUserMessageInstance();
		}
	}
}
