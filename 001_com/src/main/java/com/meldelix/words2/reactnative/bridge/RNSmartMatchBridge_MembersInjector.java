/*
 * Fills the four injected fields of an RNSmartMatchBridge from Dagger providers. The constructor
 * or create keeps one Provider per dependency, and injectMembers draws one value from each and
 * writes it through the static inject methods. Those methods assign the bridge's fields directly,
 * which works because the bridge declares them without an access modifier and this class sits in
 * the same package.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigatorFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNSmartMatchBridge_MembersInjector implements MembersInjector<RNSmartMatchBridge> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider;

  private final Provider<SmartMatchManager> smartMatchManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public RNSmartMatchBridge_MembersInjector(
      Provider<Words2Application> applicationProvider,
      Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.applicationProvider = applicationProvider;
    this.createRandomGameNavigatorFactoryProvider = createRandomGameNavigatorFactoryProvider;
    this.smartMatchManagerProvider = smartMatchManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory equivalent to the constructor; it keeps the providers without calling them, so
   * no dependency is obtained until injectMembers runs.
   */
  public static MembersInjector<RNSmartMatchBridge> create(
      Provider<Words2Application> applicationProvider,
      Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new RNSmartMatchBridge_MembersInjector(
        applicationProvider,
        createRandomGameNavigatorFactoryProvider,
        smartMatchManagerProvider,
        eventBusProvider);
  }

  /**
   * Assigns application, navigator factory, smart match manager and event bus in that order. No
   * assignment reads another field, so the order matters only if a provider throws, which leaves
   * the remaining fields unassigned.
   */
  @Override
  public final void injectMembers(RNSmartMatchBridge instance) {
    injectMApplication(instance, applicationProvider.get());
    injectMCreateRandomGameNavigatorFactory(instance, createRandomGameNavigatorFactoryProvider.get());
    injectMSmartMatchManager(instance, smartMatchManagerProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
  }

  /**
   * Each static setter overwrites one field with the value given, null included, and can be called
   * by itself, for example to put a test double into a single field.
   */
  public static void injectMApplication(RNSmartMatchBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMCreateRandomGameNavigatorFactory(
      RNSmartMatchBridge instance, CreateRandomGameNavigatorFactory mCreateRandomGameNavigatorFactory) {
    instance.mCreateRandomGameNavigatorFactory = mCreateRandomGameNavigatorFactory;
  }

  public static void injectMSmartMatchManager(RNSmartMatchBridge instance,
      SmartMatchManager mSmartMatchManager) {
    instance.mSmartMatchManager = mSmartMatchManager;
  }

  public static void injectMEventBus(RNSmartMatchBridge instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
