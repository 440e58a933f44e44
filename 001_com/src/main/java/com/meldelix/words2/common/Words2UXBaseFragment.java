/*
 * Supplies shared behavior for the app's fragments: adding dialog fragments under an id-based tag,
 * running pending fragment transactions now or on the main looper, and hiding or showing the soft
 * keyboard. Lifecycle overrides keep a static count of started fragments, record creation, hand
 * destroyed fragments to the application's leak monitor and drop ad views on resume when ads are
 * off. The attached activity is kept as the listener only while attached, and only if it
 * implements IFragmentListener. Dialog button and cancel callbacks, back handling and ad cleanup
 * are empty hooks for subclasses to override.
 */
package com.meldelix.words2.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.olddialogs.DialogIdDialogFragment;
import com.meldelix.words2.common.olddialogs.NewAlertDialogFragment;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.IFragmentListener;

import java.util.ArrayList;

/**
 * Base fragment with dialog, keyboard and lifecycle helpers.
 * 
 */
public abstract class Words2UXBaseFragment extends Fragment implements NewAlertDialogFragment.INewAlertDialogFragmentListener {
    private static final DLog.DLogCategory DLOG_CATEGORY = DLog.newCategory("WORDS2_BASE_OBJECT");

    private static final String LOG_TAG = Words2UXBaseFragment.class.getSimpleName();

    public static final String DIALOG = "dialog";

    private IFragmentListener mFragmentListener;

    /**
     * Bound to the main looper, so deferred transaction runs happen on the UI thread whatever
     * thread posts them.
     */
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    private boolean mCreated = false;
    private boolean mInFragment = false;

    /**
     * Static, so it is shared by every subclass instance. Each onStart adds one and each onStop
     * removes one, which gives the number of these fragments currently started.
     */
    protected static int mActivityStackCounter = 0;

    /**
     * Checks the fragment manager again at run time, because a posted run can arrive after the
     * fragment has been detached.
     */
    private final Runnable mExecutePendingTransactionsRunnable = new Runnable() {
        @Override
        public void run() {
            if (getFragmentManager() == null) {
                return;
            }
            getFragmentManager().executePendingTransactions();
        }
    };

    /**
     * Adds the dialog only while the fragment is attached, and defers the pending-transaction run
     * to the main looper.
     */
    public void showDialog(DialogIdDialogFragment dialogFragment) {
        if (isAdded()) {
            showDialog(dialogFragment, false);
        }
    }

    /**
     * A null title, message or label is not passed to the builder, so that part stays at the
     * builder's default.
     */
    public void showAlertDialog(int dialogId, String title, String message, String positiveLabel, String neutralLabel, String negativeLabel) {
        NewAlertDialogFragment.Builder builder = new NewAlertDialogFragment.Builder(getActivity(), dialogId);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (positiveLabel != null) {
            builder.setPositiveButton(positiveLabel);
        }
        if (neutralLabel != null) {
            builder.setNeutralButton(neutralLabel);
        }
        if (negativeLabel != null) {
            builder.setNegativeButton(negativeLabel);
        }
        final NewAlertDialogFragment alertDialogFragment = builder.create();

        // Showing is handed to UIUtils.runOnUIThreadImmediate rather than done inline. The
        // showDialog it calls still skips the dialog if the fragment is not added.
        UIUtils.runOnUIThreadImmediate(() -> showDialog(alertDialogFragment));
    }

    public void showDialog(final DialogIdDialogFragment dialogFragment, boolean executeNow) {
        if (getFragmentManager() == null) {
            return;
        }

        // Tags join DIALOG with the dialog id, so id 7 gives "dialog7". If a fragment with that
        // tag is already present the request is dropped, so one id cannot stack two dialogs.
        if (getFragmentManager().findFragmentByTag(DIALOG + dialogFragment.getDialogId()) != null) {
            return;
        }
        
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        ft.add(dialogFragment, DIALOG + dialogFragment.getDialogId());
        // Lets the add go through even after the activity has saved its state, at the cost that
        // the dialog may not be restored.
        ft.commitAllowingStateLoss();
        
        executePendingFragmentTransactions(executeNow);
    }

