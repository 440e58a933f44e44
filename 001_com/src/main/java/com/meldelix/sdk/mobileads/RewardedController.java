/*
 * Adds rewarded-ad behaviour on top of the interstitial controller. createCreativeAdapter picks a
 * creative adapter from the line item's creative type. The notify and click methods forward
 * lifecycle events to an optional RewardedAdDelegate, and each of them checks for null first, so
 * events raised with no delegate set, or after destroy has cleared it, are dropped. The reward,
 * the offer image and the prompt and surface reports all read the current mAdResult, so they
 * return null or report nothing until an ad result exists.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.sdk.mobileads.model.AdContent;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.IncentivizedReward;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.mraid.MRAIDWebView;
import com.meldelix.sdk.mobileads.util.AdLog;

public class RewardedController extends InterstitialController implements RewardedAd, SelectAdsListener {

    private static final String LOG_TAG = RewardedController.class.getSimpleName();
    /**
     * Null until setDelegate is called, and set back to null by a non-deferred destroy.
     */
    private RewardedAdDelegate mAdDelegate;

    public RewardedController(Context context, RewardedControllerParameters parameters) {
        super(context, parameters);
    }

    @Override
    public CreativeAdapter createCreativeAdapter(LineItem lineItem) {

        // Stays null for creative types not handled below, after the default branch logs them, so
        // callers must handle a null adapter.
        CreativeAdapter retVal = null;
        switch (lineItem.getAdCreativeType()) {
            case Video:
                retVal = new VideoCreativeAdapter(lineItem,
                                                  this,
                                                  getReportService());

                break;

            case Rich:
                // Rich line items with internal features access get the internal MRAID adapter,
                // and all others get the plain one; both are placed as interstitials, but their
                // constructors take the null argument and the report service in different
                // positions.
                if (lineItem.hasInternalFeaturesAccess()) {
                    retVal = new MRAIDInternalCreativeAdapter(lineItem,
                                                              MRAIDWebView.PlacementType.Interstitial,
                                                              this,
                                                              null,
                                                              getReportService(),
                                                              getConfiguration());
                } else {
                    retVal = new MRAIDCreativeAdapter(lineItem,
                                                      MRAIDWebView.PlacementType.Interstitial,
                                                      this,
                                                      getReportService(),
                                                      null,
                                                      getConfiguration());
                }

                break;

            case ThirdParty:
                // Third-party creatives go through the inherited handler, which is told to build
                // the rewarded adapter type.
                retVal = thirdPartyCreativeHandler(lineItem, CreativeAdapterType.CreativeRewardedAdapter);
                break;

            case Image:
                retVal = new ImageCreativeAdapter(lineItem,
                                                  ImageCreativeAdapter.PlacementType.Interstitial,
                                                  this,
                                                  getReportService());

                break;

            default:
                AdLog.e(LOG_TAG, "CreativeAdapter not implemented for [" + lineItem.getAdCreativeType() + ", " + lineItem.getProviderId() + "]");
                break;
        }

        return retVal;
    }

    @Override
    public void destroy() {
        // The parent teardown runs first; the delegate is kept when mDestroyDeferred is true, so
        // callbacks can still reach the app after this call.
        super.destroy();

        //  clear the delegate unless destruction was deferred
        if (!this.mDestroyDeferred) {
            //  don't propagate future callbacks
            this.mAdDelegate = null;
        }
    }

    @Override
    public void didNotOfferAd() {

        //  we haven't displayed any ad content so far so go ahead
        if (getDisplayState() != BaseInterstitialController.Interstitial.DisplayState.DISPLAYED_AD) {
            //  report why no ad was offered
            String correlationId = this.getImpressionId(this.mAdResult, getRequestId());

            // Three outcomes: no ad result is reported as NoAd with no ad data; a result with a
            // non-empty unfulfilled bitmask is reported as unfulfilled, with the mask and the last
            // provider error; any other result is reported as LoadFailed.
            if (this.mAdResult == null) {
                //  ad service no-fill
                this.getReportService().
                        reportUnavailable(this.getAdSlotName(),
                                          null,
                                          null,
                                          AdEvent.FailedAdCause.NoAd);
            } else if (!TextUtils.isEmpty(this.mAdResult.serverUnfulfilledBitmask)) {
                //  ad returned that was later filtered out as unfulfilled
                this.getReportService().
                        reportUnfulfilled(this.getAdSlotName(),
                                          correlationId,
                                          this.getUnfulfilledMask(this.mAdResult),
                                          mLastProviderError);
            } else {
                this.getReportService().
                        reportUnavailable(this.getAdSlotName(),
                                          correlationId,
                                          this.mAdResult,
                                          AdEvent.FailedAdCause.LoadFailed);
            }
        }
    }

    @Override
    public boolean canRetryLoadForConfiguration(AdConfiguration config) {
        // The retry decision comes entirely from the configuration's rewarded flag.
        return config.shouldRetryRewardedLoad();
    }

    @Override
    public void didPrompt() {
        // The no-argument prompt and surface variants pass a null surface name, which the log
        // prints as 'null' and which reaches the report service unchanged.
        didPrompt(null);
    }

    @Override
    public void didPromptAccept() {
        didPromptAccept(null);
    }

    @Override
    public void didSurface() {
        didSurface(null);
    }

    @Override
    public void didSurfaceClick() {
        didSurfaceClick(null);
    }

    @Override
    public void notifyDelegateDismissedAd() {
        if (this.mAdDelegate != null) {
            AdLog.d(LOG_TAG, "notifyDelegateDismissedAd");
            this.mAdDelegate.onDismissedAd(this);
        }
    }

    @Override
    public void notifyDelegateDisplayedAd() {
        if (this.mAdDelegate != null) {
            AdLog.d(LOG_TAG, "notifyDelegateDisplayedAd");
            this.mAdDelegate.onDisplayedAd(this);
        }
    }

    public void notifyDelegateExpiredAd() {
        if (this.mAdDelegate != null) {
            AdLog.d(LOG_TAG, "notifyDelegateExpiredAd");
            this.mAdDelegate.onExpiredAd(this);
        }
    }

    @Override
    public void notifyDelegateFailedMemoryThreshold(String adSlotName) {
        if (this.mAdDelegate != null) {
            AdLog.d(LOG_TAG, "notifyDelegateFailedMemoryThreshold");

            // Passes both the slot name it was given and this controller's own slot name, together
            // with the current surface name.
            this.mAdDelegate.onFailedMemoryThreshold(adSlotName,
                                                     this.getAdSlotName(),
                                                     this.mSurfaceName);
        }
    }

    @Override
    public void notifyDelegateFailedToDisplayAd(boolean requestedAdAvailable) {
        if (this.mAdDelegate != null) {
            AdLog.d(LOG_TAG, "notifyDelegateFailedToDisplayAd");
            this.mAdDelegate.onFailedToDisplayAd(this);
        }
    }

    @Override
    public void notifyDelegateFailedToLoadAd() {
        if (this.mAdDelegate != null) {
            AdLog.d(LOG_TAG, "notifyDelegateFailedToLoadAd");
            this.mAdDelegate.onFailedToLoadAd(this.getAdSlotName());
        }
    }

    @Override
    public void notifyDelegateLoadedAd() {
        if (this.mAdDelegate != null) {
            AdLog.d(LOG_TAG, "notifyDelegateLoadedAd");
            this.mAdDelegate.onLoadedAd(this);
        }
    }

    @Override
    public String offerImageUrl() {
        // Returns null when there is no ad result, the result has no line item, or the ad is not
        // available; otherwise it returns the payload of the first non-null branded-asset content
        // with a non-empty payload.
        if (mAdResult == null) {
            return null;
        }

        LineItem ad = mAdResult.ad;

        if (ad == null || !isAvailable()) {
            return null;
        }

        String retVal = null;
        // Example: with contents of another class, then a branded asset with an empty payload,
        // then a branded asset with a URL, the loop skips the first two and returns the URL.
        for (AdContent content : ad.getAdContents()) {
            if (content != null &&
                    content.getContentClass() == AdContent.ContentClass.BRANDED_ASSET &&
                    !TextUtils.isEmpty(content.getPayload())) {
                retVal = content.getPayload();
                break;
            }
        }

        return retVal;
    }

    @Override
    public void onClickedAd(CreativeAdapter creative) {
        if (this.mAdDelegate != null) {
            AdLog.d(LOG_TAG, "onClickedAd");
            this.mAdDelegate.onClickedAd(this);
        }
    }

    @Override
    public IncentivizedReward reward() {

        // Null when there is no ad result or no line item; otherwise the line item supplies the
        // reward.
        IncentivizedReward retVal = null;
        if (this.mAdResult != null && this.mAdResult.ad != null) {
            retVal = this.mAdResult.ad.getIncentivizedReward();
        }

        return retVal;
    }

    @Override
    public void setDelegate(RewardedAdDelegate adDelegate) {
        this.mAdDelegate = adDelegate;
    }

    @Override
    public boolean shouldShowAd() {
        // Rewarded ads never veto display here; the answer is always true.
        return true;
    }

    @Override
    public void didPrompt(String surfaceName) {
        AdLog.d(LOG_TAG,
                    String.format("didPrompt at '%s'", surfaceName));

        // Without an ad result nothing is reported and only the log line runs; a result whose ad
        // is null still passes that null to the report service.
        if (this.mAdResult != null) {
            this.getReportService().reportPrompted(this.mAdResult.ad, surfaceName);
        }
    }

    @Override
    public void didPromptAccept(String surfaceName) {
        AdLog.d(LOG_TAG,
                    String.format("didPromptAccept at '%s'", surfaceName));

        if (this.mAdResult != null) {
            this.getReportService().reportPromptAccept(this.mAdResult.ad, surfaceName);
        }
    }

    @Override
    public void didSurface(String surfaceName) {
        AdLog.d(LOG_TAG,
                    String.format("didSurface at '%s'", surfaceName));

        if (this.mAdResult != null) {
            this.getReportService().reportSurfaced(this.mAdResult.ad, surfaceName);
        }
    }

    @Override
    public void didSurfaceClick(String surfaceName) {
        AdLog.d(LOG_TAG,
                    String.format("didSurfaceClick at '%s'", surfaceName));

        if (this.mAdResult != null) {
            this.getReportService().reportSurfaceClick(this.mAdResult.ad, surfaceName);
        }
    }
}
