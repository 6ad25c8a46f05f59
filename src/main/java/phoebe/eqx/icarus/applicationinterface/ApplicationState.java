package phoebe.eqx.icarus.applicationinterface;

import ec02.af.abstracts.AbstractAF;

import phoebe.eqx.icarus.communication.Transmitter;
import phoebe.eqx.icarus.instance.ApplicationInstance;
import phoebe.eqx.icarus.userbean.IncomingMessage;
import phoebe.eqx.icarus.utility.Assistance;

/**
 * <b>Application Interface State</b><br>
 * User class must implements interface for support invoking method from core library.
 * 
 */
public interface ApplicationState{
    
	/**
	 * Method for execute when {@link AbstractAF} received event from application program 
	 * @param af AF process
	 * @param applicationInstance Application instance stored data
	 * @param message Incoming request message
	 * @param transmitter Outgoing message transmitter
	 * @param assistance Assistance helper
	 * @param eventData Event data
	 */
	public void handleNormalEvent(AbstractAF af,ApplicationInstance applicationInstance,IncomingMessage message,Transmitter transmitter,Assistance assistance,Object eventData);
	
	/**
	 * Method for execute when {@link ApplicationInstance} send ERROR event (e.g. time out, shutdown normally, rejected by DRE, etc.)
	 * @param af AF process
	 * @param applicationInstance Application instance stored data
	 * @param message Incoming request message
	 * @param transmitter Outgoing message transmitter
	 * @param assistance Assistance helper
	 * @param eventData Event data
	 */	
	public void handleErrorEvent(AbstractAF af, ApplicationInstance applicationInstance, IncomingMessage message,
			                     Transmitter transmitter, Assistance assistance, Object eventData);
	
	/**
	 * Method for execute when {@link AbstractAF} send <b>{@code BUSINESS_REJECTED}</b> event to application through DRE.
	 * @param af AF process
	 * @param applicationInstance Application instance stored data
	 * @param message Incoming request message
	 * @param transmitter Outgoing message transmitter
	 * @param assistance Assistance helper
	 * @param eventData Event data
	 */
	public void handleRejectEvent(AbstractAF af,ApplicationInstance applicationInstance,IncomingMessage message,Transmitter transmitter,Assistance assistance,Object eventData);
	
	/**
	 * Method for execute when {@link AbstractAF} send <b>{@code BUSINESS_ABORT}</b> event to application through DRE.
	 * @param af AF process
	 * @param applicationInstance Application instance stored data
	 * @param message Incoming request message
	 * @param transmitter Outgoing message transmitter
	 * @param assistance Assistance helper
	 * @param eventData Event data
	 */
	public void handleAbortEvent(AbstractAF af,ApplicationInstance applicationInstance,IncomingMessage message,Transmitter transmitter,Assistance assistance,Object eventData);
	
	/**
	 * Method for execute when application send <b>{@code NETWORK_TIME_OUT}</b> or <b>{@code NETWORK_MESSAGE_RETRY}</b> event to {@link AbstractAF}.
	 * @param af AF process
	 * @param applicationInstance Application instance stored data
	 * @param message Incoming request message
	 * @param transmitter Outgoing message transmitter
	 * @param assistance Assistance helper
	 * @param eventData Event data
	 */
	public void handleTimeoutEvent(AbstractAF af,ApplicationInstance applicationInstance,IncomingMessage message,Transmitter transmitter,Assistance assistance,Object eventData);
	
	/**
	 * Method for execute when {@link AbstractAF} send <b>{@code BUSINESS_AGED}</b> event to application through DRE.
	 * @param af AF process
	 * @param applicationInstance Application instance stored data
	 * @param message Incoming request message
	 * @param transmitter Outgoing message transmitter
	 * @param assistance Assistance helper
	 * @param eventData Event data
	 */
	public void handleAgedEvent(AbstractAF af,ApplicationInstance applicationInstance,IncomingMessage message,Transmitter transmitter,Assistance assistance,Object eventData);
	
	/**
	 * Method for execute when application send <b>{@code NETWORK_SHUTDOWN}</b> event to {@link AbstractAF}.
	 * @param af AF process
	 * @param applicationInstance Application instance stored data
	 * @param message Incoming request message
	 * @param transmitter Outgoing message transmitter
	 * @param assistance Assistance helper
	 * @param eventData Event data
	 */
	public void handleShutdownEvent(AbstractAF af,ApplicationInstance applicationInstance,IncomingMessage message,Transmitter transmitter,Assistance assistance,Object eventData);
	
	/**
	 * Method for execute when application send <b>unknown</b> event to {@link AbstractAF}.
	 * @param af AF process
	 * @param applicationInstance Application instance stored data
	 * @param message Incoming request message
	 * @param transmitter Outgoing message transmitter
	 * @param assistance Assistance helper
	 * @param eventData Event data
	 */
	public void handleUnknownEvent(AbstractAF af,ApplicationInstance applicationInstance,IncomingMessage message,Transmitter transmitter,Assistance assistance,Object eventData);
}
