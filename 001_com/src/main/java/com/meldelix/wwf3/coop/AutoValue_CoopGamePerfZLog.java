/*
 * Concrete value type for the co-op game performance log, plus a Gson adapter that turns it to and
 * from a JSON object. The adapter resolves one delegate adapter per field from the Gson instance
 * at construction and writes the five fields under their wire names. On reading, it starts every
 * field from a configurable default, overwrites it from each matching key and builds a new
 * instance. The raw JSON field is never written or read from the stream; it only ever takes its
 * default.
 */
package com.meldelix.wwf3.coop;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_CoopGamePerfZLog extends $AutoValue_CoopGamePerfZLog {

    /**
     * Hands every value to the parent class unchanged, in the same order the read method supplies
     * them.
     */
    AutoValue_CoopGamePerfZLog(
            final Long partyId,
            final List<Long> movePlayedIntervals,
            final Integer gwfPollOnPartyCount,
            final String level,
            final String filter,
            @Nullable final JsonObject jsonValue) {
        super(partyId, movePlayedIntervals, gwfPollOnPartyCount, level, filter, jsonValue);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CoopGamePerfZLog> {

        /**
         * One delegate per field, taken from the Gson instance so that its registered settings and
         * any custom adapters apply to the nested values.
         */
        private final TypeAdapter<Long> partyIdAdapter;
        private final TypeAdapter<List<Long>> movePlayedIntervalsAdapter;
        private final TypeAdapter<Integer> gwfPollOnPartyCountAdapter;
        private final TypeAdapter<String> levelAdapter;
        private final TypeAdapter<String> filterAdapter;

        /**
         * Starting values for read. A field missing from the JSON, or present as null, keeps its
         * default, which is null unless a setter below changed it.
         */
        private Long defaultPartyId = null;
        private List<Long> defaultMovePlayedIntervals = null;
        private Integer defaultGwfPollOnPartyCount = null;
        private String defaultLevel = null;
        private String defaultFilter = null;
        private JsonObject defaultJsonValue = null;

        public GsonTypeAdapter(Gson gson) {
            this.partyIdAdapter = gson.getAdapter(Long.class);
            // The list needs a parameterized type token because List<Long> loses its element type
            // at runtime; the unchecked cast matches that token.
            this.movePlayedIntervalsAdapter = (TypeAdapter<List<Long>>) gson.getAdapter(TypeToken.getParameterized(List.class, Long.class));
            this.gwfPollOnPartyCountAdapter = gson.getAdapter(Integer.class);
            this.levelAdapter = gson.getAdapter(String.class);
            this.filterAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter returns this, so defaults can be chained while configuring the adapter
         * before it reads anything.
         */
        public GsonTypeAdapter setDefaultPartyId(Long defaultPartyId) {
            this.defaultPartyId = defaultPartyId;
            return this;
        }

        public GsonTypeAdapter setDefaultMovePlayedIntervals(List<Long> defaultMovePlayedIntervals) {
            this.defaultMovePlayedIntervals = defaultMovePlayedIntervals;
            return this;
        }

        public GsonTypeAdapter setDefaultGwfPollOnPartyCount(Integer defaultGwfPollOnPartyCount) {
            this.defaultGwfPollOnPartyCount = defaultGwfPollOnPartyCount;
            return this;
        }

        public GsonTypeAdapter setDefaultLevel(String defaultLevel) {
            this.defaultLevel = defaultLevel;
            return this;
        }

        public GsonTypeAdapter setDefaultFilter(String defaultFilter) {
            this.defaultFilter = defaultFilter;
            return this;
        }

        public GsonTypeAdapter setDefaultJsonValue(JsonObject defaultJsonValue) {
            this.defaultJsonValue = defaultJsonValue;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, CoopGamePerfZLog object) throws IOException {
            // A null log becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Keys go out in this fixed order, and several differ from the Java names:
            // movePlayedIntervals is written as tvt_time_between_moves and filter as gameType. A
            // null field reaches its delegate as null, and whether the key then appears depends on
            // the writer's serializeNulls setting.
            jsonWriter.name("partyId");
            partyIdAdapter.write(jsonWriter, object.partyId());
            jsonWriter.name("tvt_time_between_moves");
            movePlayedIntervalsAdapter.write(jsonWriter, object.movePlayedIntervals());
            jsonWriter.name("tvt_num_poll_calls");
            gwfPollOnPartyCountAdapter.write(jsonWriter, object.gwfPollOnPartyCount());
            jsonWriter.name("level");
            levelAdapter.write(jsonWriter, object.level());
            jsonWriter.name("gameType");
            filterAdapter.write(jsonWriter, object.filter());
            jsonWriter.endObject();
        }

        @Override
        public CoopGamePerfZLog read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null log, mirroring write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Defaults are copied at the start of each object, so a setter called later affects
            // only subsequent reads.
            Long partyId = this.defaultPartyId;
            List<Long> movePlayedIntervals = this.defaultMovePlayedIntervals;
            Integer gwfPollOnPartyCount = this.defaultGwfPollOnPartyCount;
            String level = this.defaultLevel;
            String filter = this.defaultFilter;
            JsonObject jsonValue = this.defaultJsonValue;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and ignored, so the default survives:
                // {"level":null} leaves level at defaultLevel rather than setting it to null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys are matched exactly and case-sensitively against the names write uses. A
                // repeated key overwrites the earlier value.
                switch (_name) {
                    case "partyId":
                        partyId = partyIdAdapter.read(jsonReader);
                        continue;
                    case "tvt_time_between_moves":
                        movePlayedIntervals = movePlayedIntervalsAdapter.read(jsonReader);
                        continue;
                    case "tvt_num_poll_calls":
                        gwfPollOnPartyCount = gwfPollOnPartyCountAdapter.read(jsonReader);
                        continue;
                    case "level":
                        level = levelAdapter.read(jsonReader);
                        continue;
                    case "gameType":
                        filter = filterAdapter.read(jsonReader);
                        continue;
                    default:
                        // Unknown keys are skipped whole, including nested objects or arrays, so
                        // extra fields do not break parsing.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // jsonValue still holds its default here, since no key feeds it.
            return new AutoValue_CoopGamePerfZLog(
                    partyId,
                    movePlayedIntervals,
                    gwfPollOnPartyCount,
                    level,
                    filter,
                    jsonValue);
        }
    }

}
