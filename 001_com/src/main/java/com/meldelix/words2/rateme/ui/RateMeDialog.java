/*
 * Runs a rate-the-app flow of chained dialogs. show() stores the context and star threshold and
 * opens a feedback prompt, and the tapped star picks the follow-up: a store-rating invite at or
 * above the threshold, or a thank-you below it. buildAndShowDialog shows each dialog and then sets
 * the static customDialogShowing flag, and both show methods return early while it is set. Every
 * listener dismisses its dialog and clears the flag. All of them except the star tap also tell the
 * popup manager that "RateMePrompt" was dismissed, because the star tap hands on to a second
 * dialog.
 */
package com.meldelix.words2.rateme.ui;


import com.meldelix.words2.ui.rateme.RateMeDialogBuilder;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.wwf2.free.R;

public class RateMeDialog {
    /**
     * Minimum one-based star rating that counts as positive. show() sets it and the star listener
     * reads it, so show() must run before any tap.
     */
    private int ratingThreshold = 0;
    private Context context;
    /**
     * Static, so every instance shares it: no RateMeDialog can open a flow dialog while another
     * instance's flow dialog is up.
     */
    private static boolean customDialogShowing = false;

    public void show(Context context, int ratingThreshold) {
        this.ratingThreshold = ratingThreshold;
        this.context = context;

        String rateMeFeedback = this.context.getString(R.string.rate_me_feedback);
        String rateMeFeedbackSubtext = this.context.getString(R.string.rate_me_feedback_subtext);
        String commonDialogNotNow = this.context.getString(R.string.common_dialog_not_now);

        // The prompt gets a star drawable as its image and only negative text. Its positive
        // listener treats the tapped view's position among its siblings as the rating.
        ConfirmationDialogData basicData = new BasicConfirmationDialogData(context, rateMeFeedback, null, R.drawable.button_star_small_states, rateMeFeedbackSubtext, null, commonDialogNotNow);
        Words2ZTrackHelper.getInstance().countRateMe("tell_us_what_you_think", "viewed", null, null, null, null, null);
        showRateMeConfirmationDialog(basicData);
    }

    public static boolean getIsCustomDialogShowing() {
        return customDialogShowing;
    }

    protected void showRateMeConfirmationDialog(final ConfirmationDialogData data) {
        if (customDialogShowing) {
            return;
        }

        DialogClickListener positiveListener = new DialogClickListener() {
            @Override
            public void onClick(final View view) {
                // The stars must be their parent's children in order. For example, the third star
                // gives index 2, which is rating 3.
                View parent = (View) (view.getParent());
                ViewGroup group = (ViewGroup) parent;

                int index = group.indexOfChild(view);

                Words2ZTrackHelper.getInstance().countRateMe("rate_this_app", "tell_us_what_you_think", "clicked", "stars_clicked", String.valueOf(index + 1), null, null);
                this.getDialog().dismiss();
                // The flag is cleared before the follow-up is built; otherwise
                // showRatingResponseConfirmationDialog would see it set and return without showing
                // anything. popupDismissed is skipped because the flow continues.
                customDialogShowing = false;

                // The star rating is one-based
                if (index + 1 >= ratingThreshold) {
                    // With a threshold of 4, index 3 or 4 (four or five stars) lands here and
                    // index 2 goes to the else branch. A threshold of 1 or less sends every star
                    // here.
                    String positiveFeedbackSubtextPlay = context.getString(R.string.rate_me_positive_feedback_subtext);
                    String positiveFeedbackSubtextAmazn = context.getString(R.string.rate_me_positive_feedback_subtext_amazon);
                    String commonDialogOk = context.getString(R.string.common_dialog_ok);
                    String commonDialogNotNow = context.getString(R.string.common_dialog_not_now);
                    String rateMePositiveFeedback = context.getString(R.string.rate_me_positive_feedback);

                    // The subtext wording follows the store that isAmazon() reports.
                    String positiveFeedbackSubtext = Words2Application.getInstance().isAmazon() ? positiveFeedbackSubtextAmazn : positiveFeedbackSubtextPlay;
                    ConfirmationDialogData basicData = new BasicConfirmationDialogData(context, rateMePositiveFeedback, null, 0, positiveFeedbackSubtext, commonDialogOk, commonDialogNotNow);
                    Words2ZTrackHelper.getInstance().countRateMe("glad_you_like_us", "viewed", null, null, null, null, null);
                    showRatingResponseConfirmationDialog(basicData, true);

                } else {

                    String rateMeNegativeFeedback = context.getString(R.string.rate_me_negative_feedback);
                    String rateMeNegativeFeedbackSubtext = context.getString(R.string.rate_me_negative_feedback_subtext);
                    String commonDialogOk = context.getString(R.string.common_dialog_ok);

                    // No negative text is passed, unlike the rating invite built above.
                    ConfirmationDialogData basicData = new BasicConfirmationDialogData(context, rateMeNegativeFeedback, null, 0, rateMeNegativeFeedbackSubtext, commonDialogOk, null);
                    Words2ZTrackHelper.getInstance().countRateMe("thanks_for_your_feedback", "viewed", null, null, null, null, null);
                    showRatingResponseConfirmationDialog(basicData, false);
                }
            }
        };

        DialogClickListener negativeListener = new DialogClickListener() {
            @Override
            public void onClick(final View view) {
                Words2ZTrackHelper.getInstance().countRateMe("tell_us_what_you_think", "clicked", "not_now", null, null, null, null);
                this.getDialog().dismiss();
                customDialogShowing = false;
                // Declining at the first prompt ends the flow, so the popup manager is told here.
                W2ComponentProvider.get().providePopUpManager().popupDismissed("RateMePrompt");
            }
        };

        buildAndShowDialog(data, positiveListener, negativeListener);
    }

