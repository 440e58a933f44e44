/*
 * Concrete value type for BadgesSyncResult, a list of BadgeSyncResult, with a Gson TypeAdapter
 * that reads and writes it as {"badges": [...]}. Each element goes through the adapter Gson
 * supplies for BadgeSyncResult, so this adapter only frames the outer object and substitutes the
 * default list when the key is missing or null.
 */
package com.meldelix.words2.badge.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_BadgesSyncResult;

import java.io.IOException;
import java.util.List;

final class AutoValue_BadgesSyncResult extends $AutoValue_BadgesSyncResult {

  AutoValue_BadgesSyncResult(
      final List<BadgesSyncResult.BadgeSyncResult> badges) {
    super(badges);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BadgesSyncResult> {
    private final TypeAdapter<List<BadgesSyncResult.BadgeSyncResult>> badgesAdapter;
    /**
     * Returned when "badges" is absent or null; null unless setDefaultBadges is called, so
     * badges() may return null.
     */
    private List<BadgesSyncResult.BadgeSyncResult> defaultBadges = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      // The cast is unchecked because getParameterized yields a TypeToken of unknown type
      // argument; the adapter still handles List<BadgeSyncResult>.
      this.badgesAdapter = (TypeAdapter<List<BadgesSyncResult.BadgeSyncResult>>) gson.getAdapter(TypeToken.getParameterized(List.class, BadgesSyncResult.BadgeSyncResult.class));
    }

    public GsonTypeAdapter setDefaultBadges(List<BadgesSyncResult.BadgeSyncResult> defaultBadges) {
      this.defaultBadges = defaultBadges;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BadgesSyncResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("badges");
      badgesAdapter.write(jsonWriter, object.badges());
      jsonWriter.endObject();
    }

    @Override
    public BadgesSyncResult read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole value maps to a null BadgesSyncResult, not to one with an empty
      // list.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<BadgesSyncResult.BadgeSyncResult> badges = this.defaultBadges;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "badges": {
            badges = badgesAdapter.read(jsonReader);
            break;
          }
          // Keys other than "badges" are consumed with skipValue so the reader stays positioned
          // for the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_BadgesSyncResult(badges);
    }
  }
}
