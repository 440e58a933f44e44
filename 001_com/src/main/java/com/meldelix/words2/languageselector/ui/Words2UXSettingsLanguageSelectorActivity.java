/*
 * Hosts the language selector fragment declared in the layout, registers itself as its listener,
 * and sends system back through fragment.onBackButtonClicked so leaving goes through the
 * fragment's save logic. On tablets it stores the display width minus the root layout's width in a
 * static sidePanelWidth, and a press left of that point acts as back. When the fragment reports no
 * selection, it shows a confirmation dialog guarded by dialogShowing. Yes or cancel finishes the
 * activity, and the other buttons only dismiss it.
 */
package com.meldelix.words2.languageselector.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

public class Words2UXSettingsLanguageSelectorActivity extends Words2UXBaseActivity implements W2SettingsLanguageSelectorFragment.W2SettingsLanguageSelectorFragmentListener {
    /**
     * Static, so it is shared across instances of this activity. It starts at 0 and is assigned
     * only on tablets.
     */
    private static int sidePanelWidth;
    private static String TAG = "Words2UXSettingsLanguageSelectorActivity";
    private W2SettingsLanguageSelectorFragment fragment;
    private View rootLayout;
    /**
     * Stops a second confirmation dialog from opening while one is up; every dialog exit path
     * clears it.
     */
    boolean dialogShowing = false;

    /**
     * Returns null; the fragment is taken from the layout in onCreate instead.
     */
    public Words2UXBaseFragment newFragment() {
        return null;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_language_selector);
        // The layout must declare this fragment under this id, or the setListener call that
        // follows fails.
        this.fragment = (W2SettingsLanguageSelectorFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_settings_language_selector);
        this.fragment.setListener(this);
        if (Words2Application.getInstance().isTablet()) {
            this.rootLayout = findViewById(R.id.layout_settings_language_selector);
            this.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public final void onGlobalLayout() {
                    // Example: a 1280-pixel display with an 800-pixel root layout gives
                    // sidePanelWidth 480, so presses at x below 480 count as outside the panel.
                    Words2UXSettingsLanguageSelectorActivity.sidePanelWidth = UIUtils.getDisplayWidth(Words2UXSettingsLanguageSelectorActivity.this.getWindowManager().getDefaultDisplay()) - Words2UXSettingsLanguageSelectorActivity.this.rootLayout.getWidth();
                    UIUtils.removeOnGlobalLayoutListener(Words2UXSettingsLanguageSelectorActivity.this.rootLayout.getViewTreeObserver(), this);
                }
            });
        }
    }

    public void onBackPressed() {
        if (this.fragment != null) {
            this.fragment.onBackButtonClicked();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only large tablets remeasure; this early return also means rootLayout, which is set only
        // on tablets, is never read when it is null.
        if (!Words2Application.getInstance().isTablet() || Words2Application.getInstance().isSmallTablet()) {
            return;
        }
        sidePanelWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - this.rootLayout.getWidth();
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event always reaches the window first; its result is discarded and this method picks
        // its own return value.
        super.dispatchTouchEvent(ev);
        // A press outside the panel, on the left, closes the screen on tablets.
        if (ev.getAction() != 0 || ev.getX() >= ((float) sidePanelWidth)) {
            return false;
        }
        // On phones an outside press is reported as handled but does not close the screen.
        if (!Words2Application.getInstance().isTablet()) {
            return true;
        }
        onBackPressed();
        return true;
    }

    /**
     * Called by the fragment when back is pressed and its grid selection is null.
     */
    public void onSettingsLanguageSelectorNoLanguagesSelected() {
        final ConfirmationDialogBuilder.FragmentDialogOnClickListener listener = new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
            public void onPositiveClicked() {
                Words2UXSettingsLanguageSelectorActivity.this.finish();
            }

            public void onNegativeClicked() {
            }

            public void onNeutralClicked() {
            }
        };
        if (!this.dialogShowing) {
            BasicConfirmationDialogData data = new BasicConfirmationDialogData(this, getString(R.string.settings_language_selector_dialog_title), null, 0, getString(R.string.settings_language_selector_dialog_description), getString(R.string.settings_language_selector_dialog_yes), getString(R.string.settings_language_selector_dialog_no));
            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
            builder.setBasicData(data);
            builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
                public final void onClick(View view) {
                    if (listener != null) {
                        listener.onNegativeClicked();
                    }
                    getDialog().dismiss();
                    Words2UXSettingsLanguageSelectorActivity.this.dialogShowing = false;
                }
            });
            builder.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
                public final void onClick(View view) {
                    if (listener != null) {
                        listener.onNeutralClicked();
                    }
                    getDialog().dismiss();
                    Words2UXSettingsLanguageSelectorActivity.this.dialogShowing = false;
                }
            });
            // Clears the flag and dismisses before finish runs through the listener.
            builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                public final void onClick(View view) {
                    Words2UXSettingsLanguageSelectorActivity.this.dialogShowing = false;
                    getDialog().dismiss();
                    if (listener != null) {
                        listener.onPositiveClicked();
                    }
                }
            });
            Dialog result = builder.getResult();
            // Cancelable, so back or an outside tap fires onCancel, which finishes the activity
            // just as Yes does.
            result.setCancelable(true);
            result.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public final void onCancel(DialogInterface dialog) {
                    Words2UXSettingsLanguageSelectorActivity.this.dialogShowing = false;
                    Words2UXSettingsLanguageSelectorActivity.this.finish();
                }
            });
            result.show();
            // Set only after show, and only on the branch that built a dialog.
            this.dialogShowing = true;
        }
    }
}
