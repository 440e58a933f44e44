/*
 * Concrete value class for the backfill push message, paired with a Gson adapter that writes and
 * reads its one field under claimable_items. Reading starts from a configurable default, so a key
 * that is missing or null leaves that default in place.
 */
package com.meldelix.words2.achievements.data.responses;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAchievementBackfillZoomMessage;

import java.io.IOException;
import java.util.List;

final class AutoValue_AchievementBackfillZoomMessage extends BaseAchievementBackfillZoomMessage {

  AutoValue_AchievementBackfillZoomMessage(
      @Nullable List<Long> claimableIds) {
    super(claimableIds);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AchievementBackfillZoomMessage> {
    private final TypeAdapter<List<Long>> claimableIdsAdapter;
    /**
     * Returned when the JSON lacks claimable_items or holds null there. It starts as null and is
     * changed by setDefaultClaimableIds.
     */
    private List<Long> defaultClaimableIds = null;

    public GsonTypeAdapter(Gson gson) {
      this.claimableIdsAdapter = (TypeAdapter<List<Long>>) gson.getAdapter(TypeToken.getParameterized(List.class, Long.class));
    }

    /**
     * Returns this so the call can be chained after construction. Set it before reading, because
     * read() copies the default at the start of each object.
     */
    public GsonTypeAdapter setDefaultClaimableIds(List<Long> defaultClaimableIds) {
      this.defaultClaimableIds = defaultClaimableIds;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AchievementBackfillZoomMessage object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("claimable_items");
      claimableIdsAdapter.write(jsonWriter, object.claimableIds());
      jsonWriter.endObject();
    }

    @Override
    public AchievementBackfillZoomMessage read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<Long> claimableIds = this.defaultClaimableIds;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped for every key, so "claimable_items": null keeps the
        // default instead of setting null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "claimable_items": {
            claimableIds = claimableIdsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, nested values included, so extra server fields do
            // not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AchievementBackfillZoomMessage(
          claimableIds);
    }
  }

}
