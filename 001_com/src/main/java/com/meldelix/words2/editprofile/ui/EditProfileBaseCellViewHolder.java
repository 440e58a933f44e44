/*
 * Shows one editable profile row and keeps it in step with its presenter. Each text change is
 * pushed to the presenter through setNewText, and losing focus on a validated row runs
 * validateField and redraws the error. bindPresenter copies the enabled state, background, spacer,
 * hint, text and error from the presenter into the view.
 */
package com.meldelix.words2.editprofile.ui;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.TextViewUtils;
import com.meldelix.wwf3.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfileBaseCellViewHolder extends ViewHolder<EditProfileBaseCellViewHolder.Presenter>
{
  /**
   * Contract the row reads from and reports to; EditProfileBaseCellPresenter implements it.
   */
  public interface Presenter
  {
    String getHint();

    String getText();

    void setNewText(String text);

    Drawable getDrawable();

    CharSequence getErrorMessage();

    boolean isInErrorState();

    int getBackground();

    boolean shouldShowSpacer();

    void countFlowProfile();

    void validateField();

    boolean needsValidation();

    boolean isInteractable();
  }

  @BindView(R.id.edit_profile_edittext)
  EditText_Museo mEditTextProfileField;

  /**
   * The binding looks this view up without requiring it, so it can be null, and setSpacer skips it
   * in that case.
   */
  @Nullable
  @BindView(R.id.edit_profile_spacer)
  View mTopSpacer;

  public EditProfileBaseCellViewHolder(ViewGroup container)
  {
    super(container, R.layout.edit_profile_cell);

    mEditTextProfileField.removeXButton();

    // Fires after every change, including the setText done while binding, so the presenter's text
    // always mirrors the field.
    mEditTextProfileField.addTextChangedListener(new TextViewUtils.SimpleTextWatcher()
    {
      @Override
      public final void afterTextChanged(final Editable editable)
      {
        mPresenter.setNewText(mEditTextProfileField.getText().toString());
      }
    });

    final EditProfileBaseCellViewHolder holder = this;

    // When a validated row loses focus, it validates and shows the result; any other focus change,
    // gaining focus or leaving a non-validated row, is logged as an edit.
    mEditTextProfileField.setOnFocusChangeListener((v, hasFocus) -> {
        if (!hasFocus && holder.mPresenter.needsValidation())
        {
          holder.mPresenter.validateField();
          holder.setError();
        }
        else
        {
          holder.mPresenter.countFlowProfile();
        }
    });

    // Clicking a focused, validated field that shows an error clears the shown error so the user
    // can retype; the presenter's error state is not changed.
    mEditTextProfileField.setOnClickListener((v) -> {
      if (holder.mPresenter.needsValidation())
      {
        if (holder.mEditTextProfileField.isFocused())
        {
          if (holder.mEditTextProfileField.isInErrorState())
          {
            holder.mEditTextProfileField.setErrorWithClear(null, null);
          }
        }
      }
    });
  }

  @Override
  public void bindPresenter(final Presenter presenter)
  {
    // The base call must run first so mPresenter is set before the setters read it; setText runs
    // before setError, and its text watcher updates the presenter's text on the way.
    super.bindPresenter(presenter);

    setInteractable();
    setBackground();
    setSpacer();
    setHint();
    setText();
    setError();
  }

  private void setInteractable()
  {
    boolean interactable = mPresenter.isInteractable();
    mEditTextProfileField.setEnabled(interactable);
  }

  private void setSpacer()
  {
    if (mTopSpacer != null)
    {
      if (mPresenter.shouldShowSpacer())
      {
        mTopSpacer.setVisibility(View.VISIBLE);
      }
      else
      {
        mTopSpacer.setVisibility(View.GONE);
      }
    }
  }

  private void setBackground()
  {
    // Padding is read first because setBackgroundResource can replace it with the new background's
    // padding; it is then restored with the right padding forced to 0.
    int bottom = mEditTextProfileField.getPaddingBottom();
    int top    = mEditTextProfileField.getPaddingTop();
    int left   = mEditTextProfileField.getPaddingLeft();

    mEditTextProfileField.setBackgroundResource(mPresenter.getBackground());
    mEditTextProfileField.setPadding(left, top, 0, bottom);
  }

  private void setHint()
  {
    mEditTextProfileField.setHint(mPresenter.getHint());
  }

  private void setText()
  {
    mEditTextProfileField.setText(mPresenter.getText());
  }

  void setError()
  {
    // Shows the presenter's error, or clears any error already shown when it is no longer in error.
    if (mPresenter.isInErrorState())
    {
      mEditTextProfileField.setError(mPresenter.getErrorMessage(), mPresenter.getDrawable());
    }
    else
    {
      mEditTextProfileField.setError(null, null);
    }
  }
}
