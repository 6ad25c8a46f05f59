/*
 * Stand-in for the EC02 host, written from the calls that the project makes: the utilities of
 * one request. Messages sent are recorded for the response, logs, alarms, statistics and records
 * are printed one line each on standard output, and the cache is kept in memory.
 */
package ec02.af.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ec02.af.data.AFDataFactory;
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
import ec02.data.interfaces.EquinoxRawData;
import ec02.data.interfaces.GlobalData;
import ec02.data.interfaces.IMessageBuilder;
import ec02.data.interfaces.InstanceData;
import ec02.enums.EAlarmCategory;
import ec02.enums.EAlarmSeverity;
import ec02.enums.EAlarmType;
import ec02.enums.EStatType;
import ec02.exception.EquinoxUtilitiesException;

public class EquinoxUtils {

	/**
	 * table, then key, then the entry; shared by all sessions
	 */
	private static final Map<String, Map<String, CacheEntry>> CACHE = new HashMap<String, Map<String, CacheEntry>>();

	private static class CacheEntry {
		private final String data;
		private final long expiry;

		CacheEntry(String data, long expiry) {
			this.data = data;
			this.expiry = expiry;
		}
	}

	private final Map<String, List<String>> warmConfig;
	private final Map<String, Map<String, String>> coldConfig;
	private final GlobalData globalData;
	private final List<EquinoxRawData> sentMessages = new ArrayList<EquinoxRawData>();
	private String instanceMessage;

	public EquinoxUtils(Map<String, List<String>> warmConfig, Map<String, Map<String, String>> coldConfig,
			GlobalData globalData, String instanceMessage) {
		this.warmConfig = warmConfig;
		this.coldConfig = coldConfig;
		this.globalData = globalData;
		this.instanceMessage = instanceMessage;
	}

	/**
	 * Warm settings: name to its values in file order.
	 */
	public Map<String, List<String>> getHmWarmConfig() {
		return warmConfig;
	}

	/**
	 * Cold settings: name to its attributes.
	 */
	public Map<String, Map<String, String>> getHmColdConfig() {
		return coldConfig;
	}

	public GlobalData getGlobalData() {
		return globalData;
	}

	/**
	 * Kept for the session and handed back on its next request.
	 */
	public void setInstanceMessage(String instanceMessage) {
		this.instanceMessage = instanceMessage;
	}

	public String getInstanceMessage() {
		return instanceMessage;
	}

	/**
	 * The messages sent during this request, in order.
	 */
	public List<EquinoxRawData> getSentMessages() {
		return sentMessages;
	}

	private void send(String name, String type, String ctype, String invoke, String service, IMessageBuilder message)
			throws Exception {
		EquinoxRawData rawData = AFDataFactory.createEquinoxRawData();
		rawData.getRawDataAttributes().put("name", name);
		rawData.getRawDataAttributes().put("type", type);
		rawData.getRawDataAttributes().put("ctype", ctype);
		rawData.getRawDataAttributes().put("invoke", invoke);
		rawData.getRawDataAttributes().put("to", service);
		rawData.setRawDataMessage(message.buildMessage());
		sentMessages.add(rawData);
	}

	private static void print(String kind, Object... parts) {
		StringBuilder line = new StringBuilder("[").append(kind).append("]");
		for (Object part : parts) {
			line.append(' ').append(part instanceof Object[] ? Arrays.toString((Object[]) part) : part);
		}
		System.out.println(line);
	}

	public void writeLog(String logName, String logMessage) {
		print(logName, logMessage);
	}

	public void writeLogWithService(String logName, String logMessage, String service) {
		print(logName, service, logMessage);
	}

	public void raiseAlarm(String alarmName, String[] alarmValues, EAlarmSeverity alarmSeverity,
			EAlarmCategory alarmCategory, EAlarmType alarmType) {
		print("ALARM", alarmName, alarmValues, alarmSeverity, alarmCategory, alarmType);
	}

	public void raiseAlarmWithService(String alarmName, String[] alarmValues, EAlarmSeverity alarmSeverity,
			EAlarmCategory alarmCategory, EAlarmType alarmType, String service) {
		print("ALARM", service, alarmName, alarmValues, alarmSeverity, alarmCategory, alarmType);
	}

	public void incrementStats(String statName) {
		print("STAT", statName);
	}

