/*
 * Empty AutoValue payload for GdprBlockedDialogNavigator.execute; it has no fields, and create
 * returns a new instance.
 */
package com.meldelix.words2.gdpr.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_GdprBlockedDialogNavigatorData;

@AutoValue
public abstract class GdprBlockedDialogNavigatorData {
    public static GdprBlockedDialogNavigatorData create() {
        return new AutoValue_GdprBlockedDialogNavigatorData();
    }
}
