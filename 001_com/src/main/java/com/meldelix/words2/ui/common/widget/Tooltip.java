/*
 * Inflates a tooltip layout into this LinearLayout and places the bubble over a target view by
 * setting its own top padding. attachToView takes the target's screen position minus the status
 * bar. When the bubble would not fit above the target, it moves it below and switches to the
 * up-arrow background. The arrowUp flag records that choice, so reset can restore the plain
 * background and animateIn can scale from the matching edge. attachToView reads the container's
 * current height, so it places the bubble correctly only after the container has been laid out.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class Tooltip extends LinearLayout {

    @BindView(R.id.tooltip_container)
    LinearLayout mContainer;

    @BindView(R.id.tooltip_title)
    TextView mTitle;

    @BindView(R.id.tooltip_message)
    TextView mMessage;
    /**
     * True while the up-arrow background is applied; reset clears it and animateIn reads it to
     * pick the pivot.
     */
    private boolean arrowUp;

    public Tooltip(final Context context) {
        super(context);
        init(context);
    }

    public Tooltip(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Tooltip(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(final Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.tooltip, this, true);
        // Binding has to follow inflation because the bound ids live in the inflated tooltip
        // layout.
        ButterKnife.bind(this);
        arrowUp = false;
        // Since arrowUp was just set false, this only sets the 15dp side padding and a zero top
        // padding.
        reset();
    }

    /**
     * Swaps the background back only when the up-arrow was applied, then drops the top padding to
     * zero.
     */
    public void reset() {
        if (arrowUp) {
            mContainer.setBackgroundResource(R.drawable.bg_tooltip_blue);
            arrowUp = false;
        }
        setPadding(Words2UXMetrics.size15dp, 0, Words2UXMetrics.size15dp, 0);
    }

    public void attachToView(@NonNull final View view) {
        final int viewLocation[] = new int[2];
        view.getLocationOnScreen(viewLocation);
        // Target's top measured below the status bar, e.g. a view at screen y 300 with a 60px
        // status bar gives top 240.
        int top = viewLocation[1] - UIUtils.getStatusBarHeight();
        // Padding that puts the container's bottom edge on the target's top: with a 100px
        // container, 240 - 100 = 140.
        int paddingTop = top - mContainer.getHeight();
        // When the bubble cannot fit above (top 80, height 100), padding becomes 80 - 100 + 100 +
        // view height, i.e. top plus the target's height, so the bubble starts at the target's
        // bottom edge.
        if (top <= mContainer.getHeight()) {
            mContainer.setBackgroundResource(R.drawable.bg_tooltip_blue_up);
            arrowUp = true;
            paddingTop += mContainer.getHeight() + view.getHeight();
        }
        setPadding(Words2UXMetrics.size15dp, paddingTop, Words2UXMetrics.size15dp, 0);
    }


    public void setText(@Nullable final String title, @Nullable final String message) {
        mTitle.setText(title);
        // The message is parsed as HTML and null becomes empty text, while a null title is passed
        // to setText unchanged.
        mMessage.setText(message == null ? "" : Html.fromHtml(message));
    }

    public void animateIn() {

        // Pivot 1 grows the bubble from its bottom edge, where the arrow points down; pivot 0
        // grows it from the top when it sits below the target.
        float pivotY = 1f;
        if ( arrowUp ) {
            pivotY = 0f;
        }
        // Scales from 0 to 102.5% over 300 ms; the second animation, offset by that same 300 ms,
        // settles back to 100% over 100 ms, giving a slight overshoot.
        final ScaleAnimation fadeIn = new ScaleAnimation(0f, 1.025f, 0f, 1.025f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, pivotY );

        fadeIn.setDuration(300);
        fadeIn.setFillAfter(false);
        final ScaleAnimation fadeOut = new ScaleAnimation(1.025f, 1f, 1.025f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, pivotY );
        fadeOut.setDuration(100);
        fadeOut.setFillAfter(false);
        fadeOut.setStartOffset(fadeIn.getDuration());

        // false lets each child keep its own interpolator instead of sharing the set's.
        final AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeIn);
        animation.addAnimation(fadeOut);
        mContainer.setAnimation(animation);
        mContainer.getAnimation();

    }
}
