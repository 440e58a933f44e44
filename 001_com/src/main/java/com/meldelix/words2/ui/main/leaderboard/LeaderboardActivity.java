/*
 * Hosts the leaderboard screen: it inflates a layout that holds the LeaderboardFragment, wires the
 * header's back button and, on tablets, listens for APP_DISCONNECTED and measures how wide the
 * area left of the header is. Confirmation-dialog callbacks either close the screen, returning a
 * game id, locale and board mode to the caller through a result Intent, or start a random game
 * through the game-create manager. A game that goes into matchmaking is handed to the smart-match
 * manager, and onRandomGameReady later offers it in a dialog. Any touch that lands left of the
 * measured width closes the screen.
 */
package com.meldelix.words2.ui.main.leaderboard;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.FacebookSdk;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.wwf3.common.olddialogs.NewAlertDialogFragment.INewAlertDialogFragmentListener;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LeaderboardActivity extends Words2UXBaseActivity
    implements EventBus.IEventHandler, INewAlertDialogFragmentListener, LeaderboardFragment.LeaderboardFragmentListener
{
  /**
   * Its measured width is subtracted from the display width to get leftPanelWidth.
   */
  HeaderWithBack tabletHeader;
  LeaderboardFragment leaderboardFragment;

  /**
   * Static, so every instance shares one value. It stays 0 on phones because both writers sit
   * behind tablet checks, so the outside-touch close does not apply there.
   */
  static int leftPanelWidth = 0;

  @Inject
  FacebookManager facebookManager;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    W2ComponentProvider.get().inject(this);

    setContentView(R.layout.activity_leaderboard);

    // The fragment is declared in the layout, so this lookup must come after setContentView.
    leaderboardFragment = (LeaderboardFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragment);

    tabletHeader = (HeaderWithBack)findViewById(R.id.header_leaderboard_tablet);
    tabletHeader.setHeaderTabletLeaderboard();
    // The listener acts only when the clicked view's id is the back button's id; any other id does
    // nothing.
    tabletHeader.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_headerwithback_back) {
          onBackPressed();
        }
      }
    });

    if (Words2Application.getInstance().isTablet()) {
      EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.APP_DISCONNECTED}, this);

      // The header has no width until first layout, so measuring waits for it. For example, a 1280
      // px display and an 800 px header give leftPanelWidth 480.
      tabletHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          leftPanelWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - tabletHeader.getWidth();

          // The listener removes itself, so the width is measured and onEnterFragment runs once;
          // onConfigurationChanged handles later changes.
          UIUtils.removeOnGlobalLayoutListener(tabletHeader.getViewTreeObserver(), this);

          // On tablets the fragment is entered only after measuring; this method does not call it
          // on phones.
          leaderboardFragment.onEnterFragment();
        }
      });
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only Facebook SDK request codes are forwarded; all other results are ignored.
    if (FacebookSdk.isFacebookRequestCode(requestCode)) {
      facebookManager.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Set after super.onBackPressed so the animation applies to the closing transition.
    overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
  }

  @Override
  public void onDestroy() {
    if (Words2Application.getInstance().isTablet()) {
      // Mirrors the tablet-only registration in onCreate.
      EventBus.getInstance().deregisterEvent(Event.Type.APP_DISCONNECTED, this);
    }
    super.onDestroy();
  }

  @Override public Words2UXBaseFragment newFragment() {
    return null;
  }

  @Override
  public void onCustomDialogPositiveButtonClicked(int dialogType, long extraId1, String extraId2) {
    // Without a board mode, CLASSIC is assumed.
    onCustomDialogPositiveButtonClicked(dialogType, extraId1, extraId2, GameBoardMode.CLASSIC);
  }

  @Override
  public void onCustomDialogPositiveButtonClicked(int dialogType, long extraId1, String gamePlayLocale,
      GameBoardMode gameMode) {
    // Types 1 and 52 close the screen and return extraId1 as the game id. Type 68 starts a
    // smart-match random game in the given locale, and other types are ignored.
    switch (dialogType) {
      case 1: {
        finishWithResult(dialogType, extraId1, gamePlayLocale, gameMode);
        break;
      }
      case 52: {
        finishWithResult(dialogType, extraId1, gamePlayLocale, gameMode);
        break;
      }
      case 68: {
        createRandomGame(GameCreateType.LeaderboardSmartMatchButton, gamePlayLocale);
        break;
      }
      default: {
        break;
      }
    }
  }

  public void createRandomGame(final GameCreateType createType, final String languageCode) {
    // At the matchmaking limit no game is created; a type-53 dialog shows a message filled in with
    // the number 3 instead.
    if (W2ComponentProvider.get().provideSmartMatchManager().hasExceededMaxMatchmakingGames()) {
      BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(LeaderboardActivity.this,
          getString(R.string.create_smart_match_max_reached_title),
          null,
          0,
          getString(R.string.create_smart_match_max_reached, 3),
          getString(R.string.common_dialog_ok),
          null);
      showConfirmationDialog(53, 0, dialogData, false);
    } else {
      GameLanguage gameLanguage = GameLanguage.fromLanguageCode(languageCode);
      // An unsupported language code does nothing, with no dialog.
      if (gameLanguage != GameLanguage.UNSUPPORTED) {
        W2ComponentProvider.get().provideGameCreateManager().createRandomGame(new AppModelCallback<Game>() {
          @Override
          public void onComplete(Game response) {
            // A matchmaking game is recorded by id and the screen stays open.
            if (response.isMatchMaking()) {
              W2ComponentProvider.get().provideSmartMatchManager().addGameInMatching(response.getGameId());
            } else {
              // A game that is ready at once closes the screen with type 52, the same result as
              // accepting the ready dialog.
              finishWithResult(52, response.getGameId(), response.getGameLanguage().toLanguageCode(), response.getGameBoardMode());
            }
          }

          @Override
          public void onError(AppModelErrorCode errorCode, String string) {
            // Shows the error text passed to the callback.
            BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(LeaderboardActivity.this,
                getString(R.string.dialog_error),
                null, 0, string, getString(R.string.common_dialog_ok), null);
            showConfirmationDialog(53, 0, dialogData, true);
          }
        }, createType, null, gameLanguage);
      }
    }
  }

  @Override
  public void onRandomGameReady(final long gameId) {
    BasicConfirmationDialogData smartMatchReadyDialog = new BasicConfirmationDialogData(this,
        getString(R.string.create_smart_match),
        null, 0, getString(R.string.create_smart_match_ready), getString(R.string.dialog_play),
        getString(R.string.dialog_later));
    // Type 52 with gameId as extraId1; a positive click sent back as type 52 is handled by
    // finishing with that id.
    showConfirmationDialog(52, gameId, smartMatchReadyDialog, true);
  }

  /**
   * A null mode becomes CLASSIC and a null locale becomes the English code. For example,
   * finishWithResult(52, 7, null, null) returns type 52, id 7, CLASSIC and English.
   */
  final void finishWithResult(int dialogType, long gameId, String gameplayLanguage, GameBoardMode gameMode) {
    Intent resultIntent = new Intent();
    resultIntent.putExtra("CREATE_GAME_CREATE_TYPE_RESULT", dialogType);
    resultIntent.putExtra("CREATE_ID", gameId);

    if (gameMode == null) {
      resultIntent.putExtra("GAME_MODE", GameBoardMode.CLASSIC);
    } else {
      resultIntent.putExtra("GAME_MODE", gameMode);
    }

    if (gameplayLanguage == null) {
      resultIntent.putExtra("GAMEPLAY_LOCALE", GameLanguage.ENGLISH.toLanguageCode());
    } else {
      resultIntent.putExtra("GAMEPLAY_LOCALE", gameplayLanguage);
    }

    setResult(RESULT_OK, resultIntent);
    finish();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Only large tablets recompute; small tablets keep the width measured at first layout.
    if(Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()){
      leftPanelWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - tabletHeader.getWidth();
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // super runs first, so views always get the event; this method returns true only when it
    // closes the screen.
    super.dispatchTouchEvent(event);
    boolean bVal = false;

    // A touch left of the leaderboard panel closes the screen
    if(event.getAction() == MotionEvent.ACTION_DOWN) {
      // Only ACTION_DOWN counts. With leftPanelWidth 480, a press at x=300 closes the screen and a
      // press at x=600 does not.
      if(event.getX() < leftPanelWidth){
        onBackPressed();
        bVal = true;
      }
    }
    return bVal;
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case APP_DISCONNECTED: {
        // Deregistering first means the handler reacts to at most one disconnect before finishing.
        EventBus.getInstance().deregisterEvent(Event.Type.APP_DISCONNECTED, this);
        finish();
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
        break;
      }
    }
  }
}
