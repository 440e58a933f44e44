/*
 * Hosts MRAID ad content in a WebView, installing its own chrome and page clients and refusing to
 * have them replaced. Loading runs from loadMRAIDContent, which loads content on an executor,
 * through onLoadedMRAIDContent, which puts the data into the page, to onPageFinished, which
 * readies the bridge, sends sizes, states and supported features, and fires the ready event. The
 * flags mIsPageLoadComplete, mIsStartComplete and mOnStartWasCalled make sure the delegate hears
 * onLoaded or onFailedToLoad at most once for each load. Clearing loads about:blank with
 * mIsClearing set, and content that finishes loading during that time is applied once the blank
 * page finishes. Viewability is worked out again on each attach, focus, visibility and pause
 * change, and is sent to the page only when it changes.
 */
package com.meldelix.sdk.mobileads.mraid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chartboost.heliumsdk.impl.CompletionBlockUtil;
import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.sdk.mobileads.execution.ServiceThreadPoolExecutor;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.mraid.util.Dips;
import com.meldelix.sdk.mobileads.mraid.util.MRAIDDefaultCache;

import java.util.concurrent.Executor;

import org.json.JSONObject;

@SuppressLint({"ViewConstructor", "NewApi"})
public class MRAIDWebView extends WebView {
    private final static String LOG_TAG         = MRAIDWebView.class.getSimpleName();
    public final static String MRAID_VERSION    = "1.0";

    // Each constant builds its placementType JSON payload once, and onPageFinished sends it to the
    // page.
    public enum PlacementType {
        Inline("inline"),
        Interstitial("interstitial");

        private final String mJsonValue;

        PlacementType(String value) {
            mJsonValue = CommonUtils.concatThreeStrings("{\"placementType\": \"", value, "\"}");
        }

        public String getJson(){
            return mJsonValue;
        }
    }

    // Each constant builds its state JSON payload once, and setViewState sends it whenever the
    // state changes.
    public enum ViewState {
        Loading("loading"),
        Default("default"),
        Expanded("expanded"),
        Resized("resized"),
        Hidden("hidden");

        private final String mJsonValue;

        ViewState(String value) {
            mJsonValue = CommonUtils.concatThreeStrings("{\"state\": \"", value, "\"}");
        }

        public String getJson(){
            return mJsonValue;
        }
    }

    // Each constant builds its viewable JSON payload once, and setViewableState sends it.
    public enum Viewable {
        Visible(true),
        Invisible(false);

        private String mJsonValue;

        Viewable(boolean value) {
            mJsonValue = CommonUtils.newBuilderWith("{\"viewable\": ").append(Boolean.toString(value)).append("}").toString();
        }

        public String getJson(){
            return mJsonValue;
        }
    }

    private final MRAIDWebViewClient        mClient         = new MRAIDWebViewClient();
    private final MRAIDWebChromeClient      mChromeClient   = new MRAIDWebChromeClient(this);

    private final MRAIDDelegate             mDelegate;
    public JSONObject                 orientationProperties;
    private final MRAIDBridge               mBridge         = new MRAIDBridge(this);
    private final MRAIDCache                mCache;

    // These three flags are all true when idle; onLoadedMRAIDContent sets them false to start a
    // load, and onStart or onFailedToStart finishes it.
    private boolean                         mIsPageLoadComplete         = true;
    private boolean                         mIsStartComplete            = true;
    private boolean                         mOnStartWasCalled           = true;
    private LineItem                        mLineItem                   = null;

    // mContent is the content most recently requested, and completions for any other content are
    // ignored; mLoadedContent is the latest content whose load finished.
    private MRAIDContent                    mContent                    = null;
    private MRAIDContent                    mLoadedContent              = null;

    private Viewable                        mViewableState              = Viewable.Invisible;
    private ViewState                       mViewState                  = ViewState.Loading;
    private PlacementType                   mPlacementType              = PlacementType.Interstitial;

    // Set while navigating to about:blank; onPageFinished then loads any pending content.
    private boolean                         mIsClearing                 = false;
    // Makes onPause and onResume idempotent and is one of the conditions for being viewable.
    private boolean                         mIsPaused                   = false;
    private boolean                         mAttachedToWindow           = false;
    private boolean                         mTransparentBackground      = false;

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public MRAIDWebView(Context context, MRAIDDelegate delegate, MRAIDCache cache) {
        super(context);

        // A delegate is required because loading, failure and custom view handling all call it.
        if (delegate == null)
            throw new NullPointerException("delegate == null");

        mDelegate = delegate;
        mCache = cache;
        // The base setters are used directly because the overrides below refuse any client.
        super.setWebChromeClient(mChromeClient);
        super.setWebViewClient(mClient);

        // Make the WebView background black
        setBackgroundColor(0xff000000);

        //Allow access to Javascript
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // Remote debugging of web contents is turned on only for apps built as debuggable.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        int flags = SYSTEM_UI_FLAG_FULLSCREEN
                    | SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        super.setSystemUiVisibility(flags);

        // Lets ad media start playing without a user tap.
        if (supportsMediaPlaybackRequiresUserGesture()) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
    }

