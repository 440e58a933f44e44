/*
 * Renders one gender cell from an inflated layout and forwards user actions to its presenter:
 * clicks go to onClick, and gaining focus reports onTextViewFocus. Each bind copies the
 * presenter's enabled state, text and error into the text view, so a recycled holder shows only
 * the newly bound cell.
 */
package com.meldelix.words2.editprofile.ui;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class EditProfileGenderViewHolder extends ViewHolder<EditProfileGenderViewHolder.Presenter> {

  @BindView(R.id.edit_profile_gender)
  TextView mTextViewGender;

  public EditProfileGenderViewHolder(ViewGroup parent) {
    super(parent, R.layout.edit_profile_cell_gender);

    // The listeners read mPresenter at the moment they fire, so after a rebind they reach the new
    // presenter without being set again.
    mTextViewGender.setOnClickListener(view -> mPresenter.onClick());
    mTextViewGender.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        mPresenter.onTextViewFocus();
      }
    });
  }

  @Override
  public void bindPresenter(Presenter presenter) {
    super.bindPresenter(presenter);
    setInteractable();
    setText();
    setError();
  }

  private void setInteractable() {
    boolean interactable = mPresenter.isInteractable();
    mTextViewGender.setEnabled(interactable);
  }

  private void setText() {
    mTextViewGender.setText(mPresenter.getText());
  }

  private void setError() {
    // The error is set or cleared here on each bind, so an error shown earlier does not stay
    // after a rebind.
    if (mPresenter.isInErrorState()) {
      mTextViewGender.setError(mPresenter.getErrorMessage(), mPresenter.getDrawable());
    } else {
      mTextViewGender.setError(null, null);
    }
  }

  /**
   * Contract the bound cell presenter must meet; the holder only reads state from it and calls it
   * back on click and focus.
   */
  public interface Presenter {
    void onClick();
    String getText();
    boolean isInteractable();
    boolean isInErrorState();
    CharSequence getErrorMessage();
    Drawable getDrawable();
    void onTextViewFocus();
  }
}
