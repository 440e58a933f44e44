/*
 * Turns an incoming chat push intent into either an in-app inline notification or a system
 * notification for the game against the message's sender. handleConversationNotification first
 * checks the user's notification preference, the chat opt-in and conversation availability. It
 * then parses the "action_params" JSON, may fetch newer messages, resolves the opponent and the
 * game, builds a game-list launch intent and dispatches PN_CONVERSATION_RECEIVED on the event bus.
 * Display takes one of three routes: the React Native inline helper, the native inline view, or a
 * posted local notification. The last two run only after the opponent's profile picture has loaded
 * asynchronously.
 */
package com.meldelix.words2.conversation.domain;
import com.meldelix.wwf3.conversation.domain.IConversationNotificationManager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.wwf3.reactnative.RNInlineNotificationHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton, so one instance holds the injected collaborators and serves every push;
 * per-notification values live only in locals that the bitmap callback captures.
 */
@Singleton
public class ConversationNotificationManager implements IConversationNotificationManager {

  /**
   * Serves as the context for the launch intent and the local notification, and supplies the
   * current activity for inline views.
   */
  Words2Application application;
  private ConversationCenter conversationCenter;
  INotificationManager notificationManager;
  private Words2UserCenter userCenter;
  private GameCenter gameCenter;
  private ActivityManager activityManager;
  RNSettingsManager settingsManager;
  private Words2ZoomController zoomController;
  private ConversationRepository conversationRepository;
  private EventBus eventBus;
  /**
   * Used as the title text of posted local notifications.
   */
  private String applicationName;
  private ExceptionLogger exceptionLogger;
  private GameNotificationManager gameNotificationManager;
  /**
   * Its inline flag is one of the two conditions for the React Native inline route.
   */
  private ReactNativeEOSConfig eosConfig;

  /**
   * Only stores the dependencies; applicationName comes from the binding named "application_name".
   */
  @Inject
  public ConversationNotificationManager(
      ConversationCenter conversationCenter
    , Words2UserCenter userCenter
    , GameCenter gameCenter
    , INotificationManager notificationManager
    , Words2Application application
    , ActivityManager activityManager
    , Words2ZoomController zoomController
    , ConversationRepository conversationRepository
    , EventBus eventBus
    , @Named("application_name") String applicationName
    , ExceptionLogger exceptionLogger
    , GameNotificationManager gameNotificationManager
    , ReactNativeEOSConfig eosConfig
    , RNSettingsManager settingsManager) {
    this.conversationCenter = conversationCenter;
    this.userCenter = userCenter;
    this.gameCenter = gameCenter;
    this.notificationManager = notificationManager;
    this.application = application;
    this.activityManager = activityManager;
    this.zoomController = zoomController;
    this.conversationRepository = conversationRepository;
    this.eventBus = eventBus;
    this.applicationName = applicationName;
    this.exceptionLogger = exceptionLogger;
    this.gameNotificationManager = gameNotificationManager;
    this.eosConfig = eosConfig;
    this.settingsManager = settingsManager;
  }

  /**
   * Each early return drops the push silently, except the user lookup failures, which are logged.
   * A JSONException from malformed JSON or a missing "cid" is logged and not rethrown.
   */
  @Override
  public void handleConversationNotification(Intent intent) {
    // All three settings must allow chat notifications; if any one is off, nothing else runs, not
    // even the fetch.
    if (!this.userCenter.getUserPreferences().areNotificationsEnabled() ||
        !this.settingsManager.optedIntoChatNotifs() ||
        !this.conversationCenter.isAvailable()) {
      return;
    }

    Bundle extras = intent.getExtras();

    if (extras == null) {
      return;
    }

    // The payload is a JSON string under "action_params" whose keys "cid", "mid" and "mgid" hold
    // the conversation, message and message group ids.
    String actionParams = extras.getString("action_params");

    if (actionParams == null) {
      return;
    }

    try {
      JSONObject chatJson = new JSONObject(actionParams);

      // getString throws when "cid" is absent, which ends in the outer catch, while "mid" and
      // "mgid" fall back to -1.
      final String conversationId = chatJson.getString("cid");
      final int messageId = chatJson.optInt("mid", -1);
      final long messageGroupId = chatJson.optLong("mgid", -1);

      // A missing message id ends handling, but a missing "mgid" does not; it is passed to getGame
      // as -1.
      if (conversationId == null || messageId == -1) {
        return;
      }

      final String appName = this.applicationName;
      final String alertMessage = extras.getString("alert");

      // The fetch is skipped entirely when the zoom controller reports it is available.
      if (!zoomController.isAvailable()) {
        // Fetch the messages after the last cached one, or the whole conversation if none is cached
        int lastCachedMessageID = this.conversationRepository.getLastCachedMessageID(conversationId);
        // -1 means nothing is cached, so fetching starts at message 0. Otherwise, for example, a
        // last cached id of 17 fetches from 18, so cached messages are not requested again.
        if (lastCachedMessageID == -1) {
          this.conversationCenter.fetchConversation(conversationId, 0);
        } else {
          this.conversationCenter.fetchConversation(conversationId, lastCachedMessageID + 1);
        }
      }

      this.userCenter.getUserPreferences();

      final User opponentUser;
      try {
        // The opponent is derived from the conversation id alone.
        opponentUser = ConversationUtils.getOpponentUserByConversationId(conversationId);
      } catch (UserNotFoundException e) {
        this.exceptionLogger.caughtException(e);
        return;
      } catch (IllegalArgumentException e) {
        // Conversation ID is in an unexpected format. Log it, but don't crash.
        this.exceptionLogger.caughtException(e);
        return;
      }

      Game game;
      // The "mgid" is tried as a game id first. On GameNotFoundException the game against this
      // opponent is looked up instead, and a null game from either path ends handling.
      try {
        game = gameCenter.getGame(messageGroupId);
      } catch (GameNotFoundException e) {
        game = gameCenter.getGameByOpponent(opponentUser, true, false);
      }

      if(game == null) {
        return;
      }

      // Receiving a chat push records, under the opponent's user id, that this opponent uses the
      // conversation feature in all games.
      User.ChatFeatureStates fromChatNotif = User.ChatFeatureStates.USE_ZCONVERSATION_IN_ALL_GAMES;
      conversationRepository.updateUserChatFeatureState(opponentUser.getUserId(), fromChatNotif.getValue());

      // Used as the id of the local notification
      final long gameId = game.getGameId();

      // Add ztrack info
      String ztrackKey = this.gameNotificationManager.determineZTrackTypeKey(intent);

      // Pick the notification sound
      Uri defaultSoundUri = null;
      // The sound stays null when notification sounds are off. Otherwise a raw resource is picked
      // by whether the app is open and addressed as the resource path prefix followed by the
      // resource id.
      if (this.settingsManager.isNotificationSoundEnabled()) {
        if (Words2UXActivity.isAppOpen()) {
          defaultSoundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_chat_received_ingame);
        } else {
          defaultSoundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_chat_received);
        }
      }

