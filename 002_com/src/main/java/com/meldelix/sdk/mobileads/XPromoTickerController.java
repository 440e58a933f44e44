/*
 * Loads cross-promotion ticker entries through the inherited load cycle and hands them to a
 * delegate as public XPromoTickerModel objects, each wrapping one AdModel from the ad result.
 * fetch optionally adds a line-item limit to the remote service's global context before loading.
 * Opening an entry launches the app through its launch URL when that app is found installed,
 * reporting a click first, and otherwise opens the redirect URL. Click and impression reporting
 * cast to the private wrapper, so only models produced by this controller can be passed in.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.text.TextUtils;

import com.meldelix.sdk.mobileads.model.AdModel;
import com.meldelix.sdk.mobileads.model.XPromoTickerModel;
import com.meldelix.sdk.mobileads.util.ZMobileAdUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @see XPromoTicker
 * 
 * @hide
 */
class XPromoTickerController extends BaseXPromoController implements XPromoTicker {
    /**
     * Context key for the positive fetch limit added to the remote service.
     */
    private static final String MAX_LINE_ITEMS = "max";
    private XPromoTickerDelegate mDelegate;
    /**
     * Kept as a field so fetch can reach the remote service held by the parameters.
     */
    private XPromoControllerParameters mParameters;

    public XPromoTickerController(Activity activityContext, XPromoControllerParameters parameters) {
        super(activityContext, parameters);
        mParameters = parameters;
    }

    public boolean isLoaded() {
        return getLoadState() == LoadState.AD_READY;
    }

    public void fetch(int maxLineItems) {
        // A fetch made while a load is running is ignored; otherwise state is reset before the new
        // load starts.
        if (getLoadState() != LoadState.LOADING_AD) {
            reset();
            // Zero or a negative limit adds no parameter in this call.
            if (maxLineItems > 0) {
                mParameters.mRemoteService.addGlobalContextParameter(MAX_LINE_ITEMS,
                        new AdTargetingValue(maxLineItems));
            }
            loadAd();
        }
    }

    public void setDelegate(XPromoTickerDelegate delegate) {
        mDelegate = delegate;
    }

    public void launch(XPromoTickerModel model) {
        if (model != null) {
            String launchURL = model.getLaunchURL();
            if (!TextUtils.isEmpty(launchURL)) {
                // The cast throws ClassCastException for a model not created by this controller;
                // the click is reported before the app is launched.
                getReportService().reportClick(((InternalXPromoTickerModel) model).getInternalAdModel(), launchURL);
                launchApplication(launchURL);
            }
        }
    }

    public void redirect(XPromoTickerModel model) {
        openURL(model.getRedirectURL());
    }

    public void open(XPromoTickerModel model) {
        // Chooses by whether the launch URL resolves to an installed application.
        if (isAppInstalled(model)) {
            launch(model);
        } else {
            redirect(model);
        }
    }

    public void reportImpression(XPromoTickerModel model) {
        if (model != null) {
            getReportService().reportImpression(((InternalXPromoTickerModel) model).getInternalAdModel());
        }
    }

    public void reportUnfulfilled() {
        getReportService().reportUnfulfilled(getAdSlotName(),
                getImpressionId(getAdResult(), getRequestId()),
                getUnfulfilledCause(getAdResult(), null, getFailureCause()));
    }

    public boolean isAppInstalled(XPromoTickerModel model) {
        // Installed means the utility returned a non-empty result for a one-element set holding
        // the launch URL.
        return !ZMobileAdUtils.getInstalledApplications(getActivityContext(),
                Collections.singleton(model.getLaunchURL())).isEmpty();
    }

    void notifyDelegateLoadedAd() {
        SelectAdsResult adResult = getAdResult();
        // With no delegate or no ad result, nothing is delivered and no failure is signalled.
        if (mDelegate != null && adResult != null) {
            List<XPromoTickerModel> response = new ArrayList<XPromoTickerModel>();

            // One wrapper per AdModel, in the ad result's order.
            for (AdModel ad : adResult.ads) {
                response.add(new InternalXPromoTickerModel(ad));
            }

            mDelegate.onLoadedAd(response);
        }

    }

    void notifyDelegateFailedToLoadAd() {
        if (mDelegate != null) {
            mDelegate.onFailedToLoadAd(getAdSlotName());
        }
    }

    /**
     * Internal subclass of XPromoTickerModel for storage (mostly for converting of AdModel objects
     * to the public model).
     */
    private class InternalXPromoTickerModel extends XPromoTickerModel {
        /**
         * Constructor.
         */
        public InternalXPromoTickerModel(AdModel adModel) {
            // Stores the AdModel so later click and impression reports can reach it.
            setAdModel(adModel);
        }

        /**
         * Proxies to the local getAdModel.
         */
        public AdModel getInternalAdModel() {
            // Exposes the inherited getAdModel to the enclosing controller.
            return getAdModel();
        }
    }
}