	public void incrementStats(String statName, EStatType statType) {
		print("STAT", statName, statType);
	}

	public void incrementStatsWithService(String statName, String service) {
		print("STAT", service, statName);
	}

	public void incrementStatsWithService(String statName, EStatType statType, String service) {
		print("STAT", service, statName, statType);
	}

	public void writeCDRPartialStart() {
		print("CDR", "partial start");
	}

	public void writeCDRPartialIntermediate() {
		print("CDR", "partial intermediate");
	}

	public void writeCDRPartialEnd() {
		print("CDR", "partial end");
	}

	public void writeEDR(String logName, String recordName, InstanceData instanceData)
			throws EquinoxUtilitiesException {
		print("EDR", logName, recordName, instanceData);
	}

	/**
	 * False when the key holds a live entry already. A timeout of 0 or less never expires.
	 */
	public boolean addCacheEntry(String tableName, String key0, String data, int secTimeout) {
		if (getCacheEntry(tableName, key0) != null) {
			return false;
		}
		long expiry = secTimeout > 0 ? System.currentTimeMillis() + secTimeout * 1000L : Long.MAX_VALUE;
		CACHE.computeIfAbsent(tableName, table -> new HashMap<String, CacheEntry>()).put(key0, new CacheEntry(data, expiry));
		return true;
	}

	public String getCacheEntry(String tableName, String key0) {
		return getCacheEntry(tableName).get(key0);
	}

	/**
	 * The live entries of a table; expired ones are dropped.
	 */
	public Map<String, String> getCacheEntry(String tableName) {
		Map<String, String> entries = new HashMap<String, String>();
		Map<String, CacheEntry> table = CACHE.getOrDefault(tableName, new HashMap<String, CacheEntry>());
		table.values().removeIf(entry -> entry.expiry <= System.currentTimeMillis());
		table.forEach((key, entry) -> entries.put(key, entry.data));
		return entries;
	}

	public boolean removeCacheEntry(String tableName, String key0) {
		boolean live = getCacheEntry(tableName, key0) != null;
		CACHE.getOrDefault(tableName, new HashMap<String, CacheEntry>()).remove(key0);
		return live;
	}

	public void invokeOfflineData(IMessageBuilder message, TypeFILECONTROL type, CTypeFILECONTROL ctypeFC, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("FILECONTROL", type.getType(), ctypeFC.getCType(), invoke, service, message);
	}

	public void invokeOfflineData(IMessageBuilder message, TypeFILECONTROL type, CTypeFILECONTROL ctypeFC, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("FILECONTROL", type.getType(), ctypeFC.getCType(), invoke, service, message);
	}

	public void sendAMQPMessage(IMessageBuilder message, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("AMQP", "request", "", invoke, service, message);
	}

	public void sendAMQPMessage(IMessageBuilder message, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("AMQP", "request", "", invoke, service, message);
	}

	public void sendDCSMMessage(IMessageBuilder message, TypeDCSM type, String ctype, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("DCSM", type.getType(), ctype, invoke, service, message);
	}

	public void sendDCSMMessage(IMessageBuilder message, TypeDCSM type, String ctype, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("DCSM", type.getType(), ctype, invoke, service, message);
	}

	public void sendDHCPRequestMessage(IMessageBuilder message, CTypeDHCP ctypeDHCP, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("DHCP", "request", ctypeDHCP.getCType(), invoke, service, message);
	}

	public void sendDHCPRequestMessage(IMessageBuilder message, CTypeDHCP ctypeDHCP, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("DHCP", "request", ctypeDHCP.getCType(), invoke, service, message);
	}

	public void sendDHCPRequestMessage(IMessageBuilder message, MODE mode, CTypeDHCP ctypeDHCP, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("DHCP", "request", ctypeDHCP.getCType(), invoke, service, message);
	}

	public void sendDHCPRequestMessage(IMessageBuilder message, MODE mode, CTypeDHCP ctypeDHCP, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("DHCP", "request", ctypeDHCP.getCType(), invoke, service, message);
	}

	public void sendDHCPResponseMessage(IMessageBuilder message, CTypeDHCP ctypeDHCP, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("DHCP", "response", ctypeDHCP.getCType(), invoke, service, message);
	}

