/*
 * Wraps a list of single-milestone acknowledgements in a JSON object whose only key is
 * "milestones", which holds the list as a JSON array. The nested Gson TypeAdapter hands the whole
 * list to a List adapter obtained from Gson, so each element is encoded by whatever adapter Gson
 * resolves for the element type. read keeps the default list when the key is missing and skips any
 * other keys.
 */
package com.meldelix.wfframework.network.xpromo;

import java.util.Collections;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

import java.util.List;

final class AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest extends AbstractAcknowledgeMilestonesRequest {

  AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest(
      List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> dataRequests) {
    super(dataRequests);
  }

    public final static class GsonTypeAdapter extends TypeAdapter<XPromoRequestBodyData.AcknowledgeMilestonesRequest> {

      private final TypeAdapter<List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest>> dataRequestsAdapter;
      /**
       * The default is an empty list, so {} reads as an empty list rather than null. The same
       * shared immutable instance from Collections.emptyList() is handed to the constructor.
       */
      private List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> defaultDataRequests = Collections.emptyList();

      public GsonTypeAdapter(Gson gson) {
        // The anonymous TypeToken subclass keeps the List element type at runtime, which a plain
        // List.class would lose to erasure.
        this.dataRequestsAdapter = gson.getAdapter(new TypeToken<List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest>>() {});
      }

      public AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest.GsonTypeAdapter setDefaultDataRequests(List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> dataRequests) {
        // The list is stored as given, without copying, and becomes the starting value for every
        // later read.
        this.defaultDataRequests = dataRequests;
        return this;
      }

      @Override
      public void write(JsonWriter jsonWriter, XPromoRequestBodyData.AcknowledgeMilestonesRequest object) throws IOException {
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("milestones");
        dataRequestsAdapter.write(jsonWriter, object.dataRequests());
        jsonWriter.endObject();
      }

      @Override
      public XPromoRequestBodyData.AcknowledgeMilestonesRequest read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        jsonReader.beginObject();
        List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> dataRequests = this.defaultDataRequests;
        while (jsonReader.hasNext()) {
          switch (jsonReader.nextName()) {
            case "milestones":
              // An explicit "milestones": null makes Gson's collection adapter return null, which
              // replaces the empty default with null.
              dataRequests = dataRequestsAdapter.read(jsonReader);
              continue;
            default:
              jsonReader.skipValue();
          }
        }
        jsonReader.endObject();
        return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest(
            dataRequests);
      }
    }
}
