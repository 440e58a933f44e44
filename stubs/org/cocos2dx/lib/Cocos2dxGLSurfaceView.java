/*
 * Stand-in for org.cocos2dx.lib.Cocos2dxGLSurfaceView of the cocos2d-x engine, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package org.cocos2dx.lib;

public abstract class Cocos2dxGLSurfaceView {
  public static int RENDERMODE_CONTINUOUSLY;
  public static int RENDERMODE_WHEN_DIRTY;
  public Cocos2dxGLSurfaceView(android.content.Context p0) {}
  public Cocos2dxGLSurfaceView(android.content.Context p0, android.util.AttributeSet p1) {}
  public Cocos2dxGLSurfaceView() {}
  public abstract void onAttachedToWindow();
  public abstract void onDetachedFromWindow();
  public abstract void onPause();
  public abstract void onResume();
  public abstract void setCocos2dxRenderer(org.cocos2dx.lib.Cocos2dxRenderer p0);
  public abstract void surfaceChanged(android.view.SurfaceHolder p0, int p1, int p2, int p3);
  public abstract void surfaceCreated(android.view.SurfaceHolder p0);
  public abstract void surfaceDestroyed(android.view.SurfaceHolder p0);
}