	public void sendDHCPResponseMessage(IMessageBuilder message, CTypeDHCP ctypeDHCP, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("DHCP", "response", ctypeDHCP.getCType(), invoke, service, message);
	}

	public void sendDHCPResponseMessage(IMessageBuilder message, MODE mode, CTypeDHCP ctypeDHCP, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("DHCP", "response", ctypeDHCP.getCType(), invoke, service, message);
	}

	public void sendDHCPResponseMessage(IMessageBuilder message, MODE mode, CTypeDHCP ctypeDHCP, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("DHCP", "response", ctypeDHCP.getCType(), invoke, service, message);
	}

	public void sendDIAMETERRequestMessage(IMessageBuilder message, MODE mode, String ctypeDIAMETER, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("DIAMETER", "request", ctypeDIAMETER, invoke, service, message);
	}

	public void sendDIAMETERRequestMessage(IMessageBuilder message, MODE mode, String ctypeDIAMETER, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("DIAMETER", "request", ctypeDIAMETER, invoke, service, message);
	}

	public void sendDIAMETERRequestMessage(IMessageBuilder message, String ctypeDIAMETER, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("DIAMETER", "request", ctypeDIAMETER, invoke, service, message);
	}

	public void sendDIAMETERRequestMessage(IMessageBuilder message, String ctypeDIAMETER, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("DIAMETER", "request", ctypeDIAMETER, invoke, service, message);
	}

	public void sendDIAMETERResponseMessage(IMessageBuilder message, MODE mode, String ctypeDIAMETER, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("DIAMETER", "response", ctypeDIAMETER, invoke, service, message);
	}

	public void sendDIAMETERResponseMessage(IMessageBuilder message, MODE mode, String ctypeDIAMETER, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("DIAMETER", "response", ctypeDIAMETER, invoke, service, message);
	}

	public void sendDIAMETERResponseMessage(IMessageBuilder message, String ctypeDIAMETER, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("DIAMETER", "response", ctypeDIAMETER, invoke, service, message);
	}

	public void sendDIAMETERResponseMessage(IMessageBuilder message, String ctypeDIAMETER, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("DIAMETER", "response", ctypeDIAMETER, invoke, service, message);
	}

	public void sendDNSRequestMessage(IMessageBuilder message, CTypeDNS ctypeDNS, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("DNS", "request", ctypeDNS.getCType(), invoke, service, message);
	}

	public void sendDNSRequestMessage(IMessageBuilder message, CTypeDNS ctypeDNS, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("DNS", "request", ctypeDNS.getCType(), invoke, service, message);
	}

	public void sendDNSRequestMessage(IMessageBuilder message, MODE mode, CTypeDNS ctypeDNS, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("DNS", "request", ctypeDNS.getCType(), invoke, service, message);
	}

	public void sendDNSRequestMessage(IMessageBuilder message, MODE mode, CTypeDNS ctypeDNS, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("DNS", "request", ctypeDNS.getCType(), invoke, service, message);
	}

	public void sendDNSResponseMessage(IMessageBuilder message, CTypeDNS ctypeDNS, String invoke, ECodeDNS responseCode, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("DNS", "response", ctypeDNS.getCType(), invoke, service, message);
	}

	public void sendDNSResponseMessage(IMessageBuilder message, CTypeDNS ctypeDNS, String invoke, ECodeDNS responseCode, String service, Map<String, String> connectionParam) throws Exception {
		send("DNS", "response", ctypeDNS.getCType(), invoke, service, message);
	}

	public void sendDNSResponseMessage(IMessageBuilder message, MODE mode, CTypeDNS ctypeDNS, String invoke, ECodeDNS responseCode, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("DNS", "response", ctypeDNS.getCType(), invoke, service, message);
	}

	public void sendDNSResponseMessage(IMessageBuilder message, MODE mode, CTypeDNS ctypeDNS, String invoke, ECodeDNS responseCode, String service, Map<String, String> connectionParam) throws Exception {
		send("DNS", "response", ctypeDNS.getCType(), invoke, service, message);
	}

	public void sendFileNotifyResponseMessage(IMessageBuilder message, CTypeFD ctypeFD, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("FD", "response", ctypeFD.getCType(), invoke, service, message);
	}

	public void sendFileNotifyResponseMessage(IMessageBuilder message, CTypeFD ctypeFD, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("FD", "response", ctypeFD.getCType(), invoke, service, message);
	}

