/*
 * Enumerates every leaderboard the app can show: each language, plus an all-languages aggregate,
 * has one constant per Filter metric. Each constant carries its metric's parameter string, a
 * locale code, a localized language name and two flag drawables. Per-language constants derive
 * these from Game.GameLanguage and aggregate ones from LocalizationManager, all while the enum
 * class is first initialized. getLeaderboard looks a constant up by locale code and the two metric
 * flags, falling back to LeaderboardManager.DEFAULT_LEADERBOARD.
 */
package com.meldelix.words2.leaderboard;

import android.content.Context;
import android.support.annotation.DrawableRes;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.localization.domain.LocalizationManager;

public enum Leaderboard {
    /**
     * Within each language block the order is this-week total, this-week average, last-week total,
     * last-week average; getLeaderboard depends on this order, so a new block must keep it.
     */
    ENGLISH_THIS_WEEK_TOTAL_POINTS(Filter.TW_TotalPts, Game.GameLanguage.ENGLISH),
    ENGLISH_THIS_WEEK_AVERAGE_WORD_POINTS(Filter.TW_AveragePts, Game.GameLanguage.ENGLISH),
    ENGLISH_LAST_WEEK_TOTAL_POINTS(Filter.LW_TotalPts, Game.GameLanguage.ENGLISH),
    ENGLISH_LAST_WEEK_AVERAGE_WORD_POINTS(Filter.LW_AveragePts, Game.GameLanguage.ENGLISH),

    ITALIAN_THIS_WEEK_TOTAL_POINTS(Filter.TW_TotalPts, Game.GameLanguage.ITALIAN),
    ITALIAN_THIS_WEEK_AVERAGE_WORD_POINTS(Filter.TW_AveragePts, Game.GameLanguage.ITALIAN),
    ITALIAN_LAST_WEEK_TOTAL_POINTS(Filter.LW_TotalPts, Game.GameLanguage.ITALIAN),
    ITALIAN_LAST_WEEK_AVERAGE_WORD_POINTS(Filter.LW_AveragePts, Game.GameLanguage.ITALIAN),

    SPANISH_THIS_WEEK_TOTAL_POINTS(Filter.TW_TotalPts, Game.GameLanguage.SPANISH),
    SPANISH_THIS_WEEK_AVERAGE_WORD_POINTS(Filter.TW_AveragePts, Game.GameLanguage.SPANISH),
    SPANISH_LAST_WEEK_TOTAL_POINTS(Filter.LW_TotalPts, Game.GameLanguage.SPANISH),
    SPANISH_LAST_WEEK_AVERAGE_WORD_POINTS(Filter.LW_AveragePts, Game.GameLanguage.SPANISH),

    PORTUGUESE_THIS_WEEK_TOTAL_POINTS(Filter.TW_TotalPts, Game.GameLanguage.PORTUGUESE),
    PORTUGUESE_THIS_WEEK_AVERAGE_WORD_POINTS(Filter.TW_AveragePts, Game.GameLanguage.PORTUGUESE),
    PORTUGUESE_LAST_WEEK_TOTAL_POINTS(Filter.LW_TotalPts, Game.GameLanguage.PORTUGUESE),
    PORTUGUESE_LAST_WEEK_AVERAGE_WORD_POINTS(Filter.LW_AveragePts, Game.GameLanguage.PORTUGUESE),

    FRENCH_THIS_WEEK_TOTAL_POINTS(Filter.TW_TotalPts, Game.GameLanguage.FRENCH),
    FRENCH_THIS_WEEK_AVERAGE_WORD_POINTS(Filter.TW_AveragePts, Game.GameLanguage.FRENCH),
    FRENCH_LAST_WEEK_TOTAL_POINTS(Filter.LW_TotalPts, Game.GameLanguage.FRENCH),
    FRENCH_LAST_WEEK_AVERAGE_WORD_POINTS(Filter.LW_AveragePts, Game.GameLanguage.FRENCH),

