/*
 * A MoPubView that loads banners through an adapter created by reflection, with CNAMraidBanner as
 * the custom event. It keeps a controller listener and pushes it into the adapter both when it is
 * set and after each new adapter is created. Because of this, setControllerListener and
 * loadCustomEvent may be called in either order. State is public for callers to track; here only
 * the constructor sets it.
 */
package com.meldelix.sdk.cna;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.mopub.common.AdReport;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.util.Reflection;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.meldelix.wwf2.free.CustomMraidController;

import java.util.Map;

public final class CNATemplateView extends MoPubView {
    public CNATemplateView.State state;
    private CustomMraidController.ControllerListener controllerListener;

    CNATemplateView(Context context) {
        super(context);
        this.state = CNATemplateView.State.IDLE;
    }

    /**
     * With no adapter yet the listener is only stored; a reflection failure is swallowed, leaving
     * the stored value for the next adapter.
     */
    final void setControllerListener(CustomMraidController.ControllerListener controllerListener) {
        this.controllerListener = controllerListener;
        if (this.mCustomEventBannerAdapter != null) {
            try {
                (new Reflection.MethodBuilder(this.mCustomEventBannerAdapter, "setControllerListener")).addParam(CustomMraidController.ControllerListener.class, controllerListener).setAccessible().execute();
            } catch (Exception e) {
                new StringBuilder("Error setting controller listener: ").append(e);
            }
        }

    }

    public final void loadCustomEvent(String customEventClassName, Map<String, String> customEventData) {
        if (this.mAdViewController != null) {
            // The class name is only checked for emptiness; when present, the adapter is still
            // built for CNAMraidBanner.
            if (TextUtils.isEmpty(customEventClassName)) {
                MoPubLog.d("Couldn't invoke custom event because the server did not specify one.");
                this.loadFailUrl(MoPubErrorCode.ADAPTER_NOT_FOUND);
            } else {
                // The previous adapter is invalidated before being replaced; any error there is
                // ignored so loading continues.
                if (this.mCustomEventBannerAdapter != null) {
                    try {
                        (new Reflection.MethodBuilder(this.mCustomEventBannerAdapter, "invalidate")).setAccessible().execute();
                    } catch (Exception e) {
                        new StringBuilder("Error invalidating adapter: ").append(e);
                    }
                }

                // -1 is MATCH_PARENT for both width and height, and 17 is Gravity.CENTER.
                this.mAdViewController.setDefaultAdLayoutParams(new FrameLayout.LayoutParams(-1, -1, 17));
                // If the adapter class is not present, the method returns without loading and
                // without calling loadFailUrl.
                if (Reflection.classFound("com.meldelix.wwf2.free.zf")) {
                    try {
                        Class adapterClass = Class.forName("com.meldelix.wwf2.free.zf");
                        // The static create receives this view, the banner class name, the extras,
                        // the broadcast id and the ad report, in that order.
                        this.mCustomEventBannerAdapter = (new Reflection.MethodBuilder((Object)null, "create")).setStatic(adapterClass).addParam(MoPubView.class, this).addParam(String.class, CNAMraidBanner.class.getCanonicalName()).addParam(Map.class, customEventData).addParam(Long.TYPE, this.mAdViewController.getBroadcastIdentifier()).addParam(AdReport.class, this.mAdViewController.getAdReport()).execute();
                        // The new adapter does not carry the earlier listener, so the stored one
                        // is reapplied before loadAd.
                        if (this.controllerListener != null) {
                            (new Reflection.MethodBuilder(this.mCustomEventBannerAdapter, "setControllerListener")).addParam(CustomMraidController.ControllerListener.class, this.controllerListener).setAccessible().execute();
                        }

                        (new Reflection.MethodBuilder(this.mCustomEventBannerAdapter, "loadAd")).setAccessible().execute();
                    } catch (Exception e) {
                        // Any failure in creation, listener setup or loadAd is reported as
                        // ADAPTER_NOT_FOUND.
                        MoPubLog.d("Error loading custom event: " + e);
                        this.loadFailUrl(MoPubErrorCode.ADAPTER_NOT_FOUND);
                    }
                }

            }
        }
    }

    public enum State {
        IDLE,
        LOADING,
        READY,
        ERROR,
        TIMEOUT,
        LAYOUT_READY,
        LAYOUT_ERROR;

        private State() {
        }
    }
}
