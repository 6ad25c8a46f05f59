/*
 * A single key constant implementing the platform's instance-key interface.
 */
package phoebe.eqx.icarus.instance;

public enum InstanceKey implements ec02.data.interfaces.InstanceKey {
	GLOBAL_INSTANCE;
	
	private InstanceKey() {}
}
