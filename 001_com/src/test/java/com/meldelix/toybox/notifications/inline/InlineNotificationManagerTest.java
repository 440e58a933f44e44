/*
 * Shows two inline notifications of 1000 ms on a Robolectric activity, the second queued while the
 * first is up. It then advances the main looper by 1000 ms and counts how many animations were
 * started on the second view.
 */
package com.meldelix.toybox.notifications.inline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Showing queued inline notifications one after another. */
@RunWith(RobolectricTestRunner.class)
public class InlineNotificationManagerTest {

    @Test
    public void theNextNotificationAnimatesInOnceWhenATimedOneEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Animation> secondAnimations = new ArrayList<>();
        View secondView = new View(activity) {
            // Records every animation started on this view and still runs it normally through the
            // superclass.
            @Override
            public void startAnimation(Animation animation) {
                secondAnimations.add(animation);
                super.startAnimation(animation);
            }
        };
        InlineNotification first = InlineNotification.makeText(activity, "first", 1000, new View(activity), true, null);
        InlineNotification second = InlineNotification.makeText(activity, "second", 1000, secondView, true, null);

        first.show();
        // Running the pending main-looper work lets the first show take effect before the second
        // is queued behind it.
        shadowOf(Looper.getMainLooper()).idle();
        second.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        // Exactly one: a second start of the entry animation, or none at all, fails.
        assertEquals(1, secondAnimations.size());
    }
}
