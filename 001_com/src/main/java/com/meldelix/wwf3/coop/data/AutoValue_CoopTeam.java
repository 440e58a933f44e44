/*
 * Converts a CoopTeam to and from a JSON object with id, name, image and a members array of player
 * objects. The nested adapter gets its scalar adapters and a List<CoopPlayer> adapter from Gson at
 * construction. write emits the four keys in a fixed order, and read fills each one from its key,
 * starting from per-adapter defaults set by the chained setters. Each array element is handled by
 * whatever adapter that Gson instance resolves for CoopPlayer.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_CoopTeam extends $AutoValue_CoopTeam {
  AutoValue_CoopTeam(
      final long id,
      final String name,
      final @Nullable String imageUrl,
      final List<CoopPlayer> players) {
    super(id, name, imageUrl, players);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopTeam> {
    /**
     * Without a members key the player list comes back null, not empty, unless setDefaultPlayers
     * supplied a list; id defaults to 0.
     */
    private long defaultId = 0;
    private String defaultName = null;
    private String defaultImage_url = null;
    private List<CoopPlayer> defaultPlayers = null;
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> image_urlAdapter;
    private final TypeAdapter<List<CoopPlayer>> playersAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.image_urlAdapter = gson.getAdapter(String.class);
      // getParameterized builds the List<CoopPlayer> type at runtime because a generic class
      // literal cannot be written; the cast only restores the TypeToken's generic type.
      this.playersAdapter = gson.getAdapter((com.google.gson.reflect.TypeToken<List<CoopPlayer>>)TypeToken.getParameterized(List.class, CoopPlayer.class));
    }

    public final void write(final JsonWriter jsonWriter, final CoopTeam value) throws IOException {
      if (value == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, value.id());
      jsonWriter.name("name");
      this.nameAdapter.write(jsonWriter, value.name());
      // image_url is written as image and players as members; read uses the same keys.
      jsonWriter.name("image");
      this.image_urlAdapter.write(jsonWriter, value.image_url());
      jsonWriter.name("members");
      this.playersAdapter.write(jsonWriter, value.players());
      jsonWriter.endObject();
    }

    public final CoopTeam read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = this.defaultId;
      String name = this.defaultName;
      String image_url = this.defaultImage_url;
      List<CoopPlayer> players = this.defaultPlayers;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A null value keeps the default, which also keeps longValue from running on a null Long
        // for id; e.g. {"id": null, "members": []} yields id 0 and an empty list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader).longValue();
            break;
          }
          case "name": {
            name = this.nameAdapter.read(jsonReader);
            break;
          }
          case "image": {
            image_url = this.image_urlAdapter.read(jsonReader);
            break;
          }
          case "members": {
            players = this.playersAdapter.read(jsonReader);
            break;
          }
          // Other keys are skipped whole, nested content included.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopTeam(
      id,
      name,
      image_url,
      players);
    }

    public final com.meldelix.wwf3.coop.data.AutoValue_CoopTeam.GsonTypeAdapter setDefaultId(final long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public final com.meldelix.wwf3.coop.data.AutoValue_CoopTeam.GsonTypeAdapter setDefaultName(final String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public final com.meldelix.wwf3.coop.data.AutoValue_CoopTeam.GsonTypeAdapter setDefaultImage_url(final String defaultImage_url) {
      this.defaultImage_url = defaultImage_url;
      return this;
    }

    /**
     * The list is stored by reference and handed to every read that finds no members key, so all
     * such teams share that one list object.
     */
    public final com.meldelix.wwf3.coop.data.AutoValue_CoopTeam.GsonTypeAdapter setDefaultPlayers(final List<CoopPlayer> defaultPlayers) {
      this.defaultPlayers = defaultPlayers;
      return this;
    }
  }
}
