/*
 * AutoFactory-style factory that builds W2BadgeCaseCollectionSection instances and fills all five
 * constructor arguments from injected providers. Each create() asks every provider again, so
 * sections share an instance only where that binding is scoped.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.badge.domain.MarkBadgeSeenUseCase;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class W2BadgeCaseCollectionSectionFactory {
  private final Provider<MarkBadgeSeenUseCase> markBadgeSeenUseCaseProvider;

  private final Provider<W2BadgePresenterFactory> presenterFactoryProvider;

  private final Provider<Integer> spanSizeProvider;

  private final Provider<BadgeDetailViewNavigator> detailViewNavigatorProvider;

  private final Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider;

  @Inject
  public W2BadgeCaseCollectionSectionFactory(Provider<MarkBadgeSeenUseCase> markBadgeSeenUseCaseProvider, Provider<W2BadgePresenterFactory> presenterFactoryProvider, @Named("span_size") Provider<Integer> spanSizeProvider, Provider<BadgeDetailViewNavigator> detailViewNavigatorProvider, Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider) {
    this.markBadgeSeenUseCaseProvider = markBadgeSeenUseCaseProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.spanSizeProvider = spanSizeProvider;
    this.detailViewNavigatorProvider = detailViewNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  public final W2BadgeCaseCollectionSection create() {
    // Arguments follow the section constructor's order: use case, presenter factory, span size,
    // navigator, taxonomy helper. The span size is unboxed here, so a null Integer from its
    // provider would throw a NullPointerException.
    return new W2BadgeCaseCollectionSection(
        markBadgeSeenUseCaseProvider.get(), presenterFactoryProvider.get(), spanSizeProvider.get(), detailViewNavigatorProvider.get(), taxonomyHelperProvider.get());
  }
}
