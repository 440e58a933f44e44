/*
 * Static helpers for challenge text and data: filling placeholder tokens in localized templates,
 * computing capped progress, and reading typed values from loosely typed maps with fallbacks.
 * Every token overload returns null for a null template and replaces each token wherever it
 * appears. Goal descriptions pick one of four string resources and pass it through the subtype
 * overload, which itself reuses the goal-and-progress overload.
 */
package com.meldelix.words2.challenge.domain;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.challenge.data.ChallengeGoalType;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf2.free.R;

import java.util.Map;

public class ChallengeManagerUtils implements ChallengeManagerConstants {
  private static W2BadgeManager badgeManager;
  public static void setBadgeManager(W2BadgeManager _badgeManager) {
    badgeManager = _badgeManager;
  }

  /**
   * Adds last-week tokens to the three of the short form; for example total 30 and target 40 fill
   * {goal} with "40", {progress} with "30" and {progress_percentage} with "75".
   */
  public static String replaceTokens(String data, long totalProgress , long targetProgress, long lastWeekProgress, long lastWeekTargetProgress) {
    if (data == null) {
      return null;
    }

    // Perform our order dependent replacements
    if (data.contains("{goal}")) data = data.replace("{goal}", Long.toString(targetProgress));
    if (data.contains("{progress}")) data = data.replace("{progress}", Long.toString(totalProgress));
    // getProgress caps at 1 and returns 0 for a non-positive target, so with non-negative progress
    // the percentage stays within 0 to 100, and the cast truncates, e.g. 1 of 3 gives 33.
    if (data.contains("{progress_percentage}")) data = data.replace("{progress_percentage}", Long.toString((long)(getProgress(totalProgress, targetProgress) * 100)));
    if (data.contains("{last_week_progress}")) data = data.replace("{last_week_progress}", Long.toString(lastWeekProgress));
    if (data.contains("{last_week_goal}")) data = data.replace("{last_week_goal}", Long.toString(lastWeekTargetProgress));

    return data;
  }

  public static String replaceTokens(String data, long totalProgress, long targetProgress) {
    if (data == null) {
      return null;
    }

    // Perform our order dependent replacements
    if (data.contains("{goal}")) data = data.replace("{goal}", Long.toString(targetProgress));
    if (data.contains("{progress}")) data = data.replace("{progress}", Long.toString(totalProgress));
    if (data.contains("{progress_percentage}")) data = data.replace("{progress_percentage}", Long.toString((long)(getProgress(totalProgress, targetProgress) * 100)));

    return data;
  }

  /**
   * Fills goal and progress tokens first, then {subtype}; a null template stays null.
   */
  public static String replaceTokens(String data, long totalProgress , long targetProgress, String subtype) {
    data = replaceTokens(data, totalProgress, targetProgress);

    if (data == null) {
      return null;
    }

    if (data.contains("{subtype}")) data = data.replace("{subtype}", subtype);
    return data;
  }

  /**
   * Here the percentage is passed in rather than computed; for example 60, 3 and 5 fill "60", "3"
   * completed and "5" total.
   */
  public static String replaceTokens(String data, int totalProgressPercentage , int completedGoals, int numTotalGoals) {
    if (data == null) {
      return null;
    }

    // Perform our order dependent replacements
    if (data.contains("{progress_percentage}")) data = data.replace("{progress_percentage}", Integer.toString(totalProgressPercentage));
    if (data.contains("{total_goals}")) data = data.replace("{total_goals}", Long.toString(numTotalGoals));
    if (data.contains("{completed_goals}")) data = data.replace("{completed_goals}", Long.toString(completedGoals));

    return data;
  }

  /**
   * Replaces every "0x", e.g. "0xFF8800" becomes "#FF8800"; strings without it come back
   * unchanged.
   */
  public static String convertIOSColorToAndroid(@NonNull String color){
    String androidColor = color;
    if(color.contains("0x")){
      androidColor = color.replace("0x", "#");
    }
    return androidColor;
  }

  /**
   * Returns a fraction from 0 to 1 for non-negative inputs: 10 of 40 gives 0.25, 50 of 40 gives 1,
   * and a target of zero or less gives 0 without dividing.
   */
  public static float getProgress(long totalProgress , long targetProgress) {
    if (targetProgress <= 0) return 0;
    return Math.min((float) totalProgress / (float) targetProgress, 1);
  }

