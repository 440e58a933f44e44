package com.meldelix.words2.game.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

/**
 * Bridges the cocos GL view to the game board callbacks. Work for the native engine runs on the GL
 * thread through queueEvent, gated by three flags: GL ready, attached to a game, and game board
 * loaded.
 */
public class Words2GLSurfaceView extends Cocos2dxGLSurfaceView implements Words2Callbacks.GameBoardCallBacksDelegate {

    private static final String TAG = Words2GLSurfaceView.class.getSimpleName();

    /**
     * Static, so the state spans every view instance and is shared across activity recreation.
     */
    private static boolean wasAttachedToWindow = false; // have we ever been attached?
    private static boolean shouldShutdown = false; // if so, need to shutdown engine on detach

    // nativeOnInitWindow called by cocos surface created
    private static native void nativeOnInitWindow();

    // nativeOnTermWindow called by cocos surface destroyed
    private static native void nativeOnTermWindow();

    // nativeOnShutdown called by cocos on detached
    private static native void nativeOnShutdown();

    /**
     * These wrappers give package code a way to reach the private native hooks.
     */
    static void notifyInitWindow() {
        nativeOnInitWindow();
    }

    static void notifyTermWindow() {
        nativeOnTermWindow();
    }

    static void notifyShutdown() {
        nativeOnShutdown();
    }

    /* Whenever GLSurfaceView.queueEvent is called we need to make sure we are executing
     * on the GLThread. Due to lifecycle issues we may queue when glView is detached.
     *
     * In that case, we should queue the event and wait to execute it until an attachment
     * occurs. In the case of attaching to a game another level of pending events exists.
     */

    private AtomicBoolean glReady = new AtomicBoolean(false);
    private AtomicBoolean gameboardReady = new AtomicBoolean(false);
    private AtomicBoolean attachedToGame = new AtomicBoolean(false);
    private volatile boolean detachedFromWindow = false;
    /**
     * Plain lists guarded by no lock, so adds and drains must happen on one thread.
     */
    private ArrayList<Runnable> pendingAttachedEvents = new ArrayList<Runnable>(); // queued runnables for attached to game
    private ArrayList<Runnable> pendingGameboardEvents = new ArrayList<Runnable>(); // queued runnables for gameboard loaded


    public Words2GLSurfaceView(Context context) {
        super(context);
    }

    public Words2GLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean IsAttachedToGame() {
        return attachedToGame.get();
    }

