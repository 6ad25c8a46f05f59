/*
 * The AF that the EC02 server creates by class name. It hands every request, and every
 * configuration check, to one Blackbox built from the static input.
 */
package phoebe.eqx.icarus;

import ec02.af.abstracts.AbstractAF;
import ec02.af.exception.ActionProcessException;
import ec02.data.interfaces.ECDialogue;
import ec02.data.interfaces.EquinoxRawData;
import ec02.data.interfaces.InstanceData;

import java.util.List;

import phoebe.eqx.icarus.applicationinterface.ObserverInput;
import phoebe.eqx.icarus.control.Blackbox;

/**
 * The tests' AF: the host creates it by name, so its ObserverInput is set beforehand.
 */
public class TestApplication extends AbstractAF {

	static ObserverInput input;

	/**
	 * Reads input once, when the instance is created, so a later change to the static field does
	 * not reach this instance.
	 */
	private final Blackbox blackbox = new Blackbox(input);

	@Override
	public ECDialogue actionProcess(List<EquinoxRawData> rawDataList, InstanceData instanceData)
			throws ActionProcessException {
		return blackbox.getOutput(this, rawDataList, instanceData);
	}

	@Override
	public boolean verifyAFConfiguration(String configuration) {
		return blackbox.verifyAFConfiguration(this, configuration);
	}
}
