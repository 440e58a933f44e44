/*
 * Supplies ChallengeRepository instances by holding one javax.inject Provider per constructor
 * dependency. Each get() asks every provider for a value and passes the results to the
 * ChallengeRepository constructor. The static create method and the public constructor build the
 * same factory. Neither of them touches the providers, so no dependency is resolved until get()
 * runs. The only state is the thirteen final provider references, fixed at construction, so one
 * factory can be asked for repositories any number of times.
 */
package com.meldelix.words2.challenge.data;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ChallengeRepository_Factory implements Factory<ChallengeRepository> {
  private final Provider<ChallengeProvider> challengeProvider;

  private final Provider<ChallengeSerializer> challengeSerializerProvider;

  private final Provider<ChallengeStorageService> challengeStorageServiceProvider;

  /**
   * The String and Integer providers, like the three List<String> providers below, are told apart
   * only by position. Swapping two of them still compiles but hands the repository the wrong
   * values.
   */
  private final Provider<String> stringProvider;

  private final Provider<Integer> integerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<EventChallengeConfig> eventChallengeConfigProvider;

  /**
   * These three share one type, so their order in both parameter lists and in get() decides which
   * list fills which constructor slot.
   */
  private final Provider<List<String>> stringListProvider;

  private final Provider<List<String>> stringList2Provider;

  private final Provider<List<String>> stringList3Provider;

  public ChallengeRepository_Factory(Provider<ChallengeProvider> challengeProvider,
      Provider<ChallengeSerializer> challengeSerializerProvider,
      Provider<ChallengeStorageService> challengeStorageServiceProvider,
      Provider<String> stringProvider, Provider<Integer> integerProvider,
      Provider<EventBus> eventBusProvider, Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<List<String>> stringListProvider, Provider<List<String>> stringList2Provider,
      Provider<List<String>> stringList3Provider) {
    this.challengeProvider = challengeProvider;
    this.challengeSerializerProvider = challengeSerializerProvider;
    this.challengeStorageServiceProvider = challengeStorageServiceProvider;
    this.stringProvider = stringProvider;
    this.integerProvider = integerProvider;
    this.eventBusProvider = eventBusProvider;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eventChallengeConfigProvider = eventChallengeConfigProvider;
    this.stringListProvider = stringListProvider;
    this.stringList2Provider = stringList2Provider;
    this.stringList3Provider = stringList3Provider;
  }

  @Override
  public ChallengeRepository get() {
    // Every call builds a new ChallengeRepository and calls get() on all thirteen providers in the
    // constructor's parameter order. The factory itself keeps no repository between calls.
    return new ChallengeRepository(challengeProvider.get(), challengeSerializerProvider.get(), challengeStorageServiceProvider.get(), stringProvider.get(), integerProvider.get(), eventBusProvider.get(), badgeRepositoryProvider.get(), serverTimeProvider.get(), exceptionLoggerProvider.get(), eventChallengeConfigProvider.get(), stringListProvider.get(), stringList2Provider.get(), stringList3Provider.get());
  }

  /**
   * Static equivalent of the constructor that returns the factory typed as
   * Factory<ChallengeRepository>. Arguments must be given in the same order.
   */
  public static Factory<ChallengeRepository> create(Provider<ChallengeProvider> challengeProvider,
      Provider<ChallengeSerializer> challengeSerializerProvider,
      Provider<ChallengeStorageService> challengeStorageServiceProvider,
      Provider<String> stringProvider, Provider<Integer> integerProvider,
      Provider<EventBus> eventBusProvider, Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<List<String>> stringListProvider, Provider<List<String>> stringList2Provider,
      Provider<List<String>> stringList3Provider) {
    return new ChallengeRepository_Factory(challengeProvider, challengeSerializerProvider, challengeStorageServiceProvider, stringProvider, integerProvider, eventBusProvider, badgeRepositoryProvider, serverTimeProvider, exceptionLoggerProvider, eventChallengeConfigProvider, stringListProvider, stringList2Provider, stringList3Provider);
  }
}
