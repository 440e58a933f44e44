/*
 * Value type for a GDPR error response that holds a message, an account id and a ref code, with
 * Gson serialized names on its accessors. equals, hashCode and toString each cover all three
 * fields.
 */
package com.chartboost.heliumsdk.impl;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.gdpr.data.GdprErrorResponse;

public abstract class GdprErrorResponseValue extends GdprErrorResponse {
  public final String messageText;
  public final long accountId;
  public final String refCode;

  public GdprErrorResponseValue(@Nullable String message, long meldelixAccountId, @Nullable String ref) {
    this.messageText = message;
    this.accountId = meldelixAccountId;
    this.refCode = ref;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else {
      // Any GdprErrorResponse is accepted and compared through its accessors, so an instance of
      // another implementation can compare equal.
      if (o instanceof GdprErrorResponse) {
        GdprErrorResponse response = (GdprErrorResponse)o;
        String currentMsg = this.messageText;
        label44: {
          // The comparison is null-safe: two null messages match, but null never matches a
          // non-null value. The ref check below follows the same rule.
          if (currentMsg == null) {
            if (response.message() != null) {
              break label44;
            }
          } else if (!currentMsg.equals(response.message())) {
            break label44;
          }

          if (this.accountId == response.meldelixAccountId()) {
            currentMsg = this.refCode;
            if (currentMsg == null) {
              if (response.ref() == null) {
                return true;
              }
            } else if (currentMsg.equals(response.ref())) {
              return true;
            }
          }
        }
      }

      return false;
    }
  }

  @Override
  public int hashCode() {
    String messageText = this.messageText;
    // Each field is folded in as (h ^ fieldHash) * 1000003, with null strings hashing to 0, so
    // responses that are equal also hash alike.
    int h = ((messageText == null ? 0 : messageText.hashCode()) ^ 1000003) * 1000003;
    long accountId = this.accountId;
    String refCode = this.refCode;
    // The long id hashes the same way as Long.hashCode, with its upper 32 bits XORed into the
    // lower. For example, 0x100000001 gives 1 ^ 1 = 0.
    return (h ^ (int) (accountId ^ accountId >>> 32)) * 1000003 ^ (refCode != null ? refCode.hashCode() : 0);
  }

  @Override
  @SerializedName("message")
  @Nullable
  public String message() {
    return this.messageText;
  }

  @Override
  @SerializedName("ref")
  @Nullable
  public String ref() {
    return this.refCode;
  }

  @Override
  public String toString() {
    return CommonUtils.appendTwoStringsToString(CommonUtils.newBuilderWith("GdprErrorResponse{message=").append(this.messageText)
        .append(", meldelixAccountId=").append(this.accountId).append(", ref="), this.refCode, "}");
  }

  @Override
  @SerializedName("meldelix_account_id")
  public long meldelixAccountId() {
    return this.accountId;
  }
}
