/*
 * Shows how complete a profile is as an animated progress bar, and swaps the bar for a reward
 * button once the profile counts as complete. updateProfileDisplay stores the profile and passes
 * it to the progress bar. The bar reports back through onProgressUpdate and onProgressComplete,
 * and these re-derive the state from the profile and apply it with setDisplayState. At 100 the
 * progress container fades out first, and the state is applied when the fade ends. Tapping the
 * container or the edit button asks the delegate for the profile screen, and tapping the reward
 * button logs an event and hides the whole view.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.profiles.Profile;

/**
 * Shows how complete the user's profile is, with an edit button,
 * or a reward button once the profile is complete.
 */
public class ProfileCompletenessView extends RelativeLayout implements ProgressAnimationListener, IProfileDisplayView {
    // Report.
    protected Profile profile;
    protected double progress = 0.0;
    protected double completeness = 0.0;

    // delegate
    public ProfileCompletenessDelegate delegate;

    // Views.
    protected LinearLayout progressContainer;
    protected Button editProfileButton;
    protected AnimatedProgressBar progressBar;
    protected TextView descText;
    public Button rewardButton;

    // Internal state.
    // display state
    protected boolean stateSet = false;
    /**
     * Last state passed to setDisplayState. It is only written and never read back, because
     * getDisplayState derives the state from the profile each time.
     */
    protected CompletenessState displayState = CompletenessState.Incomplete;

    /**
     * Every constructor inflates and wires the children, so the view works both when built in code
     * and when built from XML.
     */
    public ProfileCompletenessView(final android.content.Context context) {
        super(context);
        initViews();
    }

