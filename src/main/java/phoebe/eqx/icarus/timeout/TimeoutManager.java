/*
 * Tracks deadlines for two kinds of pending work, both keyed by invoke id, and turns expired ones
 * into TIMEOUT messages. Waits for replies come from the invokes of a Current, while timers are
 * put into the map returned by getTimerDatas by TimerHandler. getInstanceTimeout registers new
 * waits and reports the soonest remaining seconds. getTimeoutMessage then consumes waits matched
 * by arriving messages and appends synthetic TIMEOUT messages for every expired wait or timer.
 * Both collections persist between calls, so an entry stays until it is matched, expires or is
 * removed.
 */
package phoebe.eqx.icarus.timeout;

import ec02.af.data.AFDataFactory;
import ec02.data.interfaces.EquinoxRawData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import phoebe.eqx.icarus.enums.EEquinoxEvent;
import phoebe.eqx.icarus.generic.Current;
import phoebe.eqx.icarus.log.Logger;
import phoebe.eqx.icarus.userbean.RefinedData;

public class TimeoutManager
{
	/**
	 * Holds at most one wait per invoke, because getInstanceTimeout checks for the invoke before
	 * adding.
	 */
	private ArrayList<TimeoutInstaceData> timeoutInstaceDatas = new ArrayList<TimeoutInstaceData>();
	/**
	 * Timers keyed by invoke id; TimerHandler fills and edits this map through getTimerDatas.
	 */
	private HashMap<String, TimeoutTimerData> timerDatas = new HashMap<String, TimeoutTimerData>();

	// Registers new invokes and returns the smallest remaining timeout in seconds, or 0 if none is pending.
	public long getInstanceTimeout(Current<String, String, Integer, String> current)
	{
		long leastTimeout = Long.MAX_VALUE;
		Calendar cal = Calendar.getInstance();
		long currentTimestamp = cal.getTimeInMillis();

		Set<String> invokeSet = current.getInvokeSet();
		for (String invoke : invokeSet)
		{
			// An invoke that is already waiting keeps its first deadline, so calling again does
			// not push it back.
			if (!alreadyHaveThisInvokeInTimeoutInstaceData(invoke))
			{
				int timeout = current.getTimeout(invoke);
				TimeoutInstaceData timeoutInstaceData = new TimeoutInstaceData();
				timeoutInstaceData.setInvoke(invoke);
				// The deadline in milliseconds: a 30 second timeout registered at 1000000 ms gives
				// 1030000.
				timeoutInstaceData.setTimeStamp(currentTimestamp + timeout * 1000);
				timeoutInstaceData.setTimeout(timeout);
				this.timeoutInstaceDatas.add(timeoutInstaceData);
			}
		}
		for (TimeoutInstaceData timeoutInstaceData : this.timeoutInstaceDatas)
		{
			long currentTimeout = getCurrentTimeout(timeoutInstaceData, currentTimestamp);
			// Overdue entries are skipped, but rounding up lets an entry 0.4 s past its deadline
			// give ceil(-0.4) = 0, which still counts and is returned as 0.
			if ((currentTimeout < leastTimeout) && (currentTimeout >= 0))
			{
				leastTimeout = currentTimeout;
			}
		}

		for (Map.Entry<String, TimeoutTimerData> entry : this.timerDatas.entrySet())
		{
			TimeoutTimerData timeoutTimerData = entry.getValue();
			long currentTimeout = getCurrentTimeout(timeoutTimerData, currentTimestamp);
			if ((currentTimeout < leastTimeout) && (currentTimeout >= 0))
			{
				leastTimeout = currentTimeout;
			}
		}
		// With nothing pending the result is 0, the same value as an entry due now.
		if (leastTimeout == Long.MAX_VALUE)
		{
			return 0L;
		}
		return leastTimeout;
	}

