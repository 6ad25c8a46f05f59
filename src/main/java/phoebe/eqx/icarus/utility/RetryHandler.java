/*
 * Counts retries for each pair of initial invoke and retried invoke, using a two-level map. The
 * map is built on the first write and dropped entirely by clearRetryCounter. Reads of any unknown
 * pair, including before any write or after a clear, return 0.
 */
package phoebe.eqx.icarus.utility;

import java.util.HashMap;

public class RetryHandler {
    
    /**
     * Outer key is the initial invoke, inner key the invoke being retried, and the value is its
     * retry count; stays null until addRetryCounter or setRetryCounter runs.
     */
    private HashMap<String,HashMap<String,Integer>> retryCounter;
    
    /**
     * get the retry counter for this invoke
     * @return count of retry before
     */
    public int getRetryCount(String initialInvoke, String invokeToRetry){
        if(retryCounter == null){
            return 0;
        }
        
        if(retryCounter.containsKey(initialInvoke)){
            HashMap<String,Integer> retryCounterList = retryCounter.get(initialInvoke);
            
            Integer retryCount = retryCounterList.get(invokeToRetry);
            
            if(retryCount != null){
                return retryCount;
            }
            
            return 0;
        }
        return 0;
    }
    
    /**
     * add retry counter for more than one invoke to retry
     */
    public void addRetryCounter(String initialInvoke, String invokeToRetry){
        if(retryCounter == null){
            retryCounter = new HashMap<String, HashMap<String, Integer>>();
        }
        
        if(retryCounter.containsKey(initialInvoke)){
            
            HashMap<String,Integer> retryCounterList = retryCounter.get(initialInvoke);
            
            // A missing inner entry starts at 1, so successive calls give 1, 2, 3; after
            // setRetryCounter(A, x, 5), the next add gives 6.
            Integer retryCount = retryCounterList.get(invokeToRetry);
            
            if(retryCount != null){
                retryCount++;
                retryCounterList.put(invokeToRetry, retryCount);
            }
            else{
                retryCounterList.put(invokeToRetry, 1);
            }
            
        }
        else{
            HashMap<String,Integer> retryCounterList = new HashMap<String, Integer>();
            
            retryCounterList.put(invokeToRetry, 1);
            retryCounter.put(initialInvoke, retryCounterList);
        }
    }
    
    /**
     * set the retry counter 
     */
    public void setRetryCounter(String initialInvoke, String invokeToRetry, int counter){
        if(retryCounter == null){
            retryCounter = new HashMap<String,HashMap<String,Integer>>();
        }
        
        // The fresh map is used only when the initial invoke is new; otherwise the existing inner
        // map is updated and put back under the same key, leaving its other entries untouched.
        HashMap<String,Integer> retryCounterList = new HashMap<String,Integer>();
        
        if(retryCounter.containsKey(initialInvoke)){
            retryCounterList = retryCounter.get(initialInvoke);
        }
        // Overwrites any earlier count with the given value, without checking its range.
        retryCounterList.put(invokeToRetry, counter);
        
        retryCounter.put(initialInvoke, retryCounterList);
    }

    /**
     * remove retry counter in the map
     */
    public void removeRetryCounter(String initialInvoke, String invokeToRetry){
        if(retryCounter == null){
            return;
        }
        
        if(retryCounter.containsKey(initialInvoke)){
            HashMap<String,Integer> retryCounterList = retryCounter.get(initialInvoke);
            
            // The inner map stays under its key even when emptied, unlike QueueHandler, which
            // drops empty lists.
            if(retryCounterList.containsKey(invokeToRetry)){
                retryCounterList.remove(invokeToRetry);
            }
        }
    }

    /**
     * clear all the retry counter data
     */
    public void clearRetryCounter(){
        // Dropping the whole map clears every pair at once; the next write builds a new one.
        retryCounter = null;
    }
    
}
