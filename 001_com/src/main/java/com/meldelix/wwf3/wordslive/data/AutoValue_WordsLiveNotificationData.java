/*
 * Maps a notification record with an integer id and a long time to and from the JSON object {"id":
 * ..., "time": ...}. Reading starts both fields at defaults of 0 unless setters changed them. It
 * skips null values and unknown keys, then builds the record from whatever was found.
 */
package com.meldelix.wwf3.wordslive.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.AbstractWordsLiveNotificationData;

import java.io.IOException;

public final class AutoValue_WordsLiveNotificationData extends AbstractWordsLiveNotificationData {

    public static final class GsonTypeAdapter extends TypeAdapter<WordsLiveNotificationData> {
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<Long> timeAdapter;
        /**
         * These are used when a key is missing or its value is null. Both are primitives, so the
         * record never holds null.
         */
        private int defaultId = 0;
        private long defaultTime = 0;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Integer.class);
            this.timeAdapter = gson.getAdapter(Long.class);
        }

        @Override
        public final void write(JsonWriter jsonWriter, WordsLiveNotificationData wordsLiveNotificationData) throws IOException {
            // A null record is written as JSON null. Otherwise both keys are written, with the
            // primitives boxed for their adapters.
            if (wordsLiveNotificationData == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, wordsLiveNotificationData.id());
            jsonWriter.name("time");
            this.timeAdapter.write(jsonWriter, wordsLiveNotificationData.time());
            jsonWriter.endObject();
        }

        @Override
        public final WordsLiveNotificationData read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int id = this.defaultId;
            long time = this.defaultTime;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // Null values are dropped before dispatch, so the unboxing calls below never
                // receive null. For example, "time": null keeps the default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    int index = -1;
                    // The hash picks a candidate and equals confirms it, since other strings can
                    // share a hash. When the name does not match, index stays -1 and the value is
                    // skipped.
                    switch (nextName.hashCode()) {
                        case 3355:
                            if (nextName.equals("id")) {
                                index = 0;
                                break;
                            }
                            break;
                        case 3560141:
                            if (nextName.equals("time")) {
                                index = 1;
                                break;
                            }
                            break;
                    }
                    switch (index) {
                        case 0:
                            // The id must be a whole number in int range. A value such as 1.5 or
                            // 3000000000 makes the read throw.
                            id = this.idAdapter.read(jsonReader).intValue();
                            break;
                        case 1:
                            // The time must fit in a long. No range check is done here, so 0 or a
                            // negative value passes through.
                            time = this.timeAdapter.read(jsonReader).longValue();
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // A repeated key leaves the last value read.
            return new AutoValue_WordsLiveNotificationData(id, time);
        }

        /**
         * These setters return the adapter for chaining and change defaults only for reads made
         * after them.
         */
        public final GsonTypeAdapter setDefaultId(int id) {
            this.defaultId = id;
            return this;
        }

        public final GsonTypeAdapter setDefaultTime(long time) {
            this.defaultTime = time;
            return this;
        }
    }

    public AutoValue_WordsLiveNotificationData(int id, long time) {
        super(id, time);
    }
}
