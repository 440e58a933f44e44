/*
 * Wraps a string-to-string map so Gson serializes it as the request body's "game_data" field.
 */
package com.meldelix.wwf3.game.data;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class UpdateGameDataMapRequestBody {
    @SerializedName("game_data")
    private Map<String, String> gameData;

    public UpdateGameDataMapRequestBody(Map<String, String> map) {
        this.gameData = map;
    }
}
