package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words2.base.appmodel.AppModelCallback;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the dialog's view and the values of its presenter data to its presenter.
 */
@Module
public class DebugMenuDialogDxModule {
    /**
     * The module holds per-dialog state, so each dialog needs its own module and component.
     */
    private final DebugMenuDialogView view;
    private final DebugMenuDialogPresenterData data;

    public DebugMenuDialogDxModule(DebugMenuDialogView view, DebugMenuDialogPresenterData data) {
        this.view = view;
        this.data = data;
    }

    @Provides
    DebugMenuDialogView provideDebugMenuDialogView() {
        return view;
    }

    @Provides
    @Named("debug_dialog_title")
    String provideTitle() {
        return data.title();
    }

    @Provides
    @Named("debug_dialog_hint")
    String provideHint() {
        return data.hint();
    }

    @Provides
    @Named("debug_dialog_default_value")
    String provideDefaultValue() {
        return data.defaultValue();
    }

    @Provides
    AppModelCallback<String> provideDebugMenuDialogCallback() {
        return data.debugMenuDialogCallback();
    }
}
