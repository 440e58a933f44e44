package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wwf2.free.AbstractXPromoLinkSyncResult;

/**
 * Holds a platform, package name and deep link; the superclass stores them in this order.
 */
final class AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult extends AbstractXPromoLinkSyncResult {

  AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult(
      String platform,
      String packageName,
      String ctaDeepLink) {
    super(platform, packageName, ctaDeepLink);
  }

}
