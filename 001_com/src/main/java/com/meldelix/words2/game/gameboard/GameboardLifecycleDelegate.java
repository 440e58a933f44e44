/*
 * Owns the gameboard's GL surface view and the renderer built with it, and relays lifecycle events
 * between the hosting activity, the native game and the data and chat delegates. createView has to
 * run before the other view calls do anything: it inflates the layout, gives the renderer a check
 * that refuses surface setup when no user is signed in, and marks the surface active. Most methods
 * test for a null surface view and do nothing in that case, and shutdown clears both the view and
 * the renderer. The surfaceActive flag, together with the view's visibility, decides whether the
 * gameboard back button is enabled.
 */
package com.meldelix.words2.game.gameboard;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.game.ui.Words2GLSurfaceView;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf3.reactnative.RNNavigationHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cocos2dx.lib.Cocos2dxHelper;

@Singleton
public class GameboardLifecycleDelegate {
    private static final String TAG = "GameboardLifecycleDelegate";
    private Words2GLSurfaceView surfaceView;
    private Words2Cocos2dxRenderer renderer;
    /**
     * Set true by createView and resumeGLSurfaceView, false by pauseGLSurfaceView, and also
     * written directly by setGameboardBackButtonEnabled; only isGameboardBackButtonEnabled reads
     * it.
     */
    private boolean surfaceActive;
    private GameboardDataDelegate dataDelegate;
    private GameboardChatDelegate chatDelegate;
    private ReactNativeEOSConfig eosConfig;

    @Inject
    public GameboardLifecycleDelegate(GameboardDataDelegate dataDelegate, GameboardChatDelegate chatDelegate, ReactNativeEOSConfig eosConfig) {
        this.dataDelegate = dataDelegate;
        this.chatDelegate = chatDelegate;
        this.eosConfig = eosConfig;
    }

    public void initialize() {

    }

    public void shutdown() {
        surfaceView = null;
        renderer = null;
    }

    public View createView(LayoutInflater inflater, ViewGroup parent) {
        View contentView = inflater.inflate(R.layout.game, parent, false);

        surfaceView = contentView.findViewById(R.id.words2glsurfaceview_game);
        // The method reference becomes the renderer's surface-created check, so onSurfaceCreated
        // returns early while no current user exists.
        renderer = new Words2Cocos2dxRenderer(GameboardLifecycleDelegate::checkCurrentUser);

        surfaceView.setCocos2dxRenderer(renderer);
        surfaceActive = true;

        return contentView;
    }

    /**
     * Reports an IllegalStateException to the application's exception handler instead of throwing
     * it, then returns false so the renderer skips surface setup.
     */
    private static boolean checkCurrentUser() {
        if (!Words2Application.getInstance().getUserCenter().hasUser()) {
            Words2Application.getInstance().caughtException(new IllegalStateException("Trying to load gameboard with no current user"));
            return false;
        }

        return true;
    }

    public boolean hasSurfaceView () {
        return surfaceView != null;
    }

    /**
     * The flag changes even when no view exists, so the back-button state still follows pause and
     * resume.
     */
    public void pauseGLSurfaceView() {
        surfaceActive = false;

        if (surfaceView != null) {
            surfaceView.onPause();
        }
    }

    public void resumeGLSurfaceView() {
        surfaceActive = true;

        if (surfaceView != null) {
            surfaceView.onResume();
        }
    }

    /**
     * Continuous mode redraws every frame, while the when-dirty mode set by pauseGLThreadUpdate
     * draws only when a render is requested; both branches leave a note for native crash reports.
     */
    public void resumeGLThreadUpdate() {
        if (surfaceView != null) {
            Words2Bindings.logExtraInfoForNativeCrash("resumeGLThreadUpdate");
            surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("resumeGLThreadUpdate -- mWords2GLSurfaceView is null!");
        }
    }

    public void pauseGLThreadUpdate() {
        if (surfaceView != null) {
            Words2Bindings.logExtraInfoForNativeCrash("pauseGLThreadUpdate");
            surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("pauseGLThreadUpdate -- mWords2GLSurfaceView is null!");
        }
    }

