/*
 * Looks up CoinBalanceView's five child views by id and assigns them to its fields.
 * ButterKnife.bind in the view's init creates this object with the view as both the target and the
 * search root. Each lookup fails at bind time if the id is absent or the view has the wrong type.
 * unbind nulls the fields and drops the target.
 */
package com.meldelix.words2.inventory.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class CoinBalanceView_ViewBinding implements Unbinder {
  private CoinBalanceView target;

  @UiThread
  public CoinBalanceView_ViewBinding(CoinBalanceView target) {
    this(target, target);
  }

  @UiThread
  public CoinBalanceView_ViewBinding(CoinBalanceView target, View source) {
    this.target = target;

    target.mCoinImageView = Utils.findRequiredViewAsType(source, R.id.coin_balance_coin_imageview, "field 'mCoinImageView'", ImageView.class);
    target.mCoinBalanceTextView = Utils.findRequiredViewAsType(source, R.id.coin_balance_textview, "field 'mCoinBalanceTextView'", TextView.class);
    target.mCoinCapContainer = Utils.findRequiredViewAsType(source, R.id.coin_balance_coin_cap_container, "field 'mCoinCapContainer'", ViewGroup.class);
    target.mCoinCapExplanation = Utils.findRequiredViewAsType(source, R.id.coin_balance_coin_cap_explanation, "field 'mCoinCapExplanation'", TextView.class);
    // The divider is needed only as a plain View, so no type cast is checked.
    target.mCoinCapExplanationDivider = Utils.findRequiredView(source, R.id.coin_balance_coin_cap_divider, "field 'mCoinCapExplanationDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinBalanceView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoinImageView = null;
    target.mCoinBalanceTextView = null;
    target.mCoinCapContainer = null;
    target.mCoinCapExplanation = null;
    target.mCoinCapExplanationDivider = null;
  }
}
