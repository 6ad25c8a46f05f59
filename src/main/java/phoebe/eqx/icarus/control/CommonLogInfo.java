/*
 * Holds the Common-Log settings as static fields with built-in defaults, which
 * loadCommonLogConfiguration overwrites from an application info map keyed by EApplicationInfo.
 * Each key is applied only when the map holds a non-null value for it. Absent keys keep whatever
 * the field already holds, so a later load keeps earlier values for keys no longer in the map.
 * Boolean settings go through Boolean.parseBoolean, so only "true" in any letter case turns a
 * setting on. Any other present text, such as "yes" or "1", turns it off.
 */
package phoebe.eqx.icarus.control;

import java.util.Map;

import phoebe.eqx.icarus.enums.EApplicationInfo;

/**
 * Purpose : Configuration used by 'Common-Log' feature
 * 
 */
public class CommonLogInfo {

    /**
     * loadCommonLogConfiguration only ever clears this flag, at the end of every call.
     */
    public static boolean configurationReloaded = false;

    /**
     * Both log outputs stay off unless the map supplies "true" in some letter case for them.
     */
    public static boolean COMMONLOG_DETAIL_LOG_ENABLE = false;
    public static boolean COMMONLOG_SUMMARY_LOG_ENABLE = false;

    public static String COMMONLOG_DETAIL_LOG_NAME = "LogDetail";
    public static String COMMONLOG_SUMMARY_LOG_NAME = "LogSummary";
    /**
     * The pattern text is stored as given; nothing here checks that it is a valid date pattern.
     */
    public static String COMMONLOG_DATE_FORMATE = "yyyyMMdd HH:mm:ss.SSS";

    /**
     * These three default to on, so they stay on when their key is absent; any present value other
     * than "true" turns them off.
     */
    public static boolean COMMONLOG_SUMMARYLOG_COMMANDSEQUENCE_ENABLE = true;
    public static boolean COMMONLOG_DETAIL_DATA_ENABLE = true;
    public static boolean COMMONLOG_DETAIL_RAW_DATA_ENABLE = true;

    public static String COMMONLOG_NODE_NAME = "APP";

    /**
     * Load 'Common Log' configuration from application info
     * 
     * @param applicationInfo
     */
    public static void loadCommonLogConfiguration(
	    Map<EApplicationInfo, String> applicationInfo) {
	// A missing key leaves the field at its current value; parseBoolean maps "TRUE" to true and
	// "on" to false.
	if (applicationInfo.get(EApplicationInfo.COMMONLOG_DETAIL_LOG_ENABLE) != null) {
	    try {
		CommonLogInfo.COMMONLOG_DETAIL_LOG_ENABLE = Boolean
			.parseBoolean(applicationInfo
				.get(EApplicationInfo.COMMONLOG_DETAIL_LOG_ENABLE));
	    } catch (final Exception e) {
		CommonLogInfo.COMMONLOG_DETAIL_LOG_ENABLE = false;
	    }
	}

	if (applicationInfo.get(EApplicationInfo.COMMONLOG_SUMMARY_LOG_ENABLE) != null) {
	    try {
		CommonLogInfo.COMMONLOG_SUMMARY_LOG_ENABLE = Boolean
			.parseBoolean(applicationInfo
				.get(EApplicationInfo.COMMONLOG_SUMMARY_LOG_ENABLE));
	    } catch (final Exception e) {
		CommonLogInfo.COMMONLOG_SUMMARY_LOG_ENABLE = false;
	    }
	}

	// Name values replace the current value without trimming or checks, so a key mapped to blank
	// text still overwrites it.
	if (applicationInfo.get(EApplicationInfo.COMMONLOG_DETAIL_LOG_NAME) != null) {
	    CommonLogInfo.COMMONLOG_DETAIL_LOG_NAME = applicationInfo.get(
		    EApplicationInfo.COMMONLOG_DETAIL_LOG_NAME);
	}

	if (applicationInfo.get(EApplicationInfo.COMMONLOG_SUMMARY_LOG_NAME) != null) {
	    CommonLogInfo.COMMONLOG_SUMMARY_LOG_NAME = applicationInfo.get(
		    EApplicationInfo.COMMONLOG_SUMMARY_LOG_NAME);
	}

	if (applicationInfo.get(EApplicationInfo.COMMONLOG_DATE_FORMATE) != null) {
	    CommonLogInfo.COMMONLOG_DATE_FORMATE = applicationInfo.get(
		    EApplicationInfo.COMMONLOG_DATE_FORMATE);
	}

	if (applicationInfo.get(
		EApplicationInfo.COMMONLOG_SUMMARYLOG_COMMANDSEQUENCE_ENABLE) != null) {
	    try {
		CommonLogInfo.COMMONLOG_SUMMARYLOG_COMMANDSEQUENCE_ENABLE = Boolean
			.parseBoolean(applicationInfo.get(
				EApplicationInfo.COMMONLOG_SUMMARYLOG_COMMANDSEQUENCE_ENABLE));
	    } catch (final Exception e) {
		CommonLogInfo.COMMONLOG_SUMMARYLOG_COMMANDSEQUENCE_ENABLE = true;
	    }
	}

	if (applicationInfo.get(EApplicationInfo.COMMONLOG_DETAIL_DATA_ENABLE) != null) {
	    try {
		CommonLogInfo.COMMONLOG_DETAIL_DATA_ENABLE = Boolean
			.parseBoolean(applicationInfo.get(
				EApplicationInfo.COMMONLOG_DETAIL_DATA_ENABLE));
	    } catch (final Exception e) {
		CommonLogInfo.COMMONLOG_DETAIL_DATA_ENABLE = true;
	    }
	}

	if (applicationInfo
		.get(EApplicationInfo.COMMONLOG_DETAIL_RAW_DATA_ENABLE) != null) {
	    try {
		CommonLogInfo.COMMONLOG_DETAIL_RAW_DATA_ENABLE = Boolean
			.parseBoolean(applicationInfo.get(
				EApplicationInfo.COMMONLOG_DETAIL_RAW_DATA_ENABLE));
	    } catch (final Exception e) {
		CommonLogInfo.COMMONLOG_DETAIL_RAW_DATA_ENABLE = true;
	    }
	}

	if (applicationInfo.get(EApplicationInfo.COMMONLOG_NODE_NAME) != null) {
	    CommonLogInfo.COMMONLOG_NODE_NAME = applicationInfo
		    .get(EApplicationInfo.COMMONLOG_NODE_NAME);
	}

	configurationReloaded = false;
    }

}
