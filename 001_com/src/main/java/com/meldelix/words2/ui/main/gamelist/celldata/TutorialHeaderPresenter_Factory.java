/*
 * Dagger factory for TutorialHeaderPresenter. Each get call pulls a Words2UserPreferences from its
 * provider, passes it to the constructor, and runs the members injector on the new object before
 * returning it, so no instance is cached here.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.datamodel.Words2UserPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TutorialHeaderPresenter_Factory
    implements Factory<TutorialHeaderPresenter> {
  private final MembersInjector<TutorialHeaderPresenter> membersInjector;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  public TutorialHeaderPresenter_Factory(
      MembersInjector<TutorialHeaderPresenter> membersInjector,
      Provider<Words2UserPreferences> userPreferencesProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored without any check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public final TutorialHeaderPresenter get() {
    // Constructor injection comes first, so any member-injected fields are set only after the
    // constructor body has run.
    return MembersInjectors.injectMembers(
        membersInjector, new TutorialHeaderPresenter(
            userPreferencesProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<TutorialHeaderPresenter> create(
      MembersInjector<TutorialHeaderPresenter> membersInjector,
      Provider<Words2UserPreferences> userPreferencesProvider) {
    return new TutorialHeaderPresenter_Factory(membersInjector, userPreferencesProvider);
  }
}
