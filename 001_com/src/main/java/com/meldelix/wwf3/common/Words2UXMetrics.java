/*
 * Holds pixel sizes for layout code, computed once when the class loads. Each dp or sp value is
 * converted with TypedValue.applyDimension against the Resources.getSystem() display metrics and
 * truncated to int. Many fields are aliases that copy an already-converted value under another
 * name. A set of shared LinearLayout.LayoutParams instances carries preset margins. The three
 * static blocks run in textual order: the first constructs the LayoutParams, the second converts
 * and assigns the sizes and sets the margins, and the third assigns the emblem and header sizes
 * from fields the second block has already filled.
 */
package com.meldelix.wwf3.common;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.LinearLayout.LayoutParams;

import com.meldelix.wwf3.Words2Application;

public class Words2UXMetrics {

    /**
     * Each field named for a dp count holds the truncated pixel value of that count times the
     * display density; at density 2.625, oneDp is 2 (from 2.625) and fifteenDp is 39 (from
     * 39.375).
     */
    public static final int oneDp;
    public static final int twoDp;
    public static final int threeDp;
    public static final int fourDp;
    public static final int fiveDp;
    public static final int sixDp;
    public static final int eightDp;
    public static final int tenDp;
    public static final int fifteenDp;
    public static final int twentyDp;
    public static final int thirtyDp;
    public static final int fortyDp;
    public static final int fortyTwoDp;
    public static final int fortyFiveDp;
    public static final int fortySevenDp;
    public static final int fortyEightDp;
    public static final int fiftyDp;
    public static final int fiftySixDp;
    public static final int seventyDp;
    public static final int ninetyDp;

    /**
     * Assigned late in the second block: tileSmallDp and tileLargeDp both hold fortyDp, while
     * tileMediumDp and tileBaseDp both hold thirtyDp.
     */
    public static final int tileSmallDp;
    public static final int tileMediumDp;
    public static final int tileLargeDp;
    public static final int tileBaseDp;

    /**
     * The Alt, Copy and avatar fields hold the same pixels as the base field they copy, so
     * changing a base conversion changes all of them.
     */
    public static final int fortyFiveDpAlt;
    public static final int fiftyDpAlt;
    public static final int fiftyDpCopy;
    public static final int fiftySixDpAlt;
    public static final int fiftySixDpCopy;
    public static final int seventyDpAlt;
    public static final int ninetyDpAlt;
    public static final int ninetyDpCopy;
    /**
     * Both hold pixels, each six times tileSmallDp.
     */
    public static final int cardWidthDp;
    public static final int cardHeightDp;
    public static final int fortySevenDpAlt;
    public static final int fortyEightDpAlt;
    public static final int avatarWidth45;
    public static final int avatarHeight45;
    public static final int avatarWidth70;
    public static final int avatarHeight70;
    /**
     * Static, mutable instances: a margin change made by any caller reaches every other reader,
     * and setting one instance on several views makes them share it.
     */
    public static final LayoutParams fillParams;
    public static final LayoutParams paddedParams;
    public static final LayoutParams topMarginParams;
    public static final LayoutParams topPadParams;
    public static final LayoutParams bottomPadParams;
    public static final LayoutParams topSmallParams;
    public static final LayoutParams topTwentyParams;
    public static final LayoutParams topThirtyParams;
    public static final LayoutParams topFifteenNegParams;
    public static final LayoutParams startFiveParams;
    public static final LayoutParams startFifteenParams;
    public static final LayoutParams startTwentyParams;

