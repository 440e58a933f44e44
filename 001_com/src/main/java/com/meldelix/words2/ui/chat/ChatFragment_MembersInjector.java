/*
 * Dagger members injector for ChatFragment. It holds one Provider per dependency, and
 * injectMembers writes a freshly requested value from each provider into the matching field of the
 * fragment. The static create factory builds it from the eight providers, and the static inject
 * methods each set a single field for callers that inject one field at a time. Whether a fragment
 * gets a shared object or a new one depends only on what each provider's get returns.
 */
package com.meldelix.words2.ui.chat;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.appmodel.chat.IChatCenter;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.words2.appmodel.Words2ConversationCenter;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.navigators.Words2UXActivityNavigator;
import com.meldelix.words2.ui.chat.stickers.StickersManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  /**
   * The providers themselves are stored, not their values, so get runs at every injection rather
   * than once at construction.
   */
  private final Provider<Words2UXActivityNavigator> navigatorProvider;

  private final Provider<IChatCenter> chatCenterProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<Words2ConversationCenter> conversationCenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<StickersManager> stickersManagerProvider;

  /**
   * These asserts run only when Java assertions are enabled; otherwise a null provider is accepted
   * here and fails later with a NullPointerException at get.
   */
  public ChatFragment_MembersInjector(Provider<Words2UXActivityNavigator> navigatorProvider, Provider<IChatCenter> chatCenterProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ILocalStorage> localStorageProvider, Provider<Words2ConversationCenter> conversationCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<StickersManager> stickersManagerProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert chatCenterProvider != null;
    this.chatCenterProvider = chatCenterProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert conversationCenterProvider != null;
    this.conversationCenterProvider = conversationCenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert stickersManagerProvider != null;
    this.stickersManagerProvider = stickersManagerProvider;
  }

  /**
   * Static factory that returns the injector typed as MembersInjector<ChatFragment>, taking the
   * same eight providers in the same order as the constructor.
   */
  public static MembersInjector<ChatFragment> create(Provider<Words2UXActivityNavigator> navigatorProvider, Provider<IChatCenter> chatCenterProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ILocalStorage> localStorageProvider, Provider<Words2ConversationCenter> conversationCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<StickersManager> stickersManagerProvider) {  
      return new ChatFragment_MembersInjector(navigatorProvider, chatCenterProvider, userCenterProvider, localStorageProvider, conversationCenterProvider, eventBusProvider, gameCenterProvider, stickersManagerProvider);
  }

  @Override
  public final void injectMembers(ChatFragment instance) {  
    // A null fragment fails at once with a descriptive message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order; if a provider throws, the fields above it are already set and
    // the ones below keep their old values.
    instance.activityNavigator = navigatorProvider.get();
    instance.chatCenter = chatCenterProvider.get();
    instance.userCenter = userCenterProvider.get();
    instance.localStorage = localStorageProvider.get();
    instance.conversationCenter = conversationCenterProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.gameCenter = gameCenterProvider.get();
    instance.stickersManager = stickersManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do not check the fragment for null, so a null
   * fragment ends in a NullPointerException.
   */
  public static void injectMWords2UXActivityNavigator(ChatFragment instance, Provider<Words2UXActivityNavigator> navigatorProvider) {  
    instance.activityNavigator = navigatorProvider.get();
  }

  public static void injectMChatCenter(ChatFragment instance, Provider<IChatCenter> chatCenterProvider) {  
    instance.chatCenter = chatCenterProvider.get();
  }

  public static void injectMUserCenter(ChatFragment instance, Provider<Words2UserCenter> userCenterProvider) {  
    instance.userCenter = userCenterProvider.get();
  }

  public static void injectMLocalStorage(ChatFragment instance, Provider<ILocalStorage> localStorageProvider) {  
    instance.localStorage = localStorageProvider.get();
  }

  public static void injectMConversationCenter(ChatFragment instance, Provider<Words2ConversationCenter> conversationCenterProvider) {  
    instance.conversationCenter = conversationCenterProvider.get();
  }

  public static void injectMEventBus(ChatFragment instance, Provider<EventBus> eventBusProvider) {  
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectMGameCenter(ChatFragment instance, Provider<Words2GameCenter> gameCenterProvider) {  
    instance.gameCenter = gameCenterProvider.get();
  }

  /**
   * Sets the stickers manager that the grid listener ChatFragment$40 uses to turn positions into
   * sticker names.
   */
  public static void injectMStickersManager(ChatFragment instance, Provider<StickersManager> stickersManagerProvider) {  
    instance.stickersManager = stickersManagerProvider.get();
  }
}
