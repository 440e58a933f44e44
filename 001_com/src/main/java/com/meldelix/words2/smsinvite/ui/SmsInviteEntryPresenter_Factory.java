/*
 * Builds SmsInviteEntryPresenter for Dagger by resolving the navigator and manager providers on
 * each get call; create wraps the two providers.
 */
package com.meldelix.words2.smsinvite.ui;

import com.meldelix.words2.smsinvite.domain.SmsInviteManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsInviteEntryPresenter_Factory implements Factory<SmsInviteEntryPresenter> {
  private final Provider<SmsInviteNavigator> navigatorProvider;

  private final Provider<SmsInviteManager> managerProvider;

  public SmsInviteEntryPresenter_Factory(Provider<SmsInviteNavigator> navigatorProvider,
      Provider<SmsInviteManager> managerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public SmsInviteEntryPresenter get() {
    // Each call builds a new presenter, and its constructor reads string resources through the
    // inherited context.
    return new SmsInviteEntryPresenter(navigatorProvider.get(), managerProvider.get());
  }

  public static Factory<SmsInviteEntryPresenter> create(Provider<SmsInviteNavigator> navigatorProvider,
      Provider<SmsInviteManager> managerProvider) {
    return new SmsInviteEntryPresenter_Factory(navigatorProvider, managerProvider);
  }
}
