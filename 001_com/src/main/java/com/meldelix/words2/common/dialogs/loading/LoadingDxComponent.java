/*
 * Dagger subcomponent with per-fragment scope that combines scheduler and loading-dialog modules
 * to inject a LoadingDialogView.
 */
package com.meldelix.words2.common.dialogs.loading;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDxModule;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(
  modules= {
    SchedulersDxModule.class,
    LoadingDxModule.class

  }
)
@PerFragment
public interface LoadingDxComponent {
    void inject(LoadingDialogView loadingDialogView);
}
