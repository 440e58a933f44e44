/*
 * Shapes the app's analytics calls into ZTrackManager count and associate calls: each public
 * method fixes the series or log type and fills the positional attribute slots from its arguments,
 * configuration, device info and AuthSessionManager ids. The constructor registers the instance as
 * ZTrackManager's snid/snuid provider and as an EventBus handler, so app background and foreground
 * events stop or start tracking and flush the native cache. Interstitial ad timing is shared
 * through the static attemptTimestamps map: countAdAttemptInterstitial stores a start time per
 * key, and the later outcome methods read or remove it to report elapsed milliseconds. logEvent is
 * a deferred Rx entry point that routes typed event objects to the matching ZTrackManager call.
 */
package com.meldelix.wwf3.analytics.domain;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.common.utils.ApplicationUtils;
import com.meldelix.wwf3.common.utils.CurrentDevice;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.data.GameLanguage;
import com.meldelix.wwf3.localization.domain.LocalizationManager;
import com.meldelix.wwf3.move.data.Move;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Injected as a singleton; callers outside injection reach it through getInstance rather than
 * constructing it.
 */
@Singleton
public class Words2ZTrackHelper implements ZTrackManager.ITrackingSnidSnuidProvider,
        EventBus.IEventHandler {
    /**
     * Dependencies are set once in the constructor; application supplies the user center and the
     * application context used for lookups.
     */
    public Words2Application application;
    public ConfigManager configManager;
    public ZTrackManager zTrackManager;
    public AuthSessionManager authSessionManager;

    public ExceptionLogger logger;
    // key is tracker string, val is created time
    public static Map<String, Long> attemptTimestamps = new HashMap<>();

    /**
     * Besides storing dependencies, the constructor hooks the new object into ZTrackManager and
     * the EventBus, so building a second instance would register a second handler.
     */
    @Inject
    public Words2ZTrackHelper(Words2Application application, ConfigManager configManager,
            ZTrackManager zTrackManager, AuthSessionManager authSessionManager,
            ExceptionLogger logger) {
        this.application = application;
        this.configManager = configManager;
        this.zTrackManager = zTrackManager;
        this.authSessionManager = authSessionManager;
        this.logger = logger;

        // Makes this object the source ZTrackManager queries for snid/snuid pairs through the two
        // getters below.
        this.zTrackManager.setUserIdProvider(this);
        // Lifecycle events of these three types arrive at onEventDispatched.
        EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.APP_BACKGROUNDED,
                Event.Type.APP_FOREGROUNDED, Event.Type.SESSION_STARTED}, this);
    }

    /**
     * Resolves the instance from W2ComponentProvider instead of creating one here.
     */
    static public Words2ZTrackHelper getInstance() {
        return W2ComponentProvider.get().provideWords2ZTrackHelper();
    }

    /**
     * Reports the anonymous pair from AuthSessionManager whatever the login state, each id turned
     * into text with String.valueOf.
     */
    @Override
    public Pair<String, String> getPrimarySnidSnuidForTracking() {
        return Pair.create(String.valueOf(authSessionManager.getAnonymousSnId()),
                String.valueOf(authSessionManager.getAnonymousUserId()));
    }

    /**
     * snUserId stays null when the user center throws UserNotFoundException or returns null, and
     * TextUtils.isEmpty treats null as empty, so both cases fall back to the anonymous pair.
     */
    @Override
    public Pair<String, String> getSnidSnuidForTracking() {
        String snUserId = null;
        try {
            User u = application.getUserCenter().getUser();
            if (u != null) {
                snUserId = String.valueOf(u.getUserId());
            }
        } catch (UserNotFoundException e) {
            // fall back to the anonymous ids below
        }
        // We are anon
        if (TextUtils.isEmpty(snUserId)) {
            snUserId = String.valueOf(authSessionManager.getAnonymousUserId());
            return Pair.create(String.valueOf(authSessionManager.getAnonymousSnId()), snUserId);
        } else {
            // Logged-in case: a user id of 42 yields the pair ("22", "42").
            return Pair.create("22", snUserId);
        }
    }

    /**
     * Observable.defer means nothing is sent until subscription, and each new subscription sends
     * the event again; the returned observable completes without emitting. Each case casts on the
     * reported event type, so a type that does not match the concrete class throws
     * ClassCastException inside the deferred function, which RxJava delivers as onError.
     */
    public Observable<Void> logEvent(final Words2ZTrackEvent event) {
        return Observable.defer(() -> {
            switch (event.getEventType()) {
                case COUNT:
                    Words2ZTrackCountEvent countEvent = (Words2ZTrackCountEvent) event;
                    zTrackManager.ztCount(countEvent.getLogType(), countEvent.getAction(),
                            countEvent.getNoun(), countEvent.getAttribute1(),
                            countEvent.getAttribute2(), countEvent.getValue(),
                            countEvent.getUrgent());
                    return Observable.empty();

                case COUNT_WITH_PARAMS:
                    Words2ZTrackCountWithParamsEvent countParamsEvent =
                            (Words2ZTrackCountWithParamsEvent) event;
                    zTrackManager.ztCount(countParamsEvent.getLogType(),
                            countParamsEvent.getAction(), countParamsEvent.getNoun(),
                            countParamsEvent.getAttribute1(), countParamsEvent.getAttribute2(),
                            countParamsEvent.getAttribute3(), countParamsEvent.getValue(),
                            countParamsEvent.getAttribute4(), countParamsEvent.getUrgent());
                    return Observable.empty();

                case ASSOCIATE:
                    Words2ZTrackAssociateEvent associateEvent = (Words2ZTrackAssociateEvent) event;
                    zTrackManager.ztAssociateWithUid(associateEvent.getPrimarySnId(),
                            associateEvent.getPrimarySnUid(), associateEvent.getAssociateLogType(),
                            associateEvent.getAction(), associateEvent.getNoun(),
                            associateEvent.getAttribute1(), associateEvent.getAttribute2(),
                            associateEvent.getAttribute3(), associateEvent.getValue(),
                            associateEvent.getAttribute4(), associateEvent.getAttribute5(),
                            associateEvent.getAttribute6(), associateEvent.getUrgent());
                    return Observable.empty();

                // Event types not listed send nothing and just complete.
                default:
                    return Observable.empty();
            }
        });
    }

    // sends the mapping on a background thread
    public final void sendAdvertiserInfoAsync(String logType, String snid, String snuid,
            String advertiserId, String attribute5, String attribute6) {
        // Version, OS and device strings are read on the calling thread; only the ZTrackManager
        // call runs on the new thread, marked urgent, and the method returns before the send
        // happens.
        String cfgverattr1 = configManager.getSoftwareVersion();
        String attr2 = CurrentDevice.getOSVersion();
        String attr3 = CurrentDevice.getManufacturerAndModel();

        // Argument order to ztAssociateWithUid: snid, snuid, log type, software version, OS
        // version, device model, advertiser id and the two caller attributes, with the last three
        // attribute slots null. Each call starts a fresh thread.
        Thread myThread = new Thread(
                () -> zTrackManager.ztAssociateWithUid(snid, snuid, logType, cfgverattr1, attr2,
                        attr3, advertiserId, attribute5, attribute6, null, null, null, true),
                "Words2AnalyticsManager_GetGoogleAdvertiserId");

        myThread.start();
    }

    /**
     * Sends an urgent adjust_device_tracking association synchronously on the caller's thread.
     * attr1 holds the anonymous sn id and snid the anonymous user id, and they fill
     * ztAssociateWithUid's first two positions in that order, followed by OS version, "android",
     * model, seq, software version, tracking id, two nulls and ga_id.
     */
    public void associateDeviceWithAdjust(String tracking_id, String seq, String ga_id) {
        String attr1 = String.valueOf(authSessionManager.getAnonymousSnId());
        String snid = String.valueOf(authSessionManager.getAnonymousUserId());
        String cfgverattr1 = configManager.getSoftwareVersion();
        String attr2 = CurrentDevice.getOSVersion();
        String attr3 = "android";
        String attr4 = CurrentDevice.getManufacturerAndModel();

        zTrackManager.ztAssociateWithUid(attr1, snid, "adjust_device_tracking", attr2, attr3, attr4,
                seq, cfgverattr1, tracking_id, null, null, ga_id, true);
    }

    /**
     * Sends one snuid_device_mapping record per known identity of the user, each on its own
     * background thread through sendAdvertiserInfoAsync, all tagged with the same device id. The
     * user id is mapped against the anonymous pair, and the account id, plus the Facebook and
     * Google ids when present, are each mapped back to ("22", user id).
     */
    public void ztAssociateMapping(User user) {

        // A null user or a user id of 1 sends nothing at all.
        if (user == null || user.getUserId() == 1L) {
            return;
        }

        // The device id sent in every mapping comes from CurrentDevice.getAndroidId on the
        // application context.
        String advertiserId = CurrentDevice.getAndroidId(application.getApplicationContext());
        String attr1 = String.valueOf(authSessionManager.getAnonymousSnId());
        String attr2 = String.valueOf(authSessionManager.getAnonymousUserId());
        String logType = "snuid_device_mapping";

        String snid = "22";
        String snuid = String.valueOf(user.getUserId());

        // anon map
        sendAdvertiserInfoAsync(logType, snid, snuid, advertiserId, attr1, attr2);

        // The account mapping is sent without any check on the account id value.
        snid = "18";
        snuid = String.valueOf(user.getMeldelixAccountId());
        sendAdvertiserInfoAsync(logType, snid, snuid, advertiserId, "22",
                String.valueOf(user.getUserId()));

        // fb map
        if (user.getFacebookId() > 0) {
            // Only positive Facebook ids reach this branch; zero or negative ids skip the mapping.
            snid = "1";
            snuid = String.valueOf(user.getFacebookId());
            sendAdvertiserInfoAsync(logType, snid, snuid, advertiserId, "22",
                    String.valueOf(user.getUserId()));
        }

        // google map
        if ((user.getGoogleId() != null) && (user.getGoogleId().length() > 0)) {
            // A null or empty Google id skips this mapping.
            snid = "21";
            snuid = user.getGoogleId();
            sendAdvertiserInfoAsync(logType, snid, snuid, advertiserId, "22",
                    String.valueOf(user.getUserId()));
        }
    }


    /**
     * Sends the local user's default language (language and country code) as the first attribute
     * and the given language as the value. Null snid and snuid leave the id choice to
     * ZTrackManager.
     */
    public void ztAssociateLanguage(String language) {
        zTrackManager.ztAssociateWithUid(null, null, "language",
                LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode(),
                null, null, null, null, language, null, null, null, true);
    }

    /**
     * Same shape as ztAssociateLanguage, but the caller picks the log type (attr) and the value
     * slot (attr2).
     */
    public void ztAssociateFBProfileFetch(String attr, String attr2) {
        zTrackManager.ztAssociateWithUid(null, null, attr,
                LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode(),
                null, null, null, null, attr2, null, null, null, true);

    }

    /**
     * The interstitial outcome counters all route through countAdTracking under action
     * "gameboard", passing the software version, placement, elapsed time since the matching
     * attempt, and the mobile ads SDK version. Skipped, failed, failed-to-load, memory-threshold
     * and dismissed outcomes remove the start time, so a second outcome for the same key reports
     * UNKNOWN.
     */
    public void countAdSkippedInterstitial(String zTRackKey, String placement) {
        countAdTracking("skippedInterstitial", "gameboard", zTRackKey, configManager
                .getSoftwareVersion(), placement, popMilliSeconds(zTRackKey, true),
                ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    /**
     * Displayed keeps the start time, so a later click or dismissal for the same key still
     * measures from the original attempt.
     */
    public void countAdDisplayedInterstitial(String zTRackKey, String placement) {
        countAdTracking("displayedInterstitial", "gameboard", zTRackKey, configManager
                .getSoftwareVersion(), placement, popMilliSeconds(zTRackKey, false),
                ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdFailedInterstitial(String zTRackKey, String placement) {
        countAdTracking("failedInterstitial", "gameboard", zTRackKey, configManager
                .getSoftwareVersion(), placement, popMilliSeconds(zTRackKey, true),
                ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdFailedToLoadInterstitial(String zTRackKey, String placement) {
        countAdTracking("failedToLoadInterstitial", "gameboard", zTRackKey, configManager
                .getSoftwareVersion(), placement, popMilliSeconds(zTRackKey, true),
                ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdFailedMemoryThresholdInterstitial(String zTRackKey, String placement) {
        countAdTracking("failedMemoryThresholdInterstitial", "gameboard", zTRackKey,
                configManager.getSoftwareVersion(), placement, popMilliSeconds(zTRackKey, true),
                ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    /**
     * Also keeps the timestamp; one of the removing outcomes clears it.
     */
    public void countAdClickedInterstitial(String zTRackKey, String placement) {
        countAdTracking("clickedInterstitial", "gameboard", zTRackKey, configManager
                .getSoftwareVersion(), placement, popMilliSeconds(zTRackKey, false),
                ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    public void countAdDismissedInterstitial(String zTRackKey, String placement) {
        countAdTracking("dismissedInterstitial", "gameboard", zTRackKey, configManager
                .getSoftwareVersion(), placement, popMilliSeconds(zTRackKey, true),
                ZADEAdManager.sharedInstance().getMobileAdsVersion());

    }

    /**
     * Must run before the outcome methods for the same key: it stores the start time first, and
     * its own event sends null in the elapsed slot.
     */
    public void countAdAttemptInterstitial(String zTRackKey, String placement) {
        pushMilliSeconds(zTRackKey);
        countAdTracking("attemptInterstitial", "gameboard", zTRackKey, configManager
                .getSoftwareVersion(), placement, null, ZADEAdManager.sharedInstance()
                .getMobileAdsVersion());
    }

    /**
     * A later attempt with the same key overwrites the earlier start time; null keys are not
     * stored, so their outcomes report UNKNOWN.
     */
    public void pushMilliSeconds(String zTRackKey) {
        if (zTRackKey != null) {
            attemptTimestamps.put(zTRackKey, System.currentTimeMillis());
        }
    }

    /**
     * Returns the elapsed milliseconds since pushMilliSeconds for the key, as text, or "UNKNOWN"
     * with an error log when the key is null or has no stored start. Example: a start stored at
     * 1000000 and a call at 1002500 return "2500"; with remove true the entry is also dropped.
     */
    public String popMilliSeconds(String zTrackKey, boolean remove) {
        long endTime = System.currentTimeMillis();
        Long startTime = null;
        if (zTrackKey != null) {
            if (remove) {
                startTime = attemptTimestamps.remove(zTrackKey);
            } else {
                startTime = attemptTimestamps.get(zTrackKey);
            }
        }
        String milliSeconds = "UNKNOWN";
        if (startTime == null) {
            CommonUtils.logErrorStrings("Could not find an attempt timestamp for ", zTrackKey,
                    this.getClass().getName());
        } else {
            milliSeconds = String.valueOf(endTime - startTime);
        }
        return milliSeconds;
    }

    /**
     * Reports whether ads are shown for a bucket, with the current time in milliseconds sent as
     * the value slot.
     */
    public void countAdNoShowReason(String bucket, boolean showAds, String reason) {
        zTrackManager.ztCount("ad_tracking", "game_action", bucket, showAds ? "show_ad" : "no_ad",
                reason, null, null, String.valueOf(System.currentTimeMillis()), true);
    }

    /**
     * Fixes the series to ad_tracking and passes the remaining arguments in order, so the caller's
     * logType (such as attemptInterstitial) lands in ztCount's second position; urgent is always
     * true.
     */
    public void countAdTracking(String logType, String action, String noun, String attr1,
            String attr2, String attr3, String value) {
        zTrackManager.ztCount("ad_tracking", logType, action, noun, attr1, attr2, attr3, value,
                true);
    }

    /**
     * Counts a house ad view under ad_tracking_offline with every attribute null.
     */
    public void countHouseAds() {
        String noun = "house_ad";
        String action = "viewed";
        zTrackManager.ztCount("ad_tracking_offline", noun, action, null, null, null, null, null,
                true);
    }

    /**
     * Uses the seven-argument ztCount overload with no urgency flag; the tracked text is the JVM
     * default locale string, such as en_US.
     */
    public void countLocaleInfo() {
        zTrackManager.ztCount("status", "device_language", Locale.getDefault().toString(), null,
                null, null, null);
    }

    /**
     * Companion to countLocaleInfo that sends the game's UI language as a language-and-country
     * code.
     */
    public void countUILanguageInfo() {
        zTrackManager.ztCount("status", "app_language",
                LocalizationManager.getDeviceUIGameLanguage().toLanguageAndCountryCode(), null,
                null, null, null);
    }

    /**
     * Pass-through with the series fixed to status and urgent false.
     */
    public void countStatus(String attr1, String attr2, String attr3, String attr4, String attr5,
            String cfgverattr1, String value) {
        zTrackManager.ztCount("status", attr1, attr2, attr3, attr4, attr5, cfgverattr1, value,
                false);
    }

    /**
     * Pass-through with the series fixed to version_gating and urgent false.
     */
    public void countFlowsVersionGating(String attr1, String attr2, String attr3, String attr4,
            String attr5, String cfgverattr1, String value) {
        zTrackManager.ztCount("version_gating", attr1, attr2, attr3, attr4, attr5, cfgverattr1,
                value, false);
    }

    /**
     * Sends update_forced followed by the software version, then the caller's values, with the
     * last two slots null.
     */
    public void countFlowsForcedUpgradeDialog(String attr2, String attr3, String value) {
        String attr1 = "update_forced";
        String cfgverattr1 = configManager.getSoftwareVersion();
        zTrackManager.ztCount("flows", attr1, cfgverattr1, attr2, attr3, value, null, null,
                false);
    }

    /**
     * Fixed action create_game_contact; the caller's attr5 goes into the seventh position, after a
     * null.
     */
    public void countFlowsContacts(String attr1, String attr2, String attr3, String attr5) {
        String attr4 = "create_game_contact";
        zTrackManager.ztCount("flows", attr4, attr1, attr2, attr3, null, attr5, null,
                false);

    }

    public void countFlowsAuthAndFtue(boolean isFTUE, String result, String errorCode,
            String step, String value, String attr1, String attr2) {
        countFlowsAuthAndFtue(isFTUE, result, errorCode, step);
    }

    public void countFlowsAuthAndFtue(boolean isFTUE, String result, String errorCode, String step,
                                      String value) {
        countFlowsAuthAndFtue(isFTUE, result, errorCode, step, value, null, null);
    }

    /**
     * The auth_ftue and auth_completion chains both end in countFlowsAuth with only the FTUE flag,
     * result, error code and step.
     */
    public void countFlowsAuthAndFtue(boolean isFTUE, String result, String errorCode,
            String step) {
        String action = "auth_ftue";
        countFlowsAuth(isFTUE, action, result, errorCode, step);
    }

    public void countFlowsAuthCompletion(boolean isFTUE, String result, String errorCode,
                                         String step, String value, String attr1, String attr2) {
        countFlowsAuthCompletion(isFTUE, result, errorCode, step);
    }

    public void countFlowsAuthCompletion(boolean isFTUE, String result, String errorCode,
            String step, String value) {
        countFlowsAuthCompletion(isFTUE, result, errorCode, step, value, null, null);
    }

    public void countFlowsAuthCompletion(boolean isFTUE, String result, String errorCode,
            String step) {
        String action = "auth_completion";
        countFlowsAuth(isFTUE, action, result, errorCode, step);
    }

    /**
     * Appends the auth session's last location, SSO status and session id as trailing attributes.
     * During FTUE it uses the ztCount overload taking explicit anonymous snid/snuid, so the event
     * is tied to the anonymous identity; otherwise no ids are passed.
     */
    public void countFlowsAuth(boolean isFTUE, String action, String result, String errorCode,
            String step) {
        String cfgverattr1 = String.valueOf(authSessionManager.getLastLocation());
        String attr4 = String.valueOf(authSessionManager.getSSOStatus());
        String attr5 = String.valueOf(authSessionManager.getAuthSessionID());
        if (isFTUE) {
            String snid = String.valueOf(authSessionManager.getAnonymousSnId());
            String snuid = String.valueOf(authSessionManager.getAnonymousUserId());
            zTrackManager.ztCount(snid, snuid, "flows", action, result, errorCode, step,
                    cfgverattr1, attr4, attr5, true);
        } else {
            zTrackManager.ztCount("flows", action, result, errorCode, step, cfgverattr1,
                    attr4, attr5, true);
        }
    }

    /**
     * Fixed action fb_connect, not urgent, last two slots null.
     */
    public void countFlowsConnectFacebook(String attr1, String attr2, String attr3, String value) {

        zTrackManager.ztCount("flows", "fb_connect", attr1, attr2, attr3, value, null, null,
                false);
    }

    /**
     * Passes its eight arguments in order followed by urgent true, with no fixed series of its
     * own.
     */
    public void countFlowsDeepLink(String snuid, String ftueMode, String username, String notifId,
            String value, String sessionCount, String clickId, String clickType) {
        zTrackManager.ztCount(snuid, ftueMode, username, notifId, value, sessionCount, clickId,
                clickType, true);
    }

    /**
     * The caller supplies the series as title; the connection type is sent only when a Context is
     * given, otherwise an empty string, and the seventh position is always "1".
     */
    public void countBuildInfo(String title, Context c) {
        String attr1 = configManager.getSoftwareVersion();
        String attr2 = CurrentDevice.getOSVersion();
        String attr3 = CurrentDevice.getManufacturerAndModel();
        // Lowercased with the English locale so the brand text does not change with the device
        // locale, as it would for dotted and dotless i in Turkish.
        String attr4 = CurrentDevice.getDeviceBrand().toLowerCase(Locale.ENGLISH);
        String value = CurrentDevice.getInternalDeviceName();
        String attr5 = "";
        if (c != null) {
            attr5 = ApplicationUtils.getConnectionType(c);
        }

        zTrackManager.ztCount(title, attr1, attr2, attr3, attr4, attr5, "1", value, false);
    }

    /**
     * Urgent game_stats count with the caller's attr5 in the sixth position and the measured time
     * after it.
     */
    public void countMoveTurnaroundTime(String attr5, String valueForUnit) {
        zTrackManager.ztCount("game_stats", "last_turnaround_time", null, null, null, attr5,
                valueForUnit, true);
    }

    /**
     * Plain pass-through where the caller also picks the series and the urgency flag (fields).
     */
    public void countGameboard(String series, String attr1, String attr2, String attr3,
            String attr4, String attr5, String cfgverattr1, String value, boolean fields) {

        zTrackManager.ztCount(series, attr1, attr2, attr3, attr4, attr5, cfgverattr1, value,
                fields);
    }

    /**
     * Always tied to the anonymous identity through the explicit snid/snuid overload, with fixed
     * notification, game, local_notif and d1_auth tags.
     */
    public void countD1Notifications(String attr1, String value) {
        String attr2 = String.valueOf(authSessionManager.getAnonymousSnId());
        String snuid = String.valueOf(authSessionManager.getAnonymousUserId());
        String series = "notification";
        String action = "game";
        String noun = "local_notif";
        String attribute1 = "d1_auth";
        zTrackManager.ztCount(attr2, snuid, series, action, noun, attribute1, attr1, value, null,
                null, true);
    }

    public void countFlowsSessionStats(String attr1, String attr2, String attr3, String attr4,
            String attr5, String cfgverattr1, String value) {
        zTrackManager.ztCount("session_stats", attr1, attr2, attr3, attr4, attr5, cfgverattr1,
                value, false);
    }

    /**
     * The click and view counters share flows/socialgraph2 and differ in the fourth position,
     * click versus view.
     */
    public void countFacebookImportFriendsClicked(String attr1, String attr3) {
        // Click on the item
        String series = "flows";
        String action = "socialgraph2";
        zTrackManager.ztCount(series, action, attr1, "click", attr3, null, null);
    }

    public void countFacebookImportFriendsShown(String attr1) {
        // View of the item
        String series = "flows";
        String action = "socialgraph2";
        zTrackManager.ztCount(series, action, attr1, "view", null, null, null);
    }

    /**
     * The device model goes in the fifth position and the OS version in the last text slot, with
     * two empty strings between them.
     */
    public void countCrash() {
        String attr1 = configManager.getSoftwareVersion();
        String attr2 = CurrentDevice.getOSVersion();
        String cfgverattr1 = CurrentDevice.getManufacturerAndModel();
        zTrackManager.ztCount("performance", "error", "crash", attr1, cfgverattr1, "", "", attr2,
                true);
    }

    /**
     * The three in-app push notification counters differ only in the status word (viewed, closed,
     * opened) sent after the caller's noun.
     */
    public void countInAppPNView(String noun, String value, String cfgverattr1) {
        String series = "notification";
        String action = "game";
        String attr1 = "in_app_push_notifs";
        String attr2 = "viewed";
        zTrackManager.ztCount(series, action, attr1, noun, attr2, value, cfgverattr1);
    }

    public void countInAppPNClose(String noun, String value, String cfgverattr1) {
        String series = "notification";
        String action = "game";
        String attr1 = "in_app_push_notifs";
        String attr2 = "closed";
        zTrackManager.ztCount(series, action, attr1, noun, attr2, value, cfgverattr1);
    }

    public void countInAppPNOpen(String noun, String value, String cfgverattr1) {
        String series = "notification";
        String action = "game";
        String attr1 = "in_app_push_notifs";
        String attr2 = "opened";
        zTrackManager.ztCount(series, action, attr1, noun, attr2, value, cfgverattr1);
    }

    /**
     * The software version is sent in the value position.
     */
    public void countWeeklyChallengeZoomFailure() {
        String series = "error";
        String action = "challenge";
        String attribute1 = "zoom_failure";
        String value = configManager.getSoftwareVersion();
        zTrackManager.ztCount(series, action, attribute1, null, null, null, value, true);
    }

    /**
     * Sends the local user id, the supported languages of the local user and of the opponent, and
     * the mustUpgrade flag. Nothing is sent if either lookup throws or returns null.
     */
    public void countSuggestUpgradeDialog(Long otherUserId, boolean mustUpgrade, String value) {
        // Use different tracker than (update_forced)
        User u;
        User user;
        String series = "flows";
        String action = "update";
        String cfgverattr1 = configManager.getSoftwareVersion();
        try {
            u = application.getUserCenter().getUser();
            user = application.getUserCenter().getUser(otherUserId);
        } catch (UserNotFoundException e) {
            return;
        }

        if (u == null || user == null) {
            return;
        }

        zTrackManager.ztCount(series, action, cfgverattr1, value, Long.toString(u.getUserId()),
                LocalizationManager.getSupportedEnabledLanguagesForUser(u).toString(),
                LocalizationManager.getSupportedEnabledLanguagesForUser(user).toString(),
                Boolean.toString(mustUpgrade), true);
    }

    public void countSoloPlayMaxGameDialog(String action) {
        zTrackManager.ztCount("flows", "soloplay_maxgame_dialog", action, null, null, null, null,
                null, true);
    }

    /**
     * A draw counts as tied and a resign as lost before scores are checked; otherwise the sign of
     * finalScore minus initialScore picks the action and its absolute value is sent. Example:
     * initial 120 and final 95 give diff -25, action won, attribute 25; equal scores give tied.
     */
    public void countSoloPlayDifferential(Move m, int initialScore, int finalScore) {
        int diff = finalScore - initialScore;
        String action;
        if (m.isDrawMove()) {
            action = "tied";
        } else if (m.isResignMove()) {
            action = "lost";
        } else if (diff == 0) {
            action = "tied";
        } else if (diff < 0) {
            action = "won";
        } else {
            action = "lost";
        }
        zTrackManager.ztCount("game_completion", "completed", action, null, "solo_bot",
                String.valueOf(Math.abs(diff)), null, null, true);
    }

    public void countPushNotifSuccess(String action) {
        String series = "status";
        String attr3 = "success";
        zTrackManager.ztCount(series, action, attr3, null, null, null, null, null, true);
    }

    /**
     * gcmFailure takes precedence and sets only attr4 from recoverable, so registerFailure and
     * errorCode are then not sent. A register failure sends the error code as text in the seventh
     * position; with neither flag only the failure word and OS attribute go out.
     */
    public void countPushNotifFailure(String action, boolean gcmFailure, boolean recoverable,
            boolean registerFailure, String attributeOS, int errorCode) {
        String series = "status";
        String attr3 = "failure";
        String attr4 = null;
        String attr1 = null;
        if (gcmFailure) {
            attr4 = recoverable ? "gps_user_recoverable" : "gps_non_user_recoverable";
        } else if (registerFailure) {
            attr1 = String.valueOf(errorCode);
            attr4 = "registeration";
        }
        zTrackManager.ztCount(series, action, attr3, attr4, null, attributeOS, attr1, null, true);
    }

    /**
     * Pinned to the anonymous identity, and the SSO status and auth session id follow the caller's
     * four attributes.
     */
    public void countPreAuth(String action, String attr, String attr2, String attr3, String attr4) {
        zTrackManager.ztCount(String.valueOf(authSessionManager.getAnonymousSnId()), String.valueOf
                (authSessionManager.getAnonymousUserId()), "pre_auth", action, attr, attr2, attr3,
                attr4, String.valueOf(authSessionManager.getSSOStatus()),
                String.valueOf(authSessionManager.getAuthSessionID()), true);
    }

    /**
     * Forwards the notification click details under the fixed kind notif, with the creation time
     * passed through unchanged.
     */
    public void pushNotificationMessageClicked(String attr1, String title, String message,
            String iconString, String notifType, String requestString, String dest, String type,
            String dailyBonusId, long createdOn) {
        zTrackManager.ztMessageClicked("notif", attr1, title, message, iconString, notifType,
                requestString, dest, type, dailyBonusId, createdOn);
    }

    public void countWordsCoachRematchDialog(String action) {
        zTrackManager.ztCount("flows", "wc_soloplay_rematch_dialog", action, null, null, null,
                null, null, true);
    }

    public void countMovePlayedForAdjust(@NonNull String attr1, @NonNull String attr2, @NonNull
            GameLanguage gameLanguage, @NonNull String attr4, @NonNull String cfgverattr1) {
        zTrackManager.ztCount("adjust_moves_tracking", attr1, attr2,
                configManager.getSoftwareVersion(), gameLanguage.toLanguageCode(), attr4, null,
                cfgverattr1, true);
        zTrackManager.flushCache();
    }

    /**
     * Not urgent; the caller picks the series.
     */
    public void sendDeviceResolution(String series, String attr1, String attr2, String value) {
        zTrackManager.ztCount(series, attr1, attr2, value, null, null, null, null, false);
    }

    public void countFlowsSmsInviteCellViewed(String attr1) {
        zTrackManager.ztCount("flows", "sms_invite", attr1, "viewed", null, null, null, null, true);
    }

    /**
     * ZTrackManager accumulates the timing under the given action name.
     */
    public void sessionTimeAdd(String actionName, long sessionTime) {
        zTrackManager.ztSessionStatTimingAdd(actionName, sessionTime);
    }

    /**
     * Backgrounding stops tracking and then flushes the native cache; foregrounding restarts it.
     * Other types, including SESSION_STARTED, match no case and do nothing.
     */
    @Override
    public void onEventDispatched(Event e) {
        switch(e.getEventType()) {
            case APP_BACKGROUNDED:
                zTrackManager.onStop(application.getApplicationContext());
                zTrackManager.flushCacheNative();
                break;
            case APP_FOREGROUNDED:
                zTrackManager.onStart(application.getApplicationContext());
                break;
        }
    }
}
