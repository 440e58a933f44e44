package com.meldelix.words2.gameslist;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.managers.FeaturedUserManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.MatchOfTheDayRewardNavigator;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton that tracks moves in Match of the Day games created by the current user and shows the
 * reward once a game reaches the configured move count.
 */
@Singleton
public class MatchOfTheDayManager implements EventBus.IEventHandler
{
  final EventBus eventBus;

  private final DiscoverManager          discoverManager;
  private final FacebookManager          facebookManager;
  private final FeaturedUserManager      featuredUserManager;
  private final Words2Application       application;
  private final Words2ConnectivityManager connectivityManager;
  private final ExceptionLogger          exceptionLogger;
  private final MatchOfTheDayEOSConfig   eosConfig;
  private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
  private final GameCenter         gameCenter;
  private final MatchOfTheDayRepository  repository;

  private DiscoverUser motdUser;
  private boolean      motdUserFacebookFriend;
  private boolean      userLookupPending;
  private String       debugOverrideUserName;

  @Inject
  public MatchOfTheDayManager(Words2Application application, ExceptionLogger exceptionLogger,
                              FacebookManager facebookManager, Words2ConnectivityManager connectivityManager,
                              DiscoverManager discoverManager, FeaturedUserManager featuredUserManager,
                              EventBus eventBus,
                              MatchOfTheDayEOSConfig eosConfig,
                              MatchOfTheDayTaxonomyHelper taxonomyHelper,
                              GameCenter gameCenter,
                              MatchOfTheDayRepository repository)
  {
    this.application = application;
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

    // The move listener is registered only if the experiment is enabled at construction; turning
    // it on later does not register it until a new instance is built.
    if(this.isExperimentEnabled())
    {
      this.eventBus.registerEvent(Event.Type.GAME_MOVE_SUBMITTED, this);
    }

    // The override name is read once here, so a later setDebugOverrideUserName is not seen by
    // wantToShow or getMOTDUser on this instance.
    this.debugOverrideUserName = repository.getDebugOverrideUserName();

    // Clear out cached records for stale games.
    resetStaleGameRecords();
  }

  @Override
  public void onEventDispatched(Event event)
  {
    switch(event.getEventType())
    {
      case GAME_MOVE_SUBMITTED:
      {
        try
        {
          // Get current game.
          long gameID = gameCenter.getCurrentGameId();
          Game moveGame = gameCenter.getGame(gameID);

          // If the current game is a running MOTD game this user created, stage the move.
          if(moveGame.isMatchOfTheDayGame() && moveGame.getCreatedByUserId() == application.getUserCenter().getUserId() && !moveGame.isGameOver())
          {
            stageMoveSubmitted(moveGame);
          }
        }
        catch(GameNotFoundException | UserNotFoundException e)
        {
          // Both lookup failures are logged the same way and the move goes untracked.
          this.exceptionLogger.caughtException(new Exception("Can't find game ID for MOTD."));
        }
        break;
      }
    }
  }

  /**
   * Marks today as played before dispatching, so listeners that rebuild the list see the updated
   * state.
   */
  public void stageMOTDGameCreated()
  {
    // ALWAYS sets the current user as having played for today.
    featuredUserManager.markUserAsPlayedForToday();

    // Notify listeners that the discover list changed.
    eventBus.dispatchEvent(new Event(Event.Type.DISCOVER_SUGGESTED_FRIENDS_UPDATED));
  }

  /**
   * Advances the stored move count for a game and grants the reward on the move that reaches the
   * threshold. With getRewardMoves() of 3, a new game is stored as 1, then 2, and the third call
   * shows rewards and drops the record.
   */
  public void stageMoveSubmitted(Game game)
  {
    final long gameId = game.getGameId();
    final int moves = repository.getMOTDGameMoves(gameId);

    int nextMoves = 1;

    // If no key, the reference point is -1.
    if(moves == -1)
    {
      // Only start tracking games that are on their first move.
      if(game.getNumberOfMoves() > 1)
      {
        return;
      }
    }
    else
    {
      nextMoves = moves + 1;
    }

    // If getRewardMoves() is 1 or less, the first tracked move shows rewards straight away.
    if(nextMoves < eosConfig.getRewardMoves())
    {
      // Update move count for this game, continue.
      setGameMoveCount(gameId, nextMoves);
    }
    else
    {
      // Trigger reward view.
      displayRewards();

      // Once rewards are granted, remove game from our tracking.
      setGameMoveCount(gameId, -1);
    }
  }

  public void displayRewards()
  {
    (new MatchOfTheDayRewardNavigator(application.getCurrentActivity(),
                                      application,
                                      eosConfig,
                                      taxonomyHelper)).execute(null);
  }

  // Move count of -1 removes the game.
  private void setGameMoveCount(long id, int count)
  {
    // Update game record for this game ID.
    repository.setMOTDGameMoves(id, count);
  }

