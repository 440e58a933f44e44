/*
 * Maps a notification response, an integer id with a success flag, to and from the JSON object
 * {"id": ..., "success": ...}. Reading begins from defaults of 0 and false and keeps them for
 * missing or null keys. It skips any other key and builds the response at the end of the object.
 */
package com.meldelix.wwf3.wordslive.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.AbstractWordsLiveNotificationResponseData;

import java.io.IOException;

public final class AutoValue_WordsLiveNotificationResponseData extends AbstractWordsLiveNotificationResponseData {

    public static final class GsonTypeAdapter extends TypeAdapter<WordsLiveNotificationResponseData> {
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<Boolean> successAdapter;
        private int defaultId = 0;
        /**
         * An absent or null "success" therefore reads as false, which cannot be told apart from an
         * explicit false.
         */
        private boolean defaultSuccess = false;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Integer.class);
            this.successAdapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public final void write(JsonWriter jsonWriter, WordsLiveNotificationResponseData wordsLiveNotificationResponseData) throws IOException {
            // A null response is written as JSON null. Otherwise both keys are always written,
            // with the primitives boxed for their adapters.
            if (wordsLiveNotificationResponseData == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, wordsLiveNotificationResponseData.id());
            jsonWriter.name("success");
            this.successAdapter.write(jsonWriter, wordsLiveNotificationResponseData.success());
            jsonWriter.endObject();
        }

        @Override
        public final WordsLiveNotificationResponseData read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int id = this.defaultId;
            boolean success = this.defaultSuccess;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // Consuming the null here keeps the unboxing below from failing on a null value.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    int index = -1;
                    // The hash narrows the choice, and equals rules out another string with the
                    // same hash. Any other name leaves index at -1, so its value is skipped.
                    switch (nextName.hashCode()) {
                        case 3355:
                            if (nextName.equals("id")) {
                                index = 0;
                                break;
                            }
                            break;
                        case -1867169789:
                            if (nextName.equals("success")) {
                                index = 1;
                                break;
                            }
                            break;
                    }
                    switch (index) {
                        case 0:
                            // Only whole numbers in int range are accepted. 3000000000 or 2.5
                            // makes the read throw.
                            id = this.idAdapter.read(jsonReader).intValue();
                            break;
                        case 1:
                            // Gson's boolean adapter also accepts a string. "true" in any case
                            // gives true and any other text gives false, while a number here makes
                            // the read throw.
                            success = this.successAdapter.read(jsonReader).booleanValue();
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // A repeated key leaves the last value read.
            return new AutoValue_WordsLiveNotificationResponseData(id, success);
        }

        /**
         * These setters return the adapter for chaining and change defaults only for reads made
         * after them.
         */
        public final GsonTypeAdapter setDefaultId(int id) {
            this.defaultId = id;
            return this;
        }

        public final GsonTypeAdapter setDefaultSuccess(boolean success) {
            this.defaultSuccess = success;
            return this;
        }
    }

    public AutoValue_WordsLiveNotificationResponseData(int id, boolean success) {
        super(id, success);
    }
}
