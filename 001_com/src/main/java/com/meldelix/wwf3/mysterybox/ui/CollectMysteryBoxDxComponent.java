/*
 * Per-fragment Dagger subcomponent that fills a CollectMysteryBoxFragment's injected fields from
 * CollectMysteryBoxModule.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {CollectMysteryBoxModule.class})
public interface CollectMysteryBoxDxComponent {
  void inject(CollectMysteryBoxFragment collectMysteryBoxFragment);
}