  public boolean isExperimentEnabled()
  {
    return this.eosConfig.isEnabled();
  }

  public void setUserEnabled(boolean enabled)
  {
    this.repository.setMatchOfTheDayEnabled(enabled);

    taxonomyHelper.trackSettings(enabled);
  }

  public boolean getUserEnabled()
  {
    return this.repository.getIsMatchOfTheDayEnabled();
  }

  // Should the game list UI show the MOTD?
  public boolean wantToShow()
  {
    // True if we're online and either a debug override is set or no MOTD game has been created today.
    return (this.connectivityManager.isConnected() &&
            (!TextUtils.isEmpty(debugOverrideUserName) || !featuredUserManager.hasGameBeenCreatedForMOTDToday()));
  }

  /**
   * Returns the cached MOTD user, or null while a lookup is running. Callers get the result later
   * through a DISCOVER_SUGGESTED_FRIENDS_UPDATED event.
   */
  public DiscoverUser getMOTDUser()
  {
    // Bail immediately if MOTD is disabled.
    if(!this.isExperimentEnabled())
    {
      return null;
    }

    // If we already have a MOTD user, return them.
    if(this.motdUser != null)
    {
      return this.motdUser;
    }
    // If we have a user ID override, build data for that user.
    else if(!TextUtils.isEmpty(debugOverrideUserName))
    {
      // findMotdUser returns a user only from local data; otherwise this returns null and may set
      // the user asynchronously.
      DiscoverUser overrideUser = findMotdUser();
      if (overrideUser != null) {
        setMotdUser(overrideUser);
        return this.motdUser;
      }
    }
    // Get today's DiscoverUser object.  Will be null if we don't have a current record.
    else
    {
      DiscoverUser discoverUserToday = this.discoverManager.getCurrentMatchOfTheDayUser();
      if (discoverUserToday != null)
      {
        setMotdUser(discoverUserToday);
        return this.motdUser;
      }
      // We didn't have a user and don't have a request out.  Make one.
      else if (wantToShow() && !userLookupPending)
      {
        userLookupPending = true;
        this.discoverManager.getMatchOfTheDay(new AppModelCallback<DiscoverUser>() {
          @Override
          public void onComplete(DiscoverUser discoverUser) {
            if(discoverUser != null)
            {
              setMotdUser(discoverUser);
              eventBus.dispatchEvent(new Event(Event.Type.DISCOVER_SUGGESTED_FRIENDS_UPDATED));
            }
          }

          @Override
          public void onError(AppModelErrorCode errorCode, String errorMessage) {
            // Not much we can do here beyond allowing a later lookup.
            userLookupPending = false;
          }
        });
      }
    }

    // Otherwise, no MOTD user to return.
    return null;
  }

  /**
   * Resolves the override name in order: as a numeric user ID, then by exact name among the cached
   * discover users, then through an asynchronous server search. Returns null if already pending or
   * if only the search remains.
   */
  private DiscoverUser findMotdUser()
  {
    DiscoverUser discoverUser = null;
    if (userLookupPending) return null;

    // The pending flag is set before the checks, so even a match that returns at once blocks every
    // later call.
    userLookupPending = true;

    // Nothing to look up without an override.
    if(TextUtils.isEmpty(debugOverrideUserName)) return null;

    // First try to interpret it as a number (user ID).
    try
    {
      long debugOverrideUserId = Long.valueOf(debugOverrideUserName);
      discoverUser = discoverManager.getDiscoverUserWithUserId(debugOverrideUserId);
      if(discoverUser != null)
      {
        return discoverUser;
      }
    }
    catch(NumberFormatException nve)
    {
      // To be expected.
    }

    // Second, if it's not null, search cached discover user array for name match.
    List<DiscoverUser> discoverUsers = this.discoverManager.getCachedDiscoverUsers();
    if((discoverUsers != null) && (discoverUsers.size() > 0))
    {
      for(DiscoverUser candidateUser : discoverUsers)
      {
        // The comparison is exact and case-sensitive.
        if(candidateUser.getUser().getName().equals(debugOverrideUserName))
        {
          return candidateUser;
        }
      }
    }

    // Third, try to resolve it as a username.
    try
    {
      application.getUserCenter().searchUser(debugOverrideUserName, new AppModelCallback<User>() {
        @Override
        public void onComplete(User user) {
          if (user != null) {
            // Build a DiscoverUser from this User.
            DiscoverUser discoverUser = new DiscoverUser(user,
                    user.getName(),
                    "",
                    user.getProfilePictureURL(),
                    "",
                    null,
                    0L
            );
            // Set and raise event.
            setMotdUser(discoverUser);
            eventBus.dispatchEvent(new Event(Event.Type.DISCOVER_SUGGESTED_FRIENDS_UPDATED));
          }
        }

        @Override
        public void onError(AppModelErrorCode appModelErrorCode, String error) {

        }
      });
    }
    catch(UserNotFoundException unfe) { }

    return null;
  }

