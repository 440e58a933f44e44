/*
 * Fragment-scoped Dagger subcomponent whose single inject method fills W3DictionaryFragment's
 * dependencies from W3DictionaryFragmentDxModule.
 */
package com.meldelix.wwf3.dictionary.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = W3DictionaryFragmentDxModule.class)
public interface W3DictionaryFragmentDxComponent {
    void inject(W3DictionaryFragment fragment);
}
