/*
 * Dagger factory for DebugGdprSetStateNonePresenter. get() fetches a SetGdprUserStateUseCase from
 * the stored provider and builds a new presenter with it. create() wraps a provider, and
 * newDebugGdprSetStateNonePresenter() takes a use case the caller has already built.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.words2.gdpr.domain.SetGdprUserStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGdprSetStateNonePresenter_Factory implements Factory<DebugGdprSetStateNonePresenter> {
  public final Provider<SetGdprUserStateUseCase> useCaseProvider;

  public DebugGdprSetStateNonePresenter_Factory(Provider<SetGdprUserStateUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DebugGdprSetStateNonePresenter get() {
    // Every call yields a new presenter; whether the use case is shared between them depends on
    // the provider's scope.
    return provideInstance(useCaseProvider);
  }

  public static DebugGdprSetStateNonePresenter provideInstance(
      Provider<SetGdprUserStateUseCase> useCaseProvider) {
    return new DebugGdprSetStateNonePresenter(useCaseProvider.get());
  }

  public static DebugGdprSetStateNonePresenter_Factory create(
      Provider<SetGdprUserStateUseCase> useCaseProvider) {
    // Only stores the provider; the use case is not fetched until get() runs.
    return new DebugGdprSetStateNonePresenter_Factory(useCaseProvider);
  }

  public static DebugGdprSetStateNonePresenter newDebugGdprSetStateNonePresenter(
      SetGdprUserStateUseCase useCase) {
    return new DebugGdprSetStateNonePresenter(useCase);
  }
}
