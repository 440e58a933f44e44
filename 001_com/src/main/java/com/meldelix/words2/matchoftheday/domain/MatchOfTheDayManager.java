/*
 * Counts the moves made in each match-of-the-day game and shows a reward once a game reaches the
 * configured move count. It also works out which user is offered as today's opponent. A
 * submitted-move event goes to checkCurrentMotdGame and then stageMoveSubmitted; when ads are
 * shown, it first waits until no interstitial is showing and an activity is live.
 * stageMoveSubmitted keeps per-game counts in the repository, where -1 marks a game that is not
 * being counted. getMOTDUser resolves the opponent from memory, a debug override, the discover
 * cache or an asynchronous request, and applyMotdUser is the only place that stores a non-null
 * user together with its Facebook-friend flag. The constructor clears stale counts at startup, and
 * onLogout clears counts, featured-user history and the cached user.
 */
package com.meldelix.words2.matchoftheday.domain;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayRewardNavigator;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.stats.data.WFRivalryStats;
import com.meldelix.words2.stats.domain.StatsManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@Singleton
public class MatchOfTheDayManager implements EventBus.IEventHandler
{
    @NonNull
    protected final Words2Application app;
    private final FacebookManager facebookManager;
    private final Words2ConnectivityManager connectivityManager;
    private final DiscoverManager discoverManager;
    private final FeaturedUserManager featuredUserManager;
    final EventBus eventBus;
    private final MatchOfTheDayRepository repository;
    private StatsManager statsManager;
    private RNSettingsManager rnSettingsManager;
    private final ExceptionLogger exceptionLogger;
    protected final MatchOfTheDayEOSConfig eosConfig;
    protected final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    protected final GameCenter gameCenter;

    /**
     * Cached opponent; it stays null until a user is resolved and goes back to null in onLogout.
     */
    private DiscoverUser motdUser;
    private boolean motdUserIsFacebookFriend;
    /**
     * Set once a lookup has started, so repeated getMOTDUser calls do not start duplicate
     * requests; onLogout clears it, and so does the error callback of the discover request.
     */
    private boolean motdUserFetchRequested;
    private String debugOverrideUserName;
    /**
     * The pending wait for ad and activity state after a move; each submitted move replaces it.
     */
    private Subscription adSubscription;
    /**
     * Only setIsRewardDialogShowing writes this; the class itself never reads it.
     */
    private boolean rewardDialogShowing = false;

    @Inject
    public MatchOfTheDayManager(Words2Application app,
                                ExceptionLogger exceptionLogger,
                                FacebookManager facebookManager,
                                Words2ConnectivityManager connectivityManager,
                                DiscoverManager discoverManager,
                                FeaturedUserManager featuredUserManager,
                                EventBus eventBus,
                                MatchOfTheDayEOSConfig eosConfig,
                                MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                GameCenter gameCenter,
                                MatchOfTheDayRepository repository,
                                StatsManager statsManager,
                                RNSettingsManager rnSettingsManager)
    {
        this.app = app;
        this.facebookManager = facebookManager;
        this.exceptionLogger = exceptionLogger;
        this.connectivityManager = connectivityManager;
        this.discoverManager = discoverManager;
        this.featuredUserManager = featuredUserManager;
        this.eventBus = eventBus;
        this.eosConfig = eosConfig;
        this.taxonomyHelper = taxonomyHelper;
        this.gameCenter = gameCenter;
        this.repository = repository;
        this.statsManager = statsManager;
        this.rnSettingsManager = rnSettingsManager;

        // Every submitted move in any game reaches onEventDispatched; checkCurrentMotdGame later
        // narrows the work to the current game.
        eventBus.registerEvent(Event.Type.GAME_MOVE_SUBMITTED, this);

        // restore the debug override user name stored by an earlier session.
        debugOverrideUserName = repository.getDebugOverrideUserName();

        // Runs after eosConfig and repository are assigned, because it reads the reward move count
        // and the stored game ids.
        resetStaleMotdGames();
    }

