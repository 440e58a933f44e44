/*
 * Opens the create-game username search and routes its outcome. execute reads the launching
 * intent's SOURCE extra and logs the dialog as viewed. It then picks one of two dialogs by config.
 * The presenter-based dialog hands the chosen user on to the against-user dialog navigator. The
 * older dialog reports a created game through gameCallback, which either opens the game or shows
 * an error. The three navigator fields are set once in the constructor and read only when
 * callbacks fire.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.localization.domain.LocalizationEvent.Subtype;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter.DialogResultCallback;
import com.meldelix.words2.usernamesearch.ui.UsernameSearchDialogPresenter;
import com.meldelix.words2.ui.main.creategame.UserNameSearchDialog;
import com.meldelix.words2.common.utils.UIUtils;

import javax.inject.Inject;

public class CreateGameSearchUserNameNavigator extends BaseNavigator<Void> {

	@Inject
	public CreateGameSearchUserNameNavigator(Words2UXBaseActivity activity, CreateGameErrorDialogNavigator errorDialogNav, GameNavigator gameNavigator, CreateGameAgainstUserDialogNavigator createGameAgainstUserDialogNavigator) {
		super(activity);
		
		this.errorDialogNavigator = errorDialogNav;
		this.gameNavigator = gameNavigator;
		this.againstUserDialogNavigator = createGameAgainstUserDialogNavigator;
	}	

	@Override
	public void execute(final Void data) {
		final Activity activity = getActivity();
		// Without a live activity, nothing is tracked or shown.
		if (activity != null) {
		
			// The same source string is used for the viewed event and is passed down whichever
			// branch runs. It is null when the intent has no SOURCE extra.
			final String stringExtra = activity.getIntent().getStringExtra("SOURCE");
			Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "viewed", null, stringExtra, null, null);
			
			if (Words2Config.isNewDialogSystemEnabled()) {
				new UsernameSearchDialogPresenter(new DialogResultCallback<User>() {
					@Override
					public void onComplete(final User user) {
						// The presenter's result is wrapped in a runnable handed to
						// UIUtils.runOnUIThread. The against-user navigator therefore runs from
						// that runnable, not directly inside the callback.
						UIUtils.runOnUIThread(new Runnable() {
							@Override
							public void run() {
								// 79 is the tracking dialog type of the create-game-against-user dialog
								final CreateGameAgainstUserDialogData dialogData = CreateGameAgainstUserDialogData.create(user, 79, Subtype.Versus_CreateGame, CreateType.UsernameSearch, stringExtra);
								againstUserDialogNavigator.execute(dialogData);	
							}
						});						
					}
				})
				.show(activity);
				
			} else {
				new UserNameSearchDialog(activity, stringExtra, gameCallback).show();
			}			
		}
	}
		
	/**
	 * Only the older dialog path uses this callback. On success it logs the opponent id and opens
	 * the game by its id. On failure it logs a fail result and wraps the error code and
	 * description for the error dialog navigator.
	 */
	private final AppModelCallback<Game> gameCallback = new AppModelCallback<Game>() {

		@Override
		public void onComplete(Game g) {
			Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "success", null, null,  String.valueOf(g.getOpponentId()));
			gameNavigator.execute(g.getGameId());
		}

		@Override
		public void onError(AppModelErrorCode errorCode, String errorDescription) {
			Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "fail", null, null, null);
			errorDialogNavigator.execute(CreateGameError.create(errorCode, errorDescription));
		}
		
	};
	
	CreateGameErrorDialogNavigator errorDialogNavigator;
	CreateGameAgainstUserDialogNavigator againstUserDialogNavigator;
	GameNavigator gameNavigator;
}
