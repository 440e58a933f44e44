/*
 * Drives the security menu dialog for one opponent, together with the confirmation dialogs that
 * stack on top of it. The navigator creates it with display flags and an optional
 * SecurityMenuDialogResultCallback; buildDialogView and buildModel supply the menu view and a
 * SecurityMenuDialogModel. Each follow-up dialog is pushed onto mDialogViewStack, and the button
 * handlers choose between closeCurrentDialogView and close. Blocking runs through the model, which
 * calls back showBlockFollowUp or showBlockError; muting runs through ConversationCenter, and
 * reporting opens a web view activity. Outcomes reach the caller only through resultCallback, and
 * every use of it is null-checked.
 */
package com.meldelix.words2.securitymenu.ui;
import com.meldelix.words2.ui.dialog.securitymenu.SecurityMenuOneButtonConfirmationDialogView;
import com.meldelix.words2.ui.dialog.securitymenu.SecurityMenuTwoButtonConfirmationDialogView;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivityNavigator;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.chatmute.domain.ChatMuteTaxonomyHelper;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf2.free.R;

import java.util.List;

@AutoFactory
public class SecurityMenuDialogPresenter extends DialogMvpPresenter<SecurityMenuDialogModel, SecurityMenuDialogView, DialogMvpModel.DialogMvpData, Object> {
  // Constructor params
  private boolean fromChat;
  /**
   * These are copied unchanged from the constructor. The package-private ones can also be read by
   * other classes in this package.
   */
  private String opponentName;
  long opponentId;
  boolean showClearConversation;
  boolean disableClearConversation;
  boolean disableReportUser;
  boolean disableBlockUser;
  boolean showBlockUserOnly;
  boolean showChatMute;
  String titleText;

  // Dependencies
  private Words2UXActivityNavigator activityNavigator;
  /**
   * Optional outcome listener. It may be null, so every call through it is guarded.
   */
  private @Nullable SecurityMenuDialogResultCallback resultCallback;
  private ConversationCenter conversationCenter;
  private ChatMuteTaxonomyHelper chatMuteTaxonomyHelper;

  // The result handler for this dialog's view.
  public interface SecurityMenuDialogResultCallback {
    void onBlockFailed();
    void onBlockSuccess();
    void onClearConversationSelected();
    void onDialogClosed();
    void onMuteSuccess();
    void onUnmuteSuccess();
    void onMuteFailed();
    void onUnmuteFailed();
  }

  /**
   * No-op implementation, so callers can subclass it and override only the outcomes they care
   * about.
   */
  public static class SimpleSecurityMenuDialogResultCallback implements SecurityMenuDialogResultCallback {
    @Override
    public void onBlockFailed() {

    }

    @Override
    public void onBlockSuccess() {

    }

    @Override
    public void onClearConversationSelected() {

    }

    @Override
    public void onDialogClosed() {

    }

    @Override
    public void onMuteSuccess() {

    }

    @Override
    public void onUnmuteSuccess() {

    }

    @Override
    public void onMuteFailed() {

    }

    @Override
    public void onUnmuteFailed() {

    }
  }

  /**
   * Only stores its arguments; the view and model are built later by the overrides below.
   */
  @UiThread
  public SecurityMenuDialogPresenter(
          boolean fromChat,
          String opponentName,
          long opponentId,
          boolean showClearConversation,
          boolean disableClearConversation,
          boolean disableReportUser,
          boolean disableBlockUser,
          boolean showBlockUserOnly,
          boolean showChatMute,
          String titleText,
          Words2UXActivityNavigator activityNavigator,
          @Nullable SecurityMenuDialogResultCallback resultCallback,
          @Provided ConversationCenter conversationCenter,
          @Provided ChatMuteTaxonomyHelper chatMuteTaxonomyHelper
  ) {
    this.fromChat = fromChat;
    this.opponentName = opponentName;
    this.opponentId = opponentId;
    this.showClearConversation = showClearConversation;
    this.disableClearConversation = disableClearConversation;
    this.disableReportUser = disableReportUser;
    this.disableBlockUser = disableBlockUser;
    this.showBlockUserOnly = showBlockUserOnly;
    this.showChatMute = showChatMute;
    this.titleText = titleText;
    this.activityNavigator = activityNavigator;
    this.resultCallback = resultCallback;
    this.conversationCenter = conversationCenter;
    this.chatMuteTaxonomyHelper = chatMuteTaxonomyHelper;
  }

