/*
 * Reads and writes the live-game manifest as a JSON object with the keys current_game, tech_issues
 * and schedule. Each value goes through an adapter obtained from the Gson instance. On read, every
 * field starts from a per-adapter default, which is null unless a setter changed it. A field is
 * overwritten only when its key is present with a non-null value. Unknown keys are skipped, so
 * extra fields in the input do not break parsing.
 */
package com.meldelix.wwf3.wordslive.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.AbstractWordsLiveManifestGameData;

import java.io.IOException;
import java.util.List;

public final class AutoValue_WordsLiveManifestGameData extends AbstractWordsLiveManifestGameData {

    public static final class GsonTypeAdapter extends TypeAdapter<WordsLiveManifestGameData> {
        private final TypeAdapter<WordsLiveManifestQuizGameData> currentGameAdapter;
        private final TypeAdapter<Boolean> techIssuesAdapter;
        private final TypeAdapter<List<WordsLiveQuizSchedule>> scheduleAdapter;
        /**
         * These defaults are used for keys that are missing or null in the input. Every read done
         * through this adapter shares them.
         */
        private WordsLiveManifestQuizGameData defaultCurrentGame = null;
        private Boolean defaultTechIssues = null;
        private List<WordsLiveQuizSchedule> defaultSchedule = null;

        public GsonTypeAdapter(Gson gson) {
            this.currentGameAdapter = gson.getAdapter(WordsLiveManifestQuizGameData.class);
            this.techIssuesAdapter = gson.getAdapter(Boolean.class);
            // The parameterized token keeps the element type, so each schedule entry is decoded as
            // a WordsLiveQuizSchedule rather than as a generic map. The cast is needed because
            // this lookup returns a wildcard-typed adapter.
            this.scheduleAdapter = (TypeAdapter<List<WordsLiveQuizSchedule>>) gson.getAdapter(TypeToken.getParameterized(List.class, WordsLiveQuizSchedule.class));
        }

        @Override
        public final void write(JsonWriter jsonWriter, WordsLiveManifestGameData wordsLiveManifestGameData) throws IOException {
            // A null object is written as JSON null, not as an empty object.
            if (wordsLiveManifestGameData == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // All three keys are written in a fixed order. How a null value under a key comes out
            // depends on the field adapter and on the writer's null settings.
            jsonWriter.name("current_game");
            this.currentGameAdapter.write(jsonWriter, wordsLiveManifestGameData.currentGame());
            jsonWriter.name("tech_issues");
            this.techIssuesAdapter.write(jsonWriter, wordsLiveManifestGameData.techIssues());
            jsonWriter.name("schedule");
            this.scheduleAdapter.write(jsonWriter, wordsLiveManifestGameData.schedule());
            jsonWriter.endObject();
        }

        @Override
        public final WordsLiveManifestGameData read(JsonReader jsonReader) throws IOException {
            // A JSON null at the top level gives a null result instead of an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            WordsLiveManifestQuizGameData currentGame = this.defaultCurrentGame;
            Boolean techIssues = this.defaultTechIssues;
            List<WordsLiveQuizSchedule> schedule = this.defaultSchedule;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value leaves the default in place. For example, "tech_issues": null
                // yields the default, not an explicit null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    int index = -1;
                    // The hash comparison is only a quick filter, and equals confirms the name,
                    // because different strings can share a hash. A key matched by neither check
                    // stays at index -1 and is skipped.
                    int hashCode = nextName.hashCode();
                    if (hashCode != -1112328061) {
                        if (hashCode != -697920873) {
                            if (hashCode == 1468517112 && nextName.equals("current_game")) {
                                index = 0;
                            }
                        } else if (nextName.equals("schedule")) {
                            index = 2;
                        }
                    } else if (nextName.equals("tech_issues")) {
                        index = 1;
                    }
                    // If a key appears twice, the later value wins.
                    switch (index) {
                        case 0:
                            currentGame = this.currentGameAdapter.read(jsonReader);
                            break;
                        case 1:
                            techIssues = this.techIssuesAdapter.read(jsonReader);
                            break;
                        case 2:
                            schedule = this.scheduleAdapter.read(jsonReader);
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_WordsLiveManifestGameData(currentGame, techIssues, schedule);
        }

        /**
         * The setters return the adapter for chaining and affect only reads done afterwards. A
         * default schedule list is the same list object passed to the constructor of every result
         * that lacks a schedule key.
         */
        public final GsonTypeAdapter setDefaultCurrentGame(WordsLiveManifestQuizGameData currentGame) {
            this.defaultCurrentGame = currentGame;
            return this;
        }

        public final GsonTypeAdapter setDefaultTechIssues(Boolean techIssues) {
            this.defaultTechIssues = techIssues;
            return this;
        }

        public final GsonTypeAdapter setDefaultSchedule(List<WordsLiveQuizSchedule> schedule) {
            this.defaultSchedule = schedule;
            return this;
        }
    }

    /**
     * currentGame and techIssues may be null. schedule can also arrive null here when its key is
     * absent and no default was set.
     */
    public AutoValue_WordsLiveManifestGameData(@Nullable WordsLiveManifestQuizGameData currentGame, @Nullable Boolean techIssues, List<WordsLiveQuizSchedule> schedule) {
        super(currentGame, techIssues, schedule);
    }
}
