/*
 * Converts one locale's pair of tag texts between JSON and value objects through a Gson
 * TypeAdapter, in the shape used for each entry of the per-locale object. write emits
 * banner_tag_text and then badge_tag_text. read fills each text from the JSON when a non-null
 * value is present and otherwise keeps a default held on the adapter.
 */
package com.meldelix.words2.store.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.TagsLocaleDataBase;

import java.io.IOException;

final class AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData extends TagsLocaleDataBase {
  AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData(
      @Nullable String bannerTagText,
      @Nullable String badgeTagText) {
    super(
        bannerTagText,
        badgeTagText);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData> {
    /**
     * Both fields use the String adapter from the given Gson, so any String adapter registered
     * there applies to both texts.
     */
    private final TypeAdapter<String> bannerTagTextAdapter;
    private final TypeAdapter<String> badgeTagTextAdapter;
    private String defaultBannerTagText = null;
    private String defaultBadgeTagText = null;

    public GsonTypeAdapter(Gson gson) {
      this.bannerTagTextAdapter = gson.getAdapter(String.class);
      this.badgeTagTextAdapter = gson.getAdapter(String.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("banner_tag_text");
      bannerTagTextAdapter.write(jsonWriter, object.bannerTagText());
      jsonWriter.name("badge_tag_text");
      badgeTagTextAdapter.write(jsonWriter, object.badgeTagText());
      jsonWriter.endObject();
    }

    @Override
    public final StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null result rather than an object holding the default texts.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Missing keys leave the defaults in place, which are null unless set, so {} gives both
      // texts as null.
      String bannerTagText = this.defaultBannerTagText;
      String badgeTagText = this.defaultBadgeTagText;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit nulls are skipped, so {"badge_tag_text": null} keeps defaultBadgeTagText rather
        // than forcing null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "banner_tag_text": {
            bannerTagText = bannerTagTextAdapter.read(jsonReader);
            break;
          }
          case "badge_tag_text": {
            badgeTagText = badgeTagTextAdapter.read(jsonReader);
            break;
          }
          // Unknown keys and their values are skipped, including nested structures.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData(
          bannerTagText,
          badgeTagText);
    }

    /**
     * Both fallback setters return this for chaining and affect only later reads on this adapter
     * instance.
     */
    public final AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData.GsonTypeAdapter setDefaultBannerTagText(String bannerTagText) {
      this.defaultBannerTagText = bannerTagText;
      return this;
    }

    public final AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData.GsonTypeAdapter setDefaultBadgeTagText(String badgeTagText) {
      this.defaultBadgeTagText = badgeTagText;
      return this;
    }
  }
}
