/*
 * Base fragment that gives subclasses shared lifecycle bookkeeping, dialog display and
 * soft-keyboard helpers. It keeps the hosting activity as an IFragmentListener between onAttach
 * and onDetach, counts started fragments in a static counter, and tracks created and entered
 * flags. On every resume it calls destroyAdViews when the application says ads should not show.
 * Dialogs go through showDialog, which tags each one by its dialog id, skips a tag that is already
 * present, commits while allowing state loss, and then runs pending transactions either at once or
 * posted to the main-thread handler. Alert dialogs are built from optional texts, and their button
 * callbacks land in the empty listener methods here for subclasses to override.
 */
package com.meldelix.wwf3.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.olddialogs.DialogIdDialogFragment;
import com.meldelix.wwf3.common.olddialogs.NewAlertDialogFragment;
import com.meldelix.wwf3.common.utils.DLog;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.common.widget.IFragmentListener;

import java.util.ArrayList;

public abstract class Words2UXBaseFragment extends Fragment implements NewAlertDialogFragment.INewAlertDialogFragmentListener {

    /**
     * Bound to the main looper, so a posted executePendingTask runs on the UI thread whatever
     * thread posted it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set to true in onCreate; this class never clears it, so isCreated stays true after
     * onDestroy.
     */
    public boolean created = false;
    /**
     * Changed only by onEnterFragment and onLeaveFragment, apart from the lifecycle callbacks, and
     * read through inFragment.
     */
    public boolean entered = false;
    public IFragmentListener fragmentListener;

    /**
     * Shared by every instance of every subclass: onStart adds one and onStop subtracts one, so
     * with two fragments started and one of them stopped it reads 1.
     */
    @SuppressWarnings("PublicStaticVariable")
    public static int startedCount = 0;

    static {
        // Runs once, when the class is first initialized, before any instance exists.
        DLog.newCategory("WORDS2_BASE_OBJECT");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Set only when the host implements the interface; otherwise it stays null, so callers of
        // getFragmentListener must handle null.
        if (activity instanceof IFragmentListener) {
            fragmentListener = (IFragmentListener)activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        created = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        startedCount++;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so ads hidden while the fragment was paused are torn down on
        // return; the base destroyAdViews does nothing, so only overriding subclasses react.
        if(!Words2Application.getInstance().shouldShowAds()) {
            destroyAdViews();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        startedCount--;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Words2Application.getInstance().monitorForLeak(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the detached activity; from here getFragmentListener returns
        // null.
        fragmentListener = null;
    }

    public void onEnterFragment() {
        entered = true;
    }

    public void onLeaveFragment() {
        entered = false;
    }

    public boolean isCreated() {
        return created;
    }

    public boolean inFragment() {
        return entered;
    }

    public void destroyAdViews() {
    }

    /**
     * @return true if an action was taken
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public Context getContext() {
        // Returns the host's application context rather than the activity itself, and falls back
        // to the application instance once the fragment is detached, so the result carries no
        // activity theme.
        Context context = getActivity();
        if (context != null) {
            return context.getApplicationContext();
        }
        return Words2Application.getInstance();
    }

    public void showDialog(DialogIdDialogFragment dialog) {
        // Uses the non-forced path, so the transaction runs on a later main-loop turn; a detached
        // fragment drops the dialog.
        if (isAdded()) {
            showDialog(dialog, false);
        }
    }

    @Override
    public void onDialogCanceled(int dialogId) {
        // overridden by subclasses.
    }

    @Override
    public void onPositiveButtonClicked(int dialogId, String value) {
        // overridden by subclasses.
    }

    @Override
    public void onNeutralButtonClicked(int dialogId, String value) {
        // overridden by subclasses.
    }

    @Override
    public void onNegativeButtonClicked(int dialogId, String value) {
        // overridden by subclasses.
    }

    public void showDialog(DialogIdDialogFragment dialog, boolean forceImmediate) {
        FragmentManager manager = getFragmentManager();
        // No manager means the fragment is not attached; the dialog is dropped silently.
        if (manager == null ) {
            return;
        }

        // The tag is built from the text "dialog" and the dialog id, so two dialogs with the same
        // id share one tag and the second is skipped below.
        String tag = CommonUtils.newBuilderWith("dialog").append(dialog.getDialogId()).toString();

        // skip if a dialog with the same id is already shown
        if (manager.findFragmentByTag(tag) != null) {
            return;
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(dialog, tag);
        // Committing while allowing state loss avoids an exception after the host has saved its
        // state, but a dialog added then may not be restored.
        ft.commitAllowingStateLoss();
        // Running the pending transactions makes the added dialog findable by its tag; with
        // forceImmediate false, this waits for the next main-loop turn.
        executePendingFragmentTransactions(forceImmediate);
    }

    //----------------------------------------------------------------------------------------------
    // UI helper

    public String getSafeString(int id) {
        Context context = getContext();
        // Returns an empty string instead of throwing when no context is available.
        return context == null ? "" : context.getString(id);
    }

    public String getSafeString(int id, Object... formatArgs) {
        Context context = getContext();
        return context == null ? "" : context.getString(id, formatArgs);
    }

    @Deprecated
    public DialogFragment createDialog(int type) {
        return null;
    }

    public void showAlertDialog(int dialogId,
                                String title,
                                String message,
                                String positiveButtonText,
                                String neutralButtonText,
                                String negativeButtonText) {

        NewAlertDialogFragment.Builder builder = new NewAlertDialogFragment.Builder(getActivity(), dialogId);

        // Each null text leaves that part unset on the builder, so a null button text gives a
        // dialog without that button.
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText);
        }
        if (neutralButtonText != null) {
            builder.setNeutralButton(neutralButtonText);
        }
        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText);
        }

        final NewAlertDialogFragment fragment = builder.create();
        // Goes through the isAdded-guarded showDialog on the UI thread, so a fragment detached by
        // then shows nothing.
        UIUtils.runOnUIThreadImmediate(() -> showDialog(fragment));
    }

    public void showSoftKeyboard(View view) {
        // Collects the focusable views in the subtree and asks for the keyboard for the first one
        // that currently has focus; if none has focus, nothing happens.
        ArrayList<View> views = view.getFocusables(View.FOCUS_DOWN);
        int count = views.size();
        for (int i = 0; i < count; i++) {
            View current = views.get(i);
            if (current.hasFocus()) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(current, 0);
                break;
            }
        }
    }

    public void hideSoftKeyboard() {
        // With no view there is no window token to hide the keyboard from.
        if(getView() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    public IFragmentListener getFragmentListener () {
        return this.fragmentListener;
    }

    public void executePendingFragmentTransactions(boolean forceImmediate) {
        if (forceImmediate) {
            // The synchronous path runs on the caller's thread, and FragmentManager requires
            // executePendingTransactions on the main thread, so callers that force must already be
            // on it.
            executePendingTask.run();
        } else {
            handler.post(executePendingTask);
        }
    }

    /**
     * One shared Runnable instance; the manager is looked up again when it runs, because the
     * fragment may detach between the post and the run.
     */
    public final Runnable executePendingTask = new Runnable() {

        @Override
        public void run() {
            // getFragmentManager() may return null once the fragment is no longer attached.
            FragmentManager manager = getFragmentManager();
            if (manager == null) {
                return;
            }

            manager.executePendingTransactions();
        }
    };

}
