/*
 * A plain View that checks, through Utils.debugAssert, that the application's current activity is
 * the class the ActivityManager registers for GameList, and runs that check from every
 * constructor. It also consumes the first touch of each gesture and uses it to close the current
 * Words2UXActivity's overlays. It keeps no state of its own: both the check and the touch handling
 * look up the current activity from the Words2Application singleton at the moment they run.
 */
package com.meldelix.wwf3.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.common.utils.Utils;

public class Words2UXActivityOverlay extends View {
    public Words2UXActivityOverlay(Context context) {
        super(context);
        verifyCurrentActivity();
    }

    public final void verifyCurrentActivity() {
        Activity activity = Words2Application.getInstance().getCurrentActivity();
        // The check is skipped when no activity is current or the current one is finishing, so a
        // view built during teardown raises no assertion.
        if (activity != null && !activity.isFinishing()) {
            Utils.debugAssert(
                    activity.getClass() == Words2Application.getInstance()
                            .getActivityManager()
                            .getActivityClass(ActivityManager.ActivityIdentifier.GameList),
                    "Words2UXActivityOverlay created on an activity that is not Words2UXActivity");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Masking drops the pointer index bits, so only the action kind is compared. ACTION_DOWN
        // is consumed whether or not the current activity is a Words2UXActivity; every other
        // action returns false and is left to other handlers.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (Words2Application.getInstance()
                        .getCurrentActivity() instanceof Words2UXActivity) {
                    ((Words2UXActivity) Words2Application.getInstance().getCurrentActivity()).hideOverlays();
                    return true;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_OUTSIDE:
            default:
                return false;
        }
    }

    public Words2UXActivityOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        verifyCurrentActivity();
    }

    public Words2UXActivityOverlay(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        verifyCurrentActivity();
    }
}
