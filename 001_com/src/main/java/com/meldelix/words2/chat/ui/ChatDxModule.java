/*
 * Dagger module that gives the chat fragment's host activity, cast to Words2UXBaseActivity, once
 * per fragment scope; the cast throws if the activity is of another type.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatDxModule {

  private ChatFragment fragment;

  public ChatDxModule(ChatFragment fragment) {
    this.fragment = fragment;
  }

  @Provides
  @PerFragment
  final Words2UXBaseActivity provideActivity() {
    return (Words2UXBaseActivity) fragment.getActivity();
  }
}
