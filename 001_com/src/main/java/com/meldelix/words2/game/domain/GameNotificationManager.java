/*
 * Turns incoming push payloads, and locally built solo-game events, into system notifications,
 * in-app inline banners or rich notification views. handleGameNotification is the main entry
 * point: it applies preference gates, updates the app badge, rebuilds a deep-link URL from the
 * action parameters, records analytics, and then offers the payload to move handling, then nudge
 * handling, and finally to generic "misc" handling. Chat pushes come in through
 * handleChatNotifications instead. Every path that posts a notification with an image goes through
 * loadNotificationBitmap, so the actual posting happens later, inside an asynchronous success or
 * failure callback. generateLocalNotifForSoloModeGame builds a payload shaped like a push and
 * feeds it into handleGameNotification.
 */
package com.meldelix.words2.game.domain;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.alarms.domain.NotificationDismissedBroadcastReceiver;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.appbadging.domain.AppIconBadgeManager;
import com.meldelix.words2.base.localstorage.LocalStorage;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chat.data.ChatMessage;
import com.meldelix.words2.chat.domain.ChatCenter;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.playersafety.domain.BlockChatManager;
import com.meldelix.words2.reactnative.RNInlineNotificationHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.richnotifications.ui.RichNotificationConfig;
import com.meldelix.words2.richnotifications.ui.RichNotificationData;
import com.meldelix.words2.richnotifications.ui.YourTurnRichNotifView;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf2.free.R;

import dagger.Lazy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton scope means a single instance, with all its injected collaborators, serves every
 * notification path. The two Lazy dependencies are resolved only when get() is first called, so
 * GameCenter and BlockChatManager are looked up only by the chat, nudge and status-text paths that
 * need them.
 */
@Singleton
public class GameNotificationManager {
    private static final String LOG_TAG = GameNotificationManager.class.getSimpleName();

    private ActivityManager activityManager;
    Words2Application words2Application;
    private LocalStorage localStorage;
    private Words2ZTrackHelper zTrackHelper;
    /**
     * Set to the same object as words2Application in the constructor. The inline-notification
     * callbacks use it to read resources.
     */
    Context context;
    private final Words2UserCenter userCenter;
    private final ChatCenter chatCenter;
    private final ExceptionLogger exceptionLogger;
    RichNotificationConfig richNotificationConfig;
    private ImageLoaderManager imageLoaderManager;
    private final FastModeManager fastModeManager;
    private final AppIconBadgeManager appIconBadgeManager;
    private ZTrackManager zTrackManager;
    private FeatureManager featureManager;
    RNSettingsManager rnSettingsManager;
    NotificationManager notificationManager;
    private final BrandedSoloPlayManager brandedSoloPlayManager;
    private final Lazy<BlockChatManager> blockChatManagerLazy;
    private final ActivityLifecycleListener activityLifecycleListener;
    private GameRepository gameRepository;
    private MoveRepository moveRepository;
    /**
     * Fallback title, read from a string resource once in the constructor. It is used whenever the
     * received extras carry no "title" key.
     */
    private final String notificationTitle;
    private ReactNativeEOSConfig reactNativeEOSConfig;
    private Lazy<GameCenter> gameCenterLazy;

    /**
     * Only stores the injected collaborators. context is aliased to the application, and
     * notificationTitle is resolved here once, so the title string is fixed at the time of
     * construction.
     */
    @Inject
    GameNotificationManager(final ActivityManager activityManager,
                            final Words2Application words2Application,
                            final LocalStorage localStorage,
                            final Words2ZTrackHelper zTrackHelper,
                            final Words2UserCenter userCenter,
                            final ChatCenter chatCenter,
                            final ExceptionLogger exceptionLogger,
                            @NonNull final RichNotificationConfig richNotificationConfig,
                            final ImageLoaderManager imageLoaderManager,
                            final FastModeManager fastModeManager,
                            final AppIconBadgeManager appIconBadgeManager,
                            final ZTrackManager zTrackManager,
                            final FeatureManager featureManager,
                            final NotificationManager notificationManager,
                            final BrandedSoloPlayManager brandedSoloPlayManager,
                            final Lazy<BlockChatManager> blockChatManagerLazy,
                            final Lazy<GameCenter> gameCenterLazy,
                            final GameRepository gameRepository,
                            final MoveRepository moveRepository,
                            final ActivityLifecycleListener activityLifecycleListener,
                            final ReactNativeEOSConfig reactNativeEOSConfig,
                            @NonNull final RNSettingsManager rnSettingsManager) {
        this.activityManager = activityManager;
        this.words2Application = words2Application;
        this.localStorage = localStorage;
        this.zTrackHelper = zTrackHelper;
        this.context = words2Application;
        this.userCenter = userCenter;
        this.chatCenter = chatCenter;
        this.exceptionLogger = exceptionLogger;
        this.richNotificationConfig = richNotificationConfig;
        this.imageLoaderManager = imageLoaderManager;
        this.fastModeManager = fastModeManager;
        this.appIconBadgeManager = appIconBadgeManager;
        this.zTrackManager = zTrackManager;
        this.featureManager = featureManager;
        this.notificationManager = notificationManager;
        this.brandedSoloPlayManager = brandedSoloPlayManager;
        this.gameCenterLazy = gameCenterLazy;
        this.gameRepository = gameRepository;
        this.blockChatManagerLazy = blockChatManagerLazy;
        this.moveRepository = moveRepository;
        this.activityLifecycleListener = activityLifecycleListener;
        notificationTitle = this.words2Application.getString(R.string.notification_title);
        this.reactNativeEOSConfig = reactNativeEOSConfig;
        this.rnSettingsManager = rnSettingsManager;
    }

