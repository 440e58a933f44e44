package com.meldelix.wwf2.free;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.network.game.GameData;

/**
 * Body of a game creation (wfframework WFGameProvider): {"game": {"game_data": ...}}, the game data
 * in the game's language (a new one holding only the language when none is given).
 */
public class CreateGameBody {
    @SerializedName("game")
    private final CreateGameData game;

    public CreateGameBody(Game.GameLanguage gameLanguage, GameData gameData) {
        // Wrapped twice so that Gson writes {"game": {"game_data": ...}}. The gameData passed in
        // always goes through GameData.createForLanguage before it reaches the body.
        this.game = new CreateGameData(GameData.createForLanguage(gameLanguage, gameData));
    }

    static class CreateGameData {
        @SerializedName("game_data")
        private final GameData gameData;

        CreateGameData(GameData gameData) {
            this.gameData = gameData;
        }
    }
}
