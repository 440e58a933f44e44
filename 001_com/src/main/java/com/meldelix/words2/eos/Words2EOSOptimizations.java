/*
 * Supplies fixed request inputs for three launch phases: pre-auth, post-auth and warm launch. Each
 * phase has one method that returns an attribute map and one that returns a list of optimization
 * names. Every call builds a new, mutable collection, so a caller can add to its result without
 * changing what later calls return. In this class only the post-auth and warm-launch lists hold
 * names, and every attribute map comes back empty.
 */
package com.meldelix.words2.eos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Words2EOSOptimizations
{
  public static Map<String, Object> getPreAuthEOSAttributes() {
    return new HashMap<>();
  }

  public static ArrayList<String> getPreAuthEOSOptimizations() {
    ArrayList<String> optimizations = new ArrayList<>();

    return optimizations;
  }

  public static Map<String, Object> getPostAuthEOSAttributes() {
    return new HashMap<>();
  }

  public static ArrayList<String> getPostAuthEOSOptimizations() {
    // Names come back in the order of the add calls below.
    ArrayList<String> optimizations = new ArrayList<>();

    optimizations.add("wwf2_create_game_contextual_test_two");
    optimizations.add("wwf2_economy_sources");
    optimizations.add("wwf2_heat_map");
    optimizations.add("wwf2_currency_boosts");
    optimizations.add("wwf2_economy_banner");
    optimizations.add("wwf2_returner_ux_android");
    optimizations.add("wwf2_motd");
    optimizations.add("wwf2_events");

    return optimizations;
  }

  public static Map<String, Object> getWarmLaunchEOSAttributes() {
    return new HashMap<>();
  }

  public static ArrayList<String> getWarmLaunchEOSOptimizations() {
    ArrayList<String> optimizations = new ArrayList<>();

    optimizations.add("wwf2_economy_sources");

    return optimizations;
  }
}
