/*
 * Shows one game in a game list as a row: the opponent's avatar and name, the last word as tiles,
 * a score or result line, a time stamp, a chat badge and action buttons. setGame is the main entry
 * point: it stores the game and the opponent through setGameTags, chooses a result string from the
 * display state, binds the opponent's user, and calls refreshGame, which starts the unread-chat
 * count and sets online presence. setLastPlayedWordAndScore runs a background task that reads the
 * moves, or simulates the game, to get the scores and the last word, and then updates the sub
 * text, tiles, board thumbnail and score text on the UI thread. gameId, opponentId, attachedGame
 * and conversationId are shared by these paths, so setGameTags must run before either background
 * task reads them. While the row is attached it listens for conversation events and reruns the
 * unread-chat count when one concerns its conversation.
 */
package com.meldelix.words2.ui.common;


import com.meldelix.words2.common.widget.MeasuredLinearLayout;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.DisplayState;
import com.meldelix.wfframework.datamodel.Game.GameBoardMode;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.wwf3.jni.GameLogicCallbacks.MoveSimulationResult;
import com.meldelix.words2.ui.common.widget.DimmableImageView;
import com.meldelix.wwf2.free.AnalyticsTracker;
import com.meldelix.wwf2.free.Analytics;
import com.meldelix.wwf2.free.AnimationListenerAdapter;
import com.meldelix.wwf2.free.AppEvent;
import com.meldelix.wwf2.free.AppEventListener;
import com.meldelix.wwf2.free.AppEventType;
import com.meldelix.wwf2.free.AvatarImageLoader;
import com.meldelix.wwf2.free.AvatarLetters;
import com.meldelix.wwf2.free.CallbackThread;
import com.meldelix.wwf2.free.ChatBadgeHelper;
import com.meldelix.wwf2.free.CommChannelSettings;
import com.meldelix.wwf2.free.ConnectivityChecker;
import com.meldelix.wwf2.free.Dimens;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf2.free.GameException;
import com.meldelix.wwf2.free.ImageLoadCallback;
import com.meldelix.wwf2.free.LanguageUtils;
import com.meldelix.wwf2.free.PayloadEvent;
import com.meldelix.wwf2.free.ProfilesCallback;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ServiceException;
import com.meldelix.wwf2.free.SlideAnimation;
import com.meldelix.wwf2.free.TimeFormatter;
import com.meldelix.wwf2.free.ViewUtils;
import com.meldelix.wwf2.free.MeldelixProfile;

import java.util.List;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

/**
 * A row view that also receives event-bus events. Each instance holds at most one unread-chat task
 * and one last-played task, because starting either one cancels the pending one of the same kind.
 */
public class SectionEntryNormal extends MeasuredLinearLayout implements AppEventListener
{
	/**
	 * When true, bindUser uses the 90-size avatar dimensions, default icon and letter size in
	 * place of the 45-size ones; only setLargeAvatar sets it.
	 */
	protected boolean largeAvatar = false;
	/**
	 * Flipped by toggleExpanded; it starts true, so the first toggle collapses the row.
	 */
	public boolean expanded = true;
	/**
	 * Set by setTabletSmartMatch and read back through isSmartMatchMode; nothing here clears it.
	 */
	protected boolean smartMatchMode = false;
	/**
	 * Set by setTabletOfflineSoloMode and read back through isOfflineSoloMode; nothing here clears
	 * it.
	 */
	protected boolean offlineSoloMode = false;

	// background shown behind the avatar image once it has loaded
	public View avatarBackground;
	/**
	 * Read only in onDetachedFromWindow, where the pending tasks are cancelled only while this is
	 * false.
	 */
	private boolean attached = false;
	/**
	 * When true, score and status strings go to tabletScoreText through setTabletStatusText and
	 * not to scoreText.
	 */
	boolean tabletYourMove = false;

	// the gradient overlay can be different for the tablet
	public View overlayView;

	/**
	 * Tagged with the game and opponent ids and given the shared click listener, so a tap on the
	 * avatar can be told apart from a tap on the row.
	 */
	public DimmableImageView avatarImage;

	private static final String TAG = SectionEntryNormal.class.getSimpleName();

	// kept so they can be cancelled when the view is detached
	private AsyncTask<Void, Void, Void> lastPlayedTask;
	private AsyncTask<Void, Void, Void> unreadChatsTask;

	public TextView mainText;
	public AutofitTextView subText;
	public LinearLayout rootLayout;
	public Button rematchButton;
	public View textsLayout;

	/**
	 * Copied from the game in setGameTags. While it is zero, startUnreadChatsUpdate does nothing.
	 */
	long gameId;
	/**
	 * Also used to split move points between the two players: a move whose user id matches this
	 * counts for the opponent, and any other move counts for the current user.
	 */
	long opponentId;

	/**
	 * Set by setGameTags and read by the last-played task, getTimeStamp and updateBoardBackground;
	 * while it is null the board background falls back to the default boards.
	 */
	Game attachedGame;

	// cached board thumbnail
	Bitmap boardThumbBitmap;

	/** Chat related **/
	boolean usesZConv = false;
	/**
	 * Assigned only when usesZConv is true and the chat manager is available, otherwise it keeps
	 * its previous value, null at first. onEventDispatched compares event payloads against it.
	 */
	String conversationId;
	/**
	 * Created together with the badge views the first time a positive unread count arrives.
	 */
	ChatBadgeHelper chatBadgeHelper;

	// inflated lazily from a ViewStub
	ImageView badgeImage;
	/**
	 * badgeImage stays null until the stub is inflated, and setBadge, setBadgeText, showBadge and
	 * hideBadge all need it inflated first.
	 */
	TextView badgeText;

	protected ViewGroup avatarsLayout;
	protected TextView avatarLetter;
	private ImageView wordTilesImage;

	protected TextView timeText;
	protected TextView scoreText;
	/**
	 * May be null when the inflated layout lacks it; every use is guarded by a null check.
	 */
	private TextView tabletScoreText;
	protected TextView statusText;

	protected Button nudgeButton;
	protected Button deleteButton;
	protected TextView nudgedText;
	protected TextView playingText;
	protected ImageView chevronImage;
	private ImageView fastModeIcon;
	private Button acceptButton;
	private ImageView closeButtonImage;
	private View acceptLayout;

	private ImageView presenceImage;
	private ImageView fastModeResultsIcon;

	/**
	 * The board thumbnail, whiteout and find-more views may be missing from a layout, so the
	 * methods that touch them check boardThumbLayout or the view itself first.
	 */
	private ViewGroup boardThumbLayout;
	private ImageView boardThumbImage;
	private View boardWhiteout;
	private ViewGroup findMoreLayout;
	private TextView topText;
	private TextView bottomText;
	private ProgressBar progressBar;

	/**
	 * Registers for the five conversation-related event types. All of them arrive in
	 * onEventDispatched, and onDetachedFromWindow undoes them together with unregister(this).
	 */
	@Override
	protected void onAttachedToWindow()
	{
		EventBus.getInstance().register(AppEventType.APP_OFF_CHATWINDOW, this);
		EventBus.getInstance().register(AppEventType.GET_SUBSCRIBED_CONVERSATIONS_COMPLETED, this);
		EventBus.getInstance().register(AppEventType.GET_CONVERSATIONS_COMPLETED, this);
		EventBus.getInstance().register(AppEventType.PN_CONVERSATION_RECEIVED, this);
		EventBus.getInstance().register(AppEventType.CONVERSATION_NEW_MSG_RECEIVED, this);
	}

