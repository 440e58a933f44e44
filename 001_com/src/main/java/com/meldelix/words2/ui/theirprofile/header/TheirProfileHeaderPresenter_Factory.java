/*
 * Builds TheirProfileHeaderPresenter instances for Dagger. Each get() takes a navigator and a
 * track helper from their providers, calls the presenter constructor, then runs the members
 * injector on the new object before returning it. create is a static shorthand for the
 * constructor.
 */
package com.meldelix.words2.ui.theirprofile.header;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TheirProfileHeaderPresenter_Factory implements Factory<TheirProfileHeaderPresenter> {
  private final MembersInjector<TheirProfileHeaderPresenter> membersInjector;
  private final Provider<CreateGameAgainstUserDialogNavigator> navigatorProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public TheirProfileHeaderPresenter_Factory(
      MembersInjector<TheirProfileHeaderPresenter> membersInjector,
      Provider<CreateGameAgainstUserDialogNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {  
    // These asserts reject null arguments only when Java assertions are enabled; otherwise nulls
    // are stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;  
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public TheirProfileHeaderPresenter get() {  
    // The providers are asked again on every call, so each presenter gets whatever instances their
    // scope yields, and field injection runs only after construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TheirProfileHeaderPresenter(navigatorProvider.get(), trackHelperProvider.get()));
  }

  public static Factory<TheirProfileHeaderPresenter> create(
      MembersInjector<TheirProfileHeaderPresenter> membersInjector,
      Provider<CreateGameAgainstUserDialogNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new TheirProfileHeaderPresenter_Factory(
        membersInjector, navigatorProvider, trackHelperProvider);
  }
}
