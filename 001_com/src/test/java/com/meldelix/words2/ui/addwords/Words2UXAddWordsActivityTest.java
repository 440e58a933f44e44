package com.meldelix.words2.ui.addwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.ListView;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf2.free.R;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The words the dictionary refused in a move, as the board hands them on: the screen lists them for
 * the player to suggest (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.ui.addwords"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2UXAddWordsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theRefusedWordsAreListedToSuggest() {
        SignedInUser.signIn();
        // The refused words come in under "SUGGESTED_WORDS" as a string array list; the locale and
        // game id come with them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Words2UXAddWordsActivity.class)
                .putStringArrayListExtra("SUGGESTED_WORDS", new ArrayList<>(List.of("QWERTY", "ZYX")))
                .putExtra("GAME_LOCALE", "en")
                .putExtra("GAME_ID", 7L);
        Words2UXAddWordsActivity activity = Robolectric.buildActivity(Words2UXAddWordsActivity.class, intent).setup().get();
        // Runs the posted main-thread work so the list is filled before it is counted.
        ShadowLooper.idleMainLooper();

        // With two words given, the screen stays open.
        assertFalse(activity.isFinishing());
        ListView words = activity.findViewById(R.id.addwords_list_view);
        // Header and footer views are taken off the adapter's count, leaving one row per word: 2
        // for "QWERTY" and "ZYX".
        assertEquals(2, words.getAdapter().getCount() - words.getHeaderViewsCount() - words.getFooterViewsCount());
    }
}
