package com.meldelix.words2.eos.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Pre-auth, post-auth and warm-launch optimization lists and request attributes; the lists and
 * attribute maps here are all empty except the post-auth list.
 */
public class EOSOptimizations
{
    // Used only to send api call attributes to EOS
    public static Map<String, Object> getPreAuthEOSAttributes()
    {
        // A new mutable map on each call, so callers may add entries.
        return new HashMap<>();
    }

    // List of optimizations used before loggin in the user
    public static ArrayList<String> getPreAuthEOSOptimizations()
    {
        // Empty, so passing only this list makes updateOptimizations report EOS_ASSIGN_FAILED
        // without a request.
        return new ArrayList<>();
    }

    // Used only to send api call attributes to EOS
    public static Map<String, Object> getPostAuthEOSAttributes()
    {
        return new HashMap<>();
    }

    // List of all optimizations used post loggin in the user
    public static ArrayList<String> getPostAuthEOSOptimizations()
    {
        // Each name must match an experiment name in the server response for the cache and
        // getOptimization lookups to find it.
        ArrayList<String> postAuthEOSOptimizations = new ArrayList<>();

        // If you want to add a new optimization to the eos client, please add an entry to the below list
        postAuthEOSOptimizations.add("wwf2_taxonomy_sampling");
        postAuthEOSOptimizations.add("wwf2_popup_config");
        postAuthEOSOptimizations.add("wwf2_anr_watchdog");
        postAuthEOSOptimizations.add("wwf2_performance_tracking");
        postAuthEOSOptimizations.add("wwf2_feature_surface_dependencies");

        return postAuthEOSOptimizations;
    }

    // List of all optimizations to be used during warm launch.
    public static ArrayList<String> getWarmLaunchEOSOptimizations()
    {
        ArrayList<String> warmOptimizations = new ArrayList<>();

        return warmOptimizations;
    }
}
