package phoebe.eqx.icarus.timeout;

import phoebe.eqx.icarus.userbean.RefinedData;

/**
 * The deadline of one timer, with the data that its timeout event carries.
 */
public class TimeoutTimerData extends TimeoutObj
{
	private String key;
	private RefinedData data;

	public String getKey()
	{
		return this.key;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public RefinedData getData()
	{
		return this.data;
	}

	public void setData(RefinedData data)
	{
		this.data = data;
	}

	@Override
	public String toString()
	{
		return this.key;
	}
}
