package com.meldelix.words2.screenshot.domain;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.View;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Reacts to screenshots by offering a prompt (inline notification or popup), then opens a chooser
 * limited to the apps in sharePackageLabels. The flags below are only read or written on callbacks
 * from the event bus, dialogs and the activity observable.
 */
public class ScreenshotSharingListener implements Words2AnalyticsConstants, EventBus.IEventHandler, ScreenshotListener, ScreenshotSharingConstants {

  //region UI variables
  private Words2Application application;
  private Words2UserCenter userCenter;
  private PopupManager popupManager;
  private SharedPreferences preferences;
  private ScreenshotSharingEOSConfig eosConfig;
  private TwoButtonDialogNavigatorFactory twoButtonDialogFactory;
  private ConfirmationDialogNavigatorFactory confirmationDialogFactory;
  private PackageManager packageManager;
  private Words2HouseAdsManager houseAdsManager;
  //endregion

  //region Tracking variables
  private EventBus eventBus;
  private ScreenshotSharingTaxonomyHelper taxonomyHelper;
  //endregion

  //region Listener variables
  private boolean awaitingPermission; //True iff we're waiting for permissions access
  private boolean dialogShowing = false; //True iff popup dialog or confirmation dialog is showing
  private boolean shareStarted = false; //True iff user selected an app to share to
  private boolean nativeShareSelected = false; //True iff user selected an item from native Android share dialog
  //endregion

  private DialogMvpManager dialogMvpManager;

  //region Screenshot sharing variables
  private Uri lastScreenshotUri; //Stores the uri of the last-taken screenshot for later sharing
  /**
   * Set only after the user picks an item in the chooser, and cleared once the confirmation popup
   * is shown, so at most one subscription is active at a time.
   */
  private Subscription activitySubscription; //A subscription to observe future activity for the confirmation popup
  /**
   * Insertion order matters: a LinkedHashMap keeps it, and compareIntents uses that order to rank
   * the chooser entries.
   */
  private Map<String, String> sharePackageLabels; //Stores the package names of all shareable apps, mapped to the label used when analytics events are fired
  /**
   * Used to sort the intents list according to the order described by {@link #sharePackageLabels}
   */
  private Comparator<LabeledIntent> intentComparator = (o1, o2) -> compareIntents(o1, o2);
  /**
   * Stays null until Branch returns a URL. Until then shares go out with the image only.
   */
  private String shareText = null; //Any text that will be shared alongside the screenshot, such as a Branch link
  //endregion

  @Inject
  public ScreenshotSharingListener(
      Words2Application application,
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
    this.packageManager = application.getPackageManager();
    this.houseAdsManager = houseAdsManager;
    this.dialogMvpManager = dialogMvpManager;
    this.popupManager = popupManager;
    this.userCenter = userCenter;
    this.eventBus = eventBus;
    this.taxonomyHelper = taxonomyHelper;
    // Private preferences file holding only the cooldown timestamp, so it survives process
    // restarts.
    this.preferences = this.application.getSharedPreferences("ScreenshotSharingPreferences", Context.MODE_PRIVATE);
    this.eosConfig = eosConfig;
    this.twoButtonDialogFactory = twoButtonDialogFactory;
    this.confirmationDialogFactory = confirmationDialogFactory;

    sharePackageLabels = new LinkedHashMap<>();
    this.awaitingPermission = false;

    // Starts at construction so the link is usually ready before the first share. The result
    // arrives asynchronously through onShareLinkGenerated.
    generateShareLink(); //Initiate the Branch link generation process.
  }