  public boolean getIsMOTDUserFacebookFriend()
  {
    return this.motdUserFacebookFriend;
  }

  /**
   * Also pushes the user to FeaturedUserManager, and resets the Facebook-friend flag so it stays
   * false without a valid session.
   */
  final void setMotdUser(@NonNull DiscoverUser newUser)
  {
    motdUser = newUser;
    featuredUserManager.setMatchOfTheDay(motdUser);
    motdUserFacebookFriend = false;
    if(facebookManager.isSessionValid())
    {
      motdUserFacebookFriend = facebookManager.getCurrentFacebookUser().isAppFriend(this.motdUser.getUser().getFacebookId());
    }
  }

  public String getDebugInfo()
  {
    StringBuilder output = new StringBuilder();
    output.append("=== Current Status ===\n");
    output.append("User Opt In/Out: ").append(getUserEnabled() ? "Yes (on)" : "No (off)").append("\n");
    output.append("Moves: ").append(String.valueOf(this.eosConfig.getRewardMoves()))
          .append(" Time (s): ").append(String.valueOf(this.eosConfig.getRewardTimeSeconds()))
          .append(" Coins: ").append(String.valueOf(this.eosConfig.getRewardCoins())).append("\n")
          .append("Text Time: ").append(this.eosConfig.getRewardTimeString())
          .append(" Text Coins: ").append(this.eosConfig.getRewardCoinString()).append("\n");
    output.append("Experiment Enabled: ").append(isExperimentEnabled() ? "Yes (on)" : "No (off)").append("\n\n");

    // Add underlying storage info.
    output.append(repository.getDebugInfo());

    return output.toString();
  }

  public void setDebugOverrideUserName(String debugUserName)
  {
    repository.setDebugOverrideUserName(debugUserName);
  }

  public String getDebugOverrideUserName()
  {
    return repository.getDebugOverrideUserName();
  }

  /**
   * Debug helper that applies one staged move to every tracked game, which can trigger rewards.
   */
  public void debugAdvanceAll()
  {
    List<Long> gameIDs = repository.getAllGameIDs();
    final int gameCount = gameIDs.size();

    // For all cached game IDs, fetch and then apply staged move.
    for(int gameIndex = 0; gameIndex < gameCount; gameIndex++)
    {
      final long gameID = gameIDs.get(gameIndex);
      Game fetchedGame;
      try
      {
        fetchedGame = gameCenter.getGame(gameID);
        stageMoveSubmitted(fetchedGame);
      }
      catch(GameNotFoundException gnfe)
      {
        this.exceptionLogger.caughtException(new Exception("Can't find game ID for MOTD."));

        // Stop tracking this game.
        setGameMoveCount(gameID, -1);
      }
    }
  }

  // Cull any cached records that are stale, i.e. the game is missing, over,
  // or longer than twice the reward move count.
  private void resetStaleGameRecords()
  {
    // For example, a reward-move count of 5 gives a limit of 10, and games past 10 moves are
    // dropped.
    final int maxLength = 2 * this.eosConfig.getRewardMoves();
    // Uses the application's game center rather than the injected one.
    GameCenter gameCenter = application.getGameCenter();

    // Get all tracked game IDs.
    final List<Long> gameIDs = repository.getAllGameIDs();
    final int gameCount = gameIDs.size();

    // For all cached game IDs...see if you should stick around.
    for(int gameIndex = 0; gameIndex < gameCount; gameIndex++)
    {
      final long gameID = gameIDs.get(gameIndex);

      Game fetchedGame;
      boolean shouldRemove = true;
      try
      {
        fetchedGame = gameCenter.getGame(gameID);

        // Next, remove games that are either over or extra long.
        if(fetchedGame.isGameOver() || (fetchedGame.getNumberOfMoves() > maxLength))
        {
          shouldRemove = true;
        }
        else
        {
          shouldRemove = false;
        }
      }
      catch(GameNotFoundException gnfe)
      {
        // Missing game gets nixed.
        shouldRemove = true;
      }

      if(shouldRemove)
      {
        // Stop tracking this game.
        setGameMoveCount(gameID, -1);
      }
    }
  }

  /**
   * Clears stored progress, the featured-user history, in-memory state and the config, so the next
   * account starts fresh and can make a new lookup.
   */
  public void onLogout() {
    this.repository.resetAllProgress();

    this.featuredUserManager.purgeFeaturedUserHistory();
    this.featuredUserManager.purgeFeaturedUserToday();

    this.motdUser = null;
    this.motdUserFacebookFriend = false;
    this.userLookupPending = false;

    this.eosConfig.onLogout();
  }
}
