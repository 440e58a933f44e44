/*
 * Creates TipsAndTricksSection objects for dagger from three stored providers. Each get() pulls a
 * header presenter, a tutorial presenter and the user preferences, then passes them to a new
 * section. The static create() builds the same factory as the constructor.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.tutorial.ui.TutorialHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.TutorialPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is an implementation of the dagger2 recommended method
 * for constructor injection.
 *
 * This method of injecting heavily reduces the amount of boilerplate needed.
 */
public final class TipsAndTricksSection_Factory implements Factory<TipsAndTricksSection> {
  private final Provider<TutorialHeaderPresenter>
      headerPresenterProvider;

  private final Provider<TutorialPresenter> tutorialPresenterProvider;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  public TipsAndTricksSection_Factory(Provider<TutorialHeaderPresenter> headerPresenterProvider,
                                      Provider<TutorialPresenter> tutorialPresenterProvider,
                                      Provider<Words2UserPreferences> userPreferencesProvider) {
    // Each assert guards against a null provider only when assertions are enabled. Otherwise the
    // null is kept and surfaces as a NullPointerException when get() calls it.
    assert headerPresenterProvider != null;
    this.headerPresenterProvider = headerPresenterProvider;
    assert tutorialPresenterProvider != null;
    this.tutorialPresenterProvider = tutorialPresenterProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public final TipsAndTricksSection get() {
    // Argument order matches the section constructor: header, tutorial cell, preferences. Because
    // a new section is built per call, its presenter list holds whatever the providers return
    // during this call.
    return new TipsAndTricksSection(headerPresenterProvider.get(), tutorialPresenterProvider.get(), userPreferencesProvider.get());
  }

  public static Factory<TipsAndTricksSection> create(Provider<TutorialHeaderPresenter> headerPresenterProvider,
                                                     Provider<TutorialPresenter> tutorialPresenterProvider,
                                                     Provider<Words2UserPreferences> userPreferencesProvider) {
    // Returned as the Factory interface, so callers depend only on that type and not on this
    // class.
    return new TipsAndTricksSection_Factory(headerPresenterProvider,
                                            tutorialPresenterProvider,
                                            userPreferencesProvider);
  }
}
