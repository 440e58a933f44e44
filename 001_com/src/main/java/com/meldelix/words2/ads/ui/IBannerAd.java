/*
 * Lifecycle hooks a banner ad receives: teardown, and its view becoming hidden or shown.
 */
package com.meldelix.words2.ads.ui;

public interface IBannerAd {
    void destroy();
    void onViewHidden();
    void onViewShown();
}
