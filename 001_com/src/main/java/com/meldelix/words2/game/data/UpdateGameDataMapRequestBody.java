/*
 * Request body that nests the given string map under the "game_data" key for the PUT update.
 */
package com.meldelix.words2.game.data;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

class UpdateGameDataMapRequestBody {

    @SerializedName("game_data") private Map<String, String> gameData;

    UpdateGameDataMapRequestBody(Map<String, String> gameDataMap) {
        gameData = gameDataMap;
    }
}
