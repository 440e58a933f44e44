/*
 * Turns app-level actions into ZTrack counts, milestones, auth records and id associations by
 * calling ZTrackManager with fixed category strings, mostly one thin method per tracked screen or
 * flow. The constructor registers the instance as ZTrackManager's source of snid/snuid pairs. It
 * also subscribes the instance to app foreground, background and session-start events, which drive
 * ZTrackManager's start, stop and cache flush. Ad interstitial methods share a static map of start
 * timestamps so later events can report elapsed milliseconds. Auth-related methods read the
 * anonymous ids, SSO status and auth session from AuthSessionManager, and advertising-id
 * associations run on freshly started threads.
 */
package com.meldelix.words2.analytics.domain;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.meldelix.sdk.mobileads.googleplayservices.GooglePlayServicesProxy;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.fastmode.ui.FastModeUserCompatibility;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.LapsedUserManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Convenience methods for ZTrack tracking.
 */
@Singleton
public class Words2ZTrackHelper implements ZTrackManager.ITrackingSnidSnuidProvider, EventBus.IEventHandler {
    private static final String LOG_TAG = "Words2ZTrackHelper";

    /**
     * Labels for the tutorial pages, indexed by zero-based page number: index 0 gives "page1" and
     * index 3 gives "page4". The two tutorial methods index this array directly, so any index
     * outside 0 to 3 throws ArrayIndexOutOfBoundsException before anything is sent.
     */
    private static final String[] pageNames = {"page1", "page2", "page3", "page4"};

    /**
     * Collaborators are assigned once in the constructor and only read afterwards. The application
     * supplies the user center, install tracker and context, and authSessionManager supplies every
     * anonymous id used below.
     */
    private Words2Application application;
    private ConfigManager configManager;
    private ZTrackManager zTrackManager;
    private LapsedUserManager lapsedUserManager;
    private AuthSessionManager authSessionManager;
    private ExceptionLogger exceptionLogger;

    /**
     * Static, so it is shared by every instance in the process. Keys are whatever callers pass
     * (the ad methods use the ad key), and values are System.currentTimeMillis() at push time. An
     * entry leaves the map only through popMilliSeconds with remove set to true.
     */
    private static Map<String, Long> millisecondTimestamps = new HashMap<>();

    /**
     * Looks up the injected singleton through W2ComponentProvider rather than holding a static
     * reference, so callers outside the injection graph get the instance the component built.
     */
    public static Words2ZTrackHelper getInstance() {
        return W2ComponentProvider.get().provideWords2ZTrackHelper();
    }

