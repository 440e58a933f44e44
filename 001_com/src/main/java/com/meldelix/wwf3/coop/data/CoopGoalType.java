/*
 * Kinds of co-op goal. TEAM_SCORE is the only kind and is read from the JSON string "points".
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.annotations.SerializedName;

public enum CoopGoalType
{
    @SerializedName("points")
    TEAM_SCORE
}
