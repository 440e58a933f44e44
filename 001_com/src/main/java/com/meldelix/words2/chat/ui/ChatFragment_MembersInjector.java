/*
 * Fills the dependency fields of a ChatFragment. The class holds one Provider per dependency, and
 * create or the constructor just stores them. injectMembers asks each provider for a value and
 * hands it to a matching static setter, which assigns one fragment field. The setters are public
 * and static, so any one of them can also be called alone to set a single field. Nothing is
 * resolved until injectMembers runs, and the fields are always filled in the order listed there.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivityNavigator;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.ui.chat.stickers.StickersManager;
import com.meldelix.words2.chatmute.data.ChatMuteRepository;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.playersafety.domain.BlockChatManager;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenterFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  /**
   * Each provider is queried again on every injectMembers call. Whether the fragment gets a shared
   * or a fresh object depends on how that binding is scoped, not on this class.
   */
  private final Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;

  private final Provider<Words2UXActivityNavigator> words2UXActivityNavigatorProvider;

  private final Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<IChatCenter> chatCenterProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ConversationCenter> conversationCenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<BlockChatManager> blockChatManagerProvider;

  private final Provider<StickersManager> stickersManagerProvider;

  private final Provider<GameObservers> gameObserversProvider;

  private final Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider;

  private final Provider<SecurityMenuDialogPresenterFactory> securityMenuDialogPresenterFactoryProvider;

  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  private final Provider<ChatMuteRepository> chatMuteRepositoryProvider;

  /**
   * Only stores the providers and calls none of them. Every parameter has its own Provider type,
   * so passing arguments in the wrong order fails to compile instead of wiring the wrong object.
   */
  public ChatFragment_MembersInjector(
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<Words2UXActivityNavigator> words2UXActivityNavigatorProvider,
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IChatCenter> chatCenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ConversationCenter> conversationCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<BlockChatManager> blockChatManagerProvider,
      Provider<StickersManager> stickersManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider,
      Provider<SecurityMenuDialogPresenterFactory> securityMenuDialogPresenterFactoryProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<ChatMuteRepository> chatMuteRepositoryProvider) {
    this.brandedSoloPlayManagerProvider = brandedSoloPlayManagerProvider;
    this.words2UXActivityNavigatorProvider = words2UXActivityNavigatorProvider;
    this.createGameAgainstUserNavigatorProvider = createGameAgainstUserNavigatorProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.chatCenterProvider = chatCenterProvider;
    this.userCenterProvider = userCenterProvider;
    this.localStorageProvider = localStorageProvider;
    this.applicationProvider = applicationProvider;
    this.conversationCenterProvider = conversationCenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.blockChatManagerProvider = blockChatManagerProvider;
    this.stickersManagerProvider = stickersManagerProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.chatMuteEOSConfigProvider = chatMuteEOSConfigProvider;
    this.securityMenuDialogPresenterFactoryProvider = securityMenuDialogPresenterFactoryProvider;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    this.chatMuteRepositoryProvider = chatMuteRepositoryProvider;
  }

  /**
   * Static entry point that returns the injector through its MembersInjector interface; it takes
   * the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<ChatFragment> create(
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<Words2UXActivityNavigator> words2UXActivityNavigatorProvider,
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IChatCenter> chatCenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ConversationCenter> conversationCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<BlockChatManager> blockChatManagerProvider,
      Provider<StickersManager> stickersManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider,
      Provider<SecurityMenuDialogPresenterFactory> securityMenuDialogPresenterFactoryProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<ChatMuteRepository> chatMuteRepositoryProvider) {
    return new ChatFragment_MembersInjector(brandedSoloPlayManagerProvider, words2UXActivityNavigatorProvider, createGameAgainstUserNavigatorProvider, exceptionLoggerProvider, chatCenterProvider, userCenterProvider, localStorageProvider, applicationProvider, conversationCenterProvider, eventBusProvider, gameCenterProvider, blockChatManagerProvider, stickersManagerProvider, gameObserversProvider, chatMuteEOSConfigProvider, securityMenuDialogPresenterFactoryProvider, confirmationDialogNavigatorProvider, chatMuteRepositoryProvider);
  }

  /**
   * Resolves and assigns all eighteen dependencies top to bottom, calling each get() just before
   * its assignment. If a provider throws, the fields above it are already set and those below keep
   * their old values. Calling this again on the same fragment queries every provider again and
   * overwrites each field.
   */
  @Override
  public void injectMembers(ChatFragment instance) {
    injectMBrandedSoloPlayManager(instance, brandedSoloPlayManagerProvider.get());
    injectMWords2UXActivityNavigator(instance, words2UXActivityNavigatorProvider.get());
    injectMCreateGameAgainstUserNavigator(instance, createGameAgainstUserNavigatorProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMChatCenter(instance, chatCenterProvider.get());
    injectMUserCenter(instance, userCenterProvider.get());
    injectMLocalStorage(instance, localStorageProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMConversationCenter(instance, conversationCenterProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
    injectMGameCenter(instance, gameCenterProvider.get());
    injectMBlockChatManager(instance, blockChatManagerProvider.get());
    injectMStickersManager(instance, stickersManagerProvider.get());
    injectMGameObservers(instance, gameObserversProvider.get());
    injectMChatMuteEOSConfig(instance, chatMuteEOSConfigProvider.get());
    injectMSecurityMenuDialogPresenterFactory(instance, securityMenuDialogPresenterFactoryProvider.get());
    injectMConfirmationDialogNavigator(instance, confirmationDialogNavigatorProvider.get());
    injectMChatMuteRepository(instance, chatMuteRepositoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null from the provider leaves the field
   * null. Because of the direct write, the field cannot be private in ChatFragment.
   */
  public static void injectMBrandedSoloPlayManager(ChatFragment instance,
      BrandedSoloPlayManager mBrandedSoloPlayManager) {
    instance.brandedSoloPlayManager = mBrandedSoloPlayManager;
  }

  /**
   * The target field is activityNavigator, not a name built from the setter; renaming that field
   * in the fragment means editing this assignment too.
   */
  public static void injectMWords2UXActivityNavigator(ChatFragment instance,
      Words2UXActivityNavigator mActivityNavigator) {
    instance.activityNavigator = mActivityNavigator;
  }

  /**
   * Assigns the field createGameNavigator, a shorter name than the setter's.
   */
  public static void injectMCreateGameAgainstUserNavigator(ChatFragment instance,
      CreateGameAgainstUserNavigator mCreateGameNavigator) {
    instance.createGameNavigator = mCreateGameNavigator;
  }

  public static void injectMExceptionLogger(ChatFragment instance,
      ExceptionLogger mExceptionLogger) {
    instance.exceptionLogger = mExceptionLogger;
  }

  public static void injectMChatCenter(ChatFragment instance, IChatCenter mChatCenter) {
    instance.chatCenter = mChatCenter;
  }

  public static void injectMUserCenter(ChatFragment instance, Words2UserCenter mUserCenter) {
    instance.userCenter = mUserCenter;
  }

  public static void injectMLocalStorage(ChatFragment instance, ILocalStorage mLocalStorage) {
    instance.localStorage = mLocalStorage;
  }

  /**
   * The application instance goes into the field app.
   */
  public static void injectMApplication(ChatFragment instance, Words2Application mApplication) {
    instance.app = mApplication;
  }

  public static void injectMConversationCenter(ChatFragment instance,
      ConversationCenter mConversationCenter) {
    instance.conversationCenter = mConversationCenter;
  }

  public static void injectMEventBus(ChatFragment instance, EventBus mEventBus) {
    instance.eventBus = mEventBus;
  }

  public static void injectMGameCenter(ChatFragment instance, GameCenter mGameCenter) {
    instance.gameCenter = mGameCenter;
  }

  public static void injectMBlockChatManager(ChatFragment instance,
      BlockChatManager mBlockChatManager) {
    instance.blockChatManager = mBlockChatManager;
  }

  public static void injectMStickersManager(ChatFragment instance,
      StickersManager mStickersManager) {
    instance.stickersManager = mStickersManager;
  }

  public static void injectMGameObservers(ChatFragment instance, GameObservers mGameObservers) {
    instance.gameObservers = mGameObservers;
  }

  /**
   * The fragment field spells it chatMuteEosConfig, with lower-case "os", unlike the type name.
   */
  public static void injectMChatMuteEOSConfig(ChatFragment instance,
      ChatMuteEOSConfig mChatMuteEOSConfig) {
    instance.chatMuteEosConfig = mChatMuteEOSConfig;
  }

  /**
   * The target field is securityMenuPresenterFactory, without "Dialog" in its name.
   */
  public static void injectMSecurityMenuDialogPresenterFactory(ChatFragment instance,
      SecurityMenuDialogPresenterFactory mSecurityMenuPresenterFactory) {
    instance.securityMenuPresenterFactory = mSecurityMenuPresenterFactory;
  }

  public static void injectMConfirmationDialogNavigator(ChatFragment instance,
      ConfirmationDialogNavigator mConfirmationDialogNavigator) {
    instance.confirmationDialogNavigator = mConfirmationDialogNavigator;
  }

  /**
   * Last field set by injectMembers; if any earlier provider throws, this one is left untouched.
   */
  public static void injectMChatMuteRepository(ChatFragment instance,
      ChatMuteRepository mChatMuteRepository) {
    instance.chatMuteRepository = mChatMuteRepository;
  }
}
