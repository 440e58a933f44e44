/*
 * Converts CoopRankedStatsGB.CoopRankedTeamStats to and from a JSON object with an id and a
 * members map, keyed by Long, whose values are CoopTeamStats.CoopStats. The nested adapter
 * resolves a Long adapter and a HashMap adapter from Gson and writes id and then members. On read
 * it builds an AutoValue_CoopRankedStatsGB_CoopRankedTeamStats from the keys it finds, falling
 * back to settable defaults for anything missing or null.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.CoopTeamStats;

import java.io.IOException;
import java.util.HashMap;

final class AutoValue_CoopRankedStatsGB_CoopRankedTeamStats extends
    $AutoValue_CoopRankedStatsGB_CoopRankedTeamStats {

  AutoValue_CoopRankedStatsGB_CoopRankedTeamStats(final long id,
      final HashMap<Long, CoopTeamStats.CoopStats> members) {
    super(id, members);
  }

  public static final class GsonTypeAdapter
      extends TypeAdapter<CoopRankedStatsGB.CoopRankedTeamStats> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<HashMap<Long, CoopTeamStats.CoopStats>> membersAdapter;
    private long defaultId = 0;
    private HashMap<Long, CoopTeamStats.CoopStats> defaultMembers = null;

    public GsonTypeAdapter(final Gson gson) {
      idAdapter = gson.getAdapter(Long.class);
      membersAdapter = (TypeAdapter<HashMap<Long, CoopTeamStats.CoopStats>>) gson.getAdapter(
          TypeToken.getParameterized(HashMap.class, Long.class, CoopTeamStats.CoopStats.class));
    }

    @Override
    public void write(final JsonWriter jsonWriter,
        final CoopRankedStatsGB.CoopRankedTeamStats object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("members");
      membersAdapter.write(jsonWriter, object.members());
      jsonWriter.endObject();
    }

    @Override
    public CoopRankedStatsGB.CoopRankedTeamStats read(final JsonReader jsonReader)
        throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = defaultId;
      // An absent or null members key leaves members null by default, not an empty map.
      HashMap<Long, CoopTeamStats.CoopStats> members = defaultMembers;
      while (jsonReader.hasNext()) {
        final String name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "id":
            // If two id keys arrive, the last one is kept.
            id = idAdapter.read(jsonReader);
            break;
          case "members":
            members = membersAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopRankedStatsGB_CoopRankedTeamStats(id, members);
    }

    /**
     * Setters return this for chaining and change only what later reads start from.
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultMembers(
        HashMap<Long, CoopTeamStats.CoopStats> defaultMembers) {
      this.defaultMembers = defaultMembers;
      return this;
    }
  }
}
