/*
 * Plays one video URI inside a layout and reports its lifecycle to a VideoPlayerDelegate: load,
 * failure, completion, quartile progress, stop with watched and skipped time, and redirect taps.
 * The inner VideoPlayerView owns a MediaPlayer. It creates the player either up front or once its
 * surface exists, prepares it asynchronously, and starts playback only after preparation, surface
 * creation and size checks all agree. The first successful prepare calls onVideoLoad. That sets up
 * the progress indicator and the optional tap-to-show redirect button, then starts a 100 ms
 * polling runnable on the main-thread handler. The runnable, onVideoCompleted and stop share
 * mQuartile, so each quartile index is reported once, in order.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import com.meldelix.sdk.mobileads.model.AdContent;

import java.io.IOException;

public class VideoPlayer extends RelativeLayout {
  private final static String LOG_TAG = VideoPlayer.class.getSimpleName();

  private final VideoPlayerDelegate mDelegate;
  private final VideoPlayerView     mVideoView;
  private RelativeLayout            mButtonLayout;
  private Button                    mRedirectButton;
  private final Handler             mHandler;
  private final ProgressIndicator   mProgressIndicator;
  /**
   * Passed unchanged to the progress indicator when the video loads; it is not read anywhere else
   * here.
   */
  private final AdContent.ProgressType mProgressType;
  private final boolean             mClickThroughEnabled;
  /**
   * How long, in milliseconds, the redirect button stays visible after a tap on the video.
   */
  private final long                CLICK_THROUGH_LENGTH = 3000;
  private final String              mClickThroughMessage;
  private final Context             mContext;
  /**
   * Next quartile index to report, starting at 0. Indices 0 to 4 are reported once each, so after
   * completion it ends at 5; stop() relies on that to tell a finished video from an interrupted
   * one.
   */
  private int                       mQuartile;

  public VideoPlayer(Context context, VideoPlayerDelegate delegate, Uri videoUrl, AdContent.ProgressType progressType, boolean clickThroughEnabled, String clickThroughMessage) {
    super(context);
    mDelegate = delegate;
    // Bound to the main looper so the progress runnable touches views and the delegate on the UI
    // thread.
    mHandler = new Handler(context.getMainLooper());
    mProgressIndicator = new ProgressIndicator();
    mProgressType = progressType;
    mClickThroughEnabled = clickThroughEnabled;
    mClickThroughMessage = clickThroughMessage;
    mContext = context;
    mVideoView = new VideoPlayerView(context, videoUrl);
    
    // The video view fills the parent, but its onMeasure may shrink one side to keep the video's
    // aspect ratio, and centering keeps the leftover space even on both sides.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    layoutParams.addRule(CENTER_IN_PARENT);
    
    addView(mVideoView, layoutParams);
  }

  private void initializeButtonLayout() {
    LayoutInflater inflater;
    inflater = LayoutInflater.from(mContext);
    // Inflated without attaching so the inflated root can be added explicitly, with its own layout
    // params, on the next lines.
    mButtonLayout = (RelativeLayout) inflater.inflate(R.layout.redirect, this, false);
    mRedirectButton = (Button) mButtonLayout.findViewById(R.id.redirectButton);
    mRedirectButton.setText(mClickThroughMessage); 
    // The button starts hidden and unclickable; only a tap on the video reveals it, and only for
    // CLICK_THROUGH_LENGTH.
    mButtonLayout.setVisibility(View.INVISIBLE);
    mButtonLayout.setClickable(false);
    addView(mButtonLayout);
    
    //set up the delegate for redirect
    mRedirectButton.setOnClickListener(new OnClickListener(){
      @Override
      public void onClick(View v) {
        if(mDelegate != null) {
          mDelegate.onRedirectRequested(VideoPlayer.this);
        }
      }});
  }

  /**
   * Runs once, from the first onPrepared, so the duration is already known when the progress
   * indicator is initialized.
   */
  private void onVideoLoad() {
    if (mDelegate != null) {
      mDelegate.onVideoDidLoad(this);
    }
    mProgressIndicator.initialize(VideoPlayer.this, mProgressType, mVideoView.getDuration());

    if(mClickThroughEnabled) {
      initializeButtonLayout();
      // Each tap fades the button in and schedules its fade-out; repeated taps schedule further
      // fade-outs.
      mVideoView.setOnClickListener(new OnClickListener(){
        @Override
        public void onClick(View arg0) {
          //this code creates a fade effect for onClick->  show->fade->invisible
          Animation myFadeInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
          mButtonLayout.setVisibility(View.VISIBLE);
          mButtonLayout.startAnimation(myFadeInAnimation);
          mButtonLayout.setClickable(true);
         
          // Posted through this view rather than mHandler, so the handler clearing in stop() and
          // onVideoLoadFailed does not cancel it.
          postDelayed(new Runnable(){
            @Override
            public void run() {
              Animation myFadeOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
              mButtonLayout.startAnimation(myFadeOutAnimation);
              mButtonLayout.setVisibility(View.INVISIBLE);
              mButtonLayout.setClickable(false);
            }}, CLICK_THROUGH_LENGTH);
          }});
      }
    // The first progress tick runs 100 ms after load; PlaybackProgressRunnable then reschedules
    // itself.
    mHandler.postDelayed(new PlaybackProgressRunnable(), 100);
  }

  private void onVideoLoadFailed() {
    // A null token removes every pending callback on mHandler, which halts the progress polling.
    mHandler.removeCallbacksAndMessages(null);
    if (mDelegate != null) {
      mDelegate.onVideoFailedToLoad(this);
    }
  }

  private void onVideoCompleted() {
    if (mDelegate != null) {
      mDelegate.onVideoDidComplete(this);
    }
    mProgressIndicator.stop();

    // Flushes any quartiles the polling has not reported yet. For example, if the last tick left
    // mQuartile at 3, this reports 3 and 4 and leaves it at 5.
    while (mQuartile <= 4) {
      mDelegate.videoReportQuartile(mQuartile);
      mQuartile++;
    }
  }

  public void start() {
    // This only attempts playback; VideoPlayerView.start() does nothing unless a start was
    // requested and the player, surface and sizes are ready.
    mVideoView.start();
  }

  public void pause() {
    mVideoView.pause();
    mProgressIndicator.pause();
  }

  public void stop() {
    // The position is read before stopPlayback, because after release it would fall back to the
    // cached paused position.
    int position = mVideoView.getCurrentPosition();
    mVideoView.stopPlayback();
    mProgressIndicator.stop();
    mHandler.removeCallbacksAndMessages(null);

    // Skipped after completion, which leaves mQuartile at 5. For example, stopping at 7000 ms of a
    // 20000 ms video reports 7000 watched and 13000 skipped.
    if (mQuartile <= 4) {
      int duration = mVideoView.getDuration();
      mDelegate.videoReportStop(position, duration - position);
    }
  }

  /**
   * A SurfaceView that drives a MediaPlayer and exposes it through the MediaPlayerControl
   * interface. Its flags track preparation, pause, completion and surface lifetime across player
   * re-creation.
   */
  private class VideoPlayerView extends SurfaceView implements MediaController.MediaPlayerControl {
    private final String VIEW_LOG_TAG = VideoPlayerView.class.getSimpleName();
    private final Uri    mUrl;

    private MediaPlayer mMediaPlayer;
    private int         mDuration, mPausedPosition, mCurrentBufferPercentage;
    /**
     * mHasLoaded starts true and is cleared on the first prepare, so onVideoLoad fires only once.
     * mHasCompleted survives player release so a re-created player can jump straight to the end.
     */
    private boolean     mWasPrepared, mShouldStart = false, mSurfaceCreated = false, mIsPaused = false, mHasCompleted = false, mHasLoaded = true;

    private int mVideoWidth = 0;
    private int mVideoHeight = 0;
    private int mSurfaceWidth = 0;
    private int mSurfaceHeight = 0;

    public VideoPlayerView(Context context, Uri uri) {
      super(context);

      mUrl = uri;
      mIsPaused = false;
      mWasPrepared = false;
      mPausedPosition = 0;
      mDuration = 0;

      setFocusable(true);
      setFocusableInTouchMode(true);
      requestFocus();

      // Push buffers are needed on older API levels for MediaPlayer to render into the surface;
      // later API levels set this automatically.
      getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

      getHolder().addCallback(new SurfaceHolder.Callback() {
        VideoPlayerView view = VideoPlayerView.this;

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
          // Losing the surface releases the player, which caches the position if it was playing. A
          // fresh player is then built without a display, and it is prepared now only if the
          // device allows early preparation.
          mSurfaceCreated = false;
          if (view != null && mMediaPlayer != null) {
            view.release();
            view.initializeMediaPlayer(view.getContext(), null);
          }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
          mSurfaceCreated = true;
          // A new surface attaches the display to an existing player, or creates one on devices
          // that cannot prepare early, and then requests playback.
          view.initializeMediaPlayer(view.getContext(), holder);
          shouldStart();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
          // Records the surface size that start() compares against the video size. Changes after
          // completion are ignored, so no restart is requested.
          if (mMediaPlayer != null && !mHasCompleted) {
            mSurfaceWidth = width;
            mSurfaceHeight = height;
            shouldStart();
          }
        }
      });

      initializeMediaPlayer(context, null);
    }

    // On these API levels the media player is only prepared once the surface exists
    private boolean canPrepareEarly() {
      return (Build.VERSION.SDK_INT != Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT != Build.VERSION_CODES.HONEYCOMB_MR1 && Build.VERSION.SDK_INT != Build.VERSION_CODES.HONEYCOMB_MR2 && Build.VERSION.SDK_INT != Build.VERSION_CODES.FROYO);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

      // For example, a 1920x1080 video measured with exact 1000x1000 specs gives 1920*1000 >
      // 1080*1000, so height becomes 1080*1000/1920 = 562 and the view is 1000x562.
      int width = resolveAdjustedSize(mVideoWidth, widthMeasureSpec);
      int height = resolveAdjustedSize(mVideoHeight, heightMeasureSpec);

      if (mVideoWidth > 0 && mVideoHeight > 0) {
        if (mVideoWidth * height > mVideoHeight * width) {
          height = mVideoHeight * width / mVideoWidth;
        } else if (mVideoWidth * height < mVideoHeight * width) {
          width = mVideoWidth * height / mVideoHeight;
        } 
      }
      setMeasuredDimension(width, height);
    }

    // Resolve width/height adjustments
    private int resolveAdjustedSize(int desiredSize, int measureSpec) {
      // UNSPECIFIED keeps the video size, AT_MOST caps it at the spec size, and EXACTLY uses the
      // spec size whatever the video is.
      int result = desiredSize;
      int specMode = MeasureSpec.getMode(measureSpec);
      int specSize = MeasureSpec.getSize(measureSpec);
      switch (specMode) {
        case MeasureSpec.UNSPECIFIED:
          result = desiredSize;
          break;
        case MeasureSpec.AT_MOST:
          result = Math.min(desiredSize, specSize);
          break;
        case MeasureSpec.EXACTLY:
          result = specSize;
          break;
        default:
          break;
      }
      return result;
    }

    private boolean isSilent(Context context)
    {
      AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

      // Vibrate counts as silent too, so the player is muted in either ringer mode.
      return audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT || audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE;
    }

    // Init MediaPlayer
    private void initializeMediaPlayer(Context context, SurfaceHolder holder) {
      // We prepare the media player early (before surface creation) unless the device can't support it or else we wait for the surface creation call
      if (canPrepareEarly() || holder != null) {
        if (this.mMediaPlayer != null) {
          // Set up the holder if we have it
          if (holder != null) {
            this.mMediaPlayer.setScreenOnWhilePlaying(true);
            this.mMediaPlayer.setDisplay(holder);
          }
        } else {
          // If we don't have a player, make one
          boolean needsToPrepare = false;

          // A new player is built only when none exists, so repeated surface callbacks reuse the
          // current one.
          this.mMediaPlayer = new MediaPlayer();
          this.mMediaPlayer.setLooping(false);
          this.mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
          if (isSilent(context)) {
            this.mMediaPlayer.setVolume(0, 0);
          }
          
          
          // Set the data source
          try {
            this.mMediaPlayer.setDataSource(context, this.mUrl);
            needsToPrepare = true;
          } catch (IOException e) {
            // A bad data source reports failure, and needsToPrepare stays false so the player is
            // released below instead of prepared.
            VideoPlayer.this.onVideoLoadFailed();
          }

          // Set listeners
          this.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
              // Completion is forwarded once even if the player signals it again, for example
              // after being re-created.
              if (!mHasCompleted) {
                VideoPlayer.this.onVideoCompleted();
                mHasCompleted = true;
              }
            }
          });
          this.mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
              // Returning true marks the error as handled, so MediaPlayer does not also call the
              // completion listener.
              VideoPlayer.this.onVideoLoadFailed();
              release();
              return true;
            }
          });
          this.mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
              // Marked prepared even while paused, so a later start() can resume. While paused,
              // the duration, size and load notification are left for a later prepare.
              mWasPrepared = true;
              if (!mIsPaused) {
                mDuration = mMediaPlayer.getDuration();
                mVideoWidth = mMediaPlayer.getVideoWidth();
                mVideoHeight = mMediaPlayer.getVideoHeight();
                if (mVideoWidth > 0 && mVideoHeight > 0) {
                  getHolder().setFixedSize(mVideoWidth, mVideoHeight);
                }
                shouldStart();
                if (mHasCompleted) {
                  // A player re-created after completion is moved to the end so it shows the final
                  // frame.
                  seekTo(mDuration);
                }
                if (mHasLoaded) {
                  mHasLoaded = false;
                  VideoPlayer.this.onVideoLoad();
                }
              }
            }
          });

          this.mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
              // The surface's fixed size is set to the new video size only when the two differ.
              mVideoWidth = mp.getVideoWidth();
              mVideoHeight = mp.getVideoHeight();
              if (mVideoWidth > 0 && mVideoHeight > 0) {
                if (mVideoWidth != mSurfaceWidth || mVideoHeight != mSurfaceHeight) {
                  getHolder().setFixedSize(mVideoWidth, mVideoHeight);
                }
              }
            }
          });

          this.mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
              // Updates are stored only after preparation; getBufferPercentage returns 0 while no
              // player exists.
              if (isInitialized()) {
                mCurrentBufferPercentage = percent;
              }
            }
          });

          // Set up the holder if we have it
          if (holder != null) {
            this.mMediaPlayer.setDisplay(holder);
            this.mMediaPlayer.setScreenOnWhilePlaying(true);
          }

          // Prepare if we have a valid data source
          if (needsToPrepare) {
            // Preparation is asynchronous; onPrepared continues the setup.
            this.mMediaPlayer.prepareAsync();
          } else {
            // Something went wrong, cleanup and release.
            release();
          }
        }
      }
    }

    // If we're good to start the player, do so.
    private void shouldStart() {
      if (mMediaPlayer != null) {
        // Records the request so a start() that cannot run yet is retried by later surface or
        // prepare callbacks.
        mShouldStart = true;
        start();
      }
    }

    // Start the video player
    @Override
    public void start() {
      // Playback begins only when a start is pending, the player exists and is idle, the surface
      // is created, the view is shown and preparation has finished.
      if (mShouldStart && mMediaPlayer != null && !mMediaPlayer.isPlaying() && mSurfaceCreated && isShown() && mWasPrepared) {
        // The surface height must equal the video height, and the width must match too unless
        // either video dimension is still zero.
        if ( (mVideoWidth == 0 || mVideoHeight == 0 || mVideoWidth == mSurfaceWidth) && mVideoHeight == mSurfaceHeight) {
          if (mIsPaused && mPausedPosition > 0) {
            // Resumes from the cached position after a pause; seekTo then clears the cache so it
            // is not reapplied.
            seekTo(mPausedPosition);
          }
          this.mMediaPlayer.start();
          mIsPaused = false;
          mShouldStart = false;
        }
      }
    }

    // Pause, if we're playing
    @Override
    public void pause() {
      if (isPlaying()) {
        // The position is cached so start() or a re-created player can resume from it.
        mPausedPosition = mMediaPlayer.getCurrentPosition();
        this.mMediaPlayer.pause();
        // Leaves a start pending so the next start() resumes playback.
        mShouldStart = true;
        mIsPaused = true;
      }
    }

    // Release the player
    private void release() {
      // Cache the position
      if (isPlaying()) {
        // Caches the position before the player is torn down, so getCurrentPosition still answers
        // afterwards.
        mPausedPosition = mMediaPlayer.getCurrentPosition();
      }

      if (isInitialized()) {
        // reset runs only on a prepared player; release below runs for any existing player.
        this.mMediaPlayer.reset();
      }

      // Release the media player
      if (mMediaPlayer != null) {
        this.mMediaPlayer.release();
        this.mMediaPlayer = null;
        // The pending-start and prepared flags are cleared, while the pause and completion flags
        // are kept for the next player.
        mShouldStart = false;
        mWasPrepared = false;
      }
    }

    // Stop the playback
    public void stopPlayback() {
      if (isInitialized()) {
        // stop is issued only on a prepared player; release then frees the player in any state.
        this.mMediaPlayer.stop();
      }
      release();
    }

    // Check the state of the media player
    private boolean isInitialized() {
      return (mMediaPlayer != null && mWasPrepared);
    }

    // Returns the total duration, or 0 if the player hasn't been prepared
    @Override
    public int getDuration() {
      return mDuration;
    }

    // Returns the current position, or the cached position if the player isn't ready, or the duration if it's completed.
    @Override
    public int getCurrentPosition() {
      return mHasCompleted ? mDuration : ( isInitialized() ? mMediaPlayer.getCurrentPosition() : mPausedPosition );
    }

    // If we're initialized, seek to the given position.
    @Override
    public void seekTo(int pos) {
      if (isInitialized()) {
        this.mMediaPlayer.seekTo(pos);
        // Clears the resume point, since an explicit seek replaces it.
        mPausedPosition = 0;
      }
    }

    // If we're initialized, the playing state matches the media player's.
    @Override
    public boolean isPlaying() {
      return isInitialized() ? this.mMediaPlayer.isPlaying() : false;
    }

    @Override
    public int getBufferPercentage() {
      // The last stored buffering percentage, or 0 when there is no player.
      return mMediaPlayer != null ? mCurrentBufferPercentage : 0;
    }

    @Override
    public boolean canPause() {
      // Pausing is allowed, but both seek directions are reported as unavailable.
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
      return mMediaPlayer != null ? mMediaPlayer.getAudioSessionId() : 0;
    }
  }

  /**
   * Polls the video every 100 ms to drive the progress indicator and quartile reports, stopping
   * once the video completes.
   */
  private class PlaybackProgressRunnable implements Runnable {
    @Override
    public void run() {
      int position = mVideoView.getCurrentPosition();
      // While paused, the indicator is not moved, but quartiles are still checked against the
      // current position.
      if (!mVideoView.mIsPaused) {
        mProgressIndicator.update(position);
      }

      // For example, a duration of 20000 gives 5000 per quartile, so position 12000 maps to
      // quartile 2, and the loop reports every index from mQuartile through 2.
      int currentQuartile = position / (mVideoView.getDuration()/4);

      while (mQuartile <= currentQuartile) {
        mDelegate.videoReportQuartile(mQuartile);
        mQuartile++;
      }

      // Reschedules itself until completion, and stop() and load failure clear the handler to end
      // it sooner.
      if (!mVideoView.mHasCompleted) {
        mHandler.removeCallbacksAndMessages(this);
        mHandler.postDelayed(this, 100);
      }
    }
  }
}
