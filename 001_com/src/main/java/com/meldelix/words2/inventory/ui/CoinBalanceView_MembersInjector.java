/*
 * Fills CoinBalanceView's three injected use case fields for Dagger, which routes the component's
 * inject call, made from buildObjectGraph during init, to this class. injectMembers asks each
 * provider once per call and writes the results through the static setters, which assign the
 * fields directly; this is why those fields are package-visible rather than private. The setters
 * can also be called alone to supply a single field, such as a test double.
 */
package com.meldelix.words2.inventory.ui;

import com.meldelix.words2.economy.domain.CoinCapReachedUseCase;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.words2.inventory.domain.SetCoinCapFtueSeenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoinBalanceView_MembersInjector implements MembersInjector<CoinBalanceView> {
  private final Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider;

  private final Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider;

  private final Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider;

  public CoinBalanceView_MembersInjector(
      Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider,
      Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider,
      Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider) {
    this.getCoinBalanceUseCaseProvider = getCoinBalanceUseCaseProvider;
    this.setCoinCapFtueSeenUseCaseProvider = setCoinCapFtueSeenUseCaseProvider;
    this.coinCapReachedUseCaseProvider = coinCapReachedUseCaseProvider;
  }

  public static MembersInjector<CoinBalanceView> create(
      Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider,
      Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider,
      Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider) {
    return new CoinBalanceView_MembersInjector(getCoinBalanceUseCaseProvider, setCoinCapFtueSeenUseCaseProvider, coinCapReachedUseCaseProvider);
  }

  @Override
  public void injectMembers(CoinBalanceView instance) {
    // Order is get balance, set FTUE seen, cap reached. None of the three depends on another, and
    // no field is read during injection.
    injectMGetCoinBalanceUseCase(instance, getCoinBalanceUseCaseProvider.get());
    injectMSetCoinCapFtueSeenUseCase(instance, setCoinCapFtueSeenUseCaseProvider.get());
    injectMCoinCapReachedUseCase(instance, coinCapReachedUseCaseProvider.get());
  }

  /**
   * Writes the field with no null check, so a null from the provider is stored as is.
   */
  public static void injectMGetCoinBalanceUseCase(CoinBalanceView instance,
      GetCoinBalanceUseCase mGetCoinBalanceUseCase) {
    instance.getCoinBalanceUseCase = mGetCoinBalanceUseCase;
  }

  public static void injectMSetCoinCapFtueSeenUseCase(CoinBalanceView instance,
      SetCoinCapFtueSeenUseCase mSetCoinCapFtueSeenUseCase) {
    instance.setCoinCapFtueSeenUseCase = mSetCoinCapFtueSeenUseCase;
  }

  public static void injectMCoinCapReachedUseCase(CoinBalanceView instance,
      CoinCapReachedUseCase mCoinCapReachedUseCase) {
    instance.coinCapReachedUseCase = mCoinCapReachedUseCase;
  }
}
