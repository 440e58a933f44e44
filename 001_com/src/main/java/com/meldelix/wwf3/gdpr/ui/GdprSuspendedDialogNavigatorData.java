/*
 * Value with no properties that is passed to the suspended-dialog navigator; create returns a new
 * instance on each call.
 */
package com.meldelix.wwf3.gdpr.ui;

import com.chartboost.heliumsdk.impl.GdprSuspendedDialogNavigatorDataValue;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class GdprSuspendedDialogNavigatorData {
    public static GdprSuspendedDialogNavigatorData create() {
        return new GdprSuspendedDialogNavigatorDataValue();
    }
}
