/*
 * Concrete CoopMove value class with a Gson adapter for "id", "game_id", "user_id" and "points".
 * The JSON keys use snake case while the accessors are id, gameId, userId and points. Writing
 * always emits all four keys. Reading starts from defaults, overwrites fields present with
 * non-null values and skips unknown keys. For example, {"id":5,"game_id":7,"extra":[1]} reads as
 * id 5, gameId 7, userId 0 and points null.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CoopMove extends $AutoValue_CoopMove {

  AutoValue_CoopMove(
      long id,
      long gameId,
      long userId,
      @Nullable Integer points) {
    super(id, gameId, userId, points);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopMove> {
    /**
     * Three separate adapters fetched for the same Long type, one per id field.
     */
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Long> gameIdAdapter;
    private final TypeAdapter<Long> userIdAdapter;
    private final TypeAdapter<Integer> pointsAdapter;
    /**
     * The id defaults are 0 because the fields are primitive longs; points is nullable, so its
     * default is null.
     */
    private long defaultId = 0L;
    private long defaultGameId = 0L;
    private long defaultUserId = 0L;
    private Integer defaultPoints = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.gameIdAdapter = gson.getAdapter(Long.class);
      this.userIdAdapter = gson.getAdapter(Long.class);
      this.pointsAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultGameId(long defaultGameId) {
      this.defaultGameId = defaultGameId;
      return this;
    }

    public GsonTypeAdapter setDefaultUserId(long defaultUserId) {
      this.defaultUserId = defaultUserId;
      return this;
    }

    /**
     * Accepts null, which leaves a missing points key as null.
     */
    public GsonTypeAdapter setDefaultPoints(Integer defaultPoints) {
      this.defaultPoints = defaultPoints;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CoopMove object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      // Writes under "game_id", the same key read() matches, so writing and reading stay
      // symmetric.
      jsonWriter.name("game_id");
      gameIdAdapter.write(jsonWriter, object.gameId());
      jsonWriter.name("user_id");
      userIdAdapter.write(jsonWriter, object.userId());
      jsonWriter.name("points");
      // points may be null and is passed to the adapter as it is.
      pointsAdapter.write(jsonWriter, object.points());
      jsonWriter.endObject();
    }

    @Override
    public CoopMove read(JsonReader jsonReader) throws IOException {
      // A JSON null input yields a null move.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = this.defaultId;
      long gameId = this.defaultGameId;
      long userId = this.defaultUserId;
      Integer points = this.defaultPoints;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // For "points": null the key is consumed and points keeps defaultPoints.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            // The Long read is unboxed into the primitive; a missing key leaves defaultId.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "game_id": {
            gameId = gameIdAdapter.read(jsonReader);
            break;
          }
          case "user_id": {
            userId = userIdAdapter.read(jsonReader);
            break;
          }
          case "points": {
            points = pointsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised keys, including nested structures, are skipped.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopMove(id, gameId, userId, points);
    }
  }
}
