/*
 * Android dialog with a title, a username field, Play and Cancel buttons and a search spinner. Its
 * presenter is injected through a component built from this view and its presenter data. Text
 * changes enable Play only while the field is non-empty. Play and the keyboard search action hand
 * the raw text to the presenter, which locks the controls and later calls resetSearchUi,
 * hideSoftKeyboard and getLocalizedString back here. Cancel counts an analytics event with the
 * presenter's source and then cancels the dialog.
 */
package com.meldelix.words2.usernamesearch.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.R;

public class UsernameSearchDialogView extends BaseDialogView<UsernameSearchDialogPresenter, UserNameSearchDialogPresenterData, Void> {

  @BindView(R.id.textview_confirmation_dialog_title)
  TextView mTitle;
  @BindView(R.id.edittext_confirmation_dialog_input)
  EditText mEditTextSearch;
  @BindView(R.id.button_confirmation_dialog_negative)
  Button mNegativeButton;
  @BindView(R.id.button_confirmation_dialog_positive)
  Button mPositiveButton;
  @BindView(R.id.progressbar_username_searching)
  View mProgressSearching;

  public static UsernameSearchDialogView create(final Activity activity,
                                                final UserNameSearchDialogPresenterData presenterData) {
    return new UsernameSearchDialogView(activity, presenterData);
  }

  private UsernameSearchDialogView(final Activity activity,
                                   final UserNameSearchDialogPresenterData presenterData) {
    super(activity, presenterData);
  }

  @Override
  public void buildObjectGraph() {
    // Injects this view's members, including the presenter, through the component created with
    // this view and its presenter data.
    W2ComponentProvider.get()
        .newUserNameSearchDxComponent(new UserNameSearchDxModule(this, presenterData))
        .inject(this);
  }

  @Override
  public void setWindowAttributes() {
    super.setWindowAttributes();
    // The keyboard is shown whenever the window gains focus, and the window neither resizes nor
    // pans when it appears.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_username_search);
    // Must follow setContentView, since binding looks the views up in the window's decor view and
    // fails if one is missing.
    ButterKnife.bind(this);
    mTitle.setText(R.string.create_username_enter);
    mNegativeButton.setText(R.string.creategame_cancel);
    mPositiveButton.setText(R.string.dialog_play);
    // Starts disabled because the field starts empty; the watcher below keeps it in step with the
    // text.
    mPositiveButton.setEnabled(false);

    mEditTextSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        mPositiveButton.setEnabled(!TextUtils.isEmpty(s));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  @OnClick(R.id.button_confirmation_dialog_negative)
  void onNegativeButtonClicked() {
    presenter.trackHelper.countFlowsCreateGame("username_dialog", "clicked", "cancel", presenter.source, null, null);
    cancel();
  }

  @OnClick(R.id.button_confirmation_dialog_positive)
  void onPositiveButtonClicked() {
    String username = mEditTextSearch.getText().toString();
    presenter.submitUsername(username);
  }

  @OnEditorAction(R.id.edittext_confirmation_dialog_input)
  boolean onEdit(TextView view, int actionId, KeyEvent key) {
    // Only the search action submits, and only with non-empty raw text. Returning false leaves the
    // action unconsumed, so the editor's default handling still runs.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      String username = mEditTextSearch.getText().toString();
      if (!TextUtils.isEmpty(username)) {
        presenter.submitUsernameFromKeyboard(username);
      }
    }
    return false;
  }

  /**
   * Undoes the lock applied by the presenter's searchUserAndCreateGame; the spinner becomes
   * invisible but keeps its layout space.
   */
  final void resetSearchUi() {
    mEditTextSearch.setEnabled(true);
    mPositiveButton.setClickable(true);
    mNegativeButton.setClickable(true);
    mProgressSearching.setVisibility(View.INVISIBLE);
  }

  public void showSoftKeyboard() {
    InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    mgr.showSoftInput(this.mEditTextSearch, 0);
  }

  public void hideSoftKeyboard() {
    InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    mgr.hideSoftInputFromWindow(this.mEditTextSearch.getWindowToken(), 0);
  }

  /**
   * Resolves a string resource with the dialog's context.
   */
  final String getLocalizedString(int id) {
    return getContext().getString(id);
  }
}
