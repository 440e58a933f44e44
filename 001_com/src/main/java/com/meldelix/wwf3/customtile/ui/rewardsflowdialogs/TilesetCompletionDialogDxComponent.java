package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

/**
 * Dagger subcomponent, scoped per fragment, that combines the dialog module with the schedulers
 * module and fills the dialog view's injected fields through inject.
 */
@Subcomponent (
  modules = {
    TilesetCompletionDialogDxModule.class,
    SchedulersDxModule.class
  }
)
@PerFragment
public interface TilesetCompletionDialogDxComponent
{
  void inject(TilesetCompletionDialogView view);
}
