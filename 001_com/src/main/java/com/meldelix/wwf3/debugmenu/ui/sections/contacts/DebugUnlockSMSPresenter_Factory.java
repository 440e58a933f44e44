/*
 * Supplies DebugUnlockSMSPresenter instances from a provider of the contacts manager. Each get
 * resolves the manager and builds a new presenter. The static create only wraps the provider, and
 * the static proxy builds from a given manager.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.contacts;

import com.meldelix.words2.contacts.W2ContactsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugUnlockSMSPresenter_Factory implements Factory<DebugUnlockSMSPresenter> {
  private final Provider<W2ContactsManager> managerProvider;

  public DebugUnlockSMSPresenter_Factory(Provider<W2ContactsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public DebugUnlockSMSPresenter get() {
    // A new presenter per call, built around the manager the provider returns.
    return new DebugUnlockSMSPresenter(managerProvider.get());
  }

  public static Factory<DebugUnlockSMSPresenter> create(
      Provider<W2ContactsManager> managerProvider) {
    return new DebugUnlockSMSPresenter_Factory(managerProvider);
  }

  /** Proxies {@link DebugUnlockSMSPresenter#DebugUnlockSMSPresenter(W2ContactsManager)
   * DebugUnlockSMSPresenter()}. */
  public static DebugUnlockSMSPresenter newDebugUnlockSMSPresenter(W2ContactsManager manager) {
    // Direct construction from an existing manager, with no provider involved.
    return new DebugUnlockSMSPresenter(manager);
  }
}
