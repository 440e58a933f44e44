/*
 * Connects DiscoverEntryViewHolder to its row views. The constructor finds each view, stores it in
 * the holder's fields and attaches click listeners that call the holder's tap methods; unbind
 * reverses all of it. The clickable views are kept here so their listeners can be removed later.
 */
package com.meldelix.words2.discover.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class DiscoverEntryViewHolder_ViewBinding implements Unbinder {
  private DiscoverEntryViewHolder target;

  private View ctaButtonView;

  private View playerEntryView;

  @UiThread
  public DiscoverEntryViewHolder_ViewBinding(final DiscoverEntryViewHolder target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the view is missing or is of the wrong type.
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
    target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.textview_discover_entry_username, "field 'mPlayerName'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.textview_discover_entry_subtitle, "field 'mSubTitle'", TextView.class);
    // The description uses the optional lookup, so it may be null, which the holder checks before
    // use.
    target.mDescription = Utils.findOptionalViewAsType(source, R.id.textview_discover_entry_description, "field 'mDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_discover_entry_cta, "field 'mCTAButton' and method 'onCTAButtonClicked'");
    target.mCTAButton = Utils.castView(view, R.id.button_discover_entry_cta, "field 'mCTAButton'", Button.class);
    ctaButtonView = view;
    // These listeners add ButterKnife's debouncing on top of the holder's own time-based throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCTAButtonClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_discover_player_entry, "method 'onPlayerImageClicked'");
    playerEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlayerImageClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverEntryViewHolder target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarView = null;
    target.mPlayerName = null;
    target.mSubTitle = null;
    target.mDescription = null;
    target.mCTAButton = null;

    // Detaching the listeners drops their references to the target holder.
    ctaButtonView.setOnClickListener(null);
    ctaButtonView = null;
    playerEntryView.setOnClickListener(null);
    playerEntryView = null;
  }
}
