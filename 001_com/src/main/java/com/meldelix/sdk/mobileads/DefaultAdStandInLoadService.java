package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.view.View;

import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.AdContent;
import com.meldelix.sdk.mobileads.mraid.MRAIDBridge;
import com.meldelix.sdk.mobileads.mraid.MRAIDContent;
import com.meldelix.sdk.mobileads.mraid.MRAIDDelegate;
import com.meldelix.sdk.mobileads.mraid.MRAIDSupportedFeatures;
import com.meldelix.sdk.mobileads.mraid.MRAIDWebView;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultAdStandInLoadService implements AdStandInLoadService {
    private static final String LOG_TAG = DefaultAdStandInLoadService.class.getSimpleName();
    private Context mContext;
    private AdConfiguration mConfiguration;
    private MRAIDWebView mMRAIDWebView;
    private MRAIDContent mMRAIDContent;

    /**
     * MRAID delegate for our test load MRAIDWebView
     */
    public class StandInMRAIDDelegate implements MRAIDDelegate {
        /**
         * The context handed to loadAd, used only to build the supported-features object.
         */
        private Context mContext;
        private DefaultAdStandInLoadService mService;

        public StandInMRAIDDelegate(Context context, DefaultAdStandInLoadService service) {
            mContext = context;
            mService = service;
        }

        /**
         * Supported features for the stand-in view
         * @param mraidWebView
         * @return
         */
        @Override
        public MRAIDSupportedFeatures getSupportedFeatures(MRAIDWebView mraidWebView) {
            // A new features object is built on every call; nothing is cached between calls.
            return new MRAIDSupportedFeatures(mContext);
        }

        /**
         * We must override this method, but it should never get called as we do not support MRAID API calls
         * @param mraidWebView
         * @param eventName
         * @param metadata
         */
        @Override
        public void report(MRAIDWebView mraidWebView, String eventName, JSONObject metadata) {
        }

        /**
         * We must override this method, but it should never get called as we do not support MRAID API calls
         * @param form
         */
        @Override
        public void reportAdConsent(JSONObject form) {
        }

        /**
         * We must override this method, but it should never get called as we do not support MRAID API calls
         * @param mraidWebView
         * @param url
         */
        @Override
        public void openURL(MRAIDWebView mraidWebView, String url) {
        }

        /**
         * We must override this method, but it should never get called as we do not support MRAID API calls
         * @param mraidWebView
         */
        @Override
        public void close(MRAIDWebView mraidWebView) {
        }

        /**
         * Notifies the AdStandInLoadService of the failure
         * @param webView
         */
        @Override
        public void onFailedToLoad(MRAIDWebView webView) {
            AdLog.e(LOG_TAG, "Failed to load Stand-In MRAIDWebView.");
            // Forwards to the outer service, which only writes a memory log entry.
            mService.onFailedToLoad();
        }

        /**
         * Simply need to notify the AdStandInLoadService
         * @param mraidWebView
         */
        @Override
        public void onLoaded(MRAIDWebView mraidWebView) {
            AdLog.d(LOG_TAG, "Loaded Stand-In MRAIDWebView succesfully.");
            // Forwards to the outer service, which only writes a memory log entry.
            mService.onLoaded();
        }

        /**
         * We must override this method, but it should never get called as we do not support MRAID API calls
         * @param mraidWebView
         */
        @Override
        public void collapse(MRAIDWebView mraidWebView) {
        }

        /**
         * We must override this method, but it should never get called as we do not support MRAID API calls
         * @param mraidWebView
         * @return
         */
        @Override
        public boolean expand(MRAIDWebView mraidWebView) {
            // Returning false tells the caller the expand request was not honoured.
            return false;
        }

        /**
         * We must override this method, but it should never get called as we do not support MRAID API calls
         * @param mraidWebView
         * @param params
         * @param bridge
         * @return
         */
        @Override
        public boolean resize(MRAIDWebView mraidWebView, JSONObject params, MRAIDBridge bridge) {
            // Returning false tells the caller the resize request was not honoured.
            return false;
        }

        /**
         * We must override this method, but it should never get called as we do not support MRAID API calls
         * @param mraidWebView
         * @param url
         */
        @Override
        public void openMRAID(MRAIDWebView mraidWebView, String url) {
        }

        /**
         * We must override this method, but it should never get called as we do not support MRAID API calls
         * @param mraidWebView
         */
        @Override
        public void proceed(MRAIDWebView mraidWebView) {
        }

        /**
         * We must override this method, but it should never get called as we do not support MRAID API calls
         * @param mraidWebView
         * @return
         */
        @Override
        public boolean playVideo(MRAIDWebView mraidWebView, String url, PlayVideoCallback listener) {
            // Returning false signals the video was not played; the callback is never invoked.
            return false;
        }

        /**
         * We must override this method, but it should never get called as we do not support MRAID API calls
         * @param mraidWebView
         * @return
         */
        @Override
        public boolean showFullscreenAd(MRAIDWebView mraidWebView) {
            // Returning false signals no fullscreen ad was shown.
            return false;
        }

        /**
         * We must override this method, but it should never get called as we do not support MRAID API calls
         * @param mraidWebView
         * @param customClose if true, custom close button is requested to be displayed
         */
        @Override
        public void useCustomClose(MRAIDWebView mraidWebView, boolean customClose) {
        }

        /**
         * We must override this method, but it should never get called as we do not support MRAID API calls
         * @param mraidWebView
         * @param destination
         * @return
         */
        @Override
        public boolean showView(MRAIDWebView mraidWebView, View destination) {
            // Returning false signals the view was not shown.
            return false;
        }

        /**
         * We must override this method, but it should never get called as we do not support MRAID API calls
         * @param mraidWebView
         * @param destination
         */
        @Override
        public void hideView(MRAIDWebView mraidWebView, View destination) {
        }

        /**
         * We must override this method, but it should never get called as we do not support MRAID API calls
         * @param mraidWebView The view on which the javascript was called.
         * @param eventId The unique identifier for the credit claim.
         * @param amount The quantity of the credits to be claimed.
         */
        @Override
        public void credit(MRAIDWebView mraidWebView, String eventId, String amount) {
        }

        /**
         * We must override this method, but it should never get called as we do not support MRAID API calls
         * @param mraidWebView
         * @param message
         * @param delaySeconds
         */
        @Override
        public void toast(MRAIDWebView mraidWebView, String message, int delaySeconds) {
        }

        /**
         * Dialog requests are refused; the callback is never invoked.
         */
        @Override
        public boolean showFacebookRequestDialog(Map<String, String> parameters, FacebookRequestDialogCallback callback) {
            return false;
        }
    }

    /**
     * Constructor, args are required.
     * @param configuration
     */
    public DefaultAdStandInLoadService(AdConfiguration configuration) {
        // Only the configuration is kept here; the context arrives later through start.
        mConfiguration = configuration;
    }

    @Override
    public void destroy() {
        // The view may be missing if loadAd never created one, for example when start was
        // not called or the JSON step failed.
        if (mMRAIDWebView != null) {
            mMRAIDWebView.destroy();
        }
        mMRAIDWebView = null;

        mConfiguration = null;
    }

    /**
     * Needed to satisfy the service interface
     * @param delegate
     */
    @Override
    public void setAdsDelegate(AdsDelegate delegate) {
        // NO-OP
    }

    /**
     * Concrete implementation of the service interface's start method
     * @param context
     * @param adsDelegate
     * @param clientConfigOptions
     */
    @Override
    public void start(Context context, AdsDelegate adsDelegate, ClientConfigOptions clientConfigOptions) {
        // Save off the context
        mContext = context;

        // Configure AdLog utility class
        AdLog.setEnabled(true);
        // Memory logging is turned on here because the load callbacks report only through AdLog.m.
        AdLog.setMemoryLogEnabled(true);

        // The context is passed so the memory log entry can be recorded against it.
        AdLog.m(LOG_TAG, "Before loading in MRAID Stand-In Ad", context);

        // Start loading our stand-in MRAIDWebView
        loadAd(context);
    }

    /**
     * Nothing runs in the background here, so there is nothing to pause.
     */
    @Override
    public void pause() {

    }

    /**
     * Nothing is paused, so there is nothing to resume.
     */
    @Override
    public void resume() {

    }

    @Override
    public void loadAd(Context context) {
        // Each call replaces mMRAIDWebView and mMRAIDContent; the earlier view is not destroyed.
        AdLog.d(LOG_TAG, "Starting loadAd of Stand-In Ad");

        // Grab the stand-in payload and payload type from the configuration
        String payload = mConfiguration.getStandInPayload();
        // Both values go into the JSON unchecked; a null value leaves that key out of the object.
        String payloadType = mConfiguration.getStandInPayloadType();
        JSONObject contentJSON = new JSONObject();

        // Stays null if the JSON step throws, and that path returns before any view is built.
        AdContent standInContent = null;
        try {
            contentJSON.put("payload", payload);
            contentJSON.put("payloadType", payloadType);
            standInContent = new AdContent(contentJSON);
        }
        catch (JSONException e) {
            AdLog.e(LOG_TAG, "Unable to create development mode ad content, " + e.getLocalizedMessage());
            // Returning here leaves mMRAIDWebView unset; destroy skips a missing view.
            return;
        }

        // Create the MRAIDContent object from the json content
        mMRAIDContent = MRAIDContent.createFromAdContent(standInContent, context);

        // Create the MRAIDWebView with our StandInMRAIDDelegate
        StandInMRAIDDelegate delegate = new StandInMRAIDDelegate(context, this);
        // The delegate holds this service, so load results come back to onLoaded or
        // onFailedToLoad.
        mMRAIDWebView = new MRAIDWebView(context, delegate);

        // Show the MRAIDWebView as an interstitial
        mMRAIDWebView.setPlacementType(MRAIDWebView.PlacementType.Interstitial);

        // Load the content
        mMRAIDWebView.loadMRAIDContent(mMRAIDContent);
    }

    /**
     * Callback from StandInMRAIDDelegate for failure to load
     */
    public void onFailedToLoad() {
        // Writes to the memory log with mContext, so start must have stored a context before this
        // point.
        AdLog.m(LOG_TAG, "Failed to load MRAIDWebView.", mContext);
    }

    /**
     * Callback from StandInMRAIDDelegate for successful load
     */
    public void onLoaded() {
        // Writes to the memory log with mContext, so start must have stored a context before this
        // point.
        AdLog.m(LOG_TAG, "Loaded MRAIDWebView successfully", mContext);
    }

}
