/*
 * Shows the weekly challenge as a row in the game list, inflating a phone or tablet layout and
 * filling it from a view model. setupForWeeklyChallenge chooses which views appear from the
 * challenge status: new and in-progress rows show a progress bar and the time left, while
 * completed rows show a subtitle instead. The icon comes from a remote image when the model has a
 * URL, otherwise from a bundled resource. setEnabled shows a half-transparent overlay over the row
 * and stops clicks while it is disabled.
 */
package com.meldelix.words2.ui.weeklychallenge;


import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeProgressBar;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.GamelistFrameLayoutEntry;
import com.meldelix.wwf2.free.ImageLoadFailure;
import com.meldelix.wwf2.free.ImageLoadListener;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ViewUtils;
import com.meldelix.words2.ui.weeklychallenge.WeeklyChallengeViewModel;

public class WeeklyChallengeGamelistEntry extends GamelistFrameLayoutEntry {
    private View overlayView;
    ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView timeRemainingView;
    private WeeklyChallengeProgressBar progressBar;
    /**
     * Set once in the constructor and used only to choose which layout file is inflated.
     */
    private boolean tablet;

    public WeeklyChallengeGamelistEntry(Context context, boolean tablet) {
        super(context);

        this.tablet = tablet;

        if (this.tablet) {
            LayoutInflater.from(context).inflate(R.layout.tablet_weekly_challenge_gamelist_cell, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.weekly_challenge_gamelist_cell, this);
        }

        // Every instance gets the same fixed id, so a lookup by this id returns the first such row
        // found in the view tree.
        this.setId(R.id.weekly_challenge_gamelist_entry);

        this.iconView = (ImageView) this.findViewById(R.id.imageview_weekly_challenge_icon);
        this.titleView = (TextView) this.findViewById(R.id.textview_weekly_challenge_title);
        this.subtitleView = (TextView) this.findViewById(R.id.textview_weekly_challenge_sub);
        this.timeRemainingView = (TextView) this.findViewById(R.id.textview_weekly_challenge_time_remaining);
        this.progressBar = (WeeklyChallengeProgressBar) this.findViewById(R.id.progressbar_weekly_challenge);
        this.overlayView = this.findViewById(R.id.weekly_challenge_section_overlay);

        // The overlay always stays at half opacity; setEnabled only toggles its visibility to dim
        // the row.
        ViewUtils.setAlpha(this.overlayView, 0.5f);
    }

    public void setupForWeeklyChallenge(WeeklyChallengeViewModel weeklyChallengeViewModel) {

        // A status other than the four listed matches no case, so it changes no texts or
        // visibility, and only the icon step below runs.
        switch (weeklyChallengeViewModel.status) {
            case NEW:
            case IN_PROGRESS:
                this.subtitleView.setVisibility(View.GONE);
                this.progressBar.setVisibility(View.VISIBLE);
                this.timeRemainingView.setVisibility(View.VISIBLE);

                this.titleView.setTextColor(weeklyChallengeViewModel.titleColor);
                this.titleView.setText(weeklyChallengeViewModel.title);
                this.progressBar.setProgress(weeklyChallengeViewModel.progress.current, weeklyChallengeViewModel.progress.total);
                this.timeRemainingView.setText(weeklyChallengeViewModel.timeRemaining.text);
                this.timeRemainingView.setTextColor(weeklyChallengeViewModel.timeRemaining.color);
                break;
            case COMPLETED:
            case NEWLY_COMPLETED:
                this.subtitleView.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.GONE);
                this.timeRemainingView.setVisibility(View.GONE);

                this.titleView.setText(weeklyChallengeViewModel.title);
                this.titleView.setTextColor(weeklyChallengeViewModel.titleColor);
                this.subtitleView.setText(weeklyChallengeViewModel.subtitle);
                this.subtitleView.setTextColor(weeklyChallengeViewModel.subtitleColor);
                break;
        }

        // A null or empty URL falls back to the bundled icon; otherwise the current icon stays
        // until onLoadingComplete delivers a bitmap.
        if (!TextUtils.isEmpty(weeklyChallengeViewModel.imageUrl)) {
            Words2Application.getInstance().getImageLoader().displayImage(weeklyChallengeViewModel.imageUrl, 0, 0, new ImageLoadListener() {
                @Override
                public final void onLoadingFailed(String imageUri, ImageLoadFailure failure) {
                    // A failed load is only logged, so the icon keeps whatever image it already
                    // had.
                    Words2Application.getInstance().logError(new Exception("Loading of " + imageUri + " failed for reason " + failure.reason.name()));
                }

                @Override
                public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // A null bitmap is ignored, so a completed load never clears the icon.
                    if (WeeklyChallengeGamelistEntry.this.iconView != null && null != loadedImage) {
                        WeeklyChallengeGamelistEntry.this.iconView.setImageBitmap(loadedImage);
                    }
                }
            });
        } else {
            this.iconView.setImageResource(weeklyChallengeViewModel.iconResId);
        }

    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabled rows show the dimming overlay on top and enabled rows hide it; clickability
        // follows the same flag, so a disabled row ignores taps.
        if (this.overlayView != null) {
            this.overlayView.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }

        this.setClickable(enabled);

        super.setEnabled(enabled);
    }
}
