/*
 * Builds W3RNInventoryBridgeDelegate instances for Dagger by holding one javax.inject Provider per
 * constructor dependency and resolving them only when get() is called. The static create method
 * wraps the ten providers in a new factory, and get() asks each provider for a value and passes
 * the results positionally to the delegate's constructor. No delegate is cached, so each get()
 * call produces a new delegate; whether the dependencies themselves are shared is decided by the
 * providers, not here.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.AcknowledgeAllCompletedTilesetsUseCase;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.EquipTilesetUseCase;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDialogNavigatorFactory;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNInventoryBridgeDelegate_Factory implements Factory<W3RNInventoryBridgeDelegate> {
  /**
   * Provider fields are sorted by name rather than by constructor position, so their declaration
   * order has no effect; only the argument order inside get() has to match the delegate's
   * constructor.
   */
  private final Provider<AcknowledgeAllCompletedTilesetsUseCase> acknowledgeAllCompletedTilesetsUseCaseProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider;

  private final Provider<CustomTileInventoryFavoritingFTUEDialogNavigatorFactory> customTileInventoryFavoritingFTUEDialogNavigatorFactoryProvider;

  private final Provider<CustomTileInventoryFTUEDialogNavigatorFactory> customTileInventoryFTUEDialogNavigatorFactoryProvider;

  private final Provider<CustomTileManager> customTileManagerProvider;

  private final Provider<CustomTileTaxonomyHelper> customTileTaxonomyHelperProvider;

  private final Provider<EquipTilesetUseCase> equipTilesetUseCaseProvider;

  private final Provider<RNHelper> rNHelperProvider;

  private final Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider;

  /**
   * Stores the providers without calling any of them, so the factory can be built before any
   * dependency is ready to be created.
   */
  public W3RNInventoryBridgeDelegate_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<RNHelper> rNHelperProvider,
      Provider<AcknowledgeAllCompletedTilesetsUseCase> acknowledgeAllCompletedTilesetsUseCaseProvider,
      Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<CustomTileInventoryFTUEDialogNavigatorFactory> customTileInventoryFTUEDialogNavigatorFactoryProvider,
      Provider<CustomTileInventoryFavoritingFTUEDialogNavigatorFactory> customTileInventoryFavoritingFTUEDialogNavigatorFactoryProvider,
      Provider<CustomTileTaxonomyHelper> customTileTaxonomyHelperProvider,
      Provider<EquipTilesetUseCase> equipTilesetUseCaseProvider,
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.rNHelperProvider = rNHelperProvider;
    this.acknowledgeAllCompletedTilesetsUseCaseProvider = acknowledgeAllCompletedTilesetsUseCaseProvider;
    this.settingsNavigatorFactoryProvider = settingsNavigatorFactoryProvider;
    this.customTileManagerProvider = customTileManagerProvider;
    this.customTileInventoryFTUEDialogNavigatorFactoryProvider = customTileInventoryFTUEDialogNavigatorFactoryProvider;
    this.customTileInventoryFavoritingFTUEDialogNavigatorFactoryProvider = customTileInventoryFavoritingFTUEDialogNavigatorFactoryProvider;
    this.customTileTaxonomyHelperProvider = customTileTaxonomyHelperProvider;
    this.equipTilesetUseCaseProvider = equipTilesetUseCaseProvider;
    this.confirmationDialogNavigatorFactoryProvider = confirmationDialogNavigatorFactoryProvider;
  }

  @Override
  public final W3RNInventoryBridgeDelegate get() {
    // Each provider's get() runs once per delegate, in the delegate's parameter order:
    // application, RN helper, acknowledge use case, settings navigator factory, tile manager, the
    // two FTUE navigator factories, taxonomy helper, equip use case and confirmation navigator
    // factory. Because all ten types differ, an argument placed in the wrong slot fails to compile
    // instead of wiring the wrong object into a field.
    return new W3RNInventoryBridgeDelegate(
        applicationProvider.get(), 
        rNHelperProvider.get(), 
        acknowledgeAllCompletedTilesetsUseCaseProvider.get(), 
        settingsNavigatorFactoryProvider.get(), 
        customTileManagerProvider.get(), 
        customTileInventoryFTUEDialogNavigatorFactoryProvider.get(), 
        customTileInventoryFavoritingFTUEDialogNavigatorFactoryProvider.get(), 
        customTileTaxonomyHelperProvider.get(), 
        equipTilesetUseCaseProvider.get(), 
        confirmationDialogNavigatorFactoryProvider.get());
  }

  /**
   * Static entry point taking the same ten providers in the same order as the constructor; it
   * performs no checks and only returns a new factory typed as
   * Factory<W3RNInventoryBridgeDelegate>.
   */
  public static Factory<W3RNInventoryBridgeDelegate> create(
      Provider<Words2Application> applicationProvider,
      Provider<RNHelper> rNHelperProvider,
      Provider<AcknowledgeAllCompletedTilesetsUseCase> acknowledgeAllCompletedTilesetsUseCaseProvider,
      Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<CustomTileInventoryFTUEDialogNavigatorFactory> customTileInventoryFTUEDialogNavigatorFactoryProvider,
      Provider<CustomTileInventoryFavoritingFTUEDialogNavigatorFactory> customTileInventoryFavoritingFTUEDialogNavigatorFactoryProvider,
      Provider<CustomTileTaxonomyHelper> customTileTaxonomyHelperProvider,
      Provider<EquipTilesetUseCase> equipTilesetUseCaseProvider,
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider) {
    // A new factory is returned on every call; two factories built from the same providers still
    // create separate delegates.
    return new W3RNInventoryBridgeDelegate_Factory(
        applicationProvider, 
        rNHelperProvider, 
        acknowledgeAllCompletedTilesetsUseCaseProvider, 
        settingsNavigatorFactoryProvider, 
        customTileManagerProvider, 
        customTileInventoryFTUEDialogNavigatorFactoryProvider, 
        customTileInventoryFavoritingFTUEDialogNavigatorFactoryProvider, 
        customTileTaxonomyHelperProvider, 
        equipTilesetUseCaseProvider, 
        confirmationDialogNavigatorFactoryProvider);
  }
}
