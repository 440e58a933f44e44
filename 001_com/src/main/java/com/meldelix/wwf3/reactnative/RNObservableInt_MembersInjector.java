/*
 * Dagger members injector for RNObservableInt. The field it fills lives on RNObservable, so
 * injectMembers delegates to the base injector's static setter.
 */
package com.meldelix.wwf3.reactnative;
import com.meldelix.words2.reactnative.RNObservableManager;
import com.meldelix.words2.reactnative.RNObservable_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNObservableInt_MembersInjector implements MembersInjector<RNObservableInt> {
  public final Provider<RNObservableManager> managerProvider;

  public RNObservableInt_MembersInjector(Provider<RNObservableManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<RNObservableInt> create(
      Provider<RNObservableManager> managerProvider) {
    return new RNObservableInt_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(RNObservableInt instance) {
    // The provider is resolved on every call, so each instance gets the provider's result at the
    // time of injection.
    RNObservable_MembersInjector.injectMObservableManager(instance, managerProvider.get());
  }
}
