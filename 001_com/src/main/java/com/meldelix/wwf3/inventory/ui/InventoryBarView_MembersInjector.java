/*
 * Fills the eight @Inject fields of InventoryBarView from providers, calling each provider once
 * per injectMembers call. The static inject methods each assign one field directly, which works
 * because those fields are package-private and this class shares their package. The providers are
 * kept for the injector's lifetime and asked again on every call, so whether instances are shared
 * depends on how each binding is scoped.
 */
package com.meldelix.wwf3.inventory.ui;

import com.meldelix.words2.economy.domain.CoinCapReachedUseCase;
import com.meldelix.words2.economy.domain.GetCoinCapLimitUseCase;
import com.meldelix.words2.economy.domain.GetPowerupEnabledUseCase;
import com.meldelix.words2.economy.domain.GetShouldShowCoinCapFtueUseCase;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.words2.inventory.domain.GetInventoryItemUseCase;
import com.meldelix.words2.inventory.domain.SetCoinCapFtueSeenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryBarView_MembersInjector implements MembersInjector<InventoryBarView> {
  private final Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider;

  private final Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider;

  private final Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider;

  private final Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider;

  private final Provider<GetPowerupEnabledUseCase> getPowerupEnabledUseCaseProvider;

  private final Provider<GetCoinCapLimitUseCase> getCoinCapLimitUseCaseProvider;

  private final Provider<GetShouldShowCoinCapFtueUseCase> getShouldShowCoinCapFtueUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Only stores the providers; no dependency is fetched until injectMembers runs.
   */
  public InventoryBarView_MembersInjector(Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider, Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider, Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider, Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider, Provider<GetPowerupEnabledUseCase> getPowerupEnabledUseCaseProvider, Provider<GetCoinCapLimitUseCase> getCoinCapLimitUseCaseProvider, Provider<GetShouldShowCoinCapFtueUseCase> getShouldShowCoinCapFtueUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.getInventoryItemUseCaseProvider = getInventoryItemUseCaseProvider;
    this.getCoinBalanceUseCaseProvider = getCoinBalanceUseCaseProvider;
    this.coinCapReachedUseCaseProvider = coinCapReachedUseCaseProvider;
    this.setCoinCapFtueSeenUseCaseProvider = setCoinCapFtueSeenUseCaseProvider;
    this.getPowerupEnabledUseCaseProvider = getPowerupEnabledUseCaseProvider;
    this.getCoinCapLimitUseCaseProvider = getCoinCapLimitUseCaseProvider;
    this.getShouldShowCoinCapFtueUseCaseProvider = getShouldShowCoinCapFtueUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Static factory taking the same providers, in the same order, as the constructor.
   */
  public static MembersInjector<InventoryBarView> create(Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider, Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider, Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider, Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider, Provider<GetPowerupEnabledUseCase> getPowerupEnabledUseCaseProvider, Provider<GetCoinCapLimitUseCase> getCoinCapLimitUseCaseProvider, Provider<GetShouldShowCoinCapFtueUseCase> getShouldShowCoinCapFtueUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new InventoryBarView_MembersInjector(getInventoryItemUseCaseProvider, getCoinBalanceUseCaseProvider, coinCapReachedUseCaseProvider, setCoinCapFtueSeenUseCaseProvider, getPowerupEnabledUseCaseProvider, getCoinCapLimitUseCaseProvider, getShouldShowCoinCapFtueUseCaseProvider, exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(InventoryBarView instance) {
    injectMGetInventoryItemUseCase(instance, getInventoryItemUseCaseProvider.get());
    injectMGetCoinBalanceUseCase(instance, getCoinBalanceUseCaseProvider.get());
    injectMCoinCapReachedUseCase(instance, coinCapReachedUseCaseProvider.get());
    injectMSetCoinCapFtueSeenUseCase(instance, setCoinCapFtueSeenUseCaseProvider.get());
    injectMGetPowerupEnabledUseCase(instance, getPowerupEnabledUseCaseProvider.get());
    injectMGetCoinCapLimitUseCase(instance, getCoinCapLimitUseCaseProvider.get());
    injectMGetShouldShowCoinCapFtueUseCase(instance, getShouldShowCoinCapFtueUseCaseProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  /**
   * Each static setter assigns exactly one field without checks, so passing null leaves that field
   * null. These setters can be used alone to set a single dependency.
   */
  public static void injectMGetInventoryItemUseCase(InventoryBarView instance, GetInventoryItemUseCase getInventoryItemUseCase) {
    instance.getInventoryItemUseCase = getInventoryItemUseCase;
  }

  public static void injectMGetCoinBalanceUseCase(InventoryBarView instance, GetCoinBalanceUseCase getCoinBalanceUseCase) {
    instance.getCoinBalanceUseCase = getCoinBalanceUseCase;
  }

  public static void injectMCoinCapReachedUseCase(InventoryBarView instance, CoinCapReachedUseCase coinCapReachedUseCase) {
    instance.coinCapReachedUseCase = coinCapReachedUseCase;
  }

  public static void injectMSetCoinCapFtueSeenUseCase(InventoryBarView instance, SetCoinCapFtueSeenUseCase setCoinCapFtueSeenUseCase) {
    instance.setCoinCapFtueSeenUseCase = setCoinCapFtueSeenUseCase;
  }

  public static void injectMGetPowerupEnabledUseCase(InventoryBarView instance, GetPowerupEnabledUseCase getPowerupEnabledUseCase) {
    instance.getPowerupEnabledUseCase = getPowerupEnabledUseCase;
  }

  public static void injectMGetCoinCapLimitUseCase(InventoryBarView instance, GetCoinCapLimitUseCase getCoinCapLimitUseCase) {
    instance.getCoinCapLimitUseCase = getCoinCapLimitUseCase;
  }

  public static void injectMGetShouldShowCoinCapFtueUseCase(InventoryBarView instance, GetShouldShowCoinCapFtueUseCase getShouldShowCoinCapFtueUseCase) {
    instance.getShouldShowCoinCapFtueUseCase = getShouldShowCoinCapFtueUseCase;
  }

  public static void injectMExceptionLogger(InventoryBarView instance, ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }
}
