/*
 * Stand-in for com.google.android.exoplayer2.drm.ExoMediaDrm of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.drm;

public class ExoMediaDrm {
  public ExoMediaDrm() {}

  public static class KeyStatus {
    public KeyStatus(int p0, byte[] p1) {}
    public KeyStatus() {}
  }

  public static class OnEventListener {
    public OnEventListener() {}
    public Object onEvent(com.google.android.exoplayer2.drm.FrameworkMediaDrm p0, byte[] p1, int p2, int p3, byte[] p4) { return null; }
  }

  public static class OnKeyStatusChangeListener {
    public OnKeyStatusChangeListener() {}
    public Object onKeyStatusChange(com.google.android.exoplayer2.drm.FrameworkMediaDrm p0, byte[] p1, java.util.ArrayList p2, boolean p3) { return null; }
  }
}
