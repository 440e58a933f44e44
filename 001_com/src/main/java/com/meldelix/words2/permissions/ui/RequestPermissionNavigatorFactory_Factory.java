/*
 * Supplies RequestPermissionNavigatorFactory to dependency injection. Unlike the other factories
 * here, get passes the providers themselves rather than their values, so the navigator factory
 * resolves its dependencies later, once for each navigator it creates.
 */
package com.meldelix.words2.permissions.ui;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.permissions.domain.UpdatePermissionRequestedTimestampUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestPermissionNavigatorFactory_Factory implements Factory<RequestPermissionNavigatorFactory> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;
  private final Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionUseCaseProvider;
  private final Provider<EventBus> eventBusProvider;

  public RequestPermissionNavigatorFactory_Factory(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.updatePermissionUseCaseProvider = updatePermissionUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RequestPermissionNavigatorFactory get() {
    // Because providers are passed instead of values, a use case or event bus is obtained only
    // when a navigator is actually created, not when this factory is built.
    return new RequestPermissionNavigatorFactory(
        taxonomyUseCaseProvider, updatePermissionUseCaseProvider, eventBusProvider);
  }

  /**
   * Static creator that stores the three providers without resolving them.
   */
  public static Factory<RequestPermissionNavigatorFactory> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    return new RequestPermissionNavigatorFactory_Factory(
        taxonomyUseCaseProvider, updatePermissionUseCaseProvider, eventBusProvider);
  }
}
