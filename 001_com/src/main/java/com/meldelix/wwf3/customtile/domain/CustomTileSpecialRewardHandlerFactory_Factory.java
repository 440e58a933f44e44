/*
 * Builds CustomTileSpecialRewardHandlerFactory instances for Dagger from four providers: context,
 * asset manager, tile repository and user center. The static create method wraps the providers in
 * this factory, and each get call constructs a new handler factory.
 */
package com.meldelix.wwf3.customtile.domain;

import android.content.Context;

import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileSpecialRewardHandlerFactory_Factory implements Factory<CustomTileSpecialRewardHandlerFactory> {
  private final Provider<Context> context;

  private final Provider<CustomTileAssetManager> assetManager;

  private final Provider<CustomTileRepository> repository;

  private final Provider<Words2UserCenter> userCenter;

  public CustomTileSpecialRewardHandlerFactory_Factory(Provider<Context> context,
      Provider<CustomTileAssetManager> assetManager,
      Provider<CustomTileRepository> repository,
      Provider<Words2UserCenter> userCenter) {
    this.context = context;
    this.assetManager = assetManager;
    this.repository = repository;
    this.userCenter = userCenter;
  }

  @Override
  public CustomTileSpecialRewardHandlerFactory get() {
    // Unlike the sibling factories, this passes the Provider objects themselves rather than values
    // from their get methods, so none of the four dependencies is resolved when this line runs.
    return new CustomTileSpecialRewardHandlerFactory(context, assetManager, repository, userCenter);
  }

  public static Factory<CustomTileSpecialRewardHandlerFactory> create(
      Provider<Context> context,
      Provider<CustomTileAssetManager> assetManager,
      Provider<CustomTileRepository> repository,
      Provider<Words2UserCenter> userCenter) {
    return new CustomTileSpecialRewardHandlerFactory_Factory(context, assetManager, repository, userCenter);
  }
}
