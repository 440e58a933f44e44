/*
 * Exposes the YourInfoFragment held by the module as an injectable binding. Each get() calls
 * provideView and rejects a null result with a NullPointerException carrying the given message.
 */
package com.meldelix.wwf3.myprofile.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YourInfoViewPresenterDxModule_ProvideViewFactory implements Factory<YourInfoFragment> {
    private final YourInfoViewPresenterDxModule module;
    
    public YourInfoViewPresenterDxModule_ProvideViewFactory(final YourInfoViewPresenterDxModule module) {
        super();
        this.module = module;
    }
    
    @Override
    public final YourInfoFragment get() {
        return Preconditions.<YourInfoFragment>checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<YourInfoFragment> create(final YourInfoViewPresenterDxModule module) {
        return new YourInfoViewPresenterDxModule_ProvideViewFactory(module);
    }
}
