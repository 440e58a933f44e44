/*
 * Assigns the welcome cell's two text views to the holder's fields by id and clears them on
 * unbind; this binding sets no click listeners.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;


import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class ReactWelcomeViewHolder_ViewBinding<T extends ReactWelcomeViewHolder> extends ClickableViewHolder_ViewBinding {
  private T target;

  @UiThread
  public ReactWelcomeViewHolder_ViewBinding(T target, View source) {
    super(target, source);
    this.target = target;

    target.mTextWelcome = Utils.findRequiredViewAsType(source, R.id.text_welcome_banner, "field 'mTextWelcome'", TextView.class);
    target.mTextGreeting = Utils.findRequiredViewAsType(source, R.id.text_welcome_greeting, "field 'mTextGreeting'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable, so its fields can still be cleared after
    // this.target is nulled.
    T target = this.target;

    super.unbind();
    this.target = null;
    target.mTextWelcome = null;
    target.mTextGreeting = null;
  }
}
