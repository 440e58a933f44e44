package com.meldelix.wwf3.conversation.domain;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.chartboost.heliumsdk.impl.NotificationBitmapCallback2;
import com.meldelix.wwf3.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.eventbus.ParametizedEvent;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.utils.Utils;
import com.meldelix.wwf3.conversation.ConversationUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.data.Game;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.wwf3.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.wwf3.reactnative.RNInlineNotificationHelper;
import com.meldelix.wwf3.reactnative.RNSettingsManager;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class ConversationNotificationManager implements IConversationNotificationManager {
    public ActivityManager activityManager;
    public Words2UserCenter userCenter;
    public GameCenter gameCenter;
    public INotificationManager notificationManager;
    public Words2Application application;
    public EventBus eventBus;
    public String applicationName;
    public ExceptionLogger exceptionLogger;
    public Words2ZTrackHelper zTrackHelper;
    public GameNotificationManager gameNotificationManager;
    public ReactNativeEOSConfig reactNativeEOSConfig;
    public RNSettingsManager rnSettingsManager;

    @Inject
    public ConversationNotificationManager(Words2UserCenter userCenter, GameCenter gameCenter, INotificationManager notificationManager,
                                           Words2Application application, ActivityManager activityManager, EventBus eventBus,
                                           @Named("application_name") String applicationName, ExceptionLogger exceptionLogger,
                                           GameNotificationManager gameNotificationManager, ReactNativeEOSConfig reactNativeEOSConfig, RNSettingsManager rnSettingsManager, Words2ZTrackHelper zTrackHelper) {
        this.userCenter = userCenter;
        this.gameCenter = gameCenter;
        this.notificationManager = notificationManager;
        this.application = application;
        this.activityManager = activityManager;
        this.eventBus = eventBus;
        this.applicationName = applicationName;
        this.exceptionLogger = exceptionLogger;
        this.gameNotificationManager = gameNotificationManager;
        this.reactNativeEOSConfig = reactNativeEOSConfig;
        this.rnSettingsManager = rnSettingsManager;
        this.zTrackHelper = zTrackHelper;
    }

    @Override
    public void handleConversationNotification(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        String ztrackKey = intent.getStringExtra("ztrack_key");
        // A missing sender id defaults to "0", which parses to 0 instead of throwing.
        String senderZId = extras.getString("sender_zid", "0");

        long senderZIdLong = 0;
        try {
            senderZIdLong = Long.parseLong(senderZId);
        } catch (NumberFormatException e) {
            CommonUtils.logErrorStrings("Could not parse sender_zid = ", senderZId, "ConversationNotificationManager");
        }
        // Replaces the string extra with a long; the getLongExtra read further down relies on this
        // type.
        intent.putExtra("sender_zid", senderZIdLong);

        // Show the push notification if the notification preferences are turned on
        if (!userCenter.getUserPreferences().areNotificationsEnabled() ||
                !rnSettingsManager.optedIntoChatNotifs()) {
            // Suppressed pushes are still tracked, before the action_params check, so they show up
            // in analytics even when the payload is empty.
            zTrackHelper.pushNotificationMessageClicked(null,
                    ztrackKey,
                    null, null, null, null, "suppressed",
                    Words2UXBaseActivity.isAppOpen() ? "app_open" : "app_closed", null, senderZIdLong);
            return;
        }

        String actionParams = extras.getString("action_params");
        if (actionParams == null) {
            return;
        }

        String conversationId;
        int messageId;
        long messageGameId;
        try {
            JSONObject jsonObject = new JSONObject(actionParams);
            // "cid" is required: getString throws when it is absent, which ends up in the
            // JSONException branch.
            conversationId = jsonObject.getString("cid");
            // "mid" and "mgid" are optional and default to -1. Only a missing mid aborts; a -1
            // mgid falls back to the opponent lookup below.
            messageId = jsonObject.optInt("mid", -1);
            messageGameId = jsonObject.optLong("mgid", -1);
        } catch (JSONException e) {
            exceptionLogger.caughtException(e);
            return;
        }

        if (conversationId == null || messageId == -1) {
            return;
        }

        String alertText = extras.getString("alert");
        // Counted as received only after the payload validates, so pushes that return early are
        // not tracked here.
        zTrackHelper.pushNotificationMessageClicked(null,
                ztrackKey,
                null, null, null, null, "received",
                Words2UXBaseActivity.isAppOpen() ? "app_open" : "app_closed", null, senderZIdLong);
        User opponent;
        try {
            opponent = ConversationUtils.getOpponentUserByConversationId(conversationId);
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
            return;
        } catch (IllegalArgumentException e) {
            exceptionLogger.caughtException(e);
            return;
        }

        /* Determine the game to navigate to, first trying the game id in the message, then the opponent */
        Game game = null;
        try {
            game = gameCenter.getGame(messageGameId);
        } catch (GameNotFoundException e) {
            // Fallback when the message's game id is unknown or -1. This result may be null, in
            // which case nothing is shown.
            game = gameCenter.getGameByOpponent(opponent, true, false);
        }

        if (game != null) {
            long gameIdLong = game.getGameId();
            String zTrackKey = intent.getStringExtra("ztrack_key");
            // Reads back the long written earlier, so it equals senderZIdLong (0 when parsing
            // failed).
            long zId = intent.getLongExtra("sender_zid", 0);

            Intent gameIntent = new Intent(application, activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
            // CLEAR_TOP with SINGLE_TOP reuses an existing game list instead of stacking a new
            // one. NEW_TASK is needed because the start comes from the application context.
            gameIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            gameIntent.putExtra("ZCONVERSATION_ID", conversationId);
            gameIntent.putExtra("GAME_ID", game.getGameId());
            gameIntent.putExtra("FROM_ZCONVERSATION_CHAT_NOTIFICATION", true);
            gameIntent.putExtra("FROM_NOTIFICATION", true);
            gameIntent.putExtra("ztrack_key", zTrackKey);
            gameIntent.putExtra("sender_zid", zId);

            // The original push intent is passed through so the dismiss path keeps its extras.
            Intent pnLaunchGamePendingIntent = gameNotificationManager.onCreateIntentForDismissNotification(game.getGameId(), intent);

            // Play notification sound only if user turned it on
            Uri notificationSound = !rnSettingsManager.isNotificationSoundEnabled() ? null :
                    Words2UXBaseActivity.isAppOpen() ?
                            Uri.parse(Utils.getResourcePathPrefix() + "2131820551") :
                            Uri.parse(Utils.getResourcePathPrefix() + "2131820550");

            // Dispatched before either display path, so listeners hear about every accepted push
            // whether it is shown inline or in the tray.
            eventBus.dispatchEvent(
                    new ParametizedEvent<String>(
                            Event.Type.PN_CONVERSATION_RECEIVED,
                            conversationId
                    )
            );

            // The inline path needs both the runtime check and the remote flag. It uses
            // messageGameId, which can still be -1 when the game came from the opponent fallback.
            if (Words2InlineNotification.canShowInlineNotif() && reactNativeEOSConfig.isInlineNotifsEnabled()) {
                RNInlineNotificationHelper.showRNGameInlineNotif(alertText, messageGameId, game.getOpponentId(), true);
            } else {
                // Load the opponent's profile picture, then show the notification
                gameNotificationManager.loadNotificationBitmap(opponent.getProfilePictureURL(),
                        new NotificationBitmapCallback2(this, opponent, null, alertText, gameIntent, notificationSound, conversationId,
                                gameIdLong, applicationName, alertText, pnLaunchGamePendingIntent));
            }
        }
    }
}
