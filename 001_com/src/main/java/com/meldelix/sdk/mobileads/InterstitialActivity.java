/*
 * A full-screen activity that hosts an interstitial ad as its AdContainer. onCreate builds a black
 * container with a hidden close button and a progress spinner. It then looks up its delegate by
 * the integer ID in the intent extras and applies optional orientation properties from a JSON
 * extra. Finally it tells the delegate the container exists, or finishes if no delegate is found.
 * The delegate then drives showAd, the close button and overlays. Pause, resume and window focus
 * are reported as hidden or visible, and onDestroy reports destruction only when closeAd ended the
 * activity.
 */
package com.meldelix.sdk.mobileads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialActivity extends Activity implements AdContainer {
    public static final String INTENT_EXTRA_DELEGATE_ID = "DELEGATE_ID";
    public static final String INTENT_EXTRA_ORIENTATION_KEY = "orientationProperties";
    public static final String MRAID_ALLOW_ORIENTATION_CHANGES_KEY = "allowOrientationChange";
    public static final String MRAID_FORCE_ORIENTATION_KEY = "forceOrientation";

    /**
     * Set when the window loses focus; with mPaused it delays the visible report until the
     * activity is both resumed and focused.
     */
    private boolean mReceivedWindowFocusChangedFalse = false;
    private InterstitialAdContainerDelegate mAdContainerDelegate;
    private RelativeLayout mContainerLayout;
    private ImageButton mCloseButton;
    /**
     * Set only by closeAd; onDestroy tells the delegate only when this is true.
     */
    private boolean mClosed;
    private boolean mPaused;
    private LayoutParams mWrapContentCenteredLayoutParams;
    private LayoutParams mMatchParentCenteredLayoutParams;
    private View mProgressBackgroundView;


    /**
     * The pressed state shows the "on" image and everything else the "off" image.
     * StateListDrawable picks the first matching state, so the wildcard must be added last.
     */
    private Drawable closeButton() {

        Drawable d1 = getResources().getDrawable(AdResource.drawable.btn_close_on.id(this));
        Drawable d2 = getResources().getDrawable(AdResource.drawable.btn_close_off.id(this));

        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, d1);
        states.addState(new int[]{android.R.attr.state_focused}, d2);
        states.addState(StateSet.WILD_CARD, d2);
        return states;
    }

    /**
     * A black centred layout holding a centred spinner; showWaitingView adds it with match-parent
     * params, which replace the ones set here.
     */
    private RelativeLayout progressLayout() {
        RelativeLayout background = new RelativeLayout(this);
        background.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        background.setLayoutParams(rlParams);

        ProgressBar pb = new ProgressBar(this);
        pb.setVisibility(View.VISIBLE);

        rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        background.addView(pb, rlParams);

        return background;
    }


    /**
     * Removes every child except the close button. Children are collected first because removing
     * by index while iterating would shift the indices and skip views.
     */
    private void resetContainerContent() {
        if (null != mContainerLayout && mContainerLayout.getChildCount() != 0) {
            int count = mContainerLayout.getChildCount();
            ArrayList<View> temporal = new ArrayList<View>();

            for (int i = 0; i < count; i++) {
                View child = mContainerLayout.getChildAt(i);
                if (child != mCloseButton) {
                    temporal.add(child);
                }
            }

            for (View toRemove : temporal) {
                mContainerLayout.removeView(toRemove);
            }
        }
    }


    /**
     * The button starts GONE until showCloseButton, and a click is passed to the delegate as a
     * close request. mContainerLayout must already exist.
     */
    @SuppressLint("NewApi")
    private void setupCloseButton() {
        mCloseButton = new ImageButton(this);
        mCloseButton.setBackground(closeButton());


        mCloseButton.setVisibility(View.GONE);
        mCloseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdContainerDelegate.onUserRequestedClose(InterstitialActivity.this);
            }
        });

        RelativeLayout.LayoutParams buttonLayoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mContainerLayout.addView(mCloseButton, buttonLayoutParams);
    }

    private void showWaitingView(LayoutParams params) {
        mProgressBackgroundView = progressLayout();
        mProgressBackgroundView.setVisibility(View.VISIBLE);
        mContainerLayout.addView(mProgressBackgroundView, params);
    }

    @Override
    public void closeAd() {
        // The isFinishing check keeps finish from running twice and leaves mClosed false if the
        // activity is already finishing.
        if (!isFinishing()) {
            mClosed = true;
            finish();
        }
    }


    @Override
    public void hideCloseButton() {
        // INVISIBLE keeps the button's layout space, unlike the initial GONE.
        mCloseButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideOverlay(View overlay) {
        // Only direct children of this container are removed.
        if (overlay != null && overlay.getParent() == mContainerLayout) {
            mContainerLayout.removeView(overlay);
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never closes the activity by itself; with no delegate it
        // does nothing.
        if (mAdContainerDelegate != null) {
            mAdContainerDelegate.onUserRequestedClose(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the volume control stream type to STREAM_MUSIC
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Created before setupCloseButton and showWaitingView, which both add to it.
        mContainerLayout = new InterstitialContainerLayout(this);

        RelativeLayout.LayoutParams rlParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        setContentView(mContainerLayout, rlParams);


        mWrapContentCenteredLayoutParams = new LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mWrapContentCenteredLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        mMatchParentCenteredLayoutParams = new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mMatchParentCenteredLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        setupCloseButton();
        showWaitingView(mMatchParentCenteredLayoutParams);

        Bundle extras = getIntent().getExtras();
        // extras must be non-null; a missing ID reads as 0, and an unregistered ID gives a null
        // delegate.
        mAdContainerDelegate = InterstitialAdContainerDelegateProvider.getDelegate(extras.getInt(INTENT_EXTRA_DELEGATE_ID));


        // "portrait" or "landscape" locks that orientation. Any other value with
        // allowOrientationChange false locks to NOSENSOR, and with true it changes nothing. A
        // missing forceOrientation throws JSONException, which is caught, leaving orientation
        // unchanged.
        if (extras.containsKey(INTENT_EXTRA_ORIENTATION_KEY)) {
            String orientation = extras.getString(INTENT_EXTRA_ORIENTATION_KEY);
            try {
                JSONObject propertiesJson = new JSONObject(orientation);

                if (propertiesJson.has(MRAID_ALLOW_ORIENTATION_CHANGES_KEY)) {
                    Boolean allowOrientationChange = propertiesJson.getBoolean(MRAID_ALLOW_ORIENTATION_CHANGES_KEY);
                    String forceOrientationJson = propertiesJson.getString(MRAID_FORCE_ORIENTATION_KEY);
                    if (!TextUtils.isEmpty(forceOrientationJson)) {
                        switch (forceOrientationJson) {
                            case "portrait":
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                break;
                            case "landscape":
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                break;
                        }
                    }

                    if (!allowOrientationChange && !"portrait".equals(forceOrientationJson) && !"landscape".equals(forceOrientationJson)) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        if (mAdContainerDelegate != null) {
            mAdContainerDelegate.onAdContainerCreated(this);
        } else {
            // With no delegate the activity finishes at once; mClosed becomes true, but onDestroy
            // has no delegate to tell.
            closeAd();
        }
    }

    @Override
    public void onDestroy() {
        if (null != mContainerLayout) {
            // Detaches the ad view and overlays before the delegate is told the container is gone.
            mContainerLayout.removeAllViews();
        }

        if (mClosed) {
            if (mAdContainerDelegate != null) {
                mAdContainerDelegate.onAdContainerDestroyed(this);
            }
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPaused = true;
        if (mAdContainerDelegate != null) {
            // Hidden is reported on every pause.
            mAdContainerDelegate.onAdContainerHidden(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPaused = false;
        // If focus was lost and not yet regained, the visible report waits for
        // onWindowFocusChanged.
        if (!mReceivedWindowFocusChangedFalse && mAdContainerDelegate != null) {
            mAdContainerDelegate.onAdContainerVisible(this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // For example, a dialog takes focus and sets the flag; when focus returns while resumed,
        // visible is reported and the flag clears.
        if (!hasFocus) {
            mReceivedWindowFocusChangedFalse = true;
        } else if (!mPaused && mReceivedWindowFocusChangedFalse) {
            if (mAdContainerDelegate != null) {
                mAdContainerDelegate.onAdContainerVisible(this);
            }
            mReceivedWindowFocusChangedFalse = false;
        }
    }

    @Override
    public void showAd(View adView) {
        // The spinner is removed on the first showAd only; later calls find the field null.
        if (null != mProgressBackgroundView) {
            ViewGroup parent = (ViewGroup) mProgressBackgroundView.getParent();
            if (parent != null) {
                parent.removeView(mProgressBackgroundView);
            }
            mProgressBackgroundView = null;
        }

        // Earlier ad views and overlays are cleared, the new ad fills the container, and the close
        // button is raised above it.
        resetContainerContent();
        mContainerLayout.addView(adView, mMatchParentCenteredLayoutParams);
        mContainerLayout.bringChildToFront(mCloseButton);
    }

    @Override
    public void showAdOverlay(View overlay) {
        // Added with default params and raised above current children.
        mContainerLayout.addView(overlay);
        overlay.bringToFront();
    }

    @Override
    public void showAdOverlayCentred(View overlay) {
        mContainerLayout.addView(overlay, mWrapContentCenteredLayoutParams);
        overlay.bringToFront();
    }

    @Override
    public void showCloseButton() {
        mCloseButton.setVisibility(View.VISIBLE);
        // Raised so it sits above the ad and any overlays added earlier.
        mCloseButton.bringToFront();
    }

    @Override
    public Activity getContext() {
        return this;
    }
}
