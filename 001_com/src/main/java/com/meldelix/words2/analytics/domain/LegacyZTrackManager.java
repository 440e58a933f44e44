/*
 * Collects analytics events, batches them in memory and hands them to a remote repository, keeping
 * batches that fail to send on disk for another try. Each count, auth, message, associate, install
 * and milestone call builds a string map of fields, adds the game, client and user ids, and
 * appends it as JSON to a queue guarded by a shared semaphore. The queue is flushed when it
 * reaches the batch size, on immediate-priority events, and at session start and end. The
 * repository reports each sent batch back through a callback, which passes it to a background
 * cache thread. That thread deletes delivered batch files, writes undelivered ones to disk, trims
 * the cache, resends, and schedules a retry alarm with back-off while sends fail. onStart and
 * onStop count nested starts and emit session start and end events, and init must run first
 * because it sets the ids, limits and cache directory and starts the cache thread.
 */
package com.meldelix.words2.analytics.domain;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.meldelix.sdk.mobileads.googleplayservices.GooglePlayServicesProxy;
import com.meldelix.words2.BaseApplication;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.analytics.data.LegacyZTrackRemoteServiceCommandCallback;
import com.meldelix.words2.analytics.data.ZTrackRepository;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.Expression;
import com.meldelix.words2.common.utils.backoff.ExponentialBackOff;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.features.domain.FeatureManagerListener;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.wwf2.free.SessionStat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is shared; its constructor registers it with the feature manager, so turning off
 * the ztrack feature can switch tracking off and drop queued events.
 */
@Singleton
public class LegacyZTrackManager implements ZTrackManager, FeatureManagerListener {

    private static final String TAG = LegacyZTrackManager.class.getSimpleName();
    /**
     * Single fair permit guarding pendingEvents. Because it is static, every instance shares it.
     * Because it is a semaphore it is not reentrant, so code holding it must not call flushCache,
     * which acquires it again.
     */
    private static final Semaphore eventLock = new Semaphore(1, true);

    // Event Filter
    private LegacyZTrackFilter eventFilter;

    // Enabled Flag
    private boolean enabled;

    // Pending Events
    private JSONArray pendingEvents;
    private boolean flushing;

    // Session Handling
    Timer sessionEndTimer;
    /**
     * Number of onStart calls not yet matched by onStop. A value of 1 after the increment marks
     * the first visible start, and dropping to 0 arms the session end timer.
     */
    private int sessionDepth;
    /**
     * False until the first onStart, which uses it to tell a cold start from a warm start.
     */
    private boolean sessionStarted;
    /**
     * Wall-clock start of the current session, or -1 when no session length is pending; the end
     * timer reports it and then resets it to -1.
     */
    long sessionStartMillis = -1;

    // System Integration
    private final IFeatureManager featureManager;
    EventBus eventBus;
    private ExceptionLogger exceptionLogger;
    private LegacyZTrackEOSConfig eosConfig;

    //Session timings
    Map<String, SessionStat> sessionStats;
    /**
     * Both maps are filled by the synchronized stat methods and are reported and cleared when the
     * session ends. sessionStats is keyed by category/#/subcategory/#/milestone; sessionTimings
     * holds a running sum per key, which the report divides by 1000.
     */
    Map<String, Long> sessionTimings;

    // Session Metadata
    private int sessionRandom;

    // Remote Integration
    private final ZTrackRepository repository;

    // User Details Provider
    private ITrackingSnidSnuidProvider userIdProvider;

    /**
     * Objects that get reportOnceASessionData at each new session; every access synchronizes on
     * the set itself.
     */
    private final Set<ZTrackReporter> reporters;
    private String clientId;
    private String gameId;
    private boolean alwaysTimestamp;
    private int sessionTimeoutSeconds;
    /**
     * Number of queued events that triggers an immediate flush in enqueueEvent.
     */
    private int batchSize;
    /**
     * This limit and offlineCacheLimit are compared with the number of batches waiting in the
     * cache queue; which one applies depends on whether a network is active.
     */
    private int onlineCacheLimit;
    private int offlineCacheLimit;
    /**
     * Event budget for each resend request; a value of zero or less also stops failed sends from
     * being cached at all.
     */
    private int cacheBatchLimit;
    /**
     * Directory holding one file per undelivered batch, named by the batch id; it is null if init
     * could not create it.
     */
    private File cacheDir;
    private Context context;
    /**
     * Applied to a batch before it is written to disk; events for which it evaluates false are
     * dropped.
     */
    private Expression cacheTrimExpression;

    /**
     * Sets up empty state, parses the blacklist from the end-of-session config as a JSON list, and
     * registers for feature changes. If parsing fails, the error is logged and no filter is set,
     * so every event passes.
     */
    @Inject
    LegacyZTrackManager(ZTrackRepository repository, FeatureManager featureManager, EventBus eventBus,
            ExceptionLogger exceptionLogger, LegacyZTrackEOSConfig eosConfig) {
        this.repository = repository;
        this.featureManager = featureManager;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.eosConfig = eosConfig;

        sessionDepth = 0;
        sessionStarted = false;
        enabled = true;
        pendingEvents = new JSONArray();
        flushing = false;
        sessionRandom = 0;

        sessionStats = new HashMap<>();
        sessionTimings = new HashMap<>();

        reporters = new HashSet<>();

        List<String> userBlacklist = null;
        try {
            userBlacklist = GsonProvider.getInstance().fromJson(this.eosConfig.userBlacklist, List.class);
        } catch (Exception e) {
            exceptionLogger.caughtException(e);
        }

        if (userBlacklist != null) {
            // Only a blacklist filter is built here; ztCount drops the events it lists.
            this.eventFilter = new LegacyZTrackFilter(LegacyZTrackFilter.Type.BLACKLIST, userBlacklist);
        }

        // From here on, feature changes reach onFeatureChanged, which can turn enabled off.
        this.featureManager.register(this);
    }

    @Override
    public void logEvent(String event) {
        // no-op, not impl
    }

    @Override
    public void logEvent(String event, String... params) {
        // no-op, not impl
        new StringBuilder().append(event).append(Arrays.toString(params));
    }

