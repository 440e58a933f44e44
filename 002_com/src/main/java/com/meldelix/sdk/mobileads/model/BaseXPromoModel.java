/*
 * Exposes a fixed set of slot and line-item values of one AdModel to cross-promotion models, with
 * each getter delegating through getAdModel. Subclasses must call setAdModel before any getter
 * runs, because getAdModel throws IllegalStateException while no model is set.
 */
package com.meldelix.sdk.mobileads.model;

abstract class BaseXPromoModel {

    private AdModel mAdModel;

    protected void setAdModel(AdModel adModel) {
        mAdModel = adModel;
    }

    /**
     * Guards every delegating getter, so an unset model fails with a descriptive
     * IllegalStateException rather than a NullPointerException.
     */
    protected AdModel getAdModel() {
        if (mAdModel == null)
        {
            throw new IllegalStateException("Internal ad model uninitialized");
        }

        return mAdModel;
    }

    public String getXPromoAdSlotName() {
        return getAdModel().getAdSlotName();
    }

    public int getHeight() {
        return getAdModel().getHeight();
    }

    public int getWidth() {
        return getAdModel().getWidth();
    }

    public String getRequestId() {
        return getAdModel().getRequestId();
    }

    public String getImpressionId() {
        return getAdModel().getImpressionId();
    }

    public String getTargetGameName() {
        return getAdModel().getTargetGameName();
    }

    public long getTargetGameId() {
        return getAdModel().getTargetGameId();
    }

    public String getRedirectURL() {
        return getAdModel().getRedirectURL();
    }

    public String getLaunchURL() {
        return getAdModel().getLaunchURL();
    }

    /**
     * Joins the delegated values as key: value pairs, so it also throws while no model is set.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("adSlotName: ").append(getXPromoAdSlotName());
        sb.append(", height: ").append(getHeight());
        sb.append(", width: ").append(getWidth());
        sb.append(", requestId: ").append(getRequestId());
        sb.append(", impressionId: ").append(getImpressionId());
        sb.append(", targetGameName: ").append(getTargetGameName());
        sb.append(", targetGameId: ").append(getTargetGameId());
        sb.append(", redirectURL: ").append(getRedirectURL());
        sb.append(", launchURL: ").append(getLaunchURL());
        return sb.toString();
    }
}
