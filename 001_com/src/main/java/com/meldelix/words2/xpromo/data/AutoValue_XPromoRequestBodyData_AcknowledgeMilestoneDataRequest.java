/*
 * Converts acknowledge-milestone request bodies to and from JSON objects with the keys game_id,
 * user_id and milestone_id, using Gson's streaming reader and writer. The outer class only passes
 * its three Long values to its superclass constructor, and the nested GsonTypeAdapter does the
 * JSON work. write emits all three keys in a fixed order. read starts from default values held on
 * the adapter, replaces them with any non-null value it finds, and builds a new instance. Defaults
 * only take effect if they are set through the setDefault methods before read is called.
 */
package com.meldelix.words2.xpromo.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.AcknowledgeMilestoneBuilders;

import java.io.IOException;

public final class AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest extends AcknowledgeMilestoneBuilders {
  public AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest(
      Long gameId, Long userId, Long milestoneId) {
    super(gameId, userId, milestoneId);
  }
  /**
   * Holds one Long adapter per field, taken from the Gson instance at construction. It also holds
   * per-adapter default values that read falls back on when a key is absent or null.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> {
    private final TypeAdapter<Long> gameIdAdapter;
    private final TypeAdapter<Long> userIdAdapter;
    private final TypeAdapter<Long> milestoneIdAdapter;
    private Long gameId = null;
    private Long userId = null;
    private Long milestoneId = null;
    public GsonTypeAdapter(Gson gson) {
      this.gameIdAdapter = gson.getAdapter(Long.class);
      this.userIdAdapter = gson.getAdapter(Long.class);
      this.milestoneIdAdapter = gson.getAdapter(Long.class);
    }
    /**
     * Each default setter returns the adapter so calls can be chained. The value is stored on the
     * adapter and applies to every later read, not only the next one.
     */
    public GsonTypeAdapter setDefaultGameId(Long gameId) {
      this.gameId = gameId;
      return this;
    }
    public GsonTypeAdapter setDefaultUserId(Long userId) {
      this.userId = userId;
      return this;
    }
    public GsonTypeAdapter setDefaultMilestoneId(Long milestoneId) {
      this.milestoneId = milestoneId;
      return this;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, XPromoRequestBodyData.AcknowledgeMilestoneDataRequest object) throws IOException {
      // A null request is written as a JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys are written in the fixed order game_id, user_id, milestone_id, and each getter value
      // is handed to the Long adapter as it is.
      jsonWriter.name("game_id");
      gameIdAdapter.write(jsonWriter, object.gameId());
      jsonWriter.name("user_id");
      userIdAdapter.write(jsonWriter, object.userId());
      jsonWriter.name("milestone_id");
      milestoneIdAdapter.write(jsonWriter, object.milestoneId());
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public XPromoRequestBodyData.AcknowledgeMilestoneDataRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The defaults are copied into locals so that fields missing from the JSON keep them. For
      // example, with a default user id of 7, the input {"game_id":3} yields gameId 3, userId 7
      // and milestoneId null.
      Long defaultGameId = this.gameId;
      Long defaultUserId = this.userId;
      Long defaultMilestoneId = this.milestoneId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and leaves the default in place instead of overriding
        // it, so {"game_id":null} keeps the default game id.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "game_id": {
            defaultGameId = gameIdAdapter.read(jsonReader);
            break;
          }
          case "user_id": {
            defaultUserId = userIdAdapter.read(jsonReader);
            break;
          }
          case "milestone_id": {
            defaultMilestoneId = milestoneIdAdapter.read(jsonReader);
            break;
          }
          // An unknown key is skipped together with its whole value, including nested objects or
          // arrays, so extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest(defaultGameId, defaultUserId, defaultMilestoneId);
    }
  }
}
