/*
 * Wraps a single co-op game state as an immutable value so it can be read from or written to JSON
 * under the key state through the Gson type adapter.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.data.CoopGameState;

@AutoValue
public abstract class CoopMatchStateGB {
    
    /**
     * Passing null throws NullPointerException, since the state is not marked nullable.
     */
    public static CoopMatchStateGB create(final CoopGameState gameState) {
        return new AutoValue_CoopMatchStateGB(gameState);
    }

    public static TypeAdapter<CoopMatchStateGB> typeAdapter(Gson gson) {
        return new AutoValue_CoopMatchStateGB.GsonTypeAdapter(gson);
    }

    @SerializedName("state")
    public abstract CoopGameState state();
}
