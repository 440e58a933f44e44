/*
 * Stand-in for org.cocos2dx.lib.Cocos2dxGLSurfaceView of the cocos2d-x engine, which no registry serves here.
 * The engine's view is a GLSurfaceView that runs the game's renderer; so is this one (OpenGL ES 2).
 * Written from the calls in this program: only the members that it uses.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public abstract class Cocos2dxGLSurfaceView extends GLSurfaceView {
  public Cocos2dxGLSurfaceView(Context context) {
    super(context);
  }

  public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
    setEGLContextClientVersion(2);
    setRenderer(renderer);
  }
}
