/*
 * Collects load timings, per-phase frame times and memory samples in memory while tracking is on,
 * and flushes them as one batch of WFPerformanceMetric records through the LogProvider. The
 * tracking mode is read once from a SharedPreferences flag in the constructor. That flag is
 * rewritten from an EOS optimization variable when an assignment succeeds, so a change only
 * applies to a later instance. Callers pair beginTiming and endTiming by metric and category.
 * send, run when the app is backgrounded and on logout, turns ended timings, frame timers and
 * memory samples into records, then replaces all three maps, while recordCrash sends one record at
 * once without queueing.
 */
package com.meldelix.wwf3.performancemetrics.domain;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.chartboost.heliumsdk.impl.px1;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.common.utils.ApplicationUtils;
import com.meldelix.wwf3.common.utils.CurrentDevice;
import com.meldelix.wwf3.common.utils.UIUtils;
import com.meldelix.wwf3.eos.domain.EOSManager;
import com.meldelix.wwf3.log.data.LogProvider;
import com.meldelix.wwf3.performancemetrics.WFPerformanceMetricsConstants;
import com.meldelix.wwf3.performancemetrics.WFPerformanceMetricsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Singleton;

import rx.functions.Actions;

/**
 *  The class would track WFPerformanceMetrics for all the metrics within a program cycle and queue the
 *  PerformanceMetric and send it as a part of a generic user event whenever certain event occurs.
 */
@Singleton
public class WFPerformanceMetricsManager implements EventBus.IEventHandler, WFPerformanceMetricsConstants {

    /**
     * getPerformanceMonitoringEnabled is true for DEBUG and ON, which gates collection. send and
     * recordCrash also need mRecord, so only ON produces records, while endTiming's extra step
     * needs mLog.
     */
    public enum TrackingMode {
        DEBUG		(true, false),
        OFF 		(false, false),
        ON    	(false, true);

        TrackingMode(boolean log, boolean record) {
            mLog = log;
            mRecord = record;
        }

        public boolean mLog;
        public boolean mRecord;
    }

    public EventBus eventBus;
    public WFApplication wfApplication;

    public final TrackingMode trackingMode;

    /**
     * Keyed by px1.key(category, metric); holds both running and ended records until send swaps in
     * a new map.
     */
    public Map<String, px1> timings = new HashMap<>(2);
    /**
     * One frame timer per game phase, created on that phase's first positive frame time.
     */
    public Map<String, WFPerformanceMetricFrameTimer> frameTimers = new HashMap<>();
    /**
     * Read by send, which turns each entry into five records.
     */
    public Map<String, WFPerformanceMetricMemorySamples> memorySamples = new HashMap<>();

    /**
     * Random per instance and stamped on every record this manager builds, so all metrics of one
     * app process share it.
     */
    public String sessionId = UUID.randomUUID().toString();

    public WFPerformanceMetricsManager(@NonNull WFApplication wfApplication, @NonNull EventBus eventBus) {
        this.eventBus = eventBus;
        this.wfApplication = wfApplication;

        // whether we have enabled log or recording for performance metrics
        SharedPreferences prefs = wfApplication.getSharedPreferences("WFPerformanceMetricsManager", Context.MODE_PRIVATE);
        // With no stored flag, for example on first run or after logout clears the file, this
        // defaults to false and tracking is OFF. trackingMode is final, so later flag writes do
        // not change this instance.
        boolean performanceMetricsEnabled = prefs.getBoolean("track_performance_metrics", false);
        trackingMode = performanceMetricsEnabled ? TrackingMode.ON : TrackingMode.OFF;

        this.eventBus.registerEvent(new Event.Type[]{Event.Type.APP_BACKGROUNDED, Event.Type.EOS_ASSIGN_SUCCEEDED}, this);
    }

    public void beginTiming(String timingMetric, String timingCategory) {
        // Starts the timing at the current wall-clock time.
        beginTiming(timingMetric, timingCategory, System.currentTimeMillis());
    }

