/*
 * Maps CoopNewMoveGB to and from a JSON object with the keys user_id, team_id and points. The
 * nested GsonTypeAdapter passes each value to Gson's boxed Long or Integer adapter and writes the
 * keys in a fixed order. It reads them in any order into primitives that start from per-adapter
 * defaults, then builds an AutoValue_CoopNewMoveGB.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CoopNewMoveGB extends $AutoValue_CoopNewMoveGB {

  /**
   * All three values are primitives, so none of them can be null; absent data is represented by
   * the adapter defaults instead.
   */
  AutoValue_CoopNewMoveGB(final long userId, final long teamId, final int points) {
    super(userId, teamId, points);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopNewMoveGB> {
    private final TypeAdapter<Long> userIdAdapter;
    private final TypeAdapter<Long> teamIdAdapter;
    private final TypeAdapter<Integer> pointsAdapter;
    /**
     * These defaults are zero and are set through the setters below, which affect reads only.
     */
    private long defaultUserId = 0;
    private long defaultTeamId = 0;
    private int defaultPoints = 0;

    public GsonTypeAdapter(final Gson gson) {
      userIdAdapter = gson.getAdapter(Long.class);
      teamIdAdapter = gson.getAdapter(Long.class);
      pointsAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final CoopNewMoveGB object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user_id");
      // The primitive accessor results are boxed here because the delegates are typed on Long and
      // Integer.
      userIdAdapter.write(jsonWriter, object.userId());
      jsonWriter.name("team_id");
      teamIdAdapter.write(jsonWriter, object.teamId());
      jsonWriter.name("points");
      pointsAdapter.write(jsonWriter, object.points());
      jsonWriter.endObject();
    }

    @Override
    public CoopNewMoveGB read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long userId = defaultUserId;
      long teamId = defaultTeamId;
      int points = defaultPoints;
      while (jsonReader.hasNext()) {
        final String name = jsonReader.nextName();
        // Skipping JSON nulls matters here, because reading one through the Long or Integer
        // delegate would give null, and assigning that to a long or int local would throw a
        // NullPointerException on unboxing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "user_id":
            // A number that does not fit in a long for the ids, or in an int for points, makes the
            // delegate throw rather than wrap around.
            userId = userIdAdapter.read(jsonReader);
            break;
          case "team_id":
            teamId = teamIdAdapter.read(jsonReader);
            break;
          case "points":
            points = pointsAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopNewMoveGB(userId, teamId, points);
    }

    /**
     * Each setter returns this, so a caller can write new
     * GsonTypeAdapter(gson).setDefaultPoints(-1) and then tell a missing points key from a real
     * zero.
     */
    public GsonTypeAdapter setDefaultUserId(long defaultUserId) {
      this.defaultUserId = defaultUserId;
      return this;
    }

    public GsonTypeAdapter setDefaultTeamId(long defaultTeamId) {
      this.defaultTeamId = defaultTeamId;
      return this;
    }

    public GsonTypeAdapter setDefaultPoints(int defaultPoints) {
      this.defaultPoints = defaultPoints;
      return this;
    }
  }
}
