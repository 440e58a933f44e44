/*
 * Concrete value type for a co-op log entry and its Gson adapter. The adapter fetches a delegate
 * for each of the nine serialised fields from the Gson instance when built and writes them in one
 * fixed order under their wire names. On reading, it fills each field from its default before
 * overwriting it with any matching non-null key. The raw JSON value is carried only through its
 * default: write emits no key for it, and read never assigns it from the stream.
 */
package com.meldelix.wwf3.coop;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.words2.zoom.data.CoopZoomMessage;

import java.io.IOException;

final class AutoValue_CoopZLog extends $AutoValue_CoopZLog {

    /**
     * Argument order must match both the parent constructor and the construction call in read.
     * Several values are marked nullable, while filter, method and level carry no such marker.
     */
    AutoValue_CoopZLog(
            final String filter,
            @Nullable final Long partyId,
            final String method,
            @Nullable final String params,
            @Nullable final String data,
            @Nullable final Integer errorCode,
            @Nullable final String errorDetails,
            @Nullable final CoopZoomMessage.CoopZoomEventType zoomEventType,
            final String level,
            @Nullable final JsonObject jsonValue) {
        super(filter, partyId, method, params, data, errorCode, errorDetails, zoomEventType, level, jsonValue);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CoopZLog> {

        /**
         * Five fields share the String adapter type, but each keeps its own reference; Gson may
         * hand back one cached instance for all of them.
         */
        private final TypeAdapter<String> filterAdapter;
        private final TypeAdapter<Long> partyIdAdapter;
        private final TypeAdapter<String> methodAdapter;
        private final TypeAdapter<String> paramsAdapter;
        private final TypeAdapter<String> dataAdapter;
        private final TypeAdapter<Integer> errorCodeAdapter;
        private final TypeAdapter<String> errorDetailsAdapter;
        /**
         * Unless a custom adapter is registered, Gson's enum adapter writes the constant's name,
         * or its SerializedName if one is present, and reads an unrecognised name as null.
         */
        private final TypeAdapter<CoopZoomMessage.CoopZoomEventType> zoomEventTypeAdapter;
        private final TypeAdapter<String> levelAdapter;

        /**
         * Read starts from these values; they stay null unless a setter changes them.
         */
        private String defaultFilter = null;
        private Long defaultPartyId = null;
        private String defaultMethod = null;
        private String defaultParams = null;
        private String defaultData = null;
        private Integer defaultErrorCode = null;
        private String defaultErrorDetails = null;
        private CoopZoomMessage.CoopZoomEventType defaultZoomEventType = null;
        private String defaultLevel = null;
        private JsonObject defaultJsonValue = null;

        /**
         * Every delegate is resolved up front, so reading and writing make no further lookups on
         * the Gson instance.
         */
        public GsonTypeAdapter(Gson gson) {
            this.filterAdapter = gson.getAdapter(String.class);
            this.partyIdAdapter = gson.getAdapter(Long.class);
            this.methodAdapter = gson.getAdapter(String.class);
            this.paramsAdapter = gson.getAdapter(String.class);
            this.dataAdapter = gson.getAdapter(String.class);
            this.errorCodeAdapter = gson.getAdapter(Integer.class);
            this.errorDetailsAdapter = gson.getAdapter(String.class);
            this.zoomEventTypeAdapter = gson.getAdapter(CoopZoomMessage.CoopZoomEventType.class);
            this.levelAdapter = gson.getAdapter(String.class);
        }

        /**
         * Chainable. Defaults must be set before reading, because read copies them at the start of
         * each object.
         */
        public GsonTypeAdapter setDefaultFilter(String defaultFilter) {
            this.defaultFilter = defaultFilter;
            return this;
        }

        public GsonTypeAdapter setDefaultPartyId(Long defaultPartyId) {
            this.defaultPartyId = defaultPartyId;
            return this;
        }

        public GsonTypeAdapter setDefaultMethod(String defaultMethod) {
            this.defaultMethod = defaultMethod;
            return this;
        }

        public GsonTypeAdapter setDefaultParams(String defaultParams) {
            this.defaultParams = defaultParams;
            return this;
        }

        public GsonTypeAdapter setDefaultData(String defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        public GsonTypeAdapter setDefaultErrorCode(Integer defaultErrorCode) {
            this.defaultErrorCode = defaultErrorCode;
            return this;
        }

        public GsonTypeAdapter setDefaultErrorDetails(String defaultErrorDetails) {
            this.defaultErrorDetails = defaultErrorDetails;
            return this;
        }

        public GsonTypeAdapter setDefaultZoomEventType(
                CoopZoomMessage.CoopZoomEventType defaultZoomEventType) {
            this.defaultZoomEventType = defaultZoomEventType;
            return this;
        }

        public GsonTypeAdapter setDefaultLevel(String defaultLevel) {
            this.defaultLevel = defaultLevel;
            return this;
        }

        public GsonTypeAdapter setDefaultJsonValue(JsonObject defaultJsonValue) {
            this.defaultJsonValue = defaultJsonValue;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, CoopZLog object) throws IOException {
            // A null entry is written as JSON null, and read turns JSON null back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Most wire names carry a tvt_ prefix and differ from the Java names: filter is
            // gameType, params is tvt_parameters and data is tvt_response. Nullable fields such as
            // partyId and errorCode reach their delegates as null, giving a JSON null or a dropped
            // key depending on the writer's serializeNulls setting.
            jsonWriter.name("gameType");
            filterAdapter.write(jsonWriter, object.filter());
            jsonWriter.name("tvt_partyId");
            partyIdAdapter.write(jsonWriter, object.partyId());
            jsonWriter.name("tvt_method");
            methodAdapter.write(jsonWriter, object.method());
            jsonWriter.name("tvt_parameters");
            paramsAdapter.write(jsonWriter, object.params());
            jsonWriter.name("tvt_response");
            dataAdapter.write(jsonWriter, object.data());
            jsonWriter.name("tvt_error_code");
            errorCodeAdapter.write(jsonWriter, object.errorCode());
            jsonWriter.name("tvt_error_details");
            errorDetailsAdapter.write(jsonWriter, object.errorDetails());
            jsonWriter.name("tvt_zoom_event_type");
            zoomEventTypeAdapter.write(jsonWriter, object.zoomEventType());
            jsonWriter.name("level");
            levelAdapter.write(jsonWriter, object.level());
            jsonWriter.endObject();
        }

        @Override
        public CoopZLog read(JsonReader jsonReader) throws IOException {
            // Consumes the null token so the reader is positioned past it before returning.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Reading {"tvt_method":"m","foo":1} with no defaults set gives method "m", every
            // other field null, and foo skipped.
            String filter = this.defaultFilter;
            Long partyId = this.defaultPartyId;
            String method = this.defaultMethod;
            String params = this.defaultParams;
            String data = this.defaultData;
            Integer errorCode = this.defaultErrorCode;
            String errorDetails = this.defaultErrorDetails;
            CoopZoomMessage.CoopZoomEventType zoomEventType = this.defaultZoomEventType;
            String level = this.defaultLevel;
            JsonObject jsonValue = this.defaultJsonValue;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null value is consumed and ignored, so the field keeps its default
                // instead of becoming null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Matching is exact and case-sensitive, and a repeated key overwrites the earlier
                // value. The party id key here is tvt_partyId, unlike the plain partyId key of the
                // performance log.
                switch (_name) {
                    case "gameType":
                        filter = filterAdapter.read(jsonReader);
                        continue;
                    case "tvt_partyId":
                        partyId = partyIdAdapter.read(jsonReader);
                        continue;
                    case "tvt_method":
                        method = methodAdapter.read(jsonReader);
                        continue;
                    case "tvt_parameters":
                        params = paramsAdapter.read(jsonReader);
                        continue;
                    case "tvt_response":
                        data = dataAdapter.read(jsonReader);
                        continue;
                    case "tvt_error_code":
                        errorCode = errorCodeAdapter.read(jsonReader);
                        continue;
                    case "tvt_error_details":
                        errorDetails = errorDetailsAdapter.read(jsonReader);
                        continue;
                    case "tvt_zoom_event_type":
                        // With the default enum adapter, an unknown event name reads as null and
                        // replaces any default set for this field.
                        zoomEventType = zoomEventTypeAdapter.read(jsonReader);
                        continue;
                    case "level":
                        level = levelAdapter.read(jsonReader);
                        continue;
                    default:
                        // Unknown keys are skipped whole, including nested arrays or objects, so
                        // unexpected fields do not break parsing.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Argument order mirrors the constructor; swapping two String arguments would still
            // compile but mislabel the fields.
            return new AutoValue_CoopZLog(
                    filter,
                    partyId,
                    method,
                    params,
                    data,
                    errorCode,
                    errorDetails,
                    zoomEventType,
                    level,
                    jsonValue);
        }
    }

}
