/*
 * Shows either a watch-a-video button or a limit message inside a rewards dialog, and handles the
 * dialog's own dismiss button. Construction inflates the layout, binds the two views and injects
 * the manager and the analytics helper. `initialize` must then be called before any click, because
 * the click handlers read the listener, location and loop flag it stores. It picks one of three
 * states from the manager: both views hidden, the limit text shown, or the button shown with a
 * reward icon appended. Clicks record analytics unless the location is the popup manager, and then
 * close the dialog through the listener.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper;

import javax.inject.Inject;

public class WatchToEarnButtonLayout extends LinearLayout {
    private WatchToEarnButtonLayoutListener listener;
    private WatchToEarnSurfacingLocation surfacingLocation;
    /**
     * When true, clicks record loop accepted or loop declined events instead of the plain
     * button-clicked event. The popup-manager location suppresses all of these events.
     */
    private boolean inLoop;
    @Inject
    WatchToEarnManager watchToEarnManager;
    @Inject
    WatchToEarnTaxonomyHelper taxonomyHelper;

    @BindView(R.id.rewards_summary_w2e_button) Button mWatchToEarnButton;
    @BindView(R.id.rewards_summary_w2e_limit_text) TextView mWatchToEarnLimitTextView;

    public WatchToEarnButtonLayout(Context context) {
        super(context);
        init(context);
    }

    public WatchToEarnButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this. Inflating with this view as root attaches the layout's children
     * directly to this `LinearLayout`. ButterKnife then fills the two view fields from them, and
     * only after that are the managers injected.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.watch_to_earn_button_layout, this);
        ButterKnife.bind(this, view);
        W3ComponentProvider.get().inject(this);
    }

    public void initialize(WatchToEarnButtonLayoutListener listener,
                           WatchToEarnSurfacingLocation surfacingLocation,
                           boolean inLoop) {
        this.listener = listener;
        this.surfacingLocation = surfacingLocation;
        this.inLoop = inLoop;

        // A disabled feature or the popup-manager location hides both views and returns early. In
        // that case the listener, location and flag are still stored, but no limit check is made.
        if (!watchToEarnManager.isWatchToEarnEnabled() || this.surfacingLocation == WatchToEarnSurfacingLocation.POPUP_MANAGER) {
            mWatchToEarnLimitTextView.setVisibility(GONE);
            mWatchToEarnButton.setVisibility(GONE);
            return;
        }

        // Either a per-location view limit or the coin cap replaces the button with an explanation
        // text.
        boolean isReachingLimit = watchToEarnManager.reachedSurfacingLocationLimit(this.surfacingLocation) || watchToEarnManager.willReachCoinCap();
        if (isReachingLimit) {
            mWatchToEarnLimitTextView.setVisibility(VISIBLE);
            mWatchToEarnLimitTextView.setText(getLimitExplanationText());
            mWatchToEarnButton.setVisibility(GONE);
        } else {
            mWatchToEarnLimitTextView.setVisibility(GONE);
            mWatchToEarnButton.setVisibility(VISIBLE);
            mWatchToEarnButton.setText(getSpannableString());
        }
    }

    @StringRes
    private int getLimitExplanationText() {
        // The coin cap is checked first. If both the location limit and the coin cap are hit, the
        // coin-cap message is the one shown.
        if (watchToEarnManager.willReachCoinCap()) {
            return R.string.w2e_coin_cap_reached;
        } else {
            return R.string.w2e_view_cap_reached;
        }
    }

    /**
     * The button label is the watch text followed by the reward icon sized at twenty dp.
     * `TextUtils.concat` keeps the spans of the icon part in the combined text.
     */
    CharSequence getSpannableString() {
        SpannableStringBuilder ssb = watchToEarnManager.getRewardIconString(Words2UXMetrics.twentyDp);
        return TextUtils.concat(getContext().getString(R.string.w2e_watch_button), ssb);
    }

    @OnClick(R.id.rewards_summary_dialog_button) public void onGreatClicked() {
        // Dismissing counts as a loop decline only when `inLoop` is set and the location is not
        // the popup manager. Otherwise no event is recorded.
        if (inLoop && surfacingLocation != WatchToEarnSurfacingLocation.POPUP_MANAGER) {
            taxonomyHelper.trackW2ELoopDeclined();
        }
        listener.dismissDialog();
    }

    @OnClick(R.id.rewards_summary_w2e_button) public void onWatchClicked() {
        // The dialog is closed first. Only after that are the analytics event recorded and the
        // rewarded video requested for the stored location.
        listener.dismissDialog();

        if (surfacingLocation != WatchToEarnSurfacingLocation.POPUP_MANAGER) {
            if (inLoop) {
                taxonomyHelper.trackW2ELoopAccepted();
            } else {
                taxonomyHelper.trackW2EButtonClicked(surfacingLocation, WatchToEarnTaxonomyHelper.AdLaunchLocation.REWARD_DIALOG);
            }
        }

        watchToEarnManager.showRewardedVideo(surfacingLocation);
    }

    public interface WatchToEarnButtonLayoutListener {
        void dismissDialog();
    }
}
