/*
 * Abstract base for the app's fragment-hosting activities. It tracks app-wide open and close
 * through a static count of started activities, and shows or hides one banner ad container based
 * on a set of hide reasons. It shows at most one confirmation dialog at a time, reporting button
 * results to overridable hooks. It passes alert-dialog button events to every attached fragment.
 * When the unauthorized-access broadcast arrives, one activity runs a chained logout on a worker
 * thread and then restarts the launch activity. Subclasses supply newFragment and call
 * loadInitialFragment, and every creation path must pass through onCreate(Bundle, boolean) so the
 * receiver and subscription container exist before onDestroy tears them down.
 */
package com.meldelix.words2.common;
import com.meldelix.wwf3.common.Words2UXBaseFragment;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.crashlytics.android.Crashlytics;
import com.facebook.CallbackManager;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2DxComponent;
import com.meldelix.wwf3.ads.ui.IBannerAd;
import com.meldelix.wwf3.ads.ui.WebAdView;
import com.meldelix.words2.alarms.domain.AlarmScheduler;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.common.olddialogs.NewAlertDialogFragment;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.ui.Words2GLSurfaceView;
import com.meldelix.words2.inlinenotifications.domain.InlineNotificationManager;
import com.meldelix.words2.permissions.domain.PermissionGrantResultEvent;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.user.domain.FriendsUpdatedEvent;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.ui.wotd.WordOfTheDayController;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf2.free.R;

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

