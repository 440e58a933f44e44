/*
 * Runs the main screen after login. On phones it shows a tab bar over a ViewPager of game list,
 * leaderboard, profile, optional store and create-game pages; on tablets it shows a game list
 * fragment beside a right-rail pager of create, chat, dictionary and word-history pages. The same
 * activity hosts the game board fragment and swaps it with the main UI through showGameBoard and
 * hideGameBoard. It turns create-game dialog choices, activity results, notification intents and
 * launch actions into game center calls keyed by numeric create types. EventBus events and
 * PopupManager queries drive badges, prestitials, view highlights and the first-run language
 * selector, coordinated through shared flags such as popupShowing, resumed, gameboardVisible and
 * showingFriendsList. onCreate must inject, register events and build the UI before onceOnCreate
 * runs, and onResume registers three events that onPause removes again.
 */
package com.meldelix.words2.ui.main;


import com.meldelix.wwf3.common.widget.FragmentsPagerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.toybox.manager.TaskManager;
import com.meldelix.toybox.sound.AudioManager;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.toybox.utils.badging.AppIconBadgeManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.chat.IChatCenter;
import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.wfframework.performancemetrics.WFPerformanceMetricsManager;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.pushnotif.adm.AdmManager;
import com.meldelix.wfframework.pushnotif.c2dm.LegacyC2dmManager;
import com.meldelix.wfframework.pushnotif.gcm.GcmManager;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.wfframework.zlmc.ZLMCManager;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2DxComponent;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.usecase.GetUnseenBadgeCountForCurrentUserUseCase;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.GetUnseenPackageCountUseCase;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.events.ForcePrestitialEvent;
import com.meldelix.words2.events.HighlightViewEvent;
import com.meldelix.words2.events.LocalizationEvent;
import com.meldelix.words2.events.MainThreadEvent;
import com.meldelix.words2.events.PurchaseEvent;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.words2.managers.EntryNotifManager;
import com.meldelix.words2.managers.FastModeManager;
import com.meldelix.words2.managers.MigrationManager;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.navigators.FriendsListNavigator;
import com.meldelix.words2.navigators.FriendsListNavigatorData;
import com.meldelix.words2.navigators.TheirProfileData;
import com.meldelix.words2.protocol.ProtocolMap;
import com.meldelix.words2.protocol.W2ProtocolDxModule;
import com.meldelix.words2.protocol.W2ProtocolProvider;
import com.meldelix.words2.ui.storeold.StoreFragment;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.ui.addwords.Words2UXAddWordsActivity;
import com.meldelix.wwf3.ads.ui.WebAdView;
import com.meldelix.words2.chat.ui.ChatFragment;
import com.meldelix.words2.ui.chat.stickers.StickersManager;
import com.meldelix.words2.common.widget.CustomFragmentViewPager;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.grandfathering.ui.GrandfatheringDialogBuilder;
import com.meldelix.words2.ftuev3.ui.UsernameConfirmationDialogData;
import com.meldelix.wwf3.common.widget.CustomViewPager;
import com.meldelix.words2.ui.common.widget.EditText_Museo_500;
import com.meldelix.wwf3.common.widget.Tooltip;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.usernamesearch.ui.UsernameSearchDialogPresenter;
import com.meldelix.words2.dictionary.ui.DictionaryFragment;
import com.meldelix.words2.ui.dictionary.WordHistoryFragment;
import com.meldelix.words2.dictionary.ui.Words2UXDictionaryActivity;
import com.meldelix.words2.ui.game.Words2BaseGameFragment;
import com.meldelix.words2.ui.game.Words2GameFragment;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.creategame.ui.CreateActivity;
import com.meldelix.words2.creategame.ui.CreateGameFragmentHelper;
import com.meldelix.words2.ui.main.creategame.NewCreateFragment;
import com.meldelix.words2.ui.main.creategame.UserNameSearchDialog;
import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestManager;
import com.meldelix.words2.ui.main.gamelist.BaseGameListFragment;
import com.meldelix.words2.gameslist.ui.GamelistFragmentListener;
import com.meldelix.words2.ui.main.gamelist.NewGamelistFragment;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardActivity;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardFragment;
import com.meldelix.words2.myprofile.ui.ProfileActivity;
import com.meldelix.words2.myprofile.ui.W2ProfileFragment;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.settings.Words2UXSettingsActivity;
import com.meldelix.words2.tooltip.ui.TooltipData;
import com.meldelix.words2.tutorial.ui.Words2UXTutorialActivity;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.Vector;

import javax.inject.Inject;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The activity implements many listener interfaces so that the game board fragment, chat,
 * dictionary and word-history fragments, the game list, the leaderboard, the popup queue, the
 * EventBus and the multi-friend-selector manager can all call back into this one instance. That is
 * why most public methods here are overrides that fragments or managers invoke, rather than
 * methods the activity calls itself.
 */
