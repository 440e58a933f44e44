/*
 * Fetches a list of cross-promotion chiclet ads through the base controller and hands each ad to a
 * delegate, wrapped in a model. It then reports impressions and clicks for the ads and opens a
 * chosen one. A loaded ad either launches its app, when the launch URL matches an installed
 * application, or opens its redirect URL.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.text.TextUtils;

import com.meldelix.sdk.mobileads.model.AdModel;
import com.meldelix.sdk.mobileads.model.XPromoChicletModel;
import com.meldelix.sdk.mobileads.util.ZMobileAdUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class XPromoChicletsController extends BaseXPromoController implements XPromoChiclets {
  private static final String MAX_LINE_ITEMS = "max";
  private XPromoChicletsDelegate mDelegate;
  private XPromoControllerParameters mParameters;

  /**
   * Constructor
   *
   * @param context
   * @param parameters
   */
  public XPromoChicletsController(Activity context, XPromoControllerParameters parameters) {
    super(context, parameters);
    this.mParameters = parameters;
  }

  @Override
  public boolean isLoaded() {
    return getLoadState() == LoadState.AD_READY;
    }

  @Override
  public void fetch(int maxChiclets) {
    // A fetch during an active load is ignored; otherwise state is reset before a new load.
    if (getLoadState() != LoadState.LOADING_AD) {
      reset();
      // The max count is added as a global targeting parameter only when positive.
      if (maxChiclets > 0) {
        this.mParameters.mRemoteService.addGlobalContextParameter("max", new AdTargetingValue(maxChiclets));
        }
      loadAd();
    }
  }

  @Override
  public void setDelegate(XPromoChicletsDelegate delegate) {
    mDelegate = delegate;
  }

  @Override
  public void launch(XPromoChicletModel ad) {
    // Nothing happens for a null ad or an empty launch URL; otherwise the click is reported before
    // the app launches.
    if (ad != null) {
      String url = ad.getLaunchURL();
      if (!TextUtils.isEmpty(url)) {
        // The cast requires an ad object created by notifyDelegateLoadedAd; any other
        // XPromoChicletModel subclass throws ClassCastException.
        getReportService().reportClick(((InternalXPromoChicletModel)ad).getInternalAdModel(), url);
        launchApplication(url);
      }
    }
  }

  @Override
  public void redirect(XPromoChicletModel ad) {
    String url = ad.getRedirectURL();
    openURL(url);
  }

  @Override
  public void open(XPromoChicletModel ad) {
    // Launches the app when isAppInstalled finds it; otherwise it falls back to the redirect URL.
    if (isAppInstalled(ad)) {
      launch(ad);
    } else {
      redirect(ad);
    }
  }

  @Override
  public void reportImpression(XPromoChicletModel ad) {
    if (ad != null) {
      getReportService().reportImpression(((InternalXPromoChicletModel)ad).getInternalAdModel());
    }
  }

  @Override
  public void reportUnfulfilled() {
    getReportService().reportUnfulfilled(getAdSlotName(), getImpressionId(getAdResult(), getRequestId()), getUnfulfilledCause(getAdResult(), null, getFailureCause()));
  }

  @Override
  public boolean isAppInstalled(XPromoChicletModel ad) {
    // The ad counts as installed when the utility returns a non-empty collection for its single
    // launch URL.
    return !ZMobileAdUtils.getInstalledApplications(getActivityContext(), Collections.singleton(ad.getLaunchURL())).isEmpty();
  }

  @Override
  void notifyDelegateLoadedAd() {
    // Wraps every AdModel in the result, in order. Nothing is sent when no delegate or no result
    // is present.
    SelectAdsResult result = getAdResult();
    if (mDelegate != null && result != null) {
      List<XPromoChicletModel> resultItems = new ArrayList<XPromoChicletModel>();
      for (AdModel adModel : result.ads) {
        resultItems.add(new InternalXPromoChicletModel(adModel));
      }
      mDelegate.onLoadedAd(resultItems);
    }
  }

  @Override
  void notifyDelegateFailedToLoadAd() {
    if (mDelegate != null) {
      mDelegate.onFailedToLoadAd(getAdSlotName());
      }
    }
  
  private class InternalXPromoChicletModel extends XPromoChicletModel {
    public InternalXPromoChicletModel(AdModel adModel) {
      setAdModel(adModel);
      }
    
    /**
     * Exposes the wrapped AdModel so reporting calls can pass the underlying ad.
     */
    public AdModel getInternalAdModel() {
      return getAdModel();
    }
  }
  }
