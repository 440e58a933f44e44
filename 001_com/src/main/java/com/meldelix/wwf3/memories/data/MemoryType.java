/*
 * Defines each kind of memory the memories feature can surface, and binds each kind to the Android
 * resource ids that render it. Each constant supplies the same ten resources, split between a
 * games-list cell and a dialog. The three NOSTALGIA kinds share every visual resource and differ
 * only in their strings. The two RIVALRY kinds follow the same pattern with their own visuals.
 * UNKNOWN is the value that carries no resources at all.
 */
package com.meldelix.wwf3.memories.data;

import com.meldelix.wwf3.R;

/**
 * Callers read the constant's getters to style the cell and the dialog, so adding a kind means
 * supplying all ten resources in constructor order.
 */
public enum MemoryType {

    /**
     * Nostalgia kinds share the cell gradient, indicator colour, flashback logo, CTA colour and
     * dialog gradient; only the cell, badge and dialog strings change per kind.
     */
    NOSTALGIA_GAME_COMPLETES(R.drawable.nostalgia_cell_gradient,
                             R.color.nostalgia_games_list_cell_indicator,
                             R.string.nostalgia_game_completes_games_list_cell_copy,
                             R.string.nostalgia_game_completes_badge_copy,
                             R.drawable.logo_flashback_nostalgic,
                             R.string.nostalgia_game_completes_dialog_title,
                             R.string.nostalgia_game_completes_dialog_copy,
                             R.string.nostalgia_game_completes_dialog_cta,
                             R.color.dialog_cta_nostalgia,
                             R.drawable.nostalgia_dialog_gradient),
    NOSTALGIA_MOVES_PLAYED(R.drawable.nostalgia_cell_gradient,
                           R.color.nostalgia_games_list_cell_indicator,
                           R.string.nostalgia_moves_played_games_list_cell_copy,
                           R.string.nostalgia_moves_played_badge_copy,
                           R.drawable.logo_flashback_nostalgic,
                           R.string.nostalgia_moves_played_dialog_title,
                           R.string.nostalgia_moves_played_dialog_copy,
                           R.string.nostalgia_moves_played_dialog_cta,
                           R.color.dialog_cta_nostalgia,
                           R.drawable.nostalgia_dialog_gradient),
    NOSTALGIA_WORDS_PLAYED(R.drawable.nostalgia_cell_gradient,
                           R.color.nostalgia_games_list_cell_indicator,
                           R.string.nostalgia_words_played_games_list_cell_copy,
                           R.string.nostalgia_words_played_badge_copy,
                           R.drawable.logo_flashback_nostalgic,
                           R.string.nostalgia_words_played_dialog_title,
                           R.string.nostalgia_words_played_dialog_copy,
                           R.string.nostalgia_words_played_dialog_cta,
                           R.color.dialog_cta_nostalgia,
                           R.drawable.nostalgia_dialog_gradient),
    /**
     * Rivalry kinds swap every shared visual for its rivalry counterpart, so the two families can
     * be told apart at a glance.
     */
    RIVALRY_GAMES_WON(R.drawable.rivalry_cell_gradient,
                      R.color.rivalry_games_list_cell_indicator,
                      R.string.rivalry_games_won_games_list_cell_copy,
                      R.string.rivalry_games_won_badge_copy,
                      R.drawable.logo_flashback_rivalry,
                      R.string.rivalry_games_won_dialog_title,
                      R.string.rivalry_games_won_dialog_copy,
                      R.string.rivalry_games_won_dialog_cta,
                      R.color.dialog_cta_rivalry,
                      R.drawable.rivalry_dialog_gradient),
    RIVALRY_LONGEST_WIN_STREAK(R.drawable.rivalry_cell_gradient,
                               R.color.rivalry_games_list_cell_indicator,
                               R.string.rivalry_longest_win_streak_games_list_cell_copy,
                               R.string.rivalry_longest_win_streak_badge_copy,
                               R.drawable.logo_flashback_rivalry,
                               R.string.rivalry_longest_win_streak_dialog_title,
                               R.string.rivalry_longest_win_streak_dialog_copy,
                               R.string.rivalry_longest_win_streak_dialog_cta,
                               R.color.dialog_cta_rivalry,
                               R.drawable.rivalry_dialog_gradient),
    /**
     * Every slot is -1, which names no resource, so any code that resolves these ids through
     * Android Resources has to handle UNKNOWN before doing so.
     */
    UNKNOWN(-1, // mCellBackgroundResource
            -1, // mCellColorIndicatorResource
            -1, // mCellCopyTextResource
            -1, // mBadgeCopyTextResource
            -1, // mDialogLogoResource
            -1, // mDialogTitleTextResource
            -1, // mDialogCopyTextResource
            -1, // mDialogCtaTextResource
            -1, // mDialogCtaTextColorResource
            -1); // mDialogGradientResource

