/*
 * Reads and writes a performance-metrics request as a JSON object whose one field, "data", holds a
 * list of metrics, even though the Java accessor is named payload. A Gson type adapter delegates
 * the list to the adapter Gson resolves for List of WFPerformanceMetric. Reading starts from a
 * configurable default and replaces it only when a non-null "data" field appears.
 */
package com.meldelix.words2.log.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetric;
import com.meldelix.wwf2.free.$AutoValue_WFLogRequestBodyData_LogPerformanceRequest;

import java.io.IOException;
import java.util.List;

final class AutoValue_WFLogRequestBodyData_LogPerformanceRequest extends $AutoValue_WFLogRequestBodyData_LogPerformanceRequest {

    AutoValue_WFLogRequestBodyData_LogPerformanceRequest(
            final List<WFPerformanceMetric> payload) {
        super(payload);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<WFLogRequestBodyData.LogPerformanceRequest> {

        private final TypeAdapter<List<WFPerformanceMetric>> payloadAdapter;
        /**
         * Returned by read when "data" is absent or null; null unless setDefaultPayload is called.
         */
        private List<WFPerformanceMetric> defaultPayload = null;

        public GsonTypeAdapter(Gson gson) {
            // getParameterized returns a wildcard token, so the adapter must be cast to the list
            // type; the token carries the element type so metrics are not read as generic maps.
            this.payloadAdapter = (TypeAdapter<List<WFPerformanceMetric>>) gson.getAdapter(TypeToken.getParameterized(List.class, WFPerformanceMetric.class));
        }

        /**
         * Chainable; it changes only later reads, not writes.
         */
        public final GsonTypeAdapter setDefaultPayload(List<WFPerformanceMetric> object) {
            this.defaultPayload = object;
            return this;
        }

        @Override
        public final void write(JsonWriter jsonWriter, WFLogRequestBodyData.LogPerformanceRequest object)
                throws IOException {
            // A null request is written as JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The key is "data", not "payload", matching the SerializedName on the accessor.
            jsonWriter.name("data");
            payloadAdapter.write(jsonWriter, object.payload());
            jsonWriter.endObject();
        }

        @Override
        public final WFLogRequestBodyData.LogPerformanceRequest read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // With no default set, input {} gives a request whose payload is null.
            List<WFPerformanceMetric> payload = this.defaultPayload;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // "data": null is consumed and treated the same as a missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "data":
                        payload = payloadAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped, so extra fields do not cause a failure.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_WFLogRequestBodyData_LogPerformanceRequest(payload);
        }

    }
}