    @Override
    public void onEventDispatched(Event event)
    {
        switch(event.getEventType())
        {
            case GAME_MOVE_SUBMITTED:
                // Dropping the earlier wait keeps at most one pending check, so two quick moves
                // leave only the newer subscription alive.
                if (adSubscription != null)
                {
                    adSubscription.unsubscribe();
                }

                if (app.shouldShowAds())
                {
                    // skip(1) drops the first value each stream emits to this subscription, so
                    // combineLatest only starts evaluating once both streams have emitted again;
                    // each later change of either stream re-evaluates readiness.
                    adSubscription = Observable.combineLatest(
                                              app.getInterstitialAdState().skip(1),
                                              app.getCurrentActivityObservable().skip(1),
                                              (interstitialAdState, currentActivity) -> isAdClearAndActive(interstitialAdState, currentActivity))
                                             .subscribeOn(W2Schedulers.executorScheduler())
                                             .observeOn(AndroidSchedulers.mainThread())
                                             .subscribe(readyForMotdUI -> onReadyToAdvance(readyForMotdUI));
                }
                else
                {
                    // Without ads there is nothing to wait for, so the check is posted straight to
                    // the UI thread.
                    UIUtils.runOnUIThread(() -> {
                        checkCurrentMotdGame();
                    });
                }
            default:
                break;
        }
    }

    /**
     * True only when no interstitial is showing and a current activity exists that is not
     * finishing; a showing interstitial or a null activity each give false.
     */
    private static Boolean isAdClearAndActive(Words2Application.InterstitialAdState interstitialAdState, Words2UXBaseActivity currentActivity)
    {
        return interstitialAdState == Words2Application.InterstitialAdState.NOT_SHOWING_INTERSTITIAL && currentActivity != null && !currentActivity.isFinishing();
    }

    private void onReadyToAdvance(Boolean ready)
    {
        // False values are ignored, and the subscription stays open until a true arrives.
        if (ready)
        {
            checkCurrentMotdGame();
            // Unsubscribing after the first true makes the check run once per submitted move, even
            // if the ad state keeps changing afterwards.
            adSubscription.unsubscribe();
        }
    }

    /**
     * Check the current game for MOTD and do something if necessary.
     */
    private void checkCurrentMotdGame()
    {
        // Only the current game is checked, and only when it is a match-of-the-day game still in
        // progress; a missing game is logged instead of thrown back to the event dispatcher.
        try
        {
            long currentGameID = gameCenter.getCurrentGameId();
            Game currentGame = gameCenter.getGame(currentGameID);

            if (currentGame.isMatchOfTheDayGame() && !currentGame.isGameOver())
            {
                stageMoveSubmitted(currentGame);
            }
        }
        catch (GameNotFoundException ex)
        {
            exceptionLogger.caughtException(new Exception("Can't find game ID for MOTD."));
        }
    }

    /**
     * Marks the match of the day as played for today and notifies listeners that the suggestions changed.
     */
    public void stageMOTDGameCreated()
    {
        this.featuredUserManager.markUserAsPlayedForToday();
        this.eventBus.dispatchEvent(new Event(Event.Type.DISCOVER_SUGGESTED_FRIENDS_UPDATED));
    }

    protected void stageMoveSubmitted(Game game)
    {
        long gameId = game.getGameId();
        // A stored -1 means the game is not being counted; counting starts only if the game has at
        // most one move, so a game already past its first move when first seen is skipped.
        int existingMoves = repository.getMOTDGameMoves(gameId);

        if(existingMoves == -1){
            if (!(game.getNumberOfMoves() <= 1)) // they already moved in gamecenter, abort
            {
                return;
            }
        }

        // Example with reward moves 3: the first counted move stores 1, the next stores 2, and the
        // third reaches 3, which shows the reward and stores -1. A later move then finds -1 and,
        // with more than one move in the game, returns without counting.
        int newMoves = existingMoves == -1 ? 1 : existingMoves + 1;
        if (newMoves < eosConfig.getRewardMoves())
        {
            setMotdGameMoves(gameId, newMoves);
        }
        else
        {
            // The reward is shown before the count is reset; the navigator receives this manager
            // as well as the reward config.
            displayRewards();
            setMotdGameMoves(gameId, -1);
        }
    }

