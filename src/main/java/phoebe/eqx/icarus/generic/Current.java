package phoebe.eqx.icarus.generic;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The Class Current.
 *
 * @param <Invoke>
 *            the generic type
 * @param <NextState>
 *            the generic type
 * @param <Timeout>
 *            the generic type
 * @param <Command>
 *            the generic type
 */
public class Current<Invoke, NextState, Timeout, Command> {

	/** The next state. */
	private Map<Invoke, NextState> nextStateMap = new HashMap<Invoke, NextState>();

	/** The Timeout. */
	private Map<Invoke, Timeout> timeoutMap = new HashMap<Invoke, Timeout>();

	/** The Command. */
	private Map<Invoke, Command> commandMap = new HashMap<Invoke, Command>();

	/**
	 * Transform.
	 *
	 * @param invoke
	 *            the invoke
	 * @param nextState
	 *            the next state
	 * @param timeout
	 *            the timeout
	 * @param command
	 *            the command
	 */
	public void transform(Invoke invoke, NextState nextState, Timeout timeout,
			Command command) {
		// Keys use equals/hashCode, so calling transform again with an equal invoke overwrites all
		// three entries together.
		nextStateMap.put(invoke, nextState);
		timeoutMap.put(invoke, timeout);
		commandMap.put(invoke, command);
	}

	/**
	 * Gets the next state.
	 *
	 * @param invoke
	 *            the invoke
	 * @return the next state
	 */
	public NextState getNextState(Invoke invoke) {
		// Returns null both for an unregistered invoke and for one registered with a null value.
		if (nextStateMap.containsKey(invoke))
			return nextStateMap.get(invoke);
		return null;
	}

	/**
	 * Gets the timeout.
	 *
	 * @param invoke
	 *            the invoke
	 * @return the timeout
	 */
	public Timeout getTimeout(Invoke invoke) {
		// Returns null both for an unregistered invoke and for one registered with a null value.
		if (timeoutMap.containsKey(invoke))
			return timeoutMap.get(invoke);
		return null;
	}

	/**
	 * Gets the command.
	 *
	 * @param invoke
	 *            the invoke
	 * @return the command
	 */
	public Command getCommand(Invoke invoke) {
		if (commandMap.containsKey(invoke))
			return commandMap.get(invoke);
		return null;
	}

	/**
	 * Gets the invoke set.
	 *
	 * @return the invoke set
	 */
	public Set<Invoke> getInvokeSet() {
		// A live view backed by nextStateMap, so it reflects later transform calls.
		return nextStateMap.keySet();
	}
}
