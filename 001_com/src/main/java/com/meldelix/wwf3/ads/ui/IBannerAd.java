/*
 * Lifecycle contract for banner ads: teardown plus host view visibility changes.
 */
package com.meldelix.wwf3.ads.ui;

public interface IBannerAd {
  public void destroy();

  public void onViewHidden();

  public void onViewShown();
}
