/*
 * Shows another player's profile as a grid of rows, each row driven by its own presenter.
 * onCreateView binds the views and takes the opponent id from the arguments when the setter was
 * not used. It then builds the injection graph for that id, which supplies the adapter, the span
 * size and the chat-mute config used to set up the header and the grid. The presenter pushes its
 * row list in through setRecyclerViewPresenters. Enter and leave events are passed on to the
 * adapter. Header clicks either go back or open the presenter's more menu.
 */
package com.meldelix.words2.ui.theirprofile;


import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule;
import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W2TheirProfileFragment extends MvpFragment<TheirProfileViewPresenter> implements TheirProfileView {
    /**
     * Total number of grid columns; each row presenter's own span size decides how many of these
     * columns it covers.
     */
    @Inject
    @Named("span_size")
    protected int spanSize;

    @Inject
    protected RecyclerViewAdapter adapter;

    @BindView(R.id.their_profile_fragment_header)
    protected HeaderWithBack mHeader;

    @BindView(R.id.their_profile_recycler_view)
    protected RecyclerView mRecyclerView;
    
    /**
     * -1 means no id has been set yet, so onCreateView falls back to the arguments.
     */
    protected long opponentUserId = -1;

    private static final String ARG_OPPONENT_USER_ID = "opponent_user_id";

    @Inject
    ChatMuteEOSConfig chatMuteEOSConfig;

    /**
     * The id is stored both in the field and in the arguments Bundle. When the system recreates
     * the fragment through the no-argument constructor, the field is back at -1 and only the
     * Bundle still holds the id.
     */
    public static W2TheirProfileFragment newInstance(long id) {
        W2TheirProfileFragment userProfileFragment = new W2TheirProfileFragment();
        userProfileFragment.setOpponentUserId(id);
        Bundle args = new Bundle();
        args.putLong(ARG_OPPONENT_USER_ID, id);
        userProfileFragment.setArguments(args);
        return userProfileFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.their_profile_fragment_new, container, false);

        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        // An id set through the setter wins. A missing argument keeps the -1 sentinel.
        if (opponentUserId == -1 && args != null) {
            opponentUserId = args.getLong(ARG_OPPONENT_USER_ID, -1);
        }
        // Must run after the id is resolved, because the module is built from opponentUserId. It
        // must also run before the lines below, since spanSize, adapter and chatMuteEOSConfig are
        // only injected here.
        buildObjectGraph();

        mHeader.setHeaderBackgroundDrawable(R.drawable.their_profile_fragment_header_background);
        mHeader.setBackButtonVisible(View.VISIBLE);
        // Shows the settings icon when chat mute is enabled and the more icon otherwise. The text
        // is the empty_string resource, so only the icon carries meaning.
        mHeader.setCloseButtonDrawableAndText(chatMuteEOSConfig.isChatMuteEnabled() ? R.drawable.icon_settings_chat_states : R.drawable.icon_more_states, R.string.empty_string);

        mRecyclerView.setHasFixedSize(true);

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanSize, GridLayoutManager.VERTICAL, false);
        // Asks the adapter's presenter at each position for its width. With spanSize 2, a row
        // returning 2 fills the line alone, while two rows returning 1 share it.
        // W2TheirProfileViewPresenter.refreshPresenters gives every row the value injected as
        // span_size.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                RecyclerViewPresenter presenter = adapter.getPresenter(position);
                return presenter.getSpanSize();
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Turning off change animations stops the cross-fade on rows that are rebound in place, as
        // happens when the presenter pushes the list a second time once stats arrive.
        if(itemAnimator instanceof SimpleItemAnimator){
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }
        return view;
    }

    protected void buildObjectGraph() {
        Words2Application.getInstance().getWords2DxComponent().newTheirProfileViewDxComponent(new TheirProfileViewDxModule(this, opponentUserId)).inject(this);
    }

    public void setOpponentUserId(long opponentUserId) {
        this.opponentUserId = opponentUserId;
    }

    @Override
    public void setMoreButtonVisible(boolean isVisible) {
        mHeader.setCloseButtonVisible(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters) {
        // The adapter is only set by injection in onCreateView, so a push that comes earlier is
        // dropped.
        if (adapter != null) {
            adapter.setPresenters(presenters);
        }
    }

    @OnClick(R.id.button_headerwithback_back)
    void onHeaderBackClicked() {
        // getActivity returns null once the fragment is detached, so a late click does nothing.
        Activity currentActivity = getActivity();
        if (currentActivity != null) {
            currentActivity.onBackPressed();
        }
    }

    @OnClick(R.id.button_headerwithback_close)
    void onHeaderMoreClicked() {
        presenter.onHeaderMoreClicked();
    }

    @Override
    public void finishActivity() {
        Activity currentActivity = getActivity();
        if (currentActivity != null) {
            currentActivity.finish();
            // The transition override follows finish so that it applies to the exit of this
            // activity.
            currentActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
        }
    }

    /**
     * Lets the adapter resume its rows whenever this fragment becomes the active one.
     */
    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        if (adapter != null) {
            adapter.onViewActive();
        }
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        if (adapter != null) {
            adapter.onViewPaused();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The section view is looked up inside the recycler view and may not be attached there, in
        // which case findViewById returns null and nothing is released.
        SectionEntryYourProfile sectionEntryYourProfile = (SectionEntryYourProfile)mRecyclerView.findViewById(R.id.section_entry_their_profile);
        if (sectionEntryYourProfile != null) {
            sectionEntryYourProfile.onDestroy();
        }
    }
}
