/*
 * Dagger members injector that sets Words3UXTooltip.connectivityManager from a provider.
 * injectMembers reads the provider once per call and passes the value to the static
 * injectMConnectionManager. That method assigns the public field directly, and the field stays
 * null until it runs.
 */
package com.meldelix.wwf3.tooltip.ui;

import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words3UXTooltip_MembersInjector implements MembersInjector<Words3UXTooltip> {
  public final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public Words3UXTooltip_MembersInjector(
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static MembersInjector<Words3UXTooltip> create(
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    return new Words3UXTooltip_MembersInjector(connectivityManagerProvider);
  }

  @Override
  public void injectMembers(Words3UXTooltip instance) {
    // A value is taken from the provider on each injection, so whether tooltips share one manager
    // depends on that provider's scope.
    injectMConnectionManager(instance, connectivityManagerProvider.get());
  }

  public static void injectMConnectionManager(
      Words3UXTooltip instance, Words2ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }
}
