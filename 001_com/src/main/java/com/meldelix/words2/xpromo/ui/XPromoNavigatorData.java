/*
 * Immutable triple of a promoted app's package name, its deep link and whether it is installed;
 * create builds it through the generated value class.
 */
package com.meldelix.words2.xpromo.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.XPromoNavigatorDataValue;

@AutoValue
public abstract class XPromoNavigatorData {

    public abstract String appPackageName();

    public abstract String deepLinkUrl();

    public abstract boolean isPackageInstalled();

    public static XPromoNavigatorData create(final String appPackageName, final String deepLinkUrl, final boolean isPackageInstalled) {
        return new XPromoNavigatorDataValue(appPackageName, deepLinkUrl, isPackageInstalled);
    }
}
