/*
 * Supplies the optimization name lists and attribute maps requested at pre-auth, post-auth and
 * warm launch. Each method returns a new mutable collection on every call, so a caller can change
 * it without affecting later calls. Only the post-auth list has entries.
 */
package com.meldelix.wwf3.eos.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EOSOptimizations {
    public static ArrayList<String> getPreAuthEOSOptimizations() {
        ArrayList<String> preAuthOptimizations = new ArrayList<>();
        return preAuthOptimizations;
    } // getPreAuthEOSOptimizations

    public static Map<String, Object> getPreAuthEOSAttributes() {
        Map<String, Object> preAuthAttributes = new HashMap<>();

        return preAuthAttributes;
    } // getPreAuthEOSAttributes

    /**
     * Four names, kept in insertion order, which a flattened request also preserves.
     */
    public static ArrayList<String> getPostAuthEOSOptimizations() {
        ArrayList<String> postAuthOptimizations = new ArrayList<>();
        // Post-auth optimizations that we need to fetch at login time.
        postAuthOptimizations.add("wwf2_popup_config");
        postAuthOptimizations.add("wwf2_anr_watchdog");
        postAuthOptimizations.add("wwf2_performance_tracking");
        postAuthOptimizations.add("wwf2_feature_surface_dependencies");

        return postAuthOptimizations;
    } // getPostAuthEOSOptimizations

    /**
     * Empty, so passing it alone to EOSManager.updateOptimizations makes that method return early
     * without sending a request.
     */
    public static ArrayList<String> getWarmLaunchEOSOptimizations() {
        ArrayList<String> warmLaunchOptimizations = new ArrayList<>();
        return warmLaunchOptimizations;
    }

    public static Map<String, Object> getPostAuthEOSAttributes() {
        Map<String, Object> postAuthAttributes = new HashMap<>();

        return postAuthAttributes;
    } // getPostAuthEOSAttributes
} // EOSOptimizations
