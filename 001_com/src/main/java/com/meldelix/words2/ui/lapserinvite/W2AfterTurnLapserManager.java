/*
 * Assembles the JSON list shown after a turn: the player's waiting games, then one extra entry
 * chosen by the configured third-slot source. The configuration is read from the optimization into
 * fields when the first EOS_ASSIGN_SUCCEEDED event arrives after registration. Until then the
 * feature stays off. Each friend that is picked has a view counted in a SharedPreferences shown
 * list, and reaching the view cap moves that friend into a time-stamped cooling-off list, which
 * the pickers skip. logout wipes both lists, turns the feature off and re-registers, so the
 * configuration is read again on the next assignment.
 */
package com.meldelix.words2.ui.lapserinvite;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.GameViewModel;
import com.meldelix.wwf2.free.AfterTurnUserType;
import com.meldelix.wwf2.free.GameOverType;
import com.meldelix.wwf2.free.ThirdSlotSort;
import com.meldelix.wwf2.free.ThirdSlotSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the after-turn navigation list: the player's next turn games plus one suggested
 * friend, taken from react friends or lapsed friends as set by the
 * "wwf2_afterturn_lapser_invite" EOS optimization. A friend shown as often as the view cap
 * allows goes into a cooling-off list for a number of days.
 */

@Singleton
public class W2AfterTurnLapserManager implements EventBus.IEventHandler {

  /**
   * These are keys in the class's private preferences file. The cooling-off list is a JSON object
   * that maps the time of adding, in ms as a string, to a user id. The shown list maps a user id
   * string to its current view count.
   */
  public static final String LT_AFTERTURN_COOLINGOFF_LIST = "AfterTurnCoolingOffList";
  public static final String LT_AFTERTURN_SHOWN_LIST = "AfterTurnShownList";

  private boolean featureOn = false;
  /**
   * Stored as ordinals and turned back into constants by indexing ThirdSlotSource.values().
   */
  private int thirdSlotSource = ThirdSlotSource.ACTIVE.ordinal();
  /**
   * The view cap and the cooldown are only assigned when the optimization has the feature on. They
   * then default to 5 views and 14 days.
   */
  private int thirdSlotViewCap;
  private int thirdSlotCooldownDays;
  private int thirdSlotSort = ThirdSlotSort.HEAD_TO_HEAD.ordinal();

  private Words2UserCenter userCenter;
  private Words2GameCenter gameCenter;

  private Words2ZTrackHelper trackHelper;

  private Words2Application application;

  private EventBus eventBus;

  private EOSManager eosManager;

  private SharedPreferences preferences;

  @Inject
  public W2AfterTurnLapserManager(Words2Application application,
                                  Words2UserCenter userCenter,
                                  Words2GameCenter gameCenter,
                                  EventBus eventBus,
                                  Words2ZTrackHelper trackHelper,
                                  EOSManager eosManager) {
    this.application = application;
    this.trackHelper = trackHelper;
    // A single private preferences file holds both the shown list and the cooling-off list, which
    // is why logout can clear everything at once.
    this.preferences = this.application.getSharedPreferences("W2AfterTurnLapserManager", Context.MODE_PRIVATE);
    this.eventBus = eventBus;
    this.userCenter = userCenter;
    this.gameCenter = gameCenter;
    this.eosManager = eosManager;

    // The configuration is not read here, so featureOn stays false, and every list call returns
    // "[]", until this event arrives.
    this.eventBus.registerEvent(new Event.Type[]{
            Event.Type.EOS_ASSIGN_SUCCEEDED,
    }, this);

    this.userCenter.updateReactFriends();
  }

  /**
   * Uppercasing makes the name match case-insensitive, so "lapser" resolves to LAPSER's ordinal. A
   * null name, or a name with no matching constant, falls back to defaultSource because the
   * IllegalArgumentException is swallowed.
   */
  private static int parseSlotSource(String source, int defaultSource) {
    if (null != source) {
      try {
        return ThirdSlotSource.valueOf(source.toUpperCase()).ordinal();
      } catch (IllegalArgumentException ex) {
      }
    }
    return defaultSource;
  }

  /**
   * Works the same way as parseSlotSource, but for ThirdSlotSort.
   */
  private static int parseSlotSort(String sort, int defaultSort) {
    if (null != sort) {
      try {
        return ThirdSlotSort.valueOf(sort.toUpperCase()).ordinal();
      } catch (IllegalArgumentException ex) {
      }
    }
    return defaultSort;
  }

