/*
 * Stand-in for org.cocos2dx.lib.Cocos2dxRenderer of the cocos2d-x engine, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. The engine's native scene is not
 * here, so the surface callbacks draw nothing.
 */
package org.cocos2dx.lib;

public class Cocos2dxRenderer implements android.opengl.GLSurfaceView.Renderer {
  public Cocos2dxRenderer() {}
  public void onDrawFrame(javax.microedition.khronos.opengles.GL10 p0) {}
  public void onSurfaceChanged(javax.microedition.khronos.opengles.GL10 p0, int p1, int p2) {}
  public void onSurfaceCreated(javax.microedition.khronos.opengles.GL10 p0, javax.microedition.khronos.egl.EGLConfig p1) {}
}
