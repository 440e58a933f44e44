/*
 * Supplies the optimization names and request attributes for the pre-login, post-login and warm
 * launch fetches. The pre-login attributes carry only the client UI language. The post-login
 * attributes read game counts, social session state, the last discover create type, the screen
 * aspect ratio, region, language and SDK level from application singletons at call time. Each
 * method builds a new collection on every call, so callers may change the result freely.
 */
package com.meldelix.words2.eos.domain;

import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WordsEOSOptimizations
{
    // Used only to send api call attributes to EOS
    public static Map<String, Object> getPreAuthEosAttributes()
    {
        Map<String, Object> attributes = new HashMap<>();
        // The same key is also set by the post-login attributes, so the server receives the UI
        // language in both phases.
        attributes.put("request.custom.client_language", LocalizationManager.getDeviceUIGameLanguageCode());
        return attributes;
    }

    // List of optimizations used before loggin in the user
    public static ArrayList<String> getPreAuthEOSOptimizations()
    {
        ArrayList<String> preAuthEOSOptimizations = new ArrayList<>();

        // If you want to add a new optimization to the eos client, please add an entry to the below list
        preAuthEOSOptimizations.add("wwf3_onboarding_v2");

        return preAuthEOSOptimizations;
    }

    // Used only to send api call attributes to EOS
    public static Map<String, Object> getPostAuthEOSAttributes()
    {
        Map<String, Object> attributes = new HashMap<>();
        // Both counts are read from the game center at call time, so the application and its game
        // center must already be available.
        int numbActiveGames = Words2Application.getInstance().getGameCenter().getActiveGames();
        int yourTurnGameCount = Words2Application.getInstance().getGameCenter().getYourTurnGameCount();
        boolean isFbConnected = W2ComponentProvider.get().provideFacebookManager().isSessionValid();
        String lastDiscoverMatchAttribute = DiscoverManager.getInstance().getLastCreateType();
        // As a side effect, the same three values are handed to DiscoverManager, so building these
        // attributes also updates that manager's stored inputs.
        DiscoverManager.getInstance().setEosInputs(numbActiveGames, isFbConnected, lastDiscoverMatchAttribute);
        attributes.put("request.custom.num_active_games", numbActiveGames);
        attributes.put("request.custom.fb_connect", isFbConnected);
        attributes.put("request.custom.last_discover_match", lastDiscoverMatchAttribute);

        DisplayMetrics metrics = Words2Application.getInstance().getResources().getDisplayMetrics();
        float width = metrics.widthPixels;
        float height = metrics.heightPixels;

        float aspectRatio;

        // Divides the longer side by the shorter one, so the ratio does not depend on orientation
        // and is at least 1. For example, 1080 by 2340 pixels gives 2340 / 1080, about 2.17.
        if (height > width) {
            aspectRatio = height / width;
        } else {
            aspectRatio = width / height;
        }

        attributes.put("request.custom.aspectRatio", aspectRatio);

        String geoRegion = W2ComponentProvider.get().provideUserCenter().getUserPreferences().getGeoRegion();

        // The region is lowercased with English rules so the result does not change with the
        // device locale, and it is sent only when non-empty.
        if (!TextUtils.isEmpty(geoRegion)) {
            attributes.put("request.custom.country", geoRegion.toLowerCase(Locale.ENGLISH));
        }
        // The default game language is sent as a combined language and country code. It sits next
        // to the separate UI language sent under client_language.
        attributes.put("request.custom.language", LocalizationManager.getDeviceDefaultGameLanguage().toLanguageAndCountryCode());
        // Sent as the integer API level, which is separate from the OS major version that
        // EOSManager adds.
        attributes.put("request.custom.osVersion", Build.VERSION.SDK_INT);
        attributes.put("request.custom.client_language", LocalizationManager.getDeviceUIGameLanguageCode());
        attributes.put("request.custom.num_your_turn_games", yourTurnGameCount);
        return attributes;
    }

    // List of all optimizations used post loggin in the user
    public static ArrayList<String> getPostAuthEOSOptimizations()
    {
        ArrayList<String> postAuthEOSOptimizations = new ArrayList<>();

        // If you want to add a new optimization to the eos client, please add an entry to the below list
        postAuthEOSOptimizations.add("wwf2_mopub_improvements");
        // Order does not matter for matching, because EOSManager stores results by name. The lists
        // are only concatenated into one request.
        postAuthEOSOptimizations.add("wwf2_zade_banner_hidden_load");
        postAuthEOSOptimizations.add("wwf2_banner_improvements");
        postAuthEOSOptimizations.add("wwf2_moat_support");
        postAuthEOSOptimizations.add("wwf2_eng_discover");
        postAuthEOSOptimizations.add("wwf2_loc_discover");
        postAuthEOSOptimizations.add("wwf2_sms_invite");
        postAuthEOSOptimizations.add("wwf2_gb_celebratory_moment");
        postAuthEOSOptimizations.add("wwf2_hindsight_v3");
        postAuthEOSOptimizations.add("wwf2_heat_map");
        postAuthEOSOptimizations.add("wwf2_noturn_ux");
        postAuthEOSOptimizations.add("wwf2_prestitial");
        postAuthEOSOptimizations.add("wwf2_weekly_challenge");
        postAuthEOSOptimizations.add("wwf2_weekly_challenge_badges");
        postAuthEOSOptimizations.add("wwf2_react_discover");
        postAuthEOSOptimizations.add("wwf2_create_game_contacts");
        postAuthEOSOptimizations.add("wwf2_afterturn_lapser_invite");
        postAuthEOSOptimizations.add("wwf2_lapser_create_invite");
        postAuthEOSOptimizations.add("wwf2_create_badge_friendslist");
        postAuthEOSOptimizations.add("wwf2_android_rich_notifs");
        postAuthEOSOptimizations.add("wwf2_referrals_events");
        postAuthEOSOptimizations.add("wwf2_zade_tracking");
        postAuthEOSOptimizations.add("wwf2_zade_mediator");
        postAuthEOSOptimizations.add("wwf2_amazon_prebid");
        postAuthEOSOptimizations.add("wwf2_economy_sources");
        postAuthEOSOptimizations.add("wwf2_xpromo_client");
        postAuthEOSOptimizations.add("newwords_rate_this_app");
        postAuthEOSOptimizations.add("wwf2_gameboard_tech");
        postAuthEOSOptimizations.add("wwf2_gameboard_debug");
        postAuthEOSOptimizations.add("wwf2_wordstrength");
        postAuthEOSOptimizations.add("wwf2_show_ad_before_eog");

        postAuthEOSOptimizations.add("wwf3_referral_sender_v3");
        postAuthEOSOptimizations.add("wwf3_referral_recipient_v3");
        postAuthEOSOptimizations.add("wwf2_economy_banner");
        postAuthEOSOptimizations.add("wwf2_branded_soloplay");
        postAuthEOSOptimizations.add("wwf2_tos_update");
        postAuthEOSOptimizations.add("wwf2_motd");
        postAuthEOSOptimizations.add("wwf2_events");

        postAuthEOSOptimizations.add("wwf2_entry_notif_v2_1");
        postAuthEOSOptimizations.add("wwf3_full_gamelist_gameboard_simulation");
        postAuthEOSOptimizations.add("wwf2_reconcile_games");
        postAuthEOSOptimizations.add("wwf2_compliance");
        postAuthEOSOptimizations.add("wwf2_wotd_local_notif");
        postAuthEOSOptimizations.add("wwf3_onboarding");
        postAuthEOSOptimizations.add("wwf3_achievements");

        // WordFinder
        postAuthEOSOptimizations.add("wwf3_word_finder");
        postAuthEOSOptimizations.add("wwf3_word_finder_tuning");

        postAuthEOSOptimizations.add("wwf3_rn_rewards_flow");
        postAuthEOSOptimizations.add("wwf3_rn_solochallenge");
        postAuthEOSOptimizations.add("wwf3_rn_inline_notifs");

        return postAuthEOSOptimizations;
    }

    // List of all optimizations to be used during warm launch.
    public static ArrayList<String> getWarmLaunchEOSOptimizations()
    {
        // Warm launch requests a single name, which also appears in the post-login list.
        ArrayList<String> warmOptimizations = new ArrayList<>();

        warmOptimizations.add("wwf2_economy_sources");

        return warmOptimizations;
    }
}
