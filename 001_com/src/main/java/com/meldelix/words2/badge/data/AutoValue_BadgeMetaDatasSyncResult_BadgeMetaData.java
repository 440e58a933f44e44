/*
 * Concrete value type for BadgeMetaDatasSyncResult.BadgeMetaData, holding a list of
 * BadgeSyncResult and an int count, with a Gson TypeAdapter for the JSON object {"latest_badges":
 * [...], "badge_count": n}. The JSON key for the list is "latest_badges", not the accessor name
 * badges. The list adapter is obtained for List<BadgeSyncResult> through TypeToken, so each
 * element is parsed by whatever adapter Gson holds for BadgeSyncResult.
 */
package com.meldelix.words2.badge.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData;

import java.io.IOException;
import java.util.List;

final class AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData extends $AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData {

  AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData(
      final List<BadgesSyncResult.BadgeSyncResult> badges,
      final int badgeCount) {
    super(badges, badgeCount);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BadgeMetaDatasSyncResult.BadgeMetaData> {
    private final TypeAdapter<List<BadgesSyncResult.BadgeSyncResult>> badgesAdapter;
    private final TypeAdapter<Integer> badgeCountAdapter;
    private List<BadgesSyncResult.BadgeSyncResult> defaultBadges = null;
    /**
     * Primitive default: an absent or null "badge_count" reads as 0 unless setDefaultBadgeCount
     * changes it.
     */
    private int defaultBadgeCount = 0;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      // The cast is unchecked because getParameterized yields a TypeToken of unknown type
      // argument; the adapter returned still handles List<BadgeSyncResult>.
      this.badgesAdapter = (TypeAdapter<List<BadgesSyncResult.BadgeSyncResult>>) gson.getAdapter(TypeToken.getParameterized(List.class, BadgesSyncResult.BadgeSyncResult.class));
      this.badgeCountAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultBadges(List<BadgesSyncResult.BadgeSyncResult> defaultBadges) {
      this.defaultBadges = defaultBadges;
      return this;
    }

    public GsonTypeAdapter setDefaultBadgeCount(int defaultBadgeCount) {
      this.defaultBadgeCount = defaultBadgeCount;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BadgeMetaDatasSyncResult.BadgeMetaData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("latest_badges");
      badgesAdapter.write(jsonWriter, object.badges());
      jsonWriter.name("badge_count");
      // The int is boxed to Integer for the adapter, so it is always written as a JSON number,
      // never null.
      badgeCountAdapter.write(jsonWriter, object.badgeCount());
      jsonWriter.endObject();
    }

    @Override
    public BadgeMetaDatasSyncResult.BadgeMetaData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<BadgesSyncResult.BadgeSyncResult> badges = this.defaultBadges;
      int badgeCount = this.defaultBadgeCount;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Handling null before the switch is what keeps the intValue unboxing below from ever
        // seeing a null count.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "latest_badges": {
            badges = badgesAdapter.read(jsonReader);
            break;
          }
          case "badge_count": {
            // Example: {"badge_count": 3} with no "latest_badges" key gives badges equal to
            // defaultBadges (null by default) and badgeCount 3.
            badgeCount = badgeCountAdapter.read(jsonReader).intValue();
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData(badges, badgeCount);
    }
  }
}
