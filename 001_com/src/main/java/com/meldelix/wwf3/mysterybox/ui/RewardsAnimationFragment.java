/*
 * Plays the reward reveal for an opened mystery box. Up to nine rewards fly one at a time from a
 * point low on the screen into fixed slots, and then control passes to the host's queue manager.
 * onStart pulls the list from the host, and animateRewards fills the slots and builds a chain of
 * Runnables. Each reward's landing callback starts the next one. After the last landing, or on a
 * tap on the overlay, showNextFragment asks for the next screen, and a guard makes that happen
 * once.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.lang.ref.WeakReference;
import java.util.List;

public class RewardsAnimationFragment extends Fragment {
    private static final int ANIMATION_DURATION = 150;
    /**
     * Equals the number of slot views in mRewardViews, so capping the list to this value keeps
     * every slot index in range.
     */
    private static final int MAX_QUANTITY_TO_DISPLAY = 9;

    @BindView(R.id.open_mystery_box_reward_start_view)
    OpenMysteryBoxRewardView mRewardStartView;

    @BindView(R.id.animation_overlay)
    FrameLayout mAnimationOverlay;

    @BindViews({R.id.open_mystery_box_reward_0,
            R.id.open_mystery_box_reward_1,
            R.id.open_mystery_box_reward_2,
            R.id.open_mystery_box_reward_3,
            R.id.open_mystery_box_reward_4,
            R.id.open_mystery_box_reward_5,
            R.id.open_mystery_box_reward_6,
            R.id.open_mystery_box_reward_7,
            R.id.open_mystery_box_reward_8})
    OpenMysteryBoxRewardView[] mRewardViews;
    /**
     * Weak so this fragment does not keep the host activity alive. Its get() may return null once
     * the activity is gone.
     */
    private WeakReference<OpenMysteryBoxPresenter.FragmentQueueManager> queueManagerRef;
    /**
     * Set once showNext has been requested, so a tap and the delayed end-of-animation callback
     * cannot both advance the queue.
     */
    private boolean mNextShown;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rewards_animation_view, container, false);
        ButterKnife.bind(this, view);
        W3ComponentProvider.get().inject(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getActivity() instanceof OpenMysteryBoxPresenter.FragmentQueueManager) {
            queueManagerRef = new WeakReference<>((OpenMysteryBoxPresenter.FragmentQueueManager) getActivity());
            List<MysteryBoxRewardViewModel> rewardsList = queueManagerRef.get().getFragmentData().mysteryBoxRewardViewModelList();
            if (rewardsList != null) {
                animateRewards(rewardsList.subList(0, Math.min(rewardsList.size(), MAX_QUANTITY_TO_DISPLAY)));
            } else if (queueManagerRef != null) {
                queueManagerRef.get().showNext();
            }
        }
    }

    private void animateRewards(List<MysteryBoxRewardViewModel> rewardsList) {
        if (rewardsList.size() == 0) {
            showNextFragment();
            return;
        }

        // The start point centres the reward horizontally and sits three quarters of the way down
        // the screen. On a 1080 by 1920 display with a 200 image size, it is x 440, y 1440.
        float slotToStartX = UIUtils.getDefaultDisplayWidth() / 2 - getResources().getDimension(R.dimen.open_mystery_box_rewards_image_size) / 2;
        float slotToStartY = UIUtils.getDefaultDisplayHeight() * 3 / 4;

        Runnable[] animationSequence = new Runnable[rewardsList.size()];
        // i counts rewards and j counts slots. i advances only when a Runnable is stored, so a
        // skipped slot consumes no reward. With four rewards, the slots used are 0, 1, 3 and 4.
        for (int i = 0, j = 0; i < rewardsList.size(); j++) {
            // With four rewards the third slot stays empty
            if (rewardsList.size() == 4 && j == 2) {
                continue;
            }

            // Slots 0, 3 and 6 each start a group of three. Their parent becomes visible only when
            // a reward is placed in that group.
            if (j % 3 == 0) {
                ((View) mRewardViews[j].getParent()).setVisibility(View.VISIBLE);
            }
            mRewardViews[j].setRewardImage(rewardsList.get(i).imageResId());
            mRewardViews[j].setQuantityText(rewardsList.get(i).quantity());
            mRewardViews[j].setVisibility(View.INVISIBLE);

            final int finalJ = j;
            final int finalI = i;
            // The Runnable for reward i is stored at position i, so onRewardLanded can start
            // reward i + 1 by index.
            animationSequence[i++] = () -> animateRewardToStart(rewardsList, finalI, slotToStartX, slotToStartY, finalJ, animationSequence);
        }
        if (animationSequence[0] != null) {
            animationSequence[0].run();
        }
    }

    private void animateRewardToStart(List rewardsList, int rewardIndex, float slotToStartX, float slotToStartY, int slotIndex, Runnable[] animationSequence) {
        // If the host is gone or finishing, the chain stops here. No later reward runs, and the
        // end-of-animation advance never happens.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        mRewardStartView.setRewardImage(((MysteryBoxRewardViewModel) rewardsList.get(rewardIndex)).imageResId());
        mRewardStartView.setQuantityText(((MysteryBoxRewardViewModel) rewardsList.get(rewardIndex)).quantity());
        mRewardStartView.setX(slotToStartX);
        mRewardStartView.setY(slotToStartY);
        mRewardStartView.setVisibility(View.VISIBLE);
        UIUtils.runOnUIThread(() -> animateRewardToSlot(slotIndex, rewardIndex, animationSequence));
    }

    private void animateRewardToSlot(int slotIndex, int rewardIndex, Runnable[] animationSequence) {
        W2AnimationUtils.translateViewFromStartToEnd(
                mAnimationOverlay,
                mRewardStartView,
                mRewardViews[slotIndex],
                ANIMATION_DURATION,
                5,
                () -> onRewardLanded(slotIndex, rewardIndex, animationSequence));
    }

    private void onRewardLanded(int slotIndex, int rewardIndex, Runnable[] animationSequence) {
        mRewardViews[slotIndex].setVisibility(View.VISIBLE);
        // With three rewards, the landings of indexes 0 and 1 start the next reward, and index 2
        // ends the sequence.
        if (rewardIndex < animationSequence.length - 1) {
            animationSequence[rewardIndex + 1].run();
        } else {
            mRewardStartView.setVisibility(View.GONE);
            UIUtils.runOnUIThreadDelayed(
                    () -> showNextFragment(),
                    1000L);
        }
    }

    @OnClick(R.id.animation_overlay)
    void onClick() {
        showNextFragment();
    }

    private void showNextFragment() {
        if (queueManagerRef != null && !mNextShown) {
            OpenMysteryBoxPresenter.FragmentQueueManager queueManager = queueManagerRef.get();
            if (queueManager != null) {
                mNextShown = true;
                queueManager.showNext();
            }
        }
    }
}
