package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.xpromo.data.WFXPromoSyncResult;
import com.meldelix.words2.xpromo.data.WFXPromoSyncResult.XPromoCellDetailSyncResult;
import com.meldelix.words2.xpromo.data.WFXPromoSyncResult.XPromoLinkSyncResult;

/**
 * Fields, accessors, equals, hashCode and toString of {@link WFXPromoSyncResult.XPromoCellDetailSyncResult}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult extends WFXPromoSyncResult.XPromoCellDetailSyncResult {

  private final String cellType;
  private final int gameId;
  private final String gameName;
  private final String milestoneName;
  private final String iconUrl;
  private final String title;
  private final String caption;
  private final List<Long> fbProfilePics;
  private final List<XPromoLinkSyncResult> redirectLinks;
  private final boolean isActionable;

  /**
   * Every reference argument is required and a null throws NullPointerException naming it, so
   * equals and hashCode can use the fields without null guards. The two lists are stored as
   * passed, not copied.
   */
  public $AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult(
      String cellType,
      int gameId,
      String gameName,
      String milestoneName,
      String iconUrl,
      String title,
      String caption,
      List<Long> fbProfilePics,
      List<XPromoLinkSyncResult> redirectLinks,
      boolean isActionable) {
    if (cellType == null) {
      throw new NullPointerException("Null cellType");
    }
    this.cellType = cellType;
    this.gameId = gameId;
    if (gameName == null) {
      throw new NullPointerException("Null gameName");
    }
    this.gameName = gameName;
    if (milestoneName == null) {
      throw new NullPointerException("Null milestoneName");
    }
    this.milestoneName = milestoneName;
    if (iconUrl == null) {
      throw new NullPointerException("Null iconUrl");
    }
    this.iconUrl = iconUrl;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (caption == null) {
      throw new NullPointerException("Null caption");
    }
    this.caption = caption;
    // The field refers to the caller's list, so changing that list later changes this object's
    // equals and hashCode results.
    if (fbProfilePics == null) {
      throw new NullPointerException("Null fbProfilePics");
    }
    this.fbProfilePics = fbProfilePics;
    if (redirectLinks == null) {
      throw new NullPointerException("Null redirectLinks");
    }
    this.redirectLinks = redirectLinks;
    this.isActionable = isActionable;
  }

  @Override
  public String cellType() {
    return cellType;
  }

  @Override
  public int gameId() {
    return gameId;
  }

  @Override
  public String gameName() {
    return gameName;
  }

  @Override
  public String milestoneName() {
    return milestoneName;
  }

  @Override
  public String iconUrl() {
    return iconUrl;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String caption() {
    return caption;
  }

  @Override
  public List<Long> fbProfilePics() {
    return fbProfilePics;
  }

  @Override
  public List<XPromoLinkSyncResult> redirectLinks() {
    return redirectLinks;
  }

  @Override
  public boolean isActionable() {
    return isActionable;
  }

  @Override
  public String toString() {
    return "XPromoCellDetailSyncResult{"
        + "cellType=" + cellType + ", "
        + "gameId=" + gameId + ", "
        + "gameName=" + gameName + ", "
        + "milestoneName=" + milestoneName + ", "
        + "iconUrl=" + iconUrl + ", "
        + "title=" + title + ", "
        + "caption=" + caption + ", "
        + "fbProfilePics=" + fbProfilePics + ", "
        + "redirectLinks=" + redirectLinks + ", "
        + "isActionable=" + isActionable
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the abstract type and reads the other side through its accessors, so
    // any implementation holding equal values compares equal, whatever its concrete class.
    if (o instanceof WFXPromoSyncResult.XPromoCellDetailSyncResult) {
      WFXPromoSyncResult.XPromoCellDetailSyncResult that = (WFXPromoSyncResult.XPromoCellDetailSyncResult) o;
      return this.cellType.equals(that.cellType())
          && this.gameId == that.gameId()
          && this.gameName.equals(that.gameName())
          && this.milestoneName.equals(that.milestoneName())
          && this.iconUrl.equals(that.iconUrl())
          && this.title.equals(that.title())
          && this.caption.equals(that.caption())
          && this.fbProfilePics.equals(that.fbProfilePics())
          && this.redirectLinks.equals(that.redirectLinks())
          && this.isActionable == that.isActionable();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field. Every field compared in equals
    // must also be mixed in here, or equal objects could hash differently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= cellType.hashCode();
    h$ *= 1000003;
    h$ ^= gameId;
    h$ *= 1000003;
    h$ ^= gameName.hashCode();
    h$ *= 1000003;
    h$ ^= milestoneName.hashCode();
    h$ *= 1000003;
    h$ ^= iconUrl.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= caption.hashCode();
    h$ *= 1000003;
    h$ ^= fbProfilePics.hashCode();
    h$ *= 1000003;
    h$ ^= redirectLinks.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h$ ^= isActionable ? 1231 : 1237;
    return h$;
  }
}
