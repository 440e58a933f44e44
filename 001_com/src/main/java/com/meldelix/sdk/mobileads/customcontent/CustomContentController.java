/*
 * Loads custom content ads for one ad slot and reports each step of the load. loadCustomContent
 * sends a select-ads request through the remote service with this object as listener.
 * onSelectAdsComplete then validates the returned line items and wraps each valid one in a
 * CustomContent. The delegate gets either the list of valid content or a failure cause string.
 * trackAndHandleClick opens a click URL for a CustomContent and tells the delegate whether it
 * opened.
 */
package com.meldelix.sdk.mobileads.customcontent;

import android.app.Activity;
import android.text.TextUtils;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.sdk.mobileads.BaseAdSlotController;
import com.meldelix.sdk.mobileads.SelectAdsListener;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.mraid.util.URLRedirect;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class CustomContentController extends BaseAdSlotController implements SelectAdsListener {
    public static final String LOG_TAG = CustomContentController.class.getSimpleName();

    private CustomContentDelegate mDelegate;
    private String mRequestId;

    public CustomContentController(Activity activity, CustomContentControllerParameters parameters) {
        super(activity, parameters);
        AdLog.m(LOG_TAG, CommonUtils.newBuilderWith("contructor called ")
                .append(getAdSlotName())
                .append(" ")
                .toString(),
                getActivityContext());
        // Creates the request id here, so loadCustomContent never sends a null id and responses
        // can be matched against it.
        getAndUpdateRequestId();
        this.mDelegate = parameters.delegate;
    }

    /**
     * A UUID is created only on the first call; every later call returns that same id, so all
     * loads from one controller share a request id.
     */
    public String getAndUpdateRequestId() {
        if (mRequestId == null) {
            mRequestId = UUID.randomUUID().toString();
        }
        return mRequestId;
    }

    /**
     * Requests ads for this controller's slot only, with at most the configured maximum number of
     * custom content line items. mLoadStartTime is the base for the elapsed load times reported
     * when the result arrives.
     */
    public void loadCustomContent() {
        getRemoteService().selectAds(Collections.singletonList(getAdSlotName()),
                mRequestId,
                getLocalTargetingParameters(),
                getConfiguration().getMaxCustomContentLineItems(),
                this);

        mLoadStartTime = System.currentTimeMillis();

        getReportService().reportLoadAd(getAdSlotName(), getAdSlotType(), mRequestId, false, null);
    }

    @Override
    public void onSelectAdsComplete(final String requestID, List<AdSlotResult> slotResults) {
        // We are requesting only one Slot
        if (!slotResults.isEmpty()) {
            // Only the first slot result is read, because the request named a single slot.
            AdSlotResult slotResult = slotResults.get(0);

            final ArrayList<CustomContent> validAds = new ArrayList<>();
            int adIndex = 0;
            AdEvent.FailedLoadAdCause cause = AdEvent.FailedLoadAdCause.InvalidSelectAdsResult;

            // A result for another request id is dropped without any delegate callback or report.
            if (!TextUtils.equals(requestID, slotResult.requestId))
                return;

            // When the server marks the slot unfulfilled, no line items are examined and the
            // failure cause becomes Unfulfilled.
            if (slotResult.serverUnfulfilledBitmask != null) {
                cause = AdEvent.FailedLoadAdCause.Unfulfilled;
            } else {
                // Iterate over the ads if any
                for (LineItem lineItem : slotResult.ads) {
                    // adIndex counts the valid items seen so far. For items that are valid,
                    // invalid, valid, the reported indexes are 0, 1, 1 and adIndex ends at 2.
                    getReportService().reportLoadLineItem(lineItem, mLoadStartTime, adIndex);

                    if (validateAdModel(lineItem).isValid()) {
                        validAds.add(new CustomContent(this, slotResult, lineItem));
                        adIndex++;
                    } else {
                        cause = AdEvent.FailedLoadAdCause.InvalidSelectAdsResult;
                        getReportService().reportFailedLoadLineItem(getAdSlotName(),
                                requestID,
                                lineItem,
                                0,
                                AdEvent.FailedLoadLineItemCause.InvalidLineItem,
                                "Line Item failed validation");
                    }
                }
            }

            // An empty list is reported as Unfulfilled when the server set the bitmask, and
            // otherwise as InvalidSelectAdsResult, which covers both an empty ads list and a list
            // where every item failed validation.
            if (validAds.isEmpty()) {
                mDelegate.onFailedLoadCustomContent(getAdSlotName(), cause.causeString);

                getReportService().reportFailedLoadAd(getAdSlotName(),
                        null,
                        getAdSlotType(),
                        false,
                        System.currentTimeMillis() - mLoadStartTime,
                        cause,
                        null,
                        mCreativesAttempted,
                        AdEvent.DisplayState.Waiting,
                        AdEvent.RestartState.Never,
                        mLastProviderError);
            } else {
                mDelegate.onLoadedCustomContent(validAds, getAdSlotName());

                // adIndex equals the number of valid ads handed to the delegate.
                getReportService().reportLoadedAd(slotResult.ad,
                        false,
                        false,
                        System.currentTimeMillis() - mLoadStartTime,
                        0,
                        adIndex,
                        AdEvent.DisplayState.Waiting,
                        AdEvent.RestartState.Never);
            }
        } else {
            // Request Failed
            mDelegate.onFailedLoadCustomContent(getAdSlotName(), AdEvent.FailedLoadAdCause.NoSelectAdsResult.causeString);

            // An empty slot result list means the request returned nothing, so the failure is
            // reported as NoSelectAdsResult.
            getReportService().reportFailedLoadAd(getAdSlotName(),
                    null,
                    getAdSlotType(),
                    false,
                    System.currentTimeMillis() - mLoadStartTime,
                    AdEvent.FailedLoadAdCause.NoSelectAdsResult,
                    null,
                    mCreativesAttempted,
                    AdEvent.DisplayState.Waiting,
                    AdEvent.RestartState.Never,
                    mLastProviderError);
        }
    }

    // ------------- Custom Content Click Helper Functions --------------

    public void trackAndHandleClick(LineItem lineItem, String urlString) {
        // Whether the URL opened decides which delegate callback runs.
        // CustomContent.trackAndHandleClicked calls this after it has already reported the click.
        URLRedirect urlRedirect = new URLRedirect(urlString);

        if (urlRedirect.open(getActivityContext())) {
            mDelegate.onHandledClick(lineItem.getAdSlotName(), lineItem.getLineItemId(), urlString);
            AdLog.v(LOG_TAG, CommonUtils.newBuilderWith("Handled Click on ")
                    .append(lineItem.getAdSlotName())
                    .append(" line Item: ")
                    .append(lineItem.getLineItemId())
                    .append(" URI: ")
                    .append(urlString)
                    .toString());
        } else {
            mDelegate.onFailedHandleClick(lineItem.getAdSlotName(),
                    lineItem.getLineItemId(),
                    urlString,
                    "Error opening URL");
            AdLog.e(LOG_TAG, CommonUtils.newBuilderWith("Failed Handle Click on ")
                    .append(lineItem.getAdSlotName())
                    .append(" line Item: ")
                    .append(lineItem.getLineItemId())
                    .append("URI: ")
                    .append(urlString)
                    .toString());
        }
    }
}