	/**
	 * The tasks are cancelled with mayInterruptIfRunning false. A running doInBackground runs to
	 * its end, but AsyncTask then skips onPostExecute, so a detached row is not updated.
	 */
	@Override
	protected void onDetachedFromWindow()
	{
		if (!this.attached)
		{
			// cancel pending tasks when detached
			if (lastPlayedTask != null)
				lastPlayedTask.cancel(false);
			if (unreadChatsTask != null)
				unreadChatsTask.cancel(false);
		}

		// Removes this listener from every event type registered in onAttachedToWindow.
		EventBus.getInstance().unregister(this);

		super.onDetachedFromWindow();
	}

	/**
	 * closeVersion chooses the layout that has a close button. animate fades the row in, but only
	 * on tablets. After inflating, every optional child starts hidden, and later calls reveal what
	 * applies to the game.
	 */
	public SectionEntryNormal(final Context context, final boolean closeVersion, final boolean animate)
	{
		super(context);

		// The two layouts must share every id that is used later without a null check, such as
		// mainText, scoreText, nudgeButton and acceptLayout.
		if (closeVersion)
		{
			LayoutInflater.from(context).inflate(R.layout.common_section_entry_normal_close, this);
		}
		else
		{
			LayoutInflater.from(context).inflate(R.layout.common_section_entry_normal, this);
		}

		// Views absent from the chosen layout come back null here; only the ones guarded by null
		// checks below and in later methods may be absent.
		rootLayout = (LinearLayout) findViewById(R.id.layout_common_section_entry_normal);
		avatarsLayout = (ViewGroup) findViewById(R.id.common_section_avatars);
		avatarBackground = findViewById(R.id.view_common_section_entry_normal_avatar_bg);
		avatarImage = (DimmableImageView) findViewById(R.id.imageview_common_section_entry_normal_avatar);
		avatarLetter = (TextView) findViewById(R.id.textview_common_section_entry_normal_avatar_letter);
		wordTilesImage = (ImageView) findViewById(R.id.imageview_common_section_word_tiles);
		mainText = (TextView) findViewById(R.id.textview_common_section_entry_normal_main);
		subText = (AutofitTextView) findViewById(R.id.textview_common_section_entry_normal_sub);

		acceptLayout = findViewById(R.id.relativelayout_common_section_entry_normal_accept);
		acceptButton = (Button) findViewById(R.id.button_common_section_entry_normal_accept_button);
		closeButtonImage = (ImageView) findViewById(R.id.button_common_section_entry_normal_close);
		timeText = (TextView) findViewById(R.id.textview_common_section_time);
		scoreText = (TextView) findViewById(R.id.textview_common_section_score);
		tabletScoreText = (TextView) findViewById(R.id.textview_common_section_tablet_score);
		statusText = (TextView) findViewById(R.id.textview_common_section_entry_normal_status);
		nudgeButton = (Button) findViewById(R.id.button_common_section_nudge);
		rematchButton = (Button) findViewById(R.id.button_common_section_rematch);
		deleteButton = (Button) findViewById(R.id.button_common_section_delete);
		nudgedText = (TextView) findViewById(R.id.textview_common_section_entry_nudged);
		playingText = (TextView) findViewById(R.id.textview_common_section_entry_playing);
		textsLayout = findViewById(R.id.relativelayout_common_section_texts);
		chevronImage = (ImageView) findViewById(R.id.imageview_common_section_entry_chevron);
		presenceImage = (ImageView) findViewById(R.id.imageview_common_section_entry_normal_presence);
		fastModeIcon = (ImageView) findViewById(R.id.fastmode_icon);
		fastModeResultsIcon = (ImageView) findViewById(R.id.fastmode_icon_results);
		boardThumbLayout = (ViewGroup) findViewById(R.id.layout_common_section_boardthumb);
		boardThumbImage = (ImageView) findViewById(R.id.imageview_common_section_boardthumb);
		boardWhiteout = findViewById(R.id.view_common_section_boardthumb_whiteout);
		if (boardWhiteout != null)
			boardWhiteout.setVisibility(View.GONE);
		findMoreLayout = (ViewGroup) findViewById(R.id.layout_common_section_tablet_find_more);
		if (findMoreLayout != null)
			findMoreLayout.setVisibility(View.GONE);
		topText = (TextView) findViewById(R.id.textview_common_section_top);
		bottomText = (TextView) findViewById(R.id.textview_common_section_bottom);
		progressBar = (ProgressBar) findViewById(R.id.progress_smart_match);
		overlayView = findViewById(R.id.common_section_overlay);

		// INVISIBLE and not GONE, so the accept area keeps its space until showAcceptLayout
		// reveals it.
		acceptLayout.setVisibility(View.INVISIBLE);
		invalidateView();

		if (closeButtonImage != null)
		{
			closeButtonImage.setVisibility(View.INVISIBLE);
			invalidateView();
		}

		hideNudgeButton();
		hideRematchButton();
		hideDeleteButton();
		hideTimeText();

		// GONE, so the score and status lines take no space until setGame or the last-played task
		// shows them.
		scoreText.setVisibility(View.GONE);
		statusText.setVisibility(View.GONE);
		invalidateView();

		hideOnlinePresence();

		if (boardThumbLayout != null)
		{
			boardThumbLayout.setVisibility(View.GONE);
			invalidateView();
		}

		if (fastModeIcon != null)
		{
			fastModeIcon.setVisibility(View.GONE);
			invalidateView();
		}

		// attachedGame is still null here, so this sets the blank board for the default language,
		// or the English one if that is missing.
		updateBoardBackground();

		// Fades in over 500 ms, and only when the device is a tablet and the caller asked for
		// animation.
		if (Words2Application.getInstance().isTablet && animate)
		{
			final Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
			anim.setDuration(500);
			startAnimation(anim);
		}
	}

	public TextView getSubTextView()
	{
		return subText;
	}

	/**
	 * A null game changes nothing. setGameTags runs first, so the gameId used by isGameTimedOut
	 * and the opponentId used by getUser below belong to this game.
	 */
	public void setGame(final Game currentGame)
	{
		if (currentGame != null)
		{
			// The fast-mode icon is used on phones only, and only while it is the user's turn in a
			// fast game.
			final boolean fastMode = !Words2Application.getInstance().isTablet && currentGame.getGameBoardMode() == GameBoardMode.FAST;
			// scoreColor 1 selects the winning color and 0 the losing color. A statusString of 0
			// means no result line: for example WON_USER gives gamelist_you_won in the winning
			// color, and any display state not listed below leaves the line hidden.
			int scoreColor = 0;
			int statusString = 0;

			setGameTags(currentGame);

			if (currentGame.getDisplayState() != null)
			{
				// Timeouts are reported as resignations, so the RESIGNED cases ask the game
				// manager whether the game timed out in order to choose the wording. Both user
				// cases use the losing color and both opponent cases the winning color.
				switch (currentGame.getDisplayState())
				{
					case INVITE_DECLINED_USER:
						if (currentGame.isDeclinedByYou())
						{
							// you declined the invite
							statusString = R.string.gamelist_you_declined;
							scoreColor = 0;
						}
						else
						{
							// they declined the invite
							statusString = R.string.gamelist_they_declined;
							scoreColor = 1;
						}
						break;
					case WON_USER:
						// you won
						statusString = R.string.gamelist_you_won;
						scoreColor = 1;
						break;
					case WON_OPPONENT:
						// you lost
						statusString = R.string.gamelist_you_lost;
						scoreColor = 0;
						break;
					case DRAW:
						statusString = R.string.gamelist_you_tied;
						scoreColor = 0;
						break;
					case RESIGNED_USER:
						if (Words2Application.getInstance().getGameManager().isGameTimedOut(gameId))
						{
							statusString = R.string.gamelist_you_timed_out;
							scoreColor = 0;
						}
						else
						{
							statusString = R.string.gamelist_you_resigned;
							scoreColor = 0;
						}
						break;
					case RESIGNED_OPPONENT:
						if (Words2Application.getInstance().getGameManager().isGameTimedOut(gameId))
						{
							statusString = R.string.gamelist_they_timed_out;
							scoreColor = 1;
						}
						else
						{
							statusString = R.string.gamelist_they_resigned;
							scoreColor = 1;
						}
						break;
				}
			}

			// The result line also gets the language flag from setStatusIcon, when one is found.
			if (statusString != 0)
			{
				// Set game language status and flag.
				statusText.setVisibility(View.VISIBLE);
				statusText.setText(statusString);
				final int scoreId = scoreColor == 1 ? R.color.gl_section_winning_score : R.color.gl_section_losing_score;
				statusText.setTextColor(getResources().getColor(scoreId));

				setStatusIcon(statusText, currentGame);

				invalidateView();
			}

			try
			{
				// If getUser throws a GameException, the avatar and name keep whatever they showed
				// before, and refreshGame still runs.
				final User opponent = Words2Application.getInstance().getUserManager().getUser(opponentId);
				bindUser(opponent);
			}
			catch (final GameException ex)
			{
			}

			// refreshGame calls setGameTags again, then starts the unread-chat count and sets
			// presence for this game.
			refreshGame(currentGame);

			updateTimeIcon(currentGame);

			if (fastMode && currentGame.isYourTurn())
			{
				if (fastModeIcon != null)
				{
					fastModeIcon.setVisibility(View.VISIBLE);
					invalidateView();
				}
			}
		}
	}

