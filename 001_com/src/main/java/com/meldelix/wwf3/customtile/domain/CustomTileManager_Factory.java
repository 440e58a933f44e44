/*
 * Dagger factory for CustomTileManager. It holds one provider per constructor parameter, thirteen
 * in all, and calls them only inside get(). Each get() call asks every provider for a value and
 * builds a new CustomTileManager from the results; the factory itself keeps no instance between
 * calls. create() is a static shortcut that returns the same factory typed as Factory, so callers
 * can depend on the interface alone.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.economy.domain.GrantPackageUseCase;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogNavigatorFactory;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so collaborators are looked up on each get() call and not
 * when the factory is built.
 */
public final class CustomTileManager_Factory implements Factory<CustomTileManager> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<CustomTileRepository> repositoryProvider;

  private final Provider<CustomTileEOSConfig> eosConfigProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<GrantPackageUseCase> grantPackageUseCaseProvider;

  private final Provider<CustomTileSpecialRewardHandlerFactory> specialRewardHandlerFactoryProvider;

  private final Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<TilesetCompletionDialogNavigatorFactory> navigatorFactoryProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Parameters arrive in the same order as the CustomTileManager constructor's and are stored
   * without being called.
   */
  public CustomTileManager_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<CustomTileRepository> repositoryProvider,
      Provider<CustomTileEOSConfig> eOSConfigProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<GrantPackageUseCase> grantPackageUseCaseProvider,
      Provider<CustomTileSpecialRewardHandlerFactory> specialRewardHandlerFactoryProvider,
      Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider,
      Provider<TilesetCompletionDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    // The parameter is spelled eOSConfigProvider but fills the eosConfigProvider field.
    this.eosConfigProvider = eOSConfigProvider;
    this.userCenterProvider = userCenterProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.grantPackageUseCaseProvider = grantPackageUseCaseProvider;
    this.specialRewardHandlerFactoryProvider = specialRewardHandlerFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.onMysteryBoxFlowFinishedUseCaseProvider = onMysteryBoxFlowFinishedUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public CustomTileManager get() {
    // Arguments follow the constructor's parameter order. Each of the thirteen has its own type,
    // so passing two of them out of order fails to compile rather than mixing up collaborators.
    return new CustomTileManager(
        applicationProvider.get(),
        repositoryProvider.get(),
        eosConfigProvider.get(),
        userCenterProvider.get(),
        inventoryManagerProvider.get(),
        mysteryBoxManagerProvider.get(),
        grantPackageUseCaseProvider.get(),
        specialRewardHandlerFactoryProvider.get(),
        taxonomyHelperProvider.get(),
        navigatorFactoryProvider.get(),
        popupManagerProvider.get(),
        onMysteryBoxFlowFinishedUseCaseProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Static entry point that only forwards its thirteen providers to the constructor; nothing is
   * resolved until get() is called on the result.
   */
  public static Factory<CustomTileManager> create(
      Provider<Words2Application> applicationProvider,
      Provider<CustomTileRepository> repositoryProvider,
      Provider<CustomTileEOSConfig> eOSConfigProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<GrantPackageUseCase> grantPackageUseCaseProvider,
      Provider<CustomTileSpecialRewardHandlerFactory> specialRewardHandlerFactoryProvider,
      Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider,
      Provider<TilesetCompletionDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new CustomTileManager_Factory(
        applicationProvider,
        repositoryProvider,
        eOSConfigProvider,
        userCenterProvider,
        inventoryManagerProvider,
        mysteryBoxManagerProvider,
        grantPackageUseCaseProvider,
        specialRewardHandlerFactoryProvider,
        taxonomyHelperProvider,
        navigatorFactoryProvider,
        popupManagerProvider,
        onMysteryBoxFlowFinishedUseCaseProvider,
        exceptionLoggerProvider);
  }
}
