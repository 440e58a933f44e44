/*
 * Sets the four injected fields of the edit profile activity, taking one value from each provider
 * per injectMembers call. The static inject methods let a single field be set on an instance on
 * its own. The two flags arrive as Boolean and are unboxed, so a provider that returns null makes
 * injection throw.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.FragmentManager;
import com.meldelix.wwf3.Words2Application;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Providers are stored by the constructor and called only inside injectMembers, so nothing is
 * resolved until an activity is injected.
 */
public final class NewEditProfileFragmentActivity_MembersInjector implements MembersInjector<NewEditProfileFragmentActivity> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<Boolean> isTabletProvider;

  private final Provider<Boolean> isSmallTabletProvider;

  public NewEditProfileFragmentActivity_MembersInjector(
      Provider<Words2Application> applicationProvider,
      Provider<FragmentManager> fragmentManagerProvider, Provider<Boolean> isTabletProvider,
      Provider<Boolean> isSmallTabletProvider) {
    this.applicationProvider = applicationProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.isTabletProvider = isTabletProvider;
    this.isSmallTabletProvider = isSmallTabletProvider;
  }

  /**
   * Static shortcut for the constructor, with the providers in the same order.
   */
  public static MembersInjector<NewEditProfileFragmentActivity> create(
      Provider<Words2Application> applicationProvider,
      Provider<FragmentManager> fragmentManagerProvider, Provider<Boolean> isTabletProvider,
      Provider<Boolean> isSmallTabletProvider) {
    return new NewEditProfileFragmentActivity_MembersInjector(
        applicationProvider,
        fragmentManagerProvider,
        isTabletProvider,
        isSmallTabletProvider);
  }

  /**
   * The application is set first, then the fragment manager, then the two flags; the activity
   * reads the flags right after injection in onCreate.
   */
  @Override
  public void injectMembers(NewEditProfileFragmentActivity instance) {
    injectMApplication(instance, applicationProvider.get());
    injectMFragmentManager(instance, fragmentManagerProvider.get());
    // booleanValue unboxes the provided Boolean, which throws if the provider gives null.
    injectMIsTablet(instance, isTabletProvider.get().booleanValue());
    injectMIsSmallTablet(instance, isSmallTabletProvider.get().booleanValue());
  }

  public static void injectMApplication(
      NewEditProfileFragmentActivity instance, Words2Application application) {
    instance.application = application;
  }

  public static void injectMFragmentManager(
      NewEditProfileFragmentActivity instance,
      FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }

  public static void injectMIsTablet(
      NewEditProfileFragmentActivity instance, boolean isTablet) {
    instance.isTablet = isTablet;
  }

  public static void injectMIsSmallTablet(
      NewEditProfileFragmentActivity instance, boolean isSmallTablet) {
    instance.isSmallTablet = isSmallTablet;
  }
}
