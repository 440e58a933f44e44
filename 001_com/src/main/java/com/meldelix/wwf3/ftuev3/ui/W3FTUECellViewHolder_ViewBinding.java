/*
 * Connects a W3FTUECellViewHolder to its row view. Each bound id is looked up in the source view
 * and cast to the field's type. Click listeners on the row container and the right button call the
 * holder's handlers. unbind undoes all of this exactly once.
 */
package com.meldelix.wwf3.ftuev3.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;

public class W3FTUECellViewHolder_ViewBinding implements Unbinder {
  private W3FTUECellViewHolder target;

  private View cellContainerView;

  private View rightButtonView;

  @UiThread
  public W3FTUECellViewHolder_ViewBinding(final W3FTUECellViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message text names the field and method that depend
    // on it.
    view = Utils.findRequiredView(source, R.id.ftue_cell_viewgroup, "field 'mBaseContainer' and method 'onCellClicked'");
    target.mBaseContainer = Utils.castView(view, R.id.ftue_cell_viewgroup, "field 'mBaseContainer'", ViewGroup.class);
    // Kept here so unbind can still remove the listener after the holder's field has been nulled.
    cellContainerView = view;
    // The debouncing listener blocks rapid repeat taps, so onCellClicked is not fired twice by one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCellClicked();
      }
    });
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", AvatarView.class);
    target.mTextViewMain = Utils.findRequiredViewAsType(source, R.id.textview_ftue_main, "field 'mTextViewMain'", TextView.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_ftue_sub, "field 'mTextViewSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_button_common_section, "field 'mRightButton' and method 'onRightButtonClicked'");
    target.mRightButton = Utils.castView(view, R.id.right_button_common_section, "field 'mRightButton'", Button.class);
    rightButtonView = view;
    // Same pattern as the row container, routing to onRightButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRightButtonClicked();
      }
    });
    target.mDivider = Utils.findRequiredView(source, R.id.ftue_cell_separator, "field 'mDivider'");
    target.mSearchProgress = Utils.findRequiredViewAsType(source, R.id.dialog_search_progress, "field 'mSearchProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3FTUECellViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseContainer = null;
    target.mAvatar = null;
    target.mTextViewMain = null;
    target.mTextViewSubtitle = null;
    target.mRightButton = null;
    target.mDivider = null;
    target.mSearchProgress = null;

    // Removing the listeners drops their references to the holder, so the views no longer keep it
    // reachable.
    cellContainerView.setOnClickListener(null);
    cellContainerView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
