/*
 * Stand-in for the EC02 host, written from the calls that the project makes: the E01 global data, in memory.
 */
package ec02.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import ec02.af.data.AFDataFactory;
import ec02.data.interfaces.E01Data;
import ec02.data.interfaces.GlobalData;
import ec02.data.interfaces.KeyObject;

/**
 * One store shared by all sessions, keyed by object type and keys. The results of one request's
 * calls reach the same session on its next request.
 */
class MemoryGlobalData implements GlobalData {

	private static final Map<String, String> STORE = new HashMap<String, String>();
	private static final Map<String, List<E01Data>> PENDING = new HashMap<String, List<E01Data>>();

	private final List<E01Data> received;
	private final List<E01Data> results = new ArrayList<E01Data>();

	MemoryGlobalData(String session) {
		List<E01Data> pending = PENDING.remove(session);
		received = pending == null ? new ArrayList<E01Data>() : pending;
	}

	/**
	 * Keeps this request's results for the session's next request.
	 */
	void deliverNext(String session) {
		if (!results.isEmpty()) {
			PENDING.put(session, results);
		}
	}

	public boolean isReceive() {
		return !received.isEmpty();
	}

	public List<E01Data> getDataResultSet() {
		return received;
	}

	public void search(String objectType, String[] keySet, String tag) {
		KeyObject keyObject = AFDataFactory.createKeyObject();
		keyObject.setObjectType(objectType);
		keyObject.setKeyObject(keySet);
		search(keyObject, tag);
	}

	public void search(KeyObject keyObject, String tag) {
		String key = keyOf(keyObject);
		String data = STORE.get(key);
		result(tag, keyObject, data, data != null, "no record for " + key);
	}

	public void add(KeyObject keyObject, String data, String tag) {
		String key = keyOf(keyObject);
		boolean absent = !STORE.containsKey(key);
		if (absent) {
			STORE.put(key, data);
		}
		result(tag, keyObject, data, absent, "a record exists for " + key);
	}

	public void delete(KeyObject keyObject, String tag) {
		String key = keyOf(keyObject);
		boolean present = STORE.containsKey(key);
		result(tag, keyObject, STORE.remove(key), present, "no record for " + key);
	}

	public void replace(KeyObject keyObject, String data, String tag) {
		String key = keyOf(keyObject);
		boolean present = STORE.containsKey(key);
		if (present) {
			STORE.put(key, data);
		}
		result(tag, keyObject, data, present, "no record for " + key);
	}

	private void result(String tag, KeyObject keyObject, String data, boolean done, String missDescription) {
		results.add(new Result(tag, keyObject, data, done ? "0" : "", done ? "Success" : missDescription));
	}

	/**
	 * The object type and the key array, or key0 to key4 when there is none; unset keys are left
	 * out.
	 */
	private static String keyOf(KeyObject keyObject) {
		String[] keys = keyObject.getKeySet() != null ? keyObject.getKeySet()
				: new String[] { keyObject.getKey0(), keyObject.getKey1(), keyObject.getKey2(),
						keyObject.getKey3(), keyObject.getKey4() };
		return keyObject.getObjectType() + ":"
				+ Arrays.stream(keys).filter(Objects::nonNull).collect(Collectors.joining("|"));
	}

	private static class Result implements E01Data {
		private final String id;
		private final KeyObject keyObject;
		private final String data;
		private final String resultCode;
		private final String description;

		Result(String id, KeyObject keyObject, String data, String resultCode, String description) {
			this.id = id;
			this.keyObject = keyObject;
			this.data = data;
			this.resultCode = resultCode;
			this.description = description;
		}

		public String getId() {
			return id;
		}

		public KeyObject getKeyObject() {
			return keyObject;
		}

		public String getData() {
			return data;
		}

		public String getResultCode() {
			return resultCode;
		}

		public String getDescription() {
			return description;
		}
	}
}