  /**
   * Compares two apps' intents according to the package order described by {@link #sharePackageLabels}
   *
   * @return  A negative integer if the first app appears earlier; a positive integer if it appears later; 0 if the apps have equal position.
   */
  private int compareIntents(LabeledIntent intent1, LabeledIntent intent2) {
    // Order by each package's position in sharePackageLabels; unknown packages go last.
    List<String> packages = new ArrayList<>(sharePackageLabels.keySet());
    // indexOf on a copied key list makes each comparison linear in the map size. That is fine for
    // the handful of share targets used here.
    int index1 = packages.indexOf(intent1.getSourcePackage());
    int index2 = packages.indexOf(intent2.getSourcePackage());
    // Two unknown packages both give -1 and compare equal, so they keep their relative order under
    // the stable sort.
    if (index1 == index2) {
      return 0;
    } else if (index1 == -1) { //intent1 goes second
      return 1;
    } else if (index2 == -1) { //intent2 goes second!
      return -1;
    } else if (index1 < index2) {
      return -1;
    } else {
      return 1;
    }
  }

  /**
   * Generates a Branch link. When available, the user's id is added to the link.
   */
  private void generateShareLink() {
    String userId = null;
    try {
      // The user id may be missing, for example before login. The link is then generated without
      // the user parameters.
      userId = String.valueOf(this.userCenter.getUserId());
    } catch (UserNotFoundException e) {
      //userId is still null.
    }

    LinkProperties linkProperties = new LinkProperties()
        .setChannel("android")
        .setFeature("screenshot_sharing");
    // With no user id, the link carries only the channel and feature.
    if (!TextUtils.isEmpty(userId)) {
      linkProperties
          .addControlParameter("wf_action", "discover")
          .addControlParameter("wf_user_id", userId);
    }
    new BranchUniversalObject()
        .generateShortUrl(application, linkProperties, (url, error) -> onShareLinkGenerated(url, error));
  }

  /**
   * Stores the generated Branch link, if link generation was successful.
   *
   * @param url Generated short link to share to others.
   * @param error An error object describing any errors that occurred while uploading to the Branch server.
   */
  private void onShareLinkGenerated(String url, BranchError error) {
    if (error == null) {
      shareText = url;
    } else {
      // A failed generation is retried once Branch reports it has initialized. See the
      // BRANCH_INITIALIZED case in onEventDispatched.
      eventBus.registerEvent(Event.Type.BRANCH_INITIALIZED, this);
    }
  }

  /**
   * Populates the map of package names ({@link #sharePackageLabels}) that contains all the valid apps
   * to which we can share screenshots, plus their label values used in ZTrack so we can review the logged events.
   */
  private void populateShareTargets() {
    // Rebuilt on every share so that changes to the default SMS app or to installed mail apps are
    // picked up.
    sharePackageLabels.clear();

    // Hangouts is inserted first so it ranks first in the chooser. The order of every later put
    // sets the rest of the ranking.
    sharePackageLabels.put("com.google.android.talk", "hangouts");

    String smsApp = Telephony.Sms.getDefaultSmsPackage(application);
    // The containsKey check stops an SMS app that is already present from being relabelled or
    // moved in the order.
    if (!TextUtils.isEmpty(smsApp) && !sharePackageLabels.containsKey(smsApp)) {
      sharePackageLabels.put(smsApp, "sms");
    }

    //Collect the email apps that can handle "message/rfc822"
    List<ResolveInfo> emailActivities = queryShareActivities("message/rfc822");
    List<String> mailTargets = new ArrayList<>();
    for (ResolveInfo emailActivity : emailActivities) {
      String packageName = emailActivity.activityInfo.packageName;
      // Matching on the substring catches any package whose name contains "mail", not only Gmail.
      if (packageName.equals("com.google.android.gm") || packageName.contains("mail")) { //Some third-party email apps don't start with "com.google.android.gm", so "mail" is used as a universal identifier.
        mailTargets.add(packageName);
      }
    }
    for (String packageName : mailTargets) {
      // put on an existing key keeps that key's original position, so a mail app that is already
      // mapped is relabelled but not reordered.
      sharePackageLabels.put(packageName, "mail");
    }

    sharePackageLabels.put("com.twitter.android", "twitter");
    sharePackageLabels.put("com.instagram.android", "instagram");
    sharePackageLabels.put("com.facebook.katana", "facebook");
    sharePackageLabels.put("com.facebook.orca", "messenger");
  }

