/*
 * Shows the chat screen for the current game, in one of two modes picked in setupGame: a per-game
 * chat read through chatCenter, or a conversation read through conversationCenter when
 * isZConversation is true. Lifecycle calls and EventBus events both lead to buildList. It rebuilds
 * the shared panels list off the view, then swaps it into ChatAdapter through a UI-thread
 * runnable. refreshUI then updates the header, footer, banners and invitation text. For
 * conversations, firstCachedMessageId and lastCachedMessageId mark the range of message ids
 * already seen. fetchInProgress lets only one fetch run at a time. Polling runs only while
 * Words2ZoomController reports it is unavailable. onCreate must inject and register events before
 * onCreateView reads the injected fields, and onResume/onPause add and remove the observers and
 * polling in pairs.
 */
package com.meldelix.words2.chat.ui;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.Constants;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivityNavigator;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chat.data.ChatMessage;
import com.meldelix.words2.chat.data.ChatMessageNotFoundException;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.ui.chat.stickers.StickersManager;
import com.meldelix.words2.chatmute.data.ChatMuteRepository;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.common.olddialogs.NewAlertDialogFragment;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;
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
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.wwf3.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.words2.playersafety.domain.BlockChatManager;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenterFactory;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * The fragment is its own click, key, scroll, editor-action, event-bus, adapter and game-observer
 * listener, so most input reaches the handlers below directly.
 */
