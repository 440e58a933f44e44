/*
 * Dagger Factory for the word-of-the-day presenter. get() takes the tracking helper and the
 * navigator from their providers, calls the constructor and then runs member injection on the new
 * instance.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.WordOfTheDayNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WordOfTheDayPresenter_Factory implements Factory<WordOfTheDayPresenter> {
  private final MembersInjector<WordOfTheDayPresenter> membersInjector;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<WordOfTheDayNavigator> navigatorProvider;

  public WordOfTheDayPresenter_Factory(
      MembersInjector<WordOfTheDayPresenter> membersInjector,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<WordOfTheDayNavigator> navigatorProvider) {  
    // These null checks apply only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final WordOfTheDayPresenter get() {  
    // Member injection runs after construction, so injected members are set only once the
    // constructor has returned.
    return MembersInjectors.injectMembers(
        membersInjector, new WordOfTheDayPresenter(trackHelperProvider.get(), navigatorProvider.get()));
  }

  /**
   * Static entry point that wraps the injector and the two providers in a new instance of this
   * factory class.
   */
  public static Factory<WordOfTheDayPresenter> create(
      MembersInjector<WordOfTheDayPresenter> membersInjector,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<WordOfTheDayNavigator> navigatorProvider) {  
    return new WordOfTheDayPresenter_Factory(membersInjector, trackHelperProvider, navigatorProvider);
  }
}
