package phoebe.eqx.icarus.log;

import ec02.af.abstracts.AbstractAF;

import phoebe.eqx.icarus.control.CommonLogInfo;
import phoebe.externalib.cauldron.eqx.log.DetailLog;
import phoebe.externalib.cauldron.eqx.log.SummaryLog;

public class CommonLogHandler {

	/**
	 * Writes a detail log only when it has input, stamps it with the given times, then clears it
	 * so the same entries are not written twice.
	 */
	public static void writeDetailLog (AbstractAF af, DetailLog detailLog, long startTime, long endTime) {
		if (detailLog == null || detailLog.getInput().isEmpty())
			return;
		
		Logger.blackBoxDebug("Write Common Log (Detail)");
		
		detailLog.setStartTime(startTime);
		detailLog.setEndTime(endTime);
		af.getEquinoxUtils().writeLog(CommonLogInfo.COMMONLOG_DETAIL_LOG_NAME, detailLog.toLog());
		detailLog.clr();
	}
	
	/**
	 * Writes only once the summary is marked as ended, then resets that mark, so one end produces
	 * one summary line.
	 */
	public static void writeSummaryLog (AbstractAF af, SummaryLog summaryLog, long endTime) {
		if (summaryLog == null || !summaryLog.isEnd())
			return;
		
		Logger.blackBoxDebug("Write Common Log (Summary)");
		
		af.getEquinoxUtils().writeLog(CommonLogInfo.COMMONLOG_SUMMARY_LOG_NAME, summaryLog.toLog(endTime));
		summaryLog.notEnd();
	}
}
