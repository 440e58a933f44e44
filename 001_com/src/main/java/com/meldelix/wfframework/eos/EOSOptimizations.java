/*
 * Supplies optimization name lists and attribute maps for three stages named by the methods:
 * pre-auth, post-auth and warm launch. Each method builds a new collection per call, so callers
 * may change it freely. Only the post-auth name list has entries, four names; every attribute map
 * and the other two lists are empty, and an empty name list makes updateOptimizations dispatch
 * EOS_ASSIGN_FAILED without a request.
 */
package com.meldelix.wfframework.eos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EOSOptimizations {

    public static Map<String, Object> getPreAuthEOSAttributes() {
        Map<String, Object> eosAttributes = new HashMap<>();

        return eosAttributes;
    }

    public static ArrayList<String> getPreAuthEOSOptimizations() {

        ArrayList<String> eosOptimizations = new ArrayList<String>();

        return eosOptimizations;
    }

    public static Map<String, Object> getPostAuthEOSAttributes() {
        Map<String, Object> eosAttributes = new HashMap<>();

        return eosAttributes;
    }

    public static ArrayList<String> getPostAuthEOSOptimizations() {

        ArrayList<String> eosOptimizations = new ArrayList<String>();

        eosOptimizations.add("wwf2_taxonomy_sampling");
        eosOptimizations.add("wwf2_popup_config");

        eosOptimizations.add("wwf2_anr_watchdog");

        eosOptimizations.add("wwf2_performance_tracking");

        return eosOptimizations;
    }

    public static Map<String, Object> getWarmLaunchEOSAttributes() {
        Map<String, Object> eosAttributes = new HashMap<>();

        return eosAttributes;
    }

    public static ArrayList<String> getWarmLaunchEOSOptimizations() {

        ArrayList<String> eosOptimizations = new ArrayList<String>();

        return eosOptimizations;
    }
}
