/*
 * Tracks, for each initial invoke, the list of invokes still queued under it, so a caller can tell
 * when all of them have been removed.
 */
package phoebe.eqx.icarus.utility;

import java.util.ArrayList;
import java.util.HashMap;

public class QueueHandler {
    /**
     * Created lazily by addQueue; a key is present only while its list holds at least one entry,
     * because removeQueue drops emptied lists.
     */
    private HashMap<String,ArrayList<String>> invokeQueue;

    /**
     * add queue counter for more than one invoke to retry
     */
    public void addQueue(String initialInvoke, String invokeToQueue){
        if(invokeQueue == null){
            invokeQueue = new HashMap<String, ArrayList<String>>();
        }
        if(invokeQueue.containsKey(initialInvoke)){
            ArrayList<String> invokeList = invokeQueue.get(initialInvoke);
            // Duplicates are kept, so queuing the same invoke twice needs two removeQueue calls to
            // clear it.
            invokeList.add(invokeToQueue);
        }
        else{
            ArrayList<String> invokeList = new ArrayList<String>();            
            invokeList.add(invokeToQueue);
            invokeQueue.put(initialInvoke, invokeList);
        }
    }
    
    /**
     * remove queue in the map
     */
    public void removeQueue(String initialInvoke, String invokeToQueue){
        if(invokeQueue == null){
            return;
        }
        
        if(invokeQueue.containsKey(initialInvoke)){
            ArrayList<String> invokeList = invokeQueue.get(initialInvoke);
            
            if(invokeList.contains(invokeToQueue)){
                // Removes the first matching entry only; for example, after adding x twice under A
                // and removing x once, A still holds one x and stillHasQueue(A) stays true.
                invokeList.remove(invokeToQueue);
            }
            
            if(invokeList.isEmpty()){
                invokeQueue.remove(initialInvoke);
            }
            
            return;
        }
    }
    
    /**
     * check if still has queue
     */
    public boolean stillHasQueue(String initialInvoke) {
        if(invokeQueue == null){
            return false;
        }
        
        if(invokeQueue.containsKey(initialInvoke)){
            return true;
        }
        return false;
    }
}
