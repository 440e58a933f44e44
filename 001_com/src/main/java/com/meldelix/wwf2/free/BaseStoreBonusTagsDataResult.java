package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.meldelix.words2.store.data.StoreBonusTagsDataResult;

/**
 * Fields, accessors, equals, hashCode and toString of {@link StoreBonusTagsDataResult}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseStoreBonusTagsDataResult extends StoreBonusTagsDataResult {

  private final String bannerTagTextColor;
  private final String badgeTagTextColor;
  private final String bannerBackgroundColor;
  private final String badgeBackgroundColor;
  private final StoreBonusTagsDataResult.StoreBonusTagsDataLanguage storeTagStrings;

  /**
   * All five properties are optional and stored without checks, so an instance may hold any mix of
   * colors and tag strings, including none.
   */
  public BaseStoreBonusTagsDataResult(
      @Nullable String bannerTagTextColor,
      @Nullable String badgeTagTextColor,
      @Nullable String bannerBackgroundColor,
      @Nullable String badgeBackgroundColor,
      @Nullable StoreBonusTagsDataResult.StoreBonusTagsDataLanguage storeTagStrings) {
    this.bannerTagTextColor = bannerTagTextColor;
    this.badgeTagTextColor = badgeTagTextColor;
    this.bannerBackgroundColor = bannerBackgroundColor;
    this.badgeBackgroundColor = badgeBackgroundColor;
    this.storeTagStrings = storeTagStrings;
  }

  @Nullable
  @Override
  public String bannerTagTextColor() {
    return bannerTagTextColor;
  }

  @Nullable
  @Override
  public String badgeTagTextColor() {
    return badgeTagTextColor;
  }

  @Nullable
  @Override
  public String bannerBackgroundColor() {
    return bannerBackgroundColor;
  }

  @Nullable
  @Override
  public String badgeBackgroundColor() {
    return badgeBackgroundColor;
  }

  @Nullable
  @Override
  public StoreBonusTagsDataResult.StoreBonusTagsDataLanguage storeTagStrings() {
    return storeTagStrings;
  }

  @Override
  public String toString() {
    // Absent properties print as the text "null", e.g. "bannerTagTextColor=null".
    return "StoreBonusTagsDataResult{"
        + "bannerTagTextColor=" + bannerTagTextColor + ", "
        + "badgeTagTextColor=" + badgeTagTextColor + ", "
        + "bannerBackgroundColor=" + bannerBackgroundColor + ", "
        + "badgeBackgroundColor=" + badgeBackgroundColor + ", "
        + "storeTagStrings=" + storeTagStrings
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StoreBonusTagsDataResult) {
      StoreBonusTagsDataResult that = (StoreBonusTagsDataResult) o;
      // Each property is compared null-safely: two nulls match, and null against a value does not.
      // All five must match for equality.
      return (this.bannerTagTextColor == null ? that.bannerTagTextColor() == null : this.bannerTagTextColor.equals(that.bannerTagTextColor()))
          && (this.badgeTagTextColor == null ? that.badgeTagTextColor() == null : this.badgeTagTextColor.equals(that.badgeTagTextColor()))
          && (this.bannerBackgroundColor == null ? that.bannerBackgroundColor() == null : this.bannerBackgroundColor.equals(that.bannerBackgroundColor()))
          && (this.badgeBackgroundColor == null ? that.badgeBackgroundColor() == null : this.badgeBackgroundColor.equals(that.badgeBackgroundColor()))
          && (this.storeTagStrings == null ? that.storeTagStrings() == null : this.storeTagStrings.equals(that.storeTagStrings()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null property adds 0 after its multiply step. Each earlier property is multiplied by
    // 1000003 once more than the next, so swapping the values of two color fields changes the
    // hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (bannerTagTextColor == null) ? 0 : bannerTagTextColor.hashCode();
    h$ *= 1000003;
    h$ ^= (badgeTagTextColor == null) ? 0 : badgeTagTextColor.hashCode();
    h$ *= 1000003;
    h$ ^= (bannerBackgroundColor == null) ? 0 : bannerBackgroundColor.hashCode();
    h$ *= 1000003;
    h$ ^= (badgeBackgroundColor == null) ? 0 : badgeBackgroundColor.hashCode();
    h$ *= 1000003;
    h$ ^= (storeTagStrings == null) ? 0 : storeTagStrings.hashCode();
    return h$;
  }
}