  @Override
  @NonNull
  protected SecurityMenuDialogView buildDialogView() {
    // Throws at once when the weak activity reference has been cleared, because the view cannot be
    // built without a live activity.
    if (mActivity.get() == null) {
      throw new NullPointerException("Current Activity is null");
    }

    return new SecurityMenuDialogView(this, mActivity.get());
  }

  @Override
  public void onShow() {
    super.onShow();
    // Block-only mode goes straight to the block confirmation after super.onShow has run, stacking
    // that confirmation on top of the menu view.
    if (showBlockUserOnly) {
      showBlockConfirmation();
    }
  }

  @Override
  @NonNull
  protected SecurityMenuDialogModel buildModel() {
    return new SecurityMenuDialogModel(this, this.opponentId, this.opponentName);
  }

  @UiThread
  private void showTwoButtonConfirmationDialog(@Nullable String title,
                                               @Nullable String message,
                                               @NonNull String positiveButtonText,
                                               @NonNull String negativeButtonText,
                                               @NonNull DialogInterface.OnDismissListener onDismissListener,
                                               @NonNull SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback callback) {
    Activity activity = mActivity.get();
    // A missing or finishing activity makes this a silent no-op: no dialog appears and no listener
    // is attached, so none of the callbacks passed in can fire.
    if (activity != null && !activity.isFinishing()) {
      SecurityMenuTwoButtonConfirmationDialogView twoButtonDialog
              = new SecurityMenuTwoButtonConfirmationDialogView(this, activity);

      twoButtonDialog.init(title, message, positiveButtonText, negativeButtonText, callback);
      twoButtonDialog.setOnDismissListener(onDismissListener);
      // Pushing before showing keeps the top of the stack equal to the visible dialog; peek() here
      // returns the view that was just pushed.
      mDialogViewStack.push(twoButtonDialog);
      mDialogViewStack.peek().show();
    }
  }

  @UiThread
  final void showClearConversationDialog() {
    // Counted as soon as the option is chosen, before the user confirms.
    Words2ZTrackHelper.getInstance().countFlowsSecurityMenuOptionSelected("delete_all", String.valueOf(this.opponentId));

    showTwoButtonConfirmationDialog(
            mActivity.get().getString(R.string.clear_conversation_title),
            mActivity.get().getString(R.string.clear_conversation_message),
            mActivity.get().getString(R.string.dialog_ok),
            mActivity.get().getString(R.string.dialog_cancel),
            null,
            new SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback() {
              @Override
              public final void onConfirmationDialogPositiveButtonPressed() {
                // Confirming notifies the caller first and then closes the presenter. The
                // conversation is not cleared here; the choice is only reported to the caller.
                if (resultCallback != null) {
                  resultCallback.onClearConversationSelected();
                }
                close();
                Words2ZTrackHelper.getInstance().countClearConversationDialog("okay");
              }
              @Override
              public final void onConfirmationDialogNegativeButtonPressed() {
                // Cancel removes only this confirmation, so the menu view beneath it stays open.
                closeCurrentDialogView();
                Words2ZTrackHelper.getInstance().countClearConversationDialog("cancel");
              }
            });

    // The view count is sent after the dialog is requested, so it is also sent when a finishing
    // activity kept the dialog from appearing.
    Words2ZTrackHelper.getInstance().countClearConversationDialog("view");
  }

