/*
 * Supplies the PGL bridge's PersonalChallengeEOSConfig for Dagger. The constructor and create keep
 * the provider, and each injectMembers call takes one value from it and passes it to the static
 * setter, which writes the bridge's public field.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.challenge.domain.PersonalChallengeEOSConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNPGLBridge_MembersInjector implements MembersInjector<RNPGLBridge> {
  public final Provider<PersonalChallengeEOSConfig> personalChallengeEOSConfigProvider;

  public RNPGLBridge_MembersInjector(
      Provider<PersonalChallengeEOSConfig> personalChallengeEOSConfigProvider) {
    this.personalChallengeEOSConfigProvider = personalChallengeEOSConfigProvider;
  }

  public static MembersInjector<RNPGLBridge> create(
      Provider<PersonalChallengeEOSConfig> personalChallengeEOSConfigProvider) {
    return new RNPGLBridge_MembersInjector(personalChallengeEOSConfigProvider);
  }

  @Override
  public void injectMembers(RNPGLBridge instance) {
    injectMPersonalChallengeEOSConfig(instance, personalChallengeEOSConfigProvider.get());
  }

  public static void injectMPersonalChallengeEOSConfig(RNPGLBridge instance,
      PersonalChallengeEOSConfig mPersonalChallengeEOSConfig) {
    // No null check is made; whatever the provider returns, null included, is stored.
    instance.mPersonalChallengeEOSConfig = mPersonalChallengeEOSConfig;
  }
}
