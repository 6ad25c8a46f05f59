/*
 * Stand-in for the EC02 host, written from the calls that the project makes: the base of an application's AF.
 */
package ec02.af.abstracts;

import java.util.List;

import ec02.af.exception.ActionProcessException;
import ec02.af.utils.EquinoxUtils;
import ec02.data.interfaces.ECDialogue;
import ec02.data.interfaces.EquinoxPropertiesAF;
import ec02.data.interfaces.EquinoxRawData;
import ec02.data.interfaces.InstanceData;

public abstract class AbstractAF {

	private EquinoxUtils equinoxUtils;
	private EquinoxPropertiesAF equinoxProperties;

	/**
	 * The host hands in the current request's utilities and properties before each call.
	 */
	public void setRequest(EquinoxUtils equinoxUtils, EquinoxPropertiesAF equinoxProperties) {
		this.equinoxUtils = equinoxUtils;
		this.equinoxProperties = equinoxProperties;
	}

	public EquinoxUtils getEquinoxUtils() {
		return equinoxUtils;
	}

	public EquinoxPropertiesAF getEquinoxProperties() {
		return equinoxProperties;
	}

	/**
	 * Processes one request of a session.
	 */
	public abstract ECDialogue actionProcess(List<EquinoxRawData> rawDataList, InstanceData instanceData)
			throws ActionProcessException;

	/**
	 * Checks the AF configuration text.
	 */
	public abstract boolean verifyAFConfiguration(String configuration);
}
