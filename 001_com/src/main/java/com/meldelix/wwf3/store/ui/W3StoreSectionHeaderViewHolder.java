/*
 * Row view for a store section header. Binding shows the header text from the presenter's string
 * resource and builds an info tooltip from the presenter's product identifier. Tapping the info
 * icon shows that tooltip above the row, and dismissTooltip and playPulseAnimation are available
 * to callers. The tooltip is created during bind, so onInfoClick and dismissTooltip expect
 * bindPresenterData to have run first.
 */
package com.meldelix.wwf3.store.ui;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.store.ui.ProfileFrameUtils;
import com.meldelix.words2.store.ui.StoreSectionHeaderViewHolder;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.tooltip.ui.Words3UXTooltip;

public class W3StoreSectionHeaderViewHolder extends ViewHolder<W3StoreSectionHeaderViewHolder.Presenter> {

    @BindView(R.id.store_section_header_textview)
    TextView mHeaderTextView;

    @BindView(R.id.store_section_info_icon)
    ImageView mInfoIcon;

    private Words3UXTooltip mTooltip;

    /**
     * Extends the base header contract with the product identifier the tooltip is built from.
     */
    public interface Presenter extends StoreSectionHeaderViewHolder.Presenter {
        String getProductIdentifier();
    }

    public W3StoreSectionHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.store_section_header_viewholder);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        // The presenter supplies a resource id, which is resolved here through the row's
        // resources.
        mHeaderTextView.setText(itemView.getResources().getString(presenter.getDisplayStringResId()));

        // setupToolTip reads mPresenter rather than the argument, so it stays after the superclass
        // bind.
        setupToolTip();
    }

    private void setupToolTip() {

        InventoryItemType itemType = InventoryItemType.fromKey(mPresenter.getProductIdentifier());

        int title = itemType.getDisplayNameResource();
        // Profile frames share one generic title instead of each item's own display name, while
        // the body still comes from the item's description.
        if (ProfileFrameUtils.isProfileFrame(itemType)) {
            title = R.string.profile_frame_display_name;
        }

        int body = itemType.getDescriptionResource();

        PowerUpTooltipView powerUpTooltipView = new PowerUpTooltipView(getContext(), title, body, 1);

        // The icon's width is only known after layout, so the arrow margin is set in a posted
        // runnable; for example, a 48px-wide icon gives a 24px margin, half the icon width.
        mInfoIcon.post(() -> {
            int iconRadius = mInfoIcon.getWidth()/2;
            powerUpTooltipView.setArrowRightMargin(iconRadius);
        });

        // Replaces the tooltip from any earlier bind and anchors the new one to the whole row.
        mTooltip = new Words3UXTooltip(getContext(),
                powerUpTooltipView,
                itemView);
    }

    public void playPulseAnimation() {
        Animation pulseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.store_header_pulse);
        pulseAnimation.setInterpolator(new FastOutLinearInInterpolator());
        mHeaderTextView.startAnimation(pulseAnimation);
    }

    @OnClick(R.id.store_section_info_icon)
    void onInfoClick() {
        mTooltip.showTooltipAboveAnchor();
    }

    void dismissTooltip() {
        // Dismisses only while the tooltip is showing.
        if (mTooltip.isShowing()) {
            mTooltip.dismiss();
        }
    }
}
