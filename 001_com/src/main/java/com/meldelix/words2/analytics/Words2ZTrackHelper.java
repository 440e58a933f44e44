/*
 * Sends the app's analytics through a ZTrack manager. Most public methods fix a taxonomy (a
 * context, an action, a range and further positional slots) and pass it to one call on the
 * manager: ztCount, ztAssociateWithUid, ztAuth, ztMilestone, ztEconomy, ztSampledCount or
 * ztMessageClickedFromUid. The class also gives the manager its network-id and user-id pair. It
 * prefers the signed-in user and falls back to the auth manager's anonymous identity. A static
 * timestamp map lets the interstitial ad methods measure the milliseconds between an attempt and
 * its outcome. Injected instances start, stop and flush the manager on app lifecycle events, while
 * getInstance builds a separate instance that hands those duties back.
 */
package com.meldelix.words2.analytics;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.core.util.Pair;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.sdk.mobileads.googleplayservices.GooglePlayServicesProxy;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wfframework.datamodel.DiscoverUser.SourceSetType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;
import com.meldelix.wwf3.fastmode.ui.FastModeUserCompatibility;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.common.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func0;

/**
 * Scoped as a singleton for injection. getInstance still builds its own object with new, apart
 * from any object the injector creates, so more than one instance can exist at runtime. Those
 * instances share only what is static: the lazily built instance and the timestamp map used by the
 * ad timing methods.
 */
@Singleton
public class Words2ZTrackHelper implements EventBus.IEventHandler, ZTrackManager.ITrackingSnidSnuidProvider {

    private final static String TAG = Words2ZTrackHelper.class.getSimpleName();

    /**
     * Set once by getInstance and never cleared. It is only read or written inside that
     * synchronized method, so every access holds the class lock.
     */
    private static Words2ZTrackHelper instance;

    /**
     * Static access point for code outside injection; the component has no binding for this
     * helper, so the one instance is built here, once, from the component's config and ZTrack
     * managers.
     */
    public static synchronized Words2ZTrackHelper getInstance() {
        // The check and the creation both run under the class lock. Two threads calling
        // getInstance for the first time therefore still end up with the same single object.
        if (instance == null) {
            // Construction has two side effects: the new object registers itself as an event
            // handler and installs itself as the manager's id provider. The two calls that follow
            // must come after construction, because they undo exactly those two effects.
            instance = new Words2ZTrackHelper(W2ComponentProvider.get().provideConfigManager(),
                                              W2ComponentProvider.get().provideZTrackManager());
            // The component's helper (analytics.domain) is already ZTrack's id provider and
            // handles the lifecycle and session events; this one only serves the older count
            // calls, so both are handed back to it rather than done twice.
            EventBus.getInstance().deregisterHandler(instance);
            // Points the manager taken from the component at the helper the component provides.
            // This replaces the provider the constructor installed a moment earlier, so later
            // id-pair lookups do not reach this instance.
            instance.ztrackManager.setUserIdProvider(W2ComponentProvider.get().provideWords2ZTrackHelper());
        }
        return instance;
    }


    // keep track of attempt timestamps
    private static Map<String, Long> pushTimestamps = new HashMap<>();

    // configuration manager
    private ConfigManager configManager;
    /**
     * Target of almost every call in this class. logEvent is the exception: it looks up the
     * component's manager again on each subscription instead of using this field.
     */
    ZTrackManager ztrackManager;

    /**
     * Wires the helper both ways. It becomes the manager's source of id pairs and a bus handler
     * for foreground, background and session-start events, which onEventDispatched then receives.
     * Because both happen inside the constructor, any code that constructs this class directly
     * gets them too.
     */
    @Inject
    public Words2ZTrackHelper(ConfigManager configManager,
                              ZTrackManager zTrackManager) {

        this.configManager = configManager;
        this.ztrackManager = zTrackManager;
        this.ztrackManager.setUserIdProvider(this);

        // register for app lifecycle and session events
        EventBus.getInstance().registerEvent(new Event.Type[] { Event.Type.APP_BACKGROUNDED,
                                                                Event.Type.APP_FOREGROUNDED,
                                                                Event.Type.SESSION_STARTED},
                                             this);

    }

