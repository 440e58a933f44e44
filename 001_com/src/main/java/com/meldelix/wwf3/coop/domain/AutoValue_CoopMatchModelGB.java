/*
 * Reads and writes CoopMatchModelGB as a JSON object with the keys match_id, full_team_size and
 * goal, through a nested Gson TypeAdapter. The constructor resolves one delegate adapter per
 * property. write emits the three keys in that order, and read starts each property at its
 * configurable default, overwrites it from matching keys and then builds an
 * AutoValue_CoopMatchModelGB.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.CoopGoal;

import java.io.IOException;

final class AutoValue_CoopMatchModelGB extends $AutoValue_CoopMatchModelGB {

  AutoValue_CoopMatchModelGB(final long matchId, final int teamSize, final CoopGoal goal) {
    super(matchId, teamSize, goal);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopMatchModelGB> {
    private final TypeAdapter<Long> matchIdAdapter;
    private final TypeAdapter<Integer> teamSizeAdapter;
    private final TypeAdapter<CoopGoal> goalAdapter;
    private long defaultMatchId = 0;
    private int defaultTeamSize = 0;
    /**
     * Until setDefaultGoal is called, a missing goal key leaves the model's goal null.
     */
    private CoopGoal defaultGoal = null;

    public GsonTypeAdapter(final Gson gson) {
      matchIdAdapter = gson.getAdapter(Long.class);
      teamSizeAdapter = gson.getAdapter(Integer.class);
      // Whatever adapter Gson holds for CoopGoal, including any registered custom one, handles the
      // nested goal value in both directions.
      goalAdapter = gson.getAdapter(CoopGoal.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final CoopMatchModelGB object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("match_id");
      matchIdAdapter.write(jsonWriter, object.matchId());
      // The JSON key is full_team_size, not teamSize; read below matches the same literal, so the
      // two must change together.
      jsonWriter.name("full_team_size");
      teamSizeAdapter.write(jsonWriter, object.teamSize());
      jsonWriter.name("goal");
      goalAdapter.write(jsonWriter, object.goal());
      jsonWriter.endObject();
    }

    @Override
    public CoopMatchModelGB read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long matchId = defaultMatchId;
      int teamSize = defaultTeamSize;
      CoopGoal goal = defaultGoal;
      while (jsonReader.hasNext()) {
        final String name = jsonReader.nextName();
        // A JSON null for any key is discarded and the default is kept, so {"full_team_size":null}
        // gives teamSize 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "match_id":
            matchId = matchIdAdapter.read(jsonReader);
            break;
          case "full_team_size":
            teamSize = teamSizeAdapter.read(jsonReader);
            break;
          case "goal":
            goal = goalAdapter.read(jsonReader);
            break;
          default:
            // Other keys are skipped, so the payload may carry fields this model does not store.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopMatchModelGB(matchId, teamSize, goal);
    }

    /**
     * Setters change only the starting values of later read calls, and they return this for
     * chaining.
     */
    public GsonTypeAdapter setDefaultMatchId(long defaultMatchId) {
      this.defaultMatchId = defaultMatchId;
      return this;
    }

    public GsonTypeAdapter setDefaultTeamSize(int defaultTeamSize) {
      this.defaultTeamSize = defaultTeamSize;
      return this;
    }

    public GsonTypeAdapter setDefaultGoal(CoopGoal defaultGoal) {
      this.defaultGoal = defaultGoal;
      return this;
    }
  }
}
