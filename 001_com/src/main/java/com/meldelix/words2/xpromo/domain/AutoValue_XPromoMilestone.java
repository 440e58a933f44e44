/*
 * Converts promotion milestones to and from JSON objects with Gson, including a nested list of
 * facepile entries. The nested adapter writes twelve members in a fixed order and reads them in
 * any order. Each field starts from a settable default and is replaced only when its key carries a
 * non-null value, and unknown keys are skipped. The caption field travels under the JSON key
 * "subtitle" in both directions, so JSON that uses a "caption" key leaves caption at its default.
 * List elements are converted by whatever adapter Gson resolves for XPromoFacepileData.
 */
package com.meldelix.words2.xpromo.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.XPromoMilestoneAutoValueBuilders;

import java.io.IOException;
import java.util.List;

/**
 * Concrete type that read builds; facepileUsers is null when the key is absent or null and no
 * default list was set.
 */
public final class AutoValue_XPromoMilestone extends XPromoMilestoneAutoValueBuilders {
  public AutoValue_XPromoMilestone(
      final long gameId,
      final String gameName,
      final String milestoneName,
      final String iconUrl,
      final String title,
      final String caption,
      final XPromoCellType cellType,
      final String packageName,
      final String deepLinkUrl,
      final XPromoMilestone.MilestoneState milestoneState,
      final int totalFacepileUserCount,
      @Nullable final List<XPromoFacepileData> facepileUsers) {
    super(gameId, gameName, milestoneName, iconUrl, title, caption, cellType, packageName, deepLinkUrl, milestoneState, totalFacepileUserCount, facepileUsers);
  }

  /**
   * One instance holds cached child adapters and mutable defaults, so configure the defaults
   * before the adapter is shared.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<XPromoMilestone> {
    private final TypeAdapter<Long> gameIdAdapter;
    private final TypeAdapter<String> gameNameAdapter;
    private final TypeAdapter<String> milestoneNameAdapter;
    private final TypeAdapter<String> iconUrlAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> captionAdapter;
    private final TypeAdapter<XPromoCellType> cellTypeAdapter;
    private final TypeAdapter<String> packageNameAdapter;
    private final TypeAdapter<String> deepLinkUrlAdapter;
    private final TypeAdapter<XPromoMilestone.MilestoneState> milestoneStateAdapter;
    private final TypeAdapter<Integer> totalFacepileUserCountAdapter;
    private final TypeAdapter<List<XPromoFacepileData>> facepileUsersAdapter;
    /**
     * Defaults are 0 for gameId and totalFacepileUserCount and null for the rest, including the
     * list.
     */
    private long defaultGameId = 0L;
    private String defaultGameName = null;
    private String defaultMilestoneName = null;
    private String defaultIconUrl = null;
    private String defaultTitle = null;
    private String defaultCaption = null;
    private XPromoCellType defaultCellType = null;
    private String defaultPackageName = null;
    private String defaultDeepLinkUrl = null;
    private XPromoMilestone.MilestoneState defaultMilestoneState = null;
    private int defaultTotalFacepileUserCount = 0;
    private List<XPromoFacepileData> defaultFacepileUsers = null;

    public GsonTypeAdapter(Gson gson) {
      this.gameIdAdapter = gson.getAdapter(Long.class);
      this.gameNameAdapter = gson.getAdapter(String.class);
      this.milestoneNameAdapter = gson.getAdapter(String.class);
      this.iconUrlAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.captionAdapter = gson.getAdapter(String.class);
      this.cellTypeAdapter = gson.getAdapter(XPromoCellType.class);
      this.packageNameAdapter = gson.getAdapter(String.class);
      this.deepLinkUrlAdapter = gson.getAdapter(String.class);
      this.milestoneStateAdapter = gson.getAdapter(XPromoMilestone.MilestoneState.class);
      this.totalFacepileUserCountAdapter = gson.getAdapter(Integer.class);
      // A parameterized TypeToken makes Gson build an element-aware adapter for
      // List<XPromoFacepileData> instead of a raw List; the cast is unchecked because getAdapter
      // returns a wildcard-typed adapter for that token.
      this.facepileUsersAdapter = (TypeAdapter<List<XPromoFacepileData>>) gson.getAdapter(TypeToken.getParameterized(List.class, XPromoFacepileData.class));
    }

    public final GsonTypeAdapter setDefaultGameId(long defaultGameId) {
      this.defaultGameId = defaultGameId;
      return this;
    }

    public final GsonTypeAdapter setDefaultGameName(String defaultGameName) {
      this.defaultGameName = defaultGameName;
      return this;
    }

    public final GsonTypeAdapter setDefaultMilestoneName(String defaultMilestoneName) {
      this.defaultMilestoneName = defaultMilestoneName;
      return this;
    }

    public final GsonTypeAdapter setDefaultIconUrl(String defaultIconUrl) {
      this.defaultIconUrl = defaultIconUrl;
      return this;
    }

    public final GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public final GsonTypeAdapter setDefaultCaption(String defaultCaption) {
      this.defaultCaption = defaultCaption;
      return this;
    }

    public final GsonTypeAdapter setDefaultCellType(XPromoCellType defaultCellType) {
      this.defaultCellType = defaultCellType;
      return this;
    }

