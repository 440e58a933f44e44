/*
 * Converts the activate-milestone request body to and from a JSON object with the keys game_id,
 * user_id, milestone_name and xpromo_game. The outer class hands its two Long ids and two strings
 * to its superclass constructor. The nested GsonTypeAdapter writes all four keys in a fixed order
 * and reads them back in any order. A value that is absent from the input or given as JSON null
 * comes from a default kept on the adapter. Defaults are set through the chainable setDefault
 * methods and stay in effect for every later read.
 */
package com.meldelix.words2.xpromo.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.ActivateMilestoneBuilders;

import java.io.IOException;

public final class AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest extends ActivateMilestoneBuilders {
  public AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest(
      Long gameId, Long userId, String milestoneName, String gameName) {
    super(gameId, userId, milestoneName, gameName);
  }
  /**
   * Keeps one adapter per property, taken from Gson once in the constructor. The mutable default
   * fields are shared by every read on this adapter instance.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<XPromoRequestBodyData.ActivateMilestoneRequest> {
    private final TypeAdapter<Long> gameIdAdapter;
    private final TypeAdapter<Long> userIdAdapter;
    private final TypeAdapter<String> milestoneNameAdapter;
    private final TypeAdapter<String> gameNameAdapter;
    private Long gameId = null;
    private Long userId = null;
    private String milestoneName = null;
    private String gameName = null;
    public GsonTypeAdapter(Gson gson) {
      this.gameIdAdapter = gson.getAdapter(Long.class);
      this.userIdAdapter = gson.getAdapter(Long.class);
      this.milestoneNameAdapter = gson.getAdapter(String.class);
      this.gameNameAdapter = gson.getAdapter(String.class);
    }
    public GsonTypeAdapter setDefaultGameId(Long gameId) {
      this.gameId = gameId;
      return this;
    }
    public GsonTypeAdapter setDefaultUserId(Long userId) {
      this.userId = userId;
      return this;
    }
    /**
     * Like the other default setters, this returns the adapter so calls can be chained.
     */
    public GsonTypeAdapter setDefaultMilestoneName(String milestoneName) {
      this.milestoneName = milestoneName;
      return this;
    }
    public GsonTypeAdapter setDefaultGameName(String gameName) {
      this.gameName = gameName;
      return this;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, XPromoRequestBodyData.ActivateMilestoneRequest object) throws IOException {
      // A null request is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("game_id");
      gameIdAdapter.write(jsonWriter, object.gameId());
      jsonWriter.name("user_id");
      userIdAdapter.write(jsonWriter, object.userId());
      jsonWriter.name("milestone_name");
      milestoneNameAdapter.write(jsonWriter, object.milestoneName());
      // gameName is written under xpromo_game, not game_name. read matches the same key, so
      // renaming it on only one side breaks round trips.
      jsonWriter.name("xpromo_game");
      gameNameAdapter.write(jsonWriter, object.gameName());
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public XPromoRequestBodyData.ActivateMilestoneRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Reading starts from the defaults. For example, with no defaults set, the input
      // {"milestone_name":"m1"} gives gameId, userId and gameName null and milestoneName m1.
      Long defaultGameId = this.gameId;
      Long defaultUserId = this.userId;
      String defaultMilestoneName = this.milestoneName;
      String defaultGameName = this.gameName;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and skipped, which leaves the default in place rather
        // than setting null.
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
          case "milestone_name": {
            defaultMilestoneName = milestoneNameAdapter.read(jsonReader);
            break;
          }
          // This matches the same renamed key that write emits for gameName.
          case "xpromo_game": {
            defaultGameName = gameNameAdapter.read(jsonReader);
            break;
          }
          // Unrecognized keys, including game_name, are skipped and do not reach the result.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest(defaultGameId, defaultUserId, defaultMilestoneName, defaultGameName);
    }
  }
}
