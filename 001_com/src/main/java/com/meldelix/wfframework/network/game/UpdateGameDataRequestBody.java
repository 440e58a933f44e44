package com.meldelix.wfframework.network.game;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * GSON model for the update game data request.
 */
public class UpdateGameDataRequestBody {
    /**
     * Sent as "game_data"; the map is stored as given, not copied here.
     */
    @SerializedName("game_data")
    Map<String, String> gameData;

    UpdateGameDataRequestBody(Map<String, String> gameData) {
        this.gameData = gameData;
    }
}
