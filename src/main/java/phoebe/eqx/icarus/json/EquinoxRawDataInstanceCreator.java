/*
 * Gson instance creator that supplies a platform-built EquinoxRawData object, so an
 * interface-typed field can be deserialized.
 */
package phoebe.eqx.icarus.json;

import ec02.af.data.AFDataFactory;
import ec02.data.interfaces.EquinoxRawData;

import java.lang.reflect.Type;

import phoebe.externalib.com.google.gson.InstanceCreator;

public class EquinoxRawDataInstanceCreator implements InstanceCreator<EquinoxRawData> {
	
	@Override
	public EquinoxRawData createInstance(Type type) {
		return AFDataFactory.createEquinoxRawData();
	}
}
