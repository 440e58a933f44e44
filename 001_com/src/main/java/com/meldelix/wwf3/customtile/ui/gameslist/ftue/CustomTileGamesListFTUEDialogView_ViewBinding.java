/*
 * Connects the dialog's annotated fields and its click handler to views in the layout. The
 * constructor looks up each required view by id, failing if one is missing or has the wrong type,
 * and puts a click listener on the close button. unbind undoes all of this once and refuses a
 * second call.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.wwf3.R;

public class CustomTileGamesListFTUEDialogView_ViewBinding implements Unbinder {
    private CustomTileGamesListFTUEDialogView target;

    private View closeButtonView;

    @UiThread
    public CustomTileGamesListFTUEDialogView_ViewBinding(CustomTileGamesListFTUEDialogView target) {
        // With no explicit root, the lookups search the whole decor view of the dialog window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomTileGamesListFTUEDialogView_ViewBinding(final CustomTileGamesListFTUEDialogView target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.customtile_gameslist_ftue_header, "field 'mTitle'", TextView.class);
        target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.customtile_gameslist_ftue_subheader, "field 'mSubTitle'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.customtile_gameslist_ftue_description, "field 'mDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.customtile_gameslist_ftue_button, "field 'mCloseButton' and method 'onCloseClicked'");
        target.mCloseButton = Utils.castView(view, R.id.customtile_gameslist_ftue_button, "field 'mCloseButton'", Button.class);
        closeButtonView = view;
        // The debouncing listener ignores taps that come in quick succession, so a double tap does
        // not run onCloseClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseClicked();
            }
        });
        target.mAnimation = Utils.findRequiredViewAsType(source, R.id.customtile_gameslist_ftue_animation, "field 'mAnimation'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomTileGamesListFTUEDialogView target = this.target;
        // Because target is cleared first, a second unbind call fails here and does not touch the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mSubTitle = null;
        target.mDescription = null;
        target.mCloseButton = null;
        target.mAnimation = null;

        // The button view is kept in its own field so its listener can still be removed after the
        // target's fields are nulled.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
