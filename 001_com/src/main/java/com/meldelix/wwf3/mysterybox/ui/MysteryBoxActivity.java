/*
 * Hosts the mystery box reward screens: it picks the first fragment from the claim flow given in
 * the intent, then shows queued reward fragments one at a time. Callers add RewardFragments
 * through add(). Each showNext() call takes the head of the queue, records its data for
 * getFragmentData() and swaps it into the container. An empty queue or a finishing activity ends
 * the flow through the open-box fragment instead.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.R;

import java.util.LinkedList;
import java.util.Queue;

public class MysteryBoxActivity extends Words2UXBaseActivity implements OpenMysteryBoxPresenter.FragmentQueueManager {
    enum ClaimFlow {
        COLLECT,
        OPEN
    }

    private Queue<RewardFragment> fragmentQueue;
    private RewardFragment.FragmentData fragmentData;
    private ClaimFlow claimFlow;

    OpenMysteryBoxFragment openMysteryBoxFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the first fragment loads, since add() and showNext() would throw
        // NullPointerException on a null queue.
        this.fragmentQueue = new LinkedList<>();

        Intent intent = getIntent();
        // The extra defaults to true, so a missing extra gives the dark theme. The theme is set
        // before setContentView so that the inflated layout uses it.
        if (intent.getBooleanExtra("intent_show_background", true)) {
            setTheme(R.style.Theme_Dark);
        } else {
            setTheme(R.style.Theme_DialogNoBackground);
        }
        // Null when the extra is absent, which makes newFragment() fall back to
        // MysteryBoxFragment.
        claimFlow = (ClaimFlow) intent.getSerializableExtra("intent_claim_flow");
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        if (claimFlow != null) {
            switch (claimFlow) {
                case COLLECT:
                    return new CollectMysteryBoxFragment();
                case OPEN:
                    // Only the OPEN flow keeps a reference, so exitOpenBoxFlow() does nothing in
                    // the COLLECT flow or the default flow.
                    openMysteryBoxFragment = new OpenMysteryBoxFragment();
                    return openMysteryBoxFragment;
            }
        }
        return new MysteryBoxFragment();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Zero means no enter animation, and the screen being left fades out.
        overridePendingTransition(0, R.anim.fade_out_fast);
    }

    /**
     * Used to add a RewardFragment to the queue of RewardFragment's to be shown to the user
     *
     * @param fragment the reward fragment to add to the queue
     */
    @Override
    public void add(RewardFragment fragment) {
        this.fragmentQueue.add(fragment);
    }

    @Override
    public RewardFragment.FragmentData getFragmentData() {
        return this.fragmentData;
    }

    /**
     * Show the next RewardFragment that is in the queue.
     * If there are no fragments in the queue this will exit the reward flow on the UI thread.
     */
    @Override
    public void showNext() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // poll() returns null rather than throwing when the queue is empty, and that null is what
        // triggers the exit branch.
        RewardFragment fragment = this.fragmentQueue.poll();

        if (fragment == null || isFinishing()) {
            runExitFlowOnUiThread();
        } else {
            // Recorded before the swap, so getFragmentData() already describes the fragment being
            // shown.
            this.fragmentData = fragment.fragmentData();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in_fast, R.anim.fade_out_fast);
            fragmentTransaction.replace(R.id.open_mystery_box_fragment_container, fragment.fragment());
            // Committed on the UI thread with state loss allowed, so the commit does not throw if
            // the activity has already saved its state.
            UIUtils.runOnUIThread(fragmentTransaction::commitNowAllowingStateLoss);
        }
    }

    final void runExitFlowOnUiThread() {
        UIUtils.runOnUIThread(this::exitOpenBoxFlow);
    }

    private void exitOpenBoxFlow() {
        if (this.openMysteryBoxFragment != null) {
            this.openMysteryBoxFragment.exitFlow();
        }
    }
}
