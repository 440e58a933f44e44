/*
 * Shows one team's member profile cards as a horizontally scrolling carousel, opened at a chosen
 * user. onCreateView injects dependencies through the per-fragment subcomponent, binds the views
 * and subscribes to APP_DISCONNECTED. It then reads the team and user ids from the arguments,
 * picks that team's card list from the presenter's map and fills the recycler view. A close-button
 * tap, a background tap or a disconnect event all call finishActivity, which deregisters from the
 * event bus and closes the activity. Cards call back into this fragment for avatar taps.
 */
package com.meldelix.wwf3.coop.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.avatar.ui.AvatarDialog;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.common.recyclerview.MarginDecoration;
import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts both as the event-bus handler and as the interactor set on every card cell.
 */
public class CoopProfileBrowserFragment extends MvpFragment<CoopProfileBrowserPresenter> implements
        EventBus.IEventHandler,
        CoopProfileCardCell.Interactor
{
    /**
     * Filled by the inject call in onCreateView; it is unset until then.
     */
    @Inject RecyclerViewAdapter mRecyclerViewAdapter;
    @Inject protected CoopProfileCardCellFactory mCoopProfileCardCellFactory;
    @Inject protected EventBus mEventBus;
    @Inject protected TheirProfileNavigator mTheirProfileNavigator;

    /**
     * Bound by ButterKnife in onCreateView, after the layout is inflated.
     */
    @BindView(R.id.recyclerview_coop_profile_browser) protected SnappingRecyclerView mRecyclerView;
    @BindView(R.id.btn_coop_close) protected ImageView mCloseButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(
                R.layout.fragment_coop_profile_browser,
                container,
                false);

        // initialize dagger
        W3ComponentProvider.get().newCoopProfileBrowserDxComponent(
                new CoopProfileBrowserDxModule( this )).inject( this );

        ButterKnife.bind(this, view);

        // The matching deregistration is in finishActivity.
        mEventBus.registerEvent(Event.Type.APP_DISCONNECTED, this);

        // right padding is half the screen width left over beside one card
        int horizontalMargin = (int) (UIUtils.getDefaultDisplaySize().x - getResources().getDimension(R.dimen.coop_profile_card_width)) / 2;
        mCloseButton.setPadding(0,0, horizontalMargin, Words2UXMetrics.fifteenDp);

        Bundle bundle = getArguments();
        // Bundle.getLong returns 0 for a missing key, so an absent user id matches no real card
        // unless a card has user id 0.
        long teamId = bundle.getLong("selected_team_id");
        long userId = bundle.getLong("selected_user_id");

        // The team id picks which member list, from the presenter's map, is shown.
        List<CoopProfileCardData> profileCardDataList = mPresenter.getProfileCardDataMap().get(teamId);

        setupRecyclerViewWithUsers(profileCardDataList, userId);

        return view;
    }

    /**
     * Builds one card cell per data entry, hands the cells to the adapter and scrolls to the
     * selected user's card.
     */
    public void setupRecyclerViewWithUsers(List<CoopProfileCardData> profileCardDataList, long selectedUserId)
    {
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(getActivity());
        customLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setAdapter( mRecyclerViewAdapter );
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setScaleSelectedPosition(false);
        mRecyclerView.setLayoutManager( customLinearLayoutManager );

        // A single card gets neither circular scrolling nor the margin decoration; two or more
        // cards get both.
        if (!ListUtils.isEmpty(profileCardDataList)) {
            if (profileCardDataList.size() > 1) {
                mRecyclerViewAdapter.setCircular(true);
                mRecyclerView.addItemDecoration(new MarginDecoration(getResources().getDimensionPixelSize(R.dimen.coop_profile_card_margin), 0, 0, 0));
            }

            List cellList = new ArrayList<>();
            CoopProfileCardCell selectedCell = null;
            for (CoopProfileCardData profileCardData : profileCardDataList) {
                CoopProfileCardCell coopProfileCardCell = mCoopProfileCardCellFactory.create(profileCardData);
                // Each cell reports avatar taps back to this fragment through onAvatarClicked.
                coopProfileCardCell.setInteractor(this);
                cellList.add(coopProfileCardCell);

                // If several entries share the selected user id, the last one wins. If none match,
                // selectedCell stays null.
                if(profileCardData.userId() == selectedUserId) {
                    selectedCell = coopProfileCardCell;
                }
            }
            mRecyclerViewAdapter.setPresenters(cellList);

            // Falls back to the first card when no card matches the selected user.
            int selectedIndex = 0;
            // set up the selected index if we have a cell
            if (selectedCell != null ) {
                selectedIndex = mRecyclerViewAdapter.getIndexOfPresenter(selectedCell);
            }
            // Scrolls to the adapter's middle offset plus the selected index. For example, a
            // middle of 500 and a selected index of 2 give position 502.
            mRecyclerView.getLayoutManager().scrollToPosition(mRecyclerViewAdapter.getMiddle() + selectedIndex);
        }
    }


    @Override
    @OnClick({R.id.btn_coop_close, R.id.main_layout})
    public void finishActivity()
    {
        // Both clicks and a disconnect event can call this. The isFinishing check makes a second
        // call do nothing, so deregistration and finish happen once.
        if (getActivity() != null && !getActivity().isFinishing())
        {
            // unregister event handler
            mEventBus.deregisterHandler(this);
            getActivity().finish();
            // Replaces the exit animation and must follow finish to take effect.
            getActivity().overridePendingTransition(R.anim.hold, R.anim.fade_out_fast);
        }
    }

    //region EventBus.IEventHandler implementations
    @Override
    public void onEventDispatched(final Event event)
    {
        // Only APP_DISCONNECTED closes the browser; every other event type is ignored.
        switch (event.getEventType())
        {
            case APP_DISCONNECTED:
                finishActivity();
                break;
            default:
                break;
        }
    }
    //endregion

    @Override
    public void onAvatarClicked(long userId, String source) {
        // Shows nothing once the fragment is detached from its activity.
        if (getActivity() != null) {
            AvatarDialog dialog = new AvatarDialog(getActivity(), userId, source);
            dialog.show();
        }
    }
}
