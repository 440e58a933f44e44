/*
 * Shows a stat title and a number that counts up from zero while fading in, in a view whose fields
 * the matching _ViewBinding class fills. Callers set the title and padding directly and call
 * configureForPosition to show or hide the optional divider. They then call setValue, which starts
 * a 500 ms decelerating ValueAnimator; each frame writes the formatted value and sets the text
 * alpha from the animation fraction.
 */
package com.meldelix.words2.myprofile.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.text.DecimalFormat;

abstract class BaseSimpleStatViewHolder<Presenter> extends ViewHolder<Presenter> {
    private static final long ANIMATION_DURATION = 500L;

    @BindView(R.id.simple_stat_title)
    TextView mTitleTextView;

    @BindView(R.id.simple_stat_value)
    TextView mValueTextView;

    @BindView(R.id.stat_divider_vertical)
    @Nullable
    View mVerticalDivider;

    /**
     * Target of the last animation; setValue zeroes it so animateTo always starts from 0, even
     * when the same value is set again.
     */
    private float mCurrentValue = 0f;

    /**
     * Groups digits by the default locale, e.g. 1234567.4 shows as 1,234,567 in an English locale;
     * when null, the update listener rounds up instead.
     */
    @Nullable
    private DecimalFormat mFormatter = new DecimalFormat("#,###,###,###");

    BaseSimpleStatViewHolder(ViewGroup root, @LayoutRes int layout) {
        super(root, layout);
    }

    @Override
    public void bindPresenterData(Presenter data) {
        super.bindPresenterData(data);
    }

    public void setTitle(@StringRes int stringResource) {
        mTitleTextView.setText(stringResource);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        itemView.setPadding(left, top, right, bottom);
    }

    public void setValue(float newValue) {
        mCurrentValue = 0f;
        animateTo(newValue);
    }

    void configureForPosition(SimpleStatPresenter.Position position) {
        if (mVerticalDivider != null) {
            // Only LEFT and MIDDLE show the divider, so a RIGHT cell, or a layout with no divider
            // view, draws none.
            boolean isVisible = position == SimpleStatPresenter.Position.LEFT
                    || position == SimpleStatPresenter.Position.MIDDLE;
            mVerticalDivider.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void animateTo(float newValue) {
        final float oldValue = mCurrentValue;
        mCurrentValue = newValue;

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(oldValue, newValue);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (mFormatter != null) {
                    mValueTextView.setText(mFormatter.format(value));
                } else {
                    // Rounds up, e.g. 12.1 shows as 13.
                    int intValue = (int) Math.ceil(value);
                    mValueTextView.setText(String.valueOf(intValue));
                }

                float percent = animation.getAnimatedFraction();
                UIUtils.setTextViewAlpha(mValueTextView, percent);
            }
        });
        valueAnimator.setDuration(ANIMATION_DURATION);
        valueAnimator.setInterpolator(new DecelerateInterpolator(1));
        valueAnimator.start();
    }
}
