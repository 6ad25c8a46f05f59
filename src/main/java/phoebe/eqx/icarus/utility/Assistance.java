/*
 * Wraps one EquinoxUtils instance so callers can raise alarms, bump statistics, write CDR, EDR and
 * log records, and read or change cache tables through a single object. Each of these methods
 * passes its arguments straight through and returns the delegate's result unchanged. Alongside
 * this it keeps its own list of invoke ids, collected by forgetMessage and read back through
 * getAllForgetMessage.
 */
package phoebe.eqx.icarus.utility;

import ec02.af.utils.EquinoxUtils;
import ec02.data.interfaces.InstanceData;
import ec02.enums.EAlarmCategory;
import ec02.enums.EAlarmSeverity;
import ec02.enums.EAlarmType;
import ec02.enums.EStatType;
import ec02.exception.EquinoxUtilitiesException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Assistance {
    private EquinoxUtils equinoxUtils;
    /**
     * Created in the public constructor and never replaced, so it is never null; ids are appended
     * in call order and duplicates are kept.
     */
    private List<String> forgetMessageList;


    private Assistance(){
    }
    public Assistance(EquinoxUtils equinoxUtils){
        // Chains to the private constructor; no null check is made here, so a null argument makes
        // every delegating method throw NullPointerException.
        this();
        this.equinoxUtils = equinoxUtils;
        forgetMessageList = new ArrayList<String>();
    }

    /**
     * tell Equinox to not to proceed for a particular message
     */
    public void forgetMessage(String invoke){
        this.forgetMessageList.add(invoke);
    }
    
    public void forgetMessage(List<String> invoke){
        // Appends all ids in the given list's order; a null list makes addAll throw
        // NullPointerException.
        this.forgetMessageList.addAll(invoke);
    }
    
    public List<String> getAllForgetMessage(){
        // Returns the live list rather than a copy, so later forgetMessage calls show up in it and
        // any change the caller makes alters this object's state.
        return this.forgetMessageList;
    }

    public void raiseAlarm(String alarmName, String[] alarmValues, EAlarmSeverity alarmSeverity, EAlarmCategory alarmCategory, EAlarmType alarmType) {
        equinoxUtils.raiseAlarm(alarmName, alarmValues, alarmSeverity, alarmCategory, alarmType);
    }

    public void raiseAlarm(String alarmName, String[] alarmValues, EAlarmSeverity alarmSeverity, EAlarmCategory alarmCategory, EAlarmType alarmType,String service) {
        // Raises the same kind of alarm as the five-argument form, but routes it through
        // raiseAlarmWithService along with the extra service name.
        equinoxUtils.raiseAlarmWithService(alarmName, alarmValues, alarmSeverity, alarmCategory, alarmType,service);
    }

    public void incrementStats(String statName) {
        equinoxUtils.incrementStats(statName);
    }
    
    public void incrementStats(String statName, EStatType statType) {
        equinoxUtils.incrementStats(statName, statType);
    }

    public void incrementStatsWithService(String statName,String service) {
        equinoxUtils.incrementStatsWithService(statName,service);
    }

    public void incrementStatsWithService(String statName, EStatType statType,String service) {
        equinoxUtils.incrementStatsWithService(statName, statType,service);
    }

    public void writeCDRPartialStart() {
        equinoxUtils.writeCDRPartialStart();
    }
    
    public void writeCDRPartialIntermediate() {
        equinoxUtils.writeCDRPartialIntermediate();
    }

    public void writeCDRPartialEnd() {
        equinoxUtils.writeCDRPartialEnd();
    }

    public void writeEDR(String logName, String recordName, InstanceData instanceData) throws EquinoxUtilitiesException{
         equinoxUtils.writeEDR(logName,recordName, instanceData);
    }

    public void writeLog(String logName,String logMessage) {
        equinoxUtils.writeLog(logName,logMessage);
    }

    public void writeLog(String logName,String logMessage,String service) {
        equinoxUtils.writeLogWithService(logName,logMessage,service);
    }

    public boolean addCacheEntry(String tableName, String key0, String data, int secTimeout){
        return equinoxUtils.addCacheEntry(tableName,key0,data,secTimeout);
    }

    public String getCacheEntry(String tableName, String key0){
        return equinoxUtils.getCacheEntry(tableName,key0);
    }

    public Map<String,String> getCacheEntry(String tableName){
        return equinoxUtils.getCacheEntry(tableName);
    }

    public boolean removeCacheEntry(String tableName, String key0){
        return equinoxUtils.removeCacheEntry(tableName,key0);
    }

}