    /**
     * With no view the runnable is silently dropped; otherwise the view checks that the board is
     * ready before it queues the runnable.
     */
    public void runOnGLThread(Runnable runnable) {
        if (surfaceView == null) {
            return;
        }

        surfaceView.verifyGameBoardReadyAndQueueEvent(runnable);
    }

    public boolean IsAttachedToGame() {
        return surfaceView != null && surfaceView.IsAttachedToGame();
    }

    public void showSurfaceView() {
        surfaceView.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards to the view, then sends the current connectivity state to native code, then tells
     * the activity if Cocos2dxHelper returns one.
     */
    public void onMainSceneReady() {
        if (surfaceView != null) {
            surfaceView.onMainSceneReady();
        }

        Words2Callbacks.onNetworkConnectivityChanged(Words2Application.getInstance().getConnectivityManager().isConnected());
        Words2UXActivity activity = (Words2UXActivity)Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.onMainSceneReady();
        }
    }

    /**
     * The APP_ON_GAMEBOARD event goes out before the view attaches, and the remaining attach work
     * is posted to the UI thread.
     */
    public void onAttachToGame() {
        if (surfaceView == null) {
            return;
        }

        EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_ON_GAMEBOARD));

        surfaceView.onAttachToGame();
        UIUtils.runOnUIThread(this::onGameboardAttached);
    }

    /**
     * Runs on the UI thread; starts data handling and chat listening, then hides the activity's
     * gameboard loading indicator.
     */
    private void onGameboardAttached() {
        dataDelegate.onAttachToGame();
        chatDelegate.startListening();

        Words2UXActivity activity = (Words2UXActivity)Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.hideGameboardLoading();
        }
    }

    /**
     * Only dispatches the event and detaches the view; stopping chat and the data delegate happens
     * in returnToGameList.
     */
    public void onDetachFromGame() {
        if (surfaceView == null) {
            return;
        }

        EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_OFF_GAMEBOARD));

        surfaceView.onDetachFromGame();
    }

    /**
     * When the React Native config enables the gameboard, it first navigates to the React Native
     * game list and hides the board 300 ms later; otherwise the delay is 0. Data and chat are
     * stopped at once, and the result is always true.
     */
    public boolean returnToGameList() {
        long delayMs = 0L;

        if (eosConfig.isGameboardEnabled()) {
            RNNavigationHelper.navigateToGameList();
            delayMs = 300L;
        }

        UIUtils.runOnUIThreadDelayed(GameboardLifecycleDelegate::hideGameboardFromActivity, delayMs);
        dataDelegate.onReturnToGameList();
        chatDelegate.stopListening();

        return true;
    }

    /**
     * A missing activity is logged as a NullPointerException through the exception logger rather
     * than thrown.
     */
    private static void hideGameboardFromActivity() {
        Words2UXActivity activity = (Words2UXActivity)Cocos2dxHelper.getActivity();

        if (activity != null) {
            activity.hideGameBoard();
        } else {
            W2ComponentProvider.get().provideExceptionLogger().caughtException(TAG, new NullPointerException("activity is null when trying to hide the gameboard"));
        }
    }

    /**
     * True only when the active flag is set, a view exists and isShown reports the view and its
     * ancestors as visible.
     */
    public boolean isGameboardBackButtonEnabled() {
        return surfaceActive && surfaceView != null && surfaceView.isShown();
    }

    public void setGameboardBackButtonEnabled(boolean isEnabled) {
        surfaceActive = isEnabled;
    }

    /**
     * gameRoundNumber reaches the renderer as its display-mode argument; the renderer only records
     * the request, and the capture happens on its next drawn frame.
     */
    public void shareGameBoard(int gameRoundNumber, String title, String message, String playType, int playPoints, boolean endOfGame) {
        final String shareMessage = title
                + "\n"
                + Words2Config.getSocialShareUrl();

        renderer.shareGameboard(gameRoundNumber, title, message, playType, playPoints, endOfGame);
    }
}