  //region Implements ScreenshotListener
  /**
   * Takes the uri of the most recently-taken screenshot and stores it
   * In a couple cases we will request permission to read screenshots; when that happens, we'll
   * handle the logic of actually asking for permission from the user and tracking the event
   * Otherwise, we'll go through the standard prompt process.
   */
  @Override
  public void onScreenShotAction(Uri screenshotUri) {
    lastScreenshotUri = screenshotUri;

    if (awaitingPermission) {
      awaitingPermission = false;
      taxonomyHelper.trackPopupNotifications("photo_enablement", "yes");
      // This is the path taken after a read permission was granted, so it shares straight away
      // without prompting again.
      shareScreenshot();
    } else {
      showScreenshotPrompt();
    }
  }

  /**
   * Tracks the event with the screenshot taxonomy tool
   * If we're already showing a popup, nothing is tracked; if we're in cooldown, we'll mark the event as canceled
   */
  @Override
  public void trackScreenshotAction() {
    if (!dialogShowing) {
      // A screenshot taken during cooldown is still tracked, but flagged as cancelled.
      boolean cancelled = !isCooldownOver();
      taxonomyHelper.trackScreenshotTaken(cancelled);
    }
  }

  /**
   * Whether we can perform any action when the screenshot action is triggered
   * If we're already showing a popup or other dialog, or if we're in cooldown, we won't react to screenshots being taken.
   * Additionally, if we're showing an interstitial or house ad, then we also won't react to screenshots.
   * @return True iff we can perform any action when the screenshot action is triggered
   */
  @Override
  public boolean shouldListenToScreenshotAction() {
    // Any open dialog, a running cooldown, an interstitial or a house ad suppresses the whole
    // flow.
    return !dialogShowing && (isCooldownOver() && !application.isShowingInterstitial() && !houseAdsManager.isAdShowing());
  }

  /**
   * Returns whether the cooldown period since the last screenshot-prompt has elapsed.
   *
   * @return Whether the cooldown period since the last screenshot-prompt has elapsed
   */
  private boolean isCooldownOver() {
    long lastScreenshotCooldown = preferences.getLong("ScreenshotSharingCooldown", -1);
    int cooldownTimeSeconds = eosConfig.getCooldownSeconds();

    // -1 means no cooldown was ever started. A config value of zero or less disables the cooldown.
    // Example: 3600 seconds becomes 3,600,000 ms, and any timestamp older than that has expired.
    return (lastScreenshotCooldown == -1 || cooldownTimeSeconds <= 0 || (System.currentTimeMillis() - lastScreenshotCooldown) > (cooldownTimeSeconds * 1000L));
  }

  /**
   * Tracks the permission denial and starts the cooldown.
   */
  @Override
  public void onPermissionDenied() {
    awaitingPermission = false;
    taxonomyHelper.trackPopupNotifications("photo_enablement", "no");
    startCooldown();
  }

  @Override
  public void handlePermissionRequest() {
    // Setting the flag first makes requestScreenshotAccess ask for the permission, and makes the
    // next onScreenShotAction share immediately.
    awaitingPermission = true;
    showScreenshotPrompt();
  }
  //endregion

  //region Inline notification/Popup UI
  /**
   * Calls either showInlinePrompt() or showPopupPrompt(), depending on which treatment the config is set to
   *
   * The screenshot-prompt notifications will only be enabled if the current activity isn't null
   * If eos is running a null treatment, then nothing will be shown
   */
  private void showScreenshotPrompt() {
    // Both prompts need a live activity; this check skips them while none is in front or it is
    // finishing.
    if (currentActivityIfAvailable() == null) {
      return;
    }

    // Inline takes precedence if both are enabled. If neither is enabled, nothing is shown.
    if (eosConfig.isSurfacingInline()) {
      showInlinePrompt();
    } else if (eosConfig.isSurfacingPopup()) {
      showPopupPrompt();
    }
  }