    public void displayRewards()
    {
        // Uses whatever activity the application reports as current at the moment of the call.
        new MatchOfTheDayRewardNavigator(app.getCurrentActivity(), app, eosConfig, taxonomyHelper, this).execute(null);
    }

    private void setMotdGameMoves(long gameId, int moves)
    {
        repository.setMOTDGameMoves(gameId, moves);
    }

    public boolean isExperimentEnabled()
    {
        return eosConfig.isEnabled();
    }

    public void trackUserEnabled(boolean enable){
        // Only records the setting in analytics; no state in this class changes.
        taxonomyHelper.trackSettings(enable);

    }

    public boolean wantToShow()
    {
        // With a debug override set, only connectivity matters, so the opponent is offered again
        // even after today's game was created.
        boolean isConnected = connectivityManager.isConnected();

        if (!TextUtils.isEmpty(debugOverrideUserName))
        {
            return isConnected;
        }
        else
        {
            boolean hasAlreadyPlayedMotdToday = featuredUserManager.hasGameBeenCreatedForMOTDToday();
            return isConnected && !hasAlreadyPlayedMotdToday;
        }

    }

    public DiscoverUser getMOTDUser()
    {

        // Three sources are tried in order: the cached user, the debug override, then the discover
        // manager's current user, with an asynchronous request as the fallback.
        if (this.motdUser != null)
        {
            return this.motdUser;
        }
        else if (!TextUtils.isEmpty(debugOverrideUserName))
        {
            // in this case we haven't resolved the debugOverrideUserName to a user.
            DiscoverUser user = findMotdUser();
            // findMotdUser returns a user only from the id lookup or the discover cache; a server
            // search result arrives later through applyMotdUser and an event, so this call returns
            // null in the meantime.
            if (user != null)
            {
                applyMotdUser(user);
                return this.motdUser;
            }
            else
            {
                return null;
            }
        }
        else
        {
            DiscoverUser discoverUser = discoverManager.getCurrentMatchOfTheDayUser();
            if (discoverUser != null)
            {
                applyMotdUser(discoverUser);
                return this.motdUser;
            }
            else if(this.wantToShow() && !this.motdUserFetchRequested)
            {
                this.motdUserFetchRequested = true;
                discoverManager.getMatchOfTheDay(new AppModelCallback<DiscoverUser>() {
                    @Override
                    public void onComplete(DiscoverUser user) {
                        if(user != null ) {
                            applyMotdUser(user);
                            eventBus.dispatchEvent(new Event(Event.Type.DISCOVER_SUGGESTED_FRIENDS_UPDATED));
                        }
                    }

                    @Override
                    public void onError(AppModelErrorCode errorCode, String errorMessage) {
                        // Clearing the flag lets a later getMOTDUser call retry the request.
                        MatchOfTheDayManager.this.motdUserFetchRequested = false;
                    }
                });
            }
        }
        return null;
    }

