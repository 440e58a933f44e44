/*
 * Builds the content of a power-up tooltip: a title, a description, a close button and an arrow,
 * inflated from one of two layouts depending on which side the arrow is on. The four-argument
 * constructor inflates and binds the views. The one-argument constructor inflates and binds
 * nothing, so the other methods need the views bound by the four-argument one. getBodyHeight and
 * getArrowHeight return the laid-out height when there is one and otherwise measure, so they give
 * a value even before the first layout pass.
 */
package com.meldelix.wwf3.store.ui;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.tooltip.ui.Words3UXTooltip;

public class PowerUpTooltipView extends Words3UXTooltip.ContentView
{
    @BindView(R.id.power_up_tool_tip_title_container)
    FrameLayout mTitleContainer;

    @BindView(R.id.power_up_tool_tip_title)
    TextView mTitle;

    @BindView(R.id.power_up_tool_tip_description)
    TextView mDescription;

    @BindView(R.id.power_up_tool_tip_close)
    ImageView mCloseButton;

    @BindView(R.id.power_up_tool_tip_body)
    LinearLayout mBody;

    @BindView(R.id.power_up_tool_tip_arrow)
    ImageView mArrow;

    public PowerUpTooltipView(Context context)
    {
        super(context);
    }

    /**
     * @param title String or plurals resource for the title, ignored if not positive.
     * @param description String resource for the description, ignored if not positive.
     * @param arrowResourceId 0 shows the arrow above the body, any other value below it.
     */
    public PowerUpTooltipView(Context context, int title, @StringRes int description, int arrowResourceId)
    {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The chosen layout is attached as this view's child, and this has to happen before
        // ButterKnife.bind so that the bound ids exist.
        inflater.inflate(arrowResourceId == 0 ? R.layout.power_up_tooltip_arrow_up : R.layout.power_up_tooltip_arrow_down, this);

        ButterKnife.bind(this);

        // Set title and description.
        if (title > 0) {
            // A plurals resource has no plain string form, so its quantity-0 text is used, while
            // any other resource goes through getString.
            mTitle.setText(UIUtils.isPluralsResouce(title)?
                    getContext().getResources().getQuantityText(title, 0) :
                    getContext().getString(title));
        }
        if (description > 0) {
            mDescription.setText(description);
        }
    }

    /**
     * The margin is in pixels from the arrow's start edge, and requestLayout makes the changed
     * parameters take effect.
     */
    public void setArrowLeftMargin(int margin)
    {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)mArrow.getLayoutParams();
        layoutParams.leftMargin = margin;
        mArrow.requestLayout();
    }

    /**
     * This casts to LinearLayout.LayoutParams, so the arrow's parent must be a LinearLayout.
     * Gravity END moves the arrow to the end edge, so the margin is counted from the right.
     */
    public void setArrowRightMargin(int margin)
    {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mArrow.getLayoutParams();
        layoutParams.gravity = Gravity.END;
        layoutParams.rightMargin = margin;
        mArrow.requestLayout();
    }

    @Override
    public void setCloseButtonListener(View.OnClickListener onClickListener) {
        mCloseButton.setOnClickListener(onClickListener);
    }

    @Override
    public int getBodyHeight() {
        // A height of 0 means the body has not been laid out yet, and in that case the height is
        // estimated from the text instead.
        return mBody.getHeight() > 0 ? mBody.getHeight() : calculateBodyHeight(getDescriptionWidth());
    }

    /**
     * Assumes the body spans the full display width. For example, a 1080 px wide screen with 24 px
     * of padding on each side leaves 1032 px for the description.
     */
    private int getDescriptionWidth() {
        return getResources().getDisplayMetrics().widthPixels -
                mBody.getPaddingLeft() - mBody.getPaddingRight();
    }

    /**
     * Estimates the body height without a layout pass: top padding, plus the title container's
     * measured height, plus the height of the description wrapped at descriptionWidth, plus bottom
     * padding.
     */
    private int calculateBodyHeight(int descriptionWidth) {
        // Make sure we have a measured mTitleContainer.
        mTitleContainer.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mTitleContainer.requestLayout();

        // Compute how large the description text area is based on the specific font size.
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(mDescription.getTextSize());
        final StaticLayout layout = new StaticLayout(mDescription.getText(), textPaint,
                descriptionWidth, Layout.Alignment.ALIGN_NORMAL,
                mDescription.getLineSpacingMultiplier(),
                mDescription.getLineSpacingExtra(), false);

        // Body contains the title and description text views.
        return mBody.getPaddingTop() + mTitleContainer.getMeasuredHeight() +
                layout.getHeight() + mBody.getPaddingBottom();
    }

    @Override
    public int getArrowHeight()
    {
        // Once laid out, the real height is returned. Otherwise the arrow is measured
        // unconstrained and its measured height is returned.
        if (mArrow.getHeight() > 0) {
            return mArrow.getHeight();
        } else {
            // Make sure we have a measured mArrow.
            mArrow.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mArrow.requestLayout();
            return mArrow.getMeasuredHeight();
        }
    }
}