  /**
   * Initializes and displays the inline notification prompt asking the player if they want to share the screenshot,
   * or if they want access to read screenshots on their device.
   */
  private void showInlinePrompt() {
    // Suppress the inline notif while another popup is displaying.
    if (popupManager.isShowingPopup()) {
      return;
    }
    // Suppress the inline notif while a legacy dialog is displaying.
    if (dialogMvpManager.isShowingPopup()) {
      return;
    }

    Words2InlineNotification inlineNotification = Words2InlineNotification.makeInlineNotif(
        currentActivityIfAvailable(),
        null,
        BitmapFactory.decodeResource(application.getResources(), R.drawable.icon_share_notif),
        application.getString(R.string.screenshot_sharing_title),
        application.getString(R.string.screenshot_sharing_inline_subtitle),
        null,
        Words2Config.getInlineNotifShowDuration(),
        view -> onInlineNotificationClicked(view),
        view -> onInlineNotificationDismissed(view));

    inlineNotification.setVisualListener(new Words2InlineNotification.VisualListener() {
      @Override
      public void onDisplayed(Words2InlineNotification popup) {
        // dialogShowing follows the visibility of the notification, not the moment of creation, so
        // screenshots are still handled until it is actually displayed.
        dialogShowing = true;
      }

      @Override
      public void onDismissed(Words2InlineNotification popup) {
        dialogShowing = false;
      }
    });
    // Inline notifications are tracked through their own ZTrack parameters rather than through
    // taxonomyHelper.
    inlineNotification.setZTrackParameters("screenshot_sharing", null, null);
    inlineNotification.show();
  }

  private void onInlineNotificationClicked(View view) {
    requestScreenshotAccess();
  }

  private void onInlineNotificationDismissed(View view) {
    startCooldown();
  }

  /**
   * Initializes and displays the in-game popup prompt to the player asking them if they want to share the screenshot,
   * or if they want access to read screenshots on their device.
   */
  private void showPopupPrompt() {
    taxonomyHelper.trackPopupNotifications("screenshot_sharing", "viewed");

    TwoButtonDialogNavigator.Data dialogData = TwoButtonDialogNavigator.Data.builder()
        .setTitle(R.string.screenshot_sharing_title)
        .setSubtitle(R.string.screenshot_sharing_popup_subtitle)
        .setPositiveTitle(R.string.screenshot_sharing_popup_positive_title)
        .setNegativeTitle(R.string.screenshot_sharing_popup_negative_title)
        .setCallback(result -> onPopupResult(result))
        .setOnCancelListener(dialog -> onPopupCancelled(dialog))
        .build();

    // Set before the dialog is executed so that screenshots taken while it opens are ignored.
    dialogShowing = true;
    twoButtonDialogFactory.create(currentActivityIfAvailable()).execute(dialogData);
  }

  /**
   * Checks the popup response of the player; if the player has selected the positive action,
   * then attempts to share the screenshot as necessary.
   *
   * @param positiveSelected True iff the positive button was selected. False represents a negative selection.
   */
  private void onPopupResult(Boolean positiveSelected) {
    dialogShowing = false;
    if (positiveSelected) {
      requestScreenshotAccess();
      taxonomyHelper.trackPopupNotifications("screenshot_sharing", "yes");
    } else {
      startCooldown();
      taxonomyHelper.trackPopupNotifications("screenshot_sharing", "no");
    }
  }

  private void onPopupCancelled(DialogInterface dialog) {
    // A cancel (back or outside touch) does not start the cooldown, unlike an explicit negative
    // answer.
    dialogShowing = false;
  }

