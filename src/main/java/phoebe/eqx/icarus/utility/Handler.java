/*
 * Fronts three helpers: one for retry counters, one for queued invokes and one for timers. Each
 * helper is created on first use, so a fresh Handler answers reads with empty results instead of
 * failing. Retry and queue calls are keyed by an initial invoke plus a second invoke id and go
 * straight to RetryHandler and QueueHandler. Timer calls go to TimerHandler, which receives its
 * TimeoutManager through setTimeoutManager. When deleting a timer, it also receives the
 * invoke-to-state map given to setInvokeStateMap.
 */
package phoebe.eqx.icarus.utility;

import java.util.ArrayList;
import java.util.Map;

import phoebe.eqx.icarus.instance.MessageInstance;
import phoebe.eqx.icarus.timeout.TimeoutManager;
import phoebe.eqx.icarus.timeout.TimerBeanBuffer;
import phoebe.eqx.icarus.timeout.TimerHandler;

public class Handler {

    private RetryHandler retryHandler;
    private QueueHandler queueHandler;
    private TimerHandler timerHandler;
    /**
     * Package-private and only set through setInvokeStateMap; stays null until a non-null map is
     * passed, and is then handed as-is to deleteDataTimer.
     */
    Map<String,String> invokeStateMap;

    public void setInvokeStateMap(Map<String,String> invokeStateMap){
        // A null argument leaves the current map in place rather than clearing it.
        if(invokeStateMap != null)
            this.invokeStateMap = invokeStateMap;
    }

    public void setTimeoutManager(TimeoutManager timeoutManager) {
        // Returns before creating a TimerHandler, so a null manager neither replaces the current
        // one nor creates the timer helper.
        if(timeoutManager == null)
            return;
        if (timerHandler == null) {
            timerHandler = new TimerHandler();
        }
        timerHandler.setTimeoutManager(timeoutManager);
    }
    public final int getRetryCount(String initialInvoke, String invokeToRetry) {
        // Created even for this read, but a new RetryHandler reports 0 for any pair, so the first
        // call on a fresh Handler returns 0.
        if (retryHandler == null) {
            retryHandler = new RetryHandler();
        }
        return retryHandler.getRetryCount(initialInvoke, invokeToRetry);
    }
    public final void addRetryCounter(String initialInvoke, String invokeToRetry) {
        if (retryHandler == null) {
            retryHandler = new RetryHandler();
        }
        retryHandler.addRetryCounter(initialInvoke, invokeToRetry);
    }
    public final void setRetryCounter(String initialInvoke, String invokeToRetry, int counter) {
        if (retryHandler == null) {
            retryHandler = new RetryHandler();
        }
        retryHandler.setRetryCounter(initialInvoke, invokeToRetry, counter);
    }
    public final void removeRetryCounter(String initialInvoke, String invokeToRetry) {
        if (retryHandler == null) {
            retryHandler = new RetryHandler();
        }
        retryHandler.removeRetryCounter(initialInvoke, invokeToRetry);
    }
    public final void clearRetryCounter() {
        if (retryHandler == null) {
            retryHandler = new RetryHandler();
        }
        retryHandler.clearRetryCounter();
    }

    public final void addQueue(String initialInvoke, String invokeToQueue) {
        if (queueHandler == null) {
            queueHandler = new QueueHandler();
        }
        queueHandler.addQueue(initialInvoke, invokeToQueue);
    }
    public final void removeQueue(String initialInvoke, String invokeToQueue) {
        if (queueHandler == null) {
            queueHandler = new QueueHandler();
        }
        queueHandler.removeQueue(initialInvoke, invokeToQueue);
    }

    public boolean stillHasQueue(String initialInvoke) {
        // A new QueueHandler has no map yet, so this returns false until addQueue has been called
        // for the given initial invoke.
        if (queueHandler == null) {
            queueHandler = new QueueHandler();
        }
        return queueHandler.stillHasQueue(initialInvoke);
    }
    
    public final void setTimer(String nextState, String invokeId, int timeoutForNextCommandInSecond, MessageInstance messageInstance) {
        if (timerHandler == null) {
            timerHandler = new TimerHandler();
        }
        timerHandler.setTimer(nextState, invokeId, timeoutForNextCommandInSecond, messageInstance);
    }

    public final void deleteDataTimer(String invokeId) {
        if (timerHandler == null) {
            timerHandler = new TimerHandler();
        }
        // Hands over whatever setInvokeStateMap stored, which is still null if that setter was
        // never called with a non-null map.
        timerHandler.deleteDataTimer(invokeId,invokeStateMap);
    }
    
    public ArrayList<TimerBeanBuffer> getTimerBuffer() {
        if (timerHandler == null) {
            timerHandler = new TimerHandler();
        }
        return timerHandler.getTimerBuffer();
    }
    public boolean hasTimer(){
        if (timerHandler == null) {
            timerHandler = new TimerHandler();
        }        
        return timerHandler.hasTimer();
    }
}
