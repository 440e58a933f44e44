/*
 * Serializes CoopTeamsGB, which holds a list of CoopTeam, as a JSON object whose single key is
 * participants. The nested adapter passes the list to Gson's adapter for a List of CoopTeam and
 * maps a null wrapper to JSON null and back. On read it skips unknown keys and explicit nulls, so
 * teams falls back to the default set through setDefaultTeams.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.CoopTeam;

import java.io.IOException;
import java.util.List;

final class AutoValue_CoopTeamsGB extends $AutoValue_CoopTeamsGB {

  AutoValue_CoopTeamsGB(final List<CoopTeam> teams) {
    super(teams);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopTeamsGB> {
    private final TypeAdapter<List<CoopTeam>> teamsAdapter;
    private List<CoopTeam> defaultTeams = null;

    public GsonTypeAdapter(final Gson gson) {
      // TypeToken.getParameterized keeps the CoopTeam element type, so the list entries are read
      // as CoopTeam objects; the cast narrows the wildcard result.
      teamsAdapter = (TypeAdapter<List<CoopTeam>>) gson.getAdapter(TypeToken.getParameterized(List.class, CoopTeam.class));
    }

    @Override
    public void write(final JsonWriter jsonWriter, final CoopTeamsGB object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The list is stored under participants, not teams, and read matches the same literal.
      jsonWriter.name("participants");
      teamsAdapter.write(jsonWriter, object.teams());
      jsonWriter.endObject();
    }

    @Override
    public CoopTeamsGB read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A missing participants key gives a null list, not an empty one, unless a default was set.
      List<CoopTeam> teams = defaultTeams;
      while (jsonReader.hasNext()) {
        final String name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "participants":
            teams = teamsAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopTeamsGB(teams);
    }

    public GsonTypeAdapter setDefaultTeams(List<CoopTeam> defaultTeams) {
      this.defaultTeams = defaultTeams;
      return this;
    }
  }
}
