/*
 * Dagger subcomponent, scoped per fragment, that injects a ChatFragment using ChatDxModule and the
 * schedulers module.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {ChatDxModule.class, SchedulersDxModule.class })
@PerFragment
public interface ChatDxComponent {

  void inject(ChatFragment chatFragment);
}