    /**
     * Builds the tap intent for a move notification, which opens the game-list activity with the
     * game id, the opponent id, the ztrack key copied from the received intent and a receive
     * timestamp. As a side effect, it records a click analytics event at the moment the intent is
     * built.
     */
    @SuppressWarnings("deprecation")
    private Intent buildGameIntent(final long gameId, final Intent intent) {
        // Starts at 0 so that the analytics call below reports "0" when the game is not found in
        // the repository.
        long opponentId = 0;
        final String zTrackTypeKey = determineZTrackTypeKey(intent);
        final Intent notificationIntent = new Intent(words2Application,
                activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        // The intent is started from the application context, not an activity, so NEW_TASK is
        // needed. CLEAR_TOP together with SINGLE_TOP reuses an existing game-list instance instead
        // of stacking a new one.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("GAME_ID", gameId);
        notificationIntent.putExtra("FROM_MOVE_NOTIFICATION", true);
        notificationIntent.putExtra("FROM_NOTIFICATION", true);
        notificationIntent.putExtra("ztrack_key", zTrackTypeKey);
        // Wall-clock milliseconds at build time, carried so the receiving screen can relate the
        // tap to when the notification was created.
        notificationIntent.putExtra("ztrack_notif_time", System.currentTimeMillis());

        // Save opponent ID
        try {
            Game game = gameRepository.getGame(gameId);
            opponentId = game.getOpponentId();
            notificationIntent.putExtra("OPPONENT_ID", opponentId);
        } catch (GameNotFoundException e) {
            // A game missing from the repository still gives a usable intent, with opponent id 0.
            notificationIntent.putExtra("OPPONENT_ID", 0);
        }

        // ZTrack the clicks for the Notification related to a game move
        try {
            final List<Move> moves = moveRepository.getMoves(gameId);
            // More than one stored move means the game is under way. For example, size 3 gives
            // "move", while size 1 or 0 gives "invite".
            String typeMsg = moves.size() > 1 ? "move" : "invite";
            // Reports whether the app was open when the intent was built, with the opponent id as
            // text. A GameNotFoundException from getMoves skips only this tracking, never the
            // intent.
            zTrackHelper.pushNotificationMessageClickedUid("notif",
                    "ok",
                    zTrackTypeKey,
                    typeMsg,
                    null,
                    Words2UXActivity.isAppOpen() ? "app_open" : "app_closed",
                    "received",
                    String.valueOf(opponentId),
                    true);
        } catch (GameNotFoundException e) {

        }
        return notificationIntent;
    }

    /**
     * When the user dismisses this notification, we delegate it to the
     * NotificationDismissedBroadcastReceiver so we can track this event.
     */
    public Intent onCreateIntentForDismissNotification(final long gameId, final Intent intent) {
        // Copies the ztrack key so the dismiss event can be attributed to the same category as the
        // tap.
        final String zTrackTypeKey = determineZTrackTypeKey(intent);
        // Explicit intent aimed at the dismiss receiver, carrying the game id, ztrack key and
        // opponent id it needs for tracking.
        final Intent notificationIntent = new Intent(words2Application, NotificationDismissedBroadcastReceiver.class);
        notificationIntent.putExtra("GAME_ID", gameId);
        notificationIntent.putExtra("ztrack_key", zTrackTypeKey);
        // Same opponent lookup as buildGameIntent: a missing game gives opponent id 0.
        try {
            Game game = gameRepository.getGame(gameId);
            notificationIntent.putExtra("OPPONENT_ID", game.getOpponentId());
        } catch (GameNotFoundException e) {
            notificationIntent.putExtra("OPPONENT_ID", 0);
        }
        return notificationIntent;
    }

    @SuppressWarnings("deprecation")
    public Intent onCreateIntentForOtherNotifications() {
        final Intent notificationIntent = new Intent(words2Application,
                activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("FROM_OTHER_NOTIFICATION", true);
        notificationIntent.putExtra("FROM_NOTIFICATION", true);
        notificationIntent.putExtra("ztrack_key", "");
        return notificationIntent;
    }

    /**
     * Opens url through ACTION_VIEW. All received extras are copied first and the notification
     * markers are written after, so the category overwrites any incoming ztrack_key. For example,
     * received ztrack_key "a" with category "b" gives final ztrack_key "b". On the
     * handleGameNotification path the received extras are non-null, because that method returns
     * early otherwise.
     */
    private static Intent buildMiscNotificationIntent(final Intent intent, final String category, final String url) {
        final Intent miscIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        miscIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        miscIntent.putExtras(intent.getExtras());
        miscIntent.putExtra("FROM_NOTIFICATION", true);
        miscIntent.putExtra("FROM_MISC_NOTIFICATION", true);
        miscIntent.putExtra("FROM_MISC_NOTIFICATION_CATEGORY", category);
        miscIntent.putExtra("ztrack_key", category);
        return miscIntent;
    }

    /**
     * Writes the same four markers as buildMiscNotificationIntent but copies no received extras.
     * The deep-link path uses it, and sets the data URI separately.
     */
    private static void applyMiscNotificationExtras(final Intent intent, final String category) {
        intent.putExtra("FROM_NOTIFICATION", true);
        intent.putExtra("FROM_MISC_NOTIFICATION", true);
        intent.putExtra("FROM_MISC_NOTIFICATION_CATEGORY", category);
        intent.putExtra("ztrack_key", category);
    }

    /**
     * Acts only for offline games where it is the user's turn. It builds a bundle shaped like a
     * push payload and passes it through handleGameNotification, so the same gates and display
     * rules apply. Missing game or move data silently produces no notification.
     */
    public void generateLocalNotifForSoloModeGame(long gameId) {
        try {
            Game game = gameRepository.getGame(gameId);
            if (game.isOfflineGame() && game.isYourTurn()) {
                final Intent receivedIntent = new Intent();
                final Bundle bundle = new Bundle();
                String alert = null;
                // A finished game always gets the fixed game-over text. Otherwise the status text
                // is used, and buildGameStatusText returns null when the game is out of sync or
                // cannot be loaded, which falls back to the generic move text.
                if (game.isGameOver()) {
                    alert = words2Application.getString(R.string.game_notification_game_over);
                } else {
                    alert = buildGameStatusText(game);
                    if (alert == null) {
                        alert = words2Application.getString(R.string.game_notification_move_user);
                    }
                }

                bundle.putString("alert", alert);
                bundle.putString("collapse_key", "move");
                // Marks the payload as local, so handleMoveNotification skips the sync refresh it
                // would run for a server push.
                bundle.putBoolean("isLocalMove", true);

                // "your_turn" contains no "nudge", so if this payload is not taken by move
                // handling it goes on to misc handling rather than to the nudge path.
                String ztrackKey = "your_turn";
                bundle.putString("ztrack_key", ztrackKey);

                try {
                    // Serialised to a string because handleGameNotification parses "action_params"
                    // back into JSON. game_id is later read with optLong by the move handler, and
                    // launch_action becomes the launchAction query parameter. If serialisation
                    // fails, action_params is absent, and move handling is skipped entirely.
                    final JSONObject params = new JSONObject();
                    params.put("launch_action", Words2LaunchActivity.LaunchAction.ShowGame.getValue());
                    params.put("game_id", gameId);
                    bundle.putString("action_params", params.toString());
                } catch (JSONException e) {

                }

                // Add last move info if available
                final Move move = moveRepository.getLastMove(gameId);
                // Only a last move with non-empty "words" adds the "move" extra, and that extra
                // alone decides whether handleMoveNotification claims the payload. For example,
                // words "QUIZ" with points "22" gives {"word_played":"QUIZ","word_points":22}.
                // Non-numeric points throw NumberFormatException and drop the extra.
                if (move != null) {
                    String wordPlayed = (String) move.getCustomProperties().get("words");
                    if (!TextUtils.isEmpty(wordPlayed)) {
                        JSONObject moveDetails = new JSONObject();
                        try {
                            int wordScore = Integer.parseInt((String) move.getCustomProperties().get("points"));
                            moveDetails.put("word_played", wordPlayed);
                            moveDetails.put("word_points", wordScore);
                            bundle.putString("move", moveDetails.toString());
                        } catch (JSONException | NumberFormatException e) {
                          //do nothing
                        }
                    }
                }

                receivedIntent.putExtras(bundle);
                // Runs synchronously in the current call; the posting itself still happens later,
                // inside the image-load callbacks.
                handleGameNotification(receivedIntent);
            }
        } catch (GameNotFoundException | MoveNotFoundException e) {

        }
    }

    /**
     * Returns null for a null intent, an intent without extras, or extras without the key. Callers
     * pass this null straight into intents and analytics.
     */
    public String determineZTrackTypeKey(final Intent intent) {
        String zTrackTypeKey = null;
        if (intent != null && intent.getExtras() != null) {
            zTrackTypeKey = intent.getExtras().getString("ztrack_key");
        }
        return zTrackTypeKey;
    }

    /**
     * An empty or null URL reports failure at once, on the caller's thread. Otherwise the image
     * loads asynchronously at the notification image size. The listener funnels cancellation, a
     * null bitmap and a recycled bitmap into onLoadingFailed, so each outcome from the loader ends
     * in a single onSuccess or onFailure call.
     */
    public void loadNotificationBitmap(final String strUrl, @NonNull final GameCenter.LoadBitmapCallback callback) {
        if (!TextUtils.isEmpty(strUrl)) {
            W2ImageLoadingListener loadingListener = new W2ImageLoadingListener() {
                @Override
                public final void onLoadingFailed(final String imageUri, final View view, final W2ImageFailReason reason) {
                    // Lets the base listener run its own failure handling before the caller's
                    // fallback path.
                    super.onLoadingFailed(imageUri, view, reason);
                    callback.onFailure();
                }

                @Override
                public final void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
                    // A recycled bitmap can no longer be drawn, so it is treated the same as a
                    // failed load.
                    if (loadedImage != null && !loadedImage.isRecycled()) {
                        callback.onSuccess(loadedImage);
                    } else {
                        onLoadingFailed(imageUri, view, null);
                    }
                }

                @Override
                public final void onLoadingCancelled(final String imageUri, final View view) {
                    onLoadingFailed(imageUri, view, null);
                }
            };

            imageLoaderManager.loadImageFromURL(strUrl, Words2UXMetrics.notificationImageWidth, Words2UXMetrics.notificationImageHeight,
                    loadingListener);
        } else {
            callback.onFailure();
        }
    }

    @SuppressWarnings("deprecation")
    public void handleGameNotification(final Intent intent) {
        if (intent == null) {
            return;
        }

        if (!userCenter.getUserPreferences().areNotificationsEnabled()) {
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        final String alert = extras.getString("alert");
        if (TextUtils.isEmpty(alert)) {
            return;
        }

        String launchUrl = extras.getString("url");
        String bridgeTrackingCategory = extras.getString("ztrack_notification_category");

        // Fast-mode game pushes have their own opt-in and are dropped before the badge is touched.
        if (TextUtils.equals(extras.getString("ztrack_key"), "fast_mode_game")) {
            if (!rnSettingsManager.optedIntoFastPlayNotifs()) {
                return;
            }
        }

        // The badge is updated whenever the push carries a count, even if no notification is shown
        // later. For example, "3" sets the badge to 3, while "abc" is logged and leaves the badge
        // unchanged.
        final String badgeCountAmt = extras.getString("badge");
        if (!TextUtils.isEmpty(badgeCountAmt)) {
            try {
                final int badgeCount = Integer.parseInt(badgeCountAmt);
                appIconBadgeManager.setCurrentBadgeCount(badgeCount);
            } catch (NumberFormatException e) {
                exceptionLogger.caughtException(e);
            }
        }

        if (launchUrl != null) {
            if (launchUrl.contains("?")) {
                launchUrl += "&";
            } else {
                launchUrl += "?";
            }
        } else {
            launchUrl = new StringBuilder(words2Application.getString(R.string.application_data_scheme))
                    .append("://").append(words2Application.getString(R.string.application_data_host))
                    .append("?").toString();
        }

        StringBuilder actionParams = new StringBuilder();
        JSONObject actionParamsMap = null;
        // The presence of this key selects the flattened payload format, in which each parameter
        // arrives as its own "action_params.<name>" extra. These extras are folded into one JSON
        // object and written back to the intent as a single "action_params" string, so the later
        // code that reads intent.getExtras() sees the nested form.
        if (extras.containsKey("adm_message_md5")) {
            // Flattened "action_params." keys are collected into a single JSON object
            actionParamsMap = new JSONObject();
            Set<String> allKeys = extras.keySet();
            for (String key : allKeys) {
                if (key.startsWith("action_params.")) {
                    // Drops the 14-character "action_params." prefix; for example
                    // "action_params.game_id" becomes "game_id". extras is the Bundle copy
                    // returned by getExtras(), so removing keys from the intent does not disturb
                    // this iteration.
                    String newKey = key.substring(14);
                    try {
                        actionParamsMap.put(newKey, extras.get(key));
                        intent.removeExtra(key);
                    } catch (JSONException e) {
                        //do nothing
                    }
                }
            }
            intent.putExtra("action_params", actionParamsMap.toString());
        } else {
            // In the nested format, malformed JSON abandons the whole notification, but an absent
            // key only leaves actionParamsMap null.
            final String actionParamsJson = extras.getString("action_params");
            if (actionParamsJson != null) {
                try {
                    actionParamsMap = new JSONObject(actionParamsJson);
                } catch (JSONException e) {
                    return;
                }
            }
        }

        // Turns each parameter into key=value joined by '&', with launch_action renamed to
        // launchAction. For example, {"launch_action":"s","game_id":42} gives
        // "launchAction=s&game_id=42". The order follows JSONObject key iteration.
        if (actionParamsMap != null) {
            Iterator<String> keyIterator = actionParamsMap.keys();
            while (keyIterator.hasNext()) {
                Object key = keyIterator.next();
                if (key instanceof String) {
                    String strKey = (String)key;
                    String value = actionParamsMap.opt(strKey).toString();
                    if (value == null) {
                        continue;
                    }
                    if ("launch_action".equals(key)) {
                        strKey = "launchAction";
                    }
                    actionParams.append(strKey).append('=').append(value);
                }
                if (keyIterator.hasNext()) {
                    actionParams.append('&');
                }
            }
        }

        final String url = launchUrl + actionParams;

        // analytics tracking
        String ztrackKey = extras.getString("ztrack_key");
        // An explicit tracking category wins over ztrack_key. If both are absent, the category is
        // null.
        String ztrackNotificationCategory = bridgeTrackingCategory != null ? bridgeTrackingCategory
                : (ztrackKey != null ? ztrackKey : null);
        // Every push that passes the gates is counted as "received" with the user's default game
        // language. A missing user is logged but does not stop the notification.
        try {
            zTrackManager.ztCount("notif", ztrackNotificationCategory, null,
                    userCenter.getUser().getSupportedDefaultGameLanguage().toLanguageAndCountryCode(),
                    null, "received", null, true);
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
        }

        // handleMoveNotification returns true for any payload that has a "move" key, including
        // when the user has opted out of move notifications. Such payloads therefore never reach
        // the nudge or misc paths.
        if (actionParamsMap != null && handleMoveNotification(actionParamsMap, intent)) {
            return;
        }

        // Reached with a null actionParamsMap when no params were sent; such a push skips nudge
        // handling and falls through to misc handling.
        if (actionParamsMap != null && handleNudgeNotification(ztrackKey, actionParamsMap, intent)) {
            return;
        }

        // This opt-in gates only the misc paths below; move and nudge payloads have already been
        // handled above.
        if (!rnSettingsManager.optedIntoMiscNotifs()) {
            return;
        }

        Intent notificationIntent;
        // We may require custom handling for certain notif types
        if (ztrackKey != null && ztrackKey.equals("wwf2_pn_deeplink")) {
            try {
                final String nativeUri = Objects.requireNonNull(actionParamsMap).getString("a");
                final String playStoreUri = actionParamsMap.optString("u");

                notificationIntent = new Intent(Intent.ACTION_VIEW);
                applyMiscNotificationExtras(notificationIntent, ztrackKey);
                notificationIntent.setData(Uri.parse(nativeUri));
                if (notificationIntent.resolveActivity(words2Application.getPackageManager()) == null) {
                    if (playStoreUri != null) {
                        notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUri));
                        applyMiscNotificationExtras(notificationIntent, ztrackKey);
                    } else {
                        throw new NullPointerException("play store URI is null");
                    }
                }
            } catch (JSONException|NullPointerException e) {
                exceptionLogger.caughtException(e);
                notificationIntent = buildMiscNotificationIntent(intent, ztrackNotificationCategory != null ? ztrackNotificationCategory : "", url);
            }

        } else {
            // Matches the exact key "welcome_wagon" or the prefixes "lapser_wagon" and
            // "currle_wagon"; for example "lapser_wagon_7" matches. These open the game-list
            // activity rather than the deep-link URL.
            final boolean isWelcomeWagon = !TextUtils.isEmpty(ztrackKey) &&
                    (ztrackKey.equals("welcome_wagon") || ztrackKey.startsWith("lapser_wagon") || ztrackKey.startsWith("currle_wagon"));
            if (isWelcomeWagon) {
                // Wagon notifications open the game list
                final String category = ztrackNotificationCategory != null ? ztrackNotificationCategory : "";

                notificationIntent = new Intent(words2Application, activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));

                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Reads the intent again rather than using extras, so a rewritten "action_params"
                // from the flattened format is what gets copied. The markers written after it
                // override any matching incoming keys.
                notificationIntent.putExtras(intent.getExtras());
                notificationIntent.putExtra("FROM_NOTIFICATION", true);
                notificationIntent.putExtra("FROM_MISC_NOTIFICATION", true);
                notificationIntent.putExtra("FROM_MISC_NOTIFICATION_CATEGORY", category);
                notificationIntent.putExtra("ztrack_key", category);
            } else {
                notificationIntent = buildMiscNotificationIntent(intent, ztrackNotificationCategory != null ? ztrackNotificationCategory : "", url);
            }
        }

