/*
 * Supplies CustomTileSpecialRewardHandler instances to Dagger. The constructor and create keep the
 * five providers as they are. Each get call asks every provider for a value and builds a new
 * handler from those values, so this class never hands the same handler to two calls.
 */
package com.meldelix.wwf3.customtile.domain;

import android.content.Context;

import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileSpecialRewardHandler_Factory implements Factory<CustomTileSpecialRewardHandler> {
  private final Provider<Context> context;

  private final Provider<CustomTileAssetManager> assetManager;

  private final Provider<CustomTileRepository> repository;

  private final Provider<Words2UserCenter> userCenter;

  private final Provider<CustomTilesetDatabaseModel> tilesetDatabaseModel;

  public CustomTileSpecialRewardHandler_Factory(Provider<Context> context,
      Provider<CustomTileAssetManager> assetManager,
      Provider<CustomTileRepository> repository,
      Provider<Words2UserCenter> userCenter,
      Provider<CustomTilesetDatabaseModel> tilesetDatabaseModel) {
    this.context = context;
    this.assetManager = assetManager;
    this.repository = repository;
    this.userCenter = userCenter;
    this.tilesetDatabaseModel = tilesetDatabaseModel;
  }

  @Override
  public CustomTileSpecialRewardHandler get() {
    // Values are resolved in the order context, asset manager, repository, user center, tileset
    // database model, which matches the handler constructor's parameter order. A provider that
    // throws stops construction before the handler exists.
    return new CustomTileSpecialRewardHandler(context.get(), assetManager.get(), repository.get(), userCenter.get(), tilesetDatabaseModel.get());
  }

  public static Factory<CustomTileSpecialRewardHandler> create(
      Provider<Context> context,
      Provider<CustomTileAssetManager> assetManager,
      Provider<CustomTileRepository> repository,
      Provider<Words2UserCenter> userCenter,
      Provider<CustomTilesetDatabaseModel> tilesetDatabaseModel) {
    return new CustomTileSpecialRewardHandler_Factory(context, assetManager, repository, userCenter, tilesetDatabaseModel);
  }
}
