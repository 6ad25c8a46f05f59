/*
 * Keeps the attributes of an EquinoxRawData element in one string map, alongside the message body,
 * a CDATA copy of the element, an arbitrary message object and an event type. Typed setters write
 * enum values into fixed keys such as "type", "ctype", "name", "invoke", "ret", "orig" and "to".
 * The matching getters read them back and turn a missing or null value into an empty string.
 * Generic methods add, test, remove and bulk-merge arbitrary attributes in the same map, so typed
 * and generic access see the same entries. Attribute values can also be pulled out of the raw
 * CDATA text with a regular expression.
 */
package phoebe.eqx.icarus.userbean;

import ec02.data.enums.EEquinoxRawData;
import ec02.data.enums.EEventType;
import ec02.data.enums.EEventTypeDefault;
import ec02.data.interfaces.IEquinoxRawData;
import ec02.data.interfaces.IMessageBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implementation of IEquinoxRawData.
 * <br>Holds the raw data attributes, event type, raw data message, CDATA element and the raw message object.
 * <br>Getters of attributes that are not set return an empty string.
 *
 */
public class RefinedData implements IEquinoxRawData {

	/**
	 * Single store for every attribute; keys are attribute names, and a later put to the same key
	 * replaces the earlier value.
	 */
	protected Map<String, String> rawDataAttr;
	/**
	 * Free-text event type, independent of eventType: changing one never updates the other.
	 */
	protected String rawEventType;
	protected EEventTypeDefault eventType;
	protected String rawDataMessage;
	/**
	 * Stays null until setRawDataCDATAElement is called; getRawDataCDATAAttributes reads it.
	 */
	protected String rawDataCDATAElement;
	protected Object rawDataObject;

	/**
	 * Starts with an empty map so getters and puts work right away, with event type UNKNOWN and an
	 * empty message instead of null.
	 */
	public RefinedData() {
		rawEventType = "Unknown";
		eventType = EEventTypeDefault.UNKNOWN;
		rawDataMessage = "";
		rawDataAttr = new HashMap<>();
	}

	/**
	 * A missing key and a key stored with a null value both come back as an empty string, so
	 * callers cannot tell them apart here; hasAttr can.
	 */
	public String getTo() {
		String to = rawDataAttr.get("to");
		return (to == null) ? "" : to;
	}

	public void setTo(String to) {
		this.rawDataAttr.put("to", to);
	}

	public String getName() {
		String name = rawDataAttr.get("name");

		return (name == null) ? "" : name;
	}

	public void setName(EEquinoxRawData.Name name) {
		rawDataAttr.put("name", name.getName());
	}

	/**
	 * Every setCType overload writes the same "ctype" key, so whichever is called last wins; this
	 * String version stores the value unchanged.
	 */
	public void setCType(String ctype) {
		rawDataAttr.put("ctype", ctype);
	}

	public void setCType(EEquinoxRawData.CTypeAMQP ctype) {
		rawDataAttr.put("ctype", ctype.getCType());

	}

	public void setCType(EEquinoxRawData.CTypeDHCP ctype) {
		rawDataAttr.put("ctype", ctype.getCType());

	}

	public void setCType(EEquinoxRawData.CTypeDNS ctype) {
		rawDataAttr.put("ctype", ctype.getCType());

	}

	public void setCType(EEquinoxRawData.CTypeFILECONTROL ctype) {
		rawDataAttr.put("ctype", ctype.getCType());
	}

	public void setCType(EEquinoxRawData.CTypeFD ctype) {
		rawDataAttr.put("ctype", ctype.getCType());

	}

	public void setCType(EEquinoxRawData.CTypeHTTP ctype) {
		rawDataAttr.put("ctype", ctype.getCType());
	}

	public void setCType(EEquinoxRawData.CTypeLDAP ctype) {
		rawDataAttr.put("ctype", ctype.getCType());
	}

	public void setCType(EEquinoxRawData.CTypeORACLEDB ctype) {
		rawDataAttr.put("ctype", ctype.getCType());
	}

	public void setCType(EEquinoxRawData.CTypePOSTGRES ctype) {
		rawDataAttr.put("ctype", ctype.getCType());
	}

	public void setCType(EEquinoxRawData.CTypeSMPP ctype) {
		rawDataAttr.put("ctype", ctype.getCType());

	}

	public void setCType(EEquinoxRawData.CTypeSIP ctype) {
		rawDataAttr.put("ctype", ctype.getCType());
	}

	public String getCType() {
		String ctype = rawDataAttr.get("ctype");
		return (ctype == null) ? "" : ctype;
	}

