/*
 * Dagger factory for AnnouncementsPhoneSection. Each get call asks each of the four presenter and
 * manager providers once and passes the results to the injected constructor. It then hands the new
 * section to the members injector before returning it. The static create method only wraps the
 * constructor and takes the same five arguments in the same order.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.managers.CommsChannelManager;
import com.meldelix.words2.ui.main.gamelist.celldata.AnnouncementsHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.CommsChannelPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.WordOfTheDayPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnnouncementsPhoneSection_Factory implements Factory<AnnouncementsPhoneSection> {
  /**
   * Applied after construction, so any field or method injection on the section happens only once
   * the constructor has run.
   */
  private final MembersInjector<AnnouncementsPhoneSection> membersInjector;

  private final Provider<AnnouncementsHeaderPresenter> headerPresenterProvider;

  private final Provider<CommsChannelPresenter> commsChannelPresenterProvider;

  private final Provider<WordOfTheDayPresenter> wordOfTheDayPresenterProvider;

  private final Provider<CommsChannelManager> commsChannelManagerProvider;

  public AnnouncementsPhoneSection_Factory(
      MembersInjector<AnnouncementsPhoneSection> membersInjector,
      Provider<AnnouncementsHeaderPresenter> headerPresenterProvider,
      Provider<CommsChannelPresenter> commsChannelPresenterProvider,
      Provider<WordOfTheDayPresenter> wordOfTheDayPresenterProvider,
      Provider<CommsChannelManager> commsChannelManagerProvider) {
    // Checked only when the JVM runs with assertions enabled. With them off, a null argument is
    // stored and throws when get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert headerPresenterProvider != null;
    this.headerPresenterProvider = headerPresenterProvider;
    assert commsChannelPresenterProvider != null;
    this.commsChannelPresenterProvider = commsChannelPresenterProvider;
    assert wordOfTheDayPresenterProvider != null;
    this.wordOfTheDayPresenterProvider = wordOfTheDayPresenterProvider;
    assert commsChannelManagerProvider != null;
    this.commsChannelManagerProvider = commsChannelManagerProvider;
  }

  @Override
  public AnnouncementsPhoneSection get() {
    // injectMembers returns the instance it was given, so the caller receives the same section the
    // constructor built.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AnnouncementsPhoneSection(
            headerPresenterProvider.get(),
            commsChannelPresenterProvider.get(),
            wordOfTheDayPresenterProvider.get(),
            commsChannelManagerProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and returns the factory through the Factory
   * interface type.
   */
  public static Factory<AnnouncementsPhoneSection> create(
      MembersInjector<AnnouncementsPhoneSection> membersInjector,
      Provider<AnnouncementsHeaderPresenter> headerPresenterProvider,
      Provider<CommsChannelPresenter> commsChannelPresenterProvider,
      Provider<WordOfTheDayPresenter> wordOfTheDayPresenterProvider,
      Provider<CommsChannelManager> commsChannelManagerProvider) {
    return new AnnouncementsPhoneSection_Factory(
        membersInjector,
        headerPresenterProvider,
        commsChannelPresenterProvider,
        wordOfTheDayPresenterProvider,
        commsChannelManagerProvider);
  }
}
