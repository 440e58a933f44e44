package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal adapters of the AdMob network (the base one and Detail) (not in the first commit). The network's SDK is not
 * in the build, so its version is not known (null); its classes resolve by name when present.
 */
public class AdUnitBase extends BaseAdapter {
    public AdUnitBase(String name) {
        super(name);
    }

    @Override
    public String getSdkVersion() {
        return null;
    }

    /** The AdMob network's second adapter. */
    public static final class Detail extends AdUnitBase {
        public Detail(String name) {
            super(name);
        }
    }
}
