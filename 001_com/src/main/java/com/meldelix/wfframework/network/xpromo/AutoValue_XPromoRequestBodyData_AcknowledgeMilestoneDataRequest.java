/*
 * Serializes the request body that acknowledges one milestone as a JSON object with "game_id",
 * "user_id" and "milestone_id", and parses such objects back, via a nested Gson TypeAdapter. All
 * three fields are boxed Long, so they may be null both when built and when read. read starts from
 * adapter-level defaults, overwrites them from matching keys and skips other keys. The setters
 * change those defaults for later reads.
 */
package com.meldelix.wfframework.network.xpromo;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

public final class AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest extends AbstractAcknowledgeMilestoneDataRequest {

  /**
   * Public, unlike the sync result classes, so code outside this package can build the request
   * directly.
   */
  public AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest(
      Long gameId,
      Long userId,
      Long milestoneId) {
    super(gameId, userId, milestoneId);
  }

    public final static class GsonTypeAdapter extends TypeAdapter<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> {

      private final TypeAdapter<Long> gameIdAdapter;
      private final TypeAdapter<Long> userIdAdapter;
      private final TypeAdapter<Long> milestoneIdAdapter;
      /**
       * Null defaults mean a missing key gives a null field rather than 0.
       */
      private Long defaultGameId = null;
      private Long defaultUserId = null;
      private Long defaultMilestoneId = null;

      public GsonTypeAdapter(Gson gson) {
        this.gameIdAdapter = gson.getAdapter(Long.class);
        this.userIdAdapter = gson.getAdapter(Long.class);
        this.milestoneIdAdapter = gson.getAdapter(Long.class);
      }

      public AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest.GsonTypeAdapter setDefaultGameId(Long gameId) {
        this.defaultGameId = gameId;
        return this;
      }

      public AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest.GsonTypeAdapter setDefaultUserId(Long userId) {
        this.defaultUserId = userId;
        return this;
      }

      public AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest.GsonTypeAdapter setDefaultMilestoneId(Long milestoneId) {
        this.defaultMilestoneId = milestoneId;
        return this;
      }

      @Override
      public void write(JsonWriter jsonWriter, XPromoRequestBodyData.AcknowledgeMilestoneDataRequest object) throws IOException {
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("game_id");
        // A null field goes to the Long delegate, which writes JSON null. If the writer is set not
        // to serialize nulls, JsonWriter drops the "game_id" name as well.
        gameIdAdapter.write(jsonWriter, object.gameId());
        jsonWriter.name("user_id");
        userIdAdapter.write(jsonWriter, object.userId());
        jsonWriter.name("milestone_id");
        milestoneIdAdapter.write(jsonWriter, object.milestoneId());
        jsonWriter.endObject();
      }

      @Override
      public XPromoRequestBodyData.AcknowledgeMilestoneDataRequest read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        jsonReader.beginObject();
        Long gameId = this.defaultGameId;
        Long userId = this.defaultUserId;
        Long milestoneId = this.defaultMilestoneId;
        while (jsonReader.hasNext()) {
          switch (jsonReader.nextName()) {
            case "game_id":
              // Because the target is a boxed Long, a JSON null here simply yields null with no
              // unboxing error.
              gameId = gameIdAdapter.read(jsonReader);
              continue;
            case "user_id":
              userId = userIdAdapter.read(jsonReader);
              continue;
            case "milestone_id":
              milestoneId = milestoneIdAdapter.read(jsonReader);
              continue;
            default:
              // The values of unknown keys are skipped so that parsing can reach the closing
              // brace.
              jsonReader.skipValue();
          }
        }
        jsonReader.endObject();
        return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest(
            gameId, userId, milestoneId);
      }
    }
}
