package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.meldelix.words2.store.data.StoreBonusTagsDataResult;
import com.meldelix.words2.store.data.StoreBonusTagsDataResult.StoreBonusTagsDataLanguage;

/**
 * Fields, accessors, equals, hashCode and toString of {@link StoreBonusTagsDataResult.StoreBonusTagsDataLanguage}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class StoreBonusTagsDataLanguageBase extends StoreBonusTagsDataResult.StoreBonusTagsDataLanguage {

  /**
   * Each of the seven locale entries may be null: the constructor takes them as given, and any or
   * all may be missing.
   */
  private final StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleEN;
  private final StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleGB;
  private final StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleDE;
  private final StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleFR;
  private final StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleIT;
  private final StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocalePT;
  private final StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleES;

  public StoreBonusTagsDataLanguageBase(
      @Nullable StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleEN,
      @Nullable StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleGB,
      @Nullable StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleDE,
      @Nullable StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleFR,
      @Nullable StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleIT,
      @Nullable StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocalePT,
      @Nullable StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleES) {
    // No null checks here, unlike the non-null value classes. Every method below must treat each
    // entry as optional.
    this.storeTagStringsLocaleEN = storeTagStringsLocaleEN;
    this.storeTagStringsLocaleGB = storeTagStringsLocaleGB;
    this.storeTagStringsLocaleDE = storeTagStringsLocaleDE;
    this.storeTagStringsLocaleFR = storeTagStringsLocaleFR;
    this.storeTagStringsLocaleIT = storeTagStringsLocaleIT;
    this.storeTagStringsLocalePT = storeTagStringsLocalePT;
    this.storeTagStringsLocaleES = storeTagStringsLocaleES;
  }

  /**
   * Callers must check each locale accessor for null before use.
   */
  @Nullable
  @Override
  public StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleEN() {
    return storeTagStringsLocaleEN;
  }

  @Nullable
  @Override
  public StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleGB() {
    return storeTagStringsLocaleGB;
  }

  @Nullable
  @Override
  public StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleDE() {
    return storeTagStringsLocaleDE;
  }

  @Nullable
  @Override
  public StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleFR() {
    return storeTagStringsLocaleFR;
  }

  @Nullable
  @Override
  public StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleIT() {
    return storeTagStringsLocaleIT;
  }

  @Nullable
  @Override
  public StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocalePT() {
    return storeTagStringsLocalePT;
  }

  @Nullable
  @Override
  public StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleES() {
    return storeTagStringsLocaleES;
  }

  @Override
  public String toString() {
    // A missing locale prints as "null" in its place.
    return "StoreBonusTagsDataLanguage{"
        + "storeTagStringsLocaleEN=" + storeTagStringsLocaleEN + ", "
        + "storeTagStringsLocaleGB=" + storeTagStringsLocaleGB + ", "
        + "storeTagStringsLocaleDE=" + storeTagStringsLocaleDE + ", "
        + "storeTagStringsLocaleFR=" + storeTagStringsLocaleFR + ", "
        + "storeTagStringsLocaleIT=" + storeTagStringsLocaleIT + ", "
        + "storeTagStringsLocalePT=" + storeTagStringsLocalePT + ", "
        + "storeTagStringsLocaleES=" + storeTagStringsLocaleES
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StoreBonusTagsDataResult.StoreBonusTagsDataLanguage) {
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage that = (StoreBonusTagsDataResult.StoreBonusTagsDataLanguage) o;
      // Two missing entries are equal, and a missing entry never equals a present one. A present
      // entry is compared by its own equals, which may get null from the other side. The shown
      // TagsLocaleDataBase.equals returns false for that.
      return (this.storeTagStringsLocaleEN == null ? that.storeTagStringsLocaleEN() == null : this.storeTagStringsLocaleEN.equals(that.storeTagStringsLocaleEN()))
          && (this.storeTagStringsLocaleGB == null ? that.storeTagStringsLocaleGB() == null : this.storeTagStringsLocaleGB.equals(that.storeTagStringsLocaleGB()))
          && (this.storeTagStringsLocaleDE == null ? that.storeTagStringsLocaleDE() == null : this.storeTagStringsLocaleDE.equals(that.storeTagStringsLocaleDE()))
          && (this.storeTagStringsLocaleFR == null ? that.storeTagStringsLocaleFR() == null : this.storeTagStringsLocaleFR.equals(that.storeTagStringsLocaleFR()))
          && (this.storeTagStringsLocaleIT == null ? that.storeTagStringsLocaleIT() == null : this.storeTagStringsLocaleIT.equals(that.storeTagStringsLocaleIT()))
          && (this.storeTagStringsLocalePT == null ? that.storeTagStringsLocalePT() == null : this.storeTagStringsLocalePT.equals(that.storeTagStringsLocalePT()))
          && (this.storeTagStringsLocaleES == null ? that.storeTagStringsLocaleES() == null : this.storeTagStringsLocaleES.equals(that.storeTagStringsLocaleES()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A missing entry adds 0 at its step, so a null entry and an entry whose hash is 0 give the
    // same value. equals still tells them apart. The fold order EN, GB, DE, FR, IT, PT, ES fixes
    // the result, so swapping two locales' data changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (storeTagStringsLocaleEN == null) ? 0 : storeTagStringsLocaleEN.hashCode();
    h$ *= 1000003;
    h$ ^= (storeTagStringsLocaleGB == null) ? 0 : storeTagStringsLocaleGB.hashCode();
    h$ *= 1000003;
    h$ ^= (storeTagStringsLocaleDE == null) ? 0 : storeTagStringsLocaleDE.hashCode();
    h$ *= 1000003;
    h$ ^= (storeTagStringsLocaleFR == null) ? 0 : storeTagStringsLocaleFR.hashCode();
    h$ *= 1000003;
    h$ ^= (storeTagStringsLocaleIT == null) ? 0 : storeTagStringsLocaleIT.hashCode();
    h$ *= 1000003;
    h$ ^= (storeTagStringsLocalePT == null) ? 0 : storeTagStringsLocalePT.hashCode();
    h$ *= 1000003;
    h$ ^= (storeTagStringsLocaleES == null) ? 0 : storeTagStringsLocaleES.hashCode();
    return h$;
  }
}
