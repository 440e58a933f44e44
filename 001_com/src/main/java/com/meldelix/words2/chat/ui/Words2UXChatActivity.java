/*
 * Hosts the chat screen for one game and opponent, both passed as intent extras. onCreate injects
 * dependencies, picks the layout, wires the fragment, then reads the unread count from the chat
 * center or, for games on the conversation service, from the conversation center; if that service
 * is down it shows an error dialog and finishes on dismiss. With unread messages and a connection
 * it marks them read, then reports the chat as opened. On tablets the chat closes on pause and on
 * taps left of the chat panel, whose edge is measured after the first layout; large tablets also
 * close it on configuration changes.
 */
package com.meldelix.words2.chat.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.meldelix.words2.Constants;
import com.meldelix.words2.FragmentManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.chat.data.ChatMessageNotFoundException;
import com.meldelix.words2.chat.data.ChatV2EOSConfig;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class Words2UXChatActivity extends Words2UXBaseActivity implements ChatFragmentListener {
    /**
     * Shared date and time formats following the device's settings, built once from the
     * application context when the class loads.
     */
    public static final java.text.DateFormat longDateFormat =
            DateFormat.getLongDateFormat(Words2Application.getInstance().getApplicationContext());

    public static final java.text.DateFormat timeFormat =
            DateFormat.getTimeFormat(Words2Application.getInstance().getApplicationContext());

    /**
     * Set only on tablets; used to measure the panel and to hide the keyboard.
     */
    private View chatLayout;
    @Inject FragmentManager fragmentManager;
    @Inject ChatV2EOSConfig chatV2EOSConfig;
    @Inject IChatCenter chatCenter;

    /**
     * X position where the chat panel begins on tablets; touches left of it close the chat.
     * Static, so shared by all instances, and 0 until a tablet layout sets it.
     */
    private static int tabletOffsetX = 0;
    /**
     * Unread count found in onCreate; stays 0 when the lookup fails or is skipped.
     */
    protected int unreadCount = 0;

    /**
     * Sends one chat-entry analytics event for the current game with its state, unread count,
     * opponent presence, opponent id and game id. Nothing is sent without a current game manager,
     * and lookup failures are reported to the application rather than thrown.
     */
    protected void zTrackChatEntry(int numUnreadMessages) {
        try {
            IGameManager gameManager = Words2Application.getInstance().getGameCenter().getCurrentGameManager();
            if (gameManager == null) {
                return;
            }

            String gameState = gameManager.isGameOver() ? "game_over" : "game_in_progress";
            String numMessages = String.valueOf(numUnreadMessages);
            String opponentPresence = (Words2Application.getInstance()).getUserCenter().isCurrentlyOnline(gameManager.getOpponent().getUserId()) ? "present" : "not_present";
            String opponentId = String.valueOf(gameManager.getOpponent().getUserId());
            String gameId = String.valueOf(gameManager.getGameId());

            Words2ZTrackHelper.getInstance().countFlowsChat("entry", gameState, numMessages, opponentPresence, opponentId, gameId);
        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        Intent intent = getIntent();

        // -1 marks a missing extra; it is passed on here as is, while onCreate rejects it.
        long gameId = intent.getLongExtra("CHAT_GAME_ID", -1);
        long opponentId = intent.getLongExtra("CHAT_OPPONENT_ID", -1);

        return fragmentManager.newChatFragment(opponentId, gameId);
    }

    private ChatFragmentView getChatFragment() {
        return (ChatFragmentView) getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the config check below, which reads an injected field.
        W2ComponentProvider.get().inject(this);

        if (chatV2EOSConfig.isEnabled()) {
            setContentView(R.layout.activity_chat_v2);
        } else {
            setContentView(R.layout.activity_chat);
        }

        final long gameId, opponentId;
        ChatFragmentView chatFragment;
        chatFragment = getChatFragment();
        // The fragment is expected in the inflated layout under R.id.fragment; it gets this
        // activity as listener before any game is set up.
        chatFragment.setListener(this);

        Intent intent = getIntent();
        gameId = intent.getLongExtra("CHAT_GAME_ID", -1);
        opponentId = intent.getLongExtra("CHAT_OPPONENT_ID", -1);

        // Both extras are required; an absent one reads as -1 and stops the screen with an
        // exception.
        if (gameId == -1 || opponentId == -1) {
            throw new IllegalArgumentException("GameId and OpponentId must be valid!");
        }

        chatFragment.setupGame(gameId, opponentId);
        boolean isGameUsingZConv = Words2Application.getInstance().getConversationCenter().isGameUsingZConv(gameId);
        // if the conversation is not using zconv or if it is using zconv and is available, proceed
        // if available, otherwise suppress and finish the activity
        if (!isGameUsingZConv) {
            unreadCount = W2ComponentProvider.get().provideChatCenter().getNumberOfUnreadChatMessages(gameId);
        } else if (Words2Application.getInstance().getConversationCenter().isAvailable()) {
            try {
                String conversationId = ConversationUtils.generateConversationIdFromGWFID(opponentId);
                unreadCount = Words2Application.getInstance().getConversationCenter().getUnreadCount(conversationId);
            } catch (UserNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
            }
        } else {
            // Conversation service unavailable: an error dialog with only an OK button is shown,
            // and its dismiss listener finishes the activity, so tapping OK closes both.
            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

            BasicConfirmationDialogData basicData = new BasicConfirmationDialogData(
                    this,
                    getString(R.string.dialog_error),
                    null,
                    0,
                    getString(R.string.chat_is_not_available),
                    getString(R.string.common_dialog_ok),
                    null);

            builder.setBasicData(basicData);
            builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View clickedView) {
                    getDialog().dismiss();
                }
            });

            Dialog d = builder.getResult();
            d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    Words2UXChatActivity.this.finish();
                }
            });
            d.show();

            // Returning here skips entry tracking, marking messages read and the opened callback.
            return;
        }

        zTrackChatEntry(unreadCount);

        // Sets unread notification to 0
        try {
            // Marking happens only with unread messages and a connection; the badge and the game's
            // show-chat flag are updated after the mark. If any listed exception is thrown, the
            // remaining steps are skipped and nothing is reported.
            if (unreadCount > 0 && Words2Application.getInstance().getConnectivityManager().isConnected()) {
                chatCenter.markChatMessagesRead(gameId);
                Words2Application.getInstance().updateAppIconBadgeCount();
                Words2Application.getInstance().getGameCenter().getCurrentGameManager().setShouldShowChat(false);
            }
        } catch (GameNotFoundException e) {
            // no game manager for this game
        } catch (ChatMessageNotFoundException e) {
            // no chat to mark for this game
        } catch (UserNotFoundException e) {
            // no chat to mark for this game
        }

        if(Words2Application.getInstance().isTablet()) {
            chatLayout = findViewById(R.id.layout_chat);
            // The panel width is known only after layout, so the offset is computed in the first
            // global layout pass and the listener then removes itself. Example: a 1280 px display
            // with an 800 px panel gives 480, so taps with x below 480 close the chat.
            chatLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tabletOffsetX = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - chatLayout.getWidth();
                    UIUtils.removeOnGlobalLayoutListener(chatLayout.getViewTreeObserver(), this);
                }
            });
        }
        // Notifies the native side that chat is open; onDestroy sends the matching dismissal.
        Words2Callbacks.onChatOpened();
    }

    @Override
    public void onDestroy() {
        //alert JNI that chat dismissed
        Words2Callbacks.onChatDismissed();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // if we handle the back button, exit out.
        ChatFragmentView chatFragment = getChatFragment();
        // Back first closes the keyboard if the fragment reports it did; only otherwise does it
        // leave the screen.
        if (chatFragment != null && chatFragment.closeKeyboard()) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // On tablets the chat does not outlive a pause; leaving it finishes the activity.
        if(Words2Application.getInstance().isTablet()) {
            finish();
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////        ChatFragmentListener         ////////////////////////////
    /**
     * The chat header's back button leaves the chat.
     */
    @Override
    public void onCloseButtonClicked() {
        finish();
    }

    @Override
    public void onAvatarClicked(long sourceId, long userId) {
        showProfile(sourceId, userId);
    }

    /**
     * Finishes in every case; only a stamp for a game other than the current one sets RESULT_OK
     * with GAME_ID_FROM_CHAT, so the caller can switch games. A failed current-game lookup is
     * reported and the chat still closes.
     */
    @Override
    public void onChatGameStampClicked(long clickedGameId) {
        try {
            long currentGameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
            if (clickedGameId != currentGameId) {
                // a different game than the current one, so return the new game id to the caller
                Intent intent = new Intent();
                intent.putExtra("GAME_ID_FROM_CHAT", clickedGameId);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // same game as the current one, so just close the chat
                finish();
            }
        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
            finish();
        }
    }

    //On large tablets, close the chat when the configuration changes
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Phones and small tablets keep the chat across the change; large tablets finish with
        // RESULT_OK and an empty intent.
        if( !Words2Application.getInstance().isTablet() || Words2Application.getInstance().isSmallTablet() ) {
            return;
        }

        setResult(RESULT_OK, new Intent());
        finish();
    }

    //Close the chat window if the user touches outside of the chat dialog
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The event always reaches the views first; the return value is true only when a down
        // event lands left of tabletOffsetX and closes the chat.
        super.dispatchTouchEvent(event);

        boolean retVal = false;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (event.getX() < tabletOffsetX) {
                hideSoftKeyboard();
                onBackPressed();
                retVal = true;
            }
        }

        return retVal;
    }

    protected void hideSoftKeyboard() {
        // chatLayout is only set on tablets, so on phones this returns early.
        if (chatLayout == null) return;

        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(chatLayout.getWindowToken(), 0);
    }

    @Override
    public void onPositiveButtonClicked(int requestCode, String tag) {
        // A join error from the fragment's dialog ends the chat whether OK is tapped or the dialog
        // is cancelled; other dialogs go to the base class.
        if(requestCode == Constants.DialogId.ChatFragment_JoinError.ordinal()){
            finish();
        } else {
            super.onPositiveButtonClicked(requestCode, tag);
        }
    }

    @Override
    public void onDialogCanceled(int requestCode) {
        // Same rule as for the positive button.
        if(requestCode == Constants.DialogId.ChatFragment_JoinError.ordinal()){
            finish();
        } else {
            super.onDialogCanceled(requestCode);
        }
    }
}
