/*
 * Converts a single live quiz game entry to and from a flat JSON object with nine snake_case keys.
 * The keys cover the game id, question set, start time, prize amount and currency, and four
 * display strings. Each key is handled by its own adapter from the Gson instance. On read, every
 * field begins at a configurable default and is replaced only when its key is present with a
 * non-null value, and unknown keys are skipped. The start time and prize amount are primitives, so
 * they can never come out null.
 */
package com.meldelix.wwf3.wordslive.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.AbstractWordsLiveManifestQuizGameData;

import java.io.IOException;

public final class AutoValue_WordsLiveManifestQuizGameData extends AbstractWordsLiveManifestQuizGameData {

    public static final class GsonTypeAdapter extends TypeAdapter<WordsLiveManifestQuizGameData> {
        /**
         * There is one adapter per field. The String ones all come from the same lookup, and each
         * is used only for its own key.
         */
        private final TypeAdapter<String> gameIdAdapter;
        private final TypeAdapter<String> questionSetAdapter;
        private final TypeAdapter<Long> startTimeUtcAdapter;
        private final TypeAdapter<Integer> prizeAmountAdapter;
        private final TypeAdapter<String> prizeCurrencyAdapter;
        private final TypeAdapter<String> winUpToTitleAdapter;
        private final TypeAdapter<String> winUpToSubtitleAdapter;
        private final TypeAdapter<String> shortCellDescriptionAdapter;
        private final TypeAdapter<String> liveNowCellDescriptionAdapter;
        /**
         * These defaults apply to missing or null keys. The numeric ones start at 0, so an absent
         * start_time_utc gives 0 rather than no value.
         */
        private String defaultGameId = null;
        private String defaultQuestionSet = null;
        private long defaultStartTimeUtc = 0;
        private int defaultPrizeAmount = 0;
        private String defaultPrizeCurrency = null;
        private String defaultWinUpToTitle = null;
        private String defaultWinUpToSubtitle = null;
        private String defaultShortCellDescription = null;
        private String defaultLiveNowCellDescription = null;

        public GsonTypeAdapter(Gson gson) {
            this.gameIdAdapter = gson.getAdapter(String.class);
            this.questionSetAdapter = gson.getAdapter(String.class);
            // These are boxed adapters. Values they read are unboxed right away, and the primitive
            // fields are boxed when written.
            this.startTimeUtcAdapter = gson.getAdapter(Long.class);
            this.prizeAmountAdapter = gson.getAdapter(Integer.class);
            this.prizeCurrencyAdapter = gson.getAdapter(String.class);
            this.winUpToTitleAdapter = gson.getAdapter(String.class);
            this.winUpToSubtitleAdapter = gson.getAdapter(String.class);
            this.shortCellDescriptionAdapter = gson.getAdapter(String.class);
            this.liveNowCellDescriptionAdapter = gson.getAdapter(String.class);
        }

