/*
 * Connects an InventoryBarView to the child views it uses for item counts and the coin display,
 * and later disconnects them. The two-argument constructor finds each child by resource id inside
 * a source view and writes it into the matching field on the target. unbind nulls those same
 * fields and drops the target. Each binding must be unbound at most once, because a second unbind
 * call throws.
 */
package com.meldelix.wwf3.inventory.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class InventoryBarView_ViewBinding implements Unbinder
{
	/**
	 * Bound view, kept until unbind; it is set to null there, which is how a repeated unbind is
	 * detected.
	 */
	private InventoryBarView target;

	@UiThread
	public InventoryBarView_ViewBinding(InventoryBarView target)
	{
		// Passes the target as its own source, so every id is searched within the
		// InventoryBarView's own view hierarchy.
		this(target, target);
	}

	@UiThread
	public InventoryBarView_ViewBinding(InventoryBarView target, View source)
	{
		this.target = target;

		// ButterKnife's findRequiredViewAsType fails with an exception if the id is absent or the
		// view has a different type; the quoted field name identifies the field in that error.
		target.mInventoryBarContainer = Utils.findRequiredViewAsType(source, R.id.inventory_bar_container, "field \'mInventoryBarContainer\'", RelativeLayout.class);
		target.mHindsightIcon = Utils.findRequiredViewAsType(source, R.id.inventory_bar_hindsight_icon, "field \'mHindsightIcon\'", ImageView.class);
		target.mHindsightQuantity = Utils.findRequiredViewAsType(source, R.id.inventory_bar_hindsight_quantity, "field \'mHindsightQuantity\'", TextView.class);
		target.mWordRadarIcon = Utils.findRequiredViewAsType(source, R.id.inventory_bar_wordradar_icon, "field \'mWordRadarIcon\'", ImageView.class);
		target.mWordRadarQuantity = Utils.findRequiredViewAsType(source, R.id.inventory_bar_wordradar_quantity, "field \'mWordRadarQuantity\'", TextView.class);
		target.mSwapPlusIcon = Utils.findRequiredViewAsType(source, R.id.inventory_bar_swapplus_icon, "field \'mSwapPlusIcon\'", ImageView.class);
		target.mSwapPlusQuantity = Utils.findRequiredViewAsType(source, R.id.inventory_bar_swapplus_quantity, "field \'mSwapPlusQuantity\'", TextView.class);
		target.mWordFinderIcon = Utils.findRequiredViewAsType(source, R.id.inventory_bar_wordfinder_icon, "field \'mWordFinderIcon\'", ImageView.class);
		target.mWordFinderQuantity = Utils.findRequiredViewAsType(source, R.id.inventory_bar_wordfinder_quantity, "field \'mWordFinderQuantity\'", TextView.class);
		// The coin container and coin cap are typed as plain ViewGroup, so the layout may use any
		// ViewGroup subclass for them.
		target.mCoinIconContainer = Utils.findRequiredViewAsType(source, R.id.inventory_bar_coin_icon_container, "field \'mCoinIconContainer\'", ViewGroup.class);
		target.mCoinIcon = Utils.findRequiredViewAsType(source, R.id.inventory_bar_coin_icon, "field \'mCoinIcon\'", ImageView.class);
		target.mCoinQuantity = Utils.findRequiredViewAsType(source, R.id.inventory_bar_coin_quantity, "field \'mCoinQuantity\'", TextView.class);
		target.mCoinCap = Utils.findRequiredViewAsType(source, R.id.inventory_bar_coin_cap, "field \'mCoinCap\'", ViewGroup.class);
		target.mCoinCapIcon = Utils.findRequiredViewAsType(source, R.id.inventory_bar_coin_cap_icon, "field \'mCoinCapIcon\'", ImageView.class);
		target.mCoinCapText = Utils.findRequiredViewAsType(source, R.id.inventory_bar_coin_cap_text, "field \'mCoinCapText\'", TextView.class);
		target.mCoinCapTail = Utils.findRequiredViewAsType(source, R.id.inventory_bar_coin_cap_tail, "field \'mCoinCapTail\'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		// Reads the target into a local before clearing the field, so the fields can still be
		// nulled after this.target is reset.
		InventoryBarView target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing this first makes any later unbind call fail at the null check above.
		this.target = null;

		// Nulls each bound field so the view no longer holds references to these child views.
		target.mInventoryBarContainer = null;
		target.mHindsightIcon = null;
		target.mHindsightQuantity = null;
		target.mWordRadarIcon = null;
		target.mWordRadarQuantity = null;
		target.mSwapPlusIcon = null;
		target.mSwapPlusQuantity = null;
		target.mWordFinderIcon = null;
		target.mWordFinderQuantity = null;
		target.mCoinIconContainer = null;
		target.mCoinIcon = null;
		target.mCoinQuantity = null;
		target.mCoinCap = null;
		target.mCoinCapIcon = null;
		target.mCoinCapText = null;
		target.mCoinCapTail = null;
	}
}
