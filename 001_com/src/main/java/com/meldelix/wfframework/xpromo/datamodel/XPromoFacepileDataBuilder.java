package com.meldelix.wfframework.xpromo.datamodel;


/**
 * AutoValue's builder for XPromoFacepileData: build() fails while a required property is unset.
 */
final class XPromoFacepileDataBuilder extends XPromoFacepileData.Builder {

    private String name;
    private String tileDisplayLetter;
    private String profilePictureUrl;
    /**
     * Boxed so that null means setUserId was never called; 0 is a valid set value.
     */
    private Long userId;

    @Override
    public XPromoFacepileData.Builder setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public XPromoFacepileData.Builder setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
        return this;
    }

    @Override
    public XPromoFacepileData.Builder setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public XPromoFacepileData.Builder setTileDisplayLetter(String tileDisplayLetter) {
        this.tileDisplayLetter = tileDisplayLetter;
        return this;
    }

    /**
     * Names every unset property in one message, e.g. "Missing required properties: name userId".
     */
    @Override
    public XPromoFacepileData build() {
        String missing = "";
        if (this.name == null) {
            missing += " name";
        }
        if (this.tileDisplayLetter == null) {
            missing += " tileDisplayLetter";
        }
        if (this.profilePictureUrl == null) {
            missing += " profilePictureUrl";
        }
        if (this.userId == null) {
            missing += " userId";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new AutoValue_XPromoFacepileData(this.name, this.tileDisplayLetter, this.profilePictureUrl, this.userId);
    }
}
