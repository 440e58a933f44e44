package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.store.presenter.StoreBannerDataResult;
import com.meldelix.words2.store.presenter.StoreBannerDataResult.StoreBannerData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link StoreBannerDataResult.StoreBannerData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class StoreBannerDataBase extends StoreBannerDataResult.StoreBannerData {

  private final int priority;
  private final String productIdentifier;
  private final String storeTab;
  private final String storeSubTab;
  private final boolean showToNoAds;
  private final StoreBannerDataResult.StoreBannerData.LanguageData languageData;

  public StoreBannerDataBase(
      int priority,
      String productIdentifier,
      String storeTab,
      String storeSubTab,
      boolean showToNoAds,
      StoreBannerDataResult.StoreBannerData.LanguageData languageData) {
    this.priority = priority;
    // The constructor rejects null for every reference field, so equals, hashCode and toString
    // dereference them without checks. priority and showToNoAds are primitives and take any value.
    if (productIdentifier == null) {
      throw new NullPointerException("Null productIdentifier");
    }
    this.productIdentifier = productIdentifier;
    if (storeTab == null) {
      throw new NullPointerException("Null storeTab");
    }
    this.storeTab = storeTab;
    if (storeSubTab == null) {
      throw new NullPointerException("Null storeSubTab");
    }
    this.storeSubTab = storeSubTab;
    this.showToNoAds = showToNoAds;
    if (languageData == null) {
      throw new NullPointerException("Null languageData");
    }
    this.languageData = languageData;
  }

  @Override
  public int priority() {
    return priority;
  }

  @Override
  public String productIdentifier() {
    return productIdentifier;
  }

  @Override
  public String storeTab() {
    return storeTab;
  }

  @Override
  public String storeSubTab() {
    return storeSubTab;
  }

  @Override
  public boolean showToNoAds() {
    return showToNoAds;
  }

  @Override
  public StoreBannerDataResult.StoreBannerData.LanguageData languageData() {
    return languageData;
  }

  @Override
  public String toString() {
    return "StoreBannerData{"
        + "priority=" + priority + ", "
        + "productIdentifier=" + productIdentifier + ", "
        + "storeTab=" + storeTab + ", "
        + "storeSubTab=" + storeSubTab + ", "
        + "showToNoAds=" + showToNoAds + ", "
        + "languageData=" + languageData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any StoreBannerData counts, not only this class. The other side is read through its
    // accessors, so an object of another implementation with the same values is equal.
    if (o instanceof StoreBannerDataResult.StoreBannerData) {
      StoreBannerDataResult.StoreBannerData that = (StoreBannerDataResult.StoreBannerData) o;
      return this.priority == that.priority()
          && this.productIdentifier.equals(that.productIdentifier())
          && this.storeTab.equals(that.storeTab())
          && this.storeSubTab.equals(that.storeSubTab())
          && this.showToNoAds == that.showToNoAds()
          && this.languageData.equals(that.languageData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as h = h * 1000003 ^ fieldHash, in declaration order. Reordering or
    // adding a field changes every hash value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= priority;
    h$ *= 1000003;
    h$ ^= productIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= storeTab.hashCode();
    h$ *= 1000003;
    h$ ^= storeSubTab.hashCode();
    h$ *= 1000003;
    // These are the values Boolean.hashCode gives for true and false.
    h$ ^= showToNoAds ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= languageData.hashCode();
    return h$;
  }
}
