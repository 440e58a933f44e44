/*
 * Drives the leaderboard screen. It picks a leaderboard by locale code and a friends-only flag,
 * fetches its entries through the use case, and turns the result into the cell presenters the view
 * shows. A loading cell appears on a first online load, a null-state cell when a fetch is empty or
 * fails online, and the network-required section when offline. A countdown to the weekly reset
 * starts on resume or enter and is cancelled on pause or leave. Connectivity callbacks refetch or
 * switch to the offline cells, and on tablets game-center refresh results pass a new random game
 * to the view. hasLoadedEntries, leaderboardSubscription and selectedPosition are shared between
 * the fetch callbacks and the UI handlers.
 */
package com.meldelix.words2.ui.main.leaderboard;

import android.os.CountDownTimer;
import com.meldelix.wwf3.W2ComponentProvider;
import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.common.utils.SetUtils;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.leaderboard.GetLeaderboardUseCase;
import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.words2.leaderboard.LeaderboardManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardSmartMatchPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.utils.Localize;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;
import rx.Subscription;

public class Words2LeaderboardPresenter extends BaseFragmentPresenter<LeaderboardView> implements EventBus.IEventHandler, IGameCenterObserver, Words2ConnectivityManager.ConnectionChangedListener, LeaderboardPresenter {

    private static final String TAG = Words2LeaderboardPresenter.class.getSimpleName();
    /**
     * Read once when the class loads, so the application instance must already exist by then; the
     * constructor uses it as the null-state cell's top and bottom margin.
     */
    private static final int nullStateMarginPx = (int)Words2Application.getInstance().getResources().getDimension(R.dimen.leaderboard_null_state_top_bottom_margin);
    private final boolean isTablet;

    private final ConfigManager configManager;

    /**
     * Stays 0 if the user center throws UserNotFoundException in the constructor; it is matched
     * against entry user ids to find the current user's rank and row.
     */
    long userId;

    W2SpacerPresenterFactory spacerPresenterFactory;

    private GetLeaderboardUseCase getLeaderboardUseCase;
    /**
     * Non-null only while a countdown runs; cancelCountdown cancels and clears it, so
     * startCountdown never leaves two timers ticking.
     */
    CountDownTimer countdownTimer;
    List<LeaderboardEntryPresenter> leaderboardEntryPresenters;
    Subscription leaderboardSubscription;
    /**
     * True once a non-empty list has been shown. While it is false and the device is online,
     * fetchSelectedLeaderboard first shows a full-screen loading cell. It is reset on an empty
     * result and whenever the offline cells are shown.
     */
    boolean hasLoadedEntries;
    LeaderboardSmartMatchPresenter smartMatchPresenter;
    boolean showFriendsOnly = false;
    private double currentScore = 0;
    boolean useSpacers;
    /**
     * Zero-based rank of the current user in the last loaded list, or -1 when the user is absent;
     * passed as is to sharing and plus one to taxonomy.
     */
    int selectedPosition = -1;
    final Words2ConnectivityManager connectivityManager;
    private Leaderboard selectedLeaderboard;
    private EventBus eventBus;

    private LeaderboardNullStatePresenter nullStatePresenter;
    private LeaderboardTaxonomyHelper taxonomyHelper;
    private final GameObservers gameCenter;
    private Section networkRequiredSection;

    private Words2UserCenter userCenter;

