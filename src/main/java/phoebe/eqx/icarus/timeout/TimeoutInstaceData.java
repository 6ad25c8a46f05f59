package phoebe.eqx.icarus.timeout;

/**
 * The deadline of one message sent, keyed by its invoke.
 */
public class TimeoutInstaceData extends TimeoutObj
{
	private String invoke;

	public String getInvoke()
	{
		return this.invoke;
	}

	public void setInvoke(String invoke)
	{
		this.invoke = invoke;
	}

	@Override
	public String toString()
	{
		return this.invoke;
	}
}