        @Override
        public final void write(JsonWriter jsonWriter, WordsLiveManifestQuizGameData wordsLiveManifestQuizGameData) throws IOException {
            // A null object becomes JSON null. Otherwise all nine keys are written, in the same
            // order as the fields.
            if (wordsLiveManifestQuizGameData == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("game_id");
            this.gameIdAdapter.write(jsonWriter, wordsLiveManifestQuizGameData.gameId());
            jsonWriter.name("question_set");
            this.questionSetAdapter.write(jsonWriter, wordsLiveManifestQuizGameData.questionSet());
            jsonWriter.name("start_time_utc");
            // The primitive start time and prize amount are boxed here, so they are always written
            // as numbers, including 0.
            this.startTimeUtcAdapter.write(jsonWriter, wordsLiveManifestQuizGameData.startTimeUtc());
            jsonWriter.name("prize_amount");
            this.prizeAmountAdapter.write(jsonWriter, wordsLiveManifestQuizGameData.prizeAmount());
            jsonWriter.name("prize_currency");
            this.prizeCurrencyAdapter.write(jsonWriter, wordsLiveManifestQuizGameData.prizeCurrency());
            jsonWriter.name("win_up_to_title");
            this.winUpToTitleAdapter.write(jsonWriter, wordsLiveManifestQuizGameData.winUpToTitle());
            jsonWriter.name("win_up_to_subtitle");
            this.winUpToSubtitleAdapter.write(jsonWriter, wordsLiveManifestQuizGameData.winUpToSubtitle());
            jsonWriter.name("short_cell_description");
            this.shortCellDescriptionAdapter.write(jsonWriter, wordsLiveManifestQuizGameData.shortCellDescription());
            jsonWriter.name("live_now_cell_description");
            this.liveNowCellDescriptionAdapter.write(jsonWriter, wordsLiveManifestQuizGameData.liveNowCellDescription());
            jsonWriter.endObject();
        }

        @Override
        public final WordsLiveManifestQuizGameData read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null gives a null result without reading further.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The locals start from the defaults, so any key that is not present keeps its
            // configured value.
            String gameId = this.defaultGameId;
            String questionSet = this.defaultQuestionSet;
            long startTimeUtc = this.defaultStartTimeUtc;
            int prizeAmount = this.defaultPrizeAmount;
            String prizeCurrency = this.defaultPrizeCurrency;
            String winUpToTitle = this.defaultWinUpToTitle;
            String winUpToSubtitle = this.defaultWinUpToSubtitle;
            String shortCellDescription = this.defaultShortCellDescription;
            String liveNowCellDescription = this.defaultLiveNowCellDescription;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // Null values are consumed and ignored, which keeps the unboxing below from ever
                // seeing null. For example, "prize_amount": null leaves the default of 0.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Names match exactly and case-sensitively. A key like "Game_ID" falls through
                    // to the default branch.
                    switch (nextName) {
                        case "game_id":
                            gameId = this.gameIdAdapter.read(jsonReader);
                            break;
                        case "question_set":
                            questionSet = this.questionSetAdapter.read(jsonReader);
                            break;
                        case "start_time_utc":
                            // A value that is not a whole number within long range, such as 1.5,
                            // makes the read throw.
                            startTimeUtc = this.startTimeUtcAdapter.read(jsonReader).longValue();
                            break;
                        case "prize_amount":
                            // The value must be a whole number in int range. 3000000000 or 2.5
                            // makes the read throw, while 2.0 is accepted as 2.
                            prizeAmount = this.prizeAmountAdapter.read(jsonReader).intValue();
                            break;
                        case "prize_currency":
                            prizeCurrency = this.prizeCurrencyAdapter.read(jsonReader);
                            break;
                        case "win_up_to_title":
                            winUpToTitle = this.winUpToTitleAdapter.read(jsonReader);
                            break;
                        case "win_up_to_subtitle":
                            winUpToSubtitle = this.winUpToSubtitleAdapter.read(jsonReader);
                            break;
                        case "short_cell_description":
                            shortCellDescription = this.shortCellDescriptionAdapter.read(jsonReader);
                            break;
                        case "live_now_cell_description":
                            liveNowCellDescription = this.liveNowCellDescriptionAdapter.read(jsonReader);
                            break;
                        default:
                            // skipValue consumes the whole value, so an unknown key holding an
                            // object or array does not leave the reader mid-structure.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // If a key repeats, the last value read is the one passed here. The argument order
            // must match the constructor's.
            return new AutoValue_WordsLiveManifestQuizGameData(gameId, questionSet, startTimeUtc, prizeAmount, prizeCurrency, winUpToTitle, winUpToSubtitle, shortCellDescription, liveNowCellDescription);
        }

        /**
         * The default setters return the adapter for chaining and affect only reads made after
         * they are called. They do not change how values are written.
         */
        public final GsonTypeAdapter setDefaultGameId(String gameId) {
            this.defaultGameId = gameId;
            return this;
        }

        public final GsonTypeAdapter setDefaultQuestionSet(String questionSet) {
            this.defaultQuestionSet = questionSet;
            return this;
        }

        /**
         * Setting a start-time default of 0 is the same as never calling this.
         */
        public final GsonTypeAdapter setDefaultStartTimeUtc(long startTimeUtc) {
            this.defaultStartTimeUtc = startTimeUtc;
            return this;
        }

        /**
         * Likewise, a default prize amount of 0 matches the untouched state.
         */
        public final GsonTypeAdapter setDefaultPrizeAmount(int prizeAmount) {
            this.defaultPrizeAmount = prizeAmount;
            return this;
        }

        public final GsonTypeAdapter setDefaultPrizeCurrency(String prizeCurrency) {
            this.defaultPrizeCurrency = prizeCurrency;
            return this;
        }

        public final GsonTypeAdapter setDefaultWinUpToTitle(String winUpToTitle) {
            this.defaultWinUpToTitle = winUpToTitle;
            return this;
        }

        public final GsonTypeAdapter setDefaultWinUpToSubtitle(String winUpToSubtitle) {
            this.defaultWinUpToSubtitle = winUpToSubtitle;
            return this;
        }

        public final GsonTypeAdapter setDefaultShortCellDescription(String shortCellDescription) {
            this.defaultShortCellDescription = shortCellDescription;
            return this;
        }

        public final GsonTypeAdapter setDefaultLiveNowCellDescription(String liveNowCellDescription) {
            this.defaultLiveNowCellDescription = liveNowCellDescription;
            return this;
        }
    }

    /**
     * String fields may be null when their keys are absent and no default was set. The two numeric
     * fields cannot be null.
     */
    public AutoValue_WordsLiveManifestQuizGameData(String gameId, String questionSet, long startTimeUtc, int prizeAmount, String prizeCurrency, String winUpToTitle, String winUpToSubtitle, String shortCellDescription, String liveNowCellDescription) {
        super(gameId, questionSet, startTimeUtc, prizeAmount, prizeCurrency, winUpToTitle, winUpToSubtitle, shortCellDescription, liveNowCellDescription);
    }
}
