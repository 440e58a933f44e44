/*
 * Hosts the game board screen and hands most of its work to three delegates taken from
 * W2ComponentProvider. The data and lifecycle delegates are fetched in the constructor, and the
 * interstitial delegate is fetched in a field initializer, so all three exist before any lifecycle
 * callback runs. onCreateView builds the board view, finds the loading overlay, and links the view
 * and this fragment to the interstitial delegate; onDestroy removes those links. Each lifecycle
 * callback (resume, pause, hide, show) passes on to the delegates in a fixed order, and the dialog
 * callbacks only record analytics counts for particular dialog ids.
 */
package com.meldelix.wwf3.game.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Constants.Words2DialogId;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.widget.Words2ProgressView;
import com.meldelix.wwf3.game.gameboard.GameboardDataDelegate;
import com.meldelix.wwf3.game.gameboard.GameboardInterstitialDelegate;
import com.meldelix.wwf3.game.gameboard.GameboardLifecycleDelegate;
import com.meldelix.wwf3.jni.Words2Bindings;
import com.meldelix.wwf3.jni.Words2Callbacks;

// This class holds the Gameboard view
public class Words2GameFragment extends Words2UXBaseFragment implements GameboardDataDelegate.IGameboardDialogHandler {
    public GameboardDataDelegate dataDelegate;
    public GameboardLifecycleDelegate lifecycleDelegate;
    /**
     * Field initializers run before the constructor body, so this delegate is already set when the
     * constructor fetches the other two.
     */
    public GameboardInterstitialDelegate interstitialDelegate = W2ComponentProvider.get().provideGameboardInterstitialDelegate();
    public View overlayView;
    public Words2ProgressView loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Words2Bindings.logExtraInfoForNativeCrash("Words2GameFragment.onCreateView");
        // The lifecycle delegate inflates the board, so the overlay and loading lookups below
        // search inside the view it returns.
        View gameView = lifecycleDelegate.createView(inflater, container);

        ViewGroup layout = (ViewGroup) gameView.findViewById(R.id.game_layout);
        overlayView = layout.findViewById(R.id.surface_view_overlay);
        // loadingView is looked up only when the overlay exists; otherwise it stays null, and the
        // show and hide methods check for that.
        if (overlayView != null) {
            loadingView = (Words2ProgressView) overlayView.findViewById(R.id.game_fragment_loading);
        }

        // The interstitial delegate keeps this view and fragment until onDestroy sets both back to
        // null.
        interstitialDelegate.setGameboardView(gameView);
        interstitialDelegate.setGameFragment(this);
        return gameView;
    }

    public Words2GameFragment() {
        super();
        dataDelegate = W2ComponentProvider.get().provideGameboardDataDelegate();
        // Registers this fragment to receive destroyAdViews and showCorruptGameMessage calls from
        // the data delegate.
        dataDelegate.setGameboardDialogHandler(this);
        lifecycleDelegate = W2ComponentProvider.get().provideGameboardLifecycleDelegate();
    }

    public boolean IsAttachedToGame() {
        return lifecycleDelegate.IsAttachedToGame();
    }

    public boolean IsOverlayVisible() {
        // overlayView is read with no null check, so this requires that onCreateView has already
        // run and found the overlay.
        return (overlayView.getVisibility() == View.VISIBLE);
    }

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
        // Hiding the loading overlay is what brings the board's surface view back through the
        // lifecycle delegate.
        lifecycleDelegate.showSurfaceView();
    }

    @Override
    public void onPositiveButtonClicked(int dialogId, String tag) {
        // Dialogs are told apart by comparing ordinals; an id with no branch here, such as the
        // corrupt-game dialog, is ignored.
        if (Words2DialogId.GameFragment_CoachRetired.dialogOrdinal() == dialogId) {
            // Nothing to do for the retired-coach dialog.
        } else if (Words2DialogId.GameFragment_TooManyOfflineGames.dialogOrdinal() == dialogId) {
            Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("click");
        }
    }

    @Override
    public void onNegativeButtonClicked(int dialogId, String tag) {
        if (Words2DialogId.GameFragment_CoachRetired.dialogOrdinal() == dialogId) {
            // Tapping the negative button and cancelling the dialog record the same "cancel" count
            // for the coach dialog.
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("cancel");
        }
    }

    @Override
    public void onDialogCanceled(int dialogId) {
        if (Words2DialogId.GameFragment_CoachRetired.dialogOrdinal() == dialogId) {
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("cancel");
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An interstitial ad is requested here and again on every resume and every unhide.
        interstitialDelegate.createInterstitialAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume order is data, then interstitial, then the GL surface, then a new ad request;
        // onPause runs roughly the reverse.
        dataDelegate.resume();
        interstitialDelegate.onResumeActivity();

        lifecycleDelegate.resumeGLSurfaceView();
        interstitialDelegate.createInterstitialAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        dataDelegate.pause();
        lifecycleDelegate.pauseGLSurfaceView();
        interstitialDelegate.onPauseActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        interstitialDelegate.setGameboardView(null);
        interstitialDelegate.setGameFragment(null);
        interstitialDelegate.destroyAdViews();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Returns early when the fragment is not added, so neither native code nor the delegates
        // hear about hide changes then.
        if (!isAdded()) {
            return;
        }

        Words2Callbacks.onHiddenChanged(hidden);

        if (hidden) {
            // When hidden, only the GL thread update is paused; the surface itself stays resumed
            // until onPause.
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
    public void showCorruptGameMessage() {
        String title = getString(R.string.entergame_json_error_title);
        String body = getString(R.string.entergame_json_error_body);
        String buttonYes = getString(R.string.entergame_json_error_ok);

        // The dialog has only a confirm button; onPositiveButtonClicked has no branch for this id,
        // so a tap does nothing here.
        showAlertDialog(Words2DialogId.GameFragment_CorruptGameboard.dialogOrdinal(),
                title, body, buttonYes, null, null);
    }
}
