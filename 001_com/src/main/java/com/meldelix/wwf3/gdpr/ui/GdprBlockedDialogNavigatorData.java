/*
 * An empty AutoValue argument for the blocked dialog navigator; create returns a new value with no
 * properties.
 */
package com.meldelix.wwf3.gdpr.ui;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class GdprBlockedDialogNavigatorData {

  public static GdprBlockedDialogNavigatorData create() {
    return new AutoValue_GdprBlockedDialogNavigatorData();
  }
}
