/*
 * Recycler cell presenter that holds a line of text for a DebugMenuTextViewViewHolder, which reads
 * it through getText().
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.google.auto.factory.AutoFactory;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

public class DebugMenuTextViewPresenter extends RecyclerViewPresenter<Void> implements DebugMenuTextViewViewHolder.Presenter {
  public String text;

  @AutoFactory
  public DebugMenuTextViewPresenter(final String text) {
    super(DebugMenuTextViewViewHolder.class);
    this.text = text;
  }

  /**
   * Leaves text null until setText is called.
   */
  public DebugMenuTextViewPresenter() {
    super(DebugMenuTextViewViewHolder.class);
  }

  @Override
  public String getText() {
    return text;
  }

  public void setText(final String text) {
    this.text = text;

    // After a change, the bound cell is refreshed so the new text shows without a full list
    // update.
    updateCellSafe();
  }
}
