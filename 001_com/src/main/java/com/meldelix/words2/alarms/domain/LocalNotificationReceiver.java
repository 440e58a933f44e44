/*
 * Turns alarm broadcasts into notifications, and returns at once when the user has notifications
 * disabled. It reads the id, message, vibration and sound settings. It then builds a click intent
 * that either views the "url" extra or opens the game list, tagged with the scheduled time and a
 * from-notification flag. The "code" extra picks the branch. Code 0 is word of the day, posted
 * only when the user opted in. Code 2 is the D1 notification. Code 3 is a bot answer, shown as an
 * inline notification or, after fetching an image, as an inline or system notification. Code 4 is
 * an ad announcement, which copies all extras, fetches an image and then shows an inline or system
 * notification.
 */
package com.meldelix.words2.alarms.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.wwf3.reactnative.RNInlineNotificationHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf2.free.R;

public class LocalNotificationReceiver extends BroadcastReceiver {
    static final String TAG = "LocalNotificationReceiver";

    // Resource identifiers.
    static final int notificationIconRes = R.drawable.notification_icon;
    /**
     * Used as the title for codes 0 and 2, and for code 4 when no title extra is present.
     */
    private static final int defaultTitleRes = R.string.local_notif_default_title;
    private static final int defaultMessageRes = R.string.local_notif_default_message;


    @Override
    public void onReceive(Context context, Intent intent){
        Words2UserPreferences userPreferences = W2ComponentProvider.get().provideUserCenter().getUserPreferences();
        RNSettingsManager settingsManager = W2ComponentProvider.get().provideSettingsManager();

        // Checked before anything else, so disabled notifications suppress every code.
        if (!userPreferences.areNotificationsEnabled()) {
            return;
        }

        // Common elements.
        int code = intent.getIntExtra("code", 0);
        // A missing "code" defaults to 0 and is handled as word of the day; a missing "id"
        // defaults to 1.
        int id = intent.getIntExtra("id", 1);
        String defaultTitle = context.getString(defaultTitleRes);
        // The default message is used only when the extra is absent; a present but null "msg"
        // stays null.
        String msg = intent.hasExtra("msg") ? intent.getStringExtra("msg") : context.getString(defaultMessageRes);
        boolean vibrate = settingsManager.isVibrationEnabled();

        Uri customSound;
        boolean soundOn = settingsManager.isNotificationSoundEnabled();

        if (!soundOn) {
            customSound = null;
        } else {
            // Builds a resource URI from the path prefix and the raw sound's id; a null URI means
            // no custom sound.
            customSound = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_lightbulb_02_r1);
        }

