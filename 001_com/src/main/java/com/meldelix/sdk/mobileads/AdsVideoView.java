/*
 * Wraps a ZAPVideoView with a progress indicator and, when click-through is enabled, a redirect
 * button that a tap on the video reveals for a few seconds. onVideoLoad sets up the indicator with
 * the video's duration and builds the button before handing on to the superclass. Progress, pause,
 * stop and completion callbacks are mirrored to the indicator. A tap on the shown button asks the
 * delegate for a redirect.
 */
package com.meldelix.sdk.mobileads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.meldelix.sdk.mobileads.model.AdContent;
import com.meldelix.sdk.mobileads.util.AdLog;
import com.meldelix.sdk.mobileads.video.ZAPVideoView;
import com.meldelix.sdk.mobileads.video.ZAPVideoViewDelegate;

/**
 * Adds a progress indicator and an optional click-through redirect button to a regular ZAPVideoView.
 */
@SuppressLint("ViewConstructor")
public class AdsVideoView extends ZAPVideoView {
    /**
     * Milliseconds, as postDelayed expects, so the button stays up for 3 seconds after each tap.
     */
    private final long CLICK_THROUGH_LENGTH = 3000;

    private static final String LOG_TAG = AdsVideoView.class.getSimpleName();

    private final AdContent.ProgressType mProgressType;
    private final ProgressIndicator mProgressIndicator = new ProgressIndicator();
    private final boolean mClickThroughEnabled;
    private final String mClickThroughMessage;
    private Button mRedirectButton;
    private RelativeLayout mButtonLayout;

    public AdsVideoView(Context context,
                        ZAPVideoViewDelegate delegate,
                        Uri videoUri,
                        AdContent.ProgressType progressType,
                        boolean clickThroughEnabled,
                        String clickThroughMessage) {
        super(context, delegate, videoUri);

        mProgressType = progressType;
        mClickThroughEnabled = clickThroughEnabled;
        mClickThroughMessage = clickThroughMessage;
    }

    /**
     * Inflates with attachToRoot false and then adds the layout explicitly; it starts invisible
     * and unclickable, so it neither shows nor intercepts taps until the video is tapped.
     */
    private void initializeButtonLayout() {
        mButtonLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(AdResource.layout.redirect.id(getContext()), this, false);
        mRedirectButton = (Button) mButtonLayout.findViewById(AdResource.id.redirectButton.id(getContext()));
        mRedirectButton.setText(mClickThroughMessage);
        mRedirectButton.setTextColor(0xFF264681);
        mButtonLayout.setVisibility(View.INVISIBLE);
        mButtonLayout.setClickable(false);
        addView(mButtonLayout);
        mRedirectButton.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                // mDelegate may be null, in which case the tap is ignored.
                if (mDelegate != null) {
                    mDelegate.onRedirectRequested(AdsVideoView.this);
                }
            }
        });
    }

    @Override
    public void onVideoCompleted() {
        super.onVideoCompleted();
        mProgressIndicator.stop();
    }

    @Override
    public void onVideoLoad() {
        // The indicator and button are set up before super.onVideoLoad runs, using the duration
        // that mVideoView reports once loaded.
        mProgressIndicator.initialize(this, mProgressType, mVideoView.getDuration());
        if (mClickThroughEnabled) {
            initializeButtonLayout();
            mVideoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdLog.isEnabled()) {
                        AdLog.i(LOG_TAG, "Mraid Video clicked.");
                    }
                    // initialize & animate the button
                    final Animation myAnim = AnimationUtils.loadAnimation(getContext(), AdResource.anim.fade_in.id(getContext()));
                    mButtonLayout.setVisibility(View.VISIBLE);
                    mButtonLayout.startAnimation(myAnim);
                    // The button is made clickable only while visible, matching the invisible,
                    // unclickable state set in initializeButtonLayout.
                    mButtonLayout.setClickable(true);
                    // Hide the button again after CLICK_THROUGH_LENGTH:
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (AdLog.isEnabled()) {
                                AdLog.i(LOG_TAG,"Hiding redirect button");
                            }
                            Animation myAnim = AnimationUtils.loadAnimation(getContext(), AdResource.anim.fade_out.id(getContext()));
                            mButtonLayout.startAnimation(myAnim);
                            mButtonLayout.setVisibility(View.INVISIBLE);
                            mButtonLayout.setClickable(false);
                        }
                    };
                    // Each tap posts its own hide, so with taps at 0 s and 2 s the first hide
                    // still fires at 3 s and a second one at 5 s.
                    postDelayed(runnable, CLICK_THROUGH_LENGTH);
                }
            });
        }
        super.onVideoLoad();
    }

    @Override
    public void onVideoProgress(Runnable callback, int progress) {
        // Progress is not pushed to the indicator while the video is paused, though the superclass
        // still receives the callback.
        if (!mVideoView.isPaused()) {
            mProgressIndicator.update(progress);
        }
        super.onVideoProgress(callback, progress);
    }

    @Override
    public void pause() {
        // The superclass pauses playback first, then the indicator is paused to match; stop and
        // onVideoCompleted follow the same order.
        super.pause();
        mProgressIndicator.pause();
    }

    @Override
    public void stop() {
        super.stop();
        mProgressIndicator.stop();
    }

}
