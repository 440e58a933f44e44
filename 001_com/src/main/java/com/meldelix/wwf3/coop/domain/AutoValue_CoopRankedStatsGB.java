/*
 * Converts CoopRankedStatsGB to and from JSON, storing its single rankedTeamStats value under the
 * key team. The nested adapter hands that value to Gson's adapter for CoopRankedTeamStats, so the
 * inner object's format comes from whatever adapter Gson resolves for that type. A null wrapper
 * becomes JSON null, and on read any missing, null or unknown keys leave the default in place.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CoopRankedStatsGB extends $AutoValue_CoopRankedStatsGB {

  AutoValue_CoopRankedStatsGB(final CoopRankedTeamStats rankedTeamStats) {
    super(rankedTeamStats);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopRankedStatsGB> {
    private final TypeAdapter<CoopRankedTeamStats> rankedTeamStatsAdapter;
    private CoopRankedTeamStats defaultRankedTeamStats = null;

    public GsonTypeAdapter(final Gson gson) {
      rankedTeamStatsAdapter = gson.getAdapter(CoopRankedTeamStats.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final CoopRankedStatsGB object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The JSON key is team while the accessor is rankedTeamStats; read matches the same literal,
      // so renaming one without the other would silently drop the value on read.
      jsonWriter.name("team");
      rankedTeamStatsAdapter.write(jsonWriter, object.rankedTeamStats());
      jsonWriter.endObject();
    }

    @Override
    public CoopRankedStatsGB read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // This stays null unless setDefaultRankedTeamStats was called, so a payload without team
      // yields a wrapper holding null.
      CoopRankedTeamStats rankedTeamStats = defaultRankedTeamStats;
      while (jsonReader.hasNext()) {
        final String name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "team":
            rankedTeamStats = rankedTeamStatsAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopRankedStatsGB(rankedTeamStats);
    }

    public GsonTypeAdapter setDefaultRankedTeamStats(
        CoopRankedTeamStats defaultRankedTeamStats) {
      this.defaultRankedTeamStats = defaultRankedTeamStats;
      return this;
    }
  }
}
