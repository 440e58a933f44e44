/*
 * Lists the possible outcomes of a purchase. Each outcome carries a title string resource, a body
 * string resource and a tracking label. A resource of 0 marks a missing title or body: SUCCESS and
 * CANCELED have neither, and OFFLINE has only a body. The getters only expose these fixed values.
 */
package com.meldelix.words2.store;
import com.meldelix.wwf2.free.R;

import android.support.annotation.StringRes;

import com.meldelix.wwf2.free.R;

public enum PurchaseResult {
  SUCCESS(0, 0, "success"),
  INSUFFICIENT_COIN_BALANCE(
      R.string.store_error_insufficient_title,
      R.string.store_error_insufficient_body,
      "out_of_coins"),
  OFFLINE(0, R.string.store_error_offline_body, "offline"),
  CANCELED(0, 0, "cancelled"),
  UNAVAILABLE(R.string.store_error_generic_title, R.string.store_error_generic_body, "unavailable"),
  TOKEN_FAIL(
      R.string.store_error_generic_title,
      R.string.store_error_token_purchase_body,
      "token_failed"),
  VERIFY_FAIL(
      R.string.store_error_generic_title,
      R.string.store_error_verify_pending_body,
      "verify_failed"),
  UNKNOWN(R.string.store_error_generic_title, R.string.store_error_generic_body, "other_error");

  @StringRes private int titleRes;
  @StringRes private int subtitleRes;
  private String trackString;

  PurchaseResult(
      @StringRes final int titleRes, @StringRes final int subtitleRes, final String trackString) {
    this.titleRes = titleRes;
    this.subtitleRes = subtitleRes;
    this.trackString = trackString;
  }

  public final @StringRes int getTitle() {
    return titleRes;
  }

  public final @StringRes int getSubtitle() {
    return subtitleRes;
  }

  /**
   * Labels do not always match the constant names, for example cancelled for CANCELED and
   * other_error for UNKNOWN.
   */
  public final String getZTrackString() {
    return trackString;
  }
}
