/*
 * Runs a game's chat screen in one of two modes. Game chat reads messages by gameId from
 * chatCenter, and conversation mode reads them by a conversationId, built from the opponent's
 * account id, from conversationCenter. setupGame or updateGame picks the mode. In conversation
 * mode it then joins the conversation, or reuses a fresh enough cached one, and event-bus
 * callbacks for join, fetch, send, new-message and typing events move the cached id window
 * (firstMessageId..lastMessageId) and reload the list. Each reload turns stored messages into
 * ChatPanelData, adds date separators, and hands the list to the view on the UI thread. The
 * isFetching flag allows one fetch at a time, and deleteInProgress pauses reloads while a delete
 * dialog or delete is pending. Polling fetches new messages only while zoomController reports it
 * is unavailable.
 */
package com.meldelix.words2.chat.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivityNavigator;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chat.data.ChatMessage;
import com.meldelix.words2.chat.data.ChatMessageNotFoundException;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.ui.chat.stickers.StickersManager;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.conversation.data.Conversation;
import com.meldelix.wwf3.conversation.data.Message;
import com.meldelix.words2.conversation.data.StickerMessage;
import com.meldelix.words2.conversation.data.TextMessage;
import com.meldelix.words2.conversation.data.XpromoMessage;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.wwf3.game.domain.GameOverReason;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.game.domain.MoveGameSimulation;
import com.meldelix.words2.game.domain.SimpleGameCenterObserver;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogData;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigator;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Built by injection. The constructor registers for thirteen event types, and
 * onEnterFragment/onLeaveFragment add and remove the game observer, the connectivity event and
 * polling. Every view call goes through the inherited view field, and most UI work is posted
 * through getActivity(), so most paths do nothing useful while detached.
 */
public class ChatFragmentPresenter extends BaseFragmentPresenter<NewChatFragmentView> implements EventBus.IEventHandler, BaseChatPresenter.Interactor {

  private static final String TAG = "ChatFragmentPresenter";

  /**
   * Records which kind of fetchConversation call is in flight, so the GET_CONVERSATIONS_COMPLETED
   * handler can tell an older-page load from a fetch of new messages.
   */
  enum FetchType {
    LATEST_MESSAGES,
    PREVIOUS_MESSAGES
  }

  private final Words2UserCenter userCenter;
  private final EventBus eventBus;
  private final Words2Application app;
  private final StickersManager stickersManager;
  final ConversationCenter conversationCenter;
  private final ILocalStorage localStorage;
  private final GameCenter gameCenter;
  final Words2ZTrackHelper trackHelper;
  private final Words2ZoomController zoomController;
  private final Words2UXActivityNavigator uxNavigator;
  private final ExceptionLogger exceptionLogger;
  private final GameObservers gameObservers;
  private final BlockUsersManager blockUsersManager;
  private final BrandedSoloPlayManager brandedSoloPlayManager;
  private final SecurityMenuDialogNavigator securityMenuNavigator;
  private final CreateGameAgainstUserNavigator createGameNavigator;
  private final ChatMuteEOSConfig chatMuteConfig;

  final IChatCenter chatCenter;
  /**
   * Set only by setupGame in conversation mode and cleared by resetState; it is the key for every
   * conversationCenter call.
   */
  String conversationId;
  long gameId;
  private long opponentId;
  /**
   * The mode of the last list actually handed to the view, set in setPresentersOnUi and reported
   * by isUsingZConversation. It can lag behind isZConversation until the next list is shown.
   */
  private boolean usingZConversation;
  /**
   * Chosen in setupGame by conversationCenter.isGameUsingZConv; most handlers and loaders branch
   * on it.
   */
  boolean isZConversation = false;
  private ChatFragmentListener fragmentListener;
  boolean securityMenuShowing = false;
  /**
   * Scratch list reused by showTypingIndicator and cleared on each use, holding at most a date
   * separator and the typing panel.
   */
  private final List<ChatRecyclerViewPresenter> presenters = new ArrayList<>();
  private TypingPresenter typingPresenter = null;
  private DateTimePresenter dateTimePresenter = null;
  /**
   * Time of the last date separator added, not of the last message. Both loaders and
   * showTypingIndicator share it, so a typing panel gets its own separator only when it comes more
   * than five minutes after that one.
   */
  private Date lastDateTime = null;
  /**
   * At most one panel shows its game stamp at a time; this holds that panel, or null.
   */
  private BaseChatPresenter expandedPresenter;
  private Handler pollHandler;
  private Runnable pollRunnable;

  /**
   * Allows at most one fetchConversation call at a time. onChatScrolled and fetchLatestMessages
   * claim it with compareAndSet, and only the GET_CONVERSATIONS_COMPLETED/FAILED handlers release
   * it.
   */
  private final AtomicBoolean isFetching = new AtomicBoolean(false);
  /**
   * The message list last rendered in conversation mode, kept so loadConversationMessages can skip
   * rebuilding an unchanged list.
   */
  private List<Message> mCurrentMessages;

  /**
   * The opponent's account id. 0 means none is known, which makes joinOrLoadConversation show the
   * join failure; typing events are matched against it.
   */
  private long meldelixAccountId;
  private long lastResumeTime;
  /**
   * Lowest cached message id seen, with Integer.MAX_VALUE meaning none yet. It only moves down,
   * through updateFirstMessageId, and bounds older-page fetches.
   */
  private int firstMessageId;
  /**
   * Highest message id seen and marked read, with -1 meaning none yet. It only moves up, through
   * markConversationMessageRead, and fetchLatestMessages asks for ids above it.
   */
  private int lastMessageId;
  private boolean joinedConversation;
  /**
   * With joinedConversation, keeps joinOrLoadConversation from starting a second join while one is
   * pending or done.
   */
  private boolean joinPending;
  /**
   * Set once refreshFromCache has applied the cache bounds and cleared when an older-page fetch
   * starts, so onChatScrolled requests only one page per finished refresh.
   */
  private boolean cachedRangeLoaded;
  /**
   * Makes the next loadConversationMessages rebuild the list even when the unchanged-list shortcut
   * matches; the flag is consumed there.
   */
  boolean forceRefresh;

  /**
   * While true, refreshMessages, restoreScrollPosition and showTypingIndicator return at once, so
   * the list is not rebuilt under a pending delete. onDelayedReset or the delete dialog handlers
   * clear it.
   */
  boolean deleteInProgress;
  /**
   * Set when a delete dialog step was chosen, so the dismiss that follows is not counted as a
   * cancel and does not clear deleteInProgress.
   */
  private boolean deleteDialogShown;

  private boolean stickersFtueNeeded;
  private boolean stickersFtueInitialized;
  private boolean gwfBannerNeeded;
  private boolean hasVisibleMessages;

  private boolean stickersKeyboardShowing;
  private boolean inStickersFtue;
  private boolean chatChannelClosed;
  private boolean brandedSoloPlayActive;
  /**
   * Time of the last "typing" message sent, used to throttle handleChatAfterTextChange.
   */
  private long lastTypingSent;
  /**
   * While true, the progress view is left up by resetChatInput, showErrorMessage and
   * scheduleHideProgress.
   */
  private boolean progressAnimating;
  private boolean visibleToUser = true;
  /**
   * Game stamp strings keyed by gameId joined with the Date's toString; setupGame replaces the map
   * when chat context is enabled.
   */
  private HashMap<String, String> gameStampCache;

  private GameRepository mGameRepository;
  private final MoveRepository moveRepository;

  private FetchType fetchType;
  /**
   * Cleared when an older-page fetch finds no cached id below firstMessageId, which stops
   * onChatScrolled from asking for more.
   */
  private boolean canLoadPrevious = true;
  /**
   * Bound to the looper of the thread that built the presenter; it schedules the typing indicator
   * auto-hide.
   */
  private final Handler handler = new Handler();
  /**
   * One shared instance, so removeCallbacks can cancel a pending hide before a new one is posted.
   */
  private final Runnable hideTypingRunnable = () -> hideTypingIndicator();

