/*
 * Manifest value holding the list of scheduled quizzes, the game currently running if any, and a
 * tech-issues flag, each mapped to a snake_case JSON key. Gson goes through typeAdapter; code that
 * builds instances by hand goes through builder().
 */
package com.meldelix.wwf3.wordslive.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.AbstractWordsLiveManifestGameData;
import com.meldelix.wwf3.wordslive.domain.WordsLiveConstants;

import java.util.List;

@AutoValue
public abstract class WordsLiveManifestGameData implements WordsLiveConstants {
    @SerializedName("schedule")
    public abstract List<WordsLiveQuizSchedule> schedule();

    /**
     * Null when the manifest carries no running game.
     */
    @SerializedName("current_game")
    @Nullable
    public abstract WordsLiveManifestQuizGameData currentGame();

    /**
     * This is a boxed Boolean, so it has three states: true, false, or null when the key is
     * absent.
     */
    @SerializedName("tech_issues")
    @Nullable
    public abstract Boolean techIssues();

    /**
     * Each call returns a new adapter bound to the given Gson.
     */
    public static TypeAdapter<WordsLiveManifestGameData> typeAdapter(Gson gson) {
        return new AutoValue_WordsLiveManifestGameData.GsonTypeAdapter(gson);
    }

    /**
     * The returned builder is the concrete AbstractWordsLiveManifestGameData.Builder.
     */
    public static Builder builder() {
        return new AbstractWordsLiveManifestGameData.Builder();
    }

    public static abstract class Builder {
        public abstract Builder schedule(List<WordsLiveQuizSchedule> schedule);

        public abstract Builder currentGame(WordsLiveManifestQuizGameData currentGame);

        public abstract Builder techIssues(Boolean techIssues);

        public abstract WordsLiveManifestGameData build();
    }
}
