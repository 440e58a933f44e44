/*
 * Shows a full-screen dialog listing suggested friends, and either lets the player tick several of
 * them (plus an optional Smart Match row) or, when a cross-promotion cell is shown, start one game
 * per tap on a row's call-to-action button. Selected entries go into a queue that createNextGame
 * drains one at a time. Each game-creation callback (onComplete or onError) polls the next entry,
 * so only one request is in flight. When the queue is empty, the first created game is handed to
 * the caller's callback and the dialog dismisses itself. A static flag and the no-turn manager
 * record whether the dialog is on screen; the dismiss listener clears both.
 */
package com.meldelix.words2.ui.react;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.game.data.GameCreateSubType;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.xpromo.data.XPromoRepository;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2DxComponent;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.xpromo.ui.XPromoNavigator;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.widget.RoundedButton;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The dialog is also the AppModelCallback passed to the game-create manager, which is how the
 * queue advances after each request finishes.
 */
public class ReactFriendsDialog extends Dialog implements View.OnClickListener, EventBus.IEventHandler, AppModelCallback<Game> {
  /**
   * The dialog type is passed unchanged to the analytics calls. It also picks the game-create
   * type: lapsers use LapserUx, every other type uses the NoTurnUX variants.
   */
  private static final int REACT_LAPSERS = 0;
  private static final int REACT_NO_TURN_UX = 1;
  private static final int REACT_REGULAR = 2;

  int mDialogType;
  List<ReactNoTurnSuggestedFriend> mFriends;
  private AppModelCallback<Game> mCallback;

  private Game mGame;
  private boolean mIsTablet;
  private int avatarDefaultRes;
  private int avatarWidth, avatarHeight;

  /**
   * Holds the friends still waiting for a game request. A friend with gwfId 0 stands for a Smart
   * Match (random opponent) request.
   */
  Queue<ReactNoTurnSuggestedFriend> mPendingFriends = new ConcurrentLinkedQueue<ReactNoTurnSuggestedFriend>();
  /**
   * Checkbox per friend, keyed by gwfId; the Smart Match checkbox is stored under key 0. The map
   * stays empty when the xpromo cell is shown, because those rows use CTA buttons instead.
   */
  Map<Long, CheckBox> mCheckBoxes = new HashMap<Long, CheckBox>(3);

  private int mTitleRes = 0;
  private int mSubtitleRes = 0;
  boolean mIncludeSmartMatch = false;

  ViewGroup mContainer;
  Button mPositiveButton;
  private RoundedButton mNegativeButton;

  /**
   * When true, friend rows are capped at two, each row gets a CTA button instead of a checkbox,
   * and the positive button is hidden.
   */
  private boolean mShowXPromoCell = false;
  private XPromoRepository mXPromoRepository;
  XPromoManager mXPromoManager;
  XPromoMilestone mMilestone;

