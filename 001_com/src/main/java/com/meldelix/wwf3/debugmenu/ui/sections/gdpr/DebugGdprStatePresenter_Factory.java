/*
 * Dagger factory for DebugGdprStatePresenter. get() fetches a GetGdprUserStateUseCase from the
 * stored provider and builds a new presenter with it. create() wraps a provider, and
 * newDebugGdprStatePresenter() takes a use case the caller already has.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.wwf3.gdpr.domain.GetGdprUserStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGdprStatePresenter_Factory implements Factory<DebugGdprStatePresenter> {
  public final Provider<GetGdprUserStateUseCase> useCaseProvider;

  public DebugGdprStatePresenter_Factory(Provider<GetGdprUserStateUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DebugGdprStatePresenter get() {
    // Each call creates a new presenter, and each new presenter sets its loading text again in its
    // constructor.
    return provideInstance(useCaseProvider);
  }

  public static DebugGdprStatePresenter provideInstance(
      Provider<GetGdprUserStateUseCase> useCaseProvider) {
    return new DebugGdprStatePresenter(useCaseProvider.get());
  }

  public static DebugGdprStatePresenter_Factory create(
      Provider<GetGdprUserStateUseCase> useCaseProvider) {
    // Only stores the provider; no use case is fetched until get() runs.
    return new DebugGdprStatePresenter_Factory(useCaseProvider);
  }

  public static DebugGdprStatePresenter newDebugGdprStatePresenter(GetGdprUserStateUseCase useCase) {
    return new DebugGdprStatePresenter(useCase);
  }
}
