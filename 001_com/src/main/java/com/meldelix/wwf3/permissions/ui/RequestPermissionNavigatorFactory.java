/*
 * Creates RequestPermissionNavigator instances for a given activity while the injector supplies
 * the other dependencies. The constructor checks the three providers, and create checks each value
 * they return before building a new navigator. A null raises a NullPointerException naming the
 * argument's position.
 */
package com.meldelix.wwf3.permissions.ui;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigator;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.permissions.domain.UpdatePermissionRequestedTimestampUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RequestPermissionNavigatorFactory {
  public final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public final Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionUseCaseProvider;

  public final Provider<EventBus> eventBusProvider;

  @Inject
  public RequestPermissionNavigatorFactory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    // Indices 1 to 3 follow this constructor's parameters.
    this.taxonomyUseCaseProvider = checkNotNull(taxonomyUseCaseProvider, 1);
    this.updatePermissionUseCaseProvider = checkNotNull(updatePermissionUseCaseProvider, 2);
    this.eventBusProvider = checkNotNull(eventBusProvider, 3);
  }

  /**
   * Indices 2 to 4 follow the navigator constructor, where the activity is argument 1 and may be
   * null. Example: an event-bus provider returning null throws with "Argument index: 4". Each call
   * resolves the providers again.
   */
  public RequestPermissionNavigator create(@Nullable Words2UXBaseActivity activity) {
    return new RequestPermissionNavigator(activity, checkNotNull(taxonomyUseCaseProvider.get(), 2), checkNotNull(updatePermissionUseCaseProvider.get(), 3), checkNotNull(eventBusProvider.get(), 4));
  }

  /**
   * Returns the reference unchanged, so the check can wrap an argument inline.
   */
  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
