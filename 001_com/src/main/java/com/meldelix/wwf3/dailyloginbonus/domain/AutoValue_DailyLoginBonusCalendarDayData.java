/*
 * Concrete immutable value for one day of a daily login bonus calendar, with a Gson TypeAdapter
 * that maps it to and from a JSON object keyed by snake_case names. The adapter looks up its
 * per-field delegates once in its constructor. read() starts each field from a configurable
 * default, replaces those that are present and non-null in the JSON, and skips unknown keys.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.DailyLoginBonusCalendarDayDataValue;

import java.io.IOException;

/**
 * The class and its constructor are package-private, so only code in this package can create
 * instances directly; the nested adapter is public.
 */
final class AutoValue_DailyLoginBonusCalendarDayData extends DailyLoginBonusCalendarDayDataValue {

  AutoValue_DailyLoginBonusCalendarDayData(
      String rewardType,
      String id,
      String imageName,
      int quantity,
      int day,
      boolean isMilestone,
      boolean isBadge) {
    super(rewardType, id, imageName, quantity, day, isMilestone, isBadge);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DailyLoginBonusCalendarDayData> {
    private final TypeAdapter<String> rewardTypeAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> imageNameAdapter;
    /**
     * quantity and day use boxed Integer adapters, and isMilestone and isBadge use boxed Boolean
     * adapters, with autoboxing to and from the primitive fields.
     */
    private final TypeAdapter<Integer> quantityAdapter;
    private final TypeAdapter<Integer> dayAdapter;
    private final TypeAdapter<Boolean> isMilestoneAdapter;
    private final TypeAdapter<Boolean> isBadgeAdapter;
    private String defaultRewardType = null;
    private String defaultId = null;
    private String defaultImageName = null;
    /**
     * Primitive defaults are 0 and false, so a day entry missing quantity, day or a flag reads as
     * zero or false unless a setter changes that default.
     */
    private int defaultQuantity = 0;
    private int defaultDay = 0;
    private boolean defaultIsMilestone = false;
    private boolean defaultIsBadge = false;

    public GsonTypeAdapter(Gson gson) {
      this.rewardTypeAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.imageNameAdapter = gson.getAdapter(String.class);
      this.quantityAdapter = gson.getAdapter(Integer.class);
      this.dayAdapter = gson.getAdapter(Integer.class);
      this.isMilestoneAdapter = gson.getAdapter(Boolean.class);
      this.isBadgeAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DailyLoginBonusCalendarDayData object)
        throws IOException {
      // Null is written as a JSON null value, and read() turns that back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // These key names must match the case labels in read(); for example, imageName travels as
      // image_name.
      jsonWriter.name("reward_type");
      rewardTypeAdapter.write(jsonWriter, object.rewardType());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("image_name");
      imageNameAdapter.write(jsonWriter, object.imageName());
      jsonWriter.name("quantity");
      quantityAdapter.write(jsonWriter, object.quantity());
      jsonWriter.name("day");
      dayAdapter.write(jsonWriter, object.day());
      jsonWriter.name("is_milestone");
      isMilestoneAdapter.write(jsonWriter, object.isMilestone());
      jsonWriter.name("is_badge");
      isBadgeAdapter.write(jsonWriter, object.isBadge());
      jsonWriter.endObject();
    }

    /** Sets the default value for rewardType when not set in json. */
    public final GsonTypeAdapter setDefaultRewardType(String defaultRewardType) {
      // Each setter returns this for chaining; read() copies the defaults when it starts, so a
      // change applies to later reads only.
      this.defaultRewardType = defaultRewardType;
      return this;
    }

    /** Sets the default value for id when not set in json. */
    public final GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    /** Sets the default value for imageName when not set in json. */
    public final GsonTypeAdapter setDefaultImageName(String defaultImageName) {
      this.defaultImageName = defaultImageName;
      return this;
    }

    /** Sets the default value for quantity when not set in json. */
    public final GsonTypeAdapter setDefaultQuantity(int defaultQuantity) {
      this.defaultQuantity = defaultQuantity;
      return this;
    }

    /** Sets the default value for day when not set in json. */
    public final GsonTypeAdapter setDefaultDay(int defaultDay) {
      this.defaultDay = defaultDay;
      return this;
    }

    /** Sets the default value for isMilestone when not set in json. */
    public final GsonTypeAdapter setDefaultIsMilestone(boolean defaultIsMilestone) {
      this.defaultIsMilestone = defaultIsMilestone;
      return this;
    }

    /** Sets the default value for isBadge when not set in json. */
    public final GsonTypeAdapter setDefaultIsBadge(boolean defaultIsBadge) {
      this.defaultIsBadge = defaultIsBadge;
      return this;
    }

    @Override
    public DailyLoginBonusCalendarDayData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every field begins at its default, so keys absent from the JSON keep it.
      String rewardType = defaultRewardType;
      String id = defaultId;
      String imageName = defaultImageName;
      int quantity = defaultQuantity;
      int day = defaultDay;
      boolean isMilestone = defaultIsMilestone;
      boolean isBadge = defaultIsBadge;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and the field keeps its default, so "is_badge": null gives
        // isBadge false when no default was set.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "reward_type": {
            rewardType = rewardTypeAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "image_name": {
            imageName = imageNameAdapter.read(jsonReader);
            break;
          }
          case "quantity": {
            // Unboxing only ever sees a non-null Integer because null tokens were skipped above;
            // "quantity": 50 sets quantity to 50.
            quantity = quantityAdapter.read(jsonReader);
            break;
          }
          case "day": {
            day = dayAdapter.read(jsonReader);
            break;
          }
          case "is_milestone": {
            isMilestone = isMilestoneAdapter.read(jsonReader);
            break;
          }
          case "is_badge": {
            isBadge = isBadgeAdapter.read(jsonReader);
            break;
          }
          default: {
            // Skips an unknown key and its entire value, so unrecognised fields are ignored.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Worked example: {"reward_type":"coins","quantity":50,"day":3} with no defaults set gives
      // id and imageName null, and isMilestone and isBadge false.
      return new AutoValue_DailyLoginBonusCalendarDayData(
          rewardType, id, imageName, quantity, day, isMilestone, isBadge);
    }
  }
}
