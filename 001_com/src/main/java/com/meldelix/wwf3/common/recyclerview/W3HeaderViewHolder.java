/*
 * Binds a header presenter onto the new_gamelist_header layout: title, text and background colors,
 * a color strip, the bottom margin, and up to two buttons. Each button slot has a text variant and
 * an image variant. bindPresenterData resolves every resource on each bind and falls back to a
 * white background, the default text color and the default margin when the presenter returns unset
 * values. Clicks on either variant of a slot go to the presenter's matching handler. A presenter
 * that also implements TooltipPresenter can request a tooltip, which is shown in a later posted
 * step.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.tooltip.ui.Words3UXTooltip;

import java.util.List;

public class W3HeaderViewHolder extends W3ViewHolder<W3HeaderViewHolder.Presenter> {

    /**
     * These are the settings the holder reads on each bind: -1 colors and zero color-identifier or
     * margin resources mean unset, and a null button hides its slot.
     */
    public interface Presenter {

        @ColorRes
        int colorIdentifier();

        String getTitle();

        void handleButtonOneClick();

        void handleButtonTwoClick();

        @Nullable W3HeaderPresenter.W3HeaderCellButton getButtonOne();

        @Nullable W3HeaderPresenter.W3HeaderCellButton getButtonTwo();

        @ColorRes
        int getBackgroundColor();

        @ColorRes
        int getTextColor();

        @DimenRes
        int getMarginBottomResource();
    }

    /**
     * An optional extra interface, detected with instanceof during bind and when a tooltip is
     * shown.
     */
    public interface TooltipPresenter {

        /**
         * @return Whether tool tip should be shown above button one.
         */
        boolean shouldDisplayTooltipOnBind();

        void tooltipDisplayed();

        @StringRes
        int getTooltipTitle();

        @StringRes
        int getTooltipDescription();
    }

    @BindView(R.id.title_textview) public TextView mTitleTextView;
    @BindView(R.id.section_header_right_button_container) @Nullable public View mRightButtonContainer;
    @BindView(R.id.header_cell_color_identifier) public View mColorIdentifier;
    @BindView(R.id.title_container) public ViewGroup mContainer;

    /**
     * showTooltip and dismissTooltip do nothing while this is null.
     */
    private Words3UXTooltip mTooltip;

    /**
     * Either list may be null or hold fewer than two views when the layout lacks some buttons;
     * setupButton checks both lists before indexing.
     */
    @Nullable
    @BindViews({ R.id.header_button_one, R.id.header_button_two })
    public List<Button> mTextButtons;

    @Nullable
    @BindViews({ R.id.header_image_button_one, R.id.header_image_button_two })
    public List<ImageView> mImageButtons;

    public W3HeaderViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.new_gamelist_header);
    }

    /**
     * These index into mTextButtons and mImageButtons, in the order of their BindViews ids.
     */
    private static final int BUTTON_ONE = 0;
    private static final int BUTTON_TWO = 1;

    /**
     * Shows at most one view of the slot. For example, EDIT has a positive string resource, so the
     * text button shows its label and the image button hides. DELETE has string 0, so the image
     * button shows its drawable. A null button hides both views. When either list lacks the index,
     * the slot's views are left untouched.
     */
    private void setupButton(W3HeaderPresenter.W3HeaderCellButton button, int buttonNumber) {

        // Negative index; nothing to configure.
        if (buttonNumber < 0) {
            return;
        }

        // We aren't using as many buttons as we're trying to configure.
        if (mTextButtons == null || buttonNumber >= mTextButtons.size() ||
            mImageButtons == null || buttonNumber >= mImageButtons.size()) {
            return;
        }

        Button textButton = mTextButtons.get(buttonNumber);
        ImageView imageButton = mImageButtons.get(buttonNumber);

        if (button != null) {
            if (button.mStringRes > 0) {
                imageButton.setVisibility(View.GONE);
                textButton.setVisibility(View.VISIBLE);
                textButton.setText(button.mStringRes);
            } else {
                textButton.setVisibility(View.GONE);
                imageButton.setVisibility(View.VISIBLE);
                imageButton.setImageResource(button.mDrawableRes);
            }
        } else {
            // No button configured; hide both views.
            imageButton.setVisibility(View.GONE);
            textButton.setVisibility(View.GONE);
        }
    }


    /**
     * Reads mPresenter rather than the bind argument, so mPresenter must already refer to the
     * presenter being bound.
     */
    private void setupButtonOne() {
        setupButton(mPresenter.getButtonOne(), BUTTON_ONE);
    }

    private void setupButtonTwo() {
        setupButton(mPresenter.getButtonTwo(), BUTTON_TWO);
    }

    @OnClick({ R.id.header_button_one, R.id.header_image_button_one })
    @Optional
    public void onButtonOneClicked() {
        // Both the text view and the image view of slot one route here.
        mPresenter.handleButtonOneClick();
    }

    @OnClick({ R.id.header_button_two, R.id.header_image_button_two })
    @Optional
    public void onButtonTwoClicked() {
        mPresenter.handleButtonTwoClick();
    }

    /**
     * This empty hook is called during bind, before showTooltip is posted.
     */
    public void setupToolTipAboveButtonOne(final @StringRes int stringResTitle,
                                                  final @StringRes int stringResDescription) {
        // Does nothing by default; subclasses may override.
    }

    public void dismissTooltip() {
        if (mTooltip != null && mTooltip.isShowing()) {
            mTooltip.dismiss();
        }
    }

    public void showTooltip() {
        // only if tooltip has been setup first
        if (mTooltip != null) {
            mTooltip.showTooltipAboveAnchor();

            // The presenter is told only after the tooltip has been asked to show.
            if (mPresenter instanceof TooltipPresenter) {
                ((TooltipPresenter) mPresenter).tooltipDisplayed();
            }
        }
    }

    // ViewHolder

    @Override
    public void bindPresenterData(W3HeaderViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);

        // A null title hides the view instead of showing empty text.
        mTitleTextView.setVisibility(presenter.getTitle() == null ? View.GONE : View.VISIBLE);
        mTitleTextView.setText(presenter.getTitle());

        setupButtonOne();
        setupButtonTwo();

        int colorIdentifier = presenter.colorIdentifier();
        // Only positive resource ids count as set; zero hides the strip, and the color is loaded
        // only in the positive case.
        mColorIdentifier.setVisibility(colorIdentifier > 0 ? View.VISIBLE : View.GONE);

        if (colorIdentifier > 0) {
            mColorIdentifier.setBackgroundColor(itemView.getResources().getColor(colorIdentifier));
        }

        int backgroundColorResource = presenter.getBackgroundColor();

        // -1 means unset and falls back to white, so a reused holder never keeps the previous
        // presenter's background.
        if (backgroundColorResource != -1) {
            mContainer.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColorResource));
        }
        else {
            mContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }

        int textColorResource = presenter.getTextColor();

        if (textColorResource != -1) {
            mTitleTextView.setTextColor(ContextCompat.getColor(getContext(), textColorResource));
        }
        else {
            mTitleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.default_header_text_color));
        }

        int marginBottomResource = presenter.getMarginBottomResource();

        // A positive dimen resource wins; otherwise the default header margin applies, which also
        // resets any value left from an earlier bind.
        int marginBottom = marginBottomResource > 0
                ? itemView.getResources().getDimensionPixelSize(marginBottomResource)
                : itemView.getResources().getDimensionPixelSize(R.dimen.default_header_view_holder_margin_bottom);

        ((ViewGroup.MarginLayoutParams) mTitleTextView.getLayoutParams()).bottomMargin = marginBottom;

        // if presenter is tooltip presenter, handle its tooltip
        if (presenter instanceof  TooltipPresenter) {
            TooltipPresenter tooltipPresenter = (TooltipPresenter) presenter;
            // Only presenters that implement TooltipPresenter and return true here get a tooltip
            // on bind.
            if (tooltipPresenter.shouldDisplayTooltipOnBind()) {
                setupToolTipAboveButtonOne(
                        tooltipPresenter.getTooltipTitle(),
                        tooltipPresenter.getTooltipDescription());

                // post the showing of the tooltip to allow ui time to draw first
                mContainer.post(() -> showTooltip());
            }
        }
    }
}
