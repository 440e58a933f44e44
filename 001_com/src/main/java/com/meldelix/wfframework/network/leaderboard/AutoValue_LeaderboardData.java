/*
 * Reads and writes LeaderboardData as a JSON object with the keys leaders, divisions, size,
 * reset_at and reset_at_timestamp, while the value class itself only passes its five fields to
 * LeaderboardDataValue. GsonTypeAdapter fetches one delegate adapter per field from Gson in its
 * constructor. write emits the fields in a fixed order. read fills locals that start at settable
 * defaults and are overwritten by whatever keys appear. The setDefault methods change those
 * starting values for later reads and return the adapter so calls can be chained.
 */
package com.meldelix.wfframework.network.leaderboard;

import java.util.Collections;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

import java.util.List;

final class AutoValue_LeaderboardData extends LeaderboardDataValue {
    AutoValue_LeaderboardData(List<LeaderboardData.Leader> leaders, List<Object> divisions, int size, String resetAt, int resetAtTimestamp) {
        super(leaders, divisions, size, resetAt, resetAtTimestamp);
    }

    public final static class GsonTypeAdapter extends TypeAdapter<LeaderboardData> {
        /**
         * Starting values for read when a key is absent: an object with no keys yields empty
         * lists, size 0, a null resetAt and timestamp 0.
         */
        private List<LeaderboardData.Leader> defaultLeaders = Collections.emptyList();
        private List<Object> defaultDivisions = Collections.emptyList();
        private int defaultSize = 0;
        private String defaultResetAt = null;
        private int defaultResetAtTimestamp = 0;
        private final TypeAdapter<List<Object>> divisionsAdapter;
        private final TypeAdapter<List<LeaderboardData.Leader>> leadersAdapter;
        private final TypeAdapter<String> resetAtAdapter;
        private final TypeAdapter<Integer> resetAtTimestampAdapter;
        private final TypeAdapter<Integer> sizeAdapter;

        public GsonTypeAdapter(Gson gson) {
            // Both list types are generic, so they are passed as TypeToken subclasses; a plain
            // List.class would lose the element type and give an adapter for untyped lists.
            TypeToken<List<LeaderboardData.Leader>> leadersType = new AutoValue_LeaderboardData$GsonTypeAdapter$1(this);
            TypeToken<List<Object>> divisionsType = new AutoValue_LeaderboardData$GsonTypeAdapter$2(this);
            this.leadersAdapter = gson.getAdapter(leadersType);
            this.divisionsAdapter = gson.getAdapter(divisionsType);
            // size and reset_at_timestamp each get their own Integer adapter from Gson, and read
            // unboxes both to int.
            this.sizeAdapter = gson.getAdapter(Integer.class);
            this.resetAtAdapter = gson.getAdapter(String.class);
            this.resetAtTimestampAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Changes the value used when leaders is missing on later reads; objects already read keep
         * what they had.
         */
        public final AutoValue_LeaderboardData.GsonTypeAdapter setDefaultLeaders(List<LeaderboardData.Leader> leaders) {
            this.defaultLeaders = leaders;
            return this;
        }

        public final AutoValue_LeaderboardData.GsonTypeAdapter setDefaultDivisions(List<Object> divisions) {
            this.defaultDivisions = divisions;
            return this;
        }

        public final AutoValue_LeaderboardData.GsonTypeAdapter setDefaultSize(int size) {
            this.defaultSize = size;
            return this;
        }

        public final AutoValue_LeaderboardData.GsonTypeAdapter setDefaultResetAt(String resetAt) {
            this.defaultResetAt = resetAt;
            return this;
        }

        public final AutoValue_LeaderboardData.GsonTypeAdapter setDefaultResetAtTimestamp(int resetAtTimestamp) {
            this.defaultResetAtTimestamp = resetAtTimestamp;
            return this;
        }

        @Override
        public final void write(JsonWriter jsonWriter, LeaderboardData object) throws IOException {
            // A null object is written as JSON null rather than an empty object, which read turns
            // back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("leaders");
            this.leadersAdapter.write(jsonWriter, object.leaders());
            jsonWriter.name("divisions");
            this.divisionsAdapter.write(jsonWriter, object.divisions());
            jsonWriter.name("size");
            this.sizeAdapter.write(jsonWriter, object.size());
            jsonWriter.name("reset_at");
            this.resetAtAdapter.write(jsonWriter, object.resetAt());
            jsonWriter.name("reset_at_timestamp");
            this.resetAtTimestampAdapter.write(jsonWriter, object.resetAtTimestamp());
            jsonWriter.endObject();
        }

        @Override
        public final LeaderboardData read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null LeaderboardData, and nextNull consumes the token so the
            // reader moves past it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts at the current default, so any key missing from the input keeps
            // that default.
            List<LeaderboardData.Leader> leaders = this.defaultLeaders;
            List<Object> divisions = this.defaultDivisions;
            int size = this.defaultSize;
            String resetAt = this.defaultResetAt;
            int resetAtTimestamp = this.defaultResetAtTimestamp;
            // Keys may come in any order, and when a key repeats, the last value read wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "leaders":
                        leaders = this.leadersAdapter.read(jsonReader);
                        break;
                    case "divisions":
                        divisions = this.divisionsAdapter.read(jsonReader);
                        break;
                    case "size":
                        // For example {"size": 50} sets size to 50, while leaders stays the
                        // default empty list.
                        size = this.sizeAdapter.read(jsonReader).intValue();
                        break;
                    case "reset_at":
                        resetAt = this.resetAtAdapter.read(jsonReader);
                        break;
                    case "reset_at_timestamp":
                        resetAtTimestamp = this.resetAtTimestampAdapter.read(jsonReader).intValue();
                        break;
                    default:
                        // An unknown key is skipped together with its whole value, nested objects
                        // included, so extra fields do not stop parsing.
                        jsonReader.skipValue();
                        break;
                }
            }
            // The closing brace is consumed after the loop, which leaves the reader positioned for
            // any enclosing adapter.
            jsonReader.endObject();
            return new AutoValue_LeaderboardData(leaders, divisions, size, resetAt, resetAtTimestamp);
        }
    }
}
