/*
 * Android fragment that hosts the game board, passing lifecycle events to three delegates: one for
 * game data, one for the GL surface and one for interstitial ads. Each fragment callback touches
 * them in a set order; for example, pause stops data, then the GL surface, then ads. As the
 * board's dialog handler, it shows error, out-of-sync and corrupt-game alerts and routes button
 * clicks by dialog ordinal. When the retired-coach dialog is accepted, it creates an offline solo
 * game and makes it the current game, doing the follow-up work on the GL thread.
 */
package com.meldelix.words2.game.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.words2.Constants;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2Constants;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.olddialogs.NewAlertDialogFragment;
import com.meldelix.wwf3.common.widget.Words2ProgressView;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.game.gameboard.GameboardDataDelegate;
import com.meldelix.words2.game.gameboard.GameboardInterstitialDelegate;
import com.meldelix.words2.game.gameboard.GameboardLifecycleDelegate;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

/**
 * Implements IGameboardDialogHandler so that the data delegate can ask this fragment to show the
 * alerts defined below.
 */
public class Words2GameFragment extends Words2UXBaseFragment implements GameboardDataDelegate.IGameboardDialogHandler {

    /**
     * Null until onCreateView runs. It stays null if the layout has no surface_view_overlay, and
     * the show/hide loading methods check for that.
     */
    private View overlayView;
    /**
     * Looked up only inside overlayView, so it stays null whenever the overlay is missing.
     */
    private Words2ProgressView loadingView;

    /**
     * Field initializers run before the constructor body, so both delegates exist by the time the
     * constructor registers this fragment with the data delegate.
     */
    private GameboardInterstitialDelegate interstitialDelegate = W2ComponentProvider.get().provideGameboardInterstitialDelegate();

    GameboardDataDelegate dataDelegate = W2ComponentProvider.get().provideGameboardDataDelegate();
    /**
     * Unlike the two delegates above, this one is assigned in the constructor, after the dialog
     * handler has been set.
     */
    GameboardLifecycleDelegate lifecycleDelegate;

    public Words2GameFragment() {
        super();
        // Registers this fragment so the data delegate's dialog requests (showErrorDialog,
        // showCorruptGameMessage and the others) come back here.
        dataDelegate.setGameboardDialogHandler(this);
        lifecycleDelegate = W2ComponentProvider.get().provideGameboardLifecycleDelegate();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // An interstitial ad is also requested on every resume and on every unhide, so this runs
        // again each time the fragment becomes visible.
        interstitialDelegate.createInterstitialAd();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resume order is data first, then ad resume, then the GL surface, with a new interstitial
        // requested last. onPause reverses the data-then-surface part.
        dataDelegate.resume();

        interstitialDelegate.onResumeActivity();

        lifecycleDelegate.resumeGLSurfaceView();

        interstitialDelegate.createInterstitialAd();
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // onHiddenChanged can arrive when the fragment is not attached. Returning early keeps the
        // native layer and the delegates from being told about a fragment that is not on screen.
        if (!isAdded()) {
            return;
        }

        // The native side learns of the hidden state before GL updates are paused or resumed.
        Words2Callbacks.onHiddenChanged(isHidden);

        if (isHidden) {
            // Hiding pauses only the GL thread's updates; the surface view itself is paused only
            // in onPause.
            lifecycleDelegate.pauseGLThreadUpdate();

            interstitialDelegate.onPauseActivity();
        } else {
            lifecycleDelegate.resumeGLThreadUpdate();

            interstitialDelegate.createInterstitialAd();
        }
    }

