/*
 * Holds leaderboard values and converts them to and from JSON with Gson. The concrete class only
 * forwards its five values to BaseLeaderboardData. The nested GsonTypeAdapter writes an object
 * with the keys leaders, divisions, size, reset_at and reset_at_timestamp, and reads such an
 * object back, starting each field from a configurable default. Defaults are set through the
 * chained setDefault methods and apply to every later read on the same adapter instance.
 */
package com.meldelix.words2.leaderboard.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseLeaderboardData;

import java.io.IOException;
import java.util.List;

final class AutoValue_LeaderboardData extends BaseLeaderboardData {

  AutoValue_LeaderboardData(
      List<LeaderboardData.Leader> leaders,
      List<Object> divisions,
      int size,
      String resetAt,
      int resetAtTimestamp) {
    super(leaders, divisions, size, resetAt, resetAtTimestamp);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LeaderboardData> {
    private final TypeAdapter<List<LeaderboardData.Leader>> leadersAdapter;
    private final TypeAdapter<List<Object>> divisionsAdapter;
    private final TypeAdapter<Integer> sizeAdapter;
    private final TypeAdapter<String> resetAtAdapter;
    private final TypeAdapter<Integer> resetAtTimestampAdapter;
    /**
     * Fallback values used when a key is absent or holds JSON null; the two ints start at 0 and
     * the other three at null.
     */
    private List<LeaderboardData.Leader> defaultLeaders = null;
    private List<Object> defaultDivisions = null;
    private int defaultSize = 0;
    private String defaultResetAt = null;
    private int defaultResetAtTimestamp = 0;

    /**
     * Looks up one delegate adapter per field from the given Gson, so any adapter registered there
     * for Leader, lists, Integer or String is the one used. The casts are needed because
     * TypeToken.getParameterized yields a wildcard token.
     */
    public GsonTypeAdapter(Gson gson) {
      this.leadersAdapter = (TypeAdapter<List<LeaderboardData.Leader>>) gson.getAdapter(TypeToken.getParameterized(List.class, LeaderboardData.Leader.class));
      this.divisionsAdapter = (TypeAdapter<List<Object>>) gson.getAdapter(TypeToken.getParameterized(List.class, Object.class));
      this.sizeAdapter = gson.getAdapter(Integer.class);
      this.resetAtAdapter = gson.getAdapter(String.class);
      this.resetAtTimestampAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, LeaderboardData object) throws IOException {
      // A null object is written as JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("leaders");
      leadersAdapter.write(jsonWriter, object.leaders());
      jsonWriter.name("divisions");
      divisionsAdapter.write(jsonWriter, object.divisions());
      jsonWriter.name("size");
      // size and resetAtTimestamp are ints and are boxed to Integer for the delegate adapter.
      sizeAdapter.write(jsonWriter, object.size());
      jsonWriter.name("reset_at");
      resetAtAdapter.write(jsonWriter, object.resetAt());
      jsonWriter.name("reset_at_timestamp");
      resetAtTimestampAdapter.write(jsonWriter, object.resetAtTimestamp());
      jsonWriter.endObject();
    }

    @Override
    public LeaderboardData read(JsonReader jsonReader) throws IOException {
      // A JSON null at the top level yields a null LeaderboardData, not an object filled with
      // defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<LeaderboardData.Leader> leaders = this.defaultLeaders;
      List<Object> divisions = this.defaultDivisions;
      int size = this.defaultSize;
      String resetAt = this.defaultResetAt;
      int resetAtTimestamp = this.defaultResetAtTimestamp;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and ignored, so the field keeps its default; for
        // example {"size": null} leaves size at defaultSize, which is 0 unless set.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "leaders": {
            leaders = leadersAdapter.read(jsonReader);
            break;
          }
          case "divisions": {
            divisions = divisionsAdapter.read(jsonReader);
            break;
          }
          case "size": {
            size = sizeAdapter.read(jsonReader);
            break;
          }
          case "reset_at": {
            resetAt = resetAtAdapter.read(jsonReader);
            break;
          }
          case "reset_at_timestamp": {
            resetAtTimestamp = resetAtTimestampAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, nested objects and arrays included, so extra fields in
          // the JSON do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Keys may come in any order; for a key that appears twice the last non-null value wins,
      // since each case simply overwrites its local.
      return new AutoValue_LeaderboardData(leaders, divisions, size, resetAt, resetAtTimestamp);
    }

    /**
     * Each setter returns this so defaults can be chained on one adapter before it is used.
     */
    public GsonTypeAdapter setDefaultLeaders(List<LeaderboardData.Leader> defaultLeaders) {
      this.defaultLeaders = defaultLeaders;
      return this;
    }

    public GsonTypeAdapter setDefaultDivisions(List<Object> defaultDivisions) {
      this.defaultDivisions = defaultDivisions;
      return this;
    }

    public GsonTypeAdapter setDefaultSize(int defaultSize) {
      this.defaultSize = defaultSize;
      return this;
    }

    public GsonTypeAdapter setDefaultResetAt(String defaultResetAt) {
      this.defaultResetAt = defaultResetAt;
      return this;
    }

    public GsonTypeAdapter setDefaultResetAtTimestamp(int defaultResetAtTimestamp) {
      this.defaultResetAtTimestamp = defaultResetAtTimestamp;
      return this;
    }

  }

}
