/*
 * Adds HUD, reward-avatar, border and margin sizes to the inherited pixel metrics. Loading this
 * class first initializes Words2UXMetrics, so seventyDp, fourDp and fiveDp already hold their
 * converted values when this static block reads them. The block also reads several dimension
 * resources through the application instance.
 */
package com.meldelix.wwf3.common;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;

public class Words3UXMetrics extends Words2UXMetrics {

    /* The HUD avatar is 36 dp (its letter size is avatar_letter_size_36); the rest are chosen plain
     * values. */
    public static final int hudAvatarSize, rewardAvatarWidth, rewardAvatarHeight, borderWidth, avatarMargin;

    static {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        // Conversions and lookups below are computed but their results are not stored.
        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16,
                displayMetrics);

        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16,
                displayMetrics);

        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                36,
                displayMetrics);

        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                140,
                displayMetrics);

        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                152,
                displayMetrics);

        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                13,
                displayMetrics);

        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                14,
                displayMetrics);

        // Converted here rather than copied, because no inherited field holds 36 dp; at density
        // 2.625 this gives 94 (from 94.5).
        hudAvatarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, displayMetrics);
        // A square: both sides equal the inherited seventyDp, so at density 2 each is 140 px.
        rewardAvatarWidth = rewardAvatarHeight = seventyDp;
        // Both plain copies of inherited conversions, so they follow any change to fourDp and
        // fiveDp.
        borderWidth = fourDp;
        avatarMargin = fiveDp;

        Words2Application app = Words2Application.getInstance();

        app.getResources().getDimension(R.dimen.small_round_rect_avatar_tile);
        app.getResources().getDimension(R.dimen.small_round_rect_avatar_tile);

        app.getResources().getDimension(R.dimen.large_round_rect_avatar_tile);
        app.getResources().getDimension(R.dimen.large_round_rect_avatar_tile);

        app.getResources().getDimension(R.dimen.xlarge_round_rect_avatar_tile);
        app.getResources().getDimension(R.dimen.xlarge_round_rect_avatar_tile);

        app.getResources().getDimension(R.dimen.words_played_avatar_tile);
    }
}
