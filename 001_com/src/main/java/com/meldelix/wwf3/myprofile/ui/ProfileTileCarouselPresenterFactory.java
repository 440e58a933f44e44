/*
 * Factory with no dependencies that builds a new ProfileTileCarouselPresenter for each list passed
 * to create. ProfileInventoryPresenter calls it once per rebuild when owned tilesets exist.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryPresenter;

import java.util.List;

import javax.inject.Inject;

public final class ProfileTileCarouselPresenterFactory {
  @Inject
  public ProfileTileCarouselPresenterFactory() {
  }

  /**
   * Proxies {@link ProfileTileCarouselPresenter#ProfileTileCarouselPresenter} constructor.
   */
  public final ProfileTileCarouselPresenter create(
      List<ProfileCustomTileInventoryPresenter> customTileInventoryPresenters) {
    return new ProfileTileCarouselPresenter(customTileInventoryPresenters);
  }
}
