/*
 * Dialog view that asks for one line of text in the debug menu and reports it through the
 * presenter's callback. buildObjectGraph injects the presenter and lifecycle helpers through a
 * component built around this view and its data. onCreate then inflates the layout, binds the
 * views with ButterKnife and fills them from the presenter's title, hint and default value. The
 * positive button, or the keyboard's search action when the text is non-empty, passes the text to
 * the callback and closes the presenter. The negative button closes and cancels without calling
 * the callback.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;

public class DebugMenuDialogView extends BaseDialogView<DebugMenuDialogPresenter, DebugMenuDialogPresenterData, Void> {
  @BindView(R.id.debug_dialog_title)
  public TextView mTitle;

  @BindView(R.id.debug_dialog_edittext)
  public EditText mEditText;

  @BindView(R.id.button_confirmation_dialog_negative)
  public Button mNegativeButton;

  @BindView(R.id.button_confirmation_dialog_positive)
  public Button mPositiveButton;

  public static DebugMenuDialogView create(final Activity activity,
                                           final DebugMenuDialogPresenterData dialogPresenterData) {
    return new DebugMenuDialogView(activity, dialogPresenterData);
  }

  public DebugMenuDialogView(final Activity activity,
                             final DebugMenuDialogPresenterData dialogPresenterData) {
    super(activity, dialogPresenterData);
  }

  @Override
  public void buildObjectGraph() {
    // Builds the component from a module that holds this view and presenterData, then injects this
    // view's fields. The presenter must be set here before onCreate reads it.
    W3ComponentProvider.get().provideDebugMenuDialogDxComponent(new DebugMenuDialogDxModule(this, presenterData)).inject(this);
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.dialog_debug_menu);
    // Binding must follow setContentView, because the bound views come from the layout just
    // inflated into the window.
    ButterKnife.bind(this);

    // Fill the presenter's view with the title, hint and prefilled text
    final DebugMenuDialogPresenter dialogPresenter = presenter;
    dialogPresenter.view.mTitle.setText(dialogPresenter.title);
    dialogPresenter.view.mEditText.setHint(dialogPresenter.hint);
    final String defaultText = dialogPresenter.defaultValue;
    dialogPresenter.view.mEditText.setText(defaultText);
    // Places the cursor after the prefilled text; for a default of "abc", the selection is set to
    // index 3.
    dialogPresenter.view.mEditText.setSelection(defaultText.length());
  }

  @OnClick(R.id.button_confirmation_dialog_negative)
  public void onNegativeButtonClicked() {
    presenter.close();
    // Unlike the positive path, this also calls cancel() and never invokes the callback.
    cancel();
  }

  @OnClick(R.id.button_confirmation_dialog_positive)
  public void onPositiveButtonClicked() {
    final String inputText = getInputText();
    // Passes the text exactly as typed, an empty string included; only the editor-action path
    // filters out empty input.
    presenter.callback.onComplete(inputText);
    presenter.close();
  }

  @OnEditorAction(R.id.debug_dialog_edittext)
  public boolean onEdit(final int actionId) {
    // Only the search action submits. Other actions, such as done, fall through to return false.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      final String inputText = getInputText();
      if (!TextUtils.isEmpty(inputText)) {
        presenter.callback.onComplete(inputText);
        presenter.close();
      }
    }
    // Returning false leaves the event unconsumed, so the editor's default handling still runs,
    // even after a submit.
    return false;
  }

  private String getInputText() {
    return mEditText.getText().toString();
  }

  @Override
  public void setWindowAttributes() {
    super.setWindowAttributes();
    final Window window = getWindow();
    if (window != null) {
      final int height = Resources.getSystem().getDisplayMetrics().heightPixels;
      // Offsets the window downward from the top by an eighth of the system display height; on a
      // 1920-pixel-tall display, y becomes 240.
      window.getAttributes().y = height / 8;
      window.setGravity(Gravity.TOP);
      // Keeps the keyboard shown and stops the window from resizing or panning for it, so the
      // top-anchored dialog stays where it is.
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }
  }
}
