/*
 * Builds W3ProfilePresenter instances for dependency injection from seven Providers, one for each
 * constructor argument. The constructor and create only keep the providers. get resolves all seven
 * and calls the presenter's constructor every time, so each call yields a new presenter that also
 * registers itself on the event bus. get itself never caches anything.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.myprofile.domain.GetInventoryTabBadgeCountUseCase;
import com.meldelix.wwf3.myprofile.domain.GetYourInfoTabBadgeCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ProfilePresenter_Factory implements Factory<W3ProfilePresenter> {
  /**
   * Supplies the fragment that becomes the presenter's view.
   */
  private final Provider<W3ProfileFragment> fragmentProvider;

  private final Provider<CustomTileManager> customTileManagerProvider;

  private final Provider<CustomTileTaxonomyHelper> customTileTaxonomyHelperProvider;

  private final Provider<GetInventoryTabBadgeCountUseCase> inventoryBadgeCountUseCaseProvider;

  private final Provider<GetYourInfoTabBadgeCountUseCase> yourInfoBadgeCountUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<EventBus> eventBusProvider;

  public W3ProfilePresenter_Factory(Provider<W3ProfileFragment> fragmentProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<CustomTileTaxonomyHelper> customTileTaxonomyHelperProvider,
      Provider<GetInventoryTabBadgeCountUseCase> inventoryBadgeCountUseCaseProvider,
      Provider<GetYourInfoTabBadgeCountUseCase> yourInfoBadgeCountUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<EventBus> eventBusProvider) {
    this.fragmentProvider = fragmentProvider;
    this.customTileManagerProvider = customTileManagerProvider;
    this.customTileTaxonomyHelperProvider = customTileTaxonomyHelperProvider;
    this.inventoryBadgeCountUseCaseProvider = inventoryBadgeCountUseCaseProvider;
    this.yourInfoBadgeCountUseCaseProvider = yourInfoBadgeCountUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final W3ProfilePresenter get() {
    // Arguments follow the constructor's order: fragment, tile manager, taxonomy helper, inventory
    // badge use case, first-tab badge use case, logger, bus. Building the presenter registers it
    // for two event types on the bus this provider returns.
    return new W3ProfilePresenter(
        fragmentProvider.get(),
        customTileManagerProvider.get(),
        customTileTaxonomyHelperProvider.get(),
        inventoryBadgeCountUseCaseProvider.get(),
        yourInfoBadgeCountUseCaseProvider.get(),
        exceptionLoggerProvider.get(),
        eventBusProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<W3ProfilePresenter> create(Provider<W3ProfileFragment> fragmentProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<CustomTileTaxonomyHelper> customTileTaxonomyHelperProvider,
      Provider<GetInventoryTabBadgeCountUseCase> inventoryBadgeCountUseCaseProvider,
      Provider<GetYourInfoTabBadgeCountUseCase> yourInfoBadgeCountUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<EventBus> eventBusProvider) {
    return new W3ProfilePresenter_Factory(fragmentProvider, customTileManagerProvider, customTileTaxonomyHelperProvider, inventoryBadgeCountUseCaseProvider, yourInfoBadgeCountUseCaseProvider, exceptionLoggerProvider, eventBusProvider);
  }
}
