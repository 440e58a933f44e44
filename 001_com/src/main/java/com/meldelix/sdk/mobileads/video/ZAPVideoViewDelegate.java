package com.meldelix.sdk.mobileads.video;

/**
 * Told about a video ad's playback: loaded, finished, failed, quartiles reached, stopped early,
 * and the user's request to open the advertiser's link.
 */
public interface ZAPVideoViewDelegate {

    void onVideoDidLoad(ZAPVideoView video);

    void onVideoDidComplete(ZAPVideoView video);

    void onVideoFailedToLoad(ZAPVideoView video);

    void onRedirectRequested(ZAPVideoView video);

    /**
     * Called with 1, 2, 3 and then 4, each at most once for a given view.
     */
    void videoReportQuartile(int reportQuartile);

    /**
     * Milliseconds, read from the video view when stopped.
     */
    void videoReportStop(long timeMS, long totalTime);
}
