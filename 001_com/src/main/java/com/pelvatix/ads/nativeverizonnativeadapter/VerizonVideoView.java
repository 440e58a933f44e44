package com.pelvatix.ads.nativeverizonnativeadapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.iab.omid.library.oath.adsession.video.Position;
import com.iab.omid.library.oath.adsession.video.VastProperties;
import com.iab.omid.library.oath.adsession.video.VideoEvents;
import com.pelvatix.ads.Configuration;
import com.pelvatix.ads.Logger;
import com.pelvatix.ads.nativeplacement.VASDisplayMediaView;
import com.pelvatix.ads.support.utils.ViewabilityWatcher;
import com.pelvatix.ads.utils.ThreadUtils;
import com.pelvatix.ads.videoplayer.VideoView;

import java.io.File;

/**
 * A display media view used to play back Vast video content.
 */
public class VerizonVideoView extends VASDisplayMediaView implements ViewabilityWatcher.ViewabilityListener,
        VideoView.VideoViewListener {

    private static final int DEFAULT_THRESHOLD = 10;
    private static final String NATIVE_VIDEO_PLAYBACK_THRESHOLD_PERCENTAGE_KEY = "nativeVideoAutoplayThresholdPercentage";
    private static final String DOMAIN = "com.pelvatix.ads.nativeverizonnativeadapter";
    private static final Logger logger = Logger.getInstance(VerizonVideoView.class);

    /**
     * The video view used to play back the video asset.
     */
    final VideoView videoView;
    /**
     * The button used to replay the video.
     */
    final Button replayButton;
    /**
     * The play button if auto-play is disabled.
     */
    Button playButton;
    /**
     * The watcher used to autoplay videos when visible.
     */
    final ViewabilityWatcher playbackControlWatcher;

    /**
     * The verizon video events instance.
     */
    final VideoEvents videoEvents;

    /**
     * The duration of the video.
     */
    int duration;

    /**
     * The associated NativeAd is auto-play enabled.
     */
    final boolean autoPlay;
    /**
     * Has playback been initiated.
     */
    volatile boolean playbackInitiated = false;
    /**
     * Is the video paused.
     */
    volatile boolean paused = false;

    /**
     * The last video quartile event fired.
     */
    volatile int lastQuartileFired = 0;

    /**
     * Constructs a new instance.
     *
     * @param context          application context.
     * @param width            the width of the view.
     * @param height           the height of the view.
     * @param autoPlay         is auto-play enabled.
     * @param oathVideoEvents :    OMSDK video events instance.
     */
    public VerizonVideoView(final Context context,
                            final int width,
                            final int height,
                            final boolean autoPlay,
                            final VideoEvents oathVideoEvents) {
        super(context);
        this.autoPlay = autoPlay;
        this.videoEvents = oathVideoEvents;

        videoView = new VideoView(context);
        videoView.registerListener(this);
        // Playback starts muted; the mute toggle below restores full volume when checked.
        videoView.setVolume(0F);
        addView(videoView, new FrameLayout.LayoutParams(width, height));

        playbackControlWatcher = new ViewabilityWatcher(this, this);
        // The viewable percentage that triggers playback comes from configuration, falling back to
        // 10 when not set.
        playbackControlWatcher.setMinViewabilityPercent(Configuration.getInt(DOMAIN, NATIVE_VIDEO_PLAYBACK_THRESHOLD_PERCENTAGE_KEY, DEFAULT_THRESHOLD));
        // Watching starts at construction, so play or pause can happen before an asset is loaded.
        playbackControlWatcher.startWatching();

        ToggleButton muteToggle = new ToggleButton(context);
        muteToggle.setText("");
        muteToggle.setTextOff("");
        muteToggle.setTextOn("");
        muteToggle.setTag("MUTE_UNMUTE_TOGGLE");
        muteToggle.setBackgroundResource(R.drawable.verizon_ads_sdk_mute_toggle);
        muteToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // Checked means sound on at full volume, unchecked means muted.
                videoView.setVolume(isChecked ? 1F : 0F);
            }
        });

        RelativeLayout.LayoutParams muteButtonParams = new RelativeLayout.LayoutParams((int) getResources()
                .getDimension(R.dimen.verizon_ads_sdk_mute_width), (int) getResources().getDimension(R.dimen.verizon_ads_sdk_mute_width));
        muteButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        muteButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        videoView.addView(muteToggle, muteButtonParams);

        replayButton = new Button(context);
        replayButton.setTag("REPLAY_BUTTON");
        replayButton.setVisibility(View.GONE);
        replayButton.setBackgroundResource(R.drawable.verizon_ads_sdk_replay);
        replayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Resetting before replay lets the quartile events fire again on the second run.
                lastQuartileFired = 0;
                videoView.replay();
            }
        });

        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams((int) getResources()
                .getDimension(R.dimen.verizon_ads_sdk_replay_width), (int) getResources().getDimension(R.dimen.verizon_ads_sdk_replay_width));
        relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        videoView.addView(replayButton, relativeLayoutParams);


        if (!autoPlay) {
            // If auto-play is false, we will add a button over the video view to initiate playback from users tap.
            playButton = new Button(context);
            playButton.setTag("PLAY_BUTTON");
            playButton.setBackgroundResource(R.drawable.verizon_ads_sdk_replay);
            playButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    play();
                }
            });

            RelativeLayout.LayoutParams playButtonLayoutParams = new RelativeLayout.LayoutParams((int) getResources()
                    .getDimension(R.dimen.verizon_ads_sdk_replay_width), (int) getResources().getDimension(R.dimen.verizon_ads_sdk_replay_width));
            playButtonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            videoView.addView(playButton, playButtonLayoutParams);
        }
    }

    /**
     * Loads a video asset.
     *
     * @param videoAssetFile a video asset file.
     */
    public void loadAsset(final File videoAssetFile) {
        videoView.load(Uri.fromFile(videoAssetFile));
}

    /**
     * The video asset is loaded.
     */
    @Override
    public void onLoaded(final VideoView videoView) {
        logger.d("video asset loaded.");
        // Listener callbacks may arrive off the UI thread, so state changes and OMSDK events are
        // posted to it.
        postOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The duration is stored for quartile math; until this runs it is 0, so progress
                // before loading reports no quartile.
                duration = videoView.getDuration();
                if (videoEvents != null) {
                    try {
                        // The video is reported as standalone with no skip offset.
                        VastProperties loadeProperties = VastProperties.createVastPropertiesForSkippableVideo(0, false, Position.STANDALONE);
                        videoEvents.loaded(loadeProperties);
                        logger.d("Fired OMSDK loaded event.");
                    } catch (Throwable thr) {
                        logger.e("Error recording load event with OMSDK.", thr);
                    }
                }
            }
        });
    }

    /**
     * The video asset is unloaded.
     */
    @Override
    public void onUnloaded(final VideoView videoView) {
        logger.d("video asset unloaded.");
    }

    /**
     * The video is ready for playback.
     */
    @Override
    public void onReady(final VideoView videoView) {
        logger.d("video is ready for playback.");
    }

    /**
     * The video is playing.
     *
     * @param videoView The Native Video View
     */
    @Override
    public void onPlay(final VideoView videoView) {
        logger.d("video is playing.");
        postOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Setting this here makes later viewability changes resume playback even when
                // auto-play is off.
                playbackInitiated = true;
                if (videoEvents != null) {
                        // A pause since the last play turns this into a resume event rather than a
                        // second start event.
                        if (!paused) {
                            try {
                                videoEvents.start(videoView.getDuration(), videoView.getVolume());
                                logger.d("Fired OMSDK start event.");
                            } catch (Throwable thr) {
                                logger.e("Error occurred firing OMSDK start event.", thr);
                            }
                        } else {
                            try {
                                videoEvents.resume();
                                logger.d("Fired OMSDK resume event.");
                            } catch (Throwable thr) {
                                logger.e("Error occurred firing OMSDK resume event.", thr);
                            }
                        }
                }
                paused = false;
                replayButton.setVisibility(View.GONE);
                if (playButton != null) {
                    // The play button is needed only until the first playback, so it is removed
                    // from the video view once playing begins.
                    videoView.removeView(playButton);
                }

            }
        });
    }

    /**
     * The video is paused.
     */
    @Override
    public void onPaused(final VideoView view) {
        logger.d("video is paused.");
        postOnUiThread(new Runnable() {
            @Override
            public void run() {
                paused = true;
                if (videoEvents != null) {
                    try {
                        videoEvents.pause();
                        logger.d("Fired OMSDK pause event.");
                    } catch (Throwable thr) {
                        logger.e("Error occurred firing OMSDK pause event.", thr);
                    }
                }
            }
        });
    }


    /**
     * Video playback is complete.
     *
     * @param videoView The Native Video View
     */
    @Override
    public void onComplete(final VideoView videoView) {
        logger.d("video playback completed.");
        postOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (videoEvents != null) {
                    try {
                        videoEvents.complete();
                        logger.d("Fired OMSDK complete event.");
                    } catch (Throwable thr) {
                        logger.e("Error occurred firing OMSDK complete event.", thr);
                    }
                }
                replayButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Called during play back progress.
     *
     * @param videoView The Native Video View
     */
    @Override
    public void onProgress(final VideoView videoView, final int currentPositionMillis) {
        reportQuartile(duration, currentPositionMillis);
    }

    /**
     * Reports the appropriate quartile based on the duration and current video position.
     * @param duration the length of the video in milliseconds.
     * @param currentPositionMillis the position of the video in milliseconds.
     */
    void reportQuartile(final int duration, final int currentPositionMillis) {
        // Converts position to quarters of the duration, e.g. 7500 ms of a 10000 ms video gives
        // 7500 / 2500 = 3.0, quartile 3. A duration of 0 gives Infinity (or NaN at position 0),
        // whose int cast is either a large value that switches to no case, or 0, which never
        // exceeds lastQuartileFired.
        final float percent = currentPositionMillis / (duration / 4F);
        final int quartile = (int)percent;
        // Only a strictly higher quartile fires, so each event is sent once per playback; a jump
        // from 0 to 3 fires only thirdQuartile and skips the first two.
        if (quartile > lastQuartileFired) {
            lastQuartileFired = quartile;
            postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Quartile 4 and above reach no case, because completion is reported through
                    // onComplete instead.
                    switch (quartile) {
                        case 1:
                            firstQuartile();
                            break;
                        case 2:
                            midpoint();
                            break;
                        case 3:
                            thirdQuartile();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Posts a runnable on the UIThread.
     * @param runnable the runnable to be run.
     */
    void postOnUiThread(Runnable runnable) {
        ThreadUtils.postOnUiThread(runnable);
    }

    /**
     * Fires the first quartile videoEvent event.
     */
    void firstQuartile() {
        if (videoEvents != null) {
            try {
                videoEvents.firstQuartile();
                logger.d("Fired OMSDK firstQuartile event.");
            } catch (Throwable thr) {
                logger.e("Error occurred firing OMSDK firstQuartile event.", thr);
            }
        }
    }

    /**
     * Fires the midpoint videoEvent event.
     */
    void midpoint() {
        if (videoEvents != null) {
            try {
                videoEvents.midpoint();
                logger.d("Fired OMSDK midpoint event.");
            } catch (Throwable thr) {
                logger.e("Error occurred firing OMSDK midpoint event.", thr);
            }
        }
    }

    /**
     * Fires the third quartile videoEvent event.
     */
    void thirdQuartile() {
        if (videoEvents != null) {
            try {
                videoEvents.thirdQuartile();
                logger.d("Fired OMSDK thirdQuartile event.");
            } catch (Throwable thr) {
                logger.e("Error occurred firing OMSDK thirdQuartile event.", thr);
            }
        }
    }
    /**
     * Called to indicate the video seek has completed.
     *
     * @param videoView The Native Video View
     */
    @Override
    public void onSeekCompleted(final VideoView videoView) {
    }

    /**
     * An error occurred playing back the video.
     *
     * @param videoView The Native Video View
     */
    @Override
    public void onError(final VideoView videoView) {
        logger.e("video playback error.");
    }

    /**
     * Calback notifying that the volume has been changed
     *
     * @param videoView The Native Video View
     * @param volume    the current volume of the MediaPlayer
     */
    @Override
    public void onVolumeChanged(final VideoView videoView, final float volume) {
        if (Logger.isLogLevelEnabled(3)) {
            logger.d(String.format("video player volume changed to <%f>", volume));
        }
        postOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (videoEvents != null) {
                    try {
                        videoEvents.volumeChange(volume);
                        logger.d("Fired OMSDK volume change event.");
                    } catch (Throwable thr) {
                        logger.e("Error occurred firing OMSDK volume change event.", thr);
                    }
                }
            }
        });
    }

    /**
     * Fired by the viewability watch to indicate changes in viewability.
     *
     * @param viewable is the view viewable.
     */
    @Override
    public void onViewableChanged(final boolean viewable) {
        // Completion is detected from the replay button being shown, which onComplete sets and
        // onPlay clears.
        if (isPlaybackComplete()) {
            // Once playback completes viewability no longer controls playback.
            return;
        }

        // Without auto-play, visibility alone never starts playback; the user must tap play first,
        // after which scrolling in and out resumes and pauses it.
        if (viewable && (autoPlay || playbackInitiated)) {
            play();
        } else {
            pause();
        }
    }

    /**
     * pauses video playback.
     */
    void pause() {
        videoView.pause();
    }

    /**
     * starts video playback.
     */
    void play() {
        videoView.play();
    }

    /**
     * Indicates whether playback has completed.
     *
     * @return true if playback is complete.
     */
    boolean isPlaybackComplete() {
        return replayButton.getVisibility() == View.VISIBLE;
    }

    /**
     * Gets the current volume.
     *
     * @return the volume. 0 is muted, 1 is max.
     */
    public float getVolume() {
        return videoView.getVolume();
    }

    @Override
    public void release() {
        if (playbackControlWatcher != null) {
            playbackControlWatcher.stopWatching();
        }
        if (videoView != null) {
            // Pausing before unloading keeps the pause event ordered ahead of the unload.
            pause();
            videoView.unload();
        }
    }
}
