/*
 * Binds the settings_ads_buy_item cell to a Presenter: a description text, a purchase button, a
 * replacement text shown instead of the button, and a frame whose background is set on tablets.
 * Each bind hides the replacement text and enables the button, then swaps the button for plain
 * text when the presenter asks for it, and a click disables the button and forwards to the
 * presenter.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class RemoveAdsViewHolder extends ViewHolder<RemoveAdsViewHolder.Presenter> implements View.OnClickListener {
    @BindView(R.id.buy_adsfree_descriptionText)
    TextView mTextView;

    @BindView(R.id.button_gamelist_open_store)
    Button mButton;

    @BindView(R.id.ads_section_purchased)
    TextView mButtonReplacementTextView;

    @BindView(R.id.remove_ads_layout)
    FrameLayout mFrameLayout;

    /**
     * Contract read on every bind; getActionItem may be called several times in one bind.
     */
    public interface Presenter {
        void onActionButtonClicked();
        int getTitle();
        String getActionItem();
        int getBackgroundResource();
        boolean shouldShowRemoveAdsButton();
    }

    @Inject
    public RemoveAdsViewHolder(ViewGroup parent) {
        super(parent, R.layout.settings_ads_buy_item);
    }

    @Override
    public void bindPresenterData(RemoveAdsViewHolder.Presenter data) {
        super.bindPresenterData(data);

        if (Words2Application.getInstance().isTablet()) {
            mFrameLayout.setBackgroundResource(data.getBackgroundResource());
        }

        // Reset first because view holders are reused; the check below shows it again only when
        // shouldShowRemoveAdsButton is true.
        mButtonReplacementTextView.setVisibility(View.GONE);
        mTextView.setText(data.getTitle());
        mButton.setText(data.getActionItem());
        mButton.setOnClickListener(this);
        mButton.setEnabled(true);

        if (mPresenter.shouldShowRemoveAdsButton()) {
            mButton.setVisibility(View.GONE);
            mButtonReplacementTextView.setText(data.getActionItem());
            mButtonReplacementTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Disabled before forwarding so repeated taps cannot start overlapping purchases until the
        // next bind enables it again.
        mButton.setEnabled(false);
        mPresenter.onActionButtonClicked();
    }
}
