/*
 * Builds and parses the request body for activating a milestone, made of two Long ids and two
 * strings, as a JSON object through a nested Gson TypeAdapter. write emits "game_id", "user_id",
 * "milestone_name" and "xpromo_game" in that order. read accepts those same keys in any order,
 * starting from adapter-level defaults and skipping unknown keys. The gameName field travels under
 * "xpromo_game", so renaming either side alone breaks the round trip.
 */
package com.meldelix.wfframework.network.xpromo;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

public final class AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest extends AbstractActivateMilestoneRequest {

  /**
   * Public, so callers outside the package can build the body directly. The boxed Long ids permit
   * null.
   */
  public AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest(
      Long gameId,
      Long userId,
      String milestoneName,
      String gameName) {
    super(gameId, userId, milestoneName, gameName);
  }

    public final static class GsonTypeAdapter extends TypeAdapter<XPromoRequestBodyData.ActivateMilestoneRequest> {

      private final TypeAdapter<Long> gameIdAdapter;
      private final TypeAdapter<Long> userIdAdapter;
      private final TypeAdapter<String> milestoneNameAdapter;
      private final TypeAdapter<String> gameNameAdapter;
      /**
       * All defaults are null, so unless setters ran earlier, {"game_id":4} reads as gameId 4 with
       * userId, milestoneName and gameName null.
       */
      private Long defaultGameId = null;
      private Long defaultUserId = null;
      private String defaultMilestoneName = null;
      private String defaultGameName = null;

      public GsonTypeAdapter(Gson gson) {
        this.gameIdAdapter = gson.getAdapter(Long.class);
        this.userIdAdapter = gson.getAdapter(Long.class);
        this.milestoneNameAdapter = gson.getAdapter(String.class);
        this.gameNameAdapter = gson.getAdapter(String.class);
      }

      /**
       * Each setter returns this for chaining and changes the adapter's state for all later reads.
       */
      public AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest.GsonTypeAdapter setDefaultGameId(Long gameId) {
        this.defaultGameId = gameId;
        return this;
      }

      public AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest.GsonTypeAdapter setDefaultUserId(Long userId) {
        this.defaultUserId = userId;
        return this;
      }

      public AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest.GsonTypeAdapter setDefaultMilestoneName(String milestoneName) {
        this.defaultMilestoneName = milestoneName;
        return this;
      }

      public AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest.GsonTypeAdapter setDefaultGameName(String gameName) {
        this.defaultGameName = gameName;
        return this;
      }

      @Override
      public void write(JsonWriter jsonWriter, XPromoRequestBodyData.ActivateMilestoneRequest object) throws IOException {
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
        // The key differs from the field name: gameName is sent as "xpromo_game", and read maps
        // that key back.
        jsonWriter.name("xpromo_game");
        gameNameAdapter.write(jsonWriter, object.gameName());
        jsonWriter.endObject();
      }

      @Override
      public XPromoRequestBodyData.ActivateMilestoneRequest read(JsonReader jsonReader) throws IOException {
        // A JSON null maps to a null request after nextNull consumes the token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        jsonReader.beginObject();
        Long gameId = this.defaultGameId;
        Long userId = this.defaultUserId;
        String milestoneName = this.defaultMilestoneName;
        String gameName = this.defaultGameName;
        while (jsonReader.hasNext()) {
          // Keys may arrive in any order. Each case overwrites its local, so a duplicated key
          // keeps its last value.
          switch (jsonReader.nextName()) {
            case "game_id":
              gameId = gameIdAdapter.read(jsonReader);
              continue;
            case "user_id":
              userId = userIdAdapter.read(jsonReader);
              continue;
            case "milestone_name":
              milestoneName = milestoneNameAdapter.read(jsonReader);
              continue;
            case "xpromo_game":
              gameName = gameNameAdapter.read(jsonReader);
              continue;
            default:
              // The values of other keys are skipped so the loop stays on name tokens.
              jsonReader.skipValue();
          }
        }
        jsonReader.endObject();
        return new AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest(
            gameId, userId, milestoneName, gameName);
      }
    }
}
