/*
 * Supplies a Boolean for injection by getting the current Words2UXBaseActivity from its provider
 * and passing it to the module's provideUseSpacer method.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YourInfoViewPresenterDxModule_ProvideUseSpacerFactory implements Factory<Boolean> {
    private final YourInfoViewPresenterDxModule module;
    private final Provider<Words2UXBaseActivity> activityProvider;
    
    public YourInfoViewPresenterDxModule_ProvideUseSpacerFactory(final YourInfoViewPresenterDxModule module, final Provider<Words2UXBaseActivity> activityProvider) {
        super();
        this.module = module;
        this.activityProvider = activityProvider;
    }
    
    @Override
    public final Boolean get() {
        // The activity is fetched again on each call, so the result follows whatever activity the
        // provider yields at that moment. The module's value is returned as it is.
        return this.module.provideUseSpacer(this.activityProvider.get());
    }
    
    public static Factory<Boolean> create(final YourInfoViewPresenterDxModule module, final Provider<Words2UXBaseActivity> provider) {
        return new YourInfoViewPresenterDxModule_ProvideUseSpacerFactory(module, provider);
    }
}