      // Create an Intent for the game list to open when notification is clicked
      final Intent startIntent = new Intent(application, activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
      // CLEAR_TOP together with SINGLE_TOP lets an existing game-list activity receive this intent
      // instead of a new copy being stacked on top.
      startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      // These extras tell the game list which conversation and game opened it, and carry the
      // tracking key.
      startIntent.putExtra("ZCONVERSATION_ID", conversationId);
      startIntent.putExtra("GAME_ID", game.getGameId());
      startIntent.putExtra("OPPONENT_ID", game.getOpponentId());
      startIntent.putExtra("FROM_ZCONVERSATION_CHAT_NOTIFICATION", true);
      startIntent.putExtra("FROM_NOTIFICATION", true);
      startIntent.putExtra("ztrack_key", ztrackKey);

      // Only the local-notification route uses this dismiss intent.
      final Intent dismissIntent = gameNotificationManager.onCreateIntentForDismissNotification(game.getGameId(), intent);

      // Copied into a final local so the anonymous callback can capture it, since defaultSoundUri
      // is reassigned above.
      final Uri finalDefaultSoundUri = defaultSoundUri;
      // Sent before any display, with the conversation id as its parameter, on every path that
      // gets this far.
      this.eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.PN_CONVERSATION_RECEIVED, conversationId));

      // The React Native route needs both inline display to be possible and the config flag, and
      // it shows the alert without loading a bitmap.
      if(Words2InlineNotification.canShowInlineNotif() && this.eosConfig.isInlineNotifsEnabled()) {
        RNInlineNotificationHelper.showRNGameInlineNotif(alertMessage, gameId, game.getOpponentId(), true);
      } else {
        // canShowInlineNotif is checked again when the picture load finishes, so the choice
        // reflects that moment. With the config flag off, the native inline view is used whenever
        // inline display is possible.
        gameNotificationManager.loadNotificationBitmap(opponentUser.getProfilePictureURL(),
              new GameCenter.LoadBitmapCallback() {
                @Override
                public void onSuccess(Bitmap iconBitmap) {
                  if (Words2InlineNotification.canShowInlineNotif()) {
                    Words2InlineNotification notification = Words2InlineNotification.makeInlineNotif(
                        application.getCurrentActivity(),
                        opponentUser,
                        iconBitmap,
                        null,
                        alertMessage,
                        null,
                        startIntent,
                        finalDefaultSoundUri);
                    // Criteria keyed on this conversation id are attached before show() is called.
                    notification.setShowCriteria(new ConversationInlineShowCriteria(conversationId));
                    notification.show();
                  } else {
                    // Fallback when no inline view can be shown. The notification id is the game
                    // id cast to int, which keeps only the low 32 bits, so 4294967297 becomes 1.
                    notificationManager
                        .postLocalNotification(
                            application
                          , (int) gameId
                          , R.drawable.notification_icon
                          , iconBitmap
                          , appName
                          , alertMessage
                          , startIntent
                          , dismissIntent
                          , settingsManager.isVibrationEnabled()
                          , finalDefaultSoundUri
                          , true
                          , 1);
                  }
                }

                @Override
                public void onFailure() {
                  if (Words2InlineNotification.canShowInlineNotif()) {
                    Words2InlineNotification notification = Words2InlineNotification.makeInlineNotif(
                        application.getCurrentActivity(),
                        opponentUser,
                        null,
                        null,
                        alertMessage,
                        null,
                        startIntent,
                        finalDefaultSoundUri);
                    notification.setShowCriteria(new ConversationInlineShowCriteria(conversationId));
                    notification.show();
                  } else {
                    notificationManager
                        .postLocalNotification(
                            application
                          , (int) gameId
                          , R.drawable.notification_icon
                          , null
                          , appName
                          , alertMessage
                          , startIntent
                          , dismissIntent
                          , settingsManager.isVibrationEnabled()
                          , finalDefaultSoundUri
                          , true
                          , 1);
                  }
                }
              });
      }

    } catch (JSONException e) {
      // Malformed JSON or a missing "cid" is logged and the push is dropped.
      this.exceptionLogger.caughtException(e);
    }
  }

}
