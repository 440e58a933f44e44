/*
 * Dagger subcomponent, scoped per fragment, that joins the schedulers module with the preview
 * module and fills the injected fields of MysteryBoxPreviewDialogView.
 */
package com.meldelix.wwf3.mysterybox.preview;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewDialogView;

import dagger.Subcomponent;

@Subcomponent(modules = {
  SchedulersDxModule.class,
  MysteryBoxPreviewDxModule.class
})

@PerFragment
public interface MysteryBoxPreviewDxComponent {
  void inject(MysteryBoxPreviewDialogView view);
}