    /**
     * Copies settings from every ZTrackConfig in the list, so the last one wins, then prepares the
     * cache directory and starts the cache thread. Configs of other types are ignored, and a null
     * or empty list throws before any state changes. It must run only once, because starting
     * cacheThread a second time throws IllegalThreadStateException.
     */
    @Override
    public void init(Context context, String appSecret, AnalyticsConfig... config) {

        if (config == null || config.length == 0) {
            throw new IllegalArgumentException("Must provide one or more configs during initialization");
        }

        // Storing the application context instead of the caller's context keeps this singleton
        // from holding on to the caller.
        this.context = context.getApplicationContext();

        for (AnalyticsConfig analyticsConfig : config) {
            if (analyticsConfig instanceof ZTrackConfig) {
                ZTrackConfig ztConfig = (ZTrackConfig) analyticsConfig;

                // enabled is set back to true only when a ZTrackConfig is present.
                enabled = true;
                gameId = String.valueOf(ztConfig.gameId);
                clientId = String.valueOf(ztConfig.clientId);
                alwaysTimestamp = ztConfig.alwaysTimestamp;
                sessionTimeoutSeconds = ztConfig.sessionTimeoutSeconds;
                batchSize = ztConfig.batchSize;
                onlineCacheLimit = ztConfig.onlineCacheLimit;
                cacheBatchLimit = ztConfig.cacheBatchLimit;
                offlineCacheLimit = ztConfig.offlineCacheLimit;

            }
        }

        // If the directory is missing and cannot be made, cacheDir becomes null and the cache
        // thread is never started, so failed sends are not kept.
        cacheDir = new File(this.context.getCacheDir(), "analytics_cache");

        if (!cacheDir.exists()) {
            if (!cacheDir.mkdirs()) {
                cacheDir = null;
            }
        }

        if (cacheDir != null) {
            // The expression text comes from the application and is evaluated once per event in
            // CachedBatch.filterEvents.
            cacheTrimExpression = new Expression(BaseApplication.getInstance().getCacheTrimExpression());
            // As a daemon, the endless cache loop does not keep the JVM alive.
            cacheThread.setDaemon(true);
            cacheThread.start();
        }
    }

    @Override
    public void onSessionEnd() {
        // no-op, not impl
    }

    @Override
    public void setUserIdProvider(ITrackingSnidSnuidProvider userIdProvider) {
        this.userIdProvider = userIdProvider;
    }

    @Override
    public void registerZTrackReporter(ZTrackReporter zTrackReporter) {
        synchronized (reporters) {
            this.reporters.add(zTrackReporter);
        }
    }

    @Override
    public void deregisterZTrackReporter(ZTrackReporter zTrackReporter) {
        synchronized (reporters) {
            reporters.remove(zTrackReporter);
        }
    }

    /**
     * Reports a session start carrying the software version, the getSafeDkId value, the Android
     * id, the Unix time in seconds and the advertising id, then flushes. onStart runs it on a new
     * thread.
     */
    private void trackSessionStart(boolean isColdStart) {

        String deviceId = CurrentDevice.getAndroidId(context);
        String advertisingId = null;
        try {
            final GooglePlayServicesProxy gpsp = GooglePlayServicesProxy.getInstance();
            gpsp.loadAdvertisingInfo(context);
            advertisingId = gpsp.getAdId();
        } catch (ClassNotFoundException ce) {}
        long ts = System.currentTimeMillis() / 1000;

        // Event bus listeners receive the same seconds timestamp that goes into the tracked event.
        eventBus.dispatchEvent(new ParametizedEvent<Long>(Event.Type.SESSION_STARTED, ts));

        // This nine-argument call goes through the overload that adds user ids. The fields end up
        // as counter=session, kingdom=started, phylum=cold_start or warm_start, class=version,
        // family=the DK id, genus=device id, value=timestamp and milestone=advertising id.
        ztCount("session", "started", isColdStart ? "cold_start" : "warm_start",
                W2ComponentProvider.get().provideConfigManager().getSoftwareVersion(),
                W2ComponentProvider.get().provideUserCenter().getUserPreferences().getSafeDkId(), deviceId, Long.toString(ts), advertisingId, true);

        // Flushing here sends the start event without waiting for the batch size to be reached.
        flushCache();
    }