    public MRAIDWebView(Context context, MRAIDDelegate delegate) {
        this(context, delegate, new MRAIDDefaultCache());
    }

    @Override
    public void clearView() {
        clearView(true);
    }

    @Override
    public void destroy() {
        // Clears without loading about:blank before the WebView is destroyed.
        clearView(false);
        super.destroy();
    }

    public void enableTransparentBackground() {
        mTransparentBackground = true;
        setBackgroundColor(Color.TRANSPARENT);
    }

    // Alpha is the opacity times 255, truncated, so 0.5 gives 127 over black.
    public void enableTransparentBackground(float opacity) {
        mTransparentBackground = true;
        setBackgroundColor(Color.argb((int) (opacity*255),0,0,0));
    }

    public MRAIDBridge getBridge() {
        return mBridge;
    }

    public MRAIDCache getCache() {
        return mCache;
    }

    public MRAIDDelegate getDelegate() {
        return mDelegate;
    }

    public LineItem getLineItem() {
        return mLineItem;
    }

    public PlacementType getPlacementType() {
        return mPlacementType;
    }

    public ViewState getViewState() {
        return mViewState;
    }

    public Viewable getViewableState() {
        return mViewableState;
    }

    public boolean isJavascriptLoggingEnabled() {
        return mChromeClient.isJavascriptLoggingEnabled();
    }

    public boolean isMRAIDExtensionEnabled() {
        return mBridge.isExtensionEnabled();
    }

    public boolean isMRAIDInternalEnabled() {
        return mBridge.isInternalEnabled();
    }

    public boolean isPageLoadComplete() {
        return mIsPageLoadComplete;
    }

    public boolean isTransparent() {
        return mTransparentBackground;
    }

    public void loadMRAIDContent(MRAIDContent content) {
        loadMRAIDContent(ServiceThreadPoolExecutor.getSharedThreadPool(),content);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttachedToWindow = true;
        updateViewableState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Sizes change after rotation or resize, so they are sent to the page again.
        mBridge.sendExpandedProperties(getContext());
        mBridge.setMaxSize(getContext());
        mBridge.setScreenSize(getContext());
    }

    public void onCustomViewHidden() {
        mChromeClient.onHideCustomView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttachedToWindow = false;
        updateViewableState();
    }

    public void onFailedToStart() {
        // The delegate is told only while a load or start is pending; both flags are then set so
        // later errors for the same load are ignored.
        if(!mIsPageLoadComplete || !mIsStartComplete){
            mDelegate.onFailedToLoad(this);
        }

        mIsPageLoadComplete = true;
        mIsStartComplete    = true;
    }

    public void onLoadedMRAIDContent(MRAIDContent content) {
        // Drops completions for content that is no longer current, such as a load that finishes
        // after clearView or after a newer request.
        if(mContent != content) {
            return;
        }

        mViewState = ViewState.Loading;
        mChromeClient.onHideCustomView();

        mBridge.setExtensionEnabled(content.isUsingMRAIDExtensions());
        // Resetting these flags puts the load in progress, so the next onPageFinished runs bridge
        // setup and onStart can report loaded.
        mIsPageLoadComplete = false;
        mIsStartComplete    = false;
        mOnStartWasCalled   = false;

        if(content.getData() != null) {
            loadDataWithBaseURL(content.getURL(),
                                content.getData(),
                                content.getMimeType(),
                                content.getEncoding(),
                                null);
        }
        else {
            // Missing data clears the view first, and then reports the failure.
            clearView();
            mDelegate.onFailedToLoad(this);
        }
    }

