/*
 * Drives one carousel cell: once attached to the adapter it subscribes to the carousel data use
 * case, keeps the latest W3EventCarouselData for the view holder to read through getData, and logs
 * load errors. A click records tracking events, passes to the EOS config whether the tooltip was
 * already viewed, then navigates. setFeatureCarouselPosition has to be called before any click for
 * tracking to report the cell's position.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesCarouselDataUseCase;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;

import javax.inject.Inject;

public class W3SoloSeriesCarouselPresenter extends RecyclerViewPresenter<Void> implements W3SoloSeriesCarouselViewHolder.Presenter {

    private final W3SoloSeriesTaxonomyHelper taxonomyHelper;
    private final W3SoloSeriesNavigator navigator;
    private final W3SoloSeriesRepository repository;
    private W3SoloSeriesCarouselDataUseCase carouselDataUseCase;
    private W3EventCarouselData data;
    private ExceptionLogger exceptionLogger;
    private W3SoloSeriesEOSConfig eosConfig;
    private SoloSeriesUIStateManager uiStateManager;
    private SoloSeriesStateManager stateManager;

    /**
     * Stays -1 until setFeatureCarouselPosition is called; click tracking passes the value on
     * unchanged.
     */
    private int featureCarouselPosition = -1;

    @Inject
    W3SoloSeriesCarouselPresenter(W3SoloSeriesTaxonomyHelper taxonomyHelper,
                          W3SoloSeriesNavigator navigator,
                          W3SoloSeriesRepository repository,
                          W3SoloSeriesCarouselDataUseCase carouselDataUseCase,
                          ExceptionLogger exceptionLogger,
                          W3SoloSeriesEOSConfig eosConfig,
                          SoloSeriesUIStateManager uiStateManager,
                          SoloSeriesStateManager stateManager) {
        super(W3SoloSeriesCarouselViewHolder.class);
        this.taxonomyHelper = taxonomyHelper;
        this.navigator = navigator;
        this.repository = repository;
        this.carouselDataUseCase = carouselDataUseCase;
        this.exceptionLogger = exceptionLogger;
        this.eosConfig = eosConfig;
        this.uiStateManager = uiStateManager;
        this.stateManager = stateManager;
    }

    @Override
    public void onAttachedToAdapter() {
        // The use case runs with no parameters, and its subscription is handed to
        // registerSubscription together with the success and error callbacks.
        registerSubscription(carouselDataUseCase.execute(null,
                this::onDataLoaded,
                this::onDataError));
    }

    private void onDataLoaded(W3EventCarouselData data) {
        // Stored before updateCellSafe, so a view holder setup that reads getData sees the new
        // value.
        this.data = data;
        updateCellSafe();
    }

    private void onDataError(Throwable throwable) {
        // Errors are only logged; data keeps its previous value, so the cell keeps what it showed.
        exceptionLogger.caughtException(throwable);
    }

    public void setFeatureCarouselPosition(int position) {
        this.featureCarouselPosition = position;
    }

    @Override
    public W3EventCarouselData getData() {
        // Null until the first successful load; the view holder's setup binds nothing in that
        // case.
        return data;
    }

    @Override
    public void onCellClicked() {
        // Tracking runs first, with the current-or-next event string and this cell's position.
        taxonomyHelper.trackFCCellClicked(stateManager.getCurrentOrNextEventString(), featureCarouselPosition);
        // If the user has already viewed the FC tooltip,
        // then the user has completed FTUE and transitioned to FC click.
        boolean completedFTUE = uiStateManager.hasViewedFeatureCarouselTooltip();
        eosConfig.setClickFlowFeatureCarousel(completedFTUE);
        // track FTUE FC Click
        if (completedFTUE) {
            taxonomyHelper.trackFTUEFeatureCarouselClick();
        }
        // Navigation comes last, after tracking and the config update.
        navigator.execute(null /* params */);
    }

}
