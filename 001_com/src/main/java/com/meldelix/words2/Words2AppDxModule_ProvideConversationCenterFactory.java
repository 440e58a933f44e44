/*
 * Exposes the module's IConversationCenter to Dagger through get(), which delegates to
 * provideConversationCenter on the stored module instance.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2AppDxModule;

import com.meldelix.wfframework.appmodel.conversation.IConversationCenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideConversationCenterFactory implements Factory<IConversationCenter> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideConversationCenterFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IConversationCenter get() {
    // A null from the module becomes a NullPointerException carrying this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideConversationCenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IConversationCenter> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideConversationCenterFactory(module);
  }
}
