/*
 * Renders the referral call-to-action cell in the game list. On each bind it copies the title,
 * subtitle and button text from its Presenter and hides the title when asked. It swaps in the
 * event image and background color only when the presenter says so. Taps on the whole cell and on
 * the button are forwarded to two separate presenter handlers.
 */
package com.meldelix.words2.referrals.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.wwf2.free.R;

public class ReferralsWidgetViewHolder extends ClickableViewHolder<ReferralsWidgetViewHolder.Presenter> {

    /**
     * Everything the cell shows or does goes through this interface, and ReferralsWidgetPresenter
     * implements it by delegating to the referrals manager.
     */
    public interface Presenter {
        boolean shouldShowTitle();
        boolean shouldShowEventImage();
        boolean shouldChangeBackground();
        String getTitle();
        String getSubtitle();
        String getCTAText();
        int getEventImageId();
        int getBackgroundColor();
        void handleCellClicked();
        void handleCTAButtonClicked();
    }

    @BindView(R.id.cell_click_viewgroup)
    FrameLayout mCellViewgroup;

    @BindView(R.id.imageview_common_section_entry_normal_avatar)
    ImageView mImageViewAvatar;

    @BindView(R.id.textview_referrals_title)
    TextView mTextViewTitle;

    @BindView(R.id.textview_referrals_text)
    TextView mTextViewText;

    @BindView(R.id.button_referrals_cta)
    Button mButtonCTA;


    public ReferralsWidgetViewHolder(ViewGroup root) {
        super(root, R.layout.referrals_gamelist_cell);
    }

    /**
     * Updates itself to display the latest data from the Presenter object.
     */
    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // The title uses GONE, so a hidden title takes up no space, and its text is still set
        // either way.
        mTextViewTitle.setVisibility(presenter.shouldShowTitle() ? View.VISIBLE : View.GONE);
        mTextViewTitle.setText(presenter.getTitle());
        mTextViewText.setText(presenter.getSubtitle());
        mButtonCTA.setText(presenter.getCTAText());

        // When this flag is false, the avatar is not reset, so a recycled cell keeps whatever
        // drawable it had, and the same holds for the background below.
        if (presenter.shouldShowEventImage()) {
            // The drawable is loaded through the application instance as context, using the
            // resource id from the presenter.
            mImageViewAvatar.setImageDrawable(ContextCompat.getDrawable(Words2Application.getInstance(), presenter.getEventImageId()));
        }

        if (presenter.shouldChangeBackground()) {
            mCellViewgroup.setBackgroundColor(mPresenter.getBackgroundColor());
        }
    }

    /**
     * Callback to determine when the cell has been clicked
     */
    @Override
    @OnClick(R.id.cell_click_viewgroup)
    public void onContainerClicked() {
        mPresenter.handleCellClicked();
    }

    /**
     * Callback to determine when the CTA Button has been clicked
     * @param view View that was clicked
     */
    @OnClick(R.id.button_referrals_cta)
    public void onCTAClicked(View view) {
        mPresenter.handleCTAButtonClicked();
    }
}
