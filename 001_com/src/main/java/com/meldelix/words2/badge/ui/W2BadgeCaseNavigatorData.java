/*
 * Immutable value type carrying the user id that W2BadgeCaseNavigator puts into the launch intent.
 */
package com.meldelix.words2.badge.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_W2BadgeCaseNavigatorData;

@AutoValue
public abstract class W2BadgeCaseNavigatorData {
  public abstract long userId();

  public static W2BadgeCaseNavigatorData create(long selfUserId) {
    return new AutoValue_W2BadgeCaseNavigatorData(selfUserId);
  }
}
