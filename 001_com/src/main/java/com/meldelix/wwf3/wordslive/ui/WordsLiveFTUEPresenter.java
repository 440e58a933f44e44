/*
 * Drives the Words Live rules dialog shown by WordsLiveFTUEView. On show it flags the popup as
 * open in WordsLiveManager, records the first-run flag in the FTUE flow and tracks a view. On
 * close it clears the popup flag. Accepting asks the manager to record acceptance and tracks it
 * from the manager's callback, then either dispatches the FAB tutorial event or runs the deferred
 * navigation, depending on the flow. Declining tracks an exit. Every tracking call sends the
 * flow's taxonomy string and the challenge manager's prize-multiplier state.
 */
package com.meldelix.wwf3.wordslive.ui;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeController;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveTaxonomyHelper;

import javax.inject.Inject;

public class WordsLiveFTUEPresenter extends BaseDialogPresenter<WordsLiveFTUEView, Void> implements Words2AnalyticsConstants {
    private final WordsLiveManager wordsLiveManager;
    private final WordsLiveTaxonomyHelper taxonomyHelper;

    private final WordsLiveFTUENavigatorData navigatorData;
    private final WordsLiveEOSConfig eosConfig;
    private final WebViewNavigator webViewNavigator;
    private final WordsLiveNavigator navigator;

    private final WordsLiveImageLoaderManager imageLoaderManager;

    private MultiplierEventChallengeManager challengeManager;
    private MultiplierEventChallengeController activeChallenge;


    @Inject
    public WordsLiveFTUEPresenter(
            WordsLiveFTUEView view,
            WordsLiveFTUENavigatorData navigatorData,
            DialogMvpManager dialogMvpManager,
            EventBus eventBus,
            MemoryLeakMonitor memoryLeakMonitor,
            WordsLiveManager wordsLiveManager,
            WordsLiveEOSConfig eosConfig,
            WebViewNavigator webViewNavigator,
            WordsLiveNavigator navigator,
            WordsLiveTaxonomyHelper taxonomyHelper,
            WordsLiveImageLoaderManager imageLoaderManager,
            MultiplierEventChallengeManager challengeManager) {

        // Null is passed as the base presenter's data, matching the Void data type.
        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);
        // Asks the base presenter to dismiss this dialog when offline.
        setAutoDismissWhenOffline(true);

        this.navigatorData = navigatorData;
        this.wordsLiveManager = wordsLiveManager;
        this.eosConfig = eosConfig;
        this.webViewNavigator = webViewNavigator;
        this.navigator = navigator;
        this.taxonomyHelper = taxonomyHelper;
        this.imageLoaderManager = imageLoaderManager;
        this.challengeManager = challengeManager;
        // Read once here; getActiveChallenge returns this cached value, possibly null, and not
        // whatever the manager holds later.
        activeChallenge = challengeManager.getActiveChallenge();
    }

    /**
     * Opens the rules page URL from eosConfig in a web view, titled from a string resource read
     * through the host activity.
     */
    public void onLegalTextClicked() {
        WebViewNavigatorData data = WebViewNavigatorData.builder()
                .url(eosConfig.getGameRulesUrl())
                .title(getActivity().getString(R.string.words_live_rules_webview_title))
                .build();

        webViewNavigator.execute(data);
    }

    @Override
    public void onShow() {
        super.onShow();

        // Only the FTUE flow sets the shown-FTUE flag; opening from the rules screen leaves it
        // untouched.
        if (navigatorData.flowContext() == WordsLiveFTUENavigator.FlowContext.FTUE) {
            wordsLiveManager.setShowedFtue(true);
        }

        // Paired with setShowingPopup(false) in onClose.
        wordsLiveManager.setShowingPopup(true);
        // Example: opened from the rules screen, this tracks "rules_screen" with action "view".
        taxonomyHelper.trackContestRules(navigatorData.flowContext().getTaxonomyString(), "view", usePrizeMultiplierFTUEState());
    }

    @Override
    public void onClose() {
        super.onClose();
        wordsLiveManager.setShowingPopup(false);
    }

    @Nullable
    public MultiplierEventChallengeController getActiveChallenge() {
        return activeChallenge;
    }

    public void onPositiveCtaClicked() {
        // Acceptance tracking happens in the callback, and the steps below do not depend on it
        // having run.
        wordsLiveManager.acceptWordsLiveGameRules(() -> WordsLiveFTUEPresenter.this.closeDialog());

        // FTUE flow: dispatch the FAB tutorial event. GAME_RULES flow: resume the deferred
        // navigation through WordsLiveNavigator, but only if one was supplied.
        if(navigatorData.flowContext() == WordsLiveFTUENavigator.FlowContext.FTUE) {
            eventBus.dispatchEvent(new Event(Event.Type.SHOW_WORDS_LIVE_FAB_FTUE));
        } else if (navigatorData.flowContext() == WordsLiveFTUENavigator.FlowContext.GAME_RULES && navigatorData.deferredNavigatorData() != null) {
            navigator.execute(navigatorData.deferredNavigatorData());
        }

        // Closes in every flow, whether or not the manager's callback has fired yet.
        close();
    }

    // Tracks the rules being accepted once the manager reports back.
    private void closeDialog() {
            taxonomyHelper.trackContestRules(navigatorData.flowContext().getTaxonomyString(), "accept_rules", usePrizeMultiplierFTUEState());
    }

    /**
     * Tracks "exit" and closes without calling acceptWordsLiveGameRules.
     */
    public void onNegativeCtaClicked() {
        taxonomyHelper.trackContestRules(navigatorData.flowContext().getTaxonomyString(), "exit", usePrizeMultiplierFTUEState());
        close();
    }

    /**
     * Delegates to the image loader with the FTUE image type; the result arrives through callback.
     */
    public void loadFtueImage(String imageUrl, WordsLiveImageLoaderManager.Callback2 callback) {
        imageLoaderManager.loadImage(imageUrl, WordsLiveImageLoaderManager.ImageType.FTUE, callback);
    }

    /**
     * Asked of the manager on each call, unlike activeChallenge, and sent with every tracking
     * event.
     */
    public boolean usePrizeMultiplierFTUEState() {
        return challengeManager.usePrizeMultiplierFTUEState();
    }
}
