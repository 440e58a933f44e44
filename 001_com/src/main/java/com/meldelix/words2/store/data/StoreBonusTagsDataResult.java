/*
 * Declares the AutoValue shape for store bonus tag colors and text. It has five nullable top-level
 * properties, and one of them nests an object of seven locale entries, each holding a banner text
 * and a badge text. The @SerializedName keys match the keys the two GsonTypeAdapter classes in
 * this package read and write. Each static typeAdapter method returns a new GsonTypeAdapter bound
 * to the given Gson, so every call yields a fresh instance whose defaults start as null.
 */
package com.meldelix.words2.store.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class StoreBonusTagsDataResult {

  @Nullable
  @SerializedName("badge_tag_text_color")
  public abstract String badgeTagTextColor();

  @Nullable
  @SerializedName("banner_tag_text_color")
  public abstract String bannerTagTextColor();

  /**
   * Colors are declared only at this top level, while the texts vary per locale through this
   * nested object.
   */
  @Nullable
  @SerializedName("store_tag_strings")
  public abstract StoreBonusTagsDataLanguage storeTagStrings();

  @Nullable
  @SerializedName("badge_background_color")
  public abstract String badgeBackgroundColor();

  @Nullable
  @SerializedName("banner_background_color")
  public abstract String bannerBackgroundColor();

  /**
   * The entry point for obtaining the top-level adapter, constructed with the given Gson.
   */
  public static TypeAdapter<StoreBonusTagsDataResult> typeAdapter(Gson gson) {
    return new AutoValue_StoreBonusTagsDataResult.GsonTypeAdapter(gson);
  }

  /**
   * Seven fixed locale keys. On read, its adapter skips any locale key not listed here.
   */
  @AutoValue
  public static abstract class StoreBonusTagsDataLanguage {
    @Nullable
    @SerializedName("en")
    public abstract TagsLocaleData storeTagStringsLocaleEN();

    @Nullable
    @SerializedName("gb")
    public abstract TagsLocaleData storeTagStringsLocaleGB();

    @Nullable
    @SerializedName("de")
    public abstract TagsLocaleData storeTagStringsLocaleDE();

    @Nullable
    @SerializedName("fr")
    public abstract TagsLocaleData storeTagStringsLocaleFR();

    @Nullable
    @SerializedName("it")
    public abstract TagsLocaleData storeTagStringsLocaleIT();

    @Nullable
    @SerializedName("pt")
    public abstract TagsLocaleData storeTagStringsLocalePT();

    @Nullable
    @SerializedName("es")
    public abstract TagsLocaleData storeTagStringsLocaleES();

    @AutoValue
    public static abstract class TagsLocaleData {
      @Nullable
      @SerializedName("banner_tag_text")
      public abstract String bannerTagText();

      @Nullable
      @SerializedName("badge_tag_text")
      public abstract String badgeTagText();

      /**
       * Returns a new adapter on each call, so defaults set on one returned instance do not carry
       * over to another.
       */
      public static TypeAdapter<TagsLocaleData> typeAdapter(Gson gson) {
        return new AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData.GsonTypeAdapter(gson);
      }
    }

    /**
     * Builds the per-locale adapter, whose constructor resolves its TagsLocaleData adapters from
     * this same Gson.
     */
    public static TypeAdapter<StoreBonusTagsDataLanguage> typeAdapter(Gson gson) {
      return new AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage.GsonTypeAdapter(gson);
    }
  }

}
