/*
 * Builds ChatCenter instances for Dagger. Each get() pulls one value from each of the seven
 * providers and passes them to ChatCenter's constructor in its parameter order. It then runs the
 * members injector on the new object. create is a static shortcut to the constructor.
 */
package com.meldelix.wfframework.appmodel.chat;

import android.content.Context;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.remoteservice.IRemoteService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatCenter_Factory implements Factory<ChatCenter> {
  /**
   * Applied after construction for any member injection; ChatCenter receives its listed
   * dependencies through the constructor.
   */
  private final MembersInjector<ChatCenter> chatCenterMembersInjector;
  private final Provider<ILocalStorage> localStorageProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<IRemoteService> remoteServiceProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<IFeatureManager> featureManagerProvider;
  private final Provider<Context> contextProvider;

  public ChatCenter_Factory(
      MembersInjector<ChatCenter> chatCenterMembersInjector,
      Provider<ILocalStorage> localStorageProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<IRemoteService> remoteServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<Context> contextProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, when get() calls it.
    assert chatCenterMembersInjector != null;
    this.chatCenterMembersInjector = chatCenterMembersInjector;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final ChatCenter get() {
    // Argument order must match ChatCenter's constructor signature. Each call constructs a new
    // ChatCenter with freshly fetched dependencies, so sharing one instance relies on something
    // outside this method.
    ChatCenter instance = new ChatCenter(
            localStorageProvider.get(),
            exceptionLoggerProvider.get(),
            userCenterProvider.get(),
            remoteServiceProvider.get(),
            eventBusProvider.get(),
            featureManagerProvider.get(),
            contextProvider.get());
    // Runs after the constructor, so injected members see a fully constructed object before it is
    // returned.
    chatCenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Equivalent to calling the constructor directly; the result is typed as the Factory interface.
   */
  public static Factory<ChatCenter> create(
      MembersInjector<ChatCenter> chatCenterMembersInjector,
      Provider<ILocalStorage> localStorageProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<IRemoteService> remoteServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<Context> contextProvider) {
    return new ChatCenter_Factory(
        chatCenterMembersInjector,
        localStorageProvider,
        exceptionLoggerProvider,
        userCenterProvider,
        remoteServiceProvider,
        eventBusProvider,
        featureManagerProvider,
        contextProvider);
  }
}