    /**
     * glReady is set from inside a queued event, so it only turns true once the GL thread has
     * actually run something.
     */
    @Override
    public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
        super.setCocos2dxRenderer(renderer);
        // Registers this view to receive game board callbacks. The registration is undone only in
        // the shutdown paths.
        Words2Callbacks.setGameBoardCallBacksDelegate(this);
        super.queueEvent(new Runnable() {
            @Override
            public void run() {
                glReady.set(true);
            }
        });
    }

    /**
     * An early call is reported and then dropped, not held back for later.
     */
    public void verifyGameBoardReadyAndQueueEvent(Runnable runnable) {
        if (!glReady.get()) {
            Words2Application.getInstance().caughtException(new RuntimeException("queueEvent before gameboard is ready!"));
        }

        if (glReady.get()) {
            super.queueEvent(runnable);
        }
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The init notification is queued before super runs, so it sits ahead of any work the
        // superclass queues on surface creation.
        super.queueEvent(new Runnable() {
            @Override
            public void run() {
                notifyInitWindow();
            }
        });
        super.surfaceCreated(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        super.surfaceChanged(surfaceHolder, format, width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The term notification is queued after super has handled the destroyed surface.
        super.surfaceDestroyed(holder);
        super.queueEvent(new Runnable() {
            @Override
            public void run() {
                notifyTermWindow();
            }
        });
    }

    /**
     * A detach that had no logout request behind it is recorded in preferences. The next attach
     * reports it once and then clears the flag.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        wasAttachedToWindow = true;

        // report an unexpected detach recorded on a previous GL thread
        if (Words2Application.getInstance().getUserCenter().getUserPreferences().getUnexpectedGLViewDetach()) {
            Words2Application.getInstance().getUserCenter().getUserPreferences().setUnexpectedGLViewDetach(false);
            Words2Application.getInstance().caughtException(new RuntimeException("onDetachedFromWindow unexpectedly occurred on previous GL thread!"));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Logged before anything else, so a native crash during the teardown below still carries
        // this state.
        Words2Bindings.logExtraInfoForNativeCrash("onDetachedFromWindow start: wasAttachedToWindow: " + wasAttachedToWindow + " shouldShutdown: " + shouldShutdown);
        try {
            // if a shutdown is requested, we must cleanup our state here
            // otherwise we could attempt to queue an event on a detached GL
            if (shouldShutdown) {
                // Cleared first so a later finalize does not run the same shutdown a second time.
                shouldShutdown = false;

                // Blocks the calling thread until the GL thread has cleared the flags and shut the
                // engine down. Only after that may super detach and stop the GL thread.
                final CountDownLatch latch = new CountDownLatch(1);
                super.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        glReady.set(false);
                        attachedToGame.set(false);
                        gameboardReady.set(false);
                        notifyShutdown();
                        latch.countDown();
                    }
                });
                // If this thread is interrupted, the wait ends early. The delegate is then left
                // registered, and super still detaches in the finally block.
                latch.await();

                Words2Callbacks.unsetGameBoardCallBacksDelegate(this);
            } else {
                // Recorded so that onAttachedToWindow can report the detach on the next attach.
                Words2Application.getInstance().getUserCenter().getUserPreferences().setUnexpectedGLViewDetach(true);
            }
        } catch (InterruptedException e) {
            Log.e(TAG, "caught InterruptedException");
        } finally {
            super.onDetachedFromWindow();
            // Reset only after super has finished detaching, whether or not a shutdown ran.
            wasAttachedToWindow = false;
            detachedFromWindow = true;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try
        {
            // This runs the same teardown as onDetachedFromWindow, but only if the detach path did
            // not already clear shouldShutdown and this view has not detached (its GL thread is
            // stopped then).
            if (shouldShutdown && !detachedFromWindow) {
                shouldShutdown = false;
                final CountDownLatch latch = new CountDownLatch(1);
                // make sure the game board is shutdown safely before we return.
                // GLThread cleanup is done in this queued action,
                // so count down when that executes to unblock.
                super.queueEvent( new Runnable( ) {
                    @Override
                    public void run() {
                        glReady.set(false);
                        attachedToGame.set(false);
                        gameboardReady.set(false);
                        notifyShutdown();
                        latch.countDown();
                    }
                });
                latch.await();
                Words2Callbacks.unsetGameBoardCallBacksDelegate(this);
            }
        }
        catch( InterruptedException e )
        {
           Log.e(TAG, "caught InterruptedException");
        }
        finally {
            super.finalize();
        }
    }

    // called around logout process to decide if we should perform deep game cleanup at various points
    public static void onLogout() {
        // A shutdown is armed only if a view has ever been attached. It then takes effect on the
        // next detach or finalize.
        if (wasAttachedToWindow) {
           shouldShutdown = true;
        }
        Words2Bindings.logExtraInfoForNativeCrash("logout after: wasAttachedToWindow: " + wasAttachedToWindow + " shouldShutdown: " + shouldShutdown);
    }

    /**
     * The backlog runs on the calling thread rather than being queued to GL. Events added while it
     * drains are picked up by the same loop.
     */
    public void onAttachToGame() {
        attachedToGame.set(true);

        // go through pending attach to game calls
        while (!pendingAttachedEvents.isEmpty()) {
           pendingAttachedEvents.remove(0).run();
        }
    }

    public void onDetachFromGame() {
        attachedToGame.set(false);
    }

    /**
     * The backlog goes through queueEvent instead of being run directly, so each event runs on the
     * GL thread.
     */
    public void onMainSceneReady() {
        gameboardReady.set(true);

        // go through pending gameboard loaded calls
        while (!pendingGameboardEvents.isEmpty()) {
            queueEvent(pendingGameboardEvents.remove(0));
        }
    }

    /**
     * Not ready or not attached: the runnable is dropped and only logged. It is not kept in
     * pendingAttachedEvents.
     */
    @Override
    public void runWhenAttachedToGame(final Runnable run) {
        // error if called when not attached to game
        if (glReady.get()) {
            if (attachedToGame.get()) {
                super.queueEvent(run);
            } else {
                Words2Bindings.logExtraInfoForNativeCrash("Not attached to game!");
            }
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("GLThread not ready!");
        }
    }

    @Override
    public void runWhenGameboardLoaded(final Runnable run) {
        // Held until onMainSceneReady if either GL or the game board is not ready yet.
        if (glReady.get() && gameboardReady.get()) {
            super.queueEvent(run);
        } else {
            pendingGameboardEvents.add(run);
        }
    }

    @Override
    public void queueAttachedToGameEvent(final Runnable run) {
        // Held until onAttachToGame if either GL or the game attachment is not ready yet.
        if (glReady.get() && attachedToGame.get()) {
           super.queueEvent(run);
        } else {
           pendingAttachedEvents.add(run);
        }
    }
}
