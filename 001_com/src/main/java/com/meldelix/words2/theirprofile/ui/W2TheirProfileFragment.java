/*
 * Shows another player's profile as a header above a grid of sections in a RecyclerView, acting as
 * the view side of an MVP pair. onCreateView inflates and binds the layout and recovers the
 * opponent id. It then builds a per-screen injection component from that id, which fills the span
 * size, adapter, chat-mute config and presenter, and only after that can the header and grid be
 * set up. The presenter pushes section presenters in through setRecyclerViewPresenters and
 * receives clicks on the header's more button. Fragment enter and leave events are passed on to
 * the adapter as active and paused.
 */
package com.meldelix.words2.theirprofile.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W2TheirProfileFragment extends MvpFragment<TheirProfileViewPresenter> implements TheirProfileView {

    @BindView(R.id.their_profile_fragment_header) protected HeaderWithBack mHeader;
    @BindView(R.id.their_profile_recycler_view) protected RecyclerView mRecyclerView;
    /**
     * Column count of the grid; each row item claims some of these columns through its presenter's
     * getSpanSize.
     */
    @Inject @Named("span_size") protected int spanSize;
    @Inject @Named("main_recycler_view_adapter") protected RecyclerViewAdapter adapter;
    @Inject ChatMuteEOSConfig chatMuteEOSConfig;

    /* Id of the opponent user; -1 until set */
    protected long opponentUserId = -1;

    private static final String ARG_OPPONENT_USER_ID = "opponent_user_id";

    /**
     * Stores the id in the field for immediate use and in the arguments bundle. The framework
     * keeps the bundle when it recreates the fragment through the empty constructor, which leaves
     * the field at -1.
     */
    public static W2TheirProfileFragment newInstance(long opponentUserId) {
        W2TheirProfileFragment fragment = new W2TheirProfileFragment();
        fragment.setOpponentUserId(opponentUserId);
        Bundle args = new Bundle();
        args.putLong(ARG_OPPONENT_USER_ID, opponentUserId);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Needed by the framework to recreate the fragment; in that case opponentUserId stays -1 until
     * onCreateView reads the arguments.
     */
    public W2TheirProfileFragment() {}

    @Override
    public View onCreateView(LayoutInflater vi, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = vi.inflate(R.layout.their_profile_fragment_new, container, false);
        ButterKnife.bind(this, v);

        Bundle args = getArguments();
        // The field wins when it is already set, by newInstance or setOpponentUserId; otherwise
        // the saved argument is used. The id stays -1 if neither exists, for example for a
        // fragment built with the empty constructor and no arguments.
        if (opponentUserId == -1 && args != null) {
            opponentUserId = args.getLong(ARG_OPPONENT_USER_ID, -1);
        }
        // Must run after the id is resolved, because the module is built with it. It must also run
        // before the lines below, which read chatMuteEOSConfig, spanSize and adapter, all filled
        // by this injection.
        buildObjectGraph();

        mHeader.setHeaderBackgroundDrawable(R.drawable.their_profile_fragment_header_background);
        mHeader.setBackButtonVisible(View.VISIBLE);
        // The header's close slot serves as the more button, and its icon depends on whether chat
        // mute is enabled.
        mHeader.setCloseButtonResource(chatMuteEOSConfig.isChatMuteEnabled() ? R.drawable.icon_settings_chat_states : R.drawable.icon_more_states);
        mRecyclerView.setHasFixedSize(true);
        GridLayoutManager glm = new GridLayoutManager(getActivity(), spanSize, LinearLayoutManager.VERTICAL,
                false);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Asks the presenter at that position how many columns it spans. With spanSize 2,
                // a presenter returning 2 fills a whole row, and one returning 1 shares the row
                // with its neighbour.
                return adapter.getPresenter(position).getSpanSize();
            }
        });
        mRecyclerView.setLayoutManager(glm);

        mRecyclerView.setAdapter(adapter);
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Turning off change animations stops updated items from cross-fading when the adapter
        // reports a change.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        return v;
    }

    /**
     * Creates a subcomponent of the application component, with a module that holds this view and
     * the opponent id, then injects this fragment's fields. Calling it again overwrites the
     * injected fields.
     */
    protected void buildObjectGraph() {
        Words2Application.getInstance().getWords2DxComponent()
                .newTheirProfileViewDxComponent(new TheirProfileViewDxModule(this, opponentUserId))
                .inject(this);
    }

    @Override
    public void setMoreButtonVisible(boolean visible) {
        // Hiding uses GONE, so the header lays out as if the button were not there.
        mHeader.setCloseButtonVisible(visible ? View.VISIBLE : View.GONE);
    }

    @Deprecated
    public void setOpponentUserId(long opponentUserId) {
        this.opponentUserId = opponentUserId;
    }
    
    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters) {
        // Skips the call when injection has not yet filled the adapter.
        if (adapter != null) {
            adapter.setPresenters(presenters);
        }
    }

    @OnClick(R.id.button_headerwithback_back)
    void onHeaderBackClicked() {
        final Activity a = getActivity();
        // getActivity() returns null once the fragment is detached, so the back press is skipped
        // then.
        if(a != null) {
            a.onBackPressed();
        }
    }

    @OnClick(R.id.button_headerwithback_close)
    void onHeaderMoreClicked() {
        // The presenter injected in buildObjectGraph decides what the more button does.
        mPresenter.onHeaderMoreClicked();
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // When fragment enters, notify relevant adapters.
        if (adapter != null) {
            adapter.onViewActive();
        }
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        // Counterpart to onViewActive: the adapter is told that the screen is no longer shown.
        if (adapter != null) {
            adapter.onViewPaused();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Searches only the recycler view's current child views, so the profile section is found
        // only while its row is attached. If that row has been scrolled away, onDestroy is not
        // called on it.
        SectionEntryYourProfile profile = mRecyclerView.findViewById(R.id.section_entry_their_profile);
        if (profile != null) {
            profile.onDestroy();
        }
    }
}