  @UiThread
  final void toggleMute() {
    // The current mute state is read synchronously and decides the direction. For example, an
    // opponent who is already muted gets unmuteUser and trackChatUnmuted.
    if (isOpponentMuted()) {
      // The request runs on the executor scheduler, and take(1) keeps only the first emission. The
      // chain sets no observeOn, so the handlers run on the thread that emits.
      conversationCenter.unmuteUser(mModel.getOpponentId())
              .subscribeOn(W2Schedulers.executorScheduler())
              .take(1)
              .subscribe(list -> handleUnmuteSuccess(list), e -> handleUnmuteFailure(e));
      // Tracking fires when the request starts, whether or not it later succeeds.
      chatMuteTaxonomyHelper.trackChatUnmuted(opponentId);
    } else {
      conversationCenter.muteUser(mModel.getOpponentId())
              .subscribeOn(W2Schedulers.executorScheduler())
              .take(1)
              .subscribe(list -> handleMuteSuccess(list), e -> handleMuteFailure(e));
      chatMuteTaxonomyHelper.trackChatMuted(opponentId);
    }
    // The menu view is closed right away; the mute result arrives later and only through
    // resultCallback.
    closeCurrentDialogView();
  }

  /**
   * These four handlers only map the Rx outcome to the matching callback; the emitted list and the
   * throwable are discarded.
   */
  private void handleUnmuteSuccess(List list) {
    if (resultCallback != null) {
      resultCallback.onUnmuteSuccess();
    }
  }
  private void handleUnmuteFailure(Throwable throwable) {
    if (resultCallback != null) {
      resultCallback.onUnmuteFailed();
    }
  }
  private void handleMuteSuccess(List list) {
    if (resultCallback != null) {
      resultCallback.onMuteSuccess();
    }
  }
  private void handleMuteFailure(Throwable throwable) {
    if (resultCallback != null) {
      resultCallback.onMuteFailed();
    }
  }

  @UiThread
  final void showBlockConfirmation() {
    // Counted when the block option is chosen, including the automatic entry in block-only mode.
    Words2ZTrackHelper.getInstance().countFlowsSecurityMenuOptionSelected("block", String.valueOf(this.opponentId));

    showTwoButtonConfirmationDialog(
            String.format(mActivity.get().getString(R.string.block), mModel.getOpponentName()),
            mActivity.get().getString(R.string.block_message),
            mActivity.get().getString(R.string.dialog_confirm),
            mActivity.get().getString(R.string.dialog_no),
            null,
            new SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback() {
              @Override
              public final void onConfirmationDialogPositiveButtonPressed() {
                // blockUser returns before the block finishes; the outcome comes back through
                // showBlockFollowUp or showBlockError.
                mModel.blockUser(mActivity.get());
                closeCurrentDialogView();
                // Once the confirmation is removed, progress is shown on whichever view is now
                // active. Both the follow-up path and the error path hide it again.
                if (getActiveDialogView() != null) {
                  getActiveDialogView().mProgress.setVisibility(View.VISIBLE);
                }
                Words2ZTrackHelper.getInstance().countFlowsSecurityMenuBlock(fromChat, "click", "yes", String.valueOf(opponentId));
              }
              @Override
              public final void onConfirmationDialogNegativeButtonPressed() {
                // In block-only mode the user never chose from the menu, so declining closes the
                // presenter instead of returning to the menu.
                if (showBlockUserOnly) {
                  close();
                } else {
                  closeCurrentDialogView();
                }
                Words2ZTrackHelper.getInstance().countFlowsSecurityMenuBlock(fromChat, "click", "no", String.valueOf(opponentId));
              }
            });
  }

