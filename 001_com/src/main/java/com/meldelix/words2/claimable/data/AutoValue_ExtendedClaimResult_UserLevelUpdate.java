/*
 * Converts ExtendedClaimResult.UserLevelUpdate to and from JSON with Gson, using snake_case names
 * for the four long values: level, xp, xp_for_current_level and xp_to_next_level. Writing emits
 * all four, in that order. Reading accepts them in any order, skips unknown names and falls back
 * to per-field defaults, which are zero unless set. The outer class hands the parsed numbers to
 * UserLevelUpdateBase.
 */
package com.meldelix.words2.claimable.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.UserLevelUpdateBase;

import java.io.IOException;

final class AutoValue_ExtendedClaimResult_UserLevelUpdate extends UserLevelUpdateBase {

    public static final class GsonTypeAdapter extends TypeAdapter<ExtendedClaimResult.UserLevelUpdate> {
        /**
         * These are four separate handles to the same kind of Gson Long adapter, one per field.
         */
        private final TypeAdapter<Long> levelAdapter;
        private final TypeAdapter<Long> xpAdapter;
        private final TypeAdapter<Long> xpForCurrentLevelAdapter;
        private final TypeAdapter<Long> xpToNextLevelAdapter;
        /**
         * Primitive defaults of 0 mean a field missing from the JSON reads as 0, never as null.
         */
        private long defaultLevel = 0;
        private long defaultXp = 0;
        private long defaultXpForCurrentLevel = 0;
        private long defaultXpToNextLevel = 0;

        public GsonTypeAdapter(Gson gson) {
            this.levelAdapter = gson.getAdapter(Long.class);
            this.xpAdapter = gson.getAdapter(Long.class);
            this.xpForCurrentLevelAdapter = gson.getAdapter(Long.class);
            this.xpToNextLevelAdapter = gson.getAdapter(Long.class);
        }

        @Override
        public final void write(JsonWriter jsonWriter, ExtendedClaimResult.UserLevelUpdate userLevelUpdate) throws IOException {
            if (userLevelUpdate == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("level");
            // The long values are boxed to Long for the shared adapter.
            this.levelAdapter.write(jsonWriter, userLevelUpdate.level());
            jsonWriter.name("xp");
            this.xpAdapter.write(jsonWriter, userLevelUpdate.xp());
            jsonWriter.name("xp_for_current_level");
            this.xpForCurrentLevelAdapter.write(jsonWriter, userLevelUpdate.xpForCurrentLevel());
            jsonWriter.name("xp_to_next_level");
            this.xpToNextLevelAdapter.write(jsonWriter, userLevelUpdate.xpToNextLevel());
            jsonWriter.endObject();
        }

        @Override
        public final ExtendedClaimResult.UserLevelUpdate read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null gives a null update, after the token is consumed.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long j = this.defaultLevel;
            long j2 = this.defaultXp;
            long j3 = this.defaultXpForCurrentLevel;
            long j4 = this.defaultXpToNextLevel;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null field is consumed and ignored, so it keeps its default instead of failing
                // when unboxed.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // The sentinel matches no case, so names outside the four fall through to
                    // skipValue.
                    char c = '\uffff';
                    // The hash comparison picks a candidate name, and equals confirms it before a
                    // case is chosen.
                    int hashCode = nextName.hashCode();
                    if (hashCode != -516623679) {
                        if (hashCode != 3832) {
                            if (hashCode != 102865796) {
                                if (hashCode == 1352438389 && nextName.equals("xp_to_next_level")) {
                                    c = 3;
                                }
                            } else if (nextName.equals("level")) {
                                c = 0;
                            }
                        } else if (nextName.equals("xp")) {
                            c = 1;
                        }
                    } else if (nextName.equals("xp_for_current_level")) {
                        c = 2;
                    }
                    if (c == 0) {
                        // longValue unboxes the adapter's result. The token was already checked to
                        // be non-null, so, for example, "level": 7 sets j to 7.
                        j = this.levelAdapter.read(jsonReader).longValue();
                    } else if (c == 1) {
                        j2 = this.xpAdapter.read(jsonReader).longValue();
                    } else if (c == 2) {
                        j3 = this.xpForCurrentLevelAdapter.read(jsonReader).longValue();
                    } else if (c != 3) {
                        jsonReader.skipValue();
                    } else {
                        j4 = this.xpToNextLevelAdapter.read(jsonReader).longValue();
                    }
                }
            }
            jsonReader.endObject();
            // The argument order is level, xp, xp for current level, then xp to next level. All
            // four are longs, so swapping two would mix their values without any error.
            return new AutoValue_ExtendedClaimResult_UserLevelUpdate(j, j2, j3, j4);
        }

        /**
         * Each setter returns this for chaining. A default set here applies to every later read in
         * which that field is absent.
         */
        public final GsonTypeAdapter setDefaultLevel(long j) {
            this.defaultLevel = j;
            return this;
        }

        public final GsonTypeAdapter setDefaultXp(long j) {
            this.defaultXp = j;
            return this;
        }

        public final GsonTypeAdapter setDefaultXpForCurrentLevel(long j) {
            this.defaultXpForCurrentLevel = j;
            return this;
        }

        public final GsonTypeAdapter setDefaultXpToNextLevel(long j) {
            this.defaultXpToNextLevel = j;
            return this;
        }
    }

    AutoValue_ExtendedClaimResult_UserLevelUpdate(long j, long j2, long j3, long j4) {
        super(j, j2, j3, j4);
    }
}