    /**
     * Does nothing when tracking is OFF, so later lookups by this pair find nothing. Calling it
     * again with the same pair replaces the earlier record and restarts it, even if that record
     * had already ended.
     */
    public void beginTiming(String timingMetric, String timingCategory, long startTime) {
        if (getPerformanceMonitoringEnabled()) {
            px1 timingRecord = new px1(timingCategory, timingMetric);
            timingRecord.start(startTime);
            // adding it into the timings map to keep it until the metrics are sent
            String timingKey = px1.key(timingCategory, timingMetric);
            timings.put(timingKey, timingRecord);
        }
    }

    public void endTiming(String timingMetric, String timingCategory) {
        if(!getPerformanceMonitoringEnabled()) {
            return;
        }
        String timingKey = px1.key(timingCategory, timingMetric);
        px1 timingRecord = timings.get(timingKey);
        // Only the first endTiming for a started record counts: an unknown, invalidated or
        // already-ended timing is left as it is.
        if (timingRecord == null || timingRecord.isEnded()) {
            return;
        } else {
            timingRecord.end();
            if (trackingMode.mLog) {
                getStackValue();
                timingRecord.elapsedTimeInSeconds();
            }
        }
    }

    /**
     * Returns null in three cases: tracking is off, no record exists for the pair, or the record
     * is still running.
     */
    public String getMetricsTimerResult(String timingMetric, String timingCategory) {
        if(getPerformanceMonitoringEnabled()){
            String timingKey = px1.key(timingCategory, timingMetric);
            px1 timingRecord = timings.get(timingKey);
            if (timingRecord != null && timingRecord.isEnded()) {
                return timingRecord.elapsedTimeInSeconds();
            }
        }
        return null;
    }

    public boolean getPerformanceMonitoringEnabled() {
        // OFF gives false; DEBUG and ON give true.
        return trackingMode.mLog || trackingMode.mRecord;
    }

    public void invalidateTiming(String timingMetric, String timingCategory) {
        if (!getPerformanceMonitoringEnabled()) {
            return;
        }
        String timingKey = px1.key(timingCategory, timingMetric);
        // Dropping the record means send will not report it; removing an absent key has no effect.
        timings.remove(timingKey);
    }

    /**
     * Needs no enabled check, because records are only added while tracking is on; in OFF mode
     * this is always false.
     */
    public boolean isTimingActive(String timingMetric, String timingCategory) {
        String timingKey = px1.key(timingCategory, timingMetric);
        px1 timingRecord = timings.get(timingKey);
        return ((timingRecord != null) && (!timingRecord.isEnded()));
    }

