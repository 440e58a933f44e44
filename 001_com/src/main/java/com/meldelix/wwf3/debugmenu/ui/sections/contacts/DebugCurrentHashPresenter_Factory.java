/*
 * Supplies DebugCurrentHashPresenter instances from a provider of the contacts manager. Each get
 * resolves the manager and builds a new presenter, which reads the hash at that moment. The static
 * create only wraps the provider, and the static proxy builds from a given manager.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.contacts;

import com.meldelix.words2.contacts.W2ContactsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugCurrentHashPresenter_Factory implements Factory<DebugCurrentHashPresenter> {
  private final Provider<W2ContactsManager> managerProvider;

  public DebugCurrentHashPresenter_Factory(Provider<W2ContactsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public DebugCurrentHashPresenter get() {
    // A new presenter per call, so each call reads the hash again.
    return new DebugCurrentHashPresenter(managerProvider.get());
  }

  public static Factory<DebugCurrentHashPresenter> create(
      Provider<W2ContactsManager> managerProvider) {
    return new DebugCurrentHashPresenter_Factory(managerProvider);
  }

  /** Proxies {@link DebugCurrentHashPresenter#DebugCurrentHashPresenter(W2ContactsManager)
   * DebugCurrentHashPresenter()}. */
  public static DebugCurrentHashPresenter newDebugCurrentHashPresenter(W2ContactsManager manager) {
    // Direct construction from an existing manager, with no provider involved.
    return new DebugCurrentHashPresenter(manager);
  }
}
