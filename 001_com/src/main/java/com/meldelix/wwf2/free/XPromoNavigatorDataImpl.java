package com.meldelix.wwf2.free;

import com.meldelix.words2.navigators.XPromoNavigatorData;

/**
 * Immutable value class for {@link XPromoNavigatorData}, written as AutoValue generates it.
 */
public final class XPromoNavigatorDataImpl extends XPromoNavigatorData {
  private final String appPackageName;
  private final String deepLinkUrl;
  private final boolean isPackageInstalled;

  /**
   * Both strings are required; a null one throws NullPointerException naming the field. Empty
   * strings pass. The boolean has no null case.
   */
  public XPromoNavigatorDataImpl(String appPackageName, String deepLinkUrl, boolean isPackageInstalled) {
    if (appPackageName == null) {
      throw new NullPointerException("Null appPackageName");
    }
    this.appPackageName = appPackageName;
    if (deepLinkUrl == null) {
      throw new NullPointerException("Null deepLinkUrl");
    }
    this.deepLinkUrl = deepLinkUrl;
    this.isPackageInstalled = isPackageInstalled;
  }

  @Override
  public String appPackageName() {
    return appPackageName;
  }

  @Override
  public String deepLinkUrl() {
    return deepLinkUrl;
  }

  @Override
  public boolean isPackageInstalled() {
    return isPackageInstalled;
  }

  @Override
  public String toString() {
    return "XPromoNavigatorData{"
        + "appPackageName=" + appPackageName
        + ", deepLinkUrl=" + deepLinkUrl
        + ", isPackageInstalled=" + isPackageInstalled
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any implementation of this XPromoNavigatorData with the same three values, not only
    // to this class.
    if (o instanceof XPromoNavigatorData) {
      XPromoNavigatorData that = (XPromoNavigatorData) o;
      return this.appPackageName.equals(that.appPackageName())
          && this.deepLinkUrl.equals(that.deepLinkUrl())
          && this.isPackageInstalled == that.isPackageInstalled();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= appPackageName.hashCode();
    h$ *= 1000003;
    h$ ^= deepLinkUrl.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are what Boolean.hashCode gives for true and false, so the flag mixes in as a
    // boxed Boolean would.
    h$ ^= isPackageInstalled ? 1231 : 1237;
    return h$;
  }
}
