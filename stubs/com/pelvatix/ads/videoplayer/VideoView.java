/*
 * Stand-in for com.pelvatix.ads.videoplayer.VideoView of Verizon ads SDK (renamed), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.pelvatix.ads.videoplayer;

public class VideoView extends android.widget.FrameLayout {
  private VideoViewListener listener;
  public VideoView(android.content.Context p0) { super(p0); }
  public int getDuration() { return 0; }
  public float getVolume() { return 0; }
  public Object load(android.net.Uri p0) { return null; }
  public Object pause() { return null; }
  public Object play() { return null; }
  public void registerListener(VideoViewListener listener) { this.listener = listener; }
  public Object replay() { return null; }
  public Object setVolume(float p0) { return null; }
  public Object unload() { return null; }

  public interface VideoViewListener {
    void onLoaded(VideoView videoView);
    void onUnloaded(VideoView videoView);
    void onReady(VideoView videoView);
    void onPlay(VideoView videoView);
    void onPaused(VideoView videoView);
    void onComplete(VideoView videoView);
    void onProgress(VideoView videoView, int currentPositionMillis);
    void onSeekCompleted(VideoView videoView);
    void onError(VideoView videoView);
    void onVolumeChanged(VideoView videoView, float volume);
  }
}