    /**
     * Stores the dependencies, reads the user id, registers for banner-ad events on phones only,
     * selects the default leaderboard with friends-only off, and shows or hides the detail views
     * from the current connection state. No fetch starts here; the first one waits for
     * onEnterFragment.
     */
    @Inject
    public Words2LeaderboardPresenter(LeaderboardView view,
        GetLeaderboardUseCase getLeaderboardUseCase,
        Words2Application application,
        @Named("is_tablet") boolean isTablet,
        Words2UserCenter userCenter,
        Words2ConnectivityManager connectivityManager,
        GameObservers gameCenter,
        EventBus eventBus,
        LeaderboardTaxonomyHelper taxonomyHelper,
        LeaderboardSmartMatchPresenter smartMatchPresenter,
        @Named("network_required_section") Section networkRequiredSection,
        @Named("spacer_factory") W2SpacerPresenterFactory spacerPresenterFactory,
        LeaderboardNullStatePresenter nullStatePresenter,
        @Named("use_spacers") boolean useSpacers,
        ConfigManager configManager) {

        super(view);
        this.isTablet = isTablet;
        this.configManager = configManager;

        this.view = view;
        this.getLeaderboardUseCase = getLeaderboardUseCase;
        this.userCenter = userCenter;
        this.connectivityManager = connectivityManager;
        this.gameCenter = gameCenter;
        this.eventBus = eventBus;
        this.taxonomyHelper = taxonomyHelper;

        this.networkRequiredSection = networkRequiredSection;
        this.spacerPresenterFactory = spacerPresenterFactory;
        this.nullStatePresenter = nullStatePresenter;

        this.useSpacers = useSpacers;

        this.nullStatePresenter.setMargins(0, nullStateMarginPx, 0, nullStateMarginPx);

        // A missing user is reported to the application instead of failing construction, and
        // userId keeps its default of 0.
        try {
            this.userId = this.userCenter.getUserId();
        } catch (UserNotFoundException e) {
            application.caughtException(e);
        }

        this.smartMatchPresenter = smartMatchPresenter;

        if (!isTablet) {
            EventBus.getInstance().registerEvent(Event.Type.BANNER_AD_STARTED, this);
        }

        setSelectedLeaderboardToDefault();

        this.view.setupFooterButtons(showFriendsOnly);

        if (connectivityManager.isConnected()) {
            this.view.hideDetailViews();
        } else {
            this.view.showDetailViews();
        }
    }

    /**
     * Stops any fetch in flight so its callbacks no longer update the view, then removes this
     * handler from the event bus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (leaderboardSubscription != null) {
            leaderboardSubscription.unsubscribe();
            leaderboardSubscription = null;
        }

        eventBus.deregisterHandler(this);
    }

    @Override
    public void onGameCreated() {
        // Reports a game creation against whichever leaderboard is selected at that moment.
        taxonomyHelper.createGameEvent(selectedLeaderboard);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Connectivity listening, and on tablets game-center observing, are tied to resume and
        // undone in onPause, so no callbacks arrive while paused.
        connectivityManager.addConnectivityListener(this);
        if (isTablet) {
            gameCenter.addObserver(this);
        }

        startCountdown();

        taxonomyHelper.onResumeTaxonomy(selectedLeaderboard, selectedPosition + 1, currentScore);

        view.updateLocaleList(getLocaleLeaderboards(), selectedLeaderboard);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // Records the time of this visit in config under a fixed key.
        configManager.setLong("words2_last_time_to_leaderboard", System.currentTimeMillis());

        startCountdown();

        fetchSelectedLeaderboard();
    }

    @Override
    public void onPause() {
        super.onPause();
        connectivityManager.removeConnectivityListener(this);
        if (isTablet) {
            gameCenter.removeObserver(this);
        }

        cancelCountdown();
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();

        cancelCountdown();
    }

    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * Counts down to the end of the current weekly period, the last reset time plus seven days,
     * and refreshes the view's timer text on each tick. When the period has already ended, no
     * timer is created.
     */
    final void startCountdown() {
        cancelCountdown();

        final long leaderboardResetTime = Utils.getLeaderboardLastResetTime();
        // the leaderboard resets every seven days
        final long millisUntilFinish = leaderboardResetTime + 604800000L - System.currentTimeMillis();

        if (millisUntilFinish > 0) {

            // tick every minute while more than a day is left, else every second
            final long countdownStepInMillis;
            // Example: a reset two days ago leaves five days, more than one day, so ticks come
            // each minute; with 20 hours left they come each second.
            if (millisUntilFinish > 86400000L) {
                countdownStepInMillis = 60000L;
            } else {
                countdownStepInMillis = 1000L;
            }

            countdownTimer = new CountDownTimer(millisUntilFinish, countdownStepInMillis) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // Both the starting duration and the remaining time are passed, together with
                    // one string for a days-and-hours layout and one for hours-minutes-seconds.
                    view.updateCountdownDisplay(Localize.getCountdownTime(Words2Application.getInstance(), millisUntilFinish, millisUntilFinished, R.string.leaderboard_title_timer_days_and_hours_left, R.string.leaderboard_title_timer_hours_minutes_seconds_left));
                }

                @Override
                public void onFinish() {
                    // Restarts for the next period; if the reset time has not moved on,
                    // millisUntilFinish is no longer positive and no new timer is created.
                    countdownTimer = null;
                    startCountdown();
                }
            };

