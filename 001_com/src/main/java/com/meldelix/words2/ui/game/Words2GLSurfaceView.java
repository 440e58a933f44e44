/*
 * Connects a native game board to the Cocos2d-x GL thread and controls when work may run on it.
 * setCocos2dxRenderer registers this view as the board's bindings and callbacks delegate and
 * queues native init, after which glThreadReady lets runnables through. Runnables that need an
 * attached game or a loaded board wait in two lists until the native callbacks onAttachToGame and
 * onMainSceneReady flip their flags and drain them. A logout sets the static shouldShutdown flag,
 * so the next window detach, or finalization if no detach happened, shuts the native side down on
 * the GL thread and waits for it. Any other detach is saved in user preferences and reported on
 * the next attach.
 */
package com.meldelix.words2.ui.game;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class Words2GLSurfaceView extends Cocos2dxGLSurfaceView implements Words2Bindings.GameBoardBindingsDelegate, Words2Callbacks.GameBoardCallBacksDelegate {
    private static final String TAG = Words2GLSurfaceView.class.getSimpleName();
    /**
     * Static, so it is shared by every instance; onLogout sets it only while some view is
     * attached, and the first shutdown path that runs clears it again.
     */
    private static boolean shouldShutdown = false;
    private static boolean wasAttachedToWindow = false;
    AtomicBoolean glThreadReady = new AtomicBoolean(false);
    AtomicBoolean gameboardLoaded = new AtomicBoolean(false);
    AtomicBoolean attachedToGame = new AtomicBoolean(false);
    /**
     * Volatile because finalize reads it on the finalizer thread after the UI thread writes it in
     * onDetachedFromWindow.
     */
    private volatile boolean detachedFromWindow = false;
    private ArrayList<Runnable> pendingAttachedToGameEvents = new ArrayList<>();
    private ArrayList<Runnable> pendingGameboardLoadedEvents = new ArrayList<>();

    public Words2GLSurfaceView(Context context) {
        super(context);
    }

    public Words2GLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean IsAttachedToGame() {
        return attachedToGame.get();
    }

    @Override
    public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
        super.setCocos2dxRenderer(renderer);
        Words2Bindings.setGameBoardBindingsDelegate(this);
        Words2Callbacks.setGameBoardCallBacksDelegate(this);

        // The flag is set on the GL thread only after nativeOnInit returns, so no gated runnable
        // can be queued before native init has finished.
        super.queueEvent(new Runnable() {
            @Override
            public void run() {
                nativeOnInit();
                glThreadReady.set(true);
            }
        });
    }

    /**
     * When the GL thread is not ready, the runnable is dropped and only reported as an exception,
     * not kept for later.
     */
    public void verifyGameBoardReadyAndQueueEvent(Runnable r) {
        if (!glThreadReady.get()) {
            Words2Application.getInstance().caughtException(new RuntimeException("queueEvent before gameboard is ready!"));
        }

        if (glThreadReady.get()) {
            super.queueEvent(r);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Native window init is queued before the base class handles creation, while
        // surfaceDestroyed queues native teardown only after the base class has handled
        // destruction.
        super.queueEvent(new Runnable() {
            @Override
            public void run() {
                nativeOnInitWindow();
            }
        });

        super.surfaceCreated(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        super.surfaceChanged(holder, format, w, h);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);

        super.queueEvent(new Runnable() {
            @Override
            public void run() {
                nativeOnTermWindow();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        wasAttachedToWindow = true;

        // Report and clear an unexpected detach recorded during the previous GL session
        if (Words2Application.getInstance().getUserCenter().getUserPreferences().getUnexpectedGLViewDetach()) {
            Words2Application.getInstance().getUserCenter().getUserPreferences().setUnexpectedGLViewDetach(false);
            Words2Application.getInstance().caughtException(new RuntimeException("onDetachedFromWindow unexpectedly occurred on previous GL thread!"));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        Words2Bindings.logExtraInfoForNativeCrash("onDetachedFromWindow start: wasAttachedToWindow: " + wasAttachedToWindow + " shouldShutdown: " + shouldShutdown);
        try {
            if (shouldShutdown) {
                shouldShutdown = false;
                // The latch blocks the calling thread until nativeOnShutdown has finished on the
                // GL thread, so the delegates are removed only afterwards. The flags are cleared
                // first, so no later runnable passes the gates.
                final CountDownLatch latch = new CountDownLatch(1);
                super.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        glThreadReady.set(false);
                        attachedToGame.set(false);
                        gameboardLoaded.set(false);
                        nativeOnShutdown();
                        latch.countDown();
                    }
                });
                latch.await();
                unsetDelegates();
            } else {
                // Saved so the next onAttachedToWindow, possibly with a new GL thread, can report
                // this detach.
                Words2Application.getInstance().getUserCenter().getUserPreferences().setUnexpectedGLViewDetach(true);
            }
        } catch (InterruptedException e) {
            Log.e(TAG, "caught InterruptedException");
        } finally {
            // Runs even after an interruption; setting detachedFromWindow stops finalize from
            // running the shutdown a second time.
            super.onDetachedFromWindow();
            wasAttachedToWindow = false;
            detachedFromWindow = true;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Covers a view that is collected while a logout is still pending but was never
            // detached, so native shutdown and delegate removal still happen once.
            if (shouldShutdown && !detachedFromWindow) {
                shouldShutdown = false;
                final CountDownLatch latch = new CountDownLatch(1);
                super.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        glThreadReady.set(false);
                        attachedToGame.set(false);
                        gameboardLoaded.set(false);
                        nativeOnShutdown();
                        latch.countDown();
                    }
                });

                latch.await();
                unsetDelegates();
            }
        } catch (InterruptedException e) {
            Log.e(TAG, "caught InterruptedException");
        } finally {
            super.finalize();
        }
    }

    public static void onLogout() {
        // wasAttachedToWindow is cleared on every detach, so a logout with no attached view leaves
        // shutdown unarmed.
        if (wasAttachedToWindow) {
            shouldShutdown = true;
        }

        Words2Bindings.logExtraInfoForNativeCrash("logout after: wasAttachedToWindow: " + wasAttachedToWindow + " shouldShutdown: " + shouldShutdown);
    }

    @Override
    public void onAttachToGame() {
        attachedToGame.set(true);

        // Run any remaining events that were queued up until actually attached to game
        while (!pendingAttachedToGameEvents.isEmpty()) {
            pendingAttachedToGameEvents.remove(0).run();
        }
    }

    @Override
    public void onDetachFromGame() {
        attachedToGame.set(false);
    }

    @Override
    public void onMainSceneReady() {
        gameboardLoaded.set(true);

        // Queue any remaining events that were held back until gameboard actually loaded
        while (!pendingGameboardLoadedEvents.isEmpty()) {
            // Unlike onAttachToGame, held runnables are queued to the GL thread here, oldest
            // first.
            queueEvent(pendingGameboardLoadedEvents.remove(0));
        }
    }

    @Override
    public void runWhenAttachedToGame(Runnable runnable) {
        // Unlike queueAttachedToGameEvent, a runnable that fails either check is dropped and only
        // noted in the native crash log.
        if (glThreadReady.get()) {
            if (attachedToGame.get()) {
                super.queueEvent(runnable);
            } else {
                Words2Bindings.logExtraInfoForNativeCrash("Not attached to game!");
            }
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("GLThread not ready!");
        }
    }

    @Override
    public void runWhenGameboardLoaded(Runnable runnable) {
        // Both flags must be set; otherwise the runnable waits until onMainSceneReady queues it.
        if (glThreadReady.get() && gameboardLoaded.get()) {
            super.queueEvent(runnable);
        } else {
            pendingGameboardLoadedEvents.add(runnable);
        }
    }

    @Override
    public void queueAttachedToGameEvent(Runnable r) {
        if (glThreadReady.get() && attachedToGame.get()) {
            super.queueEvent(r);
        } else {
            pendingAttachedToGameEvents.add(r);
        }
    }

    private void unsetDelegates() {
        Words2Callbacks.unsetGameBoardCallBacksDelegate(this);
        Words2Bindings.unsetGameBoardBindingsDelegate(this);
    }

    static native void nativeOnInit();

    static native void nativeOnInitWindow();

    static native void nativeOnShutdown();

    static native void nativeOnTermWindow();
}
