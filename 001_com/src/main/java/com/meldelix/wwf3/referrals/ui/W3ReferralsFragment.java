/*
 * Extends the base referrals fragment with a button container and a two-button widget that
 * ButterKnife binds. The sender layout hides the container. The recipient layout shows it and,
 * depending on the presenter, shows either the thanks view or the play and no-thanks buttons,
 * whose clicks go to the presenter. buildObjectGraph injects the fragment through
 * W3ReferralsViewDxComponent.
 */
package com.meldelix.wwf3.referrals.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.meldelix.wwf3.common.widget.TwoButton;
import com.meldelix.words2.referrals.ui.W2ReferralsFragment;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

public class W3ReferralsFragment extends W2ReferralsFragment
{
    /**
     * Filled by W3ReferralsFragment_ViewBinding; both views must exist in the layout, or binding
     * fails.
     */
    @BindView(R.id.referrals_buttons_container)
    protected FrameLayout mButtonsContainer;

    @BindView(R.id.referrals_two_button)
    protected TwoButton mTwoButtons;

    @Override
    public void buildObjectGraph() {
        // A new module is created for this fragment, so the fragment itself becomes the
        // W2ReferralsView the presenter receives.
        W3ComponentProvider.get()
                .newReferralsViewDxComponent(new W3ReferralsViewDxModule(this))
                .inject(this);
    }

    @Override
    public void setupSenderDialog(@Nullable CharSequence titleText, @Nullable CharSequence subTitleText)
    {
        super.setupSenderDialog(titleText, subTitleText);
        // Each setup method sets the container's visibility explicitly, so switching between
        // sender and recipient never leaves the wrong state.
        mButtonsContainer.setVisibility(View.GONE);
    }

    @Override
    public void setupRecipientDialog(@Nullable CharSequence titleText, @Nullable CharSequence subTitleText)
    {
        super.setupRecipientDialog(titleText, subTitleText);
        mButtonsContainer.setVisibility(View.VISIBLE);
        // If auto-create is on, the two buttons replace the thanks view; otherwise the thanks view
        // shows and the buttons are hidden.
        if (mPresenter.shouldAutoCreateGame()) {
            mThanks.setVisibility(View.GONE);
            mTwoButtons.setVisibility(View.VISIBLE);
            mTwoButtons.initClickListeners(this::onPlayClicked, this::onNoThanksClicked);
        } else {
            mThanks.setVisibility(View.VISIBLE);
            mTwoButtons.setVisibility(View.GONE);
        }
    }

    private void onNoThanksClicked(View view) {
        mPresenter.onNoThanksButtonClicked();
    }

    private void onPlayClicked(View view) {
        mPresenter.onPlayButtonClicked();
    }

}
