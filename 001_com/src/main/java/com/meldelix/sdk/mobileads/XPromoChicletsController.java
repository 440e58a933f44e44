/*
 * Fetches a list of cross-promotion line items for an ad slot, wraps each one in a model for a
 * delegate, and acts on a chosen model by launching its app or opening its redirect URL. fetch
 * resets the controller, can add a maximum item count to the remote service's global context, then
 * starts the load through the base class. The two notifyDelegate overrides pass the outcome to the
 * delegate, either a list of models or the slot name. launch and reportImpression cast a model
 * back to the internal wrapper to reach its line item, so they need models this controller built.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.text.TextUtils;

import com.meldelix.sdk.mobileads.config.ConfigHelper;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.model.XPromoChicletModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @hide
 *
 * Default implementation of XPromoChiclets.
 */
class XPromoChicletsController extends BaseXPromoController implements XPromoChiclets {
    /**
     * Key under which the requested item limit goes into the remote service's global context.
     */
    private static final String MAX_LINE_ITEMS = "max";

    /**
     * Set by setDelegate; while null, load results and failures are dropped.
     */
    private XPromoChicletsDelegate mDelegate;
    /**
     * The same parameters given to super, kept here to reach mRemoteService in fetch.
     */
    private XPromoControllerParameters mParameters;

    /**
     * Main constructor - we pass through activity and parameters off to super and keep a reference
     * for ourselves so we can mess with the global context.
     */
    public XPromoChicletsController(Activity activity, XPromoControllerParameters parameters) {
        super(activity, parameters);
        mParameters = parameters;
    }

    /**
     * @see XPromoChiclets#isLoaded()
     */
    @Override
    public boolean isLoaded() {
        return (getLoadState() == BaseXPromoController.LoadState.AD_READY);
    }

    /**
     * @see XPromoChiclets#fetch(int)
     */
    @Override
    public void fetch(int maxAds) {
        // A fetch during a load is ignored, so the load in progress is not reset.
        if (getLoadState() != BaseXPromoController.LoadState.LOADING_AD) {
            reset();
            if (maxAds > 0) {
                // Only a positive count adds the limit; for example fetch(5) sends 5 under "max",
                // while fetch(0) adds nothing here.
                mParameters.mRemoteService.addGlobalContextParameter(MAX_LINE_ITEMS, new AdTargetingValue(maxAds));
            }
            loadAd();
        }
    }

    /**
     * @see XPromoChiclets#setDelegate(XPromoChicletsDelegate)
     */
    @Override
    public void setDelegate(XPromoChicletsDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * @see XPromoChiclets#launch(XPromoChicletModel)
     */
    @Override
    public void launch(XPromoChicletModel chiclet) {
        // A null model or an empty launch URL reports no click and launches nothing.
        if (chiclet != null) {
            String launchUrl = chiclet.getLaunchURL();
            if (!TextUtils.isEmpty(launchUrl)) {
                // The click is reported before the app starts; the cast throws ClassCastException
                // for any model not built in notifyDelegateLoadedAd.
                getReportService().reportClick(((XPromoChicletsController$InternalXPromoChicletModel) chiclet).getInternalAdModel(), launchUrl);
                launchApplication(launchUrl);
            }
        }
    }

    /**
     * @see XPromoChiclets#redirect(XPromoChicletModel)
     */
    @Override
    public void redirect(XPromoChicletModel chiclet) {
        openURL(chiclet.getRedirectURL());
    }

    /**
     * @see XPromoChiclets#open(XPromoChicletModel)
     */
    @Override
    public void open(XPromoChicletModel chiclet) {
        // An installed app is launched, which also reports a click; otherwise the redirect URL is
        // opened with no click report here.
        if (isAppInstalled(chiclet)) {
            launch(chiclet);
        } else {
            redirect(chiclet);
        }
    }

    /**
     * @see XPromoChiclets#reportImpression(XPromoChicletModel)
     */
    @Override
    public void reportImpression(XPromoChicletModel chiclet) {
        if (chiclet != null) {
            getReportService().reportImpression(((XPromoChicletsController$InternalXPromoChicletModel) chiclet).getInternalAdModel());
        }
    }

    /**
     * @see XPromoChiclets#isAppInstalled(XPromoChicletModel)
     */
    @Override
    public boolean isAppInstalled(XPromoChicletModel chiclet) {
        // Asks which apps in a one-element set of launch URLs are installed; any match means the
        // app is installed.
        return ConfigHelper.getInstalledApplications(
                        getActivityContext(),
                        Collections.singleton(chiclet.getLaunchURL())
                ).size() > 0;
    }

    /**
     * Called once the ad has been loaded.  We call back on the delegate with one model per
     * line item of the result.
     */
    @Override
    void notifyDelegateLoadedAd() {
        AdSlotResult result = getAdResult();
        // Without both a delegate and a result, no models are built and no callback is made.
        if (mDelegate != null && result != null) {
            List<XPromoChicletModel> chiclets = new ArrayList<XPromoChicletModel>();

            for (LineItem model : result.ads) {
                // Each line item is wrapped with a reference to this controller, keeping the
                // result's order; three line items give a list of three models.
                XPromoChicletsController$InternalXPromoChicletModel xPromoChicletModel = new XPromoChicletsController$InternalXPromoChicletModel(this, model);

                chiclets.add(xPromoChicletModel);

            }
            mDelegate.onLoadedAd(chiclets);
        }
    }

    /**
     * Notifies the delegate that the ad has failed to load.
     */
    @Override
    void notifyDelegateFailedToLoadAd() {
        if (mDelegate != null) {
            // The slot name tells the delegate which slot failed.
            mDelegate.onFailedToLoadAd(getAdSlotName());
        }
    }
}
