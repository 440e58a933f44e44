/*
 * Picks one "memory" about a lapsed friend or opponent, holds it for the games list, and retires
 * it when it is consumed or expires. Work starts only after the first
 * USER_PROFILES_RETRIEVED_FROM_SERVER event sets started. From then on, refreshActiveMemory runs
 * again each time the app returns from the background. refreshActiveMemory builds a
 * comma-separated list of lapsed user ids and asks MemoriesRepository for a memory.
 * setActiveMemory then loads the current user and the opponent, fetching the opponent's profile
 * asynchronously when it is missing. Every visible change is announced as MEMORIES_UPDATED.
 * Separately, the class decides when to show the lapser invite popup after a PvP move, and it
 * builds Branch share links for games.
 */
package com.meldelix.wwf3.memories.domain;

import android.text.TextUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.memories.MemoriesTaxonomyHelper;
import com.meldelix.wwf3.memories.data.MemoriesRepository;
import com.meldelix.wwf3.memories.data.Memory;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.functions.Actions;

/**
 * One instance listens on the EventBus and also receives the results of profile fetches it starts
 * itself.
 */
@Singleton
public class MemoriesManager implements EventBus.IEventHandler, ProfileFetchAsyncTask.IProfileDataConsumer {
    private static final String logTag = "MemoriesManager";

    private final MemoriesEOSConfig eosConfig;
    private final Words2UserCenter userCenter;
    private final ExceptionLogger exceptionLogger;
    private final EventBus eventBus;
    private final Words2UserPreferences userPreferences;
    private final GameRepository gameRepository;
    private final ServerTimeProvider serverTimeProvider;
    private final MemoriesRepository memoriesRepository;
    private final Words2ConnectivityManager connectivityManager;
    private final Words2Application application;
    private final AdsManager adsManager;
    private final GameCenter gameCenter;
    private final PopupManager popupManager;
    private final MemoriesTaxonomyHelper taxonomyHelper;
    private final RNSettingsManager settingsManager;

    /**
     * Set on APP_BACKGROUNDED so that only a real return from the background triggers a refresh.
     */
    private boolean wasInBackground = false;
    /**
     * Keeps the viewed event to one per memory; it is reset whenever a different memory becomes
     * active.
     */
    private boolean cellViewTracked = false;

    private Subscription memorySubscription;
    private Subscription consumeSubscription;
    /**
     * Gates refreshActiveMemory: it stays false until the first profiles-retrieved event and goes
     * false again on logout.
     */
    private AtomicBoolean started = new AtomicBoolean(false);

    private Memory activeMemory;
    private User currentUser;

    /**
     * The id list from the most recent fetch attempt, for example "12,34"; it is an empty string
     * when nobody qualifies.
     */
    private String lapsedUserIds;
    private User opponent;
    /**
     * False while an opponent profile fetch is in flight; canShowMemoriesCell waits on it.
     */
    private boolean profileLoaded;

    @Inject
    public MemoriesManager(final MemoriesEOSConfig eosConfig,
                           final Words2UserCenter userCenter,
                           final ExceptionLogger exceptionLogger,
                           final EventBus eventBus,
                           final Words2UserPreferences userPreferences,
                           final Words2Application application,
                           final GameRepository gameRepository,
                           final ServerTimeProvider serverTimeProvider,
                           final Words2ConnectivityManager connectivityManager,
                           final AdsManager adsManager,
                           final GameCenter gameCenter,
                           final PopupManager popupManager,
                           final MemoriesTaxonomyHelper taxonomyHelper,
                           final MemoriesRepository memoriesRepository,
                           final RNSettingsManager settingsManager) {
        this.eosConfig = eosConfig;
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
        this.eventBus = eventBus;
        this.userPreferences = userPreferences;
        this.gameRepository = gameRepository;
        this.serverTimeProvider = serverTimeProvider;
        this.memoriesRepository = memoriesRepository;
        this.connectivityManager = connectivityManager;
        this.application = application;
        this.adsManager = adsManager;
        this.gameCenter = gameCenter;
        this.popupManager = popupManager;
        this.taxonomyHelper = taxonomyHelper;
        this.settingsManager = settingsManager;

        // The manager listens from construction. The profiles and move events later deregister
        // themselves once each has fired.
        this.eventBus.registerEvent(new Event.Type[]{Event.Type.MEMORIES_SETTINGS_TOGGLED,
                                                     Event.Type.APP_FOREGROUNDED,
                                                     Event.Type.APP_BACKGROUNDED,
                                                     Event.Type.USER_PROFILES_RETRIEVED_FROM_SERVER,
                                                     Event.Type.AFTER_PVP_INTERSTITIAL_SHOWN,
                                                     Event.Type.AFTER_PVP_MOVE_PLAYED},
                                    this);
    }

