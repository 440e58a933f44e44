/*
 * Collects analytics events and either forwards each one to React Native through reactHelper or,
 * while reactHelper.canSendEvents() is false, buffers it as JSON in eventBuffer and uploads the
 * buffer through the repository. Each upload result comes back through uploadCallback as an
 * EventBatch queued for a daemon cache thread. That thread deletes the files of uploaded batches,
 * writes failed batches to the cache directory, trims the queue, re-sends ready batches after a
 * success, and sets a back-off alarm while no success arrives. onStart and onStop drive a depth
 * counter that reports the session start, and a delayed timer reports the session end with the
 * per-session counters and timings. init must run before the other calls, since it sets the
 * context and configuration and starts the cache thread.
 */
package com.meldelix.wwf3.analytics.domain;
import com.meldelix.words2.analytics.domain.ZTrackConfig;
import com.meldelix.words2.analytics.domain.ZTrackManager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.chartboost.heliumsdk.impl.TrackEventComparator;
import com.chartboost.heliumsdk.impl.SessionStatCounter;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meldelix.sdk.mobileads.googleplayservices.GooglePlayServicesProxy;
import com.meldelix.words2.BaseApplication;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.analytics.data.LegacyZTrackRemoteServiceCommandCallback;
import com.meldelix.wwf3.analytics.data.ZTrackRepository;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.wwf3.common.utils.Expression;
import com.meldelix.wwf3.common.utils.backoff.ExponentialBackOff;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.reactnative.RNHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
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

@Singleton
public class LegacyZTrackManager implements ZTrackManager {

    /**
     * Static and fair, so every instance shares one lock over eventBuffer and threads get it in
     * arrival order. bufferEvents and flushCacheNative hold it only while they touch the buffer,
     * and they upload outside it.
     */
    public static final Semaphore flushLock = new Semaphore(1, true);

    /**
     * Receives every upload, both from flushCacheNative and from flushReadyBatches, and reports
     * each result back through uploadCallback.
     */
    public final ZTrackRepository repository;

    /**
     * The analytics_cache directory under the app cache directory, holding one file per unsent
     * batch, named by the batch id. It is null when init could not create it, and the cache thread
     * is then not started.
     */
    public File cacheDir;

    /**
     * Evaluated for each event before a failed batch is written to disk, and only events for which
     * it yields true are kept. It stays null when cacheDir is null, and filtering is then skipped.
     */
    public Expression cacheTrimExpression;

    public EventBus eventBus;

    public ExceptionLogger exceptionLogger;

    public RNHelper reactHelper;

    /**
     * Set by the first onStart and never cleared, so only the first session start reported by this
     * manager counts as a cold start.
     */
    public boolean hasStarted;

    /**
     * Number of onStart calls not yet matched by onStop. A session begins when this goes from 0 to
     * 1, and the end timer is armed when it drops back to 0.
     */
    public int sessionDepth;

    public Context context;
    public String gameId;
    public String clientId;
    public boolean includeTimestamp;

    /**
     * Delay before a session is reported as ended. An onStart within this time cancels the timer,
     * and the session continues.
     */
    public int sessionEndDelaySeconds;
    /**
     * Non-null only while an end-of-session report is pending. onStart uses this to tell a resumed
     * session from a new one.
     */
    public Timer sessionEndTimer;

    /**
     * Wall-clock start of the current session in milliseconds, or -1 when none is open, in which
     * case no session_length is reported.
     */
    public long sessionStartMillis = -1L;

    /**
     * Buffer length at which bufferEvents flushes events that were buffered with mode 1.
     */
    public int batchSize;
    public int uploadBatchLimit; // Batch Upload size cap in number of events PER flush operation
    /**
     * Queue lengths the cache thread allows without and with an active network. On every fifth
     * processed batch it drops head batches beyond the relevant limit.
     */
    public int offlineBatchLimit;
    public int onlineBatchLimit;
    /**
     * Events held in memory and not yet uploaded. Guarded by flushLock and replaced by a new array
     * each time flushCacheNative takes its contents.
     */
    public JSONArray eventBuffer;

    /**
     * Guarded by its own monitor. Each reporter's reportOnceASessionData runs when a new session
     * starts.
     */
    public final Set<ZTrackReporter> reporters;

    /**
     * Supplies the social network and user ids for events. While it reports an empty user id,
     * onStart skips the session start event.
     */
    public ITrackingSnidSnuidProvider userIdProvider;

    /**
     * Zero until sessionRandomNegative first runs, then a fixed negative value for the rest of the
     * manager's life.
     */
    public int sessionRandom;

    /**
     * Counters keyed kingdom/#/phylum/#/class by recordSessionStat, reported and cleared when the
     * session ends. Guarded by the manager's monitor.
     */
    public Map<String, SessionStatCounter> sessionStats;
    /**
     * Summed milliseconds per phylum, reported in whole seconds at session end and then cleared.
     */
    public Map<String, Long> sessionTimings;

    /**
     * Upload results waiting for the cache thread. Producers add to it under its monitor and
     * release one pendingPermits permit per batch.
     */
    public final LinkedList<EventBatch> pendingBatches = new LinkedList<>();
    /**
     * Starts at zero, so the cache thread blocks until a batch is queued. The permits follow the
     * batches still to handle and are also taken back when batches are trimmed or uploaded.
     */
    public final Semaphore pendingPermits = new Semaphore(0, false);

    /**
     * Daemon thread that runs cacheRunnable. init starts it once, and only when the cache
     * directory exists.
     */
    public Thread cacheThread;
    public CacheRunnable cacheRunnable;

    /**
     * Turns each upload result into EventBatch objects for the cache thread. A map with several
     * ids yields one batch and one permit per id.
     */
    public LegacyZTrackRemoteServiceCommandCallback uploadCallback = new LegacyZTrackRemoteServiceCommandCallback() {
        @Override
        public void onJSONSuccess(Map<String, JSONArray> batches) {
            // On success each batch is marked flushed, so the cache thread deletes its file and
            // treats uploads as working again.
            synchronized(pendingBatches) {
                for (Map.Entry<String, JSONArray> batch : batches.entrySet()) {
                    pendingBatches.add(new EventBatch(batch.getKey(), batch.getValue(), true));
                    pendingPermits.release();
                }
            }
        }

        @Override
        public void onJSONError(Map<String, JSONArray> batches) {
            // Failed batches go back for caching only while uploadBatchLimit is positive, and
            // otherwise their events are dropped. The cache thread writes a batch with flushed
            // false to disk and keeps it for a later upload.
            if (uploadBatchLimit > 0) {
                synchronized(pendingBatches) {
                    for (Map.Entry<String, JSONArray> batch : batches.entrySet()) {
                        pendingBatches.add(new EventBatch(batch.getKey(), batch.getValue(), false));
                        pendingPermits.release();
                    }
                }
            }
        }
    };

