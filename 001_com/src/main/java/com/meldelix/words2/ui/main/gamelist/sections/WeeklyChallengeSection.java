package com.meldelix.words2.ui.main.gamelist.sections;


import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.words2.gameslist.W2TabletGameListBuilder;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.HorizontalSpacerPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeCarouselHeaderPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeCarouselPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalViewHolder;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Supplies the weekly challenge header and carousel to the game list, and acts as the header's
 * close-button handler.
 */
public class WeeklyChallengeSection implements Section, 
WeeklyChallengeCarouselHeaderPresenter.Interactor {
    /**
     * Holds the header then the carousel, in that order, for the section's lifetime; only the
     * carousel's contents change between calls.
     */
    private List<RecyclerViewPresenter> presenters = new ArrayList<>();
    private WeeklyChallengeManager challengeManager;
    private WeeklyChallengeGoalPresenterFactory goalPresenterFactory;
    private WeeklyChallengeCarouselPresenter carouselPresenter;
    private boolean isTablet;

    @Inject
    public WeeklyChallengeSection(WeeklyChallengeManager weeklyChallengeManager,
                                  WeeklyChallengeGoalPresenterFactory challengeGoalPresenterFactory,
                                  WeeklyChallengeCarouselHeaderPresenter headerPresenter,
                                  WeeklyChallengeCarouselPresenter weeklyChallengeCarouselPresenter,
                                  @Named("is_tablet") boolean isTablet) {
        challengeManager = weeklyChallengeManager;
        goalPresenterFactory = challengeGoalPresenterFactory;
        carouselPresenter = weeklyChallengeCarouselPresenter;
        // we don't monitor the offline state for tablets
        headerPresenter.setShowOverlayWhenOffline(!isTablet);
        headerPresenter.setInteractor(this);
        presenters.add(headerPresenter);
        presenters.add(carouselPresenter);
        this.isTablet = isTablet;
    }

    /**
     * Delegates to the manager; getPresenters also needs a valid challenge before anything is
     * returned.
     */
    public boolean shouldShowWeeklyChallenge() {
        return challengeManager.shouldShowGamelistCell();
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // The carousel is refilled only for a valid challenge; otherwise it keeps whatever goals
        // it had from the last valid call.
        ChallengeController challenge = challengeManager.getWeeklyChallenge();
        boolean validChallenge = WeeklyChallengeUtils.isWeeklyChallengeValid(challenge);

        if (validChallenge) {
            // This local list shadows the field: it holds the carousel's goal cells, not the
            // section's rows.
            List<RecyclerViewPresenter> presenters = new ArrayList<>();
            /**
             * On tablets the carousel goals start W2TabletGameListBuilder.cellPadding
             * from the edge. Each goal already has SIDE_MARGIN on its sides,
             * so that amount is subtracted from the spacer.
             * */
            if (isTablet) {
                presenters.add(new HorizontalSpacerPresenter(
                        W2TabletGameListBuilder.cellPadding - WeeklyChallengeGoalViewHolder.SIDE_MARGIN));
            }
            // One goal cell per goal, created with its index; zero goals leaves the carousel with
            // only the tablet spacers.
            final int goalsSize = challenge.getGoals().size();
            for (int i = 0; i < goalsSize; i++) {
                presenters.add(goalPresenterFactory.create(challenge, i));
            }
            /**
             * The same spacer closes the carousel on tablets.
             * */
            if (isTablet) {
                presenters.add(new HorizontalSpacerPresenter(
                        W2TabletGameListBuilder.cellPadding - WeeklyChallengeGoalViewHolder.SIDE_MARGIN));
            }

            // Runs even when the cell is hidden, so the carousel stays current if
            // shouldShowWeeklyChallenge later turns true.
            carouselPresenter.setPresenters(presenters);
        }

        // Returns the field list (header plus carousel), or a fresh empty list so callers never
        // receive the shared field.
        return validChallenge && shouldShowWeeklyChallenge() ? presenters : new ArrayList<>();
    }

    @Override
    public void onWeeklyChallengeHeaderCloseClicked(WeeklyChallengeCarouselHeaderPresenter presenter, RecyclerViewAdapter adapter) {
        // Passes 2 because this section contributes two rows, the header and the carousel.
        adapter.removeItem(presenter, 2);
    }
}
