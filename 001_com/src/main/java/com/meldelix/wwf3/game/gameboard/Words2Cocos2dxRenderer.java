/*
 * Wraps the Cocos2d-x renderer's surface callbacks with breadcrumb messages for the native crash
 * log, and lets a supplied check stop surface creation. Each callback logs a start message (worded
 * differently on its first call per instance), hands off to the base renderer, then logs an end
 * message; surface creation also makes sure the calling thread has a Looper.
 */
package com.meldelix.wwf3.game.gameboard;

import android.os.Looper;

import com.meldelix.wwf3.jni.Words2Bindings;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.cocos2dx.lib.Cocos2dxRenderer;

public class Words2Cocos2dxRenderer extends Cocos2dxRenderer
{
  public interface ISurfaceCreatedCheck
  {
    /*
     * Returns whether onSurfaceCreated may go on with initialising the renderer.
     */
    boolean canProceed();
  }

  /**
   * Cleared on the first call of the matching callback; these two flags only change the wording of
   * the start log message.
   */
  public boolean isFirstSurfaceCreated = true;
  public boolean isFirstSurfaceChanged = true;

  public ISurfaceCreatedCheck surfaceCreatedCheck;

  public Words2Cocos2dxRenderer(ISurfaceCreatedCheck check)
  {
    super();
    surfaceCreatedCheck = check;
  }

  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height)
  {
    if(isFirstSurfaceChanged) {
      isFirstSurfaceChanged = false;
      Words2Bindings.logExtraInfoForNativeCrash("first time start Cocos2dxRenderer.onSurfaceChanged");
    }
    else
    {
      Words2Bindings.logExtraInfoForNativeCrash("start Cocos2dxRenderer.onSurfaceChanged");
    }

    super.onSurfaceChanged(gl,width,height);

    Words2Bindings.logExtraInfoForNativeCrash("end Cocos2dxRenderer.onSurfaceChanged");
  }

  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config)
  {
    // A null check means always proceed. When canProceed returns false, neither the base renderer
    // nor the logging runs for this surface.
    if(surfaceCreatedCheck != null && !surfaceCreatedCheck.canProceed()) {
      return;
    }

    // Looper.prepare throws if the thread already has a Looper, so it is only called when none
    // exists.
    if (Looper.myLooper() == null) {
		  Looper.prepare();
    }

    if(isFirstSurfaceCreated) {
      isFirstSurfaceCreated = false;
      Words2Bindings.logExtraInfoForNativeCrash("first time start Cocos2dxRenderer.onSurfaceCreated");
    }
    else
    {
      Words2Bindings.logExtraInfoForNativeCrash("start Cocos2dxRenderer.onSurfaceCreated");
    }

    super.onSurfaceCreated(gl, config);

    Words2Bindings.logExtraInfoForNativeCrash("end Cocos2dxRenderer.onSurfaceCreated");
  }
}
