package com.meldelix.words2.ui.chat;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.meldelix.wfframework.Constants;
import com.meldelix.wfframework.appmodel.chat.IChatCenter;
import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.common.dialog.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.utils.BadgingUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class Words2UXChatActivity extends Words2UXBaseActivity implements ChatFragment.ChatFragmentListener {

  /**
   * Measured on tablets after first layout as display width minus chat panel width; stays 0 on
   * phones, so the touch test in dispatchTouchEvent never matches there. Static, so the last
   * measured value carries over to later instances.
   */
  static int overlayOffset = 0;
  protected int unreadCount = 0;
  View chatLayout;

  @Inject
  IChatCenter chatCenter;



  protected void zTrackChatEntry(int unreadMessages) {
    try {
      IGameManager gameManager =
          Words2Application.getInstance().getGameCenter().getCurrentGameManager();
      if (gameManager != null) {

        String gameState = "game_in_progress";
        if (gameManager.isGameOver()) {
          gameState = "game_over";
        }
        String msgCount = String.valueOf(unreadMessages);
        String oppPresence = "not_present";
        if (Words2Application.getInstance().getUserCenter()
            .isCurrentlyOnline(gameManager.getOpponent().getUserId())) {
          oppPresence = "present";
        }
        String oppId = String.valueOf(gameManager.getOpponent().getUserId());
        String gameId = String.valueOf(gameManager.getGameId());
        Words2ZTrackHelper.getInstance().countFlowsChat("entry",
            gameState, msgCount, oppPresence, oppId, gameId);
      }
    } catch (GameNotFoundException e) {
      Words2Application.getInstance().caughtException(e);
    } catch (UserNotFoundException e) {
      Words2Application.getInstance().caughtException(e);
    }
  }

  private ChatFragment getChatFragment() {
    return (ChatFragment) getSupportFragmentManager()
        .findFragmentById(R.id.fragment);
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    W2ComponentProvider.get().inject(this);

    setContentView(R.layout.activity_chat);

    ChatFragment fragment = getChatFragment();
    fragment.setListener(this);

    Intent intent = this.getIntent();
    long gameId = intent.getLongExtra("CHAT_GAME_ID", -1L);
    long opponentId =
        intent.getLongExtra("CHAT_OPPONENT_ID", -1L);
    // -1 is the default for a missing extra; the activity refuses to open without both ids rather
    // than show a chat for no game.
    if (gameId == -1L || opponentId == -1L) {
      throw new IllegalArgumentException("GameId and OpponentId must be valid!");
    }
    fragment.setupGame(gameId, opponentId);

    boolean isUsingZConv = Words2Application.getInstance().getConversationCenter()
        .isGameUsingZConv(gameId);
    // Games on the conversation service take their unread count from it; others read it from local
    // chat storage.
    if (isUsingZConv) {
      // When the service is down, a dialog is shown and onCreate returns early, so no tracking,
      // read marking, tablet layout hook or onChatOpened call happens. Dismissing the dialog by
      // any route finishes the activity.
      if (!Words2Application.getInstance().getConversationCenter().isAvailable()) {
        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        BasicConfirmationDialogData data = new BasicConfirmationDialogData(this,
            getString(R.string.dialog_error), null, 0, getString(R.string.chat_is_not_available),
            getString(R.string.common_dialog_ok), null);
        builder.setBasicData(data);
        builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
          @Override
          public void onClick(View view) {
            getDialog().dismiss();
          }
        });
        DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            finish();
            overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
          }
        };
        Dialog dialog = builder.getResult();
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
        return ;
      }

      // On UserNotFoundException unreadCount stays 0, so the entry is tracked with zero and
      // messages are not marked read.
      try {
        String conversationId =
            ConversationUtils.generateConversationIdFromGWFID(opponentId);
        unreadCount =
            Words2Application.getInstance().getConversationCenter().getUnreadCount(conversationId);
      } catch (UserNotFoundException e) {
        Words2Application.getInstance().caughtException(e);
      }
    } else {
      unreadCount =
          Words2Application.getInstance().getLocalStorage().getChatMessageStorage()
              .getNumberOfUnreadChatMessages(gameId);
    }

    // Tracked before marking read, so the count reflects what was unread on entry.
    zTrackChatEntry(unreadCount);


    try {
      // Messages are marked read only when there are unread ones and the device is online; the
      // badge is refreshed after marking so the new count is used.
      if (unreadCount > 0 && Words2Application.getInstance().getConnectivityManager()
          .isConnected()) {
        chatCenter.markChatMessagesRead(gameId);
        Words2Application.getInstance().getAppIconBadgeManager()
            .setCurrentBadgeCount(BadgingUtils.getBadgeCount());
        Words2Application.getInstance().getGameCenter().getCurrentGameManager()
            .setShouldShowChat(false);
      }
    } catch (GameNotFoundException e) {
      // don't need to do anything
    } catch (ChatMessageNotFoundException e) {
    } catch (UserNotFoundException e) {
    }

    if (Words2Application.getInstance().isTablet()) {
      chatLayout = findViewById(R.id.layout_chat);
      final ViewTreeObserver observer = chatLayout.getViewTreeObserver();
      // Runs once: the listener removes itself after the first layout pass, when the panel width
      // is known.
      observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          overlayOffset = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - chatLayout.getWidth();
          UIUtils.removeOnGlobalLayoutListener(chatLayout.getViewTreeObserver(), this);
        }
      });
    }
    Words2Callbacks.onChatOpened();
  }

  @Override
  protected void onDestroy() {
    // Paired with onChatOpened in onCreate; note onChatOpened is skipped on the early return above
    // while this still runs.
    Words2Callbacks.onChatDismissed();
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    ChatFragment chatFragment = getChatFragment();
    // Back first closes the keyboard if the fragment has one open; only when nothing was closed
    // does the activity go back.
    if (chatFragment == null || !chatFragment.closeKeyboard()) {
      super.onBackPressed();
      overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
    }
  }

  @Override
  public void onChatBackClicked() {
    // Calls the base back handling directly, so the keyboard check in onBackPressed is bypassed.
    super.onBackPressed();
    overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
  }

  @Override
  protected Words2UXBaseFragment newFragment() {
    // Null because the chat fragment comes from the layout, not from the base activity.
    return null;
  }

  @Override
  protected void onResume() {
    super.onResume();
    overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // On tablets the chat acts as an overlay and is closed whenever it leaves the foreground.
    if(Words2Application.getInstance().isTablet()) {
      finish();
    }
  }

  @Override
  public void onAvatarClicked(long oppId, long gameId) {
    showProfile(oppId, gameId);
  }

  @Override
  public void onChatGameStampClicked(long gameId) {
    try {
      // Tapping the current game's stamp just closes chat; another game's id is returned to the
      // caller as GAME_ID_FROM_CHAT with RESULT_OK.
      if (gameId == Words2Application.getInstance().getGameCenter().getCurrentGameId()) {
        finish();
      } else {
        Intent data = new Intent();
        data.putExtra("GAME_ID_FROM_CHAT", gameId);
        setResult(RESULT_OK, data);
        finish();
      }
    } catch (GameNotFoundException e) {
      Words2Application.getInstance().caughtException(e);
      finish();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    super.onConfigurationChanged(configuration);
    // Large tablets close the overlay on rotation, since its measured offset would no longer fit
    // the new width.
    if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
      setResult(RESULT_OK, new Intent());
      finish();
      if (Words2Application.getInstance().isTablet()) {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
      }
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // The event is always dispatched first, so views see the touch even when it then closes the
    // chat.
    super.dispatchTouchEvent(event);

    // A touch down left of the panel, outside the overlay, hides the keyboard and goes back. Since
    // dispatch already happened, the result returned here does not change delivery.
    if (event.getAction() == MotionEvent.ACTION_DOWN && event.getX() < overlayOffset) {
      hideSoftKeyboard();
      onBackPressed();
      if (Words2Application.getInstance().isTablet()) {
        overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
      }
      return true;
    }

    return false;
  }

  protected void hideSoftKeyboard() {
    // chatLayout is set only on tablets, so on phones this does nothing.
    if (chatLayout != null) {
      InputMethodManager imm =
          (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(chatLayout.getWindowToken(), 0);
    }
  }

  @Override
  public void onPositiveButtonClicked(int dialogId, String tags) {
    // A join error from the chat fragment leaves nothing to show, so both confirming and
    // cancelling it close the activity.
    if (dialogId == Constants.DialogId.ChatFragment_JoinError.ordinal()) {
      finish();
    } else {
      super.onPositiveButtonClicked(dialogId, tags);
    }
  }

  @Override
  public void onDialogCanceled(int dialogId) {
    if (dialogId == Constants.DialogId.ChatFragment_JoinError.ordinal()) {
      finish();
    } else {
      super.onDialogCanceled(dialogId);
    }
  }

}
