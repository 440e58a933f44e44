/*
 * Converts CoopTeamStats.CoopStats values to and from JSON objects with Gson, writing each field
 * by hand. The nested GsonTypeAdapter gets one delegate adapter per field from the Gson instance
 * when it is built. It writes the five fields under fixed keys. On reading, every field starts
 * from a default and is replaced only when its key is present with a non-null value. The setters
 * change those defaults on the adapter instance itself, so they apply to every later read by that
 * instance.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.domain.CoopMedalType;

import java.io.IOException;
import java.util.ArrayList;

@SuppressWarnings("all")
final class AutoValue_CoopTeamStats_CoopStats extends $AutoValue_CoopTeamStats_CoopStats {

  AutoValue_CoopTeamStats_CoopStats(
      final long id,
      final int points,
      @Nullable final Integer words,
      @Nullable final Integer topScoringWord,
      @Nullable final ArrayList<CoopMedalType> medalsEarned) {
    super(id, points, words, topScoringWord, medalsEarned);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopTeamStats.CoopStats> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Integer> pointsAdapter;
    private final TypeAdapter<Integer> wordsAdapter;
    private final TypeAdapter<Integer> topScoringWordAdapter;
    private final TypeAdapter<ArrayList<CoopMedalType>> medalsEarnedAdapter;

    /**
     * Read falls back to these values when a key is missing or holds JSON null. id and points are
     * primitives, so their defaults are 0 rather than null.
     */
    private long defaultId = 0L;
    private int defaultPoints = 0;
    private Integer defaultWords = null;
    private Integer defaultTopScoringWord = null;
    private ArrayList<CoopMedalType> defaultMedalsEarned = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.pointsAdapter = gson.getAdapter(Integer.class);
      this.wordsAdapter = gson.getAdapter(Integer.class);
      this.topScoringWordAdapter = gson.getAdapter(Integer.class);
      // TypeToken.getParameterized builds the ArrayList<CoopMedalType> type, so Gson returns an
      // adapter that handles each element as a CoopMedalType. getAdapter returns a wildcard type
      // for it, hence the unchecked cast.
      this.medalsEarnedAdapter = (TypeAdapter<ArrayList<CoopMedalType>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, CoopMedalType.class));
    }

    /**
     * Returns this so several default setters can be chained on one adapter.
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultPoints(int defaultPoints) {
      this.defaultPoints = defaultPoints;
      return this;
    }

    public GsonTypeAdapter setDefaultWords(Integer defaultWords) {
      this.defaultWords = defaultWords;
      return this;
    }

    public GsonTypeAdapter setDefaultTopScoringWord(Integer defaultTopScoringWord) {
      this.defaultTopScoringWord = defaultTopScoringWord;
      return this;
    }

    public GsonTypeAdapter setDefaultMedalsEarned(ArrayList<CoopMedalType> defaultMedalsEarned) {
      this.defaultMedalsEarned = defaultMedalsEarned;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CoopTeamStats.CoopStats object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("points");
      pointsAdapter.write(jsonWriter, object.points());
      jsonWriter.name("words");
      wordsAdapter.write(jsonWriter, object.words());
      // JSON keys differ from the accessor names here: topScoringWord goes out as top_score and
      // medalsEarned as categories. Read maps the same keys back.
      jsonWriter.name("top_score");
      topScoringWordAdapter.write(jsonWriter, object.topScoringWord());
      jsonWriter.name("categories");
      medalsEarnedAdapter.write(jsonWriter, object.medalsEarned());
      jsonWriter.endObject();
    }

    @Override
    public CoopTeamStats.CoopStats read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = defaultId;
      int points = defaultPoints;
      Integer words = defaultWords;
      Integer topScoringWord = defaultTopScoringWord;
      ArrayList<CoopMedalType> medalsEarned = defaultMedalsEarned;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null leaves the default in place, which also keeps a null Integer or Long from
        // being unboxed into the int and long locals. For example, {"points":null} yields points
        // 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "points": {
            points = pointsAdapter.read(jsonReader);
            break;
          }
          case "words": {
            words = wordsAdapter.read(jsonReader);
            break;
          }
          case "top_score": {
            topScoringWord = topScoringWordAdapter.read(jsonReader);
            break;
          }
          case "categories": {
            medalsEarned = medalsEarnedAdapter.read(jsonReader);
            break;
          }
          // Keys other than the five mapped ones are skipped with their whole value, nested
          // objects or arrays included, so extra keys do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopTeamStats_CoopStats(
          id,
          points,
          words,
          topScoringWord,
          medalsEarned);
    }
  }
}
