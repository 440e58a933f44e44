/*
 * Response body of a sent move, read by Gson through typeAdapter: the assigned game stays a
 * JsonObject while the party is parsed into CoopParty, and CoopRepository wraps the whole response
 * in a board message.
 */
package com.meldelix.wwf3.coop.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CoopSendMoveResponse {

    // Game payload is kept as raw JSON.
    @SerializedName("assigned_game")
    public abstract JsonObject game();
    @SerializedName("party")
    public abstract CoopParty party();

    public static TypeAdapter<CoopSendMoveResponse> typeAdapter(Gson gson) {
        return new AutoValue_CoopSendMoveResponse.GsonTypeAdapter(gson);
    }

}
