/*
 * Stand-in for the EC02 host, written from the calls that the project makes: the properties of one request and its answer.
 */
package ec02.data.interfaces;

import ec02.data.enums.EEquinoxMessage;

public interface EquinoxPropertiesAF {

	String getSession();

	void setSession(String session);

	/**
	 * The legacy state that the request names.
	 */
	String getState();

	void setState(String state);

	String getTimeout();

	EEquinoxMessage.Ret getRet();

	void setRet(EEquinoxMessage.Ret ret);
}