    @Override
    public void destroyAdViews() {
        interstitialDelegate.destroyAdViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Records a marker for native crash reports before the view, and with it the GL surface,
        // is created.
        Words2Bindings.logExtraInfoForNativeCrash("Words2GameFragment.onCreateView");
        View view = lifecycleDelegate.createView(inflater, parent);

        // Get loading views so we can hide them as appropriate.
        ViewGroup overlappedLayout = view.findViewById(R.id.game_layout);
        overlayView = overlappedLayout.findViewById(R.id.surface_view_overlay);
        if (overlayView != null) {
            loadingView = overlayView.findViewById(R.id.game_fragment_loading);
        }

        // The ad delegate gets both the board view and this fragment. onDestroy clears both before
        // destroying the ad views.
        interstitialDelegate.setGameboardView(view);
        interstitialDelegate.setGameFragment(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // References are cleared first so the ad delegate no longer points at a fragment being
        // destroyed when destroyAdViews runs.
        interstitialDelegate.setGameboardView(null);
        interstitialDelegate.setGameFragment(null);

        interstitialDelegate.destroyAdViews();
    }

    @Override
    public void onPause() {
        super.onPause();

        dataDelegate.pause();

        lifecycleDelegate.pauseGLSurfaceView();

        interstitialDelegate.onPauseActivity();
    }

    public boolean IsAttachedToGame() {
        return lifecycleDelegate.IsAttachedToGame();
    }

    public boolean IsOverlayVisible(){
        // Only View.VISIBLE counts; an overlay set to INVISIBLE or GONE reports false.
        return overlayView.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the overlay and then the spinner inside it, checking each for null.
     */
    public void showGameboardLoading() {
        if (overlayView != null) {
            overlayView.setVisibility(View.VISIBLE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideGameboardLoading() {
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        // After the overlay is gone, the GL surface is shown again through the lifecycle delegate.
        lifecycleDelegate.showSurfaceView();
    }

    @Override
    public void showSubmitInvalidMoveDialog() {
        // Uses the GameFragment_OutOfSync ordinal from Constants.DialogId as the dialog id and
        // passes no title.
        showDialog(NewAlertDialogFragment.createGeneralOkayDialog(
                        getContext(),
                        Constants.DialogId.GameFragment_OutOfSync.ordinal(),
                        null,
                        getSafeString(R.string.game_over_out_of_sync)));
    }

    @Override
    public void showErrorDialog(final AppModelErrorCode error, final String errorDescription) {
        // Three cases. CoachRetired offers to create a solo game, with a cancel button.
        // TooManyOfflineGames shows the supplied description with OK only. Any other code falls
        // through to the generic error dialog.
        if (error == AppModelErrorCode.CoachRetired) {
            final int positiveButton = R.string.create_solo_play_game;
            final String negativeText = getString(R.string.general_cancel);
            // Counts the dialog view. The "create" and "cancel" counts are logged later in the
            // button and cancel callbacks for the same ordinal.
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("view");
            // The message comes from Words2Config.getNoWordsCoachError(), not from
            // errorDescription. The positive button's click comes back to onPositiveButtonClicked
            // under this ordinal.
            showAlertDialog(Words2Constants.Words2DialogId.GameFragment_CoachRetired.dialogOrdinal(),
                    getString(R.string.words_coach_retired_title),
                    getString(Words2Config.getNoWordsCoachError()), getString(positiveButton), null, negativeText);
        } else if (error == AppModelErrorCode.TooManyOfflineGames) {
            Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("view");
            // Uses the caller's errorDescription as the message. Its positive click only logs a
            // "click" count.
            showAlertDialog(Words2Constants.Words2DialogId.GameFragment_TooManyOfflineGames.dialogOrdinal(),
                    getString(R.string.dialog_error), errorDescription,
                    getString(R.string.general_ok), null, null);
        } else {
            showAlertDialog(Words2Constants.Words2DialogId.GameFragment_Generic.dialogOrdinal(),
                    getString(R.string.dialog_error), errorDescription,
                    getString(R.string.general_ok), null, null);
        }
    }

    @Override
    public void showCorruptGameMessage() {
        final String title = getString(R.string.entergame_json_error_title);
        final String message = getString(R.string.entergame_json_error_body);
        final String ok = getString(R.string.entergame_json_error_ok);
        // OK-only alert; no button handler below reacts to this ordinal.
        showAlertDialog(Words2Constants.Words2DialogId.GameFragment_CorruptGameboard.dialogOrdinal(),
                title, message, ok, null, null);
    }

    @Override
    public void onPositiveButtonClicked(int dialogOrdinal, String stringValue) {
        // Button clicks are told apart only by comparing dialog ordinals. Any ordinal not matched
        // here is ignored.
        if (Words2Constants.Words2DialogId.GameFragment_CoachRetired.dialogOrdinal() == dialogOrdinal) {
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("create");
            // Both outcomes hop onto the GL thread through runOnGLThread before touching the
            // fragment or the game center.
            AppModelCallback<Game> callback = new AppModelCallback<Game>() {
                @Override
                public void onError(final AppModelErrorCode error, final String errorDescription) {
                    lifecycleDelegate.runOnGLThread(() -> {
                        // By the time the runnable runs, the fragment may have been removed, so no
                        // dialog is shown and nothing is tracked.
                        if (!isAdded()) {
                            return;
                        }
                        // Feeding the error back into showErrorDialog means a second CoachRetired
                        // error would offer the same dialog again.
                        showErrorDialog(error, errorDescription);
                        // Only the two game-limit codes get a tracking reason; for example,
                        // UserNotFound is logged as "failed" with a null reason.
                        String errorText = null;
                        if (error == AppModelErrorCode.TooManyGames || error == AppModelErrorCode.TooManyOfflineGames) {
                            errorText = "too_many_games_limit";
                        }
                        Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("failed", errorText, null);
                    });
                }

                @Override
                public void onComplete(final Game game) {
                    lifecycleDelegate.runOnGLThread(() -> {
                        // The new game becomes the current game, and the data delegate's callback
                        // handles the result of that switch.
                        AppModelCallback<IGameManager> callback = dataDelegate.onCreateSetCurrentGameCallback();
                        Words2Application.getInstance().getGameCenter().setCurrentGame(game.getGameId(), callback);
                        // Two events are logged in a row, "first_move" then "succeeded", each with
                        // the new game's language and country code.
                        Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("first_move", null,
                                LocalizationManager.toLanguageAndCountryCode(game.getLocale()));
                        Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("succeeded", null,
                                LocalizationManager.toLanguageAndCountryCode(game.getLocale()));
                    });
                }
            };
            try {
                // Builds an offline solo game for the current user with English game data and -1L.
                // getUserId can throw before the create call starts.
                W2ComponentProvider.get().provideGameCreateManager().createOfflineGame(callback, Words2Application.getInstance().getUserCenter().getUserId(),
                        GameCreateType.OfflineSoloMode, -1L, GameData.createForLanguage("en"));
            } catch (UserNotFoundException e) {
                // A missing user goes through the same onError path, so the error is shown on the
                // GL thread and falls to the generic dialog branch.
                callback.onError(AppModelErrorCode.UserNotFound, getString(R.string.error_message_user_not_found));
            }
        } else if (Words2Constants.Words2DialogId.GameFragment_TooManyOfflineGames.dialogOrdinal() == dialogOrdinal) {
            Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("click");
        }
    }

    @Override
    public void onNegativeButtonClicked(int dialogOrdinal, String stringValue) {
        // Pressing the negative button and dismissing the dialog both log the same "cancel" event,
        // and only for the coach dialog.
        if (Words2Constants.Words2DialogId.GameFragment_CoachRetired.dialogOrdinal() == dialogOrdinal) {
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("cancel");
        }
    }

    @Override
    public void onDialogCanceled(int dialogOrdinal) {
        if (Words2Constants.Words2DialogId.GameFragment_CoachRetired.dialogOrdinal() == dialogOrdinal) {
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("cancel");
        }
    }
}
