/*
 * Dagger factory that gets the activity from a ChatDxModule instance. get() calls provideActivity
 * and throws with the given message on a null result, because the binding isn't marked nullable.
 * create wraps a module in a new factory, and proxyProvideActivity calls the method directly
 * without the null check.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final ChatDxModule module;

  public ChatDxModule_ProvideActivityFactory(ChatDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(ChatDxModule module) {
    return new ChatDxModule_ProvideActivityFactory(module);
  }

  /** Proxies {@link ChatDxModule#provideActivity()}. */
  public static Words2UXBaseActivity proxyProvideActivity(ChatDxModule instance) {
    return instance.provideActivity();
  }
}
