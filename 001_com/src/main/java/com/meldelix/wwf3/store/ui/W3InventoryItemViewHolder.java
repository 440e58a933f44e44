/*
 * Shows one inventory item in the store list: its icon, a quantity badge, and a power-up tooltip
 * that opens when the icon is tapped. Each bind builds a fresh tooltip from the item's inventory
 * type. The click handler zooms the item and shows that tooltip, so onClick relies on
 * bindPresenterData having run first.
 */
package com.meldelix.wwf3.store.ui;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.ui.InventoryItemViewHolder;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.tooltip.ui.Words3UXTooltip;

public class W3InventoryItemViewHolder extends ViewHolder<InventoryItemViewHolder.Presenter> {

    @BindView(R.id.inventory_item_viewholder_container)
    LinearLayout mContainer;

    @BindView(R.id.inventory_item_icon_imageview)
    ImageView mIcon;

    @BindView(R.id.inventory_item_quantity_textview)
    TextView mQuantity;
    private Words3UXTooltip mTooltip;

    public W3InventoryItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.inventory_item_viewholder);
    }

    @Override
    public void bindPresenterData(InventoryItemViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);

        // setupToolTip reads mPresenter, which super.bindPresenterData sets, so the call must come
        // after it.
        setupToolTip();

        //Set resources and text.
        mIcon.setImageResource(presenter.getIcon());
        long quantity = presenter.getQuantity();
        int quantityBgRes = -1;
        // A count of zero or less gets a red badge, and any positive count gets a blue one.
        if (quantity <= 0) {
          quantityBgRes = R.drawable.circle_red;
        } else {
          quantityBgRes = R.drawable.circle_blue;
        }

        mQuantity.setBackgroundResource(quantityBgRes);
        // Counts above 99 do not fit the badge: 150 shows the overflow string in the small text
        // size, while 42 shows "42" in the large size.
        if (quantity > 99) {
            mQuantity.setText(itemView.getResources().getString(R.string.inventory_overflow_display_value));
            mQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getResources().getDimension(R.dimen.store_inventory_quantity_text_size_small));
        } else {
            mQuantity.setText(String.valueOf(quantity));
            mQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getResources().getDimension(R.dimen.store_inventory_quantity_text_size_large));
        }
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) mQuantity.getLayoutParams();
        // The border width is negated before the cast truncates it, so a 2.6 px border gives a
        // bottom margin of -2.
        layoutParams.bottomMargin = (int) (
                -1 * itemView.getResources().getDimension(R.dimen.store_inventory_quantity_circle_border_width));
    }

    @OnClick(R.id.inventory_item_icon_imageview)
    public void onClick() {
        // Scale the view
        Animation zoomInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.store_inventory_zoom_in);
        mContainer.startAnimation(zoomInAnimation);
        // mTooltip is the one built by setupToolTip during the most recent bind.
        mTooltip.showTooltipBelowAnchor();
    }

    private void setupToolTip() {
        InventoryItemType inventoryItemType = mPresenter.getInventoryItemType();
        // An arrow id of 0 selects the arrow-up layout, which places the arrow above the body.
        PowerUpTooltipView tooltipView = new PowerUpTooltipView(getContext(), inventoryItemType.getDisplayNameResource(),
                inventoryItemType.getDescriptionResource(), 0);
        // Points the arrow at the icon's centre. For example, an item at left 40 px with a 60 px
        // wide icon gives a 70 px margin. Both values are 0 before the views have been laid out.
        tooltipView.setArrowLeftMargin(itemView.getLeft() + mIcon.getWidth() / 2);
        mTooltip = new Words3UXTooltip(getContext(), tooltipView, itemView);
    }
}
