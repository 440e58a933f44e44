/*
 * Collects app performance data and ships it as one batch of WFPerformanceMetric records through
 * the LogProvider: named timers keyed by category and metric, frame times per game mode, and
 * memory samples per game phase. Whether anything is collected is fixed at construction from a
 * stored boolean preference. A remote optimization variable received on EOS_ASSIGN_SUCCEEDED only
 * rewrites that preference, so the change applies to an instance built afterwards. send runs on
 * APP_BACKGROUNDED and from logout. It turns ended timers and all frame and memory aggregates into
 * records, and it replaces the three maps after any non-empty batch.
 */
package com.meldelix.words2.performancemetrics.domain;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetricFrameTimeFindings;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetricFrameTimer;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetricMemorySamples;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.log.data.LogProvider;
import com.meldelix.words2.performancemetrics.WFPerformanceMetricsConstants;
import com.meldelix.words2.performancemetrics.WFPerformanceMetricsUtils;
import com.meldelix.wwf2.free.PerformanceMetricTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Singleton;

import rx.functions.Actions;

@Singleton
public class WFPerformanceMetricsManager implements EventBus.IEventHandler, WFPerformanceMetricsConstants {

    private static final String PREFERENCES_NAME = "WFPerformanceMetricsManager";
    /**
     * A random UUID made once per instance and stamped on every record this manager sends, so
     * records from one manager lifetime share it.
     */
    private String sessionId;

    /**
     * mLog only enables the duration string built in endTiming, and mRecord gates send and
     * recordCrash. The constructor picks only ON or OFF, so here monitoring is either off or
     * records without logging.
     */
    enum TrackingMode {
        DEBUG(true, false),
        OFF(false, false),
        ON(false, true);

        boolean mLog;
        boolean mRecord;

        TrackingMode(boolean log, boolean record) {
            mLog = log;
            mRecord = record;
        }
    }

    /**
     * Keyed by PerformanceMetricTimer.key(category, metric). Ended timers stay here until a send
     * with a non-empty batch replaces the map, which is what lets getMetricsTimerResult still read
     * them.
     */
    private Map<String, PerformanceMetricTimer> activeTimers;
    /**
     * One accumulator per game mode, created on the first positive frame time for that mode.
     */
    private Map<String, WFPerformanceMetricFrameTimer> frameTimers;
    /**
     * One accumulator per game phase, created on the first positive sample, so every entry holds
     * at least one sample.
     */
    private Map<String, WFPerformanceMetricMemorySamples> memorySamples;
    private EventBus eventBus;

    private final TrackingMode trackingMode;
    private WFApplication application;

    public WFPerformanceMetricsManager(@NonNull WFApplication application, @NonNull EventBus eventBus) {
        this.activeTimers = new HashMap<>(2);
        this.frameTimers = new HashMap<>();
        this.memorySamples = new HashMap<>();
        this.sessionId = UUID.randomUUID().toString();

        this.eventBus = eventBus;
        this.application = application;
        // Read only once. trackingMode is final, so a value written later by onEventDispatched
        // does not change this instance.
        final boolean performanceTracking = getPreferences().getBoolean("track_performance_metrics", false);
        this.trackingMode = performanceTracking ? TrackingMode.ON : TrackingMode.OFF;
        // The EOS_ASSIGN_SUCCEEDED handler deregisters itself after one delivery, and logout
        // registers it again.
        this.eventBus.registerEvent(new Event.Type[]{Event.Type.APP_BACKGROUNDED, Event.Type.EOS_ASSIGN_SUCCEEDED}, this);
    }

    /**
     * Performance monitoring is active when the tracking mode logs or records.
     *
     * @return true if performance monitoring should be active
     */
    public boolean getPerformanceMonitoringEnabled() {
        return trackingMode.mLog || trackingMode.mRecord;
    }

    public void beginTiming(String metric, String category) {
        // Uses wall-clock milliseconds; the three-argument overload lets a caller backdate the
        // start.
        beginTiming(metric, category, System.currentTimeMillis());
    }

