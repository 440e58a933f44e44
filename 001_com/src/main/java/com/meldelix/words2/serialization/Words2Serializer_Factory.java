/*
 * Builds a new Words2Serializer on each get(). The event bus, exception logger, feature manager
 * and Gson are pulled from their providers and passed to the constructor, and the members injector
 * then runs on the finished instance. create() is the static entry point that wraps the five
 * collaborators. The constructor's non-null asserts take effect only when assertions are enabled.
 */
package com.meldelix.words2.serialization;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.google.gson.Gson;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.features.domain.IFeatureManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2Serializer_Factory implements Factory<Words2Serializer> {
  private final MembersInjector<Words2Serializer> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<IFeatureManager> featureManagerProvider;
  private final Provider<Gson> gsonProvider;

  public Words2Serializer_Factory(MembersInjector<Words2Serializer> membersInjector, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IFeatureManager> featureManagerProvider, Provider<Gson> gsonProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public final Words2Serializer get() {
    // Every call makes a fresh instance; nothing is cached here.
    Words2Serializer instance = new Words2Serializer(eventBusProvider.get(), exceptionLoggerProvider.get(), featureManagerProvider.get(), gsonProvider.get());
    // Member injection runs after the constructor, so constructor code sees injected members still
    // unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<Words2Serializer> create(MembersInjector<Words2Serializer> membersInjector, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IFeatureManager> featureManagerProvider, Provider<Gson> gsonProvider) {    return new Words2Serializer_Factory(membersInjector, eventBusProvider, exceptionLoggerProvider, featureManagerProvider, gsonProvider);  }
}
