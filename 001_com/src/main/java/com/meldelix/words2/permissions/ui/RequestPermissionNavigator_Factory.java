/*
 * Supplies RequestPermissionNavigator to dependency injection with the activity taken from a
 * provider, unlike RequestPermissionNavigatorFactory, which receives the activity as a call
 * argument. All four dependencies are resolved on each get call.
 */
package com.meldelix.words2.permissions.ui;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.permissions.domain.UpdatePermissionRequestedTimestampUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestPermissionNavigator_Factory implements Factory<RequestPermissionNavigator> {
  /**
   * The activity has its own provider, so each navigator is tied to whatever activity that
   * provider returns when get runs.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private final Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionUseCaseProvider;

  private final Provider<EventBus> eventBusProvider;

  public RequestPermissionNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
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
    // A new navigator on every call, with its own data field and its own event bus registration
    // when it requests a permission.
    return new RequestPermissionNavigator(
        activityProvider.get(),
        taxonomyUseCaseProvider.get(),
        updatePermissionUseCaseProvider.get(),
        eventBusProvider.get());
  }

  /**
   * Static creator that stores the four providers without resolving them.
   */
  public static Factory<RequestPermissionNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    return new RequestPermissionNavigator_Factory(
        activityProvider, taxonomyUseCaseProvider, updatePermissionUseCaseProvider, eventBusProvider);
  }
}