public class ChatFragment
        extends Words2UXBaseFragment
        implements View.OnClickListener, View.OnKeyListener, AbsListView.OnScrollListener, TextView.OnEditorActionListener, EventBus.IEventHandler, ChatAdapter.ChatAdapterListener, ChatFragmentView, IGameCenterObserver {
    private static final String LOG_TAG = "ChatFragment";

    @Inject
    Words2Application app;

    @Inject
    Words2UXActivityNavigator activityNavigator;

    @Inject
    EventBus eventBus;

    @Inject
    ILocalStorage localStorage;

    @Inject
    BrandedSoloPlayManager brandedSoloPlayManager;

    @Inject
    IChatCenter chatCenter;

    @Inject
    StickersManager stickersManager;

    @Inject
    ChatMuteRepository chatMuteRepository;

    @Inject
    ChatMuteEOSConfig chatMuteEosConfig;

    @Inject
    ConfirmationDialogNavigator confirmationDialogNavigator;

    @Inject
    ConversationCenter conversationCenter;

    @Inject
    ExceptionLogger exceptionLogger;

    @Inject
    GameCenter gameCenter;

    @Inject
    GameObservers gameObservers;

    @Inject
    CreateGameAgainstUserNavigator createGameNavigator;

    @Inject
    BlockChatManager blockChatManager;

    @Inject
    SecurityMenuDialogPresenterFactory securityMenuPresenterFactory;

    @Inject
    Words2UserCenter userCenter;

    ListView chatList;
    EditText messageInput;
    ChatAdapter chatAdapter;
    ImageView stickerButton;
    LinearLayout stickersContainer;
    long gameId;
    Handler typingHandler;
    /**
     * A single typing panel instance is reused. Whether it is showing is decided by
     * panels.contains(typingPanel), so it must never be replaced by a new object.
     */
    ChatPanelData typingPanel = new ChatPanelData(ChatPanelType.Typing);
    /**
     * The date header that addOrRefreshTypingPanel may add in front of the typing panel.
     * removeTypingPanel takes it out again together with the typing panel.
     */
    ChatPanelData dateTimePanel = null;
    /**
     * Time of the last date header added during a build. Each build resets it to null, so the
     * first message always gets a header.
     */
    Date lastPanelDate = null;
    /**
     * Chooses between the conversationCenter path (true) and the chatCenter per-game path (false).
     * It is reassigned on every setupGame call.
     */
    boolean isZConversation = false;
    private long opponentUserId;
    private Handler pollingHandler;
    private Runnable pollingRunnable;
    private ChatFragmentListener listener;
    protected HeaderWithBack header;
    private long lastTypingIndicatorTime;
    /**
     * Records which kind of fetch is in flight, so the GET_CONVERSATIONS_COMPLETED handler can
     * tell an older-page fetch from a latest-messages fetch.
     */
    private FetchType fetchType;
    /**
     * The opponent's meldelixAccountId, read in setupGame. 0 means not known, and joinConversation
     * rejects it with an error dialog.
     */
    private long meldelixAccountId;
    /**
     * Built from meldelixAccountId through ConversationUtils. It is null until setupGame runs in
     * conversation mode.
     */
    private String conversationId;
    private boolean conversationJoined;
    private boolean joiningConversation = false;
    /**
     * Lowest cached message id. Integer.MAX_VALUE means nothing is cached yet, so any non-negative
     * id replaces it.
     */
    private int firstCachedMessageId;
    /**
     * Highest cached message id. -1 means nothing is cached yet, so fetchLatestMessages then
     * starts from id 0.
     */
    private int lastCachedMessageId;
    /**
     * The same list instance is handed to ChatAdapter. Its contents are cleared and refilled in
     * place, never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private final List<ChatPanelData> panels = new ArrayList<>();
    private Button sendButton;
    private View stickersFtueLayout;
    private View stickersFtueClose;
    private TextView invitationMessage;
    private TextView safetyMessage;
    private View messageFooter;
    ViewGroup chatBanner;
    private TextView chatBannerText;
    private View chatBannerClose;
    /**
     * Messages used for the previous conversation build. buildListForZConversations compares
     * against them to skip rebuilds when nothing changed.
     */
    private List<Message> lastMessages;
    private FrameLayout rematchButtonContainer;
    private Button rematchButton;
    private GridView stickersKeyboard;
    boolean securityMenuShowing = false;
    private SecurityMenuDialogPresenter securityMenuPresenter;
    private View channelClosedView;
    private View overlay;
    /**
     * Set while a delete menu, confirmation or delete animation is in progress. buildList returns
     * early meanwhile, so the views being animated are not swapped out.
     */
    boolean messageActionInProgress;
    /**
     * Makes the next buildListForZConversations rebuild even when its unchanged check would skip.
     * That method clears it again.
     */
    boolean forceRefresh;
    /**
     * Armed by reaching the bottom of the list or by refreshFromCache, and consumed by each
     * older-messages fetch started in onScroll.
     */
    private boolean scrollLoadEnabled;
    /**
     * True when the loaded message count is greater than the number of deleted ids. It feeds the
     * security menu and the chat banner check.
     */
    private boolean moreMessagesAvailable;
    private boolean morePreviousAvailable = true;
    /**
     * Atomic, so compareAndSet lets only one conversation fetch start. The GET_CONVERSATIONS_*
     * handlers clear it.
     */
    private AtomicBoolean fetchInProgress = new AtomicBoolean(false);
    private ViewGroup loadingLayout;
    /**
     * True from the start to the end of the push-down animation, so hideLoadingIndicator does not
     * start it a second time.
     */
    private boolean loadingAnimationRunning;
    private Words2ProgressView progressView;
    private Animation pullUpAnimation;
    private Animation pushDownAnimation;
    /**
     * Set in setupGame for per-game chats. The next APP_ON_CHATWINDOW event shows the gwf banner
     * once and clears it.
     */
    private boolean gwfBannerPending = false;
    View gwfBanner;
    View stickersFtueInstructionLayout;
    View stickersFtueArrow;
    TextView stickersFtueInstructionText;
    private View stickersFtueInstructionClose;
    /**
     * True only when onCreateView found the FTUE views. Every FTUE path depends on this, which
     * keeps those view fields non-null whenever they are used.
     */
    private boolean stickersFtueEnabled = false;
    /**
     * True while the stickers FTUE animation or instructions are on screen. Pending animation
     * callbacks check it and stop once it is cleared.
     */
    boolean stickersFtueActive = false;
    /**
     * Computed in setupGame from the sticker settings and game state. APP_ON_CHATWINDOW starts the
     * FTUE when it is set and then clears it.
     */
    private boolean stickersFtueNeeded = false;
    /**
     * Set when a text or sticker send starts and cleared by allowFurtherMessages on success or
     * failure. While set, new sends are ignored.
     */
    private boolean sendInProgress;
    boolean unusedFlag;
    boolean stickersKeyboardShowing;
    private boolean chatBlocked;

    private float headerTitleFont;
    private float headerTitleFontSmall;
    private View securityMenuBar;
    /**
     * Index 0 is the whole FTUE layout and the last index is the closing text. stickerScales below
     * gives the target scale for the view at the same index.
     */
    private View[] stickersFtueViews;
    private float[] stickerScales;

    private TextView viewUnavailable;
    /**
     * Set in onResume. onPause subtracts it from the current time to report time spent on the chat
     * screen.
     */
    private long resumeTimeMillis;
    /**
     * Ensures the chat-mute banner view is counted once. Until it is counted, refreshUI
     * re-evaluates whether the banner may show.
     */
    private boolean chatBannerViewCounted;
    private boolean chatMuteBannerShown;

    /**
     * Starts true, so a fragment never given a visibility hint behaves as visible.
     */
    private boolean isVisibleToUser = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerTitleFont = getContext().getResources().getInteger(R.integer.chat_header_name_font);
        headerTitleFontSmall = getContext().getResources().getInteger(R.integer.chat_header_name_font_small);

        // Injection must happen before any injected field is used, starting with userCenter on the
        // next line.
        W2ComponentProvider.get().newChatDxComponent(new ChatDxModule(this)).inject(this);

        // With no current user, tablets log the problem and carry on, while other devices fail
        // fast with an exception.
        if (!userCenter.hasUser()) {
            if (app.isTablet()) {
                app.caughtException(new Throwable("Chat fragment needs a user. On tablet so catching exception."));
            } else {
                throw new IllegalStateException("Must have current user to show Chat Activity");
            }
        }

        // Puts the conversation ids and message-id range back to their sentinel values before any
        // event can arrive.
        resetConversationState();

        // These registrations last for the fragment's whole life and are removed in onDestroy.
        // ZOOM_CLIENT_CONNECTIVITY_CHANGED is instead registered per resume.
        eventBus.registerEvent(Event.Type.SEND_CONVERSATION_MESSAGE_COMPLETED, this);
        eventBus.registerEvent(Event.Type.SEND_CONVERSATION_MESSAGE_FAILED, this);
        eventBus.registerEvent(Event.Type.SEND_CONVERSATION_STICKER_COMPLETED, this);
        eventBus.registerEvent(Event.Type.SEND_CONVERSATION_STICKER_FAILED, this);
        eventBus.registerEvent(Event.Type.GET_CONVERSATIONS_COMPLETED, this);
        eventBus.registerEvent(Event.Type.GET_CONVERSATIONS_FAILED, this);
        eventBus.registerEvent(Event.Type.JOIN_CONVERSATION_COMPLETED, this);
        eventBus.registerEvent(Event.Type.JOIN_CONVERSATION_FAILED, this);
        eventBus.registerEvent(Event.Type.CONVERSATION_NEW_MSG_RECEIVED, this);
        eventBus.registerEvent(Event.Type.ZOOM_CLIENT_STARTED_TYPING, this);
        eventBus.registerEvent(Event.Type.ZOOM_CLIENT_FINISHED_TYPING, this);
        eventBus.registerEvent(Event.Type.APP_ON_CHATWINDOW, this);
        eventBus.registerEvent(Event.Type.APP_OFF_CHATWINDOW, this);
        eventBus.registerEvent(Event.Type.MUTE_USER_COMPLETED, this);
        eventBus.registerEvent(Event.Type.MUTE_USER_FAILED, this);
        eventBus.registerEvent(Event.Type.UNMUTE_USER_COMPLETED, this);
        eventBus.registerEvent(Event.Type.UNMUTE_USER_FAILED, this);

        // Created on the thread running onCreate, so the typing-panel removal runnable later runs
        // on that same thread.
        typingHandler = new Handler();
    }

    /**
     * The event parameter is the conversation id in conversation mode and the game id otherwise.
     * The APP_ON_CHATWINDOW dispatches in this class always pass conversationId.
     */
    private void notifyChatWindowOff() {
        if (isZConversation) {
            eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.APP_OFF_CHATWINDOW, conversationId));
        } else {
            eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.APP_OFF_CHATWINDOW, gameId));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Announces that the chat window is gone before the handler is deregistered, so other
        // listeners are told even though this fragment stops listening.
        notifyChatWindowOff();
        eventBus.deregisterHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_chat, container, false);
        // The root view sends its clicks to onClick, where an unmatched id simply falls through to
        // the default case.
        v.setOnClickListener(this);

        invitationMessage = (TextView) v.findViewById(R.id.chat_invitation_message);
        invitationMessage.setVisibility(View.VISIBLE);

        safetyMessage = (TextView) v.findViewById(R.id.chat_safety_message);

        viewUnavailable = (TextView) v.findViewById(R.id.chat_view_unavailable);

        sendButton = (Button) v.findViewById(R.id.chat_view_send);
        sendButton.setOnClickListener(this);
        // Disabled until the TextWatcher below sees at least one character.
        sendButton.setEnabled(false);
        messageFooter = v.findViewById(R.id.chat_view_footer_chat);
        rematchButtonContainer = (FrameLayout) v.findViewById(R.id.chat_rematch_button);
        rematchButton = (Button) v.findViewById(R.id.rematch_button);

        loadingLayout = (ViewGroup) v.findViewById(R.id.layout_chat_loading);
        progressView = (Words2ProgressView) v.findViewById(R.id.progressbar_chat_loading);
        pullUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pull_up_from_bottom);
        pushDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_out_to_bottom);
        // Each loading-indicator hide ends here. The views are set to GONE only after the
        // slide-out finishes, and loadingAnimationRunning brackets the run.
        pushDownAnimation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                loadingAnimationRunning = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }

                loadingAnimationRunning = false;
            }
        });

        messageInput = (EditText) messageFooter.findViewById(R.id.chat_view_message);
        messageInput.setOnEditorActionListener(this);
        messageInput.setOnClickListener(this);
        // Enter pressed in the message field inserts a newline and consumes the key, so it does
        // not trigger a send.
        messageInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN
                    && keyCode == KeyEvent.KEYCODE_ENTER) {
                    messageInput.append("\n");
                    return true;
                }
                return false;
            }
        });

        // Any focus change in the input closes the sticker keyboard, except during the FTUE, where
        // the FTUE itself drives the sticker keyboard.
        messageInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!stickersFtueActive) {
                    hideStickersKeyboard();
                }
            }
        });

        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text disables Send, and any text enables it.
                sendButton.setEnabled(editable.length() > 0);

                if (editable.length() > 0) {
                    // Resend the typing indicator at most every half inactivity timeout
                    if (Words2Config.isTypingIndicatorEnabled() && Words2ZoomController.getInstance().isAvailable() &&
                            System.currentTimeMillis() > lastTypingIndicatorTime + Words2Config.getTypingIndicatorInactivityTimeout() * 500L) {
                        // The timeout is in seconds, so multiplying by 500 gives half of it in
                        // milliseconds. A 10-second timeout allows at most one "typing" message
                        // per 5000 ms.
                        Words2ZoomController.getInstance().sendTypingIndicatorMessage(meldelixAccountId, conversationId, true);
                        lastTypingIndicatorTime = System.currentTimeMillis();
                    }
                } else if (editable.length() == 0) {
                    // Clearing the field sends an explicit stop, rather than waiting for the other
                    // side's inactivity timeout.
                    sendTypingStopped();
                }
            }
        });

        // The adapter reads the same panels list that buildList refills.
        chatAdapter = new ChatAdapter(getActivity(), panels, this);
        lastMessages = null;
        chatList = (ListView) v.findViewById(R.id.chat_view_list);
        chatList.setDividerHeight(0);
        // Rows stack from the bottom so the newest message sits next to the input footer.
        chatList.setStackFromBottom(true);
        chatList.setFocusable(false);
        chatList.setAdapter(chatAdapter);
        chatList.setOnScrollListener(this);

        // Runs before setupGame has set gameId, so it reflects whatever gameId holds at this
        // point. updateGame refreshes it later.
        updateEmptyState();

        header = (HeaderWithBack) v.findViewById(R.id.chatheader);

        // Main Header height override

        if (!app.isTablet()) {
            header.setHeaderSmall();
        } else {
            // Tablets size the header to the side-menu width plus 3dp. Other devices use the small
            // header.
            header.setHeaderHeight(com.meldelix.words2.ui.common.Words2UXMetrics.sideMenuWidth + com.meldelix.words2.ui.common.Words2UXMetrics.size3dp);
            header.setBackButtonResource(R.drawable.icon_back_states);
        }

        header.setBackButtonVisible(View.VISIBLE);
        header.setCloseButtonVisible(View.VISIBLE);
        // Both icons go to the same close-button case in onClick, which opens the security menu.
        header.setCloseButtonResource(chatMuteEosConfig.isChatMuteEnabled() ? R.drawable.icon_settings_chat_states : R.drawable.icon_more_states);
        header.setOnClickListener(this);
        customizeHeader();

        // Updates the chat view
        if (gameCenter.hasCurrentGame()) {
            try {
                // updateGame(false) calls setupGame, which sets opponentUserId and gameId. The
                // rematch data and block check below read opponentUserId, so this must run first.
                updateGame(false);
            } catch (ModelObjectNotFoundException e) {
                app.caughtException(e);
            }
        }

        try {
            User currentUser = userCenter.getUser();
            GameLanguage language = currentUser.getSupportedDefaultGameLanguage();
            // The opponent id is captured here once. A later setupGame with another opponent does
            // not change what the rematch button creates.
            final CreateGameAgainstUserData createGameData = CreateGameAgainstUserData.create(opponentUserId, GameCreateType.RematchChatScreen, language, "chat_rematch");
            rematchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createGameNavigator.execute(createGameData);
                }
            });
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(new Exception("User(you) not found!"));
        }

        stickerButton = (ImageView) v.findViewById(R.id.button_sticker);
        // Hidden by default. setupGame or setChatBlocked show it for conversation chats when
        // stickers are available.
        stickerButton.setVisibility(View.GONE);
        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickersKeyboardShowing) {
                    hideStickersKeyboard();
                } else {
                    showStickersKeyboard();
                }
            }
        });

        stickersKeyboard = (GridView) v.findViewById(R.id.view_stickers_keyboard);
        stickersContainer = (LinearLayout) v.findViewById(R.id.view_stickers_container);
        stickersContainer.setVisibility(View.GONE);
        // Posts the keyboard setup. stickersKeyboardShowing is then forced to false to match the
        // hidden container.
        updateStickersKeyboard();
        stickersKeyboardShowing = false;

        chatBanner = (ViewGroup) v.findViewById(R.id.z_chat_banner_layout);
        chatBanner.setVisibility(View.GONE);
        chatBannerText = (TextView) v.findViewById(R.id.z_chat_banner_text);
        if (app.isLandscape()) {
            // The landscape text size is applied once here. updateChatBannerTextSize reapplies it
            // only while the banner is visible.
            chatBannerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.persistent_chat_banner_text_size_landscape));
        }
        chatBannerClose = v.findViewById(R.id.z_chat_banner_close);
        chatBannerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing the banner marks it seen, so setupGame will not show it again.
                userCenter.getUserPreferences().markZChatBannerSeen();
                chatBanner.setVisibility(View.GONE);
            }
        });

        gwfBanner = v.findViewById(R.id.gwf_banner);
        gwfBanner.setVisibility(View.GONE);

        // The FTUE views are looked up only when stickers are on and the FTUE is unseen. With the
        // chat_ftues_disabled resource set, it is marked seen instead and never runs.
        if (Words2Config.isStickersEnabled() && !userCenter.getUserPreferences().hasSeenStickersFTUE()) {
            if (getResources().getBoolean(R.bool.chat_ftues_disabled)) {
                userCenter.getUserPreferences().markStickersFTUESeen();
            } else {
                stickersFtueLayout = v.findViewById(R.id.stickers_ftue_layout);
                stickersFtueClose = v.findViewById(R.id.stickers_ftue_layout_close);
                stickersFtueClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishStickersFtue();
                    }
                });

                // The order matters: animateStickersFtueStep walks these indices in turn, and the
                // last one is animated separately when the FTUE starts.
                stickersFtueViews = new View[]{
                        stickersFtueLayout,
                        v.findViewById(R.id.stickers_ftue_text_introducing),
                        v.findViewById(R.id.stickers_ftue_image_center),
                        v.findViewById(R.id.stickers_ftue_image_left),
                        v.findViewById(R.id.stickers_ftue_image_right),
                        v.findViewById(R.id.stickers_ftue_text_now)
                };
                // Target scale per view, by index. The centre image grows to 1.6 times, the side
                // images to 1.2 times, and the rest stay at their size.
                stickerScales = new float[] {1.0f, 1.0f, 1.6f, 1.2f, 1.2f, 1.0f};

                stickersFtueInstructionLayout = v.findViewById(R.id.stickers_ftue_instruction_layout);
                stickersFtueInstructionText = (TextView) v.findViewById(R.id.stickers_ftue_instruction_text);
                stickersFtueInstructionClose = v.findViewById(R.id.stickers_ftue_instruction_close);
                stickersFtueInstructionClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishStickersFtue();
                    }
                });
                stickersFtueArrow = v.findViewById(R.id.stickers_ftue_instruction_arrow);

                stickersFtueEnabled = true;
            }
        }

        securityMenuBar = v.findViewById(R.id.tablet_security_menu_bar);
        securityMenuBar.setOnClickListener(this);

        overlay = v.findViewById(R.id.chat_overlay);
        channelClosedView = v.findViewById(R.id.chat_channel_closed);

        // Opening the chat with a blocked or blocking opponent shows the closed-channel overlay
        // and keeps the soft keyboard hidden.
        if (userCenter.isBlockingOrBlockedByUser(opponentUserId)) {
            setChatBlocked(true);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        return v;
    }

    @Override
    public void updateStickersKeyboard() {
        if (stickersKeyboard != null) {
            // Posting runs the adapter setup on the GridView's UI queue. The null check covers
            // calls made before onCreateView has found the grid.
            stickersKeyboard.post(this::setupStickersKeyboard);
        }
    }

    /**
     * Rebuilds the adapter from stickersManager's current drawables. A tap maps its grid position
     * back to a sticker name and is ignored while a send is pending.
     */
    private void setupStickersKeyboard() {
        final StickersKeyboardAdapter stickerKeyboardAdapter = new StickersKeyboardAdapter(getContext(), stickersManager.getAllStickerKeyboardDrawables());
        stickersKeyboard.setAdapter(stickerKeyboardAdapter);
        stickersKeyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (!sendInProgress) {
                    sendSticker(stickersManager.getStickerNameFromPosition(position));
                }
            }
        });
    }

    /**
     * Animates one FTUE view in, and its end callback starts the next index. With six views, steps
     * 0–3 chain onward and step 4 starts the fade-out. View 5 is animated by the APP_ON_CHATWINDOW
     * handler. Every callback first checks stickersFtueActive, so finishStickersFtue stops the
     * chain.
     */
    private void animateStickersFtueStep(final int step) {
        W2AnimationUtils.SimpleAnimatorListener listener = new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                stickersFtueViews[step].setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (!stickersFtueActive) {
                    return;
                }

                if (step < stickersFtueViews.length - 2) {
                    // Animate the next step
                    animateStickersFtueStep(step + 1);
                } else {
                    // Fade out the whole thing

                    for (int i = 1, m = stickersFtueViews.length; i < m; i++) {
                        // Views 1 to the end fade out after a 1000 ms pause. The layout at index 0
                        // is moved rather than faded.
                        stickersFtueViews[i].animate().alpha(0.0f).setStartDelay(1000).setDuration(400).setListener(null).start();
                    }

                    W2AnimationUtils.SimpleAnimatorListener stickersFtueListener = new W2AnimationUtils.SimpleAnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (!stickersFtueActive) {
                                return;
                            }

                            // Setup first view for instruction
                            stickersFtueInstructionLayout.setX(-stickersFtueInstructionLayout.getWidth() + stickerButton.getWidth());
                            stickersFtueInstructionLayout.setVisibility(View.VISIBLE);
                            stickersFtueInstructionLayout.animate().translationX(stickerButton.getWidth()).setDuration(400).setListener(null).setInterpolator(new DecelerateInterpolator()).start();
                            stickersFtueArrow.setVisibility(View.VISIBLE);
                            stickersFtueArrow.setRotation(0.0f);
                            stickersFtueArrow.setTranslationX(0.0f);
                            stickersFtueArrow.setTranslationY(0.0f);
                            stickersFtueArrow.animate().translationX(0).setDuration(400).setInterpolator(new DecelerateInterpolator(1.3f)).start();
                            // The input was disabled when the FTUE started. It is enabled again
                            // here so the instruction stage can be dismissed by tapping it.
                            messageInput.setEnabled(true);
                            messageInput.setFocusable(true);
                            stickersFtueInstructionClose.setVisibility(View.VISIBLE);
                            stickersFtueInstructionClose.setAlpha(0.0f);
                            stickersFtueInstructionClose.animate().alpha(1.0f).setDuration(400).setListener(null);
                        }
                    };

                    // Starts 1400 ms after this point, so the fade-outs above (1000 ms delay, 400
                    // ms long) finish first. The layout rises by the footer's height, and its end
                    // listener shows the instructions.
                    stickersFtueLayout.animate().setListener(stickersFtueListener).translationYBy(-messageFooter.getHeight()).setDuration(400).setStartDelay(1400).setInterpolator(new DecelerateInterpolator()).start();
                    Words2ZTrackHelper.getInstance().countStickersFTUE("step_2");
                }
            }
        };

        // Animate current view
        stickersFtueViews[step].animate().alpha(1.0f).scaleX(stickerScales[step]).scaleY(stickerScales[step]).setInterpolator(new OvershootInterpolator()).setDuration(400).setListener(listener).start();
    }

    /**
     * Ends the FTUE from any stage. It restores the input and the click listener removed at FTUE
     * start, cancels running animations so their callbacks see the cleared flag, and marks the
     * FTUE seen so setupGame will not request it again.
     */
    final void finishStickersFtue() {
        messageInput.setEnabled(true);
        messageInput.setFocusable(true);
        messageInput.setFocusableInTouchMode(true);
        messageInput.setOnClickListener(this);
        stickersFtueActive = false;
        stickersFtueLayout.animate().cancel();
        stickersFtueInstructionLayout.animate().cancel();
        stickersFtueArrow.animate().cancel();
        stickersFtueLayout.setVisibility(View.GONE);
        stickersFtueClose.setVisibility(View.GONE);
        stickersFtueInstructionLayout.setVisibility(View.GONE);
        stickersFtueArrow.setVisibility(View.GONE);

        header.setAvatarVisibility(View.VISIBLE);
        userCenter.getUserPreferences().markStickersFTUESeen();
    }

    private void showStickersKeyboard() {
        // During the FTUE, opening the sticker keyboard moves the instruction to its second text
        // and hides the arrow.
        if (stickersFtueActive) {
            stickersFtueInstructionText.setText(getResources().getString(R.string.stickers_ftue_instruction_two));
            stickersFtueArrow.setVisibility(View.GONE);
            Words2ZTrackHelper.getInstance().countStickersFTUE("step_3");
        }
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(messageInput.getWindowToken(), 0);
        // Give the soft keyboard time to close before showing the stickers
        UIUtils.runOnUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 100 ms after the soft-keyboard hide request, as the existing comment
                // explains. stickersKeyboardShowing flips only when the container actually
                // appears.
                stickersContainer.setVisibility(View.VISIBLE);
                stickersKeyboardShowing = true;
            }
        }, 100L);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The hosting activity must implement ChatFragmentListener. setListener can later
            // replace it.
            listener = (ChatFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ChatFragmentListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Observers and the connectivity event are added here and removed in onPause, so they are
        // live only while the fragment is resumed.
        gameObservers.addObserver(this);
        eventBus.registerEvent(Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED, this);

        // Poll for messages while Zoom is not available
        if (!Words2ZoomController.getInstance().isAvailable()) {
            // While Words2ZoomController is unavailable, polling stands in for pushed messages.
            // The connectivity event toggles this later.
            startPolling();
        }
        // The no-argument updateGame rebuilds the list and refreshes the UI from the current
        // gameId, without calling setupGame.
        updateGame();

        resumeTimeMillis = System.currentTimeMillis();

        // Keep the soft keyboard hidden while the stickers FTUE or keyboard is up
        if (stickersFtueNeeded || stickersKeyboardShowing) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        if (isVisibleToUser) {
            // This fragment also handles this event. That starts a pending stickers FTUE, shows a
            // pending gwf banner and syncs the block overlay.
            eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.APP_ON_CHATWINDOW, conversationId));
        }

        if (BlockUsersManager.getInstance().isUserBlocked(this.opponentUserId)) {
            // A blocked opponent hands control to activityNavigator right after resuming.
            activityNavigator.execute(0);
            return;
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        gameObservers.removeObserver(this);
        eventBus.deregisterEvent(Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED, this);

        // Polling stops on every pause even if it was never started, because stopPolling only
        // removes callbacks.
        stopPolling();
        notifyChatWindowOff();

        if (securityMenuShowing) {
            if (securityMenuPresenter != null) {
                securityMenuPresenter.close();
            }
        }

        Words2ZTrackHelper trackHelper = Words2ZTrackHelper.getInstance();
        // Adds the time since onResume to the chat-screen session time.
        trackHelper.sessionTimeAdd("time_in_chat_screen", System.currentTimeMillis() - resumeTimeMillis);
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // Hints that arrive before the view exists are ignored, and isVisibleToUser keeps its
        // earlier value.
        if (getView() == null) {
            return;
        }

        isVisibleToUser = isVisible;

        if (isVisibleToUser) {
            if (isZConversation) {
                // On becoming visible, a conversation chat joins once, and later showings only
                // refresh the cached range and fetch newer messages.
                if(!conversationJoined) {
                    joinConversation(meldelixAccountId);
                } else {
                    updateCachedConversationInfo();
                }
            } else {
                try {
                    // For per-game chats, the game and opponent are reapplied and messages marked
                    // read. A missing game, user or message makes both steps quietly do nothing.
                    this.updateGame(false);
                    chatCenter.markChatMessagesRead(gameId);
                } catch (GameNotFoundException gnf) {
                } catch (UserNotFoundException unf) {
                } catch (ChatMessageNotFoundException cmnf) {
                }
            }
            eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.APP_ON_CHATWINDOW, conversationId));
        } else {
            notifyChatWindowOff();
        }
    }

    /**
     * Clears the conversation identity and message-id range. With scrollLoadEnabled false, no
     * older-page fetch can start until a refresh re-arms it.
     */
    private void resetConversationState() {
        conversationId = null;
        meldelixAccountId = 0;
        firstCachedMessageId = Integer.MAX_VALUE;
        lastCachedMessageId = -1;
        conversationJoined = false;
        joiningConversation = false;
        scrollLoadEnabled = false;
    }

    @Override
    public void setListener(ChatFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Returns a short status line for the current game: whose move it is while the game runs, or
     * the result once it is over. An unmatched end state or a missing game gives an empty string.
     */
    public String getStatus() {
        try {
            IGameManager gameManager = gameCenter.getCurrentGameManager();
            Context context = getContext();
            if (!gameManager.isGameOver()) {
                if (gameManager.isYourTurn()) {
                    return context.getString(R.string.chat_view_game_status_move_user);
                }
                return context.getString(R.string.chat_view_game_status_move_opponent);
            }
            GameDisplayState displayState = gameManager.getGameDisplayState();
            switch (displayState) {
                case INVITE_DECLINED_USER:
                    return context.getString(R.string.chat_view_game_status_invite_declined);
                case WON_USER:
                case RESIGNED_OPPONENT:
                    return context.getString(R.string.chat_view_game_status_won_user);
                case WON_OPPONENT:
                case RESIGNED_USER:
                    return context.getString(R.string.chat_view_game_status_won_opponent);
                case DRAW:
                    return context.getString(R.string.chat_view_game_status_draw);
                default:
                    break;
            }
            return "";
        } catch (GameNotFoundException e) {
            return "";
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.chat_view_send:
                sendCurrentMessage();
                break;
            case R.id.avatarview:
                // While the security menu is open, avatar, menu and back taps are ignored.
                if (securityMenuShowing) {
                    break;
                }
                listener.onAvatarClicked(-1L, opponentUserId);
                break;
            case R.id.button_headerwithback_close:
            case R.id.tablet_security_menu_bar:
                if (securityMenuShowing) {
                    break;
                }
                if (this.getActivity() == null) {
                    break;
                }
                if (!isAdded()) {
                    break;
                }

                User opponent = null;
                try {
                    opponent = userCenter.getUser(opponentUserId);
                } catch (UserNotFoundException e) {
                    // handled below
                }

                if (opponent == null) {
                    break;
                }

                // The boolean arguments are passed by position. The fifth is true when no more
                // messages are available or the adapter is empty.
                securityMenuPresenter = securityMenuPresenterFactory.create(
                        true,
                        opponent.getName(),
                        opponentUserId,
                        Words2Config.isDeleteAllMessagesEnabled(),
                        !moreMessagesAvailable || chatAdapter == null || chatAdapter.getCount() <= 0,
                        brandedSoloPlayManager.isKnownBrandSoloPlayBotId(opponentUserId),
                        BlockUsersManager.getInstance().isUserBlocked(opponentUserId),
                        false,
                        chatMuteEosConfig.isChatMuteEnabled() && conversationCenter.doesZConversationExistWithOpponent(opponent),
                        getString(R.string.chat_security_menu_title),
                        activityNavigator,
                        new SecurityMenuDialogPresenter.SimpleSecurityMenuDialogResultCallback() {
                            @Override
                            public void onDialogClosed() {
                                securityMenuShowing = false;
                            }
                        });
                // The flag comes from show()'s result, and onDialogClosed clears it. A menu that
                // failed to show does not lock out later taps.
                securityMenuShowing = securityMenuPresenter.show(getActivity());

                Words2ZTrackHelper trackHelper = Words2ZTrackHelper.getInstance();
                trackHelper.countFlowsSecurityMenu(true);
                break;
            case R.id.button_headerwithback_back:
                if (securityMenuShowing) {
                    break;
                }
                sendTypingStopped();
                hideSoftKeyboard();
                hideStickersKeyboard();
                if (getView() != null) {
                    // Typing is stopped and both keyboards closed first. The 250 ms delay lets
                    // that settle before the listener closes the screen.
                    getView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCloseButtonClicked();
                        }
                    }, 250L);
                }
                break;
            case R.id.chat_view_message:
                // Tapping the field closes the sticker keyboard and scrolls toward the end. It
                // also ends an active FTUE, since the field was re-enabled at the instruction
                // stage.
                hideStickersKeyboard();
                chatList.smoothScrollToPosition(chatList.getBottom());

                if (stickersFtueActive) {
                    finishStickersFtue();
                }
            default:
                break;
        }
    }

    /**
     * The null check on stickersKeyboard covers calls made before onCreateView.
     */
    public void hideStickersKeyboard() {
        if (stickersKeyboard != null) {
            stickersContainer.setVisibility(View.GONE);
            stickersKeyboardShowing = false;
            stickerButton.setImageResource(R.drawable.icon_sticker_off);
        }
    }

    public boolean isStickersKeyboardShowing() { return stickersKeyboardShowing; }

    /**
     * Returns true only when it actually hid the sticker keyboard, so a caller can tell whether it
     * did anything.
     */
    @Override
    public boolean closeKeyboard() {
        if (isAdded() && isStickersKeyboardShowing()) {
            hideStickersKeyboard();
            return true;
        }

        return false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v.getId() == R.id.chat_view_message) {
            // A key event sends only on its first ACTION_DOWN with repeat count 0. A null event is
            // a pure IME action. In both cases only DONE or UNSPECIFIED sends.
            if (event != null) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                        sendCurrentMessage();
                        return true;
                    }
                }
            } else {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    sendCurrentMessage();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Sends on Enter key-up. The message field's own key listener consumes Enter key-down
        // first, as a newline.
        if (event.getAction() == KeyEvent.ACTION_UP &&
            keyCode == KeyEvent.KEYCODE_ENTER) {
            sendCurrentMessage();
            return true;
        }

        return false;
    }

    @Override
    public void onChatGameStampClicked(long gameId) {
        if (listener != null) {
            listener.onChatGameStampClicked(gameId);
            // On large landscape tablets the soft keyboard is hidden after forwarding the stamp
            // click.
            if (app.isLargeTablet() && app.isLandscape()) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                IBinder windowToken = messageInput.getWindowToken();
                imm.hideSoftInputFromWindow(windowToken, 0);
            }

            Words2ZTrackHelper trackHelper = Words2ZTrackHelper.getInstance();
            trackHelper.countFlowsChatContext(false);
        }
    }

    @Override
    public void onChatMessageXpromoImageClicked(String url) {
        if (!TextUtils.isEmpty(url)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * Returns the row view at an adapter position. If the position is on screen it returns the
     * existing child; otherwise it builds a detached view from the adapter. Example: first visible
     * 10 with 5 children covers 10–14, so position 12 with no header views is child 12 + 0 − 10 =
     * 2.
     */
    static View getListItemView(int position, ListView listView) {
        if (listView == null) {
            return null;
        }
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (position < firstListItemPosition || position > lastListItemPosition) {
            return listView.getAdapter().getView(position, null, listView);
        } else {
            final int childIndex = position + listView.getHeaderViewsCount() - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    @Override
    public void onRefreshStarted() {
        final View view = getView();
        if (view != null) {
            // Observer callbacks may arrive off the UI thread, so the indicator change is posted
            // to the view.
            view.post(this::showLoadingAfterRefresh);
        }
    }

    private void showLoadingAfterRefresh() {
        showLoadingIndicator();
    }

    @Override
    public void onRefresh(Set<Long> gameIdsRefreshed, Set<Long> gameIdsNotModified, Set<Long> gameIdsNotFound, Set<Long> gameIdsToWaitForPush, LongSparseArray<GameOverReason> gameOverReasons, Set<Long> gameIdsFetchedWithWackyError) {
        // The list is rebuilt only if this fragment's gameId was among the refreshed games. The
        // loading indicator is hidden in every case.
        boolean ourGame = gameIdsRefreshed != null && gameIdsRefreshed.contains(gameId);
        View view = getView();
        if (ourGame) {
            buildList();
            if (view != null) {
                view.post(this::refreshUiAfterBuild);
            }
        }
        if (view != null) {
            view.post(this::hideLoadingAfterRefresh);
        }
    }

    private void refreshUiAfterBuild() {
        refreshUI(true);
    }

    private void hideLoadingAfterRefresh() {
        hideLoadingIndicator();
    }

    @Override
    public void onRefreshError(AppModelErrorCode errorCode, String errorMessage) {
        final View view = getView();
        if (view != null) {
            view.post(this::hideLoadingAfterError);
        }
    }

    private void hideLoadingAfterError() {
        hideLoadingIndicator();
    }

    protected void fetchLatestMessages() {

        // Does nothing until the conversation is joined, so conversationId and the cached range
        // are valid when it runs.
        if (!conversationJoined) {
            return;
        }

        try {
            IConversationCenter conversationCenter = this.conversationCenter;

            // The compareAndSet lets only one fetch run at a time. The flag is cleared only when
            // GET_CONVERSATIONS_COMPLETED or GET_CONVERSATIONS_FAILED is handled.
            if (fetchInProgress.compareAndSet(false, true)) {
                fetchType = FetchType.LATEST_MESSAGES;
                // Asks for messages after the highest cached id. Example: last cached 41 fetches
                // from 42, and the -1 sentinel fetches from 0.
                conversationCenter.fetchConversation(conversationId, lastCachedMessageId + 1);
            }
        } catch (Exception e) {
            app.caughtException(e);
        }
    }

    protected void joinConversation(long meldelixAccountId) {
        // 0 is the "no account id" value, so the user gets an error dialog instead of a join
        // request.
        if (meldelixAccountId == 0) {
            showJoinError();
            return;
        }

        // joiningConversation stops duplicate requests while one is in flight. The
        // JOIN_CONVERSATION_* handlers clear it.
        if (conversationJoined || joiningConversation) {
            return;
        }

        Conversation conversation = conversationCenter.getConversation(conversationId);
        if (conversation != null) {
            // Config gives the TTL in seconds. A cached conversation is reused if it was modified
            // less than TTL minus one day ago. Example: a 7-day TTL reuses one modified up to 6
            // days ago and rejoins after that.
            long msTTL = Config.getConversationTTL() * 1000L;
            long msOneDay = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS);
            if (System.currentTimeMillis() < (conversation.getModifiedAt() + msTTL - msOneDay)) {
                onConversationJoinedSuccess();
                return;
            }
        }

        // The result comes back as JOIN_CONVERSATION_COMPLETED or JOIN_CONVERSATION_FAILED and is
        // handled in onEventDispatched.
        conversationCenter.joinConversation(meldelixAccountId);
        joiningConversation = true;
    }

    protected void onConversationJoinedSuccess() {
        conversationJoined = true;
        joiningConversation = false;
        // The range is reset to its sentinels so updateCachedConversationInfo takes the cache's
        // ids fresh. Its fetch then starts just past the cached last id.
        firstCachedMessageId = Integer.MAX_VALUE;
        lastCachedMessageId = -1;

        //Make sure we build the conversation when we have already joined it
        buildList();
        updateCachedConversationInfo();
    }

    protected void onConversationJoinFailed() {
        conversationJoined = false;
        joiningConversation = false;

        // The flags are cleared even when detached, so a later join can still be attempted.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showJoinError();
            }
        });
    }

    protected void updateCachedConversationInfo() {
        if (!isZConversation) {
            return;
        }

        // The first id only moves down and the last id only moves up. Then newer messages are
        // fetched from just past the last id.
        updateFirstCachedMessageId(conversationCenter.getFirstCachedMessageID(conversationId));
        updateLastCachedMessageId(conversationCenter.getLastCachedMessageId(conversationId));
        fetchLatestMessages();
    }

    private void showLoadingIndicator() {
        // The indicator is shown immediately. There is no guard against showing it while a hide is
        // still animating.
        loadingLayout.startAnimation(pullUpAnimation);
        loadingLayout.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
    }

    private void hideLoadingIndicator() {
        // Slides the indicator out only when it is visible and no slide-out is already running.
        // The animation listener then sets it to GONE.
        if (loadingLayout.getVisibility() == View.VISIBLE && !loadingAnimationRunning) {
            loadingLayout.startAnimation(pushDownAnimation);
        }
    }

    /**
     * Updates the header and enabled state of various items based on the associated game's state.
     */
    public void refreshUI(boolean hasNewChat) {
        if (hasNewChat) {
            // Selecting the item at index count scrolls the list to its end, which is the newest
            // message.
            chatList.setSelection(chatAdapter.getCount());
        }

        // An opponent id of -1 disables both sending and typing.
        if (this.opponentUserId == -1) {
            sendButton.setEnabled(false);
            messageInput.setEnabled(false);
        } else {
            sendButton.setEnabled(messageInput.getText().length() > 0);
            messageInput.setEnabled(true);
        }

        try {
            User user = userCenter.getUser(opponentUserId);
            String gameFriendName;
            // 4 is the pass-and-play opponent
            if (opponentUserId == 4L) {
                gameFriendName = getSafeString(R.string.pass_and_play_opponent_username);
            } else {
                // The branded solo-play bot gets its display name from brandedSoloPlayManager
                // rather than from the user record.
                if ((user != null) && (user.getUserId() == Words2Config.getBrandedSoloPlayId()) && brandedSoloPlayManager.isBrandedSoloPlayEnabled()) {
                    gameFriendName = brandedSoloPlayManager.getBrandedSoloPlayUser(app.getApplicationContext()).getDisplayName();
                } else {
                    gameFriendName = user.getDisplayName();
                }
            }
            if (header != null) {
                if (app.isWords3UI()) {
                    header.setTitleFont(headerTitleFont);
                    // If the title is wider than 180dp at the normal size, the smaller font is
                    // used.
                    if (header.getTitleSize(header.getTitle()) > com.meldelix.words2.ui.common.Words2UXMetrics.size180dp) {
                        header.setTitleFont(headerTitleFontSmall);
                    }
                }
                header.initTitleLogo();
                header.setTitleLogo(user, user.getTileDisplayLetter());
                header.setTitle(gameFriendName);
            }
        } catch (UserNotFoundException error) {
        }

        updateEmptyState();

        if (safetyMessage != null) {
            boolean canShowBanner;
            if (isChatMuted()) {
                canShowBanner = false;
            } else {
                // The banner decision is made freshly on each refresh until a showing has been
                // counted. After that, the value decided at that point is kept.
                if (!chatBannerViewCounted) {
                    chatMuteBannerShown = chatMuteEosConfig.isChatMuteEnabled() && isZConversation && chatMuteRepository.canShowChatBanner();
                }
                canShowBanner = chatMuteBannerShown;
            }

            if (canShowBanner) {
                safetyMessage.setVisibility(View.VISIBLE);
                if (!chatBannerViewCounted) {
                    chatMuteRepository.countChatBannerView();
                    chatBannerViewCounted = true;
                }
            } else {
                safetyMessage.setVisibility(View.GONE);
            }
        }

        if (viewUnavailable != null) {
            // The unavailable label shows only when chat is muted and the game is still in
            // progress. isGameUnavailable returns true when either side has the turn.
            viewUnavailable.setVisibility(isChatMuted() && isGameUnavailable() ? View.VISIBLE : View.GONE);
        }

        // The invitation text is hidden only when messages exist, the first chat is not blocked
        // and chat is not muted.
        boolean hasVisibleMessages = this.chatAdapter.getCount() != 0 && !blockChatManager.shouldBlockFirstChat(gameId) && !isChatMuted();
        invitationMessage.setVisibility(hasVisibleMessages ? View.GONE : View.VISIBLE);

        float invitationMessageSize = isChatMuted() ? getResources().getDimension(R.dimen.chat_invitation_message_muted) : getResources().getDimension(R.dimen.chat_invitation_message);
        invitationMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, invitationMessageSize);

        if (isChatMuted()) {
            // When muted, the invitation area shows the mute subheader at the muted text size, and
            // the soft keyboard is kept hidden.
            invitationMessage.setText(R.string.chat_mute_subheader);

            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing() && activity.getWindow() != null) {
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
    }

    @Override
    public void setHeaderVisibility(final int visibility) {
        header.setVisibility(visibility);
    }

    /**
     * Lays out the screen for the game state. While either side has the turn, the footer and list
     * show unless the first chat is blocked or chat is muted. Once the game is over, the footer is
     * hidden and the Words3 UI shows the rematch button.
     */
    private void updateEmptyState() {
        if (isGameUnavailable()) {
            chatList.setPadding(0, 0, 0, Words2UXMetrics.chatFooterHeight);
            rematchButtonContainer.setVisibility(View.GONE);
            invitationMessage.setText(blockChatManager.shouldBlockFirstChat(gameId) ? getContext().getString(R.string.chat_not_available_text) : getContext().getString(R.string.welcome_to_chat));

            messageFooter.setVisibility(blockChatManager.shouldBlockFirstChat(gameId) || isChatMuted() ? View.GONE : View.VISIBLE);
            chatList.setVisibility(blockChatManager.shouldBlockFirstChat(gameId) || isChatMuted() ? View.GONE : View.VISIBLE);

            // When the first chat is blocked, the input does not take focus.
            if (blockChatManager.shouldBlockFirstChat(gameId)) {
                return;
            }

            messageInput.requestFocus();
        } else {
            if (app.isWords3UI()) {
                chatList.setPadding(0, 0, 0, Words2UXMetrics.rematchButtonHeight);
                rematchButtonContainer.setVisibility(View.VISIBLE);
            }
            invitationMessage.setText(getContext().getString(R.string.chat_rematch_invitation_text));
            messageFooter.setVisibility(View.GONE);
            chatList.setVisibility(isChatMuted() ? View.GONE : View.VISIBLE);

        }
    }

    private void startPolling() {
        // Stopping first means repeated calls never leave two pending polls.
        stopPolling();

        if (isZConversation) {
            // The handler and runnable are created once and reused. The runnable reposts itself
            // after each fetch, one polling interval at a time.
            if (pollingHandler == null) {
                pollingHandler = new Handler();
                if (pollingRunnable == null) {
                    pollingRunnable = new Runnable() {
                        @Override
                        public void run() {
                            fetchLatestMessages();

                            if (pollingHandler != null) {
                                pollingHandler.postDelayed(pollingRunnable, Words2Config.getConversationMessagePollingInterval());
                            }
                        }
                    };
                }
            }

            pollingHandler.postDelayed(pollingRunnable, Words2Config.getConversationMessagePollingInterval());
        }
    }

    private void stopPolling() {
        // Only removes pending callbacks. The handler and runnable are kept for the next
        // startPolling.
        if (pollingHandler != null && pollingRunnable != null) {
            pollingHandler.removeCallbacks(pollingRunnable);
        }
    }

    private boolean isGameUnavailable() {
        try {
            Game curGame = gameCenter.getGame(gameId);
            // Games created by or played against a words-coach id always return false.
            if (Words2Config.isWordsCoachId(curGame.getCreatedByUserId()) || Words2Config.isWordsCoachId(curGame.getOpponentId())) {
                return false;
            }

            // True while either player has the turn. A game that is not found returns false.
            return curGame.isYourTurn() || curGame.isTheirTurn();
        } catch (GameNotFoundException gnf) {
        }
        return false;
    }

    protected void onChatMessageSentSuccess(boolean resetChat) {
        hideLoadingIndicator();
        // Stickers pass false, so any text still in the input is kept after a sticker is sent.
        if (resetChat) {
            messageInput.setText("");
        }
        sendButton.setEnabled(false);
        // Clears sendInProgress before the rebuild, so the user can send again.
        allowFurtherMessages();
        buildList();
        refreshUI(true);
    }

    protected void onChatMessageSentFail(String errorTitle, String errorMessage) {
        hideLoadingIndicator();
        allowFurtherMessages();
        showErrorMessage(errorTitle, errorMessage);
    }

    public void sendChatMessage(final String message) {
        // A gameId of zero or less is ignored before any state changes.
        if (gameId <= 0) {
            return;
        }
        // Set before the send request. The success or failure path clears it through
        // allowFurtherMessages.
        sendInProgress = true;
        showLoadingIndicator();
        if (isZConversation) {
            // Conversation sends complete through SEND_CONVERSATION_MESSAGE_* events. Per-game
            // sends complete through sendMessageCallback.
            conversationCenter.sendMessage(conversationId, message, gameId);
        } else {
            try {
                // ThreadMode.BackgroundThreadCallbackToUI is passed, so the callback is requested
                // on the UI thread.
                chatCenter.sendChatMessage(message, gameId, sendMessageCallback, ThreadMode.BackgroundThreadCallbackToUI);
            } catch (UserNotFoundException unf) {
                Log.e(LOG_TAG, "Error", unf);
                hideLoadingIndicator();
            } catch (GameNotFoundException gnf) {
                Log.e(LOG_TAG, "Error", gnf);
                hideLoadingIndicator();
            }
        }
    }

    /**
     * A no-connection error gets its own title and text naming the app. Any other error code gets
     * the generic send-failed message.
     */
    private final AppModelCallback<ChatMessage> sendMessageCallback = new AppModelCallback<ChatMessage>() {
        @Override
        public final void onComplete(ChatMessage message) {
            try {
                chatCenter.markChatMessageRead(message);
            } catch (ChatMessageNotFoundException cmnf) {
                // The message was sent; only marking it as read failed
            }

            onChatMessageSentSuccess(true);
        }

        @Override
        public final void onError(AppModelErrorCode errorCode, String errorMessage) {
            String errorTitle, errorDescription;

            if (errorCode == AppModelErrorCode.NoConnection) {
                errorTitle = getSafeString(R.string.error_message_internet_connection_required_title);
                errorDescription = getSafeString(R.string.error_message_internet_connection_required_chat, app.getApplicationName());
            } else {
                errorTitle = getSafeString(R.string.error_message_chat_view_message_send_failed_title);
                errorDescription = getSafeString(R.string.error_message_chat_view_message_send_failed_message);
            }
            onChatMessageSentFail(errorTitle, errorDescription);
        }
    };

    public void sendSticker(final String stickerName) {
        // Stickers exist only for conversation chats. Without a network they are dropped silently,
        // with no error shown.
        if (!isZConversation) {
            return;
        }

        if (gameId <= 0) {
            return;
        }

        if (!CurrentDevice.hasActiveNetwork(getContext())) {
            return;
        }

        // Sending a sticker during the FTUE completes it and counts FTUE step 4.
        if (stickersFtueActive) {
            finishStickersFtue();
            Words2ZTrackHelper.getInstance().countStickersFTUE("step_4");
        }
        sendInProgress = true;
        showLoadingIndicator();
        conversationCenter.sendSticker(conversationId, stickerName, gameId);
        Words2ZTrackHelper.getInstance().countStickerSent(stickerName);
    }

    protected boolean insertDateTimePanel(Date date, Date lastPostDate) {
        // Returns true only when the gap is more than five minutes. Example: 10:00:00 then
        // 10:05:00 is exactly 300000 ms and gets no header, while 10:05:01 does.
        final long deltaTime = date.getTime() - lastPostDate.getTime();
        // more than five minutes apart
        return deltaTime > 300000L;
    }

    @Override
    public void onChatMessageClicked(long userId) {
    }

    @Override
    public void onChatMessageLongClicked(View view, final int index) {
        // One message action at a time. Each exit path and dialog dismissal clears the flag.
        if (messageActionInProgress) {
            return;
        }
        messageActionInProgress = true;

        final ChatPanelData panel = chatAdapter.getItem(index);
        // Date headers and the typing indicator cannot be deleted.
        if (panel == null || panel.getChatPanelType() == ChatPanelType.DateTime || panel.getChatPanelType() == ChatPanelType.Typing) {
            messageActionInProgress = false;
            return;
        }

        View dateView = null;
        // If a date header sits directly above the message, its view is also captured so it fades
        // out with the message.
        if (index > 0) {
            ChatPanelData previousPanel = chatAdapter.getItem(index - 1);
            if (previousPanel != null && previousPanel.getChatPanelType() == ChatPanelType.DateTime) {
                dateView = getListItemView(index - 1, chatList);
            }
        }

        // The user's own messages slide out to the right and the opponent's slide out to the left.
        final boolean isMyMessage = panel.getChatPanelType() == ChatPanelType.YourChat;
        final View dv = dateView;
        final View v = view;

        AlertDialog mainMenu = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle(getResources().getString(R.string.delete_messages_menu_title))
                .setItems(new CharSequence[]{getResources().getString(R.string.delete_messages_menu_delete_option)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        showDeleteConfirmationDialog(v, dv, panel, isMyMessage);
                    }
                }).create();

        // Dismissing the menu clears the flag, including when Delete is chosen. A new long press
        // may be accepted while the confirmation dialog is still open.
        mainMenu.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                messageActionInProgress = false;
            }
        });

        mainMenu.show();
        Words2ZTrackHelper trackHelper = Words2ZTrackHelper.getInstance();
        trackHelper.countDeleteMessages("delete_button", "view");
    }

    private void showDeleteConfirmationDialog(final View messageView, final View dateView, final ChatPanelData panel, final boolean isMyMessage) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle(getResources().getString(R.string.delete_messages_dialog_title))
                .setMessage(getResources().getString(R.string.delete_messages_dialog_message))
                .setPositiveButton(R.string.delete_messages_dialog_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (dateView != null) {
                            fadeOutDeletedView(dateView, false);
                        }
                        // Only the message slide triggers finishMessageDeletion. The date header
                        // fade passes false, so the rebuild happens once.
                        slideOutDeletedView(messageView, isMyMessage, true);
                    }
                })
                .setNegativeButton(R.string.delete_messages_dialog_negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        messageActionInProgress = false;
                    }
                }).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                messageActionInProgress = false;
            }
        });
        dialog.show();
        Words2ZTrackHelper.getInstance().countDeleteMessages("delete_confirmation", "view");
    }

    private void slideOutDeletedView(final View view, final boolean toRight, final boolean finishWhenDone) {
        W2AnimationUtils.SimpleAnimatorListener slideListener = new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.GONE);
                if (finishWhenDone) {
                    finishMessageDeletion();
                }
            }
        };
        // The view moves by its own width while fading to transparent.
        view.animate().setDuration(300L).translationXBy(toRight ? view.getWidth() : -view.getWidth()).alpha(0.0f).setListener(slideListener).start();
    }

    private void fadeOutDeletedView(final View view, final boolean finishWhenDone) {
        W2AnimationUtils.SimpleAnimatorListener fadeListener = new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.GONE);
                if (finishWhenDone) {
                    finishMessageDeletion();
                }
            }
        };
        view.animate().setDuration(300L).alpha(0.0f).setListener(fadeListener).start();
    }

    private void finishMessageDeletion() {
        messageActionInProgress = false;
        // messageActionInProgress is cleared first; otherwise buildList would return without
        // rebuilding.
        refreshListInBackground();
    }

    private void refreshListInBackground() {
        Utils.executeOnThreadPool(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // forceRefresh makes the conversation build skip its unchanged check, so the
                // deleted row really disappears.
                forceRefresh = true;
                // This runs on a pool thread. Both build paths post their panel swap to the UI
                // thread, and onPostExecute refreshes the UI there afterwards.
                buildList();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (isAdded()) {
                    refreshUI(false);
                }
            }
        }, new Void[0]);
    }

    void showMuteError() {
        confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder().setTitle(R.string.chat_mute_error_title)
                .setSubtitle(R.string.chat_mute_error_subtitle).build());
    }

    protected void buildList() {
        if (messageActionInProgress) {
            // Skips every rebuild while a delete is in progress, so the animating row views are
            // not replaced.
            return;
        }

        if (isZConversation) {
            buildListForZConversations();
        } else {
            buildListForGWFChats();
        }

        if (chatAdapter.getCount() > 0) {
            // With messages present, the invitation becomes INVISIBLE (it keeps its space) unless
            // the first chat is blocked, in which case it stays visible.
            UIUtils.runOnUIThread(() -> invitationMessage.setVisibility(blockChatManager.shouldBlockFirstChat(gameId) ? View.VISIBLE : View.INVISIBLE));
        }
    }

    public void addOrRefreshTypingPanel() {
        if (!panels.contains(typingPanel)) {
            Date creationDate = new Date(System.currentTimeMillis());
            // A date header goes before the typing panel when no header has been added yet or the
            // last one is more than five minutes old.
            if (lastPanelDate == null || insertDateTimePanel(creationDate, lastPanelDate)) {
                dateTimePanel = new ChatPanelData(ChatPanelType.DateTime, creationDate);
                panels.add(dateTimePanel);
            }
            panels.add(typingPanel);

            chatAdapter.notifyDataSetChanged();
        }

        // Each typing event pushes the removal back by the full inactivity timeout. Example: a
        // 10-second timeout removes the panel 10 s after the last typing event.
        typingHandler.removeCallbacks(removeTypingRunnable);
        typingHandler.postDelayed(removeTypingRunnable, Words2Config.getTypingIndicatorInactivityTimeout() * 1000L);
    }

    public void removeTypingPanel() {
        typingHandler.removeCallbacks(removeTypingRunnable);
        // The date header is removed without its own notify. The notify below covers both only
        // when the typing panel was present.
        if (dateTimePanel != null && panels.contains(dateTimePanel)) {
            panels.remove(dateTimePanel);
        }

        if (panels.contains(typingPanel)) {
            panels.remove(typingPanel);
            chatAdapter.notifyDataSetChanged();
        }
    }

    private Runnable removeTypingRunnable = new Runnable() {
        @Override
        public void run() {
            removeTypingPanel();
        }
    };

    private void sendTypingStopped() {
        if (Words2Config.isTypingIndicatorEnabled() && Words2ZoomController.getInstance().isAvailable()) {
            Words2ZoomController.getInstance().sendTypingIndicatorMessage(meldelixAccountId, conversationId, false);
        }
    }

    protected void buildListForGWFChats() {
        try {
            // The limit argument 20 is passed to chatCenter, and the result is then filtered
            // against the deleted ids.
            final List<ChatMessage> chatMessages = chatCenter.getChatMessages(gameId, 20);
            final int messageCount = chatMessages.size();
            // Messages are marked read only when connected and the chat is visible.
            if (app.getConnectivityManager().isConnected() && isVisibleToUser) {
                chatCenter.markChatMessagesRead(gameId);
            }
            final List<Long> deletedMessageIds = chatCenter.getDeletedMessageIDsForGame(gameId);
            int numDeletedMessages = deletedMessageIds.size();
            moreMessagesAvailable = messageCount > numDeletedMessages;

            final List<ChatPanelData> newPanels = new ArrayList<>(messageCount);
            lastPanelDate = null;
            for (int i = 0; i < messageCount; i++) {
                ChatMessage msg = chatMessages.get(i);
                if (!deletedMessageIds.contains(msg.getChatMessageId())) {
                    if (lastPanelDate == null || insertDateTimePanel(msg.getCreatedAt(), lastPanelDate)) {
                        newPanels.add(new ChatPanelData(ChatPanelType.DateTime, msg.getCreatedAt()));
                        lastPanelDate = msg.getCreatedAt();
                    }

                    // A sender id other than the opponent's is shown as the user's own message.
                    if (msg.getUserId() != opponentUserId) {
                        newPanels.add(new ChatPanelData(ChatPanelType.YourChat, msg.getMessage(), msg.getCreatedAt(), msg.getGameId(), msg.getChatMessageId()));
                    } else {
                        newPanels.add(new ChatPanelData(ChatPanelType.TheirChat, msg.getMessage(), msg.getCreatedAt(), msg.getGameId(), msg.getChatMessageId()));
                    }
                }
            }

            // The panels are built on the calling thread. The swap into the shared list happens on
            // the UI thread, and only if the fragment is still added.
            if (!isAdded() || getActivity() == null) {
                return;
            }

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        panels.clear();
                        panels.addAll(newPanels);
                        chatAdapter.setIsUsingZConversation(false);
                        chatAdapter.notifyDataSetChanged();
                    }
                }
            });

        } catch (UserNotFoundException unf) {
            Log.e(LOG_TAG, "Error", unf);
        } catch (GameNotFoundException gnf) {
            Log.e(LOG_TAG, "Error", gnf);
        } catch (ChatMessageNotFoundException cmnf) {
            Log.e(LOG_TAG, "Error", cmnf);
        }
    }

    protected void buildListForZConversations() {
        List<Message> messages = conversationCenter.getMessages(conversationId);
        final int messageCount = messages.size();
        final List<Integer> deletedMessageIds = conversationCenter.getDeletedMessageIDsForConversation(conversationId);
        int numDeletedMessages = deletedMessageIds.size();
        moreMessagesAvailable = messageCount > numDeletedMessages;

        // If the count and the first and last creation times all match the previous build, nothing
        // is rebuilt. Example: three messages at t1, t2, t3 both times returns early. forceRefresh
        // bypasses this check.
        if (lastMessages != null && lastMessages.size() == messageCount && !forceRefresh) {
            if (messageCount == 0) {
                return;
            } else if (messageCount == 1) {
                if (lastMessages.get(0).getCreationTimeMS() == messages.get(0).getCreationTimeMS()) {
                    return;
                }
            } else {
                if (lastMessages.get(0).getCreationTimeMS() == messages.get(0).getCreationTimeMS()
                    && lastMessages.get(messageCount - 1).getCreationTimeMS() == messages.get(messageCount - 1).getCreationTimeMS()) {
                    return;
                }
            }
        }
        forceRefresh = false;
        final List<ChatPanelData> newPanels = new ArrayList<>(messageCount);
        lastPanelDate = null;

        for (Message message : messages) {
            // Deleted ids are skipped, and a date header is added before each message that comes
            // more than five minutes after the previous header.
            if (!deletedMessageIds.contains(message.getMessageId())) {
                Date creationTime = new Date(message.getCreationTimeMS());
                if (lastPanelDate == null || insertDateTimePanel(creationTime, lastPanelDate)) {
                    newPanels.add(new ChatPanelData(ChatPanelType.DateTime, creationTime));
                    lastPanelDate = creationTime;
                }

                newPanels.add(buildMessagePanelData(message));
            }
        }

        lastMessages = messages;
        replacePanels(newPanels);
    }

    private ChatPanelData buildMessagePanelData(Message message) {
        if(message == null) {
            return null;
        }

        Date createdAt = new Date(message.getCreationTimeMS());
        // meldelixAccountId holds the opponent's id, so any other sender is shown as the user's
        // own message.
        boolean isOwnMessage = message.getUserMeldelixId() != meldelixAccountId;
        ChatPanelType panelType = isOwnMessage ? ChatPanelType.YourChat : ChatPanelType.TheirChat;

        ChatPanelData panelData;
        // The message type number picks the panel. Cross-promotion messages get their own panel
        // type whoever sent them, and an unknown type gives null.
        switch (message.getType()) {
            case 0: // unsupported message type
                panelData = new ChatPanelData(panelType, getSafeString(R.string.chat_message_not_supported), null, createdAt, message.getConversationId(), message.getMessageId(), message.getGameId());
                break;
            case 1: // text
                TextMessage chatTextMessage = (TextMessage) message;
                panelData = new ChatPanelData(panelType, chatTextMessage.getText(), null, createdAt, chatTextMessage.getConversationId(), chatTextMessage.getMessageId(), message.getGameId());
                break;
            case 2: // sticker
                StickerMessage chatStickerMessage = (StickerMessage) message;
                panelData = new ChatPanelData(panelType, null, chatStickerMessage.getStickerUrl(), createdAt, message.getConversationId(), message.getMessageId(), message.getGameId());
                break;
            case 3: // cross promotion
                XpromoMessage chatCrossMessage = (XpromoMessage) message;
                panelData = new ChatPanelData(ChatPanelType.Xpromo, chatCrossMessage.getText(), chatCrossMessage.getImageUrl(), chatCrossMessage.getInstallLinkUrl(), createdAt, message.getConversationId(), message.getMessageId(), message.getGameId(), message.getUserMeldelixId());
                break;
            default:
                panelData = null;
        }

        return panelData;
    }

    private boolean isChatMuted() {
        // Muted only when the mute feature is enabled in chatMuteEosConfig and conversationCenter
        // reports the opponent muted.
        return chatMuteEosConfig.isChatMuteEnabled() && conversationCenter.isUserMuted(opponentUserId);
    }

    /**
     * The panel list is replaced and the adapter is notified later on the UI thread.
     */
    private synchronized void replacePanels(final List<ChatPanelData> newPanels) {
        // When detached, the new panels are dropped and the adapter keeps its old list.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                panels.clear();
                panels.addAll(newPanels);
                // The list swap always happens in the runnable, but the adapter is notified only
                // if the fragment is still added.
                if (isAdded() && chatAdapter != null) {
                    chatAdapter.setIsUsingZConversation(true);
                    chatAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    protected void showCreatingGameDialog() {
        String bodyText = getSafeString(R.string.game_creating);
        showDialog(NewAlertDialogFragment.createGeneralProgressDialog(getContext(), Constants.DialogId.ChatFragment_CreatingGame.ordinal(), bodyText));
    }

    protected void customizeHeader() {
    }

    @Override
    public void updateGame(boolean forceRefresh) throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException {
        // Reads the current game, applies its id and opponent through setupGame, then rebuilds.
        // The flag is stored first so the build that follows sees it.
        if (gameCenter.hasCurrentGame()) {
            IGameManager game = gameCenter.getCurrentGameManager();
            long gameId = -1;
            // gameId stays -1 if there is no current game, but the outer check has already
            // required one.
            if (gameCenter.hasCurrentGame()) {
                gameId = game.getGameId();
            }
            long opponentUserId = game.getOpponent().getUserId();

            this.forceRefresh = forceRefresh;
            setupGame(gameId, opponentUserId);
            updateGame();
        }
    }

    @Override
    public void updateChatBannerTextSize() {
        if (chatBanner != null && chatBanner.getVisibility() == View.VISIBLE) {
            chatBannerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.persistent_chat_banner_text_size_landscape));
        }
        if (securityMenuBar != null) {
            // Also shows the tablet security-menu bar, whatever the banner state.
            securityMenuBar.setVisibility(View.VISIBLE);
        }
    }

    public void allowFurtherMessages() {
        sendInProgress = false;
    }

    @Override
    public void onAllGameActionsSubmitted(long gameId) {
    }

    private void sendCurrentMessage() {
        if (sendInProgress) {
            return;
        }

        // Text is trimmed, so whitespace-only input sends nothing and leaves the field as it is.
        final String messageString = messageInput.getText().toString().trim();
        if (messageString.length() > 0) {
            sendChatMessage(messageString);
        }
    }

    @Override
    public void setupGame(long gameId, long opponentUserId) {
        // Compared before the assignment below. A change of opponent resets the conversation state
        // further down.
        final boolean userChanged = opponentUserId != this.opponentUserId;

        this.opponentUserId = opponentUserId;
        this.gameId = gameId;

        isZConversation = conversationCenter.isGameUsingZConv(this.gameId);
        if (isZConversation) {
            try {
                // The FTUE is needed only in conversation mode, when stickers are on and
                // available, the FTUE is unseen, its views exist and the game is not over. A
                // missing game counts as not needed.
                if (Words2Config.isStickersEnabled() && stickersFtueEnabled &&
                        !stickersManager.isStickerMapEmpty() &&
                        !userCenter.getUserPreferences().hasSeenStickersFTUE() &&
                        !gameCenter.getGame(this.gameId).isGameOver()) {
                    stickersFtueNeeded = true;
                } else {
                    stickersFtueNeeded = false;
                }
            } catch (GameNotFoundException gnf) {
                stickersFtueNeeded = false;
            }

            if (getResources().getBoolean(R.bool.chat_ftues_disabled)) {
                userCenter.getUserPreferences().markZChatBannerSeen();
            } else if (!userCenter.getUserPreferences().hasSeenZChatBanner() && !stickersFtueNeeded && moreMessagesAvailable) {
                if (chatBanner != null) {
                    chatBanner.setVisibility(View.VISIBLE);
                    Words2ZTrackHelper.getInstance().countChatBanner("zconvo_chat", "viewed");
                }
            }

            // A blocked chat leaves the sticker button as setChatBlocked left it.
            if (stickerButton != null && !chatBlocked) {
                if (Words2Config.isStickersEnabled() && !stickersManager.isStickerMapEmpty()) {
                    stickerButton.setVisibility(View.VISIBLE);
                } else {
                    stickerButton.setVisibility(View.GONE);
                }
            }

            if (userChanged) {
                // Resetting only on an opponent change keeps a joined conversation across repeated
                // setupGame calls for the same opponent.
                resetConversationState();
            }

            try {
                // The opponent's account id gives the conversation id, and joinConversation either
                // reuses a fresh cached conversation or sends a join request.
                meldelixAccountId = userCenter.getUser(this.opponentUserId).getMeldelixAccountId();
                conversationId = ConversationUtils.generateConversationIdFromMeldelixID(meldelixAccountId);
                joinConversation(meldelixAccountId);
            } catch (UserNotFoundException unf) {
                showJoinError();
                app.caughtException(unf);
            }
        } else {
            if (chatBanner != null) {
                chatBanner.setVisibility(View.GONE);
            }

            // Per-game chats show the gwf banner on the next APP_ON_CHATWINDOW event instead of
            // immediately.
            gwfBannerPending = true;

            if (stickerButton != null) {
                stickerButton.setVisibility(View.GONE);
            }
        }

        if (brandedSoloPlayManager.isBrandedSoloPlay(this.gameId)) {
            if (chatAdapter != null) {
                // Links in chat rows are turned on for branded solo-play games. Nothing here turns
                // them off again.
                chatAdapter.setEnableLinks(true);
            }
        }

        if (Words2Config.isChatContextEnabled()) {
            if (chatAdapter != null) {
                chatAdapter.resetChatContextCache();
            }
        }
    }

    @Override
    public void onSubmitMoveStarted(final Move move) {
    }

    @Override
    public void onSubmitMoveFinished(final Move move) {
    }

    @Override
    public void onSubmitMoveError(final Move move, final AppModelErrorCode errorCode, final String errorMessage) {
    }

    @Override
    public void onSubmitPartialMoveError(final PartialMove move, final AppModelErrorCode errorCode, final String errorMessage) {
    }

    @Override
    public void onGameCreated(final Game game) {
    }

    public void updateGame() {
        // Skips the rebuild when the fragment is not added, for example when a game observer fires
        // during teardown.
        if (!isAdded()) {
            return;
        }

        buildList();
        refreshUI(true);
    }

    protected void showErrorMessage(String errorTitle, String errorMessage) {
        showDialog(NewAlertDialogFragment.createGeneralOkayDialog(getContext(), Constants.DialogId.ChatFragment_Error.ordinal(), errorTitle, errorMessage));
    }

    private boolean updateFirstCachedMessageId(int messageId) {
        // Only lowers the first id, and ignores negative ids. Equal counts as updated. Example:
        // first 50 with 30 gives 30 and true; with 50 it stays 50 and returns true; with 70 it
        // returns false.
        if (firstCachedMessageId >= messageId && messageId >= 0) {
            firstCachedMessageId = messageId;
            return true;
        }
        return false;
    }

    private boolean updateLastCachedMessageId(int messageId) {
        // Only raises the last id, strictly. When connected, the new last id is also marked read.
        // Example: last 41 with 45 gives 45 and true; with 41 it returns false.
        if (lastCachedMessageId < messageId && messageId >= 0) {
            if (this.app.getConnectivityManager().isConnected()) {
                conversationCenter.markConversationMessageRead(conversationId, messageId);
            }
            lastCachedMessageId = messageId;
            return true;
        }
        return false;
    }

    @Override
    public void hideSoftKeyboard() {
        if (getActivity() != null && isAdded()) {
            messageInput.clearFocus();
            super.hideSoftKeyboard();
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        final Activity activity = getActivity();
        // Events that arrive after detaching are ignored, so getActivity() below is never null.
        if (activity == null || !isAdded()) {
            return;
        }

        switch (event.getEventType()) {
            case APP_OFF_CHATWINDOW:
                // Leaving the chat window flushes the sticker cache, ends a running FTUE and, in
                // landscape, closes the sticker keyboard.
                stickersManager.flushStickersCache();
                if (stickersFtueActive) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finishStickersFtue();
                        }
                    });
                }

                if (app.isLandscape() && stickersKeyboardShowing) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideStickersKeyboard();
                        }
                    });
                }
                break;
            case JOIN_CONVERSATION_COMPLETED:
                // Join events are ignored in per-game mode.
                if (!isZConversation) {
                    return;
                }
                onConversationJoinedSuccess();
                break;
            case JOIN_CONVERSATION_FAILED:
                if (!isZConversation) {
                    return;
                }
                onConversationJoinFailed();
                break;
            case GET_CONVERSATIONS_COMPLETED: // update the caches even while the chat is not on screen
                // This first switch runs even while hidden, so the cache range stays current. A
                // visible older-page result is left to the second switch.
                if (!isVisibleToUser || fetchType != FetchType.PREVIOUS_MESSAGES) {
                    refreshFromCache();
                }
                break;
            default:
                break;
        }

        // If the chat window is not on the screen, we don't want to send any direct callbacks to it.
        if (!isVisibleToUser) {
            // While hidden, a fetch result still clears fetchInProgress so polling can keep
            // fetching, but the visible-only handling below is skipped.
            if (event.getEventType() == Event.Type.GET_CONVERSATIONS_COMPLETED || event.getEventType() == Event.Type.GET_CONVERSATIONS_FAILED) {
                fetchInProgress.set(false);
            }
            return;
        }

        switch (event.getEventType()) {
            case GET_CONVERSATIONS_COMPLETED:
                if (fetchType == FetchType.PREVIOUS_MESSAGES) {
                    if (isZConversation) {
                        int lastMessageId = conversationCenter.getFirstCachedMessageID(conversationId);

                        // If the cache's first id is not below the current first id, the fetch
                        // brought nothing older and older-page loading stops. Example: current
                        // first 100 with cache first 80 refreshes; cache first 100 disables
                        // further loads.
                        morePreviousAvailable = lastMessageId >= firstCachedMessageId ? false : true;
                        if(morePreviousAvailable) {
                            refreshFromCache();
                        }
                    }
                } else {
                    refreshFromCache();
                }

                // Always allow further fetches if we successfully fetched.
                fetchInProgress.set(false);
                break;
            case SEND_CONVERSATION_MESSAGE_COMPLETED:
            case SEND_CONVERSATION_STICKER_COMPLETED:
                if (!isZConversation) {
                    return;
                }

                // Completed-send events carry the sent Message. Its id advances
                // lastCachedMessageId so the next fetch starts after it.
                Message message = ((ParametizedEvent<Message>) event).getParamObject();
                updateLastCachedMessageId(message.getMessageId());
                // Sticker sends pass false so the typed text is kept, and text sends clear it.
                final boolean isTextMessage = event.getEventType() == Event.Type.SEND_CONVERSATION_STICKER_COMPLETED ? false : true;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onChatMessageSentSuccess(isTextMessage);
                    }
                });
                break;
            case SEND_CONVERSATION_MESSAGE_FAILED:
            case SEND_CONVERSATION_STICKER_FAILED:
                if (!isZConversation) {
                    return;
                }

                final String errorDescription = getSafeString(R.string.error_message_chat_view_message_send_failed_message);
                final String errorTitle = getSafeString(R.string.error_message_chat_view_message_send_failed_title);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onChatMessageSentFail(errorTitle, errorDescription);
                    }
                });
                break;
            case CONVERSATION_NEW_MSG_RECEIVED:
                refreshFromCache();
                break;
            case GET_CONVERSATIONS_FAILED:
                fetchInProgress.set(false);
                break;
            case ZOOM_CLIENT_CONNECTIVITY_CHANGED:
                // When Words2ZoomController becomes available, polling stops; when it becomes
                // unavailable, polling restarts.
                if (Words2ZoomController.getInstance().isAvailable()) {
                    stopPolling();
                } else {
                    startPolling();
                }
                break;
            case ZOOM_CLIENT_STARTED_TYPING:
                long userMeldelixId1 = ((ParametizedEvent<Long>) event).getParamObject();
                // Only typing events from this chat's opponent account change the typing panel.
                if (userMeldelixId1 == meldelixAccountId) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addOrRefreshTypingPanel();
                        }
                    });
                }
                break;
            case ZOOM_CLIENT_FINISHED_TYPING:
                long userMeldelixId2 = ((ParametizedEvent<Long>) event).getParamObject();
                if (userMeldelixId2 == meldelixAccountId) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            removeTypingPanel();
                        }
                    });
                }
                break;
            case APP_ON_CHATWINDOW:
                if (stickersFtueNeeded && !userCenter.getUserPreferences().hasSeenStickersFTUE() && stickersFtueEnabled) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The input is locked and its click listener removed while the FTUE
                            // runs. finishStickersFtue restores both.
                            stickersFtueActive = true;
                            messageInput.setFocusable(false);
                            messageInput.setEnabled(false);
                            messageInput.setOnClickListener(null);

                            animateStickersFtueStep(0);
                            // Show the last FTUE view with a delay
                            stickersFtueViews[stickersFtueViews.length - 1].setVisibility(View.VISIBLE);
                            // The last FTUE view fades in after 400 ms, alongside the chain
                            // started at step 0.
                            stickersFtueViews[stickersFtueViews.length - 1].animate().alpha(1.0f).setStartDelay(400).setDuration(400).start();
                            header.setAvatarVisibility(View.GONE);
                            // The close button responds only after its fade-in ends, because the
                            // click listener is attached in the end callback.
                            stickersFtueClose.animate().alpha(1.0f).setDuration(400).setListener(new W2AnimationUtils.SimpleAnimatorListener() {
                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    stickersFtueClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(final View v) {
                                            finishStickersFtue();
                                        }
                                    });
                                }
                            }).start();
                            Words2ZTrackHelper.getInstance().countStickersFTUE("step_1");
                            // Cleared so a later APP_ON_CHATWINDOW does not start the FTUE again.
                            stickersFtueNeeded = false;
                        }
                    });
                }
                if (gwfBannerPending) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (gwfBanner != null) {
                                Words2ZTrackHelper trackHelper = Words2ZTrackHelper.getInstance();
                                trackHelper.countChatBanner("gwf_chat", "viewed");

                                gwfBanner.setVisibility(View.VISIBLE);
                                // The banner stays for 5000 ms, fades over 500 ms, then goes GONE.
                                gwfBanner.animate().setStartDelay(5000).setDuration(500).alpha(0f).setListener(new W2AnimationUtils.SimpleAnimatorListener() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        gwfBanner.setVisibility(View.GONE);
                                    }
                                }).start();
                            }
                            // Cleared inside the runnable, so the banner is handled once per
                            // setupGame.
                            gwfBannerPending = false;
                        }
                    });
                }
                if (app.isLargeTablet() && app.isLandscape()) {
                    // On large landscape tablets, each return to the chat window syncs the block
                    // overlay with the current block state, using the overlay's visibility as the
                    // current setting.
                    if (userCenter.isBlockingOrBlockedByUser(opponentUserId) && overlay.getVisibility() == View.GONE) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setChatBlocked(true);
                            }
                        });
                    } else if (!userCenter.isBlockingOrBlockedByUser(opponentUserId) && overlay.getVisibility() == View.VISIBLE) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setChatBlocked(false);
                            }
                        });
                    }
                }
                break;
            case MUTE_USER_COMPLETED:
                // Mute results are checked against conversationCenter, so the list hides or shows
                // only if the opponent's state really changed.
                if (conversationCenter.isUserMuted(opponentUserId)) {
                    activity.runOnUiThread(this::hideMessageList);
                }
                break;
            case MUTE_USER_FAILED:
                break;
            case UNMUTE_USER_COMPLETED:
                if (!conversationCenter.isUserMuted(opponentUserId)) {
                    activity.runOnUiThread(this::showMessageList);
                }
                break;
            default:
                break;
        }
    }

    private void hideMessageList() {
        chatList.setVisibility(View.GONE);
    }

    private void showMessageList() {
        chatList.setVisibility(View.VISIBLE);
        // Rebuilds on showing, because list updates made while muted may not have been seen.
        buildList();
    }


    private void refreshFromCache() {
        // Only conversation chats keep a cached id range.
        if (!isZConversation) {
            return;
        }

        int oldFirst = firstCachedMessageId;
        int oldLast = lastCachedMessageId;
        boolean firstUpdated = updateFirstCachedMessageId(conversationCenter.getFirstCachedMessageID(conversationId));
        // firstDelta is how far the first id moved down, and 0 if it was not known before.
        // Example: old first 100 and new 80 give 20.
        int firstDelta = firstUpdated && oldFirst != Integer.MAX_VALUE ? oldFirst - firstCachedMessageId : 0;
        // Re-arms older-page loading after each cache refresh.
        scrollLoadEnabled = true;
        boolean lastUpdated = updateLastCachedMessageId(conversationCenter.getLastCachedMessageId(conversationId));
        // lastDelta is how far the last id moved up, and 0 if it was not known before. Example:
        // old last 41 and new 45 give 4.
        int lastDelta = lastUpdated && oldLast != -1 ? lastCachedMessageId - oldLast : 0;

        // The bitwise OR evaluates both flags. Both update calls have already run above in any
        // case.
        if (firstUpdated | lastUpdated) {
            final int _lastDelta = lastDelta;
            final int _firstDelta = firstDelta;
            UIUtils.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    int firstVisiblePosition = chatList.getFirstVisiblePosition();
                    int offset = chatList.getChildAt(0) != null ? chatList.getChildAt(0).getTop() : 0;
                    // New messages at the end scroll the list to the bottom. Otherwise the old
                    // scroll position is kept, shifted down by firstDelta rows and restored with
                    // the same pixel offset.
                    boolean atBottom = _lastDelta > 0;

                    sendTypingStopped();
                    buildList();
                    refreshUI(atBottom);
                    if (!atBottom) {
                        chatList.setSelectionFromTop(firstVisiblePosition + _firstDelta, offset);
                    }
                }
            });
        }
    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isZConversation) {
            return;
        }

        // An empty list never triggers a fetch.
        if (totalItemCount == 0) {
            return;
        }

        // Top of list is at top of screen or higher
        if (firstVisibleItem <= visibleItemCount &&
            scrollLoadEnabled &&
            firstCachedMessageId > 1 &&
            firstCachedMessageId != Integer.MAX_VALUE &&
            morePreviousAvailable &&
            fetchInProgress.compareAndSet(false, true)) {

            // Fetch previous messages from zconversation
            fetchType = FetchType.PREVIOUS_MESSAGES;
            // The older-page fetch is requested from the current first cached id, with the
            // configured page size. Example: with 8 rows visible, first visible 5, first id 100
            // and nothing in flight, a fetch is requested.
            conversationCenter.fetchConversation(conversationId, -1, firstCachedMessageId, Config.getConversationHydrationPageSize());

            // Consume that scroll.
            scrollLoadEnabled = false;
        }

        // The user is at the bottom.
        if (totalItemCount == 0 || firstVisibleItem >= totalItemCount - visibleItemCount) {
            // Enable scroll loading when the user scrolls back up...
            scrollLoadEnabled = true;
        }

    }

    /**
     * Scroll state changes are not used; every loading decision happens in onScroll.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    private void showJoinError() {
        // The join error dialog is shown only when the fragment is both hinted visible and
        // actually visible.
        if (!isVisibleToUser || !isVisible()) {
            return;
        }

        showDialog(NewAlertDialogFragment.createGeneralOkayDialog(getContext(), Constants.DialogId.ChatFragment_JoinError.ordinal(), getString(R.string.dialog_error), getString(R.string.chat_join_failed)));
    }

    private void setChatBlocked(boolean blocked) {
        // chatBlocked also stops setupGame from changing the sticker button while blocked.
        chatBlocked = blocked;

        if (blocked) {
            // show overlay
            overlay.setVisibility(View.VISIBLE);
            channelClosedView.setVisibility(View.VISIBLE);

            // hide input
            messageInput.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);

            if (stickerButton != null) {
                stickerButton.setVisibility(View.GONE);
            }

        } else {
            // hide overlay
            overlay.setVisibility(View.GONE);
            channelClosedView.setVisibility(View.GONE);

            // show input
            messageInput.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);

            // Unblocking shows the sticker button again only if stickers are enabled and
            // available.
            if (stickerButton != null && Words2Config.isStickersEnabled() && !stickersManager.isStickerMapEmpty()) {
                stickerButton.setVisibility(View.VISIBLE);
            }
        }
    }

}