	/**
	 * For fast games the icon is the hourglass when it is not the opponent's turn on a phone, and
	 * the fast-play icon otherwise. Every other board mode uses the clock. For example, a fast
	 * game on a phone where the opponent is to move shows the fast-play icon.
	 */
	final void updateTimeIcon(final Game currentGame)
	{
		if (currentGame != null)
		{
			if (currentGame.getGameBoardMode() == GameBoardMode.FAST)
			{
				int timeIcon = R.drawable.icon_fastplay_small;
				if (!currentGame.isTheirTurn() && !Words2Application.getInstance().isTablet)
					timeIcon = R.drawable.icon_hourglass;
				timeText.setCompoundDrawablesWithIntrinsicBounds(timeIcon, 0, 0, 0);
			}
			else
			{
				timeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_clock_blue, 0, 0, 0);
			}
		}
	}

	/**
	 * Call this before bindUser so the larger sizes apply there; it shows the 90-size default icon
	 * right away.
	 */
	public final void setLargeAvatar()
	{
		largeAvatar = true;
		setAvatar(getContext().getResources().getDrawable(R.drawable.icon_default_90));
		invalidateView();
	}

	public void setTabletYourMove(final boolean v)
	{
		this.tabletYourMove = v;
	}

	/**
	 * When no flag id comes back, the text view keeps the compound drawables it already had.
	 */
	private void setStatusIcon(final TextView textView, final Game currentGame)
	{
		// Set the flag of the game's language
		int flagId = getLanguageFlagId(currentGame);
		if (flagId != -1)
		{
			textView.setCompoundDrawablePadding(5);
			textView.setCompoundDrawablesWithIntrinsicBounds(flagId, 0, 0, 0);
		}
	}

	/**
	 * Returns -1 when language support is off or the game's language is UNSUPPORTED. Otherwise it
	 * looks the flag up by drawable name, and getIdentifier gives 0 when no drawable has that
	 * name, which setStatusIcon then sets as no drawable.
	 */
	public final int getLanguageFlagId(final Game currentGame)
	{
		if (LanguageUtils.isLanguageSupportEnabled())
		{
			final GameLanguage gameLanguage = LanguageUtils.getGameLanguage(currentGame);
			if (gameLanguage != GameLanguage.UNSUPPORTED)
				return getContext().getResources().getIdentifier(gameLanguage.getFlagSmall(),
										"drawable", getContext().getPackageName());
		}
		return -1;
	}

	/**
	 * Can be called again on an already bound row to refresh it: it rebinds the tags, restarts the
	 * unread-chat count and updates the presence dot. Avatar dimming on touch is turned off here,
	 * and setAvatarClickable can turn it back on afterwards.
	 */
	public void refreshGame(final Game currentGame)
	{
		setGameTags(currentGame);

		startUnreadChatsUpdate();

		final boolean isOnline = Words2Application.getInstance().getUserManager().isOnline(opponentId);
		if (isOnline)
		{
			presenceImage.setVisibility(View.VISIBLE);
			invalidateView();
		}
		else
		{
			hideOnlinePresence();
		}

		avatarImage.setShouldDimOnTouch(false);
	}

	/**
	 * Does nothing until both ids are nonzero. usesZConv and conversationId are read when the
	 * background work runs, not when it is created.
	 */
	private void startUnreadChatsUpdate()
	{
		if (gameId != 0 && opponentId != 0)
		{
			// cancel any pending update before starting a new one
			if (unreadChatsTask != null)
				unreadChatsTask.cancel(false);

			unreadChatsTask = new AsyncTask<Void, Void, Void>()
			{
				// Written in doInBackground and read in onPostExecute; AsyncTask makes the
				// background write visible on the UI thread.
				int unreadCount = 0;

				@Override
				protected Void doInBackground(final Void... params)
				{
					Thread.currentThread().setName("SectionEntryNormal_UPDATE_UNREAD_CHATS");

					if (!isCancelled())
					{
						// The count comes from the chat manager for the game's conversation when
						// usesZConv is set, or else from the number of stored moves for the game.
						// If the chat manager is unavailable, the count stays 0 and the badge is
						// hidden.
						if (usesZConv)
						{
							if (Words2Application.getInstance().getChatManager().isAvailable())
							{
								unreadCount = Words2Application.getInstance().getChatManager().getUnreadCount(conversationId);
							}
						}
						else
						{
							unreadCount = Words2Application.getInstance().getMoveManager().getMoveDatabase().countMoves(gameId);
						}
					}

					return null;
				}

				@Override
				protected void onPostExecute(final Void v)
				{
					if (!isCancelled())
					{
						if (unreadCount > 0)
						{
							// make sure the badge stuff is mapped in before actually displaying it
							if (badgeImage == null)
							{
								final ViewStub viewStub = (ViewStub) findViewById(R.id.unread_chats_stub);
								viewStub.inflate();
								findViewById(R.id.unread_chats).setVisibility(View.VISIBLE);

								badgeImage = (ImageView) findViewById(R.id.imageview_common_section_entry_normal_avatar_badge);
								badgeText = (TextView) findViewById(R.id.textview_common_section_entry_normal_unread_chats);

								chatBadgeHelper = new ChatBadgeHelper();
								chatBadgeHelper.attach(SectionEntryNormal.this);
							}

							// Counts up to nine are shown as digits; for example 3 shows "3" and
							// 12 shows the chat_over_nine string.
							if (unreadCount < 10)
							{
								setBadgeText(Integer.toString(unreadCount));
							}
							else
							{
								setBadgeText(getContext().getString(R.string.chat_over_nine));
							}
							setBadge(getResources().getDrawable(R.drawable.icon_chat));
							showBadge();

							// The badge's parent becomes the helper's anchor, and the helper
							// refreshes after the delay it reports.
							if (badgeImage.getParent() instanceof View)
							{
								chatBadgeHelper.anchorView = (View) badgeImage.getParent();
								postDelayed(
									new Runnable()
									{
										@Override
										public void run()
										{
											chatBadgeHelper.refresh();
										}
									}, chatBadgeHelper.getDelay());
							}
						}
						else
						{
							// With no unread messages and no inflated badge, there is nothing to
							// hide.
							if (badgeImage != null)
							{
								setBadgeText("");
								hideBadge();
							}
						}
					}
				}
			};
			// Runs through ConnectivityChecker.executeAsync and not through AsyncTask.execute.
			ConnectivityChecker.executeAsync(unreadChatsTask);
		}
	}

	/**
	 * Same as the three-argument form, without rendering the board thumbnail.
	 */
	public void setLastPlayedWordAndScore(final boolean setSubText, final boolean setScoreText)
	{
		setLastPlayedWordAndScore(setSubText, setScoreText, false);
	}

	/**
	 * setSubText shows the last word, or a pass, swap or first-turn text. setScoreText shows the
	 * score or a status. updateBoard also renders the board thumbnail in the background. When
	 * setScoreText is true, attachedGame must be set, because onPostExecute reads its display
	 * state.
	 */
	public void setLastPlayedWordAndScore(final boolean setSubText, final boolean setScoreText, final boolean updateBoard)
	{
		// INVISIBLE, so the line keeps its space while the task runs and a stale score is not
		// shown.
		if (setScoreText)
			scoreText.setVisibility(View.INVISIBLE);

		// cancel any previous task
		if (lastPlayedTask != null)
			lastPlayedTask.cancel(false);

		// moves stays null if loading fails. A null lastWord means no simulation ran, so
		// onPostExecute reads the word from the last move's properties instead.
		lastPlayedTask = new AsyncTask<Void, Void, Void>()
		{
			List<Move> moves;
			int lastPlayedScore = 0;

			int currentUserScore = 0;
			int opponentScore = 0;
			String lastWord = null;

			@Override
			protected Void doInBackground(final Void... params)
			{
				return computeScores();
			}

			@Override
			protected void onPostExecute(final Void result)
			{
				if (setSubText)
				{
					if (moves != null && moves.size() != 0)
					{
						// Only the newest move decides the sub text.
						final Move lastMove = moves.get(moves.size() - 1);
						String word = "";

						// A word from the simulation wins. Otherwise the first entry of the
						// "words" property is used; for example "CAT,AT" gives "CAT", and a
						// missing or empty property gives "".
						if (lastWord != null)
						{
							word = lastWord;
						}
						else
						{
							String wordsCSV = "";
							if (lastMove.getCustomProperties() == null)
								wordsCSV = "";
							else
								wordsCSV = (String) lastMove.getCustomProperties().get("words");
							if (!TextUtils.isEmpty(wordsCSV))
							{
								final String[] wordsArray = wordsCSV.split(",");
								if (wordsArray.length > 0)
									word = wordsArray[0];
							}
						}

						// A move flagged isPassMove shows the moves_swapped string. A move that is
						// not flagged but has no word shows moves_passed.
						if (lastMove.isPassMove())
						{
							setSubText(getContext().getString(R.string.moves_swapped));
						}
						else if (TextUtils.isEmpty(word))
						{
							setSubText(getContext().getString(R.string.moves_passed));
						}
						else
						{
							hideSubText();
							// The tiles load asynchronously and only become visible through the
							// showWordTiles callback in setWordTiles.
							if (lastPlayedScore >= 0)
								setWordTiles(word, lastPlayedScore);
						}
					}
					else
					{
						// 	you go first
						setSubText(getContext().getString(R.string.your_moves_first_turn));
					}
				}

				// boardThumbBitmap is a field of the view, so a bitmap from an earlier render
				// stays in use until a new one replaces it. With none, only the blank board
				// background is shown.
				if (updateBoard)
				{
					if (boardThumbBitmap != null)
						setBoardThumb();
					else
						showBoardThumb();
				}

				if (setScoreText)
				{
					// Game ended by resignation
					if (attachedGame.getDisplayState() == DisplayState.RESIGNED_OPPONENT || attachedGame.getDisplayState() == DisplayState.RESIGNED_USER)
					{
						int scoreColor = 0;
						int stringId = 0;

						if (attachedGame.getDisplayState().equals(DisplayState.RESIGNED_USER))
						{
							// 	you resigned
							scoreColor = getResources().getColor(R.color.gl_section_losing_score);
							stringId = R.string.past_games_you_resigned;
						}
						else
						{
							// 	they resigned
							scoreColor = getResources().getColor(R.color.gl_section_winning_score);
							stringId = R.string.past_games_they_resigned;
						}

						setScoreColor(scoreColor);

						if (tabletYourMove)
						{
							setTabletStatusText(getResources().getString(stringId), attachedGame);
						}
						else
						{
							scoreText.setVisibility(View.VISIBLE);
							scoreText.setText(stringId);
							scoreText.invalidate();
						}

						invalidateView();
					}
					// It's my turn
					else if (Words2Application.getInstance().getGameManager().isGameWaitingForUser(attachedGame.getGameId())
						 && attachedGame.isYourTurn()
						 && currentUserScore == 0)
					{
						// 	your turn
						final int scoreColor = getResources().getColor(R.color.gl_section_winning_score);
						final int stringId = R.string.community_gamelist_game_status;

						setScoreColor(scoreColor);

						if (tabletYourMove)
						{
							setTabletStatusText(getResources().getString(stringId), attachedGame);
						}
						else
						{
							scoreText.setVisibility(View.VISIBLE);
							scoreText.setText(stringId);
							scoreText.invalidate();
						}

						invalidateView();
					}
					else
					{
						// Every other case shows the two totals colored by who leads.
						setScoreAndColor(currentUserScore, opponentScore, attachedGame);
					}
				}
				// Invalidate all the display props.
				invalidate();
			}

			// Runs on the background thread and does work only for games with a supported
			// language; otherwise lastWord stays null and the property-based word is used. A
			// GameException leaves the fields at whatever values they had.
			private void simulateGame()
			{
				// simulate the game to get the scores and the last word
				try
				{
					if (moves == null || moves.size() == 0)
					{
						lastWord = "";
					}
					else
					{
						if (attachedGame.hasSupportedGameLanguage())
						{
							final GameLanguage language = attachedGame.getGameLanguage();
							MoveSimulationResult ret = null;

							// The two player ids after the creator go in creator-first order:
							// opponent then user when the opponent created the game, user then
							// opponent otherwise.
							if (attachedGame.getCreatedByUserId() == opponentId)
								ret = GameLogicCallbacks.simulateEntireGame(gameId, language.toLanguageCode(),
																attachedGame.getGameBoardMode(),
																attachedGame.getCreatedByUserId(), opponentId,
																Words2Application.getInstance().getUserManager().getUserId(),
																attachedGame.getRandomSeed(), moves);
							else
								ret = GameLogicCallbacks.simulateEntireGame(gameId, language.toLanguageCode(),
																attachedGame.getGameBoardMode(),
																attachedGame.getCreatedByUserId(),
																Words2Application.getInstance().getUserManager().getUserId(),
																opponentId, attachedGame.getRandomSeed(), moves);

							// A null result leaves the scores unchanged and sets lastWord to "",
							// which onPostExecute shows as the passed text.
							if (ret != null)
							{
								lastPlayedScore = ret.lastPlayedScore;
								currentUserScore = ret.currentUserScore;
								opponentScore = ret.opponentScore;
								lastWord = ret.lastWord;
							}
							else
							{
								lastWord = "";
							}

							// The simulation's literal "Swapped" and "Passed" results are replaced
							// with the localized strings before they are shown.
							if (lastWord.equals("Swapped"))
								lastWord = getContext().getString(R.string.moves_swapped);
							else if (lastWord.equals("Passed"))
								lastWord = getContext().getString(R.string.moves_passed);

						}
					}
				}
				catch (final GameException ex)
				{
				}
			}

			// Renders the thumbnail first when asked and stops if the task was cancelled. For an
			// unfinished game it adds up the points stored on each move. The first move without
			// properties hands over to simulateGame and ends the loop. A finished game is always
			// simulated.
			private Void computeScores()
			{
				Thread.currentThread().setName("SectionEntryNormal_build_section");
				int i;

				try
				{
					if (updateBoard)
						boardThumbBitmap = Words2Application.getInstance().getImageManager().renderBoardThumb(getContext(), attachedGame);
					if (isCancelled())
						return null;

					if (!attachedGame.isGameOver())
					{
						moves = Words2Application.getInstance().getMoveManager().getMoves(gameId);

						final int size = moves.size();
						// The loop also stops when the task is cancelled; the partial sums are
						// then unused, because onPostExecute does not run.
						for (i = 0; i < size && !isCancelled(); i++)
						{
							final Move move = moves.get(i);

							if (move.getCustomProperties() == null)
							{
								// no score data in the moves, simulate the game instead
								simulateGame();
								return null;
							}
							else
							{
								// Empty points count as 0, and unparsable points are logged and
								// count as 0. For example, an opponent move with "12" adds 12 to
								// opponentScore and sets lastPlayedScore to 12.
								final String points = (String) move.getCustomProperties().get("points");
								int score = 0;
								if (!TextUtils.isEmpty(points))
								{
									try
									{
										score = Integer.parseInt(points);
									}
									catch (final NumberFormatException e)
									{
										Words2Application.getInstance().logException(e);
									}
								}

								// After the loop this holds the points of the newest move.
								lastPlayedScore = score;
								if (move.getUserId() == opponentId)
									opponentScore += score;
								else
									currentUserScore += score;
							}
						}
					}
					else
					{
						moves = Words2Application.getInstance().getMoveManager().getMoves(gameId);
						simulateGame();
					}
				}
				catch (final ServiceException ex)
				{
				}
				return null;
			}
		};

		ConnectivityChecker.executeAsync(lastPlayedTask);
	}

	/**
	 * user must not be null. Without a profile, profiles are fetched and bindUser runs again for
	 * the one whose account id matches; that profile is then set, so the repeat call does not
	 * fetch again. Meanwhile the binding below goes ahead at once with the data it has.
	 */
	public final void bindUser(final User user)
	{
		if (user.getProfile() == null)
		{
			ConnectivityChecker.fetchProfiles(user, false, new ProfilesCallback()
				{
					@Override
					public void onProfilesLoaded(final List<MeldelixProfile> profiles)
					{
						for (final MeldelixProfile currentProfile : profiles)
						{
							final long accountId = Long.parseLong(currentProfile.getAccountId());
							if (accountId == user.getMeldelixAccountId())
							{
								user.setProfile(currentProfile);
								bindUser(user);
							}
						}
					}
				});
		}

		// The 45 sizes are the defaults; largeAvatar switches the dimensions, the default icon and
		// the letter size to the 90 ones.
		int width = Dimens.AVATAR_45_WIDTH;
		int height = Dimens.AVATAR_45_HEIGHT;
		int defaultImageId = R.drawable.icon_default_45;

		avatarLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.avatar_letter_size_45));
		if (largeAvatar)
		{
			width = Dimens.AVATAR_90_WIDTH;
			height = Dimens.AVATAR_90_HEIGHT;
			defaultImageId = R.drawable.icon_default_90;

			avatarLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.avatar_letter_size_90));
		}

		// Set default image first
		setAvatar(getContext().getResources().getDrawable(defaultImageId));
		avatarLetter.setVisibility(View.VISIBLE);
		invalidateView();
		if (avatarBackground != null)
			avatarBackground.setVisibility(View.GONE);

		final AvatarImageLoader avatarLoader = new AvatarImageLoader(user.getProfilePictureURL(), avatarImage, defaultImageId, null, null, width, height);

		avatarLoader.callback = new ImageLoadCallback()
		{
			@Override
			public void onImageLoaded()
			{
				hideAvatarLetter();
				if (avatarBackground != null)
					avatarBackground.setVisibility(View.VISIBLE);
			}
		};

		avatarLoader.load();

		// Also updates the initials, because setMainText derives them from the same text.
		setMainText(user.getDisplayName());
	}

	/**
	 * Only acts when the game manager offers a nudge for this game. On phones the time text is
	 * hidden while the nudge button shows.
	 */
	public void setEnableNudge()
	{
		if (Words2Application.getInstance().getGameManager().shouldOfferNudge(gameId))
		{
			nudgeButton.setVisibility(View.VISIBLE);

			nudgedText.setVisibility(View.GONE);
			invalidateView();

			// If we're not a tablet, hide the time stamp
			if (!Words2Application.getInstance().isTablet)
				hideTimeText();
		}
	}

	/**
	 * Passes a scale of 1.0f and 0 for the next argument; the image view is shown only after the
	 * loader runs the callback.
	 */
	public void setWordTiles(final String lastWord, final int lastPlayedScore)
	{
		Words2Application.getInstance().getImageManager().loadWordTiles(wordTilesImage, lastWord, lastPlayedScore, 1.0f, 0, new Runnable()
			{
				@Override
				public void run()
				{
					showWordTiles();
				}
			});
	}

	/**
	 * Stays hidden when rematches with this opponent are blocked or the game is a branded solo
	 * game.
	 */
	public final void showRematchButton()
	{
		if (!Words2Application.getInstance().getUserManager().isRematchBlocked(opponentId)
			&& !Words2Application.getInstance().getGameManager().isBrandedSoloPlay(gameId))
		{
				rematchButton.setVisibility(View.VISIBLE);
				invalidateView();
		}
	}

	/**
	 * INVISIBLE keeps the button's space in the layout.
	 */
	public final void hideRematchButton()
	{
		rematchButton.setVisibility(View.INVISIBLE);
		invalidateView();
	}

	public final void showDeleteButton()
	{
		deleteButton.setVisibility(View.VISIBLE);
		invalidateView();
	}

	public final void hideDeleteButton()
	{
		deleteButton.setVisibility(View.INVISIBLE);
		invalidateView();
	}

	public final void hideNudgeButton()
	{
		nudgeButton.setVisibility(View.INVISIBLE);
		invalidateView();
	}

	public final void showNudgedText()
	{
		nudgedText.setVisibility(View.VISIBLE);
		invalidateView();
	}

	public final void showTimeText()
	{
		timeText.setVisibility(View.VISIBLE);
		invalidateView();
	}

	private void hideTimeText()
	{
		timeText.setVisibility(View.INVISIBLE);
		invalidateView();
	}

	/**
	 * An empty time stamp, as when no game is attached, collapses the time text with GONE.
	 */
	public final void updateTimeStamp()
	{
		final String timestamp = getTimeStamp();
		if (TextUtils.isEmpty(timestamp))
		{
			timeText.setVisibility(View.GONE);
		}
		else
		{
			timeText.setVisibility(View.VISIBLE);
			timeText.setText(timestamp);
		}
		timeText.invalidate();

		invalidateView();
	}

	public void setScoreColor(final int color)
	{
		scoreText.setTextColor(color);
	}

	@SuppressWarnings("deprecation")
	public void setLayoutBackground(final int res)
	{
		ViewUtils.setBackground(rootLayout, getResources().getDrawable(res));
		invalidateView();
	}

	/**
	 * The gradient is applied only to a disabled row; an enabled row keeps the overlay that
	 * setEnabled cleared.
	 */
	@SuppressWarnings("deprecation")
	public void setLayoutBackground(final int res, final int gradientRes)
	{
		setLayoutBackground(res);
		if (overlayView != null && !isEnabled())
		{
			ViewUtils.setBackground(overlayView, getResources().getDrawable(gradientRes));
			invalidateView();
		}
	}

	/**
	 * Only a strictly higher user score gets the winning color, so a tie counts as losing. For
	 * example 150 to 90 formats gamelist_score with (150, 90) in the winning color, and 120 to 120
	 * uses the losing color.
	 */
	public final void setScoreAndColor(final int currentUserScore, final int opponentScore, final Game game)
	{
		final boolean userWinning = currentUserScore > opponentScore;

		final int color = userWinning ? getResources().getColor(R.color.gl_section_winning_score) : getResources().getColor(R.color.gl_section_losing_score);
		setScoreColor(color);

		if (tabletYourMove)
		{
			setTabletStatusText(getResources().getString(R.string.gamelist_score, currentUserScore, opponentScore), game);
		}
		else
		{
			scoreText.setText(getResources().getString(R.string.gamelist_score, currentUserScore, opponentScore));
			scoreText.setVisibility(View.VISIBLE);
			scoreText.invalidate();
		}

		// Set the game language flag.
		setStatusIcon(scoreText, game);

		invalidateView();
	}

	public final void showTabletScore()
	{
		if (tabletScoreText != null)
		{
			tabletScoreText.setVisibility(View.VISIBLE);
			tabletScoreText.invalidate();
			invalidateView();
		}
	}

	public final void showSubText()
	{
		subText.setVisibility(View.VISIBLE);
		invalidateView();
	}

	/**
	 * Does nothing when the layout has no tablet score view.
	 */
	private void setTabletStatusText(final String text, final Game currentGame)
	{
		if (tabletScoreText != null)
		{
			tabletScoreText.setVisibility(View.VISIBLE);
			tabletScoreText.setText(text);

			// Set the game language flag.
			setStatusIcon(tabletScoreText, currentGame);

			tabletScoreText.invalidate();
		}
	}

	/**
	 * scoreText is emptied but left visible so that it can still show the language flag on phones.
	 * The sub text asks the user to see who won, in the winning color.
	 */
	public void setResultsWhoWon(final Game currentGame)
	{
		statusText.setVisibility(View.GONE);
		scoreText.setText("");
		scoreText.setVisibility(View.VISIBLE);
		subText.setVisibility(View.VISIBLE);
		setSubText(getResources().getString(R.string.gamelist_see_who_won));
		subText.setTextColor(getResources().getColor(R.color.gl_section_winning_score));

		// Set the game language flag.
		if (!Words2Application.getInstance().isTablet)
			setStatusIcon(scoreText, currentGame);

		invalidateView();
	}

	public void setAvatar(final Drawable drawable)
	{
		avatarImage.setImageDrawable(drawable);
		invalidateView();
	}

	/**
	 * Looks the resource id up again from its resource name through ViewUtils.getResourceId before
	 * loading the drawable.
	 */
	public void setAvatar(final int resId)
	{
		final int id = ViewUtils.getResourceId(getContext().getResources().getResourceName(resId), getContext());
		final Drawable avatarDrawable = getContext().getResources().getDrawable(id);

		avatarImage.setImageDrawable(avatarDrawable);
		invalidateView();
	}

	public void setAvatar(final Bitmap bitmap)
	{
		avatarImage.setImageBitmap(bitmap);
		invalidateView();
	}

	/**
	 * badgeImage and badgeText exist only after the unread-chat task has inflated the badge stub.
	 */
	public void setBadge(final Drawable badge)
	{
		badgeImage.setImageDrawable(badge);
		invalidateView();
	}

	public void setBadgeText(final CharSequence text)
	{
		badgeText.setText(text);
	}

	public final void showBadge()
	{
		badgeImage.setVisibility(View.VISIBLE);
		invalidateView();
	}

	public final void hideBadge()
	{
		badgeImage.setVisibility(View.INVISIBLE);
		invalidateView();
	}

	private void hideOnlinePresence()
	{
		presenceImage.setVisibility(View.INVISIBLE);
		invalidateView();
	}

	/**
	 * Builds a drawable name from the mode and the language; for example "en" with CLASSIC gives
	 * "blankboard_en", and "fr" with FAST gives "blankboard_fast_play_fr". It returns 0 when no
	 * drawable has that name.
	 */
	private int getBlankBoardResId(final String language, final GameBoardMode gameBoardMode)
	{
		final StringBuilder builder = new StringBuilder();
		builder.append("blankboard_");

		if (gameBoardMode == GameBoardMode.FAST)
			builder.append("fast_play_");

		builder.append(language);

		final Context context = getContext();

		return context.getResources().getIdentifier(builder.toString(), "drawable", context.getPackageName());
	}

	/**
	 * Tries the game's locale and mode, then the default language on the classic board, then "en"
	 * on the classic board. If all three are missing, the background is left as it was.
	 */
	private void updateBoardBackground()
	{
		if (boardThumbImage != null)
		{
			int id = 0;
			if (attachedGame != null)
			{
				final String locale = attachedGame.getLocale();
				id = getBlankBoardResId(locale, attachedGame.getGameBoardMode());
			}

			if (id == 0)
				id = getBlankBoardResId(LanguageUtils.getDefaultLanguageCode(), GameBoardMode.CLASSIC);
			if (id == 0)
				id = getBlankBoardResId("en", GameBoardMode.CLASSIC);
			if (id != 0)
				boardThumbImage.setBackgroundResource(id);
		}
	}

	/**
	 * Refreshes the blank board for the current game before showing it.
	 */
	public final void showBoardThumb()
	{
		if (boardThumbLayout != null)
		{
			updateBoardBackground();
			boardThumbLayout.setVisibility(View.VISIBLE);
			invalidateView();
		}
	}

	public final void showFastModeResultsIcon()
	{
		if (fastModeResultsIcon != null)
		{
			fastModeResultsIcon.setVisibility(View.VISIBLE);
			invalidateView();
		}
	}

	/**
	 * boardThumbBitmap is drawn over the blank board background, which stays behind it.
	 */
	public void setBoardThumb()
	{
		if (boardThumbImage != null)
		{
			boardThumbImage.setImageBitmap(boardThumbBitmap);
			showBoardThumb();
		}
	}

	/**
	 * When boardThumbLayout exists, boardWhiteout and findMoreLayout must exist too, because they
	 * are used without checks.
	 */
	public final void showTabletFindMore()
	{
		if (boardThumbLayout != null)
		{
			boardThumbLayout.setVisibility(View.VISIBLE);
			boardWhiteout.setVisibility(View.VISIBLE);
			findMoreLayout.setVisibility(View.VISIBLE);
			invalidateView();
		}
	}

	/**
	 * Turns the row into a "create smart match" tile: a fixed title, a fixed icon, no sub text,
	 * presence dot, initials or avatar background.
	 */
	public void setTabletSmartMatch()
	{
		setMainText(getResources().getString(R.string.create_smart_match));
		setMainTextSize(20);

		hideSubText();

		setAvatar(getResources().getDrawable(R.drawable.icon_create_random_opponent));

		if (avatarBackground != null)
			avatarBackground.setVisibility(View.GONE);

		hideOnlinePresence();

		hideAvatarLetter();

		smartMatchMode = true;
	}

	public final boolean isSmartMatchMode()
	{
		return smartMatchMode;
	}

	/**
	 * Like setTabletSmartMatch but for offline solo play; it also sets the top text and hides the
	 * progress bar when those views exist.
	 */
	public void setTabletOfflineSoloMode()
	{
		setMainText(getResources().getString(R.string.create_solo_play));
		setMainTextSize(20);

		if (topText != null)
			topText.setText(getResources().getString(R.string.create_offline_solo_text));

		if (progressBar != null)
			progressBar.setVisibility(View.GONE);

		hideSubText();

		setAvatar(getResources().getDrawable(R.drawable.icon_create_solo));

		if (avatarBackground != null)
			avatarBackground.setVisibility(View.GONE);

		hideOnlinePresence();

		hideAvatarLetter();

		offlineSoloMode = true;
	}

	public final boolean isOfflineSoloMode()
	{
		return offlineSoloMode;
	}

	/**
	 * For example 0 shows the play-someone texts and hides the spinner, 1 shows create_searching,
	 * and 3 formats create_searching_multiple with 3 and shows the spinner. topText, bottomText
	 * and progressBar must exist whenever findMoreLayout does.
	 */
	public void setTabletSmartMatchFindMore(final int openGameCount)
	{
		if (findMoreLayout != null)
		{
			if (openGameCount > 0)
			{
				if (openGameCount == 1)
					topText.setText(getResources().getString(R.string.create_searching));
				else
					topText.setText(String.format(getContext().getString(R.string.create_searching_multiple), openGameCount));
				bottomText.setText(getResources().getString(R.string.create_smart_match_tablet_another));
				progressBar.setVisibility(View.VISIBLE);
			}
			else
			{
				topText.setText(getResources().getString(R.string.create_smart_match_tablet_play_someone));
				bottomText.setText(getResources().getString(R.string.create_smart_match_tablet_play));
				progressBar.setVisibility(View.GONE);
			}

			invalidateView();
		}
	}

	/**
	 * The avatar initials are derived from the same text, so renaming the row changes them too.
	 */
	public void setMainText(final String text)
	{
		mainText.setText(text);
		avatarLetter.setText(AvatarLetters.getLetters(text));
	}

	private void setMainTextSize(final float size)
	{
		mainText.setTextSize(20);
	}

	public final void hideAvatarLetter()
	{
		avatarLetter.setVisibility(View.GONE);
		invalidateView();
	}

	public void setSubText(final String text)
	{
		subText.setVisibility(View.VISIBLE);
		subText.setText(text);
		invalidateView();
	}

	public final void hideSubText()
	{
		subText.setVisibility(View.GONE);
		invalidateView();
	}

	public final void showAcceptLayout()
	{
		acceptLayout.setVisibility(View.VISIBLE);
		invalidateView();
	}

	public final void showCloseButton()
	{
		if (closeButtonImage != null)
		{
			closeButtonImage.setVisibility(View.VISIBLE);
			invalidateView();
		}
	}

	public final void showWordTiles()
	{
		wordTilesImage.setVisibility(View.VISIBLE);
		invalidateView();
	}

	/**
	 * A disabled row gets the offline overlay (the tablet or phone variant) and makes the overlay
	 * clickable, so the overlay receives touches meant for the row beneath; enabling clears it.
	 * The row's own clickable flag follows enabled.
	 */
	@Override
	public void setEnabled(final boolean enabled)
	{
		if (overlayView != null)
		{
			if (enabled)
			{
				ViewUtils.setBackground(overlayView, null);
			}
			else
			{
				ViewUtils.setBackground(overlayView,
							getResources().getDrawable(Words2Application.getInstance().isTablet
										   ? R.drawable.cell_bg_black_offline
										   : R.drawable.cell_bg_offline_middle));
			}
		}
		if (overlayView != null)
			overlayView.setClickable(!enabled);
		setClickable(enabled);
		super.setEnabled(enabled);
		invalidateView();
	}

	public void setAvatarClickable(final boolean clickable)
	{
		avatarImage.setShouldDimOnTouch(clickable);
	}

	/**
	 * One listener is shared by the row, the avatar and every button. Listeners tell the clicks
	 * apart by the view and by the ids that setGameTags stores on each one. super is not called,
	 * so this view itself gets no listener.
	 */
	@Override
	public void setOnClickListener(final OnClickListener listener)
	{
		rootLayout.setOnClickListener(listener);
		acceptButton.setOnClickListener(listener);
		if (closeButtonImage != null)
			closeButtonImage.setOnClickListener(listener);
		nudgeButton.setOnClickListener(listener);
		rematchButton.setOnClickListener(listener);
		deleteButton.setOnClickListener(listener);
		avatarImage.setOnClickListener(listener);
	}

	/**
	 * Only the inner root layout receives long clicks.
	 */
	@Override
	public void setOnLongClickListener(final OnLongClickListener listener)
	{
		rootLayout.setOnLongClickListener(listener);
	}

	public int getBubbleWidth()
	{
		return rootLayout.getWidth();
	}

	/**
	 * currentGame must not be null. The conversation id is derived from the opponent only for
	 * games using the chat manager while it is available; on a GameException it becomes null,
	 * which makes the event handlers ignore conversation-specific events.
	 */
	public void setGameTags(final Game currentGame)
	{
		attachedGame = currentGame;
		this.gameId = currentGame.getGameId();
		this.opponentId = currentGame.getOpponentId();

		usesZConv = Words2Application.getInstance().getChatManager().isGameUsingZConv(currentGame);

		if (usesZConv && Words2Application.getInstance().getChatManager().isAvailable())
		{
			try
			{
				conversationId = ConversationUtils.generateConversationIdFromGWFID(opponentId);
			}
			catch (final GameException ex)
			{
				conversationId = null;
			}
		}

		setGameTags(this.gameId, this.opponentId);
	}

	// set up tags so listeners can retrieve the gameId and opponentId
	public void setGameTags(final long gameId, final long opponentId)
	{
		rootLayout.setTag(R.id.tag_game_id, gameId);
		rootLayout.setTag(R.id.tag_opponent_id, opponentId);

		avatarImage.setTag(R.id.tag_game_id, gameId);
		avatarImage.setTag(R.id.tag_opponent_id, opponentId);

		nudgeButton.setTag(R.id.tag_game_id, gameId);
		nudgeButton.setTag(R.id.tag_opponent_id, opponentId);

		rematchButton.setTag(R.id.tag_game_id, gameId);
		rematchButton.setTag(R.id.tag_opponent_id, opponentId);

		deleteButton.setTag(R.id.tag_game_id, gameId);
		deleteButton.setTag(R.id.tag_opponent_id, opponentId);

		acceptButton.setTag(R.id.tag_game_id, gameId);
		acceptButton.setTag(R.id.tag_opponent_id, opponentId);
	}

	public Game getAttachedGame()
	{
		return attachedGame;
	}

	public long getGameId()
	{
		return gameId;
	}

	public long getOpponentId()
	{
		return opponentId;
	}

	/**
	 * Returns "" with no game. An unstarted game that is not fast shows the not-started string. A
	 * fast game formats getServerTime plus the time of the newest move, or plus the game's
	 * fast-play reference time when there are no moves or the move lookup fails. Other games
	 * format their last update time.
	 */
	public String getTimeStamp()
	{
		String timeStamp = "";

		if (attachedGame != null)
		{
			final boolean fastPlay = (attachedGame.getGameBoardMode() == GameBoardMode.FAST);
			if (attachedGame.isUnstarted() && !fastPlay)
			{
				// 	Not Started
				timeStamp = getContext().getString(R.string.gamelist_not_started);
			}
			else if (fastPlay)
			{
				// 	Fast play game -- use the time of the last move when there is one
				Long time = CommChannelSettings.getServerTime() + attachedGame.getFastPlayReferenceTime();
				try
				{
					final List<Move> moves = Words2Application.getInstance().getMoveManager().getMoves(attachedGame.getGameId());
					if (moves.size() > 0)
					{
						time = CommChannelSettings.getServerTime() + moves.get(moves.size() - 1).getCreatedAt().getTime();
					}
				}
				catch (final ServiceException e)
				{
				}
				timeStamp = TimeFormatter.formatFastPlayTime(getContext(), time);
			}
			else
			{
				final long updateTime = attachedGame.getUpdatedAt().getTime();
				timeStamp = TimeFormatter.formatTimeStamp(getContext(), updateTime);
			}
		}
		return timeStamp;
	}

	/** Animates a nudge by sliding the nudge button left and back while fading it out
	* and bouncing the avatars, then sends the nudge to the server.
	*/
	public final void animateNudge()
	{
		// Both views must have FrameLayout parameters, or these casts throw ClassCastException.
		final FrameLayout.LayoutParams nudgeParams = (FrameLayout.LayoutParams) nudgeButton.getLayoutParams();
		final FrameLayout.LayoutParams avatarParams = (FrameLayout.LayoutParams) avatarImage.getLayoutParams();

		// Computes distance between left edge of the image of the profile and the close of the padding + some space
		final int horizontalPos = getWidth() // width of the cell
					  - getPaddingLeft() - getPaddingRight() // substract padding
					  - avatarParams.leftMargin - avatarImage.getWidth() // left margin of the profile image + its width
					  - nudgeButton.getWidth() - nudgeParams.rightMargin // distance between the nudge button and the avatar
					  - Dimens.NUDGE_SPACING; // space between the nudge button at the right
		/** Slide the nudge button to the left */
		final TranslateAnimation slideCell = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0, // from x
										 TranslateAnimation.ABSOLUTE, -horizontalPos, // to x
										 TranslateAnimation.ABSOLUTE, 0, // from y
										 TranslateAnimation.ABSOLUTE, 0); // to y
		slideCell.setDuration(150); // 150 ms
		/** Move back to the original location. */
		final TranslateAnimation backCell = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0, // from x
										   TranslateAnimation.ABSOLUTE, horizontalPos, // to x
										   TranslateAnimation.ABSOLUTE, 0, // from y
										   TranslateAnimation.ABSOLUTE, 0); // to y
		backCell.setDuration(150); // 150 ms
		// The back move starts when the slide ends, so the button goes out and returns over 300 ms
		// in total.
		backCell.setStartOffset(150);
		/** Fades out the nudge button */
		final AlphaAnimation fadeCell = new AlphaAnimation(1.0f, 0.0f);
		fadeCell.setDuration(300); // 300 ms
		// false lets each child keep its own interpolator; the three children overlap in time, and
		// the fade runs over the full 300 ms.
		final AnimationSet set = new AnimationSet(false);
		set.addAnimation(slideCell);
		set.addAnimation(backCell);
		set.addAnimation(fadeCell);
		/** Bounces the avatars */
		final int moveOut = avatarParams.leftMargin
					+ nudgeButton.getPaddingLeft();
		final TranslateAnimation nudgeOut = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0, // from x
										   TranslateAnimation.ABSOLUTE, -moveOut, // to x (negative)
										   TranslateAnimation.ABSOLUTE, 0, // from y
										   TranslateAnimation.ABSOLUTE, 0 // to y
										  );
		nudgeOut.setDuration(100); // 100ms
		final TranslateAnimation nudgeBack = new TranslateAnimation(TranslateAnimation.ABSOLUTE, -moveOut, // from x
										    TranslateAnimation.ABSOLUTE, 0, // to x
										    TranslateAnimation.ABSOLUTE, 0, // from y
										    TranslateAnimation.ABSOLUTE, 0 // to y
										   );
		nudgeBack.setDuration(100); // 100ms
		// Chains the return bounce onto the end of the outward bounce, for 200 ms of avatar
		// movement in all.
		nudgeOut.setAnimationListener(new AnimationListenerAdapter()
			{
				@Override
				public void onAnimationEnd(final Animation animation)
				{
					avatarsLayout.startAnimation(nudgeBack);
				}
			});
		// Starts the avatar bounce 150 ms in, when the button begins sliding back.
		nudgeButton.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					avatarsLayout.startAnimation(nudgeOut);
				}
			}, 150);
		/** Hides the nudge button and sends the nudge when the slide ends */
		slideCell.setAnimationListener(new AnimationListenerAdapter()
			{
				@Override
				public void onAnimationStart(final Animation animation)
				{
					// Track the analytics of the nudge
					Analytics.getInstance().trackAction(1203);
				}

				@Override
				public void onAnimationEnd(final Animation animation)
				{
					// Runs after the first 150 ms: it hides the button and shows the time text
					// while the rest of the set plays on the hidden button.
					hideNudgeButton();
					showTimeText();
					final SectionEntryNormal section = SectionEntryNormal.this;
					try
					{
						// The callback is delivered on the UI thread. On success the row shows the
						// nudged text and refreshes the time icon and stamp. A ServiceException is
						// ignored, which leaves the button hidden and nothing sent.
						Words2Application.getInstance().getGameManager().nudgeGame(section.getGameId(), new AppModelCallback()
							{
								@Override
							        public void onComplete(final Object response)
							        {
									section.showNudgedText();
									if (attachedGame != null)
										updateTimeIcon(attachedGame);
									updateTimeStamp();
									AnalyticsTracker.init();
									AnalyticsTracker.trackEvent("nudge_button", "clicked");
								}

								@Override
								public void onError(final AppModelErrorCode errorCode, final String errorMessage)
								{
									Log.e("Error during nudge", errorMessage);
								}
							}, CallbackThread.BackgroundThreadCallbackToUI);
					}
					catch (final ServiceException e)
					{
					}
				}
			});
		nudgeButton.startAnimation(set);
	}

	/**
	 * Expanding shows the row at once. Collapsing plays a 500 ms SlideAnimation from the current
	 * height, and expandListener sets the row to GONE when it ends.
	 */
	public void toggleExpanded()
	{
		expanded = !expanded;

		if (expanded)
		{
			setVisibility(VISIBLE);
		}
		else
		{
			final SlideAnimation animation = new SlideAnimation(this, 1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
			animation.targetHeight = getHeight();
			animation.setAnimationListener(expandListener);
			animation.setDuration(500);
			animation.setInterpolator(new AccelerateInterpolator(1.0f));
			startAnimation(animation);
		}
	}

	/**
	 * A field initializer, so it exists before the constructor body runs and before toggleExpanded
	 * can use it.
	 */
	Animation.AnimationListener expandListener = new AnimationListenerAdapter()
		{
			@Override
			public void onAnimationEnd(final Animation animation)
			{
				setVisibility(GONE);
			}
		};

	/**
	 * Decides per event whether this row's unread count may have changed: general chat events
	 * always trigger a recount, and the others only when their payload matches this row's
	 * conversationId.
	 */
	@Override
	public void onEventDispatched(final AppEvent evt)
	{
		// may need to refresh the unread chats count
		switch (evt.getType())
		{
			case APP_OFF_CHATWINDOW:
				//  fall through
			case GET_SUBSCRIBED_CONVERSATIONS_COMPLETED:
				startUnreadChatsUpdate();
				break;
			case GET_CONVERSATIONS_COMPLETED:

				// The payload is a map keyed by conversation id, and only a key matching this row
				// triggers a recount.
				final Map payload = (Map) ((PayloadEvent) evt).payload;
				if (payload.containsKey(conversationId))
					startUnreadChatsUpdate();
				break;
			case CONVERSATION_NEW_MSG_RECEIVED:

				// The payload is the received Message; only one from this row's conversation
				// triggers a recount.
				final Message message = (Message) ((PayloadEvent) evt).payload;
				if (conversationId != null && conversationId.equals(message.getConversationId()))
					startUnreadChatsUpdate();
				break;
			case PN_CONVERSATION_RECEIVED:

				// The payload is compared directly with conversationId, so it has to be the
				// conversation id itself.
				final Object convId = ((PayloadEvent) evt).payload;
				if (conversationId != null && conversationId.equals(convId))
					startUnreadChatsUpdate();
				break;
			default:
				break;
		}
	}
}
