/*
 * Concrete Memory value class together with a Gson TypeAdapter that maps JSON keys to its six
 * fields. write emits all six keys in a fixed order. read starts every field at a configurable
 * default and overwrites it only with non-null values that are present, skipping unknown keys. The
 * setDefault methods change those defaults for later reads of the same adapter instance.
 */
package com.meldelix.wwf3.memories.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_Memory;

import java.io.IOException;

final class AutoValue_Memory extends $AutoValue_Memory {

    AutoValue_Memory(
            final String type,
            final Long userId,
            final Integer rivalryStat,
            final String id,
            final Long expiryTimeStamp,
            final String rivalryMetric
    ) {
        super(type, userId, rivalryStat, id, expiryTimeStamp, rivalryMetric);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Memory> {
        private final TypeAdapter<String> typeStringAdapter;
        private final TypeAdapter<Long> userIdAdapter;
        private final TypeAdapter<Integer> rivalryStatAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<Long> expiryTimeStampAdapter;
        private final TypeAdapter<String> rivalryMetricAdapter;

        /**
         * Defaults are null unless a setter changes them. They apply to every later read through
         * this adapter instance and are never used by write.
         */
        private String defaultType = null;
        private Long defaultUserId = null;
        private Integer defaultRivalryStat = null;
        private String defaultId = null;
        private Long defaultExpiryTimeStamp = null;
        private String defaultRivalryMetric = null;

        public GsonTypeAdapter(final Gson gson) {
            // Delegate adapters are fetched once from the given Gson. The three String fields get
            // the same String adapter, and the two Long fields the same Long adapter.
            typeStringAdapter = gson.getAdapter(String.class);
            userIdAdapter = gson.getAdapter(Long.class);
            rivalryStatAdapter = gson.getAdapter(Integer.class);
            idAdapter = gson.getAdapter(String.class);
            expiryTimeStampAdapter = gson.getAdapter(Long.class);
            rivalryMetricAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(final JsonWriter jsonWriter, final Memory object) throws IOException {
            // A null Memory becomes a JSON null instead of an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("memory_type");
            typeStringAdapter.write(jsonWriter, object.type());
            jsonWriter.name("user_id");
            userIdAdapter.write(jsonWriter, object.userId());
            jsonWriter.name("rivalry_stat");
            rivalryStatAdapter.write(jsonWriter, object.rivalryStat());
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("expiry_timestamp");
            expiryTimeStampAdapter.write(jsonWriter, object.expiryTimeStamp());
            jsonWriter.name("rivalry_metric");
            rivalryMetricAdapter.write(jsonWriter, object.rivalryMetric());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Memory read(final JsonReader jsonReader) throws IOException {
            // A JSON null at this position yields a null Memory, mirroring write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();

            // Each field begins at its default, so a key missing from the JSON keeps the default
            // in the built Memory.
            String retType = defaultType;
            Long retUserId = defaultUserId;
            Integer retRivalryStat = defaultRivalryStat;
            String retId = defaultId;
            Long retExpiryTimeStamp = defaultExpiryTimeStamp;
            String retRivalryMetric = defaultRivalryMetric;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit JSON null is consumed and ignored, leaving the default in place. For
                // example, {"user_id": null} with default user ID 7 yields userId 7, not null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                switch (_name) {
                    case "memory_type" :
                        retType = typeStringAdapter.read(jsonReader);
                        continue;
                    case "user_id" :
                        retUserId = userIdAdapter.read(jsonReader);
                        continue;
                    case "rivalry_stat" :
                        retRivalryStat = rivalryStatAdapter.read(jsonReader);
                        continue;
                    case "id" :
                        retId = idAdapter.read(jsonReader);
                        continue;
                    case "expiry_timestamp" :
                        retExpiryTimeStamp = expiryTimeStampAdapter.read(jsonReader);
                        continue;
                    case "rivalry_metric" :
                        retRivalryMetric = rivalryMetricAdapter.read(jsonReader);
                        continue;
                    // Keys the adapter does not know are skipped whole, nested objects included,
                    // so extra server fields do not break parsing.
                    default :
                        jsonReader.skipValue();
                        continue;
                }
            }
            jsonReader.endObject();
            return new AutoValue_Memory(
                    retType,
                    retUserId,
                    retRivalryStat,
                    retId,
                    retExpiryTimeStamp,
                    retRivalryMetric);
        }

        /**
         * The setters return this so defaults can be chained onto the adapter right after
         * construction.
         */
        public final GsonTypeAdapter setDefaultType(final String type) {
            defaultType = type;
            return this;
        }

        public final GsonTypeAdapter setDefaultUserId(final Long userId) {
            defaultUserId = userId;
            return this;
        }

        public final GsonTypeAdapter setDefaultRivalryStat(final Integer rivalryStat) {
            defaultRivalryStat = rivalryStat;
            return this;
        }

        public final GsonTypeAdapter setDefaultId(final String id) {
            defaultId = id;
            return this;
        }

        public final GsonTypeAdapter setDefaultExpiryTimeStamp(final Long expiryTimeStamp) {
            defaultExpiryTimeStamp = expiryTimeStamp;
            return this;
        }

        public final GsonTypeAdapter setDefaultRivalryMetric(final String rivalryMetric) {
            defaultRivalryMetric = rivalryMetric;
            return this;
        }
    }
}
