/*
 * Connects the invite-friends view holder to its layout. The constructor finds the Facebook
 * button, stores it in the holder's field and attaches a debounced click listener. unbind reverses
 * those steps and can be called only once per binding.
 */
package com.meldelix.words2.ui.friendslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class FriendsListInviteFriendsViewHolder_ViewBinding<T extends FriendsListInviteFriendsViewHolder>
  implements Unbinder
{
  protected T target;
  private View facebookButtonView;
  
  @UiThread
  public FriendsListInviteFriendsViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    
    // Utils.findRequiredView throws if the layout has no view with this id. The text names the
    // field and method only for that error message.
    View view = Utils.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton' and method 'onFacebookClicked'");
    target.mFacebookButton = Utils.castView(view, R.id.facebook_button, "field 'mFacebookButton'", Button.class);
    // The view is kept here so unbind can remove its click listener even after the holder's field
    // has been cleared.
    this.facebookButtonView = view;
    view.setOnClickListener(new FriendsListInviteFriendsViewHolder_ViewBinding$1(this, target));
  }
  
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      // A second unbind fails here, because the first call already set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.mFacebookButton = null;
    this.facebookButtonView.setOnClickListener(null);
    this.facebookButtonView = null;
  }
}
