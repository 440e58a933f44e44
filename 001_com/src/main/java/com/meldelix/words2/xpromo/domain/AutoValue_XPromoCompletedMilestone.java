/*
 * Converts completed-milestone records to and from JSON objects with Gson. The outer class only
 * hands its eight values to its superclass; the nested GsonTypeAdapter does the conversion. write
 * emits one object with eight named members in a fixed order. read accepts members in any order,
 * starts each field from a default held on the adapter, and replaces it only when a known key
 * carries a non-null value. The defaults are mutable state on the adapter instance, so setter
 * calls change every later read through that instance.
 */
package com.meldelix.words2.xpromo.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.XPromoCompletedMilestoneAutoValueBuilders;

import java.io.IOException;

/**
 * Concrete type that read builds; each argument goes straight to the superclass, so null strings,
 * a null reward value or a null reward type are passed on as given.
 */
public final class AutoValue_XPromoCompletedMilestone extends XPromoCompletedMilestoneAutoValueBuilders {
  public AutoValue_XPromoCompletedMilestone(
      final long milestoneId,
      final long gameId,
      final Integer rewardValue,
      final XPromoRewardType rewardType,
      final String title,
      final String caption,
      final String rewardTitle,
      final String rewardCaption) {
    super(milestoneId, gameId, rewardValue, rewardType, title, caption, rewardTitle, rewardCaption);
  }

  /**
   * Child adapters are fetched once in the constructor and reused on every call, so number, string
   * and enum handling follows whatever the supplied Gson instance resolves for those types.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<XPromoCompletedMilestone> {
    private final TypeAdapter<Long> milestoneIdAdapter;
    private final TypeAdapter<Long> gameIdAdapter;
    private final TypeAdapter<Integer> rewardValueAdapter;
    private final TypeAdapter<XPromoRewardType> rewardTypeAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> captionAdapter;
    private final TypeAdapter<String> rewardTitleAdapter;
    private final TypeAdapter<String> rewardCaptionAdapter;
    /**
     * Values read uses when a key is absent or null: zero for the two ids, null for everything
     * else.
     */
    private long defaultMilestoneId = 0L;
    private long defaultGameId = 0L;
    private Integer defaultRewardValue = null;
    private XPromoRewardType defaultRewardType = null;
    private String defaultTitle = null;
    private String defaultCaption = null;
    private String defaultRewardTitle = null;
    private String defaultRewardCaption = null;

    public GsonTypeAdapter(Gson gson) {
      this.milestoneIdAdapter = gson.getAdapter(Long.class);
      this.gameIdAdapter = gson.getAdapter(Long.class);
      this.rewardValueAdapter = gson.getAdapter(Integer.class);
      this.rewardTypeAdapter = gson.getAdapter(XPromoRewardType.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.captionAdapter = gson.getAdapter(String.class);
      this.rewardTitleAdapter = gson.getAdapter(String.class);
      this.rewardCaptionAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this so calls can be chained, as in new
     * GsonTypeAdapter(gson).setDefaultGameId(7).setDefaultTitle("x"); read copies the defaults
     * into locals when it starts, so a change affects reads that begin afterwards.
     */
    public final GsonTypeAdapter setDefaultMilestoneId(long defaultMilestoneId) {
      this.defaultMilestoneId = defaultMilestoneId;
      return this;
    }

    public final GsonTypeAdapter setDefaultGameId(long defaultGameId) {
      this.defaultGameId = defaultGameId;
      return this;
    }

    public final GsonTypeAdapter setDefaultRewardValue(Integer defaultRewardValue) {
      this.defaultRewardValue = defaultRewardValue;
      return this;
    }

    public final GsonTypeAdapter setDefaultRewardType(XPromoRewardType defaultRewardType) {
      this.defaultRewardType = defaultRewardType;
      return this;
    }

    public final GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public final GsonTypeAdapter setDefaultCaption(String defaultCaption) {
      this.defaultCaption = defaultCaption;
      return this;
    }

    public final GsonTypeAdapter setDefaultRewardTitle(String defaultRewardTitle) {
      this.defaultRewardTitle = defaultRewardTitle;
      return this;
    }

    public final GsonTypeAdapter setDefaultRewardCaption(String defaultRewardCaption) {
      this.defaultRewardCaption = defaultRewardCaption;
      return this;
    }

    @Override
    public final void write(JsonWriter jsonWriter, XPromoCompletedMilestone object) throws IOException {
      // A null record becomes a JSON null rather than an empty object, and read turns that back
      // into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every member is written even when its value is null; whether a null member keeps its name
      // depends on the writer's serializeNulls setting. These key names must match the case labels
      // in read, or values will not survive a round trip.
      jsonWriter.beginObject();
      jsonWriter.name("milestoneId");
      milestoneIdAdapter.write(jsonWriter, object.milestoneId());
      jsonWriter.name("gameId");
      gameIdAdapter.write(jsonWriter, object.gameId());
      jsonWriter.name("rewardValue");
      rewardValueAdapter.write(jsonWriter, object.rewardValue());
      jsonWriter.name("rewardType");
      rewardTypeAdapter.write(jsonWriter, object.rewardType());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("caption");
      captionAdapter.write(jsonWriter, object.caption());
      jsonWriter.name("rewardTitle");
      rewardTitleAdapter.write(jsonWriter, object.rewardTitle());
      jsonWriter.name("rewardCaption");
      rewardCaptionAdapter.write(jsonWriter, object.rewardCaption());
      jsonWriter.endObject();
    }

    @Override
    public final XPromoCompletedMilestone read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starting from the defaults means a missing key keeps the default; an object holding only
      // "title" yields milestoneId 0 and gameId 0 unless those defaults were changed.
      long milestoneId = defaultMilestoneId;
      long gameId = defaultGameId;
      Integer rewardValue = defaultRewardValue;
      XPromoRewardType rewardType = defaultRewardType;
      String title = defaultTitle;
      String caption = defaultCaption;
      String rewardTitle = defaultRewardTitle;
      String rewardCaption = defaultRewardCaption;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and ignored, so "rewardValue": null leaves the
        // default in place; this also keeps null away from the two long fields, which could not
        // hold it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // The String switch is case-sensitive, and if a key appears twice the later value
        // overwrites the earlier one.
        switch (_name) {
          case "milestoneId": {
            milestoneId = milestoneIdAdapter.read(jsonReader);
            break;
          }
          case "gameId": {
            gameId = gameIdAdapter.read(jsonReader);
            break;
          }
          case "rewardValue": {
            rewardValue = rewardValueAdapter.read(jsonReader);
            break;
          }
          case "rewardType": {
            rewardType = rewardTypeAdapter.read(jsonReader);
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
          case "rewardTitle": {
            rewardTitle = rewardTitleAdapter.read(jsonReader);
            break;
          }
          case "rewardCaption": {
            rewardCaption = rewardCaptionAdapter.read(jsonReader);
            break;
          }
          // An unknown key is skipped together with its whole value, including nested objects or
          // arrays, so extra members do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No member is required: an empty object {} still produces a record made entirely of
      // defaults.
      return new AutoValue_XPromoCompletedMilestone(milestoneId, gameId, rewardValue, rewardType, title, caption, rewardTitle, rewardCaption);
    }
  }
}
