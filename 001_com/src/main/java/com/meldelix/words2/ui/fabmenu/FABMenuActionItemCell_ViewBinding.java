/*
 * ButterKnife binding for a cell. The constructor looks up four views in the inflated source by id
 * and assigns them to the cell's fields, and unbind clears them again. Title and subtitle are
 * looked up as optional; the icon button and the avatar letter view are required.
 */
package com.meldelix.words2.ui.fabmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class FABMenuActionItemCell_ViewBinding<T extends FABMenuActionItemCell> implements Unbinder {
  protected T target;
  
  @UiThread
  public FABMenuActionItemCell_ViewBinding(T target, View source) {
    this.target = target;
    // Optional lookups yield null when the view is absent, which is why the cell's text setters
    // check these fields.
    target.mCellLabelTextViewTitle = Utils.findOptionalViewAsType(source, R.id.fab_menu_action_textview_title, "field 'mCellLabelTextViewTitle'", TextView.class);
    target.mCellLabelTextViewSubtitle = Utils.findOptionalViewAsType(source, R.id.fab_menu_action_textview_subtitle, "field 'mCellLabelTextViewSubtitle'", TextView.class);
    target.mCellButton = Utils.findRequiredViewAsType(source, R.id.fab_menu_action_button, "field 'mCellButton'", ImageView.class);
    target.mAvatarLetterTextView = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_normal_avatar_letter, "field 'mAvatarLetterTextView'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    T cell = this.target;
    // A second unbind call throws instead of passing silently, since target is cleared at the end
    // of the first.
    if (cell == null)
      throw new IllegalStateException("Bindings already cleared."); 
    cell.mCellLabelTextViewTitle = null;
    cell.mCellLabelTextViewSubtitle = null;
    cell.mCellButton = null;
    cell.mAvatarLetterTextView = null;
    this.target = null;
  }
}
