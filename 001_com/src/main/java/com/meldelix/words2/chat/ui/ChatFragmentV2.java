/*
 * Chat screen fragment that is the passive view of an MVP pair. Clicks, edits, focus changes and
 * scrolls go to ChatFragmentPresenter (mPresenter), and the presenter calls back through the
 * NewChatFragmentView methods to change widgets, show dialogs and manage chat rows. Each chat row
 * is a ChatRecyclerViewPresenter held by the injected RecyclerViewAdapter and laid out by a
 * LinearLayoutManager that stacks from the end. Injection must happen in onCreate before
 * onCreateView binds the views and builds layoutManager, because most view methods dereference
 * those fields. A chained, per-view animation sequence for the stickers FTUE runs from
 * startStickersFTUE until clearFTUE or the presenter leaves that state.
 */
package com.meldelix.words2.chat.ui;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindAnim;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.meldelix.words2.Constants;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.chat.ChatDxModuleV2;
import com.meldelix.words2.chat.data.ChatMessageNotFoundException;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.common.olddialogs.NewAlertDialogFragment;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChatFragmentV2 extends MvpFragment<ChatFragmentPresenter> implements View.OnKeyListener, NewChatFragmentView {

    /**
     * Assigned by newInstance right after construction through the two setters; they are plain
     * fields, not fragment arguments.
     */
    protected long opponentId;
    protected long gameId;

    /**
     * Created in onCreateView; getTotalItemCount, isListAtBottom, smoothScrollToBottom and
     * refreshUI dereference it, so they must not run before the view exists.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Parallel to stickersFtueViews: entry i is the final scale of view i. Both arrays exist only
     * when stickers are enabled, the FTUE is unseen and the resource flag does not disable it.
     */
    private float[] scaleFactors;

    /**
     * Change animations are switched off, so an updated row is rebound in place without the
     * default cross-fade.
     */
    private DefaultItemAnimator itemAnimator;

    /**
     * Order matters: index 0 is the FTUE container, which is later slid upward, and the last entry
     * is faded in by startStickersFTUE rather than by the step chain.
     */
    private View[] stickersFtueViews;

    /**
     * Filled by the component injection in onCreate.
     */
    @Inject Words2Application app;
    @Inject RecyclerViewAdapter adapter;

   /**
    * Set by ButterKnife.bind in onCreateView and null before it, which is why several view methods
    * below null-check their widget.
    */
   @BindView(R.id.header)                           protected HeaderWithBack mHeader;
   @BindView(R.id.text_invitation_message )         protected TextView mInvitationMessage;
   @BindView(R.id.chat_overlay)                     protected View mChatOverlay;
   @BindView(R.id.chat_recycler_view)               protected RecyclerView mChatRecyclerView;
   @BindView(R.id.edit_chat_message)                protected EditText mTypedMessage;
   @BindView(R.id.button_send)                      protected Button mSendButton;
   @BindView(R.id.chat_footer)                      protected View mChatFooter;
   @BindView(R.id.rematch_button_view)              protected FrameLayout mRematchButtonView;
   @BindView(R.id.button_rematch)                   protected Button mRematchButton;
   @BindView(R.id.layout_progress)                  protected ViewGroup mLayoutProgress;
   @BindView(R.id.progress)                         protected Words2ProgressView mProgress;
   /**
    * Played by hideProgress; the listener attached in onCreateView hides the progress views when
    * it ends. mProgressSlideUp is played by showProgress.
    */
   @BindAnim(R.anim.pull_up_from_bottom)            protected Animation mProgressSlideDown;
   @BindAnim(R.anim.pop_in_slow)                    protected Animation mProgressSlideUp;
   @BindView(R.id.textChannelIsClosed)              protected View      mTextChannelIsClosed;

    @BindView(R.id.layout_zchat_banner)      protected ViewGroup mBannerLayout;
    @BindView(R.id.layout_zchat_banner_text) protected TextView  mBannerText;
    @BindView(R.id.layout_zchat_banner_close) protected View mBannerClose;

    @BindView(R.id.layout_stickers_ftue)              protected View mStickersFTUELayout;
    @BindView(R.id.image_stickers_ftue_center)        protected View mStickersFtueImageCenter;
    @BindView(R.id.image_stickers_ftue_left)          protected View mStickersFtueImageLeft;
    @BindView(R.id.image_stickers_ftue_right)         protected View mStickersFtueImageRight;
    @BindView(R.id.text_stickers_ftue_introducing)    protected View mStickersFtueTextIntroducing;
    @BindView(R.id.text_stickers_ftue_now)            protected View mStickersFtueTextNow;
    @BindView(R.id.layout_stickers_ftue_close)        protected View mStickersFTUELayoutClose;

    @BindView(R.id.icon_view_stickers)                  protected ImageView mViewStickersIcon;
    @BindView(R.id.view_stickers_container)             protected LinearLayout mViewStickersContainer;
    @BindView(R.id.view_stickers_keyboard)              protected GridView mViewStickersKeyboard;

    @BindView(R.id.gwf_banner_chat) protected View mGWFBanner;

    // Tablet only
    @BindView(R.id.layout_tabletSecurityMenu)  protected View mTabletSecurityMenu;

    @BindView(R.id.layout_stickers_ftue_instructions) protected View mStickersFTUEInstructionLayout;
    @BindView(R.id.text_stickers_ftue_instruction) protected TextView  mStickersFTUEInstructionText;
    @BindView(R.id.image_stickers_ftue_instruction_arrow) protected View  mStickersFTUEInstructionArrow;
    @BindView(R.id.button_stickers_ftue_instruction_close) protected View mStickersFTUEInstructionClose;

    /**
     * Any scroll movement, whatever its dx or dy, is reported to the presenter; changes of scroll
     * state are ignored. Kept as one final instance so onCreateView registers the same object.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrolled(RecyclerView chatRecyclerView, int dx, int dy) {
            mPresenter.onChatScrolled();
        }

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills app and adapter here, before onCreateView uses both of them.
        W2ComponentProvider.get().newChatDxComponentV2(new ChatDxModuleV2(this)).inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaching the adapter unregisters the RecyclerView's observer from the injected adapter.
        mChatRecyclerView.setAdapter(null);
    }

    /**
     * Use this instead of the constructor so both ids are set before the fragment is added.
     */
    public static ChatFragmentV2 newInstance(long opponentId, long gameId) {
        ChatFragmentV2 fragment = new ChatFragmentV2();
        fragment.setOpponentId(opponentId);
        fragment.setGameId(gameId);
        return fragment;
    }

    public void setOpponentId(long opponentId) {
        this.opponentId = opponentId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(com.meldelix.wwf2.free.R.layout.fragment_chat_v2, container, false);
        ButterKnife.bind(this, v);

        mInvitationMessage.setVisibility(View.VISIBLE);
        // Stays disabled until refreshUI or setSendButtonEnabled enables it.
        mSendButton.setEnabled(false);
        // The progress layout is hidden only when the slide-out ends. setProgressAnimating
        // brackets the animation for the presenter, and the null checks guard against the callback
        // arriving when the views are not set.
        this.mProgressSlideDown.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mPresenter.setProgressAnimating(true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mLayoutProgress != null) {
                    mLayoutProgress.setVisibility(View.GONE);
                }
                if (mProgress != null) {
                    mProgress.setVisibility(View.GONE);
                }
                mPresenter.setProgressAnimating(false);
            }
        });
        // Enter inserts a line break instead of sending
        mTypedMessage.setOnKeyListener((v1, keyCode, event) -> {
            // Only the key-down of Enter is consumed and turned into a newline; key-up and every
            // other key return false and pass through.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    mTypedMessage.append("\n");
                    return true;
                }
            }
            return false;
        });

        // Clears the presenter's message state before the adapter is attached.
        mPresenter.resetCurrentMessages();

        layoutManager = new LinearLayoutManager(getContext());
        // Rows fill from the bottom, so a short conversation sits against the footer with the
        // newest row last.
        layoutManager.setStackFromEnd(true);

        // The list takes no focus, leaving focus with the message field.
        mChatRecyclerView.setFocusable(false);

        mChatRecyclerView.setAdapter(adapter);
        mChatRecyclerView.addOnScrollListener(scrollListener);

        // Tells the RecyclerView that adapter changes never change its own size, so it can skip
        // re-measuring itself.
        mChatRecyclerView.setHasFixedSize(true);

        mChatRecyclerView.setLayoutManager(layoutManager);

        itemAnimator = new DefaultItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        mChatRecyclerView.setItemAnimator(itemAnimator);

        // Depends on mPresenter.canChat(); refreshUI runs it again after game data changes.
        updateChatFooter();

        if (!app.isTablet()) {
            mHeader.setHeaderSmall();
        } else {
            // On tablets the header height is the side menu width plus 3dp and a different back
            // icon is used; phones get the small header.
            mHeader.setHeaderHeight(com.meldelix.words2.ui.common.Words2UXMetrics.sideMenuWidth + com.meldelix.words2.ui.common.Words2UXMetrics.size3dp);
            mHeader.setBackButtonResource(com.meldelix.wwf2.free.R.drawable.icon_back_states);
        }
        mHeader.setBackButtonVisible(View.VISIBLE);
        mHeader.setCloseButtonVisible(View.VISIBLE);
        mHeader.setCloseButtonResource(com.meldelix.wwf2.free.R.drawable.icon_more_states);

        // Hook that subclasses can override; empty here.
        customizeHeader();

        // Loads game state without a UI refresh; a ModelObjectNotFoundException is reported to
        // app.caughtException and view creation carries on.
        try {
            updateGame(false);
        } catch (ModelObjectNotFoundException e) {
            app.caughtException(e);
        }

        // The sticker icon and panel start hidden; the presenter reveals the icon through
        // setStickersIconVisibility.
        mViewStickersIcon.setVisibility(View.GONE);
        mViewStickersContainer.setVisibility(View.GONE);
        updateStickersKeyboard();
        mPresenter.setStickersKeyboardShowing(false);

        mBannerLayout.setVisibility(View.GONE);

        // Landscape gets the larger banner text; updateChatBannerTextSize applies it again later
        // while the banner is showing.
        if (app.isLandscape()) {
            mBannerText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(com.meldelix.wwf2.free.R.dimen.persistent_chat_banner_text_size_landscape));
        }

        mGWFBanner.setVisibility(View.GONE);

        if (Words2Config.isStickersEnabled()) {

            if (!mPresenter.hasSeenStickersFTUE()) {
                boolean isStickersFTUEDisabledFlag = getResources().getBoolean(com.meldelix.wwf2.free.R.bool.chat_ftues_disabled);
                // When the resource flag disables the FTUE it is marked seen at once, so this
                // setup branch will not run again.
                if (isStickersFTUEDisabledFlag) {
                    mPresenter.markStickersFTUESeen();
                } else {
                    stickersFtueViews = new View[] {
                            mStickersFTUELayout,
                            mStickersFtueTextIntroducing,
                            mStickersFtueImageCenter,
                            mStickersFtueImageLeft,
                            mStickersFtueImageRight,
                            mStickersFtueTextNow
                    };
                    // Scale per view: the container and both texts stay at 1, the centre image
                    // grows to 1.6 and the side images to 1.2. For example, step 2 animates the
                    // centre image to 1.6 times its size.
                    scaleFactors = new float[]{1f, 1f, 1.6f, 1.2f, 1.2f, 1f};
                    mPresenter.setStickersFTUEInitialized(true);
                }
            }
        }

        // A blocked chat hides the input, send button and sticker icon, shows the overlay and the
        // closed notice, and keeps the soft keyboard hidden for the window.
        if (mPresenter.isBlockingOrBlocked()) {
            // User is blocking or blocked. Do not let the user chat.
            mPresenter.setChatChannelClosed(true);
            mChatOverlay.setVisibility(View.VISIBLE);
            mTextChannelIsClosed.setVisibility(View.VISIBLE);
            mTypedMessage.setVisibility(View.GONE);
            mSendButton.setVisibility(View.GONE);
            if (mViewStickersIcon != null) {
                mViewStickersIcon.setVisibility(View.GONE);
            }
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        return v;
    }

    @Override
    public int getTotalItemCount() {
        // The next three methods give the presenter the list metrics it uses for scroll decisions;
        // the visible count is the number of attached child views, partially visible ones
        // included.
        return layoutManager.getItemCount();
    }

    @Override
    public int findFirstVisibleItemPosition() {
        return layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public int getVisibleItemCount() {
        return mChatRecyclerView.getChildCount();
    }

    @Override
    public void startStickersFTUE(ChatFragmentPresenter chatPresenter) {
        // The field is made unfocusable and disabled for the duration of the FTUE; clearFTUE
        // restores both.
        mTypedMessage.setFocusable(false);
        mTypedMessage.setEnabled(false);

        // Runs the chain for indices 0 up to length-2. With six views that is steps 0 to 4, each
        // started from the end of the one before.
        animateStickersFtueStep(0, chatPresenter);

        stickersFtueViews[stickersFtueViews.length - 1].setVisibility(View.VISIBLE);
        // The last view, the second text, fades in separately: after a 400 ms delay, over 400 ms,
        // in parallel with the chain.
        stickersFtueViews[stickersFtueViews.length - 1].animate().alpha(1f).setStartDelay(400).setDuration(400).start();
        mHeader.setAvatarVisibility(View.GONE);

        // Animate the close X in
        this.mStickersFTUELayoutClose.animate().alpha(1f).setDuration(400).setListener(new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mStickersFTUELayoutClose.setVisibility(View.VISIBLE);
            }
        }).start();
    }

    @Override
    public void showGWFBanner() {
        mGWFBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeGWFBanner() {

        // Fades over 500 ms and only then sets GONE, so the banner stays in the layout until the
        // fade ends.
        mGWFBanner.animate().setDuration(500).alpha(0).setListener(new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mGWFBanner.setVisibility(View.GONE);
            }
        }).start();
    }

    @Override
    public void showZChatBanner() {
        mBannerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeZChatBanner() {
        // Same fade-then-GONE pattern with the default animation duration.
        mBannerLayout.animate().alpha(0f).setListener(new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBannerLayout.setVisibility(View.GONE);
            }
        }).start();
    }

    @Override
    public void clearFTUE() {
        // Undoes startStickersFTUE's lock on the message field, including focus by touch.
        mTypedMessage.setEnabled(true);
        mTypedMessage.setFocusable(true);
        mTypedMessage.setFocusableInTouchMode(true);

        // Animations are cancelled before the views are hidden, so an end callback delivered on
        // cancel cannot leave these views visible once this method returns.
        this.mStickersFTUELayout.animate().cancel();
        this.mStickersFTUEInstructionLayout.animate().cancel();
        this.mStickersFTUEInstructionArrow.animate().cancel();

        this.mStickersFTUELayout.setVisibility(View.GONE);
        this.mStickersFTUELayoutClose.setVisibility(View.GONE);
        this.mStickersFTUEInstructionLayout.setVisibility(View.GONE);
        this.mStickersFTUEInstructionArrow.setVisibility(View.GONE);

        mHeader.setAvatarVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast is tried only when a presenter already exists; setListener can supply the
        // listener later. An activity that does not implement ChatFragmentListener gets a
        // ClassCastException naming the missing interface.
        try {
            if (mPresenter != null) {
                mPresenter.setFragmentListener((ChatFragmentListener) activity);
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement ChatFragmentListener");
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The view may not have been created yet, in which case getView() will return null
        if (getView() == null) {
            return;
        }

        mPresenter.setUserVisibleHint(isVisibleToUser);
    }

    public void setListener(ChatFragmentListener listener) {
        mPresenter.setFragmentListener(listener);
    }

    /**
     * The ButterKnife handlers from here down forward each event straight to the presenter and
     * keep no state in this class.
     */
    @OnClick(R.id.image_avatar)
    protected void onAvatarClicked() {
        mPresenter.onAvatarClicked();
    }

    @OnClick(R.id.button_send)
    protected void sendChat() {
        mPresenter.sendChat();
    }

    @OnClick({R.id.header_close_icon, R.id.layout_tabletSecurityMenu})
    protected void handleShowSecurityMenuDialog() {
        mPresenter.handleShowSecurityMenuDialog();
    }

    @OnClick(R.id.header_back_icon)
    protected void onBackButtonClicked() {
        mPresenter.onBackButtonClicked();
    }

    @OnClick(R.id.edit_chat_message)
    protected void onChatEditViewClicked() {
        mPresenter.onChatEditViewClicked();
    }

    @OnClick(R.id.button_rematch)
    protected void rematchButtonClicked() {
        mPresenter.rematchButtonClicked();
    }

    @OnClick(R.id.layout_zchat_banner_close)
    protected void onZChatBannerCloseClicked() {
        mPresenter.onZChatBannerCloseClicked();
    }

    @OnClick(R.id.icon_view_stickers)
    protected void onStickersButtonClicked() {
        mPresenter.onStickersButtonClicked();
    }

    @OnClick({R.id.layout_stickers_ftue_close, R.id.button_stickers_ftue_instruction_close})
    protected void onStickersFTUEClose() {
        mPresenter.onStickersFTUEClose();
    }

    /**
     * Returning true from the presenter consumes the editor action; false lets the default
     * handling run.
     */
    @OnEditorAction(R.id.edit_chat_message)
    protected boolean onEditorActionChatMessage(int actionId, KeyEvent event) {
        return mPresenter.onEditorActionChatMessage(actionId, event);
    }

    @OnFocusChange(R.id.edit_chat_message)
    protected void onFocusChangeChatMessage() {
        mPresenter.onFocusChangeChatMessage();
    }

    @OnItemClick(R.id.view_stickers_keyboard)
    protected void onStickerItemClicked(int position) {
        mPresenter.onStickerItemClicked(position);
    }

    /**
     * AFTER_TEXT_CHANGED passes the field's Editable after the edit has been applied.
     */
    @OnTextChanged(value = R.id.edit_chat_message, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void handleChatAfterTextChange(Editable s) {
        mPresenter.handleChatAfterTextChange(s);
    }

    @Override
    public void showStickersKeyboard() {
        // The soft keyboard is dismissed first, and the sticker panel appears 100 ms later on the
        // UI thread.
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTypedMessage.getWindowToken(), 0);
        UIUtils.runOnUIThreadDelayed(this::showStickersContainer, 100);
    }

    private void showStickersContainer() {
        mViewStickersContainer.setVisibility(View.VISIBLE);
        // The presenter's flag is what closeKeyboard checks.
        mPresenter.setStickersKeyboardShowing(true);
        mViewStickersIcon.setImageResource(com.meldelix.wwf2.free.R.drawable.icon_sticker_on);
    }

    @Override
    public void hideStickersKeyboard() {
        // The null check on the bound grid stands for the views being bound; the container and
        // icon are bound in the same call.
        if (mViewStickersKeyboard != null) {
            mViewStickersContainer.setVisibility(View.GONE);
            mPresenter.setStickersKeyboardShowing(false);
            mViewStickersIcon.setImageResource(com.meldelix.wwf2.free.R.drawable.icon_sticker_off);
        }
    }

    @Override
    public void onDelayedChatBackClicked() {
        if (getView() != null) {
            // Goes back 250 ms later through the view's handler; nothing is scheduled when there
            // is no view.
            getView().postDelayed(this::goBack, 250);
        }
    }

    private void goBack() {
        Activity activity = getActivity();
        // The fragment may be detached or the activity finishing during the 250 ms delay, so each
        // of these is checked before going back.
        if (activity != null && !activity.isFinishing() && isAdded()) {
            activity.onBackPressed();
        }
    }

    /**
     * Returns true only when it closed the sticker panel, telling the caller the back press is
     * handled; the soft keyboard is not touched here.
     */
    public boolean closeKeyboard() {
        if (isAdded() && mPresenter.isStickersKeyboardShowing()) {
            hideStickersKeyboard();
            return true;
        }

        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // On whatever view it is registered, Enter key-up sends the chat and is consumed; other
        // keys pass through. The message field's own listener is the lambda in onCreateView, not
        // this method.
        if ((event.getAction() == KeyEvent.ACTION_UP)) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                sendChat();
                return true;
            }
        }

        return false;
    }

    /* Public Methods */
    @Override
    public int getChatOverlayVisibility() {
        return mChatOverlay.getVisibility();
    }

    @Override
    public void setStickersIconVisibility(int visibility) {
        if (mViewStickersIcon != null) {
            mViewStickersIcon.setVisibility(visibility);
        }
    }

    @Override
    public void setZChatBannerVisibility(int visibility) {
        if (mBannerLayout != null) {
            mBannerLayout.setVisibility(visibility);
        }
    }

    @Override
    public void setInvitationMessageVisibility(int visibility) {
        if (mInvitationMessage != null) {
            mInvitationMessage.setVisibility(visibility);
        }
    }

    @Override
    public View getChildAt(int visibleItemNum) {
        return mChatRecyclerView.getChildAt(visibleItemNum);
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        layoutManager.scrollToPositionWithOffset(position, offset);
    }

    @Override
    public IBinder getWindowToken() {
        return mTypedMessage.getWindowToken();
    }

    @Override
    public void handleDataChange(BaseChatPresenter presenter) {
        this.adapter.handleDataChange(presenter);
    }

    @Override
    public int getIndexOfPresenter(BaseChatPresenter presenter) {
        return this.adapter.getIndexOfPresenter(presenter);
    }

    @Override
    public ChatRecyclerViewPresenter getPresenter(int indexOfPresenter) {
        RecyclerViewPresenter presenter = this.adapter.getPresenter(indexOfPresenter);
        // Every row in this list must be a chat presenter; anything else throws
        // IllegalStateException instead of failing on the cast.
        if (!(presenter instanceof ChatRecyclerViewPresenter)) {
            throw new IllegalStateException("All presenters in chat must be chat recyclerview presenters");
        }
        return (ChatRecyclerViewPresenter) presenter;
    }

    @Override
    public void addPresentersAndNotify(List<ChatRecyclerViewPresenter> presenters, int startIndex) {
        //This will insert all the presenters into the adapter
        if (!ListUtils.isEmpty(presenters)) {
            for (ChatRecyclerViewPresenter presenter : presenters) {
                this.adapter.addPresenter(presenter);
            }
            this.adapter.notifyItemRangeInserted(startIndex, presenters.size());
        }
    }

    @Override
    public void setPresenters(List<ChatPanelData> panels) {
        // Panels the presenter cannot convert (a null result) are dropped. For example, 5 panels
        // with one unconvertible give 4 rows, which replace the adapter's contents before the
        // expanded-row state is reset.
        List<ChatRecyclerViewPresenter> presenters = new ArrayList<>();
        for (ChatPanelData panel : panels) {
            ChatRecyclerViewPresenter presenter = mPresenter.convertPanelDataToPresenter(panel);
            if (presenter != null) {
                presenters.add(presenter);
            }
        }
        this.adapter.setPresenters(presenters);
        mPresenter.resetExpandedPresenter();
    }

    @Override
    public boolean containsItem(ChatRecyclerViewPresenter presenter) {
        return this.adapter.containsItem(presenter);
    }

    @Override
    public void removeAllItems() {
        this.adapter.removeAllItems();
    }

    @Override
    public void smoothScrollToBottom() {
        // Skipped on an empty list, where the last position would be -1.
        if (layoutManager.getItemCount() > 0) {
            mChatRecyclerView.smoothScrollToPosition(layoutManager.getItemCount() - 1);
        }
    }

    @Override
    public void removeItem(ChatRecyclerViewPresenter presenter, int index) {
        this.adapter.removeItem(presenter, index);
    }

    @Override
    public void removeItemAndPrevious(ChatRecyclerViewPresenter presenter) {
        this.adapter.removeItemAndPrevious(presenter);
    }

    @Override
    public void showProgress() {
        // Starts the slide-in, then makes both views visible.
        mLayoutProgress.startAnimation(mProgressSlideUp);
        mLayoutProgress.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Only a visible layout is animated out; the slide-down listener sets GONE when it
        // finishes.
        if (mLayoutProgress.getVisibility() == View.VISIBLE) {
            mLayoutProgress.startAnimation(mProgressSlideDown);
        }
    }

    @Override
    public void setChatText(String chatText) {
        mTypedMessage.setText(chatText);
    }

    @Override
    public void setSendButtonEnabled(boolean enabled) {
        mSendButton.setEnabled(enabled);
    }

    @Override
    public void refreshUI(boolean shouldScrollToBottom) {
        if (shouldScrollToBottom) {
            // Jumps without animation; an empty list is left alone.
            if (this.layoutManager.getItemCount() > 0) {
                this.layoutManager.scrollToPosition(this.layoutManager.getItemCount() - 1);
            }
        }

        // This will determine if the send button should be enabled
        if (mPresenter.getOpponentId() == -1) {
            mSendButton.setEnabled(false);
            mTypedMessage.setEnabled(false);
        } else {
            mSendButton.setEnabled(mTypedMessage.getText().length() > 0);
            mTypedMessage.setEnabled(true);
        }

        updateChatFooter();
    }

    @Override
    public void setHeaderVisibility(int visibility) {
        mHeader.setVisibility(visibility);
    }

    @Override
    public void updateGame(boolean shouldUpdateUI) throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException {
        // Exceptions from the presenter propagate to the caller.
        mPresenter.updateGame(shouldUpdateUI);
    }

    @Override
    public void updateChatBannerTextSize() {
        // The landscape size is applied whenever the banner is visible, without checking
        // orientation.
        if (mBannerLayout != null && mBannerLayout.getVisibility() == View.VISIBLE) {
            mBannerText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(com.meldelix.wwf2.free.R.dimen.persistent_chat_banner_text_size_landscape));
        }

        // Show the security menu
        if (mTabletSecurityMenu != null) {
            // This is a tablet, show the security menu
            mTabletSecurityMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Update the header title and the opponent's logo
     * @param opponent the opponent user
     * @param languageName the header title
     **/
    @Override
    public void updateHeader(User opponent, String languageName) {
        if (mHeader != null) {
            mHeader.setTitle(languageName);

            // In this UI the title font is set first. If the measured title width is over
            // Words2UXMetrics.hundredEightyDp it switches to the small font: a title measuring 200
            // gets the small font, one measuring 150 keeps the normal one.
            if (app.isWords3UI()) {
                mHeader.setTitleFont(getContext().getResources().getInteger(com.meldelix.wwf2.free.R.integer.chat_header_name_font));

                if (mHeader.getTitleSize(mHeader.getTitle()) > Words2UXMetrics.hundredEightyDp) {
                    mHeader.setTitleFont(getContext().getResources().getInteger(com.meldelix.wwf2.free.R.integer.chat_header_name_font_small));
                }
            }

            mHeader.initTitleLogo();
            // opponent is dereferenced here, so it must not be null.
            mHeader.setTitleLogo(opponent, opponent.getTileDisplayLetter());
        }
    }

    @Override
    public void setupGame(long opponentId, long gameId) {
        mPresenter.setupGame(opponentId, gameId);
    }

    @Override
    public void showErrorMessage(String title, String message) {
        // The dialog id is the ordinal of the ChatFragment_Error constant.
        showDialog(NewAlertDialogFragment.createGeneralOkayDialog(getContext(), Constants.DialogId.ChatFragment_Error.ordinal(), title, message));
    }

    @Override
    public void showJoinFailDialog() {
        // Shown only while the fragment is visible; otherwise the failure is dropped silently.
        if (isVisible()) {
            showDialog(NewAlertDialogFragment.createGeneralOkayDialog(
                    getContext(),
                    Constants.DialogId.ChatFragment_JoinError.ordinal(),
                    getString(com.meldelix.wwf2.free.R.string.dialog_error),
                    getString(com.meldelix.wwf2.free.R.string.chat_join_failed)));
        }
    }

    @Override
    public void hideSoftKeyboard() {
        if (getActivity() != null && isAdded()) {
            // Focus is cleared before the base class hides the keyboard, so the field does not
            // keep focus afterwards.
            mTypedMessage.clearFocus();
            super.hideSoftKeyboard();
        }
    }

    @Override
    public boolean isListAtBottom() {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = mChatRecyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        // At bottom when the first visible row is at least total minus visible. With 20 rows and 6
        // children, first visible 14 gives 14 >= 14, true, while 13 gives false. An empty list
        // always counts as at bottom.
        return totalItemCount == 0 || (firstVisibleItem >= totalItemCount - visibleItemCount);
    }

    @Override
    public String getTrimmedChatMessage() {
        // Leading and trailing whitespace are removed here, unlike the raw length refreshUI uses.
        return mTypedMessage.getText().toString().trim();
    }

    @Override
    public void updateStickersKeyboard() {
        if (mViewStickersKeyboard != null) {
            // A new adapter is built from the presenter's drawables on each call.
            mViewStickersKeyboard.setAdapter(new StickersKeyboardAdapter(
                    ChatFragmentV2.this.getContext(),
                    mPresenter.getAllStickerKeyboardDrawables()));
        }
    }

    protected void customizeHeader() {
    }

    /**
     * Grows view index to its scale factor with an overshoot over 400 ms and makes it visible when
     * the animation starts. At the end it continues only while the presenter still reports the
     * FTUE, so clearFTUE or a close ends the chain.
     */
    private void animateStickersFtueStep(final int index,
                                         final ChatFragmentPresenter chatPresenter) {

        W2AnimationUtils.SimpleAnimatorListener animatorListener = new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Make this step's view appear
                stickersFtueViews[index].setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mPresenter.isInStickersFTUE()) {
                    // Steps continue up to index length-2; the last view is handled by
                    // startStickersFTUE.
                    if (index < stickersFtueViews.length - 2) {
                        // Chain animation together
                        animateStickersFtueStep(index + 1, chatPresenter);
                    } else {
                        // Animate all layers out
                        for (int i = 1; i < stickersFtueViews.length; ++i) {
                            stickersFtueViews[i]
                                    .animate().alpha(0f).setStartDelay(1000).setDuration(400).setListener(null).start();
                        }

                        // This replaces the container's step 0 listener. The container slides up
                        // by the footer's current height after 1400 ms, and only then do the
                        // instruction text and arrow fade in.
                        mStickersFTUELayout.animate().setListener(new W2AnimationUtils.SimpleAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mStickersFTUEInstructionLayout.setVisibility(View.VISIBLE);
                                mStickersFTUEInstructionLayout.animate().alpha(1f).setDuration(400).start();
                                mStickersFTUEInstructionArrow.setVisibility(View.VISIBLE);
                                mStickersFTUEInstructionArrow.animate().alpha(1f).setDuration(400).start();
                            }
                        }).translationYBy(-mChatFooter.getHeight()).setDuration(400).setStartDelay(1400).setInterpolator(new DecelerateInterpolator()).start();

                        chatPresenter.countStickersFTUE("step_2");
                    }
                }
            }
        };

        stickersFtueViews[index].animate().alpha(1f).scaleX(scaleFactors[index]).scaleY(scaleFactors[index]).setInterpolator(new OvershootInterpolator()).setDuration(400).setListener(animatorListener).start();
    }

    @Override
    public void updateStickersFTUEInstruction() {
        // Switches to the second instruction text and drops the arrow.
        mStickersFTUEInstructionText.setText(getResources().getString(com.meldelix.wwf2.free.R.string.stickers_ftue_instruction_two));
        mStickersFTUEInstructionArrow.setVisibility(View.GONE);
    }

    private void updateChatFooter() {
        // When chatting is allowed the footer shows with 10dp list padding and focus goes to the
        // field. Otherwise only the Words3 UI changes padding to 70dp and shows rematch; other UIs
        // keep their previous padding and rematch visibility.
        if (mPresenter.canChat()) {
            mChatFooter.setVisibility(View.VISIBLE);
            mChatRecyclerView.setPadding(0, 0, 0, Words2UXMetrics.tenDp);
            mInvitationMessage.setText(getContext().getString(com.meldelix.wwf2.free.R.string.welcome_to_chat));
            mRematchButtonView.setVisibility(View.GONE);

            mTypedMessage.requestFocus();
        } else {
            if (app.isWords3UI()) {
                mChatRecyclerView.setPadding(0, 0, 0, Words2UXMetrics.seventyDp);
                mRematchButtonView.setVisibility(View.VISIBLE);
            }

            mInvitationMessage.setText(getContext().getString(com.meldelix.wwf2.free.R.string.chat_rematch_invitation_text));
            mChatFooter.setVisibility(View.GONE);
        }
    }
}
