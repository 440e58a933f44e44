/*
 * Fills RNWithFriendsDeviceInfo.mApplication. injectMembers takes one Words2Application from the
 * stored provider and passes it to the static setter, which writes the public field. Nothing is
 * read from the provider before injectMembers runs, and getConstants needs this field set.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNWithFriendsDeviceInfo_MembersInjector implements MembersInjector<RNWithFriendsDeviceInfo> {
  public final Provider<Words2Application> applicationProvider;

  public RNWithFriendsDeviceInfo_MembersInjector(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<RNWithFriendsDeviceInfo> create(
      Provider<Words2Application> applicationProvider) {
    return new RNWithFriendsDeviceInfo_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(RNWithFriendsDeviceInfo instance) {
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMApplication(RNWithFriendsDeviceInfo instance,
      Words2Application mApplication) {
    instance.mApplication = mApplication;
  }
}
