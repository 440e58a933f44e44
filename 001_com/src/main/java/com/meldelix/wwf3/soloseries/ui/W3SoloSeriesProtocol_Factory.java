/*
 * Builds W3SoloSeriesProtocol for Dagger, taking the application from its provider; each get()
 * constructs a new protocol.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesProtocol_Factory implements Factory<W3SoloSeriesProtocol> {
  private final Provider<Words2Application> appProvider;

  public W3SoloSeriesProtocol_Factory(Provider<Words2Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public final W3SoloSeriesProtocol get() {
    return new W3SoloSeriesProtocol(appProvider.get());
  }

  /**
   * Wraps the provider in a new factory; nothing is fetched from it until get().
   */
  public static Factory<W3SoloSeriesProtocol> create(
      Provider<Words2Application> appProvider) {
    return new W3SoloSeriesProtocol_Factory(appProvider);
  }
}
