package com.meldelix.wwf3.dictionarywordhistory.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf2.free.R;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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

/** The word history of a game, as the board hands it on: one cell a word played (own sandbox: tests.md). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.wwf3.dictionarywordhistory.ui"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class W3WordHistoryActivityTest {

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
    public void theWordHistoryListsTheWordsPlayed() {
        SignedInUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), W3WordHistoryActivity.class)
                .putExtra("DICTIONARY_WORD_HISTORY", "[{\"score\":24,\"userId\":1,\"words\":[\"QUIZ\",\"ZA\"]}]");
        W3WordHistoryActivity activity = Robolectric.buildActivity(W3WordHistoryActivity.class, intent).setup().get();

        ViewGroup history = activity.findViewById(R.id.word_history_container);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < history.getChildCount(); i++) {
            // Children of the container without a word cell text view are skipped, so other rows
            // in it don't affect the result.
            TextView word = history.getChildAt(i).findViewById(R.id.word_history_cell_word);
            if (word != null) {
                words.add(word.getText().toString());
            }
        }
        // The order is checked too: the cells must show the words in the order the history lists
        // them.
        assertEquals(List.of("QUIZ", "ZA"), words);
    }
}
