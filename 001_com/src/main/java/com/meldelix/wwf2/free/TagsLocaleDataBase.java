package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.meldelix.words2.store.data.StoreBonusTagsDataResult;
import com.meldelix.words2.store.data.StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData;
import com.meldelix.words2.store.data.StoreBonusTagsDataResult.StoreBonusTagsDataLanguage;

/**
 * Fields, accessors, equals, hashCode and toString of {@link StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class TagsLocaleDataBase extends StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData {

  private final String bannerTagText;
  private final String badgeTagText;

  public TagsLocaleDataBase(
      @Nullable String bannerTagText,
      @Nullable String badgeTagText) {
    // Both texts may be null. Nothing is checked.
    this.bannerTagText = bannerTagText;
    this.badgeTagText = badgeTagText;
  }

  @Nullable
  @Override
  public String bannerTagText() {
    return bannerTagText;
  }

  @Nullable
  @Override
  public String badgeTagText() {
    return badgeTagText;
  }

  @Override
  public String toString() {
    return "TagsLocaleData{"
        + "bannerTagText=" + bannerTagText + ", "
        + "badgeTagText=" + badgeTagText
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData) {
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData that = (StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData) o;
      // Null equals only null. A present text is compared with String.equals against the other
      // object's accessor.
      return (this.bannerTagText == null ? that.bannerTagText() == null : this.bannerTagText.equals(that.bannerTagText()))
          && (this.badgeTagText == null ? that.badgeTagText() == null : this.badgeTagText.equals(that.badgeTagText()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The fold order is banner, then badge. Swapping the two texts gives a different hash.
    h$ ^= (bannerTagText == null) ? 0 : bannerTagText.hashCode();
    h$ *= 1000003;
    h$ ^= (badgeTagText == null) ? 0 : badgeTagText.hashCode();
    return h$;
  }
}
