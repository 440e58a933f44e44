/*
 * Shows the word passed in the "WOTD" intent extra inside a dictionary fragment. On phones it is a
 * dimmed window below the header with a close button and swipe-to-dismiss; on tablets it is a pane
 * with a back button. On tablets a touch left of the header closes it, using a static threshold
 * measured after layout and measured again on configuration change. It listens on the event bus
 * for no-ads purchase events, finishing when one is pending and handing a finished one to the base
 * class.
 */
package com.meldelix.words2.ui.wotd;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.events.PurchaseEvent;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.dictionary.ui.DictionaryFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class Words2UXWordOfTheDayActivity extends Words2UXBaseActivity implements 
    View.OnClickListener, EventBus.IEventHandler,
    DictionaryFragment.DictionaryFragmentListener {

  /**
   * Display width minus header width in pixels, e.g. 1280 − 800 = 480; a touch-down with x below
   * it closes the screen. Only tablet layout passes set it, so on phones it stays 0.
   */
  static int outsideTouchThreshold = 0;
  
  private DictionaryFragment dictionaryFragment;
  HeaderWithBack header;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window window = getWindow();
    if (!Words2Application.getInstance().isTablet()) {
      DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
      WindowManager.LayoutParams lp = window.getAttributes();
      // The window starts below the header and is shortened by the same amount to fill the rest of
      // the screen, e.g. a 1920 px screen with a 150 px header gives a height of 1770.
      lp.y = Words2UXMetrics.headerTotalHeight;
      lp.height = metrics.heightPixels - lp.y;
      lp.dimAmount = 0.40f;
      window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      window.setAttributes(lp);
    }

    UIUtils.setFinishOnTouchOutside(this);
    setContentView(R.layout.activity_wordoftheday);

    header = (HeaderWithBack) findViewById(R.id.header_wotd);
    header.setTitle(getString(R.string.wordoftheday_title));
    if (!Words2Application.getInstance().isTablet()) {
      header.setCloseButtonVisible(View.VISIBLE);
      header.setBackButtonVisible(View.GONE);
    } else {
      header.setCloseButtonVisible(View.GONE);
      header.setBackButtonVisible(View.VISIBLE);
    }
    header.setOnClickListener(this);

   
    // This logic helps us in destroying the activity when a user touches outside the tablet modal 
    // dialog.
    if (Words2Application.getInstance().isTablet()) {
      ViewTreeObserver vto = header.getViewTreeObserver();
      // The header width is known only after layout, so the threshold is computed in a layout
      // listener that removes itself after the first pass.
      vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          outsideTouchThreshold = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - header.getWidth();
          UIUtils.removeOnGlobalLayoutListener(header.getViewTreeObserver(), this);
        }
      });
    }
    
    dictionaryFragment = (DictionaryFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
    dictionaryFragment.setListener(this);

    String wotd = getIntent().getStringExtra("WOTD");
    // Without the extra the activity finishes, though the rest of onCreate still runs.
    if (wotd != null) {
      dictionaryFragment.setWOTD(wotd);
    }
    else {
      // We have no word of the day to present, so this is a bad state, finish.
      finish();
    }

    if (!Words2Application.getInstance().isTablet()) {
      // Swipe dismissal on the container is wired only on phones, where the close button is shown.
      header.makeSwipeDismissable(findViewById(R.id.wotd_container), window, this);
    }

    // Register to be notified when the IAPs are processed
    Event.Type[] eventTypes = new Event.Type[] {
        Event.Type.PURCHASE_PENDING,
        Event.Type.PURCHASE_FINISHED
    };
    // Both purchase event types are handled in onEventDispatched.
    EventBus.getInstance().registerEvent(eventTypes, this);

    setupBannerAdViews((ViewGroup)findViewById(R.id.ad_container_wotd),
        Words2Application.getInstance().getMobileAdsBannerAdSlotName());
  }

  @Override
  public String getAdZTrackPhylum() {
    return "dictionary";
  }

  @Override
  public void onResume() {
    super.onResume();

    // let the volume keys control the media volume
    setVolumeControlStream(AudioManager.STREAM_MUSIC);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public Words2UXBaseFragment newFragment() {
    return null;
  }

  @Override
  public void onClick(View view) {
    final int id = view.getId();

    // Both header buttons log "closed" and exit, sliding out to the right on tablets and to the
    // bottom on phones.
    if (id == R.id.button_headerwithback_back || id == R.id.button_headerwithback_close) {
      Words2ZTrackHelper.getInstance().countFlowsWotd(
          "closed", null, null);
      finish();
      if (Words2Application.getInstance().isTablet()) {
        overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
      } else {
        overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_bottom);
      }
    }
  }
  
  @Override
  public void onAvatarClicked(long userId, long gameId) {
    showProfile(userId, gameId);
  }
  
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Recompute the outside-touch threshold for the new header width once the header is laid out
    // again; small tablets do not use it.
    if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
      header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          outsideTouchThreshold = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - header.getWidth();
          UIUtils.removeOnGlobalLayoutListener(header.getViewTreeObserver(), this);
        }
      });
    }
  }
  
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // The event always reaches the views first; the return value reflects only the outside-touch
    // check.
    super.dispatchTouchEvent(event);
    boolean handled = false;
    // Only tablets set a non-zero threshold, so a touch left of the header closes the screen there.
    if (event.getAction() == MotionEvent.ACTION_DOWN && event.getX() < outsideTouchThreshold) {
      onBackPressed();
      if (Words2Application.getInstance().isTablet()) {
        overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
      }
      handled = true;
    }
    return handled;
  }

  @Override
  public void onEventDispatched(Event event) {
    if (event instanceof PurchaseEvent) {
      final PurchaseEvent purchaseEvent = (PurchaseEvent) event;
      switch (purchaseEvent.mecoItem) {
        // Only the no-ads item is acted on; other items and event types are ignored.
        case NO_ADS_IAP:
          switch (event.getEventType()) {
            case PURCHASE_PENDING:
              // A pending purchase closes the screen, with the isDestroyed check skipping finish
              // when the activity is already torn down.
              if (!isDestroyed()) {
                finish();
              }
              break;
            case PURCHASE_FINISHED:
              handleNoAdsPurchaseFinished();
              break;
          }
          break;
      }
    }
  }
}
