/*
 * Coordinates fetching and logging of EOS optimizations and serves their values to callers.
 * updateOptimizations flattens the requested names, picks a user session, adds fixed request
 * attributes and sends an assignment request on the executor scheduler, handing the result to
 * EosAssignSubscriber. Reads go through getOptimization, which checks the in-memory cache and then
 * the preferences file, caching whatever it finds; getOptimizationObservable adds later updates
 * from optimizationRelay. logEvent reuses the major and minor versions stored by the last
 * updateOptimizations call. onLogOut wipes the cache, the preferences file and the success flag.
 */
package com.meldelix.wwf3.eos.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.EosLogErrorHandler;
import com.chartboost.heliumsdk.impl.EosAssignSubscriber;
import com.chartboost.heliumsdk.impl.ys1;
import com.chartboost.heliumsdk.impl.EOSLogEventResponseAction;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.common.utils.CurrentDevice;
import com.meldelix.wwf3.common.utils.SocialUtil;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.eos.EOSJsonConstants;
import com.meldelix.wwf3.eos.data.OptimizationEnvironment;
import com.meldelix.wwf3.eos.data.OptimizationProvider;
import com.meldelix.wwf3.eos.data.ZOptimizationProvider;
import com.meldelix.wwf3.zlmc.domain.UserSession;
import com.meldelix.wwf3.zlmc.domain.UserSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class EOSManager implements EOSJsonConstants {
    public EventBus eventBus;
    public OptimizationProvider optimizationProvider;
    public OptimizationEnvironment environment;
    public final ConfigManager configManager;

    /**
     * Set by each updateOptimizations call and reused by logEvent. Before the first update both
     * fields are 0, so any event logged earlier carries versions 0 and 0.
     */
    public int majorVersion;
    public int minorVersion;

    /**
     * Stream of optimization updates. getOptimizationObservable narrows it to one name.
     */
    public BehaviorRelay<Optimization> optimizationRelay;
    /**
     * A concurrent map keyed by optimization name. It rejects null keys and values, so
     * getOptimization stores only non-null results, and a null name makes containsKey throw
     * NullPointerException.
     */
    public Map<String, Optimization> optimizationCache = new ConcurrentHashMap<>();

    /**
     * Read by hasUpdatedSuccessfullyAtLeastOnce and reset to false by onLogOut.
     */
    public boolean hasUpdatedSuccessfully = false;

    /**
     * Use this method to get access to the one and only EOSManager instance.
     */
    public static EOSManager getInstance() {
        // Resolved through the component provider on each call instead of being held in a static
        // field.
        return W2ComponentProvider.get().provideEOSManager();
    }

    @Inject
    public EOSManager(EventBus inEventBus,
        @Named("optimization_environment") OptimizationEnvironment inEosEnvironment,
        ConfigManager configManager,
        ZOptimizationProvider optimizationProvider) {
        eventBus = inEventBus;
        // Chosen by injection and sent as its string value with every request this manager makes.
        this.environment = inEosEnvironment;
        this.optimizationProvider = optimizationProvider;
        this.configManager = configManager;

        // Create a new BehaviorRelay. It is a type of subject that both an observable
        // and an observer. It will broadcast optimization updates to its observers,
        // including the first subscriber so that anyone who comes later immediately gets the
        // current cached value of the optimization (if it exists).
        optimizationRelay = BehaviorRelay.create();
    }

    /**
     * Defines the preferences file where EOS variables will be stored on the device.
     *  IMPORTANT: Do not rename any of the strings within this file without triple checking
     *  that you understand how SharedPreferences works. Queries to the preferences file are dependent
     *  upon key names that already exist in users preference files.
     */
    public static SharedPreferences getEosPreferences() {
        return WFApplication.getInstance().getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE);
    }

    /**
     * This is called when users logout to wipe out any optimizations that were cached before.
     */
    public void onLogOut() {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A getOptimization right after logout therefore finds nothing in either the cache or the
        // preferences.
        optimizationCache.clear();
        // Also clear out SharedPreferences
        getEosPreferences().edit().clear().apply();
        hasUpdatedSuccessfully = false;
    }

    public void updateOptimizations(
        final int majorVersion,
        final int minorVersion,
        final boolean anonymousOptimization,
        final boolean broadcastOptimization,
        final boolean shouldBroadcastPreviousResults,
        final Map<String, Object> optimizationAttributes,
        final List<String>... optimizationList
    ) {
        // Delegates with shouldBroadcastAssignEvent set to true, so the early-return failures in
        // this overload dispatch EOS_ASSIGN_FAILED.
        updateOptimizations(majorVersion, minorVersion, anonymousOptimization, broadcastOptimization, shouldBroadcastPreviousResults, true, optimizationAttributes, optimizationList);
    }

    public void updateOptimizations(
        final int majorVersion,
        final int minorVersion,
        final boolean anonymousOptimization,
        final boolean broadcastOptimization,
        final boolean shouldBroadcastPreviousResults,
        final boolean shouldBroadcastAssignEvent,
        final Map<String, Object> optimizationAttributes,
        final List<String>... optimizationList
    ) {
        // New request major/minor versions. Update relevant fields accordingly.
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;

        // Flatten optimizationList into one list
        // since we'll append all the optimizations per client into one request

        // clientOptimizations[0] = ["ab_test_splash_advertising"]
        // clientOptimizations[1] = [ab_test_link_to_mobile_web_not_in_share,ab_test_link_to_mobile_web_top_sheet]
        // flattenedOptimizationsList = [ ab_test_splash_advertising,ab_test_link_to_mobile_web_not_in_share,ab_test_link_to_mobile_web_top_sheet ]
        ArrayList<String> flattenedOptimizationsList = new ArrayList<>();
        // Each varargs entry is one caller's list. Order is kept and duplicates are not removed,
        // so a name that appears in two lists is sent twice.
        for (int optimizationClient = 0; optimizationClient < optimizationList.length; optimizationClient++) {
            for (String optimization : optimizationList[optimizationClient]) {
                flattenedOptimizationsList.add(optimization);
            }
        }

        // Create request for assign call with optimizations which need to be assigned.
        if (flattenedOptimizationsList.size() <= 0) {
            // An empty flattened list, which includes calling with no lists at all, sends no
            // request. The failure event is dispatched only when shouldBroadcastAssignEvent is
            // true.
            if (shouldBroadcastAssignEvent) {
                eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED));
            }
            return;
        }

        // The anonymous flag picks the Anonymous SNID session or the GamesWithFriends session. If
        // that session is absent, nothing is sent.
        UserSession userSession = UserSessionManager.getInstance().getSession(anonymousOptimization? SocialUtil.SNID.Anonymous : SocialUtil.SNID.GamesWithFriends);
        if (userSession == null) {
            if (shouldBroadcastAssignEvent) {
                eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED));
            }
            return;
        }

        // This is only a capacity hint of the caller's attribute count plus one; the map still
        // grows as the fixed keys are added. Example: two caller attributes give an initial
        // capacity of 3.
        int numAttributes = optimizationAttributes == null ? 1 : optimizationAttributes.size() + 1;

        final Map<String, Object> requestAttributes = new HashMap<>(numAttributes);

        if (optimizationAttributes != null) {
            // Caller attributes go in first, so the fixed request.custom keys written below
            // replace any caller entry with the same key.
            requestAttributes.putAll(optimizationAttributes);
        }

        requestAttributes.put(
            "request.custom.version",
            configManager.getSoftwareCode()
        );

        // The app name reported to EOS
        requestAttributes.put(
            "request.custom.ci_name",
            Words2Application.getInstance().getWordsSku().eosRealAppName
        );

        final int osMajorVersion = CurrentDevice.getOSMajorVersionInt();

        // Only a positive OS major version is sent; a value of 0 or below leaves the key out of
        // the request.
        if (osMajorVersion > 0) {
            requestAttributes.put(
                "request.custom.os_major_version",
                osMajorVersion
            );
        }

        // subscribeOn runs the request on the executor scheduler, so this method returns before
        // the response arrives. EosAssignSubscriber receives the manager and the three broadcast
        // flags for handling the result.
        optimizationProvider.fetchOptimizations(
            this.majorVersion,
            this.minorVersion,
            userSession,
            flattenedOptimizationsList,
            requestAttributes,
            environment
        ).subscribeOn(W2Schedulers.executorScheduler())
         .subscribe(new EosAssignSubscriber(this, shouldBroadcastAssignEvent, broadcastOptimization, shouldBroadcastPreviousResults));
    }

    /**
     * Logs a view event for the given optimization.
     */
    public void sendViewEvent(final boolean anonymous, final String eventPayload, final Map<String, Object> attributes) {
        // The string passed here reaches logEvent as its experiment argument, which is the name
        // used for the optimization lookup.
        logEvent(anonymous, "view", eventPayload, attributes);
    }

    public void sendResultEvent(final boolean anonymous, final String eventPayload, final Map<String, Object> attributes) {
        // Same path as sendViewEvent, but with the event type result.
        logEvent(anonymous, "result", eventPayload, attributes);
    }

    /**
     * Logs a single event of the given type for an optimization.
     */
    public final void logEvent(boolean anonymous, @NonNull final String eventName, @NonNull final String experiment, @NonNull final Map<String, Object> attributes) {
        UserSession userSession = UserSessionManager.getInstance().getSession(anonymous? SocialUtil.SNID.Anonymous : SocialUtil.SNID.GamesWithFriends);
        if (userSession == null) {
            // Unlike updateOptimizations, a missing session here dispatches EOS_ASSIGN_FAILED with
            // no flag to suppress it.
            eventBus.dispatchEvent(new Event(Event.Type.EOS_ASSIGN_FAILED));
            return;
        }

        Optimization optimization = getOptimization(experiment);

        // An experiment with no cached or stored optimization is dropped without any event or
        // request.
        if (optimization == null) {
            return;
        }

        // The payload sent is the one stored on the optimization, not a caller value. The same
        // attributes map is attached both to the event and to the request.
        OptimizationProvider.Event logEvent = new OptimizationProvider.Event(
            experiment,
            eventName,
            optimization.getEventPayload(),
            attributes
        );

        List<OptimizationProvider.Event> events = new ArrayList<>();
        events.add(logEvent);

        // Fire-and-forget: the response and any error go to the shared EOSLogEventResponseAction
        // and EosLogErrorHandler instances, and nothing is returned to the caller.
        optimizationProvider.logEvents(
            this.majorVersion,
            this.minorVersion,
            userSession,
            events,
            attributes,
            environment
        ).subscribeOn(W2Schedulers.executorScheduler())
         .subscribe(EOSLogEventResponseAction.INSTANCE, EosLogErrorHandler.INSTANCE);
    }

    public boolean hasUpdatedSuccessfullyAtLeastOnce() {
        return hasUpdatedSuccessfully;
    }

    /**
     *
     * @param optimizationName The name of the optimization being used
     * @return Returns the current optimization object.
     */
    public @Nullable Optimization getOptimization(String optimizationName) {
        // Check optimizations dictionary to see whether optimization is in cache.
        if (!optimizationCache.containsKey(optimizationName)) {
            // On a cache miss the preferences file is read, and only a non-null result is cached.
            // A name missing from both places is therefore read from preferences again on every
            // call.
            Optimization optimizationFromSharedPref = getOptimizationFromSharedPref(optimizationName);

            if (optimizationFromSharedPref != null) {
                optimizationCache.put(optimizationName, optimizationFromSharedPref);
            }
        }

        return optimizationCache.get(optimizationName);
    }

    /**
     * Returns and observable which emits optimizations.
     */
    public Observable<Optimization> getOptimizationObservable(String optimizationName) {
        // The relay stream is filtered through a ys1 instance created with the name.
        Observable<Optimization> optimizationObservable = optimizationRelay.asObservable()
                .filter(new ys1(optimizationName));

        // The value is looked up at call time and, if present, emitted first. A BehaviorRelay also
        // replays its latest item to a new subscriber, so a subscriber may next receive that item
        // if it passes the filter.
        Optimization currentOptimization = getOptimization(optimizationName);

        // If the optimization already exists then make sure its the first emitted object.
        return optimizationObservable.startWith(currentOptimization != null? Observable.just(currentOptimization) : Observable.<Optimization>empty());
    }

    public List<String> getAllOptimizations() {
        // Returns a copy of the cache's names only. Optimizations saved in preferences but not yet
        // read into the cache are not listed.
        return new ArrayList<>(optimizationCache.keySet());
    }

    /**
     * Only this overload looks the optimization up by name through getInstance; the other
     * overloads take an Optimization that has already been fetched. Every overload returns
     * defaultValue when the optimization is null.
     */
    public static boolean getOptimizationVariable(String experimentName, String variableName, boolean defaultValue) {
        Optimization experiment = EOSManager.getInstance().getOptimization(experimentName);
        if (experiment != null) {
            return experiment.getVariable(variableName, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static int getOptimizationVariable(Optimization experiment, String variableName, int defaultValue) {
        if (experiment != null) {
            return experiment.getVariable(variableName, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static float getOptimizationVariable(Optimization experiment, String variableName, float defaultValue) {
        if (experiment != null) {
            return experiment.getVariable(variableName, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static long getOptimizationVariable(Optimization experiment, String variableName, long defaultValue) {
        if (experiment != null) {
            return experiment.getVariable(variableName, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static String getOptimizationVariable(Optimization experiment, String variableName, String defaultValue) {
        if (experiment != null) {
            return experiment.getVariable(variableName, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static boolean getOptimizationVariable(Optimization experiment, String variableName, boolean defaultValue) {
        if (experiment != null) {
            return experiment.getVariable(variableName, defaultValue);
        } else {
            return defaultValue;
        }
    }

    @Nullable
    public static Optimization getOptimizationFromSharedPref(String experimentName) {
        // A missing key defaults to {}, so an absent entry and an entry stored as {} both return
        // null. Any other string goes to the Optimization constructor; for example, a saved JSON
        // object yields a new Optimization.
        String experimentJson = getEosPreferences().getString(experimentName, "{}");
        if (!TextUtils.equals(experimentJson, "{}")) {
            return new Optimization(experimentJson);
        } else {
            return null;
        }
    }

    public static boolean isVariableValueEmpty(String variableValue) {
        // Treats null, an empty string and a two-character string of two double quotes as empty,
        // so a JSON empty-string literal counts as no value.
        return TextUtils.isEmpty(variableValue) || "\"\"".equals(variableValue);
    }
}
