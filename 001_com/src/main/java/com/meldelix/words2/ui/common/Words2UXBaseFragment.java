/*
 * A base fragment that shows and removes dialogs by id and tracks lifecycle flags and a static
 * started count. It also reports why ads are not shown. Each dialog is added under the tag
 * "dialog" plus its id, so a second dialog with the same id is skipped while one is present.
 * Commits allow state loss and then run the fragment manager's pending transactions either at once
 * or in a task posted to the main looper. No-op dialog callbacks and a no-op destroyAdViews let
 * subclasses override only what they need.
 */
package com.meldelix.words2.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.toybox.utils.DLog;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.dialogs.DialogIdDialogFragment;
import com.meldelix.words2.ui.dialogs.NewAlertDialogFragment;
import com.meldelix.words2.common.utils.UIUtils;

import java.util.ArrayList;

public abstract class Words2UXBaseFragment extends Fragment implements NewAlertDialogFragment.INewAlertDialogFragmentListener {
  /**
   * Logging category for this class.
   */
  private final static DLog.DLogCategory logCategory = DLog.newCategory("WORDS2_BASE_OBJECT");
  private final static String simpleClassName = Words2UXBaseFragment.class.getSimpleName();

  // primitives
  protected static int startedCount = 0;

  // flags
  private boolean created = false;
  private boolean fragmentActive = false;


  // References to other objects
  private IFragmentListener fragmentListener;

  /**
   * Bound to the main looper so that posted transactions run on the UI thread whatever thread
   * calls executePendingFragmentTransactions.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public Words2UXBaseFragment() {
    super();
  }

  ////
  // Dialog interface
  ////

  /**
   * Display the specified DialogFragment. Must pass a valid dialog fragment, does not
   * execute pending transactions immediately.
   * @param dialog
   */
  public void showDialog(DialogIdDialogFragment dialog) {
    // Does nothing when the fragment is not added, and never runs pending transactions
    // immediately.
    if (this.isAdded()) {
      this.showDialog(dialog, false);
    }
  }

  public void showAlertDialog(int dialogId, String title, String message, String positiveButtonTitle, String neutralbuttonTitle, String negativeButtonTitle) {
    // Only the non-null texts are set on the builder, so passing null leaves that title, message
    // or button out.
    NewAlertDialogFragment.Builder builder = new NewAlertDialogFragment.Builder(getActivity(), dialogId);
    if (title != null) builder.setTitle(title);
    if (message != null) builder.setMessage(message);
    if (positiveButtonTitle != null) builder.setPositiveButton(positiveButtonTitle);
    if (neutralbuttonTitle != null) builder.setNeutralButton(neutralbuttonTitle);
    if (negativeButtonTitle != null) builder.setNegativeButton(negativeButtonTitle);

    final NewAlertDialogFragment alertDialog = builder.create();
    // The dialog is built on the calling thread, and only the show step is handed to the UI
    // thread.
    UIUtils.runOnUIThreadImmediate(new Runnable() {
      @Override
      public void run() {
        showDialogOn(Words2UXBaseFragment.this, alertDialog);
      }
    });
  }

  public static void showDialogOn(Words2UXBaseFragment fragment, NewAlertDialogFragment alertDialog) {
    fragment.showDialog(alertDialog);
  }

  public void destroyAdViews() {
  }

  /**
   * Display the specified DialogFragment.
   * @param dialog
   * @param immediate
   */
  public void showDialog(DialogIdDialogFragment dialog, final boolean immediate) {
    // The tag check skips the add when a fragment with the same dialog id already exists, and
    // nothing is done when there is no fragment manager.
    if (getFragmentManager() != null && getFragmentManager().findFragmentByTag("dialog" + dialog.getDialogId()) == null) {
      FragmentTransaction ft = getFragmentManager().beginTransaction();

      ft.add(dialog, "dialog" + dialog.getDialogId());

      ft.commitAllowingStateLoss();

      executePendingFragmentTransactions(immediate);
    }
  }

