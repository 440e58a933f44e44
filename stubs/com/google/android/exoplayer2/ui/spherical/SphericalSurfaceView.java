/*
 * Stand-in for com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.ui.spherical;

public class SphericalSurfaceView {
  public android.view.Surface surface;
  public com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView.SurfaceListener surfaceListener;
  public android.graphics.SurfaceTexture surfaceTexture;
  public SphericalSurfaceView() {}

  public static class SurfaceListener {
    public SurfaceListener() {}
    public Object surfaceChanged(android.view.Surface p0) { return null; }
  }
}
