/*
 * Creates W2BadgeCaseCollectionSection instances with their injected collaborators. It holds one
 * Provider per dependency and calls get on each of them inside create. Each new section therefore
 * receives whatever the providers yield at that moment, not values fixed when the factory was
 * built.
 */
package com.meldelix.words2.ui.badge.badgecase.collection.section;

import com.meldelix.words2.badge.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.usecase.MarkBadgeSeenUseCase;
import com.meldelix.words2.navigators.BadgeDetailViewNavigator;
import com.meldelix.words2.ui.badge.W2BadgePresenterFactory;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class W2BadgeCaseCollectionSectionFactory {
  private final Provider<MarkBadgeSeenUseCase> markBadgeSeenUseCaseProvider;

  private final Provider<W2BadgePresenterFactory> presenterFactoryProvider;

  /**
   * Qualified "span_size" to match the section constructor's named parameter; the Integer is
   * unboxed to int when create runs.
   */
  private final Provider<Integer> spanSizeProvider;

  private final Provider<BadgeDetailViewNavigator> detailViewNavigatorProvider;

  private final Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider;

  @Inject
  public W2BadgeCaseCollectionSectionFactory(
      Provider<MarkBadgeSeenUseCase> markBadgeSeenUseCaseProvider,
      Provider<W2BadgePresenterFactory> presenterFactoryProvider,
      @Named(value = "span_size") Provider<Integer> spanSizeProvider,
      Provider<BadgeDetailViewNavigator> detailViewNavigatorProvider,
      Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider) {
    this.markBadgeSeenUseCaseProvider = markBadgeSeenUseCaseProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.spanSizeProvider = spanSizeProvider;
    this.detailViewNavigatorProvider = detailViewNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Each call builds a new, empty section, and setupBadges still has to be called on it before
   * use.
   */
  public final W2BadgeCaseCollectionSection create() {
    return new W2BadgeCaseCollectionSection(
    markBadgeSeenUseCaseProvider.get(),
    presenterFactoryProvider.get(),
    spanSizeProvider.get(),
    detailViewNavigatorProvider.get(),
    taxonomyHelperProvider.get());
  }
}
