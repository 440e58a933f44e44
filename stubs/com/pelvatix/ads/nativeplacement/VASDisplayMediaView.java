/*
 * Stand-in for com.pelvatix.ads.nativeplacement.VASDisplayMediaView of Verizon ads SDK (renamed), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.pelvatix.ads.nativeplacement;

public abstract class VASDisplayMediaView {
  public VASDisplayMediaView(android.content.Context p0) {}
  public VASDisplayMediaView() {}
  public abstract void onComplete(com.pelvatix.ads.videoplayer.VideoView p0);
  public abstract void onError(com.pelvatix.ads.videoplayer.VideoView p0);
  public abstract void onLoaded(com.pelvatix.ads.videoplayer.VideoView p0);
  public abstract void onPaused(com.pelvatix.ads.videoplayer.VideoView p0);
  public abstract void onPlay(com.pelvatix.ads.videoplayer.VideoView p0);
  public abstract void onProgress(com.pelvatix.ads.videoplayer.VideoView p0, int p1);
  public abstract void onReady(com.pelvatix.ads.videoplayer.VideoView p0);
  public abstract void onSeekCompleted(com.pelvatix.ads.videoplayer.VideoView p0);
  public abstract void onUnloaded(com.pelvatix.ads.videoplayer.VideoView p0);
  public abstract void onViewableChanged(boolean p0);
  public abstract void onVolumeChanged(com.pelvatix.ads.videoplayer.VideoView p0, float p1);
  public abstract void release();
}
