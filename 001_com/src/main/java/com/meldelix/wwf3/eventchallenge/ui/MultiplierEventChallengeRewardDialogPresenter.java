/*
 * Drives the multiplier-event reward dialog by logging overlay events and routing its two buttons.
 * The constructor reads the active challenge from the manager once, and that value is reused for
 * every tracking call and for the view's text. A challenge that changes while the dialog is open
 * is therefore not seen. onShow logs "viewed" and asks the view to fill its text, and onClose
 * tells the manager the reward was acknowledged. The positive button closes the dialog, logs
 * "opened" and opens Words Live when a live activity exists. The negative button closes the dialog
 * and logs "closed".
 */
package com.meldelix.wwf3.eventchallenge.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeController;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeTaxonomyHelper;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorData;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorFactory;

import javax.inject.Inject;

public class MultiplierEventChallengeRewardDialogPresenter extends BaseDialogPresenter<MultiplierEventChallengeRewardDialogView, Void> {

    @NonNull
    private final WordsLiveNavigatorFactory navigatorFactory;
    @NonNull
    private final MultiplierEventChallengeTaxonomyHelper taxonomyHelper;

    /**
     * May be null when no challenge is active. The view checks for null before reading its texts.
     */
    private MultiplierEventChallengeController activeChallenge;
    private MultiplierEventChallengeManager challengeManager;

    @Inject
    public MultiplierEventChallengeRewardDialogPresenter(@NonNull MultiplierEventChallengeRewardDialogView view,
                                                         @NonNull DialogMvpManager dialogMvpManager,
                                                         @NonNull EventBus eventBus,
                                                         @NonNull MemoryLeakMonitor memoryLeakMonitor,
                                                         @NonNull WordsLiveNavigatorFactory navigatorFactory,
                                                         @NonNull MultiplierEventChallengeManager challengeManager,
                                                         @NonNull MultiplierEventChallengeTaxonomyHelper taxonomyHelper) {
        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);
        this.navigatorFactory = navigatorFactory;
        this.taxonomyHelper = taxonomyHelper;
        this.challengeManager = challengeManager;
        // Read while the dialog is being built, so the "viewed", "opened" and "closed" events all
        // report the same challenge.
        activeChallenge = challengeManager.getActiveChallenge();
    }

    @Override
    public void onShow() {
        super.onShow();
        taxonomyHelper.trackCompletionOverlay("viewed",
                activeChallenge);
        // Runs after the base onShow so the view fills its text once the dialog is showing. The
        // view pulls the challenge back through getActiveChallenge.
        view.loadViewData();
    }

    @Override
    public void onClose() {
        super.onClose();
        challengeManager.onRewardDialogAcknowledged();
    }

    @Nullable
    public MultiplierEventChallengeController getActiveChallenge() {
        return activeChallenge;
    }

    public void onPositiveCTAClicked() {
        // Tracking after close still works because it uses the challenge captured at construction,
        // not state owned by the dialog.
        close();
        taxonomyHelper.trackCompletionOverlay("opened",
                activeChallenge);
        Words2UXBaseActivity activity = Words2Application.getInstance().getCurrentActivity();
        // Navigation is skipped when there is no current activity or it is finishing. In that case
        // the click only closes the dialog and logs.
        if (activity != null && !activity.isFinishing()) {
            // Opens Words Live with builder defaults only, carrying no challenge details.
            navigatorFactory.create(Words2Application.getInstance().getCurrentActivity())
                            .execute(WordsLiveNavigatorData.builder().build());
        }
    }

    public void onNegativeCTAClicked() {
        close();
        taxonomyHelper.trackCompletionOverlay("closed",
                activeChallenge);
    }
}
