package com.meldelix.wwf3.alarms.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.chartboost.heliumsdk.impl.NotificationBitmapCallback;
import com.meldelix.wwf3.ActivityManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.utils.Utils;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.wwf3.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.wwf3.reactnative.RNInlineNotificationHelper;
import com.meldelix.wwf3.reactnative.RNSettingsManager;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.user.data.UserPreferences;

/**
 * A BroadcastReceiver that is set off when a local notification is ready hence the alarm is set off.
 * Used for D1 and bot notifications
 */
public class LocalNotificationReceiver extends BroadcastReceiver {
  public static final String logTag = LocalNotificationReceiver.class.getSimpleName();

  /**
   * Invoked when an intent from AlarmManager is received.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    UserPreferences userPreferences = W2ComponentProvider.get().provideUserCenter().getUserPreferences();
    RNSettingsManager settingsManager = W2ComponentProvider.get().provideSettingsManager();
    // When the user has turned notifications off, the alarm fires but nothing is posted.
    if (!userPreferences.areNotificationsEnabled()) {
      //Retrieve a preference value using the preferences manager and check if local notifications are disabled if yes
      //stop here
      return;
    }
    // Get the data from the intent that was passed in.
    int notificationCode = intent.getIntExtra("code", -1);
    int notificationId = intent.getIntExtra("id", 1);
    String title = context.getString(R.string.local_notif_default_title);
    String message;
    if (intent.hasExtra("msg")) {
      message = intent.getStringExtra("msg");
    } else {
      message = context.getString(R.string.local_notif_default_message);
    }

    boolean vibration = settingsManager.isVibrationEnabled();
    Uri soundUri = null;
    if (settingsManager.isNotificationSoundEnabled()) {
      soundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.friend_bonus_ding);
    }

    String url = intent.getStringExtra("url");
    Intent callbackIntent;
    // A payload URL opens as a VIEW intent; without one the notification opens the game list.
    if (!TextUtils.isEmpty(url)) {
      //Attaching the URI to the intent if we have it in the payload
      Uri actionUri = Uri.parse(url);
      callbackIntent = new Intent(Intent.ACTION_VIEW, actionUri);
    } else {
      Class<?> gameListActivityClass = Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList);
      callbackIntent = new Intent(context, gameListActivityClass);
    }
    callbackIntent.putExtra("scheduled_for", intent.getStringExtra("scheduled_for"));
    callbackIntent.putExtra("FROM_NOTIFICATION", true);
    // SINGLE_TOP with CLEAR_TOP reuses an open target activity instead of stacking a new one.
    // NEW_TASK is required to start an activity from a receiver.
    callbackIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

    INotificationManager notificationManager = W2ComponentProvider.get().provideNotificationManager();
    // Code 2 is the D1 notification. Code 3 is a bot notification, which is shown inline when
    // possible or otherwise posted after its image loads.
    if (notificationCode == 2) {
      // post the local notification
      notificationManager.postLocalNotification(context, notificationId, R.drawable.notification_icon, title, message, callbackIntent, vibration, soundUri, true);
    } else if (notificationCode == 3) {
      String actionKey = intent.getStringExtra("from_intent_key");
      // The extra's key name comes from the intent itself, as a true flag for the opened screen.
      callbackIntent.putExtra(actionKey, true);
      callbackIntent.putExtra("bot_index", intent.getStringExtra("bot_index"));
      String imageUrl = intent.getStringExtra("img_url");
      String customTitle = intent.getStringExtra("title");
      GameNotificationManager gameNotificationManager = W2ComponentProvider.get().provideGameNotificationManager();
      ReactNativeEOSConfig reactNativeEOSConfig = W2ComponentProvider.get().provideReactNativeEOSConfig();
      if (Words2InlineNotification.canShowInlineNotif() && reactNativeEOSConfig.isInlineNotifsEnabled()) {
        RNInlineNotificationHelper.showRNSCBotInlineNotif();
      } else {
        gameNotificationManager.loadNotificationBitmap(imageUrl, new NotificationBitmapCallback(LocalNotificationReceiver.this, imageUrl, customTitle, callbackIntent, notificationManager, context, notificationId, message, vibration, soundUri));
      }
    }
  }
}
