/*
 * Hosts a banner ad's content view and relays visibility, screen-lock and touch events to a
 * BaseBannerController, which also receives the targeting calls of the BannerAd interface.
 * initialize must run before any event or interface call arrives, since those handlers dereference
 * the controller. It also registers a broadcast receiver that destroy unregisters. The controller
 * is given a proxy AdContainer wrapping this view, not the view itself.
 */
package com.meldelix.sdk.mobileads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.meldelix.sdk.mobileads.util.AdLog;

public class BaseBannerView extends RelativeLayout implements BannerAd {

    private static final String LOG_TAG = BaseBannerView.class.getSimpleName();

    public BaseBannerController mController;

    private boolean mWebInteractionDisabled;
    private AdContainer mProxy;

    private View mContentView;

    public ScreenReceiver mScreenReceiver;

    public BaseBannerView(Context context) {
        super(context);
        // The proxy is created once, so the controller receives the same AdContainer object on
        // every visibility callback.
        mProxy = new BannerViewProxy(this);
    }

    /**
     * Keeps at most one content view attached, because showAd calls this before adding the next
     * one.
     */
    private void destroyPreviousViewIfExists() {
        if (mContentView != null) {
            removeView(mContentView);
            mContentView = null;
        }
    }

    private void registerScreenReceiver() {
        mScreenReceiver = new ScreenReceiver();
        // Listens on the view's context for screen-off and user-present broadcasts, the latter
        // sent when the device is unlocked.
        IntentFilter f = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        f.addAction(Intent.ACTION_USER_PRESENT);
        getContext().registerReceiver(mScreenReceiver, f);
    }

    public AdContainer getAdContainer() {
        return mProxy;
    }

    public void initialize(BaseBannerController controller) {
        mController = controller;
        registerScreenReceiver();
    }

    public class ScreenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // Both branches act only while the view is shown, so locking the screen with the
            // banner off screen reports nothing. Screen-off runs the full hidden path, while
            // unlock reports only container visibility and never calls onViewShown.
            if (Intent.ACTION_SCREEN_OFF.equals(action)
                    && BaseBannerView.this.isShown()) {

                if (AdLog.isEnabled()) {
                    AdLog.d(LOG_TAG, "Rotation. Screen lock occurred");
                }

                onViewHidden();

            } else if (Intent.ACTION_USER_PRESENT.equals(action)
                    && BaseBannerView.this.isShown()) {

                if (AdLog.isEnabled()) {
                    AdLog.d(LOG_TAG, "Rotation. User is now present");
                }

                mController.onAdContainerVisible(mProxy);

            }
        }
    }

    public void showAd(View view) {

        destroyPreviousViewIfExists();

        // The new view fills the banner, is centered horizontally and is brought to the front
        // above any other child.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        params.addRule(CENTER_HORIZONTAL);

        mContentView = view;
        addView(mContentView, params);
        mContentView.setVisibility(View.VISIBLE);

        mContentView.bringToFront();
    }

    @Override
    public void onViewShown() {
        mController.onViewShown();
        mController.onAdContainerVisible(mProxy);
    }

    @Override
    public void onViewHidden() {
        mController.onViewHidden();
        mController.onAdContainerHidden(mProxy);
    }

    //BannerAd implementation/////////////////////////////////

    @Override
    public void setFacebookDelegate(FacebookDelegate delegate) {
        mController.setFacebookDelegate(delegate);
    }

    @Override
    public void removeTargetingParameter(String key) {
        mController.removeTargetingParameter(key);
    }

    @Override
    public void removeAllTargetingParameters() {
        mController.removeAllTargetingParameters();
    }

    @Override
    public void disableWebViewInteraction() {
        mWebInteractionDisabled = true;
        // On ACTION_UP the listener fires an explicit click on the controller and returns false.
        // Every other action returns true so the view keeps receiving the gesture.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    mController.doExplicitClick();
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    public void destroy() {
        // Nulling the receiver after unregistering lets repeated destroy calls skip
        // unregisterReceiver, which throws for a receiver that is no longer registered.
        if (mScreenReceiver != null) {
            getContext().unregisterReceiver(mScreenReceiver);
            mScreenReceiver = null;
        }
        mController.destroy();
    }

    /**
     * Controlled by {@code disableWebViewInteraction}. While web interaction is disabled, this
     * view intercepts every touch event so its children never receive them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mWebInteractionDisabled) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // A visible window reports only container visibility. INVISIBLE or GONE runs the full
        // onViewHidden path.
        if (visibility == View.VISIBLE) {
            mController.onAdContainerVisible(mProxy);
        } else {
            onViewHidden();
        }
    }

    @Override
    public void addTargetingParameter(String key, AdTargetingValue value) {
        mController.addTargetingParameter(key, value);
    }

}