public abstract class Words2UXBaseActivity extends FragmentActivity implements HeaderWithBack.HeaderWithBackSwipeDismissListener,
    NewAlertDialogFragment.INewAlertDialogFragmentListener {
    /**
     * Used as the hide/show reason tag when banners are started after the ad manager reports it
     * has started, so it doubles as a key in mBannerAdHideReasons.
     */
    protected static final String ZADE_TAG = Words2UXBaseActivity.class.getSimpleName() + "(ZADE)";

    public static final int CHAT_ACTIVIY_CODE = 9;
    /**
     * Process-wide flag so only one activity runs the logout sequence per deauthorization; it is
     * cleared in launchActivityPostDeauthorization just before the launch activity is started.
     */
    public static AtomicBoolean sUserWasDeauthorized = new AtomicBoolean(false);
    /**
     * Counts instances of any subclass that are between onStart and onStop. The 0-to-1 step in
     * onStart is treated as app entry and the 1-to-0 step in onStop as the app going to the
     * background.
     */
    private static int sActivitiesRunning = 0;
    /**
     * Weak references keep the list from holding fragments alive after they are gone; cleared
     * references are pruned lazily by getAllFragments. All access synchronizes on the list itself.
     */
    private final List<WeakReference<Fragment>> mFragments = new ArrayList<WeakReference<Fragment>>();
    /**
     * Created in onCreate and unsubscribed in onDestroy, so registerSubscription only works
     * between those two calls.
     */
    protected CompositeSubscription mCompositeSubscription;
    protected TheirProfileNavigator mTheirProfileNavigator;
    /**
     * Backs the isDestroyed override so the answer becomes true as soon as this class's onDestroy
     * starts, before the framework's own teardown.
     */
    private boolean mDestroyed = false;
    private boolean mIsRunning = false;
    /**
     * The single tracked confirmation dialog; while it is showing, further showConfirmationDialog
     * calls are ignored rather than queued.
     */
    private Dialog mCustomDialogBeingShown = null;


    // ADS CODE
    // TODO: refactor so that we use ZADE exclusively and have a single sub component for describing
    // TODO: an ad view

    // banner view.
    protected IBannerAd mBannerView = null;
    /**
     * Container is detached from mAdContainerParent when banners are hidden and re-added when
     * shown, so both references are kept.
     */
    protected ViewGroup mAdContainer = null;
    protected ViewGroup mAdContainerParent = null;
    private String mAdSlotName = null;
    /**
     * Stops createBannerViews from building a second WebAdView; every path that destroys the
     * banner resets it to false so a new one can be built.
     */
    private boolean mAdsStarted = false;
    /**
     * True only while no hide reason is outstanding. It is written on a computation thread in
     * showBannerAdViews and hideBannerAdViews, and read on the main thread.
     */
    protected boolean mShouldRequestAds = true;
    /**
     * Banners are shown only when this set is empty. Tags collapse as set entries: hide("A"),
     * hide("A"), hide("B"), show("A") leaves {"B"}, so banners stay hidden until show("B").
     */
    protected final Set<String> mBannerAdHideReasons = Collections.synchronizedSet(new HashSet<>());

    /**
     * Created and registered with the event bus only when the ad manager had not started at setup
     * time.
     */
    private ZadeStartupEventHandler mZadeStartupEventHandler = null;

    /**
     * Guards updateFriendsPlayingAndBadge so only one featured-friends request runs at once; calls
     * made while one is in flight are dropped, not queued.
     */
    private AtomicBoolean mUpdatingFriends = new AtomicBoolean();
    /**
     * Per-instance guard so each activity reacts to the deauthorization broadcast at most once,
     * even if it is delivered repeatedly.
     */
    private AtomicBoolean mActivityHasHandledDeauth = new AtomicBoolean(false);

    // Starts the logout flow when the unauthorized access broadcast is received.
    private final BroadcastReceiver mDeauthReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered in onCreate without a handler, so onReceive runs on the main thread and
            // onUserDeauthorized may replace the content view directly.
            onUserDeauthorized();
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // Make sure our volume keys work anywhere
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Store this because we might need it to launch Dialogs.
        // Some (like notifications) don't have an activity associated with them.
        Words2Application.getInstance().setCurrentActivity(this);

        // It's recommended that this be in the Oncreate of the main activity
        // but we can put it here to avoid having to do this for every activity.
        W2ComponentProvider.get().provideFacebookManager().activateApp(this);

        // If we're not running adds, then remove any banner views that might currently be dangling around.
        if (!Words2Application.getInstance().shouldShowAds()) {
            // When ads are turned off, the banner is destroyed so a no-ads user stops seeing a
            // banner left over from earlier.
            destroyBannerAdViews();

            // indicate that ads need to be started again since the view has been destroyed.
            mAdsStarted = false;
        }

        // set the running flag.
        mIsRunning = true;

        // finish showing the banner views
        if (mShouldRequestAds) {
            // Re-attaches the container only when no hide reason is outstanding;
            // onBannerAdViewsShown does nothing until a banner object exists.
            onBannerAdViewsShown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so nothing tries to show dialogs on a paused activity through the application's
        // current-activity reference.
        Words2Application.getInstance().setCurrentActivity(null);

        // Cleared before the container is detached; together with onResume this keeps isRunning
        // true only while the activity is in the foreground.
        mIsRunning = false;

        // remove the banner views
        onBannerAdViewsHidden(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pre-increment makes only the first started activity do entry work. If B starts (1 to 2)
        // before A stops (2 to 1), no entry or exit work runs, so moving between screens is not
        // counted as reopening the app.
        if (++sActivitiesRunning == 1) {
            // this is the entry point of the app

            // start our word of the day
            WordOfTheDayController.onStartAppWordOfTheDay(this);

            // deschedule the leaderboard notification
            AlarmScheduler.descheduleLeaderboardNotification(this);

            // determine if it's a "bad start" indicating a potential crash
            Words2UserPreferences userPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();
            // A last-open value larger than the last-close value means the previous session
            // recorded an open without the matching close from onStop, so that session is counted
            // as a bad start.
            if (userPreferences.getAppOpened() > userPreferences.getAppClosed()) {
                // countBadStart for zTrack.
                Words2ZTrackHelper.getInstance().countBadStart();
            }
            // Written after the comparison so the current open is not compared against itself.
            userPreferences.setAppOpened();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the stop that brings the count back to zero runs exit work; it records the close
        // time that the next onStart compares against.
        if (--sActivitiesRunning == 0) {
            // going to the background. this is the exit point of the app

            // stop our word of the day
            WordOfTheDayController.onStopAppWordOfTheDay(this);

            // store that our last close time was now
            Words2Application.getInstance().getUserCenter().getUserPreferences().setAppClosed();

            // reset session entry notification
            W2ComponentProvider.get().provideEntryNotifManager().resetEntryNotificationSession();

            // persist fb app friends from react native
            Words2Application.getInstance().getUserCenter().saveFBAppFriendsToUserPrefs();
        }
    }

    /**
     * Subclasses call this directly with false to allow rotation; the one-argument onCreate passes
     * true. The receiver registration and the CompositeSubscription created here are torn down
     * unconditionally in onDestroy.
     */
    protected void onCreate(Bundle savedInstanceState, boolean lockOrientation) {
        super.onCreate(savedInstanceState);
        mCompositeSubscription = new CompositeSubscription();

        // Below Oreo, lock the activity to portrait mode when requested.
        if (!CurrentDevice.isOreoOrHigher() && lockOrientation) {
            // The portrait lock is applied only below Oreo; on Oreo and later lockOrientation has
            // no effect here.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Set the status bar color.
        UIUtils.setStatusBarColor(this, R.color.status_bar_color);

        // Setup receiver for deauthorization.
        this.registerReceiver(mDeauthReceiver, new IntentFilter(Words2Application.getInstance().getUnauthorizedAccessAction()));

        // Setup notifications
        InlineNotificationManager.getInstance(this);
        // Used by showProfile to open a user's profile from this activity.
        mTheirProfileNavigator = new TheirProfileNavigator(this);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        // The lint suppression is needed because super.onCreate is called inside the overload
        // rather than here.
        onCreate(savedInstanceState, true);
    }

    protected Words2UXBaseFragment getTopFragment() {
        // Returns null when the container is empty. The cast assumes the top fragment is a
        // Words2UXBaseFragment and throws ClassCastException otherwise.
        return (Words2UXBaseFragment) getSupportFragmentManager().findFragmentById(getFragmentContainerId());
    }

    protected void loadInitialFragment() {
        // Looking the root up by tag means that when the activity is recreated with a restored
        // root fragment, it is reused instead of a second one being added.
        if (getRootFragment() == null) {
            Words2UXBaseFragment fragment = newFragment();
            getSupportFragmentManager().beginTransaction().add(getFragmentContainerId(), fragment, getRootFragmentTag())
                    .commit();

            // We execute the transaction right away to make sure the root fragment is the one at index 0 in the fragment binding.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    private String getRootFragmentTag() {
        // The tag comes from the runtime subclass name, so an activity class named GameActivity
        // gets "GameActivity-RootFragment" and each subclass has its own root tag.
        return this.getClass().getSimpleName() + "-RootFragment";
    }

    /**
     * Called only by loadInitialFragment, and only when no root fragment is found under this
     * activity's tag.
     */
    protected abstract Words2UXBaseFragment newFragment();

    /**
     * Returns the root fragment bound to the Activity.
     */
    protected Words2UXBaseFragment getRootFragment() {
        return (Words2UXBaseFragment) getSupportFragmentManager().findFragmentByTag(getRootFragmentTag());
    }

    @Override
    public void onDestroy() {
        // Go through and destroy all banner views.
        destroyBannerAdViews();

        // indicate that ads need to be started again since the view has been destroyed.
        mAdsStarted = false;

        // Dialog cleanup runs before the receiver is unregistered and the subscriptions are
        // cancelled; the banner was already destroyed above.
        DialogMvpManager.getInstance().cleanup();

        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered throws, so creation must go through onCreate(Bundle, boolean).
        unregisterReceiver(mDeauthReceiver);
        mDestroyed = true;
        mIsRunning = false;

        // Cancels every subscription added through registerSubscription; a CompositeSubscription
        // that has been unsubscribed cancels anything added to it afterwards.
        mCompositeSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public boolean isDestroyed() {
        // Callers such as startBannerAdViews and handleNoAdsPurchaseFinished use this to skip UI
        // work once teardown has begun.
        return mDestroyed;
    }

    public boolean isRunning() {
        // True from the end of onResume until onPause, and forced false in onDestroy.
        return mIsRunning;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        synchronized (mFragments) {
            // Every attached fragment is recorded so the alert-dialog callbacks below can reach
            // it. Entries leave the list only after the fragment is garbage collected, not when it
            // is detached.
            mFragments.add(new WeakReference<>(fragment));
        }
    }

    /**
     * All Words2UXBaseActivity instances use a
     * <pre>R.layout.fragment_container_activity</pre> layout by default but this can be overridden.
     */
    protected int getActivityLayoutId() {
        return R.layout.fragment_container_activity;
    }

    protected int getFragmentContainerId() {
        // By default fragments go into the window's content root, so the fragment container fills
        // the whole activity; override this together with the layout to host fragments elsewhere.
        return android.R.id.content;
    }

    @Override
    public void onBackPressed() {
        try {
            Words2UXBaseFragment fragment = getTopFragment();
            // The top fragment gets the first chance and consumes the press by returning true;
            // with no fragment in the container, the default back handling runs.
            if (fragment == null || !fragment.onBackPressed()) {
                super.onBackPressed();
            }
        } catch (IllegalStateException exception) {
            // There seems to be a crashing issue here in the FragmentManager.
            // Supposedly the best way to fix this would be to override `commit()` from the
            // FragmentManager usage, but to remind ourselves to do that we need to catch the
            // IllegalStateException and log it somewhere.

            Words2Application.getInstance().caughtException(exception);
        }
    }

    /**
     * Hook invoked at the end of logoutSequenceD, before crash reporting is reset and the launch
     * activity is started. It runs on whichever thread delivered the final logout callback, not
     * necessarily the main thread.
     */
    public void onLogoutActionsFinished() {

    }

    public static boolean isAppOpen() {
        // True while any activity of this family is between onStart and onStop.
        return sActivitiesRunning > 0;
    }

    protected void registerSubscription(Subscription subscription) {
        // Only valid between onCreate and onDestroy; after onDestroy the composite has been
        // unsubscribed.
        mCompositeSubscription.add(subscription);
    }

    /**
     * Returns a snapshot of strong references and drops cleared weak references under the lock.
     * Callers iterate the copy outside the lock, so a listener that attaches a fragment during
     * dispatch does not change the list being iterated.
     */
    private List<Fragment> getAllFragments() {
        final List<Fragment> fragments = new ArrayList<>();
        final List<WeakReference<Fragment>> toRemove = new ArrayList<>();
        // If the fragment was removed, then add it to a "to remove"
        // array so we can remove the dangling weak reference.
        synchronized (mFragments) {
            for (WeakReference<Fragment> fragment : mFragments) {
                Fragment frag = fragment.get();
                if (frag != null) {
                    fragments.add(frag);
                } else {
                    toRemove.add(fragment);
                }
            }

            mFragments.removeAll(toRemove);
        }

        return fragments;
    }

    @Override
    public void onPositiveButtonClicked(int dialogId, String spaceSeparatedPayload) {
        // Every live fragment implementing the listener receives the click, not just the one that
        // opened the dialog, so each fragment must filter on dialogId.
        for (Fragment fragment : getAllFragments()) {
            if (fragment instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener) {
                ((NewAlertDialogFragment.INewAlertDialogFragmentListener) fragment).onPositiveButtonClicked(dialogId, spaceSeparatedPayload);
            }
        }
    }

    @Override
    public void onNeutralButtonClicked(int dialogId, String spaceSeparatedPayload) {
        // Same fan-out as the positive button; fragments filter on dialogId.
        for (Fragment fragment : getAllFragments()) {
            if (fragment instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener) {
                ((NewAlertDialogFragment.INewAlertDialogFragmentListener) fragment).onNeutralButtonClicked(dialogId, spaceSeparatedPayload);
            }
        }
    }

    @Override
    public void onNegativeButtonClicked(int dialogId, String spaceSeparatedPayload) {
        // Same fan-out as the positive button; fragments filter on dialogId.
        for (Fragment fragment : getAllFragments()) {
            if (fragment instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener) {
                ((NewAlertDialogFragment.INewAlertDialogFragmentListener) fragment).onNegativeButtonClicked(dialogId, spaceSeparatedPayload);
            }
        }
    }

    @Override
    // This is only called when the user manually dismisses the dialog, not when on*ButtonPressed
    // is called
    public void onDialogCanceled(int dialogId) {
        // Only the dialog id is passed on cancel; there is no payload.
        for (Fragment fragment : getAllFragments()) {
            if (fragment instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener) {
                ((NewAlertDialogFragment.INewAlertDialogFragmentListener) fragment).onDialogCanceled(dialogId);
            }
        }
    }

    protected boolean detectOpenGLES20() {
        ActivityManager am =
                (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        // reqGlEsVersion packs the major version in the upper 16 bits, so 0x20000 means 2.0 and
        // any device reporting 2.0 or later passes. Builds whose fingerprint starts with "generic"
        // pass regardless of the reported version.
        return (info.reqGlEsVersion >= 0x20000 || Build.FINGERPRINT.startsWith("generic"));
    }

    public void handleCreateGameErrorPopups(AppModelErrorCode errorCode, String error) {
        // Passes no click listener, so the fallback branch of the overload reports clicks only
        // through the onCustomDialog hooks.
        handleCreateGameErrorPopups(errorCode, error, null);
    }

    public void handleCreateGameErrorPopups(AppModelErrorCode errorCode, String error,
            ConfirmationDialogBuilder.FragmentDialogOnClickListener onClickListener) {
        // The dialog ids passed on reach onCustomDialogPositiveButtonClicked and
        // onCustomDialogNegativeButtonClicked so subclasses can tell the dialogs apart.
        // UserNotFound and the fallback branch share id 53, and only the fallback branch forwards
        // onClickListener.
        if (errorCode == AppModelErrorCode.UserNotFound) {
            BasicConfirmationDialogData data = new BasicConfirmationDialogData(
                    this,
                    getString(R.string.create_username_not_found_title),
                    null,
                    0,
                    error,
                    getString(R.string.common_dialog_ok),
                    null);

            showConfirmationDialog(53, 0, data, true);
        } else if (errorCode == AppModelErrorCode.TooManyGames) {
            BasicConfirmationDialogData data = new BasicConfirmationDialogData(
                    this,
                    getString(R.string.dialog_error),
                    null,
                    0,
                    error,
                    getString(R.string.common_dialog_ok),
                    null);

            showConfirmationDialog(57, 0, data, true);
        } else if (errorCode == AppModelErrorCode.TooManyOfflineGames) {
            BasicConfirmationDialogData data = new BasicConfirmationDialogData(
                    this,
                    getString(R.string.dialog_error),
                    null,
                    0,
                    error,
                    getString(R.string.common_dialog_ok),
                    null);
            // Counted when the dialog is requested; if another confirmation dialog is already
            // showing, the count still happens even though nothing new appears.
            Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("view");
            showConfirmationDialog(71, 0, data, true);
        } else if (errorCode == AppModelErrorCode.CoachRetired) {
            // This branch ignores the error argument and takes its message from config. The
            // positive button offers a solo-play game and the negative button cancels.
            int rematchStringId = R.string.create_solo_play_game;
            String cancel = getString(R.string.general_cancel);
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("view");
            BasicConfirmationDialogData data = new BasicConfirmationDialogData(
                    this,
                    getString(R.string.words_coach_retired_title),
                    null,
                    0,
                    getString(Words2Config.getNoWordsCoachError()),
                    getString(rematchStringId),
                    cancel);
            data.setDialogWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            showConfirmationDialog(70, 0, data, true);
        } else {
            BasicConfirmationDialogData data = new BasicConfirmationDialogData(
                    this,
                    getString(R.string.dialog_error),
                    null,
                    0,
                    error,
                    getString(R.string.common_dialog_ok),
                    null);

            showConfirmationDialog(53, 0, data, true, onClickListener);
        }
    }

    public boolean shouldUpdateChatNotifications() {
        // Returns false here; subclasses can override it to return true.
        return false;
    }

    @SuppressLint("NewApi")
    public void showConfirmationDialog(int dialogId, long contextId, ConfirmationDialogData data, boolean cancelable) {
        // Delegates with no click listener; the dismiss listener and the finishing check still
        // apply.
        showConfirmationDialog(dialogId, contextId, data, cancelable, null);
    }

    @SuppressLint("NewApi")
    public void showConfirmationDialog(int dialogId, long contextId, ConfirmationDialogData data, boolean cancelable,
            ConfirmationDialogBuilder.FragmentDialogOnClickListener onClickListener) {
        // The request is dropped silently if the activity is finishing or the tracked dialog is
        // still up. If dialog 57 is showing and dialog 53 is requested, 53 never appears and its
        // id reaches no hook.
        if (!isFinishing() && (mCustomDialogBeingShown == null || !mCustomDialogBeingShown.isShowing())) {
            ConfirmationDialogBuilder.DialogClickListener negativeListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onNegativeClicked();
                    }
                    // The dismiss listener below is cleared first so this click is reported only
                    // once.
                    getDialog().setOnDismissListener(null);
                    getDialog().dismiss();
                    mCustomDialogBeingShown = null;
                    // The subclass hook decides what the negative choice means for this dialogId
                    // and contextId.
                    onCustomDialogNegativeButtonClicked(dialogId, contextId);
                }
            };
            ConfirmationDialogBuilder.DialogClickListener positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onPositiveClicked();
                    }
                    getDialog().setOnDismissListener(null);
                    getDialog().dismiss();
                    mCustomDialogBeingShown = null;
                    // The payload passed to the hook is always the English language code.
                    onCustomDialogPositiveButtonClicked(dialogId, contextId, GameLanguage.ENGLISH.toLanguageCode());
                }
            };
            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
            builder.setBasicData(data);
            builder.setNegativeListener(negativeListener);
            builder.setPositiveListener(positiveListener);

            Dialog dialog = builder.getResult();
            dialog.setCancelable(cancelable);
            // This covers every dismissal that does not go through a button: back press or outside
            // touch when cancelable, or destroyCustomConfirmationDialog. Each is reported as a
            // negative choice to both the listener and the hook. The buttons clear this listener
            // before dismissing, so each dialog reports exactly one outcome.
            dialog.setOnDismissListener(dialogInterface -> {
                mCustomDialogBeingShown = null;

                if (onClickListener != null) {
                    onClickListener.onNegativeClicked();
                }

                onCustomDialogNegativeButtonClicked(dialogId, contextId);
            });

            dialog.show();
            // The dialog is tracked only if show actually made it visible, so a failed show does
            // not block later dialogs.
            if (dialog.isShowing()) {
                mCustomDialogBeingShown = dialog;
            }
        }
    }

    @SuppressLint("NewApi")
    protected void showConfirmationDialog(int dialogId, long contextId, ConfirmationDialogData data) {
        // Unlike the five-argument form, this form skips the isFinishing check and sets neither
        // cancelable nor a dismiss listener. Its negative button does not call
        // onCustomDialogNegativeButtonClicked, so only the positive choice reaches a hook.
        if (mCustomDialogBeingShown == null || !mCustomDialogBeingShown.isShowing()) {
            ConfirmationDialogBuilder.DialogClickListener negativeListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().dismiss();
                    mCustomDialogBeingShown = null;
                }
            };
            ConfirmationDialogBuilder.DialogClickListener positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().dismiss();
                    mCustomDialogBeingShown = null;
                    onCustomDialogPositiveButtonClicked(dialogId, contextId, GameLanguage.ENGLISH.toLanguageCode());
                }
            };
            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
            builder.setBasicData(data);
            builder.setNegativeListener(negativeListener);
            builder.setPositiveListener(positiveListener);

            Dialog dialog = builder.getResult();

            dialog.show();
            if (dialog.isShowing()) {
                mCustomDialogBeingShown = dialog;
            }
        }
    }

    public void destroyCustomConfirmationDialog() {
        // For dialogs from the five-argument form, this dismiss fires their dismiss listener,
        // which reports a negative choice before the field is cleared here.
        if (mCustomDialogBeingShown != null && mCustomDialogBeingShown.isShowing()) {
            mCustomDialogBeingShown.dismiss();
            mCustomDialogBeingShown = null;
        }
    }

    /**
     * Empty hook for subclasses; the confirmation dialogs call it with the English language code
     * as payload.
     */
    public void onCustomDialogPositiveButtonClicked(int dialogId, long contextId, String spaceSeparatedPayload) {

    }

    public void onCustomDialogPositiveButtonClicked(int dialogId, long contextId, String spaceSeparatedPayload, GameBoardMode gameBoardMode) {

    }

    /**
     * Empty hook for subclasses; called on negative clicks and non-button dismissals of
     * five-argument confirmation dialogs.
     */
    public void onCustomDialogNegativeButtonClicked(int dialogId, long contextId) {

    }

    /**
     * Only destroys and clears the banner object; callers reset mAdsStarted themselves so the
     * banner can be rebuilt.
     */
    private void destroyBannerAdViews() {
        if (mBannerView != null) {
            mBannerView.destroy();
            mBannerView = null;
        }
    }

    protected void setupBannerAdViews(@NonNull ViewGroup adContainer, @NonNull String adSlotName) {
        // If either argument is null, nothing is stored and no banner is set up.
        if (adContainer == null || adSlotName == null) {
            new StringBuilder().append("Words2UXBaseActivity.setupBannerAdViews(").append(adContainer).append(", ").append(adSlotName).append(")");
        } else {
            // The parent is captured now, while the container is still attached, because hiding
            // removes the container and getParent would then return null.
            mAdContainerParent = (ViewGroup) adContainer.getParent();
            mAdContainer = adContainer;
            mAdSlotName = adSlotName;
            setupAdViewsWhenMigrated();
        }
    }

    private void setupAdViewsWhenMigrated() {
        // Only set up the banner ads when ads should be shown.
        if (Words2Application.getInstance().shouldShowAds()) {
            setupBannerAdViewsWithZade();
        }
    }

    private void setupBannerAdViewsWithZade() {
        // If the ad manager is already running, banners are created now; otherwise creation waits
        // until the event bus delivers ZADE_AD_MANAGER_STARTED to the handler.
        if (MeldelixAdsManager.wasStarted()) {
            startBannerAdViews(ZADE_TAG);
        } else {
            // setup the handler
            mZadeStartupEventHandler = new ZadeStartupEventHandler();
            EventBus.getInstance().registerEvent(Event.Type.ZADE_AD_MANAGER_STARTED, mZadeStartupEventHandler);
        }
    }

    private void startBannerAdViews(final String tag) {
        // Posted to the main thread because the startup event may arrive on another thread; the
        // check skips view creation for an activity that is going away.
        runOnUiThread(() -> {
            if (!isDestroyed() && !isFinishing()) {
                // go through and create the banner views
                createBannerViews();

                // determine which to show/hide
                updateAllBannerAdViewsVisibility(getResources().getConfiguration().orientation, tag);
            }
        });
    }

    protected void createBannerViews() {
        // Creation needs a container and a non-empty slot name from setupBannerAdViews;
        // mAdsStarted keeps it to one WebAdView until the banner is destroyed and the flag is
        // reset.
        if (!mAdsStarted && mAdContainer != null && !TextUtils.isEmpty(mAdSlotName)) {
            mAdsStarted = true;
            mBannerView = new WebAdView(this,
                    mAdContainer,
                    mAdSlotName,
                    getAdZTrackPhylum());
        }
    }

    protected @Nullable String getAdZTrackPhylum() {
        // Subclasses override this to pass a tracking value to the WebAdView; null here.
        return null; // do nothing; override if necessary
    }

    protected void updateAllBannerAdViewsVisibility(int orientation, String tag) {
        // Orientation is ignored; this always clears the tag's hide reason and shows banners if no
        // other reason remains.
        showBannerAdViews(tag);
    }

    protected void hideAllBannerAdViews(final String tag) {
        // hide the banner views.
        hideBannerAdViews(tag);
    }

    public void hideBannerAdViews(final String tag) {
        // The reason is recorded on a computation thread, and the container is then detached on
        // the main thread. The flag is checked again there because a showBannerAdViews call may
        // have emptied the set in between.
        Completable.create(subscriber -> {
            synchronized (mBannerAdHideReasons) {
                mBannerAdHideReasons.add(tag);
                mShouldRequestAds = false;
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() ->
                        UIUtils.runOnUIThread(() -> {
                            if (!mShouldRequestAds) {
                                onBannerAdViewsHidden(false);
                            }
                        }));
    }

    public void showBannerAdViews(final String tag) {
        Completable.create(subscriber -> {
            synchronized (mBannerAdHideReasons) {
                mBannerAdHideReasons.remove(tag);
                // Becomes true only when the set is empty. With reasons {"A", "B"}, show("A")
                // leaves {"B"} and the flag stays false.
                mShouldRequestAds = (mBannerAdHideReasons.size() == 0);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Read on the main thread after the computation step; a hide that ran in
                    // between will have cleared it again.
                    if (mShouldRequestAds) {
                        UIUtils.runOnUIThread(this::onBannerAdViewsShown);
                    }
                });
    }

    protected void onBannerAdViewsShown() {
        // Without a banner, nothing is reattached, so the container stays detached until a banner
        // exists.
        if (mBannerView != null) {
            // add the view back if we can and we're ready to.
            if (mAdContainerParent != null
                    && mAdContainer.getParent() == null) {
                // Adding only when the container has no parent avoids the exception
                // ViewGroup.addView throws for a child that already has a parent.
                mAdContainerParent.addView(mAdContainer);
            }

            mBannerView.onViewShown();
        }
    }

    protected void onBannerAdViewsHidden(boolean isBeingDestroyed) {
        // The banner is told it is off screen before its container is removed; the container is
        // removed only if it is still a child of the recorded parent.
        if (mBannerView != null) {
            // tell the view to go off screen
            mBannerView.onViewHidden();

            // remove the banner view container if we can.
            if (mAdContainerParent != null && mAdContainer != null
                    && mAdContainer.getParent() == mAdContainerParent) {
                mAdContainerParent.removeView(mAdContainer);
            }
        }
    }

    /**
     * Called when the no ads purchase has been finished.
     */
    public void handleNoAdsPurchaseFinished() {
        // After a no-ads purchase, the banner is torn down on the main thread and mAdsStarted is
        // reset, matching the cleanup in onResume and onDestroy.
        if (!isDestroyed() && !isFinishing()) {
            runOnUiThread(() -> {
                // first tell all banner views to stop.
                destroyBannerAdViews();

                // indicate that ads need to be started again since the view has been destroyed.
                mAdsStarted = false;
            });
        }
    }

    @Override
    public void onHeaderWithBackDismissed(Window window) {
        // Window animations are turned off before finishing, and the pending transition is
        // overridden after, so a screen dismissed by swipe closes without an exit animation.
        window.setWindowAnimations(0);
        finish();

        overridePendingTransition(0, 0);
    }

    protected void onUserDeauthorized() {
        // The first check makes each activity react once; the second lets only one activity
        // process-wide run logout. If three activities receive the broadcast, the first to get
        // here logs out and the other two simply finish.
        if (mActivityHasHandledDeauth.compareAndSet(false, true)) {
            if (sUserWasDeauthorized.compareAndSet(false, true)) {
                Words2GLSurfaceView.onLogout();

                // The splash layout with a visible spinner replaces this activity's UI while
                // logout runs.
                setContentView(R.layout.splash);
                findViewById(R.id.splash_spinner).setVisibility(View.VISIBLE);
                // Logout steps A to D run off the main thread and are chained through callbacks.
                // An error in A, B or C is reported through caughtException and the chain
                // continues, so one failed step does not stop logout.
                Thread t = new Thread("Words2UXBaseActivity_LOGOUT_SEQUENCE") {

                    @Override
                    public void run() {
                        logoutSequenceA();
                    }
                };
                t.setName("Words2UXBaseActivity_LOGOUT_SEQUENCE");
                t.start();
            } else {
                finish();
            }
        }
    }

    /**
     * Logout sequence is long and ugly
     */
    private void logoutSequenceA() {
        Words2Application.getInstance().getPushNotifManager().unregister();
        // An empty map replaces the stored user data, and ThreadMode.CurrentThread asks for the
        // callback on the calling thread, which is the logout worker.
        Words2Application.getInstance().getUserCenter().setUserData(new HashMap<String, Object>(), new AppModelCallback<UserData>() {

            @Override
            public void onError(AppModelErrorCode errorCode, String errorString) {
                Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_SET_DATA_ERROR: " + errorString));
                logoutSequenceB();
            }

            @Override
            public void onComplete(UserData response) {
                logoutSequenceB();
            }
        }, ThreadMode.CurrentThread);
    }

    private void logoutSequenceB() {
        SimpleRemoteServiceCallback<Void, Void> changeDeviceCallback = new SimpleRemoteServiceCallback<Void, Void>(Words2Application.getInstance(), null) {
            @Override
            public void onPostExecute(int requestId, Void result) {

            }

            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorString) {
                Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_UNREGISTER_PURCHASE_ERROR: " + errorString));
                logoutSequenceC();
            }

            @Override
            public void onComplete(int requestId, Void response) {
                logoutSequenceC();
            }
        };
        // The next step starts from either callback, whether the request succeeded or failed.
        W2ComponentProvider.get().provideUserCenter().unregisterPurchase(changeDeviceCallback);
    }

    private void logoutSequenceC() {
        // Like the steps before it, this one continues to step D on success or error.
        Words2Application.getInstance().getUserCenter().logout(new AppModelCallback<Void>() {

            @Override
            public void onError(AppModelErrorCode errorCode, String errorString) {
                Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_USER_CENTER_LOGOUT_ERROR: " + errorString));
                logoutSequenceD();
            }

            @Override
            public void onComplete(Void response) {
                logoutSequenceD();
            }
        });
    }

    private void logoutSequenceD() {
        // Reset the configs.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.EOS_RESET_CONFIGS));

        // Each manager and repository drops its per-user state here; the launch activity is
        // started only after all of them have run.
        Words2DxComponent components = W2ComponentProvider.get();
        components.provideWFPerformanceMetricsManager().logout();

        Words2Application application = Words2Application.getInstance();
        // Clear games which are waiting for match.
        components.provideSmartMatchManager().clearGamesInMatching();

        // Exit any current games and clean up game center now
        application.getGameCenter().exitCurrentGame();

        // Reset badge count
        application.getAppIconBadgeManager().resetBadgeCount();

        // clean up user stats manager
        application.getUserStatsManager().onLogout();

        // Reset auth session in preparation of a new session
        application.getAuthManager().resetAuthSession();

        // tear down ZOOM
        Words2ZoomController.getInstance().tearDown();

        // Reset fast mode data
        application.getFastModeManager().onLogout();

        // Destroy Challenges
        components.provideChallengeRepository().onLogout();
        components.provideWeeklyChallengeManager().onLogout();
        components.provideEventChallengeManager().onLogout();
        components.provideChallengeManager().onLogout();
        components.provideBadgeManager().onLogout();

        // Clean up discover manager
        DiscoverManager.getInstance().logout();

        // Clean up contacts
        components.provideW2ContactsManager().logout();

        // Clean up referrals
        components.provideReferralsManager().logout();

        // Clean up no turn UX manager
        components.provideNoTurnUxManager().logout();

        // Clean up After Turn Lapser manager
        components.provideAfterTurnLapserManager().logout();

        // Clean up cache of Friends used by React
        application.getReactFriendsManager().logout();

        application.getMigrationManager().onLogout();

        // Clean up cross promo data
        components.provideXPromoManager().onLogout();

        // Clean up economy and inventory data
        components.provideEconomyManager().onLogout();
        components.provideInventoryManager().onLogout();

        // Clean up match of the day data
        components.provideMatchOfTheDayManager().onLogout();

        // Clean up dependency data
        components.provideDependencyManager().onLogout();
        components.provideDependencyRepository().onLogout();

        // Clean up claimable manager
        components.provideClaimableManager().onLogout();

        // Clean up any saved initial deep link data
        components.provideDeepLinkManager().logout();

        // Clean up react native data
        components.provideNewReactManager().logout();

        // Clean up preferred pop ups
        components.providePopUpManager().onLogout();

        // Clean up lapsed user data
        components.provideLapsedUserManager().onLogout();

        // Set the the first time user experience tooltip to not completed
        components.provideUserCenter().getUserPreferences().setFirstTimeUserExperienceCompleted(false);

        // Clean up no turn UX manager
        components.provideNoTurnUxManager().logout();

        // Clean up gdpr repository
        components.provideGdprRepository().logout();

        // Clean up buzz stats repository.
        components.provideBuzzStatsRepository().logout();

        // Clean up delegates
        components.provideGameboardInterstitialDelegate().shutdown();
        // The other gameboard delegates are shut down alongside the interstitial delegate above.
        components.provideGameboardDataDelegate().shutdown();
        components.provideGameboardChatDelegate().shutdown();
        components.provideGameboardLifecycleDelegate().shutdown();
        components.provideGameboardNavigationDelegate().shutdown();

        // Clean up Onboarding v2 data
        components.provideOnboardingV2Manager().logout();

        // Allow activity to do any extra work.
        onLogoutActionsFinished();

        // Reset all Crashlytics stuff
        Crashlytics.setUserIdentifier("");
        // The user id and connection flags are reset so crash reports after logout are not tied to
        // the previous user.
        Crashlytics.setBool("FB_CONNECTED", false);
        Crashlytics.setBool("GPLUS_CONNECTED", false);

        // Starting the launch activity is the last step, after every manager has dropped the
        // previous user's data.
        launchActivityPostDeauthorization();
    }

    protected void launchActivityPostDeauthorization() {
        // The launch activity class comes from the application's activity manager.
        Intent intent = new Intent(this,
                Words2Application.getInstance().getActivityManager()
                        .getActivityClass(com.meldelix.words2.ActivityManager.ActivityIdentifier.Launch));
        // Together, CLEAR_TOP and SINGLE_TOP finish any activities above an existing launch
        // activity in the task and deliver the intent to it instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(getPostDeauthorizationBundle());

        // The global flag is cleared so a later deauthorization can start a new logout; this
        // activity's own guard stays set, but the activity finishes right after.
        sUserWasDeauthorized.set(false);
        startActivity(intent);
        finish();
    }

    protected Bundle getPostDeauthorizationBundle() {
        Bundle bundle = new Bundle();
        // The launch activity receives USER_DEAUTHORIZED set to true; subclasses can override this
        // method to add more extras.
        bundle.putBoolean("USER_DEAUTHORIZED", true);

        return bundle;
    }

    public void showProfile(long userId) {
        // When no source is given, -1 is passed as the source id.
        showProfile(-1L, userId);
    }

    public void showProfile(long sourceId, long userId) {
        TheirProfileData data = TheirProfileData.create(userId, sourceId);
        mTheirProfileNavigator.execute(data);
    }

    /**
     * Registered only when banners were set up before the ad manager started; any event type other
     * than ZADE_AD_MANAGER_STARTED is ignored.
     */
    final class ZadeStartupEventHandler implements EventBus.IEventHandler {

        private ZadeStartupEventHandler() {
        }

        @Override
        public void onEventDispatched(Event event) {
            switch (event.getEventType()) {
                case ZADE_AD_MANAGER_STARTED:
                    startBannerAdViews(ZADE_TAG);
                    break;
                default:
                    break;
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void calculateBadgedAndActivelyPlaying() {
        // Both counts are computed on the AsyncTask background thread, and the event is dispatched
        // from onPostExecute on the main thread. Index 0 holds the actively playing count and
        // index 1 the badged count.
        new AsyncTask<Void, Void, List<Integer>>() {

            @Override
            protected List<Integer> doInBackground(Void... params) {
                Thread.currentThread().setName("Words2UXActivity_UPDATE_CREATE_WIDGET");

                int activelyPlaying = Words2Application.getInstance().getUserCenter().getActivelyPlayingFriends(false).size();
                int badged = Words2Application.getInstance().getUserCenter().getBadgedFriendCount(true);

                List<Integer> badgedAndActivelyPlayingList = new ArrayList<Integer>();
                badgedAndActivelyPlayingList.add(activelyPlaying);
                badgedAndActivelyPlayingList.add(badged);

                return badgedAndActivelyPlayingList;
            }

            @Override
            protected void onPostExecute(List<Integer> badgedAndActivelyPlayingList) {
                // A null result falls back to zero for both counts, so listeners always receive an
                // event.
                int numActivelyPlaying = (badgedAndActivelyPlayingList == null) ? 0 : badgedAndActivelyPlayingList.get(0);
                int numBadged = (badgedAndActivelyPlayingList == null) ? 0 : badgedAndActivelyPlayingList.get(1);
                EventBus.getInstance().dispatchEvent(new FriendsUpdatedEvent(numActivelyPlaying, numBadged));
            }
        }.execute();
    }

    public void updateFriendsPlayingAndBadge() {
        // Only one update runs at a time. Both the error and success callbacks start the count
        // task, so listeners hear about every completed request.
        if (mUpdatingFriends.compareAndSet(false, true)) {
            Words2Application.getInstance().getUserCenter().updateFeaturedFriends(new AppModelCallback<List<Long>>() {
                @Override
                public void onError(AppModelErrorCode errorCode, String errorString) {
                    // Even if we failed, continue on and notify listeners of update result
                    calculateBadgedAndActivelyPlaying();
                    // The flag is cleared once the count task has been started, not when it
                    // finishes, so a new update can begin while counts are still being computed.
                    mUpdatingFriends.set(false);
                }

                @Override
                public void onComplete(List<Long> result) {
                    calculateBadgedAndActivelyPlaying();
                    mUpdatingFriends.set(false);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are rebroadcast on the event bus so components that are not fragments
        // of this activity can react to them.
        EventBus.getInstance().dispatchEvent(new PermissionGrantResultEvent(permissions, grantResults));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // React Native Facebook SDK - For Social Sharing and Messengers.
        CallbackManager callbackManager = W2ComponentProvider.get().provideRNHelper().getFBCallbackManager();
        // Every activity result is forwarded to the Facebook callback manager when one exists,
        // whatever the request code.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        // React Native - Handle case where user just dismissed native share dialog.
        // Callback from the react native module will not be triggered in this case,
        // so react native needs to be notified via event dispatch.
        final int REQUEST_CODE_NATIVE_SHARING = 1;
        // Any request with code 1 that comes back cancelled fires the dismissal event, whichever
        // screen started it.
        if (requestCode == REQUEST_CODE_NATIVE_SHARING && resultCode == RESULT_CANCELED) {
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.SCREENSHOT_SHARE_NATIVE_DIALOG_DISMISSED));
        }
    }
}