  /**
   * Builds the after-turn list as a JSON array: up to numGames of the player's turn games,
   * then one suggested entry when numSlots is positive.
   * @param numGames number of turn games to list
   * @param numSlots whether an extra suggestion is wanted (positive)
   * @param bannedUserID not used
   * @return the JSON array as a string
   */
  public String getAfterTurnSuggestedGames(int numGames, int numSlots, long bannedUserID) {
    JSONArray afterTurnNavData = new JSONArray();

    if(!featureOn) {
      return afterTurnNavData.toString();
    }

    // Expired cooling-off entries are pruned first, so friends whose cooldown ended can be picked
    // again in this same call.
    pruneCoolingOffList();

    List<Game> myTurnGames = gameCenter.getNextYourTurnGames(0);
    // first turn game that did not fit into the list
    Game firstTurnGame = null;

    // The extra slot is handled inside this block, so when there are no turn games at all the
    // result has no suggested entry either.
    if( !ListUtils.isEmpty(myTurnGames) ) {
      int gameCount = 0;
      for (Iterator<Game> it = myTurnGames.iterator(); it.hasNext(); ) {
        Game myTurnGame = it.next();

        // The first numGames games are appended and the next one is held back as a fallback. For
        // example, with numGames 2 and four waiting games, games 1 and 2 are appended and game 3
        // becomes firstTurnGame.
        if (gameCount < numGames) {
          afterTurnNavData.put(gameToJson(myTurnGame));
          ++gameCount;
        } else {
          firstTurnGame = myTurnGame;
          break;
        }
      }
      // Only the sign of numSlots matters here: at most one extra entry is added, whatever its
      // value.
      if (0 < numSlots) {
        // pick the extra slot from lapsed or react friends, as set by EOS
        switch (ThirdSlotSource.values()[thirdSlotSource]) {
          case LAPSER:
            JSONObject lapserJson = buildFriendJson(pickLapsedFriend(), AfterTurnUserType.LapserInvite);
            // When no lapsed friend qualifies, or the user lookup fails, the JSON is null and
            // control falls into ACTIVE to try a react friend instead.
            if (null != lapserJson) {
              afterTurnNavData.put(lapserJson);
              break;
            }
            // we allow falling through to the active num slots, leaving out return statement
          case ACTIVE:
            JSONObject newUserJson =  buildFriendJson(pickReactFriend(),AfterTurnUserType.NewGame);
            if (null != newUserJson) {
              afterTurnNavData.put(newUserJson);
            }
            else {
              // firstTurnGame is null when there were no more turn games than numGames, and then
              // no extra entry is added.
              if (null != firstTurnGame) {
                JSONObject gameJson = gameToJson(firstTurnGame);
                if (null != gameJson) {
                  afterTurnNavData.put(gameJson);
                }
              }
            }

            break;
          default:
            // they get nothing
        }
      }
    }

    return afterTurnNavData.toString();
  }

  /**
   * Produces the same keys as buildFriendJson, so each array element has a single shape. userType
   * ExistingGame marks the entry as a game in progress. Returns null if any put throws
   * JSONException.
   */
  private static JSONObject gameToJson(Game game) {
    GameViewModel gameViewModel = new GameViewModel(game, GamePresenter.GameSection.YOUR_MOVE,true,false);
    JSONObject json = new JSONObject();
    try {
      json.put("displayName", game.getOpponentName());
      json.put("matchTime", gameViewModel.getTimeStamp(game));
      json.put("userId", game.getOpponentId());
      json.put("gameId", game.getGameId());
      json.put("playerScore", gameViewModel.getPlayerScore());
      json.put("opponentScore", gameViewModel.getOpponentScore());
      json.put("userType", AfterTurnUserType.ExistingGame.ordinal());
      json.put("gameOverType", GameOverType.Invalid.ordinal());
      json.put("gameMode", game.getGameBoardMode().ordinal());
    } catch (JSONException ex) {
      json = null;
    }
    return json;
  }

