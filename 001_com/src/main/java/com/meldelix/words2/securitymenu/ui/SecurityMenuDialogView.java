package com.meldelix.words2.securitymenu.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf2.free.R;

/**
 * The security menu itself: the options the presenter was built with (clear conversation, mute or
 * unmute, block, report) and cancel. Each option hands over to the presenter, which stacks its
 * confirmation dialogs on top of this view; mProgress shows while a block request runs.
 */
public class SecurityMenuDialogView extends DialogMvpView<SecurityMenuDialogPresenter, DialogMvpModel.DialogMvpData> {

  View mProgress;

  public SecurityMenuDialogView(@NonNull SecurityMenuDialogPresenter presenter, Activity activity) {
    super(presenter, activity, R.style.Theme_PopUp);
  }

  @Override
  public void init() {
    super.init();
    getWindow().setGravity(Gravity.CENTER);
    keepStatusBar();
    setContentView(R.layout.dialog_security_menu);
    mProgress = findViewById(R.id.security_menu_progress);

    TextView title = findViewById(R.id.security_menu_title);
    title.setText(mPresenter.titleText);

    Button clearConversation = findViewById(R.id.security_menu_clear_conversation);
    clearConversation.setVisibility(mPresenter.showClearConversation ? View.VISIBLE : View.GONE);
    // Clear conversation can be shown but disabled, whereas mute is only shown or hidden.
    clearConversation.setEnabled(!mPresenter.disableClearConversation);
    clearConversation.setOnClickListener(v -> mPresenter.showClearConversationDialog());

    Button mute = findViewById(R.id.security_menu_mute);
    mute.setVisibility(mPresenter.showChatMute ? View.VISIBLE : View.GONE);
    // The unmute label appears only when the button is shown and the opponent is muted. A hidden
    // button never queries isOpponentMuted().
    mute.setText(mPresenter.showChatMute && mPresenter.isOpponentMuted()
        ? R.string.security_menu_unmute : R.string.security_menu_mute);
    mute.setOnClickListener(v -> mPresenter.toggleMute());

    // Block and report are always visible; the presenter's flags can only disable them.
    Button block = findViewById(R.id.security_menu_block);
    block.setEnabled(!mPresenter.disableBlockUser);
    block.setOnClickListener(v -> mPresenter.showBlockConfirmation());

    Button report = findViewById(R.id.security_menu_report);
    report.setEnabled(!mPresenter.disableReportUser);
    report.setOnClickListener(v -> mPresenter.openReportUser());

    // Cancel only dismisses this view; it makes no presenter call.
    findViewById(R.id.security_menu_cancel).setOnClickListener(v -> dismiss());
  }
}
