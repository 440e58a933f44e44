/*
 * Connects a third-party offerwall view to the ad pipeline for ads that carry a THIRDPARTY content
 * whose payload is a JSON object. The base class's validation is extended to check only that the
 * payload parses, and loadAd then reads the vendor integration code and third-party user id from
 * it and builds the ObroRioOfferwallView with this adapter as its delegate. The view reports back
 * through the delegate callbacks: onLoaded forwards load success, and onClosed asks the base class
 * to close. showAd must follow a successful loadAd because it places the view built there.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;

import com.obrorio.android.ObroRioOfferwallView;
import com.meldelix.sdk.MeldelixApplicationHelper;
import com.meldelix.sdk.mobileads.model.AdContent;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ObroRioOfferwallCreativeAdapter extends BaseCreativeAdapter implements ObroRioOfferwallView.ObroRioOfferwallViewDelegate {
    /**
     * Payload key read in loadAd into mVIC.
     */
    private static final String PAYLOAD_KEY_VENDOR_INTEGRATION_CODE = "w2eVendorIntegrationCode";
    /**
     * Payload key read in loadAd into mSID.
     */
    private static final String PAYLOAD_KEY_THIRD_PARTY_USER_ID = "thirdPartyUserId";
    private static final String LOG_TAG = ObroRioOfferwallCreativeAdapter.class.getSimpleName();

    private Context mContext;
    private ObroRioOfferwallView mOfferwallView;
    private String mSID;
    private String mVIC;

    ObroRioOfferwallCreativeAdapter(AdModel ad, CreativeAdapterDelegate delegate, AdReportService reportService, AdConfiguration configuration) {
        super(ad, delegate, reportService, configuration);
    }

    /**
     * Picks the first content in the ad's list whose class is THIRDPARTY, so list order decides
     * between several; returns null when none matches.
     */
    @Override
    protected AdContent selectAdContent() {
        AdContent selectedContent = null;
        for (AdContent candidate : mAd.getAdContents()) {
            if (AdContent.ContentClass.THIRDPARTY.equals(candidate.getContentClass())) {
                selectedContent = candidate;
                break;
            }
        }

        return selectedContent;
    }

    @Override
    public AdValidation validateAd() {
        AdValidation validation = super.validateAd();

        // if superclass returned valid, keep validating
        if (validation.isValid()) {
            // Only runs once the base validation has passed, so the base class is relied on to
            // have set mContent.
            if (mContent.getPayload() == null) {
                validation.failureCause = AdEvent.FailureCause.InvalidAd;
                validation.errorMessage = "payload is empty";
            } else {
                try {
                    // The parsed object is discarded; this only proves the payload is a JSON
                    // object, not that the two keys loadAd needs are present.
                    new JSONObject(mContent.getPayload());
                } catch (JSONException je) {
                    validation.failureCause = AdEvent.FailureCause.InvalidAd;
                    validation.errorMessage = "content payload could not be parsed as a JSON object";
                }
            }
        }

        return validation;
    }

    @Override
    public void loadAd(Activity context) {
        mContext = context;

        try {
            JSONObject payload = new JSONObject(mContent.getPayload());
            // getString throws JSONException for an absent key, so a payload that passed
            // validateAd can still fail here and be reported through onFailedToLoadAd.
            mVIC = payload.getString(PAYLOAD_KEY_VENDOR_INTEGRATION_CODE);
            mSID = payload.getString(PAYLOAD_KEY_THIRD_PARTY_USER_ID);
        } catch (JSONException je) {
            if (mDelegate != null) {
                mDelegate.onFailedToLoadAd(this);
            }
            return;
        }

        // Loading is not finished when this returns; success arrives later through onLoaded
        // because this adapter is passed as the view's delegate.
        mOfferwallView = new ObroRioOfferwallView("2.2.5", mVIC, mSID, MeldelixApplicationHelper.getAppId(), context, this);
    }

    @Override
    public boolean showAd(AdContainer container, long displayedTs) {
        mContainer = container;

        // Uses the view created in loadAd, which stays null if the payload could not be read.
        container.showAd(mOfferwallView);

        // The container's close button is hidden, so closing depends on the view's own onClosed
        // callback.
        container.hideCloseButton();

        // Unlike the other callbacks in this class, this call does not check mDelegate for null.
        mDelegate.onAdStart();

        return true;
    }

    @Override
    public void onReusedAd(AdModel ad) {
    }

    @Override
    public void onLoaded() {
        if (mDelegate != null) {
            mDelegate.onLoadedAd(this);
        }
    }

    @Override
    public void onClosed() {
        // The close request goes through the base class rather than directly to the container.
        requestClose();
    }

    @Override
    public void onAdVisible() {
    }

    @Override
    public void onAdHidden() {
    }

    @Override
    public void onCloseAllowedChanged() {
        // Any change in close permission just hides the button again, and nothing is done until a
        // container has been set by showAd.
        if (mContainer != null) {
            mContainer.hideCloseButton();
        }
    }

    @Override
    public void destroyAd() {
        // References are cleared before the base teardown so the view, container and Activity are
        // not held after destruction.
        mOfferwallView = null;
        mContainer = null;
        mContext = null;
        super.destroyAd();
    }
}