public class Words2UXActivity extends Words2UXBaseActivity implements View.OnClickListener,
        EventBus.IEventHandlerWithArgs,
        PopupManager.IPopupReceiver,
        ChatFragment.ChatFragmentListener,
        DictionaryFragment.DictionaryFragmentListener,
        WordHistoryFragment.WordHistoryFragmentListener,
        Words2GameFragment.IWords2GameboardListener,
        GamelistFragmentListener,
        LeaderboardFragment.LeaderboardFragmentListener,
        MultiFriendSelectorManager.IMultiFriendSelectorRequestListener
{
    // pending FTUE game creation, kept while the tutorial is shown
    protected static int pendingCreateType;
    /**
     * These four fields are static so they outlive the tutorial activity round trip.
     * showTutorialFTUEv3 writes them before starting the tutorial with request code 8, and
     * handleReturnFromTutorialFTUEv3 reads them back when that result arrives and passes them to
     * handleCreateGameFTUEv3. A second FTUE create started before the first returns would
     * overwrite them.
     */
    protected static long pendingCreateId;
    protected static String pendingLocale;
    protected static boolean pendingHasFriends;

    /**
     * Simple class name used as the log tag in onGameStarted and as the prefix of zadeTag.
     */
    private static final String TAG7 = Words2UXActivity.class.getSimpleName();

    protected static final String zadeTag = TAG7 + "(ZADE)";

    /**
     * Derived from String.hashCode, which the Java language specifies exactly, so the id is the
     * same on every run and device without being kept in a resource.
     */
    public static final int FTUE_LANGUAGE_SELECTOR_DIALOG_ID = "ftue_language_selector_dialog".hashCode();

    /**
     * Static flag set the first time PopupManager calls onQuery. Until it is true, f() cannot show
     * the FTUE language selector directly and only marks it pending, so the popup queue can decide
     * when to show it through onShowPopup.
     */
    private static boolean hasQueriedPopup = false;

    public static int defaultIndex = -1;

    /**
     * Counts live instances across the process: onCreate increments it and onDestroy decrements
     * it. A value above 1 after the increment is reported through fatalException, so two main
     * activities can never run side by side unnoticed.
     */
    private static int activeInstanceCount = 0;

    /**
     * On phones this view's visibility is the test isMainUIVisible uses; on tablets the layout has
     * no such view and the tablet header is used instead.
     */
    protected View tabLayout;
    protected ViewStub ftueOverlayStub;
    /**
     * Cached lazily from navIndicator the first time repositionNavIndicator runs, then mutated in
     * place on every scroll step instead of allocating new params.
     */
    private FrameLayout.LayoutParams navIndicatorParams;
    protected ImageView navIndicator;
    private TextView createBadgeView;
    @Inject
    ConfigManager configManager;
    @Inject
    FacebookManager facebookManager;
    @Inject
    IFeatureManager featureManager;
    @Inject
    protected AudioManager audioManager;
    @Inject
    IChatCenter chatCenter;
    @Inject
    SyncServiceManager syncServiceManager;
    @Inject
    IUtilityCenter utilityCenter;
    @Inject
    ExceptionLogger exceptionLogger;
    @Inject
    InventoryManager inventoryManager;
    @Inject
    WFPerformanceMetricsManager performanceMetricsManager;
    @Inject
    LapsedUserManager lapsedUserManager;
    @Inject
    ZLMCManager zlmcManager;
    /**
     * Not injected: onCreate fetches it from the component provider before createUI submits
     * initManagersTask, which later calls initialize on it. If the logout path skips that
     * assignment, the task is never submitted either.
     */
    private W2BadgeManager badgeManager;
    @Inject
    GetUnseenBadgeCountForCurrentUserUseCase unseenBadgeCountUseCase;
    @Inject
    protected EconomyManager economyManager;
    @Inject
    CurrencyTaxonomyHelper currencyTaxonomyHelper;
    @Inject
    GetUnseenPackageCountUseCase unseenPackageCountUseCase;
    /**
     * Fetched in onCreate alongside the weekly challenge manager and initialized later inside
     * initTaskTokenManagers.
     */
    private EventChallengeManager eventChallengeManager;
    @Inject
    MatchOfTheDayEOSConfig matchOfTheDayConfig;
    @Inject
    W2ReactUXEOSConfig reactUxConfig;
    @Inject
    EntryNotifManager entryNotifManager;
    /**
     * Taken from the application in onCreate on the normal (non-logout) path.
     */
    private MigrationManager migrationManager;
    @Inject
    NoTurnUXManager noTurnUxManager;
    /**
     * Kept as a field so onDestroy can remove exactly the instance that onceOnCreate added to the
     * connectivity manager.
     */
    private Words2ConnectivityManager.ConnectionChangedListener connectivityListener;

    @Inject
    W2ProtocolProvider protocolProvider;

    /**
     * Null whenever the store tab is disabled, and tabInPosition uses that null to shift pager
     * positions from 3 upward by one so tab ids stay fixed.
     */
    protected StoreFragment storeFragment;

    /**
     * Tablet-only right-rail fragment; on phones it stays null and every use is guarded by a null
     * or isAdded check.
     */
    ChatFragment chatFragment;
    @Inject
    StickersManager stickersManager;
    /**
     * Tablet right-rail pager whose pages follow the order the fragments are added in
     * tabletRightRailInit: 0 create, 1 chat, 2 dictionary, 3 word history. Paging by swipe is
     * disabled, so only code calling setCurrentItem switches pages.
     */
    CustomFragmentViewPager tabletSidePager;
    protected HeaderWithBack tabletHeader;
    protected CustomViewPager mainPager;
    EditText_Museo_500 tabletSearchEdit;
    protected Tooltip ftueTooltip;
    UsernameSearchDialogPresenter usernameSearchPresenter;

    //the following items are present in the tablet's right side rail
    DictionaryFragment dictionaryFragment;
    WordHistoryFragment wordHistoryFragment;

    /**
     * Created lazily by addGameFragment on first need and cleared in onDestroy. Many callers test
     * it for null because the board may not exist yet when the game list first syncs.
     */
    protected Words2GameFragment gameFragment;
    /**
     * Phone-only adapter over the game list, leaderboard, profile, optional store and create
     * fragments, in that order.
     */
    protected FragmentsPagerAdapter mainPagerAdapter;
    private NewCreateFragment createFragment; //mobile-only

    private UserNameSearchDialog usernameSearchDialog;
    protected BaseGameListFragment gameListFragment;
    protected LeaderboardFragment leaderboardFragment;
    protected W2ProfileFragment profileFragment;
    WeeklyChallengeManager weeklyChallengeManager;
    /**
     * Both stacks are given size 5 at creation; Stack.setSize pads a new stack with five null
     * entries rather than reserving capacity.
     */
    public Stack<Long> recentGameIds;
    protected View profileTab;
    ImageView tabletChatButton;
    private TextView profileBadgeView;
    private FragmentsPagerAdapter tabletPagerAdapter;
    NewCreateFragment tabletCreateFragment;
    public Stack<Long> recentGameIdsBackup;
    /**
     * Index of the tab currently selected, in tab ids 0 to 4 after tabInPosition mapping; -1
     * before the first setActiveTab. Because setupTabs sets each tab view's id to its index,
     * handleTabTouch can compare a view id directly with this value.
     */
    protected int currentTab;
    protected View leaderboardTab;
    protected ViewGroup mainContainer;
    ImageView tabletDictionaryButton;
    TextView storeBadgeView;
    protected View createTab;
    protected ViewGroup gameContainer;
    private TextView chatCounterView;
    /**
     * Right-rail header height captured on every layout of the side pager. hideGameBoard writes it
     * back because showGameBoard replaces the header height with a fixed dimension.
     */
    int railHeight;
    protected View gamelistTab;
    ViewGroup tabletSideLayout;
    TextView definitionButton;
    /**
     * Rail page that was showing when showGameBoard switched the rail to word history.
     */
    int savedRailPage;
    protected View storeTab;
    ViewGroup tabletSideHeader;
    TextView historyButton;
    /**
     * Screen whose time is being measured: 0 to 4 are the tabs, 5 the game board, -1 paused. It
     * pairs with zTrackStartTime in toggleZTrackTimer.
     */
    private int zTrackTab;
    protected View noConnectionBanner;
    ViewGroup tabletSubHeader;
    View tabletSideCover;
    ViewGroup tabletSubHeaderButtons;
    View searchButton;
    ViewGroup searchLayout;
    /**
     * Set by showGame and cleared by hideStore and onResume. While true, showStore refuses and
     * multi-friend-selector prestitial requests are ignored.
     */
    private boolean gameboardShowing;
    private View cancelButton;
    private ViewGroup videoAdContainer;
    View overlayView;
    View secondaryOverlay;
    View highlightedView;
    /**
     * Handshake with the Facebook refresh in onCreate: friendsListHandled turns true once the
     * friend list callback arrives. If processIntent asks for the friends list before that, it
     * sets pendingFriendsList and the callback shows the list instead.
     */
    boolean friendsListHandled;
    boolean pendingFriendsList;
    private boolean contextualBadgeTracked;

    /**
     * A negative value means no timer has started yet, so the first toggleZTrackTimer call only
     * records a start time and adds nothing.
     */
    private long zTrackStartTime = -1L;
    /**
     * Set by onClick just before setPage, read and cleared in onPageSelected, so navigation
     * analytics report "clicked" for tab taps and "swiped" for everything else.
     */
    protected boolean navigatedByTab = false;
    protected boolean pagerChangingInternally = false;
    /**
     * True when f() wanted to show the FTUE language selector before PopupManager had queried this
     * activity. onQuery reports it as WANT_TO_SHOW, onShowPopup acts on it, and a language
     * selection clears it.
     */
    private boolean languageSelectorPending = false;
    /**
     * True between onResume and onPause. checkForGrandfathering and shouldUpdateChatNotifications
     * read it, and the fast-mode events in onEventDispatched ignore clicks while it is false.
     */
    protected boolean resumed = false;
    /**
     * Set when checkForGrandfathering runs while paused; onResume retries the check once migration
     * is complete.
     */
    protected boolean grandfatheringPending = false;
    /**
     * Set only after the upgrade dialog reports it is showing, so a show that silently fails lets
     * a later call try again.
     */
    private boolean upgradeDialogShown = false;
    /**
     * Consecutive failures to show an existing but unattached game fragment. It is reset on each
     * success and included in the reported exception message, e.g. "Consecutive: 3" on the third
     * failure in a row.
     */
    private int gameStartFailures = 0;

    /**
     * Captured when the activity object is constructed, so every method shares the same
     * application singleton reference.
     */
    protected Words2Application app = Words2Application.getInstance();

    /**
     * Last friends badge number shown on the create tab, including unviewed heat tests.
     * getLiveFragments and zTrackNavigation read it.
     */
    private int friendsBadgeCount = 0;
    /**
     * Set when an FTUE create returns RESULT_OK. On tablets it delays onNewIntent page switching
     * and makes hideGameBoard call f(); the LANGUAGES_ENABLED_UPDATED_DIALOG event clears it.
     */
    private boolean createdFromFtue = false;
    /**
     * Page requested by onNewIntent while the FTUE language dialog is still pending on a tablet;
     * -1 means no page is waiting.
     */
    int pageToShow = -1;
    /**
     * True from showGameBoard until hideGameBoard. gameCallback and onMainSceneReady use it to
     * hide the game fragment again when a game loads while the board is not meant to be on screen.
     */
    private boolean gameboardVisible = false;
    /**
     * Tablet right-rail web ad, only created on large tablets in createBannerViews. onDestroy
     * destroys it and nulls the field.
     */
    private WebAdView tabletAdView = null;
    /**
     * True while the create-game friends list flow covers the main UI. It suppresses banner setup,
     * the FTUE language selector and right-rail visibility changes on rotation; showMainUI resets
     * it.
     */
    protected boolean showingFriendsList = false;
    /**
     * Shared guard meaning one of this activity's own dialogs is up. Grandfathering, the language
     * selector, prestitials and entry notifications all check it, and dialog-dismissal events
     * clear it.
     */
    protected boolean popupShowing = false;

    /**
     * Callback passed to setCurrentGame wherever this activity opens a game. Success does nothing
     * here. An EXCEPTION or TIMEOUT failure takes the game list out of its transitioning state so
     * its buttons work again, and an exception is also reported; other statuses are ignored.
     */
    final AppModelCallback<IGameManager> gameSetCallback = new AppModelCallback<IGameManager>()
    {
        @Override
        protected void onFailureCallback(CallbackStatus callbackStatus, Exception e)
        {
            if (callbackStatus == CallbackStatus.EXCEPTION)
            {
                if (gameListFragment != null)
                {
                    gameListFragment.setTransitioning(false);
                }
                Words2Application.getInstance().caughtException(e);
            }
            else if (callbackStatus == CallbackStatus.TIMEOUT)
            {
                if (gameListFragment != null)
                {
                    gameListFragment.setTransitioning(false);
                }
            }
        }

        @Override
        protected void onSuccessCallback(IGameManager requestData)
        {
        }
    };

    /**
     * Given to the older username search dialog; once a game against the found user exists, it is
     * opened through onGameClicked.
     */
    private final AppModelCallback<Game> usernameSearchCallback = new AppModelCallback<Game>()
    {
        @Override
        protected void onFailureCallback(CallbackStatus callbackStatus, Exception e)
        {
        }

        @Override
        protected void onSuccessCallback(Game requestData)
        {
            onGameClicked(requestData.getGameId());
        }
    };

    /**
     * Used by several create paths in onCustomDialogPositiveButtonClicked. On success it only
     * refreshes the game list so the new game appears; failures are silent.
     */
    private final AppModelCallback<Game> createGameCallback = new AppModelCallback<Game>()
    {
        @Override
        protected void onFailureCallback(CallbackStatus callbackStatus, Exception e)
        {
        }

        @Override
        protected void onSuccessCallback(Game requestData)
        {
            if (gameListFragment != null)
            {
                gameListFragment.refreshGamesList();
            }
        }
    };

    /**
     * Used by createGameAgainstFacebookFriend. A failed creation puts the board fragment, if one
     * exists, into its loading state, and a success refreshes the list.
     */
    protected final AppModelCallback<Game> facebookFriendGameCallback = new AppModelCallback<Game>()
    {
        @Override
        protected void onFailureCallback(CallbackStatus callbackStatus, Exception e)
        {
            if (gameFragment != null)
            {
                gameFragment.showGameboardLoading();
            }
        }

        @Override
        protected void onSuccessCallback(Game requestData)
        {
            if (gameListFragment != null)
            {
                gameListFragment.refreshGamesList();
            }
        }
    };

    protected final AppModelCallback<Game> gameCallback = new AppModelCallback<Game>()
    {
        @Override
        protected void onFailureCallback(CallbackStatus callbackStatus, Exception e)
        {
            if (gameFragment != null)
            {
                gameFragment.showGameboardLoading();
            }
        }

        @Override
        protected void onSuccessCallback(Game requestData)
        {
            // The game may finish loading while the main UI is still showing. In that case the
            // fragment is hidden again so it does not cover the tabs, and commitAllowingStateLoss
            // keeps the hide from throwing if state was already saved.
            if (gameFragment != null && gameFragment.isAdded() && !gameboardVisible)
            {
                getSupportFragmentManager().beginTransaction().hide(gameFragment).commitAllowingStateLoss();
            }
            if (gameListFragment != null)
            {
                gameListFragment.setTransitioning(false);
            }
        }
    };

    /**
     * Used by createFtueFacebookFriendGame; success refreshes the game list and failures are
     * ignored.
     */
    protected final AppModelCallback<Game> gameCreatedCallback = new AppModelCallback<Game>()
    {
        @Override
        protected void onFailureCallback(CallbackStatus callbackStatus, Exception e)
        {
        }

        @Override
        protected void onSuccessCallback(Game requestData)
        {
            if (gameListFragment != null)
            {
                gameListFragment.refreshGamesList();
            }
        }
    };

    /**
     * A success here is treated as the initial FTUE sync: onGamelistSynced(true) schedules the
     * weekly alarm check and the contacts update instead of queuing popups.
     */
    final AppModelCallback<IGameManager> gameManagerCallback = new AppModelCallback<IGameManager>()
    {
        @Override
        protected void onFailureCallback(CallbackStatus callbackStatus, Exception e)
        {
        }

        @Override
        protected void onSuccessCallback(IGameManager requestData)
        {
            onGamelistSynced(true);
        }
    };

    /**
     * Queued task token submitted at the end of onceOnCreate, so balance tracking runs after
     * activity creation instead of inside it.
     */
    private final TaskManager.TaskToken onceOnCreateEndTask = new TaskManager.TaskToken<>(
            "OnceOnCreate-End", TaskManager.Priority.NORM, TaskManager.Strategy.QUEUE, new Runnable()
    {
        @Override
        public void run()
        {
            trackInventoryBalances();
        }
    });

    /**
     * Submitted from createUI; the runnable initializes the managers that onCreate fetched
     * beforehand.
     */
    protected final TaskManager.TaskToken initManagersTask = new TaskManager.TaskToken<>(
            "Words2UXActivity-InitManagers", TaskManager.Priority.NORM, TaskManager.Strategy.QUEUE,
            new Runnable()
            {
                @Override
                public void run()
                {
                    initTaskTokenManagers();
                }
            });

    /**
     * Only runs with a valid Facebook session. It asks the user center for the users behind every
     * known Facebook app friend id and, on success, broadcasts FACEBOOK_FRIENDS_SYNCED; failures
     * broadcast nothing. When there is no session, onCreate broadcasts the event itself.
     */
    private void syncFacebookFriends() {
        if (facebookManager.isSessionValid()) {
            Words2Application.getInstance().getUserCenter().getFacebookUsers(
                    Words2Application.getInstance().getUserCenter().getAllFacebookAppFriendIds(),
                    new AppModelCallback<List<User>>() {
                        @Override
                        protected void onFailureCallback(CallbackStatus callbackStatus, Exception e) {
                        }

                        @Override
                        protected void onSuccessCallback(List<User> users) {
                            EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_FRIENDS_SYNCED));
                        }
                    }, true);
        }
    }

    /**
     * Tablet rail: shows the sub header, switches to page 3 (word history) and marks the history
     * toggle as the active one, then swaps the rail icons so dictionary reads as on and chat as
     * off.
     */
    private void dictionarySelection() {
        tabletSubHeader.setVisibility(View.VISIBLE);
        tabletSidePager.setCurrentItem(3, false);
        setSubHeaderToggle(historyButton, definitionButton);
        tabletChatButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_tablet_chat_off));
        tabletDictionaryButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_tablet_dictionary_on));
    }

    /**
     * Reports coin balance and hindsight quantity to analytics. It runs from onceOnCreateEndTask,
     * after the inventory manager has been injected.
     */
    private void trackInventoryBalances() {
        currencyTaxonomyHelper.trackInventoryBalance(InventoryItemType.COIN, inventoryManager.getCoinBalance());
        currencyTaxonomyHelper.trackInventoryBalance(InventoryItemType.HINDSIGHT,
                inventoryManager.getInventoryItem(InventoryItemType.HINDSIGHT).quantity());
    }

    /**
     * The "finish" intent extra marks a relaunch meant only to log out; onCreate then skips all
     * normal setup.
     */
    protected boolean shouldLogout()
    {
        return getIntent().getBooleanExtra("finish", false);
    }

    protected void goToLogoutScreen() {
        onUserDeauthorized();
    }

    /**
     * The board scene may become ready while the main UI is meant to be visible. When
     * gameboardVisible is false, the fragment is hidden if it is added and still shown.
     */
    @Override
    public void onMainSceneReady()
    {
        if (!gameboardVisible)
        {
            if (gameFragment != null && gameFragment.isAdded() && !gameFragment.isHidden()) {
                getSupportFragmentManager().beginTransaction().hide(gameFragment).commitAllowingStateLoss();
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        //prevent state retention,not supported
        super.onCreate(null);

        // Injection has to come first because almost every later step in onCreate reads an @Inject
        // field.
        W2ComponentProvider.get().newW2ProtocolDxComponent(new W2ProtocolDxModule(this)).inject(this);

        Cocos2dxHelper.setActivity(this);

        WFApplication.getInstance().getPushNotifManager().registerPushNotif(getApplicationContext());

        // THREAD_INIT is registered and then dispatched as a MainThreadEvent. When dispatched on
        // the main thread, the handler in onEventDispatched calls isWatch2EarnAdsEnabled. If
        // dispatched from another thread it throws WrongThreadException, and the catch deregisters
        // and performs the same registration directly, so either way DIALOG_DISMISSED and
        // APP_ON_GAMESLIST end up registered.
        EventBus.getInstance().registerEvent(Event.Type.THREAD_INIT, this);

        try
        {
            EventBus.getInstance().dispatchEvent(new MainThreadEvent(Event.Type.THREAD_INIT));
        }
        catch (MainThreadEvent.WrongThreadException e)
        {
            EventBus.getInstance().deregisterEvent(Event.Type.THREAD_INIT, this);
            Words2Application.getInstance().caughtException(e);
            isWatch2EarnAdsEnabled();
        }

        // Chat-related events all end in updateChatCounter, and the remaining ones route to the
        // switch in onEventDispatched.
        EventBus.getInstance().registerEvent(Event.Type.PN_CONVERSATION_RECEIVED, this);
        EventBus.getInstance().registerEvent(Event.Type.GET_CONVERSATIONS_COMPLETED, this);
        EventBus.getInstance().registerEvent(Event.Type.MARK_MESSAGE_READ_COMPLETED, this);
        EventBus.getInstance().registerEvent(Event.Type.CONVERSATION_NEW_MSG_RECEIVED, this);
        EventBus.getInstance().registerEvent(Event.Type.REACT_SUGGESTED_FRIENDS_UPDATED, this);
        EventBus.getInstance().registerEvent(Event.Type.REACT_FRIENDS_DIALOG_SHOW, this);

        // FORCE_PRESTITIAL, WEEKLY_CHALLENGE_MODIFIED and HIGHLIGHT_VIEW are registered here and
        // again in onResume, because onPause deregisters them; the others in this group stay
        // registered until onDestroy drops every handler.
        EventBus.getInstance().registerEvent(Event.Type.FORCE_PRESTITIAL, this);
        EventBus.getInstance().registerEvent(Event.Type.WEEKLY_CHALLENGE_MODIFIED, this);
        EventBus.getInstance().registerEvent(Event.Type.REFERRALS_NO_ADS_CHANGED, this);
        EventBus.getInstance().registerEvent(Event.Type.REFERRALS_DIALOG_UPDATED, this);
        EventBus.getInstance().registerEvent(Event.Type.UNSEEN_BADGE_COUNT_UPDATED, this);
        EventBus.getInstance().registerEvent(Event.Type.UNSEEN_STORE_COUNT_UPDATED, this);
        EventBus.getInstance().registerEvent(Event.Type.HIGHLIGHT_VIEW, this);

        EventBus.getInstance().registerEvent(Event.Type.NOTURNUX_DIALOG_SHOW, this);

        // The pre-increment means the second live instance already sees 2 and is reported as
        // fatal; onDestroy's decrement keeps the count correct for normal recreation.
        if (++activeInstanceCount > 1)
        {
            Exception e = new Exception("Error (Forced Crash) - attempting to create more than 1 Words2UXActivity");
            Words2Application.getInstance().fatalException(e);
        }

        // Reset before anything can trigger the Facebook friend-list handshake, so a previous
        // instance's state never leaks into this one.
        this.friendsListHandled = false;
        this.pendingFriendsList = false;

        // if this is the logout process, finish immediately
        // do not do anything that we do on normal onCreate
        if (shouldLogout()) {
            goToLogoutScreen();
        } else {

            // These managers are fetched before createUI because createUI submits
            // initManagersTask, whose runnable calls initialize on the weekly challenge, event
            // challenge and badge managers.
            zlmcManager.checkAndUpdateToken();
            economyManager.initialize();
            weeklyChallengeManager = W2ComponentProvider.get().provideWeeklyChallengeManager();
            eventChallengeManager = W2ComponentProvider.get().provideEventChallengeManager();
            badgeManager = W2ComponentProvider.get().provideBadgeManager();
            migrationManager = app.getMigrationManager();
            matchOfTheDayConfig.populateEOSData();

            createUI();

            // Grandfathering can only be checked against migrated data, so it runs now when
            // migration is done and otherwise from the migration listener once migrateUser
            // finishes.
            if (app.isMigrationComplete()) {
                checkForGrandfathering();
            } else {
                // Listen for upcoming migration event if user is still migrating
                app.getOldEconomyManager().addMigrationListener(new IMigrationListener() {
                    @Override
                    public void didFinishMigrating(BundleCollection oldBundles) {
                        checkForGrandfathering();
                    }
                    @Override
                    public void didFailToMigrate() { }
                    @Override
                    public void isMigrating() { }
                });
                app.migrateUser();
            }

            // With a valid session the friend list refresh runs first. Its callback marks the list
            // handled, syncs Facebook friends and shows a friends list that processIntent queued
            // meanwhile through pendingFriendsList.
            if (facebookManager.isSessionValid()) {
                facebookManager.refreshCurrentUserInfo(this, new UserSelfFriendCallback() {
                    @Override
                    public void onUserSelfFriendsListCompleted(@Nullable TypedArray callbackArray) {
                        friendsListHandled = true;
                        syncFacebookFriends();
                        if (pendingFriendsList) {
                            pendingFriendsList = false;
                            onShowFriendsList(showingFriendsList, false);
                        }
                    }
                });
            } else {
                // Without a Facebook session there is nothing to sync, so the synced event is sent
                // at once and listeners waiting for it proceed.
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_FRIENDS_SYNCED));
            }

            // Reports each notification, sound, vibration and leaderboard preference once per
            // activity creation.
            zTrackGameSettingsState();

            // Registers this activity under the "LocLSD" key; PopupManager calls onQuery and
            // onShowPopup on it when deciding whether to show the FTUE language selector.
            PopupManager.getInstance().registerPopupQuery("LocLSD", this);

            GameLogicCallbacks.setWhiteAndBlackList(Words2Config.getWhiteListedWords(), Words2Config.getBlackListedWords());

            // Set push notification data handling
            if (app.getPushNotifManager() instanceof GcmManager)
            {
                app.getPushNotifManager().setDelegate(new GcmManager.IHandlePushNotificationData()
                {
                    @Override
                    public void onHandlePushNotificationData(long gameId)
                    {
                        onGameClicked(gameId);
                    }
                });
            }
            else if (app.getPushNotifManager() instanceof AdmManager ||
                    app.getPushNotifManager() instanceof LegacyC2dmManager)
            {
                // ADM and legacy C2DM share one delegate type here. The only difference is the
                // source tag ("adm" or "c2dm") attached to the push-opened count before the game
                // opens.
                final String pushSource = app.getPushNotifManager() instanceof AdmManager ?
                        "adm" : "c2dm";
                app.getPushNotifManager().setDelegate(new AdmManager.IHandlePushNotificationData()
                {
                    @Override
                    public void onHandlePushNotificationData(long gameId)
                    {
                        Words2ZTrackHelper.getInstance().countPushNotifOpened(pushSource, "", "click", gameId, null);
                        onGameClicked(gameId);
                    }
                });
            }
            // Counts the current launcher icon badge number only on devices whose launcher
            // supports badges.
            final AppIconBadgeManager appIconBadgeManager = Words2Application.getInstance().getAppIconBadgeManager();
            if (appIconBadgeManager.isAppIconBadgeSupported())
            {
                Words2ZTrackHelper.getInstance().countAppIconBadge(appIconBadgeManager.getCurrentBadgeCount());
            }

            onceOnCreate();
        }
    }

    /**
     * Builds the content view and either the phone tab pager or the tablet header and right rail,
     * then submits manager initialization and handles the launch intent. Both branches set
     * gameListFragment, and gameContainer points at the container addGameFragment later uses for
     * the board.
     */
    protected void createUI()
    {
        // ID tab_layout MUST ALWAYS be for the main UI tabs on phone and null on tablet.
        setContentView(R.layout.activity_main);

        mainContainer = (ViewGroup) findViewById(R.id.relativelayout_mainactivity);

        recentGameIds = new Stack<Long>();
        // Stack.setSize(5) fills each new stack with five null entries.
        recentGameIds.setSize(5);
        recentGameIdsBackup = new Stack<Long>();
        recentGameIdsBackup.setSize(5);
        tabLayout = findViewById(R.id.tab_layout);
        noConnectionBanner = findViewById(R.id.no_connection_banner);

        // Reports a layout mismatch: a phone build that inflated a layout without the tab bar
        // would later fail in every tab call.
        if (tabLayout == null && !app.isTablet())
        {
            app.caughtException(new RuntimeException("TABLET_LAYOUT_INCONSISTENT"));
        }

        if (!app.isTablet())
        {
            navIndicator = (ImageView) findViewById(R.id.navbar_indicator);
            setupTabs();

            // Fragment order fixes the pager positions: 0 game list, 1 leaderboard, 2 profile, 3
            // store when enabled, then create. Without the store the create page sits at position
            // 3, and tabInPosition maps it back to tab id 4.
            final List<Fragment> fragmentList = new Vector<Fragment>();
            gameListFragment = ((BaseGameListFragment)Fragment.instantiate(this, NewGamelistFragment.class.getName()));
            fragmentList.add((Words2UXBaseFragment) gameListFragment);

            leaderboardFragment = ((LeaderboardFragment)Fragment.instantiate(this, LeaderboardFragment.class.getName()));
            fragmentList.add(leaderboardFragment);

            profileFragment = ((W2ProfileFragment)Fragment.instantiate(this, W2ProfileFragment.class.getName()));
            fragmentList.add(profileFragment);

            if (economyManager.isStoreTabEnabled()) {
                storeFragment = ((StoreFragment)Fragment.instantiate(this, StoreFragment.class.getName()));
                storeFragment.setStoreViewContext(StoreView.StoreViewContext.MAIN_TAB);
                fragmentList.add(storeFragment);
            }

            createFragment = (NewCreateFragment)Fragment.instantiate(this, NewCreateFragment.class.getName());
            fragmentList.add(createFragment);

            mainPagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragmentList);
            mainPager = (CustomViewPager) findViewById(R.id.main_ui_pager);
            // A limit of 4 keeps all five pages attached, so switching tabs never recreates a
            // fragment and repositionNavIndicator can divide the width by the child count.
            mainPager.setOffscreenPageLimit(4);
            mainPager.setAdapter(mainPagerAdapter);
            mainPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
            {
                @Override
                public void onPageSelected(int position) {
                    // The flag is consumed before any other work so that a later swipe is not
                    // mistaken for a tap.
                    boolean selected = navigatedByTab;
                    navigatedByTab = false;
                    pagerChangingInternally = false;

                    setActiveTab(position);
                    toggleZTrackTimer(position);
                    repositionNavIndicator(mainPager.getCurrentItem(), 0);

                    zTrackNavigation(position, selected ? "clicked" : "swiped");
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Moves the indicator continuously with the drag; positionOffset is the
                    // fraction of the way to the next page.
                    repositionNavIndicator(position, positionOffset);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The indicator needs measured widths, so positioning waits for the first global
            // layout. The listener removes itself first so it runs only once, and older API levels
            // use the deprecated removal call.
            if (navIndicator != null)
            {
                ViewTreeObserver vto = navIndicator.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @SuppressWarnings("deprecation")
                    @SuppressLint("NewApi")
                    @Override
                    public void onGlobalLayout()
                    {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        {
                            navIndicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        else
                        {
                            navIndicator.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        repositionNavIndicator(mainPager.getCurrentItem(), 0);
                    }
                });
            }

            ftueOverlayStub = (ViewStub) findViewById(R.id.ftue_overlay_viewstub);
            ftueTooltip = (Tooltip) findViewById(R.id.ftue_overlay_tooltip);
        }
        else
        {
            // On tablets the game list is a layout fragment. The header is only wired when that
            // fragment exists, and its back button opens settings through onClick.
            gameListFragment = (BaseGameListFragment)getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (gameListFragment != null) {
                tabletHeader = (HeaderWithBack) findViewById(R.id.header_tablet);
                tabletHeader.setHeaderTablet();
                tabletHeader.setBackButtonResource(R.drawable.icon_more_states);
                tabletHeader.setCenterLogoVisible(View.VISIBLE);
                tabletHeader.setOnClickListener(this);
            }

            tabletRightRailInit();
        }

        initManagersTask.submit();

        // Phones handle the whole launch intent here. Tablets only read the friends-list flags,
        // turning the list off for lapsed users when the React UX is on.
        if( !Words2Application.getInstance().isTablet() ) {
            if (getIntent() != null && getIntent().getExtras() != null) {
                processIntent(getIntent());
            }
        } else {
            Intent intent = getIntent();
            if (intent != null && intent.getExtras()!= null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    if (extras.getBoolean("SHOW_FRIENDS_LIST")) {
                        if (lapsedUserManager.isUserLapsed() && reactUxConfig.enableReactUX()) {
                            this.showingFriendsList = false;
                        } else {
                            this.showingFriendsList = extras.getBoolean("FTUE_V3");
                        }
                    }
                }
            }

        }

        // Setting currentTab to -1 makes the following setActiveTab(0) see a change, so the game
        // list tab is selected and its onEnterFragment runs on first display.
        if (!app.isTablet()) {
            currentTab = -1;
            gameListFragment.initZTrackFlags();
            this.setActiveTab(0);
        }

        if (app.isTablet())
        {
            gameContainer = (ViewGroup) findViewById(R.id.tablet_game_fragment_container);
        }
        else
        {
            gameContainer = (ViewGroup) findViewById(R.id.game_frame);
        }

    }

    /**
     * Registers the two events that make the activity react to dialog dismissals and to returns to
     * the games list; onCreate ensures this runs whether or not THREAD_INIT was dispatched on the
     * main thread.
     */
    private void isWatch2EarnAdsEnabled(){
        Event.Type[] types = {Event.Type.DIALOG_DISMISSED, Event.Type.APP_ON_GAMESLIST};
        EventBus.getInstance().registerEvent(types, this);
    }

    /**
     * Finishes normal creation: analytics count, connectivity banner, queued balance tracking,
     * banner ads unless the friends list covers the screen, and the weekly alarm check.
     */
    protected void onceOnCreate() {

        countASN(0);
        // The listener consumes long presses on the offline banner so they do nothing further.
        noConnectionBanner.setOnLongClickListener( new View.OnLongClickListener(){

            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

        // The banner is hidden while connected and shown while offline, and it updates on every
        // status change reported after registration.
        connectivityListener = new Words2ConnectivityManager.ConnectionChangedListener() {
            @Override
            public void onConnectionStatusChanged(boolean connectionStatus) {
                noConnectionBanner.setVisibility(connectionStatus ? View.GONE : View.VISIBLE);
            }
        };

        app.getConnectivityManager().addConnectivityListener(connectivityListener);

        onceOnCreateEndTask.submit();

        if (!showingFriendsList) {
            updateAllBannerAdViewsVisibility(getResources().getConfiguration().orientation);
        }

        i();
    }

    /**
     * Banners count as obscured whenever the main UI is hidden, for example while the board or the
     * friends list is up.
     */
    @Override
    public boolean areBannersObscured() {
        return !isMainUIVisible();
    }

    /**
     * Tablets report only gameslist or gameboard; phones use the current tab's analytics name,
     * which is an empty string on the store page because tabAnalyticsName has no case for 3.
     */
    @Override
    public String getAdZTrackPhylum() {
        String phylum;
        if (app.isTablet()) {
            phylum = isMainUIVisible() ? "gameslist" : "gameboard";
        } else {
            phylum = tabAnalyticsName(mainPager.getCurrentItem());
        }
        return phylum;
    }

    /**
     * Runs the analytics count on an AsyncTask so the call stays off the main thread.
     */
    protected void countASN(final int maxLimit)
    {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                Words2ZTrackHelper.getInstance().countASN(maxLimit);
                return null;
            }
        }.execute(new Void[0]);
    }

    /**
     * Picks at most one popup. The weekly challenge completion dialog wins unless a referral
     * recipient dialog is about to show. Next, when the main UI is visible, a referrals dialog may
     * take the slot. Otherwise a forced weekly challenge prestitial shows only if nothing else is
     * up or queued, and with no type the PopupManager queue is tried. Nothing happens while
     * popupShowing.
     */
    @UiThread
    protected void trySurfacePrestitial(@Nullable ForcePrestitialEvent.PRESITIAL_TYPE type) {
        if (!popupShowing) {
            W2ReferralsManager referralsManager = W2ComponentProvider.get().provideReferralsManager();
            if (weeklyChallengeManager.shouldShowCompletionDialog() && !referralsManager.checkRecipientDialogWillShow()) {
                weeklyChallengeManager.showDialog(this, true);
            } else if (!isMainUIVisible() || !referralsManager.showReferralsDialogIfAppropriate()) {
                if (type != null && isMainUIVisible() && !PopupManager.getInstance().isShowingPopup()
                        && !referralsManager.checkRecipientDialogWillShow() && !referralsManager.isShowingRecipientDialog()) {
                    switch (type) {
                        case WEEKLY_CHALLENGE:
                            weeklyChallengeManager.showDialog(this, true);
                            break;
                        default:
                            break;
                    }
                } else if (isMainUIVisible()) {
                    PopupManager.getInstance().tryToShowPopup(this);
                }
            }
        }
    }

    /**
     * Maps each preference boolean to "on" or "off" and sends one status count per setting under
     * settings/game_settings.
     */
    protected void zTrackGameSettingsState() {
        Words2UserPreferences userPreferences = app.getUserCenter().getUserPreferences();
        String allNotifs = userPreferences.areNotificationsEnabled() ? "on" : "off";
        String wotdNotifs = userPreferences.areWordOfTheDayNotificationsEnabled() ? "on" : "off";
        String sounds = userPreferences.isSoundsEnabled() ? "on" : "off";
        String notifSounds = userPreferences.areNotificationSoundsEnabled() ? "on" : "off";
        String vibration = userPreferences.isVibrationEnabled() ? "on" : "off";
        String leaderboards = userPreferences.isLeaderboardShowMeEnabled() ? "on" : "off";
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "all_notifs", null, allNotifs, null, null);
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "wotd_notifs", null, wotdNotifs, null, null);
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "sounds", null, sounds, null, null);
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "notif_sounds", null, notifSounds, null, null);
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "vibration", null, vibration, null, null);
        Words2ZTrackHelper.getInstance().countStatus("settings", "game_settings", "leaderboards", null, leaderboards, null, null);
    }

    /**
     * Ignored while the board is showing, so the multi-friend selector never opens over a game.
     */
    @Override
    public void onRequestingMFSPrestitial(boolean directLaunch, int requestId) {
        if (!gameboardShowing) {
            Words2Application.getInstance().getMultiFriendSelectorManager().requestDirectLaunch(this, directLaunch, requestId);
        }
    }

    /**
     * Runs only when resumed; otherwise it sets grandfatheringPending for onResume. It stops early
     * if the preference or the "grandfathering_done" client setting already says done. Users
     * without qualifying purchases are marked done silently; others see the dialog, and its click
     * marks them done. popupShowing stays true while it is up.
     */
    protected void checkForGrandfathering() {
        if (!resumed) {
            grandfatheringPending = true;
        } else if (!popupShowing && !app.getUserCenter().getUserPreferences().isGrandfatheringDone()) {
            try {
                if ("true".equals(app.getUserCenter().getFromClientSettings("grandfathering_done"))) {
                    return;
                }
            } catch (UserNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
                return;
            }
            if (!app.getOldEconomyManager().hasUPPOrPaidSKU()) {
                app.getUserCenter().getUserPreferences().setGrandfatheringDone(true);
            } else {
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "y_sc_grandfathering", "viewed", null, "y");
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        app.getUserCenter().getUserPreferences().setGrandfatheringDone(true);
                        popupShowing = false;
                    }
                };
                new GrandfatheringDialogBuilder(this).setOnClickListener(listener).getResult().show();
                popupShowing = true;
            }
        }
    }

    /**
     * Listener registrations on app-wide managers are cleared first so nothing calls back into a
     * dying activity, then the connectivity listener and every EventBus registration go, and the
     * instance count drops by one.
     */
    @Override
    public void onDestroy() {
        Words2Application.getInstance().getAdsPrestitialStateManager().setXPromoPrestitialListener(null);
        Words2Application.getInstance().getMultiFriendSelectorManager().setPrestitialRequestListener(null);

        super.onDestroy();

        app.getConnectivityManager().removeConnectivityListener(connectivityListener);

        EventBus.getInstance().deregisterHandler(this);
        if (tabletAdView != null) {
            tabletAdView.destroy();
            tabletAdView = null;
        }
        gameFragment = null;
        ProtocolMap.clear();
        activeInstanceCount--;
    }

    /**
     * Places the indicator under the current tab. Example: measured width 1000 with 5 children
     * gives 200 per tab; index 1 with offset 0.5 sets leftMargin to 300 and width to 200. The
     * child count stands in for the tab count and is correct only when every page is attached.
     */
    protected void repositionNavIndicator(int index, float positionOffset)
    {
        if (mainPager.getChildCount() != 0 && navIndicator != null)
        {
            int navWidth = mainPager.getMeasuredWidth();
            int singleIconWidth = navWidth / mainPager.getChildCount();
            if (navIndicatorParams == null)
            {
                navIndicatorParams = (FrameLayout.LayoutParams) navIndicator.getLayoutParams();
            }

            navIndicatorParams.leftMargin = (int) ((index * singleIconWidth) + (singleIconWidth * positionOffset));
            navIndicatorParams.width = singleIconWidth;
            navIndicator.setLayoutParams(navIndicatorParams);
        }
    }

    /**
     * Facebook login results go straight to the Facebook manager; everything else is dispatched by
     * request code. This activity starts settings with 3, create with 4, leaderboard with 5,
     * profile with 6 and the tutorial with 8.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);

        if (FacebookSdk.isFacebookRequestCode(requestCode))
        {
            facebookManager.onActivityResult(requestCode, resultCode, intent);
        }
        else
        {
            switch (requestCode)
            {
                case 2:
                    // A cancel counts as completing the FTUE only when the returned intent carries
                    // FTUE_V3; the main UI is then shown and the language selector checked.
                    if (resultCode == RESULT_CANCELED) {

                        // This is to cover the case where FTUEV3 completes without creating a game
                        if (intent != null && intent.getBooleanExtra("FTUE_V3", false))
                        {
                            markFTUECompleted();
                            showMainUI();
                            f();
                        }
                    }
                    else if (intent != null)
                    {
                        if (intent.getBooleanExtra("FTUE_V3", false)) {
                            markFTUECompleted();
                            if (resultCode == RESULT_OK)
                            {
                                // These locals carry the create choice from the FTUE result. On
                                // phones showTutorialFTUEv3 copies them into the static fields of
                                // the same names so they survive the tutorial, while tablets skip
                                // the tutorial and create the game at once.
                                int pendingCreateType = intent.getIntExtra("CREATE_GAME_CREATE_TYPE_RESULT", -1);
                                long pendingCreateId = intent.getLongExtra("CREATE_ID", -1L);
                                String pendingLocale = intent.getStringExtra("GAMEPLAY_LOCALE");
                                boolean pendingHasFriends = intent.getBooleanExtra("HAS_FRIENDS", false);
                                createdFromFtue = true;
                                if (!Words2Application.getInstance().isTablet()) {
                                    showTutorialFTUEv3(pendingCreateType, pendingCreateId, pendingLocale, pendingHasFriends);
                                } else {
                                    handleCreateGameFTUEv3(pendingCreateType, pendingCreateId, pendingLocale, pendingHasFriends);
                                }
                            }
                        }
                        else
                        {
                            handleCreateResult(resultCode, intent);
                        }
                    }
                    break;
                case 3:
                    if (resultCode == RESULT_OK && intent != null) {
                        try
                        {
                            // The settings screen may return a game key to open. Any failure to
                            // find or open that game is swallowed and nothing changes.
                            Game game = app.getGameCenter().getGame(intent.getLongExtra("LAUNCH_GAME_KEY", -1L));
                            app.getGameCenter().setCurrentGame(game.getGameId(), gameSetCallback);
                        }
                        catch (Exception e) {

                        }
                    }
                    break;
                case 4:
                case 5:
                case 6:
                    if (resultCode == RESULT_OK && intent != null) {
                        // The create, leaderboard and profile activities share one result format:
                        // a game id to open, a request for the username search dialog, or a
                        // regular create result. A game id of 0 is ignored.
                        if (intent.hasExtra("tablet_extra_start_game")) {
                            long gameId = intent.getLongExtra("tablet_extra_start_game", 0L);
                            if (gameId != 0L) {
                                app.getGameCenter().setCurrentGame(gameId, gameSetCallback);
                            }
                        } else if (intent.getBooleanExtra("tablet_extra_user_name_search", false)) {
                            showUsernameSearchDialog();
                        } else {
                            handleCreateResult(resultCode, intent);
                        }
                    }
                    break;
                case 8:
                    handleReturnFromTutorialFTUEv3(resultCode, intent);
                    break;
                case 9:
                    // With no data and RESULT_OK on a large tablet the chat rail opens; with data,
                    // a non-zero GAME_ID_FROM_CHAT opens that game.
                    if(intent == null) {
                        if( resultCode == RESULT_OK && Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet() ) {
                            chatSelection();
                        }
                    } else {
                        final long gameId = intent.getLongExtra("GAME_ID_FROM_CHAT", 0L);
                        if (gameId != 0L) {
                            Words2Application.getInstance().getGameCenter().setCurrentGame(gameId, gameSetCallback);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * RESULT_OK requires both the create type and id extras and throws IllegalArgumentException
     * when either is missing (-1), then creates the game through the positive-button path. A
     * cancel with data requires CREATE_PAGE and moves the pager there, e.g. CREATE_PAGE 0 returns
     * to the game list.
     */
    private void handleCreateResult(int resultCode, Intent intent) {
        if(resultCode == RESULT_OK) {
            int pendingCreateType = intent.getIntExtra("CREATE_GAME_CREATE_TYPE_RESULT", -1);
            long pendingCreateId = intent.getLongExtra("CREATE_ID", -1L);
            if( pendingCreateType == -1 ) {
                throw new IllegalArgumentException("Create Type must not be null!");
            } else if( pendingCreateId == -1L ) {
                throw new IllegalArgumentException("ID must not be null!");
            } else {
                onCustomDialogPositiveButtonClicked(pendingCreateType, pendingCreateId, intent.getStringExtra("GAMEPLAY_LOCALE"),
                        (Game.GameBoardMode) intent.getSerializableExtra("GAME_MODE"));
            }
        } else if(resultCode == RESULT_CANCELED && intent != null) {
            int newPage = intent.getIntExtra("CREATE_PAGE", -1);
            boolean animate = intent.getBooleanExtra("CREATE_ANIMATION", false);
            if( newPage == -1 ) {
                throw new IllegalArgumentException("Page must not be null!");
            } else {
                setPage(newPage, animate);
            }
        }
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // After deauthorization nothing else is refreshed or registered, so a stale session cannot
        // surface dialogs.
        if (userDeauthorized) {
            return;
        }
        gameboardShowing = false;
        resumed = true;

        // Completes a grandfathering check deferred while paused, but only once migration data is
        // available.
        if(grandfatheringPending && app.isMigrationComplete()){
            grandfatheringPending = false;
            checkForGrandfathering();
        }

        // Passing false lets banners load when ads should show, without force-hiding them
        // otherwise.
        loadBannerAds(false);

        // Config, Words2Config and the blocked-users list are refetched only when a server config
        // URL exists and Config allows a fetch.
        if (Words2Application.getInstance().getServerConfigUrl() != null && Config.shouldFetchConfig())
        {
            Words2Config.init();
            utilityCenter.fetchConfig(new DefaultConfigListener(this));
            BlockUsersManager.getInstance().getBlockedUsers(this, null, true);
        }

        setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);

        // Restarts screen timing: screen 5 when the board is visible, otherwise the current phone
        // tab; tablets do not time tabs.
        if (gameFragment != null && gameFragment.isVisible())
        {
            toggleZTrackTimer(5);
        }
        else if (!app.isTablet())
        {
            toggleZTrackTimer(mainPager.getCurrentItem());
        }

        // Register this activity as the prestitial request listener when in resume state.
        Words2Application.getInstance().getMultiFriendSelectorManager().setPrestitialRequestListener(this);

        // Each resume gets a chance to show one prestitial unless a dialog of this activity is
        // already up.
        if ( !popupShowing ) {
            trySurfacePrestitial(null);
        }

        // On tablets, returning to the game list outside the board rechecks whether the FTUE
        // language selector is needed.
        if (Words2Application.getInstance().isTablet() && gameListFragment != null && gameListFragment.isVisible() && !Words2Application.getInstance().isOnGameboard())
        {
            f();
        }

        EventBus.getInstance().registerEvent(Event.Type.FORCE_PRESTITIAL, this);
        EventBus.getInstance().registerEvent(Event.Type.WEEKLY_CHALLENGE_MODIFIED, this);
        EventBus.getInstance().registerEvent(Event.Type.HIGHLIGHT_VIEW, this);
    }

    /**
     * Passing -1 closes out time for the current screen; -1 matches no case, so nothing accrues
     * until onResume selects a screen again.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        toggleZTrackTimer(-1);
        EventBus.getInstance().deregisterEvent(Event.Type.FORCE_PRESTITIAL, this);
        EventBus.getInstance().deregisterEvent(Event.Type.WEEKLY_CHALLENGE_MODIFIED, this);
        EventBus.getInstance().deregisterEvent(Event.Type.HIGHLIGHT_VIEW, this);
        resumed = false;
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    /**
     * The create tab badge adds unviewed heat tests to the friends badge. Example: nBadge 2 and 3
     * unviewed heat tests show 5. The contextual analytics count is sent only once per activity,
     * and a total of 0 hides the badge.
     */
    @Override
    public void updateFriendsAndBadgeCounts( int nFriendsPlaying, int nBadge )
    {
        if (gameListFragment != null)
        {
            gameListFragment.updateNumberOfFriends(nFriendsPlaying, nBadge);

            if (Words2Application.getInstance().isTablet())
            {
                gameListFragment.updateCreateWidget(nFriendsPlaying, nBadge);
            }
        }

        friendsBadgeCount = nBadge;

        if (createBadgeView != null)
        {
            int tempBadge = W2ComponentProvider.get().provideCreateGameHeatTestManager().getNumberUnviewedHeatTests();
            if (tempBadge > 0) {
                if (!contextualBadgeTracked) {
                    Words2ZTrackHelper.getInstance().countFlowsContextualCreateGame("badge", "viewed", null, String.valueOf(tempBadge));
                    contextualBadgeTracked = true;
                }
                friendsBadgeCount = tempBadge + friendsBadgeCount;
            }

            createBadgeView.setVisibility(friendsBadgeCount == 0 ? View.GONE : View.VISIBLE);

            if (friendsBadgeCount > 0)
            {
                createBadgeView.setText(String.valueOf(friendsBadgeCount));
            }
        }
    }

    /**
     * A count of 0 hides the profile badge; any positive value is shown as text.
     */
    private void updateProfileBadge(Integer badgeCount) {
        if (profileBadgeView != null) {
            profileBadgeView.setVisibility(badgeCount.intValue() == 0 ? View.GONE : View.VISIBLE);

            if (badgeCount.intValue() > 0) {
                profileBadgeView.setText(String.valueOf(badgeCount));
            }
        }
    }

    /**
     * Runs the unseen package use case; the store badge shows the count when positive and hides on
     * 0 or on error.
     */
    private void refreshStoreBadgeCount()
    {
        unseenPackageCountUseCase.execute(null, new UseCaseCallback<Integer>()
        {
            @Override
            public void onSuccess(Integer count)
            {
                if (storeBadgeView != null) {
                    storeBadgeView.setVisibility(count.intValue() == 0 ? View.GONE : View.VISIBLE);
                    if (count.intValue() > 0) {
                        storeBadgeView.setText(String.valueOf(count));
                    }
                }
            }

            @Override
            public void onError(Throwable throwable)
            {
                if (storeBadgeView != null) {
                    storeBadgeView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    /**
     * Synchronized because it is reached from page changes, lifecycle calls and showGameBoard.
     * Calling with the screen already being timed is a no-op. Otherwise elapsed time goes to the
     * old screen's bucket. Example: game list timed from 10,000 ms and switched at 25,000 ms adds
     * 15,000 ms to time_in_gameslist_screen, then the new screen starts at 25,000.
     */
    protected synchronized void toggleZTrackTimer(int currentScreen) {
        if (zTrackStartTime >= 0L) {
            if (zTrackTab == currentScreen) {
                return;
            }

            long foreground = System.currentTimeMillis() - zTrackStartTime;
            switch (zTrackTab) {
                case 0:
                    Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_gameslist_screen", foreground);
                    break;
                case 1:
                    Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_leaderboard_screen", foreground);
                    break;
                case 2:
                    Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_profile_screen", foreground);
                    break;
                case 3:
                    Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_store_screen", foreground);
                    break;
                case 4:
                    Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_create_game_screen", foreground);
                    break;
                case 5:
                    Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_game_board_screen", foreground);
                    break;
                default:
                    break;
            }
        }
        zTrackStartTime = System.currentTimeMillis();
        zTrackTab = currentScreen;
    }

    /**
     * Reports whether the destination tab had its badge showing when reached, using badge
     * visibility for profile, store and create; only the create tab also sends its badge number.
     */
    protected void zTrackNavigation(int screen, String method) {
        boolean shouldShowBadge = false;
        String screenName = tabAnalyticsName(screen);
        switch (screen)
        {
            case 2:
                if(profileBadgeView != null && profileBadgeView.getVisibility() == View.VISIBLE) {
                    shouldShowBadge = true;
                }
                break;
            case 3:
                if(storeBadgeView != null && storeBadgeView.getVisibility() == View.VISIBLE) {
                    shouldShowBadge = true;
                }
                break;
            case 4:
                if(createBadgeView != null && createBadgeView.getVisibility() == View.VISIBLE) {
                    shouldShowBadge = true;
                }
                break;
            default:
                break;
        }

        Words2ZTrackHelper.getInstance().countFlowsNavigationBar(screenName, method, shouldShowBadge,
                screen == 4 ? String.valueOf(friendsBadgeCount) : null);
    }

    /**
     * Tab id to analytics screen name; the store (3) and unknown values return an empty string.
     */
    private static String tabAnalyticsName(int screen) {
        String screenName = "";
        switch (screen) {
            case 0:
                screenName = "gameslist";
                break;
            case 1:
                screenName = "leaderboard";
                break;
            case 2:
                screenName = "profiles";
                break;
            case 4:
                screenName = "game_creation";
                break;
            default:
                break;
        }
        return screenName;
    }

    /**
     * On phones an animated move relies on onPageSelected for tab and indicator updates, while a
     * non-animated move updates them here at once. On tablets only page 4 in portrait does
     * anything: it opens CreateActivity with request 4 and, if getLiveFragments allows, the
     * friends list.
     */
    public void setPage(int page, boolean animate)
    {
        if (!app.isTablet())
        {
            if (mainPager.getCurrentItem() != page)
            {
                pagerChangingInternally = true;
                mainPager.setCurrentItem(page, animate);

                if (!animate) {
                    setActiveTab(mainPager.getCurrentItem());
                    repositionNavIndicator(mainPager.getCurrentItem(), 0.0F);
                }
            }
        } else if( page == 4 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Intent intent = new Intent(Words2UXActivity.this, CreateActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, 4);
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);

            if (getLiveFragments()) {
                openFriendsList();
            }
        }
    }

    /**
     * Tab views get their ids overwritten with their tab indices, so onClick can treat the id as a
     * page and handleTabTouch can compare it with currentTab. The store tab is only wired and
     * given id 3 when the store is enabled; otherwise it is hidden.
     */
    protected void setupTabs() {
        tabLayout = findViewById(R.id.tab_layout);
        gamelistTab = findViewById(R.id.layout_gamelist);
        createTab = findViewById(R.id.layout_create);
        leaderboardTab = findViewById(R.id.layout_leaderboard);
        profileTab = findViewById(R.id.layout_profile);
        storeTab = findViewById(R.id.layout_store_tab);

        gamelistTab.setOnClickListener(this);
        createTab.setOnClickListener(this);
        leaderboardTab.setOnClickListener(this);
        profileTab.setOnClickListener(this);

        gamelistTab.setId(0);
        createTab.setId(4);
        leaderboardTab.setId(1);
        profileTab.setId(2);

        createBadgeView = (TextView)findViewById(R.id.textview_create_badge);
        profileBadgeView = (TextView)findViewById(R.id.textview_profile_badge);
        storeBadgeView = (TextView)findViewById(R.id.textview_store_badge);

        setClickStates(gamelistTab, createTab, leaderboardTab, profileTab);

        if (economyManager.isStoreTabEnabled()) {
            storeTab.setOnClickListener(this);
            storeTab.setId(3);
            setClickStates(storeTab);
            refreshStoreBadgeCount();
        } else {
            storeTab.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the same pressed-state handler to each tab so it highlights on touch before the
     * click arrives.
     */
    public void setClickStates(View... viewList) {
        for (final View view : viewList) {
            view.setOnTouchListener((touchedView, event) -> handleTabTouch(view, touchedView, event));
        }
    }

    /**
     * Only unselected tabs react. Down selects, cancel deselects, and up outside the tab's own
     * bounds deselects. Returning false lets the normal click still fire.
     */
    private boolean handleTabTouch(View scope, View v, MotionEvent event) {
        if (v.getId() != currentTab) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN :
                    v.setSelected(true);
                    break;
                case MotionEvent.ACTION_CANCEL :
                    v.setSelected(false);
                    break;
                case MotionEvent.ACTION_UP :
                    Rect bounds = new Rect();
                    scope.getDrawingRect(bounds);
                    if (!bounds.contains((int)event.getX(), (int)event.getY())) {
                        v.setSelected(false);
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Maps a pager position to a tab id when the store page is missing. Example: with no store,
     * position 3 (create) becomes 4; with a store, positions map to themselves.
     */
    protected int tabInPosition(int position) {
        return (storeFragment == null && position >= 3) ? position + 1 : position;
    }

    /**
     * The leave handler for the old tab runs before the enter handler for the new one, and the
     * click sound plays only on a real change. Leaving create turns off fast-play as the board
     * default. Entering create with unviewed heat tests marks them viewed and refreshes the badge.
     * A position with no case, like the 5 showGameBoard passes, deselects the old tab and enters
     * none.
     */
    protected void setActiveTab(int position) {
        int loc = tabInPosition(position);
        if (currentTab != loc) {
            audioManager.tryPlaySound(1200);

            switch (currentTab) {
                case 0:
                    gamelistTab.setSelected(false);
                    gameListFragment.onLeaveFragment();
                    break;
                case 1:
                    leaderboardTab.setSelected(false);
                    leaderboardFragment.onLeaveFragment();
                    break;
                case 2:
                    profileTab.setSelected(false);
                    profileFragment.onLeaveFragment();
                    break;
                case 3:
                    storeTab.setSelected(false);
                    storeFragment.onLeaveFragment();
                    break;
                case 4:
                    createTab.setSelected(false);
                    createFragment.onLeaveFragment();
                    Words2Application.getInstance().getFastModeManager().setGBDefaultToFastPlay(false);
                    break;
                default:
                    break;
            }

            switch (loc) {
                case 0:
                    gamelistTab.setSelected(true);
                    gameListFragment.onEnterFragment();
                    break;
                case 1:
                    leaderboardTab.setSelected(true);
                    leaderboardFragment.onEnterFragment();
                    break;
                case 2:
                    profileTab.setSelected(true);
                    profileFragment.onEnterFragment();
                    break;
                case 3:
                    storeTab.setSelected(true);
                    storeFragment.onEnterFragment();
                    break;
                case 4:
                    createTab.setSelected(true);
                    createFragment.onEnterFragment();
                    CreateGameHeatTestManager heatTestManager = W2ComponentProvider.get().provideCreateGameHeatTestManager();
                    if (heatTestManager.getNumberUnviewedHeatTests() > 0) {
                        Words2ZTrackHelper.getInstance().countFlowsContextualCreateGame(
                                "create_game_tab", "viewed", null, null);
                        heatTestManager.markAllHeatTestsAsViewed();
                        updateFriendsPlayingAndBadge();
                    }
                    break;
                default:
                    break;
            }

            currentTab = loc;
        }
    }

    /**
     * The friends list opens from the create tab only when there is a non-zero friends badge, the
     * device is connected and the EOS optimization's master_on variable is true (default false).
     */
    private boolean getLiveFragments() {
        boolean shouldEnableFriendsLists = false;
        if ((friendsBadgeCount != 0) && Words2Application.getInstance().getConnectivityManager().isConnected()) {
            Optimization badgeOption = EOSManager.getInstance().getOptimization("wwf2_create_badge_friendslist");
            shouldEnableFriendsLists = EOSManager.getOptimizationVariable(badgeOption, "master_on", false);
        }

        return shouldEnableFriendsLists;
    }

    private void openFriendsList() {
        FriendsListNavigator navigator = new FriendsListNavigator(this);
        FriendsListNavigatorData thisPageNavigatorData = FriendsListNavigatorData.create(false, 2, null);
        navigator.execute(thisPageNavigatorData);
    }

    /**
     * Closes any MVP dialogs and hides banners. Phones hide the tab bar, pager and highlight
     * overlays; tablets hide the header and let the game list hide its own tablet UI. The tablet
     * ad is told the new phylum afterwards, which now reads gameboard.
     */
    public void hideMainUI() {

        hideAllBannerAdViews();

        DialogMvpManager.getInstance().closeActiveDialogs();
        if( !app.isTablet() ) {
            hideMainContainer();
            hideOverlays();
        } else {
            tabletHeader.setVisibility(View.INVISIBLE);
            if( gameListFragment != null ) {
                gameListFragment.hideTabletMainUI();
            }
        }
        if (tabletAdView != null) {
            tabletAdView.setAdZTrackPhylum(getAdZTrackPhylum());
        }
    }

    /**
     * The tab bar on phones or the tablet header is the single visibility signal that prestitials,
     * tooltips, inline notices and ads rely on.
     */
    public boolean isMainUIVisible() {
        boolean isVisible;
        if (!app.isTablet()) {
            isVisible = (tabLayout.getVisibility() == View.VISIBLE);
        } else {
            isVisible = (tabletHeader.getVisibility() == View.VISIBLE);
        }

        return isVisible;
    }

    @Override
    public void enableGamelistButtonInput() {
        if (gameListFragment != null) {
            gameListFragment.setTransitioning(false);
        }
    }

    protected void hideMainContainer() {
        tabLayout.setVisibility(View.INVISIBLE);
        mainPager.setVisibility(View.INVISIBLE);
    }

    protected void showMainContainer() {
        tabLayout.setVisibility(View.VISIBLE);
        mainPager.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the friends-list flag and the game list's transitioning state first. Phones reselect
     * the game list tab; tablets show the right rail only in landscape. Banners and a prestitial
     * attempt follow once the UI is back.
     */
    public void showMainUI() {
        showingFriendsList = false;
        if (gameListFragment != null) {
            gameListFragment.setTransitioning(false);
        }
        if (!app.isTablet()) {
            showMainContainer();
            setActiveTab(0);
        } else {
            tabletHeader.setVisibility(View.VISIBLE);
            if( gameListFragment != null ) {
                gameListFragment.showTabletMainUI();
            }
            if( tabletSideLayout != null ) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (tabletSideLayout.getVisibility() != View.VISIBLE) {
                        tabletSideLayout.setVisibility(View.VISIBLE);
                    }
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (tabletSideLayout.getVisibility() != View.GONE) {
                        tabletSideLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

        updateAllBannerAdViewsVisibility(getResources().getConfiguration().orientation);
        trySurfacePrestitial(null);
        if (tabletAdView != null) {
            tabletAdView.setAdZTrackPhylum(getAdZTrackPhylum());
        }
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (!app.isTablet()) {
            // Only the five tab ids set in setupTabs are treated as page taps; the create tab may
            // also open the friends list right after.
            if (id >= 0 && id <= 4) {
                // Tab buttons
                navigatedByTab = true;
                this.setPage(id, true);
            }
            if (id == 4) {
                if (getLiveFragments()) {
                    openFriendsList();
                }
            }
        } else {
            if (id == R.id.button_headerwithback_back) {
                onSettingsClicked(0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is announced on the EventBus instead of finishing the activity; the actual back
        // behaviour lives in onKeyDown.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_BACK_PRESSED));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled = true;

        switch (keyCode)
        {
            // On the board, back goes to the native game logic. On phones it otherwise closes a
            // highlight overlay, leaves the app from the game list, or returns to the game list
            // from any other tab. Tablets send the task to the background.
            case KeyEvent.KEYCODE_BACK: {

                if (gameFragment != null && gameFragment.isVisible()) {
                    Words2Callbacks.onBackButtonPressed();
                }
                else
                {
                    if (!app.isTablet()) {
                        if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
                            hideOverlays();
                        } else if (mainPager.getCurrentItem() == 0) {
                            moveTaskToBack(true);
                        } else {
                            setPage(0, true);
                        }
                    }
                    else
                    {
                        this.moveTaskToBack(true);
                    }
                }

                break;
            }
            // Menu and search keys are consumed and do nothing.
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_SEARCH:
            {
                break;
            }
            default:
            {
                handled = super.onKeyDown(keyCode, event);
                break;
            }
        }

        return handled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While a highlight overlay is up, a touch inside the highlighted view's rectangle
        // dismisses the overlays. The event is still passed on, so the view receives the tap too.
        if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
            int location[] = new int[2];

            highlightedView.getLocationOnScreen(location);

            int x = location[0];
            int y = location[1];

            int w = highlightedView.getWidth();
            int h = highlightedView.getHeight();

            Rect clickArea = new Rect(x, y, x + w, y + h);

            if (clickArea.contains(Math.round(event.getX()), Math.round(event.getY()))) {
                hideOverlays();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @UiThread
    public void highlightView(@NonNull View v, final boolean showTooltip)
    {
        this.highlightedView = v;
        int[] location = new int[2];

        this.highlightedView.getLocationOnScreen(location);

        // Overlay coordinates are below the status bar, so its height is removed from the screen
        // position. Example: view at screen y 500 with a 50 px status bar and 120 px height gives
        // top 450 and bottom 570.
        final int top = location[1] - UIUtils.getStatusBarHeight();

        final int bottom = top + this.highlightedView.getHeight();

        // A ViewStub has a parent until it is inflated. The first call inflates it and sets
        // overlay references in the inflate listener; later calls find no parent and reuse the
        // existing overlays.
        if (ftueOverlayStub != null && ftueOverlayStub.getParent() != null)
        {
            ftueOverlayStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    overlayView = inflated.findViewById(R.id.ftue_overlay_top);
                    secondaryOverlay = inflated.findViewById(R.id.ftue_overlay_bottom);

                    showHighlightOverlays(top, bottom, showTooltip);
                }
            });
            ftueOverlayStub.inflate();
        }
        else if (ftueOverlayStub != null && ftueOverlayStub.getParent() == null) {
            showHighlightOverlays(top, bottom, showTooltip);
        }

    }

    /**
     * Lets event handlers on other threads highlight a view; the runnable goes through
     * runOnUIThreadImmediate.
     */
    public void highlightViewSafe(@NonNull final View v, final boolean showTooltip) {
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                highlightView(v, showTooltip);
            }
        });
    }

    /**
     * Recomputes the overlay gap after layout changes, but only while some highlight or tooltip
     * view is still showing; posting to the view waits until its new position is known.
     */
    @UiThread
    public void reapplyHighlight() {
        //if any of the highlight/tooltip views are even remotely active...
        if (highlightedView != null && ((overlayView != null && overlayView.getVisibility() == View.VISIBLE) ||
            (secondaryOverlay != null && secondaryOverlay.getVisibility() == View.VISIBLE) ||
            (ftueTooltip != null && ftueTooltip.getVisibility() == View.VISIBLE))) {
            //redraw the highlight area next time we hit the UI thread.
            highlightedView.post(new Runnable() {
                @Override
                public void run() {
                    Words2UXActivity.this.highlightView(Words2UXActivity.this.highlightedView, ftueTooltip != null && ftueTooltip.getVisibility() == View.VISIBLE);
                }
            });
        }
    }

    /**
     * The top overlay covers from the top down to top, and the bottom overlay starts at bottom,
     * leaving the highlighted view uncovered. Sizes are applied on the next global layout and each
     * listener removes itself after one pass. The fade-in plays only when an overlay becomes
     * visible with a tooltip.
     */
    @UiThread
    private void showHighlightOverlays(final int top, final int bottom, boolean showTooltip) {

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        animation.setDuration(400L);
        animation.setFillAfter(false);

        if (overlayView != null) {
            if (overlayView.getVisibility() != View.VISIBLE) {
                overlayView.setVisibility(View.VISIBLE);
                if (showTooltip) {
                    overlayView.setAnimation(animation);
                    overlayView.animate();
                }
            }
            overlayView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    ViewGroup.LayoutParams attrs = overlayView.getLayoutParams();
                    attrs.height = top;
                    overlayView.setLayoutParams(attrs);

                    overlayView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        }

        if (secondaryOverlay != null) {
            if (secondaryOverlay.getVisibility() != View.VISIBLE) {
                secondaryOverlay.setVisibility(View.VISIBLE);
                if (showTooltip) {
                    secondaryOverlay.setAnimation(animation);
                    secondaryOverlay.animate();
                }
            }

            secondaryOverlay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    secondaryOverlay.setY(bottom);

                    secondaryOverlay.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        }
    }

    /**
     * Hides both overlay halves and the tooltip, and unlocks the game list if highlighting had
     * locked it.
     */
    @UiThread
    public void hideOverlays() {
        if (overlayView != null) {
            Animation animation = overlayView.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
            overlayView.setVisibility(View.GONE);
        }

        if (secondaryOverlay != null) {
            Animation animation = overlayView.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
            secondaryOverlay.setVisibility(View.GONE);
        }

        hideTooltip();

        if (gameListFragment != null && gameListFragment.isGameslistLocked()) {
            gameListFragment.unlock();
        }
    }

    /**
     * Tooltips are skipped while the main UI is hidden. The text is reset and set before the
     * tooltip is laid out so onTooltipShown can position it against the target view after layout.
     */
    @UiThread
    public void showTooltipOnView(@NonNull final View v, final @Nullable String titleText,
            final @Nullable String messageText) {
        if(ftueTooltip != null && isMainUIVisible()) {
            ftueTooltip.reset();
            ftueTooltip.setText(titleText, messageText);
            ftueTooltip.setVisibility(View.VISIBLE);
            ViewTreeObserver vto = ftueTooltip.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ftueTooltip.onTooltipShown(v);
                }
            });
        }
    }

    public void showTooltipOnViewSafe(final @NonNull View v, final @Nullable String titleText,
            final @Nullable String messageText) {
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                showTooltipOnView(v, titleText, messageText);
            }
        });
    }

    @UiThread
    public void hideTooltip() {
        if (ftueTooltip != null) {
            ftueTooltip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAvatarClicked(final long gameId, final long opponentId) {
        showProfile(gameId, opponentId);
    }

    @Override
    public void onChatGameStampClicked(long gameId)
    {
        if (gameId != 0L) {
            Words2Application.getInstance().getGameCenter().setCurrentGame(gameId, gameSetCallback);
        }
    }

    /**
     * The flag is stored before the helper runs so other code sees the friends list as showing. A
     * create-game list hides the tablet rail and, on tablets, the whole main UI.
     */
    @Override
    public void onShowFriendsList(boolean bCreateGame, boolean logToZTracking) {
        showingFriendsList = bCreateGame;
        if (bCreateGame) {
            if (tabletSideLayout != null && tabletSideLayout.getVisibility() == View.VISIBLE) {
                tabletSideLayout.setVisibility(View.INVISIBLE);
            }
            if ( Words2Application.getInstance().isTablet() ) {
                hideMainUI();
            }
        }
        CreateGameFragmentHelper.onShowFriendsList(this, logToZTracking, bCreateGame, 2);
    }

    @Override
    public void onCreateGameClicked() {
        audioManager.tryPlaySound(1200);
        setPage(4, true);
    }

    /**
     * A forced sync is started first, then the game opens unless it is still matchmaking. An
     * unknown game id is ignored without reporting.
     */
    public void onGameClicked( final long gameId ) {
        syncServiceManager.doSync(getApplicationContext(), SyncService.SyncServicePollType.Force);
        try
        {
            Game game = app.getGameCenter().getGame(gameId);
            if(game != null && game.getDisplayState() != Game.DisplayState.MATCHMAKING) {
                app.getGameCenter().setCurrentGame(gameId, gameSetCallback);
            }
        }
        catch (GameNotFoundException e)
        {
        }
    }

    public void handleRandomGameReadyPositiveClicked(final long gameId) {
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("smart_match", "ready_dialog", "play_now", null, null, String.valueOf(gameId));
        app.getGameCenter().setCurrentGame(gameId, gameSetCallback);
    }

    /**
     * Refreshes the list so the ready game shows up there, then records the later choice.
     */
    public void handleRandomGameReadyNegativeClicked(final long gameId) {
        gameListFragment.refreshGamesList();
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("smart_match", "ready_dialog", "later", null, null, String.valueOf(gameId));
    }

    /**
     * Callers without a board mode get the classic board.
     */
    @Override
    public void onCustomDialogPositiveButtonClicked(int createType, long id, String language) {
        onCustomDialogPositiveButtonClicked(createType, id, language, Game.GameBoardMode.CLASSIC);
    }

    /**
     * Central dispatch for create-game choices, keyed by the create option numbers that dialogs
     * and intents pass in. For example 3 to 8 create against a user with different CreateTypes, 9
     * to 13 against a Facebook friend, 52 answers the smart match ready dialog, 54 opens username
     * search, and 68 treats the id as a CreateType ordinal. Unlisted numbers do nothing.
     */
    @Override
    public void onCustomDialogPositiveButtonClicked(int createType, long id, String language, Game.GameBoardMode gameMode) {
        switch (createType) {
            case 1: {
                // Leaderboard name clicks carry the language, which selects the leaderboard whose
                // analytics kingdom is recorded before creating the game.
                Leaderboard leaderboard = Leaderboard.getLeaderboard(language, false, false);
                Words2ZTrackHelper.getInstance().countFlowsLeaderboardPerBoard(leaderboard.getAnalyticsKingdom(), "click",
                        "nameclicked_prompt", "yes", null, null, null);
                CreateGameFragmentHelper.createGameAgainstUser(id, language, gameMode, createGameCallback, Game.CreateType.LeaderboardNameclicked);
                break;
            }
            case 3:
                createGameAgainstUser(id, Game.CreateType.Alpha, language, gameMode);
                break;
            case 4:
                createGameAgainstUser(id, Game.CreateType.AlphaSearch, language, gameMode);
                break;
            case 5:
                createGameAgainstUser(id, Game.CreateType.AlphaSearch, language, gameMode);
                break;
            case 6:
                createGameAgainstUser(id, Game.CreateType.Recommended, language, gameMode);
                break;
            case 7:
                createGameAgainstUser(id, Game.CreateType.TopSuggestion, language, gameMode);
                break;
            case 8:
                createGameAgainstUser(id, Game.CreateType.NewAndReturned, language, gameMode);
                break;
            case 9:
                createGameAgainstFacebookFriend(id, Game.CreateType.Alpha, language, gameMode);
                break;
            case 10:
                createGameAgainstFacebookFriend(id, Game.CreateType.AlphaSearch, language, gameMode);
                break;
            case 11:
                createGameAgainstFacebookFriend(id, Game.CreateType.TopSuggestion, language, gameMode);
                break;
            case 12:
                createGameAgainstFacebookFriend(id, Game.CreateType.NewAndReturned, language, gameMode);
                break;
            case 13:
                createGameAgainstFacebookFriend(id, Game.CreateType.Recommended, language, gameMode);
                break;
            case 14:
                // Other-profile games choose the fast or the classic create type from the board
                // mode; an INVALID mode is reported and no game is created.
                try
                {
                    switch (gameMode)
                    {
                        case INVALID:
                            Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Attempted to create an Invalid game"));
                            break;
                        case FAST:
                            app.getGameCenter().createGameAgainstUser(id, Game.CreateType.FastOtherProfile, createGameCallback, ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(
                                    language), GameData.EMPTY);
                            break;
                        default:
                            app.getGameCenter().createGameAgainstUser(id, Game.CreateType.OtherProfile, createGameCallback, ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(
                                    language), GameData.EMPTY);
                            break;
                    }
                } catch (UserNotFoundException e)
                {
                    app.caughtException(e);
                }
                break;
            case 15:
                createFtueRandomGame(language);
                break;
            case 17:
                createGameAgainstUser(id, Game.CreateType.FastDialogFriend, language, gameMode);
                break;
            case 18:
                // Rematch of the game currently open on the board, using the callback the board
                // fragment supplies; without a board fragment, or if the current game or user is
                // missing, nothing happens.
                try {
                    if (gameFragment != null) {
                        long currentGameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
                        AppModelCallback<Game> callback = gameFragment.onCreateRematchGameCallback("");
                        Words2Application.getInstance().getGameCenter().createRematchGame(currentGameId, Game.CreateType.RematchEogPopup, callback,
                                ThreadMode.BackgroundThread, Game.GameLanguage.fromLanguageCode(language), gameMode);
                    }
                } catch (UserNotFoundException | GameNotFoundException e) {
                }
                break;
            case 19:
                createGameAgainstUser(id, Game.CreateType.Discover, language, gameMode);
                break;
            case 52:
                handleRandomGameReadyPositiveClicked(id);
                break;
            case 54:
                showUsernameSearchDialog();
                break;
            case 67:
                try
                {
                    switch (gameMode)
                    {
                        case INVALID:
                            Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Attempted to create an Invalid game"));
                            break;
                        case FAST:
                            app.getGameCenter().createGameAgainstUser(id, Game.CreateType.FastRecommended, createGameCallback, ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(
                                    language), GameData.EMPTY);
                            break;
                        default:
                            app.getGameCenter().createGameAgainstUser(id, Game.CreateType.Recommended, createGameCallback, ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(
                                    language), GameData.EMPTY);
                            break;
                    }
                } catch (UserNotFoundException e)
                {
                    app.caughtException(e);
                }
                break;
            case 68:
                // The id carries a CreateType ordinal here. Example: id 2 selects
                // Game.CreateType.values()[2]. An id outside the enum's range throws
                // ArrayIndexOutOfBoundsException.
                createSmartMatchGame(Game.CreateType.values()[(int) id], language, gameMode);
                break;
            case 70: {
                Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("create");
                boolean gbftueDefaultToFastPlayOn = Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn();
                LocalizationGridDialog localizationGridDialog = new LocalizationGridDialog();
                // Registering with a single argument makes the language selection take the
                // one-argument branch in onEventDispatchedWithArgs, which creates a solo game in
                // the chosen language.
                EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, Integer.valueOf(14));
                EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);
                localizationGridDialog.onLanguageGridShow(this, LocalizationGridDialog.DialogExperience.CREATE_GAME_SOLO, null,
                        LocalizationEvent.Subtype.Soloplay_CreateGame, gbftueDefaultToFastPlayOn);
                break;
            }
            case 71:
                Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("click");
                break;
            case 78: {
                // Branded solo play games are opened as soon as they are created, unlike most
                // paths here that only refresh the list.
                AppModelCallback<Game> brandedSoloCallback = new AppModelCallback<Game>() {
                    @Override
                    protected void onFailureCallback(CallbackStatus callbackStatus, Exception e) {
                    }

                    @Override
                    protected void onSuccessCallback(Game requestData) {
                        app.getGameCenter().setCurrentGame(requestData.getGameId(), gameSetCallback);
                    }
                };
                CreateGameFragmentHelper.createGameAgainstUser(Words2Config.getBrandedSoloPlayId(), language, gameMode, brandedSoloCallback,
                        Game.CreateType.BrandedSoloPlay);
                break;
            }
            case 79:
                createGameAgainstUser(id, Game.CreateType.UsernameSearch, language, gameMode);
                break;
            case 80:
                createGameAgainstUser(id, Game.CreateType.EntryNotif, language, gameMode);
                break;
            default:
                break;
        }
    }

    /**
     * Creates a game against a bot with id -1 and opens it when created. Fast mode uses
     * FastSoloMode, other valid modes OfflineSoloMode, and INVALID only reports.
     */
    private void createSoloGame(int createType, String gameplayLanguage, Game.GameBoardMode mode) {
        ICreateGameCallback callback = new ICreateGameCallback() {
            @Override
            public void onGameCreated(Game game) {
                app.getGameCenter().setCurrentGame(game.getGameId(), gameSetCallback);
            }
        };
        switch (mode) {
            case INVALID:
                Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Attempted to create an Invalid game"));
                break;
            case FAST:
                app.getGameCenter().createBotGame(callback, ThreadMode.BackgroundThreadCallbackToUI, -1L, Game.GameLanguage.fromLanguageCode(gameplayLanguage), Game.CreateType.FastSoloMode);
                break;
            default:
                app.getGameCenter().createBotGame(callback, ThreadMode.BackgroundThreadCallbackToUI,
                        -1L, Game.GameLanguage.fromLanguageCode(gameplayLanguage), Game.CreateType.OfflineSoloMode);
                break;
        }
    }


    /**
     * Negative answers matter for three dialogs: the smart match ready dialog refreshes and
     * counts, a smart match language grid tells the list no match was made, and the solo language
     * grid is counted as cancelled.
     */
    @Override
    public void onCustomDialogNegativeButtonClicked(int createType, long id)
    {
        switch (createType)
        {
            case 52:
                handleRandomGameReadyNegativeClicked(id);
                break;
            case 68:
                gameListFragment.onSmartMatchCreated(false);
                break;
            case 70:
                Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("cancel");
                break;
            default:
                break;
        }
    }

    /**
     * Adds the board fragment once to whichever container the device layout has. The commit is
     * asynchronous, so callers that need it attached must execute pending transactions.
     */
    protected void addGameFragment() {
        if (gameFragment == null) {
            gameFragment = new Words2GameFragment();
            if (!Words2Application.getInstance().isTablet()) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.game_frame, gameFragment).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.tablet_game_fragment_container, gameFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Called after a game list sync. Tablets also refresh word history, chat and the chat counter.
     * The blocked-users refresh runs at most once per update flag. The initial FTUE sync schedules
     * the alarm check and contacts update, while later syncs may show an entry notification and
     * queue the referrals or NoTurnUX dialog. The board fragment is created here so it exists
     * before any game opens.
     */
    @Override
    public void onGamelistSynced(boolean initialFtueSync) {
        gameListFragment.refreshRandomGameMenu();

        if( app.isTablet() ) {
            if (wordHistoryFragment != null)
            {
                wordHistoryFragment.updateCurrentGameWordHistory();
            }
            if (chatFragment != null && chatFragment.isAdded()) {
                try {
                    chatFragment.updateGame(false);
                } catch (GameNotFoundException e) {
                    Words2Application.getInstance().caughtException(e);
                } catch (ChatMessageNotFoundException e) {
                    Words2Application.getInstance().caughtException(e);
                } catch (UserNotFoundException e) {
                    Words2Application.getInstance().caughtException(e);
                }
            }
            if (chatCounterView != null) {
                updateChatCounter();
            }
        }

        updateFriendsPlayingAndBadge();

        EventBus.getInstance().dispatchEvent(new Event(Event.Type.GAMES_LIST_SYNCED));

        if (BlockUsersManager.getInstance().shouldUpdateBlockedUsers())
        {
            BlockUsersManager.getInstance().getBlockedUsers(this, null, true);
            BlockUsersManager.getInstance().setUpdateBlockedUsers(false);
        }

        if (initialFtueSync) {
            i();

            W2ComponentProvider.get().provideW2ContactsManager().updateProfileAndFindContacts(this);
        } else {
            if (!popupShowing) {
                entryNotifManager.showEntryNotificationIfAppropriate();

                if (isMainUIVisible()) {
                    if (!PopupManager.getInstance().isEnabled() &&
                            W2ComponentProvider.get().provideReferralsManager().getShowRecipientDialog()) {
                        PopupManager.getInstance().queueDialog("ReferralsInfo", this);
                    } else {
                        PopupManager.getInstance().queueDialog("NoTurnUX", this);
                    }
                }
            }
        }
        if (gameFragment == null) {
            addGameFragment();
        }
    }

    /**
     * The game list is told the current number of smart match requests before creating another.
     * Fast mode swaps in the matching fast create type, and the game created callback marks the
     * match made and offers to open it.
     */
    private void createSmartMatchGame(Game.CreateType requestedMode, String gameplayLanguage, Game.GameBoardMode mode) {
        int mNumOfAllSmartMatchRequests = Words2Application.getInstance().getGameCenter().getNumOfAllSmartMatchRequests();
        gameListFragment.setTabletSmartMatchFindMore(mNumOfAllSmartMatchRequests);

        Game.CreateType createType;

        switch (mode) {
            case INVALID:
                Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Attempted to create an Invalid game"));
                return;
            case FAST:
                createType = Words2Application.getInstance().getGameCenter().getFastModeType(requestedMode);
                break;
            default:
                createType = requestedMode;
                break;
        }

        app.getGameCenter().createRandomGame(new ICreateGameCallback() {
            @Override
            public void onGameCreated(Game game) {
                gameListFragment.onSmartMatchCreated(true);
                onRandomGameReady(game.getGameId());
            }
        }, createType, null, ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(gameplayLanguage));
    }

    private void createGameAgainstUser(long id, Game.CreateType requestedMode, String gameplayLanguage, Game.GameBoardMode mode) {
        Words2UXGameCreateCallback createCallback = new Words2UXGameCreateCallback(this);
        CreateGameFragmentHelper.createGameAgainstUser(id, gameplayLanguage, mode, createCallback, requestedMode);
    }

    /**
     * Same mode handling as createSmartMatchGame, but an INVALID mode returns before any request
     * is sent.
     */
    private void createGameAgainstFacebookFriend(long id, Game.CreateType requestedMode, String gameplayLanguage, Game.GameBoardMode mode) {

        Game.CreateType createType;
        switch (mode) {
            case INVALID:
                Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Attempted to create an Invalid game"));
                return;
            case FAST:
                createType = Words2Application.getInstance().getGameCenter().getFastModeType(requestedMode);
                break;
            default:
                createType = requestedMode;
                break;
        }

        app.getGameCenter().createGameAgainstFacebookFriend(id, false,
                createType,
                Game.GameLanguage.fromLanguageCode(gameplayLanguage),
                facebookFriendGameCallback, ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * Shows the play-now/later dialog with option 52 unless the ready game is already the current
     * one; if no current game exists the dialog is shown.
     */
    @Override
    public void onRandomGameReady(final long gameId)
    {
        if (gameListFragment != null)
        {
            int mNumOfAllSmartMatchRequests = Words2Application.getInstance().getGameCenter().getNumOfAllSmartMatchRequests();
            gameListFragment.setTabletSmartMatchFindMore(mNumOfAllSmartMatchRequests);
        }

        boolean isCurrentGame = false;

        try {
            isCurrentGame = Words2Application.getInstance().getGameCenter().getCurrentGameId() == gameId;
        } catch (GameNotFoundException gnfe) {

        }

        if (!isCurrentGame) {
            BasicConfirmationDialogData data = new BasicConfirmationDialogData(this,
                    getString(R.string.create_smart_match),
                    null,
                    0,
                    getString(R.string.create_smart_match_ready),
                    getString(R.string.dialog_play),
                    getString(R.string.dialog_later)
            );

            showConfirmationDialog(52, gameId, data, true);
        }
    }

    /**
     * The presenter is created once and reused; with the old dialog system a new dialog is built
     * only when none is showing, so repeated taps do not stack dialogs.
     */
    private void showUsernameSearchDialog() {
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog","viewed",null,null,null,null);

        if( Words2Config.isNewDialogSystemEnabled() ) {
            if (usernameSearchPresenter == null) {
                usernameSearchPresenter = new UsernameSearchDialogPresenter(
                        new UsernameSearchDialogView(this, this));
            }
            usernameSearchPresenter.show(this);
        } else {
            if (usernameSearchDialog == null || !usernameSearchDialog.isShowing()) {
                usernameSearchDialog = new UserNameSearchDialog(Words2UXActivity.this, null, usernameSearchCallback);
                usernameSearchDialog.show();
            }
        }
    }

    /**
     * Shows at most one non-cancelable upgrade dialog per activity whose OK button opens the store
     * page for this package. A missing store app is ignored. The version gating count records the
     * configured minimum version, this build's code and the active game count.
     */
    @Override
    public void onShowUpgradeDialog() {
        if (!upgradeDialogShown) {
            final ConfirmationDialogView.IOnClickListener listener = new ConfirmationDialogView.IOnClickListener() {
                @Override
                public void onClick(DismissReason reason) {
                    Uri uri = Uri.parse("market://details?id=" + Words2Application.getInstance().getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException ignore) { }
                }
            };

            ConfirmationDialogBuilder dialogData = new ConfirmationDialogBuilder();

            dialogData.setBasicData(new BasicConfirmationDialogData(this, getString(R.string.upgrade_dialog_title), null, 0, getString(R.string.upgrade_dialog_message), getString(R.string.general_ok), null));
            dialogData.setPositiveListener(listener);

            Dialog dialog = dialogData.getResult();

            dialog.setCancelable(false);

            Words2ZTrackHelper.getInstance().countFlowsVersionGating("viewed", "hard_gate", String.valueOf(configManager.getInt("MinimumClientVersion", -1)), String.valueOf(configManager.getSoftwareCode()), null, CurrentDevice.getOSVersion(), String.valueOf(app.getGameCenter().getActiveGames()) );

            dialog.show();
            if (dialog.isShowing()) {
                upgradeDialogShown = true;
            }
        }
    }

    /**
     * Refused while the board is showing; otherwise the base class decides.
     */
    @Override
    public boolean showStore(Words2BaseGameFragment activeFragment, int category) {
        return !gameboardShowing && super.showStore(activeFragment, category);
    }

    /**
     * Only acts when showGame had set gameboardShowing, clearing it after the base class hides the
     * store.
     */
    @Override
    public boolean hideStore(Words2BaseGameFragment activeFragment) {
        if(gameboardShowing) {
            super.hideStore(activeFragment);
            gameboardShowing = false;
            return true;
        }
        return false;
    }

    /**
     * Idempotent: a second call while the game is already showing does nothing.
     */
    @Override
    public void showGame(Words2BaseGameFragment activeFragment) {
        if (!gameboardShowing) {
            gameboardShowing = true;
            super.showGame(activeFragment);
        }
    }

    @Override
    public void onClose(Words2BaseGameFragment activeFragment) {

    }

    @Override
    public void onGameStarted() {
        // Without OpenGL ES 2.0 the board is never created and only an error is logged.
        if (!detectOpenGLES20()) {
            Log.e(TAG7, "This device doesn't support OpenGL ES 2.0.");
        } else {
            // A new fragment is added and the transaction executed at once so the fragment is
            // attached before the game loads and the board is shown. If adding fails with
            // IllegalStateException the list leaves its transitioning state and the error is
            // reported.
            if (gameFragment == null) {
                gameStartFailures = 0;
                try {
                    addGameFragment();
                    getSupportFragmentManager().executePendingTransactions();
                    Words2Callbacks.loadCurrentGame();
                    showGameBoard(gameFragment);
                } catch (IllegalStateException e) {
                    if (gameListFragment != null)
                    {
                        gameListFragment.setTransitioning(false);
                    }
                    app.caughtException(new IllegalStateException("Words2UXActivity.onGameStarted newly created fragment could not be added.", e));
                }
            } else {
                // An existing fragment that is not yet attached gets one chance by flushing
                // pending transactions; if it is still not attached the failure is counted and
                // reported and the list is unlocked.
                if (!gameFragment.isAdded()) {
                    getSupportFragmentManager().executePendingTransactions();
                }
                if (gameFragment.isAdded()) {
                    gameStartFailures = 0;
                    Words2Callbacks.loadCurrentGame();
                    gameFragment.onShowGameboard();
                } else {
                    ++gameStartFailures;
                    app.caughtException(new IllegalStateException("Words2UXActivity.onGameStarted existing gameFragment state is invalid. Consecutive: " + gameStartFailures));
                    if (gameListFragment != null)
                    {
                        gameListFragment.setTransitioning(false);
                    }
                }
            }
        }
    }

    /**
     * Chat counts may change off the main thread, so the counter update is posted to it.
     */
    @Override
    public void updateTabletRightRail() {
        if( Words2Application.getInstance().isTablet() ) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (chatCounterView != null) {
                        updateChatCounter();
                    }
                }
            });
        }
    }

    /**
     * Hides the main UI, returns the phone pager to the game list, shows the container and
     * fragment, and shows the loading state until the fragment is attached to a game. Large
     * tablets switch the rail to word history and show chat and dictionary buttons, with chat
     * disabled in solo play. Phones deselect all tabs, time screen 5 and may pause web views. It
     * always returns true, even after a reported IllegalStateException.
     */
    @Override
    public boolean showGameBoard(Words2BaseGameFragment activeFragment) {
        exceptionLogger.log("Words2UXActivity.showGameBoard()");
        try {
            gameboardVisible = true;
            hideMainUI();
            setPage(0, false);
            if (gameContainer != null) {
                gameContainer.setVisibility(View.VISIBLE);
            }

            getSupportFragmentManager().beginTransaction().show(gameFragment).commitAllowingStateLoss();

            if( gameFragment.IsAttachedToGame() ) {
                gameFragment.hideGameboardLoading();
            } else {
                gameFragment.showGameboardLoading();
            }

            if( Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet() ) {
                if (wordHistoryFragment != null && wordHistoryFragment.isAdded()) {
                    wordHistoryFragment.updateCurrentGameWordHistory();
                    wordHistoryFragment.setListener(this);
                }
                if (dictionaryFragment != null && dictionaryFragment.isAdded()) {
                    dictionaryFragment.setBackgroundColor(Color.WHITE);
                }
                if (chatFragment != null && chatFragment.isAdded()) {
                    try {
                        chatFragment.setHeaderVisibility(View.GONE);
                        chatFragment.updateGame(true);
                        chatFragment.updateChatBannerTextSize();
                    } catch (GameNotFoundException e) {
                        Words2Application.getInstance().caughtException(e);
                    } catch (ChatMessageNotFoundException e) {
                        Words2Application.getInstance().caughtException(e);
                    } catch (UserNotFoundException e) {
                        Words2Application.getInstance().caughtException(e);
                    }
                }
                if (tabletSideHeader != null) {
                    UIUtils.setBackground(tabletSideHeader, getResources().getDrawable(R.drawable.gameboard_header_bg));
                    tabletSideHeader.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.tablet_landscape_right_header_height);
                }
                if (tabletSubHeader != null)
                {
                    tabletSubHeader.setVisibility(View.VISIBLE);
                }
                if (tabletChatButton != null) {
                    tabletChatButton.setVisibility(View.VISIBLE);
                    tabletChatButton.setEnabled(!Words2Application.getInstance().getGameCenter().isSoloPlay());
                }
                if (chatCounterView != null)
                {
                    chatCounterView.setVisibility(View.VISIBLE);
                }
                if (tabletDictionaryButton != null)
                {
                    tabletDictionaryButton.setVisibility(View.VISIBLE);
                }
                if( tabletSidePager != null ) {
                    savedRailPage = tabletSidePager.getCurrentItem();
                    tabletSidePager.setCurrentItem(3, false);
                    if (historyButton != null && definitionButton != null) {
                        setSubHeaderToggle(historyButton, definitionButton);
                    }
                }

                updateTabletRightRail();
            }

            if( !app.isTablet() ) {
                setActiveTab(5);
                toggleZTrackTimer(5);
                if (EOSManager.getOptimizationVariable("wwf2_mopub_improvements", "pause_webviews", true))
                {
                    UIUtils.pauseWebViews();
                }
            }

        } catch (IllegalStateException e) {
            app.caughtException(new IllegalStateException("Words2UXActivity.showGameBoard gameFragment could not be shown.", e));
            if (gameListFragment != null)
            {
                gameListFragment.setTransitioning(false);
            }
        }

        return true;
    }

    /**
     * The snapshot count runs even when nothing is hidden. Only a visible board is hidden and the
     * main UI restored. Large tablets reset the rail to page 0, restore the header and close
     * search. Returns true only when the board was actually hidden.
     */
    @Override
    public boolean hideGameBoard(Words2BaseGameFragment activeFragment) {
        exceptionLogger.log("Words2UXActivity.hideGameBoard()");
        gameListFragment.zTrackOnViewGamesListSnapshot();
        // this could be called when the fragment is not visible
        if (gameFragment != null && gameFragment.isVisible()) {
            gameboardVisible = false;
            if( !app.isTablet() ) {
                UIUtils.resumeWebViews();
            }
            if( gameContainer != null ) gameContainer.setVisibility(View.INVISIBLE);
            getSupportFragmentManager().beginTransaction().hide(gameFragment).commitAllowingStateLoss();
            showMainUI();

            if (!app.isTablet()) {
                toggleZTrackTimer(mainPager.getCurrentItem());
            }

            if( app.isTablet() && !Words2Application.getInstance().isSmallTablet() ) {
                tabletSidePager.setCurrentItem(0, false);

                // restoring right side menu header button background and menu closed to default state.
                UIUtils.setBackground(tabletSideHeader, getResources().getDrawable(R.drawable.header_bg_tab));
                tabletSideHeader.getLayoutParams().height = railHeight;
                closeTabletSearch();

                tabletSubHeader.setVisibility(View.GONE);
                tabletChatButton.setVisibility(View.GONE);
                chatCounterView.setVisibility(View.GONE);
                tabletDictionaryButton.setVisibility(View.GONE);
            }

            if (app.isTablet() && createdFromFtue) {
                f();
            }
            return true;
        }

        return false;
    }

    /**
     * Opens another player's profile only when config allows it, the current user and the target
     * user both load, and the target is not the current user. A missing current game id becomes
     * -1.
     */
    @Override
    public boolean onShowProfile(Words2BaseGameFragment activeFragment, long userId) {
        boolean shownFriendProfile = false;

        if( Words2Config.canShowProfile(userId) ) {
            User myUser = null;
            try
            {
                myUser = app.getUserCenter().getUser();
            }
            catch (UserNotFoundException e) {
                app.caughtException(e);
            }
            if (myUser != null && myUser.getUserId() != userId) {
                User user = null;
                try
                {
                    user = app.getUserCenter().getUser(userId);
                }
                catch (UserNotFoundException e) {
                    app.caughtException(e);
                }

                long gameId;
                try
                {
                    gameId = app.getGameCenter().getCurrentGameId();
                }
                catch (GameNotFoundException e)
                {
                    app.caughtException(e);
                    gameId = -1L;
                }
                if (user != null) {
                    TheirProfileData data = TheirProfileData.create(userId, gameId, R.anim.slide_in_from_right, R.anim.sink_to_center);
                    profileNavigator.execute(data);
                    shownFriendProfile = true;
                }
            }
        }

        return shownFriendProfile;
    }

    /**
     * The WOTD activity class comes from the activity manager; the slide animation is used on
     * tablets only.
     */
    @Override
    public void onWordOfTheDayClicked(final String wordOfTheDay) {
        audioManager.tryPlaySound(1201);
        Intent i = new Intent(Words2UXActivity.this, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.WOTD));
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("WOTD", wordOfTheDay);
        startActivity(i);
        if( app.isTablet() ) {
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
        }
    }

    /**
     * Intent extras must be present; a missing bundle would throw. After the click is counted the
     * game is made current and chat opens once that succeeds; exceptions from setCurrentGame are
     * dropped.
     */
    protected void handleChatNotificationClick(Intent launchIntent) {
        Bundle extras = launchIntent.getExtras();
        final long gameId = extras.getLong("GAME_ID");
        long opponentId = extras.getLong("OPPONENT_ID");
        String playerId = String.valueOf(opponentId);

        Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", extras.getString("ztrack_key"), null, null, "clicked", null, playerId, false);
        AppModelCallback<IGameManager> highlightCallback = new AppModelCallback<IGameManager>()
        {
            @Override
            protected void onFailureCallback(CallbackStatus callbackStatus, Exception e)
            {
                if (callbackStatus == CallbackStatus.EXCEPTION)
                {
                    Words2Application.getInstance().caughtException(e);
                }
            }

            @Override
            protected void onSuccessCallback(IGameManager requestData)
            {
                showChat(gameFragment);
            }
        };
        try {
            app.getGameCenter().setCurrentGame(gameId, highlightCallback);
        } catch (Exception e) {

        }
    }

    /**
     * Same flow as the chat notification handler, for conversation-based chat notifications.
     */
    protected void handleConversationChatNotificationClick(Intent launchIntent) {

        Bundle extras = launchIntent.getExtras();
        long gameId = extras.getLong("GAME_ID");
        long opponentId = extras.getLong("OPPONENT_ID");
        String playerId = String.valueOf(opponentId);

        Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", extras.getString("ztrack_key"), null, null, "clicked", null, playerId, false);

        AppModelCallback<IGameManager> highlightCallback = new AppModelCallback<IGameManager>()
        {
            @Override
            protected void onFailureCallback(CallbackStatus callbackStatus, Exception e)
            {
                if (callbackStatus == CallbackStatus.EXCEPTION) {
                    Words2Application.getInstance().caughtException(e);
                }
            }

            @Override
            protected void onSuccessCallback(IGameManager requestData)
            {
                showChat(gameFragment);
            }
        };
        try
        {
            app.getGameCenter().setCurrentGame(gameId, highlightCallback);
        }
        catch (Exception e)
        {

        }
    }

    protected void handleMoveNotificationClick(Intent launchIntent) {
        Bundle extras          = launchIntent.getExtras();
        long gameId            = extras.getLong("GAME_ID");
        long opponentId        = extras.getLong("OPPONENT_ID");

        String gameType        = null;

        try {
            // A game with one move or none is counted as an invite and anything more as a move; a
            // game missing from local storage leaves the type null.
            gameType = WFApplication.getInstance().getLocalStorage().getMoves(gameId).size() <= 1 ? "invite" : "move";
        } catch (GameNotFoundException  ex2) {

        }

        // A negative game id marks a local offline solo play notification. Its timing is the
        // seconds since ztrack_notif_time. Example: scheduled at 1,000,000 ms and clicked at
        // 1,045,000 ms gives 45; a zero time stays 0.
        if (gameId < 0L) {
            long pauseTime = extras.getLong("ztrack_notif_time");
            long elapsedSeconds = pauseTime != 0L ? (System.currentTimeMillis() - pauseTime) / 1000L : pauseTime;
            Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", "local", "offline_solo_play", null, null, "" + elapsedSeconds, null, true);
        } else {
            String playerId   = String.valueOf(opponentId);
            String ztrackKey  = extras.getString("ztrack_key");
            Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", ztrackKey, gameType, null, "app_open", "clicked", playerId, true);
        }

        onGameClicked(gameId);
    }

    protected void handleNudgeNotificationClick(Intent launchIntent)
    {
        Bundle extras = launchIntent.getExtras();
        long gameId = extras.getLong("GAME_ID");
        long opponentId = extras.getLong("OPPONENT_ID");
        String ztrackKey = extras.getString("ztrack_key");

        // Only the auto_nudge key is labelled as a reminder; other nudges send a null game type.
        String gameType = ("auto_nudge".equals(ztrackKey)) ? "reminder" : null;
        String playerId = String.valueOf(opponentId);

        Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", ztrackKey, gameType, null, null, null, playerId, true);

        onGameClicked(gameId);
    }

    protected void handleWotdNotificationClick(Intent launchIntent) {
        // The click is ignored entirely when word-of-the-day notifications are switched off in
        // preferences.
        if (Words2Application.getInstance().getUserCenter().getUserPreferences().areWordOfTheDayNotificationsEnabled())
        {
            Bundle extras = launchIntent.getExtras();
            final String wordOfTheDay = extras.getString("WOTD");
            final String scheduledFor = extras.getString("scheduled_for");

            Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", "local", "wotd", null, wordOfTheDay, scheduledFor, null, true);

            // open word of the day
            onWordOfTheDayClicked(wordOfTheDay);
        }
    }

    protected void handleOtherNotificationClick(Intent launchIntent) {
        String ztrackKey = launchIntent.getStringExtra("ztrack_key");

        Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", ztrackKey, null, null, null, null, null, false);
    }

    /**
     * A non-zero game id opens that game. Otherwise the opponent id names a leaderboard player,
     * and unless it is the user's own id a language grid opens whose selection creates a game with
     * option 80.
     */
    protected void handleEntryNotification(Intent intent) {
        Bundle extras = intent.getExtras();
        long gameId = extras.getLong("GAME_ID");
        long secondaryId = extras.getLong("OPPONENT_ID");
        if (gameId != 0L) {
            onGameClicked(gameId);
        } else {
            try {
                User leaderboardPlayer = Words2Application.getInstance().getUserCenter().getUser(secondaryId);
                if (secondaryId != app.getUserCenter().getUserId()) {
                    LocalizationGridDialog localizationGridDialog = new LocalizationGridDialog();
                    EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this,
                            leaderboardPlayer, Integer.valueOf(80));
                    EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);

                    localizationGridDialog.onLanguageGridShow(
                            this,
                            LocalizationGridDialog.DialogExperience.CREATE_GAME,
                            leaderboardPlayer,
                            LocalizationEvent.Subtype.EntryNotif_CreateGame, false
                    );
                }
            } catch (UserNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
            }
        }
    }

    protected boolean handleLaunchAction(Bundle intentExtras) {
        if (intentExtras != null) {
            // The launch action comes from its own extra or, failing that, from the action_params
            // JSON. A missing action_params parses as "{}", so getString throws and the method
            // returns false. Fields read before an exception keep their values.
            String launchAction = intentExtras.getString(Words2LaunchActivity.LaunchAction.getKey());
            String senderId = null;
            String senderName = null;

            List<Game.GameLanguage> enabledGameLanguages = new ArrayList<>();
            Game.GameLanguage defaultGameLanguage = null;

            if (launchAction == null) {

                try {
                    JSONObject actionParams = new JSONObject(intentExtras.getString("action_params", "{}"));
                    launchAction = actionParams.getString("launch_action");
                    senderId = actionParams.getString("sender_id");
                    senderName = actionParams.getString("sender_name");
                    defaultGameLanguage = Game.GameLanguage.fromLanguageCode(actionParams.getString("dl"));
                    enabledGameLanguages = Game.GameLanguage.getLanguageListFromJsonArray(actionParams.getJSONArray("el"));
                } catch (JSONException e) {
                    /* ignore */
                }

                if (launchAction == null) {
                    return false;
                }
            }

            String ztrackNotification = intentExtras.getString("ztrack_notification_category");
            // The hash is computed once and passed to every matchesAction call instead of
            // rehashing for each candidate action.
            final int launchActionHash = launchAction.hashCode();
            if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.GameCreate,
                    launchAction, launchActionHash)) {
                // Top-level sender extras override values from action_params; a game-create action
                // without both a sender id and a name returns false.
                String senderIdExtra = intentExtras.getString("sender_id");
                if (senderIdExtra != null) {
                    senderId = senderIdExtra;
                }
                if (senderId == null) {
                    return false;
                }

                String senderNameExtra = intentExtras.getString("sender_name");
                if (senderNameExtra != null) {
                    senderName = senderNameExtra;
                }
                if (senderName == null) {
                    return false;
                }

                try {
                    // The language grid appears when the action listed any enabled languages or
                    // its default language is not English. A default that was never parsed is null
                    // and therefore also leads to the grid. A sender id that is not a number is
                    // silently dropped.
                    if (enabledGameLanguages.size() > 0 || defaultGameLanguage != Game.GameLanguage.ENGLISH) {
                        showGameplayLanguageSelectDialog(67,
                                Long.parseLong(senderId), true, LocalizationGridDialog.DialogDisplay.VS_PLAYER);
                    } else {
                        long opponentId = Long.parseLong(senderId);
                        UsernameConfirmationDialogData data = new UsernameConfirmationDialogData(this, senderName, opponentId, 67);
                        showConfirmationDialog(data.getCreateOption(), data.getId(), data, true);
                    }
                    Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", ztrackNotification, null, null, null, "clicked", null, false);
                } catch (NumberFormatException ex) {
                    /* ignore */
                }
            }
            else if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowGame,
                    launchAction, launchActionHash) || Words2LaunchActivity.LaunchAction.matchesAction(
                    Words2LaunchActivity.LaunchAction.ShowConversation, launchAction, launchActionHash))
            {

                // Make sure we've closed any open dialogs that are blocking
                DialogMvpManager.getInstance().closeActiveDialogs();
                final String resolvedAction = launchAction;
                AppModelCallback<IGameManager> appModelCallback = new AppModelCallback<IGameManager>() {
                    @Override
                    protected void onSuccessCallback(IGameManager gameManager)
                    {
                        // Once the game is current, tablets show the game list with the chat rail,
                        // while phones open chat for conversation actions and the board otherwise.
                        if (Words2Application.getInstance().isTablet())
                        {
                            setPage(0, false);
                            chatSelection();
                        }
                        else
                        {
                            if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowConversation,
                                    resolvedAction, launchActionHash)) {
                                showChat(gameFragment);
                            }
                            else
                            {
                                showGameBoard(gameFragment);
                            }
                        }
                    }

                    @Override
                    protected void onFailureCallback(CallbackStatus callbackStatus, Exception reason) {
                        Words2Application.getInstance().caughtException(reason);
                    }
                };
                // Without a game_id extra no game is opened and the click is not counted; a
                // non-numeric id is reported.
                String gameIdString = intentExtras.getString("game_id");
                if (gameIdString != null) {
                    try {
                        long gameId = Long.parseLong(gameIdString);
                        app.getGameCenter().setCurrentGame(gameId, appModelCallback);

                        long opponentId = intentExtras.getLong("OPPONENT_ID");
                        try {
                            String gameType = WFApplication.getInstance().getLocalStorage().getMoves(gameId).size() <= 1 ? "invite" : "move";
                            Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", ztrackNotification, gameType, null, "app_open", "clicked", String.valueOf(opponentId), true);
                        } catch (GameNotFoundException ex2) {
                            Words2Application.getInstance().caughtException(ex2);
                        }
                    } catch (NumberFormatException ex) {
                        Words2Application.getInstance().caughtException(ex);
                    }
                }
            }
            else if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.ShowGameCreate,
                    launchAction, launchActionHash)) {
                Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", ztrackNotification, null, null, null, "clicked", null, false);
                setPage(4, false);
            }
            else if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.Settings, launchAction, launchActionHash) ||
                    Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.UserAccountSettings, launchAction, launchActionHash))
            {
                Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", ztrackNotification, null, null, null, "clicked", null, false);
                setPage(2, false);
                startActivityForResult(new Intent(this, Words2UXSettingsActivity.class), 3);
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
            }
            else if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.FacebookContacts, launchAction, launchActionHash))
            {
                if (ztrackNotification != null)
                {
                    Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", ztrackNotification, null, null, null, "clicked", null, false);
                }
                setPage(4, false);
                onShowFriendsList(false, false);
            }
            else if (Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.GameList, launchAction, launchActionHash))
            {
                Words2ZTrackHelper.getInstance().pushNotificationMessageClickedUid("notif", "ok", ztrackNotification, null, null, null, "clicked", null, false);
                setPage(0, false);
            }
            else
            {
                Words2LaunchActivity.LaunchAction.matchesAction(Words2LaunchActivity.LaunchAction.Store, launchAction, launchActionHash);
            }

            // Returns true whenever a launch action string was found, whether or not a branch
            // matched it.
            return true;
        }
        return false;
    }

    protected void handleMiscNotification(Intent intent) {
        if (intent.getExtras() != null) {
            handleLaunchAction(intent.getExtras());
        }
    }

    /**
     * Expects non-null extras, as both callers check. Notification flags are tested in a fixed
     * order and only the first true one is handled. Notification opens also cancel the cold-boot
     * load timing so they do not skew performance metrics.
     */
    protected void processIntent(Intent intent) {

        Bundle extras = intent.getExtras();
        if (extras.getBoolean("FROM_NOTIFICATION")) {
            performanceMetricsManager.invalidateTiming(WFPerformanceMetricsManager.analyticsLoadTimeMetric, WFPerformanceMetricsManager.coldBootMetric);
            if (extras.getBoolean("FROM_OTHER_NOTIFICATION")) {
                handleOtherNotificationClick(intent);
            } else if (extras.getBoolean("FROM_CHAT_NOTIFICATION")) {
                handleChatNotificationClick(intent);
            } else if (extras.getBoolean("FROM_ZCONVERSATION_CHAT_NOTIFICATION")) {
                handleConversationChatNotificationClick(intent);
            } else if (extras.getBoolean("FROM_MOVE_NOTIFICATION")) {
                handleMoveNotificationClick(intent);
                destroyCustomConfirmationDialog();
            } else if (extras.getBoolean("FROM_NUDGE")) {
                handleNudgeNotificationClick(intent);
            } else if (extras.getBoolean("FROM_WOTD")) {
                handleWotdNotificationClick(intent);
            } else if (extras.getBoolean("FROM_MISC_NOTIFICATION")) {
                handleMiscNotification(intent);
            } else if (extras.getBoolean("FROM_ENTRY_NOTIF")) {
                handleEntryNotification(intent);
            }
        } else if (extras.getBoolean("SHOW_FRIENDS_LIST")) {
            // Lapsed users under the React UX never get this list. While a valid Facebook session
            // has not yet returned the friend list, the request is parked in pendingFriendsList
            // for the refresh callback.
            if (lapsedUserManager.isUserLapsed() && reactUxConfig.enableReactUX()) {
                this.showingFriendsList = false;
            } else {
                this.showingFriendsList = extras.getBoolean("FTUE_V3");
                if (showingFriendsList) {
                    hideMainUI();
                }
            }
            if (facebookManager.isSessionValid() && !friendsListHandled) {
                pendingFriendsList = true;
            } else {
                onShowFriendsList(showingFriendsList, false);
                pendingFriendsList = false;
            }
        } else if (extras.getBoolean("FROM_THEIR_PROFILE")) {
            // Results from another player's profile: force a list refresh, show the game list,
            // open a game, or create one. The open and create variants throw
            // IllegalArgumentException when the needed id is -1. Creation falls back to English
            // when no language is given.
            if (intent.getBooleanExtra("FORCE_GL_REFRESH", false) && gameListFragment != null) {
                hideGameBoard(gameFragment);
                gameListFragment.refreshGamesList();
            } else if (intent.getBooleanExtra("SHOW_GL", false)) {
                showMainUI();
                setPage(0, false);
            } else if (intent.getBooleanExtra("THEIR_SET_CURRENT_GAME", false)) {
                long gameId = intent.getLongExtra("THEIR_GAME_ID_RESULT", -1L);
                if (gameId == -1L) {
                    throw new IllegalArgumentException("Game Id is invalid!");
                } else {
                    onGameClicked(gameId);
                }
            } else {
                int pendingCreateType = intent.getIntExtra("THEIR_GAME_CREATE_TYPE_RESULT", -1);
                if (pendingCreateType != -1) {
                    long pendingCreateId = intent.getLongExtra("THEIR_ID", -1L);
                    if (pendingCreateId == -1L) {
                        throw new IllegalArgumentException("ID must not be null!");
                    } else {
                        String pendingLocale = intent.getStringExtra("LANGUAGE");
                        Game.GameBoardMode pendingGameMode = (Game.GameBoardMode) intent.getSerializableExtra("GAME_MODE");
                        onCustomDialogPositiveButtonClicked(pendingCreateType, pendingCreateId,
                                (pendingLocale == null) ? Game.GameLanguage.ENGLISH.toLanguageCode() : pendingLocale,
                                pendingGameMode);
                    }
                }
            }
        }
        else if (extras.getBoolean("CREATE_GAME_NAVIGATION"))
        {
            // The create page opens only for showPage "1". Landscape tablets do nothing here;
            // portrait tablets start CreateActivity with this intent's extras plus the branded
            // solo flag.
            if ("1".equals(extras.getString("showPage")))
            {
                if (!Words2Application.getInstance().isTablet()) {
                    setPage(4, true);
                }
                else if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    Intent i = new Intent(this, CreateActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    i.putExtras(intent);
                    i.putExtra("createBrandedSoloPlayGame", true);
                    startActivityForResult(i, 4);
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
                }
            }
        }
        else if (extras.getBoolean("FROM_GAME_NAVIGATOR"))
        {
            if (intent.getLongExtra("GAME_ID", -1L) != -1L)
            {
                onGameStarted();
            }
        }
        else if (extras.getBoolean("SHOW_MAIN_UI"))
        {
            hideGameBoard(gameFragment);
            showMainUI();
        }

        // Any intent that is not a request to show the main UI closes a pending purchase flow
        // background.
        if (!extras.getBoolean("SHOW_MAIN_UI"))
        {
            // If we're doing anything other than showing the main UI, then we should close any active background for purchasing
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
        }
    }

    /**
     * The new intent replaces getIntent so later reads see it. Open username search dialogs are
     * closed, and PAGE_TO_SHOW (0 when absent) is applied right away except on tablets after an
     * FTUE create, where it waits for the language dialog event.
     */
    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        setIntent(intent);

        if (intent.getExtras() != null)
        {
            if (Words2Config.isNewDialogSystemEnabled())
            {
                if (usernameSearchPresenter != null) {
                    usernameSearchPresenter.close();
                }
            }
            else
            {
                if (usernameSearchDialog != null && usernameSearchDialog.isShowing()) {
                    usernameSearchDialog.dismiss();
                }
            }

            if (Words2Application.getInstance().isTablet() && createdFromFtue)
            {
                // Hold off on switching pages until the FTUE language dialog completes.
                pageToShow = intent.getExtras().getInt("PAGE_TO_SHOW");
                EventBus.getInstance().registerEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);
            }
            else
            {
                setPage(intent.getExtras().getInt("PAGE_TO_SHOW"), false);
            }

            processIntent(intent);
        }
    }

    /**
     * Does nothing while a popup is showing. Player displays register the user and dialog type as
     * event arguments, so a selection takes the User branch in onEventDispatchedWithArgs; smart
     * match registers type and id. Solo play should never reach this method and is reported.
     */
    protected void showGameplayLanguageSelectDialog(int dialogType, long id, boolean showGLOnCancel, LocalizationGridDialog.DialogDisplay display) {
        User user = null;
        if (!popupShowing) {
            boolean gbftueDefaultToFastPlayOn = Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn();
            switch (display) {
                case VS_PLAYER:
                case FEATURED_FRIEND:
                case DISCOVER:
                case DISCOVER_ALPHA:
                case DISCOVER_SECONDARY:
                    try {
                        user = Words2Application.getInstance().getUserCenter().getUser(id);
                    } catch (UserNotFoundException e) {
                        Words2Application.getInstance().caughtException(e);
                    }

                    if (user != null) {
                        EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, user, Integer.valueOf(dialogType));
                        EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);

                        LocalizationEvent.Subtype subtype = display == LocalizationGridDialog.DialogDisplay.FEATURED_FRIEND ?
                                LocalizationEvent.Subtype.Recommended_CreateGame : display == LocalizationGridDialog.DialogDisplay.DISCOVER ?
                                LocalizationEvent.Subtype.Discover_CreateGame : display == LocalizationGridDialog.DialogDisplay.DISCOVER_ALPHA
                                ? LocalizationEvent.Subtype.Discover_Alpha_CreateGame : display == LocalizationGridDialog.DialogDisplay.DISCOVER_SECONDARY ?
                                LocalizationEvent.Subtype.Discover_Secondary_CreateGame : LocalizationEvent.Subtype.Versus_CreateGame;
                        new LocalizationGridDialog().onLanguageGridShow(this, LocalizationGridDialog.DialogExperience.CREATE_GAME, user, subtype,
                                gbftueDefaultToFastPlayOn);
                    }
                    break;

                case VS_SMARTMATCH:
                    EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, Integer.valueOf(dialogType), Long.valueOf(id));
                    EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);

                    new LocalizationGridDialog().onLanguageGridShow(this, LocalizationGridDialog.DialogExperience.SMART_MATCH, null,
                            LocalizationEvent.Subtype.SmartMatch_CreateGame, gbftueDefaultToFastPlayOn);
                    break;
                case VS_SOLO:
                    Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Invalid SOLO PLAY path hit! Type: " + dialogType));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    /**
     * Zconversation games use the conversation center's unread count and others use local chat
     * storage. A count of 0 clears the text, and a missing game or user leaves the counter
     * unchanged.
     */
    final void updateChatCounter() {
        TextView chatCounter = chatCounterView;
        try {
            if (chatCounter != null) {
                long currentGameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
                int unreadMessageCount;
                if (Words2Application.getInstance().getConversationCenter().isGameUsingZConv(currentGameId)) {
                    String conversationId = ConversationUtils.generateConversationId(Words2Application.getInstance().getGameCenter().getGame(currentGameId));
                    unreadMessageCount = Words2Application.getInstance().getConversationCenter().getUnreadCount(conversationId);
                } else {
                    unreadMessageCount = Words2Application.getInstance().getLocalStorage().getChatMessageStorage().getNumberOfUnreadChatMessages(currentGameId);
                }

                if (unreadMessageCount > 0) {
                    chatCounterView.setText(String.valueOf(unreadMessageCount));
                } else {
                    chatCounterView.setText("");
                }
            }
        } catch (GameNotFoundException | UserNotFoundException ignore) {
        }
    }

    @Override
    public void onProfileWidgetClicked() {
        // The request codes chosen here (6 for profile, 5 for leaderboard, 3 for settings) are
        // what onActivityResult switches on.
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 6);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    }


    @Override
    public void onLeaderboardWidgetClicked() {
        Intent intent = new Intent(this, LeaderboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 5);
        overridePendingTransition(R.anim.slide_in_from_right,R.anim.sink_to_center);
    }

    @Override
    public void onSettingsClicked(int selectedButtonPosition)
    {
        Words2ZTrackHelper.getInstance().countFlowsGameslist("game_settings_screen","clicked");
        Intent intent = new Intent(this, Words2UXSettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 3);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.hold);
    }

    /**
     * Marks the FTUE complete locally first, so a failure afterwards cannot leave it pending. The
     * install tracker is told, and the completion time is stored as user data, locally and on the
     * server.
     */
    public void markFTUECompleted() {
        Words2Application.getInstance().getUserCenter().getUserPreferences().setFirstTimeUserExperienceCompleted(true);

        try {
            User user = Words2Application.getInstance().getUserCenter().getUser();

            Words2Application.getInstance().getInstallTracker().trackFTUEComplete(user);

            // Persists the completed time as user data on the server
            String currentTime = String.valueOf(System.currentTimeMillis());
            Words2Application.getInstance().getUserCenter().setUserDataObject("ftue_complete", currentTime);
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("ftue_complete", currentTime);
            Words2Application.getInstance().getUserCenter().setUserData(dataMap, null, ThreadMode.BackgroundThread);
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Stores the pending create choice in the static fields, then opens the tutorial with request
     * code 8; handleReturnFromTutorialFTUEv3 picks the choice up when the tutorial returns.
     */
    public void showTutorialFTUEv3(int pendingCreateType, long pendingCreateId, String pendingLocale, boolean pendingHasFriends) {
        Words2UXActivity.pendingCreateType = pendingCreateType;
        Words2UXActivity.pendingCreateId = pendingCreateId;
        Words2UXActivity.pendingLocale = pendingLocale;
        Words2UXActivity.pendingHasFriends = pendingHasFriends;

        Intent intent = new Intent(this, Words2UXTutorialActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("TUTORIAL_REQUEST_SOURCE", "gamelist");
        startActivityForResult(intent, 8);
        overridePendingTransition(R.anim.pull_up_from_bottom, 0);
    }

    /**
     * The result code and intent are not consulted; any return from the tutorial creates the
     * pending game.
     */
    public void handleReturnFromTutorialFTUEv3(int resultCode, Intent intent) {
        handleCreateGameFTUEv3(pendingCreateType, pendingCreateId, pendingLocale, pendingHasFriends);
    }

    /**
     * Maps FTUE create options to create calls: 3 to 8 against users, 9 to 13 against Facebook
     * friends, 15 random, 19 solo classic. Option 15 with friends asks for a language first. Any
     * other value just shows the main UI.
     */
    public void handleCreateGameFTUEv3(int pendingCreateType, long pendingCreateId, String pendingLocale, boolean pendingHasFriends) {
        switch (pendingCreateType) {
            case 3:
                createFtueUserGame(pendingCreateId, Game.CreateType.Alpha, pendingLocale);
                break;
            case 4:
                createFtueUserGame(pendingCreateId, Game.CreateType.AlphaSearch, pendingLocale);
                break;
            case 5:
                createFtueUserGame(pendingCreateId, Game.CreateType.UsernameSearch, pendingLocale);
                break;
            case 6:
                createFtueUserGame(pendingCreateId, Game.CreateType.Recommended, pendingLocale);
                break;
            case 7:
                createFtueUserGame(pendingCreateId, Game.CreateType.TopSuggestion, pendingLocale);
                break;
            case 8:
                createFtueUserGame(pendingCreateId, Game.CreateType.NewAndReturned, pendingLocale);
                break;
            case 9:
                createFtueFacebookFriendGame(pendingCreateId, Game.CreateType.Alpha, pendingLocale);
                break;
            case 10:
                createFtueFacebookFriendGame(pendingCreateId, Game.CreateType.AlphaSearch, pendingLocale);
                break;
            case 11:
                createFtueFacebookFriendGame(pendingCreateId, Game.CreateType.TopSuggestion, pendingLocale);
                break;
            case 12:
                createFtueFacebookFriendGame(pendingCreateId, Game.CreateType.NewAndReturned, pendingLocale);
                break;
            case 13:
                createFtueFacebookFriendGame(pendingCreateId, Game.CreateType.Recommended, pendingLocale);
                break;
            case 15:
                if (pendingHasFriends) {
                    showGameplayLanguageSelectDialog(15, pendingCreateId, true, LocalizationGridDialog.DialogDisplay.VS_SMARTMATCH);
                } else {
                    createFtueRandomGame(pendingLocale);
                }
                break;
            case 19:
                createSoloGame(19, pendingLocale, Game.GameBoardMode.CLASSIC);
                break;
            default:
                showMainUI();
                break;
        }
    }

    /**
     * Random matching that must match immediately or fail; the created game opens right away
     * through onGameClicked.
     */
    private void createFtueRandomGame(String gameplayLanguage) {
        Words2Application.getInstance().getGameCenter().createRandomGame(new ICreateGameCallback() {
            @Override
            public void onGameCreated(Game game) {
                onGameClicked(game.getGameId());
            }
        }, Game.CreateType.FtueHumanRandom, Game.SubCreateType.ImmediateMatchOrFail, ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(gameplayLanguage));
    }

    private void createFtueFacebookFriendGame(long id, Game.CreateType requestedMode, String gameplayLanguage) {
        app.getGameCenter().createGameAgainstFacebookFriend(id, false,
                requestedMode, Game.GameLanguage.fromLanguageCode(gameplayLanguage),
                gameCreatedCallback,
                ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * FTUE user games only refresh the list on success; a missing user is reported and nothing is
     * created.
     */
    private void createFtueUserGame(long id, Game.CreateType requestedMode, String gameplayLanguage) {
        AppModelCallback<Game> appModelCallback = new AppModelCallback<Game>()
        {
            @Override
            protected void onFailureCallback(CallbackStatus callbackStatus, Exception e)
            {
            }

            @Override
            protected void onSuccessCallback(Game requestData)
            {
                if (gameListFragment != null)
                {
                    gameListFragment.refreshGamesList();
                }
            }
        };
        try
        {
            app.getGameCenter().createGameAgainstUser(id, requestedMode, appModelCallback, ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(gameplayLanguage));
        }
        catch (UserNotFoundException e)
        {
            app.caughtException(e);
        }
    }

    /**
     * Shows the FTUE language selector when the device UI language is not English, the user has no
     * enabled languages or the selector is flagged, and no friends list is showing. Example: a
     * French device with no enabled languages shows it at once if the popup queue was already
     * queried and nothing is showing, otherwise it is marked pending.
     */
    final void f()
    {
        if (LocalizationManager.getDeviceUIGameLanguage().compareTo(Game.GameLanguage.ENGLISH) != 0
                && (LocalizationManager.getEnabledLanguagesForLocalUser().size() == 0 || LocalizationManager.shouldShowFTUELanguageSelector())
                && !showingFriendsList) {
            if (hasQueriedPopup) {
                if (!popupShowing) {
                    displayFTUELanguageSelectorDialog();
                }
            } else {
                languageSelectorPending = true;
            }
        }
    }

    /**
     * Argument shapes come from the registrations: (User, type) uses the user's id, (type, id)
     * comes from smart match, and a single type creates a solo game in the selected language. The
     * work is posted to the UI thread because dispatch may come from elsewhere.
     */
    @Override
    public void onEventDispatchedWithArgs(Event event, final Object[] args) {
        if( event instanceof LocalizationEvent ) {
            final LocalizationEvent ev = (LocalizationEvent)event;
            switch (event.getEventType()) {
                case LOC_LANGUAGE_SELECTED:
                    languageSelectorPending = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (args.length >= 2 && args[0] instanceof User) {
                                onCustomDialogPositiveButtonClicked((Integer) args[1], ((User) args[0]).getUserId(), ev.getLanguageCode());
                            } else if (args.length >= 2) {
                                onCustomDialogPositiveButtonClicked((Integer) args[0], (Long) args[1], ev.getLanguageCode());
                            } else if (args.length == 1) {
                                createSoloGame((Integer) args[0], ev.getLanguageCode(), Game.GameBoardMode.CLASSIC);
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
        else {
            // A dismissal here is treated as declining a smart match and frees the popup slot.
            switch (event.getEventType()) {
                case DIALOG_DISMISSED:
                    onCustomDialogNegativeButtonClicked(68, 0L);
                    popupShowing = false;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Events are told apart first by class (main-thread, purchase, forced prestitial, highlight)
     * and then, for plain events, by type. Only a finished no-ads purchase is acted on among
     * purchase events.
     */
    @Override
    public void onEventDispatched(Event event)
    {
        if (event instanceof MainThreadEvent)
        {
            switch (event.getEventType())
            {
                case THREAD_INIT:
                    isWatch2EarnAdsEnabled();
                    break;
                default:
                    break;
            }
        }
        else if (event instanceof PurchaseEvent) {
            PurchaseEvent purchaseEvent = (PurchaseEvent)event;
            switch (purchaseEvent.mecoItem) {
                case NO_ADS_IAP: {
                    if (event.getEventType() == Event.Type.PURCHASE_FINISHED) {
                        handleNoAdsPurchaseFinished();
                    }
                    break;
                }
                default:
                    break;
            }
        } else if (event instanceof ForcePrestitialEvent) {
            trySurfacePrestitial(((ForcePrestitialEvent) event).getParamObject());

        } else if (event instanceof HighlightViewEvent) {
            HighlightViewEvent highlightViewEvent = (HighlightViewEvent) event;
            View view = highlightViewEvent.getParamObject();
            // The highlight is applied before any tooltip so the overlays exist when the tooltip
            // lays out; a null view does nothing.
            if (view != null) {
                highlightViewSafe(view, true);

                TooltipData tooltipData = highlightViewEvent.getTooltipData();
                if (tooltipData != null) {
                    showTooltipOnViewSafe(view,
                                          tooltipData.titleText(),
                                          tooltipData.messageText());
                }
            }
        } else {
            switch(event.getEventType()) {
                // Dropping both registrations ends the language grid flow, and the dismissal is
                // treated as a declined smart match.
                case DIALOG_DISMISSED:
                    popupShowing = false;
                    EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
                    EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
                    onCustomDialogNegativeButtonClicked(68, 0L);
                    break;
                // The FTUE language dialog is done, so the popup slot is freed, the FTUE create
                // flag cleared, and any page that onNewIntent held back is shown on the UI thread.
                case LANGUAGES_ENABLED_UPDATED_DIALOG:
                    popupShowing = false;
                    createdFromFtue = false;
                    EventBus.getInstance().deregisterEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);
                    if (pageToShow != -1)
                    {
                        UIUtils.runOnUIThread(new Runnable()
                        {
                            @Override
                            public void run() {
                                setPage(pageToShow, false);
                            }
                        });
                    }
                    break;
                case APP_ON_GAMESLIST:
                    f();
                    break;

                case EXPERIMENTS_REFRESHED:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateFriendsPlayingAndBadge();
                        }
                    });
                    break;

                // Fast mode clicks only act while this activity is running, not destroyed and
                // resumed, so a background activity never starts a flow.
                case FAST_MODE_CHALLENGE_FRIEND_CLICK:
                    if (isRunning() && !isDestroyed() && resumed) {
                        onShowFriendsList(false, true);
                    }
                    break;
                case FAST_MODE_SMART_MATCH_PRESTITIAL_CLICK:
                    if (isRunning() && !isDestroyed() && resumed) {
                        createSmartMatchGame(Game.CreateType.FastDialogSmartMatch, Game.GameLanguage.ENGLISH.toLanguageCode(), Game.GameBoardMode.FAST);
                    }
                    break;

                case PN_CONVERSATION_RECEIVED:
                case MARK_MESSAGE_READ_COMPLETED:
                case GET_CONVERSATIONS_COMPLETED:
                case CONVERSATION_NEW_MSG_RECEIVED:
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (chatCounterView != null)
                            {
                                updateChatCounter();
                            }
                        }
                    });
                    break;

                case REACT_FRIENDS_DIALOG_SHOW: {
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            reactFriendsDialogShow();
                        }
                    });
                    break;
                }
                case REFERRALS_NO_ADS_CHANGED: {
                    UIUtils.runOnUIThreadImmediate(new Runnable() {
                        @Override
                        public void run() {
                            loadBannerAds(true);
                        }
                    });
                    break;
                }
                case WEEKLY_CHALLENGE_MODIFIED:
                    if (weeklyChallengeManager.shouldShowInlineNotif()) {
                        UIUtils.runOnUIThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                weeklyChallengeManager.showInlineNotif(Words2UXActivity.this);
                            }
                        });
                    }
                    break;
                case UNSEEN_BADGE_COUNT_UPDATED:
                    // The use case delivers the count straight to updateProfileBadge.
                    unseenBadgeCountUseCase.execute(null, this::updateProfileBadge);
                    break;
                case UNSEEN_STORE_COUNT_UPDATED:
                    refreshStoreBadgeCount();
                    break;
                case REFERRALS_DIALOG_UPDATED:
                    // The referrals dialog is only offered while the main UI is on screen.
                    if (isMainUIVisible()) {
                        W2ComponentProvider.get().provideReferralsManager().showReferralsDialogIfAppropriate();
                    }
                    break;
                case NOTURNUX_DIALOG_SHOW:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isMainUIVisible()) {
                                PopupManager.getInstance().queueDialog("NoTurnUX", Words2UXActivity.this);
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onChatBackClicked() {
    }

    @Override
    public void onWordHistoryEntryClicked(String word, String username) {
        // Loads the clicked word into the dictionary page (2) from the top and switches the toggle
        // to definition, with the username used for sharing.
        if( dictionaryFragment != null && dictionaryFragment.isAdded() ) {
            dictionaryFragment.setBackgroundColor(Color.WHITE);
            dictionaryFragment.scrollToTop(false);
            dictionaryFragment.refreshWithWord(word, true);
            dictionaryFragment.setShareUsername(username);
            tabletSidePager.setCurrentItem(2, false);
            setSubHeaderToggle(definitionButton, historyButton);
        }
    }

    /**
     * Only acts when a move string exists. Phones and portrait tablets open the dictionary
     * activity with the word, history, page and window height; landscape tablets show the latest
     * word in the rail.
     */
    @Override
    public void showDictionary(Words2BaseGameFragment activeFragment, String word, int wordState, String moveString) {
        if (moveString != null) {
            if (!Words2Application.getInstance().isTablet() || (Words2Application.getInstance().isTablet() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {
                Intent i = new Intent(this, Words2UXDictionaryActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.putExtra("DICTIONARY_WORD", word);
                i.putExtra("DICTIONARY_WORD_HISTORY", moveString);
                i.putExtra("DICTIONARY_PAGE", wordState);
                i.putExtra("VIEW_HEIGHT", getWindow().getDecorView().getRootView().getHeight());
                startActivity(i);
                if (Words2Application.getInstance().isTablet()) {
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
                }
            } else if (wordHistoryFragment != null && wordHistoryFragment.isAdded()) {
                onWordHistoryEntryClicked(wordHistoryFragment.getLatestWord(), "");
            }
        }
    }

    /**
     * Add-words suggestions are a phone-only screen; tablets ignore the call.
     */
    @Override
    public void showInvalidWordSubmission(Words2BaseGameFragment activeFragment, List<String> invalidWords, String gameplayLangCode, long gameId) {
        if( !Words2Application.getInstance().isTablet() ) {
            Intent i = new Intent(this, Words2UXAddWordsActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.putStringArrayListExtra("SUGGESTED_WORDS", new ArrayList<String>(invalidWords));
            i.putExtra("GAME_LOCALE", gameplayLangCode);
            i.putExtra("GAME_ID", new Long(gameId));
            startActivity(i);
        }
    }

    @Override
    public void onUsernameUpdate(String username) {

    }

    /**
     * Zconversation games whose conversation service is unavailable get an error dialog first, but
     * the rail still switches to the chat page (1) with the chat icon on and the dictionary icon
     * off.
     */
    final void chatSelection() {

        try {
            long currentGameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
            if (Words2Application.getInstance().getConversationCenter().isGameUsingZConv(currentGameId) &&
                    !Words2Application.getInstance().getConversationCenter().isAvailable()) {
                ConfirmationDialogBuilder dialogData = new ConfirmationDialogBuilder();

                dialogData.setBasicData(new BasicConfirmationDialogData(this, getString(R.string.dialog_error), null, 0, getString(R.string.chat_is_not_available), getString(R.string.common_dialog_ok), null));
                dialogData.setPositiveListener(new ConfirmationDialogView.IOnClickListener() {
                    @Override
                    public void onClick(DismissReason reason) {
                    }
                });

                dialogData.getResult().show();
            }
        } catch (GameNotFoundException ignored) { }

        tabletSubHeader.setVisibility(View.GONE);
        tabletSidePager.setCurrentItem(1, false);
        tabletChatButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_tablet_chat_on));
        tabletDictionaryButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_tablet_dictionary_off));

    }

    /**
     * Wires the tablet rail: header buttons start hidden until showGameBoard reveals them, the sub
     * header toggles between definition and history, and the search row replaces the toggle while
     * typing. Four fragments are added in create, chat, dictionary, history order, and every
     * layout pass records the header height.
     */
    protected void tabletRightRailInit() {
        tabletSideLayout = (ViewGroup)findViewById(R.id.tablet_side_layout);
        tabletSideCover = findViewById(R.id.tablet_side_fragment_cover);

        tabletSideHeader = (ViewGroup)findViewById(R.id.tablet_side_header);
        tabletChatButton = (ImageView)findViewById(R.id.tablet_side_header_button_chat);
        if (tabletChatButton != null) {
            tabletChatButton.setVisibility(View.GONE);
            tabletChatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chatSelection();
                }
            });
        }
        chatCounterView = (TextView)findViewById(R.id.tablet_side_header_text_counter_chat);
        if (chatCounterView != null)
        {
            chatCounterView.setVisibility(View.GONE);
        }
        tabletDictionaryButton = (ImageView)findViewById(R.id.tablet_side_header_button_dictionary);
        tabletDictionaryButton.setVisibility(View.GONE);
        if (tabletDictionaryButton != null)
        {
            tabletDictionaryButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (wordHistoryFragment != null && wordHistoryFragment.isAdded()) {
                        wordHistoryFragment.setBackgroundColor(Color.WHITE);
                    }
                    dictionarySelection();
                }
            });
        }

        tabletSubHeader = (ViewGroup)findViewById(R.id.tablet_side_sub_header);
        tabletSubHeader.setVisibility(View.GONE);

        tabletSubHeaderButtons = (ViewGroup)findViewById(R.id.tablet_side_sub_header_button_layout);
        definitionButton = (TextView)findViewById(R.id.tablet_side_sub_header_button_definition);
        if (definitionButton != null)
        {
            definitionButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    if (dictionaryFragment != null && dictionaryFragment.isAdded()) {
                        dictionaryFragment.setBackgroundColor(Color.WHITE);
                        tabletSidePager.setCurrentItem(2, false);
                        setSubHeaderToggle(definitionButton, historyButton);
                    }
                }
            });
        }
        historyButton = (TextView)findViewById(R.id.tablet_side_sub_header_button_history);
        if (historyButton != null)
        {
            historyButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    if (wordHistoryFragment != null && wordHistoryFragment.isAdded()) {
                        wordHistoryFragment.setBackgroundColor(Color.WHITE);
                        tabletSidePager.setCurrentItem(3, false);
                        setSubHeaderToggle(historyButton, definitionButton);
                    }
                }
            });
        }

        searchButton = findViewById(R.id.tablet_side_sub_header_button_search);
        searchButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opening search hides the toggle buttons, clears and focuses the field, raises
                // the keyboard and shows the cover over the rail.
                tabletSubHeaderButtons.setVisibility(View.GONE);
                searchButton.setVisibility(View.GONE);

                searchLayout.setVisibility(View.VISIBLE);
                tabletSearchEdit.setText("");
                tabletSearchEdit.requestFocus();

                toggleSoftKeyboard();
                tabletSideCover.setVisibility(View.VISIBLE);
            }
        });

        searchLayout = (ViewGroup)findViewById(R.id.tablet_side_sub_header_search_layout);
        tabletSearchEdit = (EditText_Museo_500)findViewById(R.id.tablet_side_sub_header_edit_search);
        tabletSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener(){

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a search action on non-empty text closes the search row; other editor
                // actions are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && tabletSearchEdit.getText().toString().length() != 0) {
                    closeTabletSearch();
                    return true;
                }
                return false;
            }
        });

        cancelButton = findViewById(R.id.tablet_side_sub_header_button_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                closeTabletSearch();
                tabletSearchEdit.setText("");
            }
        });

        List<Fragment> fragmentList = new Vector<Fragment>();

        tabletCreateFragment = (NewCreateFragment)Fragment.instantiate(Words2UXActivity.this, NewCreateFragment.class.getName());
        fragmentList.add(tabletCreateFragment);

        chatFragment = (ChatFragment)Fragment.instantiate(Words2UXActivity.this, ChatFragment.class.getName());
        fragmentList.add(chatFragment);

        dictionaryFragment = (DictionaryFragment)Fragment.instantiate(Words2UXActivity.this, DictionaryFragment.class.getName());
        fragmentList.add(dictionaryFragment);

        wordHistoryFragment = (WordHistoryFragment)Fragment.instantiate(Words2UXActivity.this, WordHistoryFragment.class.getName());
        fragmentList.add(wordHistoryFragment);


        tabletPagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragmentList);

        tabletSidePager = (CustomFragmentViewPager)findViewById(R.id.tablet_side_fragment_pager);
        tabletSidePager.setPagingEnabled(false);
        tabletSidePager.setOffscreenPageLimit(3);
        tabletSidePager.setAdapter(tabletPagerAdapter);
        tabletSidePager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                railHeight = tabletSideHeader.getHeight();
            }
        });
    }

    /**
     * Undoes what the search button set up: restores the toggle and search button, hides the
     * search row, keyboard and cover.
     */
    final void closeTabletSearch()
    {
        searchButton.setVisibility(View.VISIBLE);
        tabletSubHeaderButtons.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);

        hideSoftKeyboard();
        tabletSideCover.setVisibility(View.GONE);
    }

    protected void hideSoftKeyboard()
    {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // The cover view's window token identifies the window whose keyboard is dismissed.
        imm.hideSoftInputFromWindow(tabletSideCover.getWindowToken(), 0);
    }

    protected void toggleSoftKeyboard()
    {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The active toggle loses its background and gets the heavy font and on colour. The inactive
     * one gets the left or right "off" background depending on whether it is the definition
     * button, with the lighter font.
     */
    private void setSubHeaderToggle(TextView tabToOn, TextView tabToOff) {
        UIUtils.setBackground(tabToOn, null);
        UIUtils.setBackground(tabToOff, (tabToOff == definitionButton) ?
                getResources().getDrawable(R.drawable.toggle_left_off) : getResources().getDrawable(R.drawable.toggle_right_off));
        tabToOn.setTextColor(getResources().getColor(R.color.stats_toggle_on));
        tabToOn.setTypeface(TypefaceCache.get(Words2UXActivity.this, "Fonts/MuseoSansRounded-900.otf"));
        tabToOff.setTextColor(getResources().getColor(R.color.stats_toggle_off));
        tabToOff.setTypeface(TypefaceCache.get(Words2UXActivity.this, "Fonts/MuseoSansRounded-500.otf"));
    }

    /**
     * Only large tablets react to rotation. Landscape shows the rail unless the friends list is up
     * and refreshes the create and chat fragments; portrait closes open search and hides the rail.
     * Banners are reapplied and the keyboard hidden either way.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if( Words2Application.getInstance().isLargeTablet() ) {
            loadBannerAds(false);

            if ( newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ) {
                EventBus.getInstance().dispatchEvent( new Event(Event.Type.ORIENTATION_TO_LANDSCAPE) );
                if( tabletSideLayout != null ) {
                    tabletHeader.onOrientationChange(false);

                    if (!showingFriendsList) {
                        tabletSideLayout.setVisibility(View.VISIBLE);
                        gameListFragment.onOrientationChange(false);
                    }
                    if (tabletCreateFragment != null && tabletCreateFragment.isAdded()) {
                        tabletCreateFragment.setTabletRailBackgroundColor();
                        tabletCreateFragment.onEnterFragment();
                    }
                    if (wordHistoryFragment != null && wordHistoryFragment.isAdded()) {
                        wordHistoryFragment.setBackgroundColor(Color.WHITE);
                    }
                    if (chatFragment != null && chatFragment.isAdded()) {
                        try {
                            chatFragment.updateGame(true);
                        } catch (GameNotFoundException e) {
                            Words2Application.getInstance().caughtException(e);
                        } catch (ChatMessageNotFoundException e) {
                            Words2Application.getInstance().caughtException(e);
                        } catch (UserNotFoundException e) {
                            Words2Application.getInstance().caughtException(e);
                        }
                    }
                }

            } else if ( newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ) {
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.ORIENTATION_TO_PORTRAIT));
                if( tabletSideLayout != null ) {
                    if (tabletSideCover.getVisibility() == View.VISIBLE) {
                        closeTabletSearch();
                    }
                    tabletHeader.onOrientationChange(true);

                    if (!showingFriendsList) {
                        tabletSideLayout.setVisibility(View.GONE);

                        gameListFragment.onOrientationChange(true);
                    }
                }
            }

            updateAllBannerAdViewsVisibility(newConfig.orientation);
            hideSoftKeyboard();
        }
    }

    @Override
    public void disableTabletRightRail() {
        // Both rail toggles act only in landscape, since portrait already keeps the rail gone.
        if( getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ) {
            if (tabletSideLayout != null) {
                tabletSideLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void enableTabletRightRail() {
        // only show the tablet right rail in landscape
        if( getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ) {
            if (tabletSideLayout != null) {
                tabletSideLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean showChat(Words2BaseGameFragment activeFragment) {
        // Reduces to large tablet and not portrait: chat then opens in the rail on the UI thread
        // and returns true; every other case falls back to the base class.
        if( Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet() &&
                (!Words2Application.getInstance().isTablet() || getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) )
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    chatSelection();
                }
            });
            return true;
        }
        else
        {
            return super.showChat(activeFragment);
        }
    }

    /**
     * PopupManager's turn to show: only a pending language selector is shown.
     */
    @Override
    public void onShowPopup(Context context) {
        if (languageSelectorPending) {
            displayFTUELanguageSelectorDialog();
        }
    }

    @Override
    public boolean isShowingPopup() {
        return popupShowing;
    }

    /**
     * Registers for the dialog-finished event before marking popupShowing, so
     * LANGUAGES_ENABLED_UPDATED_DIALOG can clear the flag and release any held page.
     */
    public void displayFTUELanguageSelectorDialog() {

        LocalizationGridDialog localizationGridDialog = new LocalizationGridDialog();

        localizationGridDialog.onLanguageGridShow(this,
                LocalizationGridDialog.DialogExperience.FTUE,
                null,
                LocalizationEvent.Subtype.None, false);

        EventBus.getInstance().registerEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);
        popupShowing = true;
    }

    /**
     * Answers the "LocLSD" query from languageSelectorPending and records that a query has
     * happened, which lets f() show the selector directly afterwards.
     */
    @Override
    public void onQuery(PopupManager.PopupCallback<PopupManager.QueryState> callback) {
        callback.onQueryComplete("LocLSD", languageSelectorPending ?
                PopupManager.QueryState.WANT_TO_SHOW : PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
        hasQueriedPopup = true;
    }

    @Override
    public void refreshFriendData() {
        updateFriendsPlayingAndBadge();
    }

    @Override
    public void refreshGamesList() {
        if (gameListFragment != null && gameListFragment.isAdded()) {
            gameListFragment.refreshGamesList();
        }
    }

    @Override
    public boolean canShowInline() {
        return isMainUIVisible();
    }

    /**
     * Checks the weekly entry notification alarm on a background AsyncTask.
     */
    private void i() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params)
            {
                entryNotifManager.checkWeeklyAlarmRegistration();
                return null;
            }
        }.execute(new Void[0]);
    }

    /**
     * Chat notifications are suppressed only while the chat rail page is visible on a large
     * landscape tablet; elsewhere they are shown while the activity is resumed.
     */
    @Override
    public boolean shouldUpdateChatNotifications()
    {
        boolean returnValue;
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                returnValue = resumed;
            }
            else if (chatFragment != null && chatFragment.isAdded() && tabletSidePager != null && tabletSidePager.getCurrentItem() == 1) {
                returnValue = false;
            }
            else {
                returnValue = true;
            }
        }
        else
        {
            returnValue = resumed;
        }
        return returnValue;
    }

    /**
     * Several calls only fetch a manager so its instance is created now instead of on first use.
     * The weekly challenge, event challenge and badge managers must already be set by onCreate.
     */
    protected void initTaskTokenManagers()
    {
        Words2DxComponent component = W2ComponentProvider.get();
        component.provideTosManager();
        Words2Application.getInstance().getAdsPrestitialStateManager();
        Words2Application.getInstance().getFastModeManager();
        Words2Application.getInstance().getReactFriendsManager();
        Words2Application.getInstance().getMultiFriendSelectorManager().setPrestitialRequestListener(this);

        Words2Application.getInstance().getCommsChannelManager();
        Words2Application.getInstance().getMigrationManager().initialize();

        component.provideChallengeManager().initialize();
        weeklyChallengeManager.initialize();
        eventChallengeManager.initialize();
        badgeManager.initialize();

        component.provideNoTurnUxManager();

        component.provideW2ContactsManager();

        component.provideReferralsManager();
        component.provideReferralsSenderManager();

        component.provideAfterTurnLapserManager();
        component.provideLapserInviteManager();

        component.provideDailyDripManager();

        component.provideEndOfGameZoomListener();
    }

    private void loadBannerAds(boolean forceHide)
    {
        // The rail is looked up again because ad setup on large tablets reads it. Ads load when
        // the app should show them; otherwise a forced call also finishes the no-ads purchase
        // handling and hides all banners.
        tabletSideLayout = (ViewGroup)findViewById(R.id.tablet_side_layout);
        if (Words2Application.getInstance().shouldShowAds())
        {
            firstTimeSetupBannerAdViews();
        }
        else if (forceHide)
        {
            handleNoAdsPurchaseFinished();
            hideAllBannerAdViews();
        }
    }

    protected void firstTimeSetupBannerAdViews()
    {
        // No banner setup while the friends list covers the main UI. The native lobby ad choice
        // comes from the EOS optimization's "on" variable, default false.
        if (!showingFriendsList)
        {
            final ViewGroup adContainer = (ViewGroup) findViewById(R.id.ad_container);
            Optimization optimization = EOSManager.getInstance().getOptimization("wwf2_native_lobby_ads");
            setupBannerAdViews(adContainer, Words2Application.getInstance().getMobileAdsBannerAdSlotName(), EOSManager.getOptimizationVariable(optimization, "on", false));
        }
    }

    @Override
    public void updateAllBannerAdViewsVisibility(final int orientation)
    {
        // Large tablets in landscape use the rail's web ad instead of the regular banner; every
        // other case shows banners and hides the rail ad.
        if (Words2Application.getInstance().isLargeTablet() && orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            hideBannerAdViews();
            new StringBuilder("Words2UXActivity.showVideoBannerAdView() - mTabletSideLayout=").append(tabletSideLayout)
                    .append(", mVideoAdContainer=").append(videoAdContainer).append(", mVideoAdContainer.getParent()=")
                    .append(videoAdContainer != null ? (Object) videoAdContainer.getParent() : "null");
            if (tabletAdView != null) {
                tabletAdView.onViewShown();
            }
        }
        else
        {
            showBannerAdViews();
            hideVideoBannerAdView();
        }
    }

    @Override
    public void hideAllBannerAdViews()
    {
        hideBannerAdViews();
        hideVideoBannerAdView();
    }

    @Override
    public void createBannerViews()
    {
        // After the base banners, large tablets create the rail web ad once, only when the rail's
        // video container and a tablet slot name both exist.
        super.createBannerViews();
        if( Words2Application.getInstance().isLargeTablet() )
        {
            final String videoAdSlotName = Words2Application.getInstance().getTabletBannerAdSlotName();
            if (tabletSideLayout != null)
            {
                videoAdContainer = (ViewGroup) tabletSideLayout.findViewById(R.id.video_ad_container);
            }
            new StringBuilder("Words2UXActivity.createBannerViews() - mTabletSideLayout=").append(tabletSideLayout)
                    .append(", mVideoAdContainer=").append(videoAdContainer);

            if (videoAdContainer != null && videoAdSlotName != null && tabletAdView == null)
            {
                tabletAdView = new WebAdView(this, videoAdContainer, videoAdSlotName, getAdZTrackPhylum());
            }
        }
    }

    private void hideVideoBannerAdView()
    {
        new StringBuilder("Words2UXActivity.hideVideoBannerAdView() - mTabletSideLayout=").append(tabletSideLayout)
                .append(", mVideoAdContainer=").append(videoAdContainer).append(", mVideoAdContainer.getParent()=")
                .append(videoAdContainer != null ? (Object) videoAdContainer.getParent() : "null");

        // Only tells the rail ad it is hidden; the view itself is kept for later reuse until
        // onDestroy.
        if (tabletAdView != null)
        {
            tabletAdView.onViewHidden();
        }
    }

    public interface IntentKey {
    }

    /**
     * SOURCE retention keeps this annotation out of the compiled class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewPagerTab {
    }
}
