package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ad-quality SDK's internal controller of its session (not in the first commit; its state
 * comes from the SDK's start and backend, which are not here): the app key, the remote config's id and the
 * session's settings. Tasks posted before the controller is ready wait until start; update listeners are
 * told on each start.
 */
public final class AppController {
    private static final AppController INSTANCE = new AppController();

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final TimeSource timeSource = new TimeSource();
    private final List<ActionTask> pending = new ArrayList<>();
    private final List<ActionTask> updateListeners = new CopyOnWriteArrayList<>();
    private boolean ready;
    private boolean sessionActive;
    private String appKey;
    private String configId;
    private JSONObject sessionData = new JSONObject();
    private double sampleRate = 1.0;
    private boolean trackingEnabled;
    private boolean privacyApplied;
    private static final long RETRY_DELAY_MILLIS = 1000L;

    public static AppController getInstance() {
        return INSTANCE;
    }

    /** The SDK's start: the session's settings; runs the tasks that waited and tells the update listeners. */
    public final void start(String appKey, String configId, JSONObject sessionData, double sampleRate,
            boolean trackingEnabled, boolean privacyApplied) {
        List<ActionTask> waiting;
        synchronized (this) {
            this.appKey = appKey;
            this.configId = configId;
            this.sessionData = sessionData;
            this.sampleRate = sampleRate;
            this.trackingEnabled = trackingEnabled;
            this.privacyApplied = privacyApplied;
            this.ready = true;
            this.sessionActive = true;
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        for (ActionTask task : waiting) {
            TaskExecutor.execute(task);
        }
        for (ActionTask listener : updateListeners) {
            listener.onUpdate();
        }
    }

    public final void post(ActionTask task) {
        synchronized (this) {
            if (!ready) {
                pending.add(task);
                return;
            }
        }
        TaskExecutor.execute(task);
    }

    public final void addListener(ActionTask task) {
        post(task);
    }

    public final void registerListener(ActionTask listener) {
        updateListeners.add(listener);
    }

    public final synchronized boolean isReady() {
        return ready;
    }

    public final synchronized boolean isSessionActive() {
        return sessionActive;
    }

    public final synchronized String getAppKey() {
        return appKey;
    }

    public final synchronized String getConfigId() {
        return configId;
    }

    public final synchronized JSONObject getSessionData() {
        return sessionData;
    }

    public final synchronized double getSampleRate() {
        return sampleRate;
    }

    public final synchronized boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public final synchronized boolean isPrivacyApplied() {
        return privacyApplied;
    }

    /** Whether the named config can be fetched now for the given config key: once the session started. */
    public final synchronized boolean isCached(String name, String configKey) {
        return ready;
    }

    public final long getDelay() {
        return RETRY_DELAY_MILLIS;
    }

    public final Executor getExecutor() {
        return executor;
    }

    public final TimeSource getTimeSource() {
        return timeSource;
    }
}
