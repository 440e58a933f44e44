package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.xpromo.data.WFXPromoSyncResult;
import com.meldelix.words2.xpromo.data.WFXPromoSyncResult.XPromoLinkSyncResult;

/**
 * Fields, accessors, equals, hashCode and toString of {@link WFXPromoSyncResult.XPromoLinkSyncResult}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult extends WFXPromoSyncResult.XPromoLinkSyncResult {

  private final String platform;
  private final String package_name;
  private final String ctaDeepLink;

  /**
   * All three strings are required and a null throws NullPointerException naming the parameter. An
   * empty string is accepted.
   */
  public $AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult(
      String platform,
      String package_name,
      String ctaDeepLink) {
    if (platform == null) {
      throw new NullPointerException("Null platform");
    }
    this.platform = platform;
    if (package_name == null) {
      throw new NullPointerException("Null package_name");
    }
    this.package_name = package_name;
    if (ctaDeepLink == null) {
      throw new NullPointerException("Null ctaDeepLink");
    }
    this.ctaDeepLink = ctaDeepLink;
  }

  @Override
  public String platform() {
    return platform;
  }

  @Override
  public String package_name() {
    return package_name;
  }

  @Override
  public String ctaDeepLink() {
    return ctaDeepLink;
  }

  @Override
  public String toString() {
    return "XPromoLinkSyncResult{"
        + "platform=" + platform + ", "
        + "package_name=" + package_name + ", "
        + "ctaDeepLink=" + ctaDeepLink
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WFXPromoSyncResult.XPromoLinkSyncResult) {
      WFXPromoSyncResult.XPromoLinkSyncResult that = (WFXPromoSyncResult.XPromoLinkSyncResult) o;
      return this.platform.equals(that.platform())
          && this.package_name.equals(that.package_name())
          && this.ctaDeepLink.equals(that.ctaDeepLink());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1, then for each field multiplies by 1000003 and XORs in that field's
    // hash. Because field order matters, swapping the platform and package_name values generally
    // gives a different hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= platform.hashCode();
    h$ *= 1000003;
    h$ ^= package_name.hashCode();
    h$ *= 1000003;
    h$ ^= ctaDeepLink.hashCode();
    return h$;
  }
}
