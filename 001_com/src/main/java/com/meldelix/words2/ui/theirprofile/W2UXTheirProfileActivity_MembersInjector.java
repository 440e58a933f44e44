/*
 * Sets the two device-size flags on a W2UXTheirProfileActivity from their providers, either both
 * at once through injectMembers or one at a time through the static helpers.
 */
package com.meldelix.words2.ui.theirprofile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2UXTheirProfileActivity_MembersInjector implements MembersInjector<W2UXTheirProfileActivity> {
  private final Provider<Boolean> isTabletProvider;
  private final Provider<Boolean> isSmallTabletProvider;

  public W2UXTheirProfileActivity_MembersInjector(
      Provider<Boolean> isTabletProvider, Provider<Boolean> isSmallTabletProvider) {
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
    assert isSmallTabletProvider != null;
    this.isSmallTabletProvider = isSmallTabletProvider;
  }

  public static MembersInjector<W2UXTheirProfileActivity> create(
      Provider<Boolean> isTabletProvider, Provider<Boolean> isSmallTabletProvider) {
    return new W2UXTheirProfileActivity_MembersInjector(isTabletProvider, isSmallTabletProvider);
  }

  @Override
  public void injectMembers(W2UXTheirProfileActivity instance) {
    // A null instance fails fast. The providers are read on every call, so re-injecting picks up
    // their current values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.isTablet = isTabletProvider.get();
    instance.isSmallTablet = isSmallTabletProvider.get();
  }

  /**
   * Sets only isTablet and, unlike injectMembers, has no null check, so a null instance fails on
   * the field write.
   */
  public static void injectMIsTablet(
      W2UXTheirProfileActivity instance, Provider<Boolean> isTabletProvider) {
    instance.isTablet = isTabletProvider.get();
  }

  public static void injectMIsSmallTablet(
      W2UXTheirProfileActivity instance, Provider<Boolean> isSmallTabletProvider) {
    instance.isSmallTablet = isSmallTabletProvider.get();
  }
}
