package com.meldelix.sdk.mobileads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.sdk.mobileads.model.AdContent;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.mraid.MRAIDBridge;
import com.meldelix.sdk.mobileads.mraid.MRAIDContent;
import com.meldelix.sdk.mobileads.mraid.MRAIDDelegate;
import com.meldelix.sdk.mobileads.mraid.MRAIDWebView;
import com.meldelix.sdk.mobileads.mraid.util.Dips;
import com.meldelix.sdk.mobileads.mraid.util.MRAIDBaseDelegate;
import com.meldelix.sdk.mobileads.util.AdLog;
import com.meldelix.sdk.mobileads.util.AdVolumeSettings;
import com.meldelix.sdk.mobileads.video.ZAPVideoView;
import com.meldelix.sdk.mobileads.video.ZAPVideoViewDelegate;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself with InterstitialAdContainerDelegateProvider in the constructor so activities
 * and dialogs started by id can reach it; destroyAd removes that registration unless the ad is
 * expanded.
 */
public class MRAIDCreativeAdapter extends BaseCreativeAdapter implements InterstitialAdContainerDelegate, ZAPVideoViewDelegate
{
    private static final String LOG_TAG = "MRAIDCreativeAdapter";
    /**
     * In showToast, duration codes 1 up to this value give Toast.LENGTH_SHORT, larger codes give
     * LENGTH_LONG, and zero or below shows nothing.
     */
    private static final int MAX_SHORT_TOAST_DURATION = 2;
    /**
     * Dialog holding the video when playVideo runs while the banner is resized or expanded; set by
     * presentVideoViewWithinAdVideoContainer and cleared by the two handleCloseVideo helpers.
     */
    private AdContainer mAdVideoContainer;

    /**
     * Inner (non-static) class so each MRAID callback works on the enclosing adapter's fields; a
     * new instance is made for every MRAIDWebView the adapter builds.
     */
    public class MRAIDCreativeAdapterMRAIDDelegate extends MRAIDBaseDelegate {
        private MRAIDCreativeAdapterMRAIDDelegate() {}

        // Default implementations
        @Override
        public void close(MRAIDWebView webView)
        {
            // For resized Inline placements, undo the resize and send the default dimensions
            if (mPlacementType == MRAIDWebView.PlacementType.Inline && mWebView.getViewState() == MRAIDWebView.ViewState.Resized) {
                // Restores the web view to the size and margins captured before the first resize;
                // the resize holder itself stays on the root view.
                undoResizeChanges();
                mDelegate.onAdCollapsed();

                // defaultDimensions is set only by resize, so without a prior resize no size event
                // is sent. It is stored in pixels and converted to dips because the bridge reports
                // sizes to the creative in dips.
                if (defaultDimensions != null) {
                    float width = Dips.pixelsToFloatDips(defaultDimensions.w, mWebView.getContext());
                    float height = Dips.pixelsToFloatDips(defaultDimensions.h, mWebView.getContext());
                    MRAIDBridge bridge = mWebView.getBridge();
                    bridge.sendChangeEvent(bridge.createJsonForSizechange(width, height).toString());
                }
            }
            // For Inline placements and Expand->Request Close handling
            // For Interstitial placements*
            handleClose();
        }

        /**
         * Assumes the web view's layout params are RelativeLayout params (true while it sits in
         * the resize holder) and that defaultDimensions is set; any exception is logged and the
         * layout stays as it was.
         */
        private void undoResizeChanges() {
            try {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
                params.width = defaultDimensions.w;
                params.height = defaultDimensions.h;
                params.topMargin = (int) defaultDimensions.y;
                params.leftMargin = (int) defaultDimensions.x;

                mWebView.setLayoutParams(params);
            } catch (Exception e) {
                Log.e(LOG_TAG, "Unable to undo resize changes", e);
            }
        }

        /**
         * handleCloseExpanded destroys the expanded web view and creates a new inline one, so the
         * size event is fired on the new mWebView rather than on the webView argument.
         */
        @Override
        public void collapse(MRAIDWebView webView)
        {
            handleCloseExpanded();
            mWebView.getBridge().fireSizeChangeEvent(mWebView);
        }

        @Override
        public void credit(MRAIDWebView webView, String incentProviderId, String incentProviderPayload)
        {
            // The provider payload is stored only when both id and payload are non-empty; the
            // delegate is told of the credit in either case, before any remote check.
            if (!TextUtils.isEmpty(incentProviderId) && !TextUtils.isEmpty(incentProviderPayload)) {
                mAd.getIncentivizedCredit().updateProviderPayload(incentProviderId, incentProviderPayload);
            }
            if (mDelegate != null) {
                mDelegate.onIncentivizedAdCredit();
            }

            // Remote verification of the grant needs a configuration, its remote service and an
            // ad; if any is missing the method stops after the local notification.
            if (mAdConfgiuration == null || mAdConfgiuration.getRemoteService() == null || mAd == null) {
                return;
            }

            // vic comes from the ad content and is passed as null when there is no content.
            String vic = (mContent != null) ? mContent.getVic() : null;

            AdRemoteService remoteService = mAdConfgiuration.getRemoteService();
            remoteService.verifyRewardGrant(mContext, mAd.getIncentivizedCredit(), vic, 0);
        }

