/*
 * Collects timing and frame-time measurements in memory, turns them into WFPerformanceMetric
 * records and uploads them as one batch through the LogProvider. Whether anything is collected is
 * fixed at construction from a cached SharedPreferences flag. The EOS_ASSIGN_SUCCEEDED handler
 * only rewrites that flag, so a changed setting takes effect for the next instance. Callers pair
 * beginTiming with endTiming under the same metric and category, and pass per-frame durations to
 * trackFrameTime. send, run when the app is backgrounded, gathers ended timers and frame
 * statistics, uploads them and starts fresh maps.
 */
package com.meldelix.wfframework.performancemetrics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Debug;
import android.support.annotation.NonNull;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.log.data.LogProvider;
import com.meldelix.wfframework.performancemetrics.datamodel.WFPerformanceMetric;
import com.meldelix.wfframework.performancemetrics.datamodel.WFPerformanceMetricFrameTimeFindings;
import com.meldelix.wwf2.free.FrameTimeRecorder;
import com.meldelix.wwf2.free.PerformanceMonitoringMode;
import com.meldelix.wwf2.free.PerformanceTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Singleton;

import retrofit2.Response;

import rx.functions.Action1;

@Singleton
public class WFPerformanceMetricsManager implements EventBus.IEventHandler {

    private static final String logTag = WFPerformanceMetricsManager.class.getSimpleName();
    public static String analyticsLoadTimeMetric = "analytics_load_time";
    public static String coldBootMetric = "cold_boot";
    /**
     * Open timers keyed by PerformanceTimer.key(category, metric), one entry per pair. send
     * replaces the whole map after it builds a batch.
     */
    private Map<String, PerformanceTimer> timers;
    /**
     * Frame-time recorders keyed by the category passed to trackFrameTime, each created on that
     * category's first accepted sample.
     */
    private Map<String, FrameTimeRecorder> frameTimers;
    /**
     * Random UUID made once per instance and stamped on every metric it builds, so all batches and
     * crash reports from one instance share it.
     */
    private String sessionId;
    private EventBus eventBus;
    /**
     * Final, so the mode read in the constructor holds for this instance's whole life; preference
     * writes from onEventDispatched never reach it.
     */
    private final PerformanceMonitoringMode monitoringMode;
    private WFApplication application;

    public WFPerformanceMetricsManager(@NonNull WFApplication application,
                                       @NonNull EventBus eventBus) {
        timers = new HashMap<>(2);
        frameTimers = new HashMap<String, FrameTimeRecorder>();
        sessionId = UUID.randomUUID().toString();
        this.eventBus = eventBus;
        this.application = application;

        // Grab the cached value from the shared prefs.
        SharedPreferences preferences = this.application.getSharedPreferences("WFPerformanceMetricsManager", Context.MODE_PRIVATE);
        // Defaults to false when the key has never been written, so a fresh install starts OFF
        // until an EOS assignment stores true and a later instance reads it.
        boolean performanceMetricsCached = preferences.getBoolean("track_performance_metrics", false);
        if (performanceMetricsCached) {
            monitoringMode = PerformanceMonitoringMode.ON;
        } else {
            monitoringMode = PerformanceMonitoringMode.OFF;
        }

        // Background triggers a send call; EOS assign updates the cached setting.
        eventBus.registerEvent(new Event.Type[]{
                Event.Type.APP_BACKGROUNDED,
                Event.Type.EOS_ASSIGN_SUCCEEDED
        }, this);
    }

    /**
     * Grab the performance monitoring state
     */
    public boolean getPerformanceMonitoringEnabled() {
        // Either local logging or remote reporting counts as enabled; the timing methods and
        // trackFrameTime all return early only when both are off.
        return monitoringMode.localLogging || monitoringMode.remoteReporting;
    }

    /**
     * Begin timing a section of code.
     */
    public void beginTiming(final String metric, final String category) {
        // Monitoring is not enabled
        if (!getPerformanceMonitoringEnabled()) {
            return;
        }

        PerformanceTimer timer = new PerformanceTimer(category, metric);
        timer.start();

        String timerKey = PerformanceTimer.key(category, metric);
        // Putting under an existing key discards any running or ended timer for the same pair, so
        // only the latest measurement of a pair can be sent.
        timers.put(timerKey, timer);
    }

