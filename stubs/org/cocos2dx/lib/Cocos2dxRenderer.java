/*
 * Stand-in for org.cocos2dx.lib.Cocos2dxRenderer of the cocos2d-x engine, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package org.cocos2dx.lib;

public abstract class Cocos2dxRenderer {
  public Cocos2dxRenderer() {}
  public abstract void onDrawFrame(javax.microedition.khronos.opengles.GL10 p0);
  public abstract void onSurfaceChanged(javax.microedition.khronos.opengles.GL10 p0, int p1, int p2);
  public abstract void onSurfaceCreated(javax.microedition.khronos.opengles.GL10 p0, javax.microedition.khronos.egl.EGLConfig p1);
}
