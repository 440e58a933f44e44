/*
 * Reads up to two contextual tests from a remote optimization once, in the constructor, and keeps
 * them in heatTests; later calls filter that list against per-test state kept in a private
 * SharedPreferences file. A click stores a boolean under the test's clicked key, and viewing
 * stores the first view time under its viewed key. A test is due until it is clicked or a day has
 * passed since its first view, and it counts as unviewed only while no view time is stored. On
 * tablets, on a non-English UI, or when the optimization is missing, heatTests stays null, so the
 * count is zero and the active list is empty.
 */
package com.meldelix.words2.ui.main.creategame.heattest;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CreateGameHeatTestManager {
  /**
   * Private preferences file that holds viewed timestamps and clicked flags, keyed by each test's
   * taxonomy string plus a suffix.
   */
  private static final String SHARED_PREFERENCES_STRING = "create_game_heattest_shared_preferences";
  /**
   * Name looked up on EOSManager; its variables are read by joining one of the two prefixes below
   * with one of the variable names.
   */
  private static final String HEATTEST_OPTIMIZATION_NAME = "wwf2_create_game_contextual_test_two";

  /**
   * Example: "heat_test_one_" joined with "cell_title" gives the variable key
   * "heat_test_one_cell_title".
   */
  private static final String HEATTEST_ONE_PREFIX = "heat_test_one_";
  private static final String HEATTEST_TWO_PREFIX = "heat_test_two_";

  private static final String HEATTEST_VARIABLE_ID = "id";
  private static final String HEATTEST_VARIABLE_CELL_TITLE = "cell_title";
  private static final String HEATTEST_VARIABLE_CELL_SUBTITLE = "cell_subtitle";
  private static final String HEATTEST_VARIABLE_CELL_DIALOG_TEXT = "cell_dialog_text";
  private static final String HEATTEST_VARIABLE_IMAGE_NAME = "image_name";

  private SharedPreferences preferences;

  /**
   * Null when the device or the optimization ruled tests out; otherwise holds zero to two entries,
   * test one before test two.
   */
  private List<CreateGameHeatTestData> heatTests;
  private EOSManager eosManager;

  @Inject
  public CreateGameHeatTestManager(EOSManager eosManager) {
    this.eosManager = eosManager;
    preferences =
        WFApplication.getInstance()
            .getSharedPreferences(SHARED_PREFERENCES_STRING, Context.MODE_PRIVATE);

    // Only phones whose UI game language is English get tests.
    if (!Words2Application.getInstance().isTablet()
        && LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH) {

      Optimization optimization = eosManager.getOptimization(HEATTEST_OPTIMIZATION_NAME);

      if (optimization != null) {
        heatTests = new ArrayList<>();

        // Heat test one
        String taxonomyStringOne =
            optimization.getVariable(HEATTEST_ONE_PREFIX + HEATTEST_VARIABLE_ID);
        String cellTitleOne = optimization.getVariable(HEATTEST_ONE_PREFIX + HEATTEST_VARIABLE_CELL_TITLE);
        String cellSubtitleOne = optimization.getVariable(HEATTEST_ONE_PREFIX + HEATTEST_VARIABLE_CELL_SUBTITLE);
        String cellDialogTextOne =
            optimization.getVariable(HEATTEST_ONE_PREFIX + HEATTEST_VARIABLE_CELL_DIALOG_TEXT);
        String imageNameOne = optimization.getVariable(HEATTEST_ONE_PREFIX + HEATTEST_VARIABLE_IMAGE_NAME);

        // A test is added only when all five of its variables are usable, so one missing or "null"
        // value drops that test without affecting the other.
        if (isUsableValue(taxonomyStringOne)
            && isUsableValue(cellTitleOne)
            && isUsableValue(cellSubtitleOne)
            && isUsableValue(cellDialogTextOne)
            && isUsableValue(imageNameOne)) {
          // The id becomes the preference keys: id "abc" gives "abc_viewed" and "abc_clicked", so
          // two tests with the same id share the same stored state.
          heatTests.add(
              CreateGameHeatTestData.builder()
                  .cellTitle(cellTitleOne)
                  .cellMessage(cellSubtitleOne)
                  .dialogMessage(cellDialogTextOne)
                  .cellIconName(imageNameOne)
                  .taxonomyString(taxonomyStringOne)
                  .viewedKey(taxonomyStringOne + "_viewed")
                  .clickedKey(taxonomyStringOne + "_clicked")
                  .build());
        }

        // Heat test two
        String taxonomyStringTwo =
            optimization.getVariable(HEATTEST_TWO_PREFIX + HEATTEST_VARIABLE_ID);
        String cellTitleTwo = optimization.getVariable(HEATTEST_TWO_PREFIX + HEATTEST_VARIABLE_CELL_TITLE);
        String cellSubtitleTwo = optimization.getVariable(HEATTEST_TWO_PREFIX + HEATTEST_VARIABLE_CELL_SUBTITLE);
        String cellDialogTextTwo =
            optimization.getVariable(HEATTEST_TWO_PREFIX + HEATTEST_VARIABLE_CELL_DIALOG_TEXT);
        String imageNameTwo = optimization.getVariable(HEATTEST_TWO_PREFIX + HEATTEST_VARIABLE_IMAGE_NAME);

        if (isUsableValue(taxonomyStringTwo)
            && isUsableValue(cellTitleTwo)
            && isUsableValue(cellSubtitleTwo)
            && isUsableValue(cellDialogTextTwo)
            && isUsableValue(imageNameTwo)) {
          heatTests.add(
              CreateGameHeatTestData.builder()
                  .cellTitle(cellTitleTwo)
                  .cellMessage(cellSubtitleTwo)
                  .dialogMessage(cellDialogTextTwo)
                  .cellIconName(imageNameTwo)
                  .taxonomyString(taxonomyStringTwo)
                  .viewedKey(taxonomyStringTwo + "_viewed")
                  .clickedKey(taxonomyStringTwo + "_clicked")
                  .build());
        }
      }
    }
  }

  /**
   * Removes every stored view time and clicked flag, so all loaded tests become due and unviewed
   * again; heatTests itself is not reloaded.
   */
  public void clearData() {
    preferences.edit().clear().apply();
  }

  private static boolean isUsableValue(String var) {
    // Rejects null, the empty string and the literal text "null" in any letter case, such as
    // "NULL".
    return !TextUtils.isEmpty(var) && !var.equalsIgnoreCase("null");
  }

  private boolean isDueForDisplay(CreateGameHeatTestData heatTestData) {
    boolean displayHeatTest;

    // Check clicked
    boolean clickedPreviously = preferences.getBoolean(heatTestData.clickedKey(), false);

    // A click hides the test for good, whatever its view time.
    if (clickedPreviously) {
      displayHeatTest = false;
    } else {
      long viewedTimeInMillis = preferences.getLong(heatTestData.viewedKey(), 0L);
      // 0 is the default passed to getLong, so this branch means the test was never viewed.
      if (viewedTimeInMillis == 0L) {
        displayHeatTest = true;
      } else {
        // Check viewed: shown for one day after the first view
        long timeDifferenceInMillis = System.currentTimeMillis() - viewedTimeInMillis;

        // 86400000 ms is 24 hours: a test first viewed at 10:00 is still due at 09:59 the next day
        // but not at 10:00.
        displayHeatTest = timeDifferenceInMillis < 86400000L;
      }
    }

    return displayHeatTest;
  }

  /**
   * Records the current time only for tests with no stored view, so the one-day window counts from
   * the first view and repeated calls do not extend it; each test is written with its own apply.
   */
  public void markAllHeatTestsAsViewed() {
    for (int i = 0, size = heatTests.size(); i < size; i++) {
      CreateGameHeatTestData heatTestData = heatTests.get(i);
      if (preferences.contains(heatTestData.viewedKey())) {
        continue;
      }

      SharedPreferences.Editor prefsEditor = preferences.edit();
      prefsEditor.putLong(heatTestData.viewedKey(), System.currentTimeMillis());
      prefsEditor.apply();
    }
  }

  public void markHeatTestAsClicked(CreateGameHeatTestData createGameHeatTestData) {
    SharedPreferences.Editor prefsEditor = preferences.edit();
    prefsEditor.putBoolean(createGameHeatTestData.clickedKey(), true);
    prefsEditor.apply();
  }

  /**
   * Checks only whether the key exists, not the stored timestamp.
   */
  public boolean isHeatTestUnviewed(CreateGameHeatTestData heatTestData) {
    return !preferences.contains(heatTestData.viewedKey());
  }

  /**
   * A test with no stored view is already due unless it was clicked, so this counts the unclicked,
   * never-viewed tests.
   */
  public int getNumberUnviewedHeatTests() {
    int numberUnviewed = 0;
    if (heatTests != null) {
      for (int i = 0, size = heatTests.size(); i < size; i++) {
        CreateGameHeatTestData ht = heatTests.get(i);
        if (isDueForDisplay(ht) && isHeatTestUnviewed(ht)) {
          numberUnviewed++;
        }
      }
    }

    return numberUnviewed;
  }

  @NonNull
  public List<CreateGameHeatTestData> getActiveHeatTests() {
    List<CreateGameHeatTestData> dueHeatTests = new ArrayList<>();
    if (heatTests != null) {
      for (int i = 0, size = heatTests.size(); i < size; i++) {
        CreateGameHeatTestData ht = heatTests.get(i);
        if (isDueForDisplay(ht)) {
          dueHeatTests.add(ht);
        }
      }
    }

    return dueHeatTests;
  }
}
