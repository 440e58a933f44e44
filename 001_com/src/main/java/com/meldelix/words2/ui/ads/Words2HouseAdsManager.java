/*
 * Shows at most one house ad at a time. showHouseAd takes the next ad from a HouseAdQueue, keeps
 * it in currentAd, fills an intent for Words2HouseAdActivity and starts that activity on the UI
 * thread. onAdShown marks the ad shown, advances the queue and notifies the registered listeners.
 * onAdClosed, which the activity calls from onDestroy, notifies the listeners and clears
 * currentAd. Until that clear happens, every new request is refused. Outcomes of a request go to
 * an optional AppModelCallback as completion or as error strings.
 */
package com.meldelix.words2.ui.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.HouseAd;
import com.meldelix.wwf2.free.HouseAdQueue;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton public class Words2HouseAdsManager {
  private ArrayList<HouseAdsManagerCallback> callbacks = new ArrayList();
  private HouseAdQueue adProvider = new HouseAdQueue();
  HouseAd currentAd = null;
  /**
   * Holds the nested enum's simple name, "HouseAdType".
   */
  public static String houseAdTypeName = Words2HouseAdsManager.HouseAdType.class.getSimpleName();
  public static String displayerExtraKey = "HOUSE_AD_DISPLAYER";
  public static String adImageDrawableIdKey = "AD_IMAGE_DRAWABLE_ID";
  public static String adImageUrlKey = "AD_IMAGE_URL";
  public static String adImageCloseTimeKey = "AD_IMAGE_CLOSE_TIME";

  @Inject Words2HouseAdsManager() {}

  public synchronized void showHouseAd(final Activity activity) {
    // Passes a null callback, so refusals and launch failures are not reported to the caller.
    this.showHouseAd(activity, (AppModelCallback)null);
  }

  public synchronized void showHouseAd(final Activity activity, final AppModelCallback<Void> callback) {
    // A non-null currentAd means an ad is still up or launching. The request is refused with
    // AD_ALREADY_UP rather than queued.
    if (this.currentAd != null) {
      if (callback != null) {
        callback.onError(AppModelErrorCode.UnexpectedFailure, "AD_ALREADY_UP");
      }
    } else {
      // currentAd is set here, before the activity is started asynchronously. A second call made
      // while the launch is pending is therefore refused too.
      this.currentAd = this.adProvider.getNextAd();
      if (this.currentAd != null) {
        final Intent intent = new Intent(Words2Application.getInstance(), Words2HouseAdActivity.class);
        // single top, new task and clear top
        intent.addFlags(872415232);
        this.currentAd.fillInIntent(intent);
        // startActivity is posted to the activity's UI thread. onComplete or onError can therefore
        // fire after this synchronized method has already returned, and outside its lock.
        activity.runOnUiThread(new Runnable() {
          public final void run() {
            try {
              activity.startActivity(intent);
              if (callback != null) {
                callback.onComplete(null);
              }
            } catch (ActivityNotFoundException e) {
              // Wraps the launch failure in a new exception whose message adds the ad's type and
              // displayer, so the log shows which ad could not be opened.
              Exception logError = new Exception(e.getMessage() + " Trying to show ad with mType=" + ((HouseAd)Words2HouseAdsManager.this.currentAd).type + " and displayer=" + Words2HouseAdsManager.this.currentAd.getDisplayer());
              Words2Application.getInstance().caughtException(logError);
              if (callback != null) {
                callback.onError(AppModelErrorCode.UnexpectedFailure, "ACTIVITY_NOT_FOUND_EXCEPTION");
              }
            }

          }
        });
      } else if (callback != null) {
        // An empty queue is reported as NEXT_AD_NULL, and currentAd stays null.
        callback.onError(AppModelErrorCode.UnexpectedFailure, "NEXT_AD_NULL");
      }
    }

  }

  public void addCallback(HouseAdsManagerCallback callback) {
    this.callbacks.add(callback);
  }

  public void removeCallback(HouseAdsManagerCallback callback) {
    this.callbacks.remove(callback);
  }

  /**
   * Does nothing when no ad is current. Otherwise the queue advances only here, when an ad is
   * actually shown, not when it is requested.
   */
  public synchronized void onAdShown() {
    if (this.currentAd != null) {
      this.currentAd.onShown();
      this.adProvider.incrementAd();
      Iterator iterator = this.callbacks.iterator();

      while(iterator.hasNext()) {
        Words2HouseAdsManager.HouseAdsManagerCallback callback = (Words2HouseAdsManager.HouseAdsManagerCallback)iterator.next();
        callback.onAdShown();
      }
    }

  }

  /**
   * Listeners are notified before currentAd is cleared. Clearing it is what lets the next
   * showHouseAd go ahead.
   */
  public synchronized void onAdClosed() {
    if (this.currentAd != null) {
      Iterator iterator = this.callbacks.iterator();

      while(iterator.hasNext()) {
        Words2HouseAdsManager.HouseAdsManagerCallback callback = (Words2HouseAdsManager.HouseAdsManagerCallback)iterator.next();
        callback.onAdClosed();
      }

      this.currentAd = null;
    }

  }

  public static enum HouseAdType {
    SimpleImageAd;

  }

  public interface HouseAdsManagerCallback {
    void onAdShown();

    void onAdClosed();
  }
}
