/*
 * Butter Knife binding that connects the view holder to its inflated layout. The constructor finds
 * the add-language button, wires its clicks to onAddLanguageClicked, and then collects the four
 * language text views into the holder's list. unbind reverses both steps and can run only once.
 */
package com.meldelix.words2.localization.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class LanguagesPlayedViewHolder_ViewBinding implements Unbinder {
    private LanguagesPlayedViewHolder target;

    private View addLanguageButton;

    @UiThread
    public LanguagesPlayedViewHolder_ViewBinding(final LanguagesPlayedViewHolder target, View
            source) {
        this.target = target;

        View view;
        // The lookup is required, so a layout without this id fails here at bind time, and the
        // message names the method that needed it.
        view = Utils.findRequiredView(source, R.id.add_language_button, "method 'onAddLanguageClicked'");
        addLanguageButton = view;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap runs the add
        // action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddLanguageClicked();
            }
        });
        // Each lookup is required and fails on a missing id; listFilteringNull then builds the
        // list from the four views in declaration order.
        target.mLanguagesPlayedViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.languages_played_one, "field 'mLanguagesPlayedViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.languages_played_two, "field 'mLanguagesPlayedViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.languages_played_three, "field 'mLanguagesPlayedViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.languages_played_four, "field 'mLanguagesPlayedViews'", TextView.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        LanguagesPlayedViewHolder target = this.target;
        // A null target means bindings were already cleared, so a second unbind call throws
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLanguagesPlayedViews = null;

        // The listener is removed before the reference is dropped, so later taps on the button no
        // longer reach the holder.
        addLanguageButton.setOnClickListener(null);
        addLanguageButton = null;
    }
}
