/*
 * Base activity that ties fragment hosting, banner ads, confirmation dialogs, deauthorization
 * logout and an app-wide started count into the Android lifecycle. onCreate builds the
 * subscription composite and registers the deauthorization receiver; onDestroy unregisters the
 * receiver and disposes the composite. onResume and onPause flip mRunning and reattach or detach
 * the banner container. Banner setup stores the container and either posts a BannerRefreshRunnable
 * at once or waits for an event-bus signal first. A deauthorization broadcast shows a splash
 * screen and clears user data on a background thread, and performLogout resets many app components
 * before calling launchActivityPostDeauthorization. Alert-dialog callbacks are fanned out to every
 * still-reachable attached fragment.
 */
package com.meldelix.wwf3.common;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chartboost.heliumsdk.impl.BannerAdHiddenAction;
import com.chartboost.heliumsdk.impl.BannerAdShownAction;
import com.chartboost.heliumsdk.impl.BannerRefreshRunnable;
import com.chartboost.heliumsdk.impl.AddLanguageOnSubscribe;
import com.chartboost.heliumsdk.impl.CommonUtils;
import com.chartboost.heliumsdk.impl.DialogDismissListener;
import com.chartboost.heliumsdk.impl.LogoutDataCallback;
import com.chartboost.heliumsdk.impl.RemoveKeyOnSubscribe;
import com.chartboost.heliumsdk.impl.UnregisterPurchaseCallback;
import com.facebook.CallbackManager;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2DxComponent;
import com.meldelix.wwf3.ads.ui.IBannerAd;
import com.meldelix.wwf3.ads.ui.WebAdView;
import com.meldelix.wwf3.alarms.domain.AlarmScheduler;
import com.meldelix.wwf3.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.olddialogmvp.DialogMvpManager;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.common.olddialogs.NewAlertDialogFragment;
import com.meldelix.wwf3.common.utils.CurrentDevice;
import com.meldelix.wwf3.common.utils.UIUtils;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.wwf3.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf3.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.wwf3.game.data.GameLanguage;
import com.meldelix.wwf3.game.ui.Words2GLSurfaceView;
import com.meldelix.wwf3.inlinenotifications.domain.InlineNotificationManager;
import com.meldelix.wwf3.permissions.domain.PermissionGrantResultEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Completable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class Words2UXBaseActivity extends FragmentActivity
  implements NewAlertDialogFragment.INewAlertDialogFragmentListener, HeaderWithBack.HeaderWithBackSwipeDismissListener {

  public static final String logTag = CommonUtils.appendSimpleClassName(Words2UXBaseActivity.class, new StringBuilder(), "(ZADE)");

  /**
   * Key of the boolean extra that getPostDeauthorizationBundle sets to true for the launch
   * activity.
   */
  public static final String USER_DEAUTHORIZED = "USER_DEAUTHORIZED";

  /**
   * Shared by all instances: the first activity to handle deauthorization claims it and runs the
   * logout, while any other activity just finishes; launchActivityPostDeauthorization sets it back
   * to false.
   */
  public static AtomicBoolean sLogoutInProgress = new AtomicBoolean(false);

  /**
   * Weak references to every fragment passed to onAttachFragment, so dialog callbacks can reach
   * fragments without keeping them alive; every access synchronizes on the list itself.
   */
  public final List<WeakReference<Fragment>> mAttachedFragments = new ArrayList<>();

  /**
   * Returned by isDestroyed and set only in onDestroy.
   */
  public boolean mDestroyed = false;
  // Set to true inside onResume and set to false inside onPause
  public boolean mRunning = false;
  /**
   * The confirmation dialog currently on screen; while it is showing, every showConfirmationDialog
   * call returns without showing another.
   */
  public Dialog mCustomDialog = null;
  public IBannerAd mBannerAd = null;
  public ViewGroup mBannerContainer = null;
  /**
   * Parent the container had when setupBannerAdViews ran; the container is removed from it on
   * pause and added back on resume.
   */
  public ViewGroup mBannerParent = null;
  public String mBannerTrackPhylum = null;
  /**
   * Guards createBannerViews so only one WebAdView is built; it is reset whenever the ad is
   * destroyed.
   */
  public boolean mBannerViewsCreated = false;

  // Whether the banner ad views are shown again on resume
  public boolean mBannerAdsVisibleOnResume = true;

  public final Set<String> mRegisteredTags = Collections.synchronizedSet(new HashSet<String>());

  /**
   * Set only when setupBannerAdViews runs before the ads manager has started.
   */
  public BannerAdStartedHandler mZADEListener = null;

  /**
   * Per-instance guard so this activity handles at most one deauthorization broadcast.
   */
  public AtomicBoolean mDeauthorizationHandled = new AtomicBoolean(false);

  /**
   * Created in onCreate and unsubscribed in onDestroy, so registerSubscription is valid only
   * between the two.
   */
  @NonNull
  public CompositeSubscription mSubscriptions;

  /**
   * Registered in onCreate for the application's unauthorized-access action and unregistered in
   * onDestroy.
   */
  public final BroadcastReceiver m_deauthReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      onUserDeauthorized();
    }
  };

  /**
   * Shared by all instances: incremented in onStart and decremented in onStop, so a value above
   * zero means at least one activity is started.
   */
  public static int startedCount = 0;
  public static boolean isAppOpen() { return startedCount > 0; }

  /**
   * Copies strong references to fragments still reachable and drops cleared references, all under
   * the list's lock; the returned list is new, so callers iterate it without holding that lock.
   */
  public final List<Fragment> getLiveFragments() {
    List<Fragment> liveFragments = new ArrayList<>();
    List<WeakReference<Fragment>> deadFragments = new ArrayList<>();

    synchronized (mAttachedFragments) {
      for (WeakReference<Fragment> weakReference : mAttachedFragments) {
        Fragment frag = weakReference.get();
        if (frag == null) {
          deadFragments.add(weakReference);
        } else {
          liveFragments.add(frag);
        }
      }

      // remove the dead fragments
      mAttachedFragments.removeAll(deadFragments);
    }

    return liveFragments;
  }

  /**
   * Builds the ad only once, and only after setupBannerAdViews has supplied a container and a
   * non-empty mBannerTrackPhylum; the second phylum comes from getAdZTrackPhylum, null unless a
   * subclass overrides it.
   */
  public void createBannerViews() {
    if (mBannerViewsCreated || mBannerContainer == null || TextUtils.isEmpty(mBannerTrackPhylum)) {
      return;
    }

    // Marked before the view is built so repeated calls stop at the guard above.
    mBannerViewsCreated = true;

    mBannerAd = new WebAdView(this, mBannerContainer, mBannerTrackPhylum, getAdZTrackPhylum());
  }

  /**
   * On the ads-manager-started event, posts the same runnable that setupBannerAdViews posts
   * directly when the manager had already started; every other event type falls through the
   * switch.
   */
  public class BannerAdStartedHandler implements EventBus.IEventHandler {
    @Override
    public void onEventDispatched(Event ev) {
      switch (ev.getEventType()) {
        case ZADE_AD_MANAGER_STARTED:
          runOnUiThread(new BannerRefreshRunnable(Words2UXBaseActivity.this, "rn_no_banner_ads"));
          break;
      }
    }
  }

  /**
   * Dispatches a config reset, then tells performance metrics, the game center, badge, auth and
   * fast-mode managers and the other injected managers to log out, and shuts down the four
   * gameboard delegates. The subclass hook onLogoutActionsFinished runs before
   * launchActivityPostDeauthorization, which finishes the activity.
   */
  public static void performLogout(@NonNull Words2UXBaseActivity activity) {
    EventBus.getInstance().dispatchEvent(new Event(Event.Type.EOS_RESET_CONFIGS));

    Words2DxComponent component = W2ComponentProvider.get();
    component.provideWFPerformanceMetricsManager().logout();

    Words2Application app = Words2Application.getInstance();
    app.getGameCenter().exitCurrentGame();
    Words2Application.getInstance().getAppIconBadgeManager().resetBadgeCount();
    app.getAuthManager().resetAuthSession();
    Words2Application.getInstance().getFastModeManager().onLogout();

    component.provideReferralsManager().logout();
    component.provideDependencyManager().onLogout();
    component.provideDependencyRepository().onLogout();
    component.provideDeepLinkManager().logout();
    component.providePopUpManager().onLogout();
    component.provideLapsedUserManager().onLogout();
    component.provideGdprRepository().logout();
    component.provideRequestFreshnessService().onLogout();

    component.provideGameboardInterstitialDelegate().shutdown();
    component.provideGameboardDataDelegate().shutdown();
    component.provideGameboardChatDelegate().shutdown();
    component.provideGameboardLifecycleDelegate().shutdown();

    activity.onLogoutActionsFinished();
    activity.launchActivityPostDeauthorization();
  }

  /**
   * Asks the user center to unregister purchases, passing a callback bound to this activity and
   * the application.
   */
  public static void unregisterPurchases(@NonNull Words2UXBaseActivity activity) {
    UnregisterPurchaseCallback callback = new UnregisterPurchaseCallback(activity, Words2Application.getInstance(), null);

    W2ComponentProvider
      .get()
      .provideUserCenter()
      .unregisterPurchase(callback);
  }

  /**
   * Null by default, so WebAdView receives no second phylum unless a subclass supplies one.
   */
  public String getAdZTrackPhylum() {
    return null;
  }

  /**
   * Called by performLogout just before the relaunch.
   */
  public void onLogoutActionsFinished() {
    // no-op.
  }

  public void hideAllBannerAdViews(String reason) {
    hideBannerAdViews(reason);
  }

  /**
   * Runs RemoveKeyOnSubscribe with the reason on the computation scheduler, then
   * BannerAdShownAction on the main thread after it completes; hideBannerAdViews follows the same
   * pattern with its own pair.
   */
  public void showBannerAdViews(String reason) {
    Completable
      .create(new RemoveKeyOnSubscribe(this, reason))
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new BannerAdShownAction(this));
  }

  public void hideBannerAdViews(String reason) {
    Completable
      .create(new AddLanguageOnSubscribe(this, reason))
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new BannerAdHiddenAction(this));
  }

  /**
   * Shows or hides by the application's shouldShowBannerAds, passing tag on as the reason.
   */
  public void updateAllBannerAdViewsVisibility(int visibility, String tag) {
    if (Words2Application.getInstance().shouldShowBannerAds()) {
      showBannerAdViews(tag);
    } else {
      hideAllBannerAdViews(tag);
    }
  }

  /**
   * Does nothing when either argument is null; otherwise it records the container, its parent and
   * the message type as the phylum before triggering the first refresh.
   */
  public void setupBannerAdViews(ViewGroup container, String ac2dmMessageType) {
    if (container == null || ac2dmMessageType == null) {
      String message = "Words2UXBaseActivity.setupBannerAdViews(" + container + ", " + ac2dmMessageType + ")";
      return;
    }

    mBannerParent = (ViewGroup)container.getParent();
    mBannerContainer = container;
    mBannerTrackPhylum = ac2dmMessageType;

    // If the ads manager is already running, the refresh is posted now; otherwise the handler
    // waits on the event bus for ZADE_AD_MANAGER_STARTED.
    if (MeldelixAdsManager.wasStarted()) {
      runOnUiThread(new BannerRefreshRunnable(this, "rn_no_banner_ads"));
    } else {
      mZADEListener = new BannerAdStartedHandler();
      EventBus.getInstance().registerEvent(Event.Type.ZADE_AD_MANAGER_STARTED, mZADEListener);
    }
  }

  /**
   * Reports the flag set in onDestroy instead of the framework's own state.
   */
  @Override
  public boolean isDestroyed() {
    return mDestroyed;
  }

  public boolean isRunning() {
    return mRunning;
  }

  /**
   * Delegates with rotation disabled; subclasses that allow rotation call the two-argument form.
   */
  @Override
  @SuppressLint("MissingSuperCall")
  public void onCreate(Bundle savedInstanceState) {
    onCreate(savedInstanceState, true);
  }

  public void onCreate(Bundle savedInstanceState, boolean disableRotation) {
    super.onCreate(savedInstanceState);
    // Created right after super so subscriptions registered during subclass setup have a composite
    // to join.
    mSubscriptions = new CompositeSubscription();

    // The portrait lock is applied only below Oreo, and only when disableRotation is true.
    if (!CurrentDevice.isOreoOrHigher()) {
      // disable screen rotation
      if (disableRotation) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }
    }

    // Setup activity to color status bar
    UIUtils.setStatusBarColor(this, R.color.status_bar_color);

    // Paired with unregisterReceiver in onDestroy.
    registerReceiver(m_deauthReceiver, new IntentFilter(Words2Application.getInstance().getUnauthorizedAccessAction()));

    // Initialize the Inline Notification Manager
    InlineNotificationManager.getInstance(this);
  }

  /**
   * Per RxJava, adding to a composite already unsubscribed in onDestroy unsubscribes the new
   * subscription at once.
   */
  public void registerSubscription(Subscription subscription) {
    mSubscriptions.add(subscription);
  }

  /**
   * Destroys the banner, cleans up DialogMvpManager, unregisters the receiver and disposes every
   * registered subscription before calling super.
   */
  @Override
  public void onDestroy() {
    if (mBannerAd != null) {
      mBannerAd.destroy();
      mBannerAd = null;
    }
    mBannerViewsCreated = false;

    DialogMvpManager.getInstance().cleanup();

    unregisterReceiver(m_deauthReceiver);

    mDestroyed = true;
    mRunning = false;

    mSubscriptions.unsubscribe();

    super.onDestroy();
  }

  /**
   * Adds the root fragment only if none carries the root tag, so a fragment restored by the
   * fragment manager is not duplicated; executePendingTransactions makes it findable as soon as
   * this returns.
   */
  public void loadInitialFragment() {
    if (null == getRootFragment()) {
      Words2UXBaseFragment fragment = newFragment();
      getSupportFragmentManager()
        .beginTransaction()
        .add(getFragmentContainerId(), fragment, getRootFragmentTag())
        .commit();
      getSupportFragmentManager().executePendingTransactions();
    }
  }

  /**
   * Supplies the root fragment, asked for only when loadInitialFragment finds none.
   */
  public abstract Words2UXBaseFragment newFragment();

  public int getFragmentContainerId() {
    return android.R.id.content;
  }

  /**
   * Unique per subclass; for example a subclass named GameActivity gets
   * "GameActivity-RootFragment".
   */
  public final String getRootFragmentTag() {
    return getClass().getSimpleName() + "-RootFragment";
  }

  public int getActivityLayoutId() {
    return R.layout.fragment_container_activity;
  }

  public Words2UXBaseFragment getRootFragment() {
    return (Words2UXBaseFragment)getSupportFragmentManager().findFragmentByTag(getRootFragmentTag());
  }

  /**
   * Whatever fragment currently occupies the container, which can differ from the root after
   * replacements; both lookups cast, so fragments there must be Words2UXBaseFragment.
   */
  public Words2UXBaseFragment getTopFragment() {
    return (Words2UXBaseFragment)getSupportFragmentManager().findFragmentById(getFragmentContainerId());
  }

  @Override
  public SharedPreferences getSharedPreferences(String name, int mode) {
    // Words2UXBaseActivity uses the application's SharedPreferences instead of its own.
    return getApplicationContext().getSharedPreferences(name, mode);
  }

  /**
   * Entries are never removed here; getLiveFragments prunes cleared ones lazily.
   */
  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);

    synchronized (mAttachedFragments) {
      mAttachedFragments.add(new WeakReference<Fragment>(fragment));
    }
  }

  // Let the top fragment handle the back key first
  @Override
  public void onBackPressed() {
    // An IllegalStateException from the fragment or the framework's back handling is reported to
    // the application instead of crashing.
    try {
      Words2UXBaseFragment frag = getTopFragment();
      if ((frag != null) && frag.onBackPressed()) {
        return;
      }

      super.onBackPressed();
    } catch (IllegalStateException ex) {
      Words2Application.getInstance().caughtException(ex);
    }
  }

  /**
   * Every result goes to the Facebook callback manager when one exists, before the share-cancel
   * check.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Forward the result to the Facebook callback manager
    CallbackManager fbCallbackManager = W2ComponentProvider.get().provideRNHelper().getFBCallbackManager();
    if (fbCallbackManager != null) {
      fbCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    // Native share menu was cancelled
    if (requestCode == 1 && resultCode == RESULT_CANCELED) {
      EventBus.getInstance().dispatchEvent(new Event(Event.Type.SCREENSHOT_SHARE_NATIVE_DIALOG_DISMISSED));
    }
  }

  /**
   * Republishes permission results on the event bus so listeners other than the requester can
   * react.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    EventBus.getInstance().dispatchEvent(new PermissionGrantResultEvent(permissions, grantResults));
  }

  /**
   * Routes the volume keys to the music stream and makes this the application's current activity.
   * When banners are no longer allowed, destroying the ad also resets mBannerViewsCreated so
   * createBannerViews can build a new one later.
   */
  @Override
  public void onResume() {
    super.onResume();
    setVolumeControlStream(AudioManager.STREAM_MUSIC);

    Words2Application.getInstance().setCurrentActivity(this);
    W2ComponentProvider.get().provideFacebookManager().activateApp(this);

    // If we are no longer meant to show ads, destroy any existing banner views and do not (re)-create them
    if (!Words2Application.getInstance().shouldShowBannerAds()) {
      if (mBannerAd != null) {
        mBannerAd.destroy();
        mBannerAd = null;
      }

      mBannerViewsCreated = false;
    }

    mRunning = true;
    if (mBannerAdsVisibleOnResume) {
      // mRunning is set before the banner container is reattached.
      onBannerAdViewsShown();
    }
  }

  /**
   * Clears the current activity and detaches the banner, passing true as a temporary hide.
   */
  @Override
  public void onPause() {
    super.onPause();
    Words2Application.getInstance().setCurrentActivity(null);
    mRunning = false;
    onBannerAdViewsHidden(true);
  }

  /**
   * Acts only when an ad exists: reattaches the container to its saved parent if it was detached,
   * then notifies the ad.
   */
  public void onBannerAdViewsShown() {
    if (mBannerAd != null) {
      if (mBannerParent != null && mBannerContainer.getParent() == null) {
        mBannerParent.addView(mBannerContainer);
      }

      mBannerAd.onViewShown();
    }
  }

  /**
   * Notifies the ad first, then detaches the container only if it still sits in the saved parent.
   */
  public void onBannerAdViewsHidden(boolean isTemporary) {
    if (mBannerAd != null) {
      mBannerAd.onViewHidden();
      if (mBannerParent != null && mBannerContainer != null && mBannerContainer.getParent() == mBannerParent) {
        mBannerParent.removeView(mBannerContainer);
      }
    }
  }

  /**
   * Only the first start after every activity stopped (count 0 to 1) deschedules the leaderboard
   * notification; switching activities goes 1 to 2 to 1, because the new activity's onStart runs
   * before the old one's onStop.
   */
  @Override
  public void onStart() {
    super.onStart();
    if (++startedCount == 1) {
      AlarmScheduler.descheduleLeaderboardNotification(this);
    }
  }

  /**
   * The entry notification session is reset only when the count drops to 0, i.e. no activity is
   * started.
   */
  @Override
  public void onStop() {
    super.onStop();
    if (--startedCount == 0) {
      W2ComponentProvider.get().provideEntryNotifManager().resetEntryNotificationSession();
    }
  }

  public void onUserDeauthorized() {
    // The instance flag limits this activity to one deauthorization; the static flag lets only one
    // activity run the logout, and every other receiving activity just finishes.
    if (mDeauthorizationHandled.compareAndSet(false, true)) {
      if (sLogoutInProgress.compareAndSet(false, true)) {
        // Show splash screen
        Words2GLSurfaceView.onLogout();
        setContentView(R.layout.splash_static);
        findViewById(R.id.splash_spinner).setVisibility(View.VISIBLE);

        // Perform the actual logout
        Thread logoutThread = new Thread("Words2UXBaseActivity_LOGOUT_SEQUENCE") {
          @Override
          public void run() {
            final Words2UXBaseActivity that = Words2UXBaseActivity.this;

            Words2Application.getInstance().getPushNotifManager().unregister();

            // Clear the local user data
            Words2Application.getInstance()
              .getUserCenter()
              .setUserData(
                new HashMap<>(),
                new LogoutDataCallback(that),
                ThreadMode.CurrentThread);
          }
        };

        logoutThread.setName("Words2UXBaseActivity_LOGOUT_SEQUENCE");
        logoutThread.start();
      } else {
        finish();
      }
    }
  }

  public Bundle getPostDeauthorizationBundle() {
    Bundle extras = new Bundle();
    extras.putBoolean(USER_DEAUTHORIZED, true);
    return extras;
  }

  /**
   * CLEAR_TOP with NEW_TASK removes the activities above an existing launch instance, and
   * SINGLE_TOP reuses that instance rather than recreating it.
   */
  public void launchActivityPostDeauthorization() {
    // Clear out all current activities and return to the launch activity.
    Intent intent = new Intent(this, Words2Application
        .getInstance()
        .getActivityManager()
        .getActivityClass(com.meldelix.wwf3.ActivityManager.ActivityIdentifier.Launch));
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_SINGLE_TOP
        | Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtras(getPostDeauthorizationBundle());

    // Cleared before starting the launch activity so a later deauthorization can run the logout
    // again.
    sLogoutInProgress.set(false);
    startActivity(intent);
    finish();
  }

  /**
   * reqGlEsVersion keeps the major version in the high 16 bits, so 0x20000 is 2.0 and any 2.x or
   * 3.x device passes; fingerprints starting with "generic" pass as well.
   */
  public boolean detectOpenGLES20() {
    ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
    // Check if the device supports OpenGL ES 2.0 or above.
    return am.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000 || Build.FINGERPRINT.startsWith("generic");
  }

  /**
   * Both buttons dismiss the dialog and clear mCustomDialog; only the positive one calls
   * onCustomDialogPositiveButtonClicked with the English language code.
   */
  @SuppressLint("NewApi")
  public void showConfirmationDialog(final int requestCode,
          final long requestId,
          ConfirmationDialogData data) {
    if (mCustomDialog != null && mCustomDialog.isShowing()) {
      return;
    }
    final ConfirmationDialogBuilder.DialogClickListener notNowListener = new ConfirmationDialogBuilder.DialogClickListener() {
      @Override
      public void onClick(View v) {
        getDialog().dismiss();
        mCustomDialog = null;
      }
    };

    final ConfirmationDialogBuilder.DialogClickListener completeListener = new ConfirmationDialogBuilder.DialogClickListener() {
      @Override
      public void onClick(View v) {
        getDialog().dismiss();
        mCustomDialog = null;
        onCustomDialogPositiveButtonClicked(requestCode, requestId, GameLanguage.ENGLISH.toLanguageCode());
      }
    };

    ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
    builder.setBasicData(data);
    builder.setNegativeListener(notNowListener);
    builder.setPositiveListener(completeListener);
    Dialog dialog = builder.getResult();

    dialog.show();

    // The reference is stored only if show actually made the dialog visible.
    if (dialog.isShowing()) {
      mCustomDialog = dialog;
    }
  }
  /**
   * Five-argument form with no outside listener.
   */
  @SuppressLint("NewApi")
  public void showConfirmationDialog(final int requestCode,
          final long requestId,
          ConfirmationDialogData data,
          boolean cancelDismissable) {
    showConfirmationDialog(requestCode, requestId, data, cancelDismissable, (ConfirmationDialogBuilder.FragmentDialogOnClickListener)null);
  }

  /**
   * Returns early while finishing or while another custom dialog is showing. Each button calls the
   * outside listener first, then the matching override.
   */
  @SuppressLint("NewApi")
  public void showConfirmationDialog(final int requestCode,
          final long requestId,
          ConfirmationDialogData data,
          boolean cancelDismissable,
          ConfirmationDialogBuilder.FragmentDialogOnClickListener listener) {
    if (isFinishing()) {
      return;
    }

    if (mCustomDialog != null && mCustomDialog.isShowing()) {
      return;
    }

    final ConfirmationDialogBuilder.FragmentDialogOnClickListener finalListener = listener;
    final ConfirmationDialogBuilder.DialogClickListener negativeListener = new ConfirmationDialogBuilder.DialogClickListener() {
      @Override
      public void onClick(View v) {
        if (finalListener != null) {
          finalListener.onNegativeClicked();
        }
        // Removing the dismiss listener first keeps DialogDismissListener from also running for a
        // button press.
        getDialog().setOnDismissListener(null);
        getDialog().dismiss();
        mCustomDialog = null;
        onCustomDialogNegativeButtonClicked(requestCode, requestId);
      }
    };

    final ConfirmationDialogBuilder.DialogClickListener positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
      @Override
      public void onClick(View v) {
        if (finalListener != null) {
          finalListener.onPositiveClicked();
        }
        getDialog().setOnDismissListener(null);
        getDialog().dismiss();
        mCustomDialog = null;
        onCustomDialogPositiveButtonClicked(requestCode, requestId, GameLanguage.ENGLISH.toLanguageCode());
      }
    };

    ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
    builder.setBasicData(data);
    builder.setNegativeListener(negativeListener);
    builder.setPositiveListener(positiveListener);

    Dialog dialog = builder.getResult();
    // A cancel is allowed only when cancelDismissable is true, and it dismisses with
    // DialogDismissListener still set.
    dialog.setCancelable(cancelDismissable);

    dialog.setOnDismissListener(new DialogDismissListener(this, finalListener, requestCode, requestId));

    dialog.show();

    if (dialog.isShowing()) {
      mCustomDialog = dialog;
    }
  }

  /**
   * Dismisses only a dialog that is showing; a stored reference to a hidden dialog is left as is.
   */
  public void destroyCustomConfirmationDialog() {
    if (mCustomDialog != null && mCustomDialog.isShowing()) {
      mCustomDialog.dismiss();
      mCustomDialog = null;
    }
  }

  /**
   * Both showConfirmationDialog variants call this form with the English language code as input.
   */
  public void onCustomDialogPositiveButtonClicked(int requestCode, long requestId, String input) {
    // override to handle the positive button click
  }

  public void onCustomDialogPositiveButtonClicked(int requestCode, long requestId, String input, GameBoardMode gameBoardMode) {
    // override to handle the positive button click
  }

  public void onCustomDialogNegativeButtonClicked(int requestCode, long requestId) {
    // override to handle the negative button click
  }

  /**
   * Forwarded to every live attached fragment that implements the listener interface, in attach
   * order; the three button callbacks below do the same.
   */
  @Override
  public void onDialogCanceled(int requestCode) {
    for (Fragment frag : getLiveFragments()) {
      if (frag instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener) {
        ((NewAlertDialogFragment.INewAlertDialogFragmentListener)frag).onDialogCanceled(requestCode);
      }
    }
  }

  @Override
  public void onNegativeButtonClicked(int requestCode, String tag) {
    for (Fragment frag : getLiveFragments()) {
      if (frag instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener) {
        ((NewAlertDialogFragment.INewAlertDialogFragmentListener)frag).onNegativeButtonClicked(requestCode, tag);
      }
    }
  }

  @Override
  public void onNeutralButtonClicked(int requestCode, String tag) {
    for (Fragment frag : getLiveFragments()) {
      if (frag instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener) {
        ((NewAlertDialogFragment.INewAlertDialogFragmentListener)frag).onNeutralButtonClicked(requestCode, tag);
      }
    }
  }

  @Override
  public void onPositiveButtonClicked(int requestCode, String tag) {
    // We are called when the positive button is clicked on any NewAlertDialog, so pass it along
    // to all live Fragment which are attached to this Activity.
    for (Fragment frag : getLiveFragments()) {
      if (frag instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener) {
        ((NewAlertDialogFragment.INewAlertDialogFragmentListener)frag).onPositiveButtonClicked(requestCode, tag);
      }
    }
  }

  /**
   * Turning off both the window animation and the activity transition lets the swipe-dismissed
   * header close with no extra animation.
   */
  @Override
  public void onHeaderWithBackDismissed(Window window) {
    window.setWindowAnimations(0);
    finish();
    overridePendingTransition(0, 0);
  }

  /**
   * UserNotFound and TooManyGames show an OK-only dialog with request codes 53 and 57 and do not
   * use clickListener; any other error uses request code 53 with clickListener. All three dialogs
   * are cancellable.
   */
  public void handleCreateGameErrorPopups(AppModelErrorCode errorCodes, String errormessage, ConfirmationDialogBuilder.FragmentDialogOnClickListener clickListener) {
    if (errorCodes == AppModelErrorCode.UserNotFound) {
      showConfirmationDialog(53, 0, new BasicConfirmationDialogData(this,
                            getString(R.string.create_username_not_found_title),
                            null,
                            0,
                            errormessage,
                            getString(R.string.common_dialog_ok),
                            null), true);
    } else if (errorCodes == AppModelErrorCode.TooManyGames) {
      showConfirmationDialog(57, 0, new BasicConfirmationDialogData(this,
                      getString(R.string.dialog_error),
                      null,
                      0,
                      errormessage,
                      getString(R.string.common_dialog_ok),
                      null), true);
    } else {
      showConfirmationDialog(53, 0, new BasicConfirmationDialogData(this,
                      getString(R.string.dialog_error),
                      null,
                      0,
                      errormessage,
                      getString(R.string.common_dialog_ok),
                      null), true, clickListener);
    }
  }

  /**
   * Same popups without an outside listener.
   */
  public void handleCreateGameErrorPopups(AppModelErrorCode errorCodes, String errormessage) {
    handleCreateGameErrorPopups(errorCodes, errormessage, null);
  }
}
