/*
 * Follows the same per-phase shape as the other optimization classes in this package: one
 * attribute map and one name list per phase, each newly allocated on every call. Only the
 * post-auth list carries names. It mixes wwf2_ and wwf3_ prefixed keys, and it keeps them in
 * insertion order.
 */
package com.meldelix.words2.eos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Words3EOSOptimizations {

  public static Map<String, Object> getPreAuthEosAttributes() {
    return new HashMap<>();
  }

  public static ArrayList<String> getPreAuthEOSOptimizations() {
    return new ArrayList<>();
  }

  public static Map<String, Object> getPostAuthEOSAttributes() {
    return new HashMap<>();
  }

  public static ArrayList<String> getPostAuthEOSOptimizations() {
    ArrayList<String> optimizations = new ArrayList<>();
    optimizations.add("wwf2_persona_picker");
    optimizations.add("wwf3_feature_carousel");

    optimizations.add("wwf3_create_game_button");
    optimizations.add("wwf3_hud");
    optimizations.add("wwf3_solo_play_events_progress");
    optimizations.add("wwf3_solo_play_events_progress");
    optimizations.add("wwf3_solo_play_events_surfacing");
    return optimizations;
  }

  public static Map<String, Object> getWarmLaunchEOSAttributes() {
    return new HashMap<>();
  }

  public static ArrayList<String> getWarmLaunchEOSOptimizations() {
    return new ArrayList<>();
  }
}
