/*
 * Shows a pop-up carousel of discover user cards that scrolls horizontally and snaps to each card.
 * A loading placeholder is shown first and replaced by one card cell per user once every user has
 * stats. Both constructors run init, which injects dependencies, registers for bus events,
 * inflates the layout, wires the recycler view and shows the loading cell. They then call
 * setupCards, which chooses a circular or single-card layout and hands off to
 * setupDiscoverUserCells. That method fetches missing stats off the main thread before setupCells
 * builds the presenters and scrolls to the focused card. Cells report taps back through the
 * Interactor methods, and showingLoadingState decides whether swipes are handled and whether
 * dismiss notifies the Listener and tracks the closing card.
 */
package com.meldelix.words2.discover.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.avatar.ui.AvatarDialog;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.Event.Type;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.BaseDialog;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

/**
 *  Dialog to show a Carousel of Discover Profile Cards
 */

public class DiscoverProfileCardBrowserDialog extends BaseDialog implements EventBus.IEventHandler, EventBus.IEventHandlerWithArgs,
        SnappingRecyclerView.CenteringRecyclerViewListener, DiscoverProfileCardCell.Interactor
{
    protected Words2ZTrackHelper trackHelper;
    protected DiscoverManager discoverManager;
    @BindView(R.id.image_x)
    ImageView mCloseImage;

    private AvatarDialog avatarDialog;
    @Inject
    DiscoverProfileCardCellFactory cellFactory;
    @Inject
    Words2ZLMCHttpRemoteService remoteService;
    private Subscription subscription;
    protected Words2UserCenter userCenter;
    /**
     * Id of the card in focus, as a string: set from the default user in init, replaced on each
     * handled swipe, and sent with the mini profile tracking call.
     */
    protected String focusedUserId;
    @BindView(R.id.profile_browser_recyclerview)
    SnappingRecyclerView mRecyclerView;
    RecyclerViewAdapter adapter;
    /**
     * Stays null when no listener is passed; the start-game path then does nothing but dismiss,
     * and dismiss sends no callback.
     */
    Listener mListener;

    /**
     * True from showLoadingState until setupCells swaps in the real cells. While it is true,
     * swipes are ignored, and dismiss skips the listener callback, avatar cleanup and close
     * tracking.
     */
    private boolean showingLoadingState;
    /**
     * Only read when the circular image flag is set, to work out the close button's right padding.
     */
    private int cardWidthDp = 305;

    /**
     * Callbacks to the opener. Start-game requests are followed right away by a game-started call,
     * and the dismissed call comes at most once, because dismiss clears the listener after calling
     * it.
     */
    public interface Listener
    {
        void onDiscoverProfileCardDismissed();
        void onDiscoverProfileCardStartGameRequested(long userId, DiscoverUser.SourceSetType sourceSetType);
        void onDiscoverProfileCardGameStarted();
    }

    /**
     * Listener can be optionally passed in to be notified when user clicks start game.
     * @param context valid activity context
     * @param defaultUser DiscoverUser whose card should be focused on initially
     * @param listener
     */
    public DiscoverProfileCardBrowserDialog(Context context, DiscoverUser defaultUser, @Nullable Listener listener)
    {
        super(context, R.style.Theme_PopUp);
        init(context, defaultUser, listener);

        // discoverManager is only assigned inside init, so this lookup has to come after init
        // runs.
        List<DiscoverUser> cardList = discoverManager.getCurrentSetOfUsers();
        setupCards(cardList, defaultUser);

    }

    /**
     * Same as the other constructor, but shows the caller's list instead of DiscoverManager's
     * current set.
     */
    public DiscoverProfileCardBrowserDialog(Context context, DiscoverUser defaultUser, @Nullable Listener listener, List<DiscoverUser> users) {
        super(context, R.style.Theme_PopUp);
        init(context, defaultUser, listener);

        setupCards(users, defaultUser);
    }


    /**
     * Order matters here: injection must come before any cell is built, the content view must be
     * set before binding, and binding must finish before mCloseImage or mRecyclerView is touched.
     */
    private void init(Context context, DiscoverUser defaultUser, @Nullable Listener listener) {
        // With a non-Activity context no owner is set, so the profile and start-game paths below
        // skip their work; the start-game tap still dismisses.
        if (context instanceof Activity) {
            setOwnerActivity((Activity)context);
        }

        if (listener != null) {
            mListener = listener;
        }

        // Fills cellFactory and remoteService, which setupDiscoverUserCells and setupCells use
        // later.
        W2ComponentProvider.get().inject(this);

        // Ensure dialog is dismissed if connectivity lost, orientation changes or the user is blocked.
        EventBus.getInstance().registerEvent(new Type[]{Type.APP_DISCONNECTED,Event.Type.ORIENTATION_TO_PORTRAIT,Event.Type.ORIENTATION_TO_LANDSCAPE, Type.USER_BLOCKED}, this);

        trackHelper = Words2ZTrackHelper.getInstance();
        // defaultUser and its getUser() must be non-null, since both are dereferenced here.
        focusedUserId = String.valueOf(defaultUser.getUser().getUserId());

        userCenter = Words2Application.getInstance().getUserCenter();

        discoverManager = DiscoverManager.getInstance();

        getWindow().getAttributes().windowAnimations = R.style.DiscoverProfileBrowser;
        setContentView(R.layout.discover_profilecard_browser_temp);
        // Binding has to follow setContentView so the bound views exist in the window.
        ButterKnife.bind(this);

        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(context);
        customLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        Resources resources = getContext().getResources();
        // Right padding is half the screen width the card leaves over. For example, a 1080 px wide
        // screen at density 3 makes the card 915 px; (1080 - 915) is 165, and integer division by
        // 2 gives 82 px.
        if (resources.getBoolean(R.bool.discover_profile_card_circular_image)) {
            float cardWidthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardWidthDp, resources.getDisplayMetrics());
            Display display = getWindow().getWindowManager().getDefaultDisplay();

            // Get device's width in px
            Point size = new Point();
            display.getSize(size);

            int paddingRight = (int) (size.x - cardWidthPx) / 2;
            mCloseImage.setPadding(0, 0, paddingRight, Words2UXMetrics.size15dp);
        }

        // setup recyclerview centering
        mRecyclerView.setLayoutManager(customLinearLayoutManager);
        // Registers this dialog so onSwiped is called when the list settles on a card.
        mRecyclerView.setListener(this);
        adapter = new RecyclerViewAdapter(mViewLifecycleListener);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        // The selected card is scaled only on tablets.
        mRecyclerView.setScaleSelectedPosition(Words2Application.getInstance().isTablet());
        // The grow animation waits for the first layout so it plays on measured views; the
        // listener removes itself so later layouts do not replay it.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Remove listener so this only runs on the first layout
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                //Show the grow animation
                Animation growAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.grow_fade_in);
                mRecyclerView.startAnimation(growAnimation);
            }
        });

        // The close button stays hidden until setupCells replaces this placeholder with real
        // cards.
        showLoadingState();
    }

    /**
     * Puts a single full-screen loading presenter in the adapter. Because it is not a
     * DiscoverProfileCardCell, onSwiped and dismiss must not cast it while the flag is set.
     */
    private void showLoadingState() {
        List loadingPresenter = new ArrayList<>();
        loadingPresenter.add(new FullScreenLoadingPresenter());
        adapter.setPresenters(loadingPresenter);
        mCloseImage.setVisibility(View.GONE);
        showingLoadingState = true;
    }

    /**
     * users must be non-null. Any size other than more than one, including zero, takes the
     * single-card layout; an empty list then stays in the loading state because
     * setupDiscoverUserCells returns early.
     */
    private void setupCards(List<DiscoverUser> users, DiscoverUser defaultUser) {
        if (users.size() > 1) {
            enableCircularMode();
        } else {
            configureSingleCard();
        }

        setupDiscoverUserCells(users, defaultUser);
    }

    private void enableCircularMode() {
        adapter.setCircular(true);
    }

    /**
     * Narrows the list to exactly one card width plus its padding. A top margin is added only when
     * the layout params support margins, and horizontal scrolling is turned off.
     */
    private void configureSingleCard() {
        // Resize the recyclerview to display the card with its padding
        int profileCardPadding = (int) getContext().getResources().getDimension(R.dimen.motd_profile_card_padding);
        ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
        // Width in pixels is the card width from DiscoverManager plus the padding dimension.
        params.width = DiscoverManager.getInstance().getProfileCardWidth() + (profileCardPadding);
        if (params instanceof ViewGroup.MarginLayoutParams) {
            int topMargin = (int) getContext().getResources().getDimension(R.dimen.discover_profile_single_card_recycler_view_top);
            ((ViewGroup.MarginLayoutParams)params).setMargins(0, topMargin, 0, 0);
        }

        mRecyclerView.setLayoutParams(params);

        // Disable horizontal scrolling
        ((CustomLinearLayoutManager)mRecyclerView.getLayoutManager()).setCanScrollHorizontally(false);
    }

    /**
     * Only users without stats are fetched. If every user already has stats, the cells are built
     * at once on the calling thread.
     */
    public void setupDiscoverUserCells(List<DiscoverUser> userList, DiscoverUser focusedUser) {
        if (ListUtils.isEmpty(userList)) {
            return;
        }

        List<Long> userIds = new ArrayList<>();
        for(DiscoverUser du : userList) {
            if (!du.hasSetupStats()) {
                userIds.add(du.getUser().getUserId());
            }
        }

        // Retrieve user stats from bigdata
        if (!ListUtils.isEmpty(userIds)) {
            // Network work runs off the main thread, and the cells are built on the main thread.
            // On a fetch error the cells are still built, with whatever stats the users already have.
            subscription = remoteService.getBigDataDiscoverStatsObservable(userIds).subscribeOn(W2Schedulers.executorScheduler())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe((discoverStatsByUserId) -> {
                        // Stats are matched by user id from the returned map. Users missing from
                        // the map keep what they had, so a partial answer still builds every card.
                        for (DiscoverUser user : userList) {
                            UserStats stats = discoverStatsByUserId.get(user.getUser().getUserId());
                            if (stats != null) {
                                user.setStats(stats);
                            }
                        }

                        setupCells(userList, focusedUser);

                    }, throwable -> setupCells(userList, focusedUser));
        } else {
            setupCells(userList, focusedUser);
        }
    }

    /**
     * Builds one cell per user and passes this dialog as the interactor. The focused cell is found
     * by object identity, so focusedUser must be the same instance as an entry in userList;
     * otherwise focus falls back to index 0.
     */
    private void setupCells(List<DiscoverUser> userList, DiscoverUser focusedUser) {
        if (!ListUtils.isEmpty(userList)) {

            DiscoverProfileCardCell focusPresenter = null;
            List presenters = new ArrayList<>();
            for (int i = 0; i < userList.size(); i++) {
                DiscoverUser cur = (i < userList.size()) ? userList.get(i) : null;
                if (cur != null) {
                    DiscoverProfileCardCell presenter = cellFactory.create();
                    presenter.setDiscoverUser(cur);
                    presenter.setInteractor(this);

                    presenters.add(presenter);

                    if (cur == focusedUser) {
                        focusPresenter = presenter;
                    }
                }
            }

            adapter.setPresenters(presenters);
            mCloseImage.setVisibility(View.VISIBLE);
            showingLoadingState = false;

            // The scroll target is getMiddle() plus the focused cell's index. For example, a
            // focused cell at index 2 and a getMiddle() of 300 scroll to position 302.
            int middle = (focusPresenter != null) ? adapter.getIndexOfPresenter(focusPresenter) : 0;

            middle = adapter.getMiddle() + middle;
            mRecyclerView.scrollToPosition(middle);
        }
    }
    
    /**
     * The loading check keeps the loading presenter from being cast to DiscoverProfileCardCell. A
     * null cell or user leaves focusedUserId unchanged and sends no tracking.
     */
    @Override
    public void onSwiped(int position) {
        if (adapter != null && !showingLoadingState) {
            DiscoverProfileCardCell activePresenter = (DiscoverProfileCardCell) adapter.getPresenter(position);
            if (activePresenter != null && activePresenter.getDiscoverUser() != null
                    && activePresenter.getDiscoverUser().getUser() != null) {
                focusedUserId = String.valueOf(activePresenter.getDiscoverUser().getUser().getUserId());
                trackHelper.countFlowsDiscoverProfileCard("swiped", activePresenter.getDiscoverUser().getSourceSetType().getTrackingKey(), focusedUserId, String.valueOf(activePresenter.getDiscoverUser().getStreamIndex()));
            }
        }
    }

    /**
     * Opens a new avatar dialog only when none is showing, so repeated taps do not stack dialogs,
     * and only then logs the click.
     */
    @Override
    public void onDiscoverProfileCardAvatarSelected(DiscoverUser selectedUser) {
        if (selectedUser != null && selectedUser.getUser() != null) {
            // Open Avatar Dialog
            if (avatarDialog == null || !avatarDialog.isShowing()) {
                avatarDialog = new AvatarDialog(getContext(), selectedUser);
                avatarDialog.show();
                trackHelper.countFlowsDiscoverProfileCard("large_avatar_click", selectedUser.getSourceSetType().getTrackingKey(), String.valueOf(selectedUser.getUser().getUserId()), String.valueOf(selectedUser.getStreamIndex()));
            }
        }
    }

    /**
     * Needs an owner activity, a listener and a user. The opponent is stored through userCenter
     * before the listener hears the request. The dialog dismisses even when the checks fail, and
     * since the listener is still set, it then also gets onDiscoverProfileCardDismissed after the
     * two game callbacks.
     */
    @Override
    public void onDiscoverProfileCardCTASelected(DiscoverUser selectedUser) {
        if (getOwnerActivity() != null && mListener != null && selectedUser != null && selectedUser.getUser() != null) {
            userCenter.createOrUpdateOpponentUser(selectedUser.getUser());
            mListener.onDiscoverProfileCardStartGameRequested(selectedUser.getUser().getUserId(), selectedUser.getSourceSetType());
            trackHelper.countFlowsDiscoverProfileCard("create_game", selectedUser.getSourceSetType().getTrackingKey(), String.valueOf(selectedUser.getUser().getUserId()), String.valueOf(selectedUser.getStreamIndex()));
            mListener.onDiscoverProfileCardGameStarted();
        }
        this.dismiss();
    }

    /**
     * The owner activity must be a Words2UXBaseActivity, because it is cast for the navigator. The
     * dialog closes only when navigation actually ran.
     */
    @Override
    public void onDiscoverProfileCardViewProfileSelected(DiscoverUser selectedUser) {
        if (getOwnerActivity() != null && selectedUser != null && selectedUser.getUser() != null) {
            final TheirProfileData theirProfileData = TheirProfileData.create(selectedUser.getUser().getUserId());
            new TheirProfileNavigator((Words2UXBaseActivity) getOwnerActivity()).execute(theirProfileData);
            trackHelper.countFlowsDiscoverProfileCard("full_profile_click", selectedUser.getSourceSetType().getTrackingKey(), String.valueOf(selectedUser.getUser().getUserId()), String.valueOf(selectedUser.getStreamIndex()));
            // Also track the mini profile flow, using the id of the currently focused card's user
            trackHelper.countFlowsTappableFriendsMiniProfile("full_profile_click", String.valueOf(selectedUser.getStreamIndex()), focusedUserId);
            this.dismiss();
        }
    }

    @Override
    public void onDiscoverProfileCardMutualFriendSelected(long mutualFriendId, long userId) {
        // A userId of 0 or a missing owner activity leaves the dialog open and does nothing.
        // Otherwise the friend's profile opens with the grow and shrink animations.
        if (getOwnerActivity() != null && userId != 0) {
            final TheirProfileData theirProfileData = TheirProfileData.create(userId, R.anim.grow_fade_in, R.anim.shrink_fade_out);
            new TheirProfileNavigator((Words2UXBaseActivity) getOwnerActivity()).execute(theirProfileData);
            trackHelper.countFlowsDiscoverMutual(String.valueOf(userId), String.valueOf(mutualFriendId));
            this.dismiss();
        }
    }

    @OnClick(R.id.image_x)
    public void closeDialog() {
        dismiss();
    }

    // Taps on "layout_discover_profile_card" outside the cards close the dialog.
    @OnClick(R.id.layout_discover_profile_card)
    public void tapOutsideProfileCard() {
        dismiss();
    }

    /**
     * Deregisters first so no further bus event calls dismiss again. Unsubscribing stops a stats
     * fetch that is still running from building cells after the dialog has closed.
     */
    @Override
    public void dismiss() {
        // Unregister from all events.
        EventBus.getInstance().deregisterHandler(this);
        if (subscription != null) {
            subscription.unsubscribe();
        }

        if (!showingLoadingState) {
            if (mListener != null) {
                mListener.onDiscoverProfileCardDismissed();

                // Clear mListener so that it's not mistakenly used again.
                mListener = null;
            }

            if (avatarDialog != null && avatarDialog.isShowing()) { avatarDialog.dismiss();};

            // getFirstCellIndex() returning -1 means no card is laid out, so nothing is tracked
            // for the close.
            if(mRecyclerView != null && mRecyclerView.getFirstCellIndex() != -1){
                // Track the card that was showing when the dialog closed, if it is still available
                DiscoverProfileCardCell firstCell = (DiscoverProfileCardCell) adapter.getPresenter(mRecyclerView.getFirstCellIndex());
                if (firstCell != null && firstCell.getDiscoverUser() != null && firstCell.getDiscoverUser().getUser() != null){
                    trackHelper.countFlowsDiscoverProfileCard("closed", firstCell.getDiscoverUser().getSourceSetType().getTrackingKey(), String.valueOf(firstCell.getDiscoverUser().getUser().getUserId()), String.valueOf(firstCell.getDiscoverUser().getStreamIndex()));
                }
            }

        }

        // super.dismiss runs on every path, including while loading.
        super.dismiss();
    }

    // EventBus.IEventHandler
    @Override
    public void onEventDispatched(Event e) {
        Event.Type type = e.getEventType();

        // The disconnect and orientation cases have no break, so they fall through to the
        // USER_BLOCKED case and also dismiss.
        switch (type) {
            case DIALOG_DISMISSED:
                // Make sure we're not listening to an event anymore.
                EventBus.getInstance().deregisterEvent(Type.LOC_LANGUAGE_SELECTED, this);
                EventBus.getInstance().deregisterEvent(Type.DIALOG_DISMISSED, this);
                break;
            case APP_DISCONNECTED:
            case ORIENTATION_TO_PORTRAIT:
            case ORIENTATION_TO_LANDSCAPE:
                // Connection was lost or orientation changed, so close the profile dialog.
            case USER_BLOCKED:
                // User blocked
                dismiss();
                break;
        }
    }

    // EventBus.IEventHandlerWithArgs
    @Override
    public void onEventDispatchedWithArgs(Event e, Object[] args) {
        if (e instanceof LocalizationEvent) {
            LocalizationEvent eventObj = (LocalizationEvent) e;
            Type type = eventObj.getEventType();
            switch (type) {
                case LOC_LANGUAGE_SELECTED:
                    // Make sure we're not listening to an event anymore.
                    EventBus.getInstance().deregisterEvent(Type.LOC_LANGUAGE_SELECTED, this);
                    EventBus.getInstance().deregisterEvent(Type.DIALOG_DISMISSED, this);
                    dismiss();
                    break;
            }
        }
    }
}
