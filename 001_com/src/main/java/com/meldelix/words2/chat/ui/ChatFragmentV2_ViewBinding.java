/*
 * Binds the chat fragment's layout to its fields and handlers with ButterKnife. The constructor
 * looks up each view in the inflated source by id and assigns it to the matching field of
 * ChatFragmentV2. It also attaches listeners that forward clicks, editor actions, focus changes,
 * text edits and sticker grid taps to the fragment's methods. Views that carry listeners are also
 * kept in this object's own fields, so unbind can detach each listener after the fragment's
 * references are cleared. A second unbind call throws.
 */
package com.meldelix.words2.chat.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.wwf2.free.R;

public class ChatFragmentV2_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ChatFragmentV2 target;

  /**
   * These views are kept here as well as in the fragment because unbind needs them to remove
   * listeners after the fragment's fields are nulled. Avatar, header close and header back have no
   * fragment field, so these are the only references to them.
   */
  private View sendButtonView;

  private View typedMessageView;

  /**
   * The exact watcher instance added to the message box, kept because removeTextChangedListener
   * removes a watcher by that same instance.
   */
  private TextWatcher typedMessageTextWatcher;

  private View rematchButtonView;

  private View stickersIconView;

  private View stickersKeyboardView;

  private View bannerCloseView;

  private View stickersFtueLayoutCloseView;

  private View stickersFtueInstructionCloseView;

  private View tabletSecurityMenuView;

  private View avatarView;

  private View headerCloseView;

  private View headerBackView;

  @UiThread
  public ChatFragmentV2_ViewBinding(final ChatFragmentV2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found in source or the view has another type;
    // the quoted description only goes into that error message.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.chat_header, "field 'mHeader'", HeaderWithBack.class);
    target.mChatRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_recycler_view, "field 'mChatRecyclerView'", RecyclerView.class);
    // Views with handlers are first found as plain Views and then cast, so the same reference can
    // be stored both in the fragment field and in sendButtonView.
    view = Utils.findRequiredView(source, R.id.chat_view_send, "field 'mSendButton' and method 'sendChat'");
    target.mSendButton = Utils.castView(view, R.id.chat_view_send, "field 'mSendButton'", Button.class);
    sendButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before clicking is re-enabled after the
    // previous one, which guards handlers such as sendChat against rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.sendChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_view_message, "field 'mTypedMessage', method 'onChatEditViewClicked', method 'onEditorActionChatMessage', method 'onFocusChangeChatMessage', and method 'handleChatAfterTextChange'");
    target.mTypedMessage = Utils.castView(view, R.id.chat_view_message, "field 'mTypedMessage'", EditText.class);
    typedMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onChatEditViewClicked();
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The fragment's result is returned unchanged: true from onEditorActionChatMessage
        // consumes the editor action, and false lets the default handling run.
        return target.onEditorActionChatMessage(actionId, event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public final void onFocusChange(View focused, boolean hasFocus) {
        // hasFocus is not passed on, so the fragment is called both when the box gains focus and
        // when it loses it, and must check the focus state itself if it needs it.
        target.onFocusChangeChatMessage();
      }
    });
    // Only afterTextChanged forwards; the other two callbacks are left empty. The fragment
    // receives the live Editable, so any edits it makes there fire this watcher again.
    typedMessageTextWatcher = new TextWatcher() {
      @Override
      public final void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public final void afterTextChanged(Editable editable) {
        target.handleChatAfterTextChange(editable);
      }
    };
    ((TextView) view).addTextChangedListener(typedMessageTextWatcher);
    target.mInvitationMessage = Utils.findRequiredViewAsType(source, R.id.chat_invitation_message, "field 'mInvitationMessage'", TextView.class);
    target.mRematchButtonView = Utils.findRequiredViewAsType(source, R.id.chat_rematch_button, "field 'mRematchButtonView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rematch_button, "field 'mRematchButton' and method 'rematchButtonClicked'");
    target.mRematchButton = Utils.castView(view, R.id.rematch_button, "field 'mRematchButton'", Button.class);
    rematchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.rematchButtonClicked();
      }
    });
    // Fields bound with plain findRequiredView, such as mChatFooter, are typed as View, so no type
    // check is made.
    target.mChatFooter = Utils.findRequiredView(source, R.id.chat_view_footer_chat, "field 'mChatFooter'");
    target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_chat_loading, "field 'mLayoutProgress'", ViewGroup.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progressbar_chat_loading, "field 'mProgress'", Words2ProgressView.class);
    view = Utils.findRequiredView(source, R.id.button_sticker, "field 'mViewStickersIcon' and method 'onStickersButtonClicked'");
    target.mViewStickersIcon = Utils.castView(view, R.id.button_sticker, "field 'mViewStickersIcon'", ImageView.class);
    stickersIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onStickersButtonClicked();
      }
    });
    // The sticker grid uses an item click listener rather than a click listener and is not
    // debounced. Only the tapped position is passed, so the fragment must map it to a sticker
    // itself.
    view = Utils.findRequiredView(source, R.id.view_stickers_keyboard, "field 'mViewStickersKeyboard' and method 'onStickerItemClicked'");
    target.mViewStickersKeyboard = Utils.castView(view, R.id.view_stickers_keyboard, "field 'mViewStickersKeyboard'", GridView.class);
    stickersKeyboardView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onStickerItemClicked(position);
      }
    });
    target.mViewStickersContainer = Utils.findRequiredViewAsType(source, R.id.view_stickers_container, "field 'mViewStickersContainer'", LinearLayout.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.z_chat_banner_layout, "field 'mBannerLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.z_chat_banner_close, "field 'mBannerClose' and method 'onZChatBannerCloseClicked'");
    target.mBannerClose = view;
    bannerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onZChatBannerCloseClicked();
      }
    });
    target.mBannerText = Utils.findRequiredViewAsType(source, R.id.z_chat_banner_text, "field 'mBannerText'", TextView.class);
    target.mGWFBanner = Utils.findRequiredView(source, R.id.gwf_banner, "field 'mGWFBanner'");
    target.mStickersFTUELayout = Utils.findRequiredView(source, R.id.stickers_ftue_layout, "field 'mStickersFTUELayout'");
    // This close button and the instruction close button both call onStickersFTUEClose, so they
    // behave the same.
    view = Utils.findRequiredView(source, R.id.stickers_ftue_layout_close, "field 'mStickersFTUELayoutClose' and method 'onStickersFTUEClose'");
    target.mStickersFTUELayoutClose = view;
    stickersFtueLayoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onStickersFTUEClose();
      }
    });
    target.mStickersFTUEInstructionLayout = Utils.findRequiredView(source, R.id.stickers_ftue_instruction_layout, "field 'mStickersFTUEInstructionLayout'");
    target.mStickersFTUEInstructionText = Utils.findRequiredViewAsType(source, R.id.stickers_ftue_instruction_text, "field 'mStickersFTUEInstructionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stickers_ftue_instruction_close, "field 'mStickersFTUEInstructionClose' and method 'onStickersFTUEClose'");
    target.mStickersFTUEInstructionClose = view;
    stickersFtueInstructionCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onStickersFTUEClose();
      }
    });
    target.mStickersFTUEInstructionArrow = Utils.findRequiredView(source, R.id.stickers_ftue_instruction_arrow, "field 'mStickersFTUEInstructionArrow'");
    target.mStickersFtueTextIntroducing = Utils.findRequiredView(source, R.id.stickers_ftue_text_introducing, "field 'mStickersFtueTextIntroducing'");
    target.mStickersFtueImageCenter = Utils.findRequiredView(source, R.id.stickers_ftue_image_center, "field 'mStickersFtueImageCenter'");
    target.mStickersFtueImageLeft = Utils.findRequiredView(source, R.id.stickers_ftue_image_left, "field 'mStickersFtueImageLeft'");
    target.mStickersFtueImageRight = Utils.findRequiredView(source, R.id.stickers_ftue_image_right, "field 'mStickersFtueImageRight'");
    target.mStickersFtueTextNow = Utils.findRequiredView(source, R.id.stickers_ftue_text_now, "field 'mStickersFtueTextNow'");
    target.mChatOverlay = Utils.findRequiredView(source, R.id.chat_overlay, "field 'mChatOverlay'");
    target.mTextChannelIsClosed = Utils.findRequiredView(source, R.id.chat_channel_closed, "field 'mTextChannelIsClosed'");
    // handleShowSecurityMenuDialog is reached from two views: this tablet menu bar and the header
    // close button bound below.
    view = Utils.findRequiredView(source, R.id.tablet_security_menu_bar, "field 'mTabletSecurityMenu' and method 'handleShowSecurityMenuDialog'");
    target.mTabletSecurityMenu = view;
    tabletSecurityMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.handleShowSecurityMenuDialog();
      }
    });
    // Avatar, header close and header back are looked up only to attach handlers; the fragment
    // gets no field for them.
    view = Utils.findRequiredView(source, R.id.avatarview, "method 'onAvatarClicked'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onAvatarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_headerwithback_close, "method 'handleShowSecurityMenuDialog'");
    headerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.handleShowSecurityMenuDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'onBackButtonClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onBackButtonClicked();
      }
    });
    // Both slide animations are loaded from the source view's context; unbind does not clear these
    // two fields.
    Context context = source.getContext();
    target.mProgressSlideUp = AnimationUtils.loadAnimation(context, R.anim.pull_up_from_bottom);
    target.mProgressSlideDown = AnimationUtils.loadAnimation(context, R.anim.push_out_to_bottom);
  }

  @Override
  public @CallSuper
  void unbind() {
    // Reading target into a local and nulling the field before any clearing makes a second unbind
    // throw instead of clearing twice.
    ChatFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view references are dropped first; listeners are removed afterwards through
    // this object's own view fields.
    target.mHeader = null;
    target.mChatRecyclerView = null;
    target.mSendButton = null;
    target.mTypedMessage = null;
    target.mInvitationMessage = null;
    target.mRematchButtonView = null;
    target.mRematchButton = null;
    target.mChatFooter = null;
    target.mLayoutProgress = null;
    target.mProgress = null;
    target.mViewStickersIcon = null;
    target.mViewStickersKeyboard = null;
    target.mViewStickersContainer = null;
    target.mBannerLayout = null;
    target.mBannerClose = null;
    target.mBannerText = null;
    target.mGWFBanner = null;
    target.mStickersFTUELayout = null;
    target.mStickersFTUELayoutClose = null;
    target.mStickersFTUEInstructionLayout = null;
    target.mStickersFTUEInstructionText = null;
    target.mStickersFTUEInstructionClose = null;
    target.mStickersFTUEInstructionArrow = null;
    target.mStickersFtueTextIntroducing = null;
    target.mStickersFtueImageCenter = null;
    target.mStickersFtueImageLeft = null;
    target.mStickersFtueImageRight = null;
    target.mStickersFtueTextNow = null;
    target.mChatOverlay = null;
    target.mTextChannelIsClosed = null;
    target.mTabletSecurityMenu = null;

    // Each listener is set to null on the kept view, because the fragment fields that also pointed
    // at these views are already null; the view field is cleared after.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    typedMessageView.setOnClickListener(null);
    ((TextView) typedMessageView).setOnEditorActionListener(null);
    typedMessageView.setOnFocusChangeListener(null);
    ((TextView) typedMessageView).removeTextChangedListener(typedMessageTextWatcher);
    // The watcher has already been removed by instance, so clearing this field afterwards is the
    // only safe order.
    typedMessageTextWatcher = null;
    typedMessageView = null;
    rematchButtonView.setOnClickListener(null);
    rematchButtonView = null;
    stickersIconView.setOnClickListener(null);
    stickersIconView = null;
    ((AdapterView<?>) stickersKeyboardView).setOnItemClickListener(null);
    // The sticker grid was given an item click listener, so that is the listener removed here.
    stickersKeyboardView = null;
    bannerCloseView.setOnClickListener(null);
    bannerCloseView = null;
    stickersFtueLayoutCloseView.setOnClickListener(null);
    stickersFtueLayoutCloseView = null;
    stickersFtueInstructionCloseView.setOnClickListener(null);
    stickersFtueInstructionCloseView = null;
    tabletSecurityMenuView.setOnClickListener(null);
    tabletSecurityMenuView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    headerCloseView.setOnClickListener(null);
    headerCloseView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
