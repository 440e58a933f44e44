/*
 * Reads and writes achievement tiers as TierResponse values. A tier has an index and a target
 * score, plus optional hidden flag, title, current score, XP granted, rewards, completion time and
 * cumulative target score. The nested adapter takes one delegate per member from Gson and writes
 * the members in a fixed order under snake_case keys. It reads them in any order into locals
 * seeded from per-instance defaults. JSON nulls and unknown keys are consumed without effect, so a
 * missing or null member keeps its default. Rewards are delegated to whatever adapter Gson returns
 * for TierRewardResponse.
 */
package com.meldelix.words2.achievements.data.responses;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_TierResponse;

import java.io.IOException;

public final class AutoValue_TierResponse extends $AutoValue_TierResponse {
    /**
     * index and targetScore are primitives and so always hold a number. The other seven members
     * are nullable and arrive as null when the JSON lacked them and no default was set.
     */
    public AutoValue_TierResponse(final int index, final int targetScore, @Nullable final Boolean hidden, @Nullable final String title, @Nullable final Integer currentScore, @Nullable final Integer xpGranted, @Nullable final TierRewardResponse rewards, @Nullable final String completedAt, @Nullable final Integer cumulativeTargetScore) {
        super(index, targetScore, hidden, title, currentScore, xpGranted, rewards, completedAt, cumulativeTargetScore);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<TierResponse> {
        private final TypeAdapter<Integer> indexAdapter;
        private final TypeAdapter<Integer> targetScoreAdapter;
        private final TypeAdapter<Boolean> hiddenAdapter;
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<Integer> currentScoreAdapter;
        private final TypeAdapter<Integer> xpGrantedAdapter;
        private final TypeAdapter<TierRewardResponse> rewardsAdapter;
        private final TypeAdapter<String> completedAtAdapter;
        private final TypeAdapter<Integer> cumulativeTargetScoreAdapter;
        /**
         * Read defaults: 0 for the two int members and null for the rest. They live on the
         * adapter, so every read shares them and the setters below change later reads.
         */
        private int index = 0;
        private int targetScore = 0;
        private Boolean hidden = null;
        private String title = null;
        private Integer currentScore = null;
        private Integer xpGranted = null;
        private TierRewardResponse rewards = null;
        private String completedAt = null;
        private Integer cumulativeTargetScore = null;

        /**
         * The five Integer members each get the adapter Gson returns for Integer. hidden uses
         * Gson's Boolean adapter, and rewards uses whatever adapter Gson has for
         * TierRewardResponse.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.indexAdapter = gson.getAdapter(Integer.class);
            this.targetScoreAdapter = gson.getAdapter(Integer.class);
            this.hiddenAdapter = gson.getAdapter(Boolean.class);
            this.titleAdapter = gson.getAdapter(String.class);
            this.currentScoreAdapter = gson.getAdapter(Integer.class);
            this.xpGrantedAdapter = gson.getAdapter(Integer.class);
            this.rewardsAdapter = gson.getAdapter(TierRewardResponse.class);
            this.completedAtAdapter = gson.getAdapter(String.class);
            this.cumulativeTargetScoreAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public final void write(final JsonWriter jsonWriter, final TierResponse object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("index");
            this.indexAdapter.write(jsonWriter, object.index());
            jsonWriter.name("target_score");
            this.targetScoreAdapter.write(jsonWriter, object.targetScore());
            jsonWriter.name("hidden");
            this.hiddenAdapter.write(jsonWriter, object.hidden());
            jsonWriter.name("title");
            this.titleAdapter.write(jsonWriter, object.title());
            // currentScore is written under "score", and read maps "score" back to it, so the two
            // names must change together.
            jsonWriter.name("score");
            this.currentScoreAdapter.write(jsonWriter, object.currentScore());
            jsonWriter.name("xp_granted");
            this.xpGrantedAdapter.write(jsonWriter, object.xpGranted());
            jsonWriter.name("rewards");
            this.rewardsAdapter.write(jsonWriter, object.rewards());
            jsonWriter.name("completed_at");
            this.completedAtAdapter.write(jsonWriter, object.completedAt());
            // cumulativeTargetScore is copied through as received; nothing here derives it from
            // targetScore.
            jsonWriter.name("cumulative_target_score");
            this.cumulativeTargetScoreAdapter.write(jsonWriter, object.cumulativeTargetScore());
            jsonWriter.endObject();
        }

        @Override
        public final TierResponse read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // With no defaults set, {"index": 2, "target_score": 50} gives index 2, targetScore 50
            // and null for the other seven members.
            jsonReader.beginObject();
            int _index = this.index;
            int _targetScore = this.targetScore;
            Boolean _hidden = this.hidden;
            String _title = this.title;
            Integer _currentScore = this.currentScore;
            Integer _xpGranted = this.xpGranted;
            TierRewardResponse _rewards = this.rewards;
            String _completedAt = this.completedAt;
            Integer _cumulativeTargetScore = this.cumulativeTargetScore;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // Nulls are dropped before the switch. That lets index and target_score be unboxed
                // with intValue, and {"hidden": null} keeps the default hidden.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (_name) {
                        case "index": {
                            // A non-integer value such as 1.5 makes the Integer delegate throw
                            // rather than truncate.
                            _index = this.indexAdapter.read(jsonReader).intValue();
                            break;
                        }
                        case "target_score": {
                            _targetScore = this.targetScoreAdapter.read(jsonReader).intValue();
                            break;
                        }
                        case "hidden": {
                            _hidden = this.hiddenAdapter.read(jsonReader);
                            break;
                        }
                        case "title": {
                            _title = this.titleAdapter.read(jsonReader);
                            break;
                        }
                        case "score": {
                            _currentScore = this.currentScoreAdapter.read(jsonReader);
                            break;
                        }
                        case "xp_granted": {
                            _xpGranted = this.xpGrantedAdapter.read(jsonReader);
                            break;
                        }
                        case "rewards": {
                            _rewards = this.rewardsAdapter.read(jsonReader);
                            break;
                        }
                        case "completed_at": {
                            _completedAt = this.completedAtAdapter.read(jsonReader);
                            break;
                        }
                        case "cumulative_target_score": {
                            _cumulativeTargetScore = this.cumulativeTargetScoreAdapter.read(jsonReader);
                            break;
                        }
                        default: {
                            // An unknown key is skipped together with its whole value so the loop
                            // stays aligned on the next name.
                            jsonReader.skipValue();
                            break;
                        }
                    }
                }
            }
            jsonReader.endObject();
            // A tier is built even from {}, holding only defaults; only a JSON null yields null.
            return new AutoValue_TierResponse(_index, _targetScore, _hidden, _title, _currentScore, _xpGranted, _rewards, _completedAt, _cumulativeTargetScore);
        }

        /**
         * Chainable. For example, setDefaultIndex(-1) makes tiers without an "index" key report -1
         * instead of 0, which distinguishes a missing index from an explicit 0 as long as -1 never
         * occurs in the data.
         */
        public final GsonTypeAdapter setDefaultIndex(final int _defaultIndex) {
            this.index = _defaultIndex;
            return this;
        }

        public final GsonTypeAdapter setDefaultTargetScore(final int _defaultTargetScore) {
            this.targetScore = _defaultTargetScore;
            return this;
        }

        public final GsonTypeAdapter setDefaultHidden(@Nullable final Boolean _defaultHidden) {
            this.hidden = _defaultHidden;
            return this;
        }

        public final GsonTypeAdapter setDefaultTitle(@Nullable final String _defaultTitle) {
            this.title = _defaultTitle;
            return this;
        }

        public final GsonTypeAdapter setDefaultCurrentScore(@Nullable final Integer _defaultCurrentScore) {
            this.currentScore = _defaultCurrentScore;
            return this;
        }

        public final GsonTypeAdapter setDefaultXpGranted(@Nullable final Integer _defaultXpGranted) {
            this.xpGranted = _defaultXpGranted;
            return this;
        }

        public final GsonTypeAdapter setDefaultRewards(@Nullable final TierRewardResponse _defaultRewards) {
            this.rewards = _defaultRewards;
            return this;
        }

        public final GsonTypeAdapter setDefaultCompletedAt(@Nullable final String _defaultCompletedAt) {
            this.completedAt = _defaultCompletedAt;
            return this;
        }

        /**
         * A setter only affects reads that start after it, because each read copies the defaults
         * into locals first.
         */
        public final GsonTypeAdapter setDefaultCumulativeTargetScore(@Nullable final Integer _defaultCumulativeTargetScore) {
            this.cumulativeTargetScore = _defaultCumulativeTargetScore;
            return this;
        }
    }
}
