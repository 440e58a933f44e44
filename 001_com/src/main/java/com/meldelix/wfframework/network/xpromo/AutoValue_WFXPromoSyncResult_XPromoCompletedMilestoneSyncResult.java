/*
 * Converts completed-milestone sync results to and from JSON objects through a nested Gson
 * TypeAdapter, while the outer class hands its eight values to its superclass constructor. The
 * adapter fetches one delegate adapter per field from the Gson instance when it is built. write
 * then emits eight keys in a fixed order, and read starts from per-field defaults and overwrites
 * them with whatever matching keys appear. The default setters change state on the adapter that
 * every later read uses, so they should run before reading. Some JSON keys differ from the field
 * names: milestoneId travels as "id" and rewardTitle as "rewards_title".
 */
package com.meldelix.wfframework.network.xpromo;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

final class AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult extends AbstractXPromoCompletedMilestoneSyncResult {

  /**
   * Package-private, so instances are built by read or by other code in this package.
   */
  AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult(
      long milestoneId,
      long gameId,
      int incentiveValue,
      String incentiveType,
      String title,
      String caption,
      String rewardTitle,
      String rewardCaption) {
    super(milestoneId, gameId, incentiveValue, incentiveType, title, caption, rewardTitle, rewardCaption);
  }

    public final static class GsonTypeAdapter extends TypeAdapter<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult> {

      /**
       * One delegate per field: two Long, one Integer and five String adapters from getAdapter.
       * Each decides how a single value is encoded or decoded, including JSON null.
       */
      private final TypeAdapter<Long> milestoneIdAdapter;
      private final TypeAdapter<Long> gameIdAdapter;
      private final TypeAdapter<Integer> incentiveValueAdapter;
      private final TypeAdapter<String> incentiveTypeAdapter;
      private final TypeAdapter<String> titleAdapter;
      private final TypeAdapter<String> captionAdapter;
      private final TypeAdapter<String> rewardTitleAdapter;
      private final TypeAdapter<String> rewardCaptionAdapter;
      /**
       * read falls back on these values for keys missing from the input. Unless a setter changed
       * them, a payload without "game_id" yields gameId 0, and one without "title" yields a null
       * title.
       */
      private long defaultMilestoneId = 0L;
      private long defaultGameId = 0L;
      private int defaultIncentiveValue = 0;
      private String defaultIncentiveType = null;
      private String defaultTitle = null;
      private String defaultCaption = null;
      private String defaultRewardTitle = null;
      private String defaultRewardCaption = null;

      public GsonTypeAdapter(Gson gson) {
        this.milestoneIdAdapter = gson.getAdapter(Long.class);
        this.gameIdAdapter = gson.getAdapter(Long.class);
        this.incentiveValueAdapter = gson.getAdapter(Integer.class);
        this.incentiveTypeAdapter = gson.getAdapter(String.class);
        this.titleAdapter = gson.getAdapter(String.class);
        this.captionAdapter = gson.getAdapter(String.class);
        this.rewardTitleAdapter = gson.getAdapter(String.class);
        this.rewardCaptionAdapter = gson.getAdapter(String.class);
      }

      /**
       * Each setter returns the adapter itself, so defaults can be chained, e.g.
       * setDefaultGameId(3).setDefaultTitle("x"). A setter affects only reads made after it.
       */
      public AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult.GsonTypeAdapter setDefaultMilestoneId(long milestoneId) {
        this.defaultMilestoneId = milestoneId;
        return this;
      }

      public AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult.GsonTypeAdapter setDefaultGameId(long gameId) {
        this.defaultGameId = gameId;
        return this;
      }

      public AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult.GsonTypeAdapter setDefaultIncentiveValue(int incentiveValue) {
        this.defaultIncentiveValue = incentiveValue;
        return this;
      }

      public AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult.GsonTypeAdapter setDefaultIncentiveType(String incentiveType) {
        this.defaultIncentiveType = incentiveType;
        return this;
      }

      public AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult.GsonTypeAdapter setDefaultTitle(String title) {
        this.defaultTitle = title;
        return this;
      }

