/*
 * Answers a games request with a JSON array of the game center's games, each converted by
 * WordsLiveMessageUtils.getGameJsonObject. Solo-progression games are left out, except the one
 * that is the active solo series game. The reply is always a GamesResponse, even when the array is
 * empty.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessageUtils;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;

import java.util.List;

public final class WordsLiveMessageRequestGames extends WordsLiveMessageRequest {
    public WordsLiveMessageRequestGames(final String messageId, JsonElement payload) {
        super(messageId, payload, "GamesRequest");
    }

    @Override
    public final WordsLiveMessage processAndBuildResponseMessage(final String response_to) throws JsonParseException {
        JsonArray gamesArray = new JsonArray();

        final Words3DxComponent component = W3ComponentProvider.get();
        final List<Game> games = component.provideGameCenter().getGames(-1, false);
        final Game soloSeriesActiveGame = component.provideSoloSeriesActiveGameManager().getActiveSoloSeriesGame();

        // A null or empty list produces an empty array rather than an error.
        if (!ListUtils.isEmpty(games)) {
            for(Game game : games) {
                // remove all solo series games - except for the current solo series game
                if (game.isSoloProgression() && (soloSeriesActiveGame == null || soloSeriesActiveGame.getGameId() != game.getGameId())) {
                    // Example: with active solo game 10 and solo games 10 and 11 in the list, only
                    // 10 is kept; with no active solo game, every solo-progression game is
                    // dropped.
                    continue;
                }

                gamesArray.add(WordsLiveMessageUtils.getGameJsonObject(game));
            }
        }

        return new WordsLiveMessageResponse(response_to, gamesArray, messageId, "GamesResponse");
    }
}
