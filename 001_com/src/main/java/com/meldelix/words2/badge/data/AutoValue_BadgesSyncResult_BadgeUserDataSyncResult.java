/*
 * Concrete value type holding the awarded-at string of a user's badge, with a Gson TypeAdapter for
 * the JSON object {"awarded_at": "..."}. The string is kept exactly as received; no date parsing
 * happens here. BadgeSyncResult's adapter asks Gson for this type's adapter when it reads its
 * "inventory_item" member.
 */
package com.meldelix.words2.badge.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_BadgesSyncResult_BadgeUserDataSyncResult;

import java.io.IOException;

final class AutoValue_BadgesSyncResult_BadgeUserDataSyncResult extends $AutoValue_BadgesSyncResult_BadgeUserDataSyncResult {

  AutoValue_BadgesSyncResult_BadgeUserDataSyncResult(
      final String awardedAt) {
    super(awardedAt);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BadgesSyncResult.BadgeUserDataSyncResult> {
    private final TypeAdapter<String> awardedAtAdapter;
    /**
     * Returned for a missing or null "awarded_at"; null unless setDefaultAwardedAt is called.
     */
    private String defaultAwardedAt = null;

    public GsonTypeAdapter(Gson gson) {
      this.awardedAtAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultAwardedAt(String defaultAwardedAt) {
      this.defaultAwardedAt = defaultAwardedAt;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BadgesSyncResult.BadgeUserDataSyncResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("awarded_at");
      // A null awardedAt is written through the String adapter as JSON null.
      awardedAtAdapter.write(jsonWriter, object.awardedAt());
      jsonWriter.endObject();
    }

    @Override
    public BadgesSyncResult.BadgeUserDataSyncResult read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole object yields null, which BadgeSyncResult keeps as its nullable
      // userData.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String awardedAt = this.defaultAwardedAt;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "awarded_at": {
            awardedAt = awardedAtAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped, so {"awarded_at": "x", "extra": 1} still yields awardedAt
            // "x".
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_BadgesSyncResult_BadgeUserDataSyncResult(awardedAt);
    }
  }
}
