package com.meldelix.words2.inventory.ui;

import androidx.annotation.NonNull;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.GetInventoryItemUseCase;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * This factory is responsible for creating new instances of {@link InventoryItemPresenter}. This is necessary since we
 * need to pass the inventory item type with the newly created instance so we need to use Provider for these dependencies.
 */
public final class InventoryItemPresenterFactory {
  /**
   * Providers rather than instances are held so that every create call can ask for its own
   * dependencies instead of reusing one set captured at injection time.
   */
  @NonNull private final Provider<GetInventoryItemUseCase> inventoryItemUseCaseProvider;
  @NonNull private final Provider<ExceptionLogger> exceptionLoggerProvider;
  @NonNull private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

  @Inject
  public InventoryItemPresenterFactory(@NonNull final Provider<GetInventoryItemUseCase> inventoryItemUseCaseProvider,
                                       @NonNull final Provider<ExceptionLogger> exceptionLoggerProvider,
                            @Named("inventory_item_viewholder_class") @NonNull final Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    this.inventoryItemUseCaseProvider = inventoryItemUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.viewHolderClassProvider = viewHolderClassProvider;
  }

  @NonNull
  public final InventoryItemPresenter create(@NonNull final InventoryItemType type) {
    // Each call pulls fresh instances from the three providers, so presenters made by one factory
    // share nothing unless the bindings themselves are scoped; only the type differs per
    // presenter.
    return new InventoryItemPresenter(inventoryItemUseCaseProvider.get(), exceptionLoggerProvider.get(), viewHolderClassProvider.get(), type);
  }
}
