/*
 * Badge case grid section that turns badge user data into presenters and handles badge taps.
 * setupBadges builds the badge presenters, a parallel list of detail presenters, a title row and
 * null-badge filler; getPresenters returns null until it has run. A tap finds the matching detail
 * presenter by string identifier, logs the click through the taxonomy helper and has the navigator
 * open the browser dialog. onDismiss closes that dialog through the same navigator.
 */
package com.meldelix.words2.badge.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.words2.badge.domain.MarkBadgeSeenUseCase;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

@AutoFactory
public class W2BadgeCaseCollectionSection implements W2BadgePresenter.Interactor, Section {

    private final MarkBadgeSeenUseCase markBadgeSeenUseCase;
    private final W2BadgePresenterFactory presenterFactory;
    private final BadgeDetailViewNavigator detailViewNavigator;
    private List<RecyclerViewPresenter> presenters;
    private W2BadgeTaxonomyHelper taxonomyHelper;
    private int spanSize;
    /**
     * Holds only the W2BadgePresenter entries, each wrapped; title and filler presenters are left
     * out.
     */
    private List<W2BadgeDetailPresenter> detailPresenters;

    public W2BadgeCaseCollectionSection(@Provided MarkBadgeSeenUseCase markBadgeSeenUseCase, @Provided W2BadgePresenterFactory presenterFactory, @Named("span_size") @Provided int spanSize, @Provided BadgeDetailViewNavigator detailViewNavigator, @Provided W2BadgeTaxonomyHelper taxonomyHelper) {
        this.markBadgeSeenUseCase = markBadgeSeenUseCase;
        this.taxonomyHelper = taxonomyHelper;
        this.presenterFactory = presenterFactory;
        this.spanSize = spanSize;
        this.detailViewNavigator = detailViewNavigator;
    }

    public void setupBadges(List<BadgeUserDataController> badges) {
        // The section passes itself as the last argument; it implements
        // W2BadgePresenter.Interactor.
        this.presenters = this.presenterFactory.create(this.markBadgeSeenUseCase, badges, this);
        List<W2BadgeDetailPresenter> badgeDetailPresenters = new ArrayList<>();
        if (!ListUtils.isEmpty(presenters)) {
            for (RecyclerViewPresenter badgePresenter : presenters) {
                if (badgePresenter instanceof W2BadgePresenter) {
                    badgeDetailPresenters.add(new W2BadgeDetailPresenter((W2BadgePresenter) badgePresenter));
                }
            }
        }
        detailPresenters = badgeDetailPresenters;

        // Counted before the title is added, so the count covers every presenter from the factory,
        // including any that are not W2BadgePresenter.
        int badgeCount = this.presenters.size();
        RecyclerViewPresenter section = new W2BadgeCaseSectionTitlePresenter(R.string.badge_case_weekly_challenge_header, badgeCount);
        section.setSpanSize(spanSize);
        // The title goes first and spans spanSize (3 under BadgeCaseDxModule's span_size binding).
        // The factory's list must accept additions.
        this.presenters.add(0, section);
        // Pads to at least 12 badge cells. With 5 badges, 7 null badges follow, giving 13 entries
        // counting the title; with 12 or more badges nothing is added.
        if (badgeCount < 12) {
            for(int i = 0; i < 12 - badgeCount;i++) {
                this.presenters.add(presenterFactory.createNullBadge());
            }
        }
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return this.presenters;
    }


    @Override
    public void onClickBadge(W2BadgePresenter presenter) {
        // With no detail presenters there is nothing to browse, so the tap is neither tracked nor
        // navigated.
        if (ListUtils.isEmpty(detailPresenters)) {
            return;
        }
        W2BadgeDetailPresenter selectedPresenter = null;
        // Linear scan in which the first identifier match wins. If nothing matches,
        // selectedPresenter stays null and the dialog opens without scrolling to a badge.
        for (W2BadgeDetailPresenter badgePresenter : detailPresenters) {
            if (presenter.getStringIdentifier().equals(badgePresenter.getStringIdentifier())) {
                selectedPresenter = badgePresenter;
                break;
            }
        }

        // Tracking happens before navigation, so the click is logged even when the navigator skips
        // a finishing activity.
        taxonomyHelper.trackBadgeCaseBadgeClicked(presenter.getStringIdentifier());
        detailViewNavigator.execute(BadgeDetailViewNavigatorData.create(detailPresenters, selectedPresenter));
    }

    @Override
    public void onDismiss() {
        detailViewNavigator.dismiss();
    }
}
