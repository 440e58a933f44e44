/*
 * Carries one cross-promo cell entry, ten fields, and maps it to and from a JSON object through
 * its nested Gson adapter. Several JSON keys differ from the Java names: gameName is
 * "xpromo_game", milestoneName is "name", fbProfilePics is "profiles", redirectLinks is "links"
 * and isActionable is "actionable". Links are parsed by the list adapter Gson supplies for
 * XPromoLinkSyncResult, so each link object goes through that type's own adapter. Reading starts
 * every field at a configurable default and overwrites only the keys present with non-null values.
 */
package com.meldelix.words2.xpromo.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.words2.xpromo.data.WFXPromoSyncResult.XPromoCellDetailSyncResult;
import com.meldelix.words2.xpromo.data.WFXPromoSyncResult.XPromoLinkSyncResult;
import com.meldelix.wwf2.free.$AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult;

import java.io.IOException;
import java.util.List;

final class AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult
    extends $AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult {
  AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult(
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
    super(
        cellType,
        gameId,
        gameName,
        milestoneName,
        iconUrl,
        title,
        caption,
        fbProfilePics,
        redirectLinks,
        isActionable);
  }

  /**
   * The ten adapters are fixed at construction; the ten default fields are the only mutable state
   * and are shared by every read on this instance.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<XPromoCellDetailSyncResult> {
    private final TypeAdapter<String> cellTypeAdapter;
    private final TypeAdapter<Integer> gameIdAdapter;
    private final TypeAdapter<String> gameNameAdapter;
    private final TypeAdapter<String> milestoneNameAdapter;
    private final TypeAdapter<String> iconUrlAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> captionAdapter;
    private final TypeAdapter<List<Long>> fbProfilePicsAdapter;
    private final TypeAdapter<List<XPromoLinkSyncResult>> redirectLinksAdapter;
    private final TypeAdapter<Boolean> isActionableAdapter;
    private String defaultCellType = null;
    /**
     * Primitive defaults are 0 and false, which is what a missing "game_id" or "actionable" yields
     * unless a setter changed them.
     */
    private int defaultGameId = 0;
    private String defaultGameName = null;
    private String defaultMilestoneName = null;
    private String defaultIconUrl = null;
    private String defaultTitle = null;
    private String defaultCaption = null;
    private List<Long> defaultFbProfilePics = null;
    private List<XPromoLinkSyncResult> defaultRedirectLinks = null;
    private boolean defaultIsActionable = false;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.cellTypeAdapter = gson.getAdapter(String.class);
      this.gameIdAdapter = gson.getAdapter(Integer.class);
      this.gameNameAdapter = gson.getAdapter(String.class);
      this.milestoneNameAdapter = gson.getAdapter(String.class);
      this.iconUrlAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.captionAdapter = gson.getAdapter(String.class);
      // The list adapters are requested with parameterized TypeTokens so Gson knows the element
      // type; the unchecked cast only restores the generic type the token was built with.
      this.fbProfilePicsAdapter =
          gson.getAdapter(
              (TypeToken<List<Long>>) TypeToken.getParameterized(List.class, Long.class));
      this.redirectLinksAdapter =
          gson.getAdapter(
              (TypeToken<List<XPromoLinkSyncResult>>)
                  TypeToken.getParameterized(List.class, XPromoLinkSyncResult.class));
      this.isActionableAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * Each setter stores a default and returns this, so calls can be chained right after
     * construction, e.g. new
     * GsonTypeAdapter(gson).setDefaultGameId(-1).setDefaultIsActionable(true).
     */
    public GsonTypeAdapter setDefaultCellType(String cellType) {
      this.defaultCellType = cellType;
      return this;
    }

    public GsonTypeAdapter setDefaultGameId(int gameId) {
      this.defaultGameId = gameId;
      return this;
    }

    public GsonTypeAdapter setDefaultGameName(String gameName) {
      this.defaultGameName = gameName;
      return this;
    }

    public GsonTypeAdapter setDefaultMilestoneName(String milestoneName) {
      this.defaultMilestoneName = milestoneName;
      return this;
    }

    public GsonTypeAdapter setDefaultIconUrl(String iconUrl) {
      this.defaultIconUrl = iconUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String title) {
      this.defaultTitle = title;
      return this;
    }

    public GsonTypeAdapter setDefaultCaption(String caption) {
      this.defaultCaption = caption;
      return this;
    }

    public GsonTypeAdapter setDefaultFbProfilePics(List<Long> fbProfilePics) {
      this.defaultFbProfilePics = fbProfilePics;
      return this;
    }

    public GsonTypeAdapter setDefaultRedirectLinks(List<XPromoLinkSyncResult> redirectLinks) {
      this.defaultRedirectLinks = redirectLinks;
      return this;
    }

    public GsonTypeAdapter setDefaultIsActionable(boolean isActionable) {
      this.defaultIsActionable = isActionable;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, XPromoCellDetailSyncResult object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys are emitted in a fixed order, cell_type first and actionable last; the read loop
      // below does not depend on that order.
      jsonWriter.name("cell_type");
      cellTypeAdapter.write(jsonWriter, object.cellType());
      jsonWriter.name("game_id");
      // gameId and isActionable are primitives, boxed here for the Integer and Boolean adapters,
      // so these two keys are written with a real value every time; the eight reference fields may
      // be null.
      gameIdAdapter.write(jsonWriter, object.gameId());
      jsonWriter.name("xpromo_game");
      gameNameAdapter.write(jsonWriter, object.gameName());
      jsonWriter.name("name");
      milestoneNameAdapter.write(jsonWriter, object.milestoneName());
      jsonWriter.name("icon_url");
      iconUrlAdapter.write(jsonWriter, object.iconUrl());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("caption");
      captionAdapter.write(jsonWriter, object.caption());
      jsonWriter.name("profiles");
      fbProfilePicsAdapter.write(jsonWriter, object.fbProfilePics());
      jsonWriter.name("links");
      redirectLinksAdapter.write(jsonWriter, object.redirectLinks());
      jsonWriter.name("actionable");
      isActionableAdapter.write(jsonWriter, object.isActionable());
      jsonWriter.endObject();
    }

    @Override
    public XPromoCellDetailSyncResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults so that absent keys fall back to them; e.g. an object
      // holding only {"cell_type": "x"} yields gameId 0 and isActionable false with the stock
      // defaults.
      String cellType = this.defaultCellType;
      int gameId = this.defaultGameId;
      String gameName = this.defaultGameName;
      String milestoneName = this.defaultMilestoneName;
      String iconUrl = this.defaultIconUrl;
      String title = this.defaultTitle;
      String caption = this.defaultCaption;
      List<Long> fbProfilePics = this.defaultFbProfilePics;
      List<XPromoLinkSyncResult> redirectLinks = this.defaultRedirectLinks;
      boolean isActionable = this.defaultIsActionable;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before any adapter runs, which also keeps a null Integer or
        // Boolean from being unboxed into gameId or isActionable.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Each case assigns unconditionally, so a key repeated in one object keeps its last value:
        // {"game_id": 1, "game_id": 2} gives 2.
        switch (_name) {
          case "cell_type": {
            cellType = cellTypeAdapter.read(jsonReader);
            break;
          }
          case "game_id": {
            // A game_id that is not a whole number in int range makes the Integer adapter throw
            // instead of falling back to the default.
            gameId = gameIdAdapter.read(jsonReader);
            break;
          }
          case "xpromo_game": {
            gameName = gameNameAdapter.read(jsonReader);
            break;
          }
          case "name": {
            milestoneName = milestoneNameAdapter.read(jsonReader);
            break;
          }
          case "icon_url": {
            iconUrl = iconUrlAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "caption": {
            caption = captionAdapter.read(jsonReader);
            break;
          }
          case "profiles": {
            fbProfilePics = fbProfilePicsAdapter.read(jsonReader);
            break;
          }
          case "links": {
            redirectLinks = redirectLinksAdapter.read(jsonReader);
            break;
          }
          case "actionable": {
            isActionable = isActionableAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are consumed with skipValue so the reader stays aligned on the next
          // name.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Arguments go to the constructor in declaration order; swapping two strings such as title
      // and caption would compile but mislabel them.
      return new AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult(
          cellType,
          gameId,
          gameName,
          milestoneName,
          iconUrl,
          title,
          caption,
          fbProfilePics,
          redirectLinks,
          isActionable);
    }
  }
}
