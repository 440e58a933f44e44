/*
 * Debug menu button that lets a tester change the integer stored under "debugSplashDelay" in
 * ConfigManager. A click opens a DebugMenuDialogView filled in with the current value, or 0 when
 * none is stored. When the dialog completes with a string, the callback parses it and writes it
 * back; error callbacks change nothing. The activity is needed to show the dialog and is held only
 * through a weak reference.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import android.app.Activity;

import com.meldelix.wwf3.R;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugSplashScreenDelayPresenter extends DebugMenuButtonPresenter {

    /**
     * Used both to read the current delay when the dialog opens and to store the new value.
     */
    public ConfigManager configManager;
    /**
     * Weak so this presenter alone does not keep the activity from being garbage collected.
     */
    public WeakReference<Activity> activity;

    @Inject
    public DebugSplashScreenDelayPresenter(ConfigManager configManager, Words2UXBaseActivity activity) {
        super(R.string.debug_splash_delay);
        this.configManager = configManager;
        this.activity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onButtonClicked() {
        // The title uses the inherited context, and the default text is the stored value as a
        // string; for example, a stored 1500 shows "1500".
        DebugMenuDialogPresenterData dialogData = DebugMenuDialogPresenterData.builder()
                .title(context.getString(R.string.debug_splash_delay_prompt))
                .defaultValue(String.valueOf(configManager.getInt("debugSplashDelay", 0)))
                .debugMenuDialogCallback(new AppModelCallback<String>(){
                    // For the entry "2000" the key is set to 2000, and the next click shows "2000"
                    // as the default. A negative entry such as "-5" is parsed and stored as is.
                    @Override
                    public void onComplete(String returnObject) {
                        // Integer.valueOf throws NumberFormatException on empty or non-numeric
                        // input, and on values outside int range such as "3000000000"; such input
                        // leaves the stored delay unchanged.
                        try {
                            configManager.setInt("debugSplashDelay", Integer.valueOf(returnObject));
                        } catch (NumberFormatException e) {
                            // not a number: nothing is stored
                        }
                    }

                    // Dialog errors are ignored, so the stored delay stays as it was.
                    @Override
                    public void onError(AppModelErrorCode errorCode, String errorMsg) {
                        // do nothing
                    }
                }).build();

        // The activity is looked up through the weak reference at click time, not at construction.
        DebugMenuDialogView.create(activity.get(), dialogData).show();
    }
}
