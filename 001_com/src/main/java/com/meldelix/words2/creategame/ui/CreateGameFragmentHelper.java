/*
 * Static helpers for starting a game. One creates a game against a user id through the game create
 * manager, choosing the create type and game data by board mode. The other opens either the FTUE
 * screen or the friends list and waits for a result.
 */
package com.meldelix.words2.creategame.ui;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.ui.friendslist.W2FriendsListActivity;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

public class CreateGameFragmentHelper {

  /**
   * INVALID only logs a FastModeException and creates nothing. FAST swaps createType for the game
   * center's fast-mode type and passes null game data. Every other mode passes createType with
   * NO_GAME_DATA. A null board mode throws NullPointerException at the switch, and a
   * UserNotFoundException is logged rather than thrown.
   */
  public static void createGameAgainstUser(
      long userId,
      String createBoardLanguageCode,
      GameBoardMode gameBoardMode,
      AppModelCallback<Game> callback,
      GameCreateType createType) {
    try {
      switch (gameBoardMode) {
        case INVALID:
          Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Attempted to create an Invalid game"));
          break;
        case FAST:
          W2ComponentProvider.get()
              .provideGameCreateManager()
              .createGameAgainstUser(
                  userId,
                  Words2Application.getInstance().getGameCenter().getFastModeType(createType),
                  callback,
                  ThreadMode.BackgroundThreadCallbackToUI,
                  GameLanguage.fromLanguageCode(createBoardLanguageCode),
                  null);
          break;
        default:
          W2ComponentProvider.get()
              .provideGameCreateManager()
              .createGameAgainstUser(
                  userId,
                  createType,
                  callback,
                  ThreadMode.BackgroundThreadCallbackToUI,
                  GameLanguage.fromLanguageCode(createBoardLanguageCode),
                  GameData.NO_GAME_DATA);
          break;
      }
    } catch (UserNotFoundException e) {
      WFApplication.getInstance().caughtException(e);
    }

  }

  /**
   * Both branches start the target for a result under actionCode, clear activities above it and
   * use the same slide animation. The FTUE branch sets CREATE_TYPE to 0, copies isQuickCreate into
   * DEFAULT_FAST_MODE, adds OVERRIDE_CREATE_TYPE 17 only for quick create, and always sets FTUE_V3
   * to true.
   */
  public static void onShowFriendsList(Activity activity, boolean isQuickCreate, boolean isFTUEv3, int actionCode) {
    if (isFTUEv3) {
      Intent ftueIntent = new Intent(activity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.FTUE));
      ftueIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      ftueIntent.putExtra("CREATE_TYPE", 0);
      ftueIntent.putExtra("DEFAULT_FAST_MODE", isQuickCreate);
      if (isQuickCreate) {
        ftueIntent.putExtra("OVERRIDE_CREATE_TYPE", 17);
      }
      ftueIntent.putExtra("FTUE_V3", isFTUEv3);
      activity.startActivityForResult(ftueIntent, actionCode);
      activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    } else {
      Intent intent = new Intent(activity, W2FriendsListActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivityForResult(intent, actionCode);
      activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    }
  }
}
