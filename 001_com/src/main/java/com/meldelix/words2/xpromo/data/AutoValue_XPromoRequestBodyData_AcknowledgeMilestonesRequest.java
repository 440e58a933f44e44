/*
 * Converts the acknowledge-milestones request body to and from JSON. The body is one JSON object
 * whose milestones key holds a list of acknowledge-milestone entries. The nested GsonTypeAdapter
 * asks Gson for a List adapter of the entry type, so each element goes through whatever adapter
 * Gson resolves for that type. When reading, it falls back on the default list stored on the
 * adapter if the key is missing or null.
 */
package com.meldelix.words2.xpromo.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.AcknowledgeMilestonesBuilders;

import java.io.IOException;
import java.util.List;

final class AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest extends AcknowledgeMilestonesBuilders {
  AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest(
      List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> dataRequests) {
    super(dataRequests);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<XPromoRequestBodyData.AcknowledgeMilestonesRequest> {
    private final TypeAdapter<List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest>> dataRequestsAdapter;
    private List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> dataRequests = null;
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      // getParameterized returns an untyped adapter, so it is cast to the typed List adapter. That
      // cast is unchecked, which is what the annotation on the constructor silences.
      this.dataRequestsAdapter = (TypeAdapter<List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest>>) gson.getAdapter(TypeToken.getParameterized(List.class, XPromoRequestBodyData.AcknowledgeMilestoneDataRequest.class));
    }
    /**
     * Stores the list that read falls back on when milestones is absent or null. Returns the
     * adapter for chaining.
     */
    public GsonTypeAdapter setDefaultDataRequests(List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> dataRequests) {
      this.dataRequests = dataRequests;
      return this;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, XPromoRequestBodyData.AcknowledgeMilestonesRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The property dataRequests is written under the key milestones. read looks for the same
      // key, so writing and reading stay symmetric.
      jsonWriter.name("milestones");
      dataRequestsAdapter.write(jsonWriter, object.dataRequests());
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public XPromoRequestBodyData.AcknowledgeMilestonesRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> defaultDataRequests = this.dataRequests;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null milestones value is consumed and ignored, so {"milestones":null} yields the
        // default list, which is null unless a default was set.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "milestones": {
            defaultDataRequests = dataRequestsAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped along with its whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest(defaultDataRequests);
    }
  }
}
