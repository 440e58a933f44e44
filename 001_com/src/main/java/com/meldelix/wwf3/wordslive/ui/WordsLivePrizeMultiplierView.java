package com.meldelix.wwf3.wordslive.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.R;

/**
 * Square multiplier badge. Its layout params must give equal, fixed pixel width and height, or the
 * first posted layout pass throws AssertionError.
 */
public class WordsLivePrizeMultiplierView extends FrameLayout {

    @BindView(R.id.multiplier_container)
    FrameLayout mMultiplierContainer;

    @BindView(R.id.multiplier_background)
    ImageView mMultiplierBackground;

    @BindView(R.id.multiplier_text)
    TextView mMultiplierText;

    @BindView(R.id.live_logo)
    ImageView mLiveLogo;

    private boolean resizeEnabled = true;

    public WordsLivePrizeMultiplierView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.words_live_prize_multiplier_view, this);
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            if (attrs != null) {
                final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PrizeMultiplierView, 0, 0);
                // Index 0 is the first PrizeMultiplierView attribute. When it is absent, resizing
                // stays enabled.
                resizeEnabled = a.getBoolean(0, true);
                a.recycle();
            }

            // Posted because layout params and measured size exist only after the view is attached
            // and laid out.
            post(this::adjustLayout);
        }
    }

    private void adjustLayout() {
        final ViewGroup.LayoutParams layoutParam = getLayoutParams();
        if (layoutParam.width != layoutParam.height || layoutParam.width == ViewGroup.LayoutParams.WRAP_CONTENT || layoutParam.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            throw new AssertionError("WordsLivePrizeMultiplierView width and height must be the same and can't be WRAP_CONTENT or MATCH_PARENT");
        }

        // 1. Resize the frame to a square one based on the width
        final int parentWidth = getWidth();
        final int parentHeight = getHeight();

        // The container keeps the original measured size before this view is enlarged below.
        setViewSize(mMultiplierContainer, parentWidth, parentHeight);

        if (resizeEnabled) {
            // 2. Resize this view. The background asset has a big transparent border, so we resize the container bigger than this view,
            // so the background asset's non-transparent part gets shown inside this view
            setViewSize(this, parentWidth + (int) (0.085f * parentWidth), parentHeight + (int) (0.07f * parentHeight));

            // 3, Resize logo
            setViewSize(mLiveLogo, (int) (0.49f * parentWidth), (int) (0.36f * parentHeight));
            mLiveLogo.setVisibility(View.VISIBLE);
        }
    }

    private static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /**
     * Posting defers the sizing until the container has a real height. Called too early,
     * getHeight() would be 0.
     */
    public void setMultiplierText(final String multiplierText) {
        // The size of multiplierContainer can only be calculated in next UI frame. Do this adjust job in next layout frame.
        post(() -> applyMultiplierText(multiplierText));
    }

    private void applyMultiplierText(final String multiplierText) {
        final int numCharsInMultiplierText = multiplierText.length();
        // Font is 48% of the container height. With more than 2 characters it scales by 2.8/n,
        // e.g. 100 px and "x10" give 48 * 2.8 / 3 = 44.8 px. An empty string is not scaled, and a
        // null string throws.
        float textSize = (float) mMultiplierContainer.getHeight() * 0.48f;
        if (numCharsInMultiplierText > 2) {
            // When more than 2 characters need to be shown, scale the textSize based on number of the characters. Giving 2.8 digits room.
            final float multiplier = 2.8f/(float) numCharsInMultiplierText;
            textSize *= multiplier;
        }
        mMultiplierText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mMultiplierText.setText(multiplierText);
    }
}
