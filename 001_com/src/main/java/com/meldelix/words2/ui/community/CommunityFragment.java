/*
 * Shows a swipeable stack of community profile cards, filling each card from the community
 * manager's play stream, then its browse stream, and otherwise with an empty "null" user. A touch
 * down on the top card records where it sits in the drag area. The drag area's listener then moves
 * the card with the finger and, on release, either snaps it back or passes it the swipe ratio. The
 * card callbacks onStartVote and onPostVote rotate the card references so the next card becomes
 * the top one, and the freed card is refilled without repeating players already shown. The screen
 * switches between the card stack and an empty state with a smart match button, following the top
 * card's user type, and a completed community fetch can refill an empty stack; the host activity
 * must implement CommunityListener.
 */
package com.meldelix.words2.ui.community;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.eventbus.EventBus.IEventHandler;
import com.meldelix.wfframework.analytics.google.GoogleAnalyticsManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2Constants;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.datamodel.CommunityUser;
import com.meldelix.words2.managers.Words2CommunityManager;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

public class CommunityFragment extends Words2UXBaseFragment implements View.OnClickListener, IEventHandler, CommunityProfileCard.ProfileCardListener {

    /**
     * Set from the host activity in onAttach; it receives game creation, smart match and
     * report-icon requests.
     */
    private CommunityListener listener;

    private View progressBar;
    private View mainBody;
    private View nullStateView;
    private View smartMatchButton;
    TextView smartMatchText;

    /**
     * topCard, backCard1 and backCard2 are swapped around in onStartVote, so they name stack
     * positions rather than fixed views.
     */
    CommunityProfileCard topCard;
    private CommunityProfileCard backCard1;
    private CommunityProfileCard backCard2;
    private CommunityProfileCard backCard3;
    View dragArea;

    private TextView titleView;
    private TextView debugView;

    /**
     * Set by onStartVote and cleared in onPostVote, so a repeated start before the vote finishes
     * does not rotate the stack twice.
     */
    private boolean isVoting;
    /**
     * Full screen width in pixels, less both side margins on tablets; it is the denominator of the
     * swipe ratio.
     */
    int displayWidth;
    private int displayHeight;

    /**
     * Drag state shared between cardTouchListener, which fills it on touch down, and the drag area
     * listener, which reads it on every move.
     */
    boolean isDragging = false;
    int[] dragStartPoint = new int[2];
    int[] dragOffset = new int[2];

    /**
     * Attached to the top card only while it shows a play or browse user; updateDisplayMode
     * removes it for the null state.
     */
    View.OnTouchListener cardTouchListener;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Paired with deregisterHandler in onDestroy.
        EventBus.getInstance().registerEvent(Event.Type.COMMUNITY_FETCH_COMPLETED, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_community, container, false);

        // These metrics describe the whole screen. For example, a 1200 px wide tablet with a 100
        // px side margin gives a displayWidth of 1000.
        displayWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        displayHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        if (Words2Application.getInstance().isTablet()) {
            float sideMargin = getResources().getDimension(R.dimen.community_margin_side);
            displayWidth -= (sideMargin * 2);
        }
        titleView = (TextView) layout.findViewById(R.id.textview_community_title);
        debugView = (TextView) layout.findViewById(R.id.textview_community_debug);
        if (Words2CommunityManager.getDebugInfoDisplay()) {
            debugView.setVisibility(View.VISIBLE);
        } else {
            debugView.setVisibility(View.GONE);
        }

        mainBody = layout.findViewById(R.id.community_main_body);
        progressBar = layout.findViewById(R.id.community_progress_bar);

        topCard = (CommunityProfileCard) layout.findViewById(R.id.card_community_top);
        topCard.setListener(this);
        backCard1 = (CommunityProfileCard) layout.findViewById(R.id.card_community_back1);
        backCard1.setListener(this);
        backCard1.rotateBetween(0, 1);
        backCard2 = (CommunityProfileCard) layout.findViewById(R.id.card_community_back2);
        backCard2.setListener(this);
        backCard2.rotateBetween(0, 2);
        backCard3 = (CommunityProfileCard) layout.findViewById(R.id.card_community_back3);
        // backCard3 gets no listener and is never rotated or refilled; outside this setup it is
        // only resized by onOrientationChanged.
        backCard3.rotateBetween(0, 2);
        backCard3.setCardBackground(R.drawable.shape_round_rect_card_top_dark_states);
        backCard3.setNullUser();