    /* Conversions that no field above holds. sectionHeaderInset is fiveDp (the settings sections' header margin). */
    public static final int sevenDp, nineDp, elevenDp, twelveDp, seventeenDp, twentyNineDp, thirtyFiveDp, fiftyFourDp, sixtyDp, sixtySixDp;
    public static final int seventyFiveDp, eightyDp, eightyFourDp, hundredDp, hundredTenDp, hundredEightyDp, twoHundredFiftyDp, threeHundredEightyDp;
    public static final int fifteenSp, sixteenSp, sectionHeaderInset;
    /* Names that state their size (the friends list avatar is the 45 dp icon, the small avatar 40 dp). */
    public static final int size10dp, size50dp, icon45Width, icon45Height, smallAvatarSize;
    public static final int friendsItemAvatarWidth, friendsItemAvatarHeight, FRIENDS_ITEM_AVATAR_WIDTH, FRIENDS_ITEM_AVATAR_HEIGHT;
    /* Sizes callers read under descriptive names. */
    public static final int cornerRadius, strokeWidth, avatarPadding, avatarSize, simpleAvatarPadding;
    public static final int chatFooterHeight, rematchButtonHeight, HEADER_TOP_MARGIN, FOOTER_BOTTOM_MARGIN, itemMargin;
    public static final int closeButtonSpacing, titleSpacingOneRow, titleSpacingMultiRow, buttonSpacingOneRow, buttonSpacingTwoRow;
    public static final int inventoryItemMargin;
    public static final int notificationImageWidth, notificationImageHeight;
    /* Chosen plain values (no twin, dimen or layout states them). */
    public static final int compactTitleTopMargin, compactAnimationTopMargin, bookTitleMultilineTextSize;
    public static final int achievementProfileCellHeight, profileTileWidth, tileCarouselMargin, largeAvatarSize, wordMarginStart;
    /* Text sizes in sp (TextView.setTextSize(float) takes sp itself), not pixels. */
    public static final int smallDescriptionTextSize = 15, twoDiggitSmallerFontSize = 15, twoDiggitFontSize = 18, threeDiggitFontSize = 22;

    static {
        // Built in the first static block because the second block sets their margins, and static
        // blocks run in source order.
        fillParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        paddedParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topMarginParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topPadParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomPadParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topSmallParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topTwentyParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topThirtyParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topFifteenNegParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        startFiveParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        startFifteenParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        startTwentyParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    static {
        // These are the system's default display metrics, not the app's configuration, and since
        // every field is static final, the values stay as they were when the class loaded.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        // The DIP unit multiplies by the density and the cast truncates toward zero, so a result
        // can lose just under one pixel, for example 1 dp at density 2.625 gives 2.
        oneDp = (int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1,
                displayMetrics);

        twoDp = (int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2,
                displayMetrics);

        threeDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                3,
                displayMetrics);

        fourDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4,
                displayMetrics);

        fiveDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5,
                displayMetrics);
        // Same pixels as fiveDp.
        sectionHeaderInset = fiveDp;

        sixDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6,
                displayMetrics);

        sevenDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, displayMetrics);

        eightDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8,
                displayMetrics);

        nineDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, displayMetrics);

        tenDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10,
                displayMetrics);

        elevenDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, displayMetrics);
        twelveDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, displayMetrics);

        fifteenDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15,
                displayMetrics);

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);
        seventeenDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19, displayMetrics);

        twentyDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20,
                displayMetrics);

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, displayMetrics);
        twentyNineDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 29, displayMetrics);

        thirtyDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                30,
                displayMetrics);

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 31, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 33, displayMetrics);
        thirtyFiveDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 37, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38, displayMetrics);

        fortyDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                40,
                displayMetrics);
        // Set right after fortyDp because tileSmallDp is later copied from it.
        tileLargeDp = fortyDp;

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 41, displayMetrics);

        fortyTwoDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                42,
                displayMetrics);

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, displayMetrics);

        fortyFiveDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                45,
                displayMetrics);
        // All three equal fortyFiveDp; at density 2 that is 90 px.
        fortyFiveDpAlt = fortyFiveDp;
        avatarWidth45 = fortyFiveDp;
        avatarHeight45 = fortyFiveDp;

        fortySevenDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                47,
                displayMetrics);
        fortySevenDpAlt = fortySevenDp;

        fortyEightDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                48,
                displayMetrics);
        fortyEightDpAlt = fortyEightDp;

        fiftyDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                50,
                displayMetrics);
        fiftyDpAlt = fiftyDp;
        fiftyDpCopy = fiftyDpAlt;

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, displayMetrics);
        fiftyFourDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54, displayMetrics);

        fiftySixDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                56,
                displayMetrics);
        fiftySixDpAlt = fiftySixDp;
        fiftySixDpCopy = fiftySixDpAlt;

        sixtyDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65, displayMetrics);
        sixtySixDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 66, displayMetrics);

        seventyDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                70,
                displayMetrics);
        seventyDpAlt = seventyDp;
        avatarWidth70 = seventyDp;
        avatarHeight70 = seventyDp;

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 73, displayMetrics);
        seventyFiveDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, displayMetrics);
        eightyDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, displayMetrics);
        eightyFourDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84, displayMetrics);

        ninetyDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                90,
                displayMetrics);
        ninetyDpAlt = ninetyDp;
        ninetyDpCopy = ninetyDpAlt;

        hundredDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 102, displayMetrics);
        hundredTenDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 114, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 133, displayMetrics);
        hundredEightyDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 185, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 213, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 225, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 236, displayMetrics);
        twoHundredFiftyDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 256, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 375, displayMetrics);
        threeHundredEightyDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 380, displayMetrics);

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics);
        // The SP unit uses the scaled density, so the user's font scale at load time counts: at
        // density 2.625 with a font scale of 1.15, 15 sp becomes 45.28, which truncates to 45.
        fifteenSp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, displayMetrics);
        sixteenSp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 19, displayMetrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, displayMetrics);

        // tileMediumDp ends up equal to thirtyDp.
        tileBaseDp = thirtyDp;
        tileMediumDp = tileBaseDp;;
        tileSmallDp = tileLargeDp;

        Words2Application.getInstance().getResources();

        // Multiplies an already truncated value: at density 1.33125, fortyDp is 53 (from 53.25),
        // so the card is 318 px, whereas converting 240 dp directly would give 319.
        cardWidthDp = tileSmallDp * 6;
        cardHeightDp = tileSmallDp * 6;
        size10dp = tenDp;
        size50dp = fiftyDp;
        // The chained assignment gives all four the value of fortyFiveDpAlt, which is fortyFiveDp.
        icon45Width = icon45Height = friendsItemAvatarWidth = friendsItemAvatarHeight = fortyFiveDpAlt;
        FRIENDS_ITEM_AVATAR_WIDTH = FRIENDS_ITEM_AVATAR_HEIGHT = fortyFiveDpAlt;
        smallAvatarSize = fortyDp;
        // Same values as the wwf3 RoundedButton's DEFAULT_CORNER_RADIUS / DEFAULT_STROKE_WIDTH.
        cornerRadius = fourDp;
        strokeWidth = oneDp;
        // The friends list avatar padding (friends_item_avatar_padding_*, 8 dp).
        avatarPadding = eightDp;
        avatarSize = ninetyDp;
        simpleAvatarPadding = twoDp;
        chatFooterHeight = fortyEightDp;
        rematchButtonHeight = fiftySixDp;
        // Both margins take thirtyDp through one chained assignment.
        HEADER_TOP_MARGIN = FOOTER_BOTTOM_MARGIN = thirtyDp;
        itemMargin = tenDp;
        closeButtonSpacing = tenDp;
        inventoryItemMargin = tenDp;
        titleSpacingOneRow = twentyDp;
        titleSpacingMultiRow = tenDp;
        buttonSpacingOneRow = fortyDp;
        buttonSpacingTwoRow = twentyDp;
        // The system's large notification icon size.
        compactTitleTopMargin = compactAnimationTopMargin = tenDp;
        // Holds pixels, not sp, unlike the text sizes above; TextView.setTextSize(float) would
        // treat it as sp and scale it a second time.
        bookTitleMultilineTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, displayMetrics);
        achievementProfileCellHeight = hundredDp;
        profileTileWidth = ninetyDp;
        tileCarouselMargin = fiveDp;
        largeAvatarSize = seventyDp;
        wordMarginStart = tenDp;
        // getDimensionPixelSize rounds rather than truncates, and it reads the platform's own
        // dimension, so these two sizes follow the system rather than a dp count here.
        notificationImageWidth = Resources.getSystem().getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
        notificationImageHeight = Resources.getSystem().getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
        // setMargins takes left, top, right, bottom, in that order. The side margin subtracts two
        // truncated values: at density 2.625 it is 52 - 7 = 45, while converting 17 dp directly
        // would give 44.
        fillParams.setMargins(twentyDp - threeDp, twentyDp, twentyDp - threeDp, 0);
        // Left tenDp, top fifteenDp, no right margin, bottom fiveDp.
        paddedParams.setMargins(tenDp, fifteenDp, 0, fiveDp);
        topMarginParams.setMargins(0, fiveDp, 0, 0);
        topPadParams.setMargins(0, tenDp, 0, 0);
        bottomPadParams.setMargins(0, 0, 0, tenDp);
        topSmallParams.setMargins(0, fifteenDp, 0, 0);
        topTwentyParams.setMargins(0, twentyDp, 0, 0);
        topThirtyParams.setMargins(0, thirtyDp, 0, 0);
        // The negative bottom margin pulls the following view in a LinearLayout up by tenDp.
        topFifteenNegParams.setMargins(0, fifteenDp, 0, -tenDp);

        // setMargins sets the left margin, so in right-to-left layouts these "start" margins stay
        // on the left.
        startFiveParams.setMargins(fiveDp, fiveDp, 0, 0);
        startFifteenParams.setMargins(fiveDp, fifteenDp, 0, 0);
        startTwentyParams.setMargins(fiveDp, twentyDp, 0, 0);

        // Compares width to height less twentyDp. For a 1080x2340 display at density 2.625,
        // twentyDp is 52 and 1080/2288 ≈ 0.47 < 0.6, so it is true and 101 is chosen. For
        // 1600x2560 at density 2, 1600/2520 ≈ 0.63, so it is false and 79 is chosen.
        boolean sixEs = (((float) displayMetrics.widthPixels / (float) (displayMetrics.heightPixels - twentyDp)) < 0.6f);

        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                sixEs ? 101 : 79,
                displayMetrics);
    }

    /*
     * Level emblem sizes (words2 AchievementLevelEmblemSize), chosen: no twin, dimen or layout gives them. Avatars under
     * 50 dp get the small emblem, under 90 dp the medium one, larger ones the large one; each emblem is twice as wide
     * as high, its level text (pixels) fits its height.
     */
    public static final int smallAvatarWidthLimit, mediumAvatarWidthLimit;
    public static final int smallEmblemWidth, smallEmblemHeight, smallEmblemBottomMargin, smallEmblemLeftMargin;
    public static final int smallLevelTextRightMargin, smallLevelTextSize;
    public static final int mediumEmblemWidth, mediumEmblemHeight, mediumEmblemTopMargin, mediumEmblemLeftMargin;
    public static final int mediumImageSize, mediumImageMargin, mediumLevelTextSize;
    public static final int largeEmblemWidth, largeEmblemHeight, largeEmblemOverlap, largeEmblemLeftMargin, largeImageSize;
    public static final int largeImageMargin, largeLevelTextRightMargin, largeLevelTextBottomMargin, largeLevelTextSize;
    /* The header bar's height (the 48 dp of the layouts' header dimens), read under the name the words2/ui twins use. */
    public static final int headerBackgroundHeight;

    static {
        // This block must stay after the block that assigns fiftyDp and the other base sizes, or
        // these reads would not compile. At density 2 the limits are 100 px and 180 px, so a 120
        // px avatar gets the medium emblem.
        smallAvatarWidthLimit = fiftyDp;
        mediumAvatarWidthLimit = ninetyDp;
        smallEmblemWidth = twentyDp;
        smallEmblemHeight = tenDp;
        smallEmblemBottomMargin = fourDp;
        smallEmblemLeftMargin = twoDp;
        smallLevelTextRightMargin = threeDp;
        // Like mediumLevelTextSize and largeLevelTextSize, this is a pixel size, so at density 2
        // the small level text is 16 px.
        smallLevelTextSize = eightDp;
        mediumEmblemWidth = thirtyDp;
        mediumEmblemHeight = fifteenDp;
        mediumEmblemTopMargin = fiveDp;
        mediumEmblemLeftMargin = threeDp;
        mediumImageSize = fifteenDp;
        mediumImageMargin = tenDp;
        mediumLevelTextSize = tenDp;
        largeEmblemWidth = fortyDp;
        largeEmblemHeight = twentyDp;
        largeEmblemOverlap = tenDp;
        largeEmblemLeftMargin = fiveDp;
        largeImageSize = twentyDp;
        largeImageMargin = fifteenDp;
        largeLevelTextRightMargin = fiveDp;
        largeLevelTextBottomMargin = threeDp;
        largeLevelTextSize = fifteenDp;
        // Same pixels as chatFooterHeight.
        headerBackgroundHeight = fortyEightDp;
    }
}
