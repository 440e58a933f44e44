/*
 * Shows the referrals cell. It inflates the referrals_widget layout, fills the header, title,
 * subtitle and icon from a Presenter on bind, and forwards container taps to that presenter's
 * onCellClicked.
 */
package com.meldelix.wwf3.referrals.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

public class W3ReferralsWidgetViewHolder extends W3ClickableViewHolder<W3ReferralsWidgetViewHolder.Presenter> {

    @BindView(R.id.textview_referrals_header)
    TextView mTextViewHeader;

    @BindView(R.id.textview_referrals_title)
    TextView mTextViewTitle;

    @BindView(R.id.textview_referrals_subtitle)
    TextView mTextViewSubtitle;

    @BindView(R.id.imageview_referrals_icon)
    ImageView mImageViewReferralsIcon;

    /**
     * The contract the cell reads from, which W3ReferralsWidgetPresenter implements.
     */
    public interface Presenter {
        String getHeaderText();
        String getTitle();
        String getSubtitle();
        int getReferralsIcon();
        void onCellClicked();
    }

    public W3ReferralsWidgetViewHolder(ViewGroup parent) {
        super(parent, R.layout.referrals_widget);
    }

    @Override
    public void bindPresenterData(W3ReferralsWidgetViewHolder.Presenter presenter) {
        // The base-class bind runs before any of the four views is filled.
        super.bindPresenterData(presenter);
        mTextViewHeader.setText(presenter.getHeaderText());
        mTextViewTitle.setText(presenter.getTitle());
        mTextViewSubtitle.setText(presenter.getSubtitle());
        // The icon is a drawable resource id, applied with setImageResource.
        mImageViewReferralsIcon.setImageResource(presenter.getReferralsIcon());
    }

    @Override
    public void onContainerClicked() {
        // Goes through the base class's mPresenter field rather than a reference held here.
        mPresenter.onCellClicked();
    }
}
