package com.meldelix.sdk.mobileads;

public interface VideoPlayerDelegate {
  /**
   * Called when the associated VideoPlayer has loaded.
   * 
   * @param player
   *          [IN] Event parameter. The video player instance that fired the event.
   */
  void onVideoDidLoad(VideoPlayer player);

  /**
   * Called when the associated VideoPlayer failed to load.
   * 
   * @param player
   *          [IN] Event parameter. The video player instance that fired the event.
   */
  void onVideoFailedToLoad(VideoPlayer player);

  /**
   * Called when the associated VideoPlayer has completed playback.
   * 
   * @param player
   *          [IN] Event parameter. The video player instance that fired the event.
   */
  void onVideoDidComplete(VideoPlayer player);
  
  /**
   * @param quartile -- The quartile of the video at which the quartile event is sent.
   */
  void videoReportQuartile(int quartile);
  
  /**
   * @param milliseconds Number of milliseconds the user watched.
   * @param skippedMilliseconds Number of milliseconds the user skipped. 
   */
  void videoReportStop(long milliseconds, long skippedMilliseconds);
  

  /**
   * Delegate method for when the user hits the redirect button
   * 
   * @param player
   *          [IN] Event parameter. The video player instance that fired the event.
   */
  void onRedirectRequested(VideoPlayer player);
}
