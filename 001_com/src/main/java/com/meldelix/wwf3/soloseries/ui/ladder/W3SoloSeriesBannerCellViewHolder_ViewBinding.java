/*
 * Connects W3SoloSeriesBannerCellViewHolder to its inflated layout. The constructor looks up each
 * required view by id, stores it in the holder's matching field, and attaches a debounced click
 * listener to the root view group that calls onCellClicked. unbind reverses all of this and may
 * run only once.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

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

public class W3SoloSeriesBannerCellViewHolder_ViewBinding implements Unbinder {
    private W3SoloSeriesBannerCellViewHolder target;
    private View cellView;

    @UiThread
    public W3SoloSeriesBannerCellViewHolder_ViewBinding(final W3SoloSeriesBannerCellViewHolder target, View source) {
        this.target = target;

        // One lookup serves both the mLayout field and the click handler, so the message used when
        // the id is missing names both.
        View view = Utils.findRequiredView(source, R.id.solo_series_banner_cell_viewgroup, "field 'mLayout' and method 'onCellClicked'");
        // Throws if the view found under this id is not a ViewGroup.
        target.mLayout = Utils.castView(view, R.id.solo_series_banner_cell_viewgroup, "field 'mLayout'", ViewGroup.class);
        // Kept apart from target.mLayout so that unbind can still reach the view after it has
        // cleared the holder's fields.
        cellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onCellClicked();
            }
        });

        // Each findRequiredViewAsType checks that the view exists and has the expected type, and
        // throws with the field name if either check fails.
        target.mImageBackground = Utils.findRequiredViewAsType(source, R.id.image_banner_background, "field 'mImageBackground'", ImageView.class);
        target.mImageCharacter = Utils.findRequiredViewAsType(source, R.id.image_banner_character, "field 'mImageCharacter'", ImageView.class);

        target.mLayoutBannerNetwork = Utils.findRequiredViewAsType(source, R.id.layout_solo_series_banner_network, "field 'mLayoutBannerNetwork'", ViewGroup.class);
        target.mLayoutBannerGeneric = Utils.findRequiredViewAsType(source, R.id.layout_solo_series_banner_generic, "field 'mLayoutBannerGeneric'", ViewGroup.class);

        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.textview_solo_series_banner_title, "field 'mTextTitle'", TextView.class);
        target.mTextEventName = Utils.findRequiredViewAsType(source, R.id.textview_solo_series_banner_event_name, "field 'mTextEventName'", TextView.class);
        target.mTextComingSoon = Utils.findRequiredViewAsType(source, R.id.textview_solo_series_banner_coming_soon, "field 'mTextComingSoon'", TextView.class);
        target.mTextAvailable = Utils.findRequiredViewAsType(source, R.id.textview_solo_series_banner_available, "field 'mTextAvailable'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local variable so the holder's fields can still be cleared after this.target
        // is set to null.
        W3SoloSeriesBannerCellViewHolder target = this.target;
        // A second unbind call throws instead of quietly doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayout = null;
        target.mImageBackground = null;
        target.mImageCharacter = null;
        target.mLayoutBannerNetwork = null;
        target.mLayoutBannerGeneric = null;
        target.mTextTitle = null;
        target.mTextEventName = null;
        target.mTextComingSoon = null;
        target.mTextAvailable = null;

        // Detaching the listener drops the reference to the holder that the listener captured.
        cellView.setOnClickListener(null);
        cellView = null;
    }
}
