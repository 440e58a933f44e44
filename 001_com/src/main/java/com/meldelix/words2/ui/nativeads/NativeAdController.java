package com.meldelix.words2.ui.nativeads;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.NativeAdState;

/**
 * Drives a native ad model from app lifecycle events and pushes the model's view into the attached
 * NativeAdView.
 */
public class NativeAdController implements EventBus.IEventHandler {
    private static final String logTag = NativeAdController.class.getSimpleName();
    NativeAdView adView;
    INativeAdModel model;
    
    private String adUnitId;   //MoPub ad unit id
    private String adPlacement; //what screen is being shown
    private boolean backButtonEnabled;
    /**
     * Registered on start() and deregistered on stop(); only the ready, background and foreground
     * types are acted on.
     */
    private final Event.Type[] subscribedEvents = new Event.Type[] {
            Event.Type.NATIVE_AD_CLICKED,
            Event.Type.NATIVE_AD_READY,
            Event.Type.APP_BACKGROUNDED,
            Event.Type.APP_FOREGROUNDED,
            Event.Type.APP_DISCONNECTED,
            Event.Type.APP_CONNECTED,
            Event.Type.EXPERIMENTS_REFRESHED,
    };

    /**
     * Guards adState and model calls, since bus events and lifecycle calls may arrive from
     * different threads.
     */
    private final Object lock = new Object();
    private NativeAdState adState;


    /**
     * @param adPlacement describes the current screen
     */
    public NativeAdController(@NonNull Activity activity, @NonNull String adUnitId, @NonNull String adPlacement){
        setBackButtonEnabled(true);
        // A model is never set before the constructor runs, so a MoPubModel is always created
        // here; setModel can replace it later.
        if(model == null) {
            model = new MoPubModel();
        }
        this.adUnitId = adUnitId;
        this.adPlacement = adPlacement;
        // Runs last so the unit id and placement are already assigned when the model is given this
        // controller.
        model.setup(activity, this);
    }

    @Override
    public void onEventDispatched(Event event) {
        // Disconnect is treated like background and reconnect like foreground.
        synchronized (lock) {
            switch (event.getEventType()) {
                case NATIVE_AD_READY:
                    updateView();
                    break;
                case APP_DISCONNECTED:
                case APP_BACKGROUNDED:
                    background();
                    break;
                case APP_CONNECTED:
                case APP_FOREGROUNDED:
                    foreground();
                    break;
                default:
                    break;
            }
        }
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdPlacement() {
        return adPlacement;
    }

    public void setView(NativeAdView adView){
        this.adView = adView;
    }

    public void setModel(INativeAdModel model){
        this.model = model;
    }

    /**
     * Posted to the UI thread because views may only be changed there; a null model or view makes
     * it a no-op.
     */
    public void updateView(){
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (model != null && adView != null) {
                    // Passes the current banner so the model can reuse it.
                    final View view = model.getView(adView.getNativeBannerViewParent(), adView.getNativeBannerView());
                    adView.updateNativeBannerView(view);
                }
            }
        });
    }

    public void start(){
        synchronized (lock) {
            if (model != null) {
                model.start();
                adState = NativeAdState.ACTIVE;
                EventBus.getInstance().registerEvent(subscribedEvents, this);
            }
        }
    }

    public void stop(){
        synchronized (lock) {
            if (model != null) {
                model.stop();
                // Assumes setView was called; a null adView would throw here.
                adView.stop();
                adState = NativeAdState.INACTIVE;
                // Deregistration stops further events from reaching this controller.
                EventBus.getInstance().deregisterHandler(this);
            }
        }
    }

    /**
     * An explicit pause marks INACTIVE, so background and foreground events leave the model alone
     * until resume or start.
     */
    public void pause(){
        synchronized (lock) {
            if(model != null) {
                model.pause();
                adState = NativeAdState.INACTIVE;
            }
        }
    }

    public void resume(){
        synchronized (lock) {
            if (model != null) {
                model.resume();
                adState = NativeAdState.ACTIVE;
            }
        }
    }

    public void foreground(){
        synchronized (lock) {
            // Only resumes when the ad was backgrounded or active, never when explicitly paused or
            // stopped.
            if (model != null && adState != NativeAdState.INACTIVE) {
                model.resume();
                adState = NativeAdState.ACTIVE;
            }
        }
    }

    public void background(){
        synchronized (lock) {
            // BACKGROUNDED, unlike INACTIVE, lets a later foreground event resume the model.
            if (model != null && adState != NativeAdState.INACTIVE) {
                model.pause();
                adState = NativeAdState.BACKGROUNDED;
            }
        }
    }

    public void setBackButtonEnabled(boolean isEnabled) {
        backButtonEnabled = isEnabled;
    }

    public boolean isBackButtonEnabled() {
        return backButtonEnabled;
    }
}