  public ReactFriendsDialog(int dialogType, Context context, List<ReactNoTurnSuggestedFriend> friendsToReact,
                            AppModelCallback<Game> callback, int titleRes, int subtitleRes, boolean includeSmartMatch) {
    super(context);
    this.mDialogType = dialogType;
    this.mFriends = friendsToReact;
    this.mIsTablet = Words2Application.getInstance().isTablet();
    this.mTitleRes = titleRes;
    this.mSubtitleRes = subtitleRes;
    this.mIncludeSmartMatch = includeSmartMatch;
    this.mCallback = callback;
    // Set here rather than in onShow, so isShowingDialog reports true from construction until the
    // dismiss listener runs.
    mDialogShowing = true;

    Words2DxComponent component = W2ComponentProvider.get();
    mXPromoManager = component.provideXPromoManager();
    mXPromoRepository = component.provideXPromoRepository();
    mMilestone = mXPromoManager.getNoTurnCellDetail();
    // The xpromo cell needs all of these: the no-turn dialog type, a milestone from the manager,
    // the cell enabled, and a phone-sized device.
    mShowXPromoCell = (dialogType == REACT_NO_TURN_UX && mMilestone != null && mXPromoManager.isNoTurnCellEnabled()) && !mIsTablet;

    // Runs on every dismissal path: the close button, cancel, tap outside, disconnect, finished
    // game creation, and the early dismiss in onCreate when there are no friends.
    this.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        EventBus.getInstance().deregisterEvent(Event.Type.APP_DISCONNECTED, ReactFriendsDialog.this);
        if (mDialogType == REACT_LAPSERS || mDialogType == REACT_REGULAR) {
          Words2ZTrackHelper.getInstance().countReact(getContext(), mDialogType, "click", "close", null);
        } else if (mDialogType == REACT_NO_TURN_UX) {
          W2ComponentProvider.get().provideNoTurnUxManager().setDialogShowing(false);
          Words2Callbacks.onNoTurnUXDismissed();
        }
        mDialogShowing = false;
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // sanity check
    if (mFriends == null || mFriends.isEmpty()) {
      // Without friends there is nothing to list. Dismissing here still fires the dismiss
      // listener, so close analytics and the showing flag are updated.
      dismiss();
      return;
    }

    this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    this.setCancelable(true);
    this.setCanceledOnTouchOutside(true);

    this.setContentView(R.layout.react_friends_dialog);

    mContainer = (ViewGroup)findViewById(R.id.react_users_container);

    // Tablets use the 70-size avatar metrics and default icon, phones the 45-size ones. The same
    // values are reused for the xpromo cell's avatar.
    avatarWidth = mIsTablet ? Words2UXMetrics.avatarWidth70 : Words2UXMetrics.avatarWidth45;
    avatarHeight = mIsTablet ? Words2UXMetrics.avatarHeight70 : Words2UXMetrics.avatarHeight45;
    avatarDefaultRes = mIsTablet ? R.drawable.icon_default_70 : R.drawable.icon_default_45;

    ((TextView)findViewById(R.id.reactux_title)).setText(getContext().getString(mTitleRes));
    ((TextView)findViewById(R.id.reactux_subtitle)).setText(getContext().getString(mSubtitleRes));

    // Friend rows are added first, so the divider and the xpromo or Smart Match row always come
    // after them in the container.
    addFriendCells();

    if (mShowXPromoCell) {
      addDivider(Color.GRAY);
      View view = LayoutInflater.from(getContext()).inflate(R.layout.react_friends_cell, null);
      view.setBackgroundColor(getContext().getResources().getColor(R.color.xpromo_cell_bg_color));
      // The xpromo row reuses the friend cell layout, but its checkbox is hidden so it is never
      // counted as a selection.
      view.findViewById(R.id.react_friends_cell_checkbox).setVisibility(View.GONE);

      ((TextView)view.findViewById(R.id.react_friends_cell_title)).setText(mMilestone.title());
      ((TextView)view.findViewById(R.id.react_friends_cell_description)).setText(mMilestone.caption());

      RoundedButton cta = (RoundedButton) view.findViewById(R.id.react_friends_cell_cta);

      int color  = getContext().getResources().getColor(R.color.xpromo_cta_color);
      cta.setTextColor(color);
      cta.setStrokeColor(color);
      cta.setVisibility(View.VISIBLE);
      cta.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Opens the milestone's destination from the current activity, marks the milestone
          // active, records an xpromo click, and closes the dialog without creating any game.
          XPromoNavigator navigator = new XPromoNavigator(Words2Application.getInstance().getCurrentActivity(), Words2Application.getInstance().getExceptionLogger());
          navigator.execute(mMilestone);
          mXPromoManager.activateMilestone(mMilestone);
          trackResult(true);
          dismiss();
        }
      });

      AvatarView avatarView = (AvatarView) view.findViewById(R.id.react_friends_cell_avatar);

      avatarView.loadAvatar(AvatarViewData.builder()
              .avatarUrl(mMilestone.iconUrl())
              .avatarResource(avatarDefaultRes)
              .avatarDefaultLoadingResource(avatarDefaultRes)
              .avatarWidth(avatarWidth)
              .avatarHeight(avatarHeight)
              .avatarPadding(Words2UXMetrics.avatarPadding)
              .shouldShowProfileFrame(false)
              .build());

      mContainer.addView(view);
    } else {
      // Add Smart Match if it is included and fewer than 3 friends are listed.
      if (mIncludeSmartMatch && (mFriends.size() < 3)) {
        // The Smart Match row is offered only for one or two friends; with three or more listed it
        // is left out.
        addDivider(getContext().getResources().getColor(R.color.react_friend_divider_color));
        View smartMatchCell = LayoutInflater.from(getContext()).inflate(R.layout.react_friends_cell, null);
        AvatarView avatarSmartMatch = (AvatarView) smartMatchCell.findViewById(R.id.react_friends_cell_avatar);
        avatarSmartMatch.loadAvatar(AvatarViewData.builder()
                .avatarResource(R.drawable.icon_create_random_opponent)
                .avatarPadding(Words2UXMetrics.avatarPadding)
                .build());
        ((TextView)smartMatchCell.findViewById(R.id.react_friends_cell_title)).setText(getContext().getString(R.string.create_smart_match));
        ((TextView)smartMatchCell.findViewById(R.id.react_friends_cell_description)).setText(getContext().getString(R.string.create_smart_match_msg));

        // Inside this else branch mShowXPromoCell is false, so the checkbox path is the one taken
        // here.
        if (!mShowXPromoCell) {
          CheckBox checkBox = (CheckBox) smartMatchCell.findViewById(R.id.react_friends_cell_checkbox);
          checkBox.setVisibility(View.VISIBLE);

          checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              // count number of checked users
              int selected = 0;
              // The total is recounted from every stored checkbox instead of adjusting a running
              // count, so toggling in any order gives a correct number. Example: friend A ticked
              // and Smart Match just ticked gives 2, which enables the button.
              for (ReactNoTurnSuggestedFriend friend : mFriends) {
                CheckBox box = mCheckBoxes.get(friend.getGwfId());
                if (box != null && box.isChecked()) {
                  ++selected;
                }
              }

              if (mIncludeSmartMatch) {
                CheckBox box = mCheckBoxes.get(0L);
                if (box != null && box.isChecked()) {
                  ++selected;
                }
              }

              // The positive button is enabled and fully opaque only while at least one box is
              // ticked; with none ticked it is disabled at half opacity.
              boolean enabled = (selected > 0);
              mPositiveButton.setEnabled(enabled);
              mPositiveButton.setAlpha(enabled ? 1.0f : 0.5f);
            }
          });

          // Key 0 matches the sentinel friend with gwfId 0 that onClick queues for Smart Match.
          mCheckBoxes.put(0L, checkBox);
        } else {
          RoundedButton cta = (RoundedButton) smartMatchCell.findViewById(R.id.react_friends_cell_cta);
          cta.setVisibility(View.VISIBLE);
          cta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // A sentinel friend with gwfId 0 makes createNextGame create a random game instead
              // of a game against a user.
              sendFriend(new ReactNoTurnSuggestedFriend(0L, 0L, null, null, null));
            }
          });
        }
        mContainer.addView(smartMatchCell);
      }
    }

    // buttons
    mPositiveButton = (Button)findViewById(R.id.button_confirmation_dialog_positive);
    mNegativeButton = (RoundedButton)findViewById(R.id.button_confirmation_dialog_negative);

    // In xpromo mode the positive button is hidden and each row starts its own game. Otherwise the
    // positive button submits all ticked rows.
    if (!mShowXPromoCell) {
      mPositiveButton.setOnClickListener(this);
      int transpColor = getContext().getResources().getColor(R.color.transparent);
      mNegativeButton.setColourStates(transpColor, transpColor);
    } else {
      mPositiveButton.setVisibility(View.GONE);
    }

    mNegativeButton.setOnClickListener(this);

    // View tracking and "last viewed" bookkeeping differ by type. The no-turn type also tells its
    // manager and the native layer that the dialog is open; the dismiss listener undoes that.
    if (mDialogType == REACT_LAPSERS || mDialogType == REACT_REGULAR) {
      Words2Application.getInstance().getReactFriendsManager().saveLastViewedDialog();
      Words2ZTrackHelper.getInstance().countReact(getContext(), mDialogType, "view", null, String.valueOf(mFriends.size()));
    } else if (mDialogType == REACT_NO_TURN_UX) {
      EOSManager.getInstance().sendViewEvent("wwf2_noturn_ux", null);
      W2ComponentProvider.get().provideNoTurnUxManager().saveLastViewedDialog();
      W2ComponentProvider.get().provideNoTurnUxManager().setDialogShowing(true);
      Words2Callbacks.onNoTurnUXOpened();
      Words2ZTrackHelper.getInstance().countNoTurnUX(getContext(), "view", null, String.valueOf(mFriends.size()));
      if (mShowXPromoCell) {
        Words2ZTrackHelper.getInstance().countFlowsXPromo("noturn_ux", "view", "network_cell", mMilestone.milestoneName(), null, String.valueOf(mMilestone.gameId()));
      }
    }
    // Registered last and deregistered in the dismiss listener, so a disconnect while the dialog
    // is up closes it.
    EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.APP_DISCONNECTED}, this);
  }

  /**
   * Adds one inflated row per listed friend, with a gray divider between rows but not after the
   * last one. Example: three friends give row, divider, row, divider, row.
   */
  private void addFriendCells() {
    int count;
    if (mShowXPromoCell) {
      // With the xpromo cell, at most the first two friends are shown. Example: five friends give
      // two rows.
      count = Math.min(mFriends.size(), 2);
    } else {
      count = mFriends.size();
    }

    for (int i = 0; i < count; ++i) {
      ReactNoTurnSuggestedFriend friend = mFriends.get(i);

      final int index = i;
      View view = LayoutInflater.from(getContext()).inflate(R.layout.react_friends_cell, null);
      AvatarView avatarView = (AvatarView) view.findViewById(R.id.react_friends_cell_avatar);

      // Online state is read once when the row is built, so the presence dot does not change while
      // the dialog stays open.
      boolean isOnline = Words2Application.getInstance().getUserCenter().isCurrentlyOnline(friend.getGwfId());
      int fontSize = mIsTablet ? R.dimen.avatar_letter_size_70 : R.dimen.avatar_letter_size_45;

      avatarView.loadAvatar(AvatarViewData.builder()
              .userId(friend.getGwfId())
              .avatarUrl(friend.getProfilePicUrl())
              .avatarResource(avatarDefaultRes)
              .avatarDefaultLoadingResource(avatarDefaultRes)
              .avatarWidth(avatarWidth)
              .avatarHeight(avatarHeight)
              .avatarPadding(Words2UXMetrics.avatarPadding)
              .letterText(StringUtils.firstLetterUpper(friend.getName()))
              .letterTextSizeRes(fontSize)
              .presenceVisibility(isOnline ? View.VISIBLE : View.GONE)
              .build());

      CharSequence nameText;
      StringBuilder name = new StringBuilder();
      nameText = name;

      // A multi-word name is shortened to the first word plus the last word's initial. Example:
      // "Anna Maria Lopez" becomes "Anna L.", while "Anna" stays "Anna".
      String fullName = friend.getName();
      String[] split = fullName.split(" ");
      if (split.length > 1) {
        name.append(split[0]).append(' ').append(split[split.length-1].charAt(0)).append('.');
      } else {
        name.append(fullName);
      }

      ((TextView)view.findViewById(R.id.react_friends_cell_title)).setText(mDialogType == REACT_LAPSERS ? getContext().getString(R.string.reactux_user_name, nameText) :  nameText);

      // Lapser and regular dialogs show the friend's trait. No-turn dialogs describe the
      // played-game count: 5 uses the plural string with 5, 1 uses the singular string, and 0 or
      // less uses the "ready for" text.
      String description;
      if (mDialogType == REACT_LAPSERS || mDialogType == REACT_REGULAR ) {
        description = friend.getTrait();
      } else {
        int games = friend.getPlayedGames();
        if (games > 1) {
          description = getContext().getString(R.string.noturn_played_x_games, games);
        } else if (games == 1) {
          description = getContext().getString(R.string.noturn_played_1_games);
        } else {
          description = getContext().getString(R.string.noturn_ready_for);
        }
      }
      ((TextView)view.findViewById(R.id.react_friends_cell_description)).setText(description);
      if (!mShowXPromoCell) {
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.react_friends_cell_checkbox);
        checkBox.setVisibility(View.VISIBLE);

        checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Reports the row's one-based position. Example: the first friend is reported as "1".
            String action = isChecked ? "check" : "uncheck";
            Words2ZTrackHelper.getInstance().countReact(getContext(), mDialogType, "click", action, String.valueOf(index + 1));

            int selected = 0;
            for (ReactNoTurnSuggestedFriend f : mFriends) {
              CheckBox box = mCheckBoxes.get(f.getGwfId());
              if (box != null && box.isChecked()) {
                ++selected;
              }
            }

            if (mIncludeSmartMatch) {
              CheckBox box = mCheckBoxes.get(0L);
              if (box != null && box.isChecked()) {
                ++selected;
              }
            }

            boolean enabled = (selected > 0);
            mPositiveButton.setEnabled(enabled);
            mPositiveButton.setAlpha(enabled ? 1.0f : 0.5f);
          }
        });

        // Stored under the friend's gwfId, so onClick and the count listeners find it by iterating
        // mFriends.
        mCheckBoxes.put(friend.getGwfId(), checkBox);
      } else {
        // In xpromo mode, tapping the row's CTA immediately queues and starts a game against just
        // this friend.
        RoundedButton cta = (RoundedButton) view.findViewById(R.id.react_friends_cell_cta);
        cta.setVisibility(View.VISIBLE);
        cta.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            sendFriend(friend);
          }
        });
      }

      mContainer.addView(view);

      if (i != (count - 1)) {
        addDivider(Color.GRAY);
      }
    }
  }

  /**
   * Adds a one-pixel-high, full-width bar in the given color to the rows container.
   */
  private void addDivider(int color) {
    View divider = new View(getContext());
    divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    divider.setBackgroundColor(color);
    mContainer.addView(divider);
  }

  @Override
  public void onClick(View v) {
    if (v == mPositiveButton) {
      // Disabled first, so repeated taps cannot queue the same friends twice while requests are
      // running. It is re-enabled when the queue drains or nothing was selected.
      mPositiveButton.setEnabled(false);
      // The queue is rebuilt from the current checkbox states in list order, with Smart Match last
      // if ticked.
      mPendingFriends.clear();
      for (ReactNoTurnSuggestedFriend friend : mFriends) {
        CheckBox box = mCheckBoxes.get(friend.getGwfId());
        if (box != null && box.isChecked()) {
          mPendingFriends.add(friend);
        }
      }
      if (mIncludeSmartMatch) {
        CheckBox box = mCheckBoxes.get(0L);
        if (box != null && box.isChecked()) {
          mPendingFriends.add(new ReactNoTurnSuggestedFriend(0L, 0L, null, null, null));
        }
      }

      // No ticked rows means nothing to create, so the button is re-enabled and the dialog stays
      // open.
      if (mPendingFriends.size() == 0) {
        mPositiveButton.setEnabled(true);
        return; // sanity
      }

      // Tracked before createNextGame polls the queue, so the reported count is the full number of
      // selections.
      trackResult(false);

      createNextGame();
    } else if (v == mNegativeButton) {
      // The close button logs a zero-interaction for the no-turn manager. Other dialog types log
      // their close in the dismiss listener instead.
      if (mDialogType == REACT_NO_TURN_UX) {
        Words2ZTrackHelper.getInstance().countNoTurnUX(getContext(), "click", "close", null);
        W2ComponentProvider.get().provideNoTurnUxManager().logZeroInteraction();
      }
      dismiss();
    }
  }

  /**
   * Takes one friend from the queue and starts an asynchronous create request with this dialog as
   * callback. onComplete and onError call back here, so the queue is drained one request at a
   * time. Example: A and Smart Match ticked gives a game against A, then a random game, then the
   * final callback with A's game.
   */
  final void createNextGame() {
    ReactNoTurnSuggestedFriend friend = mPendingFriends.poll();
    if (friend != null) {
      try {

        // The gwfId-0 sentinel becomes a random match only when Smart Match is included for this
        // dialog; otherwise it is sent through createGameAgainstUser like any other id.
        if (mIncludeSmartMatch && friend.getGwfId() == 0) {
          W2ComponentProvider.get().provideGameCreateManager().createRandomGame(this,
                  (mDialogType == REACT_LAPSERS ? GameCreateType.LapserUx : GameCreateType.NoTurnUXGameslistSmartMatch),
                  GameCreateSubType.ImmediateMatchOrFail,
                  LocalizationManager.getDefaultLanguageForLocalUser());

          if (mDialogType == REACT_NO_TURN_UX) {
            Words2ZTrackHelper.getInstance().countNoTurnUX(getContext(), "smart_match", null, null);
          }
        } else {
          W2ComponentProvider.get().provideGameCreateManager().createGameAgainstUser(friend.getGwfId(),
                  (mDialogType == REACT_LAPSERS) ? GameCreateType.LapserUx : GameCreateType.NoTurnUXGameslist,
                  this, ThreadMode.BackgroundThreadCallbackToUI, LocalizationManager.getDefaultLanguageForLocalUser(), GameData.NO_GAME_DATA);
          if (mDialogType == REACT_NO_TURN_UX) {
            Words2ZTrackHelper.getInstance().countNoTurnUX(getContext(), "friends", null, String.valueOf(friend.getPlayedGames()));
          }
        }
      } catch (UserNotFoundException e) {
        // An unknown user is skipped by moving on to the next queued friend right away, and the
        // exception is reported after that.
        this.createNextGame();
        Words2Application.getInstance().caughtException(e);
      }
    } else {
      // Only the first successful game is reported. If every request failed, mGame is null and the
      // caller's callback is not invoked.
      if (mCallback != null && mGame != null) {
        mCallback.onComplete(mGame);
      }
      mPositiveButton.setEnabled(true);
      dismiss();
    }
  }

  @Override
  public void onComplete(Game result) {
    // Later games are still created, but only the first is kept for the final callback.
    if (mGame == null) {
      // save first game
      mGame = result;
    }
    this.createNextGame();
  }

  /**
   * Records the start of games (or, for xpromo, a milestone click). For the no-turn type it also
   * sends the EOS result event and resets the manager's zero-interaction state.
   */
  private void trackResult(boolean xpromo) {
    if (mDialogType == REACT_LAPSERS || mDialogType == REACT_REGULAR) {
      Words2ZTrackHelper.getInstance().countReact(getContext(), mDialogType, "click", "start_game", String.valueOf(mPendingFriends.size()));
    } else if (mDialogType == REACT_NO_TURN_UX) {
      EOSManager.getInstance().sendResultEvent("wwf2_noturn_ux", null);
      W2ComponentProvider.get().provideNoTurnUxManager().resetZeroInteraction();
      if (xpromo) {
        Words2ZTrackHelper.getInstance().countFlowsXPromo("noturn_ux", "click", "network_cell", mMilestone.milestoneName(), null, String.valueOf(mMilestone.gameId()));
      } else {
        Words2ZTrackHelper.getInstance().countNoTurnUX(getContext(), "click", "start_game", String.valueOf(mPendingFriends.size()));
      }
    }
  }

  /**
   * Single-row path used by the CTA buttons. It queues one friend, starts its request, tracks it,
   * and closes the dialog without waiting for the request to finish.
   */
  private void sendFriend(ReactNoTurnSuggestedFriend friend) {
    // Makes the rows container non-clickable before the request starts.
    mContainer.setClickable(false);
    mPendingFriends.add(friend);
    createNextGame();
    trackResult(false);
    dismiss();
  }

  /**
   * A failed request is treated like a skipped one: the queue moves on to the next friend, and the
   * error is not shown.
   */
  @Override
  public void onError(AppModelErrorCode error, String description) {
    createNextGame();
  }

  @Override
  public void onEventDispatched(Event event) {
    // Only APP_DISCONNECTED is registered, and it closes the dialog. Other event types are
    // ignored.
    switch (event.getEventType()) {
      case APP_DISCONNECTED:
        dismiss();
        break;
      default:
        break;
    }
  }

  /**
   * Static, so it reflects the last dialog constructed or dismissed, not any single instance.
   */
  static boolean mDialogShowing = false;
  public static boolean isShowingDialog() {
    return mDialogShowing;
  }
}
