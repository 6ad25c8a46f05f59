/*
 * Provides a state with the same empty behavior as Forget. Its eight handle*Event methods take
 * their arguments and do nothing, and its four do* methods return null whatever they are given. It
 * has no fields, so instances hold no data between calls and can be used in any order.
 */
package phoebe.eqx.icarus.defaultstate;

import ec02.af.abstracts.AbstractAF;
import ec02.af.interfaces.IAFState;
import ec02.data.interfaces.ECDialogue;
import ec02.data.interfaces.EquinoxRawData;
import ec02.data.interfaces.InstanceData;

import java.util.List;

import phoebe.eqx.icarus.applicationinterface.ApplicationState;
import phoebe.eqx.icarus.communication.Transmitter;
import phoebe.eqx.icarus.instance.ApplicationInstance;
import phoebe.eqx.icarus.userbean.IncomingMessage;
import phoebe.eqx.icarus.utility.Assistance;

public class Unknown implements ApplicationState, IAFState {
    /**
     * All event handlers below, including the normal one, have empty bodies. A message routed to
     * this state therefore produces no reply, no transmission and no change to the application
     * instance.
     */
    @Override
    public void handleNormalEvent(AbstractAF abstractAF, ApplicationInstance applicationInstance, IncomingMessage incomingMessage, Transmitter transmitter, Assistance assistance, Object userData) {
    }

    @Override
    public void handleErrorEvent(AbstractAF abstractAF, ApplicationInstance applicationInstance, IncomingMessage incomingMessage, Transmitter transmitter, Assistance assistance, Object userData) {
    }

    @Override
    public void handleRejectEvent(AbstractAF abstractAF, ApplicationInstance applicationInstance, IncomingMessage incomingMessage, Transmitter transmitter, Assistance assistance, Object userData) {
    }

    @Override
    public void handleAbortEvent(AbstractAF abstractAF, ApplicationInstance applicationInstance, IncomingMessage incomingMessage, Transmitter transmitter, Assistance assistance, Object userData) {
    }

    @Override
    public void handleTimeoutEvent(AbstractAF abstractAF, ApplicationInstance applicationInstance, IncomingMessage incomingMessage, Transmitter transmitter, Assistance assistance, Object userData) {
    }

    @Override
    public void handleAgedEvent(AbstractAF abstractAF, ApplicationInstance applicationInstance, IncomingMessage incomingMessage, Transmitter transmitter, Assistance assistance, Object userData) {
    }

    @Override
    public void handleShutdownEvent(AbstractAF abstractAF, ApplicationInstance applicationInstance, IncomingMessage incomingMessage, Transmitter transmitter, Assistance assistance, Object userData) {
    }

    /**
     * Even an event of unknown type is ignored here, the same as every other event.
     */
    @Override
    public void handleUnknownEvent(AbstractAF abstractAF, ApplicationInstance applicationInstance, IncomingMessage incomingMessage, Transmitter transmitter, Assistance assistance, Object userData) {
    }

    /**
     * Each do* method below returns null regardless of the instance data or the contents of the
     * raw data list, even when the list is null or empty.
     */
    @Override
    public ECDialogue doAction(AbstractAF abstractAF, InstanceData instanceData, List<EquinoxRawData> list) {
        return null;
    }

    @Override
    public ECDialogue doAged(AbstractAF abstractAF, InstanceData instanceData, List<EquinoxRawData> list) {
        return null;
    }

    @Override
    public ECDialogue doShutdown(AbstractAF abstractAF, InstanceData instanceData, List<EquinoxRawData> list) {
        return null;
    }

    /**
     * Timeout returns null like the other do* methods, so this state sets no follow-up dialogue
     * after a timeout.
     */
    @Override
    public ECDialogue doTimeout(AbstractAF abstractAF, InstanceData instanceData, List<EquinoxRawData> list) {
        return null;
    }
}
