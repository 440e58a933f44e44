/*
 * Dagger subcomponent that injects a ChatFragment from the chat and scheduler modules.
 */
package com.meldelix.words2.ui.chat;

import com.meldelix.wwf3.SchedulersDxModule;

import dagger.Subcomponent;

import javax.inject.Singleton;

@Singleton
@Subcomponent(modules = {ChatDxModule.class, SchedulersDxModule.class})
public interface ChatDxComponent {
    void inject(ChatFragment fragment);
}
