/*
 * Dagger factory for ProfileTileCarouselPresenterFactory: create always returns one shared
 * instance of this factory, while each get builds a new ProfileTileCarouselPresenterFactory.
 */
package com.meldelix.wwf3.myprofile.ui;

import dagger.internal.Factory;

public final class ProfileTileCarouselPresenterFactory_Factory implements Factory<ProfileTileCarouselPresenterFactory> {
  private static final ProfileTileCarouselPresenterFactory_Factory INSTANCE = new ProfileTileCarouselPresenterFactory_Factory();

  @Override
  public ProfileTileCarouselPresenterFactory get() {
    return new ProfileTileCarouselPresenterFactory();
  }

  public static Factory<ProfileTileCarouselPresenterFactory> create() {
    return INSTANCE;
  }
}
