package com.meldelix.sdk.mobileads.heliumintegration;

/**
 * The impression-level revenue data of one Helium impression: which network and line item served
 * it, in which country, and the revenue with its precision.
 */
public class HeliumIlrdInfo {
    private final String mNetworkName;
    private final String mCountry;
    private final String mLineItemId;
    private final String mLineItemName;
    /**
     * Boxed, so it may be null, and unboxing a null throws NullPointerException.
     */
    private final Double mAdRevenue;
    /**
     * Kept as text, exactly as given, next to the revenue it qualifies.
     */
    private final String mPrecision;

    /**
     * Nothing is checked, so any field may be null.
     */
    public HeliumIlrdInfo(String networkName, String country, String lineItemId, String lineItemName,
                          Double adRevenue, String precision) {
        mNetworkName = networkName;
        mCountry = country;
        mLineItemId = lineItemId;
        mLineItemName = lineItemName;
        mAdRevenue = adRevenue;
        mPrecision = precision;
    }

    public String getNetworkName() {
        return mNetworkName;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getLineItemId() {
        return mLineItemId;
    }

    public String getLineItemName() {
        return mLineItemName;
    }

    public Double getAdRevenue() {
        return mAdRevenue;
    }

    public String getPrecision() {
        return mPrecision;
    }

    @Override
    public String toString() {
        // Lists every field, revenue included; keep that in mind wherever it is logged.
        return "HeliumIlrdInfo{networkName=" + mNetworkName + ", country=" + mCountry + ", lineItemId=" + mLineItemId
                + ", lineItemName=" + mLineItemName + ", adRevenue=" + mAdRevenue + ", precision=" + mPrecision + "}";
    }
}
