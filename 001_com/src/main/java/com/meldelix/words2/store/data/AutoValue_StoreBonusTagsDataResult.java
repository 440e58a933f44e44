/*
 * Represents bonus-tag styling for the store, four color strings plus a nested set of tag strings,
 * and converts it to and from JSON with Gson. The value class passes these five values to
 * BaseStoreBonusTagsDataResult. GsonTypeAdapter gets one delegate adapter per field from Gson and
 * names all five under snake_case keys on write. On read it starts each field from a settable
 * default and overwrites a field only when its key appears with a non-null value.
 */
package com.meldelix.words2.store.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseStoreBonusTagsDataResult;

import java.io.IOException;

final class AutoValue_StoreBonusTagsDataResult extends BaseStoreBonusTagsDataResult {
  AutoValue_StoreBonusTagsDataResult(
      @Nullable final String bannerTagTextColor, 
      @Nullable final String badgeTagTextColor, 
      @Nullable final String bannerBackgroundColor, 
      @Nullable final String badgeBackgroundColor, 
      @Nullable final StoreBonusTagsDataResult.StoreBonusTagsDataLanguage storeTagStrings) {
    super(bannerTagTextColor, badgeTagTextColor, bannerBackgroundColor, badgeBackgroundColor, storeTagStrings);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<StoreBonusTagsDataResult> {

    private final TypeAdapter<String> bannerTagTextColorAdapter;
    private final TypeAdapter<String> badgeTagTextColorAdapter;
    private final TypeAdapter<String> bannerBackgroundColorAdapter;
    private final TypeAdapter<String> badgeBackgroundColorAdapter;
    /**
     * The layout of the nested store_tag_strings content is set by whatever adapter Gson resolves
     * for StoreBonusTagsDataLanguage, not by this class.
     */
    private final TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage> storeTagStringsAdapter;
    /**
     * Each default is null until its setter runs, so an empty JSON object reads as an instance
     * whose five values are all null.
     */
    private String defaultBannerTagTextColor = null;
    private String defaultBadgeTagTextColor = null;
    private String defaultBannerBackgroundColor = null;
    private String defaultBadgeBackgroundColor = null;
    private StoreBonusTagsDataResult.StoreBonusTagsDataLanguage defaultStoreTagStrings = null;

    public GsonTypeAdapter(final Gson gson) {
      this.bannerTagTextColorAdapter = gson.getAdapter(String.class);
      this.badgeTagTextColorAdapter = gson.getAdapter(String.class);
      this.bannerBackgroundColorAdapter = gson.getAdapter(String.class);
      this.badgeBackgroundColorAdapter = gson.getAdapter(String.class);
      this.storeTagStringsAdapter = gson.getAdapter(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.class);
    }

    /**
     * Setters return this for chaining and change the defaults used by every later read through
     * this adapter instance.
     */
    public GsonTypeAdapter setDefaultBannerTagTextColor(String defaultBannerTagTextColor) {
      this.defaultBannerTagTextColor = defaultBannerTagTextColor;
      return this;
    }

    public GsonTypeAdapter setDefaultBadgeTagTextColor(String defaultBadgeTagTextColor) {
      this.defaultBadgeTagTextColor = defaultBadgeTagTextColor;
      return this;
    }

    public GsonTypeAdapter setDefaultBannerBackgroundColor(String defaultBannerBackgroundColor) {
      this.defaultBannerBackgroundColor = defaultBannerBackgroundColor;
      return this;
    }

    public GsonTypeAdapter setDefaultBadgeBackgroundColor(String defaultBadgeBackgroundColor) {
      this.defaultBadgeBackgroundColor = defaultBadgeBackgroundColor;
      return this;
    }

    public GsonTypeAdapter setDefaultStoreTagStrings(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage defaultStoreTagStrings) {
      this.defaultStoreTagStrings = defaultStoreTagStrings;
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(final JsonWriter jsonWriter, final StoreBonusTagsDataResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Each key is named before its delegate runs, with no null check here, so how null colors
      // appear is left to the writer's null handling.
      jsonWriter.beginObject();
      jsonWriter.name("banner_tag_text_color");
      this.bannerTagTextColorAdapter.write(jsonWriter, object.bannerTagTextColor());
      jsonWriter.name("badge_tag_text_color");
      this.badgeTagTextColorAdapter.write(jsonWriter, object.badgeTagTextColor());
      jsonWriter.name("banner_background_color");
      this.bannerBackgroundColorAdapter.write(jsonWriter, object.bannerBackgroundColor());
      jsonWriter.name("badge_background_color");
      this.badgeBackgroundColorAdapter.write(jsonWriter, object.badgeBackgroundColor());
      jsonWriter.name("store_tag_strings");
      this.storeTagStringsAdapter.write(jsonWriter, object.storeTagStrings());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public StoreBonusTagsDataResult read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start at the defaults so that a key missing from the JSON keeps its default.
      String bannerTagTextColor = defaultBannerTagTextColor;
      String badgeTagTextColor = defaultBadgeTagTextColor;
      String bannerBackgroundColor = defaultBannerBackgroundColor;
      String badgeBackgroundColor = defaultBadgeBackgroundColor;
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage storeTagStrings = defaultStoreTagStrings;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null is skipped and leaves the default in place, so a null value cannot clear a
        // color that has a non-null default. For example, after setDefaultBannerTagTextColor is
        // given a value, {"banner_tag_text_color": null} still yields that value.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "banner_tag_text_color": {
            bannerTagTextColor = this.bannerTagTextColorAdapter.read(jsonReader);
            break;
          }
          case "badge_tag_text_color": {
            badgeTagTextColor = this.badgeTagTextColorAdapter.read(jsonReader);
            break;
          }
          case "banner_background_color": {
            bannerBackgroundColor = this.bannerBackgroundColorAdapter.read(jsonReader);
            break;
          }
          case "badge_background_color": {
            badgeBackgroundColor = this.badgeBackgroundColorAdapter.read(jsonReader);
            break;
          }
          case "store_tag_strings": {
            storeTagStrings = this.storeTagStringsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, so extra keys in the JSON do not stop reading.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor's parameter order; all four colors are Strings, so a swap
      // would compile and go unnoticed.
      return new AutoValue_StoreBonusTagsDataResult(bannerTagTextColor, badgeTagTextColor, bannerBackgroundColor, badgeBackgroundColor, storeTagStrings);
    }
  }
}
