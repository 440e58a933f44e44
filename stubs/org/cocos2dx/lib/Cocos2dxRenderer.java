/*
 * Stand-in for org.cocos2dx.lib.Cocos2dxRenderer of the cocos2d-x engine, which no registry serves here.
 * The engine's renderer is the GLSurfaceView.Renderer that Cocos2dxGLSurfaceView runs; the game's
 * subclass draws. Written from the calls in this program: only the members that it uses.
 */
package org.cocos2dx.lib;

import android.opengl.GLSurfaceView;

public abstract class Cocos2dxRenderer implements GLSurfaceView.Renderer {
  public Cocos2dxRenderer() {}
}
