/*
 * Drives a three-step first-time flow, WELCOME to POST_WELCOME to COMPLETED, starting from the
 * state the repository holds and saving each step through advanceState(). Callers set a
 * post-welcome action, check canShowWelcomeFtue(), then call run() with the activity. run() may
 * advance two steps and may schedule the friends list on the UI thread. onLogout() saves WELCOME
 * again, while skipFtuesForDeeplink() changes only the in-memory state.
 */
package com.meldelix.wwf3.ftuev4.domain;

import android.util.Log;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.onboarding.domain.OnboardingV2EOSConfig;
import com.meldelix.words2.onboarding.domain.OnboardingV2Manager;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.ftuev4.data.FTUEV4Repository;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3FTUEV4Manager
{
    private static String logTag = "W3FTUEV4Manager";
    public static String welcomeKey = "ftue_welcome";
    private final FTUEV4Repository repository;
    private final OnboardingV2EOSConfig onboardingConfig;
    private final OnboardingV2Manager onboardingManager;

    private W3FTUEV4State state;
    /**
     * Kept in memory only and never persisted. run() reads it in the POST_WELCOME step to decide
     * whether completion must wait until FTUE v3 can be viewed.
     */
    private FTUE_ACTION postWelcomeAction = FTUE_ACTION.NONE;

    @Inject
    public W3FTUEV4Manager(FTUEV4Repository repository,
                           OnboardingV2EOSConfig onboardingConfig,
                           OnboardingV2Manager onboardingManager)
    {
        this.repository = repository;
        this.onboardingConfig = onboardingConfig;
        state = this.repository.getState();
        this.onboardingManager = onboardingManager;
    }

    // State Transitions

    public void setPostWelcomeAction(FTUE_ACTION action)
    {
        postWelcomeAction = action;
    }

    public boolean isCompleted()
    {
        return state == W3FTUEV4State.COMPLETED;
    }

    public void markWelcomeFTUECompleted()
    {
        // Only advance while still in the WELCOME state
        if (state == W3FTUEV4State.WELCOME) {
            advanceState(); // WELCOME -> POST_WELCOME
        }
    }

    public void skipWelcomeFtue() {
        // Only advance while still in the WELCOME state
        if (state == W3FTUEV4State.WELCOME) {
            advanceState(); // WELCOME -> POST_WELCOME
        }
    }

    /**
     * Because nothing is saved, a manager built after a restart reads the persisted state again.
     */
    public void skipFtuesForDeeplink()
    {
        // Assign COMPLETED, no need to save
        state = W3FTUEV4State.COMPLETED;
    }

    // Boolean rules checkers

    public boolean canShowWelcomeFtue()
    {
        // All four checks must hold. Example: a device whose default game language is not English
        // never gets the welcome step, even in WELCOME.
        return !onboardingConfig.allowScriptedPlay() // don't show during scripted play
                && state == W3FTUEV4State.WELCOME
                && Words2Config.isWelcomeFTUEEnabled()
                && LocalizationManager.getDeviceDefaultGameLanguage() == GameLanguage.ENGLISH; // fts are for english only
    }

    /**
     * Example: from WELCOME with SHOW_FTUE_V3 and FTUE v3 viewable, the state is saved as
     * POST_WELCOME. The recursive call then saves COMPLETED, posts the friends list and returns
     * true, which the outer call returns too. If FTUE v3 is not viewable, the state stays
     * POST_WELCOME and false is returned, so a later run() tries again.
     */
    public boolean run(Words3UXActivity activity) {
        boolean showDelayedFriendsList = false;
        Words3UXActivity delayedFriendsListActivity = activity;
        switch (state) {
            case WELCOME:
                advanceState(); // WELCOME -> POST_WELCOME
                showDelayedFriendsList = run(activity); // call run to handle the next step
                break;
            case POST_WELCOME:
                // Complete unless FTUE v3 is requested but can't be viewed yet
                if (postWelcomeAction == FTUE_ACTION.SHOW_FTUE_V3 ? onboardingManager.canViewFTUEV3() : true) {
                    advanceState(); // POST_WELCOME -> COMPLETED
                }

                // This switch runs after the possible advance above, so with SHOW_REACT_UX or NONE
                // the flow is already COMPLETED and nothing more is shown.
                switch(postWelcomeAction) {
                    case SHOW_FTUE_V3: {
                        if (onboardingManager.canViewFTUEV3()) {
                            // show the friends list on the UI thread
                            UIUtils.runOnUIThread(() -> showFriendsList(delayedFriendsListActivity));
                            return true;
                        }
                        break;
                    }
                    case SHOW_REACT_UX: {
                        break;
                    }
                    default: break;
                }
                break;
            case COMPLETED:
                Log.e(logTag, "Attemting to run ftuev4 when already completed");
                break;
        }

        // True only when the SHOW_FTUE_V3 branch scheduled the friends list.
        return showDelayedFriendsList;
    }

    /**
     * Saves even from COMPLETED, where the state is left unchanged, so the stored value matches
     * the in-memory one after this call.
     */
    private void advanceState() {
        switch (state) {
            case WELCOME:
                state = W3FTUEV4State.POST_WELCOME;
                break;
            case POST_WELCOME:
                state = W3FTUEV4State.COMPLETED;
                break;
            default:
                break;
        }

        repository.saveState(state);
    }


    /**
     * This runs later on the UI thread, so the activity is checked again; a null or finishing
     * activity gets nothing.
     */
    private static void showFriendsList(Words3UXActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.onShowFriendsList(true, false);
        }
    }

    public void onLogout()
    {
        // Resetting both fields and persisting WELCOME lets the next account go through the whole
        // flow again.
        postWelcomeAction = FTUE_ACTION.NONE;
        state = W3FTUEV4State.WELCOME;
        repository.saveState(state);
    }

    public enum FTUE_ACTION {
        NONE,
        SHOW_FTUE_V3,
        SHOW_REACT_UX
    }
}
