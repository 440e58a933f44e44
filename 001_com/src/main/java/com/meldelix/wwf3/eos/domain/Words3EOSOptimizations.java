/*
 * Supplies the optimization names and request attributes for the pre-auth, warm-launch and
 * post-auth stages through static methods, each of which builds a new collection per call, so
 * nothing is shared between callers or between calls. The name lists are fixed literals. Only the
 * post-auth attribute map reads live state: it gets the ads manager and application from the
 * component provider, and the memory figures from the performance metrics utilities. Because of
 * that, it needs W3ComponentProvider.get() to return a provider whose ads manager and application
 * are available.
 */
package com.meldelix.wwf3.eos.domain;

import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.words2.performancemetrics.WFPerformanceMetricsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Words3EOSOptimizations {

  public static ArrayList<String> getPreAuthEOSOptimizations() {
    ArrayList<String> preAuthEosOptimizations = new ArrayList<>();
    preAuthEosOptimizations.add("wwf2_captcha");
    preAuthEosOptimizations.add("wwf2_login");
    return preAuthEosOptimizations;
  }

  /**
   * The pre-auth attribute map is always empty, but it is a mutable HashMap, so callers may add
   * their own entries.
   */
  public static Map<String, Object> getPreAuthEosAttributes() {
    Map<String, Object> preAuthEosAttributes = new HashMap<>();
    return preAuthEosAttributes;
  }

  /**
   * wwf3_offers, wwf3_solo_series_behavior, wwf3_quality_of_service, wwf3_lcm_segmentation and
   * wwf3_daily_login_bonus_claim_state are fetched at warm launch and also appear in the post-auth
   * list.
   */
  public static ArrayList<String> getWarmLaunchEOSOptimizations() {
    ArrayList<String> warmLaunchEosOptimizations = new ArrayList<>();
    warmLaunchEosOptimizations.add("wwf3_quality_of_service");
    warmLaunchEosOptimizations.add("wwf3_lcm_segmentation");
    warmLaunchEosOptimizations.add("wwf3_offers");
    warmLaunchEosOptimizations.add("wwf3_solo_series_behavior");
    warmLaunchEosOptimizations.add("wwf3_daily_login_bonus_claim_state");
    return warmLaunchEosOptimizations;
  }

  /**
   * The list is built in insertion order and handed back as an ArrayList that the caller owns.
   */
  public static ArrayList<String> getPostAuthEOSOptimizations() {
    ArrayList<String> posthAuthEosOptimizations = new ArrayList<>();
    posthAuthEosOptimizations.add("wwf2_persona_picker");
    posthAuthEosOptimizations.add("wwf3_feature_carousel");
    posthAuthEosOptimizations.add("wwf3_drawer_badge_ux");
    posthAuthEosOptimizations.add("wwf3_bonus_tags");
    posthAuthEosOptimizations.add("wwf3_store_bundles");
    posthAuthEosOptimizations.add("wwf3_offers");
    posthAuthEosOptimizations.add("wwf3_store_ads_free_cooldown_timer");
    posthAuthEosOptimizations.add("wwf3_social");
    posthAuthEosOptimizations.add("wwf3_solo_series_behavior");
    posthAuthEosOptimizations.add("wwf3_solo_series_unstick");
    posthAuthEosOptimizations.add("wwf3_solo_series_notifs");
    posthAuthEosOptimizations.add("wwf3_mystery_box_solo_series");
    posthAuthEosOptimizations.add("wwf3_daily_drip");
    posthAuthEosOptimizations.add("wwf3_fab");
    posthAuthEosOptimizations.add("wwf3_quality_of_service");
    posthAuthEosOptimizations.add("wwf3_lcm_segmentation");
    posthAuthEosOptimizations.add("wwf3_discover_opt_out");
    posthAuthEosOptimizations.add("wwf3_theme");
    posthAuthEosOptimizations.add("wwf3_chat_v2");
    posthAuthEosOptimizations.add("wwf3_daily_goals_client");
    posthAuthEosOptimizations.add("wwf3_custom_tiles");
    posthAuthEosOptimizations.add("wwf3_tappable_friends_photo");
    posthAuthEosOptimizations.add("wwf3_streaks");
    posthAuthEosOptimizations.add("wwf3_screenshot_sharing");
    posthAuthEosOptimizations.add("wwf3_after_turn_ux");
    posthAuthEosOptimizations.add("wwf3_badge_case_filter");
    posthAuthEosOptimizations.add("wwf3_comms_channel_v2");
    posthAuthEosOptimizations.add("wwf3_sponsored_content");
    posthAuthEosOptimizations.add("wwf3_daily_login_bonus_claim_state");
    posthAuthEosOptimizations.add("wwf3_custom_tiles");
    posthAuthEosOptimizations.add("wwf3_custom_tiles_per_game");
    posthAuthEosOptimizations.add("wwf3_watch_to_earn");
    posthAuthEosOptimizations.add("wwf3_chat_mute");
    posthAuthEosOptimizations.add("wwf3_onboarding");
    posthAuthEosOptimizations.add("wwf3_celebratory_moments");
    posthAuthEosOptimizations.add("wwf3_daily_challenge");
    posthAuthEosOptimizations.add("wwf3_practice_partners");
    posthAuthEosOptimizations.add("wwf3_next_game_ui_gb");
    posthAuthEosOptimizations.add("wwf3_atux");
    posthAuthEosOptimizations.add("wwf3_gameboard_banner_ads");
    posthAuthEosOptimizations.add("wwf3_gameboard_stickers");
    posthAuthEosOptimizations.add("wwf3_wordstrength2");
    posthAuthEosOptimizations.add("wwf2_gameboard_tech");
    posthAuthEosOptimizations.add("wwf3_power_ups_store_updates");
    return posthAuthEosOptimizations;
  }

  /**
   * Values in this Object map are of mixed types: booleans for the two flags, and whatever the two
   * memory helpers return for the memory figures.
   */
  public static Map<String, Object> getPostAuthEOSAttributes() {
    HashMap<String, Object> postAuthEosAttributes = new HashMap<>();
    // Opposite of whether ads should be shown
    postAuthEosAttributes.put("request.custom.ads_free_user", !W3ComponentProvider.get().provideAdsManager().shouldShowAds());

    // Device memory figures
    postAuthEosAttributes.put("request.custom.total_device_memory_mb", WFPerformanceMetricsUtils.getTotalDeviceMemory(W3ComponentProvider.get().provideApplication().getApplicationContext()));
    // Heap ceiling as reported by the metrics helper, sent alongside the total device memory
    // above.
    postAuthEosAttributes.put("request.custom.max_memory", WFPerformanceMetricsUtils.getMaxHeapMemoryMB());
    // Sent as a constant true on every request, whatever the device or user state.
    postAuthEosAttributes.put("request.custom.rn_4_tabs", Boolean.TRUE);


    return postAuthEosAttributes;
  }
}
