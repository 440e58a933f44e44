/*
 * Implements Dagger's Factory for ChallengeRepository. It holds one Provider per constructor
 * dependency, and each get call pulls a fresh value from every provider and passes them to the
 * constructor in its parameter order. get keeps no instance, so each call builds a new repository.
 */
package com.meldelix.wfframework.challenge;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.wfframework.challenge.network.ChallengeProvider;
import com.meldelix.wfframework.challenge.serialization.ChallengeSerializer;
import com.meldelix.wfframework.challenge.storage.ChallengeStorageService;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeRepository_Factory
  implements Factory<ChallengeRepository>
{
  private final Provider<ChallengeProvider> challengeProviderProvider;
  private final Provider<String> clientStringProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<BadgeRepository> badgeRepositoryProvider;
  private final Provider<ChallengeStorageService> storageServiceProvider;
  private final Provider<ChallengeSerializer> serializerProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  /**
   * Boxed because Provider needs a reference type; get unboxes it to the int the constructor
   * takes.
   */
  private final Provider<Integer> versionCodeProvider;
  
  /**
   * Parameters follow the constructor's order (provider, serializer, storage, client string,
   * version code, event bus, badge repository, server time, exception logger), not the field
   * order; the null asserts run only when JVM assertions are enabled.
   */
  public ChallengeRepository_Factory(Provider<ChallengeProvider> paramProvider, Provider<ChallengeSerializer> paramProvider1, Provider<ChallengeStorageService> paramProvider2, Provider<String> paramProvider3, Provider<Integer> paramProvider4, Provider<EventBus> paramProvider5, Provider<BadgeRepository> paramProvider6, Provider<ServerTimeProvider> paramProvider7, Provider<ExceptionLogger> paramProvider8)
  {
    assert (paramProvider != null);
    this.challengeProviderProvider = paramProvider;
    assert (paramProvider1 != null);
    this.serializerProvider = paramProvider1;
    assert (paramProvider2 != null);
    this.storageServiceProvider = paramProvider2;
    assert (paramProvider3 != null);
    this.clientStringProvider = paramProvider3;
    assert (paramProvider4 != null);
    this.versionCodeProvider = paramProvider4;
    assert (paramProvider5 != null);
    this.eventBusProvider = paramProvider5;
    assert (paramProvider6 != null);
    this.badgeRepositoryProvider = paramProvider6;
    assert (paramProvider7 != null);
    this.serverTimeProviderProvider = paramProvider7;
    assert (paramProvider8 != null);
    this.exceptionLoggerProvider = paramProvider8;
  }
  
  @Override
  public final ChallengeRepository get()
  {
    // intValue unboxes the provided Integer, so a provider returning null would throw
    // NullPointerException here.
    return new ChallengeRepository(challengeProviderProvider.get(), serializerProvider.get(), storageServiceProvider.get(), clientStringProvider.get(), versionCodeProvider.get().intValue(), eventBusProvider.get(), badgeRepositoryProvider.get(), serverTimeProviderProvider.get(), exceptionLoggerProvider.get());
  }
  
  /**
   * Static entry point with the same parameter order as the constructor, returning the instance
   * typed as the Factory interface.
   */
  public static Factory<ChallengeRepository> create(Provider<ChallengeProvider> paramProvider, Provider<ChallengeSerializer> paramProvider1, Provider<ChallengeStorageService> paramProvider2, Provider<String> paramProvider3, Provider<Integer> paramProvider4, Provider<EventBus> paramProvider5, Provider<BadgeRepository> paramProvider6, Provider<ServerTimeProvider> paramProvider7, Provider<ExceptionLogger> paramProvider8)
  {
    return new ChallengeRepository_Factory(paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6, paramProvider7, paramProvider8);
  }
}
