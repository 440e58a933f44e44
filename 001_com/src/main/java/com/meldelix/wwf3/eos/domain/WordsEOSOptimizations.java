/*
 * Builds the optimization name lists and request attribute maps for the pre-auth, warm-launch and
 * post-auth stages, with each static method returning a fresh collection per call. The name lists
 * are fixed literals. The two attribute methods read live state from Words2Application,
 * W2ComponentProvider, LocalizationManager, Android settings and build info. The pre-auth
 * attributes carry only the UI language and the device id. The post-auth attributes add game
 * counts, screen aspect ratio, region, language and OS level, so the game center and user center
 * must be reachable through the application and the provider.
 */
package com.meldelix.wwf3.eos.domain;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.localization.domain.LocalizationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WordsEOSOptimizations {

  public static ArrayList<String> getPreAuthEOSOptimizations() {
    ArrayList<String> preAuthEosOptimizations = new ArrayList<>();
    preAuthEosOptimizations.add("wwf3_zis_auth");
    preAuthEosOptimizations.add("all_games_mmp_config");
    return preAuthEosOptimizations;
  }

  public static Map<String, Object> getPreAuthEosAttributes() {
    HashMap<String, Object> preAuthEosAttributes = new HashMap<>();
    // The client UI language code is sent here and again, under the same key, in the post-auth
    // map.
    preAuthEosAttributes.put("request.custom.client_language", LocalizationManager.getDeviceUIGameLanguageCode());
    // ANDROID_ID is read from Settings.Secure through the application's content resolver, so
    // Words2Application.getInstance() must already be set.
    preAuthEosAttributes.put("request.custom.device_id",
        Settings.Secure.getString(Words2Application.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
    return preAuthEosAttributes;
  }

  /**
   * wwf3_personal_goal_list is fetched at warm launch and is also listed in the post-auth set.
   */
  public static ArrayList<String> getWarmLaunchEOSOptimizations() {
    ArrayList<String> warmLaunchEosOptimizations = new ArrayList<>();
    warmLaunchEosOptimizations.add("wwf3_personal_goal_list");
    return warmLaunchEosOptimizations;
  }

  public static ArrayList<String> getPostAuthEOSOptimizations() {
    ArrayList<String> postAuthEosOptimizations = new ArrayList<>();
    postAuthEosOptimizations.add("wwf2_zade_banner_hidden_load");
    postAuthEosOptimizations.add("wwf2_banner_improvements");
    postAuthEosOptimizations.add("wwf3_zade_adretry");
    postAuthEosOptimizations.add("wwf_zade_adaptive_banner_size");
    postAuthEosOptimizations.add("wwf2_sms_invite");
    postAuthEosOptimizations.add("wwf2_heat_map");
    postAuthEosOptimizations.add("wwf3_word_finder_tuning");
    postAuthEosOptimizations.add("wwf2_prestitial");
    postAuthEosOptimizations.add("wwf2_android_rich_notifs");
    postAuthEosOptimizations.add("wwf2_zade_tracking");
    postAuthEosOptimizations.add("wwf2_zade_mediator");
    postAuthEosOptimizations.add("wwf2_zade_banner");
    postAuthEosOptimizations.add("wwf2_zade_interstitial");
    postAuthEosOptimizations.add("wwf2_zade_interstitial_continue_loading");
    postAuthEosOptimizations.add("wwf2_gameboard_debug");
    postAuthEosOptimizations.add("wwf2_show_ad_before_eog");
    postAuthEosOptimizations.add("wwf3_referral_sender_v3");
    postAuthEosOptimizations.add("wwf3_referral_recipient_v3");
    postAuthEosOptimizations.add("wwf3_rn_referral");
    postAuthEosOptimizations.add("wwf2_motd");
    postAuthEosOptimizations.add("wwf2_entry_notif_v2_1");
    postAuthEosOptimizations.add("wwf3_full_gamelist_gameboard_simulation");
    postAuthEosOptimizations.add("wwf2_reconcile_games");
    postAuthEosOptimizations.add("wwf2_compliance");
    postAuthEosOptimizations.add("wwf2_wotd_local_notif");
    postAuthEosOptimizations.add("wwf3_onboarding");
    postAuthEosOptimizations.add("wwf3_achievements");
    postAuthEosOptimizations.add("wwf3_word_finder");
    postAuthEosOptimizations.add("wwf3_word_finder_tuning");
    postAuthEosOptimizations.add("wwf3_rn_solochallenge");
    postAuthEosOptimizations.add("wwf3_rn_inline_notifs");
    postAuthEosOptimizations.add("wwf3_personal_goal_list");
    postAuthEosOptimizations.add("wwf3_zis_security_challenge");
    postAuthEosOptimizations.add("all_games_mmp_config");
    return postAuthEosOptimizations;
  }

  public static Map<String, Object> getPostAuthEOSAttributes() {
    HashMap<String, Object> postAuthEosAttributes = new HashMap<>();

    // Both game counts are read first, before the display and locale lookups; the your-turn count
    // is stored last, under num_your_turn_games.
    int numActiveGames = Words2Application.getInstance().getGameCenter().getActiveGames();
    int numYourTurnGames = Words2Application.getInstance().getGameCenter().getYourTurnGameCount();
    postAuthEosAttributes.put("request.custom.num_active_games", numActiveGames);

    // Add aspect ratio
    DisplayMetrics displaymetrics = Words2Application.getInstance().getResources().getDisplayMetrics();
    // Pixel sizes are copied to float so the division below keeps its fraction; int division would
    // truncate it.
    float width = displaymetrics.widthPixels;
    float height = displaymetrics.heightPixels;

    float aspectRatio = width / height;
    // Dividing the longer side by the shorter makes the ratio independent of orientation: a
    // 1080x1920 portrait screen gives 1920/1080 ≈ 1.78, and a 1920x1080 landscape screen gives the
    // same.
    if (height > width) {
      aspectRatio = height / width;
    }
    postAuthEosAttributes.put("request.custom.aspectRatio", aspectRatio);

    // Add country
    String country = W2ComponentProvider.get().provideUserCenter().getUserPreferences().getGeoRegion();
    // A null or empty region leaves the country key out of the map rather than sending an empty
    // value.
    if(!TextUtils.isEmpty(country)) {
      // Locale.ENGLISH keeps lowercasing independent of the device locale, whose case rules (such
      // as the Turkish dotted and dotless i) could otherwise change letters.
      postAuthEosAttributes.put("request.custom.country", country.toLowerCase(Locale.ENGLISH));
    }

    // Add language
    postAuthEosAttributes.put("request.custom.language", LocalizationManager.getDeviceDefaultGameLanguage().toLanguageAndCountryCode());

    // Add OS version
    postAuthEosAttributes.put("request.custom.osVersion", Build.VERSION.SDK_INT);
    // The language entry above combines language and country codes from the device default game
    // language, while this key holds the UI game language code.
    postAuthEosAttributes.put("request.custom.client_language", LocalizationManager.getDeviceUIGameLanguageCode());

    // Add the number of your turn games
    postAuthEosAttributes.put("request.custom.num_your_turn_games", numYourTurnGames);
    return postAuthEosAttributes;
  }
}
