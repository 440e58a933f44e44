/*
 * Sets RNRateMeBridge's single injectable field, the application, from a provider held since
 * construction. injectMembers calls the provider once per bridge, and the static setter can also
 * assign the field directly.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNRateMeBridge_MembersInjector implements MembersInjector<RNRateMeBridge> {
  public final Provider<Words2Application> applicationProvider;

  public RNRateMeBridge_MembersInjector(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<RNRateMeBridge> create(
      Provider<Words2Application> applicationProvider) {
    return new RNRateMeBridge_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(RNRateMeBridge instance) {
    injectMApplication(instance, applicationProvider.get());
  }

  /**
   * Plain assignment with no null check, used by injectMembers and by any direct caller.
   */
  public static void injectMApplication(RNRateMeBridge instance,
      Words2Application mApplication) {
    instance.mApplication = mApplication;
  }
}
