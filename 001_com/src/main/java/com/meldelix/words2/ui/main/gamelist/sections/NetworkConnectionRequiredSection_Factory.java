/*
 * Dagger Factory that makes a new NetworkConnectionRequiredSection on each get() call. It takes
 * the two presenters, the spacer factory and the span size from their Providers at that moment.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.NetworkRequiredPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers only, so every call builds and fills a new presenter list in the section
 * constructor.
 */
public final class NetworkConnectionRequiredSection_Factory
    implements Factory<NetworkConnectionRequiredSection> {
  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;

  private final Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;

  private final Provider<W2SpacerPresenterFactory> spacerFactoryProvider;

  /**
   * The span size comes as a boxed Integer. get() unboxes it into the constructor's int parameter,
   * so a null value would throw NullPointerException.
   */
  private final Provider<Integer> spanSizeProvider;

  /**
   * Each null check is an assert, active only when the JVM runs with assertions enabled.
   */
  public NetworkConnectionRequiredSection_Factory(
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<Integer> spanSizeProvider) {
    assert soloPlayPresenterProvider != null;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;
    assert networkRequiredPresenterProvider != null;
    this.networkRequiredPresenterProvider = networkRequiredPresenterProvider;
    assert spacerFactoryProvider != null;
    this.spacerFactoryProvider = spacerFactoryProvider;
    assert spanSizeProvider != null;
    this.spanSizeProvider = spanSizeProvider;
  }

  @Override
  public NetworkConnectionRequiredSection get() {
    // The providers are asked again on every call, so sections share solo-play or network
    // presenters only if those providers return shared instances.
    return new NetworkConnectionRequiredSection(
        soloPlayPresenterProvider.get(),
        networkRequiredPresenterProvider.get(),
        spacerFactoryProvider.get(),
        spanSizeProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor. It returns the instance typed as
   * the Factory interface.
   */
  public static Factory<NetworkConnectionRequiredSection> create(
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<Integer> spanSizeProvider) {
    return new NetworkConnectionRequiredSection_Factory(
        soloPlayPresenterProvider,
        networkRequiredPresenterProvider,
        spacerFactoryProvider,
        spanSizeProvider);
  }
}
