/*
 * Dagger subcomponent, scoped per fragment, that injects a WordsLiveFTUEView using
 * WordsLiveFTUEDxModule.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {WordsLiveFTUEDxModule.class})
@PerFragment
public interface WordsLiveFTUEDxComponent {
  void inject(WordsLiveFTUEView view);
}
