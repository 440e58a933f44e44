/*
 * Opens a game by id: execute asks GameCenter to make that game current, and the callback acts on
 * the result. On success the chat flag is passed to the game manager, then the host is either told
 * the game started, when it is a Words2UXActivity, or the game-list activity is launched carrying
 * the game id. An error only ends the navigation. setShowChat has to be called before the callback
 * fires for its value to apply.
 */
package com.meldelix.wwf3.game.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.navigator.BaseNavigator;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.IGameManager;

import javax.inject.Inject;

@AutoFactory
public class GameNavigator extends BaseNavigator<Long> {

  /**
   * Read inside the success callback, not when execute is called.
   */
  public boolean showChat = false;
  public GameCenter gameCenter;

  public final AppModelCallback<IGameManager> gameManagerCallback = new AppModelCallback<IGameManager>() {
    @Override
    public void onError(AppModelErrorCode appModelErrorCode, String s) {
      notifyNavigationComplete();
    }

    @Override
    public void onComplete(IGameManager iGameManager) {
      // Navigation is reported complete first, so it ends even when there is no activity or the
      // manager is null.
      notifyNavigationComplete();
      Activity activity = getActivity();
      if (activity != null && iGameManager != null) {
        iGameManager.setShouldShowChat(showChat);
        if (activity instanceof Words2UXActivity) {
          ((Words2UXActivity) activity).onGameStarted();
        } else {
          Intent intent = new Intent(activity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
          // CLEAR_TOP with SINGLE_TOP reuses an existing game-list activity and finishes those
          // above it instead of stacking another copy; NEW_TASK is also set.
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
              Intent.FLAG_ACTIVITY_SINGLE_TOP |
              Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.putExtra("FROM_GAME_NAVIGATOR", true);
          intent.putExtra("GAME_ID", iGameManager.getGameId());
          activity.startActivity(intent);

          // Matched by simple class name, so only an activity class named exactly
          // W3SoloSeriesActivity gets the solo ladder animations.
          if(activity.getClass().getSimpleName().equals("W3SoloSeriesActivity")){
            activity.overridePendingTransition(R.anim.solo_ladder_enter, R.anim.solo_ladder_exit);
          }
        }
      }
    }
  };

  @Inject
  public GameNavigator(@Nullable Words2UXBaseActivity activity, @Provided GameCenter gameCenter) {
    super(activity);
    this.gameCenter = gameCenter;
  }

  public void setShowChat(boolean showChat) {
    this.showChat = showChat;
  }

  @Override
  public void execute(Long gameId) {
    // Loading is asynchronous; the result arrives through gameManagerCallback.
    gameCenter.setCurrentGame(gameId, gameManagerCallback);
  }
}
