/*
 * Wires a FindMoreGamesCellViewHolder to its inflated layout. The constructor looks up each view
 * by id, fills the holder's fields and attaches listeners that call the holder's onCheckChanged
 * and onCTAClicked. unbind undoes all of it and may run only once.
 */
package com.meldelix.words2.reactdialog.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class FindMoreGamesCellViewHolder_ViewBinding implements Unbinder {
  private FindMoreGamesCellViewHolder target;

  private View checkBoxView;

  private View ctaView;

  @UiThread
  public FindMoreGamesCellViewHolder_ViewBinding(final FindMoreGamesCellViewHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if no view has the id, and the quoted name appears in that error.
    target.mContainer = Utils.findRequiredView(source, R.id.find_more_games_cell_container, "field 'mContainer'");
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.find_more_games_cell_avatar, "field 'mAvatarView'", AvatarView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.find_more_games_cell_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.find_more_games_cell_description, "field 'mTextViewDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.find_more_games_cell_checkbox, "field 'mCheckBox' and method 'onCheckChanged'");
    target.mCheckBox = Utils.castView(view, R.id.find_more_games_cell_checkbox, "field 'mCheckBox'", CheckBox.class);
    checkBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_more_games_cell_cta, "field 'mCTA' and method 'onCTAClicked'");
    target.mCTA = view;
    ctaView = view;
    // The debouncing listener drops clicks that come in rapid succession, so a quick double tap
    // calls onCTAClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCTAClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMoreGamesCellViewHolder target = this.target;
    // target also marks whether bindings are live, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mAvatarView = null;
    target.mTextViewTitle = null;
    target.mTextViewDescription = null;
    target.mCheckBox = null;
    target.mCTA = null;

    ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
    checkBoxView = null;
    // Listeners are removed so the views no longer hold references back to the holder.
    ctaView.setOnClickListener(null);
    ctaView = null;
  }
}
