/*
 * Converts CoopTeamStats to and from a JSON object with one stats entry under team and a members
 * array of per-player stats. The nested adapter resolves both adapters for CoopTeamStats.CoopStats
 * from Gson at construction. write emits team then members, and read takes the keys in any order.
 * A field whose key is missing or null keeps its settable default.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_CoopTeamStats extends $AutoValue_CoopTeamStats {
  AutoValue_CoopTeamStats(
      final CoopTeamStats.CoopStats teamStats,
      final List<CoopTeamStats.CoopStats> playerStats) {
    super(teamStats, playerStats);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopTeamStats> {
    private CoopTeamStats.CoopStats defaultTeamStats = null;
    private List<CoopTeamStats.CoopStats> defaultPlayerStats = null;
    private final TypeAdapter<CoopTeamStats.CoopStats> teamStatsAdapter;
    private final TypeAdapter<List<CoopTeamStats.CoopStats>> playerStatsAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.teamStatsAdapter = gson.getAdapter(CoopTeamStats.CoopStats.class);
      // The list type comes from getParameterized because a generic List class literal is not
      // possible; its elements use the adapter Gson resolves for CoopStats, as the team entry
      // does.
      this.playerStatsAdapter = gson.getAdapter((com.google.gson.reflect.TypeToken<List<CoopTeamStats.CoopStats>>)TypeToken.getParameterized(List.class, CoopTeamStats.CoopStats.class));
    }

    public final void write(final JsonWriter jsonWriter, final CoopTeamStats value) throws IOException {
      if (value == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("team");
      this.teamStatsAdapter.write(jsonWriter, value.teamStats());
      // Here members holds stats objects, while CoopTeam uses the same key for player objects, so
      // JSON for one does not parse as the other.
      jsonWriter.name("members");
      this.playerStatsAdapter.write(jsonWriter, value.playerStats());
      jsonWriter.endObject();
    }

    public final CoopTeamStats read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      CoopTeamStats.CoopStats teamStats = this.defaultTeamStats;
      List<CoopTeamStats.CoopStats> playerStats = this.defaultPlayerStats;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // E.g. {"members": null} gives a null playerStats list unless setDefaultPlayerStats was
        // called; unknown keys fall to the default case and are skipped.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "team": {
            teamStats = this.teamStatsAdapter.read(jsonReader);
            break;
          }
          case "members": {
            playerStats = this.playerStatsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopTeamStats(
      teamStats,
      playerStats);
    }

    public final com.meldelix.wwf3.coop.data.AutoValue_CoopTeamStats.GsonTypeAdapter setDefaultTeamStats(final CoopTeamStats.CoopStats defaultTeamStats) {
      this.defaultTeamStats = defaultTeamStats;
      return this;
    }

    /**
     * The default list is reused by reference for every read that lacks members.
     */
    public final com.meldelix.wwf3.coop.data.AutoValue_CoopTeamStats.GsonTypeAdapter setDefaultPlayerStats(final List<CoopTeamStats.CoopStats> defaultPlayerStats) {
      this.defaultPlayerStats = defaultPlayerStats;
      return this;
    }
  }
}
