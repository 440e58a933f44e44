/*
 * Request body that nests a whole GameData model under the "game_data" key.
 */
package com.meldelix.words2.game.data;

import com.google.gson.annotations.SerializedName;

class UpdateGameDataModelRequestBody {

    @SerializedName("game_data") private GameData gameData;

    UpdateGameDataModelRequestBody(GameData gameDataModel) {
        gameData = gameDataModel;
    }
}
