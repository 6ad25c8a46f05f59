/*
 * Stand-in for the EC02 host, written from the calls that the project makes: the key of an E01 record.
 */
package ec02.data.interfaces;

/**
 * An object type with either a key array or the five single keys.
 */
public interface KeyObject {

	String getObjectType();

	void setObjectType(String objectType);

	String[] getKeySet();

	void setKeyObject(String[] keySet);

	String getKey0();

	void setKey0(String key0);

	String getKey1();

	void setKey1(String key1);

	String getKey2();

	void setKey2(String key2);

	String getKey3();

	void setKey3(String key3);

	String getKey4();

	void setKey4(String key4);
}
