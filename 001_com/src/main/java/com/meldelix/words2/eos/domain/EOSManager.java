/*
 * Fetches named optimizations, which are experiment assignments with a variant and string
 * variables, from an optimization provider. It keeps them in a memory cache backed by a private
 * SharedPreferences file, and it logs view and result events against them. updateOptimizations
 * merges the requested name lists and adds version attributes. When the response arrives, it
 * writes every named optimization to preferences, dispatches success or failure events on the
 * event bus, and pushes each one to a relay that observers can follow. getOptimization reads the
 * cache first and falls back to preferences, so values saved by an earlier run are available
 * before any fetch completes. primaryId and secondaryId are set only by updateOptimizations and
 * reused by logEvent, so events sent before the first update carry zero for both.
 */
package com.meldelix.words2.eos.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.eos.EOSJsonConstants;
import com.meldelix.words2.eos.data.EOSAssignUserResponse;
import com.meldelix.words2.eos.data.EOSLogEventResponse;
import com.meldelix.wwf3.eos.data.OptimizationEnvironment;
import com.meldelix.wwf3.eos.data.OptimizationProvider;
import com.meldelix.wwf3.eos.data.ZOptimizationProvider;
import com.meldelix.words2.zlmc.domain.UserSession;
import com.meldelix.words2.zlmc.domain.UserSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;

@Singleton
public class EOSManager implements EOSJsonConstants
{
    /**
     * Returns the cached optimization, loading it from preferences on a miss. It caches the loaded
     * value only when one was found, so a name with nothing stored is read from preferences again
     * on every call. Returns null when neither the cache nor preferences holds the name.
     */
    @Nullable
    public Optimization getOptimization(@NonNull String optimizationName)
    {
        if (!this.optimizationCache.containsKey(optimizationName)) {
            Optimization optimization = getOptimizationFromSharedPref(optimizationName);
            if (optimization != null) {
                this.optimizationCache.put(optimizationName, optimization);
            }
        }
        return this.optimizationCache.get(optimizationName);
    }

    /**
     * The null check makes each typed helper return defaultValue when there is no optimization, so
     * the nullable result of getOptimization can be passed in directly.
     */
    public static String getOptimizationVariable(@NonNull Optimization o,
                                                 @NonNull String key,
                                                 @NonNull String defaultValue)
    {
        return o != null ? o.getVariable(key, defaultValue) : defaultValue;
    }

    /**
     * Treats null, a zero-length value and a value made of exactly a pair of double-quote
     * characters as empty.
     */
    public static boolean isVariableValueEmpty(String variableValue) {
        return TextUtils.isEmpty(variableValue) || "\"\"".equals(variableValue);
    }

    public static boolean getOptimizationVariable(@NonNull Optimization o,
                                                  @NonNull String key,
                                                  boolean defaultValue)
    {
        return o != null ? o.getVariable(key, defaultValue) : defaultValue;
    }

    /**
     * Resolves the optimization through the singleton from the component provider, so that
     * provider must already be set up. An unknown name yields defaultValue.
     */
    public static boolean getOptimizationVariable(@NonNull String optimizationName,
                                                  @NonNull String key,
                                                  boolean defaultValue)
    {
        Optimization o = getInstance().getOptimization(optimizationName);
        return o != null ? o.getVariable(key, defaultValue) : defaultValue;
    }

    public static int getOptimizationVariable(@NonNull Optimization o,
                                              @NonNull String key,
                                              int defaultValue)
    {
        return o != null ? o.getVariable(key, defaultValue) : defaultValue;
    }

    public static float getOptimizationVariable(@NonNull Optimization o,
                                                @NonNull String key,
                                                float defaultValue)
    {
        return o != null ? o.getVariable(key, defaultValue) : defaultValue;
    }

    public static long getOptimizationVariable(@NonNull Optimization o,
                                               @NonNull String key,
                                               long defaultValue)
    {
        return o != null ? o.getVariable(key, defaultValue) : defaultValue;
    }

    private static final String TAG = EOSManager.class.getSimpleName();

