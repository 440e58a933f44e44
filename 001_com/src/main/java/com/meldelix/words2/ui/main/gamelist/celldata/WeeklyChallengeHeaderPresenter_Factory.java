/*
 * Dagger Factory for the weekly-challenge header presenter. get() takes a challenge manager from
 * the provider, calls the constructor and then runs member injection on the result.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WeeklyChallengeHeaderPresenter_Factory implements Factory<WeeklyChallengeHeaderPresenter> {
  private final MembersInjector<WeeklyChallengeHeaderPresenter> membersInjector;
  private final Provider<WeeklyChallengeManager> challengeManagerProvider;

  public WeeklyChallengeHeaderPresenter_Factory(
      MembersInjector<WeeklyChallengeHeaderPresenter> membersInjector,
      Provider<WeeklyChallengeManager> challengeManagerProvider) {  
    // These checks take effect only with Java assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert challengeManagerProvider != null;
    this.challengeManagerProvider = challengeManagerProvider;
  }

  @Override
  public final WeeklyChallengeHeaderPresenter get() {  
    // Each call returns a new presenter, with member injection applied after the constructor has
    // run.
    return MembersInjectors.injectMembers(
        membersInjector, new WeeklyChallengeHeaderPresenter(challengeManagerProvider.get()));
  }

  /**
   * Static entry point that wraps the members injector and the provider in a new instance of this
   * factory class.
   */
  public static Factory<WeeklyChallengeHeaderPresenter> create(
      MembersInjector<WeeklyChallengeHeaderPresenter> membersInjector,
      Provider<WeeklyChallengeManager> challengeManagerProvider) {  
    return new WeeklyChallengeHeaderPresenter_Factory(membersInjector, challengeManagerProvider);
  }
}
