/*
 * Loads cross-promotion ticker entries for an ad slot, turns each returned line item into a ticker
 * model for a delegate, and handles a chosen ticker by starting its app or opening its redirect
 * URL. fetch clears earlier state, can put a maximum entry count into the remote service's global
 * context, then starts the base class load. The notifyDelegate overrides report either the list of
 * tickers or the failing slot's name. launch and reportImpression cast a ticker back to the
 * internal wrapper for its line item, so only tickers made here work with them.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.text.TextUtils;

import com.meldelix.sdk.mobileads.config.ConfigHelper;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.model.XPromoTickerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @hide
 *
 * Default implementation of XPromoTicker.
 */
class XPromoTickerController extends BaseXPromoController implements XPromoTicker {
    /**
     * Global context key for the requested maximum number of tickers.
     */
    private static final String MAX_LINE_ITEMS = "max";

    /**
     * Assigned by setDelegate; when null, load outcomes are not reported.
     */
    private XPromoTickerDelegate mDelegate;
    /**
     * Kept alongside super's copy so fetch can reach mRemoteService.
     */
    private XPromoControllerParameters mParameters;

    /**
     * Main constructor - we pass through activity and parameters off to super and keep a reference
     * for ourselves so we can mess with the global context.
     */
    public XPromoTickerController(Activity activity, XPromoControllerParameters parameters) {
        super(activity, parameters);
        mParameters = parameters;
    }

    /**
     * @see XPromoTicker#isLoaded()
     */
    @Override
    public boolean isLoaded() {
        return (getLoadState() == BaseXPromoController.LoadState.AD_READY);
    }

    /**
     * @see XPromoTicker#fetch(int)
     */
    @Override
    public void fetch(int maxAds) {
        // Calls made while a load is running are ignored, leaving that load untouched.
        if (getLoadState() != BaseXPromoController.LoadState.LOADING_AD) {
            reset();
            if (maxAds > 0) {
                // Only positive values add the limit; fetch(3) sends 3 under "max", while
                // fetch(-1) adds nothing here.
                mParameters.mRemoteService.addGlobalContextParameter(MAX_LINE_ITEMS, new AdTargetingValue(maxAds));
            }
            loadAd();
        }
    }

    /**
     * @see XPromoTicker#setDelegate(XPromoTickerDelegate)
     */
    @Override
    public void setDelegate(XPromoTickerDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * @see XPromoTicker#launch(XPromoTickerModel)
     */
    @Override
    public void launch(XPromoTickerModel ticker) {
        // No ticker or no launch URL means no click report and no launch.
        if (ticker != null) {
            String launchUrl = ticker.getLaunchURL();
            if (!TextUtils.isEmpty(launchUrl)) {
                // Reports the click first; a ticker not built by notifyDelegateLoadedAd makes the
                // cast throw ClassCastException.
                getReportService().reportClick(((XPromoTickerController$InternalXPromoTickerModel) ticker).getInternalAdModel(), launchUrl);
                launchApplication(launchUrl);
            }
        }
    }

    /**
     * @see XPromoTicker#redirect(XPromoTickerModel)
     */
    @Override
    public void redirect(XPromoTickerModel ticker) {
        openURL(ticker.getRedirectURL());
    }

    /**
     * @see XPromoTicker#open(XPromoTickerModel)
     */
    @Override
    public void open(XPromoTickerModel ticker) {
        // Installed apps are launched, with a click report; otherwise only the redirect URL is
        // opened.
        if (isAppInstalled(ticker)) {
            launch(ticker);
        } else {
            redirect(ticker);
        }
    }

    /**
     * @see XPromoTicker#reportImpression(XPromoTickerModel)
     */
    @Override
    public void reportImpression(XPromoTickerModel ticker) {
        if (ticker != null) {
            getReportService().reportImpression(((XPromoTickerController$InternalXPromoTickerModel) ticker).getInternalAdModel());
        }
    }

    /**
     * @see XPromoTicker#isAppInstalled(XPromoTickerModel)
     */
    @Override
    public boolean isAppInstalled(XPromoTickerModel ticker) {
        // Checks a single-element set of launch URLs against installed apps; a non-empty match set
        // means installed.
        return ConfigHelper.getInstalledApplications(
                getActivityContext(),
                Collections.singleton(ticker.getLaunchURL())
        ).size() > 0;
    }

    /**
     * Called once the ad has been loaded.  We call back on the delegate with one model per
     * line item of the result.
     */
    @Override
    void notifyDelegateLoadedAd() {
        AdSlotResult result = getAdResult();
        // Needs both a delegate and a loaded result before building any tickers.
        if (mDelegate != null && result != null) {
            List<XPromoTickerModel> tickers = new ArrayList<XPromoTickerModel>();

            for (LineItem model : result.ads) {
                // One wrapper per line item, in result order, each holding this controller; two
                // line items yield two tickers.
                XPromoTickerController$InternalXPromoTickerModel xPromoTickerModel = new XPromoTickerController$InternalXPromoTickerModel(this, model);

                tickers.add(xPromoTickerModel);

            }
            mDelegate.onLoadedAd(tickers);
        }
    }

    /**
     * Notifies the delegate that the ad has failed to load.
     */
    @Override
    void notifyDelegateFailedToLoadAd() {
        if (mDelegate != null) {
            // Passes the slot name so the delegate knows which slot failed.
            mDelegate.onFailedToLoadAd(getAdSlotName());
        }
    }
}
