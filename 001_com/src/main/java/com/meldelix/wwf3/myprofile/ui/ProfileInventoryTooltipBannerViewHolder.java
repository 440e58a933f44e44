/*
 * View holder for the tooltip banner row. On each bind it shows or hides the spacer, the pointer
 * and the tooltip together according to the presenter, and it forwards clicks on the settings
 * container to that presenter.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

public class ProfileInventoryTooltipBannerViewHolder extends ViewHolder<ProfileInventoryTooltipBannerViewHolder.Presenter>{

    @BindView(R.id.tooltip_spacer) View mTooltipSpacer;
    @BindView(R.id.tooltip_point) ImageView mTooltipPoint;
    @BindView(R.id.tooltip) View mTooltip;

    public ProfileInventoryTooltipBannerViewHolder(final ViewGroup parent) { super(parent, R.layout.profile_inventory_tooltip_header); }

    @Override
    public void bindPresenterData(final Presenter presenterData) {
        super.bindPresenterData(presenterData);
        // GONE rather than INVISIBLE, so a hidden banner takes up no space in the row.
        final int visibility = presenterData.shouldShow() ? View.VISIBLE : View.GONE;
        mTooltipSpacer.setVisibility(visibility);
        mTooltipPoint.setVisibility(visibility);
        mTooltip.setVisibility(visibility);
    }

    @OnClick(R.id.profile_settings_container)
    public void onCellClicked() {
        mPresenter.onCellClicked();
    }

    /**
     * Contract the banner presenter implements; shouldShow is read again on every bind.
     */
    interface Presenter {
        boolean shouldShow();
        void onCellClicked();
    }
}
