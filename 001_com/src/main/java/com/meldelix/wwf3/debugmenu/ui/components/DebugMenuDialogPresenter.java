package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.base.eventbus.EventBus;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Presenter of the debug menu's text input dialog: the title, hint and prefilled text it shows, and
 * the callback that gets the entered text.
 */
public class DebugMenuDialogPresenter extends BaseDialogPresenter<DebugMenuDialogView, Void> {
    /**
     * All four values are fixed for the dialog's lifetime. They come from the module's data
     * through named injection.
     */
    public final String title;
    public final String hint;
    public final String defaultValue;
    public final AppModelCallback<String> callback;

    @Inject
    public DebugMenuDialogPresenter(DebugMenuDialogView view,
                                    DialogMvpManager dialogMvpManager,
                                    EventBus eventBus,
                                    MemoryLeakMonitor memoryLeakMonitor,
                                    @Named("debug_dialog_title") String title,
                                    @Named("debug_dialog_hint") String hint,
                                    @Named("debug_dialog_default_value") String defaultValue,
                                    AppModelCallback<String> callback) {
        // The presenter data type is Void, so null is passed. The dialog's inputs arrive through
        // the named constructor arguments instead.
        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);
        this.title = title;
        this.hint = hint;
        this.defaultValue = defaultValue;
        this.callback = callback;
    }
}