    /**
     * Returns the application context rather than the activity, and falls back to the application
     * instance once detached, so callers still get a context with no activity attached.
     */
    @Override
    public Context getContext() {
        Activity activity = getActivity();
        if (activity != null) {
            return activity.getApplicationContext();
        }
        return Words2Application.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mCreated = true;

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy, so the leak monitor receives the fragment once its destroy
        // work is done.
        Words2Application.getInstance().monitorForLeak(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so ad views are dropped whenever ads are turned off while the
        // fragment is in the background.
        if (!Words2Application.getInstance().shouldShowAds()) {
            destroyAdViews();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mActivityStackCounter++;
    }

    @Override
    public void onStop() {
        super.onStop();
        mActivityStackCounter--;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Activities that do not implement IFragmentListener leave the listener null, so callers
        // of getFragmentListener must handle null.
        if (activity instanceof IFragmentListener) {
            mFragmentListener = (IFragmentListener)activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so the fragment holds no reference to the activity after detaching.
        mFragmentListener = null;
    }

    /**
     * Returns the activity listener.
     * 
     * @return fragment listener.
     */
    protected IFragmentListener getFragmentListener() {
        return mFragmentListener;
    }

    @Override
    public void onDialogCanceled(int dialogId) {
        // implemented here to allow fragments to override
    }

    @Override
    public void onPositiveButtonClicked(int dialogId, String tag) {
        // implemented here to allow fragments to override
    }

    @Override
    public void onNeutralButtonClicked(int dialogId, String tag) {
        // implemented here to allow fragments to override
    }

    @Override
    public void onNegativeButtonClicked(int dialogId, String tag) {
        // implemented here to allow fragments to override
    }

    /**
     * Validates that the context is valid and safely retrieves a string resource.
     * 
     * @param id string resource id.
     * 
     * @return string resource.
     */
    public String getSafeString(int id) {
        // Returns an empty string instead of calling getString when no context is available.
        if (getContext() == null) {
            return "";
        }
        return getContext().getString(id);
    }

    /**
     * Validates that the context is valid and safely retrieves a string resource with format args
     * 
     * @param id string resource id.
     * 
     * @return string resource.
     */
    public String getSafeString(int id, Object... formatArgs) {
        if (getContext() == null) {
            return "";
        }
        return getContext().getString(id, formatArgs);
    }

    /**
     * true runs pending transactions at once on the calling thread. false posts the run to the
     * main looper, so it happens after the current message finishes.
     */
    protected void executePendingFragmentTransactions(boolean executeNow) {
        if (executeNow) {
            mExecutePendingTransactionsRunnable.run();
        } else {
            mMainThreadHandler.post(mExecutePendingTransactionsRunnable);
        }
    }

    protected boolean isCreated() {
        return mCreated;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void destroyAdViews() {
        // implemented here to allow fragments that hold ad views to override
    }

    /**
     * The in-fragment flag is set only by these two calls, not by lifecycle callbacks, and it
     * starts out false.
     */
    public void onLeaveFragment() {
        mInFragment = false;
    }

    public void onEnterFragment() {
        mInFragment = true;
    }

    public boolean inFragment() {
        return mInFragment;
    }

    public void hideSoftKeyboard() {
        if (getView() == null) {
            return;
        }

        // Needs the view's window token, which is why the method returns early when there is no
        // view.
        InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    /**
     * Walks the focusable views under v and opens the keyboard for the first one that holds focus.
     * If none has focus, nothing is shown.
     */
    public void showSoftKeyboard(View v) {
        ArrayList<View> views = v.getFocusables(View.FOCUS_DOWN);
        for (int i = 0, size = views.size(); i < size; i++) {
            if (views.get(i).hasFocus()) {
                InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(views.get(i), 0);
                return;
            }
        }
    }

    @Deprecated
    public DialogFragment createDialog(int id) {
        return null;
    }
}
