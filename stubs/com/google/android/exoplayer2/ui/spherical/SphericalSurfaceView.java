/*
 * Stand-in for com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.ui.spherical;

public class SphericalSurfaceView {
  public Object surface;
  public Object surfaceListener;
  public Object surfaceTexture;

  public static class SurfaceListener {
    public Object surfaceChanged(android.view.Surface p0) { return null; }
  }
}
