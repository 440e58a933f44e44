/*
 * Connects the languages cell to its layout. It wires the add-language button to the holder's
 * click handler and collects the four language labels into one list. unbind undoes both and drops
 * the target, so a second unbind throws.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class LanguagesPlayedViewHolder_ViewBinding<T extends LanguagesPlayedViewHolder> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener set on it.
     */
    private View addLanguageButton;

    @UiThread
    public LanguagesPlayedViewHolder_ViewBinding(
            final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.add_language_button, "method 'onAddLanguageClicked'");
        addLanguageButton = view;
        // The debouncing listener drops rapid repeat taps, so one double tap does not reach
        // onAddLanguageClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddLanguageClicked();
            }
        });
        // Utils.listOf keeps the argument order, and that order becomes the slot order in
        // setupForLanguages. Each lookup throws if its id is missing or the view is not a
        // TextView.
        target.mLanguagesPlayedViews = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.languages_played_one, "field 'mLanguagesPlayedViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.languages_played_two, "field 'mLanguagesPlayedViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.languages_played_three, "field 'mLanguagesPlayedViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.languages_played_four, "field 'mLanguagesPlayedViews'", TextView.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLanguagesPlayedViews = null;

        // Removing the listener stops a later tap on a retained view from calling into a holder
        // that is no longer bound.
        addLanguageButton.setOnClickListener(null);
        addLanguageButton = null;
        this.target = null;
    }
}
