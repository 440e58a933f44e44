/*
 * Builds DebugContactsSection instances for Dagger from three providers, one per constructor
 * argument. The providers are stored at construction and are not asked for values until get runs.
 * Each get resolves all three providers and constructs a new section. The static create wraps
 * providers in a factory, and the static proxy method constructs a section directly from ready
 * values.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugContactsSection_Factory implements Factory<DebugContactsSection> {
  /**
   * One provider per section constructor parameter; each is read only inside get.
   */
  private final Provider<DebugUnlockSMSPresenter> unlockSMSPresenterProvider;

  private final Provider<DebugCurrentHashPresenter> currentHashPresenterProvider;

  private final Provider<DebugForceNumberPresenter> forceNumberPresenterProvider;

  public DebugContactsSection_Factory(
      Provider<DebugUnlockSMSPresenter> unlockSMSPresenterProvider,
      Provider<DebugCurrentHashPresenter> currentHashPresenterProvider,
      Provider<DebugForceNumberPresenter> forceNumberPresenterProvider) {
    this.unlockSMSPresenterProvider = unlockSMSPresenterProvider;
    this.currentHashPresenterProvider = currentHashPresenterProvider;
    this.forceNumberPresenterProvider = forceNumberPresenterProvider;
  }

  @Override
  public DebugContactsSection get() {
    // Each call asks every provider once, in the constructor's parameter order, and always returns
    // a new section object. Whether the presenters inside are shared between sections depends on
    // the providers, not on this class.
    return new DebugContactsSection(
        unlockSMSPresenterProvider.get(),
        currentHashPresenterProvider.get(),
        forceNumberPresenterProvider.get());
  }

  /**
   * Only stores the providers in a new factory; nothing is resolved until get is called.
   */
  public static Factory<DebugContactsSection> create(
      Provider<DebugUnlockSMSPresenter> unlockSMSPresenterProvider,
      Provider<DebugCurrentHashPresenter> currentHashPresenterProvider,
      Provider<DebugForceNumberPresenter> forceNumberPresenterProvider) {
    return new DebugContactsSection_Factory(
        unlockSMSPresenterProvider,
        currentHashPresenterProvider,
        forceNumberPresenterProvider);
  }

  /** Proxies {@link DebugContactsSection#DebugContactsSection(DebugUnlockSMSPresenter, DebugCurrentHashPresenter, DebugForceNumberPresenter)
   * DebugContactsSection()}. */
  public static DebugContactsSection newDebugContactsSection(
      DebugUnlockSMSPresenter unlockSMSPresenter,
      DebugCurrentHashPresenter currentHashPresenter,
      DebugForceNumberPresenter forceNumberPresenter) {
    // Skips the providers entirely and passes the given instances straight to the package-private
    // constructor.
    return new DebugContactsSection(
        unlockSMSPresenter,
        currentHashPresenter,
        forceNumberPresenter);
  }
}
