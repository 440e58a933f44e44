/*
 * Dagger factory for MatchOfTheDayFABMenuAction: it holds one provider per constructor dependency.
 * Each get() pulls a fresh value from every provider, constructs the action, then hands it to the
 * members injector for any further injection before returning it. No instance is cached here, so
 * any sharing across calls depends on the scope of the providers passed in.
 */
package com.meldelix.words2.ui.fabmenu;

import com.meldelix.words2.managers.FeaturedUserManager;
import com.meldelix.words2.navigators.CreateGameAgainstUserNavigator;
import com.meldelix.words2.navigators.DiscoverProfileSingleCardNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchOfTheDayFABMenuAction_Factory implements Factory<MatchOfTheDayFABMenuAction> {
  private final MembersInjector<MatchOfTheDayFABMenuAction> membersInjector;
  private final Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;
  private final Provider<DiscoverProfileSingleCardNavigator> discoverProfileSingleCardNavigatorProvider;
  private final Provider<FeaturedUserManager> featuredUserManagerProvider;

  public MatchOfTheDayFABMenuAction_Factory(MembersInjector<MatchOfTheDayFABMenuAction> membersInjector, Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider, Provider<DiscoverProfileSingleCardNavigator> discoverProfileSingleCardNavigatorProvider, Provider<FeaturedUserManager> featuredUserManagerProvider) {  
    // Each assert checks one argument, but only when assertions are enabled. Without them a null
    // provider is stored and surfaces as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert createGameAgainstUserNavigatorProvider != null;
    this.createGameAgainstUserNavigatorProvider = createGameAgainstUserNavigatorProvider;
    assert discoverProfileSingleCardNavigatorProvider != null;
    this.discoverProfileSingleCardNavigatorProvider = discoverProfileSingleCardNavigatorProvider;
    assert featuredUserManagerProvider != null;
    this.featuredUserManagerProvider = featuredUserManagerProvider;
  }

  @Override
  public final MatchOfTheDayFABMenuAction get() {  
    // The providers are called in constructor parameter order: create-game navigator, then
    // single-card navigator, then featured-user manager. The object is fully constructed before
    // members injection runs.
    return MembersInjectors.injectMembers(membersInjector, new MatchOfTheDayFABMenuAction(createGameAgainstUserNavigatorProvider.get(), discoverProfileSingleCardNavigatorProvider.get(), featuredUserManagerProvider.get()));
  }

  public static Factory<MatchOfTheDayFABMenuAction> create(MembersInjector<MatchOfTheDayFABMenuAction> membersInjector, Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider, Provider<DiscoverProfileSingleCardNavigator> discoverProfileSingleCardNavigatorProvider, Provider<FeaturedUserManager> featuredUserManagerProvider) {  
    return new MatchOfTheDayFABMenuAction_Factory(membersInjector, createGameAgainstUserNavigatorProvider, discoverProfileSingleCardNavigatorProvider, featuredUserManagerProvider);
  }
}
