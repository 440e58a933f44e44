/*
 * Looks up each child view of an entry by resource id, stores it in the entry's package-visible
 * fields, and attaches debounced click listeners that forward taps to the entry's handler methods.
 * The description strings passed to the finder name the field and the method that each view
 * serves. bind has to run before the entry reads any of these fields, and unbind clears all six
 * field references.
 */
package com.meldelix.words2.ui.discover;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.meldelix.words2.ui.common.widget.DimmableImageView;
import com.meldelix.wwf2.free.R;

/**
 * T is bounded by the entry type, so the binder can write straight into its fields and call its
 * click handlers.
 */
public class DiscoverOldGamelistUserEntry$$ViewBinder<T extends DiscoverOldGamelistUserEntry>
        implements ButterFork.ViewBinder<T> {
    @Override
    public void bind(ButterFork.Finder finder, final T t, Object obj) {
        // The avatar image is both a bound field and a click source, so the found view is kept in
        // a local variable for the cast and for the listener.
        View view = (View) finder.findRequiredView(obj, R.id.imageview_discover_user,
                "field 'mPlayerImage' and method 'onPlayerImageClicked'");
        t.mPlayerImage = (DimmableImageView) finder.castView(view, R.id.imageview_discover_user, "field 'mPlayerImage'");
        // Each tap goes through a DebouncingOnClickListener and is handed to the matching handler
        // on the entry along with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                t.onPlayerImageClicked(view);
            }
        });
        // The presence indicator is stored as a plain View, with no cast and no click handler.
        t.mPlayerPresence = (View) finder.findRequiredView(
                obj, R.id.imageview_discover_user_presence, "field 'mPlayerPresence'");
        // The initials tile is found and cast in a single expression, since it needs no listener.
        t.mPlayerTile = (TextView) finder.castView(
                (View) finder.findRequiredView(obj,
                        R.id.textview_discover_entry_avatar_tile, "field 'mPlayerTile'"),
                R.id.textview_discover_entry_avatar_tile, "field 'mPlayerTile'");
        View view2 = (View) finder.findRequiredView(obj, R.id.textview_discover_user_name,
                "field 'mPlayerName' and method 'onPlayerNameClicked'");
        t.mPlayerName = (TextView) finder.castView(view2, R.id.textview_discover_user_name, "field 'mPlayerName'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                t.onPlayerNameClicked(view);
            }
        });
        View view3 = (View) finder.findRequiredView(obj, R.id.textview_discover_user_subtitle,
                "field 'mSubtitle' and method 'onPlayerSubtitleClicked'");
        t.mSubtitle = (TextView) finder.castView(view3, R.id.textview_discover_user_subtitle, "field 'mSubtitle'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                t.onPlayerSubtitleClicked(view);
            }
        });
        View view4 = (View) finder.findRequiredView(obj,
                R.id.button_discover_user_cta, "field 'mCTAButton' and method 'onCTAButtonClicked'");
        t.mCTAButton = (Button) finder.castView(view4, R.id.button_discover_user_cta, "field 'mCTAButton'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                t.onCTAButtonClicked(view);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay attached to the
     * views themselves.
     */
    @Override
    public void unbind(T t) {
        t.mPlayerImage = null;
        t.mPlayerPresence = null;
        t.mPlayerTile = null;
        t.mPlayerName = null;
        t.mSubtitle = null;
        t.mCTAButton = null;
    }
}
