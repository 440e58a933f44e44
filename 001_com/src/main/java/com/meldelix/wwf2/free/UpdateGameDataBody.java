package com.meldelix.wwf2.free;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Body of the game data update (wfframework WFGameProvider): the map under "game_data".
 */
public class UpdateGameDataBody {
    /**
     * The JSON key is "game_data". The Java field can be renamed without changing the request.
     */
    @SerializedName("game_data")
    private final Map<String, String> gameData;

    public UpdateGameDataBody(Map<String, String> gameData) {
        this.gameData = gameData;
    }
}
