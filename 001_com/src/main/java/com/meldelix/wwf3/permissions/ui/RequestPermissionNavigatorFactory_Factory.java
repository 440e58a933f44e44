/*
 * Supplies RequestPermissionNavigatorFactory to the injection graph. Unlike the other factories
 * here, it passes the providers themselves rather than their values, because the navigator factory
 * resolves them on each create call.
 */
package com.meldelix.wwf3.permissions.ui;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.permissions.domain.UpdatePermissionRequestedTimestampUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Hands out the navigator factory, which builds navigators once an activity is known.
 */
public final class RequestPermissionNavigatorFactory_Factory implements Factory<RequestPermissionNavigatorFactory> {
  public final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public final Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionUseCaseProvider;

  public final Provider<EventBus> eventBusProvider;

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
    return provideInstance(taxonomyUseCaseProvider, updatePermissionUseCaseProvider, eventBusProvider);
  }

  /**
   * Only stores the providers. Nothing is resolved here.
   */
  public static RequestPermissionNavigatorFactory_Factory create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    return new RequestPermissionNavigatorFactory_Factory(taxonomyUseCaseProvider, updatePermissionUseCaseProvider, eventBusProvider);
  }

  /**
   * The providers are passed unresolved. Their null checks happen in the navigator factory's
   * constructor, and their values are checked per create call.
   */
  public static RequestPermissionNavigatorFactory provideInstance(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    return new RequestPermissionNavigatorFactory(taxonomyUseCaseProvider, updatePermissionUseCaseProvider, eventBusProvider);
  }

  /**
   * Same result as provideInstance, taking the providers in the same order.
   */
  public static RequestPermissionNavigatorFactory newRequestPermissionNavigatorFactory(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    return new RequestPermissionNavigatorFactory(taxonomyUseCaseProvider, updatePermissionUseCaseProvider, eventBusProvider);
  }
}
