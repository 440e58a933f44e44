/*
 * Dagger factory for RequestPermissionNavigator. Each get() takes the activity, the
 * TaxonomyUseCase, the UpdatePermissionRequestedTimestampUseCase and the EventBus from its
 * providers. It constructs a new navigator with them in that order and passes it through the
 * members injector before returning it. create() is a static wrapper around the constructor.
 */
package com.meldelix.words2.permissions;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.presenter.TaxonomyUseCase;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Holds no state beyond the injector and providers, so one factory can serve any number of get()
 * calls.
 */
public final class RequestPermissionNavigator_Factory implements Factory<RequestPermissionNavigator> {
  private final MembersInjector<RequestPermissionNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;
  private final Provider<UpdatePermissionRequestedTimestampUseCase> updateTimestampUseCaseProvider;
  private final Provider<EventBus> eventBusProvider;

  public RequestPermissionNavigator_Factory(
      MembersInjector<RequestPermissionNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updateTimestampUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    // These assertions are checked only when enabled on the JVM; otherwise a null argument is
    // stored and fails on first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert taxonomyUseCaseProvider != null;
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    assert updateTimestampUseCaseProvider != null;
    this.updateTimestampUseCaseProvider = updateTimestampUseCaseProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RequestPermissionNavigator get() {
    // Because a new navigator is built per call, its permissionData and its EventBus registration
    // belong to that one instance; whether the EventBus itself is shared depends on its provider.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RequestPermissionNavigator(
            activityProvider.get(),
            taxonomyUseCaseProvider.get(),
            updateTimestampUseCaseProvider.get(),
            eventBusProvider.get()));
  }

  /**
   * Takes the same argument order as the constructor and returns a new factory holding these five
   * arguments.
   */
  public static Factory<RequestPermissionNavigator> create(
      MembersInjector<RequestPermissionNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updateTimestampUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    return new RequestPermissionNavigator_Factory(
        membersInjector,
        activityProvider,
        taxonomyUseCaseProvider,
        updateTimestampUseCaseProvider,
        eventBusProvider);
  }
}
