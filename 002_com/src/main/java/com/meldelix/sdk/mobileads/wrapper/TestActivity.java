/*
 * Shows the mobilewrapper_main layout when this activity is created.
 */
package com.meldelix.sdk.mobileads.wrapper;

import android.app.Activity;
import android.os.Bundle;

public class TestActivity extends Activity {

	@Override
	public void onCreate(Bundle bundle) {
        // Required, since Android throws if an activity's onCreate skips the superclass call.
        super.onCreate(bundle);
        
        setContentView(R.layout.mobilewrapper_main);
    }
}
