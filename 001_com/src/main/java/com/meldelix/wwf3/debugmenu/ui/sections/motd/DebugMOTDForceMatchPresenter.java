/*
 * A debug-menu button that lets a tester name a user for the match of the day. A tap builds a
 * dialog titled from a string resource, and the name entered there is handed to the manager's
 * setDebugOverrideUserName. The activity is held only through a weak reference, while the dialog
 * callback captures the manager.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.motd;

import android.app.Activity;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugMOTDForceMatchPresenter extends DebugMenuButtonPresenter {

  /**
   * Weak so that this presenter does not keep the activity alive; get() returns null once the
   * activity has been collected.
   */
  private WeakReference<Activity> activityRef;
  private W3MatchOfTheDayManager manager;

  @Inject
  public DebugMOTDForceMatchPresenter(Words2UXBaseActivity activity, W3MatchOfTheDayManager manager) {
    super(R.string.debug_motd_force_match);

    activityRef = new WeakReference<Activity>(activity);
    this.manager = manager;
  }

  @Override
  public void onButtonClicked() {
    DebugMenuDialogPresenterData data = DebugMenuDialogPresenterData.builder()
            .title(context.getString(R.string.debug_motd_force_match_prompt))
            .debugMenuDialogCallback(new AppModelCallback<String>() {

              @Override
              public void onComplete(String userName) {
                manager.setDebugOverrideUserName(userName);
              }

              @Override
              public void onError(AppModelErrorCode errorCode, String errorMessage) {}
            })
            .build();

    // The dialog is built and shown only on a click, using whatever activity the weak reference
    // still holds at that moment.
    DebugMenuDialogView.create(activityRef.get(), data).show();
  }
}
