/*
 * Holds a GameData object that Gson serializes under the request body's "game_data" key.
 */
package com.meldelix.wwf3.game.data;

import com.google.gson.annotations.SerializedName;

public class UpdateGameDataModelRequestBody {
    @SerializedName("game_data")
    private GameData gameData;

    public UpdateGameDataModelRequestBody(GameData gameData) {
        this.gameData = gameData;
    }
}
