/*
 * Builds a W3CoopCarouselCellPresenter for the Dagger graph by taking one value from each of four
 * providers at the moment get() is called. The providers are stored at construction and never
 * replaced, and create() is a static shorthand for the constructor.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3CoopCarouselCellPresenter_Factory implements Factory<W3CoopCarouselCellPresenter> {
  private final Provider<CoopManager> coopManagerProvider;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<CoopJoinGameDialogNavigator> navigatorProvider;

  public W3CoopCarouselCellPresenter_Factory(Provider<CoopManager> coopManagerProvider, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<CoopJoinGameDialogNavigator> navigatorProvider) {  
    this.coopManagerProvider = coopManagerProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final W3CoopCarouselCellPresenter get() {  
    // Each call builds a new presenter and asks every provider afresh, so whether the four
    // dependencies are shared between presenters depends on how those providers are scoped. The
    // argument order must match the presenter constructor's parameter order.
    return new W3CoopCarouselCellPresenter(coopManagerProvider.get(), coopEOSConfigProvider.get(), coopTaxonomyHelperProvider.get(), navigatorProvider.get());
  }

  public static Factory<W3CoopCarouselCellPresenter> create(Provider<CoopManager> coopManagerProvider, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<CoopJoinGameDialogNavigator> navigatorProvider) {  
    return new W3CoopCarouselCellPresenter_Factory(coopManagerProvider, coopEOSConfigProvider, coopTaxonomyHelperProvider, navigatorProvider);
  }
}