        // Find out what to do when this notification is clicked
        String url = intent.getStringExtra("url");
        Intent notificationIntent;
        // isEmpty treats both null and "" as no URL.
        if (!TextUtils.isEmpty(url)) {
            notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else {
            // Default is to open the app or bring it forward.
            notificationIntent = new Intent(context, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        }

        // Pass along extras that when the notification is swiped or opened, the notification has a reference to the original source.
        notificationIntent.putExtra("scheduled_for", intent.getStringExtra("scheduled_for"));
        notificationIntent.putExtra("FROM_NOTIFICATION", true);
        // NEW_TASK is required when starting an activity from a receiver's context; SINGLE_TOP
        // with CLEAR_TOP reuses an existing instance of the target instead of stacking a new one.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        INotificationManager notificationManager = W2ComponentProvider.get().provideNotificationManager();

        switch (code) {
            case 0: // word of the day
                // If the user has not opted in, this code posts nothing.
                if (settingsManager.optedIntoWordOfTheDayNotifs()) {
                    String wotdTitle = intent.getStringExtra("title");
                    // The word and the FROM_WOTD flag are added only when a title extra exists;
                    // the notification itself still uses the default title.
                    if (wotdTitle != null) {
                        notificationIntent.putExtra("FROM_WOTD", true);
                        notificationIntent.putExtra("WOTD", wotdTitle);
                    }
                    notificationManager.postLocalNotification(context, id, notificationIconRes, defaultTitle, msg, notificationIntent, vibrate, customSound, true);
                }
                break;
            case 2: // D1 notification
                notificationManager.postLocalNotification(context, id, notificationIconRes, defaultTitle, msg, notificationIntent, vibrate, customSound, true);
                break;
            case 3: // bot answer
                // The extra's key name comes from the sender's "from_intent_key" extra.
                notificationIntent.putExtra(intent.getStringExtra("from_intent_key"), true);
                notificationIntent.putExtra("bot_index", intent.getStringExtra("bot_index"));
                // Final copies let the anonymous image callback below capture these values.
                final Intent finalNotificationIntent2 = notificationIntent;
                final String imageUrl2 = intent.getStringExtra("img_url");
                final String title2 = intent.getStringExtra("title");
                final INotificationManager finalNotificationManager = notificationManager;

                GameNotificationManager gameNotificationManager = W2ComponentProvider.get().provideGameNotificationManager();
                ReactNativeEOSConfig eosConfig = W2ComponentProvider.get().provideReactNativeEOSConfig();

                // When inline notifications are allowed and enabled in config, only the React
                // Native inline notification is shown; no image is fetched and no system
                // notification is posted.
                if (Words2InlineNotification.canShowInlineNotif() && eosConfig.isInlineNotifsEnabled()) {
                    RNInlineNotificationHelper.showRNSCBotInlineNotif();
                } else {
                    gameNotificationManager.loadNotificationBitmap(imageUrl2, new GameCenter.LoadBitmapCallback() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            Log.d(LocalNotificationReceiver.TAG, "Image successfully fetched for " + imageUrl2);
                            showNotification(bitmap, title2, finalNotificationIntent2, finalNotificationManager, context, id, msg, vibrate, customSound);
                        }

                        @Override
                        public void onFailure() {
                            Log.d(LocalNotificationReceiver.TAG, "Image fetch for " + imageUrl2 + " failed");
                            // We show a fallback notification without the automatically-fetched bitmap to ensure a notification gets into the user's hands.
                            showNotification(null, title2, finalNotificationIntent2, finalNotificationManager, context, id, msg, vibrate, customSound);
                        }

                        private void showNotification(Bitmap notifImage, String notifTitle, Intent notifIntent, INotificationManager notifManager, Context context, final int id, String notifMsg, boolean vibrate, Uri customSound) {
                            Words2Application mainApp = Words2Application.getInstance();
                            mainApp.updateAppIconBadgeCount();
                            // The badge count is updated first. An inline notification is shown
                            // only off the gameboard and the solo series ladder. Otherwise a
                            // system notification is posted only while the app is in the
                            // background, so in the foreground on those screens nothing appears.
                            if (!mainApp.isOnGameboard() && !mainApp.isOnSoloSeriesLadder() && Words2InlineNotification.canShowInlineNotif()) {
                                Words2InlineNotification.makeInlineNotif(mainApp.getCurrentActivity(), null, notifImage, notifTitle, notifMsg, null, notifIntent, customSound).show();
                            } else if (W2ComponentProvider.get().provideActivityLifecycleListener().isBackground()){
                                notifManager.postLocalNotification(context, id, notificationIconRes, notifImage, notifTitle, notifMsg, notifIntent, null, vibrate, customSound, true, 0);
                            }
                        }
                    });
                }
                break;
            case 4: // ad announcement
                // Copy all original extras onto the notification intent.
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    notificationIntent.putExtras(bundle);
                }

                notificationIntent.putExtra(intent.getStringExtra("from_intent_key"), true);
                final Intent finalNotificationIntent3 = notificationIntent;
                final String imageUrl3 = intent.getStringExtra("img_url");
                // Falls back to the default title when no title extra is sent.
                final String title3 = intent.hasExtra("title") ? intent.getStringExtra("title") : context.getString(defaultTitleRes);
                W2ComponentProvider.get().provideGameNotificationManager().loadNotificationBitmap(imageUrl3, new GameCenter.LoadBitmapCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        Log.d(LocalNotificationReceiver.TAG, "Image successfully fetched for " + imageUrl3);
                        showNotification(bitmap, title3, finalNotificationIntent3, notificationManager, context, id, msg, vibrate, customSound);
                    }

                    @Override
                    public void onFailure() {
                        Log.d(LocalNotificationReceiver.TAG, "Image fetch for " + imageUrl3 + " failed");
                        // We show a fallback notification without the automatically-fetched bitmap to ensure a notification gets into the user's hands.
                        showNotification(null, title3, finalNotificationIntent3, notificationManager, context, id, msg, vibrate, customSound);
                    }

                    private void onInlineNotificationClicked(View view) {
                        W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.WORDS_LIVE_SHOW_WEBVIEW_FROM_INLINE));
                    }

                    private void showNotification(Bitmap notifImage, String notifTitle, Intent notifIntent, INotificationManager notifManager, Context context, int id, String notifMsg, boolean vibrate, Uri customSound) {
                        Words2Application mainApp = Words2Application.getInstance();

                        // Unlike code 3, there is no screen or background check: an inline
                        // notification is shown whenever allowed, and otherwise a system
                        // notification is posted.
                        if (Words2InlineNotification.canShowInlineNotif()) {
                            Words2InlineNotification inlineNotification = Words2InlineNotification.makeInlineNotif(mainApp.getCurrentActivity(), null, notifImage, notifTitle, notifMsg, null, notifIntent, customSound);
                            // Tapping the inline notification dispatches
                            // WORDS_LIVE_SHOW_WEBVIEW_FROM_INLINE on the event bus.
                            inlineNotification.setClickListener(view -> onInlineNotificationClicked(view));
                            inlineNotification.show();
                        } else {
                            notifManager.postLocalNotification(context, id, notificationIconRes, notifImage, notifTitle, notifMsg, notifIntent, null, vibrate, customSound, true, 0);
                        }
                    }
                });
                break;
            // Any other code, such as 1, posts nothing.
            default:
                break;
        }
    }
}
