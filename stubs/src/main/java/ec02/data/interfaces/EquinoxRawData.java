/*
 * Stand-in for the EC02 host, written from the calls that the project makes: one message in or out of the AF.
 */
package ec02.data.interfaces;

import java.util.Map;

/**
 * Attribute getters give "" for an attribute that is not set.
 */
public interface EquinoxRawData {

	Map<String, String> getRawDataAttributes();

	void setRawDataAttributes(Map<String, String> rawDataAttributes);

	String getRawDataMessage();

	void setRawDataMessage(String rawDataMessage);

	String getRawEventType();

	void setRawEventType(String rawEventType);

	String getInvoke();

	void setInvoke(String invoke);

	String getRet();

	void setRet(String ret);
}
