/*
 * Holds the remote settings of the streaks feature, read from the "wwf3_streaks" optimization of
 * the EOS manager. These are an on switch, where streaks may show, the streak length and minute
 * thresholds, and per-language text for the info dialog. The constructor reads them once through
 * initialize(), which keeps the field defaults when no optimization exists. clearData() drops them
 * back to defaults but with the feature switched off. Callers only read through the getters, and
 * several of them also require the feature to be enabled.
 */
package com.meldelix.wwf3.streaks.domain;

import android.text.TextUtils;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class StreaksEOSConfig extends EOSConfig {
  private EOSManager eosManager;

  /**
   * Starts true, so the feature counts as on until the optimization or clearData() says otherwise.
   */
  private boolean enabled = true;
  private boolean showOnProfile;
  private boolean showOnFriendsProfile;
  private boolean showOnEog;
  private int showStreakThreshold = 2;
  private int showHourglassThresholdMinutes = 180;
  /**
   * Holds an empty text for every language until the optimization exists, matching the "{}"
   * default in initialize().
   */
  private StreaksInfoDialogOverrideData infoDialogOverride = parseInfoDialogOverride("{}");

  @Inject
  StreaksEOSConfig(EOSManager eosManager, EventBus eventBus) {
    super(eventBus);
    this.eosManager = eosManager;
    initialize();
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean showOnProfile() {
    return isEnabled() && showOnProfile;
  }

  public boolean showOnFriendsProfile() {
    return isEnabled() && showOnFriendsProfile;
  }

  public boolean showOnEog() {
    return showOnEog;
  }

  public int getShowStreakThreshold() {
    return showStreakThreshold;
  }

  public int getShowHourglassThresholdMinutes() {
    return showHourglassThresholdMinutes;
  }

  /**
   * Maps a two-letter code to its override text. "gb" falls back to the English text when its own
   * is null or empty, and any other unlisted code yields "". A null language throws
   * NullPointerException, as any switch on a String does.
   */
  public String getInfoDialogDescriptionOverrideText(final String language) {
    switch (language) {
      case "en":
        return infoDialogOverride.descriptionOverrideEN();
      case "de":
        return infoDialogOverride.descriptionOverrideDE();
      case "gb":
        String descriptionOverrideGB = infoDialogOverride.descriptionOverrideGB();
        return !TextUtils.isEmpty(descriptionOverrideGB)
            ? descriptionOverrideGB
            : infoDialogOverride.descriptionOverrideEN();
      case "fr":
        return infoDialogOverride.descriptionOverrideFR();
      case "it":
        return infoDialogOverride.descriptionOverrideIT();
      case "pt":
        return infoDialogOverride.descriptionOverridePT();
      case "es":
        return infoDialogOverride.descriptionOverrideES();
      default:
        return "";
    }
  }

  @Override
  public void initialize() {
    super.initialize();
    Optimization optimization = eosManager.getOptimization("wwf3_streaks");
    // Without the optimization every field keeps its current value, so the field initializers, or
    // the values clearData() set, stay in force.
    if (optimization != null) {
      enabled = EOSManager.getOptimizationVariable(optimization, "enabled", true);
      showOnProfile = EOSManager.getOptimizationVariable(optimization, "show_on_profile", false);
      showOnFriendsProfile =
          EOSManager.getOptimizationVariable(optimization, "show_on_friends_profile", false);
      showOnEog = EOSManager.getOptimizationVariable(optimization, "show_on_eog", false);
      showStreakThreshold =
          EOSManager.getOptimizationVariable(optimization, "show_streak_threshold_value", 2);
      showHourglassThresholdMinutes =
          EOSManager.getOptimizationVariable(
              optimization, "show_hourglass_threshold_minutes", 3 * 60);
      infoDialogOverride =
          parseInfoDialogOverride(
              EOSManager.getOptimizationVariable(optimization, "dialog_override_text", "{}"));
    }
  }

  private static StreaksInfoDialogOverrideData parseInfoDialogOverride(final String jsonString) {
    // A null string yields a null override object rather than an empty one.
    if (jsonString == null) {
      return null;
    }
    try {
      JSONObject jsonObject = new JSONObject(jsonString);
      // optString returns "" for a missing key, so a JSON object lacking a language still parses
      // and that language gets empty text.
      String enOverride = jsonObject.optString("en");
      String gbOverride = jsonObject.optString("gb");
      String deOverride = jsonObject.optString("de");
      String frOverride = jsonObject.optString("fr");
      String itOverride = jsonObject.optString("it");
      String ptOverride = jsonObject.optString("pt");
      String esOverride = jsonObject.optString("es");
      return StreaksInfoDialogOverrideData.builder()
          .descriptionOverrideEN(enOverride)
          .descriptionOverrideGB(gbOverride)
          .descriptionOverrideDE(deOverride)
          .descriptionOverrideFR(frOverride)
          .descriptionOverrideIT(itOverride)
          .descriptionOverridePT(ptOverride)
          .descriptionOverrideES(esOverride)
          .build();
    } catch (JSONException e) {
      // Malformed JSON does not propagate; the result leaves every language unset, and the
      // @Nullable getters then return null.
      return StreaksInfoDialogOverrideData.builder().build();
    }
  }

  @Override
  public void clearData() {
    super.clearData();
    // Unlike the field default, this switches the feature off. isEnabled() and every getter gated
    // on it then return false until initialize() finds the optimization again. infoDialogOverride
    // is left as it was.
    enabled = false;
    showOnProfile = false;
    showOnFriendsProfile = false;
    showOnEog = false;
    showStreakThreshold = 2;
    showHourglassThresholdMinutes = 3 * 60;
  }
}
