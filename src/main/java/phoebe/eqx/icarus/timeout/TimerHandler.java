/*
 * Sets, queries and cancels timers keyed by invoke id. Each timer is a TimerBeanBuffer in this
 * handler's list plus a TimeoutTimerData entry in the TimeoutManager map. setTimeoutManager must
 * be called before any method that reaches the manager. Expiry happens either in
 * TimeoutManager.getTimeoutMessage, which removes both parts, or through getDataTimer, which
 * removes only the map entry.
 */
package phoebe.eqx.icarus.timeout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import phoebe.eqx.icarus.enums.EEquinoxEvent;
import phoebe.eqx.icarus.instance.MessageInstance;
import phoebe.eqx.icarus.log.Logger;
import phoebe.eqx.icarus.userbean.RefinedData;

public class TimerHandler
{
	/**
	 * The same list is handed out by getTimerBuffer, so expiry in TimeoutManager removes entries
	 * from it.
	 */
	private ArrayList<TimerBeanBuffer> timerBeanBuffers = new ArrayList<TimerBeanBuffer>();
	private TimeoutManager timeoutManager;

	public void setTimeoutManager(TimeoutManager timeoutManager)
	{
		this.timeoutManager = timeoutManager;
	}

	public boolean hasTimer()
	{
		return !this.timerBeanBuffers.isEmpty();
	}

	public ArrayList<TimerBeanBuffer> getTimerBuffer()
	{
		return this.timerBeanBuffers;
	}

	public void deleteDataTimer(String invokeId, Map<String, String> invokeStateMap)
	{
		Logger.blackBoxDebug("Remove Timer Invoke = " + invokeId);

		if (this.timeoutManager.getTimerDatas() == null)
		{
			return;
		}
		// For an unknown invoke, any buffer and invokeStateMap entry are left untouched.
		if (!this.timeoutManager.getTimerDatas().containsKey(invokeId))
		{
			return;
		}

		this.timeoutManager.getTimerDatas().remove(invokeId);
		TimeoutManager.RemoveTimerBeanBuffer(this.timerBeanBuffers, invokeId);
		if (invokeStateMap.containsKey(invokeId))
		{
			invokeStateMap.remove(invokeId);
		}
	}

	public long getTimeRemainInTimer(String invoke)
	{
		Calendar cal = Calendar.getInstance();
		long currentTimestamp = cal.getTimeInMillis();

		TimeoutTimerData timer = this.timeoutManager.getTimerDatas().get(invoke);
		if (timer == null)
		{
			return 0L;
		}
		// Returns milliseconds, not seconds; the value is negative once the deadline has passed,
		// and 0 when there is no timer.
		return timer.getTimeStamp() - currentTimestamp;
	}

	public void setTimer(String nextState, String invokeId, int timeoutForNextCommandInSecond, MessageInstance messageInstance)
	{
		// The 1000L keeps the product in long arithmetic: 30 s set at 1000000 ms gives 1030000.
		long timeoutTimeStamp = System.currentTimeMillis() + timeoutForNextCommandInSecond * 1000L;

		RefinedData data = new RefinedData();
		// Prepared TIMEOUT message with invoke and val TIMER, copied out when the timer fires.
		data.getRawDataAttributes().put("ret", EEquinoxEvent.TIMEOUT.getRet());
		data.getRawDataAttributes().put("invoke", invokeId);
		data.getRawDataAttributes().put("val", "TIMER");
		data.setRawEventType("timeout");

		TimerBeanBuffer timerBeanBuffer = new TimerBeanBuffer();
		timerBeanBuffer.setInvokeId(invokeId);
		timerBeanBuffer.setNextState(nextState);
		timerBeanBuffer.setMessageInstance(messageInstance);
		// Setting the same invoke twice replaces its map entry but adds a second buffer.
		this.timerBeanBuffers.add(timerBeanBuffer);

		setDataTimer(invokeId, timeoutTimeStamp, data);
		Logger.blackBoxDebug("Set Timer with invoke = " + invokeId + " with timeout = " + timeoutForNextCommandInSecond + ".");
	}

	private void setDataTimer(String key, long timeStamp, RefinedData data)
	{
		Calendar cal = Calendar.getInstance();
		long currentTimestamp = cal.getTimeInMillis();
		// Integer division truncates, so 29998 ms left stores 29. This does not shift expiry,
		// because the checks add the stored timeout back onto the deadline.
		long timeout = (timeStamp - currentTimestamp) / 1000L;

		TimeoutTimerData timer = new TimeoutTimerData();
		timer.setKey(key);
		timer.setTimeout(timeout);
		timer.setData(data);
		timer.setTimeStamp(timeStamp);
		this.timeoutManager.getTimerDatas().put(key, timer);
	}

	/**
	 * Returns the prepared data of due timers keyed by invoke and removes their map entries, but
	 * leaves their buffers in place.
	 */
	protected HashMap<String, Object> getDataTimer()
	{
		HashMap<String, Object> outData = new HashMap<String, Object>();
		Calendar cal = Calendar.getInstance();
		long currentTimestamp = cal.getTimeInMillis();

		for (Map.Entry<String, TimeoutTimerData> entry : this.timeoutManager.getTimerDatas().entrySet())
		{
			String key = entry.getKey();
			TimeoutTimerData timer = entry.getValue();

			long timeoutInMilisec = timer.getTimeout() * 1000;
			// The time passed since the deadline less the stored seconds, so a timer is due once
			// its deadline has passed.
			long gap = currentTimestamp - timer.getTimeStamp() + timeoutInMilisec;

			if (gap > timeoutInMilisec)
			{
				outData.put(key, timer.getData());
			}
		}
		// Removal happens after the scan, so the map is not changed while it is being iterated.
		for (Map.Entry<String, Object> entry : outData.entrySet())
		{
			String key = entry.getKey();

			this.timeoutManager.getTimerDatas().remove(key);
		}

		return outData;
	}
}
