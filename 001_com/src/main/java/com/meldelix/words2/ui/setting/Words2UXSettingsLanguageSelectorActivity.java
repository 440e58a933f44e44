/*
 * Hosts the language selector screen around a SettingsLanguageSelectorFragment: onCreate finds the
 * fragment and sets this activity as its listener, and on tablets the free width left of the panel
 * is measured into tabletLeftOffset for dispatchTouchEvent. Back presses are handed to the
 * fragment rather than closing the activity. The fragment drives the screen through two callbacks:
 * onSettingsLanguageSelectorExit finishes it, and onSettingsLanguageSelectorNoLanguagesSelected
 * shows a confirmation dialog whose confirm or cancel exits, while its other buttons leave the
 * selector open.
 */
package com.meldelix.words2.ui.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.common.dialog.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class Words2UXSettingsLanguageSelectorActivity extends Words2UXBaseActivity implements SettingsLanguageSelectorFragment.SettingsLanguageSelectorFragmentListener
{
    private static String TAG = Words2UXSettingsLanguageSelectorActivity.class.getSimpleName();

    private SettingsLanguageSelectorFragment settingsFragment;
    View settingsLayout;
    /**
     * Static and separate from the settings screen's field of the same name; it starts at 0, so a
     * left-edge press only counts after a tablet measurement.
     */
    static int tabletLeftOffset = 0;
    /**
     * Keeps a second confirmation dialog from stacking on the first; every dialog path sets it
     * back to false.
     */
    boolean dialogShowing = false;

    @Override
    protected Words2UXBaseFragment newFragment()
    {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings_language_selector);

        //Find the fragment
        settingsFragment = (SettingsLanguageSelectorFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_settings_language_selector);
        settingsFragment.setListener(this);

        if(Words2Application.getInstance().isTablet()) {
            settingsLayout = this.findViewById(R.id.layout_settings_language_selector);
            // The width is only known after layout, so it is measured in the first pass and the
            // listener then removes itself.
            settingsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    tabletLeftOffset = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - settingsLayout.getWidth();
                    UIUtils.removeOnGlobalLayoutListener(settingsLayout.getViewTreeObserver(), this);
                }
            });
        }

    }


    @Override
    public void onBackPressed() {
        if (settingsFragment != null) {
            // super is not called, so back never finishes the activity by itself; in this class
            // only onSettingsLanguageSelectorExit calls finish.
            settingsFragment.onBackButtonClicked();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    
        // Only non-small tablets recompute here, and since settingsLayout is assigned only on
        // tablets, this check also keeps phones from reading it.
        if(Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()){
            //if we're a tablet that is not smallTablet, recalculate
            tabletLeftOffset = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - settingsLayout.getWidth();
        }
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        boolean consumed = false;
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            // Unlike the settings screen, back runs only on tablets, yet any matching press-down
            // still returns true.
            if(ev.getX() < tabletLeftOffset){
                if(Words2Application.getInstance().isTablet()) {
                    onBackPressed();
                    overridePendingTransition(R.anim.rise_from_center,
                            R.anim.slide_out_to_right);
                }
                consumed = true;
            }
        }
        return consumed;
    }


    @Override
    public void onSettingsLanguageSelectorExit() {
        finish();
        this.overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
    }

    @Override
    public void onSettingsLanguageSelectorNoLanguagesSelected() {
        final ConfirmationDialogBuilder.FragmentDialogOnClickListener dialogListener = new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
            @Override
            public void onPositiveClicked() {
                onSettingsLanguageSelectorExit();
            }
            @Override
            public void onNeutralClicked() {

            }
            @Override
            public void onNegativeClicked() {
            }
        };

        // While a dialog is up, a repeated callback is ignored.
        if(!dialogShowing){
            ConfirmationDialogBuilder.DialogClickListener negativeListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View v) {
                    // Negative and neutral run the empty handlers, dismiss the dialog and clear
                    // the flag, so the selector stays open.
                    if (dialogListener != null) {
                        dialogListener.onNegativeClicked();
                    }
                    this.getDialog().dismiss();
                    dialogShowing = false;
                }
            };

            ConfirmationDialogBuilder.DialogClickListener neutralListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogListener != null) {
                        dialogListener.onNeutralClicked();
                    }
                    this.getDialog().dismiss();
                    dialogShowing = false;
                }
            };

            ConfirmationDialogBuilder.DialogClickListener positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is cleared and the dialog dismissed before exiting, so the activity
                    // finishes with no dialog left showing.
                    dialogShowing = false;
                    this.getDialog().dismiss();
                    if (dialogListener != null) {
                        dialogListener.onPositiveClicked();
                    }
                }
            };

            BasicConfirmationDialogData data = new BasicConfirmationDialogData(this,
                    getString(R.string.settings_language_selector_dialog_title),
                    null,
                    0,
                    getString(R.string.settings_language_selector_dialog_description),
                    getString(R.string.settings_language_selector_dialog_yes),
                    getString(R.string.settings_language_selector_dialog_no));

            Dialog d = new ConfirmationDialogBuilder()
                    .setBasicData(data)
                    .setNegativeListener(negativeListener)
                    .setNeutralListener(neutralListener)
                    .setPositiveListener(positiveListener).getResult();
            // Cancelable, so a back press cancels the dialog, and cancelling is handled like the
            // positive button: the flag clears and the screen exits.
            d.setCancelable(true);
            d.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialogShowing = false;
                    onSettingsLanguageSelectorExit();
                }
            });
            d.show();
            // Set only after show, and only reached when the flag was false.
            dialogShowing = true;
        }
    }
}
