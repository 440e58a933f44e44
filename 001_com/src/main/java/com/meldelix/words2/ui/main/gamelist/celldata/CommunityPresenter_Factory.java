/*
 * Dagger factory for CommunityPresenter that pulls a navigator, a community manager and a tablet
 * flag from providers on every get call. It constructs the presenter and then applies member
 * injection. The static create method only wraps the constructor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.managers.Words2CommunityManager;
import com.meldelix.words2.navigators.CommunityNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityPresenter_Factory implements Factory<CommunityPresenter> {
  private final MembersInjector<CommunityPresenter> membersInjector;

  private final Provider<CommunityNavigator> navigatorProvider;

  private final Provider<Words2CommunityManager> communityManagerProvider;

  private final Provider<Boolean> isTabletProvider;

  public CommunityPresenter_Factory(
      MembersInjector<CommunityPresenter> membersInjector,
      Provider<CommunityNavigator> navigatorProvider,
      Provider<Words2CommunityManager> communityManagerProvider,
      Provider<Boolean> isTabletProvider) {
    // Active only with assertions enabled; without them a null provider surfaces as an exception
    // in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert communityManagerProvider != null;
    this.communityManagerProvider = communityManagerProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public final CommunityPresenter get() {
    // The Boolean from isTabletProvider is unboxed into the constructor's boolean parameter, so a
    // null value throws NullPointerException here.
    CommunityPresenter instance = new CommunityPresenter(
        navigatorProvider.get(), communityManagerProvider.get(), isTabletProvider.get());
    // Runs after construction, so members injected here are not available to the constructor body.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommunityPresenter> create(
      MembersInjector<CommunityPresenter> membersInjector,
      Provider<CommunityNavigator> navigatorProvider,
      Provider<Words2CommunityManager> communityManagerProvider,
      Provider<Boolean> isTabletProvider) {
    return new CommunityPresenter_Factory(
        membersInjector, navigatorProvider, communityManagerProvider, isTabletProvider);
  }
}
