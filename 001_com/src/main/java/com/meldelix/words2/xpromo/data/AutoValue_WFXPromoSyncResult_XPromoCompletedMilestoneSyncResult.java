/*
 * Carries one completed cross-promo milestone, eight fields, and maps it to and from a flat JSON
 * object through its nested Gson adapter. JSON keys mostly match the Java names, except
 * milestoneId is "id" and the reward fields are "rewards_title" and "rewards_caption". The three
 * numeric fields are primitives and default to 0; the five strings default to null. Each default
 * can be replaced with a chained setter before reading.
 */
package com.meldelix.words2.xpromo.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.words2.xpromo.data.WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult;
import com.meldelix.wwf2.free.$AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult;

import java.io.IOException;

final class AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult
    extends $AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult {
  AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult(
      long milestoneId,
      long gameId,
      int incentiveValue,
      String incentiveType,
      String title,
      String caption,
      String rewardTitle,
      String rewardCaption) {
    super(
        milestoneId, gameId, incentiveValue, incentiveType, title, caption, rewardTitle, rewardCaption);
  }

  /**
   * Adapters are resolved once from the Gson instance passed in; the default fields are mutable
   * and are read at the start of every read call on this instance.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<XPromoCompletedMilestoneSyncResult> {
    private final TypeAdapter<Long> milestoneIdAdapter;
    /**
     * game_id is read here as a Long, while the cell-detail adapter reads the same key as an
     * Integer, so the two types accept different ranges for it.
     */
    private final TypeAdapter<Long> gameIdAdapter;
    private final TypeAdapter<Integer> incentiveValueAdapter;
    private final TypeAdapter<String> incentiveTypeAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> captionAdapter;
    private final TypeAdapter<String> rewardTitleAdapter;
    private final TypeAdapter<String> rewardCaptionAdapter;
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

    public GsonTypeAdapter setDefaultMilestoneId(long milestoneId) {
      this.defaultMilestoneId = milestoneId;
      return this;
    }

    public GsonTypeAdapter setDefaultGameId(long gameId) {
      this.defaultGameId = gameId;
      return this;
    }

    public GsonTypeAdapter setDefaultIncentiveValue(int incentiveValue) {
      this.defaultIncentiveValue = incentiveValue;
      return this;
    }

    public GsonTypeAdapter setDefaultIncentiveType(String incentiveType) {
      this.defaultIncentiveType = incentiveType;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String title) {
      this.defaultTitle = title;
      return this;
    }

    public GsonTypeAdapter setDefaultCaption(String caption) {
      this.defaultCaption = caption;
      return this;
    }

    public GsonTypeAdapter setDefaultRewardTitle(String rewardTitle) {
      this.defaultRewardTitle = rewardTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultRewardCaption(
        String rewardCaption) {
      this.defaultRewardCaption = rewardCaption;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, XPromoCompletedMilestoneSyncResult object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The primitive milestoneId, gameId and incentiveValue are boxed for their adapters, so they
      // are written as numbers even when 0; the strings may be null.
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
      jsonWriter.name("rewards_title");
      rewardTitleAdapter.write(jsonWriter, object.rewardTitle());
      jsonWriter.name("rewards_caption");
      rewardCaptionAdapter.write(jsonWriter, object.rewardCaption());
      jsonWriter.endObject();
    }

    @Override
    public XPromoCompletedMilestoneSyncResult read(JsonReader jsonReader)
        throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults; e.g. {"id": 12, "title": "t"} with stock defaults yields
      // milestoneId 12, gameId 0, incentiveValue 0, title "t" and null for the other four strings.
      long milestoneId = this.defaultMilestoneId;
      long gameId = this.defaultGameId;
      int incentiveValue = this.defaultIncentiveValue;
      String incentiveType = this.defaultIncentiveType;
      String title = this.defaultTitle;
      String caption = this.defaultCaption;
      String rewardTitle = this.defaultRewardTitle;
      String rewardCaption = this.defaultRewardCaption;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and the field keeps its default, which also stops a null Long
        // or Integer from being unboxed into a primitive.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is on the exact key text; a repeated key overwrites the earlier value, and a
        // case variant such as "ID" goes to default and is skipped.
        switch (_name) {
          case "id": {
            milestoneId = milestoneIdAdapter.read(jsonReader);
            break;
          }
          case "game_id": {
            gameId = gameIdAdapter.read(jsonReader);
            break;
          }
          // Gson's Long and Integer adapters throw a JsonSyntaxException for a value that is not a
          // whole number or does not fit the type, e.g. incentive_value 3000000000 overflows int;
          // there is no fallback to the default.
          case "incentive_value": {
            incentiveValue = incentiveValueAdapter.read(jsonReader);
            break;
          }
          case "incentive_type": {
            incentiveType = incentiveTypeAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "caption": {
            caption = captionAdapter.read(jsonReader);
            break;
          }
          case "rewards_title": {
            rewardTitle = rewardTitleAdapter.read(jsonReader);
            break;
          }
          case "rewards_caption": {
            rewardCaption = rewardCaptionAdapter.read(jsonReader);
            break;
          }
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor order milestoneId, gameId, incentiveValue, incentiveType,
      // then the four strings; the two longs sit side by side, so a swap would still compile.
      return new AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult(
          milestoneId,
          gameId,
          incentiveValue,
          incentiveType,
          title,
          caption,
          rewardTitle,
          rewardCaption);
    }
  }
}
