/*
 * Builds and maintains the main game list screen. onCreateView assembles one vertical content
 * layout whose child order is the on-screen section order, with stacked rows on phones and
 * horizontal carousels framed by spacer views on tablets. Game data flows from GameStore observer
 * callbacks and EventBus events into rebuildGamelist, which copies the your-turn, their-turn,
 * completed and result lists on a background task and then hands them to setTabletLoginState and
 * setEditEnabled on the main thread. Those two reconcile entry views by game id: existing entries
 * are refreshed, new ones are added with staggered delays, and entries whose games vanished are
 * removed. Clicks funnel through onClick, which dispatches on view id and on the game-id tag and
 * forwards most actions to the GamelistListener host, guarded by the actionInProgress and
 * actionLock flags.
 */
package com.meldelix.words2.ui.main.gamelist;


import com.meldelix.words2.common.widget.SectionButtonCreate;
import com.meldelix.words2.gameslist.ui.GamelistFragmentListener;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.LongSparseArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.GameOverReason;
import com.meldelix.wfframework.appmodel.game.IGameCenterObserver;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserStats;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.apptracking.SectionEntryAppTracking;
import com.meldelix.words2.ui.commchannel.CommChannelGamelistEntry;
import com.meldelix.words2.ui.common.CustomCarouselView;
import com.meldelix.words2.ui.common.SectionEntryNormal;
import com.meldelix.words2.ui.common.SectionHeader;
import com.meldelix.words2.common.widget.ClippableImageView;
import com.meldelix.words2.ui.common.widget.Words2PullToRefreshScrollView;
import com.meldelix.words2.ui.community.CommunityGamelistEntry;
import com.meldelix.words2.ui.discover.DiscoverOldGamelistEntry;
import com.meldelix.words2.ui.fastmode.FastPlayGamelistEntry;
import com.meldelix.words2.ui.main.Words2UXActivity;
import com.meldelix.words2.ui.strategy.StrategyGamelistEntry;
import com.meldelix.words2.ui.tutorial.SectionEntryHelp;
import com.meldelix.words2.ui.weeklychallenge.WeeklyChallengeGamelistEntry;
import com.meldelix.words2.ui.wotd.SectionEntryWOTD;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.AppEvent;
import com.meldelix.wwf2.free.AppEventType;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf2.free.AppEventListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf2.free.TaskPriority;
import com.meldelix.wwf2.free.TaskExecutor;
import com.meldelix.wwf2.free.TaskRunner;
import com.meldelix.wwf2.free.SmartMatchTracker;
import com.meldelix.wwf2.free.LogFactory;
import com.meldelix.wwf2.free.Logger;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf2.free.AppManager;
import com.meldelix.wwf2.free.WeeklyChallengeDefinition;
import com.meldelix.wwf2.free.WeeklyChallengeProgress;
import com.meldelix.wwf2.free.AppConfig;
import com.meldelix.wwf2.free.ServiceException;
import com.meldelix.wwf2.free.MoveException;
import com.meldelix.wwf2.free.GameException;
import com.meldelix.wwf2.free.CallbackThread;
import com.meldelix.wwf2.free.CommunityCategory;
import com.meldelix.wwf2.free.AnalyticsTracker;
import com.meldelix.wwf2.free.GameStore;
import com.meldelix.wwf2.free.UserSettings;
import com.meldelix.wwf2.free.Notifier;
import com.meldelix.wwf2.free.CommChannelSettings;
import com.meldelix.wwf2.free.CommunityInfo;
import com.meldelix.wwf2.free.GameModeType;
import com.meldelix.words2.datamodel.WordOfTheDay;
import com.meldelix.wwf2.free.LeaderboardType;
import com.meldelix.wwf2.free.LeaderboardManager;
import com.meldelix.wwf2.free.RemoteConfig2;
import com.meldelix.wwf2.free.PersonaPickerManager;
import com.meldelix.wwf2.free.StrategyContentProvider;
import com.meldelix.wwf2.free.CommunityManager;
import com.meldelix.wwf2.free.CommChannelListener;
import com.meldelix.wwf2.free.ViewUnbinder;
import com.meldelix.wwf2.free.GamelistCallbacks;
import com.meldelix.wwf2.free.BaseFragment;
import com.meldelix.wwf2.free.Dimens;
import com.meldelix.wwf2.free.PullProgressListener;
import com.meldelix.wwf2.free.DiscoverUserListener;
import com.meldelix.wwf2.free.GamelistDataSource;
import com.meldelix.wwf2.free.LanguageUtils;
import com.meldelix.wwf2.free.GamelistLoadingListener;
import com.meldelix.wwf2.free.GamelistListener;
import com.meldelix.wwf2.free.GameListType;
import com.meldelix.words2.ui.weeklychallenge.WeeklyChallengeViewModel;
import com.meldelix.wwf2.free.WotdLoader;
import com.meldelix.wwf2.free.FontLoader;
import com.meldelix.wwf2.free.ViewUtils;
import com.meldelix.wwf2.free.ConnectivityChecker;
import com.meldelix.wwf2.free.WeeklyChallengeManager;
import com.meldelix.words2.common.utils.MapUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Registered as a GameStore observer, shared-preference listener, social connectivity listener and
 * EventBus listener at different lifecycle points, so callbacks can arrive off the main thread;
 * most of those that touch views hop to it through ViewUtils, getView().post or runOnUiThread
 * before doing so.
 */
