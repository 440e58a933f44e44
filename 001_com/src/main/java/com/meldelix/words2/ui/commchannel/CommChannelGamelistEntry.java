/*
 * Shows the current comm channel's promotional image as a game-list row. setCommsChannel is the
 * entry point: a new channel logs a "displayed" analytics event and goes through applyState, which
 * chooses the enabled state and starts loadPromoImage. The row starts GONE and is revealed by
 * updateVisibility, either after the image loader reports a usable bitmap while the channel
 * manager says the channel is available, or when the manager's listener signals availability. The
 * loading flag keeps image requests to one at a time, and imageLoaded stops repeat loads once an
 * image, or an undecodable one, has been handled.
 */
package com.meldelix.words2.ui.commchannel;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.AnalyticsTracker;
import com.meldelix.wwf2.free.CommChannelListener;
import com.meldelix.wwf2.free.CommChannelSettings;
import com.meldelix.wwf2.free.CommsChannel;
import com.meldelix.wwf2.free.Dimens;
import com.meldelix.wwf2.free.FailReason;
import com.meldelix.wwf2.free.ImageLoadFailure;
import com.meldelix.wwf2.free.ImageLoadListener;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ViewUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class CommChannelGamelistEntry extends FrameLayout {
   private CommsChannel commsChannel;
   private View background;
   ImageView promoImage;
   private View overlay;
   /**
    * Read once in init from CommChannelSettings; later changes to the setting do not reach an
    * existing entry.
    */
   private int channelType;
   /**
    * Set true after a successful load and also after a decoding error, so the same channel is not
    * fetched again; other failures leave it false and allow retries.
    */
   boolean imageLoaded;
   /**
    * compareAndSet on this flag lets only one image request run at a time.
    */
   AtomicBoolean loading = new AtomicBoolean(false);
   private CommChannelListener channelListener;

   public CommChannelGamelistEntry(Context context) {
      super(context);
      this.init(context);
   }

   public CommChannelGamelistEntry(Context context, AttributeSet attributes) {
      super(context, attributes);
      this.init(context);
   }

   public CommChannelGamelistEntry(Context context, AttributeSet attributes, int defStyle) {
      super(context, attributes, defStyle);
      this.init(context);
   }

   public CommsChannel getCommsChannel() {
      return this.commsChannel;
   }

   private void init(Context context) {
      LayoutInflater.from(context).inflate(R.layout.comm_channel_gamelist_cell, this);
      this.channelType = CommChannelSettings.getChannelType();
      this.background = this.findViewById(R.id.comm_channel_cell_background);
      this.promoImage = (ImageView)this.findViewById(R.id.comm_channel_promotional_image);
      // overlay stays null unless shouldShowOverlay holds, and every later use checks it for null.
      if(this.shouldShowOverlay()) {
         this.overlay = this.findViewById(R.id.comm_header_section_overlay);
         if(!Words2Application.getInstance().isTablet) {
            ViewUtils.setBackground(this.overlay, this.getResources().getDrawable(R.drawable.cell_bg_offline_middle));
         }

         ViewUtils.setAlpha(this.overlay, 0.5F);
      } else {
         this.overlay = null;
      }

      if(Words2Application.getInstance().isTablet) {
         this.promoImage.setPadding(Dimens.cellPadding, Dimens.cellPadding, Dimens.cellPadding, Dimens.cellPadding);
         this.background.setBackgroundResource(R.drawable.tablet_widget_bg_states);
      }

      this.imageLoaded = false;
      // Hidden until a channel is set and its image has loaded.
      this.setVisibility(View.GONE);
      this.channelListener = new CommChannelListener() {
         public final void onAvailable() {
            CommChannelGamelistEntry.this.updateVisibility();
         }

         public final void onUnavailable() {
            CommChannelGamelistEntry.this.setVisibility(View.GONE);
         }
      };
      // Registers with the app-wide channel manager: it hides the row on unavailability and
      // re-runs updateVisibility on availability.
      Words2Application.getInstance().getCommChannelManager().addListener(this.channelListener);
   }

   private void applyState(String promoImageUrl) {
      if(this.commsChannel == null) {
         this.setVisibility(View.GONE);
      } else {
         // Clearing imageLoaded lets loadPromoImage fetch again for this URL.
         this.imageLoaded = false;
         if(TextUtils.isEmpty(promoImageUrl)) {
            this.setVisibility(View.GONE);
         } else {
            boolean channelEnabled = Words2Application.getInstance().getCommChannelManager().isAvailable();
            if(TextUtils.isEmpty(this.commsChannel.clickAction)) {
               // A channel with no clickAction is never enabled. setEnabled(false) shows the dim
               // overlay, and the overlay is then hidden again when the channel is unavailable, so
               // it stays up only while the channel is available.
               this.setEnabled(false);
               if(this.overlay != null && !channelEnabled) {
                  this.overlay.setVisibility(View.GONE);
               }
            } else {
               this.setEnabled(channelEnabled);
            }

            // setEnabled above already calls loadPromoImage with the channel's imageUrl, which is
            // the same URL, so this call usually finds loading set and does nothing.
            this.loadPromoImage(promoImageUrl);
         }
      }
   }

   private boolean shouldShowOverlay() {
      // True for channel type 3 or on any tablet; the same test decides in updateVisibility
      // whether the row is forced enabled.
      return this.channelType == 3 || Words2Application.getInstance().isTablet;
   }

   /**
    * A null channel hides the row, overlay-style rows are shown and enabled, and type 2 rows are
    * only shown. Any other type on a phone keeps its current visibility.
    */
   public final void updateVisibility() {
      if(this.commsChannel == null) {
         this.setVisibility(View.GONE);
      } else if(this.shouldShowOverlay()) {
         this.setVisibility(View.VISIBLE);
         this.setEnabled(true);
         if(this.overlay != null) {
            this.overlay.setVisibility(View.GONE);
         }
      } else if(this.channelType == 2) {
         this.setVisibility(View.VISIBLE);
      }

   }

   private void loadPromoImage(String promoImageUrl) {
      // Proceeds only for a non-empty URL with no image loaded and no request in flight; the
      // compareAndSet also claims the loading flag.
      if(!TextUtils.isEmpty(promoImageUrl) && !this.imageLoaded && this.loading.compareAndSet(false, true)) {
         this.setVisibility(View.GONE);
         // Cancels any pending display task bound to promoImage so an earlier request cannot write
         // into the view.
         Words2Application.getInstance().getImageLoader().cancelDisplayTask(this.promoImage);
         Words2Application.getInstance().getImageLoader().loadImage(promoImageUrl, 0, 0, new ImageLoadListener() {
            public final void onLoadingFailed(String url, ImageLoadFailure failure) {
               CommChannelGamelistEntry.this.setVisibility(View.GONE);
               // Only a decoding error marks the image as handled; network or other failures stay
               // retriable through a later setEnabled or setCommsChannel.
               if(failure != null && failure.failReason == FailReason.DECODING_ERROR) {
                  CommChannelGamelistEntry.this.imageLoaded = true;
               }

               CommChannelGamelistEntry.this.loading.set(false);
            }

            public final void onLoadingComplete(String imageUri, View cell, Bitmap bitmap) {
               // A null or recycled bitmap goes through the failure path with a null failure, so
               // imageLoaded stays false and the load can be tried again.
               if(bitmap != null && !bitmap.isRecycled()) {
                  CommChannelGamelistEntry.this.promoImage.setImageBitmap(bitmap);
                  CommChannelGamelistEntry.this.imageLoaded = true;
                  CommChannelGamelistEntry.this.loading.set(false);
                  // The image has loaded, but the row is shown only if the channel is still
                  // available at this moment.
                  if(Words2Application.getInstance().getCommChannelManager().isAvailable()) {
                     CommChannelGamelistEntry.this.updateVisibility();
                  } else {
                     CommChannelGamelistEntry.this.setVisibility(View.GONE);
                  }
               } else {
                  this.onLoadingFailed(imageUri, (ImageLoadFailure)null);
               }

            }
         });
      }
   }

   /**
    * Every call also retries the image load; the guards in loadPromoImage make this cheap once the
    * image is loaded or a request is running.
    */
   public void setEnabled(boolean enabled) {
      if(this.overlay != null) {
         this.overlay.setVisibility(enabled?View.GONE:View.VISIBLE);
      }

      this.setClickable(enabled);
      super.setEnabled(enabled);
      if(this.commsChannel != null) {
         this.loadPromoImage(this.commsChannel.imageUrl);
      }

   }

   /**
    * Null clears the channel and hides the row. An equal channel is reapplied only when its image
    * has not loaded yet, for example after a network failure. A different channel is logged as
    * displayed, and both flags are reset so its image request can start even while an earlier one
    * is still pending.
    */
   public void setCommsChannel(CommsChannel channel) {
      if(channel == null) {
         this.commsChannel = null;
         this.imageLoaded = false;
         this.setVisibility(View.GONE);
      } else if(channel.equals(this.commsChannel)) {
         if(!this.imageLoaded) {
            this.applyState(channel.imageUrl);
         }
      } else {
         this.commsChannel = channel;
         AnalyticsTracker.getInstance();
         AnalyticsTracker.logCommChannelEvent("displayed", this.commsChannel.id);
         this.imageLoaded = false;
         this.loading.set(false);
         this.applyState(channel.imageUrl);
      }

   }
}