    /**
     * Converts the field map to a JSONObject and appends it to pendingEvents while holding
     * eventLock. A field that JSONObject rejects is logged and left out, and the rest of the event
     * is still queued.
     */
    private void enqueueEvent(Map<String, String> event, TrackPriority priority) {

        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : event.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException je) {
                exceptionLogger.caughtException(je);
            }
        }

        // While tracking is disabled, events that get here still join the queue but never trigger
        // a flush; onFeatureChanged empties the queue when tracking is turned off.
        boolean needsFlush = false;

        try {
            eventLock.acquire();

            // add to queue
            pendingEvents.put(json);

            boolean flushing = this.flushing;

            if (enabled) {
                  // Example: with batchSize 20, the twentieth queued event triggers a flush, while
                  // an immediate-priority event flushes whatever is queued.
                  needsFlush =  pendingEvents.length() >= batchSize ||
                          priority == TrackPriority.PRIORITY_IMMEDIATE;
            }
        } catch (InterruptedException ie) {
            android.util.Log.e(TAG, "Interrupted Exception: " + ie);
        } finally {
            eventLock.release();
        }


        // The flush runs after eventLock is released, because flushCache acquires the same
        // non-reentrant semaphore and would block forever if called while holding it.
        if (needsFlush) {
            flushCache();
        }
    }

    /**
     * Takes every queued event under the lock, replaces the queue with a new empty array, and
     * sends the copy as one batch after releasing the lock. A JSON read error stops the copy
     * early, and the events after it are lost with the old queue. An empty queue sends nothing.
     */
    @Override
    public void flushCache() {
        JSONArray outgoing = null;

        try {
            eventLock.acquire();

            int pendingLength = pendingEvents.length();

            if (pendingLength > 0) {
                outgoing = new JSONArray();
                for (int i = 0; i < pendingLength; i++) {
                    try {
                        outgoing.put(pendingEvents.get(i));
                    } catch (JSONException je) {
                        exceptionLogger.caughtException(je);
                        break;
                    }
                }

                pendingEvents = new JSONArray();
            }
        } catch (InterruptedException ie) {
            android.util.Log.e(TAG, "Interrupted Exception: " + ie);
        } finally {
            eventLock.release();
        }

        if (outgoing != null && outgoing.length() > 0) {
            Map<String, JSONArray> jsonMap = new HashMap<>();
            // The batch is keyed by the current wall-clock millis. The callback passes that key
            // back, where it becomes the batch id and cache file name, so batches sort by send
            // time.
            jsonMap.put(String.valueOf(System.currentTimeMillis()), outgoing);
            sendEvents(jsonMap);
        }
    }

    /**
     * Every send, first try or resend, reports back through remoteCallback, which feeds the cache
     * thread.
     */
    private void sendEvents(Map<String, JSONArray> jsonObject) {

        this.repository.logEvents(jsonObject, this.remoteCallback);
    }

    /**
     * Adds the game and client ids to every event, the client id under two keys. When a user id
     * provider is set, it also adds getPrimarySnidSnuidForTracking's first value as primary_sn and
     * its second as primary_zid.
     */
    private void addCommonParams(Map<String, String> params) {
        params.put("game_id", gameId);
        params.put("client_id", clientId);
        params.put("override_client_id", clientId);

        if (userIdProvider != null) {
            Pair<String, String> ids = userIdProvider.getPrimarySnidSnuidForTracking();
            params.put("primary_sn", ids.first);
            params.put("primary_zid", ids.second);
        }
    }

    /**
     * Builds a count event with a sample rate, storing each argument under the next key in the
     * order counter, kingdom, phylum, class, family, value, milestone. So kingdom goes under
     * counter and strain under milestone. It does not check enabled or the event filter, and it
     * adds no user ids or timestamp.
     */
    @Override
    public void ztSampledCount(String kingdom, String phylum, String classType, String family,
            String genus, String species, String strain, int sampleRate) {

        Map<String, String> params = new HashMap<>();
        params.put("type", "count");
        params.put("counter", kingdom);
        params.put("kingdom", phylum);
        if (classType != null)
            params.put("phylum", classType);
        if (family != null)
            params.put("class", family);
        if (genus != null)
            params.put("family", genus);
        if (species != null)
            params.put("value", species);
        if (strain != null)
            params.put("milestone", strain);

        params.put("rate", Integer.toString(sampleRate));

        addCommonParams(params);

        enqueueEvent(params, TrackPriority.PRIORITY_NORMAL);
    }

    /**
     * Seven-argument form; it forwards with alwaysDeliver false.
     */
    @Override
    public void ztCount(String kingdom, String phylum, String classType, String family,
                        String genus, String species, String strain) {
        ztCount(kingdom, phylum, classType, family, genus, species, strain, false);
    }

    /**
     * Shifts the arguments: species is passed as null, and species and strain move into the strain
     * and stamp slots of the nine-argument form. A call with species "3" therefore reports
     * value=3.
     */
    @Override
    public void ztCount(String kingdom, String phylum, String classType, String family,
                        String genus, String species, String strain, boolean alwaysDeliver) {
        ztCount(kingdom, phylum, classType, family, genus, null, species, strain, alwaysDeliver);
    }

    /**
     * When a provider is set, adds its tracking ids, using first as the social network id and
     * second as the user id.
     */
    @Override
    public void ztCount(String kingdom, String phylum, String classType, String family,
                        String genus, String species, String strain, String stamp, boolean alwaysDeliver) {

        Pair<String, String> ids;
        String id = null, snid = null;
        if (userIdProvider != null) {
            ids = userIdProvider.getSnidSnuidForTracking();
            id = ids.second;
            snid = ids.first;
        }

        // the timestamp is always requested here
        ztCount(snid, id, kingdom, phylum, classType, family, genus, species, strain, stamp, true);
    }

    /**
     * Drops the event when tracking is disabled or the filter rejects it, then builds a count
     * event. Each field is keyed one level below its parameter name: kingdom goes under counter,
     * phylum under kingdom, and so on down to stamp under milestone. Null optional fields are
     * omitted, and alwaysDeliver adds a ts field in seconds.
     */
    @Override
    public void ztCount(String socialNetworkId, String userId, String kingdom, String phylum,
            String classType, String family,
            String genus, String species, String strain, String stamp, boolean alwaysDeliver) {

        if (!enabled)
            return;

        // Events with an empty kingdom bypass the filter.
        if (this.eventFilter != null && !TextUtils.isEmpty(kingdom)) {
            LegacyZTrackFilter filter = this.eventFilter;
            StringBuilder kingdomPhylum = new StringBuilder(kingdom);
            kingdomPhylum.append(':');
            kingdomPhylum.append(phylum);
            // Example: kingdom session, phylum ended and class null give the keys session,
            // session:ended and session:ended:null, because appending a null String writes "null".
            StringBuilder kingdomPhylumClass = new StringBuilder(kingdomPhylum).append(':').append(classType);

            // an event is listed if its kingdom, kingdom:phylum or kingdom:phylum:class is in the filter
            boolean listed = filter.entries.contains(kingdom)
                    || filter.entries.contains(kingdomPhylum.toString())
                    || filter.entries.contains(kingdomPhylumClass.toString());
            // A whitelist keeps only listed events and a blacklist keeps only unlisted ones; a
            // filter of any other type rejects everything.
            boolean allowed = listed && filter.type == LegacyZTrackFilter.Type.WHITELIST
                    || !listed && filter.type == LegacyZTrackFilter.Type.BLACKLIST;
            if (!allowed) {
                return;
            }
        }

        Map<String, String> params = new HashMap<>();
        params.put("type", "count");

        if (socialNetworkId != null)
            params.put("social_network_id", socialNetworkId);
        if (userId != null)
            params.put("user_id", userId);

        // Kingdom
        params.put("counter", kingdom);
        params.put("kingdom", phylum);

        // the rest are optional
        if (classType != null)
            params.put("phylum", classType);
        if (family != null)
            params.put("class", family);
        if (genus != null)
            params.put("family", genus);
        if (species != null)
            params.put("genus", species);
        if (strain != null)
            params.put("value", strain);
        if (stamp != null)
            params.put("milestone", stamp);

        if (alwaysDeliver)
            params.put("ts", String.valueOf(System.currentTimeMillis() / 1000));

        addCommonParams(params);

        enqueueEvent(params, TrackPriority.PRIORITY_NORMAL);
    }

    /**
     * Builds an auth event with immediate priority, so it flushes the queue at once. Arguments are
     * stored by position rather than by name; for example, loginType goes under social_network_id,
     * forwardedIpAddress under connect_snid and optionalDebugMessage under ip_address. The event
     * filter is not applied.
     */
    @Override
    public void ztAuth(String sessionId, String loginType, String customIdentifier, String
            successMessage, String forwardedIpAddress, String loginStatus, String deviceId,
            String optionalDebugMessage) {

        if (!enabled)
            return;

        Map<String, String> params = new HashMap<>();
        params.put("type", "auth");

        if (sessionId != null) {
            params.put("session_id", sessionId);
        }

        if (loginType != null) {
            params.put("social_network_id", loginType);
        }

        if (customIdentifier != null) {
            params.put("user_id", customIdentifier);
        }

        if (successMessage != null) {
            params.put("auth_flow", successMessage);
        }

        if (forwardedIpAddress != null) {
            params.put("connect_snid", forwardedIpAddress);
        }

        if (loginStatus != null) {
            params.put("connect_uid", loginStatus);
        }

        if (deviceId != null) {
            params.put("sso_status", deviceId);
        }

        if (optionalDebugMessage != null) {
            params.put("ip_address", optionalDebugMessage);
        }

        addCommonParams(params);

        enqueueEvent(params, TrackPriority.PRIORITY_IMMEDIATE);
    }

    /**
     * Builds a message_click event and flushes at once. Arguments map by position: userId goes
     * under sendkey, resultMessage under channel and mockUserId under from_uid. The
     * client_device_ts field depends only on the argument, not on the configured alwaysTimestamp.
     */
    @Override
    public void ztMessageClickedFromUid(String userId, String resultMessage, String authDescription,
            String deviceName, String devId, String campaignId, String status,
            String cachedUserId, String mockUserId, boolean alwaysTimestamp) {

        if (!enabled)
            return;

        Map<String, String> params = new HashMap<>();
        params.put("type", "message_click");

        if (userId != null) {
            params.put("sendkey", userId);
        }

        if (resultMessage != null) {
            params.put("channel", resultMessage);
        }

        if (authDescription != null) {
            params.put("status", authDescription);
        }

        if (deviceName != null) {
            params.put("category", deviceName);
        }

        if (devId != null) {
            params.put("subcategory", devId);
        }

        if (campaignId != null) {
            params.put("creative", campaignId);
        }

        if (status != null) {
            params.put("family", status);
        }

        if (cachedUserId != null) {
            params.put("genus", cachedUserId);
        }

        if (mockUserId != null) {
            params.put("from_uid", mockUserId);
        }

        if (alwaysTimestamp)
            params.put("client_device_ts", String.valueOf(System.currentTimeMillis() / 1000));

        addCommonParams(params);

        enqueueEvent(params, TrackPriority.PRIORITY_IMMEDIATE);

    }

    /**
     * Builds an associate event and flushes at once. kingdom and phylum are written
     * unconditionally as user_id and key, userId goes under sn_id, and the later arguments shift
     * down through value4. A timestamp is added when either the argument or the configured
     * alwaysTimestamp is set.
     */
    @Override
    public void ztAssociateWithUid(String userId, String kingdom, String phylum, String classType,
            String family, String genus, String species, String strain, String stamp, String
            destinationCategory, String associatedKey, String associatedId, boolean alwaysTimestamp) {

        if (!enabled)
            return;

        Map<String, String> params = new HashMap<>();
        params.put("type", "associate");
        params.put("user_id", kingdom);
        params.put("key", phylum);

        if (userId != null)
            params.put("sn_id", userId);

        // optional fields
        if (classType != null)
            params.put("kingdom", classType);
        if (family != null)
            params.put("phylum", family);
        if (genus != null)
            params.put("class", genus);
        if (species != null)
            params.put("family", species);
        if (strain != null)
            params.put("genus", strain);
        if (stamp != null)
            params.put("value", stamp);
        if (destinationCategory != null)
            params.put("value2", destinationCategory);
        if (associatedKey != null)
            params.put("value3", associatedKey);
        if (associatedId != null)
            params.put("value4", associatedId);

        if (alwaysTimestamp || this.alwaysTimestamp)
            params.put("ts", String.valueOf(System.currentTimeMillis() / 1000));

        addCommonParams(params);

        enqueueEvent(params, TrackPriority.PRIORITY_IMMEDIATE);
    }

    /**
     * Builds an install event whose arguments become source, affiliate, creative, campaign and
     * ad_name in that order; it is queued at normal priority.
     */
    @Override
    public void ztInstallWithReferrerDetail(String kingdom, String phylum, String classType, String
            family, String genus, boolean alwaysTimestamp) {
        if (!enabled)
            return;

        Map<String, String> params = new HashMap<>();
        params.put("type", "install");

        if (kingdom != null)
            params.put("source", kingdom);
        if (phylum != null)
            params.put("affiliate", phylum);
        if (classType != null)
            params.put("creative", classType);
        if (family != null)
            params.put("campaign", family);
        if (genus != null)
            params.put("ad_name", genus);
        if (alwaysTimestamp)
            params.put("ts", String.valueOf(System.currentTimeMillis() / 1000));

        addCommonParams(params);

        enqueueEvent(params, TrackPriority.PRIORITY_NORMAL);
    }

    /**
     * Builds a milestone event in which kingdom becomes the milestone name, phylum the testname
     * and value the value; it is queued at normal priority.
     */
    @Override
    public void ztMilestone(String kingdom, String phylum, String value, boolean alwaysTimestamp) {
        if (!enabled)
            return;

        Map<String, String> params = new HashMap<>();
        params.put("type", "milestone");

        if (kingdom != null) {
            params.put("milestone", kingdom);
        }

        if (phylum != null) {
            params.put("testname", phylum);
        }

        if (value != null) {
            params.put("value", value);
        }

        if (alwaysTimestamp) {
            params.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
        }

        addCommonParams(params);

        enqueueEvent(params, TrackPriority.PRIORITY_NORMAL);
    }

    /**
     * Any feature change, whatever its name, rechecks the ztrack feature. Because the result is
     * ANDed with the current flag, tracking stays off once turned off until init sets enabled
     * again. Turning it off also discards queued events that were not yet sent.
     */
    @Override
    public void onFeatureChanged(String featureName) {
        this.enabled = this.enabled && this.featureManager.isActive("ztrack");

        if (!this.enabled) {
            try {
                eventLock.acquire();
                pendingEvents = new JSONArray();
            } catch (InterruptedException ie) {
                android.util.Log.e(TAG, "Interrupted Exception: " + ie);
            } finally {
                eventLock.release();
            }
        }
    }

    /**
     * Counts a start, and only the step from depth 0 to 1 matters. If an end timer is pending, the
     * previous session continues: the timer is cancelled and neither an end nor a start event is
     * sent. Otherwise a new session begins, reporters get their once-per-session call, the start
     * is tracked on a new thread and the start time is recorded.
     */
    @Override
    public void onStart(Context context) {

        // coldStart is true only for the first onStart since this object was created; every later
        // new session is a warm start.
        final boolean coldStart = !sessionStarted;

        if (!sessionStarted) {
            sessionStarted = true;
        }

        sessionDepth++;

        if (sessionDepth == 1) {
            if (sessionEndTimer != null) {
                sessionEndTimer.cancel();
                sessionEndTimer = null;
            } else {
                final Context ctx = this.context;
                synchronized (reporters) {
                    for (ZTrackReporter reporter : reporters) {
                        reporter.reportOnceASessionData(ctx);
                    }
                }

                // The start is tracked when there is no user id provider or the provider already
                // has a non-empty user id; otherwise this session has no start event.
                if (userIdProvider == null || !TextUtils.isEmpty(userIdProvider.getSnidSnuidForTracking().second)) {
                    new Thread(() -> trackSessionStart(coldStart)).start();
                }

                sessionStartMillis = System.currentTimeMillis();
            }
        }
    }

    /**
     * Decrements the depth and, when it reaches zero with no timer pending, schedules the session
     * end after sessionTimeoutSeconds; a start within that window cancels the timer in onStart.
     * The timer thread reports the end event, the session length, each session counter and each
     * timing, then flushes.
     */
    @Override
    public void onStop(Context context) {
        sessionDepth--;

        if (sessionDepth == 0 && sessionEndTimer == null) {
            sessionEndTimer = new Timer("Session End Timer");
            sessionEndTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long ts = System.currentTimeMillis() / 1000;

                    eventBus.dispatchEvent(
                            new ParametizedEvent<Long>(Event.Type.SESSION_ENDED, ts));

                    // Through the nine-argument ztCount this becomes counter=session,
                    // kingdom=ended, class=software version and value=timestamp in seconds.
                    LegacyZTrackManager.this.ztCount("session", "ended", null,
                            W2ComponentProvider.get().provideConfigManager().getSoftwareVersion(), null, null, Long.toString(ts), null, true);

                    if (sessionStartMillis != -1) {
                        // The length is in whole seconds, and a negative value, which a wall clock
                        // set back could produce, is not reported. Example: a start at 1000000 ms
                        // and an end at 1095500 ms report 95.
                        long sessionLength  = (System.currentTimeMillis() - sessionStartMillis) / 1000;
                        if (sessionLength >= 0) {
                            // Through the seven-argument ztCount, the length ends up in value,
                            // with counter session_stats, kingdom session_length and phylum
                            // total_time.
                            LegacyZTrackManager.this.ztCount("session_stats", "session_length", "total_time", null, null, String.valueOf(sessionLength), null);
                        }
                        sessionStartMillis = -1;
                    }

                    // Locking the manager keeps the synchronized stat methods from changing the
                    // maps while they are read and cleared.
                    synchronized (LegacyZTrackManager.this) {
                    for (String key : sessionStats.keySet()) {
                        Map<String, String> stat = new HashMap<>();  stat.put("kingdom", null); stat.put("phylum", null); stat.put("class", null);
                        if (key != null) {
                            // The key is split back into its parts. String.split drops trailing
                            // empty parts, so game/#/move/#/ yields kingdom game, phylum move and
                            // class null.
                            String[] keys = key.split("/#/");
                            for (int ii = 0; ii < keys.length; ii ++) {
                                if (keys[ii] != null && !TextUtils.isEmpty(keys[ii]))
                                    stat.put(ii == 0 ? "kingdom" : ii == 1 ? "phylum" : "class", keys[ii]);
                            }
                        }

                        // Reports counter session_stats with the key parts as kingdom, phylum and
                        // class and the count as value. The milestone field holds the milestone
                        // count when the stat is in counter mode, otherwise the stored milestone
                        // string.
                        LegacyZTrackManager.this.ztCount("session_stats", stat.get("kingdom"), stat.get("phylum"), stat.get("class"), null, String.valueOf(String.valueOf(sessionStats.get(key).count)), sessionStats.get(key).milestoneIsCounter ? String.valueOf(sessionStats.get(key).milestoneCount) : sessionStats.get(key).milestone);
                    }

                    for (String key : sessionTimings.keySet()) {
                        // Each timing is reported as its sum divided by 1000 using integer
                        // division, as value, with the key as kingdom and phylum total_time.
                        LegacyZTrackManager.this.ztCount("session_stats", key, "total_time", null, null, String.valueOf(sessionTimings.get(key) / 1000), null);
                    }

                    sessionStats.clear();
                    sessionTimings.clear();
                    }

                    // The flush sends the end-of-session events at once, and clearing the timer
                    // field afterwards lets the next onStop arm a new timer.
                    flushCache();
                    sessionEndTimer = null;
                }
            }, sessionTimeoutSeconds * 1000);

        }

        // Clamps an unmatched onStop so that the next onStart still sees depth 1.
        if (sessionDepth < 0) {
            sessionDepth = 0;
        }
    }

    /**
     * Counts one occurrence under the category and subcategory key with an empty milestone part.
     */
    @Override
    public synchronized void ztSessionStatCounterIncrement(String category, String subcategory) {
        recordSessionStat(category, subcategory, null, true, false);
    }

    @Override
    public synchronized void ztSessionStatCounterIncrementValue(String category, String subcategory, String value) {
        // value becomes the third key part, so each distinct value is counted separately.
        recordSessionStat(category, subcategory, value, true, false);
    }

    @Override
    public synchronized void ztSessionStatCounterIncrementMilestone(String category, String subcategory, String milestone) {
        // Records a milestone without touching count; the milestone string becomes part of the
        // key.
        recordSessionStat(category, subcategory, milestone, false, true);
    }

    /**
     * Builds the key category/#/subcategory/#/milestone, leaving null parts empty, and updates or
     * creates its SessionStat. A null category records nothing. Example: ("game", "move", null)
     * gives the key game/#/move/#/.
     */
    private synchronized void recordSessionStat(String category, String subcategory, String milestone,
                                                boolean incrementCounter, boolean trackMilestone) {

        if (category == null) return;

        StringBuilder sb = new StringBuilder();
        if (category != null) sb.append(category);
        sb.append("/#/");
        if (subcategory != null) sb.append(subcategory);
        sb.append("/#/");
        if (milestone != null) sb.append(milestone);

        String key = sb.toString();

        SessionStat statsForKey = sessionStats.get(key) != null ? sessionStats.get(key) : new SessionStat();

        if (incrementCounter) statsForKey.count ++;

        // A stat whose milestone string is null switches to counter mode, and each milestone call
        // then adds one to milestoneCount; the end-of-session report uses that count in place of
        // the string.
        if (trackMilestone) {
            if (statsForKey.milestone == null) statsForKey.milestoneIsCounter = true;
            if (statsForKey.milestoneIsCounter) statsForKey.milestoneCount ++;
        }

        sessionStats.put(key, statsForKey);
    }

    /**
     * Adds a positive duration to the running total for a key; a null key or a value of zero or
     * less is ignored. Example: adding 1500 and then 2500 for "load" stores 4000, which is
     * reported at session end as 4.
     */
    @Override
    public synchronized void ztSessionStatTimingAdd(String key, Long microSeconds) {

        if (key == null || microSeconds <= 0) return;

        Long existingTimeForKey = sessionTimings.get(key);

        if (existingTimeForKey != null) microSeconds += existingTimeForKey;

        sessionTimings.put(key, microSeconds);
    }

    /**
     * Returns a random value that stays fixed for the object's lifetime. nextInt gives 0 to
     * 2147473647, and adding Integer.MIN_VALUE shifts this to -2147483648 through -10001. The
     * value is therefore always negative and never 0, which marks it as not yet chosen.
     */
    @Override
    public int sessionRandomNegative() {
        if (this.sessionRandom == 0) {
            this.sessionRandom = new Random().nextInt(2147473648) + ((int) 0x80000000);
        }

        return this.sessionRandom;
    }

    /**
     * NORMAL waits until the batch size is reached; IMMEDIATE flushes as soon as the event is
     * queued.
     */
    enum TrackPriority {
        PRIORITY_NORMAL,
        PRIORITY_IMMEDIATE,
    }

    // Batches returned by the repository, waiting to be handled by the cache thread
    private final LinkedList<CachedBatch> pendingCacheEntries = new LinkedList<>();

    // Used to signal the CacheRunnable that a batch is waiting.
    private final Semaphore cacheSignal = new Semaphore(0, false);

    /**
     * The cache thread is created along with the object, but init starts it only when a cache
     * directory exists.
     */
    private CacheRunnable cacheRunnable = new CacheRunnable();
    private Thread cacheThread = new Thread(cacheRunnable, "ANALYTICS_CACHE_THREAD_NAME");

    /**
     * Receives each sent batch map back from the repository and turns every entry into a
     * CachedBatch for the cache thread. It releases one cacheSignal permit per batch, so the
     * thread wakes once for each.
     */
    private LegacyZTrackRemoteServiceCommandCallback remoteCallback = new
            LegacyZTrackRemoteServiceCommandCallback() {

                @Override
                public final void onJSONSuccess(Map<String, JSONArray> events) {
                    // A success marks the batch as flushed, so the cache thread deletes its file.
                    synchronized (pendingCacheEntries) {
                        for (Map.Entry<String, JSONArray> entry : events.entrySet()) {

                            pendingCacheEntries.add(new CachedBatch(entry.getKey(),
                                    entry.getValue(), true));
                            cacheSignal.release();
                        }
                    }
                }

                @Override
                public final void onJSONError(Map<String, JSONArray> events) {

                    // Failed batches are kept only when cacheBatchLimit is positive; otherwise
                    // they are dropped.
                    if (cacheBatchLimit > 0) {

                        synchronized (pendingCacheEntries) {

                            for (Map.Entry<String, JSONArray> entry : events.entrySet()) {

                                pendingCacheEntries.add(new CachedBatch(entry.getKey(),
                                        entry.getValue(), false));
                                cacheSignal.release();
                            }
                        }
                    }
                }
            };

    /**
     * A batch of events identified by id, which is also its file name in cacheDir; flushed is true
     * once the repository has reported the batch as delivered.
     */
    final class CachedBatch {
        public String id;
        JSONArray events;
        boolean flushed = false;

        /**
         * Loads a batch from a cache file when the thread starts. Read or parse errors are logged
         * and leave an empty batch, and the id always ends up non-empty, falling back to the
         * current millis.
         */
        CachedBatch(File archive) {
            id = archive.getName();

            FileInputStream inputStream = null;

            try {
                inputStream = new FileInputStream(archive);
                StringBuffer fileContent = new StringBuffer("");

                byte[] buffer = new byte[1024];

                int n;
                while ((n = inputStream.read(buffer)) != -1) {
                    fileContent.append(new String(buffer, 0, n));
                }

                if (!TextUtils.isEmpty(fileContent)) {
                    events = new JSONArray(fileContent.toString());
                }
            } catch (IOException ioe) {
                exceptionLogger.caughtException(ioe);
            } catch (JSONException jsone) {
                exceptionLogger.caughtException(jsone);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ioe) {
                        exceptionLogger.caughtException(ioe);
                    }
                }

                // Default to current millis
                if (TextUtils.isEmpty(id)) {
                    id = String.valueOf(System.currentTimeMillis());
                }

                // Default to an empty JSONArray
                if (events == null) {
                    events = new JSONArray();
                }
            }
        }

        /**
         * Wraps a batch reported by the callback, with reported becoming flushed. A null or empty
         * id becomes the current millis, and null events become an empty array.
         */
        CachedBatch(String batchId, JSONArray batchEvents, boolean reported) {
            id = batchId;

            if (TextUtils.isEmpty(id)) {
                id = String.valueOf(System.currentTimeMillis());
            }

            this.flushed = reported;
            this.events = batchEvents;

            if (this.events == null) {
                this.events = new JSONArray();
            }
        }

        /**
         * Resolves the file against the current cacheDir, so the path follows cacheDir if the
         * cache thread recreates it.
         */
        final File getFile() {
            return new File(cacheDir, id);
        }

        /**
         * Keeps only the events for which cacheTrimExpression evaluates true, with the delegate
         * reading fields from the event under test. Fields are read with optString, so missing
         * ones read as empty strings. Entries that are not objects, or that fail evaluation, are
         * logged and dropped; without an expression nothing changes.
         */
        final void filterEvents() {

            if (cacheTrimExpression == null) {
                return;
            }

            // The one-element array lets the anonymous delegate see the current event as the loop
            // moves forward.
            final JSONObject[] jsonHolder = new JSONObject[1];
            final Expression.Delegate delegate = new Expression.Delegate() {
                @Override
                public Object getField(String key) {
                    return jsonHolder[0].optString(key);
                }

                @Override
                public Object getDefaultValue() {
                    return Boolean.FALSE;
                }
            };

            int eventCount = events.length();
            JSONArray filtered = new JSONArray();

            for (int index = 0; index < eventCount; index++) {
                try {
                    JSONObject json = events.getJSONObject(index);
                    jsonHolder[0] = json;

                    if ((Boolean) cacheTrimExpression.parse(delegate)) {
                        filtered.put(json);
                    }
                } catch (Exception e) {
                    exceptionLogger.caughtException(e);
                }
            }

            events = filtered;
        }

        @Override
        public final String toString() {
            return "{id: " + id + ", numEvents: " + events.length() + ", flushed: " + flushed +
                    ", file: " + getFile().getAbsolutePath() + "}";
        }
    }

    /**
     * Loops on the cache thread until cacheDir can no longer be created. Each pass waits for a
     * cacheSignal permit and merges new callback batches into a queue ordered by id. It then
     * deletes, stores or readies the oldest batch, trims the cache every fifth pass, updates the
     * retry alarm and resends ready batches when they are due.
     */
    final class CacheRunnable implements Runnable {

        /**
         * Wraps a write failure together with the batch description for the exception log.
         */
        final class CacheException extends Exception {
            private static final long serialVersionUID = 1L;

            CacheException(String message, Throwable cause) {
                super(message, cause);
            }
        }
        /**
         * Ordered by id string. Ids made from millisecond timestamps have the same length, so
         * string order matches time order and the oldest batch is handled first.
         */
        private PriorityQueue<CachedBatch> pendingQueue =
                new PriorityQueue<>(12,
                        (t1, t2) -> t1.id.compareTo(t2.id));

        /**
         * Batches on disk that are waiting to be resent by sendCachedEntries.
         */
        private LinkedList<CachedBatch> readyQueue = new LinkedList<>();

        /**
         * Wall-clock time of the last resend; starting at 0 makes the first successful pass resend
         * at once.
         */
        private long lastFlushMillis = 0;

        private boolean flushRequested;
        /**
         * Set true when a delivered batch is handled and false when a new batch is written to
         * disk. It gates resending and chooses between resetting the back-off and scheduling a
         * retry.
         */
        private boolean lastSuccess = false;

        private ExponentialBackOff backOff;
        private final Object backOffLock = new Object();
        /**
         * Elapsed-realtime point before which a pending retry alarm is left in place.
         */
        private long nextRetryMillis;

        /**
         * Counts processed passes; every fifth pass triggers the cache size check.
         */
        int runCount = 0;
        @Override
        public final void run() {

            backOff = new ExponentialBackOff();
            backOff.setRandomizationFactor(0.0D);
            backOff.setMultiplier(4.0D);
            backOff.setMaxIntervalMillis(6L * 60 * 60 * 1000);
            backOff.setMaxElapsedTimeMillis(24L * 60 * 60 * 1000);
            backOff.setInitialIntervalMillis(5000L);

            // Files already in cacheDir are loaded as unflushed batches, each with a permit so
            // that each one gets a pass.
            for (File f : cacheDir.listFiles()) {
                pendingQueue.add(new CachedBatch(f));
                cacheSignal.release();
            }

            while(true) {
                try {
                    try {
                        // Blocks until a batch has been signalled; an interrupt just lets the loop
                        // continue.
                        cacheSignal.acquire();
                    } catch (InterruptedException ie) {
                        // ignore
                    }

                    if (cacheDir == null) {
                        cacheDir = new File(context.getCacheDir(), "analytics_cache");
                    }

                    // If the directory is gone and cannot be recreated, the failure is logged and
                    // the thread ends, so no further batches are cached or resent.
                    if (!cacheDir.exists()) {
                        if (!cacheDir.mkdirs()) {
                            exceptionLogger.caughtException(new IllegalStateException("Cache directory: " + cacheDir.getAbsolutePath() + ", was deleted and could not created again."));
                            return;
                        }
                    }

                    synchronized (pendingCacheEntries) {
                        // Callback batches are moved while holding the same lock the callback
                        // uses, so none is lost between the add and the clear.
                        pendingQueue.addAll(pendingCacheEntries);
                        pendingCacheEntries.clear();
                    }

                    CachedBatch batch = pendingQueue.poll();
                    // A permit with nothing queued just starts the next wait.
                    if (batch == null) {
                        continue;
                    }

                    File file = batch.getFile();

                    // A delivered batch only needs its file removed, and it counts as a success.
                    if (batch.flushed) {
                        lastSuccess = true;
                        if (file.exists()) {
                            file.delete();
                        }

                    } else {

                        // A failed batch whose file already exists is a resend that failed again:
                        // it is not rewritten, and lastSuccess keeps its value. A new failure is
                        // filtered and written once, and an empty result writes no file.
                        if (!file.exists()) {
                            lastSuccess = false;
                            batch.filterEvents();
                            if (batch.events.length() > 0) {
                                try {
                                    if (file.createNewFile()) {
                                        FileOutputStream ofs = new FileOutputStream(file);
                                        ofs.write(batch.events.toString().getBytes());
                                        ofs.close();
                                    }
                                }catch (IOException e) {
                                    exceptionLogger.caughtException(new CacheException("Caching Event: " + batch.toString() +
                                            " failed.", e));
                                }
                            }

                        }

                        // Every failed batch that still has events is queued for resending.
                        if (batch.events.length() > 0) {
                            readyQueue.add(batch);
                        }
                    }

                    // Every fifth pass, the queue is cut back toward the online or offline limit
                    // by removing the oldest batches and their files. The excess is counted in
                    // batches but reduced by each removed batch's event count, and removal stops
                    // at the first batch larger than what remains. Example: limit 10 with 14
                    // queued gives 4; a 3-event batch is removed, leaving 1, and a 2-event batch
                    // then stops the loop.
                    if ((++this.runCount) % 5 == 0) {
                        int limit = CurrentDevice.hasActiveNetwork(context) ?
                                onlineCacheLimit :
                                offlineCacheLimit;
                        limit = pendingQueue.size() - limit;
                        while (limit > 0 && pendingQueue.peek() != null && pendingQueue.peek().events.length() <= limit) {
                            batch = pendingQueue.poll();
                            file = batch.getFile();

                            if (file.exists()) {
                                file.delete();
                            }

                            // Each removed batch had a permit, and taking one back keeps the
                            // number of wake-ups close to the queue size.
                            if (cacheSignal.availablePermits() > 0) {
                                cacheSignal.acquireUninterruptibly();
                            }

                            limit -= batch.events.length();
                        }
                    }

                    synchronized (backOffLock) {

                        // After a delivery, the back-off restarts and any pending retry alarm is
                        // cancelled.
                        if (lastSuccess) {
                            backOff.reset();

                            PendingIntent alarm = PendingIntent.getBroadcast(context, 0,
                                    flushIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
                            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarm);
                        } else {
                            // A new retry is scheduled only when no alarm exists, in which case
                            // FLAG_NO_CREATE returns null, or when the previous retry time has
                            // passed. Repeated failures therefore do not keep pushing the alarm
                            // later.
                            boolean passed = PendingIntent.getBroadcast(context, 0,
                                    flushIntent(), PendingIntent.FLAG_NO_CREATE) == null ||
                                    SystemClock.elapsedRealtime() >= nextRetryMillis;

                            if (passed) {
                                long nextBackOffMillis = backOff.nextBackOffMillis();
                                // A result of -1 ends retrying: the alarm is cancelled and no new
                                // one is set.
                                if (nextBackOffMillis == -1) {
                                    PendingIntent alarm = PendingIntent.getBroadcast(context, 0,
                                            flushIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
                                    ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarm);
                                } else {
                                    // Computed on the elapsed-realtime clock to match the
                                    // ELAPSED_REALTIME alarm, which does not wake the device.
                                    nextRetryMillis = SystemClock.elapsedRealtime() + nextBackOffMillis;

                                    PendingIntent alarm = PendingIntent.getBroadcast(context, 0,
                                            flushIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
                                    ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarm);

                                    alarm = PendingIntent.getBroadcast(context, 0, flushIntent(),
                                            PendingIntent.FLAG_UPDATE_CURRENT);
                                    ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.ELAPSED_REALTIME,
                                            nextRetryMillis, alarm);
                                }
                            }
                        }

                        // Resending waits for a successful pass and then runs when more than three
                        // batches are ready or more than a minute has passed since the last
                        // resend.
                        if (flushRequested || (lastSuccess && (readyQueue.size() > 3 ||
                                System.currentTimeMillis() - lastFlushMillis >
                                        60 * 1000))) {
                            sendCachedEntries();
                        }
                    }

                } catch (Exception e) {
                    exceptionLogger.caughtException(e);
                }
            }
        }

        /**
         * Drains readyQueue into request maps, filling each map until its event total reaches
         * cacheBatchLimit, so the last batch added may overshoot. Example: a limit of 50 with
         * batches of 30, 30 and 10 gives one request with 60 events and one with 10. Each batch
         * keeps its id as the key, so the callback maps results back to the same file.
         */
        private void sendCachedEntries() {
            flushRequested = false;
            while(readyQueue.size() != 0) {
                int eventCount = cacheBatchLimit;
                Map<String, JSONArray> batch = new HashMap<>();

                while (eventCount > 0 && readyQueue.peek() != null) {
                    CachedBatch cbatch = readyQueue.poll();
                    batch.put(cbatch.id, cbatch.events);
                    eventCount -= cbatch.events.length();

                    // Takes back the permit of each batch sent; the callback releases a new one
                    // when the result arrives.
                    if (cacheSignal.availablePermits() > 0) {
                        cacheSignal.acquireUninterruptibly();
                    }
                }

                // batch.size() > 0 keeps an empty map from being sent.
                if (batch.size() > 0) {
                    sendEvents(batch);
                }
            }
            // Recorded after all requests are handed over, which starts the one-minute resend
            // interval.
            lastFlushMillis = System.currentTimeMillis();
        }
    }

    /**
     * Builds the broadcast intent for the retry alarm. Only the action is set, so every
     * PendingIntent lookup with request code 0 refers to the same alarm.
     */
    private static Intent flushIntent() {
        Intent intent = new Intent();
        intent.setAction("com.meldelix.wfframework.analytics.FLUSH_ZTRACK");
        return intent;
    }

}
