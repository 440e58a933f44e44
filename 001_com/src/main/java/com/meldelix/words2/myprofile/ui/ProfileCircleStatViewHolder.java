/*
 * Displays one circular stat from a CircleStatData. Binding sets the title and value-type text
 * directly and animates the number up from 0 to the new value over half a second. Each frame
 * writes the rounded-up value and fades the number in by the animation's progress, so it starts
 * transparent and ends opaque.
 */
package com.meldelix.words2.myprofile.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class ProfileCircleStatViewHolder extends ViewHolder<ProfileCircleStatViewHolder.CircleStatData> {
    private static final long ANIMATION_DURATION = 500;

    @BindView(R.id.circle_stat_title)
    TextView mTitleTextView;
    @BindView(R.id.circle_stat_value)
    TextView mValueTextView;
    @BindView(R.id.circle_stat_value_type)
    TextView mValueTypeTextView;

    /**
     * The value the last animation heads toward; animateTo starts the next animation from here.
     */
    private int mCurrentValue;

    public ProfileCircleStatViewHolder(ViewGroup parent) {
        super(parent, R.layout.profile_stat_circle);
    }

    @Override
    public void bindPresenterData(final CircleStatData dataType) {
        super.bindPresenterData(dataType);
        setTitleStringResource(dataType.getTitleStringResource());
        setValue(dataType.getValue());
        setValueType(dataType.getValueTypeStringResource());
    }

    private void setTitleStringResource(@StringRes int titleStringResource) {
        mTitleTextView.setText(titleStringResource);
    }

    private void setValueType(@StringRes int valueTypeStringResource) {
        mValueTypeTextView.setText(valueTypeStringResource);
    }

    private void setValue(int v) {
        // Reset to 0 so that every bind counts up from 0 rather than from the previous item's
        // value.
        mCurrentValue = 0;
        animateTo(v);
    }

    private void animateTo(int v) {
        final int oldValue = mCurrentValue;
        mCurrentValue = v;

        ValueAnimator anim = ValueAnimator.ofFloat(oldValue, v);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                // ceil shows 4.2 as 5, so when counting up the final number appears as soon as the
                // float passes the integer below it, and it never shows more than the target.
                mValueTextView.setText(String.valueOf((int) Math.ceil(val)));

                UIUtils.setTextViewAlpha(mValueTextView, animation.getAnimatedFraction());
            }
        });
        anim.setDuration(ANIMATION_DURATION);
        anim.setInterpolator(new DecelerateInterpolator(1f));
        anim.start();
    }

    interface CircleStatData {
        int getTitleStringResource();
        int getValue();
        int getValueTypeStringResource();
    }
}
