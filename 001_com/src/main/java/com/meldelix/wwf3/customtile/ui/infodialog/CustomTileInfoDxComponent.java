/*
 * Declares the per-fragment scoped Dagger subcomponent that combines the schedulers module with
 * CustomTileInfoDxModule and injects a CustomTileInfoDialogView.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = { SchedulersDxModule.class, CustomTileInfoDxModule.class })
public interface CustomTileInfoDxComponent {
  void inject(CustomTileInfoDialogView customTileInfoDialogView);
}