  public void removeDialog(final int dialogId) {
    if (getFragmentManager() != null) {

      Fragment dialogFragment = getFragmentManager().findFragmentByTag("dialog" + dialogId);
      if (dialogFragment != null) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        // A fragment that is found but not added is not removed, yet the empty transaction is
        // still committed.
        if (dialogFragment.isAdded()) {
          ft.remove(dialogFragment);
        }

        ft.commitAllowingStateLoss();

        executePendingFragmentTransactions(false);
      }
    }
  }

  @Deprecated
  public DialogFragment createDialog(final int dialogId) {
    return null; // do nothing... deprecated
  }

  ////
  // Dialog interface (used by subclasses)
  ////
  public boolean onBackPressed() {return false;}

  @Override
  public void onPositiveButtonClicked(int dialogId, String tag) {}

  @Override
  public void onNeutralButtonClicked(int dialogId, String tag) {}

  @Override
  public void onNegativeButtonClicked(int dialogId, String tag) {}

  @Override
  public void onDialogCanceled(int dialogId) {}

  ////
  // Other Overrides
  ////
  // OK to override in subclasses but not required
  @Override
  public Context getContext() {
    Activity activity = this.getActivity();
    // Returns the application context, not the activity, so callers cannot use it for
    // activity-themed UI.
    return (activity != null ? activity.getApplicationContext() : Words2Application.getInstance()); // helpful to get the Context even if (isAdded() == false)
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    created = true;
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Hands the destroyed fragment to the application's leak monitor after the normal teardown.
    Words2Application.getInstance().monitorForLeak(this);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Ad views are torn down on every resume once ads should no longer be shown.
    if (!Words2Application.getInstance().shouldShowAds()) {
      destroyAdViews();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Static counter shared by all subclasses, raised in onStart and lowered in onStop. For
    // example, two started fragments give 2.
    startedCount++;
  }

  @Override
  public void onStop() {
    super.onStop();
    startedCount--;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The listener is kept only when the host activity implements IFragmentListener, so
    // getFragmentListener can return null.
    if (activity instanceof IFragmentListener) {
      fragmentListener = (IFragmentListener) activity;
    }
  }


  @Override
  public void onDetach() {
    super.onDetach();
    fragmentListener = null;
  }

  public IFragmentListener getFragmentListener() {
    return fragmentListener;
  }


  ////
  // Other methods
  ////
  public String getSafeString(int resId) {
    // Returns an empty string instead of throwing when getContext gives null.
    return (getContext() == null ? "" : getContext().getString(resId));
  }

  public String getSafeString(int resId, Object... formatArgs) {
    return (getContext() == null ? "" : getContext().getString(resId, formatArgs));
  }

  protected void executePendingFragmentTransactions(final boolean immediate) {
    if (immediate) {
      // Immediate mode runs the transactions synchronously on the calling thread. Otherwise they
      // run later, after the current main-thread work.
      pendingTransactionsRunnable.run();
    } else {
      mainHandler.post(pendingTransactionsRunnable);
    }
  }

  /**
   * Returns true once {@link #onCreate(Bundle)} has been called.
   * Use this to determine lifecycle in places where you can't be sure if {@link #getActivity()} or
   * {@link #isAdded()} will return a non-null value.
   */
  protected boolean isCreated() {
    return created;
  }

  private final Runnable pendingTransactionsRunnable = new Runnable() {
    @Override
    public void run() {
      // Checked again at run time because the fragment may have been detached between the post and
      // the run.
      if (getFragmentManager() != null) {
        getFragmentManager().executePendingTransactions();
      }
    }
  };
  public void onLeaveFragment() {
    fragmentActive = false;
  }
  public void onEnterFragment() {
    fragmentActive = true;
  }
  public boolean inFragment() {
    return fragmentActive;
  }

  public void hideSoftKeyboard() {
    if (getView() != null) {
      InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }
  }
  public void showSoftKeyboard(View view) {
    // Gives the view itself, if focusable, and its focusable descendants. Only the first one that
    // holds focus gets the soft keyboard, and nothing happens when none has focus.
    ArrayList<View> focusableViews = view.getFocusables(View.FOCUS_DOWN);
    int size = focusableViews.size();
    for(int i= 0; i < size; i++)
    {
      View focusableView = focusableViews .get(i);
      if(focusableView.hasFocus())
      {
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(focusableViews.get(i), 0);
        break;
      }
    }
  }

  public void handleNoAdsPurchaseFinished() {
    if (isAdded()) {
      // Ad teardown is moved to the UI thread because purchase results may arrive on another
      // thread.
      getActivity().runOnUiThread(() -> destroyAdViews());
    }
  }

  public String getNoAdShowReason(boolean isShowPurchaseSuccess, boolean isFtue, boolean closeAfterMove) {
    String no_ad_show_reason = "UNKNOWN";
    // Checks run in order and the first match wins, so the tutorial beats close-after-move and
    // both beat the economy checks. "UNKNOWN" remains when no check matches. A fragment that is
    // not added or has no view gives "not_added", unless a purchase-success screen is being shown.
    if ((this.isAdded() && getView() != null) || isShowPurchaseSuccess) {
      // don't care about ads if the user is still in the tutorial
      if (isFtue) {
        no_ad_show_reason = "ftue_game_no_show_ads";
      } else if (closeAfterMove) {
        no_ad_show_reason = "close_after_move";
      } else {
        Words2Application application = Words2Application.getInstance();

        if (!application.getOldEconomyManager().hasEconomyManagerStarted()) {
          no_ad_show_reason = "meco_not_started";
        } else if (application.getOldEconomyManager().hasNoAdsIAP()) {
          no_ad_show_reason = "no_ads_purchased";
        } else if (application.getOldEconomyManager().hasUPP()) {
          no_ad_show_reason = "grandfather_upp";
        } else if (application.getOldEconomyManager().hasPaidSKU()) {
          no_ad_show_reason = "grandfather_paid";
        } else if (!MeldelixAdsManager.wasStarted()){
          no_ad_show_reason = "zade_not_started";
        }
      }
    } else {
      no_ad_show_reason = "not_added";
    }
    return no_ad_show_reason;
  }
}
