/*
 * Fills FriendsListInviteFriendsViewHolder's view fields from the given root and sends the
 * button's clicks to onFacebookClicked; unbind undoes both. The findRequired calls throw if an id
 * is missing or has the wrong type, and the quoted field name goes into the error message.
 */
package com.meldelix.words2.friendslist.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class FriendsListInviteFriendsViewHolder_ViewBinding implements Unbinder {
  private FriendsListInviteFriendsViewHolder target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View facebookButtonView;

  @UiThread
  public FriendsListInviteFriendsViewHolder_ViewBinding(
      final FriendsListInviteFriendsViewHolder target, View source) {
    this.target = target;

    View view;
    target.mFacebookButtonHeader = Utils.findRequiredViewAsType(source, R.id.button_connection_header, "field 'mFacebookButtonHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton' and method 'onFacebookClicked'");
    target.mFacebookButton = Utils.castView(view, R.id.facebook_button, "field 'mFacebookButton'", Button.class);
    facebookButtonView = view;
    // A debouncing listener, so rapid repeated taps are not all passed on to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFacebookClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsListInviteFriendsViewHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFacebookButtonHeader = null;
    target.mFacebookButton = null;

    // Removing the listener drops the view's reference to the holder through the anonymous class.
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
  }
}
