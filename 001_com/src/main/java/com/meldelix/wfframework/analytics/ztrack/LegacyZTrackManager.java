/*
 * Collects analytics events, each built as a flat string map of an event type, taxonomy fields and
 * the client and game ids, into one JSON array guarded by the static cacheLock semaphore. The
 * array is uploaded through the TrackProvider when it reaches batchSize, when an immediate event
 * arrives, or when flushCache is called. Upload results come back through the $1 callback, which
 * fills the pendingEvents list and the pendingPermits semaphore exposed by static accessors.
 * onStart and onStop count starts and stops: the first start launches the $2 session-start task,
 * and the last stop schedules the $3 task that reports session stats. init supplies the context,
 * ids, batch size and cache directory, so it comes before sessions and events.
 */
package com.meldelix.wfframework.analytics.ztrack;
import com.meldelix.words2.analytics.domain.ZTrackManager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.features.FeatureManager;
import com.meldelix.toybox.features.FeatureManagerListener;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.toybox.gson.GsonProvider;
import com.meldelix.wfframework.analytics.ztrack.provider.LegacyZTrackRemoteServiceCommandCallback;
import com.meldelix.toybox.network.track.TrackProvider;
import com.meldelix.toybox.utils.Expression;
import com.meldelix.wfframework.analytics.AnalyticsConfig;
import com.meldelix.wfframework.analytics.ValueAndMilestoneSessionValue;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf2.free.AnalyticsCacheWorker;
import com.meldelix.wwf2.free.PendingTrackEvent;
import com.meldelix.wwf2.free.EventPriority;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class LegacyZTrackManager implements FeatureManagerListener, ZTrackManager {
    private static final String tag = LegacyZTrackManager.class.getSimpleName();
    private static final String FLUSH_ANALYTICS_CACHE_ACTION = "com.meldelix.wfframework.analytics.FLUSH_ZTRACK";
    private static final String ANALYTICS_CACHE_THREAD_NAME = "ANALYTICS_CACHE_THREAD_NAME";

    /**
     * Once onFeatureChanged sets this false it stays false until init sets it true again.
     */
    private boolean enabled;
    private int gameId;
    private int clientId;
    private String appKey;
    private boolean alwaysTimestamp;
    private int sessionEndDelaySeconds;
    private LegacyZTrackFilter eventFilter;

    // Require Managers
    private ExceptionLogger exceptionLogger;
    private final IFeatureManager featureManager;
    private EOSManager eosManager;

    // Caching variables
    private TrackProvider trackProvider;
    /**
     * Events waiting for the next flush; read, appended to and replaced only while holding
     * cacheLock.
     */
    private JSONArray cachedEvents;
    /**
     * Set from ZTrackConfig; while it is still 0 before init, every enqueued event meets the flush
     * test.
     */
    private int batchSize;
    /**
     * Only its sign matters here: above 0, failed uploads are requeued by the $1 callback.
     */
    private int retryCount;
    private int maxCacheSize;
    /**
     * Batches handed back by the upload callback, guarded by synchronizing on the list itself.
     */
    private LinkedList<PendingTrackEvent> pendingEvents = new LinkedList<PendingTrackEvent>();
    /**
     * Starts with no permits and gains one for each entry the callback adds to pendingEvents.
     */
    private final Semaphore pendingPermits = new Semaphore(0, false);
    private AnalyticsCacheWorker cacheWorker = new AnalyticsCacheWorker(this, (byte) 0);
    /**
     * This thread starts only if init finds a usable cache directory, and it is made a daemon
     * there so it does not keep the process alive.
     */
    private Thread cacheThread = new Thread(cacheWorker, ANALYTICS_CACHE_THREAD_NAME);
    private int sampleRate;
    private int sessionCount;
    private boolean sessionActive;
    /**
     * Static and fair with one permit, so all instances share it; it serializes access to
     * cachedEvents in enqueueEvent, flushCache and onFeatureChanged.
     */
    private static final Semaphore cacheLock = new Semaphore(1, true);
    private File cacheDir;
    private Expression cacheTrimExpression;
    private ITrackingSnidSnuidProvider snidSnuidProvider;
    private Context context;
    EventBus eventBus;
    /**
     * 0 means no value has been drawn yet; see sessionRandomNegative.
     */
    private int sessionRandom;

    // Session stat counter variables
    Map<String, ValueAndMilestoneSessionValue> sessionStatCounters;
    /**
     * Total milliseconds per kingdom for the current session, summed by ztSessionStatTimingAdd and
     * reported and cleared by the $3 task.
     */
    Map<String, Long> sessionTimings;
    /**
     * Non-null while a session end is pending; onStart cancels it and the $3 task clears it after
     * running.
     */
    Timer sessionEndTimer;

    private Set<ZTrackReporter> reporters;

    /**
     * Wall-clock milliseconds of the last fresh session start, or -1 when no length is waiting to
     * be reported.
     */
    long sessionStartTime = -1;

    /**
     * A single callback instance serves every upload made by sendEvents.
     */
    private LegacyZTrackRemoteServiceCommandCallback remoteCallback = new LegacyZTrackManager$1(this);

    private boolean debugLogging = false;

    public static int getSampleRate(LegacyZTrackManager manager) {
        return manager.sampleRate;
    }

    public static Context getContext(LegacyZTrackManager manager) {
        return manager.context;
    }

    public static Intent getFlushIntent() {
        return buildFlushIntent();
    }

    /**
     * @return expression to trim cache if required
     */
    public static Expression getCacheTrimExpression(LegacyZTrackManager manager) {
        return manager.cacheTrimExpression;
    }

    public static ExceptionLogger getExceptionLogger(LegacyZTrackManager manager) {
        return manager.exceptionLogger;
    }

    /**
     * @return cache dir
     */
    public static File getCacheDir(LegacyZTrackManager manager) {
        return manager.cacheDir;
    }

    public static File setCacheDir(LegacyZTrackManager manager, File cacheDir) {
        manager.cacheDir = cacheDir;
        return cacheDir;
    }

    /**
     * Returns milliseconds as a decimal string, unlike the ts fields the event builders write,
     * which are in seconds.
     */
    public static String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static LinkedList<PendingTrackEvent> getPendingEvents(LegacyZTrackManager manager) {
        return manager.pendingEvents;
    }

    public static Semaphore getPendingPermits(LegacyZTrackManager manager) {
        return manager.pendingPermits;
    }

    public static void sendEvents(LegacyZTrackManager manager, Map<String, JSONArray> timestampEventMap) {
        manager.sendEvents(timestampEventMap);
    }

    public static int getMaxCacheSize(LegacyZTrackManager manager) {
        return manager.maxCacheSize;
    }

    public static int getRetryCount(LegacyZTrackManager manager) {
        return manager.retryCount;
    }

    /**
     * Creates the analytics manager and loads the list of counters to filter out.
     */
    @Inject
    LegacyZTrackManager(final TrackProvider aTrackProvider,
                  final FeatureManager aFeatureManager,
                  final EventBus aEventBus,
                  final ExceptionLogger aExceptionLogger,
                  final EOSManager aEOSManager) {
        this.trackProvider = aTrackProvider;
        this.featureManager = aFeatureManager;
        this.eventBus = aEventBus;
        this.exceptionLogger = aExceptionLogger;
        this.eosManager = aEOSManager;
        this.sessionCount =  0;
        this.sessionActive = false;
        this.enabled = true;
        this.cachedEvents = new JSONArray();
        this.sessionRandom = 0;
        sessionStatCounters = new HashMap<String, ValueAndMilestoneSessionValue>();
        sessionTimings = new HashMap<String, Long>();

        reporters = new HashSet<ZTrackReporter>();

        // Get the list of Analytics Events we do NOT want to track
        final Optimization trackingOptimization = eosManager.getOptimization("wwf2_taxonomy_sampling");
        if (trackingOptimization != null) {

            final String optimizationVariable = EOSManager.getOptimizationVariable(
                    trackingOptimization, "counters_to_sample", "");

            final List<String> list = GsonProvider.getInstance().fromJson(optimizationVariable, List.class);
            if (list != null) {
                this.eventFilter = new LegacyZTrackFilter(LegacyZTrackFilter.Type.BLACKLIST, list);
            }
        }
        // Registration happens here, so onFeatureChanged can fire before init has run.
        this.featureManager.register(this);
    }

    /**
     * Initialize the Analytics manager
     */
    @Override
    public void init(final Context context, final String encryptionToken, final AnalyticsConfig... analyticsConfigs) {

        // Null or empty config arrays are rejected before any state changes.
        if (analyticsConfigs == null || analyticsConfigs.length == 0) {
            throw new IllegalArgumentException(
                    "Must provide one or more configs during initialization");
        }

        // Use the application context, so we're not leaking activities.
        this.context = context.getApplicationContext();

        // Configs of other types are skipped; if several are ZTrackConfig, the values of the last
        // one win.
        for (final AnalyticsConfig analyticsConfig : analyticsConfigs) {
            if (analyticsConfig instanceof ZTrackConfig) {
                final ZTrackConfig zTrackConfig = (ZTrackConfig) analyticsConfig;

                this.enabled = true;
                this.gameId = zTrackConfig.gameId;
                this.clientId = zTrackConfig.clientId;
                this.appKey = zTrackConfig.appKey;
                this.alwaysTimestamp = zTrackConfig.alwaysTimestamp;
                this.sessionEndDelaySeconds = zTrackConfig.sessionEndDelaySeconds;
                this.batchSize = zTrackConfig.batchSize;
                this.sampleRate = zTrackConfig.sampleRate;
                this.retryCount = zTrackConfig.retryCount;
                this.maxCacheSize = zTrackConfig.maxCacheSize;
            }
        }

        this.cacheDir = new File(this.context.getCacheDir(),
                "analytics_cache");

        // If the directory is missing and cannot be created, cacheDir becomes null, and neither
        // the trim expression nor the cache thread is set up.
        if (!this.cacheDir.exists()) {
            if (!this.cacheDir.mkdirs()) {
                this.cacheDir = null;
            }
        }

        // Only start the threads and expression if we have a valid directory to work with
        if (this.cacheDir != null) {
            this.cacheTrimExpression = new Expression(BaseApplication.getInstance().getCacheTrimExpression());

            // cacheThread is a single Thread object, and starting it a second time throws
            // IllegalThreadStateException, so only one init may get this far.
            cacheThread.setDaemon(true);
            cacheThread.start();
        }
    }

    /**
     * Sets the object we use to request the latest SNID and SNUID
     */
    @Override
    public void setUserIdProvider(ITrackingSnidSnuidProvider aProvider) {
        snidSnuidProvider = aProvider;
    }

    @Override
    public void registerZTrackReporter(ZTrackReporter reporter) {
        synchronized (this.reporters) {
            this.reporters.add(reporter);
        }
    }

    @Override
    public void deregisterZTrackReporter(ZTrackReporter reporter) {
        synchronized (this.reporters) {
            this.reporters.remove(reporter);
        }
    }

    /**
     * Attempts to start a new session with Meldelix Analytics.
     */
    @Override
    public void onStart(final Context context) {

        // It is a cold start if no session has been active yet.
        final boolean isColdStart = !this.sessionActive;

        // Check for the active session once more. If it's not active, set it to an active state.
        if (!this.sessionActive) {
            this.sessionActive = true;
        }

        // Check to see if the session count is 1 or not. If not, don't do anything.
        this.sessionCount += 1;
        // Only the step from 0 to 1 does any work, so overlapping starts count once; if an end
        // timer is pending, cancelling it resumes the same session with no new start events and no
        // new sessionStartTime.
        if (this.sessionCount == 1) {

            if (this.sessionEndTimer != null) {
                this.sessionEndTimer.cancel();
                this.sessionEndTimer = null;
            } else {

                // Immediately report a status for the device
                final Context currentContext = this.context;
                synchronized (this.reporters) {
                    for (final ZTrackReporter reporter : reporters) {
                        // Reporters run on the caller's thread while the reporters set is locked,
                        // so register and deregister calls wait until they finish.
                        reporter.reportOnceASessionData(currentContext);
                    }
                }

                // If there is NO snuid, we don't want to fire off this thread. Otherwise go ahead and do it.
                if (snidSnuidProvider == null || !TextUtils.isEmpty(snidSnuidProvider.getSnidSnuidForTracking().second)) {
                    // The start event and its flush run on a separate thread; when a provider
                    // exists but its snuid is empty, they are skipped, yet sessionStartTime is
                    // still set below.
                    new Thread(new LegacyZTrackManager$2(this, isColdStart)).start();
                }

                this.sessionStartTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Attempts to end the current session if there was one to start with.
     */
    @Override
    public void onStop(final Context context) {
        // Each stop undoes one start; reaching 0 schedules the end task after
        // sessionEndDelaySeconds, so a setting of 30 gives a 30000 ms window in which a new start
        // can cancel it.
        this.sessionCount -= 1;
        if (this.sessionCount == 0) {
            // An end timer that is already scheduled is left in place, so two timers are never
            // pending at once.
            if (this.sessionEndTimer == null) {
                this.sessionEndTimer = new Timer("Session End Timer");
                this.sessionEndTimer.schedule(new LegacyZTrackManager$3(this), this.sessionEndDelaySeconds * 1000);
            }
        }

        // Safety check
        if (sessionCount < 0) {
            sessionCount = 0;
        }
    }

    /**
     * Does nothing.
     *
     * @param eventName Name of the event.
     */
    @Override
    public void logEvent(String eventName) {
        //No-op
    }

    @Override
    public void logEvent(String eventName, String... params) {
        new StringBuilder().append(eventName).append(Arrays.toString(params));
    }

    /**
     * Adds an event to the cache and flushes it when the batch is full or the event is urgent.
     */
    private void enqueueEvent(Map<String, String> eventProperties, EventPriority priority) {

        JSONObject json = new JSONObject();

        // A null value makes JSONObject.put remove the key, so absent optional fields never appear
        // in the event; a null key throws JSONException, which is logged and skipped.
        for (Entry<String, String> entry : eventProperties.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                this.exceptionLogger.caughtException(e);
            }
        }

        boolean shouldFlush = false;
        boolean locked = false;
        try {
            // If acquire is interrupted, no permit is taken, so finally releases nothing.
            cacheLock.acquire();
            locked = true;
            this.cachedEvents.put(json);

            if (debugLogging) {
                json.toString();
            }

            // While disabled, the event is still added to the cache but never triggers a flush
            // here.
            if (enabled) {
                // With a batchSize of 20, the 20th cached event causes a flush; an immediate event
                // flushes everything cached so far, including itself.
                if (this.cachedEvents.length() >= this.batchSize
                        || priority == EventPriority.PRIORITY_IMMEDIATE) {
                    shouldFlush = true;
                }
            }

        } catch (InterruptedException e) {
            Log.e(tag, "Interrupted Exception: " + e);
        } finally {
            if (locked) {
                cacheLock.release();
            }
        }

        // The flush runs after cacheLock is released because flushCache acquires the same
        // single-permit semaphore, which is not reentrant.
        if (shouldFlush) {
            this.flushCache();
        }
    }

    /**
     * Flushes all events from our temporary cache to the server.
     */
    @Override
    public void flushCache() {

        JSONArray eventsToSend = null;
        boolean locked = false;

        try {
            cacheLock.acquire();
            locked = true;

            // Copying the events out and replacing cachedEvents under the lock lets the upload
            // below run without holding it, while new events go into the fresh array.
            int length = this.cachedEvents.length();
            if (length > 0) {
                eventsToSend = new JSONArray();
                for (int i = 0; i < length; i++) {
                    try {
                        eventsToSend.put(this.cachedEvents.get(i));
                    } catch (JSONException e) {
                        this.exceptionLogger.caughtException(e);
                        // If an element cannot be read, copying stops there, and the remaining
                        // events are discarded when the array is reset below.
                        break;
                    }
                }
                cachedEvents = new JSONArray();
            }
        } catch (InterruptedException e) {
            Log.e(tag, "Interrupted Exception: " + e);
        } finally {
            if (locked) {
                cacheLock.release();
            }
        }

        if (eventsToSend != null && eventsToSend.length() > 0) {
            Map<String, JSONArray> eventMap = new HashMap<String, JSONArray>();
            // The whole batch is sent under one key: the flush time in milliseconds.
            eventMap.put(String.valueOf(System.currentTimeMillis()), eventsToSend);

            //Sending one batch of events at a time
            sendEvents(eventMap);
        }
    }


    /**
     * Sends batches of events to the server.
     *
     * @param timestampEventMap Event batches keyed by timestamp.
     */
    private void sendEvents(Map<String, JSONArray> timestampEventMap) {
        trackProvider.logEvents(timestampEventMap, remoteCallback);
    }

    /**
     * Adds the client and game ids to the given event info.
     */
    private void addCommonFields(Map<String, String> params) {
        params.put("client_id", String.valueOf(clientId));
        params.put("game_id", String.valueOf(gameId));
    }

    @Override
    public void ztSampledCount(String counter, String kingdom, String phylum, String _class, String family, String value, String milestone, int sampleRate) {

        Map<String, String> params = new HashMap<String, String>();

        params.put("type", "count");
        params.put("counter", counter);
        params.put("kingdom", kingdom);

        if (phylum != null) {
            params.put("phylum", phylum);
        }

        if (_class != null) {
            params.put("class", _class);
        }

        if (family != null) {
            params.put("family", family);
        }

        if (value != null) {
            params.put("value", value);
        }

        if (milestone != null) {
            params.put("milestone", milestone);
        }

        params.put("rate", Integer.toString(sampleRate));

        addCommonFields(params);

        enqueueEvent(params, EventPriority.PRIORITY_NORMAL);
    }

    @Override
    public void ztCount(String counter, String kingdom, String phylum,
            String _class, String family, String value, String milestone) {
        // Delegates with shouldTimestamp false.
        ztCount(counter, kingdom, phylum, _class, family, value, milestone, false);
    }

    @Override
    public void ztCount(String counter, String kingdom, String phylum,
            String _class, String family, String value, String milestone, boolean shouldTimestamp) {
        // Delegates with a null genus, so no genus field is sent.
        ztCount(counter, kingdom, phylum, _class, family, null, value, milestone, shouldTimestamp);
    }

    @Override
    public void ztCount(String counter, String kingdom, String phylum,
            String _class, String family, String genus, String value, String milestone, boolean shouldTimestamp) {
        String snuid = null;
        String snid = null;
        if (this.snidSnuidProvider != null) {
            // The provider's current pair is read on every call, first as snid and second as
            // snuid; without a provider both stay null and are left out of the event.
            Pair<String, String> snIdSnUid = this.snidSnuidProvider.getSnidSnuidForTracking();
            snuid = snIdSnUid.second;
            snid = snIdSnUid.first;
        }
        ztCount(snid, snuid, counter, kingdom, phylum, _class, family, genus, value, milestone, true);
    }

    @Override
    public void ztEconomy(String aAmount, String aCurrency, String aTotalAmount, String aKingdom, String aPhylum, String aClass, String aFamily, String aGenus) {
        // Like the other builders that check it, this drops the event entirely while disabled.
        if (!this.enabled) {
            return;
        }

        if (aAmount == null || aCurrency == null) {
            //amount and currency are required fields.
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        params.put("type", "economy");
        params.put("amount", aAmount);
        params.put("currency", aCurrency);

        if (aTotalAmount != null) {
            params.put("total_amount", aTotalAmount);
        }

        if (aKingdom != null) {
            params.put("kingdom", aKingdom);
        }

        if (aPhylum != null) {
            params.put("phylum", aPhylum);
        }

        if (aClass != null) {
            params.put("class", aClass);
        }

        if (aFamily != null) {
            params.put("family", aFamily);
        }

        if (aGenus != null) {
            params.put("genus", aGenus);
        }

        addCommonFields(params);

        enqueueEvent(params, EventPriority.PRIORITY_NORMAL);
    }

    @Override
    public void ztCount(String snid, String snuid, String counter, String kingdom, String phylum,
            String _class, String family, String genus, String value, String milestone, boolean shouldTimestamp) {

        if (!this.enabled) {
            return;
        }

        // Only send the track event if...
        // 1. Counter is null or empty.
        // 2. The event should be tracked
        final boolean shouldTrack = (TextUtils.isEmpty(counter)
            || this.eventFilter == null
            || eventFilter.shouldRecordAnalyticsEvent(counter, kingdom, phylum));

        // A filtered-out counter is dropped silently, before any map is built.
        if (shouldTrack) {

            Map<String, String> params = new HashMap<String, String>();

            params.put("type", "count");

            if (snid != null) {
                params.put("social_network_id", snid);
            }

            if (snuid != null) {
                params.put("user_id", snuid);
            }

            params.put("counter", counter);
            params.put("kingdom", kingdom);

            if (phylum != null) {
                params.put("phylum", phylum);
            }

            if (_class != null) {
                params.put("class", _class);
            }

            if (family != null) {
                params.put("family", family);
            }

            if (genus != null) {
                params.put("genus", genus);
            }

            if (value != null) {
                params.put("value", value);
            }

            if (milestone != null) {
                params.put("milestone", milestone);
            }

            if (shouldTimestamp) {
                // ts is Unix seconds from integer division, unlike the millisecond batch keys used
                // by flushCache.
                params.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
            }

            this.addCommonFields(params);

            enqueueEvent(params, EventPriority.PRIORITY_NORMAL);
        }
    }

    @Override
    public void ztAuth(String sessionId, String social_network_id,
            String user_id, String auth_flow, String connect_snid,
            String connect_uid, String sso_status, String ip_address) {

        if (!this.enabled) {
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        params.put("type", "auth");

        if (sessionId != null) {
            params.put("session_id", sessionId);
        }

        if (social_network_id != null) {
            params.put("social_network_id", social_network_id);
        }

        if (user_id != null) {
            params.put("user_id", user_id);
        }

        if (auth_flow != null) {
            params.put("auth_flow", auth_flow);
        }

        if (connect_snid != null) {
            params.put("connect_snid", connect_snid);
        }

        if (connect_uid != null) {
            params.put("connect_uid", connect_uid);
        }

        if (sso_status != null) {
            params.put("sso_status", sso_status);
        }

        if (ip_address != null) {
            params.put("ip_address", ip_address);
        }

        this.addCommonFields(params);

        // Auth, message-click and associate events use immediate priority, so each one flushes the
        // cache when it arrives while enabled.
        enqueueEvent(params, EventPriority.PRIORITY_IMMEDIATE);
    }

    @Override
    public void ztMessageClickedFromUid(String sendKey, String channel,
            String status, String category, String subcategory,
            String creative, String family, String genus,
            String from_uid, boolean clientDeviceTimestamp) {

        if (!this.enabled) {
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        params.put("type", "message_click");

        if (sendKey != null) {
            params.put("sendkey", sendKey);
        }

        if (channel != null) {
            params.put("channel", channel);
        }

        if (status != null) {
            params.put("status", status);
        }

        if (category != null) {
            params.put("category", category);
        }

        if (subcategory != null) {
            params.put("subcategory", subcategory);
        }

        if (creative != null) {
            params.put("creative", creative);
        }

        if (family != null) {
            params.put("family", family);
        }

        if (genus != null) {
            params.put("genus", genus);
        }

        if (from_uid != null) {
            params.put("from_uid", from_uid);
        }

        if (clientDeviceTimestamp) {
            // client_device_ts is in seconds, like ts in the other builders.
            params.put("client_device_ts", String.valueOf(System.currentTimeMillis() / 1000));
        }

        this.addCommonFields(params);

        enqueueEvent(params, EventPriority.PRIORITY_IMMEDIATE);
    }

    @Override
    public void ztAssociateWithUid(String sn_id, String user_id, String key,
            String kingdom, String phylum, String _class, String family,
            String genus, String value, String value2, String value3,
            String value4, boolean shouldTimestamp) {

        if (!this.enabled) {
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        params.put("type", "associate");
        // user_id and key are put even when null; enqueueEvent's JSONObject.put then drops the
        // null entry.
        params.put("user_id", user_id);
        params.put("key", key);

        if (sn_id != null) {
            params.put("sn_id", sn_id);
        }

        if (kingdom != null) {
            params.put("kingdom", kingdom);
        }

        if (phylum != null) {
            params.put("phylum", phylum);
        }

        if (_class != null) {
            params.put("class", _class);
        }

        if (family != null) {
            params.put("family", family);
        }

        if (genus != null) {
            params.put("genus", genus);
        }

        if (value != null) {
            params.put("value", value);
        }

        if (value2 != null) {
            params.put("value2", value2);
        }

        if (value3 != null) {
            params.put("value3", value3);
        }

        if (value4 != null) {
            params.put("value4", value4);
        }

        // alwaysTimestamp from the config forces a ts onto associate events whatever the caller
        // passes.
        if (this.alwaysTimestamp || shouldTimestamp) {
            params.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
        }

        this.addCommonFields(params);

        enqueueEvent(params, EventPriority.PRIORITY_IMMEDIATE);
    }

    @Override
    public void ztAssociateWithUid(String userId, String key, String kingdom,
            String phylum, String _class, String value, boolean shouldTimestamp) {
        // Passes null for sn_id, family, genus and value2 to value4, so those fields are omitted.
        ztAssociateWithUid(null, userId, key, kingdom, phylum, _class, null, null, value, null, null, null, shouldTimestamp);
    }

    @Override
    public void ztInstallWithReferrerDetail(String source,
            String affiliate, String creative, String campaign,
            String adName, boolean shouldTimestamp) {

        if (!this.enabled) {
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        params.put("type", "install");

        if (source != null) {
            params.put("source", source);
        }

        if (affiliate != null) {
            params.put("affiliate", affiliate);
        }

        if (creative != null) {
            params.put("creative", creative);
        }

        if (campaign != null) {
            params.put("campaign", campaign);
        }

        if (adName != null) {
            params.put("ad_name", adName);
        }

        if (shouldTimestamp) {
            params.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
        }

        this.addCommonFields(params);

        enqueueEvent(params, EventPriority.PRIORITY_NORMAL);
    }

    @Override
    public void ztMilestone(String milestone, String testname, String value, boolean shouldTimestamp) {
        if (!this.enabled) {
            return;
        }

        Map<String, String> params = new HashMap<String, String>();

        params.put("type", "milestone");

        if (milestone != null) {
            params.put("milestone", milestone);
        }

        if (testname != null) {
            params.put("testname", testname);
        }

        if (value != null) {
            params.put("value", value);
        }

        if (shouldTimestamp) {
            params.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
        }

        this.addCommonFields(params);

        enqueueEvent(params, EventPriority.PRIORITY_NORMAL);
    }

    @Override
    public void onSessionEnd() {
        // Do nothing...
    }

    @Override
    public void onFeatureChanged(String aFeatureName) {
        // Every feature change rechecks ztrack; once it is inactive, enabled stays false even if
        // the feature comes back, until init runs again.
        enabled = enabled && featureManager.isActive("ztrack");

        if (!enabled) {
            boolean locked = false;
            try {
                cacheLock.acquire();
                locked = true;
                // Replacing the array discards events that were cached but not yet flushed.
                cachedEvents = new JSONArray();
            } catch (InterruptedException e) {
                Log.e(tag, "Interrupted Exception: " + e);
            } finally {
                if (locked) {
                    cacheLock.release();
                }
            }
        }
    }

    // SESSION STAT COUNTER METHODS
    @Override
    public void ztSessionStatCounterIncrementMemoryWarning() {
        // The memory_warnings count is stored under the key "memory_warnings/#//#/" and reported
        // at session end.
        ztSessionStatCounterIncrement("memory_warnings");
    }

    @Override
    public synchronized void ztSessionStatCounterIncrement(String statName) {
        ztSessionStatCounterIncrement(statName, null);
    }

    @Override
    public synchronized void ztSessionStatCounterIncrement(String statName, String subStatName) {
        incrementSessionStat(statName, subStatName, null, true, false);
    }

    @Override
    public synchronized void ztSessionStatCounterIncrementValue(String statName, String subStatName, String subSubStatName) {
        incrementSessionStat(statName, subStatName, subSubStatName, true, false);
    }

    @Override
    public synchronized void ztSessionStatCounterIncrementMilestone(String statName, String subStatName, String subSubStatName) {
        incrementSessionStat(statName, subStatName, subSubStatName, false, true);
    }

    /**
     * Builds the key kingdom/#/phylum/#/class with empty parts for nulls, so ("ads", null, "x")
     * gives "ads/#//#/x"; a null kingdom records nothing. It is synchronized on the manager, like
     * the $3 task that reads and clears the map.
     */
    private synchronized void incrementSessionStat(String kingdom, String phylum, String _class, boolean valueField, boolean milestoneField) {
        if(kingdom != null) {
            StringBuilder keyForField = new StringBuilder();
            if(kingdom != null) keyForField.append(kingdom);
            keyForField.append("/#/");
            if(phylum != null) keyForField.append(phylum);
            keyForField.append("/#/");
            if(_class != null) keyForField.append(_class);

            ValueAndMilestoneSessionValue incrementedStat;
            if(sessionStatCounters.get(keyForField.toString()) != null) {
                incrementedStat = sessionStatCounters.get(keyForField.toString());
            } else {
                incrementedStat = new ValueAndMilestoneSessionValue();
            }

            // The wrappers pass exactly one flag as true, picking whether the value or the
            // milestone count grows.
            if(valueField) incrementedStat.incrementValueField();
            if(milestoneField) incrementedStat.incrementMilestoneField();

            // Putting the value back stores newly created entries; for existing ones it replaces
            // the entry with the same object.
            sessionStatCounters.put(keyForField.toString(), incrementedStat);
        }
    }

    @Override
    public synchronized void ztSessionStatTimingAdd(String kingdom, Long timingInMs) {
        // Null kingdoms and zero or negative timings are ignored; a null timingInMs with a
        // non-null kingdom throws NullPointerException when it is unboxed.
        if(kingdom != null && timingInMs > 0) {
            Long previousTiming = sessionTimings.get(kingdom);

            Long timingToSet;
            if (previousTiming != null) {
                // Repeated calls add up, so 300 ms and then 200 ms under one kingdom store 500 ms.
                timingToSet = Long.valueOf(previousTiming.longValue() + timingInMs.longValue());
            } else {
                timingToSet = timingInMs;
            }
            sessionTimings.put(kingdom, timingToSet);
        }
    }

    @Override
    public int sessionRandomNegative() {
        // The value is drawn once and cached. The random offset added to Integer.MIN_VALUE is
        // below the bound given to nextInt, which is smaller than Integer.MAX_VALUE, so the result
        // is always negative and never equals the 0 that marks "not drawn".
        if (sessionRandom == 0) {
            sessionRandom = (Integer.MIN_VALUE + (new Random().nextInt(2147473648)));
        }
        return sessionRandom;
    }

    private static Intent buildFlushIntent() {
        final Intent intent = new Intent();
        // Only the action is set, so scheduleFlushAlarm and cancelFlushAlarm build equal intents
        // that resolve to the same PendingIntent.
        intent.setAction(FLUSH_ANALYTICS_CACHE_ACTION);
        return intent;
    }

    public static void cancelFlushAlarm(final Context context) {
        final PendingIntent sender = PendingIntent.getBroadcast(context, 0, buildFlushIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT);
        final AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancelling works because request code 0 and an equal intent match the PendingIntent that
        // scheduleFlushAlarm registered.
        am.cancel(sender);
    }

    public static void scheduleFlushAlarm(final Context context, final long triggerAtMillis) {
        final PendingIntent sender = PendingIntent.getBroadcast(context, 0, buildFlushIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT);
        final AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME measures triggerAtMillis as time since boot rather than wall-clock
        // time, and it does not wake a sleeping device.
        am.set(AlarmManager.ELAPSED_REALTIME, triggerAtMillis, sender);
    }
}
