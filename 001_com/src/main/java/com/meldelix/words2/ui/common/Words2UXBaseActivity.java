/*
 * Base activity for the app's screens that ties lifecycle bookkeeping, banner ad placement, single
 * confirmation dialogs, navigation requests from game fragments and a logout sequence to the
 * activity lifecycle. A static counter shared by all instances lets onStart and onStop tell when
 * the app as a whole enters or leaves the foreground. Banner setup runs from setupBannerAdViews
 * through loadBannerAds, which may wait for economy migration or for an ad-manager-started event
 * before building the ad view on the UI thread. onResume, onPause and the show/hide methods then
 * attach or detach that view. An unauthorized-access broadcast starts a chain of callbacks on a
 * named background thread that clears user state, then reopens the launch screen. Subclasses
 * supply the root fragment and override empty hooks for dialog results, friend counts and the ad
 * phylum.
 */
package com.meldelix.words2.ui.common;


import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.crashlytics.android.Crashlytics;
import com.jirbo.adcolony.AdColony;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.eventbus.EventBus.IEventHandlerWithArgs;
import com.meldelix.toybox.notifications.inline.InlineNotificationManager;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.permissions.domain.PermissionGrantResultEvent;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.ActivityManager.ActivityIdentifier;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2DxComponent;
import com.meldelix.words2.alarms.domain.AlarmScheduler;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.economy.GameMigrator.GameMigrationListener;
import com.meldelix.words2.events.FriendsUpdatedEvent;
import com.meldelix.words2.localization.domain.LocalizationEvent.Subtype;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.ui.addwords.Words2UXAddWordsActivity;
import com.meldelix.wwf3.ads.ui.IBannerAd;
import com.meldelix.wwf3.ads.ui.WebAdView;
import com.meldelix.words2.chat.ui.Words2UXChatActivity;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.FragmentDialogOnClickListener;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.wwf3.common.olddialogs.NewAlertDialogFragment.INewAlertDialogFragmentListener;
import com.meldelix.words2.dictionary.ui.Words2UXDictionaryActivity;
import com.meldelix.words2.ui.game.Words2BaseGameFragment;
import com.meldelix.wwf3.game.ui.Words2GLSurfaceView;
import com.meldelix.words2.ui.game.Words2GameFragment.IWords2GameboardListener;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.ui.nativeads.NativeAdView;
import com.meldelix.words2.ui.storeold.Words2StoreActivity;
import com.meldelix.words2.ui.wotd.WordOfTheDayController;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import io.branch.referral.Branch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subclasses must supply newFragment. The activity is also the header swipe-dismiss listener, the
 * alert dialog listener (relayed to fragments) and the game board listener, with default
 * navigation for each callback.
 */
