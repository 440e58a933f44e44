/*
 * Hosts an interstitial ad in a full-screen translucent dialog whose only root view is one
 * container layout. Construction adds a hidden close button and a black progress layer, then looks
 * up a delegate by instance id: with a delegate it announces the new container, and without one it
 * closes at once. showAd replaces the progress layer and any earlier content with the ad view
 * while keeping the close button on top, and the overlay methods stack further views above it.
 * Close requests from the button and the back key go to the delegate, and closeAd empties the
 * layout, marks the dialog closed and dismisses it.
 */
package com.meldelix.sdk.mobileads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.util.StateSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.meldelix.sdk.mobileads.mraid.MRAIDWebView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Interstitial wrapper around dialogs
 */
public class InterstitialTranslucentDialog extends Dialog implements AdContainer {
    /**
     * Fetched once in the constructor by instance id and may be null, in which case the
     * constructor closes the dialog straight away.
     */
    private InterstitialAdContainerDelegate mAdContainerDelegate;

    private RelativeLayout mContainerLayout;

    /**
     * Both parameter objects are built once and reused: the wrap-content one serves centred
     * overlays, and the match-parent one serves the waiting view and the main ad view.
     */
    private LayoutParams mWrapContentCenteredLayoutParams;
    private LayoutParams mMatchParentCenteredLayoutParams;

    // Set when the window loses focus; regaining focus afterwards reports the container as visible again
    private boolean mReceivedWindowFocusChangedFalse = false;
    private boolean mPaused;
    private ImageButton mCloseButton;
    private View mProgressBackgroundView;
    /**
     * Set by closeAd; onDestroy notifies the delegate of destruction only when this is already
     * true.
     */
    private boolean mClosed;

    public InterstitialTranslucentDialog(Context context, int adContainerCreatedDelegateInstanceId) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // Hardware volume keys adjust media volume while this dialog has focus.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mContainerLayout = new InterstitialContainerLayout(context);
        setContentView(mContainerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mWrapContentCenteredLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mWrapContentCenteredLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mMatchParentCenteredLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mMatchParentCenteredLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setupCloseButton();
        // The progress layer is added after the close button, so it is drawn above the button
        // until showAd removes it.
        showWaitingView(mMatchParentCenteredLayoutParams);
        this.mAdContainerDelegate = InterstitialAdContainerDelegateProvider.getDelegate(adContainerCreatedDelegateInstanceId);
        if (this.mAdContainerDelegate != null) {
            this.mAdContainerDelegate.onAdContainerCreated(this);
            return;
        }
        closeAd();

    }

