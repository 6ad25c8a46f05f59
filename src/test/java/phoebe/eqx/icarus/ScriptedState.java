/*
 * Base of FirstState and NextState. Each of the eight ApplicationState handlers passes its event
 * name to handle. handle records "ClassName:EVENT" in EVENTS and the message in MESSAGES, then
 * runs the script stored under that key, if there is one. Tests fill SCRIPTS before start and read
 * EVENTS and MESSAGES afterwards, and HostHarness clears all three before each test. The record is
 * taken before the script runs, so an event whose script throws still appears in EVENTS.
 */
package phoebe.eqx.icarus;

import ec02.af.abstracts.AbstractAF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import phoebe.eqx.icarus.applicationinterface.ApplicationState;
import phoebe.eqx.icarus.communication.Transmitter;
import phoebe.eqx.icarus.instance.ApplicationInstance;
import phoebe.eqx.icarus.userbean.IncomingMessage;
import phoebe.eqx.icarus.utility.Assistance;

/**
 * Records each event as "State:EVENT" with its message, then runs the script that a test gave for
 * it. The framework creates states by class name, so the scripts are static.
 */
public abstract class ScriptedState implements ApplicationState {

	/**
	 * run may throw checked exceptions, so a script lambda can call Transmitter methods without
	 * wrapping them.
	 */
	public interface Script {
		void run(ApplicationInstance instance, IncomingMessage message, Transmitter transmitter,
				Assistance assistance) throws Exception;
	}

	/**
	 * Keyed like "FirstState:NORMAL"; when an event has no entry, it is recorded and nothing else
	 * happens.
	 */
	static final Map<String, Script> SCRIPTS = new HashMap<String, Script>();
	static final List<String> EVENTS = new ArrayList<String>();
	/**
	 * Kept in step with EVENTS: entry n is the message of event n.
	 */
	static final List<IncomingMessage> MESSAGES = new ArrayList<IncomingMessage>();

	private void handle(String event, ApplicationInstance instance, IncomingMessage message, Transmitter transmitter,
			Assistance assistance) {
		// Uses the subclass's simple name, so a FirstState NORMAL event looks up
		// "FirstState:NORMAL".
		String key = getClass().getSimpleName() + ":" + event;
		EVENTS.add(key);
		MESSAGES.add(message);
		Script script = SCRIPTS.get(key);
		if (script != null) {
			try {
				script.run(instance, message, transmitter, assistance);
			} catch (Exception e) {
				// Checked exceptions are rethrown unchecked, with the cause kept, because the
				// handler signatures declare none.
				throw new IllegalStateException(e);
			}
		}
	}

	public void handleNormalEvent(AbstractAF af, ApplicationInstance instance, IncomingMessage message,
			Transmitter transmitter, Assistance assistance, Object eventData) {
		handle("NORMAL", instance, message, transmitter, assistance);
	}

	public void handleErrorEvent(AbstractAF af, ApplicationInstance instance, IncomingMessage message,
			Transmitter transmitter, Assistance assistance, Object eventData) {
		handle("ERROR", instance, message, transmitter, assistance);
	}

	public void handleRejectEvent(AbstractAF af, ApplicationInstance instance, IncomingMessage message,
			Transmitter transmitter, Assistance assistance, Object eventData) {
		handle("REJECT", instance, message, transmitter, assistance);
	}

	public void handleAbortEvent(AbstractAF af, ApplicationInstance instance, IncomingMessage message,
			Transmitter transmitter, Assistance assistance, Object eventData) {
		handle("ABORT", instance, message, transmitter, assistance);
	}

	public void handleTimeoutEvent(AbstractAF af, ApplicationInstance instance, IncomingMessage message,
			Transmitter transmitter, Assistance assistance, Object eventData) {
		handle("TIMEOUT", instance, message, transmitter, assistance);
	}

	public void handleAgedEvent(AbstractAF af, ApplicationInstance instance, IncomingMessage message,
			Transmitter transmitter, Assistance assistance, Object eventData) {
		handle("AGED", instance, message, transmitter, assistance);
	}

	public void handleShutdownEvent(AbstractAF af, ApplicationInstance instance, IncomingMessage message,
			Transmitter transmitter, Assistance assistance, Object eventData) {
		handle("SHUTDOWN", instance, message, transmitter, assistance);
	}

	public void handleUnknownEvent(AbstractAF af, ApplicationInstance instance, IncomingMessage message,
			Transmitter transmitter, Assistance assistance, Object eventData) {
		handle("UNKNOWN", instance, message, transmitter, assistance);
	}
}
