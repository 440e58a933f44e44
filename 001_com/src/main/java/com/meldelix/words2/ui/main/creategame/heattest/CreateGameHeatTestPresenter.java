/*
 * Backs one contextual create-game cell in the game list. The title and subtitle come from the
 * test data, the image URL is built from the screen density and the icon name, and a fixed orange
 * "new" ribbon is shown. A click stores the click with the manager, which removes the test from
 * later active lists. It then logs a tracking event, opens the test's dialog and notifies the
 * interactor if one is attached.
 */
package com.meldelix.words2.ui.main.creategame.heattest;

import android.util.DisplayMetrics;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.HeatTestDialogData;
import com.meldelix.words2.navigators.HeatTestDialogNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder.ImageUrlPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder.TopRightRibbonPresenter;
import com.meldelix.wwf2.free.R;

public class CreateGameHeatTestPresenter
    extends DefaultPresenter<CreateGameHeatTestPresenter.Interactor>
    implements ImageUrlPresenter, TopRightRibbonPresenter {

  public interface Interactor {
    void onCreateGameHeatTestClicked();
  }

  private Words2ZTrackHelper tracker;
  private HeatTestDialogNavigator dialogNavigator;
  private CreateGameHeatTestManager heatTestManager;
  private CreateGameHeatTestData heatTestData;

  public CreateGameHeatTestPresenter(
      Words2ZTrackHelper tracker,
      HeatTestDialogNavigator dialogNavigator,
      CreateGameHeatTestManager heatTestManager,
      CreateGameHeatTestData heatTestData) {
    this.tracker = tracker;
    this.dialogNavigator = dialogNavigator;
    this.heatTestManager = heatTestManager;
    this.heatTestData = heatTestData;

    // title and subtitle are inherited fields and are set only here, from the test data.
    this.title = this.heatTestData.cellTitle();
    this.subtitle = this.heatTestData.cellMessage();
  }

  @Override
  public void onCellClicked() {
    // Once this is stored, getActiveHeatTests no longer returns this test, even after the
    // preferences are read again.
    heatTestManager.markHeatTestAsClicked(heatTestData);

    tracker.countFlowsContextualCreateGame(
        "create_game_tab", heatTestData.taxonomyString(), "clicked", null);

    HeatTestDialogData dialogData =
        HeatTestDialogData.create(
            heatTestData.dialogMessage(),
            Words2Application.getInstance().getString(R.string.auth_button_continue),
            heatTestData.taxonomyString());

    dialogNavigator.execute(dialogData);

    // No interactor may be attached, so it is checked for null before the callback.
    CreateGameHeatTestPresenter.Interactor interactor = getInteractor();
    if (interactor != null) {
      interactor.onCreateGameHeatTestClicked();
    }
  }

  @Override
  public int getRibbonImageResource() {
    return R.drawable.icon_label_orange_new;
  }

  @Override
  public String getImageUrl() {
    StringBuilder urlBuilder =
        new StringBuilder("http://assets.example/app/android/contextual_heat_test/");

    int density =
        Words2Application.getInstance().getResources().getDisplayMetrics().densityDpi;
    // Only medium, high and xhigh densities get their own folder; every other density, low
    // included, falls back to xxhdpi. For example, densityDpi 480 gives ".../xxhdpi/" followed by
    // the icon name and ".png".
    switch (density) {
      case DisplayMetrics.DENSITY_MEDIUM:
        urlBuilder.append("mdpi/");
        break;
      case DisplayMetrics.DENSITY_HIGH:
        urlBuilder.append("hdpi/");
        break;
      case DisplayMetrics.DENSITY_XHIGH:
        urlBuilder.append("xhdpi/");
        break;
      default:
        urlBuilder.append("xxhdpi/");
        break;
    }

    urlBuilder.append(heatTestData.cellIconName()).append(".png");
    return urlBuilder.toString();
  }
}