    private final ConfigManager configManager;

    /**
     * Keyed by optimization name. It is a concurrent map because it is filled from the fetch
     * subscription, which is subscribed on the executor scheduler, while callers of
     * getOptimization read it.
     */
    Map<String, Optimization> optimizationCache;
    /**
     * Receives each named optimization after an error-free fetch. As a BehaviorRelay it replays
     * its latest item to a new subscriber, and getOptimizationObservable filters that item by
     * name.
     */
    BehaviorRelay<Optimization> optimizationRelay;
    private int primaryId;
    private int secondaryId;
    /**
     * Set to true only after a response without error, and reset by onLogOut.
     */
    boolean hasUpdatedSuccessfully = false;
    EventBus eventBus;
    private OptimizationProvider optimizationProvider;
    private OptimizationEnvironment optimizationEnvironment;

    @Inject
    EOSManager(EventBus eventBus,
               @Named("optimization_environment") OptimizationEnvironment environment,
               final ConfigManager configManager,
               ZOptimizationProvider optimizationProvider)
    {
        this.optimizationCache = new ConcurrentHashMap<>();
        this.eventBus = eventBus;
        this.optimizationEnvironment = environment;
        this.optimizationProvider = optimizationProvider;
        this.configManager = configManager;
        this.optimizationRelay = BehaviorRelay.create();
    }

    public static EOSManager getInstance()
    {
        return W2ComponentProvider.get().provideEOSManager();
    }

    /**
     * Clears both the cache and the preference file, so getOptimization returns null for every
     * name until the next fetch stores new data.
     */
    public void onLogOut()
    {
        this.optimizationCache.clear();
        getPrefs().edit()
                  .clear()
                  .apply();
        this.hasUpdatedSuccessfully = false;
    }

    /**
     * Delegates with notifyEvents set to true, so outcomes are reported as EOS_ASSIGN_SUCCEEDED or
     * EOS_ASSIGN_FAILED events.
     */
    public void updateOptimizations(int primaryId,
                                    int secondaryId,
                                    boolean anonymous,
                                    boolean validateWithServer,
                                    boolean clearPreviousData,
                                    Map<String, Object> attributes,
                                    List<String>... optimizationsList)
    {
        updateOptimizations(primaryId,
                            secondaryId,
                            anonymous,
                            validateWithServer,
                            clearPreviousData,
                            true,
                            attributes,
                            optimizationsList);
    }

