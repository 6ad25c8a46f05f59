/*
 * Stand-in for the EC02 host, written from the calls that the project makes: creates the host's data objects, in memory.
 */
package ec02.af.data;

import java.util.LinkedHashMap;
import java.util.Map;

import ec02.data.enums.EEquinoxMessage;
import ec02.data.interfaces.ECDialogue;
import ec02.data.interfaces.EquinoxPropertiesAF;
import ec02.data.interfaces.EquinoxRawData;
import ec02.data.interfaces.KeyObject;

public final class AFDataFactory {

	private AFDataFactory() {
	}

	public static EquinoxRawData createEquinoxRawData() {
		return new RawData();
	}

	public static KeyObject createKeyObject() {
		return new Key();
	}

	public static EquinoxPropertiesAF createEquinoxProperties(String name, String timeout) {
		return new Properties(timeout);
	}

	public static ECDialogue createECDialogue(EquinoxPropertiesAF equinoxProperties) {
		return () -> equinoxProperties;
	}

	private static class RawData implements EquinoxRawData {
		private final Map<String, String> attributes = new LinkedHashMap<String, String>();
		private String message = "";
		private String eventType;

		public Map<String, String> getRawDataAttributes() {
			return attributes;
		}

		public void setRawDataAttributes(Map<String, String> rawDataAttributes) {
			if (rawDataAttributes != null) {
				attributes.putAll(rawDataAttributes);
			}
		}

		public String getRawDataMessage() {
			return message;
		}

		public void setRawDataMessage(String rawDataMessage) {
			this.message = rawDataMessage;
		}

		public String getRawEventType() {
			return eventType;
		}

		public void setRawEventType(String rawEventType) {
			this.eventType = rawEventType;
		}

		public String getInvoke() {
			return attributes.getOrDefault("invoke", "");
		}

		public void setInvoke(String invoke) {
			attributes.put("invoke", invoke);
		}

		public String getRet() {
			return attributes.getOrDefault("ret", "");
		}

		public void setRet(String ret) {
			attributes.put("ret", ret);
		}
	}

	private static class Key implements KeyObject {
		private String objectType;
		private String[] keySet;
		private final String[] keys = new String[5];

		public String getObjectType() {
			return objectType;
		}

		public void setObjectType(String objectType) {
			this.objectType = objectType;
		}

		public String[] getKeySet() {
			return keySet;
		}

		public void setKeyObject(String[] keySet) {
			this.keySet = keySet;
		}

		public String getKey0() {
			return keys[0];
		}

		public void setKey0(String key0) {
			keys[0] = key0;
		}

		public String getKey1() {
			return keys[1];
		}

		public void setKey1(String key1) {
			keys[1] = key1;
		}

		public String getKey2() {
			return keys[2];
		}

		public void setKey2(String key2) {
			keys[2] = key2;
		}

		public String getKey3() {
			return keys[3];
		}

		public void setKey3(String key3) {
			keys[3] = key3;
		}

		public String getKey4() {
			return keys[4];
		}

		public void setKey4(String key4) {
			keys[4] = key4;
		}
	}

	private static class Properties implements EquinoxPropertiesAF {
		private final String timeout;
		private String session;
		private String state;
		private EEquinoxMessage.Ret ret;

		Properties(String timeout) {
			this.timeout = timeout;
		}

		public String getSession() {
			return session;
		}

		public void setSession(String session) {
			this.session = session;
		}

		public String getState() {
			return state;
		}

		public void setState(String state) {
			this.state = state;
		}

		public String getTimeout() {
			return timeout;
		}

		public EEquinoxMessage.Ret getRet() {
			return ret;
		}

		public void setRet(EEquinoxMessage.Ret ret) {
			this.ret = ret;
		}
	}
}