  /**
   * If we're awaiting permission, requests access to read screenshots.
   * Otherwise, we've been handed a Uri in onScreenShotAction, so share it.
   */
  private void requestScreenshotAccess() {
    if (awaitingPermission) {
      W2ComponentProvider.get().provideScreenshotManager().requestReadPermission();
    } else {
      shareScreenshot();
    }
  }

  /**
   * Records a time stamp to represent the start of the cooldown
   */
  private void startCooldown() {
    // apply() writes asynchronously. An isCooldownOver check made straight afterwards still sees
    // the new value in memory.
    preferences.edit().putLong("ScreenshotSharingCooldown", System.currentTimeMillis()).apply();
  }

  /**
   * Attempts to find and display a set of apps that are valid for sharing the screenshot.
   * If a matching app is found, an intent is created to share the app.
   * If a matching app is not found, nothing is shown.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
  private void shareScreenshot() {
    Words2UXBaseActivity currentActivity = currentActivityIfAvailable();
    if (currentActivity == null) {
      return;
    }

    List<ResolveInfo> imageActivities = queryShareActivities("image/*");
    List<LabeledIntent> sharedItems = new ArrayList<>();
    if (!ListUtils.isEmpty(imageActivities)) {
      // Targets are resolved only here, just before sharing.
      populateShareTargets(); //Since we don't populate the targets until we need to share to them, a share-disabled EOS treatment won't
      //find out what targets are preferred.

      Set<String> validTargets = sharePackageLabels.keySet();

      for (ResolveInfo resolveInfo : imageActivities) {

        String packageName = resolveInfo.activityInfo.packageName;
        if (validTargets.contains(packageName)) {
          Intent targetedShareIntent = new Intent(android.content.Intent.ACTION_SEND);

          targetedShareIntent.setType("image/*");
          targetedShareIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
          if (!TextUtils.isEmpty(shareText)) {
            targetedShareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
          }
          targetedShareIntent.putExtra(Intent.EXTRA_STREAM, lastScreenshotUri);
          // Without this flag the receiving app cannot open the screenshot URI.
          targetedShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //Otherwise the app we share to won't be able to access the URI
          targetedShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
          targetedShareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          targetedShareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

          // Need to set package name so the map of order is applied.
          LabeledIntent intent = new LabeledIntent(targetedShareIntent, packageName,
              resolveInfo.loadLabel(packageManager), resolveInfo.icon);
          sharedItems.add(intent);
        }
      }

      if (!ListUtils.isEmpty(sharedItems)) {
        // The sort is stable, and it puts known packages in map order with unknown ones last.
        Collections.sort(sharedItems, intentComparator); //Order the apps prioritized according to sharePackageLabels

        Intent broadcastIntent = new Intent(application, ScreenshotShareBroadcastReceiver.class);
        // FLAG_CANCEL_CURRENT replaces any earlier pending broadcast, so only the latest chooser
        // reports which item was selected.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(application, 0, broadcastIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // Registered only while a chooser is open. Each handler deregisters itself when it first
        // fires.
        eventBus.registerEvent(Event.Type.SCREENSHOT_SHARE_ITEM_SELECTED, this);
        eventBus.registerEvent(Event.Type.SCREENSHOT_SHARE_NATIVE_DIALOG_DISMISSED, this);

        // Reset so that a dismissal is logged as "closed" only when no item was picked in this
        // chooser.
        nativeShareSelected = false;
        taxonomyHelper.trackNativeShareDialog("viewed", null);

        // createChooser needs one base intent. The last item becomes the base intent and the rest
        // are passed as initial intents. With a single target, no extras are added.
        LabeledIntent lastIntent = sharedItems.remove(sharedItems.size() - 1);
        Intent finalIntent = Intent.createChooser(lastIntent, application.getString(R.string.screenshot_sharing_title), pendingIntent.getIntentSender());

        if (!ListUtils.isEmpty(sharedItems)) {
          finalIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, sharedItems.toArray(new LabeledIntent[sharedItems.size()]));
        }

        // The result is not used here. The selection is reported through the pending broadcast
        // instead.
        currentActivity.startActivityForResult(finalIntent, 1);
      }
    }
  }

  /**
   * Queries which activities accept the ACTION_SEND intent with the given type of data.
   *
   * @param type The MIME type of the data the app accepts.
   * @return All activities which can accept the given type of data.
   */
  private List<ResolveInfo> queryShareActivities(String type) {
    Intent shareIntent = new Intent(Intent.ACTION_SEND).setType(type);
    List<ResolveInfo> acceptableActivities = packageManager.queryIntentActivities(shareIntent, 0);

    return acceptableActivities;
  }

