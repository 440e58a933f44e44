package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.navigators.TutorialBaseNavigator;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
* This is a button that launches the tutorial.
*/
public class TutorialPresenter extends DefaultPresenter<Void> {
  private TutorialBaseNavigator navigator;

  @Inject
  public TutorialPresenter(TutorialBaseNavigator navigator) {
    this.navigator = navigator;
    // This reads the context field inside the constructor, so that field must already be set when
    // the constructor runs, because member injection comes later.
    this.title = context.getString(R.string.tutorial_game_screen_cell_main_text);
    this.subtitle = context.getString(R.string.tutorial_game_screen_cell_sub_text);
    this.iconResource = R.drawable.icon_tips_help;
  }

  /**
  * Show the tutorial
  */
  @Override
  public void onCellClicked() {
    // The navigator takes no argument for this launch, so null is passed.
    this.navigator.execute(null);
  }
}