    /**
     * End timing a section of code.  This is essentially the stop call for a previous `beginTiming` call.
     */
    public void endTiming(final String metric, final String category) {
        // Monitoring is not enabled
        if (!getPerformanceMonitoringEnabled()) {
            return;
        }

        String timerKey = PerformanceTimer.key(category, metric);
        PerformanceTimer timer = timers.get(timerKey);
        // A missing timer means beginTiming was never called for this pair, or send or
        // invalidateTiming has already removed it.
        if (timer == null) {
            // No timer was found, so just exit
            return;
        }

        // Only the first endTiming after a beginTiming ends the timer; later calls for the same
        // pair return here.
        if (timer.isEnded()) {
            // Don't allow ending the timer if it's finished
            return;
        }

        timer.end();
        if (monitoringMode.localLogging) {
            new StringBuilder("metric: ")
                    .append(metric)
                    .append(" category: ")
                    .append(category)
                    .append(" duration (s): ")
                    .append(timer.elapsedTimeInSeconds());
        }
    }

    /**
     * Drops the timer for the pair whether or not it has ended, so send will not report it and a
     * later endTiming finds nothing.
     */
    public void invalidateTiming(final String metric, final String category) {
        // Monitoring is not enabled
        if (!getPerformanceMonitoringEnabled()) {
            return;
        }

        String timerKey = PerformanceTimer.key(category, metric);
        timers.remove(timerKey);
    }

    /**
     * Track frame times, logging how long the last frame took.
     */
    public void trackFrameTime(final String category, final float frameTimeInMs) {
        // Monitoring is not enabled
        if (!getPerformanceMonitoringEnabled()) {
            return;
        }

        // Only positive frame times are tracked
        if (!(frameTimeInMs > 0f)) {
            // The negated comparison also rejects NaN, because NaN > 0f is false, along with zero
            // and negative values.
            return;
        }

        // Create appropriate frame time recorder object if it hasn't been created yet.
        if (frameTimers.get(category) == null) {
            // A category costs nothing until its first accepted sample arrives.
            FrameTimeRecorder ft = new FrameTimeRecorder();
            frameTimers.put(category, ft);
        }

        frameTimers.get(category).addFrameTimeInMs(frameTimeInMs);
    }

    /**
     * Builds one crash metric and uploads it at once on its own, outside the batch that send
     * collects. It checks remoteReporting alone, so a local-logging-only mode sends nothing.
     */
    public void recordCrash() {
        if (monitoringMode.remoteReporting) {
            WFPerformanceMetric.Builder metricBuilder = WFPerformanceMetric.builder();

            metricBuilder.metric("analytics_crash");
            metricBuilder.category("crash");
            metricBuilder.gamePhase("InGame");
            metricBuilder.sessionId(sessionId);

            metricBuilder.osVersion(CurrentDevice.getOSVersion());
            metricBuilder.appVersion("1.0");
            metricBuilder.deviceModel(CurrentDevice.getModel());

            // Native heap bytes plus used Java heap bytes (total minus free), all in bytes,
            // sampled at the moment of the call.
            long nativeMem = Debug.getNativeHeapAllocatedSize();
            long javaMem = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();

            long totalMem = nativeMem + javaMem;
            // Integer division truncates: 150,000,000 bytes / 1024 = 146,484, then / 1024 = 143
            // MB.
            metricBuilder.memUsageMB(totalMem / 1024 / 1024);

            WFPerformanceMetric newMetric = metricBuilder.build();

            LogProvider logProvider = WFComponentProvider.get().provideLogProvider();
            // With no LogProvider the crash metric is built and dropped.
            if (logProvider != null) {

                List<WFPerformanceMetric> metrics = new ArrayList<>();
                metrics.add(newMetric);
                // Subscribing starts the upload, as in send(); the response and any error are ignored.
                logProvider.logPerformanceBatch(metrics).subscribe(new Action1<Response<Void>>() {
                    @Override
                    public void call(Response<Void> voidResponse) {}
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {}
                });
            }
        }
    }

