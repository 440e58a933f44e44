/*
 * Dagger factory for DebugGdprSetStateBlockedPresenter. get() fetches a SetGdprUserStateUseCase
 * from the stored provider and builds a new presenter around it. create() wraps a provider, and
 * newDebugGdprSetStateBlockedPresenter() takes a use case the caller already has.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.words2.gdpr.domain.SetGdprUserStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGdprSetStateBlockedPresenter_Factory implements Factory<DebugGdprSetStateBlockedPresenter> {
  public final Provider<SetGdprUserStateUseCase> useCaseProvider;

  public DebugGdprSetStateBlockedPresenter_Factory(
      Provider<SetGdprUserStateUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DebugGdprSetStateBlockedPresenter get() {
    // A new presenter is made on every call; whether these presenters share one use case depends
    // on the provider's scope.
    return provideInstance(useCaseProvider);
  }

  public static DebugGdprSetStateBlockedPresenter provideInstance(
      Provider<SetGdprUserStateUseCase> useCaseProvider) {
    return new DebugGdprSetStateBlockedPresenter(useCaseProvider.get());
  }

  public static DebugGdprSetStateBlockedPresenter_Factory create(
      Provider<SetGdprUserStateUseCase> useCaseProvider) {
    return new DebugGdprSetStateBlockedPresenter_Factory(useCaseProvider);
  }

  public static DebugGdprSetStateBlockedPresenter newDebugGdprSetStateBlockedPresenter(
      SetGdprUserStateUseCase useCase) {
    // No provider is involved here, so the caller decides which use case the presenter gets.
    return new DebugGdprSetStateBlockedPresenter(useCase);
  }
}
