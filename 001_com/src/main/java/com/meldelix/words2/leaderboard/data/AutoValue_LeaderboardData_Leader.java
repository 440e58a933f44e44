/*
 * Holds one leaderboard entry, a member id, a score and an optional rank, and reads or writes it
 * as a JSON object with the keys member, score and rank through the nested GsonTypeAdapter. Values
 * are forwarded unchanged to BaseLeaderboardLeader. Reading starts from per-adapter defaults, 0,
 * 0.0 and null unless changed, and replaces each one only when its key is present with a non-null
 * value.
 */
package com.meldelix.words2.leaderboard.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseLeaderboardLeader;

import java.io.IOException;

final class AutoValue_LeaderboardData_Leader extends BaseLeaderboardLeader {

  AutoValue_LeaderboardData_Leader(
      long member,
      double score,
      @Nullable Long rank) {
    super(member, score, rank);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LeaderboardData.Leader> {
    private final TypeAdapter<Long> memberAdapter;
    private final TypeAdapter<Double> scoreAdapter;
    private final TypeAdapter<Long> rankAdapter;
    private long defaultMember = 0L;
    private double defaultScore = 0.0D;
    private Long defaultRank = null;

    /**
     * rank and member share the Long type, so both fields hold the adapter Gson returns for Long.
     */
    public GsonTypeAdapter(Gson gson) {
      this.memberAdapter = gson.getAdapter(Long.class);
      this.scoreAdapter = gson.getAdapter(Double.class);
      this.rankAdapter = gson.getAdapter(Long.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, LeaderboardData.Leader object) throws IOException {
      // A null entry is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("member");
      memberAdapter.write(jsonWriter, object.member());
      jsonWriter.name("score");
      scoreAdapter.write(jsonWriter, object.score());
      jsonWriter.name("rank");
      // rank may be null; how a null is written is decided by the Long adapter taken from Gson.
      rankAdapter.write(jsonWriter, object.rank());
      jsonWriter.endObject();
    }

    @Override
    public LeaderboardData.Leader read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of an entry reads back as a null Leader.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long member = this.defaultMember;
      double score = this.defaultScore;
      // rank stays a boxed Long so an absent or null rank can remain null, while member and score
      // fall back to primitives.
      Long rank = this.defaultRank;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped; for example {"member": 7, "rank": null} yields
        // member 7, score equal to defaultScore and rank equal to defaultRank.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "member": {
            member = memberAdapter.read(jsonReader);
            break;
          }
          case "score": {
            score = scoreAdapter.read(jsonReader);
            break;
          }
          case "rank": {
            rank = rankAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped with their whole value so parsing continues with the next
            // key.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LeaderboardData_Leader(member, score, rank);
    }

    public GsonTypeAdapter setDefaultMember(long defaultMember) {
      this.defaultMember = defaultMember;
      return this;
    }

    public GsonTypeAdapter setDefaultScore(double defaultScore) {
      this.defaultScore = defaultScore;
      return this;
    }

    public GsonTypeAdapter setDefaultRank(Long defaultRank) {
      this.defaultRank = defaultRank;
      return this;
    }

  }

}
