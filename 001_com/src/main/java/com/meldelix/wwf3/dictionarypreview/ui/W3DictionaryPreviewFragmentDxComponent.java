/*
 * Per-fragment Dagger subcomponent that injects a preview fragment, using the view and activity
 * bindings from its module.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = { W3DictionaryPreviewFragmentDxModule.class })
@PerFragment
public interface W3DictionaryPreviewFragmentDxComponent
{
    void inject(W3DictionaryPreviewFragment p0);
}