    public final GsonTypeAdapter setDefaultPackageName(String defaultPackageName) {
      this.defaultPackageName = defaultPackageName;
      return this;
    }

    public final GsonTypeAdapter setDefaultDeepLinkUrl(String defaultDeepLinkUrl) {
      this.defaultDeepLinkUrl = defaultDeepLinkUrl;
      return this;
    }

    public final GsonTypeAdapter setDefaultMilestoneState(XPromoMilestone.MilestoneState defaultMilestoneState) {
      this.defaultMilestoneState = defaultMilestoneState;
      return this;
    }

    public final GsonTypeAdapter setDefaultTotalFacepileUserCount(int defaultTotalFacepileUserCount) {
      this.defaultTotalFacepileUserCount = defaultTotalFacepileUserCount;
      return this;
    }

    /**
     * The list is stored by reference, and read hands this same object to every milestone it
     * builds without a "facepileUsers" value.
     */
    public final GsonTypeAdapter setDefaultFacepileUsers(List<XPromoFacepileData> defaultFacepileUsers) {
      this.defaultFacepileUsers = defaultFacepileUsers;
      return this;
    }

    @Override
    public final void write(JsonWriter jsonWriter, XPromoMilestone object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("gameId");
      gameIdAdapter.write(jsonWriter, object.gameId());
      jsonWriter.name("gameName");
      gameNameAdapter.write(jsonWriter, object.gameName());
      jsonWriter.name("milestoneName");
      milestoneNameAdapter.write(jsonWriter, object.milestoneName());
      jsonWriter.name("iconUrl");
      iconUrlAdapter.write(jsonWriter, object.iconUrl());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      // caption is written under "subtitle"; this name must stay in step with the "subtitle" case
      // in read.
      jsonWriter.name("subtitle");
      captionAdapter.write(jsonWriter, object.caption());
      jsonWriter.name("cellType");
      cellTypeAdapter.write(jsonWriter, object.cellType());
      jsonWriter.name("packageName");
      packageNameAdapter.write(jsonWriter, object.packageName());
      jsonWriter.name("deepLinkUrl");
      deepLinkUrlAdapter.write(jsonWriter, object.deepLinkUrl());
      jsonWriter.name("milestoneState");
      milestoneStateAdapter.write(jsonWriter, object.milestoneState());
      jsonWriter.name("totalFacepileUserCount");
      // The int count is boxed so the Integer adapter can write it.
      totalFacepileUserCountAdapter.write(jsonWriter, object.totalFacepileUserCount());
      jsonWriter.name("facepileUsers");
      // A null list goes out as a null member; otherwise each element is written as an array entry
      // by the element adapter.
      facepileUsersAdapter.write(jsonWriter, object.facepileUsers());
      jsonWriter.endObject();
    }

    @Override
    public final XPromoMilestone read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long gameId = defaultGameId;
      String gameName = defaultGameName;
      String milestoneName = defaultMilestoneName;
      String iconUrl = defaultIconUrl;
      String title = defaultTitle;
      String caption = defaultCaption;
      XPromoCellType cellType = defaultCellType;
      String packageName = defaultPackageName;
      String deepLinkUrl = defaultDeepLinkUrl;
      XPromoMilestone.MilestoneState milestoneState = defaultMilestoneState;
      int totalFacepileUserCount = defaultTotalFacepileUserCount;
      List<XPromoFacepileData> facepileUsers = defaultFacepileUsers;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming nulls here keeps them away from the primitive fields;
        // "totalFacepileUserCount": null leaves the default 0 instead of failing on unboxing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "gameId": {
            gameId = gameIdAdapter.read(jsonReader);
            break;
          }
          case "gameName": {
            gameName = gameNameAdapter.read(jsonReader);
            break;
          }
          case "milestoneName": {
            milestoneName = milestoneNameAdapter.read(jsonReader);
            break;
          }
          case "iconUrl": {
            iconUrl = iconUrlAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          // Only "subtitle" fills caption. In {"title":"a","caption":"b"}, the "caption" member
          // goes to the default branch and is skipped, so caption stays at its default, null
          // unless changed.
          case "subtitle": {
            caption = captionAdapter.read(jsonReader);
            break;
          }
          case "cellType": {
            cellType = cellTypeAdapter.read(jsonReader);
            break;
          }
          case "packageName": {
            packageName = packageNameAdapter.read(jsonReader);
            break;
          }
          case "deepLinkUrl": {
            deepLinkUrl = deepLinkUrlAdapter.read(jsonReader);
            break;
          }
          case "milestoneState": {
            milestoneState = milestoneStateAdapter.read(jsonReader);
            break;
          }
          case "totalFacepileUserCount": {
            // The Integer result is unboxed into the int field.
            totalFacepileUserCount = totalFacepileUserCountAdapter.read(jsonReader);
            break;
          }
          case "facepileUsers": {
            // A present list replaces the default entirely with no merging; an empty JSON array
            // yields an empty list, not the default.
            facepileUsers = facepileUsersAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped with their whole value, so extra members are tolerated.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No member is required; for example, a missing gameId yields 0 unless setDefaultGameId
      // changed that.
      return new AutoValue_XPromoMilestone(gameId, gameName, milestoneName, iconUrl, title, caption, cellType, packageName, deepLinkUrl, milestoneState, totalFacepileUserCount, facepileUsers);
    }
  }
}
