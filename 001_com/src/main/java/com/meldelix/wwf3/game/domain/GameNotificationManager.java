/*
 * Turns notification payloads into local, inline or rich notifications for games, each with a tap
 * intent, a dismiss intent and analytics events. handleGameNotification is the main entry point.
 * It checks the "alert" extra, normalizes sender_zid and ztrack_key, updates the app badge and
 * folds the action params into a query URL. It then takes the first path that applies: a move
 * notification, a nudge through sendNudgeNotification, or a generic or deep-link notification.
 * generateLocalNotifForSoloModeGame builds a push-like intent for offline games and feeds it back
 * into handleGameNotification. Images come from loadNotificationBitmap, or from
 * generateRichNotification, which retries in English and then falls back to a plain notification.
 */
package com.meldelix.wwf3.game.domain;
import com.meldelix.words2.game.domain.GameCenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.bugsnag.android.Bugsnag;
import com.chartboost.heliumsdk.impl.CommonUtils;
import com.chartboost.heliumsdk.impl.MoveNotificationCallback;
import com.chartboost.heliumsdk.impl.BitmapDownloadOnSubscribe;
import com.google.common.base.Strings;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.alarms.domain.NotificationDismissedBroadcastReceiver;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.words2.base.localstorage.LocalStorage;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.wwf3.deeplink.domain.Words2DeepLinkUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.wwf3.launch.ui.Words2LaunchActivity;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.data.MoveNotFoundException;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNInlineNotificationHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.richnotifications.ui.RichNotificationConfig;
import com.meldelix.wwf3.richnotifications.ui.RichNotificationData;
import com.meldelix.wwf3.richnotifications.ui.RichNotificationView;
import com.meldelix.words2.richnotifications.ui.YourTurnRichNotifView;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Provided as a single instance, and every field is filled by the constructor. The methods read
 * these collaborators but keep no per-notification data in fields, so state for one notification
 * lives only in locals and callbacks.
 */
@Singleton
public class GameNotificationManager 
{
	/**
	 * Title used whenever a payload has no "title" extra. It is read from string resources once,
	 * at construction.
	 */
	public final String defaultTitle;

	public ActivityManager activityManager;
	public Words2Application application;
	public final ExceptionLogger exceptionLogger;
	public NotificationManager notificationManager;
	public LocalStorage localStorage;
	public GameRepository gameRepository;
	/**
	 * Resolved only on the first get(), which happens in getGameStatusText and only for games that
	 * are not over.
	 */
	public Lazy<GameCenter> gameCenter;
	public MoveRepository moveRepository;
	public RichNotificationConfig richNotificationConfig;

	public Words2ZTrackHelper zTrackHelper;
	public ImageLoaderManager imageLoaderManager;
	public final AppIconBadgeManager appIconBadgeManager;
	public ZTrackManager zTrackManager;
	public final ActivityLifecycleListener lifecycleListener;
	public RNSettingsManager rnSettingsManager;
	public ReactNativeEOSConfig reactNativeEOSConfig;
	public final Words2UserCenter userCenter;
    /**
     * Same object as application. generateRichNotification uses it to look up layout and view
     * identifiers by name.
     */
    public Context context;

    @Inject
    public GameNotificationManager(final ActivityManager activityManager,
                                      final Words2Application words2Application,
                                      final LocalStorage localStorage,
                                      final Words2ZTrackHelper zTrackHelper,
                                      final Words2UserCenter userCenter,
                                      final ExceptionLogger exceptionLogger,
                                      final RichNotificationConfig richNotificationConfig,
                                      final ImageLoaderManager imageLoaderManager,
                                      final AppIconBadgeManager appIconBadgeManager,
                                      final ZTrackManager zTrackManager,
                                      final NotificationManager notificationManager,
                                      final Lazy<GameCenter> gameCenter,
                                      final GameRepository gameRepository,
                                      final MoveRepository moveRepository,
                                      final ActivityLifecycleListener lifecycleListener,
                                      final ReactNativeEOSConfig reactNativeEOSConfig,
                                      final RNSettingsManager rnSettingsManager,
                                      final RNHelper rnHelper)
	{
	    this.activityManager = activityManager;
        this.application = words2Application;
        this.localStorage = localStorage;
		this.zTrackHelper = zTrackHelper;
		this.context = words2Application;
		this.userCenter = userCenter;
		this.exceptionLogger = exceptionLogger;
		this.richNotificationConfig = richNotificationConfig;
		this.imageLoaderManager = imageLoaderManager;
		this.appIconBadgeManager = appIconBadgeManager;
		this.zTrackManager = zTrackManager;
		this.notificationManager = notificationManager;
		this.gameCenter = gameCenter;
		this.gameRepository = gameRepository;
		this.moveRepository = moveRepository;
		this.lifecycleListener = lifecycleListener;
		this.defaultTitle = words2Application.getString(R.string.notification_title);
		this.reactNativeEOSConfig = reactNativeEOSConfig;
		this.rnSettingsManager = rnSettingsManager;
	}

	/**
	 * Reads "word_points" and "word_played" from the move JSON; optInt gives 0 and optString gives
	 * an empty string when a key is missing. It builds rich notification data using the background
	 * and layout that the config returns for id 1, then hands the data to YourTurnRichNotifView,
	 * which reports back through the listener. The method is static, so the manager must be passed
	 * in explicitly.
	 */
	public static void setupRichNotification(GameNotificationManager manager, JSONObject bundle, Bitmap smallIconBitmap, String contentText, RichNotificationView.SetupRichNotifListener msetupRichNotifListener) {
		HashMap<String, Object> extendedProperties = new HashMap<>();
		extendedProperties.put("SCORE_DISPLAYED_KEY", bundle.optInt("word_points"));
		extendedProperties.put("WORD_DISPLAYED_KEY", bundle.optString("word_played"));

		RichNotificationData richNotif = RichNotificationData
				.builder()
				.setContentText(contentText)
				.setBackgroundUrl(manager.richNotificationConfig.getBackgroundImgUrl(1))
				.setLayoutType(manager.richNotificationConfig.getLayoutTypeById(1))
				.setSmallIcon(smallIconBitmap)
				.setExtendedProperties(extendedProperties)
				.build();
		new YourTurnRichNotifView().setupView(manager.application, richNotif, msetupRichNotifListener);
	}

