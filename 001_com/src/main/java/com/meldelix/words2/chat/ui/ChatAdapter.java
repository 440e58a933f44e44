/*
 * Backs a chat list in which each ChatPanelData item becomes a row of one panel type: your
 * message, their message, cross-promo, date header or typing dots. Each row is a reused
 * RelativeLayout whose tag holds a ViewHolder2. getView inflates the layout for the row's type, or
 * rebuilds it when the type has changed, then fills the row by type. Message rows go to
 * configureChatMessagePanel, which sets the text or sticker, wires click and long-click handlers
 * behind config flags, and shows either a timestamp or a game stamp under the bubble. Clicks
 * toggle one selected row at a time through selectedPosition. Game stamps come from stored moves
 * and are cached until resetChatContextCache.
 */
package com.meldelix.words2.chat.ui;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.MoveGameSimulation;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ChatAdapter extends BaseAdapter
{
  /**
   * Callbacks for row interactions; every call site checks the listener for null first, so a null
   * listener simply turns them off.
   */
  public interface ChatAdapterListener
  {
    void onChatMessageClicked(long gameID);
    void onChatMessageXpromoImageClicked(String installLinkUrl);
    void onChatGameStampClicked(long gameID);
    void onChatMessageLongClicked(View view, int position);
  }

  /**
   * Held by reference, not copied, so the caller's list backs every row; getCount treats null as
   * empty.
   */
  protected List<ChatPanelData> items;

  protected final Context context;
  protected LayoutInflater inflater;
  /**
   * While false, rows never get the clickable game stamp, only the plain timestamp line.
   */
  private boolean isUsingZConversation = false;
  /**
   * Index of the single row whose stamp a click toggled on, or -1 for none; handlers compare it
   * with items.size() before indexing because the list can shrink.
   */
  private int selectedPosition = -1;

  private ChatAdapterListener listener;

  /**
   * When true, message text gets link markers, is rendered as HTML, and uses a link movement
   * method; off until setEnableLinks is called.
   */
  private boolean linksEnabled;
  /**
   * Maps the game id joined with Date.toString() to a finished stamp, so buildGameStamp's
   * repository and user lookups run once per game and time.
   */
  private HashMap<String, String> gameStampCache;

  /**
   * Per-row view references, stored as the row container's tag; most fields the current type
   * doesn't use are nulled, and panelType records which layout is inflated so getView can tell
   * whether a recycled row fits.
   */
  final class ViewHolder2 {
    TextView messageText;
    ImageView imageView;
    TextView dateText;
    TextView gameStampText;

    ChatPanelType panelType;
    ViewGroup typingDots;
    /**
     * Animators started for the typing dots, kept so the next bind can cancel them before starting
     * new ones.
     */
    List<ObjectAnimator> typingAnimators = new ArrayList<>();

    /**
     * Used to load images when not loading from assets
     */
    W2ImageLoadingListener imageListener = new W2ImageLoadingListener() {
      @Override
      public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        // Writes into whichever imageView the holder points at when loading finishes, which is the
        // row the load was started for.
        imageView.setImageBitmap(loadedImage);
      }
    };
  }

  /**
   * Links start disabled and the stamp cache empty; the listener may be null.
   */
  public ChatAdapter(Context context, List<ChatPanelData> items, ChatAdapterListener listener) {
    this.context = context;
    this.items = items;

    this.inflater = LayoutInflater.from(this.context);
    this.linksEnabled = false;
    this.listener = listener;
    this.gameStampCache = new HashMap<>();
  }

   @Override
   public int getCount()
   {
     return items == null ? 0 : items.size();
   }

   @Override
   public int getViewTypeCount() {
     // One view type per enum constant, matched by the ordinal from getItemViewType, so rows of
     // different types are recycled separately.
     return ChatPanelType.values().length;
   }

   @Override
   public int getItemViewType(int position) {

     return items.get(position).getChatPanelType().ordinal();
   }

   @Override
   public ChatPanelData getItem(int position)
   {
     // Returns null for an empty list or a position past the end instead of throwing.
     return !ListUtils.isEmpty(items) && position < items.size() ? items.get(position) : null;
   }

   @Override
   public long getItemId(int position)
   {
     // The position doubles as the id, so an id follows the slot, not the message, when items are
     // inserted or removed.
     return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent)
   {
    ChatPanelType panelType = items.get(position).getChatPanelType();

     // True when the previous row has the same type, e.g. two TheirChat rows in a row; message
     // rows then get less top padding.
     boolean showSeparation = position > 0 && items.get(position - 1).getChatPanelType() == panelType;
     ViewHolder2 holder;
     View resultView;

     boolean needToRebuildView;
     if (convertView != null) {
       holder = (ViewHolder2) convertView.getTag();

       // A recycled row is rebuilt only if it was inflated for a different panel type.
       needToRebuildView = holder.panelType != panelType;
     }
     else {
       holder = null;
       needToRebuildView = true;
     }

     if (needToRebuildView) {
       // Rows are always a RelativeLayout container; a recycled one is emptied and refilled so its
       // existing holder can be reused.
       RelativeLayout resultView2 = convertView == null ? new RelativeLayout(this.context) : (RelativeLayout) convertView;

       if (holder == null) {
         holder = new ViewHolder2();
       }

       resultView2.removeAllViews();

       switch (panelType) {
         case YourChat:
           // Inflating with a root attaches the layout and returns the root, so resultView is the
           // container and the tag set below lands on it.
           resultView = inflater.inflate(R.layout.chat_section_entry_right, resultView2);

           holder.messageText = (TextView) resultView.findViewById(R.id.chat_view_list_item_message);
           holder.imageView = (ImageView) resultView.findViewById(R.id.chat_view_list_item_image);
           holder.dateText = null;
           holder.gameStampText = (TextView) resultView.findViewById(R.id.chat_section_entry_gamestamp);
           holder.typingDots = null;
           holder.panelType = ChatPanelType.YourChat;
           break;

         case TheirChat:
           resultView = inflater.inflate(R.layout.chat_section_entry_left, resultView2);

           holder.messageText = (TextView) resultView.findViewById(R.id.chat_view_list_item_message);
           holder.imageView = (ImageView) resultView.findViewById(R.id.chat_view_list_item_image);
           holder.dateText = null;
           holder.gameStampText = (TextView) resultView.findViewById(R.id.chat_section_entry_gamestamp);
           holder.typingDots = null;
           holder.panelType = ChatPanelType.TheirChat;
           break;

         case Xpromo:
           resultView = inflater.inflate(R.layout.chat_section_entry_middle, resultView2);

           holder.messageText = (TextView) resultView.findViewById(R.id.chat_view_list_item_message);
           holder.imageView = (ImageView) resultView.findViewById(R.id.chat_view_list_item_image);
           holder.dateText = null;
           holder.gameStampText = (TextView) resultView.findViewById(R.id.chat_section_entry_gamestamp);
           holder.typingDots = null;
           holder.panelType = ChatPanelType.Xpromo;
           break;

         case DateTime:
           resultView = inflater.inflate(R.layout.chat_section_entry_timestamp, resultView2);

           holder.messageText = null;
           holder.imageView = null;
           holder.dateText = (TextView) resultView.findViewById(R.id.chat_view_list_item_timestamp_timestamp);
           holder.typingDots = null;
           holder.panelType = ChatPanelType.DateTime;
           break;

         case Typing:
           resultView = inflater.inflate(R.layout.chat_view_typing_dots, resultView2);

           holder.messageText = null;
           holder.imageView = null;
           holder.dateText = null;
           holder.typingDots = (ViewGroup)resultView.findViewById(R.id.chat_view_list_item_typing_dots);
           holder.panelType = ChatPanelType.Typing;
           break;

         default:
           throw new IllegalArgumentException("Unexpected " + ChatPanelType.class.getSimpleName() + " '" + panelType + "'.");
       }

       resultView.setTag(holder);
     }
     else {
       resultView = convertView;
     }

     // Include the show separation flag only for chat panels
     boolean showChatPanelSeparation = showSeparation
       && (panelType == ChatPanelType.YourChat || panelType == ChatPanelType.TheirChat);

     // Now populate the view
     switch (panelType) {
       case YourChat:
       case TheirChat:
       case Xpromo:
         // The holder was tagged on this or an earlier bind, so the panel method reads it back
         // from the view.
         configureChatMessagePanel(panelType, resultView, position, showChatPanelSeparation);
         break;

       case DateTime:
         Date dateTime = items.get(position).getDate();
         holder = (ViewHolder2) resultView.getTag();
         // Fills the timestamp string resource with the long date format and the time format from
         // Words2UXChatActivity.
         String valueString = context.getString(R.string.chat_view_list_item_timestamp, Words2UXChatActivity.longDateFormat.format(dateTime), Words2UXChatActivity.timeFormat.format(dateTime));
         holder.dateText.setText(valueString);
         break;

       case Typing:
         // Runs on every bind, cancelling any animators left from the row's earlier use.
         ChatAdapter.startTypingAnimation(resultView);
         break;

       default:
         break;
     }

     return resultView;
   }

  /**
   * Fills a YourChat, TheirChat or Xpromo row from items[position]: padding first, then one of
   * three contents (cross-promo image, local sticker image, or text bubble), then the stamp line
   * when chat context is enabled. Handlers capture position, so they act on the row's position at
   * bind time.
   */
  protected void configureChatMessagePanel(ChatPanelType panelType, View messagePanel, final int position, boolean showSeparation) {
    ViewHolder2 holder = (ViewHolder2) messagePanel.getTag();

    int paddingLeft = messagePanel.getPaddingLeft();
    // A message that follows one of the same type gets 5dp above it instead of 10dp, grouping the
    // two; this runs before the item check, so the padding is set even when the method returns
    // early.
    int paddingTop = showSeparation ? Words2UXMetrics.fiveDp : Words2UXMetrics.tenDp;
    int paddingRight = messagePanel.getPaddingRight();
    int paddingBottom = messagePanel.getPaddingBottom();

    messagePanel.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

    if (items == null || items.size() < position || items.get(position) == null) {
      return;
    }

    // Cancels any pending display tied to this holder's listener, so a recycled row doesn't
    // receive a bitmap requested for an earlier item.
    Words2Application.getInstance().getImageLoader().cancelDisplayTask(holder.imageListener);

    ChatPanelData chatPanelData = items.get(position);
    final long gwfGameId = chatPanelData.getGWFGameId();
    final String stickerUrl = chatPanelData.getStickerUrl();

    if (panelType == ChatPanelType.Xpromo) {
      if (!TextUtils.isEmpty(stickerUrl)) {
        // Cross-promo images load from the URL into imageView through imageListener.
        Words2Application.getInstance().getImageLoader().loadImageFromURL(stickerUrl, holder.imageListener);
      }
      String installLinkUrl = chatPanelData.getInstallLinkUrl();
      long zSenderZid = chatPanelData.getZSenderZid();
      String stickerName = null;
      if (!TextUtils.isEmpty(stickerUrl)) {
        // The sticker name is the last path segment, e.g. "a/b/promo.png" gives "promo.png"; it is
        // used only as the tracking label.
        String[] urlParts = stickerUrl.split("/");
        if (urlParts != null && urlParts.length > 0) {
          stickerName = urlParts[urlParts.length - 1];
        }
      }

      String wordFeudChatText = chatPanelData.getChatMessage();
      holder.messageText.setText(wordFeudChatText);

      // A long click first turns off any stamp a click toggled on, then reports the row; returning
      // true consumes the event so no click follows.
      if (Words2Config.isDeleteMessagesEnabled()) {
        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            if (listener != null) {
              if (selectedPosition != -1 && selectedPosition < items.size()) {
                ChatPanelData chatPanelData = items.get(selectedPosition);
                chatPanelData.toggleShowGameStamp();
                notifyDataSetChanged();
                selectedPosition = -1;
              }
              listener.onChatMessageLongClicked(messagePanel, position);
            }
            return true;
          }
        });
      }

      if (!TextUtils.isEmpty(installLinkUrl)) {
        final String finalStickerName = stickerName;
        holder.imageView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              // The click is counted only when the viewer isn't the sender; if the user can't be
              // loaded, counting is skipped but the listener is still told.
              if (Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId() != zSenderZid) {
                Words2ZTrackHelper.getInstance().countChatXpromoMessageClick(zSenderZid, finalStickerName);
              }
            } catch (UserNotFoundException e) {
              //do nothing
            }
            if (listener != null) {
              listener.onChatMessageXpromoImageClicked(installLinkUrl);
            }
          }
        });
      }
    } else if (!TextUtils.isEmpty(stickerUrl) && W2ComponentProvider.get().provideStickersManager().isStickerLocal(stickerUrl)) {
      // Local stickers show the stickers manager's drawable selector in place of text.
      holder.imageView.setImageDrawable(W2ComponentProvider.get().provideStickersManager().getSelectorForStickerUrl(stickerUrl));
      holder.imageView.setVisibility(View.VISIBLE);

      if (Words2Config.isChatContextEnabled()) {
        holder.imageView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Keeps a single selection. With row 2 selected, clicking row 5 turns row 2's stamp
            // off, turns row 5's on and selects 5; clicking 5 again turns it off and resets the
            // selection to -1.
            if (selectedPosition != position && selectedPosition != -1 && selectedPosition < items.size()) {
              ChatPanelData cpd = items.get(selectedPosition);
              cpd.toggleShowGameStamp();
            }
            ChatPanelData chatPanelData = items.get(position);
            chatPanelData.toggleShowGameStamp();
            if (selectedPosition == position) {
              selectedPosition = -1;
            } else {
              selectedPosition = position;
            }
            // Redraws all rows so that both toggled stamps update.
            notifyDataSetChanged();
            if (listener != null) {
              listener.onChatMessageClicked(gwfGameId);
            }
          }
        });
      }
      if (Words2Config.isDeleteMessagesEnabled()) {
        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            if (listener != null) {
              if (selectedPosition != -1 && selectedPosition < items.size()) {
                ChatPanelData chatPanelData = items.get(selectedPosition);
                chatPanelData.toggleShowGameStamp();
                notifyDataSetChanged();
                selectedPosition = -1;
              }
              listener.onChatMessageLongClicked(messagePanel, position);
            }
            return true;
          }
        });
      }
      // Sticker rows hide the text view.
      holder.messageText.setVisibility(View.GONE);
    } else {
      holder.imageView.setVisibility(View.GONE);
      holder.messageText.setVisibility(View.VISIBLE);

      if (Words2Config.isChatContextEnabled()) {
        holder.messageText.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (selectedPosition != position && selectedPosition != -1 && selectedPosition < items.size()) {
              ChatPanelData cpd = items.get(selectedPosition);
              cpd.toggleShowGameStamp();
            }
            ChatPanelData chatPanelData = items.get(position);
            chatPanelData.toggleShowGameStamp();
            if (selectedPosition == position) {
              selectedPosition = -1;
            } else {
              selectedPosition = position;
            }
            notifyDataSetChanged();
            if (listener != null) {
              listener.onChatMessageClicked(gwfGameId);
            }
          }
        });
      }

      if (Words2Config.isDeleteMessagesEnabled()) {
        holder.messageText.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            if (listener != null) {
              if (selectedPosition != -1 && selectedPosition < items.size()) {
                ChatPanelData chatPanelData = items.get(selectedPosition);
                chatPanelData.toggleShowGameStamp();
                notifyDataSetChanged();
                selectedPosition = -1;
              }
              listener.onChatMessageLongClicked(messagePanel, position);
            }
            return true;
          }
        });
      }

      String valueString;
      // A sticker that isn't stored locally can't be drawn here, so its row shows the
      // stickers_no_image string instead of the message text.
      if (TextUtils.isEmpty(stickerUrl) || W2ComponentProvider.get().provideStickersManager().isStickerLocal(stickerUrl)) {
        valueString = chatPanelData.getChatMessage();
      } else {
        valueString = context.getResources().getString(R.string.stickers_no_image);
      }
      if (linksEnabled) {
        // Links get HTML markers and Html.fromHtml renders them; the LinkMovementMethod set below
        // makes them clickable.
        String link = UIUtils.parseAndAddMarkersForWebLinks(valueString);
        holder.messageText.setText(Html.fromHtml(link));
      } else {
        holder.messageText.setText(valueString);
      }

      // Your messages use the right-side color list and their messages the left-side one.
      holder.messageText.setTextColor(context.getResources().getColorStateList(panelType == ChatPanelType.YourChat ? R.color.chat_text_right_color : R.color.chat_text_left_color));

      // Now set the appropriate background for the message
      int bgResYours = R.drawable.chat_bubble_right_states;
      int bgResTheirs = R.drawable.chat_bubble_left_states;
      // The *_states backgrounds are used only while deleting is enabled; otherwise the plain
      // bubbles are used.
      if (!Words2Config.isDeleteMessagesEnabled()) {
        bgResYours = R.drawable.chat_bubble_right;
        bgResTheirs = R.drawable.chat_bubble_left;
      }
      UIUtils.setBackground(holder.messageText, this.context.getResources().getDrawable(panelType == ChatPanelType.YourChat ? bgResYours : bgResTheirs));

      if (linksEnabled) {
        holder.messageText.setMovementMethod(LinkMovementMethod.getInstance());
      }
    }

    if (Words2Config.isChatContextEnabled()) {
      // Now set up and show or hide context view
      if (!hasActiveGame(gwfGameId) || !isUsingZConversation) {
        // A row directly under a DateTime header shows no stamp, since the header already gives
        // the time; the method returns here.
        if (position > 0 && items.get(position-1).getChatPanelType() == ChatPanelType.DateTime) {
          holder.gameStampText.setText("");
          holder.gameStampText.setVisibility(View.GONE);
          holder.gameStampText.setOnClickListener(null);
          return;
        }
        // Plain timestamp mode clears any underline left on a recycled view from game-stamp mode,
        // and sets no click handler.
        holder.gameStampText.setPaintFlags(holder.gameStampText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        Date dateTime = chatPanelData.getDate();
        String valueString = context.getString(R.string.chat_view_list_item_timestamp, Words2UXChatActivity.longDateFormat.format(dateTime), Words2UXChatActivity.timeFormat.format(dateTime));
        holder.gameStampText.setText(valueString);

        holder.gameStampText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.chat_timestamp_text_size));
        // Visibility follows the item's toggled flag, so the stamp shows only after the row is
        // clicked.
        holder.gameStampText.setVisibility(chatPanelData.getShowGameStamp()? View.VISIBLE:View.GONE);
        holder.gameStampText.setOnClickListener(null);
      } else {
        // Game-stamp mode, used only for an active game while Z conversation is on: the text is
        // underlined, comes from the cache, and a click reports the game id.
        holder.gameStampText.setPaintFlags(holder.gameStampText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        String gameStamp = buildGameStamp(gwfGameId, chatPanelData.getDate());
        holder.gameStampText.setText(gameStamp);
        holder.gameStampText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.chat_gamestamp_text_size));
        holder.gameStampText.setVisibility(chatPanelData.getShowGameStamp()? View.VISIBLE:View.GONE);
        holder.gameStampText.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (listener != null) {
              listener.onChatGameStampClicked(gwfGameId);
            }
          }
        });
      }
    }
  }

  /**
   * Pulses the three dots in a staggered loop. In each 1000 ms cycle a dot grows to 1.3 at 167 ms
   * and is back at 1.0 by 200 ms. Its alpha rises from 0.5 to 0.7 at 67 ms and 1.0 at 167 ms,
   * holds until 433 ms, then fades to 0.5 by 1000 ms.
   */
  private static void startTypingAnimation(View resultView) {
    ViewHolder2 holder = (ViewHolder2) resultView.getTag();
    // Cancels the previous bind's animators so a recycled row never runs two sets at once.
    for (ObjectAnimator running : holder.typingAnimators) {
      running.cancel();
    }
    holder.typingAnimators.clear();

    final int k_keyFrameLength = 1000;
    final int k_delay = 233;

    View[] dots =
    {
      holder.typingDots.findViewById(R.id.circle_one),
      holder.typingDots.findViewById(R.id.circle_two),
      holder.typingDots.findViewById(R.id.circle_three)
    };

    Keyframe k0 = Keyframe.ofFloat(0.0f, 1.0f);
    Keyframe k1 = Keyframe.ofFloat(0.167f, 1.3f);
    Keyframe k2 = Keyframe.ofFloat(0.2f, 1.0f);
    Keyframe k3 = Keyframe.ofFloat(1.0f, 1.0f);
    // X and Y share the same keyframes so each dot grows evenly, each axis driven by its own
    // animator.
    PropertyValuesHolder animX = PropertyValuesHolder.ofKeyframe("scaleX", k0, k1, k2, k3);
    PropertyValuesHolder animY = PropertyValuesHolder.ofKeyframe("scaleY", k0, k1, k2, k3);
    PropertyValuesHolder animA = PropertyValuesHolder.ofKeyframe("alpha",
                                                                 Keyframe.ofFloat(0.0f, 0.5f),
                                                                 Keyframe.ofFloat(0.067f, 0.7f),
                                                                 Keyframe.ofFloat(0.167f, 1.0f),
                                                                 Keyframe.ofFloat(0.433f, 1.0f),
                                                                 Keyframe.ofFloat(1.0f, 0.5f));

    ObjectAnimator[] anim = new ObjectAnimator[dots.length];
    ObjectAnimator[] animScaleY = new ObjectAnimator[dots.length];
    ObjectAnimator[] animAlpha = new ObjectAnimator[dots.length];
    for (int i = 0; i < dots.length; ++i) {
      anim[i] = ObjectAnimator.ofPropertyValuesHolder(dots[i], animX);
      anim[i].setDuration(k_keyFrameLength);
      anim[i].setRepeatCount(Animation.INFINITE);
      anim[i].setRepeatMode(ObjectAnimator.RESTART);

      animScaleY[i] = ObjectAnimator.ofPropertyValuesHolder(dots[i], animY);
      animScaleY[i].setDuration(k_keyFrameLength);
      animScaleY[i].setRepeatCount(Animation.INFINITE);
      animScaleY[i].setRepeatMode(ObjectAnimator.RESTART);

      animAlpha[i] = ObjectAnimator.ofPropertyValuesHolder(dots[i], animA);
      animAlpha[i].setDuration(k_keyFrameLength);
      animAlpha[i].setRepeatCount(Animation.INFINITE);
      animAlpha[i].setRepeatMode(ObjectAnimator.RESTART);
    }

    // Only the start delays differ, so dot two starts 233 ms and dot three 466 ms after dot one.
    anim[1].setStartDelay(k_delay);
    animScaleY[1].setStartDelay(k_delay);
    animAlpha[1].setStartDelay(k_delay);

    anim[2].setStartDelay(k_delay * 2);
    animScaleY[2].setStartDelay(k_delay * 2);
    animAlpha[2].setStartDelay(k_delay * 2);

    for (int i = 0; i < dots.length; ++i) {
      anim[i].start();
      animScaleY[i].start();
      animAlpha[i].start();
      // Kept so the next bind can cancel them.
      holder.typingAnimators.add(anim[i]);
      holder.typingAnimators.add(animScaleY[i]);
      holder.typingAnimators.add(animAlpha[i]);
    }
  }

  /**
   * Applies to rows bound after the call.
   */
  public void setEnableLinks(boolean enable){
    linksEnabled = enable;
  }

  /**
   * Describes the game as of the message time, using the last move created before timeStamp. It
   * reads as who played which word for how many points, or as a swap or pass line. With no such
   * move it says no moves yet for your own game, or names the game's creator otherwise. An active
   * game gets the go-to-game suffix.
   */
  private String buildGameStamp(long gameId, Date timeStamp) {
    // The key is the id followed by the date's text, e.g. id 42 gives "42" plus the date's
    // toString().
    String gameStampCacheKey = String.valueOf(gameId).concat(timeStamp.toString());
    if (gameStampCache.containsKey(gameStampCacheKey)) {
      return gameStampCache.get(gameStampCacheKey);
    }
    long latestMoverId = -1;
    int latestMovePosition = -1;
    String latestMoverLogin = "";
    Game game;
    long currentUserID;
    boolean createdByMe;
    try {
      game = Words2Application.getInstance().getGameCenter().getGame(gameId);
      List<Move> moves = W2ComponentProvider.get().provideMoveRepository().getMoves(gameId);
      List<Move> filteredMoves = new ArrayList<Move>();
      for (Move move : moves) {
        // Only moves strictly before the message time count; the last one kept is treated as the
        // latest, relying on the repository's order.
        if (move.getCreatedAt().before(timeStamp)) {
          filteredMoves.add(move);
        }
      }
      currentUserID = Words2Application.getInstance().getUserCenter().getUserId();
      createdByMe = (game != null && game.getCreatedByUserId() == currentUserID);
      if (filteredMoves.size() > 0) {
        Move latestMove = filteredMoves.get(filteredMoves.size() - 1);
        latestMoverId = latestMove.getUserId();
        latestMovePosition = filteredMoves.size() - 1;
        latestMoverLogin = Words2Application.getInstance().getUserCenter().getUser(latestMoverId).getDisplayName();
      }
    } catch (Exception error) {
      // Any failure loading the game, moves or users returns the no-moves text, uncached, so a
      // later bind tries again.
      return context.getResources().getString(R.string.chat_game_stamp_message_no_moves_yet);
    }

    // Your own move reads as the "you" string instead of your display name.
    if (latestMoverId == currentUserID) {
      latestMoverLogin = context.getResources().getString(R.string.chat_game_stamp_message_you);
    }

    String latestWordPlayed = null;
    int latestScore = 0;
    try {
      // The word and score come from the simulated move at the latest mover's position; both lists
      // are in move index order, so it is the move before timeStamp.
      List<MoveGameSimulation> moveGameSimulations = W2ComponentProvider.get().provideMoveRepository().getMovesForGameSimulation(gameId);
      // The simulation entry at the same index supplies the word and points; if the index is out
      // of range or the game isn't found, the word stays null and the no-move branches below are
      // used.
      if (latestMovePosition >= 0 && latestMovePosition < moveGameSimulations.size()) {
        MoveGameSimulation gameSimulation = moveGameSimulations.get(latestMovePosition);
        latestWordPlayed = gameSimulation.wordPlayed();
        latestScore = gameSimulation.points();
      }
    } catch (GameNotFoundException e) {
      latestScore = 0;
    }

    StringBuilder valueString = new StringBuilder();
    if (latestWordPlayed != null) {
      // Swaps and passes arrive as the words "Swapped" and "Passed" and use a template without a
      // score.
      if (latestWordPlayed.equals("Swapped") || latestWordPlayed.equals("Passed")) { //for swaps/pass display "xxx swapped" or "xxx passed"
        valueString.append(context.getResources().getString(R.string.chat_game_stamp_message_swapped, latestMoverLogin, latestWordPlayed));
      } else {
        valueString.append(context.getResources().getString(R.string.chat_game_stamp_message_played, latestMoverLogin, latestWordPlayed, latestScore));
      }
    } else if (createdByMe) { //create-a-game
      valueString.append(context.getResources().getString(R.string.chat_game_stamp_message_no_moves_yet));
    } else { //accept-a-game
      String username;
      try {
        // Falls back to the generic "they" string when the creator can't be loaded.
        username = Words2Application.getInstance().getUserCenter().getUser(game.getCreatedByUserId()).getDisplayName();
      } catch (UserNotFoundException e) {
        username = context.getResources().getString(R.string.chat_game_stamp_message_they);
      }

      valueString.append(context.getResources().getString(R.string.chat_game_stamp_message_no_moves_yet_them, username));
    }

    // Appends the go-to-game text only while the game is still in the active games list.
    if (hasActiveGame(gameId)) {
      valueString.append(context.getResources().getString(R.string.chat_game_stamp_message_goto_game));
    }
    // Only fully built stamps are cached; the error fallback above returns before this line.
    gameStampCache.put(gameStampCacheKey, valueString.toString());
    return valueString.toString();
  }

  private static boolean hasActiveGame(long gwfId){
    return Words2Application.getInstance().getGameCenter().hasActiveGameInGamesList(gwfId);
  }

  /**
   * Applies to rows bound after the call.
   */
  public void setIsUsingZConversation(boolean isUsingZConversation) {
    this.isUsingZConversation = isUsingZConversation;
  }

  /**
   * Drops all cached stamps and the selection, so stamps are rebuilt on the next bind.
   */
  public void resetChatContextCache() {
    gameStampCache = new HashMap<>();
    selectedPosition = -1;
  }
}
