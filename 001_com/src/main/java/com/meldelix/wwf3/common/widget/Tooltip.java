/*
 * Tooltip bubble that inflates a container holding a title and a message, then positions itself
 * relative to an anchor view. By default the bubble sits above the anchor. When there is not
 * enough room between the status bar and the anchor, it switches to an up-arrow background and
 * moves below the anchor. The arrowUp flag records that switch: attachToView sets it, animateIn
 * reads it to choose the scale pivot, and reset clears it.
 */
package com.meldelix.wwf3.common.widget;
import com.meldelix.words2.common.widget.TooltipView;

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

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.UIUtils;

public class Tooltip extends TooltipView {

    public boolean arrowUp;

    @BindView(R.id.tooltip_container) public LinearLayout mContainer;
    @BindView(R.id.tooltip_title)     public TextView mTitle;
    @BindView(R.id.tooltip_message)   public TextView mMessage;

    public Tooltip(Context context) {
        super(context);
        init(context);
    }

    public Tooltip(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Tooltip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tooltip, this, true);
        ButterKnife.bind(this);
        arrowUp = false;
        // Starts from the down-arrow state with horizontal padding only.
        reset();
    }

    @Override
    public void animateIn() {
        // The pivot is at the vertical edge nearest the arrow: the top (0) when the arrow points
        // up, the bottom (1) otherwise. Horizontally the pivot is the centre.
        float pivot = arrowUp ? 0 : 1;
        ScaleAnimation expandAnim = new ScaleAnimation(
                0, 1.025f, 0, 1.025f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, pivot);
        expandAnim.setDuration(300);
        expandAnim.setFillAfter(false);
        ScaleAnimation contractAnim = new ScaleAnimation(
                1.025f, 1, 1.025f, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, pivot);
        contractAnim.setDuration(100);
        contractAnim.setFillAfter(false);
        // The contraction starts when the 300 ms expansion ends, giving an overshoot to 1.025
        // followed by a 100 ms settle back to full size.
        contractAnim.setStartOffset(expandAnim.getDuration());
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(expandAnim);
        animation.addAnimation(contractAnim);
        mContainer.setAnimation(animation);
        mContainer.getAnimation();
    }

    public void animateTooltipOut() {
        setVisibility(GONE);
    }

    public void attachToView(@NonNull View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Vertical room between the status bar and the anchor's top edge. Padding equal to that
        // room minus the bubble height puts the bubble just above the anchor.
        int space = location[1] - UIUtils.getStatusBarHeight();
        int padding = space - mContainer.getHeight();

        // Needs the container to have been laid out already, since otherwise its height reads 0.
        // Worked example: anchor top 300, status bar 60, bubble 200, anchor 80. The room is 240,
        // so padding 40 keeps the bubble above. With room 150 instead, padding is -50 + 280 = 230,
        // which equals room plus anchor height, so the bubble starts right under the anchor.
        if (space <= mContainer.getHeight()) {
            mContainer.setBackgroundResource(R.drawable.bg_tooltip_blue_up);
            arrowUp = true;
            int margin = mContainer.getHeight() + view.getHeight();
            padding += margin;
        }

        setPadding(Words2UXMetrics.fifteenDp, padding, Words2UXMetrics.fifteenDp, 0);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void reset() {
        // The background is swapped back only if attachToView had flipped it, so calling reset
        // repeatedly is harmless.
        if (arrowUp) {
            mContainer.setBackgroundResource(R.drawable.bg_tooltip_blue);
            arrowUp = false;
        }
        setPadding(Words2UXMetrics.fifteenDp, 0, Words2UXMetrics.fifteenDp, 0);
    }

    @Override
    public void setText(@Nullable String title, @Nullable String message) {
        mTitle.setText(title);
        // The message is parsed as HTML, and a null message shows as empty text. The title is set
        // as plain text.
        mMessage.setText(message == null ? "" : Html.fromHtml(message));
    }
}