	/**
	 * Returns a localized status sentence, or null. It returns null for an out-of-sync game, for a
	 * finished game whose display-state ordinal is not one of the handled cases, and for an
	 * ongoing game whose game manager cannot be constructed. generateLocalNotifForSoloModeGame
	 * replaces that null with a generic move text.
	 */
	public final String getGameStatusText(final Game game)
	{
		if (game.isGameOutOfSync())
		{
			return null;
		}

		// The name stored on the game is the default. It is replaced by the locally stored user's
		// short display name when that user exists; a failed lookup keeps the stored name.
		String opponentDisplayName = game.getOpponentName();
		// opponent id 4 keeps the name stored on the game
		if (game.getOpponentId() != 4L)
		{
			try
			{
				opponentDisplayName = localStorage.getUser(game.getOpponentId()).getShortDisplayName();
			}
			catch(UserNotFoundException e){}
		}

		String gameStatusLabel = null;
		Context context = this.application;

		if (game.isGameOver())
		{
			if (game.isDeclinedByOpponent())
			{
				gameStatusLabel = context.getString(R.string.game_status_invite_declined_opponent);

			}
			else if (game.isDeclinedByYou())
			{
				gameStatusLabel = context.getString(R.string.game_status_invite_declined_user);

			}
			else
			{
				// The switch uses enum ordinals, not constants, so reordering GameDisplayState
				// changes which label each state gets. Any ordinal not listed leaves the label
				// null.
				switch (game.getGameDisplayState().ordinal())
				{
					case 4:
					case 11:
						gameStatusLabel = context.getString(R.string.game_status_won_user);

						break;
					case 5:
					case 10:
						gameStatusLabel = context.getString(R.string.game_status_won_opponent);

						break;
					case 7:
						gameStatusLabel = context.getString(R.string.game_status_draw);

						break;
				}
			}
		}
		else
		{
			// Stays null when the game id is unknown, which makes the method return null for a
			// game that is not over.
			IGameManager gameManager = null;
			try
			{
                gameManager = this.gameCenter.get().constructGameManager(game.getGameId());
			}
			catch (GameNotFoundException ignored)
			{
			}

			if (gameManager != null)
			{
				if (gameManager.isYourTurn())
				{
					// A move count of exactly 1 selects the first-move wording; any other count on
					// the user's turn gets the regular move wording.
					if (gameManager.getMoveCount() == 1)
					{
						gameStatusLabel = context.getString(R.string.game_status_first_move_user, opponentDisplayName);
					}
					else
					{
						gameStatusLabel = context.getString(R.string.game_status_move_user, opponentDisplayName);
					}
				}
				else
				{
					gameStatusLabel = context.getString(R.string.game_status_move_opponent, opponentDisplayName);
				}
			}
		}
		return gameStatusLabel;
	}

