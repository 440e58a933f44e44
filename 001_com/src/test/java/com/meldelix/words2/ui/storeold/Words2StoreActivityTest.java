package com.meldelix.words2.ui.storeold;

import static com.meldelix.start.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.start.SignedInUser;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2CIApplication;
import java.util.ArrayList;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older store, opened as the board's store button opens it, for a user who signed up: the old economy that the
 * login starts holds the catalog of the servers' stand-in, so the no-ads entry and, with the servers' config turning them on, the hindsight packs show their prices, and Buy reaches the
 * billing stand-in, which answers unpaid (own sandbox: tests.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.ui.storeold"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class Words2StoreActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void theStoreListsItsEntriesWithPricesAndBuyEndsUnpaid() throws Exception {
        SignedInUser.signUp("ann@example.org", "wordsmith_ann");
        waitFor(() -> Words2Application.getInstance().isMigrationComplete());
        // The servers' config turns the hindsight packs on (off by the code's default).
        com.meldelix.words2.config.domain.Config.saveConfig(Map.of("IsHindsightFeatureEnabled", true));
        // The activity is built after the config is saved, so the store's first bind sees the
        // hindsight packs turned on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Words2StoreActivity.class);
        // These extras match how the board's store button opens the store.
        intent.putExtra(Words2StoreActivity.ITEM_TO_FEATURE, 0);
        intent.putExtra(Words2StoreActivity.LAUNCH_FROM_GAME, true);
        Words2StoreActivity store = Robolectric.buildActivity(Words2StoreActivity.class, intent).setup().get();

        assertFalse(store.isFinishing());
        // findViewsWithText matches a case-insensitive substring, so "$4.99" would also match a
        // view showing "$14.99".
        for (String shown : new String[] {store.getString(R.string.no_ads_title), "$4.99",
                store.getString(R.string.store_item_hindsights_title), "$0.99", "$2.99"}) {
            assertFalse(shown, shownWithText(store, shown).isEmpty());
        }
        // The first view that matches "$4.99" is used as Buy. If several views match, their order
        // in the tree decides which one is clicked.
        View buy = shownWithText(store, "$4.99").get(0);
        buy.performClick();
        // Polls until a dialog exists, since getLatestDialog stays null until one has been shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals(store.getString(R.string.store_purchase_failure),
                ((TextView) failed.findViewById(R.id.textview_confirmation_dialog_message)).getText().toString());
    }

    private static ArrayList<View> shownWithText(Words2StoreActivity store, String text) {
        ArrayList<View> shown = new ArrayList<>();
        store.getWindow().getDecorView().findViewsWithText(shown, text, View.FIND_VIEWS_WITH_TEXT);
        return shown;
    }
}
