/*
 * Converts a Words Live quiz schedule to and from a JSON object with Gson. The outer class carries
 * the nine schedule values into the superclass constructor. The nested adapter writes every key in
 * a fixed order. When reading, it starts each field from a per-adapter default, then overwrites it
 * with any non-null value found under the matching key. Defaults are set through chained setters
 * before reading.
 */
package com.meldelix.wwf3.wordslive.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseWordsLiveQuizSchedule;

import java.io.IOException;

/**
 * The constructor passes all nine values to the superclass unchanged and does no checks, so null
 * strings and zero numbers are accepted as given.
 */
public final class AutoValue_WordsLiveQuizSchedule extends BaseWordsLiveQuizSchedule {
    public AutoValue_WordsLiveQuizSchedule(String questionSet, String hostId, long startTimeUtc, int prizeAmount, String prizeCurrency, String winUpToTitle, String winUpToSubtitle, String shortCellDescription, String liveNowCellDescription) {
        super(questionSet, hostId, startTimeUtc, prizeAmount, prizeCurrency, winUpToTitle, winUpToSubtitle, shortCellDescription, liveNowCellDescription);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<WordsLiveQuizSchedule> {
        /**
         * The adapters are fetched from Gson once in the constructor and reused on every call; all
         * seven string fields share strTypeAdapter.
         */
        private final TypeAdapter<Integer> intTypeAdapter;
        private final TypeAdapter<Long> longTypeAdapter;
        private final TypeAdapter<String> strTypeAdapter;
        /**
         * The defaults seed every read and matter only for keys that are missing or null. They
         * stay null or zero unless a setter is called.
         */
        private String defaultHostId = null;
        private String defaultLiveNowCellDescription = null;
        private int defaultPrizeAmount = 0;
        private String defaultPrizeCurrency = null;
        private String defaultQuestionSet = null;
        private String defaultShortCellDescription = null;
        private long defaultStartTimeUtc = 0;
        private String defaultWinUpToSubtitle = null;
        private String defaultWinUpToTitle = null;

        public GsonTypeAdapter(Gson gson) {
            this.strTypeAdapter = gson.getAdapter(String.class);
            this.longTypeAdapter = gson.getAdapter(Long.class);
            this.intTypeAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Each setter returns this so calls can be chained. A new default affects only reads made
         * after the call.
         */
        public final GsonTypeAdapter setDefaultQuestionSet(String str) {
            this.defaultQuestionSet = str;
            return this;
        }

        public final GsonTypeAdapter setDefaultHostId(String str) {
            this.defaultHostId = str;
            return this;
        }

        public final GsonTypeAdapter setDefaultStartTimeUtc(long startTimeUtc) {
            this.defaultStartTimeUtc = startTimeUtc;
            return this;
        }

        public final GsonTypeAdapter setDefaultPrizeAmount(int prizeAmount) {
            this.defaultPrizeAmount = prizeAmount;
            return this;
        }

        public final GsonTypeAdapter setDefaultPrizeCurrency(String str) {
            this.defaultPrizeCurrency = str;
            return this;
        }

        public final GsonTypeAdapter setDefaultWinUpToTitle(String str) {
            this.defaultWinUpToTitle = str;
            return this;
        }

        public final GsonTypeAdapter setDefaultWinUpToSubtitle(String str) {
            this.defaultWinUpToSubtitle = str;
            return this;
        }

        public final GsonTypeAdapter setDefaultShortCellDescription(String str) {
            this.defaultShortCellDescription = str;
            return this;
        }

        public final GsonTypeAdapter setDefaultLiveNowCellDescription(String str) {
            this.defaultLiveNowCellDescription = str;
            return this;
        }

        @Override
        public final void write(JsonWriter jsonWriter, WordsLiveQuizSchedule wordsLiveQuizSchedule) throws IOException {
            // A null schedule becomes a JSON null, which read turns back into null.
            if (wordsLiveQuizSchedule == null) {
                jsonWriter.nullValue();
                return;
            }
            // All nine names are always emitted. The two number fields are boxed, so they are
            // never null.
            jsonWriter.beginObject();
            jsonWriter.name("question_set");
            // A null string goes to the string adapter as null. Whether its key then appears
            // depends on the writer's null-serialization setting. If it is written as null, read
            // later replaces it with the default rather than null.
            this.strTypeAdapter.write(jsonWriter, wordsLiveQuizSchedule.questionSet());
            jsonWriter.name("host_id");
            this.strTypeAdapter.write(jsonWriter, wordsLiveQuizSchedule.hostId());
            jsonWriter.name("start_time_utc");
            this.longTypeAdapter.write(jsonWriter, Long.valueOf(wordsLiveQuizSchedule.startTimeUtc()));
            jsonWriter.name("prize_amount");
            this.intTypeAdapter.write(jsonWriter, Integer.valueOf(wordsLiveQuizSchedule.prizeAmount()));
            jsonWriter.name("prize_currency");
            this.strTypeAdapter.write(jsonWriter, wordsLiveQuizSchedule.prizeCurrency());
            jsonWriter.name("win_up_to_title");
            this.strTypeAdapter.write(jsonWriter, wordsLiveQuizSchedule.winUpToTitle());
            jsonWriter.name("win_up_to_subtitle");
            this.strTypeAdapter.write(jsonWriter, wordsLiveQuizSchedule.winUpToSubtitle());
            jsonWriter.name("short_cell_description");
            this.strTypeAdapter.write(jsonWriter, wordsLiveQuizSchedule.shortCellDescription());
            jsonWriter.name("live_now_cell_description");
            this.strTypeAdapter.write(jsonWriter, wordsLiveQuizSchedule.liveNowCellDescription());
            jsonWriter.endObject();
        }

        @Override
        public final WordsLiveQuizSchedule read(JsonReader jsonReader) throws IOException {
            // The peek comes before beginObject, so a top-level null returns null instead of
            // failing on a missing object.
            JsonToken peek = jsonReader.peek();
            if (peek == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from its default, so a key absent from the JSON leaves that
            // default in the built object.
            String questionSet = this.defaultQuestionSet;
            String hostId = this.defaultHostId;
            long startTimeUtc = this.defaultStartTimeUtc;
            int prizeAmount = this.defaultPrizeAmount;
            String prizeCurrency = this.defaultPrizeCurrency;
            String winUpToTitle = this.defaultWinUpToTitle;
            String winUpToSubtitle = this.defaultWinUpToSubtitle;
            String shortCellDescription = this.defaultShortCellDescription;
            String liveNowCellDescription = this.defaultLiveNowCellDescription;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null-valued key is consumed and ignored, keeping the default. This also guards
                // the longValue and intValue calls below, which would throw NullPointerException
                // when unboxing a null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // If a key repeats, the last non-null value wins. For example,
                // {"prize_amount":5,"prize_amount":7} yields 7, while
                // {"prize_amount":5,"prize_amount":null} yields 5.
                switch (nextName) {
                    case "question_set":
                        questionSet = this.strTypeAdapter.read(jsonReader);
                        break;
                    case "host_id":
                        hostId = this.strTypeAdapter.read(jsonReader);
                        break;
                    case "start_time_utc":
                        startTimeUtc = this.longTypeAdapter.read(jsonReader).longValue();
                        break;
                    case "prize_amount":
                        prizeAmount = this.intTypeAdapter.read(jsonReader).intValue();
                        break;
                    case "prize_currency":
                        prizeCurrency = this.strTypeAdapter.read(jsonReader);
                        break;
                    case "win_up_to_title":
                        winUpToTitle = this.strTypeAdapter.read(jsonReader);
                        break;
                    case "win_up_to_subtitle":
                        winUpToSubtitle = this.strTypeAdapter.read(jsonReader);
                        break;
                    case "short_cell_description":
                        shortCellDescription = this.strTypeAdapter.read(jsonReader);
                        break;
                    case "live_now_cell_description":
                        liveNowCellDescription = this.strTypeAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped along with their whole value, including nested
                        // objects or arrays, so extra server fields do not break parsing.
                        jsonReader.skipValue();
                        break;
                }
            }
            // This must follow the loop, since the loop stops only when no more names remain
            // before the closing brace.
            jsonReader.endObject();
            // An object is always built, even from {}. With no defaults set, that gives null
            // strings, a start time of 0 and a prize amount of 0.
            return new AutoValue_WordsLiveQuizSchedule(questionSet, hostId, startTimeUtc, prizeAmount, prizeCurrency, winUpToTitle, winUpToSubtitle, shortCellDescription, liveNowCellDescription);
        }
    }
}
