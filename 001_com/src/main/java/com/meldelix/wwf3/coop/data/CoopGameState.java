/*
 * Lifecycle states of a co-op party. Gson maps the lowercase JSON strings such as "in_progress" to
 * these constants through the annotations.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.annotations.SerializedName;

public enum CoopGameState
{
    @SerializedName("searching")
    SEARCHING_FOR_PLAYERS,

    @SerializedName("in_progress")
    IN_PROGRESS,

    @SerializedName("complete")
    COMPLETE,

    @SerializedName("cancelled")
    CANCELLED;
}