public class GamelistFragment extends BaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener,
        View.OnClickListener, PullToRefreshBase.IPullToRefreshReleaseListener, IGameCenterObserver, AppEventListener,
        GamelistCallbacks, DiscoverUserListener, GamelistLoadingListener {

    /////////////////////////////////////////////////////////////////////////////////
    /// VARIABLES
    /////////////////////////////////////////////////////////////////////////////////

    // Tags
    private static final Logger LOG = LogFactory.getLogger("GAMELIST");
    private static final String TAG = GamelistFragment.class.getSimpleName();
    /**
     * Debug logger that updateEntryVisibility writes to when the fast play cell is hidden because
     * the user is outside the persona experiment.
     */
    private static Logger customizationLog = LogFactory.getDebugLogger("gamelist_customization", true);

    static int MAX_ENTRY_COUNT = 40000;

    /**
     * Orders games newest first by updatedAt: the arguments are swapped into Long.compare, so
     * games updated at 200 and 100 sort as 200, then 100. Both games need a non-null updatedAt
     * because getTime is called without a check.
     */
    public static final Comparator<Game> GAME_COMPARATOR = new Comparator<Game>() {
        @Override
        public int compare(Game first, Game second) {
            return Long.compare(second.getUpdatedAt().getTime(), first.getUpdatedAt().getTime());
        }
    };

    /**
     * Created lazily by startRefreshTimer, together with refreshRunnable, on the thread that first
     * starts the timer; stopRefreshTimer removes the pending runnable from it.
     */
    Handler refreshHandler;
    View rootView;
    /**
     * Overlay used for refreshes after the first load; showLoadingUI slides it in with
     * pullUpAnimation and hideLoadingUI slides it out with pushOutAnimation, whose end listener
     * sets it to GONE.
     */
    ViewGroup warmLoadingView;
    Animation pullUpAnimation;
    /**
     * Root vertical container inside the scroll view; the order of addView calls in onCreateView
     * is the order of sections on screen, apart from two inserts at captured indexes.
     */
    LinearLayout contentLayout;
    private SectionEntryAppTracking appTrackingEntry;
    CommChannelGamelistEntry commChannelEntry;
    CustomCarouselView smartMatchCarousel;
    private SectionEntryNormal smartMatchEntry;
    private SectionHeader wotdHeader;
    private ClippableImageView ptrIndicatorImage;
    Words2PullToRefreshScrollView pullToRefreshScrollView;
    CommunityGamelistEntry communityEntry;
    DiscoverOldGamelistEntry discoverEntry;
    FastPlayGamelistEntry fastPlayEntry;
    /**
     * Phone-only offline solo button; setTabletLoginState shows it only while offline-restricted
     * with no offline game in the your-turn or their-turn lists.
     */
    private SectionButtonOfflineSoloMode offlineSoloButton;
    SectionButtonRandom randomButton;
    private SectionGameSettings gameSettingsEntry;
    TabletHeaderWidget leaderboardHeaderWidget;
    StrategyGamelistEntry strategyEntry;
    private SectionEntryHelp helpEntry;
    private WeeklyChallengeGamelistEntry weeklyChallengeEntry;
    private SectionEntryWOTD wotdEntry;
    private WordOfTheDay wotdData;
    private CommChannelListener connectivityListener;
    GamelistDataSource gamelistDataSource;
    GamelistListener listener;
    private WeeklyChallengeManager weeklyChallengeManager;
    Runnable refreshRunnable;
    /**
     * Stamped by onRefresh after each completed refresh; refreshIfStale compares it with the clock
     * to skip network refreshes inside a 60-second window.
     */
    private Date lastRefreshDate;
    public List<Game> completedGames;
    /**
     * refreshIfStale resubmits pending moves only while this is null; onPause cancels it and sets
     * it back to null.
     */
    Timer refreshTimer;
    /**
     * Number of delete taps in the current edit session; hideAnnouncement resets it when editing
     * starts and reports it when editing ends.
     */
    private int deleteCount;
    /**
     * Main-looper handler created by the first schedulePlaceholder call that passes its checks;
     * with placeholderRunnable it drives the periodic discover refresh loop that cancelPlaceholder
     * stops.
     */
    private Handler placeholderHandler;
    View coldLoadingView;
    Animation pushOutAnimation;
    private LinearLayout yourMovesLayout;
    /**
     * Tablet-only carousel for results; like smartMatchCarousel, waitingForCarousel and
     * completedCarousel it stays null on phones, where the wrapper layout sits directly in
     * contentLayout.
     */
    private CustomCarouselView resultsCarousel;
    private SectionEntryNormal offlineSoloEntry;
    private SectionHeader helpHeader;
    TabletHeaderWidget centerHeaderWidget;
    private Runnable placeholderRunnable;
    /**
     * Replaced wholesale by each rebuildGamelist background pass rather than modified in place;
     * the rematch and results-click paths in onClick search it by game id.
     */
    public List<Game> resultGames;
    View warmProgressBar;
    private LinearLayout waitingForLayout;
    private CustomCarouselView completedCarousel;
    private SectionHeader yourMovesHeader;
    private TabletHeaderWidget rightHeaderWidget;
    /**
     * Filled by rebuildGamelist and emptied in place by clearGameLists; setTabletLoginState reads
     * it to reconcile yourMovesEntries and to record active opponents.
     */
    List<Game> yourTurnGames;
    /**
     * Guards rebuildGamelist so only one background copy runs at a time; requests arriving while
     * it is set are dropped rather than queued, and onPostExecute clears it.
     */
    boolean rebuildInProgress;
    private View communityDivider;
    LinearLayout resultsLayout;
    private CustomCarouselView waitingForCarousel;
    private SectionHeader waitingForHeader;
    /**
     * Entries of the your-moves section, including the two tablet placeholder slots for offline
     * solo and smart match, which reconciliation keeps across rebuilds.
     */
    private List<SectionEntryNormal> yourMovesEntries;
    private View announcementDivider;
    private LinearLayout completedLayout;
    private SectionHeader resultsHeader;
    List<Game> theirTurnGames;
    private LinearLayout tabletActionsLayout;
    private SectionHeader completedHeader;
    private List<SectionEntryNormal> waitingForEntries;
    /**
     * Blocks clicks while a game is being opened; onClick sets it before setCurrentGame, and
     * gameManagerCallback or setActionInProgress clears it.
     */
    boolean actionInProgress;
    private LinearLayout announcementsLayout;
    private SectionHeader weeklyChallengeHeader;
    /**
     * Completed-game entries; the delete branch of onClick searches it by id and the edit
     * analytics report its size.
     */
    private List<SectionEntryNormal> pastGameEntries;
    private SectionHeader discoverHeader;
    private List<SectionEntryNormal> resultEntries;
    private SectionHeader communityHeader;
    private SectionHeader announcementsHeader;
    boolean skipRefresh;
    boolean firstLoadPending;
    /**
     * Delete mode of the completed section, changed only through hideAnnouncement; setEditEnabled
     * reads it to choose between delete and rematch buttons.
     */
    private boolean isEditing;
    boolean showsMovePrompt;
    boolean showsPromoPrompt;
    /**
     * Set when the tab is hidden; onFragmentShown turns it into firstLoad so the view analytics
     * wait for the next refresh.
     */
    private boolean needsRefresh;
    /**
     * When true, the delayed handler in onRefresh sends the gamelist view analytics once and
     * clears it.
     */
    boolean firstLoad;
    /**
     * Login snapshot taken in onCreateView and flipped by onFragmentShown when FacebookManager
     * reports a different state.
     */
    private boolean facebookLoggedIn;
    /**
     * Set by onGameCreated so the next onFragmentShown skips its screen tracking once and clears
     * it.
     */
    private boolean gameCreatedPending = false;
    /**
     * Evaluated once when the fragment object is constructed, through fetchTurnLabels; the
     * reconciliation passes call fetchTurnLabels again instead of reading this field.
     */
    boolean offlineRestricted = fetchTurnLabels();
    /**
     * Set by setWaiting and cleared by onResumeBackground; while set, rebuild requests only mark
     * rebuildDeferred.
     */
    private AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * Records that at least one rebuild was skipped while paused, so onResumeBackground can replay
     * a single pass.
     */
    private boolean rebuildDeferred = false;
    /**
     * One-element array used both as the flag and as the monitor; lockRefresh sets it and
     * unlockRefresh clears it and wakes any thread waiting on it.
     */
    boolean[] refreshLock = {false};
    /**
     * Cast to int when passed to SmartMatchTracker in onResume; the initial -1 stays -1 after the
     * cast.
     */
    protected long lastRefreshTime = -1L;
    /**
     * Makes the community viewed analytics in updateEntryVisibility fire at most once per fragment
     * instance.
     */
    boolean analyticsSent = false;
    /**
     * Picks the cold loading spinner over the warm overlay and holds back matchmaking-complete
     * notices; cleared after the first rebuild that finds any your-turn, their-turn or completed
     * game.
     */
    boolean initialLoad = true;
    /**
     * Concurrent set because move callbacks add and remove ids while submitPendingMoves iterates
     * it on a background thread.
     */
    ConcurrentSkipListSet<Long> pendingMoveGameIds = new ConcurrentSkipListSet<>();
    /**
     * Loaded on the first loadUserProfile call and cached; later calls reuse it.
     */
    User currentUser = null;
    UserStats currentUserStats = null;
    boolean hasShownLogin = false;
    /**
     * Rebuilt on each reconciliation pass; holds true for every opponent that appears in a
     * your-turn or their-turn game, and completed entries hide their rematch button for those
     * opponents.
     */
    private LongSparseArray<Boolean> opponentOnlineMap = new LongSparseArray<>();
    /**
     * Allows one game setup request from the smart-match buttons or the tag-0 entry at a time;
     * onRandomSearchComplete releases it.
     */
    private boolean actionLock = false;
    /**
     * One-shot flag: showLoadingUI skips a single show while it is set and clears it.
     */
    boolean suppressLoadingUI = false;
    /**
     * Carousel cell width, computed on the first addToCarousel call and reused for every later
     * cell.
     */
    private int cellWidth = 0;
    boolean isPlaceholderShown = false;
    /**
     * Bitmask starting at 1: bit 2 marks friends synced and bit 4 marks games synced;
     * onEventDispatched rebuilds the tablet list once both bits are present.
     */
    int syncFlags = 1;

    /**
     * Clears actionInProgress whether setCurrentGame succeeds or fails, so list taps work again
     * after the game manager answers.
     */
    protected final AppModelCallback<IGameManager> gameManagerCallback = new AppModelCallback<IGameManager>() {
        @Override
        public void onError(AppModelErrorCode code, String errorMessage, Object tag) {
            actionInProgress = false;
        }

        @Override
        public void onRequestFulfilled(IGameManager returnedData, Object tag) {
            actionInProgress = false;
        }
    };

    /**
     * Runs on the task pool only to hop back to the main thread and re-run updateEntryVisibility;
     * PERSONA_SET_FROM_PRESTITIAL executes it.
     */
    final TaskRunner highlightCell = new TaskRunner<>("Highlight Featuring Cell", TaskPriority.NORM, TaskExecutor.POOL,
            new Runnable() {
                @Override
                public void run() {
                    ViewUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            updateEntryVisibility();
                        }
                    });
                }
            });

    /**
     * Returns the attached activity, which is null before attach and after detach; the section
     * builders pass it straight to view constructors.
     */
    @Override
    public final Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void onInflate(Context context, AttributeSet attributeSet, Bundle savedInstanceState) {
        super.onInflate(context, attributeSet, savedInstanceState);
    }

    /**
     * Builds the whole section hierarchy once per view creation. Besides inflation it caches
     * manager references, wires the pull-to-refresh scroll view and captures two insertion points:
     * index, just after the app-tracking cell, and helpIndex, just after the help section, used to
     * slot the comm channel and word-of-the-day views into the phone list. It ends by registering
     * the connectivity listener and the EventBus event set that onDestroyView unregisters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        weeklyChallengeManager = Words2Application.getInstance().appModel.getWeeklyChallengeManager();
        // Snapshot compared in onFragmentShown against the current login state; a difference there
        // triggers a full clear and rebuild.
        facebookLoggedIn = FacebookManager.getInstance().isLoggedIn();

        // Passing false leaves attaching to the fragment framework, which adds the returned view
        // to the container itself.
        rootView = inflater.inflate(R.layout.fragment_gamelist, container, false);

        // If we're in phone layout when we've actually launched on tablet, send an error.
        if (rootView.findViewById(R.id.linearlayout_tablet_widgets) != null && !Words2Application.getInstance().tabletMode) {
            // The inflated layout contains the tablet widget container while the application is in
            // phone mode; the mismatch is reported and construction continues with phone-mode
            // wiring.
            Words2Application.getInstance().reportError(
                    new RuntimeException("TABLET_LAYOUT_INCONSISTENT"));
        }

        contentLayout = (LinearLayout) rootView.findViewById(R.id.linearlayout_gl);
        coldLoadingView = rootView.findViewById(R.id.progressbar_gamelist_loading_cold);
        warmLoadingView = (ViewGroup) rootView.findViewById(R.id.layout_gamelist_loading_warm);
        warmProgressBar = rootView.findViewById(R.id.progressbar_gamelist_loading_warm);

        // Both animations drive the warm loading overlay: pullUpAnimation when showLoadingUI
        // brings it in, pushOutAnimation when hideLoadingUI takes it away.
        pullUpAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.pull_up_from_bottom);
        pushOutAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.push_out_to_bottom);
        // A view animation does not change visibility, so the end callback sets the overlay and
        // its progress bar to GONE; without it both would snap back into place after sliding out.
        pushOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                warmLoadingView.setVisibility(View.GONE);
                warmProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        Words2PullToRefreshScrollView scrollView = (Words2PullToRefreshScrollView) rootView.findViewById(R.id.scrollview_gamelist);

        // Keeps the list scrollable while a pull-to-refresh is still running.
        scrollView.setScrollingWhileRefreshingEnabled(true);

        if (Words2Application.getInstance().tabletMode) {
            // Tablets get a transparent loading drawable, so the pull header shows no spinner
            // image; the labels set below apply on both platforms.
            scrollView.getLoadingLayoutProxy().setLoadingDrawable(this.getContext().getResources().getDrawable(android.R.color.transparent));
        }

        // An empty pull label keeps the header blank while dragging; only the release and
        // refreshing states show text.
        scrollView.getLoadingLayoutProxy().setPullLabel("");
        scrollView.getLoadingLayoutProxy().setRefreshingLabel(getString(R.string.ptr_refreshing));
        scrollView.getLoadingLayoutProxy().setReleaseLabel(getString(R.string.ptr_release));
        scrollView.getLoadingLayoutProxy().setTextTypeface(FontLoader.getTypeface(this.getContext(), "Fonts/MuseoSansRounded-500.otf"));
        // onReleasePTR clears the pressed state of the fragment's root view when the user lets go.
        scrollView.setReleaseListener(this);

        // Pull progress goes to the host activity only if it implements PullProgressListener;
        // otherwise no progress listener is set here.
        if (getActivity() instanceof PullProgressListener) {
            scrollView.setProgressListener((PullProgressListener) getActivity());
        }

        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A user pull passes true, so it refreshes even inside the 60-second window that
                // refreshIfStale normally enforces.
                refreshIfStale(true);
            }
        });

        // Transparent spacer at the top of the phone gamelist for the pull-to-refresh header
        if (!Words2Application.getInstance().tabletMode) {
            LinearLayout layout = contentLayout;
            // The spacer becomes the first child of contentLayout with a fixed height of
            // Dimens.ptrHeaderHeight and a fully transparent color (0); hasHeaderSpacer tells the
            // scroll view it is present.
            scrollView.headerSpacer = new View(scrollView.getContext());
            LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Dimens.ptrHeaderHeight);
            scrollView.headerSpacer.setLayoutParams(spacerParams);
            scrollView.headerSpacer.setBackgroundColor(0);
            layout.addView(scrollView.headerSpacer, spacerParams);
            scrollView.hasHeaderSpacer = true;
        }

        pullToRefreshScrollView = scrollView;

        // Create the create button
        View contentView = rootView;

        // Phones get a create button as the next child; tablets instead configure the leaderboard,
        // profile and create widgets already present in the inflated layout.
        if (!Words2Application.getInstance().tabletMode) {
            SectionButtonCreate createButton = new SectionButtonCreate(getHostActivity());
            View onlyCreate = createButton.findViewById(R.id.relativelayout_gl_section_create);
            onlyCreate.setBackgroundResource(R.drawable.btn_yellow_states);
            // Clicks reach onClick under relativelayout_gl_section_create, which tracks the tap
            // and calls listener.onCreateGame.
            onlyCreate.setOnClickListener(this);
            TextView createText = (TextView) createButton.findViewById(R.id.textview_gl_section_create);
            createText.setTypeface(FontLoader.getTypeface(this.getContext(), "Fonts/MuseoSansRounded-700.otf"));
            createText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.createButtonTextSize);

            contentLayout.addView(createButton);
            // The scroll view keeps this button as its sticky view.
            pullToRefreshScrollView.setStickyView(createButton);
        } else {

            leaderboardHeaderWidget = (TabletHeaderWidget) contentView.findViewById(R.id.framelayout_tablet_left_container);
            leaderboardHeaderWidget.setOnClickListener(this);
            leaderboardHeaderWidget.setIcon(R.drawable.icon_lobby_leaderboard_on, R.drawable.icon_lobby_leaderboard);
            leaderboardHeaderWidget.setTitle(R.string.leaderboard_title);
            leaderboardHeaderWidget.setSubTitle(R.string.profile_stat_loading);
            centerHeaderWidget = (TabletHeaderWidget) contentView.findViewById(R.id.framelayout_tablet_center_container);
            centerHeaderWidget.setOnClickListener(this);
            centerHeaderWidget.setIcon(R.drawable.icon_lobby_profile_on, R.drawable.icon_lobby_profile);
            centerHeaderWidget.setTitle(R.string.profile_title);

            // Profile and leaderboard subtitles load 100 ms later through the widget's message
            // queue, with hasShownLogin as the forceReload flag for loadUserProfile.
            centerHeaderWidget.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadUserProfile(hasShownLogin);
                    updateLeaderboardSubtitle();
                }
            }, 100L);

            rightHeaderWidget = (TabletHeaderWidget) contentView.findViewById(R.id.framelayout_tablet_right_container);
            rightHeaderWidget.setOnClickListener(this);
            rightHeaderWidget.setIcon(R.drawable.icon_lobby_create_on, R.drawable.icon_lobby_create);
            rightHeaderWidget.setTitle(R.string.gamelist_create_game);
            rightHeaderWidget.setSubTitle(R.string.create_loading_friends);
            // The create widget starts as the row end; onCreateView and setPullProgressVisibility
            // move that role to the center widget whenever the create widget is hidden.
            rightHeaderWidget.setLastInRow();

            ptrIndicatorImage = (ClippableImageView) contentView.findViewById(R.id.image_ptr_indicator);
            // A zero-width clip keeps the indicator image hidden until onPullProgressChanged
            // widens the clip rectangle.
            ptrIndicatorImage.setClippingRect(0, 0, 0, ptrIndicatorImage.getHeight());

            // Initially, hide the create widget unless in portrait mode
            int orientation = getResources().getConfiguration().orientation;
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                rightHeaderWidget.setVisibility(View.GONE);
                centerHeaderWidget.setLastInRow();
            }
        }

        // App tracking cell
        appTrackingEntry = new SectionEntryAppTracking(getHostActivity());
        if (!Words2Application.getInstance().tabletMode) {
            appTrackingEntry.setLayoutBackground(R.drawable.cell_bg_white_middle_states, R.drawable.cell_bg_offline_middle);
        } else {
            appTrackingEntry.setLayoutBackground(R.drawable.cell_bg_white_states, R.drawable.cell_bg_offline);
        }

        LinearLayout.LayoutParams appTrackingParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (!Words2Application.getInstance().tabletMode) {
            // Tablets add spacingSmall side margins; phones span the full width and share the same
            // top and bottom spacing.
            appTrackingParams.setMargins(0, Dimens.spacingMedium, 0, Dimens.spacingSectionBottom);
        } else {
            appTrackingParams.setMargins(Dimens.spacingSmall, Dimens.spacingMedium, Dimens.spacingSmall, Dimens.spacingSectionBottom);
        }
        contentLayout.addView(appTrackingEntry, appTrackingParams);

        appTrackingEntry.showCloseButton();
        appTrackingEntry.setOnClickListener(this);
        // The first argument is the tag that onClick compares to route a tap on this cell to the
        // app-tracking settings branch.
        appTrackingEntry.setGameTags(-9223372036854775801L, 0L);
        // Visible only while the app-tracking check reports enabled for the host activity; taps on
        // its close control or on the cell itself unbind it again.
        appTrackingEntry.setVisibility(Words2Application.getInstance().refreshAppTracking().isEnabled(getHostActivity()) ? View.VISIBLE : View.GONE);

        // Captured after the spacer, create button and app-tracking cell; on phones with comm
        // channel position 2 the comm channel entry is later inserted at this index, right after
        // the app-tracking cell.
        int index = contentLayout.getChildCount();

        // Section order above the games depends on remote config
        if (RemoteConfig2.getInstance().isDiscoverOnTop()) {
            // One of addDiscoverSection and addPlaceholderSections runs here and the other runs
            // after the random button below, so both groups are added once and remote config only
            // swaps their order.
            addDiscoverSection();
        } else {
            addPlaceholderSections();
        }

        // Results
        resultGames = new ArrayList<>();
        resultEntries = new ArrayList<>();

        resultsHeader = new SectionHeader(getHostActivity());
        resultsHeader.setTags(new Long(-9223372036854775797L));
        resultsHeader.setText(getString(R.string.gamelist_results));

        // Hidden until setTabletLoginState finds at least one result entry.
        resultsHeader.setVisibility(View.GONE);

        contentLayout.addView(resultsHeader, headerLayoutParams());

        // Create a wrapper layout
        resultsLayout = new LinearLayout(getHostActivity());

        // Phones stack entries vertically in the wrapper; tablets put a horizontal wrapper inside
        // a carousel and seed it with left and right spacer views, which addToCarousel's index
        // offsets count from.
        if (!Words2Application.getInstance().tabletMode) {
            resultsLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.addView(resultsLayout, fullWidthParams());
        } else {
            resultsLayout.setOrientation(LinearLayout.HORIZONTAL);

            resultsCarousel = new CustomCarouselView(getHostActivity());
            resultsCarousel.setHorizontalScrollBarEnabled(false);
            contentLayout.addView(resultsCarousel);
            resultsCarousel.addView(resultsLayout);

            resultsLayout.addView(createLeftSpacer());
            resultsLayout.addView(createRightSpacer());
        }

        // YOUR MOVES
        // ***********************************************************
        yourTurnGames = new ArrayList<>();

        yourMovesHeader = new SectionHeader(getHostActivity());

        yourMovesHeader.setTags(new Long(-9223372036854775796L));
        yourMovesHeader.setText(getContext().getString(R.string.gamelist_your_moves));
        contentLayout.addView(yourMovesHeader, headerLayoutParams());

        // Filled by addYourMovesEntry and pruned by setTabletLoginState.
        yourMovesEntries = new ArrayList<>();

        // Create a wrapper layout
        yourMovesLayout = new LinearLayout(getHostActivity());

        // The phone offline-solo button sits above the your-moves rows; tablets get an equivalent
        // placeholder inside the carousel, created lazily by setTabletLoginState.
        if (!Words2Application.getInstance().tabletMode) {
            // Insert offline solo entry
            offlineSoloButton = new SectionButtonOfflineSoloMode(getHostActivity());
            offlineSoloButton.setOnClickListener(this);
            contentLayout.addView(offlineSoloButton, entryLayoutParams());

            yourMovesLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.addView(yourMovesLayout, fullWidthParams());
        } else {
            yourMovesLayout.setOrientation(LinearLayout.HORIZONTAL);

            smartMatchCarousel = new CustomCarouselView(getHostActivity());
            smartMatchCarousel.setHorizontalScrollBarEnabled(false);
            LinearLayout.LayoutParams carouselParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            carouselParams.setMargins(0, Dimens.spacingEntryTop, 0, 0);
            contentLayout.addView(smartMatchCarousel, carouselParams);
            smartMatchCarousel.addView(yourMovesLayout);

            yourMovesLayout.addView(createLeftSpacer());
            yourMovesLayout.addView(createRightSpacer());
        }

        //Community section
        communityEntry = new CommunityGamelistEntry(getHostActivity());
        // Ignored while a game is being opened, like the strategy and fast play cells below.
        communityEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!actionInProgress) {
                    listener.showCommunity();
                }
            }
        });

        // On tablets the community, fast play and random cells are not added here; they are placed
        // later in the horizontal tabletActionsLayout row.
        if (!Words2Application.getInstance().tabletMode) {
            contentLayout.addView(communityEntry, defaultLayoutParams());
        }

        // The strategy entry exists only when StrategyContentProvider is enabled at view creation;
        // elsewhere the field is null-checked before use.
        if (StrategyContentProvider.isEnabled()) {
            strategyEntry = new StrategyGamelistEntry(contentLayout.getContext());
            strategyEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!actionInProgress) {
                        listener.showStrategy();
                    }
                }
            });
            contentLayout.addView(strategyEntry, defaultLayoutParams());
        }

        //Fast Mode
        fastPlayEntry = new FastPlayGamelistEntry(getHostActivity());
        fastPlayEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!actionInProgress) {
                    listener.showFastPlay();
                }
            }
        });

        if (!Words2Application.getInstance().tabletMode) {
            contentLayout.addView(fastPlayEntry, defaultLayoutParams());
        }

        // Insert "Random" entry
        randomButton = new SectionButtonRandom(getHostActivity());
        randomButton.setOnClickListener(this);
        randomButton.setOnFinishListener(this);

        if (!Words2Application.getInstance().tabletMode) {
            contentLayout.addView(randomButton, entryLayoutParams());
        } else {
            randomButton.setTabletLayout();
        }

        // Opposite branch of the earlier remote config check, so whichever group was not placed
        // above the results goes here, below the random button.
        if (!RemoteConfig2.getInstance().isDiscoverOnTop()) {
            addDiscoverSection();
        } else {
            addPlaceholderSections();
        }

        // HELP
        // ***********************************************************
        if (!Words2Application.getInstance().tabletMode) {
            Words2Application.getInstance().getUserManager();
            // The help section is created only while the stored setting says to show it; otherwise
            // helpHeader and helpEntry stay null and onClick checks them before use.
            if (UserSettings.getInstance().shouldShowHelp()) {
                helpHeader = new SectionHeader(getHostActivity());
                helpHeader.setTags(new Long(-9223372036854775802L));

                helpEntry = new SectionEntryHelp(getHostActivity());
                helpEntry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.showHelp();
                    }
                });

                // Same tag as the header, so a tap on the header's close text reaches onClick's
                // help branch, which collapses this entry, saves the setting and hides the header.
                helpEntry.setGameTags(-9223372036854775802L, 0L);
                helpEntry.setLayoutBackground(R.drawable.cell_bg_white_middle_states, R.drawable.cell_bg_offline_middle);

                // Add content to views
                contentLayout.addView(helpHeader, headerLayoutParams());
                contentLayout.addView(helpEntry, entryLayoutParams());

                helpHeader.setCloseVisible(true);
                helpHeader.setText(getContext().getString(R.string.gamelist_help));
                helpHeader.setCloseOnClickListener(this);
                helpEntry.setVisibility(View.VISIBLE);
            }
        }

        // Insertion point just after the help section, or after the discover or weekly challenge
        // group when help is absent; the phone word-of-the-day block goes here when comm channel
        // position is not 2.
        int helpIndex = contentLayout.getChildCount();

        // Built on both platforms; its placement below depends on the comm channel position and
        // the device mode.
        commChannelEntry = new CommChannelGamelistEntry(getContext());
        View.OnClickListener commChannelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showCommChannel();
            }
        };
        commChannelEntry.setOnClickListener(commChannelListener);

        // WORD OF THE DAY
        // ***********************************************************
        wotdHeader = new SectionHeader(getHostActivity());
        wotdHeader.setTags(new Long(-9223372036854775804L));

        wotdEntry = new SectionEntryWOTD(getHostActivity());
        wotdEntry.setOnClickListener(this);
        // The tag lets onClick route taps on the entry body to onWotdClicked, and taps on the
        // header close text to the dismiss branch.
        wotdEntry.setGameTags(-9223372036854775804L, 0L);
        wotdEntry.setLayoutBackground(R.drawable.cell_bg_white_middle_states, R.drawable.cell_bg_offline_middle);

        // Runs before the header is placed, setting its text, close button and visibility from the
        // comm channel state and today's dismissal.
        updateCommChannel();

        boolean isPhone = !Words2Application.getInstance().tabletMode;

        // Position 2 puts the comm channel entry above the gamelist on phones
        if (isPhone && 2 == CommChannelSettings.getPosition()) {
            // Position 2 places only the comm channel entry; on that path the phone never adds
            // wotdHeader or wotdEntry to contentLayout.
            contentLayout.addView(commChannelEntry, index, entryLayoutParams());
        } else {
            if (isPhone && 2 != CommChannelSettings.getPosition()) {
                // Inserts at helpIndex, helpIndex + 1 and helpIndex + 2 keep the header, comm
                // channel entry and word-of-the-day entry together in that order.
                contentLayout.addView(wotdHeader, helpIndex, headerLayoutParams());
                contentLayout.addView(commChannelEntry, helpIndex + 1, entryLayoutParams());
                contentLayout.addView(wotdEntry, helpIndex + 2, entryLayoutParams());
            }

            if (Words2Application.getInstance().tabletMode) {
                wotdEntry.setTabletLayout();
            }
        }

        // Tablets replace the phone's vertical feature cells with fixed-height rows: community,
        // fast play, random and a divider, each weighted 1.0 so they split the row width equally,
        // followed by an announcements row for word of the day and comm channel.
        if (Words2Application.getInstance().tabletMode) {

            communityHeader = new SectionHeader(this.getHostActivity());
            communityHeader.setText(getContext().getString(R.string.community_tablet_community_cell_title).toUpperCase(Locale.ENGLISH));
            contentLayout.addView(communityHeader, headerLayoutParams());

            tabletActionsLayout = new LinearLayout(this.getHostActivity());
            tabletActionsLayout.setOrientation(LinearLayout.HORIZONTAL);
            contentLayout.addView(tabletActionsLayout, entryLayoutParams());
            // The params read back here are the ones passed to addView, now owned by the view; the
            // height is then set to the fixed tablet row height.
            tabletActionsLayout.getLayoutParams().height = Dimens.tabletRowHeight;

            communityDivider = new View(this.getHostActivity());
            tabletActionsLayout.addView(communityEntry, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            tabletActionsLayout.addView(fastPlayEntry, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            tabletActionsLayout.addView(randomButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            tabletActionsLayout.addView(communityDivider, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));

            LinearLayout.LayoutParams lpCommunityDivider = (LinearLayout.LayoutParams) communityDivider.getLayoutParams();
            lpCommunityDivider.leftMargin = Dimens.spacingMedium;
            communityDivider.setLayoutParams(lpCommunityDivider);
            communityDivider.setVisibility(View.GONE);

            announcementsHeader = new SectionHeader(this.getHostActivity());
            announcementsHeader.setText(getContext().getString(R.string.gamelist_announcements).toUpperCase(Locale.ENGLISH));
            contentLayout.addView(announcementsHeader, headerLayoutParams());

            announcementsLayout = new LinearLayout(getHostActivity());
            announcementsLayout.setOrientation(LinearLayout.HORIZONTAL);
            contentLayout.addView(announcementsLayout, entryLayoutParams());
            announcementsLayout.getLayoutParams().height = Dimens.tabletRowHeight;

            if (wotdEntry != null) {
                announcementsLayout.addView(wotdEntry, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            }

            if (commChannelEntry != null) {
                announcementsLayout.addView(commChannelEntry, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            }

            announcementDivider = new View(getHostActivity());
            // The divider fills the announcements row's remaining weighted slot; updateWotd and
            // onResume toggle it with the word-of-the-day and comm channel state.
            announcementsLayout.addView(announcementDivider, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            if (wotdEntry == null) {
                LinearLayout.LayoutParams lpAnnouncementDivider = (LinearLayout.LayoutParams) announcementDivider.getLayoutParams();
                lpAnnouncementDivider.leftMargin = Dimens.spacingMedium;
                announcementDivider.setLayoutParams(lpAnnouncementDivider);
            }
            if (wotdEntry != null) {
                // Tablet word of the day starts hidden until updateWotd finds a word to show.
                wotdEntry.setVisibility(View.GONE);
            }
        }

        // Waiting for
        // ***********************************************************
        theirTurnGames = new ArrayList<>();

        waitingForHeader = new SectionHeader(getHostActivity());
        waitingForHeader.setTags(new Long(-9223372036854775793L));
        waitingForHeader.setText(getContext().getString(R.string.gamelist_waiting_for));
        // Hidden until setTabletLoginState adds at least one waiting-for entry.
        waitingForHeader.setVisibility(View.GONE);

        contentLayout.addView(waitingForHeader, headerLayoutParams());

        // Create a wrapper layout
        waitingForLayout = new LinearLayout(getHostActivity());

        if (!Words2Application.getInstance().tabletMode) {
            waitingForLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.addView(waitingForLayout, entryLayoutParams());
        } else {
            waitingForLayout.setOrientation(LinearLayout.HORIZONTAL);

            waitingForCarousel = new CustomCarouselView(getHostActivity());
            waitingForCarousel.setHorizontalScrollBarEnabled(false);
            contentLayout.addView(waitingForCarousel);
            waitingForCarousel.addView(waitingForLayout);

            waitingForLayout.addView(createLeftSpacer());
            waitingForLayout.addView(createRightSpacer());
        }

        waitingForEntries = new ArrayList<>();

        // COMPLETED GAMES
        // ***********************************************************
        completedGames = new ArrayList<>();

        completedHeader = new SectionHeader(getHostActivity());
        completedHeader.setTags(new Long(-9223372036854775798L));

        // The edit text on this header routes to onClick's section-header edit branch, which
        // toggles delete mode for completed games.
        completedHeader.setEditVisible(true);
        completedHeader.setEditOnClickListener(this);
        completedHeader.setText(getContext().getString(R.string.gamelist_completed));
        completedHeader.setVisibility(View.GONE);

        contentLayout.addView(completedHeader, headerLayoutParams());

        // Create a wrapper layout
        completedLayout = new LinearLayout(getHostActivity());

        if (!Words2Application.getInstance().tabletMode) {
            completedLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.addView(completedLayout, entryLayoutParams());
        } else {
            completedLayout.setOrientation(LinearLayout.HORIZONTAL);

            completedCarousel = new CustomCarouselView(getHostActivity());
            completedCarousel.setHorizontalScrollBarEnabled(false);
            contentLayout.addView(completedCarousel);
            completedCarousel.addView(completedLayout);

            completedLayout.addView(createLeftSpacer());
            completedLayout.addView(createRightSpacer());
        }

        pastGameEntries = new ArrayList<>();

        // Game settings
        gameSettingsEntry = new SectionGameSettings(getHostActivity());
        gameSettingsEntry.setOnClickListener(this);
        // Shown only on phones; on tablets it stays GONE but setPullProgressVisibility and
        // onResume still ask it to refresh its layout.
        if (!Words2Application.getInstance().tabletMode) {
            gameSettingsEntry.setVisibility(View.VISIBLE);
        } else {
            gameSettingsEntry.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams params = headerLayoutParams();
        // Subtracting settingsTopOffset from the header top margin pulls the settings cell up
        // toward the completed list.
        params.topMargin -= Dimens.settingsTopOffset;
        contentLayout.addView(gameSettingsEntry, params);

        // Connectivity changes may arrive on any thread, so the rebuild is posted to the main
        // thread, where rebuildGamelist expects to run.
        connectivityListener = new CommChannelListener() {
            @Override
            public void onConnectionChanged(boolean connected) {
                ViewUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        rebuildGamelist(true);
                    }
                });
            }
        };

        Words2Application.getInstance().getSocialManager().addListener(connectivityListener);

        // Tablets listen for the two sync events that syncFlags combines; phones listen for the
        // persona event that re-runs entry visibility. onDestroyView unregisters the same set for
        // each mode, so both lists need to change together.
        if (Words2Application.getInstance().tabletMode) {
            AppEventType[] eventTypes = {
                    AppEventType.BANNER_AD_STARTED,
                    AppEventType.GAMES_LIST_SYNCED,
                    AppEventType.FACEBOOK_FRIENDS_SYNCED
            };
            EventBus.getInstance().register(eventTypes, this);
        } else {
            AppEventType[] eventTypes = {
                    AppEventType.BANNER_AD_STARTED,
                    AppEventType.PERSONA_SET_FROM_PRESTITIAL
            };
            EventBus.getInstance().register(eventTypes, this);
        }

        return rootView;
    }

    //*************************************************************************************************
    //********************************    ADDERS    ***************************************************
    //*************************************************************************************************

    private void addDiscoverSection() {
        // Phones only; on tablets discoverHeader and discoverEntry stay null and later uses check
        // for that. The edit slot carries a refresh icon and the close slot a settings icon;
        // onClick tells them apart by view id and recognizes the section by the header tag.
        if (!Words2Application.getInstance().tabletMode) {
            discoverHeader = new SectionHeader(getHostActivity());
            discoverHeader.setTags(new Long(-9223372036854775799L));
            discoverHeader.setText(RemoteConfig2.getInstance().getDiscoverTitle().toUpperCase());
            // Null text leaves only the left drawable icons visible in the edit and close slots.
            discoverHeader.setEditText(null);
            discoverHeader.setEditTextLeftDrawable(R.drawable.btn_img_playnow_refresh);
            discoverHeader.setCloseVisible(true);
            discoverHeader.setCloseTextLeftDrawable(R.drawable.btn_img_playnow_settings);
            discoverHeader.setCloseText(null);
            discoverHeader.setEditVisible(true);
            discoverHeader.setEditOnClickListener(this);
            discoverHeader.setCloseOnClickListener(this);

            // The entry reports user picks back through onPlayDiscoverUser and
            // onDismissDiscoverUser.
            discoverEntry = new DiscoverOldGamelistEntry(getHostActivity(), this);
            discoverEntry.setOnClickListener(this);

            contentLayout.addView(discoverHeader, headerLayoutParams());
            contentLayout.addView(discoverEntry, entryLayoutParams());

            // Starts hidden; updateEntryVisibility decides from remote config and connectivity
            // whether to show it.
            discoverHeader.setVisibility(View.GONE);
            discoverEntry.setVisibility(View.GONE);
        }
    }

    private void addPlaceholderSections() {
        // Unlike discover, the weekly challenge section is built on both platforms; it starts
        // hidden and refreshWeeklyChallenge shows it while the manager reports an active
        // challenge.
        weeklyChallengeHeader = new SectionHeader(getHostActivity());
        weeklyChallengeHeader.setTags(new Long(-9223372036854775800L));
        weeklyChallengeHeader.setText(getString(R.string.gamelist_weekly_challenge));
        // Close clicks reach onClick, whose weekly challenge tag branch dismisses the challenge
        // and re-runs refreshWeeklyChallenge.
        weeklyChallengeHeader.setCloseOnClickListener(this);

        weeklyChallengeEntry = new WeeklyChallengeGamelistEntry(getHostActivity(), Words2Application.getInstance().tabletMode);
        weeklyChallengeEntry.setOnClickListener(this);

        contentLayout.addView(weeklyChallengeHeader, headerLayoutParams());
        contentLayout.addView(weeklyChallengeEntry, entryLayoutParams());

        weeklyChallengeHeader.setVisibility(View.GONE);
        weeklyChallengeEntry.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingStarted() {
        // INVISIBLE hides the list but keeps its layout space; the tablet header widgets are taken
        // out of layout entirely until loading finishes.
        pullToRefreshScrollView.setVisibility(View.INVISIBLE);

        if (Words2Application.getInstance().tabletMode) {
            leaderboardHeaderWidget.setVisibility(View.GONE);
            centerHeaderWidget.setVisibility(View.GONE);
            rightHeaderWidget.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onLoadingFinished() {
        pullToRefreshScrollView.setVisibility(View.VISIBLE);

        // Leaderboard and profile widgets return unconditionally; the create widget returns only
        // in portrait, matching the initial rule in onCreateView.
        if (Words2Application.getInstance().tabletMode) {
            leaderboardHeaderWidget.setVisibility(View.VISIBLE);
            centerHeaderWidget.setVisibility(View.VISIBLE);

            // Conditionally show the create button based on orientation
            int orientation = AppManager.getContext().getResources().getConfiguration().orientation;
            // Orientation comes from the application context here, but from the fragment's
            // resources in onCreateView.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                setPullProgressVisibility(true);
            } else {
                setPullProgressVisibility(false);
            }
        }
    }

    @Override
    public final void setPullProgressVisibility(boolean show) {
        // Shows or hides the tablet create widget and makes the profile widget the middle or last
        // cell of the row to match; on phones rightHeaderWidget is null, so only the settings
        // entry's layout refresh runs.
        if (show) {
            if (rightHeaderWidget != null) {
                rightHeaderWidget.setVisibility(View.VISIBLE);
                centerHeaderWidget.setMiddleInRow();
            }
        } else if (rightHeaderWidget != null) {
            rightHeaderWidget.setVisibility(View.GONE);
            centerHeaderWidget.setLastInRow();
        }

        // If the game settings entry is currently available, refresh the layout to add/remove the right border
        if (gameSettingsEntry != null) {
            gameSettingsEntry.refreshLayout();
        }
    }

    //*************************************************************************************************
    //**********************************    DATA    ***************************************************
    //*************************************************************************************************

    static boolean fetchTurnLabels() {
        // True only when the social connection is down and comm channel settings restrict offline
        // use; each reconciliation pass calls it afresh as offlineOnly to disable online-only
        // entries and cells.
        return !Words2Application.getInstance().getSocialManager().isConnected() && CommChannelSettings.isOfflineRestricted();
    }

    /**
     * Recomputes which optional cells are visible from remote config, connectivity and persona
     * mode. Repeated calls only toggle visibility, apart from the community analytics event that
     * fires once.
     */
    public final void updateEntryVisibility() {
        String noValue = null;

        if (discoverHeader != null && discoverEntry != null) {
            boolean connected = Words2Application.getInstance().getSocialManager().isConnected();
            boolean discoverUsersAvailable = !ListUtils.isEmpty(RemoteConfig2.getInstance().discoverUsers);

            // && binds tighter than ||: discover shows when enabled and either connected without a
            // dismissal, or disconnected with cached discover users. Offline with users cached
            // shows it even after a dismissal; online and dismissed hides it.
            if (RemoteConfig2.getInstance().isDiscoverEnabled()
                    && (connected && !RemoteConfig2.getInstance().discoverDismissed || !connected && discoverUsersAvailable)) {
                discoverHeader.setVisibility(View.VISIBLE);
                discoverEntry.setVisibility(View.VISIBLE);
            } else {
                discoverHeader.setVisibility(View.GONE);
                discoverEntry.setVisibility(View.GONE);
            }
        }

        if (communityEntry != null) {
            // The community cell shows while the "feature_enabled" flag is false, which is also
            // its default; the viewed analytics fire once through analyticsSent.
            if (!RemoteConfig2.getInstance().getBoolean("feature_enabled", false)) {
                if (!analyticsSent) {
                    CommunityManager communityManager = Words2Application.getInstance().getCommunityManager();
                    CommunityCategory community = communityManager.getCurrentCommunity();
                    String communityKey = community == null ? CommunityCategory.None.code : community.code;
                    StringBuilder gameCountText = communityManager.buildSummary();
                    CommunityInfo lastInfo = communityManager.currentInfo;
                    // Falls back to the default info for index 0 when none is stored; if both are
                    // null the score argument is null.
                    CommunityInfo lastMoveInfo = communityManager.getCommunityInfo(0);
                    if (lastMoveInfo == null) {
                        lastMoveInfo = communityManager.getDefaultCommunityInfo(0);
                    }
                    String lastMoveScore = lastMoveInfo == null ? null : String.valueOf((double) lastMoveInfo.score);

                    AnalyticsTracker.getInstance();
                    AnalyticsTracker.trackCount("community", "viewed", communityKey, lastMoveScore,
                            gameCountText.toString(),
                            lastInfo != null ? String.valueOf((double) lastInfo.score) : noValue);

                    analyticsSent = true;
                }

                communityEntry.setVisibility(View.VISIBLE);
            } else {
                communityEntry.setVisibility(View.GONE);
            }
        }

        if (fastPlayEntry != null) {
            boolean shouldShowFastPlay;

            // Fast play needs the user in an experiment and the persona picker enabled in
            // COMPETITIVE mode; any other combination hides the cell.
            if (!Words2Application.getInstance().getExperimentsManager().isInExperiment()) {
                shouldShowFastPlay = false;
            } else if (PersonaPickerManager.getInstance().isEnabled()
                    && PersonaPickerManager.getInstance().getGameMode() == GameModeType.COMPETITIVE) {
                shouldShowFastPlay = true;
            } else {
                LogFactory.log(customizationLog, "Fast Mode Cell", "User is not in Persona Picker experiment. DON'T SHOW");
                shouldShowFastPlay = false;
            }
            if (shouldShowFastPlay) {
                fastPlayEntry.setVisibility(View.VISIBLE);
            } else {
                fastPlayEntry.setVisibility(View.GONE);
            }
        }
        if (strategyEntry != null) {
            boolean shouldShowStrategy = false;
            // Strategy shows when its content is enabled and the persona picker is off, or when
            // the picker is on in MENTAL_CHALLENGE mode regardless of the content flag; the picker
            // on in COMPETITIVE hides it even with content enabled.
            if ((StrategyContentProvider.isEnabled() && !PersonaPickerManager.getInstance().isEnabled())
                    || (PersonaPickerManager.getInstance().isEnabled() && PersonaPickerManager.getInstance().getGameMode() == GameModeType.MENTAL_CHALLENGE)) {
                shouldShowStrategy = true;
            }
            if (shouldShowStrategy) {
                strategyEntry.setVisibility(View.VISIBLE);
            } else {
                strategyEntry.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onPullProgressChanged(float progress, boolean fromRight) {
        // Clips the three tablet widget icons from the top by progress: an icon 80 px tall at
        // progress 0.25 clips from y = 20, leaving the bottom 60 px drawn. The indicator grows
        // from the left, or from the right when fromRight is set: on a 1000 px root at 0.25 it
        // covers x 0 to 250, or 750 to 1000.
        ClippableImageView leaderboardIcon = leaderboardHeaderWidget.getClippableImageIcon();
        leaderboardIcon.setClippingRect(0, (int) (leaderboardIcon.getHeight() * progress), leaderboardIcon.getWidth(),
                leaderboardIcon.getHeight());
        leaderboardIcon.invalidate();
        ClippableImageView profileIcon = centerHeaderWidget.getClippableImageIcon();
        profileIcon.setClippingRect(0, (int) (profileIcon.getHeight() * progress), profileIcon.getWidth(),
                profileIcon.getHeight());
        profileIcon.invalidate();
        ClippableImageView createIcon = rightHeaderWidget.getClippableImageIcon();
        createIcon.setClippingRect(0, (int) (createIcon.getHeight() * progress), createIcon.getWidth(),
                createIcon.getHeight());
        createIcon.invalidate();
        if (!fromRight) {
            ptrIndicatorImage.setClippingRect(0, 0, (int) (rootView.getWidth() * progress), ptrIndicatorImage.getHeight());
        } else {
            ptrIndicatorImage.setClippingRect((int) (rootView.getWidth() * (1.0F - progress)), 0, rootView.getWidth(),
                    ptrIndicatorImage.getHeight());
        }
        ptrIndicatorImage.invalidate();
    }

    @Override
    public final void updateCreateFriends(int friendsPlaying, int pendingRequests) {
        // Ignored once detached or when no create widget exists. Zero friends picks a separate
        // string; any other count goes through the plural resource with the count as its format
        // argument, and pending requests become the badge.
        if (getActivity() != null && isAdded() && rightHeaderWidget != null) {
            rightHeaderWidget.setSubTitle(friendsPlaying == 0
                    ? getContext().getResources().getString(R.string.create_friends_playing_zero)
                    : getContext().getResources().getQuantityString(R.plurals.create_friends_actively_playing,
                    friendsPlaying, Integer.valueOf(friendsPlaying)));
            rightHeaderWidget.setBadgeCount(pendingRequests);
        }
    }

    final void refreshWeeklyChallenge() {
        // With an active challenge the section is shown and a fresh view model is built: progress
        // and goal_value come from the definition data with -1 as default, definition and progress
        // are bound, then both positions are rescaled with MapUtils.scale against the bound range.
        // The close text follows isDismissable.
        if (weeklyChallengeEntry != null && weeklyChallengeHeader != null) {
            if (weeklyChallengeManager.isActive()) {
                weeklyChallengeHeader.setVisibility(View.VISIBLE);
                weeklyChallengeEntry.setVisibility(View.VISIBLE);
                WeeklyChallengeViewModel viewModel = new WeeklyChallengeViewModel(Words2Application.getInstance().tabletMode);
                WeeklyChallengeDefinition definition = weeklyChallengeManager.definition;
                WeeklyChallengeProgress progress = weeklyChallengeManager.getProgress();
                Map<String, Object> data = definition.data;
                viewModel.progress = MapUtils.getLong(data, "progress", -1L);
                viewModel.goal = MapUtils.getLong(data, "goal_value", -1L);
                viewModel.bindDefinition(definition, progress);
                viewModel.bindProgress(definition, progress);
                long start = viewModel.range.start;
                long end = viewModel.range.end;
                viewModel.progressPosition = MapUtils.scale(viewModel.progressPosition, start, end, viewModel.progress, viewModel.goal);
                viewModel.goalPosition = MapUtils.scale(viewModel.goalPosition, start, end, viewModel.progress, viewModel.goal);
                weeklyChallengeEntry.setupForWeeklyChallenge(viewModel);
                weeklyChallengeHeader.setCloseVisible(weeklyChallengeManager.isDismissable());
            } else {
                weeklyChallengeHeader.setVisibility(View.GONE);
                weeklyChallengeEntry.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onPlayDiscoverUser(DiscoverUser user) {
        // Ignored while a game opens. The entries are disabled for 100 ms so a quick second tap
        // cannot pick another user, while the selection goes to the listener immediately.
        if (!actionInProgress) {
            if (discoverEntry != null) {
                discoverEntry.setUserEntriesEnabled(false);
                ViewUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        discoverEntry.setUserEntriesEnabled(true);
                    }
                }, 100L);
            }
            listener.onDiscoverUserSelected(user);
        }
    }

    @Override
    public final void onDismissDiscoverUser(DiscoverUser user) {
        // Same 100 ms disable as onPlayDiscoverUser, then the dismissal goes to the listener.
        if (!actionInProgress) {
            if (discoverEntry != null) {
                discoverEntry.setUserEntriesEnabled(false);
                ViewUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        discoverEntry.setUserEntriesEnabled(true);
                    }
                }, 100L);
            }
            listener.onDiscoverUserDismissed(user);
        }
    }

    @Override
    public final void schedulePlaceholder() {
        // Runs only on phones for the selected fragment with discover enabled and auto refresh on.
        // The runnable refreshes discover users and calls this method again, forming a loop paced
        // by the remote config delay; removing callbacks before each post keeps at most one run
        // pending.
        if (!Words2Application.getInstance().tabletMode && fragmentSelected && RemoteConfig2.getInstance().isDiscoverEnabled()
                && RemoteConfig2.getInstance().discoverAutoRefresh) {
            if (placeholderHandler == null) {
                placeholderRunnable = new Runnable() {
                    @Override
                    public void run() {
                        refreshWeeklyChallengeGroup();
                        schedulePlaceholder();
                    }
                };
                placeholderHandler = new Handler(Looper.getMainLooper());
            } else {
                placeholderHandler.removeCallbacks(placeholderRunnable);
            }
            placeholderHandler.postDelayed(placeholderRunnable, RemoteConfig2.getInstance().getDiscoverRefreshDelay());
        }
    }

    @Override
    public final void cancelPlaceholder() {
        if (placeholderHandler != null) {
            placeholderHandler.removeCallbacks(placeholderRunnable);
        }
    }

    final void refreshWeeklyChallengeGroup() {
        // Fetches discover users for the current language when the fragment is selected, online,
        // has a discover entry and the config allows fetching; && binds before ||, so either
        // discover being enabled or a SOCIAL persona mode qualifies. The completion callback
        // re-runs updateEntryVisibility.
        if (fragmentSelected && Words2Application.getInstance().getSocialManager().isConnected() && discoverEntry != null
                && RemoteConfig2.getInstance().canFetchDiscoverUsers()
                && (RemoteConfig2.getInstance().isDiscoverEnabled() || PersonaPickerManager.getInstance().isEnabled()
                && PersonaPickerManager.getInstance().getGameMode() == GameModeType.SOCIAL)) {
            RemoteConfig2.getInstance().fetchDiscoverUsers(LanguageUtils.getCurrentLanguage().toLanguageCode(), new Runnable() {
                @Override
                public void run() {
                    updateEntryVisibility();
                }
            }, false);
        }
    }

    final void loadUserProfile(boolean forceReload) {
        // The user is read once and cached; if reading throws, the error is reported and the
        // subtitle keeps its loading text.
        if (currentUser == null) {
            try {
                currentUser = Words2Application.getInstance().getUserManager().getUser();
            } catch (GameException ex) {
                Words2Application.getInstance().reportError(ex);
                return;
            }
        }
        AppModelCallback<UserStats> statsCallback = new AppModelCallback<UserStats>() {
            @Override
            public void onError(AppModelErrorCode code, String errorMessage, Object tag) {
            }

            @Override
            public void onRequestFulfilled(UserStats stats, Object tag) {
                currentUserStats = stats;
                updateProfileSubtitle(stats);
            }
        };
        // With a known profile and no forced reload, stats come from the user stats manager;
        // otherwise ConnectivityChecker fetches them with the forceReload flag. Errors are ignored
        // and leave the previous subtitle.
        if (currentUser.getProfile() != null && !forceReload) {
            Words2Application.getInstance().getUserStatsManager().fetchUserStats(currentUser.getUserId(), statsCallback, true);
        } else {
            ConnectivityChecker.fetchUserStats(currentUser, forceReload, statsCallback);
        }
    }

    private void updateProfileSubtitle(UserStats stats) {
        // A streak outranks total wins: streak 3 shows the streak text, streak 1 with 5 wins shows
        // the plural wins text, and below 2 for both, or null stats, shows the let's-play text.
        if (stats != null) {
            if (stats.currentWinStreak >= 2) {
                centerHeaderWidget.setSubTitle(getContext().getResources()
                        .getString(R.string.profile_tablet_widget_sub_title_streak, Integer.valueOf(stats.currentWinStreak)));
                return;
            }
            if (stats.numWins >= 2) {
                centerHeaderWidget.setSubTitle(getContext().getResources()
                        .getQuantityString(R.plurals.profile_tablet_widget_sub_title_wins, stats.numWins,
                                Integer.valueOf(stats.numWins)));
                return;
            }
        }
        centerHeaderWidget.setSubTitle(getContext().getResources()
                .getString(R.string.profile_tablet_widget_sub_title_lets_play));
    }

    private void updateLeaderboardSubtitle() {
        // Opted-out users get a fixed subtitle; otherwise this week's aggregate points leaderboard
        // is fetched and the rank is shown as a bare number, only if the fragment is still added
        // when the answer arrives. Errors leave the loading subtitle.
        LeaderboardManager leaderboardManager = Words2Application.getInstance().appModel.getLeaderboardManager();
        LeaderboardType leaderboardType = LeaderboardType.AGGREGATE_THIS_WEEK_TOTAL_POINTS;
        if (isAdded()) {
            Words2Application.getInstance().getUserManager();
            if (!UserSettings.getInstance().isLeaderboardOptedIn()) {
                leaderboardHeaderWidget.setSubTitle(R.string.leaderboard_tablet_widget_you_opt_out);
            } else {
                leaderboardManager.fetchLeaderboard(leaderboardType, new AppModelCallback<Integer>() {
                    @Override
                    public void onError(AppModelErrorCode code, String errorMessage, Object tag) {
                    }

                    @Override
                    public void onRequestFulfilled(Integer rank, Object tag) {
                        if (isAdded() && rank != null) {
                            leaderboardHeaderWidget.setSubTitle(String.valueOf(rank));
                        }
                    }
                });
            }
        }
    }

    private void updateStrategyContent() {
        if (strategyEntry != null) {
            // load runs before the content is read, so the title and description reflect the
            // provider's latest content.
            StrategyContentProvider provider = StrategyContentProvider.getInstance();
            provider.load();
            strategyEntry.setContent(provider.content.title, provider.content.description);
        }
    }

    //*************************************************************************************************
    //******************************    ANDROID EVENTS    *********************************************
    //*************************************************************************************************

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Most click paths call listener without a null check, so this cast makes an incompatible
        // host fail at attach time rather than on the first tap.
        try {
            listener = (GamelistListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement GamelistFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The observer, the preference listener, three EventBus events and the polling timer set
        // up here are undone in onPause.
        Words2Application.getInstance().getGameStore().addObserver(this);

        Words2Application.getInstance().getUserManager();
        UserSettings.getInstance().getPreferences().registerOnSharedPreferenceChangeListener(this);

        // lastRefreshTime is cast to int for the tracker.
        SmartMatchTracker.getInstance().update(getContext(), (int) lastRefreshTime);

        // Word of the day is shown disabled while offline-restricted; updateCommChannel then
        // re-applies the header state.
        updateWotd(fetchTurnLabels());
        updateCommChannel();

        boolean loggedIn = FacebookManager.getInstance().isLoggedIn();
        if (randomButton != null) {
            // The random button shows its login variant while FacebookManager reports no login.
            randomButton.setFacebookLoginUI(!loggedIn);
        }

        if (Words2Application.getInstance().tabletMode) {
            // Tablet profile subtitles reload on every resume, and the settings entry refreshes
            // its layout.
            loadUserProfile(hasShownLogin);
            gameSettingsEntry.refreshLayout();
        }

        // A screen left in delete mode returns to normal: hideAnnouncement(false) ends editing and
        // setEditEnabled re-renders the completed rows.
        if (isEditing) {
            hideAnnouncement(false);
            setEditEnabled(false);
        }

        // Delayed 100 ms and not forced, so the 60-second staleness rule applies to every resume.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshIfStale(false);
            }
        }, 100L);

        EventBus.getInstance().registerEvent(AppEventType.ZOOM_CLIENT_CONNECTIVITY_CHANGED, this);
        EventBus.getInstance().registerEvent(AppEventType.FACEBOOK_RECONNECT_DIALOG_SHOW, this);

        //Restart the refresh timer
        if (!Notifier.getInstance().isZoomConnected()) {
            // While Notifier reports isZoomConnected the polling timer stays off;
            // ZOOM_CLIENT_CONNECTIVITY_CHANGED starts and stops it later.
            startRefreshTimer();
        }

        if (commChannelEntry != null) {
            // An active comm channel binds its content to the entry; otherwise the entry is
            // hidden.
            if (Words2Application.getInstance().getCommChannelManager().isActive()) {
                commChannelEntry.setCommsChannel(Words2Application.getInstance().getCommChannelManager().commsChannel);
            } else {
                commChannelEntry.setVisibility(View.GONE);
            }
        }

        refreshWeeklyChallenge();

        EventBus.getInstance().registerEvent(AppEventType.WEEKLY_CHALLENGE_MODIFIED, this);

        updateEntryVisibility();

        // The tablet announcements row, header and divider hide together when neither comm channel
        // nor word of the day is on.
        if (Words2Application.getInstance().tabletMode) {
            if (!Words2Application.getInstance().getCommChannelManager().isActive() && !CommChannelSettings.isWotdEnabled()) {
                announcementsLayout.setVisibility(View.GONE);
                announcementsHeader.setVisibility(View.GONE);
                announcementDivider.setVisibility(View.GONE);
            } else {
                announcementsLayout.setVisibility(View.VISIBLE);
                announcementsHeader.setVisibility(View.VISIBLE);
                announcementDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregister game store listener
        Words2Application.getInstance().getGameStore().removeObserver(this);

        // Unregister user settings listener
        Words2Application.getInstance().getUserManager();
        UserSettings.getInstance().getPreferences().unregisterOnSharedPreferenceChangeListener(this);

        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        EventBus.getInstance().unregisterEvent(AppEventType.ZOOM_CLIENT_CONNECTIVITY_CHANGED, this);
        EventBus.getInstance().unregisterEvent(AppEventType.WEEKLY_CHALLENGE_MODIFIED, this);
        EventBus.getInstance().unregisterEvent(AppEventType.FACEBOOK_RECONNECT_DIALOG_SHOW, this);

        // Removes any pending polling run so it does not fire while paused.
        this.stopRefreshTimer();
        // Ends a pull that is still refreshing so the header closes.
        if (pullToRefreshScrollView.isRefreshing()) {
            pullToRefreshScrollView.onRefreshComplete();
        }

        if (!isPaused()) {
            Words2Application.getInstance().refreshAppTracking();
            ViewUnbinder.unbind(appTrackingEntry);
        }
        // Stops the discover auto-refresh loop started by schedulePlaceholder.
        cancelPlaceholder();
    }

    @Override
    public void onStop() {
        super.onStop();
        skipRefresh = false;
        // Stops any word-of-the-day pronunciation still playing once the fragment stops.
        WotdLoader.stopPronunciation();
    }

    @Override
    public void onReleasePTR() {
        if (getView() != null) {
            getView().setPressed(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases what onCreateView registered; the event set for each mode must match the one
        // registered there, or the unmatched registration stays active.
        Words2Application.getInstance().getSocialManager().removeListener(connectivityListener);
        EventBus.getInstance().unregisterEvent(AppEventType.BANNER_AD_STARTED, this);
        if (Words2Application.getInstance().tabletMode) {
            EventBus.getInstance().unregisterEvent(AppEventType.GAMES_LIST_SYNCED, this);
            EventBus.getInstance().unregisterEvent(AppEventType.FACEBOOK_FRIENDS_SYNCED, this);
        } else {
            EventBus.getInstance().unregisterEvent(AppEventType.PERSONA_SET_FROM_PRESTITIAL, this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Remove pull-to-refresh listeners
        if (pullToRefreshScrollView != null) {
            // Clearing the scroll view's listeners drops its references to this fragment and to
            // the host activity.
            pullToRefreshScrollView.setProgressListener(null);
            pullToRefreshScrollView.setReleaseListener(null);
        }

        if (placeholderHandler != null) {
            placeholderHandler = null;
        }

        super.onDestroy();
        Words2Application.getInstance().getSocialManager().removeListener(connectivityListener);
    }

    @Override
    public final void onFriendsRefresh() {
        // Falls back to GameStore counts when the your-turn or their-turn lists do not exist yet;
        // completed and results are reported as null in that case.
        String yourTurn = yourTurnGames == null ? String.valueOf(Words2Application.getInstance().getGameStore().getYourTurnGameCount())
                : String.valueOf(yourTurnGames.size());
        String theirTurn = theirTurnGames == null ? String.valueOf(Words2Application.getInstance().getGameStore().getTheirTurnGameCount())
                : String.valueOf(theirTurnGames.size());
        String completed = completedGames != null ? String.valueOf(completedGames.size()) : null;
        String results = resultGames != null ? String.valueOf(resultGames.size()) : null;
        AnalyticsTracker.getInstance();
        AnalyticsTracker.trackGamelistView(results, yourTurn, theirTurn, completed, null,
                String.valueOf(Words2Application.getInstance().getGameStore().getCompletedGameCount()));
    }

    @Override
    public final void onTabHidden() {
        // The next onFragmentShown turns this into firstLoad, so the following onRefresh sends the
        // view analytics instead of sending them at once.
        needsRefresh = true;
    }

    @Override
    public final void onAppBackground() {
        super.onAppBackground();

        EventBus.getInstance().dispatch(new AppEvent(AppEventType.APP_OFF_GAMESLIST));

        if (!isPaused()) {
            Words2Application.getInstance().refreshAppTracking();
            ViewUnbinder.unbind(appTrackingEntry);
        }
        cancelPlaceholder();
    }

    @Override
    public final void onFragmentShown() {
        super.onFragmentShown();

        // The first show after onGameCreated skips screen tracking once and clears the flag.
        if (!gameCreatedPending) {
            AppManager.getScreenTracker().trackScreen("GAME LIST");
        } else {
            gameCreatedPending = false;
        }
        // After a hidden tab the analytics wait for the next refresh through firstLoad; otherwise
        // they are sent now.
        if (needsRefresh) {
            firstLoad = true;
            needsRefresh = false;
        } else {
            onFriendsRefresh();
        }

        // Rebuild everything if the Facebook login state changed while away
        if (super.fragmentShown && facebookLoggedIn != FacebookManager.getInstance().isLoggedIn()) {
            // Flips the stored state to match, drops the cached games and rebuilds: clearGameLists
            // reconciles against empty lists first, then rebuildGamelist reloads from GameStore.
            facebookLoggedIn = !facebookLoggedIn;
            clearGameLists();
            rebuildGamelist(true);
        } else if (isEditing) {
            hideAnnouncement(false);
            setEditEnabled(false);
        }

        if (pullToRefreshScrollView != null && pullToRefreshScrollView.getRefreshableView() != null) {
            // Each show scrolls the list back to the top.
            pullToRefreshScrollView.getRefreshableView().scrollTo(0, 0);
        }

        // Pairs with APP_OFF_GAMESLIST, dispatched from onAppBackground.
        EventBus.getInstance().dispatch(new AppEvent(AppEventType.APP_ON_GAMESLIST));

        if (contentLayout != null && Words2Application.getInstance().isBannerVisible()) {
            // While a banner is visible, its height plus an adjustment is reserved as bottom
            // padding; BANNER_AD_STARTED applies the same padding.
            contentLayout.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.banner_height) +
                    (int) getResources().getDimension(R.dimen.banner_height_adjustment));
        }

        // Starts or restarts the phone discover auto-refresh loop.
        schedulePlaceholder();
    }

    @Override
    public final void updateFriendsPlaying(final int playingFriendsCount, final int friendsPendingRequests) {
        // With a social connection and login, the counts are applied only inside the user_friends
        // permission callback; otherwise they are applied at once.
        if (getActivity() != null && isAdded() && randomButton != null) {
            if (Words2Application.getInstance().getSocialManager().isConnected() && FacebookManager.getInstance().isLoggedIn()) {
                FacebookManager.getInstance().requestPermission("user_friends", new Runnable() {
                    @Override
                    public void run() {
                        randomButton.setFriendsPlaying(playingFriendsCount);
                        randomButton.setFriendsBadge(friendsPendingRequests);
                    }
                });
            } else {
                randomButton.setFriendsPlaying(playingFriendsCount);
                randomButton.setFriendsBadge(friendsPendingRequests);
            }
        }
    }

    //*************************************************************************************************
    //********************************    ON CLICK    ************************************************
    //*************************************************************************************************

    @Override
    public void onClick(View view) {
        // Dispatches in two stages. Any view whose id is not one of the three generic entry
        // layouts is matched by id; those three fall through to the final chain, which matches the
        // game-id tag: word of the day, offline solo, app tracking, then any game, where tag 0
        // starts a new game and other values open that game.
        long userId = -1L;
        String minutesSinceUpdate = null;
        // Every click is dropped while a game is being opened.
        if (actionInProgress) {
            return;
        }

        // Game id tag set on entries and headers; the header and entry branches compare it, so
        // those views need to carry it.
        Long tag = (Long) view.getTag(R.id.tag_game_id);

        int id = view.getId();
        // The close control on the app-tracking cell unbinds the cell and logs the dismissal.
        if (id == R.id.button_common_section_entry_normal_close_app_tracking) {
            Words2Application.getInstance().refreshAppTracking();
            ViewUnbinder.unbind(appTrackingEntry);
            AnalyticsTracker.getInstance().trackAppTracking(getActivity(), "dialog", "clicked_x");
        } else if (id == R.id.imageview_wotd_speaker) {
            WotdLoader.playPronunciation();
        } else if (id == R.id.relativelayout_gl_section_create) {
            AnalyticsTracker.getInstance();
            AnalyticsTracker.trackClick("create_game_button", "clicked");
            listener.onCreateGame();
        } else if (id == R.id.imageview_common_section_entry_normal_avatar) {
            // Avatar clicks also carry the opponent id tag; the listener is told only for ids that
            // CommChannelSettings accepts.
            long opponentId = (Long) view.getTag(R.id.tag_opponent_id);

            if (listener != null && CommChannelSettings.isValidUserId(opponentId)) {
                String section = null;
                try {
                    Game game = Words2Application.getInstance().getGameStore().getGame(tag);
                    // Section label from the game state: your_move, their_move or completed_games,
                    // or null when the game is missing or the lookup throws.
                    section = game != null
                            ? game.isYourTurn() ? "your_move"
                            : game.isTheirTurn() ? "their_move" : "completed_games" : null;
                } catch (ServiceException ex) {
                }
                AnalyticsTracker.getInstance();
                AnalyticsTracker.trackAvatarClick("your_move", section, "clicked", null, null, Long.toString(opponentId));
                listener.onAvatarClicked(tag.longValue(), opponentId);
            }
        } else if (id != R.id.layout_common_section_entry_normal
                && id != R.id.layout_trackapps_section_entry_normal
                && id != R.id.button_common_section_entry_normal_accept_button) {
            // Header close texts are told apart by the header tag: word of the day, help, weekly
            // challenge or discover.
            if (id == R.id.textview_section_header_close) {
                // Word-of-the-day close records today's dismissal and hides the header and entry.
                if (tag.longValue() == -9223372036854775804L) {
                    AnalyticsTracker.getInstance();
                    AnalyticsTracker.trackClick("wotd", "closed");
                    WotdLoader.dismissToday();
                    hideWotd();
                } else if (tag.longValue() == -9223372036854775802L) {
                    // Help close collapses a visible help entry and saves that help should no
                    // longer be shown, then hides the header.
                    if (helpEntry != null && helpEntry.getVisibility() == View.VISIBLE) {
                        helpEntry.toggleExpanded();
                        Words2Application.getInstance().getUserManager();
                        UserSettings.getInstance().setShowHelp(false);
                    }

                    if (helpHeader != null) {
                        helpHeader.setVisibility(View.GONE);
                    }
                } else if (tag.longValue() == -9223372036854775800L) {
                    // close weekly challenge header
                    weeklyChallengeManager.dismiss();
                    refreshWeeklyChallenge();
                } else if (tag.longValue() == -9223372036854775799L) {
                    // Discover's close slot opens settings page 1, the same page the app-tracking
                    // cell opens.
                    AnalyticsTracker.getInstance();
                    AnalyticsTracker.trackDiscoverSettings();
                    listener.showSettings(1);
                }
            } else if (id == R.id.textview_section_header_edit) {
                if (tag.longValue() == -9223372036854775799L) {
                    // Discover's edit slot: clearing the cached users before fetching makes the
                    // fresh list replace the old one.
                    AnalyticsTracker.getInstance();
                    AnalyticsTracker.trackDiscoverRefresh();
                    RemoteConfig2.getInstance().clearDiscoverUsers();
                    refreshWeeklyChallengeGroup();
                } else {
                    // Any other header edit, which is the completed section's, toggles delete
                    // mode; setEditEnabled(false) then swaps rematch and delete buttons without
                    // animating.
                    hideAnnouncement(!isEditing);
                    setEditEnabled(false);
                }
            } else if (id == R.id.button_common_section_rematch) {
                Game game = null;
                GameListType listType;
                // The game type tag tells result rematches from completed ones; the game is looked
                // up in the matching cached list and stays null if it is gone.
                if (view.getTag(R.id.tag_game_type) != null && view.getTag(R.id.tag_game_type).equals("ResultsGame")) {
                    listType = GameListType.RESULTS;

                    for (Game resultGame : resultGames) {
                        if (resultGame.getGameId() == tag.longValue()) {
                            game = resultGame;
                            break;
                        }
                    }

                    String opponentIdValue = game == null ? null : String.valueOf(game.getOpponentId());
                    long now = Calendar.getInstance().getTimeInMillis();
                    long endTime = game == null ? -1L : game.getUpdatedAt().getTime();
                    if (endTime != -1L) {
                        // Minutes since the game was last updated: a game updated 90 minutes ago
                        // gives "90"; the value stays null when the game was not found.
                        minutesSinceUpdate = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(now - endTime));
                    }
                    try {
                        // If the user id cannot be read, userId stays -1 and the online check runs
                        // with that value.
                        userId = Words2Application.getInstance().getUserManager().getUserId();
                    } catch (GameException ex) {
                        Words2Application.getInstance().reportError(ex);
                    }
                    String isCurrentPlayerOnline = Words2Application.getInstance().getUserManager().isOnline(userId) ? "online" : "not_online";
                    AnalyticsTracker.getInstance();
                    AnalyticsTracker.trackCount("rematch_button_results", "clicked",
                            isCurrentPlayerOnline, minutesSinceUpdate, opponentIdValue, String.valueOf(tag));
                } else {
                    for (Game completedGame : completedGames) {
                        if (completedGame.getGameId() == tag.longValue()) {
                            game = completedGame;
                            break;
                        }
                    }
                    listType = GameListType.COMPLETED_GAMES;
                }
                try {
                    // The rematch is prepared with the game actions before the listener is told;
                    // onRematchDone then refreshes the weekly challenge, leaves edit mode and
                    // rebuilds the list.
                    Words2Application.getInstance().getGameActions().prepareRematch(tag.longValue(), true);
                } catch (ServiceException ex) {
                    Words2Application.getInstance().reportError(ex);
                }

                listener.onRematch(((Long) view.getTag(R.id.tag_opponent_id)).longValue(), listType, game);

                onRematchDone();
            } else if (id == R.id.button_common_section_delete) {
                long gameId = (Long) view.getTag(R.id.tag_game_id);

                // Counted for the edit-closed analytics; the matching completed entry is collapsed
                // while the listener handles the deletion.
                deleteCount++;
                listener.onDeleteGame(gameId);

                for (SectionEntryNormal pastGameEntry : pastGameEntries) {
                    if (pastGameEntry.getGameId() == gameId) {
                        pastGameEntry.toggleExpanded();
                        return;
                    }
                }
            } else if (id == R.id.button_common_section_nudge) {
                // Nudge only animates the matching waiting-for entry.
                for (SectionEntryNormal waitingFor : waitingForEntries) {
                    if (waitingFor.getGameId() == tag.longValue()) {
                        waitingFor.animateNudge();
                        return;
                    }
                }
            } else if (id == R.id.button_random_searchagain) {
                int smartMatchCount = Words2Application.getInstance().getGameStore().getSmartMatchCount();
                // Reports the count the next search would reach: 3 existing smart matches are sent
                // as "4".
                AnalyticsTracker.getInstance().trackSmartMatch("smart_match", "find_more_button", "clicked", null,
                        String.valueOf(smartMatchCount + 1));

                // actionLock lets one setup request through until onRandomSearchComplete releases
                // it; this button uses setup mode 7, the main random button and tag 0 use mode 8.
                if (!actionLock) {
                    actionLock = true;
                    listener.startGameSetup(7);
                }
            } else if (id == R.id.layout_gamelist_random) {
                AnalyticsTracker.getInstance();
                AnalyticsTracker.trackCount("smart_match_button", "button", "clicked", null, null, null);

                if (!actionLock) {
                    actionLock = true;
                    listener.startGameSetup(8);
                }
            } else if (id == R.id.layout_gamelist_random_friends) {
                // Logged-in users pass through the permission request before creating a game;
                // others are sent to the random button's login flow.
                if (FacebookManager.getInstance().isLoggedIn()) {
                    FacebookManager.getInstance().requestPermission("user_friends", new Runnable() {
                        @Override
                        public void run() {
                            listener.onCreateGame();
                        }
                    });
                } else {
                    randomButton.clickFacebookButton();
                }
            } else if (id == R.id.framelayout_tablet_left_container) {
                // Tablet header widgets open the leaderboard, profile or game creation.
                if (!actionInProgress) {
                    listener.showLeaderboard();
                }
            } else if (id == R.id.framelayout_tablet_center_container) {
                if (!actionInProgress) {
                    listener.showProfile();
                }
            } else if (id == R.id.framelayout_tablet_right_container) {
                if (!actionInProgress) {
                    listener.onCreateGame();
                }
            } else if (id == R.id.layout_gamelist_solo_mode_offline) {
                // Phone offline-solo button; the tablet offline-solo placeholder tag below starts
                // the same setup mode 13 with identical analytics.
                AnalyticsTracker.getInstance();
                AnalyticsTracker.trackCountExtended("gameslist", "solo_play", "clicked", null,
                        Words2Application.getInstance().getSocialManager().isConnected() ? "online" : "offline", null, null);
                listener.startGameSetup(13);
            } else if (id == R.id.layout_gamelist_game_settings) {
                if (!actionInProgress) {
                    listener.showSettings(0);
                }
            } else if (id == R.id.weekly_challenge_gamelist_entry && !actionInProgress) {
                listener.showWeeklyChallenge();
            }
        } else if (tag.longValue() == -9223372036854775804L) {
            // Tag of the word-of-the-day entry; it opens the word held in wotdData, last loaded by
            // updateWotd.
            AnalyticsTracker.getInstance();
            AnalyticsTracker.trackClick("wotd", "clicked");
            listener.onWotdClicked(wotdData.word);
        } else if (tag.longValue() == -9223372036854775803L) {
            // Tag given to the tablet offline-solo placeholder in addYourMovesEntry.
            AnalyticsTracker.getInstance();
            AnalyticsTracker.trackCountExtended("gameslist", "solo_play", "clicked", null,
                    Words2Application.getInstance().getSocialManager().isConnected() ? "online" : "offline", null, null);
            listener.startGameSetup(13);
        } else if (tag.longValue() == -9223372036854775801L) {
            // Tag given to the app-tracking cell in onCreateView: the cell is unbound and settings
            // page 1 opens.
            if (!actionInProgress) {
                Words2Application.getInstance().refreshAppTracking();
                ViewUnbinder.unbind(appTrackingEntry);
                AnalyticsTracker.getInstance().trackAppTracking(getActivity(), "dialog", "clicked_review_settings");
                listener.showSettings(1);
            }
        } else {
            // Result entries log their click with the same fields as the results rematch path
            // before the open logic below runs.
            if (view.getTag(R.id.tag_game_type) != null && view.getTag(R.id.tag_game_type).equals("ResultsGame")) {
                Game game = null;
                for (Game resultGame : resultGames) {
                    if (resultGame.getGameId() == tag.longValue()) {
                        game = resultGame;
                        break;
                    }
                }

                String opponentIdValue = game == null ? null : String.valueOf(game.getOpponentId());
                long now = Calendar.getInstance().getTimeInMillis();
                long endTime = game == null ? -1L : game.getUpdatedAt().getTime();
                if (endTime != -1L) {
                    minutesSinceUpdate = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(now - endTime));
                }
                long currentUserId;
                try {
                    currentUserId = Words2Application.getInstance().getUserManager().getUserId();
                } catch (GameException ex) {
                    Words2Application.getInstance().reportError(ex);
                    currentUserId = -1L;
                }
                String isCurrentPlayerOnline = Words2Application.getInstance().getUserManager().isOnline(currentUserId) ? "online" : "not_online";
                AnalyticsTracker.getInstance();
                AnalyticsTracker.trackCount("results", "clicked", isCurrentPlayerOnline, minutesSinceUpdate, opponentIdValue, String.valueOf(tag));
            }

            // CREATE game
            if (tag.longValue() == 0L && !actionLock) {
                // Tag 0 starts a new smart-match setup in mode 8 while no setup is pending.
                actionLock = true;
                listener.startGameSetup(8);
            } else {
                // TAP game
                long gameId = tag;
                if (!actionInProgress) {
                    // Set before setCurrentGame so further taps are ignored; each failure path
                    // below resets it, and on success gameManagerCallback resets it when the game
                    // manager answers.
                    actionInProgress = true;
                    try {
                        Game selectedGame = Words2Application.getInstance().getGameStore().getGame(gameId);
                        if (selectedGame != null) {
                            Date updatedAt = selectedGame.getUpdatedAt();
                            // The time since the last move falls back to the creation time when
                            // updatedAt is null, then converts to whole minutes.
                            long lastGamePlayedOn = updatedAt != null ? updatedAt.getTime() : selectedGame.getCreatedAt().getTime();
                            long timeDiff = Calendar.getInstance().getTimeInMillis() - lastGamePlayedOn;
                            long timeSinceLastSubmit = TimeUnit.MILLISECONDS.toMinutes(timeDiff);
                            boolean opponentOnline = Words2Application.getInstance().getUserManager().isOnline(selectedGame.getOpponentId());

                            // Only your-turn and their-turn games produce the open analytics;
                            // completed games skip it.
                            if (selectedGame.isYourTurn() || selectedGame.isTheirTurn()) {
                                AnalyticsTracker.getInstance();
                                AnalyticsTracker.trackCount(
                                        selectedGame.isYourTurn() ? "your_move" : "their_move",
                                        "clicked",
                                        opponentOnline ? "present" : "not_present",
                                        String.valueOf(timeSinceLastSubmit),
                                        String.valueOf(selectedGame.getOpponentId()),
                                        String.valueOf(selectedGame.getGameId()));
                            }

                            // Games still in matchmaking are not opened; the flag is released
                            // right away instead.
                            if (selectedGame != null && selectedGame.getDisplayState() != Game.DisplayState.MATCHMAKING) {
                                Words2Application.getInstance().getGameStore().setCurrentGame(selectedGame.getGameId(), gameManagerCallback);
                            } else {
                                actionInProgress = false;
                            }

                            // Opening a game also leaves delete mode.
                            hideAnnouncement(false);
                            setEditEnabled(false);
                        } else {
                            actionInProgress = false;
                        }
                    } catch (ServiceException ex) {
                        actionInProgress = false;
                    }
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // GAMELIST
    ///////////////////////////////////////////////////////////////////////////////////////////////

    private void hideAnnouncement(boolean editBool) {
        // Sets delete mode for the completed section and logs only on a real change: opening
        // resets deleteCount and reports the entry count, closing reports the deleted count then
        // the entry count, so 2 deletes with 10 entries logs "2" and "10". Passing the current
        // value does nothing.
        if (editBool != isEditing) {
            isEditing = editBool;
            if (editBool) {
                deleteCount = 0;

                String numberOfGames = String.valueOf(pastGameEntries.size());
                AnalyticsTracker.getInstance();
                AnalyticsTracker.trackCount("delete_games", "edit_opened", null, null, numberOfGames, null);
            } else {
                String numberOfGames = String.valueOf(pastGameEntries.size());
                String numberDeleted = String.valueOf(deleteCount);
                AnalyticsTracker.getInstance();
                AnalyticsTracker.trackCount("delete_games", "edit_closed", null, null, numberDeleted, numberOfGames);
            }
        }
    }

    @Override
    public final void onRematchDone() {
        weeklyChallengeManager.refresh();
        hideAnnouncement(false);
        rebuildGamelist(true);
        refreshIfStale(true);
    }

    @Override
    public final void setSmartMatchFindMoreCount(int count) {
        // smartMatchEntry exists only on tablets after the first reconciliation pass.
        if (smartMatchEntry != null) {
            smartMatchEntry.setTabletSmartMatchFindMore(count);
        }
    }

    final void unlockRefresh() {
        // Clears the flag under the array's monitor and wakes every thread waiting on it.
        synchronized (refreshLock) {
            refreshLock[0] = false;
            refreshLock.notifyAll();
        }
    }

    private void lockRefresh() {
        // Sets the flag under the monitor when it is not already set.
        if (!refreshLock[0]) {
            synchronized (refreshLock) {
                refreshLock[0] = true;
            }
        }
    }

    //*************************************************************************************************
    //**********************************    FILTERING/UPDATERS    *************************************
    //*************************************************************************************************

    @Override
    public void onRefresh(Set<Long> myTurnGames, Set<Long> theirTurnGames, Set<Long> completedGames, Set<Long> resultGames,
            LongSparseArray<GameOverReason> modifiedCompletedGames, Set<Long> modifiedResultGames, boolean hasReminders) {
        // A rebuild is posted only when at least one of the four changed-id sets is non-empty; an
        // empty refresh just hides the loading UI later.
        if ((myTurnGames != null && myTurnGames.size() > 0) ||
                (theirTurnGames != null && theirTurnGames.size() > 0) ||
                (completedGames != null && completedGames.size() > 0) ||
                (resultGames != null && resultGames.size() > 0)) {
            ViewUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    rebuildGamelist(true);
                }
            });
        }

        // Hide refreshing overlay after 0.5 seconds, so that actions inside finish first
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoadingUI();
                // firstLoad makes the first refresh after a tab return send the gamelist view
                // analytics once.
                if (firstLoad) {
                    firstLoad = false;
                    onFriendsRefresh();
                }
            }
        }, 500L);

        // Stamped on every completed refresh, even when nothing changed, which restarts the
        // 60-second window.
        lastRefreshDate = new Date();
    }

    @Override
    public void onRefreshError(AppModelErrorCode code, String errorMessage) {
        // After a failed refresh the list is still rebuilt from what GameStore holds locally, and
        // loading hides after the same 0.5 s delay.
        rebuildGamelist(true);

        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoadingUI();
            }
        }, 500L);
    }

    @Override
    public void onRefreshStarted() {
        // Posted to the view because refresh notifications may arrive off the main thread.
        getView().post(new Runnable() {
            @Override
            public void run() {
                showLoadingUI();
            }
        });
    }

    @Override
    public void onSubmittedMove(Move localMove) {
        // A submitted move leaves the pending set, and a forced refresh follows when a connection
        // is present.
        removePendingMove(Long.valueOf(localMove.getGameId()));
        refreshAfterSubmit();
    }

    @Override
    public void onSubmitMoveError(Move localMove, AppModelErrorCode code, String errorMessage) {
        // Connection, timeout, server and authorization failures keep the game pending so the next
        // refreshIfStale without a refreshTimer resubmits it; InvalidMove and UnexpectedFailure
        // drop it; any other code is kept like a transient failure.
        switch (code) {
        case NoConnection:
        case UnknownServerFailure:
        case Timeout:
        case UnauthorizedAccess:
            addPendingMove(Long.valueOf(localMove.getGameId()));
            break;
        case InvalidMove:
        case UnexpectedFailure:
            // Don't update gamelist since move service says it failed for real reason
            removePendingMove(Long.valueOf(localMove.getGameId()));
            break;
        default:
            addPendingMove(Long.valueOf(localMove.getGameId()));
            break;
        }
    }

    @Override
    public void onSubmitMoveStarted(Move localMove) {
        // The game is marked pending before the move is confirmed, and the list rebuilds at once.
        addPendingMove(Long.valueOf(localMove.getGameId()));
        rebuildGamelist(true);
    }

    @Override
    public void onGameWatcherUpdate(LongSparseArray<Long> gameWatchers) {
        // Posted through the view so rebuildGamelist runs on the main thread.
        getView().post(new Runnable() {
            @Override
            public void run() {
                rebuildGamelist(true);
            }
        });
    }

    @Override
    public void onGameCreated(Game game) {
        // Makes the next onFragmentShown skip its screen tracking.
        gameCreatedPending = true;
        rebuildGamelist(true);
    }

    private void addPendingMove(Long gameId) {
        pendingMoveGameIds.add(gameId);
    }

    private void removePendingMove(Long gameId) {
        pendingMoveGameIds.remove(gameId);
    }

    private void hideLoadingUI() {
        // The cold spinner hides directly; the warm overlay is animated out only when visible, and
        // pushOutAnimation's listener then sets it GONE. The pull header completes in both cases.
        coldLoadingView.setVisibility(View.GONE);
        if (warmLoadingView.getVisibility() == View.VISIBLE) {
            warmLoadingView.startAnimation(pushOutAnimation);
        }
        pullToRefreshScrollView.onRefreshComplete();
    }

    private void showLoadingUI() {
        // suppressLoadingUI skips exactly one show and resets itself. Otherwise nothing happens
        // while either indicator is already visible; the first load uses the cold spinner and
        // later ones slide in the warm overlay.
        if (suppressLoadingUI) {
            suppressLoadingUI = false;
        } else if (warmLoadingView.getVisibility() != View.VISIBLE && coldLoadingView.getVisibility() != View.VISIBLE) {
            if (initialLoad) {
                coldLoadingView.setVisibility(View.VISIBLE);
            } else {
                warmLoadingView.startAnimation(pullUpAnimation);
                warmLoadingView.setVisibility(View.VISIBLE);
                warmProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    // Queued moves that fail with a move error are dropped from the pending set
    private void submitPendingMoves() {
        HashSet<Long> failedGameIds = new HashSet<>();
        // Iterates a copy because move callbacks can change the set while this runs on a
        // background thread; a MoveException drops the game after the loop, while a
        // ServiceException is reported and the game stays pending for another attempt.
        for (Long gameId : new HashSet<>(pendingMoveGameIds)) {
            try {
                Words2Application.getInstance().getGameStore().submitMove(gameId.longValue(), CallbackThread.BackgroundThread);
            } catch (MoveException ex) {
                failedGameIds.add(gameId);
            } catch (ServiceException ex) {
                Words2Application.getInstance().reportError(ex);
            }
        }
        for (Long gameId : failedGameIds) {
            pendingMoveGameIds.remove(gameId);
        }
    }

    //*************************************************************************************************
    //**********************************    MATERIALIZE RENDERERS    **********************************
    //*************************************************************************************************

    private void addResultEntries(List<Game> newGames, boolean hasChanged) {
        // Stagger appearance of entries
        int newGamesSize = newGames.size();
        // Result entries are delayed by position in 200 ms steps, so three games get 0, 200 and
        // 400 ms; a single game takes the 0 ms branch directly.
        if (newGamesSize != 0) {
            if (newGamesSize == 1) {
                addResultEntry(newGames.get(0), hasChanged, 0L);
            } else {
                int delay = 0;
                for (int index = 0; index < newGamesSize; index++) {
                    if (index == 0) {
                        addResultEntry(newGames.get(index), hasChanged, delay);
                    } else {
                        delay += 200;
                        addResultEntry(newGames.get(index), hasChanged, delay);
                    }
                }
            }
        }
    }

    private void addWaitingForEntries(List<Game> newGames, List<Boolean> enabledStates, boolean hasChanged) {
        // Stagger appearance of entries
        int size = newGames.size();
        int delay = 0;
        for (int index = 0; index < size; index++) {
            Game game = newGames.get(index);
            // entryDelay freezes this entry's delay: the first entry shows at once, later ones
            // start GONE and appear after 200 ms steps.
            long entryDelay = delay;

            final SectionEntryWaitingFor waitingForEntry = new SectionEntryWaitingFor(getHostActivity(), game, hasChanged);
            waitingForEntry.setOnClickListener(this);

            if (!Words2Application.getInstance().tabletMode) {
                addEntry(waitingForEntry, waitingForLayout);
            } else {
                addToCarousel(waitingForEntry, waitingForLayout, waitingForCarousel, false, true);
            }

            if (entryDelay > 0L) {
                waitingForEntry.setVisibility(View.GONE);

                waitingForLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        waitingForEntry.setVisibility(View.VISIBLE);
                    }
                }, entryDelay);
            }

            waitingForEntries.add(waitingForEntry);
            // enabledStates runs parallel to newGames, so both lists need the same length and
            // order.
            waitingForEntry.setEnabled(enabledStates.get(index).booleanValue());
            delay += 200;
        }
    }

    private void addPastEntries(List<Game> newGames, ArrayList<Boolean> disabledStates, boolean hasChanged) {
        // Stagger appearance of entries
        int newGamesSize = newGames.size();
        if (newGamesSize != 0) {
            if (newGamesSize == 1) {
                // disabledStates holds true for disabled games, so each entry is enabled with the
                // negation; delays step by 200 ms as in the other sections.
                addPastGameEntry(newGames.get(0), hasChanged, 0L).setEnabled(!disabledStates.get(0).booleanValue());
            } else {
                int delay = 0;
                for (int index = 0; index < newGamesSize; index++) {
                    addPastGameEntry(newGames.get(index), hasChanged, delay).setEnabled(!disabledStates.get(index).booleanValue());
                    delay += 200;
                }
            }
        }
    }

    /**
     * Reconciles every section against the cached lists on phones and tablets alike, on the main
     * thread after rebuildGamelist; while paused it only marks the rebuild as deferred. Order
     * matters: results, tablet placeholders, your moves and waiting-for (both recording active
     * opponents), feature cell enabling, then completed games through setEditEnabled, which reads
     * opponentOnlineMap built here.
     */
    private void setTabletLoginState(boolean hasChanged) {
        if (isPaused()) {
            rebuildDeferred = true;
            return;
        }
        // Released at the end of the pass only when no your-moves animation is counted as running.
        lockRefresh();

        // Rebuilt from scratch each pass so rematch buttons follow the current set of opponents in
        // active games.
        opponentOnlineMap = new LongSparseArray<>();
        boolean offlineOnly = fetchTurnLabels();

        // Results
        ArrayList<Long> resultGamesIds = new ArrayList<>();
        ArrayList<Game> newResultGames = new ArrayList<>();
        for (Game gameEntry : resultGames) {
            boolean isNewSectionEntryAddNeeded = true;
            for (SectionEntryNormal sectionEntryNormal : resultEntries) {
                if (gameEntry.getGameId() == sectionEntryNormal.getGameId()) {
                    sectionEntryNormal.refreshGame(gameEntry);
                    resultGamesIds.add(Long.valueOf(gameEntry.getGameId()));
                    isNewSectionEntryAddNeeded = false;
                    break;
                }
            }

            // Results whose opponent id is not positive get no entry, and since their id is not
            // recorded, an existing entry with that id is removed below.
            if (isNewSectionEntryAddNeeded && gameEntry.getOpponentId() > 0L) {
                newResultGames.add(gameEntry);
                resultGamesIds.add(Long.valueOf(gameEntry.getGameId()));
            }
        }

        addResultEntries(newResultGames, hasChanged);

        // Clear unused view
        ArrayList<SectionEntryNormal> uiResultsTobeRemoved = new ArrayList<>();
        for (SectionEntryNormal resultEntry : resultEntries) {
            boolean removeEntry = true;
            for (Long resultGamesId : resultGamesIds) {
                if (resultEntry.getGameId() == resultGamesId.longValue()) {
                    removeEntry = false;
                    try {
                        // An entry stays enabled unless offline-restricted with an online game; a
                        // lookup exception leaves its state unchanged.
                        resultEntry.setEnabled(!offlineOnly
                                || Words2Application.getInstance().getGameStore().getGame(resultGamesId).isOfflineGame());
                    } catch (ServiceException ex) {
                    }
                    break;
                }
            }

            if (removeEntry) {
                resultsLayout.removeView(resultEntry);
                uiResultsTobeRemoved.add(resultEntry);
            }
        }
        if (!uiResultsTobeRemoved.isEmpty()) {
            resultEntries.removeAll(uiResultsTobeRemoved);
        }

        if (resultEntries.isEmpty()) {
            resultsHeader.setVisibility(View.GONE);
            resultsLayout.setVisibility(View.GONE);
        } else {
            resultsHeader.setVisibility(View.VISIBLE);
            resultsLayout.setVisibility(View.VISIBLE);
        }

        // Tablet placeholders for offline solo and smart match
        if (Words2Application.getInstance().tabletMode) {
            // Tablet your-moves placeholders are created once each, offline solo first, then smart
            // match; both keep a null game.
            if (offlineSoloEntry == null) {
                addYourMovesEntry(null, hasChanged, 0L, true);
            }
            if (smartMatchEntry == null) {
                addYourMovesEntry(null, hasChanged, 0L, false);
            }
        }

        // Your moves
        ArrayList<SectionEntryNormal> uiMoveTobeRemoved = new ArrayList<>();
        for (SectionEntryNormal sectionEntry : yourMovesEntries) {
            boolean removeEntry = false;
            // Placeholder slots are exempt; every other entry is removed when its game id is
            // missing from yourTurnGames.
            if (!sectionEntry.isSmartMatchSlot() && !sectionEntry.isOfflineSoloSlot()) {
                removeEntry = true;
                for (Game gameEntry : yourTurnGames) {
                    if (sectionEntry.getGameId() == gameEntry.getGameId()) {
                        removeEntry = false;
                        break;
                    }
                }
            }

            if (removeEntry) {
                yourMovesLayout.removeView(sectionEntry);
                if (Words2Application.getInstance().tabletMode) {
                    // On tablets the carousel's item list follows the layout, switching to
                    // single-item mode when one item remains, and the carousel scrolls back to the
                    // start.
                    CustomCarouselView carousel = smartMatchCarousel;
                    carousel.items.remove(sectionEntry);
                    if (carousel.items.size() == 1) {
                        carousel.singleItem = true;
                    }
                    smartMatchCarousel.smoothScrollTo(0, 0);
                }
                uiMoveTobeRemoved.add(sectionEntry);
            }
        }

        if (uiMoveTobeRemoved.size() > 0) {
            yourMovesEntries.removeAll(uiMoveTobeRemoved);
        }

        long delay = 0L;
        // Starts as offlineOnly and is cleared by any offline game in the your-turn or their-turn
        // lists, so the offline solo controls show only when offline-restricted with no offline
        // game to play; offline with one offline your-turn game hides them.
        boolean showOfflineSolo = offlineOnly;
        for (Game gameEntry : yourTurnGames) {
            boolean disabled;
            if (offlineOnly) {
                if (gameEntry.isOfflineGame()) {
                    showOfflineSolo = false;
                    disabled = false;
                } else {
                    disabled = true;
                }
            } else {
                disabled = false;
            }

            boolean isNewSectionEntryAddNeeded = true;
            for (SectionEntryNormal sectionEntryNormal : yourMovesEntries) {
                if (gameEntry.getGameId() == sectionEntryNormal.getGameId()) {
                    sectionEntryNormal.refreshGame(gameEntry);
                    sectionEntryNormal.setEnabled(!disabled);
                    isNewSectionEntryAddNeeded = false;
                    break;
                }
            }

            // New your-moves entries appear 400 ms apart, twice the step of the other sections.
            if (isNewSectionEntryAddNeeded) {
                addYourMovesEntry(gameEntry, hasChanged, delay, false).setEnabled(!disabled);
                delay += 400L;
            }

            // After the first load, a game that was matchmaking and is now the user's move is
            // reported once: the GameStore pending flag is consumed and onMatchmakingComplete
            // fires, and later passes find no flag.
            if (!initialLoad && gameEntry.wasMatchMaking() && gameEntry.getDisplayState() == Game.DisplayState.MOVE_USER) {
                GameStore gameStore = Words2Application.getInstance().getGameStore();
                long gameId = gameEntry.getGameId();
                boolean wasPending;
                if (gameStore.pendingMatchmakingGames.get(gameId, Boolean.valueOf(false)).booleanValue()) {
                    gameStore.pendingMatchmakingGames.remove(gameId);
                    wasPending = true;
                } else {
                    wasPending = false;
                }
                if (wasPending) {
                    listener.onMatchmakingComplete(gameEntry.getGameId());
                }
            }
            // Any opponent with a your-turn or their-turn game is recorded true; completed entries
            // hide their rematch button for that opponent.
            opponentOnlineMap.put(gameEntry.getOpponentId(), true);
        }

        // Waiting for
        ArrayList<Long> waitingForGameIds = new ArrayList<>();
        ArrayList<Game> newWaitingForGames = new ArrayList<>();
        ArrayList<Boolean> newWaitingForEnabled = new ArrayList<>();
        for (Game gameEntry : theirTurnGames) {
            boolean disabled;
            if (offlineOnly) {
                if (gameEntry.isOfflineGame()) {
                    disabled = false;
                    showOfflineSolo = false;
                } else {
                    disabled = true;
                }
            } else {
                disabled = false;
            }

            boolean isNewSectionEntryAddNeeded = true;
            for (SectionEntryNormal sectionEntryNormal : waitingForEntries) {
                if (gameEntry.getGameId() == sectionEntryNormal.getGameId()) {
                    sectionEntryNormal.refreshGame(gameEntry);
                    waitingForGameIds.add(Long.valueOf(gameEntry.getGameId()));
                    sectionEntryNormal.setEnabled(!disabled);
                    isNewSectionEntryAddNeeded = false;
                    break;
                }
            }

            if (isNewSectionEntryAddNeeded) {
                newWaitingForGames.add(gameEntry);
                newWaitingForEnabled.add(Boolean.valueOf(!disabled));
                waitingForGameIds.add(Long.valueOf(gameEntry.getGameId()));
            }
            opponentOnlineMap.put(gameEntry.getOpponentId(), true);
        }

        // New waiting-for entries are added after existing ones were refreshed; the removal pass
        // below keeps them because their ids were recorded too.
        addWaitingForEntries(newWaitingForGames, newWaitingForEnabled, hasChanged);

        // Clear unused view
        ArrayList<SectionEntryNormal> uiWaitingForSectionEntryToBeRemoved = new ArrayList<>();
        for (SectionEntryNormal waitingForSectionEntry : waitingForEntries) {
            boolean removeEntry = true;
            for (Long waitingForGameId : waitingForGameIds) {
                if (waitingForSectionEntry.getGameId() == waitingForGameId.longValue()) {
                    removeEntry = false;
                    break;
                }
            }

            if (removeEntry) {
                waitingForLayout.removeView(waitingForSectionEntry);
                uiWaitingForSectionEntryToBeRemoved.add(waitingForSectionEntry);
            }

            // Phone backgrounds are re-applied on every iteration, whether or not the entry was
            // removed.
            if (!Words2Application.getInstance().tabletMode) {
                applyBackgrounds(waitingForLayout);
            }
        }

        if (uiWaitingForSectionEntryToBeRemoved.size() > 0) {
            waitingForEntries.removeAll(uiWaitingForSectionEntryToBeRemoved);
        }

        if (waitingForEntries.size() == 0) {
            waitingForHeader.setVisibility(View.GONE);
            waitingForLayout.setVisibility(View.GONE);
        } else {
            waitingForHeader.setVisibility(View.VISIBLE);
            waitingForLayout.setVisibility(View.VISIBLE);
        }

        // Online-only cells are disabled while offline-restricted; help stays enabled either way,
        // and the offline solo controls follow showOfflineSolo.
        if (communityEntry != null) {
            communityEntry.setEnabled(!offlineOnly);
        }
        if (fastPlayEntry != null) {
            fastPlayEntry.setEnabled(!offlineOnly);
        }
        if (smartMatchEntry != null) {
            smartMatchEntry.setEnabled(!offlineOnly);
        }
        if (leaderboardHeaderWidget != null) {
            leaderboardHeaderWidget.setEnabled(!offlineOnly);
        }
        if (centerHeaderWidget != null) {
            centerHeaderWidget.setEnabled(!offlineOnly);
        }
        if (commChannelEntry != null) {
            commChannelEntry.setEnabled(!offlineOnly);
        }
        if (randomButton != null) {
            randomButton.setEnabled(!offlineOnly);
        }
        if (weeklyChallengeEntry != null) {
            weeklyChallengeEntry.setEnabled(!offlineOnly);
        }
        if (discoverEntry != null) {
            discoverEntry.setEnabled(!offlineOnly);
        }
        if (strategyEntry != null) {
            strategyEntry.setEnabled(!offlineOnly);
        }
        if (discoverHeader != null) {
            discoverHeader.setEditVisible(!offlineOnly);
            discoverHeader.setCloseVisible(!offlineOnly);
        }
        if (offlineSoloButton != null) {
            offlineSoloButton.setVisibility(showOfflineSolo ? View.VISIBLE : View.GONE);
        }
        if (offlineSoloEntry != null) {
            offlineSoloEntry.setVisibility(showOfflineSolo ? View.VISIBLE : View.GONE);
        }
        if (communityEntry != null) {
            communityEntry.setEnabled(!offlineOnly);
        }
        if (fastPlayEntry != null) {
            fastPlayEntry.setEnabled(!offlineOnly);
        }
        if (helpEntry != null) {
            helpEntry.setEnabled(true);
        }
        if (smartMatchEntry != null) {
            smartMatchEntry.setEnabled(!offlineOnly);
        }
        if (leaderboardHeaderWidget != null) {
            leaderboardHeaderWidget.setEnabled(!offlineOnly);
        }
        if (centerHeaderWidget != null) {
            centerHeaderWidget.setEnabled(!offlineOnly);
        }
        if (commChannelEntry != null) {
            commChannelEntry.setEnabled(!offlineOnly);
        }
        if (weeklyChallengeEntry != null) {
            weeklyChallengeEntry.setEnabled(!offlineOnly);
        }
        if (randomButton != null) {
            randomButton.setEnabled(!offlineOnly);
        }
        if (strategyEntry != null) {
            strategyEntry.setEnabled(!offlineOnly);
        }

        // Update completed games section
        setEditEnabled(hasChanged);

        if (isAdded()) {
            // Strategy content updates on the UI thread only while the fragment is still added.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateStrategyContent();
                }
            });
        }

        // The listener sees initialLoad before it is cleared, so the first populated rebuild
        // reports true.
        listener.onGamelistRebuilt(initialLoad);

        // Result games do not count here; a user with only results keeps the cold loading spinner
        // and initial-load behavior.
        if (yourTurnGames.size() + theirTurnGames.size() + completedGames.size() > 0) {
            initialLoad = false;
        }

        updateEntryVisibility();

        refreshWeeklyChallengeGroup();

        refreshWeeklyChallenge();

        // The refresh lock is released here only when no your-moves entry animation is counted as
        // running.
        if (SectionEntryYourMoves.getAnimationCount() <= 0) {
            unlockRefresh();
        }

        EventBus.getInstance().dispatch(new AppEvent(AppEventType.ACTIVE_FRIENDS_READY));
    }

    /**
     * Reconciles completed entries the same way as the other sections; the flag only controls
     * whether newly added entries animate.
     */
    private void setEditEnabled(boolean forceRefreshEntries) {
        ArrayList<Long> pastGamesIds = new ArrayList<>();
        ArrayList<Game> newCompletedGames = new ArrayList<>();
        ArrayList<Boolean> newCompletedDisabled = new ArrayList<>();
        boolean offlineOnly = fetchTurnLabels();
        for (Game pastGame : completedGames) {

            boolean isSectionEntryNeeded = true;
            for (SectionEntryNormal pastGamesSectionEntry : pastGameEntries) {
                if (pastGame.getGameId() == pastGamesSectionEntry.getGameId()) {
                    // Disabled only when offline-restricted and the game is online;
                    // offline-restricted with an offline game stays enabled.
                    boolean isEnabled = !(offlineOnly && !pastGame.isOfflineGame());
                    pastGamesSectionEntry.setEnabled(isEnabled);
                    pastGamesSectionEntry.refreshGame(pastGame);

                    // In edit mode rematch hides and delete shows on enabled entries; outside edit
                    // mode delete hides and rematch shows only for enabled games whose opponent
                    // has no active game.
                    if (isEditing) {
                        pastGamesSectionEntry.hideRematchButton();
                        if (isEnabled) {
                            pastGamesSectionEntry.showDeleteButton();
                        } else {
                            pastGamesSectionEntry.hideDeleteButton();
                        }
                    } else {
                        pastGamesSectionEntry.hideDeleteButton();

                        if (isEnabled && !opponentOnlineMap.get(pastGame.getOpponentId(), Boolean.valueOf(false)).booleanValue()) {
                            pastGamesSectionEntry.showRematchButton();
                        } else {
                            pastGamesSectionEntry.hideRematchButton();
                        }
                    }

                    pastGamesIds.add(Long.valueOf(pastGame.getGameId()));
                    isSectionEntryNeeded = false;
                    break;
                }
            }

            // Like results, games with a non-positive opponent id get no entry.
            if (isSectionEntryNeeded && pastGame.getOpponentId() > 0L) {
                newCompletedGames.add(pastGame);
                newCompletedDisabled.add(Boolean.valueOf(offlineOnly && !pastGame.isOfflineGame()));
                pastGamesIds.add(Long.valueOf(pastGame.getGameId()));
            }
        }

        addPastEntries(newCompletedGames, newCompletedDisabled, forceRefreshEntries);

        // Clear unused view
        ArrayList<SectionEntryNormal> completedEntryToBeRemoved = new ArrayList<>();
        for (SectionEntryNormal pastGameEntry : pastGameEntries) {
            boolean hasToRemovePastGameEntry = true;
            for (Long pastGamesId : pastGamesIds) {
                if (pastGameEntry.getGameId() == pastGamesId.longValue()) {
                    hasToRemovePastGameEntry = false;
                    break;
                }
            }

            if (hasToRemovePastGameEntry) {
                completedLayout.removeView(pastGameEntry);
                completedEntryToBeRemoved.add(pastGameEntry);
            }
        }

        if (!Words2Application.getInstance().tabletMode) {
            applyBackgrounds(completedLayout);
        }

        if (!completedEntryToBeRemoved.isEmpty()) {
            pastGameEntries.removeAll(completedEntryToBeRemoved);
        }

        if (pastGameEntries.isEmpty()) {
            completedHeader.setVisibility(View.GONE);
            completedLayout.setVisibility(View.GONE);
        } else {
            completedHeader.setVisibility(View.VISIBLE);
            completedLayout.setVisibility(View.VISIBLE);

            // The header's edit text reads Done in edit mode and Edit otherwise.
            if (isEditing) {
                completedHeader.setEditText(getContext().getString(R.string.gamelist_done));
            } else {
                completedHeader.setEditText(getContext().getString(R.string.gamelist_edit));
            }
        }
    }

    /**
     * Sets the same two drawables on every child, whether one or many; each child must be a
     * SectionEntryNormal or the cast throws.
     */
    private static void applyBackgrounds(ViewGroup group) {
        if (group.getChildCount() != 0) {
            if (group.getChildCount() == 1) {
                ((SectionEntryNormal) group.getChildAt(0)).setLayoutBackground(R.drawable.cell_bg_white_middle_states, R.drawable.cell_bg_offline_middle);
            } else {
                int topDrawable = R.drawable.cell_bg_white_middle_states;
                int bottomDrawable = R.drawable.cell_bg_offline_middle;

                for (int index = 0; index < group.getChildCount(); index++) {
                    ((SectionEntryNormal) group.getChildAt(index)).setLayoutBackground(topDrawable, bottomDrawable);
                }
            }
        }
    }

    /**
     * Creates a your-moves row, places it by platform and game type, and records it in
     * yourMovesEntries. A null game makes a tablet placeholder: offline solo gets the tag onClick
     * maps to solo setup, otherwise it becomes the smart-match slot.
     */
    private SectionEntryNormal addYourMovesEntry(Game game, boolean animateChangedSection, long delay, boolean isSinglePlayer) {

        // Create the entry
        final SectionEntryYourMoves newEntry = new SectionEntryYourMoves(this, game, animateChangedSection);
        newEntry.setOnClickListener(this);

        // A null game creates a tablet placeholder entry
        if (game == null) {
            if (isSinglePlayer) {
                newEntry.setTabletOfflineSoloMode();
                newEntry.setGameTags(-9223372036854775803L, 0L);
                offlineSoloEntry = newEntry;
            } else {
                newEntry.setTabletSmartMatch();
                smartMatchEntry = newEntry;
            }
        }

        if (!Words2Application.getInstance().tabletMode) {
            newEntry.setLayoutBackground(R.drawable.cell_bg_white_middle_states, R.drawable.cell_bg_offline_middle);
        }

        // Add the entry
        if (!Words2Application.getInstance().tabletMode) {
            // Offline games while disconnected go before the smart match placeholder
            if (game != null && game.isOfflineGame() && !Words2Application.getInstance().getSocialManager().isConnected()) {
                // numVals counts entries before the first smart-match placeholder in
                // yourMovesEntries, and the offline game goes to that layout index with its avatar
                // not clickable; two entries before the placeholder put it at index 2.
                int numVals = 0;

                for (View sectionRow : yourMovesEntries) {
                    if ((sectionRow instanceof SectionEntryYourMoves) &&
                            ((SectionEntryYourMoves) sectionRow).getIsSmartMatchPlaceholder()) {
                        break;
                    }
                    ++numVals;
                }
                newEntry.setAvatarClickable(false);

                yourMovesLayout.addView(newEntry, numVals, entryLayoutParams());
            } else {
                newEntry.setAvatarClickable(true);

                yourMovesLayout.addView(newEntry, entryLayoutParams());
            }

        } else if (game == null) {
            // Traced through addToCarousel from [left spacer, right spacer]: placeholders go just
            // before the right spacer, giving [L, Solo, SmartMatch, R]; online and connected
            // offline games go two from the end, before SmartMatch; offline games while
            // disconnected go to index 2, right after Solo.
            addToCarousel(newEntry, yourMovesLayout, smartMatchCarousel, false, false);
        } else if (!game.isOfflineGame()) {
            addToCarousel(newEntry, yourMovesLayout, smartMatchCarousel, true, isSinglePlayer);
        } else if (!Words2Application.getInstance().getSocialManager().isConnected()) {
            addToCarousel(newEntry, yourMovesLayout, smartMatchCarousel, true, true);
        } else {
            addToCarousel(newEntry, yourMovesLayout, smartMatchCarousel, true, false);
        }

        // Entries beyond the first should be delayed
        if (delay > 0L) {
            newEntry.setVisibility(View.GONE);

            yourMovesLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    newEntry.setVisibility(View.VISIBLE);
                }
            }, delay);
        } else if (!Words2Application.getInstance().tabletMode) {
            // Phone entries without a delay start their unread chat updates here; delayed entries
            // do not.
            newEntry.startUnreadChatsUpdate();
        }

        yourMovesEntries.add(newEntry);

        return newEntry;
    }

    private void addResultEntry(Game game, boolean hasChanged, long sectionRowOffset) {
        // The entry joins resultEntries immediately, but its view is inserted by a posted
        // runnable, even for a zero delay, so it appears in the layout only on a later main-thread
        // pass.
        final SectionEntryResultGames newEntry = new SectionEntryResultGames(getHostActivity(), game, hasChanged);
        newEntry.setOnClickListener(this);

        // The entry is added to the layout once its delay has passed
        resultsLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!Words2Application.getInstance().tabletMode) {
                    resultsLayout.addView(newEntry, entryLayoutParams());
                } else {
                    addToCarousel(newEntry, resultsLayout, resultsCarousel, false, true);
                }
            }
        }, sectionRowOffset);

        resultEntries.add(newEntry);
    }

    private SectionEntryNormal addPastGameEntry(Game game, boolean hasChanged, long sectionRowOffset) {
        // Create the entry
        final SectionEntryPastGames newEntry = new SectionEntryPastGames(getHostActivity(), game, hasChanged);
        newEntry.setOnClickListener(this);
        // Rematch is hidden when the opponent already has an active game, according to
        // opponentOnlineMap.
        if (opponentOnlineMap.get(game.getOpponentId(), Boolean.valueOf(false)).booleanValue()) {
            newEntry.hideRematchButton();
        } else {
            newEntry.showRematchButton();
        }

        // Add the entry
        if (!Words2Application.getInstance().tabletMode) {
            // Phone entries go to the top of completedLayout through addEntry.
            addEntry(newEntry, completedLayout);
        } else {
            addToCarousel(newEntry, completedLayout, completedCarousel, false, true);
        }

        // Entries beyond the first should be delayed
        if (sectionRowOffset > 0L) {
            newEntry.setVisibility(View.GONE);

            completedLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    newEntry.setVisibility(View.VISIBLE);
                }
            }, sectionRowOffset);
        }

        pastGameEntries.add(newEntry);

        return newEntry;
    }

    private void addToCarousel(View view, ViewGroup layout, CustomCarouselView carousel, boolean isOnline, boolean isPlaceholder) {
        // Nothing is inserted while detached; callers still add the entry to their own lists.
        if (isAdded()) {
            // Calculate the width the first time
            if (this.cellWidth == 0) {
                // widthPixels / (widthPixels / density / 280) reduces to 280 times density, so
                // cells are about 280 dp wide; density 2.0 gives roughly 560 px.
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                float div = dm.widthPixels / dm.density / 280.0F;
                this.cellWidth = (int) (dm.widthPixels / div);
            }

            // Placeholders insert at offset from the start, others at offset from the end: with
            // [L, A, R], a non-placeholder with offset 1 goes to index 2, before R, and with
            // offset 2 to index 1, before A.
            int offset;
            if (isOnline) {
                offset = 2;
            } else {
                offset = 1;
            }
            if (isPlaceholder) {
                layout.addView(view, offset, new LinearLayout.LayoutParams(this.cellWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            } else {
                layout.addView(view, layout.getChildCount() - offset, new LinearLayout.LayoutParams(this.cellWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            int tempWidth = this.cellWidth;
            // The first item initializes the featured items with the cell width; later items only
            // clear singleItem.
            carousel.items.add(view);
            if (carousel.items.size() == 1) {
                carousel.setFeatureItems(carousel.items, tempWidth);
            } else {
                carousel.singleItem = false;
            }
        }
    }

    private void addEntry(SectionEntryNormal newEntry, ViewGroup group) {
        // New entries go to index 0, so a batch added in list order ends up reversed, with the
        // last added on top.
        if (group.getChildCount() == 0) {
            newEntry.setLayoutBackground(R.drawable.cell_bg_white_middle_states, R.drawable.cell_bg_offline_middle);
        } else {
            ((SectionEntryNormal) group.getChildAt(0)).setLayoutBackground(R.drawable.cell_bg_white_middle_states, R.drawable.cell_bg_offline_middle);
        }

        // Insert new entry at the top of the group
        group.addView(newEntry, 0, fullWidthParams());
    }

    //*************************************************************************************************
    //**********************************    MISC UTILITIES    *****************************************
    //*************************************************************************************************

    @Override
    public final boolean onBackPressed() {
        // A back press the base class accepted also triggers a non-forced refresh; the list
        // rebuilds from local data either way.
        boolean accepted = super.onBackPressed();

        if (accepted) {
            refreshIfStale(false);
        }

        rebuildGamelist(true);

        return accepted;
    }

    protected final void rebuildGamelist(boolean hasChanged) {
        // While paused the request is only remembered in rebuildDeferred. Calls off the main
        // thread are reported but still proceed. A request arriving while another background copy
        // runs returns early and is dropped, not queued.
        if (isPaused()) {
            rebuildDeferred = true;
        } else {
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                Words2Application.getInstance().reportError(new Exception("rebuildGamelist called incorrect thread: " +
                        Thread.currentThread().getName() + " " + Thread.currentThread().getStackTrace()));
            }
            synchronized (this) {
                if (rebuildInProgress) {
                    return;
                }
                rebuildInProgress = true;
            }
            lockRefresh();

            ConnectivityChecker.execute(new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    GameStore gameStore = Words2Application.getInstance().getGameStore();
                    // The four lists are copied from GameStore on a background thread and the
                    // fields replaced rather than mutated, so main-thread readers see either the
                    // old or the new list object.
                    yourTurnGames = new ArrayList<>(gameStore.getYourTurnGames());
                    theirTurnGames = new ArrayList<>(gameStore.getTheirTurnGames());
                    completedGames = new ArrayList<>(gameStore.getCompletedGames());
                    resultGames = new ArrayList<>(gameStore.getResultGames());
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    // Cleared on the main thread before reconciliation, so a rebuild requested
                    // from within setTabletLoginState starts a new background pass.
                    rebuildInProgress = false;
                    setTabletLoginState(true);
                }
            }, new Void[0]);
        }
    }

    /**
     * Refreshes when never refreshed, when more than 60000 ms have passed, or when forced, and
     * only while attached: 45 s after the last refresh an unforced call does nothing, 61 s after
     * it refreshes. The refresh itself runs 100 ms later on the view's queue.
     */
    protected final void refreshIfStale(boolean ignoreTimeConstraint) {
        // Only refresh if date is missing, older than a minute, or ignored
        if ((lastRefreshDate == null || System.currentTimeMillis() - lastRefreshDate.getTime() > 60000L || ignoreTimeConstraint)
                && isAdded()) {
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Words2Application.getInstance().getGameStore().refreshGameLists();
                }
            }, 100L);
        }

        // Pending moves are resubmitted on a background task on every call while refreshTimer is
        // null, regardless of staleness.
        if (refreshTimer == null) {
            ConnectivityChecker.execute(new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    submitPendingMoves();
                    return null;
                }
            }, new Void[0]);
        }
    }

    private void startRefreshTimer() {
        // Each run calls refreshIfStale(false), so the 60-second rule still applies, then reposts
        // itself after AppConfig.getRefreshInterval. Stopping first keeps at most one run pending,
        // and no network means nothing is posted; new Handler() binds to the calling thread's
        // looper.
        stopRefreshTimer();
        if (Words2Application.getInstance().getNetworkMonitor().isAvailable()) {
            if (refreshHandler == null) {
                refreshHandler = new Handler();
                refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        refreshIfStale(false);
                        startRefreshTimer();
                    }
                };
            }
            refreshHandler.postDelayed(refreshRunnable, AppConfig.getRefreshInterval());
        }
    }

    private void stopRefreshTimer() {
        // Removes the pending poll; handler and runnable are kept for the next start.
        if (refreshHandler != null && refreshRunnable != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
    }

    final void clearGameLists() {
        // Empties three lists in place, keeping results, and reconciles without animation, which
        // removes their entries; onFragmentShown follows this with a rebuild.
        theirTurnGames.clear();
        yourTurnGames.clear();
        completedGames.clear();
        setTabletLoginState(false);
    }

    final void refreshAfterSubmit() {
        // A forced refresh is posted to the UI thread only when attached and ConnectivityChecker
        // reports a connection.
        if (isAdded() && ConnectivityChecker.hasConnection(getActivity(), true)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshIfStale(true);
                }
            });
        }
    }

    public final void showFriendsDialog(boolean rebuild) {
        // true reconciles immediately with animation; false only releases the refresh lock.
        if (rebuild) {
            setTabletLoginState(true);
        } else {
            unlockRefresh();
        }
    }

    @Override
    public final void setActionInProgress(boolean inProgress) {
        this.actionInProgress = inProgress;
    }

    @Override
    public final void onRandomSearchComplete(boolean newGame) {
        // Releases the lock taken by the smart-match setup clicks; a new game also refreshes the
        // random button's counters.
        actionLock = false;
        if (newGame) {
            onWotdRefresh();
        }
    }

    @Override
    public final void onWotdRefresh() {
        if (this.randomButton != null) {
            randomButton.updateSmartMatchCounters();
        }
    }

    static LinearLayout.LayoutParams entryLayoutParams() {
        // Phone entries have no margins; tablet entries get side margins and a top gap.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        if (!Words2Application.getInstance().tabletMode) {
            params.setMargins(0, 0, 0, 0);
        } else {
            params.setMargins(Dimens.spacingMedium, Dimens.spacingEntryTop, Dimens.spacingMedium, 0);
        }

        return params;
    }

    /**
     * Builds full-width, wrap-height params with zero margins, the same values fullWidthParams
     * returns.
     */
    private static LinearLayout.LayoutParams defaultLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        return params;
    }

    private static LinearLayout.LayoutParams fullWidthParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        return params;
    }

    private static LinearLayout.LayoutParams headerLayoutParams() {
        // Header margins differ by platform; phones have no right margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        if (!Words2Application.getInstance().tabletMode) {
            params.setMargins(Dimens.spacingSmall, Dimens.headerTopMargin, 0, Dimens.spacingSectionBottom);
        } else {
            params.setMargins(Dimens.spacingMedium, Dimens.tabletHeaderTopMargin, Dimens.spacingSmall, Dimens.tabletHeaderBottomMargin);
        }

        return params;
    }

    private TextView createLeftSpacer() {
        // The left spacer is spacingSmall wide and the right one spacingMedium; these two views
        // are the ends addToCarousel's offsets count from.
        int halfGap = Dimens.spacingSmall;
        TextView spacer = new TextView(getActivity().getApplicationContext());
        spacer.setLayoutParams(new LinearLayout.LayoutParams(halfGap, LinearLayout.LayoutParams.MATCH_PARENT));

        return spacer;
    }

    private TextView createRightSpacer() {
        int halfGap = Dimens.spacingMedium;
        TextView spacer = new TextView(getActivity().getApplicationContext());
        spacer.setLayoutParams(new LinearLayout.LayoutParams(halfGap, LinearLayout.LayoutParams.MATCH_PARENT));

        return spacer;
    }

    private void updateCommChannel() {
        // && binds before ||, so the outer branch runs when the entry exists with a position other
        // than 2, or whenever word of the day is enabled. Inside, an active channel at position 3
        // or on tablets relabels the header for the comm channel without a close text; otherwise a
        // dismissal hides it, else it shows the word-of-the-day title with close.
        boolean wotdDismissed = WotdLoader.isDismissedToday();

        if (commChannelEntry != null && CommChannelSettings.getPosition() != 2 || CommChannelSettings.isWotdEnabled()) {
            if (commChannelEntry != null && Words2Application.getInstance().getCommChannelManager().isActive()
                    && (3 == CommChannelSettings.getPosition() || Words2Application.getInstance().tabletMode)) {
                wotdHeader.setText(getResources().getString(R.string.comm_channel_below_game_list_header));
                wotdHeader.setCloseVisible(false);
            } else if (wotdDismissed) {
                wotdHeader.setVisibility(View.GONE);
            } else {
                wotdHeader.setCloseVisible(true);
                wotdHeader.setText(getContext().getString(R.string.gamelist_wotd));
                wotdHeader.setCloseOnClickListener(this);
            }
        } else {
            wotdHeader.setVisibility(View.GONE);
        }
    }

    final void updateWotd(boolean disabled) {
        boolean wotdDismissed = WotdLoader.isDismissedToday();

        // Update the wotd data if needed
        if (wotdData == null || WotdLoader.isExpired(wotdData)) {
            // Reloaded only when missing or expired, so repeated resumes reuse the loaded word
            // while it stays valid.
            wotdData = WotdLoader.load(getActivity());
        }

        // A word of "0" counts as no word, like null data, a disabled setting or today's
        // dismissal.
        if (CommChannelSettings.isWotdEnabled() && wotdData != null && !wotdData.word.equals("0") && !wotdDismissed) {
            if (!Words2Application.getInstance().tabletMode) {
                if (wotdEntry != null) {
                    wotdHeader.setVisibility(View.VISIBLE);
                    wotdEntry.setWordOfTheDay(wotdData, disabled);
                }
            } else if (wotdEntry != null) {
                wotdEntry.setWordOfTheDay(wotdData, disabled);
                wotdEntry.setVisibility(View.VISIBLE);
                // On tablets a shown word hides the announcement divider when a comm channel entry
                // exists; with no word the divider shows for an active channel, otherwise the
                // announcements header hides.
                if (commChannelEntry != null) {
                    announcementDivider.setVisibility(View.GONE);
                }
            }
        } else if (!Words2Application.getInstance().tabletMode) {
            wotdHeader.setVisibility(View.GONE);
            if (wotdEntry != null) {
                wotdEntry.setVisibility(View.GONE);
            }
        } else {
            if (wotdEntry != null) {
                wotdEntry.setVisibility(View.GONE);
            }
            if (commChannelEntry != null && Words2Application.getInstance().getCommChannelManager().isActive()) {
                announcementDivider.setVisibility(View.VISIBLE);
            } else {
                announcementsHeader.setVisibility(View.GONE);
            }
        }

        if (wotdEntry != null) {
            // The entry's enabled state follows the argument on every path, even while hidden.
            wotdEntry.setEnabled(!disabled);
        }
    }

    private void hideWotd() {
        // Collapses a visible entry and hides the header; either view may be absent.
        if (wotdEntry != null && wotdEntry.getVisibility() == View.VISIBLE) {
            wotdEntry.toggleExpanded();
        }

        if (wotdHeader != null) {
            wotdHeader.setVisibility(View.GONE);
        }
    }

    boolean isGamelistVisible() {
        // True only when the host is Words2UXActivity with fragments ready and its view pager on
        // page 0.
        FragmentActivity activity = getActivity();
        return activity != null && activity instanceof Words2UXActivity && ((Words2UXActivity) activity).isFragmentsReady()
                && ((Words2UXActivity) activity).viewPager.getCurrentItem() == 0;
    }

    @Override
    public final synchronized boolean isPaused() {
        return paused.get();
    }

    @Override
    public final synchronized void onResumeBackground() {
        // Clears paused, then replays one deferred rebuild with animation; several deferred
        // requests collapse into this single pass.
        paused.set(false);

        // Rebuild gamelist if it was deferred
        if (rebuildDeferred) {
            rebuildDeferred = false;
            setTabletLoginState(true);
        }
    }

    public final synchronized void setWaiting() {
        // While set, rebuildGamelist and setTabletLoginState only mark rebuildDeferred.
        paused.set(true);
    }

    @Override
    public final void onSmartMatchUpdated(boolean findMoreAvailable, boolean showLoading) {
    }

    @Override
    public final void onFacebookConnecting() {
        // Connecting shows a sub text on the random button; connected hides its login UI, and
        // disconnect or failure show it again.
        randomButton.setFacebookSubText(getResources().getString(R.string.gamelist_friends_button_connecting));
    }

    @Override
    public final void onFacebookConnected() {
        randomButton.setFacebookLoginUI(false);
    }

    @Override
    public final void onFacebookDisconnected() {
        randomButton.setFacebookLoginUI(true);
    }

    @Override
    public final void onFacebookConnectFailed() {
        randomButton.setFacebookLoginUI(true);
    }

    @Override
    public final boolean isPullToRefreshEnabled() {
        // Reported as false regardless of state.
        return false;
    }

    @Override
    public final boolean isScrollEnabled() {
        return true;
    }

    @Override
    public final void onCreateGameRequested() {
        listener.requestCreateGame();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // When the "ShouldShowAds" preference changes while word of the day is disabled, the
        // word-of-the-day views are hidden.
        if ("ShouldShowAds".equals(key) && !CommChannelSettings.isWotdEnabled()) {
            hideWotd();
        }
    }

    @Override
    public void onEventDispatched(AppEvent event) {
        // Tablet sync events come first. Games synced sets bit 4 and friends synced sets bit 2,
        // and a rebuild runs once both are present: games first gives 5 and no rebuild, friends
        // then gives 7 and rebuilds. The bits are not cleared, so each later sync event rebuilds
        // too.
        if (Words2Application.getInstance().tabletMode) {
            switch (event.getType()) {
                case FACEBOOK_FRIENDS_SYNCED:
                    ViewUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // The friends bit is set inside the main-thread runnable, while the
                            // games bit below is set on the dispatching thread.
                            syncFlags |= 2;
                            if ((syncFlags & 4) != 0) {
                                rebuildGamelist(true);
                            }
                        }
                    });
                    break;
                case GAMES_LIST_SYNCED:
                    syncFlags |= 4;
                    if ((syncFlags & 2) != 0) {
                        ViewUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                rebuildGamelist(true);
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }

        // The second switch handles events for both platforms; the tablet sync events reach its
        // default case.
        switch (event.getType()) {
            case BANNER_AD_STARTED:
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Applies the same banner padding as onFragmentShown, on the UI
                            // thread.
                            if (contentLayout != null && Words2Application.getInstance().isBannerVisible()) {
                                contentLayout.setPadding(0, 0, 0,
                                        (int) getResources().getDimension(R.dimen.banner_height)
                                                + (int) getResources().getDimension(R.dimen.banner_height_adjustment));
                            }
                        }
                    });
                }
                break;
            case ZOOM_CLIENT_CONNECTIVITY_CHANGED:
                // While Notifier reports isZoomConnected the polling timer stops; otherwise it
                // restarts.
                if (Notifier.getInstance().isZoomConnected()) {
                    stopRefreshTimer();
                    break;
                }
                startRefreshTimer();
                break;
            // Both weekly challenge events re-run refreshWeeklyChallenge on the main thread.
            case NEW_WEEKLY_CHALLENGE_RECEIVED:
                ViewUtils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshWeeklyChallenge();
                    }
                });
                break;
            case WEEKLY_CHALLENGE_MODIFIED:
                ViewUtils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshWeeklyChallenge();
                    }
                });
                break;
            case FACEBOOK_RECONNECT_DIALOG_SHOW:
                ViewUtils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        rebuildGamelist(true);
                    }
                });
                break;
            case PERSONA_SET_FROM_PRESTITIAL:
                // The persona choice changes fast play and strategy visibility, so the highlight
                // task re-runs updateEntryVisibility on the main thread.
                highlightCell.execute();
                break;
            default:
                break;
        }
    }
}
