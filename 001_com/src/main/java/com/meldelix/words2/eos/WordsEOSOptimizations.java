/*
 * Builds per-phase request inputs, and here the post-auth attribute map is computed from live app
 * state. getPostAuthEOSAttributes reads the active game count, whether the facebook session is
 * valid and the last discover create type. It hands those three values to the DiscoverManager
 * singleton through setEosInputs, then puts them, plus the screen aspect ratio, under
 * request.custom.* keys. The post-auth optimization list is a fixed set of names, and the other
 * phases return empty collections built anew on each call.
 */
package com.meldelix.words2.eos;

import android.util.DisplayMetrics;

import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.discover.domain.DiscoverManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WordsEOSOptimizations
{
  public static Map<String, Object> getPreAuthEosAttributes() {
    return new HashMap<>();
  }

  public static ArrayList<String> getPreAuthEOSOptimizations() {
    return new ArrayList<>();
  }

  /**
   * Calling this has a side effect: it records its inputs on the DiscoverManager singleton. It
   * therefore needs the application instance, its game center and the component provider to be
   * available. HashMap accepts null values, so lastDiscover is stored as returned, null included.
   */
  public static Map<String, Object> getPostAuthEOSAttributes() {
    Map<String, Object> extraAttributes = new HashMap<>();

    int numActiveGames = Words2Application.getInstance().getGameCenter().getActiveGames();
    FacebookManager facebookManager = W2ComponentProvider.get().provideFacebookManager();
    boolean facebookConnected = facebookManager.isSessionValid();
    DiscoverManager discoverManager = DiscoverManager.getInstance();
    String lastDiscover = discoverManager.getLastCreateType();

    // DiscoverManager receives the same three values that are put into the map below, so the two
    // never disagree for one request.
    discoverManager.setEosInputs(numActiveGames, facebookConnected, lastDiscover);
    extraAttributes.put("request.custom.num_active_games", numActiveGames);
    extraAttributes.put("request.custom.num_active_games", numActiveGames);
    extraAttributes.put("request.custom.fb_connect",facebookConnected);
    extraAttributes.put("request.custom.last_discover_match", lastDiscover);

    // The ratio is long side over short side, so for positive sizes it is at least 1 in either
    // orientation. For example, 1080x1920 portrait gives 1920/1080 ≈ 1.78, and 1920x1080 landscape
    // gives the same. Both pixel counts are widened to float first, so the division is not integer
    // division. A zero side yields Infinity, or NaN when both are zero.
    DisplayMetrics displayMetrics = Words2Application.getInstance().getResources().getDisplayMetrics();
    float width = displayMetrics.widthPixels;
    float height = displayMetrics.heightPixels;
    float aspectRatio = height > width ?  (height / width) : (width / height);

    extraAttributes.put("request.custom.aspectRatio", aspectRatio);

    return extraAttributes;
  }

  /**
   * Unlike the attributes above, this list does not depend on app state; the blank-line groups
   * have no effect on the returned order.
   */
  public static ArrayList<String> getPostAuthEOSOptimizations() {
    ArrayList<String> optimizations = new ArrayList<String>();

    optimizations.add("wwf2_native_lobby_ads");

    optimizations.add("wwf2_mopub_improvements");
    optimizations.add("wwf2_banner_improvements");
    optimizations.add("wwf2_interstitial_showprecachedonly");
    optimizations.add("wwf2_interstitial_continue_loading");
    optimizations.add("wwf2_moat_support");

    optimizations.add("wwf2_eng_discover");
    optimizations.add("wwf2_loc_discover");
    optimizations.add("wwf2_sms_invite");
    optimizations.add("wwf2_gb_celebratory_moment");
    optimizations.add("wwf2_hindsight_v3");
    optimizations.add("wwf2_noturn_ux");

    optimizations.add("wwf2_prestitial");
    optimizations.add("wwf2_migration_new_sku_dialog");    

    optimizations.add("wwf2_weekly_challenge");
    optimizations.add("wwf2_weekly_challenge_badges");
    optimizations.add("wwf2_react_discover");
    optimizations.add("wwf2_create_game_contacts");
    optimizations.add("wwf2_badge_friendslist_ordering");

    optimizations.add("wwf2_afterturn_lapser_invite");
    optimizations.add("wwf2_lapser_create_invite");
    optimizations.add("wwf2_create_badge_friendslist");

    optimizations.add("wwf2_android_rich_notifs");
    optimizations.add("wwf2_referrals_events");
    optimizations.add("wwf2_zade_tracking");
    optimizations.add("wwf2_amazon_prebid");
    optimizations.add("wwf2_xpromo_client");
    optimizations.add("newwords_rate_this_app");

    optimizations.add("wwf2_gameboard_tech");
    optimizations.add("wwf2_wordstrength");
    optimizations.add("wwf2_show_ad_before_eog");

    optimizations.add("wwf2_gmo");

    optimizations.add("wwf2_referral_sender");
    optimizations.add("wwf2_referral_recipient");

    return optimizations;
  }

  public static Map<String, Object> getWarmLaunchEOSAttributes() {
    return new HashMap<>();
  }

  public static ArrayList<String> getWarmLaunchEOSOptimizations() {
    return new ArrayList<>();
  }
}
