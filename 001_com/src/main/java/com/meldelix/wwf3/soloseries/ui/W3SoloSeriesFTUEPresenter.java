/*
 * Decides whether the introduction screen is shown and records its outcome. The constructor passes
 * the configured moves-per-level to the view at once. On entering the fragment, if the UI state
 * manager says the introduction is due, the presenter marks a popup as showing, records the
 * tooltip as clicked, starts the view's animation and logs a view event off the main thread. A tap
 * on the close area logs the tap and stores the clicked flag in the repository, and leaving the
 * fragment clears the popup flag.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import javax.inject.Inject;

public class W3SoloSeriesFTUEPresenter extends BaseFragmentPresenter<W3SoloSeriesFTUEView> {
    final W3SoloSeriesTaxonomyHelper taxonomyHelper;
    private final W3SoloSeriesManager seriesManager;
    private final W3SoloSeriesRepository seriesRepository;
    private W3SoloSeriesEOSConfig eosConfig;
    private SoloSeriesUIStateManager uiStateManager;

    @Inject
    public W3SoloSeriesFTUEPresenter(@NonNull W3SoloSeriesFTUEView mFragmentView,
                                     W3SoloSeriesTaxonomyHelper taxonomyHelper,
                                     W3SoloSeriesManager seriesManager,
                                     W3SoloSeriesRepository seriesRepository,
                                     final W3SoloSeriesEOSConfig eosConfig,
                                     SoloSeriesUIStateManager uiStateManager) {
        super(mFragmentView);
        this.taxonomyHelper = taxonomyHelper;
        this.seriesManager = seriesManager;
        this.seriesRepository = seriesRepository;
        this.eosConfig = eosConfig;
        this.uiStateManager = uiStateManager;

        // This runs during construction, before the fragment reads movesLimit in onCreateView.
        mFragmentView.setMovesLimit(eosConfig.getPlayerMovesPerLevel());
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // Nothing happens when the check fails, so the popup flag stays as it was until
        // onLeaveFragment clears it.
        if (uiStateManager.shouldShowGameslistFtue()) {
            // Prevent other popups from showing while this FTUE is presented
            uiStateManager.setShowingPopup(true);
            uiStateManager.setTooltipFtueClicked();
            this.view.startSoloProgressionFtue();

            // Logging runs on the shared AsyncTask executor so it does not delay the animation
            // starting on the UI thread.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    // Track an FTUE view
                    taxonomyHelper.trackFTUEInterstitialView();
                }
            });
        }
    }

    /**
     * Called from the fragment's close handler after it has already navigated back.
     */
    protected void onInterstitialClicked() {
        taxonomyHelper.trackFTUEGotIt();
        seriesRepository.setTooltipFtueClicked();
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        // Cleared on every exit, even when the introduction was not shown, so other popups can
        // appear again.
        uiStateManager.setShowingPopup(false);
    }
}