	/**
	 * Builds an ACTION_VIEW intent for the deep-link URI and returns it if an installed activity
	 * can handle it. Otherwise it returns a second intent for playStoreUri with the same four
	 * extras. requireNonNull throws NullPointerException for a null store URI; the deep-link
	 * branch of handleGameNotification catches that and switches to buildFallbackIntent.
	 */
	public final Intent buildViewIntent(String ztrackKey,
								   String uri,
								   String playStoreUri,
								   long senderZid)
			throws NullPointerException {
		//try opening URI using the installed application
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.putExtra("FROM_NOTIFICATION", true);
		intent.putExtra("FROM_MISC_NOTIFICATION", true);
		intent.putExtra("ztrack_key", ztrackKey);
		intent.putExtra("sender_zid", senderZid);
		intent.setData(Uri.parse(uri));
		// resolveActivity returns null when no installed activity handles the URI, so only then is
		// the store URI used.
		if (intent.resolveActivity(application.getPackageManager()) != null) {
			return intent;
		}

		//if the application is not installed try opening the URI from the play store
		Objects.requireNonNull(playStoreUri, "play store URI is null");
		intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUri));
		intent.putExtra("FROM_NOTIFICATION", true);
		intent.putExtra("FROM_MISC_NOTIFICATION", true);
		intent.putExtra("ztrack_key", ztrackKey);
		intent.putExtra("sender_zid", senderZid);

		return intent;
	}

	/**
	 * Acts only when the game display state is MOVE_USER, the opponent id is not 4 and the game is
	 * not over. It returns true as soon as the display path has been started, before any bitmap
	 * finishes loading. It returns false when the conditions fail or the opponent user is missing.
	 * GameNotFoundException from the repository propagates to the caller.
	 */
	public boolean sendNudgeNotification(long gameId, Intent notificationIntent, String message) throws GameNotFoundException
	{
		boolean notificationShown = false;

		Game game = this.gameRepository.getGame(gameId);
		if (game.getGameDisplayState() == GameDisplayState.MOVE_USER &&
			game.getOpponentId() != 4L &&
			!game.isGameOver())
		{
			// The "sent" count is recorded before the opponent lookup, so it is still counted if
			// that lookup then throws UserNotFoundException.
			zTrackManager.ztCount(
					"notification_android",
					"nudge",
					"sent",
					ApplicationUtils.getConnectionType(this.application),
					ApplicationUtils.getVersionName(this.application),
					null, null);

			try
			{
				Intent nudgeIntent = buildNudgeIntent(game, notificationIntent);
				Intent dismissIntent = onCreateIntentForDismissNotification(game.getGameId(), notificationIntent);
				User opponent = this.userCenter.getUser(game.getOpponentId());
				String opponentName = opponent.getShortDisplayName();
				String title = application.getString(R.string.nudge_notification_title);
				// A non-empty caller message is used as the body as it is; a null or empty one is
				// replaced by the localized nudge text built around the opponent's name.
				final String body = Strings.isNullOrEmpty(message)
						? application.getString(R.string.nudge_notification_message, opponentName)
						: message;

				// When the intent has extras, the "profile_image" extra wins and the opponent's
				// picture is the default if that key is absent. Without extras, the opponent's
				// picture is used directly.
				String imageURL = notificationIntent.getExtras() != null ?
						notificationIntent.getExtras().getString("profile_image", opponent.getProfilePictureURL()):
						opponent.getProfilePictureURL();

				// The React Native inline notification is used only when both flags allow it, and
				// it shows no bitmap. Otherwise the bitmap is loaded first, and the callbacks
				// choose between an inline and a system notification.
				if(Words2InlineNotification.canShowInlineNotif() && this.reactNativeEOSConfig.isInlineNotifsEnabled()){
					RNInlineNotificationHelper.showRNGameInlineNotif(body, gameId, game.getOpponentId(), false);
				} else{
					// Sound is null when notification sound is disabled. Otherwise one of two
					// sound resources is chosen, depending on whether the app is open.
					Uri notificationSound = this.rnSettingsManager.isNotificationSoundEnabled() 
								? Words2UXBaseActivity.isAppOpen() ? Uri.parse(Utils.getResourcePathPrefix() + "2131820554") : Uri.parse(Utils.getResourcePathPrefix() + "2131820553")
								: null;
					loadNotificationBitmap(imageURL, new GameCenter.LoadBitmapCallback()
					{
						@Override
						public void onFailure() {
							// canShowInlineNotif is checked again here because the bitmap arrives
							// asynchronously, so the choice follows the app state at load time.
							if (Words2InlineNotification.canShowInlineNotif()) {
								Words2InlineNotification inlineNotification = Words2InlineNotification.makeInlineNotif(
										Words2Application.getInstance().getCurrentActivity(),
										opponent, null, title, body, null, nudgeIntent, notificationSound);
								inlineNotification.show();
							} else {
								// The game id is cast to int, which keeps its low 32 bits, and
								// serves as the notification id. A later nudge for the same game
								// therefore posts under the same id.
								notificationManager.postLocalNotification(application, (int) game.getGameId(), R.drawable.notification_icon, (Bitmap) null,
										title, body, nudgeIntent, dismissIntent, rnSettingsManager.isVibrationEnabled(), notificationSound, true, 0);
							}
						}

						@Override
						public void onSuccess(Bitmap largeIcon)
						{
							if (Words2InlineNotification.canShowInlineNotif()) {
								Words2InlineNotification inlineNotification = Words2InlineNotification.makeInlineNotif(
										Words2Application.getInstance().getCurrentActivity(),
										opponent, largeIcon, title, body, null, nudgeIntent, notificationSound);
								inlineNotification.show();
							} else {
								notificationManager.postLocalNotification(application, (int) game.getGameId(), R.drawable.notification_icon, largeIcon,
										title, body, nudgeIntent, dismissIntent, rnSettingsManager.isVibrationEnabled(), notificationSound, true, 0);
							}
						}
					});
				}
				// Set once the synchronous part has finished, whatever the asynchronous bitmap
				// load later does.
				notificationShown = true;
			}
			catch (UserNotFoundException e)
			{
				Log.e("GameNotificationManager", "Error", e);
			}
		}

		return notificationShown;
	}

	/**
	 * Builds a collapsed and an expanded image URL from the rich-notification base URL, the image
	 * key repeated around a "/" separator, a "_collapsed_" or "_expanded_" suffix, the language
	 * code and ".png". It downloads both images and posts a notification with custom RemoteViews.
	 * On failure it retries in English, and if that also fails it posts a plain text notification.
	 */
	public final void generateRichNotification(final String title,
										  final String body,
										  final int notificationId,
										  final Uri notificationSound,
										  final @NonNull String richImageKey,
										  final String collapsedLayoutName,
										  final String expandedLayoutName,
										  final @NonNull String langCode,
										  final @NonNull Intent notificationIntent) {
		String richNotifBaseURL = Config.getRichNotifBaseURL();
		final String collapsedUrl = CommonUtils.appendTwoStringsToString(CommonUtils.concatFive(richNotifBaseURL, richImageKey, "/", richImageKey, "_collapsed_"), langCode, ".png");
		final String expandedUrl = CommonUtils.appendTwoStringsToString(CommonUtils.concatFive(richNotifBaseURL, richImageKey, "/", richImageKey, "_expanded_"), langCode, ".png");

		// concat subscribes to the second download only after the first completes, so the
		// collapsed bitmap arrives first and the expanded one second. The index-based reads below
		// depend on that order and on each download emitting one bitmap. Downloads run on the io
		// scheduler; the observer runs on the main thread.
		Observable.concat(
				Observable.create(new BitmapDownloadOnSubscribe(collapsedUrl)),
				Observable.create(new BitmapDownloadOnSubscribe(expandedUrl))
		)
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(new Observer<Bitmap>() {
			// Belongs to this one subscription, so concurrent calls do not share collected
			// bitmaps.
			public ArrayList<Bitmap> bitmaps = new ArrayList<>();
			@Override
			public void onCompleted() {

				//Let's create the custom notification layout
				Bitmap collapsedBitmap = bitmaps.get(0);
				// getIdentifier returns 0 when no resource matches, so a 0 here means the named
				// layout or its "<name>_image" view was not found.
				int collapsedLayoutId = 0;
				int collapsedImageId = 0;
				int collapsedIconId = 0;
				if (!TextUtils.isEmpty(collapsedLayoutName)) {
					collapsedLayoutId = context.getResources().getIdentifier(collapsedLayoutName, "layout", context.getPackageName());
					collapsedImageId = context.getResources().getIdentifier(CommonUtils.appendTwoStringsToString(new StringBuilder(), collapsedLayoutName, "_image"), "id", context.getPackageName());
				}
				// If either id is missing, both are replaced by the built-in notification layout.
				// Only this fallback sets an icon id, so the app icon is drawn only in the default
				// collapsed layout.
				if (collapsedLayoutId == 0 || collapsedImageId == 0) {
					Log.e("GameNotificationManager", "Could not load the collapsed layout = " + collapsedLayoutName);
					collapsedLayoutId = R.layout.notification;
					collapsedImageId = R.id.notification_image;
					collapsedIconId = R.id.notification_icon;
				}

				RemoteViews collapsedView = new RemoteViews(context.getPackageName(), collapsedLayoutId);
				collapsedView.setImageViewBitmap(collapsedImageId, collapsedBitmap);
				if(collapsedIconId != 0){
					collapsedView.setImageViewResource(collapsedIconId, context.getResources().getIdentifier("icon", "drawable", context.getPackageName()));
				}

				Bitmap expandedBitmap = bitmaps.get(1);
				int expandedLayoutId = 0;
				int expandedImageId = 0;
				if (!TextUtils.isEmpty(expandedLayoutName)) {
					expandedLayoutId = context.getResources().getIdentifier(expandedLayoutName, "layout", context.getPackageName());
					expandedImageId = context.getResources().getIdentifier(CommonUtils.appendTwoStringsToString(new StringBuilder(), expandedLayoutName, "_image"), "id", context.getPackageName());
				}
				if (expandedLayoutId == 0 || expandedImageId == 0) {
					Log.e("GameNotificationManager", "Could not load the expanded layout = " + expandedLayoutName);

					// Integer division picks the fallback layout. For example, 1024x512 gives 2
					// and selects the 200 variant, 1500x512 gives 2 (2.93 truncated) and also
					// selects it, and 1000x600 gives 1 and selects the 100 variant.
					int ratio = expandedBitmap.getWidth() / expandedBitmap.getHeight();
					if(ratio == 2){
						expandedLayoutId = R.layout.notification_expanded_200;
						expandedImageId = R.id.notification_expanded_image_200;
					}
					else{
						expandedLayoutId = R.layout.notification_expanded_100;
						expandedImageId = R.id.notification_expanded_image_100;
					}
				}

				RemoteViews expandedView = new RemoteViews(context.getPackageName(), expandedLayoutId);
				expandedView.setImageViewBitmap(expandedImageId, expandedBitmap);

				// Posts under the caller's notificationId, using both custom views and the
				// caller's tap intent.
				notificationManager.postLocalNotification(application, notificationId, R.drawable.notification_icon, notificationIntent,
						null, rnSettingsManager.isVibrationEnabled(), notificationSound, true, 0, collapsedView, expandedView);
			}

			@Override
			public void onError(Throwable e) {
				// Any language other than "en" gets exactly one retry, which reruns the whole
				// method with "en" and downloads both images again. When "en" itself fails, the
				// error is reported and a text-only notification is posted with the same id,
				// title, body and intent.
				if(!TextUtils.equals(langCode, "en")){
					//we failed the download with a language that was not English so let's retry
					//with the English bitmaps
					generateRichNotification(title, body, notificationId, notificationSound,
							richImageKey, collapsedLayoutName, expandedLayoutName, "en", notificationIntent);
				}else{
					exceptionLogger.caughtException("GameNotificationManager", e);
					Bugsnag.notify(e);
					Log.w("GameNotificationManager", "Could not load rich notif assets, generating a plain notification");
					notificationManager.postLocalNotification(application, notificationId, R.drawable.notification_icon,
							title, body, notificationIntent, rnSettingsManager.isVibrationEnabled(), notificationSound, true);
				}
			}

			@Override
			public void onNext(Bitmap bitmap) {
				// Gathers the emitted bitmaps in arrival order for onCompleted.
				bitmaps.add(bitmap);
			}
		});
	}

	/**
	 * Opens fullUrl with ACTION_VIEW and copies every extra of the incoming notification intent,
	 * then overwrites the source and tracking extras. The "sendkey" extra is added only when a
	 * message key is present. NEW_TASK is needed because the intent is started from a notification
	 * outside an activity; CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target
	 * activity.
	 */
	public final Intent buildFallbackIntent(Intent notificationIntent,
									   String mercuryMessageKey,
									   String ztrackKey,
									   String fullUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(notificationIntent.getExtras());
        intent.putExtra("FROM_NOTIFICATION", true);
        intent.putExtra("FROM_MISC_NOTIFICATION", true);
        intent.putExtra("ztrack_key", ztrackKey);
        if (!TextUtils.isEmpty(mercuryMessageKey)) {
            intent.putExtra("sendkey", mercuryMessageKey);
        }
        return intent;
    }

    /**
     * Opens the game list for this game and carries over "ztrack_key" and "sender_zid" (0 when
     * absent) from the incoming intent. Building the intent also pushes a "received" tracking
     * event, so every call records one, even if nothing is shown afterwards.
     */
    public final Intent buildNudgeIntent(Game game, @NonNull Intent notificationIntent) {
        String ztrackKey = notificationIntent.getStringExtra("ztrack_key");
		long senderZid = notificationIntent.getLongExtra("sender_zid", 0);

        long gameId = game.getGameId();
        Intent nudgeIntent = new Intent(application, this.activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        nudgeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        nudgeIntent.putExtra("GAME_ID", gameId);
        nudgeIntent.putExtra("FROM_NOTIFICATION", true);
        nudgeIntent.putExtra("FROM_NUDGE", true);
        nudgeIntent.putExtra("ztrack_key", ztrackKey);
		nudgeIntent.putExtra("sender_zid", senderZid);

        this.zTrackHelper.pushNotificationMessageClicked(
        		null,
				ztrackKey,
				null,
				String.valueOf(gameId),
				null,
				null,
				"received",
				Words2UXBaseActivity.isAppOpen() ? "app_open" : "app_closed",
				null, senderZid);
        return nudgeIntent;
    }

    /**
     * Acts only for offline games where it is the user's turn. It builds a bundle shaped like a
     * push payload (alert, collapse_key, isLocalMove, ztrack_key, action_params and, when
     * possible, move) and passes it to handleGameNotification. A missing game or move ends the
     * method without a notification.
     */
    public void generateLocalNotifForSoloModeGame(long gameId)
	{
		try
		{
			Game game = this.gameRepository.getGame(gameId);

			if (game.isOfflineGame() && game.isYourTurn())
			{
				Intent intent = new Intent();
				Bundle bundle = new Bundle();

				String alertText = null;

				if (game.isGameOver())
				{
					alertText = this.application.getString(R.string.game_notification_game_over);
				}
				else
				{
					// getGameStatusText can return null, for example for an out-of-sync game, and
					// then the generic "your move" text is used.
					alertText = getGameStatusText(game);

					if (alertText == null)
					{
						alertText = this.application.getString(R.string.game_notification_move_user);
					}
				}

				bundle.putString("alert", alertText);
				bundle.putString("collapse_key", "move");
				// isLocalMove true stops handleGameNotification from starting a sync refresh for
				// this move.
				bundle.putBoolean("isLocalMove", true);
				bundle.putString("ztrack_key", "your_turn");

				// build action params
				try
				{
					JSONObject actionParams = new JSONObject();
					// handleGameNotification reads "game_id" back from this JSON to pick the game.
					// A JSON failure leaves out action_params, and the notification then takes the
					// generic path.
					actionParams.put("launch_action", Words2LaunchActivity.LaunchAction.ShowGame.getValue());
					actionParams.put("game_id", gameId);

					bundle.putString("action_params", actionParams.toString());
				}
				catch (JSONException ignored)
				{
				}

				Move lastMove = this.moveRepository.getLastMove(gameId);

				// When no "move" extra gets added (no last move, no words, or bad points),
				// handleGameNotification skips its move path. Because "your_turn" does not contain
				// "nudge", the notification then falls through to the generic path.
				if (lastMove != null)
				{
					String words = (String) lastMove.getCustomProperties().get("words");

					// Add move object from the words on the move if there are any
					if (!TextUtils.isEmpty(words))
					{
						JSONObject moveObject = new JSONObject();

						try
						{
							// Points are stored as a string property; for example "12" becomes 12.
							// A non-numeric value is caught, and the move extra is left out.
							int moveScore = Integer.parseInt((String) lastMove.getCustomProperties().get("points"));

							moveObject.put("word_played", words);
							moveObject.put("word_points", moveScore);

							bundle.putString("move", moveObject.toString());
						}
						catch (JSONException | NumberFormatException e)
						{
						}
					}
				}

				intent.putExtras(bundle);

				this.handleGameNotification(intent);
			}
		}
		catch (GameNotFoundException | MoveNotFoundException ignored)
		{

		}
	}

	/**
	 * Drops the intent when it or its extras are missing, or when "alert" is empty. It normalizes
	 * sender_zid and ztrack_key on the intent itself, because the intent builders read them back
	 * from there. Routing then tries the move path, then the nudge path, then the generic or
	 * deep-link path, and each path returns once it handles the notification.
	 */
	public void handleGameNotification(Intent notificationIntent)
	{
		if (notificationIntent == null) {
			return;
		}
		Bundle bundle = notificationIntent.getExtras();
		if (bundle == null) {
			return;
		}

		String alertString = bundle.getString("alert");

		if (TextUtils.isEmpty(alertString))
		{
			return;
		}

		String uri = bundle.getString("url");
		String ztrackKey = bundle.getString("ztrack_key");
		// Push payloads carry sender_zid as a string; a non-numeric value becomes 0. It is written
		// back as a long so that later getLongExtra calls see it.
		String senderZidString = bundle.getString("sender_zid", "0");
		long senderZid;
		try{
			senderZid = Long.parseLong(senderZidString);
		}catch (NumberFormatException e){
			Log.e("GameNotificationManager", "Could not parse sender_zid = " + senderZidString);
			senderZid = 0;
		}
		notificationIntent.putExtra("sender_zid", senderZid);

		// Fast-mode notifications are dropped entirely unless the user opted into them.
		if (TextUtils.equals(ztrackKey, "fast_mode_game")) {
			//If "fast_mode_game" then check if user is opted in to see notifications shared with fast mode.
			// If not, return
			if (!rnSettingsManager.optedIntoFastPlayNotifs()) {
				return;
			}
		}

		// A numeric badge sets the app icon badge count. A bad value is reported, and processing
		// continues.
		String badgeString = bundle.getString("badge");
		if (!TextUtils.isEmpty(badgeString))
		{
			try
			{
				int badgeNumber = Integer.parseInt(badgeString);
				this.appIconBadgeManager.setCurrentBadgeCount(badgeNumber);
			}
			catch (NumberFormatException e)
			{
				this.exceptionLogger.caughtException(e);
			}
		}

		String baseUrl;

		if (uri != null)
		{
			baseUrl = (uri.contains("?")) ? uri + "&" : uri + "?";
		}
		else
		{
            baseUrl = this.application.getString(R.string.application_data_scheme) + "://" + this.application.getString(R.string.application_data_host) + "?";
		}

		StringBuilder params = new StringBuilder();
		JSONObject actionParams = null;

		// Payloads with this key carry action params flattened into separate
		// "action_params.<name>" extras. substring(14) strips that 14-character prefix; for
		// example, "action_params.game_id" becomes "game_id". The flattened extras are removed,
		// and the rebuilt JSON is stored as one "action_params" extra, the same shape other
		// payloads use.
		if (bundle.containsKey("adm_message_md5"))
		{
			// convert bundle to json
			actionParams = new JSONObject();

			for (String key : bundle.keySet())
			{
				if (key.startsWith("action_params."))
				{
					String paramName = key.substring(14);

					try
					{
						actionParams.put(paramName, bundle.get(key));
						notificationIntent.removeExtra(key);
					}
					catch (JSONException ignored)
					{
					}
				}
			}

			notificationIntent.putExtra("action_params", actionParams.toString());
		}
		else
		{
			String actionParamsString = bundle.getString("action_params");

			try
			{
				if (actionParamsString != null)
				{
					actionParams = new JSONObject(actionParamsString);
				}
			}
			catch (JSONException e)
			{
				// Malformed action_params JSON drops the whole notification without showing
				// anything.
				return;
			}
		}

		// Each action param becomes key=value in the query, with "launch_action" renamed to
		// "launchAction". For example, {"launch_action":"x","game_id":5} gives
		// "launchAction=x&game_id=5", in the order the JSON iterator returns the keys.
		if (actionParams != null)
		{
			Iterator<String> keys = actionParams.keys();

			while (keys.hasNext())
			{
				Object keyObject = keys.next();

				if (keyObject instanceof String)
				{
					String key = (String) keyObject;
					Object valueObject = actionParams.opt(key);

					String value = valueObject.toString();

					if (value == null)
					{
						continue;
					}

					if ("launch_action".equals(keyObject))
					{
						key = "launchAction";
					}

					CommonUtils.appendStringCharString(params, key, '=', value);
				}

				if (keys.hasNext())
				{
					params.append('&');
				}
			}
		}

		// From here, uri holds the full URL. It feeds buildFallbackIntent, and its hash becomes
		// the notification id in the generic path.
		uri = baseUrl + params;

		// A Mercury send key overrides any tracking key, and a still-empty key becomes "unknown".
		// The result is written back so that intents built later carry it.
		if (!TextUtils.isEmpty(bundle.getString("sendkey")))
		{
			ztrackKey = "messaging_service";
		}

		if (TextUtils.isEmpty(ztrackKey))
		{
			ztrackKey = "unknown";
		}

		notificationIntent.putExtra("ztrack_key", ztrackKey);

		boolean handled = false;

		if (actionParams != null)
		{
			Bundle bundleFromIntent = notificationIntent.getExtras();

			long gameId = actionParams.optLong("game_id");
			boolean moveIsLocal = bundleFromIntent.getBoolean("isLocalMove", false);

			// The move path runs only when action params exist and the intent carries a "move"
			// extra.
			if (bundleFromIntent.containsKey("move"))
			{
				// a local move does not start a sync poll
				if (!moveIsLocal && (!this.lifecycleListener.isBackground() || !this.gameRepository.hasGame(gameId)))
				{
					Intent serviceIntent = new Intent(this.application.getApplicationContext(), SyncService.class);
					SyncService.SyncServicePollType pollType = SyncService.SyncServicePollType.C2dm;

					serviceIntent.putExtra("PollType", "C2dm");
					serviceIntent.putExtras(bundleFromIntent);
					try
					{
						W2ComponentProvider.get().provideGameSyncManager().refreshState(pollType, serviceIntent, "notif");
					} catch (UserNotFoundException e)
					{
					}
				}

				String trackingValue = notificationIntent.getStringExtra("ztrack_key");
				long senderZidForMoveIntent = notificationIntent.getLongExtra("sender_zid", 0);
				// Tap target for the move notification: the game list opened on this game, stamped
				// with the current time.
				Intent moveIntent = new Intent(application, this.activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
				moveIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                moveIntent.putExtra("GAME_ID", gameId);
                moveIntent.putExtra("FROM_MOVE_NOTIFICATION", true);
                moveIntent.putExtra("FROM_NOTIFICATION", true);
                moveIntent.putExtra("ztrack_key", trackingValue);
				moveIntent.putExtra("ztrack_notif_time", System.currentTimeMillis());
                moveIntent.putExtra("sender_zid", senderZidForMoveIntent);

                try
                {
                    // One move or none is tracked as "invite" and more as "move"; for example, 1
                    // gives "invite" and 3 gives "move". GameNotFoundException skips this tracking
                    // event only.
                    int moves = this.moveRepository.getMoves(gameId).size();
                    String actionTaken = (moves <= 1) ? "invite" : "move";
					this.zTrackHelper.pushNotificationMessageClicked(
							null,
							trackingValue,
							actionTaken,
							String.valueOf(gameId),
							null,
							null,
							"received",
							Words2UXBaseActivity.isAppOpen() ? "app_open" : "app_closed",
							null, senderZidForMoveIntent);
                }
				catch (GameNotFoundException e)
                {
                }

				Intent dismissIntent = onCreateIntentForDismissNotification(gameId, notificationIntent);
				Bundle data = notificationIntent.getExtras();
				// "alert" becomes the notification body text; the displayed title comes from
				// "title" or defaultTitle.
				String title = data.getString("alert");
				String notificationTitle = data.getString("title", this.defaultTitle);

				// Stays null when the game or opponent is unknown. The inline path then shows
				// nothing, and the bitmap callback receives a null opponent.
				User opponent = null;
				try
				{
					Game game = this.gameRepository.getGame(gameId);
					opponent = this.userCenter.getUser(game.getOpponentId());
				}
				catch (GameNotFoundException | UserNotFoundException ignored)
				{
				}

				// The "profile_image" extra is preferred and "image" is the fallback. An empty
				// result makes loadNotificationBitmap fail at once, so the callback posts without
				// an image.
				String imageURL = data.getString("profile_image");
				if (TextUtils.isEmpty(imageURL))
				{
					imageURL = data.getString("image");
				}

				Uri soundURI = this.rnSettingsManager.isNotificationSoundEnabled() ? Uri.parse(Utils.getResourcePathPrefix() + "2131820556") : null;
				boolean hasRichNotifContent = false;
				JSONObject moveObject = null;

				String moveString = data.getString("move");

				if (!TextUtils.isEmpty(moveString))
				{
					try
					{
						moveObject = new JSONObject(moveString);
						// Rich content requires rich notifications to be enabled and a non-null,
						// non-empty "word_played". Malformed move JSON is logged and leaves
						// moveObject null and rich content off.
						hasRichNotifContent = this.richNotificationConfig.isRichNotificationsEnabled() ? !moveObject.isNull("word_played")
								&& !TextUtils.isEmpty(moveObject.optString("word_played")) : false;
					}
					catch (JSONException e)
					{
						this.exceptionLogger.caughtException("GameNotificationManager", e);
					}
				}

				if(Words2InlineNotification.canShowInlineNotif() && this.reactNativeEOSConfig.isInlineNotifsEnabled()){
					if (opponent != null) {
						RNInlineNotificationHelper.showRNGameInlineNotif(title, gameId, opponent.serverId(), false);
					}
				} else {
					// MoveNotificationCallback gets everything built above, so the bitmap result
					// decides the final form of the notification.
					this.loadNotificationBitmap(imageURL, new MoveNotificationCallback(GameNotificationManager.this, opponent, title,
							moveIntent, soundURI, gameId, hasRichNotifContent, moveObject, notificationTitle, dismissIntent));
				}
				// The "sent" count is recorded on both display branches, including the inline
				// branch when no opponent was found.
				this.zTrackManager.ztCount(
						"notification_android",
						"game",
						"sent",
						ApplicationUtils.getConnectionType(this.application),
						ApplicationUtils.getVersionName(this.application),
						null, null);

				handled = true;
			}

			if (handled)
			{
				return;
			}
		}

		// Nudges need a tracking key containing "nudge", a ShowGame launch action and a positive
		// game id. handled becomes true whenever sendNudgeNotification returns, whatever boolean
		// it returns. A missing game is reported, and processing falls through to the generic
		// path.
		if (actionParams != null && !TextUtils.isEmpty(ztrackKey) && ztrackKey.contains("nudge"))
		{
			String launchAction = actionParams.optString("launch_action");
			long gameId = actionParams.optLong("game_id");

			if (Words2LaunchActivity.LaunchAction.ShowGame.getValue().equals(launchAction) && gameId > 0)
			{
				try
				{
					this.sendNudgeNotification(gameId, notificationIntent, alertString);
					handled = true;
				}
				catch (GameNotFoundException e)
				{
					this.exceptionLogger.caughtException(e);
				}
			}

			if (handled)
			{
				return;
			}
		}

		String mercuryMessageKey = bundle.getString("sendkey");

		// A deep link that arrives while the app is open is tracked as "suppressed" and is never
		// shown.
		boolean isDeepLink = Words2DeepLinkUtils.isDeepLinkCategory(ztrackKey);
		boolean isDeepLinkSuppressed = isDeepLink && Words2UXBaseActivity.isAppOpen();

		this.zTrackHelper.pushNotificationMessageClicked(
				mercuryMessageKey,
				ztrackKey,
				null,
				null,
				null,
				null,
				isDeepLinkSuppressed ? "suppressed" : "received",
				Words2UXBaseActivity.isAppOpen() ? "app_open" : "app_closed",
				null, senderZid);

		// return now without ever displaying the notification
		if (isDeepLinkSuppressed)
		{
			return;
		}

		Intent intent;

		if (isDeepLink)
		{
			try
			{
				// "a" is required, and getString throws JSONException when it is absent; "u" is
				// optional. With no action params at all, the call throws NullPointerException,
				// and both exceptions lead to the fallback intent on the full URL.
				intent = buildViewIntent(ztrackKey,
						actionParams.getString("a"),
						actionParams.optString("u"),
						senderZid);
			}
			catch (JSONException | NullPointerException e)
			{
				this.exceptionLogger.caughtException(e);
				intent = this.buildFallbackIntent(notificationIntent, mercuryMessageKey, ztrackKey, uri);
			}

		}
		else
		{
			// Matches "welcome_wagon" exactly and the "lapser_wagon" and "currle_wagon" prefixes.
			// These open the game list with every original extra; other keys open the full URL.
			boolean isMiscNotification = (!TextUtils.isEmpty(ztrackKey)
					&& (ztrackKey.equals("welcome_wagon") || ztrackKey.startsWith("lapser_wagon") || ztrackKey.startsWith("currle_wagon")));

			if (isMiscNotification)
			{
				intent = new Intent(application, this.activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtras(notificationIntent.getExtras());
				intent.putExtra("FROM_NOTIFICATION", true);
				intent.putExtra("FROM_MISC_NOTIFICATION", true);
				intent.putExtra("ztrack_key", ztrackKey);
			}
			else
			{
				intent = buildFallbackIntent(notificationIntent, mercuryMessageKey, ztrackKey, uri);
			}
		}

		// The id comes from the full URL's hash, so notifications built from identical URLs share
		// an id.
		final int notificationId = uri.hashCode();
		final Uri notificationSound = this.rnSettingsManager.isNotificationSoundEnabled() ? Uri.parse(Utils.getResourcePathPrefix() + "2131820555") : null;
		final String title = bundle.getString("title", this.defaultTitle);
		final String body = alertString;
		final Intent notificationIntent2 = intent;

		String richImageKey = bundle.getString("richImageKey");
		String collapsedLayoutName = bundle.getString("collapsedLayoutId");
		String expandedLayoutName = bundle.getString("expandedLayoutId");

		// A rich image key selects the downloaded rich layout in the user's default language.
		// Otherwise a profile or image bitmap is tried, with a text-only fallback.
		if (!TextUtils.isEmpty(richImageKey)) {
			generateRichNotification(title, body, notificationId, notificationSound, richImageKey, collapsedLayoutName, expandedLayoutName,
					LocalizationManager.getDefaultLanguageStringForLocalUser(), notificationIntent2);
		} else {
			// Now load the bitmap and then post the local notification
			String imageURL = bundle.getString("profile_image");
			if (TextUtils.isEmpty(imageURL))
			{
				imageURL = bundle.getString("image");
			}

			loadNotificationBitmap(imageURL, new GameCenter.LoadBitmapCallback() {
				@Override
				public void onSuccess(Bitmap largeIcon)
				{
					// A null or recycled bitmap goes to the text-only post instead.
					if (largeIcon != null && !largeIcon.isRecycled())
					{
						notificationManager.postLocalNotification(application, notificationId, R.drawable.notification_icon, largeIcon,
								title, body, notificationIntent2, null, rnSettingsManager.isVibrationEnabled(), notificationSound, true, 0);
					}
					else
					{
						onFailure();
					}
				}

				@Override
				public void onFailure()
				{
					notificationManager.postLocalNotification(application, notificationId, R.drawable.notification_icon,
							title, body, notificationIntent2, rnSettingsManager.isVibrationEnabled(), notificationSound, true);
				}
			});
		}
	}

	/**
	 * Calls callback.onFailure at once, on the calling thread, when the URL is null or empty.
	 * Otherwise it loads the image at the fixed metric sizes and maps cancellation, a null or
	 * recycled bitmap, and load errors to onFailure. Only a usable bitmap reaches onSuccess.
	 */
	public void loadNotificationBitmap(String imageUrl, final GameCenter.LoadBitmapCallback callback)
	{
		if (!TextUtils.isEmpty(imageUrl))
		{
			W2ImageLoadingListener listener = new W2ImageLoadingListener()
			{
				@Override
				public void onLoadingCancelled(String imageUri, View view)
				{
					this.onLoadingFailed(imageUri, view, null);
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
				{
					if (loadedImage != null && !loadedImage.isRecycled())
					{
						callback.onSuccess(loadedImage);
					}
					else
					{
						this.onLoadingFailed(imageUri, view, null);
					}
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, W2ImageFailReason w2ImageFailReason)
				{
					// The superclass handler runs before the caller's failure callback.
					super.onLoadingFailed(imageUri, view, w2ImageFailReason);
					callback.onFailure();
				}
			};

			this.imageLoaderManager
					.loadImageFromURL(imageUrl, Words2UXMetrics.ninetyDpAlt, Words2UXMetrics.ninetyDpCopy, listener);
		}
		else
		{
			callback.onFailure();
		}
	}

	/**
	 * Builds the broadcast delivered when the user dismisses a notification. OPPONENT_ID is taken
	 * from the intent's "sender_zid" long extra (0 when absent), and ztrack_key is copied as it
	 * is.
	 */
	public Intent onCreateIntentForDismissNotification(long gameId, @NonNull Intent notificationIntent){

		String ztrackKey = notificationIntent.getStringExtra("ztrack_key");
		long senderZid = notificationIntent.getLongExtra("sender_zid", 0);
		Intent dismissIntent = new Intent(application, NotificationDismissedBroadcastReceiver.class);
		dismissIntent.putExtra("GAME_ID", gameId);
		dismissIntent.putExtra("ztrack_key", ztrackKey);
		dismissIntent.putExtra("OPPONENT_ID", senderZid);
		return dismissIntent;
	}

	/**
	 * Intent that opens the games list for a notification about no particular game (the words2 twin's member).
	 */
	public Intent onCreateIntentForOtherNotifications() {
		final Intent notificationIntent = new Intent(application,
				activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		notificationIntent.putExtra("FROM_OTHER_NOTIFICATION", true);
		notificationIntent.putExtra("FROM_NOTIFICATION", true);
		notificationIntent.putExtra("ztrack_key", "");
		return notificationIntent;
	}

	/**
	 * The ZTrack type key a notification intent carries ("ztrack_key" extra), or null.
	 */
	public String determineZTrackTypeKey(Intent intent) {
		String zTrackKey = null;
		if (intent != null && intent.getExtras() != null) {
			zTrackKey = intent.getExtras().getString("ztrack_key");
		}
		return zTrackKey;
	}
}