  public static String getTimeLeft(ChallengeController controller) {
    // Formats the time left until the controller's end time in abbreviated form and wraps it in
    // the localized time-remaining string, using the application instance as context.
    String timeLeftString = Localize.getAbbreviatedElapsedTimeUtilEvent(Words2Application.getInstance(), controller.getEndTime().getTime());
    return Words2Application.getInstance().getString(R.string.weekly_challenge_dialog_time_remaining, timeLeftString);
  }

  /**
   * A missing key, a null value or a value of another type all give the default, since the cast
   * exception is caught.
   */
  public static <T> T extractField(@NonNull Map<String, Object> data, @NonNull String key, @Nullable T defaultValue, @NonNull Class<T> type) {
    T result = defaultValue;
    Object obj = data.get(key);
    if (obj != null) {
      try {
        result = type.cast(obj);
      } catch (ClassCastException e) {
        // Do nothing - we've already initialized our fallback value
      }
    }
    return result;
  }

  public static long extractLong(@NonNull Map<String, Object> data, @NonNull String key, long defaultValue) {
    // Only String values are parsed: "42" gives 42, while a stored numeric object, an empty string
    // or "4x2" all fall back to the default.
    final String value = extractField(data, key, null, String.class);
    long result = defaultValue;
    if (!TextUtils.isEmpty(value)) {
      try {
        result = Long.parseLong(value);
      } catch (ClassCastException | NumberFormatException e) {
        // Keep result as defaultValue if exception thrown
      }
    }
    return result;
  }

  public static double extractDouble(@NonNull Map<String, Object> data, @NonNull String key, double defaultValue) {
    // Same rules as extractLong: "2.5" gives 2.5, and non-strings, empty or unparsable text give
    // the default.
    final String value = extractField(data, key, null, String.class);
    double result = defaultValue;
    if (!TextUtils.isEmpty(value)) {
      try {
        result = Double.parseDouble(value);
      } catch (ClassCastException | NumberFormatException e) {
        // Keep result as defaultValue if exception thrown
      }
    }
    return result;
  }

  /**
   * An entry with the "_android" suffix wins over the plain key, e.g. key "promo" checks
   * "promo_android" and then "promo"; null when neither exists.
   */
  public static Map<String, Object> tryGetDataWithOverrideKey(@NonNull Map<String, Object> data, String key) {
    //Check data for key specific to Android
    Map<String, Object> customData = (Map) data.get(key + "_android");
    //If there's no Android specific key, use the default key
    if (customData == null) {
      customData = (Map) data.get(key);
    }
    return customData;
  }

  @Nullable
  public static Map<String, Object> getSponsoredLocalizedCustomViewData(String locale, Map<String, Object> baseCustomViewData, String key, boolean includeRegional) {
    if (includeRegional && !MapUtils.isEmpty(baseCustomViewData)) {
      Map<String, Object> customData = tryGetDataWithOverrideKey(baseCustomViewData, key);
      if (!MapUtils.isEmpty(customData)) {
        return tryGetDataWithOverrideKey(customData, locale);
      }
    }
    return null;
  }

  public static String getGoalDescriptionText(ChallengeGoalController mGoal, Context context) {
    ChallengeGoalType goalType = mGoal.getType();
    boolean hasSubType = mGoal.hasSubtype();
    boolean usePlural = mGoal.shouldUsePluralCopy();

    // Get string id for the progress string we want to use.
    int resourceId;
    // Two flags choose among four resources: plural or singular, each with or without a subtype.
    if (usePlural) {
      resourceId = hasSubType ? goalType.getGoalStringPluralSubtypeResId() : goalType.getGoalStringPluralResId();
    } else {
      resourceId = hasSubType ? goalType.getGoalStringSubtypeResId() : goalType.getGoalStringResId();
    }

    // Replace the tokens
    String goalSubtype = mGoal.getSubtype();
    // Uppercased only when present; null or empty passes through unchanged.
    if(!TextUtils.isEmpty(goalSubtype)){
      goalSubtype = goalSubtype.toUpperCase();
    }
    return ChallengeManagerUtils.replaceTokens(context.getString(resourceId),
      mGoal.getCurrentProgress(), mGoal.getTargetProgress(), goalSubtype);
  }
}
