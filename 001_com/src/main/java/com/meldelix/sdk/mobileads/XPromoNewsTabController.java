package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.text.TextUtils;

import com.meldelix.sdk.mobileads.config.ConfigHelper;
import com.meldelix.sdk.mobileads.model.AdSlotResult;

import java.util.Collections;

/**
 * @hide
 *
 * Default implementation of XPromoNewsTab.
 */
class XPromoNewsTabController extends BaseXPromoController implements XPromoNewsTab {
    private XPromoNewsTabDelegate mDelegate;

    /**
     * Main constructor - we pass through activity and parameters off to super.
     */
    public XPromoNewsTabController(Activity activity, XPromoControllerParameters parameters) {
        super(activity, parameters);
    }

    /**
     * @see XPromoNewsTab#isLoaded()
     */
    @Override
    public boolean isLoaded() {
        return (getLoadState() == BaseXPromoController.LoadState.AD_READY);
    }

    /**
     * @see XPromoNewsTab#fetch()
     */
    @Override
    public void fetch() {
        // Calls made during an in-flight load are ignored so the current request completes
        // undisturbed.
        if (getLoadState() != BaseXPromoController.LoadState.LOADING_AD) {
            reset();
            loadAd();
        }
    }

    /**
     * @see XPromoNewsTab#setDelegate(XPromoNewsTabDelegate)
     */
    @Override
    public void setDelegate(XPromoNewsTabDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Called once the ad has been loaded.  We call back on the delegate and notify
     * them that the ad has been loaded.
     */
    @Override
    void notifyDelegateLoadedAd() {
        AdSlotResult result = getAdResult();
        if (mDelegate != null && result != null) {
            // The news tab shows a single ad, so only result.ad is wrapped, not result.ads.
            mDelegate.onLoadedAd(new XPromoNewsTabController$InternalXPromoNewsTabModel(this, result.ad));
        }
    }

    /**
     * Notifies the delegate that the ad has failed to load.
     */
    @Override
    void notifyDelegateFailedToLoadAd() {
        if (mDelegate != null) {
            mDelegate.onFailedToLoadAd(getAdSlotName());
        }
    }

    /**
     * Reports to the report service that we saw the ad.
     */
    @Override
    public void reportImpression() {
        AdSlotResult result = getAdResult();
        if (result != null) {
            getReportService().reportImpression(result.ad);
        }
    }

    /**
     * @see XPromoNewsTab#isAppInstalled()
     */
    @Override
    public boolean isAppInstalled() {
        boolean installed = false;

        AdSlotResult result = getAdResult();

        // Nothing to check until the ad has been loaded.
        if (result != null) {
            // The launch URL identifies the app, the same value that launch() later opens.
            installed = (ConfigHelper.getInstalledApplications(
                    getActivityContext(),
                    Collections.singleton(result.ad.getLaunchURL())
            ).size() > 0);
        }

        return installed;
    }

    /**
     * Reports the click before starting the app, and only when the loaded ad has a non-empty
     * launch URL. Otherwise it does nothing.
     */
    @Override
    public void launch() {
        AdSlotResult result = getAdResult();

        if (result != null) {
            String launchUrl = result.ad.getLaunchURL();
            if (!TextUtils.isEmpty(launchUrl)) {
                getReportService().reportClick(result.ad, launchUrl);
                launchApplication(launchUrl);
            }
        }
    }

    /**
     * @see XPromoNewsTab#redirect()
     */
    @Override
    public void redirect() {
        AdSlotResult result = getAdResult();

        if (result != null) {
            openURL(result.ad.getRedirectURL());

        }
    }

    /**
     * @see XPromoNewsTab#open()
     */
    @Override
    public void open() {
        // Nothing to open until the ad has been loaded.
        if (getAdResult() != null) {
            // With no installed app matching the launch URL, the user is sent to the redirect URL
            // instead.
            if (isAppInstalled()) {
                launch();
            } else {
                redirect();
            }
        }
    }
}
