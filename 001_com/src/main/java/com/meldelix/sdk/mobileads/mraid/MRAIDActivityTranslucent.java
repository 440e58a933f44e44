package com.meldelix.sdk.mobileads.mraid;

/**
 * The MRAID activity for ads that are not full screen: the same activity under a translucent
 * theme (see the manifest), so the app stays visible around the ad.
 */
public class MRAIDActivityTranslucent extends MRAIDActivity {
}