    public void beginTiming(String metric, String category, long startTime) {
        if (!getPerformanceMonitoringEnabled()) {
            return;
        }

        // Create timer
        PerformanceMetricTimer timer = new PerformanceMetricTimer(category, metric);
        timer.start(startTime);

        // Save timer to list of active timers
        String key = PerformanceMetricTimer.key(category, metric);
        // Overwrites any timer already stored under the same key, including an ended one that has
        // not yet been sent.
        this.activeTimers.put(key, timer);
    }

    public void endTiming(String metric, String category) {
        if (!getPerformanceMonitoringEnabled()) {
            return;
        }

        // Get key
        String key = PerformanceMetricTimer.key(category, metric);
        PerformanceMetricTimer timer = activeTimers.get(key);

        // Validate timer was started
        if (timer == null) {
            return;
        }

        // If timer already ended, do not end again
        if (timer.isEnded()) {
            return;
        }

        // End timing
        timer.end();

        // Log
        if (trackingMode.mLog) {
            StringBuilder sb = new StringBuilder();
            sb.append("metric: ").append(metric);
            sb.append(" category: ").append(category);
            sb.append(" stack: ").append(getStackValue());
            sb.append(" duration (s): ").append(timer.elapsedTimeInSeconds());
        }
    }

    /**
     * Removing the key discards the timer whether it is running or ended, so it is neither
     * reported by getMetricsTimerResult nor sent.
     */
    public void invalidateTiming(String metric, String category) {
        if (!getPerformanceMonitoringEnabled()) {
            return;
        }

        // Get key
        String key = PerformanceMetricTimer.key(category, metric);

        // Remove timer from activeTimers
        activeTimers.remove(key);
    }

    /**
     * Unlike the other timer methods, this one does not check the tracking mode. When monitoring
     * is off no timer is ever stored, so it returns false.
     */
    public boolean isTimingActive(String metric, String category) {
        // Get key
        String key = PerformanceMetricTimer.key(category, metric);
        PerformanceMetricTimer timer = activeTimers.get(key);

        // Validate timer was started
        return timer != null && !timer.isEnded();
    }

    public void trackFrameTime(String gameMode, float frameTimeMS) {
        // Writing !(frameTimeMS > 0) also rejects NaN, which frameTimeMS <= 0 would let through.
        if (!getPerformanceMonitoringEnabled() || !(frameTimeMS > 0)) {
            return;
        }

        if (frameTimers.get(gameMode) == null) {
            frameTimers.put(gameMode, new WFPerformanceMetricFrameTimer());
        }

        frameTimers.get(gameMode).addFrameTimeInMs(frameTimeMS);
    }

    public void trackMemoryUsage(String gamePhase, long memSampleMB) {
        // Zero and negative readings are dropped, so a memory aggregate never holds a non-positive
        // sample.
        if (!getPerformanceMonitoringEnabled() || memSampleMB <= 0) {
            return;
        }

        if (memorySamples.get(gamePhase) == null) {
            memorySamples.put(gamePhase, new WFPerformanceMetricMemorySamples());
        }

        memorySamples.get(gamePhase).addMemorySample(memSampleMB);
    }

    /**
     * Returns null when monitoring is off, or when the timer was never begun, was invalidated, is
     * still running, or was cleared by a send that produced a batch.
     */
    public String getMetricsTimerResult(String metric, String category) {
        String result = null;

        if (getPerformanceMonitoringEnabled()) {
            String key = PerformanceMetricTimer.key(category, metric);
            PerformanceMetricTimer timer = activeTimers.get(key);
            if (timer != null && timer.isEnded()) {
                result = timer.elapsedTimeInSeconds();
            }
        }

        return result;
    }

