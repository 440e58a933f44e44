/*
 * Dagger factory that builds a new SoloChallengeAutoStartPresenter on every get(). It resolves the
 * get and set use-case providers and passes them in constructor order.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.wwf3.weeklychallenge.domain.GetSoloChallengeAutoStartUseCase;
import com.meldelix.wwf3.weeklychallenge.domain.SetSoloChallengeAutoStartUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloChallengeAutoStartPresenter_Factory implements Factory<SoloChallengeAutoStartPresenter> {
  private final Provider<GetSoloChallengeAutoStartUseCase> getUseCaseProvider;

  private final Provider<SetSoloChallengeAutoStartUseCase> setUseCaseProvider;

  public SoloChallengeAutoStartPresenter_Factory(
      Provider<GetSoloChallengeAutoStartUseCase> getUseCaseProvider,
      Provider<SetSoloChallengeAutoStartUseCase> setUseCaseProvider) {
    this.getUseCaseProvider = getUseCaseProvider;
    this.setUseCaseProvider = setUseCaseProvider;
  }

  @Override
  public final SoloChallengeAutoStartPresenter get() {
    // Both providers are resolved at call time, so each presenter receives whatever instances
    // those providers return right then; nothing is cached in this factory.
    return new SoloChallengeAutoStartPresenter(getUseCaseProvider.get(), setUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory, the same as calling the
   * constructor.
   */
  public static Factory<SoloChallengeAutoStartPresenter> create(
      Provider<GetSoloChallengeAutoStartUseCase> getUseCaseProvider,
      Provider<SetSoloChallengeAutoStartUseCase> setUseCaseProvider) {
    return new SoloChallengeAutoStartPresenter_Factory(getUseCaseProvider, setUseCaseProvider);
  }
}