    public void onPageFinished(String url) {
        if(mTransparentBackground && supportsLayerType() && requiresSofwareLayerForTransparency()) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        // The about:blank page from clearView has finished, so content that completed during
        // clearing is applied now; if it is no longer mContent, the identity check in
        // onLoadedMRAIDContent drops it.
        if (mIsClearing) {
            mIsClearing = false;

            // If we have already loaded some content, send it now that we're done clearing.
            if (mLoadedContent != null) {
                onLoadedMRAIDContent(mLoadedContent);
            }
            return;
        } else if(!mIsPageLoadComplete) {
            mIsPageLoadComplete = true;

            mBridge.setReady(true);
            mBridge.sendExpandedProperties(getContext());
            mBridge.setMaxSize(getContext());
            mBridge.setScreenSize(getContext());

            // The screen size from the bridge is in pixels and is converted to dips for the
            // current position, which is placed at origin 0,0.
            String width = Float.toString(Dips.pixelsToFloatDips(((Float) mBridge.getScreenSize(getContext()).get(0)).floatValue(), getContext()));
            String height = Float.toString(Dips.pixelsToFloatDips(((Float) mBridge.getScreenSize(getContext()).get(1)).floatValue(), getContext()));
            mBridge.setCurrentPosition("0.0", "0.0", width, height);

            // The view state, viewable state, placement type and supported features are sent
            // before fireReadyEvent, so the page has them when it becomes ready.
            setViewState(ViewState.Default);
            mBridge.sendChangeEvent(mViewableState.getJson());
            mBridge.sendChangeEvent(mPlacementType.getJson());

            MRAIDSupportedFeatures supportedFeatures = mDelegate.getSupportedFeatures(this);
            mBridge.sendChangeEvent(supportedFeatures.getJson());

            mBridge.sendCommand("fireReadyEvent");
        }

        // Without MRAID extensions the load is reported as soon as the page finishes; with them,
        // onLoaded waits until onStart has also been called.
        if (!isMRAIDExtensionEnabled() || mOnStartWasCalled) {
            onStart();
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onPause() {
        if(mIsPaused) {
            return;
        }

        mIsPaused = true;
        // With mIsPaused set, the view is reported invisible before the WebView and any custom
        // video are paused.
        updateViewableState();

        if (supportsPause()) {
            super.onPause();
        }

        mChromeClient.onPause();
    }

    @Override
    @SuppressLint("NewApi")
    public void onResume() {
        if(!mIsPaused) {
            // We haven't paused
            return;
        }

        mIsPaused = false;
        updateViewableState();

        if (supportsPause()) {
            super.onResume();
        }

        mChromeClient.onResume();
    }

    public void onStart() {
        // onLoaded is reported only after the page load finished and only once for each load;
        // calling this before the page finishes just records the call for onPageFinished.
        if( mIsPageLoadComplete &&
            !mIsStartComplete) {
            mDelegate.onLoaded(this);
            mIsStartComplete = true;
        }
        mOnStartWasCalled = true;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateViewableState();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        updateViewableState();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updateViewableState();
    }

    public void setIsJavascriptLoggingEnabled(boolean value) {
        mChromeClient.setJavascriptLoggingEnabled(value);
    }

    public void setLineItem(LineItem lineItem) {
        mLineItem = lineItem;
    }

    public void setMRAIDInternalEnabled(boolean mraidInternalEnabled) {
        mBridge.setInternalEnabled(mraidInternalEnabled);
    }

    public void setPlacementType(PlacementType type) {
        mPlacementType = type;
    }

    public void setViewState(ViewState state) {
        mViewState = state;
        mBridge.sendChangeEvent(mViewState.getJson());
    }

    public void setViewableState(Viewable state) {
        mViewableState = state;
        mBridge.sendChangeEvent(mViewableState.getJson());
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Refuses the replacement and only logs it, since loading and bridge behaviour depend on
        // the installed client.
        Log.e(LOG_TAG, "Replacing MRAIDWebChromeClient is not supported");
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        Log.e(LOG_TAG, "Replacing MRAIDWebViewClient is not supported");
    }

    public void updateViewableState() {
        Viewable viewable = Viewable.Invisible;

        // The view is viewable only when it is attached, not paused, visible itself and in a
        // visible window, and its window has focus.
        if(mAttachedToWindow &&
           !mIsPaused &&
           getVisibility() == View.VISIBLE &&
           getWindowVisibility() == View.VISIBLE &&
           hasWindowFocus()) {
            viewable = Viewable.Visible;
        }

        // Sends an event only on a real change, so repeated lifecycle callbacks do not send
        // duplicate events.
        if(viewable != mViewableState) {
            setViewableState(viewable);
        }
    }

    public void clearView(boolean force) {
        // The flags are set back to idle so errors or page finishes from the old page report
        // nothing to the delegate.
        mBridge.setReady(false);

        mContent                = null;
        mIsPageLoadComplete     = true;
        mIsStartComplete        = true;
        mOnStartWasCalled       = true;

        mChromeClient.onHideCustomView();

        // Set even without force, so content that completes afterwards is held in mLoadedContent
        // and not loaded straight away.
        mIsClearing             = true;

        if (force) {
            loadUrl("about:blank");
        }

        destroyDrawingCache();
        // Passing false clears only the in-memory WebView cache and leaves disk files in place.
        clearCache(false);
        clearHistory();
    }

    public void loadMRAIDContent(Executor executor, MRAIDContent content) {
        // Requesting the same content instance again does nothing while it is still current.
        if (content == mContent) {
            return;
        }

        mContent = content;
        content.load(executor,new CompletionBlock<MRAIDContent>() {

            @Override
            public void onComplete(MRAIDContent param) {
                // While clearing, the result is only stored, and onPageFinished applies it when
                // about:blank finishes.
                if (!mIsClearing) {
                    onLoadedMRAIDContent(param);
                }
                mLoadedContent = param;
            }

            @Override
            public boolean runOnBackgroundThread() {
                return CompletionBlockUtil.isBlocked(this);
            }
        });
    }

    private boolean requiresSofwareLayerForTransparency() {
        return false;
    }

    private boolean supportsLayerType() {
        return true;
    }

    private boolean supportsMediaPlaybackRequiresUserGesture() {
        return true;
    }

    // Fixed true, so onPause and onResume always forward to the base WebView methods.
    private boolean supportsPause() {
        return true;
    }
}
