/*
 * Concrete value type for BadgeMetaDatasSyncResult plus a Gson TypeAdapter that maps it to and
 * from a JSON object whose single key "badges" holds a BadgeMetaData. The nested value is
 * delegated to whatever adapter the supplied Gson returns for BadgeMetaData, so both levels are
 * read and written in one pass over the stream. Missing or null members fall back to a default
 * that callers can set before use.
 */
package com.meldelix.words2.badge.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_BadgeMetaDatasSyncResult;

import java.io.IOException;

final class AutoValue_BadgeMetaDatasSyncResult extends $AutoValue_BadgeMetaDatasSyncResult {

  AutoValue_BadgeMetaDatasSyncResult(
      final BadgeMetaDatasSyncResult.BadgeMetaData badgeMetaData) {
    super(badgeMetaData);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BadgeMetaDatasSyncResult> {
    private final TypeAdapter<BadgeMetaDatasSyncResult.BadgeMetaData> badgeMetaDataAdapter;
    /**
     * Used when the "badges" key is absent or null; stays null unless setDefaultBadgeMetaData is
     * called, so badgeMetaData() may then return null.
     */
    private BadgeMetaDatasSyncResult.BadgeMetaData defaultBadgeMetaData = null;

    public GsonTypeAdapter(Gson gson) {
      this.badgeMetaDataAdapter = gson.getAdapter(BadgeMetaDatasSyncResult.BadgeMetaData.class);
    }

    public GsonTypeAdapter setDefaultBadgeMetaData(BadgeMetaDatasSyncResult.BadgeMetaData defaultBadgeMetaData) {
      this.defaultBadgeMetaData = defaultBadgeMetaData;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BadgeMetaDatasSyncResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("badges");
      badgeMetaDataAdapter.write(jsonWriter, object.badgeMetaData());
      jsonWriter.endObject();
    }

    @Override
    public BadgeMetaDatasSyncResult read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole value yields a null result rather than an empty object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      BadgeMetaDatasSyncResult.BadgeMetaData badgeMetaData = this.defaultBadgeMetaData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member keeps the default; for example {"badges": null} produces a result wrapping
        // defaultBadgeMetaData.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "badges": {
            badgeMetaData = badgeMetaDataAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed with skipValue so the reader stays positioned on the next
          // name and extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_BadgeMetaDatasSyncResult(badgeMetaData);
    }
  }
}
