/*
 * Dagger factory for the package-private DebugGameSection. It holds one provider per button
 * presenter. get() builds a new section whose presenters come fresh from those providers. create()
 * wraps the providers. newDebugGameSection() builds from presenters the caller already has.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.game;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGameSection_Factory implements Factory<DebugGameSection> {
  private final Provider<DebugCreateGameAgainstBotPresenter> againstBotPresenterProvider;

  private final Provider<DebugCreateFastModeGamePresenter> fastModePresenterProvider;

  public DebugGameSection_Factory(
      Provider<DebugCreateGameAgainstBotPresenter> againstBotPresenterProvider,
      Provider<DebugCreateFastModeGamePresenter> fastModePresenterProvider) {
    this.againstBotPresenterProvider = againstBotPresenterProvider;
    this.fastModePresenterProvider = fastModePresenterProvider;
  }

  /**
   * Building the against-bot presenter also pulls an activity and a manager from its own
   * providers, so each get() may build a full presenter graph.
   */
  @Override
  public DebugGameSection get() {
    return new DebugGameSection(againstBotPresenterProvider.get(), fastModePresenterProvider.get());
  }

  public static Factory<DebugGameSection> create(
      Provider<DebugCreateGameAgainstBotPresenter> againstBotPresenterProvider,
      Provider<DebugCreateFastModeGamePresenter> fastModePresenterProvider) {
    return new DebugGameSection_Factory(againstBotPresenterProvider, fastModePresenterProvider);
  }

  /**
   * Direct construction with no providers; the caller decides whether the two presenters are
   * shared.
   */
  public static DebugGameSection newDebugGameSection(
      DebugCreateGameAgainstBotPresenter debugCreateGameAgainstBotPresenter,
      DebugCreateFastModeGamePresenter debugCreateFastModeGamePresenter) {
    return new DebugGameSection(debugCreateGameAgainstBotPresenter, debugCreateFastModeGamePresenter);
  }
}
