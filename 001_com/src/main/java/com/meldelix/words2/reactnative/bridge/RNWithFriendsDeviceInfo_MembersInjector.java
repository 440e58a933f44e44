/*
 * Sets RNWithFriendsDeviceInfo's Words2Application field from a provider kept since construction.
 * injectMembers fetches the application from the provider on each call, and the static
 * injectMApplication writes it straight into the field, which getConstants later reads for the
 * tablet flag.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.Words2Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNWithFriendsDeviceInfo_MembersInjector implements MembersInjector<RNWithFriendsDeviceInfo> {
  private final Provider<Words2Application> applicationProvider;

  public RNWithFriendsDeviceInfo_MembersInjector(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<RNWithFriendsDeviceInfo> create(Provider<Words2Application> applicationProvider) {
    return new RNWithFriendsDeviceInfo_MembersInjector(applicationProvider);
  }

  @Override
  public final void injectMembers(RNWithFriendsDeviceInfo instance) {
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMApplication(RNWithFriendsDeviceInfo instance,
      Words2Application mApplication) {
    instance.mApplication = mApplication;
  }
}