	public void setCType(EEquinoxRawData.CTypeSOCKET ctype) {
		rawDataAttr.put("ctype", ctype.getCType());

	}

	public void setCType(EEquinoxRawData.CTypeWEBSOCKET ctype) {
		rawDataAttr.put("ctype", ctype.getCType());

	}

	public void setCType(EEquinoxRawData.CTypeESS ctype){
		rawDataAttr.put("ctype", ctype.getCType());
	}

	public String getRawEventType() {
		return rawEventType;
	}

	public void setRawEventType(String rawEventType) {
		this.rawEventType = rawEventType;

	}

	/**
	 * Returns the backing map itself, so changes made through it are seen by every getter.
	 */
	public Map<String, String> getRawDataAttributes() {
		return rawDataAttr;
	}

	/**
	 * Merges rather than replaces: existing keys not in the argument stay, keys in both take the
	 * argument's value, and a null argument is ignored.
	 */
	public void setRawDataAttributes(Map<String, String> rawDataAttr) {
		if(rawDataAttr != null) {
			this.rawDataAttr.putAll(rawDataAttr);
		}

	}

	public String getRawDataAttribute(String attributeName) {
		String attributeValue = rawDataAttr.get(attributeName);
		return (attributeValue == null) ? "" : attributeValue;
	}

	public void addRawDataAttribute(String attributeName, String attributeValue) {
		rawDataAttr.put(attributeName, attributeValue);

	}

	public void setRawDataMessage(String rawDataMessage) {
		this.rawDataMessage = rawDataMessage;
	}

	public String getRawDataMessage() {
		return rawDataMessage;
	}

	/**
	 * If buildMessage throws, the exception propagates and the previous message is kept, since the
	 * assignment never runs.
	 */
	public void setRawDataForSent(IMessageBuilder iMessageBuilder) throws Exception {
		this.rawDataMessage = iMessageBuilder.buildMessage();

	}

	public String getInvoke() {
		String invoke = rawDataAttr.get("invoke");
		return (invoke == null) ? "" : invoke;
	}

	public void setInvoke(String invoke) {
		rawDataAttr.put("invoke", invoke);
	}

	public String getRet() {
		String ret = rawDataAttr.get("ret");
		return (ret == null) ? "" : ret;
	}

	public void setRet(String ret) {
		rawDataAttr.put("ret", ret);

	}

	public String getOrig() {
		String orig = rawDataAttr.get("orig");
		return (orig == null) ? "" : orig;
	}

	public void setOrig(String orig) {
		rawDataAttr.put("orig", orig);

	}

	public String getType() {
		String type = rawDataAttr.get("type");
		return (type == null) ? "" : type;
	}

	/**
	 * All setType overloads share the "type" key; each stores its enum's getType string,
	 * overwriting any earlier type.
	 */
	public void setType(EEquinoxRawData.TypeSOCKET type) {
		rawDataAttr.put("type", type.getType());
	}

	public void setType(EEquinoxRawData.Type type) {
		rawDataAttr.put("type", type.getType());
	}

	public void setType(EEquinoxRawData.TypeAMQP type) {
		rawDataAttr.put("type", type.getType());

	}

	public void setType(EEquinoxRawData.TypeDB type) {
		rawDataAttr.put("type", type.getType());

	}

	public void setType(EEquinoxRawData.TypeDHCP type) {
		rawDataAttr.put("type", type.getType());

	}

	public void setType(EEquinoxRawData.TypeDIAMETER type) {
		rawDataAttr.put("type", type.getType());

	}

	/**
	 * 
	 * DNS protocol root element attribute(type) value setter
	 */
	public void setType(EEquinoxRawData.TypeDNS type) {
		rawDataAttr.put("type", type.getType());
	}

	/**
	 *
	 * FILE CONTROL
	 */
	public void setType(EEquinoxRawData.TypeFILECONTROL type){
		rawDataAttr.put("type", type.getType());
	}

	public void setType(EEquinoxRawData.TypeFD type) {
		rawDataAttr.put("type", type.getType());
	}

	/**
	 * 
	 * HTTP protocol root element attribute(type) value setter
	 */
	public void setType(EEquinoxRawData.TypeHTTP type) {
		rawDataAttr.put("type", type.getType());
	}

	/**
	 * 
	 * LDAP protocol root element attribute(type) value setter
	 */
	public void setType(EEquinoxRawData.TypeLDAP type) {
		rawDataAttr.put("type", type.getType());
	}

	public void setType(EEquinoxRawData.TypeORACLEDB type) {
		rawDataAttr.put("type", type.getType());

	}

