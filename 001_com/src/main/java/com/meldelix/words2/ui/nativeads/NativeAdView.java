package com.meldelix.words2.ui.nativeads;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.ads.IBannerAd;
import com.meldelix.wwf2.free.R;

/**
 * Banner ad backed by a NativeAdController; shows the model's view inside parentView.
 */
public class NativeAdView implements IBannerAd {
    ViewGroup parentView;
    private View bannerView;
    FrameLayout.LayoutParams layoutParams;
    NativeAdController adController;
    String placement;
    /**
     * Ensures BANNER_AD_STARTED is dispatched at most once per instance.
     */
    private boolean bannerStartedSent = false;

    public NativeAdView(@NonNull Activity activity, @NonNull ViewGroup parentView, @NonNull String adUnitId, @NonNull String placement){
        this.parentView = parentView;
        this.placement = placement;

        // Always null here, so a new controller is created for every view.
        if(adController == null){
            adController = new NativeAdController(activity, adUnitId, this.placement);
        }
        adController.start();
        this.parentView.setVisibility(View.VISIBLE);
        // The view is attached after start(), so a ready event arriving in between finds no view
        // and is skipped.
        adController.setView(this);

        // Full width, height from fast mode, pinned to the top of the parent.
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Words2Application.getInstance().getFastModeManager().getFastModeAdViewHeightInPixels(), Gravity.TOP);
    }

    @Override
    public void destroy() {
        if (bannerView != null) {
            if(bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
        }
    }

    /**
     * Called by the controller's stop(); only detaches the banner.
     */
    public void stop() {
        removeCurrentBanner();
    }

    public void stopNativeAdController() {
        adController.stop();
    }

    public void startNativeAdController() {
        adController.start();
    }

    @Override
    public void onViewHidden() {
        adController.pause();
    }

    @Override
    public void onViewShown() {
        adController.resume();
    }

    public ViewGroup getNativeBannerViewParent(){
        return parentView;
    }

    public View getNativeBannerView() {
        return bannerView;
    }

    /**
     * A null view counts as a display failure with no title.
     */
    public void updateNativeBannerView(@NonNull View v){
        if (v == null) {
            Words2ZTrackHelper.getInstance().countPBDisplayFail(null, this.placement);
        } else if (parentView.getParent() == null) {
            TextView titleTxt = (TextView) v.findViewById(R.id.text_native_ad_title);
            Words2ZTrackHelper.getInstance().countPBDisplayFail(titleTxt.getText().toString(), this.placement);
        } else {
            // Only one banner is kept in parentView at a time.
            removeCurrentBanner();
            bannerView = v;
            parentView.addView(bannerView, layoutParams);

            if (!bannerStartedSent) {
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.BANNER_AD_STARTED));
                bannerStartedSent = true;
            }

            TextView titleTxt = (TextView) bannerView.findViewById(R.id.text_native_ad_title);
            Words2ZTrackHelper.getInstance().countPBDisplaySuccess(titleTxt.getText().toString(), this.placement);
        }
    }

    private void removeCurrentBanner() {
        if(bannerView != null) {
            if(bannerView.getParent() != null) {
                ((ViewGroup)bannerView.getParent()).removeView(bannerView);
            }
        }
    }

    public void setBackButtonEnabled(boolean isEnabled) {
        adController.setBackButtonEnabled(isEnabled);
    }

    public boolean isBackButtonEnabled() {
        return adController.isBackButtonEnabled();
    }
}
