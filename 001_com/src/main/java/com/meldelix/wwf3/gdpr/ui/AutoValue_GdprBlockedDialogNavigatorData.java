package com.meldelix.wwf3.gdpr.ui;


/**
 * Immutable value class for {@link GdprBlockedDialogNavigatorData}, written as AutoValue generates it.
 */
final class AutoValue_GdprBlockedDialogNavigatorData extends GdprBlockedDialogNavigatorData {


  /**
   * There are no properties, so every instance carries the same value.
   */
  AutoValue_GdprBlockedDialogNavigatorData() {
  }

  @Override
  public String toString() {
    return "GdprBlockedDialogNavigatorData{}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any GdprBlockedDialogNavigatorData is equal to this one, whichever subclass it is, because
    // there are no fields to compare.
    if (o instanceof GdprBlockedDialogNavigatorData) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A constant hash keeps hashCode consistent with equals, which treats all instances as equal.
    int h$ = 1;
    return h$;
  }
}
