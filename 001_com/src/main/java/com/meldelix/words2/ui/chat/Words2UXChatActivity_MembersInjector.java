package com.meldelix.words2.ui.chat;

import com.meldelix.wfframework.appmodel.chat.IChatCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2UXChatActivity_MembersInjector implements MembersInjector<Words2UXChatActivity> {
  private final Provider<IChatCenter> chatCenterProvider;

  public Words2UXChatActivity_MembersInjector(Provider<IChatCenter> chatCenterProvider) {  
    // Checked only when assertions are enabled.
    assert chatCenterProvider != null;
    this.chatCenterProvider = chatCenterProvider;
  }

  public static MembersInjector<Words2UXChatActivity> create(Provider<IChatCenter> chatCenterProvider) {  
      return new Words2UXChatActivity_MembersInjector(chatCenterProvider);
  }

  @Override
  public final void injectMembers(Words2UXChatActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new value is fetched from the provider on each injection.
    instance.chatCenter = chatCenterProvider.get();  
  }

  /**
   * Static helper that sets only the chat center field, with no null check on instance.
   */
  public static void injectMChatCenter(Words2UXChatActivity instance, Provider<IChatCenter> chatCenterProvider) {  
    instance.chatCenter = chatCenterProvider.get();
  }
}