  //region Listener methods
  /**
   * Handles the native Android share dialog's selection and dismissal events, and Branch initialization.
   * On selection, we also subscribe to observe the next activity that comes into focus, in order to show the confirmation popup.
   */
  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case SCREENSHOT_SHARE_ITEM_SELECTED:
        if (event instanceof ParametizedEvent) {
          eventBus.deregisterEvent(Event.Type.SCREENSHOT_SHARE_ITEM_SELECTED, this);
          // The event's parameter object is assumed to be the chosen package name.
          String packageName = (String)((ParametizedEvent)event).getParamObject();
          if (!TextUtils.isEmpty(packageName)) {
            shareStarted = true;
            nativeShareSelected = true;
            // The label is null for a package that is not in the map.
            taxonomyHelper.trackNativeShareDialog("clicked", sharePackageLabels.get(packageName));

            // The null check stops a second subscription when another item is selected before the
            // confirmation appears.
            if (activitySubscription == null) {
              activitySubscription = application.getCurrentActivityObservable().
                  subscribe(act -> showShareConfirmation(act));
            }
          }
        }
        break;

      case SCREENSHOT_SHARE_NATIVE_DIALOG_DISMISSED:
        eventBus.deregisterEvent(Event.Type.SCREENSHOT_SHARE_NATIVE_DIALOG_DISMISSED, this);
        if (!nativeShareSelected) {
          taxonomyHelper.trackNativeShareDialog("closed", null);
        }
        break;

      case BRANCH_INITIALIZED:
        eventBus.deregisterEvent(Event.Type.BRANCH_INITIALIZED, this);
        //Try regenerating the share link once Branch has initialized.
        generateShareLink();
        break;
      default:
        break;
    }
  }

  /**
   * If a share was started, display the confirmation popup
   *
   * @param activity The next most recent activity that's come into focus
   */
  private void showShareConfirmation(Words2UXBaseActivity activity) {
    // Ignores activities that emit while no share is pending or while the activity is finishing.
    // The first suitable activity ends the subscription.
    if (activity != null && !activity.isFinishing() && shareStarted) {
      activitySubscription.unsubscribe();
      activitySubscription = null;
      shareStarted = false;

      taxonomyHelper.trackPopupNotifications("screenshot_sharing", "sent");

      ConfirmationDialogNavigator.Data data = ConfirmationDialogNavigator.Data.builder()
          .setTitle(R.string.screenshot_sharing_confirmation_title)
          .setSubtitle(R.string.screenshot_sharing_confirmation_subtitle)
          .setButtonText(R.string.screenshot_sharing_confirmation_button_text)
          .setShowCheckMark(true)
          .build();

      confirmationDialogFactory.create(activity).execute(data);
    }
  }
  //endregion

  /**
   * Gets the current activity from the application, and returns it if it's available.
   * @return The current activity, if available. Otherwise, null.
   */
  private Words2UXBaseActivity currentActivityIfAvailable() {
    Words2UXBaseActivity currentActivity = application.getCurrentActivity();

    if (currentActivity == null || currentActivity.isFinishing()) {
      return null;
    }

    return currentActivity;
  }

  @Override
  public boolean requestPermissionImmediately() {
    // The flow always prompts first and asks for permission only after the user agrees.
    return false;
  }

  //endregion
}