        nullStateView = layout.findViewById(R.id.linearlayout_community_null_state);
        smartMatchButton = layout.findViewById(R.id.layout_leaderboard_null_state_smart_match);
        smartMatchButton.setOnClickListener(this);
        smartMatchText = (TextView) layout.findViewById(R.id.textview_creategame_random_sub);

        if (Words2Application.getInstance().isSmallTablet()) {
            if (displayWidth >= displayHeight) {
                onOrientationChanged(false);
            }
        }

        dragArea = layout.findViewById(R.id.layout_community_stack_drag_area);

        // Only records the start of a drag. It returns false so the touch is not consumed here;
        // the drag area listener does the actual moving.
        cardTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Get starting coordinates
                    int[] cardTouched = new int[2];
                    int[] dragLocation = new int[2];
                    dragArea.getLocationOnScreen(dragLocation);
                    topCard.getLocationOnScreen(cardTouched);

                    // The top card's position inside the drag area, used as the base for its
                    // margins while dragging.
                    dragOffset[0] = cardTouched[0] - dragLocation[0];
                    dragOffset[1] = cardTouched[1] - dragLocation[1];

                    isDragging = true;
                    // getX/getY here are relative to the card, not to the drag area.
                    dragStartPoint[0] = (int) event.getX();
                    dragStartPoint[1] = (int) event.getY();
                }
                return false;
            }
        };

        dragArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;

                int rawCurrentPointX = (int) event.getX();
                int rawCurrentPointY = (int) event.getY();

                int distX = rawCurrentPointX - dragStartPoint[0];
                int distY = rawCurrentPointY - dragStartPoint[1];

                // The current point is drag-area relative, while the start point is card relative.
                // Subtracting both the start point and the card offset leaves the finger's
                // displacement since touch down. Example: card at 50, touch at 30 inside it,
                // finger now at 180 in the area gives distX 150 and an adjusted value of 100.
                int adjustedCurrentPointX = distX - dragOffset[0];
                int adjustedCurrentPointY = distY - dragOffset[1];

                // calculate ratio of horizontal drag / estimated device width
                float swipeRatio = 2 * (float)adjustedCurrentPointX / (float)displayWidth;
                if (isDragging && (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN)) {
                    result = true;

                    // Switching to top-left gravity lets the margins place the card absolutely:
                    // the original offset plus the displacement, so 50 + 100 = 150 in the example
                    // above.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)topCard.getLayoutParams();
                    params.gravity = Gravity.TOP | Gravity.LEFT;
                    params.leftMargin = dragOffset[0] + adjustedCurrentPointX;
                    params.topMargin = dragOffset[1] + adjustedCurrentPointY;
                    topCard.setLayoutParams(params);
                    topCard.setPosition(adjustedCurrentPointX, adjustedCurrentPointY, swipeRatio);

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    result = false;
                    isDragging = false;
                    onDragFinish(adjustedCurrentPointX, adjustedCurrentPointY, swipeRatio);
                }
                return result;
            }
        });

        if (Words2Application.getInstance().isTablet()) {
            layout.setBackgroundResource(R.drawable.shape_round_community_container_states);
        }

        GoogleAnalyticsManager.getInstance().trackScreenContext("COMMUNITY CARDS");
        return layout;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (CommunityListener) activity;
        } catch (ClassCastException e) {
            // Rethrown with a message naming the activity, because the fragment cannot work
            // without these callbacks.
            throw new ClassCastException(activity.toString() + " must implement CommunityListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume rebuilds the stack from the manager's current streams.
        initCards();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears any half-finished drag offset so the card is not left displaced when the fragment
        // returns.
        topCard.resetPosition();
    }

    public void onOrientationChanged(boolean isLandscape) {
        if (Words2Application.getInstance().isSmallTablet()) {
            topCard.setSize(isLandscape);
            backCard1.setSize(isLandscape);
            backCard2.setSize(isLandscape);
            backCard3.setSize(isLandscape);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Words2Application.getInstance().getCommunityManager().saveStreamState();
        EventBus.getInstance().deregisterHandler(this);
    }

    protected void onDragFinish(int x, int y, float swipeRatio) {
        // The sign of the ratio carries the direction. A drag of -150 px on a 1000 px width gives
        // -0.3 and snaps back, while +250 gives 0.5 and is passed to the card.
        if (Math.abs(swipeRatio) < 0.4f) {
            topCard.resetPosition();
        } else {
            topCard.onDragFinished(swipeRatio);
        }
    }

    public void initCards() {
        // The order matters because each lower layer excludes the players above it. A null top
        // player therefore makes the lower cards null too, through setNextLayer.
        setNextLayer(topCard);
        setNextLayer(backCard1, topCard.getCurrentPlayer());
        setNextLayer(backCard2,  topCard.getCurrentPlayer(), backCard1.getCurrentPlayer());

        topCard.onBecomeTopCard();
        updateDebugText();
        updateDisplayMode();
        setProgressVisibility(View.INVISIBLE);
    }

    @Override
    public void onStartVote() {
        if (!isVoting) {
            isVoting = true;

            // Rotate
            topCard.setOnTouchListener(null);
            CommunityProfileCard temp = topCard;
            topCard = backCard1;
            backCard1 = backCard2;
            backCard2 = temp;
            backCard1.rotateBetween(2, 1);
            topCard.rotateBetween(1, 0);
            topCard.onBecomeTopCard();

            updateDebugText();
        }
    }

    @Override
    public void onPostVote() {
        // The stack is reordered and refilled before isVoting is cleared, so a new vote cannot
        // start on a half-rotated stack.
        rotateCardStack();
        isVoting = false;

        // Counts the moment the stack runs out of users and the empty state is shown.
        if (topCard.getCurrentPlayerType() == CommunityProfileCard.CommunityUserType.Null) {
            Words2ZTrackHelper.getInstance().countCommunity("empty_screen_viewed", null, null, null, null, null, null);
        }
    }

    public void rotateCardStack() {
        // Rotate
        backCard1.bringToFront();
        topCard.bringToFront();
        backCard2.resetToBottom();
        backCard1.setOnTouchListener(null);
        backCard2.setOnTouchListener(null);

        // Relies on onStartVote having already swapped the references.
        setNextLayer(backCard2, topCard.getCurrentPlayer(), backCard1.getCurrentPlayer());

        updateDisplayMode();
    }

    public void updateDisplayMode() {
        // Each user type sets the card's buttons, touch handling, title and report icon together,
        // so they always match the card being shown.
        switch (topCard.getCurrentPlayerType()) {
            case PlayUser:
                nullStateView.setVisibility(View.GONE);
                mainBody.setVisibility(View.VISIBLE);
                topCard.setButtonEnabled(true);
                topCard.setOnTouchListener(cardTouchListener);
                int playStreamSize = Words2Application.getInstance().getCommunityManager().getPlayStreamSize();
                // The title is a plural string filled with the current play stream size.
                titleView.setText(getResources().getQuantityString(R.plurals.community_play_title, playStreamSize, playStreamSize));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.community_fontsize_card_title));
                listener.setReportIconEnabled(true);
                break;
            case BrowseUser:
                nullStateView.setVisibility(View.GONE);
                mainBody.setVisibility(View.VISIBLE);
                topCard.setButtonEnabled(true);
                topCard.setOnTouchListener(cardTouchListener);
                titleView.setText(R.string.community_browse_title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.community_fontsize_card_title));
                listener.setReportIconEnabled(true);
                break;
            // An empty stack disables the card and its dragging, hides the main body and shows the
            // smart match prompt instead.
            case Null:
                topCard.setButtonEnabled(false);
                topCard.setOnTouchListener(null);
                titleView.setText(R.string.community_null_title1);
                updateDebugText();
                listener.setReportIconEnabled(false);
                nullStateView.setVisibility(View.VISIBLE);
                mainBody.setVisibility(View.GONE);
                refreshSmartMatchButton();
                break;
        }
    }

    /**
     * If any excluded player is null, the layer becomes null without querying the manager.
     * Otherwise the play stream is tried first, then the browse stream, and only then the null
     * user.
     */
    public void setNextLayer(CommunityProfileCard layer, CommunityUser... excludePlayers) {
        for (CommunityUser p : excludePlayers) {
            if (p == null) {
                layer.setNullUser();
                return;
            }
        }

        CommunityUser user = Words2Application.getInstance().getCommunityManager().getNextPlay(excludePlayers);
        if (user != null) {
            layer.setPlayUser(user);
        } else {
            user = Words2Application.getInstance().getCommunityManager().getNextBrowse(excludePlayers);
            if (user != null) {
                layer.setBrowseUser(user);
            } else {
                layer.setNullUser();
            }
        }
    }

    @Override
    public void onCreateCommunityGame(CommunityUser opponent) {
        listener.onCreateCommunityGame(opponent);
    }

    public CommunityUser getCurrentPlayer() {
        // Guards against calls made before the view is created.
        if (topCard != null) {
            return topCard.getCurrentPlayer();
        }
        return null;
    }

    /**
     * The manager records the report first; the top card is then told so it can react.
     */
    public void reportPlayer(CommunityUser reportedUser) {
        Words2Application.getInstance().getCommunityManager().reportPlayer(reportedUser);
        topCard.onReportUser();
    }

    public void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    /**
     * Builds a single status line for the debug view. Player fields keep their zero or empty
     * defaults when the top card has no player, and CLO is shown with four decimals.
     */
    private void updateDebugText() {
        Words2CommunityManager community = Words2Application.getInstance().getCommunityManager();
        int playSize = community.getPlayStreamSize();
        int browseSize = community.getBrowseStreamSize();
        double clo = 0;
        int elo = 0;
        Words2Constants.CommunityGenderIdentity genderIdentity = null;
        String genderIdentityString = "";
        String name = "";
        String location = "";

        if (topCard.getCurrentPlayer() != null) {
            clo = topCard.getCurrentPlayer().getCLO();
            elo = topCard.getCurrentPlayer().getSkillLevel();
            genderIdentity = topCard.getCurrentPlayer().getGenderIdentity();
            genderIdentityString = (genderIdentity == null) ? "" : genderIdentity.getParamValue();
            name = topCard.getCurrentPlayer().getName();
            location = topCard.getCurrentPlayer().getLocation();
        }
        debugView.setText("Play Size:" + playSize + " | Browse Size: " + browseSize +
                            " | Name:" + name +
                            " | CLO:" + String.format("%.4f", clo) +
                            " | ELO:" + elo +
                            " | Gender:" + genderIdentityString +
                            " | Location:" + location);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case COMMUNITY_FETCH_COMPLETED:
                // The event is handled on the UI thread, and only while the fragment is added and
                // its activity valid, because it touches views.
                UIUtils.runOnUIThread(new Runnable() {
                    public void run() {
                        if (CommunityFragment.this.isAdded() && Utils.isActivityContextValid(getActivity(), true)) {
                            int browseSize = Words2Application.getInstance().getCommunityManager().getBrowseStreamSize();
                            int playSize = Words2Application.getInstance().getCommunityManager().getPlayStreamSize();
                            // Only an empty stack is refilled, and only once the two streams
                            // together hold at least 10 users, for example 4 play plus 6 browse.
                            if (topCard.getCurrentPlayerType() == CommunityProfileCard.CommunityUserType.Null && browseSize + playSize >= 10) {
                                initCards();
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    public void refreshSmartMatchButton() {
        if (!isAdded()) {
            return;
        }
        // Chooses the label by the count of pending smart match requests: none, one, or a
        // formatted text with the number.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int numRequest = W2ComponentProvider.get().provideSmartMatchManager().getNumOfAllSmartMatchRequests();

                if (numRequest == 0) {
                    smartMatchText.setText(getContext().getString(R.string.create_opponent));
                } else if (numRequest == 1) {
                    smartMatchText.setText(getContext().getString(R.string.create_searching));
                } else {
                    smartMatchText.setText(String.format(getContext().getString(R.string.create_searching_multiple), numRequest));
                }
            }
        });
    }

    /**
     * Implemented by the host activity, as enforced in onAttach.
     */
    public interface CommunityListener {
        void onCreateCommunityGame(CommunityUser opponent);
        void setReportIconEnabled(boolean enabled);
        void onCreateSmartMatch();
    }

    @Override
    public void onClick(View v) {
        // Only the smart match button is registered with this click listener.
        if (v == smartMatchButton) {
            onSmartMatchClicked();
        }
    }

    public void onSmartMatchClicked(){
        listener.onCreateSmartMatch();
    }
}
