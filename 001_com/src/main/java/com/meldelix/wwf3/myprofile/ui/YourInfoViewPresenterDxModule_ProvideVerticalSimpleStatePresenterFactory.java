/*
 * Supplies the SimpleStatPresenter built by the module's provideVerticalSimpleStatePresenter
 * method, which takes no injected arguments. The static create method wraps the constructor.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.myprofile.ui.SimpleStatPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YourInfoViewPresenterDxModule_ProvideVerticalSimpleStatePresenterFactory implements Factory<SimpleStatPresenter> {
    private final YourInfoViewPresenterDxModule module;
    
    public YourInfoViewPresenterDxModule_ProvideVerticalSimpleStatePresenterFactory(final YourInfoViewPresenterDxModule module) {
        super();
        this.module = module;
    }
    
    @Override
    public final SimpleStatPresenter get() {
        // Each get() asks the module again. A null result raises a NullPointerException with this
        // message instead of being injected.
        return Preconditions.<SimpleStatPresenter>checkNotNull(this.module.provideVerticalSimpleStatePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<SimpleStatPresenter> create(final YourInfoViewPresenterDxModule module) {
        return new YourInfoViewPresenterDxModule_ProvideVerticalSimpleStatePresenterFactory(module);
    }
}