            countdownTimer.start();
        }
    }

    /**
     * Linear scan of the last loaded entries; returns 0 when none are loaded or the user is not
     * among them.
     */
    private int getRankForUserId(long userId) {
        if (leaderboardEntryPresenters == null) {
            return 0;
        }


        for (LeaderboardEntryPresenter leaderboardEntryPresenter : leaderboardEntryPresenters) {
            if (leaderboardEntryPresenter.getUserId() == userId) {
                return leaderboardEntryPresenter.getRank();
            }
        }

        return 0;
    }

    @Override
    public void setSelectedLeaderboardToDefault() {
        selectedLeaderboard = Leaderboard.getLeaderboard(LeaderboardManager.DEFAULT_LEADERBOARD.getLocaleCode(), showFriendsOnly, false);
    }

    /**
     * Replaces the whole list with the single null-state cell and shows the detail views.
     */
    final void showNullState() {
        view.showDetailViews();
        List<RecyclerViewPresenter> leaderboardEntryPresenters = new ArrayList<>();
        leaderboardEntryPresenters.add(nullStatePresenter);
        view.replaceLeaderboardEntries(leaderboardEntryPresenters);
    }

    /**
     * Returns the user's index in the entry list plus spacerOffset, or 0 when the user is absent,
     * so an absent user centres the first row.
     */
    private int getPositionForUserId(long userId, int spacerOffset) {
        if (leaderboardEntryPresenters == null) {
            return 0;
        }

        int i = 0;
        for (LeaderboardEntryPresenter leaderboardEntryPresenter : leaderboardEntryPresenters) {
            if (leaderboardEntryPresenter.getUserId() == userId) {
                return i + spacerOffset;
            }

            i++;
        }

        return 0;
    }

    /**
     * Builds the locale choices in a fixed order: the all-languages leaderboard first, then one
     * for each enabled language of the local user, all with the current friends-only flag.
     * onLocaleListViewItemClick indexes a freshly built copy of this list, so the view's list must
     * come from this same order.
     */
    private ArrayList<Leaderboard> getLocaleLeaderboards() {
        ArrayList<Leaderboard> returnList = new ArrayList<>();

        boolean showFriendsOnly = this.showFriendsOnly;
        Leaderboard leaderboard;

        final String allLanguagesCode = LocalizationManager.getLeaderboardAllLanguagesCode();
        leaderboard = Leaderboard.getLeaderboard(allLanguagesCode, showFriendsOnly, false);
        returnList.add(leaderboard);

        final List<GameLanguage> displayedLearningLanguages = LocalizationManager.getEnabledLanguagesForLocalUser();

        for (GameLanguage gameLanguage : displayedLearningLanguages) {
            leaderboard = Leaderboard.getLeaderboard(gameLanguage.toLanguageCode(), showFriendsOnly, false);
            returnList.add(leaderboard);
        }

        return returnList;
    }

    @Override
    public void fetchSelectedLeaderboard() {
        view.showTitle(showFriendsOnly);

        // The loading cell is shown only on a first load while online; later refreshes keep the
        // current rows until results arrive.
        if (!hasLoadedEntries && connectivityManager.isConnected()) {

            final FullScreenLoadingPresenter fullScreenLoadingPresenter = new FullScreenLoadingPresenter();
            List<RecyclerViewPresenter> recyclerViewPresenters = new ArrayList<>();
            recyclerViewPresenters.add(fullScreenLoadingPresenter);
            view.showDetailViews();
            view.replaceLeaderboardEntries(recyclerViewPresenters);
        }

        if (leaderboardSubscription != null) {
            leaderboardSubscription.unsubscribe();
        }

        leaderboardSubscription = getLeaderboardUseCase.execute(selectedLeaderboard, new Subscriber<List<LeaderboardEntryPresenter>>() {
            @Override
            public void onCompleted() {
                leaderboardSubscription = null;
            }

            @Override
            public void onError(Throwable e) {
                leaderboardSubscription = null;

                // On failure the connection state picks the cells: online shows the null state,
                // offline shows the network-required section.
                if (connectivityManager.isConnected()) {
                    showNullState();
                } else {
                    showOfflineEntries();
                }
            }

            @Override
            public void onNext(List<LeaderboardEntryPresenter> entries) {
                leaderboardEntryPresenters = entries;
                view.showTitle(showFriendsOnly);

                // Results that arrive after the connection dropped are still stored, but offline
                // cells are shown instead.
                if (!connectivityManager.isConnected()) {
                    showOfflineEntries();
                } else {
                    // check if empty list without error
                    if (ListUtils.isEmpty(entries)) {
                        showNullState();
                        // Left false so the next fetch shows the loading cell again.
                        hasLoadedEntries = false;
                    } else {
                        view.showDetailViews();

                        final ArrayList<RecyclerViewPresenter> presenterList = new ArrayList<RecyclerViewPresenter>();

                        // entries is non-empty in this branch, so index 0 exists.
                        entries.get(0).setIsFirst(true);

                        final boolean showSmartMatch = !ListUtils.isEmpty(entries) && entries.size() <= 7;

                        // The last entry is marked last only when no smart match cell follows it.
                        if (!showSmartMatch) {
                            entries.get(entries.size() - 1).setIsLast(true);
                        }

                        presenterList.addAll(entries);


                        if (showSmartMatch) {
                            // with at most 7 entries, a smart match cell is appended after the list
                            Words2Application application = Words2Application.getInstance();
                            int smartMatchRequestCount = W2ComponentProvider.get().provideSmartMatchManager().getNumOfAllSmartMatchRequests();
                            String subtitle;
                            // The subtitle depends on the pending smart match request count: zero
                            // or less offers to create one, exactly one shows searching, and more
                            // shows the count, e.g. 3 uses the multiple form filled with 3.
                            if (smartMatchRequestCount <= 0) {
                                subtitle = application.getString(R.string.create_opponent);
                            } else if (smartMatchRequestCount == 1) {
                                subtitle = application.getString(R.string.create_searching);
                            } else {
                                subtitle = application.getString(R.string.create_searching_multiple, Integer.valueOf(smartMatchRequestCount));
                            }
                            smartMatchPresenter.setSubtitle(subtitle);
                            presenterList.add(smartMatchPresenter);
                        }

                        // The spacers wrap everything, including the smart match cell: the top one
                        // at index 0 and the bottom one at the end.
                        if (useSpacers) {
                            presenterList.add(0, spacerPresenterFactory.create(SpacerPosition.TOP));
                            presenterList.add(spacerPresenterFactory.create(SpacerPosition.BOTTOM));
                        }

                        view.replaceLeaderboardEntries(presenterList);

                        hasLoadedEntries = true;

                        // The rank is 0 when the user is not in the list, so selectedPosition + 1
                        // reported elsewhere becomes 0 in that case.
                        selectedPosition = getRankForUserId(userId) - 1;

                        // ensure scroll position is calculated correctly with spacer.
                        final int spacerOffset = Math.max(0, presenterList.size() - leaderboardEntryPresenters.size());
                        // Example: 10 entries with spacers and no smart match give 12 cells and an
                        // offset of 2, so a user at index 3 is centred at position 5.
                        int position = getPositionForUserId(userId, spacerOffset);
                        view.centerInPosition(position);
                    }
                }
            }
        });
    }

    @Override
    public void onLocaleListViewItemClick(int position) {
        // position indexes a list rebuilt here with the current friends-only flag.
        selectedLeaderboard = getLocaleLeaderboards().get(position);

        taxonomyHelper.onLocaleListViewItemClicked(selectedLeaderboard);

        fetchSelectedLeaderboard();

        view.updateLocaleDisplayAfterClick(position, selectedLeaderboard);
    }

    @Override
    public void onLocaleImageClicked(boolean isVisible) {
        taxonomyHelper.onLocaleImageClicked();

        if (isVisible) {
            view.hideLocaleSelection();
        } else {
            view.updateLocaleList(getLocaleLeaderboards(), selectedLeaderboard);
            view.displayLocaleSelection();
        }
    }

    @Override
    public void onSocialShareClicked() {
        view.showSocialShare(selectedPosition, currentScore);
    }

    @Override
    public void toggleLeaderboardType() {
        // Keeps the locale code and flips friends-only, reports the switch with the previous rank
        // and score, then refetches. hasLoadedEntries is not reset, so the old rows stay until new
        // results arrive.
        showFriendsOnly = !showFriendsOnly;

        selectedLeaderboard = Leaderboard.getLeaderboard(selectedLeaderboard.getLocaleCode(), showFriendsOnly, false);

        taxonomyHelper.onFooterButtonClicked(selectedLeaderboard, showFriendsOnly, selectedPosition + 1, currentScore);

        view.setupFooterButtons(showFriendsOnly);

        selectedLeaderboard = Leaderboard.getLeaderboard(selectedLeaderboard.getLocaleCode(), showFriendsOnly, false);

        fetchSelectedLeaderboard();
    }

    @Override
    public void onConnected() {
        // Detail views are shown before fetching; if hasLoadedEntries is false, the fetch then
        // replaces them with the loading cell.
        view.showDetailViews();
        fetchSelectedLeaderboard();
    }

    @Override
    public void onDisconnected() {
        showOfflineEntries();
    }

    /**
     * Hides the detail views and shows the injected network-required section's cells; clearing
     * hasLoadedEntries makes the next online fetch show the loading cell.
     */
    final void showOfflineEntries() {
        view.hideDetailViews();
        view.replaceLeaderboardEntries(getOfflineRecyclerViewPresenters());
        hasLoadedEntries = false;
    }

    public List<RecyclerViewPresenter> getOfflineRecyclerViewPresenters() {
        return networkRequiredSection.getPresenters();
    }

    /**
     * Callbacks with empty bodies here take no action.
     */
    @Override
    public void onRefreshStarted() {

    }

    @Override
    public void onRefresh(Set<Long> newGameIds,
        Set<Long> updatedGameIds,
        Set<Long> endedGameIds,
        Set<Long> priorityGameIds,
        LongSparseArray<GameOverReason> gameOverReasonMap,
        Set<Long> newRandomGameIds) {

        // Only the first id from the iteration of newRandomGameIds is used. paused is checked
        // again inside the posted block because the presenter may pause between posting and
        // running.
        if (!paused) {
            if (!SetUtils.isEmpty(newRandomGameIds)) {
                Long newRandomGameId = newRandomGameIds.iterator().next();
                UIUtils.runOnUIThreadImmediate(() -> {
                    if (!paused) {
                        view.onRandomGameReady(newRandomGameId);
                    }
                });
            }
        }
    }

    @Override
    public void onRefreshError(AppModelErrorCode error, String serverMessage) {

    }

    @Override
    public void onSubmitMoveStarted(Move move) {

    }

    @Override
    public void onSubmitMoveFinished(Move move) {

    }

    @Override
    public void onSubmitMoveError(Move move, AppModelErrorCode error, String serverMessage) {

    }

    @Override
    public void onSubmitPartialMoveError(PartialMove partialMove, AppModelErrorCode error, final String serverMessage) {

    }

    @Override
    public void onAllGameActionsSubmitted(long gameId) {

    }

    @Override
    public void onGameCreated(Game game) {

    }

    @Override
    public void onEventDispatched(Event event) {
        // Only BANNER_AD_STARTED, registered in the constructor on phones, is handled, and the
        // view call is posted to the UI thread.
        switch (event.getEventType()) {

            case BANNER_AD_STARTED:
                UIUtils.runOnUIThread(() -> view.onBannerAdStarted());
                break;
        }
    }
}
