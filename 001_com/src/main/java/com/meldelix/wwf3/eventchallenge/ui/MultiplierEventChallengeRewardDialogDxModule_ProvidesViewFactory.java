/*
 * Supplies the reward dialog view held by a MultiplierEventChallengeRewardDialogDxModule. get
 * reads the module's dialogView field on every call and throws a NullPointerException if it is
 * null. proxyProvidesView returns the field unchecked. Because the field is read on each call, all
 * consumers get the one view the module was built with.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MultiplierEventChallengeRewardDialogDxModule_ProvidesViewFactory implements Factory<MultiplierEventChallengeRewardDialogView> {
  private final MultiplierEventChallengeRewardDialogDxModule dxModule;

  public MultiplierEventChallengeRewardDialogDxModule_ProvidesViewFactory(
      MultiplierEventChallengeRewardDialogDxModule dxModule) {
    this.dxModule = dxModule;
  }

  @Override
  public MultiplierEventChallengeRewardDialogView get() {
    // The field is read at call time, not when the factory is built, so this check catches a null
    // view only when something requests it.
    return Preconditions.checkNotNull(dxModule.dialogView, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MultiplierEventChallengeRewardDialogView> create(
      MultiplierEventChallengeRewardDialogDxModule dxModule) {
    return new MultiplierEventChallengeRewardDialogDxModule_ProvidesViewFactory(dxModule);
  }

  public static MultiplierEventChallengeRewardDialogView proxyProvidesView(
      MultiplierEventChallengeRewardDialogDxModule instance) {
    return instance.dialogView;
  }
}
