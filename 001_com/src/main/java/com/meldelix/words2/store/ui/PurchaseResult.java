/*
 * Lists the possible outcomes of a store purchase. Each outcome carries a title and a body string
 * resource for showing the result, plus a lowercase tracking string.
 */
package com.meldelix.words2.store.ui;

import androidx.annotation.StringRes;

import com.meldelix.wwf2.free.R;

public enum PurchaseResult {
  /**
   * A resource id of 0 means there is no string. SUCCESS and CANCELED have neither a title nor a
   * body, and OFFLINE has only a body, so callers need to treat 0 as absent before showing text.
   */
  SUCCESS(0, 0, "success"),
  INSUFFICIENT_COIN_BALANCE(R.string.store_error_insufficient_title, R.string.store_error_insufficient_body, "out_of_coins"),
  OFFLINE(0, R.string.store_error_offline_body, "offline"),
  CANCELED(0, 0, "cancelled"),
  UNAVAILABLE(R.string.store_error_generic_title, R.string.store_error_generic_body, "unavailable"),
  TOKEN_FAIL(R.string.store_error_generic_title, R.string.store_error_token_purchase_body, "token_failed"),
  VERIFY_FAIL(R.string.store_error_generic_title, R.string.store_error_verify_pending_body, "verify_failed"),
  MISMATCH_PRODUCTS(R.string.store_error_generic_title, R.string.store_error_mismatch_products_body, "product_mismatch"),
  UNKNOWN(R.string.store_error_generic_title, R.string.store_error_generic_body, "other_error");

  @StringRes private int mTitle;
  @StringRes private int mSubtitle;
  /**
   * The tracking string does not always match the constant name. For example, CANCELED gives
   * "cancelled" and INSUFFICIENT_COIN_BALANCE gives "out_of_coins".
   */
  private String mZTrackString;

  PurchaseResult(@StringRes int title, @StringRes int subtitle, String ztrackString) {
    mTitle = title;
    mSubtitle = subtitle;
    mZTrackString = ztrackString;
  }

  @StringRes public final int getTitle() {
    return mTitle;
  }

  @StringRes public final int getSubtitle() {
    return mSubtitle;
  }

  public final String getZTrackString() {
    return mZTrackString;
  }
}
