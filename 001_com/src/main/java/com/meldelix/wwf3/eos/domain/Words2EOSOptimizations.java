/*
 * Supplies, through static factory methods, the optimization names and request attributes for the
 * pre-auth, post-auth and warm-launch stages; apart from the two pre-auth names, every list and
 * map it returns is empty.
 */
package com.meldelix.wwf3.eos.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Words2EOSOptimizations {

  public static Map<String, Object> getPostAuthEOSAttributes() {
    HashMap<String, Object> postAuthEosAttributes = new HashMap<>();
    return postAuthEosAttributes;
  }

  /**
   * Returns a new empty list on each call, so a caller that adds names changes only its own copy.
   */
  public static ArrayList<String> getPostAuthEOSOptimizations() {
    ArrayList<String> postAuthEosOptimizations = new ArrayList<>();
    return postAuthEosOptimizations;
  }

  public static Map<String, Object> getPreAuthEOSAttributes() {
    HashMap<String, Object> preAuthEosAttributes = new HashMap<>();
    return preAuthEosAttributes;
  }

  public static ArrayList<String> getPreAuthEOSOptimizations() {
    ArrayList<String> preAuthEosOptimizations = new ArrayList<>();
    preAuthEosOptimizations.add("wwf2_captcha");
    preAuthEosOptimizations.add("wwf2_login");
    return preAuthEosOptimizations;
  }

  public static ArrayList<String> getWarmLaunchEOSOptimizations() {
    ArrayList<String> warmLaunchEosOptimizations = new ArrayList<>();
    return warmLaunchEosOptimizations;
  }
}
