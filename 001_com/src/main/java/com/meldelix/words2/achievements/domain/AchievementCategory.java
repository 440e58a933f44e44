/*
 * Fixed set of achievement categories, each tying together a title string, an icon drawable, a
 * lowercase identifier and a color resource. Category strings from the data are turned into a
 * value by getAchievementCategoryForIdentifier, which falls back to INVALID.
 */
package com.meldelix.words2.achievements.domain;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.meldelix.wwf2.free.R;

public enum AchievementCategory {

    ALL(R.string.achievements_category_all_title,
            R.drawable.icon,
            "all",
            R.color.achievement_category_color_all),

    GAMES(R.string.achievements_category_games_title,
            R.drawable.icon,
            "games",
            R.color.achievement_category_color_games),

    WORDS(R.string.achievements_category_words_title,
            R.drawable.icon,
            "words",
            R.color.achievement_category_color_words),

    FRIENDS(R.string.achievements_category_friends_title,
            R.drawable.icon,
            "friends",
            R.color.achievement_category_color_friends),

    TRIALS(R.string.achievements_category_trials_title,
            R.drawable.icon,
            "trials",
            R.color.achievement_category_color_trials),

    /**
     * INVALID has resource id 0 for its title and icon and an empty identifier, and it borrows the
     * trials color.
     */
    INVALID(0,
            0,
            "",
            R.color.achievement_category_color_trials);

    @StringRes private final int title;
    @DrawableRes private final int icon;
    /**
     * Key that category strings are matched against, ignoring case.
     */
    private final String identifier;
    @ColorRes private final int color;

    AchievementCategory(@StringRes int title, @DrawableRes int icon, String identifier, @ColorRes int color) {
        this.title = title;
        this.icon = icon;
        this.identifier = identifier;
        this.color = color;
    }

    @ColorRes
    public final int getColor() {
        return this.color;
    }

    @StringRes
    public final int getTitle() {
        return this.title;
    }

    @DrawableRes
    public final int getIcon() {
        return this.icon;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    /**
     * This is a linear search over all values, INVALID included, so "GAMES" matches GAMES. A null
     * or unknown identifier matches nothing and yields INVALID, so the result is never null.
     */
    public static AchievementCategory getAchievementCategoryForIdentifier(String identifier) {
        for (AchievementCategory category : AchievementCategory.values()) {
            if (category.getIdentifier().equalsIgnoreCase(identifier)) {
                return category;
            }
        }

        return INVALID;
    }
}
