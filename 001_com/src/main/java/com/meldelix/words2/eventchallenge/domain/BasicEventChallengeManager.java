/*
 * Event-type challenge manager that leaves almost all behaviour to the EventChallengeManager base
 * and supplies two overrides. One wraps a generic ChallengeController in an
 * EventChallengeController. The other reacts to an updated copy of a challenge: it scans the new
 * copy's goals, persists each newly completed goal as COMPLETED, shows an inline notification for
 * it and, if at least one goal qualified, requests fresh user data from the user center. The
 * repository, user center, application and server time provider it uses are inherited from the
 * base class.
 */
package com.meldelix.words2.eventchallenge.domain;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeGoalState;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.EventRewardDialogNavigatorFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BasicEventChallengeManager extends EventChallengeManager<EventChallengeController> {

    /**
     * Receives every dependency by injection and forwards them unchanged to the base constructor,
     * adding ChallengeType.EVENT as the final argument; the argument order must match the base
     * constructor's parameter list.
     */
    @Inject
    public BasicEventChallengeManager(Words2Application application,
                                      ChallengeRepository challengeRepository,
                                      Words2ZoomController zoomController,
                                      EconomyManager economyManager,
                                      EconomyEOSConfig economyEOSConfig,
                                      EventChallengeConfig eventChallengeConfig,
                                      ImageLoaderManager imageLoaderManager,
                                      ExceptionLogger exceptionLogger,
                                      EventChallengeWebViewNavigatorFactory webViewNavigatorFactory,
                                      EventRewardDialogNavigatorFactory rewardDialogNavigatorFactory,
                                      ChallengeManager challengeManager,
                                      EventBus eventBus,
                                      EventChallengeTaxonomyHelper eventChallengeTaxonomyHelper,
                                      PopupManager popupManager,
                                      Words2UserCenter userCenter,
                                      ServerTimeProvider serverTimeProvider,
                                      InventoryManager inventoryManager) {
        super(application, challengeRepository, zoomController, economyManager, economyEOSConfig,
                eventChallengeConfig, imageLoaderManager, exceptionLogger, webViewNavigatorFactory,
                rewardDialogNavigatorFactory, challengeManager, eventBus, eventChallengeTaxonomyHelper,
                popupManager, userCenter, serverTimeProvider, inventoryManager, ChallengeType.EVENT);
    }

    /**
     * Builds the typed wrapper from the generic challenge plus the inherited application and
     * serverTimeProvider; the EventChallengeController constructor throws
     * InvalidEventChallengeDataException when the challenge's localized custom view data or its
     * native_client section is empty.
     */
    @Override
    protected EventChallengeController createTypedChallengeController(@NonNull ChallengeController challenge) throws InvalidEventChallengeDataException {
        return new EventChallengeController(challenge, application, serverTimeProvider);
    }

    /**
     * Walks the goals of newChallenge; each goal in NEWLY_COMPLETED state is written to the
     * repository as COMPLETED and gets an inline completion notification with the three optional
     * arguments left null. Example: goals in states IN_PROGRESS, NEWLY_COMPLETED and COMPLETED
     * produce one repository write, one notification, and set newGoalComplete.
     */
    @Override
    protected void processUpdatedEventChallenge(@NonNull EventChallengeController currentChallenge,
                                                @NonNull EventChallengeController newChallenge) {
        // Emit completion notifications
        boolean newGoalComplete = false;
        for (ChallengeGoalController goalController: newChallenge.getGoals()) {
            if (goalController.getState() == ChallengeGoalState.NEWLY_COMPLETED) {
                if (goalController.getState() != ChallengeGoalState.COMPLETED) {
                    // Mark the goal as completed in the repository
                    challengeRepository.setGoalState(goalController, ChallengeGoalState.COMPLETED);
                }
                displayGoalCompletionInlineNotif(goalController, null, null, null);
                newGoalComplete = true;
            }
        }

        // If a goal was newly completed, get new UserData
        if (newGoalComplete) {
            // One user-data request is made per update, however many goals completed, and none
            // when no goal was newly completed.
            userCenter.getCurrentUserData(null);
        }
    }
}