    GERMAN_THIS_WEEK_TOTAL_POINTS(Filter.TW_TotalPts, Game.GameLanguage.GERMAN),
    GERMAN_THIS_WEEK_AVERAGE_WORD_POINTS(Filter.TW_AveragePts, Game.GameLanguage.GERMAN),
    GERMAN_LAST_WEEK_TOTAL_POINTS(Filter.LW_TotalPts, Game.GameLanguage.GERMAN),
    GERMAN_LAST_WEEK_AVERAGE_WORD_POINTS(Filter.LW_AveragePts, Game.GameLanguage.GERMAN),

    ENGLISH_GB_THIS_WEEK_TOTAL_POINTS(Filter.TW_TotalPts, Game.GameLanguage.ENGLISH_GB),
    ENGLISH_GB_THIS_WEEK_AVERAGE_WORD_POINTS(Filter.TW_AveragePts, Game.GameLanguage.ENGLISH_GB),
    ENGLISH_GB_LAST_WEEK_TOTAL_POINTS(Filter.LW_TotalPts, Game.GameLanguage.ENGLISH_GB),
    ENGLISH_GB_LAST_WEEK_AVERAGE_WORD_POINTS(Filter.LW_AveragePts, Game.GameLanguage.ENGLISH_GB),

    /**
     * The four aggregate constants share one locale code, name and flag pair, so getLeaderboard
     * tells them apart only by the metric flags.
     */
    AGGREGATE_THIS_WEEK_TOTAL_POINTS(Filter.TW_TotalPts,
            LocalizationManager.getLeaderboardAllLanguagesCode(),
            LocalizationManager.getLeaderboardAllLanguagesLocalizedName(),
            LocalizationManager.getLeaderboardAllLanguagesFlagLargeAssetName(),
            LocalizationManager.getLeaderboardAllLanguagesFlagSmallAssetName()),
    AGGREGATE_THIS_WEEK_AVERAGE_WORD_POINTS(Filter.TW_AveragePts,
            LocalizationManager.getLeaderboardAllLanguagesCode(),
            LocalizationManager.getLeaderboardAllLanguagesLocalizedName(),
            LocalizationManager.getLeaderboardAllLanguagesFlagLargeAssetName(),
            LocalizationManager.getLeaderboardAllLanguagesFlagSmallAssetName()),
    AGGREGATE_LAST_WEEK_TOTAL_POINTS(Filter.LW_TotalPts,
            LocalizationManager.getLeaderboardAllLanguagesCode(),
            LocalizationManager.getLeaderboardAllLanguagesLocalizedName(),
            LocalizationManager.getLeaderboardAllLanguagesFlagLargeAssetName(),
            LocalizationManager.getLeaderboardAllLanguagesFlagSmallAssetName()),
    AGGREGATE_LAST_WEEK_AVERAGE_WORD_POINTS(Filter.LW_AveragePts,
            LocalizationManager.getLeaderboardAllLanguagesCode(),
            LocalizationManager.getLeaderboardAllLanguagesLocalizedName(),
            LocalizationManager.getLeaderboardAllLanguagesFlagLargeAssetName(),
            LocalizationManager.getLeaderboardAllLanguagesFlagSmallAssetName());

    public final Filter filter;
    /**
     * Cached copy of filter.getParamValue(), set once in the constructor.
     */
    public final String filterParamValue;
    @DrawableRes
    public final int largeFlagIconResource;
    @DrawableRes
    public final int smallFlagIconResource;
    public final String localeCode;
    public final String localizedLanguageName;

