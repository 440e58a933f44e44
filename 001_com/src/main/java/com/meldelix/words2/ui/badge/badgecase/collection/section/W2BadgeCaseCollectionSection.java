package com.meldelix.words2.ui.badge.badgecase.collection.section;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.badge.BadgeUserDataController;
import com.meldelix.words2.badge.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.usecase.MarkBadgeSeenUseCase;
import com.meldelix.words2.navigators.BadgeDetailViewNavigator;
import com.meldelix.words2.navigators.BadgeDetailViewNavigatorData;
import com.meldelix.words2.ui.badge.W2BadgePresenter;
import com.meldelix.words2.ui.badge.W2BadgePresenterFactory;
import com.meldelix.words2.ui.badge.badgecase.W2BadgeCaseSectionTitlePresenter;
import com.meldelix.words2.ui.badge.detailview.W2BadgeDetailPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

/**
 * Section listing a user's badges in the badge case grid; it also handles badge clicks by opening
 * the detail browser on the clicked badge.
 */
@AutoFactory
public class W2BadgeCaseCollectionSection implements W2BadgePresenter.Interactor, Section {
    private List<RecyclerViewPresenter> presenters;
    private final MarkBadgeSeenUseCase markBadgeSeenUseCase;
    private final W2BadgePresenterFactory presenterFactory;
    private int spanSize;
    private BadgeDetailViewNavigator detailViewNavigator;
    private List<W2BadgeDetailPresenter> badgePresenters;
    private W2BadgeTaxonomyHelper taxonomyHelper;

    public W2BadgeCaseCollectionSection(@Provided MarkBadgeSeenUseCase markBadgeSeenUseCase,
                                 @Provided W2BadgePresenterFactory presenterFactory, // Allows creation of Badge Presenters
                                 @Named("span_size") @Provided int spanSize, // grid span size used by the section title
                                 @Provided BadgeDetailViewNavigator detailViewNavigator, // Allows starting detail view nav
                                 @Provided W2BadgeTaxonomyHelper taxonomyHelper) {
        this.markBadgeSeenUseCase = markBadgeSeenUseCase;
        this.taxonomyHelper = taxonomyHelper;
        this.presenterFactory = presenterFactory;
        this.spanSize = spanSize;
        this.detailViewNavigator = detailViewNavigator;
    }

    /**
     * Rebuilds the presenter list on every call; the finished list starts with a title presenter,
     * then the factory's presenters, then padding null badges.
     */
    public void setupBadges(List<BadgeUserDataController> badges) {
        presenters = presenterFactory.create(markBadgeSeenUseCase, badges, this);

        // Only W2BadgePresenter entries are wrapped for the detail browser, so null badges and
        // other presenter types never show there.
        List<W2BadgeDetailPresenter> theBadgePresenters = new ArrayList<W2BadgeDetailPresenter>();
        if (!ListUtils.isEmpty(presenters)) {
            for (RecyclerViewPresenter p : presenters) {
                if (p instanceof W2BadgePresenter) {
                    theBadgePresenters.add(new W2BadgeDetailPresenter((W2BadgePresenter)p));
                }
            }
        }
        badgePresenters = theBadgePresenters;

        // The collection is padded with null badges so that it shows at least 12 badges
        int badgeSize = presenters.size();
        RecyclerViewPresenter titlePresenter = new W2BadgeCaseSectionTitlePresenter(R.string.badge_case_weekly_challenge_header, badgeSize);
        titlePresenter.setSpanSize(spanSize);
        // The title goes to index 0 after the badge count is taken, so the grid shows the header
        // first.
        presenters.add(0, titlePresenter);

        // For example, 5 badges get 7 null badges, giving 13 entries with the title; 12 or more
        // badges get no padding.
        if (badgeSize < 12) {
            int nullBadgesNeeded = 12 - badgeSize;
            for (int i = 0; i < nullBadgesNeeded; ++i) {
                presenters.add(presenterFactory.createNullBadge());
            }
        }
    }

    // Section API
    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }

    // Interactor API
    @Override
    public void onClickBadge(W2BadgePresenter badgePresenter) {
        // With no real badges there is nothing to browse, so clicks are ignored.
        if (!ListUtils.isEmpty(badgePresenters)) {
            W2BadgeDetailPresenter selectedPresenter = null;

            for (W2BadgeDetailPresenter p : badgePresenters) {
                // Matching is by string identifier; if none matches, selectedPresenter stays null
                // and the browser opens without scrolling to a badge.
                if (badgePresenter.getStringIdentifier().equals (p.getStringIdentifier())) {
                    selectedPresenter = p;
                    break;
                }
            }

            taxonomyHelper.trackBadgeCaseBadgeClicked(badgePresenter.getStringIdentifier());
            BadgeDetailViewNavigatorData data = BadgeDetailViewNavigatorData.create(badgePresenters, selectedPresenter);
            this.detailViewNavigator.execute(data);
        }
    }

    @Override
    public void onDismiss() {
        detailViewNavigator.dismiss();
    }
}
