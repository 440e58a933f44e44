/*
 * Debug-menu button that opens a list dialog of HUD stat labels and, when one is picked, passes
 * the chosen position to W3HUDPresenter.setDebugStringOverride. Each label comes from its
 * HUDStat's string resource, and plural resources are handled with a fallback. The activity used
 * to build the dialog is held only weakly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.hud.ui.W3HUDPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugChangeHUDStringPresenter extends DebugMenuButtonPresenter {

    /**
     * This is a weak reference, so the presenter does not keep the activity reachable; get()
     * returns null once the activity has been collected.
     */
    private WeakReference<Activity> activityRef;

    @Inject
    DebugChangeHUDStringPresenter(Words2UXBaseActivity activity) {
        super(R.string.debug_change_hud_string);
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * The list position itself is used as the override value, so dialog row i has to correspond to
     * HUDStat index i, and the option loop builds the rows in exactly that order.
     */
    private static void applyDebugStringOverride(DialogInterface dialog, int which) {
        W3HUDPresenter.setDebugStringOverride(which);
    }

    @Override
    public void onButtonClicked() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this.activityRef.get(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle(R.string.debug_change_hud_string_title);

        // There is one slot per HUDStat value, filled by index; if fromIndex returns null for an
        // index, that slot stays null.
        String[] options = new String[W3HUDPresenter.HUDStat.values().length];
        for (int i = 0; i < options.length; i++) {
            W3HUDPresenter.HUDStat stat = W3HUDPresenter.HUDStat.fromIndex(i);
            if (stat == null) {
                continue;
            }

            try {
                // getString is tried first. For a plural resource the catch falls back to
                // getQuantityString with a quantity of 0, and the resulting form of the text
                // becomes the label.
                options[i] = context.getResources().getString(stat.getStringResource());
            }
            catch (Resources.NotFoundException e) {
                // plural resources are not readable through getString
                options[i] = this.context.getResources().getQuantityString(stat.getStringResource(),
                                                                             0);
            }
        }

        // The tapped row's index arrives as which. For example, tapping the third row passes 2,
        // the position of HUDStat.fromIndex(2) in the options array.
        builder.setItems(options, (dialog, which) -> {
            applyDebugStringOverride(dialog, which);
        }).create().show();
    }
}
