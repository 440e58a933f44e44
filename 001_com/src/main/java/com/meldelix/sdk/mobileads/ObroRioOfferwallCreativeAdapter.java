/*
 * Adapter that shows an offerwall view. It selects the first third-party content item and requires
 * its VIC and third-party user id. loadAd builds the view with the client version, VIC, SID, app
 * id and the activity, registering itself as the view's delegate. The view's onLoaded is relayed
 * as a loaded ad and onClosed as a close request. showAd places the view in the container with the
 * close button hidden, and it stays hidden whenever close permission changes.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obrorio.android.ObroRioOfferwallView;
import com.obrorio.android.ObroRioOfferwallView.ObroRioOfferwallViewDelegate;
import com.meldelix.sdk.mobileads.util.AdLog;
import com.meldelix.sdk.mobileads.model.AdContent;
import com.meldelix.sdk.mobileads.model.AdContent.ContentClass;
import com.meldelix.sdk.mobileads.model.LineItem;

/**
 * Shows a ObroRio offerwall view and relays its load and close callbacks to the delegate.
 */
class ObroRioOfferwallCreativeAdapter extends BaseCreativeAdapter implements ObroRioOfferwallView.ObroRioOfferwallViewDelegate {

    private static final String LOG_TAG = ObroRioOfferwallCreativeAdapter.class.getSimpleName();

    /**
     * Copied from the selected content during loadAd.
     */
    private String mVIC;
    private String mSID;
    private ObroRioOfferwallView mOfferwallView;
    private String mAppId;

    ObroRioOfferwallCreativeAdapter(String appId, LineItem ad, CreativeAdapterDelegate delegate, AdReportService reportService, AdConfiguration configuration) {
        // Passes null for the targeting parameters to the base constructor.
        super(ad, delegate, reportService, null, configuration);
        mAppId = appId;
    }

    @Override
    public AdContent selectAdContent() {
        // override the default behavior so that we grab the first third-party ad content item
        AdContent result = null;
        // The first match in list order wins: for [non-third-party, third-party A, third-party B]
        // the result is A. With no third-party item the result is null.
        for (AdContent content : mAd.getAdContents()) {
            if (AdContent.ContentClass.THIRDPARTY.equals(content.getContentClass())) {
                result = content;
                break;
            }
        }

        return result;
    }

    @Override
    public AdValidation validateAd() {
        AdValidation result = super.validateAd();
        // VIC is checked before SID, so when both are empty only the VIC message is set.
        if (result.isValid()) {
            if (TextUtils.isEmpty(mContent.getVic())) {
                result.errorMessage = "Obrorio VIC is empty";
            } else if (TextUtils.isEmpty(mContent.get3pUserId())) {
                result.errorMessage = "Obrorio SID is empty";
            }
        }

        return result;
    }

    @Override
    public void loadAd(Context context) {
        mVIC = mContent.getVic();
        mSID = mContent.get3pUserId();
        // The check is repeated at load so that missing values reach the delegate through
        // onFailedToLoadAd, and no view is created.
        if (TextUtils.isEmpty(mVIC) || TextUtils.isEmpty(mSID)) {
            if (AdLog.isEnabled()) {
                AdLog.e(LOG_TAG, "Could not parse payload for obrorio offerwall");
            }

            if (mDelegate != null) {
                mDelegate.onFailedToLoadAd(this, "empty vic or sid for obrorio");
            }
        } else {
            // context must be an Activity, otherwise the cast throws ClassCastException.
            mOfferwallView = new ObroRioOfferwallView("4.1.4", mVIC, mSID, mAppId, (Activity) context, this);
        }
    }

    @Override
    public void showAd(AdContainer container) {
        // The container is kept so that onCloseAllowedChanged can hide the close button again
        // later.
        mContainer = container;
        container.showAd(mOfferwallView);
        // The offerwall view closes itself through onClosed rather than through the container's
        // button.
        container.hideCloseButton();
    }

    @Override
    public void onAdVisible() {
        // do nothing
    }

    @Override
    public void onAdHidden() {
        // do nothing
    }

    @Override
    public void onCloseAllowedChanged() {
        // mContainer is null before showAd and after destroyAd, so late callbacks do nothing.
        if (mContainer != null) {
            mContainer.hideCloseButton();
        }
    }

    @Override
    public void destroyAd() {
        // References are cleared before the base cleanup runs.
        mOfferwallView = null;
        mContainer = null;

        super.destroyAd();
    }

    @Override
    public void onLoaded() {
        // Called by the offerwall view once it has loaded; without a delegate the event is
        // dropped.
        if (mDelegate != null) {
            mDelegate.onLoadedAd(this);
        }
    }

    @Override
    public void onClosed() {
        // The view's close is turned into the adapter's own close request.
        requestClose();
    }

    @Override
    public void doExplicitClick() {
        if (AdLog.isEnabled()) {
            AdLog.i(LOG_TAG, "Explicit click not supported by ObroRio creative adapters");
        }
    }
}
