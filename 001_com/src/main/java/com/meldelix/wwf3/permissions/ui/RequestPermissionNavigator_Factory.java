/*
 * Builds RequestPermissionNavigator directly from the injection graph, including the activity as a
 * provided value. It resolves all four providers in constructor order on every get(), so each call
 * yields a new navigator with its own stored request data.
 */
package com.meldelix.wwf3.permissions.ui;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.permissions.domain.UpdatePermissionRequestedTimestampUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestPermissionNavigator_Factory implements Factory<RequestPermissionNavigator> {
  /**
   * May yield null, since the navigator's activity parameter is nullable. execute then returns
   * without doing anything.
   */
  public final Provider<Words2UXBaseActivity> activityProvider;

  public final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public final Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionUseCaseProvider;

  public final Provider<EventBus> eventBusProvider;

  public RequestPermissionNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    this.activityProvider = activityProvider;
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.updatePermissionUseCaseProvider = updatePermissionUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RequestPermissionNavigator get() {
    // Each call resolves the providers again and returns a new navigator, so a handler registered
    // by one navigator is not shared with another.
    return provideInstance(activityProvider, taxonomyUseCaseProvider, updatePermissionUseCaseProvider, eventBusProvider);
  }

  /**
   * Only stores the providers for later get() calls.
   */
  public static RequestPermissionNavigator_Factory create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    return new RequestPermissionNavigator_Factory(activityProvider, taxonomyUseCaseProvider, updatePermissionUseCaseProvider, eventBusProvider);
  }

  /**
   * Resolves in constructor order: activity, taxonomy use case, timestamp use case, event bus.
   */
  public static RequestPermissionNavigator provideInstance(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    return new RequestPermissionNavigator(activityProvider.get(), taxonomyUseCaseProvider.get(), updatePermissionUseCaseProvider.get(), eventBusProvider.get());
  }

  /**
   * Builds from ready values in the same order, with no null checks.
   */
  public static RequestPermissionNavigator newRequestPermissionNavigator(
      Words2UXBaseActivity activity, TaxonomyUseCase taxonomyUseCase,
      UpdatePermissionRequestedTimestampUseCase updatePermissionUseCase, EventBus eventBus) {
    return new RequestPermissionNavigator(activity, taxonomyUseCase, updatePermissionUseCase, eventBus);
  }
}
