/*
 * Adapts one MoPub rewarded video ad unit, identified by the content's vic, to the SDK's creative
 * adapter contract. The constructor registers the adapter with the shared listener manager. That
 * manager routes MoPub's global rewarded video callbacks back to the adapter that matches the ad
 * unit id. loadAd requests a video, and the load callbacks report success or failure to the
 * delegate. showDirectAd plays a ready video with Base64 JSON custom data. Later callbacks turn
 * start, click, close, playback errors and completion into delegate events and click reports.
 */
package com.meldelix.sdk.mobileads.mopubintegration;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.CustomEventRewardedAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.meldelix.sdk.mobileads.AdContainer;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.AdTargetingParameters;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

import org.json.JSONObject;

public class MoPubRewardedCreativeAdapter extends BaseMoPubCreativeAdapter {

    private static final String LOG_TAG = "MoPubRewardedCreativeAdapter";

    private static final String APP_ID = "appId";
    private static final String CLIENT_ID = "clientId";
    private static final String SN_ID = "snid";
    private static final String ZID = "zid";
    private static final String AD_SLOT_NAME = "adSlotName";
    private static final String LINE_ITEM_ID = "lineItemId";
    private static final String CREATIVE_ID = "creativeId";
    private static final String IMPRESSION_ID = "impressionId";

    /**
     * True from a showDirectAd call until the video proves not ready or a load failure arrives; it
     * decides whether a load failure counts as a display failure or a load failure.
     */
    private boolean mIsPresenting;

    MoPubRewardedCreativeAdapter(LineItem lineItem,
                                 CreativeAdapterDelegate delegate,
                                 AdReportService reportService,
                                 AdTargetingParameters adTargetingParameters) {
        super(lineItem, delegate, reportService, adTargetingParameters);

        mIsPresenting = false;
        // Registration is keyed by ad unit id, so a later adapter built for the same vic replaces
        // this one in the map and receives its callbacks.
        MoPubRewardedVideoListenerManager.getInstance().setCreativeAdapterForAdUnitId(mContent.getVic(), this);
    }

    @Override
    public void loadAd(Context context) {

        // Without a delegate nobody would hear the load outcome, so no request is made.
        if (mDelegate == null) {
            return;
        }

        String keywords = getKeywords();
        String vic = mContent.getVic();
        String playerId = getPlayerId();

        // The outcome arrives asynchronously through the listener manager, which calls
        // onRewardedVideoLoadSuccess or onRewardedVideoLoadFailure on the adapter registered for
        // this vic.
        MoPubRewardedVideos.loadRewardedVideo(vic, new MoPubRewardedVideoManager.RequestParameters(keywords, null, null, playerId));
    }

    @Override
    public void showAd(AdContainer adContainer) {
    }

    @Override
    public void destroyAd() {
        if (mContent != null) {
            // Unregistering before the base cleanup stops MoPub callbacks for this vic from
            // reaching the adapter; removal goes by id alone.
            MoPubRewardedVideoListenerManager.getInstance().removeCreativeAdapterForAdUnitId(mContent.getVic());
        }

        super.destroyAd();
    }

    @Override
    public void cancelLoadAd() {

    }

    @Override
    public void resetCancelFlag() {

    }

