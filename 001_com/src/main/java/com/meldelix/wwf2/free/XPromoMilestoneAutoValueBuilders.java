package com.meldelix.wwf2.free;

import com.meldelix.words2.xpromo.domain.AutoValue_XPromoMilestone;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;
import com.meldelix.words2.xpromo.domain.XPromoCellType;
import com.meldelix.words2.xpromo.domain.XPromoFacepileData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link XPromoMilestone}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class XPromoMilestoneAutoValueBuilders extends XPromoMilestone {

  private final long gameId;
  private final String gameName;
  private final String milestoneName;
  private final String iconUrl;
  private final String title;
  private final String caption;
  private final XPromoCellType cellType;
  private final String packageName;
  private final String deepLinkUrl;
  private final XPromoMilestone.MilestoneState milestoneState;
  private final int totalFacepileUserCount;
  private final List<XPromoFacepileData> facepileUsers;

  /**
   * facepileUsers is the only nullable field. totalFacepileUserCount is a separate int and is not
   * checked against the list's size.
   */
  public XPromoMilestoneAutoValueBuilders(
      long gameId,
      String gameName,
      String milestoneName,
      String iconUrl,
      String title,
      String caption,
      XPromoCellType cellType,
      String packageName,
      String deepLinkUrl,
      XPromoMilestone.MilestoneState milestoneState,
      int totalFacepileUserCount,
      @Nullable List<XPromoFacepileData> facepileUsers) {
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
    if (cellType == null) {
      throw new NullPointerException("Null cellType");
    }
    this.cellType = cellType;
    if (packageName == null) {
      throw new NullPointerException("Null packageName");
    }
    this.packageName = packageName;
    if (deepLinkUrl == null) {
      throw new NullPointerException("Null deepLinkUrl");
    }
    this.deepLinkUrl = deepLinkUrl;
    if (milestoneState == null) {
      throw new NullPointerException("Null milestoneState");
    }
    this.milestoneState = milestoneState;
    this.totalFacepileUserCount = totalFacepileUserCount;
    // The list is stored as the same object, with no copy made here. Later changes to it by the
    // caller show up in facepileUsers(), equals and hashCode.
    this.facepileUsers = facepileUsers;
  }

  @Override
  public long gameId() {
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
  public XPromoCellType cellType() {
    return cellType;
  }

  @Override
  public String packageName() {
    return packageName;
  }

  @Override
  public String deepLinkUrl() {
    return deepLinkUrl;
  }

  @Override
  public XPromoMilestone.MilestoneState milestoneState() {
    return milestoneState;
  }

  @Override
  public int totalFacepileUserCount() {
    return totalFacepileUserCount;
  }

  @Nullable
  @Override
  public List<XPromoFacepileData> facepileUsers() {
    return facepileUsers;
  }

  @Override
  public String toString() {
    return "XPromoMilestone{"
        + "gameId=" + gameId + ", "
        + "gameName=" + gameName + ", "
        + "milestoneName=" + milestoneName + ", "
        + "iconUrl=" + iconUrl + ", "
        + "title=" + title + ", "
        + "caption=" + caption + ", "
        + "cellType=" + cellType + ", "
        + "packageName=" + packageName + ", "
        + "deepLinkUrl=" + deepLinkUrl + ", "
        + "milestoneState=" + milestoneState + ", "
        + "totalFacepileUserCount=" + totalFacepileUserCount + ", "
        + "facepileUsers=" + facepileUsers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XPromoMilestone) {
      XPromoMilestone that = (XPromoMilestone) o;
      // A null facepileUsers is not equal to an empty list. Only two nulls, or two lists with
      // equal contents, match.
      return this.gameId == that.gameId()
          && this.gameName.equals(that.gameName())
          && this.milestoneName.equals(that.milestoneName())
          && this.iconUrl.equals(that.iconUrl())
          && this.title.equals(that.title())
          && this.caption.equals(that.caption())
          && this.cellType.equals(that.cellType())
          && this.packageName.equals(that.packageName())
          && this.deepLinkUrl.equals(that.deepLinkUrl())
          && this.milestoneState.equals(that.milestoneState())
          && this.totalFacepileUserCount == that.totalFacepileUserCount()
          && (this.facepileUsers == null ? that.facepileUsers() == null : this.facepileUsers.equals(that.facepileUsers()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((gameId >>> 32) ^ gameId);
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
    h$ ^= cellType.hashCode();
    h$ *= 1000003;
    h$ ^= packageName.hashCode();
    h$ *= 1000003;
    h$ ^= deepLinkUrl.hashCode();
    h$ *= 1000003;
    h$ ^= milestoneState.hashCode();
    h$ *= 1000003;
    // An int needs no folding; it is XOR-ed in directly.
    h$ ^= totalFacepileUserCount;
    h$ *= 1000003;
    // A null list contributes 0, while an empty list contributes its own hashCode (1), so the two
    // hash apart just as equals tells them apart.
    h$ ^= (facepileUsers == null) ? 0 : facepileUsers.hashCode();
    return h$;
  }

  public static final class XPromoMilestoneBuilderImpl extends XPromoMilestone.Builder {
    private Long gameId;
    private String gameName;
    private String milestoneName;
    private String iconUrl;
    private String title;
    private String caption;
    private XPromoCellType cellType;
    private String packageName;
    private String deepLinkUrl;
    private XPromoMilestone.MilestoneState milestoneState;
    /**
     * This is boxed so build() can tell a count of 0 from one never set. The count is required
     * even though facepileUsers is not.
     */
    private Integer totalFacepileUserCount;
    private List<XPromoFacepileData> facepileUsers;

    public XPromoMilestoneBuilderImpl() {
    }

    @Override
    public XPromoMilestone.Builder setGameId(long gameId) {
      this.gameId = gameId;
      return this;
    }

    @Override
    public XPromoMilestone.Builder setGameName(String gameName) {
      if (gameName == null) {
        throw new NullPointerException("Null gameName");
      }
      this.gameName = gameName;
      return this;
    }

    @Override
    public XPromoMilestone.Builder setMilestoneName(String milestoneName) {
      if (milestoneName == null) {
        throw new NullPointerException("Null milestoneName");
      }
      this.milestoneName = milestoneName;
      return this;
    }

    @Override
    public XPromoMilestone.Builder setIconUrl(String iconUrl) {
      if (iconUrl == null) {
        throw new NullPointerException("Null iconUrl");
      }
      this.iconUrl = iconUrl;
      return this;
    }

    @Override
    public XPromoMilestone.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public XPromoMilestone.Builder setCaption(String caption) {
      if (caption == null) {
        throw new NullPointerException("Null caption");
      }
      this.caption = caption;
      return this;
    }

    @Override
    public XPromoMilestone.Builder setCellType(XPromoCellType cellType) {
      if (cellType == null) {
        throw new NullPointerException("Null cellType");
      }
      this.cellType = cellType;
      return this;
    }

    @Override
    public XPromoMilestone.Builder setPackageName(String packageName) {
      if (packageName == null) {
        throw new NullPointerException("Null packageName");
      }
      this.packageName = packageName;
      return this;
    }

    @Override
    public XPromoMilestone.Builder setDeepLinkUrl(String deepLinkUrl) {
      if (deepLinkUrl == null) {
        throw new NullPointerException("Null deepLinkUrl");
      }
      this.deepLinkUrl = deepLinkUrl;
      return this;
    }

    @Override
    public XPromoMilestone.Builder setMilestoneState(MilestoneState milestoneState) {
      if (milestoneState == null) {
        throw new NullPointerException("Null milestoneState");
      }
      this.milestoneState = milestoneState;
      return this;
    }

    @Override
    public XPromoMilestone.Builder setTotalFacepileUserCount(int totalFacepileUserCount) {
      this.totalFacepileUserCount = totalFacepileUserCount;
      return this;
    }

    @Override
    public XPromoMilestone.Builder setFacepileUsers(List<XPromoFacepileData> facepileUsers) {
      // null is accepted here and replaces any list set earlier, because facepileUsers is
      // optional.
      this.facepileUsers = facepileUsers;
      return this;
    }

    @Override
    public XPromoMilestone build() {
      // Every unset required property is gathered before throwing. facepileUsers is never checked,
      // so leaving it unset builds with null.
      String missing = "";
      if (this.gameId == null) {
        missing += " gameId";
      }
      if (this.gameName == null) {
        missing += " gameName";
      }
      if (this.milestoneName == null) {
        missing += " milestoneName";
      }
      if (this.iconUrl == null) {
        missing += " iconUrl";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.caption == null) {
        missing += " caption";
      }
      if (this.cellType == null) {
        missing += " cellType";
      }
      if (this.packageName == null) {
        missing += " packageName";
      }
      if (this.deepLinkUrl == null) {
        missing += " deepLinkUrl";
      }
      if (this.milestoneState == null) {
        missing += " milestoneState";
      }
      if (this.totalFacepileUserCount == null) {
        missing += " totalFacepileUserCount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The arguments follow this class's constructor order. gameName, milestoneName, iconUrl,
      // title, caption, packageName and deepLinkUrl are all Strings, so a swap between them would
      // still compile and silently mix up the values.
      return new AutoValue_XPromoMilestone(this.gameId, this.gameName, this.milestoneName, this.iconUrl, this.title, this.caption, this.cellType, this.packageName, this.deepLinkUrl, this.milestoneState, this.totalFacepileUserCount, this.facepileUsers);
    }
  }
}