    /**
     * The handle is not nulled after unsubscribe; a later call unsubscribes it again.
     */
    private void cancelMemorySubscription() {
        if (this.memorySubscription != null) {
            this.memorySubscription.unsubscribe();
        }
    }

    private void cancelConsumeSubscription() {
        if (this.consumeSubscription != null) {
            this.consumeSubscription.unsubscribe();
        }
    }

    /**
     * Triggers the filtering + fetching of the new 'memory'
     */
    private void refreshActiveMemory() {
        // Does nothing before start or while the feature is disabled, so no stale request runs for
        // a user who opted out.
        if (!this.started.get() || !isMemoriesEnabled()) {
            return;
        }

        // A newer refresh replaces any request still in flight, so only the latest result reaches
        // setActiveMemory.
        cancelMemorySubscription();
        // defer postpones building the id list and the request until subscription, so that work
        // happens on the executor thread. With no observeOn, setActiveMemory also runs there.
        this.memorySubscription = Observable
                .defer(this::fetchActiveMemory)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::setActiveMemory, this.exceptionLogger::caughtException);

    }

    private Observable<Memory> fetchActiveMemory() {
        // Recomputed on every attempt, because lapse status depends on the current server-adjusted
        // time.
        this.lapsedUserIds = findLapsedUserIds();
        // A fetch needs four things: the feature on, a connection, no memory or an expired one,
        // and at least one lapsed id. expiryTimeStamp is in seconds, so it is scaled to
        // milliseconds. With an expiry of 1,700,000,000 the memory is replaced once the time
        // reaches 1,700,000,000,000 ms.
        final boolean shouldFetch = isMemoriesEnabled()
                && this.connectivityManager.isConnected()
                && (this.activeMemory == null || this.serverTimeProvider.getClientServerAdjustedTime() >= this.activeMemory.expiryTimeStamp() * 1000L)
                && !TextUtils.isEmpty(this.lapsedUserIds);
        // Observable.empty emits no item, so setActiveMemory is not called and the current memory
        // stays as it is.
        return shouldFetch ? this.memoriesRepository.getActiveMemory(this.lapsedUserIds) : Observable.empty();
    }

    /**
     * There are three outcomes. An empty result clears the memory, a memory with a new id replaces
     * it, and the same id changes nothing.
     */
    private void setActiveMemory(Memory newActiveMemory) {
        final Memory previousMemory = this.activeMemory;
        // A null memory or a blank id means there is nothing to show. If something was active, it
        // is tracked as dismissed with the reason "hide_after_seconds".
        if (newActiveMemory == null || TextUtils.isEmpty(newActiveMemory.id())) {
            if (this.activeMemory != null) {
                this.taxonomyHelper.trackGamesListCellDismissed(this.activeMemory, this.opponent != null ? String.valueOf(this.opponent.getMeldelixAccountId()) : null,"hide_after_seconds");
            }

            this.activeMemory = null;
        } else if (previousMemory == null || !newActiveMemory.id().equals(previousMemory.id())) {
            this.activeMemory = newActiveMemory;

            if (this.activeMemory != null) {
                try{
                    // Both users are loaded before the event fires, because canShowMemoriesCell
                    // needs both of them.
                    this.currentUser = this.userCenter.getUserAndProfile();
                    this.opponent = this.userCenter.getUserAndProfile(this.activeMemory.userId());

                    final long opponentZid = opponent.getMeldelixAccountId();
                    final Profile opponentProfile = opponent.getProfile();
                    // Without a profile and with a positive account id, the cell is held back
                    // until onProfileUpdate or onProfileUpdateFailed sets profileLoaded. Without a
                    // usable account id, there is nothing to fetch, so loading counts as done.
                    if (opponentProfile == null && opponentZid > 0) {
                        this.profileLoaded = false;
                        (new ProfileFetchAsyncTask(this, Long.toString(opponentZid), SocialUtil.SNID.GamesWithFriends, true)).fetchProfiles();
                    } else {
                        this.profileLoaded = true;
                    }
                }catch (UserNotFoundException ex){
                    this.exceptionLogger.caughtException(ex);
                }
            }

            this.cellViewTracked = false;
        }

        // Reference comparison: the event fires only when the active memory was actually cleared
        // or replaced.
        if (previousMemory != this.activeMemory) {
            this.eventBus.dispatchEvent(new Event(Event.Type.MEMORIES_UPDATED));
        }
    }

    /**
     * Ignores ids that don't match the active memory, so a late or repeated consume for an old
     * memory has no effect.
     */
    public void consumeMemory(final String memoryId, final String hideReason) {
        if (this.activeMemory == null || !this.activeMemory.id().equals(memoryId)) {
            return;
        }

        cancelConsumeSubscription();
        // The dismissal is tracked and the local state cleared before the server call. The games
        // list updates at once, even if the request later fails.
        this.taxonomyHelper.trackGamesListCellDismissed(this.activeMemory, this.opponent != null ? String.valueOf(this.opponent.getMeldelixAccountId()) : null, hideReason);
        this.activeMemory = null;
        this.eventBus.dispatchEvent(new Event(Event.Type.MEMORIES_UPDATED));
        // The consume request is fire-and-forget: success is ignored and any error only reaches
        // the exception logger.
        this.consumeSubscription = Observable
                .defer(() -> consumeMemoryRequest(memoryId))
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Actions.empty(), this.exceptionLogger::caughtException);
    }

    private Observable<Response<Void>> consumeMemoryRequest(final String memoryId) {
        return this.memoriesRepository.consumeMemory(memoryId);
    }

    /**
     * Candidates are the union of app friends and opponents from non-hidden games. The HashSet
     * drops anyone who appears in both.
     */
    private String findLapsedUserIds() {
        List<Long> ids = new ArrayList<>();
        Set<Long> users = new HashSet<>(this.userCenter.getAllAppFriends());
        users.addAll(this.gameRepository.findNonHiddenGameOpponentIds());

        for (Long userId : users) {
            try {
                if (isUserLapsed(userId)) {
                    final User user = this.userCenter.getUserAndProfile(userId);
                    // A lapsed user is kept only if their default game language matches the local
                    // user's, and their profile has both a first name and a picture URL.
                    final boolean isMatchingLanguage = LocalizationManager.getDefaultLanguageForLocalUser() == user.getSupportedDefaultGameLanguage();
                    final boolean isNameDefined = !TextUtils.isEmpty(user.getProfileFirstName());
                    final boolean isAvatarDefined = !TextUtils.isEmpty(user.getProfilePictureURLFromProfile());
                    if (isAvatarDefined && isMatchingLanguage && isNameDefined) {
                        ids.add(userId);
                    }
                }
            } catch (UserNotFoundException e) {
                this.exceptionLogger.caughtException(logTag, e);
            }
        }

        // HashSet iteration order decides the order of ids in the joined string.
        return !ListUtils.isEmpty(ids) ? TextUtils.join(",", ids) : "";
    }

    /**
     * A user is lapsed when their last online time is between the end bound and the start bound
     * ago, inclusive. With the default 30 and 180 days: 60 days ago gives 5,184,000,000 ms, which
     * is at least 2,592,000,000 and at most 15,552,000,000, so true. 10 days ago gives false.
     */
    public boolean isUserLapsed(final long userId) {
        final long lastOnline = this.userCenter.getLastOnlineTime(userId);
        // A last online time of zero or less means none is known, and such a user never counts as
        // lapsed.
        if (lastOnline <= 0) {
            return false;
        }
        // Multiplying by 1000L does the maths in long. 15,552,000 seconds is 15,552,000,000 ms,
        // which would overflow an int.
        final long endMS = this.eosConfig.getLastPlayedDateEndSeconds() * 1000L;
        final long startMS = this.eosConfig.getLastPlayedDateStartSeconds() * 1000L;
        final long currentMS = this.serverTimeProvider.getClientServerAdjustedTime();

        return (currentMS - lastOnline >= endMS) && (currentMS - lastOnline <= startMS);
    }

    /**
     * Needs the feature on, an active memory, both users loaded, the opponent's profile fetch
     * settled, and an opponent first name to display.
     */
    public boolean canShowMemoriesCell() {
        return isMemoriesEnabled() && this.activeMemory != null && this.currentUser != null &&
                this.opponent != null && this.profileLoaded &&
                !TextUtils.isEmpty(this.opponent.getProfileFirstName());
    }

    private boolean isMemoriesEnabled() {
        return this.eosConfig.isMasterOn() && this.settingsManager.optedIntoMemories();
    }

    public Memory getActiveMemory() {
        return this.activeMemory;
    }

    public User getCurrentUser() {
        return this.currentUser;
    }

    public User getOpponent() {
        return this.opponent;
    }

    @Override
    public void onProfileUpdate(List<Profile> profileList) {
        this.profileLoaded = true;
        // An empty list still marks loading as done but fires no event, so the cell appears only
        // on the next update that calls canShowMemoriesCell.
        if (!ListUtils.isEmpty(profileList)) {
            this.opponent.setProfile(profileList.get(0));
            this.eventBus.dispatchEvent(new Event(Event.Type.MEMORIES_UPDATED));
        }
    }

    @Override
    public void onProfileUpdateFailed(Throwable throwable) {
        // A failed fetch still sets profileLoaded, so the cell isn't blocked forever. It then
        // shows only if the opponent already has a first name.
        this.profileLoaded = true;
        this.eventBus.dispatchEvent(new Event(Event.Type.MEMORIES_UPDATED));
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case MEMORIES_SETTINGS_TOGGLED:
                // On a settings toggle, the event fires only when a cell can now be shown.
                if (canShowMemoriesCell()) {
                    this.eventBus.dispatchEvent(new Event(Event.Type.MEMORIES_UPDATED));
                }
                break;
            case USER_PROFILES_RETRIEVED_FROM_SERVER:
                // Only the first profiles-retrieved event starts the manager; deregistering keeps
                // later server refreshes from re-running startup.
                this.eventBus.deregisterEvent(Event.Type.USER_PROFILES_RETRIEVED_FROM_SERVER, this);
                this.started.set(true);
                refreshActiveMemory();
                break;
            case APP_BACKGROUNDED:
                this.wasInBackground = true;
                break;
            case APP_FOREGROUNDED:
                if (this.wasInBackground) {
                    this.wasInBackground = false;
                    refreshActiveMemory();
                }
                break;
            // The popup is tied to the interstitial when ads are on and to the move itself when
            // they are off, so normally only one of the two paths presents it.
            case AFTER_PVP_INTERSTITIAL_SHOWN:
                // Each move event deregisters only its own type; subscribeToMoveEvents has to be
                // called again to arm the next move.
                this.eventBus.deregisterEvent(Event.Type.AFTER_PVP_INTERSTITIAL_SHOWN, this);
                if (this.adsManager.shouldShowAds()) {
                    presentLapserInvitePopup();
                }
                break;
            case AFTER_PVP_MOVE_PLAYED:
                this.eventBus.deregisterEvent(Event.Type.AFTER_PVP_MOVE_PLAYED, this);
                if (!this.adsManager.shouldShowAds()) {
                    presentLapserInvitePopup();
                }
                break;
        }
    }

    private void presentLapserInvitePopup() {
        try {
            // The manager comes from the component provider at call time instead of being
            // injected.
            final W2LapserInviteManager lapserInviteManager = W3ComponentProvider.get().provideLapserInviteManager();
            Game game = this.gameCenter.getCurrentGame();
            if (lapserInviteManager.shouldShowDialog(game, false)) {
                // The dialog is queued behind any popups already pending, not shown immediately.
                this.popupManager.presentAfterPopups(new PopupManager.PresentAfterPopupsContainer() {
                    @Override
                    public final void onShow() {
                        lapserInviteManager.showLapserInviteDialog(null);
                    }

                    @Override
                    public final String getDebugName() {
                        return logTag;
                    }
                });
            }
        } catch (GameNotFoundException ex) {
            this.exceptionLogger.caughtException(ex);
        }
    }

    /**
     * A null game does nothing, and the callback is not run either.
     */
    public void generateShareableLink(final Game game, final Runnable callback) {
        if (game != null) {
            // The control parameters tell the link's receiver to navigate to the game invite
            // dialog for this game id.
            final LinkProperties linkProperties = new LinkProperties()
                .setChannel("android")
                .setFeature("memories")
                .addControlParameter("wf_action", "navigate")
                .addControlParameter("wf_screen", "game_invite_dialog")
                .addControlParameter("wf_game_id", Long.toString(game.getGameId()));

            (new BranchUniversalObject()).generateShortUrl(this.application, linkProperties, (url, error) -> {
                // Only a successful link is stored in the repository under the game id; on error
                // nothing is saved.
                if (error == null) {
                    this.memoriesRepository.updateShareableLink(game.getGameId(), url);
                    String.format("Memories url generated \n url: %1s generated for \n game-id: %2s", url, game.getGameId());
                } else {
                    new StringBuilder("Memories url not generated: ").append(error.getMessage());
                }

                // The callback runs whether or not the link was created, so callers must check
                // getShareableLink for a result.
                if (callback != null) {
                    callback.run();
                }
            });
        }
    }

    /**
     * This is whatever generateShareableLink last stored for the game.
     */
    public String getShareableLink(final long gameId) {
        return this.memoriesRepository.getShareableLink(gameId);
    }

    /**
     * There are two modes, chosen by the lapserInviteAfterMove flag. With it off, every local move
     * qualifies. With it on, only an opponent's move qualifies, and only in a game created as
     * Memories that has exactly one move, against a lapsed opponent. For example, with the flag
     * on, the opponent's first move in a Memories game from someone last online 60 days ago gives
     * true.
     */
    public boolean shouldShowLapserInviteDialog(final boolean isLocalUserMove, final Game game) {
        final boolean isMemoryGame = GameCreateType.Memories == GameCreateType.mapCreateType(game.getCreateTypeString());
        final boolean isLocalGame = game.getNumberOfMoves() == 1;
        final boolean isLapserInviteAfterMove = this.eosConfig.isLapserInviteAfterMove();
        return (!isLapserInviteAfterMove && isLocalUserMove) ||
               (isLapserInviteAfterMove && !isLocalUserMove && isMemoryGame && isLocalGame && isUserLapsed(game.getOpponentId()));
    }

    public void subscribeToMoveEvents() {
        this.eventBus.registerEvent(new Event.Type[]{Event.Type.AFTER_PVP_INTERSTITIAL_SHOWN,
                                                     Event.Type.AFTER_PVP_MOVE_PLAYED},
                                    this);
    }

    /**
     * Clearing started makes later refreshes return early. Cancelling both subscriptions keeps
     * in-flight results from reaching the cleared state.
     */
    public void logout() {
        this.started.set(false);
        this.activeMemory = null;
        cancelMemorySubscription();
        cancelConsumeSubscription();
        this.memoriesRepository.logout();
    }

    /**
     * The opponent's account id is sent when known and null otherwise; the final true marks this
     * as a view rather than a click.
     */
    public void trackGamesListCellViewed(final Memory memory) {
        if (!this.cellViewTracked) {
            this.cellViewTracked = true;
            this.taxonomyHelper.trackGamesListCellViewedOrClicked(memory, this.opponent != null ? String.valueOf(this.opponent.getMeldelixAccountId()) : null, true);
        }
    }
}
