/*
 * Defines the request body for creating a game as two nested value types, so Gson produces an
 * object of the form {"game": {"game_data": ...}}. The GameData payload is shaped by whatever
 * adapter Gson has for that type. Each type exposes a static typeAdapter for Gson registration and
 * a create factory that takes its single value.
 */
package com.meldelix.words2.game.data;
import com.meldelix.wwf3.game.data.GameData;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CreateGameRequestBody {
    @SerializedName("game")
    public abstract CreateGameData createGameData();

    public static TypeAdapter<CreateGameRequestBody> typeAdapter(Gson gson) {
        return new AutoValue_CreateGameRequestBody.GsonTypeAdapter(gson);
    }

    public static CreateGameRequestBody create(CreateGameData data) {
        return new AutoValue_CreateGameRequestBody(data);
    }

    @AutoValue
    public abstract static class CreateGameData {
        @SerializedName("game_data")
        public abstract GameData gameData();

        public static TypeAdapter<CreateGameData> typeAdapter(Gson gson) {
            return new AutoValue_CreateGameRequestBody_CreateGameData.GsonTypeAdapter(gson);
        }

        public static CreateGameData create(GameData data) {
            return new AutoValue_CreateGameRequestBody_CreateGameData(data);
        }
    }
}
