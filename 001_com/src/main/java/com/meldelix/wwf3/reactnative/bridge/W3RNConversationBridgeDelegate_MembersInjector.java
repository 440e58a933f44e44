/*
 * Sets the @Inject fields of W3RNConversationBridgeDelegate from Dagger providers. An instance
 * built through create() holds six providers, and injectMembers reads each one and assigns its
 * value through a matching public static setter. W3RNConversationBridgeDelegate_Factory calls
 * those setters directly too, so every field write for the delegate lives in this class. The
 * delegate's fields are package-visible or public, so the setters assign them directly.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3RNConversationBridgeDelegate_MembersInjector implements MembersInjector<W3RNConversationBridgeDelegate> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider;

  private final Provider<ConversationCenter> conversationCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<IUserCenter> userCenterProvider;

  /**
   * Only stores the providers; none is queried until injectMembers runs.
   */
  public W3RNConversationBridgeDelegate_MembersInjector(
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider,
      Provider<ConversationCenter> conversationCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider) {
    this.applicationProvider = applicationProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.createGameAgainstUserNavigatorFactoryProvider = createGameAgainstUserNavigatorFactoryProvider;
    this.conversationCenterProvider = conversationCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  public static MembersInjector<W3RNConversationBridgeDelegate> create(
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider,
      Provider<ConversationCenter> conversationCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider) {
    return new W3RNConversationBridgeDelegate_MembersInjector(applicationProvider, gameNavigatorFactoryProvider, createGameAgainstUserNavigatorFactoryProvider, conversationCenterProvider, exceptionLoggerProvider, userCenterProvider);
  }

  /**
   * Each call reads every provider again and overwrites all six fields, so injecting the same
   * instance twice replaces the earlier values. Fields not listed here, such as the sync helper,
   * are left as they are.
   */
  @Override
  public void injectMembers(W3RNConversationBridgeDelegate instance) {
    injectMApplication(instance, applicationProvider.get());
    injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
    injectMCreateGameAgainstUserNavigatorFactory(instance, createGameAgainstUserNavigatorFactoryProvider.get());
    injectMConversationCenter(instance, conversationCenterProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMUserCenter(instance, userCenterProvider.get());
  }

  /**
   * The static setters take values that are already resolved, so a caller can inject without going
   * through a provider.
   */
  public static void injectMApplication(W3RNConversationBridgeDelegate instance,
      Words2Application mApplication) {
    instance.application = mApplication;
  }

  public static void injectMGameNavigatorFactory(W3RNConversationBridgeDelegate instance,
      GameNavigatorFactory mGameNavigatorFactory) {
    instance.gameNavigatorFactory = mGameNavigatorFactory;
  }

  public static void injectMCreateGameAgainstUserNavigatorFactory(
      W3RNConversationBridgeDelegate instance,
      CreateGameAgainstUserNavigatorFactory mCreateGameAgainstUserNavigatorFactory) {
    instance.createGameAgainstUserNavigatorFactory = mCreateGameAgainstUserNavigatorFactory;
  }

  public static void injectMConversationCenter(W3RNConversationBridgeDelegate instance,
      ConversationCenter mConversationCenter) {
    instance.conversationCenter = mConversationCenter;
  }

  /**
   * The delegate passes errors from its mute and unmute subscriptions to this logger.
   */
  public static void injectMExceptionLogger(W3RNConversationBridgeDelegate instance,
      ExceptionLogger mExceptionLogger) {
    instance.exceptionLogger = mExceptionLogger;
  }

  /**
   * The delegate uses this service only in updateUserIsMuted, to turn a numeric id into a User.
   */
  public static void injectMUserCenter(W3RNConversationBridgeDelegate instance,
      IUserCenter mUserCenter) {
    instance.userCenter = mUserCenter;
  }
}
