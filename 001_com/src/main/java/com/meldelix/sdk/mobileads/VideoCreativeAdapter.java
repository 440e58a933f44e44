/*
 * Plays a video ad on a SurfaceView that wraps a MediaPlayer. It reports quartile progress, stop
 * time and completion to the report service, and load, failure, credit and close events to the
 * delegate. loadAd builds the view, whose constructor creates the player and starts preparing it
 * in the background. Playback begins only once the surface exists, the view is shown and the
 * player is prepared. onAdVisible and onAdHidden resume and pause both playback and a one-second
 * quartile timer posted on the main handler. The outer and inner classes share mIsPaused,
 * mHasCompleted and mVideoStopPosition, and destroyAd reports a stop for partial playback before
 * releasing everything.
 */
package com.meldelix.sdk.mobileads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.MediaController;

import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class VideoCreativeAdapter extends BaseCreativeAdapter {
    private static final String LOG_TAG = VideoCreativeAdapter.class.getSimpleName();
    /**
     * Set true only by the player's completion listener. Once set, getCurrentPosition returns the
     * duration, pauseVideo leaves the player alone and surfaceChanged returns early.
     */
    private boolean mHasCompleted = false;
    /**
     * Set after the incentivized credit is delivered, so requestClose can then close without
     * asking the user to confirm.
     */
    private boolean mIncentivizedCreditGranted = false;

    private Handler mMainHandler;

    /**
     * A non-null value means the quartile timer is running; startPeriodicTimer uses it to avoid
     * starting a second timer.
     */
    private Runnable mPeriodicRunnable;
    private AlertDialog mConfirmDismissDialog = null;

    private boolean mIsPaused = false;
    /**
     * Holds the position captured when the surface is destroyed; destroyAd reads 0 as "use the
     * view's current position instead".
     */
    private final AtomicLong mVideoStopPosition = new AtomicLong(0);
    private VideoCreativeAdapterVideoView mVideoView;
    /**
     * Starts at -1 so the first tick, at any position under a quarter of the duration, reports
     * quartile 0.
     */
    private int mLastQuartileReported = -1;

    public VideoCreativeAdapter(LineItem ad, CreativeAdapterDelegate delegate, AdReportService reportService) {
        super(ad, delegate, reportService);
    }

    // Periodic
    private void cancelPeriodicTimer() {
        // Removing the callbacks drops the pending post, and nulling the field stops a tick that
        // is already running from reposting itself.
        if (null != mPeriodicRunnable) {
            if (AdLog.isEnabled()) {
                AdLog.d(LOG_TAG, "Stopping Quartile Periodic Timer");
            }
            mMainHandler.removeCallbacks(mPeriodicRunnable);
            mPeriodicRunnable = null;
        }
    }

    private void close() {
        if (null != mDelegate) {
            mDelegate.onCreativeAdapterRequestClose(this);
        }
    }

    private boolean isIncentivized() {
        return mAd.isIncentivized();
    }

    /**
     * Reports every quartile crossed since the last tick, in order. Example: a 20000 ms video
     * gives 5000 ms quartiles; at position 11000 the current quartile is 2, so with 0 last
     * reported it reports 1 and then 2, and a late tick still yields each quartile once.
     */
    private void onPeriodicTimerTick() {
        if (null != mVideoView && mVideoView.isPlaying()) {
            int videoDuration = mVideoView.getDuration();
            int quartileDuration = videoDuration / 4;

            // Guards the division, because the duration stays 0 until the player is prepared, and
            // videos under 4 ms also give a quartile of 0.
            if (quartileDuration > 0) {
                int currentPosition = mVideoView.getCurrentPosition();
                int currentQuartile = currentPosition / quartileDuration;

                if (currentQuartile > mLastQuartileReported) {
                    while (mLastQuartileReported < currentQuartile) {
                        mLastQuartileReported ++;
                        mReportService.reportQuartile(mAd, mLastQuartileReported);
                    }
                }
            }
        }

        // The tick reschedules itself whether or not the video is playing, so the timer keeps
        // polling while the player buffers or waits to start.
        if (null != mPeriodicRunnable) {
            mMainHandler.postDelayed(mPeriodicRunnable, 1000);
        }
    }

    /**
     * mIsPaused is set even after completion, which makes a later onPrepared stop early. Once
     * completed, the timer was already cancelled by reportVideoComplete.
     */
    private void pauseVideo() {
        if (!mIsPaused) {
            mIsPaused = true;
        }
        if (!mHasCompleted) {
            if (null != mVideoView) {
                mVideoView.pause();
            }
            cancelPeriodicTimer();
        }
    }

    /**
     * Fills in any quartiles not yet sent up to 4, with 4 standing for completion. Example: with 2
     * last reported it sends 3 and then 4; with 4 already sent it sends nothing.
     */
    private void reportVideoComplete() {
        while (mLastQuartileReported < 4) {
            mReportService.reportQuartile(mAd, ++mLastQuartileReported);
        }

        cancelPeriodicTimer();
    }

    /**
     * A completed ad that is not incentivized closes as soon as it is shown again. An incentivized
     * one stays open, and its congrats overlay closes it instead.
     */
    private void resumeVideo() {
        if (mHasCompleted && !isIncentivized()) {
            close();
        }

        if (mIsPaused) {
            mIsPaused = false;
        }
        // The timer starts before start() is called, since start() may defer playback until the
        // surface and player are ready, and the timer then keeps polling.
        if (null != mVideoView && !mHasCompleted) {
            startPeriodicTimer();
            mVideoView.start();
        }
    }

    private void startPeriodicTimer() {
        if (mPeriodicRunnable == null) {
            if (AdLog.isEnabled()) {
                AdLog.d(LOG_TAG, "Starting Quartile Periodic Timer");
            }

            mPeriodicRunnable = new Runnable() {
                @Override
                public void run() {
                    onPeriodicTimerTick();
                }
            };

            // Running the first tick at once reports quartile 0 immediately if the video is
            // playing, and posts the next tick one second later.
            mPeriodicRunnable.run();
        }
    }
    @Override
    public void destroyAd() {
        if (AdLog.isEnabled()) {
            AdLog.d(LOG_TAG, "Destroy Ad");
        }
        super.destroyAd();

        // A stop is reported only for an ad that has not completed and whose playback advanced,
        // either live or as captured when the surface was destroyed.
        if (!mHasCompleted
                && ((null != mVideoView && 0 != mVideoView.getCurrentPosition())
                || 0 != mVideoStopPosition.get())) {
            long playbackTime = mVideoStopPosition.get();
            // if we weren't paused, get the video's current time. otherwise, we use mVideoStopPosition
            if (0 == playbackTime) {
                playbackTime = mVideoView.getCurrentPosition();
            }

            long elapsedTime = 0;
            long remainingTime = 0;
            try {
                elapsedTime = playbackTime / 1000;
                // Both values are in whole seconds. Example: playback 12500 ms of a 30000 ms video
                // gives 12 elapsed and 17 remaining. If the view is already gone, the getDuration
                // call throws into the catch, leaving elapsed set and remaining at 0.
                remainingTime = (mVideoView.getDuration() - playbackTime) / 1000;
            } catch (Exception e) {
                AdLog.e(LOG_TAG, "Could not get video position or remaining for reportStop", e);
            }

            mReportService.reportStop(mAd, elapsedTime, remainingTime);
        }

        // Cleared so that a later destroyAd does not report the same stop again. The stop is
        // reported before stopPlayback, because once the player is released the position falls
        // back to the saved pause position.
        mVideoStopPosition.set(0);

        // Dismiss any open dialogs
        if (null != mConfirmDismissDialog) {
            mConfirmDismissDialog.dismiss();
            mConfirmDismissDialog = null;
        }

        // Stop video view installed into container
        if (null != mVideoView) {
            mVideoView.stopPlayback();
            mVideoView = null;
        }

        // Null out container
        mContainer = null;

        // Release final and instance stuff
        if (null != mMainHandler) {
            // Passing null clears every pending callback on the handler, including the next
            // quartile tick.
            mMainHandler.removeCallbacksAndMessages(null);
            mMainHandler = null;
        }

        if (null != mPeriodicRunnable) {
            mPeriodicRunnable = null;
        }
    }

    @Override
    public void doExplicitClick() {
        doClick();
    }

    @Override
    public View getContent() {
        // Null until loadAd has created the view.
        return mVideoView;
    }

    @Override
    public boolean isSafeToRotate() {
        return false;
    }

    @Override
    public void loadAd(Context context) {
        if (AdLog.isEnabled()) {
            AdLog.d(LOG_TAG, "Load Ad");
        }

        // Set main handler on the context's main looper
        mMainHandler = new Handler(context.getMainLooper());

        // Create and configure video view
        mVideoView = new VideoCreativeAdapterVideoView(context);
        // The view id is the view's hash code, negated when negative.
        int videoViewId = mVideoView.hashCode();
        if (videoViewId < 0) {
            videoViewId = -videoViewId;
        }
        mVideoView.setId(videoViewId);

        // Because preparation starts in the view's constructor, success is reported later by
        // onPrepared. Here only a player that is already null is reported, which happens when
        // setting the data source or calling prepareAsync failed and released it. Clearing
        // mHasLoaded blocks any later load report.
        if (canPrepareEarly()) {
            if (null == mVideoView.mMediaPlayer) {
                mVideoView.mHasLoaded = false;
                mDelegate.onFailedToLoadAd(this, "not able to create MediaPlayer");
            }
        } else {
            // Reports loaded at once and clears mHasLoaded, so onPrepared will not report a second
            // time.
            mVideoView.mHasLoaded = false;
            mDelegate.onLoadedAd(this);
        }
    }

    @Override
    public void onAdHidden() {
        pauseVideo();
    }

    @Override
    public void onAdVisible() {
        resumeVideo();
    }

    @Override
    public void requestClose() {
        // There is no container until showAd has run, so a close request before then is ignored.
        if (null == mContainer) {
            return;
        }

        // If the current ad is incentivized (watch to earn) AND the user hasn't completely viewed
        // the video AND the ad has been told to close; then we warn the user about incentivization loss.
        if (!isIncentivized() || mIncentivizedCreditGranted) {
            // At this point, we just need to tell the ad to close. User close requests can be handled
            // at the onCreativeAdapterRequestClose() method.
            close();
            return;
        }

        // The user must confirm they really do want the ad closed.
        if (null == mConfirmDismissDialog) {
            // The dialog is built once and reused on later requests. Confirming records the stop
            // time and a confirmed cancel in seconds when playback is incomplete, then closes.
            // Declining records a declined cancel and restarts the video.
            mConfirmDismissDialog = getConfirmDismissDialog(mContainer.getContext(), mAd,
                    new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                          dialog.dismiss();

                          // We track reportActivityCancelDialog(Confirmed=true)
                          if (!mHasCompleted && null != mVideoView) {
                              mReportService.reportActivityStopTime(mAd, (mVideoView.getCurrentPosition() / 1000));
                              mReportService.reportActivityCancelDialog(mAd, (mVideoView.getCurrentPosition() / 1000), true);
                          }

                          close();
                      }
                    },
                    new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                          // resume the video if the user cancels the close
                          mReportService.reportActivityCancelDialog(mAd, (mVideoView.getCurrentPosition() / 1000), false);
                          mVideoView.start();
                      }
                    });
        }
        // pause() saves the current position, so the decline handler's start() resumes from the
        // same point.
        mConfirmDismissDialog.show();
        // pause the video while the user makes a choice
        mVideoView.pause();
    }

    @Override
    public void showAd(AdContainer container) {
        if (AdLog.isEnabled()) {
            AdLog.d(LOG_TAG, "Show Ad");
        }

        // Use this time to set container
        mContainer = container;
        container.showAd(mVideoView);
    }

    @Override
    public AdValidation validateAd() {
        AdValidation validation = super.validateAd();
        if (!validation.isValid()) {
            return validation;
        }

        // The payload is parsed as the player's data source URI, so a payload that is not a URL
        // sets errorMessage on the base validation object, which is then returned.
        if (!URLUtil.isValidUrl(mContent.getPayload())) {
            validation.errorMessage = "VIDEO payload is not a valid URL";
            return validation;
        }

        return validation;
    }

    // private - handle early loading
    private boolean canPrepareEarly() {
        return true;
    }

    /**
     * A SurfaceView that owns the MediaPlayer. It also implements
     * MediaController.MediaPlayerControl, so the outer class drives playback through pause, start,
     * getCurrentPosition and getDuration.
     */
    public class VideoCreativeAdapterVideoView extends SurfaceView implements MediaController.MediaPlayerControl {
        private final String VIEW_LOG_TAG = VideoCreativeAdapterVideoView.class.getSimpleName();

        /**
         * A pending request to play. shouldStart and pause set it; it is cleared after a real
         * start or by release, and start() does nothing while it is false.
         */
        private boolean mShouldStart = false;
        private boolean mSurfaceCreated = false;
        private boolean mHasLoaded = true; // don't report loaded multiple times
        private int mCurrentBufferPercentage;
        private int mVideoWidth = 0;
        private int mVideoHeight = 0;
        private int mSurfaceWidth = 0;
        private int mSurfaceHeight = 0;
        private boolean mWasPrepared;
        /**
         * The position saved by pause. It is returned while the player is not prepared, and
         * start() seeks back to it.
         */
        private int mPausedPosition;
        /**
         * Stays 0 until onPrepared reads it, which keeps the quartile timer from reporting
         * anything before then.
         */
        private int mDuration;
        private MediaPlayer mMediaPlayer;

        @SuppressWarnings("deprecation")
        public VideoCreativeAdapterVideoView(Context context) {
            super(context);
            // This resets the outer adapter's mIsPaused flag, not a field of the view.
            mIsPaused = false;
            mWasPrepared = false;
            mPausedPosition = 0;
            mDuration = 0;
            setFocusable(true);
            setFocusableInTouchMode(true);
            requestFocus();
            // Push buffers are the deprecated surface type for media output, hence the suppressed
            // warning on this constructor.
            getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

            getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
                    if (AdLog.isEnabled()) {
                        AdLog.v(VIEW_LOG_TAG, "Surface Changed");
                    }

                    // Once the video has completed, size changes no longer trigger a start.
                    if (null == mMediaPlayer || mHasCompleted) {
                        return;
                    }

                    mSurfaceWidth = w;
                    mSurfaceHeight = h;
                    shouldStart();
                }

                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    if (AdLog.isEnabled()) {
                        AdLog.v(VIEW_LOG_TAG, "Surface Created");
                    }

                    Surface surface = holder.getSurface();

                    // A missing or invalid surface leaves mSurfaceCreated false, so start() keeps
                    // waiting.
                    if (null == surface) {
                        return;
                    }

                    if (!surface.isValid()) {
                        return;
                    }

                    mSurfaceCreated = true;

                    // The player already exists from the constructor, so this call only attaches
                    // the display before playback is retried.
                    mVideoView.initializeMediaPlayer(mVideoView.getContext(), holder);

                    shouldStart();
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    if (AdLog.isEnabled()) {
                        AdLog.v(VIEW_LOG_TAG, "Surface Destroyed");
                    }
                    // The position is saved for destroyAd, then the player is released and a
                    // fresh, display-less player is created and prepared. The next surfaceCreated
                    // attaches its display.
                    mSurfaceCreated = false;

                    if (null != mVideoView) {
                        mVideoStopPosition.set(mVideoView.getCurrentPosition());
                        mVideoView.release();
                        mVideoView.initializeMediaPlayer(mVideoView.getContext(), null);
                    }
                }
            });

            // Every touch event, down and up alike, calls doClick. Returning false leaves the
            // event unconsumed.
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Capture touch event so video relays the click.
                    doClick();
                    return false;
                }
            });

            // Creating the player here starts preparation before any surface exists, which is what
            // lets loadAd check for a null player right away.
            initializeMediaPlayer(context, null);
        }

        // Various measurements for optimal aspect fit
        private int resolveAdjustedSize(int desiredSize, int measureSpec) {
            int result = desiredSize;
            int specSize = MeasureSpec.getSize(measureSpec);
            int specMode = MeasureSpec.getMode(measureSpec);

            switch (specMode) {
                case MeasureSpec.UNSPECIFIED:
                    break;
                case MeasureSpec.AT_MOST:
                    result = Math.min(desiredSize, specSize);
                    break;
                case MeasureSpec.EXACTLY:
                    result = specSize;
                    break;
            }
            return result;
        }

        private boolean isInitialized() {
            // Most MediaPlayer calls are only valid after preparation, so callers check this
            // before querying the player or seeking.
            return null != mMediaPlayer && mWasPrepared;
        }

        /**
         * The player is reset only once prepared. Nulling it and clearing the flags lets
         * initializeMediaPlayer build a fresh one, while mPausedPosition is kept for the next
         * start.
         */
        private void release() {
            if (isInitialized()) {
                mMediaPlayer.reset();
            }
            if (null != mMediaPlayer) {
                mMediaPlayer.release();
                mMediaPlayer = null;
                mShouldStart = false;
                mWasPrepared = false;
            }
        }

        /**
         * Records that playback is wanted and tries to start. If start() declines, a later surface
         * or prepare callback retries through here.
         */
        private void shouldStart() {
            if (null == mMediaPlayer) {
                return;
            }

            mShouldStart = true;
            start();
        }

        /**
         * When a player already exists, this only attaches the holder's display. Otherwise it
         * builds the player, sets the payload as its source, installs the listeners and starts
         * preparing in the background. On a source error it returns with the player released and
         * null.
         */
        private void initializeMediaPlayer(final Context context, SurfaceHolder holder) {
            if (!canPrepareEarly() && null == holder) {
                return;
            }
            if (null != mMediaPlayer) {
                if (null != holder) {
                    // handle setting screen / display for mediaplayer
                    mMediaPlayer.setScreenOnWhilePlaying(true);
                    mMediaPlayer.setDisplay(holder);
                }
                return;
            }

            if (AdLog.isEnabled()) {
                AdLog.d(VIEW_LOG_TAG, "Initializing Media Player");
            }

            mMediaPlayer = new MediaPlayer();

            mMediaPlayer.setLooping(false);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            try {
                mMediaPlayer.setDataSource(context, Uri.parse(mContent.getPayload()));
            } catch (IOException e) {
                if (AdLog.isEnabled()) {
                    AdLog.e(VIEW_LOG_TAG, "Unable to set video URI: " + e.getMessage());
                }
                release();
                return;
            }

            // Setup completion listener for mediaplayer
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // don't do anything as we only play once here
                    if (mHasCompleted) {
                        return;
                    }
                    if (AdLog.isEnabled()) {
                        AdLog.d(VIEW_LOG_TAG, "onCompletion()");
                    }

                    reportVideoComplete();

                    // If we need to serve an incentivized reward, then do so.
                    if (isIncentivized()) {

                        // The confirm dialog is dismissed because the reward is now earned, making
                        // the close warning moot.
                        if (mConfirmDismissDialog != null) {
                            mConfirmDismissDialog.dismiss();
                        }

                        // Load the congrats view if the information was specified.
                        Map<String, String> incentiveMap = mAd.getWatchToEarnLocalizationMap();

                        // if the congrats screen is specified, then show it.
                        if (!TextUtils.isEmpty(incentiveMap.get("congratsMsg"))) {
                            IncentivizedCongratsView congratsView = new IncentivizedCongratsView(context, new IncentivizedCongratsView.CongratsViewDelegate() {
                                @Override
                                public void onViewDismissed() {
                                    close();
                                }
                            });

                            congratsView.loadData(incentiveMap);

                            mContainer.showAdOverlay(congratsView);
                        }

                        mDelegate.onIncentivizedAdCredit();
                        mIncentivizedCreditGranted = true;
                    }

                    // Set complete and exit; only on completion should we do this
                    mHasCompleted = true;
                }
            });

            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    if (AdLog.isEnabled()) {
                        AdLog.d(VIEW_LOG_TAG, "Encountered an error with the video (what:" + what + ", extra:" + extra + ")");
                    }

                    if (null != mDelegate) {
                        mDelegate.onFailedToLoadAd(VideoCreativeAdapter.this, "video error (what:" + what + ", extra:" + extra + ")");
                    }

                    VideoCreativeAdapterVideoView.this.release();
                    return true;
                }
            });

            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    if (AdLog.isEnabled()) {
                        AdLog.v(VIEW_LOG_TAG, "Media Player Prepared");
                    }

                    // mWasPrepared is set before the pause check, so a paused ad can still start
                    // later. While paused, the method returns before reading the duration and size
                    // and before the load report.
                    mWasPrepared = true;

                    // Stop right here while paused
                    if (mIsPaused) {
                        return;
                    }

                    mDuration = mMediaPlayer.getDuration();
                    mVideoWidth = mMediaPlayer.getVideoWidth();
                    mVideoHeight = mMediaPlayer.getVideoHeight();

                    // The surface is sized to the video because start() waits until the surface
                    // dimensions match it.
                    if (mVideoWidth > 0 && mVideoHeight > 0) {
                        getHolder().setFixedSize(mVideoWidth, mVideoHeight);
                    }

                    shouldStart();

                    // An ad that was already complete is seeked to its end instead of playing from
                    // the start.
                    if (mHasCompleted) {
                        AdLog.d(VIEW_LOG_TAG, "seeking to " + mDuration + " because we were complete");
                        seekTo(mDuration);
                    }

                    // Report the ad as loaded only once
                    if (null != mDelegate && mHasLoaded) {
                        mHasLoaded = false;

                        mDelegate.onLoadedAd(VideoCreativeAdapter.this);
                    }
                }
            });

            mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
                    mVideoWidth = mediaPlayer.getVideoWidth();
                    mVideoHeight = mediaPlayer.getVideoHeight();

                    if (mVideoWidth > 0 && mVideoHeight > 0) {
                        // Resizing only on a mismatch avoids redundant resizes. A resize triggers
                        // surfaceChanged, which records the new size and retries start.
                        if (mVideoWidth != mSurfaceWidth || mVideoHeight != mSurfaceHeight) {
                            getHolder().setFixedSize(mVideoWidth, mVideoHeight);
                        }
                    }
                }
            });

            mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
                    // Buffer progress is recorded only after preparation.
                    if (isInitialized()) {
                        mCurrentBufferPercentage = percent;
                    }
                }
            });

            if (null != holder) {
                mMediaPlayer.setDisplay(holder);
                mMediaPlayer.setScreenOnWhilePlaying(true);
            }

            try {
                // If prepareAsync throws, the player is released and left null, which loadAd then
                // reports as a failure.
                mMediaPlayer.prepareAsync();
            } catch(IllegalStateException e) {
                release();
            }

        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // fit the video's aspect ratio into the available space
            int width = resolveAdjustedSize(mVideoWidth, widthMeasureSpec);
            int height = resolveAdjustedSize(mVideoHeight, heightMeasureSpec);

            if (mVideoWidth > 0 && mVideoHeight > 0) {
                if (mVideoWidth * height > width * mVideoHeight) {
                    height = width * mVideoHeight / mVideoWidth;
                } else if (mVideoWidth * height < width * mVideoHeight) {
                    width = height * mVideoWidth / mVideoHeight;
                }
            }

            setMeasuredDimension(width, height);
        }

        /**
         * Pausing is allowed, but both seek directions are refused, so a media controller cannot
         * skip the ad.
         */
        @Override
        public boolean canPause() {
            return true;
        }

        @Override
        public boolean canSeekBackward() {
            return false;
        }

        @Override
        public boolean canSeekForward() {
            return false;
        }

        @Override
        public int getAudioSessionId() {
            return null != mMediaPlayer ? mMediaPlayer.getAudioSessionId(): 0;
        }

        @Override
        public int getBufferPercentage() {
            return null != mMediaPlayer? mCurrentBufferPercentage : 0;
        }

        @Override
        public int getCurrentPosition() {
            // if we've completed, fake a current position
            if (mHasCompleted) {
                return mDuration;
            }

            return isInitialized() ? mMediaPlayer.getCurrentPosition() : mPausedPosition;
        }

        @Override
        public int getDuration() {
            return mDuration;
        }

        @Override
        public boolean isPlaying() {
            return isInitialized() ? mMediaPlayer.isPlaying() : false;
        }

        @Override
        public void pause() {
            // Only a playing video is paused. Setting mShouldStart means the next start() resumes
            // it, and the outer mIsPaused makes onPrepared stop early.
            if (isPlaying()) {
                mPausedPosition =  mMediaPlayer.getCurrentPosition();
                mMediaPlayer.pause();
                mShouldStart = true; // we want to deliver an equivalent start() later on
                mIsPaused = true;
            }
        }

        @Override
        public void seekTo(final int i) {
            if (!isInitialized()) {
                return;
            }

            mMediaPlayer.seekTo(i);
            // Clearing the saved position stops start() from seeking back to it again.
            mPausedPosition = 0;
        }

        @Override
        public void start() {
            if (!mShouldStart) {
                return;
            }
            // Playback starts only with a start request, an idle prepared player, a created
            // surface and a shown view. Otherwise start() returns, and a later callback calls it
            // again.
            if (null == mMediaPlayer || mMediaPlayer.isPlaying() || !mSurfaceCreated || !isShown() || !mWasPrepared) {
                return;
            }

            if ((mVideoWidth != 0 && mVideoHeight != 0 && mVideoWidth != mSurfaceWidth) || mVideoHeight != mSurfaceHeight) {
                return;
            }

            // seek to the paused position
            if (mPausedPosition > 0) {
                AdLog.d(VIEW_LOG_TAG, "seeking to " + mPausedPosition + " because we were paused");
                seekTo(mPausedPosition);
            }

            mMediaPlayer.start();
            mShouldStart = false;
        }

        public void stopPlayback() {
            // stop() is only valid after preparation. release() runs regardless, so the player is
            // freed in every state.
            if (isInitialized()) {
                mMediaPlayer.stop();
            }
            release();
        }
    }
}
