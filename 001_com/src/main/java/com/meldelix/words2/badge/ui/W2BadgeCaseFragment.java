/*
 * Shows one user's badge case as a vertical grid RecyclerView whose rows are RecyclerViewPresenter
 * items pushed in by W2BadgeCaseFragmentPresenter through updateAdapterDataSafe. onCreateView
 * binds the views, runs injection to get the presenter, adapter and span size, builds the grid,
 * and then asks the presenter to load the user id taken from the host activity's intent. When the
 * presenter calls startBadgeCaseFtue, the fragment plays an intro overlay: it fades in, three
 * badges pop in one after another, and then a call-to-action appears. The shared ftueDismissable
 * flag lets taps close the overlay only after the call-to-action has fully appeared, and the
 * overlay hides itself 8 seconds after that.
 */
package com.meldelix.words2.badge.ui;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * View side of the badge case; the presenter drives it only through the BadgeCaseView callbacks
 * implemented below.
 */
public class W2BadgeCaseFragment  extends MvpFragment<W2BadgeCaseFragmentPresenter> implements BadgeCaseView  {

    /**
     * Column count of the grid, injected under the same "span_size" name the presenter receives,
     * so items the presenter sizes to this value fill a whole row.
     */
    @Inject
    @Named("span_size")
    int spanSize;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.badge_case_ftue_layout)
    FrameLayout mBadgeCaseFtueLayout;

    @BindView(R.id.badge_case_ftue_cta)
    TextView mTextViewFtueCTA;

    @BindView(R.id.badge_case_ftue_layout_close)
    View mBadgeCaseFtueLayoutClose;

    @BindView(R.id.badge_case_ftue_badge_left)
    ImageView mImageViewBadgeLeft;

    @BindView(R.id.badge_case_ftue_badge_right)
    ImageView mImageViewBadgeRight;

    @BindView(R.id.badge_case_ftue_badge_center)
    ImageView mImageViewBadgeCenter;

    /**
     * Holds the current item presenters, and each one also reports its own span width to the
     * grid's SpanSizeLookup.
     */
    @Inject
    protected RecyclerViewAdapter adapter;

    /**
     * Created anew by each startBadgeCaseFtue run; it stays false until the call-to-action fade-in
     * ends and hideFtue sets it back to false, so the click handlers ignore taps during the intro
     * and the fade-out.
     */
    private AtomicBoolean ftueDismissable;

    protected void buildObjectGraph() {
        W2ComponentProvider.get().newBadgeCaseDxComponent(new BadgeCaseDxModule(this)).inject(this);
    }


    /**
     * Each row width comes from the item presenter at that position: with spanSize 3, an item
     * reporting 3 takes a full row, while items reporting 1 sit three to a row.
     */
    protected void setupRecyclerView() {
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), spanSize, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                return adapter.getPresenter(position).getSpanSize();
            }
        });

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

        // Turning off change animations means an item that is changed in place is redrawn
        // directly, without the default cross-fade.
        final RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater theInflater, @Nullable ViewGroup theContainer,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        final View view = theInflater.inflate(R.layout.fragment_badge_case, theContainer, false);
        // Binding has to come before setupRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this, view);

        buildObjectGraph();
        setupRecyclerView();

        // If the intent carries no "user_id" extra, -1 is passed on unchanged, and the presenter
        // compares it with the signed-in user's id to choose the header and the tracking call.
        Intent launchIntent = getActivity().getIntent();
        long userId = launchIntent.getLongExtra("user_id", -1l);
        // The presenter swaps in a single full-width loading item before the request starts, so
        // the grid shows a spinner until results or an error arrive.
        mPresenter.loadBadgeCaseForUserId(userId);

        return view;
    }

    /**
     * Timeline in ms from the call: the overlay fades in over 0–1000, the badges start at 500, 700
     * and 900, and the call-to-action fades in over 1700–2325; taps are accepted from about 2325,
     * and the automatic hide runs at about 10325.
     */
    @Override
    public void startBadgeCaseFtue() {
        ftueDismissable = new AtomicBoolean(false);
        mBadgeCaseFtueLayout.animate().alpha(1.0f).setDuration(1000L).setListener(new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Making the overlay visible only when its fade starts keeps it from showing at an
                // old alpha before the animation begins.
                mBadgeCaseFtueLayout.setVisibility(View.VISIBLE);
            }
        }).start();

        // Each badge loads its own AnimationSet because the start offsets differ, and one shared
        // instance would carry only the last offset set.
        AnimationSet leftBadgeSet = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_pop_in);
        Animation leftBadgeAnimation = leftBadgeSet.getAnimations().get(0);
        // Only the first child animation of the loaded set gets the overshoot interpolator with
        // tension 5, so that part overshoots its end value before settling.
        leftBadgeAnimation.setInterpolator(new OvershootInterpolator(5));
        leftBadgeSet.setStartOffset(500L);
        mImageViewBadgeLeft.startAnimation(leftBadgeSet);

        AnimationSet rightBadgeSet = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_pop_in);
        Animation rightBadgeAnimation = rightBadgeSet.getAnimations().get(0);
        rightBadgeAnimation.setInterpolator(new OvershootInterpolator(5));
        rightBadgeSet.setStartOffset(700L);
        mImageViewBadgeRight.startAnimation(rightBadgeSet);

        AnimationSet centerBadgeSet = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_pop_in);
        Animation centerBadgeAnimation = centerBadgeSet.getAnimations().get(0);
        centerBadgeAnimation.setInterpolator(new OvershootInterpolator(5));
        centerBadgeSet.setStartOffset(900L);
        mImageViewBadgeCenter.startAnimation(centerBadgeSet);

        mTextViewFtueCTA.animate().alpha(1.0f).setStartDelay(1700L).setDuration(625L).setListener(new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mTextViewFtueCTA.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Setting the flag and scheduling the hide both happen only when the
                // call-to-action fade-in has finished, so the 8000 ms delay counts from the moment
                // it is fully visible.
                ftueDismissable.set(true);
                UIUtils.runOnUIThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideFtue();
                    }
                }, 8000L);
            }
        }).start();
    }

    /**
     * Clears the flag first so more taps during the fade-out do nothing, then cancels any fade-in
     * still running on the overlay and the call-to-action so it cannot fight the 600 ms fade to
     * zero.
     */
    private void hideFtue() {
        ftueDismissable.set(false);
        mBadgeCaseFtueLayout.animate().cancel();
        mTextViewFtueCTA.animate().cancel();
        mBadgeCaseFtueLayout.animate().alpha(0.0f).setDuration(600L).setListener(new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The overlay is set to GONE both when the fade ends and when it is cancelled, so
                // it stops taking touches in either case.
                mBadgeCaseFtueLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mBadgeCaseFtueLayout.setVisibility(View.GONE);
            }
        }).start();
    }

    @OnClick(R.id.header_back_button)
    public void onHeaderBackClicked() {
        final Activity activity = getActivity();
        // Ignores the click once the activity is detached or already finishing, so back handling
        // is not triggered twice.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        hideSoftKeyboard();
        activity.onBackPressed();
    }


    @OnClick(R.id.badge_case_ftue_layout_close)
    public void onFtueCloseClicked() {
        // Both the close button and a tap on the overlay background close it only after the intro
        // has finished.
        if (ftueDismissable.get()) {
            hideFtue();
        }
    }

    @OnClick(R.id.badge_case_ftue_layout)
    public void onFtueBackgroundClicked() {
        if (ftueDismissable.get()) {
            hideFtue();
        }
    }

    @Override
    @UiThread
    public void updateAdapterDataSafe(@NonNull final List<RecyclerViewPresenter> presenters) {
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                adapter.setPresenters(presenters);
            }
        });
    }

}