	public void sendHTTPRequestMessage(IMessageBuilder message, CTypeHTTP ctypeHTTP, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("HTTP", "request", ctypeHTTP.getCType(), invoke, service, message);
	}

	public void sendHTTPRequestMessage(IMessageBuilder message, CTypeHTTP ctypeHTTP, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("HTTP", "request", ctypeHTTP.getCType(), invoke, service, message);
	}

	public void sendHTTPRequestMessage(IMessageBuilder message, MODE mode, CTypeHTTP ctypeHTTP, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("HTTP", "request", ctypeHTTP.getCType(), invoke, service, message);
	}

	public void sendHTTPRequestMessage(IMessageBuilder message, MODE mode, CTypeHTTP ctypeHTTP, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("HTTP", "request", ctypeHTTP.getCType(), invoke, service, message);
	}

	public void sendHTTPResponseMessage(IMessageBuilder message, CTypeHTTP ctypeHTTP, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("HTTP", "response", ctypeHTTP.getCType(), invoke, service, message);
	}

	public void sendHTTPResponseMessage(IMessageBuilder message, CTypeHTTP ctypeHTTP, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("HTTP", "response", ctypeHTTP.getCType(), invoke, service, message);
	}

	public void sendHTTPResponseMessage(IMessageBuilder message, MODE mode, CTypeHTTP ctypeHTTP, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("HTTP", "response", ctypeHTTP.getCType(), invoke, service, message);
	}

	public void sendHTTPResponseMessage(IMessageBuilder message, MODE mode, CTypeHTTP ctypeHTTP, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("HTTP", "response", ctypeHTTP.getCType(), invoke, service, message);
	}

	public void sendLDAPRequestMessage(IMessageBuilder message, CTypeLDAP ctypeLDAP, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("LDAP", "request", ctypeLDAP.getCType(), invoke, service, message);
	}

	public void sendLDAPRequestMessage(IMessageBuilder message, CTypeLDAP ctypeLDAP, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("LDAP", "request", ctypeLDAP.getCType(), invoke, service, message);
	}

	public void sendLDAPRequestMessage(IMessageBuilder message, MODE mode, CTypeLDAP ctypeLDAP, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("LDAP", "request", ctypeLDAP.getCType(), invoke, service, message);
	}

	public void sendLDAPRequestMessage(IMessageBuilder message, MODE mode, CTypeLDAP ctypeLDAP, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("LDAP", "request", ctypeLDAP.getCType(), invoke, service, message);
	}

	public void sendLDAPResponseMessage(IMessageBuilder message, CTypeLDAP ctypeLDAP, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("LDAP", "response", ctypeLDAP.getCType(), invoke, service, message);
	}

	public void sendLDAPResponseMessage(IMessageBuilder message, CTypeLDAP ctypeLDAP, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("LDAP", "response", ctypeLDAP.getCType(), invoke, service, message);
	}

	public void sendLDAPResponseMessage(IMessageBuilder message, MODE mode, CTypeLDAP ctypeLDAP, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("LDAP", "response", ctypeLDAP.getCType(), invoke, service, message);
	}

	public void sendLDAPResponseMessage(IMessageBuilder message, MODE mode, CTypeLDAP ctypeLDAP, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("LDAP", "response", ctypeLDAP.getCType(), invoke, service, message);
	}

	public void sendOracleRequestMessage(IMessageBuilder message, CTypeORACLEDB ctypeOracle, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("ORACLE", "request", ctypeOracle.getCType(), invoke, service, message);
	}

	public void sendOracleRequestMessage(IMessageBuilder message, CTypeORACLEDB ctypeOracle, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("ORACLE", "request", ctypeOracle.getCType(), invoke, service, message);
	}

	public void sendPostgreSQLRequestMessage(IMessageBuilder message, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("POSTGRESQL", "request", "", invoke, service, message);
	}

	public void sendPostgreSQLRequestMessage(IMessageBuilder message, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("POSTGRESQL", "request", "", invoke, service, message);
	}

	public void sendRADIUSRequestMessage(IMessageBuilder message, MODE mode, String ctypeRADIUS, String invoke, String auth, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("RADIUS", "request", ctypeRADIUS, invoke, service, message);
	}

