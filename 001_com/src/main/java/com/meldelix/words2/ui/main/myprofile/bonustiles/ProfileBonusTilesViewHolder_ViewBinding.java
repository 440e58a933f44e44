/*
 * ButterKnife binding for the bonus tiles holder. On construction it finds the nine views of the
 * layout in the source view and stores them in the holder's package-visible fields, and unbind
 * sets those fields back to null. The constructor is marked to run on the UI thread. The holder's
 * bars depend on these fields being filled before data is bound.
 */
package com.meldelix.words2.ui.main.myprofile.bonustiles;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class ProfileBonusTilesViewHolder_ViewBinding<T extends ProfileBonusTilesViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ProfileBonusTilesViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.mBonusTileContainer = Utils.findRequiredViewAsType(source, R.id.bonus_tile_content_container, "field 'mBonusTileContainer'", ViewGroup.class);
        target.mDoubleLetterLayout = Utils.findRequiredViewAsType(source, R.id.layout_stats_double_letter, "field 'mDoubleLetterLayout'", ViewGroup.class);
        target.mDoubleLetterTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_double_letter, "field 'mDoubleLetterTextView'", TextView.class);
        target.mTripleLetterLayout = Utils.findRequiredViewAsType(source, R.id.layout_stats_triple_letter, "field 'mTripleLetterLayout'", ViewGroup.class);
        target.mTripleLetterTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_triple_letter, "field 'mTripleLetterTextView'", TextView.class);
        target.mDoubleWordLayout = Utils.findRequiredViewAsType(source, R.id.layout_stats_double_word, "field 'mDoubleWordLayout'", ViewGroup.class);
        target.mDoubleWordTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_double_word, "field 'mDoubleWordTextView'", TextView.class);
        target.mTripleWordLayout = Utils.findRequiredViewAsType(source, R.id.layout_stats_triple_word, "field 'mTripleWordLayout'", ViewGroup.class);
        target.mTripleWordTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_triple_word, "field 'mTripleWordTextView'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mBonusTileContainer = null;
        target.mDoubleLetterLayout = null;
        target.mDoubleLetterTextView = null;
        target.mTripleLetterLayout = null;
        target.mTripleLetterTextView = null;
        target.mDoubleWordLayout = null;
        target.mDoubleWordTextView = null;
        target.mTripleWordLayout = null;
        target.mTripleWordTextView = null;
        // Clearing the reference marks this binding as unbound and stops it from keeping the
        // holder reachable.
        this.target = null;
    }
}
