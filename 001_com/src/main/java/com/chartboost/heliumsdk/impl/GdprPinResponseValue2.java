/*
 * Immutable holder for a GDPR pin response made of an app id, a player id and a nullable pin, with
 * JSON names given by the SerializedName annotations. Equality and hashing use all three fields.
 */
package com.chartboost.heliumsdk.impl;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.gdpr.data.GdprPinResponse;

public abstract class GdprPinResponseValue2 extends GdprPinResponse.GdprPinResponseData {
    public final long appId;
    public final long playerId;
    public final String pin;

    public GdprPinResponseValue2(long appId, long playerId, @Nullable String pin) {
        this.appId = appId;
        this.playerId = playerId;
        this.pin = pin;
    }

    @Override // com.meldelix.wwf3.gdpr.data.GdprPinResponse.GdprPinResponseData
    @SerializedName("app_id")
    public long appId() {
        return this.appId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any GdprPinResponseData counts, not only this class, and its fields are read through its
        // accessors, so another implementation with the same app id, player id and pin is equal.
        if (obj instanceof GdprPinResponse.GdprPinResponseData) {
            GdprPinResponse.GdprPinResponseData gdprPinResponseData = (GdprPinResponse.GdprPinResponseData) obj;
            String str = this.pin;
            return this.appId == gdprPinResponseData.appId() && this.playerId == gdprPinResponseData.playerId() && (str == null ? gdprPinResponseData.pin() == null : str.equals(gdprPinResponseData.pin()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XOR of its high and low halves and mixed with the prime
        // 1000003; for example, appId 1 gives (1 ^ 1000003) * 1000003 before playerId is mixed in.
        int h = (((int) (this.appId ^ (this.appId >>> 32))) ^ 1000003) * 1000003;
        long j = this.playerId;
        h = (h ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        String str = this.pin;
        // A null pin adds 0, which agrees with equals treating two null pins as equal.
        return h ^ (str == null ? 0 : str.hashCode());
    }

    @Override // com.meldelix.wwf3.gdpr.data.GdprPinResponse.GdprPinResponseData
    @SerializedName("pin")
    @Nullable
    public String pin() {
        return this.pin;
    }

    @Override // com.meldelix.wwf3.gdpr.data.GdprPinResponse.GdprPinResponseData
    @SerializedName("player_id")
    public long playerId() {
        return this.playerId;
    }

    @Override
    public String toString() {
        // Builds text that starts with the label and appends each field in turn; the pin and the
        // closing brace go through CommonUtils.
        StringBuilder sb = CommonUtils.newBuilderWith("GdprPinResponseData{appId=");
        sb.append(this.appId);
        sb.append(", playerId=");
        sb.append(this.playerId);
        sb.append(", pin=");
        return CommonUtils.appendTwoStringsToString(sb, this.pin, "}");
    }
}