    public void updateOptimizations(int primaryId,
                                    int secondaryId,
                                    boolean anonymous,
                                    boolean validateWithServer,
                                    boolean clearPreviousData,
                                    final boolean notifyEvents,
                                    Map<String, Object> attributes,
                                    List<String>... optimizationsList)
    {
        // Stored before any early return, so a request that is rejected below still changes the
        // ids that logEvent later sends.
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;

        // Flattens the varargs lists in order and keeps duplicates. For example, two lists that
        // both contain one name send that name twice. Each list must be non-null because it is
        // iterated directly.
        List<String> optimizationsToRequest = new ArrayList<>();
        for (int i = 0; i < optimizationsList.length; ++i) {
            List<String> optimizations = optimizationsList[i];
            for (String name : optimizations) {
                optimizationsToRequest.add(name);
            }
        }

        // An empty request counts as a failed assignment rather than a silent no-op.
        if (optimizationsToRequest.size() <= 0) {
            if (notifyEvents) {
                this.eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED));
            }
            return;
        }

        // anonymous selects the Anonymous session instead of the GamesWithFriends one.
        UserSession session = getUserSession(anonymous);

        if (session == null) {
            // User is not logged in. No need to query the server.
            if (notifyEvents) {
                this.eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED));
            }
            return;
        }

        int size = attributes != null ? attributes.size() : 0;
        // Copies the caller's attributes into a new map so the keys added below never touch the
        // caller's map. A caller key with the same name as one set below is overwritten.
        Map<String, Object> properties = new HashMap<>(size + 1);

        if (attributes != null) {
            properties.putAll(attributes);
        }

        properties.put("request.custom.version", this.configManager.getSoftwareCode());

        int majorVersion = CurrentDevice.getOSMajorVersionInt();
        // The OS major version is sent only when it is positive, so a zero or negative result
        // leaves the key out.
        if (majorVersion > 0) {
            properties.put("request.custom.os_major_version", majorVersion);
        }

        // The request runs on the executor scheduler and this method returns immediately. All
        // outcomes arrive through the subscriber below.
        this.optimizationProvider.fetchOptimizations(this.primaryId,
                                                     this.secondaryId,
                                                     session,
                                                     optimizationsToRequest,
                                                     properties,
                                                     this.optimizationEnvironment)
                                 .subscribeOn(W2Schedulers.executorScheduler())
                                 .subscribe(new Subscriber<EOSAssignUserResponse>()
                                 {
                                     @Override
                                     public void onCompleted()
                                     {
                                     }

                                     // A failed fetch only reports the failure. The cache,
                                     // preferences and success flag keep their previous state.
                                     @Override
                                     public void onError(Throwable e)
                                     {
                                         if (notifyEvents) {
                                             EOSManager.this.eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED));
                                         }
                                     }

                                     @Override
                                     public void onNext(EOSAssignUserResponse result)
                                     {
                                         // Builds a map from name to optimization and drops
                                         // entries that have no name. A later entry with the same
                                         // name replaces an earlier one.
                                         List<Optimization> optimizations = result.getOptimizations();
                                         HashMap<String, Optimization> returnedOptimizationMap = new HashMap<>();
                                         for (Optimization optimization : optimizations) {
                                             if (optimization.getOptimizationName() != null) {
                                                 returnedOptimizationMap.put(optimization.getOptimizationName(), optimization);
                                             }
                                         }
                                         // Stores the optimizations before hasError is checked.
                                         // Optimizations that come with an error response are
                                         // therefore still saved, even though the success flag and
                                         // the relay are skipped.
                                         storeOptimizations(validateWithServer, clearPreviousData, returnedOptimizationMap);
                                         if (result.hasError()) {
                                             if (notifyEvents) {
                                                 EOSManager.this.eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED));
                                             }
                                         } else {
                                             EOSManager.this.hasUpdatedSuccessfully = true;
                                             if (notifyEvents) {
                                                 EOSManager.this.eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_SUCCEEDED));
                                             }
                                             // Items are emitted only while the relay has
                                             // observers, so the relay remembers nothing for
                                             // subscribers that arrive later. Those subscribers
                                             // rely on the startWith item in
                                             // getOptimizationObservable. Nameless entries are
                                             // skipped because nameMatches calls equals on the
                                             // name.
                                             if (EOSManager.this.optimizationRelay.hasObservers()) {
                                                 for (Optimization optimization : optimizations) {
                                                     if (optimization.getOptimizationName() != null) {
                                                         EOSManager.this.optimizationRelay.call(optimization);
                                                     }
                                                 }
                                             }
                                         }
                                     }
                                 });
    }

    /**
     * Starts with the current cached or stored optimization for the name, if there is one, and
     * then follows relay items with a matching name. The relay's replayed latest item may repeat
     * that start value if it has the same name.
     */
    public Observable<Optimization> getOptimizationObservable(final String experimentName)
    {
        Observable<Optimization> observable = this.optimizationRelay.asObservable().filter(o -> nameMatches(experimentName, o));

        Optimization optimization = getOptimization(experimentName);
        return observable.startWith(optimization != null ? Observable.just(optimization) : Observable.empty());
    }

    private static Boolean nameMatches(final String experimentName, final Optimization o)
    {
        return o.getOptimizationName().equals(experimentName);
    }

    /**
     * Builds one event from the optimization's stored event payload and the given properties, and
     * passes the same properties map again as request-level properties. With no session it
     * dispatches EOS_ASSIGN_FAILED. With no known optimization it returns without sending
     * anything.
     */
    private void logEvent(boolean anonymous, @NonNull String eventType, @NonNull String experimentName, @NonNull Map<String, Object> properties)
    {
        UserSession session = getUserSession(anonymous);

        if (session == null) {
            this.eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED));
            return;
        }

        Optimization optimization = getOptimization(experimentName);

        if (optimization == null) {
            return;
        }

        OptimizationProvider.Event optimizationEvent = new OptimizationProvider.Event(experimentName, eventType, optimization.getEventPayload(), properties);
        List<OptimizationProvider.Event> events = new ArrayList<>();
        events.add(optimizationEvent);

        // Errors are only logged, and the response is passed to onLogResponse, which leaves it
        // unused. Callers get no signal of success or failure.
        this.optimizationProvider.logEvents(this.primaryId, this.secondaryId, session, events, properties, this.optimizationEnvironment)
                                 .subscribeOn(W2Schedulers.executorScheduler())
                                 .subscribe(response -> onLogResponse(response),
                                            e -> logError(e));

    }

    private static void onLogResponse(EOSLogEventResponse response)
    {
    }

    private static void logError(Throwable e)
    {
        Log.e(TAG, "Error during log events", e);
    }

    /**
     * The view and result senders differ only in the event type string they pass to logEvent.
     */
    public void sendViewEvent(boolean anonymous, String experimentName, Map<String, Object> properties)
    {
        logEvent(anonymous, "view", experimentName, properties);
    }

    public void sendResultEvent(boolean anonymous, String experimentName, Map<String, Object> properties)
    {
        logEvent(anonymous, "result", experimentName, properties);
    }

    /**
     * Lists only names currently in the memory cache. Names that sit in preferences but have not
     * been read since the cache was last cleared are not included.
     */
    public List<String> getAllOptimizations()
    {
        return new ArrayList<>(this.optimizationCache.keySet());
    }

    /**
     * Reads an optimization from the local shared preferences.
     *
     * @param optimizationName
     * @return Optimization, or null if none is stored
     */
    @Nullable
    public static Optimization getOptimizationFromSharedPref(@NonNull String optimizationName)
    {
        // "{}" doubles as the missing-key default, so a stored value that is exactly "{}" is also
        // treated as absent.
        String optimizationJson = getPrefs().getString(optimizationName, "{}");
        if (!TextUtils.equals(optimizationJson, "{}")) {
            return new Optimization(optimizationJson);
        } else {
            return null;
        }
    }

    /**
     * With clearPreviousData, the editor's clear takes effect before the puts when applied, so the
     * file ends up holding only this response's optimizations. Otherwise, names missing from the
     * response keep their old values. The memory cache changes only when validateWithServer is
     * true. When it is false, an already cached older value keeps being returned until the cache
     * is cleared, even though preferences hold the new one.
     */
    final void storeOptimizations(boolean validateWithServer,
                                  boolean clearPreviousData,
                                  final HashMap<String, Optimization> returnedOptimizationMap)
    {
        final SharedPreferences.Editor editor = getPrefs().edit();

        if (clearPreviousData) {
            editor.clear();
        }

        for (String key : returnedOptimizationMap.keySet()) {
            final Optimization optimization = returnedOptimizationMap.get(key);
            if (validateWithServer) {
                this.optimizationCache.put(optimization.getOptimizationName(), optimization);
            }
            // The key is the optimization's own name, which matches the map key built in onNext,
            // and the value is the JSON form that the string constructor of Optimization reads
            // back.
            editor.putString(optimization.getOptimizationName(), optimization.toJson().toString());
        }

        editor.apply();
    }

    private static UserSession getUserSession(boolean anonymous)
    {
        return UserSessionManager.getInstance().getSession(anonymous ? SocialUtil.SNID.Anonymous : SocialUtil.SNID.GamesWithFriends);
    }

    private static SharedPreferences getPrefs()
    {
        // Every call opens the same private preference file through the application instance, so
        // the static methods work without an EOSManager.
        return WFApplication.getInstance().getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE);
    }

    public boolean hasUpdatedSuccessfullyAtLeastOnce()
    {
        return this.hasUpdatedSuccessfully;
    }
}