    /**
     * Creates the cache thread without starting it. init starts it once the cache directory
     * exists.
     */
    @Inject
    public LegacyZTrackManager(final ZTrackRepository repository,
                               final EventBus eventBus,
                               final ExceptionLogger exceptionLogger,
                               final RNHelper reactHelper) {
        this.cacheRunnable = new CacheRunnable();
        this.cacheThread = new Thread(this.cacheRunnable, "ANALYTICS_CACHE_THREAD_NAME");

        this.repository = repository;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.reactHelper = reactHelper;
        this.sessionDepth = 0;
        this.hasStarted = false;

        this.eventBuffer = new JSONArray();

        this.sessionRandom = 0;
        this.sessionStats = new HashMap<String, SessionStatCounter>();
        this.sessionTimings = new HashMap<String, Long>();
        this.reporters = new HashSet<ZTrackReporter>();
    }

    /**
     * Current wall-clock milliseconds as a decimal string, used as the fallback batch id and cache
     * file name.
     */
    public static String timestampNow() {
        return String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void init(final Context context, final String trackingKey, AnalyticsConfig ... configs) {
        // At least one config is required. When several ZTrackConfig values are given, the fields
        // of the last one win, and configs of other types are ignored.
        if (configs == null || configs.length == 0) {
            throw new IllegalArgumentException("Must provide one or more configs during initialization");
        }

        // Keeps the application context, so the long-lived singleton never holds on to an
        // activity.
        this.context  = context.getApplicationContext();

        for (AnalyticsConfig config : configs) {
            if (config instanceof ZTrackConfig) {
                ZTrackConfig ztrackConfig = (ZTrackConfig) config;
                gameId = String.valueOf(ztrackConfig.gameId);
                clientId = String.valueOf(ztrackConfig.clientId);
                includeTimestamp = ztrackConfig.alwaysTimestamp;
                sessionEndDelaySeconds = ztrackConfig.sessionTimeoutSeconds;
                batchSize = ztrackConfig.batchSize;
                onlineBatchLimit = ztrackConfig.onlineCacheLimit;
                uploadBatchLimit = ztrackConfig.cacheBatchLimit;
                offlineBatchLimit = ztrackConfig.offlineCacheLimit;
            }
        }

        this.cacheDir = new File(this.context.getCacheDir(), "analytics_cache");
        // If the directory is missing and cannot be made, cacheDir becomes null and the cache
        // thread never starts.
        if (!this.cacheDir.exists() && !this.cacheDir.mkdirs()) {
            this.cacheDir = null;
        }

        // A second init with a usable directory would start the same thread again, which
        // Thread.start rejects with IllegalThreadStateException, so init must run only once.
        if (this.cacheDir != null) {
            this.cacheTrimExpression = new Expression(BaseApplication.getInstance().getCacheTrimExpression());
            this.cacheThread.setDaemon(true);
            this.cacheThread.start();
        }
    }

    @Override
    public void onStart(final Context context) {
        // Captured before hasStarted is set, so only the very first call counts as a cold start.
        final boolean firstStart = !hasStarted;
        if (!hasStarted) {
            hasStarted = true;
        }

        sessionDepth++;
        // Only the step from 0 to 1 starts a session. Nested starts just deepen the count.
        if (sessionDepth == 1) {
            // A pending end timer means the app came back within sessionEndDelaySeconds, so the
            // old session goes on. The timer is cancelled, and no start event, reporter call or
            // new start time follows.
            if (sessionEndTimer != null) {
                sessionEndTimer.cancel();
                sessionEndTimer = null;
            } else {
                // Otherwise a new session begins, and every registered reporter runs once under
                // the reporters monitor.
                final Context finalContext = this.context;
                synchronized (reporters) {
                    for (ZTrackReporter reporter : reporters) {
                        reporter.reportOnceASessionData(finalContext);
                    }
                }
                // The start event is sent when there is no id provider or it gives a non-empty
                // user id. It runs on its own thread because trackSessionStart loads advertising
                // info and flushes.
                if (this.userIdProvider == null
                        || !TextUtils.isEmpty(this.userIdProvider.getSnidSnuidForTracking().second)) {
                    new Thread(() -> trackSessionStart(firstStart)).start();
                }
                // Set whether or not the start event was sent, so the session end can still report
                // session_length.
                sessionStartMillis = System.currentTimeMillis();
            }
        }
    }

    /**
     * Sends the session start count (cold or warm start) and flushes it at once.
     */
    public final void trackSessionStart(boolean isColdStart) {
        String deviceId = CurrentDevice.getAndroidId(context);
        String advertisingId = null;
        // If the proxy throws ClassNotFoundException, the advertising id stays null and the event
        // is sent without it.
        try {
            final GooglePlayServicesProxy gpsp = GooglePlayServicesProxy.getInstance();
            gpsp.loadAdvertisingInfo(context);
            advertisingId = gpsp.getAdId();
        } catch (ClassNotFoundException ce) {
            // no advertising id
        }
        // Seconds since the epoch, used both for the bus event and as the count's value.
        long ts = System.currentTimeMillis() / 1000L;

        eventBus.dispatchEvent(new ParametizedEvent<Long>(Event.Type.SESSION_STARTED, ts));

        // Sends counter session with kingdom started, phylum cold_start or warm_start, class set
        // to the software version, genus set to the device id, value set to the seconds timestamp
        // and milestone set to the advertising id.
        ztCount("session", "started", isColdStart ? "cold_start" : "warm_start",
                W2ComponentProvider.get().provideConfigManager().getSoftwareVersion(),
                null, deviceId, Long.toString(ts), advertisingId, true);

        // Flushes both the React Native and the native queues, so events still waiting in either
        // queue go out with the session start.
        flushCache();
    }

    @Override
    public void onStop(final Context context) {
        endSession();
    }

    @Override
    public void onSessionEnd() {

    }

    @Override
    public void logEvent(String name, String ... params) {
        Arrays.toString(params);
    }

    @Override
    public void logEvent(String name) {
    }

    /**
     * Explicit broadcast to LegacyZTrackFlushAlarmReceiver with a fixed action. scheduleRetry and
     * cancelFlushAlarm both build it this way, so their PendingIntents match.
     */
    public static Intent flushIntent() {
        Intent i = new Intent(WFApplication.getInstance(), LegacyZTrackFlushAlarmReceiver.class);
        i.setAction("com.meldelix.wfframework.analytics.FLUSH_ZTRACK");
        return i;
    }

    public static void cancelFlushAlarm(final Context context) {
        // Request code 0 and an equal intent identify the PendingIntent that scheduleRetry set, so
        // AlarmManager.cancel removes that alarm.
        PendingIntent updateIntent = PendingIntent.getBroadcast(context, 0, flushIntent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(updateIntent);
    }

    /**
     * Called from onStop. When the depth reaches zero and no timer is pending, it schedules the
     * session end report after sessionEndDelaySeconds.
     */
    public final void endSession() {
        this.sessionDepth--;
        if (this.sessionDepth == 0 && this.sessionEndTimer == null) {
            // Timer runs the task on its own thread, so the report relies on the manager's monitor
            // for the stats maps and on flushLock for the buffer.
            this.sessionEndTimer = new Timer("Session End Timer");
            sessionEndTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    boolean implicit = true;
                    long endTime = System.currentTimeMillis() / 1000L;
                    eventBus.dispatchEvent(new ParametizedEvent<Long>(Event.Type.SESSION_ENDED, endTime));
                    // Sends counter session with kingdom ended, class set to the software version
                    // and value set to the end time in seconds.
                    ztCount("session", "ended", null, W2ComponentProvider.get().provideConfigManager().getSoftwareVersion(), null, null, Long.toString(endTime), null, implicit);

                    // A start time of -1 means no start was recorded, and it is reset afterwards
                    // so a later end cannot report the same session. Example: a start at 1000000
                    // ms and an end at 1125500 ms give 125 seconds.
                    if (LegacyZTrackManager.this.sessionStartMillis != -1L) {
                        long sessionLengthInSeconds = (System.currentTimeMillis() - LegacyZTrackManager.this.sessionStartMillis) / 1000L;
                        // A negative length, which happens if the wall clock moved back, is not
                        // reported.
                        if (sessionLengthInSeconds >= 0L) {
                            ztCount("session_stats", "session_length", "total_time", null, null, String.valueOf(sessionLengthInSeconds), null);
                        }

                        LegacyZTrackManager.this.sessionStartMillis = -1L;
                    }

                    // Holds the same monitor as the synchronized stat methods, so counters cannot
                    // change while they are reported and cleared.
                    synchronized (LegacyZTrackManager.this) {
                    for (String stat : LegacyZTrackManager.this.sessionStats.keySet()) {
                        Map<String, String> categories = new HashMap<>();
                        categories.put("kingdom", null);
                        categories.put("phylum", null);
                        categories.put("class", null);
                        if (stat != null) {
                            // Splits the key that recordSessionStat built. String.split drops
                            // trailing empty parts and empty middle parts are skipped, so missing
                            // levels stay null. Example: game/#//#/win gives kingdom game, phylum
                            // null and class win.
                            String str[] = stat.split("/#/");
                            for (int i = 0; i < str.length; i++) {
                                if (str[i] != null && !TextUtils.isEmpty(str[i])) {
                                    String key = "class";
                                    if (i == 0) {
                                        key = "kingdom";
                                    } else if (i == 1) {
                                        key = "phylum";
                                    }

                                    categories.put(key, str[i]);
                                }
                            }
                        }

                        String kingdom = categories.get("kingdom");
                        String phylum = categories.get("phylum");
                        String klass = categories.get("class");

                        // value is the plain count. milestone carries milestoneCount only for keys
                        // touched through the milestone increment, and is null otherwise.
                        String value = String.valueOf(LegacyZTrackManager.this.sessionStats.get(stat).count);
                        String milestone = LegacyZTrackManager.this.sessionStats.get(stat).milestoneIsCounter ?
                                String.valueOf(LegacyZTrackManager.this.sessionStats.get(stat).milestoneCount) : null;
                        ztCount("session_stats", kingdom, phylum, klass, null, value, milestone);
                    }

                    for (String timing : LegacyZTrackManager.this.sessionTimings.keySet()) {
                        // Timings are summed milliseconds, and integer division reports whole
                        // seconds, so 2500 ms becomes 2.
                        ztCount("session_stats", timing, "total_time", null, null, String.valueOf(LegacyZTrackManager.this.sessionTimings.get(timing) / 1000L), null);
                    }

                    LegacyZTrackManager.this.sessionStats.clear();
                    LegacyZTrackManager.this.sessionTimings.clear();
                    }

                    // Also asks React Native to flush its queue, which the per-event native
                    // flushes inside ztCount do not do.
                    flushCache();

                    // Cleared last, so the next endSession at depth zero can arm a new timer and
                    // onStart treats the next start as a new session.
                    LegacyZTrackManager.this.sessionEndTimer = null;
                }
            }, this.sessionEndDelaySeconds * 1000);
        }

