/*
 * Abstract host activity for the main screen: it shows either a native game board fragment or the
 * main UI and moves between them as games are opened or closed. onCreate injects dependencies,
 * registers for EventBus events and sets up the managers, Facebook friends and push notification
 * delegates. Notification and launch intents go through processIntent and its handle methods.
 * These either call onGameClicked, which sets the current game on a background thread, or set the
 * current game with a callback that calls onGameStarted. onGameStarted then adds the fragment
 * through the subclass and calls showGameBoard. The onGameboard flag, gameFragment and the tooltip
 * overlay views are shared by the show and hide methods, the touch and back-key handlers and
 * onResume. toggleZTrackTimer charges screen time to either the game list or the game board.
 */
package com.meldelix.wwf3;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.MainThreadEvent;
import com.meldelix.wwf3.Words2Application;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.chartboost.heliumsdk.impl.SetCurrentGameRunnable;
import com.chartboost.heliumsdk.impl.CommonUtils;
import com.chartboost.heliumsdk.impl.UserListCallback;
import com.chartboost.heliumsdk.impl.GetConfigCallback;
import com.chartboost.heliumsdk.impl.LanguageSelectionHandler;
import com.chartboost.heliumsdk.impl.ActivityPostLoginTask;
import com.chartboost.heliumsdk.impl.CloseDialogsRunnable;
import com.chartboost.heliumsdk.impl.SetCurrentGameInCenterRunnable;
import com.chartboost.heliumsdk.impl.ShowMainContainerTask;
import com.facebook.FacebookSdk;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.auth.ui.Words2AuthActivity;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.BannerAdDisplayEvent;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.creategame.ui.CreateGameFragmentHelper;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.myprofile.ui.ProfileActivity;
import com.meldelix.wwf3.navigators.W3CreateGameNavigator;
import com.meldelix.words2.ui.settings.Words2UXSettingsActivity;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.ui.game.Words2GameFragment;
import com.meldelix.words2.gameslist.ui.GamelistFragmentListener;
import com.meldelix.wwf3.gdpr.ui.GdprActivityHelper;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf3.launch.ui.Words2LaunchActivity;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.wwf3.log.domain.ZLogManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.protocol.ProtocolMap;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule;
import com.meldelix.wwf3.pushnotification.domain.AdmManager;
import com.meldelix.wwf3.pushnotification.domain.FcmManager;
import com.meldelix.wwf3.pushnotification.domain.PushNotifManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNNavigationHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.wwf3.tooltip.ui.HighlightViewEvent;
import com.meldelix.words2.tooltip.ui.TooltipData;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.utility.domain.IUtilityCenter;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, game list listener and EventBus handler, so every event
 * registration below delivers to onEventDispatched or onEventDispatchedWithArgs.
 */
public abstract class Words2UXActivity extends Words2UXBaseActivity implements View.OnClickListener, GamelistFragmentListener, EventBus.IEventHandlerWithArgs
{
    /**
     * Used as the log tag when onGameStarted rejects a device without OpenGL ES 2.0.
     */
    public final static String TAG = Words2UXActivity.class.getSimpleName();
    /**
     * Derived from the hashCode of the simple class name, so it has the same value on every run
     * for as long as the class name stays the same.
     */
    public static final int prestitialQueryId = Words2UXActivity.class.getSimpleName().hashCode();
    public final static String TAG_WITH_SUFFIX = CommonUtils.concatObject(Words2UXActivity.TAG, "(ZADE)");
    /**
     * A negative value means the screen timer has never started; the first toggleZTrackTimer call
     * only records a start time and charges nothing.
     */
    public long zTrackTimerStartMillis = -1;
    /**
     * The state that the current timing interval is charged to: 0 is the game list and 5 is the
     * game board. Any other value, such as the -1 set in onPause, is charged to nothing.
     */
    public int zTrackTimerState;
    /**
     * Set to true in onResume once the deauthorization check passes, and back to false in onPause;
     * isVisible reports it.
     */
    public boolean visible = false;
    /**
     * Guards onShowUpgradeDialog so the dialog appears at most once per activity instance once it
     * has actually been shown.
     */
    public boolean upgradeDialogShown = false;

    /**
     * Counts onGameStarted calls in a row that found an existing fragment that was still not
     * added. Any successful start resets it, and the current count goes into the reported
     * exception message.
     */
    public int consecutiveInvalidGameStarts = 0;
    /**
     * Captured when the activity is constructed, before onCreate, from the application singleton.
     */
    public Words2Application app = Words2Application.getInstance();

    /**
     * Sentinel for pendingDialogCode meaning there is no dialog choice to replay.
     */
    private static final int INVALID_DIALOG = -1;
    /**
     * Replayed as a positive-button click when LANGUAGES_ENABLED_UPDATED_DIALOG arrives, unless it
     * still holds INVALID_DIALOG.
     */
    public int pendingDialogCode = INVALID_DIALOG;
    /**
     * True from showGameBoard until hideGameBoard actually hides a visible fragment.
     * onMainSceneReady and the deep-link handling in onResume both read it.
     */
    public boolean onGameboard = false;
    @Nullable
    public View overlayView; // this is used to block the ontouch events but only when the tooltip is visible
    @Nullable
    public View secondaryOverlayView;
    /**
     * Passed negated to Config.shouldFetchConfig in onResume.
     */
    public boolean serverConfigFetched = false;
    @Nullable
    public View highlightedView;
    /**
     * May be null; when present it is made VISIBLE with the game board and INVISIBLE when the
     * board is hidden.
     */
    public ViewGroup gameBoardContainer;

    /**
     * Both set together by logoutViaRNAndNavigateToAuthFlow and copied into the
     * post-deauthorization bundle.
     */
    public boolean fromRNAuthFlow;
    public Words2AuthActivity.AuthFlow authFlow;

    /**
     * Assigned by the subclass in addGameFragment, and reset to null in onDestroy. Most game board
     * methods check it for null; showGameBoard does not.
     */
    public Words2GameFragment gameFragment;

    /**
     * All injected fields stay null until injectProtocolComponent runs at the start of onCreate,
     * so none may be touched before that call.
     */
    @Inject public ActivityLifecycleListener lifecycleListener;
    @Inject public ConfigManager configManager;
    @Inject public W2DeepLinkManager deepLinkManager;
    @Inject public CurrencyTaxonomyHelper currencyTaxonomyHelper;
    @Inject public AdsManager adsManager;
    @Inject public EntryNotifManager entryNotifManager;
    @Inject public ExceptionLogger exceptionLogger;
    @Inject public EventBus eventBus;
    @Inject public FacebookManager facebookManager;
    @Inject public GameCreateManager gameCreateManager;
    @Inject public GdprActivityHelper gdprActivityHelper;
    @Inject public ZLogManager zLogManager;
    @Inject public WFPerformanceMetricsManager performanceMetricsManager;
    @Inject public PopupManager popupManager;
    @Inject public RNHelper rnHelper;
    @Inject public RNSettingsManager rnSettingsManager;
    @Inject public ReactNativeEOSConfig reactNativeEOSConfig;
    @Inject public SyncServiceManager syncServiceManager;
    @Inject public Words2ZTrackHelper zTrackHelper;
    @Inject public IUtilityCenter utilityCenter;
    @Inject public ZLMCManager zlmcManager;

    /**
     * Turns a completed game manager load into opening the game board.
     */
    public final AppModelCallback<IGameManager> gameManagerCallback = new AppModelCallback<IGameManager>() {

        @Override
        public void onComplete(IGameManager manager)
        {
            onGameStarted();
        }

        @Override
        public void onError(AppModelErrorCode errorCode, @Nullable String errorMessage)
        {
        }
    };

