/*
 * Turns the E01 data result set held in GlobalData into Equinox-side objects, where each row's id
 * joins a record id and an invoke with ":withInvoke:". convertE01ToRawData builds one response raw
 * data item per distinct invoke, taking ret and description from the first row seen for it.
 * setE01DataBeansToIncomingMessage copies keys, data, code and description of every row whose
 * invoke matches the message into E01DataBeans. Both methods split ids the same way, so they agree
 * on which rows belong to which invoke.
 */
package phoebe.eqx.icarus.database;

import ec02.af.data.AFDataFactory;
import ec02.data.interfaces.E01Data;
import ec02.data.interfaces.EquinoxRawData;
import ec02.data.interfaces.GlobalData;
import ec02.data.interfaces.KeyObject;

import java.util.ArrayList;
import java.util.List;

import phoebe.eqx.icarus.enums.EEquinoxEvent;
import phoebe.eqx.icarus.enums.EName;
import phoebe.eqx.icarus.enums.EType;
import phoebe.eqx.icarus.log.Logger;
import phoebe.eqx.icarus.userbean.E01DataBean;
import phoebe.eqx.icarus.userbean.IncomingMessage;

/**
 * 
 * Purpose : manage E01 data from E01DataTable
 *
 */
public class E01Manager {

	/**
	 * Purpose : to create one E01 response rawData for each unique invoke
	 *           found in the E01 data result set
	 * 
	 * @param globalData (get E01DataList)
	 * @return rawDataE01
	 */
	public static ArrayList<EquinoxRawData> convertE01ToRawData(GlobalData globalData) {
		// Items appear in the order in which each invoke first occurs in the result set.
		ArrayList<EquinoxRawData> rawDataE01 = new ArrayList<EquinoxRawData>();
		//get dataList
		List<E01Data> e01Data = globalData.getDataResultSet();

		//keep trace only unique invokeId
		ArrayList<String> alreadyPutInvoke = new ArrayList<String>();

		for (E01Data e01 : e01Data) {
			//get primary key and split out the invoke
			String id = e01.getId();
			// Ids must contain ":withInvoke:"; "rec7:withInvoke:42" splits into ["rec7","42"],
			// giving invoke "42", while an id without it has no index 1 and throws
			// ArrayIndexOutOfBoundsException.
			String e01InvokeId = id.split(":withInvoke:", -1)[1];
			// Only the first row per invoke becomes raw data, so later rows with that invoke
			// affect neither ret nor description.
			if (alreadyPutInvoke.contains(e01InvokeId))
				continue;

			Logger.blackBoxDebug("Incoming E01 invoke = "  + e01InvokeId);

			EquinoxRawData equinoxRawData = AFDataFactory.createEquinoxRawData();

			String resultCode = e01.getResultCode();
			String description = e01.getDescription();
			// Any non-empty result code, whatever its value, gives NORMAL; a null or empty one
			// gives REJECT.
			if (resultCode != null && !"".equals(resultCode)) {
				equinoxRawData.getRawDataAttributes().put("ret", EEquinoxEvent.NORMAL.getRet());
			} else {
				equinoxRawData.getRawDataAttributes().put("ret", EEquinoxEvent.REJECT.getRet());
			}

			if (description != null && !"".equals(description)) {
				equinoxRawData.getRawDataAttributes().put("description", description);
			}
			equinoxRawData.getRawDataAttributes().put("type", EType.RESPONSE.getType());
			equinoxRawData.getRawDataAttributes().put("name", EName.E01.getName());

			equinoxRawData.setInvoke(e01InvokeId);

			alreadyPutInvoke.add(e01InvokeId);
			rawDataE01.add(equinoxRawData);
		}


		return rawDataE01;
	}



	/**
	 * Purpose : collect E01 data matching the incoming invoke
	 * and set to IncomingMessage as E01DataBeans
	 * -
	 * @param globalData
	 * @param incomingMessage
	 */
	public static void setE01DataBeansToIncomingMessage(GlobalData globalData, IncomingMessage incomingMessage) {
		String invokeIncoming = incomingMessage.getInvoke();

		// Stays null when no row matches, so the message then receives null rather than an empty
		// list.
		ArrayList<E01DataBean> e01DataBeans = null;
		List<E01Data> e01Data = globalData.getDataResultSet();
		for (E01Data e01 : e01Data) {
			KeyObject keys = e01.getKeyObject();
			String id = e01.getId();
			// The part before ":withInvoke:" becomes the bean id, and the part after is compared
			// with the incoming invoke.
			String e01Id = id.split(":withInvoke:", -1)[0];
			String e01InvokeId = id.split(":withInvoke:", -1)[1];
			// Matching uses exact string equality; every matching row is kept, duplicates
			// included, in result set order.
			if (!invokeIncoming.equals(e01InvokeId)) {
				continue;
			}
			String objectType = keys.getObjectType();
			String[] keySet = keys.getKeySet();
			String key0 = keys.getKey0();
			String key1 = keys.getKey1();
			String key2 = keys.getKey2();
			String key3 = keys.getKey3();
			String key4 = keys.getKey4();
			String data = e01.getData(); 

			String ecode = e01.getResultCode();
			String description = e01.getDescription();

			E01DataBean e01DataBean = new E01DataBean(e01Id);
			e01DataBean.setObjectType(objectType);
			e01DataBean.setEcode(ecode);
			e01DataBean.setDescription(description);
			e01DataBean.setKey(keySet);
			e01DataBean.setKey0(key0);
			e01DataBean.setKey1(key1);
			e01DataBean.setKey2(key2);
			e01DataBean.setKey3(key3);
			e01DataBean.setKey4(key4);
			e01DataBean.setData(data);

			if (e01DataBeans == null)
				e01DataBeans = new ArrayList<E01DataBean>();

			e01DataBeans.add(e01DataBean);
		}
		incomingMessage.setE01DataBeans(e01DataBeans);
	}


}
