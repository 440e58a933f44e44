package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal adapters of the MBridge and Mintegral networks (not in the first
 * commit). The networks' SDKs are not in the build, so their versions are not known (null); their classes
 * resolve by name when present.
 */
public final class MBridgeAdapters {
    private MBridgeAdapters() {
    }

    /** The MBridge network's adapter. */
    public static final class MBridgeAdapter extends BaseAdapter {
        public MBridgeAdapter(String name) {
            super(name);
        }

        @Override
        public String getSdkVersion() {
            return null;
        }
    }

    /** The Mintegral network's adapter. */
    public static final class MIntegralAdapter extends BaseAdapter {
        public MIntegralAdapter(String name) {
            super(name);
        }

        @Override
        public String getSdkVersion() {
            return null;
        }
    }
}
