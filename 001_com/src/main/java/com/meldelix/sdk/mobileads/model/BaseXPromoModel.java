package com.meldelix.sdk.mobileads.model;

/**
 * The base model object for zAds XPromo models.
 */
@Deprecated
public abstract class BaseXPromoModel {

    /**
     * Null until setAdModel runs. Every getter goes through getAdModel, so reading any property
     * before assignment throws IllegalStateException rather than returning defaults.
     */
    private LineItem mAdModel;

    /**
     * Package-private, so only classes in this package can subclass this model.
     */
    BaseXPromoModel() {
    }

    /**
     * Assigns the internal ad model.
     *
     * @param adModel The line item to utilize.
     */
    public void setAdModel(LineItem adModel) {
        // There is no null check. Passing null puts the model back into the unassigned state, and
        // the next getter throws.
        mAdModel = adModel;
    }

    /**
     * Retrieves the internal ad model.
     *
     * @return The line item used internally by this model.
     * @throws IllegalStateException If no ad model has been assigned.
     */
    public LineItem getAdModel() {
        if (mAdModel == null) {
            throw new IllegalStateException("Internal ad model uninitialized");
        }
        return mAdModel;
    }

    /**
     * Retrieves the xpromo slot name.
     *
     * @return The xpromo adslot name.
     */
    public String getXPromoAdSlotName() {
        return getAdModel().getAdSlotName();
    }

    /**
     * Retrieves the height in the application.
     *
     * @return The height of the ad.
     */
    public int getHeight() {
        return getAdModel().getHeight();
    }

    /**
     * Retrieves the width in the application.
     *
     * @return The width of the ad.
     */
    public int getWidth() {
        return getAdModel().getWidth();
    }

    /**
     * Retrieves the request ID for the ad.
     *
     * @return The request identifier.
     */
    public String getRequestId() {
        return getAdModel().getRequestId();
    }

    /**
     * Retrieves the impression ID for the ad.
     *
     * @return The impression ID for the ad.
     */
    public String getImpressionId() {
        return getAdModel().getImpressionId();
    }

    /**
     * Retrieves the target game name that users will be redirected to if they click on the ad.
     *
     * @return The target game name.
     */
    public String getTargetGameName() {
        return getAdModel().getTargetGameName();
    }

    /**
     * Retrieves the target game ID of the game users will be redirected to if they click on the ad.
     *
     * @return The target game ID.
     */
    public long getTargetGameId() {
        return getAdModel().getTargetGameId();
    }

    /**
     * Retrieves the URL used for clicking on the image(s).
     *
     * @return The redirect URL.
     */
    public String getRedirectURL() {
        return getAdModel().getRedirectURL();
    }

    /**
     * Retrieves the URL used to launch the ad.
     *
     * @return The launch URL.
     */
    public String getLaunchURL() {
        return getAdModel().getLaunchURL();
    }

    /**
     * Calls every getter, so this throws IllegalStateException when no ad model is assigned.
     * Logging an unassigned model fails rather than printing nulls.
     */
    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("adSlotName: ").append(getXPromoAdSlotName());
        strBuilder.append(", height: ").append(getHeight());
        strBuilder.append(", width: ").append(getWidth());
        strBuilder.append(", requestId: ").append(getRequestId());
        strBuilder.append(", impressionId: ").append(getImpressionId());
        strBuilder.append(", targetGameName: ").append(getTargetGameName());
        strBuilder.append(", targetGameId: ").append(getTargetGameId());
        strBuilder.append(", redirectURL: ").append(getRedirectURL());
        strBuilder.append(", launchURL: ").append(getLaunchURL());
        return strBuilder.toString();
    }
}
