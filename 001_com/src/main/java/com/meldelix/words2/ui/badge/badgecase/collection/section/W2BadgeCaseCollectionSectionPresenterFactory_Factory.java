/*
 * Supplies the section presenter factory to dependency injection. It keeps one Provider per
 * constructor argument, and on each get() it pulls a value from every provider and passes them to
 * the factory's constructor in the same order. The static create method wraps four providers into
 * this Factory.
 */
package com.meldelix.words2.ui.badge.badgecase.collection.section;

import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.W2BadgeTaxonomyHelper;
import com.meldelix.words2.navigators.BadgeDetailViewNavigator;
import com.meldelix.words2.ui.badge.W2BadgePresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BadgeCaseCollectionSectionPresenterFactory_Factory
        implements Factory<W2BadgeCaseCollectionSectionPresenterFactory> {
  private final Provider<W2BadgeManager> badgeManagerProvider;
  private final Provider<W2BadgePresenterFactory> presenterFactoryProvider;
  private final Provider<BadgeDetailViewNavigator> navigatorProvider;
  private final Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider;

  public W2BadgeCaseCollectionSectionPresenterFactory_Factory(
          Provider<W2BadgeManager> badgeManagerProvider,
          Provider<W2BadgePresenterFactory> presenterFactoryProvider,
          Provider<BadgeDetailViewNavigator> navigatorProvider,
          Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails later, when get() dereferences it.
    assert badgeManagerProvider != null;
    this.badgeManagerProvider = badgeManagerProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public final W2BadgeCaseCollectionSectionPresenterFactory get() {
    return new W2BadgeCaseCollectionSectionPresenterFactory(
            badgeManagerProvider.get(),
            presenterFactoryProvider.get(),
            navigatorProvider.get(),
            taxonomyHelperProvider.get());
  }

  /**
   * Same as the constructor, but the result is typed as the Factory interface.
   */
  public static Factory<W2BadgeCaseCollectionSectionPresenterFactory> create(
          Provider<W2BadgeManager> badgeManagerProvider,
          Provider<W2BadgePresenterFactory> presenterFactoryProvider,
          Provider<BadgeDetailViewNavigator> navigatorProvider,
          Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider) {
    return new W2BadgeCaseCollectionSectionPresenterFactory_Factory(
            badgeManagerProvider, presenterFactoryProvider, navigatorProvider, taxonomyHelperProvider);
  }
}
