/*
 * Supplies the event carousel cell with its data and handles taps on it. When the presenter is
 * attached to an adapter, it subscribes to the data use case, stores each emitted
 * W3EventCarouselData and asks the cell to update. The cell then reads that value back through
 * getData. getData and onCellClicked each ask the score challenge manager for the active challenge
 * at call time, so logging and navigation happen only while a challenge exists. The display event
 * is logged at most once per presenter instance.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.eventchallenge.domain.EventChallengeController;
import com.meldelix.words2.eventchallenge.domain.EventChallengeManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigator;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.soloseries.ui.W3EventCarouselData;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesCarouselViewHolder;

import javax.inject.Inject;

public class EventCarouselPresenter extends RecyclerViewPresenter<Void> implements W3SoloSeriesCarouselViewHolder.Presenter {

    private EventCarouselDataUseCase dataUseCase;
    private EventChallengeWebViewNavigator webViewNavigator;
    private EventChallengeManager scoreChallengeManager;
    private EventChallengeTaxonomyHelper taxonomyHelper;

    private W3EventCarouselData carouselData;
    /**
     * Set by the first getData call that finds an active challenge and never reset, so later
     * redraws of the same cell log nothing more.
     */
    private boolean hasTrackedDisplay;

    @Inject
    EventCarouselPresenter(EventCarouselDataUseCase dataUseCase, EventChallengeWebViewNavigator webViewNavigator,
                           ScoreEventChallengeManager scoreChallengeManager, EventChallengeTaxonomyHelper taxonomyHelper) {
        super(W3SoloSeriesCarouselViewHolder.class);

        this.dataUseCase = dataUseCase;
        this.webViewNavigator = webViewNavigator;
        this.scoreChallengeManager = scoreChallengeManager;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void onAttachedToAdapter() {
        // The use case gets null as its input. Emitted values go to setCarouselData and failures
        // go to onLoadError. The subscription is handed to the base class rather than kept in a
        // field.
        registerSubscription(
                dataUseCase.execute(null,
                        carouselData -> setCarouselData(carouselData),
                        throwable -> onLoadError(throwable)
                )
        );
    }

    private void setCarouselData(W3EventCarouselData carouselData) {
        // The next getData call returns this value, so it must be stored before the cell is told
        // to update.
        this.carouselData = carouselData;
        updateCellSafe();
    }

    @Override
    public W3EventCarouselData getData() {
        EventChallengeController activeChallenge = scoreChallengeManager.getActiveChallenge();

        // Only track the display event if we have a challenge active, and once while this presenter is alive
        if (activeChallenge != null && !hasTrackedDisplay) {
            hasTrackedDisplay = true;
            taxonomyHelper.trackEventCellDisplayed(activeChallenge.getName(), null,
                    activeChallenge.getCompletionPercent(true));
        }

        // Null until the use case first emits, even when a challenge is already active.
        return carouselData;
    }

    @Override
    public void onCellClicked() {
        EventChallengeController activeChallenge = scoreChallengeManager.getActiveChallenge();
        if (activeChallenge != null) {
            // Opens the challenge web view first and then logs the click. With no active challenge
            // a tap does nothing at all.
            webViewNavigator.execute(activeChallenge);
            taxonomyHelper.trackEventCellClicked(activeChallenge.getName(), null,
                    activeChallenge.getCompletionPercent(true));
        }
    }

    /**
     * Leaves carouselData unchanged, so the cell keeps the last loaded value, or null if nothing
     * has loaded yet.
     */
    private static void onLoadError(Throwable e) {
    }
}
