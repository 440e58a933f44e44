package com.meldelix.words2.ui.main.creategame.heattest;

/**
 * Builder of {@link CreateGameHeatTestData} values, written as AutoValue generates it: build() fails when a
 * property was not set.
 */
final class CreateGameHeatTestDataBuilder extends CreateGameHeatTestData.Builder {
  /**
   * All seven properties are Strings, and null means unset. An empty string counts as set and
   * passes build().
   */
  private String cellTitle;
  private String cellMessage;
  private String cellIconName;
  private String dialogMessage;
  private String taxonomyString;
  private String clickedKey;
  private String viewedKey;

  @Override
  public CreateGameHeatTestData.Builder cellTitle(String cellTitle) {
    this.cellTitle = cellTitle;
    return this;
  }

  @Override
  public CreateGameHeatTestData.Builder cellMessage(String cellMessage) {
    this.cellMessage = cellMessage;
    return this;
  }

  @Override
  public CreateGameHeatTestData.Builder cellIconName(String cellIconName) {
    this.cellIconName = cellIconName;
    return this;
  }

  @Override
  public CreateGameHeatTestData.Builder dialogMessage(String dialogMessage) {
    this.dialogMessage = dialogMessage;
    return this;
  }

  @Override
  public CreateGameHeatTestData.Builder taxonomyString(String taxonomyString) {
    this.taxonomyString = taxonomyString;
    return this;
  }

  @Override
  public CreateGameHeatTestData.Builder clickedKey(String clickedKey) {
    this.clickedKey = clickedKey;
    return this;
  }

  @Override
  public CreateGameHeatTestData.Builder viewedKey(String viewedKey) {
    this.viewedKey = viewedKey;
    return this;
  }

  @Override
  public CreateGameHeatTestData build() {
    // Names are added in declaration order. With only dialogMessage and viewedKey unset the
    // message is "Missing required properties: dialogMessage viewedKey".
    String missing = "";
    if (this.cellTitle == null) {
      missing += " cellTitle";
    }
    if (this.cellMessage == null) {
      missing += " cellMessage";
    }
    if (this.cellIconName == null) {
      missing += " cellIconName";
    }
    if (this.dialogMessage == null) {
      missing += " dialogMessage";
    }
    if (this.taxonomyString == null) {
      missing += " taxonomyString";
    }
    if (this.clickedKey == null) {
      missing += " clickedKey";
    }
    if (this.viewedKey == null) {
      missing += " viewedKey";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Value is private and only built here, so all seven of its fields are non-null. Calling
    // build() again gives a new Value with the builder's current fields.
    return new Value(cellTitle, cellMessage, cellIconName, dialogMessage, taxonomyString, clickedKey, viewedKey);
  }

  /**
   * Getters return the stored references as they are. The value never changes after construction.
   */
  private static final class Value extends CreateGameHeatTestData {
    private final String cellTitle;
    private final String cellMessage;
    private final String cellIconName;
    private final String dialogMessage;
    private final String taxonomyString;
    private final String clickedKey;
    private final String viewedKey;

    Value(String cellTitle, String cellMessage, String cellIconName, String dialogMessage, String taxonomyString, String clickedKey, String viewedKey) {
      this.cellTitle = cellTitle;
      this.cellMessage = cellMessage;
      this.cellIconName = cellIconName;
      this.dialogMessage = dialogMessage;
      this.taxonomyString = taxonomyString;
      this.clickedKey = clickedKey;
      this.viewedKey = viewedKey;
    }

    @Override
    public String cellTitle() {
      return cellTitle;
    }

    @Override
    public String cellMessage() {
      return cellMessage;
    }

    @Override
    public String cellIconName() {
      return cellIconName;
    }

    @Override
    public String dialogMessage() {
      return dialogMessage;
    }

    @Override
    public String taxonomyString() {
      return taxonomyString;
    }

    @Override
    public String clickedKey() {
      return clickedKey;
    }

    @Override
    public String viewedKey() {
      return viewedKey;
    }
  }
}
