/*
 * Creates MiniStoreInfoDialogNavigator instances for Dagger. Each get() takes a fresh activity
 * from its provider, builds the navigator with it and runs the members injector on the result. The
 * navigator's MiniStoreDialogNavigator is not supplied here, so whoever receives the instance
 * still has to call its setter.
 */
package com.meldelix.words2.store.navigator;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MiniStoreInfoDialogNavigator_Factory implements Factory<MiniStoreInfoDialogNavigator> {
  private final MembersInjector<MiniStoreInfoDialogNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public MiniStoreInfoDialogNavigator_Factory(
      MembersInjector<MiniStoreInfoDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    // Checked only with JVM assertions enabled; otherwise a null slips through until get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public final MiniStoreInfoDialogNavigator get() {
    // A new navigator per call, so a MiniStoreDialogNavigator set on one instance does not carry
    // over to the next.
    return MembersInjectors.injectMembers(
        membersInjector, new MiniStoreInfoDialogNavigator(activityProvider.get()));
  }

  public static Factory<MiniStoreInfoDialogNavigator> create(
      MembersInjector<MiniStoreInfoDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new MiniStoreInfoDialogNavigator_Factory(membersInjector, activityProvider);
  }
}
