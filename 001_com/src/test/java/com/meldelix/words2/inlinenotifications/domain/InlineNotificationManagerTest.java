package com.meldelix.words2.inlinenotifications.domain;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A notification shown with the manager's default fades, as show() enqueues it without setAnimation. */
@RunWith(RobolectricTestRunner.class)
public class InlineNotificationManagerTest {

    @Test
    public void theDefaultOutAnimationHidesTheViewWhenItEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InlineNotification notification = new InlineNotification(activity);
        View view = new FrameLayout(activity);
        notification.setView(view);
        notification.show();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, view.getVisibility());

        // The out animation runs from start to end, as the view's drawing drives it.
        Animation out = notification.outAnimation;
        out.initialize(0, 0, 0, 0);
        out.getTransformation(0, new Transformation());
        out.getTransformation(out.getDuration() + 1, new Transformation());

        assertEquals(View.GONE, view.getVisibility());
    }
}
