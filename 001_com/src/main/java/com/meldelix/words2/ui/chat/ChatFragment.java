/*
 * Shows the chat screen for the current game's opponent and lets the user send text and stickers,
 * delete single messages, open a security menu and see a blocked state. setupGame picks one of two
 * data paths. When conversationCenter says the game uses a conversation (isZConversation), it
 * joins a conversation keyed by the opponent's otherUserMeldelixId, fetches and pages cached
 * messages, and reacts to EventBus events and polling. Otherwise it reads up to 20 game chat
 * messages from chatCenter. Both builders turn messages into ChatPanelData rows with date
 * separators and swap them on the UI thread into the shared panels list that ChatAdapter draws.
 * The host activity must implement ChatFragmentListener (checked in onAttach), injection happens
 * in onCreate before any injected center is used, and setupGame must run before joining so that
 * conversationId exists.
 */
package com.meldelix.words2.ui.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.LongSparseArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.ParametizedEvent;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.Constants;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.chat.IChatCenter;
import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.appmodel.conversation.IConversationCenter;
import com.meldelix.wfframework.appmodel.game.GameOverReason;
import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.game.IGameCenterObserver;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.wfframework.datamodel.StickerMessage;
import com.meldelix.wfframework.datamodel.TextMessage;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.XpromoMessage;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2ConversationCenter;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.navigators.Words2UXActivityNavigator;
import com.meldelix.words2.ui.chat.stickers.StickersKeyboardAdapter;
import com.meldelix.words2.ui.chat.stickers.StickersManager;
import com.meldelix.words2.ui.common.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.words2.ui.dialog.securitymenu.SecurityMenuDialogPresenter;
import com.meldelix.words2.ui.dialogs.NewAlertDialogFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.MessageFetchType;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Acts as its own click, key, scroll, editor, event-bus, game-center and adapter listener, so most
 * UI and model callbacks arrive here and are told apart by view id or event type. Event-bus and
 * game-center callbacks may arrive off the UI thread, so the methods that touch views post to the
 * UI thread first.
 */
public class ChatFragment extends Words2UXBaseFragment implements View.OnClickListener, View.OnKeyListener, AbsListView.OnScrollListener, TextView.OnEditorActionListener, EventBus.IEventHandler, IGameCenterObserver, ChatAdapter.ChatAdapterListener {
    private static final String TAG = ChatFragment.class.getSimpleName();

