/*
 * A reward view that uses the larger layout: inflateLayout ignores the id it receives and inflates
 * open_mystery_box_reward_large_view, and because the base constructors call inflateLayout, the
 * override runs during base construction.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.R;

public class OpenMysteryBoxRewardLargeView extends OpenMysteryBoxRewardView {
    public OpenMysteryBoxRewardLargeView(@NonNull Context context) {
        super(context);
    }

    public OpenMysteryBoxRewardLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    final void inflateLayout(Context context, int unused) {
        super.inflateLayout(context, R.layout.open_mystery_box_reward_large_view);
    }
}