public abstract class Words2UXBaseActivity extends FragmentActivity
        implements HeaderWithBack.HeaderWithBackSwipeDismissListener, INewAlertDialogFragmentListener, IWords2GameboardListener
{
    /**
     * The "(ZADE)" suffix is appended to the simple class name, so subclasses calling getLogTag
     * get this base class's tag, not their own.
     */
    private final static String TAG = Words2UXBaseActivity.class.getSimpleName() + "(ZADE)";
    public static String getLogTag() {return TAG; }

    /**
     * Shared by every instance. onUserDeauthorized sets it, and after that any activity created
     * later finishes itself in onCreate unless it overrides blockAutoFinishOnUserDeauthorized.
     */
    public static boolean userDeauthorized = false;

    /**
     * Counts activities between onStart and onStop across all instances. When A opens B, B's
     * onStart runs before A's onStop, so the count goes 1→2→1 and never reaches zero. Only a real
     * move to the background (1→0) or a first launch (0→1) triggers the app-wide work.
     */
    private static int startedCount = 0;

    protected TheirProfileNavigator profileNavigator;
    /**
     * Weak references keep this list from holding fragments alive after the fragment manager drops
     * them. Dead entries are pruned lazily in getLiveFragments, and every access holds the list's
     * lock.
     */
    private final List<WeakReference<Fragment>> attachedFragments = new ArrayList<WeakReference<Fragment>>();

    /**
     * Backs the isDestroyed override. It is set in onDestroy just before super.onDestroy, and
     * posted banner runnables check it.
     */
    private boolean destroyed = false;

    // True between onResume and onPause.
    private boolean running = false;

    /**
     * At most one confirmation dialog is tracked. While it is showing, the showConfirmationDialog
     * variants ignore new requests, and each close path clears it.
     */
    Dialog currentDialog = null;

    /**
     * While true, dispatchTouchEvent swallows every touch before any view sees it.
     */
    private boolean discardTouchEvents = false;

    /**
     * Either a WebAdView or a NativeAdView, built from bannerAdView. destroyBannerAd nulls it,
     * which turns off every show and hide step below.
     */
    protected IBannerAd bannerAd = null;
    protected ViewGroup bannerAdView = null;
    /**
     * The parent recorded at setup lets the view be removed on hide and put back in the same
     * container on show, even while it is detached.
     */
    protected ViewGroup bannerAdParent = null;
    private String adZTrackPhylum = null;

    /**
     * Stops createBannerViews from building a second web ad. Each place that destroys the ad
     * resets it to false so a later setup can build a new one.
     */
    boolean bannerCreated = false;

    /**
     * The last visibility asked for through show/hideBannerAdViews. onPause detaches the view
     * without changing this, so onResume can restore the prior state.
     */
    private boolean bannersShown = true;

    /**
     * Kept while waiting for the ad manager to start. The handler deregisters itself on its first
     * event.
     */
    private AdManagerStartedHandler adManagerStartedHandler = null;

    /**
     * Static entry point so AdManagerStartedHandler can start banner setup. The work is posted to
     * the UI thread and checks destroyed/finishing there.
     */
    public static void scheduleBannerAdSetup( Words2UXBaseActivity activity )
    {
        activity.runBannerAdSetupOnUiThread();
    }

    /**
     * Both the config flag and the manager must agree. The check runs again at each call, so
     * onCreate, onResume and onPause follow the current answer instead of a cached one.
     */
    private static boolean isWatch2EarnAdsEnabled()
    {
        return Words2Config.getIsWTEHindsightFeatureEnabled()
                && W2ComponentProvider.get().provideWordsWatch2EarnManager().shouldInitializeWatch2Earn();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hardware volume keys control the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Marks this activity as current until onPause clears it to null.
        Words2Application.getInstance().setCurrentActivity(this);

        W2ComponentProvider.get().provideFacebookManager()
                .activateApp(this);

        // If migration is complete, and at this point ads are not enabled
        // then destroy and cleanup any ad views
        if ( Words2Application.getInstance().isMigrationComplete() && !Words2Application.getInstance().shouldShowAds() ) {
            // The ad is torn down only once migration has finished and ads are off. Resetting
            // bannerCreated lets a later setup build a fresh ad.
            destroyBannerAd();
            bannerCreated = false;
        }

        // Set only after the ad teardown, so isRunning reads true only after every earlier resume
        // step has run.
        running = true;

        // Show any pending store errors.
        W2ComponentProvider.get().provideWords2StoreManager().checkShouldShowErrorDialogOnResume();
        // Error dialogs queued by the store and Watch 2 Earn managers while no activity was in
        // front are shown here.
        W2ComponentProvider.get().provideWordsWatch2EarnManager().checkShouldShowErrorDialogOnResume();

        if ( isWatch2EarnAdsEnabled() ) {
            AdColony.resume(this);
        }

        // onPause always detaches the banner. It is reattached only if the last request was to
        // show it, so a banner hidden for large-tablet landscape stays hidden.
        if ( bannersShown ) onBannerAdViewsShown();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cleared on every pause. The next activity sets itself in its own onResume.
        Words2Application.getInstance().setCurrentActivity( null );

        // AdColony is paused and resumed here only when Watch 2 Earn is enabled at that moment,
        // mirroring the configure step in onCreate.
        if ( isWatch2EarnAdsEnabled() )
            AdColony.pause();

        running = false;

        // Calls ad.onViewHidden and detaches the view but leaves bannersShown as it was, so
        // onResume can decide whether to restore the banner.
        onBannerAdViewsHidden( true );
    }

    @Override
    public void onStart() {
        super.onStart();

        startedCount++;

        // The 0→1 step means the app has just come to the foreground, so the app-wide start work
        // runs once and not for each activity.
        if (startedCount == 1) {
            WordOfTheDayController.onStartAppWordOfTheDay(this);
            AlarmScheduler.descheduleLeaderboardNotification(this);
            Words2Application.getInstance().getOldEconomyManager().getHelper().reenableTimers();

            Words2UserPreferences userPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();
            // setAppClosed is only written when the count returns to zero in onStop. If the stored
            // open value is greater than the stored close value, the last session ended without
            // that step, and it is counted as a bad start before a new open is recorded.
            if (userPreferences.getAppOpened() > userPreferences.getAppClosed()) {
                Words2ZTrackHelper.getInstance().countBadStart();
            }
            userPreferences.setAppOpened();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        startedCount--;

        // The 1→0 step means no activity of the app is started any longer. Timers are stopped, the
        // close is recorded and the entry notification session is reset.
        if (startedCount == 0) {
            WordOfTheDayController.onStopAppWordOfTheDay(this);
            Words2Application.getInstance().getOldEconomyManager().getHelper().disableTimers();
            Words2Application.getInstance().getUserCenter().getUserPreferences().setAppClosed();
            W2ComponentProvider.get().provideEntryNotifManager().resetEntryNotificationSession();
            Words2Application.getInstance().getUserCenter().saveFBAppFriendsToUserPrefs();
        }
    }

    public void setDiscardTouchEvents (boolean shouldDiscard) {
        this.discardTouchEvents = shouldDiscard;
    }

    @Override
    public boolean dispatchTouchEvent (MotionEvent ev) {
        // When discarding, this returns true, which reports the event as handled without calling
        // super, so no view in the window receives it.
        return this.discardTouchEvents || super.dispatchTouchEvent(ev);
    }

    //======================================================================================================================
    // CREATE / DESTROY SECTION
    //======================================================================================================================

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        // The super call happens in the overload below, which is why the missing-super lint
        // warning is suppressed. The default locks portrait where the device allows it.
        onCreate(savedInstanceState, true);
    }
    /**
     * Subclasses pass lockPortrait=false to let the screen rotate. Passing true still only locks
     * phones and small tablets.
     */
    protected void onCreate(Bundle savedInstanceState, boolean lockPortrait) {
        super.onCreate(savedInstanceState);

        // Only lock portrait for phones and small tablets.
        if( lockPortrait && (!Words2Application.getInstance().isTablet() || Words2Application.getInstance().isSmallTablet()) ) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        }

        UIUtils.setStatusBarColor( this, R.color.status_bar_color );

        // Paired with unregisterReceiver in onDestroy. Android throws IllegalArgumentException
        // when unregistering a receiver that was never registered, so the two must stay together.
        registerReceiver(deauthReceiver, new IntentFilter(Words2Application.getInstance().getUnauthorizedAccessAction()));

        // If we are already marked as userDeauthorized, immediately raise finish unless the activity
        // specifies it wants to be kept alive
        if (!blockAutoFinishOnUserDeauthorized() && userDeauthorized) {
            finish();
        }

        // Set up ad colony for Watch 2 Earn
        if ( isWatch2EarnAdsEnabled() ) {
            // The label defaults to "google". It switches to "amazon" whenever the installer
            // package is not com.android.vending, including when the installer is unknown and the
            // lookup returns null, because equals(null) is false.
            String store = "google";
            PackageManager pcm = this.getPackageManager();
            try {
                String pckName = this.getPackageName();
                if(!"com.android.vending".equals(pcm.getInstallerPackageName(pcm.getApplicationInfo(pckName, 0).packageName))) {
                    store = "amazon";
                }
            } catch (PackageManager.NameNotFoundException e) {
                // If the package lookup fails, the error is reported and the label stays "google".
                Words2Application.getInstance().caughtException( e );
            }
            // For example "version:<software code>,store:google". It is handed to
            // AdColony.configure as its custom options string.
            String custom = "version:" + WFComponentProvider.get().provideConfigManager().getSoftwareCode() + ",store:" + store;

            String[] zoneIds = {
                    "YOUR_ADCOLONY_ZONE_ID_1",
                    "YOUR_ADCOLONY_ZONE_ID_2",
                    "YOUR_ADCOLONY_ZONE_ID_3",
                    "YOUR_ADCOLONY_ZONE_ID_4",
                    "YOUR_ADCOLONY_ZONE_ID_5",
                    "YOUR_ADCOLONY_ZONE_ID_6",
            };

            try {
                // The custom ID is "18:" followed by the account id. If the user cannot be found,
                // or configure throws, the error is reported, the rest of this try block is
                // skipped, and the AdColony listeners are never registered.
                AdColony.setCustomID("18:"
                        + Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId());
                AdColony.configure(this, custom, "YOUR_ADCOLONY_APP_ID", zoneIds);
                W2ComponentProvider.get().provideWordsWatch2EarnManager().setupAdColonyListeners();
            } catch (UserNotFoundException e) {
                Words2Application.getInstance().caughtException( e );
            } catch (Exception e) {
                Words2Application.getInstance().caughtException( e );
            }
        }

        InlineNotificationManager.getInstance(this);

        // Create profile navigator
        profileNavigator = new TheirProfileNavigator(this);
    }

    protected Words2UXBaseFragment getTopFragment() {
        // Returns the fragment most recently added to the container. The cast throws
        // ClassCastException if that fragment is not a Words2UXBaseFragment, and the result is
        // null when the container is empty.
        return (Words2UXBaseFragment) getSupportFragmentManager().findFragmentById(getFragmentContainerId());
    }

    protected void loadInitialFragment() {
        // The root is found by tag, so after recreation the fragment the system restored is reused
        // and not duplicated. executePendingTransactions makes the new fragment attached when this
        // returns.
        if (getRootFragment() == null) {
            Words2UXBaseFragment newFragment = newFragment();
            getSupportFragmentManager().beginTransaction().add(getFragmentContainerId(), newFragment, getRootFragmentTag()).commit();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    private String getRootFragmentTag() {
        // The tag depends on the concrete subclass, so each activity type looks up only its own
        // root fragment.
        return getClass().getSimpleName() + "-RootFragment";
    }

    protected Words2UXBaseFragment getRootFragment() {
        return (Words2UXBaseFragment) getSupportFragmentManager().findFragmentByTag(getRootFragmentTag());
    }

    /**
     * Called only by loadInitialFragment, and only when no root fragment with this activity's tag
     * exists yet.
     */
    abstract public Words2UXBaseFragment newFragment();

    @Override
    public void onDestroy() {
        // Ad teardown and receiver unregistration happen before the flags change and before
        // super.onDestroy. The receiver registered in onCreate must be removed here.
        destroyBannerAd();
        bannerCreated = false;

        DialogMvpManager.getInstance().cleanup();

        unregisterReceiver(deauthReceiver);

        destroyed = true;
        running = false;

        super.onDestroy();
    }

    @Override
    public boolean isDestroyed() {
        // Overrides the platform method with this class's own flag, which is true only after
        // onDestroy has started.
        return destroyed;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Track attached fragments through weak references.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Each attached fragment is recorded so the alert dialog callbacks below can reach it.
        synchronized (attachedFragments) {
            attachedFragments.add(new WeakReference<>(fragment));
        }
    }

    public int getFragmentContainerId() {
        // Fragments go straight into the window's content frame unless a subclass returns a
        // different container.
        return android.R.id.content;
    }

    public int getActivityLayoutId() {
        return R.layout.fragment_container_activity;
    }

    //======================================================================================================================
    // FRAGMENT LIFECYCLE SECTION
    //======================================================================================================================

    protected void showFragment(Words2UXBaseFragment fragment, int fragmentEnterAnimation, int fragmentExitAnimation) {
        // -1 for either animation means no custom animations, and both must be real to be applied.
        // The fragment is added on top, not swapped in, so earlier fragments stay underneath.
        // commitAllowingStateLoss lets this run after state is saved, at the cost of losing the
        // change on restore.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (fragmentEnterAnimation != -1 && fragmentExitAnimation != -1) {
            ft.setCustomAnimations(fragmentEnterAnimation, fragmentExitAnimation);
        }
        ft.add(getFragmentContainerId(), fragment).commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onBackPressed() {
        try {
            Words2UXBaseFragment currentFragment = getTopFragment();
            // The top fragment gets the first chance and returns true to consume the press.
            // Otherwise the default back handling runs, usually finishing the activity.
            if (currentFragment == null || !currentFragment.onBackPressed()) {
                super.onBackPressed();
            }
        } catch(IllegalStateException e) {
            // An IllegalStateException from back handling, which fragment transactions throw after
            // state has been saved, is reported instead of crashing.
            Words2Application.getInstance().caughtException( e );
        }
    }

    public static boolean isAppOpen() {
        // True while at least one of the app's activities is between onStart and onStop.
        return startedCount > 0;
    }

    protected void showFragment(Words2UXBaseFragment fragment) {
        showFragment(fragment, -1, -1);
    }

    protected void dismissFragment(Words2UXBaseFragment fragment) {
        // A null fragment does nothing. Pending transactions run at once, so the fragment is gone
        // when this returns.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    private List<Fragment> getLiveFragments() {
        // Returns a copy, so the relay loops below call fragments outside the lock and are not
        // disturbed if the tracked list changes during a callback.
        List<Fragment> liveFragments = new ArrayList<>();
        List<WeakReference<Fragment>> deadFragments = new ArrayList<>();
        synchronized (attachedFragments) {
            for (WeakReference<Fragment> fragmentWeakRef : attachedFragments) {
                Fragment fragment = fragmentWeakRef.get();
                // If we were unable to resolve the weak ref, it
                // has been collected and should be removed
                if (fragment == null) {
                    deadFragments.add(fragmentWeakRef);
                } else {
                    liveFragments.add(fragment);
                }
            }
            // Entries whose fragments were collected are removed in the same locked pass.
            attachedFragments.removeAll(deadFragments);
        }
        return liveFragments;
    }

    /**
     * Relay button clicks to any interested listener fragments
     */
    @Override
    public void onPositiveButtonClicked(int requestCode, String returnData) {
        // Every live fragment that implements the listener receives the same requestCode. Each one
        // has to ignore codes it did not ask for.
        for (Fragment fragment : getLiveFragments()) {
            if (fragment instanceof INewAlertDialogFragmentListener) {
                ((INewAlertDialogFragmentListener) fragment).onPositiveButtonClicked(requestCode, returnData);
            }
        }
    }

    @Override
    public void onNeutralButtonClicked(int requestCode, String returnData) {
        for (Fragment fragment : getLiveFragments()) {
            if (fragment instanceof INewAlertDialogFragmentListener) {
                ((INewAlertDialogFragmentListener) fragment).onNeutralButtonClicked(requestCode, returnData);
            }
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode, String returnData) {
        for (Fragment fragment : getLiveFragments()) {
            if (fragment instanceof INewAlertDialogFragmentListener) {
                ((INewAlertDialogFragmentListener) fragment).onNegativeButtonClicked(requestCode, returnData);
            }
        }
    }

    @Override
    public void onDialogCanceled(int requestCode) {
        for (Fragment fragment : getLiveFragments()) {
            if (fragment instanceof INewAlertDialogFragmentListener) {
                ((INewAlertDialogFragmentListener) fragment).onDialogCanceled(requestCode);
            }
        }
    }

    /**
     * Verify that the device supports OpenGL ES 2.0.
     */
    protected boolean detectOpenGLES20() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        ConfigurationInfo info = am.getDeviceConfigurationInfo();

        // reqGlEsVersion holds the major version in the high 16 bits, so 0x20000 is 2.0 and a 3.0
        // device (0x30000) also passes.
        return info.reqGlEsVersion >= 0x20000
                // Emulator builds are accepted as well
                || Build.FINGERPRINT.startsWith("generic");
    }

    //======================================================================================================================
    // GAME METHODS SECTION
    //======================================================================================================================
    @Override
    public void onClose(Words2BaseGameFragment currentFragment) {
        finish();
    }

    @Override
    public boolean showChat( Words2BaseGameFragment fragment ) {
        // Chat opens only when a game is current. It starts with request code 9 and slides in from
        // the right. If the game or opponent cannot be resolved, nothing opens, but true is still
        // returned.
        if ( Words2Application.getInstance().getGameCenter().hasCurrentGame() ) {
            try {
                long gameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
                long opponentId = Words2Application.getInstance().getGameCenter().getCurrentGameManager().getOpponent().getUserId();

                Intent chatIntent = new Intent(Words2UXBaseActivity.this, Words2UXChatActivity.class);
                chatIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                chatIntent.putExtra("CHAT_GAME_ID", gameId);
                chatIntent.putExtra("CHAT_OPPONENT_ID", opponentId);
                startActivityForResult(chatIntent, 9);
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);

            } catch (GameNotFoundException | UserNotFoundException e) {

            }
        }

        return true;
    }

    @Override
    public boolean showStore( Words2BaseGameFragment fragment, int itemIndex ) {
        // The store opens with the item index to feature and a flag that it came from a game.
        // CLEAR_TOP and SINGLE_TOP reuse an existing store instance.
        Intent myIntent = new Intent(Words2UXBaseActivity.this, Words2StoreActivity.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myIntent.putExtra("ITEM_TO_FEATURE", itemIndex);
        myIntent.putExtra("LAUNCH_FROM_GAME", true);
        startActivity(myIntent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.hold);
        return true;
    }

    @Override
    public boolean hideStore( Words2BaseGameFragment fragment ) {

        // Starting this activity's own class with CLEAR_TOP finishes activities stacked above an
        // existing instance, such as the store, and brings that instance back to the front.
        Intent myIntent = new Intent(Words2UXBaseActivity.this, this.getClass());
        myIntent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
        startActivity(myIntent);
        return true;
    }

    @Override
    public boolean showGameBoard( Words2BaseGameFragment fragment ) {
        // The base class declines this request. Subclasses that host a board override it.
        return false;
    }

    @Override
    public boolean hideGameBoard( Words2BaseGameFragment fragment ) {
        // Leaving the board closes the hosting activity.
        finish();
        return true;
    }

    @Override
    public void showGame(Words2BaseGameFragment fragment) {
        // The game list activity class is looked up through the app's activity manager instead of
        // being named directly.
        Intent gameListIntent = new Intent(Words2UXBaseActivity.this,
                Words2Application.getInstance().getActivityManager().getActivityClass(ActivityIdentifier.GameList));
        startActivity(gameListIntent);
    }

    @Override
    public void enableGamelistButtonInput() {
    }

    @Override
    public boolean onShowProfile( Words2BaseGameFragment fragment, long userId ) {
        // Returning false declines the request. Subclasses can show profiles through showProfile.
        return false;

    }

    @Override
    public void showDictionary( Words2BaseGameFragment fragment, String word, int pageID, String wordList ) {

        // The dictionary opens only when a word history is given. It receives the current root
        // view height. The slide-out exit animation is applied on tablets only.
        if (wordList != null) {
            Intent intent = new Intent(Words2UXBaseActivity.this, Words2UXDictionaryActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("DICTIONARY_WORD", word);
            intent.putExtra("DICTIONARY_WORD_HISTORY", wordList);
            intent.putExtra("DICTIONARY_PAGE", pageID);
            intent.putExtra("VIEW_HEIGHT", getWindow().getDecorView().getRootView().getHeight());
            startActivity(intent);
            if(Words2Application.getInstance().isTablet()){
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
            }
        }
    }

    @Override
    public void showInvalidWordSubmission( Words2BaseGameFragment fragment, List<String> word, String language, long gameId) {

        // Adding words is offered on non-tablets only. On tablets the call does nothing. The
        // suggestion list is copied into an ArrayList because the intent extra needs that type.
        if (!Words2Application.getInstance().isTablet()) {
            Intent addWords = new Intent(Words2UXBaseActivity.this, Words2UXAddWordsActivity.class);
            addWords.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            addWords.putStringArrayListExtra("SUGGESTED_WORDS", new ArrayList<>(word));
            addWords.putExtra("GAME_LOCALE", language);
            addWords.putExtra("GAME_ID", new Long(gameId));
            startActivity(addWords);
        }
    }

    @Override
    public void onMainSceneReady() {
    }

    //======================================================================================================================
    // BANNER ADS SECTION
    //======================================================================================================================

    final void destroyBannerAd() {
        // Destroys the ad and drops the reference but leaves the views and bannerCreated alone.
        // Callers that want a rebuild reset bannerCreated themselves.
        if ( bannerAd != null ) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    public boolean areBannersObscured() {
        // Hook for subclasses. When it returns true, onBannerAdViewsShown neither reattaches nor
        // notifies the ad.
        return false;
    }

    protected void setupBannerAdViews(ViewGroup adView, String adZTrackPhylum, boolean nativeAdSessionId) {
        // Both arguments are required. If either is null, a NullPointerException is built and
        // reported, not thrown, and nothing is set up. The parent is captured now so the view can
        // later be detached and reattached.
        if ( adView != null && adZTrackPhylum != null ) {
            bannerAdParent = (ViewGroup) adView.getParent();
            this.bannerAdView = adView;
            this.adZTrackPhylum = adZTrackPhylum;

            final boolean useNativeAds = nativeAdSessionId;

            // Before economy migration finishes, loading waits for the migration listener. The
            // shouldShowAds check in loadBannerAds then sees the post-migration answer.
            if ( !Words2Application.getInstance().isMigrationComplete() ) {
                Words2Application.getInstance().getOldEconomyManager().addMigrationListener( new GameMigrationListener() {
                    @Override
                    public void onMigrationComplete(boolean didMigrate) {
                        loadBannerAds(useNativeAds);
                    }
                });
            } else {
                loadBannerAds(useNativeAds);
            }

        } else {
            Words2Application.getInstance().caughtException( new NullPointerException("NULL in setupBannerAds: "+adView+", "+adZTrackPhylum ) );
        }
    }

    private void loadBannerAds(boolean nativeAdSessionId) {
        // Nothing loads when ads should not be shown. Native banners are built at once on the
        // calling thread. Web banners need the ad manager started, and otherwise wait for its
        // started event.
        if (Words2Application.getInstance().shouldShowAds()) {
            if ( nativeAdSessionId ) {
                setupNativeBannerAdViews(bannerAdView);
            } else {
                if (MeldelixAdsManager.wasStarted()) {
                    runBannerAdSetupOnUiThread();
                } else {
                    adManagerStartedHandler = new AdManagerStartedHandler(this);
                    EventBus.getInstance().registerEvent(Event.Type.ZADE_AD_MANAGER_STARTED, adManagerStartedHandler);
                }
            }
        }
    }

    protected void setupNativeBannerAdViews(final ViewGroup bannerAdView) {
        // A native ad replaces a web ad, or fills an empty slot, but an existing native ad is
        // kept. This path does not touch bannerCreated.
        if ( bannerAd == null || bannerAd instanceof WebAdView) {

            bannerAd = new NativeAdView(this, bannerAdView, Words2Config.getMovesListNativeAdSlot(), "native_lobby_banner");
        }
    }

    private void runBannerAdSetupOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The runnable may run after the activity has started finishing, so setup is
                // skipped once it is destroyed or finishing.
                if (!isDestroyed() && !isFinishing()) {
                    Words2UXBaseActivity.this.createBannerViews();
                    updateAllBannerAdViewsVisibility(getResources().getConfiguration().orientation);
                }
            }
        });
    }

    public void createBannerViews() {
        // Builds a web ad only once per bannerCreated cycle, and only when a view and a non-empty
        // phylum were given in setup. The last argument comes from the getAdZTrackPhylum hook,
        // which is null by default.
        if (!bannerCreated && bannerAdView != null && !TextUtils.isEmpty(adZTrackPhylum)) {
            bannerCreated = true;

            bannerAd = new WebAdView(this, bannerAdView, adZTrackPhylum, getAdZTrackPhylum());
        }
    }

    public void updateAllBannerAdViewsVisibility(int orientation) {
        // If large tablet, turn off banners in landscape
        if ( Words2Application.getInstance().isLargeTablet() && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideBannerAdViews();
        } else {
            showBannerAdViews();
        }
    }

    public void hideAllBannerAdViews() {
        hideBannerAdViews();
    }

    protected void hideBannerAdViews() {
        bannersShown = false;
        onBannerAdViewsHidden( false );
    }

    protected void showBannerAdViews() {
        bannersShown = true;
        onBannerAdViewsShown();
    }

    protected void onBannerAdViewsShown () {

        if ( bannerAd != null && !areBannersObscured() ) {
            // The view is reattached only when it has no parent. Calling this twice therefore does
            // not add it twice, which would make addView throw IllegalStateException.
            if ( bannerAdParent != null && bannerAdView.getParent() == null ) {
                bannerAdParent.addView( bannerAdView );
            }
            bannerAd.onViewShown();
        }
    }

    protected void onBannerAdViewsHidden( boolean paused ) {

        if ( bannerAd != null ) {
            bannerAd.onViewHidden();

            // Removes the view only if it still sits in the parent recorded at setup, so a view
            // moved elsewhere is left alone.
            if ( bannerAdParent != null && bannerAdView != null && bannerAdView.getParent() == bannerAdParent ) {
                bannerAdParent.removeView(bannerAdView);
            }
        }
    }

    public void handleNoAdsPurchaseFinished() {
        // Teardown is posted to the UI thread because the caller may be on another thread.
        // bannerCreated is reset so a later setup can rebuild.
        if (!isDestroyed() && !isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Words2UXBaseActivity.this.destroyBannerAd();
                    Words2UXBaseActivity.this.bannerCreated = false;
                }
            });
        }
    }

    //======================================================================================================================
    // LISTENER METHODS SECTION
    //======================================================================================================================

    @Override
    public void updateTabletRightRail() {
    }

    @Override
    public void disableTabletRightRail() {
    }

    @Override
    public void enableTabletRightRail() {
    }

    @Override
    public boolean shouldUpdateChatNotifications() {
        return false;
    }

    @Override
    public void onHeaderWithBackDismissed(final Window window) {
        // Clearing the window animations and overriding the transition with zeros closes the
        // screen with no exit animation after the swipe has dismissed it.
        window.setWindowAnimations(0);
        finish();
        overridePendingTransition(0, 0);
    }

    //======================================================================================================================
    // HANDLE ERROR POPUPS SECTION
    //======================================================================================================================

    public void handleCreateGameErrorPopups( AppModelErrorCode errorCode, String errorMessage ) {
        handleCreateGameErrorPopups(errorCode, errorMessage, null);
    }

    public void handleCreateGameErrorPopups( AppModelErrorCode errorCode, String errorMessage, FragmentDialogOnClickListener listener ) {
        // Each error code maps to its own dialog type number, which comes back through the
        // onCustomDialog hooks. Only the fallback branch passes the caller's listener.
        // CoachRetired alone has a negative button, a content-wrapping width and a tracking call.
        if (errorCode == AppModelErrorCode.UserNotFound) {
            BasicConfirmationDialogData basicData = new BasicConfirmationDialogData(this, getString(R.string.create_username_not_found_title), null, 0, errorMessage, getString(R.string.common_dialog_ok), null);
            showConfirmationDialog(53, 0L, basicData, true);
        } else if (errorCode == AppModelErrorCode.TooManyGames) {
            BasicConfirmationDialogData basicData = new BasicConfirmationDialogData(this, getString(R.string.dialog_error), null, 0, errorMessage, getString(R.string.common_dialog_ok), null);
            showConfirmationDialog(57, 0L, basicData, true);
        } else if (errorCode == AppModelErrorCode.TooManyOfflineGames) {
            Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("view");
            BasicConfirmationDialogData basicData = new BasicConfirmationDialogData(this, getString(R.string.dialog_error), null, 0, errorMessage, getString(R.string.common_dialog_ok), null);
            showConfirmationDialog(71, 0L, basicData, true);
        } else if (errorCode == AppModelErrorCode.CoachRetired) {
            String title = getString(R.string.words_coach_retired_title);
            String message = getString(Words2Config.getNoWordsCoachError());
            String positiveText = getString(R.string.create_solo_play_game);
            String negativeText = getString(R.string.general_cancel);
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("view");
            BasicConfirmationDialogData basicData = new BasicConfirmationDialogData(this, title, null, 0, message, positiveText, negativeText);
            basicData.setDialogWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            showConfirmationDialog(70, 0L, basicData, true);
        }
        else {
            BasicConfirmationDialogData basicData = new BasicConfirmationDialogData(this, getString(R.string.dialog_error), null, 0, errorMessage, getString(R.string.common_dialog_ok), null);
            showConfirmationDialog(53, 0L, basicData, true, listener);
        }
    }

    //======================================================================================================================
    // CONFIRMATION DIALOG SECTION
    //======================================================================================================================

    @SuppressLint("NewApi")
    public void showConfirmationDialog(final int dialogType, final long dataId, final ConfirmationDialogData basicData, boolean cancelable){
        // Same as the five-argument version with no extra listener.
        showConfirmationDialog(dialogType, dataId, basicData, cancelable, null);
    }

    @SuppressLint("NewApi")
    public void showConfirmationDialog(final int dialogType, final long dataId, final ConfirmationDialogData basicData, boolean cancelable, final FragmentDialogOnClickListener listener){
        // No dialog is shown once the activity is finishing.
        if(isFinishing()) return;
        // If a dialog is already showing, this request is dropped, not queued.
        if(currentDialog == null || !currentDialog.isShowing()) {
            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
            builder.setBasicData(basicData);
            // Dismiss listeners fire for every close, including button clicks, back and cancel.
            // The flag marks a button close so onDismiss does not report the negative result a
            // second time.
            final AtomicBoolean buttonClicked = new AtomicBoolean();
            builder.setNegativeListener(new DialogClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNegativeClicked();
                    }
                    // The flag is set before dismiss so the dismiss listener, whenever it runs,
                    // already sees a button close.
                    buttonClicked.set(true);
                    getDialog().dismiss();
                    currentDialog = null;
                    onCustomDialogNegativeButtonClicked(dialogType, dataId);
                }
            });
            builder.setPositiveListener(new DialogClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPositiveClicked();
                    }
                    buttonClicked.set(true);
                    getDialog().dismiss();
                    currentDialog = null;
                    // The positive hook always receives the English language code as its
                    // smart-match language.
                    onCustomDialogPositiveButtonClicked(dialogType, dataId, GameLanguage.ENGLISH.toLanguageCode());
                }
            });

            Dialog dialog = builder.getResult();
            dialog.setCancelable(cancelable);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // For a back press, an outside touch or destroyCustomConfirmationDialog, the
                    // flag is false, so the listener and the negative hook both fire as if the
                    // negative button had been pressed.
                    currentDialog = null;
                    if (buttonClicked.get()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onNegativeClicked();
                    }
                    onCustomDialogNegativeButtonClicked(dialogType, dataId);
                }
            });
            dialog.show();
            // Tracked only when show actually succeeded, so a failed show does not block later
            // dialogs.
            if(dialog.isShowing()) currentDialog = dialog;
        }
    }

    @SuppressLint("NewApi")
    protected void showConfirmationDialog(final int dialogType, final long dataId, final ConfirmationDialogData basicData){
        if(currentDialog == null || !currentDialog.isShowing()) {
            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
            builder.setBasicData(basicData);
            builder.setNegativeListener(new DialogClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().dismiss();
                    currentDialog = null;
                }
            });
            builder.setPositiveListener(new DialogClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().dismiss();
                    currentDialog = null;
                    onCustomDialogPositiveButtonClicked(dialogType, dataId, GameLanguage.ENGLISH.toLanguageCode());
                }
            });
            Dialog dialog = builder.getResult();
            dialog.show();
            if(dialog.isShowing()) currentDialog = dialog;
        }
    }

    public void destroyCustomConfirmationDialog() {
        // For dialogs from the five-argument variant, this dismiss runs their dismiss listener and
        // reports a negative result, because no button was clicked.
        if(currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    public void onCustomDialogPositiveButtonClicked(final int dialogType, final long dataId, final String smartMatchLanguage) {
        // overridden by subclasses
    }

    public void onCustomDialogPositiveButtonClicked(final int dialogType, final long dataId, final String smartMatchLanguage, final GameBoardMode quickMatchMode) {
        // overridden by subclasses
    }

    public void onCustomDialogNegativeButtonClicked(final int dialogType, final long dataId) {
        // overridden by subclasses
    }

    // Overridden by subclasses
    public String getAdZTrackPhylum() {
        return null;
    }


    /**
     * Logout reception and handling
     */

    public boolean blockAutoFinishOnUserDeauthorized() {
        return false;
    }

    /**
     * Broadcast receiver for the unauthorized access broadcast; starts the logout sequence.
     */
    private final BroadcastReceiver deauthReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            Words2UXBaseActivity.this.onUserDeauthorized();
        }
    };
    
    public void onUserDeauthorized() {
        // Each live activity registered its own receiver. The first to get the broadcast runs the
        // logout, and every later one, seeing the flag already set, just finishes.
        if (userDeauthorized) {
            finish();
        } else {
            userDeauthorized = true;
            Words2GLSurfaceView.onLogout();

            // A splash layout with a visible spinner replaces the screen while logout runs in the
            // background.
            setContentView(R.layout.splash);
            findViewById(R.id.splash_spinner).setVisibility(View.VISIBLE);

            Thread thread = new Thread("Words2UXBaseActivity_LOGOUT_SEQUENCE") {
                public void run() {

                    // Set to true at the start and back to false in finishLogoutSequence.
                    W2ComponentProvider.get().provideRemoteService().setIsLoggingOut( true );

                    // Unregister the user from push notifications.
                    Words2Application.getInstance().getPushNotifManager().unregister();

                    // Reset the user's data before logging them out
                    Words2Application.getInstance().getUserCenter().setUserData(new HashMap<String, Object>(), new AppModelCallback<UserData>() {
                        @Override
                        public void onError(AppModelErrorCode errorCode, String errorMessage) {
                            Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_SET_DATA_ERROR: " + errorMessage));
                            unregisterPurchaseAndLogout();
                        }

                        @Override
                        public void onComplete(UserData user) {
                            unregisterPurchaseAndLogout();
                        }
                    }, ThreadMode.CurrentThread);
                }
            };

            thread.setName("Words2UXBaseActivity_LOGOUT_SEQUENCE");
            thread.start();
        }
    }

    private void unregisterPurchaseAndLogout() {
        // Runs as the second logout step. Either result moves on to logoutUserCenter.
        W2ComponentProvider.get().provideRemoteService()
                .unregisterPurchase(Words2Application.getInstance(), new SimpleRemoteServiceCallback<Void, Void>(Words2Application.getInstance(), null) {
                    @Override
                    public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {
                        Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_UNREGISTER_PURCHASE_ERROR: " + errorMessage));
                        logoutUserCenter();
                    }


                    @Override
                    public void onComplete(int requestId, Void responseType) {
                        logoutUserCenter();
                    }

                    @Override
                    public void onPostExecute( int requestId, Void responseType ) {
                    }
                }, ThreadMode.CurrentThread);
    }

    private void logoutUserCenter() {
        // Runs as the third step. Either result moves on to finishLogoutSequence.
        Words2Application.getInstance().getUserCenter().logout(new AppModelCallback<Void>() {
            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_USER_CENTER_LOGOUT_ERROR: " + errorMessage));
                finishLogoutSequence();
            }

            @Override
            public void onComplete(Void response) {
                finishLogoutSequence();
            }
        });
    }

    private void finishLogoutSequence() {
        // Clears games, economy, stats, challenges, social and other per-user managers. The old
        // economy manager's tearDown runs before the economy is initialized again.
        Words2DxComponent component = W2ComponentProvider.get();
        Words2Application application = Words2Application.getInstance();
        application.getGameCenter().clearGamesInMatching();
        application.getGameCenter().exitCurrentGame();
        application.getOldEconomyManager().tearDown();
        W2ComponentProvider.get().provideEconomyInitializer().initialize(this);
        Words2Application.getInstance().getAppIconBadgeManager().resetBadgeCount();
        application.getUserStatsManager().onLogout();
        component.provideLeaderboardManager().onLogout();
        application.getAuthManager().resetAuthSession();
        W2ComponentProvider.get().provideWordsWatch2EarnManager().onLogout();
        Words2ZoomController.getInstance().tearDown();
        application.getOldEconomyManager().onLogout();
        Words2Application.getInstance().getFastModeManager().onLogout();
        component.provideChallengeRepository().onLogout();
        component.provideWeeklyChallengeManager().onLogout();
        component.provideEventChallengeManager().onLogout();
        component.provideChallengeManager().onLogout();
        component.provideBadgeManager().onLogout();
        DiscoverManager.getInstance().logout();
        component.provideW2ContactsManager().logout();
        component.provideReferralsManager().logout();
        component.provideNoTurnUxManager().logout();
        component.provideLapserInviteManager().logout();
        component.provideAfterTurnLapserManager().logout();
        Words2Application.getInstance().getReactFriendsManager().logout();
        Words2Application.getInstance().getMigrationManager().onLogout();
        component.provideXPromoManager().onLogout();
        component.provideEconomyManager().onLogout();
        component.provideInventoryManager().onLogout();
        component.provideMatchOfTheDayManager().onLogout();
        Branch.getInstance().logout();

        // The subclass hook runs after all managers have logged out and before crash metadata is
        // cleared and the launch screen opens.
        onLogoutActionsFinished();

        // Crash reports sent after this point are no longer tagged with the logged-out user or
        // their connection flags.
        Crashlytics.setUserIdentifier("");
        Crashlytics.setBool("FB_CONNECTED", false);
        Crashlytics.setBool("GPLUS_CONNECTED", false);

        W2ComponentProvider.get().provideRemoteService().setIsLoggingOut(false);

        // Return to the launch screen flagged as deauthorized
        Intent launchIntent = new Intent(this, application.getActivityManager().getActivityClass(ActivityIdentifier.Launch));
        // The launch screen receives USER_DEAUTHORIZED=true, and this activity finishes
        // afterwards.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle extras = new Bundle();
        extras.putBoolean("USER_DEAUTHORIZED", true);
        launchIntent.putExtras(extras);
        startActivity(launchIntent);
        finish();
    }

    public void onLogoutActionsFinished() {
        // Overridden by subclass
    }

    public boolean handleSpecialSmartMatchDialog(IEventHandlerWithArgs handler){
        LocalizationGridDialog loc = new LocalizationGridDialog();
        // The handler listens for a language choice, tagged with the CreateGameSmartMatchButton
        // ordinal, and for dialog dismissal before the grid opens. The method always returns true.
        EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED,handler, GameCreateType.CreateGameSmartMatchButton.ordinal());
        EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED,handler);
        loc.onLanguageGridShow(this, LocalizationGridDialog.DialogExperience.SMART_MATCH, null, Subtype.SmartMatch_CreateGame, false);

        return true;
    }

    //======================================================================================================================
    // PROFILE HANDLING
    //======================================================================================================================


    /** Show player profile. */
    public void showProfile(long anotherUserId) {
        // A game id of -1 means the profile is not tied to a game.
        showProfile(-1L, anotherUserId);
    }

    /** Show player profile for a game. */
    public void showProfile(long gameId, long userId) {
        // The profile slides up from the bottom while this screen holds still.
        TheirProfileData data = TheirProfileData.create(gameId, userId, R.anim.pull_up_from_bottom, R.anim.hold);
        profileNavigator.execute(data);
    }

    /**
     *  Set while a featured friends update is in progress.
     */
    AtomicBoolean friendsUpdating = new AtomicBoolean();

    public void updateFriendsPlayingAndBadge() {
        if (friendsUpdating.compareAndSet(false, true)) {
            Words2Application.getInstance().getUserCenter().updateFeaturedFriends(new AppModelCallback<List<Long>>() {

                private void handleResults(final List<Integer> results) {
                    // Index 0 is the actively playing friend count and index 1 is the badged
                    // friend count. A null list gives zero for both. onPostExecute runs this on
                    // the UI thread, then the subclass hook runs and a FriendsUpdatedEvent is
                    // sent.
                    int friendCount = results == null ? 0 : results.get(0);
                    int badgeCount = results == null ? 0 : results.get(1);
                    updateFriendsAndBadgeCounts(friendCount, badgeCount);
                    // Toybox event

                    EventBus.getInstance().dispatchEvent(new FriendsUpdatedEvent(friendCount, badgeCount));
                }

                @Override
                public void onError(AppModelErrorCode errorCode, String errorMessage) {
                    // A failed refresh still counts friends from what the user center holds now,
                    // so the UI and event bus get numbers either way.
                    new AsyncTask<Void, Void, List<Integer>>(){
                        @Override
                        protected List<Integer> doInBackground(Void... params) {
                            // The renamed thread is AsyncTask's worker thread, so the name stays
                            // on that pooled thread afterwards.
                            Thread.currentThread().setName("Words2UXActivity_UPDATE_CREATE_WIDGET");

                            int activePlayerCount = Words2Application.getInstance().getUserCenter().getActivelyPlayingFriends(false).size();
                            int badgeFriendCount =Words2Application.getInstance().getUserCenter().getBadgedFriendCount(true);
                            List<Integer> results = new ArrayList<>();
                            results.add(activePlayerCount);
                            results.add(badgeFriendCount);

                            return results;
                        }

                        @Override
                        protected void onPostExecute(List<Integer> results) {
                            handleResults(results);
                        }
                    }.execute();
                    friendsUpdating.set(false);
                }

                @Override
                public void onComplete(List<Long> response) {
                    new AsyncTask<Void, Void, List<Integer>>(){
                        @Override
                        protected List<Integer> doInBackground(Void... params) {
                            Thread.currentThread().setName("Words2UXActivity_UPDATE_CREATE_WIDGET");

                            int activePlayerCount = Words2Application.getInstance().getUserCenter().getActivelyPlayingFriends(false).size();
                            int badgeFriendCount =Words2Application.getInstance().getUserCenter().getBadgedFriendCount(true);

                            List<Integer> results = new ArrayList<>();
                            results.add(activePlayerCount);
                            results.add(badgeFriendCount);

                            return results;
                        }

                        @Override
                        protected void onPostExecute(List<Integer> results) {
                            handleResults(results);
                        }
                    }.execute();
                    friendsUpdating.set(false);
                }
            });
        }
    }

    /**
     * Empty hook that receives the counts on the UI thread. Subclasses override it to update their
     * views.
     */
    public void updateFriendsAndBadgeCounts(int friendsCount, int badgeCount) {

    }

    //======================================================================================================================
    // PERMISSION HANDLING
    //======================================================================================================================

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward permission results to listeners through the event bus.
        EventBus.getInstance().dispatchEvent(new PermissionGrantResultEvent(permissions, grantResults));
    }

    /**
     * Waits for the ad manager to start, then runs the activity's banner setup once.
     */
    static final class AdManagerStartedHandler implements EventBus.IEventHandler {
        private final Words2UXBaseActivity activity;

        AdManagerStartedHandler(Words2UXBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onEventDispatched(Event event) {
            // Deregistering first makes the handler fire at most once, even if the started event
            // is sent again.
            EventBus.getInstance().deregisterEvent(Event.Type.ZADE_AD_MANAGER_STARTED, this);
            Words2UXBaseActivity.scheduleBannerAdSetup(activity);
        }
    }
}
