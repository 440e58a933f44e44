/*
 * Dagger factory that supplies the chat fragment view by calling
 * ChatDxModuleV2.provideChatFragmentView on every get. It holds only the module.
 */
package com.meldelix.words2.chat;

import com.meldelix.words2.chat.ui.NewChatFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatDxModuleV2_ProvideChatFragmentViewFactory
    implements Factory<NewChatFragmentView> {
  private final ChatDxModuleV2 module;

  public ChatDxModuleV2_ProvideChatFragmentViewFactory(ChatDxModuleV2 module) {
    this.module = module;
  }

  @Override
  public final NewChatFragmentView get() {
    // A null view from the module throws NullPointerException here, so the failure shows up at
    // injection time.
    return Preconditions.checkNotNull(
        module.provideChatFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewChatFragmentView> create(ChatDxModuleV2 module) {
    return new ChatDxModuleV2_ProvideChatFragmentViewFactory(module);
  }
}
