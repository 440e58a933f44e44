/*
 * Per-fragment Dagger subcomponent that fills the injected fields of CoopProfileBrowserFragment
 * from CoopProfileBrowserDxModule's bindings.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = CoopProfileBrowserDxModule.class)
@PerFragment
public interface CoopProfileBrowserDxComponent
{
    void inject(CoopProfileBrowserFragment coopProfileBrowserFragment);
}
