/*
 * Toggles every friend's check state when the check-all button is tapped. The adapter stays null
 * until loadFriends builds it, so earlier taps do nothing.
 */
package com.meldelix.words2.ui.mfs;

import android.view.View;

final class MultiFriendSelectorDialog$2 implements View.OnClickListener {
  MultiFriendSelectorDialog$2(MultiFriendSelectorDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
  if(this.dialog.adapter != null) {
   this.dialog.adapter.toggleCheckAll();
  }

 }

  final MultiFriendSelectorDialog dialog;
}
