/*
 * Builds CreateGameErrorDialogNavigator instances for Dagger. get() takes the current activity
 * from its provider, constructs the navigator with it, and runs the members injector over the new
 * object before returning it. The static create method bundles the two arguments into a factory.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateGameErrorDialogNavigator_Factory implements Factory<CreateGameErrorDialogNavigator> {
  private final MembersInjector<CreateGameErrorDialogNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public CreateGameErrorDialogNavigator_Factory(
      MembersInjector<CreateGameErrorDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {  
    // The asserts run only when assertions are enabled. Otherwise a null provider is stored as is
    // and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public CreateGameErrorDialogNavigator get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new CreateGameErrorDialogNavigator(activityProvider.get()));
  }

  public static Factory<CreateGameErrorDialogNavigator> create(
      MembersInjector<CreateGameErrorDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {  
    return new CreateGameErrorDialogNavigator_Factory(membersInjector, activityProvider);
  }
}