	public List<EquinoxRawData> getTimeoutMessage(List<EquinoxRawData> rawDataList, ArrayList<TimerBeanBuffer> timerBeanBuffers)
	{
		// newList is the caller's list itself, so synthetic timeouts are appended to rawDataList.
		List<EquinoxRawData> newList = rawDataList;
		Calendar cal = Calendar.getInstance();
		long currentTimestamp = cal.getTimeInMillis();

		for (EquinoxRawData rawData : rawDataList)
		{
			TimeoutInstaceData timeoutInstaceData = getTimeoutInstanceDataFromInvoke(rawData.getInvoke());
			if (timeoutInstaceData != null)
			{
				// A reply that arrives after its deadline is kept but rewritten to the TIMEOUT
				// type and ret.
				boolean isTimeoutYet = isItTimeout(timeoutInstaceData, currentTimestamp);
				if (isTimeoutYet)
				{
					Logger.blackBoxDebug("Message invoke = " + timeoutInstaceData.getInvoke() + " already timeout.");
					rawData.getRawDataAttributes().put("type", EEquinoxEvent.TIMEOUT.getDescription());
					rawData.setRet(EEquinoxEvent.TIMEOUT.getRet());
				}
				else
				{
					Logger.blackBoxDebug("Message invoke = " + timeoutInstaceData.getInvoke() + " is received.");
				}
				// The wait is removed whether the reply was late or on time, so it cannot also
				// produce a synthetic timeout below.
				this.timeoutInstaceDatas.remove(timeoutInstaceData);
			}
		}

		// Iterates a copy because expired entries are removed from the field inside the loop.
		ArrayList<TimeoutInstaceData> instaceDatas = new ArrayList<TimeoutInstaceData>(this.timeoutInstaceDatas);
		for (TimeoutInstaceData timeoutInstaceData : instaceDatas)
		{
			boolean isTimeoutYet = isItTimeout(timeoutInstaceData, currentTimestamp);
			if (isTimeoutYet)
			{
				this.timeoutInstaceDatas.remove(timeoutInstaceData);
				// A synthetic timeout carries only ret, invoke and type, with no message body.
				EquinoxRawData rawData = AFDataFactory.createEquinoxRawData();

				rawData.getRawDataAttributes().put("ret", EEquinoxEvent.TIMEOUT.getRet());
				rawData.getRawDataAttributes().put("invoke", timeoutInstaceData.getInvoke());
				rawData.getRawDataAttributes().put("type", EEquinoxEvent.TIMEOUT.getDescription());

				newList.add(rawData);

				Logger.blackBoxDebug("Message invoke = " + timeoutInstaceData.getInvoke() + " already timeout.");
			}
		}

		HashMap<String, TimeoutTimerData> timeoutTimerDatas = new HashMap<String, TimeoutTimerData>(this.timerDatas);
		for (Map.Entry<String, TimeoutTimerData> entry : timeoutTimerDatas.entrySet())
		{
			String invoke = entry.getKey();
			TimeoutTimerData timeoutTimerData = entry.getValue();

			boolean isTimeoutYet = isItTimeout(timeoutTimerData, currentTimestamp);
			if (isTimeoutYet)
			{
				this.timerDatas.remove(invoke);
				// Also drops the TimerBeanBuffer for this invoke, so TimerHandler.hasTimer no
				// longer counts it.
				RemoveTimerBeanBuffer(timerBeanBuffers, invoke);
				RefinedData refinedData = timeoutTimerData.getData();
				EquinoxRawData rawData = AFDataFactory.createEquinoxRawData();

				// The message is rebuilt from the RefinedData prepared when the timer was set.
				rawData.setRawDataAttributes(refinedData.getRawDataAttributes());
				rawData.setRawDataMessage(refinedData.getRawDataMessage());
				rawData.setRawEventType(refinedData.getRawEventType());

				newList.add(rawData);

				Logger.blackBoxDebug("Message invoke = " + invoke + " already timeout.");
			}
		}
		return newList;
	}

