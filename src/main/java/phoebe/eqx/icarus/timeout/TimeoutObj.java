/*
 * Holds a deadline in epoch milliseconds and its timeout length in seconds, as read by the timeout
 * checks.
 */
package phoebe.eqx.icarus.timeout;

public class TimeoutObj
{
	private long timeStamp;
	private long timeout;

	public long getTimeStamp()
	{
		return this.timeStamp;
	}

	public void setTimeStamp(long timeStamp)
	{
		this.timeStamp = timeStamp;
	}

	public long getTimeout()
	{
		return this.timeout;
	}

	public void setTimeout(long timeout)
	{
		this.timeout = timeout;
	}
}
