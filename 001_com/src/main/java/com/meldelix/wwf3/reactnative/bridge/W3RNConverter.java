/*
 * Turns locally stored games, moves and users into org.json objects for the React Native side, and
 * works out which games React Native needs refreshed. calculateGamesDiff drives the flow: it
 * resolves each server game ID to a local or repository game, checks hasMovesChanged against the
 * map React Native sent, and converts changed games with convertGameToRN, which builds on
 * convertGameLocalDataToRN, convertMovesToRN and convertUsersToRN. A conversion error is caught
 * and counted in the static errorCount, and only the first five go to the exception logger. The
 * failed item becomes null and is left out of any array.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.ui.Words2GameData;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class W3RNConverter {

    @Inject
    public Words2UserCenter userCenter;

    @Inject
    public MoveRepository moveRepository;

    @Inject
    public GameRepository gameRepository;

    @Inject
    public Words2Application application;

    @Inject
    public ExceptionLogger exceptionLogger;

    /**
     * Every converter instance shares this counter and nothing here resets it, so the limit of
     * five logged errors applies to the whole process, not to each call.
     */
    public static int errorCount;

    @Inject
    public W3RNConverter() {
        // The component fills the injected fields here; when the converter is built through
        // W3RNConverter_Factory.provideInstance, the same fields are assigned again right
        // afterwards from its providers.
        W3ComponentProvider.get().inject(this);
    }

    /**
     * Convert Game object to JSONObject
     *
     * @param {Game} game
     * @return {JSONObject} gameModelJsonObj
     */
    public JSONObject convertGameToRN(Game game) {
        try {
            // A missing game or user ends the whole conversion in the catch blocks below, so the
            // caller gets null rather than a partial object.
            List<Move> moves = moveRepository.getMoves(game.getGameId(), true);
            ArrayList<User> users = new ArrayList<>();
            users.add(userCenter.getUser()); // The current user always comes first
            // The opponent lookup can throw UserNotFoundException, which also ends in null.
            users.add(userCenter.getUser(game.getOpponentId()));

            // Starting from the local-data object means the result also carries
            // hasPlayerSeenGameOver and isHiddenByUser; the id key set there is written again
            // below with the same value.
            JSONObject gameModelJsonObj = convertGameLocalDataToRN(game);
            gameModelJsonObj.put("create_type", game.getCreateTypeString());
            gameModelJsonObj.put("created_at", DateUtils.dateToISO8601(game.getCreatedAt()));
            gameModelJsonObj.put("created_by_user_id", game.getCreatedByUserId());
            // For a finished game the value is null, and org.json removes a key that is put with
            // null, so current_move_user_id is absent rather than null in the output.
            Long currentMoveUserId = game.isGameOver() ? null : getCurrentMoveUserId(game);
            gameModelJsonObj.put("current_move_user_id", currentMoveUserId);
            // The game data is serialized to a JSON string and parsed back so that it nests as an
            // object; malformed text throws JSONException and the method returns null.
            gameModelJsonObj.put("game_data", new JSONObject(game.getGameData().toJson()));
            gameModelJsonObj.put("id", game.getGameId());
            gameModelJsonObj.put("is_matchmaking", game.isMatchMaking());
            gameModelJsonObj.put("moves", convertMovesToRN(moves));
            gameModelJsonObj.put("moves_count", game.getNumberOfMoves());
            gameModelJsonObj.put("random_seed", game.getRandomSeed());
            gameModelJsonObj.put("users", convertUsersToRN(users));

            return gameModelJsonObj;
        } catch (JSONException e) {
            logException(e);
        } catch (UserNotFoundException e) {
            logException(e);
        } catch (GameNotFoundException e) {
            logException(e);
        } catch (NullPointerException e) {
            logException(e);
        }
        return null;
    }

    /**
     * Converts the locally stored state of a game
     *
     * @param {Game} game
     * @return {JSONObject} gameModelJsonObj
     */
    public JSONObject convertGameLocalDataToRN(Game game) {
        try {
            JSONObject gameModelJsonObj = new JSONObject();
            gameModelJsonObj.put("id", game.getGameId());
            Words2GameData gameData = Words2GameData.getGameDataForGame(application.getGameDataFactory(), game.getGameId());
            // False when no stored game data exists; true only when the data exists and no longer
            // asks to show the end-of-game dialog.
            boolean hasPlayerSeenGameOver = (gameData != null && !gameData.shouldShowEOGDialog());
            gameModelJsonObj.put("hasPlayerSeenGameOver", hasPlayerSeenGameOver);
            gameModelJsonObj.put("isHiddenByUser", game.getGameDisplayState() == GameDisplayState.HIDDEN);

            return gameModelJsonObj;
        } catch (JSONException e) {
            logException(e);
        }
        return null;
    }

    /**
     * Turns alternate starting with the creator: an even move count means the creator moves, and
     * an odd count means the player who did not create the game moves. Example: logged-in user 10
     * created a game against 20; after 3 moves the count is odd and the creator equals 10, so 20
     * is returned. If 20 had created the game, the odd count would return 10. The result is only
     * right when the logged-in user is one of the two players.
     */
    public final long getCurrentMoveUserId(Game game) throws UserNotFoundException {
        long loggedInUserId = userCenter.getUser().getUserId();
        long createdBy = game.getCreatedByUserId();
        if (game.getNumberOfMoves() % 2 == 0) {
            return createdBy;
        } else {
            return createdBy == loggedInUserId ? game.getOpponentId() : loggedInUserId;
        }
    }

    /**
     * Convert Game objects to JSONArray
     *
     * @param {List}     games
     * @return {JSONArray} jsonArray
     */
    public JSONArray convertGamesLocalDataToRN(List<Game> games) {
        // Games that fail to convert are skipped, so the array can be shorter than the input and
        // positions need not match.
        JSONArray jsonArray = new JSONArray();

        for (Game game : games) {
            JSONObject gameJsonObj = convertGameLocalDataToRN(game);
            if (gameJsonObj != null) {
                jsonArray.put(gameJsonObj);
            }
        }

        return jsonArray;
    }

    public JSONArray convertMovesToRN(List<Move> moves) {
        // A move that fails to convert is dropped in the same way, with no placeholder left in its
        // place.
        JSONArray jsonArray = new JSONArray();

        for (Move move : moves) {
            JSONObject moveJsonObj = convertMoveToRN(move);
            if (moveJsonObj != null) {
                jsonArray.put(moveJsonObj);
            }
        }

        return jsonArray;
    }

    public JSONObject convertMoveToRN(Move move) {
        try {
            JSONObject moveJsonObj = new JSONObject();
            JSONArray partialMovesJsonArray = new JSONArray();

            // Each partial move becomes an object built from its map form; a move with none gets
            // an empty partial_moves array.
            if (move.getPartialMoves().size() > 0) {
                for (PartialMove partialMove : move.getPartialMoves()) {
                    partialMovesJsonArray.put(new JSONObject(partialMove.toMap()));
                }
            }

            JSONObject dataJsonObj = new JSONObject();
            dataJsonObj.put("partial_moves", partialMovesJsonArray);
            dataJsonObj.put("sticker_identifier", move.getStickerIdentifier());

            moveJsonObj.put("data", dataJsonObj);
            moveJsonObj.put("game_id", move.getGameId());
            moveJsonObj.put("from_x", move.getX1());
            moveJsonObj.put("to_x", move.getX2());
            moveJsonObj.put("from_y", move.getY1());
            moveJsonObj.put("to_y", move.getY2());
            moveJsonObj.put("text", move.getText());
            moveJsonObj.put("board_checksum", move.getBoardChecksum());
            moveJsonObj.put("move_index", move.getMoveIndex());
            moveJsonObj.put("user_id", move.getUserId());
            moveJsonObj.put("create_win_move", move.getServerCreateGameOverMove());
            moveJsonObj.put("id", move.getMoveId());
            moveJsonObj.put("created_at", DateUtils.dateToISO8601(move.getCreatedAt()));

            Map<String, String> customProperties = move.getCustomProperties();
            // A points value stored as a decimal string is truncated toward zero, so "12.9"
            // becomes 12. A missing key gives 0, and text that isn't a number throws
            // NumberFormatException, so the move is logged and left out.
            moveJsonObj.put("points", customProperties.containsKey("points") ? (int) Double.parseDouble(customProperties.get("points")) : 0);

            // Words come from a comma-separated string that is upper-cased before splitting, so
            // "cat,dog" gives ["CAT","DOG"]. Spaces are kept, so "cat, dog" gives " DOG" as the
            // second entry, and an empty string gives one empty entry. Without the key, words is
            // left out of the object.
            if (customProperties.containsKey("words")) {
                String customWords = customProperties.get("words");
                customWords = customWords.toUpperCase();
                JSONArray jsonArray = new JSONArray(customWords.split(","));
                moveJsonObj.put("words", jsonArray);
            }

            return moveJsonObj;
        } catch (JSONException e) {
            logException(e);
        } catch (NumberFormatException e) {
            logException(e);
        }
        return null;
    }

    /**
     * Checks whether the moves of a game differ from the ones React Native already has
     *
     * @param {Game}        game
     * @param {ReadableMap} gamesObj
     * @return {boolean}    hasMovesChanged
     */
    public final boolean hasMovesChanged(Game game, ReadableMap gamesObj) {
        // React Native's entry for a game is expected under the game ID as a string key, with
        // moves as an array of move IDs. A missing entry or a different count means the moves
        // changed. For non-negative game IDs the move IDs are then compared position by position,
        // so [101, 102] against local 101, 103 differs at index 1. An offline game with a negative
        // ID and an equal count is treated as unchanged.
        try {
            String gameId = String.valueOf(game.getGameId());
            if (!gamesObj.hasKey(gameId)) {
                return true;
            }

            // Short-circuit if the number of moves has changed
            ReadableArray gameMovesRN = gamesObj.getMap(gameId).getArray("moves");
            int movesCount = gameMovesRN.size();
            List<Move> moves = moveRepository.getMoves(game.getGameId(), true);
            if (movesCount != moves.size()) {
                return true;
            }

            if (game.getGameId() >= 0) {
                // Compare the move IDs one by one
                for (int i = 0; i < movesCount; i++) {
                    // Numbers cross the bridge as doubles, so the cast back to long is exact only
                    // for IDs up to 2^53.
                    double objectId = gameMovesRN.getDouble(i);
                    long moveId = (long) objectId;
                    if (moveId != moves.get(i).getMoveId()) {
                        return true;
                    }

                }
            }
        } catch (GameNotFoundException e) {
        }

        // The method also ends here when the repository has no such game, so a game that is
        // missing locally is reported as unchanged.
        return false;
    }

    /**
     * Convert User objects to JSONArray
     *
     * @param {List}       users
     * @return {JSONArray} jsonArray
     */
    public JSONArray convertUsersToRN(List<User> users) {
        JSONArray jsonArray = new JSONArray();

        for (User user : users) {
            JSONObject gameJsonObj = convertUserToRN(user);
            if (gameJsonObj != null) {
                jsonArray.put(gameJsonObj);
            }
        }

        return jsonArray;
    }

    /**
     * Convert User object to JSONObject
     *
     * @param {User}       user
     * @return {JSONObject} userModelObj
     */
    public JSONObject convertUserToRN(User user) {
        try {
            JSONObject userModelObj = new JSONObject();
            userModelObj.put("id", user.getUserId());
            userModelObj.put("name", user.getUsername());
            userModelObj.put("meldelix_account_id", user.getMeldelixAccountId());
            userModelObj.put("fb_id", user.getFacebookId());

            // Each supported enabled language becomes its language code; an empty list gives an
            // empty user_enabled_locales array.
            List<GameLanguage> supportedEnabledLangs = user.getSupportedEnabledLanguages();
            List<String> userEnabledLocales = new ArrayList<>();
            for (GameLanguage gameLanguage : supportedEnabledLangs) {
                userEnabledLocales.add(gameLanguage.toLanguageCode());
            }
            userModelObj.put("user_enabled_locales", new JSONArray(userEnabledLocales));

            return userModelObj;
        } catch (JSONException e) {
            logException(e);
        }
        return null;
    }

    /**
     * Collects the games whose moves changed and the IDs of offline games
     *
     * @param {List<Game>}  localGames
     * @param {ReadableMap} gameObj     JS object with the known games and the server game IDs
     * @return {JSONObject} diffJsonObj
     */
    public JSONObject calculateGamesDiff(List<Game> localGames, ReadableMap gameObj) {
        // The result holds two arrays: games has full objects for changed games, and
        // offlineGameIds has every negative local game ID, for example
        // {"games":[...],"offlineGameIds":[-3]}. When serverGameIds reads as null, only the
        // offline pass runs.
        JSONObject diffJsonObj = new JSONObject();
        JSONArray updatedGamesJsonArr = new JSONArray();
        JSONArray missingGameIds = new JSONArray();

        ReadableMap gamesObj = gameObj.getMap("games");
        ReadableArray paritipateGameIds = gameObj.getArray("serverGameIds");

        // Build up the existing server games list
        if (paritipateGameIds != null) {

            int numberParticipateGameIds = paritipateGameIds.size();

            for (int i = 0; i < numberParticipateGameIds; i++) {
                // Each ID arrives as a double and is cast to long before it is matched against
                // local games.
                Long participateGameId = new Long((long) paritipateGameIds.getDouble(i));

                Game participateGame = null;
                // Search for this game in all local games
                for (Game localGame : localGames) {
                    if (localGame.getGameId() == participateGameId) {
                        participateGame = localGame;
                        break;
                    }
                }
                // Local games are searched first, and the repository is asked only when no local
                // game has the ID; an ID found in neither place is skipped without logging.
                if (participateGame == null) {
                    // Look up the game in the repository
                    try {
                        participateGame = gameRepository.getGame(participateGameId);
                    } catch (GameNotFoundException e) {
                        // The game is not stored locally
                    }
                }

                // Unchanged games are not converted, so a server game whose moves React Native
                // already has adds nothing to the result.
                if (participateGame != null && hasMovesChanged(participateGame, gamesObj)) {
                    JSONObject gameObject = convertGameToRN(participateGame);
                    if (gameObject != null) {
                        updatedGamesJsonArr.put(gameObject);
                    }
                }
            }
        }

        for (Game game : localGames) {
            // Negative IDs mark offline games
            if (game.getGameId() < 0) {
                if (hasMovesChanged(game, gamesObj)) {
                    JSONObject jsonMatch = convertGameToRN(game);
                    if (jsonMatch != null) {
                        updatedGamesJsonArr.put(jsonMatch);
                    }
                }
                missingGameIds.put(game.getGameId());
            }

        }

        // If these puts fail, the error is logged and the object is returned with whatever keys
        // were already set.
        try {
            diffJsonObj.put("games", updatedGamesJsonArr);
            diffJsonObj.put("offlineGameIds", missingGameIds);
        } catch (JSONException e) {
            logException(e);
        }

        return diffJsonObj;
    }

    public final void logException(Exception e) {
        // The count rises on every error, logged or not; the sixth error raises it to 6 and is not
        // sent to the logger.
        errorCount++;

        // Only the first few errors are logged
        if (errorCount <= 5) {
            exceptionLogger.caughtException("W3RNConverter", e);
        }
    }

}