  @Inject
  public ChatFragmentPresenter(final NewChatFragmentView fragmentView, final EventBus eventbus, final Words2UserCenter userCenter, final Words2Application app, final IChatCenter chatCenter, StickersManager stickersManager, ConversationCenter conversationCenter, ILocalStorage localStorage, GameCenter gameCenter, ExceptionLogger exceptionLogger, Words2UXActivityNavigator uxNavigator, CreateGameAgainstUserNavigator createGameNavigator, Words2ZTrackHelper trackHelper, Words2ZoomController zoomController, BlockUsersManager blockUsersManager, SecurityMenuDialogNavigator securityMenuNavigator, BrandedSoloPlayManager brandedSoloPlayManager, GameObservers gameObservers, GameRepository gameRepository, MoveRepository moveRepository, ChatMuteEOSConfig chatMuteConfig) {
    super(fragmentView);

    this.userCenter = userCenter;
    this.eventBus = eventbus;
    this.app = app;
    this.chatCenter = chatCenter;
    this.stickersManager = stickersManager;
    this.conversationCenter = conversationCenter;
    this.localStorage = localStorage;
    this.gameCenter = gameCenter;
    this.exceptionLogger = exceptionLogger;
    this.uxNavigator = uxNavigator;
    this.createGameNavigator = createGameNavigator;
    this.trackHelper = trackHelper;
    this.zoomController = zoomController;
    this.blockUsersManager = blockUsersManager;
    this.securityMenuNavigator = securityMenuNavigator;
    this.brandedSoloPlayManager = brandedSoloPlayManager;
    this.gameObservers = gameObservers;
    this.mGameRepository = gameRepository;
    this.moveRepository = moveRepository;
    this.chatMuteConfig = chatMuteConfig;
    // Game Stamp Cache
    this.gameStampCache = new HashMap<>();

    // On a phone a missing user aborts construction; on a tablet it is only logged, and the
    // presenter is built anyway.
    if (!this.userCenter.hasUser()) {
      if (!app.isTablet()) {
        throw new IllegalStateException("Must have current user to show Chat Activity");
      }
      this.exceptionLogger.caughtException(new Throwable("Chat fragment needs a user. " +
          "On tablet so catching exception."));
    }

    // Puts the id window at its sentinels (MAX_VALUE and -1) before any setupGame call reads it.
    resetState();

    // These registrations stay for the presenter's lifetime. Only the connectivity event is tied
    // to enter and leave.
    this.eventBus.registerEvent(Event.Type.SEND_CONVERSATION_MESSAGE_COMPLETED, this);
    this.eventBus.registerEvent(Event.Type.SEND_CONVERSATION_MESSAGE_FAILED, this);
    this.eventBus.registerEvent(Event.Type.SEND_CONVERSATION_STICKER_COMPLETED, this);
    this.eventBus.registerEvent(Event.Type.SEND_CONVERSATION_STICKER_FAILED, this);
    this.eventBus.registerEvent(Event.Type.GET_CONVERSATIONS_COMPLETED, this);
    this.eventBus.registerEvent(Event.Type.GET_CONVERSATIONS_FAILED, this);
    this.eventBus.registerEvent(Event.Type.JOIN_CONVERSATION_COMPLETED, this);
    this.eventBus.registerEvent(Event.Type.JOIN_CONVERSATION_FAILED, this);
    this.eventBus.registerEvent(Event.Type.CONVERSATION_NEW_MSG_RECEIVED, this);
    this.eventBus.registerEvent(Event.Type.ZOOM_CLIENT_STARTED_TYPING, this);
    this.eventBus.registerEvent(Event.Type.ZOOM_CLIENT_FINISHED_TYPING, this);
    this.eventBus.registerEvent(Event.Type.APP_ON_CHATWINDOW, this);
    this.eventBus.registerEvent(Event.Type.APP_OFF_CHATWINDOW, this);

  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();

    gameObservers.addObserver(gameCenterObserver);
    eventBus.registerEvent(Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED, this);

    if (!zoomController.isAvailable()) {
      startPolling();
    }

    refreshHeader(opponentId);

    lastResumeTime = System.currentTimeMillis();

    // Keeps the soft keyboard hidden while the stickers FTUE or the sticker keyboard owns the
    // bottom of the screen.
    if(stickersFtueNeeded || stickersKeyboardShowing) {
      getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
          WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
    }

    // This presenter is itself registered for APP_ON_CHATWINDOW, so its own handler also sees this
    // event when the bus delivers it.
    if(visibleToUser) {
      eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.APP_ON_CHATWINDOW, conversationId));
    }

    // When the opponent is blocked, control passes to uxNavigator as soon as the screen is
    // entered.
    if (blockUsersManager.isUserBlocked(opponentId)) {
      uxNavigator.execute(0);
    }
  }

  @Override
  public void onLeaveFragment() {
    super.onLeaveFragment();

    gameObservers.removeObserver(gameCenterObserver);
    eventBus.deregisterEvent(Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED, this);

    stopPolling();

    dispatchChatWindowOff();

    trackHelper.sessionTimeAdd("time_in_chat_screen", System.currentTimeMillis() - lastResumeTime);
  }

  /*
   * Lifecycle methods.
   */

  @Override
  public void onDestroy() {
    // Sends the chat-window-off event again on destroy, so listeners hear it even if
    // onLeaveFragment was not reached.
    super.onDestroy();
    dispatchChatWindowOff();
  }

  @Override
  public void onEventDispatched(Event event) {
    Activity activity = getActivity();
    // Events that arrive while detached are dropped, including fetch results, so isFetching stays
    // set until a later completion arrives.
    if (activity == null || !view.isAdded()) {
      return;
    }

    switch (event.getEventType()) {
      case JOIN_CONVERSATION_COMPLETED:
        // In game-chat mode, join results return from the whole method and are not seen by the
        // second switch.
        if (!isZConversation) {
          return;
        }
        onJoinCompleted();
        break;
      case JOIN_CONVERSATION_FAILED:
        if (!isZConversation) {
          return;
        }
        joinedConversation = false;
        joinPending = false;
        if (getActivity() != null && view.isAdded()) {
          getActivity().runOnUiThread(this::showJoinFailure);
        }
        break;
      case GET_CONVERSATIONS_COMPLETED:
        // When hidden, the fetch result is still applied and the flag released, so polling and
        // paging can go on.
        if (!visibleToUser) {
          refreshFromCache();
          isFetching.set(false);
        }
        break;
      case GET_CONVERSATIONS_FAILED:
        if (!visibleToUser) {
          isFetching.set(false);
        }
        break;
      // Also received for this presenter's own dispatchChatWindowOff calls. It flushes the sticker
      // cache, ends a running FTUE and, in landscape, closes the sticker keyboard.
      case APP_OFF_CHATWINDOW:
        stickersManager.flushStickersCache();
        if (inStickersFtue) {
          activity.runOnUiThread(this::endStickersFTUE);
        }
        if (app.isLandscape() && stickersKeyboardShowing) {
          activity.runOnUiThread(this::hideStickersKeyboardOnUi);
        }
        break;
    }

    // The remaining events are ignored while the fragment is not visible to the user.
    if (!visibleToUser) {
      return;
    }

    switch (event.getEventType()) {
      case GET_CONVERSATIONS_COMPLETED:
        // After an older-page fetch the list is refreshed only if the cache now starts below
        // firstMessageId. For example, if firstMessageId is 41 and the cache still starts at 41,
        // canLoadPrevious becomes false and scrolling stops requesting pages.
        if (fetchType == FetchType.PREVIOUS_MESSAGES) {
          if (isZConversation) {
            // Check if there is anything in cache that is lower than the current first message id
            canLoadPrevious = (conversationCenter.getFirstCachedMessageID(conversationId) < firstMessageId);
            if (canLoadPrevious) {
              refreshFromCache();
            }
          }
        } else {
          refreshFromCache();
        }
        // Released on every path of this case, including an older-page fetch that found nothing.
        isFetching.set(false);
        break;
      case SEND_CONVERSATION_MESSAGE_COMPLETED:
      case SEND_CONVERSATION_STICKER_COMPLETED:
        if (!isZConversation) {
          return;
        }
        // Marking the sent message read moves lastMessageId past it, so the next
        // fetchLatestMessages asks only for later ids.
        markConversationMessageRead(((Message) ((ParametizedEvent) event).getParamObject()).getMessageId());
        // The name is misleading: it is true for a text send and false for a sticker send, and it
        // reaches resetChatInput as isTextMessage, so only a text send clears the input box.
        final boolean success = event.getEventType() != Event.Type.SEND_CONVERSATION_STICKER_COMPLETED;
        activity.runOnUiThread(() -> onSendFinished(success));
        break;
      case SEND_CONVERSATION_MESSAGE_FAILED:
      case SEND_CONVERSATION_STICKER_FAILED:
        if (!isZConversation) {
          return;
        }
        // The strings are read on the dispatching thread; only the dialog is posted to the UI
        // thread.
        final String message = getStringResource(R.string.error_message_chat_view_message_send_failed_message);
        final String title = getStringResource(R.string.error_message_chat_view_message_send_failed_title);
        activity.runOnUiThread(() -> showSendErrorMessage(title, message));
        break;
      case CONVERSATION_NEW_MSG_RECEIVED:
        refreshFromCache();
        break;
      case GET_CONVERSATIONS_FAILED:
        isFetching.set(false);
        break;
      case ZOOM_CLIENT_CONNECTIVITY_CHANGED:
        if (zoomController.isAvailable()) {
          stopPolling();
        } else {
          startPolling();
        }
        break;
      case ZOOM_CLIENT_STARTED_TYPING:
        // Typing events carry an account id as a Long; only the opponent's id shows or hides the
        // indicator.
        if (((Long) ((ParametizedEvent) event).getParamObject()).longValue() == meldelixAccountId) {
          activity.runOnUiThread(this::showTypingIndicator);
        }
        break;
      case ZOOM_CLIENT_FINISHED_TYPING:
        if (((Long) ((ParametizedEvent) event).getParamObject()).longValue() == meldelixAccountId) {
          activity.runOnUiThread(this::hideTypingIndicator);
        }
        break;
      case APP_ON_CHATWINDOW:
        // The FTUE starts only when it is still needed, the user has not seen it, and
        // setStickersFTUEInitialized(true) was called.
        if (stickersFtueNeeded && !userCenter.getUserPreferences().hasSeenStickersFTUE() &&
            stickersFtueInitialized) {
          activity.runOnUiThread(this::startStickersFTUE);
        }
        if (gwfBannerNeeded) {
          activity.runOnUiThread(this::showGwfBanner);
        }
        // On large landscape tablets the channel-closed flag is kept in line with the block state.
        // A block with a hidden overlay closes it, and no block with a visible overlay reopens it.
        if (app.isLargeTablet() && app.isLandscape()) {
          if (userCenter.isBlockingOrBlockedByUser(opponentId) &&
              view.getChatOverlayVisibility() == View.GONE) {
            activity.runOnUiThread(this::closeChatChannel);
          }
          else if (!userCenter.isBlockingOrBlockedByUser(opponentId) &&
              view.getChatOverlayVisibility() == View.VISIBLE){
            activity.runOnUiThread(this::openChatChannel);
          }
        }
        break;
    }
  }

  /**
   * Small wrappers so UI work can be posted as method references.
   */
  private void hideStickersKeyboardOnUi(){
    view.hideStickersKeyboard();
  }

  private void onSendFinished(final boolean isTextMessage) {
    resetChatInput(isTextMessage);
  }

  private void showSendErrorMessage(final String title, final String message) {
    showErrorMessage(title, message);
  }

  /**
   * Modify the fragment's UI for the sticker ftue flow
   */
  private void startStickersFTUE() {
    // inStickersFtue is set even when view is null, but stickersFtueNeeded is cleared only once
    // the FTUE is actually shown, so a null view leaves it to be tried on the next
    // APP_ON_CHATWINDOW.
    inStickersFtue = true;
    if(view != null) {
      view.startStickersFTUE(this);
      trackHelper.countStickersFTUE("step_1");
      stickersFtueNeeded = false;
    }
  }

  private void showGwfBanner() {
    // The banner closes itself after 5000 ms. Clearing gwfBannerNeeded means it shows once per
    // game-chat setupGame call, which sets the flag again.
    view.showGWFBanner();
    UIUtils.runOnUIThreadDelayed(this::hideGwfBanner, 5000);
    trackHelper.countChatBanner("gwf_chat", "viewed");
    gwfBannerNeeded = false;
  }

  private void hideGwfBanner(){
    if (view != null) {
      view.closeGWFBanner();
      trackHelper.countChatBanner("gwf_chat", "closed");
    }
  }

  private void closeChatChannel() {
    setChatChannelClosed(true);
  }

  private void openChatChannel() {
    setChatChannelClosed(false);
  }

  private void endStickersFTUE() {
    // Ending the FTUE saves the seen flag, so the APP_ON_CHATWINDOW check will not start it again.
    inStickersFtue = false;
    userCenter.getUserPreferences().markStickersFTUESeen();
    view.clearFTUE();
  }

  public boolean isInStickersFTUE() {
    return inStickersFtue;
  }

  public void setStickersFTUEInitialized(boolean initialized) {
    stickersFtueInitialized = initialized;
  }

  public boolean isBlockingOrBlocked() {
    return userCenter.isBlockingOrBlockedByUser(this.opponentId);
  }

  /**
   * Show the security menu dialog fragment if it is not already showing
   * and the view is added.
   */
  public void handleShowSecurityMenuDialog(){
    // Shows nothing if the opponent user cannot be loaded. securityMenuShowing is set after the
    // navigator runs and cleared in onDialogClosed; while it is set, avatar clicks and back
    // presses are ignored.
    if( securityMenuShowing ||
        getActivity() == null ||
        !view.isAdded()){
      return;
    }

    User opponent = null;
    try {
      opponent = userCenter.getUser(opponentId);
    } catch (UserNotFoundException e) {
      //ignore
    }

    if( opponent != null ) {
      //build up data for navigator
      final SecurityMenuDialogPresenter.SimpleSecurityMenuDialogResultCallback callbacks =
          new SecurityMenuDialogPresenter.SimpleSecurityMenuDialogResultCallback() {
            @Override
            public void onClearConversationSelected() {
              // The delete runs on the thread pool. deleteInProgress is set there, so refreshes
              // arriving meanwhile are skipped. onPostExecute then clears the list and schedules
              // onDelayedReset 1500 ms later to reload and clear the flag.
              Utils.executeOnThreadPool(new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {

                  deleteInProgress = true;

                  // Name the thread doing the database delete
                  Thread.currentThread().setName("ChatFragment_DELETE_ALL_MESSAGES");

                  if(isZConversation) {
                    conversationCenter.deleteAllMessages(conversationId);
                    // forceRefresh makes the delayed reload rebuild the list even though the first
                    // and last message times may match the earlier list.
                    forceRefresh = true;
                  }
                  else {
                    chatCenter.deleteAllMessages(gameId);
                  }
                  return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                  view.removeAllItems();
                  scheduleDelayedReset(1500);
                }
              }, new Void[0]);
            }

            @Override
            public void onBlockSuccess() {
              // The block callback can come off the UI thread, so closing the channel is posted to
              // it.
              UIUtils.runOnUIThread(() -> closeChannel());
            }

            private void closeChannel() {
              setChatChannelClosed(true);
            }

            @Override
            public void onDialogClosed() {
              securityMenuShowing = false;
              trackHelper.countFlowsSecurityMenu(false);
            }
          };

      SecurityMenuDialogData data =
          SecurityMenuDialogData.builder()
              .fromChat(true)
              .opponentName(opponent.getName())
              .opponentId(opponentId)
              .showClearConversation(Words2Config.isDeleteAllMessagesEnabled())
              .disableClearConversation(!hasVisibleMessages ||
                  view.getTotalItemCount() <= 0)
              .disableReportUser(brandedSoloPlayManager.isKnownBrandSoloPlayBotId(opponentId))
              .disableBlockUser(blockUsersManager.isUserBlocked(opponentId))
              .showChatMute(chatMuteConfig.isChatMuteEnabled())
              .titleText(getStringResource(R.string.chat_security_menu_title))
              .callback(callbacks)
              .build();

      securityMenuNavigator.execute(data);
      securityMenuShowing = true;
      trackHelper.countFlowsSecurityMenu(true);
    }
  }

  /**
   * Returns the conversation id, account id and id window to their "nothing loaded" values. It
   * runs in the constructor and in setupGame when the opponent changes.
   */
  private void resetState() {
    conversationId = null;
    meldelixAccountId = 0;
    firstMessageId = Integer.MAX_VALUE;
    lastMessageId = -1;
    joinedConversation = false;
    joinPending = false;
    cachedRangeLoaded = false;
  }

  /**
   * The event carries the conversationId String in conversation mode and the gameId long
   * otherwise, so listeners must accept either type.
   */
  private void dispatchChatWindowOff() {
    if(isZConversation) {
      eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.APP_OFF_CHATWINDOW, conversationId));
    }
    else {
      eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.APP_OFF_CHATWINDOW, gameId));
    }
  }

  /**
   * Returns an empty string when detached, so text built from it can come out blank.
   */
  private String getStringResource(int id) {
    Context activity = getActivity();
    return activity == null ? "" : activity.getString(id);
  }

  /**
   * Accepts only ids at or below the current first id and not negative. Starting from MAX_VALUE
   * any id of 0 or more is taken. With firstMessageId 50, id 30 gives 30 and true, and id 60 gives
   * false.
   */
  private boolean updateFirstMessageId(int newId) {
    if (firstMessageId < newId || newId < 0) {
      return false;
    }
    firstMessageId = newId;
    return true;
  }

  /**
   * Accepts only ids above lastMessageId and not negative. With lastMessageId 10, id 15 sets it to
   * 15 and returns true, and a second 15 returns false. The server is told only while connected,
   * but the local id moves either way.
   */
  private boolean markConversationMessageRead(int newId) {
    if (lastMessageId >= newId || newId < 0) {
      return false;
    }
    if (app.getConnectivityManager().isConnected()) {
      conversationCenter.markConversationMessageRead(conversationId, newId);
    }
    lastMessageId = newId;
    return true;
  }

  public void setupGame(long gameId, long opponentId) {
    // Compared before the fields are overwritten. State is reset only on a new opponent, so
    // calling again with the same opponent keeps the join state, and joinOrLoadConversation then
    // returns early.
    boolean opponentChanged = opponentId != this.opponentId;

    this.opponentId = opponentId;
    this.gameId = gameId;

    this.isZConversation = conversationCenter.isGameUsingZConv(this.gameId);

    if (isZConversation) {
      try {
        // A GameNotFoundException from the game lookup turns the stickers FTUE off.
        this.stickersFtueNeeded = Words2Config.isStickersEnabled() &&
            stickersFtueInitialized && !stickersManager.isStickerMapEmpty() &&
            !userCenter.getUserPreferences().hasSeenStickersFTUE() &
                !gameCenter.getGame(this.gameId).isGameOver();
      } catch (GameNotFoundException e) {
        this.stickersFtueNeeded = false;
      }

      // When chat FTUEs are disabled by resource, the banner is marked seen without being shown.
      if(getActivity().getResources().getBoolean(R.bool.chat_ftues_disabled)) {
        userCenter.getUserPreferences().markZChatBannerSeen();
      }
      else if (!userCenter.getUserPreferences().hasSeenZChatBanner() && !stickersFtueNeeded && hasVisibleMessages) {
        this.view.showZChatBanner();
        trackHelper.countChatBanner("zconvo_chat", "viewed");
      }

      // While the channel is closed, the sticker icon is left as it is.
      if(!chatChannelClosed) {
        if (Words2Config.isStickersEnabled() && !stickersManager.isStickerMapEmpty()) {
          view.setStickersIconVisibility(View.VISIBLE);
        } else {
          view.setStickersIconVisibility(View.GONE);
        }
      }

      if (opponentChanged) {
        resetState();
      }

      // The conversation id is derived from the opponent's account id. A missing opponent shows
      // the join failure and is logged, and the id is not set.
      try {
        meldelixAccountId = userCenter.getUser(this.opponentId).getMeldelixAccountId();
        this.conversationId = ConversationUtils.generateConversationIdFromMeldelixID(meldelixAccountId);
        joinOrLoadConversation(meldelixAccountId);
      } catch (UserNotFoundException e) {
        showJoinFailure();
        exceptionLogger.caughtException(e);
      }
    } else {
      // Game-chat mode has no conversation banner or stickers. The game-chat banner is queued for
      // the next APP_ON_CHATWINDOW.
      view.setZChatBannerVisibility(View.GONE);
      gwfBannerNeeded = true;
      view.setStickersIconVisibility(View.GONE);
    }

    // Within this file the flag is only ever set to true, so once a branded solo-play game is set
    // up, linksEnabled stays true for this presenter.
    if(brandedSoloPlayManager.isBrandedSoloPlay(this.gameId)) {
      this.brandedSoloPlayActive = true;
    }

    // New stamp strings and no expanded panel for each setup, since stamps depend on the game.
    if (Words2Config.isChatContextEnabled()) {
      // reset the gameID cache
      gameStampCache = new HashMap<>();
      expandedPresenter = null;
    }
  }

  public void updateGame(boolean clearAdapter) throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException{
    // Does nothing without a current game. forceRefresh carries clearAdapter into the next
    // conversation load, and refreshHeader reloads messages after setupGame.
    if(gameCenter.hasCurrentGame()) {

      IGameManager gameManager = gameCenter.getCurrentGameManager();

      long gameId = gameCenter.hasCurrentGame()
          ? gameManager.getGameId()
          : -1;

      long opponentId = gameManager.getOpponent().getUserId();

      forceRefresh = clearAdapter;
      setupGame(gameId, opponentId);
      refreshHeader(opponentId);
    }
  }

  private void refreshHeader(long opponentId) {
    // Returns before any reload when the view is not added.
    if (!view.isAdded()) {
      return;
    }

    // A missing opponent only skips the header update; messages are still reloaded and the UI
    // refreshed below.
    try {
      User opponent = userCenter.getUser(opponentId);

      String opponentName;
      // 4 is the pass and play opponent
      if(this.opponentId == 4L) {
        opponentName = getStringResource(R.string.pass_and_play_opponent_username);
      }
      else if(opponent != null && opponent.getUserId() == Words2Config.getBrandedSoloPlayId() &&
          brandedSoloPlayManager.isBrandedSoloPlayEnabled()){

          opponentName = brandedSoloPlayManager.getBrandedSoloPlayUser(app.getApplicationContext())
              .getDisplayName();
      }
      else{
        opponentName = opponent.getDisplayName();
      }
      view.updateHeader(opponent, opponentName);

    } catch (UserNotFoundException e) { }
    refreshMessages();
    refreshUiAsync(true);
  }

  /**
   * Clears sendInProgress so the next send can start, then reloads and scrolls to the bottom.
   * Sticker sends keep the typed text.
   */
  private void resetChatInput(boolean isTextMessage) {
    if (!progressAnimating) {
      view.hideProgress();
    }

    if (isTextMessage) { // don't clear the input if it's a sticker message (doesn't apply to gwf chat)
      view.setChatText("");
    }
    view.setSendButtonEnabled(false);

    sendInProgress = false;
    refreshMessages();
    refreshUiAsync(true);
  }

  /**
   * Also clears sendInProgress, so the user can retry; the typed text is kept.
   */
  private void showErrorMessage(String title, String message){
    if (!progressAnimating) {
      view.hideProgress();
    }

    sendInProgress = false;

    //show error dialog
    view.showErrorMessage(title, message);
  }

  /**
   * Skipped entirely while deleteInProgress is set. The item count checked here is the list
   * already in the view, because the new list is posted to the UI thread.
   */
  private void refreshMessages() {
    // Ignore requests when delete needs to be performed
    if (deleteInProgress) {
      return;
    }
    if (isZConversation) {
      loadConversationMessages();
    } else {
      loadGameChatMessages();
    }

    // Hide invitation if messages are visible
    if(view.getTotalItemCount() > 0) {
      view.setInvitationMessageVisibility(View.INVISIBLE);
    }
  }

  /**
   * Guards against overlapping sends. sendChat and onStickerItemClicked set it, and resetChatInput
   * and showErrorMessage clear it.
   */
  private boolean sendInProgress;

  /**
   * Reads up to 20 game-chat messages. It marks them read only when connected and visible, drops
   * deleted ids, and tells sides apart by comparing each sender to opponentId. Lookup errors are
   * logged and leave the view's list unchanged.
   */
  private void loadGameChatMessages() {
    try {
      List<ChatMessage> messages = chatCenter.getChatMessages(gameId, 20);
      final int size = messages.size();

      // Mark messages as read if visible to the user
      if (app.getConnectivityManager().isConnected() && visibleToUser) {
        chatCenter.markChatMessagesRead(gameId);
      }

      // Do not show deleted
      List<Long> deletedMessageIDs = chatCenter.getDeletedMessageIDsForGame(gameId);
      // Compares counts, for example 20 loaded with 3 deleted ids gives true; it assumes the
      // deleted ids belong to the loaded messages.
      hasVisibleMessages = size > deletedMessageIDs.size();

      ArrayList<ChatPanelData> datas = new ArrayList<>(size);
      lastDateTime = null;
      for (int i = 0; i < size; i++) {
        ChatMessage chatMessage = messages.get(i);
        if (deletedMessageIDs.contains(chatMessage.getChatMessageId())) {
          continue;
        }
        // A separator is added when a message is more than five minutes after the last separator.
        // Messages at 10:00, 10:04 and 10:06 get separators at 10:00 and 10:06, since 10:04 is
        // only four minutes after 10:00.
        if (lastDateTime == null || isMoreThanFiveMinutesApart(chatMessage.getCreatedAt(), lastDateTime)) {
          ChatPanelData dateTimeChatData = new ChatPanelData(ChatPanelType.DateTime, chatMessage.getCreatedAt());
          datas.add(dateTimeChatData);
          lastDateTime = chatMessage.getCreatedAt();
        }
        ChatPanelData chatData = (chatMessage.getUserId() != opponentId)
            ? new ChatPanelData(ChatPanelType.YourChat, chatMessage.getMessage(), chatMessage.getCreatedAt(), chatMessage.getGameId(), chatMessage.getChatMessageId())
            : new ChatPanelData(ChatPanelType.TheirChat, chatMessage.getMessage(), chatMessage.getCreatedAt(), chatMessage.getGameId(), chatMessage.getChatMessageId());
        datas.add(chatData);
      }

      presentChatPanels(datas, false);
    } catch (UserNotFoundException | ChatMessageNotFoundException | GameNotFoundException e) {
      Log.e(TAG, "Error", e);
    }

  }

  /**
   * Rebuilds the conversation list from the stored messages unless the shortcut below finds it
   * unchanged, adding date separators the same way as loadGameChatMessages.
   */
  private void loadConversationMessages() {
    List<Message> messages = conversationCenter.getMessages(conversationId);
    final int size = messages.size();

    List<Integer> deletedMessageIDs = conversationCenter.getDeletedMessageIDsForConversation(conversationId);
    hasVisibleMessages = size > deletedMessageIDs.size();

    // Skip the all presenters re-creation when the same messages are being loaded
    if (mCurrentMessages != null && mCurrentMessages.size() == size && !forceRefresh) {
      if (size == 0) {
        return;
      } else if (size == 1) {
        if (mCurrentMessages.get(0).getCreationTimeMS() == messages.get(0).getCreationTimeMS()) {
          return;
        }
      } else {
        if (mCurrentMessages.get(0).getCreationTimeMS() == messages.get(0).getCreationTimeMS() &&
            mCurrentMessages.get(size - 1).getCreationTimeMS() == messages.get(size - 1).getCreationTimeMS()) {
          return;
        }
      }
    }

    // Reset flag
    forceRefresh = false;

    ArrayList<ChatPanelData> datas = new ArrayList<>(size);
    lastDateTime = null;
    for (Message message : messages) {
      if (deletedMessageIDs.contains(message.getMessageId())) {
        continue;
      }
      Date createdAt = new Date(message.getCreationTimeMS());
      if (lastDateTime == null || isMoreThanFiveMinutesApart(createdAt, lastDateTime)) {
        ChatPanelData dateTimeChatData = new ChatPanelData(ChatPanelType.DateTime, createdAt);
        datas.add(dateTimeChatData);
        lastDateTime = createdAt;
      }
      // Sender side and panel kind come from createChatPanelData.
      ChatPanelData data = createChatPanelData(message);
      datas.add(data);
    }

    // Kept for the next shortcut check; resetCurrentMessages clears it to force a rebuild.
    mCurrentMessages = messages;
    presentChatPanels(datas, true);
  }

  /**
   * Applies the cached id bounds and works out how many ids arrived at each end. For example, if
   * the first id moves from 41 to 21, topPadOffset is 20. On the first load the old value is
   * MAX_VALUE, so the offset stays 0, and the same holds at the bottom with -1.
   */
  private void refreshFromCache() {
    // When messages were added above the current ones, the scroll position is restored
    // so that the visible items stay in place.
    if (!isZConversation) {
      return;
    }
    final int oldFirstId = firstMessageId;
    final int oldLastId = lastMessageId;

    int topPadOffset = 0;
    boolean addedToTop = updateFirstMessageId(conversationCenter.getFirstCachedMessageID(conversationId));
    if (addedToTop && oldFirstId != Integer.MAX_VALUE) {
      topPadOffset = oldFirstId - firstMessageId;
    }
    // Lets onChatScrolled request the next older page.
    cachedRangeLoaded = true;

    boolean addedToBottom = markConversationMessageRead(conversationCenter.getLastCachedMessageId(conversationId));
    int bottomPadOffset = 0;
    if (addedToBottom && oldLastId != -1) {
      bottomPadOffset = lastMessageId - oldLastId;
    }

    // The list is reloaded only when either end actually moved, and the reload is posted to the UI
    // thread.
    if (addedToTop | addedToBottom) {
      final int scrollRefreshOffset = bottomPadOffset;
      final int scrollLoadedOffset = topPadOffset;
      UIUtils.runOnUIThread(() -> {
        restoreScrollPosition(scrollRefreshOffset, scrollLoadedOffset);
      });
    }
  }

  /**
   * New messages at the bottom (poffset above 0) reload and scroll to the bottom. Otherwise the
   * first visible row is kept in place by scrolling to its old position plus loffset, at the same
   * pixel offset. For example, row 3 with 20 ids added above goes to 23.
   */
  private void restoreScrollPosition(final int poffset, final int loffset) {
    if (deleteInProgress) {
      return;
    }

    // Get the first visible view from the list
    final int pos = view.findFirstVisibleItemPosition();
    final View top = view.getChildAt(0);
    int firstElementOffset = (top != null) ? top.getTop() : 0;

    if (poffset > 0) {
      // New messages at the bottom: scroll to the bottom
      stopTypingIndicator();
      // Called here on the UI thread, so the runOnUiThread inside presentChatPanels runs at once
      // and the new list is in place before the scroll below.
      refreshMessages();
      refreshUiAsync(true);
    } else {
      // Keep the previously visible items in place
      stopTypingIndicator();
      refreshMessages();
      refreshUiAsync(false);
      view.scrollToPositionWithOffset(pos + loffset, firstElementOffset);
    }
  }

  /*
   * Public methods for the ChatFragment
   */

  public void setChatChannelClosed(boolean closed) {
    this.chatChannelClosed = closed;
  }

  /**
   * Use this method to detect when the fragment is actually visible to the user.
   * Cleanup is done in this method when it is called with isVisibleToUser = false
   * @param isVisibleToUser - a boolean flag that indicates whether the user can see this
   * fragment or not.
   */
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // Becoming visible joins the conversation, or syncs it if already joined, in conversation
    // mode; in game-chat mode it reloads the game and marks messages read, ignoring lookup errors.
    // Becoming hidden sends the chat-window-off event, and the flag also gates the second pass of
    // onEventDispatched.
    visibleToUser = isVisibleToUser;
    if (visibleToUser) {
      if (isZConversation) {
        if (!joinedConversation) {
          joinOrLoadConversation(meldelixAccountId);
        } else {
          syncCachedMessages();
        }
      } else { // Accessing the GWF Chat
        // update the game data so we always know the state of the game
        try {
          view.updateGame(false);
          chatCenter.markChatMessagesRead(gameId);
        } catch (GameNotFoundException | ChatMessageNotFoundException | UserNotFoundException e) {
          // no op
        }
      }
      eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.APP_ON_CHATWINDOW, conversationId));
    } else {
      dispatchChatWindowOff();
    }
  }

  /**
   * Loads an older page when the first visible row is within one screen of the top. For example,
   * with 8 rows visible, first row 5 qualifies. It also needs the cache bounds applied, a known
   * first id above 1, and older messages still possible.
   */
  public void onChatScrolled() {
    final int totalItems = view.getTotalItemCount();
    if (!isZConversation || totalItems == 0) {
      return;
    }

    if (view.findFirstVisibleItemPosition() <= view.getVisibleItemCount() && cachedRangeLoaded) {
      // Check if we need to load more items
      if (firstMessageId > 1 && firstMessageId != Integer.MAX_VALUE && canLoadPrevious) {
        // The compareAndSet lets only one fetch run at a time. The flag is cleared only by
        // GET_CONVERSATIONS_COMPLETED or GET_CONVERSATIONS_FAILED.
        if (isFetching.compareAndSet(false, true)) {
          fetchType = FetchType.PREVIOUS_MESSAGES;
          // Asks for the page below firstMessageId; the -1 start and the configured page size go
          // straight to fetchConversation.
          conversationCenter.fetchConversation(conversationId, -1, firstMessageId, Config.getConversationHydrationPageSize());
          cachedRangeLoaded = false;
        }
      }
    }
    // Reaching the bottom also re-allows paging, even if no refresh has run since the last page
    // request.
    if(view.isListAtBottom()) {
      cachedRangeLoaded = true;
    }
  }

  /**
   * Sends only in conversation mode, for a real game (gameId above 0), with a live network, and
   * not during another send. A send during the FTUE ends it as step_4.
   */
  public void onStickerItemClicked(int position) {
    if (sendInProgress) {
      return;
    }

    String stickerName = stickersManager.getStickerNameFromPosition(position);
    if (isZConversation && gameId > 0 && CurrentDevice.hasActiveNetwork(getActivity())) {
      if(inStickersFtue){
        endStickersFTUE();
        trackHelper.countStickersFTUE("step_4");
      }
      // Set only when a sticker is sent, so later text and sticker sends are blocked until
      // resetChatInput or showErrorMessage clears the flag.
      sendInProgress = true;
      scheduleShowProgress();
      conversationCenter.sendSticker(conversationId, stickerName, gameId);
      trackHelper.countStickerSent(stickerName);
    }
  }

  public boolean hasSeenStickersFTUE(){
    return userCenter.getUserPreferences().hasSeenStickersFTUE();
  }

  public void markStickersFTUESeen(){
    userCenter.getUserPreferences().markStickersFTUESeen();
  }

  public Drawable[] getAllStickerKeyboardDrawables(){
    return stickersManager.getAllStickerKeyboardDrawables();
  }

  public boolean isStickerMapEmpty() {
    return stickersManager.isStickerMapEmpty();
  }

  /**
   * Sends a "typing" message at most once per getTypingIndicatorInactivityTimeout() × 500 ms; a
   * timeout of 10 allows one every 5000 ms. Emptying the box sends "stopped typing".
   */
  public void handleChatAfterTextChange(Editable editable) {
    view.setSendButtonEnabled(editable.length() > 0);

    if (editable.length() > 0) {
      if (Words2Config.isTypingIndicatorEnabled() && zoomController.isAvailable() &&
          (System.currentTimeMillis() > lastTypingSent + Words2Config.getTypingIndicatorInactivityTimeout() * 500L)) {
        zoomController.sendTypingIndicatorMessage(meldelixAccountId, conversationId, true);
        lastTypingSent = System.currentTimeMillis();
      }
    } else if (editable.length() == 0) {
      stopTypingIndicator();
    }
  }

  public long getOpponentId() {
    return opponentId;
  }

  /**
   * setFragmentListener must have been called first.
   */
  public void onAvatarClicked() {
    if(!securityMenuShowing) {
      fragmentListener.onAvatarClicked(-1, opponentId);
    }
  }

  /*
   *
   * Private methods for the ChatFragment
   *
   */

  private void stopTypingIndicator() {
    // Skipped when typing indicators are off or zoomController is unavailable.
    if (Words2Config.isTypingIndicatorEnabled() && zoomController.isAvailable()) {
      zoomController.sendTypingIndicatorMessage(meldelixAccountId, conversationId, false);
    }
  }

  /**
   * Strictly more than 300000 ms, so exactly five minutes gets no separator, and an earlier first
   * time gives a negative difference and false.
   */
  private static boolean isMoreThanFiveMinutesApart(Date firstTime, Date secondTime) {
    return (firstTime.getTime() - secondTime.getTime()) > 1000 * 60 * 5;
  }

  /**
   * Lists are dropped while detached. The view update itself runs on the UI thread in
   * setPresentersOnUi.
   */
  private synchronized void presentChatPanels(final List<ChatPanelData> datas, final boolean usingZConversation) {
    if (getActivity() != null) {
      getActivity().runOnUiThread(() -> {
        setPresentersOnUi(usingZConversation, datas);
      });
    }
  }

  private void setPresentersOnUi(boolean usingZConversation, List datas) {
    if (view.isAdded()) {
      this.usingZConversation = usingZConversation;
      view.setPresenters(datas);
    }
  }

  /**
   * Sender side comes from the account id: anything not from the opponent's account is YourChat.
   * Types 0 to 3 get panels; any other type gives null. Xpromo panels use their own type whatever
   * the sender.
   */
  private ChatPanelData createChatPanelData(Message message) {
    if (message == null) {
      return null;
    }
    ChatPanelData data = null;
    Date createdAt = new Date(message.getCreationTimeMS());
    ChatPanelType type = (message.getUserMeldelixId() != meldelixAccountId ? ChatPanelType.YourChat : ChatPanelType.TheirChat);
    switch (message.getType()) {
      case 1: // text
        TextMessage m = ((TextMessage) message);
        data = new ChatPanelData(type, m.getText(), null, createdAt, m.getConversationId(), m.getMessageId(),
            message.getGameId());
        break;
      case 2: // sticker
        StickerMessage sm = ((StickerMessage) message);
        data = new ChatPanelData(type, null, sm.getStickerUrl(), createdAt, message.getConversationId(),
            message.getMessageId(), message.getGameId());
        break;
      case 3: // xpromo
        XpromoMessage xm = (XpromoMessage) message;
        data = new ChatPanelData(ChatPanelType.Xpromo, xm.getText(), xm.getImageUrl(), xm.getInstallLinkUrl(),
            createdAt, message.getConversationId(), message.getMessageId(), message.getGameId(), message.getUserMeldelixId());
        break;
      case 0: // unsupported
        data = new ChatPanelData(type, getStringResource(R.string.chat_message_not_supported), null, createdAt,
            message.getConversationId(), message.getMessageId(), message.getGameId());
        break;
    }
    return data;
  }

  /**
   * Adds the typing panel once, with a separator if more than five minutes passed since
   * lastDateTime, and scrolls only if the list was already at the bottom. Each call re-arms the
   * auto-hide. For example, with a timeout of 10 the panel goes 10000 ms after the last
   * started-typing event.
   */
  private void showTypingIndicator() {
    if (deleteInProgress) {
      return;
    }

    if (!view.containsItem(typingPresenter)) {
      final boolean shouldScroll = view.isListAtBottom();
      final int positionStart = view.getTotalItemCount();
      presenters.clear();

      Date now = new Date(System.currentTimeMillis());
      ChatPanelData dateTimeChatData;
      if (lastDateTime == null || isMoreThanFiveMinutesApart(now, lastDateTime)) {
        dateTimeChatData = new ChatPanelData(ChatPanelType.DateTime, now);
        dateTimePresenter = new DateTimePresenter(dateTimeChatData);
        presenters.add(dateTimePresenter);
      }

      if (typingPresenter == null) {
        ChatPanelData typingChatData = new ChatPanelData(ChatPanelType.Typing);
        typingPresenter = new TypingPresenter(typingChatData);
      }
      presenters.add(typingPresenter);

      ((NewChatFragmentView) view).addPresentersAndNotify(presenters, positionStart);

      if (shouldScroll) {
        view.smoothScrollToBottom();
      }
    }
    handler.removeCallbacks(hideTypingRunnable);
    handler.postDelayed(hideTypingRunnable,
        Words2Config.getTypingIndicatorInactivityTimeout() * 1000L);
  }

  /**
   * When the separator added with the indicator is still shown, removal starts from it with a
   * count of 2; otherwise only the typing panel is removed.
   */
  private void hideTypingIndicator() {
    handler.removeCallbacks(hideTypingRunnable);
    if (view != null) {
      if (dateTimePresenter != null && view.containsItem(dateTimePresenter)) {
        view.removeItem(dateTimePresenter, 2);
      } else {
        view.removeItem(typingPresenter, 1);
      }
    }
  }

  /**
   * False when the game cannot be found, when either side is a Words Coach id, or when it is
   * neither player's turn.
   */
  public boolean canChat() {
    try {
      Game game = gameCenter.getGame(gameId);
      boolean canChat = false;
      if (!Words2Config.isWordsCoachId(game.getCreatedByUserId()) && !Words2Config.isWordsCoachId(game.getOpponentId())) {
        //do not allow users to chat if the game is over
        canChat = game.isYourTurn() || game.isTheirTurn();
      }
      return canChat;
    } catch (GameNotFoundException e) {
      return false;
    }
  }

  /**
   * Ignores blank trimmed text and games with gameId 0 or below. Conversation sends finish through
   * SEND_* events, and game-chat sends through sendMessageCallback on the UI thread.
   */
  public void sendChat(){
    if(sendInProgress){
      return;
    }
    String message = view.getTrimmedChatMessage();
    if (message.length() > 0) {
      if(gameId <= 0){
        return;
      }
      sendInProgress = true;
      scheduleShowProgress();
      if (isZConversation) {
        conversationCenter.sendMessage(conversationId, message, gameId);
      } else {
        try {
          chatCenter.sendChatMessage(message, gameId, sendMessageCallback, ThreadMode.BackgroundThreadCallbackToUI);
        } catch (UserNotFoundException | GameNotFoundException e) {
          Log.e(TAG, "Error", e);
          scheduleHideProgress();
        }
      }
    }
  }

  /**
   * The rematch uses the local user's default game language; without a local user it is only
   * logged.
   */
  public void rematchButtonClicked() {
    User user;
    try {
      user = userCenter.getUser();
    } catch (UserNotFoundException e) {
      exceptionLogger.caughtException(new Exception("User(you) not found!"));
      return;
    }
    GameLanguage language = user.getSupportedDefaultGameLanguage();
    CreateGameAgainstUserData data = CreateGameAgainstUserData.create(opponentId, GameCreateType.RematchCompletedGameslist,
        language, "chat_rematch");
    createGameNavigator.execute(data);
  }

  /**
   * Used only for game-chat sends. Success marks the message read and clears the input; errors
   * show a dialog, which names the app for NoConnection.
   */
  private final AppModelCallback<ChatMessage> sendMessageCallback = new AppModelCallback<ChatMessage>() {
    @Override
    public void onComplete(ChatMessage message) {
      try {
        chatCenter.markChatMessageRead(message);
      } catch (ChatMessageNotFoundException e) {
        // no op
      }
      resetChatInput(true);
    }

    @Override
    public void onError(AppModelErrorCode errorCode, String message) {
      String errorTitle;
      String errorMessage;
      if (errorCode == AppModelErrorCode.NoConnection) {
        errorTitle = getStringResource(R.string.error_message_internet_connection_required_title);
        Context activity = getActivity();
        errorMessage = activity == null ? "" : activity.getString(R.string.error_message_internet_connection_required_chat, app.getApplicationName());
      } else {
        errorTitle = getStringResource(R.string.error_message_chat_view_message_send_failed_title);
        errorMessage = getStringResource(R.string.error_message_chat_view_message_send_failed_message);
      }

      showErrorMessage(errorTitle, errorMessage);
    }
  };

  /**
   * Registered only between onEnterFragment and onLeaveFragment. A refresh shows progress;
   * messages reload only when this chat's gameId is in removedGamesIds; progress is hidden
   * afterwards unless it is animating.
   */
  private final SimpleGameCenterObserver gameCenterObserver = new SimpleGameCenterObserver() {
    @Override
    public void onRefreshStarted() {
      // Display refresh progress message
      scheduleShowProgress();
    }

    @Override
    public void onRefresh(Set<Long> removedGamesIds,
                          Set<Long> newGameIds,
                          Set<Long> myMovesGameIds,
                          Set<Long> theirMovesGameIds,
                          LongSparseArray<GameOverReason> newlyCompletedGameIds,
                          Set<Long> playerTimedOutGameIds) {

      // Refresh if the game of this chat fragment is in the first set
      boolean shouldRefreshAndReloadGame = removedGamesIds != null && removedGamesIds.contains(gameId);

      if (shouldRefreshAndReloadGame) {
        // Refresh list of chat messages
        refreshMessages();

        refreshUiAsync(true);
      }

      // Clear progress message
      scheduleHideProgress();
    }

    @Override
    public void onRefreshError(AppModelErrorCode errorCode, String message) {
      // Clear progress message
      scheduleHideProgress();
    }
  };


  /**
   * Start the polling
   */
  private void startPolling() {
    // Removes any pending poll first, so at most one is queued. Only conversation mode polls, and
    // the handler and runnable are created once and then reused.
    stopPolling();
    if (isZConversation) {
      if (pollHandler == null) {
        pollHandler = new Handler();
        if (pollRunnable == null) {
          pollRunnable = this::pollConversation;
        }
      }
      pollHandler.postDelayed(pollRunnable, Words2Config.getConversationMessagePollingInterval());
    }
  }

  /**
   * Reschedules itself after each fetch. fetchLatestMessages does nothing until joined or while
   * another fetch holds isFetching.
   */
  private void pollConversation() {
    fetchLatestMessages();
    if (pollHandler != null) {
      pollHandler.postDelayed(pollRunnable, Words2Config.getConversationMessagePollingInterval());
    }
  }

  /**
   * Stop the polling
   */
  private void stopPolling() {
    // Only removes the pending poll; the handler and runnable stay for the next startPolling.
    if (pollHandler != null && pollRunnable != null) {
      pollHandler.removeCallbacks(pollRunnable);
    }
  }

  /**
   * Called when joining a conversation has completed, or when the cached conversation
   * is still valid.
   */
  private void onJoinCompleted() {
    // The window is reset here so syncCachedMessages takes the cache bounds afresh rather than
    // keeping stale ones.
    joinedConversation = true;
    joinPending = false;

    // Reset first/last message IDs
    firstMessageId = Integer.MAX_VALUE;
    lastMessageId = -1;

    // Update the UI once to ensure the Join messages are displayed
    refreshMessages();

    // Try to fetch locally cached messages from the db
    syncCachedMessages();
  }

  /**
   * Seeds the window from the cache bounds, then fetches anything newer. With cached ids 5 to 30,
   * firstMessageId becomes 5, lastMessageId 30 (also marked read), and the fetch starts at 31.
   */
  private void syncCachedMessages() {
    if (!isZConversation) {
      return;
    }
    updateFirstMessageId(conversationCenter.getFirstCachedMessageID(conversationId));
    markConversationMessageRead(conversationCenter.getLastCachedMessageId(conversationId));

    // Fetch any latest messages that we haven't received yet
    fetchLatestMessages();
  }

  /**
   * Needs a finished join. The requested start is lastMessageId + 1, which is 0 when nothing has
   * been seen yet.
   */
  private void fetchLatestMessages() {
    if (!joinedConversation) {
      return;
    }
    try {
      IConversationCenter convoCenter = conversationCenter;
      if (isFetching.compareAndSet(false, true)) {
        fetchType = FetchType.LATEST_MESSAGES;
        convoCenter.fetchConversation(conversationId, lastMessageId + 1);
      }
    } catch (Exception e) {
      exceptionLogger.caughtException(e);
    }
  }

  private void joinOrLoadConversation(long accountId) {
    // An account id of 0 means there is nothing to join.
    if (accountId == 0) {
      // No meldelix account id for the opponent
      showJoinFailure();
      return;
    }

    if (joinedConversation || joinPending) {
      return;
    }

    // Try to go to cache first
    Conversation convo = conversationCenter.getConversation(conversationId);
    // A cached conversation is used while now is earlier than modifiedAt + TTL − 24 h. With a TTL
    // of 604800 s (seven days), it is reused for six days after its last change; after that a join
    // is sent and joinPending blocks repeats until the JOIN result event.
    if (convo != null) {
      // Check modified time and match with TTL, leaving a margin of one day
      long ttlInMillis = Config.getConversationTTL() * 1000L;
      long _24h = TimeUnit.MILLISECONDS.convert(24, TimeUnit.HOURS);
      if (System.currentTimeMillis() < (convo.getModifiedAt() + ttlInMillis - _24h)) {
        onJoinCompleted();
        return;
      }
    }

    conversationCenter.joinConversation(accountId);
    joinPending = true;
  }

  /**
   * Marks the message deleted in the store for its mode, then removes it, together with its date
   * separator if one sits directly above, straight from the view. The delayed reset 1500 ms later
   * reloads the list and clears deleteInProgress. deleteDialogShown keeps the following dismiss
   * from counting as a cancel.
   */
  private final Runnable getDeleteDialogPositiveClick(final BaseChatPresenter presenter) {
    return new Runnable() {
      @Override
      public void run() {
        deleteDialogShown = true;
        ChatPanelData chatPanelData = presenter.getChatPanelData();
        if(chatPanelData.isUsingZConversation()) {
          conversationCenter.markChatMessageDeleted(chatPanelData.getZConversationId(),
              chatPanelData.getZMessageId());
          forceRefresh = true;
        }
        else {
          chatCenter.markChatMessageDeleted(chatPanelData.getGWFGameId(),
              chatPanelData.getGWFMessageId());
        }

        // Remove the item (and its date/time panel) instead of refreshing right away
        if(presenter.isPreviousItemDateTime()) {
          view.removeItemAndPrevious(presenter);
        }
        else {
          view.removeItem(presenter, 1);
        }

        scheduleDelayedReset(1500);
        trackHelper.countDeleteMessages("delete_confirmation", "okay");
      }
    };
  }

  /**
   * Opened from the long-click menu. Setting deleteDialogShown means the menu's own dismiss, which
   * follows the item click, keeps deleteInProgress set while this confirmation is up.
   */
  private void showDeleteConfirmation(final BaseChatPresenter presenter, DialogInterface dialog, int index) {
    AlertDialog alert = new AlertDialog.Builder(getActivity(), 5)
        .setTitle(getActivity().getResources().getString(R.string.delete_messages_dialog_title))
        .setMessage(getActivity().getResources().getString(R.string.delete_messages_dialog_message))
        .setPositiveButton(R.string.delete_messages_dialog_positive, (di, i) -> getDeleteDialogPositiveClick(presenter).run())
        .setNegativeButton(R.string.delete_messages_dialog_negative, (di, i) -> getDeleteDialogNegativeClick().run())
        .create();
    // Any dismissal, including one after a button, goes to onDeleteDialogCancelled; the
    // deleteDialogShown flag tells the two apart.
    alert.setOnDismissListener((d) -> onDeleteDialogCancelled(d));
    alert.show();
    trackHelper.countDeleteMessages("delete_confirmation", "view");
    deleteDialogShown = true;
    trackHelper.countDeleteMessages("delete_button", "click");
  }

  /**
   * The negative button only clears deleteInProgress. The dismiss that follows finds
   * deleteDialogShown false and also counts a cancel.
   */
  private final Runnable getDeleteDialogNegativeClick() {
    return new Runnable() {
      @Override
      public void run() {
        deleteInProgress = false;
      }
    };
  }

  /**
   * Runs on every dismissal of the confirmation. Only a dismissal with no delete chosen clears
   * deleteInProgress and counts a cancel; the flag is reset either way for the next dialog.
   */
  private void onDeleteDialogCancelled(DialogInterface dialogInterface) {
    if(!deleteDialogShown){
      deleteInProgress = false;
      trackHelper.countDeleteMessages("delete_confirmation", "cancel");
    }
    deleteDialogShown = false;
  }

  /**
   * Dismiss handler for the long-click menu. Leaving the menu without choosing delete clears
   * deleteInProgress; choosing delete leaves it set for the confirmation.
   */
  private void onDeleteDialogDismissed(DialogInterface dialogInterface) {
    if(!deleteDialogShown){
      deleteInProgress = false;
      trackHelper.countDeleteMessages("delete_button", "dismiss");
    }
    deleteDialogShown = false;
  }

  /**
   * Schedule a refresh of the messages and clear the deleteInProgress flag
   * after the delay is complete.
   *
   * @param delayInMillis - the number of milliseconds to delay the reset
   */
  final void scheduleDelayedReset(int delayInMillis) {
    // The delay lets the item removal show before the full reload replaces the list.
    UIUtils.runOnUIThreadDelayed(this::onDelayedReset, delayInMillis);
  }

  private void onDelayedReset() {
    // The flag is cleared before reloading, because refreshMessages does nothing while it is set.
    deleteInProgress = false;
    refreshMessages();
    refreshUiAsync(false);
  }

  private void showJoinFailure() {
    // A hidden fragment shows no join failure; setUserVisibleHint retries the join when it becomes
    // visible.
    if (visibleToUser) {
      view.showJoinFailDialog();
    }
  }

  private void refreshUiAsync(boolean scrollToBottom) {
    if (getActivity() != null) {
      getActivity().runOnUiThread(() -> refreshUi(scrollToBottom));
    }
  }

  private void refreshUi(boolean scrollToBottom) {
    view.refreshUI(scrollToBottom);
  }

  private void scheduleHideProgress() {
    if (getActivity() != null && !progressAnimating) {
      getActivity().runOnUiThread(() -> hideProgressView());
    }
  }

  private void hideProgressView() {
    view.hideProgress();
  }

  private void scheduleShowProgress() {
    if (getActivity() != null) {
      getActivity().runOnUiThread(() -> showProgressView());
    }
  }

  private void showProgressView() {
    view.showProgress();
  }

  public boolean isStickersKeyboardShowing() {
    return stickersKeyboardShowing;
  }

  public void setStickersKeyboardShowing(boolean showing){
    stickersKeyboardShowing = showing;
  }

  public void setProgressAnimating(boolean isProgressAnimating) {
    progressAnimating = isProgressAnimating;
  }

  /**
   * Makes the next conversation load rebuild even an unchanged list.
   */
  public void resetCurrentMessages() {
    mCurrentMessages = null;
  }

  public void resetExpandedPresenter(){
    expandedPresenter = null;
  }

