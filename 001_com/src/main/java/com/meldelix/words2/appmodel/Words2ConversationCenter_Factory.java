/*
 * Builds a Words2ConversationCenter on demand. The constructor stores a MembersInjector plus one
 * Provider for each constructor dependency. get() takes a value from every provider in constructor
 * order, constructs the center, then runs the members injector on the new object. create() is a
 * static shortcut for the constructor, and each get() call constructs a new instance.
 */
package com.meldelix.words2.appmodel;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.remoteservice.Words2ZLMCHttpRemoteService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Words2ConversationCenter_Factory implements Factory<Words2ConversationCenter> {
  /**
   * Runs on the newly constructed center after its constructor returns, for any injectable members
   * beyond the constructor arguments.
   */
  private final MembersInjector<Words2ConversationCenter> membersInjector;

  /**
   * There is one provider per constructor parameter of Words2ConversationCenter, in the same
   * order. Each provider is queried only inside get(), never while this factory is being built.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<INotificationManager> notificationManagerProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<String> applicationNameProvider;

  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<Words2ZoomController> zoomControllerProvider;

  private final Provider<Words2ZLMCHttpRemoteService> remoteServiceProvider;

  /**
   * Only stores its arguments. No provider is called here, so building the factory does not create
   * any dependency.
   */
  public Words2ConversationCenter_Factory(
      MembersInjector<Words2ConversationCenter> membersInjector,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<String> applicationNameProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<Words2ZLMCHttpRemoteService> remoteServiceProvider) {
    // These asserts reject null arguments only when assertions are enabled at runtime. Otherwise a
    // null provider is stored and fails only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert applicationNameProvider != null;
    this.applicationNameProvider = applicationNameProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
    assert zoomControllerProvider != null;
    this.zoomControllerProvider = zoomControllerProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public Words2ConversationCenter get() {
    // Each call asks every provider again, so the center gets whatever instances the providers
    // return at that moment. Arguments are evaluated left to right, so provider calls happen in
    // constructor-parameter order, and the members injector runs only after the constructor has
    // finished.
    return MembersInjectors.injectMembers(
        membersInjector,
        new Words2ConversationCenter(
            exceptionLoggerProvider.get(),
            notificationManagerProvider.get(),
            featureManagerProvider.get(),
            eventBusProvider.get(),
            userCenterProvider.get(),
            gameCenterProvider.get(),
            applicationNameProvider.get(),
            localStorageProvider.get(),
            applicationProvider.get(),
            activityManagerProvider.get(),
            zoomControllerProvider.get(),
            remoteServiceProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor. It returns the Factory interface type, so
   * callers depend only on that interface.
   */
  public static Factory<Words2ConversationCenter> create(
      MembersInjector<Words2ConversationCenter> membersInjector,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<String> applicationNameProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<Words2ZLMCHttpRemoteService> remoteServiceProvider) {
    // Passes every argument straight through, in the same order the constructor declares them.
    return new Words2ConversationCenter_Factory(
        membersInjector,
        exceptionLoggerProvider,
        notificationManagerProvider,
        featureManagerProvider,
        eventBusProvider,
        userCenterProvider,
        gameCenterProvider,
        applicationNameProvider,
        localStorageProvider,
        applicationProvider,
        activityManagerProvider,
        zoomControllerProvider,
        remoteServiceProvider);
  }
}
