/*
 * Supplies DebugForceNumberPresenter instances to Dagger from two providers, one for the contacts
 * manager and one for the activity. The providers are stored at construction and resolved only in
 * get, which builds a new presenter each time. The static create wraps providers in a new factory,
 * and the static proxy method builds from ready values.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.contacts;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.contacts.W2ContactsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugForceNumberPresenter_Factory implements Factory<DebugForceNumberPresenter> {
  private final Provider<W2ContactsManager> managerProvider;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugForceNumberPresenter_Factory(
      Provider<W2ContactsManager> managerProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    this.managerProvider = managerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugForceNumberPresenter get() {
    // Resolves the manager, then the activity, and passes both to a new presenter; the presenter
    // holds the activity only weakly.
    return new DebugForceNumberPresenter(managerProvider.get(), activityProvider.get());
  }

  public static Factory<DebugForceNumberPresenter> create(
      Provider<W2ContactsManager> managerProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugForceNumberPresenter_Factory(managerProvider, activityProvider);
  }

  /** Proxies {@link DebugForceNumberPresenter#DebugForceNumberPresenter(W2ContactsManager, Words2UXBaseActivity)
   * DebugForceNumberPresenter()}. */
  public static DebugForceNumberPresenter newDebugForceNumberPresenter(
      W2ContactsManager manager, Words2UXBaseActivity activity) {
    // Direct construction from a given manager and activity, bypassing the providers.
    return new DebugForceNumberPresenter(manager, activity);
  }
}