    private DiscoverUser findMotdUser()
    {
        // The flag is set on the first call and stays set until onLogout, so the override lookup
        // runs once; later calls return null unless a user has already been applied.
        if (this.motdUserFetchRequested)
        {
            return null;
        }

        this.motdUserFetchRequested = true;

        if (TextUtils.isEmpty(debugOverrideUserName))
        {
            return null;
        }

        try
        {
            // if the user inputs a user ID, quick return.
            long userId = Long.valueOf(debugOverrideUserName);
            // A numeric override that matches no discover user falls through to the name searches
            // below, using the same text.
            DiscoverUser discoverUser = this.discoverManager.getDiscoverUserWithUserId(userId);
            if (discoverUser != null)
            {
                return discoverUser;
            }
        }
        catch (NumberFormatException ex)
        {
            // if it's not a valid ID, it's probably a username.
        }

        // first check the discover cache
        List<DiscoverUser> discoverUsers = this.discoverManager.getCachedDiscoverUsers();
        if (discoverUsers != null && discoverUsers.size() > 0)
        {
            for (int i = 0, size = discoverUsers.size(); i < size; i++)
            {
                DiscoverUser discoverUser = discoverUsers.get(i);
                // An exact, case-sensitive name match; the first matching entry wins.
                if (discoverUser.getUser().getName().equals(debugOverrideUserName))
                {
                    return discoverUser;
                }
            }
        }

        // then make a request to the server
        try
        {
            // The search result is handled asynchronously, so this method returns null even when
            // the search later succeeds. The callback wraps the found user in a DiscoverUser with
            // empty text fields and applies it.
            this.app.getUserCenter().searchUser(debugOverrideUserName, new AppModelCallback<User>()
            {
                @Override
                public void onComplete(User user)
                {
                    if (user != null)
                    {
                        DiscoverUser discoverUser = new DiscoverUser(user, user.getName(), "", user.getProfilePictureURL(), "", null, 0L);
                        applyMotdUser(discoverUser);
                        eventBus.dispatchEvent(new Event(Event.Type.DISCOVER_SUGGESTED_FRIENDS_UPDATED));
                    }
                }

                @Override
                public void onError(AppModelErrorCode errorCode, String errorMessage)
                {

                }
            });
        }
        catch (UserNotFoundException ex)
        {
            return null;
        }

        return null;
    }

    public boolean getIsMOTDUserFacebookFriend()
    {
        return motdUserIsFacebookFriend;
    }

    /**
     * Every resolved user passes through here, which keeps the featured-user manager and the
     * friend flag in step with motdUser.
     */
    private void applyMotdUser(@NonNull DiscoverUser user)
    {
        this.motdUser = user;
        featuredUserManager.setMatchOfTheDay(this.motdUser);
        // Reset first, so that without a valid Facebook session the flag is false even if the
        // previous user was a friend.
        this.motdUserIsFacebookFriend = false;
        if (facebookManager.isSessionValid())
        {
            this.motdUserIsFacebookFriend = facebookManager.getCurrentFacebookUser().isAppFriend(motdUser.getUser().getFacebookId());
        }
    }

    public List<String> getDebugInfo()
    {
        // Config values come first, followed by whatever the repository reports.
        List<String> debugInfo = new ArrayList<>();
        debugInfo.add("Moves: " + String.valueOf(this.eosConfig.getRewardMoves()));
        debugInfo.add("Time (s): " + String.valueOf(this.eosConfig.getRewardTimeSeconds()));
        debugInfo.add("Coins: " + String.valueOf(this.eosConfig.getRewardCoins()));
        debugInfo.add("Text Time: " + this.eosConfig.getRewardTimeString());
        debugInfo.add("Text Coins: " + this.eosConfig.getRewardCoinString());
        debugInfo.add("Experiment Enabled: " + (isExperimentEnabled() ? "Yes (on)" : "No (off)"));
        debugInfo.addAll(this.repository.getDebugInfo());

        return debugInfo;
    }

    /**
     * Persists the name only; the field that getMOTDUser reads was loaded from the repository in
     * the constructor.
     */
    public void setDebugOverrideUserName(String debugOverrideUserName) {
        this.repository.setDebugOverrideUserName(debugOverrideUserName);
    }

    public String getDebugOverrideUserName() {
        return this.repository.getDebugOverrideUserName();
    }

