/*
 * Concrete value class for the performance-metrics upload body, plus the Gson adapter that
 * serializes it. The Java property is named payload, but on the wire the metrics list sits under
 * the key "data" in both directions. Renaming either side means changing the case label in read
 * and the name written in write together. Reading starts from the configurable default payload and
 * replaces it only with a non-null "data" value.
 */
package com.meldelix.wwf3.log.data;

import com.chartboost.heliumsdk.impl.PerformanceLogRequestValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric;

import java.io.IOException;
import java.util.List;

public final class AutoValue_WFLogRequestBodyData_LogPerformanceRequest extends PerformanceLogRequestValue {

  public AutoValue_WFLogRequestBodyData_LogPerformanceRequest(
      final List<WFPerformanceMetric> payload) {
    super(payload);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WFLogRequestBodyData.LogPerformanceRequest> {
    public final TypeAdapter<List<WFPerformanceMetric>> payloadAdapter;
    /**
     * Default payload returned when the JSON has no non-null "data" key. It is null until
     * setDefaultPayload sets it, and the same list reference is handed to the result.
     */
    public List<WFPerformanceMetric> payload = null;

    public GsonTypeAdapter(Gson gson) {
      this.payloadAdapter = (TypeAdapter<List<WFPerformanceMetric>>) gson.getAdapter(TypeToken.getParameterized(List.class, WFPerformanceMetric.class));
    }

    /**
     * Returns this so the default can be set in a chain right after construction.
     */
    public GsonTypeAdapter setDefaultPayload(List<WFPerformanceMetric> payload) {
      this.payload = payload;
      return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public WFLogRequestBodyData.LogPerformanceRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<WFPerformanceMetric> payload = this.payload;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null-valued keys are consumed and skipped, keeping whatever payload was already set.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // Matches the wire key "data", not the property name payload.
          case "data": {
            payload = payloadAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped with its whole value, so it neither fails the read nor
            // changes the payload.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_WFLogRequestBodyData_LogPerformanceRequest(payload);
    }

    @Override
    public void write(JsonWriter jsonWriter, WFLogRequestBodyData.LogPerformanceRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("data");
      payloadAdapter.write(jsonWriter, object.payload());
      jsonWriter.endObject();
    }
  }
}
