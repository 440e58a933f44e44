/*
 * Carries a target package name, a deep-link URL and whether that package is installed; create()
 * returns the concrete XPromoNavigatorDataImpl built from these three values in that order.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wwf2.free.XPromoNavigatorDataImpl;

public abstract class XPromoNavigatorData {

    public abstract String appPackageName();
    public abstract String deepLinkUrl();
    public abstract boolean isPackageInstalled();

    public static XPromoNavigatorData create(String packageName, String deepLinkUrl, boolean isPackageInstalled) {
        return new XPromoNavigatorDataImpl(packageName, deepLinkUrl, isPackageInstalled);
    }
}
