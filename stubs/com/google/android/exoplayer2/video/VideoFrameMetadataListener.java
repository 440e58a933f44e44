/*
 * Stand-in for com.google.android.exoplayer2.video.VideoFrameMetadataListener of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.video;

public interface VideoFrameMetadataListener {
  void onCameraMotion(long p0, float[] p1);
  void onCameraMotionReset();
  void onVideoFrameAboutToBeRendered(long p0, long p1, com.google.android.exoplayer2.Format p2);
}
