/*
 * Binds a list of chat panel data to list rows of five kinds: own and other messages, Xpromo
 * entries, date-time separators and a typing indicator. getView reuses a recycled row only when
 * its holder's panel type matches; otherwise it inflates the layout for that type into the row.
 * configureChatMessagePanel then fills in the message, sticker, click handlers and game stamp
 * line. Clicks and long presses go through small listener classes that call the static
 * toggleGameStamp and clearSelectedGameStamp, which share selectedPosition with the adapter, so
 * opening one stamp by click closes the one opened before. getGameStamp builds the stamp text from
 * stored moves and a game simulation, and caches it by game id and message date until
 * resetChatContextCache.
 */
package com.meldelix.words2.ui.chat;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.words2.jni.GameLogicCallbacks$MoveSimulationResult;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.ChatViewHolder;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ChatAdapter extends BaseAdapter {
    /**
     * Shared by all adapters and built once from the application context when the class loads;
     * each timestamp string formats the date with this and the time with timeFormat.
     */
    private static final java.text.DateFormat longDateFormat = DateFormat.getLongDateFormat(Words2Application.getInstance().getApplicationContext());
    private static final java.text.DateFormat timeFormat = DateFormat.getTimeFormat(Words2Application.getInstance().getApplicationContext());

    /**
     * When true, message text is HTML-escaped, web links are marked and the text gets a link
     * movement method; set through setEnableLinks and false by default.
     */
    private boolean linksEnabled;
    /**
     * Set through setIsUsingZConversation; a message shows the underlined game stamp instead of a
     * timestamp only when this is true and its game is active.
     */
    private boolean usingZConversation = false;

    protected List<ChatFragment$ChatPanelData> panelDataList;
    protected LayoutInflater inflater;
    protected final Context context;
    /**
     * Maps game id followed by the message date's toString text to stamp text;
     * resetChatContextCache replaces it with a new empty map.
     */
    private HashMap<String, String> chatContextCache;

    /**
     * Position whose game stamp was last opened by a click, or -1 for none; read and written by
     * the static toggle helpers, which the listener classes call.
     */
    int selectedPosition = -1;

    /**
     * May be null; every call site checks it before use.
     */
    ChatAdapter$ChatAdapterListener listener;

    /**
     * Hides the game stamp of the currently selected message, if any, and clears the selection.
     */
    static void clearSelectedGameStamp(ChatAdapter adapter) {
        // The size check skips the toggle when the list has shrunk below the selected index.
        if (adapter.selectedPosition != -1 && adapter.selectedPosition < adapter.panelDataList.size()) {
            adapter.panelDataList.get(adapter.selectedPosition).toggleShowGameStamp();
            // Redraws here, unlike toggleGameStamp, whose callers redraw themselves.
            adapter.notifyDataSetChanged();
            adapter.selectedPosition = -1;
        }
    }

    /**
     * Toggles the game stamp of the given message and makes it the selected one, or clears the selection if it already was.
     */
    static void toggleGameStamp(ChatAdapter adapter, int position) {
        // if another position is selected and toggled, toggle it back
        if (position != adapter.selectedPosition && adapter.selectedPosition != -1 && adapter.selectedPosition < adapter.panelDataList.size()) {
            adapter.panelDataList.get(adapter.selectedPosition).toggleShowGameStamp();
        }
        // toggle the given position
        adapter.panelDataList.get(position).toggleShowGameStamp();

        // Example: with row 2 selected, a click on row 5 closes row 2, opens row 5 and selects 5;
        // a second click on 5 closes it and sets -1.
        if (adapter.selectedPosition == position) {
            adapter.selectedPosition = -1;
        } else {
            adapter.selectedPosition = position;
        }
    }

    public ChatAdapter(Context context, List<ChatFragment$ChatPanelData> panelDataList, ChatAdapter$ChatAdapterListener listener) {
        this.context = context;
        this.panelDataList = panelDataList;
        this.inflater = LayoutInflater.from(this.context);
        this.linksEnabled = false;
        this.listener = listener;
        this.chatContextCache = new HashMap<String, String>();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return panelDataList == null ? 0 : panelDataList.size();
    }

    /**
     * should return between 0 and getViewTypeCount()
     */
    @Override
    public int getItemViewType(int position) {
        // An ordinal always lies in 0 to getViewTypeCount() - 1, the range the list view needs to
        // pick recycled rows by type.
        return panelDataList.get(position).getChatPanelType().ordinal();
    }

    /**
     * Leverage the number of enum values for the number of view types
     */
    @Override
    public int getViewTypeCount() {
        return ChatFragment$ChatPanelType.values().length;
    }

    @Override
    public ChatFragment$ChatPanelData getItem(int position) {
        // Returns null instead of throwing when the list is empty or null, or when the position is
        // at or past the end.
        return ListUtils.isEmpty(panelDataList) || position >= panelDataList.size() ? null : panelDataList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so an entry's id changes when rows are inserted before
        // it.
        return (long) i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        // Setup a couple of variables.
        ChatFragment$ChatPanelType panelType = panelDataList.get(position).getChatPanelType();
        // True when the row above has the same panel type; the first row never has one above it.
        boolean similarPreviousPanel = position > 0 && panelDataList.get(position - 1).getChatPanelType() == panelType;

        // Do we need to inflate or configure a panel?
        ChatViewHolder viewHolder = null;
        boolean needsInflate = true;
        if (convertView != null) {
            // A recycled row carries its holder as its tag, set below on the row after inflating.
            viewHolder = (ChatViewHolder) convertView.getTag();
            // A recycled row of another panel type is rebuilt because its child views do not fit
            // this type; a row of the same type is only rebound.
            needsInflate = viewHolder.panelType != panelType;
        }

        if (needsInflate) {
            // We need to inflate a new panel.

            // Don't know if convertView exists, but be sure it exists.
            RelativeLayout view;
            if (convertView == null) {
                // A new RelativeLayout serves as the row root that each panel layout is inflated
                // into.
                view = new RelativeLayout(context);
            } else {
                view = (RelativeLayout) convertView;
            }

            // Set up the new viewholder object.
            if (viewHolder == null) {
                viewHolder = new ChatViewHolder(this, (byte) 0);
            }

            // Clear the parent layout view and inflate a new data structure.
            View workingPaneView = null;
            // Stops the animators of a recycled typing row before its views are dropped; a new
            // holder has no typing dots and is skipped by the null check.
            cancelTypingAnimation(viewHolder.typingDots);
            // Removes the previous type's children so the new layout replaces them rather than
            // stacking on them.
            view.removeAllViews();

            switch(panelType) {
                case YourChat:
                    // Inflating with a root attaches the layout to that root and returns the root,
                    // so workingPaneView is the RelativeLayout itself and the tag set below lands
                    // on the row.
                    workingPaneView = inflater.inflate(R.layout.chat_section_entry_right, view);

                    viewHolder.messageText = (TextView) workingPaneView.findViewById(R.id.chat_view_list_item_message);
                    viewHolder.image = (ImageView) workingPaneView.findViewById(R.id.chat_view_list_item_image);
                    // Fields this layout lacks are set to null so they do not point into the
                    // removed layout of the previous type.
                    viewHolder.timestampText = null;
                    viewHolder.gameStampText = (TextView) workingPaneView.findViewById(R.id.chat_section_entry_gamestamp);
                    viewHolder.typingDots = null;
                    viewHolder.panelType = ChatFragment$ChatPanelType.YourChat;
                    break;
                case TheirChat:
                    workingPaneView = inflater.inflate(R.layout.chat_section_entry_left, view);

                    viewHolder.messageText = (TextView) workingPaneView.findViewById(R.id.chat_view_list_item_message);
                    viewHolder.image = (ImageView) workingPaneView.findViewById(R.id.chat_view_list_item_image);
                    viewHolder.timestampText = null;
                    viewHolder.gameStampText = (TextView) workingPaneView.findViewById(R.id.chat_section_entry_gamestamp);
                    viewHolder.typingDots = null;
                    viewHolder.panelType = ChatFragment$ChatPanelType.TheirChat;
                    break;
                case DateTime:
                    workingPaneView = inflater.inflate(R.layout.chat_section_entry_timestamp, view);

                    viewHolder.messageText = null;
                    viewHolder.image = null;
                    viewHolder.timestampText = (TextView) workingPaneView.findViewById(R.id.chat_view_list_item_timestamp_timestamp);
                    viewHolder.typingDots = null;
                    viewHolder.panelType = ChatFragment$ChatPanelType.DateTime;
                    break;
                case Typing:
                    workingPaneView = inflater.inflate(R.layout.chat_view_typing_dots, view);

                    viewHolder.messageText = null;
                    viewHolder.image = null;
                    viewHolder.timestampText = null;
                    viewHolder.typingDots = (ViewGroup) workingPaneView.findViewById(R.id.chat_view_list_item_typing_dots);
                    viewHolder.panelType = ChatFragment$ChatPanelType.Typing;
                    break;
                case Xpromo:
                    workingPaneView = inflater.inflate(R.layout.chat_section_entry_middle, view);

                    viewHolder.messageText = (TextView) workingPaneView.findViewById(R.id.chat_view_list_item_message);
                    viewHolder.image = (ImageView) workingPaneView.findViewById(R.id.chat_view_list_item_image);
                    viewHolder.timestampText = null;
                    viewHolder.gameStampText = (TextView) workingPaneView.findViewById(R.id.chat_section_entry_gamestamp);
                    viewHolder.typingDots = null;
                    viewHolder.panelType = ChatFragment$ChatPanelType.Xpromo;
                    break;
                default:
                    throw new IllegalArgumentException("Unexpected " + ChatFragment$ChatPanelType.class.getSimpleName() + " '" + panelType + "'.");
            }

            // Map the viewholder object into the parent panel view.
            workingPaneView.setTag(viewHolder);
            // From here on, convertView is the row whose tag holds the holder, whether the row was
            // recycled or just inflated.
            convertView = workingPaneView;
        }

        // Determine if we need to give some padding.
        boolean condensedLayoutMode = false;
        // Example: two TheirChat rows in a row give the second a 5dp top padding instead of 10dp;
        // a DateTime row after another DateTime row never condenses.
        if (similarPreviousPanel) {
            if (panelType == ChatFragment$ChatPanelType.YourChat || panelType == ChatFragment$ChatPanelType.TheirChat) {
                condensedLayoutMode = true;
            }
        }

        // Configure the view for its panel type.
        switch(panelType) {
            case YourChat:
            case TheirChat:
            case Xpromo:
                // The three message-like types share one binder, which branches on panelType
                // itself.
                configureChatMessagePanel(panelType, convertView, position, condensedLayoutMode);
                break;
            case DateTime:
                final Date date = panelDataList.get(position).getDate();
                ChatViewHolder holder = (ChatViewHolder) convertView.getTag();

                // The resource string takes the long date as its first argument and the time as
                // its second.
                final String timestamp = context.getString(R.string.chat_view_list_item_timestamp, longDateFormat.format(date), timeFormat.format(date));
                holder.timestampText.setText(timestamp);
                break;
            case Typing:
                // Called on every bind, but startTypingAnimation returns at once when animators
                // are already attached to the dots.
                startTypingAnimation(convertView);
                break;
        }

        return convertView;
    }

    /**
     * Binds a message, Xpromo or sticker row whose holder is in convertView's tag; padding is
     * applied before the data check, so even a row without data gets its spacing.
     */
    protected void configureChatMessagePanel(ChatFragment$ChatPanelType panelType, View convertView, final int position, boolean condensedLayoutMode) {
        ChatViewHolder holder = (ChatViewHolder) convertView.getTag();
        int leftPadding = convertView.getPaddingLeft();
        int rightPadding = convertView.getPaddingRight();
        // With chat_bubble_needs_margin set, both sides get 15dp, replacing the row's padding;
        // otherwise the current side padding is kept.
        if (context.getResources().getBoolean(R.bool.chat_bubble_needs_margin)) {
            leftPadding = Words2UXMetrics.size15dp;
            rightPadding = Words2UXMetrics.size15dp;
        }

        // Smaller top padding when the previous panel is similar, so that messages are grouped.
        convertView.setPadding(leftPadding,
                               condensedLayoutMode ? Words2UXMetrics.size5dp : Words2UXMetrics.size10dp,
                               rightPadding,
                               convertView.getPaddingBottom());

        if (panelDataList == null || panelDataList.size() < position || panelDataList.get(position) == null) {
            return;
        }

        ChatFragment$ChatPanelData panelData = panelDataList.get(position);
        // The message's game id drives both the click handlers and the game stamp below.
        final long gwfGameId = panelData.getGWFGameId();
        String stickerUrl = panelData.getStickerUrl();

        // Cancels any load still pending for this holder's image target, so an image requested for
        // the row's previous position does not appear after recycling.
        Words2Application.getInstance().getImageLoader().cancelDisplayTask(holder.imageAware);

        if (panelType == ChatFragment$ChatPanelType.Xpromo) {
            // Downloading the sticker image via image loader
            if (!TextUtils.isEmpty(stickerUrl)) {
                // The load goes through the holder's imageAware; an empty URL starts no load.
                Words2Application.getInstance().getImageLoader().loadImageFromURL(stickerUrl, holder.imageAware);
            }

            String chatMessage = panelData.getChatMessage();

            holder.messageText.setText(chatMessage);

            if (Words2Config.isDeleteMessagesEnabled()) {
                // A long press is offered only when message deletion is enabled in the config.
                holder.image.setOnLongClickListener(new ChatAdapter$1(this, convertView, position));
            }

            final String installLinkUrl = panelData.getInstallLinkUrl();
            final long senderZid = panelData.getZSenderZid();

            String stickerId = null;
            if (!TextUtils.isEmpty(stickerUrl)) {
                // The sticker id is the last path segment: a/stickers/star7 gives star7. split
                // drops trailing empty strings, so a/b/ gives b, and a URL of only slashes yields
                // an empty array and leaves the id null.
                String urlSegments[] = stickerUrl.split("/");
                if (urlSegments != null && urlSegments.length > 0) {
                    stickerId = urlSegments[urlSegments.length - 1];
                }
            }

            // Without an install link, this bind adds no click handler to the image.
            if (!TextUtils.isEmpty(installLinkUrl)) {
                holder.image.setOnClickListener(new ChatAdapter$2(this, senderZid, stickerId, installLinkUrl));
            }

        } else if (!TextUtils.isEmpty(stickerUrl) && W2ComponentProvider.get().provideStickersManager().isStickerLocal(stickerUrl)) {
            // Assign sticker based on the stickerUrl from the current panel data object.
            holder.image.setImageDrawable(W2ComponentProvider.get().provideStickersManager().getSelectorForStickerUrl(stickerUrl));
            // A sticker is shown as an image only when the stickers manager holds it locally; a
            // non-local sticker URL falls through to the text branch below.
            holder.image.setVisibility(View.VISIBLE);

            if (Words2Config.isChatContextEnabled()) {
                // Clicking the sticker toggles this row's game stamp only when chat context is
                // enabled.
                holder.image.setOnClickListener(new ChatAdapter$3(this, position, gwfGameId));
            }

            if (Words2Config.isDeleteMessagesEnabled()) {
                holder.image.setOnLongClickListener(new ChatAdapter$4(this, convertView, position));
            }

            // The sticker takes the place of the text bubble, so the message view is hidden.
            holder.messageText.setVisibility(View.GONE);
        } else {
            // Configure the parsed message in the correct panel bubble.
            holder.image.setVisibility(View.GONE);
            holder.messageText.setVisibility(View.VISIBLE);

            if (Words2Config.isChatContextEnabled()) {
                holder.messageText.setOnClickListener(new ChatAdapter$5(this, position, gwfGameId));
            }

            if (Words2Config.isDeleteMessagesEnabled()) {
                holder.messageText.setOnLongClickListener(new ChatAdapter$6(this, convertView, position));
            }

            String chatMessage;

            if (!TextUtils.isEmpty(stickerUrl) && !W2ComponentProvider.get().provideStickersManager().isStickerLocal(stickerUrl)) {
                // A sticker that is not local shows the stickers_no_image text instead of the
                // message.
                chatMessage = context.getResources().getString(R.string.stickers_no_image);
            } else {
                chatMessage = panelData.getChatMessage();
            }

            if (linksEnabled) {
                // Mark the web links in the message and render it as HTML
                String processMessage = UIUtils.parseAndAddMarkersForWebLinks(TextUtils.htmlEncode(chatMessage));
                holder.messageText.setText(Html.fromHtml(processMessage));
            } else {
                holder.messageText.setText(chatMessage);
            }

            // Own messages use the right-side color and bubble; TheirChat uses the left side.
            holder.messageText.setTextColor(context.getResources().getColorStateList(panelType == ChatFragment$ChatPanelType.YourChat ?
                    R.color.chat_text_right_color :
                    R.color.chat_text_left_color));


            int backgroundDrawable = panelType == ChatFragment$ChatPanelType.YourChat ? R.drawable.chat_bubble_right_states : R.drawable.chat_bubble_left_states;

            // Without message deletion the bubbles use the plain drawables
            if (!Words2Config.isDeleteMessagesEnabled()) {
                backgroundDrawable = panelType == ChatFragment$ChatPanelType.YourChat ? R.drawable.chat_bubble_right : R.drawable.chat_bubble_left;
            }

            UIUtils.setBackground(holder.messageText, context.getResources().getDrawable(backgroundDrawable));

            if (linksEnabled) {
                // Make the links clickable
                holder.messageText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        // Set down the game stamp data.
        if (Words2Config.isChatContextEnabled()) {
            // An active game with usingZConversation on gives an underlined, clickable stamp
            // describing the game. Otherwise the line shows the message time, or nothing right
            // after a DateTime row.
            if (hasActiveGame(gwfGameId) && usingZConversation) {
                holder.gameStampText.setPaintFlags(holder.gameStampText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                holder.gameStampText.setText(getGameStamp(gwfGameId, panelData.getDate()));
                holder.gameStampText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.chat_gamestamp_text_size));
                // Visibility follows the row's show flag, which the click handlers flip through
                // toggleGameStamp.
                holder.gameStampText.setVisibility(panelData.getShowGameStamp() ? View.VISIBLE : View.GONE);
                holder.gameStampText.setOnClickListener(new ChatAdapter$7(this, gwfGameId));
            } else {
                if (position > 0 && panelDataList.get(position - 1).getChatPanelType() == ChatFragment$ChatPanelType.DateTime) {
                    // Since there already is a time box on the screen, don't show the redundant timestamp
                    holder.gameStampText.setText("");
                    holder.gameStampText.setVisibility(View.GONE);
                    holder.gameStampText.setOnClickListener(null);
                } else {
                    // The underline flag is cleared because a recycled view may still carry it
                    // from a game stamp bind.
                    holder.gameStampText.setPaintFlags(holder.gameStampText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);

                    final Date date = panelData.getDate();
                    final String timestamp = context.getString(R.string.chat_view_list_item_timestamp, longDateFormat.format(date), timeFormat.format(date));
                    holder.gameStampText.setText(timestamp);
                    // Uses the timestamp text size, not the game stamp size set in the branch
                    // above.
                    holder.gameStampText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.chat_timestamp_text_size));
                    holder.gameStampText.setVisibility(panelData.getShowGameStamp() ? View.VISIBLE : View.GONE);
                    // Setting no handler also removes any handler left on a recycled view by a
                    // game stamp bind.
                    holder.gameStampText.setOnClickListener(null);
                }
            }
        }
    }

    /**
     * Starts three staggered, endlessly repeating scale and alpha animations on the typing dots.
     * The nine animators are stored in the dots' tag, where cancelTypingAnimation finds them.
     */
    private static void startTypingAnimation(View convertView) {
        ChatViewHolder holder = (ChatViewHolder) convertView.getTag();
        // The dots keep animating across rebinds, so a row whose animators already run is left as it is.
        if (holder.typingDots.getTag() instanceof ObjectAnimator[]) {
            return;
        }

        View circleViews[] = new View[]{
                holder.typingDots.findViewById(R.id.circle_one),
                holder.typingDots.findViewById(R.id.circle_two),
                holder.typingDots.findViewById(R.id.circle_three)
        };

        // Scale animation creation
        Keyframe scale0 = Keyframe.ofFloat(0.000F, 1.0F);
        // Keyframe fractions are of the 1000 ms duration: a dot grows to 1.3 times its size at 167
        // ms, is back to normal at 200 ms and rests until 1000 ms.
        Keyframe scale1 = Keyframe.ofFloat(0.167F, 1.3F);   // Note X and Y scale must be equal at all times
        Keyframe scale2 = Keyframe.ofFloat(0.200F, 1.0F);
        Keyframe scale3 = Keyframe.ofFloat(1.000F, 1.0F);

        PropertyValuesHolder[] scaleXHolders = new PropertyValuesHolder[]{
                PropertyValuesHolder.ofKeyframe("scaleX", scale0, scale1, scale2, scale3)
        };

        PropertyValuesHolder[] scaleYHolders = new PropertyValuesHolder[]{
                PropertyValuesHolder.ofKeyframe("scaleY", scale0, scale1, scale2, scale3)
        };

        // alpha animation
        Keyframe alpha0 = Keyframe.ofFloat(0.000F, 0.5F);
        // Alpha goes from 0.5 to 0.7 at 67 ms and to full at 167 ms, holds until 433 ms, then
        // fades back to 0.5 by 1000 ms.
        Keyframe alpha1 = Keyframe.ofFloat(0.067F, 0.7F);
        Keyframe alpha2 = Keyframe.ofFloat(0.167F, 1.0F);
        Keyframe alpha3 = Keyframe.ofFloat(0.433F, 1.0F);
        Keyframe alpha4 = Keyframe.ofFloat(1.000F, 0.5F);

        PropertyValuesHolder[] alphaHolders = new PropertyValuesHolder[]{
                PropertyValuesHolder.ofKeyframe("alpha", alpha0, alpha1, alpha2, alpha3, alpha4),
        };

        // The three dots share each holder array, but each dot gets its own animator for X scale,
        // Y scale and alpha.
        ObjectAnimator objectAnimatorX[] = new ObjectAnimator[3];
        ObjectAnimator objectAnimatorY[] = new ObjectAnimator[3];
        ObjectAnimator objectAnimatorAlpha[] = new ObjectAnimator[3];
        final int duration = 1000;

        for (int counter = 0; counter < 3; counter++) {
            objectAnimatorX[counter] = ObjectAnimator.ofPropertyValuesHolder(circleViews[counter], scaleXHolders);
            objectAnimatorX[counter].setDuration(duration);
            objectAnimatorX[counter].setRepeatCount(ObjectAnimator.INFINITE);
            // INFINITE with RESTART reruns the 1000 ms cycle from the first keyframe until
            // cancelTypingAnimation cancels it.
            objectAnimatorX[counter].setRepeatMode(ValueAnimator.RESTART);

            objectAnimatorY[counter] = ObjectAnimator.ofPropertyValuesHolder(circleViews[counter], scaleYHolders);
            objectAnimatorY[counter].setDuration(duration);
            objectAnimatorY[counter].setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimatorY[counter].setRepeatMode(ValueAnimator.RESTART);

            objectAnimatorAlpha[counter] = ObjectAnimator.ofPropertyValuesHolder(circleViews[counter], alphaHolders);
            objectAnimatorAlpha[counter].setDuration(duration);
            objectAnimatorAlpha[counter].setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimatorAlpha[counter].setRepeatMode(ValueAnimator.RESTART);
        }

        // Delays of 233 and 466 ms offset the second and third dots, so the pulse travels from the
        // first dot to the third; the delay applies only before the first cycle, so the offset
        // holds as the cycles repeat.
        objectAnimatorX[1].setStartDelay(233);
        objectAnimatorY[1].setStartDelay(233);
        objectAnimatorAlpha[1].setStartDelay(233);

        objectAnimatorX[2].setStartDelay(466);
        objectAnimatorY[2].setStartDelay(466);
        objectAnimatorAlpha[2].setStartDelay(466);

        for (int counter = 0; counter < 3; counter++) {
            objectAnimatorX[counter].start();
            objectAnimatorY[counter].start();
            objectAnimatorAlpha[counter].start();
        }
        // The tag also marks the dots as animating for the check at the top; cancelTypingAnimation
        // cancels all nine, in any order.
        holder.typingDots.setTag(new ObjectAnimator[]{
                objectAnimatorX[0], objectAnimatorX[1], objectAnimatorX[2],
                objectAnimatorY[0], objectAnimatorY[1], objectAnimatorY[2],
                objectAnimatorAlpha[0], objectAnimatorAlpha[1], objectAnimatorAlpha[2]
        });
    }

    /**
     * Cancels the animators stored by startTypingAnimation and clears the tag so the next typing
     * bind starts fresh; it ignores null dots or a tag of another kind.
     */
    private static void cancelTypingAnimation(ViewGroup typingDots) {
        if (typingDots != null && typingDots.getTag() instanceof ObjectAnimator[]) {
            for (ObjectAnimator animator : (ObjectAnimator[]) typingDots.getTag()) {
                animator.cancel();
            }
            typingDots.setTag(null);
        }
    }

    /**
     * Read only while binding, so rows already on screen change at their next bind.
     */
    public void setEnableLinks(boolean enableLinks) {
        linksEnabled = enableLinks;
    }

    /**
     * Gets the game stamp for a given game id, which gives you the most current state  {name of the scored logged or played} played {words} for {score} pts.
     * Looks up the players name to see if they are the last one to play the word or score or if it was you (so you will display Your)
     *
     * @param gameId the game to describe
     * @param messageDate only moves made before this date count for the last player
     * @return the game stamp text, cached per game id and date
     */
    private String getGameStamp(final long gameId, Date messageDate) {
        String gameStampText = "";

        // Key example: game 42 gives 42 followed by Date.toString() of the message date, so each
        // message of a game gets its own entry.
        String cacheIdentifier = Long.valueOf(gameId).toString().concat(messageDate.toString());

        // A cache hit skips the storage lookups and the game simulation below.
        if (chatContextCache.containsKey(cacheIdentifier)) {
            gameStampText = chatContextCache.get(cacheIdentifier);
        } else {
            String lastPlayer = "";
            long lastPlayedUserId = -1L;
            boolean userCreatedGame = false;
            Game game;
            long currentUserId;
            try {
                game = Words2Application.getInstance().getGameCenter().getGame(gameId);
                List<Move> moves = Words2Application.getInstance().getLocalStorage().getMoves(gameId);
                List<Move> filteredMoves = new ArrayList<Move>();
                for (Move move : moves) {
                    // Only moves created strictly before the message date count when choosing the
                    // last player.
                    if (move.getCreatedAt().before(messageDate)) {
                        filteredMoves.add(move);
                    }
                }
                currentUserId = Words2Application.getInstance().getUserCenter().getUserId();

                if (game != null && game.getCreatedByUserId() == currentUserId) {
                    userCreatedGame = true;
                }

                if (filteredMoves.size() > 0) {
                    // The last move in the filtered list is taken as the latest, so the stored
                    // move list has to be in play order.
                    lastPlayedUserId = filteredMoves.get(filteredMoves.size() - 1).getUserId();
                    lastPlayer = Words2Application.getInstance().getUserCenter().getUser(lastPlayedUserId).getDisplayName();
                }
            } catch (Exception e) {
                // Any failure in these lookups returns the no-moves text without caching it, so
                // the next bind tries again.
                return context.getResources().getString(R.string.chat_game_stamp_message_no_moves_yet);
            }

            GameLogicCallbacks$MoveSimulationResult result = null;

            if (game != null) {
                // The simulation runs on the whole game by its id, not on the filtered moves.
                result = GameLogicCallbacks.simulateEntireGame(game.getGameId());
            }

            // Your own last move is shown with the chat_game_stamp_message_you text instead of
            // your display name.
            if (lastPlayedUserId == currentUserId) {
                lastPlayer = context.getResources().getString(R.string.chat_game_stamp_message_you);
            }

            StringBuilder sb = new StringBuilder();

            if (result != null) {
                // Swaps and passes are detected by these literal lastWord values and use a format
                // without a score.
                if (result.lastWord.equals("Swapped") || result.lastWord.equals("Passed")) {
                    sb.append(context.getResources().getString(R.string.chat_game_stamp_message_swapped, lastPlayer, result.lastWord));
                } else {
                    sb.append(context.getResources().getString(R.string.chat_game_stamp_message_played, lastPlayer, result.lastWord, result.lastPlayedScore));
                }
            } else {
                // Without a simulation result, the stamp says there are no moves yet, and names
                // the creator when the current user did not create the game.
                if (userCreatedGame) {
                    // no moves yet, the current user created the game
                    sb.append(context.getResources().getString(R.string.chat_game_stamp_message_no_moves_yet));
                } else {
                    // no moves yet, the other user created it
                    String opponentName;
                    try {
                        opponentName = Words2Application.getInstance().getUserCenter().getUser(game.getCreatedByUserId()).getDisplayName();
                    } catch (UserNotFoundException e) {
                        // If the creator cannot be found, the chat_game_stamp_message_they text is
                        // used as the name.
                        opponentName = context.getResources().getString(R.string.chat_game_stamp_message_they);
                    }

                    sb.append(context.getResources().getString(R.string.chat_game_stamp_message_no_moves_yet_them, opponentName));
                }
            }

            // The go-to-game suffix is added only while the game is active, and it becomes part of
            // the cached text.
            if (hasActiveGame(gameId)) {
                sb.append(context.getResources().getString(R.string.chat_game_stamp_message_goto_game));
            }

            // Cached text is not rebuilt when the game changes later; only resetChatContextCache
            // clears it.
            chatContextCache.put(cacheIdentifier, sb.toString());
            gameStampText = sb.toString();
        }

        return gameStampText;
    }

    private static boolean hasActiveGame(long gameId) {
        return Words2Application.getInstance().getGameCenter().hasActiveGameInGamesList(gameId);
    }

    /**
     * Read only in the game stamp branch of configureChatMessagePanel.
     */
    public void setIsUsingZConversation(boolean isUsingZConversation) {
        usingZConversation = isUsingZConversation;
    }

    public void resetChatContextCache() {
        // A new map drops all cached stamp texts; the click selection is cleared without toggling
        // any row's stamp flag.
        chatContextCache = new HashMap<String, String>();
        selectedPosition = -1;
    }
}
