/*
 * Supplies a ChatFragmentV2 with its dependencies through the Dagger MembersInjector contract. The
 * five providers are stored at construction. injectMembers asks each provider for a value and
 * writes it into the fragment. The presenter, lifecycle relay and exception logger go through
 * MvpFragment_MembersInjector into the base fragment's fields. The application and chat adapter
 * are set by this class's own static methods.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragmentV2_MembersInjector implements MembersInjector<ChatFragmentV2> {
  private final Provider<ChatFragmentPresenter> presenter;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelay;

  private final Provider<ExceptionLogger> exceptionLogger;

  private final Provider<Words2Application> application;

  private final Provider<RecyclerViewAdapter> chatAdapter;

  public ChatFragmentV2_MembersInjector(
      Provider<ChatFragmentPresenter> presenter,
      Provider<ViewLifecycleRelay> viewLifecycleRelay,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<Words2Application> application,
      Provider<RecyclerViewAdapter> chatAdapter) {
    this.presenter = presenter;
    this.viewLifecycleRelay = viewLifecycleRelay;
    this.exceptionLogger = exceptionLogger;
    this.application = application;
    this.chatAdapter = chatAdapter;
  }

  public static MembersInjector<ChatFragmentV2> create(
      Provider<ChatFragmentPresenter> presenter,
      Provider<ViewLifecycleRelay> viewLifecycleRelay,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<Words2Application> application,
      Provider<RecyclerViewAdapter> chatAdapter) {
    return new ChatFragmentV2_MembersInjector(
        presenter, viewLifecycleRelay, exceptionLogger, application, chatAdapter);
  }

  @Override
  public final void injectMembers(ChatFragmentV2 instance) {
    // Base-class fields are filled before the fragment's own. Every call runs get() on all five
    // providers again, so injecting a second fragment asks each provider anew.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelay.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLogger.get());
    injectMApplication(instance, application.get());
    injectMChatAdapter(instance, chatAdapter.get());
  }

  /**
   * These static setters write straight into the fragment's app and adapter fields, so they can be
   * used on their own without building an injector; they expect a non-null instance.
   */
  public static void injectMApplication(
      ChatFragmentV2 instance, Words2Application mApplication) {
    instance.app = mApplication;
  }

  public static void injectMChatAdapter(
      ChatFragmentV2 instance, RecyclerViewAdapter mChatAdapter) {
    instance.adapter = mChatAdapter;
  }
}
