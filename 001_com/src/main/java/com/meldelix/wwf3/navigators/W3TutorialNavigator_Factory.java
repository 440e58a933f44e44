/*
 * Dagger Factory that creates a W3TutorialNavigator on each get call from an activity Provider and
 * an onboarding config Provider.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.onboarding.domain.OnboardingV2EOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3TutorialNavigator_Factory implements Factory<W3TutorialNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<OnboardingV2EOSConfig> onboardingConfigProvider;

  public W3TutorialNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, Provider<OnboardingV2EOSConfig> onboardingConfigProvider) {
    this.activityProvider = activityProvider;
    this.onboardingConfigProvider = onboardingConfigProvider;
  }

  @Override
  public W3TutorialNavigator get() {
    // Both Providers are queried on every call, so the navigator receives whatever objects they
    // return at creation, not ones cached in this factory.
    return new W3TutorialNavigator(activityProvider.get(), onboardingConfigProvider.get());
  }

  /**
   * Static entry point that wraps the two Providers and does the same as calling the constructor.
   */
  public static Factory<W3TutorialNavigator> create(Provider<Words2UXBaseActivity> activityProvider, Provider<OnboardingV2EOSConfig> onboardingConfigProvider) {
    return new W3TutorialNavigator_Factory(activityProvider, onboardingConfigProvider);
  }
}
