/*
 * Reads and writes one leaderboard entry as a JSON object with member, score and rank. The nested
 * GsonTypeAdapter fetches Long and Double delegates from Gson and writes the three fields in that
 * order. On read it starts from settable defaults, lets any present key overwrite them, and builds
 * the value through LeaderboardLeaderValue.
 */
package com.meldelix.wfframework.network.leaderboard;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

final class AutoValue_LeaderboardData_Leader extends LeaderboardLeaderValue {
    AutoValue_LeaderboardData_Leader(long member, double score, Long rank) {
        super(member, score, rank);
    }

    public final static class GsonTypeAdapter extends TypeAdapter<LeaderboardData.Leader> {
        private double defaultScore = 0.0d;
        private long defaultMember = 0;
        /**
         * rank is the only boxed field, so it stays null when the key is absent, unless
         * setDefaultRank changed the default.
         */
        private Long defaultRank = null;
        private final TypeAdapter<Long> memberAdapter;
        private final TypeAdapter<Long> rankAdapter;
        private final TypeAdapter<Double> scoreAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.memberAdapter = gson.getAdapter(Long.class);
            this.scoreAdapter = gson.getAdapter(Double.class);
            // member and rank both use a Long adapter, but only member is unboxed on read; rank
            // keeps the boxed value.
            this.rankAdapter = gson.getAdapter(Long.class);
        }

        public final AutoValue_LeaderboardData_Leader.GsonTypeAdapter setDefaultMember(long member) {
            this.defaultMember = member;
            return this;
        }

        public final AutoValue_LeaderboardData_Leader.GsonTypeAdapter setDefaultScore(double score) {
            this.defaultScore = score;
            return this;
        }

        public final AutoValue_LeaderboardData_Leader.GsonTypeAdapter setDefaultRank(Long rank) {
            this.defaultRank = rank;
            return this;
        }

        @Override
        public final void write(JsonWriter jsonWriter, LeaderboardData.Leader object) throws IOException {
            // A null entry is written as JSON null instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("member");
            this.memberAdapter.write(jsonWriter, object.member());
            jsonWriter.name("score");
            this.scoreAdapter.write(jsonWriter, object.score());
            jsonWriter.name("rank");
            this.rankAdapter.write(jsonWriter, object.rank());
            jsonWriter.endObject();
        }

        @Override
        public final LeaderboardData.Leader read(JsonReader jsonReader) throws IOException {
            // A JSON null token reads back as a null entry after being consumed.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long member = this.defaultMember;
            double score = this.defaultScore;
            // Unset keys keep these defaults: {"member": 42} gives member 42, score 0.0 and a null
            // rank.
            Long rank = this.defaultRank;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "member":
                        member = this.memberAdapter.read(jsonReader).longValue();
                        break;
                    case "score":
                        score = this.scoreAdapter.read(jsonReader).doubleValue();
                        break;
                    case "rank":
                        // Kept boxed, so a JSON null here is stored as null rather than unboxed.
                        rank = this.rankAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped with their full value, and if a key repeats,
                        // its last value is the one kept.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_LeaderboardData_Leader(member, score, rank);
        }
    }
}
