/*
 * Builds W3RNHUDPresenter for Dagger from two providers, one for the coin balance use case and one
 * for the React Native helper. Each get() asks both providers for a value and builds a new
 * presenter from them, so this factory never shares a presenter between calls.
 */
package com.meldelix.wwf3.hud.ui;

import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.wwf3.reactnative.RNHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNHUDPresenter_Factory implements Factory<W3RNHUDPresenter> {
  private final Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider;
  private final Provider<RNHelper> rnHelperProvider;

  public W3RNHUDPresenter_Factory(
      Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider,
      Provider<RNHelper> rnHelperProvider) {
    this.coinBalanceUseCaseProvider = coinBalanceUseCaseProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public final W3RNHUDPresenter get() {
    return new W3RNHUDPresenter(
        coinBalanceUseCaseProvider.get(), rnHelperProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<W3RNHUDPresenter> create(
     Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new W3RNHUDPresenter_Factory(coinBalanceUseCaseProvider, rnHelperProvider);
  }
}
