/*
 * Dagger Factory that supplies InventoryItemPresenterFactory. It keeps the three providers it is
 * given and passes the providers themselves, not resolved values, to each new
 * InventoryItemPresenterFactory. As a result, the use case, logger and view holder class are
 * resolved only when a presenter is created.
 */
package com.meldelix.words2.inventory.ui.presenter;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.inventory.usecase.GetInventoryItemUseCase;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryItemPresenterFactory_Factory implements Factory<InventoryItemPresenterFactory> {
    private final Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

    public InventoryItemPresenterFactory_Factory(Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider, Provider<ExceptionLogger> ExceptionLoggerProvider, Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
        // These assert statements run only when Java assertions are enabled. Otherwise a null
        // provider is stored here and throws NullPointerException once get() is called on it.
        assert getInventoryItemUseCaseProvider != null;
        this.getInventoryItemUseCaseProvider = getInventoryItemUseCaseProvider;
        assert ExceptionLoggerProvider != null;
        this.exceptionLoggerProvider = ExceptionLoggerProvider;
        assert viewHolderClassProvider != null;
        this.viewHolderClassProvider = viewHolderClassProvider;
    }

    /**
     * Returns a new instance on every call; this class does no caching of its own.
     */
    public final InventoryItemPresenterFactory get() {
        return new InventoryItemPresenterFactory(this.getInventoryItemUseCaseProvider, this.exceptionLoggerProvider, this.viewHolderClassProvider);
    }

    /**
     * Static entry point that only wraps the constructor.
     */
    public static Factory<InventoryItemPresenterFactory> create(Provider<GetInventoryItemUseCase> InventoryItemUseCaseProvider, Provider<ExceptionLogger> ExceptionLoggerProvider, Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
        return new InventoryItemPresenterFactory_Factory(InventoryItemUseCaseProvider, ExceptionLoggerProvider, viewHolderClassProvider);
    }
}
