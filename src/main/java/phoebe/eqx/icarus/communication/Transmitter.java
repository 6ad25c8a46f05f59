package phoebe.eqx.icarus.communication;

import ec02.af.data.AFDataFactory;
import ec02.af.utils.EquinoxUtils;
import ec02.data.enums.EEquinoxRA.MODE;
import ec02.data.enums.EEquinoxRawData.CTypeDHCP;
import ec02.data.enums.EEquinoxRawData.CTypeDNS;
import ec02.data.enums.EEquinoxRawData.CTypeFD;
import ec02.data.enums.EEquinoxRawData.CTypeFILECONTROL;
import ec02.data.enums.EEquinoxRawData.CTypeHTTP;
import ec02.data.enums.EEquinoxRawData.CTypeLDAP;
import ec02.data.enums.EEquinoxRawData.CTypeORACLEDB;
import ec02.data.enums.EEquinoxRawData.CTypeSIP;
import ec02.data.enums.EEquinoxRawData.CTypeSMPP;
import ec02.data.enums.EEquinoxRawData.CTypeSOCKET;
import ec02.data.enums.EEquinoxRawData.CTypeWEBSOCKET;
import ec02.data.enums.EEquinoxRawData.ECodeDNS;
import ec02.data.enums.EEquinoxRawData.MethodSIP;
import ec02.data.enums.EEquinoxRawData.TypeDCSM;
import ec02.data.enums.EEquinoxRawData.TypeFILECONTROL;
import ec02.data.interfaces.GlobalData;
import ec02.data.interfaces.IMessageBuilder;
import ec02.data.interfaces.KeyObject;

import java.util.List;
import java.util.Map;

import phoebe.eqx.icarus.enums.EType;
import phoebe.eqx.icarus.generic.Current;
import phoebe.eqx.icarus.userbean.E01DataBean;
import phoebe.externalib.cauldron.eqx.log.DetailLog;

/**
 * Radiate point
 * 
 * Specialty: sending out message
 */
public class Transmitter {
	/**
	 * Every send and every global data call goes through this instance; no method checks it for
	 * null.
	 */
	private EquinoxUtils equinoxUtils;
	//Radiating point
	private Current<String, String, Integer, String> current;
		
	/**
	 * Private, so a Transmitter can only be built through the public constructor, which always
	 * supplies equinoxUtils and a new Current.
	 */
	private Transmitter() {
		
	}
	
	/**
	 * CONSTRUCTOR IS USED TO INITIALIZE THE OBJECTS REQUIRED IN THIS CLASS
	 * @param equinoxUtils
	 */
	public Transmitter(EquinoxUtils equinoxUtils) {
		this();
		this.equinoxUtils = equinoxUtils;
		// Each Transmitter owns one Current; every request sent through this instance passes its
		// invoke here, and radiate() hands out this same object.
		this.current = new Current<>();
	}
	
	/**
	 *  Radiating point
	 */
	public Current<String, String, Integer, String> radiate() {
		// Returns the field itself, so a caller holding it sees every later transform made by this
		// instance's send methods.
		return this.current;
	}
	
	/**
	 * THIS FUNCTION CREATES THE DETAIL LOG OUTPUT OF A SENT MESSAGE
	 * @param invoke
	 * @param rawData
	 * @param service
	 * @param command
	 * @param type
	 */
	private DetailLog.Output createOutput(String invoke,
			String rawData,
			String service,
			String command,
			EType type) {
		
		// type must be non-null because getType() is called on it; every caller here passes
		// EType.REQUEST or EType.RESPONSE. Field order is invoke, raw data, service, command,
		// type, and the send methods put timerName in the command slot.
		return new DetailLog.Output(invoke,
				rawData,
				service,
				command,
				type.getType());
		
	}
	
