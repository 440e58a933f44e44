/*
 * Dagger factory for W2BadgeCaseCollectionSectionFactory. It keeps the five providers, and each
 * get() wraps them in a new factory without calling any of them. No dependency is resolved until
 * that factory's create runs.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.badge.domain.MarkBadgeSeenUseCase;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BadgeCaseCollectionSectionFactory_Factory implements Factory<W2BadgeCaseCollectionSectionFactory> {
  private final Provider<MarkBadgeSeenUseCase> markBadgeSeenUseCaseProvider;

  private final Provider<W2BadgePresenterFactory> presenterFactoryProvider;

  /**
   * Carries no qualifier here; the span_size qualifier is declared only on the injected
   * constructor it feeds.
   */
  private final Provider<Integer> spanSizeProvider;

  private final Provider<BadgeDetailViewNavigator> detailViewNavigatorProvider;

  private final Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider;

  public W2BadgeCaseCollectionSectionFactory_Factory(Provider<MarkBadgeSeenUseCase> markBadgeSeenUseCaseProvider, Provider<W2BadgePresenterFactory> presenterFactoryProvider, Provider<Integer> spanSizeProvider, Provider<BadgeDetailViewNavigator> detailViewNavigatorProvider, Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider) {
    this.markBadgeSeenUseCaseProvider = markBadgeSeenUseCaseProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.spanSizeProvider = spanSizeProvider;
    this.detailViewNavigatorProvider = detailViewNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public W2BadgeCaseCollectionSectionFactory get() {
    // A new factory is returned on each call, but all of them share the same five providers.
    return new W2BadgeCaseCollectionSectionFactory(markBadgeSeenUseCaseProvider, presenterFactoryProvider, spanSizeProvider, detailViewNavigatorProvider, taxonomyHelperProvider);
  }

  /**
   * Static entry point that builds this factory from the five providers, equivalent to calling the
   * constructor.
   */
  public static Factory<W2BadgeCaseCollectionSectionFactory> create(
      Provider<MarkBadgeSeenUseCase> markBadgeSeenUseCaseProvider, Provider<W2BadgePresenterFactory> presenterFactoryProvider, Provider<Integer> spanSizeProvider, Provider<BadgeDetailViewNavigator> detailViewNavigatorProvider, Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider) {
    return new W2BadgeCaseCollectionSectionFactory_Factory(markBadgeSeenUseCaseProvider, presenterFactoryProvider, spanSizeProvider, detailViewNavigatorProvider, taxonomyHelperProvider);
  }
}