    protected HeaderWithBack header;
    Handler handler;
    /**
     * Posted on handler by addOrRefreshTypingPanel and cancelled by removeTypingPanel, so the
     * opponent's typing row vanishes if no new started-typing event refreshes it within the
     * timeout.
     */
    private Runnable typingTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            removeTypingPanel();
        }
    };
    /**
     * Snapshot of the last message list turned into panels; buildListForZConversations compares
     * against it to skip needless rebuilds, and null (set in onCreateView) forces the next
     * rebuild.
     */
    private List<Message> lastMessages;
    /**
     * One-shot flag read and cleared by buildListForZConversations; deletions and updateGame(true)
     * set it so the next build runs even if the message count and end timestamps look unchanged.
     */
    boolean forceRebuild;
    @Inject
    EventBus eventBus;
    @Inject
    IChatCenter chatCenter;
    @Inject
    ILocalStorage localStorage;
    @Inject
    Words2ConversationCenter conversationCenter;
    @Inject
    Words2GameCenter gameCenter;
    @Inject
    Words2UserCenter userCenter;
    @Inject
    Words2UXActivityNavigator activityNavigator;
    @Inject
    StickersManager stickersManager;
    /**
     * Derived in setupGame from the opponent's otherUserMeldelixId and cleared by
     * resetConversationState; every conversation fetch, send and read mark uses it.
     */
    String conversationId;
    /**
     * Opponent of the shown game; refreshUI treats -1 as "no opponent" and disables input.
     */
    private long opponentUserId;
    long gameId;
    long otherUserMeldelixId;
    /**
     * While true, hideLoading leaves the loading view on screen.
     */
    boolean keepLoadingVisible;
    boolean isZConversation = false;
    ChatAdapter chatAdapter;
    /**
     * One shared instance, so panels.contains and panels.remove in the typing methods find the
     * exact row that was added.
     */
    ChatPanelData typingPanel = new ChatPanelData(ChatPanelType.Typing);
    /**
     * Date separator added together with the typing row, kept so removeTypingPanel can take it out
     * again.
     */
    ChatPanelData datePanel = null;
    /**
     * Date of the last separator placed; each list build resets it to null, and
     * insertDateTimePanel measures new rows against it.
     */
    Date lastPanelDate = null;
    /**
     * Starts true and is only updated by setUserVisibleHint once a view exists; it decides which
     * event cases run and whether game chat is marked read.
     */
    private boolean userVisible = true;
    private View channelClosedView;
    ViewGroup zChatBanner;
    View chatBanner;
    boolean isGwfChat = false;
    boolean securityMenuOpen = false;
    private View overlayView;
    Words2ProgressView progressView;
    View footerView;
    private TextView invitationMessage;
    Button sendButton;
    ViewGroup loadingView;
    EditText messageInput;
    ListView messageList;
    ImageView stickerButton;
    /**
     * Set when a send starts and cleared by allowFurtherMessages on success or failure, so Enter,
     * Done and the send button can't start a second send meanwhile.
     */
    boolean sendingMessage;
    long lastTypingSentTime;
    View stickersFtueLayout;
    View stickersFtueInstructionLayout;
    TextView stickersFtueInstructionText;
    View stickersFtueInstructionArrow;
    boolean stickersFtueActive = false;
    View stickersFtueCloseButton;
    private View stickersFtueInstructionClose;
    /**
     * Index-aligned with stickerScales: entry 0 is the FTUE layout itself, the rest are its intro
     * texts and images.
     */
    View[] stickerFtueViews;
    private float[] stickerScales;
    ChatFragmentListener chatFragmentListener;
    private Animation pullUpAnimation;
    private Animation pushOutAnimation;
    private TextView zChatBannerText;
    private View bannerCloseButton;
    GridView stickersKeyboard;
    /**
     * Mirrors whether the stickers grid is visible; back key, focus, sticker button and
     * closeKeyboard all read it to decide whether to hide the grid.
     */
    boolean stickersKeyboardShowing;
    /**
     * True only when the FTUE views were found in onCreateView; setupGame and the
     * APP_ON_CHATWINDOW handler need it before starting the FTUE.
     */
    private boolean stickersFtueEnabled = false;
    /**
     * Decided in setupGame and consumed (set false) when the FTUE starts on APP_ON_CHATWINDOW.
     */
    boolean showStickersFtue = false;
    boolean keyboardDismissed;
    private boolean chatBlocked;
    /**
     * True when more messages were fetched than are marked deleted; it gates the z chat banner and
     * feeds the security menu's delete option.
     */
    private boolean hasOlderMessages;
    private View securityMenuBar;
    private SecurityMenuDialogPresenter securityMenuPresenter;
    /**
     * Records whether the running fetch asks for latest or previous messages, so
     * GET_CONVERSATIONS_COMPLETED knows how to apply the result.
     */
    private MessageFetchType fetchType;
    Handler pollHandler;
    Runnable pollRunnable;
    /**
     * Lowest cached message id seen; Integer.MAX_VALUE means none yet, and onScroll won't page
     * older messages in that state.
     */
    private int minCachedMessageId;
    /**
     * Highest cached id already marked read; -1 means none, so the next latest fetch starts at id
     * 0.
     */
    private int lastReadMessageId;
    private long lastRefreshTime;
    private boolean conversationJoined;
    private boolean joiningConversation = false;
    private boolean canFetchOlder;
    private float headerFontSize;
    private float headerFontSizeSmall;
    /**
     * The list ChatAdapter renders; it is shared by reference, so it is only cleared and refilled
     * inside UI-thread runnables followed by notifyDataSetChanged.
     */
    final List<ChatPanelData> panels = new ArrayList<>();
    /**
     * Allows at most one conversation fetch at a time; compareAndSet claims it before a fetch and
     * the GET_CONVERSATIONS events release it.
     */
    private AtomicBoolean fetchInProgress = new AtomicBoolean(false);
    /**
     * Turned false when a previous-messages fetch brings no message older than minCachedMessageId,
     * which stops further paging upward.
     */
    private boolean canLoadPrevious = true;
    /**
     * Result handler for game chat sends only; conversation sends report through
     * SEND_CONVERSATION_* events instead. Success clears the input, rebuilds and scrolls; errors
     * show the send-failed dialog.
     */
    private final AppModelCallback<ChatMessage> chatMessageCallback = new AppModelCallback<ChatMessage>() {
        @Override
        public void onComplete(ChatMessage result) {
            onChatMessageSentSuccess(true);
        }

        @Override
        public void onError(AppModelErrorCode errorCode, String errorMessage) {
            onChatMessageSentFail(getSafeString(R.string.error_message_chat_view_message_send_failed_title),
                    getSafeString(R.string.error_message_chat_view_message_send_failed_message));
        }
    };

    /**
     * Reads header font sizes, injects dependencies, checks for a current user, resets
     * conversation cursors and subscribes to the chat events handled in onEventDispatched.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.headerFontSize = getResources().getInteger(R.integer.chat_header_name_font);
        this.headerFontSizeSmall = getResources().getInteger(R.integer.chat_header_name_font_small);
        // Injection has to come first, because every following step uses the injected userCenter
        // and eventBus.
        W2ComponentProvider.get().newChatDxComponent(new ChatDxModule(this)).inject(this);
        // Without a user, phones stop with an exception, while tablets only report it and go on.
        if(!this.userCenter.hasUser()) {
            if(!Words2Application.getInstance().isTablet()) {
                throw new IllegalStateException("Must have current user to show Chat Activity");
            }

            Words2Application.getInstance().caughtException(new Throwable("Chat fragment needs a user. On tablet so catching exception."));
        }

        this.resetConversationState();
        // These subscriptions last until onDestroy; the connectivity event is subscribed
        // separately in onResume and onPause, because polling only runs while resumed.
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
        // Created on the thread that runs onCreate, so the typing timeout later runs there too.
        this.handler = new Handler();
    }

    /**
     * The event's payload depends on the mode: the conversationId string for conversation chats,
     * the boxed gameId otherwise.
     */
    private void notifyChatWindowOff() {
        if(this.isZConversation) {
            this.eventBus.dispatchEvent(new ParametizedEvent(Event.Type.APP_OFF_CHATWINDOW, this.conversationId));
        } else {
            this.eventBus.dispatchEvent(new ParametizedEvent(Event.Type.APP_OFF_CHATWINDOW, Long.valueOf(this.gameId)));
        }

    }

    /**
     * Announces that the chat window is off before dropping all event subscriptions, so listeners
     * don't keep treating the chat as open.
     */
    public void onDestroy() {
        super.onDestroy();
        this.notifyChatWindowOff();
        this.eventBus.deregisterHandler(this);
    }

    /**
     * Inflates the layout, wires input, list, header, stickers, banners and FTUE views, then
     * applies the current game and the blocked state. Many of these fields are used by later
     * callbacks, so this must have run before them.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        view.setOnClickListener(this);
        this.invitationMessage = (TextView)view.findViewById(R.id.chat_invitation_message);
        this.invitationMessage.setVisibility(View.VISIBLE);
        this.sendButton = (Button)view.findViewById(R.id.chat_view_send);
        this.sendButton.setOnClickListener(this);
        // The send button stays disabled until the text watcher sees a non-blank message.
        this.sendButton.setEnabled(false);
        this.footerView = view.findViewById(R.id.chat_view_footer_chat);
        this.loadingView = (ViewGroup)view.findViewById(R.id.layout_chat_loading);
        this.progressView = (Words2ProgressView)view.findViewById(R.id.progressbar_chat_loading);
        this.pullUpAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.pull_up_from_bottom);
        this.pushOutAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.push_out_to_bottom);
        // The loading view is only set to GONE after the push-out animation finishes; hideLoading
        // starts that animation and relies on this listener.
        this.pushOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}

            public void onAnimationRepeat(Animation animation) {}

            public void onAnimationEnd(Animation animation) {
                if(ChatFragment.this.loadingView != null) {
                    ChatFragment.this.loadingView.setVisibility(View.GONE);
                }

            }
        });
        this.messageInput = (EditText)this.footerView.findViewById(R.id.chat_view_message);
        this.messageInput.setOnEditorActionListener(this);
        this.messageInput.setOnClickListener(this);
        // Only consumes Back on key release while the stickers grid is shown; every other key
        // falls through to the EditText.
        this.messageInput.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes the stickers keyboard first.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP
                        && ChatFragment.this.stickersKeyboardShowing) {
                    ChatFragment.this.hideStickersKeyboard();
                    return true;
                }
                return false;
            }
        });

        this.messageInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus && ChatFragment.this.stickersKeyboardShowing) {
                    ChatFragment.this.hideStickersKeyboard();
                }

            }
        });
        // Whitespace-only text keeps send disabled; for example "  " trims to length 0. Typing in
        // a conversation chat also sends a throttled started-typing signal.
        this.messageInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean hasText = s.toString().trim().length() > 0;
                ChatFragment.this.sendButton.setEnabled(hasText);
                if (hasText && ChatFragment.this.isZConversation) {
                    ChatFragment.this.sendTypingStarted();
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // The adapter keeps a reference to panels rather than a copy, which is why every list
        // build swaps panels' contents and then notifies the adapter.
        this.chatAdapter = new ChatAdapter(this.getActivity(), this.panels, this);
        this.lastMessages = null;
        this.messageList = (ListView)view.findViewById(R.id.chat_view_list);
        this.messageList.setDividerHeight(0);
        // Stacking from the bottom keeps the newest rows at the screen bottom even when there are
        // only a few messages.
        this.messageList.setStackFromBottom(true);
        this.messageList.setFocusable(false);
        this.messageList.setAdapter(this.chatAdapter);
        this.messageList.setOnScrollListener(this);
        this.updateInputVisibility();
        this.header = (HeaderWithBack)view.findViewById(R.id.chatheader);

        // Adjust header size for tablet.
        if (!Words2Application.getInstance().isTablet()) {
            header.setHeaderSmall();
        } else {
            header.setHeaderHeight(Words2UXMetrics.sideMenuWidth + Words2UXMetrics.size3dp);
            header.setBackButtonResource(R.drawable.icon_back_states);
        }
        header.setBackButtonVisible(View.VISIBLE);
        header.setCloseButtonVisible(View.VISIBLE);
        header.setCloseButtonResource(R.drawable.icon_more_states);
        header.setOnClickListener(this);

        customizeHeader();

        // Updates the header
        if (gameCenter.hasCurrentGame()) {
            // updateGame(false) runs setupGame and then fills the header and list; a missing game
            // or user is reported instead of stopping view creation.
            try {
                this.updateGame(false);
            } catch (ModelObjectNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
            }
        }

        // Hidden here; setupGame shows it only for conversation chats with stickers enabled and an
        // unblocked chat.
        stickerButton = (ImageView)view.findViewById(R.id.button_sticker);
        stickerButton.setVisibility(View.GONE);
        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickersKeyboardShowing) {
                    hideStickersKeyboard();
                } else {
                    onStickerButtonClicked();
                }
            }
        });

        stickersKeyboard = (GridView) view.findViewById(R.id.view_stickers_keyboard);
        stickersKeyboard.setVisibility(View.GONE);
        // The grid starts hidden and stickersKeyboardShowing is set false to match.
        updateStickersKeyboard();
        stickersKeyboardShowing = false;

        // Chat banner setup
        zChatBanner = (ViewGroup)view.findViewById(R.id.z_chat_banner_layout);
        // Shown later by setupGame only when the banner is unseen, no stickers FTUE is pending and
        // older messages exist.
        zChatBanner.setVisibility(View.GONE);
        zChatBannerText = (TextView)view.findViewById(R.id.z_chat_banner_text);

        // update the text size on the z chat banner.
        if(Words2Application.getInstance().isLandscape()) {
            this.zChatBannerText.setTextSize(0, this.getResources().getDimension(R.dimen.persistent_chat_banner_text_size_landscape));
        }

        this.bannerCloseButton = view.findViewById(R.id.z_chat_banner_close);
        // Closing the banner records it as seen, so setupGame won't show it again.
        this.bannerCloseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ChatFragment.this.zChatBanner.setVisibility(View.GONE);
                ChatFragment.this.userCenter.getUserPreferences().markZChatBannerSeen();
                Words2ZTrackHelper.getInstance().countChatBanner("zconvo_chat", "closed");
            }
        });

        this.chatBanner = view.findViewById(R.id.gwf_banner);
        this.chatBanner.setVisibility(View.GONE);

        // FTUE views are wired only for users who have not seen it; the chat_ftues_disabled
        // resource marks it seen without showing it.
        if(Words2Config.isStickersEnabled() && !this.userCenter.getUserPreferences().hasSeenStickersFTUE()) {
            if(getResources().getBoolean(R.bool.chat_ftues_disabled)) {
                this.userCenter.getUserPreferences().markStickersFTUESeen();
            } else {
                this.stickersFtueLayout = view.findViewById(R.id.stickers_ftue_layout);
                this.stickersFtueCloseButton = view.findViewById(R.id.stickers_ftue_layout_close);
                this.stickersFtueCloseButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ChatFragment.this.hideStickersFtue();
                        Words2ZTrackHelper.getInstance().countStickersFTUE("close");
                    }
                });
                // Order matters: animateStickerFtueView walks this array by index and
                // fadeOutStickerFtueViews skips entry 0.
                this.stickerFtueViews = new View[]{this.stickersFtueLayout, view.findViewById(R.id.stickers_ftue_text_introducing), view.findViewById(R.id.stickers_ftue_image_center), view.findViewById(R.id.stickers_ftue_image_left), view.findViewById(R.id.stickers_ftue_image_right), view.findViewById(R.id.stickers_ftue_text_now)};
                // Target scales for each view in stickerFtueViews; the centre image grows to 1.6
                // and the side images to 1.2.
                this.stickerScales = new float[]{1.0F, 1.0F, 1.6F, 1.2F, 1.2F, 1.0F};
                this.stickersFtueInstructionLayout = view.findViewById(R.id.stickers_ftue_instruction_layout);
                this.stickersFtueInstructionText = (TextView)view.findViewById(R.id.stickers_ftue_instruction_text);
                this.stickersFtueInstructionClose = view.findViewById(R.id.stickers_ftue_instruction_close);
                this.stickersFtueInstructionClose.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ChatFragment.this.hideStickersFtue();
                        Words2ZTrackHelper.getInstance().countStickersFTUE("instructions_closed");
                    }
                });
                this.stickersFtueInstructionArrow = view.findViewById(R.id.stickers_ftue_instruction_arrow);
                this.stickersFtueEnabled = true;
            }
        }

        securityMenuBar = view.findViewById(R.id.tablet_security_menu_bar);
        securityMenuBar.setOnClickListener(this);

        overlayView = view.findViewById(R.id.chat_overlay);
        channelClosedView = view.findViewById(R.id.chat_channel_closed);
        // Runs after updateGame(false) above, so opponentUserId is the current game's opponent
        // when one exists; a blocked chat gets the overlay and the soft keyboard stays hidden.
        if (userCenter.isBlockingOrBlockedByUser(opponentUserId)) {
            setBlockedState(true);
            Activity activity = getActivity();
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        return view;
    }

    /**
     * Called once the header is configured in onCreateView and before the game title is applied.
     */
    protected void customizeHeader() {
        // Sub-classes should override this to handle customization of the header as needed whenever it is loaded
    }

    /**
     * Each grid cell's tag holds the sticker string that is passed to sendSticker; with no grid
     * view yet nothing happens.
     */
    public void updateStickersKeyboard() {
        if(this.stickersKeyboard != null) {
            this.stickersKeyboard.setAdapter(new StickersKeyboardAdapter(this.getContext(), this.stickersManager.getAllStickerKeyboardDrawables()));
            this.stickersKeyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    String sticker = (String) view.getTag();
                    ChatFragment.this.sendSticker(sticker);
                }
            });
        }

    }

    /**
     * Animates one intro view and, when it ends, the next one. With six views, positions 0 to 4
     * run in turn (the check at the end of 4 is 5 < 5, false), then the intro fades and the layout
     * slides up. The last view is animated by startStickersFtue instead.
     */
    private void animateStickerFtueView(final int position) {
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Chain through the intro views, then fade them and slide the layout up.
                if (position + 1 < stickerFtueViews.length - 1) {
                    animateStickerFtueView(position + 1);
                } else {
                    fadeOutStickerFtueViews();
                    slideUpStickersFtueLayout();
                }
            }
        };
        // Each step fades in and scales with overshoot over 400 ms, so four chained steps plus the
        // first take about 2 seconds.
        this.stickerFtueViews[position].animate().alpha(1.0F).scaleX(this.stickerScales[position]).scaleY(this.stickerScales[position]).setInterpolator(new OvershootInterpolator()).setDuration(400L).setListener(listener).start();
    }

    /**
     * Disables the message input so typing can't interrupt the FTUE; hideStickersFtue restores
     * focusability and the click listener.
     */
    private void startStickersFtue() {
        this.stickersFtueActive = true;
        this.messageInput.setFocusable(false);
        this.messageInput.setEnabled(false);
        this.messageInput.setOnClickListener(null);
        this.animateStickerFtueView(0);
        // The final text view fades in with a 400 ms delay, alongside the chain started on entry
        // 0.
        int last = this.stickerFtueViews.length - 1;
        this.stickerFtueViews[last].setVisibility(View.VISIBLE);
        this.stickerFtueViews[last].animate().alpha(1.0F).setStartDelay(400L).setDuration(400L).start();
        this.header.setAvatarVisibility(View.GONE);
        this.stickersFtueCloseButton.animate().alpha(1.0F).setDuration(400L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                stickersFtueCloseButton.setVisibility(View.VISIBLE);
            }
        }).start();
        Words2ZTrackHelper.getInstance().countStickersFTUE("step_1");
    }

    /**
     * Starts at 1 so the container layout stays visible; the intro views fade after a 1000 ms
     * delay.
     */
    private void fadeOutStickerFtueViews() {
        for (int i = 1; i < this.stickerFtueViews.length; i++) {
            this.stickerFtueViews[i].animate().alpha(0.0F).setStartDelay(1000L).setDuration(400L).setListener(null).start();
        }
    }

    /**
     * Moves the FTUE layout up by the footer's height after 1400 ms; when it finishes, the
     * instruction and arrow appear and the FTUE is recorded as seen.
     */
    private void slideUpStickersFtueLayout() {
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                stickersFtueInstructionLayout.setVisibility(View.VISIBLE);
                stickersFtueInstructionArrow.setVisibility(View.VISIBLE);
                Words2ZTrackHelper.getInstance().countStickersFTUE("step_2");
                markStickersFtueSeenInBackground();
            }
        };
        this.stickersFtueLayout.animate().setListener(listener).translationYBy(-this.footerView.getHeight()).setDuration(400L)
                .setStartDelay(1400L).setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * Writes the seen flag on the thread pool instead of the UI thread.
     */
    private void markStickersFtueSeenInBackground() {
        Utils.executeOnThreadPool(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                userCenter.getUserPreferences().markStickersFTUESeen();
                return null;
            }
        }, new Void[0]);
    }

    /**
     * During the FTUE it moves on to the second instruction; then it closes the soft keyboard and
     * shows the stickers grid 100 ms later.
     */
    private void onStickerButtonClicked() {
        if (this.stickersFtueActive) {
            this.stickersFtueInstructionText.setText(getResources().getString(R.string.stickers_ftue_instruction_two));
            this.stickersFtueInstructionArrow.setVisibility(View.GONE);
            Words2ZTrackHelper.getInstance().countStickersFTUE("step_3");
        }
        ((InputMethodManager) getActivity().getSystemService("input_method"))
                .hideSoftInputFromWindow(this.messageInput.getWindowToken(), 0);
        // Let the soft keyboard close before the stickers keyboard appears.
        UIUtils.runOnUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // The grid is checked again because the delayed runnable may run after the view
                // state has changed.
                if (stickersKeyboard != null) {
                    stickersKeyboard.setVisibility(View.VISIBLE);
                    stickersKeyboardShowing = true;
                }
            }
        }, 100L);
    }

    /**
     * The game chat banner fades over 500 ms after a 5000 ms delay and is set to GONE when the
     * fade ends.
     */
    private void showGwfChatBanner() {
        if (this.chatBanner != null) {
            Words2ZTrackHelper.getInstance().countChatBanner("gwf_chat", "viewed");
            this.chatBanner.setVisibility(View.VISIBLE);
            this.chatBanner.animate().setStartDelay(5000L).setDuration(500L).alpha(0.0F)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            chatBanner.setVisibility(View.GONE);
                        }
                    }).start();
        }
    }

    /**
     * Undoes startStickersFtue, cancels any running FTUE animations so their end listeners can't
     * show views again, restores the avatar and marks the FTUE seen on the calling thread.
     */
    final void hideStickersFtue() {
        this.messageInput.setEnabled(true);
        this.messageInput.setFocusable(true);
        this.messageInput.setFocusableInTouchMode(true);
        this.messageInput.setOnClickListener(this);
        this.stickersFtueActive = false;
        this.stickersFtueLayout.animate().cancel();
        this.stickersFtueInstructionLayout.animate().cancel();
        this.stickersFtueInstructionArrow.animate().cancel();
        this.stickersFtueLayout.setVisibility(View.GONE);
        this.stickersFtueCloseButton.setVisibility(View.GONE);
        this.stickersFtueInstructionLayout.setVisibility(View.GONE);
        this.stickersFtueInstructionArrow.setVisibility(View.GONE);
        this.header.setAvatarVisibility(View.VISIBLE);
        this.userCenter.getUserPreferences().markStickersFTUESeen();
    }

    /**
     * Fails fast with a clear message when the host activity doesn't implement
     * ChatFragmentListener, which onClick and onChatGameStampClicked call.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            this.chatFragmentListener = (ChatFragmentListener)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ChatFragmentListener");
        }
    }

    /**
     * Subscribes to the game center and connectivity changes and starts polling only when
     * Words2ZoomController is unavailable; onPause undoes each step.
     */
    public void onResume() {
        super.onResume();
        this.gameCenter.addObserver(this);
        this.eventBus.registerEvent(Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED, this);
        if (!Words2ZoomController.getInstance().isAvailable()) {
            this.startPolling();
        }
        // Rebuilds the header and list for the current game and opponent ids on every resume.
        this.updateGame(this.gameId, this.opponentUserId);

        // Start of the time-in-chat measurement that onPause reports.
        this.lastRefreshTime = System.currentTimeMillis();
        if(this.showStickersFtue || this.stickersKeyboardShowing) {
            Activity activity = this.getActivity();
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        if(this.userVisible) {
            this.eventBus.dispatchEvent(new ParametizedEvent(Event.Type.APP_ON_CHATWINDOW, this.conversationId));
        }

        // A blocked opponent causes the same activityNavigator.execute(0) call the back button
        // uses.
        if (BlockUsersManager.getInstance().isUserBlocked(this.opponentUserId)) {
            this.activityNavigator.execute(Integer.valueOf(0));
        }
    }

    /**
     * Releases everything onResume acquired, closes an open security menu and adds the resumed
     * time to the session metric.
     */
    public void onPause() {
        super.onPause();
        this.gameCenter.removeObserver(this);
        this.eventBus.deregisterEvent(Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED, this);
        this.stopPolling();
        this.notifyChatWindowOff();
        if (securityMenuOpen && securityMenuPresenter != null) {
            securityMenuPresenter.close();
        }
        long timeSpentOnChatWindow = System.currentTimeMillis() - this.lastRefreshTime;
        Words2ZTrackHelper.getInstance().sessionTimeAdd("time_in_chat_screen", timeSpentOnChatWindow);
    }

    /**
     * Only acts once a view exists. When shown, a conversation chat joins or refreshes from cache
     * and a game chat rebuilds and marks messages read; when hidden, the chat-window-off event
     * goes out.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            this.userVisible = isVisibleToUser;
            if (this.userVisible) {
                if (this.isZConversation) {
                    if(!conversationJoined) {
                        joinConversation(otherUserMeldelixId);
                    } else {
                        updateCachedConversationInfo();
                    }
                } else {
                    try {
                        this.updateGame(false);
                        this.chatCenter.markChatMessagesRead(this.gameId);
                    } catch (GameNotFoundException e) {
                        // fail silently
                    } catch (ChatMessageNotFoundException e) {
                        // fail silently
                    } catch (UserNotFoundException e) {
                        // fail silently
                    }
                }
                this.eventBus.dispatchEvent(new ParametizedEvent<String>(Event.Type.APP_ON_CHATWINDOW, this.conversationId));
            } else {
                notifyChatWindowOff();
            }
        }
    }

    /**
     * Puts the conversation cursors back to their sentinels: no id, minCachedMessageId at
     * Integer.MAX_VALUE, lastReadMessageId -1, not joined, no older paging.
     */
    private void resetConversationState() {
        conversationId = null;
        otherUserMeldelixId = 0;
        minCachedMessageId = Integer.MAX_VALUE;
        lastReadMessageId = -1;
        conversationJoined = false;
        joiningConversation = false;
        canFetchOlder = false;
    }

    public void setListener(ChatFragmentListener listener) {
        this.chatFragmentListener = listener;
    }

    /**
     * Returns a status string for the current game: a result text when the game is over, whose
     * turn it is otherwise, and "" when no game is found or the display state isn't listed.
     */
    public String getStatus() {
        String status = "";

        try {
            IGameManager gameManager = this.gameCenter.getCurrentGameManager();
            Context context = this.getContext();
            if(gameManager.isGameOver()) {
                Game.DisplayState state = gameManager.getGameDisplayState();
                switch(state) {
                    case DRAW:
                        status = context.getString(R.string.chat_view_game_status_draw);
                        break;
                    case WON_USER:
                    case RESIGNED_OPPONENT:
                        status = context.getString(R.string.chat_view_game_status_won_user);
                        break;
                    case WON_OPPONENT:
                    case RESIGNED_USER:
                        status = context.getString(R.string.chat_view_game_status_won_opponent);
                        break;
                    case INVITE_DECLINED_USER:
                        status = context.getString(R.string.chat_view_game_status_invite_declined);
                        break;
                    default:
                        status = "";
                }
            } else {
                status = gameManager.isYourTurn()?context.getString(R.string.chat_view_game_status_move_user):context.getString(R.string.chat_view_game_status_move_opponent);
            }
        } catch (GameNotFoundException e) {
        }

        return status;
    }

    /**
     * One handler for the avatar, send, security menu, back and message-input clicks, told apart
     * by view id. Most actions are ignored while the security menu is open.
     */
    public void onClick(View view) {

        int viewId = view.getId();
        if (viewId == R.id.avatarview) {
            if (!securityMenuOpen) {
                this.chatFragmentListener.onAvatarClicked(-1L, this.opponentUserId);
            }
        } else if (viewId == R.id.chat_view_send) {
            this.sendCurrentMessage();
        } else if (viewId == R.id.button_headerwithback_close || viewId == R.id.tablet_security_menu_bar) {

            // open the security menu dialog
            if (!securityMenuOpen && getActivity() != null && isAdded()) {
                // A missing user leaves user null, and then no menu opens.
                User user = null;
                try {
                    user = userCenter.getUser(this.opponentUserId);
                } catch (UserNotFoundException e) {
                    // user will be null, this is handled below.
                }

                if (user != null) {
                    // The fifth argument is true when there are no older messages, no adapter or
                    // no rows to show.
                    securityMenuPresenter = new SecurityMenuDialogPresenter(
                            true,
                            user.getName(),
                            this.opponentUserId,
                            Words2Config.isDeleteAllMessagesEnabled(),
                            !this.hasOlderMessages || this.chatAdapter == null || this.chatAdapter.getCount() <= 0,
                            W2ComponentProvider.get().provideBrandedSoloPlayManager().isKnownBrandSoloPlayBotId(this.opponentUserId),
                            BlockUsersManager.getInstance().isUserBlocked(this.opponentUserId),
                            getString(R.string.chat_security_menu_title),
                            activityNavigator,
                            new SecurityMenuDialogPresenter.Listener() {
                                @Override
                                public void securityMenuError() {
                                    securityMenuOpen = false;
                                    if (getActivity() != null && isAdded()) {
                                        hideLoading();
                                    }
                                }

                                @Override
                                public void blockUserComplete() {
                                    securityMenuOpen = false;
                                    if (getActivity() != null && isAdded()) {
                                        activityNavigator.execute(Integer.valueOf(0));
                                    }
                                }

                                @Override
                                public void deleteAllChatMessages() {
                                    securityMenuOpen = false;
                                    if (getActivity() != null && isAdded()) {
                                        forceRebuild = true;
                                        buildList();
                                    }
                                }
                            });

                    // securityMenuOpen follows the presenter's show result; the listener callbacks
                    // below clear it once the menu's action finishes.
                    securityMenuOpen = securityMenuPresenter.show(getActivity());
                    Words2ZTrackHelper.getInstance().countFlowsSecurityMenu(true);
                }
            }

        } else if (viewId == R.id.button_headerwithback_back) {
            // Stops the typing signal and closes both keyboards, then navigates after 250 ms while
            // the keyboard hides.
            if (!securityMenuOpen) {
                this.sendTypingStopped();
                this.hideSoftKeyboard();
                this.hideStickersKeyboard();
                if(getView() != null) {
                    this.getView().postDelayed(new Runnable() {
                        public void run() {
                            ChatFragment.this.activityNavigator.execute(Integer.valueOf(0));
                        }
                    }, 250L);
                }
            }
        } else if (viewId == R.id.chat_view_message) {
            this.hideStickersKeyboard();
            // Keep the bottom of the list visible when the keyboard opens.
            messageList.smoothScrollToPosition(messageList.getBottom());

            if(this.stickersFtueActive) {
                this.hideStickersFtue();
            }
        }
    }

    /**
     * Also resets the sticker button image to its off state; before onCreateView has run, nothing
     * happens.
     */
    public void hideStickersKeyboard() {
        if(this.stickersKeyboard != null) {
            this.stickersKeyboard.setVisibility(View.GONE);
            this.stickersKeyboardShowing = false;
            this.stickerButton.setImageResource(R.drawable.icon_sticker_off);
        }
    }

    public boolean isStickersKeyboardShowing() {
        return this.stickersKeyboardShowing;
    }

    /**
     * Returns true only when it actually hid the stickers grid, so a caller can tell the back
     * press was used.
     */
    public boolean closeKeyboard() {
        boolean keyboardClosed = false;
        if (isAdded() && this.isStickersKeyboardShowing()) {
            this.hideStickersKeyboard();
            keyboardClosed = true;
        }
        return keyboardClosed;
    }

    /**
     * Hardware Enter arrives with an event and sends only on the first key-down; soft keyboard
     * Done arrives without an event. Both send via sendCurrentMessage, which ignores blank input
     * and sends that are still running.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean consumed = false;
        if(v.getId() == R.id.chat_view_message) {
            // Only allow send on Action Done.
            if(event != null) {
                if(event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    // Enter pressed on a physical keyboard.
                    if(actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                        consumed = true;
                        this.sendCurrentMessage();
                    }
                }
            } else if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                // Handles Soft keyboard enter.
                consumed = true;
                this.sendCurrentMessage();
            }
        }

        return consumed;
    }

    /**
     * Sends when Enter is released on a view this listener is set on.
     */
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Send on Enter key release.
        boolean consumed = false;
        if(event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                consumed = true;

                this.sendCurrentMessage();
            }
        }

        return consumed;
    }

    public void onChatMessageClicked(long chatMessageId) {
    }

    /**
     * Passes the game stamp click to the host; on large landscape tablets it also closes the soft
     * keyboard.
     */
    public void onChatGameStampClicked(long gameId) {
        if(this.chatFragmentListener != null) {
            this.chatFragmentListener.onChatGameStampClicked(gameId);
            if(Words2Application.getInstance().isLargeTablet() && Words2Application.getInstance().isLandscape()) {
                InputMethodManager imm = (InputMethodManager)this.getActivity().getSystemService("input_method");
                imm.hideSoftInputFromWindow(this.messageInput.getWindowToken(), 0);
            }
            Words2ZTrackHelper.getInstance().countFlowsChatContext(false);
        }
    }

    /**
     * Set while a delete dialog flow is open; buildList does nothing meanwhile, so the rows being
     * deleted keep their positions.
     */
    boolean longPressInProgress;

    /**
     * Opens the delete menu for chat rows only; date and typing rows just release the flag. The
     * date separator right above the row is looked up so it can be animated out too.
     */
    public void onChatMessageLongClicked(View v, int position) {
        if (!longPressInProgress) {
            longPressInProgress = true;
            final ChatPanelData panelData = this.chatAdapter.getItem(position);
            if (panelData != null && panelData.getChatPanelType() != ChatPanelType.DateTime && panelData.getChatPanelType() != ChatPanelType.Typing) {
                // find the date time panel above: we will need to delete it too
                View dateView = null;
                if (position > 0) {
                    ChatPanelData dateTimePanel = this.chatAdapter.getItem(position - 1);
                    if (dateTimePanel != null && dateTimePanel.getChatPanelType() == ChatPanelType.DateTime) {
                        dateView = findViewForPosition(position - 1, messageList);
                    }
                }
                final View finalDateTimeView = dateView;
                // Own messages slide out to the right and the opponent's to the left.
                final boolean isDeletingUserMessage = panelData.getChatPanelType() == ChatPanelType.YourChat;
                final AlertDialog deleteDialog =
                        new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                                .setTitle(getResources().getString(R.string.delete_messages_menu_title))
                                .setItems(new CharSequence[]{getResources().getString(R.string.delete_messages_menu_delete_option)}, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        showDeleteConfirmationDialog(v, finalDateTimeView, panelData, isDeletingUserMessage);
                                    }
                                }).create();
                deleteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        longPressInProgress = false;
                    }
                });
                deleteDialog.show();
                Words2ZTrackHelper.getInstance().countDeleteMessages("delete_button", "view");
            } else {
                longPressInProgress = false;
            }
        }
    }

    /**
     * On confirm, deletes the message through the matching center, fades the date row without
     * rebuilding and slides the message row with a rebuild, so the list is rebuilt once.
     */
    private void showDeleteConfirmationDialog(final View messageView, final View dateView, final ChatPanelData panelData, final boolean isUserMessage) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle(getResources().getString(R.string.delete_messages_dialog_title))
                .setMessage(getResources().getString(R.string.delete_messages_dialog_message))
                .setPositiveButton(R.string.delete_messages_dialog_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Conversation rows are deleted by conversation and message id; game chat
                        // rows by chat message id.
                        if (isZConversation) {
                            conversationCenter.deleteSingleChatMessage(panelData.getConversationId(), panelData.getMessageId());
                        } else {
                            chatCenter.deleteChatMessage(panelData.getChatMessageId());
                        }
                        if (dateView != null) {
                            fadeOutView(dateView, false);
                        }
                        slideOutView(messageView, isUserMessage, true);
                    }
                })
                .setNegativeButton(R.string.delete_messages_dialog_negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                longPressInProgress = false;
            }
        });
        dialog.show();
        Words2ZTrackHelper.getInstance().countDeleteMessages("delete_confirmation", "view");
    }

    /**
     * Fades a row out over 300 ms and then restores it in onDeleteAnimationEnd.
     */
    private void fadeOutView(final View view, final boolean rebuildAfter) {
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onDeleteAnimationEnd(view, rebuildAfter);
            }
        };
        view.animate().setDuration(300L).alpha(0.0F).setListener(listener).start();
    }

    /**
     * Shifts the row by its own width; for a width of 400 px that is +400 for own messages and
     * -400 otherwise, while fading out over 300 ms.
     */
    private void slideOutView(final View view, boolean toRight, final boolean rebuildAfter) {
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onDeleteAnimationEnd(view, rebuildAfter);
            }
        };
        view.animate().setDuration(300L).translationXBy(toRight ? (float) view.getWidth() : -view.getWidth()).alpha(0.0F)
                .setListener(listener).start();
    }

    /**
     * Rows are reused by the list, so alpha and translation go back to normal before the forced
     * rebuild. The rebuild also clears longPressInProgress first, or buildList would skip it.
     */
    private void onDeleteAnimationEnd(View view, boolean rebuildAfter) {
        // List rows are recycled, so restore them before rebuilding.
        view.setAlpha(1.0F);
        view.setTranslationX(0.0F);
        if (rebuildAfter) {
            forceRebuild = true;
            longPressInProgress = false;
            buildList();
        }
    }

    /**
     * Opens the install link with an ACTION_VIEW intent; empty or null links are ignored.
     */
    public void onChatMessageXpromoImageClicked(String installUrl) {
        if (!TextUtils.isEmpty(installUrl)) {
            Intent installIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(installUrl));
            startActivity(installIntent);
        }
    }

    /**
     * Maps an adapter position to its row view. Example: first visible 10 with 8 children means 10
     * to 17 are on screen, so position 12 is child 2 plus any header count; an off-screen position
     * gets a newly built, unattached view from the adapter.
     */
    private static View findViewForPosition(int position, ListView listView) {
        View chatView = null;
        if (listView != null) {
            int firstListItemPosition = listView.getFirstVisiblePosition();
            int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;
            if (position < firstListItemPosition || position > lastListItemPosition ) {
                chatView = listView.getAdapter().getView(position, null, listView);
            } else {
                chatView = listView.getChildAt(listView.getHeaderViewsCount() + position - firstListItemPosition);
            }
        }
        return chatView;
    }

    /**
     * Game center callbacks may come off the UI thread, so the loading view is changed through
     * view.post.
     */
    public void onRefreshStarted() {
        View view = this.getView();
        if(view != null) {
            view.post(new Runnable() {
                public void run() {
                    ChatFragment.this.showLoading();
                }
            });
        }
    }

    /**
     * Rebuilds and scrolls to the bottom only when this game's id is among the updated ones; the
     * loading view is hidden in every case.
     */
    public void onRefresh(Set<Long> updatedGameIds, Set<Long> newGameIds, Set<Long> removedGameIds, Set<Long> movedGameIds, LongSparseArray<GameOverReason> gameOverGameIds, Set<Long> newMessageGameIds, boolean didProcessRTM) {
        boolean doUpdate = updatedGameIds != null && updatedGameIds.contains(Long.valueOf(this.gameId));
        final View view = this.getView();
        if(doUpdate) {
            this.buildList();
            if(view != null) {
                view.post(new Runnable() {
                    public void run() {
                        ChatFragment.this.refreshUI(true);
                    }
                });
            }
        }

        if(view != null) {
            view.post(new Runnable() {
                public void run() {
                    ChatFragment.this.hideLoading();
                }
            });
        }
    }

    /**
     * A failed refresh only hides the loading view started by onRefreshStarted.
     */
    public void onRefreshError(AppModelErrorCode errorCode, String errorMessage) {
        final View view = this.getView();
        if(view != null) {
            view.post(new Runnable() {
                public void run() {
                    ChatFragment.this.hideLoading();
                }
            });
        }
    }

    /**
     * Move and game creation callbacks cause no change in the chat.
     */
    public void onSubmitMoveStarted(Move move) {
    }

    public void onSubmitMoveFinished(Move move) {
    }

    public void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String errorMessage) {
    }

    public void onSubmitPartialMoveError(PartialMove move, AppModelErrorCode errorCode, String errorMessage) {
    }

    public void onAllGameActionsSubmitted(long gameId) {
    }

    public void onGameCreated(Game game) {
    }

    /**
     * Asks for messages newer than the last read one; with lastReadMessageId 57 the fetch starts
     * at 58, and after a reset (-1) at 0. Nothing happens before joining or while another fetch
     * holds fetchInProgress.
     */
    protected void fetchLatestMessages() {
        if(conversationJoined) {
            try {
                IConversationCenter conversationCenter = this.conversationCenter;
                if(fetchInProgress.compareAndSet(false, true)) {
                    fetchType = MessageFetchType.LATEST_MESSAGES;
                    conversationCenter.fetchConversation(conversationId, lastReadMessageId + 1);
                }
            } catch (Exception e) {
                Words2Application.getInstance().caughtException(e);
            }
        }
    }

    /**
     * Joining goes through conversationCenter, and its result arrives later as
     * JOIN_CONVERSATION_COMPLETED or JOIN_CONVERSATION_FAILED. A cached conversation that is still
     * valid counts as joined right away. Calls while already joined or joining are ignored.
     */
    protected void joinConversation(long meldelixId) {
        // A Meldelix id of 0 means no account could be resolved, so joining is impossible and only
        // the error is shown.
        if(meldelixId == 0) {
            this.showJoinError();
        } else if(!conversationJoined && !joiningConversation) {
            // Check cached conversation age
            Conversation conversation = localStorage.getConversation(conversationId);
            if(conversation != null) {
                // The TTL is multiplied by 1000, so it is read as seconds. With a 7-day TTL and
                // modifiedAt T, the cached conversation is reused until T plus 6 days, and after
                // that the join is sent again.
                long conversationTTL = Config.getConversationTTL() * 1000L;
                long oneDay = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.DAYS);
                if(System.currentTimeMillis() < (conversation.getModifiedAt() + conversationTTL - oneDay)) { // re-join 1 day before expiration.
                    // Already joined, no need to re-join
                    onConversationJoinedSuccess();
                    return;
                }
            }
            // joiningConversation is set so repeat calls from setupGame or setUserVisibleHint
            // don't send a second join before the event comes back.
            conversationCenter.joinConversation(meldelixId);
            this.joiningConversation = true;
        }
    }

    /**
     * Resets both cursors to their sentinels before reading the cache again, so
     * updateCachedConversationInfo takes the cached range as new and then fetches the latest
     * messages.
     */
    protected void onConversationJoinedSuccess() {
        this.conversationJoined = true;
        this.joiningConversation = false;
        this.minCachedMessageId = Integer.MAX_VALUE;
        this.lastReadMessageId = -1;
        this.buildList();
        updateCachedConversationInfo();
    }

    /**
     * Clears both join flags so a later call can try again, and shows the error on the UI thread
     * because the event may arrive on another thread.
     */
    protected void onConversationJoinFailed() {
        this.conversationJoined = false;
        this.joiningConversation = false;
        if (getActivity() != null && isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showJoinError();
                }
            });
        }
    }

    /**
     * Takes the first and last cached ids, which may mark the last one read, then asks for
     * anything newer; game chats skip all of this.
     */
    protected void updateCachedConversationInfo() {
        if(this.isZConversation) {
            this.updateMinCachedMessageId(this.localStorage.getConversationMessageStorage().getFirstCachedMessageID(this.conversationId));
            this.updateLastReadMessageId(this.localStorage.getConversationMessageStorage().getLastCachedMessageID(this.conversationId));
            this.fetchLatestMessages();
        }
    }

    private void showLoading() {
        this.loadingView.startAnimation(this.pullUpAnimation);
        this.loadingView.setVisibility(View.VISIBLE);
        this.progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Only animates out a visible loading view; the push-out listener sets GONE when the animation
     * ends.
     */
    private void hideLoading() {
        if(this.loadingView.getVisibility() == View.VISIBLE && !this.keepLoadingVisible) {
            this.loadingView.startAnimation(this.pushOutAnimation);
        }
    }

    /**
     * setSelection(count) jumps to the end of the list; input is enabled only when there is an
     * opponent, and the footer follows isGameActive.
     */
    public void refreshUI(boolean scrollToBottom) {
        if(scrollToBottom) {
            messageList.setSelection(chatAdapter.getCount());
        }

        // Without an opponent the input stays disabled.
        if(this.opponentUserId != -1L) {
            sendButton.setEnabled(messageInput.getText().length() > 0);

            messageInput.setEnabled(true);
        } else {
            sendButton.setEnabled(false);
            messageInput.setEnabled(false);
        }
        updateInputVisibility();
    }

    public void setHeaderVisibility(int visibility) {
        header.setVisibility(visibility);
    }

    /**
     * The input footer only shows while either side still has a turn, so finished games and coach
     * games hide it.
     */
    private void updateInputVisibility() {
        if (isGameActive()) {
            footerView.setVisibility(View.VISIBLE);
            messageInput.requestFocus();
        } else {
            footerView.setVisibility(View.GONE);
       }
    }

    /**
     * Polls only conversation chats. stopPolling comes first so a second start doesn't post the
     * runnable twice, and each run fetches the latest messages and posts itself again after the
     * configured interval.
     */
    private void startPolling() {
        this.stopPolling();
        if (isZConversation) {
            if (this.pollHandler == null) {
                this.pollHandler = new Handler();
                if (this.pollRunnable == null) {
                    this.pollRunnable = new Runnable() {
                        @Override
                        public void run() {
                            fetchLatestMessages();
                            startPolling();
                        }
                    };
                }
            }
            this.pollHandler.postDelayed(this.pollRunnable, Words2Config.getConversationMessagePollingInterval());
        }
    }

    /**
     * Removes the pending poll; safe before polling ever started because both fields are checked.
     */
    private void stopPolling() {
        if (this.pollHandler != null && this.pollRunnable != null) {
            this.pollHandler.removeCallbacks(this.pollRunnable);
        }
    }

    /**
     * Games created by or played against a words coach id count as inactive, as do missing games.
     */
    private boolean isGameActive() {
        boolean isGameActive = false;
        try {
            Game game = this.gameCenter.getGame(gameId);
            if (!Words2Config.isWordsCoachId(game.getCreatedByUserId()) && !Words2Config.isWordsCoachId(game.getOpponentId())) {
                isGameActive = game.isYourTurn() || game.isTheirTurn();
            }
        } catch (GameNotFoundException e) {
            // do nothing
        }
        return isGameActive;
    }

    /**
     * updateText is false for stickers, so text the user is still typing stays in the box;
     * everything else re-enables sending and rebuilds with a scroll to the bottom.
     */
    protected void onChatMessageSentSuccess(boolean updateText) {
        hideLoading();
        if (updateText) {
            messageInput.setText("");
        }
        sendButton.setEnabled(false);
        allowFurtherMessages();
        buildList();
        refreshUI(true);
    }

    protected void onChatMessageSentFail( String title, String message) {
        hideLoading();
        allowFurtherMessages();
        showErrorMessage(title, message);
    }

    /**
     * Ignores game ids of 0 or less. Conversation sends report back through
     * SEND_CONVERSATION_MESSAGE events; game chat sends call chatMessageCallback on the UI thread.
     */
    public void sendChatMessage(String message) {
        if (this.gameId > 0L) {
            sendingMessage = true;
            this.showLoading();
            if (this.isZConversation) {
                this.conversationCenter.sendMessage(this.conversationId, message, this.gameId);
            } else {
                try {
                    this.chatCenter.sendChatMessage(message, this.gameId, this.chatMessageCallback, ThreadMode.BackgroundThreadCallbackToUI);
                } catch (UserNotFoundException e) {
                    Log.e(TAG, "Error", e);
                    this.hideLoading();
                } catch (GameNotFoundException e) {
                    Log.e(TAG, "Error", e);
                    this.hideLoading();
                }
            }

        }
    }

    /**
     * Stickers go out only in conversation chats with a valid game and an active network; sending
     * one also ends a running FTUE.
     */
    public void sendSticker(String stickerUrl) {
        if(this.isZConversation) {
            if(this.gameId > 0L && CurrentDevice.hasActiveNetwork(getContext())) {
                if(this.stickersFtueActive) {
                    this.hideStickersFtue();
                    Words2ZTrackHelper.getInstance().countStickersFTUE("step_4");
                }

                this.showLoading();
                this.conversationCenter.sendSticker(this.conversationId, stickerUrl, this.gameId);
                Words2ZTrackHelper.getInstance().countStickerSent(stickerUrl);
            }
        }
    }

    /**
     * A separator is needed when more than 300000 ms (5 minutes) passed since the last separator,
     * not since the previous message. With a separator at 10:00, messages at 10:04 and 10:06 give
     * one new separator, before 10:06.
     */
    protected boolean insertDateTimePanel(Date curDate, Date lastDate) {
        boolean insertNewPanel = curDate.getTime() - lastDate.getTime() > 300000L;
        return insertNewPanel;
    }

    /**
     * Does nothing during a delete flow; the invitation text is hidden once any row exists.
     */
    protected void buildList() {
        if(!this.longPressInProgress) {
            if (this.isZConversation) {
                this.buildListForZConversations();
            } else {
                this.buildListForGWFChats();
            }

            if (this.chatAdapter.getCount() > 0) {
                this.invitationMessage.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Adds the typing row once, with a date row first when 5 minutes have passed or no separator
     * exists; every call restarts the removal timer.
     */
    public void addOrRefreshTypingPanel() {
        if(!this.panels.contains(this.typingPanel)) {
            Date now = new Date(System.currentTimeMillis());
            if(this.lastPanelDate == null || this.insertDateTimePanel(now, this.lastPanelDate)) {
                this.datePanel = new ChatPanelData(ChatPanelType.DateTime, now);
                this.panels.add(this.datePanel);
            }

            this.panels.add(this.typingPanel);
            this.chatAdapter.notifyDataSetChanged();
        }

        // Update timer
        this.handler.removeCallbacks(this.typingTimeoutRunnable);
        // The timeout setting is in seconds; a value of 10 removes the row 10000 ms after the last
        // started-typing event.
        this.handler.postDelayed(this.typingTimeoutRunnable, Words2Config.getTypingIndicatorInactivityTimeout() * 1000L);
    }

    /**
     * Removes the typing row's date separator too; if the typing row is already gone, the adapter
     * isn't notified.
     */
    public void removeTypingPanel() {
        this.handler.removeCallbacks(this.typingTimeoutRunnable);
        if(this.datePanel != null) {
            if(this.panels.contains(this.datePanel)) {
                this.panels.remove(this.datePanel);
            }
        }

        if(this.panels.contains(this.typingPanel)) {
            this.panels.remove(this.typingPanel);
            this.chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Limits started-typing signals to one per half timeout; with a 10-second timeout, keystrokes
     * within 5000 ms of the last signal send nothing.
     */
    private void sendTypingStarted() {
        if (Words2Config.isTypingIndicatorEnabled() && Words2ZoomController.getInstance().isAvailable()
                && System.currentTimeMillis() > this.lastTypingSentTime + Words2Config.getTypingIndicatorInactivityTimeout() * 500L) {
            Words2ZoomController.getInstance().sendTypingIndicatorMessage(this.otherUserMeldelixId, this.conversationId, true);
            this.lastTypingSentTime = System.currentTimeMillis();
        }
    }

    /**
     * Unlike sendTypingStarted, this isn't throttled and goes out on each call when the typing
     * indicator is enabled and available.
     */
    final void sendTypingStopped() {
        if(Words2Config.isTypingIndicatorEnabled() && Words2ZoomController.getInstance().isAvailable()) {
            Words2ZoomController.getInstance().sendTypingIndicatorMessage(this.otherUserMeldelixId, this.conversationId, false);
        }
    }

    /**
     * Builds rows from the latest 20 game chat messages without deleted ones, marks them read when
     * online and visible, and swaps panels on the UI thread.
     */
    protected void buildListForGWFChats() {
        try {
            List<ChatMessage> messages = this.chatCenter.getChatMessages(this.gameId, 20);
            int count = messages.size();
            if((Words2Application.getInstance()).getConnectivityManager().isConnected() && this.userVisible) {
                this.chatCenter.markChatMessagesRead(this.gameId);
            }

            List<Long> deletedMessageIds = this.chatCenter.getDeletedMessageIDsForGame(this.gameId);
            // With 20 messages fetched and 3 deleted, hasOlderMessages is true; it is false only
            // when every fetched message is deleted or none exist.
            this.hasOlderMessages = count > deletedMessageIds.size();
            final ArrayList<ChatPanelData> panels = new ArrayList<>(count);
            this.lastPanelDate = null;

            for (int i = 0; i < count; ++i) {
                ChatMessage message = messages.get(i);
                if (!deletedMessageIds.contains(message.getChatMessageId())) {
                    if (this.lastPanelDate == null || this.insertDateTimePanel(message.getCreatedAt(), this.lastPanelDate)) {
                        panels.add(new ChatPanelData(ChatPanelType.DateTime, message.getCreatedAt()));
                        this.lastPanelDate = message.getCreatedAt();
                    }

                    // Any sender other than the opponent is shown as the user's own message.
                    panels.add(message.getUserId() != this.opponentUserId?new ChatPanelData(ChatPanelType.YourChat, message.getMessage(), message.getCreatedAt(), message.getGameId(), message.getChatMessageId()):new ChatPanelData(ChatPanelType.TheirChat, message.getMessage(), message.getCreatedAt(), message.getGameId(), message.getChatMessageId()));
                }
            }

            // Rows are built in a local list and only copied into the adapter's list on the UI
            // thread, so the adapter never sees a half-built list.
            if(this.isAdded() && this.getActivity() != null) {
                this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ChatFragment.this.panels.clear();
                        ChatFragment.this.panels.addAll(panels);
                        chatAdapter.notifyDataSetChanged();
                    }
                });
            }
        } catch (UserNotFoundException e) {
            Log.e(TAG, "Error", e);
        } catch (GameNotFoundException e) {
            Log.e(TAG, "Error", e);
        } catch (ChatMessageNotFoundException e) {
            Log.e(TAG, "Error", e);
        }
    }

    /**
     * Rebuilds conversation rows from the cached messages, skipping deleted ids, and hands them to
     * setPanels only when the list seems to have changed.
     */
    protected void buildListForZConversations() {
        List<Message> messages = conversationCenter.getMessages(conversationId);
        int count = messages.size();
        List<Integer> deletedMessageIds = this.conversationCenter.getDeletedMessageIDsForConversation(this.conversationId);
        this.hasOlderMessages = count > deletedMessageIds.size();

        // Change is detected cheaply. A different size or forceRebuild always rebuilds; at equal
        // size only the first and last creation times are compared. Example: both lists hold 5
        // messages and only message 2 differs, so no rebuild happens.
        boolean shouldRebuild = lastMessages == null
                || lastMessages.size() != count
                || forceRebuild;

        if(!shouldRebuild && count != 0) {
            if(count == 1) {
                shouldRebuild = lastMessages.get(0).getCreationTimeMS() != messages.get(0).getCreationTimeMS();

            } else {
                shouldRebuild = (lastMessages.get(0).getCreationTimeMS() != messages.get(0).getCreationTimeMS())
                        || (lastMessages.get(count-1).getCreationTimeMS() != messages.get(count-1).getCreationTimeMS());
            }
        }

        if(shouldRebuild) {
            forceRebuild = false;

            ArrayList<ChatPanelData> panels = new ArrayList<>(count);
            lastPanelDate = null;

            ChatPanelData panelData;
            // Separator logic matches the game chat builder: a row is added when 5 minutes have
            // passed since the last separator.
            for (Message message : messages) {
                // Build the currently cached messages
                if (!deletedMessageIds.contains(message.getMessageId())) {
                    Date messageDate = new Date(message.getCreationTimeMS());
                    if (lastPanelDate == null || insertDateTimePanel(messageDate, lastPanelDate)) {
                        panels.add(new ChatPanelData(ChatPanelType.DateTime, messageDate));
                        lastPanelDate = messageDate;
                    }

                    panelData = null;
                    if(message == null) {
                        // Do nothing
                    } else {
                        messageDate = new Date(message.getCreationTimeMS());
                        // Messages are assigned to a side by Meldelix account id, not by user id.
                        ChatPanelType panelType = (message.getUserMeldelixId() != otherUserMeldelixId)?ChatPanelType.YourChat:ChatPanelType.TheirChat;

                        // The message type selects the row form: type 0 shows the not-supported
                        // text, type 1 is cast to TextMessage, type 2 to StickerMessage and type 3
                        // to XpromoMessage.
                        switch (message.getType()) {
                            case 0:
                                panelData = new ChatPanelData(
                                        panelType,
                                        getSafeString(R.string.chat_message_not_supported),
                                        null,
                                        messageDate, message.getConversationId(),
                                        message.getMessageId(),
                                        message.getGameId());
                                break;
                            case 1:
                                TextMessage typedMessage = (TextMessage) message;
                                panelData = new ChatPanelData(
                                        panelType,
                                        ((TextMessage) message).getText(),
                                        null,
                                        messageDate,
                                        typedMessage.getConversationId(),
                                        typedMessage.getMessageId(),
                                        message.getGameId());
                                break;
                            case 2:
                                StickerMessage stickerMessage = (StickerMessage) message;
                                panelData = new ChatPanelData(
                                        panelType,
                                        null,
                                        stickerMessage.getStickerUrl(),
                                        messageDate,
                                        message.getConversationId(),
                                        message.getMessageId(),
                                        message.getGameId());
                                break;
                            case 3:
                                XpromoMessage xpromoMessage = (XpromoMessage) message;
                                // Xpromo panels ignore the side and carry the sender's Meldelix id
                                // themselves.
                                panelData = new ChatPanelData(ChatPanelType.Xpromo,
                                        xpromoMessage.getText(),
                                        xpromoMessage.getImageUrl(),
                                        xpromoMessage.getInstallLinkUrl(),
                                        messageDate,
                                        message.getConversationId(),
                                        message.getMessageId(),
                                        message.getGameId(),
                                        message.getUserMeldelixId());
                                break;
                            default:
                                break;
                        }
                    }

                    panels.add(panelData);
                }
            }
            // Stored so the next call can compare sizes and end timestamps against this list.
            lastMessages = messages;
            this.setPanels(panels);
        }
    }

    /**
     * Synchronized because build calls can come from event threads. The panel list is updated and
     * the adapter notified on the UI thread.
     */
    private synchronized void setPanels(final List<ChatPanelData> panels) {
        if(this.getActivity() != null && isAdded()) {
            this.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    ChatFragment.this.panels.clear();
                    ChatFragment.this.panels.addAll(panels);
                    ChatFragment.this.chatAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * Shows a progress dialog with the game-creating text.
     */
    protected void showCreatingGameDialog() {
        String message = this.getSafeString(R.string.game_creating);
        this.showDialog(NewAlertDialogFragment.createGeneralProgressDialog(this.getContext(), Constants.DialogId.ChatFragment_CreatingGame.ordinal(), message));
    }

    /**
     * Takes the current game and opponent from the game center, sets forceRebuild from rebuild,
     * then runs setupGame before updateGame so the header and list use the new mode and
     * conversation id.
     */
    public void updateGame(boolean rebuild) throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException {
        IGameCenter gameCenter = this.gameCenter;
        if(gameCenter.hasCurrentGame()) {
            IGameManager gameManager = gameCenter.getCurrentGameManager();
            long gameId = gameCenter.hasCurrentGame()?gameManager.getGameId():-1L;
            long opponentId = gameManager.getOpponent().getUserId();
            this.forceRebuild = rebuild;
            this.setupGame(gameId, opponentId);
            this.updateGame(gameId, opponentId);
        }

    }

    /**
     * Uses the landscape text size while the z chat banner is visible and shows the tablet
     * security menu bar.
     */
    public void updateChatBannerTextSize() {
        if(this.zChatBanner != null && zChatBanner.getVisibility() == View.VISIBLE) {
            this.zChatBannerText.setTextSize(0, this.getResources().getDimension(R.dimen.persistent_chat_banner_text_size_landscape));
        }

        if (securityMenuBar != null) {
            securityMenuBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses between conversation and game chat for gameId and sets up the FTUE, banner, sticker
     * button and conversation join for that mode.
     */
    public void setupGame(long gameId, long opponentId) {
        // Compared before the field is overwritten; it decides below whether the conversation
        // cursors belong to another opponent and must be reset.
        boolean differentOpponent = opponentId != this.opponentUserId;
        this.opponentUserId = opponentId;
        this.gameId = gameId;
        this.isZConversation = this.conversationCenter.isGameUsingZConv(this.gameId);
        if(this.isZConversation) {
            try {
                // The FTUE is planned only with stickers enabled, views present, stickers
                // available, the FTUE unseen and the game still running; a missing game turns it
                // off.
                this.showStickersFtue = Words2Config.isStickersEnabled() && this.stickersFtueEnabled && !this.stickersManager.isStickerMapEmpty() && !this.userCenter.getUserPreferences().hasSeenStickersFTUE() && !this.gameCenter.getGame(this.gameId).isGameOver();
            } catch (GameNotFoundException e) {
                this.showStickersFtue = false;
            }

            if(this.getResources().getBoolean(R.bool.chat_ftues_disabled)) {
                this.userCenter.getUserPreferences().markZChatBannerSeen();
            } else if(!this.userCenter.getUserPreferences().hasSeenZChatBanner() && !this.showStickersFtue && this.hasOlderMessages) {
                if(this.zChatBanner != null) {
                    this.zChatBanner.setVisibility(View.VISIBLE);
                    Words2ZTrackHelper.getInstance().countChatBanner("zconvo_chat", "viewed");
                }
            }

            // A blocked chat keeps whatever visibility setBlockedState gave the sticker button.
            if(this.stickerButton != null && !this.chatBlocked) {
                if(Words2Config.isStickersEnabled() && !this.stickersManager.isStickerMapEmpty()) {
                    this.stickerButton.setVisibility(View.VISIBLE);
                } else {
                    this.stickerButton.setVisibility(View.GONE);
                }
            }

            // Conversation ids and cursors belong to one opponent. They are cleared before the new
            // conversationId is derived from the new opponent's Meldelix id.
            if(differentOpponent) {
                this.resetConversationState();
            }

            // The conversation id comes from the opponent's otherUserMeldelixId; a missing user
            // shows the join error instead of joining.
            try {
                User user = this.userCenter.getUser(this.opponentUserId);
                this.otherUserMeldelixId = user.getMeldelixAccountId();
                this.conversationId = ConversationUtils.generateConversationIdFromMeldelixID(this.otherUserMeldelixId);
                this.joinConversation(this.otherUserMeldelixId);
            } catch (UserNotFoundException e) {
                this.showJoinError();
                Words2Application.getInstance().caughtException(e);
            }
        } else {
            if(this.zChatBanner != null) {
                this.zChatBanner.setVisibility(View.GONE);
            }

            this.isGwfChat = true;
            if(this.stickerButton != null) {
                this.stickerButton.setVisibility(View.GONE);
            }
        }

        // Turn on links if this is a Branded Solo Play game.
        if (gameCenter.isBrandedSoloPlay(this.gameId) && this.chatAdapter != null) {
            chatAdapter.setEnableLinks(true);
        }

        // Reset the chat context cache.
        if (Words2Config.isChatContextEnabled() && this.chatAdapter != null) {
            chatAdapter.resetChatContextCache();
        }
    }

    /**
     * Sets the header title from the opponent, or the branded solo play name when that user id and
     * feature match, and then rebuilds and scrolls. On the Words3 sku a title wider than 180 dp
     * gets the smaller font.
     */
    public void updateGame(final long gameId, final long opponentId) {

        if(this.isAdded()) {
            try {
                User e = this.userCenter.getUser(opponentId);
                String title;
                if(this.opponentUserId == 4) {
                    title = this.getSafeString(R.string.pass_and_play_opponent_username);
                } else {
                    BrandedSoloPlayManager brandedSoloPlayManager = W2ComponentProvider.get().provideBrandedSoloPlayManager();
                    title = e != null && e.getUserId() == Words2Config.getBrandedSoloPlayId() && brandedSoloPlayManager.isBrandedSoloPlayEnabled() ?
                            brandedSoloPlayManager.getBrandedSoloPlayUser(Words2Application.getInstance().getApplicationContext()).getDisplayName() :
                            e.getDisplayName();
                }

                if(this.header != null) {
                    this.header.setTitle(title);
                    if(Words2Application.getInstance().getWordsSku() == Words2Application.WordsSku.Words3) {
                        this.header.setTitleFont(headerFontSize);
                        if(this.header.getTitleSize(this.header.getTitle()) > Words2UXMetrics.size180dp) {
                            this.header.setTitleFont(headerFontSizeSmall);
                        }
                    }

                    this.header.initTitleLogo();
                    this.header.setTitleLogo(e, e.getTileDisplayLetter());
                }
            } catch (UserNotFoundException e) {
                // do nothing
            }

            // The list is rebuilt even when the opponent lookup failed and the header kept its old
            // title.
            this.buildList();
            this.refreshUI(true);
        }

    }

    protected void showErrorMessage(String title, String message) {
        this.showDialog(NewAlertDialogFragment.createGeneralOkayDialog(this.getContext(), Constants.DialogId.ChatFragment_Error.ordinal(), title, message));
    }

    /**
     * Clears the send guard, for both conversation events and the game chat callback.
     */
    public void allowFurtherMessages() {
        sendingMessage = false;
    }

    /**
     * Checks the trimmed text but sends it untrimmed, so leading and trailing spaces stay in the
     * message.
     */
    private void sendCurrentMessage() {
        if(!sendingMessage) {
            if(messageInput.getText().toString().trim().length() > 0) {
                sendChatMessage(messageInput.getText().toString());
            }
        }
    }

    /**
     * Only moves the cursor down and ignores negative ids. Starting from Integer.MAX_VALUE, id 40
     * sets it to 40; id 40 again also reports a change but leaves the value, and id 55 is ignored.
     */
    private boolean updateMinCachedMessageId(int messageId) {
        boolean valueChanged = false;
        if(this.minCachedMessageId >= messageId && messageId >= 0) {
            this.minCachedMessageId = messageId;
            valueChanged = true;
        }
        return valueChanged;
    }

    /**
     * Only moves forward. A higher id is marked read on the server when online, but the local
     * cursor advances even offline. Example: from 57, id 60 advances it and 55 is ignored.
     */
    private boolean updateLastReadMessageId(int messageId) {
        boolean valueChanged = false;
        if(this.lastReadMessageId < messageId && messageId >= 0) {
            if(Words2Application.getInstance().getConnectivityManager().isConnected()) {
                this.conversationCenter.markConversationMessageRead(this.conversationId, messageId);
            }
            this.lastReadMessageId = messageId;
            valueChanged = true;
        }
        return valueChanged;
    }

    /**
     * Clears the input's focus before the base class hides the keyboard; does nothing once
     * detached.
     */
    protected void hideSoftKeyboard() {
        if(this.getActivity() != null && this.isAdded()) {
            this.messageInput.clearFocus();
            super.hideSoftKeyboard();
        }
    }

    /**
     * Works in two passes: the first switch handles events needed even while hidden, and the
     * second runs only while userVisible. Join events for game chats return early and skip the
     * second pass. Nothing runs once the fragment is detached.
     */
    public void onEventDispatched(Event event) {
        final Activity activity = this.getActivity();
        if (activity != null && this.isAdded()) {
            // These events are handled even when the window is not visible.
            switch (event.getEventType()) {
                // While hidden, cached messages are still loaded and the fetch lock is released
                // here, since the visible pass below won't run.
                case GET_CONVERSATIONS_COMPLETED:
                    if (!this.userVisible) {
                        this.loadCachedMessages();
                        this.fetchInProgress.set(false);
                    }
                    break;
                case GET_CONVERSATIONS_FAILED:
                    this.fetchInProgress.set(false);
                    break;
                // Leaving the chat window frees cached sticker images and closes the FTUE, and in
                // landscape the stickers grid, on the UI thread.
                case APP_OFF_CHATWINDOW:
                    // Release cached sticker images.
                    this.stickersManager.flushStickersCache();

                    // If the ftue is enabled, hide it.
                    if (this.stickersFtueActive) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideStickersFtue();
                            }
                        });
                    }

                    // If the sticker keyboard is open, hide it or else it will be invisible when you return to the chat area.
                    if (Words2Application.getInstance().isLandscape() && this.stickersKeyboardShowing) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideStickersKeyboard();
                            }
                        });
                    }

                    break;
                // Join results only matter for conversation chats.
                case JOIN_CONVERSATION_COMPLETED:
                    if(this.isZConversation) {
                        onConversationJoinedSuccess();
                    } else {
                        return; // ignore event
                    }
                    break;
                case JOIN_CONVERSATION_FAILED:
                    if(this.isZConversation) {
                        onConversationJoinFailed();
                    } else {
                        return; // ignore event
                    }
                    break;
                default:
                    // Not handled.
            }
            if(this.userVisible) {
                switch (event.getEventType()) {
                    case GET_CONVERSATIONS_COMPLETED:
                        // For a previous-messages fetch, paging upward stops unless the cache now
                        // starts below minCachedMessageId; for example, a first cached id still 40
                        // with minCachedMessageId 40 sets canLoadPrevious false.
                        if (fetchType == MessageFetchType.PREVIOUS_MESSAGES) {
                            if(this.isZConversation) {
                                canLoadPrevious = localStorage.getConversationMessageStorage().getFirstCachedMessageID(conversationId) < minCachedMessageId;
                                if (this.canLoadPrevious) {
                                    loadCachedMessages();
                                }
                            }
                        } else {
                            loadCachedMessages();
                        }

                        fetchInProgress.set(false);
                        break;
                    // The sent message's id becomes the read cursor, so the next latest fetch
                    // doesn't ask for it again.
                    case SEND_CONVERSATION_MESSAGE_COMPLETED:
                    case SEND_CONVERSATION_STICKER_COMPLETED:
                        if(this.isZConversation) {
                            ParametizedEvent parEvent = (ParametizedEvent) event;
                            Message sentMessage = (Message)parEvent.getParamObject();
                            updateLastReadMessageId(sentMessage.getMessageId());
                            // Passed as updateText, so a sticker send keeps the typed text while a
                            // text send clears it.
                            boolean scrollToBottom = event.getEventType() != Event.Type.SEND_CONVERSATION_STICKER_COMPLETED;
                            final boolean finalScrollToBottom = scrollToBottom;
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onChatMessageSentSuccess(finalScrollToBottom);
                                }
                            });
                        }
                        break;
                    case SEND_CONVERSATION_MESSAGE_FAILED:
                    case SEND_CONVERSATION_STICKER_FAILED:
                        if(this.isZConversation) {
                            final String message = getSafeString(R.string.error_message_chat_view_message_send_failed_message);
                            final String title = getSafeString(R.string.error_message_chat_view_message_send_failed_title);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onChatMessageSentFail(title, message);
                                }
                            });
                        }
                        break;
                    case CONVERSATION_NEW_MSG_RECEIVED:
                        loadCachedMessages();
                        break;
                    case GET_CONVERSATIONS_FAILED:
                        this.fetchInProgress.set(false);
                        break;
                    // Polling takes over only while Words2ZoomController is unavailable and stops
                    // again when it returns.
                    case ZOOM_CLIENT_CONNECTIVITY_CHANGED:
                        if (Words2ZoomController.getInstance().isAvailable()) {
                            this.stopPolling();
                        } else {
                            this.startPolling();
                        }
                        break;
                    // The payload is the Meldelix id of the typing user, so events from other
                    // conversations are ignored.
                    case ZOOM_CLIENT_STARTED_TYPING:
                        long starterID = ((Long)((ParametizedEvent) event).getParamObject()).longValue();
                        if (starterID == this.otherUserMeldelixId) {
                            activity.runOnUiThread(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            addOrRefreshTypingPanel();
                                        }
                                    });
                        }
                        break;
                    case ZOOM_CLIENT_FINISHED_TYPING:
                        long stopperID = ((Long)((ParametizedEvent) event).getParamObject()).longValue();
                        if (stopperID == this.otherUserMeldelixId) {
                            activity.runOnUiThread(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            removeTypingPanel();
                                        }
                                    });
                        }
                        break;
                    // Starts a planned stickers FTUE or a one-time game chat banner on the UI
                    // thread, and on large landscape tablets updates the blocked overlay when the
                    // block state has changed while the chat stayed open.
                    case APP_ON_CHATWINDOW:
                        if(this.showStickersFtue && !this.userCenter.getUserPreferences().hasSeenStickersFTUE() && this.stickersFtueEnabled) {
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    ChatFragment.this.showStickersFtue = false;
                                    ChatFragment.this.stickersFtueLayout.setVisibility(View.VISIBLE);
                                    ChatFragment.this.startStickersFtue();
                                }
                            });
                        }

                        if(ChatFragment.this.isGwfChat) {
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    ChatFragment.this.isGwfChat = false;
                                    ChatFragment.this.showGwfChatBanner();
                                }
                            });
                        }

                        // On large tablets in landscape the chat stays open, so follow block changes here.
                        if (Words2Application.getInstance().isLargeTablet() && Words2Application.getInstance().isLandscape()) {
                            // If the conversation has now been blocked, show the overlay.
                            if (userCenter.isBlockingOrBlockedByUser(this.opponentUserId) && overlayView.getVisibility() == View.GONE) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setBlockedState(true);
                                    }
                                });
                            } else if ((!userCenter.isBlockingOrBlockedByUser(this.opponentUserId)) && overlayView.getVisibility() == View.VISIBLE) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setBlockedState(false);
                                    }
                                });
                            }
                        }

                        break;
                }
            }
        }
    }

    /**
     * Compares the cached id range with the cursors and rebuilds when either end moved. Example:
     * cursors 40 and 60, cache now 21 to 62, so deltaFirst is 19, deltaLast is 2, and the list
     * rebuilds without jumping to the bottom, since older rows were added.
     */
    private void loadCachedMessages() {
        if(this.isZConversation) {
            // Determine change in cached messages from previous call
            int oldFirst = this.minCachedMessageId;
            int oldLast = this.lastReadMessageId;
            boolean firstChanged = this.updateMinCachedMessageId(this.localStorage.getConversationMessageStorage().getFirstCachedMessageID(this.conversationId));
            int deltaFirst = 0;
            // The first load from the Integer.MAX_VALUE sentinel counts as no older rows, so the
            // view may still scroll to the bottom.
            if(firstChanged && oldFirst != Integer.MAX_VALUE) {
                deltaFirst = oldFirst - this.minCachedMessageId;
            }

            this.canFetchOlder = true;
            boolean lastChanged = this.updateLastReadMessageId(this.localStorage.getConversationMessageStorage().getLastCachedMessageID(this.conversationId));
            int deltaLast = 0;
            if(lastChanged && oldLast != -1) {
                deltaLast = this.lastReadMessageId - oldLast;
            }

            if(firstChanged | lastChanged) {
                final int finalDeltaLast = deltaLast;
                final int finalDeltaFirst = deltaFirst;
                UIUtils.runOnUIThread(new Runnable() {
                    public void run() {
                        if(ChatFragment.this.getActivity() != null && ChatFragment.this.isAdded()) {
                            ChatFragment.this.buildList();
                            // Scrolls only when newer messages arrived and no older ones were
                            // prepended; with a cache of 40 to 62 after 40 to 60 it scrolls to the
                            // bottom.
                            if(finalDeltaLast > 0) {
                                ChatFragment.this.refreshUI(finalDeltaFirst == 0);
                            }
                        }
                    }
                });
            }

        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) { }

    /**
     * Pages older messages when the top of a conversation list is in view, paging is armed, older
     * ids may exist (minCachedMessageId above 1 and not the sentinel) and nothing is being
     * fetched. Scrolling near the bottom arms paging again.
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.isZConversation && totalItemCount != 0 && firstVisibleItem <= visibleItemCount && this.canFetchOlder && this.minCachedMessageId > 1 && this.minCachedMessageId != Integer.MAX_VALUE && this.canLoadPrevious) {
            if(fetchInProgress.compareAndSet(false, true)) {
                this.fetchType = MessageFetchType.PREVIOUS_MESSAGES;
                // Asks for one page of messages older than minCachedMessageId, with the page size
                // from Config.
                this.conversationCenter.fetchConversation(this.conversationId, -1, this.minCachedMessageId, Config.getConversationHydrationPageSize());
                // Disarmed until the user scrolls back down or loadCachedMessages runs, so a list
                // that stays at the top doesn't keep fetching.
                this.canFetchOlder = false;
            }
        }
        if (this.isZConversation && totalItemCount != 0 && (totalItemCount == 0 || firstVisibleItem >= totalItemCount - visibleItemCount)) {
            this.canFetchOlder = true;
        }

    }

    /**
     * The error dialog shows only while the fragment is visible to the user.
     */
    final void showJoinError() {
        if(this.userVisible && this.isVisible()) {
            this.showDialog(NewAlertDialogFragment.createGeneralOkayDialog(this.getContext(), Constants.DialogId.ChatFragment_JoinError.ordinal(), this.getString(R.string.dialog_error), this.getString(R.string.chat_join_failed)));
        }
    }

    /**
     * This will block/un-block the chat.
     * @param blockedState will be true if the chat is now blocked, false if it should be unblocked.
     */
    private void setBlockedState(boolean blockedState) {
        // setupGame reads chatBlocked so it won't show the sticker button again while the chat is
        // blocked.
        this.chatBlocked = blockedState;

        if (blockedState) {
            overlayView.setVisibility(View.VISIBLE);
            channelClosedView.setVisibility(View.VISIBLE);
            messageInput.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
            if(stickerButton != null) {
                this.stickerButton.setVisibility(View.GONE);
            }
        } else {
            overlayView.setVisibility(View.GONE);
            channelClosedView.setVisibility(View.GONE);
            messageInput.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            // On unblocking, the sticker button only comes back when stickers are enabled and
            // available.
            if(stickerButton != null && Words2Config.isStickersEnabled() && !this.stickersManager.isStickerMapEmpty()) {
                this.stickerButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
