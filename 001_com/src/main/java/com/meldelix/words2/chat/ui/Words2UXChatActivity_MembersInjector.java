/*
 * Assigns a chat activity's three injected fields from providers given at construction. Each
 * injectMembers call takes a fresh get() from every provider, in the order fragment manager, chat
 * center, config, and writes the fields directly, so those fields must stay visible within the
 * package. The static inject methods each set a single field and can be used on their own.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.chat.data.ChatV2EOSConfig;
import com.meldelix.words2.chat.domain.IChatCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2UXChatActivity_MembersInjector implements MembersInjector<Words2UXChatActivity> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<IChatCenter> chatCenterProvider;

  private final Provider<ChatV2EOSConfig> chatV2EOSConfigProvider;

  public Words2UXChatActivity_MembersInjector(Provider<FragmentManager> fragmentManagerProvider,
      Provider<IChatCenter> chatCenterProvider,
      Provider<ChatV2EOSConfig> chatV2EOSConfigProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.chatCenterProvider = chatCenterProvider;
    this.chatV2EOSConfigProvider = chatV2EOSConfigProvider;
  }

  public static MembersInjector<Words2UXChatActivity> create(
      Provider<FragmentManager> fragmentManagerProvider, Provider<IChatCenter> chatCenterProvider,
      Provider<ChatV2EOSConfig> chatV2EOSConfigProvider) {
    return new Words2UXChatActivity_MembersInjector(fragmentManagerProvider, chatCenterProvider, chatV2EOSConfigProvider);
  }

  @Override
  public void injectMembers(Words2UXChatActivity instance) {
    // get() runs on every call, so whether instances are shared depends on each provider.
    injectMFragmentManager(instance, fragmentManagerProvider.get());
    injectMChatCenter(instance, chatCenterProvider.get());
    injectMChatV2EOSConfig(instance, chatV2EOSConfigProvider.get());
  }

  public static void injectMFragmentManager(Words2UXChatActivity instance,
      FragmentManager mFragmentManager) {
    instance.fragmentManager = mFragmentManager;
  }

  public static void injectMChatCenter(Words2UXChatActivity instance, IChatCenter mChatCenter) {
    instance.chatCenter = mChatCenter;
  }

  public static void injectMChatV2EOSConfig(Words2UXChatActivity instance,
      ChatV2EOSConfig mChatV2EOSConfig) {
    instance.chatV2EOSConfig = mChatV2EOSConfig;
  }
}