        /**
         * Handles MRAID resize for Inline placements only; any other placement returns false
         * without an error event. On success the web view is moved into a holder on the root view,
         * positioned relative to the original banner.
         */
        @Override
        public boolean resize(MRAIDWebView webView, JSONObject resizeProperties, MRAIDBridge bridge)
        {
            // Validation runs first so an impossible placement sends an error event to the
            // creative and leaves the layout untouched.
            if(!isValidResizePlacement(webView, resizeProperties)) {
                Log.e(LOG_TAG, "MRAID resize() error: invalid resize placement received");
                bridge.sendErrorEvent(MRAIDBridge.encodeAndQuoteAsJavascriptParameter("MRAID resize() error: invalid resize placement received"));
                return false;
            }

            if (mPlacementType == MRAIDWebView.PlacementType.Inline) {
                ViewGroup rootView; // the root activity view
                ViewGroup parentView; // the bannerview that has been added to the root view
                // Remember the default dimensions before the first resize
                if (defaultDimensions == null) {
                    // Captured once, in pixels in root-view coordinates, so later resizes and
                    // close work from the original banner position rather than from an already
                    // resized one.
                    defaultDimensions = new BannerDimensions(getRelativeLeft(mWebView), getRelativeTop(mWebView), mWebView.getWidth(), mWebView.getHeight());
                }
                try {
                    // Offsets and size arrive in dips and are converted to pixels; a missing key
                    // or wrong type throws JSONException, which the catch below turns into an
                    // error event.
                    int left = Dips.dipsToIntPixels(resizeProperties.getInt("offsetX"), mWebView.getContext());
                    int top = Dips.dipsToIntPixels(resizeProperties.getInt("offsetY"), mWebView.getContext());
                    int width = Dips.dipsToIntPixels(resizeProperties.getInt("width"), mWebView.getContext());
                    int height = Dips.dipsToIntPixels(resizeProperties.getInt("height"), mWebView.getContext());
                    boolean allowOffscreen = resizeProperties.getBoolean("allowOffscreen");
                    rootView = (ViewGroup) webView.getRootView();

                    parentView = (ViewGroup) mWebView.getParent();
                    // After the first resize the parent is the holder, not the BannerView, so the
                    // banner is kept here for isValidResizePlacement on later calls.
                    if (parentView instanceof BannerView) {
                        originalParentView = parentView; // Save the original BannerView of the adapter incase another resize is called afterwards
                    }

                    float widthInDp = Dips.pixelsToFloatDips(width, mWebView.getContext());
                    float heightInDp = Dips.pixelsToFloatDips(height, mWebView.getContext());

                    // The creative is told the new size in dips before the layout changes are
                    // applied.
                    bridge.sendChangeEvent(bridge.createJsonForSizechange(widthInDp, heightInDp).toString());

                    // First resize: the web view moves out of the banner into a new holder on the
                    // root view. Later resizes reuse the holder and only change layout params.
                    if (resizedBannerHolder == null) {
                        // Check if the original bannerview fits, otherwise lift it in order to fit
                        if (!allowOffscreen) {
                            // Adds the banner's accumulated position to turn the requested offset
                            // into root-view coordinates.
                            int absoluteLeft = left + getRelativeLeft(parentView);
                            int absoluteTop = top + getRelativeTop(parentView);
                            Rect parentRect = new Rect(rootView.getLeft(), rootView.getTop(), rootView.getRight(), rootView.getBottom());
                            Rect childRect = new Rect(absoluteLeft, absoluteTop, absoluteLeft + width, absoluteTop + height);
                            boolean shouldLiftOrLower = !parentRect.contains(childRect) && !allowOffscreen; // if it is overlapping bounds and allowOffScreen == false, lift or lower it

                            if (shouldLiftOrLower) {
                                // Distance between the child's bottom and the root height.
                                // Example: root spanning 0..1000, absoluteTop 900, height 200
                                // gives bottom 1100 and overlap 100, so the shifted rect runs
                                // 800..1000, fits, and top is reduced by 100.
                                int overlappingHeight = Math.abs(childRect.bottom - parentRect.height());
                                int bottomOriginTop = absoluteTop - overlappingHeight;
                                Rect shiftedDownRect = new Rect(absoluteLeft, bottomOriginTop, absoluteLeft + width, bottomOriginTop + height);
                                if (parentRect.contains(shiftedDownRect)) { // if the bottom expanded position fits, just go ahead with it
                                    top = top - overlappingHeight;
                                    bottomExpansion = true;
                                    // Remembered so later resizes reuse this shifted offset in
                                    // place of their own offsetY.
                                    yBottomExpansionOffset = top;
                                }
                            }
                        }

                        // Create the holder
                        resizedBannerHolder = new RelativeLayout(webView.getContext());
                        // WRAP_CONTENT lets the holder size itself to the web view's margins and
                        // size; gravity is set to top-left further down.
                        RelativeLayout.LayoutParams holderParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        resizedBannerHolder.setLayoutParams(holderParams);
                        // A view can have only one parent, so it must be removed from the banner
                        // before being added to the holder.
                        parentView.removeView(mWebView);
                        resizedBannerHolder.addView(mWebView);
                        rootView.addView(resizedBannerHolder);

                        // Set the new width, height and position of the web view
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
                        // The holder is a RelativeLayout, so after addView the web view's params
                        // can be cast to RelativeLayout params; margins place it at the banner
                        // position plus the requested offset.
                        params.width = width;
                        params.height = height;
                        params.leftMargin = getRelativeLeft(parentView) + left;
                        params.topMargin = getRelativeTop(parentView) + top;
                        mWebView.setLayoutParams(params);

                        // Align the holder's content to the top left
                        resizedBannerHolder.setGravity(Gravity.TOP | Gravity.LEFT);
                        // The delegate hears of the resize only once the view is in its new place.
                        mDelegate.onAdResized();
                        return true;
                    } else {
                        // Later resizes position from defaultDimensions, because parentView is now
                        // the holder and no longer gives the banner's position.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
                        params.width = width;
                        params.height = height;
                        // If the first resize had to be shifted up, that shifted offset replaces
                        // the new offsetY.
                        top = bottomExpansion ? yBottomExpansionOffset : top;
                        params.leftMargin = (int) (defaultDimensions.x + left);
                        params.topMargin = (int) (defaultDimensions.y + top);
                        mWebView.setLayoutParams(params);

                        resizedBannerHolder.setGravity(Gravity.TOP | Gravity.LEFT);
                        mDelegate.onAdResized();
                        return true;
                    }
                } catch (Exception ex) {
                    // Any failure, such as a JSON error or a class cast, is logged, reported to
                    // the creative as an error event, and the resize is refused.
                    String message = CommonUtils.newBuilderWith("MRAID resize() error").append(ex.getMessage()).toString();
                    Log.w(LOG_TAG, message, ex);
                    bridge.sendErrorEvent(MRAIDBridge.encodeAndQuoteAsJavascriptParameter(message));
                    return false;
                }
            }
            return false;
        }

