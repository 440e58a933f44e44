/*
 * Builds the badge list for one user's badge-case section and answers the section view holder's
 * queries about it. The constructor runs initBadges once. That asks the badge manager for the
 * user's badge data, pairs each badge with a detail presenter for the detail pager, and pads the
 * list to twelve entries with null badges. Clicks from each real badge presenter come back through
 * onClickBadge. It hands the whole detail list and the clicked badge's detail presenter to the
 * navigator, then records the click.
 */
package com.meldelix.words2.ui.badge.badgecase.collection.section;

import com.meldelix.wfframework.badge.BadgeMetaDataController;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.W2BadgeTaxonomyHelper;
import com.meldelix.words2.navigators.BadgeDetailViewNavigator;
import com.meldelix.words2.navigators.BadgeDetailViewNavigatorData;
import com.meldelix.words2.ui.badge.W2BadgePresenter;
import com.meldelix.words2.ui.badge.W2BadgePresenter.Interactor;
import com.meldelix.words2.ui.badge.W2BadgePresenterFactory;
import com.meldelix.words2.ui.badge.detailview.W2BadgeDetailPresenter;
import com.meldelix.words2.ui.common.viewpager.ViewPagerPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class W2BadgeCaseCollectionSectionPresenter extends RecyclerViewPresenter
        implements W2BadgePresenter.Interactor,
        W2BadgeCaseCollectionSectionViewHolder.Presenter {

    private final W2BadgePresenterFactory presenterFactory;
    private List<W2BadgePresenter> badgePresenters;
    private final W2BadgeManager badgeManager;
    private final long userId;

    /**
     * Count of real badges, taken before padding: with 9 badges it stays 9 even though the list
     * then holds 12 entries.
     */
    private int numBadges = 0;
    private boolean allBadgeDataLoaded;

    private HashMap<RecyclerViewPresenter, W2BadgeDetailPresenter> presenterDetailMap = new HashMap<>();
    private List<ViewPagerPresenter> viewPagerPresenters = new ArrayList<>();

    private BadgeDetailViewNavigator navigator;
    private final W2BadgeTaxonomyHelper taxonomyHelper;

    public W2BadgeCaseCollectionSectionPresenter(long userId, W2BadgeManager badgeManager,
                                                 W2BadgePresenterFactory presenterFactory,
                                                 BadgeDetailViewNavigator navigator,
                                                 W2BadgeTaxonomyHelper taxonomyHelper) {
        super(W2BadgeCaseCollectionSectionViewHolder.class);

        this.badgeManager = badgeManager;
        this.userId = userId;
        this.presenterFactory = presenterFactory;
        this.navigator = navigator;
        this.taxonomyHelper = taxonomyHelper;

        setShowOverlayWhenOffline(false);
        // Runs last because initBadges reads badgeManager, userId and presenterFactory, which are
        // assigned above.
        initBadges();
    }

    private void initBadges() {
        badgePresenters = presenterFactory.create(badgeManager, badgeManager.getBadgeUserDatasForUser(userId), true);

        BadgeMetaDataController badgeMetaData = badgeManager.getBadgeMetaDataForUser(userId);
        int onboardingTotalNumBadges = (badgeMetaData != null)? badgeMetaData.getNumBadges() : 0;
        numBadges = badgePresenters.size();
        // True only when meta-data exists and its badge count equals the number of presenters.
        // With no meta-data the total falls back to 0, and the flag is false even when the user
        // has no badges.
        allBadgeDataLoaded = numBadges == onboardingTotalNumBadges && badgeMetaData != null;

        // All badges should have custom data
        if (allBadgeDataLoaded) {
            for (W2BadgePresenter presenter : badgePresenters) {
                if (!presenter.hasCustomData()) {
                    allBadgeDataLoaded = false;
                    break;
                }
            }
        }

        // Pair each badge with a detail presenter for the badge detail pager
        for (W2BadgePresenter presenter : badgePresenters) {
            // Each real badge reports clicks to this presenter. The null badges added below get no
            // interactor and no detail presenter.
            presenter.setInteractor(this);
            W2BadgeDetailPresenter detailPresenter = new W2BadgeDetailPresenter(presenter);
            viewPagerPresenters.add(detailPresenter);
            presenterDetailMap.put(presenter, detailPresenter);
        }

        // Fill any empty spaces with null badges if there are fewer than 12 badges
        if (numBadges < 12) {
            // For example, 9 badges add 3 null badges for a list of 12, and 12 or more add none.
            // The list returned by the presenter factory must accept add.
            for (int i = 0; i < (12 - numBadges); i++) {
                badgePresenters.add(presenterFactory.createNullBadge());
            }
        }
    }

    public boolean hasAllBadgeData() {
        return allBadgeDataLoaded;
    }

    @Override
    public int getNumBadges() {
        return numBadges;
    }

    @Override
    public List<W2BadgePresenter> getBadgePresenters() {
        return badgePresenters;
    }

    @Override
    public int getDefaultTitleResId() {
        return R.string.badge_case_weekly_challenge_header;
    }

    @Override
    public void onClickBadge(W2BadgePresenter presenter) {
        // The map lookup matches on the clicked presenter itself, so only presenters paired in
        // initBadges find a detail presenter.
        navigator.execute(BadgeDetailViewNavigatorData.create(viewPagerPresenters,
                presenterDetailMap.get(presenter)));
        taxonomyHelper.trackBadgeCaseBadgeClicked(presenter.getStringIdentifier());
    }

}
