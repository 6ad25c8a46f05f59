/*
 * Collects one step's detail record and serialises it with the shared Gson as
 * {"<node>.Details":{...}}. The record holds session, invoke list, scenario, identity, Input and
 * Output records, states, timestamps and processing time. setStartTime and setEndTime must both
 * run before toLog, because toLog derives the output timestamp and the processing time from them.
 * The switches, node name and date pattern are read from CommonLogInfo at each toLog call. clr
 * resets the per-step fields but keeps session, invoke list, scenario and identity, so one
 * instance can be logged again for a later step.
 */
package phoebe.externalib.cauldron.eqx.log;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import phoebe.eqx.icarus.control.CommonLogInfo;
import phoebe.externalib.com.google.gson.annotations.SerializedName;

public class DetailLog implements Serializable {

    /**
     * Fixed value; changing it makes earlier Java-serialised instances unreadable.
     */
    private static final long serialVersionUID = 156712312731283128L;
        
    /**
     * SerializedName sets the JSON key, so renaming the field keeps the output key "Session".
     */
    @SerializedName("Session")
    @LogDetailData
    private String session;
    
    /**
     * A list because addInitialInvoke appends to it, which keeps duplicates in order; the
     * constructor seeds it with one entry.
     */
    @SerializedName("InitInvoke")
    @LogDetailData
    private List<String> initialInvoke;
    
    @SerializedName("Scenario")
    @LogDetailData
    private String scenario;
    
    @SerializedName("Identity")
    @LogDetailData
    private String identity;
        
    /**
     * Filled only by setStartTime, which formats the start time.
     */
    @SerializedName("InputTimeStamp")
    @LogDetailData
    private String inputTimeStamp;
    
    /**
     * Starts empty rather than null; setInput can still replace it with null, which getInput
     * repairs.
     */
    @SerializedName("Input")
    @LogDetailData
    private List<Input> input = new ArrayList<DetailLog.Input>();
    
    /**
     * Overwritten by toLog from endTime, so a value set through setOutputTimeStamp does not
     * survive a toLog call; processingTime is overwritten the same way.
     */
    @SerializedName("OutputTimeStamp")
    @LogDetailData
    private String outputTimeStamp;
    
    @SerializedName("Output")
    @LogDetailData
    private List<Output> output = new ArrayList<DetailLog.Output>();
    
    @SerializedName("CurrentState")
    @LogDetailData
    private String currentState;
        
    @SerializedName("NextState")
    @LogDetailData
    private String nextState;
    
    @SerializedName("ProcessingTime")
    @LogDetailData
    private String processingTime;
    
    /**
     * Epoch milliseconds with no SerializedName; they feed the two timestamps and the processing
     * time.
     */
    private long startTime;
    private long endTime;

    public DetailLog(String initialInvoke) {

        // Wrapped in an ArrayList because the list from Arrays.asList has a fixed size and
        // addInitialInvoke must grow it; a null argument gives a list holding one null.
        this.initialInvoke = new ArrayList<String>(Arrays.asList(initialInvoke));
    }
    
    /**
     * Clears both record lists in place and zeroes the times, leaving session, initialInvoke,
     * scenario and identity untouched.
     */
    public void clr() {
        
        input.clear();
        output.clear();
        outputTimeStamp = null;
        inputTimeStamp = null;
        processingTime = null;
        nextState = null;
        currentState = null;
        startTime = 0L;
        endTime = 0L;
    }

    public String toLog(){
        
        // Groups digits by thousands with the default locale's symbols, so 1234567 becomes
        // "1,234,567 ms" in an English locale.
        DecimalFormat milliFormat = new DecimalFormat("#,### ms");

        Boolean dataEnable = CommonLogInfo.COMMONLOG_DETAIL_DATA_ENABLE;
        Boolean rawEnable = CommonLogInfo.COMMONLOG_DETAIL_RAW_DATA_ENABLE;
        String nodeName = CommonLogInfo.COMMONLOG_NODE_NAME;
        
        // Nulling data or rawData changes the stored records for good, so a later toLog with the
        // switch turned on cannot bring them back. The null fields are left out of the JSON, since
        // the Gson is built without serializeNulls.
        for (Input input : this.input) {
         
            if(!dataEnable)
                input.data = null;
            
            if(!rawEnable)
                input.rawData = null;
        }
        
        for (Output output : this.output) {
            
            if(!dataEnable)
                output.data = null;
            
            if(!rawEnable)
                output.rawData = null;
        }
        
        // With startTime 1000 and endTime 2500 the processing time is "1,500 ms"; if setEndTime
        // was never called, endTime is 0 and the difference is negative.
        this.outputTimeStamp = new SimpleDateFormat(CommonLogInfo.COMMONLOG_DATE_FORMATE).format(new Date(endTime));
        this.processingTime =  milliFormat.format(this.endTime - this.startTime);
        StringBuilder sb = new StringBuilder();
        // The node name goes into the outer key as it is, so node "node1" gives
        // {"node1.Details":{...}}.
        sb.append("{\"");
        sb.append(nodeName);
        sb.append(".Details\":");
        String json = CommonLogFactory.getGsonForCommonLog().toJson(this);
        sb.append(json);
        sb.append("}");
        
        return sb.toString();
    }

    /**
     * Returns the same Input so the caller can go on to set its data or error description.
     */
    public Input addInput(Input input) {
        
        this.input.add(input);
        return input;
    }    
    
