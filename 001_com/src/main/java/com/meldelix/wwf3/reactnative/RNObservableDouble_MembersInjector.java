/*
 * Dagger members injector for RNObservableDouble. The manager field it fills is declared on
 * RNObservable, so the work is delegated to the base injector's static setter.
 */
package com.meldelix.wwf3.reactnative;
import com.meldelix.words2.reactnative.RNObservableManager;
import com.meldelix.words2.reactnative.RNObservable_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNObservableDouble_MembersInjector implements MembersInjector<RNObservableDouble> {
  public final Provider<RNObservableManager> managerProvider;

  public RNObservableDouble_MembersInjector(Provider<RNObservableManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<RNObservableDouble> create(
      Provider<RNObservableManager> managerProvider) {
    return new RNObservableDouble_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(RNObservableDouble instance) {
    // The provider is asked again on each call, so every injected instance receives the provider's
    // current result.
    RNObservable_MembersInjector.injectMObservableManager(instance, managerProvider.get());
  }
}
