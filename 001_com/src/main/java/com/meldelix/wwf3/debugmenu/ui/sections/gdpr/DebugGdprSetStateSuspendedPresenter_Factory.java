/*
 * Dagger factory for DebugGdprSetStateSuspendedPresenter. get() pulls a SetGdprUserStateUseCase
 * from the stored provider and passes it to a new presenter. create() wraps a provider, and
 * newDebugGdprSetStateSuspendedPresenter() takes a use case that is already built.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.words2.gdpr.domain.SetGdprUserStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGdprSetStateSuspendedPresenter_Factory implements Factory<DebugGdprSetStateSuspendedPresenter> {
  public final Provider<SetGdprUserStateUseCase> useCaseProvider;

  public DebugGdprSetStateSuspendedPresenter_Factory(
      Provider<SetGdprUserStateUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DebugGdprSetStateSuspendedPresenter get() {
    // A new presenter comes back on each call; sharing of the use case depends on how the provider
    // is scoped.
    return provideInstance(useCaseProvider);
  }

  public static DebugGdprSetStateSuspendedPresenter provideInstance(
      Provider<SetGdprUserStateUseCase> useCaseProvider) {
    return new DebugGdprSetStateSuspendedPresenter(useCaseProvider.get());
  }

  public static DebugGdprSetStateSuspendedPresenter_Factory create(
      Provider<SetGdprUserStateUseCase> useCaseProvider) {
    // Only stores the provider; nothing is fetched from it until get() is called.
    return new DebugGdprSetStateSuspendedPresenter_Factory(useCaseProvider);
  }

  public static DebugGdprSetStateSuspendedPresenter newDebugGdprSetStateSuspendedPresenter(
      SetGdprUserStateUseCase useCase) {
    return new DebugGdprSetStateSuspendedPresenter(useCase);
  }
}
