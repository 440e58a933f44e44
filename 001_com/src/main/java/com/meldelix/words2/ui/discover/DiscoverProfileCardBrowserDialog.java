/*
 * Shows discover users as a row of profile cards in a popup, swiped horizontally, and reports what
 * the player does with them. The constructor builds the cards from DiscoverManager's current
 * users, scrolls to the card of the user passed in, and plays a grow-in animation after the first
 * layout. Taps on a card arrive through the Interactor methods, which open an avatar dialog, start
 * a game through the Listener, or open a profile, and each action is counted by the tracking
 * helper. The dialog closes on disconnect, backgrounding, an orientation change or a blocked user,
 * and dismiss deregisters from the EventBus and notifies the Listener once.
 */
package com.meldelix.words2.ui.discover;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.events.LocalizationEvent;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.navigators.TheirProfileData;
import com.meldelix.words2.navigators.TheirProfileNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.dialog.AvatarDialog;
import com.meldelix.words2.ui.discover.celldata.DiscoverProfileCardCell;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class DiscoverProfileCardBrowserDialog extends Dialog implements
        EventBus.IEventHandler, EventBus.IEventHandlerWithArgs, SnappingRecyclerView.CenteringRecyclerViewListener, DiscoverProfileCardCell.Interactor {

    /**
     * In onDiscoverProfileCardCTASelected, the start-game request is sent first, then the action
     * is tracked, then game-started is sent; dismissed is sent from dismiss.
     */
    public interface Listener {
        void onDiscoverProfileCardStartGameRequested(long friendId, DiscoverUser.SourceSetType type);
        void onDiscoverProfileCardGameStarted();
        void onDiscoverProfileCardDismissed();
    }

    @BindView(R.id.profile_browser_recyclerview)
    SnappingRecyclerView mRecyclerView;

    @BindView(R.id.image_x)
    ImageView mCloseImage;

    RecyclerViewAdapter adapter;

    private String currentUserId;
    protected Words2ZTrackHelper trackHelper;
    protected Words2UserCenter userCenter;
    protected DiscoverManager discoverManager;

    /**
     * Card width in dp, used only to work out the close image's right padding.
     */
    private int cardWidthDp = 305;

    public DiscoverProfileCardBrowserDialog(Context context, DiscoverUser initialUser, Listener listener) {
        super(context, R.style.Theme_PopUp);

        // With a context that is not an Activity, getOwnerActivity stays null, and the start-game
        // and profile actions below then do nothing.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }

        // A null listener leaves the field null, and every Listener callback is then skipped.
        if (listener != null) {
            this.listener = listener;
        }

        // Any of these events closes the dialog; see onEventDispatched.
        EventBus.getInstance().registerEvent(
                new Event.Type[] {Event.Type.APP_DISCONNECTED, Event.Type.APP_BACKGROUNDED,
                                  Event.Type.ORIENTATION_TO_PORTRAIT, Event.Type.ORIENTATION_TO_LANDSCAPE,
                                  Event.Type.USER_BLOCKED}, this
        );

        trackHelper = Words2ZTrackHelper.getInstance();
        // The user of the card in view; onSwiped updates it.
        this.currentUserId = String.valueOf(initialUser.getUser().getUserId());
        this.userCenter = Words2Application.getInstance().getUserCenter();
        this.discoverManager = DiscoverManager.getInstance();

        getWindow().getAttributes().windowAnimations = R.style.DiscoverProfileBrowser;

        setContentView(R.layout.discover_profilecard_browser_temp);
        ButterKnife.bind(this);

        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        Resources resources = getContext().getResources();
        if (resources.getBoolean(R.bool.discover_profile_card_circular_image)) {
            final float cardWidthPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardWidthDp, resources.getDisplayMetrics());
            final Display display = getWindow().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            // The cast applies before the division. For example, with a screen 1080 px wide and
            // density 2, the card is 610 px, so (1080 - 610) / 2 = 235 px of right padding.
            int marginRight = (int) (width - cardWidthPixels) / 2;
            mCloseImage.setPadding(0, 0, marginRight, Words2UXMetrics.size15dp);
        }

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setListener(this);

        this.adapter = new RecyclerViewAdapter();
        // Positions in this circular adapter are taken relative to getMiddle() when scrolling in
        // setupRecyclerViewWithUsers.
        adapter.setCircular(true);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        // Scaling of the selected position is turned on only on tablets.
        mRecyclerView.setScaleSelectedPosition(Words2Application.getInstance().isTablet());

        setupRecyclerViewWithUsers(discoverManager.getCurrentSetOfUsers(), initialUser);

        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the animation plays on the first layout
                // pass only.
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.discover_grow_in);
                mRecyclerView.startAnimation(anim);
            }
        });
    }

    /**
     * Builds one card cell per non-null user and scrolls to the cell holding firstUser; a list
     * that ListUtils.isEmpty reports as empty leaves the adapter and scroll position unchanged.
     */
    public void setupRecyclerViewWithUsers(List<DiscoverUser> users, DiscoverUser firstUser) {
        if (!ListUtils.isEmpty(users)) {
            List<Object> discoverCells = new ArrayList<>();

            int indexOfPresenter = 0;
            DiscoverProfileCardCell firstUserCell = null;
            for (int i = 0; i < users.size(); i++) {
                DiscoverUser discoverUser = i < users.size() ? users.get(i) : null;
                if (discoverUser != null) {
                    DiscoverProfileCardCell discoverCell = new DiscoverProfileCardCell();
                    discoverCell.setDiscoverUser(discoverUser);
                    discoverCell.setInteractor(this);
                    discoverCells.add(discoverCell);

                    // Matches by reference rather than equals, so firstUser must be the same
                    // object as the one in users; with no match, indexOfPresenter stays 0.
                    firstUserCell = discoverUser == firstUser ? discoverCell : firstUserCell;
                }
            }

            // Add the profile card presenters to the recycler view
            adapter.setPresenters(discoverCells);

            if (firstUserCell != null) {
                indexOfPresenter = adapter.getIndexOfPresenter(firstUserCell);
            }

            // The target is getMiddle() plus the chosen card's index. For example, a middle of 500
            // and an index of 3 gives 503; with no match, the cell at getMiddle() itself is shown.
            mRecyclerView.getLayoutManager().scrollToPosition(adapter.getMiddle() + indexOfPresenter);
        }
    }

    /**
     * Called by SnappingRecyclerView with the index of the card now first. It makes that card's
     * user current and counts a "swiped" event.
     */
    @Override
    public void onSwiped(int firstItem) {
        if (this.adapter != null) {
            // setupRecyclerViewWithUsers only ever puts DiscoverProfileCardCell presenters in the
            // adapter, which is why this cast is made.
            DiscoverProfileCardCell cell = (DiscoverProfileCardCell) this.adapter.getPresenter(firstItem);
            if (cell != null) {
                DiscoverUser user = cell.getDiscoverUser();
                if (user != null && user.getUser() != null) {
                    this.currentUserId = String.valueOf(user.getUser().getUserId());
                    this.trackHelper.countFlowsDiscoverProfileCard("swiped",
                                                              user.getSourceSetType().getTrackingKey(),
                                                              this.currentUserId,
                                                              String.valueOf(user.getStreamIndex()));
                }
            }
        }
    }

    // DiscoverProfileCardCell.Interactor implementation
    AvatarDialog avatarDialog;
    @Override
    public void onDiscoverProfileCardAvatarSelected(DiscoverUser discoverUser) {
        // Only one avatar dialog is open at a time; taps while one is showing are ignored and not
        // tracked.
        if (discoverUser != null && discoverUser.getUser() != null &&
                (this.avatarDialog == null || !this.avatarDialog.isShowing())) {
            this.avatarDialog = new AvatarDialog(getContext(), discoverUser.getUser());
            avatarDialog.show();

            this.trackHelper.countFlowsDiscoverProfileCard("large_avatar_click",
                    discoverUser.getSourceSetType().getTrackingKey(),
                    String.valueOf(discoverUser.getUser().getUserId()),
                    String.valueOf(discoverUser.getStreamIndex()));
        }
    }

    Listener listener;
    @Override
    public void onDiscoverProfileCardCTASelected(DiscoverUser discoverUser) {
        // Without an owner activity, a listener or a user, nothing is started or tracked, but the
        // browser still closes below.
        if (getOwnerActivity() != null && this.listener != null && discoverUser != null && discoverUser.getUser() != null) {
            this.listener.onDiscoverProfileCardStartGameRequested(discoverUser.getUser().getUserId(), discoverUser.getSourceSetType());
            this.trackHelper.countFlowsDiscoverProfileCard("create_game",
                                                      discoverUser.getSourceSetType().getTrackingKey(),
                                                      String.valueOf(discoverUser.getUser().getUserId()),
                                                      String.valueOf(discoverUser.getStreamIndex()));
            this.listener.onDiscoverProfileCardGameStarted();
        }

        dismiss();
    }

    @Override
    public void onDiscoverProfileCardViewProfileSelected(DiscoverUser discoverUser) {
        if (getOwnerActivity() != null && discoverUser != null && discoverUser.getUser() != null) {
            TheirProfileData data = TheirProfileData.create(discoverUser.getUser().getUserId(), R.anim.discover_grow_in, R.anim.discover_shrink_out);
            TheirProfileNavigator theirProfileNavigator = new TheirProfileNavigator((Words2UXBaseActivity) getOwnerActivity(), this.userCenter, this.discoverManager);
            theirProfileNavigator.execute(data);
            this.trackHelper.countFlowsDiscoverProfileCard("full_profile_click",
                                                      discoverUser.getSourceSetType().getTrackingKey(),
                                                      String.valueOf(discoverUser.getUser().getUserId()),
                                                      String.valueOf(discoverUser.getStreamIndex()));
            // Waits for a language choice or a dialog dismissal after the profile opens. The first
            // closes this browser, and either one removes both registrations.
            EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, discoverUser.getUser().getUserId(), 14);
            EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);
        }
    }

    @Override
    public void onDiscoverProfileCardMutualFriendSelected(long currentUserId, long mutualFriendId) {
        // A mutual friend id of 0 is ignored.
        if (getOwnerActivity() != null && mutualFriendId != 0) {
            TheirProfileData data = TheirProfileData.create(mutualFriendId, R.anim.discover_grow_in, R.anim.discover_shrink_out);
            TheirProfileNavigator theirProfileNavigator = new TheirProfileNavigator((Words2UXBaseActivity) getOwnerActivity(), this.userCenter, this.discoverManager);
            theirProfileNavigator.execute(data);
            this.trackHelper.countFlowsDiscoverMutual(String.valueOf(mutualFriendId), String.valueOf(currentUserId));
            EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, mutualFriendId, 14);
            EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);
        }
    }

    // UI Event Handling

    @OnClick(R.id.image_x)
    public void closeDialog() {
        dismiss();
    }

    @OnClick(R.id.layout_discover_profile_card)
    public void tapOutsideProfileCard() {
        dismiss();
    }


    @Override
    public void dismiss() {
        // Deregistering first stops bus events that arrive during teardown from calling dismiss
        // again.
        EventBus.getInstance().deregisterHandler(this);

        if (this.listener != null) {
            this.listener.onDiscoverProfileCardDismissed();
            // Nulling the listener means onDiscoverProfileCardDismissed fires at most once, even
            // though dismiss can run several times, for example from a card action and then a bus
            // event.
            this.listener = null;
        }

        // An avatar dialog opened from this browser is closed along with it.
        if (this.avatarDialog != null && this.avatarDialog.isShowing()) {
            this.avatarDialog.dismiss();
        }

        if (mRecyclerView != null) {
            SnappingRecyclerView recyclerView = mRecyclerView;
            // A "closed" event is counted for the card in view only when getFirstCellIndex is not
            // -1.
            if (recyclerView.getFirstCellIndex() != -1) {
                DiscoverProfileCardCell firstCell = (DiscoverProfileCardCell) adapter.getPresenter(recyclerView.getFirstCellIndex());
                if (firstCell != null && firstCell.getDiscoverUser() != null && firstCell.getDiscoverUser().getUser() != null) {
                    this.trackHelper.countFlowsDiscoverProfileCard("closed",
                                                              firstCell.getDiscoverUser().getSourceSetType().getTrackingKey(),
                                                              String.valueOf(firstCell.getDiscoverUser().getUser().getUserId()),
                                                              String.valueOf(firstCell.getDiscoverUser().getStreamIndex()));
                }
            }
            super.dismiss();
        } else {
            super.dismiss();
        }
    }


    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_DISCONNECTED:
            case APP_BACKGROUNDED:
            case ORIENTATION_TO_PORTRAIT:
            case ORIENTATION_TO_LANDSCAPE:
            case USER_BLOCKED:
                dismiss();
                break;
            // The opened profile closed without a language choice, so the dialog stops listening
            // for both events but stays open.
            case DIALOG_DISMISSED: {
                EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
                EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
                break;
            }
            default:
                break;

        }
    }

    @Override
    public void onEventDispatchedWithArgs(Event event, Object[] args) {
        // Only LocalizationEvent instances are handled; a language picked after opening a profile
        // closes this browser as well.
        if (event instanceof LocalizationEvent) {
            LocalizationEvent localizationEvent = (LocalizationEvent) event;
            switch (localizationEvent.getEventType()) {
                case LOC_LANGUAGE_SELECTED: {
                    EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
                    EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);

                    dismiss();

                    break;
                }
                default: {
                    break;
                }
            }
        }
    }
}
