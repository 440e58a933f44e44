package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Comparator;

/**
 * Orders strings by StringUtils2.compareVersions; comparing a non-String fails the cast with
 * ClassCastException.
 */
public final class StringComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return StringUtils2.compareVersions((String) o1, (String) o2);
    }
}
