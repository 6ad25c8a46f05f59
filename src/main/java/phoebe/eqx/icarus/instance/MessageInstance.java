/*
 * Describes one message: its initial invoke string, its origin string split into an Orig object, a
 * send time and an optional user object. Like ApplicationInstance, the user object is turned into
 * a JSON string with its class name saved, then rebuilt from that string by reflection.
 */
package phoebe.eqx.icarus.instance;

import phoebe.eqx.icarus.json.JsonHandler;
import phoebe.eqx.icarus.log.Logger;
import phoebe.eqx.icarus.userbean.Orig;
import phoebe.eqx.icarus.utility.PropertyManager;

public class MessageInstance {
	
	private String initialInvoke;
	private String initialOrig;
	private Orig orig;
	
	private Object userMessageInstance;
	private String userMessageInstanceClassName;
	private String userMessageInstanceString;
	
	private long messageSendTime;

	public String getInitialInvoke() {
		return initialInvoke;
	}
	
	public void setInitialInvoke(String initialInvoke) {
		this.initialInvoke = initialInvoke;
	}
	
	public String getInitialOrig() {
		return initialOrig;
	}
	
	public Orig getInitialOrigObject() {
		return orig;
	}
	
	/**
	 * Splits on dots, keeping empty parts. "app.proc.svc.3" sets application app, process proc,
	 * service svc and instance 3. "app.proc" sets only the first two and leaves the other Orig
	 * fields as earlier calls set them. A fifth part is ignored. Null leaves the Orig object
	 * untouched.
	 */
	public void setInitialOrig(String initialOrig) {
		this.initialOrig = initialOrig;
		if (initialOrig != null) {
			if (orig == null) {
				orig = new Orig();
			}
			String[] origList = initialOrig.split("\\.", -1);
			if (origList.length > 0)
				orig.setApplicationName(origList[0]);
			if (origList.length > 1)
				orig.setProcessName(origList[1]);
			if (origList.length > 2)
				orig.setServiceName(origList[2]);
			if (origList.length > 3)
				orig.setInstanceNumber(origList[3]);
		}
	}
	
	/**
	 * Returns whatever PropertyManager.createCopyOfClass builds from this object, cast back to
	 * MessageInstance.
	 */
	public MessageInstance duplicate() {  // create copy
		return (MessageInstance) PropertyManager.createCopyOfClass(this);
	}
	
	public long getMessageSendTime() {
		return messageSendTime;
	}
	
	public void setMessageSendTime(long messageSendTime) {
		this.messageSendTime = messageSendTime;
	}
	
	public Object getUserMessageInstance() {
		return userMessageInstance;
	}
	
	public void setUserMessageInstance(Object userMessageInstance, Class<?> classType) {
		this.userMessageInstance = userMessageInstance;
		this.userMessageInstanceClassName = classType.getName();
	}
	
	protected void convertUserMessageInstanceIntoStringJson() {
		userMessageInstanceString = JsonHandler.getStringJsonFromObject(userMessageInstance);
	}
	
	protected void convertJsonStringIntoUserMessageInstance() {
		if (userMessageInstanceClassName == null || "null".equalsIgnoreCase(userMessageInstanceClassName)) {
			return;
		}
		
		try {
			userMessageInstance = JsonHandler.getObjectFromJsonString(userMessageInstanceString, Class.forName(userMessageInstanceClassName));
			userMessageInstanceString = null;
		} catch (ClassNotFoundException e) {
			Logger.blackBoxError(e.getMessage());
		}
	}
	
	/**
	 * With the class name cleared, a later rebuild from JSON does nothing for this instance.
	 */
	public void removeUserMessageInstance() {
		userMessageInstance = null;
		userMessageInstanceClassName = null;
		userMessageInstanceString = null;
	}
}
