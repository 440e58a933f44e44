/*
 * Static fallbacks that take an AutoValue extension context and ignore it: the Optional variant
 * returns empty, while the Map and String variants always throw UnsupportedOperationException.
 */
package com.chartboost.heliumsdk.impl;

import com.google.auto.value.extension.AutoValueExtension;

import java.util.Map;
import java.util.Optional;

public final class AutoValueContextDefaults {
    public static Optional emptyOptional(AutoValueExtension.Context context) {
        return Optional.empty();
    }

    public static Map unsupportedMap(AutoValueExtension.Context context) {
        throw new UnsupportedOperationException();
    }

    public static String unsupportedString(AutoValueExtension.Context context) {
        throw new UnsupportedOperationException();
    }
}
