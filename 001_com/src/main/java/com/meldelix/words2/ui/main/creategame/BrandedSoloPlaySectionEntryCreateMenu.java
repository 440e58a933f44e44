/*
 * Shows or hides the create-game menu entry for branded solo play, and fills its text and avatar
 * from the branded solo play user. Construction registers the view for availability-change events.
 * Such an event only sets a dirty flag, and the entry is rebuilt later when a caller invokes
 * refreshCell, which reruns initAttributes with the saved attribute set. When the view is detached
 * from its window, it removes itself from the event bus.
 */
package com.meldelix.words2.ui.main.creategame;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.wwf3.avatar.ui.AvatarViewLoader;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

/**
 * Menu entry in the create game menu to start Solo Play.
 */
public class BrandedSoloPlaySectionEntryCreateMenu extends SectionEntryCreateMenu implements EventBus.IEventHandler {
  /**
   * Kept from the constructor so refreshCell can rerun initAttributes with the same XML
   * attributes.
   */
  private AttributeSet attributes;
  /**
   * Set by an availability-change event and cleared by refreshCell once the entry has been
   * rebuilt.
   */
  private boolean needsRefresh;

  public BrandedSoloPlaySectionEntryCreateMenu(Context context) {
    this(context, null);
  }

  public BrandedSoloPlaySectionEntryCreateMenu(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public BrandedSoloPlaySectionEntryCreateMenu(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    this.attributes = attributeSet;
    // Registers once per construction; the matching deregistration is in onDetachedFromWindow.
    EventBus.getInstance().registerEvent(Event.Type.BSP_USER_AVAILABLITY_CHANGE, this);
  }

  /**
   * Builds the entry only when a branded solo play user exists; with no user the view is hidden. A
   * title or description set in Words2Config takes precedence over the styled or default string
   * resources.
   */
  @Override
  protected void initAttributes(Context context, AttributeSet attributeSet) {
    TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.CreateGameEntry);

    User brandedSoloPlayUser = BrandedSoloPlayManager.getInstance().getBrandedSoloPlayUser(context);
    if(brandedSoloPlayUser != null) {
      // The main-text resource is later formatted with the user's display name as its argument.
      int mainTextResId = a.getResourceId(R.styleable.CreateGameEntry_main_text, R.string.create_title_branded_solo_mode);
      int subTextResId = a.getResourceId(R.styleable.CreateGameEntry_sub_text, R.string.create_branded_solo_text);

      if(TextUtils.isEmpty(Words2Config.getBrandedSoloPlayCreateGameTitle())){
        setMainText(getResources().getString(mainTextResId, brandedSoloPlayUser.getDisplayName()));
      }else{
        setMainText(Words2Config.getBrandedSoloPlayCreateGameTitle());
      }
      if(TextUtils.isEmpty(Words2Config.getBrandedSoloPlayCreateGameDescription())){
        setSubText(getResources().getString(subTextResId));
      }else{
        setSubText(Words2Config.getBrandedSoloPlayCreateGameDescription());
      }

      // Passes the user's profile picture URL, a default drawable and the user's tile letter to
      // the loader for the inherited avatar view.
      new AvatarViewLoader(brandedSoloPlayUser.getProfilePictureURL(), avatarView, R.drawable.icon_default_45, null,
          brandedSoloPlayUser.getTileDisplayLetterForProfile(), Words2UXMetrics.fortyFiveDp, Words2UXMetrics.fortySevenDp).load();

      a.recycle();
      // When a user exists but solo play is not enabled, visibility is left as it was rather than
      // set to GONE.
      if(BrandedSoloPlayManager.getInstance().isBrandedSoloPlayEnabled()) {
        setVisibility(VISIBLE);
      }
    } else {
      setVisibility(GONE);
    }
  }

  /**
   * Does nothing unless an availability-change event has arrived since the last rebuild, so
   * repeated calls cost little.
   */
  public void refreshCell(Context context) {
    if(needsRefresh) {
      initAttributes(context, this.attributes);
      needsRefresh = false;
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    EventBus.getInstance().deregisterHandler(this);
  }

  /**
   * Only BSP_USER_AVAILABLITY_CHANGE marks the entry dirty; every other event type is ignored.
   */
  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case BSP_USER_AVAILABLITY_CHANGE:
        needsRefresh = true;
        break;
      default:
        break;
    }
  }
}
