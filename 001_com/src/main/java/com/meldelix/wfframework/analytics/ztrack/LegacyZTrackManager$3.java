/*
 * Timer task that closes a session after the delay set in onStop. It broadcasts SESSION_ENDED and
 * counts the session end and its length. It then turns the per-session stat counters and timings
 * into count events, clears them and flushes the cache. It runs on the Timer thread that onStop
 * creates, and clearing sessionEndTimer at the end lets a later onStop schedule a new one.
 */
package com.meldelix.wfframework.analytics.ztrack;

import android.text.TextUtils;

import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.ParametizedEvent;
import com.meldelix.wfframework.WFComponentProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

final class LegacyZTrackManager$3 extends TimerTask {
    final LegacyZTrackManager outer;

    LegacyZTrackManager$3(final LegacyZTrackManager aOuter) {
        super();
        this.outer = aOuter;
    }

    @Override
    public final void run() {
        //Generate Session End timestamp.
        long currentTime = System.currentTimeMillis() / 1000;

        // Broadcast that session has ended
        outer.eventBus.dispatchEvent(new ParametizedEvent<Long>(
                Type.SESSION_ENDED, currentTime));

        // Generate session end count event and time spent in session.
        outer.ztCount("session", "ended", null, WFComponentProvider.get().provideConfigManager().getSoftwareVersion(), null, null, Long.toString(currentTime), null, true);


        // -1 means no start time is waiting to be reported; resetting it afterwards keeps a later
        // run from reporting the same length twice.
        if (outer.sessionStartTime != -1) {
            long timeInSeconds = (System.currentTimeMillis() - outer.sessionStartTime) / 1000;
            // A negative length can only come from the wall clock moving backwards, so it is not
            // sent.
            if (timeInSeconds >= 0) {
                outer.ztCount("session_stats",
                        "session_length",
                        "total_time",
                        null,
                        null,
                        String.valueOf(timeInSeconds),
                        null);
            }

            outer.sessionStartTime = -1;
        }
        synchronized (outer) {
        // Were any session stats tracked?
        for (String processedStatName : outer.sessionStatCounters.keySet()) {
            Map<String, String> taxonomyValues = new HashMap<String, String>();
            taxonomyValues.put("kingdom", null);
            taxonomyValues.put("phylum", null);
            taxonomyValues.put("class", null);

            if (processedStatName != null) {
                // Keys come from incrementSessionStat as kingdom/#/phylum/#/class, with empty
                // parts for nulls; "ads/#//#/x" splits to ["ads", "", "x"], so phylum stays null
                // and class becomes "x", while "ads/#//#/" splits to just ["ads"] because split
                // drops trailing empty strings.
                String[] splitString = processedStatName.split("/#/");
                for(int i = 0; i < splitString.length; i++) {
                    if (splitString[i] != null && !TextUtils.isEmpty(splitString[i])) {
                        // Include HashMap tuple to the current taxonomy values
                        taxonomyValues.put(
                                i == 0? "kingdom" :
                                i == 1? "phylum" :
                                        "class",
                                splitString[i]);
                    }
                }
            }

            // Package and send the count item
            outer.ztCount("session_stats",
                    taxonomyValues.get("kingdom"),
                    taxonomyValues.get("phylum"),
                    taxonomyValues.get("class"),
                    null,
                    String.valueOf(outer.sessionStatCounters.get(processedStatName).getValueField()),
                    outer.sessionStatCounters.get(processedStatName).getMilestoneField());
        }

        // Were any timings tracked?
        for (String processedTimingName : outer.sessionTimings.keySet()) {
            // Timings are summed in milliseconds, and integer division reports whole seconds, so
            // 2500 ms is sent as "2".
            outer.ztCount("session_stats",
                    processedTimingName,
                    "total_time",
                    null,
                    null,
                    String.valueOf(outer.sessionTimings.get(processedTimingName) / 1000),
                    null);
        }

        // These maps are read and cleared under the manager's lock, which the increment methods
        // hold too.
        outer.sessionStatCounters.clear();
        outer.sessionTimings.clear();
        }

        // Flushing here sends the session's closing events at once instead of waiting for a full
        // batch.
        outer.flushCache();
        outer.sessionEndTimer = null;
    }
}
