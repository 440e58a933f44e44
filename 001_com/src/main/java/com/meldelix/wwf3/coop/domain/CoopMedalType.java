/*
 * Kinds of co-op medal, each mapped by Gson to the JSON name above its constant.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.annotations.SerializedName;

public enum  CoopMedalType {
    @SerializedName("total_points")
    HIGHEST_TOTAL_SCORE,
    @SerializedName("total_words")
    MOST_WORDS_PLAYED,
    @SerializedName("top_scoring_word")
    TOP_SCORING_WORD
}
