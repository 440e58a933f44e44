/*
 * Fetches a single cross-promotion news-tab ad through the base controller and passes it to a
 * delegate, wrapped in a model. It then reports impressions, unfulfilled requests and clicks for
 * that ad, and opens it. Each action reads the current ad result and does nothing when there is
 * none. Opening launches the app when its launch URL matches an installed application, and
 * otherwise opens the redirect URL.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.text.TextUtils;

import com.meldelix.sdk.mobileads.model.AdModel;
import com.meldelix.sdk.mobileads.model.XPromoNewsTabModel;
import com.meldelix.sdk.mobileads.util.ZMobileAdUtils;

import java.util.Collections;

/*package*/ class XPromoNewsTabController extends BaseXPromoController implements XPromoNewsTab {
  private XPromoNewsTabDelegate mDelegate;

  /**
   * Constructor
   *
   * @param context
   * @param parameters
   */
  public XPromoNewsTabController(Activity context, XPromoControllerParameters parameters) {
    super(context, parameters);
  }

  @Override
  public boolean isLoaded() {
    return getLoadState() == LoadState.AD_READY;
  }

  @Override
  public void fetch() {
    // A fetch during an active load is ignored; otherwise previous state is reset first.
    if (getLoadState() != LoadState.LOADING_AD) {
      reset();
      loadAd();
    }
  }

  @Override
  public void setDelegate(XPromoNewsTabDelegate delegate) {
    mDelegate = delegate;
  }

  @Override
  void notifyDelegateLoadedAd() {
    SelectAdsResult result = getAdResult();
    // Delivery is skipped when no delegate is set or no result has arrived.
    if (mDelegate != null && result != null) {
      mDelegate.onLoadedAd(new InternalXPromoNewsTabModel(result.ad));
    }
  }

  @Override
  void notifyDelegateFailedToLoadAd() {
    if (mDelegate != null) {
      mDelegate.onFailedToLoadAd(getAdSlotName());
      }
    }

  @Override
  public void reportImpression() {
    SelectAdsResult result = getAdResult();
    if (result != null) {
      getReportService().reportImpression(result.ad);
    }
  }

  @Override
  public void reportUnfulfilled() {
    // The impression id and unfulfilled cause are both derived from the current result, which may
    // be absent.
    getReportService().reportUnfulfilled(getAdSlotName(), getImpressionId(getAdResult(), getRequestId()), getUnfulfilledCause(getAdResult(), null, getFailureCause()));
  }

  @Override
  public boolean isAppInstalled() {
    SelectAdsResult result = getAdResult();
    // With no result this returns false; otherwise the ad is installed when the utility returns a
    // non-empty collection for its launch URL.
    return result != null ? !ZMobileAdUtils.getInstalledApplications(getActivityContext(), Collections.singleton(result.ad.getLaunchURL())).isEmpty() : false;
  }

  @Override
  public void launch() {
    SelectAdsResult result = getAdResult();
    if (result != null) {
      String url = result.ad.getLaunchURL();
      // An empty launch URL does nothing; otherwise the click is reported before the app launches.
      if (!TextUtils.isEmpty(url)) {
        getReportService().reportClick(result.ad, url);
        launchApplication(url);
      }
    }
  }

  @Override
  public void redirect() {
    SelectAdsResult result = getAdResult();
    if (result != null) {
      String url = result.ad.getRedirectURL();
      openURL(url);
    }
  }

  @Override
  public void open() {
    SelectAdsResult result = getAdResult();
    if (result != null) {
      // Chooses launching when the app is found installed, otherwise the redirect URL.
      if (isAppInstalled()) {
        launch();
      } else {
        redirect();
      }
    }
  }
  
  private class InternalXPromoNewsTabModel extends XPromoNewsTabModel {
    public InternalXPromoNewsTabModel(AdModel adModel) {
      this.setAdModel(adModel);
    }
  }
}
