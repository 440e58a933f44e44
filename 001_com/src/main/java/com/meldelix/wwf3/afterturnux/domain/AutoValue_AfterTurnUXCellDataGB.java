/*
 * Supplies the concrete after-turn cell class and the Gson adapter that turns cells into JSON
 * objects and back. The constructor passes all eleven values to BaseAfterTurnUXCellDataGB in
 * declaration order. The adapter looks up one Gson adapter per property when it is created and
 * writes every property under a fixed key. When reading, it starts each property from a
 * per-adapter default and replaces it with any non-null value found in the JSON. Defaults changed
 * through the setDefault methods apply to every later read on that adapter instance, so they
 * should be set before parsing begins.
 */
package com.meldelix.wwf3.afterturnux.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAfterTurnUXCellDataGB;

import java.io.IOException;

public final class AutoValue_AfterTurnUXCellDataGB extends BaseAfterTurnUXCellDataGB {

  /**
   * Arguments must stay in the same order as the super call. Seven of them are Strings, so a swap
   * would still compile but would put data under the wrong property.
   */
  public AutoValue_AfterTurnUXCellDataGB(
      String cellTemplateType,
      String title,
      String subtitle,
      String imageUrl,
      String imagePath,
      String link,
      String buttonType,
      long userId,
      boolean isMotd,
      int index,
      String taxonomyCellSource) {
    super(cellTemplateType, title, subtitle, imageUrl, imagePath, link, buttonType, userId, isMotd, index,
        taxonomyCellSource);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AfterTurnUXCellDataGB> {

    /**
     * One adapter per property, fetched once in the constructor so that read and write do not look
     * adapters up on every call.
     */
    private final TypeAdapter<String> cellTemplateTypeAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> subtitleAdapter;
    private final TypeAdapter<String> imageUrlAdapter;
    private final TypeAdapter<String> imagePathAdapter;
    private final TypeAdapter<String> linkAdapter;
    private final TypeAdapter<String> buttonTypeAdapter;
    private final TypeAdapter<Long> userIdAdapter;
    private final TypeAdapter<Boolean> isMotdAdapter;
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<String> taxonomyCellSourceAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.cellTemplateTypeAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.subtitleAdapter = gson.getAdapter(String.class);
      this.imageUrlAdapter = gson.getAdapter(String.class);
      this.imagePathAdapter = gson.getAdapter(String.class);
      this.linkAdapter = gson.getAdapter(String.class);
      this.buttonTypeAdapter = gson.getAdapter(String.class);
      // Gson adapters work on objects, so the long, boolean and int properties are boxed on write
      // and unboxed on read.
      this.userIdAdapter = gson.getAdapter(Long.class);
      this.isMotdAdapter = gson.getAdapter(Boolean.class);
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.taxonomyCellSourceAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, AfterTurnUXCellDataGB object) throws IOException {
      // A null cell becomes a JSON null rather than an empty object, and read turns that null back
      // into a null cell.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // For a non-null cell, all eleven keys are written in this fixed order, so every cell has
      // the same shape. The keys must match the cases in read and the annotations on
      // AfterTurnUXCellDataGB.
      jsonWriter.beginObject();
      jsonWriter.name("cell_template");
      cellTemplateTypeAdapter.write(jsonWriter, object.cellTemplateType());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("subtitle");
      subtitleAdapter.write(jsonWriter, object.subtitle());
      jsonWriter.name("image_url");
      imageUrlAdapter.write(jsonWriter, object.imageUrl());
      jsonWriter.name("image_path");
      imagePathAdapter.write(jsonWriter, object.imagePath());
      jsonWriter.name("link");
      linkAdapter.write(jsonWriter, object.link());
      jsonWriter.name("button_type");
      buttonTypeAdapter.write(jsonWriter, object.buttonType());
      jsonWriter.name("user_id");
      userIdAdapter.write(jsonWriter, object.userId());
      jsonWriter.name("is_motd");
      isMotdAdapter.write(jsonWriter, object.isMotd());
      jsonWriter.name("index");
      indexAdapter.write(jsonWriter, object.index());
      jsonWriter.name("taxonomy_cell_source");
      taxonomyCellSourceAdapter.write(jsonWriter, object.taxonomyCellSource());
      jsonWriter.endObject();
    }

    @Override
    public AfterTurnUXCellDataGB read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts from the adapter's default, so a key missing from the JSON keeps that
      // default. For example, {"title":"Hi"} read with untouched defaults gives title "Hi", null
      // for the other ten strings, and 0, false and 0 for userId, isMotd and index.
      String cellTemplateType = this.defaultCellTemplateType;
      String title = this.defaultTitle;
      String subtitle = this.defaultSubtitle;
      String imageUrl = this.defaultImageUrl;
      String imagePath = this.defaultImagePath;
      String link = this.defaultLink;
      String buttonType = this.defaultButtonType;
      long userId = this.defaultUserId;
      boolean isMotd = this.defaultIsMotd;
      int index = this.defaultIndex;
      String taxonomyCellSource = this.defaultTaxonomyCellSource;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and ignored, so the property keeps its default. This
        // also stops read from unboxing a null into userId, isMotd or index.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value wins. Each continue goes to the next pass of the
        // while loop, so no case falls through into the next one.
        switch (_name) {
          case "cell_template": {
            cellTemplateType = cellTemplateTypeAdapter.read(jsonReader);
            continue;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            continue;
          }
          case "subtitle": {
            subtitle = subtitleAdapter.read(jsonReader);
            continue;
          }
          case "image_url": {
            imageUrl = imageUrlAdapter.read(jsonReader);
            continue;
          }
          case "image_path": {
            imagePath = imagePathAdapter.read(jsonReader);
            continue;
          }
          case "link": {
            link = linkAdapter.read(jsonReader);
            continue;
          }
          case "button_type": {
            buttonType = buttonTypeAdapter.read(jsonReader);
            continue;
          }
          case "user_id": {
            userId = userIdAdapter.read(jsonReader);
            continue;
          }
          case "is_motd": {
            isMotd = isMotdAdapter.read(jsonReader);
            continue;
          }
          case "index": {
            index = indexAdapter.read(jsonReader);
            continue;
          }
          case "taxonomy_cell_source": {
            taxonomyCellSource = taxonomyCellSourceAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped whole, including nested objects or arrays, so extra fields in
          // the JSON do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so the reader is left in position for whatever follows, such as
      // the next element of a list.
      jsonReader.endObject();
      return new AutoValue_AfterTurnUXCellDataGB(
          cellTemplateType,
          title,
          subtitle,
          imageUrl,
          imagePath,
          link,
          buttonType,
          userId,
          isMotd,
          index,
          taxonomyCellSource);
    }

    /**
     * Fallbacks used by read on this adapter instance. Strings default to null and the primitives
     * to 0 or false, unlike the values that builder() presets.
     */
    private String defaultCellTemplateType = null;
    private String defaultTitle = null;
    private String defaultSubtitle = null;
    private String defaultImageUrl = null;
    private String defaultImagePath = null;
    private String defaultLink = null;
    private String defaultButtonType = null;
    private long defaultUserId = 0;
    private boolean defaultIsMotd = false;
    private int defaultIndex = 0;
    private String defaultTaxonomyCellSource = null;

    /**
     * Each setter changes the read fallback for one property and returns the adapter, so calls can
     * be chained. None of them affects write.
     */
    public GsonTypeAdapter setDefaultCellTemplateType(String cellTemplateType) {
      this.defaultCellTemplateType = cellTemplateType;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String title) {
      this.defaultTitle = title;
      return this;
    }

    public GsonTypeAdapter setDefaultSubtitle(String subtitle) {
      this.defaultSubtitle = subtitle;
      return this;
    }

    public GsonTypeAdapter setDefaultImageUrl(String imageUrl) {
      this.defaultImageUrl = imageUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultImagePath(String imagePath) {
      this.defaultImagePath = imagePath;
      return this;
    }

    public GsonTypeAdapter setDefaultLink(String link) {
      this.defaultLink = link;
      return this;
    }

    public GsonTypeAdapter setDefaultButtonType(String buttonType) {
      this.defaultButtonType = buttonType;
      return this;
    }

    public GsonTypeAdapter setDefaultUserId(long userId) {
      this.defaultUserId = userId;
      return this;
    }

    public GsonTypeAdapter setDefaultIsMotd(boolean isMotd) {
      this.defaultIsMotd = isMotd;
      return this;
    }

    public GsonTypeAdapter setDefaultIndex(int index) {
      this.defaultIndex = index;
      return this;
    }

    public GsonTypeAdapter setDefaultTaxonomyCellSource(String taxonomyCellSource) {
      this.defaultTaxonomyCellSource = taxonomyCellSource;
      return this;
    }
  }

}
