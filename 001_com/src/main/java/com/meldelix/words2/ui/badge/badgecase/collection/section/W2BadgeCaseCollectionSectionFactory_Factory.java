/*
 * Supplies W2BadgeCaseCollectionSectionFactory objects through Dagger's Factory interface. It
 * keeps the five dependency providers. Into every factory it builds it passes the providers
 * themselves, not their values, so no dependency is read until that factory's create runs. The
 * static create is the entry point for building one of these from a set of providers.
 */
package com.meldelix.words2.ui.badge.badgecase.collection.section;

import com.meldelix.words2.badge.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.usecase.MarkBadgeSeenUseCase;
import com.meldelix.words2.navigators.BadgeDetailViewNavigator;
import com.meldelix.words2.ui.badge.W2BadgePresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BadgeCaseCollectionSectionFactory_Factory implements Factory<W2BadgeCaseCollectionSectionFactory> {
  private final Provider<MarkBadgeSeenUseCase> markBadgeSeenUseCaseProvider;

  private final Provider<W2BadgePresenterFactory> presenterFactoryProvider;

  private final Provider<Integer> spanSizeProvider;

  private final Provider<BadgeDetailViewNavigator> detailViewNavigatorProvider;

  private final Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider;

  public W2BadgeCaseCollectionSectionFactory_Factory(Provider<MarkBadgeSeenUseCase> markBadgeSeenUseCaseProvider, Provider<W2BadgePresenterFactory> presenterFactoryProvider, Provider<Integer> spanSizeProvider, Provider<BadgeDetailViewNavigator> detailViewNavigatorProvider, Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, when get is called on it.
    assert markBadgeSeenUseCaseProvider != null;
    this.markBadgeSeenUseCaseProvider = markBadgeSeenUseCaseProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
    assert spanSizeProvider != null;
    this.spanSizeProvider = spanSizeProvider;
    assert detailViewNavigatorProvider != null;
    this.detailViewNavigatorProvider = detailViewNavigatorProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public final W2BadgeCaseCollectionSectionFactory get() {
    // Nothing is cached: each get returns a new factory, and all of them share the same provider
    // instances.
    return new W2BadgeCaseCollectionSectionFactory(markBadgeSeenUseCaseProvider, presenterFactoryProvider, spanSizeProvider, detailViewNavigatorProvider, taxonomyHelperProvider);
  }

  public static Factory<W2BadgeCaseCollectionSectionFactory> create(Provider<MarkBadgeSeenUseCase> markBadgeSeenUseCaseProvider, Provider<W2BadgePresenterFactory> presenterFactoryProvider, Provider<Integer> spanSizeProvider, Provider<BadgeDetailViewNavigator> detailViewNavigatorProvider, Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider) {  
    // Same as calling the constructor, but typed as the Factory interface.
    return new W2BadgeCaseCollectionSectionFactory_Factory(markBadgeSeenUseCaseProvider, presenterFactoryProvider, spanSizeProvider, detailViewNavigatorProvider, taxonomyHelperProvider);
  }
}
