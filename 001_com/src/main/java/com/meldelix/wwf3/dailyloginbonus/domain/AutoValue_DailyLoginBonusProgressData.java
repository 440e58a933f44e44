/*
 * Maps saved progress through a bonus calendar to and from JSON; unlike the other value classes
 * here, this class and its constructor are public. The field names differ from the JSON keys: day
 * is stored under calendar_progress, timestamp under last_claimed_timestamp and calendarId under
 * calendar_id. The adapter writes those three keys and reads them back, falling back to its
 * defaults for missing or null members and skipping any others.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_DailyLoginBonusProgressData;

import java.io.IOException;

public final class AutoValue_DailyLoginBonusProgressData extends $AutoValue_DailyLoginBonusProgressData {

  /**
   * Because the constructor is public, code outside this package can create a progress value
   * directly. calendarId, the one nullable field, may be null.
   */
  public AutoValue_DailyLoginBonusProgressData(
      @Nullable
      final String calendarId, 
      final int day, 
      final long timestamp) {
    super(calendarId, day, timestamp);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DailyLoginBonusProgressData> {
    private final TypeAdapter<String> calendarIdAdapter;
    private final TypeAdapter<Integer> dayAdapter;
    private final TypeAdapter<Long> timestampAdapter;
    /**
     * With no setter called, an empty JSON object reads as calendarId null, day 0 and timestamp 0.
     */
    private String defaultCalendarId = null;
    private int defaultDay = 0;
    private long defaultTimestamp = 0L;

    public GsonTypeAdapter(Gson gson) {
      this.calendarIdAdapter = gson.getAdapter(String.class);
      this.dayAdapter = gson.getAdapter(Integer.class);
      this.timestampAdapter = gson.getAdapter(Long.class);
    }

    public GsonTypeAdapter setDefaultCalendarId(String calendarId) {
      this.defaultCalendarId = calendarId;
      return this;
    }

    public GsonTypeAdapter setDefaultDay(int day) {
      this.defaultDay = day;
      return this;
    }

    public GsonTypeAdapter setDefaultTimestamp(long timestamp) {
      this.defaultTimestamp = timestamp;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DailyLoginBonusProgressData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("calendar_id");
      calendarIdAdapter.write(jsonWriter, object.calendarId());
      jsonWriter.name("calendar_progress");
      // day goes out under calendar_progress, and read must match that same key.
      dayAdapter.write(jsonWriter, object.day());
      jsonWriter.name("last_claimed_timestamp");
      timestampAdapter.write(jsonWriter, object.timestamp());
      jsonWriter.endObject();
    }

    @Override
    public DailyLoginBonusProgressData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String calendarId = this.defaultCalendarId;
      int day = this.defaultDay;
      long timestamp = this.defaultTimestamp;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null members are consumed and ignored, so {"calendar_progress":null} leaves day at its
        // default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "calendar_id": {
            calendarId = calendarIdAdapter.read(jsonReader);
            break;
          }
          case "calendar_progress": {
            day = dayAdapter.read(jsonReader);
            break;
          }
          // This key maps back to the timestamp field; a number too large for a long makes the
          // Long delegate fail.
          case "last_claimed_timestamp": {
            timestamp = timestampAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DailyLoginBonusProgressData(
          calendarId,
          day,
          timestamp);
    }
  }
}
