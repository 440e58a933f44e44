/*
 * Dagger module built around one W3DictionaryView. It supplies that view itself and, at fragment
 * scope, the view's host activity cast to Words2UXBaseActivity; the cast throws if the host is
 * another activity type.
 */
package com.meldelix.wwf3.dictionary.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class W3DictionaryFragmentDxModule {
  private final W3DictionaryView view;

  public W3DictionaryFragmentDxModule(W3DictionaryView view) {
    this.view = view;
  }

  @Provides
  public W3DictionaryView provideDictionaryView() {
    return view;
  }

  @Provides
  @PerFragment
  public Words2UXBaseActivity provideActivity() {
    return (Words2UXBaseActivity) view.getActivity();
  }
}
