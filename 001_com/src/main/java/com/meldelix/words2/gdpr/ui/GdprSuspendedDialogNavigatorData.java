/*
 * Property-less AutoValue value; create() returns the generated subclass, so no instance carries
 * any data.
 */
package com.meldelix.words2.gdpr.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValueGdprSuspendedDialogNavigatorData;

@AutoValue
public abstract class GdprSuspendedDialogNavigatorData {
    public static GdprSuspendedDialogNavigatorData create() {
        return new AutoValueGdprSuspendedDialogNavigatorData();
    }
}
