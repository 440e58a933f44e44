/*
 * Detects a new screenshot and offers to share it. When one is reported, the listener shows either
 * an inline notification or a two-button popup, as the remote config selects. On acceptance,
 * shareScreenshot opens a share chooser limited to a fixed set of installed apps. The event bus
 * reports back which target was picked and when the chooser closed. After a pick, the next live
 * activity shows a confirmation dialog. The screenshot URI, the prompt flags and a cooldown
 * timestamp in private preferences link these steps.
 */
package com.meldelix.wwf3.screenshot.domain;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingEOSConfig;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;

import com.chartboost.heliumsdk.impl.ScreenshotCancelListener;
import com.chartboost.heliumsdk.impl.ScreenshotSharingCallback;
import com.chartboost.heliumsdk.impl.LabeledIntentComparator;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscription;

// Prompts the user to share a taken screenshot and opens the native share chooser.
public class ScreenshotSharingListener
  implements ScreenshotListener, ScreenshotSharingConstants, EventBus.IEventHandler, Words2AnalyticsConstants {

  // Dependencies (from constructor).
  public Words2Application application;
  public Words2HouseAdsManager houseAdsManager;
  public DialogMvpManager dialogMvpManager;
  public PopupManager popupManager;
  public EventBus eventBus;
  public ScreenshotSharingTaxonomyHelper taxonomyHelper;
  public SharedPreferences preferences;
  public ScreenshotSharingEOSConfig eosConfig;
  public TwoButtonDialogNavigatorFactory twoButtonDialogFactory;
  public ConfirmationDialogNavigatorFactory confirmationDialogFactory;

  // Other state.
  public PackageManager packageManager;
  /**
   * Holds the most recent image passed to onScreenShotAction; shareScreenshot attaches it to every
   * share intent as EXTRA_STREAM.
   */
  public Uri screenshotUri;
  /**
   * True from handlePermissionRequest until the next screenshot or a denial. While it is true,
   * tapping the inline notification asks for read permission instead of sharing, and the next
   * screenshot skips the prompt and shares straight away.
   */
  public boolean permissionRequested = false;
  public Subscription activitySubscription;
  /**
   * While true, shouldListenToScreenshotAction returns false and trackScreenshotAction records
   * nothing, so new screenshots are ignored.
   */
  public boolean popupShown = false;
  /**
   * Set when a share target is picked and cleared once the confirmation dialog is shown;
   * showShareConfirmation does nothing while it is false.
   */
  public boolean itemSelected = false;
  /**
   * Reset each time the chooser opens and set when a pick arrives; the dismissal handler reads it
   * to decide whether the chooser counts as closed without a choice.
   */
  public boolean shareItemChosen = false;
  /**
   * Orders the share intents before the chooser is built; the last intent after sorting becomes
   * the chooser's main target.
   */
  public Comparator<LabeledIntent> intentComparator = new LabeledIntentComparator(this);
  /**
   * Maps a package name to its analytics label. shareScreenshot rebuilds it each time, and its key
   * set decides which apps are offered. It is read again when a pick event arrives.
   */
  public Map<String, String> shareTargetLabels;

  @Inject
  public ScreenshotSharingListener(Words2Application application,
                                   Words2UserCenter userCenter,
                                   Words2HouseAdsManager houseAdsManager,
                                   ScreenshotSharingEOSConfig eosConfig,
                                   TwoButtonDialogNavigatorFactory twoButtonDialogFactory,
                                   ConfirmationDialogNavigatorFactory confirmationDialogFactory,
                                   ScreenshotSharingTaxonomyHelper taxonomyHelper,
                                   EventBus eventBus,
                                   DialogMvpManager dialogMvpManager,
                                   PopupManager popupManager) {
    this.application = application;
    // Taken once from the application and used for every activity query and label load in
    // shareScreenshot.
    this.packageManager = this.application.getPackageManager();
    this.houseAdsManager = houseAdsManager;
    this.dialogMvpManager = dialogMvpManager;
    this.popupManager = popupManager;
    this.eventBus = eventBus;
    this.taxonomyHelper = taxonomyHelper;
    // Private preferences that hold the cooldown timestamp written by recordCooldown and read by
    // isCooldownOver.
    this.preferences = this.application.getSharedPreferences("ScreenshotSharingPreferences", Context.MODE_PRIVATE);
    this.eosConfig = eosConfig;
    this.twoButtonDialogFactory = twoButtonDialogFactory;
    this.confirmationDialogFactory = confirmationDialogFactory;

    this.shareTargetLabels = new LinkedHashMap<>();
  }

  /**
   * True when no timestamp is stored (the -1 default), when the configured cooldown is zero or
   * negative, or when strictly more than that many seconds have passed. Example: with a 60 s
   * cooldown recorded at time t, now = t+45000 ms gives 45000 > 60000, which is false, so the
   * cooldown is still active; at t+60001 ms it is over.
   */
  public final boolean isCooldownOver() {
    long lastScreenshotTime = this.preferences.getLong("ScreenshotSharingCooldown", -1);
    int requiredCooldown = this.eosConfig.getCooldownSeconds();
    return lastScreenshotTime == -1 ||
      requiredCooldown <= 0 ||
      (System.currentTimeMillis() - lastScreenshotTime) > requiredCooldown * 1000L;
  }

  /**
   * Returns null when the app has no current activity or that activity is finishing, so callers
   * can stop before building any UI.
   */
  public final Words2UXBaseActivity getActiveActivity() {
    Words2UXBaseActivity activity = this.application.getCurrentActivity();

    if (activity == null || activity.isFinishing()) {
      return null;
    }

    return activity;
  }

  // Shows the inline notification or popup that asks the user if they want to share the screenshot.
  public final void showSharingPrompt() {
    Words2UXBaseActivity activeActivity = getActiveActivity();

    if (activeActivity == null) {
      return;
    }

    // The inline check comes first, so if both surfacing flags are set the inline notification
    // wins; if neither is set, the method does nothing.
    if (this.eosConfig.isSurfacingInline()) {
      // The inline prompt is skipped while another popup is up, and popupShown stays false, so the
      // next screenshot can prompt again.
      if (this.popupManager.isShowingPopup() || this.dialogMvpManager.isShowingPopup()) {
        return;
      }
      // The first handler handles taps. The last handler starts the cooldown, so a prompt left
      // unused blocks new prompts until isCooldownOver passes.
      Words2InlineNotification notification = Words2InlineNotification.makeInlineNotif(
        getActiveActivity(),
        null,
        BitmapFactory.decodeResource(this.application.getResources(), R.drawable.icon_share_notif),
        this.application.getString(R.string.screenshot_sharing_title),
        this.application.getString(R.string.screenshot_sharing_inline_subtitle),
        null,
        (int) Words2Config.getInlineNotifShowDuration(),
        view -> {
          // A tap shares at once, or asks for read permission first when a request is pending.
          if (this.permissionRequested) {
            W2ComponentProvider.get().provideScreenshotManager().requestReadPermission();
          } else {
            shareScreenshot();
          }
        },
        view -> recordCooldown());

      // popupShown follows the notification's visibility, so further screenshots are ignored
      // while it is on screen.
      notification.setVisualListener(new Words2InlineNotification.VisualListener() {
        @Override
        public void onDisplayed(Words2InlineNotification popup) {
          popupShown = true;
        }

        @Override
        public void onDismissed(Words2InlineNotification popup) {
          popupShown = false;
        }
      });
      notification.setZTrackParameters("screenshot_sharing", null, null);
      notification.show();
    } else if (this.eosConfig.isSurfacingPopup()) {
      // The popup path records "viewed" when it shows the dialog. The inline path leaves that to
      // the notification's own tracking parameters.
      this.taxonomyHelper.trackPopupNotifications("screenshot_sharing", "viewed");

      TwoButtonDialogNavigator.Data data = TwoButtonDialogNavigator.Data.builder()
        .setTitle(R.string.screenshot_sharing_title)
        .setSubtitle(R.string.screenshot_sharing_popup_subtitle)
        .setPositiveTitle(R.string.screenshot_sharing_popup_positive_title)
        .setNegativeTitle(R.string.screenshot_sharing_popup_negative_title)
        .setCallback(new ScreenshotSharingCallback(this))
        .setOnCancelListener(new ScreenshotCancelListener(this))
        .build();

      // Set before the dialog runs, so a screenshot taken while it is on screen is rejected by
      // shouldListenToScreenshotAction.
      this.popupShown = true;

      TwoButtonDialogNavigator shareDialog = this.twoButtonDialogFactory.create(getActiveActivity());
      shareDialog.execute(data);
    }
  }

  /**
   * Lists every activity that accepts an image ACTION_SEND and keeps those whose package is a key
   * of shareTargetLabels. Each one becomes an explicit LabeledIntent that carries the screenshot
   * URI. The method sorts them and launches a chooser whose callback sender is a broadcast to
   * ScreenshotShareBroadcastReceiver. If nothing matches, no chooser opens and no bus handlers are
   * registered.
   */
  @TargetApi(value = Build.VERSION_CODES.LOLLIPOP_MR1)
  public final void shareScreenshot() {
    ComponentActivity activeActivity = getActiveActivity();
    if (activeActivity == null) {
      return;
    }

    final String shareType = "image/*";
    Intent defaultShare = new Intent(Intent.ACTION_SEND).setType(shareType);
    List<ResolveInfo> resolveInfos = this.packageManager.queryIntentActivities(defaultShare, 0);

    LabeledIntent intentToUse = null;
    List<LabeledIntent> intents = new ArrayList<>();
    String message = null;

    if (!ListUtils.isEmpty(resolveInfos)) {
      // Iterate through the possible intents where we can send to, add them to a list only if application installed (resolveinfos will have it) + if the application is one we know we can use.
      this.shareTargetLabels.clear();
      this.shareTargetLabels.put("com.google.android.talk", "hangouts");

      // Special handling for getting the default SMS client.
      String defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(this.application);
      if (!TextUtils.isEmpty(defaultSmsApp) && !this.shareTargetLabels.containsKey(defaultSmsApp)) {
        this.shareTargetLabels.put(defaultSmsApp, "sms");
      }

      // Special handling for mail.
      Intent mailIntent = new Intent(Intent.ACTION_SEND).setType("message/rfc822");
      // Apps that take the rfc822 type are kept only if their package is the listed one or
      // contains "mail". A package found twice is stored once because it is a map key.
      List<ResolveInfo> mailActivities = this.packageManager.queryIntentActivities(mailIntent, 0);
      ArrayList<String> mailPackages = new ArrayList<>();
      for (ResolveInfo resolveInfo : mailActivities) {
        String packageName = resolveInfo.activityInfo.packageName;
        if (packageName.equals("com.google.android.gm") || packageName.contains("mail")) {
          mailPackages.add(packageName);
        }
      }
      for (String mailPackageName : mailPackages) {
        this.shareTargetLabels.put(mailPackageName, "mail");
      }

      this.shareTargetLabels.put("com.twitter.android", "twitter");
      this.shareTargetLabels.put("com.instagram.android", "instagram");
      this.shareTargetLabels.put("com.facebook.katana", "facebook");
      this.shareTargetLabels.put("com.facebook.orca", "messenger");

      Set<String> possibleTargetPackageNames = this.shareTargetLabels.keySet();
      // One intent is made per matching activity, so a package with two image-send activities
      // appears twice in the chooser.
      for (ResolveInfo resolveInfo : resolveInfos) {
        String packageName = resolveInfo.activityInfo.packageName;

        if (possibleTargetPackageNames.contains(packageName)) {
          // Compose the intent.
          Intent intentFromChooser = new Intent(Intent.ACTION_SEND);
          intentFromChooser.setType(shareType);
          // The explicit component pins each entry to the one activity that was resolved, not to
          // any handler in that package.
          intentFromChooser.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));

          // Add the message text to the intent.
          if (!TextUtils.isEmpty(message)) {
            intentFromChooser.putExtra(Intent.EXTRA_TEXT, message);
          }

          // Add the URI to the intent.
          intentFromChooser.putExtra(Intent.EXTRA_STREAM, this.screenshotUri);
          // The URI grant flags let the chosen app read and write the screenshot URI passed as the
          // stream extra.
          intentFromChooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          intentFromChooser.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
          intentFromChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intentFromChooser.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

          // The target package is passed as the source package, so the icon resource id from
          // resolveInfo is looked up in that app.
          LabeledIntent intentForApp = new LabeledIntent(intentFromChooser,
            packageName,
            resolveInfo.loadLabel(this.packageManager),
            resolveInfo.icon);
          intents.add(intentForApp);
        }
      }

      // Only proceed if intents were found.
      if (!ListUtils.isEmpty(intents)) {
        Collections.sort(intents, this.intentComparator);

        // Broadcast sent when a target is chosen in the chooser.
        Intent broadcastIntent = new Intent(this.application, ScreenshotShareBroadcastReceiver.class);
        // FLAG_CANCEL_CURRENT cancels any earlier pending intent for this receiver with request
        // code 0, so only the newest chooser's callback stays live.
        PendingIntent pi = PendingIntent.getBroadcast(this.application, 0, broadcastIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Register to EventBus for when an item was selected.
        this.eventBus.registerEvent(Event.Type.SCREENSHOT_SHARE_ITEM_SELECTED, this);
        this.eventBus.registerEvent(Event.Type.SCREENSHOT_SHARE_NATIVE_DIALOG_DISMISSED, this);
        this.shareItemChosen = false;
        this.taxonomyHelper.trackNativeShareDialog("viewed", null);

        // Take out one of the intents out, for the final one required for the chooser.
        intentToUse = intents.remove(intents.size() - 1);
        Intent sendIntent = Intent.createChooser(intentToUse, this.application.getString(R.string.screenshot_sharing_title), pi.getIntentSender());

        if (!ListUtils.isEmpty(intents)) {
          sendIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new LabeledIntent[intents.size()]));
        }

        activeActivity.startActivityForResult(sendIntent, 1);
      }
    }
  }

  // Writes the cooldown to preferences.
  public final void recordCooldown() {
    // Stores the current time in milliseconds, which isCooldownOver measures against. It is called
    // from the inline notification's last handler and from onPermissionDenied.
    this.preferences.edit().putLong("ScreenshotSharingCooldown", System.currentTimeMillis()).apply();
  }

  ////////////////////////////////////////////////////
  // EventBus handler
  ////////////////////////////////////////////////////

  @Override
  public void onEventDispatched(Event eventDispatched) {
    // Handles the two events registered in shareScreenshot. A pick sets the shared flags and waits
    // for an activity; a dismissal is counted as closed only when no pick came first. The check
    // therefore depends on the pick event arriving before the dismissal.
    switch (eventDispatched.getEventType()) {
      case SCREENSHOT_SHARE_ITEM_SELECTED:
        // A selection event that is not a ParametizedEvent is ignored, and the handler stays
        // registered for a later one.
        if (eventDispatched instanceof ParametizedEvent) {
          // First deregister the event.
          this.eventBus.deregisterEvent(Event.Type.SCREENSHOT_SHARE_ITEM_SELECTED, this);

          ParametizedEvent event = (ParametizedEvent) eventDispatched;
          // The parameter is read as the chosen package name. Its label comes from
          // shareTargetLabels; a package without a label is tracked with a null class.
          String packageName = (String) event.getParamObject();

          if (!TextUtils.isEmpty(packageName)) {
            // Something was actually selected.
            this.itemSelected = true;
            this.shareItemChosen = true;
            this.taxonomyHelper.trackNativeShareDialog("clicked", this.shareTargetLabels.get(packageName));

            // Subscribe to activity changes only once.
            if (this.activitySubscription == null) {
              this.activitySubscription = this.application.getCurrentActivityObservable().subscribe(this::showShareConfirmation);
            }
          }
        }
        break;
      case SCREENSHOT_SHARE_NATIVE_DIALOG_DISMISSED:
        this.eventBus.deregisterEvent(Event.Type.SCREENSHOT_SHARE_NATIVE_DIALOG_DISMISSED, this);
        if (!this.shareItemChosen) {
          this.taxonomyHelper.trackNativeShareDialog("closed", null);
        }
        break;
      default:
        break;
    }
  }

  /**
   * The first live activity that comes into focus after a share target was picked shows the
   * confirmation popup, which ends the subscription.
   */
  public final void showShareConfirmation(Words2UXBaseActivity activity) {
    // Finishing activities and emissions that arrive with no pending pick are skipped, and the
    // subscription stays active. Clearing the subscription to null lets the next pick subscribe
    // again.
    if (activity != null && !activity.isFinishing() && this.itemSelected) {
      this.activitySubscription.unsubscribe();
      this.activitySubscription = null;
      this.itemSelected = false;

      this.taxonomyHelper.trackPopupNotifications("screenshot_sharing", "sent");

      ConfirmationDialogNavigator.Data data = ConfirmationDialogNavigator.Data.builder()
          .setTitle(R.string.screenshot_sharing_confirmation_title)
          .setSubtitle(R.string.screenshot_sharing_confirmation_subtitle)
          .setButtonText(R.string.screenshot_sharing_confirmation_button_text)
          .setShowCheckMark(true)
          .build();

      this.confirmationDialogFactory.create(activity).execute(data);
    }
  }

  ////////////////////////////////////////////////////
  // Event handlers
  ////////////////////////////////////////////////////

  @Override
  public void onPermissionDenied() {
    // A denial clears the pending request, records "no" and starts the cooldown, so no prompt
    // appears until isCooldownOver passes.
    this.permissionRequested = false;
    this.taxonomyHelper.trackPopupNotifications("photo_enablement", "no");
    recordCooldown();
  }

  ////////////////////////////////////////////////////
  // ScreenshotListener interface implementations
  ////////////////////////////////////////////////////

  @Override
  public void handlePermissionRequest() {
    // Marks the permission as pending and then prompts. A tap on the inline prompt then asks for
    // read permission rather than sharing.
    this.permissionRequested = true;
    showSharingPrompt();
  }

  @Override
  public void onScreenShotAction(Uri uri) {
    // When a permission request was pending, a screenshot arriving here is treated as a grant: it
    // records "yes" and shares at once without prompting.
    this.screenshotUri = uri;

    if (this.permissionRequested) {
      this.permissionRequested = false;
      this.taxonomyHelper.trackPopupNotifications("photo_enablement", "yes");
      shareScreenshot();
    } else {
      showSharingPrompt();
    }
  }

  @Override
  public boolean shouldListenToScreenshotAction() {
    // A screenshot is handled only when all four checks pass: no prompt is showing, the cooldown
    // is over, no interstitial is up and no house ad is showing.
    return !this.popupShown
      && isCooldownOver()
      && !this.application.isShowingInterstitial()
      && !this.houseAdsManager.isAdShowing();
  }

  @Override
  public void trackScreenshotAction() {
    // A screenshot is recorded whenever no prompt is showing, even during the cooldown, and the
    // event is then flagged as a cooldown screenshot.
    if (!this.popupShown) {
      taxonomyHelper.trackScreenshotTaken(!isCooldownOver());
    }
  }

  @Override
  public boolean requestPermissionImmediately() {
    // Always false, so permission is never asked for at once; the request path goes through
    // handlePermissionRequest and the prompt.
    return false;
  }
}
