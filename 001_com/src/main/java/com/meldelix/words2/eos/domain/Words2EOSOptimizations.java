package com.meldelix.words2.eos.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists and request attributes for this game's optimizations.
 */
public class Words2EOSOptimizations
{
    // Used only to send api call attributes to EOS
    public static Map<String, Object> getPreAuthEOSAttributes()
    {
        // Empty, so pre-auth requests send only what updateOptimizations adds itself.
        return new HashMap<String, Object>();
    }

    // List of actual optimizations used before loggin in the user
    public static ArrayList<String> getPreAuthEOSOptimizations()
    {
        // Names sent before login, when the session may be anonymous.
        ArrayList<String> preAuthEOSOptimizations = new ArrayList<String>();
 
        // If you want to add a new optimization to the eos client, please add an entry to the below list
        preAuthEOSOptimizations.add("wwf2_captcha");
        preAuthEOSOptimizations.add("wwf2_login");
        preAuthEOSOptimizations.add("wwf3_phone_auth");

        return preAuthEOSOptimizations;
    }

    // Used only to send api call attributes to EOS
    public static Map<String, Object> getPostAuthEOSAttributes()
    {
        return new HashMap<String, Object>();
    }

    // List of all optimizations used post loggin in the user
    public static ArrayList<String> getPostAuthEOSOptimizations()
    {
        // "wwf2_events" also appears in the WordsEOSOptimizations post-auth list; combining both
        // lists sends it twice.
        ArrayList<String> postAuthEOSOptimizations = new ArrayList<String>();
 
        // If you want to add a new optimization to the eos client, please add an entry to the below list
        postAuthEOSOptimizations.add("wwf2_currency_boosts");
        postAuthEOSOptimizations.add("wwf2_events");
        postAuthEOSOptimizations.add("wwf2_migration_new_sku_dialog");
        postAuthEOSOptimizations.add("wwf3_migration");
        postAuthEOSOptimizations.add("wwf2_app_tracking");

        return postAuthEOSOptimizations;
    }

    // List of all optimizations to be used during warm launch.
    public static ArrayList<String> getWarmLaunchEOSOptimizations()
    {
        // Empty, so using only this list makes updateOptimizations report EOS_ASSIGN_FAILED.
        ArrayList<String> warmOptimizations = new ArrayList<String>();

        return warmOptimizations;
    }
}
