/*
 * Shows the game-creation options as a vertical list, with a practice-reminder tooltip laid over
 * it. onCreateView binds the views, adds and configures the tooltip, and styles the header
 * according to the host activity. It then injects dependencies through a fragment component before
 * wiring the RecyclerView to the injected adapter. The presenter drives the rest through the
 * NewCreateGameView callbacks: supplying list presenters, pausing and resuming the adapter,
 * showing the tooltip, reacting to banner ads and hiding the header. The tooltip is dismissed on
 * the first drag or lift on the list.
 */
package com.meldelix.wwf3.creategame.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.creategame.NewCreateGameView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEHelpTooltip;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEHelpTooltipData;

import java.util.List;

import javax.inject.Inject;

/**
 * Presents the available options for creating/starting games.
 */
public class W3CreateFragment extends MvpFragment<W3CreateGameViewPresenter> implements View.OnClickListener, NewCreateGameView {
    /**
     * Filled by the injection in onCreateView and null until then, which is why
     * setRecyclerViewPresenters checks it.
     */
    @Inject
    RecyclerViewAdapter adapter;

    @BindView(R.id.create_game_header_back)
    HeaderWithBack mHeaderWithBack;

    @BindView(R.id.create_recycler_view)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.create_fragment_root)
    protected FrameLayout mRootView;

    @Inject
    Words2Application application;

    /**
     * Created in onCreateView and null before that, hence the null check in cancelHelpAnimation.
     */
    protected W3FTUEHelpTooltip helpTooltip;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_game_fragment, container, false);
        ButterKnife.bind(this, view);

        helpTooltip = new W3FTUEHelpTooltip(getActivity());
        // Appended as the last child of the root FrameLayout, so it draws above the list from the
        // layout.
        mRootView.addView(helpTooltip);

        W3FTUEHelpTooltipData data = W3FTUEHelpTooltipData.builder()
                .topMargin(60)
                .title(R.string.sp_reminder_practice)
                .arrowDirection(W3FTUEHelpTooltip.Arrow.DOWN)
                .build();
        helpTooltip.loadHelpView(data);

        // Any click on the header reaches onClick, which finishes the hosting activity whichever
        // part was tapped.
        mHeaderWithBack.setOnClickListener(this);

        // Inside W3CreateGameActivity the header gets a back button, a transparent colour over a
        // background drawable, and a drop shadow. In any other host only the back button is
        // hidden.
        if(getActivity() instanceof W3CreateGameActivity) {
            mHeaderWithBack.setBackButtonVisible(View.VISIBLE);
            mHeaderWithBack.setHeaderBackgroundColor(R.color.transparent);
            mHeaderWithBack.setHeaderBackgroundDrawable(R.drawable.bg_creategame);
            mHeaderWithBack.setDropshadowVisibility(View.VISIBLE);
        } else {
            mHeaderWithBack.setBackButtonVisible(View.GONE);
        }

        // Must run before setAdapter below, because adapter and application stay null until this
        // call fills them.
        W3ComponentProvider.get().newCreateGameFragmentComponent(new W3CreateGameFragmentDxModule(this)).inject(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);

        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Turning off change animations makes updated items redraw in place instead of
        // cross-fading.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }

        return view;
    }

    @Override
    public void pauseAdapterActions() {
        adapter.onViewPaused();
    }

    @Override
    public void startAdapterActions() {
        adapter.onViewActive();
    }

    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters) {
        // If this is called before the adapter is injected, the presenters are dropped, not
        // queued.
        if (adapter != null) {
            adapter.setPresenters(presenters);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running tooltip animation when the fragment leaves the foreground.
        cancelHelpAnimation();
    }

    @Override
    public void cancelHelpAnimation() {
        if(helpTooltip != null && helpTooltip.getAnimation() != null) {
            helpTooltip.clearAnimation();
        }
    }

    @Override
    public void animateHelpIn() {
        helpTooltip.animateTooltip();
        // The help is marked as viewed as soon as the animation starts, so it is recorded even if
        // the user never touches the list.
        mPresenter.setHelpViewed();

        // The listener is installed only after the tooltip is shown, and it removes itself on
        // first use.
        mRecyclerView.setOnTouchListener((v, event) -> onTooltipTouch(v, event));
    }

    private boolean onTooltipTouch(View view, MotionEvent event) {
        // ACTION_DOWN alone does not dismiss the tooltip; a drag or a lift does. Returning false
        // lets the RecyclerView still handle the touch, so scrolling works normally.
        if (event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            helpTooltip.animateTooltipOut();
            mRecyclerView.setOnTouchListener(null);
        }
        return false;
    }

    @Override
    public void onBannerAdStarted() {
        // Adds bottom padding equal to the banner offset so the last rows can scroll clear of the
        // banner. The other three paddings are set to 0, overriding any layout values. Nothing
        // happens before the view exists or when ads are off.
        if(mRecyclerView != null && application.shouldShowAds()) {
            int bannerSize = (int) getResources().getDimension(R.dimen.banner_fragment_offset);
            mRecyclerView.setPadding(
                    0,
                    0,
                    0,
                    bannerSize
            );
        }
    }

    @Override
    public void onClick(View v) {
        getActivity().finish();
    }

    @Override
    public void setHeaderVisibility(boolean shouldBeVisible) {
        mHeaderWithBack.setVisibility(shouldBeVisible ? View.VISIBLE : View.GONE);
    }
}
