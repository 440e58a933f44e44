/*
 * Supplies the integer span size by passing each get() call on to the module's provideSpanSize
 * method. The static create method is a shorthand for the constructor, which takes the module that
 * every call reads from.
 */
package com.meldelix.wwf3.myprofile.ui;

import dagger.internal.Factory;

public final class YourInfoViewPresenterDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
    private final YourInfoViewPresenterDxModule module;
    
    public YourInfoViewPresenterDxModule_ProvideSpanSizeFactory(final YourInfoViewPresenterDxModule module) {
        super();
        this.module = module;
    }
    
    @Override
    public final Integer get() {
        return this.module.provideSpanSize();
    }
    
    public static Factory<Integer> create(final YourInfoViewPresenterDxModule module) {
        return new YourInfoViewPresenterDxModule_ProvideSpanSizeFactory(module);
    }
}
