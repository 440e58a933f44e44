/*
 * Renders an MRAID HTML banner inside the MoPub custom-event banner flow. loadBanner takes the
 * HTML from the server extras and builds a controller through the factory, using the ad report
 * from the local extras. It forwards MRAID lifecycle callbacks to the banner listener and links
 * the controller to that listener. It then fills the content and starts a viewability display
 * session once the web view is ready. onInvalidate undoes the session and the controller, and
 * setDebugListener works before or after loading.
 */
package com.meldelix.sdk.cna;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.AdReport;
import com.mopub.common.ExternalViewabilitySessionManager;
import com.mopub.common.VisibleForTesting;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mraid.MraidBridge;
import com.mopub.mraid.MraidController;
import com.mopub.mraid.MraidWebViewDebugListener;
import com.mopub.mraid.PlacementType;
import com.meldelix.wwf2.free.CustomBannerListener;
import com.meldelix.wwf2.free.CustomMraidController;
import com.meldelix.wwf2.free.CustomMraidControllerFactory;

import java.util.Map;

class CNAMraidBanner extends CustomEventBanner {
    /**
     * Created per load by the factory; stays null if loading failed before creation.
     */
    @Nullable private CustomMraidController mraidController;
    @Nullable private CustomEventBanner.CustomEventBannerListener listener;
    /**
     * Kept separately so a debug listener set before loadBanner is applied once the controller
     * exists.
     */
    @Nullable private MraidWebViewDebugListener debugListener;
    /**
     * Created only in the web view ready callback, so it stays null until content has been filled.
     */
    @Nullable private ExternalViewabilitySessionManager viewabilitySessionManager;

    public void loadBanner(@NonNull Context context, @NonNull CustomEventBanner.CustomEventBannerListener customEventBannerListener, @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras) {
        this.listener = customEventBannerListener;
        // Without the HTML body there is nothing to render, so the load fails at once with
        // MRAID_LOAD_ERROR.
        if (serverExtras.containsKey("html-response-body")) {
            final String htmlData = (String)serverExtras.get("html-response-body");

            try {
                // The ad report is cast from an untyped local extra; if it holds another type the
                // cast throws, and that is reported as a load failure before any controller state
                // is touched.
                this.mraidController = CustomMraidControllerFactory.create(context, (AdReport)localExtras.get("mopub-intent-ad-report"), PlacementType.INLINE);
            } catch (ClassCastException e) {
                new StringBuilder("MRAID banner creating failed:").append(e);
                this.listener.onBannerFailed(MoPubErrorCode.MRAID_LOAD_ERROR);
                return;
            }

            this.mraidController.setDebugListener(this.debugListener);
            // Maps MRAID events onto banner events: load and failure pass straight through, and
            // expand counts as both expanded and clicked. Open counts as a click and close as
            // collapsed, while resize and render-process loss are ignored.
            MraidController.MraidListener mraidListener = new MraidController.MraidListener() {
                public final void onLoaded(View view) {
                    CNAMraidBanner.this.listener.onBannerLoaded(view);
                }

                public final void onFailedToLoad() {
                    CNAMraidBanner.this.listener.onBannerFailed(MoPubErrorCode.MRAID_LOAD_ERROR);
                }

                public final void onRenderProcessGone(@NonNull MoPubErrorCode errorCode) {
                }

                public final void onExpand() {
                    CNAMraidBanner.this.listener.onBannerExpanded();
                    CNAMraidBanner.this.listener.onBannerClicked();
                }

                public final void onResize(boolean toOriginalSize) {
                }

                public final void onOpen() {
                    CNAMraidBanner.this.listener.onBannerClicked();
                }

                public final void onClose() {
                    CNAMraidBanner.this.listener.onBannerCollapsed();
                }
            };
            this.mraidController.setMraidListener(mraidListener);
            CustomMraidController controller = this.mraidController;
            // The banner listener must be a CustomBannerListener for this cast. Giving it the
            // controller and copying its controllerListener onto the controller lets controller
            // events reach that listener.
            CustomBannerListener eventListener = (CustomBannerListener)this.listener;
            if (eventListener != null) {
                eventListener.controller = controller;
                eventListener.controller.controllerListener = eventListener.controllerListener;
            }

            // JavaScript is enabled only in the ready callback, after the cache hands over the web
            // view, and the display session is attached to that same view.
            this.mraidController.fillContent(htmlData, new MraidController.MraidWebViewCacheListener() {
                public final void onReady(@NonNull MraidBridge.MraidWebView webView, @Nullable ExternalViewabilitySessionManager externalViewabilitySessionManager) {
                    webView.getSettings().setJavaScriptEnabled(true);
                    CNAMraidBanner.this.viewabilitySessionManager = new ExternalViewabilitySessionManager(context);
                    CNAMraidBanner.this.viewabilitySessionManager.createDisplaySession(context, webView);
                }
            });
        } else {
            this.listener.onBannerFailed(MoPubErrorCode.MRAID_LOAD_ERROR);
        }

    }

    /**
     * Ends the viewability session and nulls it, so a second invalidate does not end it again. The
     * MRAID listener is detached before destroy so teardown cannot fire banner callbacks.
     */
    public void onInvalidate() {
        if (this.viewabilitySessionManager != null) {
            this.viewabilitySessionManager.endDisplaySession();
            this.viewabilitySessionManager = null;
        }

        if (this.mraidController != null) {
            this.mraidController.setMraidListener((MraidController.MraidListener)null);
            this.mraidController.destroy();
        }

    }

    @VisibleForTesting
    public void setDebugListener(@Nullable MraidWebViewDebugListener debugListener) {
        this.debugListener = debugListener;
        if (this.mraidController != null) {
            this.mraidController.setDebugListener(this.debugListener);
        }

    }

    @Nullable
    public String getNetworkCreativeId() {
        // No creative id is reported for this banner.
        return null;
    }
}
