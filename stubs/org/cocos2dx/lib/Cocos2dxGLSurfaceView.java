/*
 * Stand-in for org.cocos2dx.lib.Cocos2dxGLSurfaceView of the cocos2d-x engine, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Like the engine's class it is a
 * GLSurfaceView; the renderer it is handed draws nothing (see Cocos2dxRenderer).
 */
package org.cocos2dx.lib;

public abstract class Cocos2dxGLSurfaceView extends android.opengl.GLSurfaceView {
  public Cocos2dxGLSurfaceView(android.content.Context p0) { super(p0); }
  public Cocos2dxGLSurfaceView(android.content.Context p0, android.util.AttributeSet p1) { super(p0, p1); }
  public void setCocos2dxRenderer(org.cocos2dx.lib.Cocos2dxRenderer p0) { setRenderer(p0); }
}
