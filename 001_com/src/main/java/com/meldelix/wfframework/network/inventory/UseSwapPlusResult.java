package com.meldelix.wfframework.network.inventory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Server reply to a Swap Plus partial move. Each accessor maps to the snake_case key in its
 * annotation.
 */
public abstract class UseSwapPlusResult {
    @SerializedName("game_data")
    public abstract UseSwapPlusResult$GameData gameData();

    @SerializedName("product_identifier")
    public abstract String productIdentifier();

    public static TypeAdapter<UseSwapPlusResult> typeAdapter(Gson gson) {
        return new AutoValue_UseSwapPlusResult.GsonTypeAdapter(gson);
    }
}
