/*
 * Plays a video ad from the payload URL on a SurfaceView driven by a MediaPlayer, reports playback
 * progress to the report service and runs the watch-to-earn flow for incentivized ads. loadAd
 * builds the inner view, whose constructor creates the player and prepares it asynchronously, and
 * onPrepared tells the delegate the ad loaded. Playback begins only when the surface exists, the
 * player is prepared, the view is shown and the surface size matches the video size, so start is
 * retried from the surface, prepare and visibility callbacks. While the video plays, a one-second
 * runnable on the main handler reports quartiles, and completion reports the rest and grants
 * credit. destroyAd reports where the user stopped and then releases the dialog, player and
 * handler.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.MediaController;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdModel;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The {@code VideoCreativeAdapter} class provides an implementation of the
 * {@link CreativeAdapter} interface to show a video creative.
 */
class VideoCreativeAdapter extends BaseCreativeAdapter {

    private static final String LOG_TAG = VideoCreativeAdapter.class.getSimpleName();

    /**
     * Inner view holding the player; set in loadAd and nulled by destroyAd, so callbacks after
     * teardown find it null.
     */
    private VideoCreativeAdapterVideoView mVideoView;
    /**
     * Set once by the completion listener; afterwards getCurrentPosition returns the duration and
     * resume no longer restarts playback.
     */
    private boolean mHasCompleted = false;
    /**
     * Becomes true only after an incentivized video completes; requestClose then closes without
     * the confirm dialog.
     */
    private boolean mIncentivizedCreditGranted = false;
    private AlertDialog mConfirmDismissDialog = null;
    /**
     * Shared with the inner view: set by pauseVideo and the view's pause, cleared by resumeVideo
     * and the view constructor, and checked by onPrepared.
     */
    private boolean mIsPaused = false;
    private Handler mMainHandler;
    /**
     * Non-null only while the quartile timer runs; nulling it stops the tick from posting itself
     * again.
     */
    private Runnable mPeriodicRunnable;
    /**
     * Playback position in ms saved when the surface is destroyed, because the player is released
     * there and can no longer report where it stopped.
     */
    private final AtomicLong mVideoStopPosition = new AtomicLong(0);
    /**
     * Index of the last quartile sent, -1 meaning none; reports run 0 through 4 in order.
     */
    private int mLastQuartileReported = -1;

    VideoCreativeAdapter(AdModel ad, CreativeAdapterDelegate delegate,
                         AdReportService reportService, AdConfiguration configuration) {
        super(ad, delegate, reportService, configuration);
    }

    @Override
    public AdValidation validateAd() {
        AdValidation validation = super.validateAd();
        // The URL check runs only when the base validation passed, so an earlier failure cause is
        // never overwritten.
        if (validation.isValid() && !URLUtil.isValidUrl(mContent.getPayload())) {
            validation.failureCause = AdEvent.FailureCause.InvalidAd;
            validation.errorMessage = "payload is not a valid URL";
        }
        return validation;
    }

    @Override
    public void loadAd(final Activity context) {
        mMainHandler = new Handler(context.getMainLooper());
        mVideoView = new VideoCreativeAdapterVideoView(context);

        // The view's hash code becomes its id, negated when negative, so a hash of -42 gives id
        // 42.
        int viewId = mVideoView.hashCode();
        if (viewId < 0) {
            viewId = -viewId;
        }
        mVideoView.setId(viewId);

        // Without early preparation the ad counts as loaded right away;
        // otherwise a missing media player means the load failed.
        if (!canPrepareEarly()) {
            // Clearing mHasLoaded stops onPrepared from calling onLoadedAd, since the load was
            // already reported here.
            mVideoView.mHasLoaded = false;
            mDelegate.onLoadedAd(this);
        } else if (mVideoView.mMediaPlayer == null) {
            // The player is null here only when setDataSource or prepareAsync failed and release
            // ran; otherwise success is reported later by onPrepared.
            mVideoView.mHasLoaded = false;
            mDelegate.onFailedToLoadAd(this);
        }
    }