    /**
     * StateListDrawable uses the first entry whose states match, so the WILD_CARD entry must stay
     * last. Otherwise it would match every state and hide the pressed image. Pressed shows
     * btn_close_on; focused and all other states show btn_close_off.
     */
    private Drawable closeButton() {
        Context context = getContext();
        Drawable defaultResource = context.getResources().getDrawable(AdResource.drawable.btn_close_on.id(context));
        Drawable secondResource= context.getResources().getDrawable(AdResource.drawable.btn_close_off.id(context));
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, defaultResource);
        states.addState(new int[]{android.R.attr.state_focused}, secondResource);
        states.addState(StateSet.WILD_CARD, secondResource);
        return states;
    }

    /**
     * The layout params set on this view are replaced by the ones passed to addView in
     * showWaitingView.
     */
    private RelativeLayout progressLayout() {
        RelativeLayout mProgressLayout = new RelativeLayout(getContext());
        mProgressLayout.setBackgroundColor(Color.BLACK);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mProgressLayout.setLayoutParams(lp);
        ProgressBar progress = new ProgressBar(getContext());
        progress.setVisibility(View.VISIBLE);
        LayoutParams pB_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pB_lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mProgressLayout.addView(progress, pB_lp);
        return mProgressLayout;
    }

    /**
     * Children are gathered first and removed afterwards, so removals cannot shift indices during
     * the scan. For example, children [closeButton, progress, oldAd] become [closeButton].
     */
    private void resetContainerContent() {
        if (!(this.mContainerLayout == null || this.mContainerLayout.getChildCount() == 0)) {
            int nViews = this.mContainerLayout.getChildCount();
            ArrayList<View> childViews = new ArrayList<View>();
            for (int i = 0; i < nViews; i++) {
                View view = this.mContainerLayout.getChildAt(i);
                if (view != this.mCloseButton) {
                    childViews.add(view);
                }
            }
            Iterator<View> iterator = childViews.iterator();
            while (iterator.hasNext()) {
                this.mContainerLayout.removeView(iterator.next());
            }
        }
    }

    /**
     * setBackground needs a newer API level than some supported devices have, so the lint warning
     * is suppressed.
     */
    @SuppressLint({"NewApi"})
    private void setupCloseButton() {
        this.mCloseButton = new ImageButton(getContext());
        this.mCloseButton.setBackground(closeButton());
        // Starts GONE, so it takes no space until showCloseButton makes it visible.
        this.mCloseButton.setVisibility(View.GONE);
        this.mCloseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                InterstitialTranslucentDialog.this.mAdContainerDelegate.onUserRequestedClose(InterstitialTranslucentDialog.this);
            }
        });
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pins the button to the top-right corner of the container.
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        this.mContainerLayout.addView(this.mCloseButton, lp);
    }

    private void showWaitingView(RelativeLayout.LayoutParams layoutParams) {
        this.mProgressBackgroundView = progressLayout();
        this.mProgressBackgroundView.setVisibility(View.VISIBLE);
        this.mContainerLayout.addView(this.mProgressBackgroundView, layoutParams);
    }

    /**
     * Called directly and also from the constructor when no delegate was found.
     */
    public void closeAd() {
        onDestroy();
        this.mClosed = true;
        dismiss();
    }

    public void hideCloseButton() {
        // INVISIBLE hides the button but keeps its space in the layout, unlike the initial GONE.
        this.mCloseButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideOverlay(View view) {
        // Only removes a direct child of the container; null or foreign views are ignored.
        if (view != null && view.getParent() == this.mContainerLayout) {
            this.mContainerLayout.removeView(view);
        }

    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never dismisses the dialog itself; closing is left
        // to the delegate.
        if (this.mAdContainerDelegate != null) {
            this.mAdContainerDelegate.onUserRequestedClose(this);
        }
    }

    public void onDestroy() {
        if (this.mContainerLayout != null) {
            this.mContainerLayout.removeAllViews();
        }
        if (this.mClosed && this.mAdContainerDelegate != null) {
            this.mAdContainerDelegate.onAdContainerDestroyed(this);
        }
    }

    /**
     * Visibility is reported only when focus returns after a loss, not on first focus. Example:
     * false then true gives one onAdContainerVisible call, and a later true without another false
     * gives none.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            this.mReceivedWindowFocusChangedFalse = true;
        } else if (!this.mPaused && this.mReceivedWindowFocusChangedFalse) {
            if (this.mAdContainerDelegate != null) {
                this.mAdContainerDelegate.onAdContainerVisible(this);
            }
            this.mReceivedWindowFocusChangedFalse = false;
        }
    }

    @Override
    public void showAd(View view) {
        // The progress layer is detached and dropped, so later showAd calls skip this step.
        if (this.mProgressBackgroundView != null) {
            ViewGroup progressBackgroundParent = (ViewGroup) this.mProgressBackgroundView.getParent();
            if (progressBackgroundParent != null) {
                progressBackgroundParent.removeView(this.mProgressBackgroundView);
            }
            this.mProgressBackgroundView = null;
        }
        resetContainerContent();
        this.mContainerLayout.addView(view, this.mMatchParentCenteredLayoutParams);
        // The ad was added after the button, so the button is raised again to stay visible and
        // clickable.
        this.mContainerLayout.bringChildToFront(this.mCloseButton);
        // Only a transparent MRAID view clears the container background; for other views the
        // background is left as it is.
        if ((view instanceof MRAIDWebView) && ((MRAIDWebView) view).isTransparent()) {
            this.mContainerLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void showAdOverlay(View view) {
        // No layout params are given, so the container applies its default ones.
        this.mContainerLayout.addView(view);
        view.bringToFront();
    }

    @Override
    public void showAdOverlayCentred(View view) {
        this.mContainerLayout.addView(view, this.mWrapContentCenteredLayoutParams);
        view.bringToFront();
    }

    @Override
    public void showCloseButton() {
        this.mCloseButton.setVisibility(View.VISIBLE);
        // Raised so it stays above overlays added after showAd.
        this.mCloseButton.bringToFront();
    }
}