	/**
	 * THIS FUNCTION DOES NOTHING BUT SEARCHING THE E-01 INFORMATION IN THE GLOBAL DATA OF THE EQUINOX
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param invoke
	 * @param e01DataBeans
	 */
	public DetailLog.Output sendE01RequestMessage(String nextState,
			int timeout,
			String timerName,
			String invoke,
			List<E01DataBean> e01DataBeans) {
		
		// A null list issues no search, leaves current untouched, and still returns a REQUEST log
		// entry with null raw data. An empty list issues nothing but still reaches the transform
		// below, so nextState and timeout are passed to current with no request in flight.
		if (e01DataBeans != null) {
			
			for (E01DataBean e01DataBean : e01DataBeans) {
				String[] key = e01DataBean.getKey();
				String e01Id = e01DataBean.getId();
				
				GlobalData globalData = equinoxUtils.getGlobalData();
				
				// A non-null key array wins; getKey0 to getKey4 are read only when getKey()
				// returns null.
				if(key!=null) {
					// Each bean's request is tagged with its own id plus the shared invoke. For
					// example, id "E1" and invoke "inv7" give "E1:withInvoke:inv7", and two beans
					// with the same id produce the same tag. Unlike add, delete and replace,
					// search passes the object type and the key array directly rather than
					// wrapping them in a KeyObject.
					globalData.search(e01DataBean.getObjectType(), key, e01Id + ":withInvoke:" + invoke);
				} else {
					// For beans without a key array, the five single key fields are copied into a
					// new KeyObject.
					KeyObject keyObject = AFDataFactory.createKeyObject();
					keyObject.setObjectType(e01DataBean.getObjectType());
					keyObject.setKey0(e01DataBean.getKey0());
					keyObject.setKey1(e01DataBean.getKey1());
					keyObject.setKey2(e01DataBean.getKey2());
					keyObject.setKey3(e01DataBean.getKey3());
					keyObject.setKey4(e01DataBean.getKey4());
					globalData.search(keyObject, e01Id + ":withInvoke:" + invoke);
				}
				
			}
			
			// Runs once after every bean has been issued, and passes the literal "E01" to current
			// as the timer name. The caller's timerName goes only into the log entry's command
			// field, never into current.
			current.transform(invoke, nextState, timeout, "E01");
			
			// Raw data is the bean list's toString, not any built message.
			return createOutput(invoke, e01DataBeans.toString(), "E01", timerName, EType.REQUEST);
		} else {
			return createOutput(invoke, null, "E01", timerName, EType.REQUEST);
		}
		
	}
	
	/**
	 * THIS FUNCTION DOES NOTHING BUT ADDING THE E-01 INFORMATION INTO THE GLOBAL DATA OF THE EQUINOX
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param invoke
	 * @param e01DataBeans
	 */
	public DetailLog.Output sendAddE01RequestMessage(String nextState,
			int timeout,
			String timerName,
			String invoke,
			List<E01DataBean> e01DataBeans) {
		
		// Same null and empty rules as the search variant: null adds nothing and skips the
		// transform, while an empty list still reaches it.
		if (e01DataBeans != null) {
			
			for (E01DataBean e01DataBean : e01DataBeans) {
				String[] key = e01DataBean.getKey();
				String e01Id = e01DataBean.getId();
				
				GlobalData globalData = equinoxUtils.getGlobalData();
				
				KeyObject keyObject = AFDataFactory.createKeyObject();
				// The object type is set before the branch so both key forms carry it.
				keyObject.setObjectType(e01DataBean.getObjectType());

				if(key!=null) {
					// The whole key array goes onto the KeyObject, and the five single key fields
					// are left unset.
					keyObject.setKeyObject(key);
					
					// Uses the same tag format as the search variant, so a reply for this bean
					// carries e01Id + ":withInvoke:" + invoke.
					globalData.add(keyObject,
							e01DataBean.getData(),
							e01Id + ":withInvoke:" + invoke);
				} else {
					keyObject.setKey0(e01DataBean.getKey0());
					keyObject.setKey1(e01DataBean.getKey1());
					keyObject.setKey2(e01DataBean.getKey2());
					keyObject.setKey3(e01DataBean.getKey3());
					keyObject.setKey4(e01DataBean.getKey4());
					
					globalData.add(keyObject,
							e01DataBean.getData(),
							e01Id + ":withInvoke:" + invoke);
				}
				
			}
			
			// As in the search variant, "E01" rather than timerName is the name passed to current.
			current.transform(invoke, nextState, timeout, "E01");
			
			return createOutput(invoke, e01DataBeans.toString(), "E01", timerName, EType.REQUEST);
		} else {
			return createOutput(invoke, null, "E01", timerName, EType.REQUEST);
		}
		
	}
	
	/**
	 * THIS FUNCTION DOES NOTHING BUT DELETING THE E-01 INFORMATION FROM THE GLOBAL DATA OF THE EQUINOX
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param invoke
	 * @param e01DataBeans
	 */
	public DetailLog.Output sendDeleteE01RequestMessage(String nextState,
			int timeout,
			String timerName,
			String invoke,
			List<E01DataBean> e01DataBeans) {
		
		// Same null and empty rules as the search variant.
		if (e01DataBeans != null) {
			
			for (E01DataBean e01DataBean : e01DataBeans) {
				String[] key = e01DataBean.getKey();
				String e01Id = e01DataBean.getId();
				
				GlobalData globalData = equinoxUtils.getGlobalData();
				
				KeyObject keyObject = AFDataFactory.createKeyObject();
				keyObject.setObjectType(e01DataBean.getObjectType());

				if(key!=null) {
					// Array form of the key; the single key fields are not used on this path.
					keyObject.setKeyObject(key);
					
					globalData.delete(keyObject,
							e01Id + ":withInvoke:" + invoke);
				} else {
					keyObject.setKey0(e01DataBean.getKey0());
					keyObject.setKey1(e01DataBean.getKey1());
					keyObject.setKey2(e01DataBean.getKey2());
					keyObject.setKey3(e01DataBean.getKey3());
					keyObject.setKey4(e01DataBean.getKey4());
					
					globalData.delete(keyObject,
							e01Id + ":withInvoke:" + invoke);
				}
				
			}
			
			// The literal "E01" goes to current here too; timerName reaches only the log entry.
			current.transform(invoke, nextState, timeout, "E01");
			
			return createOutput(invoke, e01DataBeans.toString(), "E01", timerName, EType.REQUEST);
		} else {
			return createOutput(invoke, null, "E01", timerName, EType.REQUEST);
		}
		
	}
	
