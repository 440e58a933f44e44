/*
 * Binds the five view fields of CoinBalanceView for ButterKnife. The constructor looks each one up
 * by id under source and casts it to its field type. unbind nulls those fields and the target
 * again, so no view references are kept after unbinding.
 */
package com.meldelix.words2.inventory.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class CoinBalanceView_ViewBinding<T extends CoinBalanceView> implements Unbinder {
  protected T target;

  @UiThread
  public CoinBalanceView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, and the quoted text names the field in that message.
    target.mCoinImageView = Utils.findRequiredViewAsType(source, R.id.coin_balance_coin_imageview, "field 'mCoinImageView'", ImageView.class);
    target.mCoinBalanceTextView = Utils.findRequiredViewAsType(source, R.id.coin_balance_textview, "field 'mCoinBalanceTextView'", TextView.class);
    target.mCoinCapContainer = Utils.findRequiredViewAsType(source, R.id.coin_balance_coin_cap_container, "field 'mCoinCapContainer'", ViewGroup.class);
    target.mCoinCapExplanation = Utils.findRequiredViewAsType(source, R.id.coin_balance_coin_cap_explanation, "field 'mCoinCapExplanation'", TextView.class);
    target.mCoinCapExplanationDivider = Utils.findRequiredViewAsType(source, R.id.coin_balance_coin_cap_divider, "field 'mCoinCapExplanationDivider'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCoinImageView = null;
    target.mCoinBalanceTextView = null;
    target.mCoinCapContainer = null;
    target.mCoinCapExplanation = null;
    target.mCoinCapExplanationDivider = null;

    this.target = null;
  }
}
