/*
 * Recycler view holder that inflates the debug_menu_textview layout and shows its bound
 * presenter's text in a single TextView.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;

public class DebugMenuTextViewViewHolder extends W3ViewHolder<DebugMenuTextViewViewHolder.Presenter> {
  @BindView(R.id.textview)
  public TextView mTextView;

  public DebugMenuTextViewViewHolder(final ViewGroup parent) {
    super(parent, R.layout.debug_menu_textview);
  }

  private void setText(final String text) {
    mTextView.setText(text);
  }

  @Override
  public void bindPresenterData(final Presenter presenter) {
    super.bindPresenterData(presenter);
    // The base binding runs first, so mTextView must be bound before the text is set; a null text
    // leaves the view empty.
    setText(presenter.getText());
  }

  public interface Presenter {
    public String getText();
  }
}
