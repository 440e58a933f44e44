package com.meldelix.sdk.mobileads.config;

/**
 * Amazon prebid settings of one ad slot: its ad unit, Amazon app id and slot uuid, and size.
 */
public class AmazonPrebidConfigData {

    private final String mAdPlacementName;
    private final String mAdUnit;
    private final String mAmazonAppId;
    private final String mAmazonUuId;
    /**
     * Sizes are stored as given, with no range check.
     */
    private final int mHeight;
    private final int mWidth;

    /**
     * Height comes before width here. Both are ints, so swapped arguments still compile.
     */
    public AmazonPrebidConfigData(String adPlacementName, String adUnit, String amazonAppId, String amazonUuId, int height, int width) {
        mAdPlacementName = adPlacementName;
        mAdUnit = adUnit;
        mAmazonAppId = amazonAppId;
        mAmazonUuId = amazonUuId;
        mHeight = height;
        mWidth = width;
    }

    public String getAdPlacementName() {
        return mAdPlacementName;
    }

    public String getAdUnit() {
        return mAdUnit;
    }

    public String getAmazonAppId() {
        return mAmazonAppId;
    }

    public String getAmazonUuId() {
        return mAmazonUuId;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }
}
