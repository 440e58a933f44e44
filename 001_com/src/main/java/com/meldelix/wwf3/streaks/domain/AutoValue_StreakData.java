/*
 * Serializes and parses StreakData as a JSON object with the keys opponentId, length, shouldShow,
 * expiringSoon and streakLevel. The concrete value class only forwards its five values to its
 * superclass, and GsonTypeAdapter does all the JSON work. The adapter fetches one Gson adapter per
 * field in its constructor and reuses them in both write and read. The default fields are shared
 * state: the fluent setters change them, and every later read on the same adapter instance starts
 * from them.
 */
package com.meldelix.wwf3.streaks.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_StreakData;

import java.io.IOException;

final class AutoValue_StreakData extends $AutoValue_StreakData {
  AutoValue_StreakData(
      long opponentId,
      final long length,
      final boolean shouldShow,
      final boolean expiringSoon,
      final int streakLevel) {
    super(opponentId, length, shouldShow, expiringSoon, streakLevel);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<StreakData> {
    private final TypeAdapter<Long> opponentIdAdapter;
    private final TypeAdapter<Long> lengthAdapter;
    private final TypeAdapter<Boolean> shouldShowAdapter;
    private final TypeAdapter<Boolean> expiringSoonAdapter;
    private final TypeAdapter<Integer> streakLevelAdapter;
    /**
     * These are the values used for any key that is missing from the input or given as JSON null.
     * They are zero and false unless a setter has replaced them.
     */
    private long defaultOpponentId = 0L;
    private long defaultLength = 0L;
    private boolean defaultShouldShow = false;
    private boolean defaultExpiringSoon = false;
    private int defaultStreakLevel = 0;

    public GsonTypeAdapter(Gson gson) {
      this.opponentIdAdapter = gson.getAdapter(Long.class);
      this.lengthAdapter = gson.getAdapter(Long.class);
      this.shouldShowAdapter = gson.getAdapter(Boolean.class);
      this.expiringSoonAdapter = gson.getAdapter(Boolean.class);
      this.streakLevelAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Each setter returns this, so defaults can be chained right after construction, as in new
     * GsonTypeAdapter(gson).setDefaultStreakLevel(1). Calling a setter later changes the results
     * of every read that follows.
     */
    public GsonTypeAdapter setDefaultOpponentId(long defaultOpponentId) {
      this.defaultOpponentId = defaultOpponentId;
      return this;
    }

    public GsonTypeAdapter setDefaultLength(long defaultLength) {
      this.defaultLength = defaultLength;
      return this;
    }

    public GsonTypeAdapter setDefaultShouldShow(boolean defaultShouldShow) {
      this.defaultShouldShow = defaultShouldShow;
      return this;
    }

    public GsonTypeAdapter setDefaultExpiringSoon(boolean defaultExpiringSoon) {
      this.defaultExpiringSoon = defaultExpiringSoon;
      return this;
    }

    public GsonTypeAdapter setDefaultStreakLevel(int defaultStreakLevel) {
      this.defaultStreakLevel = defaultStreakLevel;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, StreakData object) throws IOException {
      // A null StreakData is written as a bare JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in a fixed order, using the same names that read() matches, so output
      // written here reads back into equal values.
      jsonWriter.beginObject();
      jsonWriter.name("opponentId");
      this.opponentIdAdapter.write(jsonWriter, object.opponentId());
      jsonWriter.name("length");
      this.lengthAdapter.write(jsonWriter, object.length());
      jsonWriter.name("shouldShow");
      this.shouldShowAdapter.write(jsonWriter, object.shouldShow());
      jsonWriter.name("expiringSoon");
      this.expiringSoonAdapter.write(jsonWriter, object.expiringSoon());
      jsonWriter.name("streakLevel");
      this.streakLevelAdapter.write(jsonWriter, object.streakLevel());
      jsonWriter.endObject();
    }

    @Override
    public StreakData read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null StreakData. nextNull must consume that token so the
      // reader advances past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals start at the defaults and are overwritten only by keys present with a non-null
      // value. For {"length":5,"streakLevel":null}, the result has length 5, and opponentId and
      // streakLevel keep their defaults.
      long opponentId = this.defaultOpponentId;
      long length = this.defaultLength;
      boolean shouldShow = this.defaultShouldShow;
      boolean expiringSoon = this.defaultExpiringSoon;
      int streakLevel = this.defaultStreakLevel;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped here, so the switch below never unboxes a null
        // returned by a field adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears more than once, the last value read wins.
        switch (_name) {
          case "opponentId": {
            opponentId = this.opponentIdAdapter.read(jsonReader).longValue();
            break;
          }
          case "length": {
            length = this.lengthAdapter.read(jsonReader).longValue();
            break;
          }
          case "shouldShow": {
            shouldShow = this.shouldShowAdapter.read(jsonReader).booleanValue();
            break;
          }
          case "expiringSoon": {
            expiringSoon = this.expiringSoonAdapter.read(jsonReader).booleanValue();
            break;
          }
          case "streakLevel": {
            streakLevel = this.streakLevelAdapter.read(jsonReader).intValue();
            break;
          }
          default: {
            // An unknown key has its whole value skipped, including any nested object or array, so
            // extra fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      // endObject must follow the loop to consume the closing brace before the value is built.
      jsonReader.endObject();
      return new AutoValue_StreakData(opponentId, length, shouldShow, expiringSoon, streakLevel);
    }
  }
}