		/**
		 * Sums getLeft() up the parent chain until reaching the root view's direct child, giving
		 * the x position in root coordinates; e.g. left 10 inside a container at left 40 that sits
		 * directly in the root yields 50. Requires an attached view, since each parent is cast to
		 * View.
		 */
		private int getRelativeLeft(View myView) {
            // Stop at the direct child of the root view,
            // otherwise, add the left of the parent
            if (myView.getParent() == myView.getRootView())
                return myView.getLeft();
            else
                return myView.getLeft() + getRelativeLeft((View) myView.getParent());
        }

		/**
		 * Vertical counterpart of getRelativeLeft, summing getTop() up to the root view's direct
		 * child.
		 */
		private int getRelativeTop(View myView) {
            // Stop at the direct child of the root view,
            // otherwise, add the top of the parent
            if (myView.getParent() == myView.getRootView())
                return myView.getTop();
            else
                return myView.getTop() + getRelativeTop((View) myView.getParent());
        }

        /**
         * Runs the resize geometry without changing any view and answers whether the request can
         * be placed. A missing or mistyped JSON key is caught and gives false.
         */
        private boolean isValidResizePlacement(MRAIDWebView webView, JSONObject resizeProperties)
        {
            try {
                boolean allowOffscreen = resizeProperties.getBoolean("allowOffscreen");
                ViewGroup rootView= (ViewGroup) webView.getRootView();
                Rect parentRect = new Rect(rootView.getLeft(), rootView.getTop(), rootView.getRight(), rootView.getBottom());

                int left = Dips.dipsToIntPixels(resizeProperties.getInt("offsetX"), mWebView.getContext());
                int top = Dips.dipsToIntPixels(resizeProperties.getInt("offsetY"), mWebView.getContext());
                int width = Dips.dipsToIntPixels(resizeProperties.getInt("width"), mWebView.getContext());
                int height = Dips.dipsToIntPixels(resizeProperties.getInt("height"), mWebView.getContext());

                // Uses the saved banner once one exists so offsets stay relative to the original
                // banner, not to the resize holder.
                ViewGroup parentView = (originalParentView != null) ? originalParentView : (ViewGroup) mWebView.getParent();
                left = getRelativeLeft(parentView) + left;
                top = getRelativeTop(parentView) + top;

                if (!allowOffscreen) {
                    Rect childRect = new Rect(left, top, left + width, top + height);
                    if (!parentRect.contains(childRect)) {
                        // Same upward shift as in resize: when the rect overflows, it is moved up
                        // by the distance between its bottom and the root height, and must then
                        // fit or the placement is rejected.
                        Rect bottomExpandPlacement = new Rect(left, top - Math.abs(childRect.bottom - parentRect.height()), left + width, (top - Math.abs(childRect.bottom - parentRect.height()) + height));
                        if (!parentRect.contains(bottomExpandPlacement)) {
                            return false;
                        }
                    }
                    return true;
                } else {
                    // When allowOffscreen is true the close-button should be visible in the resized area, otherwise we can't close it
                    String customClosePosition = resizeProperties.getString("customClosePosition");
                    // With offscreen allowed, only a top-right close position is accepted, and
                    // only if the point at the right edge and top lies inside the root view; any
                    // other position returns false.
                    if (customClosePosition != null && customClosePosition.equals("top-right")) {
                        if (parentRect.contains(left + width, top)) {
                            return true;
                        } else {
                            Log.e(LOG_TAG, "Allow Offscreen was true, but close-button was out of bounds");
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }


        /**
         * Needs mContainer from showAd. The web view is detached from the inline container and
         * InterstitialActivity is started with the delegate id, so onAdContainerCreated can show
         * this same web view there.
         */
        @Override
        public boolean expand(MRAIDWebView webView)
        {
            if(mContainer != null) {
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                parent.removeView(mWebView);
                mIsExpanded = true;

                Intent intent = new Intent(mContext, InterstitialActivity.class);
                intent.putExtra("DELEGATE_ID", mInterstitialContainerDelegateId.getId());
                // Orientation properties are passed as a JSON string extra, and only when the
                // creative has set them.
                JSONObject orientationProperties = webView.orientationProperties;
                if (orientationProperties != null) {
                    intent.putExtra("orientationProperties", orientationProperties.toString());
                }

                // The full-display size event is sent before the activity starts.
                sendExpandSizeChange(webView);

                mContext.startActivity(intent);
                return true;
            }
            return false;
        }

        /**
         * Always reports the request as handled; success or failure arrives later through the
         * callback.
         */
        @Override
        public boolean playVideo(MRAIDWebView webView, String url, MRAIDDelegate.PlayVideoCallback callback)
        {
            MRAIDCreativeAdapter.this.playVideo(url, callback);
            return true;
        }

        @Override
        public void openMRAID(MRAIDWebView webView, String url)
		{
			// Does nothing before showAd has set mContainer. The inline web view is detached
			// before destroy, then replaced by a new Interstitial-placement web view loading the
			// URL, shown through InterstitialActivity.
			if (mContainer != null){
				MRAIDContent content;
				mIsExpanded = true;
				// remove and destory the old webView for this inline ad
				((ViewGroup)mWebView.getParent()).removeView(mWebView);
				// Destroys the old view, so any references to it held elsewhere no longer point at
				// the live ad.
				mWebView.removeAllViews();
				mWebView.destroy();
				mWebView = null;

				// update the container to a new webView
				mWebView = new MRAIDWebView(mContext, new MRAIDCreativeAdapterMRAIDDelegate());
				// The replacement gets the same internal-feature setting as every other web view
				// this adapter creates.
				mWebView.setMRAIDInternalEnabled(MRAIDCreativeAdapter.this.supportsInternalFeatures());
				mWebView.setPlacementType(MRAIDWebView.PlacementType.Interstitial);
				content = new MRAIDContent(url,null,mContext);
				mWebView.loadMRAIDContent(content);

				// start the interstitial to display the content
				Intent intent = new Intent(mContext, InterstitialActivity.class);
				intent.putExtra("DELEGATE_ID", mInterstitialContainerDelegateId.getId());
				mContext.startActivity(intent);
			}
        }

        /**
         * Stores the creative's choice and reapplies the close-button rule straight away.
         */
        @Override
        public void useCustomClose(MRAIDWebView webView, boolean useCustomClose)
        {
            setUseCustomClose(useCustomClose);
        }

        /**
         * Hides the web view and shows the supplied view centred over the container; hideView
         * reverses both steps. Returns false before showAd.
         */
        @Override
        public boolean showView(MRAIDWebView webView, View adView)
        {
            if(mContainer != null) {
                mWebView.setVisibility(View.GONE);
                mContainer.showAdOverlayCentred(adView);
                return true;
            }
            return false;
        }

        @Override
        public void hideView(MRAIDWebView webView, View adView)
        {
            if(mContainer != null) {
                mContainer.hideOverlay(adView);
                mWebView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void proceed(MRAIDWebView webView)
        {
            if(mDelegate != null) {
                mDelegate.handleSerialW2EProceed();
            }
        }

        /**
         * A click is recorded only when the delegate actually opens the fullscreen ad.
         */
        @Override
        public boolean showFullscreenAd(MRAIDWebView webView)
        {
            if(mDelegate != null && mDelegate.openFullscreenAd()) {
                mDelegate.onClickedAd(MRAIDCreativeAdapter.this);
                return true;
            }
            return false;
        }

        @Override
        public boolean showFacebookRequestDialog(
                Map<String, String> payload,
                final MRAIDDelegate.FacebookRequestDialogCallback callback)
        {
            FacebookDelegate fbDelegate = getFacebookDelegate();

            if(fbDelegate != null) {
                fbDelegate.showRequestDialog(mContext, payload, callback);
            }

            // Returns true even when no delegate exists; with the default getFacebookDelegate()
            // returning null the dialog is not shown and the callback is not called here.
            return true;
        }

        @Override
        public com.meldelix.sdk.mobileads.mraid.MRAIDSupportedFeatures getSupportedFeatures(MRAIDWebView webView)
        {
            // Feature support follows whether a delegate is available, so the creative sees the
            // default as unsupported.
            boolean facebookSupported = getFacebookDelegate() != null;
            return new com.meldelix.sdk.mobileads.mraid.MRAIDSupportedFeatures(mContext, facebookSupported);
        }

        @Override
        public void reportAdConsent(JSONObject payload)
        {
            mReportService.reportConsent(mAd, payload);
        }

        /**
         * MRAID URL opens always report a click, unlike doExplicitClick.
         */
        @Override
        public void openURL(MRAIDWebView webView, String url)
        {
            MRAIDCreativeAdapter.this.openWithUrl(url, true);
        }

        @Override
        public void report(MRAIDWebView webView, String videoUrl, JSONObject variables)
        {
            mReportService.report(mAd, videoUrl, variables);
        }

        @Override
        public void onLoaded(MRAIDWebView webView)
        {
            // TODO: cancel timer for time-limited load
            if(mDelegate != null && !mLoadComplete) {
                // mLoadComplete limits the delegate to the first load result, success or failure,
                // across every web view this adapter rebuilds.
                mDelegate.onLoadedAd(MRAIDCreativeAdapter.this);
                // TODO: if the ad is rejected, we will still show it...should we?
            }
            mLoadComplete = true;
            // Fired on every load, including reloads of web views recreated by
            // handleCloseExpanded, so the creative always learns its current size.
            mWebView.getBridge().fireSizeChangeEvent(mWebView);
        }

        @Override
        public void onFailedToLoad(MRAIDWebView webView)
        {
            // TODO: cancel timer for time-limited load
            // TODO: give more information about why the load failed?
            if(mDelegate != null && !mLoadComplete) {
                // Same first-result-only rule as onLoaded; no size event is fired on failure.
                mDelegate.onFailedToLoadAd(MRAIDCreativeAdapter.this, "Unable to load MRAID");
            }
            mLoadComplete = true;
        }

        /**
         * Looks up the platform dimension named status_bar_height and returns it in pixels, or 0
         * when the identifier is not found.
         */
        public int getStatusBarHeight(final Context context)
        {
            int result = 0;
            final int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }

            return result;
        }
    }

    // Instance variables
    private AdContainer mExpandedAdContainer;
    /**
     * Video currently playing; replaced by playVideo and set to null when it completes, fails or
     * the ad is destroyed.
     */
    private AdsVideoView mVideoView;
    /**
     * Callback from the creative's playVideo request, called once and then cleared in
     * hideVideoView.
     */
    private MRAIDDelegate.PlayVideoCallback mVideoCompleteCallback;
    /**
     * True while the creative draws its own close control, which keeps the container's close
     * button hidden.
     */
    private boolean mUseCustomClose = false;
    private final MRAIDWebView.PlacementType mPlacementType;
    /**
     * True while the web view lives in the interstitial activity (expand or openMRAID); blocks
     * rotation and destroyAd and changes pausing in onAdHidden.
     */
    private boolean mIsExpanded = false;
    /**
     * Replaced rather than reused after an expansion ends and on openMRAID; null after destroyAd.
     */
    public MRAIDWebView mWebView;
    /**
     * Kept so handleCloseExpanded can reload the same creative into a recreated web view.
     */
    public MRAIDContent mMRAIDContent;
    /**
     * Guards the delegate's load callbacks so only the first outcome is delivered.
     */
    private boolean mLoadComplete = false; // whether we've received a callback on load (success or failure) yet
    /**
     * Its base context is switched to whichever container shows the ad, so views built from it
     * follow the ad between inline and interstitial.
     */
    public MutableContextWrapper mContext;
    private boolean mIsPaused;
    /**
     * Created on the root view by the first resize; non-null means later resizes only adjust
     * layout params.
     */
    public RelativeLayout resizedBannerHolder;
    public BannerDimensions defaultDimensions;
    /**
     * Id used in intents and dialogs so they find this adapter through
     * InterstitialAdContainerDelegateProvider.
     */
    private final InterstitialAdContainerDelegateProvider.InterstitialAdContainerDelegateId mInterstitialContainerDelegateId;
    public ViewGroup originalParentView;
    /**
     * Set when the first resize had to be shifted up to fit; later resizes then reuse
     * yBottomExpansionOffset.
     */
    private boolean bottomExpansion = false;
    private int yBottomExpansionOffset = 0;
    /**
     * Below 1 gives the web view a transparent background and makes isAdTranslucent true.
     */
    private float mOpacity;
    /**
     * Created in loadAd; sets the ad's desired volume when a container opens and restores it when
     * the expansion ends.
     */
    private AdVolumeSettings mVolumeSettings;

    // Instance constructors
    public MRAIDCreativeAdapter(LineItem lineItem, MRAIDWebView.PlacementType placementType,
                                CreativeAdapterDelegate delegate, AdReportService reportService,
                                AdContent content, AdConfiguration adConfiguration){
        // Opacity defaults to 1, fully opaque, when the line item or its first ad content is
        // missing.
        this(lineItem, placementType, delegate, reportService, content, adConfiguration,
                ( lineItem != null &&  lineItem.getFirstAdContent() != null) ? lineItem.getFirstAdContent().getOpacity() : 1f);
    }

    public MRAIDCreativeAdapter(LineItem lineItem, MRAIDWebView.PlacementType placementType,
                                CreativeAdapterDelegate delegate, AdReportService reportService,
                                AdContent content, AdConfiguration adConfiguration, float opacity){
        super(lineItem,delegate,reportService, content, adConfiguration);
        mPlacementType = placementType;
        mIsPaused = false; // ad starts not paused and is paused when it's hidden
        // Registering here lets InterstitialActivity and the translucent dialog reach this adapter
        // by id from the start.
        mInterstitialContainerDelegateId = InterstitialAdContainerDelegateProvider.onDelegateCreated(this);
        mOpacity = opacity;
    }

    // Instance methods
    @Override
    public View getContent()
    {
        return mWebView;
    }

    @Override
    public void loadAd(Context context)
    {
        // Wrapping the context lets showAd and later expansions swap the base without recreating
        // the web view.
        mContext = new MutableContextWrapper(context);
        mVolumeSettings = new AdVolumeSettings(context);
        mWebView = new MRAIDWebView(mContext, new MRAIDCreativeAdapterMRAIDDelegate());
        // The delegate receives the view before content loads, so it is known before onLoaded can
        // fire.
        mDelegate.onCreatedView(mWebView, this);
        mWebView.setMRAIDInternalEnabled(supportsInternalFeatures());
        mWebView.setPlacementType(mPlacementType);
        // Transparency is enabled only for opacity below 1; the default 1 leaves the normal
        // background.
        if (mOpacity < 1f) {
            mWebView.enableTransparentBackground(mOpacity);
        }

        // Kept in a field because an ended expansion reloads this same content into a new web
        // view.
        mMRAIDContent = MRAIDContent.createFromAdContent(mContent, mContext);
        mWebView.loadMRAIDContent(mMRAIDContent); 	// TODO: how do we implement a timeout?
    }

    @Override
    public void showAd(AdContainer container)
    {
        mContainer = container;
        // Needs mContext from loadAd; re-basing it binds the ad's views to the showing container.
        mContext.setBaseContext(mContainer.getContext());
        updateCloseButton();
        mContainer.showAd(mWebView);

        // A video started before the container existed is overlaid now.
        if(mVideoView != null) {
            mContainer.showAdOverlayCentred(mVideoView);
        }
    }

    @Override
    public boolean isAdTranslucent()
    {
        return mOpacity < 1f;
    }

    /**
     * Rotation is allowed only while the ad is not expanded.
     */
    @Override
    public boolean isSafeToRotate()
    {
        return !mIsExpanded;
    }

    @Override
    public void onUserRequestedClose(AdContainer container) {
        // An open video dialog is closed first, resized case checked before expanded; the
        // expansion itself ends only when no video dialog was closed.
        if (!handleCloseVideoForResizedUpBanner() && !handleCloseVideoForExpandedBanner()) {
            handleCloseExpanded();
        }
    }

    @Override
    public void requestClose()
    {
        handleClose();
    }

    @Override
    public void onAdVisible()
    {
        resumeViews();
    }

    /**
     * false means not backgrounded, so an expanded ad keeps running while its inline container is
     * hidden.
     */
    @Override
    public void onAdHidden()
    {
        onAdHidden(false);
    }

    @Override
    public void doExplicitClick()
    {
        // Opens the ad's redirect URL without reporting the click to the report service.
        openWithUrl(mAd.getRedirectURL(), false);
    }

    // InterstitialAdContainerDelegate

    @Override
    public void onAdContainerCreated(AdContainer container)
    {
        // The desired volume is applied each time a container is created; handleCloseExpanded
        // restores the earlier volume.
        mVolumeSettings.setDesiredVolume(mDelegate.getVolumeForAd());

        // While resized, or once an expanded container is recorded, this container does not take
        // the web view; otherwise it becomes the expanded container and shows it.
        if (isResizedUpBanner() || isExpandedBanner()) {
            // do nothing if we're resized or already expanded
        } else {
            mExpandedAdContainer = container;
            mContext.setBaseContext(mExpandedAdContainer.getContext());
            mExpandedAdContainer.showAd(mWebView);
        }

        // The new container follows mUseCustomClose directly, without the delegate's close-allowed
        // check used in updateCloseButton.
        if(!mUseCustomClose) {
            container.showCloseButton();
        } else {
            container.hideCloseButton();
        }
    }

    @Override
    public void onAdContainerHidden(AdContainer container)
    {
        // Only the expanded container is handled here
        if(mExpandedAdContainer == container) {
            // Other containers reaching this callback are ignored.
            onAdHidden();
        }
    }

    @Override
    public void onCloseAllowedChanged()
    {
        updateCloseButton();
    }

    @Override
    public void onAdContainerVisible(AdContainer container)
    {
        // Only the expanded container is handled here
        if(mExpandedAdContainer == container) {
            onAdVisible();
        }
    }

    @Override
    public void onAdContainerDestroyed(AdContainer container)
    {
        // The initial container is not responsible for handling this
        if(mExpandedAdContainer == container) {
            // Destroying the expanded container ends the expansion and rebuilds the inline web
            // view.
            handleCloseExpanded();
        }
    }

	private void onAdHidden(boolean isBackground){
		// Pause for backgrounding, or for any hide while not expanded
		if (!mIsExpanded || isBackground) {
			// Expanded ads pause only when backgrounded; otherwise every hide pauses the web view,
			// the video and the close-delay timer.
			pauseViews();
		}
	}

    // Internal API for cool MRAID ad types
    public FacebookDelegate getFacebookDelegate()
    {
        // Default: no delegate, so request dialogs are not shown and getSupportedFeatures reports
        // the feature as unsupported.
        return null;
    }

    public boolean supportsInternalFeatures()
    {
        // Default false; the value is applied to every web view this adapter creates.
        return false;
    }

    @Override
    public void videoReportStop(long timeMS, long totalTime)
    {
        mReportService.reportStop(mAd,timeMS,totalTime);
    }

    @Override
    public void videoReportQuartile(int reportQuartile)
    {
        mReportService.reportQuartile(mAd,reportQuartile);
    }

    @Override
    public void onVideoDidLoad(ZAPVideoView video)
    {
        if (mDelegate != null) {
            // A newly loaded video restarts the delegate's close delay.
            mDelegate.restartCloseDelay();
        }
    }

    @Override
    public void onRedirectRequested(ZAPVideoView video)
    {
        // When the ad closes on clickthrough, the video stops and an open expansion closes before
        // the URL is opened.
        if (mAd.shouldCloseOnClickthrough()) {
            video.stop();

            if (mExpandedAdContainer != null && mIsExpanded){
                mExpandedAdContainer.closeAd();
            }
        }

        if (mDelegate != null){
            String url = mAd.getRedirectURL();
            // A click is reported only if the delegate opened the URL, but onClickedAd fires
            // either way.
            if (url != null && mDelegate.openURL(url)) {
                mReportService.reportClick(mAd, url);
            }
            mDelegate.onClickedAd(this);
        }
    }

    @Override
    public void onVideoDidComplete(ZAPVideoView video)
    {
        // Callbacks from a video that has since been replaced are ignored.
        if (video != mVideoView) {
            return;
        }

        hideVideoView(true, null);

        // Close is allowed only after a completed video, not after a load failure.
        mDelegate.setCloseAllowed();
    }

    @Override
    public void onVideoFailedToLoad(ZAPVideoView video)
    {
        if(video != mVideoView) {
            return;
        }

        hideVideoView(false, "Error, failed to load the video");
    }

    private void hideVideoView(boolean hasReachedEndOfVideo, String errorMessage)
    {
        // The overlay is removed only from the inline container; the web view is made visible
        // again in every case.
        if (mContainer != null) {
            mContainer.hideOverlay(mVideoView);
        }
        mWebView.setVisibility(View.VISIBLE);
        mVideoView = null;

        // The callback is called at most once per video, with true only when the video reached its
        // end.
        if(mVideoCompleteCallback != null) {
            mVideoCompleteCallback.onComplete(hasReachedEndOfVideo,
                    errorMessage);
            mVideoCompleteCallback = null; // TODO always sending complete...
        }
    }

    @Override
    public void destroyAd()
    {
        // An expanded ad ignores destruction and keeps its web view, containers and delegate
        // registration.
        if(mIsExpanded) {
            if(AdLog.isEnabled()) {
                AdLog.d(LOG_TAG, "Ignoring request to destroyAd() because we "
                        + "are expanded");
            }
            return; // TODO but we are not detached!...need to react to the detach
            // dispite this!
        }

        super.destroyAd();

        // The web view is detached before destroy so no container keeps a destroyed view.
        if(mWebView != null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null)
            {
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }

        if (mVideoView != null) {
            mVideoView.stop();
            mVideoView = null;
        }
        mExpandedAdContainer = null;
        mContainer = null;
        // After unregistering, intents and dialogs using this id no longer reach this adapter.
        InterstitialAdContainerDelegateProvider.onDelegateDestroyed(mInterstitialContainerDelegateId);
    }

    @Override
    public void showToast(String text, int durationEnum)
    {
        int duration = android.widget.Toast.LENGTH_LONG; // medium
        // Example: durationEnum 2 shows a short toast, 3 a long one, and 0 returns before any
        // toast is made.
        if (durationEnum <= 0) {
            return;
        }

        if (durationEnum <= MAX_SHORT_TOAST_DURATION) {
            duration = android.widget.Toast.LENGTH_SHORT;
        }

        android.widget.Toast toast = android.widget.Toast.makeText(mWebView.getContext(), text, duration);

        // Before Android 11 the default text toast's view can be reached and its message centred;
        // from API 30 text toasts return no custom view, so this step is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            TextView textView = toast.getView().findViewById(android.R.id.message);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        toast.show();
    }

    // Private /////////////////////////////////////////////////////////////////////////////////////////////////////////
    private boolean isExpandedBanner() {
        // Expanded means onAdContainerCreated has recorded an expanded container.
        return mExpandedAdContainer != null;
    }
    private boolean isResizedUpBanner() {
        // Read from the web view's own MRAID state, so it requires a non-null mWebView.
        return mWebView.getViewState() == MRAIDWebView.ViewState.Resized;
    }

    private boolean handleCloseVideoForExpandedBanner() {
        // Closes only the video dialog and shows the web view again; the expansion stays open and
        // the delegate is told the ad collapsed.
        if (isExpandedBanner() && mAdVideoContainer != null) {
            mAdVideoContainer.closeAd();
            mWebView.setVisibility(View.VISIBLE);
            mAdVideoContainer = null;
            mDelegate.onAdCollapsed();
            return true;
        }
        return false;
    }

    private boolean handleCloseVideoForResizedUpBanner() {
        // Same as the expanded case but without the collapse notification, since the banner stays
        // resized.
        if (isResizedUpBanner() && mAdVideoContainer != null) {
            mAdVideoContainer.closeAd();
            mWebView.setVisibility(View.VISIBLE);
            mAdVideoContainer = null;
            return true;
        }
        return false;
    }

    /**
     * Requires both mExpandedAdContainer and mContainer. The expanded web view is destroyed rather
     * than moved back, and a new inline view is built from mMRAIDContent, so the creative restarts
     * in its default state.
     */
    private void handleCloseExpanded() {
        // Remove the expanded web-view from it's parent
        ViewGroup parent = (ViewGroup) mWebView.getParent();

        if (parent != null) {
            parent.removeView(mWebView);
        }
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;

        mExpandedAdContainer.closeAd();
        mExpandedAdContainer = null;
        mIsExpanded = false;

        // The base is switched back to the inline container before the new web view is created
        // from this context.
        mContext.setBaseContext(mContainer.getContext());

        mVolumeSettings.restoreVolume();

        // Re-create and re-display the webview for this inline ad
        mWebView = new MRAIDWebView(mContext, new MRAIDCreativeAdapterMRAIDDelegate());
        mWebView.setMRAIDInternalEnabled(supportsInternalFeatures());
        mWebView.setPlacementType(mPlacementType);
        mWebView.loadMRAIDContent(mMRAIDContent);
        // The rebuilt view's onLoaded fires a size event but no second load callback, because
        // mLoadComplete is already set.
        mContainer.showAd(mWebView);
    }

    public void handleClose() {
        // Take correct action based on how we want to close
        if (mPlacementType == MRAIDWebView.PlacementType.Inline) {
            // Use handleClose for Expand
            if (mIsExpanded) {
                // Inline ads that are not expanded ignore the request.
                handleCloseExpanded();
            }
        }
        else {
            // Non-inline placements ask the delegate to close the whole ad.
            close();
        }
    }

    private void setUseCustomClose(boolean newValue)
    {
        mUseCustomClose = newValue;
        updateCloseButton();
    }

    private void updateCloseButton()
    {
        if (mContainer != null) {
            // && binds tighter than ||, so the button hides for a custom close or when an existing
            // delegate does not yet allow closing; a null delegate alone leaves it visible.
            if (mUseCustomClose || mDelegate != null && !mDelegate.isCloseAllowed()) {
                mContainer.hideCloseButton();
            }
            else {
                mContainer.showCloseButton();
            }
        }
    }

    public void openWithUrl(String url, boolean reportClick) {
        if (mDelegate != null) {
            mDelegate.openURL(url);

            // The expansion closes on clickthrough only when the ad is configured to.
            if (mExpandedAdContainer != null && mIsExpanded) {
                if(mAd.shouldCloseOnClickthrough()) {
                    mExpandedAdContainer.closeAd();
                }
            }

            // Handle recording the click to the service
            if (reportClick) {
                // Callers choose whether a click is reported; MRAID opens report it, explicit
                // clicks do not.
                mReportService.reportClick(mAd, url);
            }
            mDelegate.onClickedAd(this);
        }
    }

    @SuppressLint("NewApi")
    private void resumeViews() {
        // resumeViews and pauseViews mirror each other so visibility changes toggle the web view,
        // the video and the close-delay timer together.
        if (mIsPaused) {
            mIsPaused = false;
        }

        if(mWebView != null) {
            mWebView.onResume();
        }

        if (mVideoView != null) {
            mVideoView.start();
        }

        if(mDelegate != null)
            mDelegate.resumeCloseDelayTimer();
    }

    @SuppressLint("NewApi")
	private void pauseViews() {
        if (!mIsPaused) {
            mIsPaused = true;
        }

        if(mWebView != null) {
            mWebView.onPause();
        }

        if (mVideoView != null) {
            mVideoView.pause();
        }

        if(mDelegate != null)
            mDelegate.pauseCloseDelayTimer();
    }

    private void playVideo(String url, MRAIDDelegate.PlayVideoCallback callback)
    {
        // Any previous video is taken off the overlay and stopped before a new one is created.
        if(mVideoView != null) {
            if(mContainer != null) {
                mContainer.hideOverlay(mVideoView);
            }
            mVideoView.stop();
        }
        // TODO handle requests to play while playing

        AdContent adContent = mAd.getAdContents().get(0);
        // Progress style comes from the first ad content, defaulting to TIMER when that content is
        // null.
        AdContent.ProgressType progressType = AdContent.ProgressType.TIMER;
        boolean clickable = mAd.isClickThroughEnabled();
        if (adContent != null) {
            progressType = adContent.getVideoProgressType();
        }

        // Falls back to the literal label when no localized value exists.
        String localizedUrlString = mAd.getWatchToEarnLocalizedValue("Visit Site");
        if (TextUtils.isEmpty(localizedUrlString)) {
            localizedUrlString = "Visit Site";
        }

        // Built with the web view's context and this adapter as its delegate, so its callbacks
        // return here.
        mVideoView = new AdsVideoView(mWebView.getContext(),
                this, Uri.parse(url), progressType, clickable, localizedUrlString);
        mVideoCompleteCallback = callback;

        // Resized or expanded banners show the video in a separate dialog,
        // otherwise it is shown as an overlay of the ad container.
        if (isResizedUpBanner() || isExpandedBanner()) {
            // Resized or expanded banners play the video in a separate dialog; otherwise it
            // overlays the inline container, if present.
            presentVideoViewWithinAdVideoContainer();
        } else {
            if(mContainer != null) {
                mContainer.showAdOverlayCentred(mVideoView);
            }
        }
        // Hide the web view while the video is shown
        mWebView.setVisibility(View.INVISIBLE);
    }

    // Shows the video view in an InterstitialTranslucentDialog, which becomes the video container.
    private void presentVideoViewWithinAdVideoContainer()
    {
        // The dialog carries the same delegate id, so its container callbacks come back to this
        // adapter.
        InterstitialTranslucentDialog dialog = new InterstitialTranslucentDialog(mContext, mInterstitialContainerDelegateId.getId());
        mAdVideoContainer = dialog;
        dialog.showAdOverlayCentred(mVideoView);
        dialog.show();

        // The delegate is told of a resize because the dialog now covers the screen.
        mDelegate.onAdResized();
    }

    /**
     * Only non-inline placements reach this, through handleClose.
     */
    private void close() {
        if(mDelegate != null) {
            mDelegate.onCreativeAdapterRequestClose(this);
        }
    }

    /**
     * Reports the full display size in dips; e.g. 1080x2340 pixels at density 3.0 is sent as
     * 360x780.
     */
    private void sendExpandSizeChange(MRAIDWebView webView) {
        Resources resources = webView.getContext().getResources();


        DisplayMetrics displayMetrics = webView.getContext().getResources().getDisplayMetrics();

        float height = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        float widthDP = displayMetrics.widthPixels / density;
        float heightDp = displayMetrics.heightPixels / density;

        MRAIDBridge bridge = webView.getBridge();
        bridge.sendChangeEvent(bridge.createJsonForSizechange(widthDP, heightDp).toString());
    }
}
