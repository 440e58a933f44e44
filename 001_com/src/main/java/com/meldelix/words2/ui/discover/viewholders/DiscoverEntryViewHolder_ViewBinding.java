/*
 * Looks up the entry holder's views in the inflated layout, assigns them to its fields and
 * installs the two click forwarders; unbind reverses all of this.
 */
package com.meldelix.words2.ui.discover.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.wwf2.free.R;

public class DiscoverEntryViewHolder_ViewBinding<T extends DiscoverEntryViewHolder> implements Unbinder {
    protected T target;

    private View ctaButtonView;
    private View playerEntryView;

    @UiThread
    public DiscoverEntryViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups fail if the view is missing or of another type; the description lookup
        // is optional and leaves the field null, which setupForPresenter checks.
        target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
        target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.textview_discover_entry_username, "field 'mPlayerName'", TextView.class);
        target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.textview_discover_entry_subtitle, "field 'mSubTitle'", TextView.class);
        target.mDescription = Utils.findOptionalViewAsType(source, R.id.textview_discover_entry_description, "field 'mDescription'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.button_discover_entry_cta, "field 'mCTAButton' and method 'onCTAButtonClicked'");
        target.mCTAButton = Utils.castView(view, R.id.button_discover_entry_cta, "field 'mCTAButton'", Button.class);
        // Kept so that unbind can clear the listener on this same view after the holder's field is
        // nulled.
        ctaButtonView = view;
        view.setOnClickListener(new DiscoverEntryViewHolder_ViewBinding$1(this, target));
        // Only the click handler is bound here; the layout itself is not stored on the holder.
        view = Utils.findRequiredView(source, R.id.layout_discover_player_entry, "method 'onPlayerImageClicked'");
        playerEntryView = view;
        view.setOnClickListener(new DiscoverEntryViewHolder_ViewBinding$2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, since the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAvatarView = null;
        target.mPlayerName = null;
        target.mSubTitle = null;
        target.mDescription = null;
        target.mCTAButton = null;

        // Removing the listeners drops the forwarders' references to the holder and to this
        // binding.
        ctaButtonView.setOnClickListener(null);
        ctaButtonView = null;
        playerEntryView.setOnClickListener(null);
        playerEntryView = null;

        this.target = null;
    }
}