    /**
     * At appropriate times, send up accumulated data.
     */
    public void send() {
        // Remote reporting is not enabled
        if (!monitoringMode.remoteReporting) {
            return;
        }

        List<WFPerformanceMetric> allMetrics = new ArrayList<>();

        for (Map.Entry<String, PerformanceTimer> entry : timers.entrySet()) {
            PerformanceTimer timer = entry.getValue();
            // Timers begun but not ended are left out here, and they are lost if this call goes on
            // to reset the maps.
            if (timer.isEnded()) {
                WFPerformanceMetric.Builder metricBuilder = WFPerformanceMetric.builder();
                metricBuilder.metric(timer.getTimingMetric());
                metricBuilder.category(timer.getTimingCategory());
                // Timer records reuse the timing category as gamePhase, while frame-time records
                // put the frame category in gamePhase.
                metricBuilder.gamePhase(timer.getTimingCategory());
                metricBuilder.loadTime(timer.elapsedTimeInSeconds());
                metricBuilder.sessionId(sessionId);

                metricBuilder.osVersion(CurrentDevice.getOSVersion());
                metricBuilder.appVersion("1.0");
                metricBuilder.deviceModel(CurrentDevice.getModel());

                // Memory is sampled while the batch is built, so each record carries usage at send
                // time, not at the moment its timer ended.
                long nativeMem = Debug.getNativeHeapAllocatedSize();
                long javaMem = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();

                long totalMem = nativeMem + javaMem;
                metricBuilder.memUsageMB(totalMem / 1024 / 1024);

                WFPerformanceMetric newMetric = metricBuilder.build();
                allMetrics.add(newMetric);
            }
        }

        for (Map.Entry<String, FrameTimeRecorder> entry : frameTimers.entrySet()) {

            // Each recorder yields six records (average and p100 through p50) that share its
            // sample count; a null findings result adds none for that category.
            WFPerformanceMetricFrameTimeFindings findings = entry.getValue().calculateFrameTimes();
            String category = entry.getKey();

            if (findings != null) {
                long numSamples = findings.numberOfSamples();
                addFrameTimeMetric(category, "fps_average", findings.averageFrameTime(), numSamples, allMetrics);
                addFrameTimeMetric(category, "fps_p100", findings.p100(), numSamples, allMetrics);
                addFrameTimeMetric(category, "fps_p99", findings.p99(), numSamples, allMetrics);
                addFrameTimeMetric(category, "fps_p95", findings.p95(), numSamples, allMetrics);
                addFrameTimeMetric(category, "fps_p90", findings.p90(), numSamples, allMetrics);
                addFrameTimeMetric(category, "fps_p50", findings.p50(), numSamples, allMetrics);
            }
        }

        // When nothing qualified, the maps are kept, so running timers survive to the next send.
        if (allMetrics.size() > 0) {
            LogProvider logProvider = WFComponentProvider.get().provideLogProvider();
            // Without a LogProvider the batch is dropped, yet the maps below are still reset.
            if (logProvider != null) {
                // Subscribing starts the upload; the response and any error are ignored.
                logProvider.logPerformanceBatch(allMetrics).subscribe(new Action1<Response<Void>>() {
                    @Override
                    public void call(Response<Void> voidResponse) {}
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {}
                });
            }

            // Fresh maps, so ended and running timers alike are discarded after the upload starts;
            // the upload result is never awaited.
            timers = new HashMap<>(2);
            frameTimers = new HashMap<>();
        }
    }

    // EventBus method
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_BACKGROUNDED:
                // Every backgrounding sends whatever has accumulated; this event stays registered.
                send();
                break;
            case EOS_ASSIGN_SUCCEEDED:
                boolean eosResponse = EOSManager.getOptimizationVariable("wwf2_performance_tracking", "enabled", false);
                boolean cachedEnabled = application.getSharedPreferences("WFPerformanceMetricsManager", Context.MODE_PRIVATE).getBoolean("track_performance_metrics", false);

                // Writes only on change. apply() stores the value asynchronously, and only the
                // constructor reads it, so the current monitoringMode stays as is.
                if (eosResponse != cachedEnabled) {
                    // time to update.
                    SharedPreferences preferences = application.getSharedPreferences("WFPerformanceMetricsManager", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("track_performance_metrics", eosResponse);
                    editor.apply();
                }

                // Deregistering after the first assignment means later EOS assignments during this
                // instance's life do not update the cached flag.
                this.eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                break;
        }
    }

    /**
     * Frame records use the fixed metric name "analytics_performance", with the statistic name in
     * category and the frame category in gamePhase. For example, category "board" with a p95 of 16
     * adds a record with category "fps_p95", gamePhase "board", frameTime 16 and the recorder's
     * sample count.
     */
    private void addFrameTimeMetric(String category, String metric, long timeInMs, long numberOfSamples, List<WFPerformanceMetric> allMetrics) {

        WFPerformanceMetric.Builder metricBuilder = WFPerformanceMetric.builder();
        metricBuilder.metric("analytics_performance");
        metricBuilder.category(metric);
        metricBuilder.gamePhase(category);
        metricBuilder.frameTime(timeInMs);
        metricBuilder.numberOfSamples(numberOfSamples);
        metricBuilder.sessionId(sessionId);

        metricBuilder.osVersion(CurrentDevice.getOSVersion());
        metricBuilder.appVersion("1.0");
        metricBuilder.deviceModel(CurrentDevice.getModel());

        long nativeMem = Debug.getNativeHeapAllocatedSize();
        long javaMem = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();

        long totalMem = nativeMem + javaMem;
        metricBuilder.memUsageMB(totalMem / 1024 / 1024);

        WFPerformanceMetric newMetric = metricBuilder.build();
        allMetrics.add(newMetric);
    }
}