    /**
     * Wrapped in Observable.defer, so nothing is counted when logEvent is called. The count
     * happens only when something subscribes, and each further subscription counts the event once
     * more. The returned Observable emits a single null item and then completes.
     */
    public Observable<Void> logEvent(final Words2ZTrackEvent event) {
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                // The manager is fetched from the component at subscription time rather than taken
                // from the field. The event therefore goes to whichever manager the component
                // provides when the subscriber runs.
                ZTrackManager zTrackManager = W2ComponentProvider.get().provideZTrackManager();
                // Every slot comes straight from the event's accessors in the same order,
                // including the includeTimestamp flag. Nothing is filled in or defaulted here.
                zTrackManager.ztCount(event.kingdom(), event.clazz(), event.counter(), event.family(), event.genus(),
                        event.milestone(), event.phylum(), event.value(), event.includeTimestamp());
                return Observable.just(null);
            }
        });
    }

    /**
     * Returns the signed-in user's numeric id as decimal text. It returns null in two cases: the
     * user center throws UserNotFoundException, which is swallowed, or it returns a null user.
     * Callers must handle null.
     */
    private static String getUserIdString() {
        String sUserId = null;

        try {
            User user = Words2Application.getInstance().getUserCenter().getUser();
            if (user != null) {
                sUserId = String.valueOf(user.getUserId());
            }
        } catch (UserNotFoundException ex) {
            // no-op
        }

        return sUserId;
    }

    /**
     * Builds the pair with the network id first and the user id second. A signed-in user with id
     * 4711 gives ("22", "4711"). With no user, both values come from the auth manager's anonymous
     * snid and anonymous user id, each turned into text.
     */
    @Override
    public Pair<String, String> getSnidSnuidForTracking() {
        String sUserId = getUserIdString();
        // Starts with the fixed "22" network. This default is kept only when a signed-in user id
        // was found; the anonymous branch below overwrites it.
        String sSnid = "22";

        // TextUtils.isEmpty returns true for null, so both failure cases of getUserIdString lead
        // into the anonymous branch without a separate null check.
        if (TextUtils.isEmpty(sUserId)) {
            // no signed in user, fall back to the anonymous identity
            AuthSessionManager authMgr = Words2Application.getInstance().getAuthManager();

            sUserId = String.valueOf(authMgr.getAnonymousUserId());
            sSnid = String.valueOf(authMgr.getAnonymousSnId());
        }

        return Pair.create(sSnid, sUserId);
    }

    /**
     * Always reports the anonymous identity, whether or not a user is signed in. This differs from
     * getSnidSnuidForTracking, which switches to the signed-in user when one exists.
     */
    @Override
    public Pair<String, String> getPrimarySnidSnuidForTracking() {
        AuthSessionManager authMgr = Words2Application.getInstance().getAuthManager();
        return Pair.create(String.valueOf(authMgr.getAnonymousSnId()), String.valueOf(authMgr.getAnonymousUserId()));
    }

    /**
     * Pushes a milli-second value onto a map for later analytics
     * @param pushKey key under which the current time is stored
     */
    public void pushMilliSeconds(String pushKey){
        // A null key is ignored, so nothing can be stored under null. Pushing a key that already
        // exists overwrites the earlier time, so only the latest attempt for that key is measured.
        if(pushKey!=null){
            // The map is static. A timestamp pushed through one instance can be popped through any
            // other instance of this class.
            pushTimestamps.put(pushKey, System.currentTimeMillis());
        }
    }

    /**
     * Calculates the time between now and the time associated with the pushKey
     * @param pushKey The key to use when looking up the map.
     * @param removePushedEntry When true, the entry will be removed from the map after retrieval.
     * @return The number of milli-seconds between now and the time associated with the push key
     */
    public String popMilliSeconds(String pushKey, boolean removePushedEntry){
        // The end time is taken first, before the lookup and any removal, and is then compared
        // with the stored start.
        long endTime = System.currentTimeMillis();
        Long startTime = null;

        // When removePushedEntry is false, the start stays in the map, so later pops of the same
        // key measure from the same start again. When it is true, the entry is consumed, and any
        // later pop of that key finds nothing.
        if(pushKey!=null){
            if(removePushedEntry){
                startTime = pushTimestamps.remove(pushKey);
            }else{
                startTime = pushTimestamps.get(pushKey);
            }
        }

        // The result is text because it goes straight into a ztCount slot. "UNKNOWN" covers three
        // cases: a null key, a key never pushed, and a key already removed by an earlier consuming
        // pop.
        String strReturnValue = "UNKNOWN";

        // Example: a start pushed at 1000000 ms and popped at 1000450 ms returns "450". A missing
        // start only writes an error log and leaves the result as "UNKNOWN". No exception reaches
        // the caller.
        if(startTime ==null){
            Log.e(this.getClass().getName(), "Could not find an attempt timestamp for "+pushKey);
        }else{
            // Calculate the number of milli seconds between now and the time associated with the pushKey
            strReturnValue = String.valueOf(endTime-startTime);
        }

        return strReturnValue;
    }
    
    /**
     * Links each identity the user holds to this device by starting one background association per
     * identity. The primary id is linked to the anonymous pair. The account id, and the Facebook
     * and Google ids when present, are each linked to network "22" with the primary id. A null
     * user starts nothing; a user with all four identities starts four threads.
     */
    public void ztAssociateMapping(User user){
        if (user!=null) {
            // The Android id is read once, on the caller's thread, and passed as the device id to
            // every association this method starts.
            String sAndroidId = CurrentDevice.getAndroidId(Words2Application.getInstance().getApplicationContext());

            AuthSessionManager authMgr = Words2Application.getInstance().getAuthManager();
            String sAnonSnid = String.valueOf(authMgr.getAnonymousSnId());
            String sAnonId = String.valueOf(authMgr.getAnonymousUserId());
            String sUserId = String.valueOf(user.getUserId());
            // The primary user id is sent under network "22", with the anonymous snid and id as
            // the linked pair. The context is "snuid_device_mapping", the same as every
            // association this method starts.
            getAdvertiserIdAsync("snuid_device_mapping", "22", sUserId, sAndroidId, sAnonSnid, sAnonId);

            // The account id is always associated, under network "18". Whatever value the getter
            // returns is turned into text without a range check.
            String sMeldelixId = String.valueOf(user.getMeldelixAccountId());
            getAdvertiserIdAsync("snuid_device_mapping", "18", sMeldelixId, sAndroidId, "22", sUserId);

            // Only a positive Facebook id is associated; zero or a negative value skips this
            // association.
            if (user.getFacebookId() > 0) {
                String sFBId = String.valueOf(user.getFacebookId());
                getAdvertiserIdAsync("snuid_device_mapping", "1", sFBId, sAndroidId, "22", sUserId);
            }

            // The null check must come first: the && stops before length() is called on a null id.
            // Both null and empty Google ids are skipped.
            if ((user.getGoogleId() != null) && (user.getGoogleId().length() > 0)) {
                String sGoogle = user.getGoogleId();
                getAdvertiserIdAsync("snuid_device_mapping", "21", sGoogle, sAndroidId, "22", sUserId);
            }
        }
    }

    /**
     * Associates the device with the anonymous identity alone. Null is passed for both linked
     * values, so the association carries no second identity. It uses the same background thread
     * path as ztAssociateMapping.
     */
    public void associateDeviceWithAnonId() {
        AuthSessionManager authMgr = Words2Application.getInstance().getAuthManager();
        String sAnonSnid = String.valueOf(authMgr.getAnonymousSnId());
        String sAnonId = String.valueOf(authMgr.getAnonymousUserId());
        String sAndroidId = CurrentDevice.getAndroidId(Words2Application.getInstance().getApplicationContext());
        getAdvertiserIdAsync("snuid_device_mapping", sAnonSnid, sAnonId, sAndroidId, null, null);
    }

    /**
     * Sends three attribution strings in one association under the anonymous identity. Unlike the
     * other device associations, this runs on the caller's thread, does not look up the
     * advertising id, and passes the network string in the last override slot.
     */
    public void associateDeviceWithAdjust(String strAdjustAdId, String strAdjustToken, String strAdjustNetwork) {
        AuthSessionManager authMgr = Words2Application.getInstance().getAuthManager();
        String sAnonSnid = String.valueOf(authMgr.getAnonymousSnId());
        String sAnonId = String.valueOf(authMgr.getAnonymousUserId());
        String sSoftwareVersion = configManager.getSoftwareVersion();
        String sOSVersion = CurrentDevice.getOSVersion();
        String sDeviceModel = CurrentDevice.getManufacturerAndModel();
        // Values are matched to parameters by position only, and the trailing labels name the
        // receiving parameters. Moving any argument changes which field it is stored in. The
        // context is "adjust_device_tracking" and the routing flag is true.
        ztrackManager.ztAssociateWithUid(sAnonSnid, sAnonId,
                                         "adjust_device_tracking",  // context
                                         sOSVersion,                // user_type
                                         "android",                 // service
                                         sDeviceModel,              // device
                                         strAdjustToken,            // client_version
                                         sSoftwareVersion,          // platform
                                         strAdjustAdId,             // user_status
                                         null,                      // timestamp_override
                                         null,                      // context_override
                                         strAdjustNetwork,          // social_network_id_override
                                         true                       // useNewZtrack
                                        );
    }

    /**
     * Associates the given language with the signed-in user under network "22". The user_type slot
     * carries the local user's default language in language-and-country form. When no user exists,
     * the UserNotFoundException goes to the application's caughtException instead of reaching the
     * caller.
     */
    public void ztAssociateLanguage(String sLang) {
        try {
            User user = Words2Application.getInstance().getUserCenter().getUser();
            ztrackManager.ztAssociateWithUid("22",
                                             String.valueOf(user.getUserId()),
                                             "language",  // context
                                             LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode(),  // user_type
                                             null,                      // service
                                             null,                      // device
                                             null,                      // client_version
                                             null,                      // platform
                                             sLang,                     // user_status
                                             null,                      // timestamp_override
                                             null,                      // context_override
                                             null,                      // social_network_id_override
                                             true                       // useNewZtrack
                                             );
        } catch (UserNotFoundException unfEx) {
            Words2Application.getInstance().caughtException(unfEx);
        }
    }

    /**
     * Same shape as ztAssociateLanguage, with the given value in the user_type slot and every
     * other optional slot null. A missing user is also reported through caughtException.
     */
    public void ztAssociateGrandfathering(String strGrandfathering) {
        try {
            User user = Words2Application.getInstance().getUserCenter().getUser();
            ztrackManager.ztAssociateWithUid("22",
                                             String.valueOf(user.getUserId()),
                                             "grandfathering",  // context
                                             strGrandfathering, // user_type
                                             null,                      // service
                                             null,                      // device
                                             null,                      // client_version
                                             null,                      // platform
                                             null,                      // user_status
                                             null,                      // timestamp_override
                                             null,                      // context_override
                                             null,                      // social_network_id_override
                                             true                       // useNewZtrack
            );
        } catch (UserNotFoundException unfEx) {
            Words2Application.getInstance().caughtException(unfEx);
        }
    }

    /**
     * Puts the new version in the user_status slot under context "updated_tos". Unlike the
     * language and grandfathering methods, a missing user is dropped without reporting the
     * exception.
     */
    public void ztAssociateUpdatedTOS(String sNewTOSversion) {

        try {
            User user = Words2Application.getInstance().getUserCenter().getUser();
            ztrackManager.ztAssociateWithUid("22",
                                             String.valueOf(user.getUserId()),
                                             "updated_tos",       // context
                                             null,                      // user_type
                                             null,                      // service
                                             null,                      // device
                                             null,                      // client_version
                                             null,                      // platform
                                             sNewTOSversion,            // user_status
                                             null,                      // timestamp_override
                                             null,                      // context_override
                                             null,                      // social_network_id_override
                                             true                       // useNewZtrack
                                            );

        } catch (UserNotFoundException unfEx) {
            // no user, nothing to associate
        }
    }

    /**
     * Sends only the data tag, in the first position of the seven-argument ztCount, with every
     * remaining slot null.
     */
    public void countTestTracking(String strDataTag) {
        ztrackManager.ztCount(strDataTag, null, null, null, null, null, null);
    }

    /**
     * The turnaround time arrives as text, and the caller's context goes in the additionalData
     * slot. No formatting or unit conversion happens here.
     */
    public void countMoveTurnaroundTime(String strContext, String strTurnaroundTime) {

        ztrackManager.ztCount(
                "game_stats",       // context
                "last_turnaround_time", // action
                null,                   // range
                null,                   // strContext
                null,                   // strUserStatus
                strContext,             // additionalData
                strTurnaroundTime,      // sValue
                true                    // useNewZtrack
        );

    }

    /**
     * Forwards the stat name and the amount unchanged to ztSessionStatTimingAdd. This method keeps
     * no total of its own.
     */
    public void sessionTimeAdd(String sStatName, long timeToAdd) {

        ztrackManager.ztSessionStatTimingAdd(sStatName, timeToAdd);
    }

    /**
     * Fills the performance/error/crash taxonomy. The software version, device model and OS
     * version are read at call time, so each crash record carries the build and device it happened
     * on.
     */
    public void countCrash(String strDataTag, String strDataValue) {
        String sSoftwareVersion = configManager.getSoftwareVersion();
        String sOSVersion = CurrentDevice.getOSVersion();
        String sDeviceModel = CurrentDevice.getManufacturerAndModel();

        ztrackManager.ztCount( "performance",   // context
                               "error",         // action
                               "crash",         // range
                               sSoftwareVersion,    // strContext
                               sDeviceModel,        // strUserStatus
                               strDataTag,          // additionalData
                               strDataValue,        // sValue
                               sOSVersion,          // additionalValue
                               true                 // useNewZtrack
                             );
    }

    /**
     * Uses the caller's network name as the context and device facts for the other slots. It is
     * routed with the final flag false, whereas countCrash and countBadStart pass true.
     */
    public void countBuildInfo(String sNetwork, Context ctx) {

        String sSoftwareVersion = configManager.getSoftwareVersion();
        String sOSVersion = CurrentDevice.getOSVersion();
        String sDeviceModel = CurrentDevice.getManufacturerAndModel();
        String sBrand = CurrentDevice.getDeviceBrand().toLowerCase(Locale.ENGLISH);
        String sBuild = CurrentDevice.getInternalDeviceName();
        // A null Context is accepted and gives an empty connection type without calling
        // ApplicationUtils.
        String sConnectionType = (ctx != null) ? ApplicationUtils.getConnectionType(ctx) : "";

        // Always 1, sent as the text "1", so each call counts the build info exactly once.
        int iTimesTracked = 1;

        ztrackManager.ztCount( sNetwork,     
                               sSoftwareVersion,     
                               sOSVersion,           
                               sDeviceModel,         
                               sBrand,              
                               sConnectionType,     
                               String.valueOf(iTimesTracked),   
                               sBuild,               
                               false                
                             );
    }

    /**
     * Sends Locale.getDefault().toString(), for example "en_US", as the range. This is the JVM
     * default locale, not the app's UI language, which countUILanguageInfo reports.
     */
    public void countLocaleInfo() {
        ztrackManager.ztCount("status", // context
                "device_language",   // action
                java.util.Locale.getDefault().toString(), //range
                null,                     // strContext
                null,                     // strUserStatus
                null,                     // additionalData
                null                      // sValue
                );
    }

    /**
     * Sends the UI game language in language-and-country form, the same form ztAssociateLanguage
     * uses for its default language.
     */
    public void countUILanguageInfo() {
        ztrackManager.ztCount("status", // context
                "app_language",   // action
                LocalizationManager.getDeviceUIGameLanguage().toLanguageAndCountryCode(), //range
                null,                     // strContext
                null,                     // strUserStatus
                null,                     // additionalData
                null                      // sValue
        );
    }

    /**
     * Seven-argument form: the number type fills the range and every later slot is null.
     */
    public void countNumberRetrieval(String sNumberType) {
        ztrackManager.ztCount(
                "status",           // context
                "number_retrieval", // action
                sNumberType,           // range
                null,                       // strContext
                null,                       // strUserStatus
                null,                       // additionalData
                null                        // sValue
        );
    }

    /**
     * A badged bar puts "badged" in the user-status slot; an unbadged bar leaves that slot null.
     * The nav bar name is the range and the details are the additionalData.
     */
    public void countFlowsNavigationBar(String strNavBar, String strContext, boolean isBadged, String strDetails) {
        ztrackManager.ztCount( "flows",         // context
                               "navbar",        // action
                               strNavBar,       // range
                               strContext,      // strContext
                               (isBadged) ? "badged" : null,      // strUserStatus
                               strDetails,      // additionalData
                               null             // sValue
                              );
    }

    /**
     * Six caller values fill six slots in order after the fixed flows/gameslist pair, routed with
     * false. The layout matches countFlowsGameslistStates exactly except for the action.
     */
    public void countFlowsGameslist(String strSource, String strSplit, String strAction, String strMovesPerSplit, String strContext, String strDetails) {
        ztrackManager.ztCount( "flows",         // context
                               "gameslist",     // action
                               strSource,       // range
                               strSplit,        // strContext
                               strAction,       // strUserStatus
                               strMovesPerSplit,      // additionalData
                               strContext,         // addValue
                               strDetails,      // sValue
                               false            // useNewZtrack
                             );
    }

    /**
     * Identical positional layout to the six-argument countFlowsGameslist, with action
     * "gameslist_states", so the two can be compared slot for slot.
     */
    public void countFlowsGameslistStates(String strSource, String strSplit, String strAction, String strMovesPerSplit, String strContext, String strDetails) {
        ztrackManager.ztCount( "flows",         // context
                "gameslist_states",     // action
                strSource,       // range
                strSplit,        // strContext
                strAction,       // strUserStatus
                strMovesPerSplit,      // additionalData
                strContext,         // addValue
                strDetails,      // sValue
                false            // useNewZtrack
                );
    }

    /**
     * The experiment name becomes the action. The variant number, for example 2, is sent as the
     * text "2" in the seventh position, with the last value slot null and the flag false.
     */
    public void trackExperiment(String experiment, int variant) {
        ztrackManager.ztCount( "experiment_name",               // context
                experiment,             // action
                null,                         // range
                null,                   // strContext
                null,                   // strUserStatus
                null,                   // additionalData
                String.valueOf(variant), // addValue
                null,                   // sValue
                false                       // persist
            );
    }

    /**
     * Two-argument variant using the seven-argument ztCount. Only source and split are sent, with
     * no routing flag passed.
     */
    public void countFlowsGameslist(String strSource, String strSplit) {
        ztrackManager.ztCount( "flows",         // context
                               "gameslist",     // action
                               strSource,       // range
                               strSplit,        // strContext
                               null,            // strUserStatus
                               null,            // additionalData
                               null             // sValue
                             );
    }

    /**
     * Defaults the flow to "game_creation". The shorter overloads below all end up here, and from
     * here in the seven-value form.
     */
    public void countFlowsCreateGame(String strSource, String strType, String strDetails, String strInvite, String strContext, String strChoice) {
        countFlowsCreateGame("game_creation", strSource, strType, strDetails, strInvite, strContext, strChoice);
    }

    /**
     * Takes the flow as the action, so callers can use this layout for flows other than game
     * creation, routed with false.
     */
    public void countFlowsCreateGame(String strFlow, String strSource, String strType, String strDetails, String strInvite, String strContext, String strChoice) {
        ztrackManager.ztCount( "flows",         // context
                               strFlow,     // action
                               strSource,       // range
                               strType,         // strContext
                               strDetails,      // strUserStatus
                               strInvite,       // additionalData
                               strContext,      // addValue
                               strChoice,       // sValue
                               false            // useNewZtrack
                             );
    }

    /**
     * The game count, for example 3, is sent as "3" in the seventh position of the eight-argument
     * form, under the fixed range "viewed".
     */
    public void countCreateGameScreen(int numberOfGames) {
        ztrackManager.ztCount( "flows",         // context
                               "game_creation",     // action
                               "viewed",         // range
                               null,         // strContext
                               null,      // strUserStatus
                               null,      // additionalData
                               String.valueOf(numberOfGames),       // addValue
                               true       // useNewZtrack
                             );
    }

    /**
     * Pads the choice with null. Together with the two overloads below, a call with only source
     * and type ends with details, invite, context and choice all null.
     */
    public void countFlowsCreateGame(String strSource, String strType, String strDetails, String strInvite, String strContext) {
        countFlowsCreateGame(strSource, strType, strDetails, strInvite, strContext, null);
    }

    /**
     * Pads the context with null and hands on to the five-argument overload.
     */
    public void countFlowsCreateGame(String strSource, String strType, String strDetails, String strInvite) {
        countFlowsCreateGame(strSource, strType, strDetails, strInvite, null);
    }

    /**
     * Pads details, invite and context with null in a single step.
     */
    public void countFlowsCreateGame(String strSource, String strType) {
        countFlowsCreateGame(strSource, strType, null, null, null);
    }

    /**
     * Seven-argument form. The dialog value fills the range, "ready_dialog" is fixed in the fourth
     * slot, and source, action and TSR spread follow in order.
     */
    public void countFlowsSmartMatchReadyDialog(String readyDialog, String strSource, String strAction, String strTSRSpread) {
        ztrackManager.ztCount("flows", "game_creation", readyDialog, "ready_dialog", strSource, strAction, strTSRSpread);
    }

    /**
     * Fixed action "leaderboard". The six caller values fill the remaining slots in order, routed
     * with false.
     */
    public void countFlowsLeaderboard(String strSource, String strTab, String strChatFeed, String strAction, String strTimePeriod, String strContext) {
        ztrackManager.ztCount( "flows",         // context
                               "leaderboard",     // action
                               strSource,       // range
                               strTab,        // strContext
                               strChatFeed,       // strUserStatus
                               strAction,       // additionalData
                               strTimePeriod,            // addValue
                               strContext,       // sValue
                               false            // useNewZtrack
                             );
    }

    /**
     * Same layout as countFlowsLeaderboard, but the caller supplies the action, so one
     * board-specific flow name can replace "leaderboard".
     */
    public void countFlowsLeaderboardPerBoard(String strFlow, String strSource, String strTab, String strChatFeed, String strAction, String strTimePeriod, String strContext) {
        ztrackManager.ztCount( "flows",         // context
                               strFlow,     // action
                               strSource,       // range
                               strTab,        // strContext
                               strChatFeed,       // strUserStatus
                               strAction,       // additionalData
                               strTimePeriod,            // addValue
                               strContext,       // sValue
                               false            // useNewZtrack
                             );
    }



    /**
     * Shortest profile overload. The event defaults to "clicked" and option, context and choice to
     * null.
     */
    public void countFlowsProfile(String strAction) {
        countFlowsProfile(strAction, "clicked", null, null, null);
    }

    /**
     * Adds a null turns-ahead value and hands on to the six-argument overload.
     */
    public void countFlowsProfile(String strAction, String strEvent, String strOption, String strContext, String strChoice) {
        countFlowsProfile(strAction, strEvent, strOption, strContext, strChoice, null);
    }
    /**
     * All profile overloads reach this one. Turns-ahead is the last value and is null unless a
     * caller uses this form directly.
     */
    public void countFlowsProfile(String strAction, String strEvent, String strOption, String strContext, String strChoice, String strTurnsAhead) {
        ztrackManager.ztCount( "flows",         // context
                               "profiles",      // action
                               strAction,       // range
                               strEvent,        // strContext
                               strOption,       // strUserStatus
                               strContext,      // additionalData
                               strChoice,       // addValue
                               strTurnsAhead,   // sValue
                               false            // useNewZtrack
                             );
    }

    /**
     * Unlike countFlowsProfile, the context is "profiles" and the caller's action goes straight
     * into the action slot. Every later value shifts one place forward.
     */
    public void countProfiles(String strAction, String strState, String strOption, String strContext, String strChoice, String sMoveData, String sTurnsAhead) {
        ztrackManager.ztCount( "profiles",      // context
                               strAction,       // action
                               strState,        // range
                               strOption,       // strContext
                               strContext,      // strUserStatus
                               strChoice,       // additionalData
                               sMoveData,       // addValue
                               sTurnsAhead,     // sValue
                               false            // useNewZtrack
                             );
    }

    /**
     * Scores before and after and the moves taken arrive as ready-made text in the middle slots;
     * nothing here computes or checks them.
     */
    public void countRateMe(String strAction, String strSource, String strOption, String sScoreBefore, String sScoreAfter, String sMovesTaken, String strContext) {
        ztrackManager.ztCount( "rate_this_app", // context
                               strAction,       // action
                               strSource,       // range
                               strOption,       // strContext
                               sScoreBefore,      // strUserStatus
                               sScoreAfter,     // additionalData
                               sMovesTaken,     // addValue
                               strContext,          // sValue
                               false            // useNewZtrack
                             );
    }

    /**
     * Fixed flows/wotd pair. The action fills the range and the screen the strContext, and the
     * caller context skips to additionalData.
     */
    public void countFlowsWotd(String strAction, String strScreen, String strContext) {
        ztrackManager.ztCount( "flows",         // context
                               "wotd",          // action
                               strAction,       // range
                               strScreen,       // strContext
                               null,            // strUserStatus
                               strContext,      // additionalData
                               null,            // addValue
                               null,            // sValue
                               false            // useNewZtrack
                             );
    }

    /**
     * All six caller values fill slots in order after flows/chat, routed with false.
     */
    public void countFlowsChat(String strAction, String strScreen, String strChat, String strEvent, String strFeedUserId, String strContext) {
        ztrackManager.ztCount( "flows",         // context
                               "chat",          // action
                               strAction,       // range
                               strScreen,       // strContext
                               strChat,         // strUserStatus
                               strEvent,        // additionalData
                               strFeedUserId,   // addValue
                               strContext,          // sValue
                               false            // useNewZtrack
                             );
    }

    /**
     * Screen, action, notification and context fill four consecutive slots after flows/settings,
     * and both value slots stay null.
     */
    public void countFlowsSettings(String strScreen, String strAction, String strNotification, String strContext) {
        ztrackManager.ztCount( "flows",         // context
                               "settings",      // action
                               strScreen,       // range
                               strAction,       // strContext
                               strNotification, // strUserStatus
                               strContext,      // additionalData
                               null,            // addValue
                               null,            // sValue
                               false            // useNewZtrack
                             );
    }
    /**
     * The three-argument overload leaves the send key and the source null.
     */
    public void countFlowsGameSettings(String strAction, String strOption, String strContext) {
        countFlowsGameSettings(strAction, strOption, strContext, null, null);
    }
    /**
     * Always uses range "game_settings_screen", so game settings events share the flows/settings
     * pair but stay apart from countFlowsSettings by range.
     */
    public void countFlowsGameSettings(String strAction, String strOption, String strContext, String strSendKey, String strSource) {
        ztrackManager.ztCount( "flows",                 // context
                               "settings",              // action
                               "game_settings_screen",  // range
                               strAction,               // strContext
                               strOption,               // strUserStatus
                               strContext,              // additionalData
                               strSendKey,              // addValue
                               strSource,               // sValue
                               false                    // useNewZtrack
                             );
    }

    /**
     * Six dictionary values fill the six slots after flows/dictionary in order, routed with false.
     */
    public void countFlowsDictionary(String strAction, String strReason, String strTab, String strFilter, String strContext, String strDefinition) {
        ztrackManager.ztCount( "flows",     // context
                               "dictionary",    // action
                               strAction,     // range
                               strReason,       // strContext
                               strTab,          // strUserStatus
                               strFilter,       // additionalData
                               strContext,      // addValue
                               strDefinition,   // sValue
                               false            // useNewZtrack
                             );
    }

    /**
     * Screen, type, value, tab, filter and action fill the six slots after flows/push_notif in
     * order, routed with false.
     */
    public void countFlowsPushNotif(String strScreen, String strNotificationType, String strNotifValue, String strTab, String strFilter, String strAction) {
        ztrackManager.ztCount( "flows",         // context
                               "push_notif",    // action
                               strScreen,       // range
                               strNotificationType,       // strContext
                               strNotifValue,          // strUserStatus
                               strTab,       // additionalData
                               strFilter,      // addValue
                               strAction,   // sValue
                               false            // useNewZtrack
                             );
    }

    /**
     * The new badge count, for example 5, is sent as "5" in the additionalData slot of the
     * eight-argument form.
     */
    public void countAppIconBadge(int iNewCount) {
        ztrackManager.ztCount( "status",        // context
                               "badge",         // action
                               "count",         // range
                               null,            // strContext
                               null,            // strUserStatus
                               String.valueOf(iNewCount),   // additionalData
                               null,            // addValue
                               true             // useNewZtrack
                             );
    }



    /**
     * Uses its own "version_gating" context. The language lists are passed as prepared text, in
     * whatever format the caller built.
     */
    public void countFlowsVersionGating(String strAction, String strSupportedLanguages, String strClientLanguages,
            String strServerLanguages, String strUpgradeReason, String strTrigger, String strContext) {
        ztrackManager.ztCount( "version_gating", // context
                               strAction,       // action
                               strSupportedLanguages,            // range
                               strClientLanguages,           // strContext
                               strServerLanguages,       // strUserStatus
                               strUpgradeReason,      // additionalData
                               strTrigger,            // addValue
                               strContext,         // sValue
                               false            // useNewZtrack
                             );
    }

    /**
     * Fixed flows/multi_language pair, with six caller values in order and the flag false.
     */
    public void countFlowLocalization(String strAction, String strSubscreen, String strContext, String strDestination, String strAdditionalDetails, String strSource) {
        ztrackManager.ztCount("flows",          // context
                               "multi_language", // action
                               strAction,        // range
                               strSubscreen,     // strContext
                               strContext,       // strUserStatus
                               strDestination,   // additionalData
                               strAdditionalDetails,         // addValue
                               strSource,        // sValue
                               false
                              );
    }

    /**
     * Fixed flows/game_creation_confirmation pair, with six caller values in order and the flag
     * false.
     */
    public void countFlowGameCreationConfirm(String strAction, String strSource, String strType, String strDetails,
                                             String strContext, String strSubAction) {
        ztrackManager.ztCount(
                "flows",                        // context
                "game_creation_confirmation",   // action
                strAction,                      // range
                strSource,                      // strContext
                strType,                      // strUserStatus
                strDetails, // additionalData
                strContext,                       // addValue
                strSubAction,                   // sValue
                false
        );
    }

    /**
     * The current software version fills the range, so each forced-upgrade event is grouped under
     * the build that showed the dialog.
     */
    public void countFlowsForcedUpgradeDialog(String strAction, String strSource, String strContext) {
        ztrackManager.ztCount("flows", "update_forced", configManager.getSoftwareVersion(), strAction, strSource, strContext, null, null, false);
    }
    
    /**
     * Only the action is supplied, and the five slots after it are null, routed with true.
     */
    public void countWordsCoachRematchDialog(String strAction) {
        ztrackManager.ztCount("flows", "wc_soloplay_rematch_dialog", strAction, null, null, null, null, null, true);
    }


    /**
     * Fixed new_game_creations/solo_play_rematch_dialog pair, with the learn-words flag text as
     * the range.
     */
    public void countWordsCoachRematchDialogGameCreation(String learnWordsEnabled, String strContext, String strInvited) {
        ztrackManager.ztCount( "new_game_creations",  // context
                               "solo_play_rematch_dialog",   // action
                               learnWordsEnabled,            // range
                               strContext,          // strContext
                               strInvited,       // strUserStatus
                               null,         // additionalData
                               null,              // addValue
                               null,                // sValue
                               true                 // useNewZTrack
                             );
    }

    /**
     * The caller's context becomes the action. A true tooManyGamesLimit adds
     * "too_many_games_limit" in strContext; false leaves that slot null.
     */
    public void countSoloPlayGameCreation(String strContext, String strInvited, boolean tooManyGamesLimit, String learnWordsEnabled) {
        ztrackManager.ztCount( "new_game_creations",  // context
                               strContext,   // action
                               strInvited,            // range
                               tooManyGamesLimit ? "too_many_games_limit" : null,          // strContext
                               null,       // strUserStatus
                               learnWordsEnabled,         // additionalData
                               null,              // addValue
                               null,                // sValue
                               true                 // useNewZTrack
                             );
    }

    /**
     * Same shape as countWordsCoachRematchDialog, under action "soloplay_maxgame_dialog".
     */
    public void countSoloPlayMaxGameDialog(String strAction) {
        ztrackManager.ztCount("flows", "soloplay_maxgame_dialog", strAction, null, null, null, null, null, true);
    }

    /**
     * Hands on to the three-argument overload with a null context.
     */
    public void countFlowsWeeklyChallenge(String strAction, String subscreen) {
        countFlowsWeeklyChallenge(strAction, subscreen, null);
    }

    /**
     * Here the context goes in the seventh position. The four-argument overload below puts its
     * context in the fifth position instead, so the two forms do not share a layout even though
     * both end with the software version.
     */
    public void countFlowsWeeklyChallenge(String strAction, String subscreen, String strContext) {
        ztrackManager.ztCount("flows",          // context
                               "challenge",     // action
                               strAction,       // range
                               subscreen,       // strContext
                               null,            // strUserStatus
                               null,            // additionalData
                               strContext,      // addValue
                               configManager.getSoftwareVersion(),               // sValue
                               true             // useNewZTrack
                             );
    }

    /**
     * Context and additional info take the user-status and additionalData slots. The seventh slot
     * stays null and the software version is last.
     */
    public void countFlowsWeeklyChallenge(String strAction, String subscreen, String strContext, String strAdditionalInfo) {
        ztrackManager.ztCount("flows",          // context
                "challenge",     // action
                strAction,       // range
                subscreen,       // strContext
                strContext,      // strUserStatus
                strAdditionalInfo,  // additionalData
                null,            // addValue
                configManager.getSoftwareVersion(),               // sValue
                true             // useNewZTrack
        );
    }

    /**
     * Eight-argument form, with the current software version in the seventh position under
     * error/challenge/zoom_failure.
     */
    public void countWeeklyChallengeZoomFailure() {
        ztrackManager.ztCount("error", "challenge", "zoom_failure", null, null, null, configManager.getSoftwareVersion(), true);
    }

    /**
     * The caller's action replaces the action slot under context "flows". The additional contexts
     * are the seventh value and the last value is null.
     */
    public void countFlowsXPromo(String strAction, String strExpGroup, String strContext, String strSource, String strChatID, String strAdditionalContexts) {
        ztrackManager.ztCount( "flows",     // context
                               strAction,    // action
                               strExpGroup,   // range
                               strContext,      // strContext
                               strSource,       // strUserStatus
                               strChatID,      // additionalData
                               strAdditionalContexts, // addValue
                               null,        // sValue
                               true         // useNewZTrack
                             );
    }

    /*
     * Converts a game move to the outcome (won, lost, tied) and tracks
     * the absolute score difference of the game.
     */
    public void countSoloPlayDifferential(Move move, int myScore, int oppScore) {

        // subtract to find differential
        int i = oppScore - myScore;
        // The differential is opponent score minus player score. A positive value means the player
        // is behind. Scores of 320 against 295 give -25 and "won"; scores of 280 against 300 give
        // 20 and "lost".
        String resultTaxonomy;
        // Draw and resign moves are checked before the scores, so they set the result whatever the
        // difference is. A resign move records "lost" even when the player is ahead on points.
        if (move.isDrawMove()) {
            resultTaxonomy = "tied"; // draw move
        } else if (move.isResignMove()) {
            resultTaxonomy = "lost"; // resignation
        } else if (i == 0) {
            resultTaxonomy = "tied"; // tiebreaker
        } else if (i > 0) {
            resultTaxonomy = "lost"; // we lose
        } else /* (i < 0) */ {
            resultTaxonomy = "won"; // we win
        }
        // The absolute difference, for example 25, is sent as "25" in the sixth position, so won
        // and lost games share one non-negative scale. "solo_bot" is fixed in the fifth position.
        ztrackManager.ztCount("game_completion", "completed", resultTaxonomy, null, "solo_bot", String.valueOf(Math.abs(i)), null, null, true);
    }

    /**
     * Passes all eight values and the routing flag straight through, including the context, so the
     * caller decides the whole taxonomy.
     */
    public void countGameboard(String strType, String strAction, String strAdditionalData, String strContext, String strDetails, String strAmount, String strContext2, String strContext3, boolean isNewZtrack) {
        ztrackManager.ztCount( strType,     // context
                               strAction,    // action
                               strAdditionalData,   // range
                               strContext,      // strContext
                               strDetails,       // strUserStatus
                               strAmount,      // additionalData
                               strContext2, // addValue
                               strContext3,        // sValue
                               isNewZtrack         // useNewZTrack
                             );
    }

    /**
     * The push type becomes the action, with "success" as the range and every later slot null.
     */
    public void countPushNotifSuccess(String strPushType) {
        ztrackManager.ztCount( "status", // context
                               strPushType,       // action
                               "success",            // range
                               null,           // strContext
                               null,       // strUserStatus
                               null,      // additionalData
                               null,            // addValue
                               null,         // sValue
                               true            // useNewZTrack
                             );
    }

    public void countPushNotifFailure(String strType, boolean attemptedRecovery, boolean attemptedRegistration, boolean haveGPS, String strFailInfo, int statusCode) {
        String context = null, sContext = null;

        // Case table. With recovery and registration the context is "gps_user_recoverable"; with
        // recovery but no registration it is "gps_non_user_recoverable". Without recovery but with
        // GPS it is "registeration", plus the status code, for example 503 sent as "503". With
        // neither flag, both context values stay null and the status code is not sent.
        if (attemptedRecovery) {
            context = (attemptedRegistration) ? "gps_user_recoverable" : "gps_non_user_recoverable";
        } else if (haveGPS) {
            context = "registeration";
            sContext = String.valueOf(statusCode);
        }
    
        ztrackManager.ztCount( "status", // context
                               strType,       // action
                               "failure",            // range
                               context,           // strContext
                               null,       // strUserStatus
                               strFailInfo,      // additionalData
                               sContext,            // addValue
                               null,         // sValue
                               true            // useNewZTrack
            );
    }

    /**
     * Ad Tracking
     */
    public void countAdAttemptInterstitial(String strAdID, String strDetails) {
        // Starts the clock under the ad id. The later outcome methods pop the same key, so the id
        // passed to them must match exactly. The attempt record itself carries null in the
        // elapsed-time slot.
        pushMilliSeconds(strAdID);
        countAdTracking("attemptInterstitial", "gameboard", strAdID, configManager.getSoftwareVersion(), strDetails, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }
    public void countAdDisplayedInterstitial(String strAdID, String strDetails){
        // Reads without removing, so a later dismiss, skip or failure for the same ad still
        // measures from the original attempt. With an attempt at 0 ms, display at 800 ms and
        // dismissal at 5800 ms, the values sent are "800" and then "5800".
        countAdTracking("displayedInterstitial", "gameboard", strAdID, configManager.getSoftwareVersion(), strDetails, popMilliSeconds(strAdID, false), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }
    public void countAdFailedInterstitial(String strAdID, String strDetails){
        // Removes the start, so this failure closes the ad's measurement and any later outcome for
        // the same id reports "UNKNOWN".
        countAdTracking("failedInterstitial", "gameboard", strAdID, configManager.getSoftwareVersion(), strDetails, popMilliSeconds(strAdID, true), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }
    public void countAdFailedToLoadInterstitial(String strAdID, String strDetails){
        // Also consumes the start. A load failure after a display still reports the time since the
        // original attempt.
        countAdTracking("failedToLoadInterstitial", "gameboard", strAdID, configManager.getSoftwareVersion(), strDetails, popMilliSeconds(strAdID,true), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }
    public void countAdFailedMemoryThresholdInterstitial(String strAdID, String strDetails){
        // Consumes the start like the other failure outcomes.
        countAdTracking("failedMemoryThresholdInterstitial", "gameboard", strAdID, configManager.getSoftwareVersion(), strDetails, popMilliSeconds(strAdID,true), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }
    public void countAdDismissedInterstitial(String strAdID, String strDetails) {
        // Dismissal consumes the start, ending the measurement for this ad id.
        countAdTracking( "dismissedInterstitial", "gameboard", strAdID, configManager.getSoftwareVersion(), strDetails, popMilliSeconds(strAdID, true), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }
    public void countAdSkippedInterstitial(String strAdID, String strDetails) {
        // Skipping consumes the start, just as dismissal does.
        countAdTracking( "skippedInterstitial", "gameboard", strAdID, configManager.getSoftwareVersion(), strDetails, popMilliSeconds(strAdID, true), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }
    public void countAdClickedInterstitial(String strAdID, String strDetails) {
        // Clicks read without removing, like displays, so a dismiss after a click still finds the
        // start time.
        countAdTracking( "clickedInterstitial", "gameboard", strAdID, configManager.getSoftwareVersion(), strDetails, popMilliSeconds(strAdID, false), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }
    /**
     * Every interstitial method above sends the software version in strFrequency, the elapsed-time
     * text in strEvent and the mobile ads version as clientVersion, under the fixed "ad_tracking"
     * context.
     */
    public void countAdTracking(String strAdInfo, String strLocation, String strGame, String strFrequency, String strType, String strEvent, String clientVersion) {
        ztrackManager.ztCount("ad_tracking",    // context
                strAdInfo,  // action
                strLocation,   // range
                strGame,    // strContext
                strFrequency, // strUserStatus
                strType, // additionalData
                strEvent, // addValue
                clientVersion,   // sValue
                true    // useNewZTrack
        );
    }

    /**
     * Ad Tracking - ZADE
     */
    public void countZADETracking(String strAdInfo, String strLocation, String strGame, String strFrequency, String strType, String strEvent, String clientVersion, String number) {
        // A plain positional pass-through in which the caller supplies even the context, routed
        // with true.
        ztrackManager.ztCount(strAdInfo,    // context
                strLocation,  // action
                strGame,   // range
                strFrequency,    // strContext
                strType, // strUserStatus
                strEvent, // additionalData
                clientVersion, // addValue
                number,   // sValue
                true    // useNewZTrack
        );
    }

    /**
     * Context "session_stats". The group and element take the action and range, and the five
     * caller contexts follow in order, routed with false.
     */
    public void countFlowsSessionStats(String strGroup, String strElement, String strContext, String strContext2, String strContext3, String strContext4, String strContext5) {
        ztrackManager.ztCount( "session_stats",  // context
                               strGroup,        // action
                               strElement,      // range
                               strContext,      // strContext
                               strContext2,     // strUserStatus
                               strContext3,     // additionalData
                               strContext4,     // addValue
                               strContext5,     // sValue
                               false
                             );
    }

    /**
     * Fixed flows/stats_page pair, with six caller values in order and the flag false.
     */
    public void countFlowsStatsPage(String strType, String strAction, String strInstance, String strContext, String strChoice, String strTurnsAhead) {
        ztrackManager.ztCount( "flows",         // context
                               "stats_page",    // action
                               strType,         // range
                               strAction,       // strContext
                               strInstance,     // strUserStatus
                               strContext,      // additionalData
                               strChoice,       // addValue
                               strTurnsAhead,   // sValue
                               false            // useNewZTrack
                             );
    }

    /**
     * Context "status". The option becomes the action, and the tiebreakers, total score and turn
     * counts follow as text.
     */
    public void countStatus(String strOption, String strContext, String strFirstTiebreaker, String strSecondTiebreaker, String strTotalScore, String strTurnsAhead, String strTurnsBehind) {
        ztrackManager.ztCount( "status",        // context
                               strOption,       // action
                               strContext,      // range
                               strFirstTiebreaker,      // strContext
                               strSecondTiebreaker,     // strUserStatus
                               strTotalScore,     // additionalData
                               strTurnsAhead,     // addValue
                               strTurnsBehind,  // sValue
                               false            // useNewZTrack
                             );
    }

    /**
     * Forwards to ztMessageClickedFromUid with the fixed first argument "sendkey", the caller's
     * key and eight more values in order, and the caller's routing flag.
     */
    public void pushNotificationMessageClickedUid(String strkey, String strContext, String strState, String strShortMessage,
                                                  String strWordString, String strFeedUserId, String strSender, String strRandomID, boolean useNewZTrack) {
        ztrackManager.ztMessageClickedFromUid(
                "sendkey",     // action
                strkey,     // context
                strContext,      // context value
                strState,   // range
                strShortMessage,    // strContext
                strWordString,   // strUserStatus
                strFeedUserId, // additionalData
                strSender, // addValue
                strRandomID,  // sValue
                useNewZTrack
        );
    }

    /**
     * The referral and action fill the action and range under context "exp_mlgp_spanish". The
     * other six slots are null and the flag is false.
     */
    public void countMLGPSpanish(String strReferral, String strAction) {
        ztrackManager.ztCount(
                "exp_mlgp_spanish", // The context of the event being tracked
                strReferral, // The value based on which the event is catogorised into buckets
                strAction, // The value based on which the event is catogorised into buckets
                null, // Reserved field
                null, // Reserved field
                null, // Reserved field
                null, // Value for the category selected
                null, // Value for the category selected
                false    // Will route this event to new ztrack
        );

    }

    /**
     * Only the state is sent, in the third position, under "exp_mlgp_295". The action slot before
     * it is left null.
     */
    public void countMLGP_295_State(String strState) {
        ztrackManager.ztCount(
                "exp_mlgp_295", // The context of the event being tracked
                null, // The value based on which the event is catogorised into buckets
                strState, // The value based on which the event is catogorised into buckets
                null, // Reserved field
                null, // Reserved field
                null, // Reserved field
                null, // Value for the category selected
                null, // Value for the category selected
                false    // Will route this event to new ztrack
        );
    }

    /**
     * Eleven-argument form. The fixed "22" and a null take the two positions before "flows", and
     * the FTUE values follow, routed with true.
     */
    public void countFTUEv3(String strCount, String strFrame, String strTurnsTotal, String sUserAgent, String sMeldelixTeam,
                            String sBotID) {
        ztrackManager.ztCount(
                "22",      // sns_id
                null,      // snuid
                "flows",   // context
                "ftue_v3", // action
                strCount,  // range
                strFrame,  // strContext
                strTurnsTotal, // strUserStatus
                sUserAgent,
                sMeldelixTeam,
                sBotID,
                true
        );
    }

    /**
     * Handles only the three types the constructor registers for; any other type falls to the
     * empty default. An instance built by getInstance is deregistered and no longer reaches this
     * method through the bus.
     */
    @Override
    public void onEventDispatched(Event event) {

        // dispatch events to helper functions when appropriate
        switch (event.getEventType()) {
            case APP_FOREGROUNDED:
                // ztrack
                Words2Application app = Words2Application.getInstance();
                // Starts the manager with the application context, not an activity context, so no
                // activity is held by the call.
                ztrackManager.onStart(app.getApplicationContext());
                break;
            case APP_BACKGROUNDED:
                // ztrack
                ztrackManager.onStop(Words2Application.getInstance().getApplicationContext());
                // Called after onStop on each backgrounding, so records collected up to the stop
                // are included in the flush.
                ztrackManager.flushCache();
                break;
            case SESSION_STARTED:
                // The event must be a ParametizedEvent whose parameter is a Long. A different
                // event class throws ClassCastException, and a null parameter throws
                // NullPointerException when unboxed.
                long sessionStartTimestamp = (Long) ((ParametizedEvent)event).getParamObject();
                Map<String, String> params = new HashMap<>();
                // The session start time is passed as decimal text under client_device_ts; for
                // example, 123456789 becomes "123456789".
                params.put("client_device_ts", Long.toString(sessionStartTimestamp));
                Words2Application.getInstance().getInstallTracker().trackOpen(params);
                break;
            default:
                // no-op
                break;
        }
    }

    /**
     * Indexes 0 to 3 map to the range values "page1" to "page4". The bounds checks in both
     * tutorial methods assume exactly four entries.
     */
    private static final String[] tutorialPages = {
            "page1",
            "page2",
            "page3",
            "page4"
    };

    public void countFTUETutorialPageViewed(int page, String strCount, String strTurnsTotal) {
        // Out-of-range pages are dropped without any log. Page 2 sends "page3", while -1 or 4
        // sends nothing.
        if (page < 0 || page > 3) {
            return;
        }

        ztrackManager.ztCount(
                "22",                                                   // sns_id
                null,                                                   // snuid
                "flows",                                                // context
                "ftue_tutorial",                                        // action
                tutorialPages[page],                                    // range
                "viewed",                                               // strContext
                strCount,                                               // strUserStatus
                strTurnsTotal,                                          // additionalData
                null,                                                   // addValue
                null,                                                   // sValue
                true                                                    // useNewZTrack
        );
    }

    public void countFTUETutorialPagePassed(int page, String strCount, String strTurnsTotal) {
        // Same bounds as the viewed method, so the viewed and passed records always share the same
        // four range values.
        if (page < 0 || page > 3) {
            return;
        }

        ztrackManager.ztCount(
                "22",                                                   // sns_id
                null,                                                   // snuid
                "flows",                                                // context
                "ftue_tutorial",                                        // action
                tutorialPages[page],                                    // range
                "passed",                                               // strContext
                strCount,                                               // strUserStatus
                strTurnsTotal,                                          // additionalData
                null,                                                   // addValue
                null,                                                   // sValue
                true                                                    // useNewZTrack
        );
    }

    /**
     * The word and counts fill strContext and the next slots under
     * flows/invalid_submission/submit, in the eleven-argument form with "22" and null first.
     */
    public void countAddWordsSubmit(String strWord, String strCount, String strTurnsTotal, String sUserAgent, String sMeldelixTeam) {
        ztrackManager.ztCount(
                "22",                                                   // sns_id
                null,                                                   // snuid
                "flows",                                                // context
                "invalid_submission",                                   // action
                "submit",                                               // range
                strWord,                                                // strContext
                strCount,                                               // strUserStatus
                strTurnsTotal,                                          // additionalData
                sUserAgent,                                             // addValue
                sMeldelixTeam,                                             // sValue
                true                                                    // useNewZTrack
        );
    }

    /**
     * Exit variant. additionalData is null, so the turns total moves to the ninth value and the
     * team string goes last.
     */
    public void countAddWordsExit(String strWord, String strCount, String strTurnsTotal, String sMeldelixTeam) {
        ztrackManager.ztCount(
                "22",                                                   // sns_id
                null,                                                   // snuid
                "flows",                                                // context
                "invalid_submission",                                   // action
                "exit",                                                 // range
                strWord,                                                // strContext
                strCount,                                               // strUserStatus
                null,                                                   // additionalData
                strTurnsTotal,                                          // addValue
                sMeldelixTeam,                                              // sValue
                true                                                    // useNewZTrack
        );
    }

    /**
     * Only the two counts are sent, in the last two value positions. Every context slot before
     * them is null.
     */
    public void countAddWordsOkay(String strCount, String strTurnsTotal) {
        ztrackManager.ztCount(
                "22",                                                   // sns_id
                null,                                                   // snuid
                "flows",                                                // context
                "invalid_submission",                                   // action
                "okay",                                                 // range
                null,                                                   // strContext
                null,                                                   // strUserStatus
                null,                                                   // additionalData
                strCount,                                               // addValue
                strTurnsTotal,                                          // sValue
                true                                                    // useNewZTrack
        );
    }

    /**
     * Counts an auth/FTUE step without calling ztAuth. The overloads that take an auth flow call
     * trackAuthFlowStep before reaching this method.
     */
    public void countFlowsAuthAndFtue(boolean isAnon, String strScreen, String strAction, String strReason) {
        countAuthFlow(isAnon, "auth_ftue", strScreen, strAction, strReason);
    }

    /**
     * The completion counterpart. It differs from the method above only in the "auth_completion"
     * action.
     */
    public void countFlowsAuthCompletion(boolean isAnon, String strScreen, String strability, String strResult) {
        countAuthFlow(isAnon, "auth_completion", strScreen, strability, strResult);
    }

    /**
     * Passes null network and user ids to the seven-argument overload. The step is then sent to
     * ztAuth with only the anonymous pair filled.
     */
    public void countFlowsAuthAndFtue(boolean isAnon, String strScreen, String strAction, String strReason, String strAuthFlow) {
        countFlowsAuthAndFtue(isAnon, strScreen, strAction, strReason, strAuthFlow, null, null);
    }

    /**
     * Same padding as its auth_ftue counterpart, with null ids passed on.
     */
    public void countFlowsAuthCompletion(boolean isAnon, String strScreen, String strability, String strResult, String strAuthFlow) {
        countFlowsAuthCompletion(isAnon, strScreen, strability, strResult, strAuthFlow, null, null);
    }

    /**
     * Records the step through ztAuth and then counts exactly as the four-argument overload would.
     * The auth flow is pushed onto the auth manager before any count goes out.
     */
    public void countFlowsAuthAndFtue(boolean isAnon, String strScreen, String strAction, String strReason, String strAuthFlow, String sSNID, String sUserID) {
        // record the auth flow step before counting
        trackAuthFlowStep(strAuthFlow, sSNID, sUserID);
        countFlowsAuthAndFtue(isAnon, strScreen, strAction, strReason);
    }

    /**
     * Same order as the auth_ftue seven-argument overload: the step goes to ztAuth, then the
     * completion is counted.
     */
    public void countFlowsAuthCompletion(boolean isAnon, String strScreen, String strability, String strResult, String strAuthFlow, String sSNID, String sUserID) {
        // record the auth flow step before counting
        trackAuthFlowStep(strAuthFlow, sSNID, sUserID);
        countFlowsAuthCompletion(isAnon, strScreen, strability, strResult);
    }

    /**
     * Anonymous callers send nine values preceded by the anonymous snid and id, using the
     * eleven-argument form. Signed-in callers send the same nine values through the nine-argument
     * form without an explicit identity. Last location, SSO status and auth session id are read
     * from the auth manager at call time.
     */
    private void countAuthFlow(boolean isAnon, String strActionOne, String strActionTwo, String strActionThree, String strContext) {
        String strLastKnownScreen = String.valueOf(Words2Application.getInstance().getAuthManager().getLastLocation());
        String strSSOStatus = String.valueOf(Words2Application.getInstance().getAuthManager().getSSOStatus());
        String sAuthSessionID = String.valueOf(Words2Application.getInstance().getAuthManager().getAuthSessionID());

        if (isAnon) {
            String sAnonSnid = String.valueOf(Words2Application.getInstance().getAuthManager().getAnonymousSnId());
            String sAnonId = String.valueOf(Words2Application.getInstance().getAuthManager().getAnonymousUserId());
            ztrackManager.ztCount(
                    sAnonSnid,           // sns_id
                    sAnonId,             // snuid
                    "flows",             // context
                    strActionOne,        // action
                    strActionTwo,        // range
                    strActionThree,      // strContext
                    strContext,          // strUserStatus
                    strLastKnownScreen,  // additionalData
                    strSSOStatus,        // addValue
                    sAuthSessionID,      // sValue
                    true                 // useNewZTrack
            );
        } else {
            ztrackManager.ztCount(
                    "flows",              // context
                    strActionOne,         // action
                    strActionTwo,         // range
                    strActionThree,       // strContext
                    strContext,           // strUserStatus
                    strLastKnownScreen,   // additionalData
                    strSSOStatus,         // addValue
                    sAuthSessionID,       // sValue
                    true                  // useNewZTrack
            );
        }
    }

    /**
     * Pushes the step first and reads getAuthFlow afterwards, so the context sent to ztAuth is
     * read after the new step is in place. The anonymous pair is always sent. The caller's snid
     * and user id go alongside it and may be null.
     */
    private void trackAuthFlowStep(String authFlow, String sSNID, String sUserID) {
        Words2Application.getInstance().getAuthManager().pushAuthFlow(authFlow);
        String sAnonSnid = String.valueOf(Words2Application.getInstance().getAuthManager().getAnonymousSnId());
        String sAnonId = String.valueOf(Words2Application.getInstance().getAuthManager().getAnonymousUserId());
        String strSSOStatus = String.valueOf(Words2Application.getInstance().getAuthManager().getSSOStatus());
        String sAuthSessionID = String.valueOf(Words2Application.getInstance().getAuthManager().getAuthSessionID());
        String authFlowContext= String.valueOf(Words2Application.getInstance().getAuthManager().getAuthFlow());
        String sIPAddress = Utils.getIPAddress(true);
        // ztAuth receives the session id, anonymous pair, flow context, caller ids, SSO status and
        // IP address in that order, all read during this call.
        ztrackManager.ztAuth(sAuthSessionID, sAnonSnid, sAnonId, authFlowContext, sSNID, sUserID, strSSOStatus, sIPAddress);
    }

    public void countFlowsAuthGameboard(String strLastScreen, String strActionOne, String strActionTwo, String strActionThree, String strContext) {
        boolean isAnon = true;
        String sUserId = null;
        String snid = null;

        try {
            // Any user id other than 1 is treated as signed in, with network "22" and that id as
            // text. An id of exactly 1, or a missing user, keeps the anonymous route with both ids
            // null.
            long zid = Words2Application.getInstance().getUserCenter().getUserId();
            if (zid != 1L) {
                isAnon = false;
                snid = "22";
                sUserId = String.valueOf(zid);
            }
        } catch (UserNotFoundException e) {
            // no user, tracked as anonymous
        }

        // Only the flows, auth_ftue and viewed combination takes this branch. Within it, the five
        // listed screens map to auth steps "3", "4", "5", "7" and "8". Any other screen under
        // those three values records nothing at all.
        if ("flows".equals(strLastScreen) && "auth_ftue".equals(strActionOne) && "viewed".equals(strActionThree)) {
            if ("3_sc_bot_match_vs".equals(strActionTwo)) {
                // The arguments shift one place left. countAuthFlow then receives "auth_ftue", the
                // screen, "viewed" and the context: the same values the else branch would send,
                // with the auth step recorded first.
                countFlowsAuthAndFtue(isAnon, strActionTwo, strActionThree, strContext, "3", snid, sUserId);
            } else if ("4_sc_bot_match_game_board".equals(strActionTwo)) {
                countFlowsAuthAndFtue(isAnon, strActionTwo, strActionThree, strContext, "4", snid, sUserId);
            } else if ("5_sc_human_match_vs".equals(strActionTwo)) {
                countFlowsAuthAndFtue(isAnon, strActionTwo, strActionThree, strContext, "5", snid, sUserId);
            } else if ("7_sc_human_match_random_vs".equals(strActionTwo)) {
                countFlowsAuthAndFtue(isAnon, strActionTwo, strActionThree, strContext, "7", snid, sUserId);
            } else if ("8_sc_human_match_gameboard".equals(strActionTwo)) {
                countFlowsAuthAndFtue(isAnon, strActionTwo, strActionThree, strContext, "8", snid, sUserId);
            }
        } else {
            // Every combination outside the special branch is counted directly, and no ztAuth call
            // is made.
            countAuthFlow(isAnon, strActionOne, strActionTwo, strActionThree, strContext);
        }
    }

    /**
     * Fixed flows/fb_connect pair. The caller's four values fill range through additionalData,
     * routed with false.
     */
    public void countFlowsConnectFacebook(String parid, String strAction, String strType, String strOrigin) {
        ztrackManager.ztCount( "flows",         // context
                               "fb_connect",    // action
                               parid,          // range
                               strAction,       // strContext
                               strType,         // strUserStatus
                               strOrigin,       // additionalData
                               null,            // addValue
                               null,         // sValue
                               false            // useNewZTrack
                             );
    }

    /**
     * Same layout as countFlowsConnectFacebook, under "gplus_connect".
     */
    public void countFlowsConnectGooglePlus(String parid, String strAction, String strType, String strOrigin) {
        ztrackManager.ztCount( "flows",         // context
                               "gplus_connect",    // action
                               parid,          // range
                               strAction,       // strContext
                               strType,         // strUserStatus
                               strOrigin,       // additionalData
                               null,            // addValue
                               null,         // sValue
                               false            // useNewZTrack
                             );
    }

    /**
     * The four request and upgrade counts are sent as decimal text in consecutive slots, and
     * hasToken chooses "connected" or "not_connected" as the range.
     */
    public void countFacebookASN(boolean hasToken, int acceptedRequest, int ignoredRequest, int friendUpgrades, int friendPromises) {
        ztrackManager.ztCount( "social_network",                   // context
                               "facebook",                         // action
                               (hasToken) ? "connected" : "not_connected",         // range
                               String.valueOf(acceptedRequest),    // strContext
                               String.valueOf(ignoredRequest),     // strUserStatus
                               String.valueOf(friendUpgrades),     // additionalData
                               String.valueOf(friendPromises),     // addValue
                               null,                               // sValue
                               true                                // useNewZTrack
                             );
    }

    /**
     * Seven-argument form with the achievement id as range and the context and choice after it.
     */
    public void countFlowsAchievements(String strAchievementID, String strContext, String strChoice) {
        ztrackManager.ztCount( "flows",         // context
                               "achievements",  // action
                               strAchievementID,// range
                               strContext,      // strContext
                               strChoice,       // strUserStatus
                               null,            // additionalData
                               null             // sValue
                             );

    }

    /**
     * Passes the achievement id, bonus and user id to ztMilestone with the final flag true.
     */
    public void milestoneAchievements(String strAchievementID, String strBonus, String strUserID){
        ztrackManager.ztMilestone(
                strAchievementID,       // action
                strBonus,               // loc
                strUserID,              // uid
                true                    // persist
             );

    }

    /**
     * Returns "online" or "not_online" for the given id, based on what the user center reports at
     * this moment. Nothing is sent to the manager.
     */
    public String getZtrackUserPresence(long zid) {

        String sDeviceState = null;

        if (Words2Application.getInstance().getUserCenter().isCurrentlyOnline(zid)) {
            sDeviceState = "online";
        } else {
            sDeviceState = "not_online";
        }

        return sDeviceState;
    }

    /**
     * Tracks a failure of MECO to start.
     * @param strSampledCount sampling count sent as the range
     */
    public void countMecoFailedToStart(String strSampledCount) {
        // The current time in milliseconds goes in the seventh position, so each failure record
        // carries its own timestamp beside the sampled count.
        ztrackManager.ztCount( "meco",          // context
                               "startup_error", // action
                               strSampledCount, // range
                               null,            // strContext
                               null,            // strUserStatus
                               null,            // additionalData
                               String.valueOf(System.currentTimeMillis()),            // addValue
                               true            // useNewZTrack
                             );
    }

    /**
     * Shares the performance/error context with countCrash but uses range "bad_start". It sends a
     * fixed "1" and puts the OS version in the seventh position of the eight-argument form.
     */
    public void countBadStart() {
        String sSoftwareVersion = configManager.getSoftwareVersion();
        String sOSVersion = CurrentDevice.getOSVersion();
        String sDeviceModel = CurrentDevice.getManufacturerAndModel();

        ztrackManager.ztCount(
                "performance",  // context
                "error",        // action
                "bad_start",    // range
                sSoftwareVersion, // strContext
                sDeviceModel,   // strUserStatus
                "1",            // additionalData
                sOSVersion,     // sValue
                true            // useNewZTrack
        );
    }

    /**
     * Seven caller values fill every slot after "community", ending with the id in the last value
     * slot, routed with true.
     */
    public void countCommunity(String sAction, String sContext, String sGender, String sAgeRange,
                               String sGeoRegion, String sAppAge, String sZid) {
        ztrackManager.ztCount(
                "community",    // context
                sAction,        // action
                sContext,       // range
                sGender,        // strContext
                sAgeRange,      // strUserStatus
                sGeoRegion,     // additionalData
                sAppAge,        // addValue
                sZid,           // sValue
                true            // useNewZTrack
        );
    }

    /**
     * Sends fixed values only. The strContext text is one literal string, not a value chosen per
     * user.
     */
    public void countCommunityPrestitialOptOut() {
        ztrackManager.ztCount(
                "community",                            // context
                "prestitial",                           // action
                "not_now_opted_out_clicked",            // range
                "male/female/na",                       // strContext
                null,                                   // strUserStatus
                null,                                   // additionalData
                null,                                   // addValue
                null,                                   // sValue
                true                                    // useNewZTrack
        );
    }

    /**
     * Fixed values only: "rematch_attempt" under "community", also as the range.
     */
    public void countCommunityRematch() {
        ztrackManager.ztCount(
                "community",                            // context
                "rematch_attempt",                      // action
                "community",                            // range
                null,                                   // strContext
                null,                                   // strUserStatus
                null,                                   // additionalData
                null,                                   // addValue
                null,                                   // sValue
                true                                    // useNewZTrack
        );
    }

    /**
     * Fixed flows/prestitial pair, with six caller values in order and the flag false.
     */
    public void countFlowsEnteredFromPrestitial(String strDisplayAction, String strScreen, String strContext, String strInformation, String strFrequency, String ztActionContext) {
        ztrackManager.ztCount( "flows",     // context
                "prestitial",           // action
                strDisplayAction,       // range
                strScreen,              // strContext
                strContext,             // strUserStatus
                strInformation,         // additionalData
                strFrequency,           // addValue
                ztActionContext,        // sValue
                false    // useNewZTrack
        );
    }

    /**
     * Fixed values only, under the "ad_tracking_offline" context with range "viewed".
     */
    public void countHouseAds() {
        // ad_tracking_offline - Offline ad tracking, offline house
        ztrackManager.ztCount( "ad_tracking_offline",   // context
                "house_ad",  // action
                "viewed", // range
                null, // strContext
                null, // strUserStatus
                null,  // additionalData
                null, // addValue
                null, // sValue
                true    // useNewZTrack
        );
    }

    /**
     * Always counted under the anonymous identity, read from the auth manager, even when a user is
     * signed in. Frequency and last date are passed as the caller's text.
     */
    public void countD1Notifications(String sFrequency, String sLastDate) {

        String sAnonSnid = String.valueOf(Words2Application.getInstance().getAuthManager().getAnonymousSnId());
        String sAnonId = String.valueOf(Words2Application.getInstance().getAuthManager().getAnonymousUserId());

        ztrackManager.ztCount(    
                sAnonSnid,
                sAnonId,
                "notification",  
                "game",  
                "local_notif", 
                "d1_auth", 
                sFrequency,  
                sLastDate,
                null,   
                null, 
                true
        );
    }

    /**
     * The button action fills strContext under flows/settings/remove_ads.
     */
    public void countRemoveAdsButtonAction(String sAction){
        ztrackManager.ztCount(
                "flows",            // context,
                "settings",         // action,
                "remove_ads",       // range,
                sAction,            // strContext,
                null,               // strUserStatus,
                null,               // additionalData,
                null,               // addValue,
                null,               // sValue,
                true                // useNewZTrack
                 );
    }

    /**
     * The store action fills strContext under flows/no_ads_iap/buy_dialog.
     */
    public  void countRemoveAdsStoreUserAction(String sUserAction){
        ztrackManager.ztCount(
                "flows",            // context,
                "no_ads_iap",         // action,
                "buy_dialog",       // range,
                sUserAction,        // strContext,
                null,               // strUserStatus,
                null,               // additionalData,
                null,               // addValue,
                null,               // sValue,
                true                // useNewZTrack
        );
    }

    /**
     * canShowAd becomes "show_ad" or "no_ad". The call id goes in the user-status slot and the
     * current millisecond time in the last value slot.
     */
    public void countAdNoShowReason(String sAdType, boolean canShowAd, String sAdCallId){
        ztrackManager.ztCount(
                "ad_tracking",   // context
                "game_action",   // action
                sAdType,         // range
                canShowAd ? "show_ad" : "no_ad",  // strContext
                sAdCallId,       // strUserStatus
                null,             //additionalData
                null,             //addValue
                String.valueOf(System.currentTimeMillis()),  // sValue
                true              // use ZTRACK_2
                );
    }

    public void countCommChannel(String sAction, String sClickLocation) {

        User user;
        try {
            // A missing user is tolerated here: user becomes null and counting goes on.
            user = Words2Application.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            user = null;
        }
        // The UI language is read whether or not a user exists, in language-code form rather than
        // language-and-country form.
        String sUILanguage = LocalizationManager.getDeviceUIGameLanguage().toLanguageCode();
        // With a user, the enabled languages are joined with commas, for example "en,es". Without
        // one, the value is null.
        String sUserLanguages = user == null ? null : TextUtils.join(",", LocalizationManager.getEnabledLanguageStringsForUser(user));

        // getUserPreferences is called outside the try block, so the geo region is read even when
        // no user was found.
        String sGeoRegion = Words2Application.getInstance().getUserCenter().getUserPreferences().getGeoRegion();
        ztrackManager.ztCount(
            "flows",        // context
            "comms_channel",  // action
            sClickLocation, // range
            sAction,        // strContext
            sUILanguage,
            sGeoRegion,
            null,
            sUserLanguages,
            true
        );
    }

    /**
     * The caller's context fills the action slot, with the fixed range "watch_to_earn" and the
     * call id as the seventh value.
     */
    public void countW2EFlows(String sContext, String sAction, String sCutoffCount, String sCurrentEarnedCount, String sCallId) {

        ztrackManager.ztCount(
            "flows",                    // context
            sContext,                   // action
            "watch_to_earn",            // range
            sAction,                    // strContext
            sCutoffCount,               // strUserStatus
            sCurrentEarnedCount,        // additionalData
            sCallId,                    // addValue
            null,                       // sValue -- not used
            true                        // ZTRACK 2.0
        );
    }

    /**
     * Seven-argument form with the event id as the action and fixed range "max_earned".
     */
    public void countMaxEarnedW2EToday(String sEventId) {
        ztrackManager.ztCount("watch_to_earn", sEventId,"max_earned", null, null, null, null);
    }

    /**
     * The four-argument form puts the source in the sixth position and the cost subtotals last.
     */
    public void countGoodsTransaction(String sGoodsTransactionType, String sAction, String sSource, String sCostSubtotals) {
        ztrackManager.ztCount(
                "goods",                // context
                sGoodsTransactionType,  // action
                sAction,                // range
                null,                   // strContext
                null,                   // strUserStatus
                sSource,                // additionalData
                sCostSubtotals          // sValue
        );
    }

    /**
     * The six-argument form moves the source up to strContext, so the two goods layouts differ
     * even though both use context "goods".
     */
    public void countGoodsTransaction(String sGoodsTransactionType, String sAction, String sSource, String sExchangeItem, String sQuantity, String sWagerAmountValue) {
        ztrackManager.ztCount(
                "goods",                    // context
                sGoodsTransactionType,      // action
                sAction,                    // range
                sSource,                    // strContext
                sExchangeItem,              // strUserStatus
                sQuantity,                  // additionalData
                sWagerAmountValue           // sValue
        );
    }

    public void countEconomyTransaction(String sTransactionType,
                                        String sAction,
                                        String sAmountGranted,
                                        String sItems,
                                        String sCurrencyBefore,
                                        String sCurrencyAfter,
                                        String sCurrencyType,
                                        String sGameAgeOfUser) {
        // The action is passed to ztEconomy first and the transaction type second, the reverse of
        // this method's own parameter order.
        ztrackManager.ztEconomy(
                sAction,            // action
                sTransactionType,   // based on table and column
                sAmountGranted,     // based on table and column
                sItems,             // based on table and column
                sCurrencyBefore,    // based on table and column
                sCurrencyAfter,     // based on table and column
                sCurrencyType,      // based on table and column
                sGameAgeOfUser      // based on table and column
        );
    }

    /*
     * Hindsight Taxonomy Methods
     */

    public void countHindsightPurchaseFlow(String sBuyNowMedian){

        // Fixed values, with the median buy-now value in the fifth position.
        ztrackManager.ztCount(
                "flows",
                "hindsight",
                "purchase_flow",
                "confirmation_dialog",
                sBuyNowMedian,
                null,
                null
        );
    }

    public void countHindsightToaster(String sAction, String sSubscreen, String sDetails, String sSource){

        // The caller's four values follow flows/hindsight, and the last slot is null.
        ztrackManager.ztCount(
                "flows",
                "hindsight",
                sAction,
                sSubscreen,
                sDetails,
                sSource,
                null
        );
    }

    public void countHindsightBuyNow(String sAction, String sName){

        // Nine-argument form under flows/store/hindsight/buy_now, with the flag false.
        ztrackManager.ztCount(
                "flows",
                "store",
                "hindsight",
                "buy_now",
                sAction,
                sName,
                null,
                null,
                false
        );
    }

    public void countHindsightWTE(){

        // Fixed values only, in the seven-argument form.
        ztrackManager.ztCount(
                "flows",
                "store",
                "hindsight",
                "watch_to_earn",
                "click",
                null,
                null
        );
    }

    public void countHindsightStore(String sAction, String sSource){
        // Range "store" under flows/hindsight, with the action and source after it.
        ztrackManager.ztCount(
                "flows",
                "hindsight",
                "store",
                sAction,
                sSource,
                null,
                null
        );
    }

    public void countHindsightPostPurchase(String sAction){
        // The action sits in the fifth position and strContext is null.
        ztrackManager.ztCount(
                "flows",
                "hindsight",
                "post_purchase_congrats",
                null,
                sAction,
                null,
                null
        );
    }


    public void countStoreViewed(){
        // "view" sits in the fifth position, with range and strContext both null.
        ztrackManager.ztCount(
                "flows",
                "store",
                null,
                null,
                "view",
                null,
                null
        );
    }

    public void countStoreClosed(){
        // Same layout as countStoreViewed, with "closed" instead.
        ztrackManager.ztCount(
                "flows",
                "store",
                null,
                null,
                "closed",
                null,
                null
        );
    }

    /*
     * Facebook Import Taxonomy methods
     */

    public void countFacebookImportFriendsShown(String subscreen) {
        // The subscreen becomes the range, and "view" is fixed in strContext.
        ztrackManager.ztCount(
                "flows",
                "socialgraph2",
                subscreen,
                "view",
                null,
                null,
                null
        );
    }

    public void countFacebookImportFriendsClicked(String subscreen, String buttonName){
        // The clicked counterpart, which adds the button name in the fifth position.
        ztrackManager.ztCount(
                "flows",
                "socialgraph2",
                subscreen,
                "click",
                buttonName,
                null,
                null
        );
    }

    public void countFastModeNotSupportedShown(String strSource) {
        // The source becomes the range, and "viewed" is fixed in the fourth position.
        ztrackManager.ztCount(
                "fast_mode", // context
                "fast_play_not_supported", // action
                strSource, // range
                "viewed",  // context
                null,  // context_2
                null, // context_3
                null // value
        );
    }

    public void countFastModeUpsellFailedToShow(String strLocation, String strContext2) {
        // Uses ztSampledCount rather than ztCount, with the trailing integer 10 passed through
        // unchanged after seven positional values.
        ztrackManager.ztSampledCount("fast_mode", // context
                strLocation,               // action
                "failed",                   // range
                strContext2,                   // context_2
                null,                       // context_3
                null,                       // value
                null,                       // value_override
                10
        );
    }

    public void countFastModeUpsellInteraction(String strLocation, String strButtonClicked,
                                               String strCurrentRecipients, String strNewRecipients) {
        // Button clicked and recipient counts fill the seven-argument form, with the fifth
        // position null.
        ztrackManager.ztCount("fast_mode",                 // context
                strLocation,                // action
                strButtonClicked,           // range
                strCurrentRecipients,       // context_2
                null,                       // context_3
                strNewRecipients,           // value
                null                        // value_override
        );

    }

    /**
     * Returns without counting when either user is null or the lookup throws. The language lists
     * are therefore built only when both users are known.
     */
    public void countSuggestUpgradeDialog(Long iOtherUserId, boolean isNativeLanguage, String strGameId){
        String strBuildNumber = configManager.getSoftwareVersion();
        User user, oppUser;
        try {
             user = Words2Application.getInstance().getUserCenter().getUser();
             oppUser = Words2Application.getInstance().getUserCenter().getUser(iOtherUserId);

            if (user == null || oppUser == null) {
                return;
            }
        } catch (UserNotFoundException e) {
            
            return;
        }
        
        // The supported, enabled languages of each side are sent as their lists' toString text in
        // adjacent slots, after the player's own id.
        List<GameLanguage> userLangs =  LocalizationManager.getSupportedEnabledLanguagesForUser(user);
        List<GameLanguage> oppLangs =  LocalizationManager.getSupportedEnabledLanguagesForUser(oppUser);
        ztrackManager.ztCount(
                "flows",   // context
                "update",   // action
                strBuildNumber,      // range
                strGameId, // strContext
                Long.toString(user.getUserId()), // strUserStatus
                userLangs.toString(), //additionalData
                oppLangs.toString(), //addValue
                Boolean.toString(isNativeLanguage),  // sValue
                true  //use ZTRACK_2.0
        );
    }

    /**
     * Counts only when a signed-in user exists. A missing user prints the stack trace and nothing
     * is sent.
     */
    public void countNoValidLanguageUpgradeBypass(){
        String strBuildNumber = configManager.getSoftwareVersion();
        User user;
        try {
            user = Words2Application.getInstance().getUserCenter().getUser();
            
        } catch (UserNotFoundException e) {
            e.printStackTrace();
            user = null;
            
        }
        
        if(user != null){
            List<GameLanguage> userLangs =  LocalizationManager.getSupportedEnabledLanguagesForUser(user);
            ztrackManager.ztCount(
                    "flows",   // context
                    "update_disabled",   // action
                    strBuildNumber,      // range
                    null, // strContext
                    Long.toString(user.getUserId()), // strUserStatus
                    userLangs.toString(), //additionalData
                    null, //addValue
                    null,  // sValue
                    true  //use ZTRACK_2.0
            );
        }

    }

    /**
     * Taxonomy for Precache bidder
     */

    // Pulse for attempting fetch
    public void countPBFetchAttempt(boolean isColdStart, String sUserZid) {
        
        // Eight-argument form. A cold start adds "cold_launched" in the sixth position.
        ztrackManager.ztCount("ad_tracking",
                            "precache_attempt",
                            sUserZid,
                            null,
                            null,
                            isColdStart ? "cold_launched" : null,
                            null,
                            false);
    }

    // Pulse for Successful fetch
    public void countPBSuccessfulAdFetch(boolean isColdStart, String sUserZid) {
    
        // Same layout as the attempt pulse, under "precache_success".
        ztrackManager.ztCount("ad_tracking",
                "precache_success",
                sUserZid,
                null,
                null,
                isColdStart ? "cold_launched" : null,
                null,
                false);
    }

    public void countPBFailAdFetch(boolean isColdStart, String sErrorDescription, String sUserZid) {
        
        // Unlike the attempt and success pulses, this uses the nine-argument form. The error
        // description takes the fourth position and "cold_launched" moves to the seventh.
        ztrackManager.ztCount("ad_tracking",
                        "precache_failed",
                        sUserZid,
                        sErrorDescription,
                        null,
                        null,
                        isColdStart ? "cold_launched" : null,
                        null,
                        false);
    }

    // Pulse for attempting to display Ad
    public void countPBDisplayAttempt(String sPlacementId, String sUserZid) {

        // The display pulses share one layout: the user id as the range and the placement id in
        // the fifth position.
        ztrackManager.ztCount("ad_tracking",
                "display_attempt",
                sUserZid,
                null,
                sPlacementId,
                null,
                null,
                null,
                false);

    }

    // Pulse for failing to display
    public void countPBDisplayFail(String sPlacementId, String sUserZid) {

        // The failure counterpart of the display attempt, in the same layout.
        ztrackManager.ztCount("ad_tracking",
                "display_failed",
                sUserZid,
                null,
                sPlacementId,
                null,
                null,
                null,
                false);

    }

    // Pulse for sucessful display
    public void countPBDisplaySuccess(String sPlacementId, String sUserZid) {

        // The success counterpart, in the same layout.
        ztrackManager.ztCount("ad_tracking",
                "display_success",
                sUserZid,
                null,
                sPlacementId,
                null,
                null,
                null,
                false);

    }

    // Is called when Ad is clicked
    public void countPBClick(String sPlacementId, String sUserZid) {
        // Clicks reuse the display layout under action "clicked".
        ztrackManager.ztCount("ad_tracking",
                            "clicked",
                            sUserZid,
                            null,
                            sPlacementId,
                            null,
                            null,
                            null,
                            false);
    }

    // Is called when Ad is shown while banner displayed
    public void countPBImpression(String sPlacementId, String sUserZid) {
        // Impressions reuse the display layout under action "impression".
        ztrackManager.ztCount( "ad_tracking",
                            "impression",
                            sUserZid,
                            null,
                            sPlacementId,
                            null,
                            null,
                            null,
                            false);
    }


    public void countFastModeNoLocaleIntersection(final FastModeUserCompatibility called) {
        String reason = null;

        // A null argument throws NullPointerException at the switch. Enum values other than the
        // two listed leave reason null, and nothing is sent.
        switch (called) {
            case FAST_MODE_SUGGEST_UPGRADE:
                reason = "opponent_higher_build";
                break;
            case FAST_MODE_INCOMPATIBLE:
                reason = "opponent_same_build";
                break;
            default:
                // no-op
                break;
        }

        if (reason != null) {
            ztrackManager.ztCount(
                    "fast_mode", // context
                    "no_locale_intersection", // action
                    reason,  // range
                    "viewed",  // context
                    null,  // context_2
                    null, // context_3
                    null, // value
                    null, // value_override
                    false
            );
        }
    }

    /**
     * Counts MFS dialog client
     */
    public void countMFSClient(boolean allChecked,
                               String phoneState,
                               String friendMiniProfileSource,
                               int numFriendsShown) {
        // allChecked drives two slots together: "default_all_checked" with "all", or
        // "default_none_checked" with "some". The shown friend count is sent as decimal text.
        ztrackManager.ztCount(
                "flows",                        // context
                "fb_invite_mfs_client",         // action
                phoneState,                     // range
                allChecked ? "default_all_checked" : "default_none_checked",
                // Context , either default selected none/all
                friendMiniProfileSource,        // user status
                allChecked ? "all" : "some",    // additionalData, all/some based on the current state
                Integer.toString(numFriendsShown), // addValue, friends shown last time
                null,                           // sValue, not required
                true                            // use ztrack2
        );
    }

    /*
     * Counts success and failure, and maps each to the # of presents sent
     */
    public void countMFSDialog(boolean success, int numFriendsToSend) {
        // Success or failure goes in the user-status slot, and the number of friends to send goes
        // in the seventh position as text.
        ztrackManager.ztCount("flows",          // context
                "fb_invite_mfs_dialog",   // action
                null,                     // range
                null,                     // strContext
                success ? "success" : "failure",                // strUserStatus
                null,                             // additionalData
                Integer.toString(numFriendsToSend),          // addValue
                null,                             // sValue, not required
                true
                );
    }

    /*
     * In app push notification taxonomy methods:
     * opened, closed and viewed events of an in app notification.
     */
    public void countInAppPNOpen(String inAppNNSource, String action, String type) {
        // The three in-app notification methods differ only in the fifth-position marker:
        // "opened", "closed" or "viewed".
        ztrackManager.ztCount("notification",      // context
                              "game",              // action
                              "in_app_push_notifs",// range
                              inAppNNSource,       // context
                              "opened",            // user status
                              action,              // additionalData
                              type                 // sValue
                             );
    }

    public void countInAppPNClose(String inAppNNSource, String action, String type) {
        // Same layout as the opened method, with "closed" instead.
        ztrackManager.ztCount("notification",      // context
                                "game",              // action
                                "in_app_push_notifs",// range
                                inAppNNSource,       // context
                                "closed",            // user status
                                action,              // additionalData
                                type                 // sValue
                             );
    }

    public void countInAppPNView(String inAppNNSource, String action, String type) {
        // Same layout as the opened method, with "viewed" instead.
        ztrackManager.ztCount("notification",      // context
                              "game",              // action
                              "in_app_push_notifs",// range
                              inAppNNSource,       // context
                              "viewed",            // user status
                              action,              // additionalData
                              type                 // sValue
                             );
    }

    public void countFlowsPhoto(String action, String option, String profileContext, String profileChoice, String context, String turnsAhead) {
        // Fixed flows/photo pair, with six caller values in order and the flag false.
        ztrackManager.ztCount("flows",          // context
                              "photo",          // action
                              action,           // range
                              option,           // context
                              profileContext,   // user status
                              profileChoice,    // additionalData
                              context,          // addValue
                              turnsAhead,       // sValue
                              false);           // use ZTRACK_2.0
    }

    /*
     * Social Graphs featuring cell
     */

    public void countFeaturingCellClicked(){
        // Fixed values only, in the seven-argument form.
        ztrackManager.ztCount(
                "flows",
                "gameslist",
                "featuring_cell",
                "clicked",
                null,
                null,
                null
        );
    }

    /*
     * Social sharing
     */

    public void countSocialSharing( String type, String facebookID,
                                    String context, String context_2,
                                    String deviceData, String candidateID) {

        // type must not be null, since equals is called on it. An unknown type records nothing.
        // "wotd" and "dictionary" go through countSocialShare; the other three call ztCount
        // directly, each with its own slot layout.
        if (type.equals("share_gameboard")) {
            ztrackManager.ztCount(
                    "flows",                // context
                    "share_gameboard",      // action
                    context,                // range
                    facebookID,             // context
                    candidateID,            // userstatus
                    context_2,              // addtionalData
                    deviceData,             // addValue
                    configManager.getSoftwareVersion(),             // sValue
                    true                     // useZTRACK_2
            );
        } else if (type.equals("leaderboard")) {
            // The leaderboard share uses fixed total_points and share values, with the Facebook id
            // last.
            ztrackManager.ztCount(
                    "flows",                        // context
                    "leaderboard",                  // action
                    "total_points",                 // range
                    "share",                        // context
                    context,                        // userstatus
                    context_2,                      // addtionalData
                    deviceData,                     // addValue
                    facebookID,                     // sValue
                    true                             // useZTRACK_2
            );
        } else if (type.equals("wotd")) {
            // Word-of-the-day shares pass true, so countSocialShare uses action "wotd".
            countSocialShare(true, facebookID, context, context_2);
        } else if (type.equals("dictionary")) {
            countSocialShare(false, facebookID, context, context_2);
        }else if(type.equals("end_of_game")){
            // The end-of-game share puts the device data last and leaves the seventh position
            // null.
            ztrackManager.ztCount(
                    "flows",                        // context
                    "end_of_game",                    // action
                    "share",                        // range
                    facebookID,                            // context
                    context,                        // userstatus
                    context_2,                      // addtionalData
                    null,                     // addValue
                    deviceData,                     // sValue
                    true                             // useZTRACK_2
            );
        }
    }

    /**
     * isDreamSuite chooses "wotd" over "dictionary". The Facebook id goes in the last value slot
     * and the user-status slot is null.
     */
    private void countSocialShare(final boolean isDreamSuite, final String facebookID, final String context, final String context_2) {
        ztrackManager.ztCount("flows",                        // context
                isDreamSuite ? "wotd" : "dictionary",             // action
                "share",                        // range
                context,                        // strContext
                null,      // strUserStatus
                context_2,                      // additionalData
                null,          // add value
                facebookID,                     // sValue
                true                             // useZTRACK_2
        );
    }

    public void countAppTracking(String nbrTrackedApps, String sampleSizeBucket, boolean fbLoginState) {
        // Positions 0 to 2 of the list hold the snid, user id and ad id. Indexing relies on
        // getAdTrackingInfo always adding exactly three entries, nulls included.
        List<String> trackingInfo = getAdTrackingInfo();

        ztrackManager.ztCount(  trackingInfo.get(0),    // sns_id
                                trackingInfo.get(1),    // snuid,
                                "apps_on_device",       // context
                                nbrTrackedApps,         // action
                                sampleSizeBucket,       // range
                                null,                   // strContext
                                null,                   // strUserStatus
                                null,                   // additionalData
                                fbLoginState ? "1" : "0",        // addValue,
                                trackingInfo.get(2),     // sValue
                                false                   // put this into ZT1
                             );
    }

    /**
     * Same identity prefix as the three-argument overload. The tracked app count becomes the
     * range, under flows/3rd_party_app_tracking.
     */
    public void countAppTracking(String nbrTrackedApps, String sampleSizeBucket) {

        List<String> trackingInfo = getAdTrackingInfo();

        // Logs against SNID or current user
        ztrackManager.ztCount(  trackingInfo.get(0),    // sns_id
                                trackingInfo.get(1),    // snuid,
                                "flows",     // context
                                "3rd_party_app_tracking",   // action
                                nbrTrackedApps,     // range
                                sampleSizeBucket,      // strContext
                                null,      // strUserStatus
                                null,     // additionalData
                                null,      // addValue
                                trackingInfo.get(2),     // sValue
                                false     // put this into ZT1
                             );
    }

    /**
     * Puts the setting value in the sixth position under the game settings screen taxonomy, with
     * the identity prefix and the ad id last.
     */
    public void countAppTrackingSetting(String setting){
        List<String> trackingInfo = getAdTrackingInfo();

        // Logs against SNID or current user
        ztrackManager.ztCount(  trackingInfo.get(0),    // sns_id
                                trackingInfo.get(1),    // snuid,
                                "flows",      // action
                                "settings",         // context
                                "game_settings_screen",      // range
                                "clicked",                   // strContext
                                "3rd_party_app_tracking",  // strUserStatus
                                setting,             // additionalData
                                null,                // addValue
                                trackingInfo.get(2),     // sValue
                                false // put this into ZT1
                             );
    }

    /**
     * Loads the advertising info synchronously on the calling thread, unlike getAdvertiserIdAsync.
     * The list always has three entries in the order snid, user id, ad id, and any of them may be
     * null.
     */
    private static List<String> getAdTrackingInfo() {
        List<String> listAdInfo = new ArrayList<>();

        // Get Device AdId
        String sAdId = null;
        try {
            // Make sure advertising info is loaded
            GooglePlayServicesProxy.getInstance().loadAdvertisingInfo(Words2Application.getInstance());
            // If the proxy throws ClassNotFoundException, the ad id stays null and the list is
            // still built.
            sAdId = GooglePlayServicesProxy.getInstance().getAdId();
        } catch (ClassNotFoundException cnfex) {
            // ad library not found, AdId stays null
        }

        // Get User Info
        long zid = 0L;
        String sUserID = null;
        String sSNID = null;
        try {
            zid = Words2Application.getInstance().getUserCenter().getUserId();
            // As in countFlowsAuthGameboard, a user id of 1 is left with null snid and null user
            // id.
            if(zid != 1L) {
                sSNID = "22";
                sUserID = String.valueOf(zid);
            }
        } catch (UserNotFoundException e) {
            // no-op
        }

        // Add in SnId, UserId and AdId
        listAdInfo.add(sSNID);
        listAdInfo.add(sUserID);
        listAdInfo.add(sAdId);

        return listAdInfo;
    }

    /**
     * Seven-argument form with the source and type after flows/game_creation.
     */
    public void countBrandedSoloPlayGameCreateTaxonomy(String strSource, String strType) {



        // Add the event stats to ztrack query.
        ztrackManager.ztCount( "flows", // context
                "game_creation", // action
                strSource, // range
                strType, // strContext
                null, // strUserStatus
                null, // additionalData
                null  // sValue
        );
    }
    public void countReact(Context context, int version, String openScreen, String targetScreen, String isFromNN) {


        // Version 0 chooses "react_experience". Any other value, negative ones included, chooses
        // "react_experience_discover".
        String strActionName = (version == 0) ? "react_experience" : "react_experience_discover";

        // Add the event stats to ztrack query.
        ztrackManager.ztCount("flows", // context
                strActionName, // action
                openScreen,  // range
                targetScreen, // strContext
                null, // strUserStatus
                null, // additionalData
                isFromNN, // addValue
                null, // sValue
                true
        );
    }

    /**
     * Fixed action "noturn_ux". The option, cell and clicked button fill the range, strContext and
     * seventh position.
     */
    public void countNoTurnUX(Context context, String optionClicked, String whichNoTurnCell, String cellButtonClicked) {
        String strActionName = "noturn_ux";

        // Add the event stats to ztrack query.
        ztrackManager.ztCount("flows", // context
                strActionName, // action
                optionClicked,  // range
                whichNoTurnCell, // strContext
                null, // strUserStatus
                null, // additionalData
                cellButtonClicked, // addValue
                null, // sValue
                true
        );
    }

    /**
     * The invite count fills strContext, and the click source and elapsed time take the last two
     * value slots.
     */
    public void countLapserInviteUX(String optionClicked, String inviteCount, String referringScreen, String clickSource, String timeElapsed) {
        String strActionName = "lapser_invite";

        // Add the event stats to ztrack query.
        ztrackManager.ztCount("flows", // context
                strActionName, // action
                optionClicked,  // range
                inviteCount, // strContext
                referringScreen, // strUserStatus
                null, // additionalData
                clickSource, // addValue
                timeElapsed, // sValue
                true
        );
    }

    /**
     * Shares the "lapser_invite" action with countLapserInviteUX, but puts the user id where that
     * method puts the invite count.
     */
    public void countAfterTurnUX(String optionClicked, String userId, String referringScreen, String inviteCount, String elapsedTimeSinceTurn) {
        // Add the event stats to ztrack query.
        ztrackManager.ztCount("flows", // context
                "lapser_invite", // action
                optionClicked,  // range
                userId, // strContext
                referringScreen, // strUserStatus
                null, // additionalData
                inviteCount, // addValue
                elapsedTimeSinceTurn, // sValue
                true
        );
    }

    /**
     * The referring screen becomes the range, with "clicked" fixed.
     */
    public void countPersistentInviteButtonClicks(String referrerScreen) {
        // Add the event stats to ztrack query.
        ztrackManager.ztCount("flows", // context
                "invite_button", // action
                referrerScreen,  // range
                "clicked", // strContext
                null, // strUserStatus
                null, // additionalData
                null  // sValue
        );
    }

    /**
     * The title and message total fill range and strContext.
     */
    public void countDeleteMessages(String sTitle, String sTotalMessages) {
        // Add the event stats to ztrack query.
        ztrackManager.ztCount("flows", // context
                "chat_screen", // action
                sTitle,  // range
                sTotalMessages, // strContext
                null, // strUserStatus
                null, // additionalData
                null  // sValue
        );
    }
    /**
     * Same notification/game/in_app_push_notifs taxonomy as the in-app notification methods, with
     * the option in strContext.
     */
    public void countChatBanner(String sOption, String sTitle){
        // Add the event stats to ztrack query.
        ztrackManager.ztCount("notification", // context
                "game", // action
                "in_app_push_notifs",  // range
                sOption, // strContext
                sTitle, // strUserStatus
                null, // additionalData
                null  // sValue
        );

    }

    /**
     * Fixed values only.
     */
    public void countStickersKeyboardClicked(){
        ztrackManager.ztCount("flows", // context
                "chat", // action
                "stickers_button",  // range
                "clicked", // strContext
                null, // strUserStatus
                null, // additionalData
                null  // sValue
        );
    }

    public void countStickerSent(String sAssetBundleId){
        //Expected format for assetBundleId: stickerID/langCode
        String[] aResult = sAssetBundleId.split("/");
        // Only an id with exactly one slash is counted: "42/en" sends "42" and "en", while "42" or
        // "42/en/x" sends nothing. The id must not be null, since split is called on it directly.
        if(aResult != null && aResult.length == 2) {
            ztrackManager.ztCount("chat_actions", // context
                    "sticker_sent", // action
                    aResult[0],  // range
                    aResult[1], // strContext
                    null, // strUserStatus
                    null, // additionalData
                    null  // sValue
            );
        }
    }

    /**
     * The option fills strContext under flows/chat/stickers_ftue.
     */
    public void countStickersFTUE(String sOption){
        ztrackManager.ztCount("flows", // context
                "chat", // action
                "stickers_ftue",  // range
                sOption, // strContext
                null, // strUserStatus
                null, // additionalData
                null  // sValue
        );
    }

    /**
     * Sends "priority" when the discover manager's showDiscoverAboveYourMoves returns true at call
     * time, otherwise "lower". The sample size is sent as text.
     */
    public void countFlowsDiscoverNewUsers(int sampleSize) {
        ztrackManager.ztCount("flows",               // context
                             "discover",             // action
                             "games_list",           // range
                             "view",                 // strContext
                             DiscoverManager.getInstance().showDiscoverAboveYourMoves() ? "priority" : "lower",  // user_status
                             String.valueOf(sampleSize),        // additionalData
                             null                    // sValue
                             );
    }

    /**
     * The target id and sample size are sent as decimal text, routed with true.
     */
    public void countFlowsDiscoverProfilePhotoClick(String userType, long targetId, int sampleSize) {
        ztrackManager.ztCount("flows",               // context
                             "discover",             // action
                             "games_list",           // range
                             "profile_photo_click",  // strContext
                             userType,               // user_status
                             String.valueOf(sampleSize),         // additionalData
                             String.valueOf(targetId), // addValue
                             null,                   // sValue
                             true);
    }

    /**
     * Same layout as the photo click, with "cta_button_click".
     */
    public void countFlowsDiscoverCTAButtonClick(String userType, long targetId, int sampleSize) {
        ztrackManager.ztCount("flows",               // context
                             "discover",             // action
                             "games_list",           // range
                             "cta_button_click",     // strContext
                             userType,               // user_status
                             String.valueOf(sampleSize),         // additionalData
                             String.valueOf(targetId), // addValue
                             null,                   // sValue
                             true
        );
    }

    /**
     * The discover widget gestures share flows/discover/games_list and differ only in the
     * strContext marker.
     */
    public void countFlowsDiscoverWidgetSwiped() {
        ztrackManager.ztCount("flows",              // context
                              "discover",           // action
                              "games_list",         // range
                              "swiped",             // strContext
                              null,                 // user_status
                              null,                 // additionalData
                              null                  // sValue
        );
    }

    /**
     * Marker "refresh".
     */
    public void countFlowsDiscoverRefreshClick() {
        ztrackManager.ztCount("flows",              // context
                              "discover",           // action
                              "games_list",         // range
                              "refresh",            // strContext
                              null,                 // user_status
                              null,                 // additionalData
                              null                  // sValue
        );
    }

    /**
     * Marker "settings".
     */
    public void countFlowsDiscoverSettingsClick() {
        ztrackManager.ztCount("flows",              // context
                              "discover",           // action
                              "games_list",         // range
                              "settings",           // strContext
                              null,                 // user_status
                              null,                 // additionalData
                              null                  // sValue
        );
    }

    /**
     * Range "mini_profile". The source and the two click flags follow, with the user type in the
     * seventh position.
     */
    public void countFlowsDiscoverProfileCard(String source, String profilePhotoClicked, String clickedPlayNow, String userType) {
        ztrackManager.ztCount("flows",                  // context
                              "discover",               // action
                              "mini_profile",           // range
                              source,                   // strContext
                              profilePhotoClicked,      // user_status
                              clickedPlayNow,           // additionalData
                              userType,                 // addValue
                              null,                     // sValue
                              true);
    }

    /**
     * The user-status slot always holds the mutual-friend source type's tracking key.
     */
    public void countFlowsDiscoverMutual(String source, String byActionRatherThanByClick) {
        ztrackManager.ztCount("flows",                                    // context
                              "discover",                                 // action
                              "mini_profile",                             // range
                              "mutual_friend_click",                      // strContext
                              SourceSetType.MUTUAL_FRIEND.getTrackingKey(),    // user_status
                              source,                                     // additionalData
                              byActionRatherThanByClick,                  // addValue
                              null,                                       // sValue
                              false
        );
    }

    /**
     * Fixed flows/create_game_contact pair. The target is the seventh value and additionalData is
     * null.
     */
    public void countFlowsContacts(String strFlow, String strStatus, String strContext, String strTarget) {
        ztrackManager.ztCount("flows",          // context
                              "create_game_contact",      // action
                              strFlow,          // range
                              strStatus,        // strContext
                              strContext,       // user_status
                              null,             // additionalData
                              strTarget,        // addValue
                              null,             // sValue
                              false
                              );
    }

    /**
     * The caller's flow becomes the action, and length and type fill the fifth and sixth
     * positions.
     */
    public void countFlowsPersonaPicker(String strFlow, String strSource, String strTitle, String length, String sType) {
        ztrackManager.ztCount("flows",          // context
                              strFlow,          // action
                              strSource,        // range
                              strTitle,         // strContext
                              length,           // user_status
                              sType,            // additionalData
                              null,
                              null,
                              false
                             );
    }

    /**
     * Fixed flows/referral pair, with five caller values and the last value slot null.
     */
    public void countFlowsReferrals(String strFlow, String strStatus, String strContext, String strTarget, String strCount) {
        ztrackManager.ztCount("flows",          // context
                "referral",      // action
                strFlow,          // range
                strStatus,        // strContext
                strContext,       // user_status
                strTarget,        // additionalData
                strCount,         // addValue
                null,             // sValue
                false
        );
    }

    /**
     * Fixed flows/rewards_system pair. The reward time is last and additionalData is null.
     */
    public void countFlowsRewardSystem(String strFlow, String strStatus, String strContext, String strTarget, String strRewardTime) {
        ztrackManager.ztCount("flows",          // context
                              "rewards_system",   // action
                              strFlow,          // range
                              strStatus,        // strContext
                              strContext,       // user_status
                              null,             // additionalData
                              strTarget,        // addValue
                              strRewardTime,    // sValue
                              false
        );
    }

    /**
     * true sends "view" and false sends "dismiss".
     */
    public void countFlowsSecurityMenu(boolean viewOrDismiss) {
        ztrackManager.ztCount("flows",              // context
                              "chat_screen",        // action
                              "security_options",   // range
                              viewOrDismiss ? "view" : "dismiss", // strContext
                              null,                 // user_status
                              null,                 // additionalData
                              null,                 // addValue
                              null,                 // sValue
                              false
        );
    }

    /**
     * The chosen option fills strContext under delete_all_confirmation.
     */
    public void countClearConversationDialog(String strOption) {
        ztrackManager.ztCount("flows",              // context
                              "chat_screen",        // action
                              "delete_all_confirmation",   // range
                              strOption, // strContext
                              null,                 // user_status
                              null,                 // additionalData
                              null,                 // addValue
                              null,                 // sValue
                              false
        );
    }

    /**
     * "click" is fixed. The option and context fill the fifth and seventh positions.
     */
    public void countFlowsSecurityMenuOptionSelected(String strOption, String strContext) {
        ztrackManager.ztCount("flows",              // context
                              "chat_screen",        // action
                              "security_options",   // range
                              "click",              // strContext
                              strOption,            // user_status
                              null,                 // additionalData
                              strContext,           // addValue
                              null,                 // sValue
                              false);
    }

    /**
     * inChat picks the action and range together: "chat" with "other_profile", or "profiles" with
     * "security_options".
     */
    public void countFlowsSecurityMenuBlock(boolean inChat, String strOption, String strContext, String strType) {
        ztrackManager.ztCount("flows",                          // context
                              inChat ? "chat" : "profiles",     // action
                              inChat ? "other_profile" : "security_options",    // range
                              strOption,                        // strContext
                              strContext,                       // user_status
                              null,                             // additionalData
                              strType,                          // addValue
                              null,                             // sValue
                              false);
    }

    /**
     * true sends "view" and false sends "click".
     */
    public void countFlowsChatContext(boolean viewOrClick) {
        ztrackManager.ztCount("flows",              // context
                              "chat_screen",        // action
                              "chat_context",   // range
                              viewOrClick ? "view" : "click",      // strContext
                              null,                 // user_status
                              null,                 // additionalData
                              null,                 // addValue
                              null,                 // sValue
                              false
        );
    }

    /**
     * Fixed flows/contextual_create_game pair, with the stamps flag text in the seventh position.
     */
    public void countFlowsContextualCreateGame(String strSource, String strStatus, String strContext, String strHasStamps) {
        ztrackManager.ztCount("flows",                      // context
                              "contextual_create_game",     // action
                              strSource,                    // range
                              strStatus,                    // strContext
                              strContext,                   // user_status
                              null,                         // additionalData
                              strHasStamps,                 // addValue
                              null,                         // sValue
                              false
        );
    }

    public void countMovePlayedForAdjust(@NonNull String sGameID, @NonNull String sMoveID, @NonNull GameLanguage gameLanguage, @NonNull String sBranchName, @NonNull String sGameSubType) {
        ztrackManager.ztCount("adjust_moves_tracking",      // context
                sGameID,                                // action
                sMoveID,                                // range
                configManager.getSoftwareVersion(),     // strContext
                gameLanguage.toLanguageCode(),          // user_status
                sBranchName,                            // additionalData
                null,                                   // addValue
                sGameSubType,                           // sValue
                true                                    // use ZTRACK_2.0
        );

        // Flushes right after this single count. This is the same call the background handler
        // makes, made here without waiting for backgrounding.
        ztrackManager.flushCache();
    }

    public void countFlowsSmsInviteCellViewed(String strSource) {
        // The SMS invite methods share flows/sms_invite and differ in the strContext marker.
        ztrackManager.ztCount(
                "flows",                      // context
                "sms_invite",               // action
                strSource,            // range
                "viewed",                  // strContext
                null,                       // user_status
                null,                       // additionalData
                null,                       // sValue
                null,
                true
        );
    }

    public void countFlowsSmsInviteCellClicked(String strSource) {
        // Marker "clicked".
        ztrackManager.ztCount(
                "flows",                      // context
                "sms_invite",               // action
                strSource,            // range
                "clicked",          // strContext
                null,            // user_status
                null,                       // additionalData
                null,                       // sValue
                null,
                true
        );
    }

    public void countFlowsSmsInviteSendClicked(String strSource, int numPlayersInvited) {
        // The invited player count, for example 3, becomes "3" in the seventh position.
        ztrackManager.ztCount(
                "flows",                      // context
                "sms_invite",               // action
                strSource,            // range
                "click_send",       // strContext
                null,            // user_status
                null,                       // additionalData
                Integer.toString(numPlayersInvited),                       // sValue
                null,
                true
        );
    }

    public void countFlowsFABRevealed(String strSource) {
        // Range "viewed", with the source in strContext.
        ztrackManager.ztCount(
                "flows",                      // context
                "fab",                      // action
                "viewed",            // range
                strSource,          // strContext
                null,            // user_status
                null,                       // additionalData
                null,                       // sValue
                null,
                true
        );
    }

    public void countFlowsFABDismissed(boolean isTap) {
        // A tap sends "tapped", and the false case sends "back".
        String strAction = isTap ? "tapped" : "back";

        ztrackManager.ztCount(
                "flows",                      // context
                "fab",                      // action
                "dismissed",            // range
                strAction,          // strContext
                null,            // user_status
                null,                       // additionalData
                null,                       // sValue
                null,
                true
        );
    }

    public void countFlowsFABMenuClickResult(String strButtonType, String strTab) {
        // The button type becomes the range and the tab fills strContext.
        ztrackManager.ztCount(
                "flows",                      // context
                "fab",                      // action
                strButtonType,            // range
                strTab,          // strContext
                null,            // user_status
                null,                       // additionalData
                null,                       // sValue
                null,
                true
        );
    }

    public void countFlowsFABMatchOfTheDayUnavailable() {
        // Fixed values under range "unavailable" with "motd".
        ztrackManager.ztCount(
                "flows",                      // context
                "fab",                      // action
                "unavailable",            // range
                "motd",          // strContext
                null,            // user_status
                null,                       // additionalData
                null,                       // sValue
                null,
                true
        );
    }

    public void countFlowsFABMatchOfTheDayHidden() {
        // Fixed values under range "hidden" with "motd".
        ztrackManager.ztCount(
                "flows",                      // context
                "fab",                      // action
                "hidden",            // range
                "motd",          // strContext
                null,            // user_status
                null,                       // additionalData
                null,                       // sValue
                null,
                true
        );
    }

    public void countFeatureCarouselDisplayed() {
        // Seven-argument form with a null range and "displayed".
        ztrackManager.ztCount(
                "flows",                      // context
                "feature_carousel",         // action
                null,            // range
                "displayed",          // strContext
                null,            // user_status
                null,                       // additionalData
                null                        // sValue
        );
    }

    public void countFlowsFABCreateGame(String gameroomId, String strTimeToShow) {
        // The gameroom id becomes the range, with the time to show in strContext.
        ztrackManager.ztCount(
                "flows",                    // context
                "fab",                      // action
                gameroomId,                 // range
                strTimeToShow,              // strContext
                null,                       // user_status
                null,                       // additionalData
                null,                       // sValue
                null,
                true
        );
    }

    public void countFeatureCarouselClicked(String gameroomId) {
        // "1" is fixed in additionalData, in the seven-argument form.
        ztrackManager.ztCount(
                "flows",                    // context
                "feature_carousel",         // action
                gameroomId,                 // range
                "clicked",                           // strContext
                null,                       // user_status
                "1",                        // additionalData
                null                        // sValue
        );
    }

    public void countFeatureCarouselCommsChannelClicked(String strLinkLocation) {
        // The link location goes in the sixth position and "1" in the seventh.
        ztrackManager.ztCount(
                "flows",
                "feature_carousel",
                "comms_channel",
                "clicked",
                null,
                strLinkLocation,
                "1",
                null,
                true
        );
    }

    public void countFeatureCarouselScrolled(int position, String gameroomId) {

        String overrideGameroomId = gameroomId;

        // Matching ignores case, so "w3dictionaryviewholder" also maps to "wotd". Unmatched ids
        // are sent as given. gameroomId must not be null.
        if (gameroomId.equalsIgnoreCase("W3CommsChannelViewHolder")) {
            overrideGameroomId = "comms_channel";
        }else if (gameroomId.equalsIgnoreCase("W3DictionaryViewHolder")) {
            overrideGameroomId = "wotd";
        }else if (gameroomId.equalsIgnoreCase("W3WeeklyChallengeViewHolder")) {
            overrideGameroomId = "weekly_challenge";
        }


        // The carousel position, for example 2, is sent as "2" in the user-status slot.
        ztrackManager.ztCount(
                "flows",                    // context
                "feature_carousel",         // action
                overrideGameroomId,         // range
                "displayed",                // strContext
                String.valueOf(position),   // user_status
                null,                       // additionalData
                null,                       // sValue
                null,
                true
        );
    }

    public void countDictionaryPreviewMiniDialog(String position, boolean clicked) {
        // true adds "clicked" in the user-status slot; false leaves it null.
        ztrackManager.ztCount(
                "flows",                    // context
                "dictionary",         // action
                "mini_dialog",                 // range
                position,                // strContext
                clicked ? "clicked" : null,   // user_status
                null,                       // additionalData
                null,                       // sValue
                null,
                true
        );
    }

    public void countDictionaryPreviewFullDialog(String position, boolean clicked) {
        // Same behavior as the mini dialog, with range "full_dialog".
        ztrackManager.ztCount(
                "flows",                    // context
                "dictionary",         // action
                "full_dialog",                 // range
                position,                // strContext
                clicked ? "clicked" : null,   // user_status
                null,                       // additionalData
                null,                       // sValue
                null,
                true
        );
    }

    public void countDictionaryPreviewFTUE(String page, String viewedOrDismissed) {
        // The page and viewed-or-dismissed value fill range and strContext.
        ztrackManager.ztCount(
                "flows",                    // context
                "dictionary",         // action
                page,                 // range
                viewedOrDismissed,                // strContext
                null,   // user_status
                null,                       // additionalData
                null,                       // sValue
                null,
                true
        );
    }

    public void countChatXpromoMessageClick(long messageId, String crossPromoName) {
        // The message id goes in the seventh position and the software version in the eighth.
        ztrackManager.ztCount("flows",              // context
                              "chat",               // action
                              "asn_msg",            // range
                              "click",              // strContext,
                              null,                 // user_status
                              crossPromoName,       // additionalData
                              Long.toString(messageId),  // sValue
                              configManager.getSoftwareVersion(), // addValue
                              true);                // use ZTRACK_2.0
    }

    public void countHUDCoinClicked(String context) {
        // "coins"/"clicked" are fixed, with the caller's context in the seventh position.
        ztrackManager.ztCount(
                "flows",
                "hud",
                "coins",
                "clicked",
                null,
                null,
                context,
                null,
                true
        );
    }

    public void countHUDProfile(String flowPostfix, String optionClicked) {
        // flow postfix eg: chat_screen
        ztrackManager.ztCount(
                "flows",
                "hud",
                "profile",
                flowPostfix,
                optionClicked,
                null,
                null,
                null,
                true
        );
    }

    /**
     * Sends device resolution to Ztrack
     */
    public void sendDeviceResolution(String density, String userId, String deviceModelId, String osVersion) {


        // Positional pass-through: density fills the context slot and the user id the action slot,
        // routed with false.
        ztrackManager.ztCount(
                               density,
                               userId,
                               deviceModelId,
                               osVersion,
                               null,
                               null,
                               null,
                               null,
                               false
            );

    }

    /**
     * Starts a new named thread on each call, so the caller returns at once and the association is
     * sent later from that thread. Version, OS version and model are read before the thread
     * starts, on the caller's thread.
     */
    private void getAdvertiserIdAsync(final String context, final String snid, final String snuid,
                                      final String deviceId, final String linkedSnid, final String linkedSnuid) {
        final String sUIVersion = configManager.getSoftwareVersion();
        final String sOSVersion = CurrentDevice.getOSVersion();
        final String sDeviceModel = CurrentDevice.getManufacturerAndModel();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                String sAdvertisingId = null;
                try {
                    // the play services library is reached through a proxy, it may be missing at runtime
                    GooglePlayServicesProxy gpsProxy = GooglePlayServicesProxy.getInstance();
                    // Loading the advertising info happens on the worker thread, so the caller
                    // does not wait for it.
                    gpsProxy.loadAdvertisingInfo(Words2Application.getInstance());
                    sAdvertisingId = gpsProxy.getAdId();
                } catch (ClassNotFoundException ex) {
                    // no advertising id available
                }

                // The association is sent even without an advertising id, with null in that slot.
                // The device id goes in user_status and the linked pair in the two override slots.
                ztrackManager.ztAssociateWithUid(snid, snuid,
                                                 context,           // context
                                                 sOSVersion,        // user_type
                                                 "android",         // service
                                                 sDeviceModel,      // device
                                                 sAdvertisingId,    // client_version
                                                 sUIVersion,        // platform
                                                 deviceId,          // user_status
                                                 null,              // timestamp_override
                                                 linkedSnid,        // context_override
                                                 linkedSnuid,       // social_network_id_override
                                                 true               // useNewZtrack
                                                );
            }
        }, "Words2AnalyticsManager_GetGoogleAdvertiserId");

        // Each call creates and starts a fresh thread, and nothing joins or reuses it.
        t.start();
    }

}