	/**
	 * Keeps the last buffer whose invoke id matches and removes only that one; other buffers with
	 * the same id stay.
	 */
	public static void RemoveTimerBeanBuffer(ArrayList<TimerBeanBuffer> timerBeanBuffers, String invoke)
	{

		TimerBeanBuffer haveToDeleteTimerBeanBuffer = null;
		for (TimerBeanBuffer timerBeanBuffer : timerBeanBuffers)
		{
			String timerBeanBufferInvokeId = timerBeanBuffer.getInvokeId();
			if (timerBeanBufferInvokeId.equals(invoke))
			{
				haveToDeleteTimerBeanBuffer = timerBeanBuffer;
			}
		}
		if (haveToDeleteTimerBeanBuffer != null)
		{
			timerBeanBuffers.remove(haveToDeleteTimerBeanBuffer);
		}
	}

	private TimeoutInstaceData getTimeoutInstanceDataFromInvoke(String invoke)
	{
		for (TimeoutInstaceData timeoutInstaceData : this.timeoutInstaceDatas)
		{
			if (timeoutInstaceData.getInvoke().equals(invoke))
			{
				return timeoutInstaceData;
			}
		}
		return null;
	}

	private boolean alreadyHaveThisInvokeInTimeoutInstaceData(String invoke)
	{
		for (TimeoutInstaceData timeoutInstaceData : this.timeoutInstaceDatas)
		{
			if (timeoutInstaceData.getInvoke().equals(invoke))
			{
				return true;
			}
		}
		return false;
	}

	private boolean isItTimeout(TimeoutObj timeoutObj, long currentTimestamp)
	{
		boolean timeoutFlag = true;
		String key = timeoutObj.toString();
		long timeout = timeoutObj.getTimeout();
		long rawDataTimestamp = timeoutObj.getTimeStamp();

		// The start time in seconds is the deadline less the timeout; the elapsed seconds are
		// rounded up. With a 30 s timeout and deadline 1030000 ms, now 1030000 gives elapsed 30
		// and remain 0, not expired, while now 1030500 gives elapsed 31 and remain -1, expired.
		long timeInterval = (long)Math.ceil(currentTimestamp / 1000.0D - (rawDataTimestamp / 1000.0D - timeout));
		long timeRemain = timeout - timeInterval;
		if (timeRemain >= 0L)
		{
			timeoutFlag = false;
		}
		Logger.blackBoxDebug("Message key = " + key + " :TimeRemain = " + String.valueOf(timeRemain) + " :CurrentTime = " + String.valueOf(currentTimestamp) + " :RawDataTimeOut = " + String.valueOf(rawDataTimestamp / 1000.0D - timeout));

		return timeoutFlag;
	}

	/**
	 * The timeout term cancels out, so the result is the deadline minus now in seconds, rounded
	 * up: deadline 1030000 and now 1000500 leave 29500 ms, which gives 30.
	 */
	private long getCurrentTimeout(TimeoutInstaceData timeoutInstaceData, long currentTimestamp)
	{
		long timeoutInMilisec = timeoutInstaceData.getTimeout() * 1000;

		long initialTimeStamp = timeoutInstaceData.getTimeStamp() - timeoutInMilisec;
		long passedTime = currentTimestamp - initialTimeStamp;
		long timeoutLeft = timeoutInMilisec - passedTime;

		long timeoutLeftInSec = (long)Math.ceil(timeoutLeft / 1000.0D);
		return timeoutLeftInSec;
	}

	private long getCurrentTimeout(TimeoutTimerData timeoutTimerData, long currentTimestamp)
	{
		long timeoutInMilisec = timeoutTimerData.getTimeout() * 1000;

		long initialTimeStamp = timeoutTimerData.getTimeStamp() - timeoutInMilisec;
		long passedTime = currentTimestamp - initialTimeStamp;
		long timeoutLeft = timeoutInMilisec - passedTime;

		long timeoutLeftInSec = (long)Math.ceil(timeoutLeft / 1000.0D);
		return timeoutLeftInSec;
	}

	/**
	 * Recreates the map if it is null, so callers can use and change the returned map directly.
	 */
	public HashMap<String, TimeoutTimerData> getTimerDatas()
	{
		if (this.timerDatas == null)
		{
			this.timerDatas = new HashMap<String, TimeoutTimerData>();
		}
		return this.timerDatas;
	}
}
