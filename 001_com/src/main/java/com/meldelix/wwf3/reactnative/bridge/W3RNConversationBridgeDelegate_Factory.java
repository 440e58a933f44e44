/*
 * Dagger factory for W3RNConversationBridgeDelegate, which has a no-argument constructor and uses
 * field injection. get() first builds the delegate, whose constructor already injects itself from
 * W3ComponentProvider. It then sets each of the six fields again through the members injector's
 * static setters, using values from this factory's providers. The last write wins, so the fields
 * end up holding what these providers return.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNConversationBridgeDelegate_Factory implements Factory<W3RNConversationBridgeDelegate> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider;

  private final Provider<ConversationCenter> conversationCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<IUserCenter> userCenterProvider;

  public W3RNConversationBridgeDelegate_Factory(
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

  @Override
  public W3RNConversationBridgeDelegate get() {
    // Construction goes through the static helper below, so the delegate's own component lookup
    // and self-injection finish before the setters run.
    W3RNConversationBridgeDelegate instance = newW3RNConversationBridgeDelegate();
    // The six setters write separate fields, so their order does not change the result.
    W3RNConversationBridgeDelegate_MembersInjector.injectMApplication(instance, applicationProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMCreateGameAgainstUserNavigatorFactory(instance, createGameAgainstUserNavigatorFactoryProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMConversationCenter(instance, conversationCenterProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMUserCenter(instance, userCenterProvider.get());
    return instance;
  }

  /**
   * Static entry a component uses to wrap the six providers; none is queried until get().
   */
  public static Factory<W3RNConversationBridgeDelegate> create(
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider,
      Provider<ConversationCenter> conversationCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider) {
    return new W3RNConversationBridgeDelegate_Factory(applicationProvider, gameNavigatorFactoryProvider, createGameAgainstUserNavigatorFactoryProvider, conversationCenterProvider, exceptionLoggerProvider, userCenterProvider);
  }

  /**
   * Calling this alone gives a delegate filled only by its constructor's own injection, without
   * this factory's provider values.
   */
  public static W3RNConversationBridgeDelegate newW3RNConversationBridgeDelegate() {
    return new W3RNConversationBridgeDelegate();
  }
}
