/*
 * A Dagger Factory for W2BranchManager. It keeps one provider for each constructor argument,
 * including the named user-agent string. Each get() reads every provider at that moment and passes
 * the values to the constructor in parameter order: Branch, user center, application, event bus
 * and user agent. This factory does not cache the result, so every get() call builds a new
 * manager.
 */
package com.meldelix.words2.branch.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import io.branch.referral.Branch;

import javax.inject.Provider;

public final class W2BranchManager_Factory implements Factory<W2BranchManager> {
  private final Provider<Branch> branchProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<String> userAgentProvider;

  public W2BranchManager_Factory(Provider<Branch> branchProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<String> userAgentProvider) {
    this.branchProvider = branchProvider;
    this.userCenterProvider = userCenterProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public final W2BranchManager get() {
    return new W2BranchManager(
        branchProvider.get(),
        userCenterProvider.get(),
        applicationProvider.get(),
        eventBusProvider.get(),
        userAgentProvider.get());
  }

  /**
   * Builds the same factory as the constructor, with the providers passed straight through.
   */
  public static Factory<W2BranchManager> create(Provider<Branch> branchProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<String> userAgentProvider) {
    return new W2BranchManager_Factory(
        branchProvider, userCenterProvider, applicationProvider, eventBusProvider, userAgentProvider);
  }
}
