package com.meldelix.wwf3.dictionarypreview.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf3.R;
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

/** The dictionary preview of one word: its preview fragment is bound, draws the word's tiles and answers the lookup, the second one hidden (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.dictionarypreview.ui.W3DictionaryPreviewActivity"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class W3DictionaryPreviewActivityTest {

    // The server is started once for the whole class and stopped after its last test.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aWordsPreviewShowsItsTilesAndTheLookupsAnswer() throws Exception {
        SignedInUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), W3DictionaryPreviewActivity.class)
                .putExtra("DICTIONARY_MAIN_WORD", "QUIZ");
        W3DictionaryPreviewActivity activity = Robolectric.buildActivity(W3DictionaryPreviewActivity.class, intent).setup().get();

        W3DictionaryPreviewFragment top = (W3DictionaryPreviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.dictionary_preview);
        // The lookup is expected to have answered by the time setup returns, so nothing is idled
        // before these checks.
        assertEquals(View.GONE, top.mSpinner.getVisibility());
        // The servers' stand-in has no dictionary: the preview says so for the word.
        assertEquals(activity.getString(R.string.dictionary_no_definition, "QUIZ"), top.mPreviewDefinitionTextView.getText().toString());
        // With only the main word in the intent, the secondary preview's fragment is present but
        // its view is hidden.
        assertEquals(View.GONE, activity.getSupportFragmentManager().findFragmentById(R.id.dictionary_secondary_preview).getView().getVisibility());
        // The word's tiles are drawn in the background, then shown.
        for (int i = 0; i < 600 && top.mTileWordImageview.getVisibility() != View.VISIBLE; i++) {
            // Idling lets the drawing's result reach the main thread, and the sleep gives the
            // background work real time to run.
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // This is checked again after the loop, so running out of the 600 × 50 ms (about 30 s)
        // fails here instead of passing silently.
        assertEquals(View.VISIBLE, top.mTileWordImageview.getVisibility());
    }
}
