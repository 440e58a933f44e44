package com.meldelix.toybox.payments;

/** The market billing service's response codes, by ordinal. */
enum ResponseCode {
  /**
   * The ordinal is the service's numeric code, so the order here must not change.
   */
  RESULT_OK,
  RESULT_USER_CANCELED,
  RESULT_SERVICE_UNAVAILABLE,
  RESULT_BILLING_UNAVAILABLE,
  RESULT_ITEM_UNAVAILABLE,
  RESULT_DEVELOPER_ERROR,
  RESULT_ERROR;

  /** The code for a response; an unknown value reads as RESULT_ERROR. */
  static ResponseCode handle(final int code) {
    final ResponseCode[] values = values();
    // Out-of-range codes, e.g. 7 or -1, read as RESULT_ERROR.
    final ResponseCode responseCode = (code < 0 || code >= values.length) ? RESULT_ERROR : values[code];
    Logger.debug(BillingService.getTag(), "Response code: " + responseCode);
    return responseCode;
  }
}
