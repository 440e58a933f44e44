/*
 * Builds the JSON list of games and at most one friend suggested after a turn, and keeps
 * per-friend view counts and cooling-off times in private shared preferences.
 * getAfterTurnSuggestedGames first fills slots with your-turn games, then picks one third-slot
 * entry according to the config: a lapsed friend, a friend with no active game, or one leftover
 * game. Picking a friend adds one view to the shown list. Once a friend's count reaches the
 * configured view cap, the friend moves to the cooling-off list and is skipped until the cooldown
 * in days has passed. logout clears both lists.
 */
package com.meldelix.words2.lapserinvite.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenter.GameSection;
import com.meldelix.words2.ui.main.gamelist.celldata.GameViewModel;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class W2AfterTurnLapserManager {
    private Words2Application application;
    private SharedPreferences preferences;
    private Words2UserCenter userCenter;
    private W2AfterTurnLapserEOSConfig eosConfig;
    private GameCenter gameCenter;
    private GameRepository gameRepository;

    /**
     * The ordinals of these constants go into the JSON "userType" and "gameOverType" fields, so
     * the order of the constants fixes the numbers the dialog receives.
     */
    enum UserType {
        Rematch, ExistingGame, NewGame, LapserInvite;
    }

    /**
     * The config stores ordinals of this enum and getAfterTurnSuggestedGames indexes values() with
     * them, so the order of the constants must stay fixed.
     */
    enum ThirdSlotSource {
        ACTIVE, LAPSER
    }

    enum ThirdSlotSort {
        HEAD_TO_HEAD
    }

    enum GameOverType {
        Invalid, PlayerWon, PlayerLost, Tie;
    }

    /**
     * Manages deciding which games and users to show for the after turn suggested games dialog.
     *
     * Each entry contains:
     *      display name
     *      match time
     *      user ID (opponent id)
     *      game ID (or -1)
     *      player score
     *      opponent score
     *      user type, game over type and game mode
     *   */
    @Inject
    public W2AfterTurnLapserManager(Words2Application application, Words2UserCenter userCenter, GameCenter gameCenter, W2AfterTurnLapserEOSConfig eosConfig, GameRepository gameRepository) {
        this.application = application;
        this.eosConfig = eosConfig;
        this.gameRepository = gameRepository;
        // The file name isolates this manager's state, which logout clears
        // completely.
        preferences = this.application.getSharedPreferences("W2AfterTurnLapserManager", Context.MODE_PRIVATE);
        this.userCenter = userCenter;
        this.gameCenter = gameCenter;
        // This asks the user center to update the react friends that findNewGameFriendId reads
        // later.
        this.userCenter.updateReactFriends();
    }

    /**
     * The result is a JSON array string. It is empty when the feature is off or there are no
     * your-turn games. Otherwise it holds up to availableGames game entries and, when
     * availableUsers is positive, at most one more entry.
     */
    public String getAfterTurnSuggestedGames(int availableGames, int availableUsers, long gameTimeJoined) {
        JSONArray array = new JSONArray();
        if (!eosConfig.featureOn) {
            return array.toString();
        }

        // Expired entries are pruned first, so friends whose cooldown has ended can be picked
        // again below.
        removeExpiredCoolingOff();

        List<Game> games = gameCenter.getNextYourTurnGames();
        if (ListUtils.isEmpty(games)) {
            return array.toString();
        }

        // find available games to suggest
        int gamesAdded = 0;
        Game extraGame = null;
        for (Game game : games) {
            if (gamesAdded >= availableGames) {
                // save one game as a fallback for the user slot
                extraGame = game;
                break;
            } else {
                array.put(toGameJson(game));
                gamesAdded += 1;
            }
        }


        if (availableUsers > 0) {
            // The LAPSER case has no break, so when it finds no lapsed friend it goes on to the
            // ACTIVE logic, and extraGame is used last.
            switch(ThirdSlotSource.values()[eosConfig.thirdSlotSource]) {
                case LAPSER:
                    JSONObject lapsedUserJSON = toUserJson(findLapserFriendId(), UserType.LapserInvite);
                    if (lapsedUserJSON != null) {
                        array.put(lapsedUserJSON);
                        return array.toString();
                    }
                    // no lapser found, fall back to a new game friend

                case ACTIVE:
                    JSONObject noTurnUserJSON = toUserJson(findNewGameFriendId(), UserType.NewGame);
                    if (noTurnUserJSON != null) {
                        array.put(noTurnUserJSON);
                    } else if (extraGame != null) {
                        JSONObject finalGameObject = toGameJson(extraGame);
                        if (finalGameObject != null) {
                            array.put(finalGameObject);
                        }
                    }
                    break;
            }
        }

        return array.toString();
    }

    /**
     * GameViewModel is built as a YOUR_MOVE cell to supply the time stamp and the scores. Every
     * game entry carries the ExistingGame and Invalid ordinals, and the method returns null if a
     * put fails.
     */
    private static JSONObject toGameJson(Game game) {
        GameViewModel viewModel = new GameViewModel(game, GameSection.YOUR_MOVE, true, false);
        JSONObject gameObject = new JSONObject();
        try {
            gameObject.put("displayName", game.getOpponentName());
            gameObject.put("matchTime", viewModel.getTimeStamp(game));
            gameObject.put("userId", game.getOpponentId());
            gameObject.put("gameId", game.getGameId());
            gameObject.put("playerScore", viewModel.getPlayerScore());
            gameObject.put("opponentScore", viewModel.getOpponentScore());
            gameObject.put("userType", UserType.ExistingGame.ordinal());
            gameObject.put("gameOverType", GameOverType.Invalid.ordinal());
            gameObject.put("gameMode", game.getGameBoardMode().ordinal());
            return gameObject;
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * Friend entries use an empty match time, gameId -1, zero scores and the classic board mode. A
     * userId of 0, which both finders return when no one is found, or an unknown user gives null,
     * and the caller then treats the slot as having no friend.
     */
    private JSONObject toUserJson(long userId, UserType userType) {
        JSONObject userObject = new JSONObject();
        if (userId == 0) {
            return null;
        }
        User user;

        try {
            user = userCenter.getUser(userId);
        } catch (UserNotFoundException e) {
            return null;
        }

        try {
            userObject.put("displayName", user.getDisplayName());
            userObject.put("matchTime", "");
            userObject.put("userId", userId);
            userObject.put("gameId", -1);
            userObject.put("playerScore", 0);
            userObject.put("opponentScore", 0);
            userObject.put("userType", userType.ordinal());
            userObject.put("gameOverType", GameOverType.Invalid.ordinal());
            userObject.put("gameMode", GameBoardMode.CLASSIC.ordinal());
            return userObject;
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * The method returns 0 when the list is empty or nobody qualifies. A view is counted as soon
     * as a friend is chosen, before toUserJson looks the user up.
     */
    private long findNewGameFriendId() {
        // find first react friend that we don't have an active game with, and isn't in cooling off, add to shown
        List<ReactNoTurnSuggestedFriend> noTurnFriends = userCenter.getReactFriends();
        if (ListUtils.isEmpty(noTurnFriends)) {
            return 0;
        }

        List<Long> coolingOffList = getCoolingOffUserIds();
        for (ReactNoTurnSuggestedFriend friend : noTurnFriends) {
            long friendId = friend.getGwfId();
            if (gameRepository.getNumberOfActiveGamesWithUser(friendId) == 0 && !coolingOffList.contains(friendId)) {
                markInviteShown(friendId);
                return friendId;
            }
        }

        return 0;
    }


    /**
     * Counting starts at -1, so the first eligible friend wins even with zero past games. The
     * strict comparison keeps the earlier friend on a tie: counts A=3, B=5 and C=5 pick B. The
     * result is 0 when no lapsed friend is eligible.
     */
    private long findLapserFriendId() {
        List<Long> lapserFriends = userCenter.getLapsedFriends();
        List<Long> allFriends = gameCenter.getAllIdsFromAllGames(false);


        // skip friends that are cooling off
        lapserFriends.removeAll(getCoolingOffUserIds());

        int winningFriendOpponentCount = -1;
        long winningFriendId = 0;

        // find the friend with the most total games played among those without active games
        for (long friendId : lapserFriends) {
            if (gameRepository.getNumberOfActiveGamesWithUser(friendId) != 0) {
                continue;
            }

            int gameCount = 0;
            // A friend's game count is the number of times their id appears in the ids taken from
            // all games.
            for (long allGamesId : allFriends) {
                if (allGamesId == friendId) {
                    gameCount += 1;
                }
            }

            if (gameCount > winningFriendOpponentCount) {
                winningFriendId = friendId;
                winningFriendOpponentCount = gameCount;
            }
        }

        if (winningFriendId == 0) {
            return 0;
        } else {
            markInviteShown(winningFriendId);
            return winningFriendId;
        }
    }

    /**
     * Cooling-off keys are start times in milliseconds. An entry expires once more than
     * thirdSlotCooldown days have passed; 14 days is 1,209,600,000 ms. The list is saved only if
     * an entry was removed.
     */
    private void removeExpiredCoolingOff() {
        JSONObject coolingOffList = getCoolingOffList();
        Iterator<String> iterator = coolingOffList.keys();
        boolean edited = false;

        while (iterator.hasNext()) {
            long timeStamp = Long.parseLong(iterator.next());
            long currentTime = System.currentTimeMillis();
            long cooldownMs = eosConfig.thirdSlotCooldown * 24L * 60 * 60 * 1000;
            if (currentTime - timeStamp > cooldownMs) {
                iterator.remove();
                edited = true;
            }
        }

        if (edited) {
            saveCoolingOffList(coolingOffList);
        }
    }

    /**
     * Each entry maps the current time in milliseconds to the user id, so one user can appear
     * under several keys.
     */
    public void addUserIdToCoolingOffList(long userId) {
        JSONObject coolingOffList = getCoolingOffList();
        try {
            // keyed by the time the user started cooling off
            coolingOffList.put(String.valueOf(System.currentTimeMillis()), userId);
        } catch (JSONException e) {
            // ignore
        }
        saveCoolingOffList(coolingOffList);
    }

    /**
     * Each pick raises the friend's count in the shown list by one. When the count equals
     * thirdSlotViewCap, the friend starts cooling off and the count goes back to 0; with a cap of
     * 5, the fifth pick starts the cooldown.
     */
    private void markInviteShown(long userId) {
        JSONObject shownList = getShownList();
        String userIdStr = String.valueOf(userId);
        try {
            if (shownList.has(userIdStr)) {
                int newNum = shownList.getInt(userIdStr);

                newNum += 1;
                if (newNum == eosConfig.thirdSlotViewCap) {
                    addUserIdToCoolingOffList(userId);
                    shownList.put(userIdStr, 0);
                } else {
                    shownList.put(userIdStr, newNum);
                }
            } else {
                shownList.put(userIdStr, 1);
            }
        } catch (JSONException e) {
            // ignore
        }
        saveShownList(shownList);
    }

    /**
     * The user ids come from the values of the cooling-off list and may repeat.
     */
    private List<Long> getCoolingOffUserIds() {
        JSONObject coolingOffList = getCoolingOffList();
        Iterator<String> iterator = coolingOffList.keys();
        List<Long> userIds = new ArrayList<>();
        while(iterator.hasNext()) {
            try {
                long userId = coolingOffList.getLong(iterator.next());
                userIds.add(userId);
            } catch (JSONException e) {
                // skip invalid entries
            }
        }
        return userIds;
    }

    /**
     * A missing or unparsable stored string gives an empty list instead of an error.
     */
    private JSONObject getCoolingOffList() {
        String jsonString = preferences.getString("AfterTurnCoolingOffList", new JSONObject().toString());
        JSONObject coolingOffList;
        try {
            coolingOffList = new JSONObject(jsonString);
        } catch (JSONException e) {
            coolingOffList = new JSONObject();
        }
        return coolingOffList;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so the
     * next read already sees the new list.
     */
    private void saveCoolingOffList(JSONObject coolingOffList) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("AfterTurnCoolingOffList", coolingOffList.toString());
        editor.apply();
    }

    /**
     * Shown counts are keyed by the user id as text, and unreadable data gives an empty object.
     */
    private JSONObject getShownList() {
        String jsonString = preferences.getString("AfterTurnShownList", new JSONObject().toString());
        JSONObject shownList;
        try {
            shownList = new JSONObject(jsonString);
        } catch (JSONException e) {
            shownList = new JSONObject();
        }
        return shownList;
    }

    private void saveShownList(JSONObject shownList) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("AfterTurnShownList", shownList.toString());
        editor.apply();
    }

    /**
     * This removes the shown counts and the cooling-off list together.
     */
    public void logout() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }
}