    /**
     * Counts one move on every tracked game, whether or not it is the current game; a game id that
     * no longer resolves is logged and set back to -1.
     */
    public void debugAdvanceAll()
    {
        List<Long> gameIDs = this.repository.getAllGameIDs();
        for (int i = 0, size = gameIDs.size(); i < size; i++)
        {
            long gameId = gameIDs.get(i);
            try
            {
                Game game = gameCenter.getGame(gameId);
                stageMoveSubmitted(game);
            }
            catch (GameNotFoundException ex)
            {
                exceptionLogger.caughtException(new Exception("Can't find game ID for MOTD."));
                setMotdGameMoves(gameId, -1);
            }
        }
    }

    /**
     * Check all current games to see if they're stale and reset them.
     */
    private void resetStaleMotdGames()
    {
        // games that are over or have more than twice the reward moves are cleared.
        int expirationMoves = eosConfig.getRewardMoves() << 1;

        GameCenter gameCenter = app.getGameCenter();
        List<Long> motdGameIDs = repository.getAllGameIDs();
        for (int i = 0, size = motdGameIDs.size(); i < size; i++)
        {
            long gameId = motdGameIDs.get(i);
            // Defaults to true, so a game id that throws GameNotFoundException is cleared.
            boolean clearGame = true;
            try
            {
                Game game = gameCenter.getGame(gameId);
                // Example with reward moves 3: the limit is 6 (3 shifted left once), so a tracked
                // game that is over or has 7 or more moves is reset to -1, while one with 6 moves
                // keeps its count.
                clearGame = game.isGameOver() || game.getNumberOfMoves() > expirationMoves;
            }
            catch (GameNotFoundException ex)
            {
                // games that can't be found are cleared as well.
            }

            if (clearGame)
            {
                repository.setMOTDGameMoves(gameId, -1);
            }
        }
    }

    /**
     * Wipes out local caches for matchoftheday.
     */
    public void onLogout()
    {
        // wipe out moves per game ID.
        repository.resetAllProgress();
        // wipe out user names.
        this.featuredUserManager.purgeFeaturedUserHistory();
        this.featuredUserManager.purgeFeaturedUserToday();
        // reset user name cache.
        this.motdUser = null;
        // Clearing the fetch flag lets the next getMOTDUser call start a new lookup.
        this.motdUserIsFacebookFriend = false;
        this.motdUserFetchRequested = false;
        // reset the EOS config.
        this.eosConfig.onLogout();
    }

    /**
     * Fetches rivalry stats for the match of the day user and calls an appModelCallback with a rival stats map.
     */
    public void findMotdGameStats(AppModelCallback<Map<Long, WFRivalryStats>> appModelCallback){
        // Returns without calling the callback when no user is resolved yet, so the caller
        // receives neither a result nor an error.
        if(getMOTDUser() == null){
            return;
        }
        // A non-null first result means motdUser is now set, so this second call returns the same
        // cached user.
        DiscoverUser matchOfTheDayUser = getMOTDUser();
        List<Long> userIds = new ArrayList<>();
        userIds.add(matchOfTheDayUser.getUser().getUserId());
        // Only onComplete forwards the stats map to the caller; onPostExecute does nothing.
        this.statsManager.getRivalStats(userIds, false, new SimpleRemoteServiceCallback<Map<Long, WFRivalryStats>, Map<Long, WFRivalryStats>>(app, appModelCallback) {
            @Override
            public void onComplete(int i, Map<Long, WFRivalryStats> longWFRivalryStatsMap) {
                appModelCallback.onComplete(longWFRivalryStatsMap);
            }

            @Override
            public void onPostExecute(int i, Map<Long, WFRivalryStats> longWFRivalryStatsMap) {

            }
        });
    }

    public boolean isRewardDialogShowing()
    {
        return rewardDialogShowing;
    }

    public void setIsRewardDialogShowing(boolean rewardDialogShowing)
    {
        this.rewardDialogShowing = rewardDialogShowing;
    }
}