    @Override
    public boolean showAd(final AdContainer container, long timeout) {
        mContainer = container;
        // Incentivized ads also tell the delegate the ad started, so the reward flow can begin
        // tracking.
        container.showAd(mVideoView);
        if (isIncentivized()) {
            mDelegate.onAdStart();
        }

        return true;
    }

    @Override
    public void destroyAd() {
        super.destroyAd();

        // A stop is reported only for an unfinished video that actually played, judged by the live
        // position or the position saved when the surface went away.
        if (!mHasCompleted && (mVideoView != null && mVideoView.getCurrentPosition() != 0 || mVideoStopPosition.get() != 0)) {
            long stopPosition = 0;
            long timeRemaining = 0;

            // The saved position takes priority because after surfaceDestroyed the live player has
            // been released; only when none was saved is the view asked.
            long videoStopPosition = mVideoStopPosition.get();

            if (videoStopPosition == 0) {
                videoStopPosition = mVideoView.getCurrentPosition();
            }

            try {
                // Milliseconds become whole seconds: stopped at 12500 of 30000 gives stopPosition
                // 12 and timeRemaining 17500/1000 = 17; any exception leaves the values at what
                // was set so far, 0 by default.
                stopPosition = videoStopPosition / 1000;
                timeRemaining = (mVideoView.getDuration() - videoStopPosition) / 1000;
            } catch (Exception e) {
                AdLog.e(LOG_TAG,
                        "Could not get video position or remaining for reportStop", e);
            }

            mReportService.reportStop(mAd, stopPosition, timeRemaining);
        }
        // Clearing the saved position keeps it from being reported again on a later destroy.
        mVideoStopPosition.set(0);

        if (mConfirmDismissDialog != null) {
            mConfirmDismissDialog.dismiss();
            mConfirmDismissDialog = null;
        }

        if (mVideoView != null) {
            // stopPlayback releases the player, so the view cannot play again after this.
            mVideoView.stopPlayback();
            mVideoView = null;
        }
        mContainer = null;
        if (mMainHandler != null) {
            // Removing every callback also drops a pending quartile tick, which would otherwise
            // run after teardown.
            mMainHandler.removeCallbacksAndMessages(null);
            mMainHandler = null;
        }
        if (mPeriodicRunnable != null) {
            mPeriodicRunnable = null;
        }
    }

