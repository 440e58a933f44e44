/*
 * Reads the "wwf2_economy_banner" optimization from EOSManager and turns it into an enabled flag,
 * a scroll speed in milliseconds and a sorted banner list. The optimization is loaded once at
 * construction and again on every getBanners call, so enabled and scrollSpeed can change after
 * getBanners runs. Banners are parsed from JSON with the injected Gson, filtered by whether the
 * inventory shows ads, and sorted by ascending priority. Malformed JSON is logged and leaves an
 * empty list, which turns enabled off.
 */
package com.meldelix.words2.store.ui;

import android.text.TextUtils;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.store.data.StoreBannerDataResult;
import com.meldelix.words2.store.data.StoreBannerDataResult.StoreBannerData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class StoreBannerEOSConfig {
  private final EOSManager                              eosManager;
  private final Gson                                    gson;
  private final ExceptionLogger                         exceptionLogger;
  /**
   * In milliseconds; it stays 0 until the first load that is enabled.
   */
  private long                                          scrollSpeed;
  private boolean                                       enabled;
  private List<StoreBannerData>                         banners;
  private InventoryManager                              inventoryManager;

  @Inject
  public StoreBannerEOSConfig(EOSManager manager, @Named("wf_autovalue_gson") Gson gson, ExceptionLogger exceptionLogger, InventoryManager inventoryManager) {
    eosManager = manager;
    this.gson = gson;
    this.exceptionLogger = exceptionLogger;
    this.inventoryManager = inventoryManager;

    loadOptimization();
  }

  private void loadOptimization() {
    Optimization optimization = eosManager.getOptimization("wwf2_economy_banner");
    // A missing optimization leaves every field unchanged.
    if (optimization != null) {
      enabled = optimization.getVariable("enabled", false);
      // disabled for non english
      if (!LocalizationManager.isDeviceGameLanguageEnglish()) {
        enabled = false;
      }
      if (enabled) {
        // Configured in seconds with a default of 5, so 5 becomes 5000 ms and 3 becomes 3000 ms.
        scrollSpeed = optimization.getVariable("scroll_speed", (long) 5) * 1000;
        banners = parseBanners(optimization.getVariable("data"));
        // The config stays enabled only if at least one banner survives parsing and filtering.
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

  public List<StoreBannerData> getBanners() {
    // Reloading first makes the list follow the latest optimization, and it also updates enabled
    // and scrollSpeed.
    loadOptimization();
    return banners;
  }

  private List<StoreBannerData> parseBanners(String raw) {
    List<StoreBannerData> bannerList = new ArrayList<>();
    if (TextUtils.isEmpty(raw)) {
      // no optimization lets not show
      return bannerList;
    }
    // Devices below Lollipop get no banners.
    if (Utils.isLowerThanLollipop()) {
      return bannerList;
    }

    try {
      StoreBannerDataResult dataResult = gson.fromJson(raw, StoreBannerDataResult.class);
      bannerList = dataResult.storeBannerData();

      // Read once per parse. When ads are shown every banner passes; otherwise only banners with
      // showToNoAds pass.
      boolean hasAds = inventoryManager.shouldShowAds();

      bannerList = Lists.newArrayList(
          Iterables.filter(bannerList, (data) -> shouldShowBanner(hasAds, data)));
      // Sorts by ascending priority, so priority 1 comes before 3. Collections.sort is stable, so
      // banners with equal priority keep their JSON order.
      Collections.sort(bannerList, (data1, data2) -> comparePriority(data1, data2));

    } catch (JsonSyntaxException | NullPointerException e) {
      // The NullPointerException case covers a parse that yields a null result or a null banner
      // list.
      exceptionLogger.caughtException(e);
      // fail and hide the banner if we don't have valid data
    }
    return bannerList;
  }

  private static boolean shouldShowBanner(boolean hasAds, StoreBannerData data) {
    return hasAds || data.showToNoAds();
  }

  private static int comparePriority(StoreBannerData data1, StoreBannerData data2) {
    return Integer.compare(data1.priority(), data2.priority());
  }
}
