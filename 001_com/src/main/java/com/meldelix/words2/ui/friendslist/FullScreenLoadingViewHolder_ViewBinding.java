/*
 * Binds the loading view holder's progress view from its layout and clears it again in unbind.
 */
package com.meldelix.words2.ui.friendslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.wwf2.free.R;

public class FullScreenLoadingViewHolder_ViewBinding<T extends FullScreenLoadingViewHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public FullScreenLoadingViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // Fails if the layout has no view with this id, or if that view is not a Words2ProgressView.
    // The text names the field for the error message.
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progressbar_contacts_loading, "field 'mProgressView'", Words2ProgressView.class);
  }
  
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      // Guards against a second unbind: target is cleared on the first call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.mProgressView = null;
  }
}
