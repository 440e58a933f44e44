/*
 * Reads the store banner settings from a remote optimization once, in the constructor, and exposes
 * whether the banner is on, its scroll speed and its banner list. The banner data arrives as a
 * JSON string that is parsed with the injected Gson, filtered against the user's ad preference and
 * sorted by priority. The getters only return what the constructor stored, so an existing instance
 * does not see later changes to the optimization or to the ad preference.
 */
package com.meldelix.words2.store;

import android.text.TextUtils;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.store.presenter.StoreBannerDataResult;
import com.meldelix.words2.store.presenter.StoreBannerDataResult;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class StoreBannerEOSConfig {
  private final EOSManager eosManager;
  private final Gson gson;
  private final Words2UserCenter userCenter;
  private final ExceptionLogger exceptionLogger;

  /**
   * Stays null when there is no optimization or when the banner is switched off before parsing, so
   * callers should check isEnabled before reading it.
   */
  private List<StoreBannerDataResult.StoreBannerData> banners;
  private long scrollSpeed;
  private boolean enabled;

  @Inject
  public StoreBannerEOSConfig(
      EOSManager eosManager,
      @Named("wf_autovalue_gson") Gson gson,
      Words2UserCenter userCenter,
      ExceptionLogger exceptionLogger) {
    this.eosManager = eosManager;
    this.gson = gson;
    this.userCenter = userCenter;
    this.exceptionLogger = exceptionLogger;

    // Get optimization
    final Optimization optimization = this.eosManager.getOptimization("wwf2_economy_banner");
    // If there's an optimization, update fields from variables
    if (optimization != null) {
      // The banner ends up enabled only when three things hold: this variable is true, the device
      // game language is English, and parsing leaves at least one banner.
      enabled = optimization.getVariable("enabled", false);

      //Ensure device language is english before enabling scrolling banner
      if (!LocalizationManager.isDeviceGameLanguageEnglish()) {
        enabled = false;
      }

      if (enabled) {
        // The variable is multiplied by 1000, so the default of 5 gives 5000, and scrollSpeed
        // stays 0 whenever the banner is disabled.
        scrollSpeed = optimization.getVariable("scroll_speed", 5L) * 1000;
        String dataString = optimization.getVariable("data");
        banners = parseBanners(dataString);
        if (ListUtils.isEmpty(banners)) {
          enabled = false;
        }
      }
    }
  }

  public boolean isEnabled() {
    return enabled;
  }

  public long getScrollSpeed() {
    return scrollSpeed;
  }

  public List<StoreBannerDataResult.StoreBannerData> getBanners() {
    return banners;
  }

  private List<StoreBannerDataResult.StoreBannerData> parseBanners(String dataString) {
    List<StoreBannerDataResult.StoreBannerData> data = new ArrayList<>();

    // A null or empty string skips parsing and returns the empty list, which then disables the
    // banner.
    if (!TextUtils.isEmpty(dataString)) {
      try {
        final StoreBannerDataResult result = gson.fromJson(dataString, StoreBannerDataResult.class);
        data = result.storeBannerData();

        boolean shouldShowAds = userCenter.getUserPreferences().getShouldShowAds();

        // The filter yields a lazy view, so it is copied into a new ArrayList that the sort below
        // can reorder.
        data = Lists.newArrayList(Iterables.filter(data,
                storeBannerData -> shouldShowBanner(shouldShowAds, storeBannerData)));

        // Sorts ascending, so priorities 3, 1, 2 become 1, 2, 3, and because Collections.sort is
        // stable, banners with equal priority keep their JSON order.
        Collections.sort(data, (a, b) -> comparePriority(a, b));
      } catch (JsonSyntaxException | NullPointerException e) {
        // A malformed string, or JSON that parses to null, is logged here and the initial empty
        // list is returned.
        exceptionLogger.caughtException(e);
      }
    }

    return data;
  }

  public static boolean shouldShowBanner(
          boolean shouldShowAds,
          StoreBannerDataResult.StoreBannerData storeBannerData) {
    // A banner is kept for every user who sees ads, and for a user without ads only when its
    // showToNoAds flag is set.
    return shouldShowAds || storeBannerData.showToNoAds();
  }

  public static int comparePriority(
          StoreBannerDataResult.StoreBannerData a,
          StoreBannerDataResult.StoreBannerData b) {
    return Integer.compare(a.priority(), b.priority());
  }
}
