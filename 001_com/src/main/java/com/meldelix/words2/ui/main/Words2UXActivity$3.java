package com.meldelix.words2.ui.main;

import android.view.View;

import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click handler for the grandfathering popup's confirm button.
 */
final class Words2UXActivity$3 implements View.OnClickListener
{
    final Words2UXActivity activity;

    Words2UXActivity$3(Words2UXActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View chatButton){
        // The local preference is set first, so it is recorded even if the server update below
        // fails.
        activity.app.getUserCenter().getUserPreferences().setGrandfatheringDone(true);

        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "y_sc_grandfathering", "clicked_great", null);

        // Clears the popup flag so other popups can be shown.
        activity.popupShowing = false;

        try {
            // The settings are sent on a background thread; a bad JSON literal, a missing user or
            // an invalid argument is only reported.
            activity.app.getUserCenter().setInClientSettings((new JSONObject("{\"grandfathering_done\" : true }")).toString(), null, ThreadMode.BackgroundThread);
        } catch (IllegalArgumentException e) {
            Words2Application.getInstance().caughtException(e);
        } catch (UserNotFoundException e2) {
            Words2Application.getInstance().caughtException(e2);
        } catch (JSONException e3) {
            Words2Application.getInstance().caughtException(e3);
        }

        // The daily drip grant flow starts whether or not the settings update succeeded.
        W2ComponentProvider.get().provideDailyDripManager().startDailyDripGrantFlow();
    }
}
