/*
 * Builds a new WFEconomyGooglePlayProvider on each get() call, passing the application taken from
 * the held provider at that moment; create is a static shorthand for the constructor.
 */
package com.meldelix.words2.economy.data;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFEconomyGooglePlayProvider_Factory implements Factory<WFEconomyGooglePlayProvider> {
  private final Provider<Words2Application> applicationProvider;

  public WFEconomyGooglePlayProvider_Factory(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WFEconomyGooglePlayProvider get() {
    return new WFEconomyGooglePlayProvider(applicationProvider.get());
  }

  public static Factory<WFEconomyGooglePlayProvider> create(
      Provider<Words2Application> applicationProvider) {
    return new WFEconomyGooglePlayProvider_Factory(applicationProvider);
  }
}
