/*
 * Fills the three injected fields of an RNSoloChallengeBridge (its RNHelper, its IDelegate and its
 * EventBus) from providers kept since construction. injectMembers asks each provider for a value
 * in helper, delegate, event bus order and passes each to a static setter that assigns the
 * bridge's field directly. This works because the fields are visible within this package. The
 * static setters can also be called alone when a value is already at hand.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.reactnative.RNHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNSoloChallengeBridge_MembersInjector implements MembersInjector<RNSoloChallengeBridge> {
  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<RNSoloChallengeBridge.IDelegate> delegateProvider;

  private final Provider<EventBus> eventBusProvider;

  public RNSoloChallengeBridge_MembersInjector(
      Provider<RNHelper> rnHelperProvider,
      Provider<RNSoloChallengeBridge.IDelegate> delegateProvider,
      Provider<EventBus> eventBusProvider) {
    this.rnHelperProvider = rnHelperProvider;
    this.delegateProvider = delegateProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<RNSoloChallengeBridge> create(Provider<RNHelper> rnHelperProvider, Provider<RNSoloChallengeBridge.IDelegate> delegateProvider, Provider<EventBus> eventBusProvider) {
    return new RNSoloChallengeBridge_MembersInjector(rnHelperProvider, delegateProvider, eventBusProvider);
  }

  @Override
  public final void injectMembers(RNSoloChallengeBridge instance) {
    // Each get() runs on every injectMembers call, so whether bridges share an instance depends on
    // the provider's own scoping.
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMDelegate(instance, delegateProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
  }

  public static void injectMRNHelper(RNSoloChallengeBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  public static void injectMDelegate(RNSoloChallengeBridge instance, RNSoloChallengeBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }

  public static void injectMEventBus(RNSoloChallengeBridge instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
