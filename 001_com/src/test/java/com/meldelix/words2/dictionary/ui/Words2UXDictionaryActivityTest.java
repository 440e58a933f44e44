package com.meldelix.words2.dictionary.ui;

import static com.meldelix.words2.ui.settings.Words2UXSettingsActivityTest.assertRowsInsideAndButtonsApart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import java.util.concurrent.TimeUnit;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf2.free.R;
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
 * The dictionary of a signed-in user: it opens on the word history and a search turns to the
 * definition page (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.dictionary.ui"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2UXDictionaryActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void aSearchTurnsTheDictionaryToTheDefinitionPageAndNamesANonWord() {
        // The dictionary is opened for a signed-in user.
        SignedInUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Words2UXDictionaryActivity.class);
        Words2UXDictionaryActivity activity = Robolectric.buildActivity(Words2UXDictionaryActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        ViewPager pages = activity.findViewById(R.id.viewpager_dictionary);
        // Two pages, the word history and the definition page; index 1 is the definition.
        assertEquals(2, pages.getAdapter().getCount());
        // At a phone's size the pager takes the room under the header and shows its pages.
        assertRowsInsideAndButtonsApart(activity, R.id.viewpager_dictionary, 1);

        EditText search = activity.findViewById(R.id.edittext_dictionary_search);
        search.setText("quiz");
        // Acts as the keyboard's search key on the typed word.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs the page change the search posts.
        ShadowLooper.idleMainLooper();

        // The search turned the pager to the definition page.
        assertEquals(1, pages.getCurrentItem());

        // The connectivity state, posted a second later, shows the definition's layout.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dictionaryLayout).getVisibility());

        // A search for what is no word says which word it was.
        search.setText("qzxjv");
        // A second search reuses the same field and page.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();

        TextView zeroState = activity.findViewById(R.id.textview_zero_state);
        // The message shows the text there was if the word is missing.
        assertTrue(zeroState.getText().toString(), zeroState.getText().toString().contains("qzxjv"));
    }
}