        // Clamps an unmatched onStop. At depth 0 a further stop gives -1, no timer is armed
        // because the depth is not 0, and the count goes back to 0.
        if (this.sessionDepth < 0) {
            this.sessionDepth = 0;
        }
    }

    @Override
    public void setUserIdProvider(ITrackingSnidSnuidProvider userIdProvider) {
        this.userIdProvider = userIdProvider;
    }

    /**
     * Adds the game and client ids to every native event, with client_id and override_client_id
     * carrying the same value. The primary ids come from the provider's primary pair, not from the
     * per-event pair that ztCount uses.
     */
    public final void addIdentityParams(Map<String, String> params) {
        params.put("game_id", this.gameId);
        params.put("client_id", this.clientId);
        params.put("override_client_id", this.clientId);

        if (this.userIdProvider != null) {
            Pair<String, String> idPair = this.userIdProvider.getPrimarySnidSnuidForTracking();
            params.put("primary_sn", idPair.first);
            params.put("primary_zid", idPair.second);
        }
    }

    @Override
    public void ztAssociateWithUid(String overrideSnid, String uId, String associationKey, String overrideKingdom, String overridePhylum, String overrideClass, String overrideFamily, String overrideGenus, String value, String value2, String value3, String value4, boolean implicit) {
        // The route is chosen on each call. While reactHelper.canSendEvents() is false, the
        // association is buffered natively and flushed at once; otherwise it goes to React Native
        // as trackAssociate with its numeric fields converted.
        if (!reactHelper.canSendEvents()) {
            Map<String, String> params = CommonUtils.twoEntryMap("type", "associate", "user_id", uId);
            params.put("key", associationKey);

            if (overrideSnid != null) {params.put("sn_id", overrideSnid); }
            if (overrideKingdom != null) {params.put("kingdom", overrideKingdom); }
            if (overridePhylum != null) {params.put("phylum", overridePhylum); }
            if (overrideClass != null) {params.put("class", overrideClass); }
            if (overrideFamily != null) {params.put("family", overrideFamily); }
            if (overrideGenus != null) {params.put("genus", overrideGenus); }
            if (value != null) {params.put("value", value); }
            if (value2 != null) {params.put("value2", value2); }
            if (value3 != null) {params.put("value3", value3); }
            if (value4 != null) {params.put("value4", value4); }

            // A timestamp is added when the config asks for one on every event or when the call is
            // implicit.
            if (LegacyZTrackManager.this.includeTimestamp || implicit) {
                params.put("ts", String.valueOf(System.currentTimeMillis() / 1000L));
            }

            addIdentityParams(params);

            bufferEvents(params, 2);
        } else {
            // The React Native field names differ from the native ones: key becomes attribute, uId
            // becomes playerId and value becomes value1.
            WritableMap params = new WritableNativeMap();
            params.putString("attribute", associationKey);
            if (uId != null) {
                try {
                    // The user id is parsed as a long and sent as a double, since the bridge map
                    // has no long type. A non-numeric id such as abc is left out.
                    params.putDouble("playerId", Long.parseLong(uId));
                } catch (NumberFormatException ex) {
                    // don't set value
                }
            }
            if (overrideSnid != null) {
                params.putString("overrideSnid", overrideSnid);
            }
            if (overrideKingdom != null) {
                params.putString("kingdom", overrideKingdom);
            }
            if (overridePhylum != null) {
                params.putString("phylum", overridePhylum);
            }
            if (overrideClass != null) {
                params.putString("class", overrideClass);
            }
            if (overrideFamily != null) {
                params.putString("family", overrideFamily);
            }
            if (overrideGenus != null) {
                params.putString("genus", overrideGenus);
            }
            if (value != null) {
                params.putString("value1", value);
            }
            // value2 and value3 must parse as int. A string such as 12a, or a number beyond the
            // int range, is dropped rather than sent as text.
            if (value2 != null) {
                try {
                    params.putInt("value2", Integer.parseInt(value2));
                } catch (NumberFormatException ex) {
                    // don't set value
                }
            }
            if (value3 != null) {
                try {
                    params.putInt("value3", Integer.parseInt(value3));
                } catch (NumberFormatException ex) {
                    // don't set value
                }
            }
            if (value4 != null) {
                params.putString("value4", value4);
            }

            reactHelper.sendEvent("trackAssociate", params);
        }

    }

    /**
     * Asks the React Native side to flush its queue, then flushes the natively buffered events.
     */
    @Override
    public void flushCache() {
        this.reactHelper.sendEvent("trackFlushQueue", null);
        this.flushCacheNative();
    }

    /**
     * Takes the buffer's contents under flushLock and leaves a fresh empty buffer. It uploads
     * outside the lock, so callers buffering new events wait only for the copy.
     */
    @Override
    public void flushCacheNative() {
        JSONArray copy = null;
        boolean locked = false;
        try {
            // Strict scheduling.
            flushLock.acquire();
            locked = true;

            int length = this.eventBuffer.length();
            if (length > 0) {
                copy = new JSONArray();
                for (int i = 0; i < length; i++) {
                    try {
                        copy.put(this.eventBuffer.get(i));
                    } catch (JSONException ex) {
                        this.exceptionLogger.caughtException(ex);
                        break;
                    }
                }

                // Replaced rather than cleared, so the copied events belong to this flush alone.
                this.eventBuffer = new JSONArray();
            }
        } catch (InterruptedException ex) {
            Log.e("LegacyZTrackManager", "Interrupted Exception: " + ex);
        } finally {
            if (locked) {
                flushLock.release();
            }
        }

        if (copy != null && copy.length() > 0) {
            final Map<String, JSONArray> wrapper = new HashMap<>();
            // The whole copy becomes one batch keyed by the current milliseconds. That key becomes
            // the batch id, and the cache file name, when the result comes back through
            // uploadCallback.
            wrapper.put(String.valueOf(System.currentTimeMillis()), copy);
            this.repository.logEvents(wrapper, this.uploadCallback);
        }
    }

    /**
     * Shortest form; passes implicit as false.
     */
    @Override
    public void ztCount(final String counter, final String kingdom, final String phylum, final String klass, final String family, final String value, final String milestone) {
        ztCount(counter, kingdom, phylum, klass, family, value, milestone, false);
    }

    @Override
    public void ztCount(final String counter, final String kingdom, final String phylum, final String klass, final String family, final String value, final String milestone, boolean implicit) {
        // Adds a null genus and passes the rest through.
        ztCount(counter, kingdom, phylum, klass, family, null, value, milestone, implicit);
    }

    /**
     * Reads the current ids from the provider, then passes true as implicit whatever the caller
     * gave, so counts on the native path always carry ts.
     */
    @Override
    public void ztCount(final String counter, final String kingdom, final String phylum, final String klass, final String family, final String genus, final String value, final String milestone, boolean implicit) {
        String snid = null;
        String snuid = null;
        if (this.userIdProvider != null) {
            Pair<String, String> ids = this.userIdProvider.getSnidSnuidForTracking();
            snuid = ids.second;
            snid = ids.first;
        }

        ztCount(snid, snuid, counter, kingdom, phylum, klass, family, genus, value, milestone, true);
    }

    /**
     * Every count overload ends here.
     */
    @Override
    public void ztCount(String overrideSnid, String overrideUid, String counter, String kingdom, String phylum, String klass,
                        String family, String genus, String value, String milestone, boolean implicit) {
        // On the native path the map keys are the JSON field names, and override ids go under
        // social_network_id and user_id.
        if (!reactHelper.canSendEvents()) {
            Map<String, String> params = CommonUtils.singletonMap("type", "count");

            if (overrideSnid != null) {params.put("social_network_id", overrideSnid); }
            if (overrideUid != null) {params.put("user_id", overrideUid); }

            // counter and kingdom are put even when null, and bufferEvents then leaves the null
            // values out of the JSON object.
            params.put("counter", counter);
            params.put("kingdom", kingdom);
            if (phylum != null) {params.put("phylum", phylum); }
            if (klass != null) {params.put("class", klass); }
            if (family != null) {params.put("family", family); }
            if (genus != null) {params.put("genus", genus); }
            if (value != null) {params.put("value", value); }
            if (milestone != null) {params.put("milestone", milestone); }

            if (implicit) {
                params.put("ts", String.valueOf(System.currentTimeMillis() / 1000L));
            }

            addIdentityParams(params);

            bufferEvents(params, 2);
        } else {

            // The React Native path sends no ids and no timestamp, and milestone travels as
            // attribute.
            WritableMap params = new WritableNativeMap();
            params.putString("counter", counter);
            params.putString("kingdom", kingdom);

            if (phylum != null) {
                params.putString("phylum", phylum);
            }

            if (klass != null) {
                params.putString("class", klass);
            }

            if (family != null) {
                params.putString("family", family);
            }

            if (genus != null) {
                params.putString("genus", genus);
            }

            if (value != null) {
                params.putString("value", value);
            }

            if (milestone != null) {
                params.putString("attribute", milestone);
            }

            reactHelper.sendEvent("trackCount", params);
        }
    }

    // As in the wfframework twin: an economy event needs amount and currency. It goes to the native
    // buffer only, since no React Native event for it exists.
    @Override
    public void ztEconomy(String amount, String currency, String totalAmount, String kingdom, String phylum, String klass, String family, String genus) {
        if (amount == null || currency == null) {
            return;
        }
        Map<String, String> params = CommonUtils.singletonMap("type", "economy");
        params.put("amount", amount);
        params.put("currency", currency);
        if (totalAmount != null) {params.put("total_amount", totalAmount); }
        if (kingdom != null) {params.put("kingdom", kingdom); }
        if (phylum != null) {params.put("phylum", phylum); }
        if (klass != null) {params.put("class", klass); }
        if (family != null) {params.put("family", family); }
        if (genus != null) {params.put("genus", genus); }

        addIdentityParams(params);

        bufferEvents(params, 2);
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

    @Override
    public int sessionRandomNegative() {
        // random.nextInt returns 0 to 2147473647, so the sum lies between -2147483648 and -10001.
        // It is never zero, so the zero check keeps meaning that no value has been drawn yet.
        if (this.sessionRandom == 0) {
            Random random = new Random();
            this.sessionRandom = Integer.MIN_VALUE + random.nextInt(2147473648);
        }

        return this.sessionRandom;
    }

    /**
     * Always sent to React Native as trackMessageClick, whatever canSendEvents returns. Nothing is
     * buffered natively.
     */
    @Override
    public void ztMessageClicked(@NonNull String overrideChannel,
                                 String sendKey,
                                 String overrideKey1,
                                 String overrideKey2,
                                 String overrideKey3,
                                 String overrideFamily,
                                 String overrideGenus,
                                 String overrideType1,
                                 String overrideType2,
                                 String overrideType3,
                                 long overrideFromZid) {
        WritableMap params = new WritableNativeMap();
        params.putString("overrideChannel", overrideChannel);

        if (sendKey != null) {
            params.putString("sendKey", sendKey);
        }

        if (overrideKey1 != null) {
            params.putString("overrideKey1", overrideKey1);
        }

        if (overrideKey2 != null) {
            params.putString("overrideKey2", overrideKey2);
        }

        if (overrideKey3 != null) {
            params.putString("overrideKey3", overrideKey3);
        }

        if (overrideFamily != null) {
            params.putString("overrideFamily", overrideFamily);
        }

        if (overrideGenus != null) {
            params.putString("overrideGenus", overrideGenus);
        }

        if (overrideType1 != null) {
            params.putString("clickType1", overrideType1);
        }

        if (overrideType2 != null) {
            params.putString("clickType2", overrideType2);
        }

        if (overrideType3 != null) {
            params.putString("clickType3", overrideType3);
        }

        // A zero or negative id is left out, and a positive one is sent as a double.
        if (overrideFromZid > 0) {
            params.putDouble("overrideFromZid", overrideFromZid);
        }

        reactHelper.sendEvent("trackMessageClick", params);
    }

    /**
     * Always buffered natively and flushed at once. The implicit timestamp goes under
     * client_device_ts instead of ts.
     */
    @Override
    public void ztMessageClickedFromUid(String sendKey, String channel, String status, String category, String subCategory,
                                        String creative, String family, String genus, String fromUid, boolean implicit) {
        Map<String, String> params = new HashMap<>(Collections.singletonMap("type", "message_click"));

        if (sendKey != null) {params.put("sendkey", sendKey); }
        if (channel != null) {params.put("channel", channel); }
        if (status != null) {params.put("status", status); }
        if (category != null) {params.put("category", category); }
        if (subCategory != null) {params.put("subcategory", subCategory); }
        if (creative != null) {params.put("creative", creative); }
        if (family != null) {params.put("family", family); }
        if (genus != null) {params.put("genus", genus); }
        if (fromUid != null) {params.put("from_uid", fromUid); }

        if (implicit) {
            params.put("client_device_ts", String.valueOf(System.currentTimeMillis() / 1000L));
        }

        addIdentityParams(params);

        bufferEvents(params, 2);
    }

    /**
     * Buffered natively with mode 2, so each auth event is uploaded as soon as it is recorded.
     */
    @Override
    public void ztAuth(String sessionId, String socialNetworkId, String userId, String authFlow, String connectSnid,
                       String connectUid, String ssoStatus, String ipAddress) {
        Map<String, String> params = new HashMap<>(Collections.singletonMap("type", "auth"));

        if (sessionId != null) {params.put("session_id", sessionId); }
        if (socialNetworkId != null) {params.put("social_network_id", socialNetworkId); }
        if (userId != null) {params.put("user_id", userId); }
        if (authFlow != null) {params.put("auth_flow", authFlow); }
        if (connectSnid != null) {params.put("connect_snid", connectSnid); }
        if (connectUid != null) {params.put("connect_uid", connectUid); }
        if (ssoStatus != null) {params.put("sso_status", ssoStatus); }
        if (ipAddress != null) {params.put("ip_address", ipAddress); }

        addIdentityParams(params);

        bufferEvents(params, 2);
    }

    /**
     * A native-only count with a rate field. Mode 1 keeps it buffered until batchSize events build
     * up or another call flushes.
     */
    @Override
    public void ztSampledCount(String counter, String kingdom, String phylum, String klass, String family,
                               String value, String milestone, int sampleRate) {
        Map<String, String> params = new HashMap<>(Collections.singletonMap("type", "count"));

        params.put("counter", counter);
        params.put("kingdom", kingdom);
        if (phylum != null) {params.put("phylum", phylum); }
        if (klass != null) {params.put("class", klass); }
        if (family != null) {params.put("family", family); }
        if (value != null) {params.put("value", value); }
        if (milestone != null) {params.put("milestone", milestone); }
        params.put("rate", Integer.toString(sampleRate));

        addIdentityParams(params);

        bufferEvents(params, 1);
    }

    /**
     * Buffered with mode 1 like sampled counts, with ts only when implicit.
     */
    @Override
    public void ztInstallWithReferrerDetail(String source, String affiliate, String creative, String campaign,
                                            String adName, boolean implicit) {
        Map<String, String> params = new HashMap<>(Collections.singletonMap("type", "install"));

        if (source != null) {params.put("source", source); }
        if (affiliate != null) {params.put("affiliate", affiliate); }
        if (creative != null) {params.put("creative", creative); }
        if (campaign != null) {params.put("campaign", campaign); }
        if (adName != null) {params.put("ad_name", adName); }

        if (implicit) {
            params.put("ts", String.valueOf(System.currentTimeMillis() / 1000L));
        }

        addIdentityParams(params);

        bufferEvents(params, 1);
    }

    @Override
    public void ztMilestone(String milestone, String testName, String value, boolean implicit) {
        Map<String, String> params = new HashMap<>(Collections.singletonMap("type", "milestone"));

        if (milestone != null) {params.put("milestone", milestone); }
        if (testName != null) {params.put("testname", testName); }
        if (value != null) {params.put("value", value); }

        if (implicit) {
            params.put("ts", String.valueOf(System.currentTimeMillis() / 1000L));
        }

        addIdentityParams(params);

        // Mode 1 as well, so a milestone can wait in the buffer until the next flush.
        bufferEvents(params, 1);
    }

    /**
     * The three increment methods differ only in flags. The first two bump count, and the
     * milestone one bumps milestoneCount and marks the counter as a milestone.
     */
    @Override
    public synchronized void ztSessionStatCounterIncrement(String kingdom, String phylum) {
        recordSessionStat(kingdom, phylum, null, true, false);
    }

    @Override
    public synchronized void ztSessionStatCounterIncrementValue(String kingdom, String phylum, String klass) {
        recordSessionStat(kingdom, phylum, klass, true, false);
    }

    @Override
    public synchronized void ztSessionStatCounterIncrementMilestone(String kingdom, String phylum, String klass) {
        recordSessionStat(kingdom, phylum, klass, false, true);
    }

    /**
     * A null kingdom records nothing. Other null levels become empty segments, so (game, null,
     * win) is keyed game/#//#/win and (game, move, null) game/#/move/#/, and each distinct key is
     * a separate counter.
     */
    public final synchronized void recordSessionStat(String kingdom, String phylum, String klass, boolean incrementCountAboveMilestone, boolean forceMilestone) {
        if (kingdom == null) {
            return;
        }

        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(kingdom);
        keyBuilder.append("/#/");

        if (phylum != null) {
            keyBuilder.append(phylum);
        }

        keyBuilder.append("/#/");
        if (klass != null) {
            keyBuilder.append(klass);
        }

        String key = keyBuilder.toString();
        SessionStatCounter stateHolder;
        // A new counter is created on first use and put back under its key at the end, so the next
        // call for the same key finds it.
        if (this.sessionStats.get(key) != null) {
            stateHolder = this.sessionStats.get(key);
        } else {
            stateHolder = new SessionStatCounter();
        }

        if (incrementCountAboveMilestone) {
            stateHolder.count++;
        }

        if (forceMilestone) {
            stateHolder.milestoneIsCounter = true;
            stateHolder.milestoneCount++;
        }

        this.sessionStats.put(key, stateHolder);
    }

    @Override
    public synchronized void ztSessionStatTimingAdd(String phylum, Long value) {
        // Only positive durations for a non-null phylum count, and they add to any earlier total,
        // so 1500 ms followed by 1000 ms gives 2500.
        if (phylum != null && value > 0L) {
            Long prev = this.sessionTimings.get(phylum);
            if (prev != null) {
                value = value + prev;
            }

            this.sessionTimings.put(phylum, value);
        }
    }

    /**
     * A group of events under one id, which is also its cache file name. flushed records whether
     * the upload succeeded, which tells the cache thread to delete the batch rather than store it.
     */
    public class EventBatch {
        public boolean flushed = false;
        public String id;
        public JSONArray events;

        public EventBatch(String id, JSONArray events, boolean flushed) {
            this.id = id;

            // An empty or null id falls back to the current milliseconds, and null events become
            // an empty array, so neither field is ever null.
            if (TextUtils.isEmpty(id)) {
                this.id = timestampNow();
            }

            this.flushed = flushed;
            this.events = events;
            if (this.events == null) {
                this.events = new JSONArray();
            }
        }

        /**
         * Rebuilds a batch from a cache file. The file name becomes the id and flushed stays
         * false, so the cache thread treats the batch as still to upload.
         */
        public EventBatch(File cacheFile) {
            this.id = cacheFile.getName();
            FileInputStream fileIn = null;
            try {
                fileIn = new FileInputStream(cacheFile);

                StringBuffer content = new StringBuffer("");

                byte[] buffer = new byte[1024];
                int read;
                while ((read = fileIn.read(buffer)) != -1) {
                    content.append(new String(buffer, 0, read));
                }
                // An empty file gives an empty array. Unreadable or malformed content is logged
                // and also ends as an empty array through the finally block.
                if (!TextUtils.isEmpty(content)) {
                    this.events = new JSONArray(content.toString());
                }
            } catch (IOException | JSONException ex) {
                LegacyZTrackManager.this.exceptionLogger.caughtException(ex);
            } finally {
                if (fileIn != null) {
                    try {
                        fileIn.close();
                    } catch (IOException ex) {
                        LegacyZTrackManager.this.exceptionLogger.caughtException(ex);
                    }
                }

                if (TextUtils.isEmpty(this.id)) {
                    this.id = timestampNow();
                }

                if (this.events == null) {
                    this.events = new JSONArray();
                }
            }
        }

        /**
         * The path is derived from the id each time, so writing and deleting reach the same file.
         */
        public File cacheFile() {
            return new File(LegacyZTrackManager.this.cacheDir, this.id);
        }

        /**
         * Keeps only the events for which the trim expression returns true. Fields are read with
         * optString, which gives an empty string for a missing field, and getDefaultValue answers
         * false. A non-Boolean result or an evaluation error is logged and drops that event.
         */
        public void filterByExpression() {
            if (LegacyZTrackManager.this.cacheTrimExpression == null) {
                return;
            }

            final JSONArray copy;
            final int length;

            length = this.events.length();
            copy = new JSONArray();

            // A one-element array, so the anonymous delegate can read the event currently being
            // tested.
            final JSONObject[] event = new JSONObject[1];
            Expression.Delegate delegate = new Expression.Delegate() {
                @Override
                public Object getField(String name) {
                    return event[0].optString(name);
                }

                @Override
                public Object getDefaultValue() {
                    return false;
                }
            };

            for (int i = 0; i < length; i++) {
                try {
                    event[0] = this.events.getJSONObject(i);

                    Boolean keep = (Boolean) LegacyZTrackManager.this.cacheTrimExpression.parse(delegate);
                    if (keep) {
                        copy.put(event[0]);
                    }
                } catch (Exception e) {
                    LegacyZTrackManager.this.exceptionLogger.caughtException(e);
                }
            }

            // The filtered copy replaces events, so both the file and any later upload carry only
            // the kept events.
            this.events = copy;
        }

        /**
         * Used in the CacheException message when writing a batch fails.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("{id: ").append(this.id);
            builder.append(", numEvents: ").append(this.events.length());
            builder.append(", flushed: ").append(this.flushed);
            builder.append(", file: ").append(this.cacheFile().getAbsolutePath());
            builder.append("}");
            return builder.toString();
        }
    }

    /**
     * Holds the queue, the ready list and the back-off that run and its helpers use on the cache
     * thread. lock guards the step that sets alarms and flushes.
     */
    public class CacheRunnable implements Runnable {

        public ExponentialBackOff backOff;
        public long retryAt;

        /**
         * Ordered by TrackEventComparator, so poll and the trimming loop take batches in the
         * comparator's order.
         */
        public PriorityQueue<EventBatch> queuedBatches =
                new PriorityQueue<EventBatch>(12, TrackEventComparator.INSTANCE);

        /**
         * Batches with events that are uploaded again once an upload succeeds.
         */
        public LinkedList<EventBatch> readyBatches = new LinkedList<>();
        /**
         * Zero at start, so the first pass after a successful upload flushes the ready batches at
         * once.
         */
        public long lastFlushMillis = 0L;
        /**
         * Counts processed batches; every fifth one triggers trimming.
         */
        public int writeCount = 0;
        /**
         * True when the batch processed last was an upload success, and set back to false by a
         * newly written failed batch. It switches between retrying by alarm and re-sending ready
         * batches.
         */
        public boolean hasFlaggedBatch = false;

        public final Object lock = new Object();

        @Override
        public void run() {
            // The setters ask for no randomization, a fourfold growth from a 5000 ms start, a cap
            // of 21600000 ms per delay and a total limit of 86400000 ms, after which
            // nextBackOffMillis returns -1.
            backOff = new ExponentialBackOff();
            backOff.setRandomizationFactor(0.0);
            backOff.setMultiplier(4.0);
            backOff.setMaxIntervalMillis(21600000L);
            backOff.setMaxElapsedTimeMillis(86400000L);
            backOff.setInitialIntervalMillis(5000L);

            // Every file left in the cache directory becomes a batch with one permit, so stored
            // batches are uploaded again.
            for (File cacheFile : LegacyZTrackManager.this.cacheDir.listFiles()) {
                queuedBatches.add(new EventBatch(cacheFile));
                pendingPermits.release();
            }

            // Each pass handles one batch: it waits for a permit, pulls in new results, caches or
            // deletes the batch, trims the queue, then chooses between the retry alarm and an
            // upload.
            while (true) {
                try {
                    try {
                        // Wait until a batch is available to cache or flush
                        pendingPermits.acquire();

                    } catch (final InterruptedException ex) {
                    }

                    // Recreates the directory if it was deleted after start. If that fails, the
                    // thread logs the problem and stops for good.
                    if (LegacyZTrackManager.this.cacheDir == null) {
                        LegacyZTrackManager.this.cacheDir = new File(context.getCacheDir(), "analytics_cache");
                    }
                    if (!LegacyZTrackManager.this.cacheDir.exists() && !LegacyZTrackManager.this.cacheDir.mkdirs()) {
                        LegacyZTrackManager.this.exceptionLogger.caughtException(new IllegalStateException(
                                "Cache directory: " + LegacyZTrackManager.this.cacheDir.getAbsolutePath()
                                        + ", was deleted and could not created again."));
                        return;
                    }

                    // New results are moved under the monitor of pendingBatches, so the callback
                    // can keep adding while this pass runs.
                    synchronized (LegacyZTrackManager.this.pendingBatches) {
                        queuedBatches.addAll(LegacyZTrackManager.this.pendingBatches);
                        LegacyZTrackManager.this.pendingBatches.clear();
                    }

                    // A permit can outlive its batch once it is trimmed or uploaded, so an empty
                    // queue just goes back to waiting.
                    EventBatch currentEvent = queuedBatches.poll();
                    if(currentEvent == null) {
                        continue;
                    }
                    final File eventCacheFile = currentEvent.cacheFile();

                    // An uploaded batch's file is removed, and uploads are marked as working.
                    if (currentEvent.flushed) {
                        this.hasFlaggedBatch = true;
                        if (eventCacheFile.exists()) {
                            eventCacheFile.delete();
                        }
                    } else {
                        // A failed batch not yet on disk is filtered and written. A batch already
                        // on disk, such as one loaded from a file, is left as it is.
                        if (!eventCacheFile.exists()) {
                            this.hasFlaggedBatch = false;
                            currentEvent.filterByExpression();

                            if (currentEvent.events.length() > 0) {
                                try {
                                    if (eventCacheFile.createNewFile()) {
                                        FileOutputStream os = new FileOutputStream(eventCacheFile);
                                        os.write(currentEvent.events.toString().getBytes());
                                        os.close();
                                    }
                                } catch (IOException ex) {
                                    final CacheException cacheException = new CacheException("Caching Event: "
                                            + currentEvent.toString() + " failed.", ex);
                                    LegacyZTrackManager.this.exceptionLogger
                                            .caughtException(cacheException);
                                }
                            }
                        }

                        // Non-empty failed batches are queued to be uploaded again, even if
                        // writing their file failed.
                        if (currentEvent.events.length() > 0) {
                            this.readyBatches.add(currentEvent);
                        }
                    }

                    if (++this.writeCount % 5 == 0) {
                        // The allowed queue length depends on the network state. Example: 12
                        // queued with an online limit of 10 gives a capacity of 2, and head
                        // batches of at most 2 events are dropped one at a time until the capacity
                        // is used up or the head batch is larger.
                        int batchCapacity =  queuedBatches.size() - (CurrentDevice.hasActiveNetwork(context)
                                ? LegacyZTrackManager.this.onlineBatchLimit
                                : LegacyZTrackManager.this.offlineBatchLimit);

                        while (batchCapacity > 0
                                && queuedBatches.peek() != null
                                && queuedBatches.peek().events.length() <= batchCapacity) {
                            EventBatch oldestBatch = queuedBatches.poll();
                            File oldestBatchFile = oldestBatch.cacheFile();
                            if (oldestBatchFile.exists()) {
                                oldestBatchFile.delete();
                            }

                            // Consume expired batch permit
                            if (pendingPermits.availablePermits() > 0) {
                                pendingPermits.acquireUninterruptibly();
                            }

                            batchCapacity -= oldestBatch.events.length();
                        }
                    }

                    synchronized (this.lock) {
                        // With no recent success, a retry alarm is set or kept. After a success,
                        // the back-off restarts and any alarm is cancelled.
                        if (!this.hasFlaggedBatch) {
                            scheduleRetry();
                        } else {
                            this.backOff.reset();
                            cancelFlushAlarm(context);
                        }

                        // Ready batches are re-sent only after a success, and then only when more
                        // than three are waiting or more than 60000 ms have passed since the last
                        // flush.
                        if (this.hasFlaggedBatch &&
                                (this.readyBatches.size() > 3 || System.currentTimeMillis() - this.lastFlushMillis > 60000)) {
                            this.flushReadyBatches();
                        }
                    }
                } catch (final Exception e) {
                    LegacyZTrackManager.this.exceptionLogger.caughtException(e);
                }
            }
        }

        /**
         * Empties readyBatches into upload maps of about uploadBatchLimit events each, all sharing
         * uploadCallback, so the results come back as new batches for the loop.
         */
        public final void flushReadyBatches() {
            while (this.readyBatches.size() != 0) {
                int batchCapacity = LegacyZTrackManager.this.uploadBatchLimit;

                Map<String, JSONArray> batchMap = new HashMap<>();
                // A batch is taken while any capacity is left, so a map can exceed the limit. With
                // a limit of 100 and batches of 60 and 60, both go into one map and the capacity
                // ends at -20.
                while (batchCapacity > 0 && this.readyBatches.peek() != null) {
                    EventBatch eventBatch = this.readyBatches.poll();
                    batchMap.put(eventBatch.id, eventBatch.events);

                    // Consume ready batch permit
                    if (pendingPermits.availablePermits() > 0) {
                        pendingPermits.acquireUninterruptibly();
                    }

                    batchCapacity -= eventBatch.events.length();
                }

                if (batchMap.size() > 0) {
                    LegacyZTrackManager.this.repository.logEvents(batchMap, LegacyZTrackManager.this.uploadCallback);
                }
            }

            // Stamped after every map has been handed to the repository; the 60000 ms rule in run
            // measures from here.
            this.lastFlushMillis = System.currentTimeMillis();
        }

        public final void scheduleRetry() {
            // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so this call only
            // tests for an alarm.
            boolean alarmSet = PendingIntent.getBroadcast(context, 0,
                    flushIntent(), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null;
            // Stops every failed pass from pushing a pending retry further out.
            if (alarmSet && SystemClock.elapsedRealtime() < this.retryAt) {
                return;
            }

            final long backoff = this.backOff.nextBackOffMillis();
            // -1 means the back-off gave up
            if (backoff == -1L) {
                cancelFlushAlarm(context);
                return;
            }

            // Uses elapsedRealtime to match the ELAPSED_REALTIME alarm type, so changes to the
            // wall clock do not move the retry. Example: a 5000 ms delay at 100000 ms elapsed
            // gives a retryAt of 105000.
            this.retryAt = SystemClock.elapsedRealtime() + backoff;

            // The old alarm is cancelled first, so only one flush alarm is pending.
            cancelFlushAlarm(context);
            PendingIntent updateIntent = PendingIntent.getBroadcast(context, 0, flushIntent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // An ELAPSED_REALTIME alarm does not wake the device, and it is delivered once the
            // device is next awake.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, this.retryAt, updateIntent);
        }

        /**
         * Wraps the IOException from writing a batch file, together with the batch's description,
         * for the exception logger.
         */
        public final class CacheException extends Exception {
            private static final long serialVersionUID = 1L;

            public CacheException(String message, Throwable cause) {
                super(message, cause);
            }
        }
    }

    /**
     * Mode 1 buffers until batchSize events exist, and mode 2 flushes at once. Example: with
     * batchSize 20 and 19 buffered, a mode 1 event makes 20 and flushes; with 5 buffered, a mode 2
     * event flushes all 6.
     */
    public final void bufferEvents(Map<String, String> eventData, int urlOrFile) {
        // Converting the parameters into a JSONObject of name/value pairs keeps the file caching
        // methods working
        JSONObject eventJson = new JSONObject();
        // JSONObject.put removes the key when the value is null, so absent fields such as a null
        // kingdom never appear in the event.
        for (Map.Entry<String, String> entry : eventData.entrySet()) {
            try {
                eventJson.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                exceptionLogger.caughtException(e);
            }
        }

        // If acquiring the lock is interrupted, the failure is logged, the event is dropped and no
        // flush follows.
        boolean flushNow = false;
        boolean locked = false;
        try {
            flushLock.acquire();
            locked = true;

            eventBuffer.put(eventJson);
            // A mode of 2 flushes right away, whatever the buffer size
            flushNow = eventBuffer.length() >= batchSize || urlOrFile == 2;
        } catch (InterruptedException ex) {
            Log.e("LegacyZTrackManager", "Interrupted Exception: " + ex);
        } finally {
            if (locked) {
                flushLock.release();
            }
        }

        // The flush runs after flushLock is released, because flushCacheNative acquires the same
        // semaphore, which does not allow one thread to take it twice.
        if (flushNow) {
            this.flushCacheNative();
        }
    }
}
