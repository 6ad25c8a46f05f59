/*
 * Wraps one lazily built Gson that knows how to create EquinoxRawData and writes long values as
 * strings, so 5L becomes "5". Both helpers catch any exception and return null instead of
 * throwing.
 */
package phoebe.eqx.icarus.json;

import ec02.data.interfaces.EquinoxRawData;

import phoebe.externalib.com.google.gson.Gson;
import phoebe.externalib.com.google.gson.GsonBuilder;
import phoebe.externalib.com.google.gson.LongSerializationPolicy;

public class JsonHandler {
	
	private static Gson gsonMaster;
	
	/**
	 * The cast to T is unchecked, so asking for the wrong type fails only where the caller uses
	 * the result.
	 */
	public static <T> T getObjectFromJsonString (String gsonString, Class<?> classType) {
		try {
			Gson gson = getGson();
			@SuppressWarnings("unchecked")
			T object = ((T) gson.fromJson(gsonString, classType));
			return object;
		} catch (Exception e) {
			return null;
		}
	}
	
	public static String getStringJsonFromObject (Object object) {
		try {
			Gson gson = getGson();
			return gson.toJson(object);
		} catch (Exception e) {
			return null;
		}
	}
	
	public static Gson getGson() {
		if (gsonMaster == null)
			createGsonMaster();
		return gsonMaster;
	}
	
	private static void createGsonMaster() {
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(EquinoxRawData.class, new EquinoxRawDataInstanceCreator());
		gsonBuilder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
		gsonMaster = gsonBuilder.create();
	}
}
