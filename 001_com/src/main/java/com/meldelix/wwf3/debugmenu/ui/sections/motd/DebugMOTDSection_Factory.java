/*
 * Builds match of the day sections for the injector. It keeps one provider for each presenter the
 * section needs. get() asks each provider for a value in constructor order: status, force match,
 * advance moves, rewards, then reset progress. Because the section only stores these instances,
 * each provider's scoping decides whether sections share presenters. create wraps the five
 * providers without building anything, while newDebugMOTDSection takes ready-made presenters and
 * skips the providers altogether.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.motd;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMOTDSection_Factory implements Factory<DebugMOTDSection> {
  /**
   * Each provider's type matches exactly one constructor parameter, and all five types differ, so
   * passing them in the wrong order does not compile.
   */
  private final Provider<DebugMOTDStatusPresenter> statusPresenterProvider;
  private final Provider<DebugMOTDForceMatchPresenter> forceMatchPresenterProvider;
  private final Provider<DebugMOTDAdvanceMovesPresenter> advanceMovesPresenterProvider;
  private final Provider<DebugMOTDRewardsPresenter> rewardsPresenterProvider;
  private final Provider<DebugMOTDResetProgressPresenter> resetProgressPresenterProvider;

  public DebugMOTDSection_Factory(
      Provider<DebugMOTDStatusPresenter> statusPresenterProvider,
      Provider<DebugMOTDForceMatchPresenter> forceMatchPresenterProvider,
      Provider<DebugMOTDAdvanceMovesPresenter> advanceMovesPresenterProvider,
      Provider<DebugMOTDRewardsPresenter> rewardsPresenterProvider,
      Provider<DebugMOTDResetProgressPresenter> resetProgressPresenterProvider) {
    this.statusPresenterProvider = statusPresenterProvider;
    this.forceMatchPresenterProvider = forceMatchPresenterProvider;
    this.advanceMovesPresenterProvider = advanceMovesPresenterProvider;
    this.rewardsPresenterProvider = rewardsPresenterProvider;
    this.resetProgressPresenterProvider = resetProgressPresenterProvider;
  }

  @Override
  public DebugMOTDSection get() {
    // The five providers are queried left to right on every call, so each get() yields a new
    // section.
    return new DebugMOTDSection(
        statusPresenterProvider.get(),
        forceMatchPresenterProvider.get(),
        advanceMovesPresenterProvider.get(),
        rewardsPresenterProvider.get(),
        resetProgressPresenterProvider.get());
  }

  public static Factory<DebugMOTDSection> create(
      Provider<DebugMOTDStatusPresenter> statusPresenterProvider,
      Provider<DebugMOTDForceMatchPresenter> forceMatchPresenterProvider,
      Provider<DebugMOTDAdvanceMovesPresenter> advanceMovesPresenterProvider,
      Provider<DebugMOTDRewardsPresenter> rewardsPresenterProvider,
      Provider<DebugMOTDResetProgressPresenter> resetProgressPresenterProvider) {
    return new DebugMOTDSection_Factory(
        statusPresenterProvider,
        forceMatchPresenterProvider,
        advanceMovesPresenterProvider,
        rewardsPresenterProvider,
        resetProgressPresenterProvider);
  }

  /**
   * Static shortcut for callers that already hold the presenters. It calls the package-private
   * constructor directly from within the same package.
   */
  public static DebugMOTDSection newDebugMOTDSection(DebugMOTDStatusPresenter statusPresenter, DebugMOTDForceMatchPresenter forceMatchPresenter, DebugMOTDAdvanceMovesPresenter advanceMovesPresenter, DebugMOTDRewardsPresenter rewardsPresenter, DebugMOTDResetProgressPresenter resetProgressPresenter) {
    return new DebugMOTDSection(statusPresenter, forceMatchPresenter, advanceMovesPresenter, rewardsPresenter, resetProgressPresenter);
  }
}
