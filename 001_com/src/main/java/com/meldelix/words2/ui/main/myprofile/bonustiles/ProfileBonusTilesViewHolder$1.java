/*
 * Per-frame listener for one bonus bar animation. On each frame it shows the animated integer in
 * the value text and sets the bar view's width in proportion to that value. It reads the holder's
 * cached maximum bar width and fills it on first use, so once a holder has that width, all four of
 * its bars share it.
 */
package com.meldelix.words2.ui.main.myprofile.bonustiles;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class ProfileBonusTilesViewHolder$1 implements ValueAnimator.AnimatorUpdateListener {
    final ProfileBonusTilesViewHolder holder;
    final TextView valueText;
    final View barView;

    ProfileBonusTilesViewHolder$1(ProfileBonusTilesViewHolder profileBonusTilesViewHolder, TextView textView, View view) {
        this.holder = profileBonusTilesViewHolder;
        this.valueText = textView;
        this.barView = view;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        this.valueText.setText(String.valueOf(intValue));
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.barView.getLayoutParams();
        // A value of zero or less means the width is not known yet. The container may not be
        // measured until layout, so an unmeasured container again gives a value of zero or less,
        // and the next frame tries again.
        if (this.holder.mBonusBarWidthMaxWidth <= 0) {
            this.holder.mBonusBarWidthMaxWidth = (this.holder.mBonusTileContainer.getMeasuredWidth() - this.holder.mBonusTileContainer.getPaddingLeft()) - this.holder.mBonusTileContainer.getPaddingRight();
            ProfileBonusTilesViewHolder profileBonusTilesViewHolder = this.holder;
            profileBonusTilesViewHolder.mBonusBarWidthMaxWidth -= ProfileBonusTilesViewHolder.BONUS_BAR_MARGIN;
        }
        // The value is taken as a percent of the maximum width, floored at MIN_BAR_WIDTH. Example:
        // 40 with a maximum width of 500 gives 200 px, and 5 gives 25 px, which is raised to
        // MIN_BAR_WIDTH if that is larger.
        marginLayoutParams.width = Math.max((int) ((((float) intValue) / 100.0f) * ((float) this.holder.mBonusBarWidthMaxWidth)), ProfileBonusTilesViewHolder.MIN_BAR_WIDTH);
        this.barView.setLayoutParams(marginLayoutParams);
    }
}