    public void logout() {
        // send is marked @WorkerThread, so it is posted to a background thread. It still sees the
        // current trackingMode, because clearing the preferences below does not touch this final
        // field.
        UIUtils.runOnBackgroundThread(() -> send());
        // The EOS handler deregisters itself after one run, so registering again lets the next
        // assignment re-sync the flag.
        this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        wfApplication.getSharedPreferences("WFPerformanceMetricsManager", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_BACKGROUNDED: {
                send();
                break;
            }

            case EOS_ASSIGN_SUCCEEDED: {
                // Writes only when the EOS value differs from the stored flag. Example: EOS true
                // and stored false gives a write of true, which turns tracking ON from the next
                // construction on.
                boolean performanceMetricsEnabled = EOSManager.getOptimizationVariable("wwf2_performance_tracking", "enabled" ,false);
                SharedPreferences prefs = wfApplication.getSharedPreferences("WFPerformanceMetricsManager", Context.MODE_PRIVATE);
                if (performanceMetricsEnabled != prefs.getBoolean("track_performance_metrics", false)) {
                    SharedPreferences.Editor editor = wfApplication.getSharedPreferences("WFPerformanceMetricsManager", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("track_performance_metrics", performanceMetricsEnabled);
                    editor.apply();
                }
                // Handled once per registration; logout registers it again.
                eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                break;
            }
        }
    }

    public void trackFrameTime(final String gamePhase, float frameTimeInMs) {
        // Zero or negative frame times are dropped, so a 0.0f frame never creates a timer or a
        // sample.
        if (getPerformanceMonitoringEnabled() && frameTimeInMs > 0.0f) {
            if (frameTimers.get(gamePhase) == null) {
                frameTimers.put(gamePhase, new WFPerformanceMetricFrameTimer());
            }
            frameTimers.get(gamePhase).addFrameTimeInMs(frameTimeInMs);
        }
    }

    public void recordCrash() {
        // Only ON records crashes, so DEBUG and OFF do nothing. The record is sent at once as a
        // one-element batch and is not added to the queued maps.
        if (trackingMode.mRecord) {
            WFPerformanceMetric performanceMetric = WFPerformanceMetric.builder()
                    .metric("analytics_crash")
                    .category("crash")
                    .gamePhase("InGame")
                    .sessionId(sessionId)
                    .osVersion(CurrentDevice.getOSVersion())
                    .appVersion(ApplicationUtils.getVersionName())
                    .deviceModel(CurrentDevice.getModel())
                    .memUsageMB(WFPerformanceMetricsUtils.getMemoryUsageMB())
                    .deviceMemoryMB(WFPerformanceMetricsUtils.getMaxHeapMemoryMB())
                    .newStack(getStackValue())
                    .build();

            LogProvider logProvider = W2ComponentProvider.get().provideLogProvider();
            // Without a LogProvider the crash record is dropped; async failures go to
            // caughtException.
            if (logProvider != null) {
                List<WFPerformanceMetric> performanceMetrics = new ArrayList<>();
                performanceMetrics.add(performanceMetric);

                logProvider.logPerformanceBatch(performanceMetrics).subscribe(Actions.empty(), wfApplication::caughtException);
            }
        }
    }

    @WorkerThread
    public void send() {
        // In DEBUG or OFF mode this returns at once and leaves all maps untouched.
        if (!trackingMode.mRecord) {
            return;
        }

        final List<WFPerformanceMetric> performanceMetrics = new ArrayList<>();

        // Add all completed timings as metrics.
        for (Map.Entry<String, px1> timingsMap : timings.entrySet()) {
            px1 timingRecord = timingsMap.getValue();
            // Running timings are skipped. The record's category doubles as its game phase.
            if (timingRecord.isEnded()) {
                WFPerformanceMetric performanceMetric = WFPerformanceMetric.builder()
                        .metric(timingRecord.getTimingMetric())
                        .category(timingRecord.getTimingCategory())
                        .gamePhase(timingRecord.getTimingCategory())
                        .loadTime(timingRecord.elapsedTimeInSeconds())
                        .sessionId(sessionId)
                        .osVersion(CurrentDevice.getOSVersion())
                        .appVersion(ApplicationUtils.getVersionName())
                        .deviceModel(CurrentDevice.getModel())
                        .memUsageMB(WFPerformanceMetricsUtils.getMemoryUsageMB())
                        .deviceMemoryMB(WFPerformanceMetricsUtils.getMaxHeapMemoryMB())
                        .newStack(getStackValue())
                        .build();
                performanceMetrics.add(performanceMetric);
            }
        }

        // Add all frame timers as metrics.
        for (Map.Entry<String, WFPerformanceMetricFrameTimer> frameTimerEntry : frameTimers.entrySet()) {
            WFPerformanceMetricFrameTimer frameTimer = frameTimerEntry.getValue();
            WFPerformanceMetricFrameTimeFindings frameTimes = frameTimer.calculateFrameTimes();
            // A phase with no findings contributes nothing.
            if (frameTimes == null) {
                continue;
            }
            String gamePhase = frameTimerEntry.getKey();
            // Each phase yields six records sharing one sample count.
            long numberOfSamples = frameTimes.numberOfSamples();
            addFrameMetric(gamePhase, "fps_average", frameTimes.averageFrameTime(), numberOfSamples, performanceMetrics);
            addFrameMetric(gamePhase, "fps_p100", frameTimes.p100(), numberOfSamples, performanceMetrics);
            addFrameMetric(gamePhase, "fps_p99", frameTimes.p99(), numberOfSamples, performanceMetrics);
            addFrameMetric(gamePhase, "fps_p95", frameTimes.p95(), numberOfSamples, performanceMetrics);
            addFrameMetric(gamePhase, "fps_p90", frameTimes.p90(), numberOfSamples, performanceMetrics);
            addFrameMetric(gamePhase, "fps_p50", frameTimes.p50(), numberOfSamples, performanceMetrics);
        }

        // Add all memory samples as metrics.
        for (Map.Entry<String, WFPerformanceMetricMemorySamples> memorySamplesEntry : memorySamples.entrySet()) {
            WFPerformanceMetricMemorySamples memorySample = memorySamplesEntry.getValue();
            // Null entries are skipped; each other entry yields five records.
            if (memorySample == null) {
                continue;
            }
            String gamePhase = memorySamplesEntry.getKey();
            long numberOfSamples = memorySample.numberOfSamples();
            addMemoryMetric(memorySample.firstMemorySample(), gamePhase, "first", numberOfSamples, performanceMetrics);
            addMemoryMetric(memorySample.lastMemorySample(), gamePhase, "last", numberOfSamples, performanceMetrics);
            addMemoryMetric(memorySample.minMemorySample(), gamePhase, "min", numberOfSamples, performanceMetrics);
            addMemoryMetric(memorySample.maxMemorySample(), gamePhase, "max", numberOfSamples, performanceMetrics);
            addMemoryMetric(memorySample.calculateAverage(), gamePhase, "average", numberOfSamples, performanceMetrics);
        }

        // The maps are only replaced when at least one record was built. If every timing is still
        // running and there is no other data, everything is kept. Once records are built,
        // unfinished timings are discarded along with the old map. This reset also happens when no
        // LogProvider exists and nothing was sent.
        if (performanceMetrics.size() > 0) {
            LogProvider logProvider = W2ComponentProvider.get().provideLogProvider();
            if (logProvider != null) {
                logProvider.logPerformanceBatch(performanceMetrics).subscribe(Actions.empty(), wfApplication::caughtException);
            }

            // Reset timings, frame timers and memory samples
            timings = new HashMap<>(2);
            frameTimers = new HashMap<>();
            memorySamples = new HashMap<>();
        }
    }

    public String getStackValue() {
        // Every record built here carries this constant.
        return "UNKNOWN";
    }

    /**
     * The memory figure is the usage at flush time, not at the time the frames were measured.
     */
    public final void addFrameMetric(String gamePhase, String category, long frameTime, long numberOfSamples, List<WFPerformanceMetric> outList) {
        outList.add(WFPerformanceMetric.builder()
                .metric("analytics_performance")
                .category(category)
                .gamePhase(gamePhase)
                .frameTime(frameTime)
                .numberOfSamples(numberOfSamples)
                .sessionId(sessionId)
                .osVersion(CurrentDevice.getOSVersion())
                .appVersion(ApplicationUtils.getVersionName())
                .deviceModel(CurrentDevice.getModel())
                .memUsageMB(WFPerformanceMetricsUtils.getMemoryUsageMB())
                .deviceMemoryMB(WFPerformanceMetricsUtils.getMaxHeapMemoryMB())
                .newStack(getStackValue())
                .build());
    }

    /**
     * Here memUsageMB carries the sampled value and frameTime is fixed at 0.
     */
    public final void addMemoryMetric(long memoryUsage, String gamePhase, String category, long numberOfSamples, List<WFPerformanceMetric> outList) {
        outList.add(WFPerformanceMetric.builder()
                .metric("analytics_performance")
                .category(category)
                .gamePhase(gamePhase)
                .frameTime(0L)
                .numberOfSamples(numberOfSamples)
                .sessionId(sessionId)
                .osVersion(CurrentDevice.getOSVersion())
                .appVersion(ApplicationUtils.getVersionName())
                .deviceModel(CurrentDevice.getModel())
                .memUsageMB(memoryUsage)
                .deviceMemoryMB(WFPerformanceMetricsUtils.getMaxHeapMemoryMB())
                .newStack(getStackValue())
                .build());
    }
}
