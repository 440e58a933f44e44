/*
 * Value for the quiz game currently running, as listed in the manifest's current_game entry. It
 * has the same fields and JSON keys as WordsLiveQuizSchedule, except that game_id takes the place
 * of host_id. Instances come from Gson through typeAdapter or are assembled with builder().
 */
package com.meldelix.wwf3.wordslive.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.AbstractWordsLiveManifestQuizGameData;
import com.meldelix.wwf3.wordslive.domain.WordsLiveConstants;

@AutoValue
public abstract class WordsLiveManifestQuizGameData implements WordsLiveConstants {
    @SerializedName("game_id")
    public abstract String gameId();

    @SerializedName("question_set")
    public abstract String questionSet();

    /**
     * A primitive long, so it can never be null, and an unset value reads as 0.
     */
    @SerializedName("start_time_utc")
    public abstract long startTimeUtc();

    /**
     * A primitive int, paired with the currency string below.
     */
    @SerializedName("prize_amount")
    public abstract int prizeAmount();

    @SerializedName("prize_currency")
    public abstract String prizeCurrency();

    @SerializedName("win_up_to_title")
    public abstract String winUpToTitle();

    @SerializedName("win_up_to_subtitle")
    public abstract String winUpToSubtitle();

    @SerializedName("short_cell_description")
    public abstract String shortCellDescription();

    @SerializedName("live_now_cell_description")
    public abstract String liveNowCellDescription();

    /**
     * Each call returns a new adapter bound to the supplied Gson instance.
     */
    public static TypeAdapter<WordsLiveManifestQuizGameData> typeAdapter(Gson gson) {
        return new AutoValue_WordsLiveManifestQuizGameData.GsonTypeAdapter(gson);
    }

    /**
     * The builder handed out is the concrete AbstractWordsLiveManifestQuizGameData.Builder.
     */
    public static Builder builder() {
        return new AbstractWordsLiveManifestQuizGameData.Builder();
    }

    /**
     * Every setter returns the builder for chaining. build produces the finished value once the
     * fields have been set.
     */
    public static abstract class Builder {
        public abstract Builder gameId(String gameId);

        public abstract Builder questionSet(String questionSet);

        public abstract Builder startTimeUtc(long startTimeUtc);

        public abstract Builder prizeAmount(int prizeAmount);

        public abstract Builder prizeCurrency(String prizeCurrency);

        public abstract Builder winUpToTitle(String prizeTitle);

        public abstract Builder winUpToSubtitle(String prizeSubtitle);

        public abstract Builder shortCellDescription(String shortCellDescription);

        public abstract Builder liveNowCellDescription(String liveNowCellDescription);

        public abstract WordsLiveManifestQuizGameData build();
    }
}
