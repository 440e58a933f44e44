/*
 * Reads and writes a batched log body as a JSON object whose only field, "data", holds a list of
 * JSON objects. A Gson type adapter hands that list to Gson's own list adapter. The concrete class
 * only passes the list to its superclass. Reading starts from a configurable default and replaces
 * it only when a non-null "data" field appears.
 */
package com.meldelix.words2.log.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_WFBatchedLogRequestBody;

import java.io.IOException;
import java.util.List;

final class AutoValue_WFBatchedLogRequestBody extends $AutoValue_WFBatchedLogRequestBody {

    AutoValue_WFBatchedLogRequestBody(final List<JsonObject> data) {
        super(data);
    }

    /**
     * WFBatchedLogRequestBody.typeAdapter creates this; the list adapter is looked up once here
     * and reused for every read and write.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<WFBatchedLogRequestBody> {

        private final TypeAdapter<List<JsonObject>> dataAdapter;
        /**
         * Result of read when the input lacks a non-null "data" field; stays null unless
         * setDefaultData is called.
         */
        private List<JsonObject> defaultData = null;

        public GsonTypeAdapter(Gson gson) {
            this.dataAdapter = gson.getAdapter(new TypeToken<List<JsonObject>>() {});
        }

        /**
         * Returns this for chaining, and affects only later read calls.
         */
        public final GsonTypeAdapter setDefaultData(List<JsonObject> object) {
            this.defaultData = object;
            return this;
        }

        @Override
        public final void write(JsonWriter jsonWriter, WFBatchedLogRequestBody object) throws IOException {
            // A null body becomes JSON null instead of an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("data");
            this.dataAdapter.write(jsonWriter, object.data());
            jsonWriter.endObject();
        }

        @Override
        public final WFBatchedLogRequestBody read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Seeding with the default means input {} with no default set yields an instance
            // holding a null list.
            List<JsonObject> data = this.defaultData;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and skipped, so "data": null also keeps the default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "data":
                        data = this.dataAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped, so extra fields do not make parsing fail.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_WFBatchedLogRequestBody(data);
        }

    }
}