    public ProfileCompletenessView(final android.content.Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ProfileCompletenessView(final android.content.Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Inflate the view and initialize its components.
     */
    private void initViews() {

        // Inflates with this view as parent, so the findViewById lookups below search this view's
        // own children. getLayoutId is called from the constructor, so a subclass override runs
        // before that subclass's fields are initialised, and its layout must keep every id used
        // below for the casts and listener calls to succeed.
        LayoutInflater.from(getContext()).inflate(this.getLayoutId(), this);

        progressContainer = (LinearLayout)findViewById(R.id.zn_profile_completness_progress_container);
        // One listener instance serves both the progress container and the edit button, so tapping
        // either one goes to the delegate's onProfileRequested.
        EditProfileClickListener buttonListener = new EditProfileClickListener(this);
        progressContainer.setOnClickListener(buttonListener);

        editProfileButton = (Button)findViewById(R.id.zn_profile_completeness_edit_profile_button);
        editProfileButton.setOnClickListener(buttonListener);

        progressBar = (AnimatedProgressBar)findViewById(R.id.zn_profile_completness_progress_bar);
        // Registers this view for the bar's progress callbacks, which drive all state changes
        // after an update.
        progressBar.setProgressAnimationListener(this);

        descText = (TextView)findViewById(R.id.zn_profile_completeness_desc_text);
        rewardButton = (Button)findViewById(R.id.zn_profile_complete_reward_btn);
        rewardButton.setOnClickListener(new RewardClickListener(this));

        displayState = CompletenessState.Incomplete;
    }

    /**
     * Get the rootview layout id that this layout inflates
     * The default behavior is to return the layoutid from zn_profile_completeness.xml
     *
     * @return layout id from zn_profile_completeness.xml
     */
    public int getLayoutId() {
        return R.layout.zn_profile_completeness;
    }

    /**
     * Updates this view with data from a profile.
     */
    @Override
    public final void updateProfileDisplay(final Profile profile) {
        // Must be stored before anything else runs, because getDisplayState and both progress
        // callbacks read this field. They dereference it, so they need a profile to have been set
        // first.
        this.profile = profile;

        if (this.getDisplayState() == CompletenessState.Finished) {
            this.setVisibility(View.GONE);
        } else {
            // Hands the profile to the bar, whose callbacks then come back to onProgressUpdate and
            // onProgressComplete on this view.
            this.progressBar.updateProfileDisplay(this.profile);
            // The event is logged only when the view itself is visible, not when it has been
            // hidden.
            if (this.getVisibility() == View.VISIBLE) {
                ZLMC.getInstance().logEvent();
            }
        }
    }

    /***
     * Force display state
     *
     * @param state
     */
    public final void setDisplayState(final CompletenessState state) {
        stateSet = true;
        this.displayState = state;

        // Incomplete shows the progress container and hides the reward button. RewardPending swaps
        // the two and sets the congratulations text. Any other state, such as Finished, hides the
        // entire view rather than a single child.
        if (this.displayState == CompletenessState.Incomplete) {
            progressContainer.setVisibility(View.VISIBLE);
            rewardButton.setVisibility(View.GONE);
        } else if (this.displayState == CompletenessState.RewardPending) {
            progressContainer.setVisibility(View.GONE);
            rewardButton.setVisibility(View.VISIBLE);
            descText.setText(R.string.zn_profile_complete_congratulations);
        } else {
            this.setVisibility(GONE);
        }
    }

    /**
     * Only resets the forced-state flag; the displayed children are left as they are.
     * ProfileFragment calls this from onPause.
     */
    public final void clearStateFlag() {
        stateSet = false;
    }

    /**
     * Called when progress bar is updating
     */
    @Override
    public final void onProgressUpdate(final int value) {
        //Set profile completness info
        if (value != 100) {
            // For any value other than 100, the state is re-derived from the profile so the layout
            // keeps matching while the bar moves. A value of 100 is left to onProgressComplete.
            setDisplayState(getDisplayState());
        }
    }

    @Override
    public final void onProgressComplete(final int value) {
        // A full bar puts a fade-out on the progress container, and ProgressFadeOutListener
        // applies the state once it ends. Example: the value reaches 100 and the required fields
        // are complete, so after the fade the state is RewardPending and the reward button
        // appears.
        if (value == 100) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
            animation.setAnimationListener(new ProgressFadeOutListener(this));
            progressContainer.setAnimation(animation);
        } else {
            // A final value below 100 applies the derived state at once, without a fade.
            setDisplayState(getDisplayState());
        }
    }

    protected CompletenessState getDisplayState() {
        // Computed on every call from the profile, never from displayState. The result is
        // RewardPending when isProfileComplete accepts the fields that ProfileHelper lists as
        // required, and Incomplete otherwise. Finished is reached only through setDisplayState.
        return profile.isProfileComplete(ProfileHelper.getRequiredFields()) ? CompletenessState.RewardPending : CompletenessState.Incomplete;
    }

    public void setDelegate(final ProfileCompletenessDelegate delegate) {
        this.delegate = delegate;
    }

    /** Edit profile: the delegate opens the account screen. */
    static final class EditProfileClickListener implements View.OnClickListener {
        private final ProfileCompletenessView view;

        EditProfileClickListener(final ProfileCompletenessView view) {
            this.view = view;
        }

        @Override
        public void onClick(final View v) {
            // With no delegate set, the tap does nothing.
            if (view.delegate != null) {
                view.delegate.onProfileRequested();
            }
        }
    }

    /** The reward is taken: the view is done. */
    static final class RewardClickListener implements View.OnClickListener {
        private final ProfileCompletenessView view;

        RewardClickListener(final ProfileCompletenessView view) {
            this.view = view;
        }

        @Override
        public void onClick(final View v) {
            ZLMC.getInstance().logEvent();
            // Finished makes setDisplayState hide the whole view.
            view.setDisplayState(CompletenessState.Finished);
        }
    }

    /** Once the full bar has faded out, shows the state of the bound profile (the reward button). */
    static final class ProgressFadeOutListener implements Animation.AnimationListener {
        private final ProfileCompletenessView view;

        ProgressFadeOutListener(final ProfileCompletenessView view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(final Animation animation) {
        }

        @Override
        public void onAnimationRepeat(final Animation animation) {
        }

        @Override
        public void onAnimationEnd(final Animation animation) {
            // Re-derived at the end of the fade, so a complete profile yields RewardPending, which
            // hides the container and shows the reward button.
            view.setDisplayState(view.getDisplayState());
        }
    }
}
