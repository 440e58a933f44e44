/*
 * Dagger factory that supplies the chat screen's activity by casting the module fragment's current
 * activity to Words2UXBaseActivity.
 */
package com.meldelix.words2.ui.chat;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final ChatDxModule module;

  public ChatDxModule_ProvideActivityFactory(ChatDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {
    // Throws if getActivity returns null, for example when the fragment is not attached. A host
    // activity of another type makes the cast throw ClassCastException.
    return Preconditions.checkNotNull(
      (Words2UXBaseActivity) module.fragment.getActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(ChatDxModule module) {
    return new ChatDxModule_ProvideActivityFactory(module);
  }
}