/*
 * Event handler methods for the ChatFragment
 */

  public void setFragmentListener(ChatFragmentListener listener) {
    fragmentListener = listener;
  }

  /**
   * During the FTUE the sticker keyboard stays open on focus changes, since the FTUE steps use it.
   */
  public void onFocusChangeChatMessage(){
    if(!inStickersFtue) {
      view.hideStickersKeyboard();
    }
  }

  /**
   * Opening the keyboard during the FTUE moves it to step_3; a second press closes the keyboard.
   */
  public void onStickersButtonClicked(){
    if (!stickersKeyboardShowing) {
      trackHelper.countStickersKeyboardClicked();
      if(inStickersFtue) {
        view.updateStickersFTUEInstruction();
        trackHelper.countStickersFTUE("step_3");
      }
      view.showStickersKeyboard();
    } else {
      view.hideStickersKeyboard();
    }
  }

  public void onStickersFTUEClose(){
    view.clearFTUE();
    trackHelper.countStickersFTUE("closed");
  }

  public void countStickersFTUE(String stickersFtueStep){
    trackHelper.countStickersFTUE(stickersFtueStep);
  }

  /**
   * Sends on Done or on an unspecified action. With a key event only the first ACTION_DOWN counts,
   * so holding Enter sends once. It returns true only when a send was attempted.
   */
  public boolean onEditorActionChatMessage(int actionId, KeyEvent event){
    if (event != null) {
      if (event.getAction() == KeyEvent.ACTION_DOWN) { // hard keyboard enter key
        if (event.getRepeatCount() == 0) { // ignore all repeat key events
          // Some keyboards don't set the action ID
          if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
            sendChat();
            return true;
          }
        }
      }
    } else {
      if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
        sendChat();
        return true;
      }
    }
    return false;
  }

  public void onBackButtonClicked(){
    // Ignored while the security menu is open.
    if (!securityMenuShowing) {
      stopTypingIndicator();
      view.hideSoftKeyboard();
      view.hideStickersKeyboard();
      view.onDelayedChatBackClicked();
    }
  }

  /**
   * Tapping the input closes the sticker keyboard, scrolls to the latest message, and ends a
   * running FTUE.
   */
  public void onChatEditViewClicked() {
    view.hideStickersKeyboard();
    view.smoothScrollToBottom();
    if(inStickersFtue){
      endStickersFTUE();
    }
  }

  public void onZChatBannerCloseClicked(){
    this.view.closeZChatBanner();
    trackHelper.countChatBanner("zconvo_chat", "closed");
    userCenter.getUserPreferences().markZChatBannerSeen();
  }

  /**
   * Panel types not listed give null.
   */
  public ChatRecyclerViewPresenter convertPanelDataToPresenter(ChatPanelData chatData) {

    switch (chatData.getChatPanelType()) {
      case YourChat:
        return new YourChatPresenter(chatData, this);
      case TheirChat:
        return new TheirChatPresenter(chatData, this);
      case Xpromo:
        return new XPromoPresenter(chatData, this);
      case DateTime:
        return new DateTimePresenter(chatData);
      case Typing:
        return new TypingPresenter(chatData);
      default:
        return null;
    }
  }


  @Override
  public void toggleShowStampsForPanel(BaseChatPresenter chatPresenter) {
    // if a expandedPanel data currently exists that is not the one being displayed
    // Remove's it's stamp.

    if (expandedPresenter != null && chatPresenter != this.expandedPresenter) {
      expandedPresenter.getData().toggleShowGameStamp();
      view.handleDataChange(expandedPresenter);
    }

    chatPresenter.getData().toggleShowGameStamp();
    view.handleDataChange(chatPresenter);
    this.expandedPresenter = (expandedPresenter == chatPresenter ? null : chatPresenter); // toggle off & on the same presentor (panel)
  }

  @Override
  public void resetPreviousContext() {
    // Turns off the one expanded stamp, if any, and forgets it.
    if (expandedPresenter != null) {
      expandedPresenter.getData().toggleShowGameStamp();
      view.handleDataChange(expandedPresenter);
      expandedPresenter = null;
    }
  }

  @Override
  public boolean linksEnabled() {
    return brandedSoloPlayActive;
  }

  @Override
  public boolean canGoToGame(long gameID) {
    return gameCenter.hasActiveGameInGamesList(gameID);
  }

  @Override
  public boolean isUsingZConversation() {
    return usingZConversation;
  }

  @Override
  public boolean isPreviousItemDateTime(BaseChatPresenter presenter) {
    int position = view.getIndexOfPresenter(presenter);
    return (position > 0 &&
        view.getPresenter(position - 1).getType() == ChatPanelType.DateTime);
  }

  @Override
  public boolean isPreviousItemSameType(BaseChatPresenter presenter) {
    int position = view.getIndexOfPresenter(presenter);
    return (position > 0 &&
        view.getPresenter(position - 1).getType() == presenter.getType());
  }

  @Override
  public void onChatGameStampClicked(BaseChatPresenter presenter) {
    // Needs a listener. On large landscape tablets the soft keyboard is also closed, since the
    // game opens beside the chat.
    if (fragmentListener != null) {
      fragmentListener.onChatGameStampClicked(presenter.getChatPanelData().getGWFGameId());

      // Hide the soft keyboard on large tablets in landscape
      if (app.isLargeTablet() && app.isLandscape()) {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
            .hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
      trackHelper.countFlowsChatContext(false);
    }
  }

  @Override
  public String getGameStampStringForGameId(long gameID, Date date, Context context) {
    String cacheKey = String.valueOf(gameID) + date.toString();
    if (this.gameStampCache.containsKey(cacheKey)) {
      return this.gameStampCache.get(cacheKey);
    }

    long moveCreator = -1;
    int moveCreatorPosition = -1;
    int points = 0;
    String moveCreatorName = "";
    String moveString = null;
    boolean createdByUs;
    Game game;
    long userID;

    try {
      // get the game, moves list, and filter them by date
      game = this.gameCenter.getGame(gameID);
      List<Move> moves = this.moveRepository.getMoves(gameID);
      List<Move> filteredMoves = new ArrayList<>();

      for (Move move : moves) {
        if (move.getCreatedAt().before(date)) {
          filteredMoves.add(move);
        }
      }

      userID = userCenter.getUserId();
      createdByUs = (game == null ? createdByUs = false : game.getCreatedByUserId() == userID); //matters in the case of no moves yet

      // The last move before the date gives both the creator and its index, which is used to pick
      // the matching simulation entry.
      if (filteredMoves.size() > 0) {
        // setup the user & names/movestring
        moveCreator = filteredMoves.get(filteredMoves.size() - 1).getUserId();
        moveCreatorPosition = filteredMoves.size() - 1;
        moveCreatorName = userCenter.getUser(moveCreator).getDisplayName();
      }

    }
    catch (Exception e) {
      return context.getResources().getString(R.string.chat_game_stamp_message_no_moves_yet);
    }

    // if the move is ours, set the moveCreatorName to YOU.
    if (moveCreator == userID) {
      // The user's own moves are credited to the localized "you" string.
      moveCreatorName = context.getResources().getString(R.string.chat_game_stamp_message_you);
    }
    try {
      // The word and points come from the simulated move at the last filtered move's position;
      // both lists are in move index order, so it is the move before the date.
      List<MoveGameSimulation> sims = moveRepository.getMovesForGameSimulation(gameID);
      // The bounds check leaves moveString null when there are no earlier moves or no simulation
      // entry at that index, which falls through to the no-moves branches.
      if (moveCreatorPosition >= 0 && moveCreatorPosition < sims.size()) {
        // actually build the string...
        MoveGameSimulation sim = sims.get(moveCreatorPosition);
        moveString = sim.wordPlayed();
        points = sim.points();
      }
    } catch (GameNotFoundException e) {
      //ignored
    }

    StringBuilder sb = new StringBuilder();

    // If we have a moveString
    if (moveString != null) {
      // Swaps and passes are shown without points; any other word is shown with the simulated
      // points.
      if (moveString.equals("Swapped") || moveString.equals("Passed")) { // Do NOT show points
        sb.append(context.getResources().getString(R.string.chat_game_stamp_message_swapped, moveCreatorName, moveString));
      } else { // Show me the points!
        sb.append(context.getResources().getString(R.string.chat_game_stamp_message_played, moveCreatorName, moveString, points));
      }
    } else if (createdByUs) {
      sb.append(context.getResources().getString(R.string.chat_game_stamp_message_no_moves_yet));
    } else {
      String creatorName;
      // A creator who cannot be loaded is shown as the localized "they".
      try {
        User creator = userCenter.getUser(game.getCreatedByUserId());
        creatorName = creator.getDisplayName();
      } catch (UserNotFoundException e) {
        creatorName = context.getResources().getString(R.string.chat_game_stamp_message_they);
      }
      sb.append(context.getResources().getString(R.string.chat_game_stamp_message_no_moves_yet_them, creatorName));
    }

    if (canGoToGame(gameID)) {
      sb.append(context.getResources().getString(R.string.chat_game_stamp_message_goto_game));
    }

    this.gameStampCache.put(cacheKey, sb.toString());

    return sb.toString();
  }

  @Override
  public void onChatMessageLongClicked(BaseChatPresenter presenter) {

    // Sets deleteInProgress before opening the menu, so a second long click and any list refreshes
    // wait until a dialog handler or the delayed reset clears it.
    if(!deleteInProgress) {
      deleteInProgress = true;

      AlertDialog alert = new AlertDialog.Builder(getActivity(), 5)
          .setTitle(getActivity().getResources().getString(R.string.delete_messages_menu_title))
          .setItems(
              new CharSequence[]{
                  getActivity().getResources().getString(R.string.delete_messages_menu_delete_option)
              },
              (dialog, index) -> showDeleteConfirmation(presenter, dialog, index))
          .create();
      alert.setOnDismissListener((d) -> onDeleteDialogDismissed(d));
      alert.show();
      trackHelper.countDeleteMessages("delete_button", "view");
    }
  }

}
