/*
 * Pairs a mediator type with that mediator's raw JSON context string. Both are plain mutable
 * fields, and the no-argument constructor leaves them null until set.
 */
package com.meldelix.sdk.mobileads.config;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.sdk.mobileads.mediator.MediatorType;

public class MediatorContext {

    private MediatorType mMediatorType;

    /**
     * This a raw JSON payload string for this particular mediator.
     */
    private String mContextJsonString;

    public MediatorContext() {
    }

    public MediatorContext(MediatorType mediatorType) {
        this.mMediatorType = mediatorType;
    }

    /**
     * Chains to the one-argument constructor for the type, then keeps the JSON string as given
     * without parsing it.
     */
    public MediatorContext(MediatorType mediatorType, String contextJsonString) {
        this(mediatorType);
        this.mContextJsonString = contextJsonString;
    }

    public String getContextJsonString() {
        return mContextJsonString;
    }

    public MediatorType getMediatorType() {
        return mMediatorType;
    }

    public void setContextJsonString(String mContextJsonString) {
        this.mContextJsonString = mContextJsonString;
    }

    public void setMediatorType(MediatorType mMediatorType) {
        this.mMediatorType = mMediatorType;
    }

    /**
     * Includes both the mediator type and the full raw JSON string.
     */
    @Override
    public String toString() {
        return CommonUtils.newBuilderWith("mediatorType: ")
                .append(mMediatorType)
                .append(" contextJsonString: ")
                .append(mContextJsonString)
                .toString();
    }
}
