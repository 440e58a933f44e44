/*
 * Lets callers build a RequestPermissionNavigator for a given activity, while the other three
 * dependencies come from injected providers and are resolved per navigator.
 */
package com.meldelix.words2.permissions.ui;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.permissions.domain.UpdatePermissionRequestedTimestampUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RequestPermissionNavigatorFactory {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private final Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionUseCaseProvider;

  private final Provider<EventBus> eventBusProvider;

  @Inject
  public RequestPermissionNavigatorFactory(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.updatePermissionUseCaseProvider = updatePermissionUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Each call fetches values from the three providers and returns a new navigator, so no data
   * field or event bus registration is shared between calls.
   */
  public RequestPermissionNavigator create(Words2UXBaseActivity activity) {
    return new RequestPermissionNavigator(
        activity,
        taxonomyUseCaseProvider.get(),
        updatePermissionUseCaseProvider.get(),
        eventBusProvider.get());
  }
}
