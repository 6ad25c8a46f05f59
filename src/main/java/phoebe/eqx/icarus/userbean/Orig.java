/*
 * Plain mutable holder for where a message came from: application, process and service names plus
 * an instance number, each read and written through its own getter and setter.
 */
package phoebe.eqx.icarus.userbean;

/**
 * Origin information holder: application, process and service names and instance number.
 *
 */
public class Orig {
	private String applicationName;
	private String processName;
	private String serviceName;
	/**
	 * Kept as a String, not a number; every field is null until its setter is called.
	 */
	private String instanceNumber;

	public String getApplicationName() {
		return applicationName;
	}

	public String getProcessName() {
		return processName;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getInstanceNumber() {
		return instanceNumber;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setInstanceNumber(String instanceNumber) {
		this.instanceNumber = instanceNumber;
	}

}
