/*
 * Dagger members injector for RNObservableString. Its single target field is declared on
 * RNObservable, so injectMembers hands off to the base injector's static setter.
 */
package com.meldelix.wwf3.reactnative;
import com.meldelix.words2.reactnative.RNObservableManager;
import com.meldelix.words2.reactnative.RNObservable_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNObservableString_MembersInjector implements MembersInjector<RNObservableString> {
  public final Provider<RNObservableManager> managerProvider;

  public RNObservableString_MembersInjector(Provider<RNObservableManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<RNObservableString> create(
      Provider<RNObservableManager> managerProvider) {
    return new RNObservableString_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(RNObservableString instance) {
    // The provider is consulted on each call, so every instance gets the provider's result at
    // injection time.
    RNObservable_MembersInjector.injectMObservableManager(instance, managerProvider.get());
  }
}
