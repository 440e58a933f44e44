/*
 * Static helpers that build the JSON objects placed inside Words Live messages: person, game,
 * stats and token objects. Person objects read the user center and prefer profile fields, falling
 * back to discover fields; game objects embed the opponent's person object plus scores from a game
 * simulation. Failed lookups raising UserNotFoundException or GameNotFoundException are swallowed,
 * so callers receive partly filled objects instead of exceptions.
 */
package com.meldelix.wwf3.wordslive.domain.messages;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameSimulationResult;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.wordslive.domain.WordsLiveConstants;

import java.util.Map;

public class WordsLiveMessageUtils implements WordsLiveConstants
{
    
    /**
     * Looks the user up by id and delegates to the User overload; when the user is not found the
     * result is an empty object, never null.
     */
    public static JsonObject getPersonJsonObject(long userId)
    {
        JsonObject personJson = new JsonObject();

        try {
            User user = W3ComponentProvider.get().provideUserCenter().getUserAndProfile(userId);
            personJson = getPersonJsonObject(user);
        } catch (UserNotFoundException e) { }

        return personJson;
    }

    /**
     * gwfId and isOnline always come from the user id. fbId appears only for a positive Facebook
     * id, and firstName and lastName only when some source gives a non-empty value.
     */
    public static JsonObject getPersonJsonObject(User user)
    {
        JsonObject personJson = new JsonObject();
        Words2UserCenter userCenter = W3ComponentProvider.get().provideUserCenter();

        // Put in the required public properties
        personJson.addProperty("zid", Long.toString(user.getMeldelixAccountId()));
        personJson.addProperty("gwfId", user.getUserId());

        final long fbId = user.getFacebookId();
        if (fbId > 0) {
            personJson.addProperty("fbId", Long.toString(fbId));
        }

        personJson.addProperty("displayName", user.getShortDisplayName());
        personJson.addProperty("username", user.getUsername());
        final String profilePic = user.getProfilePictureURLFromProfile();
        final String discoverPic = user.getProfilePictureURLFromDiscover();
        // The profile picture wins over the discover picture; when both are empty, picture stays
        // null and Gson's addProperty writes the key with a JSON null value.
        String picture = null;

        if (!TextUtils.isEmpty(profilePic)) {
            picture = profilePic;
        } else if (!TextUtils.isEmpty(discoverPic)) {
            picture = discoverPic;
        }

        personJson.addProperty("picture", picture);

        // Example: an empty profile first name and a non-empty discover first name give firstName
        // from discover; both empty leaves the key out.
        String firstName = user.getProfileFirstName();
        if (TextUtils.isEmpty(firstName)) {
            firstName = user.getDiscoverFirstName();
        }

        if (!TextUtils.isEmpty(firstName)) {
            personJson.addProperty("firstName", firstName);
        }

        String lastName = user.getProfileLastName();
        if (TextUtils.isEmpty(lastName)) {
            lastName = user.getDiscoverLastName();
        }

        if (!TextUtils.isEmpty(lastName)) {
            personJson.addProperty("lastName", lastName);
        }

        personJson.addProperty("isOnline", userCenter.isCurrentlyOnline(user.getUserId()));

        // Add additional stats
        JsonObject statsJsonObject = getPersonStatsObject(user);
        if (statsJsonObject != null) {
            personJson.add("stats", statsJsonObject);
        }

        // Include bot type for the Offline Words Coach bot or Solo Series bots
        if (user.getUserId() == Words2Config.getOfflineWordsCoachId()) {
            personJson.addProperty("botType", "soloPlayBot");
        } else if (W3ComponentProvider.get().provideSoloSeriesActiveGameManager().isSoloSeriesBot(user.getUserId())) {
            personJson.addProperty("botType", "soloSeriesBot");
        }

        return personJson;
    }

    public static JsonObject getGameJsonObject(@NonNull Game game)
    {
        JsonObject gameJson = new JsonObject();
        Words3DxComponent component = W3ComponentProvider.get();
        // Put in the required properties
        gameJson.addProperty("gameId", game.getGameId());
        gameJson.add("opponent", getPersonJsonObject(game.getOpponentId()));
        // Every display state other than MOVE_USER is reported as the opponent's turn.
        gameJson.addProperty("currentTurn", (game.getGameDisplayState() == GameDisplayState.MOVE_USER) ? 
                "player" : "opponent");
        
        
        // Scores come from running the game through the simulator; a null result leaves out both
        // score keys.
        GameSimulationResult result = component.provideGameSimulator().
                simulateGame(game.getGameId(), game.getOpponentId(), true);
        if (result != null) {
            int playerScore = result.currentUserScore();
            int opponentScore = result.opponentScore();
            gameJson.addProperty("playerScore", playerScore);
            gameJson.addProperty("opponentScore", opponentScore);    
        }

        MoveRepository repository = component.provideMoveRepository();
        
        // A GameNotFoundException from the move lookup skips both movesMade and lastMoveTime.
        try
        {
            gameJson.addProperty("movesMade", repository.getMoves(game.getGameId()).size());
            if (game.getUpdatedAt() != null) {
                // The update time is already in milliseconds and is sent as is.
                gameJson.addProperty("lastMoveTime", game.getUpdatedAt().getTime());
            }
        }
        catch(GameNotFoundException e) {}
        
        return gameJson;
    }
    
    /**
     * Returns the instant_games extended-data entry parsed as a JSON object, or null when the map
     * is empty, the key is missing or the value is empty. Any parse failure, including valid JSON
     * that is not an object, is logged and becomes null.
     */
    public static JsonObject getPersonStatsObject(@NonNull User user)
    {
        Map<String, String> extData = user.getExtendedData();
        if (MapUtils.isEmpty(extData)) {
            return null;
        } else if (!extData.containsKey("instant_games")) {
            return null;
        }

        String jsonStr = extData.get("instant_games");
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        try {
            JsonParser parser = new JsonParser();
            return parser.parse(jsonStr).getAsJsonObject();
        } catch (Exception e) {
            W2ComponentProvider.get().provideExceptionLogger().caughtException(e);
            return null;
        }
    }
    
    /**
     * wf is always added, even if the cached token is null; wfsso and fb are added only when
     * non-empty.
     */
    public static JsonObject getTokensObject()
    {
        JsonObject tokenJson = new JsonObject();
        
        // Add WF auth token
        tokenJson.addProperty("wf", W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken());
        
        // Add WFSSO auth token
        Words2UserCenter userCenter = W3ComponentProvider.get().provideUserCenter(); 
        String wfssoAuthToken = userCenter.getDeviceZLiveSSOToken();
        
        if(!TextUtils.isEmpty(wfssoAuthToken))
        {
            tokenJson.addProperty("wfsso", wfssoAuthToken);
        }
        
        // Add FB auth token
        String fbAuthToken = W3ComponentProvider.get().provideFacebookManager().getAccessToken();
        
        if(!TextUtils.isEmpty(fbAuthToken))
        {
            tokenJson.addProperty("fb", fbAuthToken);
        }
        
        return tokenJson;
    }
}
