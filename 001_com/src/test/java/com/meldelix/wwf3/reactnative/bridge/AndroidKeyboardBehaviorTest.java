package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.WindowManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextHooks;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidKeyboardBehaviorTest {

    @Test
    public void setsTheSoftInputModeOfTheCurrentActivityAndIgnoresCallsWithoutOne() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        AndroidKeyboardBehavior module = new AndroidKeyboardBehavior(context);
        module.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); // no activity yet: nothing happens

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The module acts on the React context's current activity. Setting it here is what gives
        // the second call a window.
        ReactContextHooks.setCurrentActivity(context, activity);
        module.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Masking with SOFT_INPUT_MASK_ADJUST compares only the adjust bits, since the state bits
        // of the mode may differ.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
                activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
    }
}
