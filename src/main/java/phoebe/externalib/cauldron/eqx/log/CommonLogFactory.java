/*
 * Creates CommonLog instances and holds the lazily built Gson that DetailLog.toLog uses to render
 * itself.
 */
package phoebe.externalib.cauldron.eqx.log;

import phoebe.externalib.com.google.gson.Gson;
import phoebe.externalib.com.google.gson.GsonBuilder;

public class CommonLogFactory {

    private static transient Gson GSON = null;

    public static Gson getGsonForCommonLog(){

        if(GSON == null) {

            // Built once, with DetailLogExclusionStrategy applied when serialising and HTML
            // escaping off, so characters such as < and & appear literally.
            GSON = new GsonBuilder().addSerializationExclusionStrategy(new DetailLogExclusionStrategy()).disableHtmlEscaping().create();
        }

        return GSON;
    }

    
    public CommonLog createCommonLog(String sessionId, String initInvoke, long startTime) {

        CommonLog commonLog = new CommonLog(sessionId, initInvoke, startTime);

        return commonLog;
    }

    /**
     * Returns the third dot-separated part, so "a.b.Svc.x" gives "Svc". With fewer than three
     * parts, or a null orig, the exception is caught and orig is returned unchanged.
     */
    protected static String findServiceFromOrig(String orig) { //sc1.usecase.RegistsertUEService.isttb

        try {

            return orig.split("\\.")[2];

        } catch(Exception e) {
            //we ret origination if we could not extract as expected
            return orig;
        }
    }
}
