/*
 * Dagger factory that builds ProfileInventoryPresenter from nineteen providers, one per
 * constructor parameter. It keeps only the providers and asks each of them for a value every time
 * get runs, so each call yields a new presenter wired with whatever instances those providers hand
 * out. create wraps a set of providers in a new factory, and newProfileInventoryPresenter calls
 * the constructor directly with values already resolved.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf2.free.CommonTilesetsHeader;
import com.meldelix.wwf2.free.InProgressTilesetsHeader;
import com.meldelix.wwf2.free.RareTilesetsHeader;
import com.meldelix.wwf3.common.recyclerview.W3SpacerFactory;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.AcknowledgeAllCompletedTilesetsUseCase;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.GetTilesetsForProfileUseCase;
import com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryPresenterFactory;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDialogNavigatorFactory;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInventoryPresenter_Factory implements Factory<ProfileInventoryPresenter> {
  /**
   * Supplies the fragment that the base presenter constructor takes as the presenter's view.
   */
  private final Provider<ProfileInventoryFragment> fragmentProvider;

  /**
   * Feeds the span_size parameter. The Integer is unboxed into the int parameter inside get, so a
   * null value would throw NullPointerException there.
   */
  private final Provider<Integer> spanSizeProvider;

  /**
   * Feeds profile_tile_set_span and is unboxed in the same way. Both span providers are
   * Provider<Integer>, so swapping them still compiles but reverses the grid math in
   * createTilesetPresenters.
   */
  private final Provider<Integer> tileSetSpanProvider;

  /**
   * Source of the use case the presenter subscribes to on each fragment entry.
   */
  private final Provider<GetTilesetsForProfileUseCase> tilesetsUseCaseProvider;

  private final Provider<ProfileCustomTileInventoryPresenterFactory> inventoryPresenterFactoryProvider;

  private final Provider<W3SpacerFactory> spacerFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * This provider and the three header providers below decide whether the presenter shares those
   * instances with other objects; this factory only forwards what they return.
   */
  private final Provider<ProfileInventoryTooltipBannerPresenter> tooltipBannerPresenterProvider;

  private final Provider<TilesetsYourHeader> yourHeaderProvider;

  private final Provider<InProgressTilesetsHeader> inProgressHeaderProvider;

  private final Provider<CommonTilesetsHeader> commonTilesetsHeaderProvider;

  private final Provider<RareTilesetsHeader> rareTilesetsHeaderProvider;

  /**
   * Supplies the factory the presenter uses to build the owned-tileset carousel on each rebuild.
   */
  private final Provider<ProfileTileCarouselPresenterFactory> tileCarouselPresenterFactoryProvider;

  private final Provider<AcknowledgeAllCompletedTilesetsUseCase> acknowledgeAllUseCaseProvider;

  /**
   * Supplies the manager whose checks choose between the two first-time dialogs in
   * onEnterFragment.
   */
  private final Provider<CustomTileManager> customTileManagerProvider;

  private final Provider<CustomTileInventoryFTUEDialogNavigatorFactory> ftueNavigatorFactoryProvider;

  private final Provider<CustomTileInventoryFavoritingFTUEDialogNavigatorFactory> favoritingNavigatorFactoryProvider;

  /**
   * Supplies the application, from which the presenter takes the current activity for its dialogs.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider;

  /**
   * Only stores the providers; nothing is resolved until get, so a failing provider surfaces when
   * a presenter is created, not here.
   */
  public ProfileInventoryPresenter_Factory(Provider<ProfileInventoryFragment> fragmentProvider,
      Provider<Integer> spanSizeProvider, Provider<Integer> tileSetSpanProvider,
      Provider<GetTilesetsForProfileUseCase> tilesetsUseCaseProvider,
      Provider<ProfileCustomTileInventoryPresenterFactory> inventoryPresenterFactoryProvider,
      Provider<W3SpacerFactory> spacerFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ProfileInventoryTooltipBannerPresenter> tooltipBannerPresenterProvider,
      Provider<TilesetsYourHeader> yourHeaderProvider,
      Provider<InProgressTilesetsHeader> inProgressHeaderProvider,
      Provider<CommonTilesetsHeader> commonTilesetsHeaderProvider,
      Provider<RareTilesetsHeader> rareTilesetsHeaderProvider,
      Provider<ProfileTileCarouselPresenterFactory> tileCarouselPresenterFactoryProvider,
      Provider<AcknowledgeAllCompletedTilesetsUseCase> acknowledgeAllUseCaseProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<CustomTileInventoryFTUEDialogNavigatorFactory> ftueNavigatorFactoryProvider,
      Provider<CustomTileInventoryFavoritingFTUEDialogNavigatorFactory> favoritingNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider) {
    this.fragmentProvider = fragmentProvider;
    this.spanSizeProvider = spanSizeProvider;
    this.tileSetSpanProvider = tileSetSpanProvider;
    this.tilesetsUseCaseProvider = tilesetsUseCaseProvider;
    this.inventoryPresenterFactoryProvider = inventoryPresenterFactoryProvider;
    this.spacerFactoryProvider = spacerFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.tooltipBannerPresenterProvider = tooltipBannerPresenterProvider;
    this.yourHeaderProvider = yourHeaderProvider;
    this.inProgressHeaderProvider = inProgressHeaderProvider;
    this.commonTilesetsHeaderProvider = commonTilesetsHeaderProvider;
    this.rareTilesetsHeaderProvider = rareTilesetsHeaderProvider;
    this.tileCarouselPresenterFactoryProvider = tileCarouselPresenterFactoryProvider;
    this.acknowledgeAllUseCaseProvider = acknowledgeAllUseCaseProvider;
    this.customTileManagerProvider = customTileManagerProvider;
    this.ftueNavigatorFactoryProvider = ftueNavigatorFactoryProvider;
    this.favoritingNavigatorFactoryProvider = favoritingNavigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public ProfileInventoryPresenter get() {
    // Arguments are positional and must follow the constructor's order exactly. Each provider's
    // get is called once per invocation, left to right, as Java evaluates arguments.
    return new ProfileInventoryPresenter(fragmentProvider.get(), spanSizeProvider.get(), tileSetSpanProvider.get(), tilesetsUseCaseProvider.get(), inventoryPresenterFactoryProvider.get(), spacerFactoryProvider.get(), exceptionLoggerProvider.get(), tooltipBannerPresenterProvider.get(), yourHeaderProvider.get(), inProgressHeaderProvider.get(), commonTilesetsHeaderProvider.get(), rareTilesetsHeaderProvider.get(), tileCarouselPresenterFactoryProvider.get(), acknowledgeAllUseCaseProvider.get(), customTileManagerProvider.get(), ftueNavigatorFactoryProvider.get(), favoritingNavigatorFactoryProvider.get(), applicationProvider.get(), taxonomyHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory on each call.
   */
  public static Factory<ProfileInventoryPresenter> create(
      Provider<ProfileInventoryFragment> fragmentProvider,
      Provider<Integer> spanSizeProvider, Provider<Integer> tileSetSpanProvider,
      Provider<GetTilesetsForProfileUseCase> tilesetsUseCaseProvider,
      Provider<ProfileCustomTileInventoryPresenterFactory> inventoryPresenterFactoryProvider,
      Provider<W3SpacerFactory> spacerFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ProfileInventoryTooltipBannerPresenter> tooltipBannerPresenterProvider,
      Provider<TilesetsYourHeader> yourHeaderProvider,
      Provider<InProgressTilesetsHeader> inProgressHeaderProvider,
      Provider<CommonTilesetsHeader> commonTilesetsHeaderProvider,
      Provider<RareTilesetsHeader> rareTilesetsHeaderProvider,
      Provider<ProfileTileCarouselPresenterFactory> tileCarouselPresenterFactoryProvider,
      Provider<AcknowledgeAllCompletedTilesetsUseCase> acknowledgeAllUseCaseProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<CustomTileInventoryFTUEDialogNavigatorFactory> ftueNavigatorFactoryProvider,
      Provider<CustomTileInventoryFavoritingFTUEDialogNavigatorFactory> favoritingNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider) {
    // Passes the providers in the same order as the public constructor.
    return new ProfileInventoryPresenter_Factory(fragmentProvider, spanSizeProvider, tileSetSpanProvider, tilesetsUseCaseProvider, inventoryPresenterFactoryProvider, spacerFactoryProvider, exceptionLoggerProvider, tooltipBannerPresenterProvider, yourHeaderProvider, inProgressHeaderProvider, commonTilesetsHeaderProvider, rareTilesetsHeaderProvider, tileCarouselPresenterFactoryProvider, acknowledgeAllUseCaseProvider, customTileManagerProvider, ftueNavigatorFactoryProvider, favoritingNavigatorFactoryProvider, applicationProvider, taxonomyHelperProvider);
  }

  /**
   * Proxies {@link ProfileInventoryPresenter#ProfileInventoryPresenter} constructor.
   */
  public static ProfileInventoryPresenter newProfileInventoryPresenter(
      ProfileInventoryFragment fragment, int spanSize, int tileSetSpan,
      GetTilesetsForProfileUseCase tilesetsUseCase,
      ProfileCustomTileInventoryPresenterFactory inventoryPresenterFactory,
      W3SpacerFactory spacerFactory, ExceptionLogger exceptionLogger,
      ProfileInventoryTooltipBannerPresenter tooltipBannerPresenter, TilesetsYourHeader yourHeader,
      Object inProgressHeader, Object commonTilesetsHeader,
      Object rareTilesetsHeader,
      ProfileTileCarouselPresenterFactory tileCarouselPresenterFactory,
      AcknowledgeAllCompletedTilesetsUseCase acknowledgeAllUseCase,
      CustomTileManager customTileManager,
      CustomTileInventoryFTUEDialogNavigatorFactory ftueNavigatorFactory,
      CustomTileInventoryFavoritingFTUEDialogNavigatorFactory favoritingNavigatorFactory, Words2Application application,
      CustomTileTaxonomyHelper taxonomyHelper) {
    // The three header parameters are typed Object and cast back to InProgressTilesetsHeader,
    // CommonTilesetsHeader and RareTilesetsHeader, so any other type throws ClassCastException
    // here. A null passes the cast but fails at the constructor's setSpanSize calls.
    return new ProfileInventoryPresenter(fragment, spanSize, tileSetSpan, tilesetsUseCase, inventoryPresenterFactory, spacerFactory, exceptionLogger, tooltipBannerPresenter, yourHeader, (InProgressTilesetsHeader) inProgressHeader, (CommonTilesetsHeader) commonTilesetsHeader, (RareTilesetsHeader) rareTilesetsHeader, tileCarouselPresenterFactory, acknowledgeAllUseCase, customTileManager, ftueNavigatorFactory, favoritingNavigatorFactory, application, taxonomyHelper);
  }
}