	/**
	 * 
	 * POSTGRES protocol root element attribute(type) value setter
	 */
	public void setType(EEquinoxRawData.TypePOSTGRES type) {
		rawDataAttr.put("type", type.getType());
	}

	/**
	 * 
	 * RADIUS protocol root element attribute(type) value setter
	 */
	public void setType(EEquinoxRawData.TypeRADIUS type) {
		rawDataAttr.put("type", type.getType());
	}

	/**
	 * SIP protocol root element attribute(type) value setter
	 * @param type
	 */
	public void setType(EEquinoxRawData.TypeSIP type) {
		rawDataAttr.put("type", type.getType());

	}

	public void setType(EEquinoxRawData.TypeSMPP type) {
		rawDataAttr.put("type", type.getType());

	}

	/**
	 * 
	 * DCSM Protocol
	 */
	public void setType(EEquinoxRawData.TypeDCSM type) {
		rawDataAttr.put("type", type.getType());
	}

	public void setType(EEquinoxRawData.TypeWEBSOCKET type) {
		rawDataAttr.put("type", type.getType());
	}


	public void setType(EEquinoxRawData.TypeSS7 type) {
		rawDataAttr.put("type", type.getType());
	}

	/**
	 * Uses containsKey, so a key put with a null value counts as present even though its getter
	 * yields an empty string.
	 */
	public boolean hasAttr(String name) {
		return rawDataAttr.containsKey(name);
	}

	
	public void putAttribute(String name, String attr) {
		rawDataAttr.put(name, attr);

	}

	/**
	 * Unlike a plain map remove, a missing name is an error: it throws a checked Exception naming
	 * the attribute.
	 */
	public void removeAttr(String name) throws Exception {
		if (hasAttr(name)) {
			rawDataAttr.remove(name);
		} else {
			throw new Exception("attribute not available :" + name);
		}

	}

	/**
	 * Reads the value of the given attribute of the EquinoxRawData element from the CDATA element.
	 */
	public String getRawDataCDATAAttributes(String name) {

		String attributeValue = "";

		// The pattern runs case-insensitive with dot matching newlines, lazily from the first
		// "<EquinoxRawData" to the first whitespace-preceded name=" and then on to the next quote.
		// The CDATA element must be set first, as matching against null throws
		// NullPointerException.
		Pattern pattern = Pattern.compile("(?is)<EquinoxRawData.*?\\s" + name + "=\".*?\"");
		Matcher matcher = pattern.matcher(rawDataCDATAElement);

		if (matcher.find()) {
			// Deletes the prefix through the opening quote and any quotes left. Example: CDATA
			// <EquinoxRawData name="x" invoke="abc"> with name "invoke" matches <EquinoxRawData
			// name="x" invoke="abc", and stripping leaves abc; with no match the result stays
			// empty.
			attributeValue = matcher.group().replaceAll("(?is)<EquinoxRawData.*?\\s" + name + "=\"|\"", "");
		}

		return attributeValue;
	}

	
	public String getRawDataCDATAElement() {

		return rawDataCDATAElement;
	}

	
	public void setRawDataCDATAElement(String rawDataCDATAElement) {

		this.rawDataCDATAElement = rawDataCDATAElement;
	}

	/*
	 *
	 *DNS C code is set to this method
	 */

	public void setECode(EEquinoxRawData.ECodeDNS eCode) {
		// No dedicated getter exists for "ecode"; read it back with getRawDataAttribute("ecode").
		rawDataAttr.put("ecode", eCode.getECode());
	}

	/*
	 *
	 * set SIP method
	 */
	public void setMethod(EEquinoxRawData.MethodSIP methodSIP) {
		// No dedicated getter exists for "method"; read it back with
		// getRawDataAttribute("method").
		rawDataAttr.put("method", methodSIP.getMethod());
	}

	public void setRawDataMessageObject(Object rawDataObject) {
		this.rawDataObject = rawDataObject;
	}

	/**
	 * get message Object
	 */
	public Object getRawDataMessageObject() {

		return rawDataObject;
	}

	/**
	 * @deprecated does nothing
	 */
	@Deprecated
	public void setEventType(EEventType eventType){
		; // do nothing
	}

	/**
	 * Only this overload changes what getEventType returns; the EEventType overload ignores its
	 * argument.
	 */
	public void setEventType(EEventTypeDefault eventTypeDefault){
		this.eventType = eventTypeDefault;
	}



	@Override
	public EEventTypeDefault getEventType() {
		return eventType;
	}

}
