/*
 * Value describing one scheduled quiz: its question set, host, start time, prize and the display
 * strings for its cells, each bound to a snake_case JSON key. Gson conversion uses the adapter
 * nested in AutoValue_WordsLiveQuizSchedule; builder() returns the BaseWordsLiveQuizSchedule
 * builder.
 */
package com.meldelix.wwf3.wordslive.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.BaseWordsLiveQuizSchedule;
import com.meldelix.wwf3.wordslive.domain.WordsLiveConstants;

@AutoValue
public abstract class WordsLiveQuizSchedule implements WordsLiveConstants {
    @SerializedName("question_set")
    public abstract String questionSet();

    @SerializedName("host_id")
    public abstract String hostId();

    /**
     * A primitive long, so a missing JSON key becomes 0 rather than null.
     */
    @SerializedName("start_time_utc")
    public abstract long startTimeUtc();

    /**
     * A primitive int, so a missing JSON key becomes 0.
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
     * The returned adapter has no defaults set. A missing or null key therefore reads as null for
     * strings and 0 for the two numbers.
     */
    public static TypeAdapter<WordsLiveQuizSchedule> typeAdapter(Gson gson) {
        return new AutoValue_WordsLiveQuizSchedule.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new BaseWordsLiveQuizSchedule.Builder();
    }

    /**
     * The setters chain by returning the builder, and build returns the finished schedule.
     */
    public static abstract class Builder {
        public abstract Builder questionSet(String questionSet);

        public abstract Builder hostId(String hostId);

        public abstract Builder startTimeUtc(long startTimeUtc);

        public abstract Builder prizeAmount(int prizeAmount);

        public abstract Builder prizeCurrency(String prizeCurrency);

        public abstract Builder winUpToTitle(String prizeTitle);

        public abstract Builder winUpToSubtitle(String prizeSubtitle);

        public abstract Builder shortCellDescription(String shortCellDescription);

        public abstract Builder liveNowCellDescription(String liveNowCellDescription);

        public abstract WordsLiveQuizSchedule build();
    }
}
