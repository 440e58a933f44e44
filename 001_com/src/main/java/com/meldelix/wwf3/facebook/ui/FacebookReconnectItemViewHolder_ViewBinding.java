/*
 * ButterKnife binding for FacebookReconnectItemViewHolder. The constructor looks up the image and
 * the two text views in the item view by id and stores them in the holder's fields. unbind later
 * clears those fields so the holder no longer keeps the views. A binding can be unbound only once;
 * a second call fails.
 */
package com.meldelix.wwf3.facebook.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class FacebookReconnectItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder; it becomes null once unbind runs, and that null value marks the
     * binding as cleared.
     */
    private FacebookReconnectItemViewHolder target;

    @UiThread
    public FacebookReconnectItemViewHolder_ViewBinding(FacebookReconnectItemViewHolder facebookReconnectItemViewHolder, View view) {
        this.target = facebookReconnectItemViewHolder;
        // If a view with this id is missing or has another type, findRequiredViewAsType fails, and
        // the quoted field name appears in its error.
        facebookReconnectItemViewHolder.mImageView = Utils.findRequiredViewAsType(view, R.id.facebook_reconnect_item_image, "field 'mImageView'", ImageView.class);
        facebookReconnectItemViewHolder.mTitleTextView = Utils.findRequiredViewAsType(view, R.id.facebook_reconnect_item_title, "field 'mTitleTextView'", TextView.class);
        facebookReconnectItemViewHolder.mDescriptionTextView = Utils.findRequiredViewAsType(view, R.id.facebook_reconnect_item_description, "field 'mDescriptionTextView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        FacebookReconnectItemViewHolder facebookReconnectItemViewHolder = this.target;
        // A second unbind on the same binding lands here and throws instead of clearing the fields
        // again.
        if (facebookReconnectItemViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that any later unbind call sees the cleared
        // state.
        this.target = null;
        facebookReconnectItemViewHolder.mImageView = null;
        facebookReconnectItemViewHolder.mTitleTextView = null;
        facebookReconnectItemViewHolder.mDescriptionTextView = null;
    }
}
