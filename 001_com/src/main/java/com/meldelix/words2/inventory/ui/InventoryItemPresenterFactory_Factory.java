/*
 * Supplies InventoryItemPresenterFactory instances to Dagger by holding three providers and
 * handing them over unresolved. The new factory receives the providers themselves, not their
 * values. So the use case, the logger and the view holder class are fetched again on each
 * InventoryItemPresenterFactory.create call rather than once here.
 */
package com.meldelix.words2.inventory.ui;

import androidx.annotation.NonNull;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.GetInventoryItemUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class InventoryItemPresenterFactory_Factory implements Factory<InventoryItemPresenterFactory> {
  /**
   * The three provider fields match the InventoryItemPresenterFactory constructor parameters in
   * order and type; none of them is called in this class.
   */
  private final Provider<GetInventoryItemUseCase> inventoryItemUseCaseProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

  public InventoryItemPresenterFactory_Factory(final Provider<GetInventoryItemUseCase> inventoryItemUseCaseProvider,
                                               final Provider<ExceptionLogger> exceptionLoggerProvider,
                               final Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    this.inventoryItemUseCaseProvider = inventoryItemUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.viewHolderClassProvider = viewHolderClassProvider;
  }

  /**
   * Builds a new presenter factory on every call and caches nothing, so any sharing of the result
   * must come from whoever calls get.
   */
  @Override
  public final InventoryItemPresenterFactory get() {
    return new InventoryItemPresenterFactory(inventoryItemUseCaseProvider, exceptionLoggerProvider, viewHolderClassProvider);
  }

  /**
   * Static entry point for the component; it only wraps the constructor.
   */
  @NonNull
  public static Factory<InventoryItemPresenterFactory> create(@NonNull final Provider<GetInventoryItemUseCase> inventoryItemUseCaseProvider,
                                                              @NonNull final Provider<ExceptionLogger> exceptionLoggerProvider,
                                                              @NonNull final Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    return new InventoryItemPresenterFactory_Factory(inventoryItemUseCaseProvider, exceptionLoggerProvider, viewHolderClassProvider);
  }
}
