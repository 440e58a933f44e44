/*
 * Holds the shared badge manager, badge presenter factory, navigator and tracking helper, so
 * callers only supply a user id. Each create call builds a new section presenter, which loads that
 * user's badges right away in its constructor.
 */
package com.meldelix.words2.ui.badge.badgecase.collection.section;

import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.W2BadgeTaxonomyHelper;
import com.meldelix.words2.navigators.BadgeDetailViewNavigator;
import com.meldelix.words2.ui.badge.W2BadgePresenterFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2BadgeCaseCollectionSectionPresenterFactory {

    private final W2BadgeManager badgeManager;
    private final W2BadgePresenterFactory presenterFactory;
    private final BadgeDetailViewNavigator navigator;
    private final W2BadgeTaxonomyHelper taxonomyHelper;

    @Inject
    public W2BadgeCaseCollectionSectionPresenterFactory(W2BadgeManager badgeManager,
                                                        W2BadgePresenterFactory presenterFactory,
                                                        BadgeDetailViewNavigator navigator,
                                                        W2BadgeTaxonomyHelper taxonomyHelper) {
        this.badgeManager = badgeManager;
        this.presenterFactory = presenterFactory;
        this.navigator = navigator;
        this.taxonomyHelper = taxonomyHelper;
    }

    /**
     * Nothing is cached: calling create twice for the same user gives two presenters with separate
     * badge and detail lists.
     */
    public W2BadgeCaseCollectionSectionPresenter create(long userId) {
        return new W2BadgeCaseCollectionSectionPresenter(userId, badgeManager, presenterFactory, navigator, taxonomyHelper);
    }

}
