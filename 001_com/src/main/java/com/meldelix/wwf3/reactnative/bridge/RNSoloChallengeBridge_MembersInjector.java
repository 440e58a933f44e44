/*
 * Fills RNSoloChallengeBridge's three injectable fields from providers kept since construction.
 * injectMembers asks for the RN helper, then the delegate, then the event bus, calling get once on
 * each. It stores them through static setters that can also be used individually.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.reactnative.RNHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNSoloChallengeBridge_MembersInjector implements MembersInjector<RNSoloChallengeBridge> {
  public final Provider<RNHelper> rnHelperProvider;

  /**
   * Supplies the delegate that every notification method of the bridge calls into. A null value
   * would make those methods throw.
   */
  public final Provider<RNSoloChallengeBridge.IDelegate> delegateProvider;

  public final Provider<EventBus> eventBusProvider;

  public RNSoloChallengeBridge_MembersInjector(Provider<RNHelper> rnHelperProvider,
      Provider<RNSoloChallengeBridge.IDelegate> delegateProvider,
      Provider<EventBus> eventBusProvider) {
    this.rnHelperProvider = rnHelperProvider;
    this.delegateProvider = delegateProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<RNSoloChallengeBridge> create(
      Provider<RNHelper> rnHelperProvider, Provider<RNSoloChallengeBridge.IDelegate> delegateProvider,
      Provider<EventBus> eventBusProvider) {
    return new RNSoloChallengeBridge_MembersInjector(rnHelperProvider, delegateProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(RNSoloChallengeBridge instance) {
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMDelegate(instance, delegateProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
  }

  public static void injectMRNHelper(RNSoloChallengeBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  /**
   * Stores the delegate without a null check. Replacing it here redirects all later calls from the
   * bridge.
   */
  public static void injectMDelegate(RNSoloChallengeBridge instance,
      RNSoloChallengeBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }

  public static void injectMEventBus(RNSoloChallengeBridge instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
