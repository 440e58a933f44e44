/*
 * Builds one CustomTileSpecialRewardHandler per tileset model. Context, asset manager, repository
 * and user center come from providers resolved on every create() call, while the caller passes in
 * the model. CustomTileManager.registerSpecialRewards calls create() once for each tileset entry.
 */
package com.meldelix.wwf3.customtile.domain;

import android.content.Context;

import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class CustomTileSpecialRewardHandlerFactory {
  private final Provider<Context> contextProvider;

  private final Provider<CustomTileAssetManager> assetManagerProvider;

  private final Provider<CustomTileRepository> repositoryProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  @Inject
  public CustomTileSpecialRewardHandlerFactory(
      @Named("application_context") Provider<Context> contextProvider,
      Provider<CustomTileAssetManager> assetManagerProvider,
      Provider<CustomTileRepository> repositoryProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    this.contextProvider = contextProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.userCenterProvider = userCenterProvider;
  }

  /**
   * Each call returns a new handler; the argument order matches the handler's constructor, with
   * the model last.
   */
  public CustomTileSpecialRewardHandler create(CustomTilesetDatabaseModel tilesetModel) {
    return new CustomTileSpecialRewardHandler(
        contextProvider.get(),
        assetManagerProvider.get(),
        repositoryProvider.get(),
        userCenterProvider.get(),
        tilesetModel);
  }
}
