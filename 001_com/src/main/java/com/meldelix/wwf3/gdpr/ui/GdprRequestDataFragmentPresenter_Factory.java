/*
 * Creates the request-data presenter from eight providers, one per constructor argument. get() and
 * provideInstance resolve the providers in argument order and call the constructor, which builds
 * the row list and registers the presenter as a connectivity listener, so each call yields a new
 * registered presenter. create wraps the providers for a component, and
 * newGdprRequestDataFragmentPresenter builds directly from values the caller already has.
 */
package com.meldelix.wwf3.gdpr.ui;
import com.meldelix.words2.gdpr.ui.GdprMeldelixIdPresenter;
import com.meldelix.words2.gdpr.ui.GdprPinPresenter;
import com.meldelix.words2.gdpr.ui.GdprRequestDataButtonPresenter;

import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprRequestDataFragmentPresenter_Factory implements Factory<GdprRequestDataFragmentPresenter> {
  /**
   * Supplies the fragment that the presenter receives as its view.
   */
  public final Provider<GdprRequestDataFragment> fragmentProvider;

  /**
   * Supplies the factory the presenter uses to make its three spacer rows.
   */
  public final Provider<W2SpacerPresenterFactory> spacerFactoryProvider;

  /**
   * Supplies the description row, which is second in the presenter's list.
   */
  public final Provider<GdprDescriptionPresenter> requestDataPresenterProvider;

  public final Provider<GdprMeldelixIdPresenter> meldelixIdPresenterProvider;

  public final Provider<GdprPinPresenter> pinPresenterProvider;

  /**
   * Supplies the button row, which is last in the list.
   */
  public final Provider<GdprRequestDataButtonPresenter> buttonPresenterProvider;

  /**
   * Supplies the navigator that runs when connectivity drops.
   */
  public final Provider<OfflineDialogNavigator> navigatorProvider;

  /**
   * Supplies the manager that the new presenter registers with as soon as it is built.
   */
  public final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public GdprRequestDataFragmentPresenter_Factory(Provider<GdprRequestDataFragment> fragmentProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<GdprDescriptionPresenter> requestDataPresenterProvider,
      Provider<GdprMeldelixIdPresenter> meldelixIdPresenterProvider,
      Provider<GdprPinPresenter> pinPresenterProvider,
      Provider<GdprRequestDataButtonPresenter> buttonPresenterProvider,
      Provider<OfflineDialogNavigator> navigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.spacerFactoryProvider = spacerFactoryProvider;
    this.requestDataPresenterProvider = requestDataPresenterProvider;
    this.meldelixIdPresenterProvider = meldelixIdPresenterProvider;
    this.pinPresenterProvider = pinPresenterProvider;
    this.buttonPresenterProvider = buttonPresenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public GdprRequestDataFragmentPresenter get() {
    // Each call resolves all providers again and constructs a new presenter, and nothing is cached
    // here.
    return provideInstance(fragmentProvider, spacerFactoryProvider, requestDataPresenterProvider, meldelixIdPresenterProvider, pinPresenterProvider, buttonPresenterProvider, navigatorProvider, connectivityManagerProvider);
  }

  public static GdprRequestDataFragmentPresenter provideInstance(
      Provider<GdprRequestDataFragment> fragmentProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<GdprDescriptionPresenter> requestDataPresenterProvider,
      Provider<GdprMeldelixIdPresenter> meldelixIdPresenterProvider,
      Provider<GdprPinPresenter> pinPresenterProvider,
      Provider<GdprRequestDataButtonPresenter> buttonPresenterProvider,
      Provider<OfflineDialogNavigator> navigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    // Providers are read from left to right. If one throws, no presenter is built and nothing is
    // registered with the connectivity manager.
    return new GdprRequestDataFragmentPresenter(fragmentProvider.get(), spacerFactoryProvider.get(), requestDataPresenterProvider.get(), meldelixIdPresenterProvider.get(), pinPresenterProvider.get(), buttonPresenterProvider.get(), navigatorProvider.get(), connectivityManagerProvider.get());
  }

  public static GdprRequestDataFragmentPresenter_Factory create(
      Provider<GdprRequestDataFragment> fragmentProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<GdprDescriptionPresenter> requestDataPresenterProvider,
      Provider<GdprMeldelixIdPresenter> meldelixIdPresenterProvider,
      Provider<GdprPinPresenter> pinPresenterProvider,
      Provider<GdprRequestDataButtonPresenter> buttonPresenterProvider,
      Provider<OfflineDialogNavigator> navigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    // Only stores the providers, and none of them is resolved until get() is called.
    return new GdprRequestDataFragmentPresenter_Factory(fragmentProvider, spacerFactoryProvider, requestDataPresenterProvider, meldelixIdPresenterProvider, pinPresenterProvider, buttonPresenterProvider, navigatorProvider, connectivityManagerProvider);
  }

  /**
   * Takes the GdprDescriptionPresenter row as Object and casts it; a value of another type throws ClassCastException.
   */
  public static GdprRequestDataFragmentPresenter newGdprRequestDataFragmentPresenter(
      GdprRequestDataFragment view, W2SpacerPresenterFactory spacerPresenterFactory,
      Object requestDataPresenter, GdprMeldelixIdPresenter meldelixIdPresenter, GdprPinPresenter pinPresenter,
      GdprRequestDataButtonPresenter gdprRequestDataButtonPresenter,
      OfflineDialogNavigator offlineDialogNavigator,
      Words2ConnectivityManager connectivityManager) {
    // Bypasses the providers entirely. The spacer factory and connectivity manager must be
    // non-null, because the constructor calls both right away.
    return new GdprRequestDataFragmentPresenter(view, spacerPresenterFactory, (GdprDescriptionPresenter) requestDataPresenter, meldelixIdPresenter, pinPresenter, gdprRequestDataButtonPresenter, offlineDialogNavigator, connectivityManager);
  }
}
