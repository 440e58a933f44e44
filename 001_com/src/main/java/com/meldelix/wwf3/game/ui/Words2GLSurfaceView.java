/*
 * GL surface view that connects the game-board callbacks to the native engine. Three flags gate
 * work sent to the GL thread: glThreadReady, set by a runnable queued when the renderer is
 * installed; attachedToGame, toggled by attach and detach calls; and gameboardLoaded, set when the
 * main scene is ready. Runnables that arrive too early are held in lists and replayed once the
 * matching flag turns on. Surface creation and destruction queue native window init and term on
 * the GL thread. After a logout, the next detach, or finalization of a view that never detached,
 * runs native shutdown on the GL thread and waits for it.
 */
package com.meldelix.wwf3.game.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class Words2GLSurfaceView extends Cocos2dxGLSurfaceView implements Words2Callbacks.GameBoardCallBacksDelegate
{
  public static final String TAG = Words2GLSurfaceView.class.getSimpleName();
  private static native void nativeOnInitWindow();
  private static native void nativeOnTermWindow();
  private static native void nativeOnShutdown();
  /**
   * Static, so it is shared by every instance; set only by onLogout and cleared by whichever
   * shutdown path consumes it.
   */
  public static boolean shouldShutdown = false;
  /**
   * Static; set on attach and cleared at the end of every detach, so onLogout only requests
   * shutdown while a view is attached.
   */
  public static boolean wasAttachedToWindow = false;
  public AtomicBoolean glThreadReady = new AtomicBoolean(false);
  public AtomicBoolean gameboardLoaded = new AtomicBoolean(false);
  public AtomicBoolean attachedToGame = new AtomicBoolean(false);
  /**
   * Set at the end of detach; finalize skips shutdown for a view that has already detached.
   */
  private volatile boolean detachedFromWindow = false;

  /**
   * Drained in FIFO order through remove(0).
   */
  public ArrayList<Runnable> pendingAttachedToGameEvents = new ArrayList<Runnable>();
  public ArrayList<Runnable> pendingGameboardLoadedEvents = new ArrayList<Runnable>();
  /**
   * A set, so pausing twice with the same reason is undone by a single resume with that reason.
   */
  public HashSet<String> renderModePauseReasons = new HashSet<>();

  public Words2GLSurfaceView(Context context) {
    super(context);

  }

  public Words2GLSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public static void onInitWindow() {nativeOnInitWindow();}

  public static void onTermWindow() {nativeOnTermWindow();}

  public static void onShutdown() {nativeOnShutdown();}

  public static void onLogout()
  {
    // The native side is shut down on the next detach, but only if the view had been attached.
    if(wasAttachedToWindow)
    {
      shouldShutdown = true;
    }

    Words2Bindings.logExtraInfoForNativeCrash("logout after: " + "wasAttachedToWindow: " + wasAttachedToWindow + " shouldShutdown: " + shouldShutdown);

  }

  public boolean IsAttachedToGame(){ return attachedToGame.get(); }

  @Override
  public void finalize() throws Throwable {
    // Only acts when a logout requested shutdown and the view never detached. It clears the
    // request, resets all three flags on the GL thread, runs native shutdown and waits for it
    // before dropping the callback delegate.
    try { if (shouldShutdown && !detachedFromWindow) {
      shouldShutdown = false;
      final CountDownLatch latch = new CountDownLatch(1);
      super.queueEvent(new Runnable() {
        @Override
        public void run() {
          glThreadReady.set(false);
          attachedToGame.set(false);
          gameboardLoaded.set(false);
          onShutdown();
          latch.countDown();
        }
      });
      // Blocks this thread until the GL thread has run the shutdown runnable.
      latch.await();
      Words2Callbacks.unsetGameBoardCallBacksDelegate(this);
    }   }
    catch (InterruptedException ex) {
      Log.e(TAG, "caught InterruptedException");
    }
    finally { super.finalize(); }
  }

  public void onAttachToGame() {
    attachedToGame.set(true);
    // Pending runnables run directly on the calling thread here, not queued to the GL thread.
    while (!pendingAttachedToGameEvents.isEmpty()) {
      pendingAttachedToGameEvents.remove(0).run();
    }
  }

  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    wasAttachedToWindow = true;

    // A detach without a pending shutdown stored this preference; the next attach clears it and
    // reports it as a caught exception.
    if (Words2Application.getInstance().getUserCenter().getUserPreferences().getUnexpectedGLViewDetach()) {
      Words2Application.getInstance().getUserCenter().getUserPreferences().setUnexpectedGLViewDetach(false);
      RuntimeException exception = new RuntimeException("onDetachedFromWindow unexpectedly occurred on previous GL thread!");
      Words2Application.getInstance().caughtException(exception);
    }
  }

  public void onDetachFromGame() { attachedToGame.set(false); }

  @Override
  public void onDetachedFromWindow()
  {
    Words2Bindings.logExtraInfoForNativeCrash("onDetachedFromWindow start: " + "wasAttachedToWindow: " + wasAttachedToWindow + " shouldShutdown: " + shouldShutdown);

    // With a pending logout, shutdown runs on the GL thread and this thread waits. The wait has to
    // finish before super.onDetachedFromWindow, which ends the GL thread for a GLSurfaceView. Any
    // other detach is recorded as unexpected.
    try { if (shouldShutdown) {
        shouldShutdown = false;
        final CountDownLatch latch = new CountDownLatch(1);
        super.queueEvent(new Runnable() {
          @Override
          public void run() {
            glThreadReady.set(false);
            attachedToGame.set(false);
            gameboardLoaded.set(false);
            onShutdown();
            latch.countDown();
          }
        });
        latch.await();
        Words2Callbacks.unsetGameBoardCallBacksDelegate(this);
      } else {
       Words2Application.getInstance().getUserCenter().getUserPreferences().setUnexpectedGLViewDetach(true);
      }
    }
    catch (InterruptedException ex) {
      Log.e(TAG, "caught InterruptedException");
    }
    finally { super.onDetachedFromWindow(); wasAttachedToWindow = false; detachedFromWindow = true; }

  }

  public void onMainSceneReady() {
    gameboardLoaded.set(true);
    while (!pendingGameboardLoadedEvents.isEmpty()) {
      // Held runnables are queued to the GL thread in arrival order rather than run here.
      queueEvent(pendingGameboardLoadedEvents.remove(0));
    }
  }

  @Override
  public void onPause() {
    // Pause and resume share the reason "paused". Example: with "paused" and another reason both
    // recorded, resuming removes only "paused", and rendering stays on-demand.
    setRenderMode(Cocos2dxGLSurfaceView.RENDERMODE_WHEN_DIRTY,"paused");
    super.onPause();
  }

  @Override
  public void onResume() {
    setRenderMode(Cocos2dxGLSurfaceView.RENDERMODE_CONTINUOUSLY,"paused");
    super.onResume();
  }

  @Override
  public void queueAttachedToGameEvent(final Runnable r) {
    // Both flags must be set; otherwise the runnable waits for onAttachToGame.
    if (glThreadReady.get() && attachedToGame.get()) {
      super.queueEvent(r);
    } else {
      pendingAttachedToGameEvents.add(r);
    }
  }

  @Override
  public void runWhenAttachedToGame(final Runnable r) {
    // Unlike queueAttachedToGameEvent, a runnable that arrives too early is dropped and only a log
    // line is written.
    if (glThreadReady.get()) {
      if (attachedToGame.get()) {
        super.queueEvent(r);
      } else {
        Words2Bindings.logExtraInfoForNativeCrash("Not attached to game!");
      }
    } else {
      Words2Bindings.logExtraInfoForNativeCrash("GLThread not ready!");
    }
  }

  @Override
  public void runWhenGameboardLoaded(final Runnable r) {
    // Otherwise held until onMainSceneReady queues it.
    if (glThreadReady.get() && gameboardLoaded.get()) {
      super.queueEvent(r);
    } else {
      pendingGameboardLoadedEvents.add(r);
    }
  }

  @Override
  public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
    super.setCocos2dxRenderer(renderer);

    // Registers this view to receive the game-board callbacks. glThreadReady becomes true only
    // when the GL thread runs the queued runnable below.
    Words2Callbacks.setGameBoardCallBacksDelegate(this);

    super.queueEvent(new Runnable() {
      @Override
      public void run() {
        glThreadReady.set(true);
      }
    });
  }

  /**
   *  Render mode
   *  Pausing records the given reason. Continuous rendering is applied again
   *  only once no pause reason remains.
   */
  public void setRenderMode(int mode, String reason) {
    // Any on-demand request applies immediately; every other mode waits until no pause reason
    // remains.
    if(mode == RENDERMODE_WHEN_DIRTY) {
      renderModePauseReasons.add(reason);
      setRenderMode(mode);
    } else {
      renderModePauseReasons.remove(reason);
      if(renderModePauseReasons.isEmpty()) {
        setRenderMode(mode);
      }
    }
  }

  @Override
  public void surfaceChanged(final SurfaceHolder holder, final int format, final int w, final int h) {
    super.surfaceChanged(holder, format, w, h);
  }

  @Override
  public void surfaceCreated(final SurfaceHolder holder) {
    // Queued before the base call, so native window init comes first in the GL thread's queue.
    super.queueEvent(new Runnable() {
      @Override
      public void run() {
        onInitWindow();
      }
    });
    super.surfaceCreated(holder);
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    super.surfaceDestroyed(holder);
    // Native window term is queued after the base surface teardown has run.
    super.queueEvent(new Runnable() {
      @Override
      public void run() {
        onTermWindow();
      }
    });
  }

  public void verifyGameBoardReadyAndQueueEvent(final Runnable r) {
    // When the GL thread is not ready, an exception is reported and the runnable is dropped.
    if(!glThreadReady.get()) {
      RuntimeException exception = new RuntimeException("queueEvent before gameboard is ready!");
      Words2Application.getInstance().caughtException(exception);
    }

    // The flag is read again, so a runnable is still queued if the GL thread became ready between
    // the two checks.
    if (glThreadReady.get()) {
      super.queueEvent(r);
    }
  }
}
