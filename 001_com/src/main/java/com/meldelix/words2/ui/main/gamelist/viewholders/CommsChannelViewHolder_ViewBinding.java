/*
 * Binds CommsChannelViewHolder's promotional image view on top of the container binding; unbind
 * keeps its own target reference, because the base unbind clears its field, then nulls the image
 * field after that.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;


import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class CommsChannelViewHolder_ViewBinding<T extends CommsChannelViewHolder> extends ClickableViewHolder_ViewBinding {
	private T target;

	@UiThread
	public CommsChannelViewHolder_ViewBinding(T target, View source) {
		super(target, source);
		this.target = target;
		target.mPromotionalImage = Utils.findRequiredViewAsType(source, R.id.comm_channel_promotional_image, "field 'mPromotionalImage'", ImageView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		super.unbind();
		this.target = null;
		target.mPromotionalImage = null;
	}
}