    /**
     * The annotation marks this for a worker thread. logout posts it through
     * runOnBackgroundThread, while the APP_BACKGROUNDED path calls it on whatever thread
     * dispatches the event.
     */
    @WorkerThread
    public void send() {
        if (!trackingMode.mRecord) {
            return;
        }

        // track timer
        List<WFPerformanceMetric> batchMetrics = new ArrayList<>();

        for (Map.Entry<String, PerformanceMetricTimer> timer : activeTimers.entrySet()) {
            PerformanceMetricTimer timingObj = timer.getValue();
            // Only ended timers become records. Running ones are skipped here, and if the batch is
            // non-empty they are dropped when the maps are replaced below.
            if (!timingObj.isEnded()) {
                continue;
            }

            // gamePhase reuses the timer's category, so a timing record carries its category in
            // both fields.
            WFPerformanceMetric metric = WFPerformanceMetric.builder().metric(timingObj.getTimingMetric())
                    .category(timingObj.getTimingCategory()).gamePhase(timingObj.getTimingCategory())
                    .loadTime(timingObj.elapsedTimeInSeconds())
                    .sessionId(sessionId)
                    .osVersion(CurrentDevice.getOSVersion())
                    .appVersion(ApplicationUtils.getVersionName())
                    .deviceModel(CurrentDevice.getModel())
                    .memUsageMB(WFPerformanceMetricsUtils.getMemoryUsageMB())
                    .deviceMemoryMB(WFPerformanceMetricsUtils.getMaxHeapMemoryMB())
                    .newStack(getStackValue())
                    .build();
            batchMetrics.add(metric);
        }

        // track frame times
        for (Map.Entry<String, WFPerformanceMetricFrameTimer> frameTimer : frameTimers.entrySet()) {
            // A mode whose findings are null is skipped. Otherwise each mode yields six records:
            // the average plus p100, p99, p95, p90 and p50, all sharing one sample count.
            WFPerformanceMetricFrameTimeFindings findings = frameTimer.getValue().calculateFrameTimes();
            String category = frameTimer.getKey();

            if (findings != null) {
                long numberOfSamples = findings.numberOfSamples();
                addFrameTimeMetrics(category, "fps_average", findings.averageFrameTime(), numberOfSamples, batchMetrics);
                addFrameTimeMetrics(category, "fps_p100", findings.p100(), numberOfSamples, batchMetrics);
                addFrameTimeMetrics(category, "fps_p99", findings.p99(), numberOfSamples, batchMetrics);
                addFrameTimeMetrics(category, "fps_p95", findings.p95(), numberOfSamples, batchMetrics);
                addFrameTimeMetrics(category, "fps_p90", findings.p90(), numberOfSamples, batchMetrics);
                addFrameTimeMetrics(category, "fps_p50", findings.p50(), numberOfSamples, batchMetrics);
            }
        }

        // track memory samples
        for (Map.Entry<String, WFPerformanceMetricMemorySamples> memorySampler : memorySamples.entrySet()) {
            WFPerformanceMetricMemorySamples memSamples = memorySampler.getValue();
            String category = memorySampler.getKey();

            // Each phase here has at least one sample and yields five records: first, last, min,
            // max and average. In both helpers the map key lands in gamePhase and the label lands
            // in category.
            if (memSamples != null) {
                long numberOfSamples = memSamples.numberOfSamples();
                addMemoryMetrics(memSamples.firstMemorySample(), category, "first", numberOfSamples, batchMetrics);
                addMemoryMetrics(memSamples.lastMemorySample(), category, "last", numberOfSamples, batchMetrics);
                addMemoryMetrics(memSamples.minMemorySample(), category, "min", numberOfSamples, batchMetrics);
                addMemoryMetrics(memSamples.maxMemorySample(), category, "max", numberOfSamples, batchMetrics);
                addMemoryMetrics(memSamples.calculateAverage(), category, "average", numberOfSamples, batchMetrics);
            }
        }

        // An empty batch sends nothing and keeps the maps, so running timers survive. A non-empty
        // batch replaces the maps even when no LogProvider is available, which discards the
        // gathered data.
        if (batchMetrics.size() > 0) {
            LogProvider provider = W2ComponentProvider.get().provideLogProvider();
            if (provider != null) {
                // Success is ignored and any error is handed to application.caughtException.
                provider.logPerformanceBatch(batchMetrics)
                        .subscribe(Actions.empty(), application::caughtException);
            }

            //reset after batch
            activeTimers = new HashMap<>(2);
            frameTimers = new HashMap<>();
            memorySamples = new HashMap<>();
        }
    }

