/*
 * Passes each call from the host to one Blackbox that is built around ExampleObserverInput. Both
 * the message batch and the configuration check go through with this AF as their context.
 */
package phoebe.eqx.example;

import ec02.af.abstracts.AbstractAF;
import ec02.af.exception.ActionProcessException;
import ec02.data.interfaces.ECDialogue;
import ec02.data.interfaces.EquinoxRawData;
import ec02.data.interfaces.InstanceData;

import java.util.List;

import phoebe.eqx.icarus.control.Blackbox;

/**
 * The example's AF: the host's two calls go to the framework's Blackbox.
 */
public class ExampleAF extends AbstractAF {

	/**
	 * One Blackbox for each AF instance. Both entry points share its states, commands and
	 * configuration rules.
	 */
	private final Blackbox blackbox = new Blackbox(new ExampleObserverInput());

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
