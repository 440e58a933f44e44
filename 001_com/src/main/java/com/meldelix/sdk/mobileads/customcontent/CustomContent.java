/*
 * Wraps one line item from a select-ads result together with the controller that loaded it, for an
 * app to read and report on. The constructor parses the line item's single ad content payload as
 * JSON once. The track methods only forward to the controller: its report service records clicks,
 * displays and display failures, and the controller opens click URLs.
 */
package com.meldelix.sdk.mobileads.customcontent;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomContent {
    private static final String LOG_TAG = CustomContent.class.getSimpleName();
    private LineItem mLineItem;
    private AdSlotResult mAdSlotResult;
    private CustomContentController mController;
    private JSONObject mJsonPayload;

    public CustomContent(CustomContentController controller, AdSlotResult adSlotResult, LineItem lineItem) {
        this.mController = controller;
        this.mAdSlotResult = adSlotResult;
        this.mLineItem = lineItem;

        // The payload is parsed only when there is exactly one ad content. With more or fewer
        // contents, or when the payload is not valid JSON, only an error is logged, mJsonPayload
        // stays null and getJsonPayload returns null.
        if (mLineItem.getAdContents().size() == 1) {
            try {
                mJsonPayload = new JSONObject(mLineItem.getAdContents().get(0).getPayload());
            } catch (JSONException e) {
                AdLog.e(LOG_TAG, "Exception caught while trying to create JSONObject from the payload");
            }
        } else {
            AdLog.e(LOG_TAG, "Custom Content Ad Contents is not size 1");
        }
    }

    public AdSlotResult getAdResult() {
        return mAdSlotResult;
    }

    public String getAdSlotName() {
        return mLineItem.getAdSlotName();
    }

    public long getCreativeId() {
        return mLineItem.getCreativeId();
    }

    public JSONObject getJsonPayload() {
        return mJsonPayload;
    }

    public LineItem getLineItem() {
        return mLineItem;
    }

    public long getLineItemID() {
        return mLineItem.getLineItemId();
    }

    @Override
    public String toString() {
        return CommonUtils.newBuilderWith("LineItem ")
                .append(getLineItemID())
                .toString();
    }

    //Call this when you think a click occurred:  Handles both the tracking and opening the URL
    public void trackAndHandleClicked(String uri) {
        // The click is reported before the URL is opened, so it is counted even when opening fails
        // and the controller reports onFailedHandleClick.
        trackClicked(uri);
        mController.trackAndHandleClick(mLineItem, uri);
    }

    //Call this when you think a click occurred: just handles the tracking
    public void trackClicked(String uri) {
        mController.getReportService().reportClick(mLineItem, uri);
    }

    //Call this at the point when you think the Ad was displayed
    public void trackDisplayed() {
        AdLog.m(LOG_TAG, CommonUtils.newBuilderWith("display tracked ")
                .append(getAdSlotName())
                .append(" ").toString(),
                mController.getActivityContext());
        // The display is reported with zero for all three numeric arguments.
        mController.getReportService().reportDisplayedAd(mLineItem, 0, 0, 0);
    }

    public void trackFailedToDisplay(AdEvent.FailedAdCause cause, String message) {
        // Reports the failure against the line item's slot name and this content's slot result,
        // using the controller's slot type, an empty string and zero for the numeric arguments.
        mController.getReportService().reportFailedAd(mLineItem.getAdSlotName(),
                mAdSlotResult,
                mController.getAdSlotType(),
                "",
                0,
                0,
                cause,
                message,
                0);
    }
}