    /**
     * Sends a single crash record right away, separate from the batch maps, which it leaves
     * untouched; its gamePhase is always InGame.
     */
    public void recordCrash() {
        if (!trackingMode.mRecord) {
            return;
        }
        //track crash metric
        WFPerformanceMetric metric = WFPerformanceMetric.builder().metric("analytics_crash")
                .category("crash").gamePhase("InGame")
                .sessionId(sessionId)
                .osVersion(CurrentDevice.getOSVersion())
                .appVersion(ApplicationUtils.getVersionName())
                .deviceModel(CurrentDevice.getModel())
                .memUsageMB(WFPerformanceMetricsUtils.getMemoryUsageMB())
                .deviceMemoryMB(WFPerformanceMetricsUtils.getMaxHeapMemoryMB())
                .newStack(getStackValue())
                .build();

        LogProvider provider = W2ComponentProvider.get().provideLogProvider();
        if (provider != null) {
            List<WFPerformanceMetric> metricList = new ArrayList<>();
            metricList.add(metric);

            provider.logPerformanceBatch(metricList)
                    .subscribe(Actions.empty(), application::caughtException);
        }
    }

    /**
     * This constant fills newStack on every record and in the endTiming log string.
     */
    public String getStackValue() {
        return "UNKNOWN";
    }

    /*
        IEventHandler
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_BACKGROUNDED:
                send();
                break;

            case EOS_ASSIGN_SUCCEEDED:
                // The remote flag, with false passed as the fallback. It is compared with the
                // stored preference, and the preference is written only when the two differ.
                final boolean optimizationVariable = EOSManager.getOptimizationVariable("wwf2_performance_tracking",
                        "enabled", false);
                final boolean currentPerfMonitoringState = application.getSharedPreferences(
                        PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("track_performance_metrics", false);

                // synchronizes current state with PREFERENCES_NAME preferences.
                if (optimizationVariable != currentPerfMonitoringState) {
                    SharedPreferences.Editor editor = getPreferences().edit();
                    editor.putBoolean("track_performance_metrics", optimizationVariable);
                    editor.apply();
                }

                // Deregistering makes this sync happen once per registration; the constructor and
                // logout are what register it.
                eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                break;

            default:
                break;
        }
    }

    /*
        Util
     */
    private void addFrameTimeMetrics(String bucket, String frameTimeCategory, long frameTimeValue, long numSamples,
                                     List<WFPerformanceMetric> metrics) {
        // memUsageMB is the reading taken when send builds the record, not a value tied to the
        // frames being reported.
        WFPerformanceMetric fpsMetric = WFPerformanceMetric.builder()
                .metric("analytics_performance")
                .category(frameTimeCategory)
                .gamePhase(bucket)
                .frameTime(frameTimeValue)
                .numberOfSamples(numSamples)
                .sessionId(sessionId)
                .osVersion(CurrentDevice.getOSVersion())
                .appVersion(ApplicationUtils.getVersionName())
                .deviceModel(CurrentDevice.getModel())
                .memUsageMB(WFPerformanceMetricsUtils.getMemoryUsageMB())
                .deviceMemoryMB(WFPerformanceMetricsUtils.getMaxHeapMemoryMB())
                .newStack(getStackValue())
                .build();
        metrics.add(fpsMetric);
    }

    private void addMemoryMetrics(long value, String gamePhase, String category, long numSamples,
                                  List<WFPerformanceMetric> metrics) {
        // Memory records put 0 in frameTime and the aggregate value in memUsageMB, while
        // deviceMemoryMB is still read at send time.
        WFPerformanceMetric avgMemoryMetric = WFPerformanceMetric.builder()
                .metric("analytics_performance")
                .category(category)
                .gamePhase(gamePhase)
                .frameTime(0l)
                .numberOfSamples(numSamples)
                .sessionId(sessionId)
                .osVersion(CurrentDevice.getOSVersion())
                .appVersion(ApplicationUtils.getVersionName())
                .deviceModel(CurrentDevice.getModel())
                .memUsageMB(value)
                .deviceMemoryMB(WFPerformanceMetricsUtils.getMaxHeapMemoryMB())
                .newStack(getStackValue())
                .build();
        metrics.add(avgMemoryMetric);
    }

    private SharedPreferences getPreferences() {
        return application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Posts a final send to a background thread and re-registers for the next EOS assignment so
     * the remote flag is synced again. It then clears every stored preference, so
     * track_performance_metrics reads false until that sync; this instance's trackingMode is
     * unaffected.
     */
    public void logout() {
        UIUtils.runOnBackgroundThread(this::send);
        eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);

        SharedPreferences.Editor editor = getPreferences().edit();
        editor.clear();
        editor.apply();
    }
}
