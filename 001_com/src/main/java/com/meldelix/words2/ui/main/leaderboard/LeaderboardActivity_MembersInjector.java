/*
 * Sets the facebookManager field of a LeaderboardActivity from a Provider, calling get() on it
 * each time members are injected. create is a static factory for the injector. The static setter
 * fills the same field from a provider it is given, without the null check that injectMembers
 * performs.
 */
package com.meldelix.words2.ui.main.leaderboard;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaderboardActivity_MembersInjector implements MembersInjector<LeaderboardActivity> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public LeaderboardActivity_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<LeaderboardActivity> create(Provider<FacebookManager> facebookManagerProvider) {
      return new LeaderboardActivity_MembersInjector(facebookManagerProvider);
  }

  @Override
  public void injectMembers(LeaderboardActivity instance) {
    // A null activity fails fast instead of throwing from the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.facebookManager = facebookManagerProvider.get();
  }

  public static void injectMFacebookManager(LeaderboardActivity instance, Provider<FacebookManager> facebookManagerProvider) {
    instance.facebookManager = facebookManagerProvider.get();
  }
}
