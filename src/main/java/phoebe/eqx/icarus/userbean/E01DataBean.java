/*
 * Holds one E01 record as plain fields. The id is fixed when the bean is built. The object type,
 * keys and data are set before a request. The ecode and description are filled in a result. In
 * E01Test, an added bean comes back with a non-empty ecode, a found bean carries its stored data,
 * and a miss has an empty ecode and a description.
 */
package phoebe.eqx.icarus.userbean;

import java.util.Arrays;

/**
 * One E01 record: the request an application sends to the global data, or a result it receives.
 * <br>A non-null key array is used instead of key0 to key4.
 */
public class E01DataBean {
	/**
	 * Has no setter. E01Test reads it to tell which bean a result belongs to.
	 */
	private String id;
	private String objectType;
	private String ecode;
	private String description;
	/**
	 * setKey stores the caller's array itself, so later changes to that array show through getKey.
	 */
	private String[] key;
	/**
	 * Each of key0 to key4 stays null until set.
	 */
	private String key0;
	private String key1;
	private String key2;
	private String key3;
	private String key4;
	private String data;

	public E01DataBean(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getEcode() {
		return ecode;
	}

	public void setEcode(String ecode) {
		this.ecode = ecode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String[] getKey() {
		return key;
	}

	public void setKey(String[] key) {
		this.key = key;
	}

	public String getKey0() {
		return key0;
	}

	public void setKey0(String key0) {
		this.key0 = key0;
	}

	public String getKey1() {
		return key1;
	}

	public void setKey1(String key1) {
		this.key1 = key1;
	}

	public String getKey2() {
		return key2;
	}

	public void setKey2(String key2) {
		this.key2 = key2;
	}

	public String getKey3() {
		return key3;
	}

	public void setKey3(String key3) {
		this.key3 = key3;
	}

	public String getKey4() {
		return key4;
	}

	public void setKey4(String key4) {
		this.key4 = key4;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// Arrays.toString prints the key array's elements, or "null" when no array was set.
		return "E01DataBean [id=" + id + ", objectType=" + objectType + ", ecode=" + ecode
				+ ", description=" + description + ", key=" + Arrays.toString(key) + ", key0=" + key0
				+ ", key1=" + key1 + ", key2=" + key2 + ", key3=" + key3 + ", key4=" + key4
				+ ", data=" + data + "]";
	}
}
