/*
 * Links the introduction fragment's nine view fields to views found in an inflated layout and
 * wires the close view's click to onCloseClicked. The constructor does all lookups at once, and
 * unbind undoes them; after unbind, the same binding cannot be used again.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class W3SoloSeriesFTUEFragment_ViewBinding implements Unbinder {
    private W3SoloSeriesFTUEFragment target;
    /**
     * A separate reference to the close view is kept so unbind can remove its click listener after
     * the fragment's field has already been cleared.
     */
    private View closeView;

    @UiThread
    public W3SoloSeriesFTUEFragment_ViewBinding(W3SoloSeriesFTUEFragment target, View source) {
        this.target = target;
        // Each lookup fails with an exception naming the field when the id is missing or has the
        // wrong type, so a layout change that drops one of these ids fails here, not later.
        target.mFtueTextIntroduction = Utils.findRequiredViewAsType(source, R.id.solo_progression_ftue_text_introducing, "field 'mFtueTextIntroduction'", TextView.class);
        target.mFtueTextSeriesName = Utils.findRequiredViewAsType(source, R.id.solo_progression_ftue_text_solo_series_name, "field 'mFtueTextSeriesName'", TextView.class);
        target.mFtueTextNow = Utils.findRequiredViewAsType(source, R.id.solo_progression_ftue_text_now, "field 'mFtueTextNow'", TextView.class);
        target.mFtueImageBackground = Utils.findRequiredViewAsType(source, R.id.solo_progression_ftue_image_bg, "field 'mFtueImageBackground'", ImageView.class);
        target.mFtueImageForeground = Utils.findRequiredViewAsType(source, R.id.solo_progression_ftue_image_fg, "field 'mFtueImageForeground'", ImageView.class);
        target.mFtueImageXMoves = Utils.findRequiredViewAsType(source, R.id.solo_progression_ftue_text_x_moves_fg, "field 'mFtueImageXMoves'", TextView.class);
        target.mFtueImageMoves = Utils.findRequiredViewAsType(source, R.id.solo_progression_ftue_text_moves_fg, "field 'mFtueImageMoves'", TextView.class);
        target.mFtueLayoutForeground = Utils.findRequiredViewAsType(source, R.id.solo_progression_ftue_layout_fg, "field 'mFtueLayoutForeground'", ViewGroup.class);
        // The close view is looked up as a plain View because the fragment only needs it for
        // clicks and for the animation.
        View view = Utils.findRequiredView(source, R.id.solo_progression_ftue_layout_close, "field 'mFtueLayoutClose' and method 'onCloseClicked'");
        target.mFtueLayoutClose = view;
        closeView = view;
        // A debouncing listener filters out rapid repeated clicks, so a double tap does not
        // trigger two back navigations and two reports.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        W3SoloSeriesFTUEFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is cleared before its fields, and the close listener is removed
            // so the view no longer points back to the fragment.
            this.target = null;
            target.mFtueTextIntroduction = null;
            target.mFtueTextSeriesName = null;
            target.mFtueTextNow = null;
            target.mFtueImageBackground = null;
            target.mFtueImageForeground = null;
            target.mFtueImageXMoves = null;
            target.mFtueImageMoves = null;
            target.mFtueLayoutForeground = null;
            target.mFtueLayoutClose = null;
            closeView.setOnClickListener(null);
            closeView = null;
        }
    }
}
