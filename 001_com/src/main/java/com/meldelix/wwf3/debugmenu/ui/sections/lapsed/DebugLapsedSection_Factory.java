/*
 * Builds DebugLapsedSection for Dagger's Factory interface from two held providers, one for each
 * presenter. get delegates to provideInstance, which takes a value from each provider and passes
 * both to the constructor. create wraps the providers in a new factory, and newDebugLapsedSection
 * takes ready presenters without any provider.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.lapsed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugLapsedSection_Factory implements Factory<DebugLapsedSection> {
  public final Provider<DebugForceLapsedPresenter> forceLapsedPresenterProvider;

  public final Provider<DebugTriggerUnlapsePresenter> triggerUnlapsePresenterProvider;

  public DebugLapsedSection_Factory(
      Provider<DebugForceLapsedPresenter> forceLapsedPresenterProvider,
      Provider<DebugTriggerUnlapsePresenter> triggerUnlapsePresenterProvider) {
    this.forceLapsedPresenterProvider = forceLapsedPresenterProvider;
    this.triggerUnlapsePresenterProvider = triggerUnlapsePresenterProvider;
  }

  @Override
  public DebugLapsedSection get() {
    return provideInstance(forceLapsedPresenterProvider, triggerUnlapsePresenterProvider);
  }

  public static DebugLapsedSection_Factory create(
      Provider<DebugForceLapsedPresenter> forceLapsedPresenterProvider,
      Provider<DebugTriggerUnlapsePresenter> triggerUnlapsePresenterProvider) {
    return new DebugLapsedSection_Factory(forceLapsedPresenterProvider, triggerUnlapsePresenterProvider);
  }

  public static DebugLapsedSection provideInstance(
      Provider<DebugForceLapsedPresenter> forceLapsedPresenterProvider,
      Provider<DebugTriggerUnlapsePresenter> triggerUnlapsePresenterProvider) {
    // The providers are read in the constructor's argument order, the force-lapsed checkbox first
    // and then the unlapse button. Whether each get returns a new presenter depends on how those
    // providers are bound.
    return new DebugLapsedSection(forceLapsedPresenterProvider.get(), triggerUnlapsePresenterProvider.get());
  }

  public static DebugLapsedSection newDebugLapsedSection(DebugForceLapsedPresenter forceLapsedPresenter,
      DebugTriggerUnlapsePresenter triggerUnlapsePresenter) {
    return new DebugLapsedSection(forceLapsedPresenter, triggerUnlapsePresenter);
  }
}
