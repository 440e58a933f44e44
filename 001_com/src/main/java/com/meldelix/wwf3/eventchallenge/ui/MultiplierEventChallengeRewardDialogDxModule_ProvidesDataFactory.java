/*
 * Supplies the reward dialog data held by a MultiplierEventChallengeRewardDialogDxModule. get
 * reads the module's dialogData field on every call and throws a NullPointerException if it is
 * null. proxyProvidesData returns the same field with no null check.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MultiplierEventChallengeRewardDialogDxModule_ProvidesDataFactory implements Factory<MultiplierEventChallengeRewardDialogData> {
  private final MultiplierEventChallengeRewardDialogDxModule dxModule;

  public MultiplierEventChallengeRewardDialogDxModule_ProvidesDataFactory(
      MultiplierEventChallengeRewardDialogDxModule dxModule) {
    this.dxModule = dxModule;
  }

  @Override
  public MultiplierEventChallengeRewardDialogData get() {
    // The @NonNull on the module constructor is not enforced at runtime, so a null dialogData
    // first fails here, when the data is requested.
    return Preconditions.checkNotNull(dxModule.dialogData, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MultiplierEventChallengeRewardDialogData> create(
      MultiplierEventChallengeRewardDialogDxModule dxModule) {
    return new MultiplierEventChallengeRewardDialogDxModule_ProvidesDataFactory(dxModule);
  }

  public static MultiplierEventChallengeRewardDialogData proxyProvidesData(
      MultiplierEventChallengeRewardDialogDxModule instance) {
    return instance.dialogData;
  }
}