	/**
	 * THIS FUNCTION DOES NOTHING BUT REPLACING THE E-01 INFORMATION IN THE GLOBAL DATA OF THE EQUINOX
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param invoke
	 * @param e01DataBeans
	 */
	public DetailLog.Output sendReplaceE01RequestMessage(String nextState,
			int timeout,
			String timerName,
			String invoke,
			List<E01DataBean> e01DataBeans) {
		
		// Same null and empty rules as the search variant.
		if (e01DataBeans != null) {
			
			for (E01DataBean e01DataBean : e01DataBeans) {
				String[] key = e01DataBean.getKey();
				String e01Id = e01DataBean.getId();
				
				GlobalData globalData = equinoxUtils.getGlobalData();
				
				KeyObject keyObject = AFDataFactory.createKeyObject();
				keyObject.setObjectType(e01DataBean.getObjectType());

				if(key!=null) {
					// Array form of the key; the single key fields are not used on this path.
					keyObject.setKeyObject(key);
					
					globalData.replace(keyObject,
							e01DataBean.getData(),
							e01Id + ":withInvoke:" + invoke);
				} else {
					keyObject.setKey0(e01DataBean.getKey0());
					keyObject.setKey1(e01DataBean.getKey1());
					keyObject.setKey2(e01DataBean.getKey2());
					keyObject.setKey3(e01DataBean.getKey3());
					keyObject.setKey4(e01DataBean.getKey4());
					
					globalData.replace(keyObject,
							e01DataBean.getData(),
							e01Id + ":withInvoke:" + invoke);
				}
				
			}
			
			// The literal "E01" goes to current here too; timerName reaches only the log entry.
			current.transform(invoke, nextState, timeout, "E01");
			
			return createOutput(invoke, e01DataBeans.toString(), "E01", timerName, EType.REQUEST);
		} else {
			return createOutput(invoke, null, "E01", timerName, EType.REQUEST);
		}
		
	}
	
