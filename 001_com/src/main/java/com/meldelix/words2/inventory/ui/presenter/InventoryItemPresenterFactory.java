/*
 * Builds InventoryItemPresenter instances. Dependencies arrive as providers through the injected
 * constructor, and create combines one value from each provider with the item type given by the
 * caller.
 */
package com.meldelix.words2.inventory.ui.presenter;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.inventory.usecase.GetInventoryItemUseCase;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class InventoryItemPresenterFactory {
    private final Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

    @Inject
    public InventoryItemPresenterFactory(Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider, @Named("inventory_item_viewholder_class") Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
        this.getInventoryItemUseCaseProvider = getInventoryItemUseCaseProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.viewHolderClassProvider = viewHolderClassProvider;
    }

    /**
     * Each call asks every provider for a value anew, so whether presenters share a use case,
     * logger or view holder class depends on how those bindings are scoped.
     */
    public final InventoryItemPresenter create(InventoryItemType itemType) {
        return new InventoryItemPresenter(this.getInventoryItemUseCaseProvider.get(), this.exceptionLoggerProvider.get(), this.viewHolderClassProvider.get(), itemType);
    }
}