    @Override
    public void showDirectAd() {

        // Set before the ready check; when no video is ready the flag is cleared and a display
        // failure is reported.
        mIsPresenting = true;

        String vic = mContent.getVic();
        AdLog.i(LOG_TAG, "showDirectAd: adUnitId=" + vic);
        if (MoPubRewardedVideos.hasRewardedVideo(vic)) {

            // customData stays null if building or encoding the JSON throws, and the video is
            // still shown, only without the payload.
            String customData = null;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(APP_ID, mAppId);
                jsonObject.put(CLIENT_ID, mClientId);
                jsonObject.put(SN_ID, mSnid);
                jsonObject.put(ZID, mZid);
                jsonObject.put(AD_SLOT_NAME, mAd.getAdSlotName());
                jsonObject.put(LINE_ITEM_ID, mAd.getLineItemId());
                jsonObject.put(CREATIVE_ID, mAd.getCreativeId());
                jsonObject.put(IMPRESSION_ID, mAd.getImpressionId());
                // The identifiers are serialized to JSON, turned into UTF-8 bytes and
                // Base64-encoded without line breaks so the result is one unbroken string; for
                // example, 100 bytes of JSON become 136 characters.
                customData = Base64.encodeToString(jsonObject.toString().getBytes("UTF-8"), Base64.NO_WRAP);
            } catch (Exception exception) {
                AdLog.e(LOG_TAG, "showDirectAd, failed to build custom data.", exception);
            }

            MoPubRewardedVideos.showRewardedVideo(vic, customData);
        } else {
            mIsPresenting = false;
            if (mDelegate != null) {
                mDelegate.onFailedToDisplayDirectAd(this);
            }
        }
    }

    public void onRewardedVideoLoadSuccess(String adUnitId) {
        AdLog.i(LOG_TAG, "onRewardedVideoLoadSuccess");
        if (mDelegate != null) {
            mDelegate.onLoadedAd(this);
        }
    }

    public void onRewardedVideoLoadFailure(String adUnitId,
                                           MoPubErrorCode moPubErrorCode) {
        AdLog.e(LOG_TAG, "onRewardedVideoLoadFailure, error code = " + moPubErrorCode);

        if (mDelegate == null) {
            return;
        }

        // A load failure that arrives while presenting is treated as the show attempt failing, so
        // the delegate gets a display failure instead of a load failure, and the flag is cleared
        // for the next cycle.
        if (mIsPresenting) {
            mDelegate.onFailedToDisplayDirectAd(this);
            mIsPresenting = false;
        } else {
            mDelegate.onFailedToLoadAd(this, moPubErrorCode.name());
        }
    }

    public void onRewardedVideoStarted(String adUnitId) {
        AdLog.i(LOG_TAG, "onRewardedVideoStarted");
        if (mDelegate != null) {
            mDelegate.onDisplayedDirectAd(this);
        }
    }

    public void onRewardedVideoPlaybackError(String adUnitId,
                                             MoPubErrorCode moPubErrorCode) {
        AdLog.i(LOG_TAG, "onRewardedVideoPlaybackError");
        if (mDelegate != null) {
            mDelegate.onFailedToDisplayDirectAd(this);
        }
    }

    public void onRewardedVideoClicked(@NonNull String adUnitId) {
        AdLog.d(LOG_TAG, "onRewardedVideoClicked");
        if (mDelegate != null) {
            // The click is reported even when no delegate is attached; the details call reads its
            // network fields from MoPub's custom event for this vic.
            mDelegate.onClickedAd(this);
        }

        // report this click event
        mReportService.reportClick(mAd, null);
        mReportService.reportClickDetails(mAd, getNetworkRequestID(), getNetworkType(), getNetworkCreativeId(), getAdGroupId());
    }

    public void onRewardedVideoClosed(String adUnitId) {
        AdLog.d(LOG_TAG, "onRewardedVideoClosed");
        if (mDelegate != null) {
            // The delegate is first asked to close the creative and is then told that the direct
            // ad closed.
            mDelegate.onCreativeAdapterRequestClose(this);
            mDelegate.onDirectAdClosed(this);
        }
    }

    public void onRewardedVideoCompleted(String adUnitId, MoPubReward reward) {
        AdLog.d(LOG_TAG, "onRewardedVideoCompleted");
        if (mDelegate != null) {
            // The reward object is not passed on; the delegate only learns that credit was earned.
            mDelegate.onIncentivizedAdCredit();
        }
    }

    @Override
    public String getNetworkRequestID() {

        // Each of the four network getters looks up MoPub's current custom event for the vic and
        // returns null when there is none, so the click details report can carry null fields.
        CustomEventRewardedAd event = MoPubRewardedVideoManager.getCustomEvent(mContent.getVic());
        if (null != event) {
            return event.getNetworkRequestId();
        }
        return null;
    }

    @Override
    public String getNetworkType() {

        CustomEventRewardedAd event = MoPubRewardedVideoManager.getCustomEvent(mContent.getVic());
        if (null != event) {
            return event.getNetworkType();
        }
        return null;
    }

    @Override
    public String getNetworkCreativeId() {

        CustomEventRewardedAd event = MoPubRewardedVideoManager.getCustomEvent(mContent.getVic());
        if (null != event) {
            return event.getNetworkCreativeId();
        }
        return null;
    }

    @Override
    public String getAdGroupId() {

        CustomEventRewardedAd event = MoPubRewardedVideoManager.getCustomEvent(mContent.getVic());
        if (null != event) {
            return event.getAdGroupId();
        }
        return null;
    }
}
