/*
 * Dagger factory for FindMoreGamesPhoneSection. It keeps one provider per constructor parameter
 * (four presenters and two managers) and hands their values to the constructor in declared order
 * whenever get() is called. create() is a static shortcut to the same constructor.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.words2.facebook.ui.FacebookPresenter;
import com.meldelix.words2.friendslist.ui.FriendsPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmsInvitePresenter;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesPhoneSection_Factory implements Factory<FindMoreGamesPhoneSection> {
  /**
   * The provider fields line up one to one with the section constructor's parameters. Adding a
   * parameter there needs a field, a constructor argument and a get() argument here.
   */
  private final Provider<FriendsPresenter> friendsPresenterProvider;

  private final Provider<SmartMatchPresenter> smartMatchPresenterProvider;

  private final Provider<FacebookPresenter> facebookPresenterProvider;

  private final Provider<SmsInvitePresenter> smsInvitePresenterProvider;

  private final Provider<SmsInviteManager> smsInviteManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public FindMoreGamesPhoneSection_Factory(
      Provider<FriendsPresenter> friendsPresenterProvider,
      Provider<SmartMatchPresenter> smartMatchPresenterProvider,
      Provider<FacebookPresenter> facebookPresenterProvider,
      Provider<SmsInvitePresenter> smsInvitePresenterProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    // Each assert checks its provider only when assertions are enabled; with them off, a null
    // provider is kept and throws a NullPointerException in get().
    assert friendsPresenterProvider != null;
    this.friendsPresenterProvider = friendsPresenterProvider;
    assert smartMatchPresenterProvider != null;
    this.smartMatchPresenterProvider = smartMatchPresenterProvider;
    assert facebookPresenterProvider != null;
    this.facebookPresenterProvider = facebookPresenterProvider;
    assert smsInvitePresenterProvider != null;
    this.smsInvitePresenterProvider = smsInvitePresenterProvider;
    assert smsInviteManagerProvider != null;
    this.smsInviteManagerProvider = smsInviteManagerProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  /**
   * Builds a new section per call; the section constructor then sets span sizes, backgrounds and
   * the tracking value on the presenters fetched here.
   */
  @Override
  public final FindMoreGamesPhoneSection get() {
    return new FindMoreGamesPhoneSection(
        friendsPresenterProvider.get(),
        smartMatchPresenterProvider.get(),
        facebookPresenterProvider.get(),
        smsInvitePresenterProvider.get(),
        smsInviteManagerProvider.get(),
        facebookManagerProvider.get());
  }

  /**
   * Returns a new factory over the same six providers, in the same order as the constructor.
   */
  public static Factory<FindMoreGamesPhoneSection> create(
      Provider<FriendsPresenter> friendsPresenterProvider,
      Provider<SmartMatchPresenter> smartMatchPresenterProvider,
      Provider<FacebookPresenter> facebookPresenterProvider,
      Provider<SmsInvitePresenter> smsInvitePresenterProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new FindMoreGamesPhoneSection_Factory(
        friendsPresenterProvider,
        smartMatchPresenterProvider,
        facebookPresenterProvider,
        smsInvitePresenterProvider,
        smsInviteManagerProvider,
        facebookManagerProvider);
  }
}
