/*
 * Owns the OpenGL surface that draws the game board and moves it through its lifecycle for the
 * game fragment. createView inflates the layout, finds the surface view and gives it a new
 * Cocos2d-x renderer. Most other methods forward pause, resume, render-mode, attach and
 * scene-ready calls to that view, and do nothing when it is null. The back-button flag is turned
 * off while the surface is paused and on when it resumes. popGameboard also tells the data and
 * chat delegates that the board is leaving.
 */
package com.meldelix.wwf3.game.gameboard;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chartboost.heliumsdk.impl.nu1;
import com.chartboost.heliumsdk.impl.GameboardAttachRunnable;
import com.chartboost.heliumsdk.impl.HideGameboardRunnable;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.common.utils.UIUtils;
import com.meldelix.wwf3.game.ui.Words2GLSurfaceView;
import com.meldelix.wwf3.jni.Words2Bindings;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cocos2dx.lib.Cocos2dxHelper;

@Singleton
public class GameboardLifecycleDelegate {
    /**
     * Null until createView runs and again after shutdown; most methods test it before use.
     */
    public Words2GLSurfaceView mWords2GLSurfaceView;
    public GameboardDataDelegate mGameboardDataDelegate;
    public GameboardChatDelegate mGameboardChatDelegate;
    public Words2Cocos2dxRenderer mRenderer;
    /**
     * Combined with the view's state in isGameboardBackButtonEnabled; createView and
     * resumeGLSurfaceView set it, pauseGLSurfaceView clears it.
     */
    public boolean mEnableGameboardBackButton;

    @Inject
    public GameboardLifecycleDelegate(GameboardDataDelegate gameboardDataDelegate, GameboardChatDelegate gameboardChatDelegate, ReactNativeEOSConfig config) {
        mGameboardDataDelegate = gameboardDataDelegate;
        mGameboardChatDelegate = gameboardChatDelegate;
    }

    /**
     * Initializes the delegate. Nothing needs to be set up.
     */
    public void initialize() {
    }

    /**
     * Destroy all resources used by us
     */
    public void shutdown() {
        // Only references are dropped; the view and renderer are not paused or torn down here.
        mWords2GLSurfaceView = null;
        mRenderer = null;
    }

    public boolean IsAttachedToGame() {

        // False whenever createView has not run or shutdown has cleared the view.
        return mWords2GLSurfaceView != null && mWords2GLSurfaceView.IsAttachedToGame();
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {

        // Inflated with attachToRoot false, so the caller is responsible for placing the returned
        // view.
        View fragmentView = inflater.inflate(R.layout.game, container, false);
        mWords2GLSurfaceView = (Words2GLSurfaceView) fragmentView.findViewById(R.id.words2glsurfaceview_game);
        mRenderer = new Words2Cocos2dxRenderer(nu1.a);
        mWords2GLSurfaceView.setCocos2dxRenderer(mRenderer);

        // A freshly created board starts with the back button enabled.
        mEnableGameboardBackButton = true;
        return fragmentView;
    }

    public boolean hasSurfaceView() {
        return mWords2GLSurfaceView != null;
    }

    public void runOnGLThread(Runnable glRunnable) {
        if (mWords2GLSurfaceView == null) {
            return;
        }
        // The view decides whether the board is ready before queuing; with no view the runnable is
        // dropped without running.
        mWords2GLSurfaceView.verifyGameBoardReadyAndQueueEvent(glRunnable);
    }

    public boolean isGameboardBackButtonEnabled() {
        // All three must hold: the flag, a surface view, and the view actually shown on screen.
        return mEnableGameboardBackButton && mWords2GLSurfaceView != null && mWords2GLSurfaceView.isShown();
    }

    public boolean popGameboard() {
        // Hiding is delayed by 300 ms on the UI thread, while the data and chat delegates are told
        // at once; always returns true.
        UIUtils.runOnUIThreadDelayed(HideGameboardRunnable.INSTANCE, 300);
        mGameboardDataDelegate.onGameboardPopped();
        mGameboardChatDelegate.stopListening();
        return true;
    }

    public void setGameboardBackButtonEnabled(boolean isEnabled) {
        mEnableGameboardBackButton = isEnabled;
    }


    public void pauseGLSurfaceView() {
        // The back button is disabled even when there is no view to pause.
        setGameboardBackButtonEnabled(false);
        if (mWords2GLSurfaceView != null)
            mWords2GLSurfaceView.onPause();
    }

    public void resumeGLSurfaceView() {
        setGameboardBackButtonEnabled(true);
        if (mWords2GLSurfaceView != null)
            mWords2GLSurfaceView.onResume();
    }

    public void pauseGLThreadUpdate() {
        if (mWords2GLSurfaceView != null) {
            Words2Bindings.logExtraInfoForNativeCrash("pauseGLThreadUpdate");
            // Switching to render-when-dirty stops continuous frame updates; a breadcrumb for
            // native crash reports is logged in both branches.
            mWords2GLSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY, "pauseThread");
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("pauseGLThreadUpdate -- mWords2GLSurfaceView is null!");
        }
    }

    public void resumeGLThreadUpdate() {
        if (mWords2GLSurfaceView != null) {
            Words2Bindings.logExtraInfoForNativeCrash("resumeGLThreadUpdate");
            mWords2GLSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY, "pauseThread");
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("resumeGLThreadUpdate -- mWords2GLSurfaceView is null!");
        }
    }

    public void onMainSceneReady() {
        if (mWords2GLSurfaceView != null) {
            mWords2GLSurfaceView.onMainSceneReady();
        }
        // The view and the activity are notified independently, so the activity still hears of
        // scene readiness when there is no surface view.
        Words2UXActivity activity = (Words2UXActivity) Cocos2dxHelper.getActivity();
        if (activity != null) {
            activity.onMainSceneReady();
        }
    }

    public void onAttachToGame() {
        if (mWords2GLSurfaceView == null) {
            return;
        }

        // Listeners receive APP_ON_GAMEBOARD before the view attaches, and the UI-thread follow-up
        // is queued last.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_ON_GAMEBOARD));
        mWords2GLSurfaceView.onAttachToGame();
        UIUtils.runOnUIThread(new GameboardAttachRunnable(this));
    }

    public void onDetachFromGame() {
        if (mWords2GLSurfaceView == null) {
            return;
        }

        // No UI-thread follow-up here, unlike onAttachToGame.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_OFF_GAMEBOARD));
        mWords2GLSurfaceView.onDetachFromGame();
    }

    public void showSurfaceView() {
        // Requires createView to have run first, since the view is used without a null check.
        mWords2GLSurfaceView.setVisibility(View.VISIBLE);
    }
}