    /** The created game is stored by the create request; a failure shows the create-game error popup. */
    public final AppModelCallback<Game> createGameCallback = new AppModelCallback<Game>() {

        @Override
        public void onComplete(Game game)
        {
        }

        @Override
        public void onError(AppModelErrorCode errorCode, @Nullable String errorMessage)
        {
            // Passes the error code and message to the create-game error popup handling.
            handleCreateGameErrorPopups(errorCode, errorMessage);
        }
    };

    // ******************************************************************************
    // Lifecycle methods
    // ******************************************************************************
    @Override
    @SuppressLint("ResourceAsColor")
    public void onCreate(Bundle b)
    {
        // Don't save any fragment state across activity lifecycles.
        super.onCreate(null);

        // Must run first: rnHelper, lifecycleListener and every other injected field used below
        // are only assigned by this injection.
        injectProtocolComponent();

        // init cocos
        Cocos2dxHelper.setActivity(this);
        // Makes this activity the host that RN events and navigation go through.
        rnHelper.setHostActivity(this);

        EventBus eventBus = EventBus.getInstance();
        // Registering for THREAD_INIT and then dispatching it makes the handler call
        // registerGameListEvents. If dispatch throws WrongThreadException, the catch block
        // registers them directly instead. Either way, DIALOG_DISMISSED and APP_ON_GAMESLIST end
        // up registered.
        eventBus.registerEvent(Event.Type.THREAD_INIT, this);
        try
        {
            eventBus.dispatchEvent(new MainThreadEvent(Event.Type.THREAD_INIT));
        }
        catch (MainThreadEvent.WrongThreadException e)
        {
            // Removes the THREAD_INIT registration so that only the direct call below registers
            // the game list events.
            EventBus.getInstance().deregisterEvent(Event.Type.THREAD_INIT, this);
            app.caughtException(e);

            registerGameListEvents();
        }

        // FORCE_PRESTITIAL and HIGHLIGHT_VIEW are also re-registered in onResume and removed in
        // onPause, so they are live only in the foreground. The other registrations here last
        // until onDestroy deregisters the whole handler.
        EventBus.getInstance().registerEvent(Event.Type.FORCE_PRESTITIAL, this);
        EventBus.getInstance().registerEvent(Event.Type.REFERRALS_NO_ADS_CHANGED, this);
        EventBus.getInstance().registerEvent(Event.Type.UNSEEN_BADGE_COUNT_UPDATED, this);
        EventBus.getInstance().registerEvent(Event.Type.UNSEEN_STORE_COUNT_UPDATED, this);
        EventBus.getInstance().registerEvent(Event.Type.HIGHLIGHT_VIEW, this);
        // The array overload registers both banner event types with one call; both are handled by
        // the banner cases in onEventDispatched.
        EventBus.getInstance().registerEvent(
                new Event.Type[] {
                        Event.Type.HIDE_BANNER_ADS,
                        Event.Type.SHOW_BANNER_ADS
                },
                this
        );
        EventBus.getInstance().registerEvent(Event.Type.INVENTORY_AD_STATUS_UPDATED, this);
        EventBus.getInstance().registerEvent(Event.Type.USER_LOGGED_IN, this);

        getIntent();

        // A second live instance of this activity is treated as fatal and reported through
        // app.fatalException.
        if (this.lifecycleListener.getWords2UXActivityCount() > 1)
        {
            app.fatalException(new Exception("Error (Forced Crash) - attempting to create more than 1 Words2UXActivity"));
        }

        // When the intent carries "finish" as true, the user is deauthorized and none of the setup
        // below runs, including createUI and onceOnCreate.
        if (shouldLogout())
        {
            goToLogoutScreen();
        }
        else
        {
            // The token check and economy manager initialization run before setupManagers and
            // createUI.
            this.zlmcManager.checkAndUpdateToken();
            W2ComponentProvider.get().provideEconomyManager().initialize();

            // Sets up all the managers
            setupManagers();

            // The subclass builds its views only after the managers are set up.
            createUI();

            // FACEBOOK_FRIENDS_SYNCED is dispatched on every path. With a valid session it is
            // dispatched after the refresh succeeds or fails, together with refreshFriendData.
            // Without a session it is dispatched at once, with no friend refresh.
            if (this.facebookManager.isSessionValid())
            {
                this.facebookManager.refreshCurrentUserInfo(this, new FacebookListener()
                {
                    // Shared by both outcomes so success and failure notify in the same way.
                    private void refreshAndNotify()
                    {
                        EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_FRIENDS_SYNCED));
                        refreshFriendData();
                    }

                    @Override
                    public void onSuccess()
                    {
                        refreshAndNotify();
                        // The session is checked again after the refresh, and only then are the
                        // app friends' user records fetched into UserListCallback.
                        if (facebookManager.isSessionValid())
                        {
                            app.getUserCenter().getFacebookUsers(
                                    app.getUserCenter().getAllFacebookAppFriendIds(),
                                    new UserListCallback(Words2UXActivity.this),
                                    true);
                        }
                    }

                    @Override
                    public void onFailure()
                    {
                        refreshAndNotify();
                    }
                });
            }
            else
            {
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_FRIENDS_SYNCED));
            }

            zTrackGameSettingsState();

            // The display size is turned into a "widthXheight" string for tracking; a 1080 by 1920
            // display gives "1080X1920".
            @SuppressWarnings("deprecation")
            Display display = ((android.view.WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);

            String resolution = Integer.toString(point.x) + "X" + Integer.toString(point.y);
            this.zTrackHelper.sendDeviceResolution("status",  "display", "standard", resolution);

            // Only FcmManager and AdmManager get a delegate; any other push manager gets none.
            if (app.getPushNotifManager() instanceof FcmManager)
            {
                app.getPushNotifManager().setDelegate(new PushNotifManager.PushNotifManagerDelegate()
                {
                    // Together with lastErrorCode, this shows a recovery dialog only when the code
                    // differs from the last one shown. For codes 2, 2, 9, 2, dialogs appear for
                    // the first 2, for 9 and for the last 2.
                    private boolean recoveryShown = false;
                    private int lastErrorCode = 0;

                    @Override
                    public void onRegistrationSuccess()
                    {
                        zTrackHelper.countPushNotifSuccess("gcm");
                    }

                    @Override
                    public void onError(String error)
                    {
                        // The error arrives as a string. A value that is not an integer is counted
                        // with its raw text and returns at once, so no fallback happens for it.
                        int errorCode;
                        try {
                            errorCode = Integer.parseInt(error);
                        } catch(NumberFormatException e) {
                            zTrackHelper.countPushNotifFailure("gcm", true, false, false, error, 0);
                            return;
                        }

                        // Translates the numeric code with the Play Services utility, both for
                        // tracking and for the recoverable check.
                        final String errorString = GooglePlayServicesUtil.getErrorString(errorCode);

                        if (GooglePlayServicesUtil.isUserRecoverableError(errorCode))
                        {
                            zTrackHelper.countPushNotifFailure("gcm", true, true, false, errorString, 0);
                            if (!recoveryShown || (lastErrorCode != errorCode))
                            {
                                recoveryShown = true;
                                lastErrorCode = errorCode;
                                final int errorCodeFinal = errorCode;
                                // The Play Services error dialog is built and shown on the UI
                                // thread with request code 0.
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        GooglePlayServicesUtil.getErrorDialog(errorCodeFinal, Words2UXActivity.this, 0).show();
                                    }
                                });
                            }
                        }
                        else
                        {
                            zTrackHelper.countPushNotifFailure("gcm", true, false, false, errorString, 0);
                        }
                        // Every numeric error, recoverable or not, switches the app to the
                        // fallback push manager.
                        app.pushNotifManagerFallBack();
                    }

                    @Override
                    public void onRegistrationError(String error, int accounts)
                    {
                        zTrackHelper.countPushNotifFailure("gcm", false, false, true, error, accounts);

                        // Registration errors fall back only from the fourth failed attempt, when
                        // the count exceeds 3.
                        if (app.getPushNotifManager().getPushNotifRegistrationFailedAttempts() > 3)
                        {
                            app.pushNotifManagerFallBack();
                        }
                    }
                });
            }
            else if (app.getPushNotifManager() instanceof AdmManager)
            {
                final String pushType = (app.getPushNotifManager() instanceof AdmManager) ? "adm"
                        : "c2dm";

                app.getPushNotifManager().setDelegate(new PushNotifManager.PushNotifManagerDelegate()
                {
                    @Override
                    public void onRegistrationSuccess()
                    {
                        zTrackHelper.countPushNotifSuccess(pushType);
                    }

                    @Override
                    public void onError(String error)
                    {
                        zTrackHelper.countPushNotifFailure(pushType, false, false, false, error, 0);
                        // The push manager is read fresh on each callback. Once it is no longer an
                        // AdmManager, these callbacks only count the failure and trigger no
                        // further fallback.
                        if (app.getPushNotifManager() instanceof AdmManager)
                        {
                            app.pushNotifManagerFallBack();
                        }
                    }

                    @Override
                    public void onRegistrationError(String error, int accounts)
                    {
                        zTrackHelper.countPushNotifFailure(pushType, false, false, true, error, accounts);

                        if (app.getPushNotifManager() instanceof AdmManager)
                        {
                            if (app.getPushNotifManager().getPushNotifRegistrationFailedAttempts() > 3)
                            {
                                app.pushNotifManagerFallBack();
                            }
                        }
                    }
                });
            }

            try
            {
                // The value is discarded; a missing user surfaces as UserNotFoundException, which
                // is reported and does not stop onceOnCreate from running.
                String.valueOf(app.getUserCenter().getUser().getMeldelixAccountId());
            }
            catch (UserNotFoundException unfe)
            {
                app.caughtException(unfe);
            }

            // Reached only on the non-logout path, so the post-login task never runs when the
            // activity was opened just to log out.
            onceOnCreate();
        }
    }

    /**
     * Subclass view setup; called once from onCreate, after setupManagers.
     */
    public abstract void createUI();

    /**
     * Must leave gameFragment assigned and its transaction committed. onGameStarted runs pending
     * transactions and then shows it. It is also called on every APP_ON_GAMESLIST event, even when
     * a fragment already exists.
     */
    public abstract void addGameFragment();

    public void onceOnCreate()
    {
        // ActivityPostLoginTask runs off the main thread with a reference to this activity.
        UIUtils.runOnBackgroundThread(new ActivityPostLoginTask(this));
    }

    public boolean shouldLogout()
    {
        // Defaults to false when the intent lacks the "finish" extra.
        return (getIntent().getBooleanExtra("finish", false));
    }

    public void setupManagers()
    {
        // The popup manager is initialized on the calling thread; the task token managers are
        // initialized on a background thread and may still be in progress when onCreate returns.
        W2ComponentProvider.get().providePopUpManager().init();
        UIUtils.runOnBackgroundThread(this::initTaskTokenManagers);
    }

    /**
     * Runs on the background thread started by setupManagers.
     */
    public void initTaskTokenManagers()
    {
        // initialize the task token handlers
        app.getAdsPrestitialStateManager();
        app.getFastModeManager();
    }

    @Override
    public void onDestroy()
    {
        // The log buffer is flushed before super.onDestroy.
        zLogManager.flushBuffer();
        super.onDestroy();
        // Removes every registration this handler holds, including those made in onCreate,
        // onResume and registerGameListEvents.
        EventBus.getInstance().deregisterHandler(this);
        gameFragment = null;
        // Clears the static protocol map, so nothing registered there survives the destruction of
        // this activity.
        ProtocolMap.clear();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        this.gdprActivityHelper.onResume();
        // Resets the decor view to the plain visible system UI flag, dropping any other system UI
        // flags, on each resume.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        // prevent the logged out user from doing anything before screen is removed
        if (sUserWasDeauthorized.get())
        {
            // Returning here leaves visible false, skips the timer and config fetch, and leaves
            // FORCE_PRESTITIAL and HIGHLIGHT_VIEW unregistered until a later resume.
            return;
        }

        visible = true;

        // Called on every resume, so the subclass implementation must cope with running more than
        // once.
        firstTimeSetupBannerAdViews();

        // Config is fetched only when a server config URL exists and Config.shouldFetchConfig
        // agrees. The fetch re-initializes Words2Config, requests config through GetConfigCallback
        // and refreshes the blocked users list.
        if (app.getServerConfigUrl() != null)
        {
            if (Config.shouldFetchConfig(!serverConfigFetched))
            {
                Words2Config.init();
                utilityCenter.fetchConfig(new GetConfigCallback(this));
                BlockUsersManager.getInstance().getBlockedUsers(this, null, true);
            }
        }

        // Reroute the volume keys to "music"
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // A visible game fragment charges the time to the game board (5); otherwise the time goes
        // to the game list (0).
        if ((gameFragment != null) && (gameFragment.isVisible() == true))
        {
            toggleZTrackTimer(5);
        }
        else
        {
            toggleZTrackTimer(0);
        }

        // Restores the two registrations that onPause removed.
        EventBus.getInstance().registerEvent(Event.Type.FORCE_PRESTITIAL, this);
        EventBus.getInstance().registerEvent(Event.Type.HIGHLIGHT_VIEW, this);

        // A pending deferred deep link first takes the user off the game board, then the deep link
        // manager is told the main screen is resumed.
        if (deepLinkManager.handlingDeepLink() && deepLinkManager.hasDeferredDeepLinkParams())
        {
            if (onGameboard)
            {
                hideGameBoard();
            }

            deepLinkManager.onMainScreenResumed();
        }
    }

    /**
     * Expects non-null extras, because getBoolean is called on them directly; onNewIntent only
     * calls this when extras exist. The notification flags form an else-if chain, so the first
     * flag set wins. An intent with both FROM_NUDGE and FROM_MISC_NOTIFICATION is handled only as
     * a nudge.
     */
    public void processIntent(Intent intent)
    {
        Bundle intentExtras = intent.getExtras();

        if (intentExtras.getBoolean("FROM_NOTIFICATION"))
        {
            // A launch from any notification invalidates the cold boot analytics load timing.
            this.performanceMetricsManager.invalidateTiming("analytics_load_time", "cold_boot");

            if (intentExtras.getBoolean("FROM_OTHER_NOTIFICATION"))
            {
                handleOtherNotificationClick(intent);
            }
            else if (intentExtras.getBoolean("FROM_ZCONVERSATION_CHAT_NOTIFICATION"))
            {
                handleConversationChatNotificationClick(intent);
            }
            else if (intentExtras.getBoolean("FROM_MOVE_NOTIFICATION"))
            {
                handleMoveNotificationClick(intent);

                // A move notification also dismisses any custom confirmation dialog, after the
                // game open has started.
                destroyCustomConfirmationDialog();
            }
            else if (intentExtras.getBoolean("FROM_NUDGE"))
            {
                handleNudgeNotificationClick(intent);
            }
            else if (intentExtras.getBoolean("FROM_MISC_NOTIFICATION"))
            {
                handleMiscNotification(intent);
            }
            else if (intentExtras.getBoolean("FROM_ENTRY_NOTIF"))
            {
                handleEntryNotification(intent);
            }
        }
        else if (intentExtras.getBoolean("FROM_GAME_NAVIGATOR"))
        {
            // -1 marks a missing GAME_ID. The board opens when there is a game id, or for coop or
            // daily challenge games even without one.
            long gameId = intent.getLongExtra("GAME_ID", -1);
            boolean isCoop = intent.getBooleanExtra("IS_COOP_GAME", false);
            boolean isDailyChallenge = intent.getBooleanExtra("IS_DAILY_CHALLENGE_GAME", false);
            if ((gameId != -1) || isCoop || isDailyChallenge)
            {
                onGameStarted();
            }
        }
        else if (intentExtras.getBoolean("SHOW_MAIN_UI"))
        {
            hideGameBoard();
            showMainUI();
        }

        // Every intent except a SHOW_MAIN_UI one asks the purchase flow running in the background
        // to close.
        if (!intentExtras.getBoolean("SHOW_MAIN_UI"))
        {
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
        }
    }

    public void resumeProcessingIntent(Intent intent)
    {
    }

    /**
     * Returns early on a null bundle or when no launch action is found. Otherwise the action's
     * hash is computed once and reused by each matchesAction check. Every action that gets past
     * the early returns is tracked as a click at the end, including ShowGameCreate and actions
     * that match no branch.
     */
    public void handleLaunchAction(Bundle params)
    {
        if (params == null)
        {
            return;
        }

        String launchActionString = params.getString(Words2LaunchActivity.LaunchAction.getKey());
        String senderId = null;

        // The fallback reads action_params as JSON. With {"launch_action":"x"} and no sender_id,
        // launchActionString becomes "x" before getString throws on sender_id, so senderId stays
        // null.
        if (launchActionString == null)
        {
            try
            {
                // Read in from the alternate action params field
                JSONObject jsonActionParams = new JSONObject(params.getString("action_params", "{}"));
                launchActionString = jsonActionParams.getString("launch_action");
                senderId = jsonActionParams.getString("sender_id");
            }
            catch (JSONException e)
            {
                // Do nothing
            }

            if (launchActionString == null)
            {
                return;
            }
        }

        String notifKey = params.getString("ztrack_key");
        long notifSenderZid = params.getLong("sender_zid", 0);

        String ownBubbleType = null;
        long zGameId = 0;

        int launchActionStringHash = launchActionString.hashCode();
        // The create-game dialog is sent to RN only when a sender id is present, as a Classic game
        // of create type welcome_wagon against that sender.
        if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.GameCreate, launchActionString, launchActionStringHash))
        {
            try
            {
                if (!TextUtils.isEmpty(senderId))
                {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("createType", "welcome_wagon");
                    jsonObject.put("gameType", "Classic");
                    jsonObject.put("gwfId", Long.parseLong(senderId));
                    rnHelper.sendEvent("showCreateGameDialog", jsonObject.toString());
                }
            }
            catch (JSONException e)
            {

            }
        }
        else if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowGame, launchActionString, launchActionStringHash)
                || Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowConversation, launchActionString, launchActionStringHash))
        {
            // Close any existing dialogs
            DialogMvpManager.getInstance().closeActiveDialogs();

            // Captured in final locals so the anonymous callback can test for ShowConversation
            // once the game manager is ready.
            final String action = launchActionString;
            final int actionHash = launchActionStringHash;
            AppModelCallback callback = new AppModelCallback<IGameManager>() {

                @Override
                public void onComplete(IGameManager manager)
                {
                    try
                    {
                        // The game opens only if the returned manager is non-null and is the game
                        // center's current manager; each other case is reported instead. The chat
                        // is shown only for ShowConversation.
                        if (manager == null)
                        {
                            app.caughtException(new NullPointerException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_NULL"));
                        }
                        else if (manager != app.getGameCenter().getCurrentGameManager())
                        {
                            app.caughtException(new IllegalStateException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_MISMATCH"));
                        }
                        else
                        {
                            manager.setShouldShowChat(Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowConversation, action, actionHash));
                            onGameStarted();
                        }
                    }
                    catch (GameNotFoundException e)
                    {
                        app.caughtException(e);
                    }
                }

                @Override
                public void onError(AppModelErrorCode errorCode, @Nullable String errorMessage)
                {
                }
            };

            // A non-numeric game_id is reported, and no current game is set. zGameId then stays 0,
            // so the tracked object id is null.
            String actionParam = params.getString("game_id");
            if (actionParam != null)
            {
                try
                {
                    zGameId = Long.parseLong(actionParam);
                    app.getGameCenter().setCurrentGame(zGameId, callback);
                    try
                    {
                        // Worked out right after the request to set the game is issued, without
                        // waiting for its callback: "invite" for at most one move and "move"
                        // otherwise. One move gives "invite" and three give "move".
                        ownBubbleType = (W2ComponentProvider.get().provideMoveRepository().getMoves(zGameId).size() <= 1
                                ? "invite" : "move");
                    }
                    catch (GameNotFoundException unfe)
                    {
                        Words2Application.getInstance().caughtException(unfe);
                        ownBubbleType = null;
                    }
                }
                catch (NumberFormatException nfe)
                {
                    Words2Application.getInstance().caughtException(nfe);
                }
            }

        }
        else if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowGameCreate, launchActionString, launchActionStringHash))
        {
            // nothing to do for this action here
        }

        String objectId = null;
        // Only a positive game id is tracked as the object id; 0 and negative ids give null.
        if (zGameId > 0)
        {
            objectId = String.valueOf(zGameId);
        }
        zTrackHelper.pushNotificationMessageClicked(null, notifKey, ownBubbleType, objectId, null, null, "clicked", null, null, notifSenderZid);
    }

    public void handleNudgeNotificationClick(Intent intent)
    {
        Bundle intentBundle = intent.getExtras();
        // A missing GAME_ID reads as 0, and that value is passed on to onGameClicked.
        long zid = intentBundle.getLong("GAME_ID");
        long notificationId = intentBundle.getLong("sender_zid", 0);
        String notifType = null;

        String ztrackKey = intentBundle.getString("ztrack_key");

        if ("auto_nudge".equals(ztrackKey))
        {
            // auto nudges are tracked as "reminder"
            notifType = "reminder";
        }

        this.zTrackHelper.pushNotificationMessageClicked(null, ztrackKey, notifType, String.valueOf(zid), null, null, "clicked", null, null, notificationId);
        onGameClicked(zid);
    }

    public void handleMoveNotificationClick(Intent intent)
    {
        Bundle intentBundle = intent.getExtras();
        // A missing GAME_ID reads as 0, and a negative id takes the offline solo play branch
        // below.
        long zGameId = Long.valueOf(intentBundle.getLong("GAME_ID"));

        long notificationId = intentBundle.getLong("sender_zid", 0);

        String ownBubbleType = null;

        try
        {
            // If the game is not found, the bubble type stays null with no report.
            ownBubbleType = (W2ComponentProvider.get().provideMoveRepository().getMoves(zGameId).size() <= 1
                    ? "invite" : "move");
        }
        catch (GameNotFoundException e)
        {
        }

        // Negative ids are tracked as the fixed local "offline_solo_play" click with sender 0, and
        // positive ids with their key, bubble type and sender. Both paths then open the game
        // through onGameClicked.
        if (zGameId < 0)
        {
            @Deprecated
            long offlineMoveId = intentBundle.getLong("ztrack_notif_time");

            if (offlineMoveId != 0)
            {
                long notifTiming = System.currentTimeMillis() - offlineMoveId;
                notifTiming /= 1000;
            }

            this.zTrackHelper.pushNotificationMessageClicked(null, "local", "offline_solo_play", null, null, null, "clicked", null, null, 0);
        }
        else
        {
            this.zTrackHelper.pushNotificationMessageClicked(null, intentBundle.getString("ztrack_key"), ownBubbleType, String.valueOf(zGameId), null, null, "clicked", null, null, notificationId);
        }

        onGameClicked(zGameId);
    }

    public void handleConversationChatNotificationClick(Intent intent)
    {
        Bundle intentBundle = intent.getExtras();
        long zGameId = intentBundle.getLong("GAME_ID");

        long senderZId = intentBundle.getLong("sender_zid", 0);

        this.zTrackHelper.pushNotificationMessageClicked(null, intentBundle.getString("ztrack_key"), null, String.valueOf(zGameId), null, null, "clicked", null, null, senderZId);

        // Same validation as in handleLaunchAction, but the chat is always turned on because the
        // notification came from a chat.
        AppModelCallback callback = new AppModelCallback<IGameManager>() {

            @Override
            public void onComplete(IGameManager manager)
            {
                try
                {
                    if (manager == null)
                    {
                        app.caughtException(new NullPointerException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_NULL"));
                    }
                    else if (manager != app.getGameCenter().getCurrentGameManager())
                    {
                        app.caughtException(new IllegalStateException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_MISMATCH"));
                    }
                    else
                    {
                        manager.setShouldShowChat(true);
                        onGameStarted();
                    }
                }
                catch (GameNotFoundException e)
                {
                    app.caughtException(e);
                }
            }

            @Override
            public void onError(AppModelErrorCode errorCode, @Nullable String errorMessage)
            {
            }
        };

        // A forced sync starts first. The game is set only once RN reports ready for
        // "navigateToChat", through SetCurrentGameInCenterRunnable with this callback.
        syncServiceManager.doSync(getApplicationContext(), SyncService.SyncServicePollType.Force);
        try
        {
            rnHelper.runWhenRNReady("navigateToChat", new SetCurrentGameInCenterRunnable(this, zGameId, callback));
        }
        catch(Exception e)
        {
        }
    }

    /**
     * Forwards the whole extras bundle as launch action parameters; null extras do nothing.
     */
    public void handleMiscNotification(Intent intent)
    {
        Bundle intentExtras = intent.getExtras();

        if (intentExtras == null)
        {
            return;
        }

        this.handleLaunchAction(intentExtras);
    }

    public void handleEntryNotification(Intent intent)
    {
        Bundle intentBundle = intent.getExtras();

        // Both ids default to 0. A game id takes priority over an opponent id, and the friends
        // list flag is checked only when both are 0.
        long gameId = intentBundle.getLong("GAME_ID");
        long opponentId = intentBundle.getLong("OPPONENT_ID");

        if (gameId != 0)
        {
            this.onGameClicked(gameId);
        }
        else if (opponentId != 0)
        {
            try {
                JSONObject jsonObject = new JSONObject();
                // Asks RN to show the create-game dialog for a Classic game against the opponent,
                // with create type entry_notif.
                jsonObject.put("createType", "entry_notif");
                jsonObject.put("gameType", "Classic");
                jsonObject.put("gwfId", opponentId);
                rnHelper.sendEvent("showCreateGameDialog", jsonObject.toString());

            } catch (JSONException e) {}
        }
        else
        {
            boolean showOnlineFriendsList = intentBundle.getBoolean("SHOW_ONLINE_FRIENDS_LIST");
            if (showOnlineFriendsList)
            {
                RNNavigationHelper.navigateToSocialTab();
            }
        }
    }

    /**
     * Only records the click; there is no navigation for this kind of notification.
     */
    public void handleOtherNotificationClick(Intent intent)
    {
        String ztrackKey = intent.getStringExtra("ztrack_key");
        long senderZId = intent.getLongExtra("sender_zid", 0);
        zTrackHelper.pushNotificationMessageClicked(null, ztrackKey, null, null, null, null, "clicked", null, null, senderZId);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        this.gdprActivityHelper.onPause();
        // Toggling to -1 closes the current interval and charges it. Since -1 matches no tracked
        // screen, time spent paused is not charged until onResume sets 0 or 5 again.
        toggleZTrackTimer(-1);
        // These two handlers only run while the activity is in the foreground.
        EventBus.getInstance().deregisterEvent(Event.Type.FORCE_PRESTITIAL, this);
        EventBus.getInstance().deregisterEvent(Event.Type.HIGHLIGHT_VIEW, this);
        visible = false;
    }

    public void onMainSceneReady()
    {
        // hide the game board fragment if it is showing while we are not on the game board
        boolean isGameBoardVisible = (!onGameboard && gameFragment != null && gameFragment.isAdded() && !gameFragment.isHidden());
        Words2Callbacks.onHiddenChanged(isGameBoardVisible);

        if (isGameBoardVisible) {
            // State loss is allowed, so the hide can be committed even after the activity state is
            // saved.
            getSupportFragmentManager().beginTransaction().hide(gameFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        // Replaces the stored intent so that later getIntent calls, such as shouldLogout, see this
        // one.
        setIntent(intent);

        Bundle extras = intent.getExtras();
        if (extras != null)
        {
            // A missing PAGE_TO_SHOW reads as 0. Intents without extras neither change the page
            // nor get processed.
            setPage(extras.getInt("PAGE_TO_SHOW"), false);
            processIntent(intent);
        }
    }

    @Override
    public void onClick(View v)
    {
    }

    @Override
    public Words2UXBaseFragment newFragment()
    {
        // This class supplies no fragment of its own.
        return null;
    }

    /**
     * Sets the current page that the view pager is on.
     *
     * @param pageId The id of the page that the view pager should be on.
     */
    public void setPage(int pageId, boolean goFast)
    {
        // In this class the page arguments are not used; changing page only hides the overlays and
        // tooltip.
        hideOverlays();
    }

    /**
     * Sends one status event for each of five settings, each as "on" or "off". Notifications and
     * leaderboards come from the user preferences; sounds, notification sounds and vibration come
     * from the RN settings manager.
     */
    public void zTrackGameSettingsState()
    {
        Words2UserPreferences userPrefs = Words2Application.getInstance().getUserCenter().getUserPreferences();

        String notificationSetting = userPrefs.areNotificationsEnabled() ? "on" : "off";
        String sounds = rnSettingsManager.isGameSoundEnabled() ? "on" : "off";
        String notificationSounds = rnSettingsManager.isNotificationSoundEnabled() ? "on" : "off";
        String vibration = rnSettingsManager.isVibrationEnabled() ? "on" : "off";
        String leaderboards = userPrefs.isLeaderboardShowMeEnabled() ? "on" : "off";

        zTrackHelper.countStatus("settings", "game_settings", "all_notifs", null, notificationSetting, null, null);
        zTrackHelper.countStatus("settings", "game_settings", "sounds", null, sounds, null, null);
        zTrackHelper.countStatus("settings", "game_settings", "notif_sounds", null, notificationSounds, null, null);
        zTrackHelper.countStatus("settings", "game_settings", "vibration", null, vibration, null, null);
        zTrackHelper.countStatus("settings", "game_settings", "leaderboards", null, leaderboards, null, null);
    }

    @Override
    public void onSettingsClicked(int settingsItem)
    {
        Intent intent = new Intent(this, Words2UXSettingsActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back an existing settings activity instead of stacking
        // a new one; the result comes back with request code 3.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 3);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.hold);
    }

    @Override
    public void onProfileWidgetClicked()
    {
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Same launch flags as settings, with request code 6.
        startActivityForResult(intent, 6);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    }

    @Override
    public boolean canShowInline()
    {
        // isMainUIVisible is always true in this class, so inline display is always allowed unless
        // a subclass overrides it.
        return isMainUIVisible();
    }

    @Override
    public void onCreateGameClicked()
    {
        new W3CreateGameNavigator(this, zTrackHelper).execute(null);
    }

    @Override
    public void onShowFriendsList(boolean shouldShowFacebookInvite, boolean shouldShowReactInvite)
    {
        // The two flags are passed in the opposite order to this method's own parameters.
        CreateGameFragmentHelper.onShowFriendsList(this, shouldShowReactInvite, shouldShowFacebookInvite, 2);
    }

    @Override
    public void onAvatarClicked(long gameId, long zygaAccountId)
    {
        showProfile(gameId, zygaAccountId);
    }

    @Override
    public void onWordOfTheDayClicked(String wotdLocale)
    {
        // The word-of-the-day activity class is looked up through the ActivityManager, and the
        // locale is passed in the "WOTD" extra.
        Intent intent = new Intent(this, app.getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.WOTD));
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("WOTD", wotdLocale);
        startActivity(intent);
    }

    @Override
    public void onShowUpgradeDialog()
    {
        // Once a dialog has been shown, later calls return at once.
        if (upgradeDialogShown == true)
        {
            return;
        }

        ConfirmationDialogBuilder.DialogClickListener yesButtonListener = new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View view)
            {
                // The "yes" tap records the minimum client version from config (or -1 when
                // missing), the software code, the OS version and the active games, then opens the
                // forced upgrade URL with ACTION_VIEW.
                zTrackHelper.countFlowsVersionGating("yes", "hard_gate",
                        String.valueOf(configManager.getInt("MinimumClientVersion", -1)),
                        String.valueOf(configManager.getSoftwareCode()), null,
                        CurrentDevice.getOSVersion(),
                        String.valueOf(app.getGameCenter().getActiveGames()));

                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(app.getForcedUpgradeUrl(false)));

                startActivity(intent);
            }
        };

        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(new BasicConfirmationDialogData(this, getString(R.string.upgrade_dialog_title), null, 0, getString(R.string.upgrade_dialog_message),
                getString(R.string.general_ok), null));

        builder.setPositiveListener(yesButtonListener);
        Dialog upgradeDialog = builder.getResult();

        // The dialog cannot be cancelled, so back or an outside tap does not close it.
        upgradeDialog.setCancelable(false);

        zTrackHelper.countFlowsVersionGating("viewed", "hard_gate", String.valueOf(configManager.getInt("MinimumClientVersion", -1)),
                String.valueOf(configManager.getSoftwareCode()), null,
                CurrentDevice.getOSVersion(),
                String.valueOf(app.getGameCenter().getActiveGames()));

        upgradeDialog.show();

        // The flag is set only if the dialog is really showing, so a show that fails leaves the
        // next call free to try again.
        if (upgradeDialog.isShowing())
        {
            upgradeDialogShown = true;
        }
    }

    public void showDebugMenu()
    {

    }

    // ******************************************************************************
    // Public functions
    // ******************************************************************************

    public void disableRNTouches() { }

    public void enableRNTouches() { }

    public void hideSplash() { }

    public boolean isMainUIVisible()
    {
        // Always true in this class.
        return true;
    }

    public abstract void showMainContainer();

    /**
     * Expects gameFragment to be non-null, because it is shown without a null check. The steps run
     * in order: the flag is set, popups are suppressed, dialogs are closed, overlays are hidden,
     * and the container and fragment are shown. The loading overlay is then chosen, the timer
     * moves to the board and RN navigates. Only an IllegalStateException is caught and reported,
     * and the method always returns true.
     */
    public boolean showGameBoard()
    {
        exceptionLogger.log("Words2UXActivity.showGameBoard()");
        try
        {
            onGameboard = true;
            popupManager.suppressPopups();
            hideMainUI();
            setPage(0, false);
            if (gameBoardContainer != null)
            {
                gameBoardContainer.setVisibility(View.VISIBLE);
            }
            getSupportFragmentManager().beginTransaction().show(gameFragment).commitAllowingStateLoss();
            // A fragment already attached to a game drops its loading overlay; otherwise the
            // overlay shows until the game attaches.
            if (gameFragment.IsAttachedToGame())
            {
                gameFragment.hideGameboardLoading();
            }
            else
            {
                gameFragment.showGameboardLoading();
            }
            toggleZTrackTimer(5);
            RNNavigationHelper.navigateToGameBoard();
        }
        catch (IllegalStateException ise)
        {
            app.caughtException(new IllegalStateException("Words2UXActivity.showGameBoard gameFragment could not be shown.", ise));
        }
        return true;
    }

    public void hideGameBoard()
    {
        exceptionLogger.log("Words2UXActivity.hideGameBoard()");
        // Does nothing unless the fragment is visible, so in that case onGameboard, popup
        // suppression and the timer state stay as they are.
        if (gameFragment != null && gameFragment.isVisible())
        {
            onGameboard = false;
            if (gameBoardContainer != null)
            {
                // INVISIBLE keeps the container's layout space, unlike GONE.
                gameBoardContainer.setVisibility(View.INVISIBLE);
            }
            popupManager.unsuppressPopups();
            getSupportFragmentManager().beginTransaction().hide(gameFragment).commitAllowingStateLoss();
            showMainUI();
            toggleZTrackTimer(0);
        }
    }

    public void hideMainUI()
    {
        // hideMainUI posts a CloseDialogsRunnable through runOnUIThreadImmediate, bound to this
        // activity.
        UIUtils.runOnUIThreadImmediate(new CloseDialogsRunnable(this));
    }

    public void showMainUI()
    {
        // ShowMainContainerTask is run through the same helper with this activity.
        UIUtils.runOnUIThreadImmediate(new ShowMainContainerTask(this));
    }

    public boolean isShowingSplashOverlay()
    {
        return false;
    }

    // ******************************************************************************
    // Abstract Methods
    // ******************************************************************************
    public abstract void hideMainContainer();
    /**
     * Called on every onResume, not only the first.
     */
    public abstract void firstTimeSetupBannerAdViews();

    @Override
    public String getAdZTrackPhylum()
    {
        // Ad tracking for this screen is filed under "gameslist".
        return "gameslist";
    }

    @Override
    public void onCustomDialogPositiveButtonClicked(int dialogCode, long zid, String lang)
    {
        // Dialogs that give no board mode create Classic games.
        onCustomDialogPositiveButtonClicked(dialogCode, zid, lang, GameBoardMode.CLASSIC);
    }

    @Override
    public void onCustomDialogPositiveButtonClicked(int dialogCode, long zid, String lang, GameBoardMode mode)
    {
        // Code 67 creates a Recommended game and code 80 an EntryNotif game against zid; any other
        // code is ignored here.
        switch (dialogCode)
        {
            case 67:
            {
                createGame(zid, GameCreateType.Recommended, lang, mode);
                break;
            }
            case 80:
            {
                createGame(zid, GameCreateType.EntryNotif, lang, mode);
                break;
            }
            default:
                // Not defined here
        }
    }

    @Override
    public void onCustomDialogNegativeButtonClicked(int dialogCode, long zid)
    {
        // Handle does nothing here
    }

    @Override
    public void onGamelistSynced(final boolean isCache)
    {
        // Handle does nothing here
    }

    // ******************************************************************************
    // ZTrack screen timer
    // ******************************************************************************
    public synchronized void toggleZTrackTimer(int state)
    {
        // check if the timer has not been started ever
        if (zTrackTimerStartMillis < 0)
        {
            zTrackTimerStartMillis = System.currentTimeMillis();
            zTrackTimerState = state;
        }
        // check if the screen timing is still using the same state
        else if (zTrackTimerState != state)
        {
            long now = System.currentTimeMillis();

            // First one is adding time for the old state.
            long delta = now - zTrackTimerStartMillis;
            // Only states 0 and 5 are charged; an interval under any other state is dropped.
            switch (zTrackTimerState)
            {
                case 0:
                {
                    zTrackHelper.sessionTimeAdd("time_in_gameslist_screen", delta);
                    break;
                }
                case 5:
                {
                    zTrackHelper.sessionTimeAdd("time_in_game_board_screen", delta);
                    break;
                }
            }

            // The new interval starts now, under the new state.
            zTrackTimerStartMillis = System.currentTimeMillis();
            zTrackTimerState = state;
        }
    }

    // ******************************************************************************
    // Tooltip management
    // ******************************************************************************
    @UiThread
    public void hideTooltip()
    {
        // Don't do anything here.
    }

    /**
     * Moves the tooltip request onto the UI thread; showTooltipOnView does nothing in this class.
     */
    public void showTooltipOnViewSafe(@NonNull View view, @Nullable final String titleText, @Nullable final String messageText)
    {
        final View tooltipAnchorView = view;
        UIUtils.runOnUIThreadImmediate(() -> {
            showTooltipOnView(tooltipAnchorView, titleText, messageText);
        });
    }

    @UiThread
    public void showTooltipOnView(@NonNull View view,
                                  @Nullable final String titleText,
                                  @Nullable final String messageText)
    {
        // Don't do anything here.
    }

    /**
     * Any running animation on each overlay is cancelled before the overlay is set to GONE, and
     * then the tooltip is hidden.
     */
    @UiThread
    public void hideOverlays()
    {
        if (overlayView != null)
        {
            Animation animation = overlayView.getAnimation();
            if (animation != null)
            {
                animation.cancel();
            }
            overlayView.setVisibility(View.GONE);
        }

        if (secondaryOverlayView != null)
        {
            Animation animation = secondaryOverlayView.getAnimation();
            if (animation != null)
            {
                animation.cancel();
            }
            secondaryOverlayView.setVisibility(View.GONE);
        }

        hideTooltip();
    }

    @UiThread
    public void highlightView(@NonNull View view, boolean windowBackground)
    {
        highlightedView = view;

        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        int viewTop = viewLocation[1];
        int statusBarHeight = UIUtils.getStatusBarHeight();

        final int viewHeight = highlightedView.getHeight();

        // this base implementation always fails after measuring the view
        throw new NullPointerException();
    }

    /**
     * Check if the highlightView needs to be reapplied
     */
    @UiThread
    public void reapplyHighlight()
    {
        if (shouldReapplyHighlight())
        {
            highlightedView.post(() -> highlightView(highlightedView, false));
        }
    }

    /** Checks if the activity should show a tooltip that may need to be reapplied */
    public boolean shouldReapplyHighlight()
    {
        boolean highlightVisible = false;
        // the overlay view is visible
        if (highlightedView != null && overlayView != null && overlayView.getVisibility() == View.VISIBLE)
        {
            highlightVisible = true;
        }
        else if (highlightedView != null && secondaryOverlayView != null && secondaryOverlayView.getVisibility() == View.VISIBLE)
        {
            highlightVisible = true;
        }

        return highlightVisible;
    }

    /**
     * Runs highlightView on the UI thread, with the window background flag false.
     */
    public void highlightViewSafe(@NonNull final View viewToHighlight)
    {
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run()
            {
                highlightView(viewToHighlight, false);
            }
        });
    }

    @Override
    public void hideAllBannerAdViews(String reason)
    {
        hideBannerAdViews(reason);
    }

    @Override
    public void updateAllBannerAdViewsVisibility(int firstVisiblePosition, String reason)
    {
        // The list position is not used; the app-wide banner setting alone decides whether banners
        // are shown or hidden.
        if (Words2Application.getInstance().shouldShowBannerAds())
        {
            showBannerAdViews(reason);
        }
        else
        {
            hideAllBannerAdViews(reason);
        }
    }

    public void injectProtocolComponent()
    {
        W2ComponentProvider.get()
                .newW2UXActivityDxComponent(new W2ProtocolDxModule(this))
                .inject(this);
    }

    public void onGameClicked(long zid)
    {
        // A forced sync starts first; the current game is then set on a background thread by
        // SetCurrentGameRunnable.
        syncServiceManager.doSync(getApplicationContext(), SyncService.SyncServicePollType.Force);
        UIUtils.runOnBackgroundThread(new SetCurrentGameRunnable(this, zid));
    }

    @Override
    public void onGameStarted()
    {
        // detectOpenGLES20 comes from the base class; without OpenGL ES 2.0 nothing is opened and
        // only a log line is written.
        if (!detectOpenGLES20())
        {
            Log.e(TAG, "This device doesn't support OpenGL ES 2.0.");
            return;
        }

        // With no fragment yet, the subclass adds one. Running pending transactions at once makes
        // the fragment attached before the native game loads and the board is shown. The
        // FragmentManager requires this to happen on the main thread.
        if (gameFragment == null)
        {
            consecutiveInvalidGameStarts = 0;

            try
            {
                addGameFragment();
                getSupportFragmentManager().executePendingTransactions();
                Words2Callbacks.loadCurrentGame();
                showGameBoard();
            }
            catch (IllegalStateException ise)
            {
                app.caughtException(new IllegalStateException("Words2UXActivity.onGameStarted newly created fragment could not be added.", ise));
            }
        }
        else
        {
            // An existing fragment that is not yet added gets one chance, by running the pending
            // transactions. If it is still not added, the counter goes up, so a third failure in a
            // row reports "Consecutive: 3".
            if (!gameFragment.isAdded())
            {
                getSupportFragmentManager().executePendingTransactions();
            }

            if (gameFragment.isAdded())
            {
                consecutiveInvalidGameStarts = 0;

                Words2Callbacks.loadCurrentGame();
                showGameBoard();
            }
            else
            {
                consecutiveInvalidGameStarts++;
                app.caughtException(new IllegalStateException("Words2UXActivity.onGameStarted existing gameFragment state is invalid. Consecutive: " + consecutiveInvalidGameStarts));
            }
        }
    }

    /**
     * An INVALID mode is reported and creates nothing. FAST maps the create type through the game
     * center's fast mode type. CLASSIC, and any other mode, use the type as given. The language
     * comes from the language code, and the result goes to createGameCallback.
     */
    public final void createGame(long zid, GameCreateType gameCreateType, String lang, GameBoardMode gameBoardMode)
    {
        try
        {
            switch (gameBoardMode)
            {
                case INVALID:
                    Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Attempted to create an Invalid game"));
                    break;
                case FAST:
                    gameCreateManager.createGameAgainstUser(zid, app.getGameCenter().getFastModeType(gameCreateType), createGameCallback, GameLanguage.fromLanguageCode(lang));
                    break;
                case CLASSIC:
                default:
                    gameCreateManager.createGameAgainstUser(zid, gameCreateType, createGameCallback, GameLanguage.fromLanguageCode(lang));
                    break;
            }
        }
        catch (UserNotFoundException e)
        {
            app.caughtException(e);
        }
    }

    public void hideGameboardLoading()
    {
        // The fragment's loading overlay is hidden only when it is visible.
        if (gameFragment != null && gameFragment.IsOverlayVisible())
        {
            gameFragment.hideGameboardLoading();
        }
    }

    @Override
    public void refreshFriendData()
    {
        // do nothing here.
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Menu and search are consumed. Back is always consumed, so super never sees it. Back goes
        // first to the native board when the board's back button is enabled, then closes a visible
        // overlay, and otherwise goes to RN.
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_MENU:
                return true;
            case KeyEvent.KEYCODE_SEARCH:
                return true;
            case KeyEvent.KEYCODE_BACK:
                if (W2ComponentProvider.get().provideGameboardLifecycleDelegate().isGameboardBackButtonEnabled())
                {
                    Words2Callbacks.onBackButtonPressed();
                }
                else if ((overlayView != null) && (overlayView.getVisibility() == View.VISIBLE))
                {
                    hideOverlays();
                }
                else
                {
                    rnHelper.getReactInstanceManager().onBackPressed();
                }
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // allow touch events to be processed for accessibility on the tooltip's special overlay views.
        if (overlayView != null && overlayView.getVisibility() == View.VISIBLE)
        {
            int[] otherViewLocation = new int[2];
            highlightedView.getLocationOnScreen(otherViewLocation);
            int otherViewLeft = otherViewLocation[0];
            int otherViewTop = otherViewLocation[1];
            int otherViewRight = otherViewLeft + highlightedView.getWidth();
            int otherViewBottom = otherViewTop + highlightedView.getHeight();

            Rect region = new Rect(otherViewLeft, otherViewTop, otherViewRight, otherViewBottom);

            // block the click if we're not in the cutout of the highlighted view
            if (!region.contains(Math.round(ev.getX()), Math.round(ev.getY())))
            {
                return true;
            }
            else
            {
                hideOverlays();
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /** Registers game list specific events */
    public final void registerGameListEvents()
    {
        Event.Type[] registeredEvents = new Event.Type[]{
                Event.Type.DIALOG_DISMISSED,
                Event.Type.APP_ON_GAMESLIST
        };
        EventBus.getInstance().registerEvent(registeredEvents, this);
    }

    @Override
    public void onEventDispatched(Event event)
    {
        // Events are told apart by class first and only then by type: main-thread events,
        // highlight events, and the rest by event type.
        if (event instanceof MainThreadEvent)
        {
            switch (event.getEventType())
            {
                case THREAD_INIT:
                {
                    registerGameListEvents();
                    break;
                }
            }
        }
        else if (event instanceof HighlightViewEvent)
        {
            HighlightViewEvent highlightEvent = (HighlightViewEvent)event;
            // The param object must be the View to highlight. If it is null, neither the highlight
            // nor the tooltip is shown.
            View viewToHighlight = (View)highlightEvent.getParamObject();
            if (viewToHighlight != null)
            {
                highlightViewSafe(viewToHighlight);

                TooltipData tooltipData = highlightEvent.getTooltipData();
                if (tooltipData != null)
                {
                    showTooltipOnViewSafe(viewToHighlight, tooltipData.titleText(), tooltipData.messageText());
                }
            }
        }
        else
        {
            switch (event.getEventType())
            {
                case APP_ON_GAMESLIST:
                {
                    // Each game list event calls addGameFragment again, whether or not a fragment
                    // exists.
                    addGameFragment();
                    break;
                }
                case SHOW_BANNER_ADS:
                {
                    // An exact class match is required, so subclasses of BannerAdDisplayEvent are
                    // ignored.
                    if (event.getClass().equals(BannerAdDisplayEvent.class))
                    {
                        showBannerAdViews(((BannerAdDisplayEvent) event).getReason());
                    }
                    break;
                }
                case HIDE_BANNER_ADS:
                {
                    if (event.getClass().equals(BannerAdDisplayEvent.class))
                    {
                        hideBannerAdViews(((BannerAdDisplayEvent) event).getReason());
                    }
                    break;
                }
                case DIALOG_DISMISSED:
                {
                    // The handler deregisters itself, so only the first DIALOG_DISMISSED after
                    // registerGameListEvents reaches here. Code 68 goes to the negative handler,
                    // which does nothing in this class, and then the popup manager is told.
                    EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
                    EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);

                    onCustomDialogNegativeButtonClicked(68, 0);
                    popupManager.popupDismissed();
                    break;
                }
                case LANGUAGES_ENABLED_UPDATED_DIALOG:
                {
                    // Handled once, because the handler deregisters itself. The runnable reads
                    // pendingDialogCode when it runs on the UI thread, not when it is posted, and
                    // replays it with zid 0 and an empty language.
                    EventBus.getInstance().deregisterEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);
                    if (pendingDialogCode != INVALID_DIALOG)
                    {
                        UIUtils.runOnUIThread(new Runnable() {
                            @Override
                            public void run()
                            {
                                onCustomDialogPositiveButtonClicked(pendingDialogCode, 0, "");
                            }
                        });
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onEventDispatchedWithArgs(Event event, Object[] args)
    {
        // Language selection is handed to LanguageSelectionHandler on the UI thread, together with
        // the event arguments.
        if (event instanceof LocalizationEvent)
        {
            LocalizationEvent locEvent = (LocalizationEvent)event;
            switch (event.getEventType())
            {
                case LOC_LANGUAGE_SELECTED:
                    runOnUiThread(new LanguageSelectionHandler(this, locEvent, args));
                    break;
            }
        }
        else
        {
            switch (event.getEventType())
            {
                case DIALOG_DISMISSED:
                {
                    // Unlike the version without arguments, this DIALOG_DISMISSED path does not
                    // deregister, so it runs on every such event.
                    onCustomDialogNegativeButtonClicked(68, 0);
                    popupManager.popupDismissed();
                    break;
                }
            }
        }
    }

    public void logoutViaRNAndNavigateToAuthFlow(Words2AuthActivity.AuthFlow authFlow)
    {
        // The flow fields are set before deauthorizing; getPostDeauthorizationBundle adds them to
        // the bundle.
        fromRNAuthFlow = true;
        this.authFlow = authFlow;
        onUserDeauthorized();
    }

    public void goToLogoutScreen()
    {
        onUserDeauthorized();
    }

    @Override
    public Bundle getPostDeauthorizationBundle()
    {
        Bundle resumeBundle = super.getPostDeauthorizationBundle();

        if (authFlow != null)
        {
            // Stored as the enum ordinal, so reordering AuthFlow constants changes which flow a
            // saved bundle names.
            resumeBundle.putInt("EXECUTE_AUTH_FLOW", authFlow.ordinal());
        }

        if (fromRNAuthFlow)
        {
            resumeBundle.putBoolean("FROM_RN_AUTH_FLOW", true);
        }

        return resumeBundle;
    }

    public boolean isOnGameboard()
    {
        return onGameboard;
    }

    public boolean isVisible()
    {
        return visible;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the Facebook manager only for Facebook SDK request codes; other codes go
        // only to super.
        if (FacebookSdk.isFacebookRequestCode(requestCode))
        {
            this.facebookManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * SOURCE retention means the annotation exists only in source code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewPagerTab
    {
    }

    public interface IntentKey
    {
    }
}
