/*
 * Holds the next state and message instance stored by TimerHandler.setTimer under an invoke id.
 * The entry is removed when that timer expires in TimeoutManager or is deleted through
 * TimerHandler.
 */
package phoebe.eqx.icarus.timeout;

import phoebe.eqx.icarus.instance.MessageInstance;

public class TimerBeanBuffer
{
	private String invokeId;
	private String nextState;
	private MessageInstance messageInstance;

	public String getInvokeId()
	{
		return this.invokeId;
	}

	public String getNextState()
	{
		return this.nextState;
	}

	public MessageInstance getMessageInstance()
	{
		return this.messageInstance;
	}

	public void setInvokeId(String invokeId)
	{
		this.invokeId = invokeId;
	}

	public void setNextState(String nextState)
	{
		this.nextState = nextState;
	}

	public void setMessageInstance(MessageInstance messageInstance)
	{
		this.messageInstance = messageInstance;
	}
}