    public void addOutput(Output output) {
        
        this.output.add(output);
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
    
    public void addInitialInvoke(String e) {
        
        this.initialInvoke.add(e);
    }
    
    public List<String> getInitialInvoke() {
        return initialInvoke;
    }

    public void setInitialInvoke(List<String> initialInvoke) {
        this.initialInvoke = initialInvoke;
    }

    public String getScenario() {
        return scenario;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * Linear scan returning the first record whose invoke equals the argument, or null when none
     * does; getOutput does the same on the output list.
     */
    public Input getInput(String invoke) {
        
        for (Input itr : input)
            if (itr.getInvoke().equals(invoke))
                return itr;
        return null;
    }

    public Output getOutput(String invoke) {
        
        for (Output itr : output)
            if (itr.getInvoke().equals(invoke))
                return itr;
        return null;
    }

    /**
     * Recreates the list if setInput(null) left it null; getOutput does the same for outputs.
     */
    public List<Input> getInput() {
        
        if (input == null)
            input = new ArrayList<DetailLog.Input>();
        
        return input;
    }
    
    public void setInput(List<Input> input) {        
        this.input = input;
    }

    public List<Output> getOutput() {
        
        if (output == null)
            output = new ArrayList<DetailLog.Output>();
        
        return output;
    }
    
    public void setOutput(List<Output> output) {        
        this.output = output;
    }
    
    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public String getNextState() {
        return nextState;
    }

    public void setNextState(String nextState) {
        this.nextState = nextState;
    }

    public String getProcessingTime() {
        return processingTime;
    }

    public void setProcessingTime(String processingTime) {
        this.processingTime = processingTime;
    }

    /**
     * Also sets inputTimeStamp, using a new SimpleDateFormat on each call with the pattern from
     * CommonLogInfo.
     */
    public void setStartTime(long startTime) {
        
        this.startTime = startTime;
        this.inputTimeStamp =  new SimpleDateFormat(CommonLogInfo.COMMONLOG_DATE_FORMATE).format(new Date(startTime));
    }
    
    public String getOutputTimeStamp() {
        return outputTimeStamp;
    }

    public void setOutputTimeStamp(String outputTimeStamp) {
        this.outputTimeStamp = outputTimeStamp;
    }

    /**
     * One inbound message record; its fields cannot be changed after construction apart from data
     * and error description.
     */
    public static class Input {

        @SerializedName("Invoke")
        @LogDetailData
        private String invoke;
        
        @SerializedName("Event")
        @LogDetailData
        private String event;

        @SerializedName("Type")
        @LogDetailData
        private String type;
        
        @SerializedName("RawData")
        @LogDetailData
        private String rawData;
        
        @SerializedName("Data")
        @LogDetailData
        private Object data;
        
        @SerializedName("ErrorDesc")
        @LogDetailData
        private String errorDescription;
        
        @SerializedName("ResTime")
        @LogDetailData
        private String responseTime;

        /**
         * No-argument constructor that the public one chains to; Gson can also use it to create
         * instances.
         */
        private Input() {
        }

        public Input(String invoke, String rawData, String orig, String command, String type, long responseTime) {
            this();
            
            this.invoke = invoke;
            this.type = type;
            this.rawData = rawData;
            // The event is the third dot-separated part of orig plus the command, so orig
            // "a.b.Svc.x" and command "Get" give "Svc.Get"; a null part is written as "null".
            this.event = new StringBuilder(String.valueOf(CommonLogFactory.findServiceFromOrig(orig))).append(".").append(command).toString();
            // Zero means no response time and leaves the field null, so the key is omitted; 250
            // becomes "250 ms", without digit grouping.
            this.responseTime = responseTime == 0 ? null : new StringBuilder(String.valueOf(responseTime)).append(" ms").toString();
        }
        
        public String getInvoke() {
            return invoke;
        }

        public String getEvent() {
            return event;
        }

        public String getType() {
            return type;
        }

        public String getRawData() {
            return rawData;
        }

        public Object getData() {
            return data;
        }

        public String getErrorDescription() {
            return errorDescription;
        }

        public String getResponseTime() {
            return responseTime;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public void setErrorDescription(String errorDescription) {
            this.errorDescription = errorDescription;
        }

    }
    
    /**
     * One outbound message record; unlike Input it has no error description or response time.
     */
    public static class Output {

        @SerializedName("Invoke")
        @LogDetailData
        private String invoke;
            
        @SerializedName("Event")
        @LogDetailData
        private String event;

        @SerializedName("Type")
        @LogDetailData
        private String type;
        
        @SerializedName("RawData")
        @LogDetailData
        private String rawData;
        
        @SerializedName("Data")
        @LogDetailData
        private Object data;
        
        private Output() {
        }
        
        public Output(String invoke, String rawData, String service, String command, String type) {
            this();
            
            this.invoke = invoke;
            this.type = type;
            this.rawData = rawData;
            // The service is used as given rather than extracted from an origin string, so "Svc"
            // and "Get" give "Svc.Get".
            this.event = new StringBuilder(String.valueOf(service)).append(".").append(command).toString();
        }
        
        public String getInvoke() {
            return invoke;
        }

        public String getEvent() {
            return event;
        }

        public String getType() {
            return type;
        }

        public String getRawData() {
            return rawData;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }  
        
    }
    
}
