/*
 * Turns conversation push notifications into a chat notification. handleConversationNotification
 * checks the user's notification settings, reads the conversation, message and game ids from the
 * push extras, and fetches newer messages when the zoom controller is unavailable.
 * createAndShowConversationPN then finds the opponent and the game, records the opponent's chat
 * state, and builds the open intent, dismiss intent and sound. It dispatches a
 * PN_CONVERSATION_RECEIVED event and, once the opponent bitmap load finishes, shows either an
 * inline notification or a local system notification. The open intent comes from
 * onCreateIntentForConversationNotification and targets the game list activity.
 */
package com.meldelix.words2.appmodel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.wfframework.appmodel.conversation.ConversationCenter;
import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.inlinenotifications.criteria.ConversationInlineShowCriteria;
import com.meldelix.words2.remoteservice.Words2ZLMCHttpRemoteService;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class Words2ConversationCenter extends ConversationCenter {

    INotificationManager notificationManager;
    private final String applicationName;
    private final ActivityManager activityManager;
    Words2Application application;
    private ExceptionLogger exceptionLogger;
    private final EventBus eventBus;
    private final Words2UserCenter userCenter;
    private Words2GameCenter gameCenter;
    private ILocalStorage localStorage;
    /**
     * Only its availability is checked. When it is unavailable, each incoming chat push triggers a
     * message fetch before the notification is shown.
     */
    private Words2ZoomController zoomController;

    /**
     * Passes the shared collaborators up to ConversationCenter and keeps its own references for
     * the notification path below.
     */
    @Inject
    public Words2ConversationCenter(ExceptionLogger exceptionLogger,
                                    INotificationManager notificationManager,
                                    IFeatureManager featureManager,
                                    EventBus eventBus,
                                    Words2UserCenter userCenter,
                                    Words2GameCenter gameCenter,
                                    @Named("application_name") String applicationName,
                                    ILocalStorage localStorage,
                                    Words2Application application,
                                    ActivityManager activityManager,
                                    Words2ZoomController zoomController,
                                    Words2ZLMCHttpRemoteService service) {
        super(exceptionLogger, featureManager, eventBus, userCenter, gameCenter, localStorage, application, service);
        this.exceptionLogger = exceptionLogger;
        this.notificationManager = notificationManager;
        this.eventBus = eventBus;
        this.userCenter = userCenter;
        this.gameCenter = gameCenter;
        this.applicationName = applicationName;
        this.localStorage = localStorage;
        this.application = application;
        this.activityManager = activityManager;
        this.zoomController = zoomController;
    }

    @Override
    public void handleConversationNotification(Intent pushNotificationIntent) {
        Words2UserPreferences userPrefs = userCenter.getUserPreferences();

        // The push is dropped silently if global notifications are off, chat notifications are
        // off, or isAvailable() is false.
        if (!userPrefs.areNotificationsEnabled() || !userPrefs.areChatNotificationsEnabled() || !isAvailable()) {
            return;
        }

        // The extras bundle or the action_params string may be absent, and in either case the push
        // is ignored without logging.
        Bundle gcmBundle = pushNotificationIntent.getExtras();
        if (gcmBundle == null) {
            return;
        }

        String params = gcmBundle.getString("action_params");
        if (params == null) {
            return;
        }

        // string parsing here
        String conversationId = null;
        // -1 marks an absent id. A missing mid rejects the push, while a missing mgid is passed on
        // as -1 to createAndShowConversationPN.
        int messageId = -1;
        long gameId = -1;
        try {
            JSONObject jsonObject = new JSONObject(params);
            // getString throws JSONException when cid is absent, and the catch below logs it and
            // stops. optInt and optLong fall back to -1 instead of throwing.
            conversationId = jsonObject.getString("cid");
            messageId = jsonObject.optInt("mid", -1);
            gameId = jsonObject.optLong("mgid", -1L);

            if (conversationId == null || messageId == -1) {
                return;
            }
        } catch (JSONException e) {
            exceptionLogger.caughtException(e);
            return;
        }

        String applicationName = this.applicationName;
        String alert = gcmBundle.getString("alert");

        // Fetch the messages after the last cached one unless the zoom controller is available
        if (!zoomController.isAvailable()) {
            // -1 means nothing is cached for this conversation, so the fetch starts at 0.
            // Otherwise it starts just after the last cached message; for example, a last cached
            // id of 41 fetches from 42.
            final int lastMessageId = localStorage.getConversationMessageStorage().getLastCachedMessageID(conversationId);
            if (lastMessageId == -1) {
                fetchConversation(conversationId, 0);
            } else {
                fetchConversation(conversationId, lastMessageId + 1);
            }
        }

        // Then post the notification
        createAndShowConversationPN(gameId, conversationId, applicationName, alert, null, alert, pushNotificationIntent);
    }

    /**
     * Creates and shows the ZTR message received push notification or inline notification.
     */
    protected void createAndShowConversationPN(final long notifGameId,
                                               final String conversationId,
                                               final String applicationName,
                                               final String alert,
                                               final String title,
                                               final String message,
                                               final Intent pushNotificationIntent) {
        // Declared final because the anonymous bitmap callback below reads it after this method
        // returns.
        final Words2UserPreferences userPrefs = userCenter.getUserPreferences();
        final User opponentUser;
        try {
            // An unknown opponent or a conversation id that cannot be parsed stops the method
            // before any state is changed or any event is sent.
            opponentUser = ConversationUtils.getOpponentUserByConversationId(conversationId);
        } catch (UserNotFoundException | IllegalArgumentException e) {
            exceptionLogger.caughtException(e);
            return;
        }

        Game game = null;
        try {
            // notifGameId may be -1 when the push carried no mgid. A GameNotFoundException falls
            // back to a game with this opponent instead of giving up.
            game = gameCenter.getGame(notifGameId);
        } catch (GameNotFoundException ex) {
            // Fall back to the game with this opponent
            game = gameCenter.getGameByOpponent(opponentUser, true);
        }

        // If neither lookup finds a game, no notification is posted and the opponent's chat state
        // is left untouched.
        if (game == null) {
            return;
        }

        // Mark the opponent as using conversations in all games.
        localStorage.getUserStorage().updateUserChatFeatureState(opponentUser.getUserId(), User.ChatFeatureStates.USE_ZCONVERSATION_IN_ALL_GAMES.getValue());

        // Kept as a final local for the callback. It is cast to int and used as the notification
        // id of the system notification.
        final long gameId = game.getGameId();
        final Intent conversationIntent = onCreateIntentForConversationNotification(game, conversationId, pushNotificationIntent);
        final Intent dismissIntent = gameCenter.onCreateIntentForDismissNotification(game, pushNotificationIntent);

        final Uri soundUri;
        // The sound is none when notification sounds are disabled, the in-game chat sound while
        // the app is open, and the regular chat sound otherwise.
        if (!userPrefs.areNotificationSoundsEnabled()) {
            soundUri = null;
        } else if (Words2UXActivity.isAppOpen()) {
            soundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_chat_received_ingame);
        } else {
            soundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_chat_received);
        }

        // Notify the rest of the app that we've received a notification, so they can update accordingly.
        eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.PN_CONVERSATION_RECEIVED, conversationId));

        // The notification is shown only inside the callback, so it appears after the bitmap load
        // finishes. onFailure differs from onSuccess only in passing a null bitmap. Both check
        // canShowInlineNotif at that moment, not when the push arrived.
        gameCenter.loadNotificationUserBitmap(opponentUser, new Words2GameCenter.LoadBitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (Words2InlineNotification.canShowInlineNotif()) {
                    Words2InlineNotification inn = Words2InlineNotification.makeInlineNotif(application.getCurrentActivity(), bitmap, title, message, null, conversationIntent, soundUri);
                    // Ties the inline notification to this conversation id through
                    // ConversationInlineShowCriteria.
                    inn.setShowCriteria(new ConversationInlineShowCriteria(conversationId));
                    inn.show();
                } else {
                    // The local notification uses the vibration preference, the sound chosen
                    // above, and the push's alert text under the application name.
                    notificationManager.postLocalNotification(application, (int) gameId, R.drawable.notification_icon, bitmap, applicationName, alert, conversationIntent, dismissIntent, userPrefs.isNotificationVibrationEnabled(), soundUri, true, 1);
                }
            }

            @Override
            public void onFailure() {
                if (Words2InlineNotification.canShowInlineNotif()) {
                    Words2InlineNotification inn = Words2InlineNotification.makeInlineNotif(application.getCurrentActivity(), null, title, message, null, conversationIntent, soundUri);
                    inn.setShowCriteria(new ConversationInlineShowCriteria(conversationId));
                    inn.show();
                } else {
                    notificationManager.postLocalNotification(application, (int) gameId, R.drawable.notification_icon, null, applicationName, alert, conversationIntent, dismissIntent, userPrefs.isNotificationVibrationEnabled(), soundUri, true, 1);
                }
            }
        });
    }


    /**
     * Builds the intent that opens the game list for a conversation notification.
     */
    protected Intent onCreateIntentForConversationNotification(Game game, String conversationId, Intent launchingNotificationIntent) {
        // The tracking key derived from the launching push travels in the extras so the opened
        // screen can report where it came from.
        String keyString = gameCenter.determineZTrackTypeKey(launchingNotificationIntent);
        Intent intent = new Intent(application, activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));

        // NEW_TASK is required to start an activity from the application context. CLEAR_TOP
        // together with SINGLE_TOP reuses an existing game list instance instead of stacking a new
        // one.
        int activityTaskFlags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;

        // Set data for the intent
        intent.addFlags(activityTaskFlags);
        // These extras tell the game list which conversation, game and opponent to open, and that
        // it was launched from a chat notification.
        intent.putExtra("ZCONVERSATION_ID", conversationId);
        intent.putExtra("GAME_ID", game.getGameId());
        intent.putExtra("OPPONENT_ID", game.getOpponentId());
        intent.putExtra("FROM_ZCONVERSATION_CHAT_NOTIFICATION", true);
        intent.putExtra("FROM_NOTIFICATION", true);
        intent.putExtra("ztrack_key", keyString);

        return intent;
    }
}
