/*
 * Supplies a YourInfoViewPresenter for injection by getting a YourInfoViewPresenterFactory from
 * its provider and passing it to the module's provideYourInfoViewPresenter method. The static
 * create method is a shorthand for the constructor.
 */
package com.meldelix.wwf3.myprofile.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YourInfoViewPresenterDxModule_ProvidePresenterFactory implements Factory<YourInfoViewPresenter> {
    private final YourInfoViewPresenterDxModule module;
    private final Provider<YourInfoViewPresenterFactory> factoryProvider;
    
    public YourInfoViewPresenterDxModule_ProvidePresenterFactory(final YourInfoViewPresenterDxModule module, final Provider<YourInfoViewPresenterFactory> factoryProvider) {
        super();
        this.module = module;
        this.factoryProvider = factoryProvider;
    }
    
    @Override
    public final YourInfoViewPresenter get() {
        // The factory provider is asked again on every call. A null presenter from the module
        // stops here with a NullPointerException carrying this message, so it never reaches the
        // injection site.
        return Preconditions.<YourInfoViewPresenter>checkNotNull(this.module.provideYourInfoViewPresenter(this.factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<YourInfoViewPresenter> create(final YourInfoViewPresenterDxModule module, final Provider<YourInfoViewPresenterFactory> factory) {
        return new YourInfoViewPresenterDxModule_ProvidePresenterFactory(module, factory);
    }
    
    /**
     * Calls the same module method with a factory the caller already holds, skipping both the
     * provider and the null check done in get().
     */
    public static YourInfoViewPresenter proxyProvidePresenter(final YourInfoViewPresenterDxModule instance, final YourInfoViewPresenterFactory yourInfoViewPresenterFactory) {
        return instance.provideYourInfoViewPresenter(yourInfoViewPresenterFactory);
    }
}