    /**
     * Runs during enum initialization and reads the application context through
     * Words2Application.getInstance(), so that instance is needed whenever Leaderboard is first
     * used. valueOf maps to the other GameLanguage enum by constant name, so a Game.GameLanguage
     * constant with no same-named counterpart throws IllegalArgumentException here and the whole
     * enum fails to initialize.
     */
    Leaderboard(Filter filter, Game.GameLanguage language) {
        this(filter,
                language.toLanguageCode(),
                LocalizationManager.getLanguageString(Words2Application.getInstance().getApplicationContext(),
                        com.meldelix.words2.game.data.GameLanguage.valueOf(language.name())),
                language.getFlagLarge(),
                language.getFlagSmall());
    }

    /**
     * Used directly by the aggregate constants and, through the other constructor, by the
     * per-language ones.
     */
    Leaderboard(Filter filter, String localeCode, final String localizedLanguageName, @DrawableRes int largeFlagIconResource, @DrawableRes int smallFlagIconResource) {
        this.filter = filter;
        this.filterParamValue = this.filter.getParamValue();
        this.localeCode = localeCode;
        this.largeFlagIconResource = largeFlagIconResource;
        this.smallFlagIconResource = smallFlagIconResource;
        this.localizedLanguageName = localizedLanguageName;
    }

	/**
	 * isAverage and isLastWeek together identify the Filter, and getLeaderboard uses them as its
	 * two narrowing tests.
	 */
	public final boolean isAverage() {
        return this.filter == Filter.TW_AveragePts
                || this.filter == Filter.LW_AveragePts;
    }

	public final boolean isLastWeek() {
        return this.filter == Filter.LW_AveragePts
                || this.filter == Filter.LW_TotalPts;
    }

    /**
     * A locale code of "it" yields "it_leaderboard"; all four boards of one language share the
     * same value.
     */
    public final String getAnalyticsKingdom() {
        return String.format("%s_leaderboard", this.localeCode);
    }

	public final String getLocaleCode() {
		return localeCode;
	}

	public final String getLocalizedLanguageName() {
		return localizedLanguageName;
	}

		public final int getLargeFlagIconResource(Context context) {
		return largeFlagIconResource;
	}

    /**
     * A false flag excludes nothing; only a true flag narrows the search, so the first constant in
     * declaration order with a matching locale code wins. For "it", (false, false) gives
     * ITALIAN_THIS_WEEK_TOTAL_POINTS, (false, true) skips the this-week ones and gives
     * ITALIAN_LAST_WEEK_TOTAL_POINTS, (true, false) gives ITALIAN_THIS_WEEK_AVERAGE_WORD_POINTS
     * and (true, true) gives ITALIAN_LAST_WEEK_AVERAGE_WORD_POINTS.
     */
    public static Leaderboard getLeaderboard(String localeCode, boolean isAverage, boolean isLastWeek) {
        Leaderboard result;

        for (Leaderboard leaderboard : values()) {
            // Average filter match
            if (isAverage && !leaderboard.isAverage()) {
                continue;
            }

            // Last week filter match
            if (isLastWeek && !leaderboard.isLastWeek()) {
                continue;
            }

            // Leaderboard language match
            if (leaderboard.localeCode.equals(localeCode)) {
                result = leaderboard;
                return result;
            }
        }

        // An unknown or null locale code matches no constant, since equals on a stored code
        // returns false for it, so the search ends here.
        result = LeaderboardManager.DEFAULT_LEADERBOARD;
        return result;
    }

    /**
     * Leaderboard overall metrics
     */
    public enum Filter {
        /**
         * Each metric's string is returned by getParamValue and copied into
         * Leaderboard.filterParamValue.
         */
        TW_TotalPts("global_leaderboard_this_week_total_points"),
        TW_AveragePts("global_leaderboard_this_week_average_word_points"),
        LW_TotalPts("global_leaderboard_last_week_total_points"),
        LW_AveragePts("global_leaderboard_last_week_average_word_points");

        private Filter(String paramValue) {
            this.paramValue = paramValue;
        }

        public final String getParamValue() {
            return this.paramValue;
        }

        String paramValue;
    }
}
