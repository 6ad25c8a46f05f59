package phoebe.eqx.icarus.control;

import ec02.af.abstracts.AbstractAFStateManager;
import ec02.af.interfaces.IAFState;

import phoebe.eqx.icarus.defaultstate.Unknown;
import phoebe.eqx.icarus.log.Logger;

/**
 * Purpose : state manager for the EQUINOX API state interface
 * 
 *
 */

public class LegacyStateManager extends AbstractAFStateManager {

	/**
	 * Starting from Unknown means afState is still set when the state name cannot be mapped.
	 */
	public LegacyStateManager(String stateName) {
		afState = getCurrentState(new Unknown(), stateName);
	}

	/**
	 * Purpose : To get current state for this task
	 * 
	 * @param currentState
	 * @param stateName
	 * @return
	 */
	private IAFState getCurrentState(IAFState currentState, String stateName) {
		// A state name missing from legacyStateList, a class that cannot be loaded or created, or one
		// that is not an IAFState all end here.
		try {
			// get state from the legacy state list
			String stateClassName = ApplicationInfo.legacyStateList.get(stateName);
			Class<?> classFromStateName = Class.forName(stateClassName);
			currentState = (IAFState) classFromStateName.newInstance();

		} catch (Exception e) {
			// keep the given state when the class cannot be created
			Logger.blackBoxDebug("Cannot map current state : " + stateName);
		}

		return currentState;
	}
}
