/*
 * Holds per-session application state: a session id, the current command, a CommonLog and one user
 * object. setUserInstance records the object's class name. convertUserInstanceIntoStringJson fills
 * a JSON string from the object, and convertJsonStringIntoUserInstance later parses that string
 * back using the saved name.
 */
package phoebe.eqx.icarus.instance;

import phoebe.eqx.icarus.json.JsonHandler;
import phoebe.eqx.icarus.log.Logger;
import phoebe.eqx.icarus.utility.Handler;
import phoebe.externalib.cauldron.eqx.log.CommonLog;

public class ApplicationInstance extends Handler {
	
	private String sessionId;
	private String currentCommand;
	
	private Object userInstance;
	private String userInstanceClassName;
	private String userInstanceString;
	
	private CommonLog commonLog;
	
	public String getSessionId() {
		return sessionId;
	}
	
	public String getCurrentCommand() {
		return currentCommand;
	}
	
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	
	public void setCurrentCommand(String currentCommand) {
		this.currentCommand = currentCommand;
	}
	
	public CommonLog getCommonLog() {
		return commonLog;
	}
	
	/**
	 * A null argument is ignored, so once a log is set it cannot be cleared through this method.
	 */
	public void setCommonLog(CommonLog commonLog) {
		if (commonLog == null) {
			return;
		}
		this.commonLog = commonLog;
	}
	
	public Object getUserInstance() {
		return userInstance;
	}
	
	/**
	 * Keeps the binary class name so the value can be rebuilt from its JSON form later.
	 * classType must not be null.
	 */
	public void setUserInstance(Object userInstance, Class<?> classType) {
		this.userInstance = userInstance;
		this.userInstanceClassName = classType.getName();
	}
	
	protected void convertUserInstanceIntoStringJson() {
		// The live object is kept as well; the string becomes null if Gson throws.
		userInstanceString = JsonHandler.getStringJsonFromObject(userInstance);
	}
	
	protected void convertJsonStringIntoUserInstance() {
		if (userInstanceClassName == null || "null".equalsIgnoreCase(userInstanceClassName)) {
			return;
		}
		
		try {
			// If the class cannot be found, the string is kept and the object is left unchanged.
			userInstance = JsonHandler.getObjectFromJsonString(userInstanceString, Class.forName(userInstanceClassName));
			userInstanceString = null;
		} catch (ClassNotFoundException e) {
			Logger.blackBoxError(e.getMessage());
		}
	}
}
