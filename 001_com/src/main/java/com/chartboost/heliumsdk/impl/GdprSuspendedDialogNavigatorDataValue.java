package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.gdpr.ui.GdprSuspendedDialogNavigatorData;

/**
 * The value class of GdprSuspendedDialogNavigatorData, which has no properties: every instance equals every other.
 */
public final class GdprSuspendedDialogNavigatorDataValue extends GdprSuspendedDialogNavigatorData {

    @Override
    public boolean equals(Object o) {
        // Any GdprSuspendedDialogNavigatorData is equal to this one, since there are no fields to
        // compare.
        return o == this || o instanceof GdprSuspendedDialogNavigatorData;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with that equals.
        return 0;
    }

    @Override
    public String toString() {
        return "GdprSuspendedDialogNavigatorData{}";
    }
}
