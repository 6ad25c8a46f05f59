package phoebe.eqx.icarus.applicationinterface;

import ec02.af.abstracts.AbstractAF;
import ec02.af.interfaces.IAFState;
import ec02.data.interfaces.EquinoxRawData;
import ec02.data.interfaces.GlobalData;

import java.util.List;
import java.util.Map;

import phoebe.eqx.icarus.enums.EApplicationInfo;
import phoebe.eqx.icarus.userbean.ConfigurationUnit;
import phoebe.eqx.icarus.utility.Assistance;

/**
 * <b>User Interface</b><br>
 * User class must implements interface for create "some initial" input before AF was started
 * 
 */
public interface ObserverInput{
	
	/**
	 * <b>Application information</b><br>
	 * List of application properties information
	 * @return {@code Map<EApplicationInfo,String>} Application information
	 */
	public Map<EApplicationInfo,String> getApplicationInfo();
	
	/**
	 * <b>List of all {@link ApplicationState}</b><br>
	 * Standard application define all states though instance of class implemented from {@link ApplicationState}.
	 * To support this condition, all states must be defined before AF started.
	 * @return {@code Map<String,ApplicationState>} name of each state and {@link ApplicationState} of each application
	 */
	public Map<String,ApplicationState> defineStateList();

	/**
	 * <b>List of all states used by old version application</b><br>
	 * @return {@code Map<String,IAFState>} name of each state and {@link IAFState} of each application
	 */
	public Map<String,IAFState> defineLegacyStateList();
	
    /**
     * <b>List of all commands</b><br>
     * User must define commands because standard application using command to identify action of incoming request transaction.
     * @return {@code Map<String,String>} command and corresponding state of command action.
     * <br>
     * Key is <b>Command</b> and Value is <b>Message State</b>
     */
	public Map<String,String> defineCommandList();
	
    /**
     * <b>List of all commands used by old version application</b><br>
     * @return {@code Map<String,String>} command and corresponding state of command action.
     * <br>
     * Key is <b>Command</b> and Value is <b>Message State</b>
     */
	public Map<String,String> defineLegacyCommandList();
	
	/**
	 * <b>Get incoming request command</b><br>
	 * User can get command of incoming request message by user self (e.g. get from message header)
	 * @param globalData data from DRE
	 * @return {@link String} incoming request command
	 */
	public String getIncomingCommandName(EquinoxRawData globalData);
	
	/**
	 * <b>Pre processing before do transaction</b><br>
	 * User method for execute something before do transaction.
	 * User can write log, print debug message, etc.
	 * @param af application framework
	 * @param assistance assistance object
	 * @param numberOfTransaction number of transaction
	 * @return Object will be return after finished pre processing. (this object can be used in post processing).
	 * <br>
	 *         If there is no data to return, just let return "NULL"
	 */
	public Object preProcessing(AbstractAF af,Assistance assistance,List<EquinoxRawData> numberOfTransaction,GlobalData globalData,long thisQueueSize);
	
	/**
	 * <b>Post processing after do transaction</b><br>
	 * User method for execute something after do transaction.
	 * User can write log, print debug message, etc.
	 * @param af application framework
	 * @param assistance assistance object
	 * @param startTimestamp start timestamp
	 * @param elapsedTime elapsed time (in nano seconds) for execution
	 * @param preProcessingResult return result from pre processing
	 */
	public void postProcessing(AbstractAF af,Assistance assistance,long startTimestamp,long elapsedTime,Object preProcessingResult);

	/**
	 * Verify and load configuration at runtime. User must define configuration name, type and mandatory for each one.
	 * @return {@code List<ConfigurationUnit>} list of configuration name, type and mandatory for each one
	 */
	public List<ConfigurationUnit> verifyAndLoadConfiguration();
	
	/**
	 * Validate AF configuration each case by each case (by hand) if you need.
	 * @param warmConfig warm configuration from AF.conf
	 * @param coldConfig cold configuration from AF.conf
	 * @return {@code true} if your validate passed, {@code false} if condition is invalid
	 */
	public boolean validateConfigurationCaseByCase(Map<String,List<String>> warmConfig,Map<String,Map<String,String>> coldConfig);
}
