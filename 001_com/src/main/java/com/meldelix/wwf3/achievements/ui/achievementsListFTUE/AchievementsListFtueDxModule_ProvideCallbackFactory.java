/*
 * Supplies the dialog's result callback by calling callback() on the module's presenter data each
 * time get() runs, so no callback is cached here.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementsListFtueDxModule_ProvideCallbackFactory
    implements Factory<BaseDialogPresenter.DialogResultCallback<Void>> {
  private final AchievementsListFtueDxModule module;

  public AchievementsListFtueDxModule_ProvideCallbackFactory(AchievementsListFtueDxModule module) {
    this.module = module;
  }

  @Override
  public final BaseDialogPresenter.DialogResultCallback<Void> get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the data holds
    // no callback.
    return Preconditions.checkNotNull(
        module.presenterData.callback(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseDialogPresenter.DialogResultCallback<Void>> create(AchievementsListFtueDxModule module) {
    return new AchievementsListFtueDxModule_ProvideCallbackFactory(module);
  }

  public static BaseDialogPresenter.DialogResultCallback<Void> proxyProvideCallback(AchievementsListFtueDxModule module) {
    // Unchecked path: a null callback is returned as is.
    return module.presenterData.callback();
  }
}
