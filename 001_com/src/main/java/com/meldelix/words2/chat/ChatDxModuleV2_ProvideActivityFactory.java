/*
 * Dagger factory that supplies the activity by calling ChatDxModuleV2.provideActivity on every
 * get. This class caches nothing.
 */
package com.meldelix.words2.chat;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatDxModuleV2_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final ChatDxModuleV2 module;

  public ChatDxModuleV2_ProvideActivityFactory(ChatDxModuleV2 module) {
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {
    // A null result from the module becomes a NullPointerException with this message, so it never
    // reaches an injected field.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(ChatDxModuleV2 module) {
    return new ChatDxModuleV2_ProvideActivityFactory(module);
  }
}