    /**
     * The first four fields drive the games-list cell: a background drawable, an indicator colour,
     * the cell text and the badge text.
     */
    private final int mCellBackgroundResource;
    private final int mCellColorIndicatorResource;
    private final int mCellCopyTextResource;
    private final int mBadgeCopyTextResource;
    /**
     * The remaining six fields drive the dialog: logo, title, body text, CTA label, CTA text
     * colour and the gradient behind it.
     */
    private final int mDialogLogoResource;
    private final int mDialogTitleTextResource;
    private final int mDialogCopyTextResource;
    private final int mDialogCtaTextResource;
    private final int mDialogCtaTextColorResource;
    private final int mDialogGradientResource;

    /**
     * All ten parameters are plain ints in positional order, so swapping two arguments in a
     * constant still compiles but shows the wrong resource; keep each constant in the same order
     * as this signature.
     */
    MemoryType(final int cellBackgroundResource,
               final int cellColorIndicatorResource,
               final int cellCopyTextResource,
               final int badgeCopyTextResource,
               final int dialogLogoResource,
               final int dialogTitleTextResource,
               final int dialogCopyTextResource,
               final int dialogCtaTextResource,
               final int dialogCtaTextColorResource,
               final int dialogGradientResource) {
        this.mCellBackgroundResource = cellBackgroundResource;
        this.mCellColorIndicatorResource = cellColorIndicatorResource;
        this.mCellCopyTextResource = cellCopyTextResource;
        this.mBadgeCopyTextResource = badgeCopyTextResource;
        this.mDialogLogoResource = dialogLogoResource;
        this.mDialogTitleTextResource = dialogTitleTextResource;
        this.mDialogCopyTextResource = dialogCopyTextResource;
        this.mDialogCtaTextResource = dialogCtaTextResource;
        this.mDialogCtaTextColorResource = dialogCtaTextColorResource;
        this.mDialogGradientResource = dialogGradientResource;

    }

    /**
     * Each getter returns the id unresolved, and returns -1 for UNKNOWN.
     */
    public final int getCellBackgroundResource() {
        return this.mCellBackgroundResource;
    }

    public final int getCellColorIndicatorResource() {
        return this.mCellColorIndicatorResource;
    }

    public final int getCellCopyTextResource() {
        return this.mCellCopyTextResource;
    }

    public final int getBadgeCopyTextResource() {
        return this.mBadgeCopyTextResource;
    }

    public final int getDialogLogoResource() {
        return this.mDialogLogoResource;
    }

    public final int getDialogTitleTextResource() {
        return this.mDialogTitleTextResource;
    }

    public final int getDialogCopyTextResource() {
        return this.mDialogCopyTextResource;
    }

    public final int getDialogCtaTextResource() {
        return this.mDialogCtaTextResource;
    }

    public final int getDialogCtaTextColorResource() {
        return this.mDialogCtaTextColorResource;
    }

    public final int getDialogGradientResource() {
        return this.mDialogGradientResource;
    }
}
