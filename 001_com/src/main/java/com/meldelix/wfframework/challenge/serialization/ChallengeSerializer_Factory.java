/*
 * Creates ChallengeSerializer objects for injection. On each get call it fetches a Gson and a
 * BadgeRepository from their providers and passes them to the constructor; no member injection
 * follows.
 */
package com.meldelix.wfframework.challenge.serialization;

import com.google.gson.Gson;
import com.meldelix.wfframework.badge.BadgeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeSerializer_Factory implements Factory<ChallengeSerializer> {
  private final Provider<Gson> gsonProvider;
  private final Provider<BadgeRepository> badgeRepositoryProvider;

  public ChallengeSerializer_Factory(
      Provider<Gson> gsonProvider, Provider<BadgeRepository> badgeRepositoryProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert badgeRepositoryProvider != null;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
  }

  @Override
  public ChallengeSerializer get() {
    // Builds a new serializer on every call; whether the Gson and repository are shared depends on
    // their providers.
    return new ChallengeSerializer(gsonProvider.get(), badgeRepositoryProvider.get());
  }

  public static Factory<ChallengeSerializer> create(
      Provider<Gson> gsonProvider, Provider<BadgeRepository> badgeRepositoryProvider) {
    return new ChallengeSerializer_Factory(gsonProvider, badgeRepositoryProvider);
  }
}
