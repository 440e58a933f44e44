/*
 * Concrete value class for a batched log upload body, plus the Gson adapter that maps it to and
 * from a JSON object holding one "data" array of JSON objects. Reading starts from a default list
 * that can be set beforehand and replaces it only when a non-null "data" value appears. Writing
 * always emits that list under the same key.
 */
package com.meldelix.wwf3.log.data;

import com.chartboost.heliumsdk.impl.BatchedLogRequestBodyValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_WFBatchedLogRequestBody extends BatchedLogRequestBodyValue {

  public AutoValue_WFBatchedLogRequestBody(
      final List<JsonObject> data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WFBatchedLogRequestBody> {
    public final TypeAdapter<List<JsonObject>> dataAdapter;
    /**
     * Fallback list returned when the JSON has no "data" key or its value is null. It stays null
     * unless setDefaultData is called.
     */
    public List<JsonObject> data = null;

    public GsonTypeAdapter(Gson gson) {
      // The List<JsonObject> adapter is looked up once from the given Gson instance and reused for
      // every read and write.
      this.dataAdapter = (TypeAdapter<List<JsonObject>>) gson.getAdapter(TypeToken.getParameterized(List.class, JsonObject.class));
    }

    public GsonTypeAdapter setDefaultData(List<JsonObject> data) {
      this.data = data;
      return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public WFBatchedLogRequestBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<JsonObject> data = this.data;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and ignored, so {"data": null} leaves the default in
        // place.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, nested values included, so extra fields in the input
            // do not break parsing.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_WFBatchedLogRequestBody(data);
    }

    @Override
    public void write(JsonWriter jsonWriter, WFBatchedLogRequestBody object) throws IOException {
      // A null body is written as JSON null, which read in turn turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }
  }
}
