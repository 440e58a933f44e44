/*
 * Fills the three use-case fields of CoinBalanceView for Dagger. The injector keeps one provider
 * per field. injectMembers asks each provider for a value and assigns it straight to its field,
 * which needs those fields to be visible from this class rather than private. The static inject
 * methods do the same for one field at a time.
 */
package com.meldelix.words2.inventory.ui.view;

import com.meldelix.words2.economy.usecase.CoinCapReachedUseCase;
import com.meldelix.words2.inventory.usecase.GetCoinBalanceUseCase;
import com.meldelix.words2.inventory.usecase.SetCoinCapFtueSeenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoinBalanceView_MembersInjector implements MembersInjector<CoinBalanceView> {
    private final Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider;
    private final Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider;
    private final Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider;

    public CoinBalanceView_MembersInjector(Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider, Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider, Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider) {
        // The asserts run only with Java assertions enabled; otherwise null providers are accepted
        // here.
        assert getCoinBalanceUseCaseProvider != null;
        this.getCoinBalanceUseCaseProvider = getCoinBalanceUseCaseProvider;
        assert setCoinCapFtueSeenUseCaseProvider != null;
        this.setCoinCapFtueSeenUseCaseProvider = setCoinCapFtueSeenUseCaseProvider;
        assert coinCapReachedUseCaseProvider != null;
        this.coinCapReachedUseCaseProvider = coinCapReachedUseCaseProvider;
    }

    /**
     * Static entry point that only wraps the constructor, for callers that build injectors from
     * providers.
     */
    public static MembersInjector<CoinBalanceView> create(Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider, Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider, Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider) {
        return new CoinBalanceView_MembersInjector(getCoinBalanceUseCaseProvider, setCoinCapFtueSeenUseCaseProvider, coinCapReachedUseCaseProvider);
    }

    public final void injectMembers(CoinBalanceView instance) {
        // A null view is refused with NullPointerException before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each field gets a fresh get() per injection, so whether views share an instance
            // depends on the binding's scope.
            instance.getCoinBalanceUseCase = this.getCoinBalanceUseCaseProvider.get();
            instance.setCoinCapFtueSeenUseCase = this.setCoinCapFtueSeenUseCaseProvider.get();
            instance.coinCapReachedUseCase = this.coinCapReachedUseCaseProvider.get();
        }
    }

    /**
     * Sets only this one field, with no null check on the view or the provider.
     */
    public static void injectMGetCoinBalanceUseCase(CoinBalanceView instance, Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider) {
        instance.getCoinBalanceUseCase = getCoinBalanceUseCaseProvider.get();
    }

    public static void injectMSetCoinCapFtueSeenUseCase(CoinBalanceView instance, Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider) {
        instance.setCoinCapFtueSeenUseCase = setCoinCapFtueSeenUseCaseProvider.get();
    }

    public static void injectMCoinCapReachedUseCase(CoinBalanceView instance, Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider) {
        instance.coinCapReachedUseCase = coinCapReachedUseCaseProvider.get();
    }
}
