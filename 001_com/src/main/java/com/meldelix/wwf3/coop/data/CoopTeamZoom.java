/*
 * Minimal team value read by Gson through typeAdapter, carrying only the team id.
 */
package com.meldelix.wwf3.coop.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CoopTeamZoom {
    @SerializedName("id")
    public abstract long id();

    public static TypeAdapter<CoopTeamZoom> typeAdapter(Gson gson) {
        return new AutoValue_CoopTeamZoom.GsonTypeAdapter(gson);
    }
}
