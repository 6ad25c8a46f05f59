/*
 * Stand-in for the EC02 host, written from the calls that the project makes: the E01 global data.
 */
package ec02.data.interfaces;

import java.util.List;

/**
 * Each call's result reaches the same session on its next request.
 */
public interface GlobalData {

	/**
	 * True when this request carries results of the session's earlier calls.
	 */
	boolean isReceive();

	List<E01Data> getDataResultSet();

	void search(String objectType, String[] keySet, String tag);

	void search(KeyObject keyObject, String tag);

	void add(KeyObject keyObject, String data, String tag);

	void delete(KeyObject keyObject, String tag);

	void replace(KeyObject keyObject, String data, String tag);
}
