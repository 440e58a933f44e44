/*
 * Supplies an OpenMysteryBoxPresenter by calling the module's providePresenter with the plain
 * presenter factory, the grantable presenter factory and the fragment, each taken from its own
 * provider. get resolves all three providers again on every call, so each call asks the module
 * afresh and a null result is rejected. The static proxy calls the same module method with values
 * the caller supplies and skips that null check.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpenMysteryBoxModule_ProvideOpenMysteryBoxPresenterFactory implements Factory<OpenMysteryBoxPresenter> {
    private final OpenMysteryBoxModule module;
    private final Provider<OpenMysteryBoxPresenterFactory> presenterFactoryProvider;

    private final Provider<OpenGrantableMysteryBoxPresenterFactory> grantablePresenterFactoryProvider;

    private final Provider<OpenMysteryBoxFragment> fragmentProvider;

    public OpenMysteryBoxModule_ProvideOpenMysteryBoxPresenterFactory(OpenMysteryBoxModule module, Provider<OpenMysteryBoxPresenterFactory> presenterFactoryProvider, Provider<OpenGrantableMysteryBoxPresenterFactory> grantablePresenterFactoryProvider, Provider<OpenMysteryBoxFragment> fragmentProvider) {
        this.module = module;
        this.presenterFactoryProvider = presenterFactoryProvider;
        this.grantablePresenterFactoryProvider = grantablePresenterFactoryProvider;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final OpenMysteryBoxPresenter get() {
        // Providers are resolved in argument order: plain factory, then grantable factory, then
        // fragment. If providePresenter returns null, the call throws with the given message
        // instead of handing null to the consumer.
        return Preconditions.checkNotNull(this.module.providePresenter(this.presenterFactoryProvider.get(), this.grantablePresenterFactoryProvider.get(), this.fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OpenMysteryBoxPresenter> create(OpenMysteryBoxModule module, Provider<OpenMysteryBoxPresenterFactory> presenterFactoryProvider, Provider<OpenGrantableMysteryBoxPresenterFactory> grantablePresenterFactoryProvider, Provider<OpenMysteryBoxFragment> fragmentProvider) {
        return new OpenMysteryBoxModule_ProvideOpenMysteryBoxPresenterFactory(module, presenterFactoryProvider, grantablePresenterFactoryProvider, fragmentProvider);
    }

    public static OpenMysteryBoxPresenter proxyProvideOpenMysteryBoxPresenter(OpenMysteryBoxModule instance, OpenMysteryBoxPresenterFactory openMysteryBoxPresenterFactory, OpenGrantableMysteryBoxPresenterFactory openGrantableMysteryBoxPresenterFactory, OpenMysteryBoxFragment fragment) {
        return instance.providePresenter(openMysteryBoxPresenterFactory, openGrantableMysteryBoxPresenterFactory, fragment);
    }
}
