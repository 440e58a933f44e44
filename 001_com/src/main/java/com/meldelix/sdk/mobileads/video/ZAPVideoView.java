package com.meldelix.sdk.mobileads.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.RelativeLayout;
import android.widget.VideoView;

/**
 * Plays a video ad centred in this layout and reports its progress to the delegate: each quartile
 * once, completion, failure, and where playback stood when it was stopped.
 */
public class ZAPVideoView extends RelativeLayout {

    /**
     * Four progress checks a second.
     */
    private static final long PROGRESS_INTERVAL_MS = 250;

    /** The video view; it knows whether it is paused. */
    public static class PausableVideoView extends VideoView {
        /**
         * Set by pause and cleared by start; only calls made through this class change it.
         */
        private boolean mPaused;

        public PausableVideoView(Context context) {
            super(context);
        }

        @Override
        public void start() {
            mPaused = false;
            super.start();
        }

        @Override
        public void pause() {
            mPaused = true;
            super.pause();
        }

        public boolean isPaused() {
            return mPaused;
        }
    }

    protected final ZAPVideoViewDelegate mDelegate;
    protected final PausableVideoView mVideoView;
    private int mQuartilesReported;
    private boolean mStopped;

    /**
     * Passes itself so onVideoProgress can post it again. Once stopped, a run does not repost,
     * which ends the loop.
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mStopped) {
                onVideoProgress(this, mVideoView.getCurrentPosition());
            }
        }
    };

    public ZAPVideoView(Context context, ZAPVideoViewDelegate delegate, Uri videoUri) {
        super(context);
        mDelegate = delegate;
        mVideoView = new PausableVideoView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        addView(mVideoView, params);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                onVideoLoad();
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                onVideoCompleted();
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Marked stopped first so a later stop() reports nothing for a failed video.
                // Returning true keeps VideoView from showing its own error dialog.
                mStopped = true;
                removeCallbacks(mProgressRunnable);
                mDelegate.onVideoFailedToLoad(ZAPVideoView.this);
                return true;
            }
        });
        mVideoView.setVideoURI(videoUri);
    }

    public void onVideoLoad() {
        mDelegate.onVideoDidLoad(this);
    }

    public void start() {
        // Clearing the flag lets the loop run again; the remove keeps a second start from running
        // two loops at once.
        mStopped = false;
        mVideoView.start();
        removeCallbacks(mProgressRunnable);
        post(mProgressRunnable);
    }

    public void pause() {
        mVideoView.pause();
    }

    /** Stops playback for good, reporting how far it got. */
    public void stop() {
        // A second stop, or one after completion or an error, reports nothing.
        if (mStopped) {
            return;
        }
        mStopped = true;
        removeCallbacks(mProgressRunnable);
        // Position and duration are read before stopPlayback releases the player.
        mDelegate.videoReportStop(mVideoView.getCurrentPosition(), mVideoView.getDuration());
        mVideoView.stopPlayback();
    }

    public void onVideoCompleted() {
        mStopped = true;
        removeCallbacks(mProgressRunnable);
        // Reports any quartile the progress loop missed, so the delegate gets 1 through 4, each
        // once, before the completion call.
        while (mQuartilesReported < 4) {
            mDelegate.videoReportQuartile(++mQuartilesReported);
        }
        mDelegate.onVideoDidComplete(this);
    }

    /** Reports the quartiles passed so far, then runs the callback again shortly. */
    public void onVideoProgress(Runnable callback, int progress) {
        int duration = mVideoView.getDuration();
        if (duration > 0) {
            // Capped at 3 so the fourth quartile comes only from completion. Example: 7500 of
            // 10000 ms gives 4 * 7500 / 10000 = 3. The long product keeps 4 * progress from
            // overflowing.
            int quartile = Math.min(3, (int) (4L * progress / duration));
            while (mQuartilesReported < quartile) {
                mDelegate.videoReportQuartile(++mQuartilesReported);
            }
        }
        // Reposts even while the duration is unknown, so quartiles start once the player reports
        // one.
        postDelayed(callback, PROGRESS_INTERVAL_MS);
    }
}
