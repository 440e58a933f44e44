package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal adapter of the myTarget network (not in the first commit). The network's SDK is not
 * in the build, so its version is not known (null); its classes resolve by name when present.
 */
public final class MyTargetAdapter extends BaseAdapter {
    public MyTargetAdapter(String name) {
        super(name);
    }

    @Override
    public String getSdkVersion() {
        return null;
    }
}
