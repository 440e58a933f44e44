/*
 * Member injector for NewEditProfileFragmentActivity. It holds providers for the application
 * object and the two named tablet flags, and injectMembers copies one value from each into the
 * activity's package-visible fields. These values must be in place before onCreate reads the
 * flags.
 */
package com.meldelix.words2.ui.editprofile;

import com.meldelix.wwf3.Words2Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewEditProfileFragmentActivity_MembersInjector implements MembersInjector<NewEditProfileFragmentActivity> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<Boolean> isTabletProvider;

  private final Provider<Boolean> isSmallTabletProvider;

  public NewEditProfileFragmentActivity_MembersInjector(
      Provider<Words2Application> applicationProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isSmallTabletProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider fails later at
    // get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;  
    assert isSmallTabletProvider != null;
    this.isSmallTabletProvider = isSmallTabletProvider;
  }

  public static MembersInjector<NewEditProfileFragmentActivity> create(
      Provider<Words2Application> applicationProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isSmallTabletProvider) {  
    return new NewEditProfileFragmentActivity_MembersInjector(applicationProvider, isTabletProvider, isSmallTabletProvider);
  }

  @Override
  public final void injectMembers(NewEditProfileFragmentActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Boolean providers are unboxed into primitive fields, so a provider yielding null would
    // throw a NullPointerException here.
    instance.application = applicationProvider.get();
    instance.isTablet = isTabletProvider.get();
    instance.isSmallTablet = isSmallTabletProvider.get();
  }

  /**
   * Each of these static helpers sets one field from its provider and leaves the other fields
   * untouched.
   */
  public static void injectMApplication(NewEditProfileFragmentActivity instance, Provider<Words2Application> applicationProvider) {
    instance.application = applicationProvider.get();
  }

  public static void injectMIsTablet(NewEditProfileFragmentActivity instance, Provider<Boolean> isTabletProvider) {
    instance.isTablet = isTabletProvider.get();
  }

  public static void injectMIsSmallTablet(NewEditProfileFragmentActivity instance, Provider<Boolean> isSmallTabletProvider) {
    instance.isSmallTablet = isSmallTabletProvider.get();
  }
}