    /**
     * Show confirmation dialog
     * @param basicData the basic data to populate the confirmation dialog
     * @param positiveClickListener listener called when positive choice is selected
     * @param negativeClickListener listener called when negative choice is selected
     */
    protected void buildAndShowDialog(final ConfirmationDialogData basicData, final DialogClickListener positiveClickListener, final DialogClickListener negativeClickListener) {
        RateMeDialogBuilder builder = new RateMeDialogBuilder();
        builder.setBasicData(basicData);
        builder.setNegativeListener(negativeClickListener);
        builder.setPositiveListener(positiveClickListener);
        Dialog dialog = builder.getResult();
        // Back closes the prompt without a button; that ends the flow as its buttons do.
        dialog.setOnCancelListener(cancelled -> {
            customDialogShowing = false;
            W2ComponentProvider.get().providePopUpManager().popupDismissed("RateMePrompt");
        });
        dialog.show();
        // The flag is set only after show(), so the guard in both show methods blocks further flow
        // dialogs until a listener or the cancel listener clears it.
        customDialogShowing = true;
    }

    protected void showRatingResponseConfirmationDialog(final ConfirmationDialogData data, final boolean positiveFeedback) {
        if (customDialogShowing) {
            return;
        }

        // Tracked under glad_you_like_us whichever follow-up this is.
        DialogClickListener negativeListener = new DialogClickListener() {
            @Override
            public void onClick(final View view) {
                Words2ZTrackHelper.getInstance().countRateMe("glad_you_like_us", "clicked", "not_now", null, null, null, null);
                this.getDialog().dismiss();
                customDialogShowing = false;
                W2ComponentProvider.get().providePopUpManager().popupDismissed("RateMePrompt");
            }
        };

        DialogClickListener positiveListener;

        // positiveFeedback picks the OK action: the rating invite opens a store listing, while the
        // thank-you only closes.
        if (positiveFeedback) {
            positiveListener = new DialogClickListener() {
                @Override
                public void onClick(final View view) {
                    String appPackageName = context.getPackageName();
                    // Tries the store app's own URI scheme first, with the app's package name
                    // appended as the listing id.
                    String appMarketURL = Words2Application.getInstance().isAmazon() ? "amzn://apps/android?p=" : "market://details?id=";
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appMarketURL + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        // When no activity handles the store scheme, the same listing is opened
                        // through a web URL with the package name appended.
                        String appDownloadURL = Words2Application.getInstance().isAmazon() ? "https://www.amazon.com/gp/mas/dl/android?p=" : "http://play.google.com/store/apps/details?id=";
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appDownloadURL + appPackageName)));
                    }

                    // Tracking and dismissal happen only after the store intent has been started.
                    Words2ZTrackHelper.getInstance().countRateMe("glad_you_like_us", "clicked", "ok", null, null, null, null);
                    this.getDialog().dismiss();
                    customDialogShowing = false;
                    W2ComponentProvider.get().providePopUpManager().popupDismissed("RateMePrompt");
                }
            };
        } else {
            positiveListener = new DialogClickListener() {
                @Override
                public void onClick(final View view) {
                    // The thank-you OK only closes the dialog and ends the flow, with no tracking.
                    this.getDialog().dismiss();
                    customDialogShowing = false;
                    W2ComponentProvider.get().providePopUpManager().popupDismissed("RateMePrompt");
                }
            };
        }

        buildAndShowDialog(data, positiveListener, negativeListener);
    }
}
