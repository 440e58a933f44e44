/*
 * Dagger factory for ChallengeSerializer. The static create method stores the three providers, and
 * get reads one value from each and passes them to the serializer's constructor. get builds a new
 * serializer on every call.
 */
package com.meldelix.words2.challenge.data;

import com.google.gson.Gson;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeSerializer_Factory implements Factory<ChallengeSerializer> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<BadgeRepository> badgeRepositoryProvider;

  public ChallengeSerializer_Factory(
      Provider<Gson> gsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<BadgeRepository> badgeRepositoryProvider) {
    this.gsonProvider = gsonProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
  }

  @Override
  public final ChallengeSerializer get() {
    // The provider values follow the constructor's parameter order: Gson, exception logger, then
    // badge repository.
    return new ChallengeSerializer(gsonProvider.get(), exceptionLoggerProvider.get(), badgeRepositoryProvider.get());
  }

  public static Factory<ChallengeSerializer> create(
      Provider<Gson> gsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<BadgeRepository> badgeRepositoryProvider) {
    return new ChallengeSerializer_Factory(gsonProvider, exceptionLoggerProvider, badgeRepositoryProvider);
  }
}