	public void sendRADIUSRequestMessage(IMessageBuilder message, MODE mode, String ctypeRADIUS, String invoke, String auth, String service, Map<String, String> connectionParam) throws Exception {
		send("RADIUS", "request", ctypeRADIUS, invoke, service, message);
	}

	public void sendRADIUSRequestMessage(IMessageBuilder message, String ctypeRADIUS, String invoke, String auth, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("RADIUS", "request", ctypeRADIUS, invoke, service, message);
	}

	public void sendRADIUSRequestMessage(IMessageBuilder message, String ctypeRADIUS, String invoke, String auth, String service, Map<String, String> connectionParam) throws Exception {
		send("RADIUS", "request", ctypeRADIUS, invoke, service, message);
	}

	public void sendRADIUSResponseMessage(IMessageBuilder message, MODE mode, String ctypeRADIUS, String invoke, String auth, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("RADIUS", "response", ctypeRADIUS, invoke, service, message);
	}

	public void sendRADIUSResponseMessage(IMessageBuilder message, MODE mode, String ctypeRADIUS, String invoke, String auth, String service, Map<String, String> connectionParam) throws Exception {
		send("RADIUS", "response", ctypeRADIUS, invoke, service, message);
	}

	public void sendRADIUSResponseMessage(IMessageBuilder message, String ctypeRADIUS, String invoke, String auth, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("RADIUS", "response", ctypeRADIUS, invoke, service, message);
	}

	public void sendRADIUSResponseMessage(IMessageBuilder message, String ctypeRADIUS, String invoke, String auth, String service, Map<String, String> connectionParam) throws Exception {
		send("RADIUS", "response", ctypeRADIUS, invoke, service, message);
	}

	public void sendSIPRequestMessage(IMessageBuilder message, CTypeSIP ctypeSIP, String invoke, MethodSIP method, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("SIP", "request", ctypeSIP.getCType(), invoke, service, message);
	}

	public void sendSIPRequestMessage(IMessageBuilder message, CTypeSIP ctypeSIP, String invoke, MethodSIP method, String service, Map<String, String> connectionParam) throws Exception {
		send("SIP", "request", ctypeSIP.getCType(), invoke, service, message);
	}

	public void sendSIPRequestMessage(IMessageBuilder message, MODE mode, CTypeSIP ctypeSIP, String invoke, MethodSIP method, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("SIP", "request", ctypeSIP.getCType(), invoke, service, message);
	}

	public void sendSIPRequestMessage(IMessageBuilder message, MODE mode, CTypeSIP ctypeSIP, String invoke, MethodSIP method, String service, Map<String, String> connectionParam) throws Exception {
		send("SIP", "request", ctypeSIP.getCType(), invoke, service, message);
	}

	public void sendSIPResponseMessage(IMessageBuilder message, MODE mode, String invoke, String ecode, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("SIP", "response", "", invoke, service, message);
	}

	public void sendSIPResponseMessage(IMessageBuilder message, MODE mode, String invoke, String ecode, String service, Map<String, String> connectionParam) throws Exception {
		send("SIP", "response", "", invoke, service, message);
	}

	public void sendSIPResponseMessage(IMessageBuilder message, String invoke, String ecode, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("SIP", "response", "", invoke, service, message);
	}

	public void sendSIPResponseMessage(IMessageBuilder message, String invoke, String ecode, String service, Map<String, String> connectionParam) throws Exception {
		send("SIP", "response", "", invoke, service, message);
	}

	public void sendSMPPRequestMessage(IMessageBuilder message, CTypeSMPP ctypeSMPP, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("SMPP", "request", ctypeSMPP.getCType(), invoke, service, message);
	}

	public void sendSMPPRequestMessage(IMessageBuilder message, CTypeSMPP ctypeSMPP, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("SMPP", "request", ctypeSMPP.getCType(), invoke, service, message);
	}

	public void sendSMPPRequestMessage(IMessageBuilder message, MODE mode, CTypeSMPP ctypeSMPP, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("SMPP", "request", ctypeSMPP.getCType(), invoke, service, message);
	}

	public void sendSMPPRequestMessage(IMessageBuilder message, MODE mode, CTypeSMPP ctypeSMPP, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("SMPP", "request", ctypeSMPP.getCType(), invoke, service, message);
	}

