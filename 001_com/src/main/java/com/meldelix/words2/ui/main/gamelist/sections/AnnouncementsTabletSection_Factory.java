/*
 * Dagger factory for AnnouncementsTabletSection, with the same shape as the phone section's
 * factory. Each get call asks each provider once and builds the section, whose constructor already
 * sets the header title and offline-overlay flag. It then runs the members injector on the section
 * before returning it. create is a static wrapper around the constructor with identical arguments.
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

public final class AnnouncementsTabletSection_Factory
    implements Factory<AnnouncementsTabletSection> {
  /**
   * Runs after the constructor, so injected members are not yet set while the constructor
   * configures the header presenter.
   */
  private final MembersInjector<AnnouncementsTabletSection> membersInjector;

  private final Provider<AnnouncementsHeaderPresenter> headerPresenterProvider;

  private final Provider<CommsChannelPresenter> commsChannelPresenterProvider;

  private final Provider<WordOfTheDayPresenter> wordOfTheDayPresenterProvider;

  private final Provider<CommsChannelManager> commsChannelManagerProvider;

  public AnnouncementsTabletSection_Factory(MembersInjector<AnnouncementsTabletSection> membersInjector,
      Provider<AnnouncementsHeaderPresenter> headerPresenterProvider,
      Provider<CommsChannelPresenter> commsChannelPresenterProvider,
      Provider<WordOfTheDayPresenter> wordOfTheDayPresenterProvider,
      Provider<CommsChannelManager> commsChannelManagerProvider) {  
    // These asserts fire only with assertions enabled. With them off, a null argument is kept and
    // throws when get first uses it.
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
  public AnnouncementsTabletSection get() {  
    // Provider order matches the constructor: header, comms channel, word of the day, manager.
    return MembersInjectors.injectMembers(membersInjector, new AnnouncementsTabletSection(
        headerPresenterProvider.get(), commsChannelPresenterProvider.get(), wordOfTheDayPresenterProvider.get(), commsChannelManagerProvider.get()));
  }

  /**
   * Lets callers hold the factory through the Factory interface without naming this class.
   */
  public static Factory<AnnouncementsTabletSection> create(MembersInjector<AnnouncementsTabletSection> membersInjector,
      Provider<AnnouncementsHeaderPresenter> headerPresenterProvider,
      Provider<CommsChannelPresenter> commsChannelPresenterProvider,
      Provider<WordOfTheDayPresenter> wordOfTheDayPresenterProvider,
      Provider<CommsChannelManager> commsChannelManagerProvider) {  
    return new AnnouncementsTabletSection_Factory(membersInjector, headerPresenterProvider, commsChannelPresenterProvider, wordOfTheDayPresenterProvider, commsChannelManagerProvider);
  }
}
