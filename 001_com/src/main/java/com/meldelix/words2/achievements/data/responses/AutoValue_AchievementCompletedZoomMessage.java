/*
 * Converts a completed-achievement message between a JSON object and an immutable value, using
 * Gson's streaming reader and writer. GsonTypeAdapter fetches one delegate adapter per property
 * from the supplied Gson once, in its constructor, and keeps per-property defaults that are set
 * through chainable setters. read starts every property at its default and overwrites it only for
 * a recognised key with a non-null value. It then passes the six values to the package-private
 * constructor, which hands them to the base class. write emits the same six keys in a fixed order,
 * so this adapter can read back any output it wrote.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAchievementCompletedZoomMessage;

import java.io.IOException;

/**
 * The constructor is package-private, so among the shown code instances come only from
 * GsonTypeAdapter.read.
 */
final class AutoValue_AchievementCompletedZoomMessage extends BaseAchievementCompletedZoomMessage {

  AutoValue_AchievementCompletedZoomMessage(
      int index,
      int targetScore,
      int score,
      int achievementId,
      String completedDate,
      AchievementCompletedZoomMessage.Rewards rewards) {
    super(index, targetScore, score, achievementId, completedDate, rewards);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AchievementCompletedZoomMessage> {

    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<Integer> targetScoreAdapter;
    private final TypeAdapter<Integer> scoreAdapter;
    private final TypeAdapter<Integer> achievementIdAdapter;
    private final TypeAdapter<String> completedDateAdapter;
    private final TypeAdapter<AchievementCompletedZoomMessage.Rewards> rewardsAdapter;
    /**
     * Defaults fill any property whose key is missing or explicitly null in the input; left unset
     * they are 0 for the numbers and null for the date and rewards.
     */
    private int defaultIndex = 0;
    private int defaultTargetScore = 0;
    private int defaultScore = 0;
    private int defaultAchievementId = 0;
    private String defaultCompletedDate = null;
    private AchievementCompletedZoomMessage.Rewards defaultRewards = null;

    /**
     * Rewards is adapted by whatever Gson returns for that class, so the defaults on this adapter
     * cover only this object's own top-level keys and never reach nested reward fields.
     */
    public GsonTypeAdapter(Gson gson) {
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.targetScoreAdapter = gson.getAdapter(Integer.class);
      this.scoreAdapter = gson.getAdapter(Integer.class);
      this.achievementIdAdapter = gson.getAdapter(Integer.class);
      this.completedDateAdapter = gson.getAdapter(String.class);
      this.rewardsAdapter = gson.getAdapter(AchievementCompletedZoomMessage.Rewards.class);
    }

    /**
     * Each setter mutates this adapter and returns it for chaining, e.g. new
     * GsonTypeAdapter(gson).setDefaultScore(5). The change affects every later read by this
     * instance, so set defaults before the adapter is shared.
     */
    public GsonTypeAdapter setDefaultIndex(int defaultIndex) {
      this.defaultIndex = defaultIndex;
      return this;
    }

    public GsonTypeAdapter setDefaultTargetScore(int defaultTargetScore) {
      this.defaultTargetScore = defaultTargetScore;
      return this;
    }

    public GsonTypeAdapter setDefaultScore(int defaultScore) {
      this.defaultScore = defaultScore;
      return this;
    }

    public GsonTypeAdapter setDefaultAchievementId(int defaultAchievementId) {
      this.defaultAchievementId = defaultAchievementId;
      return this;
    }

    public GsonTypeAdapter setDefaultCompletedDate(String defaultCompletedDate) {
      this.defaultCompletedDate = defaultCompletedDate;
      return this;
    }

    public GsonTypeAdapter setDefaultRewards(AchievementCompletedZoomMessage.Rewards defaultRewards) {
      this.defaultRewards = defaultRewards;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AchievementCompletedZoomMessage object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("index");
      indexAdapter.write(jsonWriter, object.index());
      jsonWriter.name("target_score");
      targetScoreAdapter.write(jsonWriter, object.targetScore());
      jsonWriter.name("score");
      scoreAdapter.write(jsonWriter, object.score());
      jsonWriter.name("achievement_id");
      achievementIdAdapter.write(jsonWriter, object.achievementId());
      jsonWriter.name("completed_at");
      completedDateAdapter.write(jsonWriter, object.completedDate());
      jsonWriter.name("rewards");
      rewardsAdapter.write(jsonWriter, object.rewards());
      jsonWriter.endObject();
    }

    @Override
    public AchievementCompletedZoomMessage read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int index = defaultIndex;
      int targetScore = defaultTargetScore;
      int score = defaultScore;
      int achievementId = defaultAchievementId;
      String completedDate = defaultCompletedDate;
      AchievementCompletedZoomMessage.Rewards rewards = defaultRewards;
      // Keys may arrive in any order, and a repeated key overwrites the earlier value because each
      // case simply reassigns its local.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming an explicit null here keeps the default and also protects the int locals,
        // since Gson's Integer adapter returns null for a JSON null and unboxing it would throw a
        // NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "index": {
            index = indexAdapter.read(jsonReader);
            break;
          }
          case "target_score": {
            targetScore = targetScoreAdapter.read(jsonReader);
            break;
          }
          case "score": {
            score = scoreAdapter.read(jsonReader);
            break;
          }
          case "achievement_id": {
            achievementId = achievementIdAdapter.read(jsonReader);
            break;
          }
          case "completed_at": {
            completedDate = completedDateAdapter.read(jsonReader);
            break;
          }
          case "rewards": {
            rewards = rewardsAdapter.read(jsonReader);
            break;
          }
          // skipValue consumes the whole value, nested objects and arrays included, so
          // unrecognised keys do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject leaves the reader just past this object, which an enclosing adapter such as a
      // list adapter relies on to continue.
      jsonReader.endObject();
      // No validation happens here, so missing data shows up only as default values in the
      // constructed message.
      return new AutoValue_AchievementCompletedZoomMessage(index, targetScore, score, achievementId, completedDate, rewards);
    }
  }
}
