/*
 * Connects a StrategyDialogView to its inflated layout. bind finds the title and subtitle text
 * views and the close button by resource id, casts each one to its field type, and stores it.
 * unbind sets all three fields back to null.
 */
package com.meldelix.words2.ui.dialog.strategy;

import android.view.View;
import android.widget.TextView;

import butterfork.ButterFork;

import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.wwf2.free.R;

public class StrategyDialogView$$ViewBinder<T extends StrategyDialogView> implements ButterFork.ViewBinder<T> {

  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.textview_title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.textview_title, "field 'mTitle'");

    view = (View) finder.findRequiredView(source, R.id.textview_subtitle, "field 'mSubtitle'");
    target.mSubtitle = (TextView) finder.castView(view, R.id.textview_subtitle, "field 'mSubtitle'");

    view = (View) finder.findRequiredView(source, R.id.dialog_close, "field 'mButton'");
    // The dialog_close id must resolve to a OneButton, since castView targets that field type.
    target.mButton = (OneButton) finder.castView(view, R.id.dialog_close, "field 'mButton'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mSubtitle = null;
    target.mButton = null;
  }
}
