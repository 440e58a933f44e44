/*
 * Dagger factory that builds the FTUE manager from providers of its repository, the onboarding EOS
 * config and the onboarding manager.
 */
package com.meldelix.wwf3.ftuev4.domain;

import com.meldelix.words2.onboarding.domain.OnboardingV2EOSConfig;
import com.meldelix.words2.onboarding.domain.OnboardingV2Manager;
import com.meldelix.wwf3.ftuev4.data.FTUEV4Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3FTUEV4Manager_Factory implements Factory<W3FTUEV4Manager> {
  private final Provider<FTUEV4Repository> repositoryProvider;
  private final Provider<OnboardingV2EOSConfig> onboardingConfigProvider;
  private final Provider<OnboardingV2Manager> onboardingManagerProvider;

  public W3FTUEV4Manager_Factory(
      Provider<FTUEV4Repository> repositoryProvider,
      Provider<OnboardingV2EOSConfig> onboardingConfigProvider,
      Provider<OnboardingV2Manager> onboardingManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.onboardingConfigProvider = onboardingConfigProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
  }

  @Override
  public W3FTUEV4Manager get() {
    // Each call creates a fresh manager, which reads the persisted state in its constructor and so
    // reflects whatever the repository holds at that moment. Its post-welcome action starts at
    // NONE.
    return new W3FTUEV4Manager(repositoryProvider.get(), onboardingConfigProvider.get(), onboardingManagerProvider.get());
  }

  public static Factory<W3FTUEV4Manager> create(Provider<FTUEV4Repository> repositoryProvider,
      Provider<OnboardingV2EOSConfig> onboardingConfigProvider,
      Provider<OnboardingV2Manager> onboardingManagerProvider) {
    // Only wraps the three providers; nothing is fetched until get() is called.
    return new W3FTUEV4Manager_Factory(repositoryProvider, onboardingConfigProvider, onboardingManagerProvider);
  }
}
