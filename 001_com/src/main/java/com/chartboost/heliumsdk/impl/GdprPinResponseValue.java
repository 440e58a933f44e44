/*
 * Value type for a GDPR PIN response that holds a status code, optional error text and required
 * data, and derives equality, hash code and string form from those three fields.
 */
package com.chartboost.heliumsdk.impl;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.gdpr.data.GdprPinResponse;

import java.util.Objects;

public abstract class GdprPinResponseValue extends GdprPinResponse {
    public final int statusCode;
    public final String errorData;
    public final GdprPinResponse.GdprPinResponseData data;

    public GdprPinResponseValue(int statusCode, @Nullable String errorData, GdprPinResponse.GdprPinResponseData data) {
        this.statusCode = statusCode;
        this.errorData = errorData;
        // Only data is checked for null: a null data throws NullPointerException with the message
        // Null data, which lets equals and hashCode call its methods without checks.
        Objects.requireNonNull(data, "Null data");
        this.data = data;
    }

    @Override
    @SerializedName("data")
    public GdprPinResponse.GdprPinResponseData data() {
        return this.data;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any GdprPinResponse is accepted and compared through its accessors, so a different
        // subclass with equal field values counts as equal.
        if (other instanceof GdprPinResponse) {
            GdprPinResponse gdprPinResponse = (GdprPinResponse) other;
            if (this.statusCode == gdprPinResponse.statusCode() && (this.errorData == null ? gdprPinResponse.errorData() == null : this.errorData.equals(gdprPinResponse.errorData())) && this.data.equals(gdprPinResponse.data())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    @SerializedName("error_date")
    @Nullable
    public String errorData() {
        return this.errorData;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with xor and then multiplied by 1000003; a null errorData
        // contributes 0, so it hashes like an empty slot.
        int hash = (this.statusCode ^ 1000003) * 1000003;
        return (hash ^ (this.errorData == null ? 0 : this.errorData.hashCode())) * 1000003 ^ this.data.hashCode();
    }

    @Override
    @SerializedName("status_code")
    public int statusCode() {
        return this.statusCode;
    }

    @Override
    public String toString() {
        return CommonUtils.newBuilderWith("GdprPinResponse{statusCode=").append(this.statusCode).append(", errorData=").append(this.errorData).append(", data=")
                .append(this.data).append("}").toString();
    }
}