      public AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult.GsonTypeAdapter setDefaultCaption(String caption) {
        this.defaultCaption = caption;
        return this;
      }

      public AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult.GsonTypeAdapter setDefaultRewardTitle(String rewardTitle) {
        this.defaultRewardTitle = rewardTitle;
        return this;
      }

      public AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult.GsonTypeAdapter setDefaultRewardCaption(String rewardCaption) {
        this.defaultRewardCaption = rewardCaption;
        return this;
      }

      @Override
      public void write(JsonWriter jsonWriter, WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult object) throws IOException {
        // A null result is written as JSON null instead of an object, which matches the null case
        // in read.
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("id");
        // The primitive milestoneId is boxed to Long for the delegate, so it is never written as
        // null.
        milestoneIdAdapter.write(jsonWriter, object.milestoneId());
        jsonWriter.name("game_id");
        gameIdAdapter.write(jsonWriter, object.gameId());
        jsonWriter.name("incentive_value");
        incentiveValueAdapter.write(jsonWriter, object.incentiveValue());
        jsonWriter.name("incentive_type");
        incentiveTypeAdapter.write(jsonWriter, object.incentiveType());
        jsonWriter.name("title");
        titleAdapter.write(jsonWriter, object.title());
        jsonWriter.name("caption");
        captionAdapter.write(jsonWriter, object.caption());
        // The key is plural ("rewards_title") while the accessor is rewardTitle, and read expects
        // the same plural key, so both sides must change together.
        jsonWriter.name("rewards_title");
        rewardTitleAdapter.write(jsonWriter, object.rewardTitle());
        jsonWriter.name("rewards_caption");
        rewardCaptionAdapter.write(jsonWriter, object.rewardCaption());
        jsonWriter.endObject();
      }

      @Override
      public WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult read(JsonReader jsonReader) throws IOException {
        // nextNull consumes the null token so the reader moves past it. Without it, the reader
        // would stay on the null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        jsonReader.beginObject();
        // The locals start from the current defaults, so any key absent from the object keeps its
        // default.
        long milestoneId = this.defaultMilestoneId;
        long gameId = this.defaultGameId;
        int incentiveValue = this.defaultIncentiveValue;
        String incentiveType = this.defaultIncentiveType;
        String title = this.defaultTitle;
        String caption = this.defaultCaption;
        String rewardTitle = this.defaultRewardTitle;
        String rewardCaption = this.defaultRewardCaption;
        while (jsonReader.hasNext()) {
          switch (jsonReader.nextName()) {
            case "id":
              // The Long delegate returns null for a JSON null, and unboxing that into the
              // primitive long throws NullPointerException. The same holds for "game_id" and
              // "incentive_value".
              milestoneId = milestoneIdAdapter.read(jsonReader);
              // continue resumes the while loop and skips the default branch. When a key repeats,
              // the later value wins: "id":5 followed by "id":7 gives 7.
              continue;
            case "game_id":
              gameId = gameIdAdapter.read(jsonReader);
              continue;
            case "incentive_value":
              incentiveValue = incentiveValueAdapter.read(jsonReader);
              continue;
            case "incentive_type":
              incentiveType = incentiveTypeAdapter.read(jsonReader);
              continue;
            case "title":
              title = titleAdapter.read(jsonReader);
              continue;
            case "caption":
              caption = captionAdapter.read(jsonReader);
              continue;
            case "rewards_title":
              rewardTitle = rewardTitleAdapter.read(jsonReader);
              continue;
            case "rewards_caption":
              rewardCaption = rewardCaptionAdapter.read(jsonReader);
              continue;
            default:
              // The value of an unknown key must be consumed, because nextName was already called
              // and the next nextName would otherwise meet a value instead of a name.
              jsonReader.skipValue();
          }
        }
        jsonReader.endObject();
        // The result is built from the locals after the closing brace is consumed, so each field
        // holds the last value seen for its key, or its default.
        return new AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult(
            milestoneId, gameId, incentiveValue, incentiveType, title, caption, rewardTitle, rewardCaption);
      }
    }
}