        // Two pushes with identical URLs get the same id. The hash can be negative.
        final int notifId = url.hashCode();
        Uri soundUri = null;
        if (rnSettingsManager.isNotificationSoundEnabled()) {
            // Builds a resource URI from the raw sound's id. With sound disabled, null is passed
            // and no custom sound is set.
            soundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_tile_drop);
        }
        // A push-supplied "title" overrides the default title.
        final String title = extras.getString("title", notificationTitle);

        // profile_image is preferred, and image is used only when it is empty. Both missing leads
        // to an immediate onFailure and a post without an icon.
        String imageUrl = extras.getString("profile_image");
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = extras.getString("image");
        }
        // Copies into final locals so the anonymous callback can capture them after this method
        // has returned.
        final Intent finalIntent = notificationIntent;
        final Uri finalSoundUri = soundUri;
        loadNotificationBitmap(imageUrl, new GameCenter.LoadBitmapCallback() {
            @Override
            public final void onSuccess(final Bitmap largeIcon) {
                // Posts with the loaded bitmap as the large icon. The failure branch uses the
                // overload without an icon and without a dismiss intent.
                if (largeIcon != null && !largeIcon.isRecycled()) {
                    notificationManager.postLocalNotification(words2Application, notifId, R.drawable.notification_icon,
                            largeIcon, title, alert, finalIntent, null,
                            rnSettingsManager.isVibrationEnabled(), finalSoundUri, true, 0);
                } else {
                    onFailure();
                }
            }

            @Override
            public final void onFailure() {
                notificationManager.postLocalNotification(words2Application, notifId, R.drawable.notification_icon,
                        title, alert, finalIntent, rnSettingsManager.isVibrationEnabled(), finalSoundUri, true);
            }
        });
    }

    /**
     *
     * @param actionParams launch/rich notification parameters stored as a JSONObject
     * @param intent received notification intent
     * @return {@code true} if notification was a move notification. {@code false} otherwise.
     */
    @SuppressWarnings("deprecation")
    private boolean handleMoveNotification(@NonNull final JSONObject actionParams, @NonNull final Intent intent) {
        // The "move" key alone decides the result. A missing game_id gives 0 through optLong.
        // Sync, opt-in checks and posting all happen inside this branch.
        Bundle extras = intent.getExtras();
        long gameId = actionParams.optLong("game_id");
        boolean containsMove = extras.containsKey("move");
        boolean isLocalMoveNotif = extras.getBoolean("isLocalMove", false);
        if (containsMove) {
            // update the game state if we haven't seen it yet
            boolean updateGameState = false;
            // Local notifications never trigger a sync. Server pushes always sync while the app is
            // in the foreground, but in the background only when the game is not stored yet. For
            // example, a background push for a known game skips the refresh.
            if (!isLocalMoveNotif) {
                updateGameState = true;
                if (activityLifecycleListener.isBackground()) {
                    updateGameState = !gameRepository.hasGame(gameId);
                }
            }

            if (updateGameState) {
                // The intent carries poll type C2dm and all received extras, and is passed
                // straight to the sync manager's refreshState. A missing user silently skips the
                // refresh.
                Intent updateIntent = new Intent(words2Application.getApplicationContext(), SyncService.class);
                updateIntent.putExtra("PollType", SyncService.SyncServicePollType.C2dm.toString());
                updateIntent.putExtras(extras);
                try {
                    W2ComponentProvider.get().provideGameSyncManager().refreshState(SyncService.SyncServicePollType.C2dm, updateIntent);
                } catch (UserNotFoundException e) {

                }
            }

            // Without the move opt-in, nothing is shown but the method still returns true, so the
            // payload is consumed.
            if (rnSettingsManager.optedIntoMoveNotifs()) {
                final Intent notificationIntent = buildGameIntent(gameId, intent);
                final Intent dismissIntent = onCreateIntentForDismissNotification(gameId, intent);

                final Bundle extrasToPass = intent.getExtras();
                final String alert = extrasToPass.getString("alert");
                final String title = extrasToPass.getString("title", notificationTitle);

                // Stays null if the game or the user is missing. The React Native inline path then
                // shows nothing, while the other paths still run with a null opponent.
                User opponent = null;
                try {
                    Game game = gameRepository.getGame(gameId);
                    opponent = userCenter.getUser(game.getOpponentId());
                } catch (GameNotFoundException | UserNotFoundException e) {

                }

                final User finalOpponent = opponent;

                String imageUrl = extrasToPass.getString("profile_image");
                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = extrasToPass.getString("image");
                }

                Uri soundUri = null;
                if (rnSettingsManager.isNotificationSoundEnabled()) {
                    soundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_wordmeld_r1);
                }
                final Uri finalSoundUri = soundUri;

                // The rich view needs the config switch, a parseable "move" payload, and a
                // non-empty word_played. For example, {"word_played":"QUIZ","word_points":22}
                // keeps it on, {"word_points":5} turns it off, and malformed JSON is logged and
                // turns it off. The isNull test also rejects an explicit JSON null.
                boolean isPushRevisionEnabled = richNotificationConfig.isRichNotificationsEnabled();
                JSONObject moveJson = null;

                // try to parse move notification details
                String extraMovePayload = extrasToPass.getString("move");
                if (!TextUtils.isEmpty(extraMovePayload)) {
                    try {
                        moveJson = new JSONObject(extraMovePayload);
                        isPushRevisionEnabled &= !moveJson.isNull("word_played") && !TextUtils.isEmpty(moveJson.optString("word_played"));
                    } catch (JSONException exception) {
                        exceptionLogger.caughtException(LOG_TAG, exception);
                        isPushRevisionEnabled = false;
                    }
                } else {
                    isPushRevisionEnabled = false;
                }

                final boolean finalIsPushRevisionEnabled = isPushRevisionEnabled;
                final JSONObject finalMoveJson = moveJson;

                // The React Native banner is used only when inline display is possible and enabled
                // by config. In every other case the image loads first, and canShowInlineNotif is
                // checked again in the callback, so the native inline banner can still be chosen
                // when only the config flag was off.
                if (Words2InlineNotification.canShowInlineNotif() && reactNativeEOSConfig.isInlineNotifsEnabled()) {
                    if (opponent != null) {
                        RNInlineNotificationHelper.showRNGameInlineNotif(alert, gameId, opponent.serverId(), false);
                    }
                } else {
                    final long finalGameId = gameId;
                    loadNotificationBitmap(imageUrl, new GameCenter.LoadBitmapCallback() {
                        @Override
                        public final void onSuccess(final Bitmap largeIcon) {
                            if (Words2InlineNotification.canShowInlineNotif()) {
                                // Shown in the current activity. The action label is the
                                // upper-cased "play" string when the inline_notification_new flag
                                // resource is true, and null otherwise.
                                Words2InlineNotification inlineNotif = Words2InlineNotification.makeInlineNotif(
                                        Words2Application.getInstance().getCurrentActivity(),
                                        finalOpponent,
                                        largeIcon,
                                        alert,
                                        null,
                                        context.getResources().getBoolean(R.bool.inline_notification_new) ? context.getResources().getString(R.string.notifications_play).toUpperCase() : null,
                                        notificationIntent,
                                        finalSoundUri);

                                inlineNotif.setShowCriteria(new MoveInlineShowCriteria(finalGameId));
                                inlineNotif.show();
                            } else {
                                // The rich layout uses revision 1 for its background and layout
                                // type and passes the score and word as extended properties. The
                                // notification is posted only when setupView calls back with a
                                // built view.
                                if (finalIsPushRevisionEnabled) {
                                    // Push notification revisions use revision ID 1
                                    HashMap<String, Object> extendedProperties = new HashMap<>();
                                    extendedProperties.put("SCORE_DISPLAYED_KEY", finalMoveJson.optInt("word_points"));
                                    extendedProperties.put("WORD_DISPLAYED_KEY", finalMoveJson.optString("word_played"));

                                    final RichNotificationData richNotificationData = RichNotificationData.builder()
                                            .setContentText(alert)
                                            .setBackgroundUrl(richNotificationConfig.getBackgroundImgUrl(1))
                                            .setLayoutType(richNotificationConfig.getLayoutTypeById(1))
                                            .setSmallIcon(largeIcon)
                                            .setExtendedProperties(extendedProperties)
                                            .build();

                                    final YourTurnRichNotifView richNotifView = new YourTurnRichNotifView();
                                    richNotifView.setupView(words2Application, richNotificationData,
                                            view -> {
                                                // Notification ids for a game come from (int)gameId,
                                                // which keeps the low 32 bits of the id. Move and
                                                // nudge notifications for the same game therefore
                                                // share an id.
                                                notificationManager.postLocalNotification(words2Application,
                                                        (int)finalGameId,
                                                        R.drawable.notification_icon,
                                                        notificationIntent,
                                                        dismissIntent,
                                                        rnSettingsManager.isVibrationEnabled(),
                                                        finalSoundUri,
                                                        true,
                                                        0,
                                                        view.getContentView(),
                                                        view.getExpandedContentView());
                                            });
                                } else {
                                    // Standard notification with the opponent image as large icon,
                                    // plus tap and dismiss intents.
                                    notificationManager.postLocalNotification(words2Application,
                                            (int)finalGameId,
                                            R.drawable.notification_icon,
                                            largeIcon,
                                            title,
                                            alert,
                                            notificationIntent,
                                            dismissIntent,
                                            rnSettingsManager.isVibrationEnabled(),
                                            finalSoundUri,
                                            true,
                                            0);
                                }
                            }
                        }

                        @Override
                        public final void onFailure() {
                            // Mirrors onSuccess with no image: the inline banner and the rich view
                            // get null, and the plain notification has no large icon.
                            if (Words2InlineNotification.canShowInlineNotif()) {
                                Words2InlineNotification inlineNotif = Words2InlineNotification.makeInlineNotif(
                                        Words2Application.getInstance().getCurrentActivity(),
                                        finalOpponent,
                                        null,
                                        alert,
                                        null,
                                        context.getResources().getBoolean(R.bool.inline_notification_new) ? context.getResources().getString(R.string.notifications_play).toUpperCase() : null,
                                        notificationIntent,
                                        finalSoundUri);

                                inlineNotif.setShowCriteria(new MoveInlineShowCriteria(finalGameId));
                                inlineNotif.show();
                            } else {
                                if (finalIsPushRevisionEnabled) {
                                    // Push notification revisions use revision ID 1
                                    HashMap<String, Object> extendedProperties = new HashMap<>();
                                    extendedProperties.put("SCORE_DISPLAYED_KEY", finalMoveJson.optInt("word_points"));
                                    extendedProperties.put("WORD_DISPLAYED_KEY", finalMoveJson.optString("word_played"));

                                    final RichNotificationData richNotificationData = RichNotificationData.builder()
                                            .setContentText(alert)
                                            .setBackgroundUrl(richNotificationConfig.getBackgroundImgUrl(1))
                                            .setLayoutType(richNotificationConfig.getLayoutTypeById(1))
                                            .setSmallIcon(null)
                                            .setExtendedProperties(extendedProperties)
                                            .build();

                                    final YourTurnRichNotifView richNotifView = new YourTurnRichNotifView();
                                    richNotifView.setupView(words2Application, richNotificationData,
                                            view -> {
                                                notificationManager.postLocalNotification(
                                                        words2Application,
                                                        (int)finalGameId,
                                                        R.drawable.notification_icon,
                                                        notificationIntent,
                                                        dismissIntent,
                                                        rnSettingsManager.isVibrationEnabled(),
                                                        finalSoundUri,
                                                        true,
                                                        0,
                                                        view.getContentView(),
                                                        view.getExpandedContentView());
                                            });
                                }else{
                                    notificationManager.postLocalNotification(words2Application,
                                            (int)finalGameId,
                                            R.drawable.notification_icon,
                                            null,
                                            title,
                                            alert,
                                            notificationIntent,
                                            dismissIntent,
                                            rnSettingsManager.isVibrationEnabled(),
                                            finalSoundUri,
                                            true,
                                            0);
                                }
                            }
                        }
                    });
                }

                // Counted as "sent" when the display is scheduled, not when it finishes, because
                // the image load and posting complete asynchronously.
                zTrackManager.ztCount("notification_android", "game", "sent", ApplicationUtils.getConnectionType(words2Application),
                        ApplicationUtils.getVersionName(words2Application), null, null);
            }

            return true;
        }
        return false;
    }

    /**
     * Shows a "nudge" notification when the notification carries a ShowGame
     * launch action with a valid game id.
     */
    private boolean handleNudgeNotification(final String ztrackKey, @NonNull final JSONObject actionParam, @NonNull final Intent intent) {
        // Any key containing "nudge" qualifies, for example "daily_nudge".
        if (!TextUtils.isEmpty(ztrackKey) && ztrackKey.contains("nudge")) {
            String launchAction = actionParam.optString("launch_action");
            long gameId = actionParam.optLong("game_id");
            // optLong and optString give 0 and "" when keys are missing, which fail these checks
            // and return false.
            if (Words2LaunchActivity.LaunchAction.ShowGame.getValue().equals(launchAction) && gameId > 0) {
                try {
                    // Returns true even when sendNudgeNotification declines to show anything, so a
                    // gated nudge still does not fall through to misc handling. Only exceptions
                    // lead to false.
                    this.sendNudgeNotification(gameId, intent);
                    return true;
                } catch (UserNotFoundException | GameNotFoundException e) {
                    exceptionLogger.caughtException(e);
                }
            }
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    final void handleChatNotifications(final Set<Long> gameIds, final Intent intent) {
        final Words2UserPreferences userPreferences = userCenter.getUserPreferences();

        // Ensure that if the chat notification comes for the game that is currently being played
        // on the board, we force a chat API poll to fetch the message
        try {
            if (Words2UXActivity.isAppOpen() && gameIds.contains(this.gameCenterLazy.get().getCurrentGameId())) {
                Words2Callbacks.updateChatNotifications();
            }
        } catch (Exception e) {
            exceptionLogger.caughtException(e);
        }

        // Both the global switch and the chat opt-in must be on.
        if (!userPreferences.areNotificationsEnabled() || !rnSettingsManager.optedIntoChatNotifs()) {
            return;
        }

        for (long gameId : gameIds) {
            Game game = null;
            try {
                game = this.gameRepository.getGame(gameId);
                // A blocked first chat ends the whole method, so any later game ids in the set are
                // not processed.
                if (this.blockChatManagerLazy.get().shouldBlockFirstChat(gameId)) {
                    return;
                }
                if (WFApplication.getInstance().getConversationCenter().isGameUsingZConv(game)) {
                    // Games using ZConv are not handled here
                    continue;
                }

                // Only the newest message counts. An empty list, or a last message not written by
                // the opponent, skips the game. For example, if the user replied last, nothing is
                // shown.
                List<ChatMessage> chatMessages = this.chatCenter.findByGameId(game.getGameId());
                if (chatMessages.size() == 0) {
                    continue;
                }

                ChatMessage chatMessage = chatMessages.get(chatMessages.size() - 1);
                if (chatMessage.getUserId() != game.getOpponentId()) {
                    continue;
                }

                final String zTrackTypeKey = determineZTrackTypeKey(intent);

                final Intent notificationIntent = new Intent(words2Application,
                        activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));

                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                notificationIntent.putExtra("GAME_ID", game.getGameId());
                notificationIntent.putExtra("OPPONENT_ID", game.getOpponentId());
                notificationIntent.putExtra("FROM_CHAT_NOTIFICATION", true);
                notificationIntent.putExtra("FROM_NOTIFICATION", true);
                notificationIntent.putExtra("ztrack_key", zTrackTypeKey);

                final Intent dismissIntent = onCreateIntentForDismissNotification(game.getGameId(), intent);

                final User opponentUser;
                // Messages from the configured branded solo-play id use the branded user instead
                // of a user-center lookup.
                if (this.brandedSoloPlayManager.isBrandedSoloPlayEnabled() &&
                        Words2Config.getBrandedSoloPlayId() == chatMessage.getUserId()) {
                    opponentUser = brandedSoloPlayManager.getBrandedSoloPlayUser(words2Application);
                } else {
                    opponentUser = this.userCenter.getUser(chatMessage.getUserId());
                }

                final String thumbnailUrl;
                // A push-supplied profile_image wins; otherwise the opponent's profile picture URL
                // is used.
                if (intent.getExtras() != null) {
                    thumbnailUrl = intent.getExtras().getString("profile_image",
                            opponentUser.getProfilePictureURL());
                } else {
                    thumbnailUrl = opponentUser.getProfilePictureURL();
                }

                final String opponentName =  opponentUser.getShortDisplayName();
                final String alert;
                final String title = notificationTitle;

                alert = words2Application.getString(R.string.chat_message_notification_control, opponentName);

                // Same React Native banner helper as the move and nudge paths, but with its last
                // argument true where those paths pass false.
                if (Words2InlineNotification.canShowInlineNotif() && reactNativeEOSConfig.isInlineNotifsEnabled()) {
                    RNInlineNotificationHelper.showRNGameInlineNotif(alert, gameId, game.getOpponentId(), true);
                } else {
                    Uri soundUri = null;
                    if (rnSettingsManager.isNotificationSoundEnabled()) {
                        // The choice of chat sound depends on whether the app is open.
                        if (Words2UXActivity.isAppOpen()) {
                            soundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_chat_received_ingame);
                        } else {
                            soundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_chat_received);
                        }
                    }

                    final Uri finalSoundUri = soundUri;
                    final User finalOpponentUser = opponentUser;
                    final Game finalGame = game;
                    loadNotificationBitmap(thumbnailUrl, new GameCenter.LoadBitmapCallback() {
                        @Override
                        public final void onSuccess(final Bitmap largeIcon) {
                            if (Words2InlineNotification.canShowInlineNotif()) {
                                Words2InlineNotification inlineNotif = Words2InlineNotification.makeInlineNotif(
                                        Words2Application.getInstance().getCurrentActivity(),
                                        finalOpponentUser,
                                        largeIcon,
                                        alert,
                                        null,
                                        context.getResources().getBoolean(R.bool.inline_notification_new) ? context.getResources().getString(R.string.chat_inline_notifications_view) : null,
                                        notificationIntent,
                                        finalSoundUri);

                                inlineNotif.setShowCriteria(new GWFChatInlineShowCriteria(finalGame.getGameId()));
                                inlineNotif.show();
                            } else {
                                // The final argument is 1 here, while move and nudge posts pass 0.
                                notificationManager.postLocalNotification(words2Application, (int)finalGame.getGameId(), R.drawable.notification_icon,
                                        largeIcon, title, alert, notificationIntent, dismissIntent, rnSettingsManager.isVibrationEnabled(), finalSoundUri,
                                        true, 1);
                            }
                        }
                        @Override
                        public final void onFailure() {
                            if (Words2InlineNotification.canShowInlineNotif()) {
                                Words2InlineNotification inlineNotif = Words2InlineNotification.makeInlineNotif(
                                        Words2Application.getInstance().getCurrentActivity(),
                                        finalOpponentUser,
                                        null,
                                        alert,
                                        null,
                                        context.getResources().getBoolean(R.bool.inline_notification_new) ? context.getResources().getString(R.string.chat_inline_notifications_view) : null,
                                        notificationIntent,
                                        finalSoundUri);

                                inlineNotif.setShowCriteria(new GWFChatInlineShowCriteria(finalGame.getGameId()));
                                inlineNotif.show();
                            } else {
                                notificationManager.postLocalNotification(words2Application, (int)finalGame.getGameId(), R.drawable.notification_icon,
                                        null, title, alert, notificationIntent, dismissIntent, rnSettingsManager.isVibrationEnabled(), finalSoundUri,
                                        true, 1);
                            }
                        }
                    });
                }

                // With this feature on, at most one game is notified per call. Games skipped by
                // continue do not count, so the first game that actually notifies ends the loop.
                if (featureManager.isActive("unique_notifications")) {
                    break;
                }
            } catch (UserNotFoundException | GameNotFoundException e) {
                // A missing game or user skips only that game, and the loop goes on.
                Log.e(LOG_TAG, "Error", e);
            }
        }
    }

    /**
     * Returns true if the nudge notification has been sent successfully
     * else returns false
     */
    private boolean sendNudgeNotification(final long gameId, final Intent intent)
        throws UserNotFoundException, GameNotFoundException {
        // Re-checks the global switch and the move opt-in, because nudges follow the
        // move-notification setting.
        if (!userCenter.getUserPreferences().areNotificationsEnabled() ||
            !rnSettingsManager.optedIntoMoveNotifs()) {
            return false;
        }

        // GameNotFoundException propagates, and handleNudgeNotification logs it and returns false.
        Game game = gameRepository.getGame(gameId);

        // A nudge is shown only when the user is on move, the opponent id is not 4, and the game
        // is not over.
        if (game.getGameDisplayState() != GameDisplayState.MOVE_USER ||
            game.getOpponentId() == 4 ||
            game.isGameOver()) {
            return false;
        }

        // Counted as "sent" before the user lookup, so a nudge later abandoned for a missing user
        // is still counted.
        zTrackManager.ztCount("notification_android", "nudge", "sent",
                ApplicationUtils.getConnectionType(words2Application),
                ApplicationUtils.getVersionName(words2Application), null, null);

        try {
            final String zTrackTypeKey = determineZTrackTypeKey(intent);

            final Intent notificationIntent = new Intent(words2Application,
                    activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
            
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            notificationIntent.putExtra("GAME_ID", game.getGameId());
            notificationIntent.putExtra("OPPONENT_ID", game.getOpponentId());
            notificationIntent.putExtra("FROM_NOTIFICATION", true);
            notificationIntent.putExtra("FROM_NUDGE", true);
            notificationIntent.putExtra("ztrack_key", zTrackTypeKey);

            final Intent dismissIntent = onCreateIntentForDismissNotification(game.getGameId(), intent);

            // A missing opponent is caught below, logged, and returns false instead of
            // propagating.
            final User opponentUser = this.userCenter.getUser(game.getOpponentId());
            final String opponentName =  opponentUser.getShortDisplayName();
            final String title = words2Application.getString(R.string.nudge_notification_title);
            final String alert = words2Application.getString(R.string.nudge_notification_message, opponentName);

            final String thumbnailUrl;
            if (intent.getExtras() != null) {
                thumbnailUrl = intent.getExtras().getString("profile_image",
                        opponentUser.getProfilePictureURL());
            } else {
                thumbnailUrl = opponentUser.getProfilePictureURL();
            }

            // The React Native banner path takes no image, so no bitmap load is started.
            if (Words2InlineNotification.canShowInlineNotif() && reactNativeEOSConfig.isInlineNotifsEnabled()) {
                RNInlineNotificationHelper.showRNGameInlineNotif(alert, gameId, game.getOpponentId(), false);
            } else {
                Uri soundUri = null;
                if (rnSettingsManager.isNotificationSoundEnabled()) {
                    // The choice of nudge sound depends on whether the app is open.
                    if (Words2UXActivity.isAppOpen()) {
                        soundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_nudge_revision);
                    } else { 
                        soundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_nudge);
                    }
                }
                final Uri finalSoundUri = soundUri;
                loadNotificationBitmap(thumbnailUrl, new GameCenter.LoadBitmapCallback() {
                    @Override
                    public final void onSuccess(final Bitmap largeIcon) {
                        if (Words2InlineNotification.canShowInlineNotif()) {
                            // Unlike the move and chat banners, this inline banner passes title
                            // and alert separately and sets no show criteria.
                            Words2InlineNotification inlineNotif = Words2InlineNotification.makeInlineNotif(
                                    Words2Application.getInstance().getCurrentActivity(),
                                    opponentUser,
                                    largeIcon,
                                    title,
                                    alert,
                                    null,
                                    notificationIntent,
                                    finalSoundUri);
                            inlineNotif.show();
                        } else {
                            // Uses the same (int)gameId id scheme as move notifications.
                            notificationManager.postLocalNotification(words2Application, (int)game.getGameId(), R.drawable.notification_icon,
                                    largeIcon, title, alert, notificationIntent, dismissIntent, rnSettingsManager.isVibrationEnabled(), finalSoundUri,
                                    true, 0);
                        }
                    }
                    @Override
                    public final void onFailure() {
                        if (Words2InlineNotification.canShowInlineNotif()) {
                            Words2InlineNotification inlineNotif = Words2InlineNotification.makeInlineNotif(
                                    Words2Application.getInstance().getCurrentActivity(),
                                    opponentUser,
                                    null,
                                    title,
                                    alert,
                                    null,
                                    notificationIntent,
                                    finalSoundUri);
                            inlineNotif.show();
                        } else {
                            notificationManager.postLocalNotification(words2Application, (int)game.getGameId(), R.drawable.notification_icon,
                                    null, title, alert, notificationIntent, dismissIntent, rnSettingsManager.isVibrationEnabled(), finalSoundUri,
                                    true, 0);
                        }
                    }
                });
            }
        } catch (UserNotFoundException e) {
            Log.e(LOG_TAG, "Error", e);
            return false;
        }

        return true;
    }

    /**
     * Returns null when the game is out of sync, when a game manager cannot be built, or when a
     * finished game matches none of the listed states. generateLocalNotifForSoloModeGame treats
     * null as "use the generic text".
     */
    private String buildGameStatusText(final Game game) {
        String status = null;

        if (game.isGameOutOfSync()) {
            return status;
        }

        // Starts from the name stored on the game and replaces it with the locally stored user's
        // short name, except for opponent id 4 or when the lookup fails.
        String opponentName = game.getOpponentName();
        if (game.getOpponentId() != 4) {
            try {
                opponentName = localStorage.getUser(game.getOpponentId()).getShortDisplayName();
            } catch (UserNotFoundException e) { }
        }

        Context context = words2Application;
        if (game.isGameOver()) {
            // Declined invites are checked before the display state, so they take priority over
            // win or draw text.
            if (game.isDeclinedByOpponent()) {
                status = context.getString(R.string.game_status_invite_declined_opponent);
            } else if (game.isDeclinedByYou()) {
                status = context.getString(R.string.game_status_invite_declined_user);
            } else {
                // Resignations map to the matching win text; for example, RESIGNED_OPPONENT shows
                // the user's win.
                switch (game.getGameDisplayState()) {
                    case WON_USER:
                    case RESIGNED_OPPONENT: {
                        status = context.getString(R.string.game_status_won_user);
                    }
                    break;
                    case WON_OPPONENT:
                    case RESIGNED_USER: {
                        status = context.getString(R.string.game_status_won_opponent);
                    }
                    break;
                    case DRAW: {
                        status = context.getString(R.string.game_status_draw);
                    }
                    break;
                    default:
                        break;
                }
            }
        } else {
            IGameManager localGameManager = null;
            try {
                // The turn and move count come from a freshly built game manager rather than from
                // the Game record.
                localGameManager = this.gameCenterLazy.get().constructGameManager(game.getGameId());
            } catch (GameNotFoundException e) {
                return status;
            }

            if (localGameManager.isYourTurn()) {
                // A move count of exactly 1 on the user's turn gives the first-move text. Any
                // other count gives the normal move text.
                if (localGameManager.getMoveCount() == 1) {
                    status = context.getString(R.string.game_status_first_move_user, opponentName);
                } else {
                    status = context.getString(R.string.game_status_move_user, opponentName);
                }
            } else {
                status = context.getString(R.string.game_status_move_opponent, opponentName);
            }
        }

        return status;
    }
}