    /**
     * Besides storing the collaborators, the constructor wires this object into two registries.
     * Constructing another instance would register that instance with both ZTrackManager and the
     * EventBus as well.
     */
    @Inject
    public Words2ZTrackHelper(Words2Application application, ConfigManager configManager,
                              ZTrackManager zTrackManager, LapsedUserManager lapsedUserManager, AuthSessionManager authSessionManager,
                              ExceptionLogger exceptionLogger) {
        this.application = application;
        this.configManager = configManager;
        this.zTrackManager = zTrackManager;
        this.lapsedUserManager = lapsedUserManager;
        this.authSessionManager = authSessionManager;
        this.exceptionLogger = exceptionLogger;

        // Makes this object ZTrackManager's ITrackingSnidSnuidProvider, so getSnidSnuidForTracking
        // and getPrimarySnidSnuidForTracking below are the id callbacks ZTrackManager is given.
        this.zTrackManager.setUserIdProvider(this);

        // Subscribes to exactly three event types, and onEventDispatched has one case for each of
        // them.
        EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.APP_BACKGROUNDED,
                Event.Type.APP_FOREGROUNDED,
                Event.Type.SESSION_STARTED
        }, this);
    }

    /**
     * Convenience method for logging ZTrack events.
     */
    public Observable<Void> logEvent(final Words2ZTrackEvent event) {
        // Defers the ztCount call until subscription, so building the Observable sends nothing,
        // and each subscription sends the event once. The event's fields are read at subscribe
        // time, and includeTimestamp() fills the trailing boolean slot.
        return Observable.defer(() -> {
            zTrackManager.ztCount(
                    event.kingdom(), event.clazz(), event.counter(), event.family(), event.genus(), event.milestone(),
                    event.phylum(), event.value(), event.includeTimestamp()
            );

            // Completes without emitting an item, which is why the Observable is typed Void:
            // subscribers learn only that the count was handed to ZTrackManager.
            return Observable.empty();
        });
    }

    /**
     * Returns the current user's id as a decimal string, or null when there is no user. That
     * covers both getUser() returning null and getUser() throwing UserNotFoundException, which is
     * swallowed here.
     */
    private String getCurrentUserId() {
        String userId = null;
        try {
            User user = application.getUserCenter().getUser();
            if (user != null) {
                userId = String.valueOf(user.getUserId());
            }
        } catch (UserNotFoundException e) {
            //do nothing
        }
        return userId;
    }

    /**
     * Returns (snid, snuid). With a signed-in user whose id is 12345 the result is ("22",
     * "12345"). With no user, both halves switch together to the anonymous snid and anonymous user
     * id from AuthSessionManager, so the pair is never half anonymous.
     */
    @Override
    public Pair<String, String> getSnidSnuidForTracking() {
        String userId = getCurrentUserId();
        String snid = "22";

        // Fall back to the anonymous ids when there is no current user
        if (TextUtils.isEmpty(userId)) {
            userId = String.valueOf(authSessionManager.getAnonymousUserId());
            snid = String.valueOf(authSessionManager.getAnonymousSnId());
        }
        return Pair.create(snid, userId);
    }

    /**
     * Unlike getSnidSnuidForTracking, this ignores the signed-in user and always returns the
     * anonymous snid and anonymous user id from AuthSessionManager, in (snid, snuid) order.
     */
    @Override
    public Pair<String, String> getPrimarySnidSnuidForTracking() {
        return Pair.create(String.valueOf(authSessionManager.getAnonymousSnId()),
                String.valueOf(authSessionManager.getAnonymousUserId()));
    }

    /**
     * Records the current time under key and overwrites any earlier timestamp for the same key, so
     * a second push restarts the measurement. A null key is ignored.
     */
    public void pushMilliSeconds(String key) {

        if (key != null) {
            millisecondTimestamps.put(key, System.currentTimeMillis());
        }
    }

    /**
     * Returns the elapsed milliseconds since the matching push as a decimal string, or "UNKNOWN"
     * when the key is null or has no stored timestamp. For example, a push at 1000 and a pop at
     * 1450 give "450". With remove false the entry stays, so several pops measure from the same
     * start.
     */
    public String popMilliSeconds(String key, boolean remove) {

        String msString = "UNKNOWN";
        long now = System.currentTimeMillis();

        Long then = null;

        if (key != null) {
            if (remove) {
                // Removing consumes the start time, so any later pop for this key returns
                // "UNKNOWN" until the key is pushed again.
                then = millisecondTimestamps.remove(key);
            } else {
                then = millisecondTimestamps.get(key);
            }
        }

        // A null key also lands here, because then stays null. The error is logged and the
        // "UNKNOWN" default is returned instead of a number.
        if (then == null) {
            Log.e(getClass().getName(), "Could not find an attempt timestamp for " + key);
        } else {
            msString = String.valueOf(now - then);
        }

        return msString;
    }

    /**
     * Log device mappings for the user's ids on each network that is available.
     *
     * @param user
     */
    public void ztAssociateMapping(User user) {

        // Sends one association per id the user has, each on its own background thread through
        // associateAdvertisingIdInBackground. The user id and account id are always sent, and the
        // Facebook and Google ids are sent when present, so one call starts two to four threads. A
        // null user sends nothing.
        if (user != null) {

            // The Android id is read once and shared by every mapping from this call; after the
            // reordering in associateAdvertisingIdInBackground it lands in the first extra slot.
            String androidId = CurrentDevice.getAndroidId(application.getApplicationContext());

            // The anonymous ids are read when the mapping is built and fill the last two slots of
            // the first mapping, which ties the signed-in user id to the anonymous identity.
            String anonSnidLine = String.valueOf(authSessionManager.getAnonymousSnId());
            String anonSnuidLine = String.valueOf(authSessionManager.getAnonymousUserId());
            String uid = String.valueOf(user.getUserId());

            // 22 maps to ANON; 18, 1 and 21 map to 22
            associateAdvertisingIdInBackground("snuid_device_mapping", "22", uid, androidId, anonSnidLine, anonSnuidLine);
            // The account-id mapping is chained to the user id: its last two arguments are "22"
            // and uid, the same pair the first mapping passes as its genus and counter keys.
            associateAdvertisingIdInBackground("snuid_device_mapping", "18", String.valueOf(user.getMeldelixAccountId()), androidId, "22", uid);

            // A Facebook id of zero or below counts as absent and produces no mapping.
            if (user.getFacebookId() > 0) {
                associateAdvertisingIdInBackground("snuid_device_mapping", "1", String.valueOf(user.getFacebookId()), androidId, "22", uid);
            }

            // A null or empty Google id counts as absent; any non-empty string is sent unchanged.
            if (user.getGoogleId() != null && user.getGoogleId().length() > 0) {
                associateAdvertisingIdInBackground("snuid_device_mapping", "21", user.getGoogleId(), androidId, "22", uid);
            }
        }
    }

    /**
     * Associates the device with the anonymous ids only, on a background thread. After the
     * reordering in associateAdvertisingIdInBackground, the anonymous snid becomes the snid and
     * the anonymous user id the snuid. "snuid_device_mapping" becomes the category and the Android
     * id the first extra, with the two trailing slots null.
     */
    public void associateDeviceWithAnonId() {

        String androidId = CurrentDevice.getAndroidId(application.getApplicationContext());

        String uid = String.valueOf(authSessionManager.getAnonymousSnId());
        associateAdvertisingIdInBackground("snuid_device_mapping", uid, String.valueOf(authSessionManager.getAnonymousUserId()), androidId, null, null);
    }

    /**
     * Sends a device association under the anonymous ids with category "adjust_device_tracking",
     * directly on the caller's thread. Unlike the other associations, it takes the advertising id
     * from the adid argument instead of querying AdvertisingIdClient. The tracker token and
     * tracker name fill two of the free slots.
     */
    public void associateDeviceWithAdjust(String trackerName, String trackerToken, String adid) {

        final String snid = String.valueOf(authSessionManager.getAnonymousSnId());
        final String snuid = String.valueOf(authSessionManager.getAnonymousUserId());
        final String version = configManager.getSoftwareVersion();
        final String operatingSystem = CurrentDevice.getOSVersion();
        final String deviceModel = CurrentDevice.getManufacturerAndModel();
        // The zuid and facebookId slots are sent as null; the named locals only label their
        // positions in the ztAssociateWithUid call.
        final String zuid = null;
        final String facebookId = null;

        zTrackManager.ztAssociateWithUid(snid, snuid, "adjust_device_tracking", operatingSystem, "android", deviceModel, trackerToken, version,
                trackerName, zuid, facebookId, adid, true);
    }

    /**
     * Associates the local user's default language code with the current user id under "language",
     * with psudoLanguage in a later slot. If there is no current user, the UserNotFoundException
     * goes to exceptionLogger and nothing is sent.
     */
    public void ztAssociateLanguage(String psudoLanguage) {
        try {
            User user = application.getUserCenter().getUser();
            zTrackManager.ztAssociateWithUid("22", String.valueOf(user.getUserId()), "language",
                    LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode(), null, null, null, null, psudoLanguage,
                    null, null, null, true);
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
        }
    }

    /**
     * Has the same shape as ztAssociateLanguage, except that psudoLanguage goes in the category
     * slot where that method has "language". zuid takes the slot that method uses for
     * psudoLanguage.
     */
    public void ztAssociateFBProfileFetch(String psudoLanguage, String zuid) {
        try {
            User user = application.getUserCenter().getUser();
            zTrackManager.ztAssociateWithUid("22", String.valueOf(user.getUserId()), psudoLanguage,
                    LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode(), null, null, null, null, zuid,
                    null, null, null, true);
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
        }
    }

    /**
     * Associates under "grandfathering" with psudoLanguage in the first free slot and every other
     * slot null. A missing user is reported to exceptionLogger.
     */
    public void ztAssociateGrandfathering(String psudoLanguage) {
        try {
            User user = application.getUserCenter().getUser();
            zTrackManager.ztAssociateWithUid("22", String.valueOf(user.getUserId()), "grandfathering", psudoLanguage, null,
                    null, null, null, null, null, null, null, true);
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
        }
    }

    /**
     * Sends date in the slot the language methods use for psudoLanguage. Unlike the other
     * associate methods, a missing user is ignored without any logging.
     */
    public void ztAssociateUpdatedTOS(String date) {
        try {
            User user = application.getUserCenter().getUser();
            zTrackManager.ztAssociateWithUid("22", String.valueOf(user.getUserId()), "updated_tos", null, null, null, null, null, date,
                    null, null, null, true);
        } catch (UserNotFoundException ignored) {

        }
    }

    /**
     * Track a test event.
     *
     * @param musicStatus
     */
    public void countTestTracking(String musicStatus) {
        // Uses the seven-string overload with only the first slot filled, so musicStatus itself
        // becomes the top-level category.
        zTrackManager.ztCount(musicStatus, null, null, null, null, null, null);
    }

    /**
     * Track current move turnaround time.
     *
     * @param topPlayer
     * @param bottomPlayer
     */
    public void countMoveTurnaroundTime(String topPlayer, String bottomPlayer) {
        // Uses the form with seven strings and a boolean, putting topPlayer and bottomPlayer in
        // the sixth and seventh slots.
        zTrackManager.ztCount("game_stats", "last_turnaround_time", null, null, null, topPlayer, bottomPlayer, true);
    }

    /**
     * Record the execution time of something inside of a session.
     *
     * @param key   the way to get at this item in the session
     * @param value the millisecond timing of this item
     */
    public void sessionTimeAdd(String key, long value) {
        zTrackManager.ztSessionStatTimingAdd(key, value);
    }

    /**
     * Count a crash together with build and device info.
     *
     * @param exception_class the exception class
     * @param stacktrace      the stack trace
     */
    public void countCrash(String exception_class, String stacktrace) {
        // Device context is read at call time, so a crash count carries the version, model and OS
        // of the running build. The stack trace is passed whole to ztCount in one slot, right
        // after the exception class.
        String version = configManager.getSoftwareVersion();
        String operatingSystem = CurrentDevice.getOSVersion();
        String deviceModel = CurrentDevice.getManufacturerAndModel();
        zTrackManager.ztCount("performance", "error", "crash", version, deviceModel, exception_class, stacktrace, operatingSystem, true);
    }

    /**
     * Add a little build and device context info.
     *
     * @param familyKey
     * @param context_info
     */
    public void countBuildInfo(String familyKey, Context context_info) {
        // ztCount receives, in order: familyKey, version, OS version, manufacturer and model,
        // lower-cased brand, connection type, the fixed "1" and the internal device name. The
        // trailing flag is false.
        String version = configManager.getSoftwareVersion();
        String operatingSystem = CurrentDevice.getOSVersion();
        String deviceModel = CurrentDevice.getManufacturerAndModel();
        // Lower-casing with Locale.ENGLISH gives the same brand string on devices whose default
        // locale has other casing rules, such as the Turkish dotted and dotless i.
        String phylumKey = CurrentDevice.getDeviceBrand().toLowerCase(Locale.ENGLISH);
        String milestoneKey = CurrentDevice.getInternalDeviceName();
        String kingdomKey = "";
        // With a null context, the connection-type slot holds the empty string rather than null.
        if (context_info != null) kingdomKey = ApplicationUtils.getConnectionType(context_info);
        String counterKey = "1";
        zTrackManager.ztCount(familyKey, version, operatingSystem, deviceModel, phylumKey, kingdomKey, counterKey, milestoneKey, false);
    }

    /**
     * Track the device language.
     */
    public void countLocaleInfo() {
        // Locale.getDefault().toString() yields forms such as "en_US", with an underscore before
        // the country. The app_language count below uses toLanguageAndCountryCode() instead.
        zTrackManager.ztCount("status", "device_language", Locale.getDefault().toString(), null, null, null, null);
    }

    /**
     * Track the UI language setting.
     */
    public void countUILanguageInfo() {
        zTrackManager.ztCount("status", "app_language", LocalizationManager.getDeviceUIGameLanguage().toLanguageAndCountryCode(), null,
                null, null, null);
    }

    /**
     * Get the approximate count of the number of retrievals taking this amount of time.
     *
     * @param length the time it took for the retrieval to complete
     */
    public void countNumberRetrieval(String length) {
        // length is sent unchanged in the third slot; any bucketing of the retrieval time has to
        // happen before the call.
        zTrackManager.ztCount("status", "number_retrieval", length, null, null, null, null);
    }

    /**
     * Track an event in the user flows (for navigation bar only)
     *
     * @param original_screen
     * @param action          what the user did
     * @param badged          whether the item was badged
     * @param param           any special param associated with the action
     */
    public void countFlowsNavigationBar(String original_screen, String action, boolean badged, String param) {
        // A false badged flag sends null rather than a "not badged" word, so unbadged taps leave
        // that slot empty.
        String badge = (badged) ? "badged" : null;
        zTrackManager.ztCount("flows", "navbar", original_screen, action, badge, param, null);
    }

    /**
     * Track an event in the user flows (for gamelist only)
     *
     * @param original_screen
     * @param action          what the user did
     * @param opponent_picture_url
     * @param isBot
     */
    public void countFlowsGameslist(String original_screen, String action, String alternative, String info, String opponent_picture_url,
                                    String isBot) {
        // This six-argument overload uses the eight-string form with the flag false. The
        // two-argument overload further down uses the seven-string form and leaves the extra slots
        // null.
        zTrackManager.ztCount("flows", "gameslist", original_screen, action, alternative, info, opponent_picture_url, isBot,
                false);
    }

    /**
     * Track an event in the user flows for Gameslist States (for gameslist only)
     *
     * @param game_state
     * @param game_phase
     * @param game_subphase
     * @param my_last_move
     * @param opponent
     * @param situation
     */
    public void countFlowsGameslistStates(String game_state, String game_phase, String game_subphase, String my_last_move, String opponent,
                                          String situation) {
        // Sends the six state strings unchanged after the fixed "flows" and "gameslist_states"
        // prefix, with the flag false.
        zTrackManager.ztCount("flows", "gameslist_states", game_state, game_phase, game_subphase, my_last_move, opponent, situation,
                false);
    }

    public void trackExperiment(String counter2, int value2) {
        // The top-level category is the literal "experiment_name". counter2 goes in the second
        // slot, and value2 is turned into a decimal string in the seventh slot, so 3 becomes "3".
        zTrackManager.ztCount("experiment_name", counter2, null, null, null, null, String.valueOf(value2), null, false);
    }

    /**
     * Track an event in the user flows (for gameslist only)
     *
     * @param original_screen
     * @param action          what the user did
     */
    public void countFlowsGameslist(String original_screen, String action) {
        zTrackManager.ztCount("flows", "gameslist", original_screen, action, null, null, null);
    }

    /**
     * Track an event in the user flows (for create game only).
     *
     * @param original_screen
     * @param action          what the user did
     * @param info            a bit of an explanation for the action taken
     * @param param           any special param associated with the action
     * @param match_method
     */
    public void countFlowsCreateGame(String original_screen, String action, String info, String param, String match_method,
                                     String screen_level) {
        // Supplies "game_creation" as game_creation_state, which the seven-argument overload
        // places in the second slot after "flows".
        countFlowsCreateGame("game_creation", original_screen, action, info, param, match_method, screen_level);
    }

    /**
     * Track an event in the user flows (for create game only).
     *
     * @param game_creation_state
     * @param original_screen
     * @param action              what the user did
     * @param info                a bit of an explanation for the action taken
     * @param param               any special param associated with the action
     * @param match_method
     */
    public void countFlowsCreateGame(String game_creation_state, String original_screen, String action, String info, String param,
                                     String match_method, String screen_level) {
        // Every countFlowsCreateGame overload ends here. game_creation_state fills the second
        // slot, so a caller can record create-game steps under a different state name.
        zTrackManager.ztCount("flows", game_creation_state, original_screen, action, info, param, match_method, screen_level, false);
    }

    public void countCreateGameScreen(int value) {
        // value becomes a decimal string in the seventh slot, so 2 becomes "2". The trailing flag
        // is true, unlike the countFlowsCreateGame overloads.
        zTrackManager.ztCount("flows", "game_creation", "viewed", null, null, null, String.valueOf(value), true);
    }

    /**
     * Track an event in the user flows (for create game only).
     *
     * @param original_screen
     * @param action          what the user did
     * @param info            a bit of an explanation for the action taken
     * @param param           any special param associated with the action
     */
    public void countFlowsCreateGame(String original_screen, String action, String info, String param, String match_method) {
        countFlowsCreateGame(original_screen, action, info, param, match_method, null);
    }

    /**
     * Track an event in the user flows (for create game only).
     *
     * @param original_screen
     * @param action          what the user did
     */
    public void countFlowsCreateGame(String original_screen, String action) {
        // The short overloads chain by padding with nulls. Two arguments go to the five-argument
        // form, which goes to the six-argument form, which adds the default "game_creation" state.
        countFlowsCreateGame(original_screen, action, null, null, null);
    }

    /**
     * Track an event in the user flows (for create game only).
     *
     * @param original_screen
     * @param action          what the user did
     * @param info            a bit of an explanation for the action taken
     * @param param           any special param associated with the action
     */
    public void countFlowsCreateGame(String original_screen, String action, String info, String param) {
        countFlowsCreateGame(original_screen, action, info, param, null);
    }

    public void countFlowsSmartMatchReadyDialog(String category, String category2, String familyKey, String genusKey) {
        // Places "ready_dialog" in the fourth slot, after the caller's category, and uses the
        // seven-string overload with no trailing flag.
        zTrackManager.ztCount("flows", "game_creation", category, "ready_dialog", category2, familyKey, genusKey);
    }

    /**
     * Track an event in the user flows (for leaderboard only).
     *
     * @param original_screen
     * @param action          what the user did
     * @param info            a bit of an explanation for the action taken
     * @param param           any special param associated with the action
     */
    public void countFlowsLeaderboard(String original_screen, String action, String info, String param, String param2, String period) {
        // Always files the event under "leaderboard". countFlowsLeaderboardPerBoard below makes
        // the same call with the caller's board name in that slot.
        zTrackManager.ztCount("flows", "leaderboard", original_screen, action, info, param, param2, period, false);
    }

    /**
     * Track an event in the user flows (for leaderboard only).
     *
     * @param board
     * @param original_screen
     * @param action          what the user did
     * @param info            a bit of an explanation for the action taken
     * @param param           any special param associated with the action
     */
    public void countFlowsLeaderboardPerBoard(String board, String original_screen, String action, String info, String param, String param2,
                                              String period) {
        zTrackManager.ztCount("flows", board, original_screen, action, info, param, param2, period, false);
    }

    /**
     * Track an event in the user flows (for profile only).
     *
     * @param original_screen
     */
    public void countFlowsProfile(String original_screen) {
        // A one-argument profile event becomes a "clicked" action with all detail slots null,
        // passing through the five- and six-argument overloads.
        countFlowsProfile(original_screen, "clicked", null, null, null);
    }

    /**
     * Track an event in the user flows (for profile only).
     *
     * @param original_screen
     * @param action          what the user did
     * @param info            a bit of an explanation for the action taken
     * @param param           any special param associated with the action
     * @param param2
     */
    public void countFlowsProfile(String original_screen, String action, String info, String param, String param2) {
        countFlowsProfile(original_screen, action, info, param, param2, null);
    }

    /**
     * Track an event in the user flows (for profile only).
     *
     * @param original_screen
     * @param action          what the user did
     * @param info            a bit of an explanation for the action taken
     * @param param           any special param associated with the action
     */
    public void countFlowsProfile(String original_screen, String action, String info, String param, String param2, String param3) {
        zTrackManager.ztCount("flows", "profiles", original_screen, action, info, param, param2, param3, false);
    }

    /**
     * Track an event in the user flows (for profile only).
     *
     * @param familyKey
     * @param genusKey
     * @param counterKey
     * @param milestoneKey
     * @param phylumKey
     * @param kingdomKey
     * @param aspectRatioKey
     */
    public void countProfiles(String familyKey, String genusKey, String counterKey, String milestoneKey, String phylumKey, String kingdomKey,
                              String aspectRatioKey) {
        // No "flows" prefix here: "profiles" is the top-level category, and the seven keys follow
        // in order.
        zTrackManager.ztCount("profiles", familyKey, genusKey, counterKey, milestoneKey, phylumKey, kingdomKey, aspectRatioKey, false);
    }

    /**
     * Track an event in the user flows (for rate this app only).
     *
     * @param familyKey the container variable name
     * @param genusKey  the screen where the user is currently interacting
     * @param counterKey
     * @param milestoneKey
     * @param phylumKey
     * @param kingdomKey
     * @param aspectRatioKey
     */
    public void countRateMe(String familyKey, String genusKey, String counterKey, String milestoneKey, String phylumKey, String kingdomKey,
                            String aspectRatioKey) {
        // "rate_this_app" is the top-level category; the seven caller keys follow unchanged and
        // the flag is false.
        zTrackManager.ztCount("rate_this_app", familyKey, genusKey, counterKey, milestoneKey, phylumKey, kingdomKey, aspectRatioKey, false);
    }

    /**
     * Track an event in the user flows (for wordoftheday only).
     *
     * @param original_screen
     * @param action          what the user did
     * @param currentWotd
     */
    public void countFlowsWotd(String original_screen, String action, String currentWotd) {
        // currentWotd goes in the sixth slot, leaving the fifth null.
        zTrackManager.ztCount("flows", "wotd", original_screen, action, null, currentWotd, null, null, false);
    }

    /**
     * Track an event in the user flows (for chat only).
     *
     * @param original_screen
     * @param action          what the user did
     * @param info            a bit of an explanation for the action taken
     * @param param           any special param associated with the action
     */
    public void countFlowsChat(String original_screen, String action, String info, String param, String param2, String param3) {
        zTrackManager.ztCount("flows", "chat", original_screen, action, info, param, param2, param3, false);
    }

    /**
     * Track an event in the user flows (for settings only).
     *
     * @param original_screen
     * @param action          what the user did
     */
    public void countFlowsSettings(String original_screen, String action, String info, String param) {
        // Only four detail slots are used; the last two are sent as null.
        zTrackManager.ztCount("flows", "settings", original_screen, action, info, param, null, null, false);
    }

    /**
     * Track an event in the user flows (for game settings only).
     *
     * @param original_screen
     */
    public void countFlowsGameSettings(String original_screen, String info, String param) {
        // Pads param2 and param3 with null before the five-argument form.
        countFlowsGameSettings(original_screen, info, param, null, null);
    }

    /**
     * Track an event in the user flows (for game settings only).
     *
     * @param original_screen
     */
    public void countFlowsGameSettings(String original_screen, String info, String param, String param2, String param3) {
        // The screen slot is fixed to "game_settings_screen", so original_screen moves one slot
        // right, into the action position.
        zTrackManager.ztCount("flows", "settings", "game_settings_screen", original_screen, info, param, param2, param3, false);
    }

    /**
     * Track an event in the user flows (for dictionary only).
     *
     * @param original_screen
     * @param action          what the user did
     */
    public void countFlowsDictionary(String original_screen, String action, String info, String param, String extra, String failure) {
        zTrackManager.ztCount("flows", "dictionary", original_screen, action, info, param, extra, failure, false);
    }

    /**
     * Track an event in the user flows (for push notification only).
     *
     * @param original_screen
     * @param action          what the user did
     */
    public void countFlowsPushNotif(String original_screen, String action, String remote_id, String host_id, String type, String sent_round) {
        zTrackManager.ztCount("flows", "push_notif", original_screen, action, remote_id, host_id, type, sent_round, false);
    }

    /**
     * Track the current app icon badge count.
     */
    public void countAppIconBadge(int value) {
        // The badge count becomes a string in the sixth slot, so 7 becomes "7".
        zTrackManager.ztCount("status", "badge", "count", null, null, String.valueOf(value), null, true);
    }

    /**
     * Track an event in the version gating flow.
     */
    public void countFlowsVersionGating(String go_to_store, String later, String gates, String family, String genus, String phylum,
                                        String zaid) {
        // "version_gating" is the top-level category here, and the seven caller strings follow it
        // unchanged.
        zTrackManager.ztCount("version_gating", go_to_store, later, gates, family, genus, phylum, zaid, false);
    }

    /**
     * Track events related to multi-language support.
     */
    public void countFlowLocalization(String enteredScreen, String countKey, String campaign, String creative, String sourceUid,
                                      String sourceSnid) {
        zTrackManager.ztCount("flows", "multi_language", enteredScreen, countKey, campaign, creative, sourceUid, sourceSnid, false);
    }

    public void countFlowGameCreationConfirm(String enteredScreen, String countKey, String campaign, String creative, String sourceUid,
                                             String sourceSnid) {
        zTrackManager.ztCount("flows", "game_creation_confirmation", enteredScreen, countKey, campaign, creative, sourceUid, sourceSnid,
                false);
    }

    public void countFlowsForcedUpgradeDialog(String appVersion, String countKey, String creative) {
        // Records the running build's version from ConfigManager and the appVersion argument in
        // adjacent slots, so each event carries both.
        zTrackManager.ztCount("flows", "update_forced", configManager.getSoftwareVersion(), appVersion, countKey, creative, null, null,
                false);
    }

    public void countWordsCoachRematchDialog(String countKey) {
        zTrackManager.ztCount("flows", "wc_soloplay_rematch_dialog", countKey, null, null, null, null, null, true);
    }

    public void countWordsCoachRematchDialogGameCreation(String countKey, String difficulty, String screenLocation) {
        zTrackManager.ztCount("new_game_creations", "solo_play_rematch_dialog", countKey, difficulty, screenLocation, null, null, null,
                true);
    }

    public void countSoloPlayGameCreation(String screen, String countKey, boolean isComplete, String screenLocation) {
        // When isComplete is true the fourth slot reads "too_many_games_limit"; otherwise it is
        // null.
        zTrackManager.ztCount("new_game_creations", screen, countKey, isComplete ? "too_many_games_limit" : null, null, screenLocation, null,
                null, true);
    }

    public void countSoloPlayMaxGameDialog(String countKey) {
        zTrackManager.ztCount("flows", "soloplay_maxgame_dialog", countKey, null, null, null, null, null, true);
    }

    public void countFlowsWeeklyChallenge(String screen, String info) {
        // Passes a null param, so the seventh slot ends up null.
        countFlowsWeeklyChallenge(screen, info, null);
    }

    public void countFlowsWeeklyChallenge(String screen, String info, String param) {
        // Every weekly-challenge overload puts the running software version in the eighth slot.
        // This form puts param in the seventh slot, while the four-argument form below uses the
        // fifth and sixth slots and leaves the seventh null.
        zTrackManager.ztCount("flows", "challenge", screen, info, null, null, param, configManager.getSoftwareVersion(), true);
    }

    public void countFlowsWeeklyChallenge(String screen, String info, String param, String param2) {
        zTrackManager.ztCount("flows", "challenge", screen, info, param, param2, null, configManager.getSoftwareVersion(), true);
    }

    public void countWeeklyChallengeZoomFailure() {
        // The software version sits in the seventh slot here, just before the trailing flag,
        // because this call uses the seven-string overload.
        zTrackManager.ztCount("error", "challenge", "zoom_failure", null, null, null, configManager.getSoftwareVersion(), true);
    }

    public void countFlowsXPromo(String counterKey, String levelKey, String family, String genus, String phylum, String kingdom) {
        // counterKey becomes the second slot directly after "flows", so the caller chooses the
        // flow name.
        zTrackManager.ztCount("flows", counterKey, levelKey, family, genus, phylum, kingdom, null, true);
    }

    /**
     * Track score differential against SoloPlayBot.
     */
    public void countSoloPlayDifferential(Move move, int playerScore, int botScore) {
        // Classifies the finished solo game from the player's side and sends the absolute score
        // gap. For example, player 320 and bot 280 give scoreDiff -40, so the result is "won" with
        // "40". Bot 300 and player 250 give "lost" with "50".
        String message;
        int scoreDiff = botScore - playerScore;

        // Draw and resign moves are checked before the scores. A resign is therefore "lost" even
        // when the player was ahead, and a draw is "tied" whatever the gap.
        if (move.isDrawMove()) {
            message = "tied";
        } else if (move.isResignMove()) {
            message = "lost";
        } else if (scoreDiff == 0) {
            message = "tied";
        } else if (scoreDiff > 0) {
            message = "lost";
        } else {
            message = "won";
        }

        // Math.abs drops the sign, so the gap slot alone does not say who led; the outcome word in
        // the third slot carries that.
        zTrackManager.ztCount("game_completion", "completed", message, null, "solo_bot", Math.abs(scoreDiff) + "", null, null, true);
    }

    public void countGameboard(String counter_name, String action, String info_1, String info_2, String info_3, String param_1,
                               String param_2, String param_3, boolean includeTime) {
        // Pure pass-through: the caller supplies every slot, including the top-level category, and
        // includeTime as the trailing flag.
        zTrackManager.ztCount(counter_name, action, info_1, info_2, info_3, param_1, param_2, param_3, includeTime);
    }

    public void countPushNotifSuccess(String type) {
        zTrackManager.ztCount("status", type, "success", null, null, null, null, null, true);
    }

    /**
     * Picks an info label from the flags. A Google Play Services error gives
     * "gps_user_recoverable" or "gps_non_user_recoverable" with no code. Otherwise, a registration
     * error gives "registeration" with errorCode as a string. With neither flag, both slots are
     * null. errorMessage is sent in every case.
     */
    public void countPushNotifFailure(String type, boolean isGooglePlayServicesError, boolean isGooglePlayServicesUserRecoverable,
                                      boolean isRegistrationError, String errorMessage, int errorCode) {

        String param2 = null;

        String info = null;

        // The Play Services check runs first, so when both error flags are true the registration
        // code is not sent.
        if (isGooglePlayServicesError) {
            if (isGooglePlayServicesUserRecoverable) {
                info = "gps_user_recoverable";
            } else {
                info = "gps_non_user_recoverable";
            }
            param2 = null;
        } else if (isRegistrationError) {
            info = "registeration";
            param2 = String.valueOf(errorCode);
        }

        zTrackManager.ztCount("status", type, "failure", info, null, errorMessage, param2, null, true);
    }

    /**
     * Starts the latency clock for this ad key before counting the attempt. The displayed,
     * clicked, failed, dismissed and skipped events below read that start time through
     * popMilliSeconds. The attempt itself sends null in the elapsed-time slot.
     */
    public void countAdAttemptInterstitial(String adKey, String geoRegion) {
        pushMilliSeconds(adKey);
        countAdTracking("attemptInterstitial", "gameboard", adKey, configManager.getSoftwareVersion(), geoRegion, null,
                ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    /**
     * Reads the elapsed time without removing it, so a later dismissal or click of the same ad
     * still measures from the attempt. For example, an attempt at 10000 and a display at 10800
     * give "800"; a dismissal at 15000 then gives "5000".
     */
    public void countAdDisplayedInterstitial(String adKey, String geoRegion) {
        countAdTracking("displayedInterstitial", "gameboard", adKey, configManager.getSoftwareVersion(), geoRegion,
                popMilliSeconds(adKey, false), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdFailedInterstitial(String adKey, String geoRegion) {
        // Removes the start time, which ends the measurement for this key. Any later event for the
        // same key reports "UNKNOWN" until another attempt is counted.
        countAdTracking("failedInterstitial", "gameboard", adKey, configManager.getSoftwareVersion(), geoRegion, popMilliSeconds(adKey, true),
                ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdFailedToLoadInterstitial(String adKey, String geoRegion) {
        countAdTracking("failedToLoadInterstitial", "gameboard", adKey, configManager.getSoftwareVersion(), geoRegion,
                popMilliSeconds(adKey, true), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdFailedMemoryThresholdInterstitial(String adKey, String geoRegion) {
        countAdTracking("failedMemoryThresholdInterstitial", "gameboard", adKey, configManager.getSoftwareVersion(), geoRegion,
                popMilliSeconds(adKey, true), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    /**
     * A dismissal also consumes the start time, so a click counted after the dismissal reports
     * "UNKNOWN".
     */
    public void countAdDismissedInterstitial(String adKey, String geoRegion) {
        countAdTracking("dismissedInterstitial", "gameboard", adKey, configManager.getSoftwareVersion(), geoRegion,
                popMilliSeconds(adKey, true), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdSkippedInterstitial(String adKey, String geoRegion) {
        countAdTracking("skippedInterstitial", "gameboard", adKey, configManager.getSoftwareVersion(), geoRegion,
                popMilliSeconds(adKey, true), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdClickedInterstitial(String adKey, String geoRegion) {
        // Like the display count, this reads without removing, so a click before dismissal leaves
        // the entry in place for the dismissal.
        countAdTracking("clickedInterstitial", "gameboard", adKey, configManager.getSoftwareVersion(), geoRegion,
                popMilliSeconds(adKey, false), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    /**
     * Each interstitial method passes "gameboard" as context and the ad key as publisherId. It
     * also passes the software version as internalId, the geo region as zadeServer, the elapsed
     * string as sessionId and the mobile-ads version as adapterVersion.
     */
    public void countAdTracking(String event, String context, String publisherId, String internalId, String zadeServer, String sessionId,
                                String adapterVersion) {
        zTrackManager.ztCount("ad_tracking", event, context, publisherId, internalId, zadeServer, sessionId, adapterVersion, true);
    }

    /**
     * @param familyKey
     * @param genusKey
     * @param counterKey
     * @param milestoneKey
     * @param phylumKey
     * @param kingdomKey
     * @param aspectRatioKey
     */
    public void countZADETracking(String familyKey, String genusKey, String counterKey, String milestoneKey, String phylumKey,
                                  String kingdomKey, String aspectRatioKey, String stackTraceKey) {
        // All eight slots come from the caller, including the top-level category, and the trailing
        // flag is true.
        zTrackManager.ztCount(familyKey, genusKey, counterKey, milestoneKey, phylumKey, kingdomKey, aspectRatioKey, stackTraceKey,
                true);
    }

    /**
     * Track an event in the user flows (for keeping stats only).
     *
     * @param familyKey
     * @param genusKey
     * @param counterKey
     * @param milestoneKey
     * @param phylumKey
     * @param kingdomKey
     * @param aspectRatioKey
     */
    public void countFlowsSessionStats(String familyKey, String genusKey, String counterKey, String milestoneKey, String phylumKey,
                                       String kingdomKey, String aspectRatioKey) {
        zTrackManager.ztCount("session_stats", familyKey, genusKey, counterKey, milestoneKey, phylumKey, kingdomKey, aspectRatioKey,
                false);
    }

    /**
     * Track an event in the user flows (for stats_page screen only).
     *
     * @param enterStatPageActionCategory
     * @param statsSubNavigationCategory
     * @param scaleOfLeaderboard
     * @param typeOfBadge
     * @param typeOfStat
     * @param partOfStory2015
     */
    public void countFlowsStatsPage(String enterStatPageActionCategory, String statsSubNavigationCategory, String scaleOfLeaderboard,
                                    String typeOfBadge, String typeOfStat, String partOfStory2015) {
        zTrackManager.ztCount("flows", "stats_page", enterStatPageActionCategory, statsSubNavigationCategory, scaleOfLeaderboard,
                typeOfBadge, typeOfStat, partOfStory2015, false);
    }


    /**
     * Called to track generic user interactions, etc.
     */
    public void countStatus(String counter_name, String info, String param, String param2, String param3, String param4, String param5) {
        // Generic status counter: counter_name goes in the second slot after "status", and the
        // five detail strings follow unchanged.
        zTrackManager.ztCount("status", counter_name, info, param, param2, param3, param4, param5, false);
    }

    /**
     * Log a conversation click with additional general purpose parameters.
     */
    public void pushNotificationMessageClickedUid(String familyKey, String genusKey, String counterKey, String milestoneKey,
                                                  String phylumKey, String aspectRatioKey, String userPresenceKey, String userObjectIdKey,
                                                  boolean override) {

        // Both ztMessageClickedFromUid calls pass nine strings and a flag. Here the fixed
        // "sendkey" fills the first slot and the caller's keys shift right; the overload below
        // starts with familyKey and ends with notificationId.
        zTrackManager.ztMessageClickedFromUid("sendkey", familyKey, genusKey, counterKey, milestoneKey, phylumKey, aspectRatioKey,
                userPresenceKey, userObjectIdKey, override);
    }

    public void pushNotificationMessageClicked(String familyKey, String genusKey, String counterKey, String milestoneKey, String phylumKey,
                                               String aspectRatioKey, String userPresenceKey, String userObjectIdKey, String notificationId,
                                               boolean override) {

        zTrackManager.ztMessageClickedFromUid(familyKey, genusKey, counterKey, milestoneKey, phylumKey, aspectRatioKey, userPresenceKey,
                userObjectIdKey, notificationId, override);
    }

    public void countPreAuth(String action, String attr, String attr2, String attr3, String attr4) {
        // Records a pre-auth step against the anonymous snid and user id, passed explicitly,
        // followed by the action and four attributes. The SSO status and auth session id, read at
        // call time, come last.
        zTrackManager.ztCount(String.valueOf(authSessionManager.getAnonymousSnId()), String.valueOf
                (authSessionManager.getAnonymousUserId()), "pre_auth", action, attr, attr2, attr3,
                attr4, String.valueOf(authSessionManager.getSSOStatus()),
                String.valueOf(authSessionManager.getAuthSessionID()), true);
    }

    public void pushNotificationMessageClicked(String attr1, String title, String message,
            String iconString, String notifType, String requestString, String dest, String type,
            String dailyBonusId, long createdOn) {
        // Sends "notif" as the first argument, then the notification fields. createdOn stays a
        // long instead of being turned into a string here.
        zTrackManager.ztMessageClicked("notif", attr1, title, message, iconString, notifType,
                requestString, dest, type, dailyBonusId, createdOn);
    }

    public void countMLGPSpanish(String familyKey, String genusKey) {
        zTrackManager.ztCount("exp_mlgp_spanish", familyKey, genusKey, null, null, null, null, null, false);
    }

    public void countMLGP_295_State(String genus) {
        // Leaves the second slot null and puts genus in the third.
        zTrackManager.ztCount("exp_mlgp_295", null, genus, null, null, null, null, null, false);
    }

    public void countFTUEv3(String familyKey, String genusKey, String counterKey, String milestoneKey, String phylumKey, String kingdomKey) {
        // Passes "22" as the snid and null as the snuid to the overload that takes explicit ids,
        // with "flows" and "ftue_v3" as the first two category slots.
        zTrackManager.ztCount("22", null, "flows", "ftue_v3", familyKey, genusKey, counterKey, milestoneKey, phylumKey, kingdomKey, true);
    }

    /**
     * Handle an event that we might want to do something about.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_FOREGROUNDED:
                // Foregrounding starts ZTrackManager with the application context rather than an
                // activity context.
                zTrackManager.onStart(application.getApplicationContext());
                break;
            case APP_BACKGROUNDED:
                // onStop is called before flushCache, so the cache is flushed after ZTrackManager
                // has been told the app went to the background.
                zTrackManager.onStop(application.getApplicationContext());
                zTrackManager.flushCache();
                break;
            case SESSION_STARTED:
                // Expects SESSION_STARTED to arrive as a ParametizedEvent whose parameter is a
                // Long device time. Any other event class throws ClassCastException, and a null
                // parameter throws NullPointerException on unboxing.
                long deviceTime = (Long) ((ParametizedEvent) event).getParamObject();
                Map<String, String> openInstallHeaderExtras = new HashMap<>();
                // The device time travels as a decimal string under the header extra
                // "client_device_ts" in the install tracker's open call.
                openInstallHeaderExtras.put("client_device_ts", Long.toString(deviceTime));
                application.getInstallTracker().trackOpen(openInstallHeaderExtras);
                break;
        }
    }

    /**
     * Track an event in the user FTUE (for FTUE tracking).
     *
     * @param pageIndexZeroBased
     * @param countKey
     * @param campaign
     */
    public void countFTUETutorialPageViewed(int pageIndexZeroBased, String countKey, String campaign) {
        // pageIndexZeroBased selects from pageNames, so 0 records "page1"; countKey and campaign
        // follow the "viewed" action.
        zTrackManager.ztCount("22", null, "flows", "ftue_tutorial",
                pageNames[pageIndexZeroBased], "viewed",
                countKey, campaign, null, null, true);
    }

    /**
     * Track an event in the user FTUE (for FTUE tracking).
     *
     * @param pageIndexZeroBased
     * @param countKey
     * @param campaign
     */
    public void countFTUETutorialPagePassed(int pageIndexZeroBased, String countKey, String campaign) {
        // Same layout as the viewed event, with "passed" as the action.
        zTrackManager.ztCount("22", null, "flows", "ftue_tutorial",
                pageNames[pageIndexZeroBased], "passed",
                countKey, campaign, null, null, true);
    }

    /**
     * Track event when user goes to add missing words screen
     *
     * @param countKey
     * @param campaign
     * @param param
     * @param param2
     * @param concatenatedMoves
     */
    public void countAddWordsSubmit(String countKey, String campaign, String param, String param2, String concatenatedMoves) {
        // track event when user goes to submit
        zTrackManager.ztCount(
                "22",
                null,
                "flows",
                "invalid_submission",
                "submit", countKey, campaign, param, param2, concatenatedMoves, true);
    }

    /**
     * Track when user exits the invalid submission flow
     *
     * @param countKey
     * @param campaign
     * @param concatenatedWords
     * @param concatenatedMoves
     */
    public void countAddWordsExit(String countKey, String campaign, String concatenatedWords, String concatenatedMoves) {
        // Mirrors the submit event with "exit" as the action. The slot that holds param in submit
        // is null, and concatenatedWords takes the slot that holds param2 there.
        zTrackManager.ztCount(
                "22",
                null,
                "flows",
                "invalid_submission",
                "exit", countKey, campaign, null, concatenatedWords, concatenatedMoves, true);
    }

    /**
     * Track event when user acknowledges that they are only able to resign or submit move
     *
     * @param countKey
     * @param campaign
     */
    public void countAddWordsOkay(String countKey, String campaign) {
        // Unlike submit and exit, this puts countKey and campaign in the last two string slots and
        // leaves the three slots after "okay" null.
        zTrackManager.ztCount("22", null, "flows", "invalid_submission", "okay",
                null, null, null, countKey, campaign, true);
    }


    /**
     * The four-argument auth forms only choose the family name, "auth_ftue" here and
     * "auth_completion" below, and hand everything else to countFlowsAuth.
     */
    public void countFlowsAuthAndFtue(boolean isAnon, String location, String countType, String hitCategory) {
        countFlowsAuth(isAnon, "auth_ftue", location, countType, hitCategory);
    }

    public void countFlowsAuthCompletion(boolean isAnon, String location, String countType, String hitCategory) {
        countFlowsAuth(isAnon, "auth_completion", location, countType, hitCategory);
    }

    /**
     * A signed-in user signed out by the server: the response code and the server's error category.
     */
    public void countFlowsAuthForcedLogout(String responseCode, String errorCategory) {
        // A forced logout is always counted with isAnon false. The response code and error
        // category take the genus and counter slots, and the milestone slot is null.
        countFlowsAuth(false, "auth_forced_logout", responseCode, errorCategory, null);
    }

    public void countFlowsAuthAndFtue(boolean isAnon, String location, String countType, String hitCategory, String familyKey) {
        // Passes null snid and snuid, which still records the auth flow step through
        // trackAuthFlow.
        countFlowsAuthAndFtue(isAnon, location, countType, hitCategory, familyKey, null, null);
    }

    public void countFlowsAuthCompletion(boolean isAnon, String location, String countType, String hitCategory, String familyKey) {
        countFlowsAuthCompletion(isAnon, location, countType, hitCategory, familyKey, null, null);
    }

    public void countFlowsAuthAndFtue(boolean isAnon, String location, String countType, String hitCategory, String countCategory, String snid,
                                      String snuid) {
        // trackAuthFlow runs first. It pushes countCategory onto the auth flow before the count is
        // sent, and its ztAuth record reads the flow after that push.
        trackAuthFlow(countCategory, snid, snuid);
        countFlowsAuthAndFtue(isAnon, location, countType, hitCategory);
    }

    public void countFlowsAuthCompletion(boolean isAnon, String location, String countType, String hitCategory, String countCategory,
                                         String snid, String snuid) {
        trackAuthFlow(countCategory, snid, snuid);
        countFlowsAuthCompletion(isAnon, location, countType, hitCategory);
    }

    /**
     * Track an event in the user flows family for authentication.
     *
     * @param isAnon       whether to track against the anonymous session ids
     * @param familyKey
     * @param genusKey
     * @param counterKey
     * @param milestoneKey
     */
    public void countFlowsAuth(boolean isAnon, String familyKey, String genusKey, String counterKey, String milestoneKey) {

        // Session context is read at call time and fills the last three slots: last location, SSO
        // status and auth session id, each converted with String.valueOf.
        String phylumKey = String.valueOf(authSessionManager.getLastLocation());
        String kingdomKey = String.valueOf(authSessionManager.getSSOStatus());
        String aspectRatioKey = String.valueOf(authSessionManager.getAuthSessionID());

        // Anonymous events name the anonymous snid and user id explicitly; otherwise the
        // eight-string overload without ids is used.
        if (isAnon) {

            String anonSnid = String.valueOf(authSessionManager.getAnonymousSnId());
            String anonSnuid = String.valueOf(authSessionManager.getAnonymousUserId());

            // families tracking
            zTrackManager.ztCount(anonSnid, anonSnuid, "flows", familyKey,
                    genusKey, counterKey, milestoneKey, phylumKey,
                    kingdomKey, aspectRatioKey, true);
        } else {
            zTrackManager.ztCount("flows", familyKey, genusKey, counterKey, milestoneKey,
                    phylumKey, kingdomKey, aspectRatioKey, true);
        }
    }

    /**
     * Builds the ztAuth record from these arguments in order: the auth session id, the anonymous
     * snid and user id, and the auth flow read after pushing countCategory. Then come the caller's
     * snid and snuid, the SSO status and Utils.getIPAddress(true). A null snid and snuid pass
     * through as null.
     */
    private void trackAuthFlow(String countCategory, String snid, String snuid) {
        authSessionManager.pushAuthFlow(countCategory);

        String anonSnidLine = String.valueOf(authSessionManager.getAnonymousSnId());
        String anonSnuidLine = String.valueOf(authSessionManager.getAnonymousUserId());
        String snuidLine = snuid;
        String snidLine = snid;

        String ssoLine = String.valueOf(authSessionManager.getSSOStatus());
        String authLine = String.valueOf(authSessionManager.getAuthSessionID());
        String tokenLine = String.valueOf(authSessionManager.getAuthFlow());
        String stepLine = authLine;
        String token2Line = Utils.getIPAddress(true);
        zTrackManager.ztAuth(stepLine, anonSnidLine, anonSnuidLine, tokenLine, snidLine, snuidLine, ssoLine, token2Line);
    }

    /**
     * Works out whether the player is signed in. Any user id other than 1 makes the event
     * non-anonymous, with snid "22" and that id as the snuid. A missing user or id 1 keeps the
     * event anonymous with null ids.
     */
    public void countFlowsAuthGameboard(String hitCategory2, String hitCategory3, String location, String subCategory2, String subCategory3) {
        //Determine if user is anon or on snid
        boolean isAnon = true;
        String snuid = null;
        String snid = null;
        try {
            // getUserId() may throw UserNotFoundException, which is swallowed so the event is
            // still counted, as anonymous.
            long uid = application.getUserCenter().getUserId();
            if (uid != 1) {
                isAnon = false;
                snuid = String.valueOf(uid);
                snid = "22";
            }
        } catch (UserNotFoundException e) {
        }

        // An auth_ftue "viewed" event goes through countFlowsAuthAndFtue with the category that
        // matches the location's leading number, so "4_sc_bot_match_game_board" gives "4".
        // Locations outside the five listed send nothing. Every other combination goes straight to
        // countFlowsAuth, with hitCategory3 as the family and no trackAuthFlow.
        if ("flows".equals(hitCategory2) && "auth_ftue".equals(hitCategory3) && "viewed".equals(subCategory2)) {
            if ("3_sc_bot_match_vs".equals(location)) {
                countFlowsAuthAndFtue(isAnon, location, subCategory2, subCategory3, "3", snid, snuid);
            } else if ("4_sc_bot_match_game_board".equals(location)) {
                countFlowsAuthAndFtue(isAnon, location, subCategory2, subCategory3, "4", snid, snuid);
            } else if ("5_sc_human_match_vs".equals(location)) {
                countFlowsAuthAndFtue(isAnon, location, subCategory2, subCategory3, "5", snid, snuid);
            } else if ("7_sc_human_match_random_vs".equals(location)) {
                countFlowsAuthAndFtue(isAnon, location, subCategory2, subCategory3, "7", snid, snuid);
            } else if ("8_sc_human_match_gameboard".equals(location)) {
                countFlowsAuthAndFtue(isAnon, location, subCategory2, subCategory3, "8", snid, snuid);
            }
        } else {
            countFlowsAuth(isAnon, hitCategory3, location, subCategory2, subCategory3);
        }
    }

    /**
     * Track an event in the user flows family (for FB only).
     *
     * @param familyKey
     * @param genusKey
     * @param counterKey
     * @param milestoneKey
     */
    public void countFlowsConnectFacebook(String familyKey, String genusKey, String counterKey, String milestoneKey) {
        // Same layout as the gplus_connect counterpart below; only the "fb_connect" flow name
        // differs.
        zTrackManager.ztCount("flows", "fb_connect", familyKey, genusKey, counterKey, milestoneKey, null, null, false);
    }

    /**
     * Track an event in the user flows family (for Google+ only).
     *
     * @param familyKey
     * @param genusKey
     * @param counterKey
     * @param milestoneKey
     */
    public void countFlowsConnectGooglePlus(String familyKey, String genusKey, String counterKey, String milestoneKey) {
        zTrackManager.ztCount("flows", "gplus_connect", familyKey, genusKey, counterKey, milestoneKey, null, null, false);
    }

    /**
     * Track a Facebook ASN intent with key-value pairs indicating flow
     *
     * @param intent
     * @param rewardId
     * @param campaignId
     * @param requestId
     * @param contactCount
     */
    public void countFacebookASN(String intent, int rewardId, int campaignId, int requestId, int contactCount) {
        // The four ids are converted with String.valueOf, so a rewardId of 0 is sent as "0" rather
        // than left empty.
        zTrackManager.ztCount("social_network", "facebook", intent, String.valueOf(rewardId), String.valueOf(campaignId),
                String.valueOf(requestId), String.valueOf(contactCount), null, true);
    }

    public void countFlowsAchievements(String gameId, String achievementId, String userSrcType) {
        zTrackManager.ztCount("flows", "achievements", gameId, achievementId, userSrcType, null, null);
    }

    public void milestoneAchievements(String gameId, String achievementId, String userSrcType) {
        // Sends a milestone rather than a count, with the same three ids as countFlowsAchievements
        // and the trailing flag true.
        zTrackManager.ztMilestone(gameId, achievementId, userSrcType, true);
    }

    /**
     * Returns "online" or "not_online" from the user center's presence for uid; it sends nothing
     * itself.
     */
    public String getZtrackUserPresence(long uid) {
        if (application.getUserCenter().isCurrentlyOnline(uid)) {
            return "online";
        } else {
            return "not_online";
        }
    }

    public void countMecoFailedToStart(String reason) {
        // Puts the current wall-clock milliseconds in the seventh slot, so separate startup
        // failures can be told apart.
        zTrackManager.ztCount("meco", "startup_error", reason, null, null, null, String.valueOf(System.currentTimeMillis()), true);
    }

    public void countBadStart() {
        String version = configManager.getSoftwareVersion();
        String operatingSystem = CurrentDevice.getOSVersion();
        String deviceModel = CurrentDevice.getManufacturerAndModel();
        // Same device context as countCrash, with "1" in the slot where countCrash puts the
        // exception class. This call uses the seven-string overload, so the OS moves up one slot.
        zTrackManager.ztCount("performance", "error", "bad_start", version, deviceModel, "1", operatingSystem, true);

    }

    public void countCommunity(String view_or_engage, String category_view, String category_engage, String language_filter, String position,
                               String color, String isBot) {
        zTrackManager.ztCount("community", view_or_engage, category_view, category_engage, language_filter, position, color, isBot, true);

    }

    public void countCommunityPrestitialOptOut() {
        // Every value is fixed; nothing depends on arguments or state.
        zTrackManager.ztCount("community", "prestitial", "not_now_opted_out_clicked", "male/female/na", null,
                null, null, null, true);
    }

    public void countCommunityRematch() {
        zTrackManager.ztCount("community", "rematch_attempt", "community", null, null, null, null, null, true);
    }

    public void countFlowsEnteredFromPrestitial(String enteredScreen, String screenStayed, String actionCategory, String actionAttributes,
                                                String targetScreen, String targetSection) {
        zTrackManager.ztCount("flows", "prestitial", enteredScreen, screenStayed, actionCategory, actionAttributes, targetScreen,
                targetSection, false);
    }

    public void countHouseAds() {
        zTrackManager.ztCount("ad_tracking_offline", "house_ad", "viewed", null, null, null, null, null, true);
    }

    public void countD1Notifications(String location, String type) {
        String anonSnid = String.valueOf(authSessionManager.getAnonymousSnId());
        String anonSnuid = String.valueOf(authSessionManager.getAnonymousUserId());
        // Sent against the anonymous snid and user id, passed explicitly, whether or not a user
        // has signed in.
        zTrackManager.ztCount(anonSnid, anonSnuid, "notification", "game", "local_notif", "d1_auth", location, type, null, null, true);
    }

    public void countRemoveAdsButtonAction(String buttonAction) {
        zTrackManager.ztCount("flows", "settings", "remove_ads", buttonAction, null, null, null, null, true);
    }

    public void countRemoveAdsStoreUserAction(String userAction) {
        zTrackManager.ztCount("flows", "no_ads_iap", "buy_dialog", userAction, null, null, null, null, true);
    }

    public void countAdNoShowReason(String locationName, boolean showAd, String noAdReason) {
        // showAd picks "show_ad" or "no_ad", and the current time in milliseconds fills the last
        // string slot.
        zTrackManager.ztCount("ad_tracking", "game_action", locationName, showAd ? "show_ad" : "no_ad", noAdReason, null, null,
                String.valueOf(System.currentTimeMillis()), true);
    }

    /**
     * whenever comm channel shown on each included cell
     *
     * @param screenLocation
     * @param cellLocation
     */
    public void countCommChannel(String screenLocation, String cellLocation) {
        // Works with or without a current user. Without one, the user-languages slot is null while
        // the device language and geo region are still sent.
        User user = null;
        try {
            user = application.getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            // will stay null
        }

        String deviceLanguagesLine = LocalizationManager.getDeviceUIGameLanguageCode();
        String userGameLanguagesLine = null;

        if (user != null) {
            // Joins the user's enabled language strings with commas, so ["en", "fr"] becomes
            // "en,fr".
            userGameLanguagesLine = TextUtils.join(",", LocalizationManager.getEnabledLanguageStringsForUser(user));
        }

        // The geo region is read through getUserPreferences() even when no user was found above.
        String geoRegionLine = application.getUserCenter().getUserPreferences().getGeoRegion();

        zTrackManager.ztCount("flows", "comms_channel", cellLocation, screenLocation, deviceLanguagesLine, geoRegionLine,
                null, userGameLanguagesLine, true);
    }

    /**
     * for tracking iap funnel
     */
    public void countStoreViewed() {
        // The action "view" sits in the fifth slot with the two slots before it null;
        // countStoreClosed puts "closed" in the same slot.
        zTrackManager.ztCount("flows", "store", null, null, "view", null, null);
    }

    public void countStoreClosed() {
        zTrackManager.ztCount("flows", "store", null, null, "closed", null, null);
    }

    // facebook invite shown in friend sharing
    public void countFacebookImportFriendsShown(String location) {
        zTrackManager.ztCount("flows", "socialgraph2", location, "view", null, null, null);
    }

    //import friend tapped in friend sharing
    public void countFacebookImportFriendsClicked(String location, String whichCta) {
        // whichCta fills the slot after "click".
        zTrackManager.ztCount("flows", "socialgraph2", location, "click", whichCta, null, null);
    }

    public void countFastModeNotSupportedShown(String screenLocation) {
        zTrackManager.ztCount("fast_mode", "fast_play_not_supported", screenLocation, "viewed", null, null, null);
    }

    public void countFastModeUpsellFailedToShow(String screenLocation, String cause) {
        // This is the one sampled count here: ztSampledCount gets the usual seven strings followed
        // by 10.
        zTrackManager.ztSampledCount("fast_mode", screenLocation, "failed", cause, null, null, null, 10);
    }

    public void countFastModeUpsellInteraction(String screenLocation, String mode, String userAction, String cause) {
        zTrackManager.ztCount("fast_mode", screenLocation, mode, userAction, null, cause, null);
    }

    /**
     * Count when localized suggest update dialog shows.
     *
     * @param gameId
     * @param mustHave
     * @param screenLocation
     */
    public void countSuggestUpgradeDialog(Long gameId, boolean mustHave, String screenLocation) {
        // Sends nothing unless both the current user and the user looked up by gameId exist. A
        // lookup failure returns early without logging.
        String appVersion = configManager.getSoftwareVersion();

        User mine, your;
        try {
            mine = application.getUserCenter().getUser();
            your = application.getUserCenter().getUser(gameId);
        } catch (UserNotFoundException e) {
            return;
        }

        // getUser can also return null without throwing, so null is checked separately from the
        // exception.
        if (mine == null || your == null) {
            return;
        }

        // Each user's supported enabled languages go through toString(), so the slot holds
        // whatever that object's string form is.
        zTrackManager.ztCount("flows", "update", appVersion, screenLocation, Long.toString(mine.getUserId()),
                LocalizationManager.getSupportedEnabledLanguagesForUser(mine).toString(), // my user locales
                LocalizationManager.getSupportedEnabledLanguagesForUser(your).toString(), // your user locales
                Boolean.toString(mustHave), true);
    }

    /**
     * Count when the localized suggest update dialog is bypassed because no
     * valid languages exist to play.
     */
    public void countNoValidLanguageUpgradeBypass() {
        String appVersion = configManager.getSoftwareVersion();
        User mine;
        try {
            // A missing user prints the stack trace and then returns without counting.
            mine = application.getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            e.printStackTrace();
            mine = null;
        }

        if (mine == null) {
            return;
        }

        zTrackManager.ztCount("flows", "update_disabled", appVersion, null,
                Long.toString(mine.getUserId()),
                LocalizationManager.getSupportedEnabledLanguagesForUser(mine).toString(), // my user locales
                null, null, true);
    }

    /**
     * Counts two compatibility types: FAST_MODE_SUGGEST_UPGRADE as "opponent_higher_build" and
     * FAST_MODE_INCOMPATIBLE as "opponent_same_build". Any other value leaves which null, so
     * nothing is sent. A null type throws NullPointerException at the switch.
     */
    public void countFastModeNoLocaleIntersection(FastModeUserCompatibility type) {
        String which = null;

        switch (type) {
            case FAST_MODE_SUGGEST_UPGRADE:
                which = "opponent_higher_build";
                break;
            case FAST_MODE_INCOMPATIBLE:
                which = "opponent_same_build";
                break;
        }

        if (which != null) {
            zTrackManager.ztCount("fast_mode", "no_locale_intersection", which, "viewed", null, null, null, null, false);
        }
    }

    /**
     * Track the fb invite multi friend selector client.
     *
     * @param allEligibleSelected
     * @param screenMaximized
     */
    public void countMFSClient(boolean allEligibleSelected, String screenLocation, String screenMaximized, int eligibleContacts) {
        // allEligibleSelected drives two slots at once: true gives "default_all_checked" and
        // "all", false gives "default_none_checked" and "some". eligibleContacts is sent as a
        // decimal string.
        zTrackManager.ztCount("flows", "fb_invite_mfs_client", screenLocation, allEligibleSelected ? "default_all_checked" :
                        "default_none_checked", screenMaximized, allEligibleSelected ? "all" : "some", // how many users are checked by default
                Integer.toString(eligibleContacts), null, true);
    }

    public void countMFSDialog(boolean success, int eligibleContacts) {
        // success picks "success" or "failure" for the fifth slot, and eligibleContacts becomes a
        // decimal string in the seventh.
        zTrackManager.ztCount("flows", "fb_invite_mfs_dialog", null, null, success ? "success" : "failure",
                null, Integer.toString(eligibleContacts), null, true);
    }

    /**
     * for tracking in app pn
     */
    public void countInAppPNOpen(String msgId, String type, String screenLocation) {
        // The three in-app notification methods share one layout and differ only in the action
        // word, "opened", "closed" or "viewed". The last slot holds either the screen location or
        // the close action.
        zTrackManager.ztCount("notification", "game", "in_app_push_notifs", msgId, "opened", type, screenLocation);
    }

    public void countInAppPNClose(String msgId, String type, String closeAction) {
        zTrackManager.ztCount("notification", "game", "in_app_push_notifs", msgId, "closed", type, closeAction);
    }

    public void countInAppPNView(String msgId, String type, String screenLocation) {
        zTrackManager.ztCount("notification", "game", "in_app_push_notifs", msgId, "viewed", type, screenLocation);
    }

    public void countFlowsPhoto(String familyKey, String genusKey, String counterKey, String milestoneKey, String phylumKey,
                                String kingdomKey) {
        zTrackManager.ztCount("flows", "photo", familyKey, genusKey, counterKey, milestoneKey, phylumKey, kingdomKey,
                false);
    }

    public void countFeaturingCellClicked() {
        zTrackManager.ztCount("flows", "gameslist", "featuring_cell", "clicked", null, null, null);
    }

    /**
     *
     * @param action
     * @param numberOfRows
     * @param detailTypeByLocation
     * @param actionTargetLocation
     * @param actionTarget
     * @param detailVertScroll
     */
    public void countSocialSharing(String action, String numberOfRows, String detailTypeByLocation, String actionTargetLocation,
                                   String actionTarget, String detailVertScroll) {

        // Dispatches on action with String.equals, so a null action throws NullPointerException
        // and an action outside the five handled sends nothing. Each branch places the same
        // arguments in different slots.
        if (action.equals("share_gameboard")) {
            zTrackManager.ztCount("flows", "share_gameboard", detailTypeByLocation, numberOfRows, detailVertScroll, actionTargetLocation,
                    actionTarget, configManager.getSoftwareVersion(), true);
        } else if (action.equals("leaderboard")) {
            zTrackManager.ztCount("flows", "leaderboard", "total_points", "share", detailTypeByLocation, actionTargetLocation, actionTarget,
                    numberOfRows, true);
        } else if (action.equals("wotd")) {
            // Word-of-the-day and dictionary shares go through countShare. numberOfRows becomes
            // scrollDistance, detailTypeByLocation becomes totalCellCount and actionTargetLocation
            // becomes numEmoji.
            countShare(true, numberOfRows, detailTypeByLocation, actionTargetLocation);
        } else if (action.equals("dictionary")) {
            countShare(false, numberOfRows, detailTypeByLocation, actionTargetLocation);
        } else if (action.equals("end_of_game")) {
            zTrackManager.ztCount("flows", "end_of_game", "share", numberOfRows, detailTypeByLocation, actionTargetLocation, null,
                    actionTarget, true);
        }
    }

    /**
     * isWotd chooses the "wotd" or "dictionary" flow. scrollDistance is the last string slot, and
     * numEmoji sits two slots after totalCellCount.
     */
    private void countShare(boolean isWotd, String scrollDistance, String totalCellCount, String numEmoji) {
        zTrackManager.ztCount("flows", isWotd ? "wotd" : "dictionary", "share", totalCellCount, null, numEmoji, null, scrollDistance,
                true);
    }

    /**
     * Uses the overload with an explicit snid and snuid from getTrackingIdentifiers; for an
     * anonymous user both are null. The adTracking flag becomes "1" or "0", and the advertising id
     * fills the last string slot.
     */
    public void countAppTracking(String key, String value, boolean adTracking) {
        List<String> ids = getTrackingIdentifiers();
        zTrackManager.ztCount(
                ids.get(0), // snid
                ids.get(1), // snuid
                "apps_on_device",
                key,
                value,
                null,
                null,
                null,
                adTracking ? "1" : "0",
                ids.get(2), // adid
                false
        );
    }

    /**
     * Same identifier source as above; the ids and advertising id are looked up again on every
     * call.
     */
    public void countAppTracking(String location, String action) {
        List<String> ids = getTrackingIdentifiers();
        zTrackManager.ztCount(
                ids.get(0), // snid
                ids.get(1), // snuid
                "flows",
                "3rd_party_app_tracking",
                location,
                action,
                null,
                null,
                null,
                ids.get(2), // adid
                false
        );
    }

    public void countAppTrackingSetting(String setting) {
        List<String> ids = getTrackingIdentifiers();
        zTrackManager.ztCount(
                ids.get(0), // snid
                ids.get(1), // snuid
                "flows",
                "settings",
                "game_settings_screen",
                "clicked",
                "3rd_party_app_tracking",
                setting,
                null,
                ids.get(2), // adid
                false
        );
    }

    /**
     * Returns exactly three entries in a fixed order (snid, snuid, advertising id), and any of
     * them may be null. The advertising lookup runs on the caller's thread. A
     * ClassNotFoundException from the proxy leaves the advertising id null.
     */
    private List<String> getTrackingIdentifiers() {
        List<String> ids = new ArrayList<>();

        String advertisingId = null;
        try {
            // Load the advertising info before reading the advertising id.
            GooglePlayServicesProxy.getInstance().loadAdvertisingInfo(application);
            advertisingId = GooglePlayServicesProxy.getInstance().getAdId();
        } catch (ClassNotFoundException e) {
        }

        String snid = null;
        String snuid = null;
        try {
            long uid = application.getUserCenter().getUserId();
            // As in countFlowsAuthGameboard, a user id other than 1 yields snid "22" with that id.
            // Id 1 or no user leaves both null.
            if (uid != 1) {
                snid = "22";
                snuid = String.valueOf(uid);
            }
        } catch (UserNotFoundException e) {

        }

        ids.add(snid);
        ids.add(snuid);
        ids.add(advertisingId);

        return ids;
    }

    public void countBrandedSoloPlayGameCreateTaxonomy(String premiumName, String gameType) {
        zTrackManager.ztCount("flows", "game_creation", premiumName, gameType, null, null, null);
    }

    public void countLapserInviteUX(String type, String action, String point, String fbRequestId, String gameslistRank) {
        zTrackManager.ztCount("flows", "lapser_invite", type, action, point, null, fbRequestId, gameslistRank, true);
    }

    public void countAfterTurnUX(String type, String action, String point, String fbRequestId, String gameslistRank) {
        zTrackManager.ztCount("flows", "lapser_invite", type, action, point, null, fbRequestId, gameslistRank, true);
    }

    public void countPersistentInviteButtonClicks(String screen) {
        zTrackManager.ztCount("flows", "invite_button", screen, "clicked", null, null, null);
    }

    public void countDeleteMessages(String action, String numberDeleted) {
        zTrackManager.ztCount("flows", "chat_screen", action, numberDeleted, null, null, null);
    }

    public void countChatBanner(String type, String action) {
        zTrackManager.ztCount("notification", "game", "in_app_push_notifs", type, action, null, null);
    }

    public void countStickersKeyboardClicked() {
        zTrackManager.ztCount("flows", "chat", "stickers_button", "clicked", null, null, null);
    }

    public void countStickerSent(String identifier) {
        // Expects an identifier with exactly one slash. "set1/wave" splits into two parts and is
        // counted; no slash, or a second slash, gives a part count other than two, so nothing is
        // sent. A trailing slash also fails, because split drops trailing empty strings. A null
        // identifier throws NullPointerException.
        String[] idParts = identifier.split("/");
        if (idParts != null && idParts.length == 2) {
            zTrackManager.ztCount("chat_actions", "sticker_sent", idParts[0], idParts[1], null, null, null);
        }
    }

    public void countStickersFTUE(String action) {
        zTrackManager.ztCount("flows", "chat", "stickers_ftue", action, null, null, null);
    }

    public void countFlowsDiscoverNewUsers(int u_lab, String v_lab) {
        // A null v_lab is reported as "games_list". The placement slot reads DiscoverManager at
        // call time: "priority" when discover shows above your moves, otherwise "lower". u_lab is
        // sent as a decimal string.
        zTrackManager.ztCount("flows", "discover", v_lab == null ? "games_list" : v_lab, "view", DiscoverManager.getInstance()
                .showDiscoverAboveYourMoves() ? "priority" : "lower", String.valueOf(u_lab), null);
    }

    public void countFlowsDiscoverProfilePhotoClick(String gamesListRank, long userId, int tspSuggestionLength, String location) {
        // userId and tspSuggestionLength are converted to strings. The CTA click below uses the
        // identical layout with "cta_button_click".
        zTrackManager.ztCount("flows", "discover", location, "profile_photo_click", gamesListRank, String.valueOf(tspSuggestionLength),
                String.valueOf(userId), null, true);
    }

    public void countFlowsDiscoverCTAButtonClick(String gamesListRank, long userId, int tspSuggestionLength, String location) {
        zTrackManager.ztCount("flows", "discover", location, "cta_button_click", gamesListRank, String.valueOf(tspSuggestionLength),
                String.valueOf(userId), null, true);
    }

    public void countFlowsDiscoverWidgetSwiped(String location) {
        zTrackManager.ztCount("flows", "discover", location, "swiped", null, null, null);
    }

    public void countFlowsDiscoverRefreshClick() {
        zTrackManager.ztCount("flows", "discover", "games_list", "refresh", null, null, null);
    }

    public void countFlowsDiscoverSettingsClick(String optOutSource) {
        zTrackManager.ztCount("flows", "discover", optOutSource, "settings", null, null, null);
    }

    public void countFlowsDiscoverOptOutClick() {
        zTrackManager.ztCount("flows", "discover", "games_list", "close", null, null, null);
    }

    public void countFlowsDiscoverOptOutConfirmation(boolean didSucceed) {
        zTrackManager.ztCount("flows", "discover", "opt_out", didSucceed ? "yes" : "no", null, null, null);
    }

    public void countFlowsDiscoverProfileCard(String user, String userId, String profilePhotoId, String availabilityStatus) {
        zTrackManager.ztCount("flows", "discover", "mini_profile", user, userId, profilePhotoId, availabilityStatus, null, true);
    }

    public void countFlowsDiscoverMutual(String userId, String isBot) {
        // The source slot holds the MUTUAL_FRIEND source type's tracking key rather than a
        // literal.
        zTrackManager.ztCount(
                "flows", "discover", "mini_profile",
                "mutual_friend_click", DiscoverUser.SourceSetType.MUTUAL_FRIEND.getTrackingKey(),
                userId, isBot, null, false
        );
    }


    public void countFlowsContacts(String screenLocation, String action, String userId, String snuid) {
        zTrackManager.ztCount("flows", "create_game_contact", screenLocation, action, userId, null, snuid, null, false);
    }

    public void countFlowsPersonaPicker(String fbRequestName, String fbRequestStage, String fbRequestId, String fbRequestDetail,
                                        String extra) {
        // fbRequestName becomes the second slot, directly after "flows".
        zTrackManager.ztCount("flows", fbRequestName, fbRequestStage, fbRequestId, fbRequestDetail, extra, null, null, false);
    }

    public void countFlowsDeepLink(String type, String category, String action, String familyKey, String genusKey, String counterKey,
                                   String milestoneKey, String phylumKey) {
        // Full pass-through, including the top-level category, with the trailing flag true.
        zTrackManager.ztCount(type, category, action, familyKey, genusKey, counterKey, milestoneKey, phylumKey, true);
    }

    public void countFlowsReferrals(String eventLabel, String hitCategory2, String hitCategory3, String hitCategory4, String hitCategory5) {
        zTrackManager.ztCount("flows", "referral", eventLabel, hitCategory2, hitCategory3, hitCategory4, hitCategory5, null, false);
    }

    public void countFlowsRewardSystem(String referralRewardsNotifications, String legacy2008PoAndRv2Reward, String hitCategory1, String hitCategory2, String hitCategory3) {
        zTrackManager.ztCount("flows", "rewards_system", referralRewardsNotifications, legacy2008PoAndRv2Reward, hitCategory1, null, hitCategory2, hitCategory3, false);
    }

    public void countFlowsSecurityMenu(boolean viewed) {
        zTrackManager.ztCount("flows", "chat_screen", "security_options", viewed ? "view" : "dismiss", null, null, null, null, false);
    }

    public void countClearConversationDialog(String action) {
        zTrackManager.ztCount("flows", "chat_screen", "delete_all_confirmation", action, null, null, null, null, false);
    }

    public void countFlowsSecurityMenuOptionSelected(String action, String value) {
        zTrackManager.ztCount("flows", "chat_screen", "security_options", "click", action, null, value, null, false);
    }

    public void countFlowsSecurityMenuBlock(boolean fromChat, String action, String value, String hitCategory3) {
        // fromChat switches two slots together: "chat" with "other_profile", or "profiles" with
        // "security_options".
        zTrackManager.ztCount("flows", fromChat ? "chat" : "profiles", fromChat ? "other_profile" : "security_options", action, value, null,
                hitCategory3, null, false);
    }

    public void countFlowsChatContext(boolean viewed) {
        zTrackManager.ztCount("flows", "chat_screen", "chat_context", viewed ? "view" : "click", null, null, null, null, false);
    }

    public void countFlowsContextualCreateGame(String requestType, String screen, String action, String snuid) {
        zTrackManager.ztCount("flows", "contextual_create_game", requestType, screen, action, null, snuid, null, false);
    }

    /**
     * Sent under "adjust_moves_tracking" with snuid in the second slot, then flushed at once. This
     * move count therefore leaves the cache without waiting for the app to go to the background.
     */
    public void countMovePlayedForAdjust(@NonNull String snuid, @NonNull String gameId, @NonNull GameLanguage language,
                                         @NonNull String moveType, @NonNull String value) {
        zTrackManager.ztCount(
                "adjust_moves_tracking", snuid, gameId, configManager.getSoftwareVersion(), language.toLanguageCode(),
                moveType, null, value, true);
        zTrackManager.flushCache();
    }

    public void countFlowsSmsInviteCellViewed(String callSite) {
        zTrackManager.ztCount("flows", "sms_invite", callSite, "viewed", null, null, null, null, true);
    }

    public void countFlowsSmsInviteCellClicked(String callSite) {
        zTrackManager.ztCount("flows", "sms_invite", callSite, "clicked", null, null, null, null, true);
    }

    public void countFlowsSmsInviteSendClicked(String callSite, int inviteCount) {
        // inviteCount becomes a decimal string in the seventh slot.
        zTrackManager.ztCount("flows", "sms_invite", callSite, "click_send", null, null, Integer.toString(inviteCount), null, true);
    }

    public void countFlowsFABRevealed(String trayState, String shuffleButton) {
        zTrackManager.ztCount("flows", "fab", "viewed", trayState, null, shuffleButton, null, null, true);
    }

    public void countFlowsFABDismissed(boolean tapped) {
        // tapped gives "tapped"; otherwise the dismissal is recorded as "back".
        String action = tapped ? "tapped" : "back";
        zTrackManager.ztCount("flows", "fab", "dismissed", action, null, null, null, null, true);
    }

    public void countFlowsFABMenuClickResult(String result, String trayState) {
        zTrackManager.ztCount("flows", "fab", result, trayState, null, null, null, null, true);
    }

    public void countFlowsFABMatchOfTheDayUnavailable() {
        zTrackManager.ztCount("flows", "fab", "unavailable", "motd", null, null, null, null, true);
    }

    public void countFlowsFABMatchOfTheDayHidden() {
        zTrackManager.ztCount("flows", "fab", "hidden", "motd", null, null, null, null, true);
    }

    public void countFlowsFABCreateGame(String result, String trayState) {
        zTrackManager.ztCount("flows", "fab", result, trayState, null, null, null, null, true);
    }

    /**
     * Maps LapsedUserManager's status code to a label: 1 gives "ntf", 2 "react", 3 "curr", and
     * anything else "UNKNOWN". clicked chooses "clicked" or "viewed".
     */
    public void countFlowsFabFtue(String source, boolean clicked) {
        String userState;
        switch (lapsedUserManager.getUserStatus()) {
            case 1:
                userState = "ntf";
                break;
            case 2:
                userState = "react";
                break;
            case 3:
                userState = "curr";
                break;

            default:
                userState = "UNKNOWN";
                break;
        }
        zTrackManager.ztCount("flows", "ftue_fab", source, clicked ? "clicked" : "viewed", null, userState, null, null, true);
    }

    public void countFlowsTappableFriends(String actionLabel, String primaryOrSecondary) {
        // actionLabel becomes the flow name in the second slot.
        zTrackManager.ztCount("flows", actionLabel, "profile_photo", "clicked", null, primaryOrSecondary, null);

    }

    public void countFlowsTappableFriendsMiniProfile(String playerName, String cellPlace, String profilePhotoOrNameLabel) {
        zTrackManager.ztCount("flows", "mini_profile", null, playerName, null, cellPlace, profilePhotoOrNameLabel, null, true);
    }

    public void countFeatureCarouselClicked(String countCategory) {
        // Uses the seven-string overload with "1" in the sixth slot, while the comms-channel
        // variant below uses the eight-string overload with "1" in the seventh.
        zTrackManager.ztCount("flows", "feature_carousel", countCategory, "clicked", null, "1", null);
    }

    public void countFeatureCarouselCommsChannelClicked(String subCategory) {
        zTrackManager.ztCount("flows", "feature_carousel", "comms_channel", "clicked", null, subCategory, "1", null, true);
    }

    public void countDictionaryPreviewMiniDialog(String location, boolean viewToClick) {
        // viewToClick true records "clicked"; false leaves that slot null.
        zTrackManager.ztCount("flows", "dictionary", "mini_dialog", location, viewToClick ? "clicked" : null, null, null, null, true);
    }

    public void countDictionaryPreviewFullDialog(String location, boolean viewToClick) {
        zTrackManager.ztCount("flows", "dictionary", "full_dialog", location, viewToClick ? "clicked" : null, null, null, null, true);
    }

    public void countDictionaryPreviewFTUE(String location, String onlyOrLessThan) {
        zTrackManager.ztCount("flows", "dictionary", location, onlyOrLessThan, null, null, null, null, true);
    }


    public void countChatXpromoMessageClick(long campaignId, String messageId) {
        // campaignId is converted with Long.toString, and the running software version fills the
        // eighth slot.
        zTrackManager.ztCount("flows", "chat", "asn_msg", "click", null, messageId, Long.toString(campaignId),
                configManager.getSoftwareVersion(), true);
    }

    public void countHUDCoinClicked(String action) {
        zTrackManager.ztCount("flows", "hud", "coins", "clicked", null, null, action, null, true);
    }

    public void countHUDProfile(String action, String param1) {
        zTrackManager.ztCount("flows", "hud", "profile", action, param1, null, null, null, true);

    }

    public void sendDeviceResolution(String familyKey, String genusKey, String counterKey, String milestoneKey) {
        // The caller supplies the first four slots, including the category; the rest are null and
        // the flag is false.
        zTrackManager.ztCount(familyKey, genusKey, counterKey, milestoneKey, null, null, null, null, false);

    }

    /**
     * Reads version, OS and model on the caller's thread, then starts a new named thread for each
     * call to do the blocking advertising-id lookup. The arguments are reordered on the way:
     * genusKey becomes the snid, counterKey the snuid and familyKey the category. The milestone,
     * phylum and kingdom keys become the three extra slots.
     */
    private void associateAdvertisingIdInBackground(final String familyKey, final String genusKey, final String counterKey,
                                                    final String milestoneKey, final String phylumKey, final String kingdomKey) {
        final String version = configManager.getSoftwareVersion();
        final String operatingSystem = CurrentDevice.getOSVersion();
        final String deviceModel = CurrentDevice.getManufacturerAndModel();

        // Run this in a separate thread.
        final Words2ZTrackHelper my = this;
        // For ztAssociateMapping's first call, the arguments ("snuid_device_mapping", "22", uid,
        // androidId, anonSnid, anonSnuid) arrive as snid "22", snuid uid and category
        // "snuid_device_mapping", followed by androidId, anonSnid and anonSnuid.
        new Thread(() -> my.associateWithAdvertisingId(
                genusKey, counterKey, familyKey,
                version,
                operatingSystem,
                deviceModel,
                milestoneKey, phylumKey, kingdomKey),
                "Words2AnalyticsManager_GetGoogleAdvertiserId").start();
    }

    /**
     * The last parameter receives the caller's kingdomKey. The advertising id fetched here is
     * passed separately as ret, just before the trailing flag.
     */
    private void associateWithAdvertisingId(String familyKey, String genusKey, String uid, String version, String operatingSystem,
                                            String deviceModel, String milestoneKey, String phylumKey, String adid) {
        String ret;
        try {
            // getAdvertisingIdInfo blocks while it talks to Google Play Services, which is why
            // this runs off the caller's thread. Lookup failures, including a null info object,
            // leave ret null, and the association is still sent with a null advertising id.
            ret = AdvertisingIdClient.getAdvertisingIdInfo(application).getId();
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | NullPointerException e) {
            ret = null;
        } catch (SecurityException e) {
            // A SecurityException is also treated as no advertising id, but unlike the other
            // failures it is reported to exceptionLogger.
            exceptionLogger.caughtException(e);
            ret = null;
        }
        // ztAssociateWithUid gets, in order: snid, snuid, category, version, OS and model. Two
        // null slots follow, then the three extra keys and then the advertising id.
        zTrackManager.ztAssociateWithUid(familyKey, genusKey, uid, version, operatingSystem, deviceModel, null, null, milestoneKey, phylumKey,
                adid, ret, true);
    }
}
