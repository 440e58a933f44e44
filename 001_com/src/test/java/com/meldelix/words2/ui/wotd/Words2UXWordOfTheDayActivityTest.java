package com.meldelix.words2.ui.wotd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.dictionary.ui.DictionaryFragment;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The word of the day, opened as the game list opens it (the activity manager's WOTD screen with the
 * word in "WOTD"), shows the dictionary fragment on the word's definition (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.ui.wotd.Words2UXWordOfTheDayActivityTest"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2UXWordOfTheDayActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theWordOfTheDayOpensOnItsDefinition() {
        SignedInUser.signIn();
        // Checks that the activity manager maps WOTD to this activity, so the test opens the same
        // class the game list opens.
        Class<?> screen = Words2Application.getInstance().getActivityManager()
                .getActivityClass(ActivityManager.ActivityIdentifier.WOTD);
        assertEquals(Words2UXWordOfTheDayActivity.class, screen);
        // The word is given in lower case, and the assert below expects the screen to show it
        // upper-cased.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Words2UXWordOfTheDayActivity.class)
                .putExtra("WOTD", "quiz");

        Words2UXWordOfTheDayActivity activity =
                Robolectric.buildActivity(Words2UXWordOfTheDayActivity.class, intent).setup().get();
        // Runs the work still queued on the main looper, so the fragment has shown the definition
        // before the views are read.
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof DictionaryFragment);
        // Visible definition data together with a gone zero state means the word was found, not
        // the empty state.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dictionarydata).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_zero_state).getVisibility());
        assertEquals("QUIZ", ((TextView) activity.findViewById(R.id.textview_frequency_word)).getText().toString());
    }
}
