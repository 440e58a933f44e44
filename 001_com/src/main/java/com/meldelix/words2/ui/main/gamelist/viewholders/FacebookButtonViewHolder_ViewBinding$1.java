/*
 * A debounced click listener that the binding puts on the button. Each click that passes the
 * debounce calls the holder's onFacebookButtonClicked, which forwards to the presenter.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FacebookButtonViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final FacebookButtonViewHolder_ViewBinding binding;

  final FacebookButtonViewHolder holder;

  FacebookButtonViewHolder_ViewBinding$1(FacebookButtonViewHolder_ViewBinding binding, FacebookButtonViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  public final void doClick(View view) {
    this.holder.onFacebookButtonClicked();
  }
}