  /**
   * A user id of 0 means the picker found nobody, and it yields null. Otherwise the entry marks a
   * new game: gameId -1, an empty matchTime, zero scores and classic board mode, with the caller's
   * user type.
   */
  private JSONObject buildFriendJson(long user, AfterTurnUserType userType) {
    JSONObject json = new JSONObject();
    if (0 != user) {
      User gwfUser = null;
      try {
        // The picker has already recorded a view before this lookup. An unknown user returns null,
        // so the caller falls back to another source.
        gwfUser = userCenter.getUser(user);
      } catch (UserNotFoundException ex) {
        return null;
      }
      try {
        json.put("displayName", gwfUser.getDisplayName());
        json.put("matchTime", "");
        json.put("userId", user);
        json.put("gameId", -1);
        json.put("playerScore", 0);
        json.put("opponentScore", 0);
        json.put("userType", userType.ordinal());
        json.put("gameOverType", GameOverType.Invalid.ordinal());
        json.put("gameMode", Game.GameBoardMode.CLASSIC.ordinal());
      } catch (JSONException exy) {
        return null;
      }
      return json;
    }
    else {
      return null;
    }
  }

  /**
   * Picks the first react friend without an active game who is not cooling off.
   * @return the friend's user id, or 0 if there is none
   */
  private long pickReactFriend() {
    // grab top react friends
    List<ReactNoTurnSuggestedFriend> gwfSuggestions = userCenter.getReactFriends();
    if (ListUtils.isEmpty(gwfSuggestions)) {
      return 0;
    }

    // The cooling-off ids are read once, before the loop. The first react friend in list order who
    // has no active game with the player and is not cooling off wins.
    List<Long> coolingOffIds = getCoolingOffUserIds();
    for (Iterator<ReactNoTurnSuggestedFriend> it = gwfSuggestions.iterator(); it.hasNext(); ) {
      ReactNoTurnSuggestedFriend gwfSuggestion = it.next();
      long userId = gwfSuggestion.getGwfId();
      if (gameCenter.getNumberOfActiveGamesWithUser(userId) == 0 && !coolingOffIds.contains(userId) ) {
        recordShown(userId);
        return userId;
      }
    }
    return 0;
  }

  /**
   * Picks the lapsed friend, without an active game and not cooling off, with whom the
   * player has played the most games.
   * @return the friend's user id, or 0 if there is none
   */
  private long pickLapsedFriend() {

    List<Long> lapsedFriendss = userCenter.getLapsedFriends();

    // get all games
    List<Long> gameFriends = gameCenter.getAllIdsFromAllGames(false);

    //pick lapsed friend
    long friendChoice = 0;
    // Starting at -1 lets a friend with zero counted games still be chosen. Because the comparison
    // is strict, ties keep the earlier friend: with counts A=3, B=5, C=5, the choice is B.
    int bestFriendsScore = -1;
    // removeAll drops every cooling-off id from the list before scoring.
    lapsedFriendss.removeAll(getCoolingOffUserIds());
    for (Long lapsedFriend : lapsedFriendss) {
      long lapser = lapsedFriend.longValue();
      if (gameCenter.getNumberOfActiveGamesWithUser(lapser) != 0) {
        continue;
      }
      int numberOfGames = 0;
      for (Long gameOppoId : gameFriends) {
        if (gameOppoId.longValue() == lapser) {
          ++numberOfGames;
        }
      }
      if (numberOfGames > bestFriendsScore) {
        bestFriendsScore = numberOfGames;
        friendChoice = lapser;
      }
    }

    if (0 == friendChoice) {
      return 0;
    }
    recordShown(friendChoice);
    return friendChoice;
  }

  /**
   * Each key is the ms time at which an entry was added. An entry is removed once it is older than
   * the cooldown, and the list is written back only if something was removed.
   */
  private void pruneCoolingOffList() {
    JSONObject coolingOffList = loadCoolingOffList();
    boolean dirtyFlag = false;
    for (Iterator<String> keyIter = coolingOffList.keys(); keyIter.hasNext(); ) {
      String keyEntry = keyIter.next();
      long lastEntryTime = Long.parseLong(keyEntry);
      long difference = System.currentTimeMillis() - lastEntryTime;
      // The cast to long comes before the multiplications. Without it the int product would
      // overflow past 24 days: 25 days is 2,160,000,000 ms, which is above the int maximum of
      // 2,147,483,647. With 14 days the period is 1,209,600,000 ms.
      long coolingPeriodInMS = (long) thirdSlotCooldownDays * 24 * 60 * 60 * 1000; // days * hours * mins * secs * ms
      if (difference > coolingPeriodInMS) { // cooling period reached
        dirtyFlag = true;
        keyIter.remove();
      }
    }
    if (dirtyFlag) {
      saveCoolingOffList(coolingOffList);
    }
  }