	public void sendSMPPResponseMessage(IMessageBuilder message, CTypeSMPP ctypeSMPP, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("SMPP", "response", ctypeSMPP.getCType(), invoke, service, message);
	}

	public void sendSMPPResponseMessage(IMessageBuilder message, CTypeSMPP ctypeSMPP, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("SMPP", "response", ctypeSMPP.getCType(), invoke, service, message);
	}

	public void sendSMPPResponseMessage(IMessageBuilder message, MODE mode, CTypeSMPP ctypeSMPP, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("SMPP", "response", ctypeSMPP.getCType(), invoke, service, message);
	}

	public void sendSMPPResponseMessage(IMessageBuilder message, MODE mode, CTypeSMPP ctypeSMPP, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("SMPP", "response", ctypeSMPP.getCType(), invoke, service, message);
	}

	public void sendSOCKETNoreplyMessage(IMessageBuilder message, CTypeSOCKET ctypeSOCKET, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("SOCKET", "request", ctypeSOCKET.getCType(), invoke, service, message);
	}

	public void sendSOCKETNoreplyMessage(IMessageBuilder message, CTypeSOCKET ctypeSOCKET, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("SOCKET", "request", ctypeSOCKET.getCType(), invoke, service, message);
	}

	public void sendSOCKETRequestMessage(IMessageBuilder message, CTypeSOCKET ctypeSOCKET, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("SOCKET", "request", ctypeSOCKET.getCType(), invoke, service, message);
	}

	public void sendSOCKETRequestMessage(IMessageBuilder message, CTypeSOCKET ctypeSOCKET, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("SOCKET", "request", ctypeSOCKET.getCType(), invoke, service, message);
	}

	public void sendSOCKETResponseMessage(IMessageBuilder message, CTypeSOCKET ctypeSOCKET, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("SOCKET", "response", ctypeSOCKET.getCType(), invoke, service, message);
	}

	public void sendSOCKETResponseMessage(IMessageBuilder message, CTypeSOCKET ctypeSOCKET, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("SOCKET", "response", ctypeSOCKET.getCType(), invoke, service, message);
	}

	public void sendWEBSOCKETRequestMessage(IMessageBuilder message, CTypeWEBSOCKET ctypeWEBSOCKET, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("WEBSOCKET", "request", ctypeWEBSOCKET.getCType(), invoke, service, message);
	}

	public void sendWEBSOCKETRequestMessage(IMessageBuilder message, CTypeWEBSOCKET ctypeWEBSOCKET, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("WEBSOCKET", "request", ctypeWEBSOCKET.getCType(), invoke, service, message);
	}

	public void sendWEBSOCKETRequestMessage(IMessageBuilder message, MODE mode, CTypeWEBSOCKET ctypeWEBSOCKET, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("WEBSOCKET", "request", ctypeWEBSOCKET.getCType(), invoke, service, message);
	}

	public void sendWEBSOCKETRequestMessage(IMessageBuilder message, MODE mode, CTypeWEBSOCKET ctypeWEBSOCKET, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("WEBSOCKET", "request", ctypeWEBSOCKET.getCType(), invoke, service, message);
	}

	public void sendWEBSOCKETResponseMessage(IMessageBuilder message, CTypeWEBSOCKET ctypeWEBSOCKET, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("WEBSOCKET", "response", ctypeWEBSOCKET.getCType(), invoke, service, message);
	}

	public void sendWEBSOCKETResponseMessage(IMessageBuilder message, CTypeWEBSOCKET ctypeWEBSOCKET, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("WEBSOCKET", "response", ctypeWEBSOCKET.getCType(), invoke, service, message);
	}

	public void sendWEBSOCKETResponseMessage(IMessageBuilder message, MODE mode, CTypeWEBSOCKET ctypeWEBSOCKET, String invoke, String service, String instance, Map<String, String> connectionParam) throws Exception {
		send("WEBSOCKET", "response", ctypeWEBSOCKET.getCType(), invoke, service, message);
	}

	public void sendWEBSOCKETResponseMessage(IMessageBuilder message, MODE mode, CTypeWEBSOCKET ctypeWEBSOCKET, String invoke, String service, Map<String, String> connectionParam) throws Exception {
		send("WEBSOCKET", "response", ctypeWEBSOCKET.getCType(), invoke, service, message);
	}
}
