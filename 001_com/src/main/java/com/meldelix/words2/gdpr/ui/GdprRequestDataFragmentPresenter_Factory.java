/*
 * Dagger factory for the GDPR data-request presenter. It holds one provider per constructor
 * parameter. Every get() reads each provider once, in parameter order, and constructs a new
 * presenter. Because the presenter's constructor registers it as a connectivity listener, each
 * object produced here stays registered until its own onDestroy runs. The static helpers either
 * wrap providers into a factory or build a presenter straight from ready-made instances.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.wwf2.free.GdprDataPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprRequestDataFragmentPresenter_Factory implements Factory<GdprRequestDataFragmentPresenter> {
  /**
   * The eight providers below match the presenter constructor's parameters one for one and in the
   * same order.
   */
  private final Provider<GdprRequestDataFragment> fragmentProvider;

  private final Provider<W2SpacerPresenterFactory> spacerFactoryProvider;

  private final Provider<GdprDataPresenter> gdprDataPresenterProvider;

  private final Provider<GdprMeldelixIdPresenter> meldelixIdPresenterProvider;

  private final Provider<GdprPinPresenter> pinPresenterProvider;

  private final Provider<GdprRequestDataButtonPresenter> buttonPresenterProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public GdprRequestDataFragmentPresenter_Factory(
      Provider<GdprRequestDataFragment> fragmentProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<GdprDataPresenter> gdprDataPresenterProvider,
      Provider<GdprMeldelixIdPresenter> meldelixIdPresenterProvider,
      Provider<GdprPinPresenter> pinPresenterProvider,
      Provider<GdprRequestDataButtonPresenter> buttonPresenterProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.spacerFactoryProvider = spacerFactoryProvider;
    this.gdprDataPresenterProvider = gdprDataPresenterProvider;
    this.meldelixIdPresenterProvider = meldelixIdPresenterProvider;
    this.pinPresenterProvider = pinPresenterProvider;
    this.buttonPresenterProvider = buttonPresenterProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public GdprRequestDataFragmentPresenter get() {
    // No caching: two calls give two presenters, each with its own row list and its own
    // connectivity registration.
    return new GdprRequestDataFragmentPresenter(
        fragmentProvider.get(), 
        spacerFactoryProvider.get(), 
        gdprDataPresenterProvider.get(), 
        meldelixIdPresenterProvider.get(), 
        pinPresenterProvider.get(), 
        buttonPresenterProvider.get(), 
        offlineDialogNavigatorProvider.get(), 
        connectivityManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static Factory<GdprRequestDataFragmentPresenter> create(
      Provider<GdprRequestDataFragment> fragmentProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<GdprDataPresenter> gdprDataPresenterProvider,
      Provider<GdprMeldelixIdPresenter> meldelixIdPresenterProvider,
      Provider<GdprPinPresenter> pinPresenterProvider,
      Provider<GdprRequestDataButtonPresenter> buttonPresenterProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    return new GdprRequestDataFragmentPresenter_Factory(fragmentProvider, spacerFactoryProvider, gdprDataPresenterProvider, meldelixIdPresenterProvider, pinPresenterProvider, buttonPresenterProvider, offlineDialogNavigatorProvider, connectivityManagerProvider);
  }

  /**
   * Builds a presenter from instances already in hand, skipping the providers.
   */
  public static GdprRequestDataFragmentPresenter newGdprRequestDataFragmentPresenter(
      GdprRequestDataFragment view,
      W2SpacerPresenterFactory spacerFactory,
      Object gdprDataPresenter,
      GdprMeldelixIdPresenter gdprMeldelixIdPresenter,
      GdprPinPresenter gdprPinPresenter,
      GdprRequestDataButtonPresenter buttonPresenter,
      OfflineDialogNavigator offlineDialogNavigator,
      Words2ConnectivityManager connectivityManager) {
    // The data presenter arrives typed as Object and is cast here, so passing any other type
    // throws ClassCastException when this is called.
    return new GdprRequestDataFragmentPresenter(view, spacerFactory, (GdprDataPresenter) gdprDataPresenter, gdprMeldelixIdPresenter, gdprPinPresenter, buttonPresenter, offlineDialogNavigator, connectivityManager);
  }
}
