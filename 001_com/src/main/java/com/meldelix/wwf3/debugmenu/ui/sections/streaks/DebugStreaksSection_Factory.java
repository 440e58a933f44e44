/*
 * Dagger factory that assembles a DebugStreaksSection from nine presenter providers. The
 * constructor and create() only store the providers. get() draws one presenter from each and
 * passes them to the section constructor, and newDebugStreaksSection builds a section from
 * presenters the caller already holds. The stored providers are the only state kept between calls.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugStreaksSection_Factory implements Factory<DebugStreaksSection> {
  /**
   * There is one provider per section constructor parameter. They are final and set only in the
   * constructor, so a given factory always draws from the same nine sources.
   */
  private final Provider<DebugShowStreaksFtuePresenter> showStreaksFtuePresenterProvider;

  private final Provider<DebugShowStreaksInfoDialogPresenter> showStreaksInfoDialogPresenterProvider;

  private final Provider<DebugShowAllStreaksPresenter> showAllStreaksPresenterProvider;

  private final Provider<DebugSetAllStreakLengthsPresenter> setAllStreakLengthsPresenterProvider;

  private final Provider<DebugResetStreakLengthsToNormalPresenter> resetStreakLengthsToNormalPresenterProvider;

  private final Provider<DebugSetAllStreaksExpiringSoonPresenter> setAllStreaksExpiringSoonPresenterProvider;

  private final Provider<DebugSetDontShowStreaksExpiringSoonPresenter> setDontShowStreaksExpiringSoonPresenterProvider;

  private final Provider<DebugStreaksNextDataRefreshTimePresenter> streaksDataRefreshTimePresenterProvider;

  private final Provider<DebugStreaksNextDailySummaryTimePresenter> streaksNextDailySummaryTimePresenterProvider;

  /**
   * The parameters follow the section constructor's order, which is also the order get() passes
   * the presenters on.
   */
  public DebugStreaksSection_Factory(
      Provider<DebugShowStreaksFtuePresenter> showStreaksFtuePresenterProvider,
      Provider<DebugShowStreaksInfoDialogPresenter> showStreaksInfoDialogPresenterProvider,
      Provider<DebugShowAllStreaksPresenter> showAllStreaksPresenterProvider,
      Provider<DebugSetAllStreakLengthsPresenter> setAllStreakLengthsPresenterProvider,
      Provider<DebugResetStreakLengthsToNormalPresenter>
          resetStreakLengthsToNormalPresenterProvider,
      Provider<DebugSetAllStreaksExpiringSoonPresenter> setAllStreaksExpiringSoonPresenterProvider,
      Provider<DebugSetDontShowStreaksExpiringSoonPresenter>
          setDontShowStreaksExpiringSoonPresenterProvider,
      Provider<DebugStreaksNextDataRefreshTimePresenter> streaksDataRefreshTimePresenterProvider,
      Provider<DebugStreaksNextDailySummaryTimePresenter> streaksNextDailySummaryTimePresenterProvider) {
    this.showStreaksFtuePresenterProvider = showStreaksFtuePresenterProvider;
    this.showStreaksInfoDialogPresenterProvider = showStreaksInfoDialogPresenterProvider;
    this.showAllStreaksPresenterProvider = showAllStreaksPresenterProvider;
    this.setAllStreakLengthsPresenterProvider = setAllStreakLengthsPresenterProvider;
    this.resetStreakLengthsToNormalPresenterProvider = resetStreakLengthsToNormalPresenterProvider;
    this.setAllStreaksExpiringSoonPresenterProvider = setAllStreaksExpiringSoonPresenterProvider;
    this.setDontShowStreaksExpiringSoonPresenterProvider = setDontShowStreaksExpiringSoonPresenterProvider;
    this.streaksDataRefreshTimePresenterProvider = streaksDataRefreshTimePresenterProvider;
    this.streaksNextDailySummaryTimePresenterProvider = streaksNextDailySummaryTimePresenterProvider;
  }

  @Override
  public DebugStreaksSection get() {
    // Each call asks every provider once, in constructor order, and returns a new section; whether
    // the presenters are new as well depends on the providers. The two time presenters format
    // their text in their constructors, so a newly built one shows the times current at this call.
    return new DebugStreaksSection(
        showStreaksFtuePresenterProvider.get(),
        showStreaksInfoDialogPresenterProvider.get(),
        showAllStreaksPresenterProvider.get(),
        setAllStreakLengthsPresenterProvider.get(),
        resetStreakLengthsToNormalPresenterProvider.get(),
        setAllStreaksExpiringSoonPresenterProvider.get(),
        setDontShowStreaksExpiringSoonPresenterProvider.get(),
        streaksDataRefreshTimePresenterProvider.get(),
        streaksNextDailySummaryTimePresenterProvider.get());
  }

  /**
   * A static entry point that only wraps the providers. Nothing is fetched from them until get()
   * is called.
   */
  public static Factory<DebugStreaksSection> create(
      Provider<DebugShowStreaksFtuePresenter> showStreaksFtuePresenterProvider,
      Provider<DebugShowStreaksInfoDialogPresenter> showStreaksInfoDialogPresenterProvider,
      Provider<DebugShowAllStreaksPresenter> showAllStreaksPresenterProvider,
      Provider<DebugSetAllStreakLengthsPresenter> setAllStreakLengthsPresenterProvider,
      Provider<DebugResetStreakLengthsToNormalPresenter>
          resetStreakLengthsToNormalPresenterProvider,
      Provider<DebugSetAllStreaksExpiringSoonPresenter> setAllStreaksExpiringSoonPresenterProvider,
      Provider<DebugSetDontShowStreaksExpiringSoonPresenter>
          setDontShowStreaksExpiringSoonPresenterProvider,
      Provider<DebugStreaksNextDataRefreshTimePresenter> streaksDataRefreshTimePresenterProvider,
      Provider<DebugStreaksNextDailySummaryTimePresenter> streaksNextDailySummaryTimePresenterProvider) {
    return new DebugStreaksSection_Factory(
        showStreaksFtuePresenterProvider,
        showStreaksInfoDialogPresenterProvider,
        showAllStreaksPresenterProvider,
        setAllStreakLengthsPresenterProvider,
        resetStreakLengthsToNormalPresenterProvider,
        setAllStreaksExpiringSoonPresenterProvider,
        setDontShowStreaksExpiringSoonPresenterProvider,
        streaksDataRefreshTimePresenterProvider,
        streaksNextDailySummaryTimePresenterProvider);
  }

  /**
   * Builds the section from presenters that already exist, without touching any provider. The
   * arguments go in constructor order, and because all nine types differ, a swapped argument fails
   * to compile.
   */
  public static DebugStreaksSection newDebugStreaksSection(
      DebugShowStreaksFtuePresenter showStreaksFtuePresenter,
      DebugShowStreaksInfoDialogPresenter showStreaksInfoDialogPresenter,
      DebugShowAllStreaksPresenter showAllStreaksPresenter,
      DebugSetAllStreakLengthsPresenter setAllStreakLengthsPresenter,
      DebugResetStreakLengthsToNormalPresenter resetStreakLengthsToNormalPresenter,
      DebugSetAllStreaksExpiringSoonPresenter setAllStreaksExpiringSoonPresenter,
      DebugSetDontShowStreaksExpiringSoonPresenter setDontShowStreaksExpiringSoonPresenter,
      DebugStreaksNextDataRefreshTimePresenter streaksDataRefreshTimePresenter,
      DebugStreaksNextDailySummaryTimePresenter streaksNextDailySummaryTimePresenter) {
    return new DebugStreaksSection(
        showStreaksFtuePresenter,
        showStreaksInfoDialogPresenter,
        showAllStreaksPresenter,
        setAllStreakLengthsPresenter,
        resetStreakLengthsToNormalPresenter,
        setAllStreaksExpiringSoonPresenter,
        setDontShowStreaksExpiringSoonPresenter,
        streaksDataRefreshTimePresenter,
        streaksNextDailySummaryTimePresenter);
  }
}
