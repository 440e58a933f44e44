/*
 * Dagger factory for OnboardingV2Manager, which needs only the application to open its
 * preferences.
 */
package com.meldelix.words2.onboarding.domain;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingV2Manager_Factory implements Factory<OnboardingV2Manager> {
  private final Provider<Words2Application> applicationProvider;

  public OnboardingV2Manager_Factory(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OnboardingV2Manager get() {
    return newOnboardingV2Manager(applicationProvider.get());
  }

  public static Factory<OnboardingV2Manager> create(Provider<Words2Application> applicationProvider) {
    return new OnboardingV2Manager_Factory(applicationProvider);
  }

  /**
   * Static creator usable from other generated code, since the manager's constructor is
   * package-private; get() goes through it too.
   */
  public static OnboardingV2Manager newOnboardingV2Manager(Words2Application application) {
    return new OnboardingV2Manager(application);
  }
}
