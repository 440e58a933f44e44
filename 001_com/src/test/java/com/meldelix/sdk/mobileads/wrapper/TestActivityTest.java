package com.meldelix.sdk.mobileads.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void showsTheWrapperLayoutThroughItsOwnResourceId() {
        // setup() runs the activity through create, start and resume, so its layout is already
        // attached under the content frame when it is looked up below.
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof LinearLayout);
        // The layout must resolve under its own entry name in this module's R.
        assertEquals("mobilewrapper_main", activity.getResources().getResourceEntryName(R.layout.mobilewrapper_main));
    }
}