  @UiThread
  final void showBlockFollowUp() {
    // Hides the progress indicator that was shown when blocking began.
    if (getActiveDialogView() != null) {
      getActiveDialogView().mProgress.setVisibility(View.GONE);
    }

    // Success is reported and the presenter closed when this dialog is dismissed, so every
    // dismissal of the follow-up dialog ends in onBlockSuccess.
    DialogInterface.OnDismissListener dismissListener = dialogInterface -> {
      if (resultCallback != null) {
        resultCallback.onBlockSuccess();
      }
      close();
    };

    showTwoButtonConfirmationDialog(
            String.format(mActivity.get().getString(R.string.block_confirm), mModel.getOpponentName()),
            mActivity.get().getString(R.string.block_followup),
            mActivity.get().getString(R.string.block_followup_report),
            mActivity.get().getString(R.string.dialog_ok),
            dismissListener,
            new SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback() {
              @Override
              public final void onConfirmationDialogPositiveButtonPressed() {
                // On this dialog the positive button is the report option, not a confirmation.
                openReportUser();
              }
              @Override
              public final void onConfirmationDialogNegativeButtonPressed() {
                closeCurrentDialogView();
                // OK first pops this dialog and then runs the activity navigator with 0.
                activityNavigator.execute(0);
              }
            });
  }

  @UiThread
  final void showBlockError() {
    if (getActiveDialogView() != null) {
      getActiveDialogView().mProgress.setVisibility(View.GONE);
    }

    // The listener is built before the activity check. If the activity is gone, the method returns
    // early and onBlockFailed is never sent.
    DialogInterface.OnDismissListener dismissListener = dialogInterface -> {
      if (resultCallback != null) {
        resultCallback.onBlockFailed();
      }
      close();
      // The error count is sent on dismissal, after close has been called.
      Words2ZTrackHelper.getInstance().countFlowsSecurityMenuBlock(fromChat, "error", null, String.valueOf(opponentId));
    };

    Activity activity = mActivity.get();
    if (activity == null || activity.isFinishing()) {
      return;
    }

    String title = activity.getString(R.string.block_error);
    String message = activity.getString(R.string.block_error_message);
    String positiveButtonText = activity.getString(R.string.dialog_ok);

    SecurityMenuOneButtonConfirmationDialogView oneButtonDialog = new SecurityMenuOneButtonConfirmationDialogView(this, activity);
    oneButtonDialog.init(title, message, positiveButtonText);
    oneButtonDialog.setOnDismissListener(dismissListener);
    // The one-button error dialog is pushed and shown the same way as the two-button dialogs.
    mDialogViewStack.push(oneButtonDialog);
    mDialogViewStack.peek().show();
  }

  @UiThread
  final void openReportUser() {
    // Counted before the web view opens, whether the report comes from the menu or from the block
    // follow-up.
    Words2ZTrackHelper.getInstance().countFlowsSecurityMenuOptionSelected("report", String.valueOf(this.opponentId));

    Intent openWebView = new Intent(getActivity(), Words2UXWebviewActivity.class);
    // With CLEAR_TOP and SINGLE_TOP, an existing web view activity already in the task is brought
    // to the top and reused instead of stacking a second one.
    openWebView.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    Bundle b = new Bundle();
    // The opponent name is URL-encoded before being appended to the URL.
    b.putString("URL", Words2Application.getInstance().getReportUserUrl() + "&username=" + Uri.encode(this.opponentName));
    b.putString("TITLE", getActivity().getString(R.string.options_report_user));
    // The cached auth token and the base URL are passed to the web view as extras under these
    // keys.
    b.putString("AUTH_TOKEN", W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken());
    b.putString("BASE_URL", Words2Application.getInstance().getReportUserBaseUrl());
    openWebView.putExtras(b);
    getActivity().startActivity(openWebView);
    // Called right after startActivity so that the custom transition applies to this launch.
    getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    // Only the top dialog view is closed here, unlike the paths that call close().
    closeCurrentDialogView();
  }

  final boolean isOpponentMuted() {
    // Queried live on each call, so the result reflects ConversationCenter's state at that moment.
    return conversationCenter.isUserMuted(mModel.getOpponentId());
  }

  @UiThread
  @Override
  public void onClose() {
    if (resultCallback != null) {
      resultCallback.onDialogClosed();
    }
  }
}
