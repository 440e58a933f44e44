/*
 * Requests experiment assignments (optimizations) for a user session from a remote service. Each
 * one is persisted as JSON in private shared preferences keyed by its name and mirrored in an
 * in-memory map. updateOptimizations runs the request on the io scheduler and reports the outcome
 * only through EOS_ASSIGN_FAILED or EOS_ASSIGN_SUCCEEDED events on the event bus. getOptimization
 * reads the map first and falls back to preferences, and the static getOptimizationVariable
 * helpers read typed values with defaults. View and result events reuse the game id, platform id
 * and session choice saved by the latest updateOptimizations call, so that call should come first;
 * onLogOut wipes both stores.
 */
package com.meldelix.wfframework.eos;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.sdk.zlmc.core.session.UserSession;
import com.meldelix.sdk.zlmc.core.session.UserSessionManager;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.eos.responses.EOSAssignUserResponse;
import com.meldelix.wfframework.network.optimization.OptimizationProvider;
import com.meldelix.wfframework.network.optimization.ZOptimizationProvider;
import com.meldelix.wwf3.eos.data.OptimizationEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class EOSManager implements EOSJsonConstants {

    private static final String TAG = EOSManager.class.getSimpleName();

    /**
     * Receives every outcome event, including the failure logEvent sends when no session exists.
     */
    EventBus eventBus;

    private OptimizationProvider optimizationProvider;
    private OptimizationEnvironment optimizationEnvironment;

    /**
     * These three are set only by updateOptimizations and reused by logEvent; before any update
     * they hold false and zero.
     */
    private boolean useAnonymousSession;
    private int gameId;
    private int platformId;
    private final ConfigManager configManager;

    /**
     * In-memory cache that getOptimization fills lazily from preferences. It is refreshed when
     * updateOptimizations saves new values, so a name already cached gets its new value.
     */
    private HashMap<String, Optimization> optimizationCache = new HashMap<>();

    @Inject
    EOSManager(EventBus eventBus,
               @Named("dapi_base_url") String baseUrl,
               @Named("optimization_environment") OptimizationEnvironment environment,
               ConfigManager configManager) {
        this.eventBus = eventBus;
        this.optimizationEnvironment = environment;
        // The provider is built here from the injected base URL rather than injected itself.
        this.optimizationProvider = new ZOptimizationProvider(baseUrl);
        this.configManager = configManager;
    }

    public static void onEventsLogged() {
        // Nothing to do when events were logged successfully.
    }

    public static EOSManager getInstance() {
        return WFComponentProvider.get().provideEOSManager();
    }

    public void onLogOut() {

        // Both stores are emptied, so lookups find nothing until the next update; apply writes to
        // disk asynchronously.
        optimizationCache.clear();

        getPreferences().edit().clear().apply();
    }

    public void updateOptimizations(int gameID,
                                    int platformID,
                                    boolean useAnonymousSession,
                                    boolean clearPrior, // if true, clears all stored optimizations before saving the new ones
                                    Map<String, Object> attributes,
                                    List<String>... optimizations) {

        // Stored before any check, so logEvent uses them even when this call fails early.
        this.gameId = gameID;
        this.platformId = platformID;
        this.useAnonymousSession = useAnonymousSession;

        // Flatten the groups of optimization names into one list.
        List<String> optimizationList = new ArrayList<String>();
        // Duplicate names across groups are kept and sent as they are.
        for (int i = 0; i < optimizations.length; i++) {
            List<String> optimizationNamesSegment = optimizations[i];
            for (String name : optimizationNamesSegment) {
                optimizationList.add(name);
            }
        }

        // With no names nothing is requested; listeners get the failure event and stored values
        // are kept.
        if (optimizationList.size() <= 0) {
            eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED));
            return;
        }

        final UserSession session = getSession2(this.useAnonymousSession);
        if (session == null) {
            eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED));
            return;
        }

        // Sized for the caller's attributes plus the version entry; a null map counts as empty,
        // and the version is put last so it overrides a caller value under the same key.
        Map<String, Object> attrs = new HashMap<>((attributes != null ? attributes.size() : 0) + 1);
        if (attributes != null) {
            attrs.putAll(attributes);
        }
        attrs.put("request.custom.version", configManager.getSoftwareCode());

        // This method returns before the request finishes; callers learn the result only from the
        // bus events.
        optimizationProvider.fetchOptimizations(gameId, platformId,
                session, optimizationList, attrs,
                optimizationEnvironment)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<EOSAssignUserResponse>() {

                    @Override
                    public final void onCompleted() {
                    }

                    @Override
                    public final void onError(Throwable e) {
                        // On error nothing is stored and prior optimizations remain.
                        eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED));
                    }

                    @Override
                    public final void onNext(EOSAssignUserResponse response) {

                        final List<Optimization> optimizations = response.getOptimizations();

                        HashMap<String, Optimization> optimizationMap = new HashMap<>();
                        // Entries without a name are dropped; a later entry with the same name
                        // replaces an earlier one.
                        for (Optimization optimization : optimizations) {
                            if (optimization.getOptimizationName() != null) {
                                optimizationMap.put(optimization.getOptimizationName(), optimization);
                            }
                        }
                        // Results are saved before the error check, so a response carrying both
                        // optimizations and an error still stores them, then reports failure.
                        saveOptimizations(clearPrior, optimizationMap);

                        if (response.hasError()) {
                            eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED));
                        } else {
                            eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_SUCCEEDED));
                        }
                    }

                    final void saveOptimizations(boolean removeAll, HashMap<String, Optimization> newOptimizations) {
                        SharedPreferences.Editor editor = getPreferences().edit();
                        // An editor applies clear() before its puts when committed, so the new
                        // values survive.
                        if (removeAll) {
                            editor.clear();
                        }
                        for (String key : newOptimizations.keySet()) {
                            Optimization optimization = newOptimizations.get(key);
                            // Stored under the name as key, the same key getOptimization reads.
                            editor.putString(optimization.getOptimizationName(), optimization.toJson().toString());
                        }
                        editor.apply();
                        // The map is emptied only when preferences were, keeping the two in step;
                        // otherwise new entries overwrite or add.
                        if (removeAll) {
                            optimizationCache.clear();
                        }
                        optimizationCache.putAll(newOptimizations);
                    }
                });
    }

    private void logEvent(@NonNull String lifecycle,
                          @NonNull String optimizationName,
                          @NonNull Map<String, Object> attributes) {
        // Sends the assignment failure event when no session exists.
        final UserSession session = getSession2(this.useAnonymousSession);
        if (session == null) {
            eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED));
            return;
        }

        Optimization optimization = getOptimization(optimizationName);
        // Nothing is sent for an optimization neither cached nor stored; the stored event payload
        // goes into the event, and the attributes are sent both in the event and as request
        // attributes.
        if (optimization != null) {
            OptimizationProvider.Event event = new OptimizationProvider.Event(optimizationName, lifecycle, optimization.getEventPayload(), attributes);
            List<OptimizationProvider.Event> events = new ArrayList<>();
            events.add(event);
            optimizationProvider.logEvents(gameId, platformId, session,
                    events, attributes, optimizationEnvironment)
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> onEventsLogged(),
                               EOSManager::logError);
        }
    }

    /**
     * Error callback for logEvent; failures are only logged.
     */
    public static void logError(Throwable throwable) {
        Log.e(TAG, "Error during log events", throwable);
    }

    public void sendViewEvent(String optimizationName, Map<String, Object> attributes) {
        logEvent("view", optimizationName, attributes);
    }

    public void sendResultEvent(String optimizationName, Map<String, Object> attributes) {
        logEvent("result", optimizationName, attributes);
    }

    public List<String> getAllOptimizations() {
        // Lists only names in the in-memory map, so entries saved in preferences but not yet read
        // since the map was emptied are left out; the list is a copy.
        return new ArrayList<>(optimizationCache.keySet());
    }

    @Nullable
    public Optimization getOptimization(String optimizationName) {

        // On a miss the stored JSON is parsed and cached; a missing key reads as "{}", which
        // counts as absent, is not cached and returns null, so the next call checks preferences
        // again.
        if (!optimizationCache.containsKey(optimizationName)) {
            SharedPreferences prefs = getPreferences();
            String jsonStr = prefs.getString(optimizationName, "{}");

            Optimization optimization = !TextUtils.equals(jsonStr, "{}") ? new Optimization(jsonStr) : null;
            if(optimization != null) {
                optimizationCache.put(optimizationName, optimization);
            }
        }

        return optimizationCache.get(optimizationName);
    }

    /**
     * These overloads return the default for a null optimization and otherwise delegate to
     * Optimization's typed getVariable.
     */
    public static String getOptimizationVariable(Optimization optimization, String name, String defaultValue) {
        return optimization != null ? optimization.getVariable(name, defaultValue) : defaultValue;
    }

    public static boolean getOptimizationVariable(Optimization optimization, String variable, boolean defaultValue) {
        return optimization != null ? optimization.getVariable(variable, defaultValue) : defaultValue;
    }

    public static boolean getOptimizationVariable(String optimizationName, String variable, boolean defaultValue) {
        // Unlike the other overloads this one looks the optimization up by name through the shared
        // instance.
        Optimization optimization = EOSManager.getInstance().getOptimization(optimizationName);
        return optimization != null ? optimization.getVariable(variable, defaultValue) : defaultValue;
    }

    public static int getOptimizationVariable(Optimization optimization, String variable, int defaultValue) {
        return optimization != null ? optimization.getVariable(variable, defaultValue) : defaultValue;
    }

    public static float getOptimizationVariable(Optimization optimization, String variable, float defaultValue) {
        return optimization != null ? optimization.getVariable(variable, defaultValue) : defaultValue;
    }

    private static SharedPreferences getPreferences() {
        // Every read and write goes to this one private preferences file.
        return WFApplication.getInstance().getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE);
    }

    private static UserSession getSession2(boolean useAnonymousSession) {
        // The flag picks the Anonymous network id instead of GamesWithFriends.
        return UserSessionManager.getInstance()
                .getSession(useAnonymousSession ?
                        SocialUtil.SNID.Anonymous :
                        SocialUtil.SNID.GamesWithFriends);
    }

}
