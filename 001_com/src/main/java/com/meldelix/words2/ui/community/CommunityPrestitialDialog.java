/*
 * Shows a full-screen community prestitial that the user leaves through "Check it out", "Not now"
 * or the back key. The constructor wires each button to a listener, and those listeners may save
 * the opt setting to the server first. Every path ends in dismissWithChoice, which marks the
 * prestitial as seen, dismisses it and then forwards the view to the caller's browse or not-now
 * listener. show() also logs a view event carrying the session count.
 */
package com.meldelix.words2.ui.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.managers.Words2CommunityManager;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class CommunityPrestitialDialog extends Dialog {
    /**
     * Caller-supplied listeners that dismissWithChoice calls after dismissal. Either may be null,
     * in which case that choice only dismisses.
     */
    View.OnClickListener browseListener;
    View.OnClickListener notNowListener;



    private View browseButton;
    private View notNowButton;

    // Show the opt-out confirmation, which will dismiss the dialog and indicate not browse
    static void showOptOutConfirmation(CommunityPrestitialDialog dialog, View view) {
        // The owner activity is set only for Activity contexts, so otherwise no confirmation
        // appears and the prestitial stays open.
        if (dialog.getOwnerActivity() != null) {
            dialog.getOwnerActivity().runOnUiThread(new CommunityPrestitialDialog$3(dialog, view));
        }
    }

    final void dismissWithChoice(View view, boolean didChooseBrowse) {
        // The seen flag is set on every exit, including failed saves and the back key.
        Words2Application.getInstance().getCommunityManager().setCommunityPrestitialSeen(true);
        dismiss();
        // Exactly one listener runs, picked by the flag. For a back press the view is the not-now
        // button.
        if (didChooseBrowse && browseListener != null) {
            browseListener.onClick(view);
        }
        else if (!didChooseBrowse && notNowListener != null) {
            notNowListener.onClick(view);
        }
    }

    public CommunityPrestitialDialog(Context context, View.OnClickListener browseClickListener, View.OnClickListener notNowClickListener) {
        super(context);

        browseListener = browseClickListener;
        notNowListener = notNowClickListener;

        // requestFeature must run before setContentView below, or the window rejects it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.community_prestitial_dialog);
        // Back and outside touches cannot cancel the dialog, so the back key goes only through
        // onBackPressed.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // showOptOutConfirmation and both failure toasts reach the activity through
        // getOwnerActivity.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }

        // These lookups work only after setContentView has inflated the layout.
        this.browseButton = findViewById(R.id.button_community_prestitial_browse);
        this.notNowButton = findViewById(R.id.button_community_prestitial_not_now);

        // Set the browse button click listener
        this.browseButton.setOnClickListener(new CommunityPrestitialDialog$1(this));

        // Set the not now/back button click listener
        this.notNowButton.setOnClickListener(new CommunityPrestitialDialog$2(this));
    }

    @Override
    public void show() {
        // The view event is logged after the dialog is actually shown.
        super.show();

        // Indicate that the user viewed the prestitial
        Words2CommunityManager communityManager = Words2Application.getInstance().getCommunityManager();
        String genderZTrackValue = communityManager.getCurrentUserGenderIdentity().getZTrackValue();
        // The count is sent as text, for example 3 becomes "3".
        int sessionCount = communityManager.getCommunityPrestitialSessionCount();
        Words2ZTrackHelper.getInstance().countCommunity("prestitial", "viewed", genderZTrackValue, String.valueOf(sessionCount), null, null, null);
    }

    /**
     * Back acts like "Not now" without calling the not-now button's listener, so no opt-out is
     * saved to the server.
     */
    @Override
    public void onBackPressed() {
        // Dismiss the dialog, but mark them as not clicking browse
        dismissWithChoice(notNowButton, false);
    }
}