	/**
	 * THIS FUNCTION SENDS THE SMPP REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeSMPP
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendSMPPRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			CTypeSMPP ctypeSMPP,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendSMPPRequestMessage(message, ctypeSMPP, invoke, service, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		// Reached only if the send did not throw. A failed send passes nothing to current and
		// returns no log entry. buildMessage is called again after the send to fill the log's raw
		// data.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE SMPP REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeSMPP
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendSMPPRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeSMPP ctypeSMPP,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendSMPPRequestMessage(message, mode, ctypeSMPP, invoke, service, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		// mode goes only to the send and does not appear in the log entry.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE SMPP REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeSMPP
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendSMPPRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			CTypeSMPP ctypeSMPP,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendSMPPRequestMessage(message, ctypeSMPP, invoke, service, instance, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		// instance goes only to the send and does not appear in the log entry.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE SMPP REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeSMPP
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendSMPPRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeSMPP ctypeSMPP,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendSMPPRequestMessage(message, mode, ctypeSMPP, invoke, service, instance, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		// Both mode and instance go only to the send; logging and registration match the plain
		// variant.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE SMPP RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param ctypeSMPP
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendSMPPResponseMessage(String timerName,
			IMessageBuilder message,
			CTypeSMPP ctypeSMPP, 
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendSMPPResponseMessage(message, ctypeSMPP, invoke, service, connectionParam);
		
		// Responses never call current.transform, so whatever is registered there for this invoke
		// stays as it was. The entry is logged as RESPONSE with timerName in the command slot.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE SMPP RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeSMPP
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendSMPPResponseMessage(String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeSMPP ctypeSMPP, 
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendSMPPResponseMessage(message, mode, ctypeSMPP, invoke, service, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE SMPP RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param ctypeSMPP
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendSMPPResponseMessage(String timerName,
			IMessageBuilder message,
			CTypeSMPP ctypeSMPP, 
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendSMPPResponseMessage(message, ctypeSMPP, invoke, service, instance, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE SMPP RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeSMPP
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendSMPPResponseMessage(String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeSMPP ctypeSMPP, 
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendSMPPResponseMessage(message, mode, ctypeSMPP, invoke, service, instance, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DIAMETER REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeDIAMETER
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendDIAMETERRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			String ctypeDIAMETER,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendDIAMETERRequestMessage(message, ctypeDIAMETER, invoke, service, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		// ctypeDIAMETER is a plain String, unlike the enum ctypes of most other protocols, and is
		// passed to the send as given.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DIAMETER REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeDIAMETER
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendDIAMETERRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			MODE mode,
			String ctypeDIAMETER,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendDIAMETERRequestMessage(message, mode, ctypeDIAMETER, invoke, service, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DIAMETER REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeDIAMETER
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendDIAMETERRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			String ctypeDIAMETER,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendDIAMETERRequestMessage(message, ctypeDIAMETER, invoke, service, instance, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DIAMETER REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeDIAMETER
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendDIAMETERRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			MODE mode,
			String ctypeDIAMETER,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendDIAMETERRequestMessage(message, mode, ctypeDIAMETER, invoke, service, instance, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DIAMETER RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param ctypeDIAMETER
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendDIAMETERResponseMessage(String timerName,
			IMessageBuilder message,
			String ctypeDIAMETER,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendDIAMETERResponseMessage(message, ctypeDIAMETER, invoke, service, connectionParam);
		
		// Response path, so current is not touched; ctypeDIAMETER is not logged.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DIAMETER RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeDIAMETER
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendDIAMETERResponseMessage(String timerName,
			IMessageBuilder message,
			MODE mode,
			String ctypeDIAMETER,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendDIAMETERResponseMessage(message, mode, ctypeDIAMETER, invoke, service, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DIAMETER RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param ctypeDIAMETER
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendDIAMETERResponseMessage(String timerName,
			IMessageBuilder message,
			String ctypeDIAMETER,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendDIAMETERResponseMessage(message, ctypeDIAMETER, invoke, service, instance, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DIAMETER RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeDIAMETER
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendDIAMETERResponseMessage(String timerName,
			IMessageBuilder message,
			MODE mode,
			String ctypeDIAMETER,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendDIAMETERResponseMessage(message, mode, ctypeDIAMETER, invoke, service, instance, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	
	/**
	 * THIS FUNCTION SENDS THE LDAP REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeLDAP
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendLDAPRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			CTypeLDAP ctypeLDAP,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendLDAPRequestMessage(message, ctypeLDAP, invoke, service, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		// Same rules as the other requests: a throw from the send skips both registration and the
		// log entry.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE LDAP REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeLDAP
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendLDAPRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeLDAP ctypeLDAP,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendLDAPRequestMessage(message, mode, ctypeLDAP, invoke, service, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE LDAP REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeLDAP
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendLDAPRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			CTypeLDAP ctypeLDAP,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendLDAPRequestMessage(message, ctypeLDAP, invoke, service, instance, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE LDAP REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeLDAP
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendLDAPRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeLDAP ctypeLDAP,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendLDAPRequestMessage(message, mode, ctypeLDAP, invoke, service, instance, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE LDAP RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param ctypeLDAP
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendLDAPResponseMessage(String timerName,
			IMessageBuilder message,
			CTypeLDAP ctypeLDAP, 
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendLDAPResponseMessage(message, ctypeLDAP, invoke, service, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE LDAP RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeLDAP
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendLDAPResponseMessage(String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeLDAP ctypeLDAP, 
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendLDAPResponseMessage(message, mode, ctypeLDAP, invoke, service, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE LDAP RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param ctypeLDAP
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendLDAPResponseMessage(String timerName,
			IMessageBuilder message,
			CTypeLDAP ctypeLDAP, 
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendLDAPResponseMessage(message, ctypeLDAP, invoke, service, instance, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE LDAP RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeLDAP
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendLDAPResponseMessage(String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeLDAP ctypeLDAP, 
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendLDAPResponseMessage(message, mode, ctypeLDAP, invoke, service, instance, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE HTTP REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeHTTP
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendHTTPRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			CTypeHTTP ctypeHTTP,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendHTTPRequestMessage(message, ctypeHTTP, invoke, service, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		// Same rules as the other requests: a throw from the send skips both registration and the
		// log entry.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE HTTP REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeHTTP
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendHTTPRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeHTTP ctypeHTTP,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendHTTPRequestMessage(message, mode, ctypeHTTP, invoke, service, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE HTTP REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeHTTP
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendHTTPRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			CTypeHTTP ctypeHTTP,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendHTTPRequestMessage(message, ctypeHTTP, invoke, service, instance, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE HTTP REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeHTTP
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendHTTPRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeHTTP ctypeHTTP,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendHTTPRequestMessage(message, mode, ctypeHTTP, invoke, service, instance, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE HTTP RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param ctypeHTTP
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendHTTPResponseMessage(String timerName,
			IMessageBuilder message,
			CTypeHTTP ctypeHTTP, 
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendHTTPResponseMessage(message, ctypeHTTP, invoke, service, connectionParam);
		
		// Response path, so current is not touched for this invoke.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE HTTP RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeHTTP
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendHTTPResponseMessage(String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeHTTP ctypeHTTP, 
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendHTTPResponseMessage(message, mode, ctypeHTTP, invoke, service, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE HTTP RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param ctypeHTTP
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendHTTPResponseMessage(String timerName,
			IMessageBuilder message,
			CTypeHTTP ctypeHTTP, 
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendHTTPResponseMessage(message, ctypeHTTP, invoke, service, instance, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE HTTP RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeHTTP
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendHTTPResponseMessage(String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeHTTP ctypeHTTP, 
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendHTTPResponseMessage(message, mode, ctypeHTTP, invoke, service, instance, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE SOCKET REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeSOCKET
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendSOCKETRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			CTypeSOCKET ctypeSOCKET,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendSOCKETRequestMessage(message, ctypeSOCKET, invoke, service, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		// Socket requests have no mode overloads, only the instance one; send-then-register order
		// as for the other protocols.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE SOCKET REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeSOCKET
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendSOCKETRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			CTypeSOCKET ctypeSOCKET,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendSOCKETRequestMessage(message, ctypeSOCKET, invoke, service, instance, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE SOCKET RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param ctypeSOCKET
	 * @param invoke
	 * @param service 
	 */
	public DetailLog.Output sendSOCKETResponseMessage(String timerName,
			IMessageBuilder message,
			CTypeSOCKET ctypeSOCKET, 
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendSOCKETResponseMessage(message, ctypeSOCKET, invoke, service, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE SOCKET RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param ctypeSOCKET
	 * @param invoke
	 * @param service 
	 * @param instance
	 */
	public DetailLog.Output sendSOCKETResponseMessage(String timerName,
			IMessageBuilder message,
			CTypeSOCKET ctypeSOCKET, 
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendSOCKETResponseMessage(message, ctypeSOCKET, invoke, service, instance, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE SOCKET NOREPLY MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeSOCKET
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendSOCKETNoreplyMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			CTypeSOCKET ctypeSOCKET, 
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendSOCKETNoreplyMessage(message, ctypeSOCKET, invoke, service, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		// Despite the no-reply name, this still passes nextState, timeout and timerName to current
		// and logs the entry as REQUEST, exactly like a socket request.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE SOCKET NOREPLY MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeSOCKET
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendSOCKETNoreplyMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			CTypeSOCKET ctypeSOCKET, 
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendSOCKETNoreplyMessage(message, ctypeSOCKET, invoke, service, instance, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DNS REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeDNS
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendDNSRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			CTypeDNS ctypeDNS,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendDNSRequestMessage(message, ctypeDNS, invoke, service, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		// Same rules as the other requests: a throw from the send skips both registration and the
		// log entry.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DNS REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeDNS
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendDNSRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeDNS ctypeDNS,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendDNSRequestMessage(message, mode, ctypeDNS, invoke, service, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DNS REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeDNS
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendDNSRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			CTypeDNS ctypeDNS,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendDNSRequestMessage(message, ctypeDNS, invoke, service, instance, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DNS REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeDNS
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendDNSRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeDNS ctypeDNS,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendDNSRequestMessage(message, mode, ctypeDNS, invoke, service, instance, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DNS RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param ctypeDNS
	 * @param invoke
	 * @param responseCode
	 * @param service 
	 */
	public DetailLog.Output sendDNSResponseMessage(String timerName,
			IMessageBuilder message,
			CTypeDNS ctypeDNS, 
			String invoke,
			ECodeDNS responseCode,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendDNSResponseMessage(message, ctypeDNS, invoke, responseCode, service, connectionParam);
		
		// responseCode goes only to the send and does not appear in the log entry.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DNS RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeDNS
	 * @param invoke
	 * @param responseCode
	 * @param service 
	 */
	public DetailLog.Output sendDNSResponseMessage(String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeDNS ctypeDNS, 
			String invoke,
			ECodeDNS responseCode,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendDNSResponseMessage(message, mode, ctypeDNS, invoke, responseCode, service, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DNS RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param ctypeDNS
	 * @param invoke
	 * @param responseCode
	 * @param service 
	 * @param instance
	 */
	public DetailLog.Output sendDNSResponseMessage(String timerName,
			IMessageBuilder message,
			CTypeDNS ctypeDNS, 
			String invoke,
			ECodeDNS responseCode,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendDNSResponseMessage(message, ctypeDNS, invoke, responseCode, service, instance, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DNS RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeDNS
	 * @param invoke
	 * @param responseCode
	 * @param service 
	 * @param instance
	 */
	public DetailLog.Output sendDNSResponseMessage(String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeDNS ctypeDNS, 
			String invoke,
			ECodeDNS responseCode,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendDNSResponseMessage(message, mode, ctypeDNS, invoke, responseCode, service, instance, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DHCP REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeDHCP
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendDHCPRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			CTypeDHCP ctypeDHCP,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendDHCPRequestMessage(message, ctypeDHCP, invoke, service, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		// Same rules as the other requests: a throw from the send skips both registration and the
		// log entry.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DHCP REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeDHCP
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendDHCPRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeDHCP ctypeDHCP,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendDHCPRequestMessage(message, mode, ctypeDHCP, invoke, service, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DHCP REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeDHCP
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendDHCPRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			CTypeDHCP ctypeDHCP,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendDHCPRequestMessage(message, ctypeDHCP, invoke, service, instance, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DHCP REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeDHCP
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendDHCPRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeDHCP ctypeDHCP,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendDHCPRequestMessage(message, mode, ctypeDHCP, invoke, service, instance, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DHCP RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param ctypeDHCP
	 * @param invoke
	 * @param service 
	 */
	public DetailLog.Output sendDHCPResponseMessage(String timerName,
			IMessageBuilder message,
			CTypeDHCP ctypeDHCP, 
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendDHCPResponseMessage(message, ctypeDHCP, invoke, service, connectionParam);
		
		// Response path, so current is not touched for this invoke.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DHCP RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeDHCP
	 * @param invoke
	 * @param service 
	 */
	public DetailLog.Output sendDHCPResponseMessage(String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeDHCP ctypeDHCP, 
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendDHCPResponseMessage(message, mode, ctypeDHCP, invoke, service, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DHCP RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param ctypeDHCP
	 * @param invoke
	 * @param service 
	 * @param instance
	 */
	public DetailLog.Output sendDHCPResponseMessage(String timerName,
			IMessageBuilder message,
			CTypeDHCP ctypeDHCP, 
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendDHCPResponseMessage(message, ctypeDHCP, invoke, service, instance, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DHCP RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeDHCP
	 * @param invoke
	 * @param service 
	 * @param instance
	 */
	public DetailLog.Output sendDHCPResponseMessage(String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeDHCP ctypeDHCP, 
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendDHCPResponseMessage(message, mode, ctypeDHCP, invoke, service, instance, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE RADIUS REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeRADIUS
	 * @param invoke
	 * @param auth
	 * @param service
	 */
	public DetailLog.Output sendRADIUSRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			String ctypeRADIUS,
			String invoke,
			String auth,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Request Message
		equinoxUtils.sendRADIUSRequestMessage(message, ctypeRADIUS, invoke, auth, service, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		// auth goes only to the send and is not part of the log entry.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE RADIUS REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeRADIUS
	 * @param invoke
	 * @param auth
	 * @param service
	 */
	public DetailLog.Output sendRADIUSRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			MODE mode,
			String ctypeRADIUS,
			String invoke,
			String auth,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Request Message
		equinoxUtils.sendRADIUSRequestMessage(message, mode, ctypeRADIUS, invoke, auth, service, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE RADIUS REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeRADIUS
	 * @param invoke
	 * @param auth
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendRADIUSRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			String ctypeRADIUS,
			String invoke,
			String auth,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendRADIUSRequestMessage(message, ctypeRADIUS, invoke, auth, service, instance, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE RADIUS REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeRADIUS
	 * @param invoke
	 * @param auth
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendRADIUSRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			MODE mode,
			String ctypeRADIUS,
			String invoke,
			String auth,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendRADIUSRequestMessage(message, mode, ctypeRADIUS, invoke, auth, service, instance, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE RADIUS RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param ctypeRADIUS
	 * @param invoke
	 * @param auth
	 * @param service
	 */
	public DetailLog.Output sendRADIUSResponseMessage(String timerName,
			IMessageBuilder message,
			String ctypeRADIUS, 
			String invoke,
			String auth,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendRADIUSResponseMessage(message, ctypeRADIUS, invoke, auth, service, connectionParam);
		
		// auth goes only to the send; as with every response, current is not touched.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE RADIUS RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeRADIUS
	 * @param invoke
	 * @param auth
	 * @param service
	 */
	public DetailLog.Output sendRADIUSResponseMessage(String timerName,
			IMessageBuilder message,
			MODE mode,
			String ctypeRADIUS, 
			String invoke,
			String auth,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendRADIUSResponseMessage(message, mode, ctypeRADIUS, invoke, auth, service, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE RADIUS RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param ctypeRADIUS
	 * @param invoke
	 * @param auth
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendRADIUSResponseMessage(String timerName,
			IMessageBuilder message,
			String ctypeRADIUS, 
			String invoke,
			String auth,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendRADIUSResponseMessage(message, ctypeRADIUS, invoke, auth, service, instance, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE RADIUS RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeRADIUS
	 * @param invoke
	 * @param auth
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendRADIUSResponseMessage(String timerName,
			IMessageBuilder message,
			MODE mode,
			String ctypeRADIUS, 
			String invoke,
			String auth,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendRADIUSResponseMessage(message, mode, ctypeRADIUS, invoke, auth, service, instance, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
		
	/**
	 * THIS FUNCTION SENDS THE SIP REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeSIP
	 * @param invoke
	 * @param method
	 * @param service
	 */
	public DetailLog.Output sendSIPRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			CTypeSIP ctypeSIP,
			String invoke,
			MethodSIP method,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Request Message
		equinoxUtils.sendSIPRequestMessage(message, ctypeSIP, invoke, method, service, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		// method goes only to the send; the entry records only invoke, message, service and
		// timerName.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE SIP REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeSIP
	 * @param invoke
	 * @param method
	 * @param service
	 */
	public DetailLog.Output sendSIPRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeSIP ctypeSIP,
			String invoke,
			MethodSIP method,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Request Message
		equinoxUtils.sendSIPRequestMessage(message, mode, ctypeSIP, invoke, method, service, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE SIP REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeSIP
	 * @param invoke
	 * @param method
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendSIPRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			CTypeSIP ctypeSIP,
			String invoke,
			MethodSIP method,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Request Message
		equinoxUtils.sendSIPRequestMessage(message, ctypeSIP, invoke, method, service, instance, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE SIP REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeSIP
	 * @param invoke
	 * @param method
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendSIPRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeSIP ctypeSIP,
			String invoke,
			MethodSIP method,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Request Message
		equinoxUtils.sendSIPRequestMessage(message, mode, ctypeSIP, invoke, method, service, instance, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE SIP RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param invoke
	 * @param ecode
	 * @param service 
	 */
	public DetailLog.Output sendSIPResponseMessage(String timerName,
			IMessageBuilder message,
			String invoke,
			String ecode,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendSIPResponseMessage(message, invoke, ecode, service, connectionParam);

		// SIP responses take no ctype; ecode goes only to the send and is not logged.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE SIP RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param invoke
	 * @param ecode
	 * @param service
	 */
	public DetailLog.Output sendSIPResponseMessage(String timerName,
			IMessageBuilder message,
			MODE mode,
			String invoke,
			String ecode,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendSIPResponseMessage(message, mode, invoke, ecode, service, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE SIP RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param invoke
	 * @param ecode
	 * @param service 
	 * @param instance
	 */
	public DetailLog.Output sendSIPResponseMessage(String timerName,
			IMessageBuilder message,
			String invoke,
			String ecode,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendSIPResponseMessage(message, invoke, ecode, service, instance, connectionParam);

		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE SIP RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param invoke
	 * @param ecode
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendSIPResponseMessage(String timerName,
			IMessageBuilder message,
			MODE mode,
			String invoke,
			String ecode,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendSIPResponseMessage(message, mode, invoke, ecode, service, instance, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION INVOKES THE OFFLINE DATA
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param type
	 * @param ctypeFC
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output invokeOfflineData(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			TypeFILECONTROL type,
			CTypeFILECONTROL ctypeFC,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		// Sends first, then registers with current; if invokeOfflineData throws, current gets no
		// entry for this invoke.
		equinoxUtils.invokeOfflineData(message, type, ctypeFC, invoke, service, connectionParam);
		current.transform(invoke, nextState, timeout, timerName);
		
		// Logged as REQUEST; type and ctypeFC go only to the send and do not appear in the entry.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION INVOKES THE OFFLINE DATA
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param type
	 * @param ctypeFC
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output invokeOfflineData(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			TypeFILECONTROL type,
			CTypeFILECONTROL ctypeFC,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		equinoxUtils.invokeOfflineData(message, type, ctypeFC, invoke, service, instance, connectionParam);
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE AMQP MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendAMQPMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		// AMQP takes no ctype or mode; send first, then register, so a failed send leaves current
		// unchanged.
		equinoxUtils.sendAMQPMessage(message, invoke, service, connectionParam);
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE AMQP MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendAMQPMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		equinoxUtils.sendAMQPMessage(message, invoke, service, instance, connectionParam);
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE POSTGRESQL REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendPostgreSQLRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		// Same send-then-register order; no ctype or mode is passed for PostgreSQL.
		equinoxUtils.sendPostgreSQLRequestMessage(message, invoke, service, connectionParam);
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE POSTGRESQL REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendPostgreSQLRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		equinoxUtils.sendPostgreSQLRequestMessage(message, invoke, service, instance, connectionParam);
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE ORACLE REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeOracle
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendOracleRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			CTypeORACLEDB ctypeOracle,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		// Same send-then-register order; ctypeOracle goes only to the send.
		equinoxUtils.sendOracleRequestMessage(message, ctypeOracle, invoke, service, connectionParam);
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE ORACLE REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeOracle
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendOracleRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			CTypeORACLEDB ctypeOracle,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		equinoxUtils.sendOracleRequestMessage(message, ctypeOracle, invoke, service, instance, connectionParam);
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE FILENOTIFY RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param ctypeFD
	 * @param invoke
	 * @param service 
	 */
	public DetailLog.Output sendFileNotifyResponseMessage(String timerName,
			IMessageBuilder message,
			CTypeFD ctypeFD, 
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendFileNotifyResponseMessage(message, ctypeFD, invoke, service, connectionParam);
		
		// File notify has only response variants, so it never registers anything with current.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE FILENOTIFY RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param ctypeFD
	 * @param invoke
	 * @param service 
	 * @param instance
	 */
	public DetailLog.Output sendFileNotifyResponseMessage(String timerName,
			IMessageBuilder message,
			CTypeFD ctypeFD, 
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendFileNotifyResponseMessage(message, ctypeFD, invoke, service, instance, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DCSM MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param type
	 * @param ctype
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendDCSMMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			TypeDCSM type,
			String ctype,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		// TypeDCSM and the String ctype go only to the send; the call order is send first, then
		// register.
		equinoxUtils.sendDCSMMessage(message, type, ctype, invoke, service, connectionParam);
		current.transform(invoke, nextState, timeout, timerName);
		
		// Logged as REQUEST, like every method here that calls current.transform.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE DCSM MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param type
	 * @param ctype
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendDCSMMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			TypeDCSM type,
			String ctype,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		equinoxUtils.sendDCSMMessage(message, type, ctype, invoke, service, instance, connectionParam);
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE WEBSOCKET REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeWEBSOCKET
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendWEBSOCKETRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			CTypeWEBSOCKET ctypeWEBSOCKET,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendWEBSOCKETRequestMessage(message, ctypeWEBSOCKET, invoke, service, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		// Same rules as the other requests: a throw from the send skips both registration and the
		// log entry.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE WEBSOCKET REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeWEBSOCKET
	 * @param invoke
	 * @param service
	 */
	public DetailLog.Output sendWEBSOCKETRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeWEBSOCKET ctypeWEBSOCKET,
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendWEBSOCKETRequestMessage(message, mode, ctypeWEBSOCKET, invoke, service, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE WEBSOCKET REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param ctypeWEBSOCKET
	 * @param invoke
	 * @param service
	 * @param instance
	 */
	public DetailLog.Output sendWEBSOCKETRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			CTypeWEBSOCKET ctypeWEBSOCKET,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendWEBSOCKETRequestMessage(message, ctypeWEBSOCKET, invoke, service, instance, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE WEBSOCKET REQUEST MESSAGE
	 * @param nextState
	 * @param timeout
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeWEBSOCKET
	 * @param invoke
	 * @param service 
	 * @param instance
	 */
	public DetailLog.Output sendWEBSOCKETRequestMessage(String nextState,
			int timeout,
			String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeWEBSOCKET ctypeWEBSOCKET,
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//First, send the message
		equinoxUtils.sendWEBSOCKETRequestMessage(message, mode, ctypeWEBSOCKET, invoke, service, instance, connectionParam);
		//Then, record the invoke with its next state and timeout
		current.transform(invoke, nextState, timeout, timerName);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.REQUEST);
	}
	
	/**
	 * THIS FUNCTION SENDS THE WEBSOCKET RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param ctypeWEBSOCKET
	 * @param invoke
	 * @param service 
	 */
	public DetailLog.Output sendWEBSOCKETResponseMessage(String timerName,
			IMessageBuilder message,
			CTypeWEBSOCKET ctypeWEBSOCKET, 
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendWEBSOCKETResponseMessage(message, ctypeWEBSOCKET, invoke, service, connectionParam);
		
		// Response path, so current is not touched for this invoke.
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE WEBSOCKET RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeWEBSOCKET
	 * @param invoke
	 * @param service 
	 */
	public DetailLog.Output sendWEBSOCKETResponseMessage(String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeWEBSOCKET ctypeWEBSOCKET, 
			String invoke,
			String service,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendWEBSOCKETResponseMessage(message, mode, ctypeWEBSOCKET, invoke, service, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE WEBSOCKET RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param ctypeWEBSOCKET
	 * @param invoke
	 * @param service 
	 * @param instance
	 */
	public DetailLog.Output sendWEBSOCKETResponseMessage(String timerName,
			IMessageBuilder message,
			CTypeWEBSOCKET ctypeWEBSOCKET, 
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendWEBSOCKETResponseMessage(message, ctypeWEBSOCKET, invoke, service, instance, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
	
	/**
	 * THIS FUNCTION SENDS THE WEBSOCKET RESPONSE MESSAGE
	 * @param timerName
	 * @param message
	 * @param mode
	 * @param ctypeWEBSOCKET
	 * @param invoke
	 * @param service 
	 * @param instance
	 */
	public DetailLog.Output sendWEBSOCKETResponseMessage(String timerName,
			IMessageBuilder message,
			MODE mode,
			CTypeWEBSOCKET ctypeWEBSOCKET, 
			String invoke,
			String service,
			String instance,
			Map<String, String> connectionParam) throws Exception {
		//Send Response Message
		equinoxUtils.sendWEBSOCKETResponseMessage(message, mode, ctypeWEBSOCKET, invoke, service, instance, connectionParam);
		
		return createOutput(invoke, message.buildMessage(), service, timerName, EType.RESPONSE);
	}
}
