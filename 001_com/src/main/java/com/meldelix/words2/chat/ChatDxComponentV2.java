/*
 * Dagger subcomponent with one scope per fragment that injects ChatFragmentV2 from the chat module
 * and the schedulers module.
 */
package com.meldelix.words2.chat;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.chat.ui.ChatFragmentV2;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {ChatDxModuleV2.class, SchedulersDxModule.class})
public interface ChatDxComponentV2
{
    void inject(ChatFragmentV2 fragment);
}
