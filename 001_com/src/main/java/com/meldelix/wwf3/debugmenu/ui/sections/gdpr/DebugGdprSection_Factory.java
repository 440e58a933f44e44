/*
 * Dagger factory for DebugGdprSection that holds one provider for each presenter the section
 * needs. get() forwards all six providers to provideInstance, which calls get() on each and hands
 * the results to the section constructor in parameter order. create() only wraps providers in a
 * factory, and newDebugGdprSection() skips providers and takes presenters that are already built.
 * Each slot has a distinct presenter type, so passing two of them in swapped positions fails at
 * compile time.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGdprSection_Factory implements Factory<DebugGdprSection> {
  /**
   * The six provider fields are final and are set once in the constructor; none of them is read
   * until get() is called.
   */
  public final Provider<DebugGdprBlockedDialogPresenter> blockedDialogPresenterProvider;

  public final Provider<DebugGdprSuspendedDialogPresenter> suspendedDialogPresenterProvider;

  public final Provider<DebugGdprStatePresenter> statePresenterProvider;

  public final Provider<DebugGdprSetStateNonePresenter> setStateNonePresenterProvider;

  public final Provider<DebugGdprSetStateSuspendedPresenter> setStateSuspendedPresenterProvider;

  public final Provider<DebugGdprSetStateBlockedPresenter> setStateBlockedPresenterProvider;

  /**
   * Stores the providers without calling them, so building the factory never creates a presenter.
   */
  public DebugGdprSection_Factory(
      Provider<DebugGdprBlockedDialogPresenter> blockedDialogPresenterProvider,
      Provider<DebugGdprSuspendedDialogPresenter> suspendedDialogPresenterProvider,
      Provider<DebugGdprStatePresenter> statePresenterProvider,
      Provider<DebugGdprSetStateNonePresenter> setStateNonePresenterProvider,
      Provider<DebugGdprSetStateSuspendedPresenter> setStateSuspendedPresenterProvider,
      Provider<DebugGdprSetStateBlockedPresenter> setStateBlockedPresenterProvider) {
    this.blockedDialogPresenterProvider = blockedDialogPresenterProvider;
    this.suspendedDialogPresenterProvider = suspendedDialogPresenterProvider;
    this.statePresenterProvider = statePresenterProvider;
    this.setStateNonePresenterProvider = setStateNonePresenterProvider;
    this.setStateSuspendedPresenterProvider = setStateSuspendedPresenterProvider;
    this.setStateBlockedPresenterProvider = setStateBlockedPresenterProvider;
  }

  @Override
  public DebugGdprSection get() {
    // Every call builds a new section and asks each of the six providers for a presenter again, so
    // one section costs six provider lookups.
    return provideInstance(blockedDialogPresenterProvider, suspendedDialogPresenterProvider, statePresenterProvider, setStateNonePresenterProvider, setStateSuspendedPresenterProvider, setStateBlockedPresenterProvider);
  }

  public static DebugGdprSection provideInstance(
      Provider<DebugGdprBlockedDialogPresenter> blockedDialogPresenterProvider,
      Provider<DebugGdprSuspendedDialogPresenter> suspendedDialogPresenterProvider,
      Provider<DebugGdprStatePresenter> statePresenterProvider,
      Provider<DebugGdprSetStateNonePresenter> setStateNonePresenterProvider,
      Provider<DebugGdprSetStateSuspendedPresenter> setStateSuspendedPresenterProvider,
      Provider<DebugGdprSetStateBlockedPresenter> setStateBlockedPresenterProvider) {
    // Java evaluates arguments left to right, so the blocked-dialog provider is resolved first and
    // the set-blocked provider last; if any provider throws, the section constructor is never
    // reached.
    return new DebugGdprSection(blockedDialogPresenterProvider.get(), suspendedDialogPresenterProvider.get(), statePresenterProvider.get(), setStateNonePresenterProvider.get(), setStateSuspendedPresenterProvider.get(), setStateBlockedPresenterProvider.get());
  }

  public static DebugGdprSection_Factory create(
      Provider<DebugGdprBlockedDialogPresenter> blockedDialogPresenterProvider,
      Provider<DebugGdprSuspendedDialogPresenter> suspendedDialogPresenterProvider,
      Provider<DebugGdprStatePresenter> statePresenterProvider,
      Provider<DebugGdprSetStateNonePresenter> setStateNonePresenterProvider,
      Provider<DebugGdprSetStateSuspendedPresenter> setStateSuspendedPresenterProvider,
      Provider<DebugGdprSetStateBlockedPresenter> setStateBlockedPresenterProvider) {
    // Wraps the providers unchanged; no presenter or section is created until get() is called on
    // the returned factory.
    return new DebugGdprSection_Factory(blockedDialogPresenterProvider, suspendedDialogPresenterProvider, statePresenterProvider, setStateNonePresenterProvider, setStateSuspendedPresenterProvider, setStateBlockedPresenterProvider);
  }

  public static DebugGdprSection newDebugGdprSection(
      DebugGdprBlockedDialogPresenter blockedDialogPresenter,
      DebugGdprSuspendedDialogPresenter suspendedDialogPresenter,
      DebugGdprStatePresenter statePresenter,
      DebugGdprSetStateNonePresenter setStateNonePresenter,
      DebugGdprSetStateSuspendedPresenter setStateSuspendedPresenter,
      DebugGdprSetStateBlockedPresenter setStateBlockedPresenter) {
    // Takes presenters the caller has already built and calls the section constructor directly,
    // with no provider involved.
    return new DebugGdprSection(blockedDialogPresenter, suspendedDialogPresenter, statePresenter, setStateNonePresenter, setStateSuspendedPresenter, setStateBlockedPresenter);
  }
}
