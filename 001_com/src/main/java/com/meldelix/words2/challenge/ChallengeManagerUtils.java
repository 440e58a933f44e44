/*
 * Static helpers for challenge text and configuration. The replaceTokens overloads fill
 * placeholders such as {goal} and {progress} in display strings, and getProgress supplies the
 * capped ratio behind the percentage tokens. The extract helpers read typed values from a config
 * map and fall back to a caller-given default when a key is absent or holds the wrong type.
 */
package com.meldelix.words2.challenge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.utils.Localize;
import com.meldelix.wwf2.free.R;

import java.util.Map;

public class ChallengeManagerUtils implements ChallengeManagerConstants {
    private static W2BadgeManager badgeManager;

    public static void setBadgeManager(W2BadgeManager badgeManager) {
        ChallengeManagerUtils.badgeManager = badgeManager;
    }

    /**
     * Each token is replaced wherever it occurs, and {progress} cannot match inside
     * {progress_percentage} because the closing brace differs, so the order of replacement is
     * harmless. For progress 3 and goal 4, {progress_percentage} becomes 75; a null text returns
     * null.
     */
    public static String replaceTokens(String text, long progress, long goal, long lastweekProgress, long lastweekGoal) {
        String replacedString = text;
        if (replacedString != null) {
            if (replacedString.contains("{goal}")) {
                replacedString = replacedString.replace("{goal}", Long.toString(goal));
            }
            if (replacedString.contains("{progress}")) {
                replacedString = replacedString.replace("{progress}", Long.toString(progress));
            }
            if (replacedString.contains("{progress_percentage}")) {
                replacedString = replacedString.replace("{progress_percentage}", Long.toString((long)(getProgress(progress, goal) * 100)));
            }
            if (replacedString.contains("{last_week_progress}")) {
                replacedString = replacedString.replace("{last_week_progress}", Long.toString(lastweekProgress));
            }
            if (replacedString.contains("{last_week_goal}")) {
                replacedString = replacedString.replace("{last_week_goal}", Long.toString(lastweekGoal));
            }
        }
        return replacedString;
    }

    public static String replaceTokens(String text, long progress, long goal) {
        String replacedString = text;
        if (replacedString != null) {
            if (replacedString.contains("{goal}")) {
                replacedString = replacedString.replace("{goal}", Long.toString(goal));
            }
            if (replacedString.contains("{progress}")) {
                replacedString = replacedString.replace("{progress}", Long.toString(progress));
            }
            if (replacedString.contains("{progress_percentage}")) {
                replacedString = replacedString.replace("{progress_percentage}", Long.toString((long)(getProgress(progress, goal) * 100)));
            }
        }
        return replacedString;
    }

    /**
     * Applies the three-argument replacement first and then {subtype}; subType must not be null
     * when the text holds that token, since String.replace rejects a null replacement.
     */
    public static String replaceTokens(String text, long progress, long goal, String subType) {
        String replacedString = replaceTokens(text, progress, goal);
        if (replacedString != null) {
            if (replacedString.contains("{subtype}")) {
                replacedString = replacedString.replace("{subtype}", subType);
            }
        }
        return replacedString;
    }

    /**
     * Unlike the long overloads, this one takes the percentage as given instead of deriving it
     * from a ratio.
     */
    public static String replaceTokens(String text, int percentage, int completedGoals, int totalGoals) {
        String replacedString = text;
        if (replacedString != null) {
            if (replacedString.contains("{progress_percentage}")) {
                replacedString = replacedString.replace("{progress_percentage}", Integer.toString(percentage));
            }
            if (replacedString.contains("{total_goals}")) {
                replacedString = replacedString.replace("{total_goals}", Long.toString(totalGoals));
            }
            if (replacedString.contains("{completed_goals}")) {
                replacedString = replacedString.replace("{completed_goals}", Long.toString(completedGoals));
            }
        }
        return replacedString;
    }

    /**
     * For example, 0xFF8800 becomes #FF8800; every 0x in the string is replaced, and text without
     * 0x comes back unchanged.
     */
    public static String convertIOSColorToAndroid(@NonNull String iosColor) {
        String result = iosColor;

        if (iosColor.contains("0x")) {
            result = iosColor.replace("0x", "#");
        }

        return result;
    }

    /**
     * A goal of zero or less yields 0 and avoids dividing by zero; the ratio is capped at 1, so
     * progress 6 against goal 4 gives 1.0 rather than 1.5.
     */
    public static float getProgress(long progress, long goal) {
        if (goal <= 0l) {
            return 0f;
        } else {
            return Math.min((float) progress / (float) goal, 1.0f);
        }
    }

    /**
     * Formats the abbreviated time left until the controller's end time and inserts it into the
     * localized time-remaining string; this needs the application instance.
     */
    public static String getTimeLeft(ChallengeController challengeController) {
        String timeLeft = Localize.getAbbreviatedElapsedTimeUtilEvent(Words2Application.getInstance(), challengeController.getEndTime().getTime());
        return Words2Application.getInstance().getString(R.string.weekly_challenge_dialog_time_remaining, timeLeft);
    }

    /**
     * Returns the fallback when the key is absent, maps to null, or holds a value that is not a
     * fieldClass instance; for example, an Integer 5 requested as String gives the fallback.
     */
    public static <T> T extractField(@NonNull Map<String, Object> contentConfig, @NonNull String fieldName, @Nullable T fallbackValue, @NonNull Class<T> fieldClass) {
        T field = fallbackValue;
        Object rawValue = contentConfig.get(fieldName);
        if (rawValue != null) {
            try {
                field = fieldClass.cast(rawValue);
            } catch (ClassCastException e) {
                // keep the fallback value
            }
        }
        return field;
    }

    /**
     * Since extractField accepts only String values, a number stored as a Long yields the
     * fallback, just as an empty or unparsable string does; "42" gives 42.
     */
    public static long extractLong(@NonNull Map<String, Object> contentConfig, @NonNull String fieldName, long fallbackValue) {
        // The value is read as a String and parsed to a long
        String field = extractField(contentConfig, fieldName, null, String.class);
        if (!TextUtils.isEmpty(field)) {
            try {
                fallbackValue = Long.parseLong(field);
            } catch (NumberFormatException e) {
                // keep the fallback value
            } catch (ClassCastException e) {
                // keep the fallback value
            }
        }
        return fallbackValue;
    }

    /**
     * Prefers the platform override key, so header_android is tried before header; a missing or
     * null override falls back to the plain key, and a non-map value fails the cast.
     */
    public static Map<String, Object> tryGetDataWithOverrideKey(@NonNull Map<String, Object> contentConfig, String contentName) {
        Map<String, Object> valueContent = (Map<String, Object>) contentConfig.get(contentName +"_android");
        if (valueContent == null) {
            valueContent = (Map<String, Object>) contentConfig.get(contentName);
        }
        return valueContent;
    }
}
