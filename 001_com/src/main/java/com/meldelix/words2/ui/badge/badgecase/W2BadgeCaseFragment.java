/*
 * Shows a badge case as a grid of cells and can play an intro overlay on top of it when the
 * presenter asks. onCreateView binds the views and has the injector fill the presenter, span size
 * and adapter. It then builds the grid and passes the user id from the host activity's intent to
 * the presenter, which sends lists of cell presenters back through updateAdapterDataSafe. The
 * intro is a set of timed fade and pop animations. ftueActive keeps the overlay from being
 * dismissed until its text has finished fading in, and hideFtue then fades it out after a tap or
 * an 8-second timer.
 */
package com.meldelix.words2.ui.badge.badgecase;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.animations.W2AnimationUtils.SimpleAnimatorListener;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class W2BadgeCaseFragment extends MvpFragment<W2BadgeCaseFragmentPresenter> implements BadgeCaseView {
    @BindView(R.id.badge_case_ftue_layout) FrameLayout mBadgeCaseFtueLayout;
    @BindView(R.id.badge_case_ftue_layout_close) View mBadgeCaseFtueLayoutClose;
    @BindView(R.id.badge_case_ftue_layout_cta) TextView mTextViewFtueCTA;
    @BindView(R.id.badge_case_ftue_badge_left) ImageView mImageViewBadgeLeft;
    @BindView(R.id.badge_case_ftue_badge_right) ImageView mImageViewBadgeRight;
    @BindView(R.id.badge_case_ftue_badge_center) ImageView mImageViewBadgeCenter;
    @BindView(R.id.badge_case_recycler_view) RecyclerView mRecyclerView;

    @Inject @Named("span_size") int spanSize;
    @Inject protected RecyclerViewAdapter adapter;

    /**
     * Created by startBadgeCaseFtue and read by the tap handlers and hideFtue; it stays false
     * through the intro animations and turns true only when the call-to-action text has finished
     * appearing.
     */
    AtomicBoolean ftueActive;

    /**
     * Must run before setupRecyclerView and mPresenter.setup, since the injection fills the
     * mPresenter, spanSize and adapter fields that they read.
     */
    protected void buildObjectGraph() {
        W2ComponentProvider.get().newBadgeCaseDxComponent(new BadgeCaseDxModule(this)).inject(this);
    }

    protected void setupRecyclerView() {
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanSize, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Each cell's width in columns comes from its own presenter, so with spanSize 3 a
        // presenter returning 3 takes a whole row while one returning 1 shares the row with two
        // others.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getPresenter(position).getSpanSize();
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // Turning off change animations on the default animator lets updated cells rebind in place
        // instead of cross-fading between old and new content.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_badge_case, container, false);
        ButterKnife.bind(this, view);

        buildObjectGraph();
        setupRecyclerView();

        // Without a "user_id" extra in the host activity's intent, the presenter receives -1.
        final long userId = getActivity().getIntent().getLongExtra("user_id", -1);
        mPresenter.setup(userId);

        return view;
    }

    @Override
    public void startBadgeCaseFtue() {
        ftueActive = new AtomicBoolean(false);
        mBadgeCaseFtueLayout.animate().alpha(1f).setDuration(1000).setListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mBadgeCaseFtueLayout.setVisibility(View.VISIBLE);
            }
        }).start();

        // Each badge loads its own copy of the pop-in set and gets an overshoot interpolator with
        // tension 5 on the set's first child animation; offsets of 500, 700 and 900 ms make the
        // left, right and centre badges pop in one after another.
        AnimationSet leftAnimation = (AnimationSet)AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_pop_in);
        ((Animation)leftAnimation.getAnimations().get(0)).setInterpolator(new OvershootInterpolator(5f));
        leftAnimation.setStartOffset(500);
        mImageViewBadgeLeft.startAnimation(leftAnimation);

        AnimationSet rightAnimation = (AnimationSet)AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_pop_in);
        ((Animation)rightAnimation.getAnimations().get(0)).setInterpolator(new OvershootInterpolator(5f));
        rightAnimation.setStartOffset(700);
        mImageViewBadgeRight.startAnimation(rightAnimation);

        AnimationSet centerAnimation = (AnimationSet)AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_pop_in);
        ((Animation)centerAnimation.getAnimations().get(0)).setInterpolator(new OvershootInterpolator(5f));
        centerAnimation.setStartOffset(900);
        mImageViewBadgeCenter.startAnimation(centerAnimation);

        // The text fades in from 1700 ms for 625 ms, ending near 2325 ms; only then is dismissal
        // allowed and hideFtue scheduled 8000 ms later, about 10.3 s after the intro began.
        mTextViewFtueCTA.animate().alpha(1f).setStartDelay(1700).setDuration(625).setListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mTextViewFtueCTA.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ftueActive.set(true);
                UIUtils.runOnUIThreadDelayed(new Runnable() {
                    @Override public void run() {
                        hideFtue();
                    }
                }, 8000);
            }
        }).start();
    }

    /**
     * Clears the flag first so further taps do nothing, then stops the running fades and fades the
     * overlay to 0 over 600 ms. The overlay ends GONE whether this fade completes or is cancelled,
     * so when a tap and the timer both call this, it still ends hidden.
     */
    final void hideFtue() {
        ftueActive.set(false);

        mBadgeCaseFtueLayout.animate().cancel();
        mTextViewFtueCTA.animate().cancel();

        mBadgeCaseFtueLayout.animate().alpha(0f).setDuration(600).setListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBadgeCaseFtueLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mBadgeCaseFtueLayout.setVisibility(View.GONE);
            }
        }).start();
    }

    @OnClick(R.id.wwf_header_back_return_button)
    public void onHeaderBackClicked() {
        final Activity activity = getActivity();
        // With no host, or one already finishing, the tap is ignored.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        hideSoftKeyboard();
        activity.onBackPressed();
    }

    @OnClick(R.id.badge_case_ftue_layout_close)
    public void onFtueCloseClicked() {
        // Taps before the intro text has finished, or after the overlay was dismissed, leave the
        // overlay as it is.
        if (ftueActive.get()) {
            hideFtue();
        }
    }

    @OnClick(R.id.badge_case_ftue_layout)
    public void onFtueBackgroundClicked() {
        if (ftueActive.get()) {
            hideFtue();
        }
    }

    @UiThread
    @Override
    public void updateAdapterDataSafe(@NonNull final List<RecyclerViewPresenter> presenters) {
        // The presenter calls this from setup and from the use case's subscriber, so the update
        // goes through UIUtils.runOnUIThreadImmediate rather than straight to the adapter.
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                adapter.setPresenters(presenters);
            }
        });
    }
}