  /**
   * The key is the current time, not the user id, so the same user can have more than one entry,
   * and getCoolingOffUserIds then lists that user more than once.
   */
  public void addUserIdToCoolingOffList(long userId) {
    JSONObject coolingOffList = loadCoolingOffList();
    try {
      coolingOffList.put(String.valueOf(System.currentTimeMillis()), userId);
    } catch (JSONException jex) {

    }
    saveCoolingOffList(coolingOffList);
  }

  /**
   * Counts one view of the user. With a cap of 5, the counts run 1 to 4 on the first four views,
   * and the fifth view sends the user to cooling off and resets the count to 0, so the first view
   * after the cooldown stores 1 again.
   */
  private void recordShown(long userId) {
    JSONObject shownList = loadShownList();
    String userIdStr = String.valueOf(userId);
    try {
      if (shownList.has(userIdStr)) {
        final int shownCount = shownList.getInt(userIdStr) + 1;
        if (shownCount == thirdSlotViewCap) {
          addUserIdToCoolingOffList(userId);
          shownList.put(userIdStr, 0); // the shown count starts over once the user goes into cooling off
        } else {
          shownList.put(userIdStr, shownCount);
        }
      } else {
        shownList.put(userIdStr, 1);
      }
    } catch (JSONException ex) {
    }
    // The shown list is written back on every call, using the asynchronous apply.
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(LT_AFTERTURN_SHOWN_LIST, shownList.toString());
    editor.apply();
  }

  @Override
  public void onEventDispatched(Event event) {
    // When the feature is off, the slot fields keep their previous values. The handler deregisters
    // either way, so only the first assignment after registration is applied.
    switch (event.getEventType()) {
      case EOS_ASSIGN_SUCCEEDED:
        Optimization optimization = eosManager.getOptimization("wwf2_afterturn_lapser_invite");
        if (optimization != null) {
          featureOn = optimization.getVariable("feature_on", false);
          if (featureOn) {
            thirdSlotSource = parseSlotSource(optimization.getVariable("third_slot_source"), ThirdSlotSource.ACTIVE.ordinal());
            thirdSlotViewCap = optimization.getVariable("third_slot_viewcap", 5);
            thirdSlotCooldownDays = optimization.getVariable("third_slot_cooldown", 14);
            thirdSlotSort = parseSlotSort(optimization.getVariable("third_slot_sort"), ThirdSlotSort.HEAD_TO_HEAD.ordinal());
          }
        }
        eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        break;
    }
  }

  /**
   * Collects the values, which are user ids, of the cooling-off object. A value that cannot be
   * read as a long is skipped.
   */
  private List<Long> getCoolingOffUserIds() {
    JSONObject coolingOffList = loadCoolingOffList();
    List<Long> userIdListResult = new ArrayList<>();
    for (Iterator<String> keyIter = coolingOffList.keys(); keyIter.hasNext(); ) {
      try {
        userIdListResult.add(coolingOffList.getLong(keyIter.next()));
      } catch (JSONException ex) {
      }
    }
    return userIdListResult;
  }

  /**
   * A missing preference defaults to "{}", and unparsable stored text also yields an empty object,
   * so callers always receive a usable JSONObject.
   */
  private JSONObject loadCoolingOffList() {
    String coolingOffList = preferences.getString(LT_AFTERTURN_COOLINGOFF_LIST, (new JSONObject()).toString());
    JSONObject result = null;
    try {
      result = new JSONObject(coolingOffList);
    } catch (JSONException ex) {
      result = new JSONObject();
    }
    return result;
  }

  private void saveCoolingOffList(JSONObject coolingOffList) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(LT_AFTERTURN_COOLINGOFF_LIST, coolingOffList.toString());
    editor.apply();
  }

  private JSONObject loadShownList() {
    String shownList = preferences.getString(LT_AFTERTURN_SHOWN_LIST, (new JSONObject()).toString());
    JSONObject result = null;
    try {
      result = new JSONObject(shownList);
    } catch (JSONException ex) {
      result = new JSONObject();
    }
    return result;
  }

  /**
   * Clears both stored lists, along with everything else in this preferences file, and turns the
   * feature off. Re-registering makes the next assignment read the optimization again.
   */
  public void logout() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.clear();
    editor.apply();
    featureOn = false;

    this.eventBus.registerEvent(new Event.Type[]{
            Event.Type.EOS_ASSIGN_SUCCEEDED,
    }, this);
  }
}