    @Override
    public void requestClose() {
        if (mContainer != null) {
            // An incentivized ad closed before credit is earned asks for confirmation first; the
            // dialog is built once and shown again on each request.
            if (isIncentivized() && !mIncentivizedCreditGranted) {
                if (mConfirmDismissDialog == null) {
                    mConfirmDismissDialog = getConfirmDismissDialog(mAd, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // Confirming the close reports the stop time and a cancel with true,
                            // in seconds, unless the video already completed.
                            if (!mHasCompleted && mVideoView != null) {
                                mReportService.reportActivityStopTime(mAd, mVideoView.getCurrentPosition() / 1000);
                                mReportService.reportActivityCancelDialog(mAd, mVideoView.getCurrentPosition() / 1000, true);
                            }

                            close();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The second listener reports a cancel with false and resumes the
                            // video paused when the dialog appeared.
                            mReportService.reportActivityCancelDialog(mAd, mVideoView.getCurrentPosition() / 1000, false);
                            mVideoView.start();
                        }
                    });
                }

                mConfirmDismissDialog.show();
                // Playback is paused while the dialog is up so the user does not keep watching
                // behind it.
                mVideoView.pause();

            } else {
                close();
            }
        }
    }

    private void close() {
        if (mContainer != null) {
            mContainer.closeAd();
        }
    }

    @Override
    public boolean isSafeToRotate() {
        return false;
    }

    @Override
    public boolean isSafeToReuse() {
        return false;
    }

    @Override
    public void onReusedAd(AdModel ad) {

    }

    @Override
    public void onAdVisible() {
        resumeVideo();
    }

    @Override
    public void onAdHidden() {
        pauseVideo();
    }

    private void resumeVideo() {
        // A completed non-incentivized ad closes as soon as it becomes visible again; incentivized
        // ones stay open for the congrats overlay.
        if (mHasCompleted && !isIncentivized()) {
            close();
        }

        if (mIsPaused) {
            // Clearing the flag lets a later onPrepared read sizes and report the load instead of
            // returning early.
            mIsPaused = false;
        }

        if (mVideoView != null && !mHasCompleted) {
            // start may do nothing yet if the surface or player is not ready; the timer still
            // runs, and ticks report only while the video is playing.
            startPeriodicTimer();
            mVideoView.start();
        }
    }

    private void pauseVideo() {
        // The flag is set even after completion, while pausing and stopping the timer happen only
        // for an unfinished video.
        if (!mIsPaused) {
            mIsPaused = true;
        }

        if (!mHasCompleted) {
            if (mVideoView != null) {
                mVideoView.pause();
            }
            cancelPeriodicTimer();
        }
    }

    private void startPeriodicTimer() {
        // The null check keeps a second resume from starting a second chain of ticks.
        if (mPeriodicRunnable == null) {
            mPeriodicRunnable = new Runnable() {
                @Override
                public void run() {
                    onPeriodicTimerTick();
                }
            };
            mPeriodicRunnable.run(); // fires a tick immediately and after every 1s after that
        }
    }

    private void onPeriodicTimerTick() {
        if (mVideoView != null && mVideoView.isPlaying()) {
            // With a 20000 ms video the quartile length is 5000; at 11000 ms the current quartile
            // is 2, and from -1 the loop reports 0, 1 and 2.
            int quartileLength = mVideoView.getDuration() / 4;

            // Only report quartile events if we have a valid quartile length for the video
            if (quartileLength > 0) {
                int currentQuartile = mVideoView.getCurrentPosition() / quartileLength;

                if (currentQuartile > mLastQuartileReported) {
                    // make sure if quartile is skipped, we will report it
                    while (mLastQuartileReported < currentQuartile) {
                        mLastQuartileReported += 1;
                        mReportService.reportQuartile(mAd, mLastQuartileReported);
                    }
                }
            }
        }

        // The tick reschedules itself only while the runnable is set, so cancelPeriodicTimer ends
        // the chain even if a tick is running.
        if (mPeriodicRunnable != null) {
            mMainHandler.postDelayed(mPeriodicRunnable, 1000);
        }
    }

    private void reportVideoComplete() {
        // Reports every quartile not yet sent up to 4, so across playback each index 0 to 4 is
        // sent exactly once.
        while (mLastQuartileReported < 4) {
            mLastQuartileReported += 1;
            mReportService.reportQuartile(mAd, mLastQuartileReported);
        }

        cancelPeriodicTimer();
    }

    private void cancelPeriodicTimer() {
        if (mPeriodicRunnable != null) {
            // Removing the pending post and nulling the field are both needed: one drops the
            // queued tick, the other stops a running tick from re-posting.
            mMainHandler.removeCallbacks(mPeriodicRunnable);
            mPeriodicRunnable = null;
        }
    }

    private boolean isIncentivized() {
        return mAd.isIncentivized();
    }

    private boolean canPrepareEarly()
    {
        // On these API levels the player is created only once a surface holder exists, not in the
        // view constructor.
        return (Build.VERSION.SDK_INT != Build.VERSION_CODES.HONEYCOMB &&
                Build.VERSION.SDK_INT != Build.VERSION_CODES.HONEYCOMB_MR1 &&
                Build.VERSION.SDK_INT != Build.VERSION_CODES.HONEYCOMB_MR2 &&
                Build.VERSION.SDK_INT != Build.VERSION_CODES.FROYO);
    }

    /**
     * SurfaceView that owns the MediaPlayer and gates playback on surface, prepare, visibility and
     * size state, exposing MediaPlayerControl methods that work before and after the player
     * exists.
     */
    private class VideoCreativeAdapterVideoView extends SurfaceView implements MediaController.MediaPlayerControl {
        private final String VIEW_LOG_TAG = VideoCreativeAdapterVideoView.class.getSimpleName();

        private MediaPlayer mMediaPlayer;
        /**
         * Request flag: set when something asks to play, cleared after a start succeeds or on
         * release.
         */
        private boolean mShouldStart = false;
        private boolean mSurfaceCreated = false;
        /**
         * True until the load is reported once; onPrepared clears it so a re-prepared player does
         * not report the load again.
         */
        private boolean mHasLoaded = true;
        private int mVideoWidth = 0;
        private int mVideoHeight = 0;
        /**
         * Surface size from surfaceChanged; start waits until it equals the video size.
         */
        private int mSurfaceWidth = 0;
        private int mSurfaceHeight = 0;
        private int mCurrentBufferPercentage;
        private boolean mWasPrepared;
        /**
         * Position saved by pause and restored on the next start; seekTo clears it.
         */
        private int mPausedPosition;
        /**
         * Duration cached in onPrepared; 0 until then.
         */
        private int mDuration;

        public VideoCreativeAdapterVideoView(Context context) {
            super(context);
            mIsPaused = false;
            mWasPrepared = false;
            mPausedPosition = 0;
            mDuration = 0;
            setFocusable(true);
            setFocusableInTouchMode(true);
            requestFocus();
            // Push buffers are required for a surface fed by MediaPlayer on older API levels.
            getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            getHolder().addCallback(new SurfaceHolder.Callback() {
                public void surfaceDestroyed(SurfaceHolder holder) {
                    mSurfaceCreated = false;

                    if (null == mVideoView) {
                        return;
                    }
                    // The position is saved before release, since a released player makes
                    // getCurrentPosition fall back to mPausedPosition.
                    mVideoStopPosition.set(mVideoView.getCurrentPosition());
                    mVideoView.release();
                    // A new player is prepared without a display so playback can resume once a
                    // surface returns; on the listed API levels this is a no-op.
                    mVideoView.initializeMediaPlayer(mVideoView.getContext(), null);
                }

                public void surfaceCreated(SurfaceHolder holder) {
                    mSurfaceCreated = true;

                    // Attaches the holder to the existing player, or creates and prepares one if
                    // none exists.
                    mVideoView.initializeMediaPlayer(mVideoView.getContext(), holder);
                    shouldStart();
                }

                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    if (mMediaPlayer == null || mHasCompleted) {
                        return;
                    }
                    // The new surface size is stored before retrying start, because start compares
                    // it to the video size.
                    mSurfaceWidth = width;
                    mSurfaceHeight = height;
                    shouldStart();
                }
            });
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent e) {
                    String url = mAd.getRedirectURL();
                    if (!TextUtils.isEmpty(url) && mDelegate != null) {
                        mDelegate.openURL(url);
                        mDelegate.onClickedAd(VideoCreativeAdapter.this);
                    }

                    // Returning false leaves the touch unconsumed after the URL is opened and the
                    // click reported.
                    return false;
                }
            });

            initializeMediaPlayer(context, null);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = resolveAdjustedSize(mVideoWidth, widthMeasureSpec);
            int height = resolveAdjustedSize(mVideoHeight, heightMeasureSpec);
            if (mVideoWidth > 0 && mVideoHeight > 0) {
                int widthSpecSize;
                int heightSpecSize;

                widthSpecSize = width;
                heightSpecSize = height;

                // adjust size based on aspect ratio
                if (mVideoWidth * heightSpecSize > widthSpecSize * mVideoHeight) {
                    // the target area is wider than the display area
                    height = widthSpecSize * mVideoHeight / mVideoWidth;
                } else if (mVideoWidth * heightSpecSize < widthSpecSize * mVideoHeight) {
                    // the target area is taller than the display area
                    width = heightSpecSize * mVideoWidth / mVideoHeight;
                }
            }
            setMeasuredDimension(width, height);
        }

        /**
         * UNSPECIFIED uses the video size, AT_MOST caps it at the spec size and EXACTLY takes the
         * spec size.
         */
        private int resolveAdjustedSize(int desiredSize, int measureSpec) {
            int result = desiredSize;

            int specMode = MeasureSpec.getMode(measureSpec);
            int specSize = MeasureSpec.getSize(measureSpec);
            switch (specMode) {
                case MeasureSpec.AT_MOST:
                    // result = min(specSize, desiredSize)
                    result = Math.min(desiredSize, specSize);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    result = desiredSize;
                    break;
                case MeasureSpec.EXACTLY:
                    result = specSize;
                    break;
                default:
                    break;
            }
            return result;
        }

        private boolean isSilent(Context context) {
            // Check to see if the device is in silent mode.
            AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);

            // Vibrate mode counts as silent, so the player is muted in that mode too.
            return (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT ||
                    audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE);
        }

        private void initializeMediaPlayer(Context context, SurfaceHolder holder) {
            // Without early preparation a player is never created before a surface holder is
            // available.
            if(!canPrepareEarly() && null == holder)
            {
                return;
            }
            if (mMediaPlayer != null) {
                // An existing player only gets the new display; it keeps its prepared state and
                // listeners.
                if (holder != null) {
                    mMediaPlayer.setScreenOnWhilePlaying(true);
                    mMediaPlayer.setDisplay(holder);
                }
                return;
            }

            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setLooping(false);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            if (isSilent(context)) {
                mMediaPlayer.setVolume(0f, 0f);
            }

            try {
                mMediaPlayer.setDataSource(context,
                        Uri.parse(mContent.getPayload()));
            } catch (IOException e) {
                // If the data source cannot be set, the player is released and left null, which
                // loadAd treats as a failed load.
                release();
                return;
            }

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer vmp) {
                    // Guards against running completion twice, since a re-prepared player seeks to
                    // the end and could complete again.
                    if (!mHasCompleted) {
                        reportVideoComplete();

                        if (isIncentivized()) {
                            // An open confirm dialog is dismissed because the user has now earned
                            // the reward.
                            if (mConfirmDismissDialog != null) {
                                mConfirmDismissDialog.dismiss();
                            }

                            Map<String, String> localizationMap = mAd.getWatchToEarnLocalizationMap();
                            String congratsMsg = localizationMap.get("congratsMsg");

                            // The congrats overlay is shown only when a message is provided;
                            // dismissing it closes the ad.
                            if (!TextUtils.isEmpty(congratsMsg)) {
                                IncentivizedCongratsView congratsView = new IncentivizedCongratsView(context, new IncentivizedCongratsView.CongratsViewDelegate() {
                                    @Override
                                    public void onViewDismissed() {
                                        close();
                                    }
                                });

                                congratsView.loadData(localizationMap);
                                mContainer.showAdOverlay(congratsView);
                            }

                            mDelegate.onIncentivizedAdCredit();
                            // Credit is granted whether or not the overlay appears.
                            mIncentivizedCreditGranted = true;
                        }

                        mHasCompleted = true;
                    }
                }
            });

            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (mDelegate != null) {
                        // Errors during playback are also reported as a load failure, and the
                        // player is released.
                        mDelegate.onFailedToLoadAd(VideoCreativeAdapter.this);
                    }

                    release();

                    // Returning true marks the error handled, so MediaPlayer does not call the
                    // completion listener afterwards.
                    return true;
                }
            });

            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    // Prepared is recorded before the pause check so a later start can still
                    // proceed.
                    mWasPrepared = true;
                    if (mIsPaused) {
                        return;
                    }

                    mDuration = mMediaPlayer.getDuration();
                    mVideoWidth = mMediaPlayer.getVideoWidth();
                    mVideoHeight = mMediaPlayer.getVideoHeight();
                    if (mVideoWidth > 0 && mVideoHeight > 0) {
                        // Fixing the buffer to the video size triggers surfaceChanged, which makes
                        // the surface size match and lets start pass its size checks.
                        getHolder().setFixedSize(mVideoWidth, mVideoHeight);
                    }
                    shouldStart();

                    if (mHasCompleted) {
                        AdLog.d(VIEW_LOG_TAG, "seeking to " + mDuration + " because we were complete");
                        // A player prepared again after completion is moved to the end so the
                        // finished video is not replayed.
                        seekTo(mDuration);
                    }
                    if (mDelegate != null && mHasLoaded) {
                        mHasLoaded = false;
                        mDelegate.onLoadedAd(VideoCreativeAdapter.this);
                    }
                }
            });

            mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    mVideoWidth = mp.getVideoWidth();
                    mVideoHeight = mp.getVideoHeight();
                    if (mVideoWidth > 0 && mVideoHeight > 0) {
                        // The buffer is resized only when it differs from the surface, avoiding
                        // extra surfaceChanged cycles.
                        if (mVideoWidth != mSurfaceWidth || mVideoHeight != mSurfaceHeight) {
                            getHolder().setFixedSize(mVideoWidth, mVideoHeight);
                        }
                    }
                }
            });

            mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    // Buffer updates before prepare are ignored, leaving the percentage at its
                    // previous value.
                    if (isInitialized()) {
                        mCurrentBufferPercentage = percent;
                    }
                }
            });

            if (holder != null) {
                mMediaPlayer.setDisplay(holder);
                mMediaPlayer.setScreenOnWhilePlaying(true);
            }
            try {
                mMediaPlayer.prepareAsync();
            } catch (IllegalStateException e) {
                // prepareAsync throws IllegalStateException when the player is in the wrong state;
                // the player is then released and left null.
                release();
                return;
            }
        }

        private void shouldStart() {
            if (mMediaPlayer != null) {
                mShouldStart = true;
                start();
            }
        }

        public void start() {
            // Playback waits for a start request, a prepared player not already playing, a created
            // and shown surface, and surface dimensions equal to the video's.
            if (!mShouldStart
                    || mMediaPlayer == null
                    || mMediaPlayer.isPlaying()
                    || !mSurfaceCreated
                    || !isShown()
                    || !mWasPrepared
                    || (mVideoWidth != 0 && mVideoHeight != 0 && mVideoWidth != mSurfaceWidth)
                    || (mVideoHeight != mSurfaceHeight)) {
                return;
            }

            if (mPausedPosition > 0) {
                AdLog.d(VIEW_LOG_TAG, "seeking to " + mPausedPosition + " because we were paused");
                // seekTo also zeroes mPausedPosition, so the saved position is restored only once.
                seekTo(mPausedPosition);
            }
            mMediaPlayer.start();
            mShouldStart = false;
        }

        public void pause() {
            if (isPlaying()) {
                mPausedPosition = mMediaPlayer.getCurrentPosition();
                mMediaPlayer.pause();
                // Setting mShouldStart means the next surface or resume callback restarts playback
                // without a new request.
                mShouldStart = true;
                mIsPaused = true;
            }
        }

        private void release() {
            if (isInitialized()) {
                // reset is used only on a prepared player; release always runs and clears the
                // flags so a new player must be prepared again.
                mMediaPlayer.reset();
            }
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
                mShouldStart = false;
                mWasPrepared = false;
            }
        }

        public void stopPlayback() {
            if (isInitialized()) {
                // stop is called only on a prepared player before it is released.
                mMediaPlayer.stop();
            }
            release();
        }

        private boolean isInitialized() {
            return mMediaPlayer != null && mWasPrepared;
        }

        @Override
        public int getDuration() {
            return mDuration;
        }

        @Override
        public int getCurrentPosition() {
            // Returns the duration once completed, the live position while prepared, otherwise the
            // last paused position, 0 if never paused.
            if (mHasCompleted) {
                return mDuration;
            } else if (isInitialized()) {
                return mMediaPlayer.getCurrentPosition();
            }

            return mPausedPosition;
        }

        @Override
        public void seekTo(int i) {
            // Seeks before prepare are dropped and do not clear the paused position.
            if (isInitialized()) {
                mMediaPlayer.seekTo(i);
                mPausedPosition = 0;
            }
        }

        @Override
        public boolean isPlaying() {
            return isInitialized() ? mMediaPlayer.isPlaying() : false;
        }

        @Override
        public int getBufferPercentage() {
            return (mMediaPlayer != null) ? mCurrentBufferPercentage : 0;
        }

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
    }
}
