/*
 * Tooltip popup built from an inflated container holding a title and an HTML-formatted message,
 * placed by top padding above or below an anchor view. attachToView measures the anchor on screen
 * and, when there is too little room above it, switches to the upward-pointing background and
 * records that in showingUp. reset undoes that state, and animateIn reads it to choose the pivot
 * of its scale-in. Because the position is the container's top padding, attachToView needs the
 * container already laid out so its height is known.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class Tooltip extends TooltipView {
    @BindView(R.id.tooltip_container) LinearLayout mContainer;
    @BindView(R.id.tooltip_title) TextView mTitle;
    @BindView(R.id.tooltip_message) TextView mMessage;

    /**
     * True while the upward background is in use; reset and animateIn both depend on it.
     */
    private boolean showingUp;

    public Tooltip(Context context) {
        super(context);
        init(context);
    }

    public Tooltip(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Tooltip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tooltip, this, true);
        ButterKnife.bind(this);

        showingUp = false;
        reset();
    }

    /**
     * Restores the default downward background only if attachToView switched it, then clears the
     * top padding so the container sits at the top again.
     */
    public void reset() {
        if (showingUp) {
            mContainer.setBackgroundResource(R.drawable.bg_tooltip_blue);
            showingUp = false;
        }

        setPadding(Words2UXMetrics.fifteenDp, 0, Words2UXMetrics.fifteenDp, 0);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void attachToView(@NonNull View view) {
        int[] fixedXY = new int[2];
        view.getLocationOnScreen(fixedXY);

        // Example: anchor at screen y 300, status bar 50 and container height 100 give fixedY 250
        // and localTooltipY 150, so the tooltip ends right above the anchor.
        int fixedY = fixedXY[1] - UIUtils.getStatusBarHeight();
        int localTooltipY = fixedY - mContainer.getHeight();
        // Example: anchor at screen y 120 with height 40 gives fixedY 70, which is at most 100, so
        // y becomes -30 + 100 + 40 = 110, which is the anchor's bottom edge.
        if (fixedY <= mContainer.getHeight()) {
            mContainer.setBackgroundResource(R.drawable.bg_tooltip_blue_up);
            showingUp = true;

            localTooltipY += mContainer.getHeight() + view.getHeight();
        }

        setPadding(Words2UXMetrics.fifteenDp, localTooltipY, Words2UXMetrics.fifteenDp, 0);
    }

    public void setText(@Nullable String title, @Nullable String message) {
        mTitle.setText(title);
        // The message is parsed as HTML. A null message clears the text.
        mMessage.setText(message == null ? null : Html.fromHtml(message));
    }

    /**
     * Hides immediately by setting GONE; no animation runs.
     */
    public void animateTooltipOut() {
        setVisibility(GONE);
    }

    public void animateIn() {
        // The scale grows from the top edge when the tooltip points up and from the bottom edge
        // otherwise, keeping the arrow side fixed.
        float pivotY = showingUp ? 0.0f : 1.0f;

        ScaleAnimation scale = new ScaleAnimation(0.0f, 1.025f, 0.0f, 1.025f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, pivotY);
        scale.setDuration(300);
        scale.setFillAfter(false);

        ScaleAnimation returnTo1 = new ScaleAnimation(1.025f, 1.0f, 1.025f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, pivotY);
        returnTo1.setDuration(100);
        returnTo1.setFillAfter(false);
        // The second scale, 1.025 back to 1 over 100 ms, starts once the 300 ms grow from 0 to
        // 1.025 ends.
        returnTo1.setStartOffset(scale.getDuration());

        AnimationSet a = new AnimationSet(false);
        a.addAnimation(scale);
        a.addAnimation(returnTo1);

        mContainer.setAnimation(a);
        mContainer.getAnimation();
    }
}
