package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.store.presenter.StoreBannerDataResult;
import com.meldelix.words2.store.presenter.StoreBannerDataResult.StoreBannerData.LanguageData;
import com.meldelix.words2.store.presenter.StoreBannerDataResult.StoreBannerData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link StoreBannerDataResult.StoreBannerData.LanguageData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class LanguageDataBase extends StoreBannerDataResult.StoreBannerData.LanguageData {

  private final String imageName;

  public LanguageDataBase(
      String imageName) {
    // imageName is required, and a null is rejected at construction for every subclass.
    if (imageName == null) {
      throw new NullPointerException("Null imageName");
    }
    this.imageName = imageName;
  }

  @Override
  public String imageName() {
    return imageName;
  }

  @Override
  public String toString() {
    return "LanguageData{"
        + "imageName=" + imageName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessor, so any LanguageData with the same imageName is equal,
    // including instances of other subclasses.
    if (o instanceof StoreBannerDataResult.StoreBannerData.LanguageData) {
      StoreBannerDataResult.StoreBannerData.LanguageData that = (StoreBannerDataResult.StoreBannerData.LanguageData) o;
      return this.imageName.equals(that.imageName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= imageName.hashCode();
    return h$;
  }
}
